/*
 * Wraps a COM collection of pivot fields. It exposes the usual collection members: a count, lookup
 * of one entry by a caller-supplied Variant key, and an enumerator object. Each call is a single
 * invoke whose result Variant is converted and then released. The parent is returned as a typed
 * PivotTable wrapper, unlike the generic IDispatch parent of the cell wrapper.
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
import jcw.Excel.PivotFields;
import jcw.Excel.PivotTable;

public class PivotFieldsJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements PivotFields, IDispatch {
    public static PivotFields getPivotFieldsFromComPtr(int ptr,boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotFieldsJCW(ptr,callAddRef);
    }
    public static PivotFields getPivotFieldsFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotFieldsJCW(ptr);
    }
    public static PivotFields getPivotFieldsFromUnknown(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        if (unknown == null) return null;
        return new PivotFieldsJCW(unknown);
    }
    public static PivotFields convertComPtrToPivotFields(int ptr,boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0 ) return null;
        return new PivotFieldsJCW(ptr,true, useComAlloc);
    }
    protected PivotFieldsJCW(int ptr, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        super(ptr,callAddRef);
    }
    protected PivotFieldsJCW(int ptr) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID);
    }
    protected PivotFieldsJCW(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        super(unknown, IDispatch.IID);
    }
    protected PivotFieldsJCW(int ptr,boolean callAddRef, boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID, useComAlloc);
    }
    protected PivotFieldsJCW(int ptr, Guid iid, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        super(ptr,iid, callAddRef);
    }
	@Override 
	public Application getApplication() throws ComJniException{
		Variant resVariant = invoke(148,1024, 2,new Variant[0],null);
		Application result= Application.convertComPtrToApplication(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public int getCreator() throws ComJniException{
		Variant resVariant = invoke(149,1024, 2,new Variant[0],null);
		int result= resVariant.toInt();
		resVariant.release();
		return result;
	}
	@Override 
	public PivotTable getParent() throws ComJniException{
		Variant resVariant = invoke(150,1024, 2,new Variant[0],null);
		// The parent pointer is wrapped as a PivotTable, so callers get the table type directly.
		PivotTable result= PivotTableJCW.convertComPtrToPivotTable(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public int getCount() throws ComJniException{
		Variant resVariant = invoke(118,1024, 2,new Variant[0],null);
		// The count is read with getInt, while getCreator above uses toInt.
		int result= resVariant.getInt();
		resVariant.release();
		return result;
	}
	@Override 
	public IDispatch item(Variant _xlItem) throws ComJniException{
		// Flag 1 calls item as a method. The caller's key Variant is put into the argument array
		// as is and is not released here, so it stays owned by the caller.
		Variant resVariant = invoke(170,1024, 1,new Variant[] {_xlItem},null);
		// The entry comes back as a plain IDispatch wrapper, not a field-specific type.
		IDispatch result= IDispatchJCW.convertComPtrToIDispatch(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public IUnknown _NewEnum() throws ComJniException{
		// Dispatch id -4 is the standard COM enumerator member. It is invoked as a method with no
		// arguments, and the result is wrapped as a bare IUnknown.
		Variant resVariant = invoke(-4,1024, 1,new Variant[0],null);
		IUnknown result= IUnknownJCW.convertComPtrToIUnknown(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
}
