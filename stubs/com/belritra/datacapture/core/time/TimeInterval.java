// Stand-in for the capture SDK (no registry serves it): a length of time; a negative one means
// "never".
package com.belritra.datacapture.core.time;

public final class TimeInterval {
    private final float seconds;

    private TimeInterval(float seconds) {
        this.seconds = seconds;
    }

    public static TimeInterval seconds(float seconds) {
        return new TimeInterval(seconds);
    }

    public float asSeconds() {
        return seconds;
    }
}
