/*
 * Wraps a COM dispatch pointer to a spreadsheet text box object and exposes its properties and
 * actions as typed Java calls. Each accessor calls the inherited invoke with a fixed dispatch ID.
 * Property reads unwrap the returned Variant into a Java value or into a wrapper for a sub-object.
 * Property writes send one Variant tagged with the property-put named argument. Calls that take
 * arguments store them in reverse order and fill omitted optional slots with a no-param marker.
 * Variants built inside a method are released there, while Variants supplied by the caller, and
 * Variants returned unconverted, are left for the caller to release.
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
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;
import jcw.Excel.TextBox;

/**
 * Implements both TextBox and IDispatch, so an instance can go wherever either is expected. The
 * COM pointer and its reference are held in IDispatchJCW; this class adds no fields of its own.
 */
public class TextBoxJCW extends IDispatchJCW implements TextBox, IDispatch
{
    /**
     * Passes bAddRefed through unchanged to the superclass. A pointer value of 0 yields null
     * rather than a wrapper, so callers of every factory here must null-check the result.
     */
    public static TextBox getTextBoxFromComPtr(int pUnk, boolean bAddRefed) throws ComJniException
    {
        return (pUnk == 0) ? null : new TextBoxJCW(pUnk, bAddRefed);
    }

    /**
     * In this single-argument form the superclass receives IDispatch.IID instead of a reference
     * flag. A zero pointer still gives null.
     */
    public static TextBox getTextBoxFromComPtr(int pUnk) throws ComJniException
    {
        return (pUnk == 0) ? null : new TextBoxJCW(pUnk);
    }

    /**
     * Wraps an existing IUnknown object with IDispatch.IID as the interface. Null in gives null
     * out, with no exception.
     */
    public static TextBox getTextBoxFromUnknown(IUnknown pUnk) throws ComJniException
    {
        return (pUnk == null) ? null : new TextBoxJCW(pUnk);
    }

    /**
     * With bNoAddRef true the wrapper is built without an added reference. That is the same call
     * shape the getters in this class use with the convert methods of other wrappers, after
     * detaching a pointer from a result Variant.
     */
    public static TextBox convertComPtrToTextBox(int pUnk, boolean bNoAddRef) throws ComJniException
    {
        // The constant true fills the constructor's bAddRefed slot, which that constructor does
        // not forward; only bNoAddRef reaches the superclass.
        return (pUnk == 0) ? null : new TextBoxJCW(pUnk, true, bNoAddRef);
    }

    /**
     * The constructors are protected, so code outside the package and subclasses gets instances
     * through the static factories, which screen out the zero or null pointer first.
     */
    protected TextBoxJCW(int pUnk, boolean bAddRefed) throws ComJniException
    {
        super(pUnk, bAddRefed);
    }

    protected TextBoxJCW(int pUnk) throws ComJniException
    {
        super(pUnk, IDispatch.IID);
    }

    protected TextBoxJCW(IUnknown pUnk) throws ComJniException
    {
        super(pUnk, IDispatch.IID);
    }

    /**
     * Reached from convertComPtrToTextBox. bAddRefed only separates this signature from the
     * two-argument int constructor, and bNoAddRef goes to the superclass together with
     * IDispatch.IID.
     */
    protected TextBoxJCW(int pUnk, boolean bAddRefed, boolean bNoAddRef) throws ComJniException
    {
        super(pUnk, IDispatch.IID, bNoAddRef);
    }

    /**
     * Lets a subclass name an interface ID other than IDispatch.IID; none of the static factories
     * here call it.
     */
    protected TextBoxJCW(int pUnk, Guid iid, boolean bAddRefed) throws ComJniException
    {
        super(pUnk, iid, bAddRefed);
    }

