/*
 * Lets Java code read an Excel collection of ranges through a COM pointer, using the same factory
 * and constructor pattern as the other wrappers in this package. Each getter builds a Variant
 * array in which a slot created with a true second argument receives the result. After vtblCall
 * with IAreas.IID, the getter converts that slot to a Java value or wrapper and then releases
 * every Variant. getItem and get_Default pass the index in the first slot and read the range from
 * the second.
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
import jcw.Excel.IAreas;
import jcw.Excel.Range;

public class IAreasJCW
extends IDispatchJCW
implements IAreas, IDispatch
{
    /**
     * A zero pointer yields null; otherwise d goes straight to the base constructor.
     */
    public static IAreas getIAreasFromComPtr(int obj, boolean d) throws ComJniException {
        return (obj == 0) ? null : new IAreasJCW(obj, d);
    }

    public static IAreas getIAreasFromComPtr(int obj) throws ComJniException {
        IAreas res = (obj == 0) ? null : new IAreasJCW(obj);
        return res;
    }

    public static IAreas getIAreasFromUnknown(IUnknown obj) throws ComJniException {
        IAreas res = (obj == null) ? null : new IAreasJCW(obj);
        return res;
    }

    /**
     * The caller's d becomes assignInNativeHandleMap in the three-argument constructor, whose
     * first boolean is not read.
     */
    public static IAreas convertComPtrToIAreas(int obj, boolean d) throws ComJniException {
        return (obj == 0) ? null : new IAreasJCW(obj, true, d);
    }

    protected IAreasJCW(int obj, boolean d) throws ComJniException {
        super(obj, d);
    }

    protected IAreasJCW(int obj) throws ComJniException {
        super(obj, IAreas.IID);
    }

    protected IAreasJCW(int obj, Guid iid) throws ComJniException {
        super(obj, iid);
    }

    protected IAreasJCW(IUnknown obj) throws ComJniException {
        super(obj, IAreas.IID);
    }

    protected IAreasJCW(IUnknown obj, Guid iid) throws ComJniException {
        super(obj, iid);
    }

    protected IAreasJCW(int obj, boolean d, boolean assignInNativeHandleMap) throws ComJniException {
        super(obj, IAreas.IID, assignInNativeHandleMap);
    }

    protected IAreasJCW(int obj, Guid iid, boolean d) throws ComJniException {
        super(obj, iid, d);
    }

    @Override
    public Application getApplication() throws ComJniException {
        Application retVal = (Application)null;
        // The null Application with true marks slot 0 as the one that receives the result pointer.
        Variant[] ___args = {new Variant((Application)null, true)};
        vtblCall(28, ___args, IAreas.IID);
        // The pointer is detached and wrapped before the release loop runs, so the returned object
        // does not depend on the Variant being released.
        retVal = Application.getApplicationFromComPtr(___args[0].detachUnknownPtr(), false);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
        return retVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        // getCreator reads its slot with toInt, while getCount reads an identically built slot
        // with getInt.
        Variant[] ___args = {new Variant(0, (short) 3, true)};
        vtblCall(32, ___args, IAreas.IID);
        int retVal = ___args[0].toInt();
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
        return retVal;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch retVal = (IDispatch)null;
        Variant[] ___args = {new Variant((IDispatch)null, true)};
        vtblCall(36, ___args, IAreas.IID);
        retVal = IDispatchJCW.getIDispatchFromComPtr(___args[0].detachUnknownPtr(), false);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
        return retVal;
    }

    @Override
    public int getCount() throws ComJniException {
        Variant[] ___args = {new Variant(0, (short) 3, true)};
        vtblCall(40, ___args, IAreas.IID);
        int retVal = ___args[0].getInt();
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
        return retVal;
    }

    @Override
    public Range getItem(int index) throws ComJniException {
        Range retVal = (Range)null;
        // Slot 0 carries the index as input, and slot 1, created with true, receives the range
        // pointer that is detached below.
        Variant[] ___args = {new Variant(index, (short) 3, false), new Variant((Range)null, true)};
        vtblCall(44, ___args, IAreas.IID);
        retVal = RangeJCW.getRangeFromComPtr(___args[1].detachUnknownPtr(), false);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
        return retVal;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown retVal = (IUnknown)null;
        Variant[] ___args = {new Variant((IUnknown)null, true)};
        vtblCall(48, ___args, IAreas.IID);
        retVal = IUnknownJCW.getIUnknownFromComPtr(___args[0].detachUnknownPtr(), false);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
        return retVal;
    }

    @Override
    public Range get_Default(int index) throws ComJniException {
        Range retVal = (Range)null;
        // Same argument layout as getItem; only the integer 52 passed to vtblCall differs.
        Variant[] ___args = {new Variant(index, (short) 3, false), new Variant((Range)null, true)};
        vtblCall(52, ___args, IAreas.IID);
        retVal = RangeJCW.getRangeFromComPtr(___args[1].detachUnknownPtr(), false);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
        return retVal;
    }

}
