/*
 * Wraps a COM dispatch object behind the ListObject interface, mapping each Java method onto a
 * numbered invoke on the IDispatchJCW base. Read accessors return ints, booleans or strings, or
 * they wrap returned interface pointers through RangeJCW, ListColumnsJCW, ListRowsJCW, XmlMapJCW,
 * or the Application and QueryTable converters. Void actions such as delete, refresh, resize and
 * updateChanges use a different call kind and discard any result. Name, ShowAutoFilter and
 * ShowTotals also have setters that pass the new value with the named argument -3. Every Variant
 * this class creates is released after its call, while Variants supplied by the caller are not.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ListColumns;
import jcw.Excel.ListObject;
import jcw.Excel.ListRows;
import jcw.Excel.QueryTable;
import jcw.Excel.Range;
import jcw.Excel.XmlMap;

public class ListObjectJCW extends IDispatchJCW implements ListObject, IDispatch {

	public static ListObject getListObjectFromComPtr(int ptr, boolean transferOwnership) throws ComJniException {
		return (ptr == 0) ? null : new ListObjectJCW(ptr, transferOwnership);
	}

	public static ListObject getListObjectFromComPtr(int ptr) throws ComJniException {
		return (ptr == 0) ? null : new ListObjectJCW(ptr);
	}

	public static ListObject getListObjectFromUnknown(IUnknown unknown) throws ComJniException {
		return (unknown == null) ? null : new ListObjectJCW(unknown);
	}

	/**
	 * The dummy true only selects the addRef-forwarding constructor bound to IDispatch.IID.
	 */
	public static ListObject convertComPtrToListObject(int ptr, boolean addRef) throws ComJniException {
		return (ptr == 0) ? null : new ListObjectJCW(ptr, true, addRef);
	}

	protected ListObjectJCW(int ptr, boolean transferOwnership) throws ComJniException {
		super(ptr, transferOwnership);
	}

	protected ListObjectJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected ListObjectJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}

	/**
	 * dummy is ignored and only keeps this signature distinct from (int, boolean).
	 */
	protected ListObjectJCW(int ptr, boolean dummy, boolean addRef) throws ComJniException {
		super(ptr, IDispatch.IID, addRef);
	}

	protected ListObjectJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
		super(ptr, iid, addRef);
	}

	public Application getApplication() throws ComJniException {
		Variant ret = invoke(148, 0x400, 2, new Variant[0], null);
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

	/**
	 * Action calls may return a null Variant, so each void method releases ret only when it is
	 * non-null.
	 */
	public void delete() throws ComJniException {
		Variant ret = invoke(117, 0x400, 1, new Variant[0], null);
		if (ret != null) { 
			ret.release();
		}
	}

	/**
	 * The argument array holds publishLinks before list, the reverse of the Java parameter order,
	 * because IDispatch argument arrays run last to first. Only firstArg is released after the
	 * call; list stays with the caller. The result is read as a string.
	 */
	public String publish(Variant list, boolean publishLinks) throws ComJniException {
		Variant firstArg = new Variant(publishLinks, false);
		Variant[] args = new Variant[] { firstArg, list };
		Variant ret = invoke(1895, 0x400, 1, args, null);
		args[0].release();
		String val = ret.getString();
		ret.release();
		return val;
	}

	public void refresh() throws ComJniException {
		Variant ret = invoke(1417, 0x400, 1, new Variant[0], null);
		if (ret != null) { 
			ret.release();
		}
	}

	public void unlink() throws ComJniException {
		Variant ret = invoke(2308, 0x400, 1, new Variant[0], null);
		if (ret != null) { 
			ret.release();
		}
	}

	public void unlist() throws ComJniException {
		Variant ret = invoke(2309, 0x400, 1, new Variant[0], null);
		if (ret != null) { 
			ret.release();
		}
	}

	/**
	 * Sends 0 as the single argument, so this call is the same as updateChanges(0).
	 */
	public void updateChanges() throws ComJniException {
		Variant paramVariant = new Variant(0, (short)3, false);
		Variant firstArg = paramVariant;
		Variant[] args = new Variant[] { firstArg };
		Variant ret = invoke(2310, 0x400, 1, args, null);
		args[0].release();
		if (ret != null) { 
			ret.release();
		}
	}

	/**
	 * Builds the argument with the same (short)3 Variant constructor as the no-argument form and
	 * releases it after the call.
	 */
	public void updateChanges(int intValue) throws ComJniException {
		Variant paramVariant = new Variant(intValue, (short)3, false);
		Variant firstArg = paramVariant;
		Variant[] args = new Variant[] { firstArg };
		Variant ret = invoke(2310, 0x400, 1, args, null);
		args[0].release();
		if (ret != null) { 
			ret.release();
		}
	}

	/**
	 * The Range is placed in a new Variant that is released after the call; the Range object
	 * itself is not released here.
	 */
	public void resize(Range range) throws ComJniException {
		Variant firstArg = new Variant(range, false);
		Variant[] args = new Variant[] { firstArg };
		Variant ret = invoke(256, 0x400, 1, args, null);
		args[0].release();
		if (ret != null) { 
			ret.release();
		}
	}

	public String get_Default() throws ComJniException {
		Variant ret = invoke(0, 0x400, 2, new Variant[0], null);
		String val = ret.getString();
		ret.release();
		return val;
	}

	public boolean getActive() throws ComJniException {
		Variant ret = invoke(2312, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}

	/**
	 * Each Range getter detaches the pointer before releasing ret and then wraps it through
	 * RangeJCW with addRef true.
	 */
	public Range getDataBodyRange() throws ComJniException {
		Variant ret = invoke(705, 0x400, 2, new Variant[0], null);
		Range ptr = RangeJCW.convertComPtrToRange(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public boolean getDisplayRightToLeft() throws ComJniException {
		Variant ret = invoke(1774, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}

	public Range getHeaderRowRange() throws ComJniException {
		Variant ret = invoke(2313, 0x400, 2, new Variant[0], null);
		Range ptr = RangeJCW.convertComPtrToRange(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public Range getInsertRowRange() throws ComJniException {
		Variant ret = invoke(2314, 0x400, 2, new Variant[0], null);
		Range ptr = RangeJCW.convertComPtrToRange(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	/**
	 * ListColumnsJCW.convertComPtrToListColumns returns null when the detached pointer is 0, so
	 * this getter can return null.
	 */
	public ListColumns getListColumns() throws ComJniException {
		Variant ret = invoke(2315, 0x400, 2, new Variant[0], null);
		ListColumns ptr = ListColumnsJCW.convertComPtrToListColumns(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public ListRows getListRows() throws ComJniException {
		Variant ret = invoke(2316, 0x400, 2, new Variant[0], null);
		ListRows ptr = ListRowsJCW.convertComPtrToListRows(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public String getName() throws ComJniException {
		Variant ret = invoke(110, 0x400, 2, new Variant[0], null);
		String val = ret.getString();
		ret.release();
		return val;
	}

	/**
	 * Setters invoke the same id as their getter, with the named-argument array {-3}. The string
	 * Variant is built with the (short)8 constructor and released after the write.
	 */
	public void setName(String val) throws ComJniException {
		Variant propVariant = new Variant(val, (short)8, false);
		Variant firstArg = propVariant;
		Variant[] args = new Variant[] { firstArg };
		Variant ret = invoke(110, 0x400, 4, args, new int[] { -3 });
		args[0].release();
		if (ret != null) { 
			ret.release();
		}
	}

	/**
	 * The pointer is converted through a static method on the QueryTable interface rather than
	 * through a JCW class, as getApplication does with Application.
	 */
	public QueryTable getQueryTable() throws ComJniException {
		Variant ret = invoke(1386, 0x400, 2, new Variant[0], null);
		QueryTable ptr = QueryTable.convertComPtrToQueryTable(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public Range getRange() throws ComJniException {
		Variant ret = invoke(197, 0x400, 2, new Variant[0], null);
		Range ptr = RangeJCW.convertComPtrToRange(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public boolean getShowAutoFilter() throws ComJniException {
		Variant ret = invoke(2317, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}

	/**
	 * The boolean value is put into a new Variant, written, and then released, the same way
	 * setShowTotals handles its value.
	 */
	public void setShowAutoFilter(boolean val) throws ComJniException {
		Variant propVariant = new Variant(val, false);
		Variant firstArg = propVariant;
		Variant[] args = new Variant[] { firstArg };
		Variant ret = invoke(2317, 0x400, 4, args, new int[] { -3 });
		args[0].release();
		if (ret != null) { 
			ret.release();
		}
	}

	public boolean getShowTotals() throws ComJniException {
		Variant ret = invoke(2318, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}

	public void setShowTotals(boolean val) throws ComJniException {
		Variant propVariant = new Variant(val, false);
		Variant firstArg = propVariant;
		Variant[] args = new Variant[] { firstArg };
		Variant ret = invoke(2318, 0x400, 4, args, new int[] { -3 });
		args[0].release();
		if (ret != null) { 
			ret.release();
		}
	}

	/**
	 * Read with toInt, like getCreator, rather than with getInt.
	 */
	public int getSourceType() throws ComJniException {
		Variant ret = invoke(685, 0x400, 2, new Variant[0], null);
		int val = ret.toInt();
		ret.release();
		return val;
	}

	public Range getTotalsRowRange() throws ComJniException {
		Variant ret = invoke(2319, 0x400, 2, new Variant[0], null);
		Range ptr = RangeJCW.convertComPtrToRange(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}

	public String getSharePointURL() throws ComJniException {
		Variant ret = invoke(2320, 0x400, 2, new Variant[0], null);
		String val = ret.getString();
		ret.release();
		return val;
	}

	/**
	 * After the pointer is detached, it is wrapped through XmlMapJCW with addRef true and ret is
	 * released.
	 */
	public XmlMap getXmlMap() throws ComJniException {
		Variant ret = invoke(2253, 0x400, 2, new Variant[0], null);
		XmlMap ptr = XmlMapJCW.convertComPtrToXmlMap(ret.detachUnknownPtr(), true);
		ret.release();
		return ptr;
	}
}
