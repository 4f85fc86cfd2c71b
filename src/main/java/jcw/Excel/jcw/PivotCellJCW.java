/*
 * Wraps a COM dispatch pointer to a pivot-table cell and exposes its read-only properties as typed
 * Java getters. The static factories build a wrapper from a raw pointer or an IUnknown, and return
 * null for a zero pointer or a null input. Every getter follows one pattern. It calls invoke with
 * the property's dispatch id, flag 2 (property get), an empty argument array and no named
 * arguments. It then converts the returned Variant to an int, a String or another wrapper from
 * this package, and releases the Variant.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.PivotCell;
import jcw.Excel.PivotField;
import jcw.Excel.PivotItem;
import jcw.Excel.PivotItemList;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;

public class PivotCellJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements PivotCell, IDispatch {
    /**
     * A zero pointer maps to null instead of a wrapper around an empty pointer; callAddRef is
     * handed unchanged to the base constructor.
     */
    public static PivotCell getPivotCellFromComPtr(int ptr,boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotCellJCW(ptr,callAddRef);
    }
    /**
     * The one-argument form binds the pointer with IDispatch.IID through the base class.
     */
    public static PivotCell getPivotCellFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotCellJCW(ptr);
    }
    public static PivotCell getPivotCellFromUnknown(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        if (unknown == null) return null;
        return new PivotCellJCW(unknown);
    }
    /**
     * The getters across these wrappers pass a pointer detached from a result Variant into this
     * factory, with true as the second argument; that flag selects the base constructor taking
     * useComAlloc.
     */
    public static PivotCell convertComPtrToPivotCell(int ptr,boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0 ) return null;
        return new PivotCellJCW(ptr,true, useComAlloc);
    }
    protected PivotCellJCW(int ptr, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        super(ptr,callAddRef);
    }
    protected PivotCellJCW(int ptr) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID);
    }
    protected PivotCellJCW(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        super(unknown, IDispatch.IID);
    }
    protected PivotCellJCW(int ptr,boolean callAddRef, boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID, useComAlloc);
    }
    /**
     * Used when the pointer must be bound to an interface id other than IDispatch.IID.
     */
    protected PivotCellJCW(int ptr, Guid iid, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        super(ptr,iid, callAddRef);
    }
	@Override 
	public Application getApplication() throws ComJniException{
		Variant resVariant = invoke(148,1024, 2,new Variant[0],null);
		// The interface pointer is detached from the result before the Variant is released, so the
		// release that follows leaves the pointer with the new wrapper.
		Application result= Application.convertComPtrToApplication(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public int getCreator() throws ComJniException{
		Variant resVariant = invoke(149,1024, 2,new Variant[0],null);
		// The creator code comes back as a raw int through toInt; no mapping is done here.
		int result= resVariant.toInt();
		resVariant.release();
		return result;
	}
	@Override 
	public IDispatch getParent() throws ComJniException{
		Variant resVariant = invoke(150,1024, 2,new Variant[0],null);
		// The parent is returned only as a generic IDispatch wrapper, so callers get no narrower
		// type from this getter.
		IDispatch result= IDispatchJCW.convertComPtrToIDispatch(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public int getPivotCellType() throws ComJniException{
		// The cell type is returned as a raw int code, not mapped to any Java type.
		Variant resVariant = invoke(2189,1024, 2,new Variant[0],null);
		int result= resVariant.toInt();
		resVariant.release();
		return result;
	}
	@Override 
	public PivotTable getPivotTable() throws ComJniException{
		Variant resVariant = invoke(716,1024, 2,new Variant[0],null);
		PivotTable result= PivotTableJCW.convertComPtrToPivotTable(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotField getDataField() throws ComJniException{
		// Uses the same conversion as getPivotField below; only the dispatch id (2091 here, 731
		// there) selects which field is returned.
		Variant resVariant = invoke(2091,1024, 2,new Variant[0],null);
		PivotField result= PivotFieldJCW.convertComPtrToPivotField(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotField getPivotField() throws ComJniException{
		Variant resVariant = invoke(731,1024, 2,new Variant[0],null);
		PivotField result= PivotFieldJCW.convertComPtrToPivotField(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotItem getPivotItem() throws ComJniException{
		Variant resVariant = invoke(740,1024, 2,new Variant[0],null);
		PivotItem result= PivotItemJCW.convertComPtrToPivotItem(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotItemList getRowItems() throws ComJniException{
		// getRowItems and getColumnItems differ only in dispatch id, 2190 against 2191; both
		// return a PivotItemList wrapper.
		Variant resVariant = invoke(2190,1024, 2,new Variant[0],null);
		PivotItemList result= PivotItemListJCW.convertComPtrToPivotItemList(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotItemList getColumnItems() throws ComJniException{
		Variant resVariant = invoke(2191,1024, 2,new Variant[0],null);
		PivotItemList result= PivotItemListJCW.convertComPtrToPivotItemList(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public Range getRange() throws ComJniException{
		Variant resVariant = invoke(197,1024, 2,new Variant[0],null);
		Range result= RangeJCW.convertComPtrToRange(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public String getDummy18() throws ComJniException{
		Variant resVariant = invoke(2295,1024, 2,new Variant[0],null);
		// String properties are read with getString before the Variant is released, so the Java
		// string outlives the Variant.
		String result= resVariant.getString();
		resVariant.release();
		return result;
	}
	@Override 
	public int getCustomSubtotalFunction() throws ComJniException{
		// Read through toInt, the same way as getPivotCellType.
		Variant resVariant = invoke(2193,1024, 2,new Variant[0],null);
		int result= resVariant.toInt();
		resVariant.release();
		return result;
	}
}
