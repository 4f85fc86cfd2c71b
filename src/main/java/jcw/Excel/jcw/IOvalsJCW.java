/*
 * Wraps a COM interface pointer bound to IOvals.IID and exposes each member of that interface as a
 * Java method that makes a direct vtable call. Every member method builds a Variant array with any
 * inputs first and, when the member yields a value, one by-reference out slot last. It then calls
 * vtblCall with a fixed slot number and IOvals.IID, reads the result out of that last slot, and
 * releases every Variant in the array. Object results are detached as raw pointers and rewrapped
 * through the matching wrapper factory with autoRelease false. Shorter overloads fill omitted
 * optional arguments with createNoParam placeholders or fixed values, so each overload family
 * shares a single slot and argument layout.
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
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.IOvals;
import jcw.Excel.Interior;
import jcw.Excel.Oval;
import jcw.Excel.ShapeRange;

/**
 * vtblCall and createVTblVArg are not declared here and come from the IDispatchJCW side of the
 * hierarchy, which also holds the wrapped pointer that every method below calls through.
 */
public class IOvalsJCW extends IDispatchJCW implements IOvals, IDispatch
{
    /**
     * A zero pointer yields null instead of a wrapper, so callers must null-check. A non-zero
     * pointer goes to the two-argument constructor, which hands only the pointer and autoRelease
     * to the base and passes no interface id.
     */
    public static IOvals getIOvalsFromComPtr(int comPtr, boolean autoRelease) throws ComJniException
    {
        return comPtr == 0 ? null : new IOvalsJCW(comPtr, autoRelease);
    }
    /**
     * Unlike the overload above, this binds the pointer to IOvals.IID and leaves the base class to
     * choose its own release behaviour.
     */
    public static IOvals getIOvalsFromComPtr(int comPtr) throws ComJniException
    {
        return comPtr == 0 ? null : new IOvalsJCW(comPtr);
    }
    /**
     * A null IUnknown maps to null, matching the zero-pointer rule of the pointer factories.
     * Otherwise the object is wrapped against IOvals.IID.
     */
    public static IOvals getIOvalsFromUnknown(IUnknown unkObj) throws ComJniException
    {
        return unkObj == null ? null : new IOvalsJCW(unkObj);
    }

    /**
     * Routes through the three-flag constructor, so the caller's autoRelease reaches the base
     * together with IOvals.IID. getIOvalsFromComPtr(int, boolean) instead reaches the base without
     * any IID.
     */
    public static IOvals convertComPtrToIOvals(final int comPtr, final boolean autoRelease) throws ComJniException
    {
        return comPtr == 0 ? null : new IOvalsJCW(comPtr, true, autoRelease);
    }
    /**
     * The base receives no interface id here, so nothing in this path names IOvals.IID.
     */
    protected IOvalsJCW(int comPtr, boolean autoRelease) throws ComJniException
    {
        super(comPtr, autoRelease);
    }
    protected IOvalsJCW(int comPtr) throws ComJniException
    {
        super(comPtr, IOvals.IID);
    }
    /**
     * A caller-supplied IID lets subclasses or same-package code bind the same wrapper to a
     * different interface id.
     */
    protected IOvalsJCW(int comPtr, Guid iid) throws ComJniException
    {
        super(comPtr, iid);
    }
    protected IOvalsJCW(IUnknown unkObj) throws ComJniException
    {
        super(unkObj, IOvals.IID);
    }
    /**
     * Same as the IUnknown constructor above, but with the interface id chosen by the caller.
     */
    protected IOvalsJCW(IUnknown unkObj, Guid iid) throws ComJniException
    {
        super(unkObj, iid);
    }
    // The second flag only distinguishes this overload; the third one is handed to the base class.
    protected IOvalsJCW(int comPtr, boolean vTblPtr, boolean dummy) throws ComJniException
    {
        // Within this file only convertComPtrToIOvals calls this overload, and the value it passes
        // as dummy is its autoRelease flag.
        super(comPtr, IOvals.IID, dummy);
    }
    /**
     * Both the interface id and the release flag are explicit here, so no default is applied.
     */
    protected IOvalsJCW(int comPtr, Guid iid, boolean autoRelease) throws ComJniException
    {
        super(comPtr, iid, autoRelease);
    }

