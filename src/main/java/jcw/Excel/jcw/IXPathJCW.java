/*
 * Wraps a COM dispatch object behind the IXPath interface, so Java callers can read its properties
 * and set its value through vtable calls. Static factories turn a raw pointer or an IUnknown into
 * a wrapper, and the protected constructors hand the pointer, interface id and reference flag to
 * IDispatchJCW. Every method follows one sequence: build a Variant array of arguments and result
 * slots, call vtblCall with a fixed offset and IXPath.IID, read any result from the first Variant,
 * then release every Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IXPath;
import jcw.Excel.XmlMap;

// This class is the Java/COM wrapper for dispatch interface IXPath


public class IXPathJCW extends IDispatchJCW
    implements IXPath, IDispatch {
    
    
    /**
     * A zero pointer gives null instead of a wrapper; otherwise addRef goes to the base
     * constructor, which in this path is given no interface id.
     */
    public static IXPath getIXPathFromComPtr(int comPtr,
        boolean addRef) throws ComJniException {
        return (comPtr == 0) ? 
            null : new IXPathJCW(comPtr, addRef);
    }

    public static IXPath getIXPathFromComPtr(
        int comPtr) throws ComJniException {
        return (comPtr == 0) ?
            null : new IXPathJCW(comPtr);
    }
    /**
     * A null IUnknown yields null; otherwise the wrapper is bound to IXPath.IID.
     */
    public static IXPath getIXPathFromUnknown(
        IUnknown unknown) throws ComJniException {
        return (unknown == null) ? 
            null : new IXPathJCW(unknown);
    }
    /**
     * Unlike getIXPathFromComPtr, this goes through the three-argument constructor, so the base
     * class receives IXPath.IID together with the addRef flag.
     */
    public static IXPath convertComPtrToIXPath(
        int com_ptr, boolean addRef)
        throws ComJniException {
        return (com_ptr == 0) ?
            null : new IXPathJCW(com_ptr, true, addRef);
    }
    
    
    protected IXPathJCW(
        int comPtr, boolean addRef) 
        throws ComJniException {
        super(comPtr, addRef);
    }
    
    protected IXPathJCW(
        int com_ptr) throws ComJniException {
        super(com_ptr, IXPath.IID);
    }
    
    protected IXPathJCW(int com_ptr, Guid iid)
        throws ComJniException {
        super(com_ptr, iid);
    }
    
    protected IXPathJCW(
        IUnknown unknown) throws ComJniException {
        super(unknown, IXPath.IID);
    }
    
    protected IXPathJCW(
        IUnknown unknown, Guid iid)
        throws ComJniException {
        super(unknown, iid);
    }
    
    /**
     * The middle boolean is never read; it only keeps this signature apart from the (int, boolean)
     * constructor so that IXPath.IID can be passed along with addRef.
     */
    protected IXPathJCW(
        int comPtr, boolean ignored, boolean addRef)
        throws ComJniException {
        super(comPtr, IXPath.IID, addRef);
    }
    
    protected IXPathJCW(
        int com_ptr, Guid iid, boolean addRef)
        throws ComJniException {
        super(com_ptr, iid, addRef);
    }


    @Override
    public Application getApplication()
        throws ComJniException {
        Application _iface = (Application)null;
        // The single Variant is the result slot, built with the flag set to true, as in every
        // getter here, while setValue builds its inputs with false.
        Variant[] vts = 
            new Variant[] {
            new Variant(_iface, true)
            };
        vtblCall(28, vts, IXPath.IID);
        // The pointer is detached from the Variant and wrapped with addRef false, so the new
        // wrapper takes over the reference that came back instead of adding another.
        _iface = Application.getApplicationFromComPtr(
            vts[0].detachUnknownPtr(), /* addRef= */ false);
        // The release loop runs after the pointer has been detached, so it does not drop the
        // reference now held by the returned wrapper.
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
        vtblCall(32, vts, IXPath.IID);
        // The int is read out before the loop below releases the Variant that holds it.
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
        vtblCall(36, vts, IXPath.IID);
        // The parent is wrapped as a plain IDispatch, because the return type names no more
        // specific interface.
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
        vtblCall(40, vts, IXPath.IID);
        // The string is copied out before release, the same as in getValue, which differs only in
        // its offset.
        result = vts[0].getString();
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return result;
    }

    @Override
    public String getValue()
        throws ComJniException {
        String result = (String)null;
        Variant[] vts = 
            new Variant[] {
            new Variant(result, (short) 8, true)
            };
        vtblCall(44, vts, IXPath.IID);
        result = vts[0].getString();
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return result;
    }

    @Override
    public XmlMap getMap()
        throws ComJniException {
        XmlMap _iface = (XmlMap)null;
        Variant[] vts = 
            new Variant[] {
            new Variant(_iface, true)
            };
        vtblCall(48, vts, IXPath.IID);
        _iface = XmlMapJCW.getXmlMapFromComPtr(
            vts[0].detachUnknownPtr(), /* addRef= */ false);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return _iface;
    }

    @Override
    public void setValue(
        XmlMap map, String value)
        throws ComJniException {
        // Both omitted optional arguments are filled with the same no-param Variant, so the call
        // still passes four arguments in the order map, value, appendChildren, xPath.
        Variant noParam = Variant.createNoParam();
        Variant[] vts = 
            new Variant[] {
            new Variant(
                map, false),
            new Variant(
                value, (short) 8, false),
            createVTblVArg(noParam),
            createVTblVArg(noParam)
            };
        vtblCall(52, vts, IXPath.IID);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return;
    }

    @Override
    public void setValue(
        XmlMap map, String value, Variant appendChildren)
        throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] vts = 
            new Variant[] {
            new Variant(
                map, false),
            new Variant(
                value, (short) 8, false),
            createVTblVArg(appendChildren),
            createVTblVArg(noParam)
            };
        // All three setValue overloads reach the same offset and differ only in which trailing
        // arguments are defaulted.
        vtblCall(52, vts, IXPath.IID);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return;
    }

    @Override
    public void setValue(
        XmlMap map, String value, Variant appendChildren, Variant xPath)
        throws ComJniException {
        Variant[] vts = 
            new Variant[] {
            new Variant(
                map, false),
            new Variant(
                value, (short) 8, false),
            createVTblVArg(appendChildren),
            createVTblVArg(xPath)
            };
        vtblCall(52, vts, IXPath.IID);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return;
    }

    @Override
    public void clear()
        throws ComJniException {
        // With no arguments and no result the array is empty, and the release loop does nothing.
        Variant[] vts = 
            new Variant[] {
            };
        vtblCall(56, vts, IXPath.IID);
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return;
    }

    @Override
    public boolean getRepeating()
        throws ComJniException {
        Variant[] vts = 
            new Variant[] {
            new Variant((boolean)false, true)
            };
        vtblCall(60, vts, IXPath.IID);
        // The boolean is read before the Variant is released.
        boolean result = (boolean)vts[0].getBoolean();
        for (int _i=0; _i<vts.length; ++_i) {
            vts[_i].release();    
        }
        return result;
    }

}

// End of file IXPathJCW.java
