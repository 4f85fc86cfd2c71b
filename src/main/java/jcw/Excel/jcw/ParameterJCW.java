package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Parameter;
import jcw.Excel.Range;

/**
 * Wraps a query parameter as an IDispatch object. Each getter and setter pair shares one dispatch
 * id and differs only in flag 2 (get) or 4 (put).
 */
public class ParameterJCW extends IDispatchJCW implements Parameter, IDispatch
{
    // *** Factory methods

    /**
     * Returns a Parameter object for the supplied com pointer, or null if
     * the pointer is 0.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAttached  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Parameter getParameterFromComPtr(int comPtr, boolean isAttached) throws ComJniException {
        return (comPtr == 0) ? null : new ParameterJCW(comPtr, isAttached);
    }

    /**
     * Returns a Parameter object for the supplied com pointer. Calling
     * release() on the returned object will automatically call IUnknown
     * Release() on the com ptr.
     *
     * @param comPtr  The object's Com pointer.
     */
    public static Parameter getParameterFromComPtr(int comPtr) throws ComJniException {
        return (comPtr == 0) ? null : new ParameterJCW(comPtr);
    }

    /**
     * Returns a Parameter object for the supplied IUnknown. Calling release()
     * on the returned object will automatically call IUnknown Release() on
     * the com ptr.
     *
     * @param iUnknown  The iUnknown object.
     */
    public static Parameter getParameterFromUnknown(IUnknown iUnknown) throws ComJniException {
        return (iUnknown == null) ? null : new ParameterJCW(iUnknown);
    }

