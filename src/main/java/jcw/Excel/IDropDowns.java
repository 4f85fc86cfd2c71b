/*
 * Declares a COM dispatch interface for a collection of drop-down controls, identified by the Guid
 * in IID. Most of its shape and list members repeat the signatures of IDropDown, so the same calls
 * can be issued on the collection as on one control. On top of these it adds collection members:
 * add creates a new control from position and size, getCount and item reach existing ones, group
 * combines them into a GroupObject, and _NewEnum hands out an enumerator object. Every method may
 * throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * Like IDropDown it extends the comjni IDispatch, but it is not a subtype of IDropDown, so a
 * collection cannot be passed where a single control is expected.
 */
public abstract interface IDropDowns
    extends com.inzoom.comjni.IDispatch
{
    /**
     * Interface identifier for the collection; it differs from IDropDown.IID only in the first
     * argument.
     */
    public final static Guid IID = new Guid(0x0002088c, (short)1, (short)0, new char[]{ });
    public abstract Application getApplication()
        throws ComJniException;

    public abstract int getCreator()
        throws ComJniException;

    public abstract IDispatch getParent()
        throws ComJniException;

    public abstract void _Dummy3()
        throws ComJniException;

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
     * As on IDropDown, duplicate yields a generic IDispatch that must be converted before
     * drop-down members can be used.
     */
    public abstract IDispatch duplicate()
        throws ComJniException;

    public abstract boolean getEnabled()
        throws ComJniException;

    public abstract void setEnabled(boolean vb_Enabled)
        throws ComJniException;

    public abstract double getHeight()
        throws ComJniException;

    public abstract void setHeight(double vHeight)
        throws ComJniException;

    public abstract void _Dummy12()
        throws ComJniException;

    public abstract double getLeft()
        throws ComJniException;

    public abstract void setLeft(double vl_Left)
        throws ComJniException;

    public abstract boolean getLocked()
        throws ComJniException;

    public abstract void setLocked(boolean vb_Locked)
        throws ComJniException;

    public abstract void _Dummy15()
        throws ComJniException;

    public abstract String getOnAction()
        throws ComJniException;

    public abstract void setOnAction(String vbstr_OnAction)
        throws ComJniException;

    public abstract Variant getPlacement()
        throws ComJniException;

    public abstract void setPlacement(Variant vl_Placement)
        throws ComJniException;

    public abstract boolean getPrintObject()
        throws ComJniException;

    public abstract void setPrintObject(boolean vb_PrintObject)
        throws ComJniException;

    public abstract Variant select()
        throws ComJniException;

    public abstract Variant select(Variant replace)
        throws ComJniException;

    public abstract Variant sendToBack()
        throws ComJniException;

    public abstract double getTop()
        throws ComJniException;

    public abstract void setTop(double vl_Top)
        throws ComJniException;

    public abstract void _Dummy22()
        throws ComJniException;

    public abstract boolean getVisible()
        throws ComJniException;

    public abstract void setVisible(boolean vb_Visible)
        throws ComJniException;

    public abstract double getWidth()
        throws ComJniException;

    public abstract void setWidth(double vWidth)
        throws ComJniException;

    public abstract int getZOrder()
        throws ComJniException;

    public abstract ShapeRange getShapeRange()
        throws ComJniException;

    public abstract Variant addItem(Variant text)
        throws ComJniException;

    public abstract Variant addItem(Variant text, Variant index)
        throws ComJniException;

    public abstract boolean getDisplay3DShading()
        throws ComJniException;

    public abstract void setDisplay3DShading(boolean vb_Display3DShading)
        throws ComJniException;

    public abstract int get_Default()
        throws ComJniException;

    public abstract void set_Default(int p)
        throws ComJniException;

    public abstract String getLinkedCell()
        throws ComJniException;

    public abstract void setLinkedCell(String vbstr_LinkedCell)
        throws ComJniException;

    public abstract void _Dummy31()
        throws ComJniException;

    public abstract Variant getList()
        throws ComJniException;

    public abstract Variant getList(Variant index)
        throws ComJniException;

    public abstract void setList(Variant vl_List)
        throws ComJniException;

    public abstract void setList(Variant vl_List, Variant index)
        throws ComJniException;

    public abstract void _Dummy33()
        throws ComJniException;

    public abstract String getListFillRange()
        throws ComJniException;

    public abstract void setListFillRange(String vbstr_ListFillRange)
        throws ComJniException;

    public abstract int getListIndex()
        throws ComJniException;

    public abstract void setListIndex(int vl_ListIndex)
        throws ComJniException;

    public abstract void _Dummy36()
        throws ComJniException;

    public abstract Variant removeAllItems()
        throws ComJniException;

    public abstract Variant removeItem(int index)
        throws ComJniException;

    public abstract Variant removeItem(int index, Variant count)
        throws ComJniException;

    public abstract Variant getSelected()
        throws ComJniException;

    public abstract Variant getSelected(Variant index)
        throws ComJniException;

    public abstract void setSelected(Variant vl_Selected)
        throws ComJniException;

    public abstract void setSelected(Variant vl_Selected, Variant index)
        throws ComJniException;

    public abstract int getValue()
        throws ComJniException;

    public abstract void setValue(int vl_Value)
        throws ComJniException;

    public abstract String getCaption()
        throws ComJniException;

    public abstract void setCaption(String vbstr_Caption)
        throws ComJniException;

    public abstract Characters getCharacters()
        throws ComJniException;

    public abstract Characters getCharacters(Variant start)
        throws ComJniException;

    public abstract Characters getCharacters(Variant start, Variant length)
        throws ComJniException;

    public abstract int getDropDownLines()
        throws ComJniException;

    public abstract void setDropDownLines(int vl_DropDownLines)
        throws ComJniException;

    public abstract String getText()
        throws ComJniException;

    public abstract void setText(String vbstr_Text)
        throws ComJniException;

    /**
     * Returns the concrete DropDown type rather than the IDropDown interface; left, top, width and
     * height are doubles sent in that order.
     */
    public abstract DropDown add(double left, double top, double width, double height)
        throws ComJniException;

    /**
     * The five-argument form also sends text as a Variant; the four-argument form omits it.
     */
    public abstract DropDown add(double left, double top, double width, double height, Variant text)
        throws ComJniException;

    /**
     * Number of controls in the collection, as an int.
     */
    public abstract int getCount()
        throws ComJniException;

    /**
     * Returns a GroupObject for the controls; unlike add, the result here is not a DropDown.
     */
    public abstract GroupObject group()
        throws ComJniException;

    /**
     * Looks up one control by a Variant index, so the callee decides which key types it accepts;
     * the result is a generic IDispatch that must be converted before drop-down members can be
     * used.
     */
    public abstract IDispatch item(Variant index)
        throws ComJniException;

    /**
     * Returns only IUnknown; by COM convention the caller queries it for an enumeration interface
     * before stepping through the items.
     */
    public abstract IUnknown _NewEnum()
        throws ComJniException;
}
