package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IScrollBar extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance,int format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean p_val) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double p_val) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double p_val) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean p_val) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String p_val) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String p_val) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant p_val) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean p_val) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double p_val) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean p_val) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double p_val) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int p_val) throws ComJniException;

	public abstract boolean getDisplay3DShading() throws ComJniException;

	public abstract void setDisplay3DShading(boolean p_val) throws ComJniException;

	public abstract String getLinkedCell() throws ComJniException;

	public abstract void setLinkedCell(String p_val) throws ComJniException;

	public abstract int getMax() throws ComJniException;

	public abstract void setMax(int p_val) throws ComJniException;

	public abstract int getMin() throws ComJniException;

	public abstract void setMin(int p_val) throws ComJniException;

	public abstract int getSmallChange() throws ComJniException;

	public abstract void setSmallChange(int p_val) throws ComJniException;

	public abstract int getValue() throws ComJniException;

	public abstract void setValue(int p_val) throws ComJniException;

	public abstract int getLargeChange() throws ComJniException;

	public abstract void setLargeChange(int p_val) throws ComJniException;
}
