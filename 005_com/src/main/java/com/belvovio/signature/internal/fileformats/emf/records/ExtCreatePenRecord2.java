/*
 * Holds an extended pen-creation record. cbName and cbData must be set before setData. setData
 * checks them against the buffer, decodes the name as ASCII, keeps the buffer itself, and copies
 * the data part into a fresh array.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class ExtCreatePenRecord2 extends EmfRecordBase
{

	private int cbName;

	private int cbData;

	private int dwAction;

	private int dwFlags;

	private String name;

	private byte[] rawData;

	private byte[] data;
	
	public ExtCreatePenRecord2(RecordBase parent)
	{
		super(parent);
	}
	
	final public int getDwAction()
	{
		return this.dwAction;
	}
	
	final public void setDwAction( int value )
	{
		this.dwAction = value;
	}
	
	final public int getDwFlags()
	{
		return this.dwFlags;
	}
	
	final public void setDwFlags( int value )
	{
		this.dwFlags = value;
	}
	
	final public int getCbName()
	{
		return this.cbName;
	}
	
	final public void setCbName( int value )
	{
		this.cbName = value;
	}	

	final public int getCbData()
	{
		return this.cbData;
	}
	
	final public void setCbData( int value )
	{
		this.cbData = value;
	}	

	// The buffer holds the name (cbName bytes) followed by the raw data (cbData bytes).
	final public void setData( byte[] value )
	{
		// The sums use long so that two large sizes cannot overflow int and pass the check. A null
		// value fails with NullPointerException on value.length.
		if (this.cbName < 0 || this.cbData < 0 || (long) this.cbName + (long) this.cbData > value.length)
		{
			throw new com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.ArgumentException("value");
		}
		this.data = value;
		this.name = com.belvovio.signature.internal.core.api.imaging.internal.text.AsciiEncoding.getInstance().getString(this.data, 0, this.cbName);

		// Example: cbName 4, cbData 6 and a 12-byte buffer give a name from bytes 0 to 3 and
		// rawData from bytes 4 to 9. Bytes 10 and 11 are ignored.
		byte[] buf = new byte[this.cbData];
		System.arraycopy(this.data, this.cbName, buf, 0, this.cbData);
		this.rawData = buf;
	}	

	final public String getName()
	{
		return this.name;
	}

	final public byte[] getRawData()
	{
		return rawData;
	}
    
}
