/*
 * Wraps a COM interface identified by IGroupBoxes.IID so that Java code can call its members as
 * ordinary methods. Each method packs its arguments and a result slot into a Variant array, calls
 * the inherited vtblCall with a fixed slot number, reads the result back from the last slot, then
 * releases every Variant in the array. The static factories and protected constructors build the
 * wrapper from a raw int pointer or an IUnknown, and a zero pointer or null object yields null
 * instead of a wrapper. Object results are detached from their Variant and handed to the factory
 * of the matching wrapper type. Overloads with fewer parameters fill the omitted arguments with
 * Variant.createNoParam() or fixed default numbers and use the same slot as the fullest overload.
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
import jcw.Excel.Characters;
import jcw.Excel.GroupBox;
import jcw.Excel.GroupObject;
import jcw.Excel.IGroupBoxes;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields of its own, so the interface pointer and all call machinery live in
 * IDispatchJCW. Every method below goes through this.vtblCall with IGroupBoxes.IID, so two calls
 * on one instance share only that inherited state.
 */
public class IGroupBoxesJCW extends IDispatchJCW implements IGroupBoxes, IDispatch {

    /**
     * A zero pointer returns null rather than a wrapper, so callers must null-check the result. A
     * non-zero pointer goes to the two-argument constructor with the flag unchanged, and that
     * constructor passes no interface id to the superclass.
     */
    public static IGroupBoxes getIGroupBoxesFromComPtr(int pComObj, boolean bIncrementRefCount) throws ComJniException {
        if (pComObj == 0) return null;
        return new IGroupBoxesJCW(pComObj, bIncrementRefCount);
    }

    /**
     * Same zero check as above, but this path reaches the constructor that passes IGroupBoxes.IID
     * to the superclass together with the pointer.
     */
    public static IGroupBoxes getIGroupBoxesFromComPtr(int pComObj) throws ComJniException {
        if (pComObj == 0) return null;
        return new IGroupBoxesJCW(pComObj);
    }

    /**
     * Mirrors the zero-pointer check for objects: a null IUnknown gives null, and any other object
     * is wrapped with IGroupBoxes.IID.
     */
    public static IGroupBoxes getIGroupBoxesFromUnknown(IUnknown unk) throws ComJniException {
        return unk == null ? null : (new IGroupBoxesJCW(unk));
    }

    /**
     * Goes through the three-argument constructor with true in its middle position. That
     * constructor hands the pointer, IGroupBoxes.IID and incrementRefCount to the superclass.
     */
    public static IGroupBoxes convertComPtrToIGroupBoxes(int pComObj, boolean incrementRefCount) throws ComJniException {
        if (pComObj == 0) return null;
        return new IGroupBoxesJCW(pComObj, true, incrementRefCount);
    }

    /**
     * The constructors are protected, so code outside this package and its subclasses has to use
     * the static factories above to get an instance.
     */
    protected IGroupBoxesJCW(int pComObj, boolean incrementRefCount) throws ComJniException {
        super(pComObj, incrementRefCount);
    }

    /**
     * Pins the interface id to IGroupBoxes.IID. The Guid overloads that follow instead let the
     * caller pick the id.
     */
    protected IGroupBoxesJCW(int pComObj) throws ComJniException {
        super(pComObj, IGroupBoxes.IID);
    }

    protected IGroupBoxesJCW(int pComObj, Guid guid) throws ComJniException {
        super(pComObj, guid);
    }

    protected IGroupBoxesJCW(IUnknown unk) throws ComJniException {
        super(unk, IGroupBoxes.IID);
    }

    protected IGroupBoxesJCW(IUnknown unk, Guid guid) throws ComJniException {
        super(unk, guid);
    }

    /**
     * The middle boolean is accepted so that this signature stays distinct from the (int, Guid,
     * boolean) overload below. Only the pointer, the fixed IID and the count flag reach the
     * superclass.
     */
    protected IGroupBoxesJCW(int pComObj, boolean bThisObjectIsOwnedByVTBL, boolean incrementRefCount) throws ComJniException {
        super(pComObj, IGroupBoxes.IID, incrementRefCount);
    }

    protected IGroupBoxesJCW(int pComObj, Guid guid, boolean incrementRefCount) throws ComJniException {
        super(pComObj, guid, incrementRefCount);
    }

