/*
 * Stroke renderer that passes 1 to its base whatever startIndex holds, and builds a fresh
 * LineFormatDefaults styler, FlipPathTransform offsetter and PathClipper tip on each call, the tip
 * created with false and the state's kind.
 */
package com.belvovio.signature.internal.fields;

final class SimpleStrokeRenderer extends StrokeRenderer
{

	// Constructor
	SimpleStrokeRenderer(StrokeState2 state, int startIndex)
	{
		super(state, 1);
	}

	// Method section
	@Override
	protected final ElementVisitor2 getStyler()
	{
		return new LineFormatDefaults();
	}

	@Override
	protected final ArrayScaler getOffsetter()
	{
		return new FlipPathTransform();
	}

	@Override
	protected final PathClipper createTip(com.belvovio.signature.internal.pdf.PathPoint position, com.belvovio.signature.internal.pdf.PathVector tipVector)
	{
		return new PathClipper(false, position, tipVector, state.getKind());
	}
}
