package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IMenu;
import jcw.Excel.MenuItems;

/**
 * Java wrapper for the Excel <i>IMenu</i> interface.
 *
 * <p>Each member calls the COM object through its vtable slot.
 */
public class IMenuJCW extends IDispatchJCW implements IMenu, IDispatch
{
    /**
     * Get the IMenu interface for the given com ptr.
     *
     * @param iPtr com ptr to the com object
     * @param bAutoRelease passed on to the base wrapper
     * @return IMenu interface for the given com ptr, or null for a null ptr
     * @exception ComJniException
     */
    static public IMenu getIMenuFromComPtr(final int iPtr, final boolean bAutoRelease) throws ComJniException
    {
        // A zero pointer yields null instead of a wrapper. bAutoRelease goes unchanged to the base
        // constructor, and no interface is queried.
        return iPtr == 0 ? null : new IMenuJCW(iPtr, bAutoRelease);
    }

    /**
     * Get the IMenu interface for the given com ptr.
     *
     * @param iPtr com ptr to the com object
     * @return IMenu interface for the given com ptr, or null for a null ptr
     * @exception ComJniException
     */
    static public IMenu getIMenuFromComPtr(final int iPtr) throws ComJniException
    {
        // Unlike the overload above, this one has the base constructor query the object for
        // IMenu.IID instead of taking the pointer as given.
        return iPtr == 0 ? null : new IMenuJCW(iPtr);
    }

    /**
     * Get the IMenu interface for the given IUnknown.
     *
     * @param iUnknown reference to the com object
     * @return IMenu interface for the given object, or null for null
     * @exception ComJniException
     */
    static public IMenu getIMenuFromUnknown(final IUnknown iUnknown) throws ComJniException
    {
        // A null IUnknown gives null; otherwise the base constructor queries the given object for
        // IMenu.IID.
        return iUnknown == null ? null : new IMenuJCW(iUnknown);
    }

    /**
     * Get the IMenu object for the given COM pointer, querying for IMenu.IID.
     *
     * @param iPtr Pointer to a COM object.
     * @param bAutoRelease passed on to the base wrapper
     * @return entry point into the com object, or null for a null ptr
     * @exception ComJniException
     */
    static public IMenu convertComPtrToIMenu(final int iPtr, final boolean bAutoRelease) throws ComJniException
    {
        // The literal true only selects the three-argument constructor, which queries for
        // IMenu.IID. That constructor never reads the flag.
        return iPtr == 0 ? null : new IMenuJCW(iPtr, true, bAutoRelease);
    }

    /**
     * Protected constructor.
     *
     * @param iPtr Pointer to a COM object.
     * @param bAutoRelease passed on to the base wrapper
     * @exception ComJniException
     */
    protected IMenuJCW(final int iPtr, final boolean bAutoRelease) throws ComJniException
    {
        super(iPtr, bAutoRelease);
    }

    /**
     * Protected constructor, querying for IMenu.IID.
     *
     * @param iVB_ROOTComPtr Pointer to a COM object.
     * @exception ComJniException
     */
    protected IMenuJCW(final int iVB_ROOTComPtr) throws ComJniException
    {
        super(iVB_ROOTComPtr, IMenu.IID);
    }

    /**
     * Protected constructor.
     *
     * @param iVB_ROOTComPtr Pointer to a COM object.
     * @param iid The interface id to query for.
     * @exception ComJniException
     */
    protected IMenuJCW(final int iVB_ROOTComPtr, final Guid iid) throws ComJniException
    {
        super(iVB_ROOTComPtr, iid);
    }

    /**
     * Copy Constructor, querying for IMenu.IID.
     *
     * @param iObject
     * @exception ComJniException
     */
    protected IMenuJCW(final IUnknown iObject) throws ComJniException
    {
        super(iObject, IMenu.IID);
    }

    /**
     * Copy Constructor.
     *
     * @param iObject
     * @param iid The interface id to query for.
     * @exception ComJniException
     */
    protected IMenuJCW(final IUnknown iObject, final Guid iid) throws ComJniException
    {
        super(iObject, iid);
    }

    /**
     * Constructor, querying for IMenu.IID.
     *
     * @param iPtr Pointer to a COM object.
     * @param bAddRef only selects this overload
     * @param bAutoRelease passed on to the base wrapper
     * @exception ComJniException
     */
    protected IMenuJCW(final int iPtr, final boolean bAddRef, final boolean bAutoRelease) throws ComJniException
    {
        // bAddRef is never read. It only makes this signature differ from (int, boolean), so this
        // overload can query IMenu.IID while still passing bAutoRelease.
        super(iPtr, IMenu.IID, bAutoRelease);
    }

