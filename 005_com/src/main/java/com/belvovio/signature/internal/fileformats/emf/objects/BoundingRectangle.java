package com.belvovio.signature.internal.fileformats.emf.objects;

/**
* Rectangle object.
*/
public final class BoundingRectangle extends EmfObject
{
	/**
	 * UpperLeft
	 */
	private int upperLeft;
	
	/**
	 * LowerRight
	 */
	private int lowerRight;

	/**
	 * Sets upper left
	 */
	public void setUpperLeft(int value)
	{
		// Each corner is held as a single int and stored without checks.
		upperLeft = value;
	}
	/**
	 * Sets lower right
	 */
	public void setLowerRight(int value)
	{
		lowerRight = value;
	}
}
