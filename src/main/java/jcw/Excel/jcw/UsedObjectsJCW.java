/*
 * Wraps a COM dispatch object as the UsedObjects collection type. Static factories turn a raw
 * interface pointer or an IUnknown into a wrapper. Each accessor makes one late-bound invoke call
 * on the inherited dispatch pointer, converts the returned Variant and then releases it. Object
 * results are taken out of the Variant and wrapped before the Variant is released.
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
import jcw.Excel.UsedObjects;

public class UsedObjectsJCW extends IDispatchJCW implements UsedObjects, IDispatch {

    /**
     * Returns null for a zero pointer instead of wrapping it; blnAddRef goes to the superclass
     * unchanged.
     */
    public static UsedObjects getUsedObjectsFromComPtr(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new UsedObjectsJCW(dispatch, blnAddRef);
    }

    public static UsedObjects getUsedObjectsFromComPtr(int ppDispatch) throws ComJniException {
        return ppDispatch == 0 ? null : new UsedObjectsJCW(ppDispatch);
    }

    public static UsedObjects getUsedObjectsFromUnknown(IUnknown pUnk) throws ComJniException {
        return pUnk == null ? null : new UsedObjectsJCW(pUnk);
    }

    /**
     * Unlike the other factories, this passes blnAddRef on as the third argument of the
     * three-argument constructor, which forwards it to the superclass beside IDispatch.IID.
     */
    public static UsedObjects convertComPtrToUsedObjects(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new UsedObjectsJCW(dispatch, true, blnAddRef);
    }

    protected UsedObjectsJCW(int dispatch, boolean blnAddRef) throws ComJniException  {
        super(dispatch, blnAddRef);
    }

    protected UsedObjectsJCW(int ppDispatch) throws ComJniException  {
        super(ppDispatch, IDispatch.IID);
    }

    protected UsedObjectsJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IDispatch.IID);
    }

    protected UsedObjectsJCW(int ppDispatch, boolean blnAddRef, boolean blnOK) throws ComJniException {
        super(ppDispatch, IDispatch.IID, blnOK);
    }

    protected UsedObjectsJCW(int ppDispatch, Guid guidInterfaceID, boolean blnAddRef) throws ComJniException {
        super(ppDispatch, guidInterfaceID, blnAddRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        // Flag 2 is the COM DISPATCH_PROPERTYGET flag, and the empty argument array means the
        // property takes no parameters.
        Variant variant = invoke( 148, 1024, 2, new Variant[] {  }, null);
        // The pointer is detached before the Variant is released; reversing these two steps would
        // release the Variant with the pointer still inside it.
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
        Variant variant = invoke( 150, 1024, 2, new Variant[] {  }, null);
        IDispatch retVal = IDispatchJCW.convertComPtrToIDispatch(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public int getCount() throws ComJniException {
        Variant variant = invoke( (int)118, 1024, 2, new Variant[] {  }, null);
        int retVal = variant.getInt();
        variant.release();
        return retVal;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        // Dispatch id -4 is DISPID_NEWENUM, the standard id for a collection's enumerator object.
        Variant variant = invoke( (int)-4, 1024, 2, new Variant[] {  }, null);
        IUnknown retVal = IUnknownJCW.convertComPtrToIUnknown(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public IDispatch get_Default(Variant index) throws ComJniException {
        // Dispatch id 0 is DISPID_VALUE, the default member. The caller's index Variant is passed
        // as given and is not released here, so the caller keeps ownership of it.
        Variant variant = invoke( (int)0, 1024, 2, new Variant[] { index }, null);
        IDispatch retVal = IDispatchJCW.convertComPtrToIDispatch(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public IDispatch getItem(Variant index) throws ComJniException {
        // Has the same call shape as get_Default but uses a named dispatch id; index again stays
        // owned by the caller.
        Variant variant = invoke( (int)170, 1024, 2, new Variant[] { index }, null);
        IDispatch retVal = IDispatchJCW.convertComPtrToIDispatch(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

}
