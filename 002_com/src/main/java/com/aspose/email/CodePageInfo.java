/*
 * Describes one code page entry from CodePageRegistry.defaultTable and builds its TextEncoding on
 * demand. Static lookups find an entry by code page number or by name. The try methods report
 * through a one-element array, while the get methods throw when nothing is found. The encoder is
 * created on the first tryGetEncoder call and cached. If creation fails, canCreateEncoder is
 * cleared, so later calls, including hasEncoder, return false without retrying.
 */
package com.aspose.email;

import com.aspose.email.internal.text.DecoderFallback;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

class CodePageInfo {
    /**
     * Starts true and is cleared only when building the encoder fails, which stops any further
     * attempt.
     */
    private boolean canCreateEncoder;
    private final int codePage;
    private CodePageFallback fallback;
    private String webName;
    private boolean unicode;
    private TextEncoding encoder;        
    private String displayName;
    private boolean used;

    CodePageInfo(int p, String name) {
        codePage = p;
        displayName = name;
        fallback = null;
        unicode = false;
        canCreateEncoder = true;
    }

    /**
     * Builds and caches the encoder as a side effect, then discards the returned instance and
     * keeps only the success result.
     */
    final boolean tryInitEncoder() {
        TextEncoding[] encoder = {null};
        return tryGetEncoder(encoder);
    }

    public static CodePageInfo getByCodePage(int codePage) {
        CodePageInfo[] codePageInfo = {null};
        boolean hasValue = tryGetByCodePage(codePage, codePageInfo);
        CodePageInfo cpi = codePageInfo[0];
        if (!hasValue) {
            throw new ErrorCodeException(codePage);
        }

        return cpi;
    }

    public final TextEncoding getEncoder() {
        TextEncoding[] encoding = {null};
        boolean hasValue = tryGetEncoder(encoding);
        TextEncoding encoder = encoding[0];

        if (!hasValue) {
            throw new CodePageNotFoundException(codePage, displayName);
        }

        return encoder;
    }

    public static TextEncoding getEncoderForCodePage(int codePage) {
        CodePageInfo cpi = getByCodePage(codePage);
        return cpi.getEncoder();
    }

    final void setFallback(CodePageFallback value) {
        fallback = value;
    }

    final void setWebName(String value) {
        webName = value;
    }

    final void setUnicode(boolean value) {
        unicode = value;
    }

    final void markUsed() {
        used = true;
    }

    public static boolean tryGetByCodePage(
            int codePage, CodePageInfo[] result) {
        return CodePageRegistry.defaultTable.byCodePage.tryGetValue(codePage, result);
    }

    public static boolean tryGetByName(String name, CodePageInfo[] result) {
        if (name == null) {
            result[0] = null;
            return false;
        }

        if (CodePageRegistry.defaultTable.byName.tryGetValue(name, result)) {
            return true;
        }

        // A name missing from the table is still accepted if it starts with the prefix checked
        // here and continues with a code page number.
        if (!StringHelper.startsWith(name, "", (short) 5)) {
            return false;
        }

        // The bound is checked after each digit, so number never exceeds 655359 and cannot
        // overflow. For the digits 1252 it grows 1, 12, 125, 1252, while 70000 is rejected at its
        // fifth digit.
        final int maxValue = 65536;
        int number = 0;

        // Parse the digits after the two-character prefix as a code page number.
        for (int i = 2; i < name.length(); i++) {
            if ((name.charAt(i)) < '0' || (name.charAt(i)) > '9') {
                return false;
            }

            number = number * 10 + ((name.charAt(i)) - '0');

            if (number >= maxValue) {
                return false;
            }
        }

        // A name with nothing after the prefix, or only zeros after it, leaves number at 0 and is
        // rejected.
        if (number == 0) {
            return false;
        }

        return tryGetByCodePage(number, result);
    }

    public final boolean tryGetEncoder(TextEncoding[] outEncoder) {
        // A cached encoder is returned as is, and after a past failure this block is skipped and
        // null is reported.
        if (encoder == null && canCreateEncoder) {
            try {
                // Code page 20127 gets an AsciiFallbackEncoder and the replacement decoder
                // fallback. Code pages 28591 and 28599 use CodePageEncoding, and every other
                // number goes through EncodingHelper.create.
                if (codePage == 20127) {
                    encoder = EncodingHelper.create(codePage,
                            new AsciiFallbackEncoder(),
                            DecoderFallback.getReplacementFallback());
                } else if (codePage == 28591 || codePage == 28599) {
                    encoder = new CodePageEncoding(codePage);
                } else {
                    encoder = EncodingHelper.create(codePage);
                }
            } catch (ArgumentException ex) {
                encoder = null;
            } catch (UnsupportedOperationException ex) {
                encoder = null;
            }

            if (encoder == null) {
                canCreateEncoder = false;
            }
        }

        outEncoder[0] = encoder;
        return outEncoder[0] != null;
    }

    public static boolean tryGetEncoderByCodePage(
            int codePage, TextEncoding[] outEncoder) {
        CodePageInfo[] codePageInfo = {null};
        boolean hasCodePage = tryGetByCodePage(codePage, codePageInfo);
        CodePageInfo cpi = codePageInfo[0];

        if (!hasCodePage) {
            outEncoder[0] = null;
            return false;
        }

        return cpi.tryGetEncoder(outEncoder);
    }

    public static boolean tryGetEncoderByName(
            String name, TextEncoding[] outEncoder) {
        CodePageInfo[] codePageInfo = {null};
        boolean hasName = tryGetByName(name, codePageInfo);
        CodePageInfo cpi = codePageInfo[0];

        if (!hasName) {
            outEncoder[0] = null;
            return false;
        }

        return cpi.tryGetEncoder(outEncoder);
    }

    public final int getCodePage() {
        return codePage;
    }

    public final CodePageFallback getFallback() {
        return fallback;
    }

    public final boolean hasEncoder() {
        if (!canCreateEncoder) {
            return false;
        } else if (encoder == null) {
            return tryInitEncoder();
        } else {
            return true;
        }
    }

    public final boolean isUnicode() {
        return unicode;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