    /**
     * Gets a Parameter instance for the supplied comPointer in the context
     * of COM create.
     *
     * @param comPtr  The object's Com pointer.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    public static Parameter convertComPtrToParameter(int comPtr, boolean isAdopted) throws ComJniException {
        // true only selects the three-argument constructor; its value is ignored.
        return (comPtr == 0) ? null : new ParameterJCW(comPtr, true, isAdopted);
    }

    // *** Constructors

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected ParameterJCW(int comPtr, boolean isAdopted) throws ComJniException {
        super(comPtr, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     */
    protected ParameterJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    /**
     * Constructs a Parameter instance for the supplied iUnknown pointer.
     *
     * @param iUnknown  The iUnknown object.
     */
    protected ParameterJCW(IUnknown iUnknown) throws ComJniException {
        super(iUnknown, IDispatch.IID);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param ignored  Ignored parameter for in creation context.
     * @param isAdopted  If true, this instance will not increment the
     *   object's ref count.
     */
    protected ParameterJCW(int comPtr, boolean ignored, boolean isAdopted) throws ComJniException {
        super(comPtr, IDispatch.IID, isAdopted);
    }

    /**
     * @param comPtr  Com Ptr for the underlying object.
     * @param iid  IID for underlying object - must derive from IDispatch.
     * @param isAdopted  if true, this instance will not increment the
     *   object's ref count.
     */
    protected ParameterJCW(int comPtr, Guid iid, boolean isAdopted) throws ComJniException {
        super(comPtr, iid, isAdopted);
    }

    // *** Public methods

    // ***** Parent methods

    /**
     * Returns the creator of the object.
     *
     * @return int
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant result = super.invoke(149,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.toInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns an IDispatch object corresponding to the object's parent
     * object.  This may be null in some situations.
     *
     * @return IDispatch
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant result = super.invoke(150,  1024,  2,  new Variant [] {  }, null);
        IDispatch result_propval = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    // ***** Application methods

    /**
     * Returns an Application object corresponding to the object's
     * Application object.
     *
     * @return jcw.Excel.Application
     */
    @Override
    public Application getApplication() throws ComJniException {
        Variant result = super.invoke(148,  1024,  2,  new Variant [] {  }, null);
        Application result_propval = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    // ***** Specific methods ******

    /**
     * Gets or sets the data converter type for a parameter. Returns
     * or sets the data type for a parameter. Can be one of the
     * constants in the XlParameterDataType enumeration. Read/write
     * Variant.
     *
	 * @return int
     */
    @Override
    public int getDataType() throws ComJniException {
        // Read with toInt rather than getInt. The value is an XlParameterDataType constant.
        Variant result = super.invoke(722,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.toInt();
        result.release();
        return result_propval;
    }

    /**
     * Gets or sets the data converter type for a parameter. Returns
     * or sets the data type for a parameter. Can be one of the
     * constants in the XlParameterDataType enumeration. Read/write
     * Variant.
     *
     * @param propval   Value to set.
     *
     */
    @Override
    public void setDataType(int propval) throws ComJniException {
        // The constant is sent as VT_I4 (type 3).
        Variant [] args = new Variant [] { new Variant(propval, (short) 3, false) };
        // A property put must name its argument DISPID_PROPERTYPUT (-3).
        Variant result = super.invoke(722,  1024,  4,  args , new int [] {-3});
        args[0].release();
        if (result!=null) result.release();
    }

    /**
     * Returns the type of parameter this is. Read-only
     * XlParameterType.
     *
	 * @return int
     */
    @Override
    public int getType() throws ComJniException {
        // Read-only; there is no matching put for this dispatch id.
        Variant result = super.invoke(108,  1024,  2,  new Variant [] {  }, null);
        int result_propval = result.toInt();
        result.release();
        return result_propval;
    }

    /**
     * Returns the string that will be displayed in the Enter
     * Parameter dialog box. Read-only Variant. An empty string will
     * be returned if there is no prompt string.
     *
	 * @return java.lang.String
     */
    @Override
    public String getPromptString() throws ComJniException {
        Variant result = super.invoke(1599,  1024,  2,  new Variant [] {  }, null);
        // The string is copied out before result is released.
        String result_propval = result.getString();
        result.release();
        return result_propval;
    }

    /**
     * Returns the current value of the parameter. Read-only Variant.
     *
	 * @return com.inzoom.comjni.Variant
     */
    @Override
    public Variant getValue() throws ComJniException {
        // The raw Variant is returned unreleased, since its type is not fixed. The caller owns it
        // and must release it.
        Variant result = super.invoke(6,  1024,  2,  new Variant [] {  }, null);
        return result;
    }

    /**
     * Returns the source range for the parameter. Returns Nothing if
     * parameter values are static. Read-only Variant.
     *
	 * @return jcw.Excel.Range
     */
    @Override
    public Range getSourceRange() throws ComJniException {
        Variant result = super.invoke(1600,  1024,  2,  new Variant [] {  }, null);
        // Detach-then-adopt: the Range wrapper takes over the reference result held, and result is
        // released afterwards.
        Range result_propval = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return result_propval;
    }

    /**
     * Gets or sets the parameter name that will be displayed in the
     * Enter Parameter dialog box. Read/write Variant.
     *
	 * @return java.lang.String
     */
    @Override
    public String getName() throws ComJniException {
        Variant result = super.invoke(110,  1024,  2,  new Variant [] {  }, null);
        String result_propval = result.getString();
        result.release();
        return result_propval;
    }

    /**
     * Gets or sets the parameter name that will be displayed in the
     * Enter Parameter dialog box. Read/write Variant.
     *
     * @param propval   Value to set.
     *
     */
    @Override
    public void setName(String propval) throws ComJniException {
        // The name is sent as Variant type 8 (VT_BSTR).
        Variant [] args = new Variant [] { new Variant(propval, (short) 8, false) };
        Variant result = super.invoke(110,  1024,  4,  args , new int [] {-3});
        args[0].release();
        if (result!=null) result.release();
    }

    /**
     * Sets a specific parameter value. Use this method so that the
     * new value will be validated and used to calculate the
     * parameter range.
     *
     * @param parameterSpecifier  An integer identifying the
     *   parameter according to its position in the query table's
     *   list of parameters, beginning with 1.
     * @param value  The new value of the parameter.
     *
     */
    @Override
    public void setParam(int parameterSpecifier, Variant value) throws ComJniException {
        // Slots are reversed. parameterSpecifier, the first parameter, sits in slot 1 and value in
        // slot 0. This is a method call (flag 1), so no DISPID_PROPERTYPUT name is given.
        Variant [] args = new Variant [] { value, new Variant(parameterSpecifier, (short) 3, false) };
        Variant result = super.invoke(1601,  1024,  1,  args , null);
        args[1].release();
        if (result!=null) result.release();
    }

    /**
     * Returns or sets a value indicating whether the data on the
     * worksheet is automatically refreshed when the value of the
     * parameter is changed. Read/write.
     *
	 * @return boolean
     */
    @Override
    public boolean getRefreshOnChange() throws ComJniException {
        Variant result = super.invoke(1879,  1024,  2,  new Variant [] {  }, null);
        boolean result_propval = result.getBoolean();
        result.release();
        return result_propval;
    }

    /**
     * Returns or sets a value indicating whether the data on the
     * worksheet is automatically refreshed when the value of the
     * parameter is changed. Read/write.
     *
     * @param propval   Value to set.
     *
     */
    @Override
    public void setRefreshOnChange(boolean propval) throws ComJniException {
        // Uses the boolean Variant constructor instead of a type code.
        Variant [] args = new Variant [] { new Variant(propval, false) };
        // Put on dispatch id 1879, named DISPID_PROPERTYPUT like the other setters.
        Variant result = super.invoke(1879,  1024,  4,  args , new int [] {-3});
        args[0].release();
        if (result!=null) result.release();
    }
}
