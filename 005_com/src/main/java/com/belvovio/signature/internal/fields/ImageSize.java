/*
 * Holds an image's pixel size and its horizontal and vertical resolutions, derives point and unit
 * sizes from them through converters, and checks whether the size is usable.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ImageInfo;

public class ImageSize {

	private int widthPixels;
	private int heightPixels;
	private double horizontalResolution;
	private double verticalResolution;

	/**
	 * Without given resolutions, both default to 96.
	 */
	public ImageSize(int width, int height) {
		this(width, height, 96, 96);
	}

	public ImageSize(int width, int height, double hRes, double vRes) {
		widthPixels = width;
		heightPixels = height;
		horizontalResolution = hRes;
		verticalResolution = vRes;
	}

	ImageSize(ImageInfo imageInfo) {
		widthPixels = imageInfo.getWidth();
		heightPixels = imageInfo.getHeight();
		horizontalResolution = imageInfo.getHorizontalResolution();
		verticalResolution = imageInfo.getVerticalResolution();
	}

	/**
	 * Valid only when both pixel counts are positive and both point sizes are under 1584; a zero
	 * or negative pixel count fails before any point size is computed.
	 */
	final boolean isValid() {
		return getWidthPixels() > 0 && getHeightPixels() > 0 && getWidthPoints() < 1584 && getHeightPoints() < 1584;
	}

	public int getWidthPixels() {
		return widthPixels;
	}

	public int getHeightPixels() {
		return heightPixels;
	}

	public double getWidthPoints() {
		return UnitConverter.pixelToPoint(widthPixels, horizontalResolution);
	}

	public double getHeightPoints() {
		return UnitConverter.pixelToPoint(heightPixels, verticalResolution);
	}

	/**
	 * Width uses the horizontal resolution and height the vertical one, so each axis converts on
	 * its own.
	 */
	final int getWidthUnits() {
		return Adapters.convertPixels(widthPixels, horizontalResolution);
	}

	final int getHeightUnits() {
		return Adapters.convertPixels(heightPixels, verticalResolution);
	}
}
