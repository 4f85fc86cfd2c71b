package com.belvovio.signature.internal.fileformats.emf.objects;

/**
* Logical color space object.
*/
public final class LogColorSpace extends EmfObject
{
	
	/**
	 * Size
	 */
	private short size;
	
	/**
	 * Color space values
	 */
	
	private int values ;
	
	/**
	 * The illuminant index
	 */
	private int illuminantIndex;
	
	/**
	 * Gamma value for red channel
	 */
	private short redGamma;
	
	/**
	 * Gamma value for green channel
	 */
	private short greenGamma;
	
	/**
	 * Gamma value for blue channel
	 */
	private short blueGamma;
	
	/**
	 * Reference black
	 */
	private short referenceBlack;
	
	/**
	 * Reference white
	 */
	private short referenceWhite;
	
	/**
	 * Contrast adjustment
	 */
	private short contrast;
	
	/**
	 * Brightness adjustment
	 */
	private short brightness;
	
	/**
	 * Colorfullness adjustment
	 */
	private short colorfulness;
	
	/**
	 * Red/Green tint adjustment
	 */
	private short redGreenTint;

	/**
	 * Sets size
	 */
	public void setSize(short value)
	{
		// This object only stores what it is given. There are no getters, and no setter checks its
		// value, so an out-of-range gamma or illuminant index is kept as is.
		size = value;
	}
	/**
	 * Sets color space values
	 */
	
	public void setValues (int value)
	{
		// Color space values arrive packed in a single int and are stored without being split.
		values = value;
			
	}
	/**
	 * Sets the illuminant index
	 */
	public void setIlluminantIndex(int value)
	{
		illuminantIndex = value;
	}
	/**
	 * Sets gamma value for red channel
	 */
	public void setRedGamma(short value)
	{
		redGamma = value;
	}
	/**
	 * Sets gamma value for green channel
	 */
	public void setGreenGamma(short value)
	{
		greenGamma = value;
	}
	/**
	 * Sets gamma value for blue channel
	 */
	public void setBlueGamma(short value)
	{
		blueGamma = value;
	}
	/**
	 * Sets reference black
	 */
	public void setReferenceBlack(short value)
	{
		referenceBlack = value;
	}
	/**
	 * Sets reference white
	 */
	public void setReferenceWhite(short value)
	{
		referenceWhite = value;
	}
	/**
	 * Sets contrast adjustment
	 */
	public void setContrast(short value)
	{
		contrast = value;
	}
	/**
	 * Sets brightness adjustment
	 */
	public void setBrightness(short value)
	{
		brightness = value;
	}
	/**
	 * Sets colorfullness adjustment
	 */
	public void setColorfullness(short value)
	{
		colorfulness = value;
	}
	/**
	 * Sets red/green tint adjustment
	 */
	public void setRedGreenTint (short value)
	{
		redGreenTint = value;
	}
}
