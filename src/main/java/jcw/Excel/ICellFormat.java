package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ICellFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setRefBorders(Borders a_Borders) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract void setRefFont(Font a_Font) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract void setRefInterior(Interior a_Interior) throws ComJniException;

	public abstract Variant getNumberFormat() throws ComJniException;

	public abstract void setNumberFormat(Variant a_Variant) throws ComJniException;

	public abstract Variant getNumberFormatLocal() throws ComJniException;

	public abstract void setNumberFormatLocal(Variant a_Variant) throws ComJniException;

	public abstract Variant getAddIndent() throws ComJniException;

	public abstract void setAddIndent(Variant a_Variant) throws ComJniException;

	public abstract Variant getIndentLevel() throws ComJniException;

	public abstract void setIndentLevel(Variant a_Variant) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant a_Variant) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant a_Variant) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant a_Variant) throws ComJniException;

	public abstract Variant getShrinkToFit() throws ComJniException;

	public abstract void setShrinkToFit(Variant a_Variant) throws ComJniException;

	public abstract Variant getWrapText() throws ComJniException;

	public abstract void setWrapText(Variant a_Variant) throws ComJniException;

	public abstract Variant getLocked() throws ComJniException;

	public abstract void setLocked(Variant a_Variant) throws ComJniException;

	public abstract Variant getFormulaHidden() throws ComJniException;

	public abstract void setFormulaHidden(Variant a_Variant) throws ComJniException;

	public abstract Variant getMergeCells() throws ComJniException;

	public abstract void setMergeCells(Variant a_Variant) throws ComJniException;

	public abstract void clear() throws ComJniException;
}
