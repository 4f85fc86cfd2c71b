package jcw.Excel.jcw;

import com.inzoom.comjni.jcw.IDispatchJCW;

/**
 * JCW implementation for interface: jcw.Excel.RoutingSlip
 */
public class RoutingSlipJCW extends IDispatchJCW implements jcw.Excel.RoutingSlip, com.inzoom.comjni.IDispatch
{

/**
 * RoutingSlip class specific getFrom* methods.
 */
	
	static public jcw.Excel.RoutingSlip getRoutingSlipFromComPtr ( int comPtr, boolean doAttach) 
		throws com.inzoom.comjni.ComJniException
	{
			// A zero pointer maps to null rather than to a wrapper, so callers can test the result
			// for null. doAttach is passed on to the base constructor unchanged.
			return (comPtr == 0) ? null :
				new jcw.Excel.jcw.RoutingSlipJCW( comPtr , doAttach) ;
	}

	/**
	 * This overload has the base wrap the pointer under the IDispatch IID. A zero pointer still
	 * gives null.
	 */
	static public jcw.Excel.RoutingSlip getRoutingSlipFromComPtr ( int comPtr ) 
		throws com.inzoom.comjni.ComJniException
	{
			return (comPtr == 0) ? null :
				new jcw.Excel.jcw.RoutingSlipJCW( comPtr ) ;
	}

	/**
	 * Wraps an existing IUnknown as IDispatch. A null reference yields null rather than an
	 * exception.
	 */
	static public jcw.Excel.RoutingSlip getRoutingSlipFromUnknown(com.inzoom.comjni.IUnknown unknown) 
		throws com.inzoom.comjni.ComJniException
	{
			return (unknown == null) ? null :
				new jcw.Excel.jcw.RoutingSlipJCW(unknown) ;
	}


	/**
	 * Used for pointers detached from a result Variant. The wrapper always attaches, and doRelease
	 * reaches the base as alreadyRefd. With true, the wrapper takes over the reference the pointer
	 * already holds. A zero pointer gives null.
	 */
	static public jcw.Excel.RoutingSlip convertComPtrToRoutingSlip( int comPtr, boolean doRelease )
		throws com.inzoom.comjni.ComJniException
	{
		if( comPtr == 0 )
			return null;
		jcw.Excel.RoutingSlip _rc = null;
			_rc = new RoutingSlipJCW( comPtr, true, doRelease );
		return _rc;
	}	


/**
 * RoutingSlip constructors.
 */
	protected RoutingSlipJCW(int comPtr, boolean doAttach)
		throws com.inzoom.comjni.ComJniException {super (comPtr, doAttach);}

	protected RoutingSlipJCW( int comPtr ) 
		throws com.inzoom.comjni.ComJniException {super( comPtr, com.inzoom.comjni.IDispatch.IID );}
	protected RoutingSlipJCW( com.inzoom.comjni.IUnknown iUnkn ) 
		throws com.inzoom.comjni.ComJniException {super( iUnkn, com.inzoom.comjni.IDispatch.IID );}

	protected RoutingSlipJCW( int comPtr, boolean doAttach, boolean alreadyRefd ) 
		throws com.inzoom.comjni.ComJniException { super( comPtr, com.inzoom.comjni.IDispatch.IID, alreadyRefd ); }

	/**
	 * Lets a caller choose the interface IID instead of the IDispatch default.
	 */
	protected RoutingSlipJCW( int comPtr, com.inzoom.util.Guid iid, boolean doAttach ) 
		throws com.inzoom.comjni.ComJniException { super(comPtr, iid, doAttach); }

/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Application<br>
 * <ul>

<li>Returns the application object.</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x94]</li>
</ul>

 */
	public jcw.Excel.Application getApplication() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Application _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		// invoke takes the dispid, then 0x400 and the call kind, then the positional arguments.
		// The last argument lists named DISPIDs and is null for a plain property get.
		_p = invoke(0x94, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The pointer is detached before the Variant is released, so the release does not drop the
		// object. Passing true hands that reference to the new wrapper. A zero pointer yields a
		// null Application.
		_rc = jcw.Excel.Application.convertComPtrToApplication( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // getApplication


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Creator<br>
 * <ul>

<li>Returns the 32-bit creator code for the object (as a number).</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x95]</li>
</ul>

 */
	public int getCreator() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		int _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x95, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The int is read out first, so releasing the Variant afterwards loses nothing.
		_rc = _p.toInt();
		_p.release();

		return _rc;
	} // getCreator


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Parent<br>
 * <ul>

<li>Returns the parent object.</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x96]</li>
</ul>

 */
	public com.inzoom.comjni.IDispatch getParent() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.IDispatch _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x96, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The parent's type is not fixed, so it is wrapped as a plain IDispatch.
		_rc = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // getParent


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Delivery<br>
 * <ul>

