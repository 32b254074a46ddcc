// Stand-in for the capture SDK (no registry serves it): a decoded barcode.
package com.belritra.datacapture.barcode.data;

public final class Barcode {
    private final String data;

    public Barcode(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
