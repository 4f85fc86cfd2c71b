/*
 * Wraps an Excel XML data binding COM object behind the XmlDataBinding interface by sending each
 * property read and method call through IDispatch invoke with a fixed dispatch id. Static
 * factories turn a raw interface pointer or an IUnknown into a wrapper, and give null for a zero
 * pointer or a null reference. Each member builds its argument Variants, invokes, converts the
 * result Variant to a Java value or wrapper, then releases the Variants it created.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.XmlDataBinding;

public class XmlDataBindingJCW extends IDispatchJCW implements XmlDataBinding, IDispatch {
    
    /**
     * Passes the addRef choice straight to the base constructor without naming an interface id,
     * unlike the one-argument form below.
     */
    public static XmlDataBinding getXmlDataBindingFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null : new XmlDataBindingJCW(pUnknown, addRef);
    }
    
    /**
     * Uses the constructor that asks the base class for the IDispatch interface id on the given
     * pointer.
     */
    public static XmlDataBinding getXmlDataBindingFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null : new XmlDataBindingJCW(pUnknown);
    }
    
    public static XmlDataBinding getXmlDataBindingFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new XmlDataBindingJCW(unknown);
    }
    
    public static XmlDataBinding convertComPtrToXmlDataBinding(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null : new XmlDataBindingJCW(pUnknown, true, addRef);
    }
    
    protected XmlDataBindingJCW(int pUnknown, boolean addRef) throws ComJniException {
        super(pUnknown, addRef);
    }
    
    protected XmlDataBindingJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IDispatch.IID);
    }
    
    protected XmlDataBindingJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }
    
    protected XmlDataBindingJCW(int pUnknown, boolean addRefInWrapper, boolean addRef) throws ComJniException {
        super(pUnknown, IDispatch.IID, addRef);
    }
    
    protected XmlDataBindingJCW(int pUnknown, Guid iid, boolean addRef) throws ComJniException {
        super(pUnknown, iid, addRef);
    }
    // Code for XmlDataBinding 
    @Override
    public Application getApplication() throws ComJniException {
        Variant res;
        // Flag 2 is the standard IDispatch property-get flag, and the interface pointer is taken
        // out of the result before the result Variant is released.
        res = invoke(0x94, 1024, 2, new Variant[0], null);
        Application result = Application.convertComPtrToApplication(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public int getCreator() throws ComJniException {
        Variant res;
        res = invoke(0x95, 1024, 2, new Variant[0], null);
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant res;
        res = invoke(0x96, 1024, 2, new Variant[0], null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public String get_Default() throws ComJniException {
        Variant res;
        // Dispatch id 0 is the COM default-member id, so this reads the object's default value as
        // a string.
        res = invoke(0x0, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
    
    @Override
    public int refresh() throws ComJniException {
        Variant res;
        // Flag 1 invokes a method rather than reading a property, and the returned Variant is
        // converted to an int.
        res = invoke(0x589, 1024, 1, new Variant[0], null);
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public void loadSettings(String fileName) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        // Type code 8 is the COM string type (BSTR), so the file name is passed as a string
        // argument, and that Variant is released once the call returns.
        args[0] = new Variant(fileName, (short) 8, false);
        res = invoke(0x919, 1024, 1, args, null);
        args[0].release();
        // A method call may come back with no result Variant, so it is released only when one
        // exists.
        if (res != null)
            res.release();
    }
    
    @Override
    public void clearSettings() throws ComJniException {
        Variant res;
        res = invoke(0x91a, 1024, 1, new Variant[0], null);
        if (res != null)
            res.release();
    }
    
    @Override
    public String getSourceUrl() throws ComJniException {
        Variant res;
        res = invoke(0x91b, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
}
