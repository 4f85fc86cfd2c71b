/*
 * Wraps a COM dispatch object for a collection of dialog sheets, turning each Java call into one
 * super.invoke call keyed by the dispatch id named in the comment above each method. Static
 * factories turn a raw int pointer or an IUnknown into a wrapper, and return null for a zero
 * pointer or a null unknown. Each call builds a Variant argument array, invokes, releases only the
 * placeholder Variants it created, and wraps any interface pointer in the result as another
 * wrapper. Overloads of one member share a dispatch id and differ only in how many argument slots
 * are filled with no-param placeholders.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.DialogSheet;
import jcw.Excel.DialogSheets;
import jcw.Excel.HPageBreaks;
import jcw.Excel.VPageBreaks;

/**
 * DialogSheets interface wrapper implementation
 */
public class DialogSheetsJCW extends IDispatchJCW implements DialogSheets, IDispatch {

    /**
     * A zero pointer yields null instead of a wrapper; a non-zero pointer goes to the two-argument
     * constructor, which passes addRef on without naming an interface id.
     */
    public static DialogSheets getDialogSheetsFromComPtr(int ptr, boolean addRef) throws ComJniException {
        return ( ptr == 0 ) ? null : new DialogSheetsJCW(ptr, addRef);
    }

    /**
     * A non-zero pointer goes to the superclass together with IDispatch.IID, and no addRef flag is
     * passed.
     */
    public static DialogSheets getDialogSheetsFromComPtr(int ptr) throws ComJniException {
        return ( ptr == 0 ) ? null : new DialogSheetsJCW(ptr);
    }

    /**
     * A null IUnknown yields null; otherwise the wrapper is built from the unknown with
     * IDispatch.IID.
     */
    public static DialogSheets getDialogSheetsFromUnknown(IUnknown unknown) throws ComJniException {
        return ( unknown == null ) ? null : new DialogSheetsJCW(unknown);
    }

    /**
     * The true literal only selects the three-argument constructor overload, which forwards the
     * pointer, IDispatch.IID and the caller's addRef to the superclass.
     */
    public static DialogSheets convertComPtrToDialogSheets(int ptr, boolean addRef) throws ComJniException {
        return ( ptr == 0 ) ? null : new DialogSheetsJCW(ptr, true, addRef);
    }

    protected DialogSheetsJCW(int ptr, boolean addRef) throws ComJniException {
        super(ptr, addRef);
    }

    protected DialogSheetsJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    protected DialogSheetsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected DialogSheetsJCW(int ptr, boolean appendResultToArgs, boolean addRef) throws ComJniException {
        super(ptr, IDispatch.IID, addRef);
    }

    /**
     * Lets subclasses choose the interface id to wrap instead of the IDispatch.IID fixed by the
     * other constructors.
     */
    protected DialogSheetsJCW(int ptr, Guid riid, boolean addRef) throws ComJniException {
        super(ptr, riid, addRef);
    }

    // 148: Application
    @Override
    public Application getApplication() throws ComJniException {
        // Property reads in this class pass 2 as the third argument; method calls such as add,
        // copy and move pass 1, and the Visible setter passes 4.
        Variant var = super.invoke(148, 1024, 2, new Variant[]{}, null);
        // The interface pointer is detached from the result and wrapped with addRef true before
        // the result Variant is released; every getter in this class that returns a wrapper
        // follows this detach, wrap, release order.
        Application object = Application.convertComPtrToApplication(var.detachUnknownPtr(), true);
        var.release();
        return object;
    }

    // 149: Creator
    @Override
    public int getCreator() throws ComJniException {
        Variant var = super.invoke(149, 1024, 2, new Variant[]{}, null);
        int ret = var.toInt();
        var.release();
        return ret;
    }

