package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.CalculatedMembers;
import jcw.Excel.IPivotTable;
import jcw.Excel.PivotField;
import jcw.Excel.Range;

/**
 * Each method packs its arguments into a Variant array in declared order, then appends one
 * by-reference out slot last, calls vtblCall with a fixed slot number on IPivotTable.IID, reads
 * the result back from that last slot, and releases every entry. Overloads of one method share one
 * slot number, so they must all send the same number of entries.
 */
public class IPivotTableJCW extends IDispatchJCW implements IPivotTable, IDispatch
{
	// wrappers
	@Override
	public Range getPivotData(Variant data, Variant DataField, Variant f1, Variant i1, Variant f2, Variant i2, Variant f3, Variant i3, Variant f4, Variant i4, Variant f5, Variant i5, Variant f6, Variant i6, Variant f7, Variant i7, Variant f8, Variant i8, Variant f9, Variant i9, Variant f10, Variant i10, Variant f11, Variant i11, Variant f12, Variant i12, Variant f13, Variant i13) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Range retVal = (Range) null;

		// Always 30 entries: 28 caller values, one padding slot, and the out slot at index 29. The
		// padding fills the f14 position that this overload does not take, so the native call sees
		// the same layout as the 29-argument overload.
		Variant[] args = {
			createVTblVArg(data),
			createVTblVArg(DataField),
			createVTblVArg(f1),
			createVTblVArg(i1),
			createVTblVArg(f2),
			createVTblVArg(i2),
			createVTblVArg(f3),
			createVTblVArg(i3),
			createVTblVArg(f4),
			createVTblVArg(i4),
			createVTblVArg(f5),
			createVTblVArg(i5),
			createVTblVArg(f6),
			createVTblVArg(i6),
			createVTblVArg(f7),
			createVTblVArg(i7),
			createVTblVArg(f8),
			createVTblVArg(i8),
			createVTblVArg(f9),
			createVTblVArg(i9),
			createVTblVArg(f10),
			createVTblVArg(i10),
			createVTblVArg(f11),
			createVTblVArg(i11),
			createVTblVArg(f12),
			createVTblVArg(i12),
			createVTblVArg(f13),
			createVTblVArg(i13),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		// Same slot number as the overload that takes f14. The two differ only in what the f14
		// position holds.
		vtblCall( 444, args, IPivotTable.IID );		

		// Index 29 must stay the out slot. Adding or removing an argument entry shifts this index.
		// The pointer is taken out of the out slot before the loop below releases every entry,
		// including this one.
		retVal = RangeJCW.getRangeFromComPtr( args[29].detachUnknownPtr(), false );

		// Runs only after the result has been read, because it also releases the out slot.
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Range getPivotData(Variant data, Variant DataField, Variant f1, Variant i1, Variant f2, Variant i2, Variant f3, Variant i3, Variant f4, Variant i4, Variant f5, Variant i5, Variant f6, Variant i6, Variant f7, Variant i7, Variant f8, Variant i8, Variant f9, Variant i9, Variant f10, Variant i10, Variant f11, Variant i11, Variant f12, Variant i12, Variant f13, Variant i13, Variant f14) throws ComJniException 
	{
		Range retVal = (Range) null;

		// 29 caller values plus the out slot at index 29. No padding is needed here, so this
		// overload has no no_param local.
		Variant[] args = {
			createVTblVArg(data),
			createVTblVArg(DataField),
			createVTblVArg(f1),
			createVTblVArg(i1),
			createVTblVArg(f2),
			createVTblVArg(i2),
			createVTblVArg(f3),
			createVTblVArg(i3),
			createVTblVArg(f4),
			createVTblVArg(i4),
			createVTblVArg(f5),
			createVTblVArg(i5),
			createVTblVArg(f6),
			createVTblVArg(i6),
			createVTblVArg(f7),
			createVTblVArg(i7),
			createVTblVArg(f8),
			createVTblVArg(i8),
			createVTblVArg(f9),
			createVTblVArg(i9),
			createVTblVArg(f10),
			createVTblVArg(i10),
			createVTblVArg(f11),
			createVTblVArg(i11),
			createVTblVArg(f12),
			createVTblVArg(i12),
			createVTblVArg(f13),
			createVTblVArg(i13),
			createVTblVArg(f14),
			new Variant(retVal, true)
		};

		vtblCall( 444, args, IPivotTable.IID );		

		retVal = RangeJCW.getRangeFromComPtr( args[29].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public PivotField getDataPivotField() throws ComJniException 
	{
		// The declared type of retVal selects the Variant constructor that builds the out slot.
		// The null value only marks an empty object slot to be filled by the call.
		PivotField retVal = (PivotField) null;

		Variant[] args = {
			new Variant(retVal, true)
		};

		vtblCall( 448, args, IPivotTable.IID );		

		// Detached before the release loop so the returned object is not read from a slot that has
		// already been released.
		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[0].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public boolean getEnableDataValueEditing() throws ComJniException 
	{
		boolean retVal;

		// An in-place false serves as the out slot for a boolean getter. The second constructor
		// argument, true, marks it by reference.
		Variant[] args = {
			new Variant(false, true)
		};

		vtblCall( 452, args, IPivotTable.IID );		

		retVal = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public void setEnableDataValueEditing( boolean  pRHS) throws ComJniException 
	{
		// Setters pass the value with false as the second argument, so the slot is not by
		// reference. Nothing is read back.
		Variant[] args = {
			new Variant(pRHS, false)
		};

		// The setter slot number is the getter's plus 4 (452 → 456). The same spacing holds for
		// the other get/set pairs in this class.
		vtblCall( 456, args, IPivotTable.IID );
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

	}

	@Override
	public PivotField addDataField(IDispatch pPivotField) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		PivotField retVal = (PivotField) null;

		// pPivotField is wrapped directly instead of through createVTblVArg. The two optional
		// positions are padded with no_param so the out slot stays at index 3.
		Variant[] args = {
			new Variant(pPivotField, false),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		// All three addDataField overloads share slot 460 and a 4-entry layout. Caption and
		// Function fall back to padding when omitted.
		vtblCall( 460, args, IPivotTable.IID );		

		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[3].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public PivotField addDataField(IDispatch pPivotField, Variant Caption) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		PivotField retVal = (PivotField) null;

		// Only Function is padded here.
		Variant[] args = {
			new Variant(pPivotField, false),
			createVTblVArg(Caption),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 460, args, IPivotTable.IID );		

		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[3].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public PivotField addDataField(IDispatch pPivotField, Variant Caption, Variant Function) throws ComJniException 
	{
		PivotField retVal = (PivotField) null;

		// No padding: every position gets a caller value.
		Variant[] args = {
			new Variant(pPivotField, false),
			createVTblVArg(Caption),
			createVTblVArg(Function),
			new Variant(retVal, true)
		};

		vtblCall( 460, args, IPivotTable.IID );		

		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[3].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public String getMDX() throws ComJniException 
	{
		String retVal = (String) null;

		// The out slot is typed with the short code 8 so that getString can read it back after the
		// call.
		Variant[] args = {
			new Variant(retVal, (short) 8, true)
		};

		vtblCall( 464, args, IPivotTable.IID );		

		retVal = args[0].getString();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public boolean getViewCalculatedMembers() throws ComJniException 
	{
		boolean retVal;

		Variant[] args = {
			new Variant(false, true)
		};

		vtblCall( 468, args, IPivotTable.IID );		

		retVal = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public void setViewCalculatedMembers( boolean  pRHS) throws ComJniException 
	{
		Variant[] args = {
			new Variant(pRHS, false)
		};

		vtblCall( 472, args, IPivotTable.IID );
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

	}

	@Override
	public CalculatedMembers getCalculatedMembers() throws ComJniException 
	{
		CalculatedMembers retVal = (CalculatedMembers) null;

		// Same single out-slot pattern as getDataPivotField. The pointer is detached into a
		// CalculatedMembersJCW wrapper before release.
		Variant[] args = {
			new Variant(retVal, true)
		};

		vtblCall( 476, args, IPivotTable.IID );		

		retVal = CalculatedMembersJCW.getCalculatedMembersFromComPtr( args[0].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public boolean getDisplayImmediateItems() throws ComJniException 
	{
		boolean retVal;

		Variant[] args = {
			new Variant(false, true)
		};

		vtblCall( 480, args, IPivotTable.IID );		

		retVal = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public void setDisplayImmediateItems( boolean  pRHS) throws ComJniException 
	{
		Variant[] args = {
			new Variant(pRHS, false)
		};

		vtblCall( 484, args, IPivotTable.IID );
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

	}

	@Override
	public Variant dummy15(Variant row) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		// Unlike the object getters, the out slot here starts as an empty Variant, and the result
		// is read back as a Variant, not a wrapped pointer.
		Variant retVal = new Variant();

		// Always 31 entries: 30 argument positions plus the out slot at index 30. Only row is
		// supplied. The other 29 positions are padding, so callers can pass at most 30 values
		// through these overloads.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		// All dummy15 overloads share slot 488 and must keep the 31-entry layout. Changing the
		// padding count in one overload breaks its agreement with the others.
		vtblCall( 488, args, IPivotTable.IID );		

		// Index 30 is the out slot only while exactly 30 argument positions come before it.
		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// row and col fill positions 0 and 1. Padding runs through index 29.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Three supplied values, then padding through index 29.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Four supplied values. Each further overload moves the first padding position one step
		// right.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Five supplied values, padding from index 5.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Six supplied values, padding from index 6.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5, Variant no_name6) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Seven supplied values, padding from index 7.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_name6),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5, Variant no_name6, Variant no_name7) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Eight supplied values, padding from index 8.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_name6),
			createVTblVArg(no_name7),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5, Variant no_name6, Variant no_name7, Variant no_name8) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Nine supplied values, padding from index 9. The out slot stays at index 30.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_name6),
			createVTblVArg(no_name7),
			createVTblVArg(no_name8),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

}
