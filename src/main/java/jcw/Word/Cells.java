package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Cells extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getWidth() throws ComJniException;

	public abstract void setWidth(float width) throws ComJniException;

	public abstract float getHeight() throws ComJniException;

	public abstract void setHeight(float height) throws ComJniException;

	public abstract int getHeightRule() throws ComJniException;

	public abstract void setHeightRule(int heightRule) throws ComJniException;

	public abstract int getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(int verticalAlignment) throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders borders) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract Cell item(int index) throws ComJniException;

	public abstract Cell add(Variant[] beforeCell) throws ComJniException;

	public abstract Cell add() throws ComJniException;

	public abstract void delete(Variant[] delete) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void setWidth(float width, int rulerStyle) throws ComJniException;

	public abstract void setHeight(Variant[] height, int heightRule) throws ComJniException;

	public abstract void merge() throws ComJniException;

	public abstract void split(Variant[] numRows, Variant[] numColumns,
			Variant[] mergeBeforeSplit) throws ComJniException;

	public abstract void split(Variant[] numRows) throws ComJniException;

	public abstract void split(Variant[] numRows, Variant[] numColumns) throws ComJniException;

	public abstract void split() throws ComJniException;

	public abstract void distributeHeight() throws ComJniException;

	public abstract void distributeWidth() throws ComJniException;

	public abstract void autoFit() throws ComJniException;

	public abstract int getNestingLevel() throws ComJniException;

	public abstract float getPreferredWidth() throws ComJniException;

	public abstract void setPreferredWidth(float preferredWidth) throws ComJniException;

	public abstract int getPreferredWidthType() throws ComJniException;

	public abstract void setPreferredWidthType(int preferredWidthType) throws ComJniException;
}
