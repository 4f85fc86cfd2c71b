package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IListColumn;
import jcw.Excel.ListDataFormat;
import jcw.Excel.Range;
import jcw.Excel.XPath;

/**
 * Wraps an IListColumn COM pointer. Every property uses a fixed vtable slot, 4 apart from 28 (7 ×
 * 4, past the IUnknown and IDispatch entries). Name uses 56 to read and 60 to write, and
 * TotalsCalculation uses 68 and 72, so each pair's order is fixed.
 */
public class IListColumnJCW extends IDispatchJCW implements IListColumn, IDispatch
{
	// ****************************************************************
	// This section contains Helper Methods which may be of use

	public static IListColumn getIListColumnFromComPtr(int ptr, boolean releaseOnFinalize)
		throws ComJniException
	{
		IListColumn obj = null;
		// A zero pointer yields null instead of a wrapper.
		if (ptr != 0)
			obj = new IListColumnJCW(ptr, releaseOnFinalize);
		return obj;
	}

	public static IListColumn getIListColumnFromComPtr(int ptr)
		throws ComJniException
	{
		IListColumn obj = null;
		if (ptr != 0)
			obj = new IListColumnJCW(ptr);
		return obj;
	}

	public static IListColumn getIListColumnFromUnknown(IUnknown unk)
		throws ComJniException
	{
		IListColumn obj = null;
		// A null IUnknown yields null as well.
		if (unk != null)
			obj = new IListColumnJCW(unk);
		return obj;
	}

	public static IListColumn convertComPtrToIListColumn(int ptr,
														 boolean releaseOnFinalize)
		throws ComJniException
	{
		IListColumn obj = null;
		if (ptr != 0)
			obj = new IListColumnJCW(ptr, true, releaseOnFinalize);
		return obj;
	}

	protected IListColumnJCW(int ptr, boolean del) throws ComJniException
	{
		super(ptr, del);
	}

	protected IListColumnJCW(int ptr) throws ComJniException
	{
		super(ptr, IListColumn.IID);
	}

	protected IListColumnJCW(int ptr, Guid iid) throws ComJniException
	{
		super(ptr, iid);
	}

	protected IListColumnJCW(IUnknown unk) throws ComJniException
	{
		super(unk, IListColumn.IID);
	}

	protected IListColumnJCW(IUnknown unk, Guid iid) throws ComJniException
	{
		super(unk, iid);
	}

	protected IListColumnJCW(int ptr, boolean addRef, boolean releaseOnFinalize) throws ComJniException
	{
		super(ptr, IListColumn.IID, releaseOnFinalize);
	}

	protected IListColumnJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
	{
		super(ptr, iid, addRef);
	}


	// ****************************************************************
	// This section contains the COM abstract methods

	// Method 'Application'
	// Implementation of public property Application
	// Return type Application
	@Override
	public jcw.Excel.Application getApplication()
		throws ComJniException
	{
		Application appl = null;
		// The single out Variant carries the returned interface back from the call.
		Variant[] VThis =
		{
			new Variant(appl, true)
		};
		vtblCall(28, VThis, IListColumn.IID);
		// Detach before the release loop so the Variant no longer holds the pointer now owned by
		// the wrapper.
		appl = Application.
			   getApplicationFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return appl;
	}

