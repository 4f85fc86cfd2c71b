/*
 * Lets Java code invoke the Excel application event interface on a COM object through a raw
 * integer pointer or an IUnknown. Static factories turn a pointer into a wrapper, or return null
 * when there is nothing to wrap, and pass the choice of IID and flags on to the IDispatchJCW base.
 * Each event method packs its Java arguments into a Variant array in parameter order and passes it
 * to vtblCall with IAppEvents.IID. It then copies any cancel flag back into the caller's array and
 * releases every Variant it created. The wrapper keeps no state beyond what the base class holds.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Hyperlink;
import jcw.Excel.IAppEvents;
import jcw.Excel.PivotTable;
import jcw.Excel.Range;
import jcw.Excel.Window;
import jcw.Excel.Workbook;
import jcw.Excel.XmlMap;

/**
 * The integer passed to vtblCall is fixed per method and rises by 4 from 28 to 140 in declaration
 * order, so a new or reordered method must keep the matching integer, or it calls a different
 * event.
 */
public class IAppEventsJCW
extends IDispatchJCW
implements IAppEvents, IDispatch
{
    /**
     * Returns null for a zero pointer instead of wrapping it; otherwise d is handed unchanged to
     * the base constructor, with no IID.
     */
    public static IAppEvents getIAppEventsFromComPtr(int obj, boolean d) throws ComJniException {
        return (obj == 0) ? null : new IAppEventsJCW(obj, d);
    }

    /**
     * Wraps a nonzero pointer under IAppEvents.IID; a zero pointer yields null.
     */
    public static IAppEvents getIAppEventsFromComPtr(int obj) throws ComJniException {
        IAppEvents res = (obj == 0) ? null : new IAppEventsJCW(obj);
        return res;
    }

    /**
     * A null IUnknown yields null rather than a wrapper.
     */
    public static IAppEvents getIAppEventsFromUnknown(IUnknown obj) throws ComJniException {
        IAppEvents res = (obj == null) ? null : new IAppEventsJCW(obj);
        return res;
    }

    /**
     * The caller's d reaches the base as assignInNativeHandleMap, while the literal true fills a
     * parameter that constructor does not read.
     */
    public static IAppEvents convertComPtrToIAppEvents(int obj, boolean d) throws ComJniException {
        return (obj == 0) ? null : new IAppEventsJCW(obj, true, d);
    }

    /**
     * Forwards d alone, so the base is given no interface ID here.
     */
    protected IAppEventsJCW(int obj, boolean d) throws ComJniException {
        super(obj, d);
    }

    protected IAppEventsJCW(int obj) throws ComJniException {
        super(obj, IAppEvents.IID);
    }

    protected IAppEventsJCW(int obj, Guid iid) throws ComJniException {
        super(obj, iid);
    }

    protected IAppEventsJCW(IUnknown obj) throws ComJniException {
        super(obj, IAppEvents.IID);
    }

    protected IAppEventsJCW(IUnknown obj, Guid iid) throws ComJniException {
        super(obj, iid);
    }

    /**
     * The d parameter is ignored; only the IID and assignInNativeHandleMap reach the base.
     */
    protected IAppEventsJCW(int obj, boolean d, boolean assignInNativeHandleMap) throws ComJniException {
        super(obj, IAppEvents.IID, assignInNativeHandleMap);
    }

    /**
     * Forwards the caller's IID and d unchanged.
     */
    protected IAppEventsJCW(int obj, Guid iid, boolean d) throws ComJniException {
        super(obj, iid, d);
    }

    @Override
    public void newWorkbook(Workbook wb) throws ComJniException {
        // Inputs are built with a false second argument; a true second argument is used only on
        // slots whose value is read back after the call.
        Variant[] ___args = {new Variant(wb, false)};
        // Arguments must stay in the event's parameter order, because the array is passed
        // positionally.
        vtblCall(28, ___args, IAppEvents.IID);
        // Each Variant is released only after the call has returned.
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetSelectionChange(IDispatch sh, Range target) throws ComJniException {
        Variant[] ___args = {new Variant(sh, false), new Variant(target, false)};
        vtblCall(32, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetBeforeDoubleClick(IDispatch sh, Range target, boolean[] cancel) throws ComJniException {
        // A cancel array of exactly one element is sent as a single boolean with the read-back
        // flag set. Any other length goes through wrapCStyleArray. For example, cancel = {false}
        // is sent as false, and if the handler sets it to true, cancel[0] becomes true.
        Variant[] ___args = {new Variant(sh, false), new Variant(target, false), (cancel != null && cancel.length == 1) ? new Variant(cancel[0], true) : Variant.wrapCStyleArray(cancel)};
        vtblCall(36, ___args, IAppEvents.IID);
        // Index 2 must match cancel's position in the array, and the copy-back must come before
        // the release loop so that the value is taken while the Variant still holds it.
        if (cancel != null && cancel.length == 1)
            cancel[0] = ___args[2].getBoolean();
        else
            ___args[2].getCStyleArrayValues(cancel);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetBeforeRightClick(IDispatch sh, Range target, boolean[] cancel) throws ComJniException {
        // Same argument layout and cancel handling as sheetBeforeDoubleClick; only the integer 40
        // passed to vtblCall differs.
        Variant[] ___args = {new Variant(sh, false), new Variant(target, false), (cancel != null && cancel.length == 1) ? new Variant(cancel[0], true) : Variant.wrapCStyleArray(cancel)};
        vtblCall(40, ___args, IAppEvents.IID);
        if (cancel != null && cancel.length == 1)
            cancel[0] = ___args[2].getBoolean();
        else
            ___args[2].getCStyleArrayValues(cancel);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetActivate(IDispatch sh) throws ComJniException {
        Variant[] ___args = {new Variant(sh, false)};
        vtblCall(44, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetDeactivate(IDispatch sh) throws ComJniException {
        Variant[] ___args = {new Variant(sh, false)};
        vtblCall(48, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetCalculate(IDispatch sh) throws ComJniException {
        Variant[] ___args = {new Variant(sh, false)};
        vtblCall(52, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetChange(IDispatch sh, Range target) throws ComJniException {
        Variant[] ___args = {new Variant(sh, false), new Variant(target, false)};
        vtblCall(56, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookOpen(Workbook wb) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false)};
        vtblCall(60, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookActivate(Workbook wb) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false)};
        vtblCall(64, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookDeactivate(Workbook wb) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false)};
        vtblCall(68, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookBeforeClose(Workbook wb, boolean[] cancel) throws ComJniException {
        // Here cancel is the second argument, so the copy-back below reads index 1.
        Variant[] ___args = {new Variant(wb, false), (cancel != null && cancel.length == 1) ? new Variant(cancel[0], true) : Variant.wrapCStyleArray(cancel)};
        vtblCall(72, ___args, IAppEvents.IID);
        if (cancel != null && cancel.length == 1)
            cancel[0] = ___args[1].getBoolean();
        else
            ___args[1].getCStyleArrayValues(cancel);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookBeforeSave(Workbook wb, boolean saveAsUI, boolean[] cancel) throws ComJniException {
        // saveAsUI is passed by value and never read back; only the cancel slot at index 2 is
        // copied into the caller's array.
        Variant[] ___args = {new Variant(wb, false), new Variant(saveAsUI, false), (cancel != null && cancel.length == 1) ? new Variant(cancel[0], true) : Variant.wrapCStyleArray(cancel)};
        vtblCall(76, ___args, IAppEvents.IID);
        if (cancel != null && cancel.length == 1)
            cancel[0] = ___args[2].getBoolean();
        else
            ___args[2].getCStyleArrayValues(cancel);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookBeforePrint(Workbook wb, boolean[] cancel) throws ComJniException {
        // Cancel again sits at index 1, just as in workbookBeforeClose.
        Variant[] ___args = {new Variant(wb, false), (cancel != null && cancel.length == 1) ? new Variant(cancel[0], true) : Variant.wrapCStyleArray(cancel)};
        vtblCall(80, ___args, IAppEvents.IID);
        if (cancel != null && cancel.length == 1)
            cancel[0] = ___args[1].getBoolean();
        else
            ___args[1].getCStyleArrayValues(cancel);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookNewSheet(Workbook wb, IDispatch sh) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false), new Variant(sh, false)};
        vtblCall(84, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookAddinInstall(Workbook wb) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false)};
        vtblCall(88, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookAddinUninstall(Workbook wb) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false)};
        vtblCall(92, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void windowResize(Workbook wb, Window wn) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false), new Variant(wn, false)};
        vtblCall(96, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void windowActivate(Workbook wb, Window wn) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false), new Variant(wn, false)};
        vtblCall(100, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void windowDeactivate(Workbook wb, Window wn) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false), new Variant(wn, false)};
        vtblCall(104, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetFollowHyperlink(IDispatch sh, Hyperlink target) throws ComJniException {
        Variant[] ___args = {new Variant(sh, false), new Variant(target, false)};
        vtblCall(108, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void sheetPivotTableUpdate(IDispatch sh, PivotTable target) throws ComJniException {
        Variant[] ___args = {new Variant(sh, false), new Variant(target, false)};
        vtblCall(112, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookPivotTableCloseConnection(Workbook wb, PivotTable target) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false), new Variant(target, false)};
        vtblCall(116, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookPivotTableOpenConnection(Workbook wb, PivotTable target) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false), new Variant(target, false)};
        vtblCall(120, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookSync(Workbook wb, int syncEventType) throws ComJniException {
        // syncEventType is wrapped with an explicit type code of 3, the same form used for result
        // in the XML import and export events.
        Variant[] ___args = {new Variant(wb, false), new Variant(syncEventType, (short) 3, false)};
        vtblCall(124, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookBeforeXmlImport(Workbook wb, XmlMap map, String url, boolean isRefresh, boolean[] cancel) throws ComJniException {
        // The url is wrapped with an explicit type code of 8, isRefresh is wrapped by value, and
        // cancel is fifth, so the read-back uses index 4.
        Variant[] ___args = {new Variant(wb, false), new Variant(map, false), new Variant(url, (short) 8, false), new Variant(isRefresh, false), (cancel != null && cancel.length == 1) ? new Variant(cancel[0], true) : Variant.wrapCStyleArray(cancel)};
        vtblCall(128, ___args, IAppEvents.IID);
        if (cancel != null && cancel.length == 1)
            cancel[0] = ___args[4].getBoolean();
        else
            ___args[4].getCStyleArrayValues(cancel);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookAfterXmlImport(Workbook wb, XmlMap map, boolean isRefresh, int result) throws ComJniException {
        Variant[] ___args = {new Variant(wb, false), new Variant(map, false), new Variant(isRefresh, false), new Variant(result, (short) 3, false)};
        vtblCall(132, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookBeforeXmlExport(Workbook wb, XmlMap map, String url, boolean[] cancel) throws ComJniException {
        // With no isRefresh argument, cancel moves to index 3.
        Variant[] ___args = {new Variant(wb, false), new Variant(map, false), new Variant(url, (short) 8, false), (cancel != null && cancel.length == 1) ? new Variant(cancel[0], true) : Variant.wrapCStyleArray(cancel)};
        vtblCall(136, ___args, IAppEvents.IID);
        if (cancel != null && cancel.length == 1)
            cancel[0] = ___args[3].getBoolean();
        else
            ___args[3].getCStyleArrayValues(cancel);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

    @Override
    public void workbookAfterXmlExport(Workbook wb, XmlMap map, String url, int result) throws ComJniException {
        // No slot is read back, so every argument is built with a false second argument.
        Variant[] ___args = {new Variant(wb, false), new Variant(map, false), new Variant(url, (short) 8, false), new Variant(result, (short) 3, false)};
        vtblCall(140, ___args, IAppEvents.IID);
        for(int ___i = 0; ___i < ___args.length; ___i++)
            ___args[___i].release();
    }

}
