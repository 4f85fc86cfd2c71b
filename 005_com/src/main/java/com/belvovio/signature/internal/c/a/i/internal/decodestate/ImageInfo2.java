/*
 * Holds descriptive values for one image: file properties (size, format, dimensions, data offset,
 * bits per sample, compression) and camera properties (orientation, exposure, aperture, focal
 * length, shutter, gain, temperature, tint, white point, flags). Each value is a plain field with
 * direct accessors and no checks, so anything a caller passes is stored as is. ImageSettings
 * creates one instance per settings object and hands it out through getImageInfo.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

/**
 * Image information
 */
public class ImageInfo2 {

	/**
	 * File properties
	 */
	private long fileSize;
	private String format;
	private int width;
	/**
	 * The data offset and file size are longs, unlike the int width and height, so offsets beyond
	 * the int range fit.
	 */
	private long dataOffset;
	private int height;
	private int bitsPerSample;
	private String compression;

	/**
	 * Physical camera properties
	 */
	private short orientation;
	/**
	 * All eight camera values are floats that stay 0 until set; nothing here checks their units or
	 * ranges.
	 */
	private float exposure, aperture, focalLength, shutter, gain, temperature, tint, whitePoint;
	private short flags;

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setDataOffset(long dataOffset) {
		this.dataOffset = dataOffset;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setBitsPerSample(int bitsPerSample) {
		this.bitsPerSample = bitsPerSample;
	}

	public String getCompression() {
		return compression;
	}

	public void setCompression(String compression) {
		this.compression = compression;
	}

	public short getOrientation() {
		return orientation;
	}

	public void setOrientation(short orientation) {
		this.orientation = orientation;
	}

	public float getExposure() {
		return exposure;
	}

	public void setExposure(float exposure) {
		this.exposure = exposure;
	}

	public float getAperture() {
		return aperture;
	}

	public void setAperture(float aperture) {
		this.aperture = aperture;
	}

	public void setFocalLength(float focalLength) {
		this.focalLength = focalLength;
	}

	public void setShutter(float shutter) {
		this.shutter = shutter;
	}

	public float getGain() {
		return gain;
	}

	public void setGain(float gain) {
		this.gain = gain;
	}

	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}

	public void setTint(float tint) {
		this.tint = tint;
	}

	public void setWhitePoint(float whitePoint) {
		this.whitePoint = whitePoint;
	}

	public short getFlags() {
		return flags;
	}

	public void setFlags(short flags) {
		this.flags = flags;
	}

}
