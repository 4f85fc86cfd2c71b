package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.GroupObject;
import jcw.Excel.ILines;
import jcw.Excel.Line;
import jcw.Excel.ShapeRange;

/**
 * Wraps an ILines COM pointer and calls its methods by vtable offset. Every call follows one
 * pattern. It builds a Variant array with the arguments in declared order and the result slot
 * (flagged true) last. It calls vtblCall with the offset and ILines.IID, reads the result from the
 * array, then releases every slot. The offsets step by 4, one per slot. The first is 28, which is
 * 7 × 4 and so skips the three IUnknown and four IDispatch slots. Adding or removing a slot shifts
 * every later offset.
 */
public class ILinesJCW extends IDispatchJCW implements ILines, IDispatch
{
    /**
     * Converts a COM interface pointer to a Java ILines.
     * @param comPtr The COM interface pointer, as received by a COM call.
     * @param duplicateInterface whether to duplicate the interface pointer.
     * @return ILines, or null if comPtr is 0
     */
    public static ILines getILinesFromComPtr(int comPtr, boolean duplicateInterface)
        throws ComJniException
    {
        // A zero pointer yields null instead of a wrapper. Otherwise the pointer goes to the
        // constructor that passes no IID, with the duplicate flag as given.
        return (comPtr == 0) ? null 
            : new ILinesJCW(comPtr, duplicateInterface);
    }

    /**
     * Converts a COM interface pointer to a Java ILines.
     * @param comPtr The COM interface pointer, as received by a COM call.
     * @return ILines, or null if comPtr is 0
     */
    public static ILines getILinesFromComPtr(int comPtr) throws ComJniException
    {
        // Zero gives null. Otherwise the constructor passes ILines.IID to the superclass.
        return (comPtr == 0) ? null : new ILinesJCW(comPtr);
    }

    /**
     * Converts an IUnknown to an ILines.
     * @param iunknown the IUnknown
     * @return ILines, or null if iunknown is null
     */
    public static ILines getILinesFromUnknown(IUnknown iunknown) throws ComJniException
    {
        // A null IUnknown returns null before any constructor runs.
        return (iunknown == null) ? null : new ILinesJCW(iunknown);
    }

    /**
     * Converts a COM interface pointer to a Java ILines without casting it by IID.
     * @param comPtr The COM interface pointer, as received by a COM call.
     * @param duplicateInterface whether to duplicate the interface pointer.
     * @return ILines, or null if comPtr is 0
     */
    public static ILines convertComPtrToILines(int comPtr, boolean duplicateInterface)
        throws ComJniException
    {
        // The middle true only fills the ignored parameter of the three-argument constructor, and
        // ILines.IID is still passed to the superclass.
        return (comPtr == 0) ? null 
            : new ILinesJCW(comPtr, true, duplicateInterface);
    }

    /**
     * Constructs an ILinesJCW from a COM interface pointer.
     * @param interfacePtr pointer to a COM interface.
     * @param dupInterface true to duplicate the interface, false to just use it.
     */
    protected ILinesJCW(int interfacePtr, boolean dupInterface) 
        throws ComJniException
    {
        // This is the only constructor that hands the superclass no IID.
        super(interfacePtr, dupInterface);
    }

    /**
     * Constructs an ILinesJCW from a COM interface pointer.
     * @param interfacePtr pointer to a COM interface.
     */
    protected ILinesJCW(int interfacePtr) 
        throws ComJniException
    {
        // ILines.IID is passed, so the pointer is taken as an ILines.
        super(interfacePtr, ILines.IID);
    }

    /**
     * Constructs an ILinesJCW from a COM interface pointer.
     * @param interfacePtr pointer to a COM interface.
     * @param iid IID of the interface.
     */
    protected ILinesJCW(int interfacePtr, Guid iid) 
        throws ComJniException
    {
        // The IID comes from the caller, and nothing here compares it with ILines.IID.
        super(interfacePtr, iid);
    }

