package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IPivotItems;
import jcw.Excel.PivotField;

/**
 * Implements interface IPivotItems. This class provides functions to make it easier when
 * dealing with this interface. Do not use the constructor of this class to get an
 * instance. Instead, use the methods:
 * <pre>
 * static public IPivotItems IPivotItemsJCW.getIPivotItemsFromUnknown(IUnknown ptr)
 * static public IPivotItems IPivotItemsJCW.getIPivotItemsFromComPtr(int ptr)
 * static public IPivotItems IPivotItemsJCW.getIPivotItemsFromComPtr(int ptr, boolean transferOwnership)
 * static public IPivotItems IPivotItemsJCW.convertComPtrToIPivotItems(int ptr, boolean transferOwnership)
 * </pre>
 *
 * These methods and their relations are explained under
 * {@link com.inzoom.comjni.jcw.IDispatchJCW}.
 *
 * @see jcw.Excel.IPivotItems
 */
public class IPivotItemsJCW extends IDispatchJCW implements IPivotItems, IDispatch
{
    /**
     * Returns a IPivotItems-instance for a given comPtr.
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @return a IPivotItems-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItems getIPivotItemsFromComPtr(int comPtr, boolean transferOwnership) throws ComJniException
    {
        // A zero pointer gives null. transferOwnership true hands the caller's reference to the
        // wrapper, and false makes the wrapper keep its own copy.
        return (comPtr == 0)? null : new IPivotItemsJCW(comPtr, transferOwnership);
    }

    /**
     * Returns a IPivotItems-instance for a given comPtr.
     * @param comPtr     the COM pointer to convert to the java object
     * @return a IPivotItems-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItems getIPivotItemsFromComPtr(int comPtr) throws ComJniException
    {
        // Without an ownership flag, the constructor queries the pointer for IPivotItems.IID.
        return (comPtr == 0)? null : new IPivotItemsJCW(comPtr);
    }

    /**
     * Returns a IPivotItems-instance for a given Unknown-instance.
     * @param ptr     the object to convert to the java object
     * @return a IPivotItems-instance that points to the parameter ptr
     * in a COM object, or null if ptr is null.
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItems getIPivotItemsFromUnknown(IUnknown ptr) throws ComJniException
    {
        // Only a null IUnknown gives null. Any other value is queried for IPivotItems.IID.
        return (ptr == null)? null : new IPivotItemsJCW(ptr);
    }

    /**
     * Returns an IPivotItems-instance for a given COM object.
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @return an IPivotItems-instance that points to the parameter comPtr
     * in a COM object, or null if comPtr is 0.
     * @see com.inzoom.comjni.jcw.IUnknownJCW
     * @throws ComJniException if any exception occurs during native COM access
     */
    static public IPivotItems convertComPtrToIPivotItems(int comPtr, boolean transferOwnership) throws ComJniException
    {
        // The middle true is ignored by the three-argument constructor. The caller's
        // transferOwnership value arrives there as checkQI.
        return (comPtr == 0)? null : new IPivotItemsJCW(comPtr, true, transferOwnership);
    }

    /**
     * @param comPtr     the COM pointer to convert to the java object
     * @param transferOwnership  "true" if you give the object the ownership of the
     * reference in the parameter comPtr. "false" to make a copy of the reference
     * in comPtr.
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemsJCW(int comPtr, boolean transferOwnership) throws ComJniException
    {
        super(comPtr, transferOwnership);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItems
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemsJCW(int ptr) throws ComJniException
    {
        // Constructors without a Guid always fix the interface to IPivotItems.IID.
        super(ptr, IPivotItems.IID);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItems
     * @param guid the guid to query the given unknown ptr for
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemsJCW(int ptr, Guid guid) throws ComJniException
    {
        super(ptr, guid);
    }

    /**
     * @param ptr the pointer object to get the interface IPivotItems from
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemsJCW(IUnknown ptr) throws ComJniException
    {
        super(ptr, IPivotItems.IID);
    }

    /**
     * @param ptr the pointer object to get the interface IPivotItems from
     * @param guid the guid to query the given unknown ptr for
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemsJCW(IUnknown ptr, Guid guid) throws ComJniException
    {
        super(ptr, guid);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItems
     * @param transferOwnership  not used by this constructor
     * @param checkQI passed on to the super constructor
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemsJCW(int ptr, boolean transferOwnership, boolean checkQI) throws ComJniException
    {
        // transferOwnership is not passed on. Only the pointer, IPivotItems.IID and checkQI reach
        // the super constructor.
        super(ptr, IPivotItems.IID, checkQI);
    }

    /**
     * @param ptr the pointer to an IUnknown object in order to get the
     * java object for interface IPivotItems
     * @param guid the guid to query the given unknown ptr for
     * @param checkQI passed on to the super constructor
     * @throws ComJniException if any exception occurs during native COM access
     */
    protected IPivotItemsJCW(int ptr, Guid guid, boolean checkQI) throws ComJniException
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
        // Here add is slot 40, getCount 44, item 48 and _NewEnum 52. In IPivotItemListJCW getCount
        // is 40 and item 44, so slot numbers cannot be copied between the two classes.
        Application ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(28, params, IPivotItems.IID);
        //map the values from the params to the return values
        ret = Application.getApplicationFromComPtr(params[0].detachUnknownPtr(), false);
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
        vtblCall(32, params, IPivotItems.IID);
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
     * Returns the PivotField that contains the items.
     *
     * @returns an object of type PivotField
     * @see jcw.Excel.PivotField
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public PivotField getParent() throws ComJniException
    {
        // Like IPivotItemJCW.getParent, this wraps the parent as a PivotField with
        // transferOwnership false.
        PivotField ret = null;
        Variant[] params = new Variant[1];
        params[0] = new Variant(ret, true);
        //call the native function
        vtblCall(36, params, IPivotItems.IID);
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
     * Adds a pivot item, which describes an element
     * of a field.
     *
     * @param brezult an object of type String
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public void add(String brezult) throws ComJniException
    {
        // The new item is sent as a String slot with type code 8 and false. Nothing is read back,
        // so add returns no handle to the item.
        Variant[] params = new Variant[1];
        params[0] = new Variant(brezult, (short) 8, false);
        //call the native function
        vtblCall(40, params, IPivotItems.IID);
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }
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
        vtblCall(44, params, IPivotItems.IID);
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
     * @returns an object of type IDispatch
     * @see com.inzoom.comjni.IDispatch
     *
     * @throws ComJniException if any exception occurs during native COM access
     */
    @Override
    public IDispatch item(Variant oentry) throws ComJniException
    {
        // The item comes back as a general IDispatch, unlike IPivotItemListJCW.item, which wraps
        // it as a PivotItem.
        IDispatch ret = null;
        Variant[] params = new Variant[2];
        // The argument comes first and the result slot second, and the result is read from
        // params[1].
        params[0] = createVTblVArg(oentry);
        params[1] = new Variant(ret, true);
        //call the native function
        vtblCall(48, params, IPivotItems.IID);
        //map the values from the params to the return values
        ret = IDispatchJCW.getIDispatchFromComPtr(params[1].detachUnknownPtr(), false);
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
        vtblCall(52, params, IPivotItems.IID);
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
