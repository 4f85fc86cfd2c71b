/*
 * Decoder fallback that substitutes a fixed string, "?" by default, for undecodable bytes. The
 * constructor rejects strings with unpaired surrogates. getMaxCharCount is the string's length,
 * and equality and hashing both use the replacement string.
 */
package com.aspose.tasks.private_.encoding;

import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors.ArgumentException;
import com.aspose.tasks.private_.errors.ArgumentNullException;

public final class DecoderReplacementFallback extends DecoderFallback {
    private String replacement;

    public DecoderReplacementFallback() {
        this("?");
    }

    public DecoderReplacementFallback(String replacement) {
        if (replacement == null) {
            throw new ArgumentNullException();
        }

        // Rejects replacement strings with unpaired surrogates.
        boolean flag = false;
        for (int i = 0; i < replacement.length(); i++) {
            if ((replacement.charAt(i) < '\uD800') || (replacement.charAt(i) > '\uDFFF')) {
                if (flag) {
                    break;
                }
                continue;
            }

            if ((replacement.charAt(i) >= '\uD800') && (replacement.charAt(i) <= '\uDBFF')){
                // Two high surrogates in a row stop the scan with flag set.
                if (flag) {
                    break;
                }
                flag = true;
            } else if (!flag) {
                flag = true;
                break;
            } else {
                flag = false;
            }
        }

        // flag also stays set when the string ends right after a high surrogate.
        if (flag) {
            throw new ArgumentException("String contains invalid Unicode code points.");
        }

        this.replacement = replacement;
    }

    public String getReplacement() {
        return this.replacement;
    }

    @Override
    public int getMaxCharCount() {
        return this.replacement.length();
    }

    @Override
    public DecoderFallbackBuffer createFallbackBuffer() {
        return new DecoderReplacementFallbackBuffer(this);
    }

    @Override
    public boolean equals(Object obj) {
        DecoderReplacementFallback drf = (obj instanceof DecoderReplacementFallback) ?
                (DecoderReplacementFallback) obj :
                null;

        return (drf != null) && (StringHelper.equalsOrdinal(this.replacement, drf.replacement));
    }

    @Override
    public int hashCode() {
        // Hashing the same string that equals compares keeps equal fallbacks in the same hash
        // bucket.
        return this.replacement.hashCode();
    }

}
