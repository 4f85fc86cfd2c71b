/*
 * Wraps a COM pivot-table object behind the PivotTable interface and turns each Java call into one
 * inherited invoke, keyed by a fixed numeric id per member. The static factories build a wrapper
 * only from a non-zero pointer or a non-null IUnknown, and otherwise return null. Getters read the
 * returned Variant into a Java value, or take its interface pointer and wrap it in another JCW
 * class. Setters build one Variant and invoke with a named-argument array holding -3. Members with
 * optional parameters fill unused leading slots with a no-param Variant and list the caller's
 * arguments last-to-first. Variants a method creates are released after the call, caller-supplied
 * Variants are not, and Variant results returned as-is become the caller's to release.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CalculatedFields;
import jcw.Excel.CalculatedMembers;
import jcw.Excel.CubeFields;
import jcw.Excel.PivotCache;
import jcw.Excel.PivotField;
import jcw.Excel.PivotFormulas;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;

/**
 * The class declares no fields of its own, so all state sits in the wrapped COM object and the
 * superclass. Every member goes through this.invoke, and every call passes 1024 as the second
 * argument. Property reads mostly pass 2, every write passes 4, and calls such as addFields,
 * pivotFields or getPivotData pass 1.
 */
public class PivotTableJCW extends IDispatchJCW implements PivotTable, IDispatch{ 
//
// Section constructors, conversions
//
	public static PivotTable getPivotTableFromComPtr (int resPtr, boolean addref) throws ComJniException{   
		// Starts as null so that a zero resPtr returns null instead of a wrapper. For example, 0
		// gives null, and any other value gives a new PivotTableJCW with addref passed unchanged
		// to the superclass.
		PivotTable pObj = null;
		if(resPtr != 0){
			pObj = new PivotTableJCW(resPtr,addref); 
		}
		return pObj;
	}
	/**
	 * Applies the same null-for-zero rule, but goes through the one-argument constructor, which
	 * hands IID to the superclass in place of an addref flag.
	 */
	public static PivotTable getPivotTableFromComPtr (int resPtr) throws ComJniException{  
		PivotTable pObj = null;
		if(resPtr != 0){
			pObj = new PivotTableJCW(resPtr); 
		}
		return pObj;
	}
	/**
	 * A null IUnknown yields null. Otherwise the wrapper is built from that IUnknown together with
	 * IID, so no raw pointer is involved.
	 */
	public static PivotTable getPivotTableFromUnknown (IUnknown iUnknown) throws ComJniException{
		PivotTable pObj = null;
		if(iUnknown != null){
			pObj = new PivotTableJCW(iUnknown); 
		}
		return pObj;
	}
	//
	// conversion routines
	//
	public static PivotTable convertComPtrToPivotTable(int comPointer, boolean bQuery) throws ComJniException{
		// Goes through the three-argument constructor with addref fixed at true and bQuery in the
		// fromInternal position. That constructor forwards only resPtr, IID and fromInternal, so
		// the literal true does not reach the superclass.
		PivotTable pObj = null;
		if(comPointer != 0){
			pObj = new PivotTableJCW(comPointer,true,bQuery);
		}
		return pObj;
	}
	/**
	 * Protected, so outside code obtains instances through the static factories above. The addref
	 * flag is forwarded exactly as given.
	 */
	protected PivotTableJCW(int resPtr, boolean addref)throws ComJniException { 
		super(resPtr, addref); 
	}
	/**
	 * Passes IID where the constructor above passes addref, so the superclass receives the
	 * interface id to work with.
	 */
	protected PivotTableJCW(int resPtr)throws ComJniException { 
		super(resPtr, IID); 
	}
	/**
	 * Builds the wrapper from an existing IUnknown plus IID, without needing a pointer value.
	 */
	protected PivotTableJCW(IUnknown iUnknown)throws ComJniException { 
		super(iUnknown,IID); 
	}
	/**
	 * The addref parameter is accepted but not forwarded. Only resPtr, IID and fromInternal are
	 * handed to the superclass, in that order.
	 */
	protected PivotTableJCW(int resPtr, boolean addref, boolean fromInternal) throws ComJniException {
		super(resPtr,IID,fromInternal); 
	}
	//
	// The interface id is supplied by the caller.
	//
	protected PivotTableJCW(int resPtr, Guid classId, boolean addref) throws ComJniException { 
		// classId takes the place where the other constructors pass IID, with addref forwarded
		// after it.
		super(resPtr,classId,addref); 
	} 

