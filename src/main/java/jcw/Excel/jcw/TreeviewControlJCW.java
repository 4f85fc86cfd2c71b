/*
 * Wraps an Excel treeview control behind the TreeviewControl interface, reaching each member
 * through a direct vtable call on TreeviewControl.IID instead of IDispatch invoke. Every accessor
 * builds a one-element Variant array and passes it to vtblCall with the member's slot number.
 * Getters read their result back out of that same array, and every accessor then releases each
 * element. Getters seed the slot with a by-reference Variant so the callee can write into it,
 * while setters build the argument with createVTblVArg. Static factories map a zero pointer or a
 * null IUnknown to null.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.TreeviewControl;

public class TreeviewControlJCW
    extends IDispatchJCW
    implements TreeviewControl,
               IDispatch {
    // Methods for creating a TreeviewControl wrapper instance.
    public static TreeviewControl getTreeviewControlFromComPtr(int ptr,
        boolean bAddRef) throws ComJniException {
        return ptr == 0 ? null :
            new jcw.Excel.jcw.TreeviewControlJCW(ptr, bAddRef);
    }

    public static TreeviewControl getTreeviewControlFromComPtr(int ptr) throws
        ComJniException {
        return ptr == 0 ? null : new jcw.Excel.jcw.TreeviewControlJCW(ptr);
    }

    public static TreeviewControl getTreeviewControlFromUnknown(IUnknown
        unknown) throws ComJniException {
        return unknown == null ? null :
            new jcw.Excel.jcw.TreeviewControlJCW(unknown);
    }

    public static TreeviewControl convertComPtrToTreeviewControl(int ptr,
        boolean bOwning) throws ComJniException {
        // The true argument only selects the three-argument constructor; bOwning travels on as
        // bAddRef.
        return ptr == 0 ? null :
            new jcw.Excel.jcw.TreeviewControlJCW(ptr, true, bOwning);
    }

    protected TreeviewControlJCW(int ptr,
                                 boolean bAddRef) throws ComJniException {
        super(ptr, bAddRef);
    }

    protected TreeviewControlJCW(int ptr) throws ComJniException {
        // Unlike the toolbar wrappers, the default interface id here is TreeviewControl.IID, which
        // every vtable call below also passes.
        super(ptr, TreeviewControl.IID);
    }

    /**
     * Lets a caller bind the wrapper to another interface id, although the vtable calls still pass
     * TreeviewControl.IID.
     */
    protected TreeviewControlJCW(int ptr, Guid guid) throws ComJniException {
        super(ptr, guid);
    }

    protected TreeviewControlJCW(IUnknown unknown) throws ComJniException {
        super(unknown, TreeviewControl.IID);
    }

    protected TreeviewControlJCW(IUnknown unknown,
                                 Guid guid) throws ComJniException {
        super(unknown, guid);
    }

    protected TreeviewControlJCW(int ptr, boolean forDualInt,
                                 boolean bAddRef) throws ComJniException {
        super(ptr, TreeviewControl.IID, bAddRef);
    }

    protected TreeviewControlJCW(int ptr, Guid guid,
                                 boolean bAddRef) throws ComJniException {
        super(ptr, guid, bAddRef);
    }

    /**
     * Returns the Application object.
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application retVal = (Application) null;
        Variant[] args = new Variant[1];
        // retVal is null at this point, so this only makes an empty by-reference out-argument for
        // the callee to fill.
        args[0] = new Variant(retVal, true);
        vtblCall(28, args, TreeviewControl.IID);
        // The detached pointer is wrapped with bAddRef false, so no extra reference is requested,
        // and the release loop then runs on the emptied Variant.
        retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(),
            false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVal;
    }

    /**
     * Returns the creator code of the specified object.
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant[] args = new Variant[1];
        // An int-valued by-reference slot starting at 0 receives the creator code and is read back
        // with toInt.
        args[0] = new Variant(0, (short) 3, true);
        vtblCall(32, args, TreeviewControl.IID);
        int retVal = args[0].toInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVal;
    }

    /**
     * Returns an object that represents the parent of the specified object.
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch retVal = (IDispatch) null;
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, true);
        vtblCall(36, args, TreeviewControl.IID);
        retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(),
            false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVal;
    }

    /**
     * Returns the hidden state.
     */
    @Override
    public Variant getHidden() throws ComJniException {
        // This fresh Variant only seeds the out-argument; it is replaced by the value read back
        // from args[0] before the array is released.
        Variant retVal = new Variant();
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, true);
        vtblCall(40, args, TreeviewControl.IID);
        retVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVal;
    }

    /**
     * Sets the hidden state.
     */
    @Override
    public void setHidden(Variant retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        // createVTblVArg builds the argument from the caller's Variant, and only that built
        // argument is released below.
        args[0] = createVTblVArg(retVal);
        vtblCall(44, args, TreeviewControl.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    /**
     * Returns the drilled state.
     */
    @Override
    public Variant getDrilled() throws ComJniException {
        Variant retVal = new Variant();
        Variant[] args = new Variant[1];
        args[0] = new Variant(retVal, true);
        vtblCall(48, args, TreeviewControl.IID);
        // Read before the loop below releases args[0], since reading afterwards would use a
        // released Variant.
        retVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return retVal;
    }

    /**
     * Sets the drilled state.
     */
    @Override
    public void setDrilled(Variant retVal) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = createVTblVArg(retVal);
        // Slot 52 follows getDrilled's 48, just as setHidden's 44 follows getHidden's 40.
        vtblCall(52, args, TreeviewControl.IID);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }
}