<li>Returns or Sets the delivery method for a routing slip (sequential or simultaneous).</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x3bb]</li>
</ul>

 */
	public int getDelivery() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		int _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x3bb, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p.toInt();
		_p.release();

		return _rc;
	} // getDelivery
	/**
	 * The value is wrapped as a Variant of type 3, which is VT_I4, a 32-bit integer.
	 */
	public void setDelivery(int arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {new com.inzoom.comjni.Variant(arg1,(short)3, false), };
		// -3 is DISPID_PROPERTYPUT. IDispatch requires the new value of a property put to be the
		// named argument with this DISPID.
		int [] _newParams = {	-3, };

		_p = invoke(0x3bb, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		// Only the Variant created in this method is released here.
		_params[0].release();
		// A property put may return no result Variant, so it is released only when one came back.
		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Message<br>
 * <ul>

<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x3ba]</li>
</ul>

 */
	public com.inzoom.comjni.Variant getMessage() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x3ba, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The result Variant is returned unreleased, so the caller owns it and must release it.
		_rc = _p;

		return _rc;
	} // getMessage
	/**
	 * arg1 is passed as given and never released here, so the caller keeps ownership of it.
	 */
	public void setMessage(com.inzoom.comjni.Variant arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {arg1, };
		int [] _newParams = {	-3, };

		_p = invoke(0x3ba, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Recipients<br>
 * <ul>

<li>Based on the Index, returns the array representing the order in which the document will be routed or the recipients sequence for a single recipient.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x3b8]</li>
</ul>

 */
	public com.inzoom.comjni.Variant getRecipients() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {null, };

		// The optional Index is left out by sending a no-param placeholder. The property then
		// answers for no single index. The placeholder is released after the call.
		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_p = invoke(0x3b8, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p;
		_params[0].release();

		return _rc;
	} // getRecipients
	public com.inzoom.comjni.Variant getRecipients(com.inzoom.comjni.Variant Index) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {Index, };

		// Index stays the caller's. The result Variant goes to the caller unreleased.
		_p = invoke(0x3b8, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p;

		return _rc;
	} // getRecipients
	public void setRecipients(com.inzoom.comjni.Variant arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {arg1, null };
		int [] _newParams = {	-3,	};

		_params[1] =com.inzoom.comjni.Variant. createNoParam();
		_p = invoke(0x3b8, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		_params[1].release();
		if( _p  != null)
		   _p.release();
	}
	public void setRecipients(com.inzoom.comjni.Variant arg1, com.inzoom.comjni.Variant Index) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {Index, arg1, };
		int [] _newParams = {	-3,	};

		_p = invoke(0x3b8, 0x400, DISPATCH_PROPERTYPUT, _params,_newParams);

		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Reset<br>
 * <ul>

<li>Restarts the routing slip.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x22b]</li>
</ul>

 */
	public com.inzoom.comjni.Variant reset() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		// Reset is invoked as a method, not a property. Its result goes to the caller unreleased.
		_p = invoke(0x22b, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;

		return _rc;
	} // reset


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: ReturnWhenDone<br>
 * <ul>

<li>Returns or Sets whether or not to return a document to the author once routing is finished.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x3bc]</li>
</ul>

 */
	public boolean getReturnWhenDone() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		boolean _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x3bc, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The flag is read before the Variant is released.
		_rc = _p.getBoolean();
		_p.release();

		return _rc;
	} // getReturnWhenDone
	public void setReturnWhenDone(boolean arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		// The boolean is wrapped in a Variant that this method owns and releases after the call.
		com.inzoom.comjni.Variant [] _params = {new com.inzoom.comjni.Variant(arg1,  false), };
		int [] _newParams = {	-3, };

		_p = invoke(0x3bc, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		_params[0].release();
		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Status<br>
 * <ul>

<li>Returns the status of the routing slip.</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x3be]</li>
</ul>

 */
	public int getStatus() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		int _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x3be, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p.toInt();
		_p.release();

		return _rc;
	} // getStatus


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: Subject<br>
 * <ul>

<li>Returns or Sets the subject line of a routing slip, which is distinct from the message contained in the slip.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x3b9]</li>
</ul>

 */
	public com.inzoom.comjni.Variant getSubject() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x3b9, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p;

		return _rc;
	} // getSubject
	public void setSubject(com.inzoom.comjni.Variant arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {arg1, };
		int [] _newParams = {	-3, };

		_p = invoke(0x3b9, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: RoutingSlip.<br>
 * <code>Text</code>: TrackStatus<br>
 * <ul>

<li>Returns or Sets whether the status of routing should be tracked. When TrackStatus is True, a temporary document is used to keep a copy of the document that is being routed. Once routing is complete, that copy is used to merge all viewers changes into one document.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x3bd]</li>
</ul>

 */
	public boolean getTrackStatus() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		boolean _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x3bd, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p.getBoolean();
		_p.release();

		return _rc;
	} // getTrackStatus
	public void setTrackStatus(boolean arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {new com.inzoom.comjni.Variant(arg1,  false), };
		int [] _newParams = {	-3, };

		_p = invoke(0x3bd, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		_params[0].release();
		if( _p  != null)
		   _p.release();
	}

}// end class RoutingSlipJCW
