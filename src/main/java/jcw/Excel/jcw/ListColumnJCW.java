/*
 * Wraps a COM dispatch object for a single list column with the same late-bound pattern as the
 * list box collection. Each getter invokes its dispatch id with flag 2 and turns the result
 * Variant into an int, a String or a wrapper such as Range, XPath or ListDataFormat. Each setter
 * sends its value with flag 4 and the -3 put id, and temporary Variants are released right after
 * each call. The factories return null for a zero pointer or a null unknown, and delete throws its
 * result away instead of returning it.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ListColumn;
import jcw.Excel.ListDataFormat;
import jcw.Excel.Range;
import jcw.Excel.XPath;

/**
 * Has no fields; every call reads or writes the live COM object, so values such as the index or
 * name are fetched fresh on each call and never cached.
 */
public class ListColumnJCW extends IDispatchJCW implements ListColumn, IDispatch {

	public static ListColumn getListColumnFromComPtr(int p, boolean maturity) throws ComJniException {
		return p==0 ? null : new ListColumnJCW(p,maturity);
	}
	
	public static ListColumn getListColumnFromComPtr(int p) throws ComJniException {
		return p==0 ? null : new ListColumnJCW(p);
	}
	
	public static ListColumn getListColumnFromUnknown(IUnknown punk) throws ComJniException {
		return punk==null ? null : new ListColumnJCW(punk);
	}

	/**
	 * Pointer 0 gives null; fromParam becomes the third argument of the superclass constructor.
	 */
	public static ListColumn convertComPtrToListColumn(int p, boolean fromParam) throws ComJniException {
		return p==0 ? null : new ListColumnJCW(p, true, fromParam);
	}	
	
	protected ListColumnJCW(int p, boolean maturity) throws ComJniException {
		super(p, maturity);
	}

	protected ListColumnJCW(int p) throws ComJniException {
		super(p, IDispatch.IID);
	}
	
	protected ListColumnJCW(IUnknown punk) throws ComJniException {
		super(punk, IDispatch.IID);
	}	

	protected ListColumnJCW(int p, boolean a, boolean b) throws ComJniException {
		super(p, IDispatch.IID, b);
	}

	protected ListColumnJCW(int p, Guid iid, boolean maturity) throws ComJniException {
		super(p, iid, maturity);
	}
	
	public Application getApplication() throws ComJniException {
		Variant v = invoke(148,0x0400,2, new Variant[]{},null);
		Application result = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public int getCreator() throws ComJniException {
		Variant v = invoke(149,0x0400,2, new Variant[]{},null);
		int result = v.toInt();
		v.release();
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		Variant v = invoke(150,0x0400,2, new Variant[]{},null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public void delete() throws ComJniException {
		// Invoked as a method with flag 1; any result is released here, so callers get nothing
		// back that they would have to free.
		Variant v = invoke(117,0x0400,1, new Variant[]{}, null);
		if(v!=null) v.release();
	}

	public String get_Default() throws ComJniException {
		Variant v = invoke(0,0x0400,2, new Variant[]{},null);
		String result = v.getString();
		v.release();
		return result;
	}

	public ListDataFormat getListDataFormat() throws ComJniException {
		// The format object's pointer is taken from the result before the Variant is released,
		// then wrapped by ListDataFormatJCW.
		Variant v = invoke(2321,0x0400,2, new Variant[]{},null);
		ListDataFormat result = ListDataFormatJCW.convertComPtrToListDataFormat(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public int getIndex() throws ComJniException {
		Variant v = invoke(486,0x0400,2, new Variant[]{},null);
		int result = v.getInt();
		v.release();
		return result;
	}

	public String getName() throws ComJniException {
		Variant v = invoke(110,0x0400,2, new Variant[]{},null);
		String result = v.getString();
		v.release();
		return result;
	}

	public void setName(String arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 8,false)};
		Variant v = invoke(110,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public Range getRange() throws ComJniException {
		Variant v = invoke(197,0x0400,2, new Variant[]{},null);
		Range result = RangeJCW.convertComPtrToRange(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public int getTotalsCalculation() throws ComJniException {
		Variant v = invoke(2322,0x0400,2, new Variant[]{},null);
		// The calculation setting travels as a plain int in both directions, with no mapping to
		// named constants in this class.
		int result = v.toInt();
		v.release();
		return result;
	}

	public void setTotalsCalculation(int arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 3,false)};
		Variant v = invoke(2322,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public XPath getXPath() throws ComJniException {
		// As with getRange, a null wrapper can only come from the converter, since the pointer is
		// passed on without a check here.
		Variant v = invoke(2258,0x0400,2, new Variant[]{},null);
		XPath result = XPathJCW.convertComPtrToXPath(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public String getSharePointFormula() throws ComJniException {
		Variant v = invoke(2323,0x0400,2, new Variant[]{},null);
		String result = v.getString();
		v.release();
		return result;
	}
}
