package jcw.Excel.jcw;

import com.inzoom.comjni.jcw.IDispatchJCW;

/**
 * JCW implementation for interface: jcw.Excel.Scenarios
 */
public class ScenariosJCW extends IDispatchJCW implements jcw.Excel.Scenarios, com.inzoom.comjni.IDispatch
{

/**
 * Scenarios class specific getFrom* methods.
 */
	
	static public jcw.Excel.Scenarios getScenariosFromComPtr ( int comPtr, boolean doAttach) 
		throws com.inzoom.comjni.ComJniException
	{
			// A zero pointer maps to null. doAttach is handed to the base unchanged.
			return (comPtr == 0) ? null :
				new jcw.Excel.jcw.ScenariosJCW( comPtr , doAttach) ;
	}

	static public jcw.Excel.Scenarios getScenariosFromComPtr ( int comPtr ) 
		throws com.inzoom.comjni.ComJniException
	{
			// Wraps the pointer under the IDispatch IID. Zero gives null.
			return (comPtr == 0) ? null :
				new jcw.Excel.jcw.ScenariosJCW( comPtr ) ;
	}

	static public jcw.Excel.Scenarios getScenariosFromUnknown(com.inzoom.comjni.IUnknown unknown) 
		throws com.inzoom.comjni.ComJniException
	{
			// A null IUnknown gives null, not a wrapper.
			return (unknown == null) ? null :
				new jcw.Excel.jcw.ScenariosJCW(unknown) ;
	}


	/**
	 * Always attaches, with doRelease passed as alreadyRefd. With true, the wrapper adopts the
	 * reference held by a pointer detached from a result Variant.
	 */
	static public jcw.Excel.Scenarios convertComPtrToScenarios( int comPtr, boolean doRelease )
		throws com.inzoom.comjni.ComJniException
	{
		if( comPtr == 0 )
			return null;
		jcw.Excel.Scenarios _rc = null;
			_rc = new ScenariosJCW( comPtr, true, doRelease );
		return _rc;
	}	


/**
 * Scenarios constructors.
 */
	protected ScenariosJCW(int comPtr, boolean doAttach)
		throws com.inzoom.comjni.ComJniException {super (comPtr, doAttach);}

	protected ScenariosJCW( int comPtr ) 
		throws com.inzoom.comjni.ComJniException {super( comPtr, com.inzoom.comjni.IDispatch.IID );}
	protected ScenariosJCW( com.inzoom.comjni.IUnknown iUnkn ) 
		throws com.inzoom.comjni.ComJniException {super( iUnkn, com.inzoom.comjni.IDispatch.IID );}

	protected ScenariosJCW( int comPtr, boolean doAttach, boolean alreadyRefd ) 
		throws com.inzoom.comjni.ComJniException { super( comPtr, com.inzoom.comjni.IDispatch.IID, alreadyRefd ); }

	protected ScenariosJCW( int comPtr, com.inzoom.util.Guid iid, boolean doAttach ) 
		throws com.inzoom.comjni.ComJniException { super(comPtr, iid, doAttach); }

/**
 * Interface: Scenarios.<br>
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

		_p = invoke(0x94, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The pointer is detached before release so the object survives. Its reference passes to
		// the wrapper, and zero gives null.
		_rc = jcw.Excel.Application.convertComPtrToApplication( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // getApplication


/**
 * Interface: Scenarios.<br>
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
 * Interface: Scenarios.<br>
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
 * Interface: Scenarios.<br>
 * <code>Text</code>: Add<br>
 * <ul>

<li>Creates and names a new instance of the Scenario class, adds it to the Scenarios collection, and returns the new scenario.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0xb5]</li>
</ul>

 */
	public jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Scenario _rc = null;
		// Arguments go in reverse order. The name, first in the call, is last and wrapped as
		// VT_BSTR (0x8), with ChangingCells before it. Slots 0 to 3 hold Hidden, Locked, Comment
		// and Values.
		com.inzoom.comjni.Variant [] _params = {null, null, null, null, ChangingCells, new com.inzoom.comjni.Variant(ScenarioName, (short)0x8, false), };

