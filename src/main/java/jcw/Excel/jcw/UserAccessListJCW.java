/*
 * Wraps a COM dispatch collection as a UserAccessList. It reports the count, returns entries by
 * index or through the default member, adds entries, removes all of them, and exposes the COM
 * enumerator. Entry results go through UserAccessJCW.convertComPtrToUserAccess, so each returned
 * item is a UserAccessJCW wrapper, or null when the returned pointer is zero. Every Variant made
 * or returned here is released before the method returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.UserAccess;
import jcw.Excel.UserAccessList;

public class UserAccessListJCW extends IDispatchJCW implements UserAccessList, IDispatch {

    public static UserAccessList getUserAccessListFromComPtr(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new UserAccessListJCW(dispatch, blnAddRef);
    }

    public static UserAccessList getUserAccessListFromComPtr(int ppDispatch) throws ComJniException {
        return ppDispatch == 0 ? null : new UserAccessListJCW(ppDispatch);
    }

    public static UserAccessList getUserAccessListFromUnknown(IUnknown pUnk) throws ComJniException {
        return pUnk == null ? null : new UserAccessListJCW(pUnk);
    }

    public static UserAccessList convertComPtrToUserAccessList(int dispatch, boolean blnAddRef) throws ComJniException {
        return dispatch == 0 ? null : new UserAccessListJCW(dispatch, true, blnAddRef);
    }

    protected UserAccessListJCW(int dispatch, boolean blnAddRef) throws ComJniException  {
        super(dispatch, blnAddRef);
    }

    protected UserAccessListJCW(int ppDispatch) throws ComJniException  {
        super(ppDispatch, IDispatch.IID);
    }

    protected UserAccessListJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IDispatch.IID);
    }

    protected UserAccessListJCW(int ppDispatch, boolean blnAddRef, boolean blnOK) throws ComJniException {
        super(ppDispatch, IDispatch.IID, blnOK);
    }

    protected UserAccessListJCW(int ppDispatch, Guid guidInterfaceID, boolean blnAddRef) throws ComJniException {
        super(ppDispatch, guidInterfaceID, blnAddRef);
    }

    @Override
    public int getCount() throws ComJniException {
        Variant variant = invoke( (int)118, 1024, 2, new Variant[] {  }, null);
        int retVal = variant.getInt();
        variant.release();
        return retVal;
    }

    @Override
    public UserAccess getItem(Variant index) throws ComJniException {
        // The index Variant is passed through as given and left for the caller to release.
        Variant variant = invoke( (int)170, 1024, 2, new Variant[] { index }, null);
        UserAccess retVal = UserAccessJCW.convertComPtrToUserAccess(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public UserAccess add(String user, boolean Edit) throws ComJniException {
        // IDispatch::Invoke takes arguments in reverse order, so Edit, the last parameter, goes
        // first and user second; swapping them would bind the values to the wrong parameters.
        Variant arg0 = new Variant( Edit, false);
        // Variant type 8 is VT_BSTR, which marks user as a COM string.
        Variant arg1 = new Variant( user, (short) 8, false);
        Variant variant = invoke( (int)181, 1024, 1, new Variant[] { arg0, arg1 }, null);
        // Both argument Variants are released right after the call, before the result is
        // converted.
        arg0.release();
        arg1.release();
        UserAccess retVal = UserAccessJCW.convertComPtrToUserAccess(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public void deleteAll() throws ComJniException {
        // Called as a method with no arguments; any result Variant is released and nothing is
        // returned.
        Variant variant = invoke( (int)2239, 1024, 1, new Variant[] {  }, null);
        if(variant != null) variant.release();
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        Variant variant = invoke( (int)-4, 1024, 2, new Variant[] {  }, null);
        IUnknown retVal = IUnknownJCW.convertComPtrToIUnknown(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

    @Override
    public UserAccess get_Default(Variant index) throws ComJniException {
        // Uses the same conversion as getItem, but reaches the entry through dispatch id 0, the
        // default member.
        Variant variant = invoke( (int)0, 1024, 2, new Variant[] { index }, null);
        UserAccess retVal = UserAccessJCW.convertComPtrToUserAccess(variant.detachUnknownPtr(), true);
        variant.release();
        return retVal;
    }

}
