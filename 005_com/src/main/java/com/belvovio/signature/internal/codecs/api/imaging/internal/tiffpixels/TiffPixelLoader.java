/*
 * Converts 32-bit ARGB pixels into packed TIFF sample bytes and streams them to a
 * PartialDataWriter. createRaster and createRawRaster choose a RasterBase subclass from the
 * bits-per-sample list, the photometric value and the predictor. The raster then takes pixels
 * through writeInts or writeBytes. RasterBase splits the input into runs that fit its buffer and
 * the current batch of rows, and each subclass's writeSamples packs one run. RasterBase flushes
 * the buffer when it is full or a batch of rows ends. buffer, bufferPos, bitPosition,
 * pixelsRemaining and the predictor subclasses' previous-sample fields all persist between calls,
 * so input can arrive in several pieces as long as it comes in row order.
 */
package com.belvovio.signature.internal.codecs.api.imaging.internal.tiffpixels;

import com.belvovio.signature.internal.drawing.CmykConverter;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.codecs.api.imaging.GrayscalePalettes;
import com.belvovio.signature.internal.drawing.IndexedPalette;
import com.belvovio.signature.internal.codecs.api.imaging.PartialDataWriter;
import com.belvovio.signature.internal.drawing.PixelFormat;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageIndexException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.codecs.api.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.codecs.api.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.codecs.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CachedPalette;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorConverter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.IccProfiles;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.codecs.api.imaging.internal.rawdata.RawDataRowWriter;
import com.belvovio.signature.internal.codecs.api.imaging.internal.subsampling.SubsamplingConverter;
import com.belvovio.signature.internal.tiff.codec.TiffPixelDecoder;
import com.belvovio.signature.internal.codecs.api.imaging.internal.tiffrasters.LookupRasterBase;
import com.belvovio.signature.internal.codecs.api.imaging.internal.tiffrasters.RawCmykRaster;
import com.belvovio.signature.internal.codecs.api.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Packs ARGB pixels into tiff sample buffers according to the tiff options.
 */
public abstract class TiffPixelLoader extends TiffPixelDecoder {
	protected TiffPixelLoader(TiffOptions options, int width, int height) {
		super(options, width, height);
	}

	/**
	 * Picks the raster from the number of bits-per-sample entries, then the photometric value and
	 * the predictor. Any combination without a matching branch leaves p null and ends in the
	 * exception at the bottom. Examples are three 8-bit samples with photometric 3, or predictor 2
	 * with 1-bit or 4-bit samples.
	 */
	protected static RasterBase createRaster(TiffOptions options, int width, int height, int samplesPerPixel) {
		int predictor = options.getPredictor();
		RasterBase p = null;
		int[] bitsPerSample = options.getBitsPerSample();
		int bitsPerPixel = options.getBitsPerPixel();
		if (bitsPerSample == null) {
			throw new ImageIndexException("The bits per sample are not specified");
		}

		ColorPalette palette;
		int photoMetric = options.getPhotometric();
		// With a single sample, every raster built here maps each pixel to its nearest palette
		// entry, so each branch below ends up with a palette.
		if (bitsPerSample.length == 1) {
			palette = options.getPalette();
			if ((photoMetric == 3) && (palette == null)) {
				throw new ImageIndexException("The palette is not defined for palettized tiff image.");
			}

			// Outside photometric 3, the palette from options is replaced by a built two-color or
			// gray table; only photometric 3 uses the caller's palette. Other depths, such as 2
			// bits, get no raster and fail at the end.
			if (photoMetric != 3) {
				switch (bitsPerSample[0]) {
					case 1:
						// Photometric 1 puts the default color at index 0 and the empty color at
						// index 1, and any other value reverses them. This decides which pixels
						// PaletteRaster1 sets to a 1 bit.
						palette = photoMetric != 1 ? new IndexedPalette(new int[] { ColorConverter.getEmptyColorArgb(),
								ColorConverter.getDefaultColorArgb() })
								: new IndexedPalette(new int[] { ColorConverter.getDefaultColorArgb(),
										ColorConverter.getEmptyColorArgb() });
						break;
					case 4:
						palette = GrayscalePalettes.create4Bit(photoMetric == 0);
						break;
					case 8:
					case 16:
						palette = GrayscalePalettes.create8Bit(photoMetric == 0);
						break;
				}
			}

			// Predictor 2 is handled only for 8-bit and 16-bit indices; the masks compare just the
			// low 16 bits of the entry.
			if (predictor == 2) {
				if ((bitsPerSample[0] & 0xffff) == 8) {
					p = new PredictorPaletteRaster8(options, width, height, palette);
				} else if ((bitsPerSample[0] & 0xffff) == 16) {
					p = new PredictorPaletteRaster16(options, width, height, samplesPerPixel, palette);
				}
			} else {
				switch (bitsPerSample[0]) {
					case 4:
						p = new PaletteRaster4(options, width, height, samplesPerPixel, palette);
						break;
					case 8:
						p = new PaletteRaster8(options, width, height, samplesPerPixel, palette);
						break;
					case 1:
						p = new PaletteRaster1(options, width, height, samplesPerPixel, palette);
						break;
					case 16:
						// Photometric 3 stores the 16-bit index as it is, while other photometric
						// values scale it into the top bits through ShiftedPaletteRaster16.
						if (photoMetric == 3) {
							p = new PaletteRaster16(options, width, height, samplesPerPixel, palette);
						} else {
							p = new ShiftedPaletteRaster16(options, width, height, samplesPerPixel, palette);
						}

						break;
				}
			}
		} else if (bitsPerSample.length == 3) {
			// All three samples must be 8 bits. Photometric 2 with no predictor goes through
			// PremultipliedRgbRaster, which scales color by alpha and writes no alpha sample.
			if ((bitsPerSample[0] & 0xffff) == 8 && (bitsPerSample[1] & 0xffff) == 8 && (bitsPerSample[2] & 0xffff) == 8) {
				if (photoMetric == 2) {
					if (predictor == 2) {
						p = new PredictorRgbRaster(options, width, height);
					} else {
						p = new PremultipliedRgbRaster(options, width, height, samplesPerPixel);
					}
				} else if (photoMetric == 6) {
					if (predictor == 2) {
						// bitsPerPixel is passed in the slot the constructor calls bitsPerSample.
						p = new PredictorRgbLookupRaster(width, height, bitsPerPixel, options);
					} else {
						p = new RgbLookupRaster(width, height, samplesPerPixel, options);
					}
				}
			} else if ((bitsPerSample[0] & 0xffff) == 16 && (bitsPerSample[1] & 0xffff) == 16 && (bitsPerSample[2] & 0xffff) == 16 && photoMetric == 2) {
				if (predictor == 2) {
					p = new PredictorRgb16Raster(options, width, height, samplesPerPixel);
				} else {
					p = new Rgb16CopyRaster(options, width, height, samplesPerPixel);
				}
			}
		} else if (bitsPerSample.length == 4 && photoMetric == 5) {
			// Four samples with photometric 5 always go to CmykRaster, whatever their bit depths.
			// This line also writes alpha storage 0 into the caller's options object.
			options.setAlphaStorage(0);
			p = new CmykRaster(options, width, height, samplesPerPixel);
		} else if (bitsPerSample.length >= 4) {
			// The two scans test whether every entry is 8 or every entry is 16. With at least four
			// entries, at most one test can pass, so mixed depths such as 8,8,8,16 fall through to
			// the exception.
			boolean equalBits = true;
			for (int bits : bitsPerSample) {
				if ((bits & 0xffff) != 8) {
					equalBits = false;
					break;
				}
			}

			if (equalBits) {
				if (predictor == 2) {
					// The sample count becomes the byte stride per pixel, so with five 8-bit
					// samples each pixel moves five bytes but only four are written.
					p = new PredictorRgbaRaster(options, width, height, bitsPerPixel, bitsPerSample.length);
				} else {
					p = new RgbaCopyRaster(options, width, height, samplesPerPixel, bitsPerSample.length, bitsPerPixel);
				}
			}

			equalBits = true;
			for (int bits : bitsPerSample) {
				if ((bits & 0xffff) != 16) {
					equalBits = false;
					break;
				}
			}

			if (equalBits) {
				if (predictor == 2) {
					p = new PredictorRgba16Raster(options, width, height, samplesPerPixel, bitsPerPixel, bitsPerSample.length);
				} else {
					p = new RgbaRaster(options, width, height, samplesPerPixel, bitsPerSample.length, bitsPerPixel);
				}
			}
		}

		if (p == null) {
			// The message lists every entry; for bits 8 and 16 it reads "Unsupported bits per
			// sample 8, 16 count."
			String sample = "Unsupported bits per sample ";
			for (int i = 0; i < bitsPerSample.length; i++) {
				sample = StringHelper.concat(sample, TypeHelper.convertToString(bitsPerSample[i]));
				if (i < bitsPerSample.length - 1) {
					sample = StringHelper.concat(sample, ", ");
				}
			}

			sample = StringHelper.concat(sample, " count.");
			throw new ImageIndexException(sample);
		}

		return p;
	}

