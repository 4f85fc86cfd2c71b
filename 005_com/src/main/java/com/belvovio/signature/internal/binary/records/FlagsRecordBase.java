/*
 * Passes type, optional extensible flag and value straight to FlaggedLongRecord.
 */
package com.belvovio.signature.internal.binary.records;

public class FlagsRecordBase extends FlaggedLongRecord
{

  	public FlagsRecordBase(int type, long value)
  	{
		super(type, value);
	}

	public FlagsRecordBase(int type, boolean extensible, long value)
  	{
		super(type, extensible, value);
	}

	/**
	 * Every instance returns this same hash code.
	 */
	@Override
	public int hashCode()
	{
		return 23454;
	}
	
}
