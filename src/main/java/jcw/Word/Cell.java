package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Cell extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Range getRange() throws com.inzoom.comjni.ComJniException;

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getRowIndex() throws com.inzoom.comjni.ComJniException;

	public abstract int getColumnIndex() throws com.inzoom.comjni.ComJniException;

	public abstract float getWidth() throws com.inzoom.comjni.ComJniException;

	public abstract void setWidth(float _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract float getHeight() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(float _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract int getHeightRule() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeightRule(int _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract int getVerticalAlignment() throws com.inzoom.comjni.ComJniException;

	public abstract void setVerticalAlignment(int _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract Column getColumn() throws com.inzoom.comjni.ComJniException;

	public abstract Row getRow() throws com.inzoom.comjni.ComJniException;

	public abstract Cell getNext() throws com.inzoom.comjni.ComJniException;

	public abstract Cell getPrevious() throws com.inzoom.comjni.ComJniException;

	public abstract Shading getShading() throws com.inzoom.comjni.ComJniException;

	public abstract Borders getBorders() throws com.inzoom.comjni.ComJniException;

	public abstract void setBorders(Borders _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract void select() throws com.inzoom.comjni.ComJniException;

	public abstract void delete() throws com.inzoom.comjni.ComJniException;

	public abstract void delete(com.inzoom.comjni.Variant[] _ShiftCells) throws com.inzoom.comjni.ComJniException;

	public abstract void formula() throws com.inzoom.comjni.ComJniException;

	public abstract void formula(com.inzoom.comjni.Variant[] _Formula) throws com.inzoom.comjni.ComJniException;

	public abstract void formula(com.inzoom.comjni.Variant[] _Formula,
			com.inzoom.comjni.Variant[] _NumberFormat) throws com.inzoom.comjni.ComJniException;

	public abstract void setWidth(float _Width,
			int _RulerStyle) throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(com.inzoom.comjni.Variant[] _Height,
			int _RulerStyle) throws com.inzoom.comjni.ComJniException;

	public abstract void merge(Cell _MergeTo) throws com.inzoom.comjni.ComJniException;

	public abstract void split() throws com.inzoom.comjni.ComJniException;

	public abstract void split(com.inzoom.comjni.Variant[] _NumRows) throws com.inzoom.comjni.ComJniException;

	public abstract void split(com.inzoom.comjni.Variant[] _NumRows,
			com.inzoom.comjni.Variant[] _NumColumns) throws com.inzoom.comjni.ComJniException;

	public abstract void autoSum() throws com.inzoom.comjni.ComJniException;

	public abstract Tables getTables() throws com.inzoom.comjni.ComJniException;

	public abstract int getNestingLevel() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getWordWrap() throws com.inzoom.comjni.ComJniException;

	public abstract void setWordWrap(boolean _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract float getPreferredWidth() throws com.inzoom.comjni.ComJniException;

	public abstract void setPreferredWidth(float _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getFitText() throws com.inzoom.comjni.ComJniException;

	public abstract void setFitText(boolean _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract float getTopPadding() throws com.inzoom.comjni.ComJniException;

	public abstract void setTopPadding(float _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract float getBottomPadding() throws com.inzoom.comjni.ComJniException;

	public abstract void setBottomPadding(float _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract float getLeftPadding() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeftPadding(float _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract float getRightPadding() throws com.inzoom.comjni.ComJniException;

	public abstract void setRightPadding(float _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract String getID() throws com.inzoom.comjni.ComJniException;

	public abstract void setID(String _newVal) throws com.inzoom.comjni.ComJniException;

	public abstract int getPreferredWidthType() throws com.inzoom.comjni.ComJniException;

	public abstract void setPreferredWidthType(int _newVal) throws com.inzoom.comjni.ComJniException;
}
