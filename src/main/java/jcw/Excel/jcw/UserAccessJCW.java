/*
 * Wraps a COM dispatch object as a UserAccess entry with a read-only name, a readable and writable
 * AllowEdit flag, and a delete method, each done as a single late-bound invoke. Reads use the get
 * flag and convert the result Variant. The setter builds a Variant from its argument and passes it
 * as the property-put value. Every Variant created or returned here is released before the method
 * returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.UserAccess;

public class UserAccessJCW extends IDispatchJCW implements UserAccess, IDispatch {

    public static UserAccess getUserAccessFromComPtr(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new UserAccessJCW(dispatch, blnAddRef);
    }

    public static UserAccess getUserAccessFromComPtr(int ppDispatch) throws ComJniException {
        return ppDispatch == 0 ? null : new UserAccessJCW(ppDispatch);
    }

    public static UserAccess getUserAccessFromUnknown(IUnknown pUnk) throws ComJniException {
        return pUnk == null ? null : new UserAccessJCW(pUnk);
    }

    public static UserAccess convertComPtrToUserAccess(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new UserAccessJCW(dispatch, true, blnAddRef);
    }

    protected UserAccessJCW(int dispatch, boolean blnAddRef) throws ComJniException  {
        super(dispatch, blnAddRef);
    }

    protected UserAccessJCW(int ppDispatch) throws ComJniException  {
        super(ppDispatch, IDispatch.IID);
    }

    protected UserAccessJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IDispatch.IID);
    }

    protected UserAccessJCW(int ppDispatch, boolean blnAddRef, boolean blnOK) throws ComJniException {
        super(ppDispatch, IDispatch.IID, blnOK);
    }

    protected UserAccessJCW(int ppDispatch, Guid guidInterfaceID, boolean blnAddRef) throws ComJniException {
        super(ppDispatch, guidInterfaceID, blnAddRef);
    }

    @Override
    public String getName() throws ComJniException {
        Variant variant = invoke( (int)110, 1024, 2, new Variant[] {  }, null);
        String retVal = variant.getString();
        variant.release();
        return retVal;
    }

    @Override
    public boolean getAllowEdit() throws ComJniException {
        Variant variant = invoke( (int)2020, 1024, 2, new Variant[] {  }, null);
        boolean retVal = variant.getBoolean();
        variant.release();
        return retVal;
    }

    @Override
    public void setAllowEdit(boolean pval) throws ComJniException {
        Variant arg0 = new Variant( pval, false);
        // Flag 4 is DISPATCH_PROPERTYPUT. The single named-argument id -3 is DISPID_PROPERTYPUT,
        // which COM requires to mark the new value of a property put.
        Variant variant = invoke( (int)2020, 1024, 4, new Variant[] { arg0 }, new int[] {  -3 });
        arg0.release();
        // The result is checked for null before release because a put or method call may yield no
        // value.
        if(variant != null) variant.release();
    }

    @Override
    public void delete() throws ComJniException {
        // Flag 1 is DISPATCH_METHOD, so delete is called as a method, not read as a property.
        Variant variant = invoke( (int)117, 1024, 1, new Variant[] {  }, null);
        if(variant != null) variant.release();
    }
}
