package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Range;
import jcw.Excel.ScrollBar;
import jcw.Excel.ShapeRange;

/**
 * A java wrapper for the COM interface class
 * <EM>ScrollBar</EM>.
 * <p>IMPORTANT: This class is not meant to be instantiated directly by the user
 * application. This class is provided only as a return reference for any
 * methods return an object reference of the
 * <EM>ScrollBar</EM> class.
 * <P>
 * Invoke flags used below: 1 calls a method, 2 gets a property and 4 puts a
 * property; a property put passes the named argument -3.
 */
public class ScrollBarJCW extends IDispatchJCW implements ScrollBar, IDispatch {

    //
    // Wrapper convert functions
    //
    /**
     * Converts the COM pointer provided to an instance of this interface in
     * Java.
     *
     * @param comPtr A COM pointer to get the wrapper class for.
     * @param autoRelease A flag indicating whether or not to automatically
     * release a COM pointer wrapper when the object goes out of scope.
     */
    public static ScrollBar getScrollBarFromComPtr(int comPtr, boolean autoRelease)
            throws ComJniException {
        // A zero pointer gives null rather than an exception, so callers must check the result
        // before using it.
        if (comPtr == 0) {
            return null;
        } else {
            return new ScrollBarJCW(comPtr, autoRelease);
        }
    }

    /**
     * Converts the COM pointer provided to an instance of this interface in
     * Java.
     * @param comPtr A COM pointer to get the wrapper class for.
     */
    public static ScrollBar getScrollBarFromComPtr(int comPtr) throws ComJniException {
        // A zero pointer gives null here too; only a non-zero pointer is wrapped.
        if (comPtr == 0) {
            return null;
        } else {
            return new ScrollBarJCW(comPtr);
        }
    }

    /**
     * Takes an IUnknown interface and wraps it for use with this class.
     * @param iUnknown The IUnknown to wrap as an instance of the
     * ScrollBar interface.
     * @return A wrapper for the com pointer associated with the iUnknown given.
     */
    public static ScrollBar getScrollBarFromUnknown(IUnknown iUnknown) throws ComJniException {
        // A null IUnknown yields null, which matches the zero-pointer case of the other factories.
        if (iUnknown == null) {
            return null;
        } else {
            return new ScrollBarJCW(iUnknown);
        }
    }

    /**
     * Given a COM pointer, does absolutely NO checking for the actual type. 
     * If the type is wrong, then an exception will occur when attempting to actually execute any
     * methods on the class.
     * @param comPtr The raw COM pointer to be wrapped up by this wrapper.
     * @param increaseRefCount Determines whether or not the reference count of the supplied COM pointer 
     * should be increased or not. 
     * @return The java wrapper for the provided COM pointer.
     */
    public static ScrollBar convertComPtrToScrollBar(int comPtr, boolean increaseRefCount)
            throws ComJniException {
        // A non-zero pointer gets no type check, so a mismatch only shows up as a failure on the
        // first invoke.
        if (comPtr == 0) {
            return null;
        } else {
            // The middle true lands in the constructor's unused iid parameter. Only
            // increaseRefCount reaches the base wrapper, where it becomes the managedPtr argument.
            return new ScrollBarJCW(comPtr, true, increaseRefCount);
        }
    }

    /**
     * Constructs a ScrollBarJCW wrapper around the provided pointer.
     * @param willDeleteComPtr
     *            A valid COM pointer.
     * @param willAutoRelease
     *            Whether or not this wrapper will auto-release the COM pointer.
     */
    protected ScrollBarJCW(int willDeleteComPtr, boolean willAutoRelease) throws ComJniException {
        // This is the only constructor that passes no interface id; willAutoRelease goes to the
        // base wrapper unchanged.
        super(willDeleteComPtr, willAutoRelease);
    }

    /**
     * Constructs a ScrollBarJCW wrapper around the provided pointer.
     * @param willDeleteComPtr
     *            A valid COM pointer.
     */
    protected ScrollBarJCW(int willDeleteComPtr) throws ComJniException {
        // The wrapper is bound to IDispatch.IID, not to a ScrollBar-specific interface. Every
        // member below is therefore reached by an invoke call with a fixed dispid, and a wrong
        // dispid calls a different member or fails only at run time.
        super(willDeleteComPtr, IDispatch.IID);
    }

