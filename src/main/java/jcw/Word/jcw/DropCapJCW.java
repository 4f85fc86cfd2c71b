/*
 * Wraps a raw COM pointer to a Word DropCap object behind the DropCap interface, so each getter,
 * setter or action becomes one call into the object's vtable. The static factories return null for
 * a zero pointer or a null IUnknown. Otherwise they pick a protected constructor that hands the
 * pointer, an optional interface IID and an addRef flag to IDispatchJCW, which holds all the
 * state. Each member builds a Variant array and calls vtblCall with a slot offset and DropCap.IID.
 * It then reads any result out of args[0] and releases every Variant.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.DropCap;

/**
 * Adds no fields, so a wrapper is only as valid as the COM pointer kept by IDispatchJCW.
 */
public class DropCapJCW extends IDispatchJCW implements DropCap, IDispatch {

    /**
     * A zero pointer means there is no object, so callers get null rather than a wrapper around
     * nothing. This overload passes addRef to the base constructor without an IID.
     */
    public static DropCap getDropCapFromComPtr(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new DropCapJCW(comPtr, addRef);
    }

    /**
     * Unlike the addRef overload, this one passes DropCap.IID to the base constructor.
     */
    public static DropCap getDropCapFromComPtr(int comPtr)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new DropCapJCW(comPtr);
    }

    public static DropCap getDropCapFromUnknown(IUnknown unknown)
        throws ComJniException
    {
        if (unknown == null) {
            return null;
        }
        return new DropCapJCW(unknown);
    }

    /**
     * Uses the three-argument constructor, which supplies DropCap.IID together with the caller's
     * addRef flag. getDropCapFromComPtr(int, boolean) supplies no IID.
     */
    public static DropCap convertComPtrToDropCap(int comPtr, boolean addRef)
        throws ComJniException
    {
        if (comPtr == 0) {
            return null;
        }
        return new DropCapJCW(comPtr, true, addRef);
    }

    protected DropCapJCW(int comPtr, boolean addRef)
        throws ComJniException
    {
        super(comPtr, addRef);
    }

    protected DropCapJCW(int comPtr)
        throws ComJniException
    {
        super(comPtr, DropCap.IID);
    }

    protected DropCapJCW(int comPtr, Guid iid)
        throws ComJniException
    {
        super(comPtr, iid);
    }

    protected DropCapJCW(IUnknown unknown)
        throws ComJniException
    {
        super(unknown, DropCap.IID);
    }

    protected DropCapJCW(IUnknown unknown, Guid iid)
        throws ComJniException
    {
        super(unknown, iid);
    }

    protected DropCapJCW(int comPtr, boolean fromDispatch, boolean addRef)
        throws ComJniException
    {
        super(comPtr, DropCap.IID, addRef);
    }

    protected DropCapJCW(int comPtr, Guid iid, boolean addRef)
        throws ComJniException
    {
        super(comPtr, iid, addRef);
    }

    /**
     * The null Application sits in a Variant flagged true, and the call fills it. The pointer is
     * detached and wrapped with addRef false, so the wrapper takes over the reference the call
     * returned instead of adding another.
     */
    public Application getApplication()
        throws ComJniException
    {
        Application ret = (Application) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        // Offsets step by 4 in declaration order: 28, 32 and 36 serve Application, Creator and
        // Parent, and DropCap's own members start at 40. A wrong offset calls a different member
        // of the interface.
        vtblCall(28, args, DropCap.IID);

        Application comRet = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public int getCreator()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(0, (short) 3, true);

        vtblCall(32, args, DropCap.IID);

        // The result has to be read before the loop below releases the Variants.
        int comRet = args[0].getInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public IDispatch getParent()
        throws ComJniException
    {
        IDispatch ret = (IDispatch) null;
        Variant[] args = new Variant[1];

        args[0] = new Variant(ret, true);

        // The parent has no fixed type here, so it comes back as a plain IDispatch wrapper.
        vtblCall(36, args, DropCap.IID);

        IDispatch comRet = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public int getPosition()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(0, (short) 3, true);

        vtblCall(40, args, DropCap.IID);

        // This getter reads through toInt, while the other int getters in this class use getInt.
        int comRet = args[0].toInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public void setPosition(int value)
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        // Setters pass the value with the flag false and read nothing back. Each setter's offset
        // is its getter's plus 4, for example 40 and 44 here.
        args[0] = new Variant(value, (short) 3, false);

        vtblCall(44, args, DropCap.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    public String getFontName()
        throws ComJniException
    {
        String ret = (String) null;
        Variant[] args = new Variant[1];

        // The string travels with type code 8, the same code setFontName uses at offset 52.
        args[0] = new Variant(ret, (short) 8, true);

        vtblCall(48, args, DropCap.IID);

        String comRet = args[0].getString();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public void setFontName(String value)
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(value, (short) 8, false);

        vtblCall(52, args, DropCap.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    public int getLinesToDrop()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(0, (short) 3, true);

        vtblCall(56, args, DropCap.IID);

        int comRet = args[0].getInt();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public void setLinesToDrop(int value)
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(value, (short) 3, false);

        vtblCall(60, args, DropCap.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    public float getDistanceFromText()
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        // A float Variant is built without a type code, so the Variant constructor picks it from
        // the argument type.
        args[0] = new Variant((float) 0, true);

        vtblCall(64, args, DropCap.IID);

        float comRet = args[0].getFloat();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return comRet;
    }

    public void setDistanceFromText(float value)
        throws ComJniException
    {
        Variant[] args = new Variant[1];

        args[0] = new Variant(value, false);

        vtblCall(68, args, DropCap.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    public void clear()
        throws ComJniException
    {
        // Methods without arguments pass an empty array, so the release loop does nothing. clear
        // and enable differ only in their offsets, 72 and 76.
        Variant[] args = new Variant[0];

        vtblCall(72, args, DropCap.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

    public void enable()
        throws ComJniException
    {
        Variant[] args = new Variant[0];

        vtblCall(76, args, DropCap.IID);

        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
    }

}
