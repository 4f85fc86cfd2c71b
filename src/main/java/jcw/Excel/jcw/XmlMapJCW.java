/*
 * Wraps an Excel XmlMap COM object so Java code can read and set its properties and call its
 * import, export and delete operations through IDispatch. Each member makes one invoke call with a
 * fixed dispatch id, passing Variants built from the Java arguments. The returned Variant is
 * converted to an int, boolean or String, or its interface pointer is detached into another
 * wrapper. Every Variant the code creates or returns is released once its value has been read. The
 * static factories turn a zero pointer or a null IUnknown into null instead of a wrapper, so
 * callers can test for a missing object.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.XmlDataBinding;
import jcw.Excel.XmlMap;
import jcw.Excel.XmlNamespace;
import jcw.Excel.XmlSchemas;

/**
 * Setters reuse their getter's dispatch id and differ only in the invoke flag: 2 reads and 4
 * writes.
 */
public class XmlMapJCW extends IDispatchJCW implements XmlMap, IDispatch {
    
    /**
     * The addRef flag goes unchanged to the base constructor, which decides whether the pointer
     * gains a reference.
     */
    public static XmlMap getXmlMapFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null : new XmlMapJCW(pUnknown, addRef);
    }
    
    /**
     * With no addRef flag, the base constructor is given IDispatch.IID, so the wrapper is built
     * against that interface id.
     */
    public static XmlMap getXmlMapFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null : new XmlMapJCW(pUnknown);
    }
    
    /**
     * Same as the pointer factories but starts from a wrapped IUnknown; null in gives null out.
     */
    public static XmlMap getXmlMapFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new XmlMapJCW(unknown);
    }
    
    /**
     * Unlike getXmlMapFromComPtr(int, boolean), this goes through the three-argument constructor,
     * which pairs the pointer with IDispatch.IID and the caller's addRef.
     */
    public static XmlMap convertComPtrToXmlMap(int pUnknown, boolean addRef) throws ComJniException {
        // The addRefInWrapper flag is ignored. A zero pointer returns null rather than a wrapper.
        return pUnknown == 0 ? null : new XmlMapJCW(pUnknown, true, addRef);
    }
    
    protected XmlMapJCW(int pUnknown, boolean addRef) throws ComJniException {
        super(pUnknown, addRef);
    }
    
    protected XmlMapJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IDispatch.IID);
    }
    
    protected XmlMapJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }
    
    protected XmlMapJCW(int pUnknown, boolean addRefInWrapper, boolean addRef) throws ComJniException {
        super(pUnknown, IDispatch.IID, addRef);
    }
    
    /**
     * Lets a caller name an interface id other than IDispatch.IID; the other constructors fix it.
     */
    protected XmlMapJCW(int pUnknown, Guid iid, boolean addRef) throws ComJniException {
        super(pUnknown, iid, addRef);
    }
    // Code for XmlMap 
    @Override
    public Application getApplication() throws ComJniException {
        Variant res;
        // Getters pass an empty argument array and null named ids: a property read takes no
        // parameters.
        res = invoke(0x94, 1024, 2, new Variant[0], null);
        // The pointer is detached and wrapped before res.release(), so releasing the Variant does
        // not drop the interface now held by the result.
        Application result = Application.convertComPtrToApplication(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public int getCreator() throws ComJniException {
        Variant res;
        res = invoke(0x95, 1024, 2, new Variant[0], null);
        // toInt reads the value before release frees the Variant, so the order of these two lines
        // matters.
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant res;
        res = invoke(0x96, 1024, 2, new Variant[0], null);
        // The parent is wrapped as a plain IDispatch, so callers must query it further to use a
        // concrete type.
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public String get_Default() throws ComJniException {
        Variant res;
        // Dispatch id 0 is the IDispatch default-member id, so this reads the object's default
        // value as a string.
        res = invoke(0x0, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
    
    @Override
    public String getName() throws ComJniException {
        Variant res;
        // setName reuses id 0x6e with flag 4, so reads and writes of Name reach the same property.
        res = invoke(0x6e, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
    
    @Override
    public void setName(String name) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        // The false flag marks a string that is only sent; exportXml passes true for the one it
        // reads back.
        args[0] = new Variant(name, (short) 8, false);
        // Flag 4 with the named argument -3 (DISPID_PROPERTYPUT) makes this a property put.
        // IDispatch expects that named id for the assigned value.
        res = invoke(0x6e, 1024, 4, args, new int[]{-3});
        args[0].release();
        // A put may return no Variant, so only a non-null res is released.
        if (res != null)
            res.release();
    }
    
    @Override
    public boolean getIsExportable() throws ComJniException {
        Variant res;
        res = invoke(0x91e, 1024, 2, new Variant[0], null);
        boolean result = res.getBoolean();
        res.release();
        return result;
    }
    
    @Override
    public boolean getShowImportExportValidationErrors() throws ComJniException {
        Variant res;
        res = invoke(0x91f, 1024, 2, new Variant[0], null);
        boolean result = res.getBoolean();
        res.release();
        return result;
    }
    
    @Override
    public void setShowImportExportValidationErrors(boolean showImportExportValidationErrors) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        // The boolean constructor needs no type code, unlike the string Variants that carry
        // (short) 8.
        args[0] = new Variant(showImportExportValidationErrors, false);
        res = invoke(0x91f, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (res != null)
            res.release();
    }
    
    @Override
    public boolean getSaveDataSourceDefinition() throws ComJniException {
        Variant res;
        res = invoke(0x920, 1024, 2, new Variant[0], null);
        boolean result = res.getBoolean();
        res.release();
        return result;
    }
    
    @Override
    public void setSaveDataSourceDefinition(boolean saveDataSourceDefinition) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        args[0] = new Variant(saveDataSourceDefinition, false);
        // Same put pattern as setName: one argument, named id -3, flag 4.
        res = invoke(0x920, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (res != null)
            res.release();
    }
    
    @Override
    public boolean getAdjustColumnWidth() throws ComJniException {
        Variant res;
        res = invoke(0x74c, 1024, 2, new Variant[0], null);
        boolean result = res.getBoolean();
        res.release();
        return result;
    }
    
    @Override
    public void setAdjustColumnWidth(boolean adjustColumnWidth) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        args[0] = new Variant(adjustColumnWidth, false);
        res = invoke(0x74c, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (res != null)
            res.release();
    }
    
    @Override
    public boolean getPreserveColumnFilter() throws ComJniException {
        Variant res;
        // Ids 0x91e through 0x923 serve the boolean options in this class; each getter and its
        // setter share one id.
        res = invoke(0x921, 1024, 2, new Variant[0], null);
        boolean result = res.getBoolean();
        res.release();
        return result;
    }
    
    @Override
    public void setPreserveColumnFilter(boolean preserveColumnFilter) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        args[0] = new Variant(preserveColumnFilter, false);
        res = invoke(0x921, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (res != null)
            res.release();
    }
    
    @Override
    public boolean getPreserveNumberFormatting() throws ComJniException {
        Variant res;
        res = invoke(0x922, 1024, 2, new Variant[0], null);
        boolean result = res.getBoolean();
        res.release();
        return result;
    }
    
    @Override
    public void setPreserveNumberFormatting(boolean preserveNumberFormatting) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        args[0] = new Variant(preserveNumberFormatting, false);
        res = invoke(0x922, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (res != null)
            res.release();
    }
    
    @Override
    public boolean getAppendOnImport() throws ComJniException {
        Variant res;
        res = invoke(0x923, 1024, 2, new Variant[0], null);
        boolean result = res.getBoolean();
        res.release();
        return result;
    }
    
    @Override
    public void setAppendOnImport(boolean appendOnImport) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        args[0] = new Variant(appendOnImport, false);
        res = invoke(0x923, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (res != null)
            res.release();
    }
    
    @Override
    public String getRootElementName() throws ComJniException {
        Variant res;
        // Read-only here: no setter in this class invokes id 0x924.
        res = invoke(0x924, 1024, 2, new Variant[0], null);
        String result = res.getString();
        res.release();
        return result;
    }
    
    @Override
    public XmlNamespace getRootElementNamespace() throws ComJniException {
        Variant res;
        res = invoke(0x925, 1024, 2, new Variant[0], null);
        // Detaching before res.release() keeps the interface in the new wrapper. If the server
        // returns no object, this yields null.
        XmlNamespace result = XmlNamespaceJCW.convertComPtrToXmlNamespace(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public XmlSchemas getSchemas() throws ComJniException {
        Variant res;
        res = invoke(0x926, 1024, 2, new Variant[0], null);
        // Same detach-then-release pattern as getRootElementNamespace, giving a schemas wrapper or
        // null.
        XmlSchemas result = XmlSchemasJCW.convertComPtrToXmlSchemas(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public XmlDataBinding getDataBinding() throws ComJniException {
        Variant res;
        res = invoke(0x927, 1024, 2, new Variant[0], null);
        // The data-binding object comes back as a separate wrapper that owns its own detached
        // pointer.
        XmlDataBinding result = XmlDataBindingJCW.convertComPtrToXmlDataBinding(res.detachUnknownPtr(), true);
        res.release();
        return result;
    }
    
    @Override
    public void delete() throws ComJniException {
        Variant res;
        // Flag 1 invokes a method instead of a property; with no arguments and no return value
        // read, only a non-null res is released.
        res = invoke(0x75, 1024, 1, new Variant[0], null);
        if (res != null)
            res.release();
    }
    
    @Override
    public int import_(String url) throws ComJniException {
        // IDispatch takes arguments in reverse order, so args[0] is the trailing optional
        // loadOption and args[1] is the url.
        Variant args[] = new Variant[2];
        Variant res;
        // createNoParam marks the optional argument as omitted.
        args[0] = Variant.createNoParam();
        args[1] = new Variant(url, (short) 8, false);
        // Named ids are null, so both arguments are matched by position; flag 1 makes this a
        // method call.
        res = invoke(0x395, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        // The method's return Variant is read as an int before it is released.
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public int import_(String url, Variant loadOption) throws ComJniException {
        Variant args[] = new Variant[2];
        Variant res;
        // The caller's Variant is placed in the array as is, not copied, which is why releasing
        // args[0] affects the caller.
        args[0] = loadOption;
        args[1] = new Variant(url, (short) 8, false);
        res = invoke(0x395, 1024, 1, args, null);
        args[0].release();
        // This releases the caller's loadOption Variant, so the caller must not use it after
        // import_ returns.
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public int importXml(String data) throws ComJniException {
        // Reverse order again: args[0] is the optional loadOption and args[1] is the XML text.
        Variant args[] = new Variant[2];
        Variant res;
        args[0] = Variant.createNoParam();
        args[1] = new Variant(data, (short) 8, false);
        // Same layout as import_, but id 0x928 takes XML text instead of a url.
        res = invoke(0x928, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        // A null res here would make toInt throw before release, so the result Variant is expected
        // from every call.
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public int importXml(String data, Variant loadOption) throws ComJniException {
        Variant args[] = new Variant[2];
        Variant res;
        args[0] = loadOption;
        args[1] = new Variant(data, (short) 8, false);
        res = invoke(0x928, 1024, 1, args, null);
        // The caller's loadOption is released here and cannot be reused afterwards.
        args[0].release();
        args[1].release();
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public int export(String url) throws ComJniException {
        Variant args[] = new Variant[2];
        Variant res;
        // args[0] is the omitted optional fileFormat and args[1] the target url, in IDispatch's
        // reverse order.
        args[0] = Variant.createNoParam();
        args[1] = new Variant(url, (short) 8, false);
        // Export uses id 0x586, with the same two-slot reverse-order layout as import_.
        res = invoke(0x586, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        int result = res.toInt();
        res.release();
        return result;
    }
    
    @Override
    public int export(String url, Variant fileFormat) throws ComJniException {
        Variant args[] = new Variant[2];
        Variant res;
        args[0] = fileFormat;
        // The url Variant is built here; only args[0], the caller's, is released below.
        args[1] = new Variant(url, (short) 8, false);
        res = invoke(0x586, 1024, 1, args, null);
        // The caller's fileFormat Variant is released here, so it must not be reused.
        args[0].release();
        int result = res.toInt();
        res.release();
        return result;
    }
    
    /**
     * data is an in/out holder. Only element 0 is sent and then overwritten with the value read
     * back after the call. A null array sends a Variant built from null memory and writes nothing
     * back. An empty array throws ArrayIndexOutOfBoundsException before invoke.
     */
    @Override
    public int exportXml(String[] data) throws ComJniException {
        Variant args[] = new Variant[1];
        Variant res;
        // The true flag, unlike the false used for plain string arguments elsewhere, goes with
        // this Variant being read back after the call.
        args[0] = (data == null ? new Variant((NativeMemory)null, (short) 8) : new Variant(data[0], (short) 8, true));
        // One positional argument, flag 1 for a method call, no named ids.
        res = invoke(0x92a, 1024, 1, args, null);
        if (data != null)
            data[0] = args[0].getString();
        args[0].release();
        // The return Variant is converted only after the in/out argument has been copied out and
        // released.
        int result = res.toInt();
        res.release();
        return result;
    }
}
