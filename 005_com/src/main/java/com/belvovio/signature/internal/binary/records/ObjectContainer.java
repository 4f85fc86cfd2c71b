/*
 * Container record 61745 whose getters fetch the 61762 child as a StringRecord2 and the 61738
 * child as a DocumentContainer.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public class ObjectContainer extends EscherContainer
{
	/**
	 * Pairs of child type and a number; 61762 is paired with 1, while the other two types use
	 * Integer.MAX_VALUE.
	 */
	private static final int[] childTypes = {61754, Integer.MAX_VALUE, 61762, 1, 61738, Integer.MAX_VALUE};

	public ObjectContainer()
	{
		getHeader().setRecordType(61745);
	}

	public final StringRecord2 getTextRecord()
	{
		return TypeHelper.cast(findChildByType(61762), StringRecord2.class);
	}

	public final DocumentContainer getDocument()
	{
		return (DocumentContainer) findChildByType(61738);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childTypes;
	}

}
