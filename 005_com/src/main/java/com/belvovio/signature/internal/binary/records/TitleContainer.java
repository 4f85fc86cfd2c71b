/*
 * Container of type 0xfe4 with lookups for its timestamp child and its string child of instance 0;
 * each returns whatever the search finds.
 */
package com.belvovio.signature.internal.binary.records;

public class TitleContainer extends EscherContainer
{
	private static final int[] childIds = new int[] { 0xfd3, Integer.MAX_VALUE, 0xfba, 0x0, 0x1018, Integer.MAX_VALUE };

	public TitleContainer()
	{
		getHeader().setType((short)0xfe4);
	}

	public final TimestampRecord getTimestamp()
	{
		return (TimestampRecord)findChildByType(0xfd3);
	}

	public final CStringRecord getFirstItem()
	{
		return findAtomByInstance((short)0);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childIds;
	}
}
