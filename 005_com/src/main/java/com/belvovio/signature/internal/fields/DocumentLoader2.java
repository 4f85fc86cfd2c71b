/*
 * Loads a document by wrapping an InputStream as a DataStream and handing it to FormatDetector,
 * turning typical low-level parsing failures into CorruptedDocumentException. A static initializer
 * reads a four-column table once at class load to fill six IntObjectMaps, one forward and one
 * reverse map per mapped column. After that the maps are only read: the package-private lookups
 * translate codes forward or back and return a fixed fallback when a code is absent.
 */
package com.belvovio.signature.internal.fields;

import java.io.EOFException;
import java.io.InputStream;
import java.util.zip.ZipException;

/**
 * Provides utility methods to load documents.
 */
public class DocumentLoader2 {
    /**
     * Reverse maps are keyed by a mapped value and give back the row's code; forward maps are
     * keyed by the row code.
     */
    static private com.belvovio.signature.internal.common.IntObjectMap reverseCodeMap2 = new com.belvovio.signature.internal.common.IntObjectMap();
    static private com.belvovio.signature.internal.common.IntObjectMap reverseCodeMap1 = new com.belvovio.signature.internal.common.IntObjectMap();
    static private com.belvovio.signature.internal.common.IntObjectMap reverseCodeMap3 = new com.belvovio.signature.internal.common.IntObjectMap();
    static private com.belvovio.signature.internal.common.IntObjectMap codeMap2 = new com.belvovio.signature.internal.common.IntObjectMap();
    static private com.belvovio.signature.internal.common.IntObjectMap codeMap1 = new com.belvovio.signature.internal.common.IntObjectMap();
    static private com.belvovio.signature.internal.common.IntObjectMap codeMap3 = new com.belvovio.signature.internal.common.IntObjectMap();

    static {

        // Each row: code, primary code, secondary code, tertiary code (null when absent).
        Object[] codes = {
                11, 10, 10, null,
                11, null, 0, null,
                12, 11, 11, null,
                13, 20, 20, null,
                13, null, 254, null,
                14, 21, 21, null,
                15, 22, 22, null,
                16, 23, 23, null,
                18, 24, 24, null,
                19, 25, 25, null,
                20, 26, 26, null,
                21, 27, 27, null,
                24, 30, 30, null,
                17, 31, 31, null,
                25, 50, 50, null,
                26, 45, null, null,
                27, 51, 51, null,
                28, null, 52, null,
                22, 60, 60, null,
                23, 61, 61, null,
                31, 40, null, null,
                38, 47, null, null,
                39, 48, null, null,
                32, 41, null, null,
                33, 46, null, null,
                35, 42, null, null,
                34, 44, null, null,
                29, 52, null, null,
                30, 70, 62, null,
                36, 71, null, null,
                8, 100, null, null,
                9, 105, null, null,
                6, 101, null, 6,
                7, 102, null, 7,
                5, 104, null, 5,
                4, null, null, 4,
                3, null, null, 3,
                37, 72, null, null,
                2, 103, null, 2
        };

        // Steps four entries at a time, one table row per pass; a null in a column means that row
        // has no mapping for it.
        for (int i = 0; i < codes.length; i += 4) {
            if (codes[i + 1] != null) {
                codeMap1.add((Integer) codes[i], codes[i + 1]);
                // Primary values in the table are distinct, so this reverse map is one-to-one; for
                // example, row 8,100 stores 100 to 8.
                reverseCodeMap1.add((Integer) codes[i + 1], codes[i]);
            }

            if (codes[i + 2] != null) {
                // Codes 11 and 13 each appear in two rows with different secondary values, so the
                // forward map keeps only the first (11 to 10, 13 to 20). The reverse map still
                // records both: 10 and 0 both lead to 11.
                if (!codeMap2.contains((Integer) codes[i]))
                    codeMap2.add((Integer) codes[i], codes[i + 2]);
                reverseCodeMap2.add((Integer) codes[i + 2], codes[i]);
            }

            if (codes[i + 3] != null) {
                // Only the rows for codes 2 to 7 carry a third column, and each maps the code to
                // itself.
                codeMap3.add((Integer) codes[i], codes[i + 3]);
                reverseCodeMap3.add((Integer) codes[i + 3], codes[i]);
            }
        }
    }

