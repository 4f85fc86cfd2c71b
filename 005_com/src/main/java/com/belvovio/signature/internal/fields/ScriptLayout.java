/*
 * Lays out a base with a script box stacked above or below it as matrix rows: position 1 puts the
 * base first, any other value puts the script first. The script box starts with an AccentChar
 * whose width is set to the base's width during layout, and every added child goes to the base.
 * layoutContent shrinks the base's children to 0.72 size when position and limit location are both
 * 0 or both 1. It then sets the baseline from that pair before the matrix layout runs.
 */
package com.belvovio.signature.internal.fields;

final class ScriptLayout extends MatrixLayout
{
	private MathGroupCharProps scriptNode;

	private AccentChar gap;

	private MathBox script;

	private MathBox base;

	ScriptLayout(MathLayoutContext context, OfficeMathNode mathObject)
	{
		super(context, mathObject);
		this.scriptNode = (MathGroupCharProps)mathObject.getElement();
		base = new MathBox(context, mathObject);
		script = new MathBox(context, mathObject);
		if (this.scriptNode.getPosition() == 1)
		{
			super.addChild(base);
			super.addChild(script);
		}
		else
		{
			super.addChild(script);
			super.addChild(base);
		}

		// The accent character is looked up from the node with a fixed key and is the script box's
		// first content.
		gap = new AccentChar(context, (Character)this.scriptNode.getCharacter(15280), mathObject.getRunProperties());
		script.addChild(gap);
	}

	@Override
	final void addChild(MathBox child)
	{
		base.addChild(child);
	}

	@Override
	final void layoutContent() throws Exception
	{
		if ((scriptNode.getPosition() == 1 &&
		     scriptNode.getLimitLocation() == 1) ||
		    (scriptNode.getPosition() == 0 &&
		     scriptNode.getLimitLocation() == 0))
		{
			for (MathBox baseChild : base.getChildren())
			{
				baseChild.layout();
				baseChild.scale(roundToFontSize(0.72f));
			}
		}
		base.layout();
		gap.setWidth(base.bounds.getWidth());
		script.layout();

		// Each position and limit-location pair picks the baseline. For example, script first with
		// location 1 uses the script height plus the base baseline, since the base row lies below
		// the script. Pairs outside 0 and 1 leave the baseline unchanged.
		if ((scriptNode.getPosition() == 0 &&
		     scriptNode.getLimitLocation() == 0))
		{
			setBaseline(script.getBaseline());
		}
		else if ((scriptNode.getPosition() == 0 &&
		          scriptNode.getLimitLocation() == 1))
		{
			setBaseline(script.bounds.getHeight() + base.getBaseline());
		}
		else if ((scriptNode.getPosition() == 1 &&
		          scriptNode.getLimitLocation() == 0))
		{
			setBaseline(base.getBaseline());
		}
		else if ((scriptNode.getPosition() == 1 &&
		          scriptNode.getLimitLocation() == 1))
		{
			setBaseline(script.getBaseline() + base.bounds.getHeight());
		}
		super.layoutContent();
	}
}
