/*
 * Exposes an Excel pictures collection to Java by forwarding each interface method to a
 * method-table call on the wrapped COM pointer. Each forwarding method builds a Variant array that
 * holds its inputs in order, plus one result slot when it returns something. It passes that array
 * to vtblCall with a fixed offset and IPictures.IID, reads the result back from the result slot,
 * and then releases every Variant in the array. Object results are rewrapped through the matching
 * JCW factory, so callers receive Application, Border, Picture and similar wrappers instead of raw
 * pointers. The static factories turn a raw pointer or an IUnknown into an instance, and give null
 * when there is nothing to wrap.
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
import jcw.Excel.GroupObject;
import jcw.Excel.IPictures;
import jcw.Excel.Interior;
import jcw.Excel.Picture;
import jcw.Excel.ShapeRange;

/**
 * JCW wrapper of COM-JNI {@link com.inzoom.comjni.jcw.IDispatchJCW wrapper}<br> for Excel.IPictures interface.
 */
public class IPicturesJCW
    extends IDispatchJCW implements IPictures, IDispatch
{
    /**
     * A zero pointer returns null instead of being wrapped. Any other pointer goes with the
     * up-cast flag to the two-argument constructor, which hands the base class no interface id.
     */
    public static IPictures getIPicturesFromComPtr(int pUnknown, boolean bComptrUpCasted) throws ComJniException
    {
        if(pUnknown == 0)
            return null;
        return new IPicturesJCW(pUnknown, bComptrUpCasted);
    }


    /**
     * Like the overload above but without a flag. The one-argument constructor supplies
     * IPictures.IID, so the base class receives the interface id this wrapper calls through.
     */
    public static IPictures getIPicturesFromComPtr(int pUnknown) throws ComJniException
    {
        if(pUnknown == 0)
            return null;
        return new IPicturesJCW(pUnknown);
    }


    /**
     * A null IUnknown gives null. Otherwise the wrapper is built from it with IPictures.IID.
     */
    public static IPictures getIPicturesFromUnknown(IUnknown unkPtr) throws ComJniException
    {
        if(unkPtr == null)
            return null;
        return new IPicturesJCW(unkPtr);
    }


    /**
     * Unlike getIPicturesFromComPtr(int, boolean), this goes through the three-argument
     * constructor, which passes IPictures.IID together with the flag. The literal true fills the
     * bUpCasted parameter.
     */
    public static IPictures convertComPtrToIPictures(int pUnknown, boolean bComptrUpCasted) throws ComJniException
    {
        if(pUnknown == 0)
            return null;
        return new IPicturesJCW(pUnknown, true, bComptrUpCasted);
    }


    /**
     * Passes no interface id to the base class, unlike the constructors below, which supply
     * IPictures.IID or a Guid from the caller.
     */
    protected IPicturesJCW(int pUnknown, boolean bComptrUpCasted) throws ComJniException
    {
        super(pUnknown, bComptrUpCasted);
    }


    protected IPicturesJCW(int pUnknown) throws ComJniException
    {
        super(pUnknown,IPictures.IID);
    }


    /**
     * Lets the caller choose the interface id instead of IPictures.IID.
     */
    protected IPicturesJCW(int pUnknown, Guid iid) throws ComJniException 
    {
        super(pUnknown,iid);
    }


    protected IPicturesJCW(IUnknown unkPtr) throws ComJniException
    {
        super(unkPtr,IPictures.IID);
    }


    protected IPicturesJCW(IUnknown unkPtr, Guid iid) throws ComJniException 
    {
        super(unkPtr,iid);
    }


    /**
     * Only IPictures.IID and bComptrUpCasted reach the base class. bUpCasted serves only to select
     * this overload over the (int, boolean) one.
     */
    protected IPicturesJCW(int pUnknown, boolean bUpCasted, boolean bComptrUpCasted) throws ComJniException
    {
        super(pUnknown,IPictures.IID,bComptrUpCasted);
    }


    /**
     * The third argument goes to the base class together with the caller's interface id.
     */
    protected IPicturesJCW(int pUnknown, Guid iid, boolean bUpCasted) throws ComJniException 
    {
        super(pUnknown,iid, bUpCasted);
    }


    @Override
    public Application getApplication() throws ComJniException
    {
        // The null typed value only selects the Variant constructor overload for an object result
        // slot. The true flag marks a slot that the call writes into, and every result slot in
        // this class passes true while every input passes false.
        Application retValue = (Application)null;    
        Variant[] varr = {new Variant(retValue, true)};
        // The array is filled in place by the call. Offsets rise by 4 from one method to the next,
        // starting at 28 here and ending at 224 for paste.
        vtblCall(28, varr , IPictures.IID);
        // The pointer is taken out of the result slot before the loop below releases the Variants,
        // so the order of these two steps matters. It is handed to the factory with the flag
        // false.
        Application retRef = Application.getApplicationFromComPtr(varr[0].detachUnknownPtr(), false);
    
        // Releases each Variant, including the result slot once its value has been copied out. If
        // vtblCall throws a ComJniException, the exception propagates and this loop is skipped.
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public int getCreator() throws ComJniException
    {
        // A 0 paired with type code 3 sets up an int result slot. The same code 3 pairs with int
        // values in getZOrder, getCount and the copyPicture arguments.
        Variant[] varr = {new Variant(0, (short) 3, true)};
        vtblCall(32, varr , IPictures.IID);
        int retValue = varr[0].toInt();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public IDispatch getParent() throws ComJniException
    {
        IDispatch retValue = (IDispatch)null;    
        Variant[] varr = {new Variant(retValue, true)};
        vtblCall(36, varr , IPictures.IID);
        // The parent is wrapped through IDispatchJCW, so callers get only the generic dispatch
        // interface, whatever the concrete object is.
        IDispatch retRef = IDispatchJCW.getIDispatchFromComPtr(varr[0].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public void _Dummy3() throws ComJniException
    {
        // Takes no arguments and returns nothing. The empty array makes the release loop do
        // nothing, and the call occupies offset 40, between getParent and bringToFront.
        Variant[] varr = {};
        vtblCall(40, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public Variant bringToFront() throws ComJniException
    {
        // The empty Variant seeds a result slot of variant type. getVariant then reads back
        // whatever value the call stored there, whatever its type.
        Variant value = new Variant();
        Variant[] varr = {new Variant(value, true)};
        vtblCall(44, varr , IPictures.IID);
		Variant retValue = varr[0].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant copy() throws ComJniException
    {
        Variant value = new Variant();
        Variant[] varr = {new Variant(value, true)};
        vtblCall(48, varr , IPictures.IID);
		Variant retValue = varr[0].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant copyPicture() throws ComJniException
    {
        // With no arguments the call sends the fixed values 2 and -4147 as appType and format. So
        // copyPicture() sends the same array as copyPicture(2) and as copyPicture(2, -4147). The
        // result sits at index 2, after the two inputs.
        Variant value = new Variant();
        Variant[] varr = {new Variant(2, (short) 3, false),
						  new Variant(-4147, (short) 3, false),
						  new Variant(value, true)};
        vtblCall(52, varr , IPictures.IID);
		Variant retValue = varr[2].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant copyPicture(int appType) throws ComJniException
    {
        Variant value = new Variant();
        // Only format falls back to -4147 here, while appType comes from the caller.
        Variant[] varr = {new Variant(appType, (short) 3, false),
						  new Variant(-4147, (short) 3, false),
						  new Variant(value, true)};
        vtblCall(52, varr , IPictures.IID);
		Variant retValue = varr[2].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant copyPicture(int appType, int format) throws ComJniException
    {
        Variant value = new Variant();
        // Both inputs are passed exactly as given, with no range check in this method.
        Variant[] varr = {new Variant(appType, (short) 3, false),
						  new Variant(format, (short) 3, false),
						  new Variant(value, true)};
        vtblCall(52, varr , IPictures.IID);
		Variant retValue = varr[2].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant cut() throws ComJniException
    {
        Variant value = new Variant();
        Variant[] varr = {new Variant(value, true)};
        vtblCall(56, varr , IPictures.IID);
		Variant retValue = varr[0].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant delete() throws ComJniException
    {
        Variant value = new Variant();
        Variant[] varr = {new Variant(value, true)};
        vtblCall(60, varr , IPictures.IID);
		Variant retValue = varr[0].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public IDispatch duplicate() throws ComJniException
    {
        // The copy comes back as a generic IDispatch wrapper, not as a Picture.
        IDispatch retValue = (IDispatch)null;    
        Variant[] varr = {new Variant(retValue, true)};
        vtblCall(64, varr , IPictures.IID);
        IDispatch retRef = IDispatchJCW.getIDispatchFromComPtr(varr[0].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public boolean getEnabled() throws ComJniException
    {
        // A false value with the true flag makes a boolean result slot, which getBoolean reads
        // back. The setter at the next offset sends the same kind of Variant with the flag false.
        Variant[] varr = {new Variant(false, true)};
        vtblCall(68, varr , IPictures.IID);
        boolean retValue = varr[0].getBoolean();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setEnabled(boolean enableState) throws ComJniException
    {
        // Each setter sits 4 past its getter; for example, getEnabled is at 68 and setEnabled at
        // 72. A setter has no result slot, so its array holds only the input.
        Variant[] varr = {new Variant(enableState, false)};
        vtblCall(72, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public double getHeight() throws ComJniException
    {
        // A 0.0 paired with type code 5 forms a double slot. The height, left, top and width
        // pairs, and the four add arguments, all use this code.
        Variant[] varr = {new Variant(0.0, (short) 5, true)};
        vtblCall(76, varr , IPictures.IID);
        double retValue = varr[0].getDouble();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setHeight(double height) throws ComJniException
    {
        Variant[] varr = {new Variant(height, (short) 5, false)};
        vtblCall(80, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public void _Dummy12() throws ComJniException
    {
        // Follows the same empty-argument pattern as _Dummy3, here at offset 84, between setHeight
        // and getLeft.
        Variant[] varr = {};
        vtblCall(84, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public double getLeft() throws ComJniException
    {
        Variant[] varr = {new Variant(0.0, (short) 5, true)};
        vtblCall(88, varr , IPictures.IID);
        double retValue = varr[0].getDouble();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setLeft(double left) throws ComJniException
    {
        Variant[] varr = {new Variant(left, (short) 5, false)};
        vtblCall(92, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public boolean getLocked() throws ComJniException
    {
        Variant[] varr = {new Variant(false, true)};
        vtblCall(96, varr , IPictures.IID);
        boolean retValue = varr[0].getBoolean();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setLocked(boolean fLocked) throws ComJniException
    {
        Variant[] varr = {new Variant(fLocked, false)};
        vtblCall(100, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public void _Dummy15() throws ComJniException
    {
        // Follows the same empty-argument pattern, at offset 104, between setLocked and
        // getOnAction.
        Variant[] varr = {};
        vtblCall(104, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public String getOnAction() throws ComJniException
    {
        // The String result uses type code 8, which also serves setOnAction, getFormula,
        // setFormula and the insert file name. The null String only selects the constructor
        // overload.
        String value = (String)null;    
        Variant[] varr = {new Variant(value, (short) 8, true)};
        vtblCall(108, varr , IPictures.IID);
        String retValue = varr[0].getString();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setOnAction(String macroName) throws ComJniException
    {
        // macroName is forwarded as given, null included, and nothing here checks it.
        Variant[] varr = {new Variant(macroName, (short) 8, false)};
        vtblCall(112, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public Variant getPlacement() throws ComJniException
    {
        Variant value = new Variant();
        Variant[] varr = {new Variant(value, true)};
        vtblCall(116, varr , IPictures.IID);
		Variant retValue = varr[0].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setPlacement(Variant placement) throws ComJniException
    {
        // Unlike the typed setters, placement is an arbitrary Variant passed through
        // createVTblVArg, so its type is whatever the caller built.
        Variant[] varr = {createVTblVArg(placement)};
        vtblCall(120, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public boolean getPrintObject() throws ComJniException
    {
        Variant[] varr = {new Variant(false, true)};
        vtblCall(124, varr , IPictures.IID);
        boolean retValue = varr[0].getBoolean();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setPrintObject(boolean fPrintObject) throws ComJniException
    {
        Variant[] varr = {new Variant(fPrintObject, false)};
        vtblCall(128, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public Variant select() throws ComJniException
    {
        // Variant.createNoParam marks replace as omitted. This lets select() share offset 132 with
        // select(Variant), and in both the result is read from index 1.
        Variant replace = Variant.createNoParam();
        Variant value = new Variant();    
        Variant[] varr = {createVTblVArg(replace), new Variant(value, true)};
        vtblCall(132, varr , IPictures.IID);
		Variant retValue = varr[1].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant select(Variant replace) throws ComJniException
    {
        Variant value = new Variant();    
        Variant[] varr = {createVTblVArg(replace), new Variant(value, true)};
        vtblCall(132, varr , IPictures.IID);
		Variant retValue = varr[1].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public Variant sendToBack() throws ComJniException
    {
        Variant value = new Variant();
        Variant[] varr = {new Variant(value, true)};
        vtblCall(136, varr , IPictures.IID);
		Variant retValue = varr[0].getVariant();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public double getTop() throws ComJniException
    {
        Variant[] varr = {new Variant(0.0, (short) 5, true)};
        vtblCall(140, varr , IPictures.IID);
        double retValue = varr[0].getDouble();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setTop(double top) throws ComJniException
    {
        Variant[] varr = {new Variant(top, (short) 5, false)};
        vtblCall(144, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public void _Dummy22() throws ComJniException
    {
        // Follows the same empty-argument pattern, at offset 148, between setTop and getVisible.
        Variant[] varr = {};
        vtblCall(148, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public boolean getVisible() throws ComJniException
    {
        Variant[] varr = {new Variant(false, true)};
        vtblCall(152, varr , IPictures.IID);
        boolean retValue = varr[0].getBoolean();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setVisible(boolean value) throws ComJniException
    {
        Variant[] varr = {new Variant(value, false)};
        vtblCall(156, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public double getWidth() throws ComJniException
    {
        Variant[] varr = {new Variant(0.0, (short) 5, true)};
        vtblCall(160, varr , IPictures.IID);
        double retValue = varr[0].getDouble();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setWidth(double width) throws ComJniException
    {
        Variant[] varr = {new Variant(width, (short) 5, false)};
        vtblCall(164, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public int getZOrder() throws ComJniException
    {
        // There is no matching setter, and the next offset returns the shape range instead.
        Variant[] varr = {new Variant(0, (short) 3, true)};
        vtblCall(168, varr , IPictures.IID);
        int retValue = varr[0].getInt();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public ShapeRange getShapeRange() throws ComJniException
    {
        ShapeRange retValue = (ShapeRange)null;    
        Variant[] varr = {new Variant(retValue, true)};
        vtblCall(172, varr , IPictures.IID);
        // Like the other object getters, the pointer is detached from the result slot and wrapped
        // before the release loop runs.
        ShapeRange retRef = ShapeRangeJCW.getShapeRangeFromComPtr(varr[0].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public Border getBorder() throws ComJniException
    {
        Border retValue = (Border)null;    
        Variant[] varr = {new Variant(retValue, true)};
        vtblCall(176, varr , IPictures.IID);
        Border retRef = BorderJCW.getBorderFromComPtr(varr[0].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public Interior getInterior() throws ComJniException
    {
        Interior retValue = (Interior)null;    
        Variant[] varr = {new Variant(retValue, true)};
        vtblCall(180, varr , IPictures.IID);
        Interior retRef = InteriorJCW.getInteriorFromComPtr(varr[0].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public boolean getShadow() throws ComJniException
    {
        Variant[] varr = {new Variant(false, true)};
        vtblCall(184, varr , IPictures.IID);
        boolean retValue = varr[0].getBoolean();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setShadow(boolean shadow) throws ComJniException
    {
        Variant[] varr = {new Variant(shadow, false)};
        vtblCall(188, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public String getFormula() throws ComJniException
    {
        String value = (String)null;    
        Variant[] varr = {new Variant(value, (short) 8, true)};
        vtblCall(192, varr , IPictures.IID);
        String retValue = varr[0].getString();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public void setFormula(String formula) throws ComJniException
    {
        Variant[] varr = {new Variant(formula, (short) 8, false)};
        vtblCall(196, varr , IPictures.IID);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return;
    }

    @Override
    public Picture add(double left, double top, double width, double height) throws ComJniException
    {
        Picture value = (Picture)null;    
        // Position and size go in as four doubles in the order left, top, width, height, and the
        // new Picture comes back in slot 4. For example, add(10, 20, 100, 50) fills slots 0 to 3
        // with 10.0, 20.0, 100.0 and 50.0.
        Variant[] varr = {new Variant(left, (short) 5, false),
						  new Variant(top, (short) 5, false),
						  new Variant(width, (short) 5, false),
						  new Variant(height, (short) 5, false),
						  new Variant(value, true)};
        vtblCall(200, varr , IPictures.IID);
        Picture retRef = PictureJCW.getPictureFromComPtr(varr[4].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public int getCount() throws ComJniException
    {
        // The count is read from the same kind of int slot as getCreator.
        Variant[] varr = {new Variant(0, (short) 3, true)};
        vtblCall(204, varr , IPictures.IID);
        int retValue = varr[0].getInt();
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retValue;
    }

    @Override
    public GroupObject group() throws ComJniException
    {
        GroupObject retValue = (GroupObject)null;    
        Variant[] varr = {new Variant(retValue, true)};
        vtblCall(208, varr , IPictures.IID);
        // The group result is wrapped as a GroupObject through its own factory.
        GroupObject retRef = GroupObjectJCW.getGroupObjectFromComPtr(varr[0].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public Picture insert(String fileName) throws ComJniException
    {
        // convert is marked as omitted, so the one-argument insert shares offset 212 with the
        // two-argument form. The file name travels as a string Variant, and the new Picture is
        // read from slot 2.
        Variant convert = Variant.createNoParam();
        Picture value = (Picture)null;    
        Variant[] varr = {new Variant(fileName, (short) 8, false),
						  createVTblVArg(convert),
						  new Variant(value, true)};
        vtblCall(212, varr , IPictures.IID);
        Picture retRef = PictureJCW.getPictureFromComPtr(varr[2].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public Picture insert(String fileName, Variant convert) throws ComJniException
    {
        Picture value = (Picture)null;    
        Variant[] varr = {new Variant(fileName, (short) 8, false),
						  createVTblVArg(convert),
						  new Variant(value, true)};
        // Same offset and layout as insert(String), but the caller's convert Variant fills slot 1.
        vtblCall(212, varr , IPictures.IID);
        Picture retRef = PictureJCW.getPictureFromComPtr(varr[2].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public IDispatch item(Variant index) throws ComJniException
    {
        IDispatch retValue = (IDispatch)null;    
        // index is forwarded unchanged through createVTblVArg, so this method accepts any Variant
        // the caller builds. The item comes back from slot 1 as a generic IDispatch.
        Variant[] varr = {createVTblVArg(index), new Variant(retValue, true)};
        vtblCall(216, varr , IPictures.IID);
        IDispatch retRef = IDispatchJCW.getIDispatchFromComPtr(varr[1].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public IUnknown _NewEnum() throws ComJniException
    {
        IUnknown retValue = (IUnknown)null;    
        Variant[] varr = {new Variant(retValue, true)};
        // The result is wrapped as a bare IUnknown, with no narrower interface applied in this
        // method.
        vtblCall(220, varr , IPictures.IID);
        IUnknown retRef = IUnknownJCW.getIUnknownFromComPtr(varr[0].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public Picture paste() throws ComJniException
    {
        // link is marked as omitted, so paste() shares offset 224 with paste(Variant), and the new
        // Picture is read from slot 1.
        Variant link = Variant.createNoParam();
        Picture value = (Picture)null;    
        Variant[] varr = {createVTblVArg(link), new Variant(value, true)};
        vtblCall(224, varr , IPictures.IID);
        Picture retRef = PictureJCW.getPictureFromComPtr(varr[1].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

    @Override
    public Picture paste(Variant link) throws ComJniException
    {
        Picture value = (Picture)null;    
        Variant[] varr = {createVTblVArg(link), new Variant(value, true)};
        // Same call as paste(), except that the caller's link Variant fills slot 0 in place of the
        // omitted marker.
        vtblCall(224, varr , IPictures.IID);
        Picture retRef = PictureJCW.getPictureFromComPtr(varr[1].detachUnknownPtr(), false);
    
        for(int i=0; i<varr.length; i++)
            varr[i].release();
    
        return retRef;
    }

}
