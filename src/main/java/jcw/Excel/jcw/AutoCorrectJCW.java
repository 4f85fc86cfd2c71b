/*
 * Wraps one COM dispatch pointer to an AutoCorrect object and exposes its properties and methods
 * as typed Java calls. Static factories build a wrapper from a raw pointer or an IUnknown, and
 * return null for a zero pointer or a null interface. Each member fills a Variant argument array
 * and calls the inherited invoke with a fixed dispatch id, the system-default locale 1024 and an
 * IDispatch flag: 1 for a method, 2 for a property get, 4 for a property put. It then converts the
 * result and releases the Variants it created itself. Setters tag the assigned value with the
 * named-argument id -3.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.AutoCorrect;

/**
 * Holds its COM interface pointer through IDispatchJCW and sends every call through the inherited
 * invoke; the class declares no fields of its own.
 */
public class AutoCorrectJCW extends IDispatchJCW implements AutoCorrect, IDispatch {

    /**
     * A zero pointer gives null instead of a wrapper; otherwise doRelease goes straight to the
     * base constructor that takes no interface id.
     */
    static public AutoCorrect getAutoCorrectFromComPtr (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AutoCorrectJCW (ptr, doRelease);
    }
           
    /**
     * Wraps the pointer as IDispatch.IID; a zero pointer again yields null.
     */
    static public AutoCorrect getAutoCorrectFromComPtr (int ptr) throws ComJniException {
        return ptr ==0 ? null : new AutoCorrectJCW (ptr);
    }
           
    
    /**
     * A null IUnknown gives null; otherwise the base constructor asks the given object for its
     * IDispatch interface.
     */
    static public AutoCorrect getAutoCorrectFromUnknown (IUnknown unknownIntf) throws ComJniException {
        
        return unknownIntf == null ? null : new AutoCorrectJCW (unknownIntf);
    }
    
    
    /**
     * The middle true only selects the three-argument constructor, which passes IDispatch.IID
     * together with doRelease.
     */
    static public AutoCorrect convertComPtrToAutoCorrect (int ptr, boolean doRelease) throws ComJniException {
        return ptr ==0 ? null : new AutoCorrectJCW (ptr, true, doRelease);
    }

    
    protected AutoCorrectJCW (int ptr, boolean doRelease) throws ComJniException{
        super (ptr, doRelease);
    }
    
    protected AutoCorrectJCW (int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }
    
    protected AutoCorrectJCW (IUnknown unknown) throws ComJniException {
        super (unknown, IDispatch.IID);
    }
    
    protected AutoCorrectJCW (int ptr, boolean fromComPtr, boolean doRelease) throws ComJniException {
        super (ptr, IDispatch.IID, doRelease);
    }
    

    
    /**
     * Lets a caller choose an interface id other than IDispatch.IID.
     */
    protected AutoCorrectJCW (int ptr, Guid iid, boolean doRelease) throws ComJniException {
        super (ptr, iid, doRelease);
    }
    

    
    
    

    @Override
    public Application getApplication () throws ComJniException {
        // 148, 149 and 150 are used for Application, Creator and Parent in every wrapper of this
        // package.
        int dispid = 148;


        // Flag 2 is DISPATCH_PROPERTYGET, and the empty argument array reads the property with no
        // index.
        int flags  =   2;
        Variant[] args = {};

        // 1024 is the system-default locale id passed on to IDispatch::Invoke; null means no named
        // arguments.
        Variant result = invoke (dispid, 1024, flags, args, null);
        Application obj = null;
        // The interface pointer is detached from the result before result.release(), and the
        // wrapper is built with doRelease true, so the returned object holds that reference.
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
        // The creator code comes back as a plain int converted from the result Variant.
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
        // The parent is returned as a generic IDispatch wrapper, since this call does not fix its
        // concrete type.
        obj = IDispatchJCW.convertComPtrToIDispatch (result.detachUnknownPtr(), true);
        result.release ();
        return obj;
    }

