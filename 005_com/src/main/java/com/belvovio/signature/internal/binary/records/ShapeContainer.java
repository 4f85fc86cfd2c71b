/*
 * Container record of type 61744 at version 15 that finds its Transform and DocumentContainer
 * children by record type.
 */
package com.belvovio.signature.internal.binary.records;

public class ShapeContainer extends EscherContainer
{
	/**
	 * Lists 61753, the type that Transform's constructor assigns, and 61738, each followed by
	 * Integer.MAX_VALUE.
	 */
	private static final int[] childTypes = new int[] { 61753, Integer.MAX_VALUE, 61738, Integer.MAX_VALUE };

	public ShapeContainer()
	{
		super(61744);
		getHeader().setVersion((byte) 15);
	}

	public final Transform getTransform()
	{
		return (Transform) findChildByType(61753);
	}

	public final DocumentContainer getStyle()
	{
		return (DocumentContainer) findChildByType(61738);
	}

	@Override
	protected int[] getChildTypes()
	{
		return childTypes;
	}
}
