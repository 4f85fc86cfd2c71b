/*
 * Wraps an IPivotCache interface pointer as a Java IPivotCache, turning each property read,
 * property write and method into a call to the inherited vtblCall with a distinct number and
 * IPivotCache.IID. The static factories wrap a raw pointer or an IUnknown, and return null for a
 * zero pointer or a null unknown. Every accessor builds a Variant array in which inputs are
 * created with the last flag false and the one result slot with it true. After vtblCall the result
 * is read from that slot, and then a loop releases every element of the array. Omitted optional
 * arguments are filled with Variant.createNoParam, so the overloads of one operation pass the same
 * number of arguments with the same number.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IPivotCache;
import jcw.Excel.PivotTable;

/**
 * Holds one interface pointer through IDispatchJCW. The constructors are protected, so code
 * outside this package and its subclasses gets instances only through the static factories, which
 * never build a wrapper around a zero pointer.
 */
public class IPivotCacheJCW extends IDispatchJCW implements IPivotCache, IDispatch {

    /**
     * Returns null for a zero pointer, so an empty result can be passed straight through.
     * Otherwise addRef is forwarded unchanged to the superclass, and no IID is supplied.
     */
    public static IPivotCache getIPivotCacheFromComPtr(int ptr, boolean addRef) throws ComJniException {
        return (ptr == 0)? null : new IPivotCacheJCW(ptr, addRef);
    }

    /**
     * Unlike the two-argument form, this goes through the constructor that hands IPivotCache.IID
     * to the superclass. A zero pointer still yields null.
     */
    public static IPivotCache getIPivotCacheFromComPtr(int ptr) throws ComJniException {
        return (ptr == 0)? null : new IPivotCacheJCW(ptr);
    }

    /**
     * Wraps an existing IUnknown and requests IPivotCache.IID through the superclass. A null
     * unknown yields null instead of a wrapper.
     */
    public static IPivotCache getIPivotCacheFromUnknown(IUnknown unk) throws ComJniException {
        return (unk == null)? null : new IPivotCacheJCW(unk);
    }

    /**
     * Forwards the caller's isAlreadyReferenced flag to the superclass together with
     * IPivotCache.IID, so the caller states whether the pointer already carries a reference. Zero
     * yields null.
     */
    public static IPivotCache convertComPtrToIPivotCache(int ptr, boolean isAlreadyReferenced) throws ComJniException {
        return (ptr == 0) ? null : new IPivotCacheJCW(ptr, true, isAlreadyReferenced);
    }

    protected IPivotCacheJCW(int ptr, boolean addRef) throws ComJniException {
        super(ptr, addRef);
    }

    protected IPivotCacheJCW(int ptr) throws ComJniException {
        super(ptr, IPivotCache.IID);
    }

    /**
     * The Guid forms let a caller name an interface ID other than IPivotCache.IID. The
     * constructors without a Guid, apart from the (ptr, addRef) one, fill in IPivotCache.IID
     * themselves.
     */
    protected IPivotCacheJCW(int ptr, Guid guid) throws ComJniException {
        super(ptr, guid);
    }

    protected IPivotCacheJCW(IUnknown unk) throws ComJniException {
        super(unk, IPivotCache.IID);
    }

    protected IPivotCacheJCW(IUnknown unk, Guid guid) throws ComJniException {
        super(unk, guid);
    }

    /**
     * Passes ptr, IPivotCache.IID and isAlreadyReferenced to the superclass. This is the
     * constructor that convertComPtrToIPivotCache uses.
     */
    protected IPivotCacheJCW(int ptr, boolean addRef, boolean isAlreadyReferenced) throws ComJniException {
        super(ptr, IPivotCache.IID, isAlreadyReferenced);
    }

    protected IPivotCacheJCW(int ptr, Guid guid, boolean isAlreadyReferenced) throws ComJniException {
        super(ptr, guid, isAlreadyReferenced);
    }

