/*
 * Writes one image as a PNG stream, with all settings kept in a shared ImageFrameState. writeFrame
 * builds that state from PngOptions and the image data's getters. It then writes, in order, the
 * signature, the header, the palette for indexed color, then optional physical-size, transparency
 * and background chunks, then pixel data and the end chunk. Pixel data is fed through a
 * FullImageAssembler into a PixelWriter, either from raw data or through a per-color-type encoder.
 * writePixels turns this writer's own state back into PngOptions and calls writeFrame with this as
 * the image data.
 */
package com.aspose.tasks.private_.png;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.streamerrors.WriteError;
import com.aspose.tasks.private_.png2.FullImageAssembler;
import com.aspose.tasks.private_.pixelio.PixelWriter;
import com.aspose.tasks.private_.encoders.GrayscaleAlphaEncoder;
import com.aspose.tasks.private_.encoders.GrayscaleEncoder;
import com.aspose.tasks.private_.encoders.IndexedEncoder;
import com.aspose.tasks.private_.encoders.PixelEncoder;
import com.aspose.tasks.private_.encoders.RgbEncoder;
import com.aspose.tasks.private_.encoders.RgbaEncoder;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.codec.FrameLoader;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.imaging.BigDecimal2;
import com.aspose.tasks.private_.imaging2.ColorModel2;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging.ImageWriter;
import com.aspose.tasks.private_.imaging2.PixelFormat;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.pngmodel.BackgroundGrayChunk;
import com.aspose.tasks.private_.pngmodel.BackgroundIndexedChunk;
import com.aspose.tasks.private_.pngmodel.BackgroundRgbChunk;
import com.aspose.tasks.private_.pngmodel.HeaderChunk;
import com.aspose.tasks.private_.pngmodel.ImageEndChunk;
import com.aspose.tasks.private_.pngmodel.PaletteChunk;
import com.aspose.tasks.private_.pngmodel.PhysicalDimensionsChunk;
import com.aspose.tasks.private_.pngmodel.PngChunk;
import com.aspose.tasks.private_.pngmodel.TransparencyChunk;
import com.aspose.tasks.private_.tiff2.PngOptions;
import com.aspose.tasks.private_.tiff3.PngDecoder;

/**
 * Every getter reads the single frameState, so a constructor must set it before any other call.
 */
public class GifImageWriter extends ImageWriter {
	/**
	 * Replaced only through setFrameState, which also hands the state's palette to the base
	 * writer.
	 */
	private ImageFrameState frameState;

	public GifImageWriter(int width, int height) {
		// Defaults to color type 2, which getPixelFormat maps to 24-bit RGB.
		this(width, height, 2);
	}

	public GifImageWriter(int width, int height, int colorType) {
		initialize(width, height, colorType);
	}

	public GifImageWriter(ImageFrameState frameState, FrameLoader loader) {
		// The loader is set before the state is applied.
		setLoader(loader);
		applyFrameState(frameState);
	}

	@Override
	public int getFrameDelay() {
		// initialize and setSize store the image height in this frame-delay field.
		return ArrayConverter.toInt32(getFrameState().getFrameDelay(), 10);
	}

	@Override
	public PixelFormat getPixelFormat() {
		// Color types 0, 2, 3, 4 and 6 map to grayscale, RGB, indexed, gray-alpha and RGBA; any
		// other value reaches the throw below.
		switch (getFrameState().getColorType()) {
			case 0:
				return PixelFormat.createGrayscale();

			case 3:
				return PixelFormat.createRgbIndexed8Bpp();

			case 4:
				return PixelFormat.createGrayscaleAlpha16Bpp();

			case 2:
				return PixelFormat.createRgb24Bpp();

			default:
				if (getFrameState().getColorType() == 6) {
					return PixelFormat.createRgba32Bpp();
				}
		}
		throw new ArgumentOutOfRangeException2();
	}

