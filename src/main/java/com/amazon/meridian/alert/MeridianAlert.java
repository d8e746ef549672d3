/*
 * Lays out an alert row by inflating a layout into itself and keeping its icon, title, message,
 * link and close views. The type picks a fill color, one status color for the border and icon, and
 * the icon. The size picks the text styles and the padding. Each setter stores its value and
 * reapplies only its own part. The link and close views forward clicks to a single listener, which
 * is read at click time. The constructor ends by hiding the optional parts and applying the
 * INFORMATIONAL and MEDIUM defaults.
 */
package com.amazon.meridian.alert;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.amazon.meridian.R;
import com.amazon.meridian.icon.MeridianIcon;
import com.amazon.meridian.icon.MeridianIconButton;
import com.amazon.meridian.link.MeridianLink;
import com.amazon.meridian.text.MeridianText;
import com.amazon.meridian.theme.ThemeColorKt;

/**
 * An inline or toasted message box: an icon and colors by type, an optional title, the message,
 * an optional call-to-action link and an optional close button. Written in Java so that its
 * message, type and size can be set both as properties and through their setters from Kotlin.
 */
public class MeridianAlert extends LinearLayout {

    public enum Type { ERROR, SUCCESS, WARNING, INFORMATIONAL }

    public enum Size { SMALL, MEDIUM, LARGE }

    /** Clicks on the close button and on the call-to-action link. */
    public interface OnAlertClickListener {
        void onCloseClicked();

        void onCtaClicked();
    }

    private final MeridianIcon mIconView;
    private final MeridianText mTitleView;
    private final MeridianText mMessageView;
    private final MeridianLink mCtaView;
    private final MeridianIconButton mCloseView;

    private Type mType = Type.INFORMATIONAL;
    private Size mSize = Size.MEDIUM;
    @Nullable
    private String mMessage;
    @Nullable
    private OnAlertClickListener mListener;

    public MeridianAlert(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the layout's children inside it, and this must run before
        // the findViewById lookups below, which would find nothing otherwise.
        LayoutInflater.from(context).inflate(R.layout.meridian_alert, this, true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mIconView = findViewById(R.id.meridian_alert_icon);
        mTitleView = findViewById(R.id.meridian_alert_title);
        mMessageView = findViewById(R.id.meridian_alert_message);
        mCtaView = findViewById(R.id.meridian_alert_cta);
        mCloseView = findViewById(R.id.meridian_alert_close);
        // The lambda reads mListener on every click, so a listener set after construction still
        // gets clicks, and with no listener a click does nothing.
        mCtaView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCtaClicked();
            }
        });
        mCloseView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCloseClicked();
            }
        });
        // Passing null through showText hides the title, message and link, so an alert starts as
        // just the icon until text is set.
        setTitle(null);
        setMessage(null);
        setCta(null);
        setClose(false);
        // The field defaults are applied here once; setType and setSize rebuild the same parts
        // whenever they change.
        updateType();
        updateSize();
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
        updateType();
    }

    public Size getSize() {
        return mSize;
    }

    public void setSize(Size size) {
        mSize = size;
        updateSize();
    }

    /** A blank title hides the title line. */
    public void setTitle(@Nullable String title) {
        showText(mTitleView, title);
    }

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(@Nullable String message) {
        // mMessage keeps the string as given, while the view gets null for blank text, so a
        // message of "  " is returned by getMessage but nothing is shown.
        mMessage = message;
        showText(mMessageView, message);
    }

    /** Shows or hides the close button. */
    public void setClose(boolean close) {
        mCloseView.setVisibility(close ? VISIBLE : GONE);
    }

    /** A blank text hides the call-to-action link. */
    public void setCta(@Nullable String cta) {
        showText(mCtaView, cta);
    }

    public void setOnAlertClickListener(@Nullable OnAlertClickListener listener) {
        mListener = listener;
    }

    private static void showText(MeridianText view, @Nullable String text) {
        // Whitespace counts as blank after trim, e.g. showText(view, " ") makes the view GONE and
        // clears its text, so no stale text is left in a hidden view.
        boolean blank = text == null || text.trim().isEmpty();
        view.setVisibility(blank ? GONE : VISIBLE);
        view.setText(blank ? null : text);
    }

    private void updateType() {
        int statusAttr;
        int backgroundAttr;
        MeridianIcon.Icon icon;
        // Each case sets all three locals, which Java requires before their use below.
        switch (mType) {
            case ERROR:
                statusAttr = R.attr.meridianTagBorderStatusError;
                backgroundAttr = R.attr.meridianAlertBackgroundError;
                icon = MeridianIcon.Icon.ERROR;
                break;
            case SUCCESS:
                statusAttr = R.attr.meridianTagBorderStatusSuccess;
                backgroundAttr = R.attr.meridianAlertBackgroundSuccess;
                icon = MeridianIcon.Icon.CHECK;
                break;
            case WARNING:
                statusAttr = R.attr.meridianTagBorderStatusWarning;
                backgroundAttr = R.attr.meridianAlertBackgroundWarning;
                icon = MeridianIcon.Icon.WARNING;
                break;
            // INFORMATIONAL lands here, along with any value not matched above.
            default:
                statusAttr = R.attr.meridianTagBorderStatusTheme;
                backgroundAttr = R.attr.meridianAlertBackgroundInformational;
                icon = MeridianIcon.Icon.INFO;
                break;
        }
        // One status color serves both the border stroke and the icon tint, so the two always
        // match for a given type.
        int statusColor = ThemeColorKt.themeColor(getContext(), statusAttr);
        // A fresh drawable is built on each type change and replaces the previous background.
        GradientDrawable background = new GradientDrawable();
        background.setColor(ThemeColorKt.themeColor(getContext(), backgroundAttr));
        // The stroke width needs whole pixels, while the corner radius below takes the float
        // dimension.
        background.setStroke(getResources().getDimensionPixelSize(R.dimen.meridianBoxBorderWidth), statusColor);
        background.setCornerRadius(getResources().getDimension(R.dimen.meridianBoxBorderRadiusFill));
        setBackground(background);
        mIconView.setIcon(icon);
        mIconView.setTint(statusColor);
        // Title and message use the primary foreground color whatever the type; only the border,
        // fill and icon change with it.
        int textColor = ThemeColorKt.themeColor(getContext(), R.attr.meridianThemeForegroundPrimaryDefault);
        mTitleView.setTextColor(textColor);
        mMessageView.setTextColor(textColor);
    }

    private void updateSize() {
        int padding;
        // MEDIUM and any value not listed fall to the default branch.
        switch (mSize) {
            case SMALL:
                mMessageView.setType(MeridianText.Type.B100);
                mTitleView.setType(MeridianText.Type.H100);
                padding = getResources().getDimensionPixelSize(R.dimen.meridian_table_vertical_inset);
                break;
            case LARGE:
                mMessageView.setType(MeridianText.Type.B300);
                mTitleView.setType(MeridianText.Type.H300);
                padding = getResources().getDimensionPixelSize(R.dimen.meridianSpacingMedium);
                break;
            default:
                mMessageView.setType(MeridianText.Type.B200);
                mTitleView.setType(MeridianText.Type.H200);
                padding = getResources().getDimensionPixelSize(R.dimen.meridian_table_horizontal_inset);
                break;
        }
        // The right padding is half the others, with integer division, e.g. a padding of 15 px
        // gives 15 on left, top and bottom and 7 on the right.
        setPadding(padding, padding, padding / 2, padding);
    }
}
