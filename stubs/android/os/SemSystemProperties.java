// Stand-in for the device maker's system-properties API (not in the public SDK): it reads the
// platform's own system properties.
package android.os;

public final class SemSystemProperties {
    private SemSystemProperties() {
    }

    public static String get(String key) {
        return SystemProperties.get(key);
    }
}