    /**
     * Loads the document from the input stream.
     *
     * @param stream The input stream.
     * @return LoadInfo instance.
     */
    public static LoadInfo load(InputStream stream) throws Exception {
        return loadFrom(com.belvovio.signature.internal.common.StreamUtil.wrap(stream));
    }

    static LoadInfo loadFrom(com.belvovio.signature.internal.common.DataStream stream) throws Exception {
        // The null check sits outside the try so that a missing stream is reported as a
        // NullPointerException and not turned into CorruptedDocumentException by wrapException.
        if (stream == null)
         {
            throw new NullPointerException("stream");
        }

        try {
            return new FormatDetector().detect(stream, null);
        } catch (Exception e1) {
            // wrapException returns the exception to throw, either a CorruptedDocumentException or
            // the original exception unchanged.
            throw wrapException(e1);
        }
    }

    /**
     * The listed runtime, end-of-file and ZIP failures are treated as signs of malformed input and
     * wrapped with the default message. Any other exception, such as a general IOException, is
     * returned as is.
     */
    static Exception wrapException(Exception exc) {
        if (exc instanceof java.lang.IllegalStateException) {
            return new CorruptedDocumentException(exc);
        }
        if (exc instanceof EOFException) {
            return new CorruptedDocumentException(exc);
        }
        if (exc instanceof IndexOutOfBoundsException) {
            return new CorruptedDocumentException(exc);
        }
        if (exc instanceof IllegalArgumentException) {
            return new CorruptedDocumentException(exc);
        }
        if (exc instanceof java.lang.NullPointerException) {
            return new CorruptedDocumentException(exc);
        }
        if (exc instanceof java.lang.NumberFormatException) {
            return new CorruptedDocumentException(exc);
        }
        if (exc instanceof ZipException) {
            return new CorruptedDocumentException(exc);
        }

        return exc;
    }

    /**
     * Returns the encoding name for the code mapped back from the given code.
     *
     * @param code The code.
     * @return The encoding name string.
     */
    static String getEncodingName(int code) {
        // Translates through reverseCodeMap1 first, so getEncodingName(10) looks up 10, gets 11
        // and passes 11 to EncodingNames.toString. An unmapped code passes 0.
        return com.belvovio.signature.internal.common.EncodingNames.toString(getReverseCode(code));
    }

    static int getPrimaryCode(int reverseCode) {
        Object value;
        // Looks up codeMap1, which is keyed by row code despite the parameter name, so
        // getPrimaryCode(8) returns 100. Row 3 has no primary value, so getPrimaryCode(3) returns
        // 0.
        if ((value = codeMap1.get(reverseCode)) == null) {
            return 0;
        }
        return (Integer) value;
    }

    static int getTertiaryCode(int code) {
        Object value;
        if ((value = codeMap3.get(code)) != null) {
            return (Integer) value;
        }

        // Codes 2 to 7 return themselves; every other code returns 1.
        return 1;
    }

    static boolean isCompoundCode(int code) {
        if (code == 20 || code == 21 || code == 22 || code == 23 || code == 24 || code == 25 || code == 26 || code == 27 || code == 31) {
            return true;
        }
        return false;
    }

    static int getReverseCode(int code) {
        Object value;
        // Inverse of getPrimaryCode, so getReverseCode(100) returns 8; a value that is not in the
        // primary column returns 0.
        if ((value = reverseCodeMap1.get(code)) == null) {
            return 0;
        }
        return (Integer) value;
    }
}
