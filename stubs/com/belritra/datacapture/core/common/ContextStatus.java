// Stand-in for the capture SDK (no registry serves it): the status a data capture context reports
// (code, message, valid or not), read from the engine's status.
package com.belritra.datacapture.core.common;

import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus;

public final class ContextStatus {
    private final NativeContextStatus impl;

    public ContextStatus(NativeContextStatus impl) {
        this.impl = impl;
    }

    public int getCode() {
        return impl.getCode();
    }

    public String getMessage() {
        return impl.getMessage();
    }

    public boolean isValid() {
        return impl.isValid();
    }
}
