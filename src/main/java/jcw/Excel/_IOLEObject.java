/*
 * Declares the calls for an embedded object on a sheet that is driven through COM dispatch. Every
 * member except IID is abstract and throws ComJniException. Geometry travels as double get/set
 * pairs, anchor cells as read-only Range values, and formatting through Border and Interior
 * wrappers. Action methods return a Variant rather than void.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface _IOLEObject extends IDispatch
{
  /**
   * This is a static constant built once, the same way as the _Chart identifier but from different
   * numbers. All callers share the same instance.
   */
  public static final Guid IID = new Guid(133282, (short)1, (short)0, new char[0]);

  public abstract Application getApplication()
    throws ComJniException;

  public abstract int getCreator()
    throws ComJniException;

  public abstract IDispatch getParent()
    throws ComJniException;

  public abstract Range getBottomRightCell()
    throws ComJniException;

  /**
   * Unlike the same-named actions in _Chart, which return void, bringToFront, copy, cut, delete,
   * select, activate, update and verb all return a Variant here.
   */
  public abstract Variant bringToFront()
    throws ComJniException;

  public abstract Variant copy()
    throws ComJniException;

  public abstract Variant copyPicture()
    throws ComJniException;

  public abstract Variant copyPicture(int appearance)
    throws ComJniException;

  public abstract Variant copyPicture(int appearance, int format)
    throws ComJniException;

  public abstract Variant cut()
    throws ComJniException;

  public abstract Variant delete()
    throws ComJniException;

  /**
   * duplicate returns a bare IDispatch, not an _IOLEObject, so the result needs its own typed view
   * before these methods can be called on it.
   */
  public abstract IDispatch duplicate()
    throws ComJniException;

  public abstract boolean getEnabled()
    throws ComJniException;

  public abstract void setEnabled(boolean enabled)
    throws ComJniException;

  /**
   * Height, Left, Top and Width are doubles with matching setters, while getIndex and getZOrder
   * are read-only ints.
   */
  public abstract double getHeight()
    throws ComJniException;

  public abstract void setHeight(double height)
    throws ComJniException;

  public abstract int getIndex()
    throws ComJniException;

  public abstract double getLeft()
    throws ComJniException;

  public abstract void setLeft(double left)
    throws ComJniException;

  public abstract boolean getLocked()
    throws ComJniException;

  public abstract void setLocked(boolean locked)
    throws ComJniException;

  public abstract String getName()
    throws ComJniException;

  public abstract void setName(String name)
    throws ComJniException;

  public abstract String getOnAction()
    throws ComJniException;

  public abstract void setOnAction(String onAction)
    throws ComJniException;

  /**
   * Placement is Variant-typed, unlike the boolean and double properties around it.
   */
  public abstract Variant getPlacement()
    throws ComJniException;

  public abstract void setPlacement(Variant placement)
    throws ComJniException;

  public abstract boolean getPrintObject()
    throws ComJniException;

  public abstract void setPrintObject(boolean printObject)
    throws ComJniException;

  public abstract Variant select()
    throws ComJniException;

  public abstract Variant select(Variant replace)
    throws ComJniException;

  public abstract Variant sendToBack()
    throws ComJniException;

  public abstract double getTop()
    throws ComJniException;

  public abstract void setTop(double top)
    throws ComJniException;

  /**
   * The two anchor cells, getTopLeftCell and getBottomRightCell, are read-only Range values with
   * no setters.
   */
  public abstract Range getTopLeftCell()
    throws ComJniException;

  /**
   * Visible is a boolean here, whereas _Chart exposes it as an int.
   */
  public abstract boolean getVisible()
    throws ComJniException;

  public abstract void setVisible(boolean visible)
    throws ComJniException;

  public abstract double getWidth()
    throws ComJniException;

  public abstract void setWidth(double width)
    throws ComJniException;

  public abstract int getZOrder()
    throws ComJniException;

  public abstract ShapeRange getShapeRange()
    throws ComJniException;

  public abstract Border getBorder()
    throws ComJniException;

  public abstract Interior getInterior()
    throws ComJniException;

  public abstract boolean getShadow()
    throws ComJniException;

  public abstract void setShadow(boolean shadow)
    throws ComJniException;

  public abstract Variant activate()
    throws ComJniException;

  public abstract boolean getAutoLoad()
    throws ComJniException;

  public abstract void setAutoLoad(boolean autoLoad)
    throws ComJniException;

  public abstract boolean getAutoUpdate()
    throws ComJniException;

  public abstract void setAutoUpdate(boolean autoUpdate)
    throws ComJniException;

  /**
   * getObject returns a bare IDispatch, and getOLEType returns a Variant, so neither is tied to a
   * specific wrapper type.
   */
  public abstract IDispatch getObject()
    throws ComJniException;

  public abstract Variant getOLEType()
    throws ComJniException;

  public abstract String getSourceName()
    throws ComJniException;

  public abstract void setSourceName(String sourceName)
    throws ComJniException;

  public abstract Variant update()
    throws ComJniException;

  /**
   * verb has a no-argument form and a form taking an int verb. No Variant form exists.
   */
  public abstract Variant verb()
    throws ComJniException;

  public abstract Variant verb(int verb)
    throws ComJniException;

  public abstract String getLinkedCell()
    throws ComJniException;

  public abstract void setLinkedCell(String linkedCell)
    throws ComJniException;

  public abstract String getListFillRange()
    throws ComJniException;

  public abstract void setListFillRange(String listFillRange)
    throws ComJniException;

  /**
   * getProgID is read-only, unlike SourceName, LinkedCell, ListFillRange and AltHTML, which each
   * have a String setter.
   */
  public abstract String getProgID()
    throws ComJniException;

  public abstract String getAltHTML()
    throws ComJniException;

  public abstract void setAltHTML(String altHtml)
    throws ComJniException;
}
