package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;
import jcw.Word.Table;

/**
 * Wraps a Selection interface pointer. Each method calls through a vtable slot with Selection.IID
 * and passes its arguments as an array of Variant objects.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {

	// Methods except COM Standard member.
	// Each overload fills the 15 call slots: given arguments first, then no-param
	// placeholders, and the last slot receives the returned table.

	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format) throws ComJniException
	{
		// Starts as null only to seed the last call slot. The real table is read back from slot 14
		// after the call.
		Table _retObj = (Table) null;
		// Slot order is fixed. Positions 0 to 4 carry the caller's five arguments, positions 5 to
		// 13 hold nine no-param placeholders, and position 14 receives the result, so 5 + 9 + 1 =
		// 15. A null array sends an empty type-12 variant instead of a value. A non-null array
		// must hold at least one element, since element 0 is read here; an empty array throws
		// ArrayIndexOutOfBoundsException before any call is made.
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		// Every overload calls the same slot 424 and differs only in how many leading positions
		// carry real values. The array length is 15 in every overload, with the result always at
		// index 14.
		vtblCall(424, _args, Selection.IID);

		// Each argument is in/out. After the call, element 0 of every non-null array is replaced
		// with what the call left in the matching slot, and null arrays get nothing back. The
		// index read here must match the position the argument took in _args.
		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		// The table is detached from slot 14 before the release loop below. This takes it out of
		// the variant rather than releasing it with the others.
		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		// Releases every slot, placeholders and the result slot included. It runs after the
		// write-backs and the detach because those read from the same variants.
		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}

	/**
	 * Same call with six arguments. Positions 0 to 5 carry them, 6 to 13 hold eight placeholders,
	 * and 14 takes the result (6 + 8 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders) throws ComJniException
	{
		Table _retObj = (Table) null;
		// ApplyBorders sits at position 5 and is written back from _args[5]; a null array there
		// sends an empty type-12 variant like the others.
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}

	/**
	 * Same call with seven arguments. Positions 0 to 6 carry them, 7 to 13 hold seven
	 * placeholders, and 14 takes the result (7 + 7 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}

	/**
	 * Same call with eight arguments. Positions 0 to 7 carry them, 8 to 13 hold six placeholders,
	 * and 14 takes the result (8 + 6 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}

	/**
	 * Same call with nine arguments. Positions 0 to 8 carry them, 9 to 13 hold five placeholders,
	 * and 14 takes the result (9 + 5 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}

	/**
	 * Same call with ten arguments. Positions 0 to 9 carry them, 10 to 13 hold four placeholders,
	 * and 14 takes the result (10 + 4 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),(ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		if (!(ApplyHeadingRows == null)) {
			ApplyHeadingRows[0] = _args[9].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}

	/**
	 * Same call with eleven arguments. Positions 0 to 10 carry them, 11 to 13 hold three
	 * placeholders, and 14 takes the result (11 + 3 + 1 = 15).
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows, Variant [] ApplyLastRow) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),(ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0], true)),(ApplyLastRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastRow[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		if (!(ApplyHeadingRows == null)) {
			ApplyHeadingRows[0] = _args[9].getVariant();
		}

		if (!(ApplyLastRow == null)) {
			ApplyLastRow[0] = _args[10].getVariant();
		}

		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}

	/**
	 * Same call with twelve arguments, the most any overload takes. Positions 0 to 11 carry them,
	 * 12 and 13 hold the last two placeholders, and 14 takes the result (12 + 2 + 1 = 15). A
	 * thirteenth argument would leave one placeholder, with the result still at 14.
	 */
	@Override
	public Table
	convertToTableOld(Variant [] Separator, Variant [] NumRows, Variant [] NumColumns, Variant [] InitialColumnWidth, Variant [] Format, Variant [] ApplyBorders, Variant [] ApplyShading, Variant [] ApplyFont, Variant [] ApplyColor, Variant [] ApplyHeadingRows, Variant [] ApplyLastRow, Variant [] ApplyFirstColumn) throws ComJniException
	{
		Table _retObj = (Table) null;
		Variant [] _args = {(Separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Separator[0], true)),(NumRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumRows[0], true)),(NumColumns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(NumColumns[0], true)),(InitialColumnWidth == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(InitialColumnWidth[0], true)),(Format == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Format[0], true)),(ApplyBorders == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyBorders[0], true)),(ApplyShading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyShading[0], true)),(ApplyFont == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFont[0], true)),(ApplyColor == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyColor[0], true)),(ApplyHeadingRows == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyHeadingRows[0], true)),(ApplyLastRow == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyLastRow[0], true)),(ApplyFirstColumn == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(ApplyFirstColumn[0], true)),new Variant(Variant.createNoParam(), true),new Variant(Variant.createNoParam(), true),new Variant(_retObj, true)};

		vtblCall(424, _args, Selection.IID);

		if (!(Separator == null)) {
			Separator[0] = _args[0].getVariant();
		}

		if (!(NumRows == null)) {
			NumRows[0] = _args[1].getVariant();
		}

		if (!(NumColumns == null)) {
			NumColumns[0] = _args[2].getVariant();
		}

		if (!(InitialColumnWidth == null)) {
			InitialColumnWidth[0] = _args[3].getVariant();
		}

		if (!(Format == null)) {
			Format[0] = _args[4].getVariant();
		}

		if (!(ApplyBorders == null)) {
			ApplyBorders[0] = _args[5].getVariant();
		}

		if (!(ApplyShading == null)) {
			ApplyShading[0] = _args[6].getVariant();
		}

		if (!(ApplyFont == null)) {
			ApplyFont[0] = _args[7].getVariant();
		}

		if (!(ApplyColor == null)) {
			ApplyColor[0] = _args[8].getVariant();
		}

		if (!(ApplyHeadingRows == null)) {
			ApplyHeadingRows[0] = _args[9].getVariant();
		}

		if (!(ApplyLastRow == null)) {
			ApplyLastRow[0] = _args[10].getVariant();
		}

		// This is the last write-back. Slots 12 and 13 hold placeholders whose contents are not
		// returned to the caller.
		if (!(ApplyFirstColumn == null)) {
			ApplyFirstColumn[0] = _args[11].getVariant();
		}

		// Slot 14 is read here, not slot 12, because the result position stays the same however
		// many arguments are passed.
		_retObj = TableJCW.getTableFromComPtr(_args[14].detachUnknownPtr(),
	false);


		for (int i = 0; i < _args.length; i++) {
			_args[i].release();
		}


		return _retObj;
	}
}