    @Override
    public Variant addReplacement (String me, String withMe) throws ComJniException {
        int dispid = 1146;
        

        
        // Flag 1 is DISPATCH_METHOD, so this is a method call rather than a property access.
        int flags = 1;
               
        Variant[] args = new Variant[2];
        // IDispatch takes arguments in reverse order, so withMe goes in slot 0 and me, the first
        // argument, in slot 1. Both are sent as type 8, a BSTR string.
        args[0] = new Variant (withMe,(short) 8, false);
        args[1] = new Variant (me,(short) 8, false);
        // The result Variant is handed back unreleased, so the caller owns it and should release
        // it.
        Variant result = invoke (dispid, 1024, flags, args, null);
        args[0].release ();
        args[1].release ();
        return result;
    }

    @Override
    public boolean getCapitalizeNamesOfDays () throws ComJniException {
        // Getter and setter share dispatch id 1150; only flag 2 versus 4 and the named id -3 tell
        // the read from the write.
        int dispid = 1150;
        
        
        int flags = 2;
        Variant[] args = {};
        Variant result = invoke (dispid, 1024, flags,args, null);
        boolean boolResult = result.getBoolean();
        result.release ();
        return boolResult;
        
    }

    @Override
    public void setCapitalizeNamesOfDays (boolean val) throws ComJniException  {
        int dispid = 1150;
        
        // -3 is DISPID_PROPERTYPUT. It names the single argument as the value being assigned,
        // which IDispatch requires for a property put.
        int  putdispIdPtr[] = {-3};
        
        int flags = 4;
        // This Variant is created here, so it is released right after invoke.
        Variant value = new Variant (val, false);
        Variant args[] = { value };
        Variant result = invoke (dispid, 1024, flags, args, putdispIdPtr);
        value.release ();
        // A property put may give no result back, so the result is released only when invoke
        // returned one.
        if (result != null) result.release ();
    }

    @Override
    public Variant deleteReplacement (String me) throws ComJniException {
        int dispid = 1147;
        

        
        int flags = 1;
               
        Variant[] args = new Variant[1];
        // The single string goes over as type 8 and is freed after the call; the returned Variant
        // is left for the caller.
        args[0] = new Variant (me,(short) 8, false);
        Variant result = invoke (dispid, 1024, flags, args, null);
        args[0].release ();
        return result;
    }

    @Override
    public Variant getReplacementList () throws ComJniException {
        int dispid = 1151;
        


        
        int flags = 2;
               
        // With no argument given, a no-parameter Variant fills the optional argument slot as an
        // omitted parameter. It is released here, but the result is not.
        Variant param1 = Variant.createNoParam();        
        Variant[] args =  {param1}  ;
        Variant result = invoke (dispid, 1024, flags, args, null);
        args[0].release ();
        return result;
    }

    @Override
    public Variant getReplacementList (Variant getValue) throws ComJniException {
        int dispid = 1151;
        
        
        int flags  =   2;
        
        // The caller's Variant is passed as the only argument and is not released here, so the
        // caller keeps ownership of it and of the returned result.
        Variant args[] = { getValue };
        return invoke (dispid, 1024, flags, args, null);
    }

    @Override
    public void setReplacementList (Variant getValue) throws ComJniException {
        int dispid = 1151;
        
        
        int flags = 4;
        Variant param1 = Variant.createNoParam();
        // The put id -3 pairs with slot 0, so getValue is the value assigned, while the
        // no-parameter Variant in slot 1 leaves the index out. Only the Variant created here is
        // released.
        Variant args[] = { getValue, param1 };
        Variant result = invoke (dispid, 1024, flags, args, new int[] {-3});
        param1.release ();
        if (result != null) result.release ();
    }

    @Override
    public void setReplacementList (Variant getValue, Variant setValue) throws ComJniException {
        int dispid = 1151;
        
        
        int flags = 4;
        
        // Slot 0 carries the assigned value, so setValue goes first and getValue second. Neither
        // caller Variant is released here.
        Variant args[] = { setValue, getValue };
        Variant result = invoke (dispid, 1024, flags, args, new int[] {-3});
        if (result != null) result.release ();
    }

    
    @Override
    public boolean getReplaceText () throws ComJniException {
        int dispid = 1148;
        
        
        int flags = 2;
        
        Variant[] args = {};
        Variant result = invoke (dispid, 1024, flags,args, null);
        // The boolean is copied into a Java primitive before release, so nothing refers to the
        // Variant afterwards.
        boolean boolResult = result.getBoolean();
        result.release ();
        return boolResult;
        
    }

