package jcw.Excel.jcw;

import com.inzoom.comjni.jcw.IDispatchJCW;

/**
 * JCW implementation for interface: jcw.Excel.Scenario
 */
public class ScenarioJCW extends IDispatchJCW implements jcw.Excel.Scenario, com.inzoom.comjni.IDispatch
{

/**
 * Scenario class specific getFrom* methods.
 */
	
	static public jcw.Excel.Scenario getScenarioFromComPtr ( int comPtr, boolean doAttach) 
		throws com.inzoom.comjni.ComJniException
	{
			// A zero pointer maps to null instead of a wrapper. doAttach is handed to the base
			// constructor unchanged.
			return (comPtr == 0) ? null :
				new jcw.Excel.jcw.ScenarioJCW( comPtr , doAttach) ;
	}

	static public jcw.Excel.Scenario getScenarioFromComPtr ( int comPtr ) 
		throws com.inzoom.comjni.ComJniException
	{
			// Wraps the pointer under the IDispatch IID. Zero gives null.
			return (comPtr == 0) ? null :
				new jcw.Excel.jcw.ScenarioJCW( comPtr ) ;
	}

	static public jcw.Excel.Scenario getScenarioFromUnknown(com.inzoom.comjni.IUnknown unknown) 
		throws com.inzoom.comjni.ComJniException
	{
			// A null IUnknown yields null rather than a wrapper around nothing.
			return (unknown == null) ? null :
				new jcw.Excel.jcw.ScenarioJCW(unknown) ;
	}


	/**
	 * Always attaches; doRelease becomes alreadyRefd in the base. With true, the wrapper adopts
	 * the reference already held by a pointer detached from a result Variant.
	 */
	static public jcw.Excel.Scenario convertComPtrToScenario( int comPtr, boolean doRelease )
		throws com.inzoom.comjni.ComJniException
	{
		if( comPtr == 0 )
			return null;
		jcw.Excel.Scenario _rc = null;
			_rc = new ScenarioJCW( comPtr, true, doRelease );
		return _rc;
	}	


/**
 * Scenario constructors.
 */
	protected ScenarioJCW(int comPtr, boolean doAttach)
		throws com.inzoom.comjni.ComJniException {super (comPtr, doAttach);}

	protected ScenarioJCW( int comPtr ) 
		throws com.inzoom.comjni.ComJniException {super( comPtr, com.inzoom.comjni.IDispatch.IID );}
	protected ScenarioJCW( com.inzoom.comjni.IUnknown iUnkn ) 
		throws com.inzoom.comjni.ComJniException {super( iUnkn, com.inzoom.comjni.IDispatch.IID );}

	protected ScenarioJCW( int comPtr, boolean doAttach, boolean alreadyRefd ) 
		throws com.inzoom.comjni.ComJniException { super( comPtr, com.inzoom.comjni.IDispatch.IID, alreadyRefd ); }

	protected ScenarioJCW( int comPtr, com.inzoom.util.Guid iid, boolean doAttach ) 
		throws com.inzoom.comjni.ComJniException { super(comPtr, iid, doAttach); }

/**
 * Interface: Scenario.<br>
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

		// The result holds the object pointer, which is detached before the Variant is released.
		_p = invoke(0x94, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// Passing true hands the detached reference to the Application wrapper. A zero pointer
		// gives null.
		_rc = jcw.Excel.Application.convertComPtrToApplication( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // getApplication


/**
 * Interface: Scenario.<br>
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
		_rc = _p.toInt();
		_p.release();

		return _rc;
	} // getCreator


/**
 * Interface: Scenario.<br>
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
		_rc = com.inzoom.comjni.jcw.IDispatchJCW.convertComPtrToIDispatch( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // getParent


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: ChangeScenario<br>
 * <ul>

<li>Replaces scenario-specific cell values with any changing cell values contained by a new scenario.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x390]</li>
</ul>

 */
	public com.inzoom.comjni.Variant changeScenario(com.inzoom.comjni.Variant ChangingCells) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		// IDispatch takes arguments in reverse order. ChangingCells, the first argument, therefore
		// sits last, and the omitted Values sits in front as a no-param placeholder.
		com.inzoom.comjni.Variant [] _params = {null, ChangingCells, };

		// The placeholder is created here and released after the call. ChangingCells is left to
		// the caller.
		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_p = invoke(0x390, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;
		_params[0].release();

		return _rc;
	} // changeScenario
	public com.inzoom.comjni.Variant changeScenario(com.inzoom.comjni.Variant ChangingCells, com.inzoom.comjni.Variant Values) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		// Reverse order again: {Values, ChangingCells} calls ChangeScenario(ChangingCells,
		// Values). Neither argument is released, so both stay the caller's.
		com.inzoom.comjni.Variant [] _params = {Values, ChangingCells, };

