package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.IPivotTable;
import jcw.Excel.Range;

/**
 * Wraps an IPivotTable pointer and calls its members through vtblCall. The getPivotData overloads
 * differ only in how many caller values they take, from 16 to 27. All of them build the same
 * 30-slot argument array and call the same vtable slot. A change to the call shape has to be made
 * in all twelve.
 */
public class IPivotTableJCW 
	extends IDispatchJCW 
	implements IPivotTable, IDispatch 
{
	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*
	* Unused argument slots are filled with the "no parameter" variant;
	* the last slot receives the resulting range.
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15 ) 
		throws ComJniException 
	{
		// One no-param variant is wrapped into every padding slot. The caller's values come first
		// and keep their order, so valueN always lands in slot N.
		Variant missing = Variant.createNoParam();
		// The cast is what makes this null select the Variant constructor that takes a Range.
		Range nullRange = (Range)null;

		// The array length is fixed at 30: here 16 values, 13 padding slots and 1 out slot. Each
		// extra caller value replaces one padding slot, so the out slot stays at index 29 in every
		// overload.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		// Slot 444 and the IID are the same in every overload. The callee always receives the full
		// 30-argument list, however many values the caller gave.
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 must match the last entry of the array above. The pointer is taken out of
		// arr[29] before the loop below releases every element, including arr[29] itself.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		// Releases every entry, the padding wrappers and the out slot included. Nothing in arr is
		// used after this point.
		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16 ) 
		throws ComJniException 
	{
		// Same layout as the 16-value overload, with one more caller value and one fewer padding
		// slot.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 17 values + 12 padding + 1 out slot = 30, which keeps the result at index 29.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The detach has to run before the release loop, which also releases arr[29].
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17 ) 
		throws ComJniException 
	{
		// Same layout again; only the number of caller values and padding slots changes.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 18 values + 11 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// arr[29] is still the out slot because the padding shrank by one.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18 ) 
		throws ComJniException 
	{
		// Same layout, with 19 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 19 values + 10 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Take the pointer out of the out slot first; the loop below releases every entry.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19 ) 
		throws ComJniException 
	{
		// Same layout, with 20 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 20 values + 9 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 holds only while the array stays at 30 entries.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20 ) 
		throws ComJniException 
	{
		// Same layout, with 21 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 21 values + 8 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The detach comes before the release loop, as in every overload.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21 ) 
		throws ComJniException 
	{
		// Same layout, with 22 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 22 values + 7 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// arr[29] is the out slot; the padding count keeps it there.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22 ) 
		throws ComJniException 
	{
		// Same layout, with 23 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 23 values + 6 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The pointer is taken out of arr[29] before the loop releases all 30 entries.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23 ) 
		throws ComJniException 
	{
		// Same layout, with 24 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 24 values + 5 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 stays fixed because the padding dropped to five slots.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23,
		Variant value24 ) 
		throws ComJniException 
	{
		// Same layout, with 25 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 25 values + 4 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(value24),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The detach must stay ahead of the release loop.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23,
		Variant value24,
		Variant value25 ) 
		throws ComJniException 
	{
		// Same layout, with 26 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 26 values + 3 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(value24),
			createVTblVArg(value25),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// arr[29] is still the last entry and the out slot.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23,
		Variant value24,
		Variant value25,
		Variant value26 ) 
		throws ComJniException 
	{
		// The widest overload: 27 caller values leave only two padding slots. A caller value that
		// took one of them would also have to take a padding slot, not the out slot.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 27 values + 2 padding + 1 out slot = 30. With no padding left, a 29th value would have
		// no slot before the out slot.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(value24),
			createVTblVArg(value25),
			createVTblVArg(value26),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 here depends on exactly two padding entries above it.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		// Releases all 30 entries, the two padding wrappers and the out slot included.
		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}
}
