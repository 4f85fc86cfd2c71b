package jcw.Excel.jcw;

/**
 * jcw.Excel.jcw.IRoutingSlipJCW
 */

public class IRoutingSlipJCW extends com.inzoom.comjni.jcw.IDispatchJCW
        implements jcw.Excel.IRoutingSlip,com.inzoom.comjni.IDispatch {

	/**
	 * getIRoutingSlipFromComPtr returns a jcw.Excel.jcw.IRoutingSlipJCW object
     * from the specified native interface pointer.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    public static jcw.Excel.IRoutingSlip getIRoutingSlipFromComPtr(
        int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        // A zero pointer gives null and no wrapper. incrementRef controls whether the reference
        // count is raised.
        if (value == 0)
            return null;
        else
            return new IRoutingSlipJCW(value, incrementRef);
    }
    
	/**
	 * getIRoutingSlipFromComPtr returns a jcw.Excel.jcw.IRoutingSlipJCW object
     * from the specified native interface pointer. This method will increase
     * the reference count of the pointer using AddRef.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    public static jcw.Excel.IRoutingSlip getIRoutingSlipFromComPtr(int value)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null. Otherwise the constructor queries for IRoutingSlip and adds a
        // reference.
        if (value == 0)
            return null;
        else
            return new IRoutingSlipJCW(value);
    }
    
	/**
	 * getIRoutingSlipFromUnknown returns a jcw.Excel.jcw.IRoutingSlipJCW object
     * by querying the specified IUnknown object for the IRoutingSlip interface id.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    public static jcw.Excel.IRoutingSlip getIRoutingSlipFromUnknown(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        // A null IUnknown yields null rather than a wrapper.
        if (unk == null)
            return null;
        else
            return new IRoutingSlipJCW(unk);
    }

	/**
	 * convertComPtrToIRoutingSlip casts the specified native interface to a jcw.Excel.jcw.IRoutingSlipJCW
     * object.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param doQueryInterface :boolean If true, then the specified interface
     *          pointer will be queried for the IRoutingSlip IID.
	 */
    public static jcw.Excel.IRoutingSlip convertComPtrToIRoutingSlip(
        int value, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        // Zero maps to null. doQueryInterface decides whether the pointer is queried for the
        // IRoutingSlip IID.
        if (value == 0)
            return null;
        else
            return new IRoutingSlipJCW(value, true, doQueryInterface);
    }
    
    

	/**
	 * IRoutingSlipJCW constructor. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param incrementRef :boolean If true, then the reference count of the
     *          object will be incremented.
	 */
    protected IRoutingSlipJCW(int value, boolean incrementRef)
        throws com.inzoom.comjni.ComJniException {
        super(value, incrementRef);
    }
    
	/**
	 * IRoutingSlipJCW constructor. The reference count of the
     * pointer will be queried for and increased (using AddRef).
     * This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 */
    protected IRoutingSlipJCW(int value)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRoutingSlip.IID);
    }
    	/**
	 * IRoutingSlipJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRoutingSlipJCW. This method calls the super constructor.
	 *
	 * @param value :int The integral data type to be used as a native
     *          interface pointer.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRoutingSlipJCW(int value, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid);
    }
    
    	/**
	 * IRoutingSlipJCW constructor. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 */
    protected IRoutingSlipJCW(com.inzoom.comjni.IUnknown unk)
        throws com.inzoom.comjni.ComJniException {
        super(unk, jcw.Excel.IRoutingSlip.IID);
    }
    
	/**
	 * IRoutingSlipJCW constructor. It also
     * queries and increases (using AddRef) the reference count of the
     * pointer. This method is intended to be used by classes that extend
     * IRoutingSlipJCW. This method calls the super constructor.
	 *
	 * @param unk :IUnknown The src IUnknown object which will be queried.
	 * @param iid :Guid The guid iid that the extending class will query for 
     */
	protected IRoutingSlipJCW(com.inzoom.comjni.IUnknown unk, com.inzoom.util.Guid iid)
        throws com.inzoom.comjni.ComJniException {
        super(unk, iid);
    }
    
    

	/**
	 * Backs convertComPtrToIRoutingSlip with the IRoutingSlip IID fixed.
	 */
	protected IRoutingSlipJCW(int value, boolean incrementRef, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, jcw.Excel.IRoutingSlip.IID, doQueryInterface);
    }
    
    

	protected IRoutingSlipJCW(int value, com.inzoom.util.Guid iid, boolean doQueryInterface)
        throws com.inzoom.comjni.ComJniException {
        super(value, iid, doQueryInterface);
    }
    
    