    @Override
    public Application getApplication() throws ComJniException {
        // Starts as null so that the result slot is built as an empty object reference with the
        // result flag true.
        Application returnValue = null;
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(28, dispParams, IPivotCache.IID);
        // The pointer is detached from slot 0 before the release loop runs, then wrapped by
        // passing addRef false. Reading it after the release would mean reading a Variant that has
        // already been released.
        returnValue = Application.getApplicationFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public int getCreator() throws ComJniException {
        // Int results use a slot seeded with 0, type code 3 and the result flag true. This getter
        // reads the value back with toInt.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(32, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].toInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        // Follows the same steps as getApplication, but wraps the detached pointer as a plain
        // IDispatch through IDispatchJCW, because no concrete parent type is fixed here.
        IDispatch returnValue = null;
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(36, dispParams, IPivotCache.IID);
        returnValue = IDispatchJCW.getIDispatchFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public boolean getBackgroundQuery() throws ComJniException {
        // Boolean results use a Variant seeded with false and flagged as the result slot. The
        // value comes back through getBoolean.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(40, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setBackgroundQuery(boolean returnValue) throws ComJniException {
        // Setters put the value into a single input Variant with the flag false and read nothing
        // back. The parameter is named returnValue but is used only as an input.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(44, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public Variant getConnection() throws ComJniException {
        // Variant-typed properties seed the slot with an empty Variant and return whatever
        // getVariant reads. The caller therefore has to inspect the returned Variant's type
        // itself.
        Variant returnValue = new Variant();
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(48, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getVariant();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setConnection(Variant returnValue) throws ComJniException {
        // Variant inputs go through createVTblVArg instead of the Variant constructor, which is
        // the same wrapping used for every Variant argument in this class.
        Variant[] dispParams = new Variant[] {createVTblVArg(returnValue)};
        vtblCall(52, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public boolean getEnableRefresh() throws ComJniException {
        // Same boolean pattern as getBackgroundQuery, with its own number 56 passed to vtblCall.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(56, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setEnableRefresh(boolean returnValue) throws ComJniException {
        // Mirrors getEnableRefresh: the same boolean goes in as an input slot under the next
        // number, 60.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(60, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public int getIndex() throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(64, dispParams, IPivotCache.IID);
        // Reads the type-3 slot with getInt, as getMemoryUsed, getRecordCount and getRefreshPeriod
        // also do.
        int returnValue = dispParams[0].getInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public int getMemoryUsed() throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(68, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].getInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public boolean getOptimizeCache() throws ComJniException {
        // Boolean read using the same layout as the other boolean getters: one slot, seeded false,
        // flagged as result.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(72, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setOptimizeCache(boolean returnValue) throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(76, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public int getRecordCount() throws ComJniException {
        // Int result in a type-3 slot, read with getInt, so the value is limited to the Java int
        // range.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(80, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].getInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void refresh() throws ComJniException {
        // Takes no arguments and returns nothing, so the array is empty and the release loop runs
        // zero times.
        Variant[] dispParams = new Variant[] {};
        vtblCall(84, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public double getRefreshDate() throws ComJniException {
        // The slot uses type code 7 with a 0.0 seed, and getDouble reads it. The number is
        // returned as is, without being turned into a Java date or time type.
        Variant[] dispParams = new Variant[] {new Variant(0.0, (short) 7, true)};
        vtblCall(88, dispParams, IPivotCache.IID);
        double returnValue = dispParams[0].getDouble();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public String getRefreshName() throws ComJniException {
        String returnValue = null;
        // String results use type code 8 with a null seed. getString reads the text before the
        // slot is released.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 8, true)};
        vtblCall(92, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getString();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public boolean getRefreshOnFileOpen() throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(96, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setRefreshOnFileOpen(boolean returnValue) throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(100, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public Variant getSql() throws ComJniException {
        Variant returnValue = new Variant();
        // Same Variant read as getConnection, under number 104. Any Variant type can come back, so
        // callers must check it.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(104, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getVariant();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setSql(Variant returnValue) throws ComJniException {
        // Accepts any Variant and wraps it with createVTblVArg, just as setConnection does.
        Variant[] dispParams = new Variant[] {createVTblVArg(returnValue)};
        vtblCall(108, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public boolean getSavePassword() throws ComJniException {
        // Boolean read under number 112, using the shared one-slot boolean layout.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(112, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setSavePassword(boolean returnValue) throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(116, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public Variant getSourceData() throws ComJniException {
        Variant returnValue = new Variant();
        // Returns the Variant exactly as read through getVariant. No conversion into a Java type
        // is done here.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(120, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getVariant();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setSourceData(Variant returnValue) throws ComJniException {
        // The Variant goes through createVTblVArg under number 124, the number just after
        // getSourceData's 120.
        Variant[] dispParams = new Variant[] {createVTblVArg(returnValue)};
        vtblCall(124, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public Variant getCommandText() throws ComJniException {
        Variant returnValue = new Variant();
        // Variant read under number 128. Like the other Variant getters, it seeds the slot with a
        // fresh empty Variant.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(128, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getVariant();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setCommandText(Variant returnValue) throws ComJniException {
        Variant[] dispParams = new Variant[] {createVTblVArg(returnValue)};
        vtblCall(132, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public int getCommandType() throws ComJniException {
        // Read with toInt, as getCreator, getQueryType, getSourceType, getMissingItemsLimit and
        // getRobustConnect also do.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(136, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].toInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setCommandType(int returnValue) throws ComJniException {
        // Ints are sent with the same type code 3 that the getters use, and the flag false marks
        // the slot as an input.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 3, false)};
        vtblCall(140, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public int getQueryType() throws ComJniException {
        // No setter follows this getter. It is read with toInt from a type-3 result slot.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(144, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].toInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public boolean getMaintainConnection() throws ComJniException {
        // Boolean read under number 148, paired with the setter that follows at 152.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(148, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setMaintainConnection(boolean returnValue) throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(152, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public int getRefreshPeriod() throws ComJniException {
        // Int read with getInt under number 156. setRefreshPeriod writes the same kind of value
        // under 160.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(156, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].getInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setRefreshPeriod(int returnValue) throws ComJniException {
        // The int goes in as a type-3 input with the flag false. The value is passed as given,
        // with no range check here.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 3, false)};
        vtblCall(160, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public IDispatch getRecordset() throws ComJniException {
        IDispatch returnValue = null;
        // Detaches the object pointer from slot 0 and wraps it as a plain IDispatch with addRef
        // false, as getParent does.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(164, dispParams, IPivotCache.IID);
        returnValue = IDispatchJCW.getIDispatchFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setRefRecordset(IDispatch returnValue) throws ComJniException {
        // Puts the IDispatch reference directly into a Variant with the flag false, instead of
        // going through createVTblVArg as Variant inputs do.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(168, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public void resetTimer() throws ComJniException {
        // An empty argument array, like refresh and makeConnection, so nothing is released
        // afterwards.
        Variant[] dispParams = new Variant[] {};
        vtblCall(172, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public Variant getLocalConnection() throws ComJniException {
        Variant returnValue = new Variant();
        // Variant read under number 176. setLocalConnection writes under 180.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        vtblCall(176, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getVariant();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setLocalConnection(Variant returnValue) throws ComJniException {
        Variant[] dispParams = new Variant[] {createVTblVArg(returnValue)};
        vtblCall(180, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public PivotTable createPivotTable(Variant TableDestination) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        PivotTable returnValue = null;
        // The array order is fixed: four inputs at indices 0 to 3 and the result slot at index 4,
        // which is why the pointer is detached from dispParams[4]. With only a destination given,
        // indices 1 to 3 each get createVTblVArg(noParam).
        Variant[] dispParams = new Variant[] {createVTblVArg(TableDestination),createVTblVArg(noParam),createVTblVArg(noParam),createVTblVArg(noParam),new Variant(returnValue, true)};
        vtblCall(184, dispParams, IPivotCache.IID);
        returnValue = PivotTableJCW.getPivotTableFromComPtr(dispParams[4].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public PivotTable createPivotTable(Variant TableDestination, Variant TableName) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        PivotTable returnValue = null;
        // For example, a call with a destination and a name gives the array [dest, name, noParam,
        // noParam, result], under the same number 184.
        Variant[] dispParams = new Variant[] {createVTblVArg(TableDestination),createVTblVArg(TableName),createVTblVArg(noParam),createVTblVArg(noParam),new Variant(returnValue, true)};
        vtblCall(184, dispParams, IPivotCache.IID);
        returnValue = PivotTableJCW.getPivotTableFromComPtr(dispParams[4].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public PivotTable createPivotTable(Variant TableDestination, Variant TableName, Variant ReadData) throws ComJniException {
        // ReadData is supplied, so only the fourth input, DefaultVersion, is filled with a
        // no-param Variant.
        Variant DefaultVersion = Variant.createNoParam();
        PivotTable returnValue = null;
        Variant[] dispParams = new Variant[] {createVTblVArg(TableDestination),createVTblVArg(TableName),createVTblVArg(ReadData),createVTblVArg(DefaultVersion),new Variant(returnValue, true)};
        vtblCall(184, dispParams, IPivotCache.IID);
        returnValue = PivotTableJCW.getPivotTableFromComPtr(dispParams[4].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public PivotTable createPivotTable(Variant TableDestination, Variant TableName, Variant ReadData, Variant DefaultVersion) throws ComJniException {
        PivotTable returnValue = null;
        // All four inputs come from the caller. Every createPivotTable overload shares number 184
        // and the same five-slot layout, so the overloads differ only in which slots hold no-param
        // values.
        Variant[] dispParams = new Variant[] {createVTblVArg(TableDestination),createVTblVArg(TableName),createVTblVArg(ReadData),createVTblVArg(DefaultVersion),new Variant(returnValue, true)};
        vtblCall(184, dispParams, IPivotCache.IID);
        // The result pointer is taken from index 4, after the four inputs, and wrapped through
        // PivotTableJCW with addRef false before the loop releases all five elements.
        returnValue = PivotTableJCW.getPivotTableFromComPtr(dispParams[4].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public boolean getUseLocalConnection() throws ComJniException {
        // Boolean read under number 188. It is paired with setUseLocalConnection at 192.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(188, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setUseLocalConnection(boolean returnValue) throws ComJniException {
        Variant[] dispParams = new Variant[] {new Variant(returnValue, false)};
        vtblCall(192, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public IDispatch getADOConnection() throws ComJniException {
        IDispatch returnValue = null;
        Variant[] dispParams = new Variant[] {new Variant(returnValue, true)};
        // Wraps the detached pointer as a plain IDispatch, so callers needing a more specific
        // interface must convert it themselves.
        vtblCall(196, dispParams, IPivotCache.IID);
        returnValue = IDispatchJCW.getIDispatchFromComPtr(dispParams[0].detachUnknownPtr(), false);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public boolean getIsConnected() throws ComJniException {
        // Read-only boolean. No setter for it appears in this class.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(200, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void makeConnection() throws ComJniException {
        // No arguments and no result, so the call is made with an empty array.
        Variant[] dispParams = new Variant[] {};
        vtblCall(204, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public boolean getOLAP() throws ComJniException {
        // Read-only boolean under number 208, using the shared seeded-false result slot.
        Variant[] dispParams = new Variant[] {new Variant(false, true)};
        vtblCall(208, dispParams, IPivotCache.IID);
        boolean returnValue = dispParams[0].getBoolean();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public int getSourceType() throws ComJniException {
        // Read-only int from a type-3 slot, read with toInt.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(212, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].toInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public int getMissingItemsLimit() throws ComJniException {
        // Int read with toInt under number 216. setMissingItemsLimit writes under 220.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(216, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].toInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setMissingItemsLimit(int returnValue) throws ComJniException {
        // Passes the int as a type-3 input with no range check here.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 3, false)};
        vtblCall(220, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public String getSourceConnectionFile() throws ComJniException {
        String returnValue = null;
        // String read under number 224, with a type-8 slot seeded with null.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 8, true)};
        vtblCall(224, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getString();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setSourceConnectionFile(String returnValue) throws ComJniException {
        // The string goes in as a type-8 input with the flag false, without going through
        // createVTblVArg.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 8, false)};
        vtblCall(228, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public String getSourceDataFile() throws ComJniException {
        String returnValue = null;
        // Read-only string under number 232. No setter for it appears in this class.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 8, true)};
        vtblCall(232, dispParams, IPivotCache.IID);
        returnValue = dispParams[0].getString();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public int getRobustConnect() throws ComJniException {
        // Int read with toInt. setRobustConnect writes the same kind of value under 240.
        Variant[] dispParams = new Variant[] {new Variant(0, (short) 3, true)};
        vtblCall(236, dispParams, IPivotCache.IID);
        int returnValue = dispParams[0].toInt();
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
        return returnValue;
    }

    @Override
    public void setRobustConnect(int returnValue) throws ComJniException {
        // The int is sent as a type-3 input, the same layout that setCommandType and
        // setMissingItemsLimit use.
        Variant[] dispParams = new Variant[] {new Variant(returnValue, (short) 3, false)};
        vtblCall(240, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public void saveAsODC(String ODCFileName) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        // The file name is sent as a type-8 string input, not through createVTblVArg. Description
        // and Keywords default to no-param Variants, giving three arguments and no result slot.
        Variant[] dispParams = new Variant[] {new Variant(ODCFileName, (short) 8, false),createVTblVArg(noParam),createVTblVArg(noParam)};
        vtblCall(244, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public void saveAsODC(String ODCFileName, Variant Description) throws ComJniException {
        // Only Keywords is omitted here, so the third slot gets a no-param Variant while
        // Description is passed as given.
        Variant Keywords = Variant.createNoParam();
        Variant[] dispParams = new Variant[] {new Variant(ODCFileName, (short) 8, false),createVTblVArg(Description),createVTblVArg(Keywords)};
        vtblCall(244, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

    @Override
    public void saveAsODC(String ODCFileName, Variant Description, Variant Keywords) throws ComJniException {
        // All three arguments come from the caller. Every saveAsODC overload shares number 244 and
        // the same three-slot layout.
        Variant[] dispParams = new Variant[] {new Variant(ODCFileName, (short) 8, false),createVTblVArg(Description),createVTblVArg(Keywords)};
        vtblCall(244, dispParams, IPivotCache.IID);
        for (int j=0; j<dispParams.length; j++)
            dispParams[j].release();
    }

}
