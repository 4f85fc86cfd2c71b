/*
 * Decides whether a shape must be rendered from its fallback instead, and sends a warning through
 * the document's warning callback each time it answers yes. needsFallback first rejects shapes
 * whose markup language is not 0, then branches on the kind of the parent link. Kinds 9 and 8 fall
 * back only for certain child, position, fill and attribute combinations, kinds 11 and 13 always
 * fall back, and any other kind never does.
 */
package com.belvovio.signature.internal.fields;

final class FallbackChecker
{

	// Field section
	private ErrorHandler listener;

	// Constructor
	private FallbackChecker(ErrorHandler listener)
	{

		this.listener = listener;
	}

	// Method section
	static boolean needsFallback(ShapeBase shape)
	{
		// The checker is built before any test so that every branch reports through the same
		// callback; a null callback only silences the warning, not the answer.
		FallbackChecker fc = new FallbackChecker(shape.getDocument().getWarningCallback());

		if (shape.getMarkupLanguage() != 0)
		{
			return false;
		}

		AbstractShape parent = shape.getParentLink();
		if (parent.getKind() == 9)
		{
			if (shape.hasInvalidChild(11))
			{
				fc.report(65536, 2, "Some of DrawingML shape features are not supported upon rendering. DrawingML shape will be replaced with its fallback VML shape.");
				return true;
			}

			return false;
		}

		if (parent.getKind() == 8)
		{
			parent = shape.getParentLink();
			if (shape.hasNestedChildren())
			{
				int hAlign = shape.getRelativeHorizontalPosition();
				// Only horizontal positions 6 and 7 together with the doNotFlipMirrorIndents
				// compatibility option force the fallback; when the cast yields null the option
				// check is skipped.
				if (hAlign == 6 || hAlign == 7)
				{
					Document2 docx = com.belvovio.signature.internal.pdf.Adapters.safeCast(shape.getDocument(), Document2.class);
					if (docx != null && docx.getSettings().getCompatOptions().getOption("doNotFlipMirrorIndents") != null)
					{
						fc.report(65536, 2, "Some of DrawingML shape features are not supported upon rendering. DrawingML shape will be replaced with its fallback VML shape.");
						return true;
					}

				}

			}

			// All fill checks need a fill on the parent; without one this branch answers false.
			if (((DmlShapeNode)parent).getFill() != null)
			{
				boolean broken = false;

				// Fill types in the first group fall back only when attribute 1985 or 1984 is
				// non-zero, types 27 through 38 always fall back, and any other type goes on to
				// the alpha check.
				switch (((DmlShapeNode)shape.getParentLink()).getFill().getFillFormat().getFillType())
				{
					case 0:
					case 2:
					case 6:
					case 8:
					case 10:
					case 11:
					case 15:
					case 16:
						// A missing attribute counts as zero here.
						boolean t = shape.getDirectShapeAttr(1985) != null && (Integer)shape.getDirectShapeAttr(1985) != 0
								|| shape.getDirectShapeAttr(1984) != null && (Integer)shape.getDirectShapeAttr(1984) != 0;
						if (t)
						{
							broken = true;
							fc.report(65536, 2, "Some of DrawingML shape features are not supported upon rendering. DrawingML shape will be replaced with its fallback VML shape.");
						}

						break;
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
						broken = true;
						fc.report(65536, 2, "Some of DrawingML shape features are not supported upon rendering. DrawingML shape will be replaced with its fallback VML shape.");
						break;
				}

				if (broken)
				{
					return true;
				}

				if (shape.hasNestedChildren())
				{
					int fillPropertyID = ((DmlShapeNode)parent).getFillProperties().getFillId();
					if (fillPropertyID == 5 && ((DmlShapeNode)parent).getAlphaValue() != 255)
					{
						fc.report(65536, 2, "Some of DrawingML shape features are not supported upon rendering. DrawingML shape will be replaced with its fallback VML shape.");
						return true;
					}

				}

			}

			return false;
		}


		if (parent.getKind() == 11)
		{
			fc.report(65536, 2, "Ink is not supported and will be replaced with its fallback shape.");
			return true;
		}


		if (parent.getKind() == 13)
		{
			fc.report(65536, 2, "New chart types of MS Word 2016 are not supported: the chart will be rendered with using its fallback shape.");
			return true;
		}


		return false;
	}


	/**
	 * Every warning goes out with category 65536 and severity 2 whatever i and j hold, and nothing
	 * is sent when the listener is null.
	 */
	private void report(int i, int j, String s)
	{
		if (listener != null)
		{
			listener.handle(new WarningSources(65536, 2, s));
		}

	}

}
