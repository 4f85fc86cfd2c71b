package jcw.Excel.jcw;

/**
 * jcw.Excel.jcw.IRecentFilesJCW
 */

public class IRecentFilesJCW extends com.inzoom.comjni.jcw.IDispatchJCW
        implements jcw.Excel.IRecentFiles,com.inzoom.comjni.IDispatch {

	/**
	 * getIRecentFilesFromComPtr returns a jcw.Excel.jcw.IRecentFilesJCW object
     * from the specified native interface pointer.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    public static jcw.Excel.IRecentFiles getIRecentFilesFromComPtr(
        int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        // A zero pointer gives null and no wrapper. incrementRef controls whether the reference
        // count is raised.
        if (value == 0)
            return null;
        else
            return new IRecentFilesJCW(value, incrementRef);
    }
    
	/**
	 * getIRecentFilesFromComPtr returns a jcw.Excel.jcw.IRecentFilesJCW object
     * from the specified native interface pointer. This method will increase
     * the reference count of the pointer using AddRef.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    public static jcw.Excel.IRecentFiles getIRecentFilesFromComPtr(int value)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null. Otherwise the constructor queries for IRecentFiles and adds a
        // reference.
        if (value == 0)
            return null;
        else
            return new IRecentFilesJCW(value);
    }
    
	/**
	 * getIRecentFilesFromUnknown returns a jcw.Excel.jcw.IRecentFilesJCW object
     * by querying the specified IUnknown object for the IRecentFiles interface id.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    public static jcw.Excel.IRecentFiles getIRecentFilesFromUnknown(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        // A null IUnknown yields null rather than a wrapper.
        if (unk == null)
            return null;
        else
            return new IRecentFilesJCW(unk);
    }

	/**
	 * convertComPtrToIRecentFiles casts the specified native interface to a jcw.Excel.jcw.IRecentFilesJCW
     * object.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param doQueryInterface :boolean If true, then the specified interface
     *          pointer will be queried for the IRecentFiles IID.
	 */
    public static jcw.Excel.IRecentFiles convertComPtrToIRecentFiles(
        int value, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null. doQueryInterface decides whether the pointer is queried for the
        // IRecentFiles IID.
        if (value == 0)
            return null;
        else
            return new IRecentFilesJCW(value, true, doQueryInterface);
    }
    
    

	/**
	 * IRecentFilesJCW constructor. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    protected IRecentFilesJCW(int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        super(value, incrementRef);
    }
    
	/**
	 * IRecentFilesJCW constructor. The reference count of the
     * pointer will be queried for and increased (using AddRef).
     * This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    protected IRecentFilesJCW(int value)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRecentFiles.IID);
    }
    	/**
	 * IRecentFilesJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRecentFilesJCW. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRecentFilesJCW(int value, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid);
    }
    
    	/**
	 * IRecentFilesJCW constructor. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    protected IRecentFilesJCW(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        super(unk, jcw.Excel.IRecentFiles.IID);
    }
    
	/**
	 * IRecentFilesJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRecentFilesJCW. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRecentFilesJCW(com.inzoom.comjni.IUnknown unk, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(unk, iid);
    }
    
    

	/**
	 * Backs convertComPtrToIRecentFiles with the IRecentFiles IID fixed. doQueryInterface is
	 * handed to the superclass.
	 */
	protected IRecentFilesJCW(int value, boolean incrementRef, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRecentFiles.IID, doQueryInterface);
    }
    
    

	/**
	 * Variant of the constructor above that takes an IID from an extending class.
	 */
	protected IRecentFilesJCW(int value, com.inzoom.util.Guid iid, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid, doQueryInterface);
    }
    
    
public jcw.Excel.Application getApplication()
 throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Application rv = (jcw.Excel.Application) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    // Slot 7 × 4 = 28, the first method after the 7 inherited IUnknown and IDispatch slots.
    vtblCall(28, varr, jcw.Excel.IRecentFiles.IID);
    rv = jcw.Excel.Application.getApplicationFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public int getCreator()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    vtblCall(32, varr, jcw.Excel.IRecentFiles.IID);
    rv = varr[0].toInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public com.inzoom.comjni.IDispatch getParent()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.IDispatch rv = (com.inzoom.comjni.IDispatch) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(36, varr, jcw.Excel.IRecentFiles.IID);
    rv = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public int getMaximum()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    // The Maximum getter sits at offset 40 and its setter at the next slot, 44.
    vtblCall(40, varr, jcw.Excel.IRecentFiles.IID);
    rv = varr[0].getInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void setMaximum(int p1)
 throws com.inzoom.comjni.ComJniException {
    // The new value is an input, flagged false, and nothing is read back after the call.
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, (short) 3, false) };
    vtblCall(44, varr, jcw.Excel.IRecentFiles.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public int getCount()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    vtblCall(48, varr, jcw.Excel.IRecentFiles.IID);
    rv = varr[0].getInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public jcw.Excel.RecentFile getItem(int p1)
 throws com.inzoom.comjni.ComJniException {
    jcw.Excel.RecentFile rv = (jcw.Excel.RecentFile) null;
    // The index comes first and the result slot last, so the result is read from varr[1]. For
    // example, getItem(2) sends [2 as VT_I4, empty out slot].
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, (short) 3, false), new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(52, varr, jcw.Excel.IRecentFiles.IID);
    // The detached pointer is wrapped as RecentFileJCW without adding a reference. A zero pointer
    // gives null.
    rv = jcw.Excel.jcw.RecentFileJCW.getRecentFileFromComPtr(varr[1].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public jcw.Excel.RecentFile get_Default(int p1)
 throws com.inzoom.comjni.ComJniException {
    jcw.Excel.RecentFile rv = (jcw.Excel.RecentFile) null;
    // Same argument layout as getItem, but through the separate slot at offset 56.
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, (short) 3, false), new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(56, varr, jcw.Excel.IRecentFiles.IID);
    rv = jcw.Excel.jcw.RecentFileJCW.getRecentFileFromComPtr(varr[1].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public jcw.Excel.RecentFile add(String p1)
 throws com.inzoom.comjni.ComJniException {
    jcw.Excel.RecentFile rv = (jcw.Excel.RecentFile) null;
    // The path goes in as a VT_BSTR input, and the new entry comes back in varr[1].
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, (short) 8, false), new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(60, varr, jcw.Excel.IRecentFiles.IID);
    rv = jcw.Excel.jcw.RecentFileJCW.getRecentFileFromComPtr(varr[1].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public com.inzoom.comjni.IUnknown get_NewEnum()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.IUnknown rv = (com.inzoom.comjni.IUnknown) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(64, varr, jcw.Excel.IRecentFiles.IID);
    // The result is wrapped only as IUnknown, without querying for any enumerator interface.
    rv = com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


}
