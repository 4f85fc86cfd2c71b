/*
 * Container record 61758 with version 15 and instance 1, whose children are of type 61762.
 */
package com.belvovio.signature.internal.binary.records;

public class ProgBinaryTag2 extends EscherContainer
{
	private static final int[] childTypes = {61762, Integer.MAX_VALUE};

	public ProgBinaryTag2()
	{
		super(61758);
		getHeader().setVersion((byte) 15);
		getHeader().setInstance((short) 1);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childTypes;
	}

}