    /**
     * Constructs a ScrollBarJCW wrapper around the provided pointer.
     * @param iUnknown
     *            A valid UNKNOWN interface.
     */
    protected ScrollBarJCW(IUnknown iUnknown) throws ComJniException {
        super(iUnknown, IDispatch.IID);
    }

    /**
     * Constructs a ScrollBarJCW wrapper around the provided pointer.
     * @param willDeleteComPtr
     *            A valid COM pointer.
     * @param iid Unused.
     * @param managedPtr Passed on to the base wrapper.
     */
    protected ScrollBarJCW(int willDeleteComPtr, boolean iid, boolean managedPtr) throws ComJniException {
        // The iid flag is ignored. The wrapper is always bound to IDispatch.IID, and only
        // managedPtr is passed on.
        super(willDeleteComPtr, IDispatch.IID, managedPtr);
    }

    /**
     * Constructs a ScrollBarJCW wrapper around the provided pointer.
     * @param willDeleteComPtr
     *            A valid COM pointer.
     * @param guid The interface id.
     * @param managedPtr Passed on to the base wrapper.
     */
    protected ScrollBarJCW(int willDeleteComPtr, Guid guid, boolean managedPtr) throws ComJniException {
        // The caller's guid is passed through as given, so the caller decides which interface the
        // pointer is taken to be.
        super(willDeleteComPtr, guid, managedPtr);
    }

