/*
 * Wraps a COM interface pointer for a collection of pivot tables and exposes its count, item
 * lookup, enumerator and add operation. The factories and constructors mirror those of
 * IPivotLayoutJCW: they return null for a zero pointer or a null IUnknown and bind the wrapper to
 * IPivotTables.IID. Each method builds a Variant array, calls vtblCall with a fixed index under
 * IPivotTables.IID, takes the result from the last slot and releases every Variant. The add
 * overloads differ only in how many trailing optional positions they fill with no-param Variants.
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
import jcw.Excel.IPivotTables;
import jcw.Excel.PivotCache;
import jcw.Excel.PivotTable;

/**
 * Implementation of IPivotTables interface.
 */
public class IPivotTablesJCW extends IDispatchJCW implements IPivotTables,
		IDispatch {
	/**
	 * Returns null for a zero pointer. Otherwise canDelete reaches the superclass unchanged and no
	 * interface id is passed.
	 */
	public static IPivotTables getIPivotTablesFromComPtr(int comPtr,
			boolean canDelete) throws ComJniException {
		if (comPtr == 0)
			return null;
		else
			return new IPivotTablesJCW(comPtr, canDelete);
	}

	public static IPivotTables getIPivotTablesFromComPtr(int comPtr)
			throws ComJniException {
		if (comPtr == 0)
			return null;
		else
			return new IPivotTablesJCW(comPtr);
	}

	/**
	 * A null IUnknown gives null; otherwise the wrapper is bound to IPivotTables.IID.
	 */
	public static IPivotTables getIPivotTablesFromUnknown(IUnknown punk)
			throws ComJniException {
		if (punk == null)
			return null;
		else
			return new IPivotTablesJCW(punk);
	}

	/**
	 * Goes through the three-argument constructor with true as its second argument. Only the
	 * pointer, the interface id and canDelete reach the superclass.
	 */
	public static IPivotTables convertComPtrToIPivotTables(int comPtr,
			boolean canDelete) throws ComJniException {
		if (comPtr == 0)
			return null;
		else
			return new IPivotTablesJCW(comPtr, true, canDelete);
	}

	protected IPivotTablesJCW(int comPtr, boolean canDelete)
			throws ComJniException {
		super(comPtr, canDelete);
	}

	protected IPivotTablesJCW(int comPtr) throws ComJniException {
		super(comPtr, IPivotTables.IID);
	}

	protected IPivotTablesJCW(int comPtr, Guid iid) throws ComJniException {
		super(comPtr, iid);
	}

	protected IPivotTablesJCW(IUnknown punk) throws ComJniException {
		super(punk, IPivotTables.IID);
	}

	protected IPivotTablesJCW(IUnknown punk, Guid iid) throws ComJniException {
		super(punk, iid);
	}

	protected IPivotTablesJCW(int comPtr, boolean doAddref, boolean canDelete)
			throws ComJniException {
		super(comPtr, IPivotTables.IID, canDelete);
	}

	protected IPivotTablesJCW(int comPtr, Guid guid, boolean bDoAddRef)
			throws ComJniException {
		super(comPtr, guid, bDoAddRef);
	}

	/**
	 * Uses index 28 with a single result slot, the same index and layout as the matching accessor
	 * in IPivotLayoutJCW.
	 */
	public Application getApplication() throws ComJniException {
		final int METHOD_INDEX = 28;
		Application _localRet = (Application) null;

		Variant [] vArgs = new Variant [] { new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = Application.getApplicationFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	public int getCreator() throws ComJniException {
		final int METHOD_INDEX = 32;
		int _localRet = 0;

		Variant [] vArgs = new Variant [] {
				new Variant(_localRet, Variant.VT_I4, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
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

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = IDispatchJCW.getIDispatchFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Reads the VT_I4 slot with getInt, whereas getCreator above reads its VT_I4 slot with toInt.
	 */
	public int getCount() throws ComJniException {
		final int METHOD_INDEX = 40;
		int _localRet = 0;

		Variant [] vArgs = new Variant [] {
				new Variant(_localRet, Variant.VT_I4, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = vArgs[0].getInt();

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * The lookup key goes in slot 0 as the caller's Variant. The table comes back in slot 1 and is
	 * wrapped by PivotTableJCW with canDelete false.
	 */
	public PivotTable item(Variant _vName) throws ComJniException {
		final int METHOD_INDEX = 44;

		PivotTable _localRet = (PivotTable) null;

		Variant [] vArgs = new Variant [] { createVTblVArg(_vName),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = PivotTableJCW.getPivotTableFromComPtr(vArgs[1]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Wraps the returned pointer as a plain IUnknown through IUnknownJCW, with no further
	 * interface typing.
	 */
	public IUnknown _NewEnum() throws ComJniException {
		final int METHOD_INDEX = 48;
		IUnknown _localRet = (IUnknown) null;

		Variant [] vArgs = new Variant [] { new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = IUnknownJCW.getIUnknownFromComPtr(vArgs[0]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Every add overload sends six slots to index 52: the cache, four optional Variants, and the
	 * result at index 5. Here positions 2 to 4 get the no-param marker, so only the cache and the
	 * report interface are supplied.
	 */
	public PivotTable add(PivotCache _vPivotCache, Variant _vReportInterface) throws ComJniException {
		final int METHOD_INDEX = 52;
		Variant _vmissing = Variant.createNoParam();
		PivotTable _localRet = (PivotTable) null;

		// The PivotCache goes in directly as a Variant with false as its flag. It does not pass
		// through createVTblVArg like the optional arguments do.
		Variant [] vArgs = new Variant [] {
				new Variant(_vPivotCache, false),
				createVTblVArg(_vReportInterface),
				createVTblVArg(_vmissing),
				createVTblVArg(_vmissing), createVTblVArg(_vmissing),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = PivotTableJCW.getPivotTableFromComPtr(vArgs[5]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * The destination fills position 2, while positions 3 and 4 remain omitted.
	 */
	public PivotTable add(PivotCache _vPivotCache, Variant _vReportInterface, Variant _vTableDestination) throws ComJniException {
		final int METHOD_INDEX = 52;
		Variant _vmissing = Variant.createNoParam();
		PivotTable _localRet = (PivotTable) null;

		Variant [] vArgs = new Variant [] {
				new Variant(_vPivotCache, false),
				createVTblVArg(_vReportInterface),
				createVTblVArg(_vTableDestination),
				createVTblVArg(_vmissing), createVTblVArg(_vmissing),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = PivotTableJCW.getPivotTableFromComPtr(vArgs[5]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Only the read-data position is omitted, and its local is a no-param Variant named for that
	 * position.
	 */
	public PivotTable add(PivotCache _vPivotCache, Variant _vReportInterface,
			Variant _vTableDestination, Variant _vTableName) throws ComJniException {
		final int METHOD_INDEX = 52;
		Variant _vReadData = Variant.createNoParam();
		PivotTable _localRet = (PivotTable) null;

		Variant [] vArgs = new Variant [] {
				new Variant(_vPivotCache, false),
				createVTblVArg(_vReportInterface),
				createVTblVArg(_vTableDestination),
				createVTblVArg(_vTableName), createVTblVArg(_vReadData),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = PivotTableJCW.getPivotTableFromComPtr(vArgs[5]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

	/**
	 * Every position is supplied. The result is still read from index 5, so any change to the
	 * number of slots must also move that read in all four overloads.
	 */
	public PivotTable add(PivotCache _vPivotCache, Variant _vReportInterface,
			Variant _vTableDestination, Variant _vTableName, Variant _vReadData) throws ComJniException {
		final int METHOD_INDEX = 52;
		PivotTable _localRet = (PivotTable) null;

		Variant [] vArgs = new Variant [] {
				new Variant(_vPivotCache, false),
				createVTblVArg(_vReportInterface),
				createVTblVArg(_vTableDestination),
				createVTblVArg(_vTableName), createVTblVArg(_vReadData),
				new Variant(_localRet, true) };

		vtblCall(METHOD_INDEX, vArgs, IPivotTables.IID);
		_localRet = PivotTableJCW.getPivotTableFromComPtr(vArgs[5]
				.detachUnknownPtr(), false);

		for (int ii = 0; ii < vArgs.length; ii += 1) {
			vArgs[ii].release();
		}
		return _localRet;
	}

}
