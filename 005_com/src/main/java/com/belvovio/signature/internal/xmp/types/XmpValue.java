package com.belvovio.signature.internal.xmp.types;

/**
 * Interface that defines base XMP Value functionality.
 */
public interface XmpValue
{
	/**
	 * Gets a string representation required by XMP specification.
	 * 
	 * @return A string representation of XMP value.
	 */
	String getXmpRepresentation();
}
