package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IStyle extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean addIndent) throws ComJniException;

	public abstract boolean getBuiltIn() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract boolean getFormulaHidden() throws ComJniException;

	public abstract void setFormulaHidden(boolean formulaHidden) throws ComJniException;

	public abstract int getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(int horizontalAlignment) throws ComJniException;

	public abstract boolean getIncludeAlignment() throws ComJniException;

	public abstract void setIncludeAlignment(boolean includeAlignment) throws ComJniException;

	public abstract boolean getIncludeBorder() throws ComJniException;

	public abstract void setIncludeBorder(boolean includeBorder) throws ComJniException;

	public abstract boolean getIncludeFont() throws ComJniException;

	public abstract void setIncludeFont(boolean includeFont) throws ComJniException;

	public abstract boolean getIncludeNumber() throws ComJniException;

	public abstract void setIncludeNumber(boolean includeNumber) throws ComJniException;

	public abstract boolean getIncludePatterns() throws ComJniException;

	public abstract void setIncludePatterns(boolean includePatterns) throws ComJniException;

	public abstract boolean getIncludeProtection() throws ComJniException;

	public abstract void setIncludeProtection(boolean includeProtection) throws ComJniException;

	public abstract int getIndentLevel() throws ComJniException;

	public abstract void setIndentLevel(int indentLevel) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean locked) throws ComJniException;

	public abstract Variant getMergeCells() throws ComJniException;

	public abstract void setMergeCells(Variant mergeCells) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String getNameLocal() throws ComJniException;

	public abstract String getNumberFormat() throws ComJniException;

	public abstract void setNumberFormat(String numberFormat) throws ComJniException;

	public abstract String getNumberFormatLocal() throws ComJniException;

	public abstract void setNumberFormatLocal(String numberFormatLocal) throws ComJniException;

	public abstract int getOrientation() throws ComJniException;

	public abstract void setOrientation(int orientation) throws ComJniException;

	public abstract boolean getShrinkToFit() throws ComJniException;

	public abstract void setShrinkToFit(boolean shrinkToFit) throws ComJniException;

	public abstract String getValue() throws ComJniException;

	public abstract int getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(int verticalAlignment) throws ComJniException;

	public abstract boolean getWrapText() throws ComJniException;

	public abstract void setWrapText(boolean wrapText) throws ComJniException;

	public abstract String get_Default() throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int readingOrder) throws ComJniException;
}
