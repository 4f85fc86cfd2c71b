/*
 * Wraps a native interface pointer for a collection of table-of-contents objects and exposes its
 * members as Java calls. Every member works the same way: it packs inputs into a Variant array,
 * calls vtblCall with a fixed slot number and TablesOfContents.IID, reads the out slot, wraps any
 * returned pointer in another wrapper, and then releases every Variant in the array. The static
 * factories turn a raw int pointer or an IUnknown into an instance and return null for 0 or null
 * input. Optional arguments travel in one-element Variant arrays that are read before the call and
 * written back after it. Apart from what the base class holds, the class keeps no state of its
 * own.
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
import jcw.Word.TableOfContents;
import jcw.Word.TablesOfContents;

/**
 * Wrapper class for the Microsoft Word TablesOfContents interface.
 */
public class TablesOfContentsJCW extends IDispatchJCW implements TablesOfContents, IDispatch {

    /**
     * Builds a wrapper from a raw pointer and returns null when comPtr is 0, so a pointer taken
     * straight from an out slot can be passed in without a check. A non-zero pointer goes to the
     * two-argument constructor, which gives the base class comPtr and autoFree but no interface
     * id. This is the difference from the one-argument overload below and from
     * convertComPtrToTablesOfContents.
     */
    public static TablesOfContents getTablesOfContentsFromComPtr(int comPtr, boolean autoFree) throws ComJniException {
        if (comPtr == 0) { return null; }
        return new TablesOfContentsJCW(comPtr, autoFree);
    }

