// Stand-in for the capture SDK (no registry serves it): hashes the device id so that the raw id
// never leaves the device (SHA-256, hex).
package com.belritra.datacapture.core.internal.module.capture;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NativeDeviceIdUtils {
    private NativeDeviceIdUtils() {
    }

    public static String hashDeviceId(String deviceId) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(deviceId.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
