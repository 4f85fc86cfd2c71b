package jcw.Word;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface Borders extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract int getEnable() throws ComJniException;

	public abstract void setEnable(int enable) throws ComJniException;

	public abstract int getDistanceFromTop() throws ComJniException;

	public abstract void setDistanceFromTop(int distancefromtop) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean shadow) throws ComJniException;

	public abstract int getInsideLineStyle() throws ComJniException;

	public abstract void setInsideLineStyle(int insidelinestyle) throws ComJniException;

	public abstract int getOutsideLineStyle() throws ComJniException;

	public abstract void setOutsideLineStyle(int outsidelinestyle) throws ComJniException;

	public abstract int getInsideLineWidth() throws ComJniException;

	public abstract void setInsideLineWidth(int insidelinewidth) throws ComJniException;

	public abstract int getOutsideLineWidth() throws ComJniException;

	public abstract void setOutsideLineWidth(int outsidelinewidth) throws ComJniException;

	public abstract int getInsideColorIndex() throws ComJniException;

	public abstract void setInsideColorIndex(int insidecolorindex) throws ComJniException;

	public abstract int getOutsideColorIndex() throws ComJniException;

	public abstract void setOutsideColorIndex(int outsidecolorindex) throws ComJniException;

	public abstract int getDistanceFromLeft() throws ComJniException;

	public abstract void setDistanceFromLeft(int distancefromleft) throws ComJniException;

	public abstract int getDistanceFromBottom() throws ComJniException;

	public abstract void setDistanceFromBottom(int distancefrombottom) throws ComJniException;

	public abstract int getDistanceFromRight() throws ComJniException;

	public abstract void setDistanceFromRight(int distancefromright) throws ComJniException;

	public abstract boolean getAlwaysInFront() throws ComJniException;

	public abstract void setAlwaysInFront(boolean alwaysinfront) throws ComJniException;

	public abstract boolean getSurroundHeader() throws ComJniException;

	public abstract void setSurroundHeader(boolean surroundheader) throws ComJniException;

	public abstract boolean getSurroundFooter() throws ComJniException;

	public abstract void setSurroundFooter(boolean surroundfooter) throws ComJniException;

	public abstract boolean getJoinBorders() throws ComJniException;

	public abstract void setJoinBorders(boolean joinborders) throws ComJniException;

	public abstract boolean getHasHorizontal() throws ComJniException;

	public abstract boolean getHasVertical() throws ComJniException;

	public abstract int getDistanceFrom() throws ComJniException;

	public abstract void setDistanceFrom(int distancefrom) throws ComJniException;

	public abstract boolean getEnableFirstPageInSection() throws ComJniException;

	public abstract void setEnableFirstPageInSection(boolean enable) throws ComJniException;

	public abstract boolean getEnableOtherPagesInSection() throws ComJniException;

	public abstract void setEnableOtherPagesInSection(boolean enable) throws ComJniException;

	public abstract Border item(int index) throws ComJniException;

	public abstract void applyPageBordersToAllSections() throws ComJniException;

	public abstract int getInsideColor() throws ComJniException;

	public abstract void setInsideColor(int insidecolor) throws ComJniException;

	public abstract int getOutsideColor() throws ComJniException;

	public abstract void setOutsideColor(int outsidecolor) throws ComJniException;
}