    /**
     * Every property read in this class passes flag value 2 and an empty argument array. The
     * pointer is detached from the result and handed to the converter with true, the flag that
     * convertComPtrToTextBox forwards as bNoAddRef. The result Variant is released only after the
     * conversion.
     */
    public Application getApplication() throws ComJniException
    {
        Variant varResult = invoke(148/*DISPID*/, 1024, 2, new Variant[0], null);
        Application result = Application.convertComPtrToApplication(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * The integer is read with toInt and copied into a Java int before the result Variant is
     * released, so nothing from the COM result outlives the call.
     */
    public int getCreator() throws ComJniException
    {
        Variant varResult = invoke(149/*DISPID*/, 1024, 2, new Variant[0], null);
        int result = varResult.toInt();
        varResult.release();
        return result;
    }

    /**
     * The parent comes back as a plain IDispatch wrapper rather than a typed interface, built with
     * the same detach-and-convert steps as getApplication.
     */
    public IDispatch getParent() throws ComJniException
    {
        Variant varResult = invoke(150/*DISPID*/, 1024, 2, new Variant[0], null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * Built like getApplication but through RangeJCW; getTopLeftCell reads the opposite corner the
     * same way.
     */
    public Range getBottomRightCell() throws ComJniException
    {
        Variant varResult = invoke(615/*DISPID*/, 1024, 2, new Variant[0], null);
        Range result = RangeJCW.convertComPtrToRange(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * Every action in this class passes flag value 1 and no named arguments. The raw result
     * Variant is returned unreleased, so releasing it falls to the caller.
     */
    public Variant bringToFront() throws ComJniException
    {
        return invoke(602/*DISPID*/, 1024, 1, new Variant[0], null);
    }

    /**
     * Same action pattern as bringToFront, with no arguments; the returned Variant belongs to the
     * caller.
     */
    public Variant copy() throws ComJniException
    {
        return invoke(551/*DISPID*/, 1024, 1, new Variant[0], null);
    }

    /**
     * Arguments are stored last-first, as IDispatch::Invoke reads its argument array. So slot 0
     * holds the format parameter (fixed at -4147 here) and slot 1 holds the appearance parameter
     * (fixed at 2 here).
     */
    public Variant copyPicture() throws ComJniException
    {
        Variant[] varParams = new Variant[2];
        varParams[0] = new Variant(-4147, (short)3, false);
        varParams[1] = new Variant(2, (short)3, false);
        Variant result = invoke(213/*DISPID*/, 1024, 1, varParams, null);
        // Only the two Variants created above are released; the result goes back to the caller
        // unreleased.
        varParams[0].release();
        varParams[1].release();
        return result;
    }

    /**
     * Format stays at -4147 in slot 0 and the caller's nAppearance goes into slot 1, so
     * copyPicture(2) sends exactly the same arguments as copyPicture().
     */
    public Variant copyPicture(int nAppearance) throws ComJniException
    {
        Variant[] varParams = new Variant[2];
        varParams[0] = new Variant(-4147, (short)3, false);
        varParams[1] = new Variant(nAppearance, (short)3, false);
        Variant result = invoke(213/*DISPID*/, 1024, 1, varParams, null);
        varParams[0].release();
        varParams[1].release();
        return result;
    }

    /**
     * Because the order is reversed, copyPicture(1, 5) builds the array [5, 1], with nFormat first
     * even though it is the second Java parameter.
     */
    public Variant copyPicture(int nAppearance, int nFormat) throws ComJniException
    {
        Variant[] varParams = new Variant[2];
        varParams[0] = new Variant(nFormat, (short)3, false);
        varParams[1] = new Variant(nAppearance, (short)3, false);
        Variant result = invoke(213/*DISPID*/, 1024, 1, varParams, null);
        varParams[0].release();
        varParams[1].release();
        return result;
    }

    /**
     * A plain action with no arguments; the caller owns the returned Variant.
     */
    public Variant cut() throws ComJniException
    {
        return invoke(565/*DISPID*/, 1024, 1, new Variant[0], null);
    }

    /**
     * Same no-argument action pattern as cut.
     */
    public Variant delete() throws ComJniException
    {
        return invoke(117/*DISPID*/, 1024, 1, new Variant[0], null);
    }

    /**
     * Invoked with the action flag, yet unwrapped like a property read. The new object is detached
     * from the result and returned as an IDispatch wrapper, and the result Variant is released
     * here.
     */
    public IDispatch duplicate() throws ComJniException
    {
        Variant varResult = invoke(1039/*DISPID*/, 1024, 1, new Variant[0], null);
        IDispatch result = IDispatchJCW.convertComPtrToIDispatch(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * The boolean is copied out with getBoolean before the result Variant is released.
     */
    public boolean getEnabled() throws ComJniException
    {
        Variant varResult = invoke(600/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * Every setter here sends flag value 4 plus the named-argument array {-3}, which marks the
     * single argument as the new property value. The Variant built here is released after the
     * call. The null check covers a put that comes back with no result Variant.
     */
    public void setEnabled(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(600/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Reads the size as a double through getDouble; setHeight writes the same dispatch ID.
     */
    public double getHeight() throws ComJniException
    {
        Variant varResult = invoke(123/*DISPID*/, 1024, 2, new Variant[0], null);
        double result = varResult.getDouble();
        varResult.release();
        return result;
    }

    /**
     * Doubles are wrapped with type code 5, the code used by every double setter in this class;
     * string setters use 8 and setReadingOrder uses 3.
     */
    public void setHeight(double param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)5, false);
        Variant varResult = invoke(123/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * The position is copied out with getInt; there is no matching setter.
     */
    public int getIndex() throws ComJniException
    {
        Variant varResult = invoke(486/*DISPID*/, 1024, 2, new Variant[0], null);
        int result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * Horizontal position, read as a double; paired with setLeft on the same dispatch ID.
     */
    public double getLeft() throws ComJniException
    {
        Variant varResult = invoke(127/*DISPID*/, 1024, 2, new Variant[0], null);
        double result = varResult.getDouble();
        varResult.release();
        return result;
    }

    public void setLeft(double param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)5, false);
        Variant varResult = invoke(127/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Reads the lock flag; setLocked writes it through the same dispatch ID.
     */
    public boolean getLocked() throws ComJniException
    {
        Variant varResult = invoke(269/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    public void setLocked(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(269/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * getString copies the text into a Java String before the result Variant is released.
     */
    public String getName() throws ComJniException
    {
        Variant varResult = invoke(110/*DISPID*/, 1024, 2, new Variant[0], null);
        String result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * The string is wrapped with type code 8 and released after the put, whatever the call
     * returns.
     */
    public void setName(String param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)8, false);
        Variant varResult = invoke(110/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Returns the assigned action string, read the same way as getName.
     */
    public String getOnAction() throws ComJniException
    {
        Variant varResult = invoke(596/*DISPID*/, 1024, 2, new Variant[0], null);
        String result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * Same string-put pattern as setName, on a different dispatch ID.
     */
    public void setOnAction(String param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)8, false);
        Variant varResult = invoke(596/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Placement travels as a raw Variant in both directions. The Variant returned here is not
     * released, so the caller must release it.
     */
    public Variant getPlacement() throws ComJniException
    {
        return invoke(617/*DISPID*/, 1024, 2, new Variant[0], null);
    }

    /**
     * The caller's Variant goes straight into the array and is not released here, unlike the
     * Variants that the typed setters build for themselves.
     */
    public void setPlacement(Variant param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = param;
        Variant varResult = invoke(617/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        if (varResult != null) varResult.release();
        return;
    }

    public boolean getPrintObject() throws ComJniException
    {
        Variant varResult = invoke(618/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    public void setPrintObject(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(618/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * The single optional argument is omitted with a no-param marker, which is created and
     * released within this call.
     */
    public Variant select() throws ComJniException
    {
        Variant varSkipArg = Variant.createNoParam();
        Variant[] varParams = new Variant[1];
        varParams[0] = varSkipArg;
        Variant result = invoke(235/*DISPID*/, 1024, 1, varParams, null);
        varParams[0].release();
        return result;
    }

    /**
     * The caller's Variant is passed as-is; neither it nor the returned Variant is released here.
     */
    public Variant select(Variant nReplace) throws ComJniException
    {
        Variant[] varParams = new Variant[1];
        varParams[0] = nReplace;
        return invoke(235/*DISPID*/, 1024, 1, varParams, null);
    }

    /**
     * The counterpart of bringToFront, also a no-argument action.
     */
    public Variant sendToBack() throws ComJniException
    {
        return invoke(605/*DISPID*/, 1024, 1, new Variant[0], null);
    }

    public double getTop() throws ComJniException
    {
        Variant varResult = invoke(126/*DISPID*/, 1024, 2, new Variant[0], null);
        double result = varResult.getDouble();
        varResult.release();
        return result;
    }

    /**
     * Same double-put pattern as setHeight and setLeft.
     */
    public void setTop(double param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)5, false);
        Variant varResult = invoke(126/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * The upper-left counterpart of getBottomRightCell, built through RangeJCW the same way.
     */
    public Range getTopLeftCell() throws ComJniException
    {
        Variant varResult = invoke(620/*DISPID*/, 1024, 2, new Variant[0], null);
        Range result = RangeJCW.convertComPtrToRange(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    public boolean getVisible() throws ComJniException
    {
        Variant varResult = invoke(558/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * The visibility flag is sent as a boolean Variant made by the two-argument constructor, like
     * every boolean setter here.
     */
    public void setVisible(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(558/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    public double getWidth() throws ComJniException
    {
        Variant varResult = invoke(122/*DISPID*/, 1024, 2, new Variant[0], null);
        double result = varResult.getDouble();
        varResult.release();
        return result;
    }

    public void setWidth(double param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)5, false);
        Variant varResult = invoke(122/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * A read-only integer, copied out with getInt.
     */
    public int getZOrder() throws ComJniException
    {
        Variant varResult = invoke(622/*DISPID*/, 1024, 2, new Variant[0], null);
        int result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * Wraps the result through ShapeRangeJCW with the same detach-then-release order as the other
     * sub-object getters.
     */
    public ShapeRange getShapeRange() throws ComJniException
    {
        Variant varResult = invoke(1528/*DISPID*/, 1024, 2, new Variant[0], null);
        ShapeRange result = ShapeRangeJCW.convertComPtrToShapeRange(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    public boolean getAddIndent() throws ComJniException
    {
        Variant varResult = invoke(1063/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    public void setAddIndent(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(1063/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Returned as a raw Variant rather than a boolean, so the caller must release it.
     */
    public Variant getAutoScaleFont() throws ComJniException
    {
        return invoke(1525/*DISPID*/, 1024, 2, new Variant[0], null);
    }

    /**
     * The caller's Variant is passed as-is and stays owned by the caller.
     */
    public void setAutoScaleFont(Variant param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = param;
        Variant varResult = invoke(1525/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        if (varResult != null) varResult.release();
        return;
    }

    public boolean getAutoSize() throws ComJniException
    {
        Variant varResult = invoke(614/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    public void setAutoSize(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(614/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Caption read as a String; getText and getFormula follow the same steps.
     */
    public String getCaption() throws ComJniException
    {
        Variant varResult = invoke(139/*DISPID*/, 1024, 2, new Variant[0], null);
        String result = varResult.getString();
        varResult.release();
        return result;
    }

    public void setCaption(String param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)8, false);
        Variant varResult = invoke(139/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * A property read that takes two optional arguments, start and length. They are stored
     * reversed, so length sits in slot 0 and start in slot 1. Here both slots get the same
     * no-param marker.
     */
    public Characters getCharacters() throws ComJniException
    {
        Variant varSkipArg = Variant.createNoParam();
        Variant[] varParams = new Variant[2];
        varParams[0] = varSkipArg;
        varParams[1] = varSkipArg;
        Variant varResult = invoke(603/*DISPID*/, 1024, 2, varParams, null);
        varParams[0].release();
        varParams[1].release();
        Characters result = CharactersJCW.convertComPtrToCharacters(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * For getCharacters(start) the array is [marker, start]: length is omitted, and only the
     * marker, not the caller's start, is released.
     */
    public Characters getCharacters(Variant start) throws ComJniException
    {
        Variant varSkipArg = Variant.createNoParam();
        Variant[] varParams = new Variant[2];
        varParams[0] = varSkipArg;
        varParams[1] = start;
        Variant varResult = invoke(603/*DISPID*/, 1024, 2, varParams, null);
        varParams[0].release();
        Characters result = CharactersJCW.convertComPtrToCharacters(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * For getCharacters(start, length) the array is [length, start]. Both Variants are the
     * caller's, so only the result Variant is released here.
     */
    public Characters getCharacters(Variant start, Variant length) throws ComJniException
    {
        Variant[] varParams = new Variant[2];
        varParams[0] = length;
        varParams[1] = start;
        Variant varResult = invoke(603/*DISPID*/, 1024, 2, varParams, null);
        Characters result = CharactersJCW.convertComPtrToCharacters(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * The four optional parameters are customDictionary, ignoreUppercase, alwaysSuggest and
     * spellLang. They are stored reversed, so customDictionary sits in slot 3 and spellLang in
     * slot 0. In this form one no-param marker fills all four slots.
     */
    public Variant checkSpelling() throws ComJniException
    {
        Variant varSkipArg = Variant.createNoParam();
        Variant[] varParams = new Variant[4];
        varParams[0] = varSkipArg;
        varParams[1] = varSkipArg;
        varParams[2] = varSkipArg;
        varParams[3] = varSkipArg;
        Variant result = invoke(505/*DISPID*/, 1024, 1, varParams, null);
        varParams[0].release();
        varParams[1].release();
        varParams[2].release();
        varParams[3].release();
        return result;
    }

    /**
     * Only slot 3 carries a caller value. Slots 0 to 2 hold the marker and are the only ones
     * released.
     */
    public Variant checkSpelling(Variant customDictionary) throws ComJniException
    {
        Variant varSkipArg = Variant.createNoParam();
        Variant[] varParams = new Variant[4];
        varParams[0] = varSkipArg;
        varParams[1] = varSkipArg;
        varParams[2] = varSkipArg;
        varParams[3] = customDictionary;
        Variant result = invoke(505/*DISPID*/, 1024, 1, varParams, null);
        varParams[0].release();
        varParams[1].release();
        varParams[2].release();
        return result;
    }

    /**
     * ignoreUppercase goes to slot 2 and customDictionary to slot 3; the two leading slots hold
     * the marker.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException
    {
        Variant varSkipArg = Variant.createNoParam();
        Variant[] varParams = new Variant[4];
        varParams[0] = varSkipArg;
        varParams[1] = varSkipArg;
        varParams[2] = ignoreUppercase;
        varParams[3] = customDictionary;
        Variant result = invoke(505/*DISPID*/, 1024, 1, varParams, null);
        varParams[0].release();
        varParams[1].release();
        return result;
    }

    /**
     * Only spellLang, in slot 0, is omitted, so only that slot is released.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException
    {
        Variant varSkipArg = Variant.createNoParam();
        Variant[] varParams = new Variant[4];
        varParams[0] = varSkipArg;
        varParams[1] = alwaysSuggest;
        varParams[2] = ignoreUppercase;
        varParams[3] = customDictionary;
        Variant result = invoke(505/*DISPID*/, 1024, 1, varParams, null);
        varParams[0].release();
        return result;
    }

    /**
     * All four slots hold caller Variants, so this overload creates and releases nothing but
     * leaves the result with the caller.
     */
    public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException
    {
        Variant[] varParams = new Variant[4];
        varParams[0] = spellLang;
        varParams[1] = alwaysSuggest;
        varParams[2] = ignoreUppercase;
        varParams[3] = customDictionary;
        Variant result = invoke(505/*DISPID*/, 1024, 1, varParams, null);
        return result;
    }

    /**
     * Font wrapper built through FontJCW with the usual detach-convert-release steps.
     */
    public Font getFont() throws ComJniException
    {
        Variant varResult = invoke(146/*DISPID*/, 1024, 2, new Variant[0], null);
        Font result = FontJCW.convertComPtrToFont(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    public String getFormula() throws ComJniException
    {
        Variant varResult = invoke(261/*DISPID*/, 1024, 2, new Variant[0], null);
        String result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * Same string-put pattern as setName, on the formula dispatch ID.
     */
    public void setFormula(String param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)8, false);
        Variant varResult = invoke(261/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Alignment is read as a raw Variant that the caller must release; setHorizontalAlignment
     * takes a caller-owned Variant.
     */
    public Variant getHorizontalAlignment() throws ComJniException
    {
        return invoke(136/*DISPID*/, 1024, 2, new Variant[0], null);
    }

    public void setHorizontalAlignment(Variant param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = param;
        Variant varResult = invoke(136/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        if (varResult != null) varResult.release();
        return;
    }

    public boolean getLockedText() throws ComJniException
    {
        Variant varResult = invoke(616/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * Same boolean-put pattern as setLocked, on a separate dispatch ID.
     */
    public void setLockedText(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(616/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Returned raw like the alignment values; the caller releases it.
     */
    public Variant getOrientation() throws ComJniException
    {
        return invoke(134/*DISPID*/, 1024, 2, new Variant[0], null);
    }

    public void setOrientation(Variant param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = param;
        Variant varResult = invoke(134/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        if (varResult != null) varResult.release();
        return;
    }

    public String getText() throws ComJniException
    {
        Variant varResult = invoke(138/*DISPID*/, 1024, 2, new Variant[0], null);
        String result = varResult.getString();
        varResult.release();
        return result;
    }

    /**
     * Wraps the text with type code 8; the same dispatch ID serves getText.
     */
    public void setText(String param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)8, false);
        Variant varResult = invoke(138/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Same raw-Variant pattern as getHorizontalAlignment.
     */
    public Variant getVerticalAlignment() throws ComJniException
    {
        return invoke(137/*DISPID*/, 1024, 2, new Variant[0], null);
    }

    public void setVerticalAlignment(Variant param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = param;
        Variant varResult = invoke(137/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        if (varResult != null) varResult.release();
        return;
    }

    public int getReadingOrder() throws ComJniException
    {
        Variant varResult = invoke(975/*DISPID*/, 1024, 2, new Variant[0], null);
        int result = varResult.getInt();
        varResult.release();
        return result;
    }

    /**
     * The int is wrapped with type code 3, as copyPicture does for its int arguments, and released
     * after the put.
     */
    public void setReadingOrder(int param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, (short)3, false);
        Variant varResult = invoke(975/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    /**
     * Border wrapper built through BorderJCW; the Variant is released only after conversion.
     */
    public Border getBorder() throws ComJniException
    {
        Variant varResult = invoke(128/*DISPID*/, 1024, 2, new Variant[0], null);
        Border result = BorderJCW.convertComPtrToBorder(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    /**
     * Interior wrapper built through InteriorJCW in the same order as getBorder.
     */
    public Interior getInterior() throws ComJniException
    {
        Variant varResult = invoke(129/*DISPID*/, 1024, 2, new Variant[0], null);
        Interior result = InteriorJCW.convertComPtrToInterior(varResult.detachUnknownPtr(), true);
        varResult.release();
        return result;
    }

    public boolean getRoundedCorners() throws ComJniException
    {
        Variant varResult = invoke(619/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * Same boolean-put pattern as the other flag setters, on the rounded-corners dispatch ID.
     */
    public void setRoundedCorners(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(619/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }

    public boolean getShadow() throws ComJniException
    {
        Variant varResult = invoke(103/*DISPID*/, 1024, 2, new Variant[0], null);
        boolean result = varResult.getBoolean();
        varResult.release();
        return result;
    }

    /**
     * The last boolean setter; it follows setVisible exactly apart from the dispatch ID.
     */
    public void setShadow(boolean param) throws ComJniException
    {
        Variant[] data = new Variant[1];
        data[0] = new Variant(param, false);
        Variant varResult = invoke(103/*DISPID*/, 1024, 4, data, new int[] { -3/*DISPID_PROPERTYPUT*/ });
        data[0].release();
        if (varResult != null) varResult.release();
        return;
    }
}
