package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.PivotCache;
import jcw.Excel.PivotTable;
import jcw.Excel.PivotTables;

/**
 * <b>JCW implementation for the PivotTables interface</b>
 * <br>Calls to <code>invoke</code> pass the dispatch id, the locale (1024 = user default)
 * and the call kind (1 = method, 2 = property get, 4 = property put).
 */
public class PivotTablesJCW extends IDispatchJCW
				implements PivotTables, IDispatch
{

	/**
	 * construct a new <code>PivotTablesJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @return implementation class for <code>PivotTables</code>
	 * @exception ComJniException
	 */
	public static PivotTables getPivotTablesFromComPtr(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		// A zero pointer yields null instead of a wrapper.
		return (r_pUnk == 0)?null:(new PivotTablesJCW(r_pUnk, bExternallyReferenced));
	}

	/**
	 * construct a new <code>PivotTablesJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @return implementation class for <code>PivotTables</code>
	 * @exception ComJniException
	 */
	public static PivotTables getPivotTablesFromComPtr(int r_pUnk)
								throws ComJniException
	{
		return (r_pUnk == 0)?null:(new PivotTablesJCW(r_pUnk));
	}

	/**
	 * construct a new <code>PivotTablesJCW</code> object from the existing <code>IUnknown</code> object.
	 * @param unk an <code>IUnknown</code> object
	 * @return implementation class for <code>PivotTables</code>
	 * @exception ComJniException
	 */
	public static PivotTables getPivotTablesFromUnknown(IUnknown unk)
								throws ComJniException
	{
		// A null IUnknown maps to null.
		return (unk == null)?null:(new PivotTablesJCW(unk));
	}

	/**
	 * construct a new <code>PivotTablesJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @return implementation class for <code>PivotTables</code>
	 * @exception ComJniException
	 */
	public static PivotTables convertComPtrToPivotTables(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		// This goes through the three-argument constructor, which always requests IDispatch.IID.
		// The true only selects that overload.
		return (r_pUnk == 0)?null:(new PivotTablesJCW(r_pUnk, true, bExternallyReferenced));
	}

	/**
	 * constructs a new <code>PivotTablesJCW</code> object from the r_pUnk pointer.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @exception ComJniException
	 */
	protected PivotTablesJCW(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		super(r_pUnk, bExternallyReferenced);
	}

	/**
	 * constructs a new <code>PivotTablesJCW</code> object from the r_pUnk pointer.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param r_pUnk pointer to an wrapped object
	 * @exception ComJniException
	 */
	protected PivotTablesJCW(int r_pUnk)
								throws ComJniException
	{
		super(r_pUnk, IDispatch.IID);
	}

	/**
	 * constructs a new <code>PivotTablesJCW</code> object from an <code>IUnknown</code> object.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param unk an <code>IUnknown</code> object
	 */
	protected PivotTablesJCW(IUnknown unk) throws ComJniException
	{
		super(unk, IDispatch.IID);
	}

	/**
	 * construct a new <code>PivotTablesJCW</code> object from an r_pUnk pointer.
	 * Used by <code>convertComPtrToPivotTables</code>.
	 * @param r_pUnk pointer to a pointer to an wrapped interface pointer
	 * @param aNotUsed parameter which is ignored
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @exception ComJniException
	 */
	protected PivotTablesJCW(int r_pUnk, boolean aNotUsed
		, boolean bExternallyReferenced) throws ComJniException 
	{
		// aNotUsed is ignored. It only keeps this signature distinct from the (int, boolean)
		// constructor.
		super(r_pUnk, IDispatch.IID, bExternallyReferenced);
	}

	/**
	 * construct a new <code>PivotTablesJCW</code> object from an r_pUnk pointer.
	 * @param r_pUnk pointer to a pointer to an wrapped interface pointer
	 * @param riid interface ID object
	 * @param bExternallyReferenced whether the <code>IUnknown</code> was from another referenced object.
	 * @exception ComJniException
	 */
	protected PivotTablesJCW(int r_pUnk, Guid riid, boolean bExternallyReferenced)
							 throws ComJniException
	{
		super(r_pUnk, riid, bExternallyReferenced);
	}

	/** Returns the Application object. Read-only.      
	*/
	@Override
	public Application getApplication()
								throws ComJniException
	{
		int dispid = 0x94;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		Application res = Application.convertComPtrToApplication(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the creator of this object (32-bit integer). Read-only.      
	*/
	@Override
	public int getCreator()
								throws ComJniException
	{
		int dispid = 0x95;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		int res = vt.toInt();
		vt.release();
		return res;
	}

	/** Returns the parent object for the specified object.      
	*/
	@Override
	public IDispatch getParent()
								throws ComJniException
	{
		int dispid = 0x96;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the number of objects in the collection. Read-only.      
	*/
	@Override
	public int getCount()
								throws ComJniException
	{
		int dispid = 0x76;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		// The count is read with getInt, whereas getCreator reads with toInt.
		int res = vt.getInt();
		vt.release();
		return res;
	}

	/** Returns an object in a collection.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Index value of the object to be retrieved.
	 * <br>Returns <br><code>Value:item, Type: PivotTable</code>
	 * <br>Represents a PivotTable report.
	*/
	@Override
	public PivotTable item(Variant Index)
								throws ComJniException
	{
		int dispid = 0xaa;
		// Item is invoked as a method (kind 1), not as a property get. The caller's Index is
		// passed through unchanged.
		Variant vt = invoke(dispid, 1024, 1, new Variant[]{Index}, null);
		PivotTable res = PivotTableJCW.convertComPtrToPivotTable(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns an enumerator.      
	 * <br>Returns <br><code>Value:NewEnum, Type: IUnknown</code>
	*/
	@Override
	public IUnknown _NewEnum()
								throws ComJniException
	{
		// 0xfffffffc is DISPID_NEWENUM (-4), the standard dispatch id for a collection's
		// enumerator. It is invoked as a method.
		int dispid = 0xfffffffc;
		Variant vt = invoke(dispid, 1024, 1, new Variant[0], null);
		// The enumerator is wrapped only as IUnknown. The caller has to query it for the
		// enumeration interface it needs.
		IUnknown res = IUnknownJCW.convertComPtrToIUnknown(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Adds a PivotTable; omitted arguments are passed as missing parameters.
	
	 * <br>VB Parameter - Type: PivotCache, Optional: False
	 * <br><i>PivotCache</i> The PivotCache of the PivotTable.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>TableDestination</i> The Range where the new PivotTable is to be placed at top-left corner of the destination range.
	 * <br>Returns <br><code>Value:Add, Type: PivotTable</code>
	 * <br>Represents a PivotTable report.
	*/
	@Override
	public PivotTable add(PivotCache PivotCache, Variant TableDestination)
								throws ComJniException
	{
		int dispid = 0xb5;

		Variant pParam1 = Variant.createNoParam();

		// The five arguments go in reverse order. Slot 4 is PivotCache (the first argument), slot
		// 3 is TableDestination, slot 2 is TableName, slot 1 is ReadData and slot 0 is
		// DefaultVersion. Trailing arguments that are left out hold the missing-parameter
		// placeholder.
		Variant[] vtArray = new Variant[5];
		vtArray[0] = pParam1;
		vtArray[1] = pParam1;
		vtArray[2] = pParam1;
		vtArray[3] = TableDestination;
		// The PivotCache interface is wrapped in a new Variant so it can be passed as an ordinary
		// dispatch argument in the first-argument slot.
		vtArray[4] = new Variant(PivotCache, false);

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[0].release();
		vtArray[1].release();
		vtArray[2].release();
		vtArray[4].release();
		PivotTable res = PivotTableJCW.convertComPtrToPivotTable(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Adds a PivotTable; omitted arguments are passed as missing parameters.
	
	 * <br>VB Parameter - Type: PivotCache, Optional: False
	 * <br><i>PivotCache</i> The PivotCache of the PivotTable.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>TableDestination</i> The Range where the new PivotTable is to be placed at top-left corner of the destination range.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>TableName</i> Name of the PivotTable.
	 * <br>Returns <br><code>Value:Add, Type: PivotTable</code>
	 * <br>Represents a PivotTable report.
	*/
	@Override
	public PivotTable add(PivotCache PivotCache, Variant TableDestination, Variant TableName)
								throws ComJniException
	{
		int dispid = 0xb5;

		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[5];
		vtArray[0] = pParam1;
		vtArray[1] = pParam1;
		// TableName, the third argument, lands in slot 2 because of the reverse order.
		vtArray[2] = TableName;
		vtArray[3] = TableDestination;
		vtArray[4] = new Variant(PivotCache, false);

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[0].release();
		vtArray[1].release();
		vtArray[4].release();
		PivotTable res = PivotTableJCW.convertComPtrToPivotTable(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Adds a PivotTable; omitted arguments are passed as missing parameters.
	
	 * <br>VB Parameter - Type: PivotCache, Optional: False
	 * <br><i>PivotCache</i> The PivotCache of the PivotTable.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>TableDestination</i> The Range where the new PivotTable is to be placed at top-left corner of the destination range.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>TableName</i> Name of the PivotTable.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>ReadData</i> Determines if data are retrieved from the PivotCache when the PivotTable is created.
	 * <br>Returns <br><code>Value:Add, Type: PivotTable</code>
	 * <br>Represents a PivotTable report.
	*/
	@Override
	public PivotTable add(PivotCache PivotCache, Variant TableDestination, Variant TableName
		, Variant ReadData)
								throws ComJniException
	{
		int dispid = 0xb5;

		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[5];
		vtArray[0] = pParam1;
		// ReadData, the fourth argument, lands in slot 1. Only slot 0 stays missing.
		vtArray[1] = ReadData;
		vtArray[2] = TableName;
		vtArray[3] = TableDestination;
		vtArray[4] = new Variant(PivotCache, false);

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[0].release();
		vtArray[4].release();
		PivotTable res = PivotTableJCW.convertComPtrToPivotTable(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Adds a PivotTable.
	
	 * <br>VB Parameter - Type: PivotCache, Optional: False
	 * <br><i>PivotCache</i> The PivotCache of the PivotTable.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>TableDestination</i> The Range where the new PivotTable is to be placed at top-left corner of the destination range.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>TableName</i> Name of the PivotTable.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>ReadData</i> Determines if data are retrieved from the PivotCache when the PivotTable is created.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>DefaultVersion</i> Overrides the default PivotTable version.
	 * <br>Returns <br><code>Value:Add, Type: PivotTable</code>
	 * <br>Represents a PivotTable report.
	*/
	@Override
	public PivotTable add(PivotCache PivotCache, Variant TableDestination, Variant TableName
		, Variant ReadData, Variant DefaultVersion)
								throws ComJniException
	{
		int dispid = 0xb5;

		Variant[] vtArray = new Variant[5];
		// DefaultVersion, the last argument, goes in slot 0. With all five supplied, no
		// placeholder is created.
		vtArray[0] = DefaultVersion;
		vtArray[1] = ReadData;
		vtArray[2] = TableName;
		vtArray[3] = TableDestination;
		vtArray[4] = new Variant(PivotCache, false);

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[4].release();
		PivotTable res = PivotTableJCW.convertComPtrToPivotTable(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

}  // end of class PivotTablesJCW
