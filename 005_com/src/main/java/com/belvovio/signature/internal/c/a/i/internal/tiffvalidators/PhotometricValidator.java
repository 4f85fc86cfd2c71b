/*
 * Applies its own table of photometric, bit-depth and compression pairs and does not call the
 * inherited validate. Because of that, the base colour-map, subsampling and compression-switch
 * rules are not applied through this class. The constructor lets BaseValidator fill the fields and
 * then rejects any file standard other than 0. In validate, a wrong sample count for photometric
 * 0, 1 or 2 returns false at once in silent mode. The other silent failures set result to false
 * and fall through to the final return.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiffvalidators;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.external.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.external.graphics.imaging.internal.environment.StringExtensions;

/**
 * Validates the photometric, bits per sample and compression combination against the TIFF Baseline 6.0 standard.
 */
public class PhotometricValidator extends BaseValidator {
    /**
     * Initializes a new instance of the PhotometricValidator class.
     * Only the file standard 0 is accepted.
     *
     * @param tiffOptions The TiffOptions instance.
     */
    public PhotometricValidator(TiffOptions tiffOptions) {
        // super runs first, so a null argument is rejected before the file standard is read.
        super(tiffOptions);
        // Any file standard other than 0 throws, because the constructor has no silent flag to
        // return false through.
        int fileStandard = tiffOptions.getFileStandard();
        if (fileStandard != 0) {
            throw new ImageIndexException(StringExtensions.format("Invalid photometric validator for {0} TIFF file standard.", new Object[]{TypeHelper.box(fileStandard)}));
        }
    }

    /**
     * Validates the specified Tiff options.
     *
     * @param silent Specifies whether an invalid combination returns false instead of throwing.
     * @return The boolean value indicating if the options are valid.
     */
    @Override
    public boolean validate(boolean silent) {
        // Local copies of the fields; the switch below reads these or the fields interchangeably,
        // and both hold the same values during the call.
        int photometric = this.photometric;
        int compression = this.compression;
        int[] bitsPerSample = this.bitsPerSample;
        boolean result = true;

        switch (this.photometric) {
            case 0: // MinIsWhite
            case 1: // MinIsBlack
                if (this.bitsPerSample.length != 1) {
                    if (silent) {
                        return false;
                    } else {
                        throw new ImageIndexException("The MinIsWhite or MinIsBlack photometric for TIFF images require samples per pixels to be equal 1.", 5);
                    }
                }

                // One-bit samples accept compressions 1, 32773 and 2, so 1 bit with compression 5
                // fails.
                if ((bitsPerSample[0] & 0xFFFF) == 1) {
                    switch (compression) {
                        case 1:
                        case 32773:
                        case 2:
                            break;
                        default:
                            if (silent) {
                                result = false;
                            } else {
                                throw new ImageIndexException(StringExtensions.format("Invalid compression {0} for bi-level images. The bi-level images with MinIsWhite or MinIsBlack photometric could only support three compression schemes: {1}, {2} or {3}.", new Object[]{TypeHelper.box(compression), TypeHelper.box(1), TypeHelper.box(2), TypeHelper.box(32773)}), 4);
                            }
                            break;
                    }
                } else if ((bitsPerSample[0] & 0xFFFF) == 4 || (bitsPerSample[0] & 0xFFFF) == 8) {
                    switch (compression) {
                        case 1:
                        case 32773:
                            break;
                        default:
                            if (silent) {
                                result = false;
                            } else {
                                throw new ImageIndexException(StringExtensions.format("Invalid compression {0} for grayscale images. The grayscale images with MinIsWhite or MinIsBlack photometric could only support two compression schemes: {1} or {2}.", new Object[]{TypeHelper.box(compression), TypeHelper.box(1), TypeHelper.box(32773)}), 4);
                            }
                            break;
                    }
                } else {
                    if (silent) {
                        result = false;
                    } else {
                        throw new ImageIndexException(StringExtensions.format("For photometric {0} expected 1, {1} or {2} bit per sample values.", new Object[]{TypeHelper.box(photometric), TypeHelper.box(4), TypeHelper.box(8)}), 7);
                    }
                }

                break;

            case 2: // RGB
                if (this.bitsPerSample.length < 3) {
                    if (silent) {
                        return false;
                    } else {
                        throw new ImageIndexException("The RGB full color images with RGB photometric require 3 or more samples per pixels.", 5);
                    }
                }

                // Only the first three samples are inspected, and each must be 8 bits. [8,8,8,8]
                // passes, while [8,8,16] and [16,16,16] fail.
                if ((bitsPerSample[0] & 0xFFFF) == 8 && (bitsPerSample[1] & 0xFFFF) == 8 && (bitsPerSample[2] & 0xFFFF) == 8) {
                    switch (compression) {
                        case 1:
                        case 32773:
                            break;
                        default:
                            if (silent) {
                                result = false;
                            } else {
                                throw new ImageIndexException(StringExtensions.format("Invalid compression {0} for RGB full color images. The RGB full color images with RGB photometric could only support two compression schemes: {1} or {2}.", new Object[]{TypeHelper.box(compression), TypeHelper.box(1), TypeHelper.box(32773)}), 4);
                            }

                            break;
                    }
                } else {
                    if (silent) {
                        result = false;
                    } else {
                        throw new ImageIndexException(StringExtensions.format("Invalid bits per sample values for RGB full color images. For photometric {0} expected [{1}, {1}, {1}] bit per sample values.", new Object[]{TypeHelper.box(this.photometric), TypeHelper.box(8)}), 7);
                    }
                }

                break;
            case 3: // Palette
                // Palette images need one sample of 4 or 8 bits with compression 1 or 32773. A
                // wrong sample count sets result to false here instead of returning at once.
                if (this.bitsPerSample.length != 1) {
                    if (silent) {
                        result = false;
                    } else {
                        throw new ImageIndexException("The palette-color images with Palette photometric require samples per pixels to be equal 1.", 5);
                    }
                } else if ((bitsPerSample[0] & 0xFFFF) == 4 || (bitsPerSample[0] & 0xFFFF) == 8) {
                    switch (compression) {
                        case 1:
                        case 32773:
                            break;
                        default:
                            if (silent) {
                                result = false;
                            } else {
                                throw new ImageIndexException(StringExtensions.format("Invalid compression {0} for palette-color images. The palette-color images with Palette photometric could only support two compression schemes: {1} or {2}.", new Object[]{TypeHelper.box(compression), TypeHelper.box(1), TypeHelper.box(32773)}), 4);
                            }

                            break;
                    }
                } else {
                    if (silent) {
                        result = false;
                    } else {
                        throw new ImageIndexException(StringExtensions.format("Invalid bits per sample values for palette-color images. For photometric {0} expected {1} or {2} bit per sample values.", new Object[]{TypeHelper.box(photometric), TypeHelper.box(4), TypeHelper.box(8)}), 7);
                    }
                }

                break;
            // Photometric values other than 0 to 3, including 6, fail. The message lists the
            // photometric, the compression and the bits-per-sample array formatted by
            // toIntArrayString.
            default:
                if (silent) {
                    result = false;
                } else {
                    throw new ImageIndexException(StringExtensions.format("The TIFF options parameters: photometric {0}, compression {1}, bits per sample {2} don't conform to TIFF Baseline 6.0 standard.",
                            new Object[]{
                                    TypeHelper.box(photometric),
                                    TypeHelper.box(compression),
                                    toIntArrayString(bitsPerSample)}),
                            8);
                }
                break;
        }

        // In silent mode this is false when any rule in the chosen branch failed; in the other
        // mode, reaching here means the branch passed.
        return result;
    }
}
