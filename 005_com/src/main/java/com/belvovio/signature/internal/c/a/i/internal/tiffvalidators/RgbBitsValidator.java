/*
 * Guards compressions 6 and 7 with a three-sample bit-depth rule and otherwise leaves the whole
 * decision to BaseValidator.validate. The rule runs before the inherited checks, so its message
 * takes precedence. Once it passes, the base still requires photometric 1, 2 or 6 for these
 * compressions and applies its extra-samples rule.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiffvalidators;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.external.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.external.graphics.imaging.internal.environment.StringExtensions;

/**
 * The RGB samples number validator.
 */
public class RgbBitsValidator extends BaseValidator {
    /**
     * Initializes a new instance of the RgbBitsValidator class.
     *
     * @param tiffOptions The TiffOptions instance.
     */
    public RgbBitsValidator(TiffOptions tiffOptions) {
        // Delegates to BaseValidator, which rejects null options and fills the fields compared
        // below.
        super(tiffOptions);
    }

    /**
     * Validates the specified Tiff options.
     *
     * @param silent Specifies whether an invalid combination returns false instead of throwing.
     * @return The boolean value indicating if the options are valid.
     */
    @Override
    public boolean validate(boolean silent) {
        // The depth bounds are inclusive: 2 and 8 pass, while 1 and 9 fail.
        final int MIN_BPS = 2;
        final int MAX_BPS = 8;
        final int SPECIFIED_SAMPLES = 3;

        switch (this.compression) {
            case 7:
            case 6:
                // Equality and range are checked on the low 16 bits of each sample, and the length
                // test short-circuits before indices 1 and 2 are read. For example, [4,4,4]
                // passes, [4,4,8] fails on equality and [9,9,9] fails on range.
                if (this.bitsPerSample.length != SPECIFIED_SAMPLES || !((this.bitsPerSample[0] & 0xFFFF) == (this.bitsPerSample[1] & 0xFFFF) && (this.bitsPerSample[0] & 0xFFFF) == (this.bitsPerSample[2] & 0xFFFF)) || (this.bitsPerSample[0] & 0xFFFF) < MIN_BPS || (this.bitsPerSample[0] & 0xFFFF) > MAX_BPS) {
                    if (silent) {
                        return false;
                    } else {
                        String message;
                        message = "Invalid bits per sample combination {0} for Photometric={1} and Compression={2}. ";
                        message += "The bits per sample should be [8,8,8], [7,7,7], [6,6,6], [5,5,5], [4,4,4], [3,3,3] or [2,2,2]";

                        // The message shows the samples formatted by toIntArrayString, for example
                        // "[4,4,8]", next to the photometric and compression values.
                        ImageIndexException exception = new ImageIndexException(StringExtensions.format(
                                message,
                                new Object[]{
                                        toIntArrayString(this.bitsPerSample),
                                        TypeHelper.box(this.photometric),
                                        TypeHelper.box(this.compression)}),
                                5
                        );

                        throw exception;
                    }
                }

                break;
        }

        // Every compression ends in the base checks, 6 and 7 only after passing the rule above,
        // and their true, false or exception is returned as is.
        return super.validate(silent);
    }
}
