package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IMenus;
import jcw.Excel.Menu;

/**
 * Java wrapper for the Excel <i>IMenus</i> interface.
 *
 * <p>Each member calls the COM object through its vtable slot.
 */
public class IMenusJCW extends IDispatchJCW implements IMenus, IDispatch
{
    /**
     * Get the IMenus interface for the given com ptr.
     *
     * @param iPtr com ptr to the com object
     * @param bAutoRelease passed on to the base wrapper
     * @return IMenus interface for the given com ptr, or null for a null ptr
     * @exception ComJniException
     */
    static public IMenus getIMenusFromComPtr(final int iPtr, final boolean bAutoRelease) throws ComJniException
    {
        // A zero pointer yields null. bAutoRelease goes unchanged to the base constructor, and no
        // interface is queried.
        return iPtr == 0 ? null : new IMenusJCW(iPtr, bAutoRelease);
    }

    /**
     * Get the IMenus interface for the given com ptr.
     *
     * @param iPtr com ptr to the com object
     * @return IMenus interface for the given com ptr, or null for a null ptr
     * @exception ComJniException
     */
    static public IMenus getIMenusFromComPtr(final int iPtr) throws ComJniException
    {
        // This overload has the base constructor query the object for IMenus.IID.
        return iPtr == 0 ? null : new IMenusJCW(iPtr);
    }

    /**
     * Get the IMenus interface for the given IUnknown.
     *
     * @param iUnknown reference to the com object
     * @return IMenus interface for the given object, or null for null
     * @exception ComJniException
     */
    static public IMenus getIMenusFromUnknown(final IUnknown iUnknown) throws ComJniException
    {
        // A null IUnknown gives null; otherwise the object is queried for IMenus.IID.
        return iUnknown == null ? null : new IMenusJCW(iUnknown);
    }

    /**
     * Get the IMenus object for the given COM pointer, querying for IMenus.IID.
     *
     * @param iPtr Pointer to a COM object.
     * @param bAutoRelease passed on to the base wrapper
     * @return entry point into the com object, or null for a null ptr
     * @exception ComJniException
     */
    static public IMenus convertComPtrToIMenus(final int iPtr, final boolean bAutoRelease) throws ComJniException
    {
        // The literal true only selects the three-argument constructor that queries for
        // IMenus.IID. That constructor never reads it.
        return iPtr == 0 ? null : new IMenusJCW(iPtr, true, bAutoRelease);
    }

    /**
     * Protected constructor.
     *
     * @param iPtr Pointer to a COM object.
     * @param bAutoRelease passed on to the base wrapper
     * @exception ComJniException
     */
    protected IMenusJCW(final int iPtr, final boolean bAutoRelease) throws ComJniException
    {
        super(iPtr, bAutoRelease);
    }

    /**
     * Protected constructor, querying for IMenus.IID.
     *
     * @param iVB_ROOTComPtr Pointer to a COM object.
     * @exception ComJniException
     */
    protected IMenusJCW(final int iVB_ROOTComPtr) throws ComJniException
    {
        super(iVB_ROOTComPtr, IMenus.IID);
    }

    /**
     * Protected constructor.
     *
     * @param iVB_ROOTComPtr Pointer to a COM object.
     * @param iid The interface id to query for.
     * @exception ComJniException
     */
    protected IMenusJCW(final int iVB_ROOTComPtr, final Guid iid) throws ComJniException
    {
        super(iVB_ROOTComPtr, iid);
    }

    /**
     * Copy Constructor, querying for IMenus.IID.
     *
     * @param iObject
     * @exception ComJniException
     */
    protected IMenusJCW(final IUnknown iObject) throws ComJniException
    {
        super(iObject, IMenus.IID);
    }

    /**
     * Copy Constructor.
     *
     * @param iObject
     * @param iid The interface id to query for.
     * @exception ComJniException
     */
    protected IMenusJCW(final IUnknown iObject, final Guid iid) throws ComJniException
    {
        super(iObject, iid);
    }

