// Stand-in for the capture SDK (no registry serves it): what a single-capture mode reads (the
// enabled symbologies) and how long it ignores a code it has just reported (codeDuplicateFilter).
package com.belritra.datacapture.barcode.capture;

import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.data.SymbologySettings;
import com.belritra.datacapture.core.time.TimeInterval;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public final class BarcodeCaptureSettings {
    private final Map<Symbology, SymbologySettings> symbologies = new EnumMap<>(Symbology.class);
    private TimeInterval codeDuplicateFilter = TimeInterval.seconds(0f);

    public SymbologySettings getSymbologySettings(Symbology symbology) {
        return symbologies.computeIfAbsent(symbology, SymbologySettings::new);
    }

    public void enableSymbologies(Set<Symbology> enabled) {
        for (Symbology symbology : enabled) {
            getSymbologySettings(symbology).setEnabled(true);
        }
    }

    public TimeInterval getCodeDuplicateFilter() {
        return codeDuplicateFilter;
    }

    public void setCodeDuplicateFilter(TimeInterval codeDuplicateFilter) {
        this.codeDuplicateFilter = codeDuplicateFilter;
    }
}
