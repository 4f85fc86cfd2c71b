/*
 * Wraps a native COM interface pointer, held by the IDispatchJCW superclass, and exposes the
 * IPublishObjects members as Java methods. The static factories turn a raw pointer or an IUnknown
 * into a wrapper, and return null for a zero pointer or a null object. Each member follows one
 * sequence: it builds a Variant array with inputs first and any result slot last, and passes it to
 * vtblCall with a fixed slot offset and IPublishObjects.IID. It then reads or detaches the result
 * and releases every Variant. The offsets rise by 4 from 28 to 64 across the members, and each
 * member uses its own slot.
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
import jcw.Excel.IPublishObjects;
import jcw.Excel.PublishObject;

public class IPublishObjectsJCW extends IDispatchJCW implements IPublishObjects, IDispatch{
        /**
         * Returns null instead of a wrapper when the pointer is 0. Otherwise the addRef flag goes
         * straight to the superclass, and this path gives it no IID.
         */
        public static IPublishObjects getIPublishObjectsFromComPtr(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
				new IPublishObjectsJCW(pUnknown, addRef);
    }

    /**
     * A zero pointer gives null. A non-zero pointer is wrapped against IPublishObjects.IID through
     * the one-argument constructor.
     */
    public static IPublishObjects getIPublishObjectsFromComPtr(int pUnknown) throws ComJniException {
        return pUnknown == 0 ? null :
				new IPublishObjectsJCW(pUnknown);
    }

    /**
     * A null IUnknown gives null. Any other is wrapped against IPublishObjects.IID.
     */
    public static IPublishObjects getIPublishObjectsFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null :
				new IPublishObjectsJCW(unknown);
    }

    /**
     * The caller's addRef value arrives at the constructor's needsRelease parameter, and the
     * constructor's own addRef parameter always receives true.
     */
    public static IPublishObjects convertComPtrToIPublishObjects(int pUnknown, boolean addRef) throws ComJniException {
        return pUnknown == 0 ? null :
                new IPublishObjectsJCW(pUnknown, true, addRef);
    }

