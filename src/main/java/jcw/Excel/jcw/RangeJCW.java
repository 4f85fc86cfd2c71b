package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Areas;
import jcw.Excel.Range;
import jcw.Excel.Font;
import jcw.Excel.Interior;
import com.inzoom.comjni.jcw.IUnknownJCW;
import jcw.Excel.PivotField;
import jcw.Excel.PivotItem;
import jcw.Excel.PivotTable;
import jcw.Excel.QueryTable;
import jcw.Excel.SoundNote;
import jcw.Excel.Comment;
import jcw.Excel.Errors;
import jcw.Excel.FormatConditions;
import jcw.Excel.Hyperlinks;
import jcw.Excel.ListObject;
import jcw.Excel.Phonetic;
import jcw.Excel.Phonetics;
import jcw.Excel.PivotCell;
import jcw.Excel.SmartTags;
import jcw.Excel.Validation;
import jcw.Excel.Worksheet;
import jcw.Excel.XPath;

/**
 * Wraps a COM dispatch pointer as a Range. Each member makes one invoke call with a fixed member
 * id, so an id must stay paired with its member or the call reaches a different one. Argument
 * arrays are filled last-to-first, the order COM dispatch expects: the member's first parameter
 * sits at the highest index and its last at index 0. Shorter overloads pad the low indices with
 * no-param markers, so a parameter left out of the Java call counts as not supplied.
 */
public class RangeJCW extends IDispatchJCW implements Range, IDispatch {
	
	/**
	 * A zero pointer yields null instead of a wrapper. needsAddRef is passed through to the
	 * constructor unchanged.
	 */
	public static Range getRangeFromComPtr ( int comPtr, boolean needsAddRef) throws ComJniException {
		if ( comPtr == 0 ) {
			return ( null );
		}
		return ( new RangeJCW(comPtr, needsAddRef ) );
	}

	/**
	 * A zero pointer yields null. Otherwise the pointer is bound with IDispatch.IID.
	 */
	public static Range getRangeFromComPtr ( int comPtr ) throws ComJniException {
		if ( comPtr == 0 ) {
			return ( null );
		}
		return ( new RangeJCW( comPtr ) );
	}

	/**
	 * A null unknown yields null instead of a wrapper.
	 */
	public static Range getRangeFromUnknown ( IUnknown unknown ) throws ComJniException {
		if ( unknown == null ) {
			return ( null );
		}
		return ( new RangeJCW( unknown ) );
	}

	/**
	 * A zero pointer yields null. doRelease is passed through to the constructor.
	 */
	public static Range convertComPtrToRange(int comPtr, boolean doRelease ) throws ComJniException {
		if ( comPtr == 0 ) {
			return ( null );
		}
		return ( new RangeJCW ( comPtr, true, doRelease ) );
	} 
	/************** Constructors **************/
	protected RangeJCW(int comPtr, boolean requiresAddRef) throws ComJniException {
		super(comPtr, requiresAddRef);
	}

	/**
	 * Binds the raw pointer using the IDispatch interface id.
	 */
	protected RangeJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	/**
	 * Binds an existing IUnknown using the IDispatch interface id.
	 */
	protected RangeJCW(IUnknown iUnk) throws ComJniException {
		super(iUnk, IDispatch.IID);
	}

	protected RangeJCW(int comPtr, boolean needsAddRef, boolean  doRelease ) throws ComJniException {
		super (comPtr, IDispatch.IID, doRelease );
	}

	protected RangeJCW(int comPtr, Guid iid, boolean needsAddRef) throws ComJniException {
		super(comPtr,iid, needsAddRef);
	}

