/*
 * Wraps a COM interface pointer to an Excel drawing-object collection so Java code can read and
 * write its properties and call its methods. Each property or method wrapper builds an array of
 * Variant arguments. It then calls the inherited vtblCall with a fixed slot offset and the
 * IDrawingObjects IID, takes the result from the last variant when there is one, and releases
 * every variant in the array. Object results are detached as raw pointers and handed to the
 * matching wrapper factory, so callers get a typed wrapper rather than a Variant. Optional COM
 * arguments that a shorter overload leaves out are filled with Variant.createNoParam(), which lets
 * each overload family share one slot.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.IDrawingObjects;

/**
 * The pointer handling, vtblCall and createVTblVArg come from the IDispatchJCW hierarchy, since
 * none of them is defined here. Every call in this class passes IDrawingObjects.IID, so the
 * offsets below refer to that interface's layout, not to plain IDispatch.
 */
public class IDrawingObjectsJCW extends IDispatchJCW implements com.inzoom.comjni.IDispatch,jcw.Excel.IDrawingObjects  
{
    /**
     * A zero pointer returns null and no wrapper is built. Otherwise addRef goes to the
     * two-argument constructor, which is the only constructor here that gives the base class no
     * IID.
     */
    public static IDrawingObjects getIDrawingObjectsFromComPtr(int ptr, boolean addRef)
            throws ComJniException {
        return (ptr == 0) ? null : new IDrawingObjectsJCW(ptr, addRef);
    }
    /**
     * A zero pointer again yields null. The one-argument constructor binds the pointer to
     * IDrawingObjects.IID, leaving any reference handling to the base constructor's default.
     */
    public static IDrawingObjects getIDrawingObjectsFromComPtr(int ptr)
            throws ComJniException {
        return (ptr == 0) ? null : new IDrawingObjectsJCW(ptr);
    }
    /**
     * A null IUnknown yields null. Any other value is wrapped by the constructor that pairs it
     * with IDrawingObjects.IID.
     */
    public static IDrawingObjects getIDrawingObjectsFromUnknown(com.inzoom.comjni.IUnknown unknown)
            throws ComJniException {
        return (unknown == null) ? null : new IDrawingObjectsJCW(unknown);
    }
    /**
     * This differs from getIDrawingObjectsFromComPtr(int, boolean) in the constructor it reaches.
     * The three-argument form sends IDrawingObjects.IID to the base together with addRef, and the
     * literal true fills the middle boolean position.
     */
    public static IDrawingObjects convertComPtrToIDrawingObjects(int ptr, boolean addRef)
            throws ComJniException {
        return (ptr == 0) ? null : new IDrawingObjectsJCW(ptr, true, addRef);
    }

    /**
     * Only the pointer and addRef reach the base, so the interface identity is whatever the base
     * assumes without an IID.
     */
    protected IDrawingObjectsJCW(int ptr, boolean addRef)
            throws ComJniException {
        super(ptr, addRef);
    }
    /**
     * Ties the pointer to IDrawingObjects.IID without an explicit addRef choice.
     */
    protected IDrawingObjectsJCW(int ptr)
            throws ComJniException {
        super(ptr, jcw.Excel.IDrawingObjects.IID);
    }
    /**
     * Lets a subclass or caller name a different IID for the same pointer. The vtblCall sites
     * below still pass IDrawingObjects.IID on their own.
     */
    protected IDrawingObjectsJCW(int ptr, com.inzoom.util.Guid iid)
            throws ComJniException {
        super(ptr, iid);
    }
    /**
     * Builds the wrapper from an existing IUnknown, bound to IDrawingObjects.IID. The public
     * factory screens out null before this runs.
     */
    protected IDrawingObjectsJCW(com.inzoom.comjni.IUnknown unknown)
            throws ComJniException {
        super(unknown, jcw.Excel.IDrawingObjects.IID);
    }
    /**
     * Same as the IUnknown form above, but the caller chooses the IID.
     */
    protected IDrawingObjectsJCW(com.inzoom.comjni.IUnknown unknown, com.inzoom.util.Guid iid)
            throws ComJniException {
        super(unknown, iid);
    }
    /**
     * Forwards ptr with IDrawingObjects.IID and the caller's addRef to the base.
     * convertComPtrToIDrawingObjects is the caller within this class.
     */
    protected IDrawingObjectsJCW(int ptr, boolean doCreate, boolean addRef)
            throws ComJniException {
        super(ptr, jcw.Excel.IDrawingObjects.IID, addRef);
    }
    /**
     * The most general pointer form: pointer, explicit IID and addRef all go to the base
     * unchanged.
     */
    protected IDrawingObjectsJCW(int ptr, com.inzoom.util.Guid iid, boolean addRef)
            throws ComJniException {
        super(ptr, iid, addRef);
    }