    /**
     * Constructs an ILinesJCW from an existing interface.
     * @param iunk The IUnknown interface that must point to a ILines.
     */
    protected ILinesJCW(IUnknown iunk) 
        throws ComJniException
    {
        // iunk goes to the superclass together with ILines.IID.
        super(iunk, ILines.IID);
    }

    /**
     * Constructs an ILinesJCW from an existing interface.
     * @param iunk The IUnknown interface.
     * @param iid IID of the interface (used to cast the interface).
     */
    protected ILinesJCW(IUnknown iunk, Guid iid) 
        throws ComJniException
    {
        // The IID is passed on as given.
        super(iunk, iid);
    }

    /**
     * Constructs an ILinesJCW, duplicating the original pointer optionally.
     * @param interfacePtr pointer to a COM interface.
     * @param mustNotBeNull not used by this constructor.
     * @param dupInterface true to duplicate the interface, false to just use it.
     */
    protected ILinesJCW(int interfacePtr, boolean mustNotBeNull, boolean dupInterface) 
        throws ComJniException
    {
        // mustNotBeNull is ignored. Without it, this signature would clash with ILinesJCW(int,
        // boolean), which takes no IID.
        super(interfacePtr, ILines.IID, dupInterface);
    }

    /**
     * Constructs an ILinesJCW, duplicating the original pointer optionally.
     *
     * @param interfacePtr pointer to a COM interface.
     * @param iid iid of the interface
     * @param dupInterface true to duplicate the interface, false to just use it.
     */
    protected ILinesJCW(int interfacePtr, Guid iid, boolean dupInterface) 
        throws ComJniException
    {
        // The IID and the duplicate flag both come from the caller.
        super(interfacePtr, iid, dupInterface);
    }

    /**
     * invokes ILines_get_Application
     * <br>Returns the Application object.
     * @return Application
     */
    @Override
    public Application getApplication() 
        throws ComJniException
    {
        // declare return value
        Application retVal = (Application) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(28, vArray, ILines.IID);
        // convert return value
        retVal = (Application)Application.getApplicationFromComPtr(vArray[0].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // The pointer is detached from the result slot and wrapped with duplicate set to false, so
        // it is used as is rather than duplicated. The conversion has to stay ahead of the release
        // loop, which frees every slot in the array.
        return retVal;
    }

    /**
     * invokes ILines_get_Creator
     * <br>Returns the creator of the object.
     * @return int
     */
    @Override
    public int getCreator() 
        throws ComJniException
    {
        // declare return value
        int retVal = 0;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 3, true)
        };

