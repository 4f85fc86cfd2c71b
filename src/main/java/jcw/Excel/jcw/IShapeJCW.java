/*
 * Wraps a native shape object behind the IShape interface, so Java code can read and write its
 * properties and call its methods through the vtblCall of IDispatchJCW. Static factories turn a
 * raw pointer or an IUnknown into a wrapper, and return null for a zero pointer or a null object.
 * Each instance method follows one pattern. It fills an array with Variants for its inputs and for
 * any result slot, then calls vtblCall with a per-member number and IShape.IID. It then reads the
 * result slot, if there is one, and releases every Variant in the array. Object results are
 * detached from their Variant and rewrapped by the matching typed factory, and overloads with
 * fewer arguments put Variant.createNoParam() in place of the optional ones they leave out.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

import jcw.Excel.IShape;

/**
 * Class implementing the IShape interface.
 */
public class IShapeJCW extends com.inzoom.comjni.jcw.IDispatchJCW implements IShape, IDispatch {
    /**
     * Creates a new wrapper based on the IShape interface pointer. 
     *
     * @param p the IShape interface pointer.
     * @param own true, if you own the interface pointer
     * @return the wrapper, or null if the pointer is 0
     * @throws ComJniException
     */
    public static IShape getIShapeFromComPtr(int p, boolean own) throws ComJniException {
        // A zero pointer gives null, not a wrapper, so callers must check for null. Otherwise the
        // own flag goes to the two-argument constructor, which, unlike the other pointer
        // constructors, passes no interface id to the base class.
        return (p==0)?null:new IShapeJCW(p, own);
    }

    /**
     * Creates a new wrapper based on the IShape interface pointer. 
     *
     * @param p the IShape interface pointer.
     * @return the wrapper, or null if the pointer is 0
     * @throws ComJniException
     */
    public static IShape getIShapeFromComPtr(int p) throws ComJniException {
        // Goes through the one-argument constructor, which always pairs the pointer with
        // IShape.IID; this form takes no own flag at all.
        return (p==0)?null:new IShapeJCW(p);
    }

    /**
     * Creates a new wrapper based on an IUnknown object. 
     *
     * @param p the object to wrap.
     * @return the wrapper, or null if the object is null
     * @throws ComJniException
     */
    public static IShape getIShapeFromUnknown(IUnknown p) throws ComJniException {
        // A null object maps to null. Any other object goes to the constructor that pairs it with
        // IShape.IID, so the type given to the base class is always IShape's.
        return (p==null)?null:new IShapeJCW(p);
    }

    /**
     * Creates a new wrapper based on the IShape interface pointer. 
     *
     * @param p the IShape interface pointer.
     * @param own true, if you own the interface pointer
     * @return the wrapper, or null if the pointer is 0
     * @throws ComJniException
     */
    public static IShape convertComPtrToIShape(int p, boolean own) throws ComJniException {
        // Unlike getIShapeFromComPtr(int, boolean), this path uses the three-argument constructor,
        // so IShape.IID reaches the base class together with the own flag. The literal true lands
        // in the addRef position, which that constructor drops.
        return (p==0)?null:new IShapeJCW(p, true, own);
    }

    /**
     * Creates a new wrapper based on the interface pointer.
     *
     * @param p the IShape interface pointer.
     * @param own true, if you own the interface pointer
     * @throws ComJniException
     */
    protected IShapeJCW(int p, boolean own) throws ComJniException {
        // Only the pointer and the ownership flag reach the base class here; no interface id is
        // forwarded.
        super(p, own);
    }

    /**
     * Creates a new wrapper based on the IShape interface pointer.
     *
     * @param p the IShape interface pointer.
     * @throws ComJniException
     */
    protected IShapeJCW(int p) throws ComJniException {
        // Fixes the interface id to IShape.IID; subclasses that wrap a derived interface use the
        // Guid overload instead.
        super(p, IShape.IID);
    }

