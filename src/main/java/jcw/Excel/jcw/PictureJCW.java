/*
 * Exposes a picture object reached through a COM-style dispatch interface behind the Picture
 * interface. Every member below calls the inherited invoke with a fixed numeric member id, the
 * constant 1024, a call-kind flag and an argument array. Property reads pass flag 2 with no
 * arguments, then turn the returned Variant into a Java value or wrapper and release it. Property
 * writes pass flag 4 with one argument and the named-parameter id -3, then release what they
 * allocated. Methods pass flag 1, and several of them hand the raw result Variant back, so the
 * caller must release it. Instances come from the static factories, which return null instead of
 * wrapping a zero pointer or a null IUnknown.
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
import jcw.Excel.Interior;
import jcw.Excel.Picture;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Declares no fields of its own; every property and method goes through invoke on the base class,
 * so the base holds the only state.
 */
public class PictureJCW extends IDispatchJCW implements Picture, IDispatch {

    /**
     * Returns null for a zero pointer. Otherwise it uses the two-argument constructor, which
     * forwards isCopy to the base unchanged and names no interface id.
     */
    public static Picture getPictureFromComPtr(
        final int nativeComPtr,
        final boolean isCopy
    )
    throws ComJniException {
        return nativeComPtr == 0? null : new PictureJCW(nativeComPtr, isCopy);
    }

    /**
     * Returns null for a zero pointer. Otherwise the constructor asks the base for IDispatch.IID.
     */
    public static Picture getPictureFromComPtr(
        final int nativeComPtr
    )
    throws ComJniException {
        return nativeComPtr == 0? null : new PictureJCW(nativeComPtr);
    }

    /**
     * A null unknown yields null rather than a wrapper; otherwise the base is asked for
     * IDispatch.IID on it.
     */
    public static Picture getPictureFromUnknown(
        final IUnknown unknown
    )
    throws ComJniException {
        return unknown == null? null : new PictureJCW(unknown);
    }

    /**
     * Unlike getPictureFromComPtr(int, boolean), goes through the three-argument constructor, so
     * IDispatch.IID is requested and isCopy reaches the base as its last argument.
     */
    public static Picture convertComPtrToPicture(
        final int nativeComPtr,
        final boolean isCopy
    )
    throws ComJniException {
        return nativeComPtr == 0? null : new PictureJCW(nativeComPtr, true, isCopy);
    }

    protected PictureJCW(final int nativeComPtr, final boolean isCopy)
    throws ComJniException {
        super(nativeComPtr, isCopy);
    }

    protected PictureJCW(final int nativeComPtr)
    throws ComJniException {
        super(nativeComPtr, IDispatch.IID);
    }

    protected PictureJCW(final IUnknown iUnknown)
    throws ComJniException {
        super(iUnknown, IDispatch.IID);
    }

    /**
     * Selected by convertComPtrToPicture, which passes true first and the caller's isCopy second.
     */
    protected PictureJCW(
        final int nativeComPtr,
        final boolean isCopy0,
        final boolean isCopy1
    )
    throws ComJniException {
        super(nativeComPtr, IDispatch.IID, isCopy1);
    }

    /**
     * Lets a caller name an interface id other than IDispatch.IID, with isCopy forwarded as given.
     */
    protected PictureJCW(
        final int nativeComPtr,
        final Guid interfaceIID,
        final boolean isCopy
    )
    throws ComJniException {
        super(nativeComPtr, interfaceIID, isCopy);
    }

