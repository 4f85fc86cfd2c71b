/*
 * Wraps a COM interface pointer and exposes each property and method of the oval object as a typed
 * Java call. Every operation follows one pattern: it fills an array of Variant slots with the
 * inputs and then one output slot, calls vtblCall with a fixed offset and IOval.IID, reads the
 * result out of the output slot, and releases every slot. Object results are wrapped again through
 * the matching *JCW factory, scalars are read with a typed accessor, and Variant results are
 * returned as they come. Shorter overloads fill the missing arguments with defaults or with
 * Variant.createNoParam() and forward to the full form, so only the full form reaches vtblCall.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.IOval;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * The only state is the interface pointer held by IDispatchJCW. Each method reads or writes the
 * COM object directly, so a getter returns whatever the object reports at the moment of the call
 * and nothing is cached here.
 */
public class IOvalJCW extends IDispatchJCW implements IOval, IDispatch {

    /**
     * A zero pointer gives null and no wrapper is built. Otherwise the flag goes to the
     * two-argument constructor, which passes it to the base class as its second argument and names
     * no IID.
     */
    public static IOval getIOvalFromComPtr(int comPtr, boolean bAddRef)

            throws ComJniException {
        return comPtr == 0 ? null : new IOvalJCW(comPtr, bAddRef);
    }
    /**
     * Keeps the same null-on-zero rule. The one-argument constructor binds the pointer to
     * IOval.IID.
     */
    public static IOval getIOvalFromComPtr(int comPtr)

            throws ComJniException {
        return comPtr == 0 ? null : new IOvalJCW(comPtr);
    }

    /**
     * A null IUnknown gives null. Otherwise the wrapper is built over punk with IOval.IID.
     */
    public static IOval getIOvalFromUnknown(IUnknown punk)
            throws ComJniException {
        return punk == null ? null : new IOvalJCW(punk);
    }

    /**
     * Returns null on zero. The constructor it reaches passes IOval.IID and bAddRef to the base
     * class, and the middle true argument is not passed on.
     */
    public static IOval convertComPtrToIOval(int ptr, boolean bAddRef)
            throws ComJniException {
        return ptr == 0 ? null : new IOvalJCW(ptr, true, bAddRef);
    }

    /**
     * The constructors are protected, so code outside this package and its subclasses gets
     * wrappers from the static factories, which apply the zero or null check first.
     */
    protected IOvalJCW(int lpCom, boolean bPassOwnership)
            throws ComJniException {
        super(lpCom, bPassOwnership);
    }

    /**
     * Binds to IOval.IID explicitly, where the (int, boolean) form gives no IID.
     */
    protected IOvalJCW(int lpCom) throws ComJniException {
        super(lpCom, IOval.IID);
    }

    /**
     * Used by callers that bind the pointer under a Guid other than IOval.IID.
     */
    protected IOvalJCW(int lpCom, Guid guid)
            throws ComJniException {
        super(lpCom, guid);
    }

    protected IOvalJCW(IUnknown punk) throws ComJniException {
        super(punk, IOval.IID);
    }

    /**
     * Same as the Guid form above, but built over an IUnknown.
     */
    protected IOvalJCW(IUnknown punk, Guid guid)
            throws ComJniException {
        super(punk, guid);
    }

    /**
     * bPassOwnership is not used in the body. Only IOval.IID and bAddRef reach the base class.
     */
    protected IOvalJCW(int lpCom, boolean bPassOwnership, boolean bAddRef)
            throws ComJniException {
        super(lpCom, IOval.IID, bAddRef);
    }

    protected IOvalJCW(int lpCom, Guid guid,
            boolean bAddRef) throws ComJniException {
        super(lpCom, guid, bAddRef);
    }

// Operations

