package com.belvovio.signature.internal.fileformats.emf.objects;

/**
 * Emf+ comment object.
 */
public final class EmfComment extends EmfObject
{
	public EmfComment()
	{
	}

	/**
	 * Signature
	 */
	private int signature;

	/**
	 * EMF Plus version
	 */
	private int version;

	/**
	 * The size in bytes of the record data
	 */
	private int sizeData;

	/**
	 * The offset in bytes from the beginning of the record to the remainder of the record data
	 */
	private int offData;

	/**
	 * Sets signature
	 */
	public void setSignature(int value)
	{
		// Signature and version can be set but are never read back; only the data size and offset
		// have getters.
		this.signature = value;
	}

	/**
	 * Sets EMF plus version
	 */
	public void setVersion(int value)
	{
		this.version = value;
	}

	/**
	 * Gets the size in bytes of the record data
	 */
	public int getSizeData()
	{
		return this.sizeData;
	}

	/**
	 * Sets the size in bytes of the record data
	 */
	public void setSizeData(int value)
	{
		// Neither sizeData nor offData is checked against the record length here, so a reader must
		// keep offData plus sizeData within the record.
		this.sizeData = value;
	}

	/**
	 * Gets the offset in bytes from the beginning of the record to the remainder of the record data
	 */
	public int getOffData()
	{
		return this.offData;
	}

	/**
	 * Sets the offset in bytes from the beginning of the record to the remainder of the record data
	 */
	public void setOffData(int value)
	{
		this.offData = value;
	}
}
