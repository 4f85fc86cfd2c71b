package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.RoutingSlip;
import jcw.Excel.Sheets;
import jcw.Excel.Styles;
import jcw.Excel._Workbook;

/**
 * Forwards each _Workbook method to a fixed vtable slot of the _Workbook.IID interface. Arguments
 * are matched by position only. Every overload of one method must therefore send the same number
 * of slots in the same order. Optional values the caller leaves out are sent as a no-parameter
 * placeholder, not dropped from the array.
 */
public class _WorkbookJCW extends IDispatchJCW implements _Workbook, IDispatch {

	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword) throws ComJniException {
		Variant missing = Variant.createNoParam();
		// Slot 352 always receives six slots. The parameters this overload lacks become
		// placeholders in the trailing positions, so the layout matches the six-argument form.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			createVTblVArg(/* in */ missing),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void protectSharing(Variant fileName, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, Variant accessMode) throws ComJniException {
		// This overload passes every caller value, so no placeholder is created.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			createVTblVArg(/* in */ accessMode),
		};
		vtblCall(352 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getProtectStructure() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			result,
		};
		vtblCall(356 /* vtbl id */, args, _Workbook.IID);
		// The value is copied out before the release loop because the loop also releases the out
		// variant. Reading it after the loop would read a released variant.
		boolean ret = args[0].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean getProtectWindows() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			result,
		};
		vtblCall(360 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[0].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean getReadOnly() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		// The fixed 1024 goes first and the out value second, so the result is read from index 1.
		// getProtectStructure and getProtectWindows send no such leading value and read index 0
		// instead.
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(364 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean get_ReadOnlyRecommended() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(368 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void refreshAll() throws ComJniException {
		// No arguments are sent, so the release loop below does nothing. It is kept to match the
		// other methods.
		Variant args[] = {
		};
		vtblCall(372 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void reply() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(376 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void replyAll() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(380 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void removeUser(int index) throws ComJniException {
		// The index is sent unchanged as a VT_I4, with no range check in this method.
		Variant args[] = {
			new Variant(/* in */index, (short) 3 /* VT_I4 */, false),
		};
		vtblCall(384 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public int getRevisionNumber() throws ComJniException {
		// The out slot is typed VT_I4 so that getInt can read it from index 1 after the call.
		Variant result = new Variant(/* out */0, (short) 3 /* VT_I4 */, true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(388 /* vtbl id */, args, _Workbook.IID);
		int ret = args[1].getInt();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void route() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(392 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getRouted() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(396 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public RoutingSlip getRoutingSlip() throws ComJniException {
		RoutingSlip result = (RoutingSlip) null;
		Variant args[] = {
			new Variant(/* out */result,true),
		};
		vtblCall(400 /* vtbl id */, args, _Workbook.IID);
		// The interface pointer is detached from the out variant before the release loop. The
		// returned wrapper then holds it, and releasing the variant does not drop it.
		RoutingSlip ret = RoutingSlipJCW.getRoutingSlipFromComPtr(args[0].detachUnknownPtr(), false);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void runAutoMacros(int which) throws ComJniException {
		// The VT_I4 value comes before the fixed 1024. This is the reverse of the getters, where
		// 1024 comes first.
		Variant args[] = {
			new Variant(/* in */which, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(404 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void save() throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
		};
		vtblCall(408 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs() throws ComJniException {
		Variant missing = Variant.createNoParam();
		// All _SaveAs overloads send twelve slots to slot 412. The seventh slot is always a VT_I4
		// access mode, and it is 1 when the caller gives none. The last slot is always the fixed
		// value 1024. Caller values fill the leading slots and the rest carry the placeholder, so
		// adding a parameter means replacing a placeholder in place rather than inserting an
		// entry.
		Variant args[] = {
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */1, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution)
			throws ComJniException {
		Variant missing = Variant.createNoParam();
		// conflictResolution takes the eighth slot, directly after accessMode. Only the ninth
		// through eleventh slots remain placeholders.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution,
			Variant addToMru) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ addToMru),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution,
			Variant addToMru, Variant textCodepage) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ addToMru),
			createVTblVArg(/* in */ textCodepage),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void _SaveAs(Variant fileName, Variant fileFormat, Variant password, Variant writeResPassword,
			Variant readOnlyRecommended, Variant createBackup, int accessMode, Variant conflictResolution,
			Variant addToMru, Variant textCodepage, Variant textVisualLayout) throws ComJniException {
		// All eleven caller values are passed, so no placeholder is needed. The access mode is
		// still sent as a VT_I4 in the seventh slot.
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			createVTblVArg(/* in */ fileFormat),
			createVTblVArg(/* in */ password),
			createVTblVArg(/* in */ writeResPassword),
			createVTblVArg(/* in */ readOnlyRecommended),
			createVTblVArg(/* in */ createBackup),
			new Variant(/* in */accessMode, (short) 3 /* VT_I4 */, false),
			createVTblVArg(/* in */ conflictResolution),
			createVTblVArg(/* in */ addToMru),
			createVTblVArg(/* in */ textCodepage),
			createVTblVArg(/* in */ textVisualLayout),
			new Variant(/* in */1024),
		};
		vtblCall(412 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void saveCopyAs() throws ComJniException {
		// Without a file name, a placeholder fills the name slot so the call shape matches
		// saveCopyAs(fileName).
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(416 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void saveCopyAs(Variant fileName) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ fileName),
			new Variant(/* in */1024),
		};
		vtblCall(416 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getSaved() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(420 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void setSaved(boolean variantValue) throws ComJniException {
		// A setter sends the fixed 1024 before the new value, in the same order as its getter's
		// slots. Swapping the two would put the value in the wrong position.
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* in */variantValue,false),
		};
		vtblCall(424 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public boolean getSaveLinkValues() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(428 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void setSaveLinkValues(boolean variantValue) throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* in */variantValue,false),
		};
		vtblCall(432 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMail(Variant recipients) throws ComJniException {
		Variant missing = Variant.createNoParam();
		// sendMail always sends three caller slots followed by the fixed 1024. Omitted subject and
		// receipt values become placeholders.
		Variant args[] = {
			createVTblVArg(/* in */ recipients),
			createVTblVArg(/* in */ missing),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(436 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMail(Variant recipients, Variant subject) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ recipients),
			createVTblVArg(/* in */ subject),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(436 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMail(Variant recipients, Variant subject, Variant returnReceipt) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ recipients),
			createVTblVArg(/* in */ subject),
			createVTblVArg(/* in */ returnReceipt),
			new Variant(/* in */1024),
		};
		vtblCall(436 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMailer() throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant args[] = {
			createVTblVArg(/* in */ missing),
			new Variant(/* in */-4143, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(440 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMailer(Variant fileFormat) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ fileFormat),
			new Variant(/* in */-4143, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(440 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void sendMailer(Variant fileFormat, int priority) throws ComJniException {
		Variant args[] = {
			createVTblVArg(/* in */ fileFormat),
			new Variant(/* in */priority, (short) 3 /* VT_I4 */, false),
			new Variant(/* in */1024),
		};
		vtblCall(440 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void setLinkOnData(String name) throws ComJniException {
		Variant missing = Variant.createNoParam();
		// The name is sent as a VT_BSTR. The procedure slot is a placeholder here, so both
		// overloads send three slots.
		Variant args[] = {
			new Variant(/* in */name, (short) 8 /* VT_BSTR */, false),
			createVTblVArg(/* in */ missing),
			new Variant(/* in */1024),
		};
		vtblCall(444 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public void setLinkOnData(String name, Variant procedure) throws ComJniException {
		Variant args[] = {
			new Variant(/* in */name, (short) 8 /* VT_BSTR */, false),
			createVTblVArg(/* in */ procedure),
			new Variant(/* in */1024),
		};
		vtblCall(444 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public Sheets getSheets() throws ComJniException {
		Sheets result = (Sheets) null;
		Variant args[] = {
			new Variant(/* out */result,true),
		};
		vtblCall(448 /* vtbl id */, args, _Workbook.IID);
		// As with the routing slip, the pointer is detached before release so the returned Sheets
		// wrapper keeps it.
		Sheets ret = SheetsJCW.getSheetsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public boolean getShowConflictHistory() throws ComJniException {
		Variant result = new Variant(/* out */false,true);
		Variant args[] = {
			new Variant(/* in */1024),
			result,
		};
		vtblCall(452 /* vtbl id */, args, _Workbook.IID);
		boolean ret = args[1].getBoolean();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public void setShowConflictHistory(boolean variantValue) throws ComJniException {
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* in */variantValue,false),
		};
		vtblCall(456 /* vtbl id */, args, _Workbook.IID);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
	}

	@Override
	public Styles getStyles() throws ComJniException {
		Styles result = (Styles) null;
		Variant args[] = {
			new Variant(/* out */result,true),
		};
		vtblCall(460 /* vtbl id */, args, _Workbook.IID);
		// The pointer is detached before release so the returned Styles wrapper keeps it.
		Styles ret = StylesJCW.getStylesFromComPtr(args[0].detachUnknownPtr(), false);
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return ret;
	}

	@Override
	public String getSubject() throws ComJniException {
		// ret only seeds the BSTR out slot with null. The returned text is taken from args[1]
		// after the call.
		String ret = (String) null;
		Variant args[] = {
			new Variant(/* in */1024),
			new Variant(/* out */ret, (short) 8 /* VT_BSTR */, true),
		};
		vtblCall(464 /* vtbl id */, args, _Workbook.IID);
		// The string is read before the release loop frees the out variant.
		String subject = args[1].getString();
		for (int argIdx=0; argIdx < args.length; argIdx++) {
			args[argIdx].release();
		}
		return subject;
	}

}
