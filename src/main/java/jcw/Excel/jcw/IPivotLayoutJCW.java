/*
 * Wraps a COM interface pointer for a pivot layout object and exposes its properties and its
 * addFields operation as Java methods. Static factories turn a raw pointer or an IUnknown into a
 * wrapper, and return null for a zero pointer or a null IUnknown. Every method that calls vtblCall
 * follows the same sequence. It builds a Variant array with the result slot, when there is one,
 * placed last. It then calls vtblCall with a fixed method index and IPivotLayout.IID, reads or
 * detaches the result from that slot, and releases every Variant in the array. Overloads with
 * fewer parameters fill the omitted positions with no-param Variants, so each overload of a
 * property passes the same number of slots.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CubeFields;
import jcw.Excel.IPivotLayout;
import jcw.Excel.PivotCache;
import jcw.Excel.PivotTable;

/**
 * Implementation of IPivotLayout interface.
 */
public class IPivotLayoutJCW extends IDispatchJCW implements IPivotLayout,
		IDispatch {
	/**
	 * Returns null for a zero pointer instead of wrapping it. Otherwise the pointer and canDelete
	 * go to the superclass unchanged, with no interface id.
	 */
	public static IPivotLayout getIPivotLayoutFromComPtr(int comPtr,
			boolean canDelete) throws ComJniException {
		if (comPtr == 0)
			return null;
		else
			return new IPivotLayoutJCW(comPtr, canDelete);
	}

	/**
	 * Unlike the two-argument form, this passes IPivotLayout.IID to the superclass in place of a
	 * deletion flag.
	 */
	public static IPivotLayout getIPivotLayoutFromComPtr(int comPtr)
			throws ComJniException {
		if (comPtr == 0)
			return null;
		else
			return new IPivotLayoutJCW(comPtr);
	}

	/**
	 * Wraps an existing IUnknown under IPivotLayout.IID. A null IUnknown yields null, so callers
	 * must check the result before use.
	 */
	public static IPivotLayout getIPivotLayoutFromUnknown(IUnknown punk)
			throws ComJniException {
		if (punk == null)
			return null;
		else
			return new IPivotLayoutJCW(punk);
	}

	/**
	 * Goes through the three-argument constructor with true as its second argument. That
	 * constructor forwards only the pointer, IPivotLayout.IID and canDelete to the superclass.
	 */
	public static IPivotLayout convertComPtrToIPivotLayout(int comPtr,
			boolean canDelete) throws ComJniException {
		if (comPtr == 0)
			return null;
		else
			return new IPivotLayoutJCW(comPtr, true, canDelete);
	}

	protected IPivotLayoutJCW(int comPtr, boolean canDelete)
			throws ComJniException {
		super(comPtr, canDelete);
	}

	protected IPivotLayoutJCW(int comPtr) throws ComJniException {
		super(comPtr, IPivotLayout.IID);
	}

	/**
	 * This constructor and its IUnknown counterpart below let a subclass bind the wrapper to an
	 * interface id other than IPivotLayout.IID.
	 */
	protected IPivotLayoutJCW(int comPtr, Guid iid) throws ComJniException {
		super(comPtr, iid);
	}

	protected IPivotLayoutJCW(IUnknown punk) throws ComJniException {
		super(punk, IPivotLayout.IID);
	}

	protected IPivotLayoutJCW(IUnknown punk, Guid iid) throws ComJniException {
		super(punk, iid);
	}

	protected IPivotLayoutJCW(int comPtr, boolean doAddref, boolean canDelete)
			throws ComJniException {
		super(comPtr, IPivotLayout.IID, canDelete);
	}

	protected IPivotLayoutJCW(int comPtr, Guid guid, boolean bDoAddRef)
			throws ComJniException {
		super(comPtr, guid, bDoAddRef);
	}

	public Application getApplication() throws ComJniException {
		final int METHOD_INDEX = 28;
		Application _localRet = (Application) null;

		// The result slot is built from a null Application with true as its flag. Every slot that
		// is read back after vtblCall in this class carries true, while the setter's input slot
		// carries false.
		Variant [] vArgs = new Variant [] { new Variant(_localRet, true) };

		// Overloads of one property share a single index and differ only in their argument arrays.
		// Across the class the indices rise by four, from 28 to 88, in declaration order.
		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		// detachUnknownPtr takes the returned pointer out of the Variant before the release loop
		// runs. The new wrapper gets false as canDelete, as does every object returned in this
		// class.
		_localRet = Application.getApplicationFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		// Releases every Variant built for the call, including the result slot whose pointer has
		// already been detached.
		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public int getCreator() throws ComJniException {
		final int METHOD_INDEX = 32;
		int _localRet = 0;

		// The result slot is typed VT_I4, so the returned value comes back as a 32-bit int and is
		// read with toInt.
		Variant [] vArgs = new Variant [] {
				new Variant(_localRet, Variant.VT_I4, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = vArgs[0].toInt();

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public IDispatch getParent() throws ComJniException {
		final int METHOD_INDEX = 36;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		// The parent is wrapped as a plain IDispatch, not as one of the typed Excel interfaces
		// used elsewhere in this class.
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Calling without an index still sends two slots. Slot 0 is a no-param Variant marking the
	 * argument as omitted, and slot 1 receives the result, which is why the result is read from
	 * vArgs[1] rather than vArgs[0].
	 */
	public IDispatch getColumnFields() throws ComJniException {
		final int METHOD_INDEX = 40;
		IDispatch _localRet = (IDispatch) null;

		Variant _vid = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Makes the same call at index 40 as the no-argument overload, but the caller's Variant takes
	 * slot 0 in place of the no-param marker. Passing Variant.createNoParam() here reproduces the
	 * no-argument call exactly.
	 */
	public IDispatch getColumnFields(Variant _vid) throws ComJniException {
		final int METHOD_INDEX = 40;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 44, with the same two-slot layout as getColumnFields and the result detached from slot
	 * 1.
	 */
	public IDispatch getDataFields() throws ComJniException {
		final int METHOD_INDEX = 44;
		IDispatch _localRet = (IDispatch) null;

		Variant _vid = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * The caller's Variant for slot 0 passes through createVTblVArg before the call, as in every
	 * indexed overload here.
	 */
	public IDispatch getDataFields(Variant _vid) throws ComJniException {
		final int METHOD_INDEX = 44;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 48, with the no-param marker in slot 0 and the result in slot 1.
	 */
	public IDispatch getPageFields() throws ComJniException {
		final int METHOD_INDEX = 48;
		IDispatch _localRet = (IDispatch) null;

		Variant _vid = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public IDispatch getPageFields(Variant _vid) throws ComJniException {
		final int METHOD_INDEX = 48;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * For example, getRowFields() builds the array [no-param, result], calls index 52, and wraps
	 * the pointer detached from slot 1 through IDispatchJCW.
	 */
	public IDispatch getRowFields() throws ComJniException {
		final int METHOD_INDEX = 52;
		IDispatch _localRet = (IDispatch) null;

		Variant _vid = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public IDispatch getRowFields(Variant _vid) throws ComJniException {
		final int METHOD_INDEX = 52;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 56, with the same two-slot layout, slot 0 omitted.
	 */
	public IDispatch getHiddenFields() throws ComJniException {
		final int METHOD_INDEX = 56;
		IDispatch _localRet = (IDispatch) null;

		Variant _vid = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public IDispatch getHiddenFields(Variant _vid) throws ComJniException {
		final int METHOD_INDEX = 56;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 60, with the same two-slot layout, slot 0 omitted.
	 */
	public IDispatch getVisibleFields() throws ComJniException {
		final int METHOD_INDEX = 60;
		IDispatch _localRet = (IDispatch) null;

		Variant _vid = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public IDispatch getVisibleFields(Variant _vid) throws ComJniException {
		final int METHOD_INDEX = 60;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 64, with the same two-slot layout, slot 0 omitted.
	 */
	public IDispatch getPivotFields() throws ComJniException {
		final int METHOD_INDEX = 64;
		IDispatch _localRet = (IDispatch) null;

		Variant _vid = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public IDispatch getPivotFields(Variant _vid) throws ComJniException {
		final int METHOD_INDEX = 64;
		IDispatch _localRet = (IDispatch) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vid),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Cube fields take no index argument, so the array holds only the result at position 0. The
	 * pointer is wrapped through CubeFieldsJCW rather than IDispatchJCW.
	 */
	public CubeFields getCubeFields() throws ComJniException {
		final int METHOD_INDEX = 68;
		CubeFields _localRet = (CubeFields) null;

		Variant [] vArgs = new Variant [] { new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = CubeFieldsJCW.getCubeFieldsFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 72, with a single result slot; the pointer is wrapped through PivotCacheJCW.
	 */
	public PivotCache getPivotCache() throws ComJniException {
		final int METHOD_INDEX = 72;
		PivotCache _localRet = (PivotCache) null;

		Variant [] vArgs = new Variant [] { new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = PivotCacheJCW.getPivotCacheFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 76, with a single result slot; the pointer is wrapped through PivotTableJCW.
	 */
	public PivotTable getPivotTable() throws ComJniException {
		final int METHOD_INDEX = 76;
		PivotTable _localRet = (PivotTable) null;

		Variant [] vArgs = new Variant [] { new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = PivotTableJCW.getPivotTableFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public String getInnerDetail() throws ComJniException {
		final int METHOD_INDEX = 80;
		String _localRet = (String) null;

		// The result slot is typed VT_BSTR and is read back with getString once the call returns.
		Variant [] vArgs = new Variant [] { new Variant(_localRet,
				Variant.VT_BSTR, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);
		_localRet = vArgs[0].getString();

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Index 84 is the setter counterpart of getInnerDetail at 80. The string goes in as a VT_BSTR
	 * slot with false as its flag, and the array has no result slot.
	 */
	public void setInnerDetail(String _RHS) throws ComJniException {
		final int METHOD_INDEX = 84;

		Variant [] vArgs = new Variant [] { new Variant(_RHS, Variant.VT_BSTR,
				false) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
	}

	/**
	 * All four positions receive the same no-param Variant, so the call is made with every
	 * argument omitted. Index 88 is shared by all five overloads.
	 */
	public void addFields() throws ComJniException {
		final int METHOD_INDEX = 88;

		Variant _vmissing = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vmissing),
				createVTblVArg(_vmissing), createVTblVArg(_vmissing),
				createVTblVArg(_vmissing) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}

	}

	/**
	 * Supplies only the row argument. Positions 1 to 3 are filled from one shared no-param
	 * Variant.
	 */
	public void addFields(Variant _vrow) throws ComJniException {
		final int METHOD_INDEX = 88;

		Variant _vmissing = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vrow),
				createVTblVArg(_vmissing), createVTblVArg(_vmissing),
				createVTblVArg(_vmissing) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
	}

	/**
	 * Supplies the row and column arguments. Positions 2 and 3 get the no-param marker.
	 */
	public void addFields(Variant _vrow, Variant _vcolumn) throws ComJniException {
		final int METHOD_INDEX = 88;

		Variant _vmissing = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vrow),
				createVTblVArg(_vcolumn), createVTblVArg(_vmissing),
				createVTblVArg(_vmissing) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
	}

	public void addFields(Variant _vrow, Variant _vcolumn, Variant _vpage) throws ComJniException {
		final int METHOD_INDEX = 88;

		// The placeholder is named for the fourth position, the only one this overload leaves out.
		Variant _vorientation = Variant.createNoParam();
		Variant [] vArgs = new Variant [] { createVTblVArg(_vrow),
				createVTblVArg(_vcolumn), createVTblVArg(_vpage),
				createVTblVArg(_vorientation) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
	}

	/**
	 * Passes all four caller Variants in the order row, column, page, orientation. To skip a
	 * middle one, pass Variant.createNoParam() in its place, as the shorter overloads do.
	 */
	public void addFields(Variant _vrow, Variant _vcolumn, Variant _vpage, Variant _vorientation) throws ComJniException {
		final int METHOD_INDEX = 88;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vrow),
				createVTblVArg(_vcolumn), createVTblVArg(_vpage),
				createVTblVArg(_vorientation) };

		vtblCall(METHOD_INDEX, vArgs, IPivotLayout.IID);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
	}

}
