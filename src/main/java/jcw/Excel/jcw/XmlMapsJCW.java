/*
 * Wraps the Excel collection of XML maps behind the XmlMaps interface, forwarding each call to the
 * COM object through IDispatch invoke by dispatch id. Static factories build wrappers from raw
 * pointers or an IUnknown, and give null for a zero pointer or a null reference. Lookups and add
 * return XmlMap wrappers made from the interface pointer taken out of the result Variant.
 * get_NewEnum hands out the collection's enumerator as a plain IUnknown.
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
import jcw.Excel.XmlMap;
import jcw.Excel.XmlMaps;

public class XmlMapsJCW extends IDispatchJCW implements XmlMaps, IDispatch {
    
    public static XmlMaps getXmlMapsFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null : new XmlMapsJCW(pUnknown, addRef);
    }
    
    public static XmlMaps getXmlMapsFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null : new XmlMapsJCW(pUnknown);
    }
    
    public static XmlMaps getXmlMapsFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new XmlMapsJCW(unknown);
    }
    
    public static XmlMaps convertComPtrToXmlMaps(int pUnknown, boolean addRef) throws ComJniException {
        // Only the addRef flag reaches the base constructor, which is given the IDispatch
        // interface id.
        return pUnknown == 0 ? null : new XmlMapsJCW(pUnknown, true, addRef);
    }
    
    protected XmlMapsJCW(int pUnknown, boolean addRef) throws ComJniException {
        super(pUnknown, addRef);
    }
    
    protected XmlMapsJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IDispatch.IID);
    }
    
    protected XmlMapsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }
    
    protected XmlMapsJCW(int pUnknown, boolean addRefInWrapper, boolean addRef) throws ComJniException {
        super(pUnknown, IDispatch.IID, addRef);
    }
    
    protected XmlMapsJCW(int pUnknown, Guid iid, boolean addRef) throws ComJniException {
        super(pUnknown, iid, addRef);
    }
    // Code for XmlMaps 
    @Override
    public Application getApplication() throws ComJniException {
        Variant res;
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
    public XmlMap add(String name) throws ComJniException {
        // IDispatch arguments are passed in reverse order, so the slot for the optional
        // root-element namespace comes first and the name comes last.
        Variant args[] = new Variant[2];
        Variant res;
        // Fills the namespace slot with the COM marker for a parameter that was not supplied, so
        // the server uses its own default.
        args[0] = Variant.createNoParam();
        args[1] = new Variant(name, (short) 8, false);
        // Dispatch id 0xb5 is shared with the two-argument overload below, and flag 1 calls it as
        // a method.
        res = invoke(0xb5, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        XmlMap result = XmlMapJCW.convertComPtrToXmlMap(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public XmlMap add(String name, Variant rootElementNamespace) throws ComJniException {
        Variant args[] = new Variant[2];
        Variant res;
        args[0] = rootElementNamespace;
        args[1] = new Variant(name, (short) 8, false);
        res = invoke(0xb5, 1024, 1, args, null);
        // The caller's namespace Variant is released here after the call, so the caller should not
        // use it again.
        args[0].release();
        XmlMap result = XmlMapJCW.convertComPtrToXmlMap(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public XmlMap get_Default(Variant pIndex) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        // The caller's index Variant is passed as it is and not released, so it stays owned by the
        // caller. Id 0 is the COM default member, the indexed lookup that collections use.
        args[0] = pIndex;
        res = invoke(0x0, 1024, 2, args, null);
        XmlMap result = XmlMapJCW.convertComPtrToXmlMap(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public XmlMap getItem(Variant name) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        args[0] = name;
        res = invoke(0xaa, 1024, 2, args, null);
        XmlMap result = XmlMapJCW.convertComPtrToXmlMap(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public int getCount() throws ComJniException {
        Variant res;
        res = invoke(0x76, 1024, 2, new Variant[0], null);
        // The count is read with getInt, while the other integer members use toInt.
        int result = res.getInt();
        res.release();
        return result;
    }
    
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        Variant res;
        // Dispatch id -4 is the standard COM id for a collection's new-enumerator property. It is
        // returned as an IUnknown for the caller to query further.
        res = invoke(-4, 1024, 2, new Variant[0], null);
        IUnknown result = IUnknownJCW.convertComPtrToIUnknown(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
}