    @Override
    public Application getApplication()
    throws ComJniException {
        // Reads member 148 as a property; the result carries an object pointer rather than a plain
        // value.
        Variant variant = invoke(
            148,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // The pointer is detached from the variant and handed to the converter with true before
        // the variant is released. getParent, getBottomRightCell, getTopLeftCell, getShapeRange,
        // getBorder, getInterior and duplicate follow the same order.
        Application value = Application.convertComPtrToApplication(
            variant.detachUnknownPtr(), true
        );
        variant.release();
        return value;
    }

    @Override
    public int getCreator()
    throws ComJniException {
        // Same read pattern as the others, but the value is taken with toInt.
        Variant variant = invoke(
            149,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        int value = variant.toInt();
        variant.release();
        return value;
    }

    @Override
    public com.inzoom.comjni.IDispatch getParent()
    throws ComJniException {
        Variant variant = invoke(
            150,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // Wrapped as a plain IDispatch, since the parent's type is not fixed here.
        com.inzoom.comjni.IDispatch value = IDispatchJCW.convertComPtrToIDispatch(
            variant.detachUnknownPtr(), true
        );
        variant.release();
        return value;
    }

    @Override
    public int getIndex()
    throws ComJniException {
        // Member 486 is read-only in this class; no setter writes it.
        Variant variant = invoke(
                486,
                1024,
                2,
                new Variant[0],
                null  // named parameters
        );
        int value = variant.getInt();
        variant.release();
        return value;
    }

    @Override
    public double getLeft()
    throws ComJniException {
        // Member 127 is read here with flag 2 and written by setLeft with flag 4.
        Variant variant = invoke(
                127,
                1024,
                2,
                new Variant[0],
                null  // named parameters
        );
        double value = variant.getDouble();
        variant.release();
        return value;
    }

    @Override
    public void setLeft(double value)
    throws ComJniException {
        // Example: setLeft(72.0) wraps 72.0 with type code 5 in a one-element array, and invoke
        // writes it to member 127.
        Variant variants[] = new Variant[]{
            new Variant(value, (short) 5, false)
        };
        // The one named-parameter id, -3, pairs with the one argument. The property setters here
        // pass it together with flag 4.
        Variant replace = invoke(
            127,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        // Releases the argument it created. replace is released only when invoke returned one,
        // because a property write may return null.
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public boolean getLocked()
    throws ComJniException {
        Variant variant = invoke(
                269,
                1024,
                2,
                new Variant[0],
                null  // named parameters
        );
        boolean value = variant.getBoolean();
        variant.release();
        return value;
    }

    @Override
    public void setLocked(boolean value)
    throws ComJniException {
        // Booleans use the two-argument Variant constructor with no type code, unlike the numeric
        // and string setters.
        Variant variants[] = new Variant[]{
            new Variant(value, false)
        };
        Variant replace = invoke(
            269,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public String getName()
    throws ComJniException {
        Variant variant = invoke(
                110,
                1024,
                2,
                new Variant[0],
                null  // named parameters
        );
        String value = variant.getString();
        variant.release();
        return value;
    }

    @Override
    public void setName(String value)
    throws ComJniException {
        // Strings are wrapped with type code 8, as in setOnAction and setFormula.
        Variant variants[] = new Variant[]{
            new Variant(value, (short) 8, false)
        };
        Variant replace = invoke(
            110,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public Range getBottomRightCell()
    throws ComJniException {
        Variant variant = invoke(
            615,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // The cell comes back as a Range wrapper built from the detached pointer.
        Range value = RangeJCW.convertComPtrToRange(
            variant.detachUnknownPtr(), true
        );
        variant.release();
        return value;
    }


    @Override
    public String getOnAction()
    throws ComJniException {
        // Member 596 holds text, read with getString; setOnAction writes it back as a type-8
        // string.
        Variant variant = invoke(
                596,
                1024,
                2,
                new Variant[0],
                null  // named parameters
        );
        String value = variant.getString();
        variant.release();
        return value;
    }

    @Override
    public void setOnAction(String value)
    throws ComJniException {
        Variant variants[] = new Variant[]{
                new Variant(value, (short) 8, false)
        };
        Variant replace = invoke(
                596,
                1024,
                4,
                variants,
                new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public Variant copy()
    throws ComJniException {
        // The result Variant is returned unconverted and unreleased, so the caller must release
        // it.
        return invoke(
            551,
            1024,
            1,
            new Variant[0],
            null  // named parameters
        );
    }

    /**
     * Example: the call becomes copyPicture(2, -4147), which sends the array {-4147, 2}.
     */
    @Override
    public Variant copyPicture() throws ComJniException {
        // appearance 2 (printer), format -4147 (picture)
        return copyPicture(2, -4147);
    }

    /*
     * METHODS
     */

    @Override
    public Variant copyPicture(int appearance)
    throws ComJniException {
        // Example: copyPicture(1) becomes copyPicture(1, -4147), keeping the default format and
        // using the given appearance.
        return copyPicture(appearance, -4147);
    }

    @Override
    public Variant copyPicture(int appearance, int format)
    throws ComJniException {
        // arguments are passed to the dispatch call in reverse order
        Variant parameters[] = new Variant[]{
            new Variant(format, (short) 3, false),
            new Variant(appearance, (short) 3, false),
        };
        // Both arguments are sent with type code 3. In the array, format sits first and appearance
        // second.
        Variant value = invoke(
            213,
            1024,
            1,
            parameters,
            null // named parameters
        );
        // Only the argument variants made here are released; the caller owns value and must
        // release it.
        for (Variant parameter : parameters) {parameter.release();}
        return value;
    }

    @Override
    public Variant cut()
    throws ComJniException {
        // Called as a method with no arguments; the caller releases the returned Variant.
        return invoke(
            565,
            1024,
            1,
            new Variant[0],
            null  // named parameters
        );
    }

    @Override
    public Variant delete()
    throws ComJniException {
        // The returned Variant is passed through to the caller, who must release it.
        return invoke(
            117,
            1024,
            1,
            new Variant[0],
            null  // named parameters
        );
    }

    @Override
    public com.inzoom.comjni.IDispatch duplicate()
    throws ComJniException {
        // Invoked as a method with flag 1, not read as a property. Its result is still wrapped as
        // a plain IDispatch, like getParent, rather than as a Picture.
        Variant variant = invoke(
            1039,
            1024,
            1,
            new Variant[0],
            null  // named parameters
        );
        com.inzoom.comjni.IDispatch picture = IDispatchJCW.convertComPtrToIDispatch(
            variant.detachUnknownPtr(), true
        );
        variant.release();
        return picture;
    }

    @Override
    public boolean getEnabled()
    throws ComJniException {
        Variant variant = invoke(
            600,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        boolean value = variant.getBoolean();
        variant.release();
        return value;
    }

    @Override
    public void setEnabled(final boolean value)
    throws ComJniException {
        // The array holds one boolean Variant, released once the write finishes.
        Variant variants[] = new Variant[]{new Variant(value, false)};
        Variant replace = invoke(
            600,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public double getHeight()
    throws ComJniException {
        Variant variant = invoke(
            123,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        double value = variant.getDouble();
        variant.release();
        return value;
    }

    @Override
    public void setHeight(final double value)
    throws ComJniException {
        // Example: setHeight(40.0) writes 40.0 with type code 5 to member 123, the member
        // getHeight reads.
        Variant variants[] = new Variant[]{new Variant(value, (short) 5, false)};
        Variant replace = invoke(
            123,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public double getTop()
    throws ComJniException {
        Variant variant = invoke(
            126,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        double value = variant.getDouble();
        variant.release();
        return value;
    }

    @Override
    public void setTop(final double value)
    throws ComJniException {
        // Writes member 126, the same member getTop reads with flag 2.
        Variant variants[] = new Variant[]{
            new Variant(value, (short) 5, false)
        };
        Variant replace = invoke(
            126,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public Range getTopLeftCell()
    throws ComJniException {
        Variant variant = invoke(
            620,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // The detach-then-release order matches getBottomRightCell, with member 620 in place of
        // 615.
        Range value = RangeJCW.convertComPtrToRange(variant.detachUnknownPtr(), true);
        variant.release();
        return value;
    }

    @Override
    public boolean getVisible()
    throws ComJniException {
        Variant variant = invoke(
            558,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        boolean value = variant.getBoolean();
        variant.release();
        return value;
    }

     @Override
    public void setVisible(final boolean value)
    throws ComJniException {
        // The boolean goes to member 558, which getVisible reads.
        Variant variants[] = new Variant[]{new Variant(value, false)};
        Variant replace = invoke(
            558,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public double getWidth()
    throws ComJniException {
        Variant variant = invoke(
            122,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        double value = variant.getDouble();
        variant.release();
        return value;
    }

    @Override
    public void setWidth(final double value)
    throws ComJniException {
        // Writes member 122 with type code 5, pairing with getWidth.
        Variant variants[] = new Variant[]{
            new Variant(value, (short) 5, false)
        };
        Variant replace = invoke(
            122,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public int getZOrder()
    throws ComJniException {
        Variant variant = invoke(
            622,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // Read-only in this class; no setter writes member 622.
        int value = variant.getInt();
        variant.release();
        return value;
    }

    @Override
    public ShapeRange getShapeRange()
    throws ComJniException {
        Variant variant = invoke(
            1528,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // The detached pointer goes to ShapeRangeJCW with true, as with the other wrapped results.
        ShapeRange value = ShapeRangeJCW.convertComPtrToShapeRange(
            variant.detachUnknownPtr(), true
        );
        variant.release();
        return value;
    }


     @Override
    public Border getBorder()
    throws ComJniException {
        Variant variant = invoke(
            128,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // A property read that returns an object, wrapped by BorderJCW.
        Border value = BorderJCW.convertComPtrToBorder(
            variant.detachUnknownPtr(), true
        );
        variant.release();
        return value;
    }

    @Override
    public Interior getInterior()
    throws ComJniException {
        Variant variant = invoke(
            129,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        // Wrapped by InteriorJCW in the same way as getBorder.
        Interior value = InteriorJCW.convertComPtrToInterior(
            variant.detachUnknownPtr(), true
        );
        variant.release();
        return value;
    }

    @Override
    public boolean getShadow()
    throws ComJniException {
        Variant variant = invoke(
            103,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        boolean value = variant.getBoolean();
        variant.release();
        return value;
    }

    @Override
    public void setShadow(boolean value)
    throws ComJniException {
        // Writes the boolean to member 103, the member getShadow reads.
        Variant variants[] = new Variant[]{
            new Variant(value, false)
        };
        Variant replace = invoke(
            103,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public String getFormula()
    throws ComJniException {
        Variant variant = invoke(
            261,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        String value = variant.getString();
        variant.release();
        return value;
    }

     @Override
    public void setFormula(String value)
    throws ComJniException {
        // The text is wrapped with type code 8 before being written to member 261.
        Variant variants[] = new Variant[]{
            new Variant(value, (short) 8, false)};
        Variant replace = invoke(
            261,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    @Override
    public Variant bringToFront()
    throws ComJniException {
        // The raw result goes back to the caller, who must release it.
        return invoke(
            602,
            1024,
            1,
            new Variant[0],
            null  // named parameters
        );
    }

    @Override
    public Variant sendToBack()
    throws ComJniException {
        // Same shape as bringToFront with member 605; the caller owns the returned Variant.
        return invoke(
            605,
            1024,
            1,
            new Variant[0],
            null  // named parameters
        );
    }

    @Override
    public Variant getPlacement()
    throws ComJniException {
        // The property value is returned as a raw Variant with no conversion, so the caller reads
        // its type and releases it.
        return invoke(
            617,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
    }

    @Override
    public void setPlacement(final Variant value)
    throws ComJniException {
        // value is sent as given, so it must already hold the type member 617 accepts, and the
        // caller must release it afterwards.
        Variant replace = invoke(
            617,
            1024,
            4,
            new Variant[]{value},
            new int[]{-3}  //named parameters
        );
        // PROPERTYPUT's param does not get released.
        if (replace != null) {replace.release();}
    }

    @Override
    public boolean getPrintObject()
    throws ComJniException {
        Variant variant = invoke(
            618,
            1024,
            2,
            new Variant[0],
            null  // named parameters
        );
        boolean value = variant.getBoolean();
        variant.release();
        return value;
    }

    @Override
    public void setPrintObject(final boolean value)
    throws ComJniException {
        // One boolean Variant, released after invoke, along with any returned replace.
        Variant variants[] = new Variant[]{
            new Variant(value, false)
        };
        Variant replace = invoke(
            618,
            1024,
            4,
            variants,
            new int[]{-3}  //named parameters
        );
        for (Variant variant : variants) {variant.release();}
        if (replace != null) {replace.release();}
    }

    /*
     * METHODS
     */

    @Override
    public Variant select()
    throws ComJniException {
        // Fills the one argument slot with a no-param Variant, so the call carries an omitted
        // argument rather than a real value.
        Variant omitted = Variant.createNoParam();
        Variant variants[] = new Variant[]{omitted};
        Variant value = invoke(
            235,
            1024,
            1,
            variants,
            null  // named parameters
        );
        // Releases only the placeholder made above; value goes back to the caller.
        variants[0].release();
        return value;
    }

    @Override
    public Variant select(final Variant replace)
    throws ComJniException {
        // The caller's Variant is passed straight through and not released here, so its owner
        // keeps it. The returned Variant must be released too.
        return invoke(
            235,
            1024,
            1,
            new Variant[]{replace},
            null // named parameters
        );
    }

}
