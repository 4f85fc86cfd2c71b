package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IListObjects;
import jcw.Excel.ListObject;

/**
 * Wraps a COM pointer to the IListObjects interface. Every member calls vtblCall with a fixed slot
 * number and a Variant array whose last element receives the result.
 */
public class IListObjectsJCW extends IDispatchJCW implements IListObjects, IDispatch {

    /**
     * A zero pointer yields null instead of a wrapper. bAddRef is handed to the base class
     * unchanged.
     */
    public static IListObjects getIListObjectsFromComPtr(int pUnk, boolean bAddRef) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListObjectsJCW(pUnk, bAddRef)));
    }

    public static IListObjects getIListObjectsFromComPtr(int pUnk) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListObjectsJCW(pUnk)));
    }

    /**
     * A null IUnknown gives null. Otherwise the wrapper is built for IListObjects.IID.
     */
    public static IListObjects getIListObjectsFromUnknown(IUnknown pUnk) throws ComJniException {
        return ((pUnk == null) ? (null) : (new IListObjectsJCW(pUnk)));
    }

    /**
     * A zero pointer gives null. bDirect goes to the base class together with IListObjects.IID.
     */
    public static IListObjects convertComPtrToIListObjects(int pUnk, boolean bDirect) throws ComJniException {
        return ((pUnk == 0) ? (null) : (new IListObjectsJCW(pUnk, true, bDirect)));
    }

    protected IListObjectsJCW(int pUnk, boolean bAddRef) throws ComJniException {
        super(pUnk, bAddRef);
    }

    protected IListObjectsJCW(int pUnk) throws ComJniException {
        super(pUnk, IListObjects.IID);
    }

    protected IListObjectsJCW(int pUnk, Guid guidIF) throws ComJniException {
        super(pUnk, guidIF);
    }

    protected IListObjectsJCW(IUnknown pUnk) throws ComJniException {
        super(pUnk, IListObjects.IID);
    }

    protected IListObjectsJCW(IUnknown pUnk, Guid guidIF) throws ComJniException {
        super(pUnk, guidIF);
    }

    protected IListObjectsJCW(int pUnk, boolean bAddRef, boolean bDirect) throws ComJniException {
        super(pUnk, IListObjects.IID, bDirect);
    }

    protected IListObjectsJCW(int pUnk, Guid guidIF, boolean bAddRef) throws ComJniException {
        super(pUnk, guidIF, bAddRef);
    }

    /**
     * Retrieves the application used by this object
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application pApplication = (Application) null;
        Variant[] pVArgs = new Variant[1];
        pVArgs[0] = new Variant(pApplication, true);
        // The slot number alone picks the member that is called, so each method must keep its own
        // number. A copied method that keeps the old number calls the wrong member.
        vtblCall(28, pVArgs, IListObjects.IID);
        // The pointer is detached before the release loop and wrapped with add-ref false. The new
        // wrapper therefore holds the reference the call returned, and releasing the Variant does
        // not drop it.
        pApplication = Application.getApplicationFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) 
            pVArgs[i].release();
        return pApplication;
    }

    /**
     * Retrieves the creator code of this object
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant[] pVArgs = new Variant[1];
        // 3 is the VT_I4 type code. The trailing true marks the slot that the call writes; input
        // arguments use false.
        pVArgs[0] = new Variant(0, (short) 3, true);
        vtblCall(32, pVArgs, IListObjects.IID);
        int pApplication = pVArgs[0].toInt();
        for (int i = 0; i < pVArgs.length; i++) 
            pVArgs[i].release();
        return pApplication;
    }

    /**
     * Retrieves the parent object of this object
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch pApplication = (IDispatch) null;
        Variant[] pVArgs = new Variant[1];
        pVArgs[0] = new Variant(pApplication, true);
        vtblCall(36, pVArgs, IListObjects.IID);
        pApplication = IDispatchJCW.getIDispatchFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) 
            pVArgs[i].release();
        return pApplication;
    }

    /**
     * Adds a list object; omitted arguments are passed as missing or defaults
     */
    @Override
    public ListObject add() throws ComJniException {
        // add() sends the defaults {1, missing, missing, 0, missing} followed by the result slot,
        // so pVArgs holds six elements. One missing marker is shared by every omitted VARIANT
        // argument.
        Variant vt_missing_0;
        vt_missing_0 = Variant.createNoParam();
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: int, Optional, I4
        // pVArgs[1]: Variant, Optional, VARIANT
        // pVArgs[2]: Variant, Optional, VARIANT
        // pVArgs[3]: int, Optional, I4
        // pVArgs[4]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                new Variant(1, (short) 3, false),
                createVTblVArg(vt_missing_0),
                createVTblVArg(vt_missing_0),
                new Variant(0, (short) 3, false),
                createVTblVArg(vt_missing_0),
                new Variant((ListObject)pred_ListObject, true)
                };

        // All add overloads call slot 40. They differ only in which positions carry caller values
        // instead of the defaults 1 and 0 or the missing marker.
        vtblCall(40, pVArgs, IListObjects.IID);
        // Index 5 is the result slot because it follows the five arguments. Adding or removing an
        // argument moves it.
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[5].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }

    /**
     * Adds a list object; omitted arguments are passed as missing or defaults
     */
    @Override
    public ListObject add(int arg0) throws ComJniException {
        // This is the same as add(), except that position 0 carries arg0. For example, add(2)
        // sends {2, missing, missing, 0, missing}.
        Variant vt_missing_0;
        vt_missing_0 = Variant.createNoParam();
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: int, Optional, I4
        // pVArgs[1]: Variant, Optional, VARIANT
        // pVArgs[2]: Variant, Optional, VARIANT
        // pVArgs[3]: int, Optional, I4
        // pVArgs[4]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                new Variant(arg0, (short) 3, false),
                createVTblVArg(vt_missing_0),
                createVTblVArg(vt_missing_0),
                new Variant(0, (short) 3, false),
                createVTblVArg(vt_missing_0),
                new Variant((ListObject)pred_ListObject, true)
                };

        vtblCall(40, pVArgs, IListObjects.IID);
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[5].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }

    /**
     * Adds a list object; omitted arguments are passed as missing or defaults
     */
    @Override
    public ListObject add(int arg0, Variant arg1) throws ComJniException {
        // Positions 0 and 1 come from the caller. Position 3 still defaults to 0, and positions 2
        // and 4 are missing.
        Variant vt_missing_0;
        vt_missing_0 = Variant.createNoParam();
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: int, Optional, I4
        // pVArgs[1]: Variant, Optional, VARIANT
        // pVArgs[2]: Variant, Optional, VARIANT
        // pVArgs[3]: int, Optional, I4
        // pVArgs[4]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                new Variant(arg0, (short) 3, false),
                createVTblVArg(arg1),
                createVTblVArg(vt_missing_0),
                new Variant(0, (short) 3, false),
                createVTblVArg(vt_missing_0),
                new Variant((ListObject)pred_ListObject, true)
                };

        vtblCall(40, pVArgs, IListObjects.IID);
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[5].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }

    /**
     * Adds a list object; omitted arguments are passed as missing or defaults
     */
    @Override
    public ListObject add(int arg0, Variant arg1, Variant arg2) throws ComJniException {
        Variant vt_missing_0;
        vt_missing_0 = Variant.createNoParam();
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: int, Optional, I4
        // pVArgs[1]: Variant, Optional, VARIANT
        // pVArgs[2]: Variant, Optional, VARIANT
        // pVArgs[3]: int, Optional, I4
        // pVArgs[4]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                new Variant(arg0, (short) 3, false),
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                new Variant(0, (short) 3, false),
                createVTblVArg(vt_missing_0),
                new Variant((ListObject)pred_ListObject, true)
                };

        vtblCall(40, pVArgs, IListObjects.IID);
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[5].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }

    /**
     * Adds a list object; omitted arguments are passed as missing
     */
    @Override
    public ListObject add(int arg0, Variant arg1, Variant arg2, int arg3) throws ComJniException {
        // Only position 4 is left missing. arg3 replaces the default 0 in position 3.
        Variant vt_missing_0;
        vt_missing_0 = Variant.createNoParam();
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: int, Optional, I4
        // pVArgs[1]: Variant, Optional, VARIANT
        // pVArgs[2]: Variant, Optional, VARIANT
        // pVArgs[3]: int, Optional, I4
        // pVArgs[4]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                new Variant(arg0, (short) 3, false),
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                new Variant(arg3, (short) 3, false),
                createVTblVArg(vt_missing_0),
                new Variant((ListObject)pred_ListObject, true)
                };

        vtblCall(40, pVArgs, IListObjects.IID);
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[5].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }

    /**
     * Adds a list object
     */
    @Override
    public ListObject add(int arg0, Variant arg1, Variant arg2, int arg3, Variant arg4) throws ComJniException {
        // Every argument is supplied, so no missing marker is created.
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: int, Optional, I4
        // pVArgs[1]: Variant, Optional, VARIANT
        // pVArgs[2]: Variant, Optional, VARIANT
        // pVArgs[3]: int, Optional, I4
        // pVArgs[4]: Variant, Optional, VARIANT
        pVArgs = new Variant[] {
                new Variant(arg0, (short) 3, false),
                createVTblVArg(arg1),
                createVTblVArg(arg2),
                new Variant(arg3, (short) 3, false),
                createVTblVArg(arg4),
                new Variant((ListObject)pred_ListObject, true)
                };

        vtblCall(40, pVArgs, IListObjects.IID);
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[5].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }

    /**
     * Returns the list object for the given index
     */
    @Override
    public ListObject get_Default(Variant arg0) throws ComJniException {
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: Variant, VARIANT
        pVArgs = new Variant[] {
                createVTblVArg(arg0),
                new Variant((ListObject)pred_ListObject, true)
                };

        // This uses the same argument layout as getItem but a different slot. The result is at
        // index 1, after the index argument.
        vtblCall(44, pVArgs, IListObjects.IID);
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[1].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }
    
    /**
     * Returns the enumerator of the collection
     */
    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown prIUnknown;
        prIUnknown = (IUnknown) null;
        Variant [] pVArgs;
        pVArgs = new Variant[] {
                new Variant(prIUnknown, true)
                };

        // The result of slot 48 is wrapped as a plain IUnknown without an extra add-ref. No other
        // interface is queried here.
        vtblCall(48, pVArgs, IListObjects.IID);
        prIUnknown = (IUnknownJCW.getIUnknownFromComPtr(pVArgs[0].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return prIUnknown;
    }

    /**
     * Returns the list object for the given index
     */
    @Override
    public ListObject getItem(Variant arg0) throws ComJniException {
        ListObject pred_ListObject;
        pred_ListObject = (ListObject) null;
        Variant [] pVArgs;
        // pVArgs[0]: Variant, VARIANT
        pVArgs = new Variant[] {
                createVTblVArg(arg0),
                new Variant((ListObject)pred_ListObject, true)
                };

        vtblCall(52, pVArgs, IListObjects.IID);
        pred_ListObject = (ListObjectJCW.getListObjectFromComPtr(pVArgs[1].detachUnknownPtr(), false));
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_ListObject;
    }

    /**
     * Returns the number of list objects
     */
    @Override
    public int getCount() throws ComJniException {
        Variant[] pVArgs;
        // pVArgs[0]: int
        pVArgs = new Variant[] {
                new Variant(0, (short) 3, true)
                };

        // The count is read with getInt from the result slot, which starts as an I4 zero.
        vtblCall(56, pVArgs, IListObjects.IID);
        int pred_int = pVArgs[0].getInt();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return pred_int;
    }
  
}
