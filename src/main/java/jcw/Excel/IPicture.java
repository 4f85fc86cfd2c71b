package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IPicture extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int Appearance) throws ComJniException;

	public abstract Variant copyPicture(int Appearance, int Format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean val) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double val) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double val) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean val) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String val) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String val) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant val) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean val) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant Replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double val) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean val) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double val) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean val) throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String val) throws ComJniException;
}
