/*
 * Computes one bidi level per character for the text of a LineBuffer's runs, treated as one
 * concatenated string. The constructor sizes runStarts to the run count and calls computeLevels at
 * once. computeLevels classifies every character with BidiResolver, seeds its level from the run's
 * language, then has BidiResolver resolve and apply the levels.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.base.support.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.base.support.impl.helpers.BidiResolver;

final class BidiLevels {
	/**
	 * Stays null when there are no runs or every run text is empty; otherwise it holds one entry
	 * per character of the concatenated text.
	 */
	byte[] bidiLevels;
	public LineBuffer getRuns() {
		return this.privateRuns;
	}
	private LineBuffer privateRuns;

	int[] runStarts;

	public BidiLevels(LineBuffer runs) {
		this.privateRuns = runs;
		runStarts = new int[runs.getRuns().size()];
		computeLevels();
	}

	final void computeLevels() {
		if (this.getRuns().getRuns().size() < 1)
		{
			return;
		}

		ManagedStringBuilder sb = new ManagedStringBuilder();

		for (int portionIndex = 0; portionIndex < this.getRuns().getRuns().size(); portionIndex++)
		{
			String portionText = (this.getRuns().getRuns().get_Item(portionIndex)).text;
			sb.appendString(portionText);
		}

		if (sb.getLength() < 1)
		{
			return;
		}

		bidiLevels = new byte[sb.getLength()];
		byte[] bidiClasses = new byte[sb.getLength()];

		int baseTextIndex = 0;

		for (int portionIndex = 0; portionIndex < this.getRuns().getRuns().size(); portionIndex++)
		{
			// Runs "ab" then "cde" give starts 0 and 2 and arrays of length 5.
			runStarts[portionIndex] = baseTextIndex;

			int portionLength = (this.getRuns().getRuns().get_Item(portionIndex)).text.length();

			FontSettings.LocaleInfo portionCulture = null;
			String localeID = (this.getRuns().getRuns().get_Item(portionIndex)).getEffectiveFormat().getLanguageId();
			FontSettings.LocaleInfo[] tempRef_portionCulture = {null};
			boolean tempVar = !StringUtils.isNullOrEmpty(localeID) && FontSettings.localeTable.tryGetValue(localeID,
					tempRef_portionCulture);
			portionCulture = tempRef_portionCulture[0];
			// The level is 3 only when the language id is found in the locale table with
			// scriptKind 2; otherwise it is 0.
			int bidiLevel = ((tempVar) ? portionCulture.scriptKind : 0) == 2 ? 3 : 0;

			while (portionLength > 0)
			{
				// Get bidi class of current character
				bidiClasses[baseTextIndex] = BidiResolver.getBidiClass(sb.charAt(baseTextIndex));
				// Assign level of bidi type for current character
				bidiLevels[baseTextIndex] = (byte)bidiLevel;

				baseTextIndex++;
				portionLength--;
			}
		}

		// One-element arrays let the resolver replace the levels array, and the result is read
		// back after each call.
		byte[][] tempRef_bidiLevels = {bidiLevels};
		BidiResolver.resolveLevels(bidiClasses, tempRef_bidiLevels);
		bidiLevels = tempRef_bidiLevels[0];
		tempRef_bidiLevels[0] = bidiLevels;
		BidiResolver.applyLevels(sb.toString(), tempRef_bidiLevels);
		bidiLevels = tempRef_bidiLevels[0];
	}
}
