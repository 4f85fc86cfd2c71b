/*
 * Wraps a COM pointer for the IRTD interface, which has one int property and two parameterless
 * actions, each sent through vtblCall against IRTD.IID. The ThrottleInterval getter and setter use
 * the adjacent slots 28 and 32, and the two actions use 36 and 40. The factories return null for a
 * zero pointer or null unknown, and construction otherwise follows the other wrappers in this
 * package.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IRTD;

public class IRTDJCW extends IDispatchJCW implements IRTD, IDispatch{
        public static IRTD getIRTDFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
				new IRTDJCW(pUnknown, addRef);
    }

    public static IRTD getIRTDFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null :
				new IRTDJCW(pUnknown);
    }

    public static IRTD getIRTDFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null :
				new IRTDJCW(unknown);
    }

    /**
     * The caller's addRef reaches the constructor's needsRelease parameter, and the constructor's
     * addRef parameter is given true.
     */
    public static IRTD convertComPtrToIRTD(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
                new IRTDJCW(pUnknown, true, addRef);
    }

/* protected 'do not instantiate' constructors */

    protected IRTDJCW(int pUnknown, boolean addRef) throws ComJniException {
        super(pUnknown, addRef);
    }

    protected IRTDJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IRTD.IID);
    }

    protected IRTDJCW(int pUnknown, Guid iid) throws ComJniException {
        super(pUnknown, iid);
    }

    protected IRTDJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IRTD.IID);
    }

    protected IRTDJCW(IUnknown unknown, Guid iid) throws ComJniException {
        super(unknown, iid);
    }

    protected IRTDJCW(int pUnknown, boolean addRef, boolean needsRelease) throws ComJniException {
        super(pUnknown, IRTD.IID, needsRelease);
    }

    protected IRTDJCW(int pUnknown, Guid iid, boolean needsRelease) throws ComJniException {
        super(pUnknown, iid, needsRelease);
    }

/* IRTD properties */

    @Override
    public int getThrottleInterval() throws ComJniException {
        // The value comes back through a single result slot, flagged true, and is read with getInt
        // after the call.
        Variant varArray[] = {
                new Variant(0, (short) 3, true), };
        vtblCall(28, varArray, IRTD.IID);
        int RetVal = varArray[0].getInt();
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetVal;
    }

    @Override
    public void setThrottleInterval(int val) throws ComJniException {
        // The new value travels in one input slot flagged false, and nothing is read back. If
        // vtblCall throws, the release loop is not reached.
        Variant varArray[] = {
                new Variant(val, (short) 3, false), };
        vtblCall(32, varArray, IRTD.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }

/* Implemented IRTD methods */
    @Override
    public void refreshData() throws ComJniException {
        // The argument array is empty, so the release loop does nothing. refreshData and
        // restartServers differ only in slot, 36 and 40.
        Variant varArray[] = {
        };
        vtblCall(36, varArray, IRTD.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }

    @Override
    public void restartServers() throws ComJniException {
        Variant varArray[] = {
        };
        vtblCall(40, varArray, IRTD.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }

}
