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
import jcw.Excel.IRectangles;
import jcw.Excel.Interior;
import jcw.Excel.Rectangle;
import jcw.Excel.ShapeRange;

/**
 * Java-COM Wrapper class: jcw.Excel.jcw.IRectanglesJCW
 */
public class IRectanglesJCW
extends IDispatchJCW
implements IRectangles,IDispatch
{
    /****
     * Get an IRectangles interface of the specified COM IRectangles pointer.
     *
     * @param comPtr  The COM IRectangles interface pointer to wrap.
     * @param addRef  True to AddRef the interface.  False to not add a reference.
     * @return An IRectangles interface that wraps the COM IRectangles pointer.
     */
    public static IRectangles getIRectanglesFromComPtr(int comPtr, boolean addRef) throws ComJniException
    {
        // A zero pointer yields null instead of a wrapper, so callers must null-check the result.
        // No wrapper is built and no reference is taken in that case.
        if (comPtr==0) return null;
        // This overload hands the pointer to the base without naming an IID, so the pointer given
        // must already be an IRectangles pointer.
        return new IRectanglesJCW(comPtr, addRef);
    }

    /****
     * Get an IRectangles interface of the specified COM IRectangles pointer.
     *
     * @param comPtr  The COM IRectangles interface pointer to wrap.
     * @return An IRectangles interface that wraps the COM IRectangles pointer.
     */
    public static IRectangles getIRectanglesFromComPtr(int comPtr) throws ComJniException
    {
        // Same null rule as above. A zero pointer returns null before any base constructor runs.
        if (comPtr==0) return null;
        // Unlike the two-argument factory, this path passes IRectangles.IID to the base together
        // with the pointer.
        return new IRectanglesJCW(comPtr);
    }

    /****
     * Get an IRectangles interface of the specified IUnknown.
     *
     * @param unknown  The IUnknown interface to convert.
     * @return An IRectangles interface converted from the IUnknown.
     */
    public static IRectangles getIRectanglesFromUnknown(IUnknown unknown) throws ComJniException
    {
        // A null IUnknown returns null rather than throwing, so the result must be checked before
        // use.
        if (unknown==null) return null;
        // The base receives the IUnknown together with IRectangles.IID, so it is tied to this
        // interface's identifier.
        return new IRectanglesJCW(unknown);
    }

    /****
     * Cast the specified COM IRectangles interface pointer
     * to the type of an IRectangles interface.
     *
     * @param comPtr  The COM interface pointer to convert.
     * @param addRef  True to AddRef the interface.  False to not add a reference.
     * @return The pointer to the IRectangles interface.
     */
    public static IRectangles convertComPtrToIRectangles(int comPtr, boolean addRef) throws ComJniException
    {
        // A zero pointer returns null, matching the other factories.
        if (comPtr==0) return null;
        // This goes through the three-argument constructor, which always supplies IRectangles.IID.
        // The literal true only selects that overload, and addRef is passed on unchanged.
        return new IRectanglesJCW(comPtr, true, addRef);
    }

    protected IRectanglesJCW(int comPtr, boolean addRef) throws ComJniException
    {
        super( comPtr,addRef );
    }
    protected IRectanglesJCW(int comPtr) throws ComJniException
    {
        super( comPtr,IRectangles.IID );
    }
    protected IRectanglesJCW(int comPtr, Guid iid) throws ComJniException
    {
        super( comPtr,iid );
    }
    protected IRectanglesJCW(IUnknown unknown) throws ComJniException
    {
        super( unknown,IRectangles.IID );
    }
    protected IRectanglesJCW(IUnknown unknown, Guid iid) throws ComJniException
    {
        super( unknown,iid );
    }
    /**
     * The middle flag only chooses this signature. The IID handed to the base is always
     * IRectangles.IID, whatever the flag holds.
     */
    protected IRectanglesJCW(int comPtr, boolean iidIsType, boolean addRef) throws ComJniException
    {
        super( comPtr,IRectangles.IID,addRef );
    }
    protected IRectanglesJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException
    {
        super( comPtr,iid,addRef );
    }


/******************************************IRectangles******************************************/

    /****
     *
     * @return The _Application object of the creator of this object.
     */
    public Application getApplication() throws ComJniException
    {
        // The typed null only selects the interface-pointer Variant constructor for the output
        // slot.
        Application NULL = null;
        // The true flag marks the slot the COM call writes its result into. Every getter in this
        // class uses this pattern.
        Variant[] args = { new Variant(NULL,true) };
        // Offsets are byte offsets into the vtable, four bytes per entry. IUnknown and IDispatch
        // fill the first seven entries (3 + 4), so the first IRectangles method sits at 7 * 4 =
        // 28. Each later method is 4 higher; for example, 316 = 28 + 72 * 4 is the 73rd
        // IRectangles entry. The numbers are literals, so reordering Java methods changes nothing,
        // but each literal must match the COM layout. A wrong offset calls a different method with
        // mismatched arguments.
        vtblCall( 28, args, IRectangles.IID );
        // The pointer is detached before the args are released and is wrapped without AddRef. The
        // wrapper therefore takes over the single reference the call returned. Releasing first, or
        // wrapping with addRef true, would unbalance the count.
        Application retval = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
        // The result is read out above before this loop runs, because release frees what each
        // Variant holds. The loop releases every slot, inputs included.
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public int getCreator() throws ComJniException
    {
        // Type code 3 is VT_I4, a 32-bit integer. The zero is only the initial value of the output
        // slot.
        Variant[] args = { new Variant(0, (short) 3, true) };
        vtblCall( 32, args, IRectangles.IID );
        int retval = args[0].toInt();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return The parent object of the specified object.
     */
    public IDispatch getParent() throws ComJniException
    {
        IDispatch NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        vtblCall( 36, args, IRectangles.IID );
        IDispatch retval = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /**** Placeholder for a reserved vtbl slot ****/
    public void _Dummy3() throws ComJniException
    {
        // This call invokes whatever occupies offset 40 with no arguments and reads nothing back.
        // The method exists so that one Java method exists per vtable entry.
        Variant[] args = {};
        vtblCall( 40, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Brings the object to the front of the z-order.
     */
    public Variant bringToFront() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 44, args, IRectangles.IID );
        // The returned Variant is taken from the output slot before release. It is what the caller
        // receives, so the server's return value is passed through as-is.
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Copies the object to the Clipboard.
     */
    public Variant copy() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 48, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Copies the object as a picture to the Clipboard.
     */
    public Variant copyPicture(int Appearance, int Format) throws ComJniException
    {
        Variant empty = new Variant();
        // Type code 3 sends Appearance and Format as 32-bit integers. The output slot comes after
        // the inputs, at index 2, and must move if an argument is added.
        Variant[] args = { new Variant(Appearance, (short) 3, false), new Variant(Format, (short) 3, false), new Variant(empty,true) };
        vtblCall( 52, args, IRectangles.IID );
        Variant retval = args[2].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public Variant copyPicture(int Appearance) throws ComJniException
    {
        // Format is filled with -4147 as written, and Appearance comes from the caller.
        return copyPicture(Appearance, -4147);
    }

    public Variant copyPicture() throws ComJniException
    {
        // Both arguments are filled with fixed values, 2 for Appearance and -4147 for Format.
        return copyPicture(2, -4147);
    }

    /****
     *
     * @return Moves the object to the Clipboard.
     */
    public Variant cut() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 56, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Deletes the object.
     */
    public Variant delete() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 60, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Creates a copy of the object.
     */
    public IDispatch duplicate() throws ComJniException
    {
        IDispatch NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        vtblCall( 64, args, IRectangles.IID );
        IDispatch retval = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Determines if the corresponding object can be manipulated by the user.
     */
    public boolean getEnabled() throws ComJniException
    {
        // The false is only the initial value of the boolean output slot.
        Variant[] args = { new Variant(false, true) };
        vtblCall( 68, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Determines if the corresponding object can be manipulated by the user.
     */
    public void setEnabled(boolean pbEnabled) throws ComJniException
    {
        // The false flag marks an input argument. Setters fill no output slot, so nothing is read
        // back after the call.
        Variant[] args = { new Variant(pbEnabled, false) };
        vtblCall( 72, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns the height, in points, of the object.
     */
    public double getHeight() throws ComJniException
    {
        // Type code 5 is VT_R8, so heights, lefts, tops and widths travel as doubles.
        Variant[] args = { new Variant(0.0, (short) 5, true) };
        vtblCall( 76, args, IRectangles.IID );
        double retval = args[0].getDouble();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Sets the height, in points, of the object.
     */
    public void setHeight(double pHeight) throws ComJniException
    {
        Variant[] args = { new Variant(pHeight, (short) 5, false) };
        vtblCall( 80, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /**** Placeholder for a reserved vtbl slot ****/
    public void _Dummy12() throws ComJniException
    {
        // This is a reserved slot at offset 84, called with no arguments and no result read.
        Variant[] args = {};
        vtblCall( 84, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets the position, in points, of the object.
     */
    public double getLeft() throws ComJniException
    {
        Variant[] args = { new Variant(0.0, (short) 5, true) };
        vtblCall( 88, args, IRectangles.IID );
        double retval = args[0].getDouble();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the position, in points, of the object.
     */
    public void setLeft(double pLeft) throws ComJniException
    {
        Variant[] args = { new Variant(pLeft, (short) 5, false) };
        vtblCall( 92, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    public boolean getLocked() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 96, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public void setLocked(boolean pLocked) throws ComJniException
    {
        Variant[] args = { new Variant(pLocked, false) };
        vtblCall( 100, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /**** Placeholder for a reserved vtbl slot ****/
    public void _Dummy15() throws ComJniException
    {
        // This is a reserved slot at offset 104, called with no arguments and no result read.
        Variant[] args = {};
        vtblCall( 104, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets the name of the macro that will run when the object is clicked.
     */
    public String getOnAction() throws ComJniException
    {
        String NULL = null;
        // Type code 8 is VT_BSTR. The null String is only the initial content of the output slot
        // that the call fills.
        Variant[] args = { new Variant(NULL, (short) 8, true) };
        vtblCall( 108, args, IRectangles.IID );
        String retval = args[0].getString();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the name of the macro that will run when the object is clicked.
     */
    public void setOnAction(String pszName) throws ComJniException
    {
        // The name is sent as a VT_BSTR input.
        Variant[] args = { new Variant(pszName, (short) 8, false) };
        vtblCall( 112, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    public Variant getPlacement() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 116, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public void setPlacement(Variant pPlacement) throws ComJniException
    {
        // The caller's Variant is wrapped by createVTblVArg. The wrapper in args is released below
        // like any other slot.
        Variant[] args = { createVTblVArg(pPlacement) };
        vtblCall( 120, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns True if the object will be printed.
     */
    public boolean getPrintObject() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 124, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns True if the object will be printed.
     */
    public void setPrintObject(boolean pbPrintObject) throws ComJniException
    {
        Variant[] args = { new Variant(pbPrintObject, false) };
        vtblCall( 128, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Selects the object.
     */
    public Variant select(Variant Replace) throws ComJniException
    {
        Variant empty = new Variant();
        // Replace is at index 0, so the result is read from index 1.
        Variant[] args = { createVTblVArg(Replace), new Variant(empty,true) };
        vtblCall( 132, args, IRectangles.IID );
        Variant retval = args[1].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public Variant select() throws ComJniException
    {
        // createNoParam marks Replace as an omitted optional argument rather than an explicit
        // value.
        Variant p0 = Variant.createNoParam();
        return select(p0);
    }

    /****
     *
     * @return Moves the object to the back of the z-order.
     */
    public Variant sendToBack() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 136, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Returns or sets the distance, in points, between the top edge of the object and the top edge of row 1 (on a worksheet) or the top of the chart area (on a chart).
     */
    public double getTop() throws ComJniException
    {
        Variant[] args = { new Variant(0.0, (short) 5, true) };
        vtblCall( 140, args, IRectangles.IID );
        double retval = args[0].getDouble();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the distance, in points, between the top edge of the object and the top edge of row 1 (on a worksheet) or the top of the chart area (on a chart).
     */
    public void setTop(double pTop) throws ComJniException
    {
        Variant[] args = { new Variant(pTop, (short) 5, false) };
        vtblCall( 144, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /**** Placeholder for a reserved vtbl slot ****/
    public void _Dummy22() throws ComJniException
    {
        // This is a reserved slot at offset 148, called with no arguments and no result read.
        Variant[] args = {};
        vtblCall( 148, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Determines if the object is visible.
     */
    public boolean getVisible() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 152, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Determines if the object is visible.
     */
    public void setVisible(boolean pbVisible) throws ComJniException
    {
        Variant[] args = { new Variant(pbVisible, false) };
        vtblCall( 156, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets the width, in points, of the object.
     */
    public double getWidth() throws ComJniException
    {
        Variant[] args = { new Variant(0.0, (short) 5, true) };
        vtblCall( 160, args, IRectangles.IID );
        double retval = args[0].getDouble();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the width, in points, of the object.
     */
    public void setWidth(double pWidth) throws ComJniException
    {
        Variant[] args = { new Variant(pWidth, (short) 5, false) };
        vtblCall( 164, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns the z-order position of the object.
     */
    public int getZOrder() throws ComJniException
    {
        Variant[] args = { new Variant(0, (short) 3, true) };
        vtblCall( 168, args, IRectangles.IID );
        // This getter uses getInt, while getCreator above reads its VT_I4 slot with toInt.
        int retval = args[0].getInt();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Returns a ShapeRange object that represents the specified shape.
     */
    public ShapeRange getShapeRange() throws ComJniException
    {
        ShapeRange NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        vtblCall( 172, args, IRectangles.IID );
        // Ownership passes to the new ShapeRange wrapper through detach plus addRef false, as in
        // getApplication.
        ShapeRange retval = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return True if text alignment in the object indents when the text is at the edge of the object.
     */
    public boolean getAddIndent() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 176, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * True if text alignment in the object indents when the text is at the edge of the object.
     */
    public void setAddIndent(boolean pIndent) throws ComJniException
    {
        Variant[] args = { new Variant(pIndent, false) };
        vtblCall( 180, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets whether the font in the object changes to reflect the object size.
     */
    public Variant getAutoScaleFont() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 184, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets whether the font in the object changes to reflect the object size.
     */
    public void setAutoScaleFont(Variant pAutoScale) throws ComJniException
    {
        // The Variant is passed through createVTblVArg, so any Variant type reaches the server
        // unchanged in kind.
        Variant[] args = { createVTblVArg(pAutoScale) };
        vtblCall( 188, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return True if the object is automatically sized to fit the text it contains.
     */
    public boolean getAutoSize() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 192, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * True if the object is automatically sized to fit the text it contains.
     */
    public void setAutoSize(boolean pAutoSize) throws ComJniException
    {
        Variant[] args = { new Variant(pAutoSize, false) };
        vtblCall( 196, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    public String getCaption() throws ComJniException
    {
        String NULL = null;
        Variant[] args = { new Variant(NULL, (short) 8, true) };
        vtblCall( 200, args, IRectangles.IID );
        String retval = args[0].getString();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public void setCaption(String pText) throws ComJniException
    {
        Variant[] args = { new Variant(pText, (short) 8, false) };
        vtblCall( 204, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns a range of characters in the text of the object.
     */
    public Characters getCharacters(Variant Start, Variant Length) throws ComJniException
    {
        Characters NULL = null;
        // Start and Length fill indexes 0 and 1, and the Characters result is read from index 2.
        Variant[] args = { createVTblVArg(Start), createVTblVArg(Length), new Variant(NULL,true) };
        vtblCall( 208, args, IRectangles.IID );
        Characters retval = CharactersJCW.getCharactersFromComPtr(args[2].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public Characters getCharacters(Variant Start) throws ComJniException
    {
        // Only Length is marked as omitted; Start is passed through.
        Variant p0 = Variant.createNoParam();
        return getCharacters(Start, p0);
    }

    public Characters getCharacters() throws ComJniException
    {
        // This chains through the one-argument overload, so both Start and Length end up marked as
        // omitted.
        Variant p0 = Variant.createNoParam();
        return getCharacters(p0);
    }

    /****
     *
     * @return Checks the spelling of the object's text.
     */
    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest, Variant SpellLang) throws ComJniException
    {
        Variant empty = new Variant();
        // There are four optional inputs, then the output slot at index 4. Adding or dropping an
        // input shifts that index.
        Variant[] args = { createVTblVArg(CustomDictionary), createVTblVArg(IgnoreUppercase), createVTblVArg(AlwaysSuggest), createVTblVArg(SpellLang), new Variant(empty,true) };
        vtblCall( 212, args, IRectangles.IID );
        Variant retval = args[4].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest) throws ComJniException
    {
        Variant p0 = Variant.createNoParam();
        // Only SpellLang is marked as omitted.
        return checkSpelling(CustomDictionary, IgnoreUppercase, AlwaysSuggest, p0);
    }

    public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase) throws ComJniException
    {
        Variant p0 = Variant.createNoParam();
        // The same no-param Variant fills every omitted position. Each use goes through
        // createVTblVArg separately in the four-argument overload.
        return checkSpelling(CustomDictionary, IgnoreUppercase, p0, p0);
    }

    public Variant checkSpelling(Variant CustomDictionary) throws ComJniException
    {
        Variant p0 = Variant.createNoParam();
        // Only CustomDictionary is passed; the other three are marked as omitted.
        return checkSpelling(CustomDictionary, p0, p0, p0);
    }

    public Variant checkSpelling() throws ComJniException
    {
        Variant p0 = Variant.createNoParam();
        // All four arguments are marked as omitted.
        return checkSpelling(p0, p0, p0, p0);
    }

    /****
     *
     * @return Returns the Font object for the object.
     */
    public Font getFont() throws ComJniException
    {
        Font NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        vtblCall( 216, args, IRectangles.IID );
        // The Font wrapper takes the detached reference without an extra AddRef.
        Font retval = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Returns or sets the formula for the object.
     */
    public String getFormula() throws ComJniException
    {
        String NULL = null;
        Variant[] args = { new Variant(NULL, (short) 8, true) };
        vtblCall( 220, args, IRectangles.IID );
        String retval = args[0].getString();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the formula for the object.
     */
    public void setFormula(String pszFormula) throws ComJniException
    {
        // The formula is sent as a VT_BSTR input.
        Variant[] args = { new Variant(pszFormula, (short) 8, false) };
        vtblCall( 224, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets the horizontal alignment for the object.
     */
    public Variant getHorizontalAlignment() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 228, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the horizontal alignment for the object.
     */
    public void setHorizontalAlignment(Variant pHAlign) throws ComJniException
    {
        Variant[] args = { createVTblVArg(pHAlign) };
        vtblCall( 232, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return True if the text in the object is locked.
     */
    public boolean getLockedText() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 236, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * True if the text in the object is locked.
     */
    public void setLockedText(boolean pLocked) throws ComJniException
    {
        Variant[] args = { new Variant(pLocked, false) };
        vtblCall( 240, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets the orientation of the object.
     */
    public Variant getOrientation() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 244, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the orientation of the object.
     */
    public void setOrientation(Variant pOrient) throws ComJniException
    {
        Variant[] args = { createVTblVArg(pOrient) };
        vtblCall( 248, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    public String getText() throws ComJniException
    {
        String NULL = null;
        Variant[] args = { new Variant(NULL, (short) 8, true) };
        vtblCall( 252, args, IRectangles.IID );
        String retval = args[0].getString();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public void setText(String pText) throws ComJniException
    {
        // The text is sent as a VT_BSTR input.
        Variant[] args = { new Variant(pText, (short) 8, false) };
        vtblCall( 256, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets the vertical alignment for the object.
     */
    public Variant getVerticalAlignment() throws ComJniException
    {
        Variant empty = new Variant();
        Variant[] args = { new Variant(empty,true) };
        vtblCall( 260, args, IRectangles.IID );
        Variant retval = args[0].getVariant();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the vertical alignment for the object.
     */
    public void setVerticalAlignment(Variant pVAlign) throws ComJniException
    {
        Variant[] args = { createVTblVArg(pVAlign) };
        vtblCall( 264, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Returns or sets the horizontal reading order for the object.
     */
    public int getReadingOrder() throws ComJniException
    {
        Variant[] args = { new Variant(0, (short) 3, true) };
        vtblCall( 268, args, IRectangles.IID );
        int retval = args[0].getInt();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets the horizontal reading order for the object.
     */
    public void setReadingOrder(int pReadingOrder) throws ComJniException
    {
        // The reading order is sent as a VT_I4 input.
        Variant[] args = { new Variant(pReadingOrder, (short) 3, false) };
        vtblCall( 272, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    public Border getBorder() throws ComJniException
    {
        Border NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        vtblCall( 276, args, IRectangles.IID );
        // The Border wrapper takes the detached reference without an extra AddRef.
        Border retval = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    public Interior getInterior() throws ComJniException
    {
        Interior NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        vtblCall( 280, args, IRectangles.IID );
        // The Interior wrapper takes the detached reference without an extra AddRef.
        Interior retval = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Returns or sets True if text in the object is shadowed.
     */
    public boolean getShadow() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 284, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Returns or sets True if text in the object is shadowed.
     */
    public void setShadow(boolean pShadow) throws ComJniException
    {
        Variant[] args = { new Variant(pShadow, false) };
        vtblCall( 288, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return True if the object has rounded corners.
     */
    public boolean getRoundedCorners() throws ComJniException
    {
        Variant[] args = { new Variant(false, true) };
        vtblCall( 292, args, IRectangles.IID );
        boolean retval = args[0].getBoolean();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * Sets whether the object has rounded corners.
     */
    public void setRoundedCorners(boolean pRoundedCorners) throws ComJniException
    {
        Variant[] args = { new Variant(pRoundedCorners, false) };
        vtblCall( 296, args, IRectangles.IID );
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
    }

    /****
     *
     * @return Adds a new rectangle to the collection.
     */
    public Rectangle add(double Left, double Top, double Width, double Height) throws ComJniException
    {
        Rectangle NULL = null;
        // The inputs go in the order Left, Top, Width, Height, each as VT_R8. The Rectangle result
        // is read from index 4. Swapping two doubles here would still compile and call the server
        // with the values in the wrong places.
        Variant[] args = { new Variant(Left, (short) 5, false), new Variant(Top, (short) 5, false), new Variant(Width, (short) 5, false), new Variant(Height, (short) 5, false), new Variant(NULL,true) };
        vtblCall( 300, args, IRectangles.IID );
        // The new Rectangle wrapper owns the reference returned by the call.
        Rectangle retval = RectangleJCW.getRectangleFromComPtr(args[4].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Returns the number of objects in the collection.
     */
    public int getCount() throws ComJniException
    {
        Variant[] args = { new Variant(0, (short) 3, true) };
        vtblCall( 304, args, IRectangles.IID );
        // The count is read before the slot is released.
        int retval = args[0].getInt();
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Combines the objects of the collection into a new GroupObject and returns it.
     */
    public GroupObject group() throws ComJniException
    {
        GroupObject NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        vtblCall( 308, args, IRectangles.IID );
        // The GroupObject wrapper takes the detached reference without an extra AddRef.
        GroupObject retval = GroupObjectJCW.getGroupObjectFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Returns a single object from the collection.
     */
    public IDispatch item(Variant Index) throws ComJniException
    {
        IDispatch NULL = null;
        // Index is at position 0 and may be any Variant kind. The result pointer lands at position
        // 1.
        Variant[] args = { createVTblVArg(Index), new Variant(NULL,true) };
        vtblCall( 312, args, IRectangles.IID );
        // The item comes back as a plain IDispatch wrapper, not a typed Rectangle wrapper.
        IDispatch retval = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

    /****
     *
     * @return Returns enumerator.
     */
    public IUnknown _NewEnum() throws ComJniException
    {
        IUnknown NULL = null;
        Variant[] args = { new Variant(NULL,true) };
        // This is the last IRectangles slot, at offset 316.
        vtblCall( 316, args, IRectangles.IID );
        // The enumerator is wrapped only as IUnknown, and the wrapper takes over the returned
        // reference.
        IUnknown retval = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
        for( int ii=0; ii < args.length; ii++ ) args[ii].release();
        return retval;
    }

}
