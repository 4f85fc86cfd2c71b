/*
 * Wraps a COM pointer for the IRTDUpdateEvent interface and sends its members through vtblCall
 * with IRTDUpdateEvent.IID. The slots do not follow source order: updateNotify uses 28, the
 * HeartbeatInterval getter and setter use 32 and 36, and disconnect uses 40. The factories return
 * null for a zero pointer or null unknown. Each member releases its Variants only after the native
 * call returns normally.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IRTDUpdateEvent;

public class IRTDUpdateEventJCW extends IDispatchJCW implements IRTDUpdateEvent, IDispatch{
        public static IRTDUpdateEvent getIRTDUpdateEventFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
				new IRTDUpdateEventJCW(pUnknown, addRef);
    }

    public static IRTDUpdateEvent getIRTDUpdateEventFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null :
				new IRTDUpdateEventJCW(pUnknown);
    }

    public static IRTDUpdateEvent getIRTDUpdateEventFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null :
				new IRTDUpdateEventJCW(unknown);
    }

    /**
     * The caller's addRef flag reaches the superclass as needsRelease, and the constructor's
     * addRef parameter always receives true.
     */
    public static IRTDUpdateEvent convertComPtrToIRTDUpdateEvent(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
                new IRTDUpdateEventJCW(pUnknown, true, addRef);
    }

/* protected 'do not instantiate' constructors */

    protected IRTDUpdateEventJCW(int pUnknown, boolean addRef) throws ComJniException {
        super(pUnknown, addRef);
    }

    protected IRTDUpdateEventJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IRTDUpdateEvent.IID);
    }

    protected IRTDUpdateEventJCW(int pUnknown, Guid iid) throws ComJniException {
        super(pUnknown, iid);
    }

    protected IRTDUpdateEventJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IRTDUpdateEvent.IID);
    }

    protected IRTDUpdateEventJCW(IUnknown unknown, Guid iid) throws ComJniException {
        super(unknown, iid);
    }

    protected IRTDUpdateEventJCW(int pUnknown, boolean addRef, boolean needsRelease) throws ComJniException {
        super(pUnknown, IRTDUpdateEvent.IID, needsRelease);
    }

    protected IRTDUpdateEventJCW(int pUnknown, Guid iid, boolean needsRelease) throws ComJniException {
        super(pUnknown, iid, needsRelease);
    }

/* IRTDUpdateEvent properties */

    @Override
    public int getHeartbeatInterval() throws ComJniException {
        // There is one result slot, flagged true, and the interval is read from it with getInt
        // after the call.
        Variant[] varArray = {
                new Variant(0, (short) 3, true), };
        vtblCall(32, varArray, IRTDUpdateEvent.IID);
        int RetVal = varArray[0].getInt();
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetVal;
    }

    @Override
    public void setHeartbeatInterval(int val) throws ComJniException {
        // val goes in one input slot flagged false. There is no result slot, so nothing is read
        // back before the release loop.
        Variant[] varArray = {
                new Variant(val, (short) 3, false), };
        vtblCall(36, varArray, IRTDUpdateEvent.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }


/* Implemented IRTDUpdateEvent methods */
    @Override
    public void updateNotify() throws ComJniException {
        // Uses slot 28, the lowest in this wrapper, even though updateNotify is declared after the
        // HeartbeatInterval property methods.
        Variant varArray[] = {
        };
        vtblCall(28, varArray, IRTDUpdateEvent.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }

    @Override
    public void disconnect() throws ComJniException {
        // Like updateNotify, sends an empty array, so the release loop does nothing. Slot 40 is
        // the highest offset here.
        Variant varArray[] = {
        };
        vtblCall(40, varArray, IRTDUpdateEvent.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }

}
