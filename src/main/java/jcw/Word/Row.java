package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Row extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Word.Range getRange() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getAllowBreakAcrossPages() throws com.inzoom.comjni.ComJniException;

	public abstract void setAllowBreakAcrossPages(int lc) throws com.inzoom.comjni.ComJniException;

	public abstract int getAlignment() throws com.inzoom.comjni.ComJniException;

	public abstract void setAlignment(int wdRowAlignment) throws com.inzoom.comjni.ComJniException;

	public abstract int getHeadingFormat() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeadingFormat(int lc) throws com.inzoom.comjni.ComJniException;

	public abstract float getSpaceBetweenColumns() throws com.inzoom.comjni.ComJniException;

	public abstract void setSpaceBetweenColumns(float f) throws com.inzoom.comjni.ComJniException;

	public abstract float getHeight() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(float f) throws com.inzoom.comjni.ComJniException;

	public abstract int getHeightRule() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeightRule(int wdRowHeightRule) throws com.inzoom.comjni.ComJniException;

	public abstract float getLeftIndent() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftIndent(float f) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getIsLast() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getIsFirst() throws com.inzoom.comjni.ComJniException;

	public abstract int getIndex() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Cells getCells() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Borders getBorders() throws com.inzoom.comjni.ComJniException;

	public abstract void setBorders(jcw.Word.Borders borders) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Shading getShading() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Row getNext() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Row getPrevious() throws com.inzoom.comjni.ComJniException;

	public abstract void select() throws com.inzoom.comjni.ComJniException;

	public abstract void delete() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftIndent(float leftIndent,
			int rulerStyle) throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(float rowHeight,
			int heightType) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Range convertToTextOld() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Range convertToTextOld(com.inzoom.comjni.Variant[] separatorString) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Range convertToText() throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Range convertToText(com.inzoom.comjni.Variant[] separatorString) throws com.inzoom.comjni.ComJniException;

	public abstract jcw.Word.Range convertToText(com.inzoom.comjni.Variant[] Separator,
			com.inzoom.comjni.Variant[] Nested) throws com.inzoom.comjni.ComJniException;

	public abstract int getNestingLevel() throws com.inzoom.comjni.ComJniException;

	public abstract java.lang.String getID() throws com.inzoom.comjni.ComJniException;

	public abstract void setID(java.lang.String ucs2_string) throws com.inzoom.comjni.ComJniException;
}
