/*
 * Wraps a watch-expression COM object behind the Watch interface, turning each member into an
 * IDispatch invoke by dispatch ID. The Application and Parent getters detach the object pointer
 * from the result and wrap it. The Source getter returns the raw result Variant, and delete
 * discards whatever the call returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Watch;

/**
 * This class represents the JCW implementation of the Excel.Watch COM interface.
 * 
 * Calls pass the default user locale (1024) and the dispatch kind:
 * 1 for a method, 2 for a property get.
 */
public class WatchJCW
    extends IDispatchJCW
    implements Watch, IDispatch
{
    /**
     * Each factory maps a zero pointer or a null IUnknown to null instead of a wrapper.
     */
    public static Watch getWatchFromComPtr(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new WatchJCW(comPtr, releaseOnClose);
    }

    public static Watch getWatchFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new WatchJCW(comPtr);
    }

    public static Watch getWatchFromUnknown(IUnknown unknown) throws ComJniException {
        return (unknown == null) ? null : new WatchJCW(unknown);
    }

    /**
     * WatchesJCW's add, get_Default and getItem pass their detached result pointers through this
     * method, with releaseOnClose set to true.
     */
    public static Watch convertComPtrToWatch(int comPtr, boolean releaseOnClose) throws ComJniException {
        return (comPtr == 0) ? null : new WatchJCW(comPtr, true, releaseOnClose);
    }

    protected WatchJCW(int comPtr, boolean releaseOnClose) throws ComJniException {
        super(comPtr, releaseOnClose);
    }

    protected WatchJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected WatchJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected WatchJCW(int comPtr, boolean alreadyAddRefed, boolean releaseOnClose) throws ComJniException {
        super(comPtr, IDispatch.IID, releaseOnClose);
    }

    /**
     * Wraps the pointer under a caller-chosen interface ID instead of IDispatch.IID.
     */
    protected WatchJCW(int comPtr, Guid iid, boolean releaseOnClose) throws ComJniException {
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
        // The Variant is released only after its pointer has been detached and handed to the
        // Application wrapper.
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
        // The parent comes back as a generic IDispatch wrapper, not a typed Watches object.
        object = IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return object;
    }

    /**
     * Deletes a watch expression.
     */
    @Override
    public void delete() throws ComJniException {
        // This is a method call on 117 with no arguments; the result, when present, is released
        // unused.
        Variant varResult = this.invoke(117, 1024, 1,
                                        new Variant[0], null);
        if (varResult != null) {
            varResult.release();
        }
    }

    /**
     * @return the Source. 
     */
    @Override
    public Variant getSource() throws ComJniException {
        // Source is returned as a raw Variant that the caller owns and must release; nothing here
        // converts it.
        return this.invoke(222, 1024, 2,
                           new Variant[0], null);
    }
}
