/*
 * Steps through the text of a field context's runs. On the first text access, a RunPreprocessor
 * runs, followed by shaping passes when the context's shape info is active. normalizeNumerals
 * applies the optional text transform and digit conversion to a single token.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class TextRunIterator
{
	private FieldContext source;
	private int runIndex = -1;
	private boolean initialized;

	TextRunIterator(FieldContext context)
	{
		source = context;
	}

	/**
	 * The index starts at -1, so the first call moves to run 0. With three runs, calls return true
	 * for 0, 1 and 2, then false.
	 */
	final boolean moveNext()
	{
		return

		++runIndex < source.getRuns().getRunCount();
	}

	/**
	 * Before any moveNext, this reads run 0. Past the end, it clamps the index to the run count
	 * and returns null without preprocessing.
	 */
	final String getCurrentText()
	{
		if (runIndex == -1)
		{
			runIndex = 0;
		}

		if (runIndex >= source.getRuns().getRunCount())
		{
			runIndex = source.getRuns().getRunCount();

			return null;
		}

		// The runs are prepared and shaped once, on first access.
		if (!initialized)
		{
			RunPreprocessor printer = new RunPreprocessor(source);
			printer.emit();
			if (source.getShapeInfo().isActive())
			{
				initShapeInfo(source.getShapeInfo());
			}

			initialized = true;
		}

		return source.getRuns().getRunText(runIndex);
	}

	/**
	 * Flag 2 adds ArabicShaper and flag 1 adds ArabicPresentationShaper. When both are set,
	 * ArabicShaper runs first.
	 */
	private void initShapeInfo(Shape2 shape)
	{
		ArrayList<FieldEmitter> processes = new ArrayList<FieldEmitter>();
		if (shape.hasFlag(2))
		{
			com.belvovio.signature.internal.pdf.Adapters.add(processes, new ArabicShaper(source));
		}
		if (shape.hasFlag(1))
		{
			com.belvovio.signature.internal.pdf.Adapters.add(processes, new ArabicPresentationShaper(source));
		}

		for (FieldEmitter entry : processes)
		{
			entry.emit();
		}
	}

	static void normalizeNumerals(TextToken2 token)
	{
		if (token.isTransformEnabled())
		{
			token.setText(com.belvovio.signature.internal.pdf.Adapters.transformText(token.getText()));
		}

		// The digit check sees the transformed text, and only text starting with a digit is
		// converted. Empty text is not converted.
		boolean convertNumerals =

				com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(token.getText())
						&& com.belvovio.signature.internal.pdf.Adapters.isDigit(token.getText().charAt(0))

						&& DigitConverter.hasDigitScript(token.getNumeralFormat(), token.isRightToLeft(),
								token.getLocaleIdBi());
		if (convertNumerals)
		{
			token.setText(DigitConverter.convertDigits(token.getText(), token.getNumeralFormat(),
					token.isRightToLeft(), token.getLocaleIdBi()));
			token.markConverted(true);
		}
	}

}
