/*
 * Wraps a COM dispatch pointer for a chart's drop lines and turns each interface method into one
 * dispatch call by numeric id. The static factories return null for a zero pointer or a null
 * IUnknown and otherwise build the wrapper through a protected constructor that hands the pointer,
 * an interface id and the memory flag to IDispatchJCW. Each read invokes with flag 2 and no
 * arguments, copies the value or wraps the returned pointer, and then releases the result variant.
 * The two actions invoke with flag 1 and return the raw result.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.DropLines;

public class DropLinesJCW extends IDispatchJCW implements DropLines, IDispatch {

	/**
	 * hasMemory goes straight to the two-argument base constructor with no interface id, unlike
	 * the one-argument overload below, which supplies IDispatch.IID.
	 */
	public static DropLines getDropLinesFromComPtr(int ptr, boolean hasMemory) throws ComJniException {
		if (ptr == 0) {
			return null;
		}
		return new DropLinesJCW(ptr, hasMemory);
	}

	public static DropLines getDropLinesFromComPtr(int ptr) throws ComJniException {
		if (ptr == 0) {
			return null;
		}
		return new DropLinesJCW(ptr);
	}

	public static DropLines getDropLinesFromUnknown(IUnknown obj) throws ComJniException {
		if (obj == null) {
			return null;
		}
		return new DropLinesJCW(obj);
	}

	/**
	 * Unlike getDropLinesFromComPtr, this goes through the three-argument constructor, so the
	 * pointer is paired with IDispatch.IID together with the caller's hasMemory.
	 */
	public static DropLines convertComPtrToDropLines(int ptr, boolean hasMemory) throws ComJniException {
		if (ptr == 0) {
			return null;
		}
		return new DropLinesJCW(ptr, true, hasMemory);
	}

	protected DropLinesJCW(int ptr, boolean hasMemory) throws ComJniException {
		super(ptr, hasMemory);
	}

	protected DropLinesJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected DropLinesJCW(IUnknown obj) throws ComJniException {
		super(obj, IDispatch.IID);
	}

	/**
	 * The middle flag only picks this overload; the pointer is passed on with IDispatch.IID and
	 * hasMemory.
	 */
	protected DropLinesJCW(int ptr, boolean cv, boolean hasMemory) throws ComJniException {
		super(ptr, IDispatch.IID, hasMemory);
	}

	protected DropLinesJCW(int ptr, Guid id, boolean hasMemory) throws ComJniException {
		super(ptr, id, hasMemory);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant varRet = this.invoke(148, 1024, 2, new Variant[] {
		}, null);
		// The interface pointer is detached from the variant before the variant is released, and
		// it is wrapped with hasMemory set to true; getParent and getBorder follow the same steps.
		Application ret = Application.convertComPtrToApplication(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant varRet = this.invoke(149, 1024, 2, new Variant[] {
		}, null);
		int ret = varRet.toInt();
		varRet.release();
		return ret;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant varRet = this.invoke(150, 1024, 2, new Variant[] {
		}, null);
		IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public String getName() throws ComJniException {
		Variant varRet = this.invoke(110, 1024, 2, new Variant[] {
		}, null);
		String ret = varRet.getString();
		varRet.release();
		return ret;
	}

	@Override
	public Variant select() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		// The result variant is returned without being released, so releasing it falls to the
		// caller; delete works the same way.
		Variant ret = this.invoke(235, 1024, 1, args, null);
		return ret;
	}

	@Override
	public Border getBorder() throws ComJniException {
		Variant varRet = this.invoke(128, 1024, 2, new Variant[] {
		}, null);
		Border ret = BorderJCW.convertComPtrToBorder(varRet.detachUnknownPtr(), true);
		varRet.release();
		return ret;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant[] args = new Variant[] {
		};
		Variant ret = this.invoke(117, 1024, 1, args, null);
		return ret;
	}

}
