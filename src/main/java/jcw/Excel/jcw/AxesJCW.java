/*
 * Wraps one COM dispatch pointer to an Axes collection and exposes its count, item lookup and
 * enumerator as Java calls. Static factories build the wrapper from a raw pointer or an IUnknown,
 * and return null for a zero pointer or a null interface. Each member calls invoke with a fixed
 * dispatch id and locale 1024, then wraps any returned interface pointer with doRelease true
 * before releasing the result Variant. Item lookups build two integer arguments, release them
 * after the call, and hand the detached pointer to AxisJCW.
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
import jcw.Excel.Axes;
import jcw.Excel.Axis;

public class AxesJCW extends IDispatchJCW implements Axes, IDispatch {

    static public Axes getAxesFromComPtr (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AxesJCW (ptr, doRelease);
    }
           
    static public Axes getAxesFromComPtr (int ptr) throws ComJniException {
        return ptr ==0 ? null : new AxesJCW (ptr);
    }
           
    
    static public Axes getAxesFromUnknown (IUnknown unknownIntf) throws ComJniException {
        
        return unknownIntf == null ? null : new AxesJCW (unknownIntf);
    }
    
    
    /**
     * The middle true only selects the constructor that passes IDispatch.IID along with doRelease.
     */
    static public Axes convertComPtrToAxes (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AxesJCW (ptr, true, doRelease);
    }

    
    protected AxesJCW (int ptr, boolean doRelease) throws ComJniException{
        super (ptr, doRelease);
    }
    
    protected AxesJCW (int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }
    
    protected AxesJCW (IUnknown unknown) throws ComJniException {
        super (unknown, IDispatch.IID);
    }
    
    protected AxesJCW (int ptr, boolean fromComPtr, boolean doRelease) throws ComJniException {
        super (ptr, IDispatch.IID, doRelease);
    }
    

    
    protected AxesJCW (int ptr, Guid iid, boolean doRelease) throws ComJniException {
        super (ptr, iid, doRelease);
    }
    

    
    
    

    @Override
    public Application getApplication () throws ComJniException {
        int dispid = 148;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        Application obj = null;
        // The pointer is detached from the result before result.release(), and the new wrapper
        // holds it with doRelease true.
        obj = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }

    @Override
    public int getCreator () throws ComJniException {
        int dispid = 149;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        int obj = 0;
        obj = result.toInt();
        result.release ();
        return obj;
    }

    @Override
    public IDispatch getParent () throws ComJniException {
        int dispid = 150;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        com.inzoom.comjni.IDispatch obj = null;
        obj = IDispatchJCW.convertComPtrToIDispatch (result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }

    @Override
    public int getCount () throws ComJniException {
        // Property get with no arguments; the count is read with getInt.
        int dispid = 118;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        int obj = 0;
        obj = result.getInt();
        result.release ();
        return obj;
    }

    /**
     * Behaves like item(index, 1): the same dispatch call goes out with the second argument fixed
     * at 1.
     */
    @Override
    public Axis item (int index) throws ComJniException {
        int dispid = 170;


        // Item is invoked with flag 1, DISPATCH_METHOD, rather than as a property get.
        int flags  =   1;
        // arguments go in reverse order; the axis group defaults to 1
        Variant[] args = {

                new Variant(1, (short) 3, false),
                new Variant(index, (short) 3, false),
        };

        Variant result = invoke (dispid, 1024, flags, args, null);
        // The argument Variants are no longer needed once invoke returns, so they are released
        // before the result is converted.
        Axis obj = null;args[0].release ();
        args[1].release ();
        obj = jcw.Excel.jcw.AxisJCW.convertComPtrToAxis(result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }

    @Override
    public Axis item (int index, int whichAxis) throws ComJniException {
        int dispid = 170;


        int flags  =   1;
        // IDispatch takes arguments in reverse order, so whichAxis is in slot 0 and index in slot
        // 1, both as type 3 integers.
        Variant[] args = {

                new Variant(whichAxis, (short) 3, false),
                new Variant(index, (short) 3, false),
        };

        Variant result = invoke (dispid, 1024, flags, args, null);
        Axis obj = null;args[0].release ();
        args[1].release ();
        // AxisJCW wraps the detached pointer with doRelease true, and the result is released
        // afterwards.
        obj = jcw.Excel.jcw.AxisJCW.convertComPtrToAxis(result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }

    @Override
    public IUnknown _NewEnum () throws ComJniException {
        // -4 is DISPID_NEWENUM, the standard dispatch id for a collection's enumerator.
        int dispid = -4;


        int flags  =   1;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        IUnknown obj = null;
        // The enumerator comes back as a plain IUnknown wrapper that holds the detached pointer
        // with doRelease true.
        obj = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }


}
