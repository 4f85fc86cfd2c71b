/*
 * Wraps a native tables-collection interface pointer and gives Java callers enumeration, a count,
 * indexed lookup and table creation. The factories and constructors map a zero pointer or a null
 * IUnknown to null and otherwise choose whether Tables.IID reaches the superclass. Every member
 * fills a Variant array with its inputs first and the result slot last, calls vtblCall with
 * Tables.IID, reads the result from the array and then releases every entry. All three add
 * overloads use the same call number with six entries. Omitted optional arguments get placeholder
 * Variants, and in/out arrays are written back before the release.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Range;
import jcw.Word.Table;
import jcw.Word.Tables;

/**
 * Wrapper for COM interface {@link jcw.Word.Tables}<br>
 *
 */
public class TablesJCW extends IDispatchJCW implements Tables, IDispatch {
	public static Tables getTablesFromComPtr(int ptr, boolean fDetach)
			throws ComJniException {
		return (ptr == 0) ? null : new TablesJCW(ptr, fDetach);
	}

	public static Tables getTablesFromComPtr(int ptr) throws ComJniException {
		return (ptr == 0) ? null : new TablesJCW(ptr);
	}

	public static Tables getTablesFromUnknown(IUnknown pIUnknown)
			throws ComJniException {
		return (pIUnknown == null) ? null : new TablesJCW(pIUnknown);
	}

	/**
	 * This goes through the three-argument constructor, so the superclass receives Tables.IID and
	 * fDetach; the true only selects that overload.
	 */
	public static Tables convertComPtrToTables(int ptr, boolean fDetach)
			throws ComJniException {
		return (ptr == 0) ? null : new TablesJCW(ptr, true, fDetach);
	}

	protected TablesJCW(int comInterface, boolean fDetach)
			throws ComJniException {
		super(comInterface, fDetach);
	}

	protected TablesJCW(int comInterface) throws ComJniException {
		super(comInterface, Tables.IID);
	}

	protected TablesJCW(int comInterface, Guid guid) throws ComJniException {
		super(comInterface, guid);
	}

	protected TablesJCW(IUnknown pIUnknown) throws ComJniException {
		super(pIUnknown, Tables.IID);
	}

	protected TablesJCW(IUnknown pIUnknown, Guid guid) throws ComJniException {
		super(pIUnknown, guid);
	}

	protected TablesJCW(int comInterface, boolean fDummy, boolean fDetach)
			throws ComJniException {
		super(comInterface, Tables.IID, fDetach);
	}

	protected TablesJCW(int comInterface, Guid guid, boolean fDetach)
			throws ComJniException {
		super(comInterface, guid, fDetach);
	}

	// public getters & setters