    /**
     * Constructor.
     *
     * @param iObjectPtr Pointer to a COM object.
     * @param iid The interface id to query for.
     * @param bAutoRelease passed on to the base wrapper
     * @exception ComJniException
     */
    protected IMenuJCW(final int iObjectPtr, final Guid iid, final boolean bAutoRelease) throws ComJniException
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
        // pRetVal is null here. Its declared type, not its value, takes part in choosing the
        // Variant constructor for the result slot.
        Application pRetVal = (Application)null;
        // The second argument is true for the slot the call fills with a result. Setters pass
        // false for their input value.
        Variant pvar[] = { new Variant(pRetVal, true) };
        // Slot indices rise by 4 per member from 28, which equals IDispatch's seven methods times
        // 4. They must follow the interface's member order.
        vtblCall( 28, pvar, IMenu.IID );
        // The pointer is read out of the Variant before the loop below releases every entry of
        // pvar. The wrapper is then built with autoRelease false.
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
        // Type code 3 is the COM VT_I4 type, a 32-bit integer. The value is read before pvar is
        // released.
        Variant pvar[] = { new Variant(0, (short) 3, true) };
        vtblCall( 32, pvar, IMenu.IID );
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
        vtblCall( 36, pvar, IMenu.IID );
        pRetVal = IDispatchJCW.getIDispatchFromComPtr(pvar[0].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Returns the caption of the menu.
     * <p> return type: String
     * <p> VTBLCallIndex: 40
     * @return String 
     */
    @Override
    public String getCaption() throws ComJniException
    {
        String pRetVal = (String)null;
        // Type code 8 is the COM VT_BSTR string type. The string is read before the release loop.
        Variant pvar[] = { new Variant(pRetVal, (short) 8, true) };
        vtblCall( 40, pvar, IMenu.IID );
        pRetVal = pvar[0].getString();
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }

    /**
     * Sets the caption of the menu.
     *
     * <p> accepts arg of type: String
     * <p> VTBLCallIndex: 44
     * @param pRetVal the new caption
     */
    @Override
    public void setCaption(final String pRetVal) throws ComJniException
    {
        // false marks the caption as an input value rather than a slot to be filled.
        Variant pvar[] = { new Variant(pRetVal, (short) 8, false) };
        vtblCall( 44, pvar, IMenu.IID );
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
    }
    /**
     * Deletes the menu.
     * <p> VTBLCallIndex: 48
     */
    @Override
    public void delete() throws ComJniException
    {
        // delete takes no arguments and returns nothing, so pvar is empty and the release loop
        // runs zero times.
        Variant pvar[] = {  };
        vtblCall( 48, pvar, IMenu.IID );
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
    }
    /**
     * Returns whether the menu is enabled.
     * <p> return type: boolean
     * <p> VTBLCallIndex: 52
     * @return boolean 
     */
    @Override
    public boolean getEnabled() throws ComJniException
    {
        Variant pvar[] = { new Variant( false, true) };
        vtblCall( 52, pvar, IMenu.IID );
        boolean pRetVal = false;
        pRetVal = pvar[0].getBoolean();
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Sets whether the menu is enabled.
     * <p> accepts arg of type: boolean
     * <p> VTBLCallIndex: 56
     * @param pRetVal true to enable the menu
     */
    @Override
    public void setEnabled(final boolean pRetVal) throws ComJniException
    {
        // The flag is passed as an input value, with false in the second argument as in
        // setCaption.
        Variant pvar[] = { new Variant( pRetVal, false) };
        vtblCall( 56, pvar, IMenu.IID );
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
    }
    /**
     * Returns the position of the menu in its collection.
     * <p> return type: int
     * <p> VTBLCallIndex: 60
     * @return int 
     */
    @Override
    public int getIndex() throws ComJniException
    {
        Variant pvar[] = { new Variant(0, (short) 3, true) };
        vtblCall( 60, pvar, IMenu.IID );
        int pRetVal = 0;
        pRetVal = pvar[0].getInt();
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }
    /**
     * Returns the items of the menu.
     * <p> return type: MenuItems
     * <p> VTBLCallIndex: 64
     * @return MenuItems 
     */
    @Override
    public MenuItems getMenuItems() throws ComJniException
    {
        MenuItems pRetVal = (MenuItems)null;
        Variant pvar[] = { new Variant(pRetVal, true) };
        vtblCall( 64, pvar, IMenu.IID );
        // Same order as the other object getters: detach the pointer, wrap it without autoRelease,
        // then release pvar.
        pRetVal = MenuItemsJCW.getMenuItemsFromComPtr(pvar[0].detachUnknownPtr(), false);
        for (int i = 0; i < pvar.length; i++)
            pvar[i].release();
        return pRetVal;
    }

}
