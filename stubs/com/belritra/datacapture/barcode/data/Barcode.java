// Stand-in for the capture SDK (no registry serves it): a decoded barcode: its symbology, its text
// (null when the bytes are no text), its raw bytes, the encodings of those bytes and where it lies in
// the frame.
package com.belritra.datacapture.barcode.data;

import android.graphics.RectF;

import java.util.List;

public final class Barcode {
    private final Symbology symbology;
    private final String data;
    private final byte[] rawData;
    private final List<EncodingRange> encodingRanges;
    private final RectF location;

    public Barcode(Symbology symbology, String data, byte[] rawData, List<EncodingRange> encodingRanges,
            RectF location) {
        this.symbology = symbology;
        this.data = data;
        this.rawData = rawData;
        this.encodingRanges = encodingRanges;
        this.location = location;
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

    /** The box around the code in frame pixels. */
    public RectF getLocation() {
        return location;
    }
}
