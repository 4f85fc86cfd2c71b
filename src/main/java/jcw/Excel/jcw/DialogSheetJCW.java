/*
 * Exposes each member of a dialog-sheet COM object as a Java method that calls the inherited
 * invoke with a fixed dispid, a call kind and an argument array. Static factories turn a raw
 * pointer or an IUnknown into a wrapper and return null for a zero pointer or a null IUnknown;
 * they choose among protected constructors that differ in whether an IID and an addRef flag reach
 * the superclass. Most getters read the result Variant, copy out a primitive or detach its pointer
 * into another wrapper, then release it. Setters wrap the new value in a fresh Variant and pass it
 * with a one-entry named-id array. All overloads of one member share a dispid and one array
 * length, and they fill omitted trailing optional positions with a no-param placeholder that the
 * method itself releases, while Variants supplied by the caller are left for the caller to
 * release.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.AutoFilter;
import jcw.Excel.Comments;
import jcw.Excel.CustomProperties;
import jcw.Excel.DialogFrame;
import jcw.Excel.DialogSheet;
import jcw.Excel.HPageBreaks;
import jcw.Excel.Hyperlinks;
import jcw.Excel.Names;
import jcw.Excel.PageSetup;
import jcw.Excel.Protection;
import jcw.Excel.QueryTables;
import jcw.Excel.Shapes;
import jcw.Excel.SmartTags;
import jcw.Excel.Tab;
import jcw.Excel.VPageBreaks;
import jcw.Office.MsoEnvelope;
import jcw.Office.Scripts;
import jcw.Office.jcw.ScriptsJCW;

/**
 * Wraps a dialog sheet's dispatch pointer and turns each member into a late-bound invoke call.
 * Every call builds its argument array in reverse. The last Java argument sits at index 0 and the
 * first at the highest index, matching the right-to-left order IDispatch uses for positional
 * arguments. Optional arguments the caller leaves out are filled with no-param placeholders, so
 * each member always receives its full argument count. A wrong array length or slot order sends
 * values to the wrong parameter, and nothing at compile time catches it.
 */
public class DialogSheetJCW extends IDispatchJCW implements DialogSheet, IDispatch
{
    //====================================================================================================================================
    // METHODS
    //====================================================================================================================================

    /**
     * Converts a COM object pointer to a DialogSheet object. Only creates a new
     * DialogSheet object if the pointer is not a null pointer.
     * <p>
     * @param pComObj Pointer to a native COM object
     * @param addRef True will add a reference to the COM object, False will not
     *                    add a reference to the COM object.
     * @return DialogSheet object pointer
     */
    public static DialogSheet getDialogSheetFromComPtr(int pComObj, boolean addRef) throws ComJniException
    {
        // A zero pointer means there is no object. Callers get null rather than a wrapper around
        // nothing, so they must check the result.
        if (pComObj == 0)
           return null;
        else 
        {
            // The caller's addRef choice goes to the superclass unchanged. No IID is passed on
            // this path, unlike the single-argument overload below.
            DialogSheet comObj = (DialogSheet) new DialogSheetJCW(pComObj, addRef);
            // The new wrapper is returned typed as the DialogSheet interface, so callers reach it
            // only through interface members.
            return comObj;
        }
    }

    /**
     * Converts a COM object pointer to a DialogSheet object. Only creates a new
     * DialogSheet object if the pointer is not a null pointer.
     * <p>
     * @param pComObj Pointer to a native COM object
     * @return DialogSheet object pointer
     */
    public static DialogSheet getDialogSheetFromComPtr(int pComObj) throws ComJniException
    {
        // Same null rule as the two-argument overload: a zero pointer yields null and no wrapper
        // is built.
        if (pComObj == 0)
           return null;
        else
        {
            // This overload takes no addRef flag. The IDispatch IID goes to the superclass
            // instead.
            DialogSheet comObj = (DialogSheet) new DialogSheetJCW(pComObj);
            // No cache is kept. Each non-zero pointer yields a fresh wrapper, so two calls with
            // the same pointer return two distinct Java objects.
            return comObj;
        }
    }

    /**
     * Converts an IUnknown into a DialogSheet. Only creates a new DialogSheet
     * object if the pointer is not a null pointer.
     * <p>
     * @param iUnknown IUnknown smart pointer to a COM object
     * @return DialogSheet object pointer
     */
    public static DialogSheet getDialogSheetFromUnknown(IUnknown iUnknown) throws ComJniException
    {
        // A null IUnknown yields null rather than an exception.
        if (iUnknown == null)
           return null;
        else
        {
            // The superclass receives the IDispatch IID together with the given IUnknown.
            DialogSheet comObj = (DialogSheet) new DialogSheetJCW(iUnknown);
            // A fresh wrapper is built on every call, even when the same IUnknown is passed twice.
            return comObj;
        }
    }