	/**
	 * Raw data is accepted only for photometric 5 with a Cmyk5 or Cmyk4 pixel format; every other
	 * case throws NotSupportedDetail.
	 */
	protected static RasterBase createRawRaster(TiffOptions options, int width, int height, int samplesPerPixel, RawDataSettings rawDataSettings) {
		if (options.getPhotometric() == 5 && (PixelFormat.sameFormat(rawDataSettings.getPixelFormat(),
				PixelFormat.getCmyk5()) || PixelFormat.sameFormat(rawDataSettings.getPixelFormat(), PixelFormat.getCmyk4()))) {
			return new RawCmykRaster(options, width, height,
					samplesPerPixel, rawDataSettings);
		}

		throw new NotSupportedDetail("Color format not supported of the raw loader");
	}

	/**
	 * Writes 32 bits per pixel, so bitsAvailable sizes each run as four bytes per pixel.
	 */
	private static class CmykRaster extends RasterBase {
		private final ByteStream colorSpace;

		public CmykRaster(TiffOptions options, int width, int height, int samplesPerPixel) {
			super(options, width, height, samplesPerPixel, 32);
			colorSpace = options.getIccProfileStream();
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] ret;
			// Without an ICC profile stream in the options, pixels go through the plain CMYK
			// conversion. With one, they are transformed from the sRGB profile into that profile.
			if (colorSpace == null) {
				ret = CmykConverter.toCmykBytes(input, offset, count);
			} else {
				ret = CmykConverter.transformToCmyk(input, offset, count, IccProfiles.getSrgbProfile().getStream(),
						colorSpace);
			}

