package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IChartObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void _Dummy3() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int iAppearance) throws ComJniException;

	public abstract Variant copyPicture(int iAppearance, int iFormat) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean val) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double val) throws ComJniException;

	public abstract void _Dummy12() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double val) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean val) throws ComJniException;

	public abstract void _Dummy15() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String val) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant val) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean val) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double val) throws ComJniException;

	public abstract void _Dummy22() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean val) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double val) throws ComJniException;

	public abstract void _Dummy25() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract void _Dummy27() throws ComJniException;

	public abstract void _Dummy28() throws ComJniException;

	public abstract void _Dummy29() throws ComJniException;

	public abstract boolean getRoundedCorners() throws ComJniException;

	public abstract void setRoundedCorners(boolean val) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean val) throws ComJniException;

	public abstract ChartObject add(double Left, double Top, double Width,
			double Height) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
