/*
 * Runs ahead of BaseValidator.validate, so for compressions 6 and 7 a bad bit depth gets its own
 * message before any photometric or compression rule. Samples are compared on their low 16 bits. A
 * failure throws ImageIndexException or returns false, depending on silent. Other compressions go
 * straight to the base checks, which then decide the result alone.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiffvalidators;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.external.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.external.graphics.imaging.internal.environment.StringExtensions;

/**
 * Checks for compressions 6 and 7 that three equal samples have 2 - 8 bits, then runs the base validation.
 */
public class RgbBitsFallbackValidator extends BaseValidator {
    /**
     * Delegates to BaseValidator, which rejects null options and fills the fields read by
     * validate.
     */
    public RgbBitsFallbackValidator(TiffOptions tiffOptions) {
        super(tiffOptions);
    }

    @Override
    public boolean validate(boolean silent) {
        final int MIN_BPS = 2;
        final int MAX_BPS = 8;
        final int SPECIFIED_SAMPLES = 3;

        switch (this.compression) {
            case 7:
            case 6:
                // Fails on a sample count other than three, unequal depths, or a depth outside 2
                // to 8: [5,5,5] passes, while [8,8,16], [1,1,1] and [8,8] fail. The count test
                // comes first, so indices 1 and 2 are read only for three-element arrays.
                if (this.bitsPerSample.length != SPECIFIED_SAMPLES || !((this.bitsPerSample[0] & 0xFFFF) == (this.bitsPerSample[1] & 0xFFFF) && (this.bitsPerSample[0] & 0xFFFF) == (this.bitsPerSample[2] & 0xFFFF)) || (this.bitsPerSample[0] & 0xFFFF) < MIN_BPS || (this.bitsPerSample[0] & 0xFFFF) > MAX_BPS) {
                    if (silent) {
                        return false;
                    } else {
                        String message;
                        message = "Invalid bits per sample combination {0} for Photometric={1} and Compression={2}. ";
                        message += "The bits per sample should be [8,8,8], [7,7,7], [6,6,6], [5,5,5], [4,4,4], [3,3,3] or [2,2,2]";

                        ImageIndexException exception = new ImageIndexException(StringExtensions.format(
                                message,
                                new Object[]
                                        {
                                                toIntArrayString(this.bitsPerSample),
                                                TypeHelper.box(this.photometric),
                                                TypeHelper.box(this.compression)
                                        }),
                                5
                        );

                        throw exception;
                    }
                }

                break;
        }

        // Reached when the compression is not 6 or 7, or when the depth rule passed; the base
        // result, or its exception, is passed on unchanged.
        return super.validate(silent);
    }
}