    @Override
    public void setReplaceText (boolean val) throws ComJniException  {
        int dispid = 1148;
        
        int  putdispIdPtr[] = {-3};
        
        int flags = 4;
        Variant value = new Variant (val, false);
        Variant args[] = { value };
        Variant result = invoke (dispid, 1024, flags, args, putdispIdPtr);
        value.release ();
        if (result != null) result.release ();
    }

    @Override
    public boolean getTwoInitialCapitals () throws ComJniException {
        int dispid = 1149;
        
        
        int flags = 2;
        
        Variant[] args = {};
        Variant result = invoke (dispid, 1024, flags,args, null);
        boolean boolResult = result.getBoolean();
        result.release ();
        return boolResult;
        
    }

    @Override
    public void setTwoInitialCapitals (boolean val) throws ComJniException  {
        int dispid = 1149;
        
        int  putdispIdPtr[] = {-3};
        
        int flags = 4;
        Variant value = new Variant (val, false);
        Variant args[] = { value };
        Variant result = invoke (dispid, 1024, flags, args, putdispIdPtr);
        value.release ();
        if (result != null) result.release ();
    }
    
    @Override
    public boolean getCorrectSentenceCap () throws ComJniException {
        // This getter and setter pair, like the ones after it, repeats the read and write pattern
        // above under its own dispatch id, 1619.
        int dispid = 1619;
        
        
        int flags = 2;
        
        Variant[] args = {};
        Variant result = invoke (dispid, 1024, flags,args, null);
        boolean boolResult = result.getBoolean();
        result.release ();
        return boolResult;
        
    }

    @Override
    public void setCorrectSentenceCap (boolean val) throws ComJniException  {
        int dispid = 1619;
        
        int  putdispIdPtr[] = {-3};
        
        int flags = 4;
        Variant value = new Variant (val, false);
        Variant args[] = { value };
        Variant result = invoke (dispid, 1024, flags, args, putdispIdPtr);
        value.release ();
        if (result != null) result.release ();
    }    

    @Override
    public boolean getCorrectCapsLock () throws ComJniException {
        int dispid = 1620;
        
        
        int flags = 2;
        
        Variant[] args = {};
        Variant result = invoke (dispid, 1024, flags,args, null);
        boolean boolResult = result.getBoolean();
        result.release ();
        return boolResult;
        
    }

    @Override
    public void setCorrectCapsLock (boolean val) throws ComJniException  {
        int dispid = 1620;
        
        int  putdispIdPtr[] = {-3};
        
        int flags = 4;
        Variant value = new Variant (val, false);
        Variant args[] = { value };
        Variant result = invoke (dispid, 1024, flags, args, putdispIdPtr);
        value.release ();
        if (result != null) result.release ();
    }    

    @Override
    public boolean getDisplayAutoCorrectOptions () throws ComJniException {
        int dispid = 1926;
        
        
        int flags = 2;
        
        Variant[] args = {};
        Variant result = invoke (dispid, 1024, flags,args, null);
        boolean boolResult = result.getBoolean();
        result.release ();
        return boolResult;
        
    }

    @Override
    public void setDisplayAutoCorrectOptions (boolean val) throws ComJniException  {
        int dispid = 1926;
        
        int  putdispIdPtr[] = {-3};
        
        int flags = 4;
        Variant value = new Variant (val, false);
        Variant args[] = { value };
        Variant result = invoke (dispid, 1024, flags, args, putdispIdPtr);
        value.release ();
        if (result != null) result.release ();
    }    

    @Override
    public boolean getAutoExpandListRange () throws ComJniException {
        int dispid = 2294;
        
        
        int flags = 2;
        
        Variant[] args = {};
        Variant result = invoke (dispid, 1024, flags,args, null);
        boolean boolResult = result.getBoolean();
        result.release ();
        return boolResult;
        
    }

    @Override
    public void setAutoExpandListRange (boolean val) throws ComJniException  {
        int dispid = 2294;
        
        int  putdispIdPtr[] = {-3};
        
        int flags = 4;
        Variant value = new Variant (val, false);
        Variant args[] = { value };
        // The boolean Variant travels as the single named argument tagged -3, exactly as in the
        // other setters.
        Variant result = invoke (dispid, 1024, flags, args, putdispIdPtr);
        value.release ();
        if (result != null) result.release ();
    }    


}
