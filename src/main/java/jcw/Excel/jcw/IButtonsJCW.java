/*
 * Wraps a COM object that implements the IButtons interface and calls its native methods directly
 * through vtable byte offsets, using vtblCall inherited from IDispatchJCW. The static factories
 * turn a raw int pointer or an IUnknown into a wrapper and return null for a zero pointer or a
 * null IUnknown. Every member then follows one path: pack the arguments into a Variant array whose
 * last element receives the result, call the slot with IButtons.IID, read the result back from
 * that element, and release every Variant in the array. Methods that return objects wrap the
 * returned pointer in the matching JCW class. Apart from the inherited COM pointer, the class
 * keeps no state of its own.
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
import jcw.Excel.Button;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.IButtons;
import jcw.Excel.ShapeRange;

/**
*	
*	Vtable-based COM wrapper for the IButtons interface.
**/

public class IButtonsJCW extends IDispatchJCW
		implements IButtons, IDispatch
{

    /**
     * Returns null for a zero pointer, so a null interface result can be passed straight through.
     * Otherwise the pointer and flag go unchanged to the superclass constructor, which receives no
     * interface id in this form.
     */
    public static IButtons getIButtonsFromComPtr(int paramInt, boolean paramBoolean) throws ComJniException {
        if (paramInt == 0)
            return null;
        return new IButtonsJCW(paramInt, paramBoolean);
    }

    /**
     * Unlike the two-argument factory, this form reaches a constructor that hands IButtons.IID to
     * the superclass together with the pointer.
     */
    public static IButtons getIButtonsFromComPtr(int paramInt) throws ComJniException {
        if (paramInt == 0)
            return null;
        return new IButtonsJCW(paramInt);
    }

    /**
     * A null IUnknown gives null rather than an exception. A non-null one is passed to the
     * superclass with IButtons.IID.
     */
    public static IButtons getIButtonsFromUnknown(IUnknown paramIUnknown) throws ComJniException {
        if (paramIUnknown == null)
            return null;
        return new IButtonsJCW(paramIUnknown);
    }

    /**
     * Goes through the three-argument constructor, so the superclass gets IButtons.IID plus the
     * caller's flag, which the plain getIButtonsFromComPtr(int, boolean) does not pass. The middle
     * argument is always true here.
     */
    public static IButtons convertComPtrToIButtons(int paramInt, boolean paramBoolean) throws ComJniException {
        if (paramInt == 0)
            return null;
        return new IButtonsJCW(paramInt, true, paramBoolean);
    }

    /**
     * The constructors are protected and do no zero or null check. Code outside the package and
     * its subclasses reaches them only through the static factories above, which return null
     * first.
     */
    protected IButtonsJCW(int paramInt, boolean paramBoolean)
            throws ComJniException

    {
        super(paramInt, paramBoolean);
    }

    protected IButtonsJCW(int paramInt)

            throws ComJniException
    {
        super(paramInt, IButtons.IID);
    }

    /**
     * Lets a subclass or same-package caller pick an interface id other than IButtons.IID. None of
     * the factories in this class call this form or the other Guid overloads.
     */
    protected IButtonsJCW(int paramInt, Guid paramGuid)

            throws ComJniException
    {
        super(paramInt, paramGuid);
    }

    protected IButtonsJCW(IUnknown paramIUnknown)

            throws ComJniException
    {
        super(paramIUnknown, IButtons.IID);
    }

    protected IButtonsJCW(IUnknown paramIUnknown, Guid paramGuid)

            throws ComJniException
    {
        super(paramIUnknown, paramGuid);
    }

    /**
     * Only convertComPtrToIButtons uses this constructor here. It forwards IButtons.IID and the
     * last flag to the superclass.
     */
    protected IButtonsJCW(int paramInt, boolean paramBoolean1, boolean paramBoolean2)

            throws ComJniException
    {
        super(paramInt, IButtons.IID, paramBoolean2);
    }

    protected IButtonsJCW(int paramInt, Guid paramGuid, boolean paramBoolean)

            throws ComJniException
    {
        super(paramInt, paramGuid, paramBoolean);
    }

    /**
     * Offsets rise by 4 per member, so 28 is slot 7, the first slot after the seven IUnknown and
     * IDispatch methods. Each later member's offset divided by 4 gives its slot index.
     */
    public Application getApplication()

            throws ComJniException
    {
        Application appRet = null;
        // The single element is the out-slot, built with the flag true and seeded with a null
        // reference. Input arguments elsewhere in this class use false.
        Variant[] arrayOfVariant = { new Variant(appRet, true) };
        vtblCall(28, arrayOfVariant, IButtons.IID);
        // The pointer is detached and wrapped before the release loop below runs, so the wrapper
        // is built from the result while it is still available.
        appRet = Application.getApplicationFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
        // This loop runs only when vtblCall returns normally. It releases every element, inputs
        // and result slot alike.
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return appRet;
    }

    public int getCreator()

            throws ComJniException
    {
        int intRet = 0;
        // The type code (short)3 is VT_I4, so the slot holds a 32-bit integer. It is converted
        // back with toInt.
        Variant[] arrayOfVariant = { new Variant(intRet, (short)3, true) };
        vtblCall(32, arrayOfVariant, IButtons.IID);
        intRet = arrayOfVariant[0].toInt();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return intRet;
    }

    public IDispatch getParent()

            throws ComJniException
    {
        IDispatch pdispatchRet = null;
        Variant[] arrayOfVariant = { new Variant(pdispatchRet, true) };
        vtblCall(36, arrayOfVariant, IButtons.IID);
        // The parent comes back wrapped only as a plain IDispatch. No more specific interface is
        // chosen here.
        pdispatchRet = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return pdispatchRet;
    }

    public void _Dummy3()

            throws ComJniException
    {
        // With no arguments and no result, the empty array still goes to vtblCall so slot 40 is
        // invoked. The release loop then has nothing to do.
        Variant[] arrayOfVariant = new Variant[0];
        vtblCall(40, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant bringToFront()

            throws ComJniException
    {
        // objRet only seeds the out-slot. The value returned is the Variant read back by
        // getVariant after the call, not this initial object.
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        vtblCall(44, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant copy()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        vtblCall(48, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant copyPicture()

            throws ComJniException
    {
        Variant objRet = new Variant();
        // Fills the two inputs with the fixed integers 2 and -4147, so this form and the two
        // overloads below all call offset 52 with three slots. The result is at index 2, after the
        // two inputs.
        Variant[] arrayOfVariant = { new Variant(2, (short)3, false), new Variant(-4147, (short)3, false), new Variant(objRet, true) };
        vtblCall(52, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[2].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant copyPicture(int nAppearance)


            throws ComJniException
    {
        Variant objRet = new Variant();
        // Only the format is defaulted here, to the same -4147 as the no-argument form. The
        // caller's appearance value is sent as VT_I4.
        Variant[] arrayOfVariant = { new Variant(nAppearance, (short)3, false), new Variant(-4147, (short)3, false), new Variant(objRet, true) };
        vtblCall(52, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[2].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant copyPicture(int nAppearance, int nFormat)



            throws ComJniException
    {
        Variant objRet = new Variant();
        // Both values come from the caller, so (3, 1) would pack [3, 1, out] with each input as
        // VT_I4.
        Variant[] arrayOfVariant = { new Variant(nAppearance, (short)3, false), new Variant(nFormat, (short)3, false), new Variant(objRet, true) };
        vtblCall(52, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[2].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant cut()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // Like bringToFront and copy, this returns whatever Variant the slot writes back. It is
        // not interpreted here.
        vtblCall(56, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant delete()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        vtblCall(60, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public IDispatch duplicate()

            throws ComJniException
    {
        IDispatch pdispatchRet = null;
        Variant[] arrayOfVariant = { new Variant(pdispatchRet, true) };
        vtblCall(64, arrayOfVariant, IButtons.IID);
        // As in getParent, the returned pointer is wrapped as a generic IDispatch.
        pdispatchRet = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return pdispatchRet;
    }

    public boolean getEnabled()

            throws ComJniException
    {
        boolean boolRet = false;
        // Boolean slots use the Variant(boolean, flag) constructor with no explicit type code. The
        // value is read back with getBoolean.
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        vtblCall(68, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setEnabled(boolean boolValue)

            throws ComJniException
    {
        // Property setters pass their value with the flag false and read nothing back. Each setter
        // sits in the slot right after its getter, here 72 after 68.
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(72, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public double getHeight()

            throws ComJniException
    {
        double dblRet = 0.0D;
        // The type code (short)5 is VT_R8, so the height travels as a double and is read back with
        // getDouble.
        Variant[] arrayOfVariant = { new Variant(dblRet, (short)5, true) };
        vtblCall(76, arrayOfVariant, IButtons.IID);
        dblRet = arrayOfVariant[0].getDouble();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return dblRet;
    }

    public void setHeight(double dblValue)

            throws ComJniException
    {
        // Sends the double as VT_R8 to offset 80, one slot past getHeight at 76.
        Variant[] arrayOfVariant = { new Variant(dblValue, (short)5, false) };
        vtblCall(80, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public void _Dummy12()

            throws ComJniException
    {
        // Takes no arguments and gives no result, so the call at offset 84 sits between the Height
        // pair and the Left pair.
        Variant[] arrayOfVariant = new Variant[0];
        vtblCall(84, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public double getLeft()

            throws ComJniException
    {
        double dblRet = 0.0D;
        Variant[] arrayOfVariant = { new Variant(dblRet, (short)5, true) };
        // Follows the same VT_R8 get pattern as getHeight, at offset 88.
        vtblCall(88, arrayOfVariant, IButtons.IID);
        dblRet = arrayOfVariant[0].getDouble();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return dblRet;
    }

    public void setLeft(double dblValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(dblValue, (short)5, false) };
        vtblCall(92, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getLocked()

            throws ComJniException
    {
        boolean boolRet = false;
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        // Follows the same boolean get pattern as getEnabled. Its setter is at the next slot, 100.
        vtblCall(96, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setLocked(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(100, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public void _Dummy15()

            throws ComJniException
    {
        // Calls offset 104 with an empty array, between the Locked pair and the OnAction pair.
        Variant[] arrayOfVariant = new Variant[0];
        vtblCall(104, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public String getOnAction()

            throws ComJniException
    {
        String strRet = null;
        // The type code (short)8 is VT_BSTR. getString converts the returned string, and strRet
        // starts as null only to seed the slot.
        Variant[] arrayOfVariant = { new Variant(strRet, (short)8, true) };
        vtblCall(108, arrayOfVariant, IButtons.IID);
        strRet = arrayOfVariant[0].getString();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return strRet;
    }

    public void setOnAction(String strValue)

            throws ComJniException
    {
        // The caller's string is sent as VT_BSTR with the flag false. A null strValue is handed to
        // the Variant constructor as is.
        Variant[] arrayOfVariant = { new Variant(strValue, (short)8, false) };
        vtblCall(112, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant getPlacement()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // Placement is typed as Variant, so the slot's value is returned without conversion.
        vtblCall(116, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public void setPlacement(Variant objValue)

            throws ComJniException
    {
        // Variant-typed inputs go through createVTblVArg instead of the Variant(value, type, flag)
        // constructors. The loop releases what createVTblVArg returned.
        Variant[] arrayOfVariant = { createVTblVArg(objValue) };
        vtblCall(120, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getPrintObject()

            throws ComJniException
    {
        boolean boolRet = false;
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        vtblCall(124, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setPrintObject(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(128, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant select()

            throws ComJniException
    {
        // The no-argument form puts the marker from Variant.createNoParam in the Replace position.
        // Both select overloads therefore call offset 132 with two slots and read the result from
        // index 1.
        Variant noParam = Variant.createNoParam();
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { createVTblVArg(noParam), new Variant(objRet, true) };
        vtblCall(132, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[1].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant select(Variant objReplace)


            throws ComJniException
    {
        Variant objRet = new Variant();
        // The caller's Replace value is wrapped exactly like the no-param marker in the overload
        // above, so passing Variant.createNoParam() here behaves like select().
        Variant[] arrayOfVariant = { createVTblVArg(objReplace), new Variant(objRet, true) };
        vtblCall(132, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[1].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant sendToBack()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // Same shape as bringToFront at offset 44, here at offset 136.
        vtblCall(136, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public double getTop()

            throws ComJniException
    {
        double dblRet = 0.0D;
        // Same VT_R8 get pattern at offset 140, with setTop at 144.
        Variant[] arrayOfVariant = { new Variant(dblRet, (short)5, true) };
        vtblCall(140, arrayOfVariant, IButtons.IID);
        dblRet = arrayOfVariant[0].getDouble();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return dblRet;
    }

    public void setTop(double dblValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(dblValue, (short)5, false) };
        vtblCall(144, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public void _Dummy22()

            throws ComJniException
    {
        Variant[] arrayOfVariant = new Variant[0];
        // Calls offset 148 with an empty array, between the Top pair and the Visible pair.
        vtblCall(148, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getVisible()

            throws ComJniException
    {
        boolean boolRet = false;
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        // Boolean get at offset 152, with its setter one slot later at 156.
        vtblCall(152, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setVisible(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(156, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public double getWidth()

            throws ComJniException
    {
        double dblRet = 0.0D;
        // Same VT_R8 get pattern at offset 160, with setWidth at 164.
        Variant[] arrayOfVariant = { new Variant(dblRet, (short)5, true) };
        vtblCall(160, arrayOfVariant, IButtons.IID);
        dblRet = arrayOfVariant[0].getDouble();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return dblRet;
    }

    public void setWidth(double dblValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(dblValue, (short)5, false) };
        vtblCall(164, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public int getZOrder()

            throws ComJniException
    {
        int intRet = 0;
        // Read with getInt rather than toInt as in getCreator. No setter follows, since offset 172
        // belongs to getShapeRange.
        Variant[] arrayOfVariant = { new Variant(intRet, (short)3, true) };
        vtblCall(168, arrayOfVariant, IButtons.IID);
        intRet = arrayOfVariant[0].getInt();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return intRet;
    }

    public ShapeRange getShapeRange()

            throws ComJniException
    {
        ShapeRange rgretRet = null;
        Variant[] arrayOfVariant = { new Variant(rgretRet, true) };
        vtblCall(172, arrayOfVariant, IButtons.IID);
        // The pointer is wrapped by ShapeRangeJCW with the flag false, the same way Application,
        // Font and the other object getters wrap theirs.
        rgretRet = ShapeRangeJCW.getShapeRangeFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return rgretRet;
    }

    public boolean getAddIndent()

            throws ComJniException
    {
        boolean boolRet = false;
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        // Boolean get at offset 176, with setAddIndent at 180.
        vtblCall(176, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setAddIndent(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(180, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant getAutoScaleFont()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // AutoScaleFont is Variant-typed, so its get and put at 184 and 188 pass Variants without
        // conversion.
        vtblCall(184, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public void setAutoScaleFont(Variant objValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { createVTblVArg(objValue) };
        vtblCall(188, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getAutoSize()

            throws ComJniException
    {
        boolean boolRet = false;
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        // Boolean get at offset 192, with setAutoSize at 196.
        vtblCall(192, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setAutoSize(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(196, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public String getCaption()

            throws ComJniException
    {
        String strRet = null;
        Variant[] arrayOfVariant = { new Variant(strRet, (short)8, true) };
        // VT_BSTR get at offset 200, with setCaption at 204.
        vtblCall(200, arrayOfVariant, IButtons.IID);
        strRet = arrayOfVariant[0].getString();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return strRet;
    }

    public void setCaption(String strValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(strValue, (short)8, false) };
        vtblCall(204, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Characters getCharacters()

            throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Characters rgretRet = null;
        // One no-param marker is wrapped twice, once for Start and once for Length. All three
        // getCharacters overloads call offset 208, and the Characters pointer comes back at index
        // 2.
        Variant[] arrayOfVariant = { createVTblVArg(noParam), createVTblVArg(noParam), new Variant(rgretRet, true) };
        vtblCall(208, arrayOfVariant, IButtons.IID);
        rgretRet = CharactersJCW.getCharactersFromComPtr(arrayOfVariant[2].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return rgretRet;
    }

    public Characters getCharacters(Variant objStart)



            throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Characters rgretRet = null;
        // Only Length is defaulted. To give a Length but no Start, call the two-argument form with
        // Variant.createNoParam() as the Start.
        Variant[] arrayOfVariant = { createVTblVArg(objStart), createVTblVArg(noParam), new Variant(rgretRet, true) };
        vtblCall(208, arrayOfVariant, IButtons.IID);
        rgretRet = CharactersJCW.getCharactersFromComPtr(arrayOfVariant[2].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return rgretRet;
    }

    public Characters getCharacters(Variant objStart, Variant objLength)




            throws ComJniException
    {
        Characters rgretRet = null;
        // Both positions come from the caller. Either one may itself be a createNoParam marker.
        Variant[] arrayOfVariant = { createVTblVArg(objStart), createVTblVArg(objLength), new Variant(rgretRet, true) };
        vtblCall(208, arrayOfVariant, IButtons.IID);
        rgretRet = CharactersJCW.getCharactersFromComPtr(arrayOfVariant[2].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return rgretRet;
    }

    public Variant checkSpelling()

            throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant objRet = new Variant();
        // Has four optional positions (custom dictionary, ignore-uppercase, always-suggest,
        // language), each filled with the no-param marker here. The result is at index 4, and all
        // five overloads share offset 212.
        Variant[] arrayOfVariant = { createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(objRet, true) };
        vtblCall(212, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[4].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant checkSpelling(Variant objCustomDictionary)




            throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant objRet = new Variant();
        // The overloads fill trailing positions only. To skip an earlier argument while giving a
        // later one, pass Variant.createNoParam() in its place.
        Variant[] arrayOfVariant = { createVTblVArg(objCustomDictionary), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(objRet, true) };
        vtblCall(212, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[4].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant checkSpelling(Variant objCustomDictionary, Variant objIgnoreUppercase)






            throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant objRet = new Variant();
        // Defaults the last two positions. The result slot stays at index 4 whatever number of
        // arguments the caller gives.
        Variant[] arrayOfVariant = { createVTblVArg(objCustomDictionary), createVTblVArg(objIgnoreUppercase), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(objRet, true) };
        vtblCall(212, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[4].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant checkSpelling(Variant objCustomDictionary, Variant objIgnoreUppercase, Variant objAlwaysSuggest)







            throws ComJniException
    {
        Variant noParam = Variant.createNoParam();
        Variant objRet = new Variant();
        // Defaults only the spell-language position, with the same layout as the other overloads.
        Variant[] arrayOfVariant = { createVTblVArg(objCustomDictionary), createVTblVArg(objIgnoreUppercase), createVTblVArg(objAlwaysSuggest), createVTblVArg(noParam), new Variant(objRet, true) };
        vtblCall(212, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[4].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Variant checkSpelling(Variant objCustomDictionary, Variant objIgnoreUppercase, Variant objAlwaysSuggest, Variant objSpellLanguage)






            throws ComJniException
    {
        Variant objRet = new Variant();
        // Every position comes from the caller, so no marker is created in this overload.
        Variant[] arrayOfVariant = { createVTblVArg(objCustomDictionary), createVTblVArg(objIgnoreUppercase), createVTblVArg(objAlwaysSuggest), createVTblVArg(objSpellLanguage), new Variant(objRet, true) };
        vtblCall(212, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[4].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public Font getFont()

            throws ComJniException
    {
        Font fontRet = null;
        Variant[] arrayOfVariant = { new Variant(fontRet, true) };
        vtblCall(216, arrayOfVariant, IButtons.IID);
        // The Font pointer is detached and wrapped through FontJCW before the release loop, as in
        // the other object getters.
        fontRet = FontJCW.getFontFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return fontRet;
    }

    public String getFormula()

            throws ComJniException
    {
        String strRet = null;
        Variant[] arrayOfVariant = { new Variant(strRet, (short)8, true) };
        // VT_BSTR get at offset 220, with setFormula at 224.
        vtblCall(220, arrayOfVariant, IButtons.IID);
        strRet = arrayOfVariant[0].getString();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return strRet;
    }

    public void setFormula(String strValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(strValue, (short)8, false) };
        vtblCall(224, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant getHorizontalAlignment()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // Alignment is Variant-typed. The returned Variant is passed back unchanged, and the
        // setter at 232 takes a Variant.
        vtblCall(228, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public void setHorizontalAlignment(Variant objValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { createVTblVArg(objValue) };
        vtblCall(232, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getLockedText()

            throws ComJniException
    {
        boolean boolRet = false;
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        // Boolean get at offset 236, with setLockedText at 240.
        vtblCall(236, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setLockedText(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(240, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant getOrientation()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // Variant get at offset 244, with setOrientation at 248.
        vtblCall(244, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public void setOrientation(Variant objValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { createVTblVArg(objValue) };
        vtblCall(248, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public String getText()

            throws ComJniException
    {
        String strRet = null;
        Variant[] arrayOfVariant = { new Variant(strRet, (short)8, true) };
        // VT_BSTR get at offset 252, with setText at 256.
        vtblCall(252, arrayOfVariant, IButtons.IID);
        strRet = arrayOfVariant[0].getString();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return strRet;
    }

    public void setText(String strValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(strValue, (short)8, false) };
        vtblCall(256, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant getVerticalAlignment()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // Variant get at offset 260, with setVerticalAlignment at 264.
        vtblCall(260, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public void setVerticalAlignment(Variant objValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { createVTblVArg(objValue) };
        vtblCall(264, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public int getReadingOrder()

            throws ComJniException
    {
        int intRet = 0;
        Variant[] arrayOfVariant = { new Variant(intRet, (short)3, true) };
        // Unlike the alignment properties, reading order is a typed VT_I4 int read with getInt.
        vtblCall(268, arrayOfVariant, IButtons.IID);
        intRet = arrayOfVariant[0].getInt();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return intRet;
    }

    public void setReadingOrder(int nValue)

            throws ComJniException
    {
        // Sends the int as VT_I4 to offset 272, the slot after the getter.
        Variant[] arrayOfVariant = { new Variant(nValue, (short)3, false) };
        vtblCall(272, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant getAccelerator()

            throws ComJniException
    {
        Variant objRet = new Variant();
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        // Variant get at offset 276, with setAccelerator at 280.
        vtblCall(276, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public void setAccelerator(Variant objValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { createVTblVArg(objValue) };
        vtblCall(280, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getCancelButton()

            throws ComJniException
    {
        boolean boolRet = false;
        // The next four boolean pairs (Cancel, Default, Dismiss, Help) fill offsets 284 to 312 in
        // get-then-put order.
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        vtblCall(284, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setCancelButton(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(288, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getDefaultButton()

            throws ComJniException
    {
        boolean boolRet = false;
        // Boolean get at offset 292, with its setter at 296.
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        vtblCall(292, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setDefaultButton(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(296, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getDismissButton()

            throws ComJniException
    {
        boolean boolRet = false;
        // Boolean get at offset 300, with its setter at 304.
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        vtblCall(300, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setDismissButton(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(304, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public boolean getHelpButton()

            throws ComJniException
    {
        boolean boolRet = false;
        // Boolean get at offset 308, with its setter at 312.
        Variant[] arrayOfVariant = { new Variant(boolRet, true) };
        vtblCall(308, arrayOfVariant, IButtons.IID);
        boolRet = arrayOfVariant[0].getBoolean();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return boolRet;
    }

    public void setHelpButton(boolean boolValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { new Variant(boolValue, false) };
        vtblCall(312, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Variant getPhoneticAccelerator()

            throws ComJniException
    {
        Variant objRet = new Variant();
        // Variant get at offset 316, with its setter at 320, the last property pair before the
        // collection methods.
        Variant[] arrayOfVariant = { new Variant(objRet, true) };
        vtblCall(316, arrayOfVariant, IButtons.IID);
        objRet = arrayOfVariant[0].getVariant();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return objRet;
    }

    public void setPhoneticAccelerator(Variant objValue)

            throws ComJniException
    {
        Variant[] arrayOfVariant = { createVTblVArg(objValue) };
        vtblCall(320, arrayOfVariant, IButtons.IID);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
    }

    public Button add(double dblLeft, double dblTop, double dblWidth, double dblHeight)



            throws ComJniException
    {
        Button optionRet = null;
        // Packs four VT_R8 inputs in left, top, width, height order followed by the out-slot. For
        // example, add(10, 20, 80, 24) sends [10.0, 20.0, 80.0, 24.0, out], and the new Button is
        // read from index 4.
        Variant[] arrayOfVariant = { new Variant(dblLeft, (short)5, false), new Variant(dblTop, (short)5, false), new Variant(dblWidth, (short)5, false), new Variant(dblHeight, (short)5, false), new Variant(optionRet, true) };
        vtblCall(324, arrayOfVariant, IButtons.IID);
        // The pointer is wrapped through ButtonJCW with the flag false, matching the other object
        // getters.
        optionRet = ButtonJCW.getButtonFromComPtr(arrayOfVariant[4].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return optionRet;
    }

    public int getCount()

            throws ComJniException
    {
        int pcRet = 0;
        // The count is read as a VT_I4 int, so a collection with no buttons gives 0 rather than
        // null.
        Variant[] arrayOfVariant = { new Variant(pcRet, (short)3, true) };
        vtblCall(328, arrayOfVariant, IButtons.IID);
        pcRet = arrayOfVariant[0].getInt();
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return pcRet;
    }

    public GroupObject group()

            throws ComJniException
    {
        GroupObject groupRet = null;
        Variant[] arrayOfVariant = { new Variant(groupRet, true) };
        vtblCall(332, arrayOfVariant, IButtons.IID);
        // Takes no arguments, and the pointer returned at offset 332 is wrapped through
        // GroupObjectJCW.
        groupRet = GroupObjectJCW.getGroupObjectFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return groupRet;
    }

    public IDispatch item(Variant Index)

            throws ComJniException
    {
        IDispatch result = null;
        // The Index Variant is wrapped by createVTblVArg like other Variant inputs. Offset 336 is
        // slot 84, and the item comes back at index 1 as a plain IDispatch.
        Variant[] arrayOfVariant = { createVTblVArg(Index),
        new Variant(result, true) };
        vtblCall(336, arrayOfVariant, IButtons.IID);
        result = IDispatchJCW.getIDispatchFromComPtr(arrayOfVariant[1].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return result;
    }

    public IUnknown _NewEnum()

            throws ComJniException
    {
        IUnknown retVal = null;
        Variant[] arrayOfVariant = { new Variant(retVal, true) };
        vtblCall(340, arrayOfVariant, IButtons.IID);
        // The enumerator from offset 340, the last slot used here, is wrapped only as an IUnknown
        // through IUnknownJCW. This class adds no iteration of its own on top of it.
        retVal = IUnknownJCW.getIUnknownFromComPtr(arrayOfVariant[0].detachUnknownPtr(), false);
        for (int i = 0; i < arrayOfVariant.length; i++)
            arrayOfVariant[i].release();
        return retVal;
    }
}
