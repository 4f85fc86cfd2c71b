package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface Frame extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract int getHeightRule() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeightRule(int heightRule) throws com.inzoom.comjni.ComJniException;

	public abstract int getWidthRule() throws com.inzoom.comjni.ComJniException;

	public abstract void setWidthRule(int widthRule) throws com.inzoom.comjni.ComJniException;

	public abstract float getHorizontalDistanceFromText() throws com.inzoom.comjni.ComJniException;

	public abstract void setHorizontalDistanceFromText(float horizontalDistanceFromText) throws com.inzoom.comjni.ComJniException;

	public abstract float getHeight() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(float height) throws com.inzoom.comjni.ComJniException;

	public abstract float getHorizontalPosition() throws com.inzoom.comjni.ComJniException;

	public abstract void setHorizontalPosition(float horizontalPosition) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getLockAnchor() throws com.inzoom.comjni.ComJniException;

	public abstract void setLockAnchor(boolean lockAnchor) throws com.inzoom.comjni.ComJniException;

	public abstract int getRelativeHorizontalPosition() throws com.inzoom.comjni.ComJniException;

	public abstract void setRelativeHorizontalPosition(int relativeHorizontalPosition) throws com.inzoom.comjni.ComJniException;

	public abstract int getRelativeVerticalPosition() throws com.inzoom.comjni.ComJniException;

	public abstract void setRelativeVerticalPosition(int relativeVerticalPosition) throws com.inzoom.comjni.ComJniException;

	public abstract float getVerticalDistanceFromText() throws com.inzoom.comjni.ComJniException;

	public abstract void setVerticalDistanceFromText(float verticalDistanceFromText) throws com.inzoom.comjni.ComJniException;

	public abstract float getVerticalPosition() throws com.inzoom.comjni.ComJniException;

	public abstract void setVerticalPosition(float verticalPosition) throws com.inzoom.comjni.ComJniException;

	public abstract float getWidth() throws com.inzoom.comjni.ComJniException;

	public abstract void setWidth(float width) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getTextWrap() throws com.inzoom.comjni.ComJniException;

	public abstract void setTextWrap(boolean textWrap) throws com.inzoom.comjni.ComJniException;

	public abstract Shading getShading() throws com.inzoom.comjni.ComJniException;

	public abstract Borders getBorders() throws com.inzoom.comjni.ComJniException;

	public abstract void setBorders(jcw.Word.Borders borders) throws com.inzoom.comjni.ComJniException;

	public abstract Range getRange() throws com.inzoom.comjni.ComJniException;

	public abstract void delete() throws com.inzoom.comjni.ComJniException;

	public abstract void select() throws com.inzoom.comjni.ComJniException;

	public abstract void copy() throws com.inzoom.comjni.ComJniException;

	public abstract void cut() throws com.inzoom.comjni.ComJniException;
}
