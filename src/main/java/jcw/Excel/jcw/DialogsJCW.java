/*
 * Wraps a COM dispatch object for a collection of dialogs, using the same null-returning
 * factories, constructors and invoke-then-release pattern as the dialog-sheet wrapper. Here
 * indexed lookups take a plain Java int and return typed Dialog wrappers.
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
import jcw.Excel.Dialog;
import jcw.Excel.Dialogs;

/**
 * Dialogs interface wrapper implementation
 */
public class DialogsJCW extends IDispatchJCW implements Dialogs, IDispatch {

    /**
     * A zero pointer yields null; the other factories likewise map a zero pointer or a null
     * unknown to null.
     */
    public static Dialogs getDialogsFromComPtr(int ptr, boolean addRef) throws ComJniException {
        return ( ptr == 0 ) ? null : new DialogsJCW(ptr, addRef);
    }

    public static Dialogs getDialogsFromComPtr(int ptr) throws ComJniException {
        return ( ptr == 0 ) ? null : new DialogsJCW(ptr);
    }

    public static Dialogs getDialogsFromUnknown(IUnknown unknown) throws ComJniException {
        return ( unknown == null ) ? null : new DialogsJCW(unknown);
    }

    public static Dialogs convertComPtrToDialogs(int ptr, boolean addRef) throws ComJniException {
        // The true literal only picks the three-argument constructor overload, which forwards
        // IDispatch.IID and addRef.
        return ( ptr == 0 ) ? null : new DialogsJCW(ptr, true, addRef);
    }

    protected DialogsJCW(int ptr, boolean addRef) throws ComJniException {
        super(ptr, addRef);
    }

    protected DialogsJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    protected DialogsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected DialogsJCW(int ptr, boolean appendResultToArgs, boolean addRef) throws ComJniException {
        super(ptr, IDispatch.IID, addRef);
    }

    protected DialogsJCW(int ptr, Guid riid, boolean addRef) throws ComJniException {
        super(ptr, riid, addRef);
    }


    // 148: Application
    @Override
    public Application getApplication() throws ComJniException {
        Variant var = super.invoke(148, 1024, 2, new Variant[]{}, null);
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
        IDispatch object = IDispatchJCW.convertComPtrToIDispatch(var.detachUnknownPtr(), true);
        var.release();
        return object;
    }

    //Dialogs methods, properties
    // 118: Count
    @Override
    public int getCount() throws ComJniException {
        // Count is read from the property result with getInt, and the result is then released.
        Variant var = super.invoke(118, 1024, 2, new Variant[]{}, null);
        int ret = var.getInt();
        var.release();
        return ret;
    }

    // 170: Item
    @Override
    public Dialog getItem(int index) throws ComJniException {
        // The int index is put into a new Variant built with (short) 3 and false; because this
        // method created that Variant, it releases it right after invoke returns.
        Variant[] var = new Variant[]{new Variant(index, (short) 3, false)};
        Variant ret = super.invoke(170, 1024, 2, var, null);
        var[0].release();
        // Unlike the sheet collection, items come back typed as Dialog wrappers, built from the
        // detached pointer with addRef true before the result is released.
        Dialog object = DialogJCW.convertComPtrToDialog(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // 0: _Default
    @Override
    public Dialog get_Default(int index) throws ComJniException {
        // _Default (dispatch id 0) repeats getItem's steps: it puts the int into a Variant,
        // invokes, releases that Variant, then wraps the result as a Dialog.
        Variant[] var = new Variant[]{new Variant(index, (short) 3, false)};
        Variant ret = super.invoke(0, 1024, 2, var, null);
        var[0].release();
        Dialog object = DialogJCW.convertComPtrToDialog(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

    // -4: _NewEnum
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        // The _NewEnum result is wrapped as a plain IUnknown, with the pointer detached before the
        // result is released.
        Variant ret = super.invoke(-4, 1024, 2, new Variant[]{}, null);
        IUnknown object = IUnknownJCW.convertComPtrToIUnknown(ret.detachUnknownPtr(), true);
        ret.release();
        return object;
    }

}
