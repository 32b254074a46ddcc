// Stand-in for the capture SDK's engine (not rebuilt): a status record of the engine context.
package com.belritra.datacapture.core.internal.sdk.common;

public final class NativeContextStatus {
    private final int code;
    private final String message;
    private final boolean valid;

    public NativeContextStatus(int code, String message, boolean valid) {
        this.code = code;
        this.message = message;
        this.valid = valid;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return valid;
    }
}
