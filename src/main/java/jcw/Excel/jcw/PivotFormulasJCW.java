/*
 * Wraps a COM collection of pivot formulas. It offers a count, lookup by a Variant key through
 * both item and the default member, an enumerator, and two ways to create an entry. _Add sends
 * only the formula to dispatch id 2085. The add overloads send a formula plus a Before position to
 * dispatch id 181. Arguments are placed last-first in the array, the order IDispatch expects.
 * Returned pointers are turned into PivotFormulaJCW wrappers, which yield null for a zero pointer.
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
import jcw.Excel.PivotFormula;
import jcw.Excel.PivotFormulas;

public class PivotFormulasJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements PivotFormulas, IDispatch {
    public static PivotFormulas getPivotFormulasFromComPtr(int ptr,boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotFormulasJCW(ptr,callAddRef);
    }
    public static PivotFormulas getPivotFormulasFromComPtr(int ptr) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0) return null;
        return new PivotFormulasJCW(ptr);
    }
    public static PivotFormulas getPivotFormulasFromUnknown(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        if (unknown == null) return null;
        return new PivotFormulasJCW(unknown);
    }
    public static PivotFormulas convertComPtrToPivotFormulas(int ptr,boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        if (ptr == 0 ) return null;
        return new PivotFormulasJCW(ptr,true, useComAlloc);
    }
    protected PivotFormulasJCW(int ptr, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
        super(ptr,callAddRef);
    }
    protected PivotFormulasJCW(int ptr) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID);
    }
    protected PivotFormulasJCW(IUnknown unknown) throws com.inzoom.comjni.ComJniException {
        super(unknown, IDispatch.IID);
    }
    protected PivotFormulasJCW(int ptr,boolean callAddRef, boolean useComAlloc) throws com.inzoom.comjni.ComJniException {
        super(ptr, IDispatch.IID, useComAlloc);
    }
    protected PivotFormulasJCW(int ptr, Guid iid, boolean callAddRef) throws com.inzoom.comjni.ComJniException {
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
	public int getCount() throws ComJniException{
		Variant resVariant = invoke(118,1024, 2,new Variant[0],null);
		int result= resVariant.getInt();
		resVariant.release();
		return result;
	}
	@Override 
	public PivotFormula _Add(String Formula) throws ComJniException{
		Variant[] tmpVar = {new Variant(Formula,(short) 8,false)};
		// Flag 1 calls _Add as a method with the single formula argument.
		Variant resVariant = invoke(2085,1024, 1,tmpVar,null);
		// The temporary string is released before the result is converted, since only the result
		// Variant is still needed.
		tmpVar[0].release();
		// A zero pointer from COM becomes null here instead of an exception.
		PivotFormula result= PivotFormulaJCW.convertComPtrToPivotFormula(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotFormula item(Variant _xlItem) throws ComJniException{
		// item and get_Default below send the same key; item calls dispatch id 170 as a method,
		// while get_Default reads id 0 as a property.
		Variant resVariant = invoke(170,1024, 1,new Variant[] {_xlItem},null);
		PivotFormula result= PivotFormulaJCW.convertComPtrToPivotFormula(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotFormula get_Default(Variant _xlItem) throws ComJniException{
		Variant resVariant = invoke(0,1024, 2,new Variant[] {_xlItem},null);
		PivotFormula result= PivotFormulaJCW.convertComPtrToPivotFormula(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public IUnknown _NewEnum() throws ComJniException{
		// Dispatch id -4 is the standard COM enumerator member, returned as a bare IUnknown.
		Variant resVariant = invoke(-4,1024, 1,new Variant[0],null);
		IUnknown result= IUnknownJCW.convertComPtrToIUnknown(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotFormula add(String Formula) throws ComJniException{
		// IDispatch argument arrays run from the last parameter to the first. Slot 1 therefore
		// holds Formula, the first parameter, and slot 0 holds a no-parameter marker that stands
		// for the omitted Before. For example, add("x") sends [marker, "x"].
		Variant[] tmpVar = {Variant.createNoParam(),new Variant(Formula,(short) 8,false)};
		Variant resVariant = invoke(181,1024, 1,
			tmpVar,null);
		// Both Variants in the array were created here, so both are released after the call.
		tmpVar[0].release();
		tmpVar[1].release();
		PivotFormula result= PivotFormulaJCW.convertComPtrToPivotFormula(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
	@Override 
	public PivotFormula add(String Formula,Variant Before) throws ComJniException{
		// Same reverse order as above, with the caller's Before in slot 0. The release below acts
		// only on the temporary string variant, so the caller's Before stays usable.
		Variant[] tmpVar = {Before,new Variant(Formula,(short) 8,false)};
		Variant resVariant = invoke(181,1024, 1,
			tmpVar,null);
		tmpVar[1].release();
		PivotFormula result= PivotFormulaJCW.convertComPtrToPivotFormula(resVariant.detachUnknownPtr(), true);
		resVariant.release();
		return result;
	}
}