	/************** Methods **************/
	//Excel property, Returntype:Object(Application)
	@Override
	public Application getApplication() throws ComJniException {
		
		Variant varRetVal;
		// An empty argument array and a null type array mean the member is called with no
		// arguments. Nothing here needs releasing except the returned value.
		Variant[] aVar = {};
		int[] aVT =null;

		// The third invoke argument is 2 for property reads, 1 for method calls and 4 in
		// setAddIndent. These match the COM dispatch flags for property get, method call and
		// property put, so changing one changes how the member is called.
		varRetVal = invoke( 148, 0x400, 2, aVar, aVT );

		// Keep this order. The pointer is detached from varRetVal and wrapped before varRetVal is
		// released below.
		Application objRetVal = (Application)Application.convertComPtrToApplication( varRetVal.detachUnknownPtr(), true );
		//Release memory for the return value returned by the invoke call.
		varRetVal.release();

		return objRetVal;		
	}
	//Excel property, Returntype:int
	@Override
	public int getCreator() throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 149, 0x400, 2, aVar, aVT );

		int iRetVal;
		// The int is copied out before varRetVal is released, so the result no longer depends on
		// the Variant.
		iRetVal = varRetVal.toInt();
		varRetVal.release();

		return iRetVal;		
	}
	//Excel property, Returntype:Object(IDispatch)
	@Override
	public IDispatch getParent() throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 150, 0x400, 2, aVar, aVT );

		IDispatch objRetVal = (IDispatch)IDispatchJCW.convertComPtrToIDispatch( varRetVal.detachUnknownPtr(), true );
		//Release memory for the return value returned by the invoke call.
		varRetVal.release();

		return objRetVal;		
	}
	//Excel function:    Activate:Returntype:Unknown
	@Override
	public Variant activate() throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 304, 0x400, 1, aVar, aVT );
		
		// varRetVal is returned unreleased. The caller owns it and must release it, as with every
		// member here that returns a Variant.
		return varRetVal;		
	}//Excel function:    borderAround:Returntype:Unknown
	@Override
	public Variant borderAround () throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// Slots 1 and 2 carry fixed values that no borderAround overload lets the caller change.
		// The (short)3 and (short)8 tags used throughout match the COM type codes for a 4-byte
		// integer and a string.
		Variant[] aVar = new Variant[] {
		varNoParam,
		new Variant( -4105, (short)3, false ),
		new Variant( 2, (short)3, false ),
		varNoParam};

		int[] aVT = null;

		varRetVal = invoke( 1067, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		
		return varRetVal;		
	}
	//Excel function:    borderAround:Returntype:Unknown
	@Override
	public Variant borderAround ( Variant colorIndex ) throws ComJniException {
		
		Variant varRetVal;
		// colorIndex lands at index 3, the position of the first parameter. It belongs to the
		// caller and is not released here.
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		new Variant( -4105, (short)3, false ),
		new Variant( 2, (short)3, false ),
		colorIndex};

		int[] aVT = null;

		varRetVal = invoke( 1067, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		
		return varRetVal;		
	}
	//Excel property, Returntype:Unknown
	@Override
	public Variant getAddIndent() throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 1063, 0x400, 2, aVar, aVT );

		return varRetVal;		
	}
	//Excel property, Returntype:Unknown
	@Override
	public void setAddIndent(Variant Vaddindent) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {Vaddindent};
		int[] aVT = {-3};

		varRetVal = invoke( 1063, 0x400, 4, aVar, aVT );
		// A put can come back with no Variant, so varRetVal is released only when one is present.
		if ( varRetVal != null ) { 
			varRetVal.release();
		}
		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddress () throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// With no arguments, slot 2 still gets 1 as the reference style and every other slot is a
		// no-param marker.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		varNoParam};

		int[] aVT = null;

		varRetVal = invoke( 236, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		String sRetVal;
		// The string is read out before varRetVal is released below.
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddress (Variant rowAbsolute) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// rowAbsolute, the first parameter, goes in the last slot, index 4.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 236, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddress (Variant rowAbsolute,Variant columnAbsolute) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 236, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddress (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// iReferenceStyle is wrapped in a new Variant here. That slot is therefore released along
		// with the padding, while columnAbsolute and rowAbsolute are left to the caller.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( iReferenceStyle, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 236, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddress (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal) throws ComJniException {
		
		Variant varRetVal;
		// iExternal takes index 1, so only the padding at index 0 and the reference-style Variant
		// at index 2 are released.
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		iExternal,
		new Variant( iReferenceStyle, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 236, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddress (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal,Variant relativeTo) throws ComJniException {
		
		Variant varRetVal;
		// This overload shows the reverse order in full. getAddress(row, col, style, ext, rel)
		// builds {rel, ext, style, col, row}, so rowAbsolute is at index 4 and relativeTo at index
		// 0. Swapping two entries silently hands each value to the other parameter.
		Variant[] aVar = new Variant[] {
		relativeTo,
		iExternal,
		new Variant( iReferenceStyle, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 236, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddressLocal () throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// getAddressLocal uses the same argument layout, default reference style and release
		// pattern as getAddress, with member id 437. The two sets of overloads mirror each other
		// slot for slot.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		varNoParam};

		int[] aVT = null;

		varRetVal = invoke( 437, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddressLocal (Variant rowAbsolute) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 437, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 437, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( iReferenceStyle, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 437, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		iExternal,
		new Variant( iReferenceStyle, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 437, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel property, Returntype:String
	@Override
	public String getAddressLocal (Variant rowAbsolute,Variant columnAbsolute,int iReferenceStyle,Variant iExternal,Variant relativeTo) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		relativeTo,
		iExternal,
		new Variant( iReferenceStyle, (short)3, false ),
		columnAbsolute,
		rowAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 437, 0x400, 2, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		String sRetVal;
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel function:    advancedFilter:Returntype:Unknown
	@Override
	public Variant advancedFilter ( int filter ) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// filter, the first parameter, goes in the last slot, index 3. The three slots ahead of it
		// are padding.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		varNoParam,
		new Variant( filter, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 876, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		
		return varRetVal;		
	}
	//Excel function:    advancedFilter:Returntype:Unknown
	@Override
	public Variant advancedFilter ( int filter, Variant criteriaRange ) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// criteriaRange fills index 2, so only indices 0 to 1 and the filter Variant at index 3
		// are released.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		criteriaRange,
		new Variant( filter, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 876, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		
		return varRetVal;		
	}
	//Excel function:    advancedFilter:Returntype:Unknown
	@Override
	public Variant advancedFilter ( int filter, Variant criteriaRange, Variant copyToRange ) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		copyToRange,
		criteriaRange,
		new Variant( filter, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 876, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		
		return varRetVal;		
	}
	//Excel function:    advancedFilter:Returntype:Unknown
	@Override
	public Variant advancedFilter ( int filter, Variant criteriaRange, Variant copyToRange, Variant unique ) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		unique,
		copyToRange,
		criteriaRange,
		new Variant( filter, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 876, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames () throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// The order slot at index 1 gets 1 when no order is given, and the six other slots are
		// padding.
		Variant[] aVar = new Variant[] {
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		aVar[5].release();
		aVar[6].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames ( Variant ignoreRelativeAbsolute ) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		ignoreRelativeAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		aVar[5].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames ( Variant ignoreRelativeAbsolute, Variant appendLast ) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		varNoParam,
		varNoParam,
		appendLast,
		ignoreRelativeAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames ( Variant ignoreRelativeAbsolute, Variant appendLast, Variant useRowAndColumnNames ) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		varNoParam,
		useRowAndColumnNames,
		appendLast,
		ignoreRelativeAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames ( Variant ignoreRelativeAbsolute, Variant appendLast, Variant useRowAndColumnNames, Variant omittedColumn ) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		omittedColumn,
		useRowAndColumnNames,
		appendLast,
		ignoreRelativeAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames ( Variant ignoreRelativeAbsolute, Variant appendLast, Variant useRowAndColumnNames, Variant omittedColumn, Variant omittedRow ) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		new Variant( 1, (short)3, false ),
		omittedRow,
		omittedColumn,
		useRowAndColumnNames,
		appendLast,
		ignoreRelativeAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames ( Variant ignoreRelativeAbsolute, Variant appendLast, Variant useRowAndColumnNames, Variant omittedColumn, Variant omittedRow, int order ) throws ComJniException {
		
		Variant varRetVal;
		// order replaces the default 1 at index 1. Because the Variant is created here, it is
		// released with the padding at index 0.
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		new Variant( order, (short)3, false ),
		omittedRow,
		omittedColumn,
		useRowAndColumnNames,
		appendLast,
		ignoreRelativeAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		
		return varRetVal;		
	}
	//Excel function:    applyNames:Returntype:Unknown
	@Override
	public Variant applyNames ( Variant ignoreRelativeAbsolute, Variant appendLast, Variant useRowAndColumnNames, Variant omittedColumn, Variant omittedRow, int order, Variant appendExisting ) throws ComJniException {
		
		Variant varRetVal;
		// With all seven arguments supplied, only the order Variant at index 1 is created here. It
		// is released after the call.
		Variant[] aVar = new Variant[] {
		appendExisting,
		new Variant( order, (short)3, false ),
		omittedRow,
		omittedColumn,
		useRowAndColumnNames,
		appendLast,
		ignoreRelativeAbsolute};

		int[] aVT = null;

		varRetVal = invoke( 441, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		
		return varRetVal;		
	}
	//Excel function:    applyOutlineStyles:Returntype:Unknown
	@Override
	public Variant applyOutlineStyles () throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 448, 0x400, 1, aVar, aVT );
		
		return varRetVal;		
	}
	//Excel property, Returntype:Object(Areas)
	@Override
	public Areas getAreas() throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 568, 0x400, 2, aVar, aVT );

		// The same detach-then-release order as getApplication applies here.
		Areas objRetVal = (Areas)AreasJCW.convertComPtrToAreas( varRetVal.detachUnknownPtr(), true );
		//Release memory for the return value returned by the invoke call.
		varRetVal.release();

		return objRetVal;		
	}
	//Excel function:    autoComplete:Returntype:String
	@Override
	public String autoComplete ( String completeIt ) throws ComJniException {
		
		Variant varRetVal;
		// completeIt is wrapped in a string Variant that this method creates and releases after
		// the call.
		Variant[] aVar = new Variant[] {
		new Variant( completeIt, (short)8, false )};

		int[] aVT = null;

		varRetVal = invoke( 1185, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		String sRetVal;
		// The string is copied out before varRetVal is released.
		sRetVal = varRetVal.getString();
		varRetVal.release();

		return sRetVal;		
	}
	//Excel function:    autoFill:Returntype:Unknown
	@Override
	public Variant autoFill (Range destination) throws ComJniException {
		
		Variant varRetVal;
		// When type is not given, it defaults to 0. destination is wrapped in a Variant built
		// here, so both slots are released after the call.
		Variant[] aVar = new Variant[] {
		new Variant( 0, (short)3, false ),
		new Variant( destination, false )};

		int[] aVT = null;

		varRetVal = invoke( 449, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFill:Returntype:Unknown
	@Override
	public Variant autoFill (Range destination,int type) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		new Variant( type, (short)3, false ),
		new Variant( destination, false )};

		int[] aVT = null;

		varRetVal = invoke( 449, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFilter:Returntype:Unknown
	@Override
	public Variant autoFilter () throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// The operator slot at index 2 gets 1 when no operator is given.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		varNoParam};

		int[] aVT = null;

		varRetVal = invoke( 793, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFilter:Returntype:Unknown
	@Override
	public Variant autoFilter (Variant field) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		varNoParam,
		field};

		int[] aVT = null;

		varRetVal = invoke( 793, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFilter:Returntype:Unknown
	@Override
	public Variant autoFilter (Variant field,Variant criteria1) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false ),
		criteria1,
		field};

		int[] aVT = null;

		varRetVal = invoke( 793, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFilter:Returntype:Unknown
	@Override
	public Variant autoFilter (Variant field,Variant criteria1,int operator) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		new Variant( operator, (short)3, false ),
		criteria1,
		field};

		int[] aVT = null;

		varRetVal = invoke( 793, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFilter:Returntype:Unknown
	@Override
	public Variant autoFilter (Variant field,Variant criteria1,int operator,Variant criteria2) throws ComJniException {
		
		Variant varRetVal;
		// criteria2 takes index 1, leaving only the padding at index 0 and the operator Variant at
		// index 2 to release.
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		criteria2,
		new Variant( operator, (short)3, false ),
		criteria1,
		field};

		int[] aVT = null;

		varRetVal = invoke( 793, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFilter:Returntype:Unknown
	@Override
	public Variant autoFilter (Variant field,Variant criteria1,int operator,Variant criteria2,Variant visible) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		visible,
		criteria2,
		new Variant( operator, (short)3, false ),
		criteria1,
		field};

		int[] aVT = null;

		varRetVal = invoke( 793, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFit:Returntype:Unknown
	@Override
	public Variant autoFit() throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 237, 0x400, 1, aVar, aVT );
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat() throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		// format defaults to 1. As the first parameter it sits in the last slot, index 6, and the
		// six slots before it are padding.
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		new Variant( 1, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		aVar[5].release();
		aVar[6].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat(int format) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		new Variant( format, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		aVar[5].release();
		aVar[6].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat(int format,Variant number) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		number,
		new Variant( format, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		aVar[5].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat(int format,Variant number,Variant font) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		varNoParam,
		varNoParam,
		font,
		number,
		new Variant( format, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		aVar[4].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat(int format,Variant number,Variant font,Variant alignment) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		varNoParam,
		alignment,
		font,
		number,
		new Variant( format, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		aVar[3].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat(int format,Variant number,Variant font,Variant alignment,Variant interiorPattern) throws ComJniException {
		
		Variant varRetVal;
		Variant varNoParam = Variant.createNoParam();
		Variant[] aVar = new Variant[] {
		varNoParam,
		varNoParam,
		interiorPattern,
		alignment,
		font,
		number,
		new Variant( format, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		aVar[2].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat(int format,Variant number,Variant font,Variant alignment,Variant interiorPattern,Variant border) throws ComJniException {
		
		Variant varRetVal;
		// border fills index 1. What is released is the padding at index 0 and the format Variant
		// at index 6.
		Variant[] aVar = new Variant[] {
		Variant.createNoParam(),
		border,
		interiorPattern,
		alignment,
		font,
		number,
		new Variant( format, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		aVar[1].release();
		
		return varRetVal;		
	}
	//Excel function:    autoFormat:Returntype:Unknown
	@Override
	public Variant autoFormat(int format,Variant number,Variant font,Variant alignment,Variant interiorPattern,Variant border,Variant width) throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = new Variant[] {
		width,
		border,
		interiorPattern,
		alignment,
		font,
		number,
		new Variant( format, (short)3, false )};

		int[] aVT = null;

		varRetVal = invoke( 114, 0x400, 1, aVar, aVT );
		//Release memory for each Variant parameter passed in the aVar array.
		aVar[0].release();
		
		return varRetVal;		
	}
	//Excel function:    autoOutline:Returntype:Unknown
	@Override
	public Variant autoOutline() throws ComJniException {
		
		Variant varRetVal;
		Variant[] aVar = {};
		int[] aVT =null;

		varRetVal = invoke( 1036, 0x400, 1, aVar, aVT );
		
		return varRetVal;		
	}

	// Arguments are passed to invoke in reverse order; omitted optional arguments share one no-param variant.
	/**
	 * These calls follow IDispatch::Invoke. Flag 1 calls a method, 2 reads a property and 4 writes
	 * one. 1024 (0x400) is the system default locale and is passed with every call. All
	 * borderAround overloads share one dispatch id and always send four slots, so the shorter
	 * overloads fill the trailing arguments themselves.
	 */
	@Override
	public Variant borderAround(Variant linestyle, int weight) throws ComJniException {
		// color is the last argument, so it sits at index 0. Here it is left out by sending the
		// no-param variant.
		Variant param0 = Variant.createNoParam();
		// With no colorIndex given, the fixed value -4105 fills its slot as a 4-byte integer
		// variant (VARTYPE 3, VT_I4). Example: borderAround(ls, 2) sends {no-param, -4105, 2, ls}.
		Variant param1 = new Variant(-4105, (short) 3, false);
		Variant param2 = new Variant(weight, (short) 3, false);
		Variant param3 = linestyle;
		Variant param[] = { param0, param1, param2, param3 };
		Variant retVal = invoke(1067, 1024, 1, param, null);
		// Only the three variants built here are released; linestyle is the caller's.
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant borderAround(Variant linestyle, int weight, int colorIndex) throws ComJniException {
		Variant param0 = Variant.createNoParam();
		// colorIndex takes the slot that the two-argument overload fills with -4105.
		Variant param1 = new Variant(colorIndex, (short) 3, false);
		Variant param2 = new Variant(weight, (short) 3, false);
		Variant param3 = linestyle;
		Variant param[] = { param0, param1, param2, param3 };
		Variant retVal = invoke(1067, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant borderAround(Variant linestyle, int weight, int colorIndex, Variant color) throws ComJniException {
		Variant param0 = color;
		Variant param1 = new Variant(colorIndex, (short) 3, false);
		Variant param2 = new Variant(weight, (short) 3, false);
		Variant param3 = linestyle;
		Variant param[] = { param0, param1, param2, param3 };
		Variant retVal = invoke(1067, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public jcw.Excel.Borders getBorders() throws ComJniException {
		Variant retVal = invoke(435, 1024, 2, new Variant[0], null);
		// The interface pointer is detached from retVal before retVal is released. The returned
		// wrapper is built from the detached pointer, not from retVal.
		jcw.Excel.Borders result = jcw.Excel.jcw.BordersJCW.convertComPtrToBorders(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public Variant calculate() throws ComJniException {
		// The result Variant is returned without being released, so releasing it falls to the
		// caller. The same holds for every method that returns invoke's Variant directly.
		return invoke(279, 1024, 1, new Variant[0], null);
	}

	@Override
	public jcw.Excel.Range getCells() throws ComJniException {
		Variant retVal = invoke(238, 1024, 2, new Variant[0], null);
		// This follows the same detach-then-release order as getBorders, but wraps the pointer as
		// a Range through this class's converter.
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Characters getCharacters() throws ComJniException {
		// Both optional arguments are omitted, so the two slots hold the same no-param variant
		// object.
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(603, 1024, 2, param, null);
		param[0].release();
		param[1].release();
		jcw.Excel.Characters result = jcw.Excel.jcw.CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),
				true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Characters getCharacters(Variant start) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		// start is the first argument, so it goes in the last slot, index 1. length stays omitted
		// at index 0.
		Variant param2 = start;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(603, 1024, 2, param, null);
		param[0].release();
		jcw.Excel.Characters result = jcw.Excel.jcw.CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),
				true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Characters getCharacters(Variant start, Variant length) throws ComJniException {
		Variant param1 = length;
		Variant param2 = start;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(603, 1024, 2, param, null);
		jcw.Excel.Characters result = jcw.Excel.jcw.CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(),
				true);
		retVal.release();
		return result;
	}

	@Override
	public Variant checkSpelling() throws ComJniException {
		// Every checkSpelling overload fills its slots from the highest index down. Omitted
		// trailing arguments take the lowest indices, sharing one no-param variant.
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = ignoreuppercase;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase, Variant alwayssuggest)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = alwayssuggest;
		Variant param3 = ignoreuppercase;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant checkSpelling(Variant customdictionary, Variant ignoreuppercase, Variant alwayssuggest,
			Variant spellingLang) throws ComJniException {
		// All four slots are the caller's variants, and none of them is released here.
		Variant param1 = spellingLang;
		Variant param2 = alwayssuggest;
		Variant param3 = ignoreuppercase;
		Variant param4 = customdictionary;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(505, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant clear() throws ComJniException {
		return invoke(111, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearContents() throws ComJniException {
		return invoke(113, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearFormats() throws ComJniException {
		return invoke(112, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearNotes() throws ComJniException {
		return invoke(239, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant clearOutline() throws ComJniException {
		return invoke(1037, 1024, 1, new Variant[0], null);
	}

	@Override
	public int getColumn() throws ComJniException {
		Variant retVal = invoke(240, 1024, 2, new Variant[0], null);
		// The property is read as an int, and the Variant is released before returning.
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Range columnDifferences(Variant comparison) throws ComJniException {
		Variant param1 = comparison;
		Variant param[] = { param1 };
		Variant retVal = invoke(510, 1024, 1, param, null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Range getColumns() throws ComJniException {
		Variant retVal = invoke(241, 1024, 2, new Variant[0], null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public Variant getColumnWidth() throws ComJniException {
		return invoke(242, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setColumnWidth(Variant rhs) throws ComJniException {
		Variant param1 = rhs;
		Variant param[] = { param1 };
		// A property write must name its value slot with DISPID_PROPERTYPUT (-3), as the
		// IDispatch::Invoke convention requires. Without this named argument the write is not
		// accepted as a put.
		int[] data = { -3 };
		Variant retVal = invoke(242, 1024, 4, param, data);
		// A write can come back with no result variant, hence the null check. The getters assume a
		// result is always present.
		if (retVal != null)
			retVal.release();
	}

	@Override
	public Variant consolidate() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param5 = param1;
		Variant param[] = { param1, param2, param3, param4, param5 };
		// consolidate sends five slots. The bare overload leaves all five as the shared no-param
		// variant.
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		// top is the first argument, so it occupies index 4, the last slot.
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left, Variant createlinks) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = createlinks;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left, Variant createlinks, Variant usefunction)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = usefunction;
		Variant param3 = createlinks;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant consolidate(Variant top, Variant left, Variant createlinks, Variant usefunction, Variant labels)
			throws ComJniException {
		Variant param1 = labels;
		Variant param2 = usefunction;
		Variant param3 = createlinks;
		Variant param4 = left;
		Variant param5 = top;
		Variant param[] = { param1, param2, param3, param4, param5 };
		Variant retVal = invoke(482, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant copy() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param[] = { param1 };
		Variant retVal = invoke(551, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant copy(Variant destination) throws ComJniException {
		Variant param1 = destination;
		Variant param[] = { param1 };
		Variant retVal = invoke(551, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public int copyFromRecordset(IUnknown data) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		// The recordset interface is wrapped in a Variant created here, so this method releases
		// that wrapper after the call.
		Variant param3 = new Variant(data, false);
		Variant param[] = { param1, param2, param3 };
		Variant retVal = invoke(1152, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		// The result is read as an int before retVal is released.
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public int copyFromRecordset(IUnknown data, Variant maxrows) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = maxrows;
		Variant param3 = new Variant(data, false);
		Variant param[] = { param1, param2, param3 };
		Variant retVal = invoke(1152, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public int copyFromRecordset(IUnknown data, Variant maxrows, Variant maxcolumns) throws ComJniException {
		Variant param1 = maxcolumns;
		Variant param2 = maxrows;
		// data always goes into the last slot, index 2, whatever the number of arguments given.
		Variant param3 = new Variant(data, false);
		Variant param[] = { param1, param2, param3 };
		Variant retVal = invoke(1152, 1024, 1, param, null);
		param[0].release();
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public Variant copyPicture() throws ComJniException {
		// Both slots get fixed integers when omitted: -4147 in the appearance slot (index 0) and 1
		// in the size slot (index 1).
		Variant param1 = new Variant(-4147, (short) 3, false);
		Variant param2 = new Variant(1, (short) 3, false);
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(213, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant copyPicture(int size) throws ComJniException {
		// Only size is given; the appearance slot keeps the fixed -4147.
		Variant param1 = new Variant(-4147, (short) 3, false);
		Variant param2 = new Variant(size, (short) 3, false);
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(213, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant copyPicture(int size, int appearance) throws ComJniException {
		Variant param1 = new Variant(appearance, (short) 3, false);
		Variant param2 = new Variant(size, (short) 3, false);
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(213, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public int getCount() throws ComJniException {
		Variant retVal = invoke(118, 1024, 2, new Variant[0], null);
		int result = retVal.getInt();
		retVal.release();
		return result;
	}

	@Override
	public Variant createNames() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top, Variant left) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = left;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top, Variant left, Variant right) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = right;
		Variant param3 = left;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant createNames(Variant top, Variant left, Variant right, Variant bottom) throws ComJniException {
		Variant param1 = bottom;
		Variant param2 = right;
		Variant param3 = left;
		Variant param4 = top;
		Variant param[] = { param1, param2, param3, param4 };
		Variant retVal = invoke(457, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant createPublisher() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		// appearance is the second of six arguments, so it sits at index 4. When omitted it is the
		// fixed integer 1, while the other omitted slots share one no-param variant.
		Variant param5 = new Variant(1, (short) 3, false);
		Variant param6 = param1;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		param[5].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		Variant param5 = new Variant(1, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = param1;
		// An int argument is always wrapped in a new VT_I4 variant, so this method releases that
		// variant along with the shared no-param one.
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size, Variant containsPICT)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = containsPICT;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size, Variant containsPICT, Variant containsBIFF)
			throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = containsBIFF;
		Variant param3 = containsPICT;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant createPublisher(Variant format, int appearance, Variant size, Variant containsPICT, Variant containsBIFF,
			Variant containsRTF) throws ComJniException {
		Variant param1 = containsRTF;
		Variant param2 = containsBIFF;
		Variant param3 = containsPICT;
		Variant param4 = size;
		Variant param5 = new Variant(appearance, (short) 3, false);
		Variant param6 = format;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(458, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public jcw.Excel.Range getCurrentArray() throws ComJniException {
		Variant retVal = invoke(501, 1024, 2, new Variant[0], null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public jcw.Excel.Range getCurrentRegion() throws ComJniException {
		Variant retVal = invoke(243, 1024, 2, new Variant[0], null);
		jcw.Excel.Range result = convertComPtrToRange(retVal.detachUnknownPtr(), true);
		retVal.release();
		return result;
	}

	@Override
	public Variant cut() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param[] = { param1 };
		Variant retVal = invoke(565, 1024, 1, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant cut(Variant destination) throws ComJniException {
		Variant param1 = destination;
		Variant param[] = { param1 };
		Variant retVal = invoke(565, 1024, 1, param, null);
		return retVal;
	}

	@Override
	public Variant dataSeries() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		// step defaults to the integer 1 at index 3, and date to -4132 at index 4. Example:
		// dataSeries(t) sends {no-param, no-param, no-param, 1, -4132, t}.
		Variant param4 = new Variant(1, (short) 3, false);
		Variant param5 = new Variant(-4132, (short) 3, false);
		Variant param6 = param1;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		param[5].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = new Variant(1, (short) 3, false);
		Variant param5 = new Variant(-4132, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = new Variant(1, (short) 3, false);
		// date replaces the fixed -4132. step keeps its default of 1.
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = param1;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		param[4].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step, Variant series) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param3 = series;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		param[3].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step, Variant series, Variant trend) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = trend;
		Variant param3 = series;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		param[2].release();
		return retVal;
	}

	@Override
	public Variant dataSeries(Variant type, int date, int step, Variant series, Variant trend, Variant stop)
			throws ComJniException {
		// All six slots are filled. Only the two int wrappers are new; the Variant arguments
		// belong to the caller.
		Variant param1 = stop;
		Variant param2 = trend;
		Variant param3 = series;
		Variant param4 = new Variant(step, (short) 3, false);
		Variant param5 = new Variant(date, (short) 3, false);
		Variant param6 = type;
		Variant param[] = { param1, param2, param3, param4, param5, param6 };
		Variant retVal = invoke(464, 1024, 1, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant get_Default() throws ComJniException {
		Variant param1 = Variant.createNoParam();
		Variant param2 = param1;
		Variant param[] = { param1, param2 };
		// Dispatch id 0 is the default member (DISPID_VALUE). Here it is read with both optional
		// indexes omitted.
		Variant retVal = invoke(0, 1024, 2, param, null);
		param[0].release();
		param[1].release();
		return retVal;
	}

	@Override
	public Variant get_Default(Variant index) throws ComJniException {
		Variant param1 = Variant.createNoParam();
		// index is the first argument, so it takes index 1, and the second index stays omitted at
		// index 0.
		Variant param2 = index;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(0, 1024, 2, param, null);
		param[0].release();
		return retVal;
	}

	@Override
	public Variant get_Default(Variant index1, Variant index2) throws ComJniException {
		// index2 goes first because it is the later argument. Example: get_Default(r, c) sends {c,
		// r}.
		Variant param1 = index2;
		Variant param2 = index1;
		Variant param[] = { param1, param2 };
		Variant retVal = invoke(0, 1024, 2, param, null);
		return retVal;
	}

	@Override
	public void set_Default(Variant rhs) throws ComJniException {
		// For a property write, the new value sits at index 0. That is the slot the -3 named
		// argument refers to, and it comes ahead of the two omitted index slots.
		Variant param1 = rhs;
		Variant param2 = Variant.createNoParam();
		Variant param3 = param2;
		Variant param[] = { param1, param2, param3 };
		int[] data = { -3 };
		// The write uses the same -3 named argument as setColumnWidth, with two extra omitted
		// slots after the value.
		Variant retVal = invoke(0, 1024, 4, param, data);
		param[0].release();
		param[1].release();
		if (retVal != null)
			retVal.release();
	}
    /**
     * Late-bound wrapper for a worksheet range. Every member calls invoke with a dispatch id and a
     * call kind: 1 for methods, 2 for getters, 4 for setters. Overloads of one member share an id and
     * differ only in which argument slots the caller fills.
     */
    // Arguments are handed to invoke in reverse order; omitted optional ones are filled with a no-param variant.
    @Override
    public void set_Default(Variant rowIndex, Variant value) throws ComJniException {
        // Only the row is given, so the column slot gets a no-param variant; value sits in the
        // first array slot because arguments run in reverse.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {value, noParam, rowIndex};
        // Setters here pass kind 4 with the single named id -3. Getters and methods pass no named
        // ids.
        Variant result = this.invoke(0, 1024, 4, args, new int[]{-3});
        args[0].release();
        // A setter call may return null, so the result is released only when present.
        if (result != null) {
            result.release();
        }

    }

    /**
     * Row and column are both given. No placeholder is needed, and the array holds value, column,
     * row in that order.
     */
    @Override
    public void set_Default(Variant rowIndex, Variant columnIndex, Variant value) throws ComJniException {
        Variant result = this.invoke(0, 1024, 4, new Variant[]{value, columnIndex, rowIndex}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant delete() throws ComJniException {
        // Without a shift argument the one slot still has to be filled, so it gets a no-param
        // variant.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam};
        Variant result = this.invoke(117, 1024, 1, args, (int[])null);
        args[0].release();
        return result;
    }

    @Override
    public Variant delete(Variant shift) throws ComJniException {
        return this.invoke(117, 1024, 1, new Variant[]{shift}, (int[])null);
    }

    /**
     * Range-valued getters invoke with kind 2 and detach the interface pointer from the result.
     * They wrap it with convertComPtrToRange(..., true), then release the now-empty result.
     */
    @Override
    public Range getDependents() throws ComJniException {
        Variant result = this.invoke(543, 1024, 2, new Variant[0], (int[])null);
        // The pointer has to be taken out before result.release() runs. Releasing first would
        // leave nothing to wrap.
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Variant dialogBox() throws ComJniException {
        return this.invoke(245, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Range getDirectDependents() throws ComJniException {
        Variant result = this.invoke(545, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range getDirectPrecedents() throws ComJniException {
        Variant result = this.invoke(546, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Variant editionOptions(int type, int option) throws ComJniException {
        // Seven slots in reverse order: format, chartSize, appearance, reference, name, option,
        // type. When chartSize and appearance are not supplied they are sent as the int 1, not as
        // no-param; format, reference and name are sent as no-param.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(1, (short)3, false), noParam,
                noParam, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(1, (short)3, false), noParam,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(1, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference, int appearance) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // Here appearance comes from the caller, while chartSize still defaults to the int 1.
        Variant[] args = {noParam, new Variant(1, (short)3, false), new Variant(appearance, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference, int appearance, int chartSize)
            throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, new Variant(chartSize, (short)3, false), new Variant(appearance, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return result;
    }

    @Override
    public Variant editionOptions(int type, int option, Variant name, Variant reference, int appearance, int chartSize, Variant format)
            throws ComJniException {
        // All seven arguments are supplied, so no no-param placeholder is created.
        Variant[] args = {format, new Variant(chartSize, (short)3, false), new Variant(appearance, (short)3, false), reference,
                name, new Variant(option, (short)3, false), new Variant(type, (short)3, false)};
        Variant result = this.invoke(1131, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return result;
    }

    @Override
    public Range getEnd(int direction) throws ComJniException {
        // Ints are wrapped with type code 3 and the flag false, the same form used for every int
        // argument in this class.
        Variant[] args = {new Variant(direction, (short)3, false)};
        Variant result = this.invoke(500, 1024, 2, args, (int[])null);
        args[0].release();
        // The range is built from the pointer detached from the result, so the result can then be
        // released.
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range getEntireColumn() throws ComJniException {
        Variant result = this.invoke(246, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range getEntireRow() throws ComJniException {
        Variant result = this.invoke(247, 1024, 2, new Variant[0], (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Variant fillDown() throws ComJniException {
        return this.invoke(248, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Variant fillLeft() throws ComJniException {
        return this.invoke(249, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Variant fillRight() throws ComJniException {
        return this.invoke(250, 1024, 1, new Variant[0], (int[])null);
    }

    @Override
    public Variant fillUp() throws ComJniException {
        return this.invoke(251, 1024, 1, new Variant[0], (int[])null);
    }

    /**
     * find fills nine slots in reverse order, with what last. Slot 3 is searchDirection and is
     * sent as the int 1 when the caller gives none. Every other missing slot gets the shared
     * no-param variant.
     */
    @Override
    public Range find(Variant what) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, noParam,
                noParam, noParam, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        // Slots 0 to 7 are the ones filled here; what, in slot 8, was passed in by the caller.
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        args[7].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after) throws ComJniException {
        // Compared with find(what), after now takes slot 7, so only slots 0 to 6 are filled
        // locally.
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, noParam,
                noParam, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, noParam,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), noParam, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder)
            throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, noParam, new Variant(1, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection)
            throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // From this overload on, the caller's searchDirection replaces the default 1 in slot 3.
        Variant[] args = {noParam, noParam, noParam, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection,
            Variant matchCase) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, matchCase, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection,
            Variant matchCase, Variant matchByte) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, matchByte, matchCase, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range find(Variant what, Variant after, Variant lookIn, Variant lookAt, Variant searchOrder, int searchDirection,
            Variant matchCase, Variant matchByte, Variant searchFormat) throws ComJniException {
        Variant[] args = {searchFormat, matchByte, matchCase, new Variant(searchDirection, (short)3, false), searchOrder, lookAt,
                lookIn, after, what};
        Variant result = this.invoke(398, 1024, 1, args, (int[])null);
        args[0].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    /**
     * With no after argument, the single slot is sent as no-param.
     */
    @Override
    public Range findNext() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam};
        Variant result = this.invoke(399, 1024, 1, args, (int[])null);
        args[0].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range findNext(Variant after) throws ComJniException {
        // The caller's after fills the only slot, so nothing local needs releasing.
        Variant result = this.invoke(399, 1024, 1, new Variant[]{after}, (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range findPrevious() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam};
        Variant result = this.invoke(400, 1024, 1, args, (int[])null);
        args[0].release();
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    @Override
    public Range findPrevious(Variant after) throws ComJniException {
        Variant result = this.invoke(400, 1024, 1, new Variant[]{after}, (int[])null);
        Range range = convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return range;
    }

    /**
     * The Font wrapper is built from the detached pointer before the result is released.
     */
    @Override
    public Font getFont() throws ComJniException {
        Variant result = this.invoke(146, 1024, 2, new Variant[0], (int[])null);
        Font font = FontJCW.convertComPtrToFont(result.detachUnknownPtr(), true);
        result.release();
        return font;
    }

    /**
     * Variant-valued getters return the invoke result unreleased, so releasing it is left to the
     * caller.
     */
    @Override
    public Variant getFormula() throws ComJniException {
        return this.invoke(261, 1024, 2, new Variant[0], (int[])null);
    }

    /**
     * The new value travels in the only slot, marked by the named id -3. The caller's Variant is
     * not released here.
     */
    @Override
    public void setFormula(Variant value) throws ComJniException {
        Variant result = this.invoke(261, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaArray() throws ComJniException {
        return this.invoke(586, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaArray(Variant value) throws ComJniException {
        Variant result = this.invoke(586, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    /**
     * The int is read out of the result before the result is released.
     */
    @Override
    public int getFormulaLabel() throws ComJniException {
        Variant result = this.invoke(1380, 1024, 2, new Variant[0], (int[])null);
        int label = result.toInt();
        result.release();
        return label;
    }

    @Override
    public void setFormulaLabel(int label) throws ComJniException {
        // The label is wrapped locally, so this method releases it after the call.
        Variant[] args = {new Variant(label, (short)3, false)};
        Variant result = this.invoke(1380, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaHidden() throws ComJniException {
        return this.invoke(262, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaHidden(Variant value) throws ComJniException {
        Variant result = this.invoke(262, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaLocal() throws ComJniException {
        return this.invoke(263, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaLocal(Variant value) throws ComJniException {
        Variant result = this.invoke(263, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaR1C1() throws ComJniException {
        return this.invoke(264, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaR1C1(Variant value) throws ComJniException {
        Variant result = this.invoke(264, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getFormulaR1C1Local() throws ComJniException {
        return this.invoke(265, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setFormulaR1C1Local(Variant value) throws ComJniException {
        Variant result = this.invoke(265, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant functionWizard() throws ComJniException {
        return this.invoke(571, 1024, 1, new Variant[0], (int[])null);
    }

    /**
     * changingCell is wrapped in a local Variant and goal is passed as is. Reverse order puts goal
     * last.
     */
    @Override
    public boolean goalSeek(Variant goal, Range changingCell) throws ComJniException {
        Variant[] args = {new Variant(changingCell, false), goal};
        Variant result = this.invoke(472, 1024, 1, args, (int[])null);
        args[0].release();
        // The boolean is read before the result is released.
        boolean found = result.getBoolean();
        result.release();
        return found;
    }

    @Override
    public Variant group() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // group has four slots in reverse order: periods, by, end, start. Each one not given is
        // the shared no-param variant.
        Variant[] args = {noParam, noParam, noParam, noParam};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return result;
    }

    @Override
    public Variant group(Variant start) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // start takes the last slot, so only the three no-param slots ahead of it are released.
        Variant[] args = {noParam, noParam, noParam, start};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        args[2].release();
        return result;
    }

    @Override
    public Variant group(Variant start, Variant end) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, noParam, end, start};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        return result;
    }

    @Override
    public Variant group(Variant start, Variant end, Variant by) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant[] args = {noParam, by, end, start};
        Variant result = this.invoke(46, 1024, 1, args, (int[])null);
        args[0].release();
        return result;
    }

    @Override
    public Variant group(Variant start, Variant end, Variant by, Variant periods) throws ComJniException {
        // All four arguments come from the caller, so the array is built inline and nothing is
        // released here.
        return this.invoke(46, 1024, 1, new Variant[]{periods, by, end, start}, (int[])null);
    }

    @Override
    public Variant getHasArray() throws ComJniException {
        return this.invoke(266, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public Variant getHasFormula() throws ComJniException {
        return this.invoke(267, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public Variant getHeight() throws ComJniException {
        return this.invoke(123, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public Variant getHidden() throws ComJniException {
        return this.invoke(268, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setHidden(Variant value) throws ComJniException {
        Variant result = this.invoke(268, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getHorizontalAlignment() throws ComJniException {
        return this.invoke(136, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setHorizontalAlignment(Variant value) throws ComJniException {
        Variant result = this.invoke(136, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant getIndentLevel() throws ComJniException {
        return this.invoke(201, 1024, 2, new Variant[0], (int[])null);
    }

    @Override
    public void setIndentLevel(Variant value) throws ComJniException {
        Variant result = this.invoke(201, 1024, 4, new Variant[]{value}, new int[]{-3});
        if (result != null) {
            result.release();
        }

    }

    @Override
    public void insertIndent(int insertAmount) throws ComJniException {
        // The amount is wrapped as an int, released after the call, and any result is dropped.
        Variant[] args = {new Variant(insertAmount, (short)3, false)};
        Variant result = this.invoke(1381, 1024, 1, args, (int[])null);
        args[0].release();
        if (result != null) {
            result.release();
        }

    }

    @Override
    public Variant insert() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // insert has two slots, copyOrigin then shift. With neither given, both get no-param.
        Variant[] args = {noParam, noParam};
        Variant result = this.invoke(252, 1024, 1, args, (int[])null);
        args[0].release();
        args[1].release();
        return result;
    }

    @Override
    public Variant insert(Variant shift) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // shift takes the last slot and copyOrigin stays no-param.
        Variant[] args = {noParam, shift};
        Variant result = this.invoke(252, 1024, 1, args, (int[])null);
        args[0].release();
        return result;
    }

    @Override
    public Variant insert(Variant shift, Variant copyOrigin) throws ComJniException {
        return this.invoke(252, 1024, 1, new Variant[]{copyOrigin, shift}, (int[])null);
    }

    @Override
    public Interior getInterior() throws ComJniException {
        // The Interior wrapper is built from the detached pointer before the result is released.
        Variant result = this.invoke(129, 1024, 2, new Variant[0], (int[])null);
        Interior interior = InteriorJCW.convertComPtrToInterior(result.detachUnknownPtr(), true);
        result.release();
        return interior;
    }

    // Calls to invoke pass the dispatch id, 1024, the call kind (1 method, 2 property get,
    // 4 property put), the arguments from last to first and the named argument ids.
    @Override
    public Variant getItem(Variant RowIndex) throws ComJniException
    {
        // There are two slots even with one index. Because arguments run last to first, the
        // omitted ColumnIndex sits in args[0] as a no-param and RowIndex sits in args[1].
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = RowIndex;
        // Item is read as a property get under id 170. The Variant is returned unreleased, so
        // releasing it falls to the caller.
        Variant retval = invoke(170, 1024, 2, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant getItem(Variant RowIndex, Variant ColumnIndex) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = ColumnIndex;
        args[1] = RowIndex;
        Variant retval = invoke(170, 1024, 2, args, null);
        return retval;
    }

    @Override
    public void setItem(Variant RowIndex, Variant param) throws ComJniException
    {
        // A put carries the new value plus the indexes. param goes in args[0] as the last
        // argument, the omitted column goes in args[1] and the row goes in args[2].
        Variant[] args = new Variant[3];
        args[0] = param;
        args[1] = Variant.createNoParam();
        args[2] = RowIndex;
        // The one named id, -3, is DISPID_PROPERTYPUT. IDispatch requires it on the value of a
        // property put, and it labels only args[0], which is why the new value must sit in that
        // slot.
        Variant retval = invoke(170, 1024, 4, args, new int[]{-3});
        args[0].release();
        // A put may come back with no result, so the result is released only when one was
        // returned.
        if (null != retval) retval.release();
    }

    @Override
    public void setItem(Variant RowIndex, Variant ColumnIndex, Variant param) throws ComJniException
    {
        // For Item(2, 3) = x the array becomes {x, 3, 2}.
        Variant[] args = new Variant[3];
        args[0] = param;
        args[1] = ColumnIndex;
        args[2] = RowIndex;
        Variant retval = invoke(170, 1024, 4, args, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant justify() throws ComJniException
    {
        // Justify is a method call with no arguments, and its result goes back to the caller
        // unreleased.
        return invoke(495, 1024, 1, new Variant[0], null);
    }

    @Override
    public Variant getLeft() throws ComJniException
    {
        return invoke(127, 1024, 2, new Variant[0], null);
    }

    @Override
    public int getListHeaderRows() throws ComJniException
    {
        // The count is copied into an int before the holder is released, so the caller gets a
        // plain value and has nothing to release.
        Variant retval = invoke(1187, 1024, 2, new Variant[0], null);
        int outInt = retval.getInt();
        retval.release();
        return outInt;
    }

    @Override
    public Variant listNames() throws ComJniException
    {
        return invoke(253, 1024, 1, new Variant[0], null);
    }

    @Override
    public int getLocationInTable() throws ComJniException
    {
        Variant retval = invoke(691, 1024, 2, new Variant[0], null);
        int outInt = retval.toInt();
        retval.release();
        return outInt;
    }

    @Override
    public Variant getLocked() throws ComJniException
    {
        return invoke(269, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setLocked(Variant param) throws ComJniException
    {
        // In a single-argument put the value is both the only and the last argument, so it is the
        // one tagged with -3.
        Variant retval = invoke(269, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public void merge() throws ComJniException
    {
        // Across is optional. It is sent as a no-param so the call still has its one slot.
        Variant[] args = new Variant[1];
        args[0] = Variant.createNoParam();
        Variant retval = invoke(564, 1024, 1, args, null);
        args[0].release();
        if (null != retval) retval.release();
    }

    @Override
    public void merge(Variant Across) throws ComJniException
    {
        Variant[] args = new Variant[1];
        args[0] = Across;
        Variant retval = invoke(564, 1024, 1, args, null);
        if (null != retval) retval.release();
    }

    @Override
    public void unMerge() throws ComJniException
    {
        Variant retval = invoke(1384, 1024, 1, new Variant[0], null);
        if (null != retval) retval.release();
    }

    @Override
    public Range getMergeArea() throws ComJniException
    {
        // The object pointer is detached from the result before the holder is released, and the
        // true flag passes it into the new Range wrapper. Keep that order if this is changed.
        Variant retval = invoke(1385, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant getMergeCells() throws ComJniException
    {
        return invoke(208, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setMergeCells(Variant param) throws ComJniException
    {
        Variant retval = invoke(208, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant getName() throws ComJniException
    {
        return invoke(110, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setName(Variant param) throws ComJniException
    {
        Variant retval = invoke(110, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant navigateArrow() throws ComJniException
    {
        // One no-param variant fills all three omitted slots.
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        Variant retval = invoke(1032, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        return retval;
    }

    @Override
    public Variant navigateArrow(Variant TowardPrecedent) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        // TowardPrecedent is the first parameter, so it lands in args[2]. ArrowNumber and
        // LinkNumber stay omitted.
        args[2] = TowardPrecedent;
        Variant retval = invoke(1032, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public Variant navigateArrow(Variant TowardPrecedent, Variant ArrowNumber) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = Variant.createNoParam();
        // ArrowNumber is the middle parameter and goes in args[1]. Only LinkNumber is omitted.
        args[1] = ArrowNumber;
        args[2] = TowardPrecedent;
        Variant retval = invoke(1032, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant navigateArrow(Variant TowardPrecedent, Variant ArrowNumber, Variant LinkNumber) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = LinkNumber;
        args[1] = ArrowNumber;
        args[2] = TowardPrecedent;
        Variant retval = invoke(1032, 1024, 1, args, null);
        return retval;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException
    {
        // Dispatch id -4 is DISPID_NEWENUM. The enumerator it returns is wrapped as a plain
        // IUnknown, not as a Range.
        Variant retval = invoke(-4, 1024, 2, new Variant[0], null);
        IUnknown retObj = IUnknownJCW.convertComPtrToIUnknown(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getNext() throws ComJniException
    {
        Variant retval = invoke(502, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public String noteText() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        // NoteText is a method call whose result is read as a String. The holder is released here,
        // so nothing is left for the caller to release.
        Variant retval = invoke(1127, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public String noteText(Variant Text) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[3];
        args[0] = noParam;
        args[1] = noParam;
        // Text is the first of Text, Start and Length, so it occupies args[2].
        args[2] = Text;
        Variant retval = invoke(1127, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public String noteText(Variant Text, Variant Start) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = Variant.createNoParam();
        // Start sits between Text and the omitted Length.
        args[1] = Start;
        args[2] = Text;
        Variant retval = invoke(1127, 1024, 1, args, null);
        args[0].release();
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public String noteText(Variant Text, Variant Start, Variant Length) throws ComJniException
    {
        Variant[] args = new Variant[3];
        args[0] = Length;
        args[1] = Start;
        args[2] = Text;
        Variant retval = invoke(1127, 1024, 1, args, null);
        String outStr = retval.getString();
        retval.release();
        return outStr;
    }

    @Override
    public Variant getNumberFormat() throws ComJniException
    {
        return invoke(193, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setNumberFormat(Variant param) throws ComJniException
    {
        Variant retval = invoke(193, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant getNumberFormatLocal() throws ComJniException
    {
        return invoke(1097, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setNumberFormatLocal(Variant param) throws ComJniException
    {
        Variant retval = invoke(1097, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Range getOffset() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[2];
        args[0] = noParam;
        args[1] = noParam;
        // Offset is a property get that takes arguments. With both offsets omitted, both slots
        // carry the no-param variant.
        Variant retval = invoke(254, 1024, 2, args, null);
        args[0].release();
        args[1].release();
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getOffset(Variant RowOffset) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = RowOffset;
        Variant retval = invoke(254, 1024, 2, args, null);
        args[0].release();
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getOffset(Variant RowOffset, Variant ColumnOffset) throws ComJniException
    {
        Variant[] args = new Variant[2];
        // For Offset(1, 2) the array is {2, 1}: ColumnOffset first, RowOffset second.
        args[0] = ColumnOffset;
        args[1] = RowOffset;
        Variant retval = invoke(254, 1024, 2, args, null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant getOrientation() throws ComJniException
    {
        return invoke(134, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setOrientation(Variant param) throws ComJniException
    {
        Variant retval = invoke(134, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public Variant getOutlineLevel() throws ComJniException
    {
        return invoke(271, 1024, 2, new Variant[0], null);
    }

    @Override
    public void setOutlineLevel(Variant param) throws ComJniException
    {
        Variant retval = invoke(271, 1024, 4, new Variant[]{param}, new int[]{-3});
        if (null != retval) retval.release();
    }

    @Override
    public int getPageBreak() throws ComJniException
    {
        Variant retval = invoke(255, 1024, 2, new Variant[0], null);
        int outInt = retval.getInt();
        retval.release();
        return outInt;
    }

    @Override
    public void setPageBreak(int param) throws ComJniException
    {
        Variant[] args = new Variant[1];
        // The Java int is built as variant type 3 (VT_I4), a 32-bit integer variant that holds any
        // int value.
        args[0] = new Variant(param, (short) 3, false);
        Variant retval = invoke(255, 1024, 4, args, new int[]{-3});
        args[0].release();
        if (null != retval) retval.release();
    }

    @Override
    public Variant parse() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        // There are two slots, for ParseLine and Destination. When both are left out, both are
        // sent as no-param.
        Variant[] args = new Variant[2];
        args[0] = noParam;
        args[1] = noParam;
        Variant retval = invoke(477, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public Variant parse(Variant ParseLine) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = ParseLine;
        Variant retval = invoke(477, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant parse(Variant ParseLine, Variant Destination) throws ComJniException
    {
        Variant[] args = new Variant[2];
        args[0] = Destination;
        args[1] = ParseLine;
        Variant retval = invoke(477, 1024, 1, args, null);
        return retval;
    }

    @Override
    public Variant _PasteSpecial() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        // Operation and Paste are never omitted, unlike the other optional arguments. When the
        // caller gives neither, the fixed values -4142 and -4104 are sent as 32-bit integer
        // variants.
        args[2] = new Variant(-4142, (short) 3, false);
        args[3] = new Variant(-4104, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        // Only Operation falls back to -4142 here. Paste comes from the caller and goes in the
        // highest slot, because it is the first parameter.
        args[2] = new Variant(-4142, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste, int Operation) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[4];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = new Variant(Operation, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste, int Operation, Variant SkipBlanks) throws ComJniException
    {
        Variant[] args = new Variant[4];
        // SkipBlanks and Transpose are Variants and can be left out, so the missing Transpose gets
        // a no-param. Operation and Paste are still built from the ints.
        args[0] = Variant.createNoParam();
        args[1] = SkipBlanks;
        args[2] = new Variant(Operation, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        return retval;
    }

    @Override
    public Variant _PasteSpecial(int Paste, int Operation, Variant SkipBlanks, Variant Transpose) throws ComJniException
    {
        Variant[] args = new Variant[4];
        args[0] = Transpose;
        args[1] = SkipBlanks;
        args[2] = new Variant(Operation, (short) 3, false);
        args[3] = new Variant(Paste, (short) 3, false);
        Variant retval = invoke(1027, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public PivotField getPivotField() throws ComJniException
    {
        Variant retval = invoke(731, 1024, 2, new Variant[0], null);
        PivotField retObj = PivotFieldJCW.convertComPtrToPivotField(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public PivotItem getPivotItem() throws ComJniException
    {
        Variant retval = invoke(740, 1024, 2, new Variant[0], null);
        PivotItem retObj = PivotItemJCW.convertComPtrToPivotItem(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public PivotTable getPivotTable() throws ComJniException
    {
        Variant retval = invoke(716, 1024, 2, new Variant[0], null);
        PivotTable retObj = PivotTableJCW.convertComPtrToPivotTable(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getPrecedents() throws ComJniException
    {
        Variant retval = invoke(544, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant getPrefixCharacter() throws ComJniException
    {
        return invoke(504, 1024, 2, new Variant[0], null);
    }

    @Override
    public Range getPrevious() throws ComJniException
    {
        Variant retval = invoke(503, 1024, 2, new Variant[0], null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant _PrintOut() throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        // There are seven slots for From, To, Copies, Preview, ActivePrinter, PrintToFile and
        // Collate, stored in reverse, so From is in args[6] and Collate is in args[0]. Each
        // overload fills one more slot from the top.
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = noParam;
        args[6] = noParam;
        // The result of the print call is returned unreleased, and the caller owns it.
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        args[6].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = noParam;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[7];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = ActivePrinter;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile) throws ComJniException
    {
        Variant[] args = new Variant[7];
        // Only Collate is omitted here.
        args[0] = Variant.createNoParam();
        args[1] = PrintToFile;
        args[2] = ActivePrinter;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant _PrintOut(Variant From, Variant To, Variant Copies, Variant Preview, Variant ActivePrinter, Variant PrintToFile, Variant Collate) throws ComJniException
    {
        Variant[] args = new Variant[7];
        args[0] = Collate;
        args[1] = PrintToFile;
        args[2] = ActivePrinter;
        args[3] = Preview;
        args[4] = Copies;
        args[5] = To;
        args[6] = From;
        Variant retval = invoke(905, 1024, 1, args, null);
        return retval;
    }

    @Override
    public Variant printPreview() throws ComJniException
    {
        Variant[] args = new Variant[1];
        // EnableChanges is optional and is sent as a no-param when left out.
        args[0] = Variant.createNoParam();
        Variant retval = invoke(281, 1024, 1, args, null);
        args[0].release();
        return retval;
    }

    @Override
    public Variant printPreview(Variant EnableChanges) throws ComJniException
    {
        return invoke(281, 1024, 1, new Variant[]{EnableChanges}, null);
    }

    @Override
    public QueryTable getQueryTable() throws ComJniException
    {
        // The returned pointer is detached and handed to a QueryTable wrapper in the same way as
        // the Range results.
        Variant retval = invoke(1386, 1024, 2, new Variant[0], null);
        QueryTable retObj = QueryTable.convertComPtrToQueryTable(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getRange(Variant Cell1) throws ComJniException
    {
        // Cell2 is omitted. Cell1 alone goes in args[1], the slot it also has in the two-cell
        // form.
        Variant[] args = new Variant[2];
        args[0] = Variant.createNoParam();
        args[1] = Cell1;
        Variant retval = invoke(197, 1024, 2, args, null);
        args[0].release();
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Range getRange(Variant Cell1, Variant Cell2) throws ComJniException
    {
        Variant[] args = new Variant[2];
        // For Range("A1", "B2") the array is {"B2", "A1"}.
        args[0] = Cell2;
        args[1] = Cell1;
        Variant retval = invoke(197, 1024, 2, args, null);
        Range retObj = RangeJCW.convertComPtrToRange(retval.detachUnknownPtr(), true);
        retval.release();
        return retObj;
    }

    @Override
    public Variant removeSubtotal() throws ComJniException
    {
        // RemoveSubtotal is called as a method with no arguments, and its result is returned
        // unreleased.
        return invoke(883, 1024, 1, new Variant[0], null);
    }

    @Override
    public boolean replace(Variant What, Variant Replacement) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        // There are eight slots although at most four parameters are exposed. What and Replacement
        // fill the top two, and the six trailing optional parameters are sent as no-param.
        Variant[] args = new Variant[8];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        args[5] = noParam;
        args[6] = Replacement;
        args[7] = What;
        Variant retval = invoke(226, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        args[5].release();
        // The outcome is read as a boolean before the holder is released.
        boolean outBool = retval.getBoolean();
        retval.release();
        return outBool;
    }

    @Override
    public boolean replace(Variant What, Variant Replacement, Variant LookAt) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[8];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        args[4] = noParam;
        // LookAt is the third parameter and takes args[5], leaving five omitted slots below it.
        args[5] = LookAt;
        args[6] = Replacement;
        args[7] = What;
        Variant retval = invoke(226, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        args[4].release();
        boolean outBool = retval.getBoolean();
        retval.release();
        return outBool;
    }

    @Override
    public boolean replace(Variant What, Variant Replacement, Variant LookAt, Variant SearchOrder) throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant[] args = new Variant[8];
        args[0] = noParam;
        args[1] = noParam;
        args[2] = noParam;
        args[3] = noParam;
        // SearchOrder is the fourth parameter and takes args[4], leaving four omitted slots.
        args[4] = SearchOrder;
        args[5] = LookAt;
        args[6] = Replacement;
        args[7] = What;
        Variant retval = invoke(226, 1024, 1, args, null);
        args[0].release();
        args[1].release();
        args[2].release();
        args[3].release();
        boolean outBool = retval.getBoolean();
        retval.release();
        return outBool;
    }

    // Arguments are handed to invoke in reverse order; optional slots that are not given
    // are filled with a no-param variant, which is released again after the call.
    /**
     * All four replace overloads call member 226 with flag 1 and return its result as a boolean.
     * They differ only in how many of the trailing slots are fillers.
     */
    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                           Variant matchCase) throws ComJniException {
        // Every filler slot refers to this one no-param object, so the release lines below all go
        // through the same instance.
        Variant nullVar=Variant.createNoParam();
        // With five arguments the array has 8 slots. `what` sits in slot 7 and is passed first,
        // and `matchCase` sits in slot 3. Slots 0 to 2 hold the three trailing optionals nobody
        // supplied.
        Variant where[]={nullVar,nullVar,nullVar,matchCase,searchOrder,lookAt,replacement,what};
        // If invoke throws, the release lines below are not reached.
        Variant va=invoke(226,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        // The boolean is read out of `va` before `va` is released. Keep this order so nothing is
        // read from `va` after its release.
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                           Variant matchCase, Variant matchByte) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // Slots 0 and 1 are fillers for the two positions the longer overloads use for
        // `replaceFormat` and `searchFormat`. Only those two slots are released.
        Variant where[]={nullVar,nullVar,matchByte,matchCase,searchOrder,lookAt,replacement,what};
        Variant va=invoke(226,1024,1,where,null);
        where[0].release();
        where[1].release();
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                           Variant matchCase, Variant matchByte, Variant searchFormat) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // Only slot 0, the `replaceFormat` position, is a filler here, so only it is released.
        Variant where[]={nullVar,searchFormat,matchByte,matchCase,searchOrder,lookAt,replacement,what};
        Variant va=invoke(226,1024,1,where,null);
        where[0].release();
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

    @Override
    public boolean replace(Variant what, Variant replacement, Variant lookAt, Variant searchOrder,
                          Variant matchCase, Variant matchByte, Variant searchFormat,
                          Variant replaceFormat) throws ComJniException {
        // The caller supplies all eight slots, so no filler is created and only the result is
        // released. The argument variants stay with the caller.
        Variant where[]={replaceFormat,searchFormat,matchByte,matchCase,searchOrder,lookAt,replacement,what};
        Variant va=invoke(226,1024,1,where,null);
        boolean b=va.getBoolean();
        va.release();
        return b;
    }

// VBA DISPID: 256 = 100h
    @Override
    public Range getResize() throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // Both slots are fillers, so the property is read with `rowSize` and `columnSize` left
        // out. Both are released after the call.
        Variant  where[]={nullVar,nullVar};
        // Flag 2 reads member 256 as a property that takes arguments, rather than calling it as a
        // method.
        Variant va=invoke(256,1024,2,where,null);
        where[0].release();
        where[1].release();
        // The interface pointer is taken out of `va` before `va` is released. Keep this order in
        // every method that returns a Range.
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

    @Override
    public Range getResize(Variant rowSize) throws ComJniException {
        Variant  nullVar=Variant.createNoParam();
        // `rowSize` in slot 1 is passed first. Only slot 0, the `columnSize` position, is a
        // filler.
        Variant  where[]={nullVar,rowSize};
        Variant va=invoke(256,1024,2,where,null);
        where[0].release();
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

    @Override
    public Range getResize(Variant rowSize, Variant columnSize) throws ComJniException {
        // `columnSize` comes first in the array so that `rowSize`, in slot 1, is the first
        // argument the callee sees. No filler is created.
        Variant  where[]={columnSize,rowSize};
        Variant va=invoke(256,1024,2,where,null);
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

// VBA DISPID: 257 = 101h
    @Override
    public int getRow() throws ComJniException {
        // With an empty array the row is read as a property with no arguments.
        Variant  where[]={};
        Variant va=invoke(257,1024,2,where,null);
        // The int is read before `va` is released.
        int i=va.getInt();
        va.release();
        return i;
    }

    @Override
    public Range rowDifferences(Variant comparison) throws ComJniException {
        Variant  where[]={comparison};
        // `rowDifferences` is called as a method with its one argument. No filler is needed, so
        // only the result is released.
        Variant va=invoke(511,1024,1,where,null);
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

    @Override
    public Variant getRowHeight() throws ComJniException {
        Variant  where[]={};
        // The raw Variant is returned unreleased, so releasing it falls to the caller.
        return invoke(272,1024,2,where,null);
    }

    @Override
    public void setRowHeight(Variant rowHeight) throws ComJniException {
        Variant  where[]={rowHeight};
        // -3 names the argument as the value of a property put
        Variant va=invoke(272,1024,4,where,new int[]{-3});
        // A put may come back with no result, so `va` is only released when it is present.
        if(va!=null) va.release();
    }

// VBA DISPID: 258 = 102h
    @Override
    public Range getRows() throws ComJniException {
        Variant  where[]={};
        // The returned pointer is wrapped the same way as in `getResize`, and `va` is released
        // only after the pointer has been taken out.
        Variant va=invoke(258,1024,2,where,null);
        Range obj=convertComPtrToRange(va.detachUnknownPtr(),true);
        va.release();
        return obj;
    }

// VBA DISPID: 259 = 103h
    @Override
    public Variant run() throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // There are thirty slots in all, and slot 29 is the first argument the callee sees. Here
        // every slot, the macro slot included, is a no-param filler, and all 30 are released
        // below.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar};
        // Flag 1 calls member 259 as a method. Every run overload uses the same call and differs
        // only in how many slots are fillers.
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        where[27].release();
        where[28].release();
        where[29].release();
        // The result goes back unreleased, so releasing it falls to the caller. The same holds for
        // every run overload.
        return va;
    }

    /**
     * The number of fillers is 29 minus the number of argN values given. The release lines must
     * cover exactly slots 0 up to that count minus one. One more argument means one release line
     * fewer.
     */
    @Override
    public Variant run(Variant macro) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` goes in slot 29 so it is passed first. Slots 0 to 28 are the 29 fillers released
        // below.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        where[27].release();
        where[28].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // After the reversal the callee sees `macro` and then `arg28`. The 28 fillers in slots 0
        // to 27 are released below.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,arg28,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        where[27].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg27,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // The callee sees `macro`, `arg27`, `arg28` in that order, and slots 0 to 26 hold the 27
        // fillers.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,arg28,arg27,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        where[26].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg26,Variant arg27,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,arg28,arg27,arg26,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        where[25].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg25,Variant arg26,Variant arg27,Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,arg28,arg27,arg26,arg25,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        where[24].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg24,Variant arg25,Variant arg26,Variant arg27,Variant arg28)
            throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,arg28,arg27,arg26,arg25,arg24,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        where[23].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg23,Variant arg24,Variant arg25,Variant arg26,Variant arg27,Variant arg28)
            throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` plus 6 values fill slots 23 to 29, leaving 23 fillers in slots 0 to 22.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,arg28,arg27,arg26,arg25,arg24,arg23,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        where[22].release();
        return va;
    }

    @Override
    public Variant run(Variant macro, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27,
                       Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,arg28,arg27,arg26,arg25,arg24,arg23,arg22,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        where[21].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26,Variant arg27,
                       Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        where[20].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg20,Variant arg21,Variant arg22,Variant arg23,Variant arg24,Variant arg25,Variant arg26,
                       Variant arg27,Variant arg28)
                       throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` plus 9 values fill slots 20 to 29, leaving 20 fillers in slots 0 to 19.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        where[19].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25,
                       Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        where[18].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24,
                       Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,arg18,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        where[17].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23,
                       Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // `macro` plus 12 values fill slots 17 to 29. The 17 fillers are slots 0 to 16.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,arg18,arg17,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        where[16].release();
        return va;
    }

    @Override
    public Variant run(Variant macro,Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22,
                       Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
        Variant nullVar=Variant.createNoParam();
        // With `macro` and the 13 values `arg16` to `arg28`, 14 slots are filled, which leaves 16
        // fillers in slots 0 to 15. `arg16` lands in slot 28, right after `macro` in call order,
        // and `arg28` in slot 16.
        Variant where[]={
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                nullVar,nullVar,nullVar,nullVar,nullVar,nullVar,
                arg28,arg27,arg26,arg25,arg24,arg23,arg22,arg21,arg20,arg19,arg18,arg17,arg16,macro};
        Variant va=invoke(259,1024,1,where,null);
        where[0].release();
        where[1].release();
        where[2].release();
        where[3].release();
        where[4].release();
        where[5].release();
        where[6].release();
        where[7].release();
        where[8].release();
        where[9].release();
        where[10].release();
        where[11].release();
        where[12].release();
        where[13].release();
        where[14].release();
        where[15].release();
        return va;
    }
    /**
     * Late-bound IDispatch wrapper for the Excel Range interface.
     */
    // Arguments are passed to invoke in reverse order; omitted trailing arguments are filled with "no param" values.

    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15) throws com.inzoom.comjni.ComJniException
    {
        // With 15 arguments, argK lands at index 30 - K, so arg1 sits at 29 and arg15 at 15.
        // Indices 0 to 14 all hold the same no-param placeholder.
        Variant newParam = Variant.createNoParam();
        // Every run overload sends exactly 30 entries for dispid 259. The callee always sees the
        // full list, with the unsupplied trailing ones marked as not passed.
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = newParam;
        rgvarg[14] = newParam;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        // Flag 1 makes this a method call. The array must stay populated until invoke returns,
        // which is why the releases come after it.
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        // Only the placeholder slots are released here, one call per slot filled with newParam.
        // Arguments from the caller are left for the caller to release. If the number of
        // placeholder slots changes, this list must change with it.
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();
        rgvarg[14].release();

        // The result variant goes to the caller, who owns it from here on.
        return retArg;
    }

    /**
     * This has the same layout with 16 arguments. arg16 sits at index 14 and indices 0 to 13 are
     * placeholders, matched by 14 release calls.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = newParam;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();

        return retArg;
    }

    /**
     * With 17 arguments, arg17 is at index 13 and placeholders fill 0 to 12, matched by 13
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();

        return retArg;
    }

    /**
     * With 18 arguments, arg18 is at index 12 and placeholders fill 0 to 11, matched by 12
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = newParam;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();

        return retArg;
    }

    /**
     * With 19 arguments, arg19 is at index 11 and placeholders fill 0 to 10, matched by 11
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = newParam;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();

        return retArg;
    }

    /**
     * With 20 arguments, arg20 is at index 10 and placeholders fill 0 to 9, matched by 10
     * releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = newParam;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();

        return retArg;
    }

    /**
     * With 21 arguments, arg21 is at index 9 and placeholders fill 0 to 8, matched by 9 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = newParam;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();

        return retArg;
    }

    /**
     * With 22 arguments, arg22 is at index 8 and placeholders fill 0 to 7, matched by 8 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = newParam;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();

        return retArg;
    }

    /**
     * With 23 arguments, arg23 is at index 7 and placeholders fill 0 to 6, matched by 7 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();

        return retArg;
    }

    /**
     * With 24 arguments, arg24 is at index 6 and placeholders fill 0 to 5, matched by 6 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = newParam;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();

        return retArg;
    }

    /**
     * With 25 arguments, arg25 is at index 5 and placeholders fill 0 to 4, matched by 5 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = newParam;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();

        return retArg;
    }

    /**
     * With 26 arguments, arg26 is at index 4 and placeholders fill 0 to 3, matched by 4 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = newParam;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();

        return retArg;
    }

    /**
     * With 27 arguments, arg27 is at index 3 and placeholders fill 0 to 2, matched by 3 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = newParam;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();

        return retArg;
    }

    /**
     * With 28 arguments, arg28 is at index 2 and placeholders fill 0 and 1, matched by 2 releases.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = newParam;
        rgvarg[2] = arg28;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();
        rgvarg[1].release();

        return retArg;
    }

    /**
     * With 29 arguments, arg29 is at index 1 and only index 0 holds a placeholder, matched by a
     * single release.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = newParam;
        rgvarg[1] = arg29;
        rgvarg[2] = arg28;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;
        rgvarg[0].release();

        return retArg;
    }

    /**
     * All 30 arguments are supplied, so no placeholder is created and nothing is released here.
     * Every entry belongs to the caller.
     */
    @Override
    public Variant run(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[30] ;
        rgvarg[0] = arg30;
        rgvarg[1] = arg29;
        rgvarg[2] = arg28;
        rgvarg[3] = arg27;
        rgvarg[4] = arg26;
        rgvarg[5] = arg25;
        rgvarg[6] = arg24;
        rgvarg[7] = arg23;
        rgvarg[8] = arg22;
        rgvarg[9] = arg21;
        rgvarg[10] = arg20;
        rgvarg[11] = arg19;
        rgvarg[12] = arg18;
        rgvarg[13] = arg17;
        rgvarg[14] = arg16;
        rgvarg[15] = arg15;
        rgvarg[16] = arg14;
        rgvarg[17] = arg13;
        rgvarg[18] = arg12;
        rgvarg[19] = arg11;
        rgvarg[20] = arg10;
        rgvarg[21] = arg9;
        rgvarg[22] = arg8;
        rgvarg[23] = arg7;
        rgvarg[24] = arg6;
        rgvarg[25] = arg5;
        rgvarg[26] = arg4;
        rgvarg[27] = arg3;
        rgvarg[28] = arg2;
        rgvarg[29] = arg1;
        Variant retArg = invoke(259, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * This call takes no arguments, so an empty array is passed. The result is returned to the
     * caller unreleased.
     */
    @Override
    public Variant select() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(235, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    @Override
    public Variant show() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(496, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * A single no-param placeholder makes the member run with its optional argument omitted. The
     * overload below sends the caller's value through the same dispid 877.
     */
    @Override
    public Variant showDependents() throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = newParam;
        Variant retArg = invoke(877, 1024, 1, rgvarg, null) ;

        // This releases only the placeholder created in this method.
        rgvarg[0].release();

        return retArg;
    }

    /**
     * The caller's arg1 is passed as is and not released, so ownership stays with the caller.
     */
    @Override
    public Variant showDependents(Variant arg1) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = arg1;
        Variant retArg = invoke(877, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * Flag 2 reads the property. It uses the same dispid 585 as the setter below.
     */
    @Override
    public Variant getShowDetail() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(585, 1024, 2, rgvarg, null) ;

        return retArg;
    }

    /**
     * Flag 4 writes the property. The value is the single positional entry, and the one
     * named-argument id marks it as the value being assigned.
     */
    @Override
    public void setShowDetail(Variant value) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = value;
        int[] rgdispidNamedArgs = new int[1] ;
        // DISPID_PROPERTYPUT
        rgdispidNamedArgs[0] = -3;
        Variant retArg = invoke(585, 1024, 4, rgvarg, rgdispidNamedArgs) ;

        // The setter returns nothing, so any result variant is released here. invoke may hand back
        // null, hence the check.
        if (retArg != null) retArg.release();
 
    }

    @Override
    public Variant showErrors() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(878, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * This follows the same pattern as showDependents on dispid 879: one placeholder, released
     * after the call.
     */
    @Override
    public Variant showPrecedents() throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = newParam;
        Variant retArg = invoke(879, 1024, 1, rgvarg, null) ;

        rgvarg[0].release();

        return retArg;
    }

    @Override
    public Variant showPrecedents(Variant arg1) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = arg1;
        Variant retArg = invoke(879, 1024, 1, rgvarg, null) ;

        return retArg;
    }

    /**
     * Getter and setter share dispid 209, in the same pattern as ShowDetail: flag 2 to read, flag
     * 4 with the put id to write.
     */
    @Override
    public Variant getShrinkToFit() throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[0] ;
        Variant retArg = invoke(209, 1024, 2, rgvarg, null) ;

        return retArg;
    }

    @Override
    public void setShrinkToFit(Variant value) throws com.inzoom.comjni.ComJniException
    {
        Variant[] rgvarg = new Variant[1] ;
        rgvarg[0] = value;
        int[] rgdispidNamedArgs = new int[1] ;
        // DISPID_PROPERTYPUT
        rgdispidNamedArgs[0] = -3;
        Variant retArg = invoke(209, 1024, 4, rgvarg, rgdispidNamedArgs) ;

        if (retArg != null) retArg.release();
 
    }

    /**
     * All 15 entries are in reverse order, so index 14 is the first positional argument and index
     * 0 the last. Slots holding newParam are sent as omitted, and the rest are fixed values built
     * here with type code 3.
     */
    @Override
    public Variant sort() throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[15] ;
        // These fixed values are created fresh on each call, so they can be released after invoke
        // without touching anything the caller owns.
        rgvarg[0] = new Variant(0, (short) 3, false) ;
        rgvarg[1] = new Variant(0, (short) 3, false) ;
        rgvarg[2] = new Variant(0, (short) 3, false) ;
        rgvarg[3] = new Variant(1, (short) 3, false) ;
        rgvarg[4] = new Variant(2, (short) 3, false) ;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = new Variant(2, (short) 3, false) ;
        rgvarg[8] = new Variant(1, (short) 3, false) ;
        rgvarg[9] = newParam;
        rgvarg[10] = new Variant(1, (short) 3, false) ;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = new Variant(1, (short) 3, false) ;
        rgvarg[14] = newParam;
        // Dispid 880 is invoked as a method call, and the array must remain intact until it
        // returns.
        Variant retArg = invoke(880, 1024, 1, rgvarg, null) ;

        // All 15 slots are released, because every entry, fixed value or placeholder alike, was
        // created in this method.
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();
        rgvarg[14].release();

        return retArg;
    }

    /**
     * This sends the same fixed values as sort(), except that arg1 replaces the placeholder at
     * index 14, the first positional argument.
     */
    @Override
    public Variant sort(Variant arg1) throws com.inzoom.comjni.ComJniException
    {
        Variant newParam = Variant.createNoParam();
        Variant[] rgvarg = new Variant[15] ;
        rgvarg[0] = new Variant(0, (short) 3, false) ;
        rgvarg[1] = new Variant(0, (short) 3, false) ;
        rgvarg[2] = new Variant(0, (short) 3, false) ;
        rgvarg[3] = new Variant(1, (short) 3, false) ;
        rgvarg[4] = new Variant(2, (short) 3, false) ;
        rgvarg[5] = newParam;
        rgvarg[6] = newParam;
        rgvarg[7] = new Variant(2, (short) 3, false) ;
        rgvarg[8] = new Variant(1, (short) 3, false) ;
        rgvarg[9] = newParam;
        rgvarg[10] = new Variant(1, (short) 3, false) ;
        rgvarg[11] = newParam;
        rgvarg[12] = newParam;
        rgvarg[13] = new Variant(1, (short) 3, false) ;
        rgvarg[14] = arg1;
        Variant retArg = invoke(880, 1024, 1, rgvarg, null) ;

        // Releases stop at index 13 because index 14 holds the caller's arg1, which remains the
        // caller's to release.
        rgvarg[0].release();
        rgvarg[1].release();
        rgvarg[2].release();
        rgvarg[3].release();
        rgvarg[4].release();
        rgvarg[5].release();
        rgvarg[6].release();
        rgvarg[7].release();
        rgvarg[8].release();
        rgvarg[9].release();
        rgvarg[10].release();
        rgvarg[11].release();
        rgvarg[12].release();
        rgvarg[13].release();

        return retArg;
    }

	/*
	 * Sort and SortSpecial wrappers. The arguments are handed to invoke in reverse order; optional
	 * arguments that are not given are filled with default values or a no-param placeholder.
	 */
	/**
	 * The shortest sort overload. Only Key1 and Order1 come from the caller; the other thirteen
	 * positions take defaults or the shared placeholder. Each longer overload takes the next
	 * parameter in order and replaces one default. So a shorter call equals the full form with the
	 * defaults shown here.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1) throws ComJniException {
		// One placeholder instance goes into every slot the caller gave no Variant for. Here that
		// is MatchCase, OrderCustom, Key2, Type and Key3.
		Variant optParam = Variant.createNoParam();

		// The array always has 15 entries, whatever the overload, so every parameter position is
		// sent, defaulted or not. Index 14 holds the first parameter (Key1) and index 0 the last
		// (DataOption3). A value placed one slot off is passed as a different parameter.
		Variant args[] = new Variant[15];
		// Each call wraps the integer options in new Variants, all with type code 3. The defaults
		// used by every sort overload are 0 for each DataOption, 1 for SortMethod, 2 for
		// Orientation, 2 for Header and 1 for each Order.
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(1, (short) 3, false); // Order2
		args[11] = optParam; // Type
		args[12] = optParam; // Key2
		// Order1 is not range-checked; any int is wrapped and sent. Key1 below is the caller's own
		// Variant, placed in the array as is.
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		// Every sort overload calls member 880 with the same 1024 and 1 arguments; only the
		// contents of args differ. The result is returned to the caller unchanged.
		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		return ret;
	}

	/**
	 * Adds Key2 at index 12. Order2 still defaults to 1 and Type stays a placeholder. Example:
	 * sort(k1, 2, k2) sends k1 at 14, a Variant of 2 at 13 and k2 at 12.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(1, (short) 3, false); // Order2
		args[11] = optParam; // Type
		// Key2 replaces the placeholder. The placeholder still fills Key3, Type, OrderCustom and
		// MatchCase.
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		return ret;
	}

	/**
	 * Adds Type at index 11. It sits between Key2 and Order2, in the same order as the parameter
	 * list.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(1, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * Adds Order2 at index 10, wrapped from the int instead of the default 1.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = optParam; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * Adds Key3 at index 9. Order3 keeps its default 1.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(1, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}

	/**
	 * Adds Order3 at index 8. All three key/order pairs now come from the caller.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(2, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}

	/**
	 * Adds Header at index 7, replacing the default 2.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = optParam; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}

	/**
	 * Adds OrderCustom at index 6. MatchCase at index 5 is now the only placeholder slot.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header, Variant OrderCustom) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = optParam; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		return ret;
	}

	/**
	 * From this overload on, every Variant slot comes from the caller, so no placeholder is
	 * created. Only the int parameters past the given ones still take defaults.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(2, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds Orientation at index 4, replacing the default 2.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(1, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds SortMethod at index 3, replacing the default 1.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds DataOption1 at index 2. DataOption2 and DataOption3 keep 0.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod, int DataOption1) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(DataOption1, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * Adds DataOption2 at index 1. DataOption3 at index 0 keeps 0.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod, int DataOption1, int DataOption2) throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(DataOption2, (short) 3, false); // DataOption2
		args[2] = new Variant(DataOption1, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * The full form. All 15 positions come from the caller and none is defaulted.
	 */
	@Override
	public Variant sort(Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3, int Order3, int Header,
			Variant OrderCustom, Variant MatchCase, int Orientation, int SortMethod, int DataOption1, int DataOption2, int DataOption3)
					throws ComJniException {
		Variant args[] = new Variant[15];
		args[0] = new Variant(DataOption3, (short) 3, false); // DataOption3
		args[1] = new Variant(DataOption2, (short) 3, false); // DataOption2
		args[2] = new Variant(DataOption1, (short) 3, false); // DataOption1
		args[3] = new Variant(SortMethod, (short) 3, false); // SortMethod
		args[4] = new Variant(Orientation, (short) 3, false); // Orientation
		args[5] = MatchCase; // MatchCase
		args[6] = OrderCustom; // OrderCustom
		args[7] = new Variant(Header, (short) 3, false); // Header
		args[8] = new Variant(Order3, (short) 3, false); // Order3
		args[9] = Key3; // Key3
		args[10] = new Variant(Order2, (short) 3, false); // Order2
		args[11] = Type; // Type
		args[12] = Key2; // Key2
		args[13] = new Variant(Order1, (short) 3, false); // Order1
		args[14] = Key1; // Key1

		Variant ret = invoke(880, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		return ret;
	}

	/**
	 * sortSpecial takes SortMethod first, so its reversed layout differs from sort. SortMethod
	 * sits at index 14 and Key1 at 13. From Orientation through Key1, every parameter is one index
	 * lower than in sort (Orientation at 3, Header at 6). The DataOption slots stay at 0 to 2.
	 * Indices therefore cannot be copied between the two families. This overload receives nothing,
	 * so even Key1 is a placeholder and SortMethod defaults to 1.
	 */
	@Override
	public Variant sortSpecial() throws ComJniException {
		// As in sort, one placeholder instance fills every Variant slot not given. Here that
		// includes Key1, so all three keys are placeholders.
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		// The integer defaults match those of sort: 0 for each DataOption, 2 for Orientation, 2
		// for Header, 1 for each Order and 1 for SortMethod.
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(1, (short) 3, false); // Order1
		args[13] = optParam; // Key1
		// SortMethod is the first parameter of this call, so it takes the highest index.
		args[14] = new Variant(1, (short) 3, false); // SortMethod

		// Every sortSpecial overload calls member 881; the 1024 and 1 arguments are the same as in
		// sort. The result is returned to the caller unchanged.
		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		args[14].release();
		return ret;
	}

	/**
	 * Adds SortMethod at index 14. All three keys and Type stay placeholders.
	 */
	@Override
	public Variant sortSpecial(int SortMethod) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(1, (short) 3, false); // Order1
		args[13] = optParam; // Key1
		// SortMethod is wrapped from the int without any range check.
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		args[14].release();
		return ret;
	}

	/**
	 * Adds Key1 at index 13. It is the caller's own Variant, placed in the array as is.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		return ret;
	}

	/**
	 * Adds Order1 at index 12, replacing the default 1. Example: sortSpecial(1, k1, 2) sends a
	 * Variant of 1 at 14, k1 at 13 and a Variant of 2 at 12.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = optParam; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		args[13].release();
		return ret;
	}

	/**
	 * Adds Key2 at index 11. Order2 keeps its default 1.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = optParam; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		args[12].release();
		return ret;
	}

	/**
	 * Adds Type at index 10. It sits between Key2 and Order2, in the same order as the parameter
	 * list.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2, Variant Type) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(1, (short) 3, false); // Order2
		args[10] = Type; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * Adds Order2 at index 9, replacing the default 1.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2, Variant Type, int Order2) throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = optParam; // Key3
		args[9] = new Variant(Order2, (short) 3, false); // Order2
		args[10] = Type; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		args[11].release();
		return ret;
	}

	/**
	 * The longest sortSpecial overload. Key3 at index 8 is the last value from the caller. No
	 * sortSpecial overload accepts Order3, Header, OrderCustom, MatchCase, Orientation or the
	 * DataOptions. Those always take the defaults or the placeholder, unlike the sort family,
	 * which can set every position.
	 */
	@Override
	public Variant sortSpecial(int SortMethod, Variant Key1, int Order1, Variant Key2, Variant Type, int Order2, Variant Key3)
			throws ComJniException {
		Variant optParam = Variant.createNoParam();

		Variant args[] = new Variant[15];
		args[0] = new Variant(0, (short) 3, false); // DataOption3
		args[1] = new Variant(0, (short) 3, false); // DataOption2
		args[2] = new Variant(0, (short) 3, false); // DataOption1
		args[3] = new Variant(2, (short) 3, false); // Orientation
		args[4] = optParam; // MatchCase
		args[5] = optParam; // OrderCustom
		args[6] = new Variant(2, (short) 3, false); // Header
		args[7] = new Variant(1, (short) 3, false); // Order3
		args[8] = Key3; // Key3
		args[9] = new Variant(Order2, (short) 3, false); // Order2
		args[10] = Type; // Type
		args[11] = Key2; // Key2
		args[12] = new Variant(Order1, (short) 3, false); // Order1
		args[13] = Key1; // Key1
		args[14] = new Variant(SortMethod, (short) 3, false); // SortMethod

		Variant ret = invoke(881, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		return ret;
	}
    /**
     * Implements Range by packing each call's arguments into Variants and calling invoke with a fixed
     * dispatch id. All overloads of one operation share the same id and the same array length. They
     * differ only in which slots carry caller values and which carry defaults.
     */
    // Arguments are handed to invoke in reverse order; omitted optional ones
    // are filled with default values or no-param placeholders.

    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation) throws ComJniException
    {
    	// Every sortSpecial overload passes 15 slots to id 881. Because the order is reversed,
    	// vargs[14] is key1 and vargs[0] is the last parameter, which is codePage in the longest
    	// overload. This overload fills the slots it does not take with fixed values: integer 0 in
    	// vargs[0..2], 2 in the dataType slot vargs[3], 2 in the sortMethod slot vargs[6], and the
    	// no-param placeholder in the customOrder and matchCase slots. One nop object fills both
    	// placeholder slots.
    	Variant nop=Variant.createNoParam();
    	// Type code 3 wraps a value as a 32-bit integer Variant (VT_I4 in COM). Every int
    	// parameter in this class is wrapped this way.
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		nop,
    		nop,
    		new Variant(2,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	// The id and slot positions are the same in all eight sortSpecial overloads. Moving a slot
    	// here means moving it in each of them.
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();
    	return v;
    }
    
    /**
     * This overload passes sortMethod in vargs[6] instead of the default 2. All other slots are as
     * in the shorter form.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		nop,
    		nop,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();
    	return v;
    }
    
    /**
     * This overload adds matchCase in vargs[5]. Only customOrder in vargs[4] is still a
     * placeholder.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		nop,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();
    	return v;
    }
    
    /**
     * From this overload on, no placeholder is needed. The remaining defaults are 0 in vargs[0..2]
     * and 2 for dataType in vargs[3].
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * This overload passes dataType in vargs[3] instead of the default 2.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * This overload passes ignoreCase in vargs[2]. language and codePage stay 0.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(ignoreCase,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * This overload passes language in vargs[1]. Only codePage stays 0.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase,int language) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(language,(short) 3,false),
    		new Variant(ignoreCase,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * In the longest form every slot carries a caller value, so vargs maps one to one onto the
     * parameters in reverse.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase,int language,int codePage) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(codePage,(short) 3,false),
    		new Variant(language,(short) 3,false),
    		new Variant(ignoreCase,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }

    @Override
    public SoundNote getSoundNote() throws ComJniException
    {
    	// getSoundNote reads id 916 with no arguments. It uses 2 as invoke's third argument, like
    	// the other getters; method calls here use 1.
    	Variant[] vargs = new Variant[]{};
    	Variant mySoundNote = invoke(916,1024,2,vargs,null);
    	// The interface pointer is detached from the result and wrapped as a SoundNote. Only after
    	// that is the result Variant released.
    	int myIUnknownPtr = mySoundNote.detachUnknownPtr();
    	SoundNote mySoundNoteJcw = SoundNoteJCW.convertComPtrToSoundNote(myIUnknownPtr,true);
    	mySoundNote.release();
    	return mySoundNoteJcw;
    }

    @Override
    public Range specialCells(int type) throws ComJniException
    {
    	// Id 410 takes two slots: type in vargs[1] and value in vargs[0]. Here value is omitted by
    	// passing a placeholder.
    	Variant[] vargs = new Variant[]{
    		Variant.createNoParam(),
    		new Variant(type,(short) 3,false)
    	};
    	Variant v = invoke(410,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	// The pointer is detached from v and turned into a Range before v is released.
    	Range specialRange = convertComPtrToRange(v.detachUnknownPtr(),true);
    	v.release();
    	return specialRange;
    }
    
    @Override
    public Range specialCells(int type,Variant value) throws ComJniException
    {
    	// Here the caller's value goes in vargs[0] as given, and type stays in vargs[1].
    	Variant[] vargs = new Variant[]{
    		value,
    		new Variant(type,(short) 3,false)
    	};
    	Variant v = invoke(410,1024,1,vargs,null);
    	vargs[0].release();
    	Range specialRange = convertComPtrToRange(v.detachUnknownPtr(),true);
    	v.release();
    	return specialRange;
    }

    @Override
    public Variant getStyle() throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    	};
    	// This is a property read of id 260, the same id that setStyle writes.
    	return invoke(260,1024,2,vargs,null);
    }
    
    @Override
    public void setStyle(Variant style) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		style
    	};
    	// setStyle passes 4 as the third argument and a byrefs array of {-3}. Every other call in
    	// this class passes null for byrefs.
    	int[] byrefs={-3};
    	Variant v = invoke(260,1024,4,vargs,byrefs);
    	// The result of this call may be null, so release is guarded.
    	if (v!=null)
    		v.release();
    }

    @Override
    public Variant subscribeTo(String edition) throws ComJniException
    {
    	// Here format is filled with the fixed integer -4158 in vargs[0]. edition is wrapped with
    	// type code 8, a string (VT_BSTR), and sits in vargs[1] as the first argument.
    	Variant[] vargs = new Variant[]{
    		new Variant(-4158,(short) 3,false),
    		new Variant(edition,(short) 8,false)
    	};
    	Variant v = invoke(481,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	return v;
    }
    
    @Override
    public Variant subscribeTo(String edition,int format) throws ComJniException
    {
    	// These are the same two slots as above, with the caller's format in vargs[0].
    	Variant[] vargs = new Variant[]{
    		new Variant(format,(short) 3,false),
    		new Variant(edition,(short) 8,false)
    	};
    	Variant v = invoke(481,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	return v;
    }
    
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Id 882 takes six slots, with groupBy in vargs[5] down to summaryBelowData in vargs[0].
    	// This overload uses 1 for summaryBelowData. replace and pageBreaks are placeholders
    	// sharing one nop.
    	Variant[] vargs = new Variant[]{
    		new Variant(1,(short) 3,false),
    		nop,
    		nop,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();
    	return v;
    }
        
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList,Variant replace) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes replace in vargs[2]. Only pageBreaks in vargs[1] stays a
    	// placeholder.
    	Variant[] vargs = new Variant[]{
    		new Variant(1,(short) 3,false),
    		nop,
    		replace,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	return v;
    }
        
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList,Variant replace,Variant pageBreaks) throws ComJniException
    {
    	// This overload passes both pageBreaks and replace. summaryBelowData is still 1.
    	Variant[] vargs = new Variant[]{
    		new Variant(1,(short) 3,false),
    		pageBreaks,
    		replace,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();
    	return v;
    }
        
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList,Variant replace,Variant pageBreaks,int summaryBelowData) throws ComJniException
    {
    	// In this overload all six slots carry caller values.
    	Variant[] vargs = new Variant[]{
    		new Variant(summaryBelowData,(short) 3,false),
    		pageBreaks,
    		replace,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();
    	return v;
    }

    @Override
    public Variant getSummary() throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    	};
    	// This is a property read of id 273 with no arguments.
    	return invoke(273,1024,2,vargs,null);
    }

    @Override
    public Variant table() throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Id 497 takes two slots: rowInput in vargs[1] and columnInput in vargs[0]. Here both are
    	// omitted using one shared placeholder.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    	};
    	Variant v = invoke(497,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	return v;
    }
    
    @Override
    public Variant table(Variant rowInput) throws ComJniException
    {
    	// Here only columnInput is omitted, with a placeholder in vargs[0].
    	Variant[] vargs = new Variant[]{
    		Variant.createNoParam(),
    		rowInput,
    	};
    	Variant v = invoke(497,1024,1,vargs,null);
    	vargs[0].release();
    	return v;
    }
    
    @Override
    public Variant table(Variant rowInput,Variant columnInput) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		columnInput,
    		rowInput,
    	};
    	// Both caller Variants pass straight through. No Variant is created here, so none is
    	// released.
    	return invoke(497,1024,1,vargs,null);
    }

    @Override
    public Variant getText() throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    	};
    	// This is a property read of id 138 with no arguments.
    	return invoke(138,1024,2,vargs,null);
    }

    @Override
    public Variant textToColumns() throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Id 1040 takes 14 slots, from destination in vargs[13] down to otherChar in vargs[4].
    	// vargs[0..3] are placeholders in every overload. Here destination is a placeholder too,
    	// and dataType in vargs[12] and textQualifier in vargs[11] both default to 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(1,(short) 3,false),
    		new Variant(1,(short) 3,false),
    		nop
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();vargs[13].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes destination in vargs[13]. dataType and textQualifier keep the
    	// default 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(1,(short) 3,false),
    		new Variant(1,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes dataType in vargs[12] instead of the default 1. textQualifier stays
    	// 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(1,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes textQualifier in vargs[11] instead of the default 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Each longer overload fills the next slot downward. The order is consecutiveDelimiter in
    	// vargs[10], then tab in 9, semicolon in 8, comma in 7, space in 6, other in 5 and
    	// otherChar in 4.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		space,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space,Variant other) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		other,
    		space,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space,Variant other,Variant otherChar) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Even the longest form leaves vargs[0..3] as placeholders. No parameter here maps to
    	// them.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		otherChar,
    		other,
    		space,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();
    	return v;
    }

    /**
     * Wraps an Excel Range behind IDispatch: each member calls invoke with a fixed dispatch id and the
     * same 1024 argument. The next argument is the IDispatch call kind: 1 is a method call, 2 a
     * property get and 4 a property put. Every setter passes -3 (DISPID_PROPERTYPUT) as the only named
     * argument id.
     */
    // Arguments go to invoke in reverse order; omitted optional ones are filled with no-param placeholders.
    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // With 14 slots, destination at index 13 is the first positional argument and the three
        // placeholders at indexes 0 to 2 are the last. The two int enums are wrapped as VT_I4
        // (variant type 3).
        Variant[] params = new Variant[]{ missing, missing, missing, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        return v;
    }

    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // Same layout as the shorter overload, but decimalSeparator now takes index 2, so only two
        // placeholders stay.
        Variant[] params = new Variant[]{ missing, missing, decimalSeparator, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator, Variant thousandsSeparator) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // thousandsSeparator takes index 1, leaving a single placeholder at index 0.
        Variant[] params = new Variant[]{ missing, thousandsSeparator, decimalSeparator, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        return v;
    }

    @Override
    public Variant textToColumns(Variant destination, int dataType, int textQualifier, Variant consecutiveDelimiter, Variant tab, Variant semicolon, Variant comma, Variant space, Variant other, Variant otherChar, Variant fieldInfo, Variant decimalSeparator, Variant thousandsSeparator, Variant trailingMinusNumbers) throws ComJniException
    {
        // Every argument is supplied, so no placeholder is created here.
        Variant[] params = new Variant[]{ trailingMinusNumbers, thousandsSeparator, decimalSeparator, fieldInfo, otherChar, other, space, comma, semicolon, tab, consecutiveDelimiter, new Variant(textQualifier, (short) 3, false), new Variant(dataType, (short) 3, false), destination };
        Variant v = super.invoke(1040, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        return v;
    }

    @Override
    public Variant getTop() throws ComJniException
    {
        return super.invoke(126, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public Variant ungroup() throws ComJniException
    {
        return super.invoke(244, 1024, 1, new Variant[]{  }, null);
    }

    @Override
    public Variant getUseStandardHeight() throws ComJniException
    {
        return super.invoke(274, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setUseStandardHeight(Variant useStandardHeight) throws ComJniException
    {
        // The new value is the only slot and is named by -3.
        Variant result = super.invoke(274, 1024, 4, new Variant[]{ useStandardHeight }, new int[]{ -3 });
        // A property put may return no variant, so result is null-checked before it is released.
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getUseStandardWidth() throws ComJniException
    {
        return super.invoke(275, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setUseStandardWidth(Variant useStandardWidth) throws ComJniException
    {
        Variant result = super.invoke(275, 1024, 4, new Variant[]{ useStandardWidth }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Validation getValidation() throws ComJniException
    {
        Variant v = super.invoke(1387, 1024, 2, new Variant[]{  }, null);
        // The interface pointer is detached from v and wrapped before v is released, so this order
        // must be kept. The same pattern is used by every getter that returns a wrapped object.
        Validation ret = ValidationJCW.convertComPtrToValidation(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Variant getValue() throws ComJniException
    {
        // The optional data type argument is sent as a no-param placeholder rather than dropped
        // from the array.
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing };
        Variant v = super.invoke(6, 1024, 2, params, null);
        params[0].release();
        return v;
    }

    @Override
    public Variant getValue(Variant rangeValueDataType) throws ComJniException
    {
        // The caller's data type is passed through as the single argument; nothing is created
        // here, so nothing is released.
        return super.invoke(6, 1024, 2, new Variant[]{ rangeValueDataType }, null);
    }

    @Override
    public void setValue(Variant value) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ value, missing };
        // The assigned value sits at index 0 because the -3 named argument refers to the first
        // slot. The placeholder behind it stands for the omitted data type argument.
        Variant result = super.invoke(6, 1024, 4, params, new int[]{ -3 });
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public void setValue(Variant rangeValueDataType, Variant value) throws ComJniException
    {
        // Signature order is (dataType, value), but the array is reversed: value goes first to
        // match the -3 named argument, and the data type follows.
        Variant result = super.invoke(6, 1024, 4, new Variant[]{ value, rangeValueDataType }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getValue2() throws ComJniException
    {
        // Unlike getValue, no data type slot is sent.
        return super.invoke(1388, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setValue2(Variant value2) throws ComJniException
    {
        Variant result = super.invoke(1388, 1024, 4, new Variant[]{ value2 }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getVerticalAlignment() throws ComJniException
    {
        return super.invoke(137, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setVerticalAlignment(Variant verticalAlignment) throws ComJniException
    {
        Variant result = super.invoke(137, 1024, 4, new Variant[]{ verticalAlignment }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant getWidth() throws ComJniException
    {
        return super.invoke(122, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public Worksheet getWorksheet() throws ComJniException
    {
        Variant v = super.invoke(348, 1024, 2, new Variant[]{  }, null);
        Worksheet ret = Worksheet.convertComPtrToWorksheet(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Variant getWrapText() throws ComJniException
    {
        return super.invoke(276, 1024, 2, new Variant[]{  }, null);
    }

    @Override
    public void setWrapText(Variant wrapText) throws ComJniException
    {
        Variant result = super.invoke(276, 1024, 4, new Variant[]{ wrapText }, new int[]{ -3 });
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Comment addComment() throws ComJniException
    {
        // Text is omitted, so its slot is sent as a placeholder.
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing };
        Variant v = super.invoke(1389, 1024, 1, params, null);
        params[0].release();
        Comment ret = CommentJCW.convertComPtrToComment(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Comment addComment(Variant text) throws ComJniException
    {
        // Text comes from the caller, so no placeholder is released.
        Variant v = super.invoke(1389, 1024, 1, new Variant[]{ text }, null);
        Comment ret = CommentJCW.convertComPtrToComment(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Comment getComment() throws ComJniException
    {
        Variant v = super.invoke(910, 1024, 2, new Variant[]{  }, null);
        Comment ret = CommentJCW.convertComPtrToComment(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void clearComments() throws ComJniException
    {
        // clearComments returns nothing to the caller, but any variant invoke hands back is still
        // released.
        Variant result = super.invoke(1390, 1024, 1, new Variant[]{  }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Phonetic getPhonetic() throws ComJniException
    {
        Variant v = super.invoke(1391, 1024, 2, new Variant[]{  }, null);
        Phonetic ret = PhoneticJCW.convertComPtrToPhonetic(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public FormatConditions getFormatConditions() throws ComJniException
    {
        Variant v = super.invoke(1392, 1024, 2, new Variant[]{  }, null);
        FormatConditions ret = FormatConditionsJCW.convertComPtrToFormatConditions(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public int getReadingOrder() throws ComJniException
    {
        Variant v = super.invoke(975, 1024, 2, new Variant[]{  }, null);
        // The int is read out before v is released.
        int i = v.getInt();
        v.release();
        return i;
    }

    @Override
    public void setReadingOrder(int readingOrder) throws ComJniException
    {
        // The int is wrapped as VT_I4 (variant type 3) before the put.
        Variant param1 = new Variant((int) readingOrder, (short) 3, false);
        Variant[] params = new Variant[]{ param1 };
        Variant result = super.invoke(975, 1024, 4, params, new int[]{ -3 });
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Hyperlinks getHyperlinks() throws ComJniException
    {
        Variant v = super.invoke(1393, 1024, 2, new Variant[]{  }, null);
        Hyperlinks ret = HyperlinksJCW.convertComPtrToHyperlinks(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public Phonetics getPhonetics() throws ComJniException
    {
        Variant v = super.invoke(1811, 1024, 2, new Variant[]{  }, null);
        Phonetics ret = PhoneticsJCW.convertComPtrToPhonetics(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void setPhonetic() throws ComJniException
    {
        Variant result = super.invoke(1812, 1024, 1, new Variant[]{  }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public String getID() throws ComJniException
    {
        Variant v = super.invoke(1813, 1024, 2, new Variant[]{  }, null);
        // The string is read out before v is released.
        String s = v.getString();
        v.release();
        return s;
    }

    @Override
    public void setID(String id) throws ComJniException
    {
        // The string is wrapped as VT_BSTR (variant type 8).
        Variant param1 = new Variant(id, (short) 8, false);
        Variant[] params = new Variant[]{ param1 };
        Variant result = super.invoke(1813, 1024, 4, params, new int[]{ -3 });
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant printOut() throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // All eight optional arguments are sent as placeholders.
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, missing, missing, missing };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        params[7].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // prToFileName fills the last slot, index 7. Each longer overload replaces the next
        // placeholder down toward index 0. For example, with four arguments the slots 4 to 7 are
        // filled and 0 to 3 stay placeholders.
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, missing, missing, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        params[6].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, missing, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        params[5].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, missing, missing, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        params[4].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, missing, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, missing, preview, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview, Variant copies) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, missing, copies, preview, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview, Variant copies, Variant to) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        Variant[] params = new Variant[]{ missing, to, copies, preview, activePrinter, printToFile, collate, prToFileName };
        Variant v = super.invoke(1772, 1024, 1, params, null);
        params[0].release();
        return v;
    }

    @Override
    public Variant printOut(Variant prToFileName, Variant collate, Variant printToFile, Variant activePrinter, Variant preview, Variant copies, Variant to, Variant from) throws ComJniException
    {
        // All eight slots come from the caller, so no placeholder exists and nothing is released
        // here.
        Variant v = super.invoke(1772, 1024, 1, new Variant[]{ from, to, copies, preview, activePrinter, printToFile, collate, prToFileName }, null);
        return v;
    }

    @Override
    public PivotCell getPivotCell() throws ComJniException
    {
        Variant v = super.invoke(2013, 1024, 2, new Variant[]{  }, null);
        PivotCell ret = PivotCellJCW.convertComPtrToPivotCell(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void dirty() throws ComJniException
    {
        // Same release rule as other void calls: a returned variant, if any, is released.
        Variant result = super.invoke(2014, 1024, 1, new Variant[]{  }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Errors getErrors() throws ComJniException
    {
        Variant v = super.invoke(2015, 1024, 2, new Variant[]{  }, null);
        Errors ret = ErrorsJCW.convertComPtrToErrors(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public SmartTags getSmartTags() throws ComJniException
    {
        Variant v = super.invoke(2016, 1024, 2, new Variant[]{  }, null);
        SmartTags ret = SmartTagsJCW.convertComPtrToSmartTags(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public void speak() throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // Both optional arguments are sent as placeholders.
        Variant[] params = new Variant[]{ missing, missing };
        Variant result = super.invoke(2017, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public void speak(Variant speakDirection) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // speakDirection takes index 1, and index 0 keeps the placeholder for speakFormulas.
        Variant[] params = new Variant[]{ missing, speakDirection };
        Variant result = super.invoke(2017, 1024, 1, params, null);
        params[0].release();
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public void speak(Variant speakDirection, Variant speakFormulas) throws ComJniException
    {
        // speakFormulas goes at index 0 and speakDirection at index 1, the reverse of the
        // parameter order.
        Variant result = super.invoke(2017, 1024, 1, new Variant[]{ speakFormulas, speakDirection }, null);
        if (result != null)
        {
            result.release();
        }
    }

    @Override
    public Variant pasteSpecial() throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // With nothing given, fixed values are sent: -4142 for operation at index 2 and -4104 for
        // paste at index 3. Indexes 0 and 1 are placeholders for transpose and skipBlanks.
        Variant[] params = new Variant[]{ missing, missing, new Variant(-4142, (short) 3, false), new Variant(-4104, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // The caller's paste replaces -4104, while operation keeps the fixed -4142.
        Variant[] params = new Variant[]{ missing, missing, new Variant(-4142, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste, int operation) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // Both enums come from the caller as VT_I4. Only skipBlanks and transpose remain
        // placeholders.
        Variant[] params = new Variant[]{ missing, missing, new Variant((int) operation, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste, int operation, Variant skipBlanks) throws ComJniException
    {
        Variant missing = Variant.createNoParam();
        // skipBlanks takes index 1, leaving one placeholder at index 0.
        Variant[] params = new Variant[]{ missing, skipBlanks, new Variant((int) operation, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        return v;
    }

    @Override
    public Variant pasteSpecial(int paste, int operation, Variant skipBlanks, Variant transpose) throws ComJniException
    {
        // All four slots are filled, so no placeholder is created.
        Variant[] params = new Variant[]{ transpose, skipBlanks, new Variant((int) operation, (short) 3, false), new Variant((int) paste, (short) 3, false) };
        Variant v = super.invoke(1928, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        return v;
    }

    @Override
    public boolean getAllowEdit() throws ComJniException
    {
        Variant v = super.invoke(2020, 1024, 2, new Variant[]{  }, null);
        // The boolean is read out before v is released.
        boolean b = v.getBoolean();
        v.release();
        return b;
    }

    @Override
    public ListObject getListObject() throws ComJniException
    {
        Variant v = super.invoke(2257, 1024, 2, new Variant[]{  }, null);
        ListObject ret = ListObjectJCW.convertComPtrToListObject(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }

    @Override
    public XPath getXPath() throws ComJniException
    {
        Variant v = super.invoke(2258, 1024, 2, new Variant[]{  }, null);
        XPath ret = XPathJCW.convertComPtrToXPath(v.detachUnknownPtr(), true);
        v.release();
        return ret;
    }
}
