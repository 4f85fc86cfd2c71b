/*
 * Lays out a function as a name box followed by an argument box, attached in the constructor so
 * their order is fixed. Children of type 14 fill the name, type 8 fills the argument, and anything
 * else is rejected.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class FunctionLayout extends MathBox
{
	private MathBox name;

	private MathBox argument;

	FunctionLayout(MathLayoutContext context, OfficeMathNode mathObject)
	{
		super(context, mathObject);
		name = new MathBox(context, mathObject);
		argument = new MathBox(context, mathObject);
		super.addChild(name);
		super.addChild(argument);
	}

	/**
	 * After normal layout, the name box is widened by a fifth of the font size (2 at size 10),
	 * which leaves space before the argument.
	 */
	@Override
	final void layoutContent() throws Exception
	{
		super.layoutContent();
		name.bounds = new EmfPlusPoint(name.bounds.getX(), name.bounds.getY(), name.bounds.getWidth() + getMetrics().getFontSize() / 5f,
			name.bounds.getHeight());
	}

	@Override
	final void addChild(MathBox child)
	{
		switch (child.getMathObject().getElement().getMathObjectType())
		{
			case 8:
				argument.addChild(child);
				break;
			case 14:
				name.addChild(child);
				break;
			default:
				throw new IllegalArgumentException(
					"Function element can have only function name and argument parts.");
		}
	}

	@Override
	protected final void layoutChildren() throws Exception
	{
		super.layoutChildren();
	}
}
