/*
 * Wraps one COM dispatch pointer to an AutoRecover object and exposes its properties as Java
 * getters and setters. Static factories build the wrapper from a raw pointer or an IUnknown, and
 * return null for a zero pointer or a null interface. Each getter calls invoke with flag 2 and
 * copies the result into a Java value before releasing it. Each setter sends one Variant with flag
 * 4, tags it with the named id -3, and releases that Variant and any result afterwards. A getter
 * and its setter share one dispatch id.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.AutoRecover;

public class AutoRecoverJCW extends IDispatchJCW implements AutoRecover, IDispatch {

    static public AutoRecover getAutoRecoverFromComPtr (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AutoRecoverJCW (ptr, doRelease);
    }
           
    static public AutoRecover getAutoRecoverFromComPtr (int ptr) throws ComJniException {
        return ptr ==0 ? null : new AutoRecoverJCW (ptr);
    }
           
    
    static public AutoRecover getAutoRecoverFromUnknown (IUnknown unknownIntf) throws ComJniException {
        
        return unknownIntf == null ? null : new AutoRecoverJCW (unknownIntf);
    }
    
    
    /**
     * The middle true only selects the constructor that passes IDispatch.IID together with
     * doRelease.
     */
    static public AutoRecover convertComPtrToAutoRecover (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AutoRecoverJCW (ptr, true, doRelease);
    }

    
    protected AutoRecoverJCW (int ptr, boolean doRelease) throws ComJniException{
        super (ptr, doRelease);
    }
    
    protected AutoRecoverJCW (int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }
    
    protected AutoRecoverJCW (IUnknown unknown) throws ComJniException {
        super (unknown, IDispatch.IID);
    }
    
    protected AutoRecoverJCW (int ptr, boolean fromComPtr, boolean doRelease) throws ComJniException {
        super (ptr, IDispatch.IID, doRelease);
    }
    

    
    protected AutoRecoverJCW (int ptr, Guid iid, boolean doRelease) throws ComJniException {
        super (ptr, iid, doRelease);
    }
    

    
    
    

    @Override
    public Application getApplication () throws ComJniException {
        int dispid = 148;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        Application obj = null;
        // The pointer is detached before result.release(), and the wrapper is created with
        // doRelease true to hold it.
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
    public boolean getEnabled () throws ComJniException {
        int dispid = 600;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        boolean obj = false;
        // The boolean is copied out of the Variant, so releasing the result afterwards leaves the
        // returned value intact.
        obj = result.getBoolean();
        result.release ();
        return obj;
    }

    @Override
    public void setEnabled (boolean enabled) throws ComJniException {
        int dispid = 600;


        int flags  =   4;
        // The array holds only the new value, built here and released after invoke.
        Variant[] args = {

                new Variant(enabled, false),
        };

        // -3 is DISPID_PROPERTYPUT, which marks the single argument as the value being assigned.
        int[] dispidPut = {-3};
        Variant result = invoke (dispid, 1024, flags, args, dispidPut);
        args[0].release ();
        if   (result != null) result.release () ;
    }

    @Override
    public int getTime () throws ComJniException {
        int dispid = 394;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        int obj = 0;
        // The interval is read with getInt from the result Variant.
        obj = result.getInt();
        result.release ();
        return obj;
    }

    @Override
    public void setTime (int iminDivisibleBy10) throws ComJniException {
        int dispid = 394;


        int flags  =   4;
        // The minutes go over as type 3, a 4-byte integer; the value is sent unchanged.
        Variant[] args = {

                new Variant(iminDivisibleBy10, (short) 3, false),
        };

        int[] dispidPut = {-3};
        Variant result = invoke (dispid, 1024, flags, args, dispidPut);
        args[0].release ();
        if   (result != null) result.release () ;
    }

    @Override
    public String getPath () throws ComJniException {
        // Dispatch id 291 is shared by getPath and setPath; flag 2 reads it and flag 4 writes it.
        int dispid = 291;


        int flags  =   2;
        Variant[] args = {};

        Variant result = invoke (dispid, 1024, flags, args, null);
        String obj = null;
        // The string is copied out of the Variant before the result is released.
        obj = result.getString();
        result.release ();
        return obj;
    }

    @Override
    public void setPath (String pfilename) throws ComJniException {
        int dispid = 291;


        int flags  =   4;
        // The file name is sent as type 8, a BSTR string, and released after the call.
        Variant[] args = {

                new Variant(pfilename, (short) 8, false),
        };

        int[] dispidPut = {-3};
        Variant result = invoke (dispid, 1024, flags, args, dispidPut);
        // The put may return no result, hence the null check before releasing it.
        args[0].release ();
        if   (result != null) result.release () ;
    }


}
