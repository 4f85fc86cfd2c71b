/*
 * Exposes a pivot item held as a COM dispatch object through the PivotItem interface. Each
 * property or action is one call to the inherited invoke with a member identifier, a flag of 2 for
 * reads, 4 for writes or 1 for delete, and an argument array, after which the result Variant is
 * turned into a Java value or a wrapper. The static factories map a raw pointer or an IUnknown to
 * a wrapper, and return null for a zero pointer or a null object. Object results are detached from
 * their Variant and passed to a convertComPtrTo method with hasRef true, so the new wrapper is
 * marked to release that reference. No fields are declared here; all state lives in the
 * IDispatchJCW base.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.PivotField;
import jcw.Excel.PivotItem;
import jcw.Excel.Range;

public class PivotItemJCW extends IDispatchJCW implements PivotItem, IDispatch {

    /**
     * Wraps a raw pointer through the base constructor that takes no interface identifier,
     * forwarding mustRelease unchanged; a zero pointer yields null instead of a wrapper.
     */
    public static PivotItem getPivotItemFromComPtr(int comPtr, boolean mustRelease) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemJCW(comPtr, mustRelease);
    }

    /**
     * Same zero check, but the wrapper is built through the constructor that passes IDispatch.IID
     * and no release flag.
     */
    public static PivotItem getPivotItemFromComPtr(int comPtr) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemJCW(comPtr);
    }

    /**
     * A null object gives null; otherwise the wrapper is built from the other object, requesting
     * IDispatch.IID.
     */
    public static PivotItem getPivotItemFromUnknown(IUnknown unknown) throws ComJniException {
        return unknown == null ? null : new PivotItemJCW(unknown);
    }

    /**
     * Used by the getters in this package after a pointer has been detached from a result Variant:
     * hasRef becomes the wrapper's mustRelease flag, so passing true hands the detached reference
     * to the wrapper. For example, getParentItem detaches a pointer and calls this with true, and
     * a zero pointer comes back as null rather than a wrapper.
     */
    public static PivotItem convertComPtrToPivotItem(int comPtr, boolean hasRef) throws ComJniException {
        return comPtr == 0 ? null : new PivotItemJCW(comPtr, true, hasRef);
    }

    protected PivotItemJCW(int comPtr, boolean mustRelease) throws ComJniException {
        super(comPtr, mustRelease);
    }

    protected PivotItemJCW(int comPtr) throws ComJniException {
        super(comPtr, IDispatch.IID);
    }

    protected PivotItemJCW(IUnknown otherObject) throws ComJniException {
        super(otherObject, IDispatch.IID);
    }

    /**
     * Reached from convertComPtrToPivotItem, which passes true as the second argument and its
     * hasRef value as mustRelease.
     */
    protected PivotItemJCW(int comPtr, boolean convertByQueryInterface, boolean mustRelease) throws ComJniException {
        super(comPtr, IDispatch.IID, mustRelease);
    }

    protected PivotItemJCW(int comPtr, Guid iid, boolean mustRelease) throws ComJniException {
        super(comPtr, iid, mustRelease);
    }

    /**
     * Object-valued getters share these steps: invoke with flag 2 and an empty argument array,
     * detach the pointer from the result, wrap it with hasRef true, then release the result
     * Variant. The pointer is taken out of the result before that release, so the reference now
     * owned by the wrapper is no longer held by the Variant.
     */
    public Application getApplication() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(148, 1024,  2, args, null);
        Application retval = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    /**
     * Reads the value with toInt, where the other int getters in this class use getInt; the result
     * Variant is released once the int has been copied out.
     */
    public int getCreator() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(149, 1024,  2, args, null);
        int retval = result.toInt();
        result.release();
        return retval;
    }

    /**
     * Same detach-wrap-release order as getApplication, but the pointer becomes a PivotFieldJCW; a
     * zero pointer gives null.
     */
    public PivotField getParent() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(150, 1024,  2, args, null);
        PivotField retval = PivotFieldJCW.convertComPtrToPivotField(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    /**
     * The one optional argument is filled with a no-param Variant so the call goes out without a
     * cell id. That placeholder is released after the call, but the result Variant is returned as
     * is, so releasing it falls to the caller.
     */
    public Variant getChildItems() throws ComJniException {
        Variant _optionalCellID = Variant.createNoParam();
        Variant[] args = new Variant[1];
        args[0] = _optionalCellID;
        Variant retval = invoke(730, 1024,  2, args, null);
        args[0].release();
        return retval;
    }

    /**
     * Passes the caller's Variant straight into the array and does not release it, so both the
     * argument and the returned Variant remain with the caller.
     */
    public Variant getChildItems(Variant CellID) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = CellID;
        Variant retval = invoke(730, 1024,  2, args, null);
        return retval;
    }

    /**
     * Detaches and wraps the returned pointer as a RangeJCW, with ownership, in the same order as
     * getApplication.
     */
    public Range getDataRange() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(720, 1024,  2, args, null);
        Range retval = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    /**
     * Reads identifier 0 as a String; set_Default writes the same identifier, so the two act on
     * one property.
     */
    public String get_Default() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(0, 1024,  2, args, null);
        String retval = result.getString();
        result.release();
        return retval;
    }

    /**
     * Setters follow these steps: wrap the value as the single argument (type code 8 for strings),
     * invoke with flag 4 and the one-element array {-3} as the last argument, release the
     * argument, then release the result only when invoke returned one, since a null result is
     * accepted here.
     */
    public void set_Default(String value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, (short)8, false);
        Variant result = invoke(0, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    public Range getLabelRange() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(719, 1024,  2, args, null);
        Range retval = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    public String getName() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(110, 1024,  2, args, null);
        String retval = result.getString();
        result.release();
        return retval;
    }

    public void setName(String value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, (short)8, false);
        Variant result = invoke(110, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    /**
     * Uses this class's own convertComPtrToPivotItem, so the parent comes back as a PivotItemJCW
     * that owns the detached reference, or as null when the pointer is zero.
     */
    public PivotItem getParentItem() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(741, 1024,  2, args, null);
        PivotItem retval = convertComPtrToPivotItem(result.detachUnknownPtr(), true);
        result.release();
        return retval;
    }

    public boolean getParentShowDetail() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(739, 1024,  2, args, null);
        boolean retval = result.getBoolean();
        result.release();
        return retval;
    }

    public int getPosition() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(133, 1024,  2, args, null);
        int retval = result.getInt();
        result.release();
        return retval;
    }

    /**
     * The int is wrapped with type code 3 instead of the string code 8; every other step matches
     * set_Default.
     */
    public void setPosition(int value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, (short)3, false);
        Variant result = invoke(133, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    public boolean getShowDetail() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(585, 1024,  2, args, null);
        boolean retval = result.getBoolean();
        result.release();
        return retval;
    }

    /**
     * Booleans use the Variant constructor without a type code; the invoke and release steps are
     * the same as in the other setters.
     */
    public void setShowDetail(boolean value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, false);
        Variant result = invoke(585, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    /**
     * Returns the result Variant without converting or releasing it, unlike getSourceNameStandard,
     * which copies out a String, so the caller owns the returned Variant.
     */
    public Variant getSourceName() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant retval = invoke(721, 1024,  2, args, null);
        return retval;
    }

    public String getValue() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(6, 1024,  2, args, null);
        String retval = result.getString();
        result.release();
        return retval;
    }

    public void setValue(String value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, (short)8, false);
        Variant result = invoke(6, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    public boolean getVisible() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(558, 1024,  2, args, null);
        boolean retval = result.getBoolean();
        result.release();
        return retval;
    }

    public void setVisible(boolean value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, false);
        Variant result = invoke(558, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    /**
     * Uses flag 1 and no arguments instead of the getters' 2; any result is released and nothing
     * is returned.
     */
    public void delete() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(117, 1024,  1, args, null);
        if (result != null) {
            result.release();
        }
    }

    public boolean getIsCalculated() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(1512, 1024,  2, args, null);
        boolean retval = result.getBoolean();
        result.release();
        return retval;
    }

    public int getRecordCount() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(1478, 1024,  2, args, null);
        int retval = result.getInt();
        result.release();
        return retval;
    }

    public String getFormula() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(261, 1024,  2, args, null);
        String retval = result.getString();
        result.release();
        return retval;
    }

    public void setFormula(String value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, (short)8, false);
        Variant result = invoke(261, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    public String getCaption() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(139, 1024,  2, args, null);
        String retval = result.getString();
        result.release();
        return retval;
    }

    public void setCaption(String value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, (short)8, false);
        Variant result = invoke(139, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    public boolean getDrilledDown() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(1850, 1024,  2, args, null);
        boolean retval = result.getBoolean();
        result.release();
        return retval;
    }

    public void setDrilledDown(boolean value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, false);
        Variant result = invoke(1850, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    public String getStandardFormula() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(2084, 1024,  2, args, null);
        String retval = result.getString();
        result.release();
        return retval;
    }

    public void setStandardFormula(String value) throws ComJniException {
        Variant[] args = new Variant[1];
        args[0] = new Variant(value, (short)8, false);
        Variant result = invoke(2084, 1024, 4, args, new int[] { -3 });
        args[0].release();
        if (result != null) {
            result.release();
        }
    }

    /**
     * Copies the String out of the result before releasing it, as the other String getters in this
     * class do.
     */
    public String getSourceNameStandard() throws ComJniException {
        Variant[] args = new Variant[0];
        Variant result = invoke(2148, 1024,  2, args, null);
        String retval = result.getString();
        result.release();
        return retval;
    }
}
