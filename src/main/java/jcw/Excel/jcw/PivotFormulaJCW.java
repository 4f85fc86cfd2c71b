/*
 * Wraps a single COM pivot formula object and exposes read/write properties plus a delete call.
 * Getters perform a property get (flag 2) with no arguments. Each setter wraps its value in a
 * temporary Variant of type 8 (string) or type 3 (4-byte integer). It passes that Variant with
 * flag 4 (property put) and named-argument id -3, the id IDispatch requires for the value being
 * assigned. It then releases both the temporary and any result.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.PivotFormula;

public class PivotFormulaJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements PivotFormula, IDispatch {
    public static PivotFormula getPivotFormulaFromComPtr(int ptr,boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotFormulaJCW(ptr,callAddRef);
    }
    public static PivotFormula getPivotFormulaFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotFormulaJCW(ptr);
    }
    public static PivotFormula getPivotFormulaFromUnknown(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        if (unknown == null) return null;
        return new PivotFormulaJCW(unknown);
    }
    public static PivotFormula convertComPtrToPivotFormula(int ptr,boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0 ) return null;
        return new PivotFormulaJCW(ptr,true, useComAlloc);
    }
    protected PivotFormulaJCW(int ptr, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        super(ptr,callAddRef);
    }
    protected PivotFormulaJCW(int ptr) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID);
    }
    protected PivotFormulaJCW(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        super(unknown, IDispatch.IID);
    }
    protected PivotFormulaJCW(int ptr,boolean callAddRef, boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID, useComAlloc);
    }
    protected PivotFormulaJCW(int ptr, Guid iid, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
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
	public IDispatch getParent() throws ComJniException{
		Variant resVariant = invoke(150,1024, 2,new Variant[0],null);
		IDispatch result= IDispatchJCW.convertComPtrToIDispatch(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public void delete() throws ComJniException{
		// Flag 1 invokes delete as a method. The result is not used and may be null here, hence
		// the guarded release.
		Variant resVariant = invoke(117,1024, 1,new Variant[0],null);
		if (resVariant != null) resVariant.release();
	}
	@Override 
	public String get_Default() throws ComJniException{
		// Dispatch id 0 is the object's default-value member; get_Default and set_Default read and
		// write it as a string.
		Variant resVariant = invoke(0,1024, 2,new Variant[0],null);
		String result= resVariant.getString();
		resVariant.release();
		return result;
	}
	@Override 
	public void set_Default(String rhs) throws ComJniException{
		// Type 8 makes the Variant a COM string built from rhs.
		Variant[] tmpVar = {new Variant(rhs,(short) 8,false)};
		// For a property put, the lone argument must be named with id -3; without that name the
		// assignment is not treated as a property value.
		Variant resVariant = invoke(0,1024, 4,
			tmpVar,
			new int[]{-3});
		// The temporary was created by this method, so it is released right after the call.
		tmpVar[0].release();
		if (resVariant != null) resVariant.release();
	}
	@Override 
	public String getFormula() throws ComJniException{
		// getFormula, getValue and getStandardFormula share the get pattern and differ only in
		// dispatch id: 261, 6 and 2084.
		Variant resVariant = invoke(261,1024, 2,new Variant[0],null);
		String result= resVariant.getString();
		resVariant.release();
		return result;
	}
	@Override 
	public void setFormula(String rhs) throws ComJniException{
		Variant[] tmpVar = {new Variant(rhs,(short) 8,false)};
		Variant resVariant = invoke(261,1024, 4,
			tmpVar,
			new int[]{-3});
		tmpVar[0].release();
		if (resVariant != null) resVariant.release();
	}
	@Override 
	public String getValue() throws ComJniException{
		Variant resVariant = invoke(6,1024, 2,new Variant[0],null);
		String result= resVariant.getString();
		resVariant.release();
		return result;
	}
	@Override 
	public void setValue(String rhs) throws ComJniException{
		Variant[] tmpVar = {new Variant(rhs,(short) 8,false)};
		Variant resVariant = invoke(6,1024, 4,
			tmpVar,
			new int[]{-3});
		tmpVar[0].release();
		if (resVariant != null) resVariant.release();
	}
	@Override 
	public int getIndex() throws ComJniException{
		Variant resVariant = invoke(486,1024, 2,new Variant[0],null);
		// The index is read with getInt, matching the integer type used by setIndex.
		int result= resVariant.getInt();
		resVariant.release();
		return result;
	}
	@Override 
	public void setIndex(int rhs) throws ComJniException{
		// Type 3 wraps the int as a 4-byte integer Variant for the put on dispatch id 486.
		Variant[] tmpVar = {new Variant(rhs,(short) 3,false)};
		Variant resVariant = invoke(486,1024, 4,
			tmpVar,
			new int[]{-3});
		tmpVar[0].release();
		if (resVariant != null) resVariant.release();
	}
	@Override 
	public String getStandardFormula() throws ComJniException{
		Variant resVariant = invoke(2084,1024, 2,new Variant[0],null);
		String result= resVariant.getString();
		resVariant.release();
		return result;
	}
	@Override 
	public void setStandardFormula(String rhs) throws ComJniException{
		Variant[] tmpVar = {new Variant(rhs,(short) 8,false)};
		Variant resVariant = invoke(2084,1024, 4,
			tmpVar,
			new int[]{-3});
		tmpVar[0].release();
		if (resVariant != null) resVariant.release();
	}
}
