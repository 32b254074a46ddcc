// Stand-in for the capture SDK (no registry serves it): a length with its unit.
package com.belritra.datacapture.core.common.geometry;

public final class FloatWithUnit {
    private final float value;
    private final MeasureUnit unit;

    public FloatWithUnit(float value, MeasureUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public MeasureUnit getUnit() {
        return unit;
    }
}
