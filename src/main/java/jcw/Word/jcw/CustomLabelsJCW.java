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
import jcw.Word.CustomLabel;
import jcw.Word.CustomLabels;

/**
 * MS Word CustomLabels.
 */
public class CustomLabelsJCW
    extends IDispatchJCW
    implements CustomLabels, IDispatch
{

// CustomLabels Creators

    /**
     * Creates a CustomLabels interface from a COM CustomLabels interface pointer (C++ IDispatch*
     * pointer).
     *
     * @param pCustomLabels A pointer to an COM CustomLabels Interface.
     * @param bAddRef true to increase the interface's reference count.
     * @return A CustomLabels interface.
     * @throws ComJniException
     */
    static public CustomLabels convertComPtrToCustomLabels(int pCustomLabels, boolean bAddRef) throws ComJniException {
        // bAddRef is forwarded as the owner flag, and the three-argument constructor ignores the
        // middle true. A zero pointer gives null.
        return pCustomLabels == 0 ? null : new CustomLabelsJCW(pCustomLabels, true, bAddRef);
    }

    /**
     * Creates a CustomLabels interface from a COM CustomLabels interface pointer (C++ IDispatch*
     * pointer). The native interface pointer is released when this CustomLabels interface is garbage
     * collected.
     *
     * @param pCustomLabels A pointer to an COM CustomLabels Interface.
     * @return A CustomLabels interface.
     * @throws ComJniException
     */
    static public CustomLabels getCustomLabelsFromComPtr(int pCustomLabels) throws ComJniException {
        return pCustomLabels == 0 ? null : new CustomLabelsJCW(pCustomLabels);
    }

    /**
     * Creates a CustomLabels interface from a COM CustomLabels interface pointer (C++ IDispatch*
     * pointer).
     *
     * @param pCustomLabels A pointer to an COM CustomLabels Interface.
     * @param bAddRef true to increase the interface's reference count.
     * @return A CustomLabels interface.
     * @throws ComJniException
     */
    static public CustomLabels getCustomLabelsFromComPtr(int pCustomLabels, boolean bAddRef) throws ComJniException {
        // bAddRef becomes the owner flag of a constructor that passes no IID.
        return pCustomLabels == 0 ? null : new CustomLabelsJCW(pCustomLabels, bAddRef);
    }

    /**
     * Creates CustomLabels interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomLabels Interface.
     * @return A CustomLabels interface.
     * @throws ComJniException
     */
    static public CustomLabels getCustomLabelsFromUnknown(IUnknown iUnknown) throws ComJniException {
        // A null IUnknown yields null instead of a wrapper.
        return iUnknown == null ? null : new CustomLabelsJCW(iUnknown);
    }

    /**
     * Creates a CustomLabels interface.
     *
     * @param comPointer A pointer to an COM CustomLabels Interface.
     * @param bOwner Set to true if this CustomLabels owns the native interface pointer, false
     *         otherwise.
     * @throws ComJniException
     */
    protected CustomLabelsJCW( int comPointer, boolean bOwner ) throws ComJniException {
        super(comPointer, bOwner);
    }


    /**
     * Creates a CustomLabels interface.  The native interface pointer is released when this
     * CustomLabels interface is garbage collected.
     *
     * @param comPointer A pointer to an COM CustomLabels Interface.
     * @throws ComJniException
     */
    protected CustomLabelsJCW( int comPointer ) throws ComJniException {
        super(comPointer, CustomLabels.IID);
    }


    /**
     * Creates a CustomLabels interface.  The native interface pointer is released when this
     * CustomLabels interface is garbage collected.
     *
     * @param comPointer A pointer to an COM CustomLabels Interface.
     * @throws ComJniException
     */
    protected CustomLabelsJCW( int comPointer, Guid guid ) throws ComJniException {
        super(comPointer, guid);
    }


    /**
     * Creates a CustomLabels interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomLabels Interface.
     * @throws ComJniException
     */
    protected CustomLabelsJCW( IUnknown iUnknown ) throws ComJniException {
        super(iUnknown, CustomLabels.IID);
    }


    /**
     * Creates a CustomLabels interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomLabels Interface.
     * @throws ComJniException
     */
    protected CustomLabelsJCW( IUnknown iUnknown, Guid guid ) throws ComJniException {
        super(iUnknown, guid);
    }


    /**
     * Creates a CustomLabels interface from a COM CustomLabels interface pointer (C++ IDispatch*
     * pointer).
     *
     * @param pCustomLabels A pointer to an COM CustomLabels Interface.
     * @param addRef Not used.
     * @param bOwner Set to true if this CustomLabels owns the native interface pointer, false
     *         otherwise.
     * @throws ComJniException
     */
    protected CustomLabelsJCW( int pCustomLabels, boolean addRef, boolean bOwner )
        throws ComJniException
    {
        // addRef is never read. Only bOwner and CustomLabels.IID reach the base class.
        super(pCustomLabels, CustomLabels.IID, bOwner);
    }


    /**
     * Creates a CustomLabels interface from a COM CustomLabels interface pointer (C++ IDispatch*
     * pointer).
     *
     * @param pCustomLabels A pointer to an COM CustomLabels Interface.
     * @param guid The guid to cast this interface to.
     * @throws ComJniException
     */
    protected CustomLabelsJCW( int pCustomLabels, Guid guid, boolean bOwner )
        throws ComJniException
    {
        super(pCustomLabels, guid, bOwner);
    }


// CustomLabels Methods and Properties

    /**
     * Returns an Application object that represents the Microsoft Word application.
     *
     * @return A Application.
     */
    public Application getApplication() throws ComJniException {
        Application _ReturnValue=(Application)null;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        // Offsets belong to the CustomLabels interface, which is passed with every call. They run
        // 4 bytes per member from 28, the first slot after IDispatch.
        vtblCall(28,vOleParms,CustomLabels.IID);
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
        vtblCall(32,vOleParms,CustomLabels.IID);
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
        vtblCall(36,vOleParms,CustomLabels.IID);
        _ReturnValue = getIDispatchFromComPtr(vOleParms[0].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns an object that represents an enumerator for this collection. Read-only.  Object.
     *
     * @return A IUnknown.
     */
    public IUnknown  get_NewEnum() throws ComJniException {
        IUnknown _ReturnValue=(IUnknown)null;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        // The enumerator comes back as a bare IUnknown. Callers must query it for an enumeration
        // interface themselves.
        vtblCall(40,vOleParms,CustomLabels.IID);
        _ReturnValue = IUnknownJCW.getIUnknownFromComPtr(vOleParms[0].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns the number of custom label sets in the collection. Read-only Integer.
     *
     * @return An int.
     */
    public int  getCount() throws ComJniException {
        int _ReturnValue=(int)0;
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        vtblCall(44,vOleParms,CustomLabels.IID);
        _ReturnValue = vOleParms[0].getInt();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns one of the custom label sets in the collection. Read-only.
     *
     * @param vParam0 The index variant, or null.
     * @return A CustomLabel.
     */
    public CustomLabel  item(Variant[] vParam0) throws ComJniException {
        CustomLabel _ReturnValue=(CustomLabel)null;
        // When vParam0 is null, an empty type-12 (VT_VARIANT) Variant stands in for the index.
        // Otherwise only vParam0[0] is sent, so a non-null array needs at least one element.
        Variant[] vOleParms={(vParam0==null)?(new Variant((NativeMemory)null,(short)12)):(new Variant(vParam0[0],true)), new Variant(_ReturnValue,true)};
        vtblCall(48,vOleParms,CustomLabels.IID);
        // The index slot is in/out. Whatever the call leaves there is copied back into vParam0[0].
        if(vParam0!=null) vParam0[0]=vOleParms[0].getVariant();
        // Slot 1 holds the returned CustomLabel, and a zero pointer becomes null.
        _ReturnValue = CustomLabelJCW.getCustomLabelFromComPtr(vOleParms[1].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

// Methods for CustomLabels

    /**
     * Adds a custom label set to the Labels dialogclick Envelopes and Labels on the Tools menu,
     * expand Envelopes and Labels, then clickLabels tabbox.
     *
     * @param pName A String.
     * @param vParam1 The dot-matrix variant, or null.
     * @return A CustomLabel.
     */
    public CustomLabel  add(String pName,Variant[] vParam1) throws ComJniException {
        CustomLabel _ReturnValue=(CustomLabel)null;
        // The name goes in as a BSTR. The optional dot-matrix argument is handled like item's
        // index, including the copy-back into vParam1[0], and the result comes from slot 2.
        Variant[] vOleParms={new Variant(pName,(short)8,false), (vParam1==null)?(new Variant((NativeMemory)null,(short)12)):(new Variant(vParam1[0],true)), new Variant(_ReturnValue,true)};
        vtblCall(52,vOleParms,CustomLabels.IID);
        if(vParam1!=null) vParam1[0]=vOleParms[1].getVariant();
        _ReturnValue = CustomLabelJCW.getCustomLabelFromComPtr(vOleParms[2].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * This uses the same vtable slot as the two-argument add. The dot-matrix argument is sent as
     * Variant.createNoParam() instead of a null type-12 Variant.
     */
    public CustomLabel  add(String pName) throws ComJniException {
        CustomLabel _ReturnValue=(CustomLabel)null;
        Variant[] vOleParms={new Variant(pName,(short)8,false), new Variant(Variant.createNoParam(), true), new Variant(_ReturnValue,true)};
        vtblCall(52,vOleParms,CustomLabels.IID);
        _ReturnValue = CustomLabelJCW.getCustomLabelFromComPtr(vOleParms[2].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }
}
