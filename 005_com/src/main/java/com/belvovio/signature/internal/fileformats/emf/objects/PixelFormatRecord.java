package com.belvovio.signature.internal.fileformats.emf.objects;

/**
 * The Pixel Format Record contains a color representation.
 */
public final class PixelFormatRecord extends EmfHeader
{
	/**
	 * The size in bytes of the PixelFormatDescriptor object
	 */
	private int cbPixelFormat;
	/**
	 * A 32-bit unsigned integer that specifies the offset in bytes from the beginning of the record to the PixelFormatDescriptor object
	 */
	private int offPixelFormat;
	/**
	 * Specifies flag that determine the effect of calls made to OpenGL API
	 */
	private int openGl;

	/**
	 * Sets size in bytes of the PixelFormatDescriptor object
	 */
	public void setCbPixelFormat(int value)
	{
		// Extends EmfHeader, so it also carries the header fields and the fixed version check. The
		// setters here store their values unchecked.
		this.cbPixelFormat = value;
	}

	/**
	 * Sets offset in bytes from the beginning of the record to the PixelFormatDescriptor object
	 */
	public void setOffPixelFormat(int value)
	{
		this.offPixelFormat = value;
	}

	/**
	 * Sets management flags for OpenGL.
	 */
	public void setBOpenGl(int value)
	{
		// setBOpenGl writes the openGl field.
		this.openGl = value;
	}
}
