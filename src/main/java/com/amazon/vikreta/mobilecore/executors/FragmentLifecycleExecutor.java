package com.amazon.vikreta.mobilecore.executors;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amazon.vikreta.mobilecore.base.BaseFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * This class is a utility for mapping Fragment's lifecycle methods to certain future task
 * to be run.
 *
 * Example usage:
 *
 * @Inject
 * FragmentLifecycleExecutor fragmentLifecycleExecutor;
 *
 * public void onCreate(Bundle savedInstanceState) {
 *      super.onCreate(savedInstanceState);
 *      fragmentLifecycleExecutor.executeWhenFragmentIsLive(this, this::subscribeToLiveData);
 *      fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(this, this::resetLiveData);
 *      // Any other initialisation logic goes here
 * }
 *
 * public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
 *      View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
 *      // Create view logic goes here
 *      return rootView;
 * }
 *
 * private Disposable subscribeToLiveData(ExampleFragment fragment) {
 *      return new CompositeDisposable(
 *          // Rx Java Disposables goes here for all LiveData observables
 *      );
 * }
 *
 * private void resetLiveData(ExampleFragment fragment) {
 *      // Live Data reset calls go here
 * }
 *
 */
public class FragmentLifecycleExecutor {

    /**
     * Keyed by lifecycle owner so every function registered for the same fragment adds its
     * Disposable to one CompositeDisposable. A single dispose on ON_DESTROY then releases them
     * all.
     */
    final Map<LifecycleOwner, CompositeDisposable> ownerDisposableMap = new HashMap<>();

    /**
     *
     * This method takes in a {@link BaseFragment} and a {@link Consumer} pair. The consumer will
     * be consumed after {@link Fragment#onCreate(Bundle)}
     *
     */
    public <T extends BaseFragment> void consumeWhenFragmentIsCreated(final T fragment,
            Consumer<T> consumer) {
        // If the fragment is already created when this observer is added, the lifecycle replays
        // ON_CREATE to it, so the consumer still runs. All other events are ignored.
        fragment.getLifecycle().addObserver((LifecycleEventObserver)(owner, event) -> {
            if (Lifecycle.Event.ON_CREATE.equals(event)) {
                consumer.accept(fragment);
            }
        });
    }


    /**
     *
     * This method takes in a {@link BaseFragment} and a {@link Function} that generates a
     * {@link Disposable} object on input fragment.
     *
     * The function application will happen on {@link Fragment#onCreate(Bundle)} which sets the
     * current fragment to be "Live" event. The generated {@link Disposable} will be disposed on
     * {@link Fragment#onDestroy()} event.
     *
     */
    public <T extends BaseFragment> void executeWhenFragmentIsLive(final T fragment,
            Function<T, Disposable> function) {
        fragment.getLifecycle().addObserver((LifecycleEventObserver)(owner, event) -> {
            if (Lifecycle.Event.ON_CREATE.equals(event)) {
                // The first registration for an owner creates the composite, and later ones append
                // to it. The function runs at ON_CREATE, so its Disposable is tracked from
                // creation.
                ownerDisposableMap.computeIfAbsent(owner, (ownerKey) -> new CompositeDisposable())
                        .add(function.apply(fragment));
            } else if (Lifecycle.Event.ON_DESTROY.equals(event)
                    && ownerDisposableMap.containsKey(owner)) {
                // containsKey guards get(), which returns null for an owner with no recorded
                // ON_CREATE.
                ownerDisposableMap.get(owner).dispose();
            }
        });
    }
}
