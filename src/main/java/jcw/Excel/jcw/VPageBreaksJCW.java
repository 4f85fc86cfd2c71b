/*
 * Wraps a COM dispatch collection as VPageBreaks. Besides the application, creator and parent, it
 * gives the count, the enumerator, items by int index through either the item member or the
 * default member, and add. Int indexes are packed into VT_I4 Variants that are released right
 * after the call. Each returned break is wrapped by VPageBreakJCW.convertComPtrToVPageBreak, which
 * returns null for a zero pointer.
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
import jcw.Excel.VPageBreak;
import jcw.Excel.VPageBreaks;

public class VPageBreaksJCW extends IDispatchJCW implements VPageBreaks, IDispatch {

    public static VPageBreaks getVPageBreaksFromComPtr(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new VPageBreaksJCW(dispatch, blnAddRef);
    }

    public static VPageBreaks getVPageBreaksFromComPtr(int ppDispatch) throws ComJniException {
        return ppDispatch == 0 ? null : new VPageBreaksJCW(ppDispatch);
    }

    public static VPageBreaks getVPageBreaksFromUnknown(IUnknown pUnk) throws ComJniException {
        return pUnk == null ? null : new VPageBreaksJCW(pUnk);
    }

    public static VPageBreaks convertComPtrToVPageBreaks(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new VPageBreaksJCW(dispatch, true, blnAddRef);
    }

    protected VPageBreaksJCW(int dispatch, boolean blnAddRef) throws ComJniException  {
        super(dispatch, blnAddRef);
    }

    protected VPageBreaksJCW(int ppDispatch) throws ComJniException  {
        super(ppDispatch, IDispatch.IID);
    }

    protected VPageBreaksJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IDispatch.IID);
    }

    protected VPageBreaksJCW(int ppDispatch, boolean blnAddRef, boolean blnOK) throws ComJniException {
        super(ppDispatch, IDispatch.IID, blnOK);
    }

    protected VPageBreaksJCW(int ppDispatch, Guid guidInterfaceID, boolean blnAddRef) throws ComJniException {
        super(ppDispatch, guidInterfaceID, blnAddRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        Variant variant = invoke( 148, 1024, 2, new Variant[] {  }, null);
        Application retVal = Application.convertComPtrToApplication(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        Variant variant = invoke( 149, 1024, 2, new Variant[] {  }, null);
        int retVal = variant.toInt();
        variant.release();
        return retVal;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        // The parent comes back as a plain IDispatch wrapper with no more specific type.
        Variant variant = invoke( 150, 1024, 2, new Variant[] {  }, null);
        IDispatch retVal = IDispatchJCW.convertComPtrToIDispatch(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public int getCount() throws ComJniException {
        // Dispatch id 118 is the same id the other collections here use for their count.
        Variant variant = invoke( (int)118, 1024, 2, new Variant[] {  }, null);
        int retVal = variant.getInt();
        variant.release();
        return retVal;
    }

    @Override
    public VPageBreak getItem(int index) throws ComJniException {
        // Unlike UserAccessList, the index here is a Java int. It is wrapped in a VT_I4 Variant
        // (type 3), which this method releases right after invoke and before the result is
        // converted.
        Variant arg0 = new Variant( index, (short) 3, false);
        Variant variant = invoke( (int)170, 1024, 2, new Variant[] { arg0 }, null);
        arg0.release();
        VPageBreak retVal = VPageBreakJCW.convertComPtrToVPageBreak(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        Variant variant = invoke( (int)-4, 1024, 2, new Variant[] {  }, null);
        IUnknown retVal = IUnknownJCW.convertComPtrToIUnknown(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public VPageBreak get_Default(int index) throws ComJniException {
        Variant arg0 = new Variant( index, (short) 3, false);
        // Dispatch id 0 is DISPID_VALUE, the collection's default member, and it takes the same
        // int index as getItem.
        Variant variant = invoke( (int)0, 1024, 2, new Variant[] { arg0 }, null);
        arg0.release();
        VPageBreak retVal = VPageBreakJCW.convertComPtrToVPageBreak(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public VPageBreak add(IDispatch Before) throws ComJniException {
        // Before is wrapped as an object Variant, and whatever object the caller passes is handed
        // to COM as is.
        Variant arg0 = new Variant( Before, false);
        // add is called as a method (flag 1) with Before as its only argument, and the new break
        // comes back as the result pointer.
        Variant variant = invoke( (int)181, 1024, 1, new Variant[] { arg0 }, null);
        arg0.release();
        // The new break is wrapped the same way as in getItem, so a zero result pointer gives
        // null.
        VPageBreak retVal = VPageBreakJCW.convertComPtrToVPageBreak(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

}
