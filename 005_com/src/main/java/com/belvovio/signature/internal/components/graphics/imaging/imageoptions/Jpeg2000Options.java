package com.belvovio.signature.internal.components.graphics.imaging.imageoptions;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.xmp.XmpMetadata;

/**
 * JPEG2000 specific properties
 * 
 */
public class Jpeg2000Options extends ImageOptionsBase
{
	/**
	 * This class has no setters. Comments and compression ratios stay null, the codec stays 0 and
	 * irreversible stays false.
	 */
	private String[] comments;

	/**
	 * Image codec
	 * 
	 */
	private int codec = 0;

	/**
	 * Compression ratios
	 */
	private int[] compressionRatios;

	/**
	 * means irreversible wavelet kernel.
	 * Default value is false
	 */
	private boolean irreversible = false;

	@Override
	public XmpMetadata getXmpData() { return this.xmpMetadata;}
	@Override
	public void setXmpData(XmpMetadata value) {this.xmpMetadata = value;}

	/**
	 * Gets text comments.
	 * 
	 */
	public String[] getComments()
	{
		// Returns the stored array itself, which is null unless a subclass assigns it, so check
		// for null before reading it.
		return comments;
	}

	/**
	 * Gets Image codec.
	 * 
	 */
	public int getCodec()
	{
		return this.codec;
	}
	/**
	 * Gets Compression ratios.
	 * 
	 */
	public int[] getCompressionRatios()
	{
		return this.compressionRatios;
	}
	/**
	 * 	means irreversible wavelet kernel
	 */
	public boolean getIrreversible()
	{
		return this.irreversible;
	}	
}
