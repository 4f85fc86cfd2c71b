/*
 * Wraps an Excel XML namespace COM object behind the XmlNamespace interface, reading each property
 * through IDispatch invoke with the property-get flag and a fixed dispatch id. Static factories
 * create wrappers from a raw pointer or an IUnknown, and give null for a zero pointer or a null
 * reference. String properties are read from the result Variant, which is released before the
 * method returns.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.XmlNamespace;

public class XmlNamespaceJCW extends IDispatchJCW implements XmlNamespace, IDispatch {
    
    public static XmlNamespace getXmlNamespaceFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null : new XmlNamespaceJCW(pUnknown, addRef);
    }
    
    public static XmlNamespace getXmlNamespaceFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null : new XmlNamespaceJCW(pUnknown);
    }
    
    public static XmlNamespace getXmlNamespaceFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new XmlNamespaceJCW(unknown);
    }
    
    public static XmlNamespace convertComPtrToXmlNamespace(int pUnknown, boolean addRef) throws ComJniException {
        // Builds the wrapper with the IDispatch interface id and the caller's addRef choice.
        return pUnknown == 0 ? null : new XmlNamespaceJCW(pUnknown, true, addRef);
    }
    
    protected XmlNamespaceJCW(int pUnknown, boolean addRef) throws ComJniException {
        super(pUnknown, addRef);
    }
    
    protected XmlNamespaceJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IDispatch.IID);
    }
    
    protected XmlNamespaceJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }
    
    protected XmlNamespaceJCW(int pUnknown, boolean addRefInWrapper, boolean addRef) throws ComJniException {
        super(pUnknown, IDispatch.IID, addRef);
    }
    
    protected XmlNamespaceJCW(int pUnknown, Guid iid, boolean addRef) throws ComJniException {
        super(pUnknown, iid, addRef);
    }
    // Code for XmlNamespace 
    @Override
    public Application getApplication() throws ComJniException {
        Variant res;
        res = invoke(0x94, 1024, 2, new Variant[0], null);
        // The interface pointer is detached from the result and wrapped as an Application before
        // the result Variant is released.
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
        // The parent is wrapped only as a generic IDispatch, because no more specific interface is
        // fixed here.
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public String get_Default() throws ComJniException {
        Variant res;
        // Dispatch id 0 is the COM default member, read here as a string.
        res = invoke(0x0, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
    
    @Override
    public String getUri() throws ComJniException {
        Variant res;
        // Reads the namespace URI string. getPrefix below uses the same get-then-release pattern
        // with the next dispatch id.
        res = invoke(0x915, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
    
    @Override
    public String getPrefix() throws ComJniException {
        Variant res;
        res = invoke(0x916, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
}
