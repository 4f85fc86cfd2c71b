package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Picture extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double value) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean value) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String value) throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String value) throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance, int format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean value) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double value) throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double value) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean value) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double value) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean value) throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String value) throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant value) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean value) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;
}
