/*
 * Wraps one COM dispatch pointer to an AutoFilter object and exposes five read-only properties as
 * Java calls. Static factories build the wrapper from a raw pointer or an IUnknown, and return
 * null for a zero pointer or a null interface. Each getter calls invoke with a fixed dispatch id,
 * locale 1024 and flag 2 for a property get. Any returned interface pointer is wrapped in the
 * matching wrapper class with doRelease true before the result Variant is released.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.AutoFilter;
import jcw.Excel.Filters;
import jcw.Excel.Range;

public class AutoFilterJCW extends IDispatchJCW implements AutoFilter, IDispatch {

    static public AutoFilter getAutoFilterFromComPtr (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AutoFilterJCW (ptr, doRelease);
    }
           
    static public AutoFilter getAutoFilterFromComPtr (int ptr) throws ComJniException {
        return ptr ==0 ? null : new AutoFilterJCW (ptr);
    }
           
    
    static public AutoFilter getAutoFilterFromUnknown (IUnknown unknownIntf) throws ComJniException {
        
        return unknownIntf == null ? null : new AutoFilterJCW (unknownIntf);
    }
    
    
    /**
     * The middle true only picks the constructor that passes IDispatch.IID along with doRelease.
     */
    static public AutoFilter convertComPtrToAutoFilter (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AutoFilterJCW (ptr, true, doRelease);
    }

    
    protected AutoFilterJCW (int ptr, boolean doRelease) throws ComJniException{
        super (ptr, doRelease);
    }
    
    protected AutoFilterJCW (int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }
    
    protected AutoFilterJCW (IUnknown unknown) throws ComJniException {
        super (unknown, IDispatch.IID);
    }
    
    protected AutoFilterJCW (int ptr, boolean fromComPtr, boolean doRelease) throws ComJniException {
        super (ptr, IDispatch.IID, doRelease);
    }
    

    
    protected AutoFilterJCW (int ptr, Guid iid, boolean doRelease) throws ComJniException {
        super (ptr, iid, doRelease);
    }
    

    
    
    

    @Override
    public Application getApplication () throws ComJniException {
        int dispid = 148;


        int flags  =   2;
        Variant[] args = {};

        // 1024 is the system-default locale id; null means no named arguments.
        Variant result = invoke (dispid, 1024, flags, args, null);
        Application obj = null;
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
        // The creator value is converted to int through toInt before the Variant is released.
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
    public Range getRange () throws ComJniException {
        int dispid = 197;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        Range obj = null;
        // The range pointer is detached from the result and handed to RangeJCW with doRelease true
        // before the result is released.
        obj = jcw.Excel.jcw.RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }

    @Override
    public Filters getFilters () throws ComJniException {
        int dispid = 1617;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        Filters obj = null;
        // Same hand-off as getRange, but through FiltersJCW, so the Filters wrapper holds the
        // detached pointer.
        obj = jcw.Excel.jcw.FiltersJCW.convertComPtrToFilters(result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }


}