/* protected 'do not instantiate' constructors */

    protected IPublishObjectsJCW(int pUnknown, boolean addRef) throws ComJniException {
        // Of the constructors here, only this one passes no IID to the superclass.
        super(pUnknown, addRef);
    }

    protected IPublishObjectsJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IPublishObjects.IID);
    }

    protected IPublishObjectsJCW(int pUnknown, Guid iid) throws ComJniException {
        super(pUnknown, iid);
    }

    protected IPublishObjectsJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IPublishObjects.IID);
    }

    protected IPublishObjectsJCW(IUnknown unknown, Guid iid) throws ComJniException {
        super(unknown, iid);
    }

    /**
     * The addRef argument is not forwarded. Only needsRelease reaches the superclass, together
     * with IPublishObjects.IID.
     */
    protected IPublishObjectsJCW(int pUnknown, boolean addRef, boolean needsRelease) throws ComJniException {
        super(pUnknown, IPublishObjects.IID, needsRelease);
    }

    protected IPublishObjectsJCW(int pUnknown, Guid iid, boolean needsRelease) throws ComJniException {
        super(pUnknown, iid, needsRelease);
    }

        /* Implemented IPublishObjects methods */

    @Override
    public Application getApplication() throws ComJniException {
        // The null value only sets up an empty result slot. The native call writes the interface
        // pointer into that slot.
        Application RetVal =null;
        // There is one slot, flagged true where input slots are flagged false, and it is the one
        // read back after the call.
        Variant[] varArray = {
                new Variant(RetVal, true), };
        // If vtblCall throws ComJniException, the method exits here and the release loop below is
        // never reached for this array.
        vtblCall(28, varArray, IPublishObjects.IID);
        // The pointer is detached from the result Variant before the release loop runs, and the
        // wrapper is built with addRef false, so these two steps must keep this order.
        Application RetValRetVal = Application.getApplicationFromComPtr(varArray[0].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public int getCreator() throws ComJniException {
        Variant[] varArray = {
                new Variant(0, (short) 3, true), };
        vtblCall(32, varArray, IPublishObjects.IID);
        // The result slot is read with toInt here, whereas getCount reads its slot with getInt.
        int RetVal = varArray[0].toInt();
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetVal;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch RetVal =null;
        Variant[] varArray = {
                new Variant(RetVal, true), };
        vtblCall(36, varArray, IPublishObjects.IID);
        // Uses the same detach-then-wrap order as getApplication, but the parent comes back as a
        // plain IDispatch wrapper, not a typed one.
        IDispatch RetValRetVal = IDispatchJCW.getIDispatchFromComPtr(varArray[0].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    /**
     * Every add overload calls the same slot 40 with eight Variants: destination, fileFormat, five
     * optional arguments and the result. Arguments the caller leaves out are filled with the
     * no-parameter Variant, so the native call always receives the full set.
     */
    @Override
    public PublishObject add(int destination, String fileFormat) throws ComJniException {
        Variant NoParam = Variant.createNoParam();
        PublishObject RetVal =null;
        // Slot layout for add(d, f): index 0 holds d, 1 holds f, 2 to 6 hold NoParam and 7
        // receives the new PublishObject. That is why the result is read from index 7.
        Variant[] varArray = {
                new Variant(destination, (short) 3, false),
                new Variant(fileFormat, (short) 8, false),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                new Variant(RetVal, true), };
        vtblCall(40, varArray, IPublishObjects.IID);
        // Index 7 is the result slot in every overload, whatever number of optional arguments was
        // supplied.
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[7].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    /**
     * Source takes index 2, and the remaining four optional slots, 3 to 6, stay NoParam.
     */
    @Override
    public PublishObject add(int destination, String fileFormat, Variant Source) throws ComJniException {
        Variant NoParam = Variant.createNoParam();
        PublishObject RetVal =null;
        Variant[] varArray = {
                new Variant(destination, (short) 3, false),
                new Variant(fileFormat, (short) 8, false),
                createVTblVArg(Source),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                new Variant(RetVal, true), };
        vtblCall(40, varArray, IPublishObjects.IID);
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[7].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    /**
     * Source and HtmlType fill indexes 2 and 3, and indexes 4 to 6 stay NoParam.
     */
    @Override
    public PublishObject add(int destination, String fileFormat, Variant Source, Variant HtmlType) throws ComJniException {
        Variant NoParam = Variant.createNoParam();
        PublishObject RetVal =null;
        Variant[] varArray = {
                new Variant(destination, (short) 3, false),
                new Variant(fileFormat, (short) 8, false),
                createVTblVArg(Source),
                createVTblVArg(HtmlType),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                new Variant(RetVal, true), };
        vtblCall(40, varArray, IPublishObjects.IID);
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[7].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    /**
     * Indexes 2 to 4 come from the caller, and only 5 and 6 stay NoParam.
     */
    @Override
    public PublishObject add(int destination, String fileFormat, Variant Source, Variant HtmlType, Variant SheetName) throws ComJniException {
        Variant NoParam = Variant.createNoParam();
        PublishObject RetVal =null;
        Variant[] varArray = {
                new Variant(destination, (short) 3, false),
                new Variant(fileFormat, (short) 8, false),
                createVTblVArg(Source),
                createVTblVArg(HtmlType),
                createVTblVArg(SheetName),
                createVTblVArg(NoParam),
                createVTblVArg(NoParam),
                new Variant(RetVal, true), };
        vtblCall(40, varArray, IPublishObjects.IID);
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[7].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    /**
     * Only index 6, the last optional slot, stays NoParam in this overload.
     */
    @Override
    public PublishObject add(int destination, String fileFormat, Variant Source, Variant HtmlType, Variant SheetName, Variant Title) throws ComJniException {
        Variant NoParam = Variant.createNoParam();
        PublishObject RetVal =null;
        Variant[] varArray = {
                new Variant(destination, (short) 3, false),
                new Variant(fileFormat, (short) 8, false),
                createVTblVArg(Source),
                createVTblVArg(HtmlType),
                createVTblVArg(SheetName),
                createVTblVArg(Title),
                createVTblVArg(NoParam),
                new Variant(RetVal, true), };
        vtblCall(40, varArray, IPublishObjects.IID);
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[7].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    /**
     * All seven inputs come from the caller, so no NoParam is created. Each Variant argument goes
     * through createVTblVArg at its fixed index.
     */
    @Override
    public PublishObject add(int destination, String fileFormat, Variant Source, Variant HtmlType, Variant SheetName, Variant Title, Variant FooterString) throws ComJniException {
        PublishObject RetVal =null;
        Variant[] varArray = {
                new Variant(destination, (short) 3, false),
                new Variant(fileFormat, (short) 8, false),
                createVTblVArg(Source),
                createVTblVArg(HtmlType),
                createVTblVArg(SheetName),
                createVTblVArg(Title),
                createVTblVArg(FooterString),
                new Variant(RetVal, true), };
        vtblCall(40, varArray, IPublishObjects.IID);
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[7].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public int getCount() throws ComJniException {
        Variant[] varArray = {
                new Variant(0, (short) 3, true), };
        vtblCall(44, varArray, IPublishObjects.IID);
        // The count is read with getInt from the single result slot. Slot 44 directly follows
        // add's slot 40.
        int RetVal = varArray[0].getInt();
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetVal;
    }

    /**
     * The Index Variant goes in at position 0 and the PublishObject comes back at position 1.
     * getItem and get_Default share this shape but call slots 48 and 52.
     */
    @Override
    public PublishObject getItem(Variant Index) throws ComJniException {
        PublishObject RetVal =null;
        Variant[] varArray = {
                createVTblVArg(Index),
                new Variant(RetVal, true), };
        vtblCall(48, varArray, IPublishObjects.IID);
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[1].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public PublishObject get_Default(Variant Index) throws ComJniException {
        PublishObject RetVal =null;
        Variant[] varArray = {
                createVTblVArg(Index),
                new Variant(RetVal, true), };
        vtblCall(52, varArray, IPublishObjects.IID);
        PublishObject RetValRetVal = PublishObjectJCW.getPublishObjectFromComPtr(varArray[1].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public IUnknown get_NewEnum() throws ComJniException {
        IUnknown RetVal =null;
        Variant[] varArray = {
                new Variant(RetVal, true), };
        vtblCall(56, varArray, IPublishObjects.IID);
        // The enumerator pointer is wrapped with the generic IUnknownJCW factory, not a typed
        // wrapper, and is detached before the Variants are released.
        IUnknown RetValRetVal = IUnknownJCW.getIUnknownFromComPtr(varArray[0].detachUnknownPtr(), false);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
        return RetValRetVal;
    }

    @Override
    public void delete() throws ComJniException {
        // With no arguments the array is empty, so the release loop below runs zero times.
        Variant varArray[] = {
        };
        vtblCall(60, varArray, IPublishObjects.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }

    /**
     * Uses the same empty-array pattern as delete; slot 64 is the highest offset in this wrapper.
     */
    @Override
    public void publish() throws ComJniException {
        Variant varArray[] = {
        };
        vtblCall(64, varArray, IPublishObjects.IID);
        // Variant needs to be released to decrement the Ref in IUnknownJCW
        for (int i = 0; i < varArray.length; i++)
            varArray[i].release();
    }

}
