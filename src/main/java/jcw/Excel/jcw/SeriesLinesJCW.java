/*
 * Wraps a series-lines object reached over COM automation, and maps each getter and action onto a
 * late-bound invoke with a fixed dispatch id and an empty argument array. Static factories give
 * null for a zero pointer or a null IUnknown, and otherwise build the wrapper with IDispatch.IID
 * requested. Getters that yield objects detach the interface pointer from the result, wrap it, and
 * then release the result Variant. select and delete hand their result Variant back unreleased.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.SeriesLines;

/**
 * Holds no fields of its own; all COM access goes through the invoke inherited from IDispatchJCW.
 */
public class SeriesLinesJCW extends IDispatchJCW implements SeriesLines, IDispatch
{
    /**
     * A zero pointer gives null; otherwise createCopy is forwarded unchanged to IDispatchJCW.
     */
    public static SeriesLines getSeriesLinesFromComPtr(int voidDispatchPtr, boolean createCopy)
                                                       throws ComJniException {
        return (voidDispatchPtr == 0) ? null : new SeriesLinesJCW(voidDispatchPtr,createCopy);
    }

    public static SeriesLines getSeriesLinesFromComPtr(int voidDispatchPtr)
                                                       throws ComJniException {
        return (voidDispatchPtr == 0) ? null : new SeriesLinesJCW(voidDispatchPtr);
    }

    public static SeriesLines getSeriesLinesFromUnknown(IUnknown unkPtr)
                                                        throws ComJniException {
        return (unkPtr == null) ? null : new SeriesLinesJCW(unkPtr);
    }

    /**
     * A zero pointer gives null; otherwise the wrapper requests IDispatch.IID and forwards
     * fromClass.
     */
    public static SeriesLines convertComPtrToSeriesLines(int unknownPtr, boolean fromClass)
                                                         throws ComJniException {
        return (unknownPtr == 0) ? null : new SeriesLinesJCW(unknownPtr,true,fromClass);
    }

    protected SeriesLinesJCW(int voidDispatchPtr, boolean createCopy)
                             throws ComJniException {
        super(voidDispatchPtr, createCopy);
    }

    protected SeriesLinesJCW(int unknownPtr)
                             throws ComJniException {
        super(unknownPtr, IDispatch.IID);
    }

    protected SeriesLinesJCW(IUnknown unkPtr)
                             throws ComJniException {
        super(unkPtr, IDispatch.IID);
    }

    protected SeriesLinesJCW(int unknownPtr, boolean calledFromFactory, boolean fromClass)
                             throws ComJniException {
        super(unknownPtr, IDispatch.IID, fromClass);
    }

    protected SeriesLinesJCW(int unknownPtr, Guid requestedIID, boolean fromClass)
                             throws ComJniException {
        super(unknownPtr, requestedIID, fromClass);
    }

    // Override the inherited property getter.

    @Override
    public Application getApplication() throws ComJniException {
        Variant returnVal = invoke(0x94, 0x400, 0x2, new Variant[]{},null);

        Application retObj = Application.convertComPtrToApplication(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited property getter.

    @Override
    public int getCreator() throws ComJniException {
        Variant returnVal = invoke(0x95, 0x400, 0x2, new Variant[]{},null);

        // toInt copies the value out before returnVal is released.
        int retInt = returnVal.toInt();
        returnVal.release();
        return retInt;
    }

    // Override the inherited property getter.

    @Override
    public IDispatch getParent() throws ComJniException {
        Variant returnVal = invoke(0x96, 0x400, 0x2, new Variant[]{},null);

        // The parent is typed only as IDispatch and built from the detached pointer with fromClass
        // true.
        IDispatch retObj = IDispatchJCW.convertComPtrToIDispatch(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited property getter.

    @Override
    public String getName() throws ComJniException {
        Variant returnVal = invoke(0x6E, 0x400, 0x2, new Variant[]{},null);

        // The text is copied into a Java String before returnVal is released, so the String
        // returned stays usable.
        String retStr = returnVal.getString();
        returnVal.release();
        return retStr;
    }

    // Override the inherited method.

    @Override
    public Variant select() throws ComJniException {
        // Returns invoke's Variant directly, so the caller receives it unreleased.
        return invoke(0xEB, 0x400, 0x1, new Variant[]{},null);
    }

    // Override the inherited property getter.

    @Override
    public Border getBorder() throws ComJniException {
        Variant returnVal = invoke(0x80, 0x400, 0x2, new Variant[]{},null);

        // The Border wrapper is built from the detached pointer with fromClass true, in the same
        // order used by getApplication.
        Border retObj = BorderJCW.convertComPtrToBorder(returnVal.detachUnknownPtr(),true);
        returnVal.release();
        return retObj;
    }

    // Override the inherited method.

    @Override
    public Variant delete() throws ComJniException {
        // Like select, this passes the result Variant back as it is.
        return invoke(0x75, 0x400, 0x1, new Variant[]{},null);
    }

}
