/*
 * Checks that a set of TIFF options forms an accepted combination. The constructor copies the
 * photometric, compression, bits per sample, alpha storage, extra-samples flag and colour map from
 * the options into fields. validate then runs a photometric switch followed by a compression
 * switch over those fields. Each broken rule either returns false or throws ImageIndexException,
 * depending on the silent flag, except the extra-samples rule that throws in both modes. Some
 * subclasses run their own checks first and then call this validate, and toIntArrayString formats
 * sample arrays for their messages.
 */
package com.belvovio.signature.internal.c.a.i.internal.tiffvalidators;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.external.graphics.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.external.graphics.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.external.graphics.imaging.internal.text.CharBuffer2;
import com.belvovio.signature.internal.external.graphics.imaging.internal.environment.IntegerExtensions;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.external.graphics.imaging.internal.environment.StringExtensions;

/**
 * The base TIFF options validator.
 */
public class BaseValidator implements Validator {
	/**
	 * The tiff options.
	 */
	protected TiffOptions options;

	/**
	 * The bits per sample.
	 */
	protected int[] bitsPerSample;

	/**
	 * The photometric.
	 */
	protected int photometric;

	/**
	 * The alpha storage.
	 */
	protected int alphaStorage;

	/**
	 * The compression.
	 */
	protected int compression;

	/**
	 * The value indicating if extra samples are present.
	 */
	protected boolean extraSamplesPresent;

	/**
	 * The color map.
	 */
	protected int[] colorMap;

	/**
	 * Initializes a new instance of the BaseValidator class.
	 *
	 * @param tiffOptions The TiffOptions instance.
	 */
	public BaseValidator(TiffOptions tiffOptions) {
		// The null check runs before any getter is called, so a null argument is reported as
		// ArgumentNullException2 rather than failing inside a getter.
		if (tiffOptions == null) {
			throw new ArgumentNullException2("options");
		}

		// The values read here are kept in fields for validate, while the YCbCr branch queries
		// options directly for subsampling, width, length, predictor, rows per strip and tiles.
		bitsPerSample = tiffOptions.getBitsPerSample();
		photometric = tiffOptions.getPhotometric();
		alphaStorage = tiffOptions.getAlphaStorage();
		compression = tiffOptions.getCompression();
		colorMap = tiffOptions.getColorMap();
		extraSamplesPresent = tiffOptions.isExtraSamplesPresent();
		this.options = tiffOptions;
	}

