/*
 * Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk, v2 API): no ad network is reached.
 * Why a load or a show failed.
 */
package com.bytedance.msdk.api;

public class AdError {

    /** A load with no ad unit id. */
    public static final int ERROR_CODE_NO_AD_UNIT_ID = 40001;
    /** A show of an ad that is not loaded, or was shown already. */
    public static final int ERROR_CODE_NOT_READY = 40002;

    public int code;
    public String message;

    public AdError() {
    }

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
