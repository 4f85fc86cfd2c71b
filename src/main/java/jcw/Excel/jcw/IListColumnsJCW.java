/*
 * Wraps a COM list-columns object for Java callers. The static factories turn a raw interface
 * pointer or an IUnknown into an instance and return null when given 0 or null. The protected
 * constructors pass the pointer and an interface id to IDispatchJCW. Each property or method
 * builds a Variant array with the arguments first and one result slot last, then calls vtblCall
 * with a per-member integer and IListColumns.IID. It then reads the result slot and releases every
 * Variant in the array. Returned objects are wrapped through the Application, IDispatchJCW,
 * ListColumnJCW or IUnknownJCW factories, always with releaseOnFinalize false.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IListColumns;
import jcw.Excel.ListColumn;

public class IListColumnsJCW extends IDispatchJCW implements IListColumns, IDispatch
{
	// ****************************************************************
	// This section contains Helper Methods which may be of use

	public static IListColumns getIListColumnsFromComPtr(int ptr, boolean releaseOnFinalize)
		throws ComJniException
	{
		// A zero pointer gives null rather than a wrapper, so callers must check the result before
		// use.
		IListColumns obj = null;
		if (ptr != 0)
			obj = new IListColumnsJCW(ptr, releaseOnFinalize);
		return obj;
	}

	public static IListColumns getIListColumnsFromComPtr(int ptr)
		throws ComJniException
	{
		IListColumns obj = null;
		if (ptr != 0)
			obj = new IListColumnsJCW(ptr);
		return obj;
	}

	public static IListColumns getIListColumnsFromUnknown(IUnknown unk)
		throws ComJniException
	{
		IListColumns obj = null;
		if (unk != null)
			obj = new IListColumnsJCW(unk);
		return obj;
	}

	/**
	 * Unlike getIListColumnsFromComPtr, this goes through the three-argument constructor, passing
	 * true as addRef together with the caller's releaseOnFinalize flag.
	 */
	public static IListColumns convertComPtrToIListColumns(int ptr,
														   boolean releaseOnFinalize)
		throws ComJniException
	{
		IListColumns obj = null;
		if (ptr != 0)
			obj = new IListColumnsJCW(ptr, true, releaseOnFinalize);
		return obj;
	}

	/**
	 * The del flag goes straight to IDispatchJCW, and no interface id is given, unlike the
	 * int-only constructor, which supplies IListColumns.IID.
	 */
	protected IListColumnsJCW(int ptr, boolean del) throws ComJniException
	{
		super(ptr, del);
	}

	protected IListColumnsJCW(int ptr) throws ComJniException
	{
		super(ptr, IListColumns.IID);
	}

	protected IListColumnsJCW(int ptr, Guid iid) throws ComJniException
	{
		super(ptr, iid);
	}

	protected IListColumnsJCW(IUnknown unk) throws ComJniException
	{
		super(unk, IListColumns.IID);
	}

	protected IListColumnsJCW(IUnknown unk, Guid iid) throws ComJniException
	{
		super(unk, iid);
	}

	protected IListColumnsJCW(int ptr, boolean addRef, boolean releaseOnFinalize) throws ComJniException
	{
		super(ptr, IListColumns.IID, releaseOnFinalize);
	}

	protected IListColumnsJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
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
		Variant[] VThis =
		{
			new Variant(appl, true)
		};
		vtblCall(28, VThis, IListColumns.IID);
		// The pointer is detached from the result Variant before the release loop runs, and the
		// Application wrapper is built with releaseOnFinalize false.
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
		vtblCall(32, VThis, IListColumns.IID);
		// The result slot is set up with the value 0 and the same type code as getCount, but it is
		// read back with toInt rather than getInt.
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
		vtblCall(36, VThis, IListColumns.IID);
		disp = IDispatchJCW.
			   getIDispatchFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return disp;
	}

	// Method 'Add'
	// Implementation of public method Add
	// [Position]
	// Return type ListColumn
	@Override
	public ListColumn add()
		throws ComJniException
	{
		// In the no-argument overload, a no-param Variant takes Position's place, so both add
		// overloads call member 40 with the same two-slot array layout.
		Variant Position = Variant.createNoParam();
		ListColumn _result = null;
		Variant[] VThis =
		{
			createVTblVArg(Position), new Variant(_result, true)
		};
		vtblCall(40, VThis, IListColumns.IID);
		// The result is read from index 1 because the Position argument fills index 0; for a
		// two-slot array the loop then releases indexes 0 and 1.
		_result = ListColumnJCW.
				  getListColumnFromComPtr(VThis[1].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'Add'
	// Implementation of public method Add
	// [Position]
	// Return type ListColumn
	@Override
	public ListColumn add(Variant Position)
		throws ComJniException
	{
		ListColumn _result = null;
		Variant[] VThis =
		{
			createVTblVArg(Position), new Variant(_result, true)
		};
		vtblCall(40, VThis, IListColumns.IID);
		_result = ListColumnJCW.
				  getListColumnFromComPtr(VThis[1].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

	// Method 'Default'
	// Implementation of public property get_Default
	// [Index]
	// Return type ListColumn
	@Override
	public ListColumn get_Default(Variant Index)
		throws ComJniException
	{
		// get_Default and getItem differ only in the member integer, 44 versus 52. Both pass Index
		// first and wrap the second slot as a ListColumn.
		ListColumn X = null;
		Variant[] VThis =
		{
			createVTblVArg(Index), new Variant(X, true)
		};
		vtblCall(44, VThis, IListColumns.IID);
		X = ListColumnJCW.
			getListColumnFromComPtr(VThis[1].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return X;
	}

	// Method '_NewEnum'
	// Implementation of public property get__NewEnum
	// Return type IUnknown
	@Override
	public IUnknown get_NewEnum()
		throws ComJniException
	{
		IUnknown X = null;
		Variant[] VThis =
		{
			new Variant(X, true)
		};
		vtblCall(48, VThis, IListColumns.IID);
		// The enumerator comes back only as an IUnknown, wrapped through IUnknownJCW with
		// releaseOnFinalize false.
		X = IUnknownJCW.
			getIUnknownFromComPtr(VThis[0].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return X;
	}

	// Method 'Item'
	// Implementation of public method Item
	// [Index]
	// Return type ListColumn
	@Override
	public ListColumn getItem(Variant Index)
		throws ComJniException
	{
		ListColumn X = null;
		Variant[] VThis =
		{
			createVTblVArg(Index), new Variant(X, true)
		};
		vtblCall(52, VThis, IListColumns.IID);
		X = ListColumnJCW.
			getListColumnFromComPtr(VThis[1].detachUnknownPtr(), false);
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return X;
	}

	// Method 'Count'
	// Implementation of public property Count
	// Return type int
	@Override
	public int getCount()
		throws ComJniException
	{
		Variant[] VThis =
		{
			new Variant(0, (short) 3, true)
		};
		vtblCall(56, VThis, IListColumns.IID);
		// With no arguments, the single slot at index 0 is both the only element and the result;
		// the loop releases it after getInt has copied the value out.
		int _result = VThis[0].getInt();
		for (int i = 0; i < VThis.length; i++) VThis[i].release();
		return _result;
	}

}
