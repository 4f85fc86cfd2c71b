/*
 * Declares a COM dispatch interface over a cell format, with getter and setter pairs for its parts
 * and settings and a clear method. Borders, font and interior are objects, and each is replaced
 * through a setRef method that takes the part object itself. Number format, alignment,
 * indentation, orientation, wrapping, locking, hidden formulas and merging are each read and
 * written as a Variant, so callers build and unpack Variants for those values.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CellFormat extends IDispatch 
{
	/**
	 * This identifier is implicitly final, like every interface field, so it cannot be reassigned.
	 */
	public static Guid DIID = new Guid(148560, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public Borders getBorders() throws ComJniException;
	/**
	 * Takes a Borders object rather than a Variant, the same pattern that setRefFont and
	 * setRefInterior follow.
	 */
	public void setRefBorders(Borders borders) throws ComJniException;
	public Font getFont() throws ComJniException;
	public void setRefFont(Font font) throws ComJniException;
	public Interior getInterior() throws ComJniException;
	public void setRefInterior(Interior interior) throws ComJniException;
	/**
	 * Both the plain and the Local number format are Variants, so the type of a value read here
	 * lines up with the matching setter.
	 */
	public Variant getNumberFormat() throws ComJniException;
	public void setNumberFormat(Variant value) throws ComJniException;
	public Variant getNumberFormatLocal() throws ComJniException;
	public void setNumberFormatLocal(Variant value) throws ComJniException;
	public Variant getAddIndent() throws ComJniException;
	public void setAddIndent(Variant value) throws ComJniException;
	public Variant getIndentLevel() throws ComJniException;
	public void setIndentLevel(Variant value) throws ComJniException;
	public Variant getHorizontalAlignment() throws ComJniException;
	public void setHorizontalAlignment(Variant value) throws ComJniException;
	public Variant getVerticalAlignment() throws ComJniException;
	public void setVerticalAlignment(Variant value) throws ComJniException;
	public Variant getOrientation() throws ComJniException;
	public void setOrientation(Variant value) throws ComJniException;
	public Variant getShrinkToFit() throws ComJniException;
	public void setShrinkToFit(Variant value) throws ComJniException;
	public Variant getWrapText() throws ComJniException;
	public void setWrapText(Variant value) throws ComJniException;
	public Variant getLocked() throws ComJniException;
	public void setLocked(Variant value) throws ComJniException;
	public Variant getFormulaHidden() throws ComJniException;
	public void setFormulaHidden(Variant value) throws ComJniException;
	public Variant getMergeCells() throws ComJniException;
	public void setMergeCells(Variant value) throws ComJniException;
	/**
	 * Declared void, while the clear methods of ChartArea return a Variant.
	 */
	public void clear() throws ComJniException;
} // interface CellFormat