		// Every omitted optional argument gets the same no-param placeholder, so slots 1 to 3
		// refer to the object created for slot 0.
		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_params[1] = _params[0];
		_params[2] = _params[0];
		_params[3] = _params[0];
		_p = invoke(0xb5, 0x400, DISPATCH_METHOD, _params,null);
		_params[0].release();	_params[1].release();	_params[2].release();	_params[3].release();	_params[5].release();
		// The new Scenario is built from the detached pointer, whose reference passes to the
		// wrapper. A zero pointer gives null.
		_rc = jcw.Excel.jcw.ScenarioJCW.convertComPtrToScenario( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // add
	public jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells, com.inzoom.comjni.Variant Values) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Scenario _rc = null;
		// With Values supplied, only Hidden, Locked and Comment are placeholders.
		com.inzoom.comjni.Variant [] _params = {null, null, null, Values, ChangingCells, new com.inzoom.comjni.Variant(ScenarioName, (short)0x8, false), };

		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_params[1] = _params[0];
		_params[2] = _params[0];
		_p = invoke(0xb5, 0x400, DISPATCH_METHOD, _params,null);
		_params[0].release();	_params[1].release();	_params[2].release();	_params[5].release();
		_rc = jcw.Excel.jcw.ScenarioJCW.convertComPtrToScenario( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // add
	public jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells, com.inzoom.comjni.Variant Values, com.inzoom.comjni.Variant Comment) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Scenario _rc = null;
		// With Comment supplied, only Hidden and Locked are placeholders.
		com.inzoom.comjni.Variant [] _params = {null, null, Comment, Values, ChangingCells, new com.inzoom.comjni.Variant(ScenarioName, (short)0x8, false), };

		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_params[1] = _params[0];
		_p = invoke(0xb5, 0x400, DISPATCH_METHOD, _params,null);
		_params[0].release();	_params[1].release();	_params[5].release();
		_rc = jcw.Excel.jcw.ScenarioJCW.convertComPtrToScenario( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // add
	public jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells, com.inzoom.comjni.Variant Values, com.inzoom.comjni.Variant Comment, com.inzoom.comjni.Variant Locked) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Scenario _rc = null;
		// With Locked supplied, only Hidden is a placeholder.
		com.inzoom.comjni.Variant [] _params = {null, Locked, Comment, Values, ChangingCells, new com.inzoom.comjni.Variant(ScenarioName, (short)0x8, false), };

		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_p = invoke(0xb5, 0x400, DISPATCH_METHOD, _params,null);
		_params[0].release();	_params[5].release();
		_rc = jcw.Excel.jcw.ScenarioJCW.convertComPtrToScenario( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // add
	public jcw.Excel.Scenario add(String ScenarioName, com.inzoom.comjni.Variant ChangingCells, com.inzoom.comjni.Variant Values, com.inzoom.comjni.Variant Comment, com.inzoom.comjni.Variant Locked, com.inzoom.comjni.Variant Hidden) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Scenario _rc = null;
		// All optional arguments are supplied, so no placeholder is made. In reverse order, Hidden
		// is slot 0 and the name slot 5.
		com.inzoom.comjni.Variant [] _params = {Hidden, Locked, Comment, Values, ChangingCells, new com.inzoom.comjni.Variant(ScenarioName, (short)0x8, false), };

		_p = invoke(0xb5, 0x400, DISPATCH_METHOD, _params,null);
		_params[5].release();
		_rc = jcw.Excel.jcw.ScenarioJCW.convertComPtrToScenario( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // add


/**
 * Interface: Scenarios.<br>
 * <code>Text</code>: Count<br>
 * <ul>

<li>Returns the count of scenarios in this collection.</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x76]</li>
</ul>

 */
	public int getCount() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		int _rc ;
		com.inzoom.comjni.Variant [] _params = {	};

		_p = invoke(0x76, 0x400, DISPATCH_PROPERTYGET, _params,null);
		// The count is read before the Variant is released.
		_rc = _p.getInt();
		_p.release();

		return _rc;
	} // getCount


/**
 * Interface: Scenarios.<br>
 * <code>Text</code>: CreateSummary<br>
 * <ul>

<li>Creates a scenario summary report on a new sheet, and returns a reference to the sheet.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x391]</li>
</ul>

 */
	public com.inzoom.comjni.Variant createSummary() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		// Without a report type, 1 is sent as a VT_I4 (type 3) Variant. ResultCells is left out
		// through a placeholder in slot 0, reverse order putting it first.
		com.inzoom.comjni.Variant [] _params = {null, new com.inzoom.comjni.Variant(1, (short)0x3, false), };

		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_p = invoke(0x391, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;
		_params[0].release();	_params[1].release();

		return _rc;
	} // createSummary
	public com.inzoom.comjni.Variant createSummary(int ReportType) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		// ReportType is always sent as VT_I4, so only ResultCells can be omitted here.
		com.inzoom.comjni.Variant [] _params = {null, new com.inzoom.comjni.Variant(ReportType, (short)0x3, false), };

		_params[0] = com.inzoom.comjni.Variant.createNoParam();
		_p = invoke(0x391, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;
		_params[0].release();	_params[1].release();

		return _rc;
	} // createSummary
	public com.inzoom.comjni.Variant createSummary(int ReportType, com.inzoom.comjni.Variant ResultCells) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		// Both arguments are supplied, so no placeholder is created. ResultCells comes first
		// because of the reverse order.
		com.inzoom.comjni.Variant [] _params = {ResultCells, new com.inzoom.comjni.Variant(ReportType, (short)0x3, false), };

		_p = invoke(0x391, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;
		_params[0].release();

		return _rc;
	} // createSummary


/**
 * Interface: Scenarios.<br>
 * <code>Text</code>: Item<br>
 * <ul>

<li>Returns a Scenario object for a given scenario name or index.</li>
<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0xaa]</li>
</ul>

 */
	public jcw.Excel.Scenario item(com.inzoom.comjni.Variant Index) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		jcw.Excel.Scenario _rc = null;
		com.inzoom.comjni.Variant [] _params = {Index, };

		// Item is invoked as a method with Index as its only argument. The returned pointer is
		// detached and wrapped, and zero gives null.
		_p = invoke(0xaa, 0x400, DISPATCH_METHOD, _params,null);
		_rc = jcw.Excel.jcw.ScenarioJCW.convertComPtrToScenario( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // item


/**
 * Interface: Scenarios.<br>
 * <code>Text</code>: Merge<br>
 * <ul>

<li>Copies a worksheetÆs scenarios to, or merges a workbookÆs scenarios into, the specified worksheet.</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0x234]</li>
</ul>

 */
	public com.inzoom.comjni.Variant merge(com.inzoom.comjni.Variant Source) 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.Variant _rc = null;
		com.inzoom.comjni.Variant [] _params = {Source, };

		// Source is passed as given and stays the caller's. The result Variant goes to the caller
		// unreleased.
		_p = invoke(0x234, 0x400, DISPATCH_METHOD, _params,null);
		_rc = _p;

		return _rc;
	} // merge


/**
 * Interface: Scenarios.<br>
 * <code>Text</code>: _NewEnum<br>
 * <ul>

<li>Read Only</li>
<li><b>Dispatch ID</b>: 0x400 [dispid: 0xfffffffc]</li>
</ul>

 */
	public com.inzoom.comjni.IUnknown _NewEnum() 
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant _p;
		com.inzoom.comjni.IUnknown _rc = null;
		com.inzoom.comjni.Variant [] _params = {	};

		// 0xfffffffc is -4, DISPID_NEWENUM, the standard dispid through which a COM collection
		// hands out its enumerator. The result is wrapped as a plain IUnknown, and zero gives
		// null.
		_p = invoke(0xfffffffc, 0x400, DISPATCH_METHOD, _params,null);
		_rc = com.inzoom.comjni.jcw.IUnknownJCW.convertComPtrToIUnknown( _p.detachUnknownPtr(), true );
		_p.release();

		return _rc;
	} // _NewEnum

}// end class ScenariosJCW
