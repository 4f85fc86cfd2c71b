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
import jcw.Excel.ITextBoxes;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;
import jcw.Excel.TextBox;

/**
 * JCW for Microsoft Excel TextBoxes.
 */
public class ITextBoxesJCW extends IDispatchJCW implements ITextBoxes, IDispatch {

	/**
	 * Static function to convert a com pointer to an
	 * ITextBoxes interface.
	 *
	 * @param pUnknown a com pointer to an ITextBoxes interface.
	 * @param doAddRef whether or not to AddRef the pointer.
	 *
	 * @return an ITextBoxes interface wrapping the com pointer, or null for a null pointer.
	 */
	public static ITextBoxes getITextBoxesFromComPtr(int pUnknown, boolean doAddRef) throws ComJniException {
		// A zero pointer returns null without constructing a wrapper, so no AddRef or
		// QueryInterface takes place.
		return (pUnknown == 0) ? null : new ITextBoxesJCW(pUnknown, doAddRef);
	}
	/**
	 * Static function to convert a com pointer to an ITextBoxes interface.
	 * @param pUnknown The com pointer to be converted
	 * @return The resulting interface, or null for a null pointer
	 * @exception ComJniException The pUnknown parameter does not represent
	 *                            a valid ITextBoxes interface com pointer.
	 */
	public static ITextBoxes getITextBoxesFromComPtr(int pUnknown) throws ComJniException {
	    // A zero pointer returns null. Any other value goes to the constructor that queries for
	    // ITextBoxes.IID.
	    return (pUnknown == 0) ? null : new ITextBoxesJCW(pUnknown);
	}

	/**
	 * A null object returns null. Any other object is queried for ITextBoxes.IID by the base
	 * class.
	 */
	public static ITextBoxes getITextBoxesFromUnknown(IUnknown obj) throws ComJniException {
	    return (obj == null) ? null : new ITextBoxesJCW(obj);
	}
	
	/**  Don't use this function.  This is a method created to support interop for
	 *     dual-interfaces.  See microsoft docs
	 */
	public static ITextBoxes convertComPtrToITextBoxes(int pUnknown, boolean doAddRef) throws ComJniException {
		// The constructor used here always passes ITextBoxes.IID, together with the caller's
		// doAddRef choice.
		return (pUnknown == 0) ? null : new ITextBoxesJCW(pUnknown, true, doAddRef);
	}
	
	/**
	 * protected Constructor for ITextBoxesJCW
	 *
	 * @param pUnknown A com pointer to an ITextBoxes interface.
	 * @param doAddRef whether or not to AddRef the pointer.
	 */
	protected ITextBoxesJCW(int pUnknown, boolean doAddRef) throws ComJniException {
		// No Guid is passed here, so the pointer is taken as already being an ITextBoxes pointer.
		super(pUnknown, doAddRef);
	}

	/**
	 * protected Constructor for ITextBoxesJCW
	 *
	 * @param pUnknown A com pointer to an ITextBoxes interface.
	 */
	protected ITextBoxesJCW(int pUnknown) throws ComJniException {
		// Passing ITextBoxes.IID lets the base class query the pointer for this interface.
		super(pUnknown, ITextBoxes.IID);
	}

	/**
	 * protected Constructor for ITextBoxesJCW
	 *
	 * @param pUnknown A com pointer to an ITextBoxes interface.
	 * @param guid The Guid to QueryInterface for.
	 */
	protected ITextBoxesJCW(int pUnknown, Guid guid) throws ComJniException {
		super(pUnknown, guid);
	}

	/**
	 * protected Constructor for ITextBoxesJCW
	 *
	 * @param obj The IUnknown obj to be converted.
	 */
	protected ITextBoxesJCW(IUnknown obj) throws ComJniException {
		super(obj, ITextBoxes.IID);
	}

	/**
	 * protected Constructor for ITextBoxesJCW
	 *
	 * @param obj The IUnknown obj to be converted.
	 * @param guid The Guid to query for.
	 */
	protected ITextBoxesJCW(IUnknown obj, Guid guid) throws ComJniException {
		super(obj, guid);
	}

