/*
 * Container of type 0xfd7 that looks up its timestamp child by type and its string children by
 * instances 0, 1 and 3.
 */
package com.belvovio.signature.internal.binary.records;

public class OptionsContainer extends EscherContainer
{
	private static final int[] childIds = new int[] { 0xfd3, Integer.MAX_VALUE, 0xfba, 0x0, 0xfba, 0x1, 0xfba, 0x3 };
	public OptionsContainer()
	{
		getHeader().setType((short)0xfd7);
	}

	public final TimestampRecord getTimestamp()
	{
		return (TimestampRecord)findChildByType(0xfd3);
	}

	public final CStringRecord getFirstItem()
	{
		return findAtomByInstance((short)0);
	}

	public final CStringRecord getSecondItem()
	{
		return findAtomByInstance((short)1);
	}

	public final CStringRecord getThirdItem()
	{
		// The third item is found by instance 3, not 2.
		return findAtomByInstance((short)3);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childIds;
	}
}
