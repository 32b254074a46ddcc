// Stand-in for the capture SDK (no registry serves it): the bytes of a barcode's raw data, from
// startIndex to endIndex (exclusive), that are in one character encoding.
package com.belritra.datacapture.barcode.data;

public final class EncodingRange {
    private final String ianaName;
    private final int startIndex;
    private final int endIndex;

    public EncodingRange(String ianaName, int startIndex, int endIndex) {
        this.ianaName = ianaName;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String getIanaName() {
        return ianaName;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
