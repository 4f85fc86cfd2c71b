/*
 * Reads properties from a COM dispatch object through the ListDataFormat interface; every member
 * after the factories and constructors is a read-only getter. Each getter invokes a fixed id with
 * no arguments. It then either converts the result to an int or boolean and releases the Variant,
 * or returns the Variant itself. Construction follows the same factory and constructor set as the
 * other JCW wrappers, returning null for a zero pointer or a null IUnknown.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ListDataFormat;

public class ListDataFormatJCW extends IDispatchJCW implements ListDataFormat, IDispatch {

	public static ListDataFormat getListDataFormatFromComPtr(int ptr, boolean transferOwnership) throws ComJniException {
		return (ptr == 0) ? null : new ListDataFormatJCW(ptr, transferOwnership);
	}

	public static ListDataFormat getListDataFormatFromComPtr(int ptr) throws ComJniException {
		return (ptr == 0) ? null : new ListDataFormatJCW(ptr);
	}

	public static ListDataFormat getListDataFormatFromUnknown(IUnknown unknown) throws ComJniException {
		return (unknown == null) ? null : new ListDataFormatJCW(unknown);
	}

	/**
	 * The dummy flag true only selects the constructor that forwards addRef with IDispatch.IID.
	 */
	public static ListDataFormat convertComPtrToListDataFormat(int ptr, boolean addRef) throws ComJniException {
		return (ptr == 0) ? null : new ListDataFormatJCW(ptr, true, addRef);
	}

	protected ListDataFormatJCW(int ptr, boolean transferOwnership) throws ComJniException {
		super(ptr, transferOwnership);
	}

	protected ListDataFormatJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected ListDataFormatJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}

	protected ListDataFormatJCW(int ptr, boolean dummy, boolean addRef) throws ComJniException {
		super(ptr, IDispatch.IID, addRef);
	}

	protected ListDataFormatJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
		super(ptr, iid, addRef);
	}

	/**
	 * These Application, Creator and Parent getters match those in ListColumnsJCW and
	 * ListObjectJCW, using the same ids 148, 149 and 150.
	 */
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
	 * Reads the default member at id 0 as an int through toInt.
	 */
	public int get_Default() throws ComJniException {
		Variant ret = invoke(0, 0x400, 2, new Variant[0], null);
		int val = ret.toInt();
		ret.release();
		return val;
	}

	/**
	 * ret is returned without release, so releasing it falls to the caller and the value's type is
	 * left for the caller to inspect; getDefaultValue, getMaxNumber and getMinNumber follow the
	 * same rule.
	 */
	public Variant getChoices() throws ComJniException {
		Variant ret = invoke(2348, 0x400, 2, new Variant[0], null);
		return ret;
	}

	/**
	 * Numeric settings here are read with getInt, while getCreator, get_Default and getType use
	 * toInt.
	 */
	public int getDecimalPlaces() throws ComJniException {
		Variant ret = invoke(2349, 0x400, 2, new Variant[0], null);
		int val = ret.getInt();
		ret.release();
		return val;
	}

	public Variant getDefaultValue() throws ComJniException {
		Variant ret = invoke(2350, 0x400, 2, new Variant[0], null);
		return ret;
	}

	/**
	 * Boolean flags are read with getBoolean, and the Variant is released before the value is
	 * returned.
	 */
	public boolean getIsPercent() throws ComJniException {
		Variant ret = invoke(2351, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}

	public int getLcid() throws ComJniException {
		Variant ret = invoke(2352, 0x400, 2, new Variant[0], null);
		int val = ret.getInt();
		ret.release();
		return val;
	}

	public int getMaxCharacters() throws ComJniException {
		Variant ret = invoke(2353, 0x400, 2, new Variant[0], null);
		int val = ret.getInt();
		ret.release();
		return val;
	}

	public Variant getMaxNumber() throws ComJniException {
		Variant ret = invoke(2354, 0x400, 2, new Variant[0], null);
		return ret;
	}

	public Variant getMinNumber() throws ComJniException {
		Variant ret = invoke(2355, 0x400, 2, new Variant[0], null);
		return ret;
	}

	public boolean getRequired() throws ComJniException {
		Variant ret = invoke(2356, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}

	public int getType() throws ComJniException {
		Variant ret = invoke(108, 0x400, 2, new Variant[0], null);
		int val = ret.toInt();
		ret.release();
		return val;
	}

	public boolean getReadOnly() throws ComJniException {
		Variant ret = invoke(296, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}

	public boolean getAllowFillIn() throws ComJniException {
		Variant ret = invoke(2357, 0x400, 2, new Variant[0], null);
		boolean val = ret.getBoolean();
		ret.release();
		return val;
	}
}