	/**
	 * Don't use this method.  It is to support 'interop' for dual interface objects
	 *   where the main primaryInterface is IDispathImpl and the ToBe-JCW'd interface supports VTbl.
	 *     See windows docs 'Using IDispath Dual Interfaces in Visual C++ Projects" under
	 *     "DEFINING A DUAL INTERFACE IN AN ATL PROJECT".
	 */
	protected ITextBoxesJCW(int pUnknown, boolean primaryInterface, boolean doAddRef) throws ComJniException {
		// The primaryInterface flag is not forwarded. Only the pointer, ITextBoxes.IID and
		// doAddRef reach the base class.
		super(pUnknown,ITextBoxes.IID,doAddRef);
	}

	/**
	 * protected constructor for ITextBoxesJCW
	 *
	 * @param pUnknown A com pointer to an ITextBoxes interface.
	 * @param guid The Guid to QueryInterface for.
	 * @param doAddRef whether or not to AddRef the pointer.
	 */
	protected ITextBoxesJCW(int pUnknown, Guid guid, boolean doAddRef) throws ComJniException {
		super(pUnknown, guid, doAddRef);
	}

	// ITextBoxes Methods

	/**
	 * * @return Application
	 */
	@Override
	public Application getApplication() throws ComJniException {
	    Application obj = (Application) null;
	    // The trailing true marks this Variant as the slot the callee fills in. Inputs elsewhere
	    // in this class are built with false.
	    Variant[] vargs = {new Variant(obj,true)};
	    // Offsets are bytes into the vtable at four bytes per slot: 28 / 4 = 7, the first slot
	    // after the three IUnknown and four IDispatch methods. Every other offset in this class
	    // follows the same rule, so each must match the slot order of ITextBoxes exactly.
	    vtblCall(28,vargs,ITextBoxes.IID);
	    // The pointer is detached before the release loop below, so that loop does not drop the
	    // reference handed to the new wrapper. doAddRef is false because the wrapper takes over
	    // the reference the call returned rather than adding its own.
	    obj = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * get
	 * @returns XlCreator
	 */
	@Override
	public int getCreator() throws ComJniException {
        int ret_val = 0;
	    // Type code 3 is VT_I4, a 32-bit signed integer. The same code is used for every int
	    // argument and result in this class.
	    Variant[] vargs = {new Variant(ret_val, (short) 3, true)};
	    vtblCall(32,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].toInt();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * * @return Idispatch
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
	    IDispatch obj = (IDispatch) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(36,vargs,ITextBoxes.IID);
	    obj = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * Placeholder vtable slot.
	 * no return value
	 */
	@Override
	public void _Dummy3() throws ComJniException {
	    // Placeholder slots are called with an empty argument array, so the release loop below
	    // does nothing. Slot 40 / 4 = 10 is still listed so the offsets around it stay in
	    // sequence.
	    Variant[] vargs = {};
	    vtblCall(40,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * @return Variant
	 */
	@Override
	public Variant bringToFront() throws ComJniException {
	    Variant ret_val = new Variant();
	    // The result comes back as a Variant copied out of the out slot before that slot is
	    // released.
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(44,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * @return Variant
	 */
	@Override
	public Variant copy() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(48,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * method copyPicture; first argument defaults to 2, second to -4147
	 * @returns  Variant
	 */
	@Override
	public Variant copyPicture() throws ComJniException {
	    Variant ret_val = new Variant();
	    // All three overloads call slot 52 / 4 = 13 with the same three positions. This one
	    // supplies the two int defaults itself instead of passing missing arguments. The result is
	    // always read from index 2, the last element.
	    Variant[] vargs = {new Variant(2, (short) 3,false), new Variant(-4147, (short) 3,false), new Variant(ret_val,true)};
	    vtblCall(52,vargs,ITextBoxes.IID);
	    ret_val = vargs[2].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * method copyPicture; second argument defaults to -4147
	 * @param arg1 int param
	 * @returns  Variant
	 */
	@Override
	public Variant copyPicture(int arg1) throws ComJniException {
	    Variant ret_val = new Variant();
	    // Only the first argument comes from the caller. The second still defaults to -4147, as in
	    // the no-argument overload.
	    Variant[] vargs = {new Variant(arg1, (short) 3,false), new Variant(-4147, (short) 3,false), new Variant(ret_val,true)};
	    vtblCall(52,vargs,ITextBoxes.IID);
	    ret_val = vargs[2].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * method copyPicture
	 * @returns  Variant
	 */
	@Override
	public Variant copyPicture(int arg1, int arg2) throws ComJniException {
	    Variant ret_val = new Variant();
	    // Both ints are passed through unchanged as VT_I4, with no range check on this side.
	    Variant[] vargs = {new Variant(arg1, (short) 3,false), new Variant(arg2, (short) 3,false), new Variant(ret_val,true)};
	    vtblCall(52,vargs,ITextBoxes.IID);
	    ret_val = vargs[2].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * @return Variant
	 */
	@Override
	public Variant cut() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(56,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * @return Variant
	 */
	@Override
	public Variant delete() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(60,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * * @return Idispatch
	 */
	@Override
	public IDispatch duplicate() throws ComJniException {
	    IDispatch obj = (IDispatch) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(64,vargs,ITextBoxes.IID);
	    obj = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getEnabled() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(68,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setEnabled(boolean nv) throws ComJniException {
	    // Booleans take no type code here, so the Variant overload for boolean picks the type. The
	    // setter slot, 72, is the getter slot, 68, plus one, and the other get/put pairs in this
	    // class sit side by side in the same way.
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(72,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * double get Method
	 * @return double
	 */
	@Override
	public double getHeight() throws ComJniException {
        double ret_val = 0.0;
	    // Type code 5 is VT_R8, a double. It is used for every position and size value here,
	    // whether read or written.
	    Variant[] vargs = {new Variant(ret_val, (short) 5, true)};
	    vtblCall(76,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getDouble();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * double put method
	 *  no return value
	 */
	@Override
	public void setHeight(double nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, (short) 5,false)};
	    vtblCall(80,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * Placeholder vtable slot.
	 * no return value
	 */
	@Override
	public void _Dummy12() throws ComJniException {
	    Variant[] vargs = {};
	    vtblCall(84,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * double get Method
	 * @return double
	 */
	@Override
	public double getLeft() throws ComJniException {
        double ret_val = 0.0;
	    Variant[] vargs = {new Variant(ret_val, (short) 5, true)};
	    vtblCall(88,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getDouble();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * double put method
	 *  no return value
	 */
	@Override
	public void setLeft(double nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, (short) 5,false)};
	    vtblCall(92,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getLocked() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(96,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setLocked(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(100,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * Placeholder vtable slot.
	 * no return value
	 */
	@Override
	public void _Dummy15() throws ComJniException {
	    Variant[] vargs = {};
	    vtblCall(104,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * String get Method
	 * @return String
	 */
	@Override
	public String getOnAction() throws ComJniException {
        String ret_val = (String) null;
	    // Type code 8 is VT_BSTR. The result is read back as a Java String once the call returns.
	    Variant[] vargs = {new Variant(ret_val, (short) 8, true)};
	    vtblCall(108,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getString();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * String put method
	 *  no return value
	 */
	@Override
	public void setOnAction(String nv) throws ComJniException {
	    // A null String is passed into the Variant constructor unchanged, with no check on this
	    // side.
	    Variant[] vargs = {new Variant(nv, (short) 8,false)};
	    vtblCall(112,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method Placement
	 * @return  Variant
	 */
	@Override
	public Variant getPlacement() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(116,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * void put method
	 *  no return value
	 */
	@Override
	public void setPlacement(Variant param1) throws ComJniException {
	    // Variant-typed properties are wrapped with createVTblVArg rather than a fixed type code,
	    // so the caller's Variant type is passed through as it is.
	    Variant[] vargs = {createVTblVArg(param1)};
	    vtblCall(120,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getPrintObject() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(124,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setPrintObject(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(128,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method select; the optional argument is passed as missing
	 * @returns  Variant
	 */
	@Override
	public Variant select() throws ComJniException {
		// A missing-parameter Variant takes the place of the optional argument. The native method
		// always expects the same number of positions, so the slot cannot simply be left out.
		Variant noParam = Variant.createNoParam();
	    Variant ret_val = new Variant();
	    // Optional arguments go through createVTblVArg, while fixed scalar arguments are built
	    // directly with a type code.
	    Variant[] vargs = {createVTblVArg(noParam), new Variant(ret_val,true)};
	    vtblCall(132,vargs,ITextBoxes.IID);
	    // The result index must equal the position of the out Variant in vargs. Here that is 1,
	    // because one argument comes before it.
	    ret_val = vargs[1].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * method select
	 * @param replace Variant param
	 * @returns  Variant
	 */
	@Override
	public Variant select(Variant replace) throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {createVTblVArg(replace), new Variant(ret_val,true)};
	    vtblCall(132,vargs,ITextBoxes.IID);
	    ret_val = vargs[1].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * @return Variant
	 */
	@Override
	public Variant sendToBack() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(136,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * double get Method
	 * @return double
	 */
	@Override
	public double getTop() throws ComJniException {
        double ret_val = 0.0;
	    Variant[] vargs = {new Variant(ret_val, (short) 5, true)};
	    vtblCall(140,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getDouble();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * double put method
	 *  no return value
	 */
	@Override
	public void setTop(double nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, (short) 5,false)};
	    vtblCall(144,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * Placeholder vtable slot.
	 * no return value
	 */
	@Override
	public void _Dummy22() throws ComJniException {
	    Variant[] vargs = {};
	    vtblCall(148,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getVisible() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(152,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setVisible(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(156,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * double get Method
	 * @return double
	 */
	@Override
	public double getWidth() throws ComJniException {
        double ret_val = 0.0;
	    Variant[] vargs = {new Variant(ret_val, (short) 5, true)};
	    vtblCall(160,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getDouble();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * double put method
	 *  no return value
	 */
	@Override
	public void setWidth(double nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, (short) 5,false)};
	    vtblCall(164,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * int get Method
	 * @return int
	 */
	@Override
	public int getZOrder() throws ComJniException {
        int ret_val = 0;
	    Variant[] vargs = {new Variant(ret_val, (short) 3, true)};
	    vtblCall(168,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getInt();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * * @return ShapeRange
	 */
	@Override
	public ShapeRange getShapeRange() throws ComJniException {
	    ShapeRange obj = (ShapeRange) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(172,vargs,ITextBoxes.IID);
	    obj = ShapeRangeJCW.getShapeRangeFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getAddIndent() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(176,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setAddIndent(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(180,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method AutoScaleFont
	 * @return  Variant
	 */
	@Override
	public Variant getAutoScaleFont() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(184,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * void put method
	 *  no return value
	 */
	@Override
	public void setAutoScaleFont(Variant param1) throws ComJniException {
	    Variant[] vargs = {createVTblVArg(param1)};
	    vtblCall(188,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getAutoSize() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(192,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setAutoSize(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(196,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method Caption
	 * @return  String
	 */
	@Override
	public String getCaption() throws ComJniException {
        String ret_val = (String) null;
	    Variant[] vargs = {new Variant(ret_val, (short) 8, true)};
	    vtblCall(200,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getString();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * void put method
	 *  no return value
	 */
	@Override
	public void setCaption(String param1) throws ComJniException {
	    Variant[] vargs = {new Variant(param1, (short) 8, false)};
	    vtblCall(204,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method getCharacters
	 * @param  start  Variant param
	 * @param  length  Variant param
	 * @returns  Characters
	 */
	@Override
	public Characters getCharacters(Variant start, Variant length) throws ComJniException {
	    Characters obj = (Characters) null;
	    // Slot 208 / 4 = 52 takes start, length and then the out pointer, in that order. A wrapper
	    // for a null start or length is built the same way as for any other Variant.
	    Variant[] vargs = {createVTblVArg(start), createVTblVArg(length), new Variant(obj, true)};
	    vtblCall(208,vargs,ITextBoxes.IID);
	    obj = CharactersJCW.getCharactersFromComPtr(vargs[2].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * method getCharacters; both optional arguments are passed as missing
	 * @returns  Characters
	 */
	@Override
	public Characters getCharacters() throws ComJniException {
		// The same missing-parameter Variant is passed to createVTblVArg for both positions.
		Variant noParam = Variant.createNoParam();
	    Characters obj = (Characters) null;
	    // Both optional positions are filled so the argument count matches the two-argument
	    // overload.
	    Variant[] vargs = {createVTblVArg(noParam), createVTblVArg(noParam), new Variant(obj, true)};
	    vtblCall(208,vargs,ITextBoxes.IID);
	    obj = CharactersJCW.getCharactersFromComPtr(vargs[2].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * method getCharacters; the length argument is passed as missing
	 * @param  start  Variant param
	 * @returns  Characters
	 */
	@Override
	public Characters getCharacters(Variant start) throws ComJniException {
		Variant noParam = Variant.createNoParam();
	    Characters obj = (Characters) null;
	    Variant[] vargs = {createVTblVArg(start), createVTblVArg(noParam), new Variant(obj, true)};
	    vtblCall(208,vargs,ITextBoxes.IID);
	    obj = CharactersJCW.getCharactersFromComPtr(vargs[2].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * method checkSpelling
	 * @param  customDictionary  Variant param
	 * @param  ignoreUppercase  Variant param
	 * @param  mainDictionary  Variant param
	 * @param  customDictionaries  Variant param
	 * @returns  Variant
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant mainDictionary, Variant customDictionaries) throws ComJniException {
	    Variant ret_val = new Variant();
	    // Slot 212 / 4 = 53 always receives four arguments followed by the result. The result is
	    // read from index 4.
	    Variant[] vargs = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(mainDictionary), createVTblVArg(customDictionaries), new Variant(ret_val,true)};
	    vtblCall(212,vargs,ITextBoxes.IID);
	    ret_val = vargs[4].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * Calls checkSpelling with all four optional arguments passed as missing.
	 */
	@Override
	public Variant checkSpelling() throws ComJniException {
		Variant noParam = Variant.createNoParam();
	    Variant ret_val = new Variant();
	    // Even with no caller arguments, four positions plus the result are pushed, keeping the
	    // layout the same as the full overload.
	    Variant[] vargs = {createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret_val,true)};
	    vtblCall(212,vargs,ITextBoxes.IID);
	    ret_val = vargs[4].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * Calls checkSpelling with the main dictionary and custom dictionaries passed as missing.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
		Variant noParam = Variant.createNoParam();
	    Variant ret_val = new Variant();
	    Variant[] vargs = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret_val,true)};
	    vtblCall(212,vargs,ITextBoxes.IID);
	    ret_val = vargs[4].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * Calls checkSpelling with only the custom dictionary supplied. The other three arguments are
	 * passed as missing.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary) throws ComJniException {
		Variant noParam = Variant.createNoParam();
	    Variant ret_val = new Variant();
	    Variant[] vargs = {createVTblVArg(customDictionary), createVTblVArg(noParam), createVTblVArg(noParam), createVTblVArg(noParam), new Variant(ret_val,true)};
	    vtblCall(212,vargs,ITextBoxes.IID);
	    ret_val = vargs[4].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * Calls checkSpelling with only the last argument, custom dictionaries, passed as missing.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant mainDictionary) throws ComJniException {
		Variant noParam = Variant.createNoParam();
	    Variant ret_val = new Variant();
	    Variant[] vargs = {createVTblVArg(customDictionary), createVTblVArg(ignoreUppercase), createVTblVArg(mainDictionary), createVTblVArg(noParam), new Variant(ret_val,true)};
	    vtblCall(212,vargs,ITextBoxes.IID);
	    ret_val = vargs[4].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * * @return Font
	 */
	@Override
	public Font getFont() throws ComJniException {
	    Font obj = (Font) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(216,vargs,ITextBoxes.IID);
	    obj = FontJCW.getFontFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * String get Method
	 * @return String
	 */
	@Override
	public String getFormula() throws ComJniException {
        String ret_val = (String) null;
	    Variant[] vargs = {new Variant(ret_val, (short) 8, true)};
	    vtblCall(220,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getString();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * String put method
	 *  no return value
	 */
	@Override
	public void setFormula(String nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, (short) 8,false)};
	    vtblCall(224,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method HorizontalAlignment
	 * @return  Variant
	 */
	@Override
	public Variant getHorizontalAlignment() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(228,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * void put method
	 *  no return value
	 */
	@Override
	public void setHorizontalAlignment(Variant param1) throws ComJniException {
	    Variant[] vargs = {createVTblVArg(param1)};
	    vtblCall(232,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getLockedText() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(236,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setLockedText(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(240,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method Orientation
	 * @return  Variant
	 */
	@Override
	public Variant getOrientation() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(244,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * void put method
	 *  no return value
	 */
	@Override
	public void setOrientation(Variant param1) throws ComJniException {
	    Variant[] vargs = {createVTblVArg(param1)};
	    vtblCall(248,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * String get Method
	 * @return String
	 */
	@Override
	public String getText() throws ComJniException {
        String ret_val = (String) null;
	    Variant[] vargs = {new Variant(ret_val, (short) 8, true)};
	    vtblCall(252,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getString();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * String put method
	 *  no return value
	 */
	@Override
	public void setText(String nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, (short) 8,false)};
	    vtblCall(256,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method VerticalAlignment
	 * @return  Variant
	 */
	@Override
	public Variant getVerticalAlignment() throws ComJniException {
	    Variant ret_val = new Variant();
	    Variant[] vargs = {new Variant(ret_val,true)};
	    vtblCall(260,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getVariant();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * void put method
	 *  no return value
	 */
	@Override
	public void setVerticalAlignment(Variant param1) throws ComJniException {
	    Variant[] vargs = {createVTblVArg(param1)};
	    vtblCall(264,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * int get Method
	 * @return int
	 */
	@Override
	public int getReadingOrder() throws ComJniException {
        int ret_val = 0;
	    Variant[] vargs = {new Variant(ret_val, (short) 3, true)};
	    vtblCall(268,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getInt();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * int put method
	 *  no return value
	 */
	@Override
	public void setReadingOrder(int nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, (short) 3,false)};
	    vtblCall(272,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * * @return Border
	 */
	@Override
	public Border getBorder() throws ComJniException {
	    Border obj = (Border) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(276,vargs,ITextBoxes.IID);
	    obj = BorderJCW.getBorderFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * * @return Interior
	 */
	@Override
	public Interior getInterior() throws ComJniException {
	    Interior obj = (Interior) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(280,vargs,ITextBoxes.IID);
	    obj = InteriorJCW.getInteriorFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getRoundedCorners() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(284,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setRoundedCorners(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(288,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * boolean get Method
	 * @return boolean
	 */
	@Override
	public boolean getShadow() throws ComJniException {
        boolean ret_val = false;
	    Variant[] vargs = {new Variant(ret_val, true)};
	    vtblCall(292,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getBoolean();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * boolean put method
	 *  no return value
	 */
	@Override
	public void setShadow(boolean nv) throws ComJniException {
	    Variant[] vargs = {new Variant(nv, false)};
	    vtblCall(296,vargs,ITextBoxes.IID);
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	}
	/**
	 * method add
	 * @param  left  double param
	 * @param  top  double param
	 * @param  width  double param
	 * @param  height  double param
	 * @returns  TextBox
	 */
	@Override
	public TextBox add(double left, double top, double width, double height) throws ComJniException {
	    TextBox obj = (TextBox) null;
	    // Slot 300 / 4 = 75 takes left, top, width and height as VT_R8 in that order, followed by
	    // the out pointer at index 4. Reordering the arguments would silently swap positions and
	    // sizes.
	    Variant[] vargs = {new Variant(left, (short) 5,false), new Variant(top, (short) 5,false), new Variant(width, (short) 5,false), new Variant(height, (short) 5,false), new Variant(obj, true)};
	    vtblCall(300,vargs,ITextBoxes.IID);
	    // The TextBox wrapper takes over the returned reference, matching how the other object
	    // getters in this class treat their results.
	    obj = TextBoxJCW.getTextBoxFromComPtr(vargs[4].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * int get Method
	 * @return int
	 */
	@Override
	public int getCount() throws ComJniException {
        int ret_val = 0;
	    Variant[] vargs = {new Variant(ret_val, (short) 3, true)};
	    vtblCall(304,vargs,ITextBoxes.IID);
	    ret_val = vargs[0].getInt();
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return ret_val;
	}
	/**
	 * method Group
	 * @return  GroupObject
	 */
	@Override
	public GroupObject group() throws ComJniException {
	    GroupObject obj = (GroupObject) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(308,vargs,ITextBoxes.IID);
	    obj = GroupObjectJCW.getGroupObjectFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * * @return Idispatch
	 */
	@Override
	public IDispatch item(Variant index) throws ComJniException {
	    IDispatch obj = (IDispatch) null;
	    // The index is passed as a Variant, so its type is whatever the caller built. The result
	    // sits at index 1, after the argument.
	    Variant[] vargs = {createVTblVArg(index), new Variant(obj,true)};
	    vtblCall(312,vargs,ITextBoxes.IID);
	    // The item comes back as a plain IDispatch wrapper, not a TextBox.
	    obj = IDispatchJCW.getIDispatchFromComPtr(vargs[1].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
	/**
	 * * @return IUnknown
	 */
	@Override
	public IUnknown _NewEnum() throws ComJniException {
	    IUnknown obj = (IUnknown) null;
	    Variant[] vargs = {new Variant(obj,true)};
	    vtblCall(316,vargs,ITextBoxes.IID);
	    // 316 / 4 = 79, the last slot this class calls. The enumerator is returned as a bare
	    // IUnknown wrapper.
	    obj = IUnknownJCW.getIUnknownFromComPtr(vargs[0].detachUnknownPtr(),false); 
	    for(int i = 0; i < vargs.length; i++)
	        vargs[i].release();
	    return obj;
	}
}
