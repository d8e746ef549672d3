// Stand-in for the sign-in SDK's error kinds (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

/** An error kind reported in an error bundle; see {@link MAPErrorCallbackHelper}. */
public abstract class MAPError {
    final int mCode;
    final String mName;

    MAPError(final int code, final String name) {
        mCode = code;
        mName = name;
    }

    /** Errors any call may report. */
    public static final class CommonError extends MAPError {
        public static final CommonError OPERATION_CANCELLED = new CommonError(101, "OPERATION_CANCELLED");
        public static final CommonError NETWORK_ERROR = new CommonError(102, "NETWORK_ERROR");
        public static final CommonError INVALID_RESPONSE = new CommonError(103, "INVALID_RESPONSE");
        public static final CommonError BAD_REQUEST = new CommonError(104, "BAD_REQUEST");
        public static final CommonError SERVER_ERROR = new CommonError(105, "SERVER_ERROR");
        public static final CommonError PARSE_ERROR = new CommonError(106, "PARSE_ERROR");

        private CommonError(final int code, final String name) {
            super(code, name);
        }
    }

    /** Errors of the actor (profile) calls. */
    public static final class ActorError extends MAPError {
        public static final ActorError GET_ACTOR_ACCESS_TOKEN_FAILED = new ActorError(201, "GET_ACTOR_ACCESS_TOKEN_FAILED");

        private ActorError(final int code, final String name) {
            super(code, name);
        }
    }
}
