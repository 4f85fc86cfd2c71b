package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.CubeFields;
import jcw.Excel.IPivotTable;
import jcw.Excel.Range;

/**
 * Wraps a COM pivot-table interface. Each method fills an array of Variant slots in the
 * interface's parameter order, calls the member by its number under IPivotTable.IID, reads any
 * result, then releases every slot. Getter and setter numbers sit next to each other and step by 4
 * (get 296, set 300; get 304, set 308).
 */
public class IPivotTableJCW extends IDispatchJCW implements IPivotTable, IDispatch {
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache) throws ComJniException {
		// Arguments not supplied by the caller are passed as "no parameter".
		Variant missing = Variant.createNoParam();
		// All five wizard overloads send exactly 16 slots. Order is positional, so an argument
		// placed in the wrong slot reaches the wrong parameter. Slots the caller does not supply
		// are padded at the end with the no-parameter marker: here 12 supplied plus 4 missing.
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
		};
		// Every wizard overload calls the same member number, 292. The overloads differ only in
		// how many trailing slots are padded, so a change to this number must be made in all five.
		this.vtblCall(292, args, IPivotTable.IID);
		// Every slot is released, padding included. Nothing is read back from this call, so
		// releasing right after it loses no result.
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	/**
	 * 13 supplied arguments plus 3 missing keep the count at 16.
	 */
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	/**
	 * 14 supplied arguments plus 2 missing.
	 */
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder,
			Variant pageFieldWrapCount) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(pageFieldWrapCount),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	/**
	 * 15 supplied arguments plus 1 missing.
	 */
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder,
			Variant pageFieldWrapCount,
			Variant readData) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(pageFieldWrapCount),
			this.createVTblVArg(readData),
			this.createVTblVArg(missing),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder,
			Variant pageFieldWrapCount,
			Variant readData,
			Variant connection) throws ComJniException {
		// All 16 slots are supplied here, so no padding value is created.
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(pageFieldWrapCount),
			this.createVTblVArg(readData),
			this.createVTblVArg(connection),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getSubtotalHiddenPageItems() throws ComJniException {
		boolean getBoolean_ = false;
		// The true flag marks this slot as one the call writes its result into. The false initial
		// value only seeds the slot and is overwritten on success.
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(296, args, IPivotTable.IID);
		// The result must be read out before the release loop, which frees this same slot.
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setSubtotalHiddenPageItems(boolean setBoolean_) throws ComJniException {
		// The false flag marks an input slot. The value is only sent, never read back.
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(300, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public int getPageFieldOrder() throws ComJniException {
		int getInt = 0;
		// Type code 3 is the COM VT_I4 (32-bit integer) variant type, matching the int result read
		// back below.
		Variant[] args = new Variant[] {
			new Variant(getInt,(short) 3,true),
		};
		this.vtblCall(304, args, IPivotTable.IID);
		getInt = args[0].getInt();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getInt;
	}
	@Override
	public void setPageFieldOrder(int setInt) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setInt,(short) 3,false),
		};
		this.vtblCall(308, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getPageFieldStyle() throws ComJniException {
		String getString = null;
		// Type code 8 is the COM VT_BSTR (string) variant type. The null only seeds the out slot;
		// the returned string replaces it.
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(312, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setPageFieldStyle(String setString) throws ComJniException {
		// A string sent as VT_BSTR. The setter's member number, 316, is the getter's 312 plus 4.
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(316, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public int getPageFieldWrapCount() throws ComJniException {
		int getInt = 0;
		Variant[] args = new Variant[] {
			new Variant(getInt,(short) 3,true),
		};
		this.vtblCall(320, args, IPivotTable.IID);
		getInt = args[0].getInt();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getInt;
	}
	@Override
	public void setPageFieldWrapCount(int setInt) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setInt,(short) 3,false),
		};
		this.vtblCall(324, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getPreserveFormatting() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(328, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setPreserveFormatting(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(332, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void _PivotSelect(String name) throws ComJniException {
		// With no mode given, 0 is sent in the second slot so the call always carries two
		// arguments.
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(0,(short) 3,false),
		};
		// Both _PivotSelect overloads share member 336. It takes two slots, unlike pivotSelect
		// (432), which takes a third.
		this.vtblCall(336, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void _PivotSelect(String name, int mode) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(mode,(short) 3,false),
		};
		this.vtblCall(336, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getPivotSelection() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(340, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setPivotSelection(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(344, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public int getSelectionMode() throws ComJniException {
		int getInt = 0;
		Variant[] args = new Variant[] {
			new Variant(getInt,(short) 3,true),
		};
		this.vtblCall(348, args, IPivotTable.IID);
		getInt = args[0].toInt();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getInt;
	}
	@Override
	public void setSelectionMode(int setInt) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setInt,(short) 3,false),
		};
		this.vtblCall(352, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getTableStyle() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(356, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setTableStyle(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(360, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getTag() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(364, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setTag(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(368, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void update() throws ComJniException {
		// This call takes no arguments. The array is empty, so the release loop below does
		// nothing.
		Variant[] args = new Variant[] {
		};
		this.vtblCall(372, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getVacatedStyle() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(376, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setVacatedStyle(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(380, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void format(int formatType) throws ComJniException {
		// formatType goes through unchanged as a VT_I4. Its range is not checked here.
		Variant[] args = new Variant[] {
			new Variant(formatType,(short) 3,false),
		};
		this.vtblCall(384, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getPrintTitles() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(388, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setPrintTitles(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(392, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public CubeFields getCubeFields() throws ComJniException {
		CubeFields getCubeFields = null;
		// An out slot for an interface pointer. The null only seeds it.
		Variant[] args = new Variant[] {
			new Variant(getCubeFields,true),
		};
		this.vtblCall(396, args, IPivotTable.IID);
		// The pointer is detached from the slot before the release loop, which runs over args[0]
		// too. Moving this line after the loop would hand the wrapper a pointer taken from an
		// already released slot.
		getCubeFields = CubeFieldsJCW.getCubeFieldsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getCubeFields;
	}
	@Override
	public String getGrandTotalName() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(400, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setGrandTotalName(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(404, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getSmallGrid() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(408, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setSmallGrid(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(412, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getRepeatItemsOnEachPrintedPage() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(416, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setRepeatItemsOnEachPrintedPage(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(420, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getTotalsAnnotation() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(424, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setTotalsAnnotation(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(428, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotSelect(String name) throws ComJniException {
		// Here the mode defaults to 0 and the option is sent as the no-parameter marker. All three
		// pivotSelect overloads therefore send three slots to member 432.
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(0,(short) 3,false),
			this.createVTblVArg(missing),
		};
		this.vtblCall(432, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotSelect(String name, int mode) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(mode,(short) 3,false),
			this.createVTblVArg(missing),
		};
		this.vtblCall(432, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotSelect(String name, int mode, Variant option) throws ComJniException {
		// The option is passed through as given. Only name and mode have fixed types (VT_BSTR,
		// VT_I4).
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(mode,(short) 3,false),
			this.createVTblVArg(option),
		};
		this.vtblCall(432, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getPivotSelectionStandard() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(436, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setPivotSelectionStandard(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(440, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public Range getPivotData() throws ComJniException {
		Variant missing = Variant.createNoParam();
		Range getRange = null;
		// 30 slots: 29 optional arguments, all sent as no-parameter, followed by the out slot for
		// the result. Adding or removing a placeholder shifts the result's index away from 29.
		Variant[] args = new Variant[] {
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			new Variant(getRange,true),
		};
		this.vtblCall(444, args, IPivotTable.IID);
		// The result comes back in the last slot, after the 29 arguments.
		getRange = RangeJCW.getRangeFromComPtr(args[29].detachUnknownPtr(), false);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getRange;
	}
	@Override
	public Range getPivotData(Variant name) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Range getRange = null;
		// name takes slot 0 and 28 placeholders follow. The total stays at 30, so the result is
		// still read from index 29.
		Variant[] args = new Variant[] {
			this.createVTblVArg(name),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			new Variant(getRange,true),
		};
		this.vtblCall(444, args, IPivotTable.IID);
		// Same index as the no-argument overload. It holds only while exactly 29 argument slots
		// precede the out slot.
		getRange = RangeJCW.getRangeFromComPtr(args[29].detachUnknownPtr(), false);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getRange;
	}
}
