package jcw.Excel.jcw;

/**
 * jcw.Excel.jcw.IRecentFileJCW
 */

public class IRecentFileJCW extends com.inzoom.comjni.jcw.IDispatchJCW
        implements jcw.Excel.IRecentFile,com.inzoom.comjni.IDispatch {

	/**
	 * getIRecentFileFromComPtr returns a jcw.Excel.jcw.IRecentFileJCW object
     * from the specified native interface pointer.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    public static jcw.Excel.IRecentFile getIRecentFileFromComPtr(
        int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        // A zero pointer means there is no native object, so null is returned and no wrapper is
        // built. Whether the reference count is raised is left to the caller through incrementRef.
        if (value == 0)
            return null;
        else
            return new IRecentFileJCW(value, incrementRef);
    }
    
	/**
	 * getIRecentFileFromComPtr returns a jcw.Excel.jcw.IRecentFileJCW object
     * from the specified native interface pointer. This method will increase
     * the reference count of the pointer using AddRef.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    public static jcw.Excel.IRecentFile getIRecentFileFromComPtr(int value)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null here as well. Otherwise the one-argument constructor queries for
        // IRecentFile, which the javadoc says adds a reference.
        if (value == 0)
            return null;
        else
            return new IRecentFileJCW(value);
    }
    
	/**
	 * getIRecentFileFromUnknown returns a jcw.Excel.jcw.IRecentFileJCW object
     * by querying the specified IUnknown object for the IRecentFile interface id.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    public static jcw.Excel.IRecentFile getIRecentFileFromUnknown(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        // A null IUnknown yields null rather than a wrapper around nothing.
        if (unk == null)
            return null;
        else
            return new IRecentFileJCW(unk);
    }

	/**
	 * convertComPtrToIRecentFile casts the specified native interface to a jcw.Excel.jcw.IRecentFileJCW
     * object.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param doQueryInterface :boolean If true, then the specified interface
     *          pointer will be queried for the IRecentFile IID.
	 */
    public static jcw.Excel.IRecentFile convertComPtrToIRecentFile(
        int value, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null. A non-zero pointer goes through the three-argument constructor, where
        // doQueryInterface decides whether the pointer is queried for the IRecentFile IID.
        if (value == 0)
            return null;
        else
            return new IRecentFileJCW(value, true, doQueryInterface);
    }
    
    

	/**
	 * IRecentFileJCW constructor. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    protected IRecentFileJCW(int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        super(value, incrementRef);
    }
    
	/**
	 * IRecentFileJCW constructor. The reference count of the
     * pointer will be queried for and increased (using AddRef).
     * This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    protected IRecentFileJCW(int value)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRecentFile.IID);
    }
    	/**
	 * IRecentFileJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRecentFileJCW. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRecentFileJCW(int value, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid);
    }
    
    	/**
	 * IRecentFileJCW constructor. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    protected IRecentFileJCW(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        super(unk, jcw.Excel.IRecentFile.IID);
    }
    
	/**
	 * IRecentFileJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRecentFileJCW. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRecentFileJCW(com.inzoom.comjni.IUnknown unk, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(unk, iid);
    }
    
    

	/**
	 * Backs convertComPtrToIRecentFile. The IID is fixed to IRecentFile, and doQueryInterface is
	 * handed to the superclass.
	 */
	protected IRecentFileJCW(int value, boolean incrementRef, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRecentFile.IID, doQueryInterface);
    }
    
    

	/**
	 * Same as the constructor above, but with an IID chosen by an extending class.
	 */
	protected IRecentFileJCW(int value, com.inzoom.util.Guid iid, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid, doQueryInterface);
    }
    
    
public jcw.Excel.Application getApplication()
 throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Application rv = (jcw.Excel.Application) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    // Offsets count 4-byte vtable slots of a 32-bit pointer layout. IUnknown's 3 methods and
    // IDispatch's 4 fill slots 0 to 6, so the first IRecentFile method is slot 7, offset 7 × 4 =
    // 28. Each later method adds 4.
    vtblCall(28, varr, jcw.Excel.IRecentFile.IID);
    // The pointer is detached from the out slot before the release loop, so the loop does not drop
    // the reference now held by the returned wrapper. Passing false keeps the wrapper from adding
    // a second one. A zero pointer gives null.
    rv = jcw.Excel.Application.getApplicationFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public int getCreator()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    // Type 3 is VT_I4, a 32-bit integer. The true flag marks a slot that the call fills and that
    // is read back afterwards.
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    vtblCall(32, varr, jcw.Excel.IRecentFile.IID);
    rv = varr[0].toInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public com.inzoom.comjni.IDispatch getParent()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.IDispatch rv = (com.inzoom.comjni.IDispatch) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(36, varr, jcw.Excel.IRecentFile.IID);
    rv = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public String getName()
 throws com.inzoom.comjni.ComJniException {
    String rv = (String) null;
    // Type 8 is VT_BSTR. The string is read with getString before release is called on the slot.
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, (short) 8, true) };
    vtblCall(40, varr, jcw.Excel.IRecentFile.IID);
    rv = varr[0].getString();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public String getPath()
 throws com.inzoom.comjni.ComJniException {
    String rv = (String) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, (short) 8, true) };
    vtblCall(44, varr, jcw.Excel.IRecentFile.IID);
    rv = varr[0].getString();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public int getIndex()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    vtblCall(48, varr, jcw.Excel.IRecentFile.IID);
    rv = varr[0].getInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public jcw.Excel.Workbook open()
 throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Workbook rv = (jcw.Excel.Workbook) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    // The opened workbook is wrapped the same way as in getApplication: detached, with no extra
    // reference added.
    vtblCall(52, varr, jcw.Excel.IRecentFile.IID);
    rv = jcw.Excel.Workbook.getWorkbookFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void delete()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] varr = {  };
    // This method takes no arguments, so the array is empty and the release loop does nothing.
    vtblCall(56, varr, jcw.Excel.IRecentFile.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


}