    /**
     * Calls slot 28 with a single out argument and returns the object it yields as an Application
     * wrapper.
     */
    public Application getApplication() throws ComJniException
    {
        Application application = null;
        // The out slot starts from a null reference, and the true flag marks it as by-reference.
        // Getters in this class pass true for their out slot, while setters pass false for their
        // inputs.
        Variant[] args = {new Variant(application, true)};
        vtblCall(28, args, IOvals.IID);
        // The pointer is detached before the release loop runs, because that loop releases the
        // very Variant that held it. The wrapper is created with autoRelease false.
        application = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        // Each Variant built for the call, inputs and out slot alike, is released only after the
        // result has been read from it. Reading after this loop would read a released Variant.
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return application;
    }

    /**
     * Slot 32 fills an integer out slot whose type code 3 pairs with the int read-back. This
     * getter reads with toInt, while the other integer getters use getInt.
     */
    public int getCreator() throws ComJniException
    {
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(32, args, IOvals.IID);
        int retval = args[0].toInt();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * The result is wrapped only as a generic IDispatch, so callers needing a specific interface
     * must convert it themselves.
     */
    public IDispatch getParent() throws ComJniException
    {
        IDispatch parent = null;
        Variant[] args = {new Variant(parent, true)};
        vtblCall(36, args, IOvals.IID);
        parent = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return parent;
    }

    /**
     * Calls slot 40 with an empty argument array. The release loop therefore runs zero times and
     * nothing is returned.
     */
    public void _Dummy3() throws ComJniException
    {
        Variant[] args = {};
        vtblCall(40, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * The out slot wraps a fresh empty Variant by reference, and getVariant hands back whatever
     * value the call stored there, of any type.
     */
    public Variant bringToFront() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(44, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Same shape as bringToFront, on slot 48.
     */
    public Variant copy() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(48, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Both inputs get the fixed values 2 and -4147, and the result sits at index 2 after them.
     */
    public Variant copyPicture() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(2, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(varRetVal, true)};
        vtblCall(52, args, IOvals.IID);
        varRetVal = args[2].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * The caller's Appearance replaces the first fixed value, while the second input is still
     * -4147.
     */
    public Variant copyPicture(int Appearance) throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(Appearance, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(varRetVal, true)};
        vtblCall(52, args, IOvals.IID);
        varRetVal = args[2].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * All three copyPicture overloads call slot 52 with three arguments in the same order. A
     * change to the argument layout must be made in all of them.
     */
    public Variant copyPicture(int Appearance, int Format) throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(Appearance, (short) 3, false), new Variant(Format, (short) 3, false), new Variant(varRetVal, true)};
        vtblCall(52, args, IOvals.IID);
        varRetVal = args[2].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 56, with no inputs and one Variant out slot.
     */
    public Variant cut() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(56, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 60, same shape as cut.
     */
    public Variant delete() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(60, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 64. The returned object is detached and wrapped as a plain IDispatch with autoRelease
     * false.
     */
    public IDispatch duplicate() throws ComJniException
    {
        IDispatch Duplicate = null;
        Variant[] args = {new Variant(Duplicate, true)};
        vtblCall(64, args, IOvals.IID);
        Duplicate = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return Duplicate;
    }

    /**
     * Slot 68 fills a boolean out slot, and getBoolean reads it back.
     */
    public boolean getEnabled() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(68, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Getter and setter pairs sit in adjacent slots, with the setter 4 above the getter (68 and 72
     * here). The new value is passed as a non-reference input.
     */
    public void setEnabled(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(72, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * The out slot is created with type code 5, which this getter reads back with getDouble, so a
     * getter and its setter must keep the same code.
     */
    public double getHeight() throws ComJniException
    {
        Variant[] args = {new Variant(0.000000, (short) 5, true)};
        vtblCall(76, args, IOvals.IID);
        double retval = args[0].getDouble();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 80 is the setter that pairs with getHeight at 76.
     */
    public void setHeight(double newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 5, false)};
        vtblCall(80, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 84 with no arguments and no result, like _Dummy3.
     */
    public void _Dummy12() throws ComJniException
    {
        Variant[] args = {};
        vtblCall(84, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 88, a double getter with the same out-slot shape as getHeight.
     */
    public double getLeft() throws ComJniException
    {
        Variant[] args = {new Variant(0.000000, (short) 5, true)};
        vtblCall(88, args, IOvals.IID);
        double retval = args[0].getDouble();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 92, the setter paired with getLeft.
     */
    public void setLeft(double newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 5, false)};
        vtblCall(92, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 96, a boolean getter.
     */
    public boolean getLocked() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(96, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 100, the setter paired with getLocked.
     */
    public void setLocked(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(100, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 104 with an empty argument array.
     */
    public void _Dummy15() throws ComJniException
    {
        Variant[] args = {};
        vtblCall(104, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * The out slot is created from a null String with type code 8, which pairs with the getString
     * read-back.
     */
    public String getOnAction() throws ComJniException
    {
        String onAction = null;
        Variant[] args = {new Variant(onAction, (short) 8, true)};
        vtblCall(108, args, IOvals.IID);
        onAction = args[0].getString();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return onAction;
    }

    /**
     * Slot 112. The new string is passed by value with the same type code 8 that the getter uses.
     */
    public void setOnAction(String newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 8, false)};
        vtblCall(112, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 116 returns a Variant rather than a fixed Java type, so callers inspect the value
     * themselves.
     */
    public Variant getPlacement() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(116, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * The caller's Variant is wrapped by createVTblVArg before the call, and that wrapper is what
     * the loop releases afterwards.
     */
    public void setPlacement(Variant newValue) throws ComJniException
    {
        Variant[] args = {createVTblVArg(newValue)};
        vtblCall(120, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 124, a boolean getter.
     */
    public boolean getPrintObject() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(124, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 128, the setter paired with getPrintObject.
     */
    public void setPrintObject(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(128, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * The omitted Replace argument is still sent, as a createNoParam placeholder, so the call
     * always carries two arguments and the result stays at index 1.
     */
    public Variant select() throws ComJniException
    {
        Variant Replace = Variant.createNoParam();
        Variant varRetVal = new Variant();
        Variant[] args = {createVTblVArg(Replace), new Variant(varRetVal, true)};
        vtblCall(132, args, IOvals.IID);
        varRetVal = args[1].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Same call as select() on slot 132, with the caller's Replace in place of the placeholder.
     */
    public Variant select(Variant Replace) throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {createVTblVArg(Replace), new Variant(varRetVal, true)};
        vtblCall(132, args, IOvals.IID);
        varRetVal = args[1].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 136, same shape as bringToFront.
     */
    public Variant sendToBack() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(136, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 140, a double getter.
     */
    public double getTop() throws ComJniException
    {
        Variant[] args = {new Variant(0.000000, (short) 5, true)};
        vtblCall(140, args, IOvals.IID);
        double retval = args[0].getDouble();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 144, the setter paired with getTop.
     */
    public void setTop(double newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 5, false)};
        vtblCall(144, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 148 with no arguments.
     */
    public void _Dummy22() throws ComJniException
    {
        Variant[] args = {};
        vtblCall(148, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 152, a boolean getter.
     */
    public boolean getVisible() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(152, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 156, the setter paired with getVisible.
     */
    public void setVisible(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(156, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 160, a double getter.
     */
    public double getWidth() throws ComJniException
    {
        Variant[] args = {new Variant(0.000000, (short) 5, true)};
        vtblCall(160, args, IOvals.IID);
        double retval = args[0].getDouble();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 164, the setter paired with getWidth.
     */
    public void setWidth(double newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 5, false)};
        vtblCall(164, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 168 is read-only here, because the next slot (172) belongs to getShapeRange rather than
     * to a setter.
     */
    public int getZOrder() throws ComJniException
    {
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(168, args, IOvals.IID);
        int retval = args[0].getInt();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 172. The out pointer is detached and wrapped by ShapeRangeJCW with autoRelease false.
     */
    public ShapeRange getShapeRange() throws ComJniException
    {
        ShapeRange range = null;
        Variant[] args = {new Variant(range, true)};
        vtblCall(172, args, IOvals.IID);
        range = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return range;
    }

    /**
     * Slot 176, a boolean getter.
     */
    public boolean getAddIndent() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(176, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 180, the setter paired with getAddIndent.
     */
    public void setAddIndent(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(180, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 184, returned as a Variant.
     */
    public Variant getAutoScaleFont() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(184, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 188. The caller's Variant goes through createVTblVArg like the other Variant setters.
     */
    public void setAutoScaleFont(Variant newValue) throws ComJniException
    {
        Variant[] args = {createVTblVArg(newValue)};
        vtblCall(188, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 192, a boolean getter.
     */
    public boolean getAutoSize() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(192, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 196, the setter paired with getAutoSize.
     */
    public void setAutoSize(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(196, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 200, a string getter with type code 8.
     */
    public String getCaption() throws ComJniException
    {
        String caption = null;
        Variant[] args = {new Variant(caption, (short) 8, true)};
        vtblCall(200, args, IOvals.IID);
        caption = args[0].getString();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return caption;
    }

    /**
     * Slot 204, the setter paired with getCaption.
     */
    public void setCaption(String newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 8, false)};
        vtblCall(204, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Start and Length are both sent as placeholders, so the out slot is always at index 2
     * whatever the overload.
     */
    public Characters getCharacters() throws ComJniException
    {
        Variant Start = Variant.createNoParam();
        Variant Length = Variant.createNoParam();
        Characters characters = null;
        Variant[] args = {createVTblVArg(Start), createVTblVArg(Length), new Variant(characters, true)};
        vtblCall(208, args, IOvals.IID);
        characters = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return characters;
    }

    /**
     * Only Length is padded here. For example, getCharacters(start) sends [start, placeholder,
     * out] to slot 208.
     */
    public Characters getCharacters(Variant Start) throws ComJniException
    {
        Variant Length = Variant.createNoParam();
        Characters characters = null;
        Variant[] args = {createVTblVArg(Start), createVTblVArg(Length), new Variant(characters, true)};
        vtblCall(208, args, IOvals.IID);
        characters = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return characters;
    }

    /**
     * Both positions come from the caller, giving the same three-argument layout with no
     * placeholders.
     */
    public Characters getCharacters(Variant Start, Variant Length) throws ComJniException
    {
        Characters characters = null;
        Variant[] args = {createVTblVArg(Start), createVTblVArg(Length), new Variant(characters, true)};
        vtblCall(208, args, IOvals.IID);
        characters = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return characters;
    }

    /**
     * All four optional inputs are placeholders and the result lands at index 4.
     */
    public Variant checkSpelling() throws ComJniException
    {
        Variant customDictionary = Variant.createNoParam();
        Variant ignoreUppercase = Variant.createNoParam();
        Variant alwaysSuggest = Variant.createNoParam();
        Variant spellLang = Variant.createNoParam();
        Variant varRetVal = new Variant();
        Variant[] args = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(spellLang), new Variant(varRetVal, true)};
        vtblCall(212, args, IOvals.IID);
        varRetVal = args[4].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * The overloads fill their arguments from the left and pad the rest. Here only
     * customDictionary is real, and the remaining three positions are placeholders.
     */
    public Variant checkSpelling(Variant customDictionary) throws ComJniException
    {
        Variant ignoreUppercase = Variant.createNoParam();
        Variant alwaysSuggest = Variant.createNoParam();
        Variant spellLang = Variant.createNoParam();
        Variant varRetVal = new Variant();
        Variant[] args = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(spellLang), new Variant(varRetVal, true)};
        vtblCall(212, args, IOvals.IID);
        varRetVal = args[4].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Two real arguments followed by two placeholders, still five Variants in total on slot 212.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException
    {
        Variant alwaysSuggest = Variant.createNoParam();
        Variant spellLang = Variant.createNoParam();
        Variant varRetVal = new Variant();
        Variant[] args = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(spellLang), new Variant(varRetVal, true)};
        vtblCall(212, args, IOvals.IID);
        varRetVal = args[4].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Only spellLang is padded.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException
    {
        Variant spellLang = Variant.createNoParam();
        Variant varRetVal = new Variant();
        Variant[] args = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(spellLang), new Variant(varRetVal, true)};
        vtblCall(212, args, IOvals.IID);
        varRetVal = args[4].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Every input comes from the caller, and the out slot is still the fifth argument.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(spellLang), new Variant(varRetVal, true)};
        vtblCall(212, args, IOvals.IID);
        varRetVal = args[4].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 216. The result is wrapped by FontJCW with autoRelease false.
     */
    public Font getFont() throws ComJniException
    {
        Font font = null;
        Variant[] args = {new Variant(font, true)};
        vtblCall(216, args, IOvals.IID);
        font = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return font;
    }

    /**
     * Slot 220, a string getter.
     */
    public String getFormula() throws ComJniException
    {
        String formula = null;
        Variant[] args = {new Variant(formula, (short) 8, true)};
        vtblCall(220, args, IOvals.IID);
        formula = args[0].getString();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return formula;
    }

    /**
     * Slot 224, the setter paired with getFormula.
     */
    public void setFormula(String newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 8, false)};
        vtblCall(224, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 228, returned as a Variant.
     */
    public Variant getHorizontalAlignment() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(228, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 232, the Variant setter paired with getHorizontalAlignment.
     */
    public void setHorizontalAlignment(Variant newValue) throws ComJniException
    {
        Variant[] args = {createVTblVArg(newValue)};
        vtblCall(232, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 236, a boolean getter.
     */
    public boolean getLockedText() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(236, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 240, the setter paired with getLockedText.
     */
    public void setLockedText(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(240, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 244, returned as a Variant.
     */
    public Variant getOrientation() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(244, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 248, the setter paired with getOrientation.
     */
    public void setOrientation(Variant newValue) throws ComJniException
    {
        Variant[] args = {createVTblVArg(newValue)};
        vtblCall(248, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 252, a string getter.
     */
    public String getText() throws ComJniException
    {
        String text = null;
        Variant[] args = {new Variant(text, (short) 8, true)};
        vtblCall(252, args, IOvals.IID);
        text = args[0].getString();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return text;
    }

    /**
     * Slot 256, the setter paired with getText.
     */
    public void setText(String newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 8, false)};
        vtblCall(256, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 260, returned as a Variant.
     */
    public Variant getVerticalAlignment() throws ComJniException
    {
        Variant varRetVal = new Variant();
        Variant[] args = {new Variant(varRetVal, true)};
        vtblCall(260, args, IOvals.IID);
        varRetVal = args[0].getVariant();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return varRetVal;
    }

    /**
     * Slot 264, the setter paired with getVerticalAlignment.
     */
    public void setVerticalAlignment(Variant newValue) throws ComJniException
    {
        Variant[] args = {createVTblVArg(newValue)};
        vtblCall(264, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 268 fills an integer out slot. The local named newValue holds the value that was read,
     * not one being set.
     */
    public int getReadingOrder() throws ComJniException
    {
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(268, args, IOvals.IID);
        int newValue = args[0].getInt();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return newValue;
    }

    /**
     * Slot 272, an integer setter using the same type code 3 as its getter.
     */
    public void setReadingOrder(int newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, (short) 3, false)};
        vtblCall(272, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 276. The result is wrapped by BorderJCW with autoRelease false.
     */
    public Border getBorder() throws ComJniException
    {
        Border border = null;
        Variant[] args = {new Variant(border, true)};
        vtblCall(276, args, IOvals.IID);
        border = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return border;
    }

    /**
     * Slot 280. The result is wrapped by InteriorJCW with autoRelease false.
     */
    public Interior getInterior() throws ComJniException
    {
        Interior interior = null;
        Variant[] args = {new Variant(interior, true)};
        vtblCall(280, args, IOvals.IID);
        interior = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return interior;
    }

    /**
     * Slot 284, a boolean getter.
     */
    public boolean getShadow() throws ComJniException
    {
        Variant[] args = {new Variant(false, true)};
        vtblCall(284, args, IOvals.IID);
        boolean retval = args[0].getBoolean();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 288, the setter paired with getShadow.
     */
    public void setShadow(boolean newValue) throws ComJniException
    {
        Variant[] args = {new Variant(newValue, false)};
        vtblCall(288, args, IOvals.IID);
        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * The four doubles are passed by value in the order left, top, width, height, and the new
     * object comes back at index 4. For example, add(10, 20, 100, 50) sends [10, 20, 100, 50, out]
     * to slot 292.
     */
    public Oval add(double left, double top, double width, double height) throws ComJniException
    {
        Oval baseNodes = null;
        Variant[] args = {new Variant(left, (short) 5, false), new Variant(top, (short) 5, false), new Variant(width, (short) 5, false),
            new Variant(height, (short) 5, false),
            new Variant(baseNodes, true)};
        vtblCall(292, args, IOvals.IID);
        baseNodes = OvalJCW.getOvalFromComPtr(args[4].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return baseNodes;
    }

    /**
     * Slot 296 fills an integer out slot, which is read with getInt.
     */
    public int getCount() throws ComJniException
    {
        Variant[] args = {new Variant(0, (short) 3, true)};
        vtblCall(296, args, IOvals.IID);
        int retval = args[0].getInt();
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return retval;
    }

    /**
     * Slot 300. The returned object is wrapped by GroupObjectJCW with autoRelease false.
     */
    public GroupObject group() throws ComJniException
    {
        GroupObject Group = null;
        Variant[] args = {new Variant(Group, true)};
        vtblCall(300, args, IOvals.IID);
        Group = GroupObjectJCW.getGroupObjectFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return Group;
    }

    /**
     * The index is passed through createVTblVArg as given, and the object comes back at index 1 as
     * a plain IDispatch.
     */
    public IDispatch item(Variant index) throws ComJniException
    {
        IDispatch item = null;
        Variant[] args = {createVTblVArg(index), new Variant(item, true)};
        vtblCall(304, args, IOvals.IID);
        item = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return item;
    }

    /**
     * Slot 308 returns an object that is wrapped only as IUnknown through IUnknownJCW, again with
     * autoRelease false.
     */
    public IUnknown _NewEnum() throws ComJniException
    {
        IUnknown _newEnum = null;
        Variant[] args = {new Variant(_newEnum, true)};
        vtblCall(308, args, IOvals.IID);
        _newEnum = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
        for (int i = 0; i < args.length; i++)
            args[i].release();
        return _newEnum;
    }
}