	//
	// Section: Access to interface properties
	//
	@Override
	public Application getApplication() throws ComJniException{
		// Read with id 148 and an empty argument array. The Variant returned by invoke carries the
		// application's interface pointer.
		Variant result = this.invoke(148, 1024, 2, new Variant[] {}, null);
		// The pointer is detached from result and wrapped, with true, by
		// Application.convertComPtrToApplication before result.release() runs. Keeping this order
		// means the wrapper is built from the pointer before the Variant holding it is released.
		Application pObj = (Application)Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public int getCreator() throws ComJniException{
		// Read with id 149 and no arguments.
		Variant result = this.invoke(149, 1024, 2, new Variant[] {}, null);
		// Read with toInt, as getSelectionMode and getVersion also do. getCacheIndex and the
		// page-field getters use getInt instead, so a type change here means checking which reader
		// the Variant supports.
		int iResult = result.toInt();
		result.release(); 
		return iResult;
	}
	@Override
	public IDispatch getParent() throws ComJniException{
		// Read with id 150. The parent is returned as a generic IDispatch wrapper rather than as a
		// typed interface.
		Variant result = this.invoke(150, 1024, 2, new Variant[] {}, null);
		// The detach-then-wrap-then-release order matches getApplication, with IDispatchJCW doing
		// the wrapping.
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Variant addFields() throws ComJniException{
		// A single no-param Variant serves as the placeholder for every empty slot of method 708.
		Variant  vOptional = Variant.createNoParam();
		// With no caller arguments, all four slots hold the same placeholder object.
		Variant result = this.invoke(708, 1024, 1, new Variant[] {vOptional,vOptional,vOptional,vOptional}, null);
		// There are four release calls, one per slot the placeholder filled. Keep this count equal
		// to the number of placeholder slots when the array changes. The result is returned
		// unreleased, so the caller owns it.
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant addFields(Variant varSwap1)throws ComJniException{
		// This overload has one caller value and three empty slots.
		Variant  vOptional = Variant.createNoParam();
		// Arguments run last-to-first: varSwap1 goes in the final slot and the placeholder fills
		// the three ahead of it.
		Variant result = this.invoke(708, 1024, 1, new Variant[] {vOptional,vOptional,vOptional,varSwap1}, null);
		// Three releases for three placeholder slots. varSwap1 is not released here and stays with
		// the caller.
		vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant addFields(Variant varSwap1, Variant varSwap2)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Example: addFields(a, b) sends {noParam, noParam, b, a}. Two placeholder slots, so two
		// releases follow.
		Variant result = this.invoke(708, 1024, 1, new Variant[] {vOptional,vOptional,varSwap2,varSwap1}, null);
		vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant addFields(Variant varSwap1, Variant varSwap2, Variant varSwap3)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// addFields(a, b, c) sends {noParam, c, b, a}, so only the first slot uses the
		// placeholder.
		Variant result = this.invoke(708, 1024, 1, new Variant[] {vOptional, varSwap3,varSwap2,varSwap1}, null);
		vOptional.release();
		return result;
	}
	@Override
	public Variant addFields(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4)throws ComJniException{
		// All four slots hold caller values, so no placeholder is created or released here. The
		// caller keeps ownership of its four Variants and of the returned result.
		Variant result = this.invoke(708, 1024, 1, new Variant[] {  varSwap4,varSwap3,varSwap2,varSwap1}, null);
		return result;
	}
	@Override
	public IDispatch getColumnFields()throws ComJniException{
		// Read with id 713 and a single optional slot. This overload leaves that slot empty with a
		// no-param Variant.
		Variant  vOptional = Variant.createNoParam();
		// Passes one slot, while the overload below puts varSwap1 in the same position.
		Variant result = this.invoke(713, 1024, 2, new Variant[] { vOptional}, null);
		// The placeholder is released right after invoke and before the result is converted, since
		// the call no longer needs it.
		vOptional.release();
		// The returned pointer is wrapped as a generic IDispatch through IDispatchJCW with true,
		// then result is released.
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch getColumnFields(Variant varSwap1)throws ComJniException{
		// varSwap1 fills the only slot and is not released here, so its lifetime stays with the
		// caller.
		Variant result = this.invoke(713, 1024, 2, new Variant[] { varSwap1}, null);
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public boolean getColumnGrand()throws ComJniException{
		// Id 694 is used for both the read here and the write in setColumnGrand. Only the third
		// invoke argument differs, 2 versus 4.
		Variant result = this.invoke(694, 1024, 2, new Variant[] {}, null);
		// The boolean is taken out of result before result is released, so the returned value does
		// not depend on the Variant.
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setColumnGrand(boolean optionalVar)throws ComJniException{
		// Boolean values are built with the two-argument Variant constructor and false. Strings
		// and ints use a three-argument form with a type code.
		Variant var0 = new Variant(optionalVar,false);
		// The value travels with a named-argument array holding -3, the same pairing every setter
		// in this class uses with 4.
		Variant result = this.invoke(694, 1024, 4, new Variant[] {var0}, new int[] {-3});
		// var0 was created here, so it is released here once invoke returns.
		var0.release();
		// Writes may return a null result, so release only runs on a non-null Variant.
		if(result != null) result.release();
	}
	@Override
	public Range getColumnRange()throws ComJniException{
		// Read with id 702. The returned pointer is wrapped by RangeJCW.convertComPtrToRange with
		// true before result is released.
		Variant result = this.invoke(702, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Variant showPages()  throws ComJniException{
		// Method 706 has one optional slot. This overload fills it with a no-param Variant.
		Variant pageField = Variant.createNoParam();
		Variant result = this.invoke(706, 1024, 1, new Variant[] { pageField}, null);
		// The placeholder is released after the call. The invoke result is returned as-is and must
		// be released by the caller.
		pageField.release();
		return result;
	}
	@Override
	public Variant showPages(Variant varSwap1)  throws ComJniException{
		// The caller's varSwap1 goes straight into the only slot. Both it and the returned Variant
		// remain the caller's to release.
		Variant result = this.invoke(706, 1024, 1, new Variant[] { varSwap1}, null);
		return result;
	}
	@Override
	public Range getDataBodyRange()throws ComJniException{
		// Read with id 705 and wrapped as a Range through RangeJCW, in the same detach, wrap and
		// release order as the other range getters.
		Variant result = this.invoke(705, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch getDataFields()throws ComJniException{
		// Id 715 with one optional slot left empty, mirroring getColumnFields but with its own id.
		Variant  vOptional = Variant.createNoParam();
		Variant result = this.invoke(715, 1024, 2, new Variant[] { vOptional}, null);
		vOptional.release();
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch getDataFields(Variant varSwap1)throws ComJniException{
		// varSwap1 takes the single slot of id 715 and is not released by this method.
		Variant result = this.invoke(715, 1024, 2, new Variant[] { varSwap1}, null);
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getDataLabelRange()throws ComJniException{
		// Read with id 704 and returned as a Range wrapper.
		Variant result = this.invoke(704, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public String get_Default() throws ComJniException{
		// Read with dispatch id 0, the same id set_Default writes. The text comes from
		// result.getString before release.
		Variant result = this.invoke(0, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void set_Default(String optionalVar)throws ComJniException{
		// String values use type code 8 with false, the form every String argument in this class
		// takes.
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		// Id 0 with 4 and the -3 named-argument array, following the setter pattern.
		Variant result = this.invoke(0, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getHasAutoFormat()throws ComJniException{
		// Read with id 695. setHasAutoFormat writes the same id.
		Variant result = this.invoke(695, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setHasAutoFormat(boolean optionalVar)throws ComJniException{
		// Boolean converted to a Variant here and released after the write to id 695.
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(695, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public IDispatch getHiddenFields()throws ComJniException{
		// Id 711 with one optional slot left empty. The overload below passes the caller's
		// selector instead.
		Variant varOptional = Variant.createNoParam();
		Variant result = this.invoke(711, 1024, 2, new Variant[] { varOptional}, null);
		varOptional.release();
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch getHiddenFields(Variant varSwap1)throws ComJniException{
		// varSwap1 fills the only slot of id 711. The returned pointer is wrapped as IDispatch.
		Variant result = this.invoke(711, 1024, 2, new Variant[] { varSwap1}, null);
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public String getInnerDetail()throws ComJniException{
		// Read with id 698 as a string.
		Variant result = this.invoke(698, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setInnerDetail(String optionalVar)throws ComJniException{
		// Writes id 698 with a type-8 string built here and released after the call.
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(698, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public String getName() throws ComJniException{
		// Read with id 110 as a string.
		Variant result = this.invoke(110, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setName(String optionalVar)throws ComJniException{
		// The new name is wrapped as a type-8 string and written to id 110.
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(110, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	
	@Override
	public IDispatch getPageFields()throws ComJniException{
		Variant varOptional = Variant.createNoParam();
		// Id 714 with the optional slot empty, wrapped as a generic IDispatch.
		Variant result = this.invoke(714, 1024, 2, new Variant[] { varOptional}, null);
		varOptional.release();
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch getPageFields(Variant varSwap1)throws ComJniException{
		// The caller's varSwap1 fills id 714's single slot and stays owned by the caller.
		Variant result = this.invoke(714, 1024, 2, new Variant[] {varSwap1}, null);
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPageRange() throws ComJniException{
		// Read with id 703 and returned as a Range.
		Variant result = this.invoke(703, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	
	@Override
	public Range getPageRangeCells()throws ComJniException{
		// Read with id 1482 and returned as a Range, following the same detach, wrap and release
		// order.
		Variant result = this.invoke(1482, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch pivotFields()  throws ComJniException{
		// Unlike the field getters, id 718 is called with 1 rather than 2, with one empty optional
		// slot.
		Variant  vOptional = Variant.createNoParam();
		// One slot only. The overload below supplies the caller's value there.
		Variant result = this.invoke(718, 1024, 1, new Variant[] { vOptional}, null);
		vOptional.release();
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch pivotFields(Variant varSwap1)  throws ComJniException{
		// Same call with varSwap1 in the slot. The IDispatch wrapper is built before result is
		// released.
		Variant result = this.invoke(718, 1024, 1, new Variant[] { varSwap1}, null);
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public double getRefreshDate() throws ComJniException{
		// Read with id 696 through getDouble. The raw double is returned with no conversion here.
		Variant result = this.invoke(696, 1024, 2, new Variant[] {}, null);
		double dResult = result.getDouble();
		result.release(); 
		return dResult;
	}
	@Override
	public String getRefreshName()throws ComJniException{
		// Read with id 697 as a string.
		Variant result = this.invoke(697, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public boolean refreshTable()  throws ComJniException{
		// Method 718's neighbour id 717 is called with 1 and no arguments. The boolean answer is
		// read from result before release.
		Variant result = this.invoke(717, 1024, 1, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public IDispatch getRowFields()throws ComJniException{
		Variant varOptional = Variant.createNoParam(); 
		// Id 712 with its optional slot left as no-param.
		Variant result = this.invoke(712, 1024, 2, new Variant[] { varOptional}, null);
		varOptional.release();
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch getRowFields(Variant varSwap1)throws ComJniException{
		// varSwap1 goes into id 712's only slot.
		Variant result = this.invoke(712, 1024, 2, new Variant[] { varSwap1}, null);
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public boolean getRowGrand()throws ComJniException{
		// Read with id 693, which setRowGrand writes.
		Variant result = this.invoke(693, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setRowGrand(boolean optionalVar)throws ComJniException{
		// Writes id 693 with a boolean Variant made and released here.
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(693, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public Range getRowRange()throws ComJniException{
		// Read with id 701 and wrapped as a Range.
		Variant result = this.invoke(701, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public boolean getSaveData()throws ComJniException{
		// Read with id 692 as a boolean.
		Variant result = this.invoke(692, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setSaveData(boolean optionalVar)throws ComJniException{
		// Writes id 692 with the setter pattern of 4 and -3.
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(692, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public Variant getSourceData()throws ComJniException{
		// Returned without conversion or release. The caller owns the Variant and decides how to
		// read it.
		Variant result = this.invoke(686, 1024, 2, new Variant[] {}, null);
		return result;
	}
	@Override
	public void setSourceData(Variant modReturn) throws ComJniException{
		// modReturn is passed as-is and not released. No temporary Variant is made, so only a
		// non-null result is freed.
		Variant result = this.invoke(686, 1024, 4, new Variant[] {modReturn}, new int[] {-3});
		if(result != null) result.release();
	}
	@Override
	public Range getTableRange1()throws ComJniException{
		// Read with id 699 and wrapped as a Range.
		Variant result = this.invoke(699, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getTableRange2() throws ComJniException{
		// Read with id 700, the neighbour of getTableRange1, and also wrapped as a Range.
		Variant result = this.invoke(700, 1024, 2, new Variant[] {}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public String getValue()throws ComJniException{
		// Read with id 6 as a string. setValue writes the same id.
		Variant result = this.invoke(6, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setValue(String optionalVar)throws ComJniException{
		// Type-8 string for id 6, released once the write returns.
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(6, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public IDispatch getVisibleFields()throws ComJniException{
		Variant varOptional = Variant.createNoParam();
		// Id 710 with the optional slot empty, returned as a generic IDispatch.
		Variant result = this.invoke(710, 1024, 2, new Variant[] { varOptional}, null);
		varOptional.release();
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public IDispatch getVisibleFields(Variant varSwap1)throws ComJniException{
		// varSwap1 fills id 710's single slot.
		Variant result = this.invoke(710, 1024, 2, new Variant[] { varSwap1}, null);
		IDispatch pObj = (IDispatch)IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public int getCacheIndex()throws ComJniException{
		// Read with id 1483 through getInt, unlike getCreator's toInt.
		Variant result = this.invoke(1483, 1024, 2, new Variant[] {}, null);
		int iResult = result.getInt();
		result.release(); 
		return iResult;
	}
	@Override
	public void setCacheIndex(int optionalVar)throws ComJniException{
		// Int values use type code 3 with false, the form every int argument in this class takes.
		Variant var0 = new Variant(optionalVar,(short) 3, false);
		// Writes id 1483 with the -3 named-argument array.
		Variant result = this.invoke(1483, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	
	@Override
	public CalculatedFields calculatedFields()throws ComJniException{
		// Method 1484 is called with 1 and no arguments. The pointer is wrapped through
		// CalculatedFieldsJCW with true.
		Variant result = this.invoke(1484, 1024, 1, new Variant[] {}, null);
		CalculatedFields pObj = (CalculatedFields)CalculatedFieldsJCW.convertComPtrToCalculatedFields(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public boolean getDisplayErrorString()throws ComJniException{
		// Read with id 1485 as a boolean.
		Variant result = this.invoke(1485, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setDisplayErrorString(boolean optionalVar)throws ComJniException{
		// Writes id 1485 using a boolean Variant created and released here.
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1485, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getDisplayNullString()throws ComJniException{
		// Read with id 1486 as a boolean.
		Variant result = this.invoke(1486, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setDisplayNullString(boolean optionalVar) throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1486, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getEnableDrilldown()throws ComJniException{
		// Read with id 1487. The setter below writes the same id.
		Variant result = this.invoke(1487, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setEnableDrilldown(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1487, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getEnableFieldDialog()throws ComJniException{
		// Read with id 1488 as a boolean.
		Variant result = this.invoke(1488, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setEnableFieldDialog(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1488, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getEnableWizard() throws ComJniException{
		// Read with id 1489 as a boolean.
		Variant result = this.invoke(1489, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setEnableWizard(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1489, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public String getErrorString() throws ComJniException{
		// Read with id 1490 as a string. setErrorString writes it back with a type-8 Variant.
		Variant result = this.invoke(1490, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setErrorString(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1490, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public double getData(String field)throws ComJniException{
		// field is wrapped as a type-8 string and passed as the only argument of method 1491. The
		// answer is read as a double.
		Variant res1 = new Variant(field,(short) 8, false);
		Variant result = this.invoke(1491, 1024, 1, new Variant[] {res1}, null);
		// The argument Variant is released before the result is read, because the double comes
		// from result alone.
		res1.release();
		double iResult = result.getDouble();
		result.release(); 
		return iResult;
	}
	@Override
	public void listFormulas()throws ComJniException{
		// Method 1492 has no arguments and returns nothing to Java. Any non-null result is
		// released.
		Variant result = this.invoke(1492, 1024, 1, new Variant[] {}, null);
		if(result != null) result.release();
	}
	@Override
	public boolean getManualUpdate()throws ComJniException{
		// Read with id 1493 as a boolean.
		Variant result = this.invoke(1493, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setManualUpdate(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1493, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getMergeLabels()throws ComJniException{
		// Read with id 1494 as a boolean.
		Variant result = this.invoke(1494, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setMergeLabels(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1494, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public String getNullString()throws ComJniException{
		// Read with id 1495 as a string.
		Variant result = this.invoke(1495, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setNullString(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1495, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public PivotCache pivotCache()throws ComJniException{
		// Method 1496 is called with 1 and no arguments. The pointer is wrapped by PivotCacheJCW
		// without a cast, unlike the Range getters.
		Variant result = this.invoke(1496, 1024, 1, new Variant[] {}, null);
		PivotCache pObj = PivotCacheJCW.convertComPtrToPivotCache(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public PivotFormulas getPivotFormulas()throws ComJniException{
		// Read with id 1497 and wrapped through PivotFormulasJCW.
		Variant result = this.invoke(1497, 1024, 2, new Variant[] {}, null);
		PivotFormulas pObj = PivotFormulasJCW.convertComPtrToPivotFormulas(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	
	@Override
	public void pivotTableWizard()throws ComJniException{
		// Method 684 takes sixteen positional slots. This overload fills all sixteen with the one
		// placeholder.
		Variant  vOptional = Variant.createNoParam();
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional}, null);
		// These two lines make sixteen release calls, ten plus six, matching the sixteen
		// placeholder slots.
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// varSwap1 sits in slot sixteen and the placeholder fills slots one to fifteen.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap1}, null);
		// Fifteen releases, ten plus five, one per placeholder slot.
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Example: pivotTableWizard(a, b) sends fourteen placeholders followed by b and then a.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional,
			varSwap2, varSwap1}, null);
		// Fourteen releases for the fourteen placeholder slots.
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Thirteen placeholders, then varSwap3, varSwap2 and varSwap1. The placeholder count is
		// always sixteen minus the number of caller arguments.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional,
			varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twelve placeholders, then varSwap4 down to varSwap1.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional,
			varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eleven placeholders ahead of five caller values. 16 - 5 = 11, matching the eleven
		// releases below.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional,
			varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Ten placeholders, then varSwap6 down to varSwap1.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Nine placeholders, then seven caller values in reverse.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eight placeholders and eight caller values, so the array splits evenly.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Seven placeholders, then varSwap9 down to varSwap1.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Six placeholders, then ten caller values with varSwap10 first.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Five placeholders ahead of eleven caller values.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Four placeholders, then varSwap12 down to varSwap1.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional,
			varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Three placeholders, then thirteen caller values.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional,
			varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Two placeholders, then varSwap14 down to varSwap1.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional, vOptional,
			varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// One placeholder in the first slot, then fifteen caller values. A single release follows.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			vOptional,
			varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotTableWizard(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16)throws ComJniException{
		// All sixteen slots hold caller values, from varSwap16 first to varSwap1 last, so no
		// placeholder is made or released.
		Variant result = this.invoke(684, 1024, 1, new Variant[] {
			varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		if(result != null) result.release();
	}
	@Override
	public boolean getSubtotalHiddenPageItems()throws ComJniException{
		// Read with id 1498 as a boolean.
		Variant result = this.invoke(1498, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setSubtotalHiddenPageItems(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1498, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public int getPageFieldOrder()throws ComJniException{
		// Read with id 1429 through getInt.
		Variant result = this.invoke(1429, 1024, 2, new Variant[] {}, null);
		int iResult = result.getInt();
		result.release(); 
		return iResult;
	}
	@Override
	public void setPageFieldOrder(int optionalVar)throws ComJniException{
		// Writes id 1429 with a type-3 int.
		Variant var0 = new Variant(optionalVar,(short) 3, false);
		Variant result = this.invoke(1429, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public String getPageFieldStyle()throws ComJniException{
		// Read with id 1499 as a string.
		Variant result = this.invoke(1499, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setPageFieldStyle(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1499, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public int getPageFieldWrapCount() throws ComJniException{
		// Read with id 1430 through getInt. The setter below writes it with type code 3.
		Variant result = this.invoke(1430, 1024, 2, new Variant[] {}, null);
		int iResult = result.getInt();
		result.release(); 
		return iResult;
	}
	@Override
	public void setPageFieldWrapCount(int optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 3, false);
		Variant result = this.invoke(1430, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getPreserveFormatting()throws ComJniException{
		// Read with id 1500 as a boolean.
		Variant result = this.invoke(1500, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setPreserveFormatting(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1500, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public void _PivotSelect(String selection)throws ComJniException{
		// This overload fixes mode at 0. Because arguments run last-to-first, selection is the
		// first argument of method 2087 and mode the second.
		Variant var0 = new Variant(0,(short) 3, false);
		Variant var1 = new Variant(selection,(short) 8, false);
		// Two slots: var0 holds mode and var1 holds selection. Both are created here and released
		// after the call.
		Variant result = this.invoke(2087, 1024, 1, new Variant[] { var0, var1}, null);
		var0.release();
		var1.release();
		if(result != null) result.release();
	}
	@Override
	public void _PivotSelect(String selection, int mode)throws ComJniException{
		// Same two-slot layout as above, with the caller's mode in place of 0.
		Variant var0 = new Variant(mode,(short) 3, false);
		Variant var1 = new Variant(selection,(short) 8, false);
		Variant result = this.invoke(2087, 1024, 1, new Variant[] { var0, var1}, null);
		var0.release();
		var1.release();
		if(result != null) result.release();
	}
	@Override
	public String getPivotSelection()throws ComJniException{
		// Read with id 1502 as a string.
		Variant result = this.invoke(1502, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setPivotSelection(String optionalVar) throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1502, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public int getSelectionMode()throws ComJniException{
		Variant result = this.invoke(1503, 1024, 2, new Variant[] {}, null);
		// Read through toInt, as in getCreator, rather than getInt.
		int iResult = result.toInt();
		result.release(); 
		return iResult;
	}
	@Override
	public void setSelectionMode(int mode)throws ComJniException{
		// mode is sent to id 1503 as a type-3 int.
		Variant var0 = new Variant(mode,(short) 3, false);
		Variant result = this.invoke(1503, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public String getTableStyle()throws ComJniException{
		// Read with id 1504 as a string.
		Variant result = this.invoke(1504, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setTableStyle(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1504, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public String getTag() throws ComJniException{
		// Read with id 1505 as a string.
		Variant result = this.invoke(1505, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setTag(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1505, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public void update() throws ComJniException{
		// Method 680 is called with 1, no arguments and no Java return value.
		Variant result = this.invoke(680, 1024, 1, new Variant[] {}, null);
		if(result != null) result.release();
	}
	
	@Override
	public String getVacatedStyle()throws ComJniException{
		// Read with id 1506 as a string.
		Variant result = this.invoke(1506, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setVacatedStyle(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1506, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public void format(int format)throws ComJniException{
		// format is sent as a type-3 int, the only argument of method 116. Nothing is returned.
		Variant var0 = new Variant(format,(short) 3, false);
		Variant result = this.invoke(116, 1024, 1, new Variant[] { var0}, null);
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getPrintTitles() throws ComJniException{
		// Read with id 1838 as a boolean.
		Variant result = this.invoke(1838, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setPrintTitles(boolean optionalVal)throws ComJniException{
		// Wraps optionalVal for id 1838 and releases it after the write.
		Variant var0 = new Variant(optionalVal,false);
		Variant result = this.invoke(1838, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public CubeFields getCubeFields()throws ComJniException{
		// Read with id 1839 and wrapped by CubeFieldsJCW.
		Variant result = this.invoke(1839, 1024, 2, new Variant[] {}, null);
		CubeFields pObj = CubeFieldsJCW.convertComPtrToCubeFields(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public String getGrandTotalName()throws ComJniException{
		// Read with id 1840 as a string.
		Variant result = this.invoke(1840, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setGrandTotalName(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(1840, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	
	@Override
	public boolean getSmallGrid()throws ComJniException{
		// Read with id 1841 as a boolean.
		Variant result = this.invoke(1841, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setSmallGrid(boolean optionalVar) throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1841, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getRepeatItemsOnEachPrintedPage()throws ComJniException{
		// Read with id 1842 as a boolean.
		Variant result = this.invoke(1842, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setRepeatItemsOnEachPrintedPage(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1842, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getTotalsAnnotation()throws ComJniException{
		// Read with id 1843 as a boolean.
		Variant result = this.invoke(1843, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setTotalsAnnotation(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(1843, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	
	@Override
	public void pivotSelect(String selection)throws ComJniException{
		// Method 1501 takes three slots: an empty leading slot, then the int 0, then selection
		// last. Read last-to-first, that is selection, 0, and an empty optional.
		Variant varOptional = Variant.createNoParam();
		Variant var0 = new Variant(0,(short) 3, false);
		Variant var1 = new Variant(selection,(short) 8, false);
		// The three Variants in this array are all made here, so all three are released after
		// invoke.
		Variant result = this.invoke(1501, 1024, 1, new Variant[] { varOptional, var0, var1}, null);
		varOptional.release();
		var0.release();
		var1.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotSelect(String selection, int cachedRecordNums)throws ComJniException{
		Variant  varOptional = Variant.createNoParam();
		// cachedRecordNums replaces the fixed 0 of the overload above, and the leading slot stays
		// empty.
		Variant var0 = new Variant(cachedRecordNums,(short) 3, false);
		Variant var1 = new Variant(selection,(short) 8, false);
		Variant result = this.invoke(1501, 1024, 1, new Variant[] { varOptional, var0, var1}, null);
		varOptional.release();
		var0.release();
		var1.release();
		if(result != null) result.release();
	}
	@Override
	public void pivotSelect(String selection, int cachedRecordNums, Variant autoProcess)throws ComJniException{
		Variant var0 = new Variant(cachedRecordNums,(short) 3, false);
		Variant var1 = new Variant(selection,(short) 8, false);
		// autoProcess takes the leading slot. It belongs to the caller and is not released, while
		// the two Variants built here are.
		Variant result = this.invoke(1501, 1024, 1, new Variant[] { autoProcess, var0, var1}, null);
		var0.release();
		var1.release();
		if(result != null) result.release();
	}
	@Override
	public String getPivotSelectionStandard()throws ComJniException{
		// Read with id 2089 as a string.
		Variant result = this.invoke(2089, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public void setPivotSelectionStandard(String optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,(short) 8, false);
		Variant result = this.invoke(2089, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public Range getPivotData()throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Method 2090 takes twenty-nine slots, and this overload fills all of them with the
		// placeholder.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional}, null);
		// These three lines make twenty-nine release calls, ten, ten and nine, one per placeholder
		// slot.
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		// The Range is wrapped only after the placeholders are released, using the detach, wrap
		// and release order of the other range getters.
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-eight placeholders, then varSwap1 in slot twenty-nine.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Example: getPivotData(a, b) sends twenty-seven placeholders, then b, then a. The
		// placeholder count is always twenty-nine minus the number of caller arguments.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-six placeholders ahead of varSwap3, varSwap2 and varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-five placeholders, then four caller values in reverse.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// 29 - 5 = 24 placeholders, matching the twenty-four releases below.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional,
			varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-three placeholders, then varSwap6 down to varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional,
			varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-two placeholders ahead of seven caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional,
			varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-one placeholders, then varSwap8 down to varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional,
			varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty placeholders ahead of nine caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Nineteen placeholders, then varSwap10 down to varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eighteen placeholders ahead of eleven caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Seventeen placeholders, then varSwap12 first and varSwap1 last.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Sixteen placeholders ahead of thirteen caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Fifteen placeholders, then fourteen caller values in reverse.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Fourteen placeholders and fifteen caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional,
			varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Thirteen placeholders, then varSwap16 down to varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional,
			varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twelve placeholders ahead of seventeen caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional,
			varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eleven placeholders, then varSwap18 down to varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional,
			varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Ten placeholders ahead of nineteen caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Nine placeholders, then twenty caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eight placeholders, then varSwap21 down to varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Seven placeholders ahead of twenty-two caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Six placeholders, then varSwap23 down to varSwap1.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Five placeholders ahead of twenty-four caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Four placeholders, then twenty-five caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional,
			varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Three placeholders, then varSwap26 first and varSwap1 last.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional,
			varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26, Variant varSwap27)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Two placeholders ahead of twenty-seven caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional, vOptional,
			varSwap27, varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26, Variant varSwap27, Variant varSwap28)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// A single placeholder leads and is released once, followed by twenty-eight caller values.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			vOptional,
			varSwap28, varSwap27, varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release();
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public Range getPivotData(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26, Variant varSwap27, Variant varSwap28, Variant varSwap29)throws ComJniException{
		// All twenty-nine slots hold caller values, so no placeholder exists. Only result is
		// released, after the Range is wrapped.
		Variant result = this.invoke(2090, 1024, 1, new Variant[] {
			varSwap29, varSwap28, varSwap27, varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		Range pObj = (Range)RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public PivotField getDataPivotField()throws ComJniException{
		// Read with id 2120 and wrapped through PivotFieldJCW.
		Variant result = this.invoke(2120, 1024, 2, new Variant[] {}, null);
		PivotField pObj = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public boolean getEnableDataValueEditing() throws ComJniException{
		// Read with id 2121 as a boolean.
		Variant result = this.invoke(2121, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setEnableDataValueEditing(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(2121, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public PivotField addDataField(IDispatch field) throws ComJniException{
		// Method 2122 takes three slots. This overload leaves the first two empty.
		Variant  vOptional = Variant.createNoParam();
		// The IDispatch field is wrapped in a Variant made here with false, so this method
		// releases it.
		Variant var0 = new Variant(field,false);
		// The layout is {noParam, noParam, field}, which puts field first in last-to-first order.
		Variant result = this.invoke(2122, 1024, 1, new Variant[] { vOptional, vOptional, var0}, null);
		// Two release calls for the two placeholder slots, followed by the field Variant's own
		// release.
		vOptional.release();
		vOptional.release();
		var0.release();
		// The new field's pointer is wrapped through PivotFieldJCW before result is released.
		PivotField pObj = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public PivotField addDataField(IDispatch field, Variant varSwap1)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		Variant var0 = new Variant(field,false);
		// varSwap1 fills the middle slot, giving {noParam, varSwap1, field}.
		Variant result = this.invoke(2122, 1024, 1, new Variant[] { vOptional, varSwap1, var0}, null);
		vOptional.release();
		var0.release();
		PivotField pObj = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public PivotField addDataField(IDispatch field, Variant varSwap1, Variant varSwap2)throws ComJniException{
		Variant var0 = new Variant(field,false);
		// Both optional slots hold caller values, so no placeholder is created. Only the field
		// Variant is released here.
		Variant result = this.invoke(2122, 1024, 1, new Variant[] { varSwap2, varSwap1, var0}, null);
		var0.release();
		PivotField pObj = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	
	@Override
	public String getMDX()throws ComJniException{
		// Read with id 2123 as a string.
		Variant result = this.invoke(2123, 1024, 2, new Variant[] {}, null);
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public boolean getViewCalculatedMembers()throws ComJniException{
		// Read with id 2124 as a boolean.
		Variant result = this.invoke(2124, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setViewCalculatedMembers(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(2124, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public CalculatedMembers getCalculatedMembers()throws ComJniException{
		// Read with id 2125 and wrapped through CalculatedMembersJCW.
		Variant result = this.invoke(2125, 1024, 2, new Variant[] {}, null);
		CalculatedMembers pObj = CalculatedMembersJCW.convertComPtrToCalculatedMembers(result.detachUnknownPtr(), true);
		result.release();
		return pObj;
	}
	@Override
	public boolean getDisplayImmediateItems()throws ComJniException{
		// Read with id 2126 as a boolean.
		Variant result = this.invoke(2126, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setDisplayImmediateItems(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(2126, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public Variant dummy15(Variant varSwap1) throws ComJniException{
		// Method 2127 takes thirty slots. With one caller value, twenty-nine placeholders precede
		// varSwap1.
		Variant  vOptional = Variant.createNoParam();
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap1}, null);
		// These three lines make twenty-nine releases, one per placeholder slot. The result
		// Variant is returned unreleased, so the caller owns it.
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Example: dummy15(a, b) sends twenty-eight placeholders, then b, then a. The placeholder
		// count is always thirty minus the caller's arguments.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-seven placeholders ahead of three caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-six placeholders, then varSwap4 down to varSwap1.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// 30 - 5 = 25 placeholders, matching the twenty-five releases below.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-four placeholders ahead of six caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional,
			varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-three placeholders, then varSwap7 down to varSwap1.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional,
			varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-two placeholders ahead of eight caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional,
			varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty-one placeholders, then nine caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional,
			varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twenty placeholders ahead of ten caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Nineteen placeholders, then varSwap11 down to varSwap1.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eighteen placeholders ahead of twelve caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Seventeen placeholders, then thirteen caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Sixteen placeholders, then varSwap14 first and varSwap1 last.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Fifteen placeholders and fifteen caller values, an even split.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Fourteen placeholders ahead of sixteen caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional, vOptional,
			varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Thirteen placeholders, then varSwap17 down to varSwap1.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional, vOptional,
			varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Twelve placeholders ahead of eighteen caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional, vOptional,
			varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eleven placeholders, then nineteen caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			vOptional,
			varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Ten placeholders, then varSwap20 down to varSwap1.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Nine placeholders ahead of twenty-one caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Eight placeholders, then twenty-two caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Seven placeholders ahead of twenty-three caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Six placeholders, then varSwap24 down to varSwap1.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Five placeholders ahead of twenty-five caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional, vOptional,
			varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Four placeholders, then twenty-six caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional, vOptional,
			varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26, Variant varSwap27)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Three placeholders ahead of twenty-seven caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional, vOptional,
			varSwap27, varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26, Variant varSwap27, Variant varSwap28)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// Two placeholders, then varSwap28 first and varSwap1 last.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional, vOptional,
			varSwap28, varSwap27, varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release(); vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26, Variant varSwap27, Variant varSwap28, Variant varSwap29)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		// One placeholder, released once, ahead of twenty-nine caller values.
		Variant result = this.invoke(2127, 1024, 1, new Variant[] {
			vOptional,
			varSwap29, varSwap28, varSwap27, varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
		vOptional.release();
		return result;
	}
	@Override
	public Variant dummy15(Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4, Variant varSwap5, Variant varSwap6, Variant varSwap7, Variant varSwap8, Variant varSwap9, Variant varSwap10, Variant varSwap11, Variant varSwap12, Variant varSwap13, Variant varSwap14, Variant varSwap15, Variant varSwap16, Variant varSwap17, Variant varSwap18, Variant varSwap19, Variant varSwap20, Variant varSwap21, Variant varSwap22, Variant varSwap23, Variant varSwap24, Variant varSwap25, Variant varSwap26, Variant varSwap27, Variant varSwap28, Variant varSwap29, Variant varSwap30)throws ComJniException{
		// All thirty slots are caller values, so invoke's Variant is returned directly with
		// nothing of this method's own to release.
		return this.invoke(2127, 1024, 1, new Variant[] {
			varSwap30, varSwap29, varSwap28, varSwap27, varSwap26, varSwap25, varSwap24, varSwap23, varSwap22, varSwap21, varSwap20, varSwap19, varSwap18, varSwap17, varSwap16, varSwap15, varSwap14, varSwap13, varSwap12, varSwap11, varSwap10, varSwap9, varSwap8, varSwap7, varSwap6, varSwap5, varSwap4, varSwap3, varSwap2, varSwap1}, null);
	}
	@Override
	public boolean getEnableFieldList()throws ComJniException{
		// Read with id 2128 as a boolean.
		Variant result = this.invoke(2128, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setEnableFieldList(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(2128, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getVisualTotals()throws ComJniException{
		// Read with id 2129 as a boolean.
		Variant result = this.invoke(2129, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setVisualTotals(boolean optionalVal)throws ComJniException{
		Variant var0 = new Variant(optionalVal,false);
		Variant result = this.invoke(2129, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getShowPageMultipleItemLabel()throws ComJniException{
		// Read with id 2130 as a boolean.
		Variant result = this.invoke(2130, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setShowPageMultipleItemLabel(boolean optionalVal)throws ComJniException{
		Variant var0 = new Variant(optionalVal,false);
		Variant result = this.invoke(2130, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public int getVersion()throws ComJniException{
		// Read with id 392 through toInt.
		Variant result = this.invoke(392, 1024, 2, new Variant[] {}, null);
		int iResult = result.toInt();
		result.release(); 
		return iResult;
	}
	@Override
	public String createCubeFile(String fileName) throws ComJniException{
		// Method 2131 takes five slots. This overload leaves the four optional ones empty.
		Variant  vOptional = Variant.createNoParam();
		Variant var0 = new Variant(fileName,(short) 8, false);
		// fileName sits in the last slot, so in last-to-first order it is the first argument.
		Variant result = this.invoke(2131, 1024, 1, new Variant[] { vOptional, vOptional, vOptional, vOptional, var0}, null);
		// Four releases for the four placeholder slots, then the type-8 fileName Variant is
		// released.
		vOptional.release(); vOptional.release(); vOptional.release(); vOptional.release();
		var0.release();
		// The string is read from result before result is released.
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public String createCubeFile(String fileName, Variant varSwap1)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		Variant var0 = new Variant(fileName,(short) 8, false);
		// varSwap1 takes the fourth slot and placeholders fill the first three.
		Variant result = this.invoke(2131, 1024, 1, new Variant[] { vOptional, vOptional, vOptional, varSwap1, var0}, null);
		vOptional.release(); vOptional.release(); vOptional.release();
		var0.release();
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public String createCubeFile(String fileName, Variant varSwap1, Variant varSwap2)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		Variant var0 = new Variant(fileName,(short) 8, false);
		// createCubeFile(f, a, b) sends {noParam, noParam, b, a, f}.
		Variant result = this.invoke(2131, 1024, 1, new Variant[] { vOptional, vOptional, varSwap2, varSwap1, var0}, null);
		vOptional.release(); vOptional.release();
		var0.release();
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public String createCubeFile(String fileName, Variant varSwap1, Variant varSwap2, Variant varSwap3)throws ComJniException{
		Variant  vOptional = Variant.createNoParam();
		Variant var0 = new Variant(fileName,(short) 8, false);
		// One placeholder leads, then varSwap3, varSwap2, varSwap1 and fileName.
		Variant  result = this.invoke(2131, 1024, 1, new Variant[] { vOptional, varSwap3, varSwap2, varSwap1, var0}, null);
		vOptional.release();
		var0.release();
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}
	@Override
	public String createCubeFile(String fileName, Variant varSwap1, Variant varSwap2, Variant varSwap3, Variant varSwap4)throws ComJniException{
		Variant var0 = new Variant(fileName,(short) 8, false);
		// All four optional slots hold caller values, so only the fileName Variant built here is
		// released.
		Variant result = this.invoke(2131, 1024, 1, new Variant[] { varSwap4, varSwap3, varSwap2, varSwap1, var0}, null);
		var0.release();
		String iResult = result.getString();
		result.release(); 
		return iResult;
	}

	@Override
	public boolean getDisplayEmptyRow()throws ComJniException{
		// Read with id 2136 as a boolean.
		Variant result = this.invoke(2136, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setDisplayEmptyRow(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(2136, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getDisplayEmptyColumn()throws ComJniException{
		// Read with id 2137 as a boolean.
		Variant result = this.invoke(2137, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setDisplayEmptyColumn(boolean optionalVar)throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(2137, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}
	@Override
	public boolean getShowCellBackgroundFromOLAP()throws ComJniException{
		// Read with id 2138 as a boolean. setShowCellBackgroundFromOLAP writes the same id.
		Variant result = this.invoke(2138, 1024, 2, new Variant[] {}, null);
		boolean iResult = result.getBoolean();
		result.release(); 
		return iResult;
	}
	@Override
	public void setShowCellBackgroundFromOLAP(boolean optionalVar) throws ComJniException{
		Variant var0 = new Variant(optionalVar,false);
		Variant result = this.invoke(2138, 1024, 4, new Variant[] {var0}, new int[] {-3});
		var0.release();
		if(result != null) result.release();
	}

}
