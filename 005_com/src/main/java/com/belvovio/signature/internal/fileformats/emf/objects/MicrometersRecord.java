package com.belvovio.signature.internal.fileformats.emf.objects;

/**
 *The Micrometers Record specifies the metafile micrometers frame (rclFrame) in hundredths of a millimeter
 */
public final class MicrometersRecord extends EmfHeader
{
	/**
	 * The size of the the horizontal dimension
	 */
	private int micrometersX;

	/**
	 * The size of the the vertical dimension
	 */
	private int micrometersY;

	/**
	 * Sets the size of the the horizontal dimension
	 */
	public void setMicrometersX(int value)
	{
		// Inherits EmfHeader's fields and version check; both dimensions are stored without range
		// checks.
		this.micrometersX = value;
	}

	/**
	 * Sets the size of the the vertical dimension
	 */
	public void setMicrometersY(int value)
	{
		this.micrometersY = value;
	}
}