	public IUnknown get_NewEnum() throws ComJniException {
		Variant propType = new Variant((IUnknown) null, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(28, args, Tables.IID);

		propType = args[0];

		Variant var = propType;
		// The enumerator is returned as a bare IUnknown wrapper built by IUnknownJCW, not as a
		// typed object.
		IUnknown rc = IUnknownJCW.getIUnknownFromComPtr(var
				.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public int getCount() throws ComJniException {
		// The count is read with getInt from a VT_I4 slot. Numbers in this class start at 28 with
		// get_NewEnum and rise by 4 per member.
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(32, args, Tables.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.getInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public Application getApplication() throws ComJniException {
		Variant propType = new Variant((Application) null, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(36, args, Tables.IID);

		propType = args[0];

		Variant var = propType;
		Application rc = Application.getApplicationFromComPtr(var
				.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public int getCreator() throws ComJniException {
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(40, args, Tables.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.getInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
		Variant propType = new Variant((IDispatch) null, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(44, args, Tables.IID);

		propType = args[0];

		Variant var = propType;
		IDispatch rc = IDispatchJCW.getIDispatchFromComPtr(var
				.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public Table item(int index) throws ComJniException {
		Variant propType = new Variant((Table) null, true);
		// index is sent as a VT_I4 input in args[0], and the Table comes back in args[1].
		Variant[] args = new Variant[2];
		args[0] = new Variant(index, Variant.VT_I4, false);
		args[1] = propType;

		vtblCall(48, args, Tables.IID);

		propType = args[1];

		Variant var = propType;
		Table rc = TableJCW
				.getTableFromComPtr(var.detachUnknownPtr(), false);

		// The loop uses i because index already names the parameter, and Java does not allow a
		// local variable to shadow a parameter.
		for (int i = 0; i < args.length; i++) {
			if (args[i] != null)
				args[i].release();
		}

		return rc;
	}

	public Table addOld(Range range, int numRows, int numColumns)
			throws ComJniException {
		Variant propType = new Variant((Table) null, true);
		// This uses number 52 with four entries (range, rows, columns, result) and no optional
		// slots, unlike the add overloads, which use 56 with six.
		Variant[] args = new Variant[4];
		args[0] = new Variant(range, false);
		args[1] = new Variant(numRows, Variant.VT_I4, false);
		args[2] = new Variant(numColumns, Variant.VT_I4, false);
		args[3] = propType;

		vtblCall(52, args, Tables.IID);

		propType = args[3];

		Variant var = propType;
		Table rc = TableJCW
				.getTableFromComPtr(var.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public Table add(Range range, int numRows, int numColumns)
			throws ComJniException {
		Variant propType = new Variant((Table) null, true);
		Variant[] args = new Variant[6];
		args[0] = new Variant(range, false);
		args[1] = new Variant(numRows, Variant.VT_I4, false);
		args[2] = new Variant(numColumns, Variant.VT_I4, false);
		// Both optional slots are filled with Variant.createNoParam placeholders marked true, so
		// the call gets six entries, just as in the other add overloads.
		args[3] = new Variant(Variant.createNoParam(), true);
		args[4] = new Variant(Variant.createNoParam(), true);
		args[5] = propType;

		vtblCall(56, args, Tables.IID);

		propType = args[5];

		Variant var = propType;
		Table rc = TableJCW
				.getTableFromComPtr(var.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public Table add(Range range, int numRows, int numColumns,
			Variant[] defaultTableBehavior) throws ComJniException {
		Variant propType = new Variant((Table) null, true);
		Variant[] args = new Variant[6];
		args[0] = new Variant(range, false);
		args[1] = new Variant(numRows, Variant.VT_I4, false);
		args[2] = new Variant(numColumns, Variant.VT_I4, false);
		// A null array gives a Variant built from null NativeMemory with type code 12. Otherwise
		// only element 0 is wrapped, so an empty array throws ArrayIndexOutOfBoundsException.
		args[3] = (defaultTableBehavior == null) ? new Variant(
				(NativeMemory) null, (short) 12) : new Variant(
				defaultTableBehavior[0], true);
		// Only the default-behavior argument can be given here; the auto-fit slot still gets a
		// createNoParam placeholder.
		args[4] = new Variant(Variant.createNoParam(), true);
		args[5] = propType;

		vtblCall(56, args, Tables.IID);

		// After the call, element 0 of the caller's array is overwritten with
		// args[3].getVariant(), which makes the array an in/out parameter. This has to happen
		// before the loop below releases args[3].
		if (defaultTableBehavior != null) {
			defaultTableBehavior[0] = args[3].getVariant();
		}

		propType = args[5];

		Variant var = propType;
		Table rc = TableJCW
				.getTableFromComPtr(var.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public Table add(Range range, int numRows, int numColumns,
			Variant[] defaultTableBehavior, Variant[] autoFitBehavior)
			throws ComJniException {
		Variant propType = new Variant((Table) null, true);
		Variant[] args = new Variant[6];
		args[0] = new Variant(range, false);
		args[1] = new Variant(numRows, Variant.VT_I4, false);
		args[2] = new Variant(numColumns, Variant.VT_I4, false);
		args[3] = (defaultTableBehavior == null) ? new Variant(
				(NativeMemory) null, (short) 12) : new Variant(
				defaultTableBehavior[0], true);
		// autoFitBehavior follows the same rule as defaultTableBehavior: null gives the type-12
		// Variant, otherwise element 0 is used. Each array is checked on its own, so either can be
		// null while the other is given.
		args[4] = (autoFitBehavior == null) ? new Variant((NativeMemory) null,
				(short) 12) : new Variant(autoFitBehavior[0], true);
		args[5] = propType;

		vtblCall(56, args, Tables.IID);

		if (defaultTableBehavior != null) {
			defaultTableBehavior[0] = args[3].getVariant();
		}

		// This copy-back is independent of the one for defaultTableBehavior, and both run before
		// the args are released.
		if (autoFitBehavior != null) {
			autoFitBehavior[0] = args[4].getVariant();
		}

		propType = args[5];

		Variant var = propType;
		Table rc = TableJCW
				.getTableFromComPtr(var.detachUnknownPtr(), false);

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}

	public int getNestingLevel() throws ComJniException {
		// NestingLevel uses number 60, the last in this class, and is read with getInt from a
		// VT_I4 slot.
		Variant propType = new Variant(0, Variant.VT_I4, true);
		Variant[] args = new Variant[1];
		args[0] = propType;

		vtblCall(60, args, Tables.IID);

		propType = args[0];

		Variant var = propType;
		int rc = var.getInt();

		for (int index = 0; index < args.length; index++) {
			if (args[index] != null)
				args[index].release();
		}

		return rc;
	}
}
