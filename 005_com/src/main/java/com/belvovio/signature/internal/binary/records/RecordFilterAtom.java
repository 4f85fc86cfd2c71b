/*
 * Timing container with tag 0xF145 that reports a fixed table of child types through
 * getChildTypes.
 */
package com.belvovio.signature.internal.binary.records;

public class RecordFilterAtom extends TimingContainer
{
	/**
	 * Values alternate between a record type and a second number, either Integer.MAX_VALUE or a
	 * small value; 0xF125 appears twice, once with 2 and once with 3.
	 */
	private static final int[] FILTER_TYPES = { 0xF127, Integer.MAX_VALUE, 0xF13D, Integer.MAX_VALUE, 0xF12C, Integer.MAX_VALUE,
		0xF131, Integer.MAX_VALUE, 0xF132, Integer.MAX_VALUE, 0xF13C, Integer.MAX_VALUE, 0xF125, 2, 0xF125, 3, 0xF129, Integer.MAX_VALUE };

	public RecordFilterAtom()
	{
		super();
		getHeader().setType(0xF145);
	}

	@Override
	protected int[] getChildTypes()
	{
		return FILTER_TYPES;
	}
}
