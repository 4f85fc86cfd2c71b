/*
 * Gives Java code typed access to a COM collection of tables of figures by forwarding each call to
 * the object whose pointer the superclass holds. Each public method packs its arguments into an
 * array of Variants. It passes that array, TablesOfFigures.IID and a number chosen per operation
 * to the inherited vtblCall, then reads the result out of the last Variant. Object results are
 * wrapped through the static factories of Application, IDispatchJCW, IUnknownJCW,
 * TableOfFiguresJCW or FieldJCW, each of which yields null for a zero pointer. The addOld,
 * markEntry and add overloads keep a fixed argument count per family, fill the positions the
 * caller did not supply with no-param markers, and copy values back into the caller's one-element
 * Variant arrays. The class declares no fields of its own, and every method releases all its
 * Variants only after reading what it needs from them.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Field;
import jcw.Word.Range;
import jcw.Word.TableOfFigures;
import jcw.Word.TablesOfFigures;

/**
 * The constructors are protected, so code outside the package and its subclasses gets instances
 * only through the four static factories; every instance method forwards to the COM object through
 * vtblCall and keeps nothing between calls.
 */
public class TablesOfFiguresJCW extends IDispatchJCW implements TablesOfFigures, IDispatch {
    /**
     * A zero pointer gives null instead of a wrapper. The addRef flag goes to the superclass
     * unchanged, and unlike the one-argument factory this path names no IID, leaving the interface
     * identity to the superclass's two-argument constructor.
     */
    public static TablesOfFigures getTablesOfFiguresFromComPtr(int ptr, boolean addRef) throws ComJniException { return ptr == 0 ? null : new TablesOfFiguresJCW(ptr, addRef); }
    /**
     * A zero pointer again gives null; otherwise the wrapper is bound to TablesOfFigures.IID, and
     * the caller has no say over reference counting on this path.
     */
    public static TablesOfFigures getTablesOfFiguresFromComPtr(int ptr) throws ComJniException { return ptr == 0 ? null : new TablesOfFiguresJCW(ptr); }
    /**
     * Builds the wrapper around an existing IUnknown and asks the superclass for
     * TablesOfFigures.IID; a null obj returns null rather than reaching a constructor.
     */
    public static TablesOfFigures getTablesOfFiguresFromUnknown(IUnknown obj) throws ComJniException { return obj == null ? null : new TablesOfFiguresJCW(obj); }
    /**
     * Passing true as the middle value only selects the three-argument constructor that pairs
     * TablesOfFigures.IID with the caller's addRef choice; the other (ptr, addRef) factory reaches
     * a constructor that supplies no IID.
     */
    public static TablesOfFigures convertComPtrToTablesOfFigures(int ptr, boolean addRef) throws ComJniException { return ptr == 0 ? null : new TablesOfFiguresJCW(ptr, true, addRef); }
    /**
     * Used by getTablesOfFiguresFromComPtr(int, boolean); no IID is given here, so the
     * superclass's own two-argument form decides the interface.
     */
    protected TablesOfFiguresJCW(int ptr, boolean addRef) throws ComJniException { super(ptr, addRef); }
    /**
     * Binds the raw pointer to TablesOfFigures.IID, the same identifier every instance method
     * later passes to vtblCall.
     */
    protected TablesOfFiguresJCW(int ptr) throws ComJniException { super(ptr, TablesOfFigures.IID); }
    /**
     * Lets a subclass or code in this package bind the same pointer under another IID; the
     * instance methods still pass TablesOfFigures.IID to vtblCall whatever was chosen here.
     */
    protected TablesOfFiguresJCW(int ptr, Guid iid) throws ComJniException { super(ptr, iid); }
    /**
     * Counterpart of the pointer constructor for an object already wrapped as IUnknown, bound to
     * TablesOfFigures.IID.
     */
    protected TablesOfFiguresJCW(IUnknown unknown) throws ComJniException { super(unknown, TablesOfFigures.IID); }
    /**
     * IUnknown form with a caller-chosen IID, passed straight through to the superclass.
     */
    protected TablesOfFiguresJCW(IUnknown unknown, Guid iid) throws ComJniException { super(unknown, iid); }
    /**
     * The middle boolean is never read; it exists only to give this constructor a signature apart
     * from (int, boolean), so that convertComPtrToTablesOfFigures can supply both the fixed IID
     * and the addRef flag.
     */
    protected TablesOfFiguresJCW(int ptr, boolean unused, boolean addRef) throws ComJniException { super(ptr, TablesOfFigures.IID, addRef); }
    /**
     * Most general pointer form: explicit IID and explicit addRef, both handed to the superclass
     * without change.
     */
    protected TablesOfFiguresJCW(int ptr, Guid iid, boolean addRef) throws ComJniException { super(ptr, iid, addRef); }
	
