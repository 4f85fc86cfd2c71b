package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.font.FontInfo;

/**
 * Subclasses turn a FontInfo into bytes and report the name of the encoding they produce.
 */
abstract class FontDataEncoder
{
	/**
	* Encode font to bytes
	* 
	* @return The byte-array that contains this font.
	*/
	public abstract byte[] encode(FontInfo font);

	/**
	* Get font encoding name.
	* 
	* @return The encoding name
	*/
	public abstract String getEncodingName();
}