    // 150: Parent
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant var = super.invoke(150, 1024, 2, new Variant[]{}, null);
        // The parent comes back as a generic IDispatch wrapper rather than a typed interface.
        IDispatch object = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return object;
    }

    //DialogSheets methods, properties
    // 181: Add
    @Override
    public DialogSheet add() throws ComJniException {
        // A single no-param placeholder object is created and put into every slot the caller does
        // not supply.
        Variant missing = Variant.createNoParam();
        // Slots hold arguments in reverse of the Java parameter order: add(before, after, count)
        // builds {count, after, before}, so slot 0 is count, slot 1 after and slot 2 before.
        Variant[] var = new Variant[]{missing, missing, missing};
        Variant ret = super.invoke(181, 1024, 1, var, null);
        // Each placeholder slot is released after invoke returns and before the result is
        // converted.
        var[0].release();
        var[1].release();
        var[2].release();
        DialogSheet object = DialogSheetJCW.convertComPtrToDialogSheet(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 181: Add
    @Override
    public DialogSheet add(Variant type) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // The single argument is placed in the last slot, the same slot the longer overloads use
        // for before.
        Variant[] var = new Variant[]{missing, missing, type};
        Variant ret = super.invoke(181, 1024, 1, var, null);
        // Only slots 0 and 1 hold placeholders; slot 2 is the caller's Variant and is not released
        // here, so it stays the caller's to release.
        var[0].release();
        var[1].release();
        DialogSheet object = DialogSheetJCW.convertComPtrToDialogSheet(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 181: Add
    @Override
    public DialogSheet add(Variant before, Variant after) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // Worked example: add(b, a) builds {missing, a, b}, so only slot 0 is a placeholder and
        // only it is released.
        Variant[] var = new Variant[]{missing, after, before};
        Variant ret = super.invoke(181, 1024, 1, var, null);
        var[0].release();
        DialogSheet object = DialogSheetJCW.convertComPtrToDialogSheet(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 181: Add
    @Override
    public DialogSheet add(Variant before, Variant after, Variant count) throws ComJniException {
        // Every argument is supplied, so no placeholder is created and no slot is released; count,
        // after and before remain owned by the caller.
        Variant[] var = new Variant[]{count, after, before};
        Variant ret = super.invoke(181, 1024, 1, var, null);
        DialogSheet object = DialogSheetJCW.convertComPtrToDialogSheet(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 551: Copy
    @Override
    public void copy() throws ComJniException {
        // Copy has two slots in {after, before} order; with no arguments both slots hold the
        // placeholder.
        Variant missing = Variant.createNoParam();
        Variant[] var = new Variant[]{missing, missing};
        Variant ret = super.invoke(551, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        // Methods that return nothing allow a null result from invoke and release it only when one
        // is present.
        if ( ret != null )
            ret.release();
    }

    // 551: Copy
    @Override
    public void copy(Variant before) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // before goes into the last slot, leaving slot 0 (after) as the one placeholder to
        // release.
        Variant[] var = new Variant[]{missing, before};
        Variant ret = super.invoke(551, 1024, 1, var, null);
        var[0].release();
        if ( ret != null )
            ret.release();
    }

    // 551: Copy
    @Override
    public void copy(Variant before, Variant after) throws ComJniException {
        // Both Variants come from the caller, so only the result is released.
        Variant[] var = new Variant[]{after, before};
        Variant ret = super.invoke(551, 1024, 1, var, null);
        if ( ret != null )
            ret.release();
    }

    // 118: Count
    @Override
    public int getCount() throws ComJniException {
        // The property result is read as an int with getInt and then released.
        Variant var = super.invoke(118, 1024, 2, new Variant[]{}, null);
        int ret = var.getInt();
        var.release();
        return ret;
    }

    // 117: Delete
    @Override
    public void delete() throws ComJniException {
        // Delete is invoked with an empty argument array rather than with placeholder slots.
        Variant ret = super.invoke(117, 1024, 1, new Variant[]{}, null);
        if ( ret != null )
            ret.release();
    }

    // 170: Item
    @Override
    public IDispatch getItem(Variant index) throws ComJniException {
        // The caller's index Variant is the only argument and is passed as given, without
        // conversion, and it is not released here.
        Variant[] var = new Variant[]{index};
        Variant ret = super.invoke(170, 1024, 2, var, null);
        // Items are returned as generic IDispatch wrappers, unlike add, which returns typed
        // DialogSheet wrappers.
        IDispatch object = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 637: Move
    @Override
    public void move() throws ComJniException {
        Variant missing = Variant.createNoParam();
        // Move uses the same two-slot {after, before} layout as copy, with placeholders for the
        // arguments left out.
        Variant[] var = new Variant[]{missing, missing};
        Variant ret = super.invoke(637, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        if ( ret != null )
            ret.release();
    }

    // 637: Move
    @Override
    public void move(Variant before) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // Worked example: move(b) builds {missing, b}; the placeholder in slot 0 is released and b
        // is left to the caller.
        Variant[] var = new Variant[]{missing, before};
        Variant ret = super.invoke(637, 1024, 1, var, null);
        var[0].release();
        if ( ret != null )
            ret.release();
    }

    // 637: Move
    @Override
    public void move(Variant before, Variant after) throws ComJniException {
        Variant[] var = new Variant[]{after, before};
        Variant ret = super.invoke(637, 1024, 1, var, null);
        if ( ret != null )
            ret.release();
    }

    // -4: _NewEnum
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        // Dispatch id -4 (_NewEnum) is read as a property, and its result is wrapped as a plain
        // IUnknown.
        Variant ret = super.invoke(-4, 1024, 2, new Variant[]{}, null);
        IUnknown object = IUnknownJCW.convertComPtrToIUnknown(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut() throws ComJniException {
        Variant missing = Variant.createNoParam();
        // _PrintOut has seven slots; the fullest overload shows slot 6 is from and slot 0 is
        // collate, so each shorter overload fills slots from the end toward the front.
        Variant[] var = new Variant[]{missing, missing, missing, missing, missing, missing, missing};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        // All seven slots hold the placeholder here, so all seven are released.
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        var[4].release();
        var[5].release();
        var[6].release();
        if ( ret != null )
            ret.release();
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut(Variant from) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // Worked example: _PrintOut(from) fills only slot 6, so slots 0 to 5 stay placeholders and
        // are the ones released.
        Variant[] var = new Variant[]{missing, missing, missing, missing, missing, missing, from};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        var[4].release();
        var[5].release();
        if ( ret != null )
            ret.release();
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut(Variant from, Variant to) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // to takes slot 5 next to from in slot 6; slots 0 to 4 stay placeholders.
        Variant[] var = new Variant[]{missing, missing, missing, missing, missing, to, from};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        var[4].release();
        if ( ret != null )
            ret.release();
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // copies joins in slot 4, leaving placeholders only in slots 0 to 3.
        Variant[] var = new Variant[]{missing, missing, missing, missing, copies, to, from};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        if ( ret != null )
            ret.release();
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // preview goes in slot 3, so the placeholders left are slots 0 to 2.
        Variant[] var = new Variant[]{missing, missing, missing, preview, copies, to, from};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        if ( ret != null )
            ret.release();
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview,
                          Variant activePrinter) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // activePrinter goes in slot 2; only slots 0 and 1 are released after the call.
        Variant[] var = new Variant[]{missing, missing, activePrinter, preview, copies, to, from};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        if ( ret != null )
            ret.release();
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
                          Variant printToFile) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // printToFile takes slot 1, leaving slot 0 as the single placeholder.
        Variant[] var = new Variant[]{missing, printToFile, activePrinter, preview, copies, to, from};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        var[0].release();
        if ( ret != null )
            ret.release();
    }

    // 905: _PrintOut
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
                          Variant printToFile, Variant collate) throws ComJniException {
        // All seven arguments come from the caller, so no placeholder is made and only the result
        // is released.
        Variant[] var = new Variant[]{collate, printToFile, activePrinter, preview, copies, to, from};
        Variant ret = super.invoke(905, 1024, 1, var, null);
        if ( ret != null )
            ret.release();
    }

    // 281: PrintPreview
    @Override
    public void printPreview() throws ComJniException {
        Variant missing = Variant.createNoParam();
        // PrintPreview has a single slot, enableChanges; this form fills it with the placeholder.
        Variant[] var = new Variant[]{missing};
        Variant ret = super.invoke(281, 1024, 1, var, null);
        var[0].release();
        if ( ret != null )
            ret.release();
    }

    // 281: PrintPreview
    @Override
    public void printPreview(Variant enableChanges) throws ComJniException {
        // The caller's enableChanges fills the only slot and is not released here.
        Variant[] var = new Variant[]{enableChanges};
        Variant ret = super.invoke(281, 1024, 1, var, null);
        if ( ret != null )
            ret.release();
    }

    // 235: Select
    @Override
    public void select() throws ComJniException {
        Variant missing = Variant.createNoParam();
        // Select has a single slot, replace; this form sends the placeholder there.
        Variant[] var = new Variant[]{missing};
        Variant ret = super.invoke(235, 1024, 1, var, null);
        var[0].release();
        if ( ret != null )
            ret.release();
    }

    // 235: Select
    @Override
    public void select(Variant replace) throws ComJniException {
        Variant[] var = new Variant[]{replace};
        Variant ret = super.invoke(235, 1024, 1, var, null);
        if ( ret != null )
            ret.release();
    }

    // 1418: HPageBreaks
    @Override
    public HPageBreaks getHPageBreaks() throws ComJniException {
        // The HPageBreaks result is wrapped with the same detach, wrap, release order as the other
        // getters.
        Variant ret = super.invoke(1418, 1024, 2, new Variant[]{}, null);
        HPageBreaks object = HPageBreaksJCW.convertComPtrToHPageBreaks(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 1419: VPageBreaks
    @Override
    public VPageBreaks getVPageBreaks() throws ComJniException {
        // The VPageBreaks result follows the same detach, wrap, release order.
        Variant ret = super.invoke(1419, 1024, 2, new Variant[]{}, null);
        VPageBreaks object = VPageBreaksJCW.convertComPtrToVPageBreaks(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 558: Visible
    @Override
    public Variant getVisible() throws ComJniException {
        // The raw result Variant is returned without being released, so the caller owns it and
        // must release it.
        Variant ret = super.invoke(558, 1024, 2, new Variant[]{}, null);
        return ret;
    }

    // 558: Visible
    @Override
    public void setVisible(Variant arg1) throws ComJniException {
        Variant[] var = new Variant[]{arg1};
        // Unlike the read, this call passes 4 instead of 2 and supplies the int array {-3} in the
        // last parameter where getters pass null; arg1 stays the caller's to release.
        Variant ret = super.invoke(558, 1024, 4, var, new int[]{-3});
        if ( ret != null )
            ret.release();
    }

    // 0: _Default
    @Override
    public IDispatch get_Default(Variant index) throws ComJniException {
        // _Default (dispatch id 0) takes an index Variant just as getItem does and wraps the
        // result as a generic IDispatch in the same way.
        Variant[] var = new Variant[]{index};
        Variant ret = super.invoke(0, 1024, 2, var, null);
        IDispatch object = IDispatchJCW.convertComPtrToIDispatch(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 1772: PrintOut
    @Override
    public void printOut() throws ComJniException {
        Variant missing = Variant.createNoParam();
        // PrintOut (1772) has eight slots, one more than _PrintOut: slot 0 is prToFileName, so
        // every other argument sits one slot further right, for example from in slot 7 here but in
        // slot 6 for _PrintOut.
        Variant[] var = new Variant[]{missing, missing, missing, missing, missing, missing, missing, missing};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        var[4].release();
        var[5].release();
        var[6].release();
        var[7].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // Worked example: printOut(from) fills only slot 7, and slots 0 to 6 are the placeholders
        // released.
        Variant[] var = new Variant[]{missing, missing, missing, missing, missing, missing, missing, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        var[4].release();
        var[5].release();
        var[6].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from, Variant to) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // to and from take slots 6 and 7; slots 0 to 5 are released.
        Variant[] var = new Variant[]{missing, missing, missing, missing, missing, missing, to, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        var[4].release();
        var[5].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from, Variant to, Variant copies) throws ComJniException {
        Variant missing = Variant.createNoParam();
        Variant[] var = new Variant[]{missing, missing, missing, missing, missing, copies, to, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        var[4].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // With four arguments, preview is in slot 4 and slots 0 to 3 remain placeholders.
        Variant[] var = new Variant[]{missing, missing, missing, missing, preview, copies, to, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        var[3].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview,
                         Variant activePrinter) throws ComJniException {
        Variant missing = Variant.createNoParam();
        Variant[] var = new Variant[]{missing, missing, missing, activePrinter, preview, copies, to, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        var[2].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
                         Variant printToFile) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // printToFile takes slot 2, so only slots 0 and 1 are released.
        Variant[] var = new Variant[]{missing, missing, printToFile, activePrinter, preview, copies, to, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        var[1].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
                         Variant printToFile, Variant collate) throws ComJniException {
        Variant missing = Variant.createNoParam();
        // With seven arguments, only slot 0 (prToFileName) is left as a placeholder and released.
        Variant[] var = new Variant[]{missing, collate, printToFile, activePrinter, preview, copies, to, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        var[0].release();
        if ( ret != null )
            ret.release();
    }

    // 1772: PrintOut
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter,
                         Variant printToFile, Variant collate, Variant prToFileName) throws ComJniException {
        // The full overload creates no placeholder; all eight Variants belong to the caller and
        // only the result is released.
        Variant[] var = new Variant[]{prToFileName, collate, printToFile, activePrinter, preview, copies, to, from};
        Variant ret = super.invoke(1772, 1024, 1, var, null);
        if ( ret != null )
            ret.release();
    }

}
