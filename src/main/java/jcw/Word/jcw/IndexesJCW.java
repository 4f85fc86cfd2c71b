/*
 * Wraps a native collection interface identified by Indexes.IID so Java code can read its
 * properties, fetch members, and create or mark entries through one fixed call path. Every method
 * builds a Variant array, passes it to the inherited vtblCall with a method-specific offset,
 * copies by-reference values back into the caller's one-element arrays, and turns any returned
 * interface pointer into a wrapper. It then releases every Variant. The overloads of addOld,
 * markEntry, markAllEntries and add share one offset per name and differ only in how many leading
 * optional arguments they supply. The static factories turn a raw pointer or an IUnknown into an
 * instance, giving null for a zero pointer or null input.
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
import jcw.Word.Index;
import jcw.Word.Indexes;
import jcw.Word.Range;

/**
 * Holds no fields of its own; the wrapped pointer lives in IDispatchJCW. Each method is a
 * self-contained round trip that allocates, uses and releases its own Variant array, so no state
 * carries over between calls on the same instance.
 */
public class IndexesJCW extends IDispatchJCW implements Indexes, IDispatch {

    /**
     * Returns null instead of a wrapper when indexesPtr is 0, so callers must null-check the
     * result. Any other pointer goes to the two-argument constructor, which hands the flag on to
     * the base as its second argument.
     */
    public static Indexes getIndexesFromComPtr(int indexesPtr, boolean addRef) throws ComJniException {
        return indexesPtr == 0 ? null : new IndexesJCW(indexesPtr, addRef);
    }

    /**
     * Zero maps to null; any other pointer is wrapped through the one-argument constructor, which
     * requests Indexes.IID from the base.
     */
    public static Indexes getIndexesFromComPtr(int indexesPtr) throws ComJniException {
        return indexesPtr == 0 ? null : new IndexesJCW(indexesPtr);
    }

    /**
     * Null in, null out; a non-null IUnknown is wrapped with Indexes.IID as the requested
     * interface, so the base can obtain that interface from it.
     */
    public static Indexes getIndexesFromUnknown(IUnknown indexesUnknown) throws ComJniException {
        return indexesUnknown == null ? null : new IndexesJCW(indexesUnknown);
    }

    /**
     * Zero maps to null; any other pointer is wrapped through the three-argument constructor,
     * which always requests Indexes.IID whatever flags it receives.
     */
    public static Indexes convertComPtrToIndexes(int ptr, boolean mayBeIDispatch) throws ComJniException {
        return ptr == 0 ? null : new IndexesJCW(ptr, true, mayBeIDispatch);
    }

    /**
     * Passes the pointer and the flag to the base without an interface id, leaving the base to
     * decide how to treat the pointer.
     */
    protected IndexesJCW(int ptr, boolean mayBeIDispatch) throws ComJniException {
        super(ptr, mayBeIDispatch);
    }

    /**
     * Requests Indexes.IID for the pointer; this is the path the one-argument factory uses.
     */
    protected IndexesJCW(int ptr) throws ComJniException {
    super(ptr, Indexes.IID);
}

  /**
   * Same as the one-argument form, but lets a caller supply an interface id other than
   * Indexes.IID.
   */
  protected IndexesJCW(int ptr, Guid riid) throws ComJniException {
    super(ptr, riid);
}

  /**
   * Wraps an existing IUnknown as Indexes.IID; the factory above has already turned a null
   * argument into a null result before reaching here.
   */
  protected IndexesJCW(IUnknown indexesUnknown) throws ComJniException {
    super(indexesUnknown, Indexes.IID);
}

  /**
   * Like the IUnknown constructor above, but with a caller-chosen interface id.
   */
  protected IndexesJCW(IUnknown indexesUnknown, Guid riid) throws ComJniException {
    super(indexesUnknown, riid);
}

  /**
   * Always requests Indexes.IID and hands hasRef to the base together with the pointer.
   */
  protected IndexesJCW(int unknownPtr, boolean mayBeIDispatch, boolean hasRef) throws ComJniException {
    super(unknownPtr, Indexes.IID, hasRef);
}

  /**
   * Pointer, interface id and hasRef all go straight to the base unchanged.
   */
  protected IndexesJCW(int unknownPtr, Guid riid, boolean hasRef) throws ComJniException {
    super(unknownPtr, riid, hasRef);
}