	@Override
	public int getPosition() {
		// initialize and setSize store the image width in this position field.
		return ArrayConverter.toInt32(getFrameState().getPosition(), 10);
	}

	@Override
	public boolean isUserInput() {
		return this.frameState.isUserInput();
	}

	@Override
	public void setUserInput(boolean value) {
		this.frameState.setUserInput(value);
	}

	@Override
	public int getCurrentIndex() {
		return this.frameState.getCurrentIndex();
	}

	@Override
	public boolean isInterlaced() {
		return this.frameState.isInterlaced();
	}

	@Override
	public int getTransparencyFlag() {
		return this.frameState.getTransparencyFlag();
	}

	ImageFrameState getFrameState() {
		return this.frameState;
	}

	public void setFrameState(ImageFrameState value) {
		this.frameState = value;
		// The palette goes to the base class at the same moment, so the two never drift apart
		// through this setter.
		setPalette(this.frameState.getPalette());
	}

	public static void writeFrame(Stream stream, ImageData imageData, PngOptions pngOptions) {
		// Options are validated before any byte is written, so bad options leave the stream
		// untouched.
		pngOptions.validate();
		ImageFrameState frameState = new ImageFrameState(pngOptions);
		frameState.setUserInput(imageData.isUserInput());
		// With user input, the current index is copied from the image data, and the transparency
		// chunk below is built from it.
		if (frameState.isUserInput()) {
			frameState.setCurrentIndex(imageData.getCurrentIndex());
		}
		// The interlaced flag later decides whether a background chunk is written from the
		// transparency flag.
		frameState.setInterlaced(imageData.isInterlaced());
		if (frameState.isInterlaced()) {
			frameState.setTransparencyFlag(imageData.getTransparencyFlag());
		}
		// Position and frame delay carry the width and height read from the image data.
		frameState.setPosition(ArrayConverter.toUInt32(imageData.getPosition(), 9));
		frameState.setFrameDelay(ArrayConverter.toUInt32(imageData.getFrameDelay(), 9));
		// Every chunk below writes through this wrapper in stream order.
		GifDataReader writer = new GifDataReader(stream);
		byte[] sig = PngDecoder.getSignature();
		writer.write(sig, 0, sig.length);
		(new HeaderChunk(frameState)).writeTo(writer);
		// Indexed color needs its palette straight after the header; a null palette throws
		// FormatError.
		if (frameState.getColorType() == 3) {
			writePalette(writer, frameState);
		}
		if (frameState.hasLocalPalette()) {
			PhysicalDimensionsChunk chunk = new PhysicalDimensionsChunk();
			// Resolutions are per inch and the chunk stores per meter (unit specifier 1): 96
			// becomes about 3779.5 before the int conversion. X comes from gamma and Y from
			// xOffset, which the state's constructor fills from the handler's horizontal and
			// vertical resolution.
			double inchMeterRatio = 39.3701;
			chunk.setPixelsPerUnitX(ArrayConverter.toInt32(frameState.getGamma() * inchMeterRatio, 14));
			chunk.setPixelsPerUnitY(ArrayConverter.toInt32(frameState.getXOffset() * inchMeterRatio, 14));
			chunk.setUnitSpecifier(1);
			chunk.writeTo(writer);
		}
		// Written only with user input and only for types 0, 2 and 3; the current index is read as
		// 0xRRGGBB.
		if (frameState.isUserInput() && (frameState.getColorType() == 0
				|| frameState.getColorType() == 2 || frameState.getColorType() == 3)) {
			TransparencyChunk chunk = new TransparencyChunk();
			byte[] value = null;
			int tFlag = frameState.getCurrentIndex();
			// Example: 0x102030 gives a = 0x10, b = 0x20, c = 0x30.
			byte a = ArrayConverter.toByte((tFlag >> 16) & 255, 9);
			byte b = ArrayConverter.toByte((tFlag >> 8) & 255, 9);
			byte c = ArrayConverter.toByte(tFlag & 255, 9);
			if (frameState.getColorType() == 0) {
				// Gray stores the mean of the three bytes as a two-byte value with a zero high
				// byte: (16 + 32 + 48) / 3 = 32.
				value = new byte[] { 0, ArrayConverter.toByte((ArrayConverter.toInt32(a, 6) + ArrayConverter.toInt32(b, 6)
						+ ArrayConverter.toInt32(c, 6)) / 3, 9) };
			}
			if (frameState.getColorType() == 2) {
				// Each RGB channel takes two bytes, the high byte zero.
				value = new byte[] { 0, a, 0, b, 0, c };
			}
			if (frameState.getColorType() == 3) {
				if (frameState.getPalette() == null) {
					// Without a palette the table holds one entry, the low byte of the current
					// index.
					value = new byte[] { (byte) frameState.getCurrentIndex() };
				} else {
					// With a palette there is one entry per table color, taken from bits 24 to 31
					// of that color.
					int[] palette = frameState.getPalette().table();
					value = new byte[palette.length];
					for (int i = 0; i < palette.length; i++) {
						value[i] = (byte) ((palette[i] >> 24) & 255);
					}
				}
			}
			chunk.setTransparency(value);
			chunk.writeTo(writer);
		}
		if (frameState.isInterlaced()) {
			PngChunk pngChunk = null;
			int a = frameState.getTransparencyFlag();
			// The chunk type follows the color type; unknown types throw before anything is
			// written.
			switch (frameState.getColorType()) {
				case 0:
				case 4:
					BackgroundGrayChunk grayChunk = new BackgroundGrayChunk();
					grayChunk.setGray(
							ArrayConverter.toUInt16((((a >> 16) & 255) + ((a >> 8) & 255) + (a & 255)) / 3, 9));
					pngChunk = grayChunk;
					break;

				case 3:
					BackgroundIndexedChunk palChunk = new BackgroundIndexedChunk();
					ColorTable ct = frameState.getPalette();
					if (ct == null) {
						throw new FormatError(StringHelper.empty,
								new WriteError("You need to specify color palette."));
					}
					// The chunk stores the palette index that the lookup returns for the flag
					// color.
					palChunk.setPaletteIndex(ct.lookup(frameState.getTransparencyFlag()));
					pngChunk = palChunk;
					break;

				case 2:
				case 6:
					BackgroundRgbChunk rgbChunk = new BackgroundRgbChunk();
					// The int color is passed whole to the RGB chunk.
					rgbChunk.setRgb(frameState.getTransparencyFlag());
					pngChunk = rgbChunk;
					break;

				default:
					throw new ArgumentOutOfRangeException2();
			}
			pngChunk.writeTo(writer);
		}
		// Pixel data must precede the end chunk, which closes the stream's chunk sequence.
		writePixelData(writer, imageData, frameState);
		(new ImageEndChunk()).writeTo(writer);
	}

