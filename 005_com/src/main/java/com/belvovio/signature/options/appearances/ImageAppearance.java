package com.belvovio.signature.options.appearances;

import com.belvovio.signature.internal.c.a.ms.convert.SingleUtils;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Color2;
import com.belvovio.signature.utils.common.Public;

import java.awt.Color;

/**
 *  the class contains parameters for changing the appearance of a watermark image. 
 */
public class ImageAppearance extends SignatureAppearance {
	private boolean grayscale;
	private float brightness;
	private float contrast;
	private float gammaCorrection;
	private Color borderColor;
	private int borderDashStyle;
	private int borderWeight;

	/**
	 *  gets a value indicating whether the grayscale filter will be applied to the watermark image 
	 */	
	@Public
	public boolean getGrayscale() {
		return grayscale;
	}
	@Public
	public void setGrayscale(boolean value) {
		grayscale = (boolean)value;
	}
	/**
	 *  Gets the brightness adjustment degree for the watermark image. 
	 */	
	@Public
	public float getBrightness() {
		return brightness;
	}
	@Public
	public void setBrightness(float value) {
		brightness = (float)value;
	}
	/**
	 *  Gets the contrast adjustment degree for the watermark image. 
	 */	
	@Public
	public float getContrast() {
		return contrast;
	}
	@Public
	public void setContrast(float value) {
		contrast = (float)value;
	}
	/**
	 *  Gets the gamma adjustment degree for the watermark image. 
	 */	
	@Public
	public float getGammaCorrection() {
		return gammaCorrection;
	}
	@Public
	public void setGammaCorrection(float value) {
		gammaCorrection = (float)value;
	}
	/**
	 *  Gets the color of the watermark image border. 
	 */	
	@Public
	public Color getBorderColor() {
		return borderColor;
	}
	@Public
	public void setBorderColor(Color value) {
		borderColor = value;
	}
	/**
	 *  Gets the style of the watermark image border. 
	 */	
	@Public
	public int getBorderDashStyle() {
		return borderDashStyle;
	}
	@Public
	public void setBorderDashStyle(int value) {
		borderDashStyle = (int)value;
	}
	/**
	 *  Gets the weight of the watermark image border. 
	 */	
	@Public
	public int getBorderWeight() {
		return borderWeight;
	}
	@Public
	public void setBorderWeight(int value) {
		borderWeight = (int)value;
	}
	/**
	 *  Checks that image border is visible. 
	 * 
	 *  @return Returns true if border is visible, false - otherwise. 
	 */
	public boolean hasVisibleBorder() {
		// A border counts as visible only with a positive weight and a non-null color that differs
		// from the empty color. The defaults (weight 0, null color) therefore make it invisible.
		return getBorderWeight() > 0
			&& getBorderColor() != null 
			&& Color2.notEqual(Color2.fromNativeColor(getBorderColor()), Color2.getEmpty());
	}
	
	/**
	 *  Determines whether grayscale is enabled. 
	 * 
	 *  @return Returns true if grayscale is enabled, false - otherwise. 
	 */
	public boolean isGrayscaleEnabled() {
		return getGrayscale();
	}
	
	/**
	 *  Checks that image has adjustments (brightness, contrast or gamma correction). 
	 * 
	 *  @return Returns true if image has adjustments, false - otherwise. 
	 */
	public boolean hasImageAdjustments() {
		// 1.0 is the neutral value for brightness, contrast and gamma, so any factor other than 1
		// means an adjustment is applied. A fresh instance reports false.
		return !SingleUtils.equals(getBrightness(),1.0F)
			|| !SingleUtils.equals(getContrast(),1.0F)
			|| !SingleUtils.equals(getGammaCorrection(),1.0F);
	}
	
	/**
	 *  Initializes a new instance of the {@link ImageAppearance} class.
	 */	
	@Public
	public ImageAppearance() {
		// Defaults are no grayscale, neutral adjustment factors of 1 and no border, so both
		// hasVisibleBorder and hasImageAdjustments start as false.
		setGrayscale(false);
		setBrightness(1);
		setContrast(1);
		setGammaCorrection(1);
		setBorderColor(null);
		setBorderDashStyle(0);
		setBorderWeight(0);
	}
}
