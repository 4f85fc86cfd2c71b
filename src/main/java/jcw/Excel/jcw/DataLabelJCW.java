/*
 * Wraps a COM dispatch object for a chart data label, so Java code can read, write and call its
 * members through late-bound IDispatch calls. Static factories turn a raw interface pointer or an
 * IUnknown into a wrapper, and return null for a zero pointer or a null input. Each accessor calls
 * the inherited invoke with a fixed dispatch id, the locale 1024 (the user default locale) and an
 * IDispatch call kind. It then turns the result Variant into a Java value or into another wrapper
 * from this package. A getter and setter for the same property share one dispatch id, so the two
 * must change together.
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
import jcw.Excel.ChartFillFormat;
import jcw.Excel.DataLabel;
import jcw.Excel.Font;
import jcw.Excel.Interior;

/**
 * Implements both DataLabel and IDispatch, so a wrapper can go wherever a plain dispatch object is
 * expected. The class declares no fields, so all pointer state lives in the IDispatchJCW base.
 */
public class DataLabelJCW
        extends IDispatchJCW
        implements DataLabel, IDispatch {
    /**
     * Passes addRef straight to the two-argument base constructor. A zero pointer gives null
     * instead of a wrapper around nothing.
     */
    public static DataLabel getDataLabelFromComPtr(int ptr, boolean addRef) throws ComJniException {
        if (ptr == 0)
            return null;
        return new DataLabelJCW( ptr, addRef );
    }

    /**
     * Unlike the addRef form, this path hands the base constructor IDispatch.IID along with the
     * pointer.
     */
    public static DataLabel getDataLabelFromComPtr(int pUnknown) throws ComJniException {
        if ( pUnknown == 0 )
        {
            return null;
        }
        return new DataLabelJCW( pUnknown );
    }

    /**
     * Builds from an existing IUnknown, again tagged with IDispatch.IID. A null input gives null.
     */
    public static DataLabel getDataLabelFromUnknown(IUnknown unknown) throws ComJniException {
        if ( unknown == null )
            return null;
        return new DataLabelJCW( unknown );
    }

    /**
     * Used the same way other wrappers here use their convert methods. The caller's addRef value
     * becomes the third constructor argument, and that argument is what reaches the base
     * constructor with IDispatch.IID.
     */
    public static DataLabel convertComPtrToDataLabel(int ptr, boolean addRef) throws ComJniException {
        if (ptr == 0)
            return null;
        return new DataLabelJCW(ptr, true, addRef);
    }

    protected DataLabelJCW(int ptr, boolean addRef) throws ComJniException {
        super(ptr, addRef);
    }

    protected DataLabelJCW(int ptr) throws ComJniException {
        super(ptr, IDispatch.IID);
    }

    protected DataLabelJCW(IUnknown unknown) throws ComJniException {
        super(unknown, IDispatch.IID);
    }

    protected DataLabelJCW(int ptr, boolean addRef, boolean forceRef) throws ComJniException {
        super(ptr, IDispatch.IID, forceRef);
    }

    /**
     * Lets a caller choose the interface id instead of IDispatch.IID.
     */
    protected DataLabelJCW(int ptr, Guid guid, boolean forceRef) throws ComJniException {
        super(ptr, guid, forceRef);
    }

    /**
     * Call kind 2 reads a property with no arguments. The interface pointer is detached from the
     * result Variant and wrapped by Application's converter with true. Only after that is the
     * Variant itself released.
     */
    public Application getApplication() throws ComJniException {
        Variant retVal = invoke(148, 1024, (short) 2, new Variant[0], null);

        Application element = Application.convertComPtrToApplication(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    /**
     * The value is copied into a Java int with toInt before the Variant is released, so nothing
     * refers to the Variant afterwards.
     */
    public int getCreator() throws ComJniException {
        Variant retVal = invoke(149, 1024, (short) 2, new Variant[0], null);

        int element = retVal.toInt();
        retVal.release();

        return element;
    }

    /**
     * The parent comes back as a generic IDispatch wrapper rather than a typed one, through the
     * same detach-then-release order as getApplication.
     */
    public IDispatch getParent() throws ComJniException {
        Variant retVal = invoke(150, 1024, (short) 2, new Variant[0], null);

        IDispatch element = IDispatchJCW.convertComPtrToIDispatch(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    public String getName() throws ComJniException {
        Variant retVal = invoke(110, 1024, (short) 2, new Variant[0], null);

        String element = retVal.getString();
        retVal.release();

        return element;
    }

    /**
     * Call kind 1 invokes a method rather than reading a property. The result Variant is returned
     * without being released, so the caller owns it.
     */
    public Variant select() throws ComJniException {
        Variant retVal = invoke(235, 1024, (short) 1, new Variant[0], null);

        return retVal;
    }

    public Border getBorder() throws ComJniException {
        Variant retVal = invoke(128, 1024, (short) 2, new Variant[0], null);

        // Same detach, wrap, release order, here producing a Border wrapper.
        Border element = BorderJCW.convertComPtrToBorder(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    /**
     * Like select, the method's result Variant is handed back unreleased to the caller.
     */
    public Variant delete() throws ComJniException {
        Variant retVal = invoke(117, 1024, (short) 1, new Variant[0], null);

        return retVal;
    }

    public Interior getInterior() throws ComJniException {
        Variant retVal = invoke(129, 1024, (short) 2, new Variant[0], null);

        Interior element = InteriorJCW.convertComPtrToInterior(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    public ChartFillFormat getFill() throws ComJniException {
        Variant retVal = invoke(1663, 1024, (short) 2, new Variant[0], null);

        // Same pattern, producing a ChartFillFormat wrapper.
        ChartFillFormat element = ChartFillFormatJCW.convertComPtrToChartFillFormat(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    public String getCaption() throws ComJniException {
        Variant retVal = invoke(139, 1024, (short) 2, new Variant[0], null);

        String element = retVal.getString();
        retVal.release();

        return element;
    }

    /**
     * Call kind 4 writes a property. The named-argument id -3 is the id IDispatch requires for the
     * value in a property put.
     */
    public void setCaption(String value) throws ComJniException {
        // Type code 8 is a COM string (BSTR). This method creates the Variant, so it also releases
        // it after the call.
        Variant[] vars = {new Variant(value, (short) 8, false)};

        Variant retVal = invoke(139, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        // A put may return no Variant, so the release is guarded. Getters here release their
        // result without that check.
        if (retVal != null)
            retVal.release();
    }

    /**
     * Fills both optional arguments with no-parameter markers, so the object uses its own defaults
     * for start and length. Both array slots refer to the same marker Variant.
     */
    public Characters getCharacters() throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant noParam2 = noParam;

        Variant[] vars = {noParam, noParam2};

        Variant retVal = invoke(603, 1024, (short) 2, vars, null);

        vars[0].release();
        vars[1].release();

        // The markers are released before the result is converted, because the call has already
        // finished with them.
        Characters element = CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    /**
     * Because arguments travel in reverse order, start goes in the last slot and a no-parameter
     * marker takes the length slot. Only the marker, vars[0], is released here, because start
     * still belongs to the caller.
     */
    public Characters getCharacters(Variant start) throws ComJniException {
        Variant noParam = Variant.createNoParam();
        Variant noParam2 = start;

        Variant[] vars = {noParam, noParam2};

        Variant retVal = invoke(603, 1024, (short) 2, vars, null);

        vars[0].release();

        Characters element = CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    /**
     * Both Variants belong to the caller and are passed as given, so this overload releases
     * neither of them.
     */
    public Characters getCharacters(Variant start, Variant length) throws ComJniException {
        // arguments are passed in reverse order
        Variant[] vars = {length, start};

        Variant retVal = invoke(603, 1024, (short) 2, vars, null);

        Characters element = CharactersJCW.convertComPtrToCharacters(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    public Font getFont() throws ComJniException {
        Variant retVal = invoke(146, 1024, (short) 2, new Variant[0], null);

        Font element = FontJCW.convertComPtrToFont(retVal.detachUnknownPtr(), true);
        retVal.release();

        return element;
    }

    /**
     * Alignment is returned as an unconverted Variant, and releasing it is left to the caller.
     */
    public Variant getHorizontalAlignment() throws ComJniException {
        Variant retVal = invoke(136, 1024, (short) 2, new Variant[0], null);

        return retVal;
    }

    /**
     * Setters that take a Variant pass the caller's object directly and do not release it. Only a
     * Variant the call returns is released.
     */
    public void setHorizontalAlignment(Variant value) throws ComJniException {
        Variant[] vars = {value};

        Variant retVal = invoke(136, 1024, (short) 4, vars, new int[]{-3});

        if (retVal != null)
            retVal.release();
    }

    /**
     * Read as a double. setLeft writes the value back under the same dispatch id.
     */
    public double getLeft() throws ComJniException {
        Variant retVal = invoke(127, 1024, (short) 2, new Variant[0], null);

        double element = retVal.getDouble();
        retVal.release();

        return element;
    }

    public void setLeft(double value) throws ComJniException {
        // Type code 5 is an 8-byte floating-point Variant, matching the double read by getLeft.
        Variant[] vars = {new Variant(value, (short) 5, false)};

        Variant retVal = invoke(127, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Orientation is Variant-typed in both directions, so any conversion of its value is left to
     * the caller.
     */
    public Variant getOrientation() throws ComJniException {
        Variant retVal = invoke(134, 1024, (short) 2, new Variant[0], null);

        return retVal;
    }

    public void setOrientation(Variant value) throws ComJniException {
        Variant[] vars = {value};

        Variant retVal = invoke(134, 1024, (short) 4, vars, new int[]{-3});

        if (retVal != null)
            retVal.release();
    }

    /**
     * Boolean properties are read with getBoolean, and the Variant is released once the Java value
     * is copied.
     */
    public boolean getShadow() throws ComJniException {
        Variant retVal = invoke(103, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    /**
     * The boolean Variant is built here, so this method releases it after the put, the same as the
     * string and numeric setters.
     */
    public void setShadow(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(103, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Text has its own dispatch id, separate from Caption, though both are read and written as
     * strings.
     */
    public String getText() throws ComJniException {
        Variant retVal = invoke(138, 1024, (short) 2, new Variant[0], null);

        String element = retVal.getString();
        retVal.release();

        return element;
    }

    public void setText(String value) throws ComJniException {
        Variant[] vars = {new Variant(value, (short) 8, false)};

        Variant retVal = invoke(138, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Mirrors getLeft and setLeft, but under the Top dispatch id.
     */
    public double getTop() throws ComJniException {
        Variant retVal = invoke(126, 1024, (short) 2, new Variant[0], null);

        double element = retVal.getDouble();
        retVal.release();

        return element;
    }

    public void setTop(double value) throws ComJniException {
        Variant[] vars = {new Variant(value, (short) 5, false)};

        Variant retVal = invoke(126, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Vertical alignment follows the same Variant-in, Variant-out handling as horizontal
     * alignment.
     */
    public Variant getVerticalAlignment() throws ComJniException {
        Variant retVal = invoke(137, 1024, (short) 2, new Variant[0], null);

        return retVal;
    }

    public void setVerticalAlignment(Variant value) throws ComJniException {
        Variant[] vars = {value};

        Variant retVal = invoke(137, 1024, (short) 4, vars, new int[]{-3});

        if (retVal != null)
            retVal.release();
    }

    /**
     * Converted with getInt, whereas getCreator and getPosition use toInt.
     */
    public int getReadingOrder() throws ComJniException {
        Variant retVal = invoke(975, 1024, (short) 2, new Variant[0], null);

        int element = retVal.getInt();
        retVal.release();

        return element;
    }

    public void setReadingOrder(int value) throws ComJniException {
        // Type code 3 is a 4-byte integer Variant, matching the Java int.
        Variant[] vars = {new Variant(value, (short) 3, false)};

        Variant retVal = invoke(975, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * AutoScaleFont is passed as a raw Variant in both directions, and the caller owns the
     * returned value.
     */
    public Variant getAutoScaleFont() throws ComJniException {
        Variant retVal = invoke(1525, 1024, (short) 2, new Variant[0], null);

        return retVal;
    }

    public void setAutoScaleFont(Variant value) throws ComJniException {
        Variant[] vars = {value};

        Variant retVal = invoke(1525, 1024, (short) 4, vars, new int[]{-3});

        if (retVal != null)
            retVal.release();
    }

    /**
     * AutoText uses the boolean pattern: getBoolean to read, an owned boolean Variant to write.
     */
    public boolean getAutoText() throws ComJniException {
        Variant retVal = invoke(135, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setAutoText(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(135, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * NumberFormat is a string read and written like Caption, with its own dispatch id.
     */
    public String getNumberFormat() throws ComJniException {
        Variant retVal = invoke(193, 1024, (short) 2, new Variant[0], null);

        String element = retVal.getString();
        retVal.release();

        return element;
    }

    public void setNumberFormat(String value) throws ComJniException {
        Variant[] vars = {new Variant(value, (short) 8, false)};

        Variant retVal = invoke(193, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * NumberFormatLinked uses the boolean pattern, under a dispatch id adjacent to NumberFormat.
     */
    public boolean getNumberFormatLinked() throws ComJniException {
        Variant retVal = invoke(194, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setNumberFormatLinked(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(194, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Unlike the String-typed NumberFormat, the local form is Variant-typed both ways, so the
     * caller handles the conversion and the release.
     */
    public Variant getNumberFormatLocal() throws ComJniException {
        Variant retVal = invoke(1097, 1024, (short) 2, new Variant[0], null);

        return retVal;
    }

    public void setNumberFormatLocal(Variant value) throws ComJniException {
        Variant[] vars = {value};

        Variant retVal = invoke(1097, 1024, (short) 4, vars, new int[]{-3});

        if (retVal != null)
            retVal.release();
    }

    /**
     * ShowLegendKey uses the boolean get/put pattern.
     */
    public boolean getShowLegendKey() throws ComJniException {
        Variant retVal = invoke(171, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setShowLegendKey(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(171, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Type is handled as a raw Variant in both directions, with no conversion here.
     */
    public Variant getType() throws ComJniException {
        Variant retVal = invoke(108, 1024, (short) 2, new Variant[0], null);

        return retVal;
    }

    public void setType(Variant value) throws ComJniException {
        Variant[] vars = {value};

        Variant retVal = invoke(108, 1024, (short) 4, vars, new int[]{-3});

        if (retVal != null)
            retVal.release();
    }

    /**
     * Position is read with toInt and written as a type-3 Variant created and released by the
     * setter.
     */
    public int getPosition() throws ComJniException {
        Variant retVal = invoke(133, 1024, (short) 2, new Variant[0], null);

        int element = retVal.toInt();
        retVal.release();

        return element;
    }

    public void setPosition(int value) throws ComJniException {
        Variant[] vars = {new Variant(value, (short) 3, false)};

        Variant retVal = invoke(133, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * The Show flags from here through setShowBubbleSize use consecutive dispatch ids, 2022 to
     * 2026. Each is read with getBoolean and written as a boolean Variant owned by the setter.
     */
    public boolean getShowSeriesName() throws ComJniException {
        Variant retVal = invoke(2022, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setShowSeriesName(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(2022, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    public boolean getShowCategoryName() throws ComJniException {
        Variant retVal = invoke(2023, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setShowCategoryName(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(2023, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    public boolean getShowValue() throws ComJniException {
        Variant retVal = invoke(2024, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setShowValue(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(2024, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    public boolean getShowPercentage() throws ComJniException {
        Variant retVal = invoke(2025, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setShowPercentage(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(2025, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    public boolean getShowBubbleSize() throws ComJniException {
        Variant retVal = invoke(2026, 1024, (short) 2, new Variant[0], null);

        boolean element = retVal.getBoolean();
        retVal.release();

        return element;
    }

    public void setShowBubbleSize(boolean value) throws ComJniException {
        Variant[] vars = {new Variant(value, false)};

        Variant retVal = invoke(2026, 1024, (short) 4, vars, new int[]{-3});

        vars[0].release();
        if (retVal != null)
            retVal.release();
    }

    /**
     * Separator takes the next id, 2027, and stays Variant-typed. The caller owns the returned
     * Variant, and keeps ownership of the one it passes to setSeparator.
     */
    public Variant getSeparator() throws ComJniException {
        Variant retVal = invoke(2027, 1024, (short) 2, new Variant[0], null);

        return retVal;
    }

    public void setSeparator(Variant value) throws ComJniException {
        Variant[] vars = {value};

        Variant retVal = invoke(2027, 1024, (short) 4, vars, new int[]{-3});

        if (retVal != null)
            retVal.release();
    }
}
