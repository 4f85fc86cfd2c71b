package com.belvovio.signature.internal.fields;

/**
 * Represents image export options.
 */
public class ImageOptions {

	/**
	 * Whether images are downsampled.
	 * Default is true.
	 */
	private boolean downsampleImages = true;

	/**
	 * These fields have no setters, so the getters return their defaults: true, 220 and 0.
	 */
	public boolean getDownsampleImages() {
		return this.downsampleImages;
	}

	/**
	 * Image export resolution (in DPI).
	 * Default is 220.
	 */
	private int resolution = 220;

	public int getResolution() {
		return this.resolution;
	}

	/**
	 * Minimum resolution threshold for downsampling. Default is 0.
	 */
	private int resolutionThreshold;

	public int getResolutionThreshold() {
		return this.resolutionThreshold;
	}
}
