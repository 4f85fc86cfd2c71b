/*
 * An options container that declares child type 1060 and exposes that child as a ByteRecord.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.office.slides.binary.helpers.TypeHelper;

public class SubRecordHolder extends OptionsContainerRecord
{
	private static final int[] recordIds = new int[] { 1060, Integer.MAX_VALUE };

	/**
	  * @return The child record of type 1060.
	  * 
	*/
	public final ByteRecord getSubRecord()
	{
		// Finds the first child of type 1060 and casts it to ByteRecord.
		return (ByteRecord) TypeHelper.cast(findChildByType(1060), ByteRecord.class);
	}

	@Override
	protected int[] getChildTypes() {
		return SubRecordHolder.recordIds;
	}
}