    /**
     * Offset 28 is the lowest slot this class calls. Offsets then rise by 4 from member to member
     * and are plain literals, so each must match its member's place in the interface or the call
     * lands on a different method.
     */
    public jcw.Excel.Application getApplication() throws ComJniException
    {
        jcw.Excel.Application pa = null;
        // pa is null and only gives the Variant an object type. The true flag marks this variant
        // as the output that vtblCall fills.
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(28, v, jcw.Excel.IDrawingObjects.IID);
        // The returned pointer is detached before anything else touches the array, because the
        // release loop below runs over this same variant.
        int pt = v[0].detachUnknownPtr();
        // false is passed as addRef, so the new wrapper is built around the pointer that came back
        // from the call without asking for another reference.
        jcw.Excel.Application r = jcw.Excel.Application.getApplicationFromComPtr(pt, false);
        // The loop runs only after the result has been pulled out, and it releases input and
        // output variants alike. Moving it above the extraction would release the variant before
        // it is read.
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * VARTYPE 3 in the COM standard is VT_I4, a 32-bit integer, so the output slot is typed as
     * int. This getter reads it with toInt, while the other int getters here use getInt.
     */
    public int getCreator() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(32, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].toInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Same detach-and-wrap path as getApplication. Here the pointer goes to the generic
     * IDispatchJCW factory and is cast, so the result is typed only as IDispatch.
     */
    public com.inzoom.comjni.IDispatch getParent() throws ComJniException
    {
        com.inzoom.comjni.IDispatch pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(36, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        com.inzoom.comjni.IDispatch r = (com.inzoom.comjni.IDispatch) com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Calls slot 40 with an empty argument array and reads nothing back. The slot lies between
     * Parent at 36 and BringToFront at 44, and since the offsets are literals, the neighbours do
     * not depend on this method.
     */
    public void _Dummy3() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(40, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * r is a fresh Variant used only to type the output slot. After the call it is replaced by
     * v[0].getVariant(), so the caller receives whatever value the COM side put there.
     */
    public com.inzoom.comjni.Variant bringToFront() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(44, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Follows the Variant-result pattern of bringToFront, at slot 48, with no inputs.
     */
    public com.inzoom.comjni.Variant copy() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(48, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * All three copyPicture overloads share slot 52. This one sends the fixed ints 2 and -4147 as
     * VT_I4 inputs flagged false, then the output Variant, which is read back as v[2].
     */
    public com.inzoom.comjni.Variant copyPicture() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(2, (short) 3, false), new com.inzoom.comjni.Variant(-4147, (short) 3, false), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(52, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Only the second int falls back to the literal -4147; appearance is sent as given.
     */
    public com.inzoom.comjni.Variant copyPicture(int appearance) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(appearance, (short) 3, false), new com.inzoom.comjni.Variant(-4147, (short) 3, false), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(52, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Both ints are sent as given. The three overloads differ only in which of the first two
     * variants carry literals.
     */
    public com.inzoom.comjni.Variant copyPicture(int appearance, int format) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(appearance, (short) 3, false), new com.inzoom.comjni.Variant(format, (short) 3, false), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(52, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * No inputs: the single variant is the output, read back as a Variant at slot 56.
     */
    public com.inzoom.comjni.Variant cut() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(56, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Same shape as cut, at slot 60. The COM return value, whatever its type, is handed to the
     * caller as a Variant.
     */
    public com.inzoom.comjni.Variant delete() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(60, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The new object comes back through the detach-and-wrap path used by getParent, typed only as
     * IDispatch.
     */
    public com.inzoom.comjni.IDispatch duplicate() throws ComJniException
    {
        com.inzoom.comjni.IDispatch pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(64, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        com.inzoom.comjni.IDispatch r = (com.inzoom.comjni.IDispatch) com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The boolean constructor with true creates the output slot, and getBoolean reads it after the
     * call. This getter/setter pattern repeats for each boolean property below.
     */
    public boolean getEnabled() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(68, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Each setter uses the offset just after its getter (68, then 72 here). It passes one input
     * variant flagged false and reads nothing back.
     */
    public void setEnabled(boolean enabled) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(enabled, false) };
        vtblCall(72, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * VARTYPE 5 is VT_R8, a double. The 0.d literal only seeds the slot, and getDouble returns
     * what the call wrote.
     */
    public double getHeight() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0.d, (short) 5, true) };
        vtblCall(76, v, jcw.Excel.IDrawingObjects.IID);
        double r = (double) v[0].getDouble();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's double goes in as a VT_R8 input. No range is checked before the call.
     */
    public void setHeight(double height) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(height, (short) 5, false) };
        vtblCall(80, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Slot 84 sits between Height's setter at 80 and Left's getter at 88. Like _Dummy3, it sends
     * no arguments.
     */
    public void _Dummy12() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(84, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Double getter at 88, with the same VT_R8 handling as getHeight.
     */
    public double getLeft() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0.d, (short) 5, true) };
        vtblCall(88, v, jcw.Excel.IDrawingObjects.IID);
        double r = (double) v[0].getDouble();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Double setter at 92. Only the offset distinguishes it from setHeight.
     */
    public void setLeft(double left) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(left, (short) 5, false) };
        vtblCall(92, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 96, in the pattern of getEnabled.
     */
    public boolean getLocked() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(96, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 100, paired with getLocked.
     */
    public void setLocked(boolean locked) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(locked, false) };
        vtblCall(100, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Empty-argument call at slot 104, between Locked's setter and OnAction's getter.
     */
    public void _Dummy15() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(104, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * VARTYPE 8 is VT_BSTR, a COM string. The null s only seeds the slot, and getString's result
     * is returned without further checks.
     */
    public String getOnAction() throws ComJniException
    {
        String s = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(s, (short) 8, true) };
        vtblCall(108, v, jcw.Excel.IDrawingObjects.IID);
        String r = (String) v[0].getString();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The macro text goes in as a VT_BSTR input. Nothing here checks for null before the Variant
     * constructor sees it.
     */
    public void setOnAction(String macro) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(macro, (short) 8, false) };
        vtblCall(112, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Placement is exchanged as a Variant, so the caller must interpret the returned value's type.
     */
    public com.inzoom.comjni.Variant getPlacement() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(116, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * A Variant argument goes through createVTblVArg instead of a typed constructor, so the COM
     * type sent is whatever the caller's Variant carries.
     */
    public void setPlacement(com.inzoom.comjni.Variant placement) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(placement) };
        vtblCall(120, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 124, in the pattern of getEnabled.
     */
    public boolean getPrintObject() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(124, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 128.
     */
    public void setPrintObject(boolean printObject) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(printObject, false) };
        vtblCall(128, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * With no argument, the Replace position is filled by createNoParam, so slot 132 still
     * receives two variants: the input first and the result second, read as v[1].
     */
    public com.inzoom.comjni.Variant select() throws ComJniException
    {
        com.inzoom.comjni.Variant replace = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(replace), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(132, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's Variant takes the first position through createVTblVArg. The layout otherwise
     * matches the no-argument overload.
     */
    public com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant replace) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(replace), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(132, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * No inputs; the Variant result is read from v[0] at slot 136.
     */
    public com.inzoom.comjni.Variant sendToBack() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(136, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Double getter at 140.
     */
    public double getTop() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0.d, (short) 5, true) };
        vtblCall(140, v, jcw.Excel.IDrawingObjects.IID);
        double r = (double) v[0].getDouble();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Double setter at 144.
     */
    public void setTop(double top) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(top, (short) 5, false) };
        vtblCall(144, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Empty-argument call at slot 148, between Top's setter and Visible's getter.
     */
    public void _Dummy22() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(148, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 152.
     */
    public boolean getVisible() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(152, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 156.
     */
    public void setVisible(boolean visible) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(visible, false) };
        vtblCall(156, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Double getter at 160.
     */
    public double getWidth() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0.d, (short) 5, true) };
        vtblCall(160, v, jcw.Excel.IDrawingObjects.IID);
        double r = (double) v[0].getDouble();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Double setter at 164.
     */
    public void setWidth(double width) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(width, (short) 5, false) };
        vtblCall(164, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * No setter for ZOrder appears here: the next offset, 172, belongs to getShapeRange, so this
     * value can only be read.
     */
    public int getZOrder() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(168, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The pointer is wrapped by ShapeRangeJCW's factory with addRef false, matching the other
     * object getters in this class.
     */
    public jcw.Excel.ShapeRange getShapeRange() throws ComJniException
    {
        jcw.Excel.ShapeRange pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(172, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        jcw.Excel.ShapeRange r = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Accelerator travels as a Variant both ways. The getter and setter sit at 176 and 180.
     */
    public com.inzoom.comjni.Variant getAccelerator() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(176, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's Variant passes through createVTblVArg unchanged in type.
     */
    public void setAccelerator(com.inzoom.comjni.Variant accelerator) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(accelerator) };
        vtblCall(180, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Empty-argument call at slot 184.
     */
    public void _Dummy28() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(184, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 188.
     */
    public boolean getAddIndent() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(188, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 192.
     */
    public void setAddIndent(boolean addIndent) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(addIndent, false) };
        vtblCall(192, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * item is required. The omitted index becomes createNoParam, and the result comes back in the
     * third variant, v[2].
     */
    public com.inzoom.comjni.Variant addItem(com.inzoom.comjni.Variant item) throws ComJniException
    {
        com.inzoom.comjni.Variant index = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(item), createVTblVArg(index), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(196, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Both item and index go through createVTblVArg, so either may hold any Variant type. The
     * result position is unchanged from the one-argument form.
     */
    public com.inzoom.comjni.Variant addItem(com.inzoom.comjni.Variant item, com.inzoom.comjni.Variant index) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(item), createVTblVArg(index), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(196, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The arrow-head getters and setters (200 to 220) all exchange Variants rather than typed
     * values.
     */
    public com.inzoom.comjni.Variant getArrowHeadLength() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(200, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The argument is converted by createVTblVArg and sent to slot 204. Nothing is returned.
     */
    public void setArrowHeadLength(com.inzoom.comjni.Variant arrowHeadLength) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(arrowHeadLength) };
        vtblCall(204, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Variant getter at 208, in the same pattern as getArrowHeadLength.
     */
    public com.inzoom.comjni.Variant getArrowHeadStyle() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(208, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Variant setter at 212.
     */
    public void setArrowHeadStyle(com.inzoom.comjni.Variant arrowHeadStyle) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(arrowHeadStyle) };
        vtblCall(212, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Variant getter at 216.
     */
    public com.inzoom.comjni.Variant getArrowHeadWidth() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(216, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Variant setter at 220, the last of the arrow-head group.
     */
    public void setArrowHeadWidth(com.inzoom.comjni.Variant arrowHeadWidth) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(arrowHeadWidth) };
        vtblCall(220, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 224.
     */
    public boolean getAutoSize() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(224, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 228.
     */
    public void setAutoSize(boolean autoSize) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(autoSize, false) };
        vtblCall(228, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * The Border object is wrapped by BorderJCW's factory, taking over the detached pointer with
     * addRef false.
     */
    public jcw.Excel.Border getBorder() throws ComJniException
    {
        jcw.Excel.Border pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(232, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        jcw.Excel.Border r = jcw.Excel.jcw.BorderJCW.getBorderFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean getter at 236.
     */
    public boolean getCancelButton() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(236, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 240.
     */
    public void setCancelButton(boolean cancelButton) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(cancelButton, false) };
        vtblCall(240, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * String getter at 244, in the VT_BSTR pattern of getOnAction.
     */
    public String getCaption() throws ComJniException
    {
        String s = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(s, (short) 8, true) };
        vtblCall(244, v, jcw.Excel.IDrawingObjects.IID);
        String r = (String) v[0].getString();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * String setter at 248.
     */
    public void setCaption(String caption) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(caption, (short) 8, false) };
        vtblCall(248, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * One createNoParam variant is passed for both Start and Length, each wrapped separately by
     * createVTblVArg. The Characters object is then detached from the third variant.
     */
    public jcw.Excel.Characters getCharacters() throws ComJniException
    {
        com.inzoom.comjni.Variant missing = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Characters pa = null;
        com.inzoom.comjni.Variant v[] = { createVTblVArg(missing), createVTblVArg(missing), new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(252, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[2].detachUnknownPtr();
        jcw.Excel.Characters r = jcw.Excel.jcw.CharactersJCW.getCharactersFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Only length falls back to createNoParam. The caller's start goes through createVTblVArg.
     */
    public jcw.Excel.Characters getCharacters(com.inzoom.comjni.Variant start) throws ComJniException
    {
        com.inzoom.comjni.Variant length = com.inzoom.comjni.Variant.createNoParam();
        jcw.Excel.Characters pa = null;
        com.inzoom.comjni.Variant v[] = { createVTblVArg(start), createVTblVArg(length), new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(252, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[2].detachUnknownPtr();
        jcw.Excel.Characters r = jcw.Excel.jcw.CharactersJCW.getCharactersFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Both positions come from the caller. The object result is still taken from v[2] before the
     * release loop.
     */
    public jcw.Excel.Characters getCharacters(com.inzoom.comjni.Variant start, com.inzoom.comjni.Variant length) throws ComJniException
    {
        jcw.Excel.Characters pa = null;
        com.inzoom.comjni.Variant v[] = { createVTblVArg(start), createVTblVArg(length), new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(252, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[2].detachUnknownPtr();
        jcw.Excel.Characters r = jcw.Excel.jcw.CharactersJCW.getCharactersFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * All four optional inputs are the same createNoParam variant. The result is the fifth
     * variant, v[4], and every overload below keeps this five-variant layout at slot 256.
     */
    public com.inzoom.comjni.Variant checkSpelling() throws ComJniException
    {
        com.inzoom.comjni.Variant missing = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(256, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * customDictionary fills the first position; positions two to four are omitted.
     */
    public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary) throws ComJniException
    {
        com.inzoom.comjni.Variant missing = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(customDictionary), createVTblVArg(missing), createVTblVArg(missing), createVTblVArg(missing), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(256, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The first two positions come from the caller; the last two are omitted.
     */
    public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase) throws ComJniException
    {
        com.inzoom.comjni.Variant missing = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(missing), createVTblVArg(missing), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(256, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The local customDictionary2 is a createNoParam variant, so the fourth position is omitted.
     * The first three come from the caller.
     */
    public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest) throws ComJniException
    {
        com.inzoom.comjni.Variant customDictionary2 = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(customDictionary2), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(256, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * All four inputs are supplied. Only this overload lets the caller set the fourth position.
     */
    public com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary, com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest, com.inzoom.comjni.Variant customDictionary2) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(alwaysSuggest), createVTblVArg(customDictionary2), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(256, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * VT_I4 getter at 260. Its setter at 264 names the parameter $default because default is a
     * reserved word in Java.
     */
    public int get_Default() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(260, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Sends the int as a VT_I4 input with nothing read back.
     */
    public void set_Default(int $default) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant($default, (short) 3, false) };
        vtblCall(264, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 268.
     */
    public boolean getDefaultButton() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(268, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 272.
     */
    public void setDefaultButton(boolean defaultButton) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(defaultButton, false) };
        vtblCall(272, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 276.
     */
    public boolean getDismissButton() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(276, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 280.
     */
    public void setDismissButton(boolean dismissButton) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(dismissButton, false) };
        vtblCall(280, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 284.
     */
    public boolean getDisplay3DShading() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(284, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 288.
     */
    public void setDisplay3DShading(boolean display3DShading) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(display3DShading, false) };
        vtblCall(288, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 292.
     */
    public boolean getDisplayVerticalScrollBar() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(292, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 296.
     */
    public void setDisplayVerticalScrollBar(boolean displayVerticalScrollBar) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(displayVerticalScrollBar, false) };
        vtblCall(296, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Int getter at 300, read with getInt from a VT_I4 output.
     */
    public int getDropDownLines() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(300, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 304. The value is passed without a range check.
     */
    public void setDropDownLines(int dropDownLines) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(dropDownLines, (short) 3, false) };
        vtblCall(304, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * The Font object is wrapped through FontJCW's factory with addRef false, after the pointer is
     * detached.
     */
    public jcw.Excel.Font getFont() throws ComJniException
    {
        jcw.Excel.Font pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(308, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        jcw.Excel.Font r = jcw.Excel.jcw.FontJCW.getFontFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Empty-argument call at slot 312, between Font at 308 and HelpButton at 316.
     */
    public void _Dummy47() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(312, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 316.
     */
    public boolean getHelpButton() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(316, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 320.
     */
    public void setHelpButton(boolean helpButton) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(helpButton, false) };
        vtblCall(320, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Alignment is exchanged as a Variant rather than an int, so its type is set by the COM side
     * on read and by the caller on write.
     */
    public com.inzoom.comjni.Variant getHorizontalAlignment() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(324, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's Variant goes through createVTblVArg to slot 328.
     */
    public void setHorizontalAlignment(com.inzoom.comjni.Variant horizontalAlignment) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(horizontalAlignment) };
        vtblCall(328, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Int getter at 332.
     */
    public int getInputType() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(332, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 336.
     */
    public void setInputType(int inputType) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(inputType, (short) 3, false) };
        vtblCall(336, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * The Interior object is wrapped through InteriorJCW's factory, with the detach step before
     * the release loop.
     */
    public jcw.Excel.Interior getInterior() throws ComJniException
    {
        jcw.Excel.Interior pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(340, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        jcw.Excel.Interior r = jcw.Excel.jcw.InteriorJCW.getInteriorFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int getter at 344.
     */
    public int getLargeChange() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(344, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 348.
     */
    public void setLargeChange(int largeChange) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(largeChange, (short) 3, false) };
        vtblCall(348, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * String getter at 352.
     */
    public String getLinkedCell() throws ComJniException
    {
        String s = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(s, (short) 8, true) };
        vtblCall(352, v, jcw.Excel.IDrawingObjects.IID);
        String r = (String) v[0].getString();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * String setter at 356.
     */
    public void setLinkedCell(String linkedCell) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(linkedCell, (short) 8, false) };
        vtblCall(356, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Empty-argument call at slot 360.
     */
    public void _Dummy54() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(360, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * The omitted index is passed as createNoParam, and the Variant result is read from v[1] at
     * slot 364.
     */
    public com.inzoom.comjni.Variant list() throws ComJniException
    {
        com.inzoom.comjni.Variant index = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(index), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(364, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's index replaces the createNoParam variant. Everything else matches the
     * no-argument form.
     */
    public com.inzoom.comjni.Variant list(com.inzoom.comjni.Variant index) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(index), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(364, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Slot 368 lies between List at 364 and ListFillRange at 372. Like the other dummies, it sends
     * an empty array.
     */
    public void _Dummy56() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { };
        vtblCall(368, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * String getter at 372.
     */
    public String getListFillRange() throws ComJniException
    {
        String s = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(s, (short) 8, true) };
        vtblCall(372, v, jcw.Excel.IDrawingObjects.IID);
        String r = (String) v[0].getString();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * String setter at 376.
     */
    public void setListFillRange(String listFillRange) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(listFillRange, (short) 8, false) };
        vtblCall(376, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Int getter at 380.
     */
    public int getListIndex() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(380, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 384.
     */
    public void setListIndex(int listIndex) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(listIndex, (short) 3, false) };
        vtblCall(384, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 388.
     */
    public boolean getLockedText() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(388, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 392.
     */
    public void setLockedText(boolean lockedText) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(lockedText, false) };
        vtblCall(392, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Int getter at 396. Max and Min are sent and read independently; nothing here keeps Min below
     * Max.
     */
    public int getMax() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(396, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 400.
     */
    public void setMax(int max) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(max, (short) 3, false) };
        vtblCall(400, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Int getter at 404.
     */
    public int getMin() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(404, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 408.
     */
    public void setMin(int min) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(min, (short) 3, false) };
        vtblCall(408, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 412.
     */
    public boolean getMultiLine() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(412, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 416.
     */
    public void setMultiLine(boolean multiLine) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(multiLine, false) };
        vtblCall(416, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Boolean getter at 420.
     */
    public boolean getMultiSelect() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(420, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 424.
     */
    public void setMultiSelect(boolean multiSelect) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(multiSelect, false) };
        vtblCall(424, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Variant getter at 428.
     */
    public com.inzoom.comjni.Variant getOrientation() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(428, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Variant setter at 432.
     */
    public void setOrientation(com.inzoom.comjni.Variant orientation) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(orientation) };
        vtblCall(432, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Variant getter at 436.
     */
    public com.inzoom.comjni.Variant getPhoneticAccelerator() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(436, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Variant setter at 440.
     */
    public void setPhoneticAccelerator(com.inzoom.comjni.Variant phoneticAccelerator) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(phoneticAccelerator) };
        vtblCall(440, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * No inputs; the Variant result comes from v[0] at slot 444.
     */
    public com.inzoom.comjni.Variant removeAllItems() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(444, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * index is a required int sent as a VT_I4 input. Count is omitted with createNoParam, and the
     * result is v[2].
     */
    public com.inzoom.comjni.Variant removeItem(int index) throws ComJniException
    {
        com.inzoom.comjni.Variant count = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(index, (short) 3, false), createVTblVArg(count), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(448, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's count goes through createVTblVArg, so its type follows the Variant passed in.
     */
    public com.inzoom.comjni.Variant removeItem(int index, com.inzoom.comjni.Variant count) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(index, (short) 3, false), createVTblVArg(count), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(448, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * type and segments are required. Both coordinates are omitted with one createNoParam variant
     * used twice, and the result is read from v[4].
     */
    public com.inzoom.comjni.Variant reshape(int type, com.inzoom.comjni.Variant segments) throws ComJniException
    {
        com.inzoom.comjni.Variant missing = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(type, (short) 3, false), createVTblVArg(segments), createVTblVArg(missing), createVTblVArg(missing), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(452, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Only y falls back to createNoParam; x comes from the caller.
     */
    public com.inzoom.comjni.Variant reshape(int type, com.inzoom.comjni.Variant segments, com.inzoom.comjni.Variant x) throws ComJniException
    {
        com.inzoom.comjni.Variant y = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(type, (short) 3, false), createVTblVArg(segments), createVTblVArg(x), createVTblVArg(y), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(452, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * All four inputs are supplied. The call still reads the fifth variant for the result.
     */
    public com.inzoom.comjni.Variant reshape(int type, com.inzoom.comjni.Variant segments, com.inzoom.comjni.Variant x, com.inzoom.comjni.Variant y) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(type, (short) 3, false), createVTblVArg(segments), createVTblVArg(x), createVTblVArg(y), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(452, v, jcw.Excel.IDrawingObjects.IID);
        r = v[4].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean getter at 456.
     */
    public boolean getRoundedCorners() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(456, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 460.
     */
    public void setRoundedCorners(boolean roundedCorners) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(roundedCorners, false) };
        vtblCall(460, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Same two-variant layout as list: the omitted index is createNoParam, and the Variant result
     * is read from v[1] at slot 464.
     */
    public com.inzoom.comjni.Variant selected() throws ComJniException
    {
        com.inzoom.comjni.Variant index = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(index), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(464, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's index replaces the omitted one.
     */
    public com.inzoom.comjni.Variant selected(com.inzoom.comjni.Variant index) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(index), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(464, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean getter at 468.
     */
    public boolean getShadow() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(false, true) };
        vtblCall(468, v, jcw.Excel.IDrawingObjects.IID);
        boolean r = (boolean) v[0].getBoolean();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Boolean setter at 472.
     */
    public void setShadow(boolean shadow) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(shadow, false) };
        vtblCall(472, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Int getter at 476.
     */
    public int getSmallChange() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(476, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 480.
     */
    public void setSmallChange(int smallChange) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(smallChange, (short) 3, false) };
        vtblCall(480, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * String getter at 484.
     */
    public String getText() throws ComJniException
    {
        String s = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(s, (short) 8, true) };
        vtblCall(484, v, jcw.Excel.IDrawingObjects.IID);
        String r = (String) v[0].getString();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * String setter at 488.
     */
    public void setText(String text) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(text, (short) 8, false) };
        vtblCall(488, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * The result is returned as a generic IDispatch via the getParent path, because no more
     * specific wrapper is chosen here.
     */
    public com.inzoom.comjni.IDispatch ungroup() throws ComJniException
    {
        com.inzoom.comjni.IDispatch pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(492, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        com.inzoom.comjni.IDispatch r = (com.inzoom.comjni.IDispatch) com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int getter at 496.
     */
    public int getValue() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(496, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 500.
     */
    public void setValue(int value) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(value, (short) 3, false) };
        vtblCall(500, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Variant getter at 504.
     */
    public com.inzoom.comjni.Variant getVerticalAlignment() throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(r, true) };
        vtblCall(504, v, jcw.Excel.IDrawingObjects.IID);
        r = v[0].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Variant setter at 508.
     */
    public void setVerticalAlignment(com.inzoom.comjni.Variant verticalAlignment) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { createVTblVArg(verticalAlignment) };
        vtblCall(508, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Both optional inputs share one createNoParam variant, and the Variant result is v[2] at slot
     * 512.
     */
    public com.inzoom.comjni.Variant vertices() throws ComJniException
    {
        com.inzoom.comjni.Variant missing = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(missing), createVTblVArg(missing), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(512, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Only length is omitted; the caller supplies start.
     */
    public com.inzoom.comjni.Variant vertices(com.inzoom.comjni.Variant start) throws ComJniException
    {
        com.inzoom.comjni.Variant length = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(start), createVTblVArg(length), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(512, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Both inputs are supplied. The layout is unchanged.
     */
    public com.inzoom.comjni.Variant vertices(com.inzoom.comjni.Variant start, com.inzoom.comjni.Variant length) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(start), createVTblVArg(length), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(512, v, jcw.Excel.IDrawingObjects.IID);
        r = v[2].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int getter at 516.
     */
    public int getReadingOrder() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(516, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * Int setter at 520.
     */
    public void setReadingOrder(int readingOrder) throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(readingOrder, (short) 3, false) };
        vtblCall(520, v, jcw.Excel.IDrawingObjects.IID);
        for(int i=0; i<v.length; i++) v[i].release();
    }

    /**
     * Count has no setter here; the next offset, 528, belongs to item.
     */
    public int getCount() throws ComJniException
    {
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(0, (short) 3, true) };
        vtblCall(524, v, jcw.Excel.IDrawingObjects.IID);
        int r = (int) v[0].getInt();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * index goes through createVTblVArg, so its COM type is whatever the caller's Variant holds.
     * The object is detached from v[1] and wrapped only as IDispatch.
     */
    public com.inzoom.comjni.IDispatch item(com.inzoom.comjni.Variant index) throws ComJniException
    {
        com.inzoom.comjni.IDispatch pa = null;
        com.inzoom.comjni.Variant v[] = { createVTblVArg(index), new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(528, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[1].detachUnknownPtr();
        com.inzoom.comjni.IDispatch r = (com.inzoom.comjni.IDispatch) com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The GroupObject result is wrapped by GroupObjectJCW's factory with addRef false, after
     * detaching it from v[0].
     */
    public jcw.Excel.GroupObject group() throws ComJniException
    {
        jcw.Excel.GroupObject pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(532, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        jcw.Excel.GroupObject r = jcw.Excel.jcw.GroupObjectJCW.getGroupObjectFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The omitted link is passed as createNoParam, and the Variant result is read from v[1] at
     * slot 536.
     */
    public com.inzoom.comjni.Variant linkCombo() throws ComJniException
    {
        com.inzoom.comjni.Variant link = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(link), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(536, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * The caller's link replaces the omitted variant.
     */
    public com.inzoom.comjni.Variant linkCombo(com.inzoom.comjni.Variant link) throws ComJniException
    {
        com.inzoom.comjni.Variant r = new com.inzoom.comjni.Variant();
        com.inzoom.comjni.Variant v[] = { createVTblVArg(link), new com.inzoom.comjni.Variant(r, true) };
        vtblCall(536, v, jcw.Excel.IDrawingObjects.IID);
        r = v[1].getVariant();
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }

    /**
     * At offset 540, the highest slot this class calls, the enumerator comes back through
     * IUnknownJCW as a bare IUnknown. Callers need to query it for an enumeration interface before
     * iterating.
     */
    public com.inzoom.comjni.IUnknown _NewEnum() throws ComJniException
    {
        com.inzoom.comjni.IUnknown pa = null;
        com.inzoom.comjni.Variant v[] = { new com.inzoom.comjni.Variant(pa, true) };
        vtblCall(540, v, jcw.Excel.IDrawingObjects.IID);
        int pt = v[0].detachUnknownPtr();
        com.inzoom.comjni.IUnknown r = (com.inzoom.comjni.IUnknown) com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(pt, false);
        for(int i=0; i<v.length; i++) v[i].release();
        return r;
    }



}
