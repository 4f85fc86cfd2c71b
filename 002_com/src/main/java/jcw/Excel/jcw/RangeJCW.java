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
}
