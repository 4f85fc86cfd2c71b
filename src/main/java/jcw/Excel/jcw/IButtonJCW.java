package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.IButton;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Java-COM wrapper implementation of the IButton interface.
 */
public class IButtonJCW extends IDispatchJCW implements IButton, IDispatch
{
    /**
     * Returns a new IButtonJCW instance for a COM interface pointer, or null
     * if 0 is passed.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @param addRef
     *            passed on to the base wrapper.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    public static IButton getIButtonFromComPtr(int comPtr, boolean addRef)
            throws ComJniException
    {
        // addRef goes straight to the base wrapper and no interface id is given, so the pointer is
        // wrapped as is, without asking for IButton. A 0 pointer yields null rather than a wrapper
        // around nothing.
        return comPtr == 0 ? null : new IButtonJCW(comPtr, addRef);
    }

    /**
     * Returns a new IButtonJCW instance for a COM interface pointer, queried
     * for the IButton interface, or null if 0 is passed.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    public static IButton getIButtonFromComPtr(int comPtr)
            throws ComJniException
    {
        // Unlike the two-argument form, this one asks the base for IButton.IID. It returns null
        // for a 0 pointer.
        return comPtr == 0 ? null : new IButtonJCW(comPtr);
    }

    /**
     * Returns a new IButtonJCW instance for the given IUnknown, queried for
     * the IButton interface, or null if null is passed.
     * 
     * @param unknown
     *            the COM object to wrap.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    public static IButton getIButtonFromUnknown(IUnknown unknown)
            throws ComJniException
    {
        // A null IUnknown yields null; otherwise the object is wrapped for IButton.IID.
        return (unknown == null) ? null : new IButtonJCW(unknown);
    }

    /**
     * Returns a new IButtonJCW instance for a COM interface pointer, or null
     * if 0 is passed.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @param addRef
     *            passed on to the base wrapper.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    public static IButton convertComPtrToIButton(int comPtr, boolean addRef)
            throws ComJniException
    {
        // The extra `true` only steers to the three-argument constructor. This path both names
        // IButton.IID and passes addRef on, which neither getIButtonFromComPtr overload does.
        return comPtr == 0 ? null : new IButtonJCW(comPtr, true, addRef);
    }

    /**
     * Constructs a new IButtonJCW.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @param addRef
     *            passed on to the base wrapper.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    protected IButtonJCW(int comPtr, boolean addRef) throws ComJniException
    {
        // No interface id is given, so the base wraps the pointer as the caller supplied it.
        super(comPtr, addRef);
    }

    /**
     * Constructs a new IButtonJCW for the IButton interface.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    protected IButtonJCW(int comPtr) throws ComJniException
    {
        // The base is given IButton.IID for this pointer.
        super(comPtr, IButton.IID);
    }

    /**
     * Constructs a new IButtonJCW for the given interface id.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @param guid
     *            the interface id.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    protected IButtonJCW(int comPtr, Guid guid) throws ComJniException
    {
        super(comPtr, guid);
    }

    /**
     * Constructs a new IButtonJCW for the IButton interface.
     * 
     * @param unknown
     *            the COM object to wrap.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    protected IButtonJCW(IUnknown unknown) throws ComJniException
    {
        // As with the int constructor, the interface id is IButton.IID.
        super(unknown, IButton.IID);
    }

    /**
     * Constructs a new IButtonJCW for the given interface id.
     * 
     * @param unknown
     *            the COM object to wrap.
     * @param guid
     *            the interface id.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    protected IButtonJCW(IUnknown unknown, Guid guid) throws ComJniException
    {
        super(unknown, guid);
    }

    /**
     * Constructs a new IButtonJCW for the IButton interface.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @param convert
     *            only selects this constructor.
     * @param addRef
     *            passed on to the base wrapper.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    protected IButtonJCW(int comPtr, boolean convert, boolean addRef)
            throws ComJniException
    {
        // convert is not read; only addRef and IButton.IID reach the base.
        super(comPtr, IButton.IID, addRef);
    }

    /**
     * Constructs a new IButtonJCW for the given interface id.
     * 
     * @param comPtr
     *            pointer to a COM object.
     * @param guid
     *            the interface id.
     * @param addRef
     *            passed on to the base wrapper.
     * @throws ComJniException
     *             if the wrapper cannot be created.
     */
    protected IButtonJCW(int comPtr, Guid guid, boolean addRef)
            throws ComJniException
    {
        super(comPtr, guid, addRef);
    }

