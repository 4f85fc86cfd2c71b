/*
 * Wraps an Excel toolbar collection behind the Toolbars interface, reaching each member through
 * IDispatch invoke with a numeric member id. Static factories turn a raw interface pointer or an
 * IUnknown into a wrapper. Accessors that yield objects detach the interface pointer from the
 * result Variant, hand it to the matching wrapper's convert method, then release the Variant.
 * Argument Variants built inside a method are released by it, while Variants supplied by the
 * caller are passed through and left to the caller.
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
import jcw.Excel.Toolbar;
import jcw.Excel.Toolbars;

public class ToolbarsJCW
    extends IDispatchJCW
    implements Toolbars,
               IDispatch {
    // Methods for creating a Toolbars wrapper instance.
    public static Toolbars getToolbarsFromComPtr(int ptr,
                                                 boolean bAddRef) throws
        ComJniException {
        // A zero pointer yields null rather than a wrapper, so callers must check for null;
        // otherwise bAddRef is forwarded unchanged to the base class.
        return ptr == 0 ? null : new jcw.Excel.jcw.ToolbarsJCW(ptr, bAddRef);
    }

    public static Toolbars getToolbarsFromComPtr(int ptr) throws
        ComJniException {
        return ptr == 0 ? null : new jcw.Excel.jcw.ToolbarsJCW(ptr);
    }

    public static Toolbars getToolbarsFromUnknown(IUnknown unknown) throws
        ComJniException {
        // A null IUnknown gives null; otherwise the object is handed to the base class together
        // with IDispatch.IID.
        return unknown == null ? null : new jcw.Excel.jcw.ToolbarsJCW(unknown);
    }

    public static Toolbars convertComPtrToToolbars(int ptr,
                                                   boolean bOwning) throws
        ComJniException {
        // The true argument only selects the three-argument constructor, whose forDualInt flag is
        // never read; bOwning is what reaches the base class as bAddRef.
        return ptr == 0 ? null :
            new jcw.Excel.jcw.ToolbarsJCW(ptr, true, bOwning);
    }

    protected ToolbarsJCW(int ptr,
                          boolean bAddRef) throws ComJniException {
        super(ptr, bAddRef);
    }

    protected ToolbarsJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    protected ToolbarsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected ToolbarsJCW(int ptr, boolean forDualInt, boolean bAddRef) throws
        ComJniException {
        super(ptr, IDispatch.IID, bAddRef);
    }

    protected ToolbarsJCW(int ptr, Guid guid,
                          boolean bAddRef) throws ComJniException {
        super(ptr, guid, bAddRef);
    }

    /**
     * Returns the Application object.
     */
    @Override
    public Application getApplication() throws ComJniException {
        Variant var = invoke(0x94, 1024, 2, new Variant[0], null);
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
     * Creates a new toolbar.
     */
    @Override
    public Toolbar add() throws ComJniException {
        Variant[] args = new Variant[1];
        // The single optional name argument is filled with a no-param Variant so the call is made
        // without a name; this method created it, so it releases it right after the call.
        args[0] = Variant.createNoParam();
        Variant var = invoke(0xB5, 1024, 1, args, null);
        args[0].release();
        // The pointer is detached from the result before the Variant is released, so the release
        // below leaves it with the new Toolbar wrapper.
        Toolbar retVal = ToolbarJCW.convertComPtrToToolbar(var.
            detachUnknownPtr(), true);
        var.release();
        return retVal;
    }

    /**
     * Creates a new toolbar.
     */
    @Override
    public Toolbar add(Variant pVarName) throws ComJniException {
        Variant[] args = new Variant[1];
        // The caller's Variant is sent as is and is not released here; it stays owned by the
        // caller.
        args[0] = pVarName;
        Variant var = invoke(0xB5, 1024, 1, args, null);
        Toolbar retVal = ToolbarJCW.convertComPtrToToolbar(var.
            detachUnknownPtr(), true);
        var.release();
        return retVal;
    }

    /**
     * Returns the number of objects in the collection.
     */
    @Override
    public int getCount() throws ComJniException {
        Variant var = invoke(0x76, 1024, 2, new Variant[0], null);
        int retVal = var.getInt();
        var.release();
        return retVal;
    }

    /**
     * Returns an object that represents a toolbar.
     */
    @Override
    public Toolbar get_Default(Variant index) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = index;
        // Same path as getItem but through member id 0x00; the caller's index Variant is likewise
        // passed through and left unreleased.
        Variant var = invoke(0x00, 1024, 2, args, null);
        Toolbar retVal = ToolbarJCW.convertComPtrToToolbar(var.
            detachUnknownPtr(), true);
        var.release();
        return retVal;
    }

    /**
     * Returns an object that represents a toolbar.
     */
    @Override
    public Toolbar getItem(Variant index) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = index;
        Variant var = invoke(0xAA, 1024, 2, args, null);
        Toolbar retVal = ToolbarJCW.convertComPtrToToolbar(var.
            detachUnknownPtr(), true);
        var.release();
        return retVal;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        // The result is wrapped only as a plain IUnknown, with no specific enumerator interface
        // attached.
        Variant var = invoke( -4, 1024, 2, new Variant[0], null);
        IUnknown retVal = IUnknownJCW.convertComPtrToIUnknown(var.
            detachUnknownPtr(), true);
        var.release();
        return retVal;
    }
}