    /**
     * Creates a new wrapper based on the interface pointer.
     *
     * @param p the IShape interface pointer.
     * @param iid The IID guid of the derived interface.
     * @throws ComJniException
     */
    protected IShapeJCW(int p, Guid iid) throws ComJniException {
        // Lets a subclass pass its own interface id in place of IShape.IID; the pointer is
        // forwarded unchanged.
        super(p, iid);
    }

    /**
     * Creates a new wrapper based on an IUnknown object.
     *
     * @param p the object to wrap.
     * @throws ComJniException
     */
    protected IShapeJCW(IUnknown p) throws ComJniException {
        // Same as the pointer form, but the source is an existing IUnknown wrapper; IShape.IID is
        // fixed here.
        super(p, IShape.IID);
    }

    /**
     * Creates a new wrapper based on an IUnknown object.
     *
     * @param p the object to wrap.
     * @param iid The IID guid of the derived interface.
     * @throws ComJniException
     */
    protected IShapeJCW(IUnknown p, Guid iid) throws ComJniException {
        // Subclass hook for the IUnknown path, taking the derived interface id from the caller.
        super(p, iid);
    }

    /**
     * Creates a new wrapper based on the IShape interface pointer.
     *
     * @param p the IShape interface pointer.
     * @param addRef not used.
     * @param own true, if you own the interface pointer
     * @throws ComJniException
     */
    protected IShapeJCW(int p, boolean addRef, boolean own) throws ComJniException {
        // The addRef argument is discarded; only p, IShape.IID and own reach the base class, so
        // passing true or false for addRef gives the same wrapper.
        super(p, IShape.IID, own);
    }

    /**
     * Creates a new wrapper based on the interface pointer.
     *
     * @param p the IShape interface pointer.
     * @param iid The IID guid of the derived interface.
     * @param own true, if you own the interface pointer
     * @throws ComJniException
     */
    protected IShapeJCW(int p, Guid iid, boolean own) throws ComJniException {
        // Three-way form for subclasses, combining a custom interface id with the ownership flag.
        super(p, iid, own);
    }

