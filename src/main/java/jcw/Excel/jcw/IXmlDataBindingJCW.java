/*
 * Wraps a COM dispatch object behind the IXmlDataBinding interface, giving Java access to its
 * properties, a refresh call and settings that can be loaded or cleared. Factories and
 * constructors follow the same scheme as the other wrappers in this package: a zero pointer or
 * null IUnknown gives null, and otherwise the pointer and interface id are handed to IDispatchJCW.
 * Each method fills a Variant array, calls vtblCall with its own offset and IXmlDataBinding.IID,
 * reads any result from the first Variant and then releases every Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IXmlDataBinding;

// This class is the Java/COM wrapper for dispatch interface IXmlDataBinding


public class IXmlDataBindingJCW extends IDispatchJCW
    implements IXmlDataBinding, IDispatch {
    
    
    /**
     * addRef is passed straight to the base constructor, and no interface id is supplied on this
     * path.
     */
    public static IXmlDataBinding getIXmlDataBindingFromComPtr(int comPtr,
        boolean addRef) throws ComJniException {
        return (comPtr == 0) ? 
            null : new IXmlDataBindingJCW(comPtr, addRef);
    }

    public static IXmlDataBinding getIXmlDataBindingFromComPtr(
        int comPtr) throws ComJniException {
        return (comPtr == 0) ?
            null : new IXmlDataBindingJCW(comPtr);
    }
    public static IXmlDataBinding getIXmlDataBindingFromUnknown(
        IUnknown unknown) throws ComJniException {
        return (unknown == null) ? 
            null : new IXmlDataBindingJCW(unknown);
    }
    /**
     * Uses the three-argument constructor so that IXmlDataBinding.IID reaches the base class
     * together with the addRef flag.
     */
    public static IXmlDataBinding convertComPtrToIXmlDataBinding(
        int com_ptr, boolean addRef)
        throws ComJniException {
        return (com_ptr == 0) ?
            null : new IXmlDataBindingJCW(com_ptr, true, addRef);
    }
    
    
    protected IXmlDataBindingJCW(
        int comPtr, boolean addRef) 
        throws ComJniException {
        super(comPtr, addRef);
    }
    
    protected IXmlDataBindingJCW(
        int com_ptr) throws ComJniException {
        super(com_ptr, IXmlDataBinding.IID);
    }
    
    protected IXmlDataBindingJCW(int com_ptr, Guid iid)
        throws ComJniException {
        super(com_ptr, iid);
    }
    
    protected IXmlDataBindingJCW(
        IUnknown unknown) throws ComJniException {
        super(unknown, IXmlDataBinding.IID);
    }
    
    protected IXmlDataBindingJCW(
        IUnknown unknown, Guid iid)
        throws ComJniException {
        super(unknown, iid);
    }
    
    /**
     * The ignored boolean only separates this signature from the (int, boolean) constructor.
     */
    protected IXmlDataBindingJCW(
        int comPtr, boolean ignored, boolean addRef)
        throws ComJniException {
        super(comPtr, IXmlDataBinding.IID, addRef);
    }
    
    protected IXmlDataBindingJCW(
        int com_ptr, Guid iid, boolean addRef)
        throws ComJniException {
        super(com_ptr, iid, addRef);
    }


    @Override
    public Application getApplication()
        throws ComJniException {
        Application _iface = (Application)null;
        Variant[] vts = 
            new Variant[] {
            new Variant(_iface, true)
            };
        vtblCall(28, vts, IXmlDataBinding.IID);
        // The returned pointer is detached and wrapped with addRef false, so the wrapper keeps the
        // reference from the call and the release loop does not drop it.
        _iface = Application.getApplicationFromComPtr(
            vts[0].detachUnknownPtr(), /* addRef= */ false);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return _iface;
    }

    @Override
    public int getCreator()
        throws ComJniException {
        Variant[] vts = 
            new Variant[] {
            new Variant((int)0, (short) 3, true)
            };
        vtblCall(32, vts, IXmlDataBinding.IID);
        int result = vts[0].toInt();
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return result;
    }

    @Override
    public IDispatch getParent()
        throws ComJniException {
        IDispatch _iface = (IDispatch)null;
        Variant[] vts = 
            new Variant[] {
            new Variant(_iface, true)
            };
        vtblCall(36, vts, IXmlDataBinding.IID);
        _iface = IDispatchJCW.getIDispatchFromComPtr(
            vts[0].detachUnknownPtr(), /* addRef= */ false);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return _iface;
    }

    @Override
    public String get_Default()
        throws ComJniException {
        String result = (String)null;
        Variant[] vts = 
            new Variant[] {
            new Variant(result, (short) 8, true)
            };
        vtblCall(40, vts, IXmlDataBinding.IID);
        result = vts[0].getString();
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return result;
    }

    @Override
    public int refresh()
        throws ComJniException {
        Variant[] vts = 
            new Variant[] {
            new Variant((int)0, (short) 3, true)
            };
        // refresh is called like a getter: one int result slot, read with toInt before release.
        vtblCall(44, vts, IXmlDataBinding.IID);
        int result = vts[0].toInt();
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return result;
    }

    @Override
    public void loadSettings(String url)
        throws ComJniException {
        // The url is the only input, built with the flag false like other inputs, and nothing is
        // returned.
        Variant[] vts = 
            new Variant[] {
            new Variant(
                url, (short) 8, false)
            };
        vtblCall(48, vts, IXmlDataBinding.IID);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return;
    }

    @Override
    public void clearSettings()
        throws ComJniException {
        // Takes no arguments and returns nothing, so the array is empty and the loop does nothing.
        Variant[] vts = 
            new Variant[] {
            };
        vtblCall(52, vts, IXmlDataBinding.IID);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return;
    }

    @Override
    public String getSourceUrl()
        throws ComJniException {
        String result = (String)null;
        Variant[] vts = 
            new Variant[] {
            new Variant(result, (short) 8, true)
            };
        vtblCall(56, vts, IXmlDataBinding.IID);
        // The source URL string is copied out before its Variant is released.
        result = vts[0].getString();
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return result;
    }

}

// End of file IXmlDataBindingJCW.java
