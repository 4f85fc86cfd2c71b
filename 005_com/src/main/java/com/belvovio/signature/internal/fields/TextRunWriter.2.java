/*
 * Writes text runs and ruby fields as OpenDocument text XML in two passes. In the paragraph phase
 * it registers styles through StyleWriter; in the drawing phase it emits elements that take the
 * next style names from the same StyleWriter. Runs holding page, column or paragraph break
 * characters are cut with breakPattern, and each break that is not at a run boundary starts a new
 * paragraph: as a paragraph style in the first pass and through ParagraphWriter in the second.
 * Plain text goes through writeText, which turns tabs, line breaks and runs of spaces into their
 * own elements.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.MatchCollection;
import com.belvovio.signature.internal.common.MatchGroups;
import com.belvovio.signature.internal.common.MatchItem;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.common.StringChecks;
import com.belvovio.signature.internal.pdf.StringHelper;

import java.util.Iterator;

final class TextRunWriter
{
	private OdtExporter exporter;
	private StyleWriter styleWriter;
	private ParagraphWriter paragraphWriter;
	/**
	 * Groups: 1 is a page break, 2 a column break, 3 a paragraph break, and 4 the text between
	 * them, which may be empty and is filtered with hasText.
	 */
	private static RegexReplacer breakPattern = new RegexReplacer(new StringBuilder("(").append(ControlChars.PAGE_BREAK).append(")|(").append(ControlChars.COLUMN_BREAK).append(")|(").append(ControlChars.PARAGRAPH_BREAK).append(")|([^").append(ControlChars.PAGE_BREAK).append(ControlChars.COLUMN_BREAK).append(ControlChars.PARAGRAPH_BREAK).append("]*)").toString(), 0);
	/**
	 * Groups: 1 is a tab, 2 a line break, 3 a run of spaces (4 is its repeated single space), and
	 * 5 other text; writeText reads them by these numbers.
	 */
	private static RegexReplacer textPattern = new RegexReplacer(new StringBuilder("(").append(ControlChars.TAB).append(")|(").append(ControlChars.LINE_BREAK).append(")|((").append(ControlChars.SPACE).append("){1,})|([^").append(ControlChars.TAB).append(ControlChars.SPACE).append(ControlChars.LINE_BREAK).append("]*)").toString(), 0);

	TextRunWriter(OdtExporter exporter)
	{
		this.exporter = exporter;
		styleWriter = new StyleWriter(this.exporter);
		paragraphWriter = new ParagraphWriter(this.exporter);
	}

	/**
	 * Reads the FieldCode stored under attribute 885; in the drawing phase its right runs become
	 * the ruby base and its left runs the ruby annotation text.
	 */
	final void writeRuby(TextNode textNode)
	{
		FieldCode fieldCode = (FieldCode) textNode.getAttributes().get(885);
		if (exporter.isParagraphPhase())
		{
			styleWriter.writeRubyStyle(textNode, fieldCode);
		}
		else
		{
			if (exporter.isDrawingPhase())
			{
				XmlWriter xmlWriter = exporter.getXmlWriter();
				xmlWriter.startElement("text:ruby");
				xmlWriter.writeAttribute("text:style-name", styleWriter.nextRubyStyleName());
				xmlWriter.startElement("text:ruby-base");
				xmlWriter.writeString(fieldCode.getRightRuns().getText());
				xmlWriter.endElement("text:ruby-base");
				xmlWriter.startElement("text:ruby-text");
				xmlWriter.writeAttribute("text:style-name", styleWriter.nextTextStyleName());
				xmlWriter.writeString(fieldCode.getLeftRuns().getText());
				xmlWriter.endElement("text:ruby-text");
				exporter.getXmlWriter().endElement("text:ruby");
			}
		}
	}

	/**
	 * Writes nothing while the exporter reports a field; otherwise each textPattern match produces
	 * its text, space, tab or line-break output, wrapped in a span when needsSpan holds.
	 */
	final void writeText(TextContent textContent) throws Exception
	{
		if (exporter.isField())
		{
			return;
		}
		boolean flag = needsSpan(textContent);
		if (flag)
		{
			openSpan();
		}
		XmlWriter xmlWriter = exporter.getXmlWriter();
		String str = textContent.getText();
		if (str != null)
		{
			// Non-breaking and optional hyphen control characters become their Unicode counterparts.
			str = StringHelper.replace(str, '\u001e', '\u2011');
			str = StringHelper.replace(str, '\u001f', '\u00ad');
		}
		MatchCollection matches = textPattern.matches(str);
		Iterator enumerator = matches.iterator();
		while (enumerator.hasNext())
		{
			MatchItem current = (MatchItem) enumerator.next();
			MatchGroups groups = current.getGroups();
			String value = groups.getGroup(5).getValue();
			if (StringChecks.hasText(value))
			{
				xmlWriter.writeString(value);
			}
			value = groups.getGroup(3).getValue();
			if (StringChecks.hasText(value))
			{
				// OpenDocument collapses consecutive spaces, so they are written as text:s; for
				// example, three spaces become <text:s text:c="3"/>.
				int length = value.length();
				if (length > 0)
				{
					exporter.getXmlWriter().writeRaw((length == 1) ? "<text:s/>" : StringHelper.format("<text:s text:c=\"{0}\"/>", length));
				}
			}
			if (StringChecks.hasText(groups.getGroup(1).getValue()))
			{
				exporter.getXmlWriter().writeRaw("<text:tab/>");
			}
			if (StringChecks.hasText(groups.getGroup(2).getValue()))
			{
				xmlWriter.writeRaw("<text:line-break/>");
			}
		}
		if (flag)
		{
			closeSpan();
		}
	}

	/**
	 * True when the run's range needs no frame and the exporter is not both inside a frame and
	 * inside a note body.
	 */
	private boolean needsSpan(TextContent textContent)
	{
		return !ParagraphWriter.needsFrame(textContent.getRange()) && (!exporter.isInFrame() || !exporter.isInNoteBody());
	}

	final void openSpan() throws Exception
	{
		XmlWriter xmlWriter = exporter.getXmlWriter();
		xmlWriter.writeStartElement("text:span");
		xmlWriter.writeAttributeString("text:style-name", styleWriter.nextTextStyleName());
	}

	final void closeSpan() throws Exception
	{
		exporter.getXmlWriter().writeEndElement("text:span");
	}

	/**
	 * Returns 1 only when the bookmark tracker writes a change marker for the run, and 0
	 * otherwise, including for skipped runs.
	 */
	final int writeRun(TextContent textContent) throws Exception
	{
		String text = textContent.getText();
		boolean flag = text.indexOf(ControlChars.PAGE_BREAK) != -1 || text.indexOf(ControlChars.COLUMN_BREAK) != -1 || text.indexOf(ControlChars.PARAGRAPH_BREAK) != -1;
		// Nothing to write for special markers, for runs without visible content, or outside the main story in the text phase.
		if (StringHelper.equals(text, ControlChars.ENQUIRY) || StringHelper.equals(text, ControlChars.START_OF_TEXT) || (!StringChecks.hasText(exporter.getXmlWriter().escapeText(text)) && !flag && text.indexOf(ControlChars.LINE_BREAK) == -1 && text.indexOf(ControlChars.TAB) == -1) || (!textContent.getRange().isInMainStory() && exporter.isTextPhase()))
		{
			return 0;
		}
		// Inside a field only runs that contain breaks are handled here, so their break paragraphs
		// still get styles; text pieces between breaks get a run style only outside fields.
		if (exporter.isParagraphPhase() && (!exporter.isField() || flag) && needsSpan(textContent))
		{
			if (!flag)
			{
				styleWriter.writeRunStyle(textContent);
			}
			else
			{
				GlyphRange range = textContent.getRange();
				MatchCollection matches = breakPattern.matches(textContent.getText());
				Iterator enumerator = matches.iterator();
				while (enumerator.hasNext())
				{
					MatchItem current = (MatchItem) enumerator.next();
					MatchGroups groups = current.getGroups();
					if (hasBreak(groups) && !isBoundary(textContent, current.getIndex()))
					{
						if (hasColumnBreak(groups))
						{
							styleWriter.writeNextParagraphStyle(range, false, true);
						}
						if (hasPageBreak(groups))
						{
							styleWriter.writeNextParagraphStyle(range, true, false);
						}
						if (hasParagraphBreak(groups))
						{
							styleWriter.writeNextParagraphStyle(range, false, false);
						}
					}

					if (StringChecks.hasText(groups.getGroup(4).getValue()) && !exporter.isField())
					{
						styleWriter.writeRunStyle(textContent);
					}
				}
			}
		}
		else if (exporter.isDrawingPhase())
		{
			// Range start and end markers bracket whatever text or paragraphs the run produces.
			BookmarkTracker bookmarkTracker = new BookmarkTracker(exporter);
			if (bookmarkTracker.writeChangeMarker(textContent))
			{
				return 1;
			}
			bookmarkTracker.writeRangeStart(textContent);
			if (!flag)
			{
				writeText(textContent);
			}
			else
			{
				GlyphRange range2 = textContent.getRange();
				// Each text piece between breaks is a clone of the run with its text replaced,
				// added to the shading of a cloned range placed in a cloned main section, and then
				// written through writeText.
				NodeCursor body = (NodeCursor) range2.getMainSection().cloneNode(true);
				GlyphRange range3 = (GlyphRange) range2.cloneNode(true);
				body.getBody().getChildNodes().add(range3);
				MatchCollection matches2 = breakPattern.matches(textContent.getText());
				Iterator enumerator2 = matches2.iterator();
				while (enumerator2.hasNext())
				{
					MatchItem current2 = (MatchItem) enumerator2.next();
					if (hasBreak(current2.getGroups()) && !isBoundary(textContent, current2.getIndex()))
					{
						paragraphWriter.writeTopLevel(range2);
					}
					String value = current2.getGroups().getGroup(4).getValue();
					if (StringChecks.hasText(value))
					{
						TextNode textNode = (TextNode) textContent.cloneNode(true);
						range3.getShading().add(textNode);
						textNode.setText(value);
						writeText(textNode);
					}
				}
			}
			bookmarkTracker.writeRangeEnd(textContent);
		}
		return 0;
	}

	private static boolean hasBreak(MatchGroups matchGroups)
	{
		return hasColumnBreak(matchGroups) || hasPageBreak(matchGroups) || hasParagraphBreak(matchGroups);
	}

	private static boolean hasParagraphBreak(MatchGroups matchGroups)
	{
		return StringChecks.hasText(matchGroups.getGroup(3).getValue());
	}

	private static boolean hasPageBreak(MatchGroups matchGroups)
	{
		return StringChecks.hasText(matchGroups.getGroup(1).getValue());
	}

	private static boolean hasColumnBreak(MatchGroups matchGroups)
	{
		return StringChecks.hasText(matchGroups.getGroup(2).getValue());
	}

	/**
	 * A break at the last character of a last sibling, at index 0 of a first child, anywhere in a
	 * ShapeGeometryDefinition story, or before a SeparatorNode starts no paragraph; for example, a
	 * run "ab" plus a final paragraph break with no next sibling matches at index 2, which equals
	 * length minus 1.
	 */
	private boolean isBoundary(TextContent textContent, int num)
	{
		return (num == textContent.getText().length() - 1 && textContent.getNextSibling() == null) || (num == 0 && textContent.isFirstChild()) || exporter.getCurrentStory() instanceof ShapeGeometryDefinition || textContent.getNextSibling() instanceof SeparatorNode;
	}
}