    /**
     * Every method below follows one shape. It builds a Variant array in the interface's parameter
     * order with the result slot last, calls the entry at a fixed vtable offset, reads the result
     * slot, then releases every slot. The offsets rise by 4 per method, so they are byte offsets
     * into a table of 4-byte entries. 28 is the first entry after the three IUnknown and four
     * IDispatch methods (7 × 4 = 28). Inserting, removing or renumbering one call sends it, or its
     * neighbours, to a different method with a mismatched argument list.
     */
    public Application getApplication() throws ComJniException
    {
        // The only slot is the result. The second constructor argument `true` marks it as written
        // by the call. The null, typed as Application, selects the object-pointer form of the
        // slot.
        Variant[] pArray = new Variant[1];
        Application pvar_1 = (Application) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(28, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Application ret_value = (Application) Application
                .getApplicationFromComPtr(
                        pArray[0].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            // The slots are released only after the result has been read. The object pointer was
            // detached first and wrapped with addRef false, so the wrapper keeps the reference the
            // call handed back, and releasing the slot does not drop it.
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The slot is typed VT_I4 (3) with 0 as a placeholder the call overwrites. This getter reads
     * the result with toInt, while getIndex, getZOrder and getReadingOrder use getInt.
     */
    public int getCreator() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0, (short) 3, true);
        // Call the function
        vtblCall(32, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        int ret_value = (int) pArray[0].toInt();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Parent is returned as a plain IDispatch wrapper, not a typed interface. Callers need to
     * query it for anything more specific.
     */
    public IDispatch getParent() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        IDispatch pvar_1 = (IDispatch) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(36, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        IDispatch ret_value = (IDispatch) IDispatchJCW.getIDispatchFromComPtr(
                pArray[0].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The returned pointer is wrapped through RangeJCW with addRef false, in the same way as
     * getApplication.
     */
    public Range getBottomRightCell() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Range pvar_1 = (Range) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(40, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Range ret_value = (Range) RangeJCW
                .getRangeFromComPtr(
                        pArray[0].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Methods returning Variant use an empty Variant as the by-reference result slot. The value is
     * taken with getVariant before the cleanup loop runs.
     */
    public Variant bringToFront() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(44, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public Variant copy() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(48, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * There are three slots: appearance, format, and the result at index 2. This overload sends 2
     * for appearance and -4147 for format, both as VT_I4 by value. All three copyPicture overloads
     * call entry 52 and differ only in which of these values the caller supplies.
     */
    public Variant copyPicture() throws ComJniException
    {
        Variant[] pArray = new Variant[3];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(2, (short) 3, false);
        // Convert the parameters
        pArray[1] = new Variant(-4147, (short) 3, false);
        // Convert the parameters
        pArray[2] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(52, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[2].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Only appearance comes from the caller; format stays at -4147, as in the no-argument
     * overload.
     */
    public Variant copyPicture(int appearance) throws ComJniException
    {
        Variant[] pArray = new Variant[3];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(appearance, (short) 3, false);
        // Convert the parameters
        pArray[1] = new Variant(-4147, (short) 3, false);
        // Convert the parameters
        pArray[2] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(52, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[2].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Both values come from the caller, unchanged, as VT_I4; the result is still read from slot 2.
     */
    public Variant copyPicture(int appearance, int format)
            throws ComJniException
    {
        Variant[] pArray = new Variant[3];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(appearance, (short) 3, false);
        // Convert the parameters
        pArray[1] = new Variant(format, (short) 3, false);
        // Convert the parameters
        pArray[2] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(52, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[2].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public Variant cut() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(56, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public Variant delete() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(60, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Like getParent, the result is wrapped as a plain IDispatch with addRef false.
     */
    public IDispatch duplicate() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        IDispatch pvar_1 = (IDispatch) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(64, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        IDispatch ret_value = (IDispatch) IDispatchJCW.getIDispatchFromComPtr(
                pArray[0].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The boolean Variant constructor takes no type code; `true` again marks the result slot. A
     * read/write property takes two adjacent entries, getter first: 68 reads Enabled and 72 writes
     * it.
     */
    public boolean getEnabled() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(68, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Setters have no result slot, so the array holds only the argument, passed by value
     * (`false`). Nothing is read back after the call.
     */
    public void setEnabled(boolean enabled) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(enabled, false);
        // Call the function
        vtblCall(72, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * Double properties use VT_R8 (5) with 0.0 as the placeholder. The matching setter sends the
     * value by value at the next offset.
     */
    public double getHeight() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0.0, (short) 5, true);
        // Call the function
        vtblCall(76, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        double ret_value = (double) pArray[0].getDouble();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The height goes out as VT_R8 by value at entry 80, right after its getter at 76.
     */
    public void setHeight(double height) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(height, (short) 5, false);
        // Call the function
        vtblCall(80, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * The slot is VT_I4 and is read with getInt.
     */
    public int getIndex() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0, (short) 3, true);
        // Call the function
        vtblCall(84, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        int ret_value = (int) pArray[0].getInt();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public double getLeft() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0.0, (short) 5, true);
        // Call the function
        vtblCall(88, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        double ret_value = (double) pArray[0].getDouble();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setLeft(double left) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(left, (short) 5, false);
        // Call the function
        vtblCall(92, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getLocked() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(96, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setLocked(boolean locked) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(locked, false);
        // Call the function
        vtblCall(100, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * String properties use VT_BSTR (8). The null String only gives the result slot its type
     * before the call fills it.
     */
    public String getName() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        String pvar_1 = (String) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, (short) 8, true);
        // Call the function
        vtblCall(104, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        String ret_value = (String) pArray[0].getString();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The name is sent as VT_BSTR by value at entry 108, right after the getter at 104.
     */
    public void setName(String name) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(name, (short) 8, false);
        // Call the function
        vtblCall(108, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public String getOnAction() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        String pvar_1 = (String) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, (short) 8, true);
        // Call the function
        vtblCall(112, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        String ret_value = (String) pArray[0].getString();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setOnAction(String onAction) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(onAction, (short) 8, false);
        // Call the function
        vtblCall(116, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * Placement is exchanged as a Variant in both directions: the getter reads a by-reference
     * Variant and the setter passes the caller's Variant through.
     */
    public Variant getPlacement() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(120, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The caller's Variant goes through createVTblVArg rather than a typed constructor, so
     * whatever type it holds is passed on unchanged. Any Variant the caller holds is accepted
     * here, including a no-param one.
     */
    public void setPlacement(Variant placement) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = this.createVTblVArg(placement);
        // Call the function
        vtblCall(124, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getPrintObject() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(128, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setPrintObject(boolean printObject) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(printObject, false);
        // Call the function
        vtblCall(132, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * Replace is omitted with a no-param Variant. Slot 0 is the argument and slot 1 the result, so
     * the result index is 1, not 0.
     */
    public Variant select() throws ComJniException
    {
        Variant[] pArray = new Variant[2];
        Variant vReplace = Variant.createNoParam();
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = this.createVTblVArg(vReplace);
        // Convert the parameters
        pArray[1] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(136, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[1].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * This overload is the same call to entry 136 as select(), with the caller's Replace value in
     * slot 0.
     */
    public Variant select(Variant replace) throws ComJniException
    {
        Variant[] pArray = new Variant[2];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = this.createVTblVArg(replace);
        // Convert the parameters
        pArray[1] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(136, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[1].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public Variant sendToBack() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(140, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public double getTop() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0.0, (short) 5, true);
        // Call the function
        vtblCall(144, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        double ret_value = (double) pArray[0].getDouble();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setTop(double top) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(top, (short) 5, false);
        // Call the function
        vtblCall(148, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * This is the same pattern as getBottomRightCell, at entry 152.
     */
    public Range getTopLeftCell() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Range pvar_1 = (Range) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(152, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Range ret_value = (Range) RangeJCW
                .getRangeFromComPtr(
                        pArray[0].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public boolean getVisible() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(156, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setVisible(boolean visible) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(visible, false);
        // Call the function
        vtblCall(160, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public double getWidth() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0.0, (short) 5, true);
        // Call the function
        vtblCall(164, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        double ret_value = (double) pArray[0].getDouble();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setWidth(double width) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(width, (short) 5, false);
        // Call the function
        vtblCall(168, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * The slot is VT_I4 and is read with getInt, like getIndex.
     */
    public int getZOrder() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0, (short) 3, true);
        // Call the function
        vtblCall(172, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        int ret_value = (int) pArray[0].getInt();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The pointer is wrapped through ShapeRangeJCW with addRef false, and detached before the
     * cleanup loop.
     */
    public ShapeRange getShapeRange() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        ShapeRange pvar_1 = (ShapeRange) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(176, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        ShapeRange ret_value = (ShapeRange) ShapeRangeJCW
                .getShapeRangeFromComPtr(
                        pArray[0].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public boolean getAddIndent() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(180, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setAddIndent(boolean addIndent) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(addIndent, false);
        // Call the function
        vtblCall(184, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * AutoScaleFont is a Variant property, not a boolean one. Values pass through getVariant and
     * createVTblVArg without conversion.
     */
    public Variant getAutoScaleFont() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(188, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setAutoScaleFont(Variant autoScaleFont) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = this.createVTblVArg(autoScaleFont);
        // Call the function
        vtblCall(192, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getAutoSize() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(196, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setAutoSize(boolean autoSize) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(autoSize, false);
        // Call the function
        vtblCall(200, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public String getCaption() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        String pvar_1 = (String) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, (short) 8, true);
        // Call the function
        vtblCall(204, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        String ret_value = (String) pArray[0].getString();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setCaption(String caption) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(caption, (short) 8, false);
        // Call the function
        vtblCall(208, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * One no-param Variant fills both the start and length slots. The variable name does not
     * matter; only each slot's position does. The result is in slot 2, and all three overloads
     * call entry 212.
     */
    public Characters getCharacters() throws ComJniException
    {
        Variant[] pArray = new Variant[3];
        Variant vStart = Variant.createNoParam();
        Characters pvar_1 = (Characters) null;
        // Convert the parameters
        pArray[0] = this.createVTblVArg(vStart);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(vStart);
        // Convert the parameters
        pArray[2] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(212, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Characters ret_value = (Characters) CharactersJCW
                .getCharactersFromComPtr(
                        pArray[2].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Only length is omitted; start comes from the caller through createVTblVArg.
     */
    public Characters getCharacters(Variant start) throws ComJniException
    {
        Variant[] pArray = new Variant[3];
        Variant vLength = Variant.createNoParam();
        Characters pvar_1 = (Characters) null;
        // Convert the parameters
        pArray[0] = this.createVTblVArg(start);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(vLength);
        // Convert the parameters
        pArray[2] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(212, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Characters ret_value = (Characters) CharactersJCW
                .getCharactersFromComPtr(
                        pArray[2].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Both arguments come from the caller; the slot order is start, length, result.
     */
    public Characters getCharacters(Variant start, Variant length)
            throws ComJniException
    {
        Variant[] pArray = new Variant[3];
        Characters pvar_1 = (Characters) null;
        // Convert the parameters
        pArray[0] = this.createVTblVArg(start);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(length);
        // Convert the parameters
        pArray[2] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(212, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Characters ret_value = (Characters) CharactersJCW
                .getCharactersFromComPtr(
                        pArray[2].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * All four optional arguments are omitted by putting one no-param Variant in each of slots 0
     * to 3. The result is in slot 4. The overloads fill arguments from the left and leave the rest
     * as no-param. To give a later argument while skipping an earlier one, pass
     * Variant.createNoParam() for the earlier one.
     */
    public Variant checkSpelling() throws ComJniException
    {
        Variant[] pArray = new Variant[5];
        Variant vCustomDictionary = Variant.createNoParam();
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = this.createVTblVArg(vCustomDictionary);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(vCustomDictionary);
        // Convert the parameters
        pArray[2] = this.createVTblVArg(vCustomDictionary);
        // Convert the parameters
        pArray[3] = this.createVTblVArg(vCustomDictionary);
        // Convert the parameters
        pArray[4] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(216, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[4].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Slots 1 to 3 share one no-param Variant, so only customDictionary is sent.
     */
    public Variant checkSpelling(Variant customDictionary)
            throws ComJniException
    {
        Variant[] pArray = new Variant[5];
        Variant vIgnoreUppercase = Variant.createNoParam();
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = this.createVTblVArg(customDictionary);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(vIgnoreUppercase);
        // Convert the parameters
        pArray[2] = this.createVTblVArg(vIgnoreUppercase);
        // Convert the parameters
        pArray[3] = this.createVTblVArg(vIgnoreUppercase);
        // Convert the parameters
        pArray[4] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(216, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[4].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The last two optional slots share one no-param Variant.
     */
    public Variant checkSpelling(Variant customDictionary,
            Variant ignoreUppercase) throws ComJniException
    {
        Variant[] pArray = new Variant[5];
        Variant vMaintainSessionDictionary = Variant.createNoParam();
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = this.createVTblVArg(customDictionary);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(ignoreUppercase);
        // Convert the parameters
        pArray[2] = this.createVTblVArg(vMaintainSessionDictionary);
        // Convert the parameters
        pArray[3] = this.createVTblVArg(vMaintainSessionDictionary);
        // Convert the parameters
        pArray[4] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(216, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[4].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * Only languageId, slot 3, is omitted.
     */
    public Variant checkSpelling(Variant customDictionary,
            Variant ignoreUppercase, Variant maintainSessionDictionary)
            throws ComJniException
    {
        Variant[] pArray = new Variant[5];
        Variant vLanguageId = Variant.createNoParam();
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = this.createVTblVArg(customDictionary);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(ignoreUppercase);
        // Convert the parameters
        pArray[2] = this.createVTblVArg(maintainSessionDictionary);
        // Convert the parameters
        pArray[3] = this.createVTblVArg(vLanguageId);
        // Convert the parameters
        pArray[4] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(216, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[4].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * All four arguments come from the caller, and the result is still read from slot 4.
     */
    public Variant checkSpelling(Variant customDictionary,
            Variant ignoreUppercase, Variant maintainSessionDictionary,
            Variant languageId) throws ComJniException
    {
        Variant[] pArray = new Variant[5];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = this.createVTblVArg(customDictionary);
        // Convert the parameters
        pArray[1] = this.createVTblVArg(ignoreUppercase);
        // Convert the parameters
        pArray[2] = this.createVTblVArg(maintainSessionDictionary);
        // Convert the parameters
        pArray[3] = this.createVTblVArg(languageId);
        // Convert the parameters
        pArray[4] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(216, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[4].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The pointer is wrapped through FontJCW with addRef false. Font has no setter entry: 220 is
     * followed directly by the Formula getter at 224.
     */
    public Font getFont() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Font pvar_1 = (Font) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(220, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Font ret_value = (Font) FontJCW
                .getFontFromComPtr(
                        pArray[0].detachUnknownPtr(), false);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public String getFormula() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        String pvar_1 = (String) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, (short) 8, true);
        // Call the function
        vtblCall(224, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        String ret_value = (String) pArray[0].getString();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setFormula(String formula) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(formula, (short) 8, false);
        // Call the function
        vtblCall(228, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * Alignment is exchanged as a Variant. The setter at 236 accepts whatever the caller's Variant
     * holds.
     */
    public Variant getHorizontalAlignment() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(232, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setHorizontalAlignment(Variant horizontalAlignment)
            throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = this.createVTblVArg(horizontalAlignment);
        // Call the function
        vtblCall(236, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getLockedText() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(240, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setLockedText(boolean lockedText) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(lockedText, false);
        // Call the function
        vtblCall(244, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public Variant getOrientation() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(248, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setOrientation(Variant orientation) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = this.createVTblVArg(orientation);
        // Call the function
        vtblCall(252, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public String getText() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        String pvar_1 = (String) null;
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, (short) 8, true);
        // Call the function
        vtblCall(256, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        String ret_value = (String) pArray[0].getString();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setText(String text) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(text, (short) 8, false);
        // Call the function
        vtblCall(260, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public Variant getVerticalAlignment() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(264, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setVerticalAlignment(Variant verticalAlignment)
            throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = this.createVTblVArg(verticalAlignment);
        // Call the function
        vtblCall(268, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * Unlike the alignment properties, reading order is a plain VT_I4 in both directions, at 272
     * and 276.
     */
    public int getReadingOrder() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(0, (short) 3, true);
        // Call the function
        vtblCall(272, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        int ret_value = (int) pArray[0].getInt();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * The value is sent as VT_I4 by value.
     */
    public void setReadingOrder(int readingOrder) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(readingOrder, (short) 3, false);
        // Call the function
        vtblCall(276, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    /**
     * Accelerator is a Variant property at 280 and 284. Values pass through without conversion.
     */
    public Variant getAccelerator() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(280, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setAccelerator(Variant accelerator) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = this.createVTblVArg(accelerator);
        // Call the function
        vtblCall(284, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getCancelButton() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(288, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setCancelButton(boolean cancelButton) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(cancelButton, false);
        // Call the function
        vtblCall(292, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getDefaultButton() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(296, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setDefaultButton(boolean defaultButton) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(defaultButton, false);
        // Call the function
        vtblCall(300, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getDismissButton() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(304, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setDismissButton(boolean dismissButton) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(dismissButton, false);
        // Call the function
        vtblCall(308, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public boolean getHelpButton() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(false, true);
        // Call the function
        vtblCall(312, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        boolean ret_value = (boolean) pArray[0].getBoolean();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    public void setHelpButton(boolean helpButton) throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = new Variant(helpButton, false);
        // Call the function
        vtblCall(316, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }

    public Variant getPhoneticAccelerator() throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        Variant pvar_1 = new Variant();
        // Convert the parameters
        pArray[0] = new Variant(pvar_1, true);
        // Call the function
        vtblCall(320, pArray, IButton.IID);
        // Convert the output parameters in the array to java
        Variant ret_value = (Variant) pArray[0].getVariant();
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
        return ret_value;
    }

    /**
     * 324 is the last entry used here. Any entry added after it belongs at 328, and the earlier
     * offsets must stay as they are.
     */
    public void setPhoneticAccelerator(Variant phoneticAccelerator)
            throws ComJniException
    {
        Variant[] pArray = new Variant[1];
        // Convert the parameters
        pArray[0] = this.createVTblVArg(phoneticAccelerator);
        // Call the function
        vtblCall(324, pArray, IButton.IID);
        // Cleanup VType/VArgs
        for (int ii = 0; ii < pArray.length; ii++) {
            pArray[ii].release();
        }
    }
}
