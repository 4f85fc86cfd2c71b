/*
 * Holds the paragraph-format runs and character-format runs of one text, each run covering a count
 * of characters. readBody needs the owner tree to be set and its text atom registered first,
 * because the expected character count is the owner's text length plus one. writeBody and
 * getBodySize walk the same two arrays in the same order. compactRuns merges neighbouring runs
 * with equal formatting so fewer runs are written.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.format.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.format.presentation.ms.System.StringExtensions;

public class StyleTextPropAtom extends OwnedRecord
{
	/**
	 * Each array starts with a single default run, so a new atom can be written without reading.
	 */
	private ParagraphRun[] textPFRuns = new ParagraphRun[] { new ParagraphRun() };

	private FormatEntry[] textCFRuns = new FormatEntry[] { new FormatEntry() };

	public StyleTextPropAtom(RecordTree owner)
	{
		super(owner);
		getHeader().setType(4001);
	}

	public final ParagraphRun[] getTextPFRuns()
	{
		return textPFRuns;
	}

	public final void setTextPFRuns(ParagraphRun[] value)
	{
		textPFRuns = value;
	}

	public final FormatEntry[] getTextCFRuns()
	{
		return textCFRuns;
	}

	public final void setTextCFRuns(FormatEntry[] value)
	{
		textCFRuns = value;
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		// length bounds both loops, and streamPos lets them measure how many body bytes have been
		// consumed.
		long length = getHeader().getLength();
		long streamPos = reader.getBaseStream().getPosition();
		// Runs cover one more character than the text; for example, the text "Hi" expects runs
		// summing to 3.
		int textLength = getOwner().getTextLength() + 1;
		GenericList<ParagraphRun> runs = new GenericList<ParagraphRun>();
		int textRest = textLength;
		// Subtracts each run's character count until the total is used up or the body bytes run
		// out, whichever comes first.
		while (textRest > 0)
		{
			ParagraphRun run = new ParagraphRun();
			run.readFrom(reader);
			textRest -= (int)run.getSequence();
			runs.addItem(run);
			if (reader.getBaseStream().getPosition() - streamPos >= length)
				break;
		}
		// Any remainder aborts the read, whether positive (too few characters) or negative (a run
		// overshooting).
		if (textRest != 0)
			throw new BaseException(StringExtensions.format("Chars count mismatch [{0}] in StyleTextProAtom.TextPFRuns!!! Text \"{1}\"", textRest, StringExtensions.replaceString(getOwner().getText(), "\r", "\\r")));
		textPFRuns = runs.toArray(new ParagraphRun[0]);

		GenericList<FormatEntry> cfRuns = new GenericList<FormatEntry>();
		// Character runs are counted against the same total, independently of the paragraph runs.
		textRest = textLength;
		while (textRest > 0)
		{
			FormatEntry fe = new FormatEntry();
			fe.readFrom(reader);
			textRest -= (int)fe.getValue();
			cfRuns.addItem(fe);
			// At the exact end of the body, a shortfall of one character is forgiven; for example,
			// a total of 6 with runs summing to 5 passes.
			if (reader.getBaseStream().getPosition() - streamPos == getHeader().getLength() &&
				textRest == 1) textRest = 0;
			if (reader.getBaseStream().getPosition() - streamPos >= length)
				break;
		}
		if (textRest != 0)
			throw new BaseException(StringExtensions.format("Chars count mismatch [{0}] in StyleTextProAtom.TextCFRuns!!!", textRest));
		textCFRuns = cfRuns.toArray(new FormatEntry[0]);
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		// Paragraph runs are written before character runs, the order readBody reads them in.
		for (int i = 0; i < textPFRuns.length; i++)
			textPFRuns[i].write(writer);
		for (int i = 0; i < textCFRuns.length; i++)
			textCFRuns[i].writeTo(writer);
	}

	@Override
	public int getBodySize()
	{
		int res = 0;
		for (int i = 0; i < textPFRuns.length; i++)
			res += textPFRuns[i].getSize();
		for (int i = 0; i < textCFRuns.length; i++)
			res += textCFRuns[i].computeSize();
		return res;
	}

	/**
	 * True when either array is missing or empty, or when every paragraph run has an empty format
	 * and zero length and every character run has empty properties; any non-empty run gives false.
	 */
	public final boolean isValid()
	{
		if (textPFRuns == null || textCFRuns == null)
			return true;
		if (textPFRuns.length < 1 || textCFRuns.length < 1)
			return true;
		for (int i = 0; i < textPFRuns.length; i++)
			if (!textPFRuns[i].getParagraphFormat().isEmpty() ||
				(textPFRuns[i].getTextLength() & 0xFFFF) != 0) return false;
		for (int i = 0; i < textCFRuns.length; i++)
			if (!textCFRuns[i].getProperties().isEmpty()) return false;
		return true;
	}

	public final void compactRuns()
	{
		mergePFRuns();
		mergeCFRuns();
	}

	/**
	 * Makes one pass, adding each matching run's count to the last kept run, which is modified in
	 * place. For example, counts 3, 4, 2 where the first two match become 7, 2. Fewer than two
	 * runs are left unchanged.
	 */
	private void mergePFRuns()
	{
		if (textPFRuns == null || textPFRuns.length < 2)
			return;
		GenericList<ParagraphRun> runs = new GenericList<ParagraphRun>();
		ParagraphRun currRun = textPFRuns[0];
		runs.addItem(currRun);
		for (int i = 1; i < textPFRuns.length; i++)
		{
			if (textPFRuns[i].isSameAs(currRun))
			{
				// merge runs
				currRun.setSequence((currRun.getSequence() & 0xFFFFFFFFL) + (textPFRuns[i].getSequence() & 0xFFFFFFFFL) & 0xFFFFFFFFL);
				continue;
			}
			currRun = textPFRuns[i];
			runs.addItem(currRun);
		}
		textPFRuns = runs.toArray(new ParagraphRun[0]);
	}
	
	/**
	 * Same single pass for character runs, matching on equalsProperties.
	 */
	private void mergeCFRuns()
	{
		if (textCFRuns == null || textCFRuns.length < 2)
			return;
		GenericList<FormatEntry> runs = new GenericList<FormatEntry>();
		FormatEntry currRun = textCFRuns[0];
		runs.addItem(currRun);
		for (int i = 1; i < textCFRuns.length; i++)
		{
			if (textCFRuns[i].equalsProperties(currRun))
			{
				// merge runs
				currRun.setValue((currRun.getValue() & 0xFFFFFFFFL) + (textCFRuns[i].getValue() & 0xFFFFFFFFL) & 0xFFFFFFFFL);
				continue;
			}
			currRun = textCFRuns[i];
			runs.addItem(currRun);
		}
		textCFRuns = runs.toArray(new FormatEntry[0]);
	}

}
