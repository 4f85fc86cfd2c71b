/*
 * Wraps a native toolbar-button collection pointer as a Java IToolbarButtons, and turns each Java
 * call into a vtblCall on IToolbarButtons.IID with an array of Variant arguments. Static factories
 * map a zero pointer or a null IUnknown to null; otherwise they pick one of the protected
 * constructors, which all forward to IDispatchJCW. Every method keeps the same order: build the
 * Variant array with inputs first and an out slot last, call the numbered slot, read or detach the
 * result from the out slot, then release every Variant in the array. All add overloads reach the
 * same slot through a fixed nine-entry array and fill omitted inputs with a no-param Variant.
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
import jcw.Excel.IToolbarButtons;
import jcw.Excel.ToolbarButton;

/**
 * Declares no fields of its own, so every call depends only on the interface pointer kept by the
 * IDispatchJCW base.
 */
public class IToolbarButtonsJCW extends IDispatchJCW implements IToolbarButtons,
            IDispatch
{
    /**
     * Returns null for a zero pointer rather than wrapping it; otherwise addRef goes unchanged to
     * the two-argument base constructor.
     */
    public static IToolbarButtons getIToolbarButtonsFromComPtr(int pDisp,
        boolean addRef) throws ComJniException
    {
        return (pDisp == 0) ? null : (new IToolbarButtonsJCW(pDisp, addRef));
    }

    /**
     * This single-argument form gives the base IToolbarButtons.IID in place of an addRef flag, so
     * the base receives the interface identity to use with pDisp.
     */
    public static IToolbarButtons getIToolbarButtonsFromComPtr(int pDisp)
        throws ComJniException
    {
        return (pDisp == 0) ? null : (new IToolbarButtonsJCW(pDisp));
    }

    /**
     * A null IUnknown yields null; otherwise the base receives the unknown together with
     * IToolbarButtons.IID.
     */
    public static IToolbarButtons getIToolbarButtonsFromUnknown(
        IUnknown unknown) throws ComJniException
    {
        return (unknown == null) ? null : (new IToolbarButtonsJCW(unknown));
    }

    /**
     * Unlike getIToolbarButtonsFromComPtr(int, boolean), this picks the three-argument
     * constructor, so the base receives IToolbarButtons.IID along with addRef; the literal true
     * only selects that overload.
     */
    public static IToolbarButtons convertComPtrToIToolbarButtons(int pDisp,
        boolean addRef) throws ComJniException
    {
        return (pDisp == 0) ? null : (new IToolbarButtonsJCW(pDisp, true,
            addRef));
    }

    protected IToolbarButtonsJCW(int pDisp, boolean addRef)
        throws ComJniException
    {
        super(pDisp, addRef);
    }

    protected IToolbarButtonsJCW(int pDisp) throws ComJniException
    {
        super(pDisp, IToolbarButtons.IID);
    }

    /**
     * Constructors that take a Guid let a caller supply an interface id other than
     * IToolbarButtons.IID; none of the static factories here call them.
     */
    protected IToolbarButtonsJCW(int pDisp, Guid iid) throws ComJniException
    {
        super(pDisp, iid);
    }

    protected IToolbarButtonsJCW(IUnknown unknown) throws ComJniException
    {
        super(unknown, IToolbarButtons.IID);
    }

    protected IToolbarButtonsJCW(IUnknown unknown, Guid iid)
        throws ComJniException
    {
        super(unknown, iid);
    }

    /**
     * This overload hands IToolbarButtons.IID and addRef to the base, and
     * convertComPtrToIToolbarButtons selects it.
     */
    protected IToolbarButtonsJCW(int pDisp, boolean fromPUnk, boolean addRef)
        throws ComJniException
    {
        super(pDisp, IToolbarButtons.IID, addRef);
    }

    protected IToolbarButtonsJCW(int pDisp, Guid iid, boolean addRef)
        throws ComJniException
    {
        super(pDisp, iid, addRef);
    }

    /**
     * The out slot starts from a null Application. After vtblCall, the pointer is detached from
     * that slot and wrapped with addRef false, so the wrapper takes the returned pointer without
     * asking for another reference. The detach must come before the release loop, which releases
     * every entry, including the out slot.
     */
    public Application getApplication() throws ComJniException
    {
        Application retValue = (Application)null;

        Variant[] vtblArgs =
            {
                    new Variant(retValue, true)
            };

        // Slot 28 together with IToolbarButtons.IID selects the native method; the same Variant
        // array carries inputs in and the result back.
        vtblCall(28, vtblArgs, IToolbarButtons.IID);

        retValue = Application.getApplicationFromComPtr(vtblArgs[0]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Reads the integer with toInt, while getCount reads with getInt; both build their out Variant
     * from 0 with type code 3.
     */
    public int getCreator() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(32, vtblArgs, IToolbarButtons.IID);

        int retValue = vtblArgs[0].toInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Wraps the returned pointer only as a plain IDispatch through IDispatchJCW, so a caller that
     * needs a more specific interface has to convert it.
     */
    public IDispatch getParent() throws ComJniException
    {
        IDispatch retValue = (IDispatch)null;

        Variant[] vtblArgs =
            {
                    new Variant(retValue, true)
            };

        vtblCall(36, vtblArgs, IToolbarButtons.IID);

        retValue = IDispatchJCW.getIDispatchFromComPtr(vtblArgs[0]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * The no-argument add sends eight no-param Variants, so the native side sees every optional
     * input as omitted.
     */
    public ToolbarButton add() throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        // The array always has nine entries, with eight inputs in fixed order and the out slot at
        // index 8, which is why every add overload reads vtblArgs[8].
        Variant[] vtblArgs =
            {
                    createVTblVArg(vNoParamValue), createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Example: add(Button) sends Button at index 0, no-param Variants at indices 1 to 7, and the
     * out slot at index 8.
     */
    public ToolbarButton add(Variant Button) throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Fills indices 0 and 1 from Button and before; the other six inputs stay no-param.
     */
    public ToolbarButton add(Variant Button, Variant before)
        throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(before),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Fills indices 0 to 2, and indices 3 to 7 stay no-param.
     */
    public ToolbarButton add(Variant Button, Variant before, Variant count)
        throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(before),
                    createVTblVArg(count), createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Fills indices 0 to 3 from the arguments, in declaration order.
     */
    public ToolbarButton add(Variant Button, Variant before, Variant count,
        Variant controlType) throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(before),
                    createVTblVArg(count), createVTblVArg(controlType),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Fills indices 0 to 4; only the last three inputs are padded.
     */
    public ToolbarButton add(Variant Button, Variant before, Variant count,
        Variant controlType, Variant id) throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(before),
                    createVTblVArg(count), createVTblVArg(controlType),
                    createVTblVArg(id), createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Button and button are separate parameters because Java names are case-sensitive; they go to
     * indices 0 and 5.
     */
    public ToolbarButton add(Variant Button, Variant before, Variant count,
        Variant controlType, Variant id, Variant button) throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(before),
                    createVTblVArg(count), createVTblVArg(controlType),
                    createVTblVArg(id), createVTblVArg(button),
                    createVTblVArg(vNoParamValue),
                    createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Only index 7 stays a no-param Variant in this overload.
     */
    public ToolbarButton add(Variant Button, Variant before, Variant count,
        Variant controlType, Variant id, Variant button, Variant script)
        throws ComJniException
    {
        Variant vNoParamValue = Variant.createNoParam();

        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(before),
                    createVTblVArg(count), createVTblVArg(controlType),
                    createVTblVArg(id), createVTblVArg(button),
                    createVTblVArg(script), createVTblVArg(vNoParamValue),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Supplies all eight inputs, so no no-param Variant is created; every input still passes
     * through createVTblVArg before the call.
     */
    public ToolbarButton add(Variant Button, Variant before, Variant count,
        Variant controlType, Variant id, Variant button, Variant script,
        Variant help) throws ComJniException
    {
        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    createVTblVArg(Button), createVTblVArg(before),
                    createVTblVArg(count), createVTblVArg(controlType),
                    createVTblVArg(id), createVTblVArg(button),
                    createVTblVArg(script), createVTblVArg(help),
                    new Variant(retValue, true)
            };

        vtblCall(40, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[8]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Reads the count with getInt from the single out Variant.
     */
    public int getCount() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(44, vtblArgs, IToolbarButtons.IID);

        int retValue = vtblArgs[0].getInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * The index goes in as an input Variant (flag false) at position 0, and the out slot sits at
     * position 1, which is where the result is detached. The index is passed as given, with no
     * range check on the Java side.
     */
    public ToolbarButton getItem(int index) throws ComJniException
    {
        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    new Variant(index, (short)3, false),
                    new Variant(retValue, true)
            };

        vtblCall(48, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[1]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Returns the enumerator wrapped only as IUnknown through IUnknownJCW; no enumeration
     * interface is obtained here.
     */
    public IUnknown get_NewEnum() throws ComJniException
    {
        IUnknown retValue = (IUnknown)null;

        Variant[] vtblArgs =
            {
                    new Variant(retValue, true)
            };

        vtblCall(52, vtblArgs, IToolbarButtons.IID);

        retValue = IUnknownJCW.getIUnknownFromComPtr(vtblArgs[0]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Builds the same two-entry array as getItem but goes through slot 56 instead of 48.
     */
    public ToolbarButton get_Default(int index) throws ComJniException
    {
        ToolbarButton retValue = (ToolbarButton)null;

        Variant[] vtblArgs =
            {
                    new Variant(index, (short)3, false),
                    new Variant(retValue, true)
            };

        vtblCall(56, vtblArgs, IToolbarButtons.IID);

        retValue = ToolbarButtonJCW.getToolbarButtonFromComPtr(vtblArgs[1]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }
}
