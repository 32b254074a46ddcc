// Stand-in for the capture SDK (no registry serves it): the barcode symbologies a mode can read.
package com.belritra.datacapture.barcode.data;

public enum Symbology {
    EAN13_UPCA,
    UPCE,
    EAN8,
    CODE39,
    CODE93,
    CODE128,
    CODABAR,
    INTERLEAVED_TWO_OF_FIVE,
    GS1_DATABAR,
    GS1_DATABAR_EXPANDED,
    QR,
    DATA_MATRIX,
    AZTEC,
    PDF417,
    MAXICODE
}