		_p = invoke(0x390, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;

		return _rc;
	} // changeScenario


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: ChangingCells<br>
 * <ul>

<li>Returns a Range object representing all of the changing cells in a scenario.</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x38f]</li>
</ul>

 */
	public jcw.Excel.Range getChangingCells() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Range _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x38f, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The changing cells come back as an object pointer, detached and then wrapped with its
		// reference handed over. Zero gives null.
		_rc = jcw.Excel.jcw.RangeJCW.convertComPtrToRange( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // getChangingCells


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Comment<br>
 * <ul>

<li>Returns or sets the comment associated with the scenario.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x38e]</li>
</ul>

 */
	public String getComment() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		String _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x38e, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The string is read before the Variant is released.
		_rc = _p.getString();
		_p.release();

		return _rc;
	} // getComment
	public void setComment(String arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		// 0x8 is VT_BSTR, the COM string type.
		com.inzoom.comjni.Variant [] _params = {new com.inzoom.comjni.Variant(arg1, (short)0x8, false), };
		int [] _newParams = {	-3, };

		// The name goes in as the DISPID_PROPERTYPUT (-3) named argument, as IDispatch requires
		// for puts.
		_p = invoke(0x38e, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		_params[0].release();
		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Delete<br>
 * <ul>

<li>Deletes a scenario.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x75]</li>
</ul>

 */
	public com.inzoom.comjni.Variant delete() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		// Delete is a method call. Its result Variant is returned to the caller unreleased.
		_p = invoke(0x75, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;

		return _rc;
	} // delete


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Hidden<br>
 * <ul>

<li>Returns or sets the hidden property value of the scenario.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x10c]</li>
</ul>

 */
	public boolean getHidden() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		boolean _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x10c, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p.getBoolean();
		_p.release();

		return _rc;
	} // getHidden
	public void setHidden(boolean arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {new com.inzoom.comjni.Variant(arg1,  false), };
		int [] _newParams = {	-3, };

		_p = invoke(0x10c, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		_params[0].release();
		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Index<br>
 * <ul>

<li>Returns the place of the scenario in the list returned by theScenarios method.</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x1e6]</li>
</ul>

 */
	public int getIndex() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		int _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x1e6, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The index is read before the Variant is released.
		_rc = _p.getInt();
		_p.release();

		return _rc;
	} // getIndex


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Locked<br>
 * <ul>

<li>Returns or sets a Variant that indicates whether the scenario is locked. If a scenario is locked, it is protected from being changed if the worksheet is protected.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x10d]</li>
</ul>

 */
	public boolean getLocked() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		boolean _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x10d, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p.getBoolean();
		_p.release();

		return _rc;
	} // getLocked
	public void setLocked(boolean arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {new com.inzoom.comjni.Variant(arg1,  false), };
		int [] _newParams = {	-3, };

		_p = invoke(0x10d, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		_params[0].release();
		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Name<br>
 * <ul>

<li>Returns or sets the scenario name.</li>
<li>Read/Write</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x6e]</li>
</ul>

 */
	public String getName() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		String _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x6e, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p.getString();
		_p.release();

		return _rc;
	} // getName
	public void setName(String arg1) 
		throws com.inzoom.comjni.ComJniException
	{

		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant [] _params = {new com.inzoom.comjni.Variant(arg1, (short)0x8, false), };
		int [] _newParams = {	-3, };

		_p = invoke(0x6e, 0x400, DISPATCH_PROPERTYPUT, _params, _newParams);

		_params[0].release();
		if( _p  != null)
		   _p.release();
	}


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Show<br>
 * <ul>

<li>Applies the current scenario to the worksheet.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x1f0]</li>
</ul>

 */
	public com.inzoom.comjni.Variant show() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		// Show is a method call. The caller owns the returned Variant.
		_p = invoke(0x1f0, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;

		return _rc;
	} // show


/**
 * Interface: Scenario.<br>
 * <code>Text</code>: Values<br>
 * <ul>

<li>Returns an array containing the values for the changing cells in the scenario.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0xa4]</li>
</ul>

 */
	public com.inzoom.comjni.Variant getValues() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {null, };

		// Norm is optional and is left out through a no-param placeholder, which is released after
		// the call.
		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_p = invoke(0xa4, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p;
		_params[0].release();

		return _rc;
	} // getValues
	public com.inzoom.comjni.Variant getValues(com.inzoom.comjni.Variant Norm) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {Norm, };

		// Norm is passed as given and stays the caller's. The result goes to the caller
		// unreleased.
		_p = invoke(0xa4, 0x400, DISPATCH_PROPERTYGET, _params,null);
		_rc = _p;

		return _rc;
	} // getValues

}// end class ScenarioJCW
