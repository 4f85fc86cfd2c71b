/*
 * Declares a COM dispatch interface for a collection of edit boxes, identified by the Guid in IID.
 * Most of its text and shape members repeat the signatures of IEditBox, so the same calls can be
 * sent to the collection, while add, getCount, item, group and _NewEnum create and reach the boxes
 * it holds. Every method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * Extends the comjni IDispatch but is not a subtype of IEditBox, so a collection cannot stand in
 * for a single edit box.
 */
public abstract interface IEditBoxes
    extends com.inzoom.comjni.IDispatch
{
    /**
     * Interface identifier for the collection; it differs from IEditBox.IID only in the first
     * argument.
     */
    public final static Guid IID = new Guid(0x00020884, (short)1, (short)0, new char[]{ });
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

    /**
     * As on IEditBox, checkSpelling arguments can only be left off from the end of the list.
     */
    public abstract Variant checkSpelling()
        throws ComJniException;

    public abstract Variant checkSpelling(Variant customDictionary)
        throws ComJniException;

    public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase)
        throws ComJniException;

    public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest)
        throws ComJniException;

    public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang)
        throws ComJniException;

    public abstract boolean getLockedText()
        throws ComJniException;

    public abstract void setLockedText(boolean vb_LockedText)
        throws ComJniException;

    public abstract String getText()
        throws ComJniException;

    public abstract void setText(String vbstr_Text)
        throws ComJniException;

    public abstract boolean getDisplayVerticalScrollBar()
        throws ComJniException;

    public abstract void setDisplayVerticalScrollBar(boolean vb_DisplayVerticalScrollBar)
        throws ComJniException;

    public abstract int getInputType()
        throws ComJniException;

    public abstract void setInputType(int vl_InputType)
        throws ComJniException;

    public abstract void _Dummy34()
        throws ComJniException;

    public abstract boolean getMultiLine()
        throws ComJniException;

    public abstract void setMultiLine(boolean vb_MultiLine)
        throws ComJniException;

    public abstract boolean getPasswordEdit()
        throws ComJniException;

    public abstract void setPasswordEdit(boolean vb_PasswordEdit)
        throws ComJniException;

    /**
     * Creates an edit box from left, top, width and height as doubles and returns the concrete
     * EditBox type; unlike IDropDowns.add there is no overload that also sends text.
     */
    public abstract EditBox add(double left, double top, double width, double height)
        throws ComJniException;

    public abstract int getCount()
        throws ComJniException;

    /**
     * Returns a GroupObject for the boxes in the collection.
     */
    public abstract GroupObject group()
        throws ComJniException;

    /**
     * Returns a Variant, not an IDispatch as in IDropDowns, so the caller must take the object out
     * of the Variant before converting it.
     */
    public abstract Variant item(Variant index)
        throws ComJniException;

    /**
     * Returns only IUnknown; by COM convention the caller queries it for an enumeration interface
     * before iterating.
     */
    public abstract IUnknown _NewEnum()
        throws ComJniException;
}
