package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CustomProperties;
import jcw.Word.CustomProperty;

/**
 * MS Word CustomProperties collection.
 */
public class CustomPropertiesJCW
    extends IDispatchJCW
    implements CustomProperties, IDispatch
{

// CustomProperties Creators

    /**
     * Creates a CustomProperties interface from a COM CustomProperties interface pointer (C++
     * IDispatch* pointer).
     *
     * @param pCustomProperties A pointer to an COM CustomProperties Interface.
     * @param bAddRef true to increase the interface's reference count.
     * @return A CustomProperties interface.
     * @throws ComJniException
     */
    static public CustomProperties convertComPtrToCustomProperties(int pCustomProperties, boolean bAddRef) throws ComJniException {
        // bAddRef is forwarded as the owner flag, and the three-argument constructor ignores the
        // middle true. A zero pointer gives null.
        return pCustomProperties == 0 ? null : new CustomPropertiesJCW(pCustomProperties, true, bAddRef);
    }

    /**
     * Creates a CustomProperties interface from a COM CustomProperties interface pointer (C++
     * IDispatch* pointer). The native interface pointer is released when this CustomProperties
     * interface is garbage collected.
     *
     * @param pCustomProperties A pointer to an COM CustomProperties Interface.
     * @return A CustomProperties interface.
     * @throws ComJniException
     */
    static public CustomProperties getCustomPropertiesFromComPtr(int pCustomProperties) throws ComJniException {
        return pCustomProperties == 0 ? null : new CustomPropertiesJCW(pCustomProperties);
    }

    /**
     * Creates a CustomProperties interface from a COM CustomProperties interface pointer (C++
     * IDispatch* pointer).
     *
     * @param pCustomProperties A pointer to an COM CustomProperties Interface.
     * @param bAddRef true to increase the interface's reference count.
     * @return A CustomProperties interface.
     * @throws ComJniException
     */
    static public CustomProperties getCustomPropertiesFromComPtr(int pCustomProperties, boolean bAddRef) throws ComJniException {
        // bAddRef becomes the owner flag of a constructor that passes no IID.
        return pCustomProperties == 0 ? null : new CustomPropertiesJCW(pCustomProperties, bAddRef);
    }

    /**
     * Creates CustomProperties interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomProperties Interface.
     * @return A CustomProperties interface.
     * @throws ComJniException
     */
    static public CustomProperties getCustomPropertiesFromUnknown(IUnknown iUnknown) throws ComJniException {
        // A null IUnknown yields null instead of a wrapper.
        return iUnknown == null ? null : new CustomPropertiesJCW(iUnknown);
    }

    /**
     * Creates a CustomProperties interface.
     *
     * @param comPointer A pointer to an COM CustomProperties Interface.
     * @param bOwner Set to true if this CustomProperties owns the native interface pointer, false
     *         otherwise.
     * @throws ComJniException
     */
    protected CustomPropertiesJCW( int comPointer, boolean bOwner ) throws ComJniException {
        super(comPointer, bOwner);
    }


    /**
     * Creates a CustomProperties interface.  The native interface pointer is released when this
     * CustomProperties interface is garbage collected.
     *
     * @param comPointer A pointer to an COM CustomProperties Interface.
     * @throws ComJniException
     */
    protected CustomPropertiesJCW( int comPointer ) throws ComJniException {
        super(comPointer, CustomProperties.IID);
    }


    /**
     * Creates a CustomProperties interface.  The native interface pointer is released when this
     * CustomProperties interface is garbage collected.
     *
     * @param comPointer A pointer to an COM CustomProperties Interface.
     * @throws ComJniException
     */
    protected CustomPropertiesJCW( int comPointer, Guid guid ) throws ComJniException {
        super(comPointer, guid);
    }


    /**
     * Creates a CustomProperties interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomProperties Interface.
     * @throws ComJniException
     */
    protected CustomPropertiesJCW( IUnknown iUnknown ) throws ComJniException {
        super(iUnknown, CustomProperties.IID);
    }


    /**
     * Creates a CustomProperties interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomProperties Interface.
     * @throws ComJniException
     */
    protected CustomPropertiesJCW( IUnknown iUnknown, Guid guid ) throws ComJniException {
        super(iUnknown, guid);
    }


    /**
     * Creates a CustomProperties interface from a COM CustomProperties interface pointer (C++
     * IDispatch* pointer).
     *
     * @param pCustomProperties A pointer to an COM CustomProperties Interface.
     * @param addRef Not used.
     * @param bOwner Set to true if this CustomProperties owns the native interface pointer, false
     *         otherwise.
     * @throws ComJniException
     */
    protected CustomPropertiesJCW( int pCustomProperties, boolean addRef, boolean bOwner )
        throws ComJniException
    {
        // addRef is never read. Only bOwner and CustomProperties.IID reach the base class.
        super(pCustomProperties, CustomProperties.IID, bOwner);
    }


    /**
     * Creates a CustomProperties interface from a COM CustomProperties interface pointer (C++
     * IDispatch* pointer).
     *
     * @param pCustomProperties A pointer to an COM CustomProperties Interface.
     * @param guid The guid to cast this interface to.
     * @throws ComJniException
     */
    protected CustomPropertiesJCW( int pCustomProperties, Guid guid, boolean bOwner )
        throws ComJniException
    {
        super(pCustomProperties, guid, bOwner);
    }


// CustomProperties Methods and Properties

    /**
     * Returns an object that represents an enumerator for this collection. Read-only  Object.
     *
     * @return A IUnknown.
     */
    public IUnknown  get_NewEnum() throws ComJniException {
        IUnknown _ReturnValue=(IUnknown)null;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        // This interface lists _NewEnum and Count before Application, Creator and Parent. Its
        // offsets therefore differ from the label classes even for same-named members: 28 is
        // _NewEnum here, not Application.
        vtblCall(28,vOleParms,CustomProperties.IID);
        // The enumerator is returned as a bare IUnknown, detached from the Variant before the
        // release loop.
        _ReturnValue = IUnknownJCW.getIUnknownFromComPtr(vOleParms[0].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns an Integer representing the number of objects within the collection.
     *
     * @return An int.
     */
    public int  getCount() throws ComJniException {
        int _ReturnValue=(int)0;
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        // Count comes back as type 3, VT_I4, read with getInt.
        vtblCall(32,vOleParms,CustomProperties.IID);
        _ReturnValue = vOleParms[0].getInt();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns an Application object that represents the Microsoft Word application.
     *
     * @return A Application.
     */
    public Application getApplication() throws ComJniException {
        Application _ReturnValue=(Application)null;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(36,vOleParms,CustomProperties.IID);
        _ReturnValue = Application.getApplicationFromComPtr(vOleParms[0].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns an Integer whose value identifies the application in which this object was created.
     *
     * @return An Integer.
     */
    public int  getCreator() throws ComJniException {
        int _ReturnValue=(int)0;
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        vtblCall(40,vOleParms,CustomProperties.IID);
        _ReturnValue = vOleParms[0].getInt();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns the parent object of the specified object. Read-only Object.
     *
     * @return A IDispatch.
     */
    public IDispatch  getParent() throws ComJniException {
        IDispatch _ReturnValue=(IDispatch)null;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(44,vOleParms,CustomProperties.IID);
        // The parent is typed only as IDispatch and is wrapped that way.
        _ReturnValue = getIDispatchFromComPtr(vOleParms[0].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns a custom property from the collection. Read-only CustomProperty Object.
     */
    public CustomProperty  item(Variant[] vParam0) throws ComJniException {
        CustomProperty _ReturnValue=(CustomProperty)null;
        // When vParam0 is null, an empty type-12 Variant stands in for the index. Otherwise only
        // vParam0[0] is sent, so a non-null array needs at least one element.
        Variant[] vOleParms={(vParam0==null)?(new Variant((NativeMemory)null,(short)12)):(new Variant(vParam0[0],true)), new Variant(_ReturnValue,true)};
        vtblCall(48,vOleParms,CustomProperties.IID);
        // The index slot is in/out, and its final content is copied back into vParam0[0].
        if(vParam0!=null) vParam0[0]=vOleParms[0].getVariant();
        // Slot 1 holds the returned CustomProperty, and a zero pointer becomes null.
        _ReturnValue = CustomPropertyJCW.getCustomPropertyFromComPtr(vOleParms[1].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

// Methods for CustomProperties

    /**
     * Adds a custom property.
     *
     * @param pName A String.
     * @param pArg1 A String.
     * @return A CustomProperty.
     */
    public CustomProperty  add(String pName,String pArg1) throws ComJniException {
        CustomProperty _ReturnValue=(CustomProperty)null;
        // Both arguments go in as BSTR (type 8) and are not written back, so the property's value
        // must be supplied as a string. The result wrapper comes from slot 2.
        Variant[] vOleParms={new Variant(pName,(short)8,false), new Variant(pArg1,(short)8,false), new Variant(_ReturnValue,true)};
        vtblCall(52,vOleParms,CustomProperties.IID);
        _ReturnValue = CustomPropertyJCW.getCustomPropertyFromComPtr(vOleParms[2].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }


}