    /**
     * Reads the owning application object. The array holds one output slot, built from a null
     * Application and marked by-reference, which the native call fills in.
     */
    public Application getApplication() throws ComJniException {
        Application pApplication = (Application) null;
        Variant[] avargs = {new Variant(pApplication, true) };
        // The offset is a literal chosen per method, rising from 28 to 76 in steps of four down
        // the file. Editing one retargets that method's call, and the array layout must still
        // match whatever the new target expects.
        vtblCall(28, avargs, Indexes.IID);
        // The pointer is detached from the output slot and wrapped before the release loop runs,
        // so the wrapper gets the pointer rather than a released variant.
        Application result = Application.getApplicationFromComPtr(avargs[0].detachUnknownPtr(), false);
        // Placed after the result is read so the output slot is still intact when detachUnknownPtr
        // runs; every method in the class ends with this same loop over its whole array.
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Returns the creator code as a plain int rather than a wrapper object.
     */
    public int getCreator() throws ComJniException {
        // The output slot starts as 0 with type code 3 and by-reference true, so the native side
        // writes through it and getInt reads the value back.
        Variant[] avargs = {new Variant(0, (short) 3, true) };
        vtblCall(32, avargs, Indexes.IID);
        int result = avargs[0].getInt();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Returns the parent only as a generic IDispatch wrapper, since the type declared for this
     * slot is IDispatch; any narrower interface has to be obtained from that wrapper.
     */
    public IDispatch getParent() throws ComJniException {
        IDispatch pParent = (IDispatch) null;
        Variant[] avargs = {new Variant(pParent, true) };
        vtblCall(36, avargs, Indexes.IID);
        // Wrapped through IDispatchJCW's own factory, with false as the second flag, the same
        // pattern used for Application and Index results.
        IDispatch result = IDispatchJCW.getIDispatchFromComPtr(avargs[0].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Returns the enumerator object from offset 40 as a bare IUnknown wrapper; no iteration
     * happens here, so stepping through members is left to the caller.
     */
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown pUnk = (IUnknown) null;
        Variant[] avargs = {new Variant(pUnk, true) };
        vtblCall(40, avargs, Indexes.IID);
        // The detached pointer is wrapped by IUnknownJCW, so the caller gets only the IUnknown
        // surface of whatever the native call returned.
        IUnknown result = IUnknownJCW.getIUnknownFromComPtr(avargs[0].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Count as reported by the native side; nothing is cached, so each call is a fresh round trip
     * and reflects additions made since the last call.
     */
    public int getCount() throws ComJniException {
        Variant[] avargs = {new Variant(0, (short) 3, true) };
        vtblCall(44, avargs, Indexes.IID);
        int result = avargs[0].getInt();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Reads the format the same way getCreator reads its value, with a type-code-3 output slot.
     */
    public int getFormat() throws ComJniException {
        Variant[] avargs = {new Variant(0, (short) 3, true) };
        vtblCall(48, avargs, Indexes.IID);
        // Uses toInt on the output slot, whereas getCreator and getCount call getInt on the same
        // kind of slot.
        int result = avargs[0].toInt();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Writes the format. The single entry is an input, so nothing is read back after the call.
     */
    public void setFormat(int viFormat) throws ComJniException {
        // viFormat goes by value (false) with type code 3; unlike the getters, there is no output
        // slot in this array.
        Variant[] avargs = {new Variant(viFormat, (short) 3, false) };
        vtblCall(52, avargs, Indexes.IID);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Fetches one member by its index. Slot 0 carries the index by value and slot 1 is the
     * by-reference output that the native call fills.
     */
    public Index item(int index) throws ComJniException {
        Index pIndex = (Index) null;
        // The index is passed exactly as given, with no range check on the Java side, so any
        // bounds handling happens in the native call.
        Variant[] avargs = {new Variant(index, (short) 3, false), new Variant(pIndex, true) };
        vtblCall(56, avargs, Indexes.IID);
        // The result comes from slot 1, the last entry of the two-element array; a change to the
        // argument list would move it.
        Index result = IndexJCW.getIndexFromComPtr(avargs[1].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Shortest overload of the seven-slot call at offset 60. Only range is supplied. Slots 1 to 5
     * are Variant.createNoParam() pads that mark those arguments as omitted, and slot 6 receives
     * the new Index.
     */
    public Index addOld(Range range) throws ComJniException {
        Index pIndex = (Index) null;
        // range goes by value (false), while the pads and the output slot are marked by-reference
        // (true); the array length stays 7 in every addOld overload.
        Variant[] avargs = {new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(60, avargs, Indexes.IID);
        // Slot 6 is the fixed output index for all addOld overloads, because each one builds the
        // same seven-entry array.
        Index result = IndexJCW.getIndexFromComPtr(avargs[6].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds heading in slot 1. A null array is sent as a Variant with null memory and type code 12,
     * not as a createNoParam pad. A non-null array must hold at least one element, since element 0
     * is read and sent by reference; an empty array throws ArrayIndexOutOfBoundsException before
     * the call.
     */
    public Index addOld(Range range, Variant[] heading) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), heading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(heading[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(60, avargs, Indexes.IID);
        // Copies slot 1 back into heading[0] before the release loop, so any value the native call
        // left in that slot reaches the caller; if heading is null, nothing is written.
        if (heading != null) heading[0] = avargs[1].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[6].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds separator in slot 2. Traced for addOld(r, h, null): the slots are r, h[0] by reference,
     * a null-memory type-12 Variant, three createNoParam pads, then the output. Afterwards only
     * h[0] is rewritten.
     */
    public Index addOld(Range range, Variant[] heading, Variant[] separator) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), heading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(heading[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(60, avargs, Indexes.IID);
        if (heading != null) heading[0] = avargs[1].getVariant();
        // separator is written back only when it was non-null, mirroring the test used when the
        // slot was built.
        if (separator != null) separator[0] = avargs[2].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[6].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds columns in slot 3, leaving two createNoParam pads in slots 4 and 5 before the output at
     * index 6.
     */
    public Index addOld(Range range, Variant[] heading, Variant[] separator, Variant[] columns) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), heading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(heading[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), columns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(columns[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(60, avargs, Indexes.IID);
        if (heading != null) heading[0] = avargs[1].getVariant();
        if (separator != null) separator[0] = avargs[2].getVariant();
        // Each copy-back reads the slot matching its argument's position: heading 1, separator 2,
        // columns 3. Reordering the array without changing these indexes would hand values to the
        // wrong arrays.
        if (columns != null) columns[0] = avargs[3].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[6].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds letterBy in slot 4, leaving a single createNoParam pad at slot 5 ahead of the output
     * slot.
     */
    public Index addOld(Range range, Variant[] heading, Variant[] separator, Variant[] columns, Variant[] letterBy) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), heading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(heading[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), columns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(columns[0], true), letterBy == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(letterBy[0], true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(60, avargs, Indexes.IID);
        if (heading != null) heading[0] = avargs[1].getVariant();
        if (separator != null) separator[0] = avargs[2].getVariant();
        if (columns != null) columns[0] = avargs[3].getVariant();
        // letterBy[0] comes from slot 4, its position in the array built above.
        if (letterBy != null) letterBy[0] = avargs[4].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[6].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Longest addOld overload: all six inputs are supplied, so the output at slot 6 is the only
     * entry that is not a caller argument and no createNoParam pad remains.
     */
    public Index addOld(Range range, Variant[] heading, Variant[] separator, Variant[] columns, Variant[] letterBy, Variant[] runinHeading) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), heading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(heading[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), columns == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(columns[0], true), letterBy == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(letterBy[0], true), runinHeading == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(runinHeading[0], true), new Variant(pIndex, true) };
        vtblCall(60, avargs, Indexes.IID);
        if (heading != null) heading[0] = avargs[1].getVariant();
        if (separator != null) separator[0] = avargs[2].getVariant();
        if (columns != null) columns[0] = avargs[3].getVariant();
        if (letterBy != null) letterBy[0] = avargs[4].getVariant();
        // runinHeading is read from slot 5, the last argument slot before the output.
        if (runinHeading != null) runinHeading[0] = avargs[5].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[6].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Ten-slot call at offset 64. range goes by value, slots 1 to 8 are createNoParam pads, and
     * slot 9 receives the new Field.
     */
    public Field markEntry(Range range) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        // The Field wrapper is built from slot 9; every markEntry overload reads that index
        // because its array length never changes from ten.
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds entry in slot 1, with the same null and by-reference handling as the addOld overloads.
     * The array is spread one slot per line here but holds the same ten entries as the other
     * markEntry overloads.
     */
    public Field markEntry(Range range, Variant[] entry) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false),
                            entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), 
                            new Variant(Variant.createNoParam(), true),
                            new Variant(Variant.createNoParam(), true),
                            new Variant(Variant.createNoParam(), true),
                            new Variant(Variant.createNoParam(), true),
                            new Variant(Variant.createNoParam(), true),
                            new Variant(Variant.createNoParam(), true),
                            new Variant(Variant.createNoParam(), true), 
                            new Variant(pField, true)
                            };
        vtblCall(64, avargs, Indexes.IID);
        // entry[0] is overwritten from slot 1 after the call, so a caller reusing the same array
        // across calls sees whatever value came back this time.
        if (entry != null) entry[0] = avargs[1].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds entryAutoText in slot 2. Traced for markEntry(r, null, t): slot 1 is a null-memory
     * type-12 Variant, slot 2 is t[0] by reference, slots 3 to 8 are pads, and only t[0] is
     * written back.
     */
    public Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        // entryAutoText is rewritten from slot 2 only when the caller passed an array.
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds bold in slot 3, leaving five createNoParam pads in slots 4 to 8.
     */
    public Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        // bold[0] is taken from slot 3 after the call, in the same order the slots were filled.
        if (bold != null) bold[0] = avargs[3].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds italic in slot 4, leaving four pads in slots 5 to 8.
     */
    public Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        // italic[0] is read from slot 4, keeping each array paired with the slot it was sent in.
        if (italic != null) italic[0] = avargs[4].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds pageRange in slot 5, leaving three pads in slots 6 to 8.
     */
    public Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic, Variant[] pageRange) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), pageRange == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageRange[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        if (italic != null) italic[0] = avargs[4].getVariant();
        // pageRange[0] is read from slot 5 before the release loop frees the array.
        if (pageRange != null) pageRange[0] = avargs[5].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds textAfter in slot 6, leaving two pads in slots 7 and 8.
     */
    public Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), pageRange == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageRange[0], true), textAfter == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textAfter[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        if (italic != null) italic[0] = avargs[4].getVariant();
        if (pageRange != null) pageRange[0] = avargs[5].getVariant();
        // textAfter[0] is read from slot 6, its position in the array.
        if (textAfter != null) textAfter[0] = avargs[6].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds textBefore in slot 7, leaving one pad at slot 8 ahead of the Field slot.
     */
    public Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter, Variant[] textBefore) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), pageRange == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageRange[0], true), textAfter == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textAfter[0], true), textBefore == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textBefore[0], true), new Variant(Variant.createNoParam(), true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        if (italic != null) italic[0] = avargs[4].getVariant();
        if (pageRange != null) pageRange[0] = avargs[5].getVariant();
        if (textAfter != null) textAfter[0] = avargs[6].getVariant();
        // textBefore[0] is read from slot 7, its position in the array.
        if (textBefore != null) textBefore[0] = avargs[7].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Longest markEntry overload: all nine inputs are supplied, so no createNoParam pad remains
     * and slot 9 is the only output.
     */
    public Field markEntry(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter, Variant[] textBefore, Variant[] scope) throws ComJniException {
        Field pField = (Field) null;
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), pageRange == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageRange[0], true), textAfter == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textAfter[0], true), textBefore == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textBefore[0], true), scope == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(scope[0], true), new Variant(pField, true) };
        vtblCall(64, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        if (italic != null) italic[0] = avargs[4].getVariant();
        if (pageRange != null) pageRange[0] = avargs[5].getVariant();
        if (textAfter != null) textAfter[0] = avargs[6].getVariant();
        if (textBefore != null) textBefore[0] = avargs[7].getVariant();
        // scope maps to slot 8, the last argument slot before the Field output at 9.
        if (scope != null) scope[0] = avargs[8].getVariant();
        Field result = FieldJCW.getFieldFromComPtr(avargs[9].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Eight-slot call at offset 68 with no output slot, so it returns nothing. The array is range
     * by value followed by seven createNoParam pads.
     */
    public void markAllEntries(Range range) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        // Because there is no output slot, the caller sees results only through by-reference
        // arrays in the longer overloads; this one reads nothing back.
        vtblCall(68, avargs, Indexes.IID);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Adds entry in slot 1, leaving six pads. A null array becomes a null-memory type-12 Variant,
     * and a non-null one must have an element 0.
     */
    public void markAllEntries(Range range, Variant[] entry) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(68, avargs, Indexes.IID);
        // entry[0] is refreshed from slot 1 after the call; the method itself still returns
        // nothing.
        if (entry != null) entry[0] = avargs[1].getVariant();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Adds entryAutoText in slot 2, leaving five pads in slots 3 to 7.
     */
    public void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(68, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        // entryAutoText[0] is read from slot 2, its position in the array.
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Adds bold in slot 3, leaving four pads in slots 4 to 7.
     */
    public void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(68, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        // bold[0] is read from slot 3, its position in the array.
        if (bold != null) bold[0] = avargs[3].getVariant();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Adds italic in slot 4, leaving three pads in slots 5 to 7.
     */
    public void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(68, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        // italic[0] is read from slot 4, its position in the array.
        if (italic != null) italic[0] = avargs[4].getVariant();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Adds pageRange in slot 5, leaving two pads in slots 6 and 7.
     */
    public void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic, Variant[] pageRange) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), pageRange == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageRange[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true) };
        vtblCall(68, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        if (italic != null) italic[0] = avargs[4].getVariant();
        // pageRange[0] is read from slot 5, its position in the array.
        if (pageRange != null) pageRange[0] = avargs[5].getVariant();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Adds textAfter in slot 6, leaving one pad at slot 7.
     */
    public void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), pageRange == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageRange[0], true), textAfter == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textAfter[0], true), new Variant(Variant.createNoParam(), true) };
        vtblCall(68, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        if (italic != null) italic[0] = avargs[4].getVariant();
        if (pageRange != null) pageRange[0] = avargs[5].getVariant();
        // textAfter[0] is read from slot 6, its position in the array.
        if (textAfter != null) textAfter[0] = avargs[6].getVariant();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Longest markAllEntries overload: textBefore fills slot 7, the last of the eight, so no pad
     * remains. Unlike markEntry, there is no scope overload here because this array has only eight
     * slots.
     */
    public void markAllEntries(Range range, Variant[] entry, Variant[] entryAutoText, Variant[] bold, Variant[] italic, Variant[] pageRange, Variant[] textAfter, Variant[] textBefore) throws ComJniException {
        Variant[] avargs = {new Variant(range, false), entry == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entry[0], true), entryAutoText == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(entryAutoText[0], true), bold == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bold[0], true), italic == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(italic[0], true), pageRange == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(pageRange[0], true), textAfter == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textAfter[0], true), textBefore == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(textBefore[0], true) };
        vtblCall(68, avargs, Indexes.IID);
        if (entry != null) entry[0] = avargs[1].getVariant();
        if (entryAutoText != null) entryAutoText[0] = avargs[2].getVariant();
        if (bold != null) bold[0] = avargs[3].getVariant();
        if (italic != null) italic[0] = avargs[4].getVariant();
        if (pageRange != null) pageRange[0] = avargs[5].getVariant();
        if (textAfter != null) textAfter[0] = avargs[6].getVariant();
        // textBefore[0] is read from slot 7, the final copy-back before the release loop.
        if (textBefore != null) textBefore[0] = avargs[7].getVariant();
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Sends one string argument at offset 72 and returns nothing.
     */
    public void autoMarkEntries(String authorText) throws ComJniException {
        // authorText goes by value (false) with type code 8; there is no output slot, so nothing
        // is read back.
        Variant[] avargs = {new Variant(authorText, (short) 8, false) };
        vtblCall(72, avargs, Indexes.IID);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
    }

    /**
     * Nine-slot call at offset 76. range goes by value, slots 1 to 7 are createNoParam pads, and
     * slot 8 receives the new Index.
     */
    public Index add(Range range) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        // Every add overload reads its result from slot 8, since the array length is fixed at
        // nine.
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds range1 in slot 1, leaving six pads. Traced for add(r, null): slot 1 is a null-memory
     * type-12 Variant rather than a pad, and nothing is copied back.
     */
    public Index add(Range range, Variant[] range1) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), range1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(range1[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        // range1[0] is refreshed from slot 1 only when the caller passed an array.
        if (range1 != null) range1[0] = avargs[1].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds bookmark in slot 2, leaving five pads in slots 3 to 7.
     */
    public Index add(Range range, Variant[] range1, Variant[] bookmark) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), range1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(range1[0], true), bookmark == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bookmark[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        if (range1 != null) range1[0] = avargs[1].getVariant();
        // bookmark[0] is read from slot 2, its position in the array.
        if (bookmark != null) bookmark[0] = avargs[2].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds description in slot 3, leaving four pads in slots 4 to 7.
     */
    public Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), range1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(range1[0], true), bookmark == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bookmark[0], true), description == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(description[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        if (range1 != null) range1[0] = avargs[1].getVariant();
        if (bookmark != null) bookmark[0] = avargs[2].getVariant();
        // description[0] is read from slot 3, its position in the array.
        if (description != null) description[0] = avargs[3].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds separator in slot 4, leaving three pads in slots 5 to 7.
     */
    public Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description, Variant[] separator) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), range1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(range1[0], true), bookmark == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bookmark[0], true), description == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(description[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        if (range1 != null) range1[0] = avargs[1].getVariant();
        if (bookmark != null) bookmark[0] = avargs[2].getVariant();
        if (description != null) description[0] = avargs[3].getVariant();
        // separator[0] is read from slot 4, its position in the array.
        if (separator != null) separator[0] = avargs[4].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds overwrite in slot 5, leaving two pads in slots 6 and 7.
     */
    public Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description, Variant[] separator, Variant[] overwrite) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), range1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(range1[0], true), bookmark == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bookmark[0], true), description == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(description[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), overwrite == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(overwrite[0], true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        if (range1 != null) range1[0] = avargs[1].getVariant();
        if (bookmark != null) bookmark[0] = avargs[2].getVariant();
        if (description != null) description[0] = avargs[3].getVariant();
        if (separator != null) separator[0] = avargs[4].getVariant();
        // overwrite[0] is read from slot 5, its position in the array.
        if (overwrite != null) overwrite[0] = avargs[5].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Adds useStyles in slot 6, leaving one pad at slot 7 ahead of the output.
     */
    public Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description, Variant[] separator, Variant[] overwrite, Variant[] useStyles) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), range1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(range1[0], true), bookmark == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bookmark[0], true), description == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(description[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), overwrite == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(overwrite[0], true), useStyles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(useStyles[0], true), new Variant(Variant.createNoParam(), true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        if (range1 != null) range1[0] = avargs[1].getVariant();
        if (bookmark != null) bookmark[0] = avargs[2].getVariant();
        if (description != null) description[0] = avargs[3].getVariant();
        if (separator != null) separator[0] = avargs[4].getVariant();
        if (overwrite != null) overwrite[0] = avargs[5].getVariant();
        // useStyles[0] is read from slot 6, its position in the array.
        if (useStyles != null) useStyles[0] = avargs[6].getVariant();
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

    /**
     * Longest add overload: letteredus fills slot 7, so all eight argument slots come from the
     * caller and no pad remains before the output at 8.
     */
    public Index add(Range range, Variant[] range1, Variant[] bookmark, Variant[] description, Variant[] separator, Variant[] overwrite, Variant[] useStyles, Variant[] letteredus) throws ComJniException {
        Index pIndex = (Index) null;
        Variant[] avargs = {new Variant(range, false), range1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(range1[0], true), bookmark == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(bookmark[0], true), description == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(description[0], true), separator == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(separator[0], true), overwrite == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(overwrite[0], true), useStyles == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(useStyles[0], true), letteredus == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(letteredus[0], true), new Variant(pIndex, true) };
        vtblCall(76, avargs, Indexes.IID);
        if (range1 != null) range1[0] = avargs[1].getVariant();
        if (bookmark != null) bookmark[0] = avargs[2].getVariant();
        if (description != null) description[0] = avargs[3].getVariant();
        if (separator != null) separator[0] = avargs[4].getVariant();
        if (overwrite != null) overwrite[0] = avargs[5].getVariant();
        if (useStyles != null) useStyles[0] = avargs[6].getVariant();
        // letteredus[0] is read from slot 7, the last copy-back before the result is wrapped.
        if (letteredus != null) letteredus[0] = avargs[7].getVariant();
        // The new Index is wrapped from slot 8 before the loop releases the array.
        Index result = IndexJCW.getIndexFromComPtr(avargs[8].detachUnknownPtr(), false);
        for (int i = 0; i < avargs.length; i++) {
            Variant varg = avargs[i];
            varg.release();
        }
        return result;
    }

}
