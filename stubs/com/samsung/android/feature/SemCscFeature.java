// Stand-in for the device maker's carrier/region feature store (not in the public SDK). The
// device's region ("CountryISO") is taken from the country of the default locale.
package com.samsung.android.feature;

import java.util.Locale;

public final class SemCscFeature {
    private static final SemCscFeature INSTANCE = new SemCscFeature();

    private SemCscFeature() {
    }

    public static SemCscFeature getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        if ("CountryISO".equals(key)) {
            return Locale.getDefault().getCountry();
        }
        return "";
    }
}
