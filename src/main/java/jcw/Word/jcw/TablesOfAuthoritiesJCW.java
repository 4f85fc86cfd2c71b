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
import jcw.Word.TableOfAuthorities;
import jcw.Word.TablesOfAuthorities;

// this class is the implementation of the .jcw.com interface (type-extended)
public class TablesOfAuthoritiesJCW extends IDispatchJCW implements TablesOfAuthorities, IDispatch
{
    /**
     * Wraps a raw interface pointer and returns null for a zero pointer, so no wrapper is ever
     * built around nothing. The caller's addRef choice decides whether the wrapper takes a
     * reference of its own or adopts the one the caller already holds.
     */
    public static TablesOfAuthorities getTablesOfAuthoritiesFromComPtr(int comPtr, boolean addRef) throws ComJniException
    { return comPtr == 0 ? null : new TablesOfAuthoritiesJCW(comPtr,addRef); }

    /**
     * Same null rule as above. This overload goes through the constructor that hands
     * TablesOfAuthorities.IID to the base class, not the one that takes an addRef flag.
     */
    public static TablesOfAuthorities getTablesOfAuthoritiesFromComPtr(int comPtr) throws ComJniException
    { return comPtr == 0 ? null : new TablesOfAuthoritiesJCW(comPtr); }

    /**
     * A null IUnknown yields null. Otherwise the wrapper is built from the existing object against
     * TablesOfAuthorities.IID.
     */
    public static TablesOfAuthorities getTablesOfAuthoritiesFromUnknown(IUnknown o) throws ComJniException
    { return o == null ? null : new TablesOfAuthoritiesJCW(o); }

    // no error checking and no lookup done...
    public static TablesOfAuthorities convertComPtrToTablesOfAuthorities(int comPtr, boolean addRef) throws ComJniException
    { return comPtr == 0 ? null : new TablesOfAuthoritiesJCW(comPtr,true,addRef); }

    /**
     * Hands the pointer and the addRef choice to the base class without naming an interface id.
     */
    protected TablesOfAuthoritiesJCW(int comPtr, boolean addRef) throws ComJniException
    { super(comPtr, addRef); }

    /**
     * Names TablesOfAuthorities.IID as the interface this pointer is meant to be used as.
     */
    protected TablesOfAuthoritiesJCW(int comPtr) throws ComJniException
    { super(comPtr, TablesOfAuthorities.IID); }

    /**
     * Lets the caller name an interface id other than TablesOfAuthorities.IID.
     */
    protected TablesOfAuthoritiesJCW(int comPtr, Guid to) throws ComJniException
    { super(comPtr, to); }

    /**
     * Builds from an existing object and targets TablesOfAuthorities.IID.
     */
    protected TablesOfAuthoritiesJCW(IUnknown old) throws ComJniException
    { super(old, TablesOfAuthorities.IID); }

    /**
     * Builds from an existing object and targets whatever interface id the caller names.
     */
    protected TablesOfAuthoritiesJCW(IUnknown old, Guid to) throws ComJniException
    { super(old, to); }

    /**
     * Reached from convertComPtrToTablesOfAuthorities. Passes TablesOfAuthorities.IID and the
     * addRef choice to the base class.
     */
    protected TablesOfAuthoritiesJCW(int comPtr, boolean raw, boolean addRef) throws ComJniException
    { super(comPtr, TablesOfAuthorities.IID, addRef); }

    /**
     * Forwards an explicit interface id and the raw flag unchanged.
     */
    protected TablesOfAuthoritiesJCW(int comPtr, Guid guid, boolean raw) throws ComJniException
    { super(comPtr, guid, raw); }