    public Application getApplication(

            )
            throws ComJniException {
        // Only the static type of this null matters: it picks the Variant constructor overload at
        // the next step. The value itself is never read back.
        Application pRetValue = (Application)(null);

        Variant pV[] = new Variant[1];

        // This call has no inputs, so the single slot is the output. Every output slot in this
        // class gets true as its last flag, and every typed input gets false.
        pV[0] = new Variant(pRetValue, true);
        // Offsets rise by four per distinct member, from 28 here to 292 for setShadow, and each
        // getter/setter pair sits one step apart. Changing a number calls a different entry of the
        // interface.
        vtblCall(28, pV, IOval.IID);
    
        // The pointer is taken out of the slot and wrapped before the loop below releases all
        // slots. Reading it after the loop would read a released slot.
        Application jcwRet = Application.getApplicationFromComPtr(pV[0].detachUnknownPtr(), false);

        // Releases every slot, inputs and output alike. If vtblCall throws ComJniException,
        // control leaves before this loop and the exception reaches the caller.
        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public int getCreator(

            )
            throws ComJniException {
        int pRetValue = (int)(0);

        Variant pV[] = new Variant[1];

        // Int outputs use type code 3. This one is read back with toInt, while the other int
        // getters here use getInt.
        pV[0] = new Variant(pRetValue, (short) 3, true);
        vtblCall(32, pV, IOval.IID);
    
        pRetValue = (int)pV[0].toInt();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public IDispatch getParent(

            )
            throws ComJniException {
        IDispatch pRetValue = (IDispatch)(null);

        Variant pV[] = new Variant[1];

        // The output slot is built the same way as for typed objects. The difference is in the
        // wrapping step below.
        pV[0] = new Variant(pRetValue, true);
        vtblCall(36, pV, IOval.IID);
    
        // The result is typed only as IDispatch, so the generic IDispatchJCW factory wraps it
        // rather than a specific *JCW class.
        IDispatch jcwRet = IDispatchJCW.getIDispatchFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public Range getBottomRightCell(

            )
            throws ComJniException {
        Range pRetValue = (Range)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(40, pV, IOval.IID);
    
        // Wrapped as a Range through RangeJCW with the same false flag used for every object
        // result here.
        Range jcwRet = RangeJCW.getRangeFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public Variant bringToFront(

            )
            throws ComJniException {
        // Variant results start from an empty Variant instead of a typed null, which selects the
        // same output-slot constructor.
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(44, pV, IOval.IID);
    
        // The result is read out with getVariant before the loop releases the slots, and that read
        // value is what gets returned.
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public Variant copy(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same single-output shape as bringToFront; only the offset, 48, differs.
        vtblCall(48, pV, IOval.IID);
    
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public Variant copyPicture(

            )
            throws ComJniException {
        // The no-argument form supplies both defaults: copyPicture() becomes copyPicture(2,
        // -4147).
        return copyPicture(2, -4147);
    }

    public Variant copyPicture(int appearance)
            throws ComJniException {
        // Only appearance is supplied, so copyPicture(1) becomes copyPicture(1, -4147) and format
        // keeps the same default.
        return copyPicture(appearance, -4147);
    }

    public Variant copyPicture(int appearance,
            int format) throws ComJniException {
        Variant pRetValue = new Variant();

        // Three slots in a fixed order: appearance at 0, format at 1, output at 2. The result is
        // therefore read from index 2, not 0.
        Variant pV[] = new Variant[3];

        // Both int inputs use type code 3 with false, the input form of the constructor.
        pV[0] = new Variant(appearance, (short) 3, false);
        pV[1] = new Variant(format, (short) 3, false);
        pV[2] = new Variant(pRetValue, true);
        vtblCall(52, pV, IOval.IID);
    
        pRetValue = pV[2].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public Variant cut(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same pattern at offset 56.
        vtblCall(56, pV, IOval.IID);
    
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public Variant delete(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same pattern at offset 60. The outcome comes back as a Variant, not as a status code.
        vtblCall(60, pV, IOval.IID);
    
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public IDispatch duplicate(

            )
            throws ComJniException {
        IDispatch pRetValue = (IDispatch)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(64, pV, IOval.IID);
    
        // Returns the new object typed only as IDispatch. It is wrapped the same way as the result
        // of getParent.
        IDispatch jcwRet = IDispatchJCW.getIDispatchFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public boolean getEnabled(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        // Boolean slots take no type code. The boolean overload of the Variant constructor is
        // picked by the false start value.
        pV[0] = new Variant(pRetValue, true);
        vtblCall(68, pV, IOval.IID);
    
        // The output is read with getBoolean, the accessor every boolean getter here uses.
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setEnabled(boolean enabled)
            throws ComJniException {
        // Setters have no output slot, so the array holds only the input and nothing is read back
        // after the call.
        Variant pV[] = new Variant[1];

        // false marks this as an input slot, matching every typed input in the class.
        pV[0] = new Variant(enabled, false);
        vtblCall(72, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public double getHeight(

            )
            throws ComJniException {
        double pRetValue = (double)(0);

        Variant pV[] = new Variant[1];

        // Double outputs use type code 5 and are read with getDouble.
        pV[0] = new Variant(pRetValue, (short) 5, true);
        vtblCall(76, pV, IOval.IID);
    
        pRetValue = (double)pV[0].getDouble();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setHeight(double height)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Inputs use the same type code 5 as the getter at 76. The setter's offset, 80, is four
        // above it.
        pV[0] = new Variant(height, (short) 5, false);
        vtblCall(80, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public int getIndex(

            )
            throws ComJniException {
        int pRetValue = (int)(0);

        Variant pV[] = new Variant[1];

        // Read with getInt, unlike getCreator, which uses toInt for the same type code.
        pV[0] = new Variant(pRetValue, (short) 3, true);
        vtblCall(84, pV, IOval.IID);
    
        pRetValue = (int)pV[0].getInt();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public double getLeft(

            )
            throws ComJniException {
        double pRetValue = (double)(0);

        Variant pV[] = new Variant[1];

        // Same double pattern as getHeight, at offset 88.
        pV[0] = new Variant(pRetValue, (short) 5, true);
        vtblCall(88, pV, IOval.IID);
    
        pRetValue = (double)pV[0].getDouble();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setLeft(double left)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 92 pairs with getLeft at 88.
        pV[0] = new Variant(left, (short) 5, false);
        vtblCall(92, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public boolean getLocked(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        // Same boolean pattern as getEnabled, at offset 96.
        pV[0] = new Variant(pRetValue, true);
        vtblCall(96, pV, IOval.IID);
    
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setLocked(boolean locked)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 100 pairs with getLocked at 96.
        pV[0] = new Variant(locked, false);
        vtblCall(100, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public String getName(

            )
            throws ComJniException {
        String pRetValue = (String)(null);

        Variant pV[] = new Variant[1];

        // String outputs use type code 8 and start from a null String.
        pV[0] = new Variant(pRetValue, (short) 8, true);
        vtblCall(104, pV, IOval.IID);
    
        pRetValue = (String)pV[0].getString();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setName(String name)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // No null check is made here. Whatever name holds is placed into the slot as given.
        pV[0] = new Variant(name, (short) 8, false);
        vtblCall(108, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public String getOnAction(

            )
            throws ComJniException {
        String pRetValue = (String)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, (short) 8, true);
        // Same string pattern at offset 112.
        vtblCall(112, pV, IOval.IID);
    
        pRetValue = (String)pV[0].getString();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setOnAction(String onAction)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 116 pairs with getOnAction at 112.
        pV[0] = new Variant(onAction, (short) 8, false);
        vtblCall(116, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Variant getPlacement(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(120, pV, IOval.IID);
    
        // Returned as a raw Variant; its contents are not converted here.
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setPlacement(Variant placement)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Variant inputs go through createVTblVArg rather than new Variant, and the same helper is
        // used for every Variant argument in this class.
        pV[0] = createVTblVArg(placement);
        vtblCall(124, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public boolean getPrintObject(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same boolean pattern at offset 128.
        vtblCall(128, pV, IOval.IID);
    
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setPrintObject(boolean printObject)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 132 pairs with getPrintObject at 128.
        pV[0] = new Variant(printObject, false);
        vtblCall(132, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Variant select(

            )
            throws ComJniException {
        // Variant.createNoParam() stands in for the omitted replace argument, so select() and
        // select(v) both reach the entry at 136.
        return select(Variant.createNoParam());
    }

    public Variant select(Variant replace)
            throws ComJniException {
        Variant pRetValue = new Variant();

        // Two slots: replace at 0 and the output at 1. The result is therefore read from index 1.
        Variant pV[] = new Variant[2];

        // The no-param marker also goes through createVTblVArg, like any other Variant input.
        pV[0] = createVTblVArg(replace);
        pV[1] = new Variant(pRetValue, true);
        vtblCall(136, pV, IOval.IID);
    
        pRetValue = pV[1].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public Variant sendToBack(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same single-output Variant pattern as bringToFront, at offset 140.
        vtblCall(140, pV, IOval.IID);
    
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public double getTop(

            )
            throws ComJniException {
        double pRetValue = (double)(0);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, (short) 5, true);
        // Same double pattern at offset 144.
        vtblCall(144, pV, IOval.IID);
    
        pRetValue = (double)pV[0].getDouble();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setTop(double top)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 148 pairs with getTop at 144.
        pV[0] = new Variant(top, (short) 5, false);
        vtblCall(148, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Range getTopLeftCell(

            )
            throws ComJniException {
        Range pRetValue = (Range)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(152, pV, IOval.IID);
    
        // Same Range wrapping as getBottomRightCell, at offset 152.
        Range jcwRet = RangeJCW.getRangeFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public boolean getVisible(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same boolean pattern at offset 156.
        vtblCall(156, pV, IOval.IID);
    
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setVisible(boolean visible)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 160 pairs with getVisible at 156.
        pV[0] = new Variant(visible, false);
        vtblCall(160, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public double getWidth(

            )
            throws ComJniException {
        double pRetValue = (double)(0);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, (short) 5, true);
        // Same double pattern at offset 164.
        vtblCall(164, pV, IOval.IID);
    
        pRetValue = (double)pV[0].getDouble();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setWidth(double width)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 168 pairs with getWidth at 164.
        pV[0] = new Variant(width, (short) 5, false);
        vtblCall(168, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public int getZOrder(

            )
            throws ComJniException {
        int pRetValue = (int)(0);

        Variant pV[] = new Variant[1];

        // Int output at offset 172. There is no matching setter in this class.
        pV[0] = new Variant(pRetValue, (short) 3, true);
        vtblCall(172, pV, IOval.IID);
    
        pRetValue = (int)pV[0].getInt();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public ShapeRange getShapeRange(

            )
            throws ComJniException {
        ShapeRange pRetValue = (ShapeRange)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(176, pV, IOval.IID);
    
        // Wrapped through ShapeRangeJCW after the pointer is taken out of the slot.
        ShapeRange jcwRet = ShapeRangeJCW.getShapeRangeFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public boolean getAddIndent(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same boolean pattern at offset 180.
        vtblCall(180, pV, IOval.IID);
    
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setAddIndent(boolean addIndent)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 184 pairs with getAddIndent at 180.
        pV[0] = new Variant(addIndent, false);
        vtblCall(184, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Variant getAutoScaleFont(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(188, pV, IOval.IID);
    
        // Returned as a Variant even though the setter below also accepts a Variant, so both
        // directions pass through the same type.
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setAutoScaleFont(Variant autoScaleFont)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 192 pairs with the getter at 188.
        pV[0] = createVTblVArg(autoScaleFont);
        vtblCall(192, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public boolean getAutoSize(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same boolean pattern at offset 196.
        vtblCall(196, pV, IOval.IID);
    
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setAutoSize(boolean autoSize)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 200 pairs with getAutoSize at 196.
        pV[0] = new Variant(autoSize, false);
        vtblCall(200, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public String getCaption(

            )
            throws ComJniException {
        String pRetValue = (String)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, (short) 8, true);
        // Same string pattern at offset 204.
        vtblCall(204, pV, IOval.IID);
    
        pRetValue = (String)pV[0].getString();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setCaption(String caption)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 208 pairs with getCaption at 204.
        pV[0] = new Variant(caption, (short) 8, false);
        vtblCall(208, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Characters getCharacters(

            )
            throws ComJniException {
        // Starts the default chain: getCharacters() becomes getCharacters(noParam), which becomes
        // getCharacters(noParam, noParam).
        Variant start = Variant.createNoParam();
        return getCharacters(start);

    }

    public Characters getCharacters(Variant start)
            throws ComJniException {
        // With only start given, length is filled with the no-param marker.
        Variant length = Variant.createNoParam();
        return getCharacters(start, length);

    }

    public Characters getCharacters(Variant start,
            Variant length) throws ComJniException {
        Characters pRetValue = (Characters)(null);

        // Three slots: start at 0, length at 1, output at 2. The Characters pointer is taken from
        // index 2.
        Variant pV[] = new Variant[3];

        pV[0] = createVTblVArg(start);
        pV[1] = createVTblVArg(length);
        pV[2] = new Variant(pRetValue, true);
        vtblCall(212, pV, IOval.IID);
    
        // Wrapped through CharactersJCW after the call, before any slot is released.
        Characters jcwRet = CharactersJCW.getCharactersFromComPtr(pV[2].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public Variant checkSpelling(

            )
            throws ComJniException {
        // The first of four forwarding steps. Each adds one no-param argument until all four are
        // present.
        Variant customDictionary = Variant.createNoParam();
        return checkSpelling(customDictionary);

    }

    public Variant checkSpelling(Variant customDictionary)
            throws ComJniException {
        // checkSpelling(d) becomes checkSpelling(d, noParam), and the call moves on down the
        // chain.
        Variant ignoreUppercase = Variant.createNoParam();
        return checkSpelling(customDictionary, ignoreUppercase);

    }

    public Variant checkSpelling(Variant customDictionary,
            Variant ignoreUppercase) throws ComJniException {
        // The third argument, alwaysSuggest, is filled here.
        Variant alwaysSuggest = Variant.createNoParam();
        return checkSpelling(customDictionary, ignoreUppercase, alwaysSuggest);

    }

    public Variant checkSpelling(Variant customDictionary,
            Variant ignoreUppercase, Variant alwaysSuggest)
            throws ComJniException {
        // The last default, spellLang, completes the four arguments the full form needs.
        Variant spellLang = Variant.createNoParam();
        return checkSpelling(customDictionary, ignoreUppercase, alwaysSuggest,
                spellLang);

    }

    public Variant checkSpelling(Variant customDictionary,
            Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang)
            throws ComJniException {
        Variant pRetValue = new Variant();

        // Five slots in argument order, with the output last at index 4. That is the index the
        // result is read from.
        Variant pV[] = new Variant[5];

        pV[0] = createVTblVArg(customDictionary);
        pV[1] = createVTblVArg(ignoreUppercase);
        pV[2] = createVTblVArg(alwaysSuggest);
        pV[3] = createVTblVArg(spellLang);
        pV[4] = new Variant(pRetValue, true);
        vtblCall(216, pV, IOval.IID);
    
        pRetValue = pV[4].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public Font getFont(

            )
            throws ComJniException {
        Font pRetValue = (Font)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(220, pV, IOval.IID);
    
        // Wrapped through FontJCW at offset 220.
        Font jcwRet = FontJCW.getFontFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public String getFormula(

            )
            throws ComJniException {
        String pRetValue = (String)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, (short) 8, true);
        // Same string pattern at offset 224.
        vtblCall(224, pV, IOval.IID);
    
        pRetValue = (String)pV[0].getString();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setFormula(String formula)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 228 pairs with getFormula at 224.
        pV[0] = new Variant(formula, (short) 8, false);
        vtblCall(228, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Variant getHorizontalAlignment(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(232, pV, IOval.IID);
    
        // Returned as a Variant, not converted to a number or enum.
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setHorizontalAlignment(Variant horizontalAlignment)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 236 pairs with the getter at 232.
        pV[0] = createVTblVArg(horizontalAlignment);
        vtblCall(236, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public boolean getLockedText(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same boolean pattern at offset 240.
        vtblCall(240, pV, IOval.IID);
    
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setLockedText(boolean lockedText)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 244 pairs with getLockedText at 240.
        pV[0] = new Variant(lockedText, false);
        vtblCall(244, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Variant getOrientation(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(248, pV, IOval.IID);
    
        // Same raw Variant result as getHorizontalAlignment, at offset 248.
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setOrientation(Variant orientation)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 252 pairs with getOrientation at 248.
        pV[0] = createVTblVArg(orientation);
        vtblCall(252, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public String getText(

            )
            throws ComJniException {
        String pRetValue = (String)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, (short) 8, true);
        // Same string pattern at offset 256.
        vtblCall(256, pV, IOval.IID);
    
        pRetValue = (String)pV[0].getString();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setText(String text)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 260 pairs with getText at 256.
        pV[0] = new Variant(text, (short) 8, false);
        vtblCall(260, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Variant getVerticalAlignment(

            )
            throws ComJniException {
        Variant pRetValue = new Variant();

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(264, pV, IOval.IID);
    
        // Raw Variant result at offset 264.
        pRetValue = pV[0].getVariant();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setVerticalAlignment(Variant verticalAlignment)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Offset 268 pairs with getVerticalAlignment at 264.
        pV[0] = createVTblVArg(verticalAlignment);
        vtblCall(268, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public int getReadingOrder(

            )
            throws ComJniException {
        int pRetValue = (int)(0);

        Variant pV[] = new Variant[1];

        // Int output with type code 3, read with getInt.
        pV[0] = new Variant(pRetValue, (short) 3, true);
        vtblCall(272, pV, IOval.IID);
    
        pRetValue = (int)pV[0].getInt();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setReadingOrder(int readingOrder)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        // Int input with type code 3 and false. Offset 276 pairs with the getter at 272.
        pV[0] = new Variant(readingOrder, (short) 3, false);
        vtblCall(276, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

    public Border getBorder(

            )
            throws ComJniException {
        Border pRetValue = (Border)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(280, pV, IOval.IID);
    
        // Wrapped through BorderJCW at offset 280.
        Border jcwRet = BorderJCW.getBorderFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public Interior getInterior(

            )
            throws ComJniException {
        Interior pRetValue = (Interior)(null);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        vtblCall(284, pV, IOval.IID);
    
        // Wrapped through InteriorJCW at offset 284.
        Interior jcwRet = InteriorJCW.getInteriorFromComPtr(pV[0].detachUnknownPtr(), false);

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return jcwRet;
    }

    public boolean getShadow(

            )
            throws ComJniException {
        boolean pRetValue = (boolean)(false);

        Variant pV[] = new Variant[1];

        pV[0] = new Variant(pRetValue, true);
        // Same boolean pattern at offset 288.
        vtblCall(288, pV, IOval.IID);
    
        pRetValue = (boolean)pV[0].getBoolean();

        for (int i=0; i < pV.length; i++)
            pV[i].release();

        return pRetValue;
    }

    public void setShadow(boolean shadow)
            throws ComJniException {
        Variant pV[] = new Variant[1];

        pV[0] = new Variant(shadow, false);
        // Offset 292 is the highest used in this class and pairs with getShadow at 288.
        vtblCall(292, pV, IOval.IID);
    
        for (int i=0; i < pV.length; i++)
            pV[i].release();

    }

}
