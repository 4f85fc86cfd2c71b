/*
 * Wraps a native toolbar pointer as a Java IToolbar and maps each getter and setter to a numbered
 * vtblCall on IToolbar.IID. Getters pass one out Variant and read it back with getInt, toInt,
 * getBoolean or getString, or by detaching an interface pointer. Setters pass one input Variant,
 * and delete and reset pass an empty array. Static factories return null for a zero pointer or a
 * null IUnknown and otherwise forward through protected constructors to IDispatchJCW.
 * getToolbarButtons leads on to the button collection by wrapping the returned pointer through
 * ToolbarButtonsJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IToolbar;
import jcw.Excel.ToolbarButtons;

/**
 * Declares no fields of its own; each call relies only on the pointer held by the IDispatchJCW
 * base.
 */
public class IToolbarJCW extends IDispatchJCW implements IToolbar, IDispatch
{
    /**
     * Returns null for a zero pointer; otherwise addRef goes unchanged to the base.
     */
    public static IToolbar getIToolbarFromComPtr(int pDisp, boolean addRef)
        throws ComJniException
    {
        return (pDisp == 0) ? null : (new IToolbarJCW(pDisp, addRef));
    }

    public static IToolbar getIToolbarFromComPtr(int pDisp)
        throws ComJniException
    {
        return (pDisp == 0) ? null : (new IToolbarJCW(pDisp));
    }

    /**
     * A null IUnknown yields null; otherwise the base receives it with IToolbar.IID.
     */
    public static IToolbar getIToolbarFromUnknown(IUnknown unknown)
        throws ComJniException
    {
        return (unknown == null) ? null : (new IToolbarJCW(unknown));
    }

    /**
     * The literal true only picks the three-argument constructor, which hands the base
     * IToolbar.IID together with addRef.
     */
    public static IToolbar convertComPtrToIToolbar(int pDisp, boolean addRef)
        throws ComJniException
    {
        return (pDisp == 0) ? null : (new IToolbarJCW(pDisp, true, addRef));
    }

    protected IToolbarJCW(int pDisp, boolean addRef) throws ComJniException
    {
        super(pDisp, addRef);
    }

    protected IToolbarJCW(int pDisp) throws ComJniException
    {
        super(pDisp, IToolbar.IID);
    }

    protected IToolbarJCW(int pDisp, Guid iid) throws ComJniException
    {
        super(pDisp, iid);
    }

    protected IToolbarJCW(IUnknown unknown) throws ComJniException
    {
        super(unknown, IToolbar.IID);
    }

    protected IToolbarJCW(IUnknown unknown, Guid iid) throws ComJniException
    {
        super(unknown, iid);
    }

    protected IToolbarJCW(int pDisp, boolean fromPUnk, boolean addRef)
        throws ComJniException
    {
        super(pDisp, IToolbar.IID, addRef);
    }

    protected IToolbarJCW(int pDisp, Guid iid, boolean addRef)
        throws ComJniException
    {
        super(pDisp, iid, addRef);
    }

