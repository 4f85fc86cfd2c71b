package com.belvovio.signature.internal.chart.layout;

/**
 * The spoke count is a long, and this interface places no bound on it.
 */
public interface WheelShape extends Unit {

	/**
	 * Gets the number of spokes.
	 */
	long getSpokes();

	/**
	 * Sets the number of spokes.
	 */
	void setSpokes(long value);
}
