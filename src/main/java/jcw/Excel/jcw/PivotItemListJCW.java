/*
 * Exposes a COM dispatch object holding a list of pivot items through PivotItemList, with the same
 * factories and invoke-then-convert steps as PivotItemJCW. Indexed access goes through item or
 * get_Default, both of which turn the returned pointer into a PivotItemJCW that owns it, while
 * getCount reads the size as an int and _NewEnum returns a plain IUnknown wrapper.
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
import jcw.Excel.PivotItem;
import jcw.Excel.PivotItemList;

public class PivotItemListJCW extends IDispatchJCW implements PivotItemList, IDispatch {

    public static PivotItemList getPivotItemListFromComPtr(int comPtr, boolean mustRelease) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemListJCW(comPtr, mustRelease);
    }

    public static PivotItemList getPivotItemListFromComPtr(int comPtr) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemListJCW(comPtr);
    }

    public static PivotItemList getPivotItemListFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new PivotItemListJCW(unknown);
    }

    /**
     * hasRef becomes the new wrapper's mustRelease flag; a zero pointer gives null.
     */
    public static PivotItemList convertComPtrToPivotItemList(int comPtr, boolean hasRef) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemListJCW(comPtr, true, hasRef);
    }

    protected PivotItemListJCW(int comPtr, boolean mustRelease) throws ComJniException {
        super(comPtr, mustRelease);
    }

    protected PivotItemListJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected PivotItemListJCW(IUnknown otherObject) throws ComJniException {
        super(otherObject, IDispatch.IID);
    }

    protected PivotItemListJCW(int comPtr, boolean convertByQueryInterface, boolean mustRelease) throws ComJniException {
        super(comPtr, IDispatch.IID, mustRelease);
    }

    protected PivotItemListJCW(int comPtr, Guid iid, boolean mustRelease) throws ComJniException {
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

    /**
     * The parent is wrapped as a generic IDispatch rather than a typed interface, through
     * IDispatchJCW.convertComPtrToIDispatch with hasRef true.
     */
    public IDispatch getParent() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(150, 1024,  2, args, null);
        IDispatch retval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    public int getCount() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(118, 1024,  2, args, null);
        int retval = result.getInt();
        result.release();
        return retval;
    }

    /**
     * Invokes identifier 170 with flag 1. The index Variant belongs to the caller and is not
     * released here, while the result pointer is detached into a PivotItemJCW and the emptied
     * result is released.
     */
    public PivotItem item(Variant index) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = index;
        Variant result = invoke(170, 1024,  1, args, null);
        PivotItem retval = PivotItemJCW.convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    /**
     * Same conversion as item, but the element is reached through identifier 0 with flag 2, so
     * both methods turn an index into a PivotItem.
     */
    public PivotItem get_Default(Variant index) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = index;
        Variant result = invoke(0, 1024,  2, args, null);
        PivotItem retval = PivotItemJCW.convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    /**
     * Invokes identifier -4 with flag 1 and wraps the detached pointer as an IUnknown that owns
     * its reference, or returns null for a zero pointer.
     */
    public IUnknown _NewEnum() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(-4, 1024,  1, args, null);
        IUnknown retval = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }
}
