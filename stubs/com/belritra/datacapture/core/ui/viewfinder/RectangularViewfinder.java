// Stand-in for the capture SDK (no registry serves it): a rectangle to aim with, of a given size.
package com.belritra.datacapture.core.ui.viewfinder;

import com.belritra.datacapture.core.common.geometry.SizeWithUnit;

public final class RectangularViewfinder implements Viewfinder {
    private SizeWithUnit size;

    public SizeWithUnit getSize() {
        return size;
    }

    public void setSize(SizeWithUnit size) {
        this.size = size;
    }
}
