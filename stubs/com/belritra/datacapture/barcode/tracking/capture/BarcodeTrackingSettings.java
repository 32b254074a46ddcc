// Stand-in for the capture SDK (no registry serves it): what a tracking mode reads (the enabled
// symbologies).
package com.belritra.datacapture.barcode.tracking.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.data.SymbologySettings;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public final class BarcodeTrackingSettings {
    private final Map<Symbology, SymbologySettings> symbologies = new EnumMap<>(Symbology.class);

    public SymbologySettings getSymbologySettings(Symbology symbology) {
        return symbologies.computeIfAbsent(symbology, SymbologySettings::new);
    }

    public void enableSymbologies(Set<Symbology> enabled) {
        for (Symbology symbology : enabled) {
            getSymbologySettings(symbology).setEnabled(true);
        }
    }
}
