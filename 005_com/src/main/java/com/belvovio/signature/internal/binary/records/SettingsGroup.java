/*
 * Container of type 0x100e with typed lookups for a flag record, 0x1004, and a time range record,
 * 0x1012; each getter returns whatever the type search finds.
 */
package com.belvovio.signature.internal.binary.records;

public class SettingsGroup extends EscherContainer
{
	private static final int[] childIds = new int[] { 0x1004, Integer.MAX_VALUE, 0x1012, Integer.MAX_VALUE };

	SettingsGroup()
	{
		getHeader().setType((short)0x100e);
	}

	public final FlagRecord getFlagRecord()
	{
		return (FlagRecord)findChildByType(0x1004);
	}

	public final TimeRangeRecord getTimeRange()
	{
		return (TimeRangeRecord)findChildByType(0x1012);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childIds;
	}
}
