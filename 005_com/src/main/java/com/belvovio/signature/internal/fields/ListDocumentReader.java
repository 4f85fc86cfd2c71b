/*
 * Builds a document from plain text, turning detected list lines into numbered or bulleted list
 * paragraphs and other lines into plain paragraphs in Courier New. read picks list templates,
 * parses every line with LineParser, and then writes the lines in order through one builder.
 * Indent widths are measured in that builder's font. Each list paragraph joins the list of the
 * earlier line it points to, looked up in a map that fills as lines are written.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.ListTemplateSet;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.StreamReader;
import java.util.HashMap;

final class ListDocumentReader implements ReadableSource
{
	private PageSource source;
	private Document2 loadOptions;
	private ListTemplateSet listTemplates;
	private boolean useUnicode;
	private LineParser parser;
	private DocumentBuilder3 builder;
	private double spaceWidth;
	private HashMap listMap;
	private ParsedLine previousLine;

	ListDocumentReader(PageSource source, ListTemplateSet listTemplates, boolean useUnicode, Document2 loadOptions)
	{
		this.source = source;
		this.loadOptions = loadOptions;
		this.listTemplates = listTemplates;
		this.useUnicode = useUnicode;
		// A negative width means the indent unit has not been measured yet.
		this.spaceWidth = -1.0;
	}

	@Override
	public final void read() throws Exception
	{
		if (this.listTemplates == null)
		{
			FormatDetector detector = new FormatDetector();
			// With no templates given, they come from format detection, and from the defaults when
			// detection finds none.
			this.listTemplates = detector.detect(this.source, null).getOptions();
			if (this.listTemplates == null)
			{
				this.listTemplates = ListTemplateSet.createDefault();
			}
		}

		this.builder = new DocumentBuilder3(this.loadOptions);
		applyDefaultFont(this.builder);
		this.parser = new LineParser(new StreamReader(this.source, this.listTemplates), this.useUnicode);
		this.listMap = new HashMap();
		// Reset so each read measures the unit again with its own builder.
		this.spaceWidth = -1.0;
		ParsedLine[] lines = this.parser.parseLines();
		int count = lines.length;
		for(int i = 0; i < count; ++i)
		{
			ParsedLine line = lines[i];
			if (line.getListInfo() != null)
			{
				// Continue the list of a related line, or start a new one
				ListDocument list;
				if (line.getListInfo().getHeadLine() != null)
				{
					list = (ListDocument)this.listMap.get(line.getListInfo().getHeadLine());
				}
				else if (line.getListInfo().getLinkedLine() != null)
				{
					list = (ListDocument)this.listMap.get(line.getListInfo().getLinkedLine());
				}
				else
				{
					// A new list, created with 1 for bullet style levels and 0 otherwise.
					list = this.builder.getDocument().getLists().createList(line.getListInfo().getLevelSpec().isBulletStyle() ? 1 : 0);
				}

				// Recorded so that later lines pointing back to this line join the same list.
				this.listMap.put(line, list);
				this.builder.getParagraphFrame().addList(list);
				ListInfo info = line.getListInfo();
				this.builder.getParagraphFrame().setListLevelNumber(info.getListLevelNumber());
				this.builder.getParagraphFrame().getListLevel().setNumberStyle(info.getLevelSpec().getNumberStyle());
				applyCourierFont(this.builder.getParagraphFrame().getListLevel().getFont());
				this.builder.getParagraphFrame().getListLevel().setNumberFormat(info.getLevelSpec().getNumberFormat(info.getListLevelNumber()));
				double indent = this.getIndentWidth(line.getListInfo().getIndent());
				// Gives a hanging indent: the text starts a label plus two spaces further right,
				// and the first line pulls back by that amount so the label sits at the item's
				// indent.
				double textIndent = this.measureWidth(line.getListInfo().getText() + "  ");
				this.builder.getParagraphFormat().setLeftIndent(indent + textIndent);
				this.builder.getParagraphFormat().setFirstLineIndent(-textIndent);
				this.builder.writeln(line.getText());
				if (line.isPageBreak())
				{
					// A trailing form feed on the source line becomes a section break of kind 2
					// after the paragraph.
					this.builder.insertSectionBreak(2);
				}
			}
			else
			{
				// Ends any numbering carried over from a list paragraph just before this one.
				this.clearPreviousList();
				String text = line.getText();
				// getIndentWidth(0) is always 0, but it measures the unit on first use; the line's
				// own indent goes only into the first-line indent.
				this.builder.getParagraphFormat().setLeftIndent(this.getIndentWidth(0));
				this.builder.getParagraphFormat().setFirstLineIndent(this.getIndentWidth(line.getIndent()));
				this.builder.writeln(text);
				if (line.isPageBreak())
				{
					this.builder.insertSectionBreak(2);
				}
			}

			this.previousLine = line;
		}

		// Numbering is cleared after a final list line too, before ListFinalizer visits the built
		// document.
		this.clearPreviousList();
		this.builder.getDocument().accept(new ListFinalizer());
	}

	@Override
	public final boolean isEncrypted()
	{
		return false;
	}

	@Override
	public final PageSource getStream()
	{
		return null;
	}

	private double getIndentWidth(int indentSpaces) throws Exception
	{
		if (this.spaceWidth < 0.0)
		{
			// The width of "w" is the unit per indent space; Courier New is monospaced, so 4
			// spaces give four times that width.
			this.spaceWidth = this.measureWidth("w");
		}

		return this.spaceWidth * (double)indentSpaces;
	}

	private void clearPreviousList()
	{
		if (this.previousLine != null && this.previousLine.getListInfo() != null)
		{
			this.builder.getParagraphFrame().removeNumbers();
		}

	}

	private double measureWidth(String text) throws Exception
	{
		DocumentBuilder3 builder;
		if (this.builder == null)
		{
			// Before read creates its builder, a temporary one with the same default font is used
			// for measuring.
			applyDefaultFont(builder = new DocumentBuilder3());
		}
		else
		{
			builder = this.builder;
		}

		CharacterFormat font = builder.getFormatBuilder();
		FontMetrics2 metrics = builder.getDocument().getLayoutOptions().getFontMetrics(font.getName(), (float)font.getSize(), font.getStyleFlags());
		return metrics.measure(text);
	}

	private static void applyDefaultFont(DocumentBuilder3 builder)
	{
		if (builder != null)
		{
			applyCourierFont(builder.getFormatBuilder());
		}
	}

	private static void applyCourierFont(CharacterFormat font)
	{
		// The same name and size apply to normal and complex script text.
		font.setName("Courier New");
		font.setSize(10.5);
		font.setComplexSize(10.5);
	}
}