    /**
     * Constructor, querying for IMenus.IID.
     *
     * @param iPtr Pointer to a COM object.
     * @param bAddRef only selects this overload
     * @param bAutoRelease passed on to the base wrapper
     * @exception ComJniException
     */
    protected IMenusJCW(final int iPtr, final boolean bAddRef, final boolean bAutoRelease) throws ComJniException
    {
        // bAddRef is never read. It only separates this signature from (int, boolean).
        super(iPtr, IMenus.IID, bAutoRelease);
    }

    /**
     * Constructor.
     *
     * @param iObjectPtr Pointer to a COM object.
     * @param iid The interface id to query for.
     * @param bAutoRelease passed on to the base wrapper
     * @exception ComJniException
     */
    protected IMenusJCW(final int iObjectPtr, final Guid iid, final boolean bAutoRelease) throws ComJniException
    {
        super(iObjectPtr, iid, bAutoRelease);
    }

    /**
     * Returns the Application object.
     * <p> return type: Application
     * <p> VTBLCallIndex: 28
     * @return Application 
     */
    @Override
    public Application getApplication() throws ComJniException
    {
        Application pRetVal = (Application)null;
        Variant pvar[] = { new Variant(pRetVal, true) };
        // Slot 28 is the first after IDispatch's seven methods times 4. Later members follow in
        // steps of 4.
        vtblCall( 28, pvar, IMenus.IID );
        pRetVal = Application.getApplicationFromComPtr(pvar[0].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Returns the creator code.
     * <p> return type: int
     * <p> VTBLCallIndex: 32
     * @return int 
     */
    @Override
    public int getCreator() throws ComJniException
    {
        // Type code 3 is the COM VT_I4 type, a 32-bit integer.
        Variant pvar[] = { new Variant(0, (short) 3, true) };
        vtblCall( 32, pvar, IMenus.IID );
        int pRetVal = 0;
        pRetVal = pvar[0].toInt();
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Returns the parent object.
     * <p> return type: IDispatch
     * <p> VTBLCallIndex: 36
     * @return IDispatch 
     */
    @Override
    public IDispatch getParent() throws ComJniException
    {
        IDispatch pRetVal = (IDispatch)null;
        Variant pvar[] = { new Variant(pRetVal, true) };
        vtblCall( 36, pvar, IMenus.IID );
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(pvar[0].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Adds a new menu; both optional arguments are left out.
     *
     * <p> accepts arg of type: String
     * <p> return type: Menu
     * <p> VTBLCallIndex: 40
     * @param pCaption caption of the new menu
     * @return Menu 
     */
    @Override
    public Menu add(final String pCaption) throws ComJniException
    {
        // One no-param Variant stands in for both omitted optional arguments, Before and Restore.
        Variant pvarMissing = Variant.createNoParam();
        Menu pMenu = (Menu)null;
        // Argument order is caption, Before, Restore, then the result slot. The index 3 read below
        // depends on this order.
        Variant pvar[] = {  new Variant(pCaption, (short) 8, false), createVTblVArg(pvarMissing), createVTblVArg(pvarMissing), new Variant(pMenu, true) };
        vtblCall( 40, pvar, IMenus.IID );
        // Index 3 is the result slot, last in pvar, and must move if arguments are added. The
        // pointer is detached before pvar is released.
        pMenu = MenuJCW.getMenuFromComPtr(pvar[ 3 ].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pMenu;
    }
    /**
     * Adds a new menu; the last optional argument is left out.
     *
     * <p> accepts arg of type: String
     * <p> accepts arg of type: Variant
     * <p> return type: Menu
     * <p> VTBLCallIndex: 40
     * @param pCaption caption of the new menu
     * @param pvarBefore Variant 
     * @return Menu 
     */
    @Override
    public Menu add(final String pCaption, final Variant pvarBefore) throws ComJniException
    {
        // Despite its name, pvarRestore here is the no-param marker for the omitted Restore
        // argument.
        Variant pvarRestore = Variant.createNoParam();
        Menu pMenu = (Menu)null;
        // The caller's pvarBefore fills the second slot; only Restore is left out.
        Variant pvar[] = {  new Variant(pCaption, (short) 8, false), createVTblVArg(pvarBefore), createVTblVArg(pvarRestore), new Variant(pMenu, true) };
        vtblCall( 40, pvar, IMenus.IID );
        pMenu = MenuJCW.getMenuFromComPtr(pvar[ 3 ].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pMenu;
    }
    /**
     * Adds a new menu.
     *
     * <p> accepts arg of type: String
     * <p> accepts arg of type: Variant
     * <p> accepts arg of type: Variant
     * <p> return type: Menu
     * <p> VTBLCallIndex: 40
     * @param pCaption caption of the new menu
     * @param pvarBefore Variant 
     * @param pvarRestore Variant 
     * @return Menu 
     */
    @Override
    public Menu add(final String pCaption, final Variant pvarBefore, final Variant pvarRestore) throws ComJniException
    {
        Menu pMenu = (Menu)null;
        // Both optional arguments come from the caller. Passing a Variant from
        // Variant.createNoParam() leaves one out the same way the shorter overloads do.
        Variant pvar[] = {  new Variant(pCaption, (short) 8, false), createVTblVArg(pvarBefore), createVTblVArg(pvarRestore), new Variant(pMenu, true) };
        vtblCall( 40, pvar, IMenus.IID );
        pMenu = MenuJCW.getMenuFromComPtr(pvar[ 3 ].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pMenu;
    }
    /**
     * Returns the number of objects in the collection.
     * <p> return type: int
     * <p> VTBLCallIndex: 44
     * @return int 
     */
    @Override
    public int getCount() throws ComJniException
    {
        // Type code 3 marks a 32-bit integer result slot. Here it is read with getInt.
        Variant pvar[] = { new Variant(0, (short) 3, true) };
        vtblCall( 44, pvar, IMenus.IID );
        int pRetVal = 0;
        pRetVal = pvar[0].getInt();
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Returns a single object from a collection.
     *
     * <p> accepts arg of type: Variant
     * <p> return type: Menu
     * <p> VTBLCallIndex: 48
     * @param pvarIndex Variant 
     * @return Menu 
     */
    @Override
    public Menu get_Default(final Variant pvarIndex) throws ComJniException
    {
        Menu pRetVal = (Menu)null;
        // The index Variant comes first and the result slot second, so the result is read from
        // pvar[1]. get_Default and getItem differ only in slot, 48 versus 52.
        Variant pvar[] = { createVTblVArg(pvarIndex), new Variant(pRetVal, true) };
        vtblCall( 48, pvar, IMenus.IID );
        pRetVal = MenuJCW.getMenuFromComPtr(pvar[ 1 ].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Returns a single object from a collection.
     *
     * <p> accepts arg of type: Variant
     * <p> return type: Menu
     * <p> VTBLCallIndex: 52
     * @param pvarIndex Variant 
     * @return Menu 
     */
    @Override
    public Menu getItem(final Variant pvarIndex) throws ComJniException
    {
        Menu pRetVal = (Menu)null;
        // Same layout as get_Default: the index argument comes first and the result slot is at
        // index 1.
        Variant pvar[] = { createVTblVArg(pvarIndex), new Variant(pRetVal, true) };
        vtblCall( 52, pvar, IMenus.IID );
        pRetVal = MenuJCW.getMenuFromComPtr(pvar[ 1 ].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Returns the enumerator of the collection.
     * <p> return type: IUnknown
     * <p> VTBLCallIndex: 56
     * @return IUnknown 
     */
    @Override
    public IUnknown get_NewEnum() throws ComJniException
    {
        // The enumerator comes back as an IUnknown rather than a Menu.
        IUnknown pRetVal = (IUnknown)null;
        Variant pvar[] = { new Variant(pRetVal, true) };
        vtblCall( 56, pvar, IMenus.IID );
        // As with the other results, the pointer is detached and wrapped with autoRelease false
        // before pvar is released.
        pRetVal = IUnknownJCW.getIUnknownFromComPtr(pvar[0].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }

}
