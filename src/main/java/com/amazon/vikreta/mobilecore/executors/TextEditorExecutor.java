/*
 * Attaches IME action listeners to text views so a caller's consumer runs when chosen editor
 * actions fire, and shows or hides the soft keyboard through the input method service. Both public
 * listener methods pass a varargs list of action ids to setListener, and the keyboard methods look
 * up the service from the stored context on each call.
 */
package com.amazon.vikreta.mobilecore.executors;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 *
 * This class implements a default implementation of {@link TextView.OnEditorActionListener}
 * for different Editor action events.
 *
 */
public class TextEditorExecutor {
    private final Context context;

    public TextEditorExecutor(Context context) {
        this.context = context;
    }

    /**
     *
     * {@link TextView.OnEditorActionListener} for action done & action next events.
     *
     */
    public <T extends TextView> void consumeOnTextEditorActionComplete(T view,
            Consumer<T> consumer) {
        setListener(view, consumer, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT);
    }

    /**
     *
     * {@link TextView.OnEditorActionListener} for action done event.
     *
     */
    public <T extends TextView> void consumeOnTextEditorActionDone(T view,
            Consumer<T> consumer) {
        setListener(view, consumer, EditorInfo.IME_ACTION_DONE);
    }

    public void showSoftKeyboard(EditText view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftKeyboard(EditText view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A TextView holds a single editor action listener, so calling this again on the same view
     * replaces the earlier one. The boxed actionId is matched with equals against the varargs
     * list.
     */
    private <T extends TextView> void setListener(T view, Consumer<T> consumer, Integer... actions) {
        view.setOnEditorActionListener(((textView, actionId, event) -> {
            if (Arrays.asList(actions).contains(actionId)) {
                consumer.accept(view);
            }
            // Returning false leaves the action unhandled, so the view's default behaviour, such
            // as moving focus on next, still runs after the consumer.
            return false;
        }));
    }
}
