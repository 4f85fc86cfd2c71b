/*
 * Stacks an upper-limit box and a lower-limit box as matrix rows, in an order fixed at
 * construction by upperFirst. Children of type 8 go to upperLimit and type 16 to lowerLimit; other
 * types are rejected.
 */
package com.belvovio.signature.internal.fields;

final class LimitsLayout extends MatrixLayout
{
	private MathBox upperLimit;
	
	private MathBox lowerLimit;
	
	private boolean upperFirst;

	LimitsLayout(MathLayoutContext context, OfficeMathNode mathObject, boolean upperFirst)
	{
		super(context, mathObject);
		this.upperFirst = upperFirst;
		upperLimit = new MathBox(context, mathObject);
		lowerLimit = new MathBox(context, mathObject);
		if (upperFirst)
		{
			super.addChild(upperLimit);
			super.addChild(lowerLimit);
		}
		else
		{
			super.addChild(lowerLimit);
			super.addChild(upperLimit);
		}
	}

	@Override
	final void addChild(MathBox child)
	{
		switch (child.getMathObject().getElement().getMathObjectType())
		{
			case 8:
				upperLimit.addChild(child);
				break;
			case 16:
				lowerLimit.addChild(child);
				break;
			default:
				throw new IllegalArgumentException("Cannot add child of this type to the UpperLimit/LowerLimit element. Only Argument and Limit parts are allowed.");
		}
	}

	/**
	 * Lower-limit children are laid out and shrunk to 0.72 size before the matrix layout runs, so
	 * the matrix works with their reduced sizes.
	 */
	@Override
	final void layoutContent() throws Exception
	{
		for (MathBox lowerLimitChild : lowerLimit.getChildren())
		{
			lowerLimitChild.layout();
			lowerLimitChild.scale(roundToFontSize(0.72f));
		}
		super.layoutContent();
		// The baseline follows upperLimit: its own baseline when it is the first row, otherwise
		// pushed down by the full height of lowerLimit above it.
		setBaseline((upperFirst ? upperLimit.getBaseline() : lowerLimit.bounds.getHeight() + upperLimit.getBaseline()));
	}
}