    /**
     * Uses the same zero check as the overload above. The one-argument constructor then passes
     * TablesOfContents.IID to the base class and no autoFree flag, so any ownership handling is
     * left to that base constructor. Example: comPtr 0 gives null, and any other value gives a
     * wrapper built against this interface id.
     */
    public static TablesOfContents getTablesOfContentsFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0) { return null; }
        return new TablesOfContentsJCW(comPtr);
    }

    /**
     * Starts from an existing IUnknown rather than a raw pointer. A null input returns null
     * without touching the base class. Otherwise the base class receives the unknown together with
     * TablesOfContents.IID, and any failure it raises reaches the caller as the declared
     * ComJniException.
     */
    public static TablesOfContents getTablesOfContentsFromUnknown(IUnknown unknown) throws ComJniException {
        if (unknown == null) { return null; }
        return new TablesOfContentsJCW(unknown);
    }

    /**
     * Returns null for 0 like the other factories, but it reaches the three-argument constructor.
     * That constructor passes both TablesOfContents.IID and the caller's autoFree to the base
     * class, while getTablesOfContentsFromComPtr(int, boolean) passes autoFree without an id. The
     * literal true is never read and only selects that constructor.
     */
    public static TablesOfContents convertComPtrToTablesOfContents(int comPtr, boolean autoFree) throws ComJniException {
        return (comPtr == 0) ? null : new TablesOfContentsJCW(comPtr, true, autoFree);
    }

    /**
     * Hands the pointer and ownership flag to the base class with no interface id. The
     * two-argument factory is the caller shown here.
     */
    protected TablesOfContentsJCW(int comPtr, boolean autoFree) throws ComJniException {
        super(comPtr, autoFree);
    }

    /**
     * Fixes the interface id to TablesOfContents.IID and passes no ownership flag. The
     * one-argument comPtr factory reaches this constructor.
     */
    protected TablesOfContentsJCW(int comPtr) throws ComJniException {
        super(comPtr, TablesOfContents.IID);
    }

    /**
     * Lets a subclass choose the interface id used when the base object is built. The member calls
     * in this class still name TablesOfContents.IID in each vtblCall, whatever id was given here.
     */
    protected TablesOfContentsJCW(int comPtr, Guid iid) throws ComJniException {
        super(comPtr, iid);
    }

    /**
     * IUnknown counterpart of the int constructor that fixes the id to TablesOfContents.IID.
     * getTablesOfContentsFromUnknown reaches it only with a non-null unknown.
     */
    protected TablesOfContentsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, TablesOfContents.IID);
    }

    /**
     * Passes an IUnknown and a caller-chosen interface id straight to the base class, with no null
     * check of its own.
     */
    protected TablesOfContentsJCW(IUnknown unknown, Guid iid) throws ComJniException {
        super(unknown, iid);
    }

    /**
     * The middle boolean is never read. It exists only so this signature differs from (int,
     * boolean), which lets convertComPtrToTablesOfContents pass TablesOfContents.IID together with
     * autoFree to the base class.
     */
    protected TablesOfContentsJCW(int comPtr, boolean ignored, boolean autoFree) throws ComJniException {
        super(comPtr, TablesOfContents.IID, autoFree);
    }

    /**
     * Combines an explicit interface id with an ownership flag and forwards all three values to
     * the base class unchanged.
     */
    protected TablesOfContentsJCW(int comPtr, Guid iid, boolean autoFree) throws ComJniException {
        super(comPtr, iid, autoFree);
    }

    /**
     * Reads an object through slot 28 using one out slot in args[0]. The typed null assigned to
     * result only decides at compile time which Variant constructor builds that slot. After the
     * call, the pointer left in args[0] is detached and wrapped through
     * Application.getApplicationFromComPtr with autoFree false. Only then are the Variants
     * released.
     */
    public Application getApplication() throws ComJniException {
        Application result = (Application)null;
        Variant[] args = {
            new Variant(result, true)
        };
        vtblCall(0x001c /*28*/, args, TablesOfContents.IID);
        // The pointer must come out of args[0] before the loop on the next line runs, because that
        // loop releases every Variant in args, the out slot included.
        result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        // The same release loop ends every member in this class. It walks the whole array, so
        // inputs, fillers and the out slot are all released once the result has been taken.
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Reads an int through slot 32. args[0] starts as 0 with type code 3 and the true flag that
     * every out slot in this class carries. The value is read with getInt into a local before the
     * release loop runs, so the returned int does not depend on the released Variant.
     */
    public int getCreator() throws ComJniException {
        int result = 0;
        Variant[] args = {
                new Variant((int)0, (short) 3, true)
        };
        vtblCall(0x0020 /*32*/, args, TablesOfContents.IID);
        result = args[0].getInt();
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Has the same shape as getApplication but uses slot 36. The returned pointer is wrapped as a
     * plain IDispatch through IDispatchJCW.getIDispatchFromComPtr, again with autoFree false.
     * Nothing narrower than IDispatch is requested, so any more specific use is up to the caller.
     */
    public IDispatch getParent() throws ComJniException {
        IDispatch result = (IDispatch)null;
        Variant[] args = {
            new Variant(result, true)
        };
        vtblCall(0x0024 /*36*/, args, TablesOfContents.IID);
        result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Slot 40 returns a pointer that is wrapped as a bare IUnknown through
     * IUnknownJCW.getIUnknownFromComPtr with autoFree false. No interface beyond IUnknown is
     * requested here, so anything more specific is left to the caller.
     */
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown result = (IUnknown)null;
        Variant[] args = {
            new Variant(result, true)
        };
        vtblCall(0x0028 /*40*/, args, TablesOfContents.IID);
        result = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Slot 44, read the same way as getCreator: one out slot holding 0 with type code 3, read back
     * with getInt and then released.
     */
    public int getCount() throws ComJniException {
        int result = 0;
        Variant[] args = {
                new Variant((int)0, (short) 3, true)
        };
        vtblCall(0x002c /*44*/, args, TablesOfContents.IID);
        result = args[0].getInt();
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Slot 48 uses the same int out slot as getCount, but the value is read with toInt instead of
     * getInt. The two reads are therefore not interchangeable without checking what each does with
     * the returned Variant.
     */
    public int getFormat() throws ComJniException {
        int result = 0;
        Variant[] args = {
                new Variant((int)0, (short) 3, true)
        };
        vtblCall(0x0030 /*48*/, args, TablesOfContents.IID);
        result = args[0].toInt();
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Writes through slot 52, the slot after getFormat's. The value goes in with type code 3 and
     * flag false, the in-only pattern also used for range and index arguments. No out slot exists
     * and nothing is read back. Example: setFormat(2) sends a single Variant holding 2 and then
     * releases it.
     */
    public void setFormat(int val) throws ComJniException {
        Variant[] args = {
                new Variant((int)val, (short) 3, false)
        };
        vtblCall(0x0034 /*52*/, args, TablesOfContents.IID);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
    }

    /**
     * args[0] carries the index in with flag false, and args[1] is the out slot. After the call at
     * slot 56, args[1] is detached and wrapped through
     * TableOfContentsJCW.getTableOfContentsFromComPtr with autoFree false. The index is passed
     * unchecked, so its valid range is whatever the called object accepts.
     */
    public TableOfContents item(int index) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
                new Variant((int)index, (short) 3, false),
                new Variant(result, true)
        };
        vtblCall(0x0038 /*56*/, args, TablesOfContents.IID);
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[1].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Calls slot 60 with ten entries: range at 0 with flag false, eight createNoParam fillers at 1
     * to 8, and the out slot at 9. Every addOld overload keeps the array at ten and reads the
     * result from index 9. An overload with more arguments swaps fillers for caller values and
     * never lengthens the array.
     */
    public TableOfContents addOld(Range range) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        // Index 9 is the last entry, and the same index is used in every addOld overload, because
        // the array length never changes across them.
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Each optional argument arrives as a one-element holder array. A null holder sends a Variant
     * built over a null NativeMemory with type code 12. Otherwise element 0 is wrapped and sent.
     * Here the holder fills args[1], and fillers stay at 2 to 8. An empty holder throws
     * ArrayIndexOutOfBoundsException before vtblCall runs, and a longer holder has only element 0
     * used.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        // Runs after the call and before the release loop, so the caller's holder receives the
        // slot's Variant as it stands after the call. A null holder skips this step, since there
        // is nothing to update.
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Passing null is not the same as calling a shorter overload. The shorter overload sends
     * createNoParam in that slot, while null sends the type-code-12 Variant over a null
     * NativeMemory. Here slots 1 and 2 come from the caller, six fillers occupy 3 to 8, and the
     * result stays at 9. Each holder is checked and written back independently.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        // Write-backs follow slot order, so holder 1 reads args[1] and holder 2 reads args[2].
        // Swapping them would hand each caller the other argument's value.
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Trace with three holders: args[1] to args[3] come from the caller, five fillers sit at 4 to
     * 8, and index 9 is read for the result. Each non-null holder is then updated from its own
     * slot, in order 1, 2, 3, before the release loop.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Four caller slots at 1 to 4 and four fillers at 5 to 8 keep the array at ten entries. The
     * result index stays at 9, and the four write-back lines each touch only their own non-null
     * holder.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        // The result is taken after all write-backs and before release. Both steps read from args,
        // so neither may move below the loop.
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Five caller slots at 1 to 5 leave three fillers at 6 to 8. For example, with holders for
     * slots 1 and 3 and null for the rest, slots 2, 4 and 5 carry the null-typed Variant, and only
     * holders 1 and 3 are written back.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Six caller slots at 1 to 6 leave two fillers, at 7 and 8, ahead of the out slot at 9. The
     * per-holder null checks mean any mix of null and non-null holders is accepted.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Seven caller slots at 1 to 7 leave a single createNoParam filler at 8. The result is still
     * read from index 9 after the seven write-backs.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * With eight holders, every optional slot from 1 to 8 comes from the caller, so createNoParam
     * does not appear at all. A null holder still sends the type-code-12 Variant rather than
     * leaving the slot out. Every non-null holder is written back before index 9 is read.
     */
    public TableOfContents addOld(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            new Variant(result, true)
        };
        vtblCall(0x003c /*60*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[9].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Calls slot 64 with six entries: range at 0, four createNoParam fillers at 1 to 4, and the
     * out slot at 5. That slot is wrapped through FieldJCW.getFieldFromComPtr with autoFree false,
     * so this family returns a Field rather than a TableOfContents. Every markEntry overload keeps
     * six entries and reads index 5.
     */
    public Field markEntry(Range range) throws ComJniException {
        Field result = (Field)null;
        Variant[] args = {
            new Variant(range, false),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0040 /*64*/, args, TablesOfContents.IID);
        result = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * One holder fills args[1], and fillers stay at 2 to 4. A null holder sends the type-code-12
     * Variant and gets no write-back, while a non-null holder has element 0 replaced after the
     * call.
     */
    public Field markEntry(Range range, Variant[] paramVarArr1) throws ComJniException {
        Field result = (Field)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0040 /*64*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        result = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Two holders at 1 and 2 leave fillers at 3 and 4. The result index is unchanged at 5, the
     * last entry of the six.
     */
    public Field markEntry(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2) throws ComJniException {
        Field result = (Field)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0040 /*64*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        result = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Three holders at 1 to 3 leave one filler at 4. The write-backs for slots 1 to 3 run before
     * the Field pointer is detached from index 5.
     */
    public Field markEntry(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3) throws ComJniException {
        Field result = (Field)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0040 /*64*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        result = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * With four holders, slots 1 to 4 all come from the caller and no createNoParam filler
     * remains. Each non-null holder is updated from its slot, and index 5 is then wrapped as a
     * Field.
     */
    public Field markEntry(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException {
        Field result = (Field)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            new Variant(result, true)
        };
        vtblCall(0x0040 /*64*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        // Index 5 must be read before the release loop, which would otherwise release the out slot
        // along with the four caller slots.
        result = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Calls slot 68 with twelve entries: range at 0, ten createNoParam fillers at 1 to 10, and the
     * out slot at 11. Every add2000 overload keeps twelve entries and reads index 11. Like addOld,
     * the result goes through TableOfContentsJCW.getTableOfContentsFromComPtr with autoFree false.
     */
    public TableOfContents add2000(Range range) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * One holder fills args[1], leaving nine fillers at 2 to 10. The holder is written back after
     * the call only when it is non-null.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Two holders at 1 and 2 leave eight fillers at 3 to 10. The result stays at index 11, and
     * each holder is handled on its own null check.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Three holders at 1 to 3 leave seven fillers at 4 to 10. Example: passing null for holder 2
     * sends the null-typed Variant at args[2] and skips only that write-back.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Four holders at 1 to 4 leave six fillers at 5 to 10. The twelve-entry length and the result
     * index of 11 do not change.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Five holders at 1 to 5 leave five fillers at 6 to 10. All five write-backs run before index
     * 11 is detached.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Six holders at 1 to 6 leave four fillers at 7 to 10. Each holder's element 0 goes in and
     * comes back through the same slot number.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Seven holders at 1 to 7 leave three fillers at 8 to 10. A holder array of length 0 fails at
     * its element 0 read while args is being built, before vtblCall runs.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Eight holders at 1 to 8 leave two fillers, at 9 and 10. The result is still read from index
     * 11, the last entry.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Nine holders at 1 to 9 leave one createNoParam filler at 10. The nine write-backs run in
     * slot order before the result is taken.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            (paramVarArr9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr9[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        if(paramVarArr9 != null) { paramVarArr9[0] = args[9].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * With ten holders, slots 1 to 10 all come from the caller and no filler remains. Null holders
     * still send the type-code-12 Variant, and index 11 holds the result.
     */
    public TableOfContents add2000(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9, Variant[] paramVarArr10) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            (paramVarArr9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr9[0], true)),
            (paramVarArr10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr10[0], true)),
            new Variant(result, true)
        };
        vtblCall(0x0044 /*68*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        if(paramVarArr9 != null) { paramVarArr9[0] = args[9].getVariant(); }
        if(paramVarArr10 != null) { paramVarArr10[0] = args[10].getVariant(); }
        // The result is read from index 11 only after all ten holders are updated. Both reads must
        // stay above the release loop.
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[11].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Calls slot 72 with thirteen entries: range at 0, eleven createNoParam fillers at 1 to 11,
     * and the out slot at 12. Every add overload keeps thirteen entries and reads index 12. The
     * result is wrapped through TableOfContentsJCW with autoFree false.
     */
    public TableOfContents add(Range range) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * One holder fills args[1], leaving ten fillers at 2 to 11. The holder gets the post-call
     * value of args[1] when it is non-null.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Two holders at 1 and 2 leave nine fillers at 3 to 11. Index 12 stays the result slot.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Three holders at 1 to 3 leave eight fillers at 4 to 11. The write-backs for 1, 2 and 3
     * happen before the result is detached.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Four holders at 1 to 4 leave seven fillers at 5 to 11. Each non-null holder is written back
     * from its own slot.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Five holders at 1 to 5 leave six fillers at 6 to 11. Example: with all five holders null,
     * five type-code-12 Variants are sent, and no holder is touched afterwards.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Six holders at 1 to 6 leave five fillers at 7 to 11. The length stays thirteen, so index 12
     * is unchanged.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Seven holders at 1 to 7 leave four fillers at 8 to 11. The seven write-backs precede the
     * result read and the release loop.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Eight holders at 1 to 8 leave three fillers at 9 to 11. Element 0 of each non-null holder
     * goes out and is replaced after the call.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Nine holders at 1 to 9 leave two fillers, at 10 and 11. The result is detached from index 12
     * as in every add overload.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            (paramVarArr9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr9[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        if(paramVarArr9 != null) { paramVarArr9[0] = args[9].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * Ten holders at 1 to 10 leave a single createNoParam filler at 11. That filler sits just
     * before the out slot at 12.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9, Variant[] paramVarArr10) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            (paramVarArr9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr9[0], true)),
            (paramVarArr10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr10[0], true)),
            new Variant(Variant.createNoParam(), true),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        if(paramVarArr9 != null) { paramVarArr9[0] = args[9].getVariant(); }
        if(paramVarArr10 != null) { paramVarArr10[0] = args[10].getVariant(); }
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }

    /**
     * With eleven holders, every optional slot from 1 to 11 comes from the caller and no
     * createNoParam filler is used. A null holder sends the type-code-12 Variant, a non-null one
     * sends its element 0, and every non-null holder is written back before index 12 is read.
     */
    public TableOfContents add(Range range, Variant[] paramVarArr1, Variant[] paramVarArr2, Variant[] paramVarArr3, Variant[] paramVarArr4, Variant[] paramVarArr5, Variant[] paramVarArr6, Variant[] paramVarArr7, Variant[] paramVarArr8, Variant[] paramVarArr9, Variant[] paramVarArr10, Variant[] paramVarArr11) throws ComJniException {
        TableOfContents result = (TableOfContents)null;
        Variant[] args = {
            new Variant(range, false),
            (paramVarArr1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr1[0], true)),
            (paramVarArr2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr2[0], true)),
            (paramVarArr3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr3[0], true)),
            (paramVarArr4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr4[0], true)),
            (paramVarArr5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr5[0], true)),
            (paramVarArr6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr6[0], true)),
            (paramVarArr7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr7[0], true)),
            (paramVarArr8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr8[0], true)),
            (paramVarArr9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr9[0], true)),
            (paramVarArr10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr10[0], true)),
            (paramVarArr11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(paramVarArr11[0], true)),
            new Variant(result, true)
        };
        vtblCall(0x0048 /*72*/, args, TablesOfContents.IID);
        if(paramVarArr1 != null) { paramVarArr1[0] = args[1].getVariant(); }
        if(paramVarArr2 != null) { paramVarArr2[0] = args[2].getVariant(); }
        if(paramVarArr3 != null) { paramVarArr3[0] = args[3].getVariant(); }
        if(paramVarArr4 != null) { paramVarArr4[0] = args[4].getVariant(); }
        if(paramVarArr5 != null) { paramVarArr5[0] = args[5].getVariant(); }
        if(paramVarArr6 != null) { paramVarArr6[0] = args[6].getVariant(); }
        if(paramVarArr7 != null) { paramVarArr7[0] = args[7].getVariant(); }
        if(paramVarArr8 != null) { paramVarArr8[0] = args[8].getVariant(); }
        if(paramVarArr9 != null) { paramVarArr9[0] = args[9].getVariant(); }
        if(paramVarArr10 != null) { paramVarArr10[0] = args[10].getVariant(); }
        if(paramVarArr11 != null) { paramVarArr11[0] = args[11].getVariant(); }
        // Index 12 is read after all eleven write-backs and before the loop that releases all
        // thirteen Variants. Moving it below the loop would read a Variant that has already been
        // released.
        result = TableOfContentsJCW.getTableOfContentsFromComPtr(args[12].detachUnknownPtr(), false);
        for(int i = 0; i < args.length; i++) { args[i].release(); }
        return result;
    }
}
