/*
 * Turns text read line by line into parsed lines, classing each one as plain text, list item,
 * blank or rule, and flagging a trailing form feed as a page break. List detection looks back over
 * the lines already parsed. It links an item to the nearest earlier line of the same list and
 * searches for the line that heads its level. Lines must therefore go through parseLines in order,
 * since it fills the shared list that readNextLine looks back on.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StreamReader;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.ArrayList;

final class LineParser
{
	private StreamReader reader;
	private ArrayList lines;

	LineParser(StreamReader reader, boolean useUnicode)
	{
		this.reader = reader;
		new ListPatternMatcher(useUnicode);
	}

	final ParsedLine[] parseLines() throws Exception
	{
		this.lines = new ArrayList();

		LineToken line;
		// Token type 2 marks end of input; types 0 plain, 1 list, 3 blank and 4 rule are all
		// stored the same way, and any other type throws.
		for(line = this.readNextLine(); line.getType() != 2; line = this.readNextLine())
		{
			switch (line.getType())
			{
				case 0:
				case 1:
				case 3:
				case 4:
					ParsedLine parsedLine = new ParsedLine();
					parsedLine.setIndent(line.getIndent());
					parsedLine.appendText(line.getText());
					parsedLine.setListInfo(line.getListInfo());
					parsedLine.setPageBreak(line.isPageBreak());
					Adapters.add(this.lines, parsedLine);
					break;
				default:
					throw new IllegalArgumentException();
			}
		}

		// Copied into an array; input with no lines gives an empty array.
		ParsedLine[] result = new ParsedLine[this.lines.size()];

		for(int i = 0; i < this.lines.size(); ++i)
		{
			result[i] = (ParsedLine)this.lines.get(i);
		}

		return result;
	}

	private LineToken readNextLine() throws Exception
	{
		String line;
		if ((line = this.reader.readLine()) == null)
		{
			// Type 2 tells parseLines that input has ended.
			return new LineToken(2);
		}

		String lText = StringHelper.trimChar(line, ' ');
		LineToken result;
		// A line of only spaces becomes a blank token of type 3, which can still carry a page
		// break flag.
		if ("".equals(lText))
		{
			checkPageBreak(line, result = new LineToken(3));
			return result;
		}

		// A tab counts as four spaces of indent
		int indent = 0;
		boolean looksLikeIndent = true;
		// Counting stops at the first other character; two spaces and a tab give 6.
		for(int i = 0; looksLikeIndent && i < line.length(); ++i)
		{
			if (line.charAt(i) == ' ')
			{
				++indent;
			}
			else if (line.charAt(i) == '\t')
			{
				indent += 4;
			}
			else
			{
				looksLikeIndent = false;
			}
		}

		// Five or more repeats of '*', '-', '=' or '~' form a rule line
		boolean isStartRule = false;
		if (lText.length() >= 5 && (lText.charAt(0) == '*' || lText.charAt(0) == '-' || lText.charAt(0) == '=' || lText.charAt(0) == '~'))
		{
			isStartRule = true;
			for(int j = 0; j < lText.length(); ++j)
			{
				if (lText.charAt(j) != lText.charAt(0))
				{
					isStartRule = false;
					break;
				}
			}
		}

		ListInfo listSpec = null;
		int lineType;
		if (isStartRule)
		{
			lineType = 4;
		}
		else
		{
			// A trimmed text that matches a list pattern gets a spec carrying the raw leading
			// indent.
			if ((listSpec = ListPatternMatcher.matchPattern(lText)) != null)
			{
				listSpec.setIndent(indent);

				// The nearest earlier list line, if this line continues its list
				ParsedLine lastLine = null;
				for(int k = this.lines.size() - 1; k >= 0; --k)
				{
					ParsedLine pl;
					if ((pl = (ParsedLine)this.lines.get(k)).getListInfo() != null)
					{
						lastLine = pl;
						break;
					}
				}

				// Linked only when the nearest earlier list line belongs to the same list by
				// matchesList.
				listSpec.setLinkedLine(lastLine != null && listSpec.matchesList(lastLine.getListInfo()) ? lastLine : null);

				ParsedLine linkedLine = listSpec.getLinkedLine();
				ParsedLine nearest = null;
				ParsedLine targetLine;
				// Walks back from the newest line for the head of this level. A compatible
				// first-level line at the same indent wins at once; otherwise, when the walk ends,
				// the compatible set level with the closest indent is used.
				int matchedIndent = this.lines.size() - 1;
				while (true)
				{
					if (matchedIndent >= 0)
					{
						ParsedLine candidate = (ParsedLine)this.lines.get(matchedIndent);
						if (candidate != linkedLine)
						{
							if (candidate.getListInfo() != null && candidate.getListInfo().isCompatibleWith(listSpec))
							{
								if (candidate.getListInfo().getLevelSpec().isFirst() && candidate.getListInfo().getIndent() == listSpec.getIndent())
								{
									targetLine = candidate;
									break;
								}

								if (candidate.getListInfo().getLevelSpec().isSet() && (nearest == null || Math.abs(candidate.getListInfo().getIndent() - listSpec.getIndent()) < Math.abs(nearest.getListInfo().getIndent() - listSpec.getIndent())))
								{
									nearest = candidate;
								}
							}

							// Without a linked line, the search stops at an unlinked continuation line
							if (linkedLine != null || candidate.getListInfo() == null || candidate.getListInfo().getLinkedLine() != null || !candidate.getListInfo().isContinuation())
							{
								--matchedIndent;
								continue;
							}
						}
					}

					targetLine = nearest;
					break;
				}

				listSpec.setTargetLine(targetLine);
				// A match with no head line, no continuation and no link is dropped, so the line
				// is read as plain text.
				if (listSpec.getHeadLine() == null && !listSpec.isContinuation() && listSpec.getLinkedLine() == null)
				{
					listSpec = null;
				}
			}

			if (listSpec != null)
			{
				lineType = 1;
				int newIndent;
				// Skips the label and the spaces after it; "1.  Apples" with label "1." drops four
				// characters, leaving "Apples" and adding 4 to the indent.
				for(newIndent = listSpec.getText().length(); newIndent < lText.length() && lText.charAt(newIndent) == ' '; ++newIndent)
				{
				}

				lText = lText.substring(newIndent);
				indent += newIndent;
			}
			else
			{
				lineType = 0;
			}
		}

		checkPageBreak(line, result = new LineToken(lText, indent, lineType));
		result.setListInfo(listSpec);
		return result;
	}

	private static void checkPageBreak(String line, LineToken lt)
	{
		// Only a form feed as the very last character of the raw line counts, and an empty line
		// never does.
		if (line.length() != 0 && line.charAt(line.length() - 1) == '\f')
		{
			lt.setPageBreak(true);
		}

	}
}
