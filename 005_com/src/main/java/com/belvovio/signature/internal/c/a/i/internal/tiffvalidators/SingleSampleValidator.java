package com.belvovio.signature.internal.c.a.i.internal.tiffvalidators;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.external.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.external.graphics.imaging.internal.environment.StringExtensions;

/**
 * Checks for compressions 6 and 7 that a single sample has 2 - 8 bits, then runs the base validation.
 */
public class SingleSampleValidator extends BaseValidator {
    /**
     * Initializes a new instance of the SingleSampleValidator class.
     *
     * @param tiffOptions The TiffOptions instance.
     */
    public SingleSampleValidator(TiffOptions tiffOptions) {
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
        final int MIN_BPS = 2;
        final int MAX_BPS = 8;

        // Only compressions 6 and 7 get the extra sample check. Any other compression goes
        // straight to the base validation.
        switch (this.compression) {
            case 7:
            case 6:
                // Requires exactly one sample of 2 to 8 bits, read as unsigned 16-bit. [8] passes;
                // [1], [12] and [8,8,8] fail.
                if (this.bitsPerSample.length != 1 || (this.bitsPerSample[0] & 0xFFFF) < MIN_BPS || (this.bitsPerSample[0] & 0xFFFF) > MAX_BPS) {
                    if (silent) {
                        return false;
                    } else {
                        throw new ImageIndexException(StringExtensions.format("Invalid bits per sample combination {0} for Photometric={1} and Compression={2}. The bits per sample should be [{3}-{4}]", new Object[]{toIntArrayString(this.bitsPerSample), TypeHelper.box(this.photometric), TypeHelper.box(this.compression), TypeHelper.box(MIN_BPS), TypeHelper.box(MAX_BPS)}), 7);
                    }
                }

                break;
        }

        // Reached only when the check above passed, because silent failures return before the base
        // runs.
        return super.validate(silent);
    }
}
