/*
 * Declares the Java side of a COM OLE-object dispatch interface, extending com.inzoom.comjni
 * IDispatch. Position and size are double get/set pairs, and flags such as Enabled, Locked,
 * Visible and Shadow are boolean pairs. Actions such as bringToFront, copy, cut, delete, select,
 * activate, update and verb return a Variant. Cell anchors come back as Range, and the embedded
 * object as a bare IDispatch. Every member is abstract and declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface _OLEObject extends IDispatch
{
/**
 * Static final dispatch-interface identifier, named DIID as in _QueryTable.
 */
public static final Guid DIID = new Guid(0x000208a2,(short)0x0000,(short)0x0000,new char[]{ });

public abstract Application getApplication() throws ComJniException;

public abstract int getCreator() throws ComJniException;

public abstract IDispatch getParent() throws ComJniException;

/**
 * Read-only; getTopLeftCell below also returns a Range.
 */
public abstract Range getBottomRightCell() throws ComJniException;

public abstract Variant bringToFront() throws ComJniException;

public abstract Variant copy() throws ComJniException;

public abstract Variant copyPicture() throws ComJniException;

/**
 * The copyPicture overloads add int arguments in order: none, appearance, then appearance and
 * format.
 */
public abstract Variant copyPicture(int appearance) throws ComJniException;

public abstract Variant copyPicture(int appearance,int format) throws ComJniException;

public abstract Variant cut() throws ComJniException;

public abstract Variant delete() throws ComJniException;

/**
 * Returns a bare IDispatch, not a typed wrapper, so the caller has to wrap it.
 */
public abstract IDispatch duplicate() throws ComJniException;

public abstract boolean getEnabled() throws ComJniException;
public abstract void setEnabled(boolean rhs) throws ComJniException;

/**
 * Height, Left, Top and Width are all double pairs.
 */
public abstract double getHeight() throws ComJniException;
public abstract void setHeight(double rhs) throws ComJniException;

/**
 * Read-only, like getZOrder below.
 */
public abstract int getIndex() throws ComJniException;

public abstract double getLeft() throws ComJniException;
public abstract void setLeft(double rhs) throws ComJniException;

public abstract boolean getLocked() throws ComJniException;
public abstract void setLocked(boolean rhs) throws ComJniException;

public abstract String getName() throws ComJniException;
public abstract void setName(String rhs) throws ComJniException;

public abstract String getOnAction() throws ComJniException;
public abstract void setOnAction(String rhs) throws ComJniException;

/**
 * Placement is Variant typed, so its kind of value is not fixed by the signature.
 */
public abstract Variant getPlacement() throws ComJniException;
public abstract void setPlacement(Variant rhs) throws ComJniException;

public abstract boolean getPrintObject() throws ComJniException;
public abstract void setPrintObject(boolean rhs) throws ComJniException;

public abstract Variant select() throws ComJniException;

/**
 * This overload passes one Variant named replace; the other passes nothing.
 */
public abstract Variant select(Variant replace) throws ComJniException;

public abstract Variant sendToBack() throws ComJniException;

public abstract double getTop() throws ComJniException;
public abstract void setTop(double rhs) throws ComJniException;

public abstract Range getTopLeftCell() throws ComJniException;

public abstract boolean getVisible() throws ComJniException;
public abstract void setVisible(boolean rhs) throws ComJniException;

public abstract double getWidth() throws ComJniException;
public abstract void setWidth(double rhs) throws ComJniException;

public abstract int getZOrder() throws ComJniException;

public abstract ShapeRange getShapeRange() throws ComJniException;

public abstract Border getBorder() throws ComJniException;

public abstract Interior getInterior() throws ComJniException;

public abstract boolean getShadow() throws ComJniException;
public abstract void setShadow(boolean rhs) throws ComJniException;

public abstract Variant activate() throws ComJniException;

public abstract boolean getAutoLoad() throws ComJniException;
public abstract void setAutoLoad(boolean rhs) throws ComJniException;

public abstract boolean getAutoUpdate() throws ComJniException;
public abstract void setAutoUpdate(boolean rhs) throws ComJniException;

/**
 * Returns the embedded object as a bare IDispatch.
 */
public abstract IDispatch getObject() throws ComJniException;

public abstract Variant getOLEType() throws ComJniException;

public abstract String getSourceName() throws ComJniException;
public abstract void setSourceName(String rhs) throws ComJniException;

public abstract Variant update() throws ComJniException;

public abstract Variant verb() throws ComJniException;

/**
 * This overload passes an int verb; the no-argument form leaves it out.
 */
public abstract Variant verb(int verb) throws ComJniException;

public abstract String getLinkedCell() throws ComJniException;
public abstract void setLinkedCell(String rhs) throws ComJniException;

public abstract String getListFillRange() throws ComJniException;
public abstract void setListFillRange(String rhs) throws ComJniException;

/**
 * Read-only String, with no setProgID.
 */
public abstract String getProgID() throws ComJniException;

public abstract String getAltHTML() throws ComJniException;
public abstract void setAltHTML(String rhs) throws ComJniException;


}
