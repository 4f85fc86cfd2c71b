package jcw.Excel.jcw;

/**
 * jcw.Excel.jcw.IRefreshEventsJCW
 */

public class IRefreshEventsJCW extends com.inzoom.comjni.jcw.IDispatchJCW
        implements jcw.Excel.IRefreshEvents,com.inzoom.comjni.IDispatch {

	/**
	 * getIRefreshEventsFromComPtr returns a jcw.Excel.jcw.IRefreshEventsJCW object
     * from the specified native interface pointer.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    public static jcw.Excel.IRefreshEvents getIRefreshEventsFromComPtr(
        int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        // A zero pointer gives null and no wrapper. incrementRef controls whether the reference
        // count is raised.
        if (value == 0)
            return null;
        else
            return new IRefreshEventsJCW(value, incrementRef);
    }
    
	/**
	 * getIRefreshEventsFromComPtr returns a jcw.Excel.jcw.IRefreshEventsJCW object
     * from the specified native interface pointer. This method will increase
     * the reference count of the pointer using AddRef.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    public static jcw.Excel.IRefreshEvents getIRefreshEventsFromComPtr(int value)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null. Otherwise the constructor queries for IRefreshEvents and adds a
        // reference.
        if (value == 0)
            return null;
        else
            return new IRefreshEventsJCW(value);
    }
    
	/**
	 * getIRefreshEventsFromUnknown returns a jcw.Excel.jcw.IRefreshEventsJCW object
     * by querying the specified IUnknown object for the IRefreshEvents interface id.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    public static jcw.Excel.IRefreshEvents getIRefreshEventsFromUnknown(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        // A null IUnknown yields null rather than a wrapper.
        if (unk == null)
            return null;
        else
            return new IRefreshEventsJCW(unk);
    }

	/**
	 * convertComPtrToIRefreshEvents casts the specified native interface to a jcw.Excel.jcw.IRefreshEventsJCW
     * object.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param doQueryInterface :boolean If true, then the specified interface
     *          pointer will be queried for the IRefreshEvents IID.
	 */
    public static jcw.Excel.IRefreshEvents convertComPtrToIRefreshEvents(
        int value, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null. doQueryInterface decides whether the pointer is queried for the
        // IRefreshEvents IID.
        if (value == 0)
            return null;
        else
            return new IRefreshEventsJCW(value, true, doQueryInterface);
    }
    
    

	/**
	 * IRefreshEventsJCW constructor. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    protected IRefreshEventsJCW(int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        super(value, incrementRef);
    }
    
	/**
	 * IRefreshEventsJCW constructor. The reference count of the
     * pointer will be queried for and increased (using AddRef).
     * This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    protected IRefreshEventsJCW(int value)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRefreshEvents.IID);
    }
    	/**
	 * IRefreshEventsJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRefreshEventsJCW. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRefreshEventsJCW(int value, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid);
    }
    
    	/**
	 * IRefreshEventsJCW constructor. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    protected IRefreshEventsJCW(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        super(unk, jcw.Excel.IRefreshEvents.IID);
    }
    
	/**
	 * IRefreshEventsJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRefreshEventsJCW. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRefreshEventsJCW(com.inzoom.comjni.IUnknown unk, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(unk, iid);
    }
    
    

	/**
	 * Backs convertComPtrToIRefreshEvents with the IRefreshEvents IID fixed.
	 */
	protected IRefreshEventsJCW(int value, boolean incrementRef, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRefreshEvents.IID, doQueryInterface);
    }
    
    

	protected IRefreshEventsJCW(int value, com.inzoom.util.Guid iid, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid, doQueryInterface);
    }
    
    
public void beforeRefresh(boolean[] p1)
 throws com.inzoom.comjni.ComJniException {
    // A one-element array is passed as a single boolean slot flagged true, so the call can change
    // it. Any other length, including null, is wrapped as a C-style array instead.
    com.inzoom.comjni.Variant[] varr = { (p1 != null && p1.length == 1)
                        ? new com.inzoom.comjni.Variant(p1[0], true)
                        : com.inzoom.comjni.Variant.wrapCStyleArray(p1)
                      };
    vtblCall(28, varr, jcw.Excel.IRefreshEvents.IID);
    // The same length test chooses how the result is copied back, either into p1[0] or across the
    // whole array. The two tests must stay alike, or the read would not match the slot that was
    // built.
    if (p1 != null && p1.length == 1)
       p1[0] = varr[0].getBoolean();
    else
       varr[0].getCStyleArrayValues(p1);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public void afterRefresh(boolean p1)
 throws com.inzoom.comjni.ComJniException {
    // The flag is an input only, and nothing is read back.
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, false) };
    vtblCall(32, varr, jcw.Excel.IRefreshEvents.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


}