			// bufferPos advances by the converter's output length, so that output must be four
			// bytes per pixel to stay within the room bitsAvailable computed.
			System.arraycopy(ret, 0, buffer, bufferPos, ret.length);
			bufferPos += ret.length;
		}
	}

	/**
	 * Writes each nearest palette index as a 16-bit sample; the constructor throws if the palette
	 * is null.
	 */
	private static class PaletteRaster16 extends RasterBase {
		private final ColorPalette palette;
		private final CachedPalette paletteMatcher;

		public PaletteRaster16(TiffOptions options, int width, int height, int samplesPerPixel, ColorPalette palette) {
			super(options, width, height, samplesPerPixel, 16);
			if (palette == null) {
				throw new ArgumentNullException2("palette");
			}

			this.palette = palette;
			paletteMatcher = new CachedPalette(palette);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			CachedPalette palette = this.paletteMatcher;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			for (int i = 0; i < count; i++) {
				int colorIndex = palette.getNearestColorIndex(input[offset++]);
				// High byte first: index 300 becomes 0x01, 0x2C. writeChunky swaps the pair later
				// when the byte order is 18761.
				buffer[bufferPos++] = (byte) ((colorIndex >> 8) & 0xff);
				buffer[bufferPos++] = (byte) (colorIndex & 0xff);
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Stores the nearest index shifted to the top of the 16-bit range, based on how many bits the
	 * palette size needs.
	 */
	private static class ShiftedPaletteRaster16 extends RasterBase {
		private final ColorPalette palette;
		private final CachedPalette paletteMatcher;

		public ShiftedPaletteRaster16(TiffOptions options, int width, int height, int samplesPerPixel, ColorPalette palette) {
			super(options, width, height, samplesPerPixel, 16);
			if (palette == null) {
				throw new ArgumentNullException2("palette");
			}

			this.palette = palette;
			paletteMatcher = new CachedPalette(palette);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			CachedPalette palette = this.paletteMatcher;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			// For a palette of 256 entries, bitsNeeded gives 8 and the shift is 8, so index 0x7F
			// is written as 0x7F00.
			int shift = 16 - bitsNeeded(palette.getEntriesCount());
			for (int i = 0; i < count; i++) {
				int colorIndex = (palette.getNearestColorIndex(input[offset++]) << shift) & 0xFFFF;
				buffer[bufferPos++] = (byte) ((colorIndex >> 8) & 0xff);
				buffer[bufferPos++] = (byte) (colorIndex & 0xff);
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Writes the difference between each pixel's nearest palette index and the previous one,
	 * scaled like ShiftedPaletteRaster16. previousIndex restarts at 0 on each row.
	 */
	private static class PredictorPaletteRaster16 extends RasterBase {
		private final ColorPalette palette;
		private final CachedPalette paletteMatcher;
		private int previousIndex;

		public PredictorPaletteRaster16(TiffOptions options, int width, int height, int samplesPerPixel, ColorPalette palette) {
			super(options, width, height, samplesPerPixel, 16);
			if (palette == null) {
				throw new ArgumentNullException2("palette");
			}

			this.palette = palette;
			paletteMatcher = new CachedPalette(palette);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			CachedPalette palette = this.paletteMatcher;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			int previousIndex = this.previousIndex;
			int shift = 16 - bitsNeeded(palette.getEntriesCount());
			// A local countdown mirrors the field that writeChunky reduces only after this call. A
			// run here can span several rows, because the rows-per-buffer value from the caller is
			// kept, so the row end is detected per pixel with the modulo.
			long pixelsRemaining = this.pixelsRemaining;
			for (int i = 0; i < count; i++) {
				int colorIndex = palette.getNearestColorIndex(input[offset++]);
				// The shift applies to the difference, and the mask wraps negative values:
				// previous 5, current 3 and shift 8 give (-2 << 8) & 0xFFFF = 0xFE00.
				int delta = (colorIndex - previousIndex) << shift & 0xFFFF;
				buffer[bufferPos++] = (byte) ((delta >> 8) & 0xff);
				buffer[bufferPos++] = (byte) (delta & 0xff);
				pixelsRemaining--;
				previousIndex = pixelsRemaining % width == 0 ? 0 : colorIndex;
			}

			this.bufferPos = bufferPos;
			this.previousIndex = previousIndex;
		}
	}

	/**
	 * Differences 8-bit palette indices along each row. The constructor forces one row per buffer,
	 * and bitsAvailable caps every run at pixelsRemaining, so no call crosses a row end.
	 */
	private static class PredictorPaletteRaster8 extends RasterBase {
		private final ColorPalette palette;
		private final CachedPalette colorMatcher;
		private byte previousByte;

		public PredictorPaletteRaster8(TiffOptions options, int width, int height, ColorPalette palette) {
			super(options, width, height, 1, 8);
			if (palette == null) {
				throw new ArgumentNullException2("palette");
			}

			this.palette = palette;
			colorMatcher = new CachedPalette(palette);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			CachedPalette palette = this.colorMatcher;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			byte previousByte = this.previousByte;
			for (int i = 0; i < count; i++) {
				byte colorIndex = (byte) palette.getNearestColorIndex(input[offset++]);
				// The difference wraps modulo 256: previous index 200 and current index 10 give 10
				// - 200 = -190, stored as 66.
				buffer[bufferPos++] = (byte) ((colorIndex & 0xff) - (previousByte & 0xff));
				previousByte = colorIndex;
			}

			this.bufferPos = bufferPos;
			// pixelsRemaining has not yet been reduced by this run, so equality with count means
			// the run ended the row and the next row starts from 0.
			this.previousByte = pixelsRemaining - count == 0 ? 0 : previousByte;
		}
	}

	private static class PaletteRaster8 extends RasterBase {
		private final ColorPalette palette;
		private final CachedPalette paletteMatcher;

		public PaletteRaster8(TiffOptions options, int width, int height, int samplesPerPixel, ColorPalette palette) {
			super(options, width, height, samplesPerPixel, 8);
			if (palette == null) {
				throw new ArgumentNullException2("palette");
			}

			this.palette = palette;
			paletteMatcher = new CachedPalette(palette);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			CachedPalette palette = this.paletteMatcher;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			byte colorIndex;
			for (int i = 0; i < count; i++) {
				colorIndex = (byte) palette.getNearestColorIndex(input[offset++]);
				buffer[bufferPos++] = colorIndex;
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Packs two 4-bit indices per byte, high nibble first, tracking the next free bit in
	 * bitPosition between calls.
	 */
	private static class PaletteRaster4 extends RasterBase {
		private final ColorPalette palette;
		private final CachedPalette paletteMatcher;

		public PaletteRaster4(TiffOptions options, int width, int height, int samplesPerPixel, ColorPalette palette) {
			super(options, width, height, samplesPerPixel, 4);
			if (palette == null) {
				throw new ArgumentNullException2("palette");
			}

			this.palette = palette;
			paletteMatcher = new CachedPalette(palette);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			CachedPalette palette = this.paletteMatcher;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			int bitPos = this.bitPosition;
			while (count > 0) {
				// bitPos 7 means an empty byte with room for two nibbles, (7+1)>>2 = 2; bitPos 3
				// means only the low nibble is left, (3+1)>>2 = 1.
				int pixelsWritten = MathUtils.min((bitPos + 1) >> 2, count);
				// The byte is read back so that a high nibble written in an earlier call, or
				// carried to buffer[0] by writeChunky, is kept.
				int currentByte = buffer[bufferPos];
				for (int i = 0; i < pixelsWritten; i++) {
					int pixelColor = palette.getNearestColorIndex(input[offset++]);
					// bitPos 7 gives shift 4 and replaces the high nibble; bitPos 3 gives shift 0
					// and replaces the low nibble.
					currentByte = (byte) (currentByte & ((byte) (~(255 & (15 << (bitPos - 3)))))) | (byte) (pixelColor << (bitPos - 3));
					bitPos -= 4;
				}

				buffer[bufferPos] = (byte) currentByte;
				count -= pixelsWritten;
				// Only a completed byte moves bufferPos. A half-filled byte stays at bufferPos, so
				// writeChunky leaves it out of the flushed count until the row ends.
				if (bitPos < 0) {
					bitPos = 7;
					bufferPos++;
				}
			}

			this.bufferPos = bufferPos;
			this.bitPosition = bitPos;
		}
	}

	/**
	 * Packs one bit per pixel, most significant bit first, resuming at bitPosition within a partly
	 * filled byte.
	 */
	private static class PaletteRaster1 extends RasterBase {
		private final ColorPalette palette;
		private final CachedPalette paletteMatcher;

		public PaletteRaster1(TiffOptions options, int width, int height, int samplesPerPixel, ColorPalette palette) {
			super(options, width, height, samplesPerPixel, 1);
			if (palette == null) {
				throw new ArgumentNullException2("palette");
			}

			this.palette = palette;
			paletteMatcher = new CachedPalette(palette);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			CachedPalette palette = this.paletteMatcher;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			int bitPos = this.bitPosition;
			int colorIndex;
			while (count > 0) {
				int pixelsWritten = MathUtils.min(bitPos + 1, count);
				byte currentByte = buffer[bufferPos];
				for (int i = 0; i < pixelsWritten; i++) {
					colorIndex = palette.getNearestColorIndex(input[offset++]);
					byte mask = (byte) (1 << bitPos);
					// Only palette index 1 sets the bit; index 0, or any other index, clears it.
					// Indices 1, 0, 1 starting at bit 7 set bits 7 and 5 and clear bit 6.
					if (colorIndex == 1) {
						currentByte = (byte) (currentByte | mask);
					} else {
						currentByte = (byte) (currentByte & ((byte) (~mask)));
					}

					bitPos--;
				}

				buffer[bufferPos] = currentByte;
				count -= pixelsWritten;
				if (bitPos < 0) {
					bitPos = 7;
					bufferPos++;
				}
			}

			this.bufferPos = bufferPos;
			this.bitPosition = bitPos;
		}
	}

	/**
	 * Converts each pixel through conversionTable and writes byte differences from the previous
	 * pixel. The previous values reset to 0 when a run ends the row.
	 */
	private static class PredictorRgbLookupRaster extends LookupRasterBase {
		private byte prevRed;
		private byte prevGreen;
		private byte prevBlue;

		public PredictorRgbLookupRaster(int width, int height, int bitsPerSample, TiffOptions options) {
			super(width, height, 1, bitsPerSample, options);
			// Overrides the countdown set up by the base class so the first run stops at the end
			// of one row.
			pixelsRemaining = width;
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			int[] lookup = conversionTable;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			byte prevRed = this.prevRed;
			byte prevGreen = this.prevGreen;
			byte prevBlue = this.prevBlue;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				byte clrR = (byte) ((pixel >> 16) & 255);
				byte clrG = (byte) ((pixel >> 8) & 255);
				byte clrB = (byte) (pixel & 255);
				// conversionTable holds nine blocks of 256 entries indexed by the red, green and
				// blue inputs. Blocks 0–2 sum to the first output, 6–8 to the second and 3–5 to
				// the third, and >> 16 drops 16 fractional bits.
				int r = (lookup[0 + (clrR & 0xff)] + lookup[256 + (clrG & 0xff)] + lookup[512 + (clrB & 0xff)]) >> 16;
				int g = (lookup[1536 + (clrR & 0xff)] + lookup[1792 + (clrG & 0xff)] + lookup[2048 + (clrB & 0xff)]) >> 16;
				int b = (lookup[768 + (clrR & 0xff)] + lookup[1024 + (clrG & 0xff)] + lookup[1280 + (clrB & 0xff)]) >> 16;
				// Each sum is clamped to 0..255 before it becomes a byte, so out-of-range table
				// sums saturate instead of wrapping.
				if (r < 0) {
					r = 0;
				} else if (r > 255) {
					r = 255;
				}

				if (g < 0) {
					g = 0;
				} else if (g > 255) {
					g = 255;
				}

				if (b < 0) {
					b = 0;
				} else if (b > 255) {
					b = 255;
				}

				// The differences wrap modulo 256, as in the other 8-bit predictor rasters.
				buffer[bufferPos++] = (byte) ((((byte) r) & 0xff) - (prevRed & 0xff));
				buffer[bufferPos++] = (byte) ((((byte) g) & 0xff) - (prevGreen & 0xff));
				buffer[bufferPos++] = (byte) ((((byte) b) & 0xff) - (prevBlue & 0xff));
				prevRed = (byte) r;
				prevGreen = (byte) g;
				prevBlue = (byte) b;
			}

			this.bufferPos = bufferPos;
			// pixelsRemaining still includes this run, so equality with count means the row is
			// complete and the next row starts from zero.
			if (pixelsRemaining - count == 0) {
				this.prevRed = 0;
				this.prevGreen = 0;
				this.prevBlue = 0;
			} else {
				this.prevRed = prevRed;
				this.prevGreen = prevGreen;
				this.prevBlue = prevBlue;
			}
		}
	}

	/**
	 * Applies the same table transform as PredictorRgbLookupRaster, but stores the clamped values
	 * directly, three bytes per pixel.
	 */
	private static class RgbLookupRaster extends LookupRasterBase {
		public RgbLookupRaster(int width, int height, int samplesPerPixel, TiffOptions options) {
			super(width, height, samplesPerPixel, 24, options);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			int[] lookup = conversionTable;
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				int r = (((byte) ((pixel >> 16) & 255)) & 0xff);
				int g = (((byte) ((pixel >> 8) & 255)) & 0xff);
				int b = (((byte) (pixel & 255)) & 0xff);
				int rr = (lookup[0 + r] + lookup[256 + g] + lookup[512 + b]) >> 16;
				int gg = (lookup[1536 + r] + lookup[1792 + g] + lookup[2048 + b]) >> 16;
				int bb = (lookup[768 + r] + lookup[1024 + g] + lookup[1280 + b]) >> 16;
				if (rr < 0) {
					rr = 0;
				} else if (rr > 255) {
					rr = 255;
				}

				if (gg < 0) {
					gg = 0;
				} else if (gg > 255) {
					gg = 255;
				}

				if (bb < 0) {
					bb = 0;
				} else if (bb > 255) {
					bb = 255;
				}

				buffer[bufferPos++] = (byte) rr;
				buffer[bufferPos++] = (byte) gg;
				buffer[bufferPos++] = (byte) bb;
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Writes 8-bit channels as 16-bit predictor differences, optionally premultiplied by alpha.
	 * Runs can span several rows, so previous values reset per pixel at each row end.
	 */
	private static class PredictorRgba16Raster extends RasterBase {
		private final int samplesPerPixel2;
		private final boolean premultiplied;
		private byte prevRed;
		private byte prevGreen;
		private byte prevBlue;
		private byte prevAlpha;

		public PredictorRgba16Raster(TiffOptions options, int width, int height, int samplesPerPixel, int bitsPerSample, int samplesPerPixel2) {
			super(options, width, height, samplesPerPixel, bitsPerSample);
			this.samplesPerPixel2 = samplesPerPixel2;
			premultiplied = options.getAlphaStorage() == 1;
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			// Each sample takes two bytes and the stride covers all samples. Only four samples are
			// written, so any further sample bytes are left untouched.
			int step = samplesPerPixel2 * 2;
			byte r = prevRed;
			byte g = prevGreen;
			byte b = prevBlue;
			byte a = prevAlpha;
			long pixelsRemaining = this.pixelsRemaining;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				int aa = ((pixel >> 24) & 255);
				int rr = (pixel >> 16) & 255;
				int gg = (pixel >> 8) & 255;
				int bb = pixel & 255;
				// Alpha storage 1 selects premultiplication with integer division: red 200 at
				// alpha 128 gives 25600 / 255 = 100.
				if (premultiplied) {
					rr = (rr * aa) / 255;
					gg = (gg * aa) / 255;
					bb = (bb * aa) / 255;
				}

				// The 8-bit difference goes in the first byte and 0 in the second, so in
				// big-endian order it is the high byte. Previous 50 and current 200 give 0x96,
				// 0x00, which is 200*256 - 50*256 as a 16-bit difference.
				buffer[bufferPos] = (byte) (rr - (r & 0xff));
				buffer[bufferPos + 1] = 0;
				buffer[bufferPos + 2] = (byte) (gg - (g & 0xff));
				buffer[bufferPos + 3] = 0;
				buffer[bufferPos + 4] = (byte) (bb - (b & 0xff));
				buffer[bufferPos + 5] = 0;
				buffer[bufferPos + 6] = (byte) (aa - (a & 0xff));
				buffer[bufferPos + 7] = 0;
				bufferPos += step;
				pixelsRemaining--;
				// The local countdown reaching a multiple of width marks a row end, so the next
				// pixel is differenced against zero.
				if (pixelsRemaining % width == 0) {
					r = 0;
					g = 0;
					b = 0;
					a = 0;
				} else {
					r = (byte) rr;
					g = (byte) gg;
					b = (byte) bb;
					a = (byte) aa;
				}
			}

			this.bufferPos = bufferPos;
			prevRed = r;
			prevGreen = g;
			prevBlue = b;
			prevAlpha = a;
		}
	}

	/**
	 * Writes 8-bit RGBA differences from the previous pixel, stepping pixelStride bytes, which is
	 * the sample count. The previous values live in PredictorRasterBase.
	 */
	private static class PredictorRgbaRaster extends PredictorRasterBase {
		private final int pixelStride;

		public PredictorRgbaRaster(TiffOptions options, int width, int height, int bitsPerSample, int pixelStride) {
			super(options, width, height, bitsPerSample);
			this.pixelStride = pixelStride;
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			byte r = prevSample0;
			byte g = prevSample1;
			byte b = prevSample2;
			byte a = prevSample3;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				byte aa = (byte) (pixel >> 24);
				byte rr = (byte) ((pixel >> 16) & 255);
				byte gg = (byte) ((pixel >> 8) & 255);
				byte bb = (byte) (pixel & 255);
				// Differences wrap modulo 256, and alpha is differenced as the fourth byte like
				// the colors.
				buffer[bufferPos] = (byte) ((rr & 0xff) - (r & 0xff));
				buffer[bufferPos + 1] = (byte) ((gg & 0xff) - (g & 0xff));
				buffer[bufferPos + 2] = (byte) ((bb & 0xff) - (b & 0xff));
				buffer[bufferPos + 3] = (byte) ((aa & 0xff) - (a & 0xff));
				bufferPos += pixelStride;
				a = aa;
				r = rr;
				g = gg;
				b = bb;
			}

			this.bufferPos = bufferPos;
			prevSample0 = r;
			prevSample1 = g;
			prevSample2 = b;
			prevSample3 = a;
			// Must run before writeChunky reduces pixelsRemaining, because finishRun compares
			// against the count still included.
			finishRun(count);
		}
	}

	/**
	 * Writes three 8-bit channels as 16-bit differences, six bytes per pixel, with the value in
	 * the first byte of each pair. Previous values reset per pixel at row ends.
	 */
	private static class PredictorRgb16Raster extends RasterBase {
		private int prevRed;
		private int prevGreen;
		private int prevBlue;

		public PredictorRgb16Raster(TiffOptions options, int width, int height, int samplesPerPixel) {
			super(options, width, height, samplesPerPixel, 48);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			int r = prevRed;
			int g = prevGreen;
			int b = prevBlue;
			long pixelsRemaining = this.pixelsRemaining;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				int rr = (pixel >> 16) & 255;
				int gg = (pixel >> 8) & 255;
				int bb = pixel & 255;
				// The int difference is truncated to a byte, which wraps it modulo 256: 10 after
				// 250 stores 16.
				buffer[bufferPos + 0] = (byte) (rr - r);
				buffer[bufferPos + 1] = 0;
				buffer[bufferPos + 2] = (byte) (gg - g);
				buffer[bufferPos + 3] = 0;
				buffer[bufferPos + 4] = (byte) (bb - b);
				buffer[bufferPos + 5] = 0;
				bufferPos += 6;
				pixelsRemaining--;
				if (pixelsRemaining % width == 0) {
					r = 0;
					g = 0;
					b = 0;
				} else {
					r = rr;
					g = gg;
					b = bb;
				}
			}

			this.bufferPos = bufferPos;
			prevRed = r;
			prevGreen = g;
			prevBlue = b;
		}
	}

	/**
	 * Writes 8-bit RGB differences, three bytes per pixel, and drops alpha.
	 */
	private static class PredictorRgbRaster extends PredictorRasterBase {
		public PredictorRgbRaster(TiffOptions options, int width, int height) {
			super(options, width, height, 24);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			byte r = prevSample0;
			byte g = prevSample1;
			byte b = prevSample2;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				byte rr = (byte) ((pixel >> 16) & 255);
				byte gg = (byte) ((pixel >> 8) & 255);
				byte bb = (byte) (pixel & 255);
				buffer[bufferPos] = (byte) ((rr & 0xff) - (r & 0xff));
				buffer[bufferPos + 1] = (byte) ((gg & 0xff) - (g & 0xff));
				buffer[bufferPos + 2] = (byte) ((bb & 0xff) - (b & 0xff));
				bufferPos += 3;
				r = rr;
				g = gg;
				b = bb;
			}

			this.bufferPos = bufferPos;
			prevSample0 = r;
			prevSample1 = g;
			prevSample2 = b;
			finishRun(count);
		}
	}

	/**
	 * Holds up to four previous 8-bit samples for predictor rasters that keep one row per buffer.
	 */
	private abstract static class PredictorRasterBase extends RasterBase {
		protected byte prevSample0;
		protected byte prevSample1;
		protected byte prevSample2;
		protected byte prevSample3;

		protected PredictorRasterBase(TiffOptions options, int width, int height, int bitsPerSample) {
			super(options, width, height, 1, bitsPerSample);
			// Passing 1 as the rows value makes init hold a single row, and the countdown starts
			// at one row of pixels.
			pixelsRemaining = width;
		}

		/**
		 * A run never crosses a row end, because bitsAvailable caps it at pixelsRemaining.
		 * Checking once after the run is therefore enough to restart the next row at zero.
		 */
		protected void finishRun(int count) {
			if (pixelsRemaining - count == 0) {
				prevSample3 = 0;
				prevSample0 = 0;
				prevSample1 = 0;
				prevSample2 = 0;
			}
		}
	}

	/**
	 * Widens 8-bit RGBA to 16-bit samples with the value in the first byte and 0 in the second,
	 * premultiplying color when alpha storage is 1.
	 */
	private static class RgbaRaster extends RasterBase {
		private final int samplesPerPixel3;
		private final boolean premultiplied;

		public RgbaRaster(TiffOptions options, int width, int height, int samplesPerPixel, int samplesPerPixel3, int bitsPerSample) {
			super(options, width, height, samplesPerPixel, bitsPerSample);
			this.samplesPerPixel3 = samplesPerPixel3;
			premultiplied = options.getAlphaStorage() == 1;
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			int step = samplesPerPixel3 * 2;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				int a = (pixel >> 24) & 0xff;
				int r = (pixel >> 16) & 0xff;
				int g = (pixel >> 8) & 0xff;
				int b = pixel & 0xff;
				if (premultiplied) {
					r = (r * a) / 255;
					g = (g * a) / 255;
					b = (b * a) / 255;
				}

				// With premultiplication, 0x80C80000 gives red (200*128)/255 = 100, and the alpha
				// byte stays 128.
				buffer[bufferPos] = (byte) r;
				buffer[bufferPos + 1] = 0;
				buffer[bufferPos + 2] = (byte) g;
				buffer[bufferPos + 3] = 0;
				buffer[bufferPos + 4] = (byte) b;
				buffer[bufferPos + 5] = 0;
				buffer[bufferPos + 6] = (byte) a;
				buffer[bufferPos + 7] = 0;
				bufferPos += step;
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Copies the four 8-bit channels in R, G, B, A order, then advances by pixelStride bytes, the
	 * sample count.
	 */
	private static class RgbaCopyRaster extends RasterBase {
		private final int pixelStride;

		public RgbaCopyRaster(TiffOptions options, int width, int height, int samplesPerPixel, int pixelStride, int bitsPerSample) {
			super(options, width, height, samplesPerPixel, bitsPerSample);
			this.pixelStride = pixelStride;
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				byte a = (byte) (pixel >> 24);
				byte r = (byte) ((pixel >> 16) & 255);
				byte g = (byte) ((pixel >> 8) & 255);
				byte b = (byte) (pixel & 255);
				buffer[bufferPos] = r;
				buffer[bufferPos + 1] = g;
				buffer[bufferPos + 2] = b;
				buffer[bufferPos + 3] = a;
				bufferPos += pixelStride;
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Widens 8-bit RGB to 16-bit samples, six bytes per pixel, with each value in the first byte
	 * of its pair.
	 */
	private static class Rgb16CopyRaster extends RasterBase {
		public Rgb16CopyRaster(TiffOptions options, int width, int height, int samplesPerPixel) {
			super(options, width, height, samplesPerPixel, 48);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				int rr = (pixel >> 16) & 255;
				int gg = (pixel >> 8) & 255;
				int bb = pixel & 255;
				buffer[bufferPos + 0] = (byte) rr;
				buffer[bufferPos + 1] = 0;
				buffer[bufferPos + 2] = (byte) gg;
				buffer[bufferPos + 3] = 0;
				buffer[bufferPos + 4] = (byte) bb;
				buffer[bufferPos + 5] = 0;
				bufferPos += 6;
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Multiplies each color channel by alpha as a fraction and writes three bytes with no alpha
	 * sample.
	 */
	private static class PremultipliedRgbRaster extends RasterBase {
		public PremultipliedRgbRaster(TiffOptions options, int width, int height, int samplesPerPixel) {
			super(options, width, height, samplesPerPixel, 24);
		}

		@Override
		protected void writeSamples(int[] input, int offset, int count) {
			byte[] buffer = this.buffer;
			int bufferPos = this.bufferPos;
			for (int i = 0; i < count; i++) {
				int pixel = input[offset++];
				// Alpha 128 gives about 0.502, so red 255 becomes about 128 before
				// TypeHelper.toByte converts it.
				float pixelAlpha = ((pixel >> 24) & 255) / 255f;
				byte rr = TypeHelper.toByte(((pixel >> 16) & 255) * pixelAlpha);
				byte gg = TypeHelper.toByte(((pixel >> 8) & 255) * pixelAlpha);
				byte bb = TypeHelper.toByte((pixel & 255) * pixelAlpha);
				buffer[bufferPos++] = rr;
				buffer[bufferPos++] = gg;
				buffer[bufferPos++] = bb;
			}

			this.bufferPos = bufferPos;
		}
	}

	/**
	 * Holds the output buffer and the counters shared between writeChunky or writePlanar and each
	 * subclass's writeSamples. Subclasses must read bufferPos and bitPosition and write them back.
	 */
	public abstract static class RasterBase {
		protected TiffOptions options;
		/**
		 * Reused for every flush; it holds one batch of packed rows.
		 */
		protected byte[] buffer;
		/**
		 * Index of the next byte to fill; a partly filled byte is not counted until it is complete
		 * or its row batch ends.
		 */
		protected int bufferPos;
		/**
		 * Pixels still missing from the current batch of rows; writeChunky reduces it only after
		 * writeSamples returns.
		 */
		protected long pixelsRemaining;
		/**
		 * Next free bit in the byte at bufferPos, from 7 (most significant, empty byte) down to 0;
		 * only sub-byte rasters move it.
		 */
		protected int bitPosition;
		protected int width;
		/**
		 * Works as the number of rows per buffer: it sizes the buffer, sets the countdown and is
		 * the row count passed to finishRows.
		 */
		private int samplesPerPixel;
		private int rowsRemaining;
		private int bitsPerUnit;
		private boolean usesPredictor;

		protected RasterBase(TiffOptions options, int width, int height, int samplesPerPixel, int bitsPerUnit) {
			this.options = options;
			// True only for photometric 6 when the compression is neither 6 nor 7. In that case
			// each flushed buffer is converted by SubsamplingConverter before it is written.
			usesPredictor = (this.options.getPhotometric() == 6) && (this.options.getCompression() != 7) && (this.options.getCompression() != 6);
			init(width, height, samplesPerPixel, bitsPerUnit);
		}

		/**
		 * Planar configuration 1 writes interleaved samples and 2 writes one plane at a time; any
		 * other value writes nothing.
		 */
		public void writeInts(int[] input, PartialDataWriter writer) {
			int planarConfiguration = options.getPlanarConfiguration();
			switch (planarConfiguration) {
				case 1:
					writeChunky(input, writer);
					break;
				case 2:
					writePlanar(input, writer);
					break;
			}
		}

		public void writeBytes(byte[] input, PartialDataWriter writer) {
			int planarConfiguration = options.getPlanarConfiguration();
			switch (planarConfiguration) {
				case 1:
					writeChunky(input, writer);
					break;
				case 2:
					writePlanar(input, writer);
					break;
			}
		}

		/**
		 * Returns the smallest n with 2^n at least colorCount: 16 gives 4 and 17 gives 5, while 0
		 * and 1 both give 0.
		 */
		protected static int bitsNeeded(int colorCount) {
			int result = 0;
			int ncolors = 1;
			while (ncolors < colorCount) {
				ncolors <<= 1;
				result++;
			}

			return result;
		}

		protected abstract void writeSamples(int[] input, int offset, int count);

		/**
		 * Byte input reaches this default and throws, unless a subclass overrides it.
		 */
		protected void writeSamples(byte[] input, int offset, int count) {
			throw new NotSupportedException();
		}

		/**
		 * A run is capped three ways: by the input left, by the whole units that fit in the free
		 * bits of the buffer, and by pixelsRemaining. With a 2-byte buffer, bufferPos 1 and
		 * bitPosition 3, (8 - 4) / 4 leaves room for one 4-bit pixel.
		 */
		private long bitsAvailable(long count) {
			return MathUtils.minLong(MathUtils.minLong(count, (((long) buffer.length - bufferPos) * 8 - (7 - bitPosition)) / bitsPerUnit), pixelsRemaining);
		}

		/**
		 * Resets the geometry and allocates a new buffer; writePlanar calls it again for every
		 * plane.
		 */
		private void init(int w, int h, int spp, int bitsPerPixel) {
			bitPosition = 7;
			bitsPerUnit = bitsPerPixel;
			width = w;
			samplesPerPixel = spp;
			rowsRemaining = h;
			// When a row is not a whole number of bytes, only one row is held per buffer. Each row
			// then ends with its own padded byte, which the flush adds when pixelsRemaining
			// reaches 0.
			if (width * bitsPerPixel % 8 != 0) {
				samplesPerPixel = 1;
			}

			pixelsRemaining = ((long) samplesPerPixel) * ((long) width);
			if (pixelsRemaining >= 4294967295l) {
				throw new ImageIndexException(StringHelper.format("The total count of pixels can't exceed {0}", (Object[]) new Object[] { TypeHelper.convertToString(4294967295l) }));
			}

			long bufferMax = 4294967295L;
			// One row is (width*bits + 7)/8 bytes: 10 pixels of 1 bit need 2 bytes per row.
			long bufferNeededLength = (((width * bitsPerPixel) + 7) / 8) * samplesPerPixel;
			if (bufferNeededLength > 4294967295l) {
				throw new ImageIndexException(
						StringHelper.format("The total buffer lenght {0} exceeds {1} bytes.", (Object[]) new Object[] { TypeHelper.convertToString(bufferNeededLength), TypeHelper.convertToString(4294967295l) }));
			}

			buffer = ArrayAllocator.allocateBytes(bufferNeededLength);
			// A buffer that cannot hold one unit would stop the write loop from making progress; a
			// zero width, for example, gives a zero-byte request.
			int bufferPixelCount = buffer.length * 8 / bitsPerPixel;
			if (bufferPixelCount == 0) {
				throw new ImageIndexException("The buffer allocated is too small. Cannot continue execution.");
			}
		}

		/**
		 * Repeats bitsAvailable, then writeSamples, until the input runs out or every row is done.
		 * It flushes whenever the current batch of rows completes or no whole unit still fits.
		 */
		private void writeChunky(Object input, PartialDataWriter writer) {
			long pixelIndex = 0;
			int[] integerInput = TypeHelper.castOrNull(input, int[].class);
			byte[] bytesInput = TypeHelper.castOrNull(input, byte[].class);
			// Anything other than an int or byte array, including null, makes both casts null and
			// leads to the exception at the end.
			if (bytesInput != null || integerInput != null) {
				long inputCount = integerInput == null ? bytesInput.length : integerInput.length;
				long bufferCount = buffer.length;
				// Only the first entry's depth decides whether 16-bit pairs are byte-swapped.
				int elementSize = (options.getBitsPerSample()[0] & 0xffff);
				int byteOrder = options.getByteOrder();
				long pixelsWritten;
				for (pixelsWritten = this.bitsAvailable(inputCount - pixelIndex); pixelsWritten > 0; pixelsWritten = bitsAvailable(inputCount - pixelIndex)) {
					if (integerInput != null) {
						writeSamples(integerInput, (int) pixelIndex, (int) pixelsWritten);
					} else {
						writeSamples(bytesInput, (int) pixelIndex, (int) pixelsWritten);
					}

					pixelIndex += pixelsWritten;
					pixelsRemaining -= pixelsWritten;
					// Counts the units still free in the buffer after this run, with the same
					// formula as bitsAvailable.
					long pixelsFit = (((bufferCount - bufferPos) * 8) - (7 - bitPosition)) / bitsPerUnit;
					if (pixelsRemaining == 0 || pixelsFit == 0) {
						// At the end of a batch, a partly filled last byte is counted so the row
						// padding is flushed with it.
						if (pixelsRemaining == 0 && bitPosition != 7) {
							bufferPos++;
						}

						byte[] bytes = buffer;
						int bytesCount = bufferPos;
						// rowCount comes from the last run's length divided by width.
						if (usesPredictor) {
							int rowCount = (int) (pixelsWritten / width);
							bytes = SubsamplingConverter.create(options, width, rowCount).convert(buffer);
							bytesCount = bytes.length;
						}

						// Byte order 18761 swaps each two-byte pair in place, which turns the
						// big-endian pairs written by the rasters around.
						if (elementSize == 16 && byteOrder == 18761) {
							for (int idx = 0; idx < bytesCount; idx += 2) {
								byte b1 = bytes[idx];
								bytes[idx] = bytes[idx + 1];
								bytes[idx + 1] = b1;
							}
						}

						writer.processBuffer(bytes, bytesCount);
						// After the last row, rowsRemaining is 0, so the new countdown is 0 and
						// bitsAvailable ends the loop. With 20 rows and 8 rows per buffer, the
						// batches are 8, 8 and then 4 rows, and the countdown becomes 100*4 for
						// width 100.
						if (pixelsRemaining == 0) {
							int rowsWritten = MathUtils.min(this.rowsRemaining, this.samplesPerPixel);
							writer.finishRows(rowsWritten);
							this.rowsRemaining -= rowsWritten;
							pixelsRemaining = this.width * MathUtils.min(this.rowsRemaining, this.samplesPerPixel);
							bitPosition = 7;
						} else if (bufferPos > 0 && bufferPos < bufferCount && bitPosition < 7) {
							buffer[0] = buffer[bufferPos];
						}

						bufferPos = 0;
					}
				}
			} else {
				throw new ArgumentNullException2("ConvertChunkyData - Input pixels is null");
			}
		}

		/**
		 * Requires a RawDataRowWriter, since the writer is reset before each plane. Each plane
		 * passes the whole input through writeSamples again and keeps one sample per pixel.
		 */
		private void writePlanar(Object input, PartialDataWriter partialDataWriter) {
			if (partialDataWriter == null) {
				throw new ArgumentNullException2("partialDataWriter");
			}

			int[] integerInput = TypeHelper.castOrNull(input, int[].class);
			byte[] bytesInput = TypeHelper.castOrNull(input, byte[].class);
			if (bytesInput == null && integerInput == null) {
				throw new ArgumentNullException2("ConvertPlanarData - Input pixels is null");
			}

			// Other writers cannot restart per plane, so planar data is rejected with the
			// compression in the message.
			RawDataRowWriter rawDataRowWriter = TypeHelper.castOrNull(partialDataWriter, RawDataRowWriter.class);
			if (rawDataRowWriter == null) {
				throw new ImageIndexException(
						StringHelper.format("Processing of image data with planar configuration isn't supported for compression={0}", (Object[]) new Object[] { TypeHelper.convertToString(options.getCompression()) }));
			}

			int oldBitPosition = bitPosition;
			int oldBitsPerUnit = bitsPerUnit;
			int oldWidth = width;
			int oldSamplesPerPixel = samplesPerPixel;
			int oldRowsRemainingCount = rowsRemaining;
			int planesCount = options.getBitsPerSample().length;
			int bitsPerPixel = options.getBitsPerPixel();
			int byteOrder = options.getByteOrder();
			// planeBuffer receives one sample per pixel, so a share of the interleaved buffer is
			// enough.
			byte[] planeBuffer = new byte[(int) (buffer.length / planesCount)];
			int sourceBitPosition = 0;
			for (int planeIndex = 0; planeIndex < planesCount; planeIndex++) {
				int bitsPerSample = (options.getBitsPerSample()[planeIndex] & 0xffff);
				// init restores the first-batch geometry and a new buffer, so every plane runs the
				// whole input from the top.
				init(oldWidth, oldRowsRemainingCount, oldSamplesPerPixel, oldBitsPerUnit);
				rawDataRowWriter.reset();
				long pixelIndex = 0;
				long inputCount = integerInput == null ? bytesInput.length : integerInput.length;
				long bufferCount = buffer.length;
				long pixelsWritten;
				for (pixelsWritten = this.bitsAvailable(inputCount - pixelIndex); pixelsWritten > 0; pixelsWritten = this.bitsAvailable(inputCount - pixelIndex)) {
					if (integerInput != null) {
						writeSamples(integerInput, (int) pixelIndex, (int) pixelsWritten);
					} else {
						writeSamples(bytesInput, (int) pixelIndex, (int) pixelsWritten);
					}

					pixelIndex += pixelsWritten;
					pixelsRemaining -= pixelsWritten;
					long pixelsFit = (((bufferCount - bufferPos) * 8) - (7 - bitPosition)) / bitsPerUnit;
					if (pixelsRemaining == 0 || pixelsFit == 0) {
						if (pixelsRemaining == 0 && bitPosition != 7) {
							bufferPos++;
						}

						int bufPos = sourceBitPosition;
						int bPos = 0;
						// Pulls bitsPerSample bits per pixel, starting at sourceBitPosition within
						// the pixel and stepping bitsPerPixel bits, and packs them tightly into
						// planeBuffer.
						for (int i = 0; i < pixelsWritten; i++) {
							copyBits(buffer, bufPos, planeBuffer, bPos, bitsPerSample);
							bufPos += bitsPerPixel;
							bPos += bitsPerSample;
						}

						sourceBitPosition += bitsPerSample;
						byte[] bytes = planeBuffer;
						int bytesCount = (int) ((pixelsWritten * bitsPerSample + 7) / 8);
						// With usesPredictor, only planes 1 and 2 go through SubsamplingConverter;
						// plane 0 is written at full size.
						if (usesPredictor && (planeIndex == 1 || planeIndex == 2)) {
							int rowCount = (int) (pixelsWritten / width);
							bytes = new SubsamplingConverter(options, width, rowCount).convertPlane(planeBuffer);
							bytesCount = bytes.length;
						}

						if (bitsPerSample == 16 && byteOrder == 18761) {
							for (int idx = 0; idx < bytesCount; idx += 2) {
								byte b1 = bytes[idx];
								bytes[idx] = bytes[idx + 1];
								bytes[idx + 1] = b1;
							}
						}

						partialDataWriter.processBuffer(bytes, bytesCount);
						if (pixelsRemaining == 0) {
							int rowsWritten = MathUtils.min(this.rowsRemaining, this.samplesPerPixel);
							partialDataWriter.finishRows(rowsWritten);
							this.rowsRemaining -= rowsWritten;
							pixelsRemaining = this.width * MathUtils.min(this.rowsRemaining, this.samplesPerPixel);
							bitPosition = 7;
						} else if (bufferPos > 0 && bufferPos < bufferCount && bitPosition < 7) {
							buffer[0] = buffer[bufferPos];
						}

						bufferPos = 0;
					}
				}
			}
		}

		/**
		 * Copies bitCount bits between arrays at arbitrary bit offsets, most significant bit
		 * first. Each step takes what is left of the current source byte. If those bits cross an
		 * output byte boundary, the step is split into two packBits calls.
		 */
		private static void copyBits(byte[] input, int inputOffset, byte[] output, int outputOffset, int bitCount) {
			int remainingBits = bitCount;
			while (remainingBits > 0) {
				byte currentByte = input[inputOffset / 8];
				int bitsToWriteCount = MathUtils.min(8 - (inputOffset % 8), remainingBits);
				byte currentOutputByte = output[outputOffset / 8];
				// For input offset 4, output offset 6 and 4 bits, 2 bits go into the current
				// output byte and the other 2 start the next one.
				int bitsToOutputWrite = MathUtils.min(8 - (outputOffset % 8), bitsToWriteCount);
				byte[] bytes = new byte[1];
				bytes[0] = currentOutputByte;
				packBits(currentByte, inputOffset % 8, bytes, outputOffset % 8, bitsToOutputWrite);
				output[outputOffset / 8] = bytes[0];
				outputOffset += bitsToOutputWrite;
				if (bitsToWriteCount > bitsToOutputWrite) {
					bytes[0] = output[outputOffset / 8];
					packBits(currentByte, inputOffset % 8 + bitsToOutputWrite, bytes, outputOffset % 8, bitsToWriteCount - bitsToOutputWrite);
					output[outputOffset / 8] = bytes[0];
					outputOffset += bitsToWriteCount - bitsToOutputWrite;
				}

				remainingBits -= bitsToWriteCount;
				inputOffset += bitsToWriteCount;
			}
		}

		// Copies bitsCount bits of source, starting at bit sourceOffset (most significant first),
		// into destination[0] at bit destinationOffset, keeping the other bits of destination[0].
		private static void packBits(byte source, int sourceOffset, byte[] destination, int destinationOffset, int bitsCount) {
			// Builds a mask of bitsCount ones at destinationOffset using 32-bit shifts, clears
			// those bits, then ORs in the source bits shifted to the same place. Source 0b10110000
			// with offset 0, 3 bits and destination offset 2 gives a mask of 0b00111000 and writes
			// bits 101 into those positions.
			destination[0] = (byte) (int) ((destination[0] & 0xffL & (~(((255L >> 8 - destinationOffset - bitsCount & 0xffffffffL) << (32 - bitsCount & 0x1f)
					& 0xffffffffL) >> 24 + destinationOffset & 0xffffffffL) & 0xffffffffL) & 0xffffffffL | (((source & 0xffL & 0xffffffffL)
					>> 8 - sourceOffset - bitsCount & 0xffffffffL) << (32 - bitsCount & 0x1f) & 0xffffffffL) >> 24 + destinationOffset & 0xffffffffL
					& 0xffffffffL) & 0xffffffffL);
		}
	}
}
