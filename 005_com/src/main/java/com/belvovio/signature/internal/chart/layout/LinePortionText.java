package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Represents the text of a single portion within a line, along with its formatting options.
 */
class LinePortionText {
    private final String originalString;

    private final String validatedString;

    private final CharProperties options;

    /**
     * Initializes a new instance of the <see cref="LinePortionText"/> class.
     *
     * @param originalString the original string
     */
    public LinePortionText(String originalString) {
        // No null check here: the validated string equals the original, and with no options
        // getDisplayString returns this same string.
        this.originalString = originalString;
        this.validatedString = originalString;
        this.options = null;
    }

    /**
     * Initializes a new instance of the <see cref="LinePortionText"/> class.
     *
     * @param originalString the original string
     * @param options        the character options
     */
    public LinePortionText(String originalString, CharProperties options) {
        this.originalString = originalString;
        this.validatedString = originalString;
        this.options = options;
    }

    /**
     * Initializes a new instance of the <see cref="LinePortionText"/> class.
     *
     * @param originalString  the original string
     * @param validatedString the validated string
     * @param options         the character options
     */
    public LinePortionText(String originalString, String validatedString, CharProperties options) {
        // Only this constructor rejects null strings; the other two accept null.
        if (originalString == null) {
            throw new ArgumentNullException2("originalString");
        }
        if (validatedString == null) {
            throw new ArgumentNullException2("validatedString");
        }
        this.originalString = originalString;
        this.validatedString = validatedString;
        this.options = options;
    }

    /** Returns the original, unmodified string. */
    public final String getOriginalString() {
        return this.originalString;
    }

    /** Returns the validated string. */
    public final String getValidatedString() {
        return this.validatedString;
    }

    /** Returns the string to display, preferring the original string for symbol fonts. */
    public final String getDisplayString() {
        // Without options, the validated string is always shown.
        if (this.options == null) {
            return this.validatedString;
        }
        // The original string is chosen only when the font is both supported and a symbol font. If
        // either test fails, the validated string is used.
        if (this.options.isFontSupported() && this.options.isSymbolFont()) {
            return this.originalString;
        }
        return this.validatedString;
    }

    /** Returns an upper-cased copy of this portion text. */
    public final LinePortionText caseFolded() {
        // Both strings are upper-cased separately, and the options are passed by reference to the
        // new portion. This constructor's null checks apply to the result.
        return new LinePortionText(StringUtils.toUpper(this.originalString),
                StringUtils.toUpper(this.validatedString), this.options);
    }
}