    /**
     * Typed object getter. The result slot starts as a Variant holding a null Application.
     * vtblCall fills it, and the pointer is then detached and wrapped before the release loop
     * runs.
     */
    public jcw.Excel.Application getApplication() throws ComJniException {
        jcw.Excel.Application interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Application p_interfaceObj_returnValue_1 = null;
        // The second argument true marks this Variant as the slot the native call writes into.
        // Input Variants that are built directly in this class use false instead.
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(28, variantsToRelease, IShape.IID);
        // The raw pointer is taken out of the Variant before the release loop below, then wrapped
        // with own set to false. A later release therefore does not act on a pointer that has
        // already been handed to the wrapper.
        p_interfaceObj_returnValue_1 = jcw.Excel.Application.getApplicationFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        // Release must come after the result has been read; moving this loop above the read would
        // discard the value before it is extracted.
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Integer getters seed the result slot with 0, type code 3 and true, then convert the filled
     * value with toInt(). The 0 is only the starting value; callers get whatever vtblCall wrote.
     */
    public int getCreator() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(32, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * The parent is wrapped as a plain IDispatch through the factory of IDispatchJCW rather than a
     * typed wrapper, so callers must query or cast it themselves.
     */
    public com.inzoom.comjni.IDispatch getParent() throws ComJniException {
        com.inzoom.comjni.IDispatch interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        com.inzoom.comjni.IDispatch p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(36, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Takes no arguments and returns nothing. The array is empty, so the release loop does nothing
     * and the only work is the vtblCall itself.
     */
    public void apply() throws ComJniException {
        Variant[] variantsToRelease = new Variant[0];
        
        vtblCall(40, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Same empty-argument shape as apply. Only the number passed to vtblCall differs, and that
     * number is what selects the native member, so it must not be copied between methods.
     */
    public void delete() throws ComJniException {
        Variant[] variantsToRelease = new Variant[0];
        
        vtblCall(44, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Returns the copy as a new Shape wrapper built by the factory of ShapeJCW with own set to
     * false; the receiver is left unchanged on the Java side.
     */
    public jcw.Excel.Shape duplicate() throws ComJniException {
        jcw.Excel.Shape interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Shape p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(48, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ShapeJCW.getShapeFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * The int is sent as an input Variant tagged with type code 3 and false, so nothing is written
     * back into it. The release loop still covers it.
     */
    public void flip(int flipCmd) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_flipCmd = 3;
        variantsToRelease[0] = new Variant(flipCmd, nativeVT0_flipCmd, false);
        
        vtblCall(52, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Float inputs use the Variant(float, boolean) overload with false and no explicit type code;
     * the overload chosen by the float argument decides the type.
     */
    public void incrementLeft(float increment) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(increment, false);
        
        vtblCall(56, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Same single-float input shape as incrementLeft, with its own vtblCall number; the increment
     * is passed through with no range check.
     */
    public void incrementRotation(float increment) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(increment, false);
        
        vtblCall(60, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Single-float input, like incrementLeft and incrementRotation; no clamping or validation
     * happens on the Java side.
     */
    public void incrementTop(float increment) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(increment, false);
        
        vtblCall(64, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Zero-argument call like apply and delete; the empty array makes the release loop a no-op.
     */
    public void pickUp() throws ComJniException {
        Variant[] variantsToRelease = new Variant[0];
        
        vtblCall(68, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Zero-argument call; the release loop is kept only for the uniform shape and runs zero times.
     */
    public void rerouteConnections() throws ComJniException {
        Variant[] variantsToRelease = new Variant[0];
        
        vtblCall(72, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Rebuilds the same three slots as the three-argument overload itself rather than calling it.
     * The third slot holds Variant.createNoParam() in place of scale.
     */
    public void scaleHeight(float factor, int relativeToOriginalSize) throws ComJniException {
        Variant withinOverload_Variant = Variant.createNoParam();
        
        Variant[] variantsToRelease = new Variant[3];
        // Slot order factor, relative flag, scale must match the order the native member takes;
        // both overloads fill it the same way.
        variantsToRelease[0] = new Variant(factor, false);
        short nativeVT1_relativeToOriginalSize = 3;
        variantsToRelease[1] = new Variant(relativeToOriginalSize, nativeVT1_relativeToOriginalSize, false);
        
        // The converted Variant returned by createVTblVArg is what goes into the array and is
        // released afterwards; the no-param source Variant is not in the release loop.
        variantsToRelease[2] = createVTblVArg(withinOverload_Variant);
        vtblCall(76, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Uses the same vtblCall number as the two-argument overload. The two differ only in what
     * fills the third slot.
     */
    public void scaleHeight(float factor, int relativeToOriginalSize, Variant scale) throws ComJniException {
        Variant[] variantsToRelease = new Variant[3];
        variantsToRelease[0] = new Variant(factor, false);
        short nativeVT1_relativeToOriginalSize = 3;
        variantsToRelease[1] = new Variant(relativeToOriginalSize, nativeVT1_relativeToOriginalSize, false);
        
        // The converted form of the caller's scale is stored and released here, but scale itself
        // is never released by this method, so the caller still manages it.
        variantsToRelease[2] = createVTblVArg(scale);
        vtblCall(76, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Width counterpart of scaleHeight with its own vtblCall number; the third slot again gets a
     * no-param Variant.
     */
    public void scaleWidth(float factor, int relativeToOriginalSize) throws ComJniException {
        Variant withinOverload_Variant = Variant.createNoParam();
        
        Variant[] variantsToRelease = new Variant[3];
        variantsToRelease[0] = new Variant(factor, false);
        short nativeVT1_relativeToOriginalSize = 3;
        variantsToRelease[1] = new Variant(relativeToOriginalSize, nativeVT1_relativeToOriginalSize, false);
        
        variantsToRelease[2] = createVTblVArg(withinOverload_Variant);
        vtblCall(80, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Shares its vtblCall number with the two-argument scaleWidth; the caller's scale is converted
     * and only the converted copy is released.
     */
    public void scaleWidth(float factor, int relativeToOriginalSize, Variant scale) throws ComJniException {
        Variant[] variantsToRelease = new Variant[3];
        variantsToRelease[0] = new Variant(factor, false);
        short nativeVT1_relativeToOriginalSize = 3;
        variantsToRelease[1] = new Variant(relativeToOriginalSize, nativeVT1_relativeToOriginalSize, false);
        
        variantsToRelease[2] = createVTblVArg(scale);
        vtblCall(80, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * The single optional slot gets the converted no-param Variant, so this call and
     * select(replace) reach the same native member.
     */
    public void select() throws ComJniException {
        Variant withinOverload_Variant = Variant.createNoParam();
        
        Variant[] variantsToRelease = new Variant[1];
        
        variantsToRelease[0] = createVTblVArg(withinOverload_Variant);
        vtblCall(84, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * The converted form of replace fills the only slot; replace itself stays owned by the caller.
     */
    public void select(Variant replace) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        
        variantsToRelease[0] = createVTblVArg(replace);
        vtblCall(84, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Zero-argument call; as with the other void no-argument members, only vtblCall does any work.
     */
    public void setShapesDefaultProperties() throws ComJniException {
        Variant[] variantsToRelease = new Variant[0];
        
        vtblCall(88, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * The result is wrapped as a ShapeRange by the factory of ShapeRangeJCW, with own set to
     * false, after the pointer is detached.
     */
    public jcw.Excel.ShapeRange ungroup() throws ComJniException {
        jcw.Excel.ShapeRange interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.ShapeRange p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(92, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * The order command is passed as an int Variant with type code 3, the same encoding used by
     * flip.
     */
    public void zOrder(int zOrderCmd) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_zOrderCmd = 3;
        variantsToRelease[0] = new Variant(zOrderCmd, nativeVT0_zOrderCmd, false);
        
        vtblCall(96, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Typed object getter. It detaches the result pointer and wraps it through the factory of
     * AdjustmentsJCW before releasing the slot.
     */
    public jcw.Excel.Adjustments getAdjustments() throws ComJniException {
        jcw.Excel.Adjustments interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Adjustments p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(100, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.AdjustmentsJCW.getAdjustmentsFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Same typed-getter pattern, producing a TextFrame wrapper through TextFrameJCW.
     */
    public jcw.Excel.TextFrame getTextFrame() throws ComJniException {
        jcw.Excel.TextFrame interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.TextFrame p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(104, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.TextFrameJCW.getTextFrameFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter read with toInt(). Its setter below uses the next vtblCall number up, 108 then
     * 112.
     */
    public int getAutoShapeType() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(108, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * The parameter named returnValue is the value being written; it goes in as an input Variant
     * with type code 3 and false.
     */
    public void setAutoShapeType(int returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue = 3;
        variantsToRelease[0] = new Variant(returnValue, nativeVT0_returnValue, false);
        
        vtblCall(112, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Object getter wrapped through the factory of CalloutFormatJCW, with own set to false.
     */
    public jcw.Excel.CalloutFormat getCallout() throws ComJniException {
        jcw.Excel.CalloutFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.CalloutFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(116, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.CalloutFormatJCW.getCalloutFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Reads the result with getInt(), where most int getters here use toInt(). getZOrderPosition
     * and getID also use getInt().
     */
    public int getConnectionSiteCount() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(120, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].getInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Int getter using toInt(), like getCreator.
     */
    public int getConnector() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(124, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Object getter wrapped through the factory of ConnectorFormatJCW.
     */
    public jcw.Excel.ConnectorFormat getConnectorFormat() throws ComJniException {
        jcw.Excel.ConnectorFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.ConnectorFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(128, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ConnectorFormatJCW.getConnectorFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of FillFormatJCW after detaching the pointer.
     */
    public jcw.Excel.FillFormat getFill() throws ComJniException {
        jcw.Excel.FillFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.FillFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(132, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.FillFormatJCW.getFillFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of GroupShapesJCW.
     */
    public jcw.Excel.GroupShapes getGroupItems() throws ComJniException {
        jcw.Excel.GroupShapes interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.GroupShapes p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(136, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.GroupShapesJCW.getGroupShapesFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Float getters seed the slot with 0.0f and true, then read the filled value with getFloat()
     * before the release loop.
     */
    public float getHeight() throws ComJniException {
        float p_floatReturnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(0.0f, true);
        
        vtblCall(140, variantsToRelease, IShape.IID);
        p_floatReturnValue_1 = variantsToRelease[0].getFloat();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return p_floatReturnValue_1;
    }

    /**
     * Writes the height as a float input Variant built with false. This getter and setter pair
     * uses numbers 140 and 144.
     */
    public void setHeight(float returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, false);
        
        vtblCall(144, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Int getter using toInt(); the value is returned without interpretation.
     */
    public int getHorizontalFlip() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(148, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Float getter; reads with getFloat() after vtblCall fills the slot.
     */
    public float getLeft() throws ComJniException {
        float p_floatReturnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(0.0f, true);
        
        vtblCall(152, variantsToRelease, IShape.IID);
        p_floatReturnValue_1 = variantsToRelease[0].getFloat();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return p_floatReturnValue_1;
    }

    /**
     * Float setter paired with getLeft, using the next vtblCall number up.
     */
    public void setLeft(float returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, false);
        
        vtblCall(156, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Wraps the result through the factory of LineFormatJCW.
     */
    public jcw.Excel.LineFormat getLine() throws ComJniException {
        jcw.Excel.LineFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.LineFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(160, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.LineFormatJCW.getLineFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter; its setter below takes the same int encoding with type code 3.
     */
    public int getLockAspectRatio() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(164, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Writes an int Variant with type code 3 and false; the value is not checked here.
     */
    public void setLockAspectRatio(int returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue = 3;
        variantsToRelease[0] = new Variant(returnValue, nativeVT0_returnValue, false);
        
        vtblCall(168, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * String getters seed the slot with a null String, type code 8 and true, then read it with
     * getString() before releasing.
     */
    public String getName() throws ComJniException {
        String nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        String nativeVT0_returnValue_1 = null;
        variantsToRelease[0] = new Variant(nativeVT0_returnValue_1, (short) 8, true);
        
        vtblCall(172, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].getString();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * The String goes in with type code 8 and false; whatever the caller passes, null included, is
     * wrapped and sent as is.
     */
    public void setName(String returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, (short) 8, false);
        
        vtblCall(176, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Wraps the result through the factory of ShapeNodesJCW.
     */
    public jcw.Excel.ShapeNodes getNodes() throws ComJniException {
        jcw.Excel.ShapeNodes interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.ShapeNodes p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(180, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ShapeNodesJCW.getShapeNodesFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Float getter read with getFloat().
     */
    public float getRotation() throws ComJniException {
        float p_floatReturnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(0.0f, true);
        
        vtblCall(184, variantsToRelease, IShape.IID);
        p_floatReturnValue_1 = variantsToRelease[0].getFloat();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return p_floatReturnValue_1;
    }

    /**
     * Float setter paired with getRotation; no range checks are made in Java.
     */
    public void setRotation(float returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, false);
        
        vtblCall(188, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Wraps the result through the factory of PictureFormatJCW.
     */
    public jcw.Excel.PictureFormat getPictureFormat() throws ComJniException {
        jcw.Excel.PictureFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.PictureFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(192, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.PictureFormatJCW.getPictureFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of ShadowFormatJCW.
     */
    public jcw.Excel.ShadowFormat getShadow() throws ComJniException {
        jcw.Excel.ShadowFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.ShadowFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(196, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ShadowFormatJCW.getShadowFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of TextEffectFormatJCW.
     */
    public jcw.Excel.TextEffectFormat getTextEffect() throws ComJniException {
        jcw.Excel.TextEffectFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.TextEffectFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(200, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.TextEffectFormatJCW.getTextEffectFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of ThreeDFormatJCW.
     */
    public jcw.Excel.ThreeDFormat getThreeD() throws ComJniException {
        jcw.Excel.ThreeDFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.ThreeDFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(204, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ThreeDFormatJCW.getThreeDFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Float getter read with getFloat().
     */
    public float getTop() throws ComJniException {
        float p_floatReturnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(0.0f, true);
        
        vtblCall(208, variantsToRelease, IShape.IID);
        p_floatReturnValue_1 = variantsToRelease[0].getFloat();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return p_floatReturnValue_1;
    }

    /**
     * Float setter paired with getTop at the next vtblCall number up.
     */
    public void setTop(float returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, false);
        
        vtblCall(212, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Int getter using toInt(); there is no setter for this value in this class.
     */
    public int getType() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(216, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Int getter using toInt(), the vertical counterpart of getHorizontalFlip.
     */
    public int getVerticalFlip() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(220, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Unlike the other getters, the slot is seeded with a fresh empty Variant. getVariant() hands
     * back the filled content as a Variant rather than converting it to a Java type.
     */
    public com.inzoom.comjni.Variant getVertices() throws ComJniException {
        com.inzoom.comjni.Variant interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        com.inzoom.comjni.Variant nativeVT0_returnValue_1 = new Variant();
        variantsToRelease[0] = new Variant(nativeVT0_returnValue_1, true);
        
        vtblCall(224, variantsToRelease, IShape.IID);
        // The value is taken out before the release loop runs; the returned Variant comes from
        // getVariant(), not from the slot object itself.
        interfaceObj_returnValue_1 = variantsToRelease[0].getVariant();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter using toInt(); its setter follows at the next number up.
     */
    public int getVisible() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(228, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Int setter with type code 3, paired with getVisible.
     */
    public void setVisible(int returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue = 3;
        variantsToRelease[0] = new Variant(returnValue, nativeVT0_returnValue, false);
        
        vtblCall(232, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Float getter read with getFloat().
     */
    public float getWidth() throws ComJniException {
        float p_floatReturnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(0.0f, true);
        
        vtblCall(236, variantsToRelease, IShape.IID);
        p_floatReturnValue_1 = variantsToRelease[0].getFloat();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return p_floatReturnValue_1;
    }

    /**
     * Float setter paired with getWidth.
     */
    public void setWidth(float returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, false);
        
        vtblCall(240, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Int getter read with getInt() rather than toInt(); no setter is present in this class.
     */
    public int getZOrderPosition() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(244, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].getInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Wraps the result through the factory of HyperlinkJCW.
     */
    public jcw.Excel.Hyperlink getHyperlink() throws ComJniException {
        jcw.Excel.Hyperlink interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Hyperlink p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(248, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.HyperlinkJCW.getHyperlinkFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter using toInt(); setBlackWhiteMode writes the same encoding.
     */
    public int getBlackWhiteMode() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(252, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Sends bwMode as an int Variant with type code 3 and false.
     */
    public void setBlackWhiteMode(int bwMode) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_bwMode = 3;
        variantsToRelease[0] = new Variant(bwMode, nativeVT0_bwMode, false);
        
        vtblCall(256, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Wraps the result as a plain IDispatch, the same way getParent does, so no typed wrapper is
     * produced.
     */
    public com.inzoom.comjni.IDispatch getDrawingObject() throws ComJniException {
        com.inzoom.comjni.IDispatch interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        com.inzoom.comjni.IDispatch p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(260, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * String getter with type code 8; getString() reads the value before the slot is released.
     */
    public String getOnAction() throws ComJniException {
        String nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        String nativeVT0_returnValue_1 = null;
        variantsToRelease[0] = new Variant(nativeVT0_returnValue_1, (short) 8, true);
        
        vtblCall(264, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].getString();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * String setter paired with getOnAction, using the next vtblCall number up.
     */
    public void setOnAction(String returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, (short) 8, false);
        
        vtblCall(268, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Boolean getters seed the slot with false and true, meaning a starting value of false and
     * output use, then read it with getBoolean().
     */
    public boolean getLocked() throws ComJniException {
        boolean p_boolReturnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(false, true);
        
        vtblCall(272, variantsToRelease, IShape.IID);
        p_boolReturnValue_1 = variantsToRelease[0].getBoolean();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return p_boolReturnValue_1;
    }

    /**
     * The first boolean is the value being written and the second, false, marks the Variant as
     * input only.
     */
    public void setLocked(boolean returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, false);
        
        vtblCall(276, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Wraps the cell result through the factory of RangeJCW. getBottomRightCell uses the same
     * factory with a different vtblCall number.
     */
    public jcw.Excel.Range getTopLeftCell() throws ComJniException {
        jcw.Excel.Range interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Range p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(280, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Same shape as getTopLeftCell; only the vtblCall number differs, and that number alone
     * decides which cell comes back.
     */
    public jcw.Excel.Range getBottomRightCell() throws ComJniException {
        jcw.Excel.Range interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Range p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(284, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter using toInt(); setPlacement writes the same encoding.
     */
    public int getPlacement() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(288, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Int setter with type code 3, paired with getPlacement.
     */
    public void setPlacement(int returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue = 3;
        variantsToRelease[0] = new Variant(returnValue, nativeVT0_returnValue, false);
        
        vtblCall(292, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Zero-argument call with an empty array; the release loop runs zero times.
     */
    public void copy() throws ComJniException {
        Variant[] variantsToRelease = new Variant[0];
        
        vtblCall(296, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Zero-argument call; the same shape as copy, with its own vtblCall number.
     */
    public void cut() throws ComJniException {
        Variant[] variantsToRelease = new Variant[0];
        
        vtblCall(300, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Both optional slots are filled by converting the same no-param Variant twice. Each call
     * makes its own array entry, and both entries are released.
     */
    public void copyPicture() throws ComJniException {
        Variant withinOverload_Variant = Variant.createNoParam();
        
        Variant[] variantsToRelease = new Variant[2];
        
        variantsToRelease[0] = createVTblVArg(withinOverload_Variant);
        
        variantsToRelease[1] = createVTblVArg(withinOverload_Variant);
        vtblCall(304, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Only format is left out. Appearance fills the first slot, so the argument order matches the
     * other overloads that share this vtblCall number.
     */
    public void copyPicture(Variant appearance) throws ComJniException {
        Variant withinOverload_Variant = Variant.createNoParam();
        
        Variant[] variantsToRelease = new Variant[2];
        
        variantsToRelease[0] = createVTblVArg(appearance);
        
        variantsToRelease[1] = createVTblVArg(withinOverload_Variant);
        vtblCall(304, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Both arguments are supplied. The caller's Variants are converted, and only the converted
     * entries are released here.
     */
    public void copyPicture(Variant appearance, Variant format) throws ComJniException {
        Variant[] variantsToRelease = new Variant[2];
        
        variantsToRelease[0] = createVTblVArg(appearance);
        
        variantsToRelease[1] = createVTblVArg(format);
        vtblCall(304, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Wraps the result through the factory of ControlFormatJCW.
     */
    public jcw.Excel.ControlFormat getControlFormat() throws ComJniException {
        jcw.Excel.ControlFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.ControlFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(308, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ControlFormatJCW.getControlFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of LinkFormatJCW.
     */
    public jcw.Excel.LinkFormat getLinkFormat() throws ComJniException {
        jcw.Excel.LinkFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.LinkFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(312, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.LinkFormatJCW.getLinkFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of OLEFormatJCW.
     */
    public jcw.Excel.OLEFormat getOLEFormat() throws ComJniException {
        jcw.Excel.OLEFormat interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.OLEFormat p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(316, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.OLEFormatJCW.getOLEFormatFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter using toInt(); no setter is present in this class.
     */
    public int getFormControlType() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(320, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * String getter with type code 8, read with getString().
     */
    public String getAlternativeText() throws ComJniException {
        String nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        String nativeVT0_returnValue_1 = null;
        variantsToRelease[0] = new Variant(nativeVT0_returnValue_1, (short) 8, true);
        
        vtblCall(324, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].getString();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * String setter paired with getAlternativeText at the next vtblCall number up.
     */
    public void setAlternativeText(String returnValue) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(returnValue, (short) 8, false);
        
        vtblCall(328, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * The result type and its factory come from the Office package, not the Excel one. The pointer
     * is still detached and wrapped with own set to false.
     */
    public jcw.Office.Script getScript() throws ComJniException {
        jcw.Office.Script interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Office.Script p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(332, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Office.jcw.ScriptJCW.getScriptFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Wraps the result through the factory of DiagramNodeJCW; getHasDiagramNode below returns an
     * int read with toInt().
     */
    public jcw.Excel.DiagramNode getDiagramNode() throws ComJniException {
        jcw.Excel.DiagramNode interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.DiagramNode p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(336, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.DiagramNodeJCW.getDiagramNodeFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter using toInt(); the value is returned as is, not turned into a Java boolean.
     */
    public int getHasDiagramNode() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(340, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Wraps the result through the factory of DiagramJCW.
     */
    public jcw.Excel.Diagram getDiagram() throws ComJniException {
        jcw.Excel.Diagram interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Diagram p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(344, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.DiagramJCW.getDiagramFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Int getter using toInt(), the counterpart of getHasDiagramNode.
     */
    public int getHasDiagram() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(348, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Int getter using toInt(); the value is not converted to a boolean.
     */
    public int getChild() throws ComJniException {
        int nativeVariantType0_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(352, variantsToRelease, IShape.IID);
        nativeVariantType0_returnValue_1 = variantsToRelease[0].toInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return nativeVariantType0_returnValue_1;
    }

    /**
     * Returns a Shape wrapper through the factory of ShapeJCW, the same factory duplicate uses.
     */
    public jcw.Excel.Shape getParentGroup() throws ComJniException {
        jcw.Excel.Shape interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Excel.Shape p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(356, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Excel.jcw.ShapeJCW.getShapeFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * The result type and its factory come from the Office package, like getScript.
     */
    public jcw.Office.CanvasShapes getCanvasItems() throws ComJniException {
        jcw.Office.CanvasShapes interfaceObj_returnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        jcw.Office.CanvasShapes p_interfaceObj_returnValue_1 = null;
        variantsToRelease[0] = new Variant(p_interfaceObj_returnValue_1, true);
        
        vtblCall(360, variantsToRelease, IShape.IID);
        p_interfaceObj_returnValue_1 = jcw.Office.jcw.CanvasShapesJCW.getCanvasShapesFromComPtr(variantsToRelease[0].detachUnknownPtr(), false);
        interfaceObj_returnValue_1 = p_interfaceObj_returnValue_1;
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return interfaceObj_returnValue_1;
    }

    /**
     * Reads with getInt(), like getConnectionSiteCount and getZOrderPosition; it is the only int
     * getter whose local is named for an int rather than a variant type.
     */
    public int getID() throws ComJniException {
        int p_intReturnValue_1;
        Variant[] variantsToRelease = new Variant[1];
        short nativeVT0_returnValue_1 = 3;
        variantsToRelease[0] = new Variant(0, nativeVT0_returnValue_1, true);
        
        vtblCall(364, variantsToRelease, IShape.IID);
        p_intReturnValue_1 = variantsToRelease[0].getInt();
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return p_intReturnValue_1;
    }

    /**
     * The first of four crop setters. Each sends one float input with false and differs only in
     * its vtblCall number, 368 to 380 in steps of 4.
     */
    public void canvasCropLeft(float cropAmount) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(cropAmount, false);
        
        vtblCall(368, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Same single-float shape as canvasCropLeft, one number higher in the sequence.
     */
    public void canvasCropTop(float cropAmount) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(cropAmount, false);
        
        vtblCall(372, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * Same single-float shape; the crop amount is passed without validation.
     */
    public void canvasCropRight(float cropAmount) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(cropAmount, false);
        
        vtblCall(376, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }

    /**
     * The last crop setter. Like the others, it releases its one input Variant after the call.
     */
    public void canvasCropBottom(float cropAmount) throws ComJniException {
        Variant[] variantsToRelease = new Variant[1];
        variantsToRelease[0] = new Variant(cropAmount, false);
        
        vtblCall(380, variantsToRelease, IShape.IID);
        
        for (int i=0; i<variantsToRelease.length; i++) {
            variantsToRelease[i].release();
        }
        
        return;
    }
}