    //get_Application
    @Override
    public Application getApplication () throws ComJniException {
        // The result slot starts from a null Application and is built with the flag true. Every
        // slot that is read back after a call in this class is built with true, while caller
        // inputs use false or createVTblVArg.
        Application application = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(application, true)
        };

        // The slot number rises by 4 from each method to the next in declaration order, from 28
        // here to 248 for _NewEnum, and all overloads of one operation share a number. Each number
        // selects one member of the interface, so changing it calls a different member.
        this.vtblCall(28, pVArgs, IGroupBoxes.IID);
        // The pointer is detached and wrapped before the release loop runs, so the loop no longer
        // finds it in the Variant. Every object result in this class is wrapped with false as the
        // count flag.
        application = Application.getApplicationFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        // Releases every Variant in the array, including inputs the method created itself, once
        // the result has been extracted.
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return application;
    }

    //get_Creator
    @Override
    public int getCreator () throws ComJniException {
        // The int result slot is built with type code 0x0003. The same code is used for every int
        // exchanged in this class, including getZOrder, getCount and the copyPicture arguments.
        int returnValue = 0;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0003, true)
        };

        this.vtblCall(32, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].toInt();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //get_Parent
    @Override
    public IDispatch getParent () throws ComJniException {
        // The parent comes back as a plain IDispatch built by IDispatchJCW, with no narrower
        // wrapper type, so callers must work through IDispatch to use it.
        IDispatch returnValue = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(36, pVArgs, IGroupBoxes.IID);
        returnValue = IDispatchJCW.getIDispatchFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //get_Dummy3
    @Override
    public void _Dummy3() throws ComJniException {
        // The argument array is empty, so the call sends nothing, reads nothing and the release
        // loop never runs. The method still takes its own slot (40), which places the methods
        // after it at their numbers.
        Variant[] pVArgs = new Variant[] {
        };

        this.vtblCall(40, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //BringToFront
    @Override
    public Variant bringToFront() throws ComJniException {
        // A fresh empty Variant is wrapped as the result slot, and after the call returnValue is
        // reassigned from the slot with getVariant. The same pattern is used by every member in
        // this class that returns a Variant.
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(44, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //Copy
    @Override
    public Variant copy() throws ComJniException {
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(48, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //CopyPicture
    @Override
    public Variant copyPicture() throws ComJniException {
        Variant returnValue = new Variant();
        // The no-argument overload sends appearance 2 and format -4147 as int Variants. The result
        // therefore sits at index 2, after the two inputs.
        Variant appearance = new Variant(2, (short) 0x0003, false);
        Variant format = new Variant(-4147, (short) 0x0003, false);
        Variant[] pVArgs = new Variant[] {
            appearance,
            format,
            new Variant(returnValue, true)
        };

        this.vtblCall(52, pVArgs, IGroupBoxes.IID);
        // Index 2 holds the result because the two inputs fill indexes 0 and 1. The same layout is
        // used by all three copyPicture overloads.
        returnValue = pVArgs[2].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //CopyPicture
    @Override
    public Variant copyPicture(int appearanceInt) throws ComJniException {
        Variant returnValue = new Variant();
        // Only appearance comes from the caller, while format keeps the same -4147 default. For
        // example, copyPicture(1) sends (1, -4147) to slot 52.
        Variant appearance = new Variant(appearanceInt, (short) 0x0003, false);
        Variant format = new Variant(-4147, (short) 0x0003, false);
        Variant[] pVArgs = new Variant[] {
            appearance,
            format,
            new Variant(returnValue, true)
        };

        this.vtblCall(52, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[2].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //CopyPicture
    @Override
    public Variant copyPicture(int appearanceInt, int formatInt) throws ComJniException {
        Variant returnValue = new Variant();
        Variant appearance = new Variant(appearanceInt, (short) 0x0003, false);
        // Both values come from the caller and are passed on without any range check in Java. For
        // example, copyPicture(1, 2) sends (1, 2) to slot 52 and reads index 2.
        Variant format = new Variant(formatInt, (short) 0x0003, false);
        Variant[] pVArgs = new Variant[] {
            appearance,
            format,
            new Variant(returnValue, true)
        };

        this.vtblCall(52, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[2].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //Cut
    @Override
    public Variant cut() throws ComJniException {
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(56, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //Delete
    @Override
    public Variant delete() throws ComJniException {
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(60, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //Duplicate
    @Override
    public IDispatch duplicate() throws ComJniException {
        // The result pointer from slot 64 is wrapped as a plain IDispatch, like getParent and
        // item, rather than as a GroupBox.
        IDispatch returnValue = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(64, pVArgs, IGroupBoxes.IID);
        returnValue = IDispatchJCW.getIDispatchFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //get_Enabled
    @Override
    public boolean getEnabled() throws ComJniException {
        // Boolean result slots are built without an explicit type code, unlike the int, double and
        // String slots, and are read back with getBoolean.
        boolean returnValue = false;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(68, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getBoolean();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Enabled
    @Override
    public void setEnabled(boolean rhs) throws ComJniException {
        // Setters put the single input at index 0 with the flag false and read nothing back. Each
        // get/put pair uses adjacent slots, here 68 for the getter and 72 for this setter.
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, false)
        };

        this.vtblCall(72, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Height
    @Override
    public double getHeight() throws ComJniException {
        // The double slot is built with type code 0x0005, the code used for every double in this
        // class, and is read back with getDouble.
        double returnValue = 0;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0005, true)
        };

        this.vtblCall(76, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getDouble();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Height
    @Override
    public void setHeight(double rhs) throws ComJniException {
        // The height is sent exactly as given, with no validation in Java, so a value the
        // interface rejects only shows up as a ComJniException from vtblCall.
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, (short) 0x0005, false)
        };

        this.vtblCall(80, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Dummy12
    @Override
    public void _Dummy12() throws ComJniException {
        // An empty call like _Dummy3, holding slot 84 between the Height setter (80) and the Left
        // getter (88).
        Variant[] pVArgs = new Variant[] {
        };

        this.vtblCall(84, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Left
    @Override
    public double getLeft() throws ComJniException {
        // Same double layout as getHeight, read from slot 88. The Left/Top/Width/Height getters
        // and setters all exchange plain doubles.
        double returnValue = 0;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0005, true)
        };

        this.vtblCall(88, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getDouble();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Left
    @Override
    public void setLeft(double rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, (short) 0x0005, false)
        };

        this.vtblCall(92, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Locked
    @Override
    public boolean getLocked() throws ComJniException {
        boolean returnValue = false;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        // Read from slot 96, with the paired setter at 100. The result slot is built the same way
        // as getEnabled's.
        this.vtblCall(96, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getBoolean();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Locked
    @Override
    public void setLocked(boolean rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, false)
        };

        this.vtblCall(100, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Dummy15
    @Override
    public void _Dummy15() throws ComJniException {
        Variant[] pVArgs = new Variant[] {
        };

        // An empty call occupying slot 104, between the Locked pair and the OnAction pair.
        this.vtblCall(104, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_OnAction
    @Override
    public java.lang.String getOnAction () throws ComJniException {
        // The String result slot starts from null and is built with type code 0x0008. After the
        // call getString reads the text from it.
        java.lang.String returnValue = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0008, true)
        };

        this.vtblCall(108, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getString();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_OnAction
    @Override
    public void setOnAction (java.lang.String rhs) throws ComJniException {
        // The string is sent with type code 0x0008 and the flag false. What a null rhs turns into
        // is decided by the Variant constructor, not here.
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, (short) 0x0008, false)
        };

        this.vtblCall(112, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Placement
    @Override
    public Variant getPlacement() throws ComJniException {
        // Placement is exchanged as a Variant in both directions, so this getter does not fix a
        // Java type for it.
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(116, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Placement
    @Override
    public void setPlacement (final Variant rhs) throws ComJniException {
        // The caller's Variant goes through createVTblVArg, as every caller-supplied Variant in
        // this class does, and it is that prepared Variant that the release loop then releases.
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(rhs)
        };

        this.vtblCall(120, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_PrintObject
    @Override
    public boolean getPrintObject() throws ComJniException {
        boolean returnValue = false;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(124, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getBoolean();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_PrintObject
    @Override
    public void setPrintObject(boolean rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, false)
        };

        this.vtblCall(128, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //Select
    @Override
    public Variant select() throws ComJniException {
        // Variant.createNoParam() fills the omitted replace argument, so both select overloads
        // send two Variants to slot 132. The result is read from index 1 in both.
        Variant replace = Variant.createNoParam();
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(replace),
            new Variant(returnValue, true)
        };

        this.vtblCall(132, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[1].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //Select
    @Override
    public Variant select(final Variant replace) throws ComJniException {
        // The caller's replace value takes index 0 in place of the no-param value used by the
        // overload above. Everything else is identical.
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(replace),
            new Variant(returnValue, true)
        };

        this.vtblCall(132, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[1].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //SendToBack
    @Override
    public Variant sendToBack() throws ComJniException {
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        // Same result layout as bringToFront, but through slot 136.
        this.vtblCall(136, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //get_Top
    @Override
    public double getTop() throws ComJniException {
        double returnValue = 0;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0005, true)
        };

        this.vtblCall(140, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getDouble();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Top
    @Override
    public void setTop(double rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, (short) 0x0005, false)
        };

        this.vtblCall(144, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Dummy22
    @Override
    public void _Dummy22() throws ComJniException {
        Variant[] pVArgs = new Variant[] {
        };

        // An empty call occupying slot 148, between the Top pair and the Visible pair.
        this.vtblCall(148, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Visible
    @Override
    public boolean getVisible() throws ComJniException {
        boolean returnValue = false;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(152, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getBoolean();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Visible
    @Override
    public void setVisible (final boolean rhs) throws ComJniException {
        // Unlike the other boolean setters, rhs is final here, but the value is sent the same way:
        // index 0 with the flag false.
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, false)
        };

        this.vtblCall(156, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Width
    @Override
    public double getWidth() throws ComJniException {
        double returnValue = 0;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0005, true)
        };

        this.vtblCall(160, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getDouble();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Width
    @Override
    public void setWidth (final double rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, (short) 0x0005, false)
        };

        // Same one-double layout as setHeight, through slot 164. The getter paired with it is at
        // 160.
        this.vtblCall(164, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_ZOrder
    @Override
    public int getZOrder() throws ComJniException {
        int returnValue = 0;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0003, true)
        };

        this.vtblCall(168, pVArgs, IGroupBoxes.IID);
        // This value is read-only: no setter shares its slot pair, and the next slot (172) belongs
        // to getShapeRange. Unlike getCreator, which uses toInt, it is read with getInt.
        returnValue = pVArgs[0].getInt();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //get_ShapeRange
    @Override
    public ShapeRange getShapeRange() throws ComJniException {
        ShapeRange shapeRange = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(shapeRange, true)
        };

        this.vtblCall(172, pVArgs, IGroupBoxes.IID);
        // Wrapped through ShapeRangeJCW rather than a generic IDispatch, so the caller gets a
        // typed ShapeRange.
        shapeRange = ShapeRangeJCW.getShapeRangeFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return shapeRange;
    }

    //get_Caption
    @Override
    public java.lang.String getCaption() throws ComJniException {
        java.lang.String returnValue = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0008, true)
        };

        // Caption is read from slot 176 with its setter at 180, in the same String layout as the
        // OnAction pair.
        this.vtblCall(176, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getString();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Caption
    @Override
    public void setCaption(java.lang.String rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, (short) 0x0008, false)
        };

        this.vtblCall(180, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //Characters
    @Override
    public Characters getCharacters() throws ComJniException {
        // Both optional arguments are omitted, so start and length are each filled with
        // Variant.createNoParam(). All three getCharacters overloads send three Variants to slot
        // 184 and read the object from index 2.
        Variant start = Variant.createNoParam();
        Variant length = Variant.createNoParam();
        Characters characters = null;
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(start),
            this.createVTblVArg(length),
            new Variant(characters, true)
        };

        this.vtblCall(184, pVArgs, IGroupBoxes.IID);
        // Built with CharactersJCW's factory after the pointer is detached, with the count flag
        // false like every object result here.
        characters = CharactersJCW.getCharactersFromComPtr(pVArgs[2].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return characters;
    }

    //Characters
    @Override
    public Characters getCharacters(final Variant start) throws ComJniException {
        // Only length is omitted. For example, getCharacters(s) sends s, a no-param value, and the
        // result slot.
        Variant length = Variant.createNoParam();
        Characters characters = null;
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(start),
            this.createVTblVArg(length),
            new Variant(characters, true)
        };

        this.vtblCall(184, pVArgs, IGroupBoxes.IID);
        characters = CharactersJCW.getCharactersFromComPtr(pVArgs[2].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return characters;
    }

    //Characters
    @Override
    public Characters getCharacters(final Variant start, final Variant length) throws ComJniException {
        // Both arguments come from the caller and go through createVTblVArg, so the method adds no
        // default of its own.
        Characters characters = null;
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(start),
            this.createVTblVArg(length),
            new Variant(characters, true)
        };

        this.vtblCall(184, pVArgs, IGroupBoxes.IID);
        characters = CharactersJCW.getCharactersFromComPtr(pVArgs[2].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return characters;
    }

    //CheckSpelling
    @Override
    public Variant checkSpelling() throws ComJniException {
        // All four optional arguments are filled with no-param values. The five checkSpelling
        // overloads always send four arguments followed by the result slot, which is read from
        // index 4.
        Variant customDictionary = Variant.createNoParam();
        Variant ignoreUppercase = Variant.createNoParam();
        Variant mainDictionary = Variant.createNoParam();
        Variant customDictionary2 = Variant.createNoParam();
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(customDictionary),
            this.createVTblVArg(ignoreUppercase),
            this.createVTblVArg(mainDictionary),
            this.createVTblVArg(customDictionary2),
            new Variant(returnValue, true)
        };

        this.vtblCall(188, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[4].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //CheckSpelling
    @Override
    public Variant checkSpelling(final Variant customDictionary) throws ComJniException {
        // Only trailing arguments can be left out by choosing an overload. To skip a middle one, a
        // caller passes Variant.createNoParam() in that position, because arguments are
        // positional.
        Variant ignoreUppercase = Variant.createNoParam();
        Variant mainDictionary = Variant.createNoParam();
        Variant customDictionary2 = Variant.createNoParam();
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(customDictionary),
            this.createVTblVArg(ignoreUppercase),
            this.createVTblVArg(mainDictionary),
            this.createVTblVArg(customDictionary2),
            new Variant(returnValue, true)
        };

        this.vtblCall(188, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[4].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //CheckSpelling
    @Override
    public Variant checkSpelling(final Variant customDictionary, final Variant ignoreUppercase) throws ComJniException {
        // For example, checkSpelling(d, u) sends d, u, a no-param value, a no-param value and the
        // result slot to 188, then reads index 4.
        Variant mainDictionary = Variant.createNoParam();
        Variant customDictionary2 = Variant.createNoParam();
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(customDictionary),
            this.createVTblVArg(ignoreUppercase),
            this.createVTblVArg(mainDictionary),
            this.createVTblVArg(customDictionary2),
            new Variant(returnValue, true)
        };

        this.vtblCall(188, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[4].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //CheckSpelling
    @Override
    public Variant checkSpelling(final Variant customDictionary, final Variant ignoreUppercase, final Variant mainDictionary) throws ComJniException {
        Variant customDictionary2 = Variant.createNoParam();
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(customDictionary),
            this.createVTblVArg(ignoreUppercase),
            this.createVTblVArg(mainDictionary),
            this.createVTblVArg(customDictionary2),
            new Variant(returnValue, true)
        };

        this.vtblCall(188, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[4].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //CheckSpelling
    @Override
    public Variant checkSpelling(final Variant customDictionary, final Variant ignoreUppercase, final Variant mainDictionary, final Variant customDictionary2) throws ComJniException {
        // Every argument is supplied, so no no-param values are created here. All five overloads
        // read the result from the same index 4.
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(customDictionary),
            this.createVTblVArg(ignoreUppercase),
            this.createVTblVArg(mainDictionary),
            this.createVTblVArg(customDictionary2),
            new Variant(returnValue, true)
        };

        this.vtblCall(188, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[4].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //get_LockedText
    @Override
    public boolean getLockedText() throws ComJniException {
        boolean returnValue = false;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        // Read from slot 192 with its setter at 196. The layout is the same boolean one as
        // getLocked.
        this.vtblCall(192, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getBoolean();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_LockedText
    @Override
    public void setLockedText (final boolean rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, false)
        };

        this.vtblCall(196, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Text
    @Override
    public java.lang.String getText() throws ComJniException {
        java.lang.String returnValue = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0008, true)
        };

        // Text uses the slot pair 200 and 204, separate from Caption's 176 and 180, although both
        // exchange Strings.
        this.vtblCall(200, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getString();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Text
    @Override
    public void setText(java.lang.String rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, (short) 0x0008, false)
        };

        this.vtblCall(204, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Accelerator
    @Override
    public Variant getAccelerator() throws ComJniException {
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        // The accelerator is exchanged as a Variant, so its Java type is whatever getVariant
        // yields from slot 208.
        this.vtblCall(208, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Accelerator
    @Override
    public void setAccelerator(Variant rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(rhs)
        };

        // The caller's Variant is passed through createVTblVArg, just as in setPlacement, to slot
        // 212.
        this.vtblCall(212, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_Display3DShading
    @Override
    public boolean getDisplay3DShading() throws ComJniException {
        boolean returnValue = false;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        // Read from slot 216 with its setter at 220. Both use the same boolean layout as the other
        // flags.
        this.vtblCall(216, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getBoolean();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_Display3DShading
    @Override
    public void setDisplay3DShading(boolean rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            new Variant(rhs, false)
        };

        this.vtblCall(220, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //get_PhoneticAccelerator
    @Override
    public Variant getPhoneticAccelerator() throws ComJniException {
        Variant returnValue = new Variant();
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        // Same Variant layout as getAccelerator, through slot 224, with its setter at 228.
        this.vtblCall(224, pVArgs, IGroupBoxes.IID);
        returnValue = pVArgs[0].getVariant();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //put_PhoneticAccelerator
    @Override
    public void setPhoneticAccelerator (final Variant rhs) throws ComJniException {
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(rhs)
        };

        this.vtblCall(228, pVArgs, IGroupBoxes.IID);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
    }

    //Add
    @Override
    public GroupBox add (double left, double top, double width, double height) throws ComJniException {
        // The four doubles are sent in the order left, top, width, height, each with type code
        // 0x0005. Swapping the array entries would swap the values the interface receives, and the
        // new item is read from index 4.
        GroupBox newItem = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(left, (short) 0x0005, false),
            new Variant(top, (short) 0x0005, false),
            new Variant(width, (short) 0x0005, false),
            new Variant(height, (short) 0x0005, false),
            new Variant(newItem, true)
        };

        this.vtblCall(232, pVArgs, IGroupBoxes.IID);
        // The new item is wrapped through GroupBoxJCW, so it comes back as a GroupBox rather than
        // a generic IDispatch.
        newItem = GroupBoxJCW.getGroupBoxFromComPtr(pVArgs[4].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return newItem;
    }

    //get_Count
    @Override
    public int getCount() throws ComJniException {
        int returnValue = 0;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, (short) 0x0003, true)
        };

        this.vtblCall(236, pVArgs, IGroupBoxes.IID);
        // The count is read with getInt from slot 236, and there is no setter paired with it.
        returnValue = pVArgs[0].getInt();
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

    //Group
    @Override
    public GroupObject group () throws ComJniException {
        GroupObject groupObject = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(groupObject, true)
        };

        this.vtblCall(240, pVArgs, IGroupBoxes.IID);
        // The result of slot 240 is wrapped through GroupObjectJCW after the pointer is detached.
        groupObject = GroupObjectJCW.getGroupObjectFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return groupObject;
    }

    //Item
    @Override
    public IDispatch item(Variant index) throws ComJniException {
        IDispatch returnIndex = null;
        // The index goes through createVTblVArg as a Variant, so its type is up to the caller. The
        // element found is read from index 1 and returned as a plain IDispatch.
        Variant[] pVArgs = new Variant[] {
            this.createVTblVArg(index),
            new Variant(returnIndex, true)
        };

        this.vtblCall(244, pVArgs, IGroupBoxes.IID);
        returnIndex = IDispatchJCW.getIDispatchFromComPtr(pVArgs[1].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnIndex;
    }

    //get__NewEnum
    @Override
    public IUnknown _NewEnum() throws ComJniException {
        IUnknown returnValue = null;
        Variant[] pVArgs = new Variant[] {
            new Variant(returnValue, true)
        };

        this.vtblCall(248, pVArgs, IGroupBoxes.IID);
        // Slot 248, the last one used in this class, returns an IUnknown wrapped through
        // IUnknownJCW rather than an IDispatch.
        returnValue = IUnknownJCW.getIUnknownFromComPtr(pVArgs[0].detachUnknownPtr(), false);
        for (int i = 0; i < pVArgs.length; i++) pVArgs[i].release();
        return returnValue;
    }

} // end class IGroupBoxesJCW