    //
    // ScrollBar Properties
    //
    /**
     * A method stub in place of VB's Application property.
     * @return The application object.
     */
    @Override
    public Application getApplication() throws ComJniException {
        int dispid = 0x000094;
        // Flag 2 reads the property and sends no arguments.
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        // The COM pointer is detached from the result Variant and wrapped before the Variant is
        // released. Reversing these steps would wrap a pointer taken from a Variant that has
        // already been released.
        Application returnValue = Application.convertComPtrToApplication(value.detachUnknownPtr(), true);
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Creator property.
     * @return The object's creator.
     */
    @Override
    public int getCreator() throws ComJniException {
        int dispid = 0x000095;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        // The int is read out before the Variant is released, so the returned value does not
        // depend on the Variant staying alive.
        int returnValue = value.toInt();
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Parent property.
     * @return The object's parent.
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        int dispid = 0x000096;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        // This follows the same order as getApplication: detach and wrap first, then release the
        // Variant.
        IDispatch returnValue = IDispatchJCW.convertComPtrToIDispatch(value.detachUnknownPtr(), true);
        value.release();
        return returnValue;
    }

    /**
     * Returns the bottom-right cell of the control's area.
     * @return Returns the bottom-right cell.
     */
    @Override
    public Range getBottomRightCell() throws ComJniException {
        int dispid = 0x000267;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        // The pointer is detached and wrapped before the Variant is released, and the order
        // matters for the same reason as in getApplication.
        Range returnValue = RangeJCW.convertComPtrToRange(value.detachUnknownPtr(), true);
        value.release();
        return returnValue;
    }

    //
    // ScrollBar Methods
    //
    /**
     * Brings the object to the front of the z-order.
     * @return The call's result.
     */
    @Override
    public Variant bringToFront()
            throws ComJniException {
        int dispid = 0x00025a;
        // The raw result Variant is returned unreleased. The caller owns it and must release it.
        return invoke(dispid, 1024, 1, new Variant[]{}, null);
    }

    /**
     * A method stub in place of VB's Copy method.
     * @return The call's result.
     */
    @Override
    public Variant copy()
            throws ComJniException {
        int dispid = 0x000227;
        // The result Variant is handed back unreleased, so releasing it is the caller's job.
        return invoke(dispid, 1024, 1, new Variant[]{}, null);
    }

    /**
     * Copies the embedded graphic to the Clipboard or to a range in the workbook.
     * Uses default values:
     * appearance = xlPrinter
     * format = xlPicture
     * @return The call's result.
     */
    @Override
    public Variant copyPicture()
            throws ComJniException {
        int dispid = 0x0000d5;

        // Both slots are always filled, so the values sent are the ones chosen in this method,
        // never left for the server to supply.
        Variant[] rgvarg = new Variant[2];
        // IDispatch takes its arguments last-to-first, so slot 0 holds the last parameter. Here
        // -4147 fills the format slot and 2 fills the appearance slot. These are the same slots
        // the two-argument overload fills with format and appearance, which gives the defaults
        // listed above.
        rgvarg[0] = new Variant(-4147, (short) 3, false);
        rgvarg[1] = new Variant(2, (short) 3, false);
        Variant returnValue = invoke(dispid, 1024, 1, rgvarg, null);

        // Cleanup...
        rgvarg[0].release();
        // Both argument Variants are created in this method, so they are released here, and only
        // after invoke has returned. The result Variant is not released and belongs to the caller.
        rgvarg[1].release();
        return returnValue;
    }

    /**
     * Copies the embedded graphic to the Clipboard or to a range in the workbook.
     * Uses default value:
     * format = xlPicture
     * @param appearance Determines whether the image is copied exactly as it
     * appears on the screen or as it appears when printed. Can be one of the
     * XlPictureAppearance constants.
     * @return The call's result.
     */
    @Override
    public Variant copyPicture(int appearance)
            throws ComJniException {
        int dispid = 0x0000d5;

        Variant[] rgvarg = new Variant[2];
        // This uses the same reversed order as the other overloads: slot 0 keeps the fixed format
        // default and slot 1 takes the caller's appearance.
        rgvarg[0] = new Variant(-4147, (short) 3, false);
        rgvarg[1] = new Variant(appearance, (short) 3, false);
        Variant returnValue = invoke(dispid, 1024, 1, rgvarg, null);

        // Cleanup...
        rgvarg[0].release();
        rgvarg[1].release();
        return returnValue;
    }

    /**
     * Copies the embedded graphic to the Clipboard or to a range in the workbook.
     * @param appearance Determines whether the image is copied exactly as it
     * appears on the screen or as it appears when printed. Can be one of the
     * XlPictureAppearance constants.
     * @param format Determines the format of the copied graphic. Can be one of
     * the XlCopyPictureFormat constants.
     * @return The call's result.
     */
    @Override
    public Variant copyPicture(int appearance, int format)
            throws ComJniException {
        int dispid = 0x0000d5;

        Variant[] rgvarg = new Variant[2];
        // Slot 0 is format and slot 1 is appearance, the reverse of the Java parameter order.
        // Swapping the two lines would send each value to the other parameter without any error
        // being raised.
        rgvarg[0] = new Variant(format, (short) 3, false);
        rgvarg[1] = new Variant(appearance, (short) 3, false);
        Variant returnValue = invoke(dispid, 1024, 1, rgvarg, null);

        // Cleanup...
        rgvarg[0].release();
        rgvarg[1].release();
        return returnValue;
    }

    /**
     * Cuts the object to the Clipboard.
     * @return The call's result.
     */
    @Override
    public Variant cut()
            throws ComJniException {
        int dispid = 0x000235;
        // The caller owns the returned Variant and must release it.
        return invoke(dispid, 1024, 1, new Variant[]{}, null);
    }

    /**
     * Deletes the object.
     * @return The call's result.
     */
    @Override
    public Variant delete()
            throws ComJniException {
        int dispid = 0x000075;
        // The returned Variant is not released here; the caller takes ownership of it.
        return invoke(dispid, 1024, 1, new Variant[]{}, null);
    }

    /**
     * A method stub in place of VB's Duplicate method.
     * @return A duplicate of the ScrollBar.
     */
    @Override
    public IDispatch duplicate()
            throws ComJniException {
        int dispid = 0x00040f;
        Variant value = invoke(dispid, 1024, 1, new Variant[]{}, null);
        // The duplicate comes back as the method's result and is unwrapped like a property value:
        // detach, wrap, then release the Variant.
        IDispatch returnValue = IDispatchJCW.convertComPtrToIDispatch(value.detachUnknownPtr(), true);
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets whether a control is functional.
     * @return Whether the control is functional.
     */
    @Override
    public boolean getEnabled() throws ComJniException {
        int dispid = 0x000258;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        boolean returnValue = value.getBoolean();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets whether a control is functional.
     * @param enabled Whether the control is functional.
     */
    @Override
    public void setEnabled(boolean enabled) throws ComJniException {
        int dispid = 0x000258;
        Variant[] rgvarg = new Variant[1];
        // The new value is the single argument of the put. The argument Variant must outlive the
        // invoke call, so it is released only after invoke returns.
        rgvarg[0] = new Variant(enabled, false);

        int[] rgdispidNamedArgs = new int[1];
        // The named-argument id -3 marks the single argument as the value being assigned; a
        // property put without it is not treated as an assignment.
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        // A property put may return no Variant, so the result is released only when one is
        // present.
        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * A method stub in place of VB's Height property.
     * @return The control's height.
     */
    @Override
    public double getHeight() throws ComJniException {
        int dispid = 0x00007b;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        double returnValue = value.getDouble();
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Height property.
     * @param height The control's height.
     */
    @Override
    public void setHeight(double height) throws ComJniException {
        int dispid = 0x00007b;
        Variant[] rgvarg = new Variant[1];
        // The short type code follows the Java value: 3 for int, 5 for double and 8 for String,
        // the standard VARIANT type codes. A code that does not match the value would misdescribe
        // it to the server.
        rgvarg[0] = new Variant(height, (short) 5, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns the index number of the object within the collection of similar
     * objects.
     * @return The index number.
     */
    @Override
    public int getIndex() throws ComJniException {
        int dispid = 0x0001e6;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Left property.
     * @return The position of the control's left edge.
     */
    @Override
    public double getLeft() throws ComJniException {
        int dispid = 0x00007f;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        double returnValue = value.getDouble();
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Left property.
     * @param left The position of the control's left edge.
     */
    @Override
    public void setLeft(double left) throws ComJniException {
        int dispid = 0x00007f;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(left, (short) 5, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets a value that determines whether a control or cell is locked
     * to protect their data when the worksheet is protected.
     * @return Whether the control is locked.
     */
    @Override
    public boolean getLocked() throws ComJniException {
        int dispid = 0x00010d;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        boolean returnValue = value.getBoolean();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets a value that determines whether a control or cell is locked
     * to protect their data when the worksheet is protected.
     * @param locked the value to set to the property.
     */
    @Override
    public void setLocked(boolean locked) throws ComJniException {
        int dispid = 0x00010d;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(locked, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the ScrollBar object's name.
     * @return The ScrollBar object's name.
     */
    @Override
    public String getName() throws ComJniException {
        int dispid = 0x00006e;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        // The string is read before the Variant is released. The returned String is a Java object
        // and stays usable afterwards.
        String returnValue = value.getString();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets the ScrollBar object's name.
     * @param name The ScrollBar object's name.
     */
    @Override
    public void setName(String name) throws ComJniException {
        int dispid = 0x00006e;
        Variant[] rgvarg = new Variant[1];
        // Type code 8 marks the String value as text, matching the standard VARIANT string type.
        rgvarg[0] = new Variant(name, (short) 8, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the name of the macro that Microsoft Excel runs when the
     * user clicks the object.
     * @return The name of the macro.
     */
    @Override
    public String getOnAction() throws ComJniException {
        int dispid = 0x000254;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        String returnValue = value.getString();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets the name of the macro that Microsoft Excel runs when the
     * user clicks the object.
     * @param onAction The name of the macro.
     */
    @Override
    public void setOnAction(String onAction) throws ComJniException {
        int dispid = 0x000254;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(onAction, (short) 8, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the way the control is attached to the cells below it.
     * @return The placement.
     */
    @Override
    public Variant getPlacement()
            throws ComJniException {
        int dispid = 0x000269;
        // The property value comes back as the raw Variant. Unlike the typed getters, nothing is
        // released here, so the caller must release it.
        return invoke(dispid, 1024, 2, new Variant[]{}, null);
    }

    /**
     * Returns or sets the way the control is attached to the cells below it.
     * @param placement The placement.
     */
    @Override
    public void setPlacement(Variant placement)
            throws ComJniException {
        int dispid = 0x000269;
        // The caller's Variant is passed straight through and is not released here, so the caller
        // keeps ownership of it and must release it after the call.
        Variant returnValue = invoke(dispid, 1024, 4, new Variant[]{placement}, new int[]{-3});
        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets a value that determines whether an object will be printed.
     * @return Whether the object will be printed.
     */
    @Override
    public boolean getPrintObject() throws ComJniException {
        int dispid = 0x00026a;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        boolean returnValue = value.getBoolean();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets a value that determines whether an object will be printed.
     * @param printObject Whether the object will be printed.
     */
    @Override
    public void setPrintObject(boolean printObject) throws ComJniException {
        int dispid = 0x00026a;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(printObject, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Selects the object.
     * @return The call's result.
     */
    @Override
    public Variant select()
            throws ComJniException {
        int dispid = 0x0000eb;

        Variant[] rgvarg = new Variant[1];
        // An explicit no-param placeholder fills the optional argument, so the call has the same
        // one-argument shape as select(Variant). The placeholder is created here, so it is
        // released here after invoke returns.
        rgvarg[0] = Variant.createNoParam();
        Variant returnValue = invoke(dispid, 1024, 1, rgvarg, null);

        // Cleanup...
        rgvarg[0].release();
        return returnValue;
    }

    /**
     * Selects the object.
     * @param replace
     * @return The call's result.
     */
    @Override
    public Variant select(Variant replace)
            throws ComJniException {
        int dispid = 0x0000eb;
        // The caller's replace Variant is sent as is and not released, so its ownership stays with
        // the caller. The result Variant is also returned unreleased.
        return invoke(dispid, 1024, 1, new Variant[]{replace}, null);
    }

    /**
     * Moves the object to the back of the z-order.
     * @return The call's result.
     */
    @Override
    public Variant sendToBack()
            throws ComJniException {
        int dispid = 0x00025d;
        // As with bringToFront, the result Variant passes to the caller unreleased.
        return invoke(dispid, 1024, 1, new Variant[]{}, null);
    }

    /**
     * A method stub in place of VB's Top property.
     * @return The position of the control's top edge.
     */
    @Override
    public double getTop() throws ComJniException {
        int dispid = 0x00007e;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        double returnValue = value.getDouble();
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Top property.
     * @param top The position of the control's top edge.
     */
    @Override
    public void setTop(double top) throws ComJniException {
        int dispid = 0x00007e;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(top, (short) 5, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns the top-left cell of the control's area.
     * @return Returns the top-left cell.
     */
    @Override
    public Range getTopLeftCell() throws ComJniException {
        int dispid = 0x00026c;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        // The pointer is detached and wrapped before the Variant is released, as in
        // getBottomRightCell.
        Range returnValue = RangeJCW.convertComPtrToRange(value.detachUnknownPtr(), true);
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets a value that determines whether the object is visible.
     * @return Whether the object is visible.
     */
    @Override
    public boolean getVisible() throws ComJniException {
        int dispid = 0x00022e;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        boolean returnValue = value.getBoolean();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets a value that determines whether the object is visible.
     * @param visible Whether the object is visible.
     */
    @Override
    public void setVisible(boolean visible) throws ComJniException {
        int dispid = 0x00022e;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(visible, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * A method stub in place of VB's Width property.
     * @return The width of the control, in points.
     */
    @Override
    public double getWidth() throws ComJniException {
        int dispid = 0x00007a;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        double returnValue = value.getDouble();
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Width property.
     * @param width The width of the control, in points.
     */
    @Override
    public void setWidth(double width) throws ComJniException {
        int dispid = 0x00007a;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(width, (short) 5, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns the position of the object in the z-order.
     * @return Returns the position of the object.
     */
    @Override
    public int getZOrder() throws ComJniException {
        int dispid = 0x00026e;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * Returns a ShapeRange object that represents the specified shape or
     * a range of shapes.
     * @return Returns a ShapeRange object.
     */
    @Override
    public ShapeRange getShapeRange() throws ComJniException {
        int dispid = 0x0005f8;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        // The ShapeRange pointer is detached and wrapped first; only then is the result Variant
        // released.
        ShapeRange returnValue = ShapeRangeJCW.convertComPtrToShapeRange(value.detachUnknownPtr(), true);
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Default property.
     * @return The default property's value.
     */
    @Override
    public int get_Default() throws ComJniException {
        // Dispid 0 is the standard DISPID_VALUE, the object's default member. It is a different
        // dispid from the Value property read by getValue.
        int dispid = 0;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * A method stub in place of VB's Default property.
     * @param _Default the value to set to the property.
     */
    @Override
    public void set_Default(int _Default) throws ComJniException {
        // This writes through the default member at dispid 0, not through the Value property at
        // dispid 6.
        int dispid = 0;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(_Default, (short) 3, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets a value that indicates whether the 3-D shading effect is used for the control.
     * @return True if the control is three-dimensional.
     */
    @Override
    public boolean getDisplay3DShading() throws ComJniException {
        int dispid = 0x000462;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        boolean returnValue = value.getBoolean();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets a value that indicates whether the 3-D shading effect is used for the control.
     * @param display3DShading True if the control is three-dimensional.
     */
    @Override
    public void setDisplay3DShading(boolean display3DShading) throws ComJniException {
        int dispid = 0x000462;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(display3DShading, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets a cell reference as a string. The link must return a number for the list value. The list value is used to determine the current position of the spin or scroll bar.
     * @return the linked cell
     */
    @Override
    public String getLinkedCell() throws ComJniException {
        int dispid = 0x000422;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        String returnValue = value.getString();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets a cell reference as a string. The link must return a number for the list value. The list value is used to determine the current position of the spin or scroll bar.
     * @param linkedCell the linked cell to set to the property.
     */
    @Override
    public void setLinkedCell(String linkedCell) throws ComJniException {
        int dispid = 0x000422;
        Variant[] rgvarg = new Variant[1];
        // The cell reference goes out as text with type code 8 and is not parsed here, so a
        // malformed reference only fails when the server handles it.
        rgvarg[0] = new Variant(linkedCell, (short) 8, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the maximum value for a spin button or scroll box.
     * @return the maximum value for a spin button or scroll box.
     */
    @Override
    public int getMax() throws ComJniException {
        int dispid = 0x00034a;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets the maximum value for a spin button or scroll box.
     * @param max the maximum value for a spin button or scroll box.
     */
    @Override
    public void setMax(int max) throws ComJniException {
        int dispid = 0x00034a;
        Variant[] rgvarg = new Variant[1];
        // The maximum is sent as type code 3, the same type used by the min, value and change
        // setters.
        rgvarg[0] = new Variant(max, (short) 3, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the minimum value for a spin button or scroll box.
     * @return The minimum value for a spin button or scroll box.
     */
    @Override
    public int getMin() throws ComJniException {
        int dispid = 0x00034b;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets the minimum value for a spin button or scroll box.
     * @param min The minimum value for a spin button or scroll box.
     */
    @Override
    public void setMin(int min) throws ComJniException {
        int dispid = 0x00034b;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(min, (short) 3, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the amount that the value of a spin button or scroll box
     * changes each time the user clicks its arrows.
     * @return The small change amount.
     */
    @Override
    public int getSmallChange() throws ComJniException {
        int dispid = 0x00034c;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets the amount that the value of a spin button or scroll box
     * changes each time the user clicks its arrows.
     * @param smallChange the value to set to the property.
     */
    @Override
    public void setSmallChange(int smallChange) throws ComJniException {
        int dispid = 0x00034c;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(smallChange, (short) 3, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the current value of a spin button or scroll box.
     * @return The current value of a spin button or scroll box.
     */
    @Override
    public int getValue() throws ComJniException {
        // Value uses dispid 6, not the default-member dispid 0 used by get_Default, so the two
        // getters are separate calls.
        int dispid = 0x000006;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets the current value of a spin button or scroll box.
     * @param value The current value of a spin button or scroll box.
     */
    @Override
    public void setValue(int value) throws ComJniException {
        int dispid = 0x000006;
        Variant[] rgvarg = new Variant[1];
        // The int is sent as type code 3, so the full Java int range reaches the call without
        // narrowing.
        rgvarg[0] = new Variant(value, (short) 3, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }

    /**
     * Returns or sets the amount that the value of a scroll box changes each time
     * the user clicks either side of the scroll box.
     * @return The large change amount.
     */
    @Override
    public int getLargeChange() throws ComJniException {
        int dispid = 0x00034d;
        Variant value = invoke(dispid, 1024, 2, new Variant[]{}, null);
        int returnValue = value.getInt();
        value.release();
        return returnValue;
    }

    /**
     * Returns or sets the amount that the value of a scroll box changes each time
     * the user clicks either side of the scroll box.
     * @param largeChange the value to set to the property.
     */
    @Override
    public void setLargeChange(int largeChange) throws ComJniException {
        int dispid = 0x00034d;
        Variant[] rgvarg = new Variant[1];
        rgvarg[0] = new Variant(largeChange, (short) 3, false);

        int[] rgdispidNamedArgs = new int[1];
        rgdispidNamedArgs[0] = -3;
        Variant returnValue = invoke(dispid, 1024, 4, rgvarg, rgdispidNamedArgs);

        // Cleanup...
        rgvarg[0].release();

        if (returnValue != null) {
            returnValue.release();
        }
    }
}
