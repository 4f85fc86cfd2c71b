/*
 * Lets Java code read and set the properties of a COM automation object and call its methods
 * through IDispatch. Every accessor calls the inherited invoke with a fixed dispatch id, choosing
 * a property get, property put or method call. Setters that take Java primitives or strings wrap
 * the value in a new Variant, send it as the single named put argument, then release that wrapper.
 * Object-valued results become typed wrappers (Application, Range, Border, Font, Interior,
 * ShapeRange or plain IDispatch) built from the interface pointer taken out of the result variant,
 * which is released afterward. The static factories build instances from a raw pointer or an
 * IUnknown and map zero or null to null.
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
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

// invoke(dispId, 1024 = system default locale, 1 = method / 2 = property get / 4 = property put, args, named args { -3 = property put })
public class GroupObjectJCW extends IDispatchJCW implements GroupObject, IDispatch
{
    /**
     * Wraps an existing native interface pointer and passes bAddRef on to the base, so the caller
     * decides whether the wrapper takes its own reference. A zero pointer gives null instead of a
     * wrapper.
     */
    public static GroupObject getGroupObjectFromComPtr(int nativePtr, boolean bAddRef) throws ComJniException { return (nativePtr == 0) ? null : new GroupObjectJCW(nativePtr, bAddRef); }

    /**
     * Same null-on-zero rule, but the base constructor receives IDispatch.IID with the pointer and
     * no add-ref flag.
     */
    public static GroupObject getGroupObjectFromComPtr(int nativePtr) throws ComJniException { return (nativePtr == 0) ? null : new GroupObjectJCW(nativePtr); }

    /**
     * Builds the wrapper from an already wrapped IUnknown and hands IDispatch.IID to the base with
     * it. A null unknown yields null rather than an exception here.
     */
    public static GroupObject getGroupObjectFromUnknown(IUnknown unknown) throws ComJniException { return (unknown == null) ? null : new GroupObjectJCW(unknown); }

    /**
     * Goes through the three-argument constructor, so IDispatch.IID and the caller's bAddRef both
     * reach the base. Zero still maps to null, which lets callers pass a detached result pointer
     * straight in.
     */
    public static GroupObject convertComPtrToGroupObject(int nativePtr, boolean bAddRef) throws ComJniException { return (nativePtr == 0) ? null : new GroupObjectJCW(nativePtr, true, bAddRef); }

    /**
     * Forwards pointer and add-ref flag to the base without naming an interface id.
     */
    protected GroupObjectJCW(int nativePtr, boolean bAddRef) throws ComJniException { super(nativePtr, bAddRef); }

    protected GroupObjectJCW(int nativePtr) throws ComJniException { super(nativePtr, IDispatch.IID); }

    protected GroupObjectJCW(IUnknown unknown) throws ComJniException { super(unknown, IDispatch.IID); }

    /**
     * The caller supplies the interface id instead of IDispatch.IID.
     */
    protected GroupObjectJCW(int ptr, Guid iid, boolean bAddRef) throws ComJniException { super(ptr, iid, bAddRef); }

    /**
     * Only IDispatch.IID and bAddRef are handed to the base constructor.
     */
    protected GroupObjectJCW(int nativePtr, boolean bQueryInterface, boolean bAddRef) throws ComJniException { super(nativePtr, IDispatch.IID, bAddRef); }

    @Override
    public Application getApplication() throws ComJniException
    {
        jcw.Excel.Application returnValueObject;

        // Property get with an empty argument array; the result variant carries an interface
        // pointer.
        Variant rv = invoke(148, 1024, 2, new Variant[0], null);
        // The pointer is taken out of the variant first, and the variant is released only after
        // the typed wrapper has been built from that pointer.
        returnValueObject = jcw.Excel.Application.convertComPtrToApplication(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public int getCreator() throws ComJniException
    {
        int returnValue;

        // The int is copied out of the variant before it is released, so the returned value does
        // not depend on the variant afterward.
        Variant rv = invoke(149, 1024, 2, new Variant[0], null);
        returnValue = rv.toInt();
        rv.release();

        return returnValue;
    }

    @Override
    public IDispatch getParent() throws ComJniException
    {
        IDispatch returnValueObject;

        // The result is wrapped as a generic IDispatch, so callers must cast or query it
        // themselves for a more specific type.
        Variant rv = invoke(150, 1024, 2, new Variant[0], null);
        returnValueObject = IDispatchJCW.convertComPtrToIDispatch(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public Range getBottomRightCell() throws ComJniException
    {
        jcw.Excel.Range returnValueObject;

        // Same take-pointer-then-release sequence as getApplication, producing a Range wrapper.
        Variant rv = invoke(615, 1024, 2, new Variant[0], null);
        returnValueObject = RangeJCW.convertComPtrToRange(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public Variant bringToFront() throws ComJniException
    {

        // Method call with no arguments; the result variant is returned unreleased, so releasing
        // it is left to the caller.
        Variant rv = invoke(602, 1024, 1, new Variant[] {
        }, null);

        return rv;
    }

    @Override
    public Variant copy() throws ComJniException
    {

        // Same shape as bringToFront: empty argument array, raw result handed to the caller to
        // release.
        Variant rv = invoke(551, 1024, 1, new Variant[] {
        }, null);

        return rv;
    }

    @Override
    public Variant copyPicture() throws ComJniException
    {
        Variant Appearance, returnValue, Format;

        // Values used when the caller gives neither argument: 2 for Appearance and -4147 for
        // Format.
        Appearance = new Variant(2, (short) 3, false);
        Format = new Variant(-4147, (short) 3, false);

        // Arguments are listed last parameter first, as IDispatch expects, so Format precedes
        // Appearance here and in both other overloads.
        returnValue = invoke(213, 1024, 1, new Variant[] { Format, Appearance }, null);
        // Only the two temporaries built above are released; the returned variant belongs to the
        // caller.
        Format.release();
        Appearance.release();

        return returnValue;
    }

    @Override
    public Variant copyPicture(int Appearance) throws ComJniException
    {
        Variant AppearanceVar, returnValue, Format;

        // Only Format keeps its fixed value. For example copyPicture(1) sends {-4147, 1}, which
        // arrives as Appearance 1 and Format -4147.
        AppearanceVar = new Variant(Appearance, (short) 3, false);
        Format = new Variant(-4147, (short) 3, false);

        returnValue = invoke(213, 1024, 1, new Variant[] { Format, AppearanceVar }, null);
        Format.release();
        AppearanceVar.release();

        return returnValue;
    }

    @Override
    public Variant copyPicture(int Appearance, int Format) throws ComJniException
    {
        Variant AppearanceVar, returnValue, FormatVar;

        AppearanceVar = new Variant(Appearance, (short) 3, false);
        FormatVar = new Variant(Format, (short) 3, false);

        // Both caller values are wrapped; copyPicture(1, 2) sends the array {2, 1}, again in
        // reverse order.
        returnValue = invoke(213, 1024, 1, new Variant[] { FormatVar, AppearanceVar }, null);
        FormatVar.release();
        AppearanceVar.release();

        return returnValue;
    }

    @Override
    public Variant cut() throws ComJniException
    {

        // No arguments are sent, and the result variant goes back to the caller unreleased.
        Variant rv = invoke(565, 1024, 1, new Variant[] {
        }, null);

        return rv;
    }

    @Override
    public Variant delete() throws ComJniException
    {

        Variant returnValue;
        // The result of this method call is returned raw; the caller owns and must release it.
        returnValue = invoke(117, 1024, 1, new Variant[] {
        }, null);

        return returnValue;
    }

    @Override
    public IDispatch duplicate() throws ComJniException
    {
        IDispatch returnValueObject;

        // Method call whose result is an object, wrapped as a plain IDispatch after its pointer is
        // taken out of the variant.
        Variant rv = invoke(1039, 1024, 1, new Variant[] {
        }, null);
        returnValueObject = IDispatchJCW.convertComPtrToIDispatch(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public boolean getEnabled() throws ComJniException
    {
        boolean returnValue;

        // The boolean is read out before the variant is released.
        Variant rv = invoke(600, 1024, 2, new Variant[0], null);
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setEnabled(boolean value) throws ComJniException
    {
        Variant rv;
        // This wrapper is owned by the method and released right after the call.
        Variant valueVar = new Variant(value, false);

        // The value travels as the one named argument, which a property put requires; without the
        // named id array the server would not treat it as the new value.
        rv = invoke(600, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        // A put may yield no result, so the returned variant is released only when present.
        if (rv != null) rv.release();

    }

    @Override
    public double getHeight() throws ComJniException
    {
        double returnValue;

        // Read as a double; the variant is released once the number is copied out.
        Variant rv = invoke(123, 1024, 2, new Variant[0], null);
        returnValue = rv.getDouble();
        rv.release();

        return returnValue;
    }

    @Override
    public void setHeight(double value) throws ComJniException
    {
        Variant rv;
        // The double is wrapped with the same type code used by setLeft, setTop and setWidth.
        Variant valueVar = new Variant(value, (short) 5, false);

        rv = invoke(123, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public int getIndex() throws ComJniException
    {
        int returnValue;

        Variant rv = invoke(486, 1024, 2, new Variant[0], null);
        // Read with getInt before the result is released.
        returnValue = rv.getInt();
        rv.release();

        return returnValue;
    }

    @Override
    public double getLeft() throws ComJniException
    {
        double returnValue;

        // Same get-copy-release pattern as getHeight.
        Variant rv = invoke(127, 1024, 2, new Variant[0], null);
        returnValue = rv.getDouble();
        rv.release();

        return returnValue;
    }

    @Override
    public void setLeft(double value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, (short) 5, false);

        // Same put sequence as setHeight, targeting a different dispatch id.
        rv = invoke(127, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public boolean getLocked() throws ComJniException
    {
        boolean returnValue;

        Variant rv = invoke(269, 1024, 2, new Variant[0], null);
        // Boolean property read; the variant is released after conversion.
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setLocked(boolean value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, false);

        // Named put of the boolean wrapper, which is released whether or not a result comes back.
        rv = invoke(269, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public String getName() throws ComJniException
    {
        String returnValue;

        // The string is copied out before the variant is released.
        Variant rv = invoke(110, 1024, 2, new Variant[0], null);
        returnValue = rv.getString();
        rv.release();

        return returnValue;
    }

    @Override
    public void setName(String value) throws ComJniException
    {
        Variant rv;
        // The string is wrapped with the same type code setOnAction uses.
        Variant valueVar = new Variant(value, (short) 8, false);

        rv = invoke(110, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public String getOnAction() throws ComJniException
    {
        String returnValue;

        // String read, same as getName but at another dispatch id.
        Variant rv = invoke(596, 1024, 2, new Variant[0], null);
        returnValue = rv.getString();
        rv.release();

        return returnValue;
    }

    @Override
    public void setOnAction(String value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, (short) 8, false);

        // Put of the wrapped string, then release of the wrapper and any result.
        rv = invoke(596, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public Variant getPlacement() throws ComJniException
    {

        // Returned as a raw Variant, unconverted; the caller owns it and must release it.
        Variant rv = invoke(617, 1024, 2, new Variant[0], null);

        return rv;
    }

    @Override
    public void setPlacement(Variant value) throws ComJniException
    {
        Variant rv;

        // The caller's variant is sent unchanged and not released here, so the caller keeps
        // ownership of it.
        rv = invoke(617, 1024, 4, new Variant[] { value }, new int[] { -3 });
        if (rv != null) rv.release();

    }

    @Override
    public boolean getPrintObject() throws ComJniException
    {
        boolean returnValue;

        Variant rv = invoke(618, 1024, 2, new Variant[0], null);
        // Boolean read, released after conversion.
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setPrintObject(boolean value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, false);

        // Boolean put, with the same release order as the other boolean setters.
        rv = invoke(618, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public Variant select() throws ComJniException
    {
        Variant Replace;

        // Replace is omitted, so a no-parameter placeholder fills its slot and is released after
        // the call.
        Replace = Variant.createNoParam();

        Variant rv = invoke(235, 1024, 1, new Variant[] { Replace }, null);
        Replace.release();

        return rv;
    }

    @Override
    public Variant select(Variant Replace) throws ComJniException
    {

        // The caller's Replace is passed through and left for the caller to release; only the
        // result is returned.
        Variant rv = invoke(235, 1024, 1, new Variant[] { Replace }, null);

        return rv;
    }

    @Override
    public Variant sendToBack() throws ComJniException
    {

        // Same as bringToFront but at a different dispatch id; the caller releases the result.
        Variant rv = invoke(605, 1024, 1, new Variant[] {
        }, null);

        return rv;
    }

    @Override
    public double getTop() throws ComJniException
    {
        double returnValue;

        // Double read, same pattern as getLeft.
        Variant rv = invoke(126, 1024, 2, new Variant[0], null);
        returnValue = rv.getDouble();
        rv.release();

        return returnValue;
    }

    @Override
    public void setTop(double value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, (short) 5, false);

        // Double put, same pattern as setLeft.
        rv = invoke(126, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public Range getTopLeftCell() throws ComJniException
    {
        jcw.Excel.Range returnValueObject;

        Variant rv = invoke(620, 1024, 2, new Variant[0], null);
        // Range result built the same way as getBottomRightCell.
        returnValueObject = RangeJCW.convertComPtrToRange(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public boolean getVisible() throws ComJniException
    {
        boolean returnValue;

        Variant rv = invoke(558, 1024, 2, new Variant[0], null);
        // Boolean read, variant released afterward.
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setVisible(boolean value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, false);

        // Boolean put, released after the call.
        rv = invoke(558, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public double getWidth() throws ComJniException
    {
        double returnValue;

        // Double read, same pattern as getHeight.
        Variant rv = invoke(122, 1024, 2, new Variant[0], null);
        returnValue = rv.getDouble();
        rv.release();

        return returnValue;
    }

    @Override
    public void setWidth(double value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, (short) 5, false);

        // Double put, same pattern as setHeight.
        rv = invoke(122, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public int getZOrder() throws ComJniException
    {
        int returnValue;

        Variant rv = invoke(622, 1024, 2, new Variant[0], null);
        // Int read with getInt, then release.
        returnValue = rv.getInt();
        rv.release();

        return returnValue;
    }

    @Override
    public ShapeRange getShapeRange() throws ComJniException
    {
        jcw.Excel.ShapeRange returnValueObject;

        Variant rv = invoke(1528, 1024, 2, new Variant[0], null);
        // The detached pointer becomes a ShapeRange wrapper before the variant is released.
        returnValueObject = ShapeRangeJCW.convertComPtrToShapeRange(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public boolean getAddIndent() throws ComJniException
    {
        boolean returnValue;

        Variant rv = invoke(1063, 1024, 2, new Variant[0], null);
        // Boolean read, variant released afterward.
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setAddIndent(boolean value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, false);

        // Boolean put; the wrapper and any result are released.
        rv = invoke(1063, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public Variant getArrowHeadLength() throws ComJniException
    {

        // Returned raw and unconverted, like getPlacement; the caller must release it.
        Variant rv = invoke(611, 1024, 2, new Variant[0], null);

        return rv;
    }

    @Override
    public void setArrowHeadLength(Variant value) throws ComJniException
    {
        Variant rv;

        // The caller's variant is sent as is and stays owned by the caller.
        rv = invoke(611, 1024, 4, new Variant[] { value }, new int[] { -3 });
        if (rv != null) rv.release();

    }

    @Override
    public Variant getArrowHeadStyle() throws ComJniException
    {

        // Raw variant result handed to the caller.
        Variant rv = invoke(612, 1024, 2, new Variant[0], null);

        return rv;
    }

    @Override
    public void setArrowHeadStyle(Variant value) throws ComJniException
    {
        Variant rv;

        // Caller-owned variant passed through unreleased.
        rv = invoke(612, 1024, 4, new Variant[] { value }, new int[] { -3 });
        if (rv != null) rv.release();

    }

    @Override
    public Variant getArrowHeadWidth() throws ComJniException
    {

        // Raw variant result handed to the caller.
        Variant rv = invoke(613, 1024, 2, new Variant[0], null);

        return rv;
    }

    @Override
    public void setArrowHeadWidth(Variant value) throws ComJniException
    {
        Variant rv;

        // Caller-owned variant passed through unreleased.
        rv = invoke(613, 1024, 4, new Variant[] { value }, new int[] { -3 });
        if (rv != null) rv.release();

    }

    @Override
    public boolean getAutoSize() throws ComJniException
    {
        boolean returnValue;

        // Boolean read, variant released afterward.
        Variant rv = invoke(614, 1024, 2, new Variant[0], null);
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setAutoSize(boolean value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, false);

        // Boolean put with the usual release sequence.
        rv = invoke(614, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public Border getBorder() throws ComJniException
    {
        jcw.Excel.Border returnValueObject;

        Variant rv = invoke(128, 1024, 2, new Variant[0], null);
        // The detached pointer becomes a Border wrapper before the variant is released.
        returnValueObject = BorderJCW.convertComPtrToBorder(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public Variant checkSpelling() throws ComJniException
    {
        Variant CustomDictionary, IgnoreUppercase, AlwaysSuggest, SpellingLang, returnValue;

        // one shared "no parameter" placeholder for every omitted argument
        CustomDictionary = Variant.createNoParam();
        IgnoreUppercase = CustomDictionary;
        AlwaysSuggest = CustomDictionary;
        SpellingLang = CustomDictionary;

        // The array reverses the Java parameter order, so SpellingLang comes first and
        // CustomDictionary last.
        returnValue = invoke(505, 1024, 1, new Variant[] { SpellingLang, AlwaysSuggest, IgnoreUppercase, CustomDictionary }, null);
        SpellingLang.release();
        AlwaysSuggest.release();
        IgnoreUppercase.release();
        CustomDictionary.release();

        return returnValue;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary) throws ComJniException
    {
        Variant IgnoreUppercase, AlwaysSuggest, SpellingLang, returnValue;

        IgnoreUppercase = Variant.createNoParam();
        AlwaysSuggest = IgnoreUppercase;
        SpellingLang = IgnoreUppercase;

        // The caller's CustomDictionary stays last in the array; the three later parameters share
        // one placeholder, and the caller's value is not released here.
        returnValue = invoke(505, 1024, 1, new Variant[] { SpellingLang, AlwaysSuggest, IgnoreUppercase, CustomDictionary }, null);
        SpellingLang.release();
        AlwaysSuggest.release();
        IgnoreUppercase.release();

        return returnValue;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase) throws ComJniException
    {
        Variant AlwaysSuggest, SpellingLang, returnValue;

        AlwaysSuggest = Variant.createNoParam();
        SpellingLang = AlwaysSuggest;

        // The caller supplies the first two parameters; the last two share a placeholder and lead
        // the reversed array.
        returnValue = invoke(505, 1024, 1, new Variant[] { SpellingLang, AlwaysSuggest, IgnoreUppercase, CustomDictionary }, null);
        SpellingLang.release();
        AlwaysSuggest.release();

        return returnValue;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest) throws ComJniException
    {
        Variant SpellingLang, returnValue;

        SpellingLang = Variant.createNoParam();

        // Only SpellingLang is omitted, so its placeholder sits first in the array.
        returnValue = invoke(505, 1024, 1, new Variant[] { SpellingLang, AlwaysSuggest, IgnoreUppercase, CustomDictionary }, null);
        SpellingLang.release();

        return returnValue;
    }

    @Override
    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest, Variant SpellingLang) throws ComJniException
    {

        // All four values come from the caller and none is released here; only the result is
        // returned.
        Variant rv = invoke(505, 1024, 1, new Variant[] { SpellingLang, AlwaysSuggest, IgnoreUppercase, CustomDictionary }, null);

        return rv;
    }

    @Override
    public int get_Default() throws ComJniException
    {
        int returnValue;

        // Int property read at dispatch id 0 with no arguments, released after conversion.
        Variant rv = invoke(0, 1024, 2, new Variant[0], null);
        returnValue = rv.getInt();
        rv.release();

        return returnValue;
    }

    @Override
    public void set_Default(int value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, (short) 3, false);

        // Put at the same id 0, wrapping the int as the single named argument.
        rv = invoke(0, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public Font getFont() throws ComJniException
    {
        jcw.Excel.Font returnValueObject;

        Variant rv = invoke(146, 1024, 2, new Variant[0], null);
        // The detached pointer becomes a Font wrapper before the variant is released.
        returnValueObject = FontJCW.convertComPtrToFont(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public Variant getHorizontalAlignment() throws ComJniException
    {

        // Returned raw, since the value is not converted; the caller releases it.
        Variant rv = invoke(136, 1024, 2, new Variant[0], null);

        return rv;
    }

    @Override
    public void setHorizontalAlignment(Variant value) throws ComJniException
    {
        Variant rv;

        // Caller-owned variant sent unchanged.
        rv = invoke(136, 1024, 4, new Variant[] { value }, new int[] { -3 });
        if (rv != null) rv.release();

    }

    @Override
    public Interior getInterior() throws ComJniException
    {
        jcw.Excel.Interior returnValueObject;

        Variant rv = invoke(129, 1024, 2, new Variant[0], null);
        // The detached pointer becomes an Interior wrapper before the variant is released.
        returnValueObject = InteriorJCW.convertComPtrToInterior(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public Variant getOrientation() throws ComJniException
    {

        // Raw variant result for the caller to release.
        Variant rv = invoke(134, 1024, 2, new Variant[0], null);

        return rv;
    }

    @Override
    public void setOrientation(Variant value) throws ComJniException
    {
        Variant rv;

        // Caller-owned variant passed through unreleased.
        rv = invoke(134, 1024, 4, new Variant[] { value }, new int[] { -3 });
        if (rv != null) rv.release();

    }

    @Override
    public boolean getRoundedCorners() throws ComJniException
    {
        boolean returnValue;

        // Boolean read, variant released afterward.
        Variant rv = invoke(619, 1024, 2, new Variant[0], null);
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setRoundedCorners(boolean value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, false);

        // Boolean put with wrapper and result released.
        rv = invoke(619, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public boolean getShadow() throws ComJniException
    {
        boolean returnValue;

        // Boolean read, same pattern as getRoundedCorners.
        Variant rv = invoke(103, 1024, 2, new Variant[0], null);
        returnValue = rv.getBoolean();
        rv.release();

        return returnValue;
    }

    @Override
    public void setShadow(boolean value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, false);

        // Boolean put, same pattern as setRoundedCorners.
        rv = invoke(103, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

    @Override
    public IDispatch ungroup() throws ComJniException
    {
        IDispatch returnValueObject;

        // Method call whose object result is wrapped as a plain IDispatch, like duplicate.
        Variant rv = invoke(244, 1024, 1, new Variant[] {
        }, null);
        returnValueObject = IDispatchJCW.convertComPtrToIDispatch(rv.detachUnknownPtr(), true);
        rv.release();

        return returnValueObject;
    }

    @Override
    public Variant getVerticalAlignment() throws ComJniException
    {

        // Raw variant result for the caller to release.
        Variant rv = invoke(137, 1024, 2, new Variant[0], null);

        return rv;
    }

    @Override
    public void setVerticalAlignment(Variant value) throws ComJniException
    {
        Variant rv;

        // Caller-owned variant passed through unreleased.
        rv = invoke(137, 1024, 4, new Variant[] { value }, new int[] { -3 });
        if (rv != null) rv.release();

    }

    @Override
    public int getReadingOrder() throws ComJniException
    {
        int returnValue;

        // Int read with getInt, then release.
        Variant rv = invoke(975, 1024, 2, new Variant[0], null);
        returnValue = rv.getInt();
        rv.release();

        return returnValue;
    }

    @Override
    public void setReadingOrder(int value) throws ComJniException
    {
        Variant rv;
        Variant valueVar = new Variant(value, (short) 3, false);

        // Int put, wrapped with the same type code as set_Default.
        rv = invoke(975, 1024, 4, new Variant[] { valueVar }, new int[] { -3 });
        valueVar.release();
        if (rv != null) rv.release();

    }

}