    /**
     * The Application result is detached from the out slot and wrapped with addRef false before
     * the release loop runs over every entry.
     */
    public Application getApplication() throws ComJniException
    {
        Application retValue = (Application)null;

        Variant[] vtblArgs =
            {
                    new Variant(retValue, true)
            };

        vtblCall(28, vtblArgs, IToolbar.IID);

        retValue = Application.getApplicationFromComPtr(vtblArgs[0]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Reads with toInt, while the position and size getters read with getInt.
     */
    public int getCreator() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(32, vtblArgs, IToolbar.IID);

        int retValue = vtblArgs[0].toInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * The parent comes back only as a plain IDispatch wrapper.
     */
    public IDispatch getParent() throws ComJniException
    {
        IDispatch retValue = (IDispatch)null;

        Variant[] vtblArgs =
            {
                    new Variant(retValue, true)
            };

        vtblCall(36, vtblArgs, IToolbar.IID);

        retValue = IDispatchJCW.getIDispatchFromComPtr(vtblArgs[0]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * The out slot is built from false with the two-argument boolean constructor; getBoolean then
     * reads the value the call wrote.
     */
    public boolean getBuiltIn() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(false, true)
            };

        vtblCall(40, vtblArgs, IToolbar.IID);

        boolean retValue = vtblArgs[0].getBoolean();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Passes an empty array, so the release loop does nothing and the native call is the method's
     * only effect.
     */
    public void delete() throws ComJniException
    {
        Variant[] vtblArgs =
            {};

        vtblCall(44, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    public int getHeight() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(48, vtblArgs, IToolbar.IID);

        int retValue = vtblArgs[0].getInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * Setters put the value in a single input Variant (flag false) and read nothing back. Each
     * setter uses the slot just after its getter's: getHeight 48 and setHeight 52, getLeft 56 and
     * setLeft 60.
     */
    public void setHeight(int height) throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(height, (short)3, false)
            };

        vtblCall(52, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    public int getLeft() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(56, vtblArgs, IToolbar.IID);

        int retValue = vtblArgs[0].getInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    public void setLeft(int left) throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(left, (short)3, false)
            };

        vtblCall(60, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    /**
     * The out slot is built from a null String with type code 8 and read with getString after the
     * call.
     */
    public String getName() throws ComJniException
    {
        String retValue = (String)null;

        Variant[] vtblArgs =
            {
                    new Variant(retValue, (short)8, true)
            };

        vtblCall(64, vtblArgs, IToolbar.IID);

        retValue = vtblArgs[0].getString();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    public int getPosition() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(68, vtblArgs, IToolbar.IID);

        int retValue = vtblArgs[0].getInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    public void setPosition(int pos) throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(pos, (short)3, false)
            };

        vtblCall(72, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    /**
     * Like getCreator, reads with toInt rather than getInt.
     */
    public int getProtection() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(76, vtblArgs, IToolbar.IID);

        int retValue = vtblArgs[0].toInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * The protection value is sent as given, with no check in Java against any allowed set.
     */
    public void setProtection(int pro) throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(pro, (short)3, false)
            };

        vtblCall(80, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    /**
     * Uses the same empty-argument pattern as delete, on slot 84.
     */
    public void reset() throws ComJniException
    {
        Variant[] vtblArgs =
            {};

        vtblCall(84, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    /**
     * Wraps the result through ToolbarButtonsJCW rather than IToolbarButtonsJCW, with addRef
     * false, after detaching it from the out slot.
     */
    public ToolbarButtons getToolbarButtons() throws ComJniException
    {
        ToolbarButtons retValue = (ToolbarButtons)null;

        Variant[] vtblArgs =
            {
                    new Variant(retValue, true)
            };

        vtblCall(88, vtblArgs, IToolbar.IID);

        retValue = ToolbarButtonsJCW.getToolbarButtonsFromComPtr(vtblArgs[0]
                .detachUnknownPtr(), false);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    public int getTop() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(92, vtblArgs, IToolbar.IID);

        int retValue = vtblArgs[0].getInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    public void setTop(int top) throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(top, (short)3, false)
            };

        vtblCall(96, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    /**
     * Reads with getBoolean, and setVisible writes back through slot 104 with a boolean input
     * Variant.
     */
    public boolean getVisible() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(false, true)
            };

        vtblCall(100, vtblArgs, IToolbar.IID);

        boolean retValue = vtblArgs[0].getBoolean();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    public void setVisible(boolean vis) throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(vis, false)
            };

        vtblCall(104, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }

    public int getWidth() throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(0, (short)3, true)
            };

        vtblCall(108, vtblArgs, IToolbar.IID);

        int retValue = vtblArgs[0].getInt();

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();

        return retValue;
    }

    /**
     * The width is sent unchanged, with no range check in Java, through the highest slot this
     * wrapper uses.
     */
    public void setWidth(int width) throws ComJniException
    {
        Variant[] vtblArgs =
            {
                    new Variant(width, (short)3, false)
            };

        vtblCall(112, vtblArgs, IToolbar.IID);

        for (int i = 0; i < vtblArgs.length; i++)
            vtblArgs[i].release();
    }
}
