// Stand-in for the sign-in SDK's actor (profile) manager (plain local stand-in, see README):
// actor mappings of the signed-in account are kept locally.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** Which actor (profile) of the signed-in account stands under a mapping name. */
public class MAPActorManager {
    private static final String KEY_RESULT_CODE = "result_code";
    private static final String KEY_ACTOR_ID = "actor_id";
    private static final String KEY_ERROR_MESSAGE = "error_message";

    private final LocalAccountStore mStore;

    public MAPActorManager(final Context context) {
        mStore = LocalAccountStore.get(context);
    }

    /** Puts the actor under the mapping; result_code 1 on success. */
    public Bundle setActorMapping(final String directedId, final String actorId, final String mapping) {
        if (!mStore.isSignedIn(directedId)) {
            return MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.BAD_REQUEST,
                    "No signed-in account " + directedId, false);
        }
        if (TextUtils.isEmpty(actorId) || TextUtils.isEmpty(mapping)) {
            return MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.BAD_REQUEST,
                    "Actor id and mapping are required", false);
        }
        mStore.setActor(mapping, actorId);
        final Bundle result = new Bundle();
        result.putInt(KEY_RESULT_CODE, 1);
        result.putString(KEY_ACTOR_ID, actorId);
        return result;
    }

    /** The actor under the mapping in "actor_id"; result_code 1 on success. */
    public Bundle getActorForMapping(final String directedId, final String mapping) {
        final String actorId = mStore.isSignedIn(directedId) ? mStore.getActor(mapping) : null;
        if (actorId == null) {
            return MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.BAD_REQUEST,
                    "No actor for mapping " + mapping, false);
        }
        final Bundle result = new Bundle();
        result.putInt(KEY_RESULT_CODE, 1);
        result.putString(KEY_ACTOR_ID, actorId);
        return result;
    }
}