	// Method 'Creator'
	// Implementation of public property Creator
	// Return type int
	@Override
	public int getCreator()
		throws ComJniException
	{
		Variant[] VThis =
		{
			new Variant(0, (short) 3, true)
		};
		vtblCall(32, VThis, IListColumn.IID);
		int _result = VThis[0].toInt();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'Parent'
	// Implementation of public property Parent
	// Return type IDispatch
	@Override
	public IDispatch getParent()
		throws ComJniException
	{
		IDispatch disp = null;
		Variant[] VThis =
		{
			new Variant(disp, true)
		};
		vtblCall(36, VThis, IListColumn.IID);
		disp = IDispatchJCW.
			   getIDispatchFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return disp;
	}

	// Method 'Delete'
	// Implementation of public method Delete
	// Return type void
	@Override
	public void delete()
		throws ComJniException
	{
		// Delete passes no arguments, so the loop below releases nothing.
		Variant[] VThis =
		{

		};
		vtblCall(40, VThis, IListColumn.IID);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
	}

	// Method 'Default'
	// Implementation of public property get_Default
	// Return type String
	@Override
	public String get_Default()
		throws ComJniException
	{
		String X = null;
		// Type 8 is VT_BSTR, so the value comes back as a string and is read with getString.
		Variant[] VThis =
		{
			new Variant(X, (short) 8, true)
		};
		vtblCall(44, VThis, IListColumn.IID);
		X = VThis[0].getString();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return X;
	}

	// Method 'DataFormat'
	// Implementation of public property DataFormat
	// Return type ListDataFormat
	@Override
	public ListDataFormat getListDataFormat()
		throws ComJniException
	{
		ListDataFormat format = null;
		// Same out-Variant pattern as Application. The pointer is detached and wrapped before the
		// Variants are released.
		Variant[] VThis =
		{
			new Variant(format, true)
		};
		vtblCall(48, VThis, IListColumn.IID);
		format = ListDataFormatJCW.
				 getListDataFormatFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return format;
	}

	// Method 'Index'
	// Implementation of public property Index
	// Return type int
	@Override
	public int getIndex()
		throws ComJniException
	{
		// Type 3 is VT_I4, so the index arrives as a 32-bit int.
		Variant[] VThis =
		{
			new Variant(0, (short) 3, true)
		};
		vtblCall(52, VThis, IListColumn.IID);
		int _result = VThis[0].getInt();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'Name'
	// Implementation of public property Name
	// Return type String
	@Override
	public String getName()
		throws ComJniException
	{
		String X = null;
		Variant[] VThis =
		{
			new Variant(X, (short) 8, true)
		};
		vtblCall(56, VThis, IListColumn.IID);
		String _result = VThis[0].getString();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'Name'
	// Implementation of public property Name
	// Return type void
	@Override
	public void setName(String X)
		throws ComJniException
	{
		// The new name goes in as a VT_BSTR input Variant (false), and nothing is read back.
		Variant[] VThis =
		{
			new Variant(X, (short) 8, false)
		};
		vtblCall(60, VThis, IListColumn.IID);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
	}

	// Method 'Range'
	// Implementation of public property Range
	// Return type Range
	@Override
	public jcw.Excel.Range getRange()
		throws ComJniException
	{
		Range range = null;
		// The Range result is detached and wrapped before the release loop runs.
		Variant[] VThis =
		{
			new Variant(range, true)
		};
		vtblCall(64, VThis, IListColumn.IID);
		range = RangeJCW.
				getRangeFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return range;
	}

	// Method 'TotalsCalculation'
	// Implementation of public property TotalsCalculation
	// Return type int
	@Override
	public int getTotalsCalculation()
		throws ComJniException
	{
		Variant[] VThis =
		{
			new Variant(0, (short) 3, true)
		};
		vtblCall(68, VThis, IListColumn.IID);
		int _result = VThis[0].toInt();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'TotalsCalculation'
	// Implementation of public property TotalsCalculation
	// Return type void
	@Override
	public void setTotalsCalculation(int X)
		throws ComJniException
	{
		// The calculation value is sent as a VT_I4 input. No result Variant is created.
		Variant[] VThis =
		{
			new Variant(X, (short) 3, false)
		};
		vtblCall(72, VThis, IListColumn.IID);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
	}

	// Method 'XPath'
	// Implementation of public property XPath
	// Return type XPath
	@Override
	public jcw.Excel.XPath getXPath()
		throws ComJniException
	{
		XPath path = null;
		// The XPath result follows the same detach-then-release order as the other interface
		// getters.
		Variant[] VThis =
		{
			new Variant(path, true)
		};
		vtblCall(76, VThis, IListColumn.IID);
		path = XPathJCW.
			   getXPathFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return path;
	}

	// Method 'SharePointFormula'
	// Implementation of public property SharePointFormula
	// Return type String
	@Override
	public String getSharePointFormula()
		throws ComJniException
	{
		String X = null;
		// SharePointFormula has only a getter slot (80), returned as a VT_BSTR string.
		Variant[] VThis =
		{
			new Variant(X, (short) 8, true)
		};
		vtblCall(80, VThis, IListColumn.IID);
		X = VThis[0].getString();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return X;
	}

}
