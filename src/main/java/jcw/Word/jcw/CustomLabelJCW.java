package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.CustomLabel;

/**
 * MS Word CustomLabel.
 */
public class CustomLabelJCW
    extends IDispatchJCW
    implements CustomLabel, IDispatch
{

// CustomLabel Creators

    /**
     * Creates a CustomLabel interface from a COM CustomLabel interface pointer (C++
     * IDispatch* pointer).
     *
     * @param pCustomLabel A pointer to an COM CustomLabel Interface.
     * @param bAddRef true to increase the interface's reference count.
     * @return A CustomLabel interface.
     * @throws ComJniException
     */
    static public CustomLabel convertComPtrToCustomLabel(int pCustomLabel, boolean bAddRef) throws ComJniException {
        // The bAddRef argument ends up as the owner flag. The middle true lands in a constructor
        // parameter that is never read. A zero pointer yields null rather than a wrapper, so
        // callers must check the result.
        return pCustomLabel == 0 ? null : new CustomLabelJCW(pCustomLabel, true, bAddRef);
    }

    /**
     * Creates a CustomLabel interface from a COM CustomLabel interface pointer (C++
     * IDispatch* pointer). The native interface pointer is released when this CustomLabel
     * interface is garbage collected.
     *
     * @param pCustomLabel A pointer to an COM CustomLabel Interface.
     * @return A CustomLabel interface.
     * @throws ComJniException
     */
    static public CustomLabel getCustomLabelFromComPtr(int pCustomLabel) throws ComJniException {
        // A zero pointer yields null. Otherwise the pointer is wrapped against CustomLabel.IID,
        // with the base class's default ownership.
        return pCustomLabel == 0 ? null : new CustomLabelJCW(pCustomLabel);
    }

    /**
     * Creates a CustomLabel interface from a COM CustomLabel interface pointer (C++
     * IDispatch* pointer).
     *
     * @param pCustomLabel A pointer to an COM CustomLabel Interface.
     * @param bAddRef true to increase the interface's reference count.
     * @return A CustomLabel interface.
     * @throws ComJniException
     */
    static public CustomLabel getCustomLabelFromComPtr(int pCustomLabel, boolean bAddRef) throws ComJniException {
        // Unlike the one-argument form, this reaches the constructor that passes no IID, and
        // bAddRef becomes its owner flag.
        return pCustomLabel == 0 ? null : new CustomLabelJCW(pCustomLabel, bAddRef);
    }

    /**
     * Creates CustomLabel interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomLabel Interface.
     * @return A CustomLabel interface.
     * @throws ComJniException
     */
    static public CustomLabel getCustomLabelFromUnknown(IUnknown iUnknown) throws ComJniException {
        // A null IUnknown yields null instead of a wrapper.
        return iUnknown == null ? null : new CustomLabelJCW(iUnknown);
    }

    /**
     * Creates a CustomLabel interface.
     *
     * @param comPointer A pointer to an COM CustomLabel Interface.
     * @param bOwner Set to true if this CustomLabel owns the native interface pointer, false
     *         otherwise.
     * @throws ComJniException
     */
    protected CustomLabelJCW( int comPointer, boolean bOwner ) throws ComJniException {
        // No IID is passed here, so the base class gets only the pointer and the owner flag.
        super(comPointer, bOwner);
    }


    /**
     * Creates a CustomLabel interface.  The native interface pointer is released when this
     * CustomLabel interface is garbage collected.
     *
     * @param comPointer A pointer to an COM CustomLabel Interface.
     * @throws ComJniException
     */
    protected CustomLabelJCW( int comPointer ) throws ComJniException {
        super(comPointer, CustomLabel.IID);
    }


    /**
     * Creates a CustomLabel interface.  The native interface pointer is released when this
     * CustomLabel interface is garbage collected.
     *
     * @param comPointer A pointer to an COM CustomLabel Interface.
     * @throws ComJniException
     */
    protected CustomLabelJCW( int comPointer, Guid guid ) throws ComJniException {
        super(comPointer, guid);
    }


    /**
     * Creates a CustomLabel interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomLabel Interface.
     * @throws ComJniException
     */
    protected CustomLabelJCW( IUnknown iUnknown ) throws ComJniException {
        super(iUnknown, CustomLabel.IID);
    }


    /**
     * Creates a CustomLabel interface from an IUnknown interface.
     *
     * @param iUnknown An IUnknown interface to an COM CustomLabel Interface.
     * @throws ComJniException
     */
    protected CustomLabelJCW( IUnknown iUnknown, Guid guid ) throws ComJniException {
        super(iUnknown, guid);
    }


    /**
     * Creates a CustomLabel interface from a COM CustomLabel interface pointer (C++ IDispatch*
     * pointer).
     *
     * @param pCustomLabel A pointer to an COM CustomLabel Interface.
     * @param addRef Not used.
     * @param bOwner Set to true if this CustomLabel owns the native interface pointer, false
     *         otherwise.
     * @throws ComJniException
     */
    protected CustomLabelJCW( int pCustomLabel, boolean addRef, boolean bOwner )
        throws ComJniException
    {
        // addRef is never read. Only bOwner reaches the base class, together with CustomLabel.IID.
        super(pCustomLabel, CustomLabel.IID, bOwner);
    }


    /**
     * Creates a CustomLabel interface from a COM CustomLabel interface pointer (C++ IDispatch*
     * pointer).
     *
     * @param pCustomLabel A pointer to an COM CustomLabel Interface.
     * @param guid The guid to cast this interface to.
     * @throws ComJniException
     */
    protected CustomLabelJCW( int pCustomLabel, Guid guid, boolean bOwner )
        throws ComJniException
    {
        super(pCustomLabel, guid, bOwner);
    }


// CustomLabel Methods and Properties

    /**
     * Returns an Application object that represents the Microsoft Word application.
     *
     * @return A Application.
     */
    public Application getApplication() throws ComJniException {
        // Every accessor keeps the same order: build the Variant slots, make the vtable call, read
        // the result out, then release every Variant. The result must be read before the release
        // loop runs.
        Application _ReturnValue=(Application)null;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        // The offset is a byte offset into the CustomLabel vtable. With 4-byte entries, 28 is slot
        // 7, the first slot after the seven IUnknown and IDispatch methods. Each later member
        // moves on by 4, so the offsets must keep the interface's declaration order.
        vtblCall(28,vOleParms,CustomLabel.IID);
        // The pointer is detached from the Variant before the release loop below. A zero pointer
        // results in null.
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
        // Type code 3 is VT_I4, a 32-bit integer, matching the Java int read back with getInt.
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        vtblCall(32,vOleParms,CustomLabel.IID);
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
        // The parent is typed only as IDispatch, so it is wrapped as a plain IDispatch rather than
        // a specific Word interface.
        vtblCall(36,vOleParms,CustomLabel.IID);
        _ReturnValue = getIDispatchFromComPtr(vOleParms[0].detachUnknownPtr(),false);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns a value that indicates the position of this object in its collection where this is
     * the object specified by expression and its value is the logical index of this object in the
     * underlying collection. Read-only Integer.
     *
     * @return A int.
     */
    public int  getIndex() throws ComJniException {
        int _ReturnValue=(int)0;
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        vtblCall(40,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getInt();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;

    }

    /**
     * Returns or sets the label name that appears in the Labels dialogclick Envelopes and Labels on
     * the Tools menu, expand Envelopes and Labels, then clickLabels tabbox. For a built-in label,
     * this property is read-only and is the same as the defaultValue property. Read/write String
     */
    public String getName() throws ComJniException {
        String _ReturnValue=(String)null;
        // Type code 8 is VT_BSTR, the COM string type.
        Variant[] vOleParms={new Variant(_ReturnValue,(short)8,true)};
        vtblCall(44,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getString();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the label name that appears in the Labels dialogclick Envelopes and Labels on
     * the Tools menu, expand Envelopes and Labels, then clickLabels tabbox. For a built-in label,
     * this property is read-only and is the same as the defaultValue property. Read/write String
     */
    public void setName(String Value) throws ComJniException {
        // The setter passes its value with the flag false, where getters pass true, and reads
        // nothing back. In this class every setter's offset is 4 past its getter's, for example 44
        // and 48 for Name.
        Variant[] vOleParms={new Variant(Value,(short)8,false)};
        vtblCall(48,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the distance between the top of the page and the top of the first label (in
     * points). Read/write Float.
     */
    public float getTopMargin() throws ComJniException {
        // Margins, sizes and pitches are in points, with 72 points to the inch. For example, a
        // 2-inch label height is 144.0.
        float _ReturnValue=(float)0.0;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(52,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getFloat();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the distance between the top of the page and the top of the first label (in
     * points). Read/write Float.
     */
    public void setTopMargin(float Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,false)};
        vtblCall(56,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the distance between the left edge of the page and the left edge of the first
     * label (in points). Read/write Float.
     */
    public float getSideMargin() throws ComJniException {
        float _ReturnValue=(float)0.0;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(60,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getFloat();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the distance between the left edge of the page and the left edge of the first
     * label (in points). Read/write Float.
     */
    public void setSideMargin(float Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,false)};
        vtblCall(64,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the height of one label from the custom label definition (in points).
     * Read/write Float.
     */
    public float getHeight() throws ComJniException {
        float _ReturnValue=(float)0.0;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(68,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getFloat();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the height of one label from the custom label definition (in points).
     * Read/write Float.
     */
    public void setHeight(float Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,false)};
        vtblCall(72,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the width of one label from the custom label definition (in points).
     * Read/write Float.
     */
    public float getWidth() throws ComJniException {
        float _ReturnValue=(float)0.0;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(76,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getFloat();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the width of one label from the custom label definition (in points).
     * Read/write Float.
     */
    public void setWidth(float Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,false)};
        vtblCall(80,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the vertical distance between labels (in points). Read/write Float.
     */
    public float getVerticalPitch() throws ComJniException {
        float _ReturnValue=(float)0.0;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(84,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getFloat();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the vertical distance between labels (in points). Read/write Float.
     */
    public void setVerticalPitch(float Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,false)};
        vtblCall(88,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the horizontal distance between labels (in points). Read/write Float.
     */
    public float getHorizontalPitch() throws ComJniException {
        float _ReturnValue=(float)0.0;
        Variant[] vOleParms={new Variant(_ReturnValue,true)};
        vtblCall(92,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getFloat();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the horizontal distance between labels (in points). Read/write Float.
     */
    public void setHorizontalPitch(float Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,false)};
        vtblCall(96,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the number of columns of labels on a page. Read/write Long.
     */
    public int  getNumberAcross() throws ComJniException {
        int _ReturnValue=(int)0;
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        vtblCall(100,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getInt();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the number of columns of labels on a page. Read/write Long.
     */
    public void setNumberAcross(int Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,(short)3,false)};
        vtblCall(104,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns or sets the number of rows of labels on a page. Read/write Long.
     */
    public int  getNumberDown() throws ComJniException {
        int _ReturnValue=(int)0;
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        vtblCall(108,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getInt();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the number of rows of labels on a page. Read/write Long.
     */
    public void setNumberDown(int Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,(short)3,false)};
        vtblCall(112,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns true if the custom label is for a dot-matrix printer. Read-only Boolean.
     */
    public boolean  getDotMatrix() throws ComJniException {
        // DotMatrix is read-only and has no setter slot, so PageSize follows directly at 120.
        boolean _ReturnValue=(boolean)false;
        Variant[] vOleParms={new Variant(_ReturnValue, true)};
        vtblCall(116,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getBoolean();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }

    /**
     * Returns or sets the page size. Read/write Long.
     */
    public int  getPageSize() throws ComJniException {
        int _ReturnValue=(int)0;
        Variant[] vOleParms={new Variant(_ReturnValue,(short)3,true)};
        vtblCall(120,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].toInt();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }
    /**
     * Returns or sets the page size. Read/write Long.
     */
    public void setPageSize(int Value) throws ComJniException {
        Variant[] vOleParms={new Variant(Value,(short)3,false)};
        vtblCall(124,vOleParms,CustomLabel.IID);
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }

    /**
     * Returns True if a custom label definition is valid. Read-only Boolean.
     */
    public boolean  getValid() throws ComJniException {
        // Valid is read-only as well, and the delete method follows directly at 132.
        boolean _ReturnValue=(boolean)false;
        Variant[] vOleParms={new Variant(_ReturnValue, true)};
        vtblCall(128,vOleParms,CustomLabel.IID);
        _ReturnValue = vOleParms[0].getBoolean();
        for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

        return _ReturnValue;
    }

// Methods for CustomLabel

    /**
     * Deletes a custom label definition.
     */
    public void delete() throws ComJniException {
      // delete takes no arguments and returns nothing, so the array is empty and the release loop
      // does no work.
      Variant[] vOleParms={};
      vtblCall(132,vOleParms,CustomLabel.IID);
      for (int i=0;i<vOleParms.length;i++) vOleParms[i].release();

    }


}