public jcw.Excel.Application getApplication()
 throws com.inzoom.comjni.ComJniException {
    jcw.Excel.Application rv = (jcw.Excel.Application) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    // Slot 7 × 4 = 28. Later properties take consecutive slots 4 bytes apart, with each getter
    // directly before its setter: Delivery 40/44, Message 48/52, ReturnWhenDone 68/72, Subject
    // 80/84, TrackStatus 88/92.
    vtblCall(28, varr, jcw.Excel.IRoutingSlip.IID);
    rv = jcw.Excel.Application.getApplicationFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public int getCreator()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    vtblCall(32, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[0].toInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public com.inzoom.comjni.IDispatch getParent()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.IDispatch rv = (com.inzoom.comjni.IDispatch) null;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(36, varr, jcw.Excel.IRoutingSlip.IID);
    rv = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(varr[0].detachUnknownPtr(), false);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public int getDelivery()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    vtblCall(40, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[0].toInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void setDelivery(int p1)
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, (short) 3, false) };
    vtblCall(44, varr, jcw.Excel.IRoutingSlip.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public com.inzoom.comjni.Variant getMessage()
 throws com.inzoom.comjni.ComJniException {
    // rv starts as an empty Variant only to build the out slot. It is replaced by the value read
    // back after the call.
    com.inzoom.comjni.Variant rv = new com.inzoom.comjni.Variant();
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(48, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[0].getVariant();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void setMessage(com.inzoom.comjni.Variant p1)
 throws com.inzoom.comjni.ComJniException {
    // The caller's Variant is wrapped by createVTblVArg before it is passed through the vtable.
    com.inzoom.comjni.Variant[] varr = { createVTblVArg(p1) };
    vtblCall(52, varr, jcw.Excel.IRoutingSlip.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public com.inzoom.comjni.Variant getRecipients()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rv = new com.inzoom.comjni.Variant();
    // With no index given, a "no parameter" Variant fills the optional first argument. Both
    // overloads therefore use offset 56 and read the result from varr[1].
    com.inzoom.comjni.Variant arg1 = com.inzoom.comjni.Variant.createNoParam();
    com.inzoom.comjni.Variant[] varr = { createVTblVArg(arg1), new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(56, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[1].getVariant();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public com.inzoom.comjni.Variant getRecipients(com.inzoom.comjni.Variant p1)
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rv = new com.inzoom.comjni.Variant();
    com.inzoom.comjni.Variant[] varr = { createVTblVArg(p1), new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(56, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[1].getVariant();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void setRecipients(com.inzoom.comjni.Variant p1)
 throws com.inzoom.comjni.ComJniException {
    // The index argument comes before the new value. setRecipients(v) sends [no parameter, v] to
    // offset 60, while the two-argument form sends [p1, p2].
    com.inzoom.comjni.Variant arg2 = com.inzoom.comjni.Variant.createNoParam();
    com.inzoom.comjni.Variant[] varr = { createVTblVArg(arg2), createVTblVArg(p1) };
    vtblCall(60, varr, jcw.Excel.IRoutingSlip.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public void setRecipients(com.inzoom.comjni.Variant p1, com.inzoom.comjni.Variant p2)
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] varr = { createVTblVArg(p1), createVTblVArg(p2) };
    vtblCall(60, varr, jcw.Excel.IRoutingSlip.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public com.inzoom.comjni.Variant reset()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rv = new com.inzoom.comjni.Variant();
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    // reset takes no arguments and returns its result as a Variant through the single out slot at
    // offset 64.
    vtblCall(64, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[0].getVariant();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public boolean getReturnWhenDone()
 throws com.inzoom.comjni.ComJniException {
    boolean rv;
    // A boolean out slot starts false and holds the value written by the call.
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(false, true) };
    vtblCall(68, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[0].getBoolean();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void setReturnWhenDone(boolean p1)
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, false) };
    vtblCall(72, varr, jcw.Excel.IRoutingSlip.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public int getStatus()
 throws com.inzoom.comjni.ComJniException {
    int rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
    vtblCall(76, varr, jcw.Excel.IRoutingSlip.IID);
    // Status is read-only, so there is no setter slot: offset 76 is followed directly by Subject
    // at 80.
    rv = varr[0].toInt();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public com.inzoom.comjni.Variant getSubject()
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant rv = new com.inzoom.comjni.Variant();
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(rv, true) };
    vtblCall(80, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[0].getVariant();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void setSubject(com.inzoom.comjni.Variant p1)
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] varr = { createVTblVArg(p1) };
    vtblCall(84, varr, jcw.Excel.IRoutingSlip.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


public boolean getTrackStatus()
 throws com.inzoom.comjni.ComJniException {
    boolean rv;
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(false, true) };
    vtblCall(88, varr, jcw.Excel.IRoutingSlip.IID);
    rv = varr[0].getBoolean();
    for (int i = 0; i < varr.length; i++)
       varr[i].release();
    return rv;
}


public void setTrackStatus(boolean p1)
 throws com.inzoom.comjni.ComJniException {
    com.inzoom.comjni.Variant[] varr = { new com.inzoom.comjni.Variant(p1, false) };
    vtblCall(92, varr, jcw.Excel.IRoutingSlip.IID);
    for (int i = 0; i < varr.length; i++)
       varr[i].release();

}


}
