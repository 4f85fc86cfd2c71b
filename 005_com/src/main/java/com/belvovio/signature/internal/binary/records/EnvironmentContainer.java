/*
 * Container record 4116 listing child types 4081 and 2022, with a getter that casts the 4081 child
 * to BlipStoreEntry.
 */
package com.belvovio.signature.internal.binary.records;

public class EnvironmentContainer extends EscherContainer
{
	private static final int[] childTypes = {4081, Integer.MAX_VALUE, 2022, Integer.MAX_VALUE};

	public EnvironmentContainer()
	{
		getHeader().setRecordType(4116);
	}

	public final BlipStoreEntry getBinaryTag()
	{
		return (BlipStoreEntry) findChildByType(4081);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childTypes;
	}
}