	/**
	 * Validates the specified options.
	 *
	 * @param silent Specifies whether an invalid combination returns false instead of throwing.
	 * @return The boolean value indicating if the options are valid.
	 */
	@Override
	public boolean validate(boolean silent) {
		// result starts true, and every broken rule in this method leaves through a return or a
		// throw, so reaching the final return means every applicable rule passed.
		boolean result = true;
		// The first switch checks the sample count and the rules for each photometric; photometric
		// values other than 0, 1, 2, 3, 5 and 6 fail in its default branch.
		switch (photometric) {
			case 0: // MinIsWhite
			case 1: { // MinIsBlack
				if (bitsPerSample.length != 1) {
					if (silent) {
						return false;
					}

					throw new ImageIndexException("The MinIsWhite or MinIsBlack photometric for TIFF images require samples per pixels to be equal 1.", 5);
				}
			}
			break;
			case 3: { // Palette
				if (bitsPerSample.length != 1) {
					if (silent) {
						return false;
					}

					throw new ImageIndexException("The palette TIFF images require samples per pixels to be equal 1.", 5);
				}

				if (colorMap == null) {
					if (silent) {
						return false;
					}

					throw new ImageIndexException("The palette TIFF images require ColorMap to be defined. Use ColorMap or Palette property to specify the ColorMap.", 1);
				}

				// The palette must hold 3 * 2^bits entries, using only the low 16 bits of the
				// sample size: 4 bits gives 3 * 16 = 48 entries and 8 bits gives 768.
				int expectedLength = TypeHelper.castToInt(3.0 * MathUtils.pow(2.0, this.bitsPerSample[0] & 0xFFFFL));
				if (colorMap.length != expectedLength) {
					if (silent) {
						return false;
					}

					throw new ImageIndexException("The palette TIFF images require ColorMap length corresponding to the followign formula: 3 * (2**BitsPerSample).", 2);
				}
			}
			break;
			case 2: { // RGB
				// At least three samples are required, so an RGB image with a fourth sample, such
				// as [8,8,8,8], passes here.
				if (bitsPerSample.length < 3) {
					if (silent) {
						return false;
					}

					throw new ImageIndexException("The samples per pixel are invalid. Samples per pixels should be at least 3 for RGB images.", 5);
				}
			}
			break;
			case 6: { // YCbCr
				if (bitsPerSample.length != 3) {
					if (silent) {
						return false;
					}

					throw new ImageIndexException("The samples per pixel are invalid. Samples per pixels should be at least 3 for YCbCr images.", 5);
				}

				// Subsampling, strip and tile checks are skipped for compressions 6 and 7.
				if (compression != 7 && compression != 6) {
					// There must be exactly two factors, each 1, 2 or 4, and the vertical factor
					// must not exceed the horizontal one. [2, 1] and [2, 2] pass, while [1, 2]
					// goes to the else branch and fails.
					int[] subsamplingFactors = options.getYCbCrSubsampling();
					if (subsamplingFactors.length == 2
							&& ((subsamplingFactors[0] & 0xFFFF) == 1 || (subsamplingFactors[0] & 0xFFFF) == 2 || (subsamplingFactors[0] & 0xFFFF) == 4)
							&& ((subsamplingFactors[1] & 0xFFFF) == 1 || (subsamplingFactors[1] & 0xFFFF) == 2 || (subsamplingFactors[1] & 0xFFFF) == 4)
							&& ((subsamplingFactors[1] & 0xFFFF) <= (subsamplingFactors[0] & 0xFFFF))) {
						int xSubsampling = subsamplingFactors[0];
						int ySubsampling = subsamplingFactors[1];
						// Width is taken as an unsigned 32-bit value and the factor as an unsigned
						// 16-bit value, and the check above guarantees the factor is 1, 2 or 4,
						// never zero. For example, width 101 with horizontal factor 2 leaves
						// remainder 1 and fails.
						if ((options.getImageWidth() & 0x00000000FFFFFFFFL) % (xSubsampling & 0x000000000000FFFFL) != 0) {
							if (silent) {
								return false;
							}

							throw new ImageIndexException(StringExtensions.format(
									"Invalid image width={0}. The image width must be integer multiples of YCbCrSubsampleHoriz={1}.",
									new Object[]{
											TypeHelper.box(options.getImageWidth()),
											TypeHelper.box(xSubsampling)}));
						}

						// The same divisibility rule applies vertically: height 100 with factor 4
						// passes, while 102 with factor 4 fails.
						if ((options.getImageLength() & 0x00000000FFFFFFFFL) % (ySubsampling & 0x000000000000FFFFL) != 0) {
							if (silent) {
								return false;
							}

							throw new ImageIndexException(StringExtensions.format(
									"Invalid image height={0}. The image height must be integer multiples of YCbCrSubsampleVert={1}.",
									new Object[]{
											TypeHelper.box(options.getImageLength()),
											TypeHelper.box(ySubsampling)}));
						}

						// Predictor 2 is horizontal differencing.
						if (options.getPredictor() == 2) {
							if (silent) {
								return false;
							}

							throw new ImageIndexException("The horizontal differencing isn't supported for YCbCr images.");
						}

						long rowsPerStrip = options.getRowsPerStrip();
						// When the low 32 bits of rows per strip are all ones, the divisibility
						// check is skipped. Any other value must be a multiple of the vertical
						// factor, so 16 rows with factor 2 passes and 15 fails.
						if ((rowsPerStrip & 0x00000000FFFFFFFFL) != 0x00000000FFFFFFFFL
								&& (rowsPerStrip & 0x00000000FFFFFFFFL) % (ySubsampling & 0x000000000000FFFFL) != 0) {
							if (silent) {
								return false;
							}

							throw new ImageIndexException(
									StringExtensions.format(
											"Invalid rows per strip value RowsPerStrip={0}. Rows per strip must be an integer multiple of YCbCrSubsampleVert = {1}",
											new Object[]{
													TypeHelper.box(rowsPerStrip),
													TypeHelper.box(ySubsampling)}));
						}

						// YCbCr with subsampling accepts only compressions 1, 5 and 32946. This
						// check runs before the general compression switch below, which would also
						// let 8 and 32773 through.
						switch (this.compression) {
							case 1:
							case 5:
							case 32946:
								break;
							default: {
								if (silent) {
									return false;
								}

								throw new ImageIndexException(StringExtensions.format("The compression {0} is not supported fro YCbCr images.", new Object[]{TypeHelper.box(this.compression)}));
							}
						}

						//// Check tiles
						if (options.isTiled()) {
							// The tile width is the first element of the value of tag 322, cast to
							// int[]. Tag 323 supplies the tile length the same way below, and both
							// are compared on their low 16 bits against the matching factor.
							int tileWidth = TypeHelper.cast(options.getTag(322).getValue(), int[].class)[0];
							if ((tileWidth & 0x0000FFFF) % (xSubsampling & 0x0000FFFF) != 0) {
								if (silent) {
									return false;
								}

								throw new ImageIndexException(StringExtensions.format(
										"Invalid image tile width={0}. The image tile width must be integer multiples of YCbCrSubsampleHoriz={1}.",
										new Object[]{
												TypeHelper.box(tileWidth),
												TypeHelper.box(xSubsampling)}));
							}

							int tileLength = TypeHelper.cast(options.getTag(323).getValue(), int[].class)[0];
							if ((tileLength & 0x0000FFFF) % (ySubsampling & 0x0000FFFF) != 0) {
								if (silent) {
									return false;
								}

								throw new ImageIndexException(StringExtensions.format(
										"Invalid image tile height={0}. The image tile height must be integer multiples of YCbCrSubsampleVert={1}.",
										new Object[]{
												TypeHelper.box(tileLength),
												TypeHelper.box(ySubsampling)}));
							}
						}
					} else {
						// Any factor array failing the shape test above ends here; silent mode
						// returns false.
						if (silent) {
							return false;
						}

						throw new ImageIndexException(StringExtensions.format("Invalid image subsampling factors for chrominance components. YCbCrSubsampleHoriz ={0}, YCbCrSubsampleVert={1}", new Object[]{TypeHelper.box(subsamplingFactors[0]), TypeHelper.box(subsamplingFactors[1])}));
					}
				}
			}
			break;
			case 5: {
				// Rejected only in silent mode; otherwise the compression checks still run.
				if (silent) {
					return false;
				}
			}
			break;
			default: {
				if (silent) {
					return false;
				}

				throw new ImageIndexException(StringExtensions.format("The Photometric={0} format is not supported at the moment.", new Object[]{TypeHelper.box(photometric)}));
			}
		}

		// result is still true on every path that reaches this point, so the compression switch
		// always runs after the photometric checks pass.
		if (result) {
			switch (compression) {
				case 1:
				case 5:
				case 8:
				case 32773:
				case 32946: {
					break;
				}

				// These compressions need one sample, photometric 0 or 1, and a 1-bit sample. The
				// checks run in that order, so a wrong sample count is reported before a wrong
				// photometric.
				case 2:
				case 3:
				case 4:
				case 32771: {
					if (bitsPerSample.length != 1) {
						if (silent) {
							return false;
						}

						throw new ImageIndexException(StringExtensions.format("For compression {0} expected 1 sample per pixel.", new Object[]{TypeHelper.box(compression)}), 3);
					}

					switch (this.photometric) {
						case 1:
						case 0: {
							break;
						}
						default: {
							if (silent) {
								return false;
							}

							throw new ImageIndexException(StringExtensions.format("For compression {0} the photometric should be MinIsWhite or MinIsBlack only.", new Object[]{TypeHelper.box(compression)}), 4);
						}
					}

					if ((bitsPerSample[0] & 0x0000FFFF) != 1) {
						if (silent) {
							return false;
						}

						throw new ImageIndexException(StringExtensions.format("For compression {0} expected 1 bit per sample.", new Object[]{TypeHelper.box(compression)}), 3);
					}
				}
				break;
				// Compressions 6 and 7 accept only photometric 1, 2 or 6 before the extra-samples
				// rule is applied.
				case 6:
				case 7: {
					switch (this.photometric) {
						case 1:
						case 2:
						case 6: {
							break;
						}
						default: {
							if (silent) {
								return false;
							}

							throw new ImageIndexException(
									StringExtensions.format("For compression {0} the photometric should be MinIsBlack, RGB or YCbCr only.", new Object[]{TypeHelper.box(compression)}),
									4);
						}
					}

					// Thrown even in silent mode.
					if (extraSamplesPresent && alphaStorage == 0) {
						throw new ImageIndexException(StringExtensions.format("The unspecified data is not supported by {0} compression", new Object[]{TypeHelper.box(compression)}), 6);
					}
				}
				break;
				// Any compression not listed in the cases above fails here.
				default: {
					if (silent) {
						return false;
					}

					throw new ImageIndexException(StringExtensions.format("The compression {0} is not supported at the moment.", new Object[]{TypeHelper.box(compression)}));
				}
			}
		}

		return result;
	}

	/**
	 * Converts the array to string.
	 *
	 * @param array The array.
	 * @return The string representation.
	 */
	public static String toIntArrayString(int[] array) {
		// Builds the string by appending each value followed by a comma, so {8, 8, 8} gives
		// "[8,8,8]". An empty array leaves only "[", which the bracket replacement below turns
		// into "]".
		CharBuffer2 sb = new CharBuffer2("[");
		for (int item : array) {
			sb.appendString(IntegerExtensions.toString(item, "G"));
			sb.appendChar(',');
		}

		// Replaces the trailing comma with the closing bracket.
		sb.setCharAt(sb.getLength() - 1, ']');

		return sb.toString();
	}
}
