// Stand-in for the capture SDK's recognition engine (the native engine is not rebuilt): ZXing
// reads the barcodes of the enabled symbologies in a frame.
package com.belritra.datacapture.barcode.internal;

import android.graphics.RectF;

import com.belritra.datacapture.barcode.data.Barcode;
import com.belritra.datacapture.barcode.data.EncodingRange;
import com.belritra.datacapture.barcode.data.Symbology;
import com.belritra.datacapture.barcode.data.SymbologySettings;
import com.belritra.datacapture.core.data.ImageFrame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BarcodeReader {
    /** The symbologies that a mode's settings turn on. */
    public static Set<Symbology> enabledSymbologies(Function<Symbology, SymbologySettings> settings) {
        Set<Symbology> symbologies = EnumSet.noneOf(Symbology.class);
        for (Symbology symbology : Symbology.values()) {
            if (settings.apply(symbology).isEnabled()) {
                symbologies.add(symbology);
            }
        }
        return symbologies;
    }

    private static final Map<Symbology, BarcodeFormat> FORMATS = new EnumMap<>(Symbology.class);

    static {
        FORMATS.put(Symbology.EAN13_UPCA, BarcodeFormat.EAN_13);
        FORMATS.put(Symbology.UPCE, BarcodeFormat.UPC_E);
        FORMATS.put(Symbology.EAN8, BarcodeFormat.EAN_8);
        FORMATS.put(Symbology.CODE39, BarcodeFormat.CODE_39);
        FORMATS.put(Symbology.CODE93, BarcodeFormat.CODE_93);
        FORMATS.put(Symbology.CODE128, BarcodeFormat.CODE_128);
        FORMATS.put(Symbology.CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Symbology.INTERLEAVED_TWO_OF_FIVE, BarcodeFormat.ITF);
        FORMATS.put(Symbology.GS1_DATABAR, BarcodeFormat.RSS_14);
        FORMATS.put(Symbology.GS1_DATABAR_EXPANDED, BarcodeFormat.RSS_EXPANDED);
        FORMATS.put(Symbology.QR, BarcodeFormat.QR_CODE);
        FORMATS.put(Symbology.DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(Symbology.AZTEC, BarcodeFormat.AZTEC);
        FORMATS.put(Symbology.PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Symbology.MAXICODE, BarcodeFormat.MAXICODE);
    }

    private BarcodeReader() {
    }

    /** The codes of the enabled symbologies in the frame: at most one, or all when multiple. */
    public static List<Barcode> read(ImageFrame frame, Set<Symbology> enabled, boolean multiple) {
        if (enabled.isEmpty()) {
            return Collections.emptyList();
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Symbology symbology : enabled) {
            formats.add(FORMATS.get(symbology));
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), frame.getPixels())));
        MultiFormatReader reader = new MultiFormatReader();
        List<Barcode> barcodes = new ArrayList<>();
        try {
            Result[] results = multiple
                    ? new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap, hints)
                    : new Result[] {reader.decode(bitmap, hints)};
            for (Result result : results) {
                barcodes.add(toBarcode(result, bitmap.getBlackMatrix()));
            }
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return barcodes;
    }

    private static Barcode toBarcode(Result result, BitMatrix black) {
        Symbology symbology = null;
        for (Map.Entry<Symbology, BarcodeFormat> entry : FORMATS.entrySet()) {
            if (entry.getValue() == result.getBarcodeFormat()) {
                symbology = entry.getKey();
            }
        }
        // The raw data is the decoded payload (ZXing's raw bytes are codewords); byte segments
        // keep their bytes, text is taken as Latin-1 when it fits, else UTF-8.
        String text = result.getText();
        byte[] raw = null;
        String encoding = "ISO-8859-1";
        Object segments = result.getResultMetadata() == null ? null
                : result.getResultMetadata().get(ResultMetadataType.BYTE_SEGMENTS);
        if (segments instanceof List && ((List<?>) segments).size() == 1) {
            raw = (byte[]) ((List<?>) segments).get(0);
        }
        if (raw == null || !new String(raw, StandardCharsets.ISO_8859_1).equals(text)) {
            boolean latin1 = StandardCharsets.ISO_8859_1.newEncoder().canEncode(text);
            encoding = latin1 ? "ISO-8859-1" : "UTF-8";
            raw = text.getBytes(latin1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
        }
        List<EncodingRange> ranges = Collections.singletonList(new EncodingRange(encoding, 0, raw.length));
        // Where the code lies: the box of the points that ZXing found it by (finder patterns, or
        // the ends of the line a linear code was read on, spread over its bars); empty when ZXing
        // gives none.
        RectF location = null;
        for (ResultPoint point : result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints()) {
            if (location == null) {
                location = new RectF(point.getX(), point.getY(), point.getX(), point.getY());
            } else {
                location.union(point.getX(), point.getY());
            }
        }
        if (location == null) {
            location = new RectF();
        } else if (location.width() < 1 || location.height() < 1) {
            spread(location, black);
        }
        return new Barcode(symbology, text, raw, ranges, location);
    }

    /** Widens a linear code's line to the lines beside it that repeat its bars (90% alike). */
    private static void spread(RectF box, BitMatrix black) {
        boolean upright = box.height() > box.width();
        int start = (int) (upright ? box.top : box.left);
        int end = (int) Math.min(upright ? box.bottom : box.right, (upright ? black.getHeight() : black.getWidth()) - 1);
        int line = (int) (upright ? box.left : box.top);
        int lines = upright ? black.getWidth() : black.getHeight();
        BiPredicate<Integer, Integer> dark = (along, at) -> upright ? black.get(at, along) : black.get(along, at);
        int first = line;
        int last = line;
        while (first > 0 && alike(dark, start, end, line, first - 1)) {
            first--;
        }
        while (last < lines - 1 && alike(dark, start, end, line, last + 1)) {
            last++;
        }
        if (upright) {
            box.set(first, box.top, last + 1, box.bottom);
        } else {
            box.set(box.left, first, box.right, last + 1);
        }
    }

    private static boolean alike(BiPredicate<Integer, Integer> dark, int start, int end, int line, int other) {
        int differing = 0;
        for (int along = start; along <= end; along++) {
            if (dark.test(along, line) != dark.test(along, other)) {
                differing++;
            }
        }
        return differing * 10 <= end - start + 1;
    }
}
