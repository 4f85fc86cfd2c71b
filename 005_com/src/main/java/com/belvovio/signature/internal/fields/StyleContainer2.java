/*
 * Layout item of kind 8 owning one PathData2 style created with it.
 */
package com.belvovio.signature.internal.fields;

final class StyleContainer2 extends LayoutItem3
{
	private PathData2 style = new PathData2();

	@Override
	final int getKind()
	{
		return 8;
	}

	final PathData2 getStyle()
	{
		return style;
	}
}
