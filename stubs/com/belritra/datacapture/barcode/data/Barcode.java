// Stand-in for the capture SDK (no registry serves it): a decoded barcode: its symbology, its text
// (null when the bytes are no text), its raw bytes and the encodings of those bytes.
package com.belritra.datacapture.barcode.data;

import java.util.List;

public final class Barcode {
    private final Symbology symbology;
    private final String data;
    private final byte[] rawData;
    private final List<EncodingRange> encodingRanges;

    public Barcode(Symbology symbology, String data, byte[] rawData, List<EncodingRange> encodingRanges) {
        this.symbology = symbology;
        this.data = data;
        this.rawData = rawData;
        this.encodingRanges = encodingRanges;
    }

    public Symbology getSymbology() {
        return symbology;
    }

    public String getData() {
        return data;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public List<EncodingRange> getEncodingRanges() {
        return encodingRanges;
    }
}
