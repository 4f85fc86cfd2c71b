package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ISpinners extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void _Dummy3() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance, int format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean enabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double height) throws ComJniException;

	public abstract void _Dummy12() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double left) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean locked) throws ComJniException;

	public abstract void _Dummy15() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String onAction) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant placement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean printObject) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double top) throws ComJniException;

	public abstract void _Dummy22() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean visible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double width) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int defaultVal) throws ComJniException;

	public abstract boolean getDisplay3DShading() throws ComJniException;

	public abstract void setDisplay3DShading(boolean display3DShading) throws ComJniException;

	public abstract String getLinkedCell() throws ComJniException;

	public abstract void setLinkedCell(String linkedCell) throws ComJniException;

	public abstract int getMax() throws ComJniException;

	public abstract void setMax(int maxed) throws ComJniException;

	public abstract int getMin() throws ComJniException;

	public abstract void setMin(int mined) throws ComJniException;

	public abstract int getSmallChange() throws ComJniException;

	public abstract void setSmallChange(int smallChange) throws ComJniException;

	public abstract int getValue() throws ComJniException;

	public abstract void setValue(int val) throws ComJniException;

	public abstract Spinner add(double left, double top, double width,
			double height) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
