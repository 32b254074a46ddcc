// Stand-in for the capture SDK (no registry serves it): a length; its unit is given and not read.
package com.belritra.datacapture.core.common.geometry;

public final class FloatWithUnit {
    private final float value;

    public FloatWithUnit(float value, MeasureUnit unit) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
