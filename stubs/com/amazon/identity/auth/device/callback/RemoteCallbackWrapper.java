// Stand-in for the sign-in SDK's cross-process callback (plain local stand-in, see README): the
// callback travels in an Intent as a Binder, so the activity that receives it answers the caller.
package com.amazon.identity.auth.device.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.identity.auth.device.api.Callback;

/** A caller's Callback that can be put into an Intent. */
public class RemoteCallbackWrapper implements Parcelable, Callback {
    private final CallbackBinder mBinder;

    public RemoteCallbackWrapper(final Callback callback) {
        mBinder = new CallbackBinder(callback);
    }

    private RemoteCallbackWrapper(final CallbackBinder binder) {
        mBinder = binder;
    }

    @Override
    public void onSuccess(final Bundle result) {
        if (mBinder != null) {
            mBinder.mCallback.onSuccess(result);
        }
    }

    @Override
    public void onError(final Bundle errorBundle) {
        if (mBinder != null) {
            mBinder.mCallback.onError(errorBundle);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeStrongBinder(mBinder);
    }

    public static final Creator<RemoteCallbackWrapper> CREATOR = new Creator<RemoteCallbackWrapper>() {
        @Override
        public RemoteCallbackWrapper createFromParcel(final Parcel source) {
            final IBinder binder = source.readStrongBinder();
            return new RemoteCallbackWrapper(binder instanceof CallbackBinder ? (CallbackBinder) binder : null);
        }

        @Override
        public RemoteCallbackWrapper[] newArray(final int size) {
            return new RemoteCallbackWrapper[size];
        }
    };

    private static final class CallbackBinder extends Binder {
        final Callback mCallback;

        CallbackBinder(final Callback callback) {
            mCallback = callback;
        }
    }
}