	@Override
	protected void writePixels(Stream outputStream) {
		// Only the color type, the handler (when the state has resolutions) and interlacing are
		// carried over; writeFrame builds a fresh state from these options.
		PngOptions pngOptions = new PngOptions();
		pngOptions.setColorType(getFrameState().getColorType());
		if (getFrameState().hasLocalPalette()) {
			pngOptions.setHandler(new BigDecimal2(getFrameState().getGamma(), getFrameState().getXOffset()));
		}
		// packedFlags is 1 only when the state was built from options marked interlaced.
		pngOptions.setInterlaced(ArrayConverter.toInt32(getFrameState().getPackedFlags(), 6) == 1);
		writeFrame(outputStream, this, pngOptions);
	}

	@Override
	protected void setSize(int width, int height) {
		// Height and width go into the same fields that initialize uses.
		getFrameState().setFrameDelay(ArrayConverter.toUInt32(height, 9));
		getFrameState().setPosition(ArrayConverter.toUInt32(width, 9));
	}

	private static void writePalette(GifDataReader stream, ImageFrameState frameState) {
		ColorTable ct = frameState.getPalette();
		if (ct == null) {
			throw new FormatError(StringHelper.empty,
					new WriteError("You need to specify color palette."));
		}
		(new PaletteChunk(ct)).writeTo(stream);
	}

