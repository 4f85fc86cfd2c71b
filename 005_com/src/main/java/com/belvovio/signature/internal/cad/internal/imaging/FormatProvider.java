package com.belvovio.signature.internal.cad.internal.imaging;

/**
 * The supported format is reported as a plain long value.
 */
public interface FormatProvider
{
	/**
	 * Gets specified supported format.
	 * @return 
	 *         Supported format.
	 */
	long getSupportedFormat();
}
