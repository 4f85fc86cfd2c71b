/*
 * ImageHolder reads and writes the image bytes and source name only through this interface, and
 * stores null to clear the bytes.
 */
package com.belvovio.signature.internal.fields;

/**
 * Provides access to the image source: a link and the image bytes.
 */
interface SourceImageAccessor
{
	/**
	 * A link to image.
	 */
	String getSourceFullName() throws Exception;
	void setSourceFullName(String value) throws Exception;

	/**
	 * Image bytes.
	 */
	byte[] getImageBytes() throws Exception;
	void setImageBytes(byte[] value) throws Exception;
}
