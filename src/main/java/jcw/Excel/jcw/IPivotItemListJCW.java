package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IPivotItemList;
import jcw.Excel.PivotItem;

/**
 * Implements interface IPivotItemList. This class provides functions to make it easier when
 * dealing with this interface. Do not use the constructor of this class to get an
 * instance. Instead, use the methods:
 * <pre>
 * static public IPivotItemList IPivotItemListJCW.getIPivotItemListFromUnknown(IUnknown ptr)
 * static public IPivotItemList IPivotItemListJCW.getIPivotItemListFromComPtr(int ptr)
 * static public IPivotItemList IPivotItemListJCW.getIPivotItemListFromComPtr(int ptr, boolean transferOwnership)
 * static public IPivotItemList IPivotItemListJCW.convertComPtrToIPivotItemList(int ptr, boolean transferOwnership)
 * </pre>
 *
 * These methods and their relations are explained under
 * {@link com.inzoom.comjni.jcw.IDispatchJCW}.
 *
 * @see jcw.Excel.IPivotItemList
 */
public class IPivotItemListJCW extends IDispatchJCW implements IPivotItemList, IDispatch
{
    /**
     * Returns a IPivotItemList-instance for a given comPtr.
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @return a IPivotItemList-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItemList getIPivotItemListFromComPtr(int comPtr, boolean transferOwnership) throws ComJniException
    {
        // A zero pointer gives null. transferOwnership true hands the caller's reference to the
        // wrapper, and false makes the wrapper keep its own copy.
        return (comPtr == 0)? null : new IPivotItemListJCW(comPtr, transferOwnership);
    }

    /**
     * Returns a IPivotItemList-instance for a given comPtr.
     * @param comPtr     the COM pointer to convert to the java object
     * @return a IPivotItemList-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItemList getIPivotItemListFromComPtr(int comPtr) throws ComJniException
    {
        // Without an ownership flag, the constructor queries the pointer for IPivotItemList.IID.
        return (comPtr == 0)? null : new IPivotItemListJCW(comPtr);
    }

    /**
     * Returns a IPivotItemList-instance for a given Unknown-instance.
     * @param ptr     the object to convert to the java object
     * @return a IPivotItemList-instance that points to the parameter ptr
     * in a COM object, or null if ptr is null.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItemList getIPivotItemListFromUnknown(IUnknown ptr) throws ComJniException
    {
        // Only a null IUnknown gives null. Any other value is queried for IPivotItemList.IID.
        return (ptr == null)? null : new IPivotItemListJCW(ptr);
    }

    /**
     * Returns an IPivotItemList-instance for a given COM object.
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @return an IPivotItemList-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @see com.inzoom.comjni.jcw.IUnknownJCW
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItemList convertComPtrToIPivotItemList(int comPtr, boolean transferOwnership) throws ComJniException
    {
        // The middle true is ignored by the three-argument constructor. The caller's
        // transferOwnership value arrives there as checkQI.
        return (comPtr == 0)? null : new IPivotItemListJCW(comPtr, true, transferOwnership);
    }

    /**
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemListJCW(int comPtr, boolean transferOwnership) throws ComJniException
    {
        super(comPtr, transferOwnership);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItemList
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemListJCW(int ptr) throws ComJniException
    {
        // Constructors without a Guid always fix the interface to IPivotItemList.IID.
        super(ptr, IPivotItemList.IID);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItemList
     * @param guid the guid to query the given unknown ptr for
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemListJCW(int ptr, Guid guid) throws ComJniException
    {
        super(ptr, guid);
    }

    /**
     * @param ptr the pointer object to get the interface IPivotItemList from
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemListJCW(IUnknown ptr) throws ComJniException
    {
        super(ptr, IPivotItemList.IID);
    }

    /**
     * @param ptr the pointer object to get the interface IPivotItemList from
     * @param guid the guid to query the given unknown ptr for
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemListJCW(IUnknown ptr, Guid guid) throws ComJniException
    {
        super(ptr, guid);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItemList
     * @param transferOwnership  not used by this constructor
     * @param checkQI passed on to the super constructor
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemListJCW(int ptr, boolean transferOwnership, boolean checkQI) throws ComJniException
    {
        // transferOwnership is not passed on. Only the pointer, IPivotItemList.IID and checkQI
        // reach the super constructor.
        super(ptr, IPivotItemList.IID, checkQI);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItemList
     * @param guid the guid to query the given unknown ptr for
     * @param checkQI passed on to the super constructor
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemListJCW(int ptr, Guid guid, boolean checkQI) throws ComJniException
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
        // Slots 28 to 36 match IPivotItemJCW. From 40 on, the layout is this interface's own: 40
        // is getCount here, getChildItems in IPivotItemJCW and add in IPivotItemsJCW.
        Application ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(28, params, IPivotItemList.IID);
        //map the values from the params to the return values
        ret = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
        // The Application is wrapped before this loop releases the result Variant.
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
        params[0] = new Variant(ret, (short) 3, true);
        //call the native function
        vtblCall(32, params, IPivotItemList.IID);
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
     * Returns the immediate parent of the object.
     *
     * @returns an object of type IDispatch
     * @see com.inzoom.comjni.IDispatch
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public IDispatch getParent() throws ComJniException
    {
        // The parent is wrapped only as a general IDispatch, with transferOwnership false.
        IDispatch ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(36, params, IPivotItemList.IID);
        //map the values from the params to the return values
        ret = IDispatchJCW.getIDispatchFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns the number of items in the collection.
     *
     * @returns an object of type int
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public int getCount() throws ComJniException
    {
        int ret = 0;
        Variant[] params = new Variant[1];
        // The count comes back in an int slot with type code 3 and is read with getInt.
        params[0] = new Variant(ret, (short) 3, true);
        //call the native function
        vtblCall(40, params, IPivotItemList.IID);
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
     * Returns a single object from a collection.
     *
     * @param oentry an object of type Variant
     * @returns an object of type PivotItem
     * @see jcw.Excel.PivotItem
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public PivotItem item(Variant oentry) throws ComJniException
    {
        // item and get_Default take the same oentry and both return PivotItem, but they call
        // different slots, 44 and 48.
        PivotItem ret = null;
        Variant[] params = new Variant[2];
        // The caller's Variant goes through createVTblVArg and comes first. The result slot
        // follows it in params[1].
        params[0] = createVTblVArg(oentry);
        params[1] = new Variant(ret, true);
        //call the native function
        vtblCall(44, params, IPivotItemList.IID);
        //map the values from the params to the return values
        ret = PivotItemJCW.getPivotItemFromComPtr(params[1].detachUnknownPtr(), false);
        // The loop releases both the argument Variant and the result slot, after the PivotItem has
        // been wrapped.
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns a single object from a collection.
     *
     * @param oentry an object of type Variant
     * @returns an object of type PivotItem
     * @see jcw.Excel.PivotItem
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public PivotItem get_Default(Variant oentry) throws ComJniException
    {
        PivotItem ret = null;
        Variant[] params = new Variant[2];
        // As in item, the argument precedes the result slot, and the result is read from
        // params[1].
        params[0] = createVTblVArg(oentry);
        params[1] = new Variant(ret, true);
        //call the native function
        vtblCall(48, params, IPivotItemList.IID);
        //map the values from the params to the return values
        ret = PivotItemJCW.getPivotItemFromComPtr(params[1].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


    /**
     * Returns an IUnknown object that represents
     * the collection's enumerator.
     *
     * @returns an object of type IUnknown
     * @see com.inzoom.comjni.IUnknown
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public IUnknown _NewEnum() throws ComJniException
    {
        // The enumerator is wrapped only as an IUnknown through IUnknownJCW, with
        // transferOwnership false.
        IUnknown ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(52, params, IPivotItemList.IID);
        //map the values from the params to the return values
        ret = IUnknownJCW.getIUnknownFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
        //return the values
        return ret;
    }


} //end of class
