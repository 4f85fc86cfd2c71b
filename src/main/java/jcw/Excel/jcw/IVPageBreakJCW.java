/*
 * Wraps a COM dispatch pointer as an IVPageBreak and turns each property and action into a
 * vtblCall against IVPageBreak.IID at offsets 28 to 64. The static factories return null for a
 * zero pointer or a null IUnknown; otherwise they select a constructor that fixes the bound IID
 * and the ownership flag. Getters pass a single slot flagged true and read or detach its value,
 * while setters and actions pass input slots flagged false. Every slot is released after the call.
 * Returned objects (Application, Worksheet, Range) are wrapped with owner false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IVPageBreak;
import jcw.Excel.Range;
import jcw.Excel.Worksheet;

public class IVPageBreakJCW extends IDispatchJCW implements IVPageBreak, IDispatch {
    protected IVPageBreakJCW(int iiDispatchPointer, Guid guid)
            throws ComJniException {
        super(iiDispatchPointer, guid);
    }

    protected IVPageBreakJCW(int iiDispatchPointer)
            throws ComJniException {
        super(iiDispatchPointer, IVPageBreak.IID);
    }

    protected IVPageBreakJCW(IUnknown unknown)
            throws ComJniException {
        super(unknown, IVPageBreak.IID);
    }

    protected IVPageBreakJCW(IUnknown unknown, Guid guid)
            throws ComJniException {
        super(unknown, guid);
    }

    protected IVPageBreakJCW(int iiDispatchPointer, Guid guid, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, guid, owner);
    }

    /**
     * Passes no IID to the superclass; getIVPageBreakFromComPtr(ptr, owner) reaches this form,
     * while convertComPtrToIVPageBreak goes through the overload that binds IVPageBreak.IID.
     */
    protected IVPageBreakJCW(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, owner);
    }

    // The middle flag only selects this overload; the pointer is bound to the default IID.
    protected IVPageBreakJCW(int iiDispatchPointer, boolean converting, boolean owner)
            throws ComJniException {
        super(iiDispatchPointer, IVPageBreak.IID, owner);
    }

    /**
     * A zero pointer returns null; any other pointer is bound to IVPageBreak.IID with no ownership
     * flag passed.
     */
    public static IVPageBreak getIVPageBreakFromComPtr(int iiDispatchPointer)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IVPageBreakJCW(iiDispatchPointer);
    }

    public static IVPageBreak getIVPageBreakFromComPtr(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IVPageBreakJCW(iiDispatchPointer, owner);
    }

    public static IVPageBreak getIVPageBreakFromUnknown(IUnknown unknown)
            throws ComJniException {
        if(unknown == null)
            return null;

        return new IVPageBreakJCW((IUnknown) unknown);
    }

    /**
     * Same zero-pointer rule; the true argument only selects the converting constructor, which
     * pairs IVPageBreak.IID with the caller's owner flag.
     */
    public static IVPageBreak convertComPtrToIVPageBreak(int iiDispatchPointer, boolean owner)
            throws ComJniException {
        if(iiDispatchPointer == 0)
            return null;

        return new IVPageBreakJCW(iiDispatchPointer, true, owner);
    }

    @Override
    public Application getApplication()
            throws ComJniException {
        Application rValue = (Application) null;
        Variant[] vargs = { new Variant(rValue, true) };
        vtblCall(28, vargs, IVPageBreak.IID);
        // The pointer is detached from slot 0 before the release loop runs, then wrapped with
        // owner false.
        rValue = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public int getCreator()
            throws ComJniException {
        Variant[] vargs = { new Variant(0, (short) 3, true) };
        vtblCall(32, vargs, IVPageBreak.IID);
        int rValue = vargs[0].toInt();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public Worksheet getParent()
            throws ComJniException {
        Worksheet rValue = (Worksheet) null;
        Variant[] vargs = { new Variant(rValue, true) };
        vtblCall(36, vargs, IVPageBreak.IID);
        // Here the parent is wrapped as a Worksheet through Worksheet.getWorksheetFromComPtr,
        // whereas IUsedObjectsJCW returns its parent as a plain IDispatch.
        rValue = Worksheet.getWorksheetFromComPtr(vargs[0].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public void delete()
            throws ComJniException {
        // No arguments, so the array is empty and the release loop runs zero times.
        Variant[] vargs = new Variant[0];
        vtblCall(40, vargs, IVPageBreak.IID);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }
    }

    @Override
    public void dragOff(int direction, int regionIndex)
            throws ComJniException {
        // direction and regionIndex go in as two int-typed input slots, in that order; there is no
        // result slot, so nothing is read back.
        Variant[] vargs = { new Variant(direction, (short) 3, false), new Variant(
                regionIndex, (short) 3, false) };
        vtblCall(44, vargs, IVPageBreak.IID);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }
    }

    @Override
    public int getType()
            throws ComJniException {
        // Output slot seeded with 0; the call's value is converted with toInt and returned.
        Variant[] vargs = { new Variant(0, (short) 3, true) };
        vtblCall(48, vargs, IVPageBreak.IID);
        int rValue = vargs[0].toInt();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public void setType(int type)
            throws ComJniException {
        // The setter sits at offset 52, right after getType at 48, and uses the same int type code
        // as getType's output slot, but flagged false as an input.
        Variant[] vargs = { new Variant(type, (short) 3, false) };
        vtblCall(52, vargs, IVPageBreak.IID);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }
    }

    @Override
    public int getExtent()
            throws ComJniException {
        // Output slot seeded with 0; the extent the call writes there is returned through toInt.
        Variant[] vargs = { new Variant(0, (short) 3, true) };
        vtblCall(56, vargs, IVPageBreak.IID);
        int rValue = vargs[0].toInt();

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public Range getLocation()
            throws ComJniException {
        Range rValue = (Range) null;
        Variant[] vargs = { new Variant(rValue, true) };
        vtblCall(60, vargs, IVPageBreak.IID);
        // The Range pointer is detached from slot 0 and wrapped through RangeJCW with owner false
        // before the slot is released.
        rValue = RangeJCW.getRangeFromComPtr(vargs[0].detachUnknownPtr(), false);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }

        return rValue;
    }

    @Override
    public void setRefLocation(Range location)
            throws ComJniException {
        // The Range goes in as the only slot, flagged false; the call at offset 64 returns nothing
        // that is read here.
        Variant[] vargs = { new Variant(location, false) };
        vtblCall(64, vargs, IVPageBreak.IID);

        for (int i = 0; i < vargs.length; i++) {
            vargs[i].release();
        }
    }
}
