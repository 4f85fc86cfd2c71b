package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CubeFields;
import jcw.Excel.PivotCache;
import jcw.Excel.PivotLayout;
import jcw.Excel.PivotTable;

/**
 * <b>JCW implementation for the PivotLayout interface</b>
 * <br>Calls to <code>invoke</code> pass the dispatch id, the locale (1024 = user default)
 * and the call kind (1 = method, 2 = property get, 4 = property put).
 */
public class PivotLayoutJCW extends IDispatchJCW
				implements PivotLayout, IDispatch
{

	/**
	 * construct a new <code>PivotLayoutJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @return implementation class for <code>PivotLayout</code>
	 * @exception ComJniException
	 */
	public static PivotLayout getPivotLayoutFromComPtr(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		// A zero pointer yields null instead of a wrapper, so a property that hands back no object
		// reaches the caller as null.
		return (r_pUnk == 0)?null:(new PivotLayoutJCW(r_pUnk, bExternallyReferenced));
	}

	/**
	 * construct a new <code>PivotLayoutJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @return implementation class for <code>PivotLayout</code>
	 * @exception ComJniException
	 */
	public static PivotLayout getPivotLayoutFromComPtr(int r_pUnk)
								throws ComJniException
	{
		// A zero pointer maps to null here too; no wrapper is built around it.
		return (r_pUnk == 0)?null:(new PivotLayoutJCW(r_pUnk));
	}

	/**
	 * construct a new <code>PivotLayoutJCW</code> object from the existing <code>IUnknown</code> object.
	 * @param unk an <code>IUnknown</code> object
	 * @return implementation class for <code>PivotLayout</code>
	 * @exception ComJniException
	 */
	public static PivotLayout getPivotLayoutFromUnknown(IUnknown unk)
								throws ComJniException
	{
		// A null IUnknown maps to null, so no wrapper is ever built around a missing object.
		return (unk == null)?null:(new PivotLayoutJCW(unk));
	}

	/**
	 * construct a new <code>PivotLayoutJCW</code> object from the r_pUnk pointer.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @return implementation class for <code>PivotLayout</code>
	 * @exception ComJniException
	 */
	public static PivotLayout convertComPtrToPivotLayout(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		// This goes through the three-argument constructor, which always requests IDispatch.IID.
		// The true passed for aNotUsed only selects that overload.
		return (r_pUnk == 0)?null:(new PivotLayoutJCW(r_pUnk, true, bExternallyReferenced));
	}

	/**
	 * constructs a new <code>PivotLayoutJCW</code> object from the r_pUnk pointer.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param r_pUnk pointer to an wrapped object
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @exception ComJniException
	 */
	protected PivotLayoutJCW(int r_pUnk, boolean bExternallyReferenced)
								throws ComJniException
	{
		// Unlike the other constructors, this one passes no interface id to the base class.
		super(r_pUnk, bExternallyReferenced);
	}

	/**
	 * constructs a new <code>PivotLayoutJCW</code> object from the r_pUnk pointer.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param r_pUnk pointer to an wrapped object
	 * @exception ComJniException
	 */
	protected PivotLayoutJCW(int r_pUnk)
								throws ComJniException
	{
		super(r_pUnk, IDispatch.IID);
	}

	/**
	 * constructs a new <code>PivotLayoutJCW</code> object from an <code>IUnknown</code> object.
	 * This constructor is protected so that it can only be used 
	 * internally within this factory class.
	 * @param unk an <code>IUnknown</code> object
	 */
	protected PivotLayoutJCW(IUnknown unk) throws ComJniException
	{
		super(unk, IDispatch.IID);
	}

	/**
	 * construct a new <code>PivotLayoutJCW</code> object from an r_pUnk pointer.
	 * Used by <code>convertComPtrToPivotLayout</code>.
	 * @param r_pUnk pointer to a pointer to an wrapped interface pointer
	 * @param aNotUsed parameter which is ignored
	 * @param bExternallyReferenced whether the pointer was externally referenced or not
	 * @exception ComJniException
	 */
	protected PivotLayoutJCW(int r_pUnk, boolean aNotUsed
		, boolean bExternallyReferenced) throws ComJniException 
	{
		// aNotUsed is ignored. It exists only to keep this signature apart from the (int, boolean)
		// constructor.
		super(r_pUnk, IDispatch.IID, bExternallyReferenced);
	}

	/**
	 * construct a new <code>PivotLayoutJCW</code> object from an r_pUnk pointer.
	 * @param r_pUnk pointer to a pointer to an wrapped interface pointer
	 * @param riid interface ID object
	 * @param bExternallyReferenced whether the <code>IUnknown</code> was from another referenced object.
	 * @exception ComJniException
	 */
	protected PivotLayoutJCW(int r_pUnk, Guid riid, boolean bExternallyReferenced)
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
		// The pointer is detached from vt and handed to the wrapper before vt is released. Every
		// getter that returns an object follows this order.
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
		// The creator is read with toInt, while getCount in the collection classes reads with
		// getInt.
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

	/** Returns the visible fields that make up the column labels for the selected PivotTable.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Number that specifies the position of a field in the collection. You can pass the field index or field name as an index.
	 * <br>Returns <br><code>Value:ColumnFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getColumnFields(Variant index)
								throws ComJniException
	{
		int dispid = 0x2c9;
		// The caller's index Variant is passed straight through and is not released here, so it
		// stays owned by the caller.
		Variant vt = invoke(dispid, 1024, 2, new Variant[]{index}, null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the visible fields that make up the column labels for the selected PivotTable.      
	 * <br>Returns <br><code>Value:ColumnFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getColumnFields()
								throws ComJniException
	{
		int dispid = 0x2c9;

		// Leaving out Index means sending one explicit missing-parameter placeholder in the single
		// argument slot, not an empty argument array.
		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[1];
		vtArray[0] = pParam1;

		Variant vt = invoke(dispid, 1024, 2, vtArray, null);
		// The placeholder was created by this method, so it is released right after the call,
		// before the result is converted.
		vtArray[0].release();
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the data fields for the selected PivotTable.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Number that specifies the position of a field in the collection. You can pass the field index or field name as an index.
	 * <br>Returns <br><code>Value:DataFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getDataFields(Variant index)
								throws ComJniException
	{
		int dispid = 0x2cb;
		Variant vt = invoke(dispid, 1024, 2, new Variant[]{index}, null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the data fields for the selected PivotTable.      
	 * <br>Returns <br><code>Value:DataFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getDataFields()
								throws ComJniException
	{
		int dispid = 0x2cb;

		// Same missing-Index pattern as getColumnFields: a placeholder is created, passed and
		// released here.
		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[1];
		vtArray[0] = pParam1;

		Variant vt = invoke(dispid, 1024, 2, vtArray, null);
		vtArray[0].release();
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the visible fields that make up the report filter for the selected PivotTable.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Number that specifies the position of a field in the collection. You can pass the field index or field name as an index.
	 * <br>Returns <br><code>Value:PageFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getPageFields(Variant index)
								throws ComJniException
	{
		int dispid = 0x2ca;
		Variant vt = invoke(dispid, 1024, 2, new Variant[]{index}, null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the visible fields that make up the report filter for the selected PivotTable.      
	 * <br>Returns <br><code>Value:PageFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getPageFields()
								throws ComJniException
	{
		int dispid = 0x2ca;

		// Same missing-Index pattern as getColumnFields.
		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[1];
		vtArray[0] = pParam1;

		Variant vt = invoke(dispid, 1024, 2, vtArray, null);
		vtArray[0].release();
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the visible fields that make up the row labels for the selected PivotTable.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Number that specifies the position of a field in the collection. You can pass the field index or field name as an index.
	 * <br>Returns <br><code>Value:RowFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getRowFields(Variant index)
								throws ComJniException
	{
		int dispid = 0x2c8;
		Variant vt = invoke(dispid, 1024, 2, new Variant[]{index}, null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the visible fields that make up the row labels for the selected PivotTable.      
	 * <br>Returns <br><code>Value:RowFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getRowFields()
								throws ComJniException
	{
		int dispid = 0x2c8;

		// Same missing-Index pattern as getColumnFields.
		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[1];
		vtArray[0] = pParam1;

		Variant vt = invoke(dispid, 1024, 2, vtArray, null);
		vtArray[0].release();
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the hidden fields in the selected PivotTable.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Number that specifies the position of a field in the collection. You can pass the field index or field name as an index.
	 * <br>Returns <br><code>Value:HiddenFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getHiddenFields(Variant index)
								throws ComJniException
	{
		int dispid = 0x2c7;
		Variant vt = invoke(dispid, 1024, 2, new Variant[]{index}, null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the hidden fields in the selected PivotTable.      
	 * <br>Returns <br><code>Value:HiddenFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getHiddenFields()
								throws ComJniException
	{
		int dispid = 0x2c7;

		// Same missing-Index pattern as getColumnFields.
		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[1];
		vtArray[0] = pParam1;

		Variant vt = invoke(dispid, 1024, 2, vtArray, null);
		vtArray[0].release();
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the visible fields in the selected PivotTable.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Number that specifies the position of a field in the collection. You can pass the field index or field name as an index.
	 * <br>Returns <br><code>Value:VisibleFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getVisibleFields(Variant index)
								throws ComJniException
	{
		int dispid = 0x2c6;
		Variant vt = invoke(dispid, 1024, 2, new Variant[]{index}, null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the visible fields in the selected PivotTable.      
	 * <br>Returns <br><code>Value:VisibleFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getVisibleFields()
								throws ComJniException
	{
		int dispid = 0x2c6;

		// Same missing-Index pattern as getColumnFields.
		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[1];
		vtArray[0] = pParam1;

		Variant vt = invoke(dispid, 1024, 2, vtArray, null);
		vtArray[0].release();
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the PivotField objects that make up the PivotTable row, column, data, and page fields. Read-only.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>Index</i> Number that specifies the position of a field in the collection. You can pass the field index or field name as an index.
	 * <br>Returns <br><code>Value:PivotFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getPivotFields(Variant index)
								throws ComJniException
	{
		int dispid = 0x2ce;
		Variant vt = invoke(dispid, 1024, 2, new Variant[]{index}, null);
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the PivotField objects that make up the PivotTable row, column, data, and page fields. Read-only.      
	 * <br>Returns <br><code>Value:PivotFields, Type: IDispatch</code>
	*/
	@Override
	public IDispatch getPivotFields()
								throws ComJniException
	{
		int dispid = 0x2ce;

		// Same missing-Index pattern as getColumnFields.
		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[1];
		vtArray[0] = pParam1;

		Variant vt = invoke(dispid, 1024, 2, vtArray, null);
		vtArray[0].release();
		IDispatch res = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the CubeFields collection of a PivotTable or PivotCache.      
	 * <br>Returns <br><code>Value:CubeFields, Type: CubeFields</code>
	 * <br>Contains all the cube fields associated with a PivotTable.
	*/
	@Override
	public CubeFields getCubeFields()
								throws ComJniException
	{
		int dispid = 0x72f;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		CubeFields res = CubeFieldsJCW.convertComPtrToCubeFields(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns a PivotCache object.      
	 * <br>Returns <br><code>Value:PivotCache, Type: PivotCache</code>
	 * <br>Represents the cached source data for a PivotTable report.
	*/
	@Override
	public PivotCache getPivotCache()
								throws ComJniException
	{
		int dispid = 0x5d8;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		PivotCache res = PivotCacheJCW.convertComPtrToPivotCache(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns a PivotTable object.      
	 * <br>Returns <br><code>Value:PivotTable, Type: PivotTable</code>
	 * <br>Represents a PivotTable report.
	*/
	@Override
	public PivotTable getPivotTable()
								throws ComJniException
	{
		int dispid = 0x2cc;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		PivotTable res = PivotTableJCW.convertComPtrToPivotTable(vt.detachUnknownPtr(), true);
		vt.release();
		return res;
	}

	/** Returns the Inner Detail property.      
	 * <br>Returns <br><code>Value:InnerDetail, Type: String</code>
	*/
	@Override
	public String getInnerDetail()
								throws ComJniException
	{
		int dispid = 0x2ba;
		Variant vt = invoke(dispid, 1024, 2, new Variant[0], null);
		String res = vt.getString();
		vt.release();
		return res;
	}

	/** Sets the Inner Detail property.      
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>pRHS</i> The value to be assigned to the property's value.
	*/
	@Override
	public void setInnerDetail(String pRHS)
								throws ComJniException
	{
		int dispid = 0x2ba;
		// Type code 8 is VT_BSTR, so the string is sent as a BSTR.
		Variant varVT = new Variant(pRHS, (short) 8, false);
		Variant[] vtArray = new Variant[1];
		vtArray[0] = varVT;

		// A property put must name its value DISPID_PROPERTYPUT (-3). Without that named id,
		// IDispatch::Invoke does not treat the argument as the new property value.
		Variant vt = invoke(dispid, 1024, 4, vtArray, new int[]{-3});
		vtArray[0].release();
		// A put may return no result Variant, so it is released only when one came back.
		if (vt != null)
			vt.release();
	}

	/** Adds fields; omitted arguments are passed as missing parameters.
	*/
	@Override
	public void addFields()
								throws ComJniException
	{
		int dispid = 0x2c4;

		Variant pParam1 = Variant.createNoParam();

		// IDispatch takes arguments in reverse order. Slot 3 is the first argument (ColumnFields),
		// slot 2 is RowFields, slot 1 is PageFields and slot 0 is AddToTable. In this overload
		// every slot holds the same placeholder instance.
		Variant[] vtArray = new Variant[4];
		vtArray[0] = pParam1;
		vtArray[1] = pParam1;
		vtArray[2] = pParam1;
		vtArray[3] = pParam1;

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[0].release();
		vtArray[1].release();
		vtArray[2].release();
		vtArray[3].release();
		if (vt != null)
			vt.release();
	}

	/** Adds fields; omitted arguments are passed as missing parameters.
	
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>ColumnFields</i> Fields that should be shown in the column for the specified PivotTable report.
	*/
	@Override
	public void addFields(Variant ColumnFields)
								throws ComJniException
	{
		int dispid = 0x2c4;

		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[4];
		vtArray[0] = pParam1;
		vtArray[1] = pParam1;
		vtArray[2] = pParam1;
		// ColumnFields is the first argument, so it goes in the last slot. Slots 0 to 2 stay
		// missing.
		vtArray[3] = ColumnFields;

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[0].release();
		vtArray[1].release();
		vtArray[2].release();
		// Only the placeholder slots 0 to 2 are released. The caller's ColumnFields in slot 3 is
		// left to the caller.
		if (vt != null)
			vt.release();
	}

	/** Adds fields; omitted arguments are passed as missing parameters.
	
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>ColumnFields</i> Fields that should be shown in the column for the specified PivotTable report.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>RowFields</i> Fields that should be shown in the row for the specified PivotTable report.
	*/
	@Override
	public void addFields(Variant ColumnFields, Variant RowFields)
								throws ComJniException
	{
		int dispid = 0x2c4;

		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[4];
		vtArray[0] = pParam1;
		vtArray[1] = pParam1;
		// Reverse order puts RowFields, the second argument, in slot 2.
		vtArray[2] = RowFields;
		vtArray[3] = ColumnFields;

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[0].release();
		vtArray[1].release();
		// Only slots 0 and 1 hold the placeholder, so only they are released. The caller's
		// RowFields and ColumnFields are untouched.
		if (vt != null)
			vt.release();
	}

	/** Adds fields; omitted arguments are passed as missing parameters.
	
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>ColumnFields</i> Fields that should be shown in the column for the specified PivotTable report.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>RowFields</i> Fields that should be shown in the row for the specified PivotTable report.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>PageFields</i> Fields that should be shown in the page for the specified PivotTable report.
	*/
	@Override
	public void addFields(Variant ColumnFields, Variant RowFields, Variant PageFields)
								throws ComJniException
	{
		int dispid = 0x2c4;

		Variant pParam1 = Variant.createNoParam();

		Variant[] vtArray = new Variant[4];
		vtArray[0] = pParam1;
		vtArray[1] = PageFields;
		vtArray[2] = RowFields;
		vtArray[3] = ColumnFields;

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		vtArray[0].release();
		// Only slot 0 holds the placeholder. PageFields, RowFields and ColumnFields stay with the
		// caller.
		if (vt != null)
			vt.release();
	}

	/** Adds fields.
	
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>ColumnFields</i> Fields that should be shown in the column for the specified PivotTable report.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>RowFields</i> Fields that should be shown in the row for the specified PivotTable report.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>PageFields</i> Fields that should be shown in the page for the specified PivotTable report.
	 * <br>VB Parameter - Type: Variant, Optional: False
	 * <br><i>AddToTable</i> True if the fields are added to the OLAP Pivot Table and false if the fields are added to a local Pivot Cache.
	*/
	@Override
	public void addFields(Variant ColumnFields, Variant RowFields, Variant PageFields, Variant AddToTable)
								throws ComJniException
	{
		int dispid = 0x2c4;

		Variant[] vtArray = new Variant[4];
		// All four slots come from the caller in reverse order, so nothing but the result is
		// released here.
		vtArray[0] = AddToTable;
		vtArray[1] = PageFields;
		vtArray[2] = RowFields;
		vtArray[3] = ColumnFields;

		Variant vt = invoke(dispid, 1024, 1, vtArray, null);
		if (vt != null)
			vt.release();
	}

}  // end of class PivotLayoutJCW
