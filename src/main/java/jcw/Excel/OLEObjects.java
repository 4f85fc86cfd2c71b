package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface OLEObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance, int size) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean val) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double val) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double val) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean val) throws ComJniException;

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

	public abstract boolean getAutoLoad() throws ComJniException;

	public abstract void setAutoLoad(boolean val) throws ComJniException;

	public abstract String getSourceName() throws ComJniException;

	public abstract void setSourceName(String val) throws ComJniException;

	public abstract OLEObject add() throws ComJniException;

	public abstract OLEObject add(Variant classType) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName,
			Variant link) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon, Variant iconFileName) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon, Variant iconFileName, Variant iconIndex) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon, Variant iconFileName, Variant iconIndex,
			Variant iconLabel) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel,
			Variant left) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left,
			Variant top) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left,
			Variant top, Variant width) throws ComJniException;

	public abstract OLEObject add(Variant classType, Variant fileName, Variant link,
			Variant displayIcon, Variant iconFileName, Variant iconIndex, Variant iconLabel, Variant left,
			Variant top, Variant width, Variant height) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
