/*
 * Wraps a chart interface pointer so Java callers can reach its properties and methods through one
 * path: each method packs its arguments and any result slot into a Variant array, hands that array
 * to vtblCall from IDispatchJCW with a numeric selector and _Chart.IID, reads the result back from
 * the slot the call filled, and then releases every Variant in the array. Omitted optional
 * arguments are filled with the marker from Variant.createNoParam, so every overload of one method
 * sends the same number of slots to the same selector. Interface results are detached from their
 * slot and wrapped by the matching factory before the release loop runs. The class declares no
 * fields, so methods share state only through the wrapped pointer held by the base class.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Chart;
import jcw.Excel.ChartArea;
import jcw.Excel.ChartGroup;
import jcw.Excel.ChartTitle;
import jcw.Excel.Corners;
import jcw.Excel.DataTable;
import jcw.Excel.Floor;
import jcw.Excel.Hyperlinks;
import jcw.Excel.Legend;
import jcw.Excel.PageSetup;
import jcw.Excel.PivotLayout;
import jcw.Excel.PlotArea;
import jcw.Excel.Range;
import jcw.Excel.Shapes;
import jcw.Excel.Tab;
import jcw.Excel.Walls;
import jcw.Excel._Chart;
import jcw.Office.MsoEnvelope;
import jcw.Office.Scripts;
import jcw.Office.jcw.ScriptsJCW;

/***********************************************************************************************
 * Class: _ChartJCW (jcw/Excel.jcw)
 * new Variant(1024) passes the user-default locale id to methods that take an lcid argument.
 ***********************************************************************************************/
public class _ChartJCW extends IDispatchJCW implements _Chart, IDispatch {

    /**
     * A zero pointer yields null rather than a wrapper, so callers must null-check the result. Any
     * other value reaches the two-argument constructor, which forwards doAddRef unchanged and
     * names no interface id, unlike the constructors that pass _Chart.IID.
     */
    public static _Chart get_ChartFromComPtr(int pIUnknown, boolean doAddRef) throws ComJniException {
        return pIUnknown == 0 ? null : new _ChartJCW(pIUnknown, doAddRef);
    }

    /**
     * Differs from the overload above in the constructor it reaches: this one passes _Chart.IID to
     * the base class and takes no add-ref flag. Zero still maps to null, so get_ChartFromComPtr(0)
     * never throws for a missing pointer.
     */
    public static _Chart get_ChartFromComPtr(int pIUnknown) throws ComJniException {
        return pIUnknown == 0 ? null : new _ChartJCW(pIUnknown);
    }

