// Stand-in for the capture SDK's engine parser (the native library is not available): reads GS1
// element strings, that is application identifiers (AI) with their data, either FNC1 (GS)
// separated as a barcode holds them or in the bracketed form "(01)...(10)...".
package com.belritra.datacapture.parser.internal.module;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;
import com.belritra.datacapture.core.internal.sdk.component.NativeDataCaptureComponent;
import com.belritra.datacapture.parser.ParserDataFormat;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Gs1AiParser extends NativeParser {
    private static final char GS = '\u001d';
    private static final String HUMAN_READABLE_FIELD = "humanReadableString";
    private static final String HUMAN_READABLE_OPTION = "outputHumanReadableString";
    private static final Pattern BRACKETED = Pattern.compile("\\((\\d{2,4})\\)([^(]*)");
    /** By the AI's first two digits: AI length, fixed data length (0: variable), longest data, 1 if digits only. */
    private static final Map<String, int[]> AIS = new HashMap<>();

    static {
        // Only AIs whose first two digits appear here (or 91 to 99, added below) are known to this
        // stub; any other AI makes parsing throw IllegalArgumentException.
        String table = "00 2 18 18 1,01 2 14 14 1,02 2 14 14 1,03 2 14 14 1,04 2 16 16 1,10 2 0 20 0,11 2 6 6 1,"
                + "12 2 6 6 1,13 2 6 6 1,15 2 6 6 1,16 2 6 6 1,17 2 6 6 1,20 2 2 2 1,21 2 0 20 0,22 2 0 20 0,"
                + "23 3 0 28 0,24 3 0 30 0,25 3 0 30 0,30 2 0 8 1,31 4 6 6 1,32 4 6 6 1,33 4 6 6 1,34 4 6 6 1,"
                + "35 4 6 6 1,36 4 6 6 1,37 2 0 8 1,39 4 0 18 1,40 3 0 30 0,41 3 13 13 1,42 3 0 20 0,43 4 0 70 0,"
                + "70 4 0 30 0,71 4 0 20 0,72 4 0 30 0,80 4 0 34 0,81 4 0 70 0,82 4 0 70 0,90 2 0 30 0";
        for (String entry : table.split(",")) {
            String[] p = entry.split(" ");
            AIS.put(p[0], new int[]{Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]),
                    Integer.parseInt(p[4])});
        }
        for (int ai = 91; ai <= 99; ai++) {
            AIS.put(String.valueOf(ai), new int[]{2, 0, 90, 0});
        }
    }

    private final String identifier = UUID.randomUUID().toString();
    private boolean humanReadable;

    private Gs1AiParser() {
    }

    /**
     * This stub ignores the context argument and checks only the format.
     */
    public static NativeParser create(NativeDataCaptureContext context, ParserDataFormat format) {
        if (format != ParserDataFormat.GS1_AI) {
            throw new IllegalArgumentException("unsupported data format " + format);
        }
        return new Gs1AiParser();
    }

    @Override
    public NativeDataCaptureComponent asDataCaptureComponent() {
        return new NativeDataCaptureComponent(identifier);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public void setOptions(String options) {
        try {
            humanReadable = new JSONObject(options).optBoolean(HUMAN_READABLE_OPTION, false);
        } catch (JSONException e) {
            throw new IllegalArgumentException("options are not a JSON object: " + options, e);
        }
    }

    @Override
    public NativeParsedData parseRawData(byte[] data) {
        return parseString(new String(data, StandardCharsets.ISO_8859_1));
    }

    @Override
    public NativeParsedData parseString(String input) {
        // A leading symbology identifier such as "]C1", "]d2" or "]Q3" only tells the symbology.
        String s = input.startsWith("]") && input.length() >= 3 ? input.substring(3) : input;
        List<Field> fields = s.startsWith("(") ? parseBracketed(s) : parseElementString(s);
        if (fields.isEmpty()) {
            throw new IllegalArgumentException("no GS1 element string in the data");
        }
        if (humanReadable) {
            StringBuilder text = new StringBuilder();
            for (Field field : fields) {
                text.append('(').append(field.name).append(')').append(field.value);
            }
            fields.add(new Field(HUMAN_READABLE_FIELD, text.toString(), new ArrayList<>()));
        }
        return new Result(fields);
    }

    private static List<Field> parseElementString(String s) {
        List<Field> fields = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            if (s.charAt(i) == GS) {
                i++;
                continue;
            }
            int[] rule = i + 2 <= s.length() ? AIS.get(s.substring(i, i + 2)) : null;
            if (rule == null || i + rule[0] > s.length()) {
                throw new IllegalArgumentException("no known application identifier at position " + i);
            }
            String ai = s.substring(i, i + rule[0]);
            i += rule[0];
            int end = rule[1] > 0 ? i + rule[1] : (s.indexOf(GS, i) < 0 ? s.length() : s.indexOf(GS, i));
            if (end > s.length()) {
                throw new IllegalArgumentException("data of AI (" + ai + ") is too short");
            }
            fields.add(field(ai, s.substring(i, end), rule));
            i = end;
        }
        return fields;
    }

    private static List<Field> parseBracketed(String s) {
        List<Field> fields = new ArrayList<>();
        Matcher m = BRACKETED.matcher(s);
        int pos = 0;
        while (m.find() && m.start() == pos) {
            String ai = m.group(1);
            int[] rule = AIS.get(ai.substring(0, 2));
            if (rule == null || ai.length() != rule[0]) {
                throw new IllegalArgumentException("unknown application identifier (" + ai + ")");
            }
            if (rule[1] > 0 && m.group(2).length() != rule[1]) {
                throw new IllegalArgumentException("data of AI (" + ai + ") needs " + rule[1] + " characters");
            }
            fields.add(field(ai, m.group(2), rule));
            pos = m.end();
        }
        if (pos != s.length()) {
            throw new IllegalArgumentException("not a GS1 element string at position " + pos);
        }
        return fields;
    }

    private static Field field(String ai, String data, int[] rule) {
        if (!ai.matches("\\d+") || data.isEmpty() || data.length() > rule[2]) {
            throw new IllegalArgumentException("data of AI (" + ai + ") has a wrong length");
        }
        if (rule[3] == 1 && !data.matches("\\d+")) {
            throw new IllegalArgumentException("data of AI (" + ai + ") must be digits");
        }
        List<String> issues = new ArrayList<>();
        // This stub verifies the check digit only for AIs 00, 01, 02 and 41x, and reports a wrong
        // one as an issue on the field rather than throwing.
        boolean keyWithCheckDigit = ai.equals("00") || ai.equals("01") || ai.equals("02") || ai.startsWith("41");
        if (keyWithCheckDigit && !hasValidCheckDigit(data)) {
            issues.add("wrong check digit");
        }
        return new Field(ai, data, issues);
    }

    /** GS1 modulo 10: from the right, digits before the check digit weigh 3, 1, 3, ... */
    private static boolean hasValidCheckDigit(String digits) {
        int sum = 0;
        int last = digits.length() - 1;
        for (int i = last - 1, weight = 3; i >= 0; i--, weight = 4 - weight) {
            sum += (digits.charAt(i) - '0') * weight;
        }
        return (10 - sum % 10) % 10 == digits.charAt(last) - '0';
    }

    private static final class Field extends NativeParsedField {
        private final String name;
        private final String value;
        private final ArrayList<String> issues;

        Field(String name, String value, List<String> issues) {
            this.name = name;
            this.value = value;
            this.issues = new ArrayList<>(issues);
        }

        @Override
        public ArrayList<String> getIssues() {
            return issues;
        }

        @Override
        public String getJsonData() {
            return JSONObject.quote(value);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getStringValue() {
            return value;
        }
    }

    private static final class Result extends NativeParsedData {
        private final ArrayList<NativeParsedField> fields;

        Result(List<Field> fields) {
            this.fields = new ArrayList<>(fields);
        }

        @Override
        public ArrayList<NativeParsedField> getFields() {
            return fields;
        }

        @Override
        public String getJsonData() {
            // The map is keyed by AI, so if an AI occurs twice in one string, only its last value
            // appears in this JSON, while getFields still lists both.
            Map<String, String> values = new HashMap<>();
            for (NativeParsedField field : fields) {
                values.put(field.getName(), field.getStringValue());
            }
            return new JSONObject(values).toString();
        }
    }
}