    /**
     * Converts a COM object pointer to a DialogSheet object. Only creates a new
     * DialogSheet object if the pointer is not a null pointer.
     * <p>
     * @param pComObj Pointer to a native COM object
     * @param addRef True will add a reference to the COM object, False will not
     *                    add a reference to the COM object.
     * @return The DialogSheet object pointer
     */
    public static DialogSheet convertComPtrToDialogSheet(int pComObj, boolean addRef) throws ComJniException
    {
        // Zero still yields null here, as in the other factories.
        if (pComObj == 0)
            return null;
        else
        {
            // Unlike getDialogSheetFromComPtr(int, boolean), this path passes the IDispatch IID
            // along with addRef. The middle true is what selects that three-argument constructor.
            DialogSheet comObj = new DialogSheetJCW(pComObj, true, addRef);
            // Example: with addRef false this path reaches super(p, IDispatch.IID, false), while
            // getDialogSheetFromComPtr(p, false) reaches super(p, false) with no IID at all.
            return comObj;
        }
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    //------------------------------------------------------------------------------------------------------------------------------------

    protected DialogSheetJCW( int pComObj, boolean addRef ) throws ComJniException
    {
        // Pointer and reference flag go to the superclass without an IID.
        super( pComObj, addRef );
    }

    /**
     * Reached from getDialogSheetFromComPtr(int). Being protected, it can be called only from this
     * package and from subclasses.
     */
    protected DialogSheetJCW( int pComObj ) throws ComJniException
    {
        // No reference flag on this path. The IDispatch IID is passed in its place.
        super( pComObj, com.inzoom.comjni.IDispatch.IID );
    }

    /**
     * Reached from getDialogSheetFromUnknown, which has already turned a null IUnknown into a null
     * result, so that path never hands this constructor a null.
     */
    protected DialogSheetJCW( IUnknown unknown ) throws ComJniException
    {
        // Same IID as the pointer constructor, but starting from an IUnknown the caller already
        // holds.
        super( unknown, com.inzoom.comjni.IDispatch.IID );
    }

    /**
     * Among the members shown, only convertComPtrToDialogSheet calls this constructor.
     */
    protected DialogSheetJCW(int pComObj, boolean initializeInterface, boolean addRef ) throws ComJniException
    {
        // Reached from convertComPtrToDialogSheet. It passes the IDispatch IID and the caller's
        // addRef to the superclass.
        super( pComObj, com.inzoom.comjni.IDispatch.IID, addRef );
    }

    /**
     * No factory in this class reaches this overload. The Guid and addRef given go to the
     * superclass unchanged.
     */
    protected DialogSheetJCW(int pComObj, Guid iid, boolean addRef ) throws ComJniException
    {
        // Lets a subclass choose the IID instead of the IDispatch default the other constructors
        // use.
        super( pComObj, iid, addRef );
    }

    //####################################################################################################################################
    // MEMBER FUNCTIONS
    //####################################################################################################################################

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Application
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Application getApplication() throws ComJniException
    {
        // Property reads take no arguments, so an empty array is passed, not null.
        Variant[] paramArr = new Variant[0];
        // Every property read in this class passes 2 in this position, every put passes 4, and
        // every method call passes 1. A new member must use the value that matches its kind.
        Variant v = invoke(148 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The pointer is detached before v.release(), so it is read while v still holds it. The
        // true flag asks the converter to take a reference of its own for the returned wrapper.
        Application comObj = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
        // Property reads release v without a null check. They rely on invoke always returning a
        // Variant for a get.
        v.release();
        // The caller keeps only the converted wrapper. The result Variant has been released by the
        // time this returns.
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Creator
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public int getCreator() throws ComJniException
    {
        // Even a read with no arguments allocates a fresh zero-length array on each call.
        Variant[] paramArr = new Variant[0];
        // Same read shape as getApplication, under this member's own dispid.
        Variant v = invoke(149 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The value is copied out before v.release(), which is why the release comes last. This
        // read uses toInt, as getVisible and getEnableSelection do.
        int result = v.toInt();
        // Once toInt has copied the value into a Java int, releasing v cannot change result.
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Parent
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public IDispatch getParent() throws ComJniException
    {
        // The parent read differs from getApplication and getCreator only in its dispid, 150, next
        // to their 148 and 149.
        Variant[] paramArr = new Variant[0];
        Variant v = invoke(150 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The parent comes back untyped as IDispatch. The caller decides what interface to treat
        // it as.
        IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Activate
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void activate() throws ComJniException
    {
        // Activate takes no arguments, so unlike copy or move no placeholder is created and
        // nothing but v needs releasing.
        Variant[] paramArr = new Variant[0];
        // A method call with no arguments and no result the caller needs.
        Variant v = invoke(304 /*dispid*/, 1024, 1, paramArr, null ) ;
        // Void calls guard against a null result before releasing it. The property reads above do
        // not.
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Copy_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void copy() throws ComJniException
        {
            // One placeholder instance is put in every slot the caller did not supply.
            Variant vNoParam0 = Variant.createNoParam();
            // Copy has two positions, so all three copy overloads send an array of length 2
            // whatever the caller supplies.
            Variant[] paramArr = new Variant[2];
            // Both Copy arguments are omitted, yet the member still receives two slots.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0;
            // Dispid 551 is shared by all three copy overloads. Only what sits in the two slots
            // differs between them.
            Variant v = invoke(551 /*dispid*/, 1024, 1, paramArr, null ) ;
            // The placeholder slots were filled here, so they are released here once the call
            // returns.
            paramArr[0].release(); paramArr[1].release();
            // The placeholder releases run before v is released. v is released only if invoke
            // returned one.
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Copy_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void copy(Variant vBefore0) throws ComJniException
        {
            // The placeholder is created before the array so it is ready to fill the slot for the
            // omitted After.
            Variant vNoParam0 = Variant.createNoParam();
            // Two slots again, the same length as copy() and copy(Variant, Variant).
            Variant[] paramArr = new Variant[2];
            // In reverse order, Before, the first parameter, lands in slot 1. The omitted After
            // becomes the placeholder in slot 0.
            paramArr[0] = vNoParam0; paramArr[1] = vBefore0;
            // Example: copy(b) sends [noParam, b], while copy(b, a) sends [a, b]; in both, slot 1
            // carries Before.
            Variant v = invoke(551 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Only the placeholder slot is released. vBefore0 stays owned by the caller.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Copy_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void copy(Variant vBefore0, Variant vAfter1) throws ComJniException
        {
            // When both positions are supplied no placeholder is created, so there is nothing of
            // this method's own to release except v.
            Variant[] paramArr = new Variant[2];
            // After goes to slot 0 and Before to slot 1. Swapping them would copy to the opposite
            // side of the target.
            paramArr[0] = vAfter1; paramArr[1] = vBefore0;
            // Same dispid 551 as the other copy overloads.
            Variant v = invoke(551 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Neither argument is released here. Both still belong to the caller after the call.
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Delete
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void delete() throws ComJniException
    {
        // Delete takes no parameters, so the array is empty and no placeholder is made.
        Variant[] paramArr = new Variant[0];
        // Takes no arguments. A thrown ComJniException reaches the caller directly.
        Variant v = invoke(117 /*dispid*/, 1024, 1, paramArr, null ) ;
        // Any result from the delete call is discarded; only its release matters here.
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_CodeName
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String getCodeName() throws ComJniException
    {
        // CodeName takes no parameters, so the array is empty.
        Variant[] paramArr = new Variant[0];
        // Dispid 1373 is used only by this read. The underscore-named code name has its own
        // dispid, and it is that one that has a setter here.
        Variant v = invoke(1373 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The string is read out before v is released.
        String result = v.getString();
        // result is already a Java String at this point, so releasing v cannot change it.
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get__CodeName
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String get_CodeName() throws ComJniException
    {
        Variant[] paramArr = new Variant[0];
        // This dispid differs from the one getCodeName uses, so the two are separate members. They
        // must not be merged into one call.
        Variant v = invoke(-2147418112 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Read with getString, like getCodeName, but from the dispid that set_CodeName also writes
        // to.
        String result = v.getString();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put__CodeName
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void set_CodeName(String value) throws ComJniException
    {
        // One slot, because a property put sends only the new value.
        Variant[] paramArr = new Variant[1]; 
        // The string is wrapped in a new BSTR Variant. This method owns it and releases it after
        // the call.
        paramArr[0] = new Variant( value, Variant.VT_BSTR, false );
        // Every setter pairs flag 4 with a one-entry named-id array holding -3, matching the
        // single value it passes. A new setter needs the same pair.
        Variant v = invoke( -2147418112 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        // Only the Variant built above is released. The Java string itself needs no cleanup.
        paramArr[0].release();
        // The put's own result is not used. It is released if one came back.
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Index
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public int getIndex() throws ComJniException
    {
        // Index takes no parameters, so the array is empty.
        Variant[] paramArr = new Variant[0];
        // Dispid 486 is read-only in this class: there is no setIndex.
        Variant v = invoke(486 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Read with getInt, as get_DisplayRightToLeft is. The other int reads in this class use
        // toInt.
        int result = v.getInt();
        // v is released only after getInt has copied the value out.
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Move_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void move() throws ComJniException
        {
            Variant vNoParam0 = Variant.createNoParam();
            // Move mirrors copy slot for slot. Only the dispid, 637 instead of 551, differs.
            Variant[] paramArr = new Variant[2];
            // Move always receives both slots. Here both are the placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0;
            // Dispid 637 is shared by all three move overloads.
            Variant v = invoke(637 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases cover only slots this method filled.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Move_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void move(Variant vBefore0) throws ComJniException
        {
            Variant vNoParam0 = Variant.createNoParam();
            // Two slots, as in every move overload.
            Variant[] paramArr = new Variant[2];
            // As with copy(Variant), Before lands in slot 1 and the placeholder fills slot 0 for
            // the omitted After.
            paramArr[0] = vNoParam0; paramArr[1] = vBefore0;
            // Example: move(b) sends [noParam, b], while move(b, a) sends [a, b]; Before stays in
            // slot 1 either way.
            Variant v = invoke(637 /*dispid*/, 1024, 1, paramArr, null ) ;
            // vBefore0 is not released; the caller keeps ownership.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Move_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void move(Variant vBefore0, Variant vAfter1) throws ComJniException
        {
            // No placeholder is created because the caller supplies both positions.
            Variant[] paramArr = new Variant[2];
            // After goes to slot 0 and Before to slot 1. This is the same reverse layout as
            // copy(Variant, Variant), under the Move dispid.
            paramArr[0] = vAfter1; paramArr[1] = vBefore0;
            Variant v = invoke(637 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Name
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String getName() throws ComJniException
    {
        // Name takes no parameters, so the array is empty.
        Variant[] paramArr = new Variant[0];
        // The getter and setName share this dispid and differ only in the flag passed.
        Variant v = invoke(110 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The name is copied into a Java String before v is released.
        String result = v.getString();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_Name
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setName(String value) throws ComJniException
    {
        // A single slot carries the new name.
        Variant[] paramArr = new Variant[1]; 
        paramArr[0] = new Variant( value, Variant.VT_BSTR, false );
        // Put flag and named id -3 as in every setter. The dispid matches getName.
        Variant v = invoke( 110 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        // The BSTR Variant built just above is released here. The caller passed a plain String and
        // has nothing to release.
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Next
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public IDispatch getNext() throws ComJniException
    {
        // No parameters for the next-item read.
        Variant[] paramArr = new Variant[0];
        // Dispid 502 for the next item. getPrevious uses 503.
        Variant v = invoke(502 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The next item comes back untyped, so callers cast or query it themselves.
        IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_OnDoubleClick
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOnDoubleClick() throws ComJniException
    {
        // No parameters for this string read.
        Variant[] paramArr = new Variant[0];
        Variant v = invoke(628 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Read and write of this string property share a dispid. Only the flag and the named id
        // differ.
        String result = v.getString();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_OnDoubleClick
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setOnDoubleClick(String value) throws ComJniException
    {
        // A single slot carries the new handler string.
        Variant[] paramArr = new Variant[1]; 
        // A new BSTR Variant, created and released within this method.
        paramArr[0] = new Variant( value, Variant.VT_BSTR, false );
        // Dispid 628 is the same one getOnDoubleClick reads from.
        Variant v = invoke( 628 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_OnSheetActivate
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOnSheetActivate() throws ComJniException
    {
        // No parameters for this string read.
        Variant[] paramArr = new Variant[0];
        Variant v = invoke(1031 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Same shape as getOnDoubleClick, under this member's own dispid.
        String result = v.getString();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_OnSheetActivate
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setOnSheetActivate(String value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // The Variant is owned by this method and released right after the call.
        paramArr[0] = new Variant( value, Variant.VT_BSTR, false );
        // Dispid 1031 is shared with getOnSheetActivate.
        Variant v = invoke( 1031 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_OnSheetDeactivate
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String getOnSheetDeactivate() throws ComJniException
    {
        // No parameters for this string read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1081, also used by setOnSheetDeactivate.
        Variant v = invoke(1081 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The string is copied out before the result Variant is released.
        String result = v.getString();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_OnSheetDeactivate
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setOnSheetDeactivate(String value) throws ComJniException
    {
        Variant[] paramArr = new Variant[1]; 
        // The setter's dispid matches getOnSheetDeactivate. The flag selects the put.
        paramArr[0] = new Variant( value, Variant.VT_BSTR, false );
        // Put flag and the one-entry named-id array, as in every setter in this class.
        Variant v = invoke( 1081 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_PageSetup
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public PageSetup getPageSetup() throws ComJniException
    {
        // No parameters for the page setup read.
        Variant[] paramArr = new Variant[0];
        // Dispid 998. This class has no setter for page setup.
        Variant v = invoke(998 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Detach first, then release, as in every typed getter here.
        PageSetup comObj = PageSetupJCW.convertComPtrToPageSetup(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Previous
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public IDispatch getPrevious() throws ComJniException
    {
        // No parameters for the previous-item read.
        Variant[] paramArr = new Variant[0];
        Variant v = invoke(503 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Mirrors getNext under a different dispid. The result is again an untyped IDispatch.
        IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut() throws ComJniException
        {
            // Created first so all seven slots below can point at the same instance.
            Variant vNoParam0 = Variant.createNoParam();
            // _PrintOut always sends seven arguments, whatever overload is used. printOut sends
            // eight under a different dispid.
            Variant[] paramArr = new Variant[7];
            // Every position holds the one placeholder instance, so nothing of the caller's is
            // sent.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            paramArr[6] = vNoParam0;
            // Dispid 905 is shared by every _PrintOut overload. printOut uses 1772.
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            // All seven slots hold the placeholder made here, so every slot is released.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); paramArr[6].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut(Variant vFrom0) throws ComJniException
        {
            // The placeholder fills every slot the single argument does not occupy.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots, regardless of how many arguments the caller gives.
            Variant[] paramArr = new Variant[7];
            // Slots 0 to 5 stand for the six omitted trailing parameters.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // The single argument goes to slot 6, the first of the seven positions. Slots 0 to 5
            // stay placeholders.
            paramArr[6] = vFrom0;
            // Same dispid 905 as every other _PrintOut overload.
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Slots 0 to 5 are released. Slot 6 belongs to the caller.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut(Variant vCopies0, Variant vFrom1) throws ComJniException
        {
            // One placeholder covers the five omitted positions below.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots again. Two come from the caller and five are placeholders.
            Variant[] paramArr = new Variant[7];
            // Copies is at slot 6 and From at slot 5. Slots 0 to 4 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vFrom1; 
            paramArr[6] = vCopies0;
            // Example: _PrintOut(c, f) sends [np, np, np, np, np, f, c].
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases stop at slot 4, the last placeholder. With n caller arguments, slots 0 to 6
            // minus n are released.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_3
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Three come from the caller.
            Variant[] paramArr = new Variant[7];
            // With three arguments, To takes slot 4 and slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vTo2; paramArr[5] = vFrom1; 
            paramArr[6] = vCopies0;
            // Example: _PrintOut(c, f, t) sends [np, np, np, np, t, f, c].
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Slots 0 to 3 are released. Slots 4 to 6 are the caller's.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_4
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Four come from the caller.
            Variant[] paramArr = new Variant[7];
            // Preview moves into slot 3, so only slots 0 to 2 remain placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vPreview3; paramArr[4] = vTo2; paramArr[5] = vFrom1; 
            paramArr[6] = vCopies0;
            // Example: _PrintOut(c, f, t, p) sends [np, np, np, p, t, f, c].
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Three releases for three placeholder slots.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_5
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3, Variant vActivePrinter4) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Five come from the caller.
            Variant[] paramArr = new Variant[7];
            // ActivePrinter fills slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vActivePrinter4; paramArr[3] = vPreview3; paramArr[4] = vTo2; paramArr[5] = vFrom1; 
            paramArr[6] = vCopies0;
            // Example: with five arguments the array is [np, np, printer, p, t, f, c].
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Only the two placeholder slots are released.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_6
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3, Variant vActivePrinter4, Variant vPrintToFile5) throws ComJniException
        {
            // Only the Collate position is omitted, so the placeholder fills a single slot.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Six come from the caller.
            Variant[] paramArr = new Variant[7];
            // PrintToFile fills slot 1. Slot 0 alone stays a placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vPrintToFile5; paramArr[2] = vActivePrinter4; paramArr[3] = vPreview3; paramArr[4] = vTo2; paramArr[5] = vFrom1; 
            paramArr[6] = vCopies0;
            // Example: with six arguments the array is [np, toFile, printer, p, t, f, c].
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One placeholder slot, one release.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_7
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PrintOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3, Variant vActivePrinter4, Variant vPrintToFile5, Variant vCollate6) throws ComJniException
        {
            // Seven slots, all from the caller, so no placeholder is created.
            Variant[] paramArr = new Variant[7];
            // All seven positions come from the caller, Collate at slot 0 and Copies at slot 6. No
            // placeholder is made, so nothing is released here.
            paramArr[0] = vCollate6; paramArr[1] = vPrintToFile5; paramArr[2] = vActivePrinter4; paramArr[3] = vPreview3; paramArr[4] = vTo2; paramArr[5] = vFrom1; 
            paramArr[6] = vCopies0;
            // Same dispid 905. No release of caller Variants follows.
            Variant v = invoke(905 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintPreview_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printPreview() throws ComJniException
        {
            // One placeholder for the single optional position.
            Variant vNoParam0 = Variant.createNoParam();
            // PrintPreview takes one position, so the array has length 1 in both overloads.
            Variant[] paramArr = new Variant[1];
            // With no argument, EnableChanges is sent as a placeholder so the member still sees
            // one slot.
            paramArr[0] = vNoParam0;
            // Dispid 281 is shared by both printPreview overloads.
            Variant v = invoke(281 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintPreview_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printPreview(Variant vEnableChanges0) throws ComJniException
        {
            // Length 1, as in printPreview().
            Variant[] paramArr = new Variant[1];
            // The caller's value is passed as is and left for the caller to release.
            paramArr[0] = vEnableChanges0;
            // Only the result is released. vEnableChanges0 stays the caller's.
            Variant v = invoke(281 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _Protect() throws ComJniException
        {
            // Created first so all five slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // The older protect member takes five slots. protect() further down uses a different
            // dispid with sixteen.
            Variant[] paramArr = new Variant[5];
            // Every position holds the placeholder, so this call sends no caller value.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0;
            // Dispid 282 is shared by every _Protect overload.
            Variant v = invoke(282 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Five releases, one per slot, all of them the placeholder made in this method.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _Protect(Variant vPassword0) throws ComJniException
        {
            // The placeholder fills the four positions after Password.
            Variant vNoParam0 = Variant.createNoParam();
            // Five slots. One comes from the caller.
            Variant[] paramArr = new Variant[5];
            // Password is the first parameter, so it goes in the last slot, 4. Slots 0 to 3 are
            // placeholders and are released.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vPassword0;
            // Example: _Protect(pw) sends [np, np, np, np, pw].
            Variant v = invoke(282 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Four releases for the four placeholder slots. Slot 4 is the caller's password.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _Protect(Variant vPassword0, Variant vDrawingObjects1) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Five slots. Two come from the caller.
            Variant[] paramArr = new Variant[5];
            // Password is at 4, DrawingObjects at 3, and placeholders at 0 to 2.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vDrawingObjects1; paramArr[4] = vPassword0;
            // Example: _Protect(pw, d) sends [np, np, np, d, pw].
            Variant v = invoke(282 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Three releases for slots 0 to 2. Slots 3 and 4 belong to the caller.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_3
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _Protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Five slots. Three come from the caller.
            Variant[] paramArr = new Variant[5];
            // Contents fills slot 2. Slots 0 and 1 stay placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vContents2; paramArr[3] = vDrawingObjects1; paramArr[4] = vPassword0;
            // Example: _Protect(pw, d, c) sends [np, np, c, d, pw].
            Variant v = invoke(282 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Two releases for slots 0 and 1.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_4
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _Protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3) throws ComJniException
        {
            // The placeholder fills only the UserInterfaceOnly position.
            Variant vNoParam0 = Variant.createNoParam();
            // Five slots. Four come from the caller.
            Variant[] paramArr = new Variant[5];
            // Scenarios fills slot 1, leaving only slot 0 as a placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vScenarios3; paramArr[2] = vContents2; paramArr[3] = vDrawingObjects1; paramArr[4] = vPassword0;
            // Example: _Protect(pw, d, c, s) sends [np, s, c, d, pw].
            Variant v = invoke(282 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One release, for slot 0.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_5
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _Protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4) throws ComJniException
        {
            // Five slots, all from the caller, so no placeholder is created.
            Variant[] paramArr = new Variant[5];
            // Five caller values fill every slot, UserInterfaceOnly at 0 and Password at 4.
            // Nothing here is released.
            paramArr[0] = vUserInterfaceOnly4; paramArr[1] = vScenarios3; paramArr[2] = vContents2; paramArr[3] = vDrawingObjects1; paramArr[4] = vPassword0;
            // Same dispid 282. Only v is released afterwards.
            Variant v = invoke(282 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_ProtectContents
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getProtectContents() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 292. The neighbouring flags use 293 and 294.
        Variant v = invoke(292 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The boolean is read before v is released.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_ProtectDrawingObjects
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getProtectDrawingObjects() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 293.
        Variant v = invoke(293 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Same read shape as getProtectContents, under its own dispid.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_ProtectionMode
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getProtectionMode() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1159.
        Variant v = invoke(1159 /*dispid*/, 1024, 2, paramArr, null ) ;
        // A read-only property here; this class has no matching setter.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_ProtectScenarios
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getProtectScenarios() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 294, next to 292 and 293 for the other two protection flags.
        Variant v = invoke(294 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Boolean read, then release, as in the other protection flags.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0) throws ComJniException
        {
            // Created first so the eight unused slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // _SaveAs sends nine arguments. saveAs further down sends ten under a different
            // dispid.
            Variant[] paramArr = new Variant[9];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // The filename is wrapped in a new BSTR Variant in slot 8, the first position. The
            // other eight slots are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Dispid 284 is shared by every _SaveAs overload. saveAs uses 1925.
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Every slot here was filled by this method, including the filename Variant, so all
            // nine are released.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1) throws ComJniException
        {
            // One placeholder covers the seven omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Nine slots, the same length in every _SaveAs overload.
            Variant[] paramArr = new Variant[9];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // FileFormat is in slot 7 and the filename Variant in slot 8. Slots 0 to 6 are
            // placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Example: _SaveAs(name, fmt) sends [np, np, np, np, np, np, np, fmt, BSTR(name)].
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Slot 7 is skipped in the releases because FileFormat is the caller's.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            // Slot 8 is released because this method created that BSTR Variant from the String.
            paramArr[6].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2) throws ComJniException
        {
            // One placeholder covers the six omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Nine slots. Two are caller Variants and one is the filename wrapper.
            Variant[] paramArr = new Variant[9];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // Password takes slot 6. The filename stays in slot 8 and FileFormat in slot 7.
            paramArr[6] = vPassword2; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Example: _SaveAs(name, fmt, pw) sends [np x6, pw, fmt, BSTR(name)].
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // The releases cover the six placeholders.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            // Slots 6 and 7 are the caller's and are skipped. Only the filename Variant made here
            // is released.
            paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_3
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3) throws ComJniException
        {
            // One placeholder covers the five omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Nine slots, three of them caller Variants.
            Variant[] paramArr = new Variant[9];
            // WriteResPassword takes slot 5. Slots 0 to 4 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vWriteResPassword3; 
            paramArr[6] = vPassword2; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 284.
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // The releases cover placeholders 0 to 4 and the filename in slot 8. Slots 5 to 7 stay
            // the caller's.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_4
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Nine slots, four of them caller Variants.
            Variant[] paramArr = new Variant[9];
            // ReadOnlyRecommended takes slot 4. Slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vReadOnlyRecommended4; paramArr[5] = vWriteResPassword3; 
            paramArr[6] = vPassword2; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Example: with four Variant arguments, slots 4 to 7 carry them in reverse and slot 8
            // holds the filename.
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 3 plus the filename Variant in slot 8.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_5
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Nine slots, five of them caller Variants.
            Variant[] paramArr = new Variant[9];
            // CreateBackup takes slot 3. Slots 0 to 2 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vCreateBackup5; paramArr[4] = vReadOnlyRecommended4; paramArr[5] = vWriteResPassword3; 
            paramArr[6] = vPassword2; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 284.
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 2 plus the filename in slot 8.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_6
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5, Variant vAddToMru6) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Nine slots, six of them caller Variants.
            Variant[] paramArr = new Variant[9];
            // AddToMru takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vAddToMru6; paramArr[3] = vCreateBackup5; paramArr[4] = vReadOnlyRecommended4; paramArr[5] = vWriteResPassword3; 
            paramArr[6] = vPassword2; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 284.
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 and 1 plus the filename in slot 8.
            paramArr[0].release(); paramArr[1].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_7
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5, Variant vAddToMru6, Variant vTextCodepage7) throws ComJniException
        {
            // The placeholder fills only the TextVisualLayout position.
            Variant vNoParam0 = Variant.createNoParam();
            // Nine slots, seven of them caller Variants.
            Variant[] paramArr = new Variant[9];
            // TextCodepage takes slot 1. Slot 0 is the only placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vTextCodepage7; paramArr[2] = vAddToMru6; paramArr[3] = vCreateBackup5; paramArr[4] = vReadOnlyRecommended4; paramArr[5] = vWriteResPassword3; 
            paramArr[6] = vPassword2; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 284.
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Two releases: the placeholder in slot 0 and the filename Variant in slot 8.
            paramArr[0].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_8
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _SaveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5, Variant vAddToMru6, Variant vTextCodepage7, Variant vTextVisualLayout8) throws ComJniException
        {
            // Nine slots, eight from the caller and one filename wrapper, so no placeholder is
            // created.
            Variant[] paramArr = new Variant[9];
            // Every optional slot comes from the caller, TextVisualLayout at slot 0 and FileFormat
            // at 7.
            paramArr[0] = vTextVisualLayout8; paramArr[1] = vTextCodepage7; paramArr[2] = vAddToMru6; paramArr[3] = vCreateBackup5; paramArr[4] = vReadOnlyRecommended4; paramArr[5] = vWriteResPassword3; 
            // The filename still needs its own BSTR Variant, because it arrives as a Java string.
            paramArr[6] = vPassword2; paramArr[7] = vFileFormat1; paramArr[8] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 284.
            Variant v = invoke(284 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Only the filename Variant made here is released. All eight caller Variants stay with
            // the caller.
            paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Select_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void select() throws ComJniException
        {
            // One placeholder for the omitted Replace.
            Variant vNoParam0 = Variant.createNoParam();
            // Select takes one position, so the length is 1 in both overloads.
            Variant[] paramArr = new Variant[1];
            // With no argument, Replace is sent as a placeholder.
            paramArr[0] = vNoParam0;
            // Dispid 235 is shared by both select overloads.
            Variant v = invoke(235 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Select_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void select(Variant vReplace0) throws ComJniException
        {
            // Length 1, as in select().
            Variant[] paramArr = new Variant[1];
            // The caller's Replace value goes in unchanged and is not released here.
            paramArr[0] = vReplace0;
            // Same dispid 235. Only v is released.
            Variant v = invoke(235 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Unprotect_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void unprotect() throws ComJniException
        {
            // One placeholder for the omitted password.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1, the same in both unprotect overloads.
            Variant[] paramArr = new Variant[1];
            // Without a password the single slot holds a placeholder.
            paramArr[0] = vNoParam0;
            // Dispid 285 is shared by both unprotect overloads.
            Variant v = invoke(285 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Unprotect_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void unprotect(Variant vPassword0) throws ComJniException
        {
            // Length 1, matching unprotect().
            Variant[] paramArr = new Variant[1];
            // The password Variant stays owned by the caller after the call.
            paramArr[0] = vPassword0;
            // Same dispid 285.
            Variant v = invoke(285 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Visible
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public int getVisible() throws ComJniException
    {
        // No parameters for this int read.
        Variant[] paramArr = new Variant[0];
        // Dispid 558, also written by setVisible.
        Variant v = invoke(558 /*dispid*/, 1024, 2, paramArr, null ) ;
        // An int property read with toInt. setVisible writes it back as VT_I4.
        int result = v.toInt();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_Visible
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setVisible(int value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // Ints are sent as VT_I4, the same type setEnableSelection and set_DisplayRightToLeft use.
        paramArr[0] = new Variant( value, Variant.VT_I4, false );
        // Same dispid 558 as getVisible.
        Variant v = invoke( 558 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Shapes
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Shapes getShapes() throws ComJniException
    {
        // No parameters for the shapes read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1377. This class has no setter for shapes.
        Variant v = invoke(1377 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Detach, convert with its own reference, then release v.
        Shapes comObj = ShapesJCW.convertComPtrToShapes(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Arcs_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch arcs() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // The arcs accessor takes one position in both overloads.
            Variant[] paramArr = new Variant[1];
            // Calling the member with only a placeholder leaves the index out entirely.
            paramArr[0] = vNoParam0;
            // Dispid 760 is shared by both arcs overloads. The call kind is the method kind, not
            // the property read.
            Variant v = invoke(760 /*dispid*/, 1024, 1, paramArr, null ) ;
            // The placeholder is released before the result is converted. The result Variant v is
            // handled separately below.
            paramArr[0].release();
            // This path reads v with no null check, unlike the void method calls.
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Arcs_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch arcs(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching arcs().
            Variant[] paramArr = new Variant[1];
            // The caller's index is passed as is and stays owned by the caller.
            paramArr[0] = vIndex0;
            // Same dispid 760.
            Variant v = invoke(760 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Converted to a generic IDispatch whether the call returned one item or a collection.
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Buttons_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch buttons() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both buttons overloads.
            Variant[] paramArr = new Variant[1];
            // Same shape as arcs(): one placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 557 is shared by both buttons overloads.
            Variant v = invoke(557 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Buttons_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch buttons(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching buttons().
            Variant[] paramArr = new Variant[1];
            // Index slot comes from the caller. Only the result Variant is released here.
            paramArr[0] = vIndex0;
            // Same dispid 557.
            Variant v = invoke(557 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_EnableCalculation
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getEnableCalculation() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1424, also written by setEnableCalculation.
        Variant v = invoke(1424 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Boolean read, copied before release.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_EnableCalculation
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setEnableCalculation(boolean value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // The boolean constructor takes no VT argument, unlike the string and int setters.
        paramArr[0] = new Variant( value, false );
        // Same dispid 1424 as the read.
        Variant v = invoke( 1424 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ChartObjects_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch chartObjects() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both chartObjects overloads.
            Variant[] paramArr = new Variant[1];
            // No index given, so a placeholder fills the one slot.
            paramArr[0] = vNoParam0;
            // Dispid 1060 is shared by both chartObjects overloads.
            Variant v = invoke(1060 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ChartObjects_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch chartObjects(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching chartObjects().
            Variant[] paramArr = new Variant[1];
            // The result is detached and converted before v is released, as in every collection
            // accessor here.
            paramArr[0] = vIndex0;
            Variant v = invoke(1060 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CheckBoxes_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch checkBoxes() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both checkBoxes overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index, released once the call returns.
            paramArr[0] = vNoParam0;
            // Dispid 824 is shared by both checkBoxes overloads.
            Variant v = invoke(824 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CheckBoxes_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch checkBoxes(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching checkBoxes().
            Variant[] paramArr = new Variant[1];
            // The caller's index goes in unchanged.
            paramArr[0] = vIndex0;
            // Same dispid 824.
            Variant v = invoke(824 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CheckSpelling_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void checkSpelling() throws ComJniException
        {
            // Created first so all four slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // The older spelling member takes four slots. _CheckSpelling below uses six under
            // another dispid.
            Variant[] paramArr = new Variant[4];
            // Every position holds the placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0;
            // Dispid 505 is shared by every checkSpelling overload.
            Variant v = invoke(505 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Four releases for the four placeholder slots.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CheckSpelling_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void checkSpelling(Variant vCustomDictionary0) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Four slots. One comes from the caller.
            Variant[] paramArr = new Variant[4];
            // CustomDictionary, the first parameter, lands in slot 3. Slots 0 to 2 are
            // placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vCustomDictionary0;
            // Example: checkSpelling(d) sends [np, np, np, d].
            Variant v = invoke(505 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CheckSpelling_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void checkSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Four slots. Two come from the caller.
            Variant[] paramArr = new Variant[4];
            // IgnoreUppercase takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vIgnoreUppercase1; paramArr[3] = vCustomDictionary0;
            // Example: checkSpelling(d, u) sends [np, np, u, d].
            Variant v = invoke(505 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 and 1 only.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CheckSpelling_3
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void checkSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1, Variant vAlwaysSuggest2) throws ComJniException
        {
            // The placeholder fills only the SpellLang position.
            Variant vNoParam0 = Variant.createNoParam();
            // Four slots. Three come from the caller.
            Variant[] paramArr = new Variant[4];
            // AlwaysSuggest takes slot 1. Only slot 0 is a placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vAlwaysSuggest2; paramArr[2] = vIgnoreUppercase1; paramArr[3] = vCustomDictionary0;
            // Example: checkSpelling(d, u, s) sends [np, s, u, d].
            Variant v = invoke(505 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One release, for slot 0.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CheckSpelling_4
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void checkSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1, Variant vAlwaysSuggest2, Variant vSpellLang3) throws ComJniException
        {
            // Four slots, all from the caller, so no placeholder is created.
            Variant[] paramArr = new Variant[4];
            // All four slots come from the caller, SpellLang at 0 and CustomDictionary at 3.
            // Nothing is released but the result.
            paramArr[0] = vSpellLang3; paramArr[1] = vAlwaysSuggest2; paramArr[2] = vIgnoreUppercase1; paramArr[3] = vCustomDictionary0;
            // Same dispid 505.
            Variant v = invoke(505 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_DisplayAutomaticPageBreaks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getDisplayAutomaticPageBreaks() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 643.
        Variant v = invoke(643 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Read and write share this dispid. Only the flag differs.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_DisplayAutomaticPageBreaks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setDisplayAutomaticPageBreaks(boolean value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // Boolean Variant made and released here.
        paramArr[0] = new Variant( value, false );
        // Same dispid 643 as the read.
        Variant v = invoke( 643 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Drawings_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch drawings() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both drawings overloads.
            Variant[] paramArr = new Variant[1];
            // One placeholder slot for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 772 is shared by both drawings overloads.
            Variant v = invoke(772 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Drawings_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch drawings(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching drawings().
            Variant[] paramArr = new Variant[1];
            // The caller's index is passed through unreleased.
            paramArr[0] = vIndex0;
            // Same dispid 772.
            Variant v = invoke(772 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // DrawingObjects_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch drawingObjects() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both drawingObjects overloads.
            Variant[] paramArr = new Variant[1];
            // Same accessor shape as drawings(), under its own dispid.
            paramArr[0] = vNoParam0;
            // Dispid 88 is shared by both drawingObjects overloads.
            Variant v = invoke(88 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // DrawingObjects_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch drawingObjects(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching drawingObjects().
            Variant[] paramArr = new Variant[1];
            // Index from the caller, result detached before release.
            paramArr[0] = vIndex0;
            // Same dispid 88.
            Variant v = invoke(88 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // DropDowns_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch dropDowns() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both dropDowns overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 836 is shared by both dropDowns overloads.
            Variant v = invoke(836 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // DropDowns_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch dropDowns(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching dropDowns().
            Variant[] paramArr = new Variant[1];
            // The caller keeps ownership of vIndex0.
            paramArr[0] = vIndex0;
            // Same dispid 836.
            Variant v = invoke(836 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_EnableAutoFilter
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getEnableAutoFilter() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1156.
        Variant v = invoke(1156 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Boolean read, then release.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_EnableAutoFilter
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setEnableAutoFilter(boolean value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // Boolean put under the read's dispid.
        paramArr[0] = new Variant( value, false );
        // Same dispid 1156 as the read.
        Variant v = invoke( 1156 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_EnableSelection
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public int getEnableSelection() throws ComJniException
    {
        // No parameters for this int read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1425, shared with setEnableSelection.
        Variant v = invoke(1425 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Read with toInt. The setter sends VT_I4.
        int result = v.toInt();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_EnableSelection
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setEnableSelection(int value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // The int goes out as VT_I4 with the usual put flag and -3 named id.
        paramArr[0] = new Variant( value, Variant.VT_I4, false );
        // Same dispid 1425 as the read.
        Variant v = invoke( 1425 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_EnableOutlining
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getEnableOutlining() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1157.
        Variant v = invoke(1157 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Boolean read, copied before release.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_EnableOutlining
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setEnableOutlining(boolean value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // Boolean put with flag 4 and the -3 named id.
        paramArr[0] = new Variant( value, false );
        // Same dispid 1157 as the read.
        Variant v = invoke( 1157 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_EnablePivotTable
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getEnablePivotTable() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1158.
        Variant v = invoke(1158 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Boolean read, copied before release.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_EnablePivotTable
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setEnablePivotTable(boolean value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // The Variant is created and released around the call.
        paramArr[0] = new Variant( value, false );
        // Same dispid 1158 as the read.
        Variant v = invoke( 1158 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Evaluate
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Variant evaluate(Variant name) throws ComJniException
    {
        // One slot for the expression Variant. Unlike most methods here, no placeholder is
        // created, so an argument must be supplied.
        Variant mpArgArr[] = new Variant[1];
        // The caller's Variant is placed directly and is not released here.
        mpArgArr[0] = name;
        // The result is returned unreleased, so the caller owns v and must release it.
        Variant v = invoke(1, 1024, 1, mpArgArr, null);
        // v goes back exactly as invoke produced it. Unlike the other method calls here, it is
        // neither read nor released.
        return v;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _Evaluate
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Variant _Evaluate(Variant name) throws ComJniException
    {
        // One slot for the caller's expression Variant.
        Variant mpArgArr[] = new Variant[1];
        // The caller's Variant is placed directly and is not released here.
        mpArgArr[0] = name;
        // Same shape as evaluate under a different dispid. The returned Variant again passes to
        // the caller.
        Variant v = invoke(-5, 1024, 1, mpArgArr, null);
        // v is returned unreleased, so releasing it is the caller's job, as with evaluate.
        return v;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ResetAllPageBreaks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void resetAllPageBreaks() throws ComJniException
    {
        // No parameters, so the array is empty.
        Variant[] paramArr = new Variant[0];
        // No arguments. A null result is tolerated.
        Variant v = invoke(1426 /*dispid*/, 1024, 1, paramArr, null ) ;
        // Any result is released and otherwise ignored.
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // GroupBoxes_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch groupBoxes() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both groupBoxes overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 834 is shared by both groupBoxes overloads.
            Variant v = invoke(834 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // GroupBoxes_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch groupBoxes(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching groupBoxes().
            Variant[] paramArr = new Variant[1];
            // The caller's index goes in unchanged.
            paramArr[0] = vIndex0;
            // Same dispid 834.
            Variant v = invoke(834 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // GroupObjects_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch groupObjects() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both groupObjects overloads.
            Variant[] paramArr = new Variant[1];
            // Same collection shape with its own dispid.
            paramArr[0] = vNoParam0;
            // Dispid 1113 is shared by both groupObjects overloads.
            Variant v = invoke(1113 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // GroupObjects_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch groupObjects(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching groupObjects().
            Variant[] paramArr = new Variant[1];
            // Index from the caller; only v is released.
            paramArr[0] = vIndex0;
            // Same dispid 1113.
            Variant v = invoke(1113 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Labels_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch labels() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both labels overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 841 is shared by both labels overloads.
            Variant v = invoke(841 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Labels_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch labels(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching labels().
            Variant[] paramArr = new Variant[1];
            // Caller's index, caller's to release.
            paramArr[0] = vIndex0;
            // Same dispid 841.
            Variant v = invoke(841 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Lines_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch lines() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both lines overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder fills the single slot.
            paramArr[0] = vNoParam0;
            // Dispid 767 is shared by both lines overloads.
            Variant v = invoke(767 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Lines_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch lines(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching lines().
            Variant[] paramArr = new Variant[1];
            // Result converted before v is released.
            paramArr[0] = vIndex0;
            // Same dispid 767.
            Variant v = invoke(767 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ListBoxes_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch listBoxes() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both listBoxes overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 832 is shared by both listBoxes overloads.
            Variant v = invoke(832 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ListBoxes_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch listBoxes(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching listBoxes().
            Variant[] paramArr = new Variant[1];
            // Index passed through unchanged.
            paramArr[0] = vIndex0;
            // Same dispid 832.
            Variant v = invoke(832 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Names
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Names getNames() throws ComJniException
    {
        // No parameters for the names read.
        Variant[] paramArr = new Variant[0];
        // Dispid 442. This class has no setter for names.
        Variant v = invoke(442 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed result. Detach comes before release.
        Names comObj = NamesJCW.convertComPtrToNames(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // OLEObjects_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch oLEObjects() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both oLEObjects overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 799 is shared by both oLEObjects overloads.
            Variant v = invoke(799 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // OLEObjects_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch oLEObjects(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching oLEObjects().
            Variant[] paramArr = new Variant[1];
            // Caller's index is not released here.
            paramArr[0] = vIndex0;
            // Same dispid 799.
            Variant v = invoke(799 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // OptionButtons_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch optionButtons() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both optionButtons overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 826 is shared by both optionButtons overloads.
            Variant v = invoke(826 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // OptionButtons_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch optionButtons(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching optionButtons().
            Variant[] paramArr = new Variant[1];
            // Index from the caller.
            paramArr[0] = vIndex0;
            // Same dispid 826.
            Variant v = invoke(826 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Ovals_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch ovals() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both ovals overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 801 is shared by both ovals overloads.
            Variant v = invoke(801 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Ovals_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch ovals(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching ovals().
            Variant[] paramArr = new Variant[1];
            // Result detached, converted, then v released.
            paramArr[0] = vIndex0;
            // Same dispid 801.
            Variant v = invoke(801 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Paste_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void paste() throws ComJniException
        {
            // Created first so both slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // Paste takes two positions, so the length is 2 in all three paste overloads.
            Variant[] paramArr = new Variant[2];
            // Both Paste arguments are omitted, yet two slots are still sent.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0;
            // Dispid 211 is shared by all three paste overloads.
            Variant v = invoke(211 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Two releases, one per placeholder slot.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Paste_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void paste(Variant vLink0) throws ComJniException
        {
            // The placeholder stands in for the omitted DisplayAsIcon.
            Variant vNoParam0 = Variant.createNoParam();
            // Two slots, as in every paste overload.
            Variant[] paramArr = new Variant[2];
            // Link, the first parameter, lands in slot 1. The omitted DisplayAsIcon is the
            // placeholder in slot 0.
            paramArr[0] = vNoParam0; paramArr[1] = vLink0;
            // Example: paste(l) sends [np, l], while paste(l, d) sends [d, l].
            Variant v = invoke(211 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Only slot 0 is released. Slot 1 holds the caller's Link.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Paste_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void paste(Variant vLink0, Variant vDisplayAsIcon1) throws ComJniException
        {
            // Two slots, both from the caller.
            Variant[] paramArr = new Variant[2];
            // DisplayAsIcon goes to slot 0 and Link to slot 1. Neither is released here.
            paramArr[0] = vDisplayAsIcon1; paramArr[1] = vLink0;
            // Same dispid 211.
            Variant v = invoke(211 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PasteSpecial() throws ComJniException
        {
            // Created first so all six slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // The older paste-special member takes six slots. pasteSpecial() below sends seven
            // under another dispid.
            Variant[] paramArr = new Variant[6];
            // Every position holds the placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0;
            // Dispid 1027 is shared by every _PasteSpecial overload. pasteSpecial uses 1928.
            Variant v = invoke(1027 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Six releases, one per placeholder slot.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PasteSpecial(Variant vFormat0) throws ComJniException
        {
            // One placeholder covers the five omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. One comes from the caller.
            Variant[] paramArr = new Variant[6];
            // Format fills slot 5. Slots 0 to 4 are placeholders and are released.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vFormat0;
            // Example: _PasteSpecial(f) sends [np, np, np, np, np, f].
            Variant v = invoke(1027 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PasteSpecial(Variant vFormat0, Variant vLink1) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Two come from the caller.
            Variant[] paramArr = new Variant[6];
            // Link takes slot 4 and Format stays in slot 5. Slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vLink1; paramArr[5] = vFormat0;
            // Example: _PasteSpecial(f, l) sends [np, np, np, np, l, f].
            Variant v = invoke(1027 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 3 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_3
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Three come from the caller.
            Variant[] paramArr = new Variant[6];
            // DisplayAsIcon takes slot 3. Slots 0 to 2 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vDisplayAsIcon2; paramArr[4] = vLink1; paramArr[5] = vFormat0;
            // Example: with three arguments the array is [np, np, np, icon, l, f].
            Variant v = invoke(1027 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 2 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_4
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2, Variant vIconFileName3) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Four come from the caller.
            Variant[] paramArr = new Variant[6];
            // IconFileName takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vIconFileName3; paramArr[3] = vDisplayAsIcon2; paramArr[4] = vLink1; paramArr[5] = vFormat0;
            // Same dispid 1027.
            Variant v = invoke(1027 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 and 1 only.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_5
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2, Variant vIconFileName3, Variant vIconIndex4) throws ComJniException
        {
            // The placeholder fills only the IconLabel position.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Five come from the caller.
            Variant[] paramArr = new Variant[6];
            // IconIndex takes slot 1, leaving slot 0 as the only placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vIconIndex4; paramArr[2] = vIconFileName3; paramArr[3] = vDisplayAsIcon2; paramArr[4] = vLink1; paramArr[5] = vFormat0;
            // Same dispid 1027.
            Variant v = invoke(1027 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One release, for slot 0.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_6
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _PasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2, Variant vIconFileName3, Variant vIconIndex4, Variant vIconLabel5) throws ComJniException
        {
            // Six slots, all from the caller, so no placeholder is created.
            Variant[] paramArr = new Variant[6];
            // All six slots come from the caller, IconLabel at 0 and Format at 5.
            paramArr[0] = vIconLabel5; paramArr[1] = vIconIndex4; paramArr[2] = vIconFileName3; paramArr[3] = vDisplayAsIcon2; paramArr[4] = vLink1; paramArr[5] = vFormat0;
            // Same dispid 1027. Only v is released afterwards.
            Variant v = invoke(1027 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Pictures_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch pictures() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both pictures overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 771 is shared by both pictures overloads.
            Variant v = invoke(771 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Pictures_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch pictures(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching pictures().
            Variant[] paramArr = new Variant[1];
            // The caller's index is passed as is.
            paramArr[0] = vIndex0;
            // Same dispid 771.
            Variant v = invoke(771 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Rectangles_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch rectangles() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both rectangles overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 774 is shared by both rectangles overloads.
            Variant v = invoke(774 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Rectangles_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch rectangles(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching rectangles().
            Variant[] paramArr = new Variant[1];
            // Index from the caller; the result is converted before v is released.
            paramArr[0] = vIndex0;
            // Same dispid 774.
            Variant v = invoke(774 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_ScrollArea
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public String getScrollArea() throws ComJniException
    {
        // No parameters for this string read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1433, also written by setScrollArea.
        Variant v = invoke(1433 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The string is copied out before release.
        String result = v.getString();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_ScrollArea
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setScrollArea(String value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // A BSTR Variant owned and released by this method.
        paramArr[0] = new Variant( value, Variant.VT_BSTR, false );
        // Same dispid 1433 as the read.
        Variant v = invoke( 1433 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ScrollBars_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch scrollBars() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both scrollBars overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 830 is shared by both scrollBars overloads.
            Variant v = invoke(830 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ScrollBars_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch scrollBars(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching scrollBars().
            Variant[] paramArr = new Variant[1];
            // Caller's index, not released here.
            paramArr[0] = vIndex0;
            // Same dispid 830.
            Variant v = invoke(830 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Spinners_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch spinners() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both spinners overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 838 is shared by both spinners overloads.
            Variant v = invoke(838 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Spinners_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch spinners(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching spinners().
            Variant[] paramArr = new Variant[1];
            // Index passed through unchanged.
            paramArr[0] = vIndex0;
            // Same dispid 838.
            Variant v = invoke(838 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // TextBoxes_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch textBoxes() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both textBoxes overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 777 is shared by both textBoxes overloads.
            Variant v = invoke(777 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // TextBoxes_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch textBoxes(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching textBoxes().
            Variant[] paramArr = new Variant[1];
            // Caller keeps ownership of vIndex0.
            paramArr[0] = vIndex0;
            // Same dispid 777.
            Variant v = invoke(777 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_HPageBreaks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public HPageBreaks getHPageBreaks() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1418. The vertical counterpart uses 1419.
        Variant v = invoke(1418 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter. Detach comes before release.
        HPageBreaks comObj = HPageBreaksJCW.convertComPtrToHPageBreaks(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_VPageBreaks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public VPageBreaks getVPageBreaks() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        Variant v = invoke(1419 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Same shape as getHPageBreaks under its own dispid.
        VPageBreaks comObj = VPageBreaksJCW.convertComPtrToVPageBreaks(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_QueryTables
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public QueryTables getQueryTables() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1434. This class has no setter for it.
        Variant v = invoke(1434 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter with the converter taking its own reference.
        QueryTables comObj = QueryTablesJCW.convertComPtrToQueryTables(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_DisplayPageBreaks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getDisplayPageBreaks() throws ComJniException
    {
        // No parameters for this boolean read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1435, shared with setDisplayPageBreaks.
        Variant v = invoke(1435 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Boolean read, copied before release.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_DisplayPageBreaks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setDisplayPageBreaks(boolean value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // Boolean put under the read's dispid.
        paramArr[0] = new Variant( value, false );
        // Same dispid 1435 as the read.
        Variant v = invoke( 1435 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Comments
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Comments getComments() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 575.
        Variant v = invoke(575 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Detach, convert, release.
        Comments comObj = CommentsJCW.convertComPtrToComments(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Hyperlinks
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Hyperlinks getHyperlinks() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1393.
        Variant v = invoke(1393 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Detach, convert, release.
        Hyperlinks comObj = HyperlinksJCW.convertComPtrToHyperlinks(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // ClearCircles
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void clearCircles() throws ComJniException
    {
        // No parameters, so the array is empty.
        Variant[] paramArr = new Variant[0];
        // No arguments. A null result is tolerated.
        Variant v = invoke(1436 /*dispid*/, 1024, 1, paramArr, null ) ;
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // CircleInvalid
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void circleInvalid() throws ComJniException
    {
        // No parameters, so the array is empty.
        Variant[] paramArr = new Variant[0];
        // No arguments, like clearCircles, under its own dispid.
        Variant v = invoke(1437 /*dispid*/, 1024, 1, paramArr, null ) ;
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get__DisplayRightToLeft
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public int get_DisplayRightToLeft() throws ComJniException
    {
        Variant[] paramArr = new Variant[0];
        // Int variant of the right-to-left setting, at a different dispid from
        // getDisplayRightToLeft. The two are separate members with different types.
        Variant v = invoke(648 /*dispid*/, 1024, 2, paramArr, null ) ;
        // getInt copies the value before v is released, matching getIndex.
        int result = v.getInt();
        // v is released only after the int has been copied.
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put__DisplayRightToLeft
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void set_DisplayRightToLeft(int value) throws ComJniException
    {
        // A single slot carries the new int.
        Variant[] paramArr = new Variant[1]; 
        // Sent as VT_I4, unlike setDisplayRightToLeft, which sends a boolean.
        paramArr[0] = new Variant( value, Variant.VT_I4, false );
        // Same dispid 648 as get_DisplayRightToLeft.
        Variant v = invoke( 648 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_AutoFilter
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public AutoFilter getAutoFilter() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 793. This class has no setter for it.
        Variant v = invoke(793 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter. Detach comes before release.
        AutoFilter comObj = AutoFilterJCW.convertComPtrToAutoFilter(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_DisplayRightToLeft
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean getDisplayRightToLeft() throws ComJniException
    {
        Variant[] paramArr = new Variant[0];
        // Boolean form of the right-to-left setting. It has its own dispid apart from
        // get_DisplayRightToLeft.
        Variant v = invoke(1774 /*dispid*/, 1024, 2, paramArr, null ) ;
        // getBoolean copies the value before v is released.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_DisplayRightToLeft
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setDisplayRightToLeft(boolean value) throws ComJniException
    {
        // A single slot carries the new value.
        Variant[] paramArr = new Variant[1]; 
        // Boolean put to this member's own dispid.
        paramArr[0] = new Variant( value, false );
        Variant v = invoke( 1774 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        paramArr[0].release();
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Scripts
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Scripts getScripts() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1816.
        Variant v = invoke(1816 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Converted through the Office scripts wrapper rather than an Excel one.
        Scripts comObj = ScriptsJCW.convertComPtrToScripts(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut() throws ComJniException
        {
            // Created first so all eight slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // printOut sends eight slots. The extra slot compared with _PrintOut holds
            // PrToFileName.
            Variant[] paramArr = new Variant[8];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // Slots 6 and 7 complete the eight placeholder positions.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0;
            // Dispid 1772 is shared by every printOut overload.
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // All eight slots hold the placeholder made here and are released.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vFrom0) throws ComJniException
        {
            // One placeholder covers the seven omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Eight slots in every printOut overload.
            Variant[] paramArr = new Variant[8];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // The single argument goes to slot 7, the first of the eight positions. Slots 0 to 6
            // are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vFrom0;
            // Example: printOut(f) sends [np x7, f].
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 6. Slot 7 is the caller's.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); paramArr[6].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vCopies0, Variant vFrom1) throws ComJniException
        {
            // One placeholder covers the six omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Eight slots. Two come from the caller.
            Variant[] paramArr = new Variant[8];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // Copies is at slot 7 and From at slot 6. Slots 0 to 5 are placeholders.
            paramArr[6] = vFrom1; paramArr[7] = vCopies0;
            // Example: printOut(c, f) sends [np x6, f, c].
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 5 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_3
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2) throws ComJniException
        {
            // One placeholder covers the five omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Eight slots. Three come from the caller.
            Variant[] paramArr = new Variant[8];
            // To takes slot 5. Slots 0 to 4 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vTo2; 
            paramArr[6] = vFrom1; paramArr[7] = vCopies0;
            // Example: printOut(c, f, t) sends [np x5, t, f, c].
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 4 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_4
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Eight slots. Four come from the caller.
            Variant[] paramArr = new Variant[8];
            // Preview takes slot 4. Slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vPreview3; paramArr[5] = vTo2; 
            paramArr[6] = vFrom1; paramArr[7] = vCopies0;
            // Same dispid 1772.
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 3 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_5
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3, Variant vActivePrinter4) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Eight slots. Five come from the caller.
            Variant[] paramArr = new Variant[8];
            // ActivePrinter takes slot 3. Slots 0 to 2 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vActivePrinter4; paramArr[4] = vPreview3; paramArr[5] = vTo2; 
            paramArr[6] = vFrom1; paramArr[7] = vCopies0;
            // Same dispid 1772.
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 2 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_6
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3, Variant vActivePrinter4, Variant vPrintToFile5) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Eight slots. Six come from the caller.
            Variant[] paramArr = new Variant[8];
            // PrintToFile takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vPrintToFile5; paramArr[3] = vActivePrinter4; paramArr[4] = vPreview3; paramArr[5] = vTo2; 
            paramArr[6] = vFrom1; paramArr[7] = vCopies0;
            // Same dispid 1772.
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 and 1 only.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_7
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3, Variant vActivePrinter4, Variant vPrintToFile5, Variant vCollate6) throws ComJniException
        {
            // The placeholder fills only the PrToFileName position.
            Variant vNoParam0 = Variant.createNoParam();
            // Eight slots. Seven come from the caller.
            Variant[] paramArr = new Variant[8];
            // Collate takes slot 1. Slot 0, for PrToFileName, is the only placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vCollate6; paramArr[2] = vPrintToFile5; paramArr[3] = vActivePrinter4; paramArr[4] = vPreview3; paramArr[5] = vTo2; 
            paramArr[6] = vFrom1; paramArr[7] = vCopies0;
            // Same dispid 1772.
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One release, for slot 0.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PrintOut_8
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void printOut(Variant vCopies0, Variant vFrom1, Variant vTo2, Variant vPreview3, Variant vActivePrinter4, Variant vPrintToFile5, Variant vCollate6, Variant vPrToFileName7) throws ComJniException
        {
            // Eight slots, all from the caller, so no placeholder is created.
            Variant[] paramArr = new Variant[8];
            // All eight positions come from the caller, PrToFileName at 0 and Copies at 7.
            paramArr[0] = vPrToFileName7; paramArr[1] = vCollate6; paramArr[2] = vPrintToFile5; paramArr[3] = vActivePrinter4; paramArr[4] = vPreview3; paramArr[5] = vTo2; 
            paramArr[6] = vFrom1; paramArr[7] = vCopies0;
            // Same dispid 1772. Only v is released afterwards.
            Variant v = invoke(1772 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _CheckSpelling_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _CheckSpelling() throws ComJniException
        {
            // Created first so all six slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots under a dispid distinct from checkSpelling's four-slot member.
            Variant[] paramArr = new Variant[6];
            // Every position holds the placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0;
            // Dispid 1817 is shared by every _CheckSpelling overload.
            Variant v = invoke(1817 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Six releases, one per placeholder slot.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _CheckSpelling_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _CheckSpelling(Variant vCustomDictionary0) throws ComJniException
        {
            // One placeholder covers the five omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. One comes from the caller.
            Variant[] paramArr = new Variant[6];
            // CustomDictionary fills slot 5. Slots 0 to 4 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vCustomDictionary0;
            // Example: _CheckSpelling(d) sends [np, np, np, np, np, d].
            Variant v = invoke(1817 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 4.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _CheckSpelling_2
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Two come from the caller.
            Variant[] paramArr = new Variant[6];
            // IgnoreUppercase takes slot 4. Slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vIgnoreUppercase1; paramArr[5] = vCustomDictionary0;
            // Example: _CheckSpelling(d, u) sends [np, np, np, np, u, d].
            Variant v = invoke(1817 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 3.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _CheckSpelling_3
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1, Variant vAlwaysSuggest2) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Three come from the caller.
            Variant[] paramArr = new Variant[6];
            // AlwaysSuggest takes slot 3. Slots 0 to 2 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vAlwaysSuggest2; paramArr[4] = vIgnoreUppercase1; paramArr[5] = vCustomDictionary0;
            // Same dispid 1817.
            Variant v = invoke(1817 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 2.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _CheckSpelling_4
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1, Variant vAlwaysSuggest2, Variant vSpellLang3) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Four come from the caller.
            Variant[] paramArr = new Variant[6];
            // SpellLang takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vSpellLang3; paramArr[3] = vAlwaysSuggest2; paramArr[4] = vIgnoreUppercase1; paramArr[5] = vCustomDictionary0;
            // Same dispid 1817.
            Variant v = invoke(1817 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 and 1.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _CheckSpelling_5
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1, Variant vAlwaysSuggest2, Variant vSpellLang3, Variant vIgnoreFinalYaa4) throws ComJniException
        {
            // The placeholder fills only the SpellScript position.
            Variant vNoParam0 = Variant.createNoParam();
            // Six slots. Five come from the caller.
            Variant[] paramArr = new Variant[6];
            // IgnoreFinalYaa takes slot 1, so only slot 0 is a placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vIgnoreFinalYaa4; paramArr[2] = vSpellLang3; paramArr[3] = vAlwaysSuggest2; paramArr[4] = vIgnoreUppercase1; paramArr[5] = vCustomDictionary0;
            // Same dispid 1817.
            Variant v = invoke(1817 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One release, for slot 0.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // _CheckSpelling_6
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void _CheckSpelling(Variant vCustomDictionary0, Variant vIgnoreUppercase1, Variant vAlwaysSuggest2, Variant vSpellLang3, Variant vIgnoreFinalYaa4, Variant vSpellScript5) throws ComJniException
        {
            // Six slots, all from the caller, so no placeholder is created.
            Variant[] paramArr = new Variant[6];
            // All six from the caller, SpellScript at 0 and CustomDictionary at 5.
            paramArr[0] = vSpellScript5; paramArr[1] = vIgnoreFinalYaa4; paramArr[2] = vSpellLang3; paramArr[3] = vAlwaysSuggest2; paramArr[4] = vIgnoreUppercase1; paramArr[5] = vCustomDictionary0;
            // Same dispid 1817. Only v is released.
            Variant v = invoke(1817 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Tab
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Tab getTab() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 1041.
        Variant v = invoke(1041 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter. Detach comes before release.
        Tab comObj = TabJCW.convertComPtrToTab(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_MailEnvelope
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public MsoEnvelope getMailEnvelope() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 2021.
        Variant v = invoke(2021 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The converter is reached through the MsoEnvelope type rather than a JCW class.
        MsoEnvelope comObj = MsoEnvelope.convertComPtrToMsoEnvelope(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_9
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0) throws ComJniException
        {
            // Created first so the nine unused slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots. The extra one compared with _SaveAs holds Local.
            Variant[] paramArr = new Variant[10];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // The filename is wrapped in a new BSTR Variant in slot 9. Slots 0 to 8 are
            // placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Dispid 1925 is shared by every saveAs overload.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Every slot was filled here, so all ten are released, the filename Variant included.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_10
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1) throws ComJniException
        {
            // One placeholder covers the eight omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots in every saveAs overload.
            Variant[] paramArr = new Variant[10];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // FileFormat is in slot 8 and the filename Variant in slot 9. Slots 0 to 7 are
            // placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Example: saveAs(name, fmt) sends [np x8, fmt, BSTR(name)].
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 5.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            // Slot 8 is the caller's and is skipped. Slot 9 is the filename Variant made here.
            paramArr[6].release(); paramArr[7].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_11
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2) throws ComJniException
        {
            // One placeholder covers the seven omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots. Two are caller Variants and one is the filename wrapper.
            Variant[] paramArr = new Variant[10];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // Password takes slot 7. Slots 0 to 6 are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 5.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            // Placeholder slot 6 and the filename in slot 9 are released. Slots 7 and 8 stay the
            // caller's.
            paramArr[6].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_12
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3) throws ComJniException
        {
            // One placeholder covers the six omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots, three of them caller Variants.
            Variant[] paramArr = new Variant[10];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // WriteResPassword takes slot 6. Slots 0 to 5 are placeholders.
            paramArr[6] = vWriteResPassword3; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 5.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            // The filename Variant in slot 9 is released. Slots 6 to 8 are the caller's.
            paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_13
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4) throws ComJniException
        {
            // One placeholder covers the five omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots, four of them caller Variants.
            Variant[] paramArr = new Variant[10];
            // ReadOnlyRecommended takes slot 5. Slots 0 to 4 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vReadOnlyRecommended4; 
            paramArr[6] = vWriteResPassword3; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 4 plus the filename in slot 9.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_14
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots, five of them caller Variants.
            Variant[] paramArr = new Variant[10];
            // CreateBackup takes slot 4. Slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vCreateBackup5; paramArr[5] = vReadOnlyRecommended4; 
            paramArr[6] = vWriteResPassword3; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 3 plus the filename in slot 9.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_15
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5, Variant vAddToMru6) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots, six of them caller Variants.
            Variant[] paramArr = new Variant[10];
            // AddToMru takes slot 3. Slots 0 to 2 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vAddToMru6; paramArr[4] = vCreateBackup5; paramArr[5] = vReadOnlyRecommended4; 
            paramArr[6] = vWriteResPassword3; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 to 2 plus the filename in slot 9.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_16
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5, Variant vAddToMru6, Variant vTextCodepage7) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots, seven of them caller Variants.
            Variant[] paramArr = new Variant[10];
            // TextCodepage takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vTextCodepage7; paramArr[3] = vAddToMru6; paramArr[4] = vCreateBackup5; paramArr[5] = vReadOnlyRecommended4; 
            paramArr[6] = vWriteResPassword3; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for placeholders 0 and 1 plus the filename in slot 9.
            paramArr[0].release(); paramArr[1].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_17
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5, Variant vAddToMru6, Variant vTextCodepage7, Variant vTextVisualLayout8) throws ComJniException
        {
            // The placeholder fills only the Local position.
            Variant vNoParam0 = Variant.createNoParam();
            // Ten slots, eight of them caller Variants.
            Variant[] paramArr = new Variant[10];
            // TextVisualLayout takes slot 1. Slot 0, for Local, is the only placeholder.
            paramArr[0] = vNoParam0; paramArr[1] = vTextVisualLayout8; paramArr[2] = vTextCodepage7; paramArr[3] = vAddToMru6; paramArr[4] = vCreateBackup5; paramArr[5] = vReadOnlyRecommended4; 
            paramArr[6] = vWriteResPassword3; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Two releases: the placeholder in slot 0 and the filename in slot 9.
            paramArr[0].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // SaveAs_18
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void saveAs(String filename0, Variant vFileFormat1, Variant vPassword2, Variant vWriteResPassword3, Variant vReadOnlyRecommended4, Variant vCreateBackup5, Variant vAddToMru6, Variant vTextCodepage7, Variant vTextVisualLayout8, Variant vLocal9) throws ComJniException
        {
            // Ten slots. Nine are caller Variants and one is the filename wrapper, so no
            // placeholder is created.
            Variant[] paramArr = new Variant[10];
            // Local fills slot 0, so every optional position comes from the caller. The filename
            // still gets its own BSTR Variant in slot 9.
            paramArr[0] = vLocal9; paramArr[1] = vTextVisualLayout8; paramArr[2] = vTextCodepage7; paramArr[3] = vAddToMru6; paramArr[4] = vCreateBackup5; paramArr[5] = vReadOnlyRecommended4; 
            paramArr[6] = vWriteResPassword3; paramArr[7] = vPassword2; paramArr[8] = vFileFormat1; paramArr[9] = new Variant( filename0, Variant.VT_BSTR, false );
            // Same dispid 1925.
            Variant v = invoke(1925 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Only the filename Variant made here is released. All nine caller Variants stay with
            // the caller.
            paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_CustomProperties
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public CustomProperties getCustomProperties() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 2030.
        Variant v = invoke(2030 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter. Detach comes before release.
        CustomProperties comObj = CustomPropertiesJCW.convertComPtrToCustomProperties(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_SmartTags
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public SmartTags getSmartTags() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 2016.
        Variant v = invoke(2016 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter with its own converter reference.
        SmartTags comObj = SmartTagsJCW.convertComPtrToSmartTags(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Protection
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Protection getProtection() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 176.
        Variant v = invoke(176 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter. Detach comes before release.
        Protection comObj = ProtectionJCW.convertComPtrToProtection(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_7
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial() throws ComJniException
        {
            // Created first so all seven slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. The extra one compared with _PasteSpecial holds NoHTMLFormatting.
            Variant[] paramArr = new Variant[7];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // Slot 6 completes the seven placeholder positions.
            paramArr[6] = vNoParam0;
            // Dispid 1928 is shared by every pasteSpecial overload.
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            // All seven slots hold the placeholder made here and are released.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_8
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial(Variant vFormat0) throws ComJniException
        {
            // One placeholder covers the six omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots in every pasteSpecial overload.
            Variant[] paramArr = new Variant[7];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // Format fills slot 6. Slots 0 to 5 are placeholders.
            paramArr[6] = vFormat0;
            // Example: pasteSpecial(f) sends [np x6, f].
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 5. Slot 6 is the caller's Format.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_9
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial(Variant vFormat0, Variant vLink1) throws ComJniException
        {
            // One placeholder covers the five omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Two come from the caller.
            Variant[] paramArr = new Variant[7];
            // Link takes slot 5. Slots 0 to 4 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vLink1; 
            paramArr[6] = vFormat0;
            // Example: pasteSpecial(f, l) sends [np x5, l, f].
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 4 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_10
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Three come from the caller.
            Variant[] paramArr = new Variant[7];
            // DisplayAsIcon takes slot 4. Slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vDisplayAsIcon2; paramArr[5] = vLink1; 
            paramArr[6] = vFormat0;
            // Same dispid 1928.
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 3 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_11
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2, Variant vIconFileName3) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Four come from the caller.
            Variant[] paramArr = new Variant[7];
            // IconFileName takes slot 3. Slots 0 to 2 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vIconFileName3; paramArr[4] = vDisplayAsIcon2; paramArr[5] = vLink1; 
            paramArr[6] = vFormat0;
            // Same dispid 1928.
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 2 only.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_12
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2, Variant vIconFileName3, Variant vIconIndex4) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Five come from the caller.
            Variant[] paramArr = new Variant[7];
            // IconIndex takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vIconIndex4; paramArr[3] = vIconFileName3; paramArr[4] = vDisplayAsIcon2; paramArr[5] = vLink1; 
            paramArr[6] = vFormat0;
            // Same dispid 1928.
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 and 1 only.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_13
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2, Variant vIconFileName3, Variant vIconIndex4, Variant vIconLabel5) throws ComJniException
        {
            // The placeholder fills only the NoHTMLFormatting position.
            Variant vNoParam0 = Variant.createNoParam();
            // Seven slots. Six come from the caller.
            Variant[] paramArr = new Variant[7];
            // IconLabel takes slot 1, leaving slot 0 for the omitted NoHTMLFormatting.
            paramArr[0] = vNoParam0; paramArr[1] = vIconLabel5; paramArr[2] = vIconIndex4; paramArr[3] = vIconFileName3; paramArr[4] = vDisplayAsIcon2; paramArr[5] = vLink1; 
            paramArr[6] = vFormat0;
            // Same dispid 1928.
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One release, for slot 0.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // PasteSpecial_14
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void pasteSpecial(Variant vFormat0, Variant vLink1, Variant vDisplayAsIcon2, Variant vIconFileName3, Variant vIconIndex4, Variant vIconLabel5, Variant vNoHTMLFormatting6) throws ComJniException
        {
            // Seven slots, all from the caller, so no placeholder is created.
            Variant[] paramArr = new Variant[7];
            // All seven positions from the caller, NoHTMLFormatting at 0 and Format at 6.
            paramArr[0] = vNoHTMLFormatting6; paramArr[1] = vIconLabel5; paramArr[2] = vIconIndex4; paramArr[3] = vIconFileName3; paramArr[4] = vDisplayAsIcon2; paramArr[5] = vLink1; 
            paramArr[6] = vFormat0;
            // Same dispid 1928. Only v is released afterwards.
            Variant v = invoke(1928 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_6
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect() throws ComJniException
        {
            // Created first so all sixteen slots can share it.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots under a dispid distinct from the five-slot _Protect. Every overload
            // below sends all sixteen.
            Variant[] paramArr = new Variant[16];
            // Slots 0 to 5 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // Slots 6 to 11 are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vNoParam0; paramArr[10] = vNoParam0; paramArr[11] = vNoParam0; 
            // Slots 12 to 15 complete the sixteen placeholder positions.
            paramArr[12] = vNoParam0; paramArr[13] = vNoParam0; paramArr[14] = vNoParam0; paramArr[15] = vNoParam0;
            // Dispid 2029 is shared by every protect overload. _Protect uses 282.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Sixteen releases follow, spread over three lines, one per placeholder slot.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release(); paramArr[10].release(); paramArr[11].release(); 
            paramArr[12].release(); paramArr[13].release(); paramArr[14].release(); paramArr[15].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_7
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0) throws ComJniException
        {
            // One placeholder covers the fifteen omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots in every protect overload.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vNoParam0; paramArr[10] = vNoParam0; paramArr[11] = vNoParam0; 
            // Password lands in slot 15. Slots 0 to 14 are placeholders and are released.
            paramArr[12] = vNoParam0; paramArr[13] = vNoParam0; paramArr[14] = vNoParam0; paramArr[15] = vPassword0;
            // Example: protect(pw) sends [np x15, pw].
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 14 run across three lines. Slot 15 is the caller's.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release(); paramArr[10].release(); paramArr[11].release(); 
            paramArr[12].release(); paramArr[13].release(); paramArr[14].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_8
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1) throws ComJniException
        {
            // One placeholder covers the fourteen omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Two come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vNoParam0; paramArr[10] = vNoParam0; paramArr[11] = vNoParam0; 
            // DrawingObjects at 14 and Password at 15. Slots 0 to 13 are placeholders.
            paramArr[12] = vNoParam0; paramArr[13] = vNoParam0; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Example: protect(pw, d) sends [np x14, d, pw].
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 13 follow.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release(); paramArr[10].release(); paramArr[11].release(); 
            paramArr[12].release(); paramArr[13].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_9
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2) throws ComJniException
        {
            // One placeholder covers the thirteen omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Three come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vNoParam0; paramArr[10] = vNoParam0; paramArr[11] = vNoParam0; 
            // Contents takes slot 13. Slots 0 to 12 are placeholders.
            paramArr[12] = vNoParam0; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Example: protect(pw, d, c) sends [np x13, c, d, pw].
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 12 follow.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release(); paramArr[10].release(); paramArr[11].release(); 
            paramArr[12].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_10
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3) throws ComJniException
        {
            // One placeholder covers the twelve omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Four come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vNoParam0; paramArr[10] = vNoParam0; paramArr[11] = vNoParam0; 
            // Scenarios takes slot 12. Slots 0 to 11 are placeholders.
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 11.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release(); paramArr[10].release(); paramArr[11].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_11
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4) throws ComJniException
        {
            // One placeholder covers the eleven omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Five come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // UserInterfaceOnly takes slot 11. Slots 0 to 10 are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vNoParam0; paramArr[10] = vNoParam0; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 10.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release(); paramArr[10].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_12
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5) throws ComJniException
        {
            // One placeholder covers the ten omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Six come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // AllowFormattingCells takes slot 10. Slots 0 to 9 are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vNoParam0; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 9.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release(); paramArr[9].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_13
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6) throws ComJniException
        {
            // One placeholder covers the nine omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Seven come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // AllowFormattingColumns takes slot 9. Slots 0 to 8 are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vNoParam0; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 8.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release(); paramArr[8].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_14
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7) throws ComJniException
        {
            // One placeholder covers the eight omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Eight come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // AllowFormattingRows takes slot 8. Slots 0 to 7 are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vNoParam0; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 7.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release(); paramArr[7].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_15
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8) throws ComJniException
        {
            // One placeholder covers the seven omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Nine come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // AllowInsertingColumns takes slot 7. Slots 0 to 6 are placeholders.
            paramArr[6] = vNoParam0; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 6.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release(); 
            paramArr[6].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_16
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8, Variant vAllowInsertingRows9) throws ComJniException
        {
            // One placeholder covers the six omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Ten come from the caller.
            Variant[] paramArr = new Variant[16];
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vNoParam0; 
            // AllowInsertingRows takes slot 6. Slots 0 to 5 are placeholders.
            paramArr[6] = vAllowInsertingRows9; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 5.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release(); paramArr[5].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_17
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8, Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10) throws ComJniException
        {
            // One placeholder covers the five omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Eleven come from the caller.
            Variant[] paramArr = new Variant[16];
            // AllowInsertingHyperlinks takes slot 5. Slots 0 to 4 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vNoParam0; paramArr[5] = vAllowInsertingHyperlinks10; 
            paramArr[6] = vAllowInsertingRows9; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 4.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release(); paramArr[4].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_18
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8, Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10, Variant vAllowDeletingColumns11) throws ComJniException
        {
            // One placeholder covers the four omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Twelve come from the caller.
            Variant[] paramArr = new Variant[16];
            // AllowDeletingColumns takes slot 4. Slots 0 to 3 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vNoParam0; paramArr[4] = vAllowDeletingColumns11; paramArr[5] = vAllowInsertingHyperlinks10; 
            paramArr[6] = vAllowInsertingRows9; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 3.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release(); paramArr[3].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_19
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8, Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10, Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12) throws ComJniException
        {
            // One placeholder covers the three omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Thirteen come from the caller.
            Variant[] paramArr = new Variant[16];
            // AllowDeletingRows takes slot 3. Slots 0 to 2 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vNoParam0; paramArr[3] = vAllowDeletingRows12; paramArr[4] = vAllowDeletingColumns11; paramArr[5] = vAllowInsertingHyperlinks10; 
            paramArr[6] = vAllowInsertingRows9; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 to 2.
            paramArr[0].release(); paramArr[1].release(); paramArr[2].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_20
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8, Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10, Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12, Variant vAllowSorting13) throws ComJniException
        {
            // One placeholder covers the two omitted positions.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Fourteen come from the caller.
            Variant[] paramArr = new Variant[16];
            // AllowSorting takes slot 2. Slots 0 and 1 are placeholders.
            paramArr[0] = vNoParam0; paramArr[1] = vNoParam0; paramArr[2] = vAllowSorting13; paramArr[3] = vAllowDeletingRows12; paramArr[4] = vAllowDeletingColumns11; paramArr[5] = vAllowInsertingHyperlinks10; 
            paramArr[6] = vAllowInsertingRows9; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // Releases for slots 0 and 1.
            paramArr[0].release(); paramArr[1].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_21
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8, Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10, Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12, Variant vAllowSorting13, Variant vAllowFiltering14) throws ComJniException
        {
            // The placeholder fills only the AllowUsingPivotTables position.
            Variant vNoParam0 = Variant.createNoParam();
            // Sixteen slots. Fifteen come from the caller.
            Variant[] paramArr = new Variant[16];
            // AllowFiltering takes slot 1, leaving slot 0 for the omitted AllowUsingPivotTables.
            paramArr[0] = vNoParam0; paramArr[1] = vAllowFiltering14; paramArr[2] = vAllowSorting13; paramArr[3] = vAllowDeletingRows12; paramArr[4] = vAllowDeletingColumns11; paramArr[5] = vAllowInsertingHyperlinks10; 
            paramArr[6] = vAllowInsertingRows9; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            // One release, for slot 0.
            paramArr[0].release();
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Protect_22
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void protect(Variant vPassword0, Variant vDrawingObjects1, Variant vContents2, Variant vScenarios3, Variant vUserInterfaceOnly4, Variant vAllowFormattingCells5, Variant vAllowFormattingColumns6, Variant vAllowFormattingRows7, Variant vAllowInsertingColumns8, Variant vAllowInsertingRows9, Variant vAllowInsertingHyperlinks10, Variant vAllowDeletingColumns11, Variant vAllowDeletingRows12, Variant vAllowSorting13, Variant vAllowFiltering14, Variant vAllowUsingPivotTables15) throws ComJniException
        {
            // Sixteen slots, all from the caller.
            Variant[] paramArr = new Variant[16];
            // All sixteen come from the caller, AllowUsingPivotTables at 0 and Password at 15. No
            // placeholder is made.
            paramArr[0] = vAllowUsingPivotTables15; paramArr[1] = vAllowFiltering14; paramArr[2] = vAllowSorting13; paramArr[3] = vAllowDeletingRows12; paramArr[4] = vAllowDeletingColumns11; paramArr[5] = vAllowInsertingHyperlinks10; 
            paramArr[6] = vAllowInsertingRows9; paramArr[7] = vAllowInsertingColumns8; paramArr[8] = vAllowFormattingRows7; paramArr[9] = vAllowFormattingColumns6; paramArr[10] = vAllowFormattingCells5; paramArr[11] = vUserInterfaceOnly4; 
            paramArr[12] = vScenarios3; paramArr[13] = vContents2; paramArr[14] = vDrawingObjects1; paramArr[15] = vPassword0;
            // Same dispid 2029. Only v is released afterwards.
            Variant v = invoke(2029 /*dispid*/, 1024, 1, paramArr, null ) ;
            if (v != null) v.release();
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_DefaultButton
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Variant getDefaultButton() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 857, also written by setDefaultButton.
        Variant v = invoke(857 /*dispid*/, 1024, 2, paramArr, null ) ;
        // The Variant is returned unreleased, so the caller owns it and must release it.
        return v;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_DefaultButton
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setDefaultButton(Variant value) throws ComJniException
    {
        // A single slot carries the caller's Variant.
        Variant[] paramArr = new Variant[1]; 
        // The caller's Variant is sent directly and is not released here. It stays owned by the
        // caller.
        paramArr[0] = value;
        // Same dispid 857 as getDefaultButton.
        Variant v = invoke( 857 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_DialogFrame
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public DialogFrame getDialogFrame() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 839. This class has no setter for it.
        Variant v = invoke(839 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Typed getter. Detach comes before release.
        DialogFrame comObj = DialogFrameJCW.convertComPtrToDialogFrame(v.detachUnknownPtr(), true);
        v.release();
        return comObj;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // EditBoxes_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch editBoxes() throws ComJniException
        {
            // One placeholder for the omitted index.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both editBoxes overloads.
            Variant[] paramArr = new Variant[1];
            // Placeholder for the omitted index.
            paramArr[0] = vNoParam0;
            // Dispid 828 is shared by both editBoxes overloads.
            Variant v = invoke(828 /*dispid*/, 1024, 1, paramArr, null ) ;
            paramArr[0].release();
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // EditBoxes_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public IDispatch editBoxes(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching editBoxes().
            Variant[] paramArr = new Variant[1];
            // The caller's index is passed unchanged.
            paramArr[0] = vIndex0;
            // Same dispid 828.
            Variant v = invoke(828 /*dispid*/, 1024, 1, paramArr, null ) ;
            IDispatch comObj = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
            v.release();
            return comObj;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // get_Focus
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public Variant getFocus() throws ComJniException
    {
        // No parameters for this read.
        Variant[] paramArr = new Variant[0];
        // Dispid 814, also written by setFocus.
        Variant v = invoke(814 /*dispid*/, 1024, 2, paramArr, null ) ;
        // Returned unreleased, as in getDefaultButton. Releasing it is the caller's job.
        return v;
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // put_Focus
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void setFocus(Variant value) throws ComJniException
    {
        // A single slot carries the caller's Variant.
        Variant[] paramArr = new Variant[1]; 
        // Same ownership as setDefaultButton: the caller keeps and releases value.
        paramArr[0] = value;
        // Same dispid 814 as getFocus.
        Variant v = invoke( 814 /*dispid*/, 1024, 4, paramArr, new int[] {-3} ) ;
        if (v != null) v.release();
    }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Hide_0
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public boolean hide() throws ComJniException
        {
            // One placeholder for the omitted argument.
            Variant vNoParam0 = Variant.createNoParam();
            // Length 1 in both hide overloads.
            Variant[] paramArr = new Variant[1];
            // The placeholder is the only thing sent.
            paramArr[0] = vNoParam0;
            // Dispid 813 is shared by both hide overloads, called with the method kind.
            Variant v = invoke(813 /*dispid*/, 1024, 1, paramArr, null ) ;
            // The placeholder is released before the result is read.
            paramArr[0].release();
            // The boolean result is read from v without a null check, after the placeholder is
            // released.
            boolean result = v.getBoolean();
            v.release();
            return result;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Hide_1
    //------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public boolean hide(Variant vIndex0) throws ComJniException
        {
            // Length 1, matching hide().
            Variant[] paramArr = new Variant[1];
            // The caller's Variant is placed directly.
            paramArr[0] = vIndex0;
            // Same dispid 813.
            Variant v = invoke(813 /*dispid*/, 1024, 1, paramArr, null ) ;
            // The caller's argument stays unreleased. Only the result Variant is released here.
            boolean result = v.getBoolean();
            v.release();
            return result;
        }

    //------------------------------------------------------------------------------------------------------------------------------------
    // Show
    //------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean show() throws ComJniException
    {
        // Show takes no parameters, so the array is empty and no placeholder is made.
        Variant[] paramArr = new Variant[0];
        // Dispid 496, called with the method kind rather than the property read.
        Variant v = invoke(496 /*dispid*/, 1024, 1, paramArr, null ) ;
        // A method call whose boolean result is copied out before v is released.
        boolean result = v.getBoolean();
        v.release();
        return result;
    }
}
