/*
 * Wraps a COM interface pointer for a 3-D formatting object and exposes its members as Java
 * getters, setters and commands. Static factories turn a raw pointer or an IUnknown into a
 * wrapper, and return null for a zero pointer or null input. The protected constructors pass the
 * pointer, an interface ID and a reference-count flag up to the base class. Each method builds a
 * Variant array, calls vtblCall with a fixed number and ThreeDFormat.IID, reads any out value from
 * the first element, and then releases every Variant. The class declares no fields, so all state
 * lives in the base class.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ColorFormat;
import jcw.Excel.ThreeDFormat;
import jcw.Office.jcw._IMsoDispObjJCW;

/**
 * Internal class - do not use directly.
 */
public class ThreeDFormatJCW extends _IMsoDispObjJCW implements ThreeDFormat
{
    //##################################
    //  Constructors
    //##################################

    public static ThreeDFormat getThreeDFormatFromComPtr(int ptr, boolean addRef) throws ComJniException
    {
        // A zero pointer means there is no object, so null is returned instead of a wrapper around
        // an invalid pointer.
        if (ptr == 0)
            return null;
        return new ThreeDFormatJCW(ptr, addRef);
    }

    /**
     * Unlike the two-argument overload, this one reaches the constructor that gives the base class
     * ThreeDFormat.IID instead of an addRef flag.
     */
    public static ThreeDFormat getThreeDFormatFromComPtr(int ptr) throws ComJniException
    {
        if (ptr == 0)
            return null;
        return new ThreeDFormatJCW(ptr);
    }
    /**
     * A null IUnknown yields null; otherwise the wrapper is built from it with ThreeDFormat.IID.
     */
    public static ThreeDFormat getThreeDFormatFromUnknown(IUnknown unk) throws ComJniException
    {
        if (unk == null)
            return null;
        return new ThreeDFormatJCW(unk);
    }
    /**
     * The literal true fills the fromGetDispatch parameter of the three-argument constructor and
     * detaching fills its addRef parameter, so detaching decides the reference-count argument the
     * base class receives.
     */
    public static ThreeDFormat convertComPtrToThreeDFormat(int ptr, boolean detaching) throws ComJniException
    {
        if (ptr == 0)
            return null;
        else
            return new ThreeDFormatJCW(ptr, true, detaching);
    }

    /**
     * This is the only constructor that passes no interface ID to the base class.
     */
    protected ThreeDFormatJCW(int ptr, boolean addRef) throws ComJniException
    {
        super(ptr, addRef);
    }

    protected ThreeDFormatJCW(int ptr) throws ComJniException
    {
        super(ptr, ThreeDFormat.IID);
    }

    protected ThreeDFormatJCW(int ptr, Guid iid) throws ComJniException
    {
        super(ptr, iid);
    }
    protected ThreeDFormatJCW(IUnknown unk) throws ComJniException
    {
        super(unk, ThreeDFormat.IID);
    }
    protected ThreeDFormatJCW(IUnknown unk, Guid iid) throws ComJniException
    {
        super(unk, iid);
    }
    protected ThreeDFormatJCW(int ptr, boolean fromGetDispatch, boolean addRef) throws ComJniException
    {
        super(ptr, ThreeDFormat.IID, addRef);
    }
    protected ThreeDFormatJCW(int ptr, Guid iid, boolean addRef) throws ComJniException
    {
        super(ptr, iid, addRef);
    }

    
    //##################################
    //  Methods
    //##################################

