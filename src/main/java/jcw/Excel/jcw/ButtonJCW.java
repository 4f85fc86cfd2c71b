/*
 * Exposes an Excel button object to Java through COM late binding, with each property and method
 * mapped to one call of the inherited invoke using a fixed dispatch id. Static factories wrap a
 * raw interface pointer or an IUnknown in a ButtonJCW and return null for a zero or null pointer.
 * Getters with a Java return type copy the value out of the result Variant, or wrap its detached
 * interface pointer, and then release it. Setters given a Java value build a typed Variant, invoke
 * a property put, and release that Variant and any result. Optional COM arguments are filled with
 * a no-parameter placeholder, and argument arrays are filled last argument first.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Button;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

// All calls go through invoke(dispId, 1024 = user default locale, flags, params, namedArgs);
// property puts pass -3 (DISPID_PROPERTYPUT) as the named argument.
public class ButtonJCW extends IDispatchJCW implements Button, IDispatch {

    /**
     * Uses the two-argument superclass constructor, which receives copyRef and no interface id,
     * unlike the one-argument overload below. A zero pointer yields null rather than a wrapper, so
     * callers must check before use.
     */
    public static Button getButtonFromComPtr(int ptr, boolean copyRef) throws ComJniException {
        Button object = null;
        if (ptr != 0) {
            object = new ButtonJCW(ptr, copyRef);
        }
        return object;
    }

    /**
     * Wraps the pointer with IDispatch.IID passed to the superclass. A zero pointer returns null
     * instead of throwing.
     */
    public static Button getButtonFromComPtr(int ptr) throws ComJniException {
        Button object = null;
        if (ptr != 0) {
            object = new ButtonJCW(ptr);
        }
        return object;
    }

    /**
     * Starts from an existing IUnknown and hands it to the superclass together with IDispatch.IID.
     * A null input returns null.
     */
    public static Button getButtonFromUnknown(IUnknown ptr) throws ComJniException {
        Button object = null;
        if (ptr != null) {
            object = new ButtonJCW(ptr);
        }
        return object;
    }

    /**
     * Follows the same convertComPtrTo... pattern this class's getters use on other wrappers:
     * transferOwnership reaches the superclass as its ownership flag. A zero pointer returns null.
     */
    public static Button convertComPtrToButton(int ptr, boolean transferOwnership) throws ComJniException {
        Button object = null;
        if (ptr != 0) {
            object = new ButtonJCW(ptr, true, transferOwnership);
        }
        return object;
    }

    /**
     * Backs getButtonFromComPtr(int, boolean). No interface id is supplied, so the superclass's
     * two-argument form decides how the pointer is held.
     */
    protected ButtonJCW(int ptr, boolean keepRef) throws ComJniException {
        super(ptr, keepRef);
    }

    protected ButtonJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    protected ButtonJCW(IUnknown ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    /**
     * Backs convertComPtrToButton, passing IDispatch.IID and the ownership flag to the superclass.
     */
    protected ButtonJCW(int ptr, boolean keepRef, boolean ownership) throws ComJniException {
        super(ptr, IDispatch.IID, ownership);
    }

    /**
     * Lets a subclass hold the pointer under an interface id it chooses instead of IDispatch.IID.
     */
    protected ButtonJCW(int ptr, Guid iid, boolean keepRef) throws ComJniException {
        super(ptr, iid, keepRef);
    }

    @Override
    public Application getApplication() throws ComJniException {
        Application retval = null;
        // Flag 2 is DISPATCH_PROPERTYGET and the empty array means no arguments. The result
        // Variant carries the Application interface pointer.
        Variant res = invoke(148, 1024, 2, new Variant[0], null);
        // detachUnknownPtr takes the pointer out of the Variant before res.release(). Releasing
        // the Variant therefore does not drop the reference handed to the new Application wrapper
        // with ownership true.
        retval = Application.convertComPtrToApplication(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public int getCreator() throws ComJniException {
        int retval = 0;
        // Reads the value with toInt, unlike the other int getters here, which use getInt.
        Variant res = invoke(149, 1024, 2, new Variant[0], null);
        retval = res.toInt();
        res.release();
        return retval;
    }

    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch retval = null;
        Variant res = invoke(150, 1024, 2, new Variant[0], null);
        // The parent is wrapped only as a plain IDispatch, so callers must narrow it themselves.
        // It uses the same detach-then-release order as getApplication.
        retval = IDispatchJCW.convertComPtrToIDispatch(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public Range getBottomRightCell() throws ComJniException {
        Range retval = null;
        // RangeJCW wraps the detached pointer with ownership true. The later res.release() then
        // leaves the wrapper's reference in place.
        Variant res = invoke(615, 1024, 2, new Variant[0], null);
        retval = RangeJCW.convertComPtrToRange(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public Variant bringToFront() throws ComJniException {
        Variant retval = null;
        // Flag 1 is DISPATCH_METHOD. The raw result Variant is returned without release, so the
        // caller owns it and must release it.
        retval = invoke(602, 1024, 1, new Variant[0], null);
        return retval;
    }

    @Override
    public Variant copy() throws ComJniException {
        Variant retval = null;
        // Same method-call pattern as bringToFront, with the returned Variant left for the caller
        // to release.
        retval = invoke(551, 1024, 1, new Variant[0], null);
        return retval;
    }

    @Override
    public Variant copyPicture() throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[2];

        // param 0
        Variant param0 = new Variant(-4147, (short) 3, false);
        params[0] = param0;

        // param 1
        Variant param1 = new Variant(2, (short) 3, false);
        params[1] = param1;
        // Arguments go in reverse order as COM DISPPARAMS requires, so params[1] is the first
        // parameter and params[0] the second. Both Variants made here are released after invoke
        // returns.
        retval = invoke(213, 1024, 1, params, null);
        param0.release();
        param1.release();
        return retval;
    }

    @Override
    public Variant copyPicture(int appearance) throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[2];

        // param 0
        Variant param0 = new Variant(-4147, (short) 3, false);
        params[0] = param0;

        // param 1
        Variant param1 = new Variant(appearance, (short) 3, false);
        params[1] = param1;
        retval = invoke(213, 1024, 1, params, null);
        param0.release();
        param1.release();
        return retval;
    }

    @Override
    public Variant copyPicture(int appearance, int format) throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[2];

        // param 0
        Variant param0 = new Variant(format, (short) 3, false);
        params[0] = param0;

        // param 1
        Variant param1 = new Variant(appearance, (short) 3, false);
        params[1] = param1;
        // Same dispatch id 213 as the shorter overloads; only the values differ.
        retval = invoke(213, 1024, 1, params, null);
        param0.release();
        param1.release();
        return retval;
    }

    @Override
    public Variant cut() throws ComJniException {
        Variant retval = null;
        // Invoked as a method. Whatever comes back is returned unreleased and is the caller's to
        // release.
        retval = invoke(565, 1024, 1, new Variant[0], null);
        return retval;
    }

    @Override
    public Variant delete() throws ComJniException {
        Variant retval = null;
        // Dispatch id 117 is called as a method with no arguments. The result Variant passes to
        // the caller.
        retval = invoke(117, 1024, 1, new Variant[0], null);
        return retval;
    }

    @Override
    public IDispatch duplicate() throws ComJniException {
        IDispatch retval = null;
        // Although it yields an object, duplicate is a method call (flag 1), not a property get.
        // The new object's pointer is detached and wrapped as IDispatch before res is released.
        Variant res = invoke(1039, 1024, 1, new Variant[0], null);
        retval = IDispatchJCW.convertComPtrToIDispatch(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public boolean getEnabled() throws ComJniException {
        boolean retval = false;
        // getBoolean copies the value out first, so the Java boolean survives the release that
        // follows.
        Variant res = invoke(600, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setEnabled(boolean enabled) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(enabled, false);
        params[0] = param0;
        // Flag 4 is DISPATCH_PROPERTYPUT. The single named-argument id marks params[0] as the new
        // property value.
        Variant res = invoke(600, 1024, 4, params, new int[]{-3});
        param0.release();
        // A property put may return no result Variant, so res is released only when present.
        if (res != null) {
            res.release();
        }
    }

    @Override
    public double getHeight() throws ComJniException {
        double retval = 0.0;
        Variant res = invoke(123, 1024, 2, new Variant[0], null);
        retval = res.getDouble();
        res.release();
        return retval;
    }

    @Override
    public void setHeight(double height) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(height, (short) 5, false);
        params[0] = param0;
        Variant res = invoke(123, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public int getIndex() throws ComJniException {
        int retval = 0;
        Variant res = invoke(486, 1024, 2, new Variant[0], null);
        // The index is read with getInt, and the Variant is released only after the int is copied
        // out.
        retval = res.getInt();
        res.release();
        return retval;
    }

    @Override
    public double getLeft() throws ComJniException {
        double retval = 0.0;
        Variant res = invoke(127, 1024, 2, new Variant[0], null);
        retval = res.getDouble();
        res.release();
        return retval;
    }

    @Override
    public void setLeft(double left) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(left, (short) 5, false);
        params[0] = param0;
        // Same VT_R8 put as setHeight, aimed at dispatch id 127, the id getLeft reads.
        Variant res = invoke(127, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getLocked() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(269, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setLocked(boolean locked) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(locked, false);
        params[0] = param0;
        // Writes through dispatch id 269, the same id getLocked reads, using the put flag and the
        // named argument.
        Variant res = invoke(269, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public String getName() throws ComJniException {
        String retval = "";
        // getString copies the text into a Java String before res is released, so the returned
        // String stays valid afterwards.
        Variant res = invoke(110, 1024, 2, new Variant[0], null);
        retval = res.getString();
        res.release();
        return retval;
    }

    @Override
    public void setName(String name) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(name, (short) 8, false);
        params[0] = param0;
        Variant res = invoke(110, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public String getOnAction() throws ComJniException {
        String retval = "";
        Variant res = invoke(596, 1024, 2, new Variant[0], null);
        retval = res.getString();
        res.release();
        return retval;
    }

    @Override
    public void setOnAction(String onAction) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(onAction, (short) 8, false);
        params[0] = param0;
        // Same string put as setName, targeting dispatch id 596.
        Variant res = invoke(596, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant getPlacement() throws ComJniException {
        Variant retval = null;
        // Placement comes back as a raw Variant with no conversion or release, so the caller owns
        // it.
        retval = invoke(617, 1024, 2, new Variant[0], null);
        return retval;
    }

    @Override
    public void setPlacement(Variant placement) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        params[0] = placement;
        // The caller's Variant is passed as is and not released here, so ownership stays with the
        // caller.
        Variant res = invoke(617, 1024, 4, params, new int[]{-3});
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getPrintObject() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(618, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setPrintObject(boolean printObject) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(printObject, false);
        params[0] = param0;
        // Boolean put on id 618, the same id getPrintObject reads.
        Variant res = invoke(618, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant select() throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = Variant.createNoParam();
        // One placeholder fills the single optional argument, so select is called without a caller
        // value.
        params[0] = param0;
        retval = invoke(235, 1024, 1, params, null);
        // The placeholder was created in this method, so it is released here once the call
        // returns.
        params[0].release();
        return retval;
    }

    @Override
    public Variant select(Variant replace) throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[1];

        // param 0
        params[0] = replace;
        // replace is forwarded in params[0] and not released, leaving it with the caller, as in
        // the other overloads that take Variants.
        retval = invoke(235, 1024, 1, params, null);
        return retval;
    }

    @Override
    public Variant sendToBack() throws ComJniException {
        Variant retval = null;
        // Method call with no arguments. The returned Variant is not released here.
        retval = invoke(605, 1024, 1, new Variant[0], null);
        return retval;
    }

    @Override
    public double getTop() throws ComJniException {
        double retval = 0.0;
        Variant res = invoke(126, 1024, 2, new Variant[0], null);
        retval = res.getDouble();
        res.release();
        return retval;
    }

    @Override
    public void setTop(double top) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(top, (short) 5, false);
        params[0] = param0;
        // Same VT_R8 put pattern as setLeft and setHeight, on dispatch id 126.
        Variant res = invoke(126, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Range getTopLeftCell() throws ComJniException {
        Range retval = null;
        Variant res = invoke(620, 1024, 2, new Variant[0], null);
        // Like getBottomRightCell, the Range pointer is detached and wrapped with ownership true
        // before res is released.
        retval = RangeJCW.convertComPtrToRange(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public boolean getVisible() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(558, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setVisible(boolean visible) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(visible, false);
        params[0] = param0;
        // Boolean put on id 558, matching getVisible.
        Variant res = invoke(558, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public double getWidth() throws ComJniException {
        double retval = 0.0;
        Variant res = invoke(122, 1024, 2, new Variant[0], null);
        retval = res.getDouble();
        res.release();
        return retval;
    }

    @Override
    public void setWidth(double width) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(width, (short) 5, false);
        params[0] = param0;
        // VT_R8 put on id 122, the id getWidth reads.
        Variant res = invoke(122, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public int getZOrder() throws ComJniException {
        int retval = 0;
        // The z-order is read as an int through getInt and the Variant is released afterwards.
        Variant res = invoke(622, 1024, 2, new Variant[0], null);
        retval = res.getInt();
        res.release();
        return retval;
    }

    @Override
    public ShapeRange getShapeRange() throws ComJniException {
        ShapeRange retval = null;
        // ShapeRangeJCW wraps the detached pointer with ownership true before res is released, as
        // the other object getters do.
        Variant res = invoke(1528, 1024, 2, new Variant[0], null);
        retval = ShapeRangeJCW.convertComPtrToShapeRange(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public boolean getAddIndent() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(1063, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setAddIndent(boolean addIndent) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(addIndent, false);
        params[0] = param0;
        Variant res = invoke(1063, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant getAutoScaleFont() throws ComJniException {
        Variant retval = null;
        // Returned as a raw Variant and left unreleased, so the caller must release it.
        retval = invoke(1525, 1024, 2, new Variant[0], null);
        return retval;
    }

    @Override
    public void setAutoScaleFont(Variant autoScaleFont) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        params[0] = autoScaleFont;
        // The caller's Variant goes straight into params[0]; only a returned result is released.
        Variant res = invoke(1525, 1024, 4, params, new int[]{-3});
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getAutoSize() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(614, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setAutoSize(boolean autoSize) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(autoSize, false);
        params[0] = param0;
        // Boolean put on id 614, paired with getAutoSize.
        Variant res = invoke(614, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public String getCaption() throws ComJniException {
        String retval = "";
        Variant res = invoke(139, 1024, 2, new Variant[0], null);
        retval = res.getString();
        res.release();
        return retval;
    }

    @Override
    public void setCaption(String caption) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(caption, (short) 8, false);
        params[0] = param0;
        // VT_BSTR put on id 139, the id getCaption reads.
        Variant res = invoke(139, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Characters getCharacters() throws ComJniException {
        Characters retval = null;
        Variant[] params = new Variant[2];

        // param 0 and param 1 share one "no parameter" value
        Variant param0 = Variant.createNoParam();
        // One placeholder instance fills both optional slots, so params[0] and params[1] refer to
        // the same Variant.
        params[0] = param0;
        params[1] = param0;
        // Uses the property-get flag yet passes two positional arguments, which makes Characters a
        // parameterised property rather than a method.
        Variant res = invoke(603, 1024, 2, params, null);
        params[0].release();
        params[1].release();
        // The Characters pointer is detached and then wrapped with ownership true, so
        // res.release() afterwards leaves the wrapper's reference in place.
        retval = CharactersJCW.convertComPtrToCharacters(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public Characters getCharacters(Variant start) throws ComJniException {
        Characters retval = null;
        Variant[] params = new Variant[2];

        // param 0
        Variant param0 = Variant.createNoParam();
        // Only length stays a placeholder. start goes into params[1] because arguments are stored
        // last first.
        params[0] = param0;

        // param 1
        params[1] = start;
        Variant res = invoke(603, 1024, 2, params, null);
        // Only the placeholder created here is released; start belongs to the caller.
        param0.release();
        retval = CharactersJCW.convertComPtrToCharacters(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public Characters getCharacters(Variant start, Variant length) throws ComJniException {
        Characters retval = null;
        Variant[] params = new Variant[2];

        // param 0
        params[0] = length;

        // param 1
        params[1] = start;
        // With both values given, length occupies params[0] and start params[1]. For example,
        // start 3 and length 5 are sent as [5, 3]. Neither caller Variant is released.
        Variant res = invoke(603, 1024, 2, params, null);
        retval = CharactersJCW.convertComPtrToCharacters(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public Variant checkSpelling() throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[4];

        // all four params share one "no parameter" value
        Variant param0 = Variant.createNoParam();
        // All four optional arguments share one placeholder, so the call passes four slots with no
        // caller value.
        params[0] = param0;
        params[1] = param0;
        params[2] = param0;
        params[3] = param0;
        // checkSpelling is a method call (flag 1), and its Variant result is returned unreleased.
        retval = invoke(505, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        params[3].release();
        return retval;
    }

    @Override
    public Variant checkSpelling(Variant customDictionary) throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[4];

        // param 0 to param 2 share one "no parameter" value
        Variant param0 = Variant.createNoParam();
        params[0] = param0;
        params[1] = param0;
        params[2] = param0;

        // param 3
        params[3] = customDictionary;
        // customDictionary is the first COM argument, so it sits in the last slot, params[3]. The
        // three slots before it keep the placeholder.
        retval = invoke(505, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        params[2].release();
        return retval;
    }

    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[4];

        // param 0 and param 1 share one "no parameter" value
        Variant param0 = Variant.createNoParam();
        params[0] = param0;
        params[1] = param0;

        // param 2
        params[2] = ignoreUppercase;

        // param 3
        params[3] = customDictionary;
        // ignoreUppercase, the second argument, goes into params[2]. Afterwards only the
        // placeholder slots are released, never the caller's Variants.
        retval = invoke(505, 1024, 1, params, null);
        params[0].release();
        params[1].release();
        return retval;
    }

    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest)
            throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[4];

        // param 0
        Variant param0 = Variant.createNoParam();
        params[0] = param0;

        // param 1
        params[1] = alwaysSuggest;

        // param 2
        params[2] = ignoreUppercase;

        // param 3
        params[3] = customDictionary;
        // The three caller values fill params[1] to params[3] in reverse. Only params[0] holds the
        // placeholder, which is released after the call.
        retval = invoke(505, 1024, 1, params, null);
        param0.release();
        return retval;
    }

    @Override
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest,
            Variant spellLang) throws ComJniException {
        Variant retval = null;
        Variant[] params = new Variant[4];

        // param 0
        params[0] = spellLang;

        // param 1
        params[1] = alwaysSuggest;

        // param 2
        params[2] = ignoreUppercase;

        // param 3
        params[3] = customDictionary;
        // All four slots hold caller Variants in reverse order, so nothing is released here. For
        // example, arguments (d, u, a, l) are sent as [l, a, u, d].
        retval = invoke(505, 1024, 1, params, null);
        return retval;
    }

    @Override
    public Font getFont() throws ComJniException {
        Font retval = null;
        Variant res = invoke(146, 1024, 2, new Variant[0], null);
        // The Font pointer is detached and wrapped by FontJCW with ownership true before res is
        // released.
        retval = FontJCW.convertComPtrToFont(res.detachUnknownPtr(), true);
        res.release();
        return retval;
    }

    @Override
    public String getFormula() throws ComJniException {
        String retval = "";
        Variant res = invoke(261, 1024, 2, new Variant[0], null);
        retval = res.getString();
        res.release();
        return retval;
    }

    @Override
    public void setFormula(String formula) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(formula, (short) 8, false);
        params[0] = param0;
        // VT_BSTR put on dispatch id 261, the id getFormula reads.
        Variant res = invoke(261, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant getHorizontalAlignment() throws ComJniException {
        Variant retval = null;
        retval = invoke(136, 1024, 2, new Variant[0], null);
        return retval;
    }

    @Override
    public void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        params[0] = horizontalAlignment;
        // The caller's Variant is sent unchanged and stays owned by the caller.
        Variant res = invoke(136, 1024, 4, params, new int[]{-3});
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getLockedText() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(616, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setLockedText(boolean lockedText) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(lockedText, false);
        params[0] = param0;
        Variant res = invoke(616, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant getOrientation() throws ComJniException {
        Variant retval = null;
        // Orientation comes back as an unconverted Variant that the caller must release.
        retval = invoke(134, 1024, 2, new Variant[0], null);
        return retval;
    }

    @Override
    public void setOrientation(Variant orientation) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        params[0] = orientation;
        Variant res = invoke(134, 1024, 4, params, new int[]{-3});
        if (res != null) {
            res.release();
        }
    }

    @Override
    public String getText() throws ComJniException {
        String retval = "";
        Variant res = invoke(138, 1024, 2, new Variant[0], null);
        retval = res.getString();
        res.release();
        return retval;
    }

    @Override
    public void setText(String text) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(text, (short) 8, false);
        params[0] = param0;
        // VT_BSTR put on id 138, paired with getText.
        Variant res = invoke(138, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant getVerticalAlignment() throws ComJniException {
        Variant retval = null;
        retval = invoke(137, 1024, 2, new Variant[0], null);
        return retval;
    }

    @Override
    public void setVerticalAlignment(Variant verticalAlignment) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        params[0] = verticalAlignment;
        Variant res = invoke(137, 1024, 4, params, new int[]{-3});
        if (res != null) {
            res.release();
        }
    }

    @Override
    public int getReadingOrder() throws ComJniException {
        int retval = 0;
        // The reading order is read as an int and the result is released after the copy.
        Variant res = invoke(975, 1024, 2, new Variant[0], null);
        retval = res.getInt();
        res.release();
        return retval;
    }

    @Override
    public void setReadingOrder(int readingOrder) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(readingOrder, (short) 3, false);
        // Sent as VT_I4 (type code 3), matching the int that getReadingOrder reads.
        params[0] = param0;
        Variant res = invoke(975, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant getAccelerator() throws ComJniException {
        Variant retval = null;
        // The accelerator is returned as a raw Variant, left for the caller to release.
        retval = invoke(846, 1024, 2, new Variant[0], null);
        return retval;
    }

    @Override
    public void setAccelerator(Variant accelerator) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        params[0] = accelerator;
        // The caller's Variant is used directly; only a result, if any, is released.
        Variant res = invoke(846, 1024, 4, params, new int[]{-3});
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getCancelButton() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(858, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setCancelButton(boolean cancelButton) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(cancelButton, false);
        params[0] = param0;
        // Boolean put on id 858, the same id getCancelButton reads.
        Variant res = invoke(858, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getDefaultButton() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(857, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setDefaultButton(boolean defaultButton) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(defaultButton, false);
        params[0] = param0;
        // Boolean put on id 857, paired with getDefaultButton.
        Variant res = invoke(857, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getDismissButton() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(859, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setDismissButton(boolean dismissButton) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(dismissButton, false);
        params[0] = param0;
        // Boolean put on id 859, paired with getDismissButton.
        Variant res = invoke(859, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public boolean getHelpButton() throws ComJniException {
        boolean retval = false;
        Variant res = invoke(860, 1024, 2, new Variant[0], null);
        retval = res.getBoolean();
        res.release();
        return retval;
    }

    @Override
    public void setHelpButton(boolean helpButton) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        Variant param0 = new Variant(helpButton, false);
        params[0] = param0;
        // Boolean put on id 860, paired with getHelpButton.
        Variant res = invoke(860, 1024, 4, params, new int[]{-3});
        param0.release();
        if (res != null) {
            res.release();
        }
    }

    @Override
    public Variant getPhoneticAccelerator() throws ComJniException {
        Variant retval = null;
        // Returned as an unconverted Variant, so releasing it is the caller's task.
        retval = invoke(1121, 1024, 2, new Variant[0], null);
        return retval;
    }

    @Override
    public void setPhoneticAccelerator(Variant phoneticAccelerator) throws ComJniException {
        Variant[] params = new Variant[1];

        // param 0
        params[0] = phoneticAccelerator;
        // Same pass-through put as setAccelerator but on id 1121. The caller keeps ownership of
        // phoneticAccelerator.
        Variant res = invoke(1121, 1024, 4, params, new int[]{-3});
        if (res != null) {
            res.release();
        }
    }

}