    /**
     * <p> Application object Represents the Microsoft Word application 
    */
    public Application getApplication() throws ComJniException {

        // Every method here follows one calling pattern. There is one Variant per COM parameter,
        // in declaration order, and the result slot comes last. This getter has no inputs, so its
        // single slot is the result.
        Variant[] args = new Variant[1];

        // return value
        args[0] = new Variant((Application)null, true);

        // The offset selects the method within the interface identified by
        // TablesOfAuthorities.IID. Each method in this class has its own offset, rising by 4 from
        // 28 to 72. A wrong offset calls a different method with the same argument array.
        vtblCall(28, args, TablesOfAuthorities.IID);

        // The pointer is detached from the slot and wrapped with addRef false. The returned
        // wrapper therefore adopts the reference produced by the call instead of taking a second
        // one. This step has to come before the release loop below, which releases that same slot.
        jcw.Word.Application value = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

        // Releases every slot, including the result slot whose pointer was already detached above.
        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Application global creator code for Microsoft Word Read-only 
    */
    public int getCreator() throws ComJniException {

        // The result slot is created with type code 3 and the by-reference flag set, so the call
        // can write the int into it. Type code 3 is the code used for every int value in this
        // class.
        Variant[] args = new Variant[1];

        // return value
        args[0] = new Variant(0, (short) 3, true);

        // Takes no inputs, so the array holds only the result slot.
        vtblCall(32, args, TablesOfAuthorities.IID);

        // The value has to be read before the loop below releases the slot.
        int value = args[0].getInt();

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> IDispatch Application parent 
    */
    public IDispatch getParent() throws ComJniException {

        // Result slot for an IDispatch pointer, passed by reference so the call can fill it.
        Variant[] args = new Variant[1];

        // return value
        args[0] = new Variant((IDispatch)null, true);

        vtblCall(36, args, TablesOfAuthorities.IID);

        // The parent comes back as a plain IDispatch wrapper. Its concrete type is not checked or
        // narrowed here.
        com.inzoom.comjni.IDispatch value = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Enumerator over the collection . 
    */
    public IUnknown get_NewEnum() throws ComJniException {

        // The single slot receives the enumerator pointer.
        Variant[] args = new Variant[1];

        // return value
        args[0] = new Variant((IUnknown)null, true);

        vtblCall(40, args, TablesOfAuthorities.IID);

        // Returned as a plain IUnknown wrapper, adopting the call's reference (addRef false),
        // exactly as in the other getters.
        com.inzoom.comjni.IUnknown value = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Read-only . 
    */
    public int getCount() throws ComJniException {

        // Same shape as getCreator: one by-reference int result slot and no inputs.
        Variant[] args = new Variant[1];

        // return value
        args[0] = new Variant(0, (short) 3, true);

        vtblCall(44, args, TablesOfAuthorities.IID);

        // Read before release, as in the other int getters.
        int value = args[0].getInt();

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Returns the format . 
    */
    public int getFormat() throws ComJniException {

        // One by-reference int result slot, as in getCount.
        Variant[] args = new Variant[1];

        // return value
        args[0] = new Variant(0, (short) 3, true);

        vtblCall(48, args, TablesOfAuthorities.IID);

        // Reads the result with toInt, while getCreator and getCount use getInt.
        int value = args[0].toInt();

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Sets the format . 
    */
    public void setFormat(int format) throws ComJniException {

        // A setter has no result slot, so the array holds only the input value.
        Variant[] args = new Variant[1];

        // The by-reference flag is false, so the value goes in as a plain input and nothing is
        // read back from this slot.
        args[0] = new Variant(format, (short) 3, false);

        vtblCall(52, args, TablesOfAuthorities.IID);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return;
    }

    /**
     * <p> Pointer to reference an instance of the TableOfAuthorities 
     * object contained in the TablesOfAuthorities collection . 
    */
    public TableOfAuthorities item(int index) throws ComJniException {

        // Two slots: the index as an input in slot 0 and the result in slot 1.
        Variant[] args = new Variant[2];

        // The index is passed unchanged. No range check happens here, so an out-of-range index is
        // left for the called method to reject.
        args[0] = new Variant(index, (short) 3, false);

        // return value
        args[1] = new Variant((TableOfAuthorities)null, true);

        vtblCall(56, args, TablesOfAuthorities.IID);

        // The pointer in the result slot is handed to TableOfAuthoritiesJCW as is, with addRef
        // false, so that wrapper adopts the call's reference.
        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[1].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
     * 
     * Note that this version of the method automatically omits any optional parameters.
    */
    public TableOfAuthorities add(Range range) throws ComJniException {

        // All twelve slots are always sent: the range, ten optionals in fixed order, and the
        // result last. In this overload every optional is marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        // optional argument not provided
        args[1] = new Variant(Variant.createNoParam(), true);


        // Optional Item #2 - passim
        // optional argument not provided
        args[2] = new Variant(Variant.createNoParam(), true);


        // Optional Item #3 - keepEntryFormatting
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);


        // Optional Item #4 - useHeadingStyles
        // optional argument not provided
        args[4] = new Variant(Variant.createNoParam(), true);


        // Optional Item #5 - entrySeparator
        // optional argument not provided
        args[5] = new Variant(Variant.createNoParam(), true);


        // Optional Item #6 - pageRangeSeparator
        // optional argument not provided
        args[6] = new Variant(Variant.createNoParam(), true);


        // Optional Item #7 - includeSequenceName
        // optional argument not provided
        args[7] = new Variant(Variant.createNoParam(), true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Every add overload uses offset 60. The overloads differ only in which optional slots the
        // caller fills.
        vtblCall(60, args, TablesOfAuthorities.IID);

        // The result is always slot 11. Slot 11 stays last however many optionals the caller
        // supplies.
        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary) throws ComJniException {

        // Each optional parameter here is an in/out holder. A null array sends an empty
        // by-reference slot of type code 12, which is not the same as the not-provided marker used
        // for omitted parameters. A non-null array must have at least one element. Only element 0
        // is sent, and element 0 is reassigned after the call.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        // optional argument not provided
        args[2] = new Variant(Variant.createNoParam(), true);


        // Optional Item #3 - keepEntryFormatting
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);


        // Optional Item #4 - useHeadingStyles
        // optional argument not provided
        args[4] = new Variant(Variant.createNoParam(), true);


        // Optional Item #5 - entrySeparator
        // optional argument not provided
        args[5] = new Variant(Variant.createNoParam(), true);


        // Optional Item #6 - pageRangeSeparator
        // optional argument not provided
        args[6] = new Variant(Variant.createNoParam(), true);


        // Optional Item #7 - includeSequenceName
        // optional argument not provided
        args[7] = new Variant(Variant.createNoParam(), true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset and the same twelve-slot layout as the overload with only a range.
        vtblCall(60, args, TablesOfAuthorities.IID);

        // Copies back what the called method left in the slot, so the caller's holder sees any
        // change. This has to happen before the release loop.
        if(summary != null) { summary[0] = args[1].getVariant(); }

        // Summary's copy-back has already run above, so the result is unwrapped afterward without
        // affecting the holder.
        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim) throws ComJniException {

        // Adds passim as a second holder. For example, slots 1 and 2 come from the holders, slots
        // 3 to 10 carry the not-provided marker, and slot 11 holds the result, twelve slots in
        // total.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);


        // Optional Item #4 - useHeadingStyles
        // optional argument not provided
        args[4] = new Variant(Variant.createNoParam(), true);


        // Optional Item #5 - entrySeparator
        // optional argument not provided
        args[5] = new Variant(Variant.createNoParam(), true);


        // Optional Item #6 - pageRangeSeparator
        // optional argument not provided
        args[6] = new Variant(Variant.createNoParam(), true);


        // Optional Item #7 - includeSequenceName
        // optional argument not provided
        args[7] = new Variant(Variant.createNoParam(), true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // The layout is unchanged. Only slot 2 now comes from the caller.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        // Passim is copied back from slot 2, the same slot it was sent in.
        if(passim != null) { passim[0] = args[2].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting) throws ComJniException {

        // Adds keepEntryFormatting as slot 3. Slots 4 to 10 are still marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        // optional argument not provided
        args[4] = new Variant(Variant.createNoParam(), true);


        // Optional Item #5 - entrySeparator
        // optional argument not provided
        args[5] = new Variant(Variant.createNoParam(), true);


        // Optional Item #6 - pageRangeSeparator
        // optional argument not provided
        args[6] = new Variant(Variant.createNoParam(), true);


        // Optional Item #7 - includeSequenceName
        // optional argument not provided
        args[7] = new Variant(Variant.createNoParam(), true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60. Only slots 1 to 3 reflect the caller's holders.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        // Each holder is read back from the slot index it was sent in. The holder and slot must
        // stay paired if the order changes.
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting, Variant[] useHeadingStyles) throws ComJniException {

        // Adds useHeadingStyles as slot 4. Slots 5 to 10 are marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        if(useHeadingStyles == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(useHeadingStyles[0], true);


        // Optional Item #5 - entrySeparator
        // optional argument not provided
        args[5] = new Variant(Variant.createNoParam(), true);


        // Optional Item #6 - pageRangeSeparator
        // optional argument not provided
        args[6] = new Variant(Variant.createNoParam(), true);


        // Optional Item #7 - includeSequenceName
        // optional argument not provided
        args[7] = new Variant(Variant.createNoParam(), true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60 as the other add overloads.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }
        // Reads useHeadingStyles back from slot 4.
        if(useHeadingStyles != null) { useHeadingStyles[0] = args[4].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator) throws ComJniException {

        // Adds entrySeparator as slot 5. Slots 6 to 10 are marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        if(useHeadingStyles == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(useHeadingStyles[0], true);


        // Optional Item #5 - entrySeparator
        if(entrySeparator == null)
            args[5] = new Variant((NativeMemory) null, (short) 12);
        else
            args[5] = new Variant(entrySeparator[0], true);


        // Optional Item #6 - pageRangeSeparator
        // optional argument not provided
        args[6] = new Variant(Variant.createNoParam(), true);


        // Optional Item #7 - includeSequenceName
        // optional argument not provided
        args[7] = new Variant(Variant.createNoParam(), true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60 and the same twelve-slot layout.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }
        if(useHeadingStyles != null) { useHeadingStyles[0] = args[4].getVariant(); }
        // Reads entrySeparator back from slot 5.
        if(entrySeparator != null) { entrySeparator[0] = args[5].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator, Variant[] pageRangeSeparator) throws ComJniException {

        // Adds pageRangeSeparator as slot 6. Slots 7 to 10 are marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        if(useHeadingStyles == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(useHeadingStyles[0], true);


        // Optional Item #5 - entrySeparator
        if(entrySeparator == null)
            args[5] = new Variant((NativeMemory) null, (short) 12);
        else
            args[5] = new Variant(entrySeparator[0], true);


        // Optional Item #6 - pageRangeSeparator
        if(pageRangeSeparator == null)
            args[6] = new Variant((NativeMemory) null, (short) 12);
        else
            args[6] = new Variant(pageRangeSeparator[0], true);


        // Optional Item #7 - includeSequenceName
        // optional argument not provided
        args[7] = new Variant(Variant.createNoParam(), true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60 as the other add overloads.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }
        if(useHeadingStyles != null) { useHeadingStyles[0] = args[4].getVariant(); }
        if(entrySeparator != null) { entrySeparator[0] = args[5].getVariant(); }
        // Reads pageRangeSeparator back from slot 6.
        if(pageRangeSeparator != null) { pageRangeSeparator[0] = args[6].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator, Variant[] pageRangeSeparator, Variant[] includeSequenceName) throws ComJniException {

        // Adds includeSequenceName as slot 7. Slots 8 to 10 are marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        if(useHeadingStyles == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(useHeadingStyles[0], true);


        // Optional Item #5 - entrySeparator
        if(entrySeparator == null)
            args[5] = new Variant((NativeMemory) null, (short) 12);
        else
            args[5] = new Variant(entrySeparator[0], true);


        // Optional Item #6 - pageRangeSeparator
        if(pageRangeSeparator == null)
            args[6] = new Variant((NativeMemory) null, (short) 12);
        else
            args[6] = new Variant(pageRangeSeparator[0], true);


        // Optional Item #7 - includeSequenceName
        if(includeSequenceName == null)
            args[7] = new Variant((NativeMemory) null, (short) 12);
        else
            args[7] = new Variant(includeSequenceName[0], true);


        // Optional Item #8 - includeCategory
        // optional argument not provided
        args[8] = new Variant(Variant.createNoParam(), true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60 as the other add overloads.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }
        if(useHeadingStyles != null) { useHeadingStyles[0] = args[4].getVariant(); }
        if(entrySeparator != null) { entrySeparator[0] = args[5].getVariant(); }
        if(pageRangeSeparator != null) { pageRangeSeparator[0] = args[6].getVariant(); }
        // Reads includeSequenceName back from slot 7.
        if(includeSequenceName != null) { includeSequenceName[0] = args[7].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator, Variant[] pageRangeSeparator, Variant[] includeSequenceName, Variant[] includeCategory) throws ComJniException {

        // Adds includeCategory as slot 8. Slots 9 and 10 are marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        if(useHeadingStyles == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(useHeadingStyles[0], true);


        // Optional Item #5 - entrySeparator
        if(entrySeparator == null)
            args[5] = new Variant((NativeMemory) null, (short) 12);
        else
            args[5] = new Variant(entrySeparator[0], true);


        // Optional Item #6 - pageRangeSeparator
        if(pageRangeSeparator == null)
            args[6] = new Variant((NativeMemory) null, (short) 12);
        else
            args[6] = new Variant(pageRangeSeparator[0], true);


        // Optional Item #7 - includeSequenceName
        if(includeSequenceName == null)
            args[7] = new Variant((NativeMemory) null, (short) 12);
        else
            args[7] = new Variant(includeSequenceName[0], true);


        // Optional Item #8 - includeCategory
        if(includeCategory == null)
            args[8] = new Variant((NativeMemory) null, (short) 12);
        else
            args[8] = new Variant(includeCategory[0], true);


        // Optional Item #9 - includePageNumbers
        // optional argument not provided
        args[9] = new Variant(Variant.createNoParam(), true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60 as the other add overloads.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }
        if(useHeadingStyles != null) { useHeadingStyles[0] = args[4].getVariant(); }
        if(entrySeparator != null) { entrySeparator[0] = args[5].getVariant(); }
        if(pageRangeSeparator != null) { pageRangeSeparator[0] = args[6].getVariant(); }
        if(includeSequenceName != null) { includeSequenceName[0] = args[7].getVariant(); }
        // Reads includeCategory back from slot 8.
        if(includeCategory != null) { includeCategory[0] = args[8].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator, Variant[] pageRangeSeparator, Variant[] includeSequenceName, Variant[] includeCategory, Variant[] includePageNumbers) throws ComJniException {

        // Adds includePageNumbers as slot 9. Only slot 10 is marked as not provided.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        if(useHeadingStyles == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(useHeadingStyles[0], true);


        // Optional Item #5 - entrySeparator
        if(entrySeparator == null)
            args[5] = new Variant((NativeMemory) null, (short) 12);
        else
            args[5] = new Variant(entrySeparator[0], true);


        // Optional Item #6 - pageRangeSeparator
        if(pageRangeSeparator == null)
            args[6] = new Variant((NativeMemory) null, (short) 12);
        else
            args[6] = new Variant(pageRangeSeparator[0], true);


        // Optional Item #7 - includeSequenceName
        if(includeSequenceName == null)
            args[7] = new Variant((NativeMemory) null, (short) 12);
        else
            args[7] = new Variant(includeSequenceName[0], true);


        // Optional Item #8 - includeCategory
        if(includeCategory == null)
            args[8] = new Variant((NativeMemory) null, (short) 12);
        else
            args[8] = new Variant(includeCategory[0], true);


        // Optional Item #9 - includePageNumbers
        if(includePageNumbers == null)
            args[9] = new Variant((NativeMemory) null, (short) 12);
        else
            args[9] = new Variant(includePageNumbers[0], true);


        // Optional Item #10 - includeCategoryHeader
        // optional argument not provided
        args[10] = new Variant(Variant.createNoParam(), true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60 as the other add overloads.
        vtblCall(60, args, TablesOfAuthorities.IID);

        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }
        if(useHeadingStyles != null) { useHeadingStyles[0] = args[4].getVariant(); }
        if(entrySeparator != null) { entrySeparator[0] = args[5].getVariant(); }
        if(pageRangeSeparator != null) { pageRangeSeparator[0] = args[6].getVariant(); }
        if(includeSequenceName != null) { includeSequenceName[0] = args[7].getVariant(); }
        if(includeCategory != null) { includeCategory[0] = args[8].getVariant(); }
        // Reads includePageNumbers back from slot 9.
        if(includePageNumbers != null) { includePageNumbers[0] = args[9].getVariant(); }

        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Adds a table of authorities to the document Pointer to reference 
     * an instance of the TableOfAuthorities object representing the 
     * table of authorities. Returns an TableOfAuthorities object 
    */
    public TableOfAuthorities add(Range range, Variant[] summary, Variant[] passim, Variant[] keepEntryFormatting, Variant[] useHeadingStyles, Variant[] entrySeparator, Variant[] pageRangeSeparator, Variant[] includeSequenceName, Variant[] includeCategory, Variant[] includePageNumbers, Variant[] includeCategoryHeader) throws ComJniException {

        // All ten optionals are taken from the caller, so no slot carries the not-provided marker.
        // A null holder still sends an empty by-reference slot.
        Variant[] args = new Variant[12];

        // regular variant
        args[0] = new Variant(range, false);


        // Optional Item #1 - summary
        if(summary == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(summary[0], true);


        // Optional Item #2 - passim
        if(passim == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(passim[0], true);


        // Optional Item #3 - keepEntryFormatting
        if(keepEntryFormatting == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(keepEntryFormatting[0], true);


        // Optional Item #4 - useHeadingStyles
        if(useHeadingStyles == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(useHeadingStyles[0], true);


        // Optional Item #5 - entrySeparator
        if(entrySeparator == null)
            args[5] = new Variant((NativeMemory) null, (short) 12);
        else
            args[5] = new Variant(entrySeparator[0], true);


        // Optional Item #6 - pageRangeSeparator
        if(pageRangeSeparator == null)
            args[6] = new Variant((NativeMemory) null, (short) 12);
        else
            args[6] = new Variant(pageRangeSeparator[0], true);


        // Optional Item #7 - includeSequenceName
        if(includeSequenceName == null)
            args[7] = new Variant((NativeMemory) null, (short) 12);
        else
            args[7] = new Variant(includeSequenceName[0], true);


        // Optional Item #8 - includeCategory
        if(includeCategory == null)
            args[8] = new Variant((NativeMemory) null, (short) 12);
        else
            args[8] = new Variant(includeCategory[0], true);


        // Optional Item #9 - includePageNumbers
        if(includePageNumbers == null)
            args[9] = new Variant((NativeMemory) null, (short) 12);
        else
            args[9] = new Variant(includePageNumbers[0], true);


        // Optional Item #10 - includeCategoryHeader
        if(includeCategoryHeader == null)
            args[10] = new Variant((NativeMemory) null, (short) 12);
        else
            args[10] = new Variant(includeCategoryHeader[0], true);

        // return value
        args[11] = new Variant((TableOfAuthorities)null, true);

        // Same offset 60. This is the only add overload where every optional slot is under the
        // caller's control.
        vtblCall(60, args, TablesOfAuthorities.IID);

        // Each non-null holder has element 0 reassigned from its slot after the call, whether or
        // not the called method changed it. Null holders are skipped.
        if(summary != null) { summary[0] = args[1].getVariant(); }
        if(passim != null) { passim[0] = args[2].getVariant(); }
        if(keepEntryFormatting != null) { keepEntryFormatting[0] = args[3].getVariant(); }
        if(useHeadingStyles != null) { useHeadingStyles[0] = args[4].getVariant(); }
        if(entrySeparator != null) { entrySeparator[0] = args[5].getVariant(); }
        if(pageRangeSeparator != null) { pageRangeSeparator[0] = args[6].getVariant(); }
        if(includeSequenceName != null) { includeSequenceName[0] = args[7].getVariant(); }
        if(includeCategory != null) { includeCategory[0] = args[8].getVariant(); }
        if(includePageNumbers != null) { includePageNumbers[0] = args[9].getVariant(); }
        if(includeCategoryHeader != null) { includeCategoryHeader[0] = args[10].getVariant(); }

        // The result is still slot 11, even when every optional is supplied.
        jcw.Word.TableOfAuthorities value = TableOfAuthoritiesJCW.getTableOfAuthoritiesFromComPtr(args[11].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Moves to the next citation with the given short citation text . 
    */
    public void nextCitation(String shortCitation) throws ComJniException {

        // One input slot and no result slot.
        Variant[] args = new Variant[1];

        // The short citation is sent by value with type code 8, the code used for every String
        // argument in this class. Nothing is read back from it.
        args[0] = new Variant(shortCitation, (short) 8, false);

        // The method returns nothing, so no slot is read after the call.
        vtblCall(64, args, TablesOfAuthorities.IID);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return;
    }

    /**
     * <p> Marks a citation in the given range. Returns the created Field object 
     * 
     * Note that this version of the method automatically omits any optional parameters.
    */
    public Field markCitation(Range range, String shortCitation) throws ComJniException {

        // Six slots: the range, the required short citation, three optionals in fixed order, and
        // the result last in slot 5. In this overload every optional is marked as not provided.
        Variant[] args = new Variant[6];

        // regular variant
        args[0] = new Variant(range, false);

        // The short citation is required, so it is always sent by value and never marked as not
        // provided.
        args[1] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        // optional argument not provided
        args[2] = new Variant(Variant.createNoParam(), true);


        // Optional Item #2 - longCitationAutoText
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);


        // Optional Item #3 - category
        // optional argument not provided
        args[4] = new Variant(Variant.createNoParam(), true);

        // return value
        args[5] = new Variant((Field)null, true);

        // Every markCitation overload uses offset 68. The overloads differ only in which optional
        // slots the caller fills.
        vtblCall(68, args, TablesOfAuthorities.IID);

        // The result in slot 5 is adopted with addRef false, the same way add adopts its result.
        jcw.Word.Field value = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Marks a citation in the given range. Returns the created Field object 
    */
    public Field markCitation(Range range, String shortCitation, Variant[] longCitation) throws ComJniException {

        // Same six-slot layout. longCitation becomes a holder in slot 2, and slots 3 and 4 stay
        // marked as not provided.
        Variant[] args = new Variant[6];

        // regular variant
        args[0] = new Variant(range, false);

        // The short citation is passed by value, as in the other overloads.
        args[1] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        if(longCitation == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(longCitation[0], true);


        // Optional Item #2 - longCitationAutoText
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);


        // Optional Item #3 - category
        // optional argument not provided
        args[4] = new Variant(Variant.createNoParam(), true);

        // return value
        args[5] = new Variant((Field)null, true);

        // Same offset 68 as the other markCitation overloads.
        vtblCall(68, args, TablesOfAuthorities.IID);

        // longCitation is copied back from slot 2 before the result is unwrapped and the slots are
        // released.
        if(longCitation != null) { longCitation[0] = args[2].getVariant(); }

        jcw.Word.Field value = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Marks a citation in the given range. Returns the created Field object 
    */
    public Field markCitation(Range range, String shortCitation, Variant[] longCitation, Variant[] longCitationAutoText) throws ComJniException {

        // Adds longCitationAutoText as a holder in slot 3. Slot 4 stays marked as not provided.
        Variant[] args = new Variant[6];

        // regular variant
        args[0] = new Variant(range, false);

        // The short citation is passed by value.
        args[1] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        if(longCitation == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(longCitation[0], true);


        // Optional Item #2 - longCitationAutoText
        if(longCitationAutoText == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(longCitationAutoText[0], true);


        // Optional Item #3 - category
        // optional argument not provided
        args[4] = new Variant(Variant.createNoParam(), true);

        // return value
        args[5] = new Variant((Field)null, true);

        // Same offset 68 as the other markCitation overloads.
        vtblCall(68, args, TablesOfAuthorities.IID);

        if(longCitation != null) { longCitation[0] = args[2].getVariant(); }
        // Reads longCitationAutoText back from slot 3.
        if(longCitationAutoText != null) { longCitationAutoText[0] = args[3].getVariant(); }

        jcw.Word.Field value = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Marks a citation in the given range. Returns the created Field object 
    */
    public Field markCitation(Range range, String shortCitation, Variant[] longCitation, Variant[] longCitationAutoText, Variant[] category) throws ComJniException {

        // All three optionals come from the caller. A null holder sends an empty by-reference
        // slot, not the not-provided marker.
        Variant[] args = new Variant[6];

        // regular variant
        args[0] = new Variant(range, false);

        // The short citation is passed by value.
        args[1] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        if(longCitation == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(longCitation[0], true);


        // Optional Item #2 - longCitationAutoText
        if(longCitationAutoText == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(longCitationAutoText[0], true);


        // Optional Item #3 - category
        if(category == null)
            args[4] = new Variant((NativeMemory) null, (short) 12);
        else
            args[4] = new Variant(category[0], true);

        // return value
        args[5] = new Variant((Field)null, true);

        // Same offset 68 as the other markCitation overloads.
        vtblCall(68, args, TablesOfAuthorities.IID);

        if(longCitation != null) { longCitation[0] = args[2].getVariant(); }
        if(longCitationAutoText != null) { longCitationAutoText[0] = args[3].getVariant(); }
        // Reads category back from slot 4. Each holder pairs with the slot it was sent in.
        if(category != null) { category[0] = args[4].getVariant(); }

        jcw.Word.Field value = FieldJCW.getFieldFromComPtr(args[5].detachUnknownPtr(), false);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return value;
    }

    /**
     * <p> Marks all citations with the given short citation text 
     * 
     * Note that this version of the method automatically omits any optional parameters.
    */
    public void markAllCitations(String shortCitation) throws ComJniException {

        // Four slots and no result slot: the short citation followed by three optionals. The slot
        // indices sit one lower than in markCitation because there is no range argument.
        Variant[] args = new Variant[4];

        // The short citation is the only required input and is sent by value.
        args[0] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        // optional argument not provided
        args[1] = new Variant(Variant.createNoParam(), true);


        // Optional Item #2 - longCitationAutoText
        // optional argument not provided
        args[2] = new Variant(Variant.createNoParam(), true);


        // Optional Item #3 - category
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);

        // Every markAllCitations overload uses offset 72, and nothing is read back in this
        // overload.
        vtblCall(72, args, TablesOfAuthorities.IID);

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return;
    }

    /**
     * <p> Marks all citations with the given short citation text 
    */
    public void markAllCitations(String shortCitation, Variant[] longCitation) throws ComJniException {

        // longCitation is a holder in slot 1. Slots 2 and 3 stay marked as not provided.
        Variant[] args = new Variant[4];

        // The short citation is passed by value.
        args[0] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        if(longCitation == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(longCitation[0], true);


        // Optional Item #2 - longCitationAutoText
        // optional argument not provided
        args[2] = new Variant(Variant.createNoParam(), true);


        // Optional Item #3 - category
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);

        // Same offset 72 as the other markAllCitations overloads.
        vtblCall(72, args, TablesOfAuthorities.IID);

        // Reads longCitation back from slot 1, not slot 2 as in markCitation.
        if(longCitation != null) { longCitation[0] = args[1].getVariant(); }

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return;
    }

    /**
     * <p> Marks all citations with the given short citation text 
    */
    public void markAllCitations(String shortCitation, Variant[] longCitation, Variant[] longCitationAutoText) throws ComJniException {

        // Adds longCitationAutoText as a holder in slot 2. Slot 3 stays marked as not provided.
        Variant[] args = new Variant[4];

        // The short citation is passed by value.
        args[0] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        if(longCitation == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(longCitation[0], true);


        // Optional Item #2 - longCitationAutoText
        if(longCitationAutoText == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(longCitationAutoText[0], true);


        // Optional Item #3 - category
        // optional argument not provided
        args[3] = new Variant(Variant.createNoParam(), true);

        // Same offset 72 as the other markAllCitations overloads.
        vtblCall(72, args, TablesOfAuthorities.IID);

        if(longCitation != null) { longCitation[0] = args[1].getVariant(); }
        // Reads longCitationAutoText back from slot 2.
        if(longCitationAutoText != null) { longCitationAutoText[0] = args[2].getVariant(); }

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return;
    }

    /**
     * <p> Marks all citations with the given short citation text 
    */
    public void markAllCitations(String shortCitation, Variant[] longCitation, Variant[] longCitationAutoText, Variant[] category) throws ComJniException {

        // All three optionals come from the caller, in slots 1 to 3. A null holder sends an empty
        // by-reference slot.
        Variant[] args = new Variant[4];

        // The short citation is passed by value.
        args[0] = new Variant(shortCitation, (short) 8, false);


        // Optional Item #1 - longCitation
        if(longCitation == null)
            args[1] = new Variant((NativeMemory) null, (short) 12);
        else
            args[1] = new Variant(longCitation[0], true);


        // Optional Item #2 - longCitationAutoText
        if(longCitationAutoText == null)
            args[2] = new Variant((NativeMemory) null, (short) 12);
        else
            args[2] = new Variant(longCitationAutoText[0], true);


        // Optional Item #3 - category
        if(category == null)
            args[3] = new Variant((NativeMemory) null, (short) 12);
        else
            args[3] = new Variant(category[0], true);

        // Same offset 72 as the other markAllCitations overloads.
        vtblCall(72, args, TablesOfAuthorities.IID);

        if(longCitation != null) { longCitation[0] = args[1].getVariant(); }
        if(longCitationAutoText != null) { longCitationAutoText[0] = args[2].getVariant(); }
        // Reads category back from slot 3. Every holder must be read back before the slots are
        // released below.
        if(category != null) { category[0] = args[3].getVariant(); }

        for(int i=0; i<args.length; i++) { args[i].release(); }

        return;
    }

}
