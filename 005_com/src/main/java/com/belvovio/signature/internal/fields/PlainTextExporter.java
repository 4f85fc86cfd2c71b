package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.CharMapper;
import com.belvovio.signature.internal.pdf.GroupCollection;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexMatches;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StreamWriter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class PlainTextExporter extends NodeVisitor3
	implements ResourceResolver
{
	private DrawingDocument document;
	private TextSaveOptions options;
	private StringBuilder output;
	private ObjectStack tableStack = new ObjectStack();
	private ObjectStack listStack;
	private static char[] bulletChars = new char[] { '*', '>', '+', '-', 'o', '>', '+', '-', 'o' };
	// Groups: a line break, a page break, or a run of any other characters
	private static RegexReplacer breakPattern = new RegexReplacer(new StringBuilder("(")
			.append(ControlChars.LINE_BREAK).append(")|(").append(ControlChars.PAGE_BREAK).append(")|([^")
			.append(StringHelper.format("{0}{1}", ControlChars.LINE_BREAK, ControlChars.PAGE_BREAK)).append("]*)")
			.toString(), 0);

	@Override
	public final ContentTypeHolder resolve(ShapeLayoutContext lp) throws Exception
	{
		this.initialize(lp.owner, (TextSaveOptions)lp.saveOptions);
		for (Node3 child = this.document.getFirstChild(); child != null; child = child.getNextSibling())
		{
			SectionNode2 section = (SectionNode2)child;
			if (this.options.getExportHeadersFooters())
			{
				this.exportHeaderFooter(section, 1);
			}

			if (section.getBody() != null)
			{
				section.getBody().accept(this);
			}

			if (this.options.getExportHeadersFooters())
			{
				this.exportHeaderFooter(section, 3);
			}
		}

		StreamWriter writer = new StreamWriter(lp.documentModel, this.options.getExportOptions());
		writer.write(this.output.toString());
		writer.flush();
		return new ContentTypeHolder("text/plain");
	}

	final String exportContent(Node3 node, TextSaveOptions saveOptions) throws Exception
	{
		this.initialize(node.getOwnerContainer(), saveOptions);
		node.accept(this);
		return this.output.toString();
	}

	private void exportHeaderFooter(SectionNode2 section, int headerFooterType) throws Exception
	{
		StoryNode story;
		if ((story = section.getColumnLayout().getStory(headerFooterType)) != null)
		{
			story.accept(this);
		}

	}

	private void initialize(DrawingDocument document, TextSaveOptions options)
	{
		this.document = document;
		this.options = options;
		this.output = new StringBuilder();
		this.listStack = new ObjectStack();
		this.listStack.push((Object)null);
	}

	@Override
	public final int beginParagraph(Paragraph2 paragraph)
	{
		this.listStack.push(paragraph.isListParagraphIndented() ? paragraph.getBorders() : null);
		return 0;
	}

	@Override
	public final int visitRun(TextRun8 run)
	{
		if (!this.isLocked())
		{
			ListLabel label = (ListLabel)this.listStack.peek();
			boolean allCaps;
			if (!run.getFont().getAllCaps())
			{
				Paragraph2 oldPar;
				allCaps = (oldPar = run.getParentParagraph()) != null && oldPar.getDefaultParaStyle() != null && oldPar.getDefaultParaStyle().getFont() != null && oldPar.getDefaultParaStyle().getFont().getAllCaps();
			}
			else
			{
				allCaps = true;
			}

			String str;
			if (allCaps)
			{
				str = run.getText().toUpperCase();
			}
			else
			{
				str = run.getText();
			}

			int index1;
			if (label != null)
			{
				// Leading page and section break characters go out before the list label
				for(index1 = 0; index1 < str.length(); ++index1)
				{
					char c;
					if ((c = str.charAt(index1)) != '\f' && c != '\u000e')
					{
						break;
					}
				}

				if (index1 > 0)
				{
					this.appendText(str.substring(0, index1 + 0));
				}

				if (index1 < str.length())
				{
					this.appendText(this.buildLabel(label));
					this.appendText(" ");
					this.appendText(str.substring(index1));
					this.listStack.pop();
					this.listStack.push((Object)null);
				}
			}
			else
			{
				// Right-to-left text gets a leading right-to-left mark
				this.appendText(run.getFont().getBidi() ? new StringBuilder("\u200f").append(str).toString() : str);
			}
		}

		return 0;
	}

	@Override
	public final int visitField(BinaryDataNode field)
	{
		if (field.getFieldType() == 51)
		{
			this.appendText(((MergeField2)field.getResult()).getDisplayText());
		}

		this.lock();
		return 0;
	}

	@Override
	public final int visitFieldEnd(FieldResultNode fieldEnd)
	{
		if (this.isLocked())
		{
			this.unlock();
		}

		return 0;
	}

	@Override
	public final int visitFieldSeparator(SeparatorNode separator)
	{
		if (!separator.hasSeparator() && this.isLocked())
		{
			this.unlock();
		}

		return 0;
	}

	@Override
	public final int endParagraph(Paragraph2 paragraph)
	{
		if (!this.isLocked())
		{
			ListLabel label;
			if ((label = (ListLabel)this.listStack.peek()) != null)
			{
				this.appendText(this.buildLabel(label));
			}

			this.appendText(this.options.getParagraphBreak());
		}

		this.listStack.pop();
		return 0;
	}

	@Override
	public final int beginTable(Table table)
	{
		this.tableStack.push(new CellWriter(table, this.currentCell(), this.options));
		return 0;
	}

	@Override
	public final int endTable(Table table)
	{
		if (this.options.getPreserveTableLayout() && this.tableStack.size() == 1)
		{
			for (int i = 0; i < this.currentCell().getColumns().getCount(); ++i)
			{
				this.appendRaw(this.currentCell().getColumns().getColumn(i).toString());
				this.appendRaw(this.options.getParagraphBreak());
			}
		}

		this.tableStack.pop();
		return 0;
	}

	@Override
	public final int beginRow(TableRow row)
	{
		if (this.options.getPreserveTableLayout())
		{
			this.currentCell().startCell();
		}

		return 0;
	}

	@Override
	public final int endRow(TableRow row)
	{
		if (this.options.getPreserveTableLayout())
		{
			this.currentCell().commitRow();
		}

		return 0;
	}

	@Override
	public final int beginCell(TableCell2 cell)
	{
		if (this.options.getPreserveTableLayout())
		{
			if (!this.currentCell().enterCell(cell))
			{
				return 1;
			}
		}
		else if (cell.getCellAttrs().isMerged())
		{
			return 1;
		}

		return 0;
	}

	@Override
	public final int endCell(TableCell2 cell)
	{
		if (this.options.getPreserveTableLayout())
		{
			this.currentCell().finishCell();
		}

		return 0;
	}

	private void appendText(String s)
	{
		if (s == null || s.length() == 0)
		{
			return;
		}

		RegexMatches matches;
		Iterator iterator = (matches = breakPattern.matches(s)).iterator();

		while (iterator.hasNext())
		{
			RegexMatch mr = (RegexMatch)iterator.next();
			GroupCollection gc;
			if ((gc = mr.getGroups()) != null)
			{
				gc.getCount();
			}

			// The last matched group decides what kind of piece this is
			int groupToUse = 0;
			for(int i = 1; i < gc.getCount(); ++i)
			{
				groupToUse = gc.get(i).isMatched() ? i : groupToUse;
			}

			if (groupToUse <= 0)
			{
				groupToUse = gc.getCount() - 1;
			}

			boolean changePage = groupToUse == gc.getCount() - 1;
			if (changePage)
			{
				this.appendLine(gc.get(gc.getCount() - 1).getValue());
				continue;
			}

			String str;
			if (StringHelper2.hasContent(str = gc.get(groupToUse).getValue()))
			{
				switch (str.charAt(0))
				{
					case '\u000b':
						this.appendLine(ControlChars.CR_LF);
						continue;
					case '\f':
						if (this.options.getForcePageBreaks())
						{
							this.appendLine(ControlChars.PAGE_BREAK);
						}

						continue;
					default:
						ShapeUtils.warn(this.document.getTemplate(), 11, "Unexpected break, ignored.", new Object[0]);
						continue;
				}
			}
		}
	}

	private void appendRaw(String s)
	{
		for(int i = 0; i < s.length(); ++i)
		{
			this.output.append(CharMapper.mapChar(s.charAt(i)));
		}

	}

	private String buildLabel(ListLabel label)
	{
		if (this.options.getSimplifyListLabels())
		{
			NumberingState nos = label.getLabelNumberObject();
			StringBuilder labelBuilder = new StringBuilder();
			ListLevel lvl = nos.getListLevel();
			int i;
			if (lvl.getNumberStyle() == 23)
			{
				for(i = 0; i < lvl.getLevelIndex(); ++i)
				{
					Adapters.appendTo(labelBuilder, "  ");
				}

				labelBuilder.append(bulletChars[lvl.getLevelIndex()]);
			}
			else
			{
				for(i = 0; i <= lvl.getLevelIndex(); ++i)
				{
					labelBuilder.append(nos.getCounterAt(i));
					labelBuilder.append('.');
				}
			}

			return labelBuilder.toString();
		}
		else
		{
			return label.getLabelString();
		}
	}

	private void appendLine(String line)
	{
		if (StringHelper2.hasContent(line))
		{
			if (this.options.getPreserveTableLayout() && this.tableStack.size() > 0)
			{
				this.currentCell().appendText(line);
			}
			else
			{
				this.appendRaw(line);
			}

		}
	}

	private CellWriter currentCell()
	{
		return this.tableStack.size() > 0 ? (CellWriter)this.tableStack.peek() : null;
	}
}
