/*
 * Collects chart cell data points in insertion order, plus an index from each cell's link formula
 * to the cells that carry it, and renders them as spreadsheet address text. getCellsAddress and
 * getAbsoluteAddress find the lowest and highest columns and rows among the cells and emit
 * absolute sheet!$X$n or $X$n:$Y$m forms. getCellsAddress falls back to a list of single
 * addresses, joined by the current culture's list separator, when the cells form neither a line
 * nor a stepped chain. addCell and addCells keep the list and the index in step, and all
 * enumeration goes through enumerateCells.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.core.collections.Enumerator;
import com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericDictionary;
import com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericEnumerable;
import com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericEnumerator;
import com.belvovio.signature.internal.chart.layout.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.core.ex.ArgumentException;
import com.belvovio.signature.internal.chart.layout.core.ex.ArgumentNullException;
import com.belvovio.signature.internal.chart.layout.core.ms.System.Chars;
import com.belvovio.signature.internal.chart.layout.core.ms.System.Disposable;
import com.belvovio.signature.internal.chart.layout.core.ms.System.Strings;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.chart.layout.core.util.regex.Regex;
import com.belvovio.signature.internal.chart.layout.core.util.types.TypeCheck;

public class CellRange implements IChartElement, CellsReference
{
	/**
	 * Insertion order matters, because getCellsAddress takes the first and last entries as the
	 * ends of a stepped range.
	 */
	private final GenericList<CellDataPoint> cells;
	/**
	 * Keyed by getLinkFormula; addCell uses it to find earlier cells with the same formula.
	 */
	private final GenericDictionary<String, GenericList<CellDataPoint>> cellsByName;
	private IChartElement parent;

	CellRange ( IChartElement parent )
	{
		this .parent = parent;
		this .cells = new GenericList<CellDataPoint>();
		this .cellsByName = new GenericDictionary<String, GenericList<CellDataPoint>>();
	}

	@Override
	public final String getCellsAddress ()
	{
		if ( this . cells . size () == 0 )return "";
		if ( this . cells . size () == 1 )
		{
			CellDataPoint cell = this.cells . get_Item ( 0 );
			String sheet = cell . getLinkFormula ();
			String str = Strings.toUpper ( sheet );
			// Upper-cases the link formula and puts a $ before the first character for which
			// Chars.isCombiningSpacingMark holds, then adds another $ at the front; every address
			// below is built with this same conversion.
			locationToAbsolute : for ( int i = 0; i < str . length (); i++ )
			{
				if ( Chars . isCombiningSpacingMark ( sheet . charAt ( i ) ) )
				{
					str = Strings.insert3 ( str, i, "$" );
					break locationToAbsolute;
				}
			}
			// The sheet name goes through quoteSheetName, which wraps it in quotes when it holds
			// characters other than word characters or dots.
			return Strings . concatAll ( quoteSheetName ( cell . getCellFormat () . getName () ), "!" ) + Strings . insert3 ( str, 0, "$" );
		}
		CellDataPoint minX = this . cells . get_Item ( 0 );
		CellDataPoint maxX = this . cells . get_Item ( 0 );
		CellDataPoint minY = this . cells . get_Item ( 0 );
		CellDataPoint maxY = this . cells . get_Item ( 0 );
		{
			// One pass finds the cells with the smallest and largest column and row; on ties the
			// earliest cell is kept.
			for ( int i = 0; i < this . cells . size (); i++ )
			{
				CellDataPoint cell1 = this . cells . get_Item ( i );
				if ( cell1 . getColumn () < minX . getColumn () )
				{
					minX = cell1;
				}
				if ( cell1 . getColumn () > maxX . getColumn () )
				{
					maxX = cell1;
				}
				if ( cell1 . getRow () < minY . getRow () )
				{
					minY = cell1;
				}
				if ( cell1 . getRow () > maxY . getRow () )
				{
					maxY = cell1;
				}
			}
			// A single column whose row span equals the cell count is written as one vertical
			// range: three cells in column B on rows 2 to 4 give 4 - 2 + 1 = 3, so the top and
			// bottom cells become the ends.
			if ( minX . getColumn () == maxX . getColumn () && maxY . getRow () - minY . getRow () + 1 == this . cells . size () )
			{
				String sheet_min = minY . getLinkFormula ();
				String str_min = Strings.toUpper ( sheet_min );
				locationToAbsolute : for ( int i = 0; i < str_min . length (); i++ )
				{
					if ( Chars . isCombiningSpacingMark ( sheet_min . charAt ( i ) ) )
					{
						str_min = Strings.insert3 ( str_min, i, "$" );
						break locationToAbsolute;
					}
				}
				String sheet_max = maxY . getLinkFormula ();
				String str_max = Strings.toUpper ( sheet_max );
				locationToAbsolute : for ( int i = 0; i < str_max . length (); i++ )
				{
					if ( Chars . isCombiningSpacingMark ( sheet_max . charAt ( i ) ) )
					{
						str_max = Strings.insert3 ( str_max, i, "$" );
						break locationToAbsolute;
					}
				}
				// The sheet name is taken from the top cell only; the other cells' sheets are not
				// compared on this path.
				String name = quoteSheetName ( minY . getCellFormat () . getName () );
				return Strings . concatAll ( name, "!", Strings . insert3 ( str_min, 0, "$" ), ":" ) + Strings . insert3 ( str_max, 0, "$" );
			}
			// The same test is applied across a single row: three cells in columns 3 to 5 give 5 -
			// 3 + 1 = 3 and form one horizontal range from the leftmost to the rightmost cell.
			if ( minY . getRow () == maxY . getRow () && maxX . getColumn () - minX . getColumn () + 1 == this . cells . size () )
			{
				String sheet1 = minX . getLinkFormula ();
				String str1 = Strings.toUpper ( sheet1 );
				locationToAbsolute : for ( int i = 0; i < str1 . length (); i++ )
				{
					if ( Chars . isCombiningSpacingMark ( sheet1 . charAt ( i ) ) )
					{
						str1 = Strings.insert3 ( str1, i, "$" );
						break locationToAbsolute;
					}
				}
				String sheet2 = maxX . getLinkFormula ();
				String str2 = Strings.toUpper ( sheet2 );
				locationToAbsolute : for ( int i = 0; i < str2 . length (); i++ )
				{
					if ( Chars . isCombiningSpacingMark ( sheet2 . charAt ( i ) ) )
					{
						str2 = Strings.insert3 ( str2, i, "$" );
						break locationToAbsolute;
					}
				}
				String name = quoteSheetName ( minX . getCellFormat () . getName () );
				return Strings . concatAll ( name, "!", Strings . insert3 ( str1, 0, "$" ), ":" ) + Strings . insert3 ( str2, 0, "$" );
			}
			String result = "";
			if ( this .isContiguous() )
			{
				CellDataPoint start, end;
				if ( this . cells . size () == 1 )
				{
					start = this . cells . get_Item ( 0 );
					String sheet = start . getLinkFormula ();
					String str = Strings.toUpper ( sheet );
					locationToAbsolute : for ( int i = 0; i < str . length (); i++ )
					{
						if ( Chars . isCombiningSpacingMark ( sheet . charAt ( i ) ) )
						{
							str = Strings.insert3 ( str, i, "$" );
							break locationToAbsolute;
						}
					}
					String name = quoteSheetName ( start . getCellFormat () . getName () );
					return Strings . concatAll ( name, "!" ) + Strings . insert3 ( str, 0, "$" );
				}
				else if ( this . cells . size () != 0 )
				{
					// A stepped chain is written as a range from the first to the last inserted
					// cell, not from the lowest and highest corners found above.
					start = this . cells . get_Item ( 0 );
					end = this . cells . get_Item ( this . cells . size () - 1 );
					String sheet1 = start . getLinkFormula ();
					String str1 = Strings.toUpper ( sheet1 );
					locationToAbsolute : for ( int i = 0; i < str1 . length (); i++ )
					{
						if ( Chars . isCombiningSpacingMark ( sheet1 . charAt ( i ) ) )
						{
							str1 = Strings.insert3 ( str1, i, "$" );
							break locationToAbsolute;
						}
					}
					String sheet2 = end . getLinkFormula ();
					String str2 = Strings.toUpper ( sheet2 );
					locationToAbsolute : for ( int i = 0; i < str2 . length (); i++ )
					{
						if ( Chars . isCombiningSpacingMark ( sheet2 . charAt ( i ) ) )
						{
							str2 = Strings.insert3 ( str2, i, "$" );
							break locationToAbsolute;
						}
					}
					String name = quoteSheetName ( start . getCellFormat () . getName () );
					return Strings . concatAll ( name, "!", Strings . insert3 ( str1, 0, "$" ), ":" ) + Strings . insert3 ( str2, 0, "$" );
				}
			}
			else
			{
				// Otherwise each cell is written as its own sheet!address, with the current
				// culture's list separator between entries and none after the last.
				for ( int i = 0; i < this . cells . size (); i++ )
				{
					CellDataPoint cell = this . cells . get_Item ( i );
					String sheet = cell . getLinkFormula ();
					String str = Strings.toUpper ( sheet );
					locationToAbsolute : for ( int i1 = 0; i1 < str . length (); i1++ )
					{
						if ( Chars . isCombiningSpacingMark ( sheet . charAt ( i1 ) ) )
						{
							str = Strings.insert3 ( str, i1, "$" );
							break locationToAbsolute;
						}
					}
					String cellExpression = Strings . concatAll ( quoteSheetName ( cell . getCellFormat () . getName () ), "!" ) + Strings . insert3 ( str, 0, "$" );
					result = Strings . concat ( result, cellExpression );
					if ( this . cells . size () > 1 && i < this . cells . size () - 1 )
					{
						result = Strings . concat ( result, Culture . getCurrent () . getFormat () . getListSeparator () );
					}
				}
			}
			return result;
		}
	}

	public final String getConcatenatedValuesFromCells ()
	{
		String result = "";
		Iterator iterator = enumerateCells ();
		try
		{
			while ( iterator . hasNext () )
			{
				CellDataPoint cell = (CellDataPoint) iterator . next ();
				// Each formatted value is followed by one space, and the trailing space is
				// stripped below, so values 1, 2 and 3 give "1 2 3".
				result = Strings . concat ( result, (Strings.concatObjects ( cell . getFormattedValue () , ' ' )) );
			}
		}
		finally
		{
			if ( TypeCheck . isInstanceOf ( iterator, Disposable.class ) )
			{
				( (Disposable) iterator ) . dispose ();
			}
		}
		// Skipped for an empty range, which returns an empty string.
		if ( !"" . equals ( result ) )
		{
			result = Strings . removeFrom ( result, result . length () - 1 );
		}
		return result;
	}

	@Override
	public final CellItem getCellAt ( int index )
	{
		// The index counts in insertion order, and range checking is left to the list.
		return this . cells . get_Item ( index );
	}

	@Override
	public final void addCell ( CellItem cell )
	{
		if ( cell == null )
		{
			throw new ArgumentNullException ();
		}
		// The link formula is the key, so two cells are treated as the same entry when their
		// formulas match.
		String key = ( (CellDataPoint) cell ) . getLinkFormula ();
		if ( !this . cellsByName . containsKey ( key ) )
		{
			this . cellsByName . addItem ( key, new GenericList<CellDataPoint>() );
		}
		GenericList<CellDataPoint> list = this . cellsByName . get_Item ( key );
		int occ = -1;
		{
			// Cells already stored under the same key are replaced by the new one
			for ( int i = 0; i < list . size (); i++ )
			{
				// Each search starts one past the previous match, so successive old cells map to
				// successive positions in cells rather than to the same first hit.
				occ = this . cells . indexOf ( list . get_Item ( i ), occ + 1 );
				if ( occ != -1 )
				{
					this . cells . set_Item ( occ, (CellDataPoint) cell );
				}
				list . set_Item ( i, (CellDataPoint) cell );
			}
		}
		// After the replacements, the new cell is also appended to both the list and its key's
		// list; for a new key this append is the only change.
		this . cells . addItem ( (CellDataPoint) cell );
		list . addItem ( (CellDataPoint) cell );
	}

	@Override
	public final int getCount ()
	{
		return this . cells . size ();
	}

	@Override
	public final GenericEnumerator<CellItem> enumerateCells ()
	{
		return new ItemIterator( this . cells );
	}

	final void addCells ( GenericEnumerable<CellDataPoint> newCells )
	{
		// Appends without the replacement step of addCell, so cells with matching formulas stay
		// side by side in both the list and the index.
		this . cells . addRange ( newCells );
		Iterator it = newCells . enumerateCells ();
		try
		{
			while ( it . hasNext () )
			{
				CellDataPoint cell = (CellDataPoint) it . next ();
				String key = cell . getLinkFormula ();
				if ( !this . cellsByName . containsKey ( key ) )
				{
					this . cellsByName . addItem ( key, new GenericList<CellDataPoint>() );
				}
				( (GenericList<CellDataPoint>) this . cellsByName . get_Item ( key ) ) . addItem ( cell );
			}
		}
		finally
		{
			if ( TypeCheck . isInstanceOf ( it, Disposable.class ) )
			{
				( (Disposable) it ) . dispose ();
			}
		}
	}

	/**
	 * Unlike getCellsAddress, this writes the sheet name unquoted, and for two or more cells it
	 * spans the lowest and highest column and row even when the cells are scattered.
	 */
	final String getAbsoluteAddress ()
	{
		if ( this . cells . size () == 0 )
		{
			return "";
		}
		else if ( this . cells . size () == 1 )
		{
			CellDataPoint cell = this . cells . get_Item ( 0 );
			String sheet = cell . getLinkFormula ();
			String str = Strings.toUpper ( sheet );
			locationToAbsolute : for ( int i = 0; i < str . length (); i++ )
			{
				if ( Chars . isCombiningSpacingMark ( sheet . charAt ( i ) ) )
				{
					str = Strings.insert3 ( str, i, "$" );
					break locationToAbsolute;
				}
			}
			return Strings . concatAll ( cell . getCellFormat () . getName (), "!" ) + Strings . insert3 ( str, 0, "$" );
		}
		else
		{
			String worksheet = this . cells . get_Item ( 0 ) . getCellFormat () . getName ();
			// Every cell must carry the first cell's sheet name; otherwise an ArgumentException is
			// thrown before any address is built.
			checkWorksheet : for ( int i = 1; i < this . cells . size (); i++ )
			{
				if ( !Strings . equalsNullSafe ( worksheet, this . cells . get_Item ( i ) . getCellFormat () . getName () ) )
				{
					throw new ArgumentException ( "Cells must be on the same worksheet" );
				}
			}
			CellDataPoint minX = this . cells . get_Item ( 0 );
			CellDataPoint maxX = this . cells . get_Item ( 0 );
			CellDataPoint minY = this . cells . get_Item ( 0 );
			CellDataPoint maxY = this . cells . get_Item ( 0 );
			{
				for ( int i = 0; i < this . cells . size (); i++ )
				{
					CellDataPoint cell1 = this . cells . get_Item ( i );
					if ( cell1 . getColumn () < minX . getColumn () )
					{
						minX = cell1;
					}
					if ( cell1 . getColumn () > maxX . getColumn () )
					{
						maxX = cell1;
					}
					if ( cell1 . getRow () < minY . getRow () )
					{
						minY = cell1;
					}
					if ( cell1 . getRow () > maxY . getRow () )
					{
						maxY = cell1;
					}
				}
				String result = Strings.concatAll ( worksheet, "!" );
				// Each address is split at its first digit, taking the letters before it as the
				// column and the rest as the row. For example, minX B3, minY C2, maxX D5 and maxY
				// C7 give Sheet!$B$2:$D$7.
				char[] digits = new char[] {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
				// Construct the string for the start column (absolute form)
				int digitIndex = Strings . indexOfAny ( minX.getLinkFormula(), digits );
				String columnName = Strings . substring ( minX.getLinkFormula(), 0, digitIndex );
				result = Strings . concat ( result, Strings . concatAll ( "$", columnName ) );
				// Construct the string for the start row
				digitIndex  = Strings . indexOfAny ( minY.getLinkFormula(), digits );
				String rowName = Strings . substringFrom ( minY.getLinkFormula(), digitIndex );
				result = Strings.concat ( result, Strings . concatAll ( "$", rowName ) );
				// Construct the string for the stop column (absolute form)
				digitIndex = Strings . indexOfAny ( maxX.getLinkFormula(), digits );
				columnName = Strings . substring ( maxX.getLinkFormula(), 0, digitIndex);
				result = Strings.concat ( result, Strings . concatAll ( ":", "$", columnName ) );
				// Construct the string for the stop row (absolute form)
				digitIndex = Strings . indexOfAny ( maxY.getLinkFormula(), digits );
				rowName = Strings . substringFrom ( maxY.getLinkFormula(), digitIndex );
				result = Strings . concat ( result, Strings . concatAll ( "$", rowName ) );
				return result;
			}
		}
	}

	@Override
	public final IChartElement getParent ()
	{
		return this.parent;
	}

	private boolean isContiguous ()
	{
		// The first cell has no predecessor, so the check below skips it and only records its
		// position and sheet.
		int startX = -1, startY = -1;
		String worksheet = null;
		for ( int i = 0; i < this . cells . size (); i++ )
		{
			CellDataPoint cell = this . cells . get_Item ( i );
			if ( ( startX != -1 || worksheet != null ) && ( startY != -1 || worksheet != null ) )
			{
				// Each later cell must be exactly one column or one row past the previous cell on
				// the same sheet: A1, B1, C1 passes, while A1, C1 fails. A1 followed by B2 also
				// passes, because only one of the two steps needs to hold.
				boolean columnStep = cell . getColumn () - startX == 1 && Strings . equalsNullSafe ( worksheet, cell . getCellFormat () . getName () );
				boolean rowStep = cell . getRow () - startY == 1 && Strings . equalsNullSafe ( worksheet, cell . getCellFormat () . getName () );
				if ( !( columnStep || rowStep ) )
				{
					return false;
				}
			}
			startX = cell . getColumn ();
			startY = cell . getRow ();
			worksheet = cell . getCellFormat () . getName ();
		}
		return true;
	}

	/** 
	 Quotes a sheet-name if necessary.
	*/
	private String quoteSheetName ( String name )
	{
		// Removes word characters and dots; anything left over, such as the space in Q1 Sales,
		// causes the name to be returned as 'Q1 Sales'.
		if ( Regex . replace ( name, "[\\w.]", "" ) . length () > 0 )
		{
			return Strings . concatAll( "'" , name , "'");
		}
		return name;
	}

	/**
	 * Both enumeration entry points hand back a new iterator from enumerateCells over the live
	 * cell list.
	 */
	@Override
	public Enumerator getEnumerator ()
	{
		return this . enumerateCells ();
	}
	
	@Override
	public Iterator iterator ()
	{
		return this . enumerateCells ();
	}


}