    @Override
    public IDispatch getParent() throws ComJniException
    {
        // Getters create their Variants with a true flag and setters with false; the call writes
        // the result into arg[0].
        IDispatch ret = (IDispatch)null;
        Variant[] arg = new Variant[] { new Variant(ret, true) };
        // The first argument selects the interface member to call. The numbers in this class rise
        // by 4 from each method to the next in declaration order, so each number must stay paired
        // with its own method.
        vtblCall(36, arg, ThreeDFormat.IID);
        // The pointer is detached from the Variant before the release loop below, and false is
        // passed as addRef, so the new wrapper takes over the pointer the Variant held.
        ret = IDispatchJCW.getIDispatchFromComPtr(arg[0].detachUnknownPtr(), false);
        // Every Variant in the array is released once the call returns; the methods below follow
        // the same pattern.
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void incrementRotationX(final float inc) throws ComJniException
    {
        // The float increment is passed as an input Variant, and nothing is read back.
        Variant[] arg = new Variant[] { new Variant(inc, false) };
        vtblCall(40, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public void incrementRotationY(final float inc) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(inc, false) };
        vtblCall(44, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public void resetRotation() throws ComJniException
    {
        // The call takes no arguments, so an empty array is passed and the release loop does
        // nothing.
        Variant[] arg = new Variant[0];
        vtblCall(48, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public void setThreeDFormat(final int format) throws ComJniException
    {
        // The short 3 tags the Variant as a 32-bit signed integer (VT_I4 in the COM VARIANT type
        // codes); every int getter and setter in this class uses the same tag.
        Variant[] arg = new Variant[] { new Variant(format, (short)3, false) };
        vtblCall(52, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public void setExtrusionDirection(final int direction) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(direction, (short)3, false) };
        vtblCall(56, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public float getDepth() throws ComJniException
    {
        // The 0f seed only fixes the Variant's float type; getFloat after the call returns the
        // value that the member wrote.
        Variant[] arg = new Variant[] { new Variant(0f, true) };
        vtblCall(60, arg, ThreeDFormat.IID);
        float ret = arg[0].getFloat();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setDepth(final float depth) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(depth, false) };
        vtblCall(64, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public ColorFormat getExtrusionColor() throws ComJniException
    {
        ColorFormat ret = (ColorFormat)null;
        Variant[] arg = new Variant[] { new Variant(ret, true) };
        vtblCall(68, arg, ThreeDFormat.IID);
        // This uses the same detach-then-wrap step as getParent, with false for addRef, and
        // produces a ColorFormat wrapper.
        ret = ColorFormatJCW.getColorFormatFromComPtr(arg[0].detachUnknownPtr(), false);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public int getExtrusionColorType() throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        vtblCall(72, arg, ThreeDFormat.IID);
        // toInt converts the VT_I4 value written into arg[0]; it is read before the release loop
        // frees the Variant.
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setExtrusionColorType(final int type) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(type, (short)3, false) };
        vtblCall(76, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public int getPerspective() throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        vtblCall(80, arg, ThreeDFormat.IID);
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setPerspective(final int perspective) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(perspective, (short)3, false) };
        vtblCall(84, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public int getPresetExtrusionDirection() throws ComJniException
    {
        // This class has no setter with the matching name; setExtrusionDirection, with its own
        // call number, is the only method here that writes an extrusion direction.
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        vtblCall(88, arg, ThreeDFormat.IID);
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public int getPresetLightingDirection() throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        vtblCall(92, arg, ThreeDFormat.IID);
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setPresetLightingDirection(final int levelSpec) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(levelSpec, (short)3, false) };
        vtblCall(96, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public int getPresetLightingSoftness() throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        vtblCall(100, arg, ThreeDFormat.IID);
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setPresetLightingSoftness(final int softness) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(softness, (short)3, false) };
        vtblCall(104, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public int getPresetMaterial() throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        vtblCall(108, arg, ThreeDFormat.IID);
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setPresetMaterial(final int material) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(material, (short)3, false) };
        vtblCall(112, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public int getPresetThreeDFormat() throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        // There is no setPresetThreeDFormat here; setThreeDFormat takes an int format through a
        // different call number.
        vtblCall(116, arg, ThreeDFormat.IID);
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public float getRotationX() throws ComJniException
    {
        // This follows the same float out-parameter pattern as getDepth, with its own call number.
        Variant[] arg = new Variant[] { new Variant(0f, true) };
        vtblCall(120, arg, ThreeDFormat.IID);
        float ret = arg[0].getFloat();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setRotationX(final float angle) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(angle, false) };
        vtblCall(124, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public float getRotationY() throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(0f, true) };
        vtblCall(128, arg, ThreeDFormat.IID);
        float ret = arg[0].getFloat();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setRotationY(final float angle) throws ComJniException
    {
        Variant[] arg = new Variant[] { new Variant(angle, false) };
        vtblCall(132, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

    @Override
    public int getVisible() throws ComJniException
    {
        // The raw int from the VT_I4 out Variant is returned as is, with no conversion to a
        // boolean.
        Variant[] arg = new Variant[] { new Variant(0, (short)3, true) };
        vtblCall(136, arg, ThreeDFormat.IID);
        int ret = arg[0].toInt();
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
        return ret;
    }

    @Override
    public void setVisible(final int visible) throws ComJniException
    {
        // setVisible takes the same int form that getVisible returns, tagged as VT_I4.
        Variant[] arg = new Variant[] { new Variant(visible, (short)3, false) };
        vtblCall(140, arg, ThreeDFormat.IID);
        for (int i = 0; i < arg.length; i++)
            arg[i].release();
    }

}
