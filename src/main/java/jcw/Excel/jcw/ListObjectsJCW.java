/*
 * Wraps a COM dispatch object for a collection of list objects, so Java code can read its
 * properties, add entries and index into it through late-bound IDispatch calls. The static
 * factories turn a raw interface pointer or an IUnknown into a wrapper, and return null for a zero
 * pointer or null input. Each accessor builds an argument array, calls the inherited invoke with a
 * dispatch id and a call kind, converts the returned Variant, then releases the Variants it
 * created. Variants passed in by the caller are never released here, so the caller keeps ownership
 * of them.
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
import jcw.Excel.ListObject;
import jcw.Excel.ListObjects;

public class ListObjectsJCW extends IDispatchJCW implements ListObjects, IDispatch {
    /**
     * Zero is treated as no object, so a null wrapper comes back instead of an exception;
     * otherwise addRef is passed straight to the base constructor.
     */
    public static ListObjects getListObjectsFromComPtr(int comPtr, boolean addRef) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListObjectsJCW(comPtr, addRef);
    }

    /**
     * Unlike the addRef overload, this one asks the base class to obtain the object through
     * IDispatch.IID.
     */
    public static ListObjects getListObjectsFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListObjectsJCW(comPtr);
    }

    /**
     * A null IUnknown gives null; otherwise the wrapper is built from that interface for
     * IDispatch.IID.
     */
    public static ListObjects getListObjectsFromUnknown(IUnknown unknown) throws ComJniException {
        if (unknown == null) {
            return null;
        }
        return new ListObjectsJCW(unknown);
    }

    /**
     * Used by the accessors below with consumed = true for pointers detached from a result
     * Variant; the constructor it calls forwards only IDispatch.IID and consumed, so the true
     * passed as addRef does not reach the base class.
     */
    public static ListObjects convertComPtrToListObjects(int comPtr, boolean consumed) throws ComJniException {
        if (comPtr == 0) {
            return null;
        }
        return new ListObjectsJCW(comPtr, true, consumed);
    }

    protected ListObjectsJCW(int comPtr, boolean addRef) throws ComJniException {
        super(comPtr, addRef);
    }

    protected ListObjectsJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected ListObjectsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    /**
     * The addRef parameter is accepted but not forwarded; only the IID and consumed reach
     * IDispatchJCW.
     */
    protected ListObjectsJCW(int comPtr, boolean addRef, boolean consumed) throws ComJniException {
        super(comPtr, IDispatch.IID, consumed);
    }

    protected ListObjectsJCW(int comPtr, Guid iid, boolean consumed) throws ComJniException {
        super(comPtr, iid, consumed);
    }

    @Override // jcw.Excel.ListObjects
    public Application getApplication() throws ComJniException {
        // The invoke arguments are the dispatch id, locale 1024 (LOCALE_USER_DEFAULT), call kind 2
        // (DISPATCH_PROPERTYGET), an empty argument array and no named arguments.
        Variant result = invoke(148, 1024, 2, new Variant[0], (int[]) null);
        // The interface pointer is detached from the result and handed over with consumed = true,
        // so releasing the Variant afterwards does not leave the returned Application without its
        // pointer.
        Application ret = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public int getCreator() throws ComJniException {
        // The value is read with toInt, whereas getCount reads its result with getInt.
        Variant result = invoke(149, 1024, 2, new Variant[0], (int[]) null);
        int ret = result.toInt();
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public IDispatch getParent() throws ComJniException {
        Variant result = invoke(150, 1024, 2, new Variant[0], (int[]) null);
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject add() throws ComJniException {
        // arguments are passed in reverse order: Destination, HasHeaders, LinkSource, Source, SourceType
        Variant var_NoParam = Variant.createNoParam();
        // With no arguments, 1 goes in the SourceType slot and 0 in the HasHeaders slot, both as
        // VT_I4 (type 3); the other three slots share one no-param marker, so the server sees them
        // as omitted.
        Variant rgArgs[] = {var_NoParam, new Variant(0, (short) 3, false), var_NoParam, var_NoParam,
                new Variant(1, (short) 3, false)};
        // Call kind 1 is DISPATCH_METHOD; the same dispatch id 181 is used by every add overload,
        // which differ only in which slots carry real values.
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        // All five slots are released because all were created in this method; slots 0, 2 and 3
        // hold the same marker object.
        rgArgs[0].release();
        rgArgs[1].release();
        rgArgs[2].release();
        rgArgs[3].release();
        rgArgs[4].release();
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject add(int var_SourceType) throws ComJniException {
        Variant var_NoParam = Variant.createNoParam();
        // Same layout as add(), except the caller's source type replaces the fixed 1 in the last
        // slot.
        Variant rgArgs[] = {var_NoParam, new Variant(0, (short) 3, false), var_NoParam, var_NoParam,
                new Variant(var_SourceType, (short) 3, false)};
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        rgArgs[0].release();
        rgArgs[1].release();
        rgArgs[2].release();
        rgArgs[3].release();
        rgArgs[4].release();
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject add(int var_SourceType, Variant var_Source) throws ComJniException {
        Variant var_NoParam = Variant.createNoParam();
        // The caller's Source goes in slot 3 unchanged, which is why the release calls below skip
        // index 3.
        Variant rgArgs[] = {var_NoParam, new Variant(0, (short) 3, false), var_NoParam, var_Source,
                new Variant(var_SourceType, (short) 3, false)};
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        rgArgs[0].release();
        rgArgs[1].release();
        rgArgs[2].release();
        rgArgs[4].release();
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject add(int var_SourceType, Variant var_Source, Variant var_LinkSource) throws ComJniException {
        Variant var_NoParam = Variant.createNoParam();
        // LinkSource now fills slot 2, so only slots 0, 1 and 4, the ones built here, are
        // released.
        Variant rgArgs[] = {var_NoParam, new Variant(0, (short) 3, false), var_LinkSource, var_Source,
                new Variant(var_SourceType, (short) 3, false)};
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        rgArgs[0].release();
        rgArgs[1].release();
        rgArgs[4].release();
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject add(int var_SourceType, Variant var_Source, Variant var_LinkSource, int var_XlYesNoGuess) throws ComJniException {
        Variant var_arg1 = Variant.createNoParam();
        // The caller's yes/no/guess value fills the HasHeaders slot in place of the fixed 0 used
        // by the shorter overloads.
        Variant var_arg3 = new Variant(var_XlYesNoGuess, (short) 3, false);
        Variant var_arg4 = new Variant(var_SourceType, (short) 3, false);
        Variant rgArgs[] = {var_arg1, var_arg3, var_LinkSource, var_Source, var_arg4};
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        rgArgs[0].release();
        rgArgs[1].release();
        rgArgs[4].release();
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject add(int var_SourceType, Variant var_Source, Variant var_LinkSource, int var_XlYesNoGuess, Variant var_Destination) throws ComJniException {
        // Every slot is now supplied, and only the two VT_I4 Variants created from the int
        // arguments are released; Destination, LinkSource and Source stay owned by the caller.
        Variant var_arg1 = new Variant(var_XlYesNoGuess, (short) 3, false);
        Variant var_arg2 = new Variant(var_SourceType, (short) 3, false);
        Variant rgArgs[] = {var_Destination, var_arg1, var_LinkSource, var_Source, var_arg2};
        Variant var_ret = invoke(181, 1024, 1, rgArgs, (int[]) null);
        rgArgs[4].release();
        rgArgs[1].release();
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject get_Default(Variant var_Index) throws ComJniException {
        // Dispatch id 0 is DISPID_VALUE, the default member; Index is passed as given and is not
        // released.
        Variant rgArgs[] = {var_Index};
        Variant var_ret = invoke(0, 1024, 2, rgArgs, (int[]) null);
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public IUnknown get_NewEnum() throws ComJniException {
        // Dispatch id -4 is DISPID_NEWENUM, so the result is the collection's enumerator, returned
        // as a plain IUnknown wrapper.
        Variant result = invoke(-4, 1024, 2, new Variant[0], (int[]) null);
        IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
        result.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public ListObject getItem(Variant var_Index) throws ComJniException {
        Variant rgArgs[] = {var_Index};
        // Same lookup as get_Default but through dispatch id 170; the caller still owns var_Index.
        Variant var_ret = invoke(170, 1024, 2, rgArgs, (int[]) null);
        ListObject ret = ListObjectJCW.convertComPtrToListObject(var_ret.detachUnknownPtr(), true);
        var_ret.release();
        return ret;
    }

    @Override // jcw.Excel.ListObjects
    public int getCount() throws ComJniException {
        Variant result = invoke(118, 1024, 2, new Variant[0], (int[]) null);
        int ret = result.getInt();
        result.release();
        return ret;
    }
}