	/**
	 * Both paths push rows through one FullImageAssembler into pixelWriter, and finish runs after
	 * either path. The raw path describes the source with a ColorModel2 matching the PNG color
	 * type. Otherwise a per-type encoder converts loaded pixels. Any other color type throws.
	 */
	private static void writePixelData(GifDataReader stream, ImageData imageData, ImageFrameState frameState) {
		PixelWriter pixelWriter = new PixelWriter(stream, frameState);
		if (imageData.hasRawData()) {
			ColorModel2 cm = new ColorModel2();
			switch (frameState.getColorType()) {
				case 0:
					cm.setPixelFormat(PixelFormat.createGrayscale());
					break;

				case 3:
					cm.setPixelFormat(PixelFormat.createRgbIndexed8Bpp());
					// Only indexed data carries the palette into the color model.
					cm.setPalette(frameState.getPalette());
					break;

				case 4:
					cm.setPixelFormat(PixelFormat.createGrayscaleAlpha16Bpp());
					break;

				case 2:
					cm.setPixelFormat(PixelFormat.createRgb24Bpp());
					break;

				case 6:
					cm.setPixelFormat(PixelFormat.createRgba32Bpp());
					break;

				default:
					throw new ArgumentOutOfRangeException2();
			}
			cm.setBounds(imageData.getBitmapInfo().getBounds());
			cm.setWidth(imageData.getBitmapInfo().getWidth());
			cm.setHeight(imageData.getBitmapInfo().getHeight());
			// Row bytes follow the width held in position: width 100 at 24 bits per pixel gives
			// 300.
			cm.setStride((imageData.getPosition() * cm.getPixelFormat().getBitsPerPixel()) / 8);
			FullImageAssembler assembler = new FullImageAssembler(frameState, pixelWriter);
			imageData.loadRawData(imageData.getImageArea().toRectangle(), cm, assembler);
		} else {
			FullImageAssembler assembler = new FullImageAssembler(frameState, pixelWriter);
			PixelEncoder pixelEncoder;
			switch (frameState.getColorType()) {
				case 0:
					pixelEncoder = new GrayscaleEncoder(assembler);
					break;

				case 3:
					pixelEncoder = new IndexedEncoder(assembler, frameState.getPalette());
					break;

				case 4:
					pixelEncoder = new GrayscaleAlphaEncoder(assembler);
					break;

				case 6:
					pixelEncoder = new RgbaEncoder(assembler);
					break;

				default:
					if (frameState.getColorType() == 2) {
						pixelEncoder = new RgbEncoder(assembler);
						break;
					}
					throw new ArgumentOutOfRangeException2();
			}
			imageData.loadPixels(imageData.getImageArea().toRectangle(), pixelEncoder);
		}
		pixelWriter.finish();
	}

	private void initialize(int width, int height, int colorType) {
		// Height is checked before width; zero or negative values throw WriteError before any
		// state exists.
		if (height <= 0) {
			throw new WriteError("The height should be positive.");
		}
		if (width <= 0) {
			throw new WriteError("The width should be positive.");
		}
		setFrameState(new ImageFrameState());
		getFrameState().setColorType(colorType);
		getFrameState().setFrameDelay(ArrayConverter.toUInt32(height, 9));
		getFrameState().setPosition(ArrayConverter.toUInt32(width, 9));
		// getStride and getPixelBytes multiply this value by channels per pixel, so RGB gives (8 *
		// 3) >> 3 = 3 bytes.
		getFrameState().setDisposalMethod((byte) 8);
		applyFrameState(getFrameState());
	}

	private void applyFrameState(ImageFrameState frameState) {
		setFrameState(frameState);
	}
}
