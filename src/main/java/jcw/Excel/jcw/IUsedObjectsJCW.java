/*
 * Wraps a COM dispatch pointer as an IUsedObjects and turns each getter into a vtblCall against
 * IUsedObjects.IID at a fixed offset. The static factories map a zero pointer or a null IUnknown
 * to null. Otherwise they pick a constructor, and that choice decides which IID is bound and
 * whether an ownership flag is passed. Each getter builds a Variant array whose last slot, flagged
 * true, receives the result. It makes the call, reads or detaches the value from that slot, and
 * then releases every slot before returning. Offsets rise by 4 per getter, from 28 to 52.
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
import jcw.Excel.IUsedObjects;

/**
 * Declares no fields of its own; every method reaches the COM object through the inherited
 * vtblCall.
 */
public class IUsedObjectsJCW extends IDispatchJCW implements IUsedObjects, IDispatch {
    /**
     * Binds the pointer to a caller-chosen IID instead of IUsedObjects.IID, and passes no
     * ownership flag.
     */
    protected IUsedObjectsJCW(int iiDispatchPointer, Guid guid)
            throws ComJniException {
        super(iiDispatchPointer, guid);
    }

    protected IUsedObjectsJCW(int iiDispatchPointer)
            throws ComJniException {
        super(iiDispatchPointer, IUsedObjects.IID);
    }

    protected IUsedObjectsJCW(IUnknown unknown)
            throws ComJniException {
        super(unknown, IUsedObjects.IID);
    }

    protected IUsedObjectsJCW(IUnknown unknown, Guid guid)
            throws ComJniException {
        super(unknown, guid);
    }

    /**
     * The only int-pointer constructor that takes both an explicit IID and an ownership flag.
     */
    protected IUsedObjectsJCW(int iiDispatchPointer, Guid guid, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, guid, owner);
    }

    /**
     * Passes no IID to the superclass, unlike the converting overload below, which binds
     * IUsedObjects.IID; getIUsedObjectsFromComPtr(ptr, owner) reaches this one.
     */
    protected IUsedObjectsJCW(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, owner);
    }

    // The middle flag only selects this overload; the pointer is bound to the default IID.
    protected IUsedObjectsJCW(int iiDispatchPointer, boolean converting, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, IUsedObjects.IID, owner);
    }

    /**
     * A zero pointer yields null rather than a wrapper; any other value is bound to
     * IUsedObjects.IID with no ownership flag passed.
     */
    public static IUsedObjects getIUsedObjectsFromComPtr(int iiDispatchPointer)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUsedObjectsJCW(iiDispatchPointer);
    }

    public static IUsedObjects getIUsedObjectsFromComPtr(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUsedObjectsJCW(iiDispatchPointer, owner);
    }

    public static IUsedObjects getIUsedObjectsFromUnknown(IUnknown unknown)
            throws ComJniException {
        if(unknown == null)
            return null;

        return new IUsedObjectsJCW((IUnknown) unknown);
    }

    /**
     * Same zero-pointer rule as the other factories; the true argument routes to the converting
     * constructor, so the IID is fixed to IUsedObjects.IID while the caller's owner flag is kept.
     */
    public static IUsedObjects convertComPtrToIUsedObjects(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IUsedObjectsJCW(iiDispatchPointer, true, owner);
    }

    @Override
    public Application getApplication()
            throws ComJniException {
        // The null-seeded Variant flagged true is the out slot that the call fills with the
        // application pointer.
        Application rValue = (Application) null;
        Variant[] vargs = { new Variant(rValue, true) };
        vtblCall(28, vargs, IUsedObjects.IID);
        // The pointer is taken out of the slot before the loop below releases every slot, and it
        // is wrapped with owner false.
        rValue = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public int getCreator()
            throws ComJniException {
        // Output slot seeded with 0; whatever the call leaves in it is returned after the slots
        // are released.
        Variant[] vargs = { new Variant(0, (short) 3, true) };
        vtblCall(32, vargs, IUsedObjects.IID);
        int rValue = vargs[0].toInt();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public IDispatch getParent()
            throws ComJniException {
        IDispatch rValue = (IDispatch) null;
        Variant[] vargs = { new Variant(rValue, true) };
        vtblCall(36, vargs, IUsedObjects.IID);
        rValue = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public int getCount()
            throws ComJniException {
        Variant[] vargs = { new Variant(0, (short) 3, true) };
        vtblCall(40, vargs, IUsedObjects.IID);
        int rValue = vargs[0].getInt();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public IUnknown get_NewEnum()
            throws ComJniException {
        IUnknown rValue = (IUnknown) null;
        Variant[] vargs = { new Variant(rValue, true) };
        // The result stays a plain IUnknown wrapper with no narrower type, built with owner false.
        vtblCall(44, vargs, IUsedObjects.IID);
        rValue = IUnknownJCW.getIUnknownFromComPtr(vargs[0].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public IDispatch get_Default(Variant cookie)
            throws ComJniException {
        IDispatch rValue = (IDispatch) null;
        // Slot 0 carries the caller's cookie as an input built by createVTblVArg; slot 1 is the
        // out slot, so the result is read from index 1.
        Variant[] vargs = { createVTblVArg(cookie),
                new Variant(rValue, true) };
        vtblCall(48, vargs, IUsedObjects.IID);
        rValue = IDispatchJCW.getIDispatchFromComPtr(vargs[1].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public IDispatch getItem(Variant cookie)
            throws ComJniException {
        IDispatch rValue = (IDispatch) null;
        Variant[] vargs = { createVTblVArg(cookie),
                new Variant(rValue, true) };
        // Same argument layout as get_Default, but offset 52 instead of 48, so the two calls reach
        // different vtable entries.
        vtblCall(52, vargs, IUsedObjects.IID);
        rValue = IDispatchJCW.getIDispatchFromComPtr(vargs[1].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }
}
