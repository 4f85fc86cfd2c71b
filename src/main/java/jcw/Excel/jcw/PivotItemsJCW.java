/*
 * Exposes a COM dispatch object holding the items of a pivot field through PivotItems; the static
 * factories turn pointers or IUnknown objects into wrappers, and each member calls the inherited
 * invoke and converts its result. getParent returns a PivotFieldJCW, add sends one String,
 * getCount reads an int, item returns an untyped IDispatch wrapper and _NewEnum returns an
 * IUnknown wrapper.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.PivotField;
import jcw.Excel.PivotItems;

public class PivotItemsJCW extends IDispatchJCW implements PivotItems, IDispatch {

    public static PivotItems getPivotItemsFromComPtr(int comPtr, boolean mustRelease) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemsJCW(comPtr, mustRelease);
    }

    public static PivotItems getPivotItemsFromComPtr(int comPtr) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemsJCW(comPtr);
    }

    public static PivotItems getPivotItemsFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new PivotItemsJCW(unknown);
    }

    /**
     * hasRef becomes the new wrapper's mustRelease flag; a zero pointer gives null.
     */
    public static PivotItems convertComPtrToPivotItems(int comPtr, boolean hasRef) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemsJCW(comPtr, true, hasRef);
    }

    protected PivotItemsJCW(int comPtr, boolean mustRelease) throws ComJniException {
        super(comPtr, mustRelease);
    }

    protected PivotItemsJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected PivotItemsJCW(IUnknown otherObject) throws ComJniException {
        super(otherObject, IDispatch.IID);
    }

    protected PivotItemsJCW(int comPtr, boolean convertByQueryInterface, boolean mustRelease) throws ComJniException {
        super(comPtr, IDispatch.IID, mustRelease);
    }

    protected PivotItemsJCW(int comPtr, Guid iid, boolean mustRelease) throws ComJniException {
        super(comPtr, iid, mustRelease);
    }

    public Application getApplication() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(148, 1024,  2, args, null);
        Application retval = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    public int getCreator() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(149, 1024,  2, args, null);
        int retval = result.toInt();
        result.release();
        return retval;
    }

    public PivotField getParent() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(150, 1024,  2, args, null);
        PivotField retval = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    /**
     * Wraps the string with type code 8 and invokes identifier 181 with flag 1 and a null final
     * argument, unlike the setters' 4 and {-3}. The argument is released after the call, and any
     * result is released and dropped.
     */
    public void add(String Item) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(Item, (short)8, false);
        Variant result = invoke(181, 1024,  1, args, null);
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    public int getCount() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(118, 1024,  2, args, null);
        int retval = result.getInt();
        result.release();
        return retval;
    }

    /**
     * Unlike PivotItemListJCW.item, the result is wrapped as a generic IDispatch rather than a
     * PivotItem; the index Variant stays with the caller and is not released.
     */
    public IDispatch item(Variant index) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = index;
        Variant result = invoke(170, 1024,  1, args, null);
        IDispatch retval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    /**
     * Wraps the detached enumerator pointer as an IUnknown that owns the reference, then releases
     * the emptied result Variant.
     */
    public IUnknown _NewEnum() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(-4, 1024,  1, args, null);
        IUnknown retval = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }
}
