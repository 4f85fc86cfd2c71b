package com.belvovio.signature.internal.imaging.codec;

import com.belvovio.signature.internal.c.a.s.i.wmf.WmfHeader;

/**
 * Copies the WMF header values into primitive fields when constructed. Later changes to the header
 * do not reach this object.
 */
public final class ImageHeader
{
	//#region Members

	private short firstValue;
	private short secondValue;
	private short thirdValue;
	private int fourthValue;
	private short sixthValue;
	private int fifthValue;
	private short seventhValue;

	//#endregion

	//#region .ctors

	/**
	 * Initializes a new instance of the ImageHeader class.
	 * 
	 * @param header The WMF header.
	 */
	public ImageHeader(WmfHeader header)
	{
		this.firstValue = header.getFileType();
		this.thirdValue = header.getVersion();
		this.fourthValue = header.getFileSize();
		// Assignment order differs from field declaration order. Each header getter is called
		// exactly once.
		this.secondValue = header.headerSize();
		this.fifthValue = header.getMaxRecordSize();
		this.sixthValue = header.getObjectCount();
		this.seventhValue = header.getParameterCount();
	}

	//#endregion
}
