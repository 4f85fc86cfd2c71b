/*
 * Wraps a COM dispatch object behind the ListColumns interface. Each Java method becomes a
 * numbered invoke on the IDispatchJCW base, and the returned Variant is converted to a Java value.
 * Static factories build the wrapper from a raw pointer or an IUnknown, and return null for a zero
 * pointer or a null IUnknown. Object getters detach the interface pointer from the result and wrap
 * it in another JCW class, while scalar getters read the value and release the Variant. The class
 * keeps no state beyond what the base class holds.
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
import jcw.Excel.ListColumn;
import jcw.Excel.ListColumns;

public class ListColumnsJCW extends IDispatchJCW implements ListColumns, IDispatch {

	public static ListColumns getListColumnsFromComPtr(int ptr, boolean transferOwnership) throws ComJniException {
		return (ptr == 0) ? null : new ListColumnsJCW(ptr, transferOwnership);
	}

	public static ListColumns getListColumnsFromComPtr(int ptr) throws ComJniException {
		return (ptr == 0) ? null : new ListColumnsJCW(ptr);
	}

	public static ListColumns getListColumnsFromUnknown(IUnknown unknown) throws ComJniException {
		return (unknown == null) ? null : new ListColumnsJCW(unknown);
	}

	/**
	 * Passes true as the dummy flag only to pick the constructor that binds IDispatch.IID and
	 * forwards addRef; the getters in this set call it with addRef true.
	 */
	public static ListColumns convertComPtrToListColumns(int ptr, boolean addRef) throws ComJniException {
		return (ptr == 0) ? null : new ListColumnsJCW(ptr, true, addRef);
	}

	/**
	 * Unlike the other constructors, this one passes no IID to the base class.
	 */
	protected ListColumnsJCW(int ptr, boolean transferOwnership) throws ComJniException {
		super(ptr, transferOwnership);
	}

	protected ListColumnsJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected ListColumnsJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}

	/**
	 * The dummy value is ignored; it only separates this overload from the (int, boolean) one.
	 */
	protected ListColumnsJCW(int ptr, boolean dummy, boolean addRef) throws ComJniException {
		super(ptr, IDispatch.IID, addRef);
	}

	protected ListColumnsJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
		super(ptr, iid, addRef);
	}

	public Application getApplication() throws ComJniException {
		Variant ret = invoke(148, 0x400, 2, new Variant[0], null);
		// The pointer is detached before ret.release() and then wrapped with addRef true; every
		// object-returning getter below follows the same sequence.
		Application ptr = Application.convertComPtrToApplication(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public int getCreator() throws ComJniException {
		Variant ret = invoke(149, 0x400, 2, new Variant[0], null);
		int val = ret.toInt();
		ret.release();
		return val;
	}

	public IDispatch getParent() throws ComJniException {
		Variant ret = invoke(150, 0x400, 2, new Variant[0], null);
		IDispatch ptr = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public ListColumn add() throws ComJniException {
		// Sends a no-parameter Variant as the single argument in place of the omitted index, and
		// releases it after the call because this method created it.
		Variant firstArg = Variant.createNoParam();
		Variant[] args = new Variant[]{ firstArg };
		Variant ret = invoke(181, 0x400, 1, args, null);
		args[0].release();
		ListColumn ptr = ListColumnJCW.convertComPtrToListColumn(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	/**
	 * The caller's index is passed as is and is not released here, so it stays owned by the
	 * caller.
	 */
	public ListColumn add(Variant index) throws ComJniException {
		Variant[] args = new Variant[]{ index };
		Variant ret = invoke(181, 0x400, 1, args, null);
		ListColumn ptr = ListColumnJCW.convertComPtrToListColumn(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	/**
	 * get_Default and getItem take the same index argument but invoke different ids (0 and 170);
	 * both wrap the result as a ListColumn.
	 */
	public ListColumn get_Default(Variant index) throws ComJniException {
		Variant[] args = new Variant[]{ index };
		Variant ret = invoke(0, 0x400, 2, args, null);
		ListColumn ptr = ListColumnJCW.convertComPtrToListColumn(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public IUnknown get_NewEnum() throws ComJniException {
		Variant ret = invoke(0xfffffffc, 0x400, 2, new Variant[0], null);
		IUnknown ptr = IUnknownJCW.convertComPtrToIUnknown(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public ListColumn getItem(Variant index) throws ComJniException {
		Variant[] args = new Variant[]{ index };
		Variant ret = invoke(170, 0x400, 2, args, null);
		ListColumn ptr = ListColumnJCW.convertComPtrToListColumn(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	/**
	 * The count is read with getInt, while getCreator reads its value with toInt.
	 */
	public int getCount() throws ComJniException {
		Variant ret = invoke(118, 0x400, 2, new Variant[0], null);
		int val = ret.getInt();
		ret.release();
		return val;
	}
}
