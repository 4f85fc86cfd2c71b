/*
 * Lays out a fraction node. Children arriving through addChild are sorted into a numerator box and
 * a denominator box, and layoutChildren then arranges the two according to the node's fraction
 * type. Type 1 places them side by side in one matrix row with a slanted rule. Type 3 staggers
 * them diagonally in a two-by-two matrix with a rule. Type 2 stacks them with no rule, and any
 * other type stacks them with a horizontal rule. Each rule is a path added to the box's graphic,
 * and a frame is added whatever the type.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathStyleInfo;
import com.belvovio.signature.internal.pdf.Metrics;

final class FractionLayout extends MathBox
{
	private MathBox numerator;
	private MathBox denominator;

	FractionLayout(MathLayoutContext context, OfficeMathNode mathObject)
	{
		super(context, mathObject, false);
		numerator = new MathBox(context, mathObject, false);
		denominator = new MathBox(context, mathObject, false);
	}

	/**
	 * Routes each child by its element's math object type: 11 goes to the denominator and 12 to
	 * the numerator. Any other type raises IllegalArgumentException.
	 */
	@Override
	final void addChild(MathBox child)
	{
		switch (child.getMathObject().getElement().getMathObjectType())
		{
			case 11:
				denominator.addChild(child);
				break;
			case 12:
				numerator.addChild(child);
				break;
			default:
				throw new IllegalArgumentException(
					"Fraction element can have only numerator and denominator parts.");
		}
	}

	@Override
	protected final void layoutChildren() throws Exception
	{
		final float MPOT_CONST = -2.6666667f;
		
		switch (((FractionNode)getMathObject().getElement()).getFractionType())
		{
			case 1:
			{
				numerator.layout();
				denominator.layout();
				float nom = numerator.getBaseline();
				// This is the depth of the denominator below its baseline, which is compared with
				// the numerator's height above its baseline.
				float den = denominator.bounds.getHeight() - denominator.getBaseline();
				float a1 = 0, b1 = 0, c1 = 0, d1 = 0;
				// Padding the shorter half evens out the two halves. With a numerator baseline of
				// 10 and a denominator depth of 4, the denominator grows by 6. When the numerator
				// is the one padded, its baseline moves down by the same amount.
				if (nom > den)
				{
					denominator.bounds = new EmfPlusPoint(0, 0,
						denominator.bounds.getWidth(),
						denominator.bounds.getHeight() + (nom - den));
				}
				else if (nom < den)
				{
					numerator.bounds = new EmfPlusPoint(0, 0, numerator.bounds.getWidth(),
						numerator.bounds.getHeight() + (den - nom));
					numerator.setBaseline(numerator.getBaseline() + (den - nom));
				}

				// a1 and b1 split the combined height 5:1, so 10 and 10 give a1 of about 16.67 and
				// b1 of about 3.33. c1 is the numerator width, d1 is derived from these values
				// with MPOT_CONST, and the rule runs from (c1, a1) to (d1, b1).
				a1 = ((numerator.getBaseline() +
					(denominator.bounds.getHeight() - denominator.getBaseline())) * 5f) / 6f;
				b1 = (numerator.getBaseline() +
					(denominator.bounds.getHeight() - denominator.getBaseline())) / 6f;
				c1 = numerator.bounds.getWidth();
				d1 = (b1 - (a1 - numerator.bounds.getWidth() * MPOT_CONST)) / MPOT_CONST;

				MathContainer matrix1 = new MathContainer(getContext(), getMathObject(), 2);
				matrix1.setOffset(d1 - c1);
				super.addChild(matrix1);
				MathRow topRow = new MathRow(getContext(), matrix1, getMathObject());
				matrix1.appendChild(topRow);
				topRow.addChild(numerator);
				topRow.addChild(denominator);
				super.layoutChildren();
				setBaseline(numerator.getBaseline());
				addRule(c1, a1, d1, b1);
				
				break;
			}
			case 2:
				layoutPlain(false);
				break;
			case 3:
			{
				// Half the font size both offsets the matrix and feeds the rule's start. The empty
				// boxes fill the unused cells, so the numerator sits top left and the denominator
				// bottom right.
				float t = getMetrics().getFontSize() / 2f;
				MathContainer matrix = new MathContainer(getContext(), getMathObject(), 2);
				matrix.setOffset(t);
				super.addChild(matrix);
				MathRow topRow = new MathRow(getContext(), matrix, getMathObject());
				matrix.appendChild(topRow);
				MathRow bottomRow = new MathRow(getContext(), matrix, getMathObject());
				matrix.appendChild(bottomRow);
				topRow.addChild(numerator);
				topRow.addChild(new MathBox(getContext(), getMathObject()));
				bottomRow.addChild(new MathBox(getContext(), getMathObject()));
				bottomRow.addChild(denominator);
				
				super.layoutChildren();
				setBaseline(numerator.bounds.getHeight());
				float xStart = getBaseline() - (numerator.bounds.getWidth() + t / 2f) * MPOT_CONST;
				float yStart	= numerator.bounds.getHeight() + 
				        (denominator.bounds.getHeight() * 2f) / 3f;
				float xEnd = numerator.bounds.getHeight() / 3f;
				addRule((yStart - xStart) / MPOT_CONST, yStart, (xEnd - xStart) / MPOT_CONST,
					xEnd);
				break;
			}
			default:
				layoutPlain(true);
				break;
		}
		addFrame();
	}

	private void layoutPlain(boolean addrule) throws Exception
	{
		MatrixLayout matrix = new MatrixLayout(getContext(), getMathObject());
		super.addChild(matrix);
		matrix.addChild(numerator);
		matrix.addChild(denominator);
		super.layoutChildren();
		// The baseline lies half the matrix's total height below the numerator's height. The rule
		// sits one line gap under the baseline and spans the whole box width.
		setBaseline(numerator.bounds.getHeight() + matrix.getTotalHeight() / 2f);

		if (addrule)
		{
			float lineGap = getLineGap();
			float y = getBaseline() + lineGap;
			addRule(0, y, bounds.getWidth(), y);
		}

		// When the node has soft-break content and passes the nesting check, the fraction is
		// shrunk to 0.72 of its size, rounded by roundToFontSize.
		boolean condition = getMathObject().hasSoftBreakContent() &&
		                    checkNestingLevel(12, 11, 24, 25);
		if (condition)
		{
			scale(roundToFontSize(0.72f));
		}
	}

	/**
	 * Draws a straight segment from (x1, y1) to (x2, y2) in the box's graphic, using the math
	 * style and a pen one line gap wide.
	 */
	private void addRule(float x1, float y1, float x2, float y2) throws Exception
	{
		EmfPlusPathData path = new EmfPlusPathData();
		path.setPen(new EmfPlusImageInfo(new MathStyleInfo(getMathStyle()), getLineGap()));
		path.addFigure(EmfPlusFigure.create(Metrics.point(x1, y1), Metrics.point(x2, y2)));
		getGraphic().addPath(path);
	}

	@Override
	final boolean allowsBreak()
	{
		return false;
	}
	
	/**
	 * One twentieth of the font size, so size 12 gives 0.6. It serves both as the pen width and as
	 * the gap between the baseline and the rule.
	 */
	private float getLineGap() throws Exception
	{
		return getMetrics().getFontSize() / 20f;
	}
}
