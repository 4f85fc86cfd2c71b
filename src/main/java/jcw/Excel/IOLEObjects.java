package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IOLEObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void _Dummy3() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int vtblArg0) throws ComJniException;

	public abstract Variant copyPicture(int vtblArg0, int vtblArg1) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean vtblArg0) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double vtblArg0) throws ComJniException;

	public abstract void _Dummy12() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double vtblArg0) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean vtblArg0) throws ComJniException;

	public abstract void _Dummy15() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String vtblArg0) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant vtblArg0) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean vtblArg0) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double vtblArg0) throws ComJniException;

	public abstract void _Dummy22() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean vtblArg0) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double vtblArg0) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean vtblArg0) throws ComJniException;

	public abstract void _Dummy30() throws ComJniException;

	public abstract boolean getAutoLoad() throws ComJniException;

	public abstract void setAutoLoad(boolean vtblArg0) throws ComJniException;

	public abstract void _Dummy32() throws ComJniException;

	public abstract void _Dummy33() throws ComJniException;

	public abstract void _Dummy34() throws ComJniException;

	public abstract String getSourceName() throws ComJniException;

	public abstract void setSourceName(String vtblArg0) throws ComJniException;

	public abstract void _Dummy36() throws ComJniException;

	public abstract void _Dummy37() throws ComJniException;

	public abstract void _Dummy38() throws ComJniException;

	public abstract void _Dummy39() throws ComJniException;

	public abstract void _Dummy40() throws ComJniException;

	public abstract void _Dummy41() throws ComJniException;

	public abstract OLEObject add() throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1,
			Variant vtblArg2) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3, Variant vtblArg4) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3, Variant vtblArg4, Variant vtblArg5) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3, Variant vtblArg4, Variant vtblArg5, Variant vtblArg6) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3, Variant vtblArg4, Variant vtblArg5, Variant vtblArg6,
			Variant vtblArg7) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3, Variant vtblArg4, Variant vtblArg5, Variant vtblArg6, Variant vtblArg7,
			Variant vtblArg8) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3, Variant vtblArg4, Variant vtblArg5, Variant vtblArg6, Variant vtblArg7,
			Variant vtblArg8, Variant vtblArg9) throws ComJniException;

	public abstract OLEObject add(Variant vtblArg0, Variant vtblArg1, Variant vtblArg2,
			Variant vtblArg3, Variant vtblArg4, Variant vtblArg5, Variant vtblArg6, Variant vtblArg7,
			Variant vtblArg8, Variant vtblArg9, Variant vtblArg10) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
