/*
 * Container record 61746, version 15, exposing its 61755 flags atom, a 61762 child cast to
 * StringRecord2 as the name, and a 61738 document child.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public class PersistContainer extends EscherContainer
{
	private static final int[] childTypes = {61755, Integer.MAX_VALUE, 61762, 1, 61738, Integer.MAX_VALUE};

	public PersistContainer()
	{
		super(61746);
		getHeader().setVersion((byte) 15);

	}

	public final PropertyFlagsAtom getFlagsAtom()
	{
		return (PropertyFlagsAtom) findChildByType(61755);
	}

	public final StringRecord2 getName()
	{
		// Casts to ByteRecord2 first, so a 61762 child of another class fails here before
		// TypeHelper receives it.
		return TypeHelper.cast((ByteRecord2) findChildByType(61762), StringRecord2.class);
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
