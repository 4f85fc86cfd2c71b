/*
 * Wraps a native COM Rows interface pointer as a Java Rows object, turning each interface method
 * into a vtblCall on the inherited IDispatchJCW base. Static factories turn a raw int pointer or
 * an IUnknown into a RowsJCW, and return null for a zero pointer or a null unknown instead of
 * wrapping it. Every method follows one pattern: build a Variant array with inputs first and any
 * output slot last, call vtblCall with a fixed slot number and Rows.IID, copy the result out of
 * the array, then release each Variant. Methods that return another interface detach the raw
 * pointer from its Variant and pass it to that type's own factory, such as RowJCW or RangeJCW.
 * Optional parameters are passed as single-element Variant arrays, and after the call the first
 * element is replaced with the Variant read back from the argument.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.Range;
import jcw.Word.Row;
import jcw.Word.Rows;
import jcw.Word.Shading;

/**
 * Declares no fields of its own; the native pointer handed to each constructor goes straight to
 * the IDispatchJCW base, so no call here depends on state kept by an earlier one.
 */
public class RowsJCW extends IDispatchJCW implements Rows,
		com.inzoom.comjni.IDispatch {

	/**
	 * Returns null rather than a wrapper when comPtr is zero, so callers must check the result;
	 * otherwise addRef is forwarded to the base constructor unchanged.
	 */
	public static Rows getRowsFromComPtr(int comPtr, boolean addRef)
			throws ComJniException {
		if (comPtr == 0) {
			return null;
		}
		return new RowsJCW(comPtr, addRef);
	}

	/**
	 * Unlike the two-argument form, this passes Rows.IID to the base constructor instead of an
	 * addRef flag; a zero pointer again yields null.
	 */
	public static Rows getRowsFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0) {
			return null;
		}
		return new RowsJCW(comPtr);
	}

	/**
	 * A null unknown yields null; otherwise the wrapper is built from the IUnknown, with Rows.IID
	 * as the interface id.
	 */
	public static Rows getRowsFromUnknown(com.inzoom.comjni.IUnknown unknown)
			throws ComJniException {
		if (unknown == null) {
			return null;
		}
		return new RowsJCW(unknown);
	}

	/**
	 * Builds through the three-argument constructor, passing true for addRef and forwarding
	 * ownPtr, after the same zero-pointer check that returns null.
	 */
	public static Rows convertComPtrToRows(int comPtr, boolean ownPtr)
			throws ComJniException {
		if (comPtr == 0) {
			return null;
		}
		return new RowsJCW(comPtr, true, ownPtr);
	}

	/**
	 * These constructors do no zero or null check themselves; that screening happens only in the
	 * static factories above.
	 */
	protected RowsJCW(int comPtr, boolean addRef) throws ComJniException {
		super(comPtr, addRef);
	}

	protected RowsJCW(int comPtr) throws ComJniException {
		super(comPtr, Rows.IID);
	}

	/**
	 * The Guid overloads let a caller supply an interface id other than Rows.IID.
	 */
	protected RowsJCW(int comPtr, Guid guid) throws ComJniException {
		super(comPtr, guid);
	}

	protected RowsJCW(com.inzoom.comjni.IUnknown unknown) throws ComJniException {
		super(unknown, Rows.IID);
	}

	protected RowsJCW(com.inzoom.comjni.IUnknown unknown, Guid guid)
			throws ComJniException {
		super(unknown, guid);
	}

	/**
	 * This is the constructor convertComPtrToRows uses; it hands Rows.IID and ownPtr to the base.
	 */
	protected RowsJCW(int comPtr, boolean addRef, boolean ownPtr)
			throws ComJniException {
		super(comPtr, Rows.IID, ownPtr);
	}

	protected RowsJCW(int comPtr, Guid guid, boolean addRef)
			throws ComJniException {
		super(comPtr, guid, addRef);
	}

	// get_NewEnum (int ) 28
	public com.inzoom.comjni.IUnknown get_NewEnum() throws ComJniException {
		// The null typed reference only selects the interface-pointer Variant constructor; like
		// every output slot in this class it is created with true and read back after the call.
		com.inzoom.comjni.IUnknown tmpComPtr = (com.inzoom.comjni.IUnknown) null;
		Variant[] args = { new Variant(tmpComPtr, true) };
		vtblCall(28, args, Rows.IID);
		// The pointer is detached from the argument before the release loop runs and is wrapped
		// with false for addRef; every method here that returns an interface uses this same
		// detach-then-release order.
		com.inzoom.comjni.IUnknown component = IUnknownJCW.getIUnknownFromComPtr(args[0]
				.detachUnknownPtr(), false);
		// The result has already been copied into a local, because this loop releases the Variant
		// it came from.
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return component;
	}

	// getCount (int , int *) 32
	public int getCount() throws ComJniException {
		// The output slot starts at 0 with type code 3 and is created with true; the count is read
		// back from it after vtblCall.
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(32, args, Rows.IID);
		int count = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return count;
	}

	// getAllowBreakAcrossPages (int , int *) 36
	public int getAllowBreakAcrossPages() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(36, args, Rows.IID);
		int allowBreakAcrossPages = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return allowBreakAcrossPages;
	}

	// setAllowBreakAcrossPages (int , int ) 40
	public void setAllowBreakAcrossPages(int tmpAllowBreakAcrossPages)
			throws ComJniException {
		// Setters build their input with false, the mirror of the true used for output slots, and
		// read nothing back after the call.
		Variant[] args = { new Variant(tmpAllowBreakAcrossPages, (short) 3,
				false) };
		vtblCall(40, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getAlignment (int , enum WdRowAlignment *) 44
	public int getAlignment() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(44, args, Rows.IID);
		// Enum-typed results are read with toInt, while plain int properties such as getCount and
		// getHeadingFormat use getInt.
		int wdRowAlignment = args[0].toInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return wdRowAlignment;
	}

	// setAlignment (int , enum WdRowAlignment ) 48
	public void setAlignment(int tmpAlignment) throws ComJniException {
		Variant[] args = { new Variant(tmpAlignment, (short) 3, false) };
		vtblCall(48, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getHeadingFormat (int , int *) 52
	public int getHeadingFormat() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(52, args, Rows.IID);
		int headingFormat = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return headingFormat;
	}

	// setHeadingFormat (int , int ) 56
	public void setHeadingFormat(int tmpHeadingFormat) throws ComJniException {
		Variant[] args = { new Variant(tmpHeadingFormat, (short) 3, false) };
		vtblCall(56, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getSpaceBetweenColumns (int , float *) 60
	public float getSpaceBetweenColumns() throws ComJniException {
		// Float properties use the float Variant constructor with no type code, starting from 0
		// and read back with getFloat.
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(60, args, Rows.IID);
		float spaceBetweenColumns = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return spaceBetweenColumns;
	}

	// setSpaceBetweenColumns (int , float ) 64
	public void setSpaceBetweenColumns(float tmpSpaceBetweenColumns)
			throws ComJniException {
		// Float setters pass the value with false and no type code, unlike the int setters, which
		// add type code 3.
		Variant[] args = { new Variant(tmpSpaceBetweenColumns, false) };
		vtblCall(64, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getHeight (int , float *) 68
	public float getHeight() throws ComJniException {
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(68, args, Rows.IID);
		float height = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return height;
	}

	// setHeight (int , float ) 72
	public void setHeight(float tmpHeight) throws ComJniException {
		// This one-argument setter uses slot 72; the two-argument setHeight further down is a
		// separate call at slot 144 that also takes a height rule.
		Variant[] args = { new Variant(tmpHeight, false) };
		vtblCall(72, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getHeightRule (int , enum WdRowHeightRule *) 76
	public int getHeightRule() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(76, args, Rows.IID);
		int wdRowHeightRule = args[0].toInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return wdRowHeightRule;
	}

	// setHeightRule (int , enum WdRowHeightRule ) 80
	public void setHeightRule(int tmpHeightRule) throws ComJniException {
		Variant[] args = { new Variant(tmpHeightRule, (short) 3, false) };
		vtblCall(80, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getLeftIndent (int , float *) 84
	public float getLeftIndent() throws ComJniException {
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(84, args, Rows.IID);
		float leftIndent = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return leftIndent;
	}

	// setLeftIndent (int , float ) 88
	public void setLeftIndent(float tmpLeftIndent) throws ComJniException {
		// Sets the indent alone at slot 88; the overload that also takes a ruler style goes
		// through slot 140.
		Variant[] args = { new Variant(tmpLeftIndent, false) };
		vtblCall(88, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getFirst (int , struct Row * *) 92
	public Row getFirst() throws ComJniException {
		Row tmpComPtr = (Row) null;
		Variant[] args = { new Variant(tmpComPtr, true) };
		vtblCall(92, args, Rows.IID);
		// getFirst and getLast are identical apart from their slots, 92 and 96, and both build the
		// Row through RowJCW.
		Row row = RowJCW.getRowFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return row;
	}

	// getLast (int , struct Row * *) 96
	public Row getLast() throws ComJniException {
		Row tmpComPtr = (Row) null;
		Variant[] args = { new Variant(tmpComPtr, true) };
		vtblCall(96, args, Rows.IID);
		Row row = RowJCW.getRowFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return row;
	}

	// getApplication (int , struct Application * *) 100
	public Application getApplication() throws ComJniException {
		Application tmpComPtr = (Application) null;
		Variant[] args = { new Variant(tmpComPtr, true) };
		vtblCall(100, args, Rows.IID);
		// Application is built by a static factory on the Application type itself rather than by a
		// JCW class, unlike the other interface getters here.
		Application application = Application.getApplicationFromComPtr(args[0]
				.detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return application;
	}

	// getCreator (int , int *) 104
	public int getCreator() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(104, args, Rows.IID);
		int creator = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return creator;
	}

	// getParent (int , struct DispObject * *) 108
	public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
		com.inzoom.comjni.IDispatch tmpComPtr = (com.inzoom.comjni.IDispatch) null;
		Variant[] args = { new Variant(tmpComPtr, true) };
		vtblCall(108, args, Rows.IID);
		// The parent comes back only as a generic IDispatch wrapper, so its concrete type is not
		// known at this point.
		com.inzoom.comjni.IDispatch dispObject = IDispatchJCW
				.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return dispObject;
	}

	// getBorders (int , struct Borders * *) 112
	public Borders getBorders() throws ComJniException {
		Borders tmpComPtr = (Borders) null;
		Variant[] args = { new Variant(tmpComPtr, true) };
		vtblCall(112, args, Rows.IID);
		Borders borders = BordersJCW.getBordersFromComPtr(args[0]
				.detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return borders;
	}

	// setBorders (int , struct Borders * ) 116
	public void setBorders(Borders comPtr) throws ComJniException {
		// The Borders object goes in as a single input Variant created with false, and nothing is
		// read back.
		Variant[] args = { new Variant(comPtr, false) };
		vtblCall(116, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getShading (int , struct Shading * *) 120
	public Shading getShading() throws ComJniException {
		Shading tmpComPtr = (Shading) null;
		Variant[] args = { new Variant(tmpComPtr, true) };
		vtblCall(120, args, Rows.IID);
		// Built with the same detach-then-wrap steps as getBorders, through ShadingJCW.
		Shading shading = ShadingJCW.getShadingFromComPtr(args[0]
				.detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return shading;
	}

	// item (int , struct Row * *, int ) 124
	public Row item(int index) throws ComJniException {
		Row tmpComPtr = (Row) null;
		// The index comes first and the output slot second, so for item(2) args holds the index 2
		// at position 0 and the row is read from args[1], not args[0].
		Variant[] args = { new Variant(index, (short) 3, false),
				new Variant(tmpComPtr, true) };
		vtblCall(124, args, Rows.IID);
		Row row = RowJCW.getRowFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return row;
	}

	// add (int , struct Row * *, struct Variant *BeforeRow) 128
	public Row add() throws ComJniException {
		Row tmpComPtr = (Row) null;
		// With no argument, BeforeRow is filled with Variant.createNoParam(), while the overload
		// below sends a null NativeMemory Variant of type code 12 when its array is null, so the
		// two paths pass different Variants.
		Variant[] args = { new Variant(Variant.createNoParam(), true),
				new Variant(tmpComPtr, true) };
		vtblCall(128, args, Rows.IID);
		Row row = RowJCW.getRowFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return row;
	}

	// add (int , struct Row * *, struct Variant *BeforeRow) 128
	public Row add(Variant[] beforeRow) throws ComJniException {
		Row tmpComPtr = (Row) null;
		// Only beforeRow[0] is read; a non-null array of length 0 throws
		// ArrayIndexOutOfBoundsException while args is being built, before vtblCall runs.
		Variant[] args = {
				(beforeRow == null) ? new Variant((NativeMemory) null,
						(short) 12) : new Variant(beforeRow[0], true),
				new Variant(tmpComPtr, true) };
		vtblCall(128, args, Rows.IID);
		if (beforeRow != null) {
			// For add(new Variant[] { v }) the caller's array afterwards holds the Variant read
			// back from args[0] by getVariant.
			beforeRow[0] = args[0].getVariant();
		}
		// The row is read after the write-back and before the release loop, the same order as in
		// the other optional-argument methods.
		Row row = RowJCW.getRowFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return row;
	}

	// select (int ) 132
	public void select() throws ComJniException {
		// With an empty args array the release loop never runs; the array is still built so
		// vtblCall gets the same shape of call as everywhere else.
		Variant[] args = new Variant[0];
		vtblCall(132, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// delete (int ) 136
	public void delete() throws ComJniException {
		// Same empty-argument pattern as select, at slot 136.
		Variant[] args = new Variant[0];
		vtblCall(136, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// setLeftIndent (int , float ,enum WdRulerStyle ) 140
	public void setLeftIndent(float leftIndent, int rulerStyle)
			throws ComJniException {
		// Both values are inputs; the ruler style follows the indent and is sent with type code 3.
		Variant[] args = { new Variant(leftIndent, false),
				new Variant(rulerStyle, (short) 3, false) };
		vtblCall(140, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// setHeight (int , float ,enum WdRowHeightRule ) 144
	public void setHeight(float rowHeight, int heightRule)
			throws ComJniException {
		Variant[] args = { new Variant(rowHeight, false),
				new Variant(heightRule, (short) 3, false) };
		vtblCall(144, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// ConvertToTextOld (int , struct Range * *Text, struct Variant
	// *Separator) 148
	public Range convertToTextOld() throws ComJniException {
		Range tmpComPtr = (Range) null;
		// The separator slot gets Variant.createNoParam(), and the Range is read from args[1].
		Variant[] args = { new Variant(Variant.createNoParam(), true),
				new Variant(tmpComPtr, true) };
		vtblCall(148, args, Rows.IID);
		Range range = RangeJCW.getRangeFromComPtr(args[1].detachUnknownPtr(),
				false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return range;
	}

	// ConvertToTextOld (int , struct Range * *Text, struct Variant
	// *Separator) 148
	public Range convertToTextOld(Variant[] separator) throws ComJniException {
		Range tmpComPtr = (Range) null;
		// A null separator array sends a type-12 null Variant; a non-null one sends separator[0]
		// and has it replaced after the call.
		Variant[] args = {
				(separator == null) ? new Variant((NativeMemory) null,
						(short) 12) : new Variant(separator[0], true),
				new Variant(tmpComPtr, true) };
		vtblCall(148, args, Rows.IID);
		if (separator != null) {
			separator[0] = args[0].getVariant();
		}
		Range range = RangeJCW.getRangeFromComPtr(args[1].detachUnknownPtr(),
				false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return range;
	}

	// distributeHeight (int ) 152
	public void distributeHeight() throws ComJniException {
		// Takes no arguments, so as in select and delete the release loop does nothing.
		Variant[] args = new Variant[0];
		vtblCall(152, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// ConvertToText (int , struct Range * *Text, struct Variant
	// *Separator,struct Variant *NestedTables) 156
	public Range convertToText() throws ComJniException {
		Range tmpComPtr = (Range) null;
		// There are three slots: separator and nested tables both get createNoParam, and the Range
		// is read from the last slot, at index 2.
		Variant[] args = { new Variant(Variant.createNoParam(), true),
				new Variant(Variant.createNoParam(), true),
				new Variant(tmpComPtr, true) };
		vtblCall(156, args, Rows.IID);
		Range range = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),
				false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return range;
	}

	// ConvertToText (int , struct Range * *Text, struct Variant
	// *Separator,struct Variant *NestedTables) 156
	public Range convertToText(Variant[] separator) throws ComJniException {
		Range tmpComPtr = (Range) null;
		// Only the separator can be supplied here; NestedTables always gets createNoParam, and the
		// result is still at args[2].
		Variant[] args = {
				(separator == null) ? new Variant((NativeMemory) null,
						(short) 12) : new Variant(separator[0], true),
				new Variant(Variant.createNoParam(), true),
				new Variant(tmpComPtr, true) };
		vtblCall(156, args, Rows.IID);
		if (separator != null) {
			separator[0] = args[0].getVariant();
		}
		Range range = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),
				false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return range;
	}

	// ConvertToText (int , struct Range * *Text, struct Variant
	// *Separator,struct Variant *NestedTables) 156
	public Range convertToText(Variant[] separator, Variant[] nestedTables)
			throws ComJniException {
		Range tmpComPtr = (Range) null;
		// Each optional array is handled on its own: passing null for separator and an array for
		// nestedTables sends a type-12 null Variant in the first slot and nestedTables[0] in the
		// second, and only nestedTables gets its element written back.
		Variant[] args = {
				(separator == null) ? new Variant((NativeMemory) null,
						(short) 12) : new Variant(separator[0], true),
				(nestedTables == null) ? new Variant((NativeMemory) null,
						(short) 12) : new Variant(nestedTables[0], true),
				new Variant(tmpComPtr, true) };
		vtblCall(156, args, Rows.IID);
		// Both write-backs run before the Range is read and before any release, since getVariant
		// reads from args that the loop below releases.
		if (separator != null) {
			separator[0] = args[0].getVariant();
		}
		if (nestedTables != null) {
			nestedTables[0] = args[1].getVariant();
		}
		Range range = RangeJCW.getRangeFromComPtr(args[2].detachUnknownPtr(),
				false);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return range;
	}

	// getWrapAroundText (int , int *) 160
	public int getWrapAroundText() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(160, args, Rows.IID);
		// Read as a raw int with getInt; no conversion to boolean is done here, and the setter
		// below sends the int the same way.
		int wrapAroundText = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return wrapAroundText;
	}

	// setWrapAroundText (int , int ) 164
	public void setWrapAroundText(int tmpWrapAroundText)
			throws ComJniException {
		Variant[] args = { new Variant(tmpWrapAroundText, (short) 3, false) };
		vtblCall(164, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getDistanceTop (int , float *) 168
	public float getDistanceTop() throws ComJniException {
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(168, args, Rows.IID);
		float distanceTop = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return distanceTop;
	}

	// setDistanceTop (int , float ) 172
	public void setDistanceTop(float tmpDistanceTop) throws ComJniException {
		// The four distance setters differ only in slot: 172, 180, 188 and 196.
		Variant[] args = { new Variant(tmpDistanceTop, false) };
		vtblCall(172, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getDistanceBottom (int , float *) 176
	public float getDistanceBottom() throws ComJniException {
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(176, args, Rows.IID);
		float distanceBottom = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return distanceBottom;
	}

	// setDistanceBottom (int , float ) 180
	public void setDistanceBottom(float tmpDistanceBottom)
			throws ComJniException {
		Variant[] args = { new Variant(tmpDistanceBottom, false) };
		vtblCall(180, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getDistanceLeft (int , float *) 184
	public float getDistanceLeft() throws ComJniException {
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(184, args, Rows.IID);
		float distanceLeft = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return distanceLeft;
	}

	// setDistanceLeft (int , float ) 188
	public void setDistanceLeft(float tmpDistanceLeft) throws ComJniException {
		Variant[] args = { new Variant(tmpDistanceLeft, false) };
		vtblCall(188, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getDistanceRight (int , float *) 192
	public float getDistanceRight() throws ComJniException {
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(192, args, Rows.IID);
		float distanceRight = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return distanceRight;
	}

	// setDistanceRight (int , float ) 196
	public void setDistanceRight(float tmpDistanceRight)
			throws ComJniException {
		Variant[] args = { new Variant(tmpDistanceRight, false) };
		vtblCall(196, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getHorizontalPosition (int , float *) 200
	public float getHorizontalPosition() throws ComJniException {
		// Horizontal and vertical positions are floats, while the relative-position settings below
		// are enum ints read with toInt.
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(200, args, Rows.IID);
		float horizontalPosition = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return horizontalPosition;
	}

	// setHorizontalPosition (int , float ) 204
	public void setHorizontalPosition(float tmpHorizontalPosition)
			throws ComJniException {
		Variant[] args = { new Variant(tmpHorizontalPosition, false) };
		vtblCall(204, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getVerticalPosition (int , float *) 208
	public float getVerticalPosition() throws ComJniException {
		Variant[] args = { new Variant((float) 0, true) };
		vtblCall(208, args, Rows.IID);
		float verticalPosition = args[0].getFloat();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return verticalPosition;
	}

	// setVerticalPosition (int , float ) 212
	public void setVerticalPosition(float tmpVerticalPosition)
			throws ComJniException {
		Variant[] args = { new Variant(tmpVerticalPosition, false) };
		vtblCall(212, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getRelativeHorizontalPosition (int ,enum WdRelativeHorizontalPosition *)
	// 216
	public int getRelativeHorizontalPosition() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(216, args, Rows.IID);
		int relativeHorizontalPosition = args[0].toInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return relativeHorizontalPosition;
	}

	// setRelativeHorizontalPosition (int ,enum WdRelativeHorizontalPosition )
	// 220
	public void setRelativeHorizontalPosition(int tmpRelativeHorizontalPosition)
			throws ComJniException {
		// Sent with type code 3 like the other enum setters.
		Variant[] args = { new Variant(tmpRelativeHorizontalPosition,
				(short) 3, false) };
		vtblCall(220, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getRelativeVerticalPosition (int ,enum WdRelativeVerticalPosition *) 224
	public int getRelativeVerticalPosition() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(224, args, Rows.IID);
		int relativeVerticalPosition = args[0].toInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return relativeVerticalPosition;
	}

	// setRelativeVerticalPosition (int ,enum WdRelativeVerticalPosition ) 228
	public void setRelativeVerticalPosition(
			int tmpRelativeVerticalPosition) throws ComJniException {
		Variant[] args = { new Variant(tmpRelativeVerticalPosition, (short) 3,
				false) };
		vtblCall(228, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getAllowOverlap (int , int *) 232
	public int getAllowOverlap() throws ComJniException {
		// Read with getInt like the other plain int properties.
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(232, args, Rows.IID);
		int allowOverlap = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return allowOverlap;
	}

	// setAllowOverlap (int , int ) 236
	public void setAllowOverlap(int tmpAllowOverlap) throws ComJniException {
		Variant[] args = { new Variant(tmpAllowOverlap, (short) 3, false) };
		vtblCall(236, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}

	// getNestingLevel (int , int *) 240
	public int getNestingLevel() throws ComJniException {
		// Read-only here: this class has no matching setter for the nesting level.
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(240, args, Rows.IID);
		int nestingLevel = args[0].getInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return nestingLevel;
	}

	// getTableDirection (int ,enum WdTableDirection *) 244
	public int getTableDirection() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(244, args, Rows.IID);
		int tableDirection = args[0].toInt();
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
		return tableDirection;
	}

	// setTableDirection (int ,enum WdTableDirection ) 248
	public void setTableDirection(int direction) throws ComJniException {
		// The parameter is named direction instead of using the tmp prefix, but it is sent exactly
		// like the other int setters, with type code 3 and false.
		Variant[] args = { new Variant(direction, (short) 3, false) };
		vtblCall(248, args, Rows.IID);
		for (int i = 0; i < args.length; i++) {
			args[i].release();
		}
	}
}