        // call the vtbl method
        vtblCall(32, vArray, ILines.IID);
        // convert return value
        retVal = (int) vArray[0].toInt();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Type code 3 is VT_I4, and the int is read with toInt before the slots are released.
        return retVal;
    }

    /**
     * invokes ILines_get_Parent
     * <br>Returns the parent object of the object.
     * @return IDispatch
     */
    @Override
    public IDispatch getParent() 
        throws ComJniException
    {
        // declare return value
        IDispatch retVal = (IDispatch) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(36, vArray, ILines.IID);
        // convert return value
        retVal = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(vArray[0].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Parent comes back as a plain IDispatch, wrapped from the detached pointer without
        // duplication.
        return retVal;
    }

    /**
     * Placeholder vtable slot; called without arguments.
     */
    @Override
    public void _Dummy3() throws ComJniException
    {
        // Offset 40 lies between Parent (36) and BringToFront (44). The call passes an empty
        // array, so there is nothing to convert or release.
        vtblCall(40, new Variant[0], ILines.IID);
    }

    /**
     * invokes ILines_BringToFront
     * <br>Brings the Lines to the front of the z-order
     * @return Variant
     */
    @Override
    public Variant bringToFront() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(44, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // The result is read with getVariant before the loop releases the slot it came from.
        return retVal;
    }

    /**
     * invokes ILines_Copy
     * <br>Copies the Lines object.
     * @return Variant
     */
    @Override
    public Variant copy() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(48, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // This has the same one-slot shape as bringToFront, at offset 48 with the result at index
        // 0.
        return retVal;
    }

    /**
     * invokes ILines_CopyPicture
     * <br>Copies a picture of an object to the Clipboard, using the default appearance (2) and format (-4147).
     * @return Variant
     */
    @Override
    public Variant copyPicture() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(2, (short) 3, false), 
            new Variant(-4147, (short) 3, false), 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(52, vArray, ILines.IID);
        // convert return value
        retVal = vArray[2].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // With no arguments the call still sends both values, Appearance as 2 and Format as -4147,
        // so the result sits at index 2 rather than 0. All three copyPicture overloads use offset
        // 52 and this same three-slot layout.
        return retVal;
    }

    /**
     * invokes ILines_CopyPicture
     * <br>Copies a picture of an object to the Clipboard, using the default format (-4147).
     * @param Appearance int
     * @return Variant
     */
    @Override
    public Variant copyPicture(
        int Appearance
        ) 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(Appearance, (short) 3, false), 
            new Variant(-4147, (short) 3, false), 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(52, vArray, ILines.IID);
        // convert return value
        retVal = vArray[2].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Only Format falls back to -4147 here. Appearance is passed through as VT_I4 (type code
        // 3) with no range check.
        return retVal;
    }

    /**
     * invokes ILines_CopyPicture
     * <br>Copies a picture of an object to the Clipboard.
     * @param Appearance int
     * @param Format int
     * @return Variant
     */
    @Override
    public Variant copyPicture(
        int Appearance, 
        int Format
        ) 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(Appearance, (short) 3, false), 
            new Variant(Format, (short) 3, false), 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(52, vArray, ILines.IID);
        // convert return value
        retVal = vArray[2].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Both values go through as VT_I4 unchanged. Any range checking happens on the COM side,
        // and a failure there surfaces from vtblCall as a ComJniException.
        return retVal;
    }

    /**
     * invokes ILines_Cut
     * <br>Cuts the Lines object.
     * @return Variant
     */
    @Override
    public Variant cut() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(56, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Cut sits at offset 56 and has one result slot, so the result is always index 0.
        return retVal;
    }

    /**
     * invokes ILines_Delete
     * <br>Deletes the Lines object.
     * @return Variant
     */
    @Override
    public Variant delete() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(60, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Delete sits at offset 60, with the result at index 0 like the other no-argument actions.
        return retVal;
    }

    /**
     * invokes ILines_Duplicate
     * <br>Creates a duplicate of the Lines object and returns a reference to the duplicate.
     * @return IDispatch
     */
    @Override
    public IDispatch duplicate() 
        throws ComJniException
    {
        // declare return value
        IDispatch retVal = (IDispatch) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(64, vArray, ILines.IID);
        // convert return value
        retVal = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(vArray[0].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // The duplicate comes back as a plain IDispatch, wrapped from the detached pointer without
        // duplicating it.
        return retVal;
    }

    /**
     * invokes ILines_get_Enabled
     * <br>Returns True if the object is enabled.
     * @return boolean
     */
    @Override
    public boolean getEnabled() 
        throws ComJniException
    {
        // declare return value
        boolean retVal = false;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(68, vArray, ILines.IID);
        // convert return value
        retVal = (boolean) vArray[0].getBoolean();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // The result slot starts from false and is read with getBoolean. The getter at 68 pairs
        // with put_Enabled at 72.
        return retVal;
    }

    /**
     * invokes ILines_put_Enabled
     * <br>Sets whether the object is enabled.
     * @param pEnabled boolean
     */
    @Override
    public void setEnabled(
        boolean pEnabled
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pEnabled, false)
        };

        // call the vtbl method
        vtblCall(72, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_Height
     * <br>Returns the height of the object.
     * @return double
     */
    @Override
    public double getHeight() 
        throws ComJniException
    {
        // declare return value
        double retVal = 0.0D;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 5, true)
        };

        // call the vtbl method
        vtblCall(76, vArray, ILines.IID);
        // convert return value
        retVal = (double) vArray[0].getDouble();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Type code 5 is VT_R8, which matches the Java double. put_Height at 80 uses the same
        // code.
        return retVal;
    }

    /**
     * invokes ILines_put_Height
     * <br>Sets the height of the object.
     * @param pHeight double
     */
    @Override
    public void setHeight(
        double pHeight
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pHeight, (short) 5, false)
        };

        // call the vtbl method
        vtblCall(80, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * Placeholder vtable slot; called without arguments.
     */
    @Override
    public void _Dummy12() throws ComJniException
    {
        // Offset 84 lies between put_Height (80) and get_Left (88). The empty array means there is
        // nothing to convert or release.
        vtblCall(84, new Variant[0], ILines.IID);
    }

    /**
     * invokes ILines_get_Left
     * <br>Returns the left position of the object.
     * @return double
     */
    @Override
    public double getLeft() 
        throws ComJniException
    {
        // declare return value
        double retVal = 0.0D;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 5, true)
        };

        // call the vtbl method
        vtblCall(88, vArray, ILines.IID);
        // convert return value
        retVal = (double) vArray[0].getDouble();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Left uses the same VT_R8 layout as Height, and its setter is at 92.
        return retVal;
    }

    /**
     * invokes ILines_put_Left
     * <br>Sets the left position of the object.
     * @param pLeft double
     */
    @Override
    public void setLeft(
        double pLeft
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pLeft, (short) 5, false)
        };

        // call the vtbl method
        vtblCall(92, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_Locked
     * <br>Returns True if the object is locked.
     * @return boolean
     */
    @Override
    public boolean getLocked() 
        throws ComJniException
    {
        // declare return value
        boolean retVal = false;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(96, vArray, ILines.IID);
        // convert return value
        retVal = (boolean) vArray[0].getBoolean();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Locked pairs the getter at 96 with the setter at 100.
        return retVal;
    }

    /**
     * invokes ILines_put_Locked
     * <br>Sets whether the object is locked.
     * @param pLocked boolean
     */
    @Override
    public void setLocked(
        boolean pLocked
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pLocked, false)
        };

        // call the vtbl method
        vtblCall(100, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * Placeholder vtable slot; called without arguments.
     */
    @Override
    public void _Dummy15() throws ComJniException
    {
        // Offset 104 lies between put_Locked (100) and get_OnAction (108), with an empty array as
        // above.
        vtblCall(104, new Variant[0], ILines.IID);
    }

    /**
     * invokes ILines_get_OnAction
     * <br>Returns the name of the macro that runs when the object is clicked.
     * @return String
     */
    @Override
    public String getOnAction() 
        throws ComJniException
    {
        // declare return value
        String retVal = (String) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 8, true)
        };

        // call the vtbl method
        vtblCall(108, vArray, ILines.IID);
        // convert return value
        retVal = (String) vArray[0].getString();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Type code 8 is VT_BSTR. The string is read with getString before the slot is released.
        return retVal;
    }

    /**
     * invokes ILines_put_OnAction
     * <br>Sets the name of the macro that runs when the object is clicked.
     * @param pOnAction String
     */
    @Override
    public void setOnAction(
        String pOnAction
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pOnAction, (short) 8, false)
        };

        // call the vtbl method
        vtblCall(112, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_Placement
     * <br>Returns the placement of the object.
     * @return Variant
     */
    @Override
    public Variant getPlacement() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(116, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Placement is a Variant in both directions, so no type code is fixed here. setPlacement
        // passes its value through createVTblVArg.
        return retVal;
    }

    /**
     * invokes ILines_put_Placement
     * <br>Sets the placement of the object.
     * @param pPlacement Variant
     */
    @Override
    public void setPlacement(
        Variant pPlacement
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            createVTblVArg(pPlacement)
        };

        // call the vtbl method
        vtblCall(120, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_PrintObject
     * <br>Returns True if the object will be printed.
     * @return boolean
     */
    @Override
    public boolean getPrintObject() 
        throws ComJniException
    {
        // declare return value
        boolean retVal = false;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(124, vArray, ILines.IID);
        // convert return value
        retVal = (boolean) vArray[0].getBoolean();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // PrintObject pairs the getter at 124 with the setter at 128.
        return retVal;
    }

    /**
     * invokes ILines_put_PrintObject
     * <br>Sets whether the object will be printed.
     * @param pPrintObject boolean
     */
    @Override
    public void setPrintObject(
        boolean pPrintObject
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pPrintObject, false)
        };

        // call the vtbl method
        vtblCall(128, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_Select
     * <br>Selects the object, leaving the Replace argument out.
     * @return Variant
     */
    @Override
    public Variant select() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            createVTblVArg(Variant.createNoParam()), 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(132, vArray, ILines.IID);
        // convert return value
        retVal = vArray[1].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // createNoParam marks Replace as omitted, so both select overloads share offset 132 and a
        // two-slot layout with the result at index 1.
        return retVal;
    }

    /**
     * invokes ILines_Select
     * <br>Selects the object.
     * @param Replace Variant
     * @return Variant
     */
    @Override
    public Variant select(
        Variant Replace
        ) 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            createVTblVArg(Replace), 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(132, vArray, ILines.IID);
        // convert return value
        retVal = vArray[1].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Replace goes to createVTblVArg exactly as given. Only the no-argument overload supplies
        // the omitted marker.
        return retVal;
    }

    /**
     * invokes ILines_SendToBack
     * <br>Sends the Lines to the back of the z-order
     * @return Variant
     */
    @Override
    public Variant sendToBack() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(136, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // SendToBack at 136 follows select at 132 and has the same single-slot layout as
        // bringToFront.
        return retVal;
    }

    /**
     * invokes ILines_get_Top
     * <br>Returns the top position of the object.
     * @return double
     */
    @Override
    public double getTop() 
        throws ComJniException
    {
        // declare return value
        double retVal = 0.0D;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 5, true)
        };

        // call the vtbl method
        vtblCall(140, vArray, ILines.IID);
        // convert return value
        retVal = (double) vArray[0].getDouble();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Top is read as VT_R8, and put_Top is at 144.
        return retVal;
    }

    /**
     * invokes ILines_put_Top
     * <br>Sets the top position of the object.
     * @param pTop double
     */
    @Override
    public void setTop(
        double pTop
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pTop, (short) 5, false)
        };

        // call the vtbl method
        vtblCall(144, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * Placeholder vtable slot; called without arguments.
     */
    @Override
    public void _Dummy22() throws ComJniException
    {
        // Offset 148 lies between put_Top (144) and get_Visible (152), with an empty array as
        // above.
        vtblCall(148, new Variant[0], ILines.IID);
    }

    /**
     * invokes ILines_get_Visible
     * <br>Returns whether the object is visible.
     * @return boolean
     */
    @Override
    public boolean getVisible() 
        throws ComJniException
    {
        // declare return value
        boolean retVal = false;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(152, vArray, ILines.IID);
        // convert return value
        retVal = (boolean) vArray[0].getBoolean();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Visible pairs the getter at 152 with the setter at 156, right after the empty-argument
        // call at 148.
        return retVal;
    }

    /**
     * invokes ILines_put_Visible
     * <br>Sets whether the object is visible.
     * @param pVisible boolean
     */
    @Override
    public void setVisible(
        boolean pVisible
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pVisible, false)
        };

        // call the vtbl method
        vtblCall(156, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_Width
     * <br>Returns the width of the object.
     * @return double
     */
    @Override
    public double getWidth() 
        throws ComJniException
    {
        // declare return value
        double retVal = 0.0D;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 5, true)
        };

        // call the vtbl method
        vtblCall(160, vArray, ILines.IID);
        // convert return value
        retVal = (double) vArray[0].getDouble();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Width is VT_R8 at 160, with the setter at 164.
        return retVal;
    }

    /**
     * invokes ILines_put_Width
     * <br>Sets the width of the object.
     * @param pWidth double
     */
    @Override
    public void setWidth(
        double pWidth
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(pWidth, (short) 5, false)
        };

        // call the vtbl method
        vtblCall(164, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_ZOrder
     * <br>Returns the position of the object in the z-order.
     * @return int
     */
    @Override
    public int getZOrder() 
        throws ComJniException
    {
        // declare return value
        int retVal = 0;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 3, true)
        };

        // call the vtbl method
        vtblCall(168, vArray, ILines.IID);
        // convert return value
        retVal = (int) vArray[0].getInt();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // ZOrder has no setter here. The next offset, 172, belongs to ShapeRange.
        return retVal;
    }

    /**
     * invokes ILines_get_ShapeRange
     * <br>Returns the ShapeRange of the object.
     * @return ShapeRange
     */
    @Override
    public ShapeRange getShapeRange() 
        throws ComJniException
    {
        // declare return value
        ShapeRange retVal = (ShapeRange) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(172, vArray, ILines.IID);
        // convert return value
        retVal = (ShapeRange)ShapeRangeJCW.getShapeRangeFromComPtr(vArray[0].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // ShapeRange is wrapped through ShapeRangeJCW from the detached pointer, without
        // duplication.
        return retVal;
    }

    /**
     * invokes ILines_get_ArrowHeadLength
     * <br>Returns the arrowhead length.
     * @return Variant
     */
    @Override
    public Variant getArrowHeadLength() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(176, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // The arrowhead values stay Variants. Their getter and setter pairs sit at 176/180,
        // 184/188 and 192/196.
        return retVal;
    }

    /**
     * invokes ILines_put_ArrowHeadLength
     * <br>Sets the arrowhead length.
     * @param pArrowHeadLength Variant
     */
    @Override
    public void setArrowHeadLength(
        Variant pArrowHeadLength
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            createVTblVArg(pArrowHeadLength)
        };

        // call the vtbl method
        vtblCall(180, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_ArrowHeadStyle
     * <br>Returns the arrowhead style.
     * @return Variant
     */
    @Override
    public Variant getArrowHeadStyle() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(184, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // setArrowHeadStyle passes its Variant through createVTblVArg, like the other Variant
        // setters.
        return retVal;
    }

    /**
     * invokes ILines_put_ArrowHeadStyle
     * <br>Sets the arrowhead style.
     * @param pArrowheadStyle Variant
     */
    @Override
    public void setArrowHeadStyle(
        Variant pArrowheadStyle
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            createVTblVArg(pArrowheadStyle)
        };

        // call the vtbl method
        vtblCall(188, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_ArrowHeadWidth
     * <br>Returns the arrowhead width.
     * @return Variant
     */
    @Override
    public Variant getArrowHeadWidth() 
        throws ComJniException
    {
        // declare return value
        Variant retVal = new Variant();

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(192, vArray, ILines.IID);
        // convert return value
        retVal = vArray[0].getVariant();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // This is the arrowhead width at offset 192, separate from the object width read at 160.
        return retVal;
    }

    /**
     * invokes ILines_put_ArrowHeadWidth
     * <br>Sets the arrowhead width.
     * @param pArrowHeadWidth Variant
     */
    @Override
    public void setArrowHeadWidth(
        Variant pArrowHeadWidth
        ) 
        throws ComJniException
    {
        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            createVTblVArg(pArrowHeadWidth)
        };

        // call the vtbl method
        vtblCall(196, vArray, ILines.IID);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
    }

    /**
     * invokes ILines_get_Border
     * <br>Returns the Border of the object.
     * @return Border
     */
    @Override
    public Border getBorder() 
        throws ComJniException
    {
        // declare return value
        Border retVal = (Border) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(200, vArray, ILines.IID);
        // convert return value
        retVal = (Border)BorderJCW.getBorderFromComPtr(vArray[0].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Border has no setter. The pointer is detached and wrapped by BorderJCW without
        // duplication.
        return retVal;
    }

    /**
     * invokes ILines_Add
     * 
     * <br/>
     * Adds a line.
     *
     * @param BeginX double
     * @param BeginY double
     * @param EndX double
     * @param EndY double
     * @return Line
     */
    @Override
    public Line add(
        double BeginX, 
        double BeginY, 
        double EndX, 
        double EndY
        ) 
        throws ComJniException
    {
        // declare return value
        Line retVal = (Line) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(BeginX, (short) 5, false), 
            new Variant(BeginY, (short) 5, false), 
            new Variant(EndX, (short) 5, false), 
            new Variant(EndY, (short) 5, false), 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(204, vArray, ILines.IID);
        // convert return value
        retVal = (Line)LineJCW.getLineFromComPtr(vArray[4].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // The coordinates go in the order BeginX, BeginY, EndX, EndY as VT_R8 (type code 5), so
        // the Line comes from index 4. Swapping two of them still makes a valid call, just with
        // different ends. For example, add(0, 0, 100, 50) sends 0, 0, 100, 50 and then reads
        // vArray[4].
        return retVal;
    }

    /**
     * invokes ILines_get_Count
     * <br>Returns the number of items in the collection.
     * @return int
     */
    @Override
    public int getCount() 
        throws ComJniException
    {
        // declare return value
        int retVal = 0;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, (short) 3, true)
        };

        // call the vtbl method
        vtblCall(208, vArray, ILines.IID);
        // convert return value
        retVal = (int) vArray[0].getInt();

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Count is VT_I4, read with getInt at offset 208.
        return retVal;
    }

    /**
     * invokes ILines_Group
     * <br>Groups shapes
     * @return GroupObject
     */
    @Override
    public GroupObject group() 
        throws ComJniException
    {
        // declare return value
        GroupObject retVal = (GroupObject) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(212, vArray, ILines.IID);
        // convert return value
        retVal = (GroupObject)GroupObjectJCW.getGroupObjectFromComPtr(vArray[0].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // GroupObject is wrapped through GroupObjectJCW from the detached pointer, without
        // duplication.
        return retVal;
    }

    /**
     * invokes ILines_Item
     * <br>Returns a single object from the collection.
     * @param Index Variant
     * @return IDispatch
     */
    @Override
    public IDispatch item(
        Variant Index
        ) 
        throws ComJniException
    {
        // declare return value
        IDispatch retVal = (IDispatch) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            createVTblVArg(Index), 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(216, vArray, ILines.IID);
        // convert return value
        retVal = (IDispatch)IDispatchJCW.getIDispatchFromComPtr(vArray[1].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // Index may be any Variant and goes through createVTblVArg. The item is taken from index
        // 1, because Index occupies index 0, and is wrapped as a plain IDispatch without
        // duplication.
        return retVal;
    }

    /**
     * invokes ILines__NewEnum
     * <br>Returns an enumerator over the collection.
     * @return IUnknown
     */
    @Override
    public IUnknown _NewEnum() 
        throws ComJniException
    {
        // declare return value
        IUnknown retVal = (IUnknown) null;

        // construct Variant array for return and arguments
        Variant[] vArray = new Variant[] { 
            new Variant(retVal, true)
        };

        // call the vtbl method
        vtblCall(220, vArray, ILines.IID);
        // convert return value
        retVal = (IUnknown)IUnknownJCW.getIUnknownFromComPtr(vArray[0].detachUnknownPtr(), false);

        // release Variant array for return and arguments
        for (int _j = 0; _j < vArray.length; _j++)
            vArray[_j].release();
        // The enumerator comes back as a bare IUnknown from offset 220, the highest offset called
        // in this class.
        return retVal;
    }


}
