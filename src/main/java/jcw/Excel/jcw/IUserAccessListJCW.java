/*
 * Wraps a COM dispatch pointer as an IUserAccessList, a collection whose entries come back as
 * UserAccess objects built through UserAccessJCW. The factories map a zero pointer or a null
 * IUnknown to null; otherwise they choose a constructor that fixes the bound IID and the ownership
 * flag. Every method calls vtblCall at a fixed offset against IUserAccessList.IID, with inputs
 * first and a result slot flagged true last. It then detaches or reads the result before releasing
 * all slots. Indexed lookup exists twice, as getItem and get_Default, which share one argument
 * layout but use different offsets.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IUserAccessList;
import jcw.Excel.UserAccess;

public class IUserAccessListJCW extends IDispatchJCW implements IUserAccessList, IDispatch {
    protected IUserAccessListJCW(int iiDispatchPointer, Guid guid)
            throws ComJniException {
        super(iiDispatchPointer, guid);
    }

    protected IUserAccessListJCW(int iiDispatchPointer)
            throws ComJniException {
        super(iiDispatchPointer, IUserAccessList.IID);
    }

    protected IUserAccessListJCW(IUnknown unknown)
            throws ComJniException {
        super(unknown, IUserAccessList.IID);
    }

    protected IUserAccessListJCW(IUnknown unknown, Guid guid)
            throws ComJniException {
        super(unknown, guid);
    }

    protected IUserAccessListJCW(int iiDispatchPointer, Guid guid, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, guid, owner);
    }

    /**
     * Passes no IID to the superclass, so only the converting overload binds IUserAccessList.IID
     * together with an owner flag.
     */
    protected IUserAccessListJCW(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, owner);
    }

    // The middle flag only selects this overload; the pointer is bound to the default IID.
    protected IUserAccessListJCW(int iiDispatchPointer, boolean converting, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, IUserAccessList.IID, owner);
    }

    /**
     * A zero pointer returns null; any other pointer is bound to IUserAccessList.IID with no
     * ownership flag passed.
     */
    public static IUserAccessList getIUserAccessListFromComPtr(int iiDispatchPointer)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUserAccessListJCW(iiDispatchPointer);
    }

    public static IUserAccessList getIUserAccessListFromComPtr(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUserAccessListJCW(iiDispatchPointer, owner);
    }

    public static IUserAccessList getIUserAccessListFromUnknown(IUnknown unknown)
            throws ComJniException {
        if(unknown == null)
            return null;

        return new IUserAccessListJCW((IUnknown) unknown);
    }

    public static IUserAccessList convertComPtrToIUserAccessList(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUserAccessListJCW(iiDispatchPointer, true, owner);
    }

    @Override
    public int getCount()
            throws ComJniException {
        // Output slot seeded with 0; the count is read from it with getInt before the slot is
        // released.
        Variant[] vargs = { new Variant(0, (short) 3, true) };
        vtblCall(28, vargs, IUserAccessList.IID);
        int rValue = vargs[0].getInt();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public UserAccess getItem(Variant index)
            throws ComJniException {
        UserAccess rValue = (UserAccess) null;
        // The index goes into slot 0 through createVTblVArg, so any Variant the caller built is
        // accepted; the UserAccess pointer lands in slot 1.
        Variant[] vargs = { createVTblVArg(index),
                new Variant(rValue, true) };
        vtblCall(32, vargs, IUserAccessList.IID);
        // The pointer is detached from slot 1 before the release loop and wrapped with owner
        // false.
        rValue = UserAccessJCW.getUserAccessFromComPtr(vargs[1].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public UserAccess add(String name, boolean allowEdit)
            throws ComJniException {
        UserAccess rValue = (UserAccess) null;
        // Argument order is name, allowEdit, then the out slot, so the new entry's pointer is read
        // from index 2; the name is typed with code 8, matching what getName in IUserAccessJCW
        // reads back.
        Variant[] vargs = { new Variant(name, (short) 8, false), new Variant(
                allowEdit, false),
                new Variant(rValue, true) };
        vtblCall(36, vargs, IUserAccessList.IID);
        rValue = UserAccessJCW.getUserAccessFromComPtr(vargs[2].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public void deleteAll()
            throws ComJniException {
        // No arguments, so the release loop does nothing; the call clears the list through offset
        // 40.
        Variant[] vargs = new Variant[0];
        vtblCall(40, vargs, IUserAccessList.IID);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }
    }

    @Override
    public UserAccess get_Default(Variant index)
            throws ComJniException {
        UserAccess rValue = (UserAccess) null;
        Variant[] vargs = { createVTblVArg(index),
                new Variant(rValue, true) };
        // Same layout as getItem, with the index in slot 0 and the result in slot 1, but called at
        // offset 44 instead of 32.
        vtblCall(44, vargs, IUserAccessList.IID);
        rValue = UserAccessJCW.getUserAccessFromComPtr(vargs[1].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public IUnknown get_NewEnum()
            throws ComJniException {
        IUnknown rValue = (IUnknown) null;
        // Null-seeded out slot; the result is returned as a plain IUnknown wrapper with owner
        // false.
        Variant[] vargs = { new Variant(rValue, true) };
        vtblCall(48, vargs, IUserAccessList.IID);
        rValue = IUnknownJCW.getIUnknownFromComPtr(vargs[0].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }
}
