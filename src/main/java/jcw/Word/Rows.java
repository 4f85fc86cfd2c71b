package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Rows extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getAllowBreakAcrossPages() throws ComJniException;

	public abstract void setAllowBreakAcrossPages(int tmpAllowBreakAcrossPages) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int tmpAlignment) throws ComJniException;

	public abstract int getHeadingFormat() throws ComJniException;

	public abstract void setHeadingFormat(int tmpHeadingFormat) throws ComJniException;

	public abstract float getSpaceBetweenColumns() throws ComJniException;

	public abstract void setSpaceBetweenColumns(float tmpSpaceBetweenColumns) throws ComJniException;

	public abstract float getHeight() throws ComJniException;

	public abstract void setHeight(float tmpHeight) throws ComJniException;

	public abstract int getHeightRule() throws ComJniException;

	public abstract void setHeightRule(int tmpHeightRule) throws ComJniException;

	public abstract float getLeftIndent() throws ComJniException;

	public abstract void setLeftIndent(float tmpLeftIndent) throws ComJniException;

	public abstract Row getFirst() throws ComJniException;

	public abstract Row getLast() throws ComJniException;

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract Borders getBorders() throws ComJniException;

	public abstract void setBorders(Borders comPtr) throws ComJniException;

	public abstract Shading getShading() throws ComJniException;

	public abstract Row item(int index) throws ComJniException;

	public abstract Row add() throws ComJniException;

	public abstract Row add(Variant[] beforeRow) throws ComJniException;

	public abstract void select() throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void setLeftIndent(float leftIndent, int rulerStyle) throws ComJniException;

	public abstract void setHeight(float rowHeight, int heightRule) throws ComJniException;

	public abstract Range convertToTextOld() throws ComJniException;

	public abstract Range convertToTextOld(Variant[] separator) throws ComJniException;

	public abstract void distributeHeight() throws ComJniException;

	public abstract Range convertToText() throws ComJniException;

	public abstract Range convertToText(Variant[] separator) throws ComJniException;

	public abstract Range convertToText(Variant[] separator,
			Variant[] nestedTables) throws ComJniException;

	public abstract int getWrapAroundText() throws ComJniException;

	public abstract void setWrapAroundText(int tmpWrapAroundText) throws ComJniException;

	public abstract float getDistanceTop() throws ComJniException;

	public abstract void setDistanceTop(float tmpDistanceTop) throws ComJniException;

	public abstract float getDistanceBottom() throws ComJniException;

	public abstract void setDistanceBottom(float tmpDistanceBottom) throws ComJniException;

	public abstract float getDistanceLeft() throws ComJniException;

	public abstract void setDistanceLeft(float tmpDistanceLeft) throws ComJniException;

	public abstract float getDistanceRight() throws ComJniException;

	public abstract void setDistanceRight(float tmpDistanceRight) throws ComJniException;

	public abstract float getHorizontalPosition() throws ComJniException;

	public abstract void setHorizontalPosition(float tmpHorizontalPosition) throws ComJniException;

	public abstract float getVerticalPosition() throws ComJniException;

	public abstract void setVerticalPosition(float tmpVerticalPosition) throws ComJniException;

	public abstract int getRelativeHorizontalPosition() throws ComJniException;

	public abstract void setRelativeHorizontalPosition(int tmpRelativeHorizontalPosition) throws ComJniException;

	public abstract int getRelativeVerticalPosition() throws ComJniException;

	public abstract void setRelativeVerticalPosition(int tmpRelativeVerticalPosition) throws ComJniException;

	public abstract int getAllowOverlap() throws ComJniException;

	public abstract void setAllowOverlap(int tmpAllowOverlap) throws ComJniException;

	public abstract int getNestingLevel() throws ComJniException;

	public abstract int getTableDirection() throws ComJniException;

	public abstract void setTableDirection(int direction) throws ComJniException;
}
