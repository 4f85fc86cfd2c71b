/*
 * Wraps a COM dispatch pointer as an IUserAccess, exposing a name, an edit permission that can be
 * read and written, and deletion. Each of these goes through vtblCall against IUserAccess.IID at
 * offsets 28 to 40. The static factories return null for a zero pointer or a null IUnknown;
 * otherwise they select a constructor that fixes the bound IID and the ownership flag. Each method
 * packs its arguments into a Variant array, reads any result out of the slot flagged true, and
 * then releases every slot.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IUserAccess;

public class IUserAccessJCW extends IDispatchJCW implements IUserAccess, IDispatch {
    protected IUserAccessJCW(int iiDispatchPointer, Guid guid)
            throws ComJniException {
        super(iiDispatchPointer, guid);
    }

    protected IUserAccessJCW(int iiDispatchPointer)
            throws ComJniException {
        super(iiDispatchPointer, IUserAccess.IID);
    }

    protected IUserAccessJCW(IUnknown unknown)
            throws ComJniException {
        super(unknown, IUserAccess.IID);
    }

    protected IUserAccessJCW(IUnknown unknown, Guid guid)
            throws ComJniException {
        super(unknown, guid);
    }

    protected IUserAccessJCW(int iiDispatchPointer, Guid guid, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, guid, owner);
    }

    /**
     * Passes no IID to the superclass, unlike the converting overload below, which binds
     * IUserAccess.IID.
     */
    protected IUserAccessJCW(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, owner);
    }

    // The middle flag only selects this overload; the pointer is bound to the default IID.
    protected IUserAccessJCW(int iiDispatchPointer, boolean converting, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, IUserAccess.IID, owner);
    }

    public static IUserAccess getIUserAccessFromComPtr(int iiDispatchPointer)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUserAccessJCW(iiDispatchPointer);
    }

    public static IUserAccess getIUserAccessFromComPtr(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUserAccessJCW(iiDispatchPointer, owner);
    }

    public static IUserAccess getIUserAccessFromUnknown(IUnknown unknown)
            throws ComJniException {
        if(unknown == null)
            return null;

        return new IUserAccessJCW((IUnknown) unknown);
    }

    /**
     * Zero pointer gives null; otherwise the true argument selects the converting constructor,
     * binding IUserAccess.IID and keeping the caller's owner flag.
     */
    public static IUserAccess convertComPtrToIUserAccess(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUserAccessJCW(iiDispatchPointer, true, owner);
    }

    @Override
    public String getName()
            throws ComJniException {
        String rValue = (String) null;
        // Output slot seeded with null and typed with code 8; after the call its content is read
        // as a String.
        Variant[] vargs = { new Variant(rValue, (short) 8, true) };
        vtblCall(28, vargs, IUserAccess.IID);
        rValue = vargs[0].getString();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public boolean getAllowEdit()
            throws ComJniException {
        // Output slot seeded with false; the boolean the call writes there is returned.
        Variant[] vargs = { new Variant(false, true) };
        vtblCall(32, vargs, IUserAccess.IID);
        boolean rValue = vargs[0].getBoolean();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public void setAllowEdit(boolean Value)
            throws ComJniException {
        // The new value goes in a slot flagged false, the form used for inputs here, and nothing
        // is read back.
        Variant[] vargs = { new Variant(Value, false) };
        vtblCall(36, vargs, IUserAccess.IID);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }
    }

    @Override
    public void delete()
            throws ComJniException {
        // The call takes no arguments, so the array is empty and the release loop runs zero times.
        Variant[] vargs = new Variant[0];
        vtblCall(40, vargs, IUserAccess.IID);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }
    }
}
