/*
 * Parses cell-range formulas such as "A1", "B2:C5" or "Name A1:B3" into a rectangular range
 * between two CellRef corners of a table, and walks its cells row by row. parseRange matches the
 * text, takes the table from a leading bookmark name or else from the context, builds the corners
 * through createRange and, when not strict, rejects corners that are out of order. The range goes
 * out through the holder and the return value carries only an error, so a null return with an
 * empty holder means the text was not a range.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.CharsetConstant;
import com.belvovio.signature.internal.pdf.RegexGroup;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import java.util.Iterator;

/// <summary>
/// Implementation of the range.
/// </summary>
final class CellRangeShape implements RangeShape
{
	private CellRef start;
	private CellRef end;
	/**
	 * Group 2 is an optional leading word followed by whitespace, group 4 a single cell, and group
	 * 5 a two-part range whose ends are groups 6 and 7; each end may be letters, digits, or
	 * letters followed by digits. For "Tbl A1:B3", group 2 is "Tbl", 6 is "A1" and 7 is "B3".
	 */
	private static RegexReplacer cellPattern = new RegexReplacer("^((\\w+)\\s+)?(([A-Z]+\\d+)|(([A-Z]+|\\d+|[A-Z]+\\d+):([A-Z]+|\\d+|[A-Z]+\\d+)))$", 66);

	private CellRangeShape(CellRef start, CellRef end)
	{
		this.start = start;
		this.end = end;
	}

	/// <summary>
	/// Tries to parse range.
	/// </summary>
	/// <param name="context">Evaluation context.</param>
	/// <param name="formula">Expression to parse.</param>
	/// <param name="strict">When <c>false</c>, also checks that the parsed range is valid.</param>
	/// <param name="rangeHolder">Parsed range.</param>
	/// <returns>Error value in case of error or <c>null</c> otherwise.</returns>
	static ValueNode parseRange(ContextHolder context, String formula, boolean strict, CharsetConstant<RangeShape> rangeHolder) throws Exception
	{
		RegexGroup group;
		// Cleared first so that every early return leaves the holder empty.
		rangeHolder.set(null);
		RegexMatch match;
		if (!(match = CellRangeShape.cellPattern.match(formula)).isSuccess())
		{
			return null;
		}
		Table table = null;

		// The leading word is looked up as a bookmark: an unknown name is an error, and so is a
		// bookmark unless its end lies in a table or the end's root parent directly follows the
		// start's table; a start outside any table evaluates to zero.
		if ((group = match.getGroups().getGroup(2)).isSuccess())
		{
			CharsetConstant holder = new CharsetConstant((Table)null);
			String bookmarkText = group.getValue();
			CharsetConstant holderAlias = holder;
			String bookmarkName = bookmarkText;
			ContextHolder contextAlias = context;
			holderAlias.set(null);
			Assignment assignment;
			ValueNode result;
			if ((assignment = NodeTypes.findBookmark(contextAlias.getInner(), bookmarkName)) == null)
				result = new ErrorValue(StringHelper.format("!Undefined Bookmark, {0}", bookmarkName.toUpperCase()));
			else
			{
				Table startTable = (Table)assignment.getBookmarkStart().getAncestorByType(5);
				Table endTable = (Table)assignment.getBookmarkEnd().getAncestorByType(5);
				int hasStart = startTable != null ? 1 : 0;
				int ok;
				if ((ok = endTable != null || assignment.getBookmarkEnd().getRootParent().getPreviousSibling() == startTable ? 1 : 0) == 0)
				{
					result = new ErrorValue(StringHelper.format("!{0} Is Not In Table", bookmarkName));
				}
				else if (hasStart == 0)
					result = new NumericFormatValue(0.0D);
				else
				{
					holderAlias.set(startTable);
					result = null;
				}
			}
			ValueNode result1 = result;
			table = (Table)holder.get();
			if (result1 != null)
				return result1;
		}
		Table table1;
		// A bookmark's table takes priority over the context's current table; with neither, the
		// formula is reported as not in a table.
		if (table != null)
			table1 = table;
		else if (context.getStyleIndex() == null)
			return new ErrorValue("!The Formula Not In Table");
		else
			table1 = context.getStyleIndex();
		// A single cell becomes a range whose two corners come from the same text.
		if ((group = match.getGroups().getGroup(4)).isSuccess())
			rangeHolder.set(CellRangeShape.createRange(table1, group.getValue(), group.getValue()));
		else if (match.getGroups().getGroup(5).isSuccess())
		{
			rangeHolder.set(CellRangeShape.createRange(table1, match.getGroups().getGroup(6).getValue(), match.getGroups().getGroup(7).getValue()));
		}
		// Reached when createRange returned null because a corner could not be built; no error is
		// reported then.
		if (rangeHolder.get() == null)
		{
			return null;
		}
		// With strict false, reversed corners such as "B3:A1" fail CellRef.isOrdered and yield a
		// syntax error.
		if (strict || rangeHolder.get().isValidRange())
			return null;
		return ErrorValue.syntaxError();
	}

	/// <summary>
	/// Creates a range.
	/// </summary>
	/// <param name="table">The table reference.</param>
	/// <param name="startText">The start reference.</param>
	/// <param name="endText">The end reference.</param>
	/// <returns>Created range.</returns>
	private static RangeShape createRange(Table table, String startText, String endText)
	{
		CellRef start = CellRef.create(table, startText, 0);
		// The corners get different third arguments, 0 and Integer.MAX_VALUE; if either comes back
		// null the whole range is null.
		CellRef end = CellRef.create(table, endText, Integer.MAX_VALUE);
		if (start == null || end == null)
			return null;
		return new CellRangeShape(start, end);
	}

	/// <summary>
	/// Gets an enumerator that can iterate through the collection.
	/// </summary>
	/// <returns>An enumerator that can iterate through the collection.</returns>
	@Override
	public final Iterator iterator()
	{
		return new RangeIterator(this);
	}

	/// <summary>
	/// Gets a value indicating whether elements are stored in rectangular two-dimensional structure.
	/// </summary>
	/// <value><c>true</c> if elements are stored in rectangular two-dimensional structure; otherwise, <c>false</c>.</value>
	@Override
	public final boolean isRectangular()
	{
		return true;
	}

	/// <summary>
	/// Gets a value indicating whether this range is valid - its start coordinates are lower or equal to
	/// its end coordinates.
	/// </summary>
	/// <value><c>true</c> if this range is valid; otherwise, <c>false</c>.</value>
	@Override
	public final boolean isValidRange()
	{
		return CellRef.isOrdered(this.start, this.end);
	}

	/// <summary>
	/// Gets the start coordinates.
	/// </summary>
	/// <value>The start coordinates.</value>
	@Override
	public final CellRef getStart()
	{
		return this.start;
	}

	/// <summary>
	/// Gets the end coordinates.
	/// </summary>
	/// <value>The end coordinates.</value>
	@Override
	public final CellRef getEnd()
	{
		return this.end;
	}

	/// <summary>
	/// Gets the default value for range elements which are outside the bounds of valid range.
	/// </summary>
	/// <value>The default value.</value>
	@Override
	public final ValueNode getDefaultValue()
	{
		// Matches the numeric zero that parseRange returns for a bookmark outside any table.
		return new NumericFormatValue(0.0D);
	}

	/// <summary>
	/// Gets a value indicating whether this instance is a single range.
	/// </summary>
	/// <value><c>true</c> if this instance is a single range; otherwise, <c>false</c>.</value>
	@Override
	public final boolean isSingleRange()
	{
		return true;
	}

	/// <summary>
	/// Represents a range iterator.
	/// </summary>
	static final class RangeIterator implements Iterator
	{
		private RangeShape shape;
		private CellRef current;
		private boolean started;

		/// <summary>
		/// Initializes a new instance of the <see cref="RangeIterator"/> class.
		/// </summary>
		/// <param name="shape">The range.</param>
		RangeIterator(RangeShape shape)
		{
			this.shape = shape;
		}

		/// <summary>
		/// Advances the enumerator to the next element of the collection.
		/// </summary>
		/// <returns>
		/// <c>true</c> if the enumerator was successfully advanced to the next element; <c>false</c> if the
		/// enumerator has passed the end of the collection.
		/// </returns>
		@Override
		public final boolean hasNext()
		{
			// hasNext itself moves to the next cell and next only reads the current one, so each
			// next needs exactly one hasNext before it: a second hasNext skips a cell, and next
			// before any hasNext returns null. A1:B2 is visited as A1, B1, A2, B2.
			try
			{
				boolean valid;
				if (started)
					valid = this.current.advanceColumn(1);
				else
				{
					started = true;
					this.current = this.shape.getStart().copy();
					valid = this.current.isValid();
				}
				// Past the end column, the column is reset and rows advance until one lets the
				// cursor reach the start column; passing the end row ends the walk.
				if (valid && this.current.getColumnIndex() <= this.shape.getEnd().getColumnIndex())
					return true;
				this.current.resetColumn(0);
				do
				{
					if (!this.current.advanceRow(1) || this.current.getRowIndex() > this.shape.getEnd().getRowIndex())
						return false;
				}
				while (!this.current.advanceColumn(this.shape.getStart().getColumnIndex()));
				return true;
			}
			catch (Exception e)
			{
				// Wrapped because Iterator.hasNext cannot throw checked exceptions.
				throw new RuntimeException(e);
			}
		}

		/// <summary>
		/// Gets the element in the collection at the current position of the enumerator.
		/// </summary>
		/// <value>The element at the current position.</value>
		@Override
		public final Object next()
		{
			if (started)
				return current.getValue();

			return null;
		}

		/// <summary>
		/// Removal is not supported.
		/// </summary>
		@Override
		public final void remove()
		{
			throw new UnsupportedOperationException();
		}
	}
}
