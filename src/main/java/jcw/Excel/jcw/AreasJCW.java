/*
 * Wraps a COM dispatch interface for a collection of ranges with the same late-bound invoke
 * pattern and null-returning factories as ArcsJCW. Items are fetched by int index, which is boxed
 * as a 32-bit Variant that this class creates and releases, and the returned pointers become Range
 * wrappers. Enumeration uses the standard new-enum dispatch ID.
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
import jcw.Excel.Areas;
import jcw.Excel.Range;

public class AreasJCW extends IDispatchJCW implements Areas, IDispatch {
	protected AreasJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected AreasJCW(int pUnk) throws ComJniException {
		super(pUnk, IDispatch.IID);
	}

	protected AreasJCW(IUnknown pUnknown) throws ComJniException {
		super(pUnknown, IDispatch.IID);
	}

	/**
	 * The boolean iid is never read; IDispatch.IID is always requested.
	 */
	protected AreasJCW(int pUnk, boolean iid, boolean noAddRef) throws ComJniException {
		super(pUnk, IDispatch.IID, noAddRef);
	}

	protected AreasJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Areas getAreasFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new AreasJCW(pUnk, noAddRef);
	}

	static public Areas getAreasFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new AreasJCW(pUnk);
	}

	static public Areas getAreasFromUnknown(IUnknown pUnk) throws ComJniException {
		return (null == pUnk) ? null : new AreasJCW(pUnk);
	}

	/**
	 * objectRef is forwarded as the noAddRef flag; a zero pointer yields null.
	 */
	static public Areas convertComPtrToAreas(int pUnk, boolean objectRef) throws ComJniException {
		return (0 == pUnk) ? null : new AreasJCW(pUnk, true, objectRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant vt = this.invoke(0x00000094, 1024, 2, new Variant[]{}, null);
		Application result = Application.convertComPtrToApplication(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant vt = this.invoke(0x00000095, 1024, 2, new Variant[]{}, null);
		int result = vt.toInt();
		vt.release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant vt = this.invoke(0x00000096, 1024, 2, new Variant[]{}, null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	@Override
	public int getCount() throws ComJniException {
		Variant vt = this.invoke(0x00000076, 1024, 2, new Variant[]{}, null);
		int result = vt.getInt();
		vt.release();
		return result;
	}

	/**
	 * Property get (flag 2) with the index as a 32-bit integer Variant; the index Variant is
	 * released before the returned pointer is detached into a Range.
	 */
	@Override
	public Range getItem(int index) throws ComJniException {
		int groupArraySize = 1;
		Variant[] args = new Variant[groupArraySize];
		args[0] = new Variant(index, (short) 3, false);

		Variant vt = this.invoke(0x000000aa, 1024, 2, args, null);
		args[0].release();
		Range result = RangeJCW.convertComPtrToRange(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Dispatch ID -4 (DISPID_NEWENUM) read as a property get; the enumerator comes back as an
	 * IUnknown wrapper.
	 */
	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		Variant vt = this.invoke(-4, 1024, 2, new Variant[]{}, null);
		IUnknown result = IUnknownJCW.convertComPtrToIUnknown(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Dispatch ID 0 is DISPID_VALUE, the default member; argument handling matches getItem, but
	 * the lookup goes through the default ID instead of the item ID.
	 */
	@Override
	public Range get_Default(int index) throws ComJniException {
		int groupArraySize = 1;
		Variant[] args = new Variant[groupArraySize];
		args[0] = new Variant(index, (short) 3, false);

		Variant vt = this.invoke(0, 1024, 2, args, null);
		args[0].release();
		Range result = RangeJCW.convertComPtrToRange(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}
}
