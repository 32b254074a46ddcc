// Stand-in for the capture SDK (no registry serves it): the settings of one symbology in a mode's
// settings: whether the mode reads it.
package com.belritra.datacapture.barcode.data;

public final class SymbologySettings {
    private final Symbology symbology;
    private boolean enabled;

    public SymbologySettings(Symbology symbology) {
        this.symbology = symbology;
    }

    public Symbology getSymbology() {
        return symbology;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