 /* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#getApplication()
	 */
	public Application getApplication() throws ComJniException {
		// Starts as null and serves only to build the output Variant below; the real value comes
		// back from the call.
		Application pRetVal= null;
		// A single Variant created with the true flag acts as the slot the COM method fills.
		// Throughout the class, only slots created with true are read after the call.
		Variant _args[] = { new Variant(pRetVal, true) };
		
		// Number 28 selects this property. Each operation in this class uses its own number, and
		// the overloads of one operation share a number.
		vtblCall( 28 , _args, TablesOfFigures.IID);
		
		// The pointer is detached from the slot before the release loop runs and is wrapped with
		// addRef false, so no extra reference is added here. A zero pointer comes back as null
		// from the factory.
		pRetVal = Application.getApplicationFromComPtr(_args[0].detachUnknownPtr(), false);
		// Releases each Variant, including the result slot, which is why every read above must
		// happen before this loop.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return pRetVal;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#getCreator()
	 */
	public int getCreator() throws ComJniException {
		// Placeholder for the output slot only; the value the caller gets is read from the Variant
		// after the call.
		int pRetVal = 0;
		// The int result slot is built with type code 3 and the true flag; getCount and getFormat
		// build their slots the same way.
		Variant _args[] = { new Variant(pRetVal,(short)3, true) };
		
		// Number 32 is reserved for this property; no other method here passes it.
		vtblCall( 32 , _args, TablesOfFigures.IID);
		
		// Reads the slot with getInt, as getCount does, while getFormat reads its slot with toInt.
		pRetVal = _args[0].getInt();
		// Runs only after the int has been copied out, so releasing the slot does not affect the
		// returned value.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return pRetVal;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#getParent()
	 */
	public IDispatch getParent() throws ComJniException {
		// Only types the output Variant; the value returned is taken from the slot after the call.
		IDispatch pRetVal= null;
		Variant _args[] = { new Variant(pRetVal, true) };
		
		// Number 36 selects the parent property.
		vtblCall( 36 , _args, TablesOfFigures.IID);
		
		// The result is exposed only as a plain IDispatch wrapper; no more specific wrapper is
		// picked here, and a zero pointer yields null.
		pRetVal = IDispatchJCW.getIDispatchFromComPtr(_args[0].detachUnknownPtr(), false);
		// The parent pointer was detached above, so this loop releases the Variant without
		// involving the returned wrapper.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return pRetVal;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#get_NewEnum()
	 */
	public IUnknown get_NewEnum() throws ComJniException {
		// Placeholder used to shape the output slot; the result comes from the call.
		IUnknown pRetVal= null;
		Variant _args[] = { new Variant(pRetVal, true) };
		
		// Number 40 selects the enumerator property.
		vtblCall( 40 , _args, TablesOfFigures.IID);
		
		// Comes back as a bare IUnknown wrapper with addRef false; any further interface on it
		// must be obtained by the caller, and a zero pointer gives null.
		pRetVal = IUnknownJCW.getIUnknownFromComPtr(_args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return pRetVal;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#getCount()
	 */
	public int getCount() throws ComJniException {
		// Same int-slot pattern as getCreator; this value is only a placeholder.
		int pRetVal = 0;
		Variant _args[] = { new Variant(pRetVal,(short)3, true) };
		
		// Number 44 selects the count; the Java side adds no caching, so each call goes to the COM
		// object again.
		vtblCall( 44 , _args, TablesOfFigures.IID);
		
		// Copied out with getInt before the release loop below frees the slot.
		pRetVal = _args[0].getInt();
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return pRetVal;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#getFormat()
	 */
	public int getFormat() throws ComJniException {
		// Placeholder for the int output slot of the format getter.
		int pRetVal = 0;
		Variant _args[] = { new Variant(pRetVal,(short)3, true) };
		
		// Number 48 is the getter; the matching setter uses 52, so the two directions reach
		// different entries.
		vtblCall( 48 , _args, TablesOfFigures.IID);
		
		// Unlike getCreator and getCount, this slot is read with toInt rather than getInt.
		pRetVal = _args[0].toInt();
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return pRetVal;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#setFormat(int)
	 */
	public void setFormat( int pRetVal) throws ComJniException {
		// The new value travels as an int Variant with type code 3 and the false flag, like item's
		// index; no slot is created for output and nothing is read back.
		Variant _args[] = { new Variant(pRetVal,(short)3, false) };
		// Number 52 is the setter's own entry, distinct from the getter's 48.
		vtblCall( 52 , _args, TablesOfFigures.IID);
		// Releases the single input Variant once the call has returned.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#item(int)
	 */
	public TableOfFigures item( int index) throws ComJniException {
		// Placeholder that only shapes the output slot at position 1.
		TableOfFigures TableOfFigure= null;
		// Position 0 carries index as an input int Variant with the false flag, and position 1 is
		// the output slot. The index is sent exactly as given: no range check or base adjustment
		// happens in Java, so whether it is accepted is decided only by the COM side.
		Variant _args[] = { new Variant(index,(short)3, false), new Variant(TableOfFigure, true) };
		
		// Number 56 selects the indexed item accessor.
		vtblCall( 56 , _args, TablesOfFigures.IID);
		
		// The result sits at index 1 because the argument array has only two entries. A zero
		// pointer gives null rather than an exception here.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[1].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range)
	 */
	public TableOfFigures addOld( Range range) throws ComJniException {
		// Placeholder for the output slot at the last position.
		TableOfFigures TableOfFigure= null;
		// The array always holds twelve Variants: the range at 0, ten no-param markers at 1
		// through 10 for the optional settings, and the output slot at 11. Every addOld overload
		// keeps this length, replacing markers from the left with caller values.
		Variant _args[] = { new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Number 60 is shared by all addOld overloads; they differ only in how many of positions 1
		// to 10 carry caller values instead of markers.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Index 11 follows from the fixed length of twelve and holds in every addOld overload.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// A non-null captionLabelID needs at least one element, because element 0 is read here; an
		// empty array throws ArrayIndexOutOfBoundsException before any COM call. A null array does
		// not fall back to a no-param marker: position 1 then gets a Variant built from a null
		// NativeMemory with type code 12, so passing null is not the same as calling the
		// one-argument overload.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60 as the other addOld overloads, with the same twelve-entry layout.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Replaces the caller's element 0 with whatever the slot holds after the call, so a caller
		// that reuses the array sends that value next time. When the array is null, the write-back
		// is skipped and anything returned in position 1 is dropped.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		// The result index stays at 11 even though only one optional position carries a caller
		// value.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		// Runs after both the write-back and the result have been read, since it releases every
		// slot including those two.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// Layout for this overload: the range at 0, captionLabelID at 1, tablePosition at 2, eight
		// markers at 3 through 10, and the output slot at 11, twelve entries in all. Each non-null
		// array must have an element 0, and each null one becomes a null-memory Variant with type
		// code 12.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60; only the split between caller slots and markers has changed.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Each array is written back independently. A null in one parameter does not stop the
		// others from being updated, and only non-null arrays are touched.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		// tablePosition reads index 2 because position i of _args maps to the i-th array parameter
		// after range.
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		// The result is wrapped after the write-backs; both steps come before the release loop.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// Positions 1 to 3 now come from the caller (captionLabelID, tablePosition,
		// rightAlignPageNumbers) and seven markers fill 4 to 10; the output stays at 11.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60 and the same twelve-entry array as the shorter overloads.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Write-backs run in position order from 1 upward; each is guarded by its own null check.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		// rightAlignPageNumbers is position 3 in addOld, while the add family puts a parameter of
		// the same name at position 6.
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		// Index 11 is unchanged by the extra parameter, because markers shrink as caller slots
		// grow.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers,  Variant[] includeLabelAndNumber) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// includeLabelAndNumber takes position 4, leaving six markers at 5 through 10. Worked
		// count: 1 range + 4 caller slots + 6 markers + 1 output = 12.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeLabelAndNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeLabelAndNumber[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60, so this call differs from the others only in how many marker positions
		// remain.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Every non-null array gets back the value left in its slot, even if the COM side did not
		// change it.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		// Reads index 4, matching where includeLabelAndNumber was placed in the array above.
		if (includeLabelAndNumber != null) includeLabelAndNumber[0] = _args[4].getVariant();
		// The result is still taken from index 11; a zero pointer yields null.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers,  Variant[] includeLabelAndNumber,  Variant[] useFields) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// useFields occupies position 5, and five markers remain at 6 through 10. Worked count: 1
		// range + 5 caller slots + 5 markers + 1 output = 12.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeLabelAndNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeLabelAndNumber[0], true), useFields==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useFields[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60 as every other addOld overload.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// The write-backs below mirror positions 1 to 5 one for one.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		if (includeLabelAndNumber != null) includeLabelAndNumber[0] = _args[4].getVariant();
		// useFields reads back from index 5, where it was placed.
		if (useFields != null) useFields[0] = _args[5].getVariant();
		// The output index stays 11 throughout the addOld family.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers,  Variant[] includeLabelAndNumber,  Variant[] useFields,  Variant[] useHeadings) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// useHeadings takes position 6, so four markers remain at 7 through 10. Worked count: 1 +
		// 6 + 4 + 1 = 12 entries.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeLabelAndNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeLabelAndNumber[0], true), useFields==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useFields[0], true), useHeadings==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHeadings[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60; the array length stays twelve.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Each of the six arrays, when non-null, has element 0 overwritten from its slot.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		if (includeLabelAndNumber != null) includeLabelAndNumber[0] = _args[4].getVariant();
		if (useFields != null) useFields[0] = _args[5].getVariant();
		// Index 6 matches useHeadings' position in the array.
		if (useHeadings != null) useHeadings[0] = _args[6].getVariant();
		// The result is detached from index 11 and wrapped with addRef false.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers,  Variant[] includeLabelAndNumber,  Variant[] useFields,  Variant[] useHeadings,  Variant[] tabLeader) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// tabLeader takes position 7, and three markers remain at 8, 9 and 10. Worked count: 1 + 7
		// + 3 + 1 = 12.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeLabelAndNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeLabelAndNumber[0], true), useFields==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useFields[0], true), useHeadings==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHeadings[0], true), tabLeader==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tabLeader[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60 as the shorter overloads.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// The write-backs run before the result is wrapped; all reads finish before the release
		// loop.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		if (includeLabelAndNumber != null) includeLabelAndNumber[0] = _args[4].getVariant();
		if (useFields != null) useFields[0] = _args[5].getVariant();
		if (useHeadings != null) useHeadings[0] = _args[6].getVariant();
		// tabLeader is position 7 here, but position 12 in the longest add overload, so the two
		// families are not interchangeable by name.
		if (tabLeader != null) tabLeader[0] = _args[7].getVariant();
		// The output index is fixed at 11 regardless of how many caller slots are filled.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers,  Variant[] includeLabelAndNumber,  Variant[] useFields,  Variant[] useHeadings,  Variant[] tabLeader,  Variant[] entrySeparator) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// entrySeparator takes position 8, leaving two markers at 9 and 10. Worked count: 1 + 8 +
		// 2 + 1 = 12.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeLabelAndNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeLabelAndNumber[0], true), useFields==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useFields[0], true), useHeadings==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHeadings[0], true), tabLeader==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tabLeader[0], true), entrySeparator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entrySeparator[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60; only markers at 9 and 10 are left for the COM side to treat as omitted.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Eight guarded write-backs follow, one per caller array, in position order.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		if (includeLabelAndNumber != null) includeLabelAndNumber[0] = _args[4].getVariant();
		if (useFields != null) useFields[0] = _args[5].getVariant();
		if (useHeadings != null) useHeadings[0] = _args[6].getVariant();
		if (tabLeader != null) tabLeader[0] = _args[7].getVariant();
		// Index 8 matches entrySeparator's place in the array.
		if (entrySeparator != null) entrySeparator[0] = _args[8].getVariant();
		// Index 11 again holds the result pointer.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers,  Variant[] includeLabelAndNumber,  Variant[] useFields,  Variant[] useHeadings,  Variant[] tabLeader,  Variant[] entrySeparator,  Variant[] pageRangeSeparator) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// pageRangeSeparator takes position 9, so only one marker remains, at position 10. Worked
		// count: 1 + 9 + 1 + 1 = 12.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeLabelAndNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeLabelAndNumber[0], true), useFields==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useFields[0], true), useHeadings==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHeadings[0], true), tabLeader==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tabLeader[0], true), entrySeparator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entrySeparator[0], true), pageRangeSeparator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(pageRangeSeparator[0], true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 60 as every addOld overload.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// Nine guarded write-backs follow; a null array means the corresponding slot's value is
		// not reported back.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		if (includeLabelAndNumber != null) includeLabelAndNumber[0] = _args[4].getVariant();
		if (useFields != null) useFields[0] = _args[5].getVariant();
		if (useHeadings != null) useHeadings[0] = _args[6].getVariant();
		if (tabLeader != null) tabLeader[0] = _args[7].getVariant();
		if (entrySeparator != null) entrySeparator[0] = _args[8].getVariant();
		// pageRangeSeparator is position 9 in addOld, while the add family places a parameter of
		// that name at position 11.
		if (pageRangeSeparator != null) pageRangeSeparator[0] = _args[9].getVariant();
		// The result is still read from index 11.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#addOld(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures addOld( Range range,  Variant[] captionLabelID,  Variant[] tablePosition,  Variant[] rightAlignPageNumbers,  Variant[] includeLabelAndNumber,  Variant[] useFields,  Variant[] useHeadings,  Variant[] tabLeader,  Variant[] entrySeparator,  Variant[] pageRangeSeparator,  Variant[] hyperlinks) throws ComJniException {
		// Placeholder for the output slot at index 11.
		TableOfFigures TableOfFigure= null;
		// With hyperlinks at position 10, no markers remain: the twelve entries are the range, ten
		// caller slots and the output slot. The same rules hold for each array: element 0 is
		// required when non-null, and a null array sends a null-memory Variant with type code 12.
		Variant _args[] = { new Variant(range, false), captionLabelID==null ? new Variant((NativeMemory)null, (short)12) : new Variant(captionLabelID[0], true), tablePosition==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tablePosition[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeLabelAndNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeLabelAndNumber[0], true), useFields==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useFields[0], true), useHeadings==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHeadings[0], true), tabLeader==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tabLeader[0], true), entrySeparator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entrySeparator[0], true), pageRangeSeparator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(pageRangeSeparator[0], true), hyperlinks==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hyperlinks[0], true), new Variant(TableOfFigure, true) };
		
		// Same number 60; this is the fullest form of the addOld call.
		vtblCall( 60 , _args, TablesOfFigures.IID);
		
		// All ten caller arrays are eligible for write-back, each under its own null check.
		if (captionLabelID != null) captionLabelID[0] = _args[1].getVariant();
		if (tablePosition != null) tablePosition[0] = _args[2].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[3].getVariant();
		if (includeLabelAndNumber != null) includeLabelAndNumber[0] = _args[4].getVariant();
		if (useFields != null) useFields[0] = _args[5].getVariant();
		if (useHeadings != null) useHeadings[0] = _args[6].getVariant();
		if (tabLeader != null) tabLeader[0] = _args[7].getVariant();
		if (entrySeparator != null) entrySeparator[0] = _args[8].getVariant();
		if (pageRangeSeparator != null) pageRangeSeparator[0] = _args[9].getVariant();
		// hyperlinks reads back from index 10, the last caller position.
		if (hyperlinks != null) hyperlinks[0] = _args[10].getVariant();
		// Index 11 still holds the result; the ten write-backs above touch only positions 1 to 10.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[11].detachUnknownPtr(), false);
		// Releases all twelve Variants, which is safe only because every read has already been
		// done.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#markEntry(jcw.Word.Range)
	 */
	public Field markEntry( Range range) throws ComJniException {
		// Placeholder for the Field output slot.
		Field Field= null;
		// The array holds six Variants: the range at 0, four markers at 1 to 4 for entryText,
		// entryType, reference and pageRange, and the output slot at 5. Every markEntry overload
		// keeps this length.
		Variant _args[] = { new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Field, true) };
		
		// Number 64 is shared by every markEntry overload.
		vtblCall( 64 , _args, TablesOfFigures.IID);
		
		// The result is wrapped as a Field rather than a table of figures; index 5 follows from
		// the six-entry array, and a zero pointer gives null.
		Field = FieldJCW.getFieldFromComPtr(_args[5].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return Field;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#markEntry(jcw.Word.Range, com.inzoom.comjni.Variant[])
	 */
	public Field markEntry( Range range,  Variant[] entryText) throws ComJniException {
		// Placeholder for the Field output slot at index 5.
		Field Field= null;
		// entryText at position 1 needs an element 0 when non-null, or
		// ArrayIndexOutOfBoundsException is thrown before the call. A null array sends a
		// null-memory Variant with type code 12 rather than a marker, and three markers remain at
		// 2 to 4.
		Variant _args[] = { new Variant(range, false), entryText==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entryText[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Field, true) };
		
		// Same number 64 and the same six-entry layout as the one-argument form.
		vtblCall( 64 , _args, TablesOfFigures.IID);
		
		// Overwrites the caller's element 0 with whatever is in position 1 after the call; nothing
		// is written when entryText is null.
		if (entryText != null) entryText[0] = _args[1].getVariant();
		// The Field result is still at index 5.
		Field = FieldJCW.getFieldFromComPtr(_args[5].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return Field;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#markEntry(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public Field markEntry( Range range,  Variant[] entryText,  Variant[] entryType) throws ComJniException {
		// Placeholder for the Field output slot at index 5.
		Field Field= null;
		// Layout: the range at 0, entryText at 1, entryType at 2, markers at 3 and 4, and the
		// output at 5, six entries in all.
		Variant _args[] = { new Variant(range, false), entryText==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entryText[0], true), entryType==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entryType[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Field, true) };
		
		// Same number 64 as the other markEntry overloads.
		vtblCall( 64 , _args, TablesOfFigures.IID);
		
		// The two write-backs are independent; either array may be null without affecting the
		// other.
		if (entryText != null) entryText[0] = _args[1].getVariant();
		if (entryType != null) entryType[0] = _args[2].getVariant();
		// The result is detached from index 5 and wrapped without an added reference.
		Field = FieldJCW.getFieldFromComPtr(_args[5].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return Field;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#markEntry(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public Field markEntry( Range range,  Variant[] entryText,  Variant[] entryType,  Variant[] reference) throws ComJniException {
		// Placeholder for the Field output slot at index 5.
		Field Field= null;
		// reference takes position 3, so one marker remains, at position 4. Worked count: 1 + 3 +
		// 1 + 1 = 6.
		Variant _args[] = { new Variant(range, false), entryText==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entryText[0], true), entryType==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entryType[0], true), reference==null ? new Variant((NativeMemory)null, (short)12) : new Variant(reference[0], true), new Variant(Variant.createNoParam(), true), new Variant(Field, true) };
		
		// Same number 64; only the position-4 marker is left for the COM side to treat as omitted.
		vtblCall( 64 , _args, TablesOfFigures.IID);
		
		if (entryText != null) entryText[0] = _args[1].getVariant();
		if (entryType != null) entryType[0] = _args[2].getVariant();
		// Index 3 matches reference's position in the array above.
		if (reference != null) reference[0] = _args[3].getVariant();
		// Index 5 still holds the Field pointer.
		Field = FieldJCW.getFieldFromComPtr(_args[5].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return Field;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#markEntry(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public Field markEntry( Range range,  Variant[] entryText,  Variant[] entryType,  Variant[] reference,  Variant[] pageRange) throws ComJniException {
		// Placeholder for the Field output slot at index 5.
		Field Field= null;
		// With pageRange at position 4, no markers remain: six entries made of the range, four
		// caller slots and the output slot.
		Variant _args[] = { new Variant(range, false), entryText==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entryText[0], true), entryType==null ? new Variant((NativeMemory)null, (short)12) : new Variant(entryType[0], true), reference==null ? new Variant((NativeMemory)null, (short)12) : new Variant(reference[0], true), pageRange==null ? new Variant((NativeMemory)null, (short)12) : new Variant(pageRange[0], true), new Variant(Field, true) };
		
		// Same number 64; this is the fullest form of the markEntry call.
		vtblCall( 64 , _args, TablesOfFigures.IID);
		
		if (entryText != null) entryText[0] = _args[1].getVariant();
		if (entryType != null) entryType[0] = _args[2].getVariant();
		if (reference != null) reference[0] = _args[3].getVariant();
		// pageRange reads back from index 4, the last caller position.
		if (pageRange != null) pageRange[0] = _args[4].getVariant();
		// The Field result is always read from index 5, after all four write-backs.
		Field = FieldJCW.getFieldFromComPtr(_args[5].detachUnknownPtr(), false);
		// Releases all six Variants once every value has been read.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return Field;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range)
	 */
	public TableOfFigures add( Range range) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// The array holds fourteen Variants: the range at 0, twelve markers at 1 to 12, and the
		// output slot at 13, two optional positions more than addOld. Every add overload keeps
		// this length.
		Variant _args[] = { new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Number 68 is shared by every add overload and differs from addOld's 60, so the two
		// families reach different COM entries with different argument counts.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		// Index 13 follows from the fourteen-entry array; a zero pointer gives null.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// referenceStyle takes position 1, and eleven markers fill 2 to 12. A non-null array must
		// have element 0, and a null array sends a null-memory Variant with type code 12 instead
		// of a marker.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68 with the same fourteen-entry layout.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		// Overwrites element 0 of referenceStyle with the slot's value after the call; this is
		// skipped when the array is null.
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		// Index 13 again holds the result.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// hidePageNumbersWithinLabel takes position 2, leaving ten markers at 3 through 12. Worked
		// count: 1 + 2 + 10 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68 as the other add overloads.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		// Index 2 matches hidePageNumbersWithinLabel's place in the array.
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		// Read from index 13 after the write-backs, before anything is released.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// includeChapterNumber takes position 3, leaving nine markers at 4 through 12. Worked
		// count: 1 + 3 + 9 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68; only the split between caller slots and markers differs.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		// Index 3 matches includeChapterNumber's position in the array.
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		// The output index stays at 13 for every add overload.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// seqLabel takes position 4, leaving eight markers at 5 through 12. Worked count: 1 + 4 +
		// 8 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68 as every add overload.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		// seqLabel reads back from index 4, where it was placed.
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		// Index 13 holds the result pointer, detached before the release loop.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// seperator takes position 5, leaving seven markers at 6 through 12. Worked count: 1 + 5 +
		// 7 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68; the fourteen-entry length is unchanged.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		// Index 5 matches seperator's position in the array.
		if (seperator != null) seperator[0] = _args[5].getVariant();
		// The result stays at index 13.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator,  Variant[] rightAlignPageNumbers) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// rightAlignPageNumbers takes position 6 here, not 3 as in addOld, and six markers fill 7
		// through 12. Worked count: 1 + 6 + 6 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68 as every add overload.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		if (seperator != null) seperator[0] = _args[5].getVariant();
		// Index 6 matches rightAlignPageNumbers' position in the add family.
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[6].getVariant();
		// The result is read from index 13 after the six write-backs.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator,  Variant[] rightAlignPageNumbers,  Variant[] includeHeadingStyles) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// includeHeadingStyles takes position 7, and five markers fill 8 through 12. Worked count:
		// 1 + 7 + 5 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeHeadingStyles==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeHeadingStyles[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68; only markers at 8 to 12 remain for the COM side to treat as omitted.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		if (seperator != null) seperator[0] = _args[5].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[6].getVariant();
		// Index 7 matches includeHeadingStyles' position.
		if (includeHeadingStyles != null) includeHeadingStyles[0] = _args[7].getVariant();
		// Index 13 again holds the result.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator,  Variant[] rightAlignPageNumbers,  Variant[] includeHeadingStyles,  Variant[] numberingRange) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// numberingRange takes position 8, and four markers fill 9 through 12. Worked count: 1 + 8
		// + 4 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeHeadingStyles==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeHeadingStyles[0], true), numberingRange==null ? new Variant((NativeMemory)null, (short)12) : new Variant(numberingRange[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68 as the other add overloads.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		if (seperator != null) seperator[0] = _args[5].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[6].getVariant();
		if (includeHeadingStyles != null) includeHeadingStyles[0] = _args[7].getVariant();
		// numberingRange reads back from index 8.
		if (numberingRange != null) numberingRange[0] = _args[8].getVariant();
		// The output index is fixed at 13 whatever the number of caller slots.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator,  Variant[] rightAlignPageNumbers,  Variant[] includeHeadingStyles,  Variant[] numberingRange,  Variant[] hidePageNumbers) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// hidePageNumbers takes position 9, and three markers remain at 10, 11 and 12. Worked
		// count: 1 + 9 + 3 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeHeadingStyles==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeHeadingStyles[0], true), numberingRange==null ? new Variant((NativeMemory)null, (short)12) : new Variant(numberingRange[0], true), hidePageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbers[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68; the array length is still fourteen.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		if (seperator != null) seperator[0] = _args[5].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[6].getVariant();
		if (includeHeadingStyles != null) includeHeadingStyles[0] = _args[7].getVariant();
		if (numberingRange != null) numberingRange[0] = _args[8].getVariant();
		// Index 9 matches hidePageNumbers' position in the array.
		if (hidePageNumbers != null) hidePageNumbers[0] = _args[9].getVariant();
		// The result is detached from index 13 and wrapped with addRef false.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator,  Variant[] rightAlignPageNumbers,  Variant[] includeHeadingStyles,  Variant[] numberingRange,  Variant[] hidePageNumbers,  Variant[] useHyperlinks) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// useHyperlinks takes position 10, and two markers remain at 11 and 12. Worked count: 1 +
		// 10 + 2 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeHeadingStyles==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeHeadingStyles[0], true), numberingRange==null ? new Variant((NativeMemory)null, (short)12) : new Variant(numberingRange[0], true), hidePageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbers[0], true), useHyperlinks==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHyperlinks[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68 as every add overload.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		if (seperator != null) seperator[0] = _args[5].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[6].getVariant();
		if (includeHeadingStyles != null) includeHeadingStyles[0] = _args[7].getVariant();
		if (numberingRange != null) numberingRange[0] = _args[8].getVariant();
		if (hidePageNumbers != null) hidePageNumbers[0] = _args[9].getVariant();
		// Index 10 matches useHyperlinks' position.
		if (useHyperlinks != null) useHyperlinks[0] = _args[10].getVariant();
		// Index 13 still holds the result.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator,  Variant[] rightAlignPageNumbers,  Variant[] includeHeadingStyles,  Variant[] numberingRange,  Variant[] hidePageNumbers,  Variant[] useHyperlinks, Variant[] pageRangeSeparator) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// pageRangeSeparator takes position 11 here, not 9 as in addOld, leaving one marker at 12.
		// Worked count: 1 + 11 + 1 + 1 = 14.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeHeadingStyles==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeHeadingStyles[0], true), numberingRange==null ? new Variant((NativeMemory)null, (short)12) : new Variant(numberingRange[0], true), hidePageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbers[0], true), useHyperlinks==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHyperlinks[0], true),  pageRangeSeparator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(pageRangeSeparator[0], true), new Variant(Variant.createNoParam(), true), new Variant(TableOfFigure, true) };
		
		// Same number 68; only position 12 is left for the COM side to treat as omitted.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		if (seperator != null) seperator[0] = _args[5].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[6].getVariant();
		if (includeHeadingStyles != null) includeHeadingStyles[0] = _args[7].getVariant();
		if (numberingRange != null) numberingRange[0] = _args[8].getVariant();
		if (hidePageNumbers != null) hidePageNumbers[0] = _args[9].getVariant();
		if (useHyperlinks != null) useHyperlinks[0] = _args[10].getVariant();
		// Index 11 matches pageRangeSeparator's position in the add family.
		if (pageRangeSeparator != null) pageRangeSeparator[0] = _args[11].getVariant();
		// The result comes from index 13, after all eleven write-backs.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}

	/* (non-Javadoc)
	 * @see jcw.Word.TablesOfFigures#add(jcw.Word.Range, com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[], com.inzoom.comjni.Variant[])
	 */
	public TableOfFigures add( Range range,  Variant[] referenceStyle,  Variant[] hidePageNumbersWithinLabel,  Variant[] includeChapterNumber,  Variant[] seqLabel,  Variant[] seperator,  Variant[] rightAlignPageNumbers,  Variant[] includeHeadingStyles,  Variant[] numberingRange,  Variant[] hidePageNumbers,  Variant[] useHyperlinks, Variant[] pageRangeSeparator,  Variant[] tabLeader) throws ComJniException {
		// Placeholder for the output slot at index 13.
		TableOfFigures TableOfFigure= null;
		// With tabLeader at position 12, not 7 as in addOld, no markers remain: the fourteen
		// entries are the range, twelve caller slots and the output slot. The rule for every array
		// still holds: element 0 is required when non-null, and a null array sends a null-memory
		// Variant with type code 12.
		Variant _args[] = { new Variant(range, false), referenceStyle==null ? new Variant((NativeMemory)null, (short)12) : new Variant(referenceStyle[0], true), hidePageNumbersWithinLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbersWithinLabel[0], true), includeChapterNumber==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeChapterNumber[0], true), seqLabel==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seqLabel[0], true), seperator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(seperator[0], true), rightAlignPageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(rightAlignPageNumbers[0], true), includeHeadingStyles==null ? new Variant((NativeMemory)null, (short)12) : new Variant(includeHeadingStyles[0], true), numberingRange==null ? new Variant((NativeMemory)null, (short)12) : new Variant(numberingRange[0], true), hidePageNumbers==null ? new Variant((NativeMemory)null, (short)12) : new Variant(hidePageNumbers[0], true), useHyperlinks==null ? new Variant((NativeMemory)null, (short)12) : new Variant(useHyperlinks[0], true), pageRangeSeparator==null ? new Variant((NativeMemory)null, (short)12) : new Variant(pageRangeSeparator[0], true),  tabLeader==null ? new Variant((NativeMemory)null, (short)12) : new Variant(tabLeader[0], true), new Variant(TableOfFigure, true) };
		
		// Same number 68; this is the fullest form of the add call.
		vtblCall( 68 , _args, TablesOfFigures.IID);
		
		// Twelve guarded write-backs follow in position order, each overwriting element 0 of a
		// non-null caller array.
		if (referenceStyle != null) referenceStyle[0] = _args[1].getVariant();
		if (hidePageNumbersWithinLabel != null) hidePageNumbersWithinLabel[0] = _args[2].getVariant();
		if (includeChapterNumber != null) includeChapterNumber[0] = _args[3].getVariant();
		if (seqLabel != null) seqLabel[0] = _args[4].getVariant();
		if (seperator != null) seperator[0] = _args[5].getVariant();
		if (rightAlignPageNumbers != null) rightAlignPageNumbers[0] = _args[6].getVariant();
		if (includeHeadingStyles != null) includeHeadingStyles[0] = _args[7].getVariant();
		if (numberingRange != null) numberingRange[0] = _args[8].getVariant();
		if (hidePageNumbers != null) hidePageNumbers[0] = _args[9].getVariant();
		if (useHyperlinks != null) useHyperlinks[0] = _args[10].getVariant();
		if (pageRangeSeparator != null) pageRangeSeparator[0] = _args[11].getVariant();
		// tabLeader reads back from index 12, the last caller position.
		if (tabLeader != null) tabLeader[0] = _args[12].getVariant();
		// Index 13 holds the result; the write-backs above touch only positions 1 to 12.
		TableOfFigure = TableOfFiguresJCW.getTableOfFiguresFromComPtr(_args[13].detachUnknownPtr(), false);
		// Releases all fourteen Variants, which is correct only because every read has already
		// been done.
		for (int _i = 0; _i < _args.length; _i++) { _args[_i].release(); }
		return TableOfFigure;
	}
	
}
