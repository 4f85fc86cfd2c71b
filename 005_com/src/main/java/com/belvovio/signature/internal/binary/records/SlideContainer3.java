/*
 * Container record 61740, version 15, whose getters cast its 61749 child to ColorSchemeAtom and
 * its 61738 child to DocumentContainer.
 */
package com.belvovio.signature.internal.binary.records;

public class SlideContainer3 extends EscherContainer
{
	private static final int[] childTypes = {61749, Integer.MAX_VALUE, 61738, Integer.MAX_VALUE};

	public SlideContainer3()
	{
		super(61740);
		getHeader().setVersion((byte) 15);
	}

	public final ColorSchemeAtom getColorScheme()
	{
		return (ColorSchemeAtom) findChildByType(61749);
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
