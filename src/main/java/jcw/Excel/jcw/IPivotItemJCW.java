package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IPivotItem;
import jcw.Excel.PivotField;
import jcw.Excel.PivotItem;
import jcw.Excel.Range;

/**
 * Implements interface IPivotItem. This class provides functions to make it easier when
 * dealing with this interface. Do not use the constructor of this class to get an
 * instance. Instead, use the methods:
 * <pre>
 * static public IPivotItem IPivotItemJCW.getIPivotItemFromUnknown(IUnknown ptr)
 * static public IPivotItem IPivotItemJCW.getIPivotItemFromComPtr(int ptr)
 * static public IPivotItem IPivotItemJCW.getIPivotItemFromComPtr(int ptr, boolean transferOwnership)
 * static public IPivotItem IPivotItemJCW.convertComPtrToIPivotItem(int ptr, boolean transferOwnership)
 * </pre>
 *
 * These methods and their relations are explained under
 * {@link com.inzoom.comjni.jcw.IDispatchJCW}.
 *
 * @see jcw.Excel.IPivotItem
 */
public class IPivotItemJCW extends IDispatchJCW implements IPivotItem, IDispatch
{
    /**
     * Returns a IPivotItem-instance for a given comPtr.
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @return a IPivotItem-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItem getIPivotItemFromComPtr(int comPtr, boolean transferOwnership) throws ComJniException
    {
        // A zero pointer gives null, not a wrapper, so callers must check the result. With
        // transferOwnership true the wrapper takes over the caller's reference. With false it
        // keeps its own copy, as described above.
        return (comPtr == 0)? null : new IPivotItemJCW(comPtr, transferOwnership);
    }

    /**
     * Returns a IPivotItem-instance for a given comPtr.
     * @param comPtr     the COM pointer to convert to the java object
     * @return a IPivotItem-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItem getIPivotItemFromComPtr(int comPtr) throws ComJniException
    {
        // No ownership flag is passed here. The constructor asks the pointer for IPivotItem.IID,
        // so the pointer may be any interface of the object.
        return (comPtr == 0)? null : new IPivotItemJCW(comPtr);
    }

    /**
     * Returns a IPivotItem-instance for a given Unknown-instance.
     * @param ptr     the object to convert to the java object
     * @return a IPivotItem-instance that points to the parameter ptr
     * in a COM object, or null if ptr is null.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItem getIPivotItemFromUnknown(IUnknown ptr) throws ComJniException
    {
        // Only a null IUnknown gives null. Any other value goes to the constructor and is queried
        // for IPivotItem.IID.
        return (ptr == null)? null : new IPivotItemJCW(ptr);
    }

    /**
     * Returns an IPivotItem-instance for a given COM object.
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @return an IPivotItem-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @see com.inzoom.comjni.jcw.IUnknownJCW
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItem convertComPtrToIPivotItem(int comPtr, boolean transferOwnership) throws ComJniException
    {
        // The literal true fills the middle parameter, which the three-argument constructor does
        // not use. The caller's transferOwnership value reaches the super constructor in the
        // checkQI position.
        return (comPtr == 0)? null : new IPivotItemJCW(comPtr, true, transferOwnership);
    }

    /**
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemJCW(int comPtr, boolean transferOwnership) throws ComJniException
    {
        // This is the only constructor that passes no IID to the super constructor, just the
        // pointer and the ownership flag.
        super(comPtr, transferOwnership);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItem
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemJCW(int ptr) throws ComJniException
    {
        // Constructors without a Guid argument always fix the interface to IPivotItem.IID. Those
        // with a Guid let a caller query for a different one.
        super(ptr, IPivotItem.IID);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItem
     * @param guid the guid to query the given unknown ptr for
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemJCW(int ptr, Guid guid) throws ComJniException
    {
        super(ptr, guid);
    }

    /**
     * @param ptr the pointer object to get the interface IPivotItem from
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemJCW(IUnknown ptr) throws ComJniException
    {
        super(ptr, IPivotItem.IID);
    }

    /**
     * @param ptr the pointer object to get the interface IPivotItem from
     * @param guid the guid to query the given unknown ptr for
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemJCW(IUnknown ptr, Guid guid) throws ComJniException
    {
        super(ptr, guid);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItem
     * @param transferOwnership  not used by this constructor
     * @param checkQI passed on to the super constructor
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemJCW(int ptr, boolean transferOwnership, boolean checkQI) throws ComJniException
    {
        // transferOwnership is dropped here. Only the pointer, IPivotItem.IID and checkQI go on to
        // the super constructor.
        super(ptr, IPivotItem.IID, checkQI);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItem
     * @param guid the guid to query the given unknown ptr for
     * @param checkQI passed on to the super constructor
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemJCW(int ptr, Guid guid, boolean checkQI) throws ComJniException
    {
        super(ptr, guid, checkQI);
    }

    /**
     * Returns the Application object.
     *
     * @returns an object of type Application
     * @see jcw.Excel.Application
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public Application getApplication() throws ComJniException
    {
        // Object getters share one pattern: detach the pointer from the result Variant and wrap it
        // with transferOwnership false, so the wrapper holds its own copy of the reference.
        Application ret = null;
        // Each vtblCall gets a slot number and the IID. Slots in this class run from 28 to 156 in
        // steps of 4, one per method. Changing a number makes the method call a different native
        // entry.
        Variant[] params = new Variant[1];
        // The trailing true is used for every result slot in these classes. Setters pass false for
        // the value they send in.
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(28, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
        // The result is read out before this loop because the loop releases every parameter
        // Variant, including the one the result came from.
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns a 32-bit integer that indicates where the object
     * was created.
     *
     * @returns an object of type int
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public int getCreator() throws ComJniException
    {
        int ret = 0;
        Variant[] params = new Variant[1];
        // (short) 3 is the type code used for every int parameter in these classes, and (short) 8
        // for every String parameter.
        params[0] = new Variant(ret, (short) 3, true);
        //call the native function
        vtblCall(32, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].toInt();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the PivotField in which the PivotItem occurs.
     *
     * @returns an object of type PivotField
     * @see jcw.Excel.PivotField
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public PivotField getParent() throws ComJniException
    {
        // Here the parent is typed as PivotField. IPivotItemListJCW uses the same slot 36 but
        // returns a plain IDispatch.
        PivotField ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(36, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = PivotFieldJCW.getPivotFieldFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the child items of the PivotItem.
     *
     * @returns an object of type Variant
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public Variant getChildItems() throws ComJniException
    {
        // ret only serves as the Variant the native call fills. The value returned is the one read
        // back from params[1] with getVariant.
        Variant ret = new Variant();
        //save the default parameters for this function
        Variant oParam1 = Variant.createNoParam(), brezOptional = ret;
        Variant[] params = new Variant[2];
        params[0] = createVTblVArg(oParam1);
        // The argument comes first and the result slot last, in both overloads.
        params[1] = new Variant(brezOptional, true);
        //call the native function
        vtblCall(40, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[1].getVariant();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;

    }
    // could be called with the optional parameter specified
    @Override
    public Variant getChildItems(Variant oParam1) throws ComJniException
    {
        // Same slot 40 as the overload without an argument. The caller's oParam1 goes through
        // createVTblVArg in place of the no-param marker.
        Variant ret = new Variant();
        //save the default parameters for this function
        Variant brezOptional = ret;
        Variant[] params = new Variant[2];
        params[0] = createVTblVArg(oParam1);
        params[1] = new Variant(brezOptional, true);
        //call the native function
        vtblCall(40, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[1].getVariant();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the range that contains the data portion
     * of the view.
     *
     * @returns an object of type Range
     * @see jcw.Excel.Range
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public Range getDataRange() throws ComJniException
    {
        Range ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(44, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the string that will be displayed
     * in the cell on the worksheet.
     *
     * @returns an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public String get_Default() throws ComJniException
    {
        // get_Default/set_Default and getValue/setValue carry the same description but use
        // different slots (48/52 and 96/100). Each must keep its own number.
        String ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 8, true);
        //call the native function
        vtblCall(48, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getString();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets the string that will be displayed
     * in the cell on the worksheet.
     *
     * @param brezOpt an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void set_Default(String brezOpt) throws ComJniException
    {
        Variant[] params = new Variant[1];
        // false marks a value sent in. brezOpt goes to the Variant constructor as given, with no
        // null check in this method.
        params[0] = new Variant(brezOpt, (short) 8, false);
        //call the native function
        vtblCall(52, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns the range that describe the column,
     * row, or data area of the PivotItem.
     *
     * @returns an object of type Range
     * @see jcw.Excel.Range
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public Range getLabelRange() throws ComJniException
    {
        Range ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(56, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the name of the PivotItem.
     *
     * @returns an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public String getName() throws ComJniException
    {
        String ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 8, true);
        //call the native function
        vtblCall(60, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getString();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets the name of the PivotItem.
     *
     * @param brezOpt an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setName(String brezOpt) throws ComJniException
    {
        Variant[] params = new Variant[1];
        params[0] = new Variant(brezOpt, (short) 8, false);
        //call the native function
        vtblCall(64, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns the PivotItem that contains this
     * item.
     *
     * @returns an object of type PivotItem
     * @see jcw.Excel.PivotItem
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public PivotItem getParentItem() throws ComJniException
    {
        // The parent item uses the same object-getter pattern, wrapped through PivotItemJCW with
        // transferOwnership false.
        PivotItem ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(68, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = PivotItemJCW.getPivotItemFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns a Boolean value that indicates whether
     * grouping details are shown.
     *
     * @returns an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public boolean getParentShowDetail() throws ComJniException
    {
        // Boolean slots use the Variant constructor without a type code, unlike the int and String
        // slots.
        boolean ret = false;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(72, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getBoolean();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the position of the PivotItem
     * in the PivotField.
     *
     * @returns an object of type int
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public int getPosition() throws ComJniException
    {
        int ret = 0;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 3, true);
        //call the native function
        vtblCall(76, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getInt();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets the position of the PivotItem
     * in the PivotField.
     *
     * @param iBRezult an object of type int
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setPosition(int iBRezult) throws ComJniException
    {
        Variant[] params = new Variant[1];
        // The position goes in as an int slot with type code 3. No range check is made in this
        // method.
        params[0] = new Variant(iBRezult, (short) 3, false);
        //call the native function
        vtblCall(80, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns a Boolean value that indicates
     * whether details are shown for the PivotItem.
     *
     * @returns an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public boolean getShowDetail() throws ComJniException
    {
        boolean ret = false;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(84, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getBoolean();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets a Boolean value that indicates
     * whether details are shown for the PivotItem.
     *
     * @param brezOpt an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setShowDetail(boolean brezOpt) throws ComJniException
    {
        Variant[] params = new Variant[1];
        // Boolean setters pass only the value and false, with no type code.
        params[0] = new Variant(brezOpt, false);
        //call the native function
        vtblCall(88, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns the name of an OLAP PivotItem.
     * (Read-only Variant.)
     *
     * @returns an object of type Variant
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public Variant getSourceName() throws ComJniException
    {
        // The source name comes back through getVariant as a Variant and is not converted to a
        // String, unlike getSourceNameStandard.
        Variant ret = new Variant();
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(92, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getVariant();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the string that will be displayed
     * in the cell on the worksheet.
     *
     * @returns an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public String getValue() throws ComJniException
    {
        String ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 8, true);
        //call the native function
        vtblCall(96, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getString();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets the string that will be displayed
     * in the cell on the worksheet.
     *
     * @param brezOpt an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setValue(String brezOpt) throws ComJniException
    {
        Variant[] params = new Variant[1];
        params[0] = new Variant(brezOpt, (short) 8, false);
        //call the native function
        vtblCall(100, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns a value that indicates whether
     * the PivotItem is visible.
     *
     * @returns an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public boolean getVisible() throws ComJniException
    {
        boolean ret = false;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(104, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getBoolean();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets a value that indicates whether
     * the PivotItem is visible.
     *
     * @param brezOpt an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setVisible(boolean brezOpt) throws ComJniException
    {
        Variant[] params = new Variant[1];
        params[0] = new Variant(brezOpt, false);
        //call the native function
        vtblCall(108, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Deletes the PivotItem object.
     *
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void delete() throws ComJniException
    {
        // Zero-length array: delete sends no arguments, so the release loop below never runs.
        Variant[] params = new Variant[0];
        //call the native function
        vtblCall(112, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns a Boolean value indicating whether
     * the PivotItem is calculated.
     *
     * @returns an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public boolean getIsCalculated() throws ComJniException
    {
        boolean ret = false;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(116, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getBoolean();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the number of records in the source
     * data associated with the PivotItem.
     *
     * @returns an object of type int
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public int getRecordCount() throws ComJniException
    {
        int ret = 0;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 3, true);
        //call the native function
        vtblCall(120, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getInt();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns a formula to calculate data
     * in a field (a calculated field or calculated item).
     *
     * @returns an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public String getFormula() throws ComJniException
    {
        String ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 8, true);
        //call the native function
        vtblCall(124, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getString();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets a formula to calculate data
     * in a field (a calculated field or calculated item).
     *
     * @param brezult an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setFormula(String brezult) throws ComJniException
    {
        Variant[] params = new Variant[1];
        params[0] = new Variant(brezult, (short) 8, false);
        //call the native function
        vtblCall(128, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns the caption of the PivotItem as a String value.
     *
     * @returns an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public String getCaption() throws ComJniException
    {
        String ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 8, true);
        //call the native function
        vtblCall(132, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getString();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets the caption of the PivotItem.
     *
     * @param brezRes an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setCaption(String brezRes) throws ComJniException
    {
        Variant[] params = new Variant[1];
        params[0] = new Variant(brezRes, (short) 8, false);
        //call the native function
        vtblCall(136, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns True if the item represents
     * the drilled-down value.
     *
     * @returns an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public boolean getDrilledDown() throws ComJniException
    {
        boolean ret = false;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(140, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getBoolean();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets whether the item represents
     * the drilled-down value.
     *
     * @param drilledDown an object of type boolean
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setDrilledDown(boolean drilledDown) throws ComJniException
    {
        Variant[] params = new Variant[1];
        params[0] = new Variant(drilledDown, false);
        //call the native function
        vtblCall(144, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns the standard formula of the PivotItem.
     *
     * @returns an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public String getStandardFormula() throws ComJniException
    {
        String ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 8, true);
        //call the native function
        vtblCall(148, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getString();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Sets the standard formula of the PivotItem.
     *
     * @param brezRes an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void setStandardFormula(String brezRes) throws ComJniException
    {
        Variant[] params = new Variant[1];
        params[0] = new Variant(brezRes, (short) 8, false);
        //call the native function
        vtblCall(152, params, IPivotItem.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
    }


    /**
     * Returns the standard source name of the PivotItem.
     *
     * @returns an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public String getSourceNameStandard() throws ComJniException
    {
        // This one is read with getString, while getSourceName on slot 92 returns the raw Variant.
        String ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, (short) 8, true);
        //call the native function
        vtblCall(156, params, IPivotItem.IID);
        //map the values from the params to the return values
        ret = params[0].getString();
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


} //end of class
