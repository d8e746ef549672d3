package com.amazon.vikreta.mobilecore.livedata;

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory;
import com.amazon.vikreta.mobilecore.validator.VikretaMobileValidator;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 *
 * This class is a wrapper class for LiveData's state.
 *
 * This class internally tracks the event state of the payload which can either be
 * a success or a failure.
 *
 * On LiveData's subscriber's side, the final state can be a success type or error type.
 *
 * NOTE: for both the callers (LiveData publisher & subscriber), the class is immutable.
 *   - LiveData publisher can create a success LiveData event with a success type payload
 *     or an error LiveData event with a failure event type for errors
 *   - Internally maintains which callback has been invoked, repeated invocations of the same
 *     callback will be ignored
 *
 * Usage examples:
 *
 * For a LiveData subscriber with observer defined:
 *
 * Observer<LiveDataEvent<ExamplePayload>> observer = (event) -> event.consumeOnSuccess(...)
 * exampleLiveData.observe(this, observer);
 *
 * Consumers can define the action they want to take on the payload for both success and failure case:
 *
 * public void onSuccessCallback(ExamplePayload payload) {...}
 * public void onErrorCallback(VikretaMobileException exception) {...}
 *
 * LiveData received event can be consumed for any of the defined callbacks. Only the first
 * event to be consumed will be captured for each event type.
 *
 * LiveDataEvent<DetailPayload> capturedEvent =
 *      liveDataEvent
 *          .consumeOnSuccess(this::onSuccessCallback)
 *          .consumeOnError(this::onErrorCallback);
 *
 * capturedEvent can be used for any other purpose
 *
 */
public final class LiveDataEvent<T> {
    /**
     * A reset event carries neither payload nor exception, and every peek and consume call skips
     * it.
     */
    private final boolean reset;
    /**
     * When reset is false, success selects which branch can run: payload consumers when true,
     * exception consumers when false.
     */
    private final boolean success;
    private final T payload;
    private final VikretaMobileException exception;
    /**
     * Separate atomic flags let each consume method run its consumer at most once per event, even
     * across several observers or threads.
     */
    private final AtomicBoolean successConsumed;
    private final AtomicBoolean exceptionConsumed;

    /**
     * Private, so instances come only from the three factories, which fix the combination of
     * reset, success, payload and exception.
     */
    private LiveDataEvent(boolean reset, boolean success, T payload,
            VikretaMobileException exception) {
        this.reset = reset;
        this.success = success;
        this.payload = payload;
        this.exception = exception;
        this.successConsumed = new AtomicBoolean(false);
        this.exceptionConsumed = new AtomicBoolean(false);
    }

    /**
     *
     * This method is used to instantiate a {@link LiveDataEvent} object
     * that represents a reset event
     *
     * Operations like {@link LiveDataEvent#peekOnSuccess(Consumer)}
     * and {@link LiveDataEvent#peekOnError(Consumer)} do nothing when
     * {@link LiveDataEvent#reset} of the object is set to true, hence the actions associated with
     * these events will not be triggered for a reset object.
     *
     */
    public static <T> LiveDataEvent<T> newResetInstance() {
        // success is false here, but the reset check comes first, so error callbacks are skipped
        // as well.
        return new LiveDataEvent<>(true, false, null, null);
    }

    /**
     *
     * This method is used to instantiate a {@link LiveDataEvent} object
     * that represents a success event
     *
     * The {@link LiveDataEvent#payload} of a success event can be consumed by defining
     * a {@link Consumer} or peeked using a {@link Consumer}
     *
     */
    public static <T> LiveDataEvent<T> newSuccessInstance(T payload) {
        // A null payload is accepted, and success consumers then receive null.
        return new LiveDataEvent<>(false, true, payload, null);
    }

    /**
     *
     * This method is used to instantiate a {@link LiveDataEvent} object
     * that represents an error event
     *
     * The {@link LiveDataEvent#exception} of an error event can be consumed by defining
     * a {@link Consumer} or peeked using a {@link Consumer}
     *
     */
    public static <T> LiveDataEvent<T> newErrorInstance(VikretaMobileException exception) {
        // The exception goes through validateNotNull with an error built for the null case. That
        // error is built on every call, even when exception is non-null.
        return new LiveDataEvent<>(false, false, null,
                VikretaMobileValidator.validateNotNull(exception, VikretaMobileExceptionBuilderFactory
                        .getServerExceptionBuilder()
                        .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_LIVE_DATA_ERROR_EVENT_CANNOT_BE_INSTANTIATED_WITH_NULL)
                        .build()));
    }

    /**
     *
     * Execute the consumer on success LiveDataEvent
     *
     * Does nothing if the object is not a success event
     *
     * Example usage:
     *
     * liveDataEvent.peekOnSuccess((payload) -> consumePayload(payload))
     *                  .peekOnError((exception -> consumeException(exception)))
     *
     */
    public LiveDataEvent<T> peekOnSuccess(Consumer<T> consumer) {
        // Peeking leaves the consumed flags untouched. It runs on every call and does not block a
        // later consumeOnSuccess.
        if (!reset && success) consumer.accept(payload);
        return this;
    }

    /**
     *
     * Execute peek operation on error {@link LiveDataEvent}
     *
     * Does nothing if the object is not an error event or is a reset event
     *
     */
    public LiveDataEvent<T> peekOnError(Consumer<VikretaMobileException> consumer) {
        // Like peekOnSuccess, this runs on every call and leaves exceptionConsumed unchanged.
        if (!reset && !success) consumer.accept(exception);
        return this;
    }

    /**
     *
     * Execute the consumer with success payload
     *
     * Does nothing if the object is not a success event or is a reset event
     *
     * Success and error both cannot be consumed in a single event. If callers attempt to do so,
     * only one event will be consumed first.
     *
     * Example usage:
     *
     * liveDataEvent.consumeOnSuccess((payload) -> consumePayload(payload))
     *                  .consumeOnError((exception -> consumeException(exception)))
     *
     */
    public LiveDataEvent<T> consumeOnSuccess(Consumer<T> consumer) {
        // compareAndSet lets only the first caller through. For example, two consumeOnSuccess
        // calls on one success event run only the first consumer.
        if (!reset && success && successConsumed.compareAndSet(false, true))
            consumer.accept(payload);
        return this;
    }

    /**
     *
     * Execute the consumer on error
     *
     * Does nothing if the object is not an error event or is a reset event
     *
     * Success and error both cannot be consumed in a single event. If callers attempt to do so,
     * only one event will be consumed first.
     *
     * Example usage:
     *
     * liveDataEvent.consumeOnSuccess((payload) -> consumePayload(payload))
     *                  .consumeOnError((exception -> consumeException(exception)))
     *
     */
    public LiveDataEvent<T> consumeOnError(Consumer<VikretaMobileException> consumer) {
        // The success flag decides which of the two consumed flags can ever be set. So at most one
        // of consumeOnSuccess and consumeOnError runs a consumer per event.
        if (!reset && !success && exceptionConsumed.compareAndSet(false, true))
            consumer.accept(exception);
        return this;
    }
}
