/*
 * Lays out table cell text side by side in a shared buffer of text lines, with one writer per
 * table and nested tables linked to the writer of their enclosing table. The exporter calls
 * startCell at each row and enterCell and finishCell around each cell, then commitRow after the
 * row. enterCell rewinds to the row's first line, and finishCell moves the horizontal offset right
 * by the cell's width and records the lowest line reached. commitRow makes that lowest line the
 * next row's start, and text is padded out to the cell's offset and wrapped at word ends to the
 * cell width, counted in character columns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.StringHelper;

final class CellWriter
{
	private TextSaveOptions options;
	private ColumnBuffer columns;
	private CellWriter parent;
	private int indentColumns;
	private int indentOffset;
	private int savedColumn;
	private int maxColumn;
	private TableCell2 cell;

	CellWriter(Table table, CellWriter parent, TextSaveOptions options)
	{
		double indentTwips = Math.max(table.getLeftIndent(), 0.0);
		// The left indent becomes character columns at 8 units each, so 400 gives 50; a negative
		// indent counts as 0.
		this.indentColumns = (int)(indentTwips / 8.0);
		this.parent = parent;
		this.options = options;
		if (parent != null)
		{
			// A nested table starts on the parent buffer's current line, because getColumns
			// returns the parent's buffer.
			this.savedColumn = this.getColumns().getColumnIndex();
			this.maxColumn = this.getColumns().getColumnIndex();
		}
	}

	final void startCell()
	{
		this.cell = null;
		this.indentOffset = this.indentColumns;
	}

	final void commitRow()
	{
		// The next row starts on the lowest line that any cell of this row reached.
		this.savedColumn = this.maxColumn;
	}

	final boolean enterCell(TableCell2 cell)
	{
		this.cell = cell;
		if (this.isMergedCell())
		{
			return false;
		}
		else
		{
			// Every unmerged cell of a row restarts at the row's first line, so the cells sit side
			// by side.
			this.getColumns().setColumnIndex(this.savedColumn);
			return true;
		}
	}

	final void finishCell()
	{
		if (this.isMergedCell())
		{
			return;
		}

		// Moves the horizontal offset past this cell so the next cell starts to its right.
		this.indentOffset += this.cellWidthColumns();
		this.maxColumn = Math.max(this.maxColumn, this.getColumns().getColumnIndex());
	}

	private boolean isMergedCell()
	{
		return this.cell.getCellAttrs().isMerged();
	}

	final void appendText(String line)
	{
		if (StringHelper.equals(line, this.options.getParagraphBreak()))
		{
			this.columns.setColumnIndex(this.columns.getColumnIndex() + 1);
		}
		else if (line.length() <= this.availableWidth())
		{
			this.writeLine0(line);
		}
		else
		{
			// Wrap the text over several lines, breaking after the last word that fits
			int width;
			for(int index = 0; index < line.length(); index += width)
			{
				int firstBreakPos = 0;
				width = Math.min(line.length() - index, this.availableWidth());
				boolean inWs;
				inWs = !Metrics.isWhiteSpace(line.charAt(index));

				for(int i = 0; i < width; ++i)
				{
					char c;
					if (Metrics.isWhiteSpace(c = line.charAt(index + i)))
					{
						if (inWs)
						{
							inWs = false;
							firstBreakPos = index + i;
						}
					}
					else
					{
						inWs = true;
					}
				}

				// With no word end in the chunk, firstBreakPos stays 0 and the text is cut at the
				// available width. For example, "hello world" with 8 columns free scans "hello
				// wo", finds the word end at 5, writes "hello", and continues from the space on
				// the next line.
				width = firstBreakPos == 0 ? width : firstBreakPos - index;
				this.writeLine0(line.substring(index, index + width));
				this.getColumns().setColumnIndex(this.getColumns().getColumnIndex() + 1);
			}

		}
	}

	private void writeLine0(String substring)
	{
		// A negative value means the line is shorter than the cell's offset; with offset 10 and
		// length 4, six spaces are added first.
		if (this.totalRemaining() < 0)
		{
			Adapters.appendRepeated(this.columns.currentColumn(), ' ', -this.totalRemaining());
		}

		Adapters.appendTo(this.getColumns().currentColumn(), substring);
	}

	private int cellWidthColumns()
	{
		if (this.cell == null)
		{
			return 0;
		}
		else
		{
			int width;
			CellAttributes attrs;

			if ((attrs = this.cell.getCellAttrs()).getHorizontalMerge() == 0)
			{
				width = attrs.getWidth();
			}
			else
			{
				width = attrs.getWidth();

				// Add the widths of the following cells merged into this one
				for(TableCell2 next = (TableCell2)this.cell.findNextNode(); next != null && next.getCellAttrs().getHorizontalMerge() == 2; next = (TableCell2)next.findNextNode())
				{
					width += next.getCellAttrs().getWidth();
				}
			}

			// Width units are divided by 20 and then by 8, so 2880 gives 18 columns; the result is
			// never less than 1.
			return Math.max((int)((double)width / 20.0 / 8.0), 1);
		}
	}

	final ColumnBuffer getColumns()
	{
		if (this.columns == null)
		{
			// Nested writers end up sharing the outermost writer's buffer.
			this.columns = this.parent != null ? this.parent.getColumns() : new ColumnBuffer();
		}

		return this.columns;
	}

	private int totalRemaining()
	{
		return this.getColumns().currentColumn().length() - this.totalIndent();
	}

	private int availableWidth()
	{
		// The cell width less whatever is already written past the offset on the current line.
		return this.cellWidthColumns() - Math.max(this.totalRemaining(), 0);
	}

	private int totalIndent()
	{
		// Offsets add up through the parent chain, so a nested table lands inside its parent's
		// cell.
		return (this.parent != null ? this.parent.totalIndent() : 0) + this.indentOffset;
	}
}