    /**
     * A null IUnknown maps to null. Otherwise the wrapper is built from the existing object with
     * _Chart.IID, the same interface id that every method below sends with its vtblCall.
     */
    public static _Chart get_ChartFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new _ChartJCW(unknown);
    }

    /**
     * Behaves like get_ChartFromComPtr(int, boolean) on zero, but builds through the
     * three-argument constructor with skipMemberInit set to true. That constructor passes
     * _Chart.IID together with the caller's doAddRef, which the two-argument constructor does not.
     */
    public static _Chart convertComPtrTo_Chart(int pIUnknown, boolean doAddRef) throws ComJniException {
        if (pIUnknown == 0)
            return null;
        else {
            return new _ChartJCW(pIUnknown, true, doAddRef);
        }
    }

    /**
     * Passes only the pointer and the add-ref flag to IDispatchJCW. It is the only int constructor
     * here that names no interface id. get_ChartFromComPtr(int, boolean) is the path that reaches
     * it.
     */
    protected _ChartJCW(int pIUnknown, boolean doAddRef) throws ComJniException {
        super(pIUnknown, doAddRef);
    }

    /**
     * Fixes the interface id to _Chart.IID. Only the one-argument factory reaches it after its
     * zero check, so a zero pointer never gets here through that factory.
     */
    protected _ChartJCW(int pIUnknown) throws ComJniException {
        super(pIUnknown, _Chart.IID);
    }

    /**
     * Takes the interface id from the caller instead of fixing it to _Chart.IID. The methods below
     * still pass _Chart.IID to every vtblCall, whatever id the wrapper was built with.
     */
    protected _ChartJCW(int pIUnknown, Guid iid) throws ComJniException {
        super(pIUnknown, iid);
    }

    /**
     * Builds from an existing IUnknown with _Chart.IID. get_ChartFromUnknown reaches it only after
     * its null check.
     */
    protected _ChartJCW(IUnknown unknown) throws ComJniException {
        super(unknown, _Chart.IID);
    }

    /**
     * IUnknown form of the constructor that takes an id, for a caller who names a different
     * interface for the same object.
     */
    protected _ChartJCW(IUnknown unknown, Guid iid) throws ComJniException {
        super(unknown, iid);
    }

    /**
     * skipMemberInit is accepted but not forwarded: the base constructor receives only the
     * pointer, _Chart.IID and doAddRef, so true and false reach the base class identically.
     * convertComPtrTo_Chart is the caller that passes true.
     */
    protected _ChartJCW(int pIUnknown, boolean skipMemberInit, boolean doAddRef) throws ComJniException {
        super(pIUnknown, _Chart.IID, doAddRef);
    }

    /**
     * Combines a caller-chosen interface id with the add-ref flag. The other int constructors
     * either fix the id or drop the flag.
     */
    protected _ChartJCW(int pIUnknown, Guid iid, boolean doAddRef) throws ComJniException {
        super(pIUnknown, iid, doAddRef);
    }

    /**
     * Sends one out slot and no locale argument. After vtblCall the pointer is detached from slot
     * 0 and wrapped by Application's own factory with false as the add-ref flag. The wrapping
     * happens before the loop releases the slot.
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application pRetVal = null;
        // The null pRetVal only seeds the slot. Its true flag marks a slot the call writes into;
        // every slot read back after vtblCall in this class carries that flag, while every input
        // carries false.
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(28, jcw_params, _Chart.IID);
        pRetVal = Application.getApplicationFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        // Every slot is released, whether it was an input, an output or a no-parameter marker. The
        // same loop closes every method; with an empty array, as in _Dummy23, it does not run at
        // all.
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Reads an int through an out slot seeded with 0 and converted with toInt. The array has
     * length 1, so index 0 holds the answer, and no locale slot is sent.
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(32, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[0].toInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Returns the parent as a plain IDispatch wrapped by IDispatchJCW.getIDispatchFromComPtr.
     * Callers must query it for a richer interface themselves, because no typed wrapper is chosen
     * here.
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(36, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * The locale Variant is the only argument, so the array has one slot and nothing is read back
     * after the call.
     */
    @Override
    public void activate() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024)};
        vtblCall(40, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * With both placement arguments omitted, the marker fills slots 0 and 1 ahead of the locale
     * slot. Every copy overload keeps this three-slot shape and selector 44 and differs only in
     * which positions carry caller values.
     */
    @Override
    public void copy() throws ComJniException {
        // One marker instance is created and then wrapped by createVTblVArg once for each position
        // that is left out.
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(44, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Only the second placement falls back to the marker. Slot 0 carries the caller's Variant, so
     * the call has before set and after omitted.
     */
    @Override
    public void copy(Variant before) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(before), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(44, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Both caller Variants go in as given, before first and after second, in the order the shorter
     * overloads use. No marker is needed, so none is created.
     */
    @Override
    public void copy(Variant before, Variant after) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(before), createVTblVArg(after), new Variant(1024)};
        vtblCall(44, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Like activate, sends only the locale slot, but under selector 48. No value comes back to
     * show whether the delete took effect; failures can only surface as the declared
     * ComJniException.
     */
    @Override
    public void delete() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024)};
        vtblCall(48, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Reads a string through an out slot built with tag 8 and the true flag, then takes it with
     * getString from slot 0. No locale slot is sent.
     */
    @Override
    public String getCodeName() throws ComJniException {
        String retStr = null;
        Variant[] jcw_params = new Variant[]{new Variant(retStr, (short) 8, true)};
        vtblCall(52, jcw_params, _Chart.IID);
        retStr = jcw_params[0].getString();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return retStr;
    }

    /**
     * Same shape as getCodeName but under selector 56 rather than 52, so the two getters reach
     * separate interface members even though they return the same kind of value.
     */
    @Override
    public String get_CodeName() throws ComJniException {
        String retStr = null;
        Variant[] jcw_params = new Variant[]{new Variant(retStr, (short) 8, true)};
        vtblCall(56, jcw_params, _Chart.IID);
        retStr = jcw_params[0].getString();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return retStr;
    }

    /**
     * Uses the same tag-8 string Variant as the getters, but flagged false, so the value is sent
     * in and not read back. The parameter named retStr carries the new code name.
     */
    @Override
    public void set_CodeName(String retStr) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(retStr, (short) 8, false)};
        vtblCall(60, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Puts the locale slot first and the int result second, so the result is read from index 1.
     * getInt is used here where getCreator uses toInt.
     */
    @Override
    public int getIndex() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(64, jcw_params, _Chart.IID);
        int retInt = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return retInt;
    }

    /**
     * Mirrors copy(): before, after and the locale in three slots, with the marker standing in for
     * each omitted placement, but under selector 68 instead of 44.
     */
    @Override
    public void move() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(68, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Only the second placement falls back to the marker. Slot 0 carries the caller's before
     * Variant.
     */
    @Override
    public void move(Variant before) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(before), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(68, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Both placements come from the caller, so no marker is created and all three slots are filled
     * directly.
     */
    @Override
    public void move(Variant before, Variant after) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(before), createVTblVArg(after), new Variant(1024)};
        vtblCall(68, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * String out slot at index 0 with no locale slot. The OnDoubleClick and sheet-event getters
     * below put the locale first and read index 1 instead.
     */
    @Override
    public String getName() throws ComJniException {
        String pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, (short) 8, true)};
        vtblCall(72, jcw_params, _Chart.IID);
        pRetVal = jcw_params[0].getString();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Sends the new name as an in string flagged false. The setter's selector follows its getter's
     * by 4: 72 reads the name, 76 writes it.
     */
    @Override
    public void setName(String pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, (short) 8, false)};
        vtblCall(76, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Same single-slot IDispatch pattern as getParent, so the neighbour comes back untyped and
     * must be queried for a richer interface by the caller.
     */
    @Override
    public IDispatch getNext() throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(80, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale slot at index 0 and string result at index 1, so getString is taken from index 1.
     * Swapping the order would change which position the call fills.
     */
    @Override
    public String getOnDoubleClick() throws ComJniException {
        String retStr = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(retStr, (short) 8, true)};
        vtblCall(84, jcw_params, _Chart.IID);
        retStr = jcw_params[1].getString();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return retStr;
    }

    /**
     * Keeps the getter's slot order: locale first, then the in string flagged false. Selector 88
     * follows the getter's 84 by 4.
     */
    @Override
    public void setOnDoubleClick(String retStr) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(retStr, (short) 8, false)};
        vtblCall(88, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Same locale-then-string layout as getOnDoubleClick, reading index 1 after selector 92.
     */
    @Override
    public String getOnSheetActivate() throws ComJniException {
        String retStr = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(retStr, (short) 8, true)};
        vtblCall(92, jcw_params, _Chart.IID);
        retStr = jcw_params[1].getString();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return retStr;
    }

    /**
     * Writes with selector 96, locale first and the string second, in the getter's order.
     */
    @Override
    public void setOnSheetActivate(String retStr) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(retStr, (short) 8, false)};
        vtblCall(96, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Locale at index 0 and the string result at index 1, under selector 100.
     */
    @Override
    public String getOnSheetDeactivate() throws ComJniException {
        String retStr = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(retStr, (short) 8, true)};
        vtblCall(100, jcw_params, _Chart.IID);
        retStr = jcw_params[1].getString();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return retStr;
    }

    /**
     * Setter for selector 104, keeping the locale before the in string like the other event-name
     * setters.
     */
    @Override
    public void setOnSheetDeactivate(String retStr) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(retStr, (short) 8, false)};
        vtblCall(104, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Typed wrapper path: the pointer from slot 0 goes to PageSetupJCW's factory. As in every
     * interface-returning getter here, false is passed as the add-ref flag.
     */
    @Override
    public PageSetup getPageSetup() throws ComJniException {
        PageSetup pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(108, jcw_params, _Chart.IID);
        pRetVal = PageSetupJCW.getPageSetupFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Untyped IDispatch result, in the same single-slot shape as getNext and getParent.
     */
    @Override
    public IDispatch getPrevious() throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(112, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * All seven print options are markers and the locale fills slot 7. Every _PrintOut overload
     * keeps this eight-slot array, and each extra argument replaces one marker from the left.
     */
    @Override
    public void _PrintOut() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Only from is supplied, so slots 1 to 6 stay markers and the locale remains in slot 7.
     */
    @Override
    public void _PrintOut(Variant from) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * For example, _PrintOut(from, to) fills slots 0 and 1 and leaves slots 2 to 6 as markers
     * before the locale.
     */
    @Override
    public void _PrintOut(Variant from, Variant to) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * copies takes slot 2. The array length stays at 8, so the selector sees the same argument
     * count as with fewer arguments.
     */
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * preview takes slot 3, leaving three markers before the locale.
     */
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * activePrinter takes slot 4, leaving two markers.
     */
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(activePrinter), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * printToFile takes slot 5, leaving one marker in slot 6.
     */
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(activePrinter), createVTblVArg(printToFile), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * With all seven options supplied, no marker is needed, so jcw_vNoParam is not created.
     */
    @Override
    public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(activePrinter), createVTblVArg(printToFile), createVTblVArg(collate), new Variant(1024)};
        vtblCall(116, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Two slots: the optional enableChanges, which is the marker when omitted, then the locale.
     */
    @Override
    public void printPreview() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(120, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's Variant replaces the marker in slot 0. The selector stays 120.
     */
    @Override
    public void printPreview(Variant enableChanges) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(enableChanges), new Variant(1024)};
        vtblCall(120, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Five protection options plus the locale make six slots. protect, further down, reaches
     * selector 668 with the same five options and no locale slot.
     */
    @Override
    public void _Protect() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(124, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * password fills slot 0 and the other four options stay markers.
     */
    @Override
    public void _Protect(Variant password) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(124, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * drawingObjects joins in slot 1. Each longer overload replaces one more marker from the left.
     */
    @Override
    public void _Protect(Variant password, Variant drawingObjects) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(124, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * contents takes slot 2, leaving scenarios and userInterfaceOnly as markers.
     */
    @Override
    public void _Protect(Variant password, Variant drawingObjects, Variant contents) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(contents), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(124, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * scenarios takes slot 3, leaving one marker before the locale.
     */
    @Override
    public void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(contents), createVTblVArg(scenarios), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(124, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * All five options come from the caller, so no marker is created. The locale still closes the
     * array in slot 5.
     */
    @Override
    public void _Protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(contents), createVTblVArg(scenarios), createVTblVArg(userInterfaceOnly), new Variant(1024)};
        vtblCall(124, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean out slot seeded false and read with getBoolean from index 1, after the locale.
     */
    @Override
    public boolean getProtectContents() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(128, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Same locale-then-boolean layout as getProtectContents, under selector 132.
     */
    @Override
    public boolean getProtectDrawingObjects() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(132, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Read-only boolean from index 1 under selector 136. No setter for it appears in this class.
     */
    @Override
    public boolean getProtectionMode() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(136, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Sends an empty array, so the call carries nothing beyond the selector and interface id and
     * the release loop has nothing to release.
     */
    @Override
    public void _Dummy23() throws ComJniException {
        Variant[] jcw_params = new Variant[]{};
        vtblCall(140, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The file name is the only required argument and goes in as an in string. The eight options
     * that follow are markers, and the locale fills the last of ten slots.
     */
    @Override
    public void _SaveAs(String filename) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * fileFormat replaces the first marker. The array stays ten slots long, so the selector always
     * sees nine caller positions plus the locale.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * password takes slot 2, leaving six markers before the locale.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat, Variant password) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(password), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * writeResPassword takes slot 3.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(password), createVTblVArg(writeResPassword), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * readOnlyRecommended takes slot 4, leaving four markers.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(password), createVTblVArg(writeResPassword), createVTblVArg(readOnlyRecommended), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * createBackup takes slot 5.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(password), createVTblVArg(writeResPassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * accessMode takes slot 6, leaving two markers.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(password), createVTblVArg(writeResPassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(accessMode), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * conflictResolution takes slot 7, leaving only slot 8 as a marker.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(password), createVTblVArg(writeResPassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(accessMode), createVTblVArg(conflictResolution), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * With every option supplied no marker is created. The locale still occupies slot 9, which
     * saveAs further down does not have.
     */
    @Override
    public void _SaveAs(String filename, Variant fileFormat, Variant password, Variant writeResPassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution, Variant addToMru) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(filename, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(password), createVTblVArg(writeResPassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(accessMode), createVTblVArg(conflictResolution), createVTblVArg(addToMru), new Variant(1024)};
        vtblCall(144, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * replace is optional; the marker fills slot 0 when it is omitted, and the locale follows in
     * slot 1.
     */
    @Override
    public void select() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(148, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's replace Variant is wrapped by createVTblVArg into slot 0.
     */
    @Override
    public void select(Variant replace) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(replace), new Variant(1024)};
        vtblCall(148, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Two slots: a password that is the marker when omitted, then the locale.
     */
    @Override
    public void unprotect() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(152, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Passes the caller's password Variant as given in slot 0, under the same selector 152.
     */
    @Override
    public void unprotect(Variant password) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), new Variant(1024)};
        vtblCall(152, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Int result read with toInt from index 1, after the locale. The matching setter uses selector
     * 160.
     */
    @Override
    public int getVisible() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(156, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].toInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Sends the locale, then the new value as an in int flagged false. The parameter named pRetVal
     * carries the input here, not a result.
     */
    @Override
    public void setVisible(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(160, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Wraps the pointer in slot 0 through ShapesJCW's factory. No locale slot is sent.
     */
    @Override
    public Shapes getShapes() throws ComJniException {
        Shapes pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(164, jcw_params, _Chart.IID);
        pRetVal = ShapesJCW.getShapesFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * When type is omitted, the int 2 is sent in slot 0 as a fixed default, followed by three
     * markers and the locale. The overloads that take type replace that 2 with the caller's value.
     */
    @Override
    public void _ApplyDataLabels() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(2, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(168, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's type replaces the default 2 in slot 0. The other three options stay markers.
     */
    @Override
    public void _ApplyDataLabels(int type) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(168, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * legendKey takes slot 1, leaving autoText and hasLeaderLines as markers.
     */
    @Override
    public void _ApplyDataLabels(int type, Variant legendKey) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(168, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * autoText takes slot 2, leaving one marker before the locale.
     */
    @Override
    public void _ApplyDataLabels(int type, Variant legendKey, Variant autoText) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(168, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * All four arguments come from the caller, so no marker is created. applyDataLabels further
     * down reaches a different selector with eleven slots.
     */
    @Override
    public void _ApplyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), new Variant(1024)};
        vtblCall(168, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Collection-accessor layout shared by every optional-index method below: the index (the
     * marker when omitted), the locale, then the out IDispatch read from index 2. The result is
     * wrapped untyped.
     */
    @Override
    public IDispatch arcs() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(172, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Passing an index puts the caller's Variant in slot 0. The result slot stays at index 2, so
     * the read is unchanged.
     */
    @Override
    public IDispatch arcs(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(172, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale first, with the ChartGroup pointer at index 1 wrapped through ChartGroupJCW.
     * getBar3DGroup, getColumn3DGroup, getLine3DGroup, getPie3DGroup and getSurfaceGroup share
     * this shape under their own selectors.
     */
    @Override
    public ChartGroup getArea3DGroup() throws ComJniException {
        ChartGroup pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(176, jcw_params, _Chart.IID);
        pRetVal = ChartGroupJCW.getChartGroupFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale, result at index 2, under selector 180.
     */
    @Override
    public IDispatch areaGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(180, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller-supplied index in slot 0, with the result still read from index 2.
     */
    @Override
    public IDispatch areaGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(180, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Two slots and no locale: gallery as an in int, then format as the marker when it is omitted.
     */
    @Override
    public void autoFormat(int gallery) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(gallery, (short) 3, false), createVTblVArg(jcw_vNoParam)};
        vtblCall(184, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Both arguments come from the caller. format is wrapped by createVTblVArg rather than built
     * as an int.
     */
    @Override
    public void autoFormat(int gallery, Variant format) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(gallery, (short) 3, false), createVTblVArg(format)};
        vtblCall(184, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean at index 1 after the locale, under selector 188.
     */
    @Override
    public boolean getAutoScaling() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(188, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the flag after the locale with the false input flag. Selector 192 follows the
     * getter's 188.
     */
    @Override
    public void setAutoScaling(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, false)};
        vtblCall(192, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Four slots: type (the marker when omitted), axisGroup fixed to the int 1 when omitted, the
     * locale, and the result read from index 3. axes(type, axisGroup) replaces the 1.
     */
    @Override
    public IDispatch axes() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1, (short) 3, false), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(196, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[3].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Supplies type. axisGroup still defaults to 1, as in the overload with no arguments.
     */
    @Override
    public IDispatch axes(Variant type) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(type), new Variant(1, (short) 3, false), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(196, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[3].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Both type and axisGroup come from the caller, with axisGroup sent as an in int.
     */
    @Override
    public IDispatch axes(Variant type, int axisGroup) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(type), new Variant(axisGroup, (short) 3, false), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(196, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[3].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Write-only: one in string, no locale, and nothing read back. The parameter is named text but
     * carries the picture value passed to selector 200.
     */
    @Override
    public void setBackgroundPicture(String text) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(text, (short) 8, false)};
        vtblCall(200, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Same locale-then-ChartGroup layout as getArea3DGroup, under selector 204.
     */
    @Override
    public ChartGroup getBar3DGroup() throws ComJniException {
        ChartGroup pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(204, jcw_params, _Chart.IID);
        pRetVal = ChartGroupJCW.getChartGroupFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and untyped result at index 2, under selector 208.
     */
    @Override
    public IDispatch barGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(208, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch barGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(208, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Same three-slot accessor shape, under selector 212.
     */
    @Override
    public IDispatch buttons() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(212, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, still three slots, with the result read from index 2.
     */
    @Override
    public IDispatch buttons(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(212, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale first and the ChartArea pointer at index 1, wrapped through ChartAreaJCW.
     */
    @Override
    public ChartArea getChartArea() throws ComJniException {
        ChartArea pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(216, jcw_params, _Chart.IID);
        pRetVal = ChartAreaJCW.getChartAreaFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result at index 2, under selector 220.
     */
    @Override
    public IDispatch chartGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(220, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0. The untyped result must be queried by the caller for a group
     * interface.
     */
    @Override
    public IDispatch chartGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(220, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Three-slot accessor under selector 224.
     */
    @Override
    public IDispatch chartObjects() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(224, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result still read from index 2.
     */
    @Override
    public IDispatch chartObjects(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(224, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale at index 0 and the ChartTitle pointer at index 1, wrapped through ChartTitleJCW.
     */
    @Override
    public ChartTitle getChartTitle() throws ComJniException {
        ChartTitle pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(228, jcw_params, _Chart.IID);
        pRetVal = ChartTitleJCW.getChartTitleFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Eleven option slots plus the locale make twelve. Each longer overload replaces one more
     * marker from the left, so chartWizard(source, gallery) fills slots 0 and 1 and leaves 2 to 10
     * as markers.
     */
    @Override
    public void chartWizard() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * source fills slot 0 and the ten other option slots stay markers.
     */
    @Override
    public void chartWizard(Variant source) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * gallery joins in slot 1, leaving nine markers before the locale.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * format takes slot 2.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * plotBy takes slot 3, leaving seven markers.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * categoryLabels takes slot 4.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(categoryLabels), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * seriesLabels takes slot 5, leaving five markers.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(categoryLabels), createVTblVArg(seriesLabels), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * hasLegend takes slot 6.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(categoryLabels), createVTblVArg(seriesLabels), createVTblVArg(hasLegend), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * title takes slot 7, leaving three markers before the locale.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(categoryLabels), createVTblVArg(seriesLabels), createVTblVArg(hasLegend), createVTblVArg(title), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * categoryTitle takes slot 8.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title, Variant categoryTitle) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(categoryLabels), createVTblVArg(seriesLabels), createVTblVArg(hasLegend), createVTblVArg(title), createVTblVArg(categoryTitle), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * valueTitle takes slot 9, leaving extraTitle as the only marker.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title, Variant categoryTitle, Variant valueTitle) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(categoryLabels), createVTblVArg(seriesLabels), createVTblVArg(hasLegend), createVTblVArg(title), createVTblVArg(categoryTitle), createVTblVArg(valueTitle), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * With all eleven options supplied no marker is created, and the locale still sits in slot 11.
     */
    @Override
    public void chartWizard(Variant source, Variant gallery, Variant format, Variant plotBy, Variant categoryLabels, Variant seriesLabels, Variant hasLegend, Variant title, Variant categoryTitle, Variant valueTitle, Variant extraTitle) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(source), createVTblVArg(gallery), createVTblVArg(format), createVTblVArg(plotBy), createVTblVArg(categoryLabels), createVTblVArg(seriesLabels), createVTblVArg(hasLegend), createVTblVArg(title), createVTblVArg(categoryTitle), createVTblVArg(valueTitle), createVTblVArg(extraTitle), new Variant(1024)};
        vtblCall(232, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 236, with the result read from index 2.
     */
    @Override
    public IDispatch checkBoxes() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(236, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch checkBoxes(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(236, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Four options and then the locale make five slots. All four options are markers in this
     * overload.
     */
    @Override
    public void checkSpelling() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(240, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * customDictionary fills slot 0, leaving three markers.
     */
    @Override
    public void checkSpelling(Variant customDictionary) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(customDictionary), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(240, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * ignoreUppercase takes slot 1.
     */
    @Override
    public void checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(240, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * alwaysSuggest takes slot 2, leaving spellLang as a marker.
     */
    @Override
    public void checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(240, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * All four options supplied, so no marker is created and the locale sits in slot 4.
     */
    @Override
    public void checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(spellLang), new Variant(1024)};
        vtblCall(240, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Locale first and the ChartGroup at index 1, under selector 244.
     */
    @Override
    public ChartGroup getColumn3DGroup() throws ComJniException {
        ChartGroup pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(244, jcw_params, _Chart.IID);
        pRetVal = ChartGroupJCW.getChartGroupFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Three-slot accessor under selector 248.
     */
    @Override
    public IDispatch columnGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(248, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch columnGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(248, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * All four slots are fixed values with no markers: appearance 1, format -4147 and size 2 as
     * ints, then the locale. The overloads replace these from the left.
     */
    @Override
    public void copyPicture() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(2, (short) 3, false), new Variant(1024)};
        vtblCall(252, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's appearance replaces the 1. Format and size keep -4147 and 2.
     */
    @Override
    public void copyPicture(int appearance) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(appearance, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(2, (short) 3, false), new Variant(1024)};
        vtblCall(252, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * For example, copyPicture(a, f) sends a, f, 2 and the locale.
     */
    @Override
    public void copyPicture(int appearance, int format) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(appearance, (short) 3, false), new Variant(format, (short) 3, false), new Variant(2, (short) 3, false), new Variant(1024)};
        vtblCall(252, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * All three ints come from the caller, and only the locale slot is fixed.
     */
    @Override
    public void copyPicture(int appearance, int format, int size) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(appearance, (short) 3, false), new Variant(format, (short) 3, false), new Variant(size, (short) 3, false), new Variant(1024)};
        vtblCall(252, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Locale first and the Corners pointer at index 1, wrapped through CornersJCW.
     */
    @Override
    public Corners getCorners() throws ComJniException {
        Corners pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(256, jcw_params, _Chart.IID);
        pRetVal = CornersJCW.getCornersFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Eight slots: format as a marker, appearance and size as ints that both default to 1, four
     * optional Variants as markers, then the locale.
     */
    @Override
    public void createPublisher() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1, (short) 3, false), new Variant(1, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * format comes from the caller. appearance and size still default to the int 1.
     */
    @Override
    public void createPublisher(Variant format) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(format), new Variant(1, (short) 3, false), new Variant(1, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's appearance replaces the first 1, and size keeps its default of 1.
     */
    @Override
    public void createPublisher(Variant format, int appearance) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(format), new Variant(appearance, (short) 3, false), new Variant(1, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Both ints come from the caller. The four Variant options stay markers.
     */
    @Override
    public void createPublisher(Variant format, int appearance, int size) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(format), new Variant(appearance, (short) 3, false), new Variant(size, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * containerName takes slot 3, leaving three markers.
     */
    @Override
    public void createPublisher(Variant format, int appearance, int size, Variant containerName) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(format), new Variant(appearance, (short) 3, false), new Variant(size, (short) 3, false), createVTblVArg(containerName), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * containerType takes slot 4.
     */
    @Override
    public void createPublisher(Variant format, int appearance, int size, Variant containerName, Variant containerType) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(format), new Variant(appearance, (short) 3, false), new Variant(size, (short) 3, false), createVTblVArg(containerName), createVTblVArg(containerType), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * includeHeaderFooter takes slot 5, leaving placeWithCell as a marker.
     */
    @Override
    public void createPublisher(Variant format, int appearance, int size, Variant containerName, Variant containerType, Variant includeHeaderFooter) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(format), new Variant(appearance, (short) 3, false), new Variant(size, (short) 3, false), createVTblVArg(containerName), createVTblVArg(containerType), createVTblVArg(includeHeaderFooter), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Every argument is supplied, so no marker is created, and the locale closes the array in slot
     * 7.
     */
    @Override
    public void createPublisher(Variant format, int appearance, int size, Variant containerName, Variant containerType, Variant includeHeaderFooter, Variant placeWithCell) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(format), new Variant(appearance, (short) 3, false), new Variant(size, (short) 3, false), createVTblVArg(containerName), createVTblVArg(containerType), createVTblVArg(includeHeaderFooter), createVTblVArg(placeWithCell), new Variant(1024)};
        vtblCall(260, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot, so the DataTable pointer sits in slot 0 and is wrapped through DataTableJCW.
     */
    @Override
    public DataTable getDataTable() throws ComJniException {
        DataTable pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(264, jcw_params, _Chart.IID);
        pRetVal = DataTableJCW.getDataTableFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Int result read with getInt from index 1, after the locale.
     */
    @Override
    public int getDepthPercent() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(268, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale then the new value as an in int, under selector 272.
     */
    @Override
    public void setDepthPercent(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(272, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Sends only the locale, like activate and delete, under selector 276.
     */
    @Override
    public void deselect() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024)};
        vtblCall(276, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Int read with toInt from index 1, under selector 280.
     */
    @Override
    public int getDisplayBlanksAs() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(280, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].toInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the int after the locale with selector 284.
     */
    @Override
    public void setDisplayBlanksAs(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(284, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 288.
     */
    @Override
    public IDispatch doughnutGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(288, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch doughnutGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(288, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result, under selector 292.
     */
    @Override
    public IDispatch drawings() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(292, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result read from index 2.
     */
    @Override
    public IDispatch drawings(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(292, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Three-slot accessor under selector 296.
     */
    @Override
    public IDispatch drawingObjects() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(296, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0. The untyped result comes from index 2.
     */
    @Override
    public IDispatch drawingObjects(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(296, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result under selector 300.
     */
    @Override
    public IDispatch dropDowns() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(300, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the same slot layout.
     */
    @Override
    public IDispatch dropDowns(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(300, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Int read with getInt from index 1, after the locale.
     */
    @Override
    public int getElevation() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(304, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the int after the locale with selector 308.
     */
    @Override
    public void setElevation(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(308, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Returns a Variant. The fresh Variant only seeds the out slot, and the value the call wrote
     * is taken with getVariant from index 2 before the release loop; name goes in slot 0 and the
     * locale in slot 1.
     */
    @Override
    public Variant evaluate(Variant name) throws ComJniException {
        Variant pRetVal = new Variant();
        Variant[] jcw_params = new Variant[]{createVTblVArg(name), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(312, jcw_params, _Chart.IID);
        pRetVal = jcw_params[2].getVariant();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Same three-slot shape as evaluate, but under selector 316, so it reaches a separate member
     * with identical arguments.
     */
    @Override
    public Variant _Evaluate(Variant name) throws ComJniException {
        Variant pRetVal = new Variant();
        Variant[] jcw_params = new Variant[]{createVTblVArg(name), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(316, jcw_params, _Chart.IID);
        pRetVal = jcw_params[2].getVariant();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale first and the Floor pointer at index 1, wrapped through FloorJCW.
     */
    @Override
    public Floor getFloor() throws ComJniException {
        Floor pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(320, jcw_params, _Chart.IID);
        pRetVal = FloorJCW.getFloorFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Int read from index 1, under selector 324.
     */
    @Override
    public int getGapDepth() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(324, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the int after the locale with selector 328.
     */
    @Override
    public void setGapDepth(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(328, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 332.
     */
    @Override
    public IDispatch groupBoxes() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(332, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch groupBoxes(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(332, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result, under selector 336.
     */
    @Override
    public IDispatch groupObjects() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(336, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result still read from index 2.
     */
    @Override
    public IDispatch groupObjects(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(336, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Indexed property read: index and axisGroup slots, both markers here, then the locale and a
     * Variant result read from index 3 with getVariant.
     */
    @Override
    public Variant getHasAxis() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant pRetVal = new Variant();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(340, jcw_params, _Chart.IID);
        pRetVal = jcw_params[3].getVariant();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * index comes from the caller and axisGroup stays the marker.
     */
    @Override
    public Variant getHasAxis(Variant index) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant pRetVal = new Variant();
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(340, jcw_params, _Chart.IID);
        pRetVal = jcw_params[3].getVariant();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Both index arguments are supplied, so no marker is created. The result is still read from
     * index 3.
     */
    @Override
    public Variant getHasAxis(Variant index, Variant axisGroup) throws ComJniException {
        Variant pRetVal = new Variant();
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), createVTblVArg(axisGroup), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(340, jcw_params, _Chart.IID);
        pRetVal = jcw_params[3].getVariant();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * The new value goes last, after the locale, so the getter's index slots stay in front:
     * marker, marker, locale, hasAxis. Selector 344 follows the getter's 340.
     */
    @Override
    public void setHasAxis(Variant hasAxis) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024), createVTblVArg(hasAxis)};
        vtblCall(344, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * index supplied and axisGroup a marker, with the value still in the last slot.
     */
    @Override
    public void setHasAxis(Variant index, Variant hasAxis) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), createVTblVArg(jcw_vNoParam), new Variant(1024), createVTblVArg(hasAxis)};
        vtblCall(344, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Both index arguments and the value come from the caller, so no marker is created.
     */
    @Override
    public void setHasAxis(Variant index, Variant axisGroup, Variant hasAxis) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), createVTblVArg(axisGroup), new Variant(1024), createVTblVArg(hasAxis)};
        vtblCall(344, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot here, so the boolean sits in slot 0. getHasLegend, by contrast, reads index
     * 1.
     */
    @Override
    public boolean getHasDataTable() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(false, true)};
        vtblCall(348, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[0].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in boolean with no locale, under selector 352.
     */
    @Override
    public void setHasDataTable(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, false)};
        vtblCall(352, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean at index 1 after the locale, under selector 356.
     */
    @Override
    public boolean getHasLegend() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(356, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the flag after the locale with selector 360.
     */
    @Override
    public void setHasLegend(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, false)};
        vtblCall(360, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean read from index 1, under selector 364.
     */
    @Override
    public boolean getHasTitle() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(364, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale then the in boolean, under selector 368.
     */
    @Override
    public void setHasTitle(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, false)};
        vtblCall(368, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Int read with getInt from index 1, under selector 372.
     */
    @Override
    public int getHeightPercent() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(372, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the int after the locale with selector 376.
     */
    @Override
    public void setHeightPercent(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(376, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot; the Hyperlinks pointer is in slot 0 and wrapped through HyperlinksJCW.
     */
    @Override
    public Hyperlinks getHyperlinks() throws ComJniException {
        Hyperlinks pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(380, jcw_params, _Chart.IID);
        pRetVal = HyperlinksJCW.getHyperlinksFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Three-slot accessor under selector 384.
     */
    @Override
    public IDispatch labels() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(384, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch labels(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(384, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale first and the Legend pointer at index 1, wrapped through LegendJCW.
     */
    @Override
    public Legend getLegend() throws ComJniException {
        Legend pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(388, jcw_params, _Chart.IID);
        pRetVal = LegendJCW.getLegendFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale-then-ChartGroup layout under selector 392.
     */
    @Override
    public ChartGroup getLine3DGroup() throws ComJniException {
        ChartGroup pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(392, jcw_params, _Chart.IID);
        pRetVal = ChartGroupJCW.getChartGroupFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result under selector 396.
     */
    @Override
    public IDispatch lineGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(396, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result read from index 2.
     */
    @Override
    public IDispatch lineGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(396, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Three-slot accessor under selector 400.
     */
    @Override
    public IDispatch lines() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(400, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch lines(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(400, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result under selector 404.
     */
    @Override
    public IDispatch listBoxes() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(404, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the same three-slot layout.
     */
    @Override
    public IDispatch listBoxes(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(404, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * No locale slot: where is an in int, name is the marker when omitted, and the result at index
     * 2 is wrapped by Chart.getChartFromComPtr rather than by a factory in this package.
     */
    @Override
    public Chart location(int where) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Chart pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(where, (short) 3, false), createVTblVArg(jcw_vNoParam), new Variant(pRetVal, true)};
        vtblCall(408, jcw_params, _Chart.IID);
        pRetVal = Chart.getChartFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * The caller's name replaces the marker in slot 1. The returned Chart is still read from index
     * 2.
     */
    @Override
    public Chart location(int where, Variant name) throws ComJniException {
        Chart pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(where, (short) 3, false), createVTblVArg(name), new Variant(pRetVal, true)};
        vtblCall(408, jcw_params, _Chart.IID);
        pRetVal = Chart.getChartFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Three-slot accessor under selector 412.
     */
    @Override
    public IDispatch oLEObjects() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(412, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch oLEObjects(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(412, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result under selector 416.
     */
    @Override
    public IDispatch optionButtons() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(416, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result read from index 2.
     */
    @Override
    public IDispatch optionButtons(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(416, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Three-slot accessor under selector 420.
     */
    @Override
    public IDispatch ovals() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(420, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch ovals(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(420, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * link is the marker when omitted, followed by the locale.
     */
    @Override
    public void paste() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(424, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's link Variant fills slot 0 under the same selector 424.
     */
    @Override
    public void paste(Variant link) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(link), new Variant(1024)};
        vtblCall(424, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Int read with getInt from index 1, under selector 428.
     */
    @Override
    public int getPerspective() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(428, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the int after the locale with selector 432.
     */
    @Override
    public void setPerspective(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(432, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 436.
     */
    @Override
    public IDispatch pictures() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(436, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch pictures(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(436, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale-then-ChartGroup layout under selector 440.
     */
    @Override
    public ChartGroup getPie3DGroup() throws ComJniException {
        ChartGroup pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(440, jcw_params, _Chart.IID);
        pRetVal = ChartGroupJCW.getChartGroupFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result under selector 444.
     */
    @Override
    public IDispatch pieGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(444, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result read from index 2.
     */
    @Override
    public IDispatch pieGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(444, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Locale first and the PlotArea pointer at index 1, wrapped through PlotAreaJCW.
     */
    @Override
    public PlotArea getPlotArea() throws ComJniException {
        PlotArea pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(448, jcw_params, _Chart.IID);
        pRetVal = PlotAreaJCW.getPlotAreaFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Boolean read from index 1 after the locale, under selector 452.
     */
    @Override
    public boolean getPlotVisibleOnly() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(452, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the flag after the locale with selector 456.
     */
    @Override
    public void setPlotVisibleOnly(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, false)};
        vtblCall(456, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 460.
     */
    @Override
    public IDispatch radarGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(460, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch radarGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(460, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result under selector 464.
     */
    @Override
    public IDispatch rectangles() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(464, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the same slot layout.
     */
    @Override
    public IDispatch rectangles(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(464, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Variant-typed property: the result is taken with getVariant from index 1, after the locale,
     * so any value type the call writes is passed through.
     */
    @Override
    public Variant getRightAngleAxes() throws ComJniException {
        Variant pRetVal = new Variant();
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(468, jcw_params, _Chart.IID);
        pRetVal = jcw_params[1].getVariant();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * The caller's Variant is wrapped by createVTblVArg and placed after the locale. The parameter
     * named pRetVal carries the input here.
     */
    @Override
    public void setRightAngleAxes(Variant pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), createVTblVArg(pRetVal)};
        vtblCall(472, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Variant result read from index 1, under selector 476.
     */
    @Override
    public Variant getRotation() throws ComJniException {
        Variant pRetVal = new Variant();
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(476, jcw_params, _Chart.IID);
        pRetVal = jcw_params[1].getVariant();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the caller's Variant after the locale with selector 480.
     */
    @Override
    public void setRotation(Variant pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), createVTblVArg(pRetVal)};
        vtblCall(480, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 484.
     */
    @Override
    public IDispatch scrollBars() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(484, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch scrollBars(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(484, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and untyped result under selector 488. Callers query the returned
     * object for a series interface themselves.
     */
    @Override
    public IDispatch seriesCollection() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(488, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result read from index 2.
     */
    @Override
    public IDispatch seriesCollection(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(488, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Boolean read from index 1 after the locale, under selector 492.
     */
    @Override
    public boolean getSizeWithWindow() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(492, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the flag after the locale with selector 496.
     */
    @Override
    public void setSizeWithWindow(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, false)};
        vtblCall(496, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot, so the boolean is read from slot 0.
     */
    @Override
    public boolean getShowWindow() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(false, true)};
        vtblCall(500, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[0].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in boolean, under selector 504.
     */
    @Override
    public void setShowWindow(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, false)};
        vtblCall(504, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 508.
     */
    @Override
    public IDispatch spinners() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(508, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch spinners(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(508, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Int read with getInt from index 1, under selector 512.
     */
    @Override
    public int getSubType() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(512, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the int after the locale with selector 516.
     */
    @Override
    public void setSubType(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(516, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Locale-then-ChartGroup layout under selector 520.
     */
    @Override
    public ChartGroup getSurfaceGroup() throws ComJniException {
        ChartGroup pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(520, jcw_params, _Chart.IID);
        pRetVal = ChartGroupJCW.getChartGroupFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index marker, locale and result under selector 524.
     */
    @Override
    public IDispatch textBoxes() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(524, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Index supplied, with the result read from index 2.
     */
    @Override
    public IDispatch textBoxes(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(524, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Int read with getInt from index 1 after the locale. getChartType below has no locale slot
     * and uses selector 536.
     */
    @Override
    public int getType() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(0, (short) 3, true)};
        vtblCall(528, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[1].getInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the int after the locale with selector 532.
     */
    @Override
    public void setType(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, (short) 3, false)};
        vtblCall(532, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot: the int is read with toInt from slot 0.
     */
    @Override
    public int getChartType() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(536, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[0].toInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in int, under selector 540.
     */
    @Override
    public void setChartType(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, (short) 3, false)};
        vtblCall(540, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Two slots and no locale: chartType as an in int and typeName as the marker when omitted.
     */
    @Override
    public void applyCustomType(int chartType) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(chartType, (short) 3, false), createVTblVArg(jcw_vNoParam)};
        vtblCall(544, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's typeName replaces the marker in slot 1.
     */
    @Override
    public void applyCustomType(int chartType, Variant typeName) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(chartType, (short) 3, false), createVTblVArg(typeName)};
        vtblCall(544, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Locale first and the Walls pointer at index 1, wrapped through WallsJCW.
     */
    @Override
    public Walls getWalls() throws ComJniException {
        Walls pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(548, jcw_params, _Chart.IID);
        pRetVal = WallsJCW.getWallsFromComPtr(jcw_params[1].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Boolean read from index 1 after the locale, under selector 552.
     */
    @Override
    public boolean getWallsAndGridlines2D() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(false, true)};
        vtblCall(552, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[1].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Writes the flag after the locale with selector 556.
     */
    @Override
    public void setWallsAndGridlines2D(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(1024), new Variant(pRetVal, false)};
        vtblCall(556, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Three-slot accessor under selector 560.
     */
    @Override
    public IDispatch xYGroups() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(560, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Caller's index in slot 0, result at index 2.
     */
    @Override
    public IDispatch xYGroups(Variant index) throws ComJniException {
        IDispatch pRetVal = null;
        Variant[] jcw_params = new Variant[]{createVTblVArg(index), new Variant(1024), new Variant(pRetVal, true)};
        vtblCall(560, jcw_params, _Chart.IID);
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(jcw_params[2].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * No locale slot: the int is read with toInt from slot 0.
     */
    @Override
    public int getBarShape() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(564, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[0].toInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in int, under selector 568.
     */
    @Override
    public void setBarShape(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, (short) 3, false)};
        vtblCall(568, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot: the int is read with toInt from slot 0, under selector 572.
     */
    @Override
    public int getPlotBy() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(572, jcw_params, _Chart.IID);
        int pRetVal = jcw_params[0].toInt();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in int, under selector 576.
     */
    @Override
    public void setPlotBy(int pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, (short) 3, false)};
        vtblCall(576, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Sends an empty array like _Dummy23, so the release loop does not run.
     */
    @Override
    public void copyChartBuild() throws ComJniException {
        Variant[] jcw_params = new Variant[]{};
        vtblCall(580, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot: the boolean is read from slot 0, under selector 584.
     */
    @Override
    public boolean getProtectFormatting() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(false, true)};
        vtblCall(584, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[0].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in boolean, under selector 588.
     */
    @Override
    public void setProtectFormatting(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, false)};
        vtblCall(588, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean read from slot 0, under selector 592.
     */
    @Override
    public boolean getProtectData() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(false, true)};
        vtblCall(592, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[0].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in boolean, under selector 596.
     */
    @Override
    public void setProtectData(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, false)};
        vtblCall(596, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean read from slot 0, under selector 600.
     */
    @Override
    public boolean getProtectGoalSeek() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(false, true)};
        vtblCall(600, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[0].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in boolean, under selector 604.
     */
    @Override
    public void setProtectGoalSeek(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, false)};
        vtblCall(604, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean read from slot 0, under selector 608.
     */
    @Override
    public boolean getProtectSelection() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(false, true)};
        vtblCall(608, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[0].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in boolean, under selector 612.
     */
    @Override
    public void setProtectSelection(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, false)};
        vtblCall(612, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Returns its three results through the caller's int arrays rather than a return value. x and
     * y go in as ints in slots 0 and 1, and each array gets slot 2, 3 or 4.
     */
    @Override
    public void getChartElement(int x, int y, int[] elementID, int[] arg1, int[] arg2) throws ComJniException {
        // An array of length 1 becomes a single int slot flagged true. Any other array goes
        // through Variant.wrapCStyleArray with tag 3, so new int[1] takes the single-value path
        // and new int[2] the array path.
        Variant[] jcw_params = new Variant[]{new Variant(x, (short) 3, false), new Variant(y, (short) 3, false), elementID != null && elementID.length == 1 ? new Variant(elementID[0], (short) 3, true) : Variant.wrapCStyleArray(elementID, (short) 3), arg1 != null && arg1.length == 1 ? new Variant(arg1[0], (short) 3, true) : Variant.wrapCStyleArray(arg1, (short) 3), arg2 != null && arg2.length == 1 ? new Variant(arg2[0], (short) 3, true) : Variant.wrapCStyleArray(arg2, (short) 3)};
        vtblCall(616, jcw_params, _Chart.IID);
        // The write-back for each array tests the same condition as the build step, so an array
        // built as a single slot is read with getInt and a wrapped one with getCStyleArrayValues.
        if (elementID != null && elementID.length == 1)
            elementID[0] = jcw_params[2].getInt();
        else
            jcw_params[2].getCStyleArrayValues(elementID);
        // arg1 follows the same rule against slot 3.
        if (arg1 != null && arg1.length == 1)
            arg1[0] = jcw_params[3].getInt();
        else
            jcw_params[3].getCStyleArrayValues(arg1);
        // arg2 follows the same rule against slot 4, before the release loop runs.
        if (arg2 != null && arg2.length == 1)
            arg2[0] = jcw_params[4].getInt();
        else
            jcw_params[4].getCStyleArrayValues(arg2);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The Range is wrapped directly with new Variant(source, false) as an input. plotBy is the
     * marker when omitted, and no locale slot is sent.
     */
    @Override
    public void setSourceData(Range source) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(source, false), createVTblVArg(jcw_vNoParam)};
        vtblCall(620, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's plotBy fills slot 1 under the same selector 620.
     */
    @Override
    public void setSourceData(Range source, Variant plotBy) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(source, false), createVTblVArg(plotBy)};
        vtblCall(620, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Boolean result read from index 3, after fileName, filterName and interactive. No locale slot
     * is sent. Here both options are markers.
     */
    @Override
    public boolean export(String fileName) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(false, true)};
        vtblCall(624, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[3].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * filterName fills slot 1 and interactive stays a marker.
     */
    @Override
    public boolean export(String fileName, Variant filterName) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(filterName), createVTblVArg(jcw_vNoParam), new Variant(false, true)};
        vtblCall(624, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[3].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Both options come from the caller, so no marker is created. The result is still read from
     * index 3.
     */
    @Override
    public boolean export(String fileName, Variant filterName, Variant interactive) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(filterName), createVTblVArg(interactive), new Variant(false, true)};
        vtblCall(624, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[3].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Sends an empty array, so nothing is released after the call.
     */
    @Override
    public void refresh() throws ComJniException {
        Variant[] jcw_params = new Variant[]{};
        vtblCall(628, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot; the PivotLayout pointer in slot 0 is wrapped through PivotLayoutJCW.
     */
    @Override
    public PivotLayout getPivotLayout() throws ComJniException {
        PivotLayout pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(632, jcw_params, _Chart.IID);
        pRetVal = PivotLayoutJCW.getPivotLayoutFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Boolean read from slot 0, with no locale, under selector 636.
     */
    @Override
    public boolean getHasPivotFields() throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(false, true)};
        vtblCall(636, jcw_params, _Chart.IID);
        boolean pRetVal = jcw_params[0].getBoolean();
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * A single in boolean, under selector 640.
     */
    @Override
    public void setHasPivotFields(boolean pRetVal) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, false)};
        vtblCall(640, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The pointer in slot 0 is wrapped through ScriptsJCW from the Office package, not from this
     * one.
     */
    @Override
    public Scripts getScripts() throws ComJniException {
        Scripts pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(644, jcw_params, _Chart.IID);
        pRetVal = ScriptsJCW.getScriptsFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Nine slots: eight print options and then the locale. The eighth option, prToFileName, has no
     * slot in _PrintOut, which is why these arrays are one longer and use selector 648.
     */
    @Override
    public void printOut() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * from fills slot 0 and the seven options after it stay markers.
     */
    @Override
    public void printOut(Variant from) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * to takes slot 1, leaving six markers.
     */
    @Override
    public void printOut(Variant from, Variant to) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * copies takes slot 2.
     */
    @Override
    public void printOut(Variant from, Variant to, Variant copies) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * preview takes slot 3, leaving four markers.
     */
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * activePrinter takes slot 4.
     */
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(activePrinter), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * printToFile takes slot 5, leaving two markers.
     */
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(activePrinter), createVTblVArg(printToFile), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * collate takes slot 6, leaving prToFileName as the only marker.
     */
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(activePrinter), createVTblVArg(printToFile), createVTblVArg(collate), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * All eight options supplied, so no marker is created and the locale sits in slot 8.
     */
    @Override
    public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate, Variant prToFileName) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(from), createVTblVArg(to), createVTblVArg(copies), createVTblVArg(preview), createVTblVArg(activePrinter), createVTblVArg(printToFile), createVTblVArg(collate), createVTblVArg(prToFileName), new Variant(1024)};
        vtblCall(648, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * No locale slot; the Tab pointer in slot 0 is wrapped through TabJCW.
     */
    @Override
    public Tab getTab() throws ComJniException {
        Tab pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(652, jcw_params, _Chart.IID);
        pRetVal = TabJCW.getTabFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * The pointer in slot 0 is wrapped by MsoEnvelope.getMsoEnvelopeFromComPtr, called on the
     * interface type itself.
     */
    @Override
    public MsoEnvelope getMailEnvelope() throws ComJniException {
        MsoEnvelope pRetVal = null;
        Variant[] jcw_params = new Variant[]{new Variant(pRetVal, true)};
        vtblCall(656, jcw_params, _Chart.IID);
        pRetVal = MsoEnvelope.getMsoEnvelopeFromComPtr(jcw_params[0].detachUnknownPtr(), false);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
        return pRetVal;
    }

    /**
     * Eleven slots: type defaulting to the int 2, nine optional Variants as markers, then the
     * locale. Longer overloads replace markers from the left, so applyDataLabels(t, k, a) sends t,
     * k, a, seven markers and the locale.
     */
    @Override
    public void applyDataLabels() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(2, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * The caller's type replaces the default 2. All nine Variant options stay markers.
     */
    @Override
    public void applyDataLabels(int type) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * legendKey takes slot 1, leaving eight markers.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * autoText takes slot 2.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * hasLeaderLines takes slot 3, leaving six markers.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * showSeriesName takes slot 4.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), createVTblVArg(showSeriesName), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * showCategoryName takes slot 5, leaving four markers.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), createVTblVArg(showSeriesName), createVTblVArg(showCategoryName), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * showValue takes slot 6.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), createVTblVArg(showSeriesName), createVTblVArg(showCategoryName), createVTblVArg(showValue), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * showPercentage takes slot 7, leaving two markers.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue, Variant showPercentage) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), createVTblVArg(showSeriesName), createVTblVArg(showCategoryName), createVTblVArg(showValue), createVTblVArg(showPercentage), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * showBubbleSize takes slot 8. The one remaining marker is created inline rather than through
     * a jcw_vNoParam local.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue, Variant showPercentage, Variant showBubbleSize) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), createVTblVArg(showSeriesName), createVTblVArg(showCategoryName), createVTblVArg(showValue), createVTblVArg(showPercentage), createVTblVArg(showBubbleSize), createVTblVArg(Variant.createNoParam()), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * All ten arguments supplied, so no marker is created. The locale still closes the array in
     * slot 10.
     */
    @Override
    public void applyDataLabels(int type, Variant legendKey, Variant autoText, Variant hasLeaderLines, Variant showSeriesName, Variant showCategoryName, Variant showValue, Variant showPercentage, Variant showBubbleSize, Variant separator) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(type, (short) 3, false), createVTblVArg(legendKey), createVTblVArg(autoText), createVTblVArg(hasLeaderLines), createVTblVArg(showSeriesName), createVTblVArg(showCategoryName), createVTblVArg(showValue), createVTblVArg(showPercentage), createVTblVArg(showBubbleSize), createVTblVArg(separator), new Variant(1024)};
        vtblCall(660, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Ten slots and no locale, unlike _SaveAs, which has nine caller positions plus the locale.
     * Here the tenth slot is textCodepage.
     */
    @Override
    public void saveAs(String fileName) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * fileFormat takes slot 1, leaving eight markers.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * userPassword takes slot 2.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * writePassword takes slot 3, leaving six markers.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword, Variant writePassword) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(writePassword), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * readOnlyRecommended takes slot 4.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword, Variant writePassword, Variant readOnlyRecommended) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(writePassword), createVTblVArg(readOnlyRecommended), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * createBackup takes slot 5, leaving four markers.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword, Variant writePassword, Variant readOnlyRecommended, Variant createBackup) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(writePassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * accessMode takes slot 6.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword, Variant writePassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(writePassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(accessMode), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * conflictResolution takes slot 7, leaving two markers.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword, Variant writePassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(writePassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(accessMode), createVTblVArg(conflictResolution), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * addToMru takes slot 8, leaving textCodepage as the only marker.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword, Variant writePassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution, Variant addToMru) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(writePassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(accessMode), createVTblVArg(conflictResolution), createVTblVArg(addToMru), createVTblVArg(jcw_vNoParam)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Every argument supplied, so no marker is created and all ten slots carry caller values.
     */
    @Override
    public void saveAs(String fileName, Variant fileFormat, Variant userPassword, Variant writePassword, Variant readOnlyRecommended, Variant createBackup, Variant accessMode, Variant conflictResolution, Variant addToMru, Variant textCodepage) throws ComJniException {
        Variant[] jcw_params = new Variant[]{new Variant(fileName, (short) 8, false), createVTblVArg(fileFormat), createVTblVArg(userPassword), createVTblVArg(writePassword), createVTblVArg(readOnlyRecommended), createVTblVArg(createBackup), createVTblVArg(accessMode), createVTblVArg(conflictResolution), createVTblVArg(addToMru), createVTblVArg(textCodepage)};
        vtblCall(664, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * Five slots with no locale, where _Protect adds one. This overload sends five markers to
     * selector 668.
     */
    @Override
    public void protect() throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(668, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * password fills slot 0 and four markers follow.
     */
    @Override
    public void protect(Variant password) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(668, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * drawingObjects takes slot 1.
     */
    @Override
    public void protect(Variant password, Variant drawingObjects) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(668, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * contents takes slot 2, leaving two markers.
     */
    @Override
    public void protect(Variant password, Variant drawingObjects, Variant contents) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(contents), createVTblVArg(jcw_vNoParam), createVTblVArg(jcw_vNoParam)};
        vtblCall(668, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * scenarios takes slot 3, leaving userInterfaceOnly as the only marker.
     */
    @Override
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios) throws ComJniException {
        Variant jcw_vNoParam = Variant.createNoParam();
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(contents), createVTblVArg(scenarios), createVTblVArg(jcw_vNoParam)};
        vtblCall(668, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

    /**
     * All five options supplied, so no marker is created and nothing follows them in the array.
     */
    @Override
    public void protect(Variant password, Variant drawingObjects, Variant contents, Variant scenarios, Variant userInterfaceOnly) throws ComJniException {
        Variant[] jcw_params = new Variant[]{createVTblVArg(password), createVTblVArg(drawingObjects), createVTblVArg(contents), createVTblVArg(scenarios), createVTblVArg(userInterfaceOnly)};
        vtblCall(668, jcw_params, _Chart.IID);
        for (int jcw_i = 0; jcw_i < jcw_params.length; jcw_i++) {
            jcw_params[jcw_i].release();
        }
    }

}
