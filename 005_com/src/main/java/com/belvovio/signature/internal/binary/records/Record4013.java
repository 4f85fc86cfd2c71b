/*
 * An options container whose getChildTypes list holds child type 4013.
 */
package com.belvovio.signature.internal.binary.records;

public class Record4013 extends OptionsContainerRecord
{
	private static final int[] recordIds = new int[] { 4013, Integer.MAX_VALUE };

	@Override
	protected int[] getChildTypes() {
		return Record4013.recordIds;
	}
}
