package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Toolbar;
import jcw.Excel.ToolbarButtons;

/**
 * Wraps a Toolbar through invoke calls by id. Each property uses one id for both read and write:
 * reads pass flag 2 and writes pass flag 4. The delete and reset actions pass flag 1.
 */
public class ToolbarJCW
    extends IDispatchJCW
    implements Toolbar,
               IDispatch {
    // Methods for creating a Toolbar wrapper instance.
    public static Toolbar getToolbarFromComPtr(int ptr,
                                               boolean bAddRef) throws
        ComJniException {
        // A zero pointer yields null instead of a wrapper, and so does a null IUnknown, so callers
        // must check every factory's result.
        return ptr == 0 ? null : new jcw.Excel.jcw.ToolbarJCW(ptr, bAddRef);
    }

    public static Toolbar getToolbarFromComPtr(int ptr) throws
        ComJniException {
        return ptr == 0 ? null : new jcw.Excel.jcw.ToolbarJCW(ptr);
    }

    public static Toolbar getToolbarFromUnknown(IUnknown unknown) throws
        ComJniException {
        return unknown == null ? null : new jcw.Excel.jcw.ToolbarJCW(unknown);
    }

    /**
     * This factory is used for pointers taken out of invoke results. bOwning is passed on as the
     * add-reference flag, and the true only selects the constructor overload.
     */
    public static Toolbar convertComPtrToToolbar(int ptr,
                                                 boolean bOwning) throws
        ComJniException {
        return ptr == 0 ? null :
            new jcw.Excel.jcw.ToolbarJCW(ptr, true, bOwning);
    }

    protected ToolbarJCW(int ptr,
                         boolean bAddRef) throws ComJniException {
        super(ptr, bAddRef);
    }

    protected ToolbarJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    protected ToolbarJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    /**
     * forDualInt only picks this overload and its value is never read. The interface is always
     * IDispatch.IID.
     */
    protected ToolbarJCW(int ptr, boolean forDualInt, boolean bAddRef) throws
        ComJniException {
        super(ptr, IDispatch.IID, bAddRef);
    }

    protected ToolbarJCW(int ptr, Guid guid,
                         boolean bAddRef) throws ComJniException {
        super(ptr, guid, bAddRef);
    }

    /**
     * Returns the Application object.
     */
    @Override
    public Application getApplication() throws ComJniException {
        // Getters release the result without a null check, so they rely on invoke returning a
        // Variant for every read.
        Variant var = invoke(0x94, 1024, 2, new Variant[0], null);
        // The pointer is detached before the Variant is released, and the wrapper is built with
        // true as its add-reference flag.
        Application retVal = Application.convertComPtrToApplication(var.
            detachUnknownPtr(), true);
        var.release();
        return retVal;
    }

    /**
     * Returns the creator code of the specified object.
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant var = invoke(0x95, 1024, 2, new Variant[0], null);
        int retVal = var.toInt();
        var.release();
        return retVal;
    }

    /**
     * Returns an object that represents the parent of the specified object.
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        Variant var = invoke(0x96, 1024, 2, new Variant[0], null);
        IDispatch retVal = IDispatchJCW.convertComPtrToIDispatch(var.
            detachUnknownPtr(), true);
        var.release();
        return retVal;
    }

    /**
     * Indicates whether a toolbar is a built-in toolbar.
     */
    @Override
    public boolean getBuiltIn() throws ComJniException {
        Variant var = invoke(0x229, 1024, 2, new Variant[0], null);
        boolean retVal = var.getBoolean();
        var.release();
        return retVal;
    }

    /**
     * Deletes a toolbar.
     */
    @Override
    public void delete() throws ComJniException {
        // A method call may come back without a result, hence the null check before release.
        // Setters use the same guard.
        Variant var = invoke(0x75, 1024, 1, new Variant[0], null);
        if (var != null) {
            var.release();
        }
    }

    /**
     * Returns or sets the height of a toolbar.
     */
    @Override
    public int getHeight() throws ComJniException {
        Variant var = invoke(0x7B, 1024, 2, new Variant[0], null);
        int retVal = var.getInt();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the height of a toolbar.
     */
    @Override
    public void setHeight(int retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        // The argument Variant is created by this method and released by it once invoke returns.
        // Setters pass false where the vtable-based wrappers build their slots with true.
        args[0] = new Variant(retVal, (short) 3, false);
        // The write uses the same id as getHeight. Every setter here passes the same
        // named-argument id, -3, for its one value.
        Variant var = invoke(0x7B, 1024, 4, args, new int[] {-3});
        args[0].release();
        if (var != null) {
            var.release();
        }
    }

    /**
     * Returns or sets the left position of the specified toolbar.
     */
    @Override
    public int getLeft() throws ComJniException {
        Variant var = invoke(0x7F, 1024, 2, new Variant[0], null);
        int retVal = var.getInt();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the left position of the specified toolbar.
     */
    @Override
    public void setLeft(int retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, (short) 3, false);
        Variant var = invoke(0x7F, 1024, 4, args, new int[] {-3});
        args[0].release();
        if (var != null) {
            var.release();
        }
    }

    /**
     * Returns the name of the specified toolbar.
     */
    @Override
    public String getName() throws ComJniException {
        Variant var = invoke(0x6E, 1024, 2, new Variant[0], null);
        String retVal = var.getString();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the position of the specified toolbar.
     */
    @Override
    public int getPosition() throws ComJniException {
        Variant var = invoke(0x85, 1024, 2, new Variant[0], null);
        int retVal = var.getInt();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the position of the specified toolbar.
     */
    @Override
    public void setPosition(int retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, (short) 3, false);
        Variant var = invoke(0x85, 1024, 4, args, new int[] {-3});
        args[0].release();
        if (var != null) {
            var.release();
        }
    }

    /**
     * Returns or sets the protection state of a toolbar.
     */
    @Override
    public int getProtection() throws ComJniException {
        Variant var = invoke(0xB0, 1024, 2, new Variant[0], null);
        // Creator and protection are read with toInt, while position and size are read with
        // getInt.
        int retVal = var.toInt();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the protection state of a toolbar.
     */
    @Override
    public void setProtection(int retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, (short) 3, false);
        Variant var = invoke(0xB0, 1024, 4, args, new int[] {-3});
        args[0].release();
        if (var != null) {
            var.release();
        }
    }

    /**
     * Resets a toolbar.
     */
    @Override
    public void reset() throws ComJniException {
        Variant var = invoke(0x22B, 1024, 1, new Variant[0], null);
        if (var != null) {
            var.release();
        }
    }

    /**
     * Returns the buttons of the toolbar.
     */
    @Override
    public ToolbarButtons getToolbarButtons() throws ComJniException {
        // The buttons collection follows the same detach-then-release pattern, with owning flag
        // true.
        Variant var = invoke(0x3C4, 1024, 2, new Variant[0], null);
        ToolbarButtons retVal = ToolbarButtonsJCW.
            convertComPtrToToolbarButtons(var.detachUnknownPtr(), true);
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the top position of the specified toolbar.
     */
    @Override
    public int getTop() throws ComJniException {
        Variant var = invoke(0x7E, 1024, 2, new Variant[0], null);
        int retVal = var.getInt();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the top position of the specified toolbar.
     */
    @Override
    public void setTop(int retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, (short) 3, false);
        Variant var = invoke(0x7E, 1024, 4, args, new int[] {-3});
        args[0].release();
        if (var != null) {
            var.release();
        }
    }

    /**
     * Returns or sets whether the specified toolbar is visible.
     */
    @Override
    public boolean getVisible() throws ComJniException {
        Variant var = invoke(0x22E, 1024, 2, new Variant[0], null);
        boolean retVal = var.getBoolean();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets whether the specified toolbar is visible.
     */
    @Override
    public void setVisible(boolean retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        // Boolean writes use the two-argument Variant constructor instead of the (short) 3 form
        // used by the int setters.
        args[0] = new Variant(retVal, false);
        Variant var = invoke(0x22E, 1024, 4, args, new int[] {-3});
        args[0].release();
        if (var != null) {
            var.release();
        }
    }

    /**
     * Returns or sets the width of the specified toolbar.
     */
    @Override
    public int getWidth() throws ComJniException {
        Variant var = invoke(0x7A, 1024, 2, new Variant[0], null);
        int retVal = var.getInt();
        var.release();
        return retVal;
    }

    /**
     * Returns or sets the width of the specified toolbar.
     */
    @Override
    public void setWidth(int retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, (short) 3, false);
        Variant var = invoke(0x7A, 1024, 4, args, new int[] {-3});
        args[0].release();
        if (var != null) {
            var.release();
        }
    }
}
