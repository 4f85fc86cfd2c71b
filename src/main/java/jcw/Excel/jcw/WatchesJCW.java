/*
 * Wraps a collection of watch expressions, with each member implemented as an IDispatch invoke by
 * dispatch ID. add, get_Default and getItem each pass the caller's Variant as the only argument
 * and turn the detached result pointer into a Watch through WatchJCW.convertComPtrToWatch.
 * get_NewEnum does the same through IUnknownJCW to return the collection's enumerator object. None
 * of these methods releases a caller-supplied Variant, so source and index remain the caller's
 * responsibility.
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
import jcw.Excel.Watch;
import jcw.Excel.Watches;

/**
 * This class represents the JCW implementation of the Excel.Watches COM interface.
 * 
 * Calls pass the default user locale (1024) and the dispatch kind:
 * 1 for a method, 2 for a property get.
 */
public class WatchesJCW
    extends IDispatchJCW
    implements Watches, IDispatch
{
    /**
     * Each factory yields null for a zero pointer or a null IUnknown instead of a wrapper.
     */
    public static Watches getWatchesFromComPtr(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new WatchesJCW(comPtr, releaseOnClose);
    }

    public static Watches getWatchesFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new WatchesJCW(comPtr);
    }

    public static Watches getWatchesFromUnknown(IUnknown unknown) throws ComJniException {
        return (unknown == null) ? null : new WatchesJCW(unknown);
    }

    public static Watches convertComPtrToWatches(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new WatchesJCW(comPtr, true, releaseOnClose);
    }

    protected WatchesJCW(int comPtr, boolean releaseOnClose) throws ComJniException {
        super(comPtr, releaseOnClose);
    }

    protected WatchesJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected WatchesJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected WatchesJCW(int comPtr, boolean alreadyAddRefed, boolean releaseOnClose) throws ComJniException {
        super(comPtr, IDispatch.IID, releaseOnClose);
    }

    /**
     * Wraps the pointer under a caller-chosen interface ID instead of IDispatch.IID.
     */
    protected WatchesJCW(int comPtr, Guid iid, boolean releaseOnClose) throws ComJniException {
        super(comPtr, iid, releaseOnClose);
    }

    /**
     * @return the Application. 
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application object;
        Variant varResult = this.invoke(148, 1024, 2,
                                        new Variant[0], null);
        // The pointer is detached first so that releasing the result Variant leaves the
        // Application reference with the new wrapper.
        object = Application.convertComPtrToApplication(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * @return the Creator. 
     */
    @Override
    public int getCreator() throws ComJniException {
        int result;
        Variant varResult = this.invoke(149, 1024, 2,
                                        new Variant[0], null);
        result = varResult.toInt();
        varResult.release();
        return result;
    }

    /**
     * @return the Parent. 
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch object;
        Variant varResult = this.invoke(150, 1024, 2,
                                        new Variant[0], null);
        object = IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Creates a new watch expression.
     */
    @Override
    public Watch add(
            Variant source)
        throws ComJniException
    {
        Watch object;
        // source is the single positional argument, and it is not released after the call.
        Variant[] args = {
                       source,
        };
        // This is method 181, the same dispatch ID number that ValidationJCW.add uses on its own
        // interface.
        Variant varResult = this.invoke(181, 1024, 1,
                                        args, null);
        // The new Watch's pointer is detached from the result and wrapped before the result
        // Variant is released.
        object = WatchJCW.convertComPtrToWatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Returns the number of watch expressions. Read-only.
     */
    @Override
    public int getCount() throws ComJniException {
        int result;
        // This is a read-only integer property on 118, and it takes no arguments.
        Variant varResult = this.invoke(118, 1024, 2,
                                        new Variant[0], null);
        result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * Retrieves a watch expression.
     */
    @Override
    public Watch get_Default(
            Variant index)
        throws ComJniException
    {
        Watch object;
        // index is passed as is, so whatever form the caller's Variant holds reaches the server
        // unchanged.
        Variant[] args = {
                       index,
        };
        // Dispatch ID 0 is DISPID_VALUE, the default member, invoked as a property get with the
        // same single index argument that getItem sends to ID 170.
        Variant varResult = this.invoke(0, 1024, 2,
                                        args, null);
        object = WatchJCW.convertComPtrToWatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Retrieves a watch expression.
     */
    @Override
    public Watch getItem(
            Variant index)
        throws ComJniException
    {
        Watch object;
        Variant[] args = {
                       index,
        };
        // This is a property get on 170 with the index as its only argument, and the result is
        // converted exactly as in get_Default.
        Variant varResult = this.invoke(170, 1024, 2,
                                        args, null);
        object = WatchJCW.convertComPtrToWatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * @return the _NewEnum. 
     */
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown object;
        // -4 is DISPID_NEWENUM, the standard ID through which automation collections return an
        // enumerator object; the result is wrapped here as a plain IUnknown.
        Variant varResult = this.invoke(-4, 1024, 2,
                                        new Variant[0], null);
        object = IUnknownJCW.convertComPtrToIUnknown(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Deletes the watches.
     */
    @Override
    public void delete() throws ComJniException {
        // This is method 117 on the collection itself, with no arguments; any result is released
        // without being returned.
        Variant varResult = this.invoke(117, 1024, 1,
                                        new Variant[0], null);
        if (varResult != null) {
            varResult.release();
        }
    }
}
