/*
 * Holds one frame's PNG settings, shared by GifImageWriter, the chunks it writes and the pixel
 * writer and assembler. It is built empty by GifImageWriter.initialize or from PngOptions in
 * writeFrame, then filled through setters. It also derives per-pixel and per-row byte counts from
 * the color type and the disposal-method value.
 */
package com.aspose.tasks.private_.png;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.codec.ColorTable;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.tiff2.PngOptions;

public class ImageFrameState {
	/**
	 * Receives the options' bit depth; getPixelBytes and getStride multiply by it.
	 */
	private byte disposalMethod;

	private int colorType;

	private boolean interlaced;

	private long frameDelay;

	private double gamma;

	private byte packedFlags;

	private ColorTable palette;

	private int width;

	private int height;

	/**
	 * writeFrame reads this as 0xRRGGBB to build the transparency chunk.
	 */
	private int currentIndex = 0;

	private double xOffset;

	private long position;

	/**
	 * True when the options had a handler; gamma and xOffset then hold its horizontal and vertical
	 * resolution.
	 */
	private boolean hasLocalPalette;

	private boolean userInput;

	/**
	 * Color for the background chunk, used only when interlaced is set.
	 */
	private int transparencyFlag = 0;

	public ImageFrameState() {
	}

	public ImageFrameState(PngOptions pngOptions) {
		setColorType(pngOptions.getColorType());
		// Height takes the options' compression value and width, below, takes their filter value,
		// as the code maps them.
		height = pngOptions.getCompression();
		setHasLocalPalette(pngOptions.getHandler() != null);
		if (pngOptions.getHandler() != null) {
			xOffset = pngOptions.getHandler().getVerticalResolution();
			gamma = pngOptions.getHandler().getHorizontalResolution();
		}
		// Stored as 1 for interlaced options and 0 otherwise.
		packedFlags = ArrayConverter.toByte(pngOptions.isInterlaced() ? 1 : 0, 9);
		palette = pngOptions.getColorSpace();
		width = pngOptions.getFilter();
		setDisposalMethod(pngOptions.getBitDepth());
	}

	public int getTransparencyFlag() {
		return this.transparencyFlag;
	}

	public void setTransparencyFlag(int value) {
		this.transparencyFlag = value;
	}

	public byte getDisposalMethod() {
		return this.disposalMethod;
	}

	public void setDisposalMethod(byte value) {
		this.disposalMethod = value;
	}

	public int getColorType() {
		return this.colorType;
	}

	public void setColorType(int value) {
		this.colorType = value;
	}

	/**
	 * Returns channels per pixel: 1 for gray and indexed, 2 for gray-alpha, 3 for RGB and 4 for
	 * RGBA. Any other color type throws.
	 */
	public int getBitsPerPixel() {
		switch (getColorType()) {
			case 0:
				return 1;

			case 3:
				return 1;

			case 4:
				return 2;

			case 2:
				return 3;

			case 6:
				return 4;

			default:
				throw new ArgumentOutOfRangeException2();
		}
	}

	public boolean isInterlaced() {
		return this.interlaced;
	}

	public void setInterlaced(boolean value) {
		this.interlaced = value;
	}

	public long getFrameDelay() {
		return this.frameDelay;
	}

	public void setFrameDelay(long value) {
		this.frameDelay = value;
	}

	public double getGamma() {
		return this.gamma;
	}

	public void setGamma(double value) {
		this.gamma = value;
	}

	public byte getPackedFlags() {
		return this.packedFlags;
	}

	public void setPackedFlags(byte value) {
		this.packedFlags = value;
	}

	public ColorTable getPalette() {
		return this.palette;
	}

	public void setPalette(ColorTable value) {
		this.palette = value;
	}

	public int getHeight() {
		return this.height;
	}

	public int getCurrentIndex() {
		return this.currentIndex;
	}

	public void setCurrentIndex(int value) {
		this.currentIndex = value;
	}

	public double getXOffset() {
		return this.xOffset;
	}

	public void setXOffset(double value) {
		this.xOffset = value;
	}

	public long getPosition() {
		return this.position;
	}

	public void setPosition(long value) {
		this.position = value;
	}

	public boolean hasLocalPalette() {
		return this.hasLocalPalette;
	}

	public void setHasLocalPalette(boolean value) {
		this.hasLocalPalette = value;
	}

	public boolean isUserInput() {
		return this.userInput;
	}

	public void setUserInput(boolean value) {
		this.userInput = value;
	}

	public int getWidth() {
		return this.width;
	}

	/**
	 * Computes ceil(depth * channels * width / 8). Depth 8 RGB at width 5 gives 15; depth 1 gray
	 * at width 10 gives 1.25, rounded up to 2.
	 */
	public int getPixelBytes(int width) {
		return ArrayConverter.toInt32(
				MathHelper.ceiling((ArrayConverter.toInt32(getDisposalMethod(), 6) * getBitsPerPixel() * width) / 8.0),
				14);
	}

	/**
	 * Truncates instead of rounding up: depth 8 RGBA gives 4, but depth 4 gray gives 4 >> 3 = 0.
	 */
	public int getStride() {
		return (ArrayConverter.toInt32(getDisposalMethod(), 6) * getBitsPerPixel()) >> 3;
	}
}
