/*
 * Groups five editable float adjustments, a title, a label, a level and three helper objects. The
 * helpers are created with each instance and have no setters, so getEquality and getImageInfo
 * return the same objects for the life of the settings.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

/**
 * Image settings.
 */
public class ImageSettings {

	/**
	 * Editable settings
	 */
	private float brightness, contrast, saturation, gamma, sharpness;

	/**
	 * Object settings
	 */
	private String title, label;
	private int level;

	private EmptyState emptyState = new EmptyState();
	/**
	 * Callers of getEquality receive this instance itself, so any change they make shows up in
	 * later calls.
	 */
	private ObjectEquality equality = new ObjectEquality();
	private ImageInfo2 imageInfo = new ImageInfo2();

	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}

	public void setContrast(float contrast) {
		this.contrast = contrast;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public void setGamma(float gamma) {
		this.gamma = gamma;
	}

	public void setSharpness(float sharpness) {
		this.sharpness = sharpness;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ObjectEquality getEquality() {
		return equality;
	}

	public ImageInfo2 getImageInfo() {
		return imageInfo;
	}
}
