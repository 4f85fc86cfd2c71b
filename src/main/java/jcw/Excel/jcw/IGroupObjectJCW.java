/*
 * Wraps a COM group-object interface pointer as a Java IGroupObject by forwarding every property
 * read, property write and method to vtblCall, which is inherited from IDispatchJCW. The static
 * factories turn a raw int pointer or an IUnknown into a wrapper and return null when given 0 or
 * null. Every member follows the same sequence: it builds a Variant array with inputs first and
 * one output slot last, calls vtblCall with a fixed method ID and IGroupObject.IID, reads the
 * output slot, and then releases every Variant in the array. Object results are wrapped again
 * through the matching wrapper factory, such as RangeJCW or FontJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.IGroupObject;

/**
 * Declares no fields. The wrapped pointer and the vtblCall and createVTblVArg helpers come from
 * IDispatchJCW, so the only state any call here touches is what that base class holds.
 */
public class IGroupObjectJCW extends IDispatchJCW implements IGroupObject, IDispatch
{

/**
 * A zero pointer short-circuits to null before any wrapper is built. Otherwise the two-argument
 * constructor passes _getIDispatch to the base class and does not name IGroupObject.IID, unlike
 * the single-argument factory below.
 */
public static IGroupObject getIGroupObjectFromComPtr(int iUnk, boolean _getIDispatch)
		throws ComJniException
{
	if (iUnk == 0)
		return null;
	return new IGroupObjectJCW(iUnk, _getIDispatch);
}

/**
 * Unlike the overload above, this path gives the base class IGroupObject.IID, so the wrapper is
 * built against this interface's ID rather than by a flag.
 */
public static IGroupObject getIGroupObjectFromComPtr(int iUnk)
		throws ComJniException
{
	if (iUnk == 0)
		return null;
	return new IGroupObjectJCW(iUnk);

}

/**
 * Mirrors the int factory for a Java IUnknown: a null reference yields null, and any other
 * reference is wrapped with IGroupObject.IID.
 */
public static IGroupObject getIGroupObjectFromUnknown(IUnknown iUnk)
		throws ComJniException
{
	if (iUnk == null)
		return null;
	return new IGroupObjectJCW(iUnk);

}

/**
 * The literal true lands in the constructor's second parameter, and the caller's _getIDispatch
 * lands in its third, do_addref_ComPtr. That third value is the one forwarded to the base class
 * together with IGroupObject.IID.
 */
public static IGroupObject convertComPtrToIGroupObject(
		int iUnk, boolean _getIDispatch)
		throws ComJniException
{
	if (iUnk == 0)
		return null;
	return new IGroupObjectJCW(iUnk, true, _getIDispatch);
}

/**
 * The constructors are protected, so outside code reaches them only through the static factories
 * above or through subclasses.
 */
protected IGroupObjectJCW(int iUnk, boolean _getIDispatch)
		throws ComJniException
{
	super(iUnk, _getIDispatch);
}

protected IGroupObjectJCW(int iUnk)
		throws ComJniException
{
	super(iUnk, IGroupObject.IID);
}

/**
 * Lets a subclass or factory choose the interface ID instead of the fixed IGroupObject.IID.
 */
protected IGroupObjectJCW(int iUnk, Guid iid)
		throws ComJniException
{
	super(iUnk, iid);
}

protected IGroupObjectJCW(IUnknown iUnk)
		throws ComJniException
{
	super(iUnk, IGroupObject.IID);
}

protected IGroupObjectJCW(IUnknown iUnk, Guid iid)
		throws ComJniException
{
	super(iUnk, iid);
}

/**
 * Passes the fixed IGroupObject.IID and do_addref_ComPtr to the three-argument base constructor.
 * This is the constructor that convertComPtrToIGroupObject uses.
 */
protected IGroupObjectJCW(int iUnk, boolean _getIDispatch, boolean do_addref_ComPtr)
		throws ComJniException
{
	super(iUnk, IGroupObject.IID, do_addref_ComPtr);
}

/**
 * Reaches the same three-argument base constructor as the one above, but with a caller-chosen iid,
 * and with its boolean named _getIDispatch.
 */
protected IGroupObjectJCW(int iUnk, Guid iid, boolean _getIDispatch)
		throws ComJniException
{
	super(iUnk, iid, _getIDispatch);
}


/**
 * The output slot starts from a null Application. After the call, the returned pointer is taken
 * out of the slot and wrapped by Application.getApplicationFromComPtr with false as the second
 * argument.
 */
public jcw.Excel.Application getApplication(

) throws ComJniException
{
	jcw.Excel.Application result = (jcw.Excel.Application) null;
	Variant[] args = {
		new Variant(result, true)
	};
	// 0x1c (28) is the lowest ID in this class. Each later distinct member is 4 higher in
	// declaration order: getCreator is 0x20 (32) and getParent is 0x24 (36). Overloads of one
	// member share a single ID.
	int methodID = 0x1c;
	vtblCall(methodID, args, IGroupObject.IID);
	// The pointer must be detached before the release loop runs, because the loop releases args[0]
	// immediately afterwards.
	result = jcw.Excel.Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
	// Releases every Variant that was built for the call, inputs and output alike. The result has
	// already been copied out into a Java value or wrapper by this point.
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Returns an int read with toInt, whereas the other int getters below read their slot with getInt.
 */
public int getCreator(

) throws ComJniException
{
	int result;
	// The value 0 only seeds the slot. Type tag 3 goes with every int value in this class; true
	// marks the Variant that is read back after the call.
	Variant[] args = {
		new Variant(0, (short) 3, true)
	};
	int methodID = 0x20;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].toInt();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * The result is typed only as IDispatch, so it is wrapped by the generic IDispatchJCW factory
 * rather than an Excel-specific wrapper.
 */
public IDispatch getParent(

) throws ComJniException
{
	IDispatch result = (IDispatch) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x24;
	vtblCall(methodID, args, IGroupObject.IID);
	result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Returns a Range wrapper built by RangeJCW from the detached pointer. getTopLeftCell follows the
 * same path with ID 0x98.
 */
public jcw.Excel.Range getBottomRightCell(

) throws ComJniException
{
	jcw.Excel.Range result = (jcw.Excel.Range) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x28;
	vtblCall(methodID, args, IGroupObject.IID);
	result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * getVariant copies the returned Variant out of args[0] before the loop releases the slot. The
 * empty Variant created above is only used to seed that slot.
 */
public Variant bringToFront(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x2c;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public Variant copy(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x30;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * When the arguments are omitted, this overload sends the fixed values 2 and -4147 in the two
 * leading int slots. The other overloads replace these from the left with appearance and then
 * format.
 */
public Variant copyPicture(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(2, (short) 3, false), 
		new Variant(-4147, (short) 3, false), 
		new Variant(result, true)
	};
	int methodID = 0x34;
	vtblCall(methodID, args, IGroupObject.IID);
	// The result sits at index 2 because the two input slots come first. All three overloads share
	// ID 0x34, so only the argument values differ.
	result = args[2].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Supplies appearance from the caller and keeps the same -4147 for the second slot as the
 * no-argument overload.
 */
public Variant copyPicture(int appearance)
		throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(appearance, (short) 3, false), 
		new Variant(-4147, (short) 3, false), 
		new Variant(result, true)
	};
	int methodID = 0x34;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[2].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Both inputs come from the caller. Neither value is range-checked here, so any int reaches
 * vtblCall unchanged.
 */
public Variant copyPicture(int appearance, int format)
		throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(appearance, (short) 3, false), 
		new Variant(format, (short) 3, false), 
		new Variant(result, true)
	};
	int methodID = 0x34;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[2].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public Variant cut(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x38;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public Variant delete(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x3c;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public IDispatch duplicate(

) throws ComJniException
{
	IDispatch result = (IDispatch) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x40;
	vtblCall(methodID, args, IGroupObject.IID);
	result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Boolean out slots use the (boolean, true) constructor with no type tag. The false value is only
 * the initial contents before the call fills the slot.
 */
public boolean getEnabled(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0x44;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * The input slot is built with false, and nothing is read back. The single Variant is still
 * released afterwards. The ID 0x48 sits directly after the getter's 0x44.
 */
public void setEnabled(boolean enabled)
		throws ComJniException
{
	Variant[] args = {
		new Variant(enabled, false)
	};
	int methodID = 0x48;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Double slots are tagged 5 in both directions. setHeight uses the same tag, so a value read here
 * can be passed back to it unchanged.
 */
public double getHeight(

) throws ComJniException
{
	double result;
	Variant[] args = {
		new Variant(0.0D, (short) 5, true)
	};
	int methodID = 0x4c;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getDouble();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setHeight(double height)
		throws ComJniException
{
	Variant[] args = {
		new Variant(height, (short) 5, false)
	};
	int methodID = 0x50;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Has no setter, so the next ID, 0x58, goes to getLeft rather than to a setIndex.
 */
public int getIndex(

) throws ComJniException
{
	int result;
	Variant[] args = {
		new Variant(0, (short) 3, true)
	};
	int methodID = 0x54;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getInt();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public double getLeft(

) throws ComJniException
{
	double result;
	Variant[] args = {
		new Variant(0.0D, (short) 5, true)
	};
	int methodID = 0x58;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getDouble();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setLeft(double left)
		throws ComJniException
{
	Variant[] args = {
		new Variant(left, (short) 5, false)
	};
	int methodID = 0x5c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public boolean getLocked(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0x60;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setLocked(boolean locked)
		throws ComJniException
{
	Variant[] args = {
		new Variant(locked, false)
	};
	int methodID = 0x64;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * String slots carry type tag 8 and start from null. The text comes back through getString before
 * the slot is released.
 */
public String getName(

) throws ComJniException
{
	String result = (String) null;
	Variant[] args = {
		new Variant(result, (short) 8, true)
	};
	int methodID = 0x68;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getString();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * The name is placed in an input slot tagged 8 and passed on without any checks.
 */
public void setName(String name)
		throws ComJniException
{
	Variant[] args = {
		new Variant(name, (short) 8, false)
	};
	int methodID = 0x6c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public String getOnAction(

) throws ComJniException
{
	String result = (String) null;
	Variant[] args = {
		new Variant(result, (short) 8, true)
	};
	int methodID = 0x70;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getString();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setOnAction(String onAction)
		throws ComJniException
{
	Variant[] args = {
		new Variant(onAction, (short) 8, false)
	};
	int methodID = 0x74;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * The placement comes back as a raw Variant copied with getVariant, leaving interpretation of its
 * contents to the caller.
 */
public Variant getPlacement(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x78;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Variant-typed inputs go through createVTblVArg rather than a typed Variant constructor, unlike
 * the boolean, int, double and String setters.
 */
public void setPlacement(Variant placement)
		throws ComJniException
{
	Variant[] args = {
		createVTblVArg(placement)
	};
	int methodID = 0x7c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public boolean getPrintObject(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0x80;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setPrintObject(boolean printObject)
		throws ComJniException
{
	Variant[] args = {
		new Variant(printObject, false)
	};
	int methodID = 0x84;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * The single optional slot is filled with Variant.createNoParam(), so the argument is sent as
 * omitted. The result is read from index 1.
 */
public Variant select(

) throws ComJniException
{
	Variant vt__optional = Variant.createNoParam();
	Variant result = new Variant();
	Variant[] args = {
		createVTblVArg(vt__optional), 
		new Variant(result, true)
	};
	int methodID = 0x88;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[1].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Shares ID 0x88 with the overload above. The only difference is that the caller's replace Variant
 * takes the place of the no-param marker.
 */
public Variant select(Variant replace)
		throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		createVTblVArg(replace), 
		new Variant(result, true)
	};
	int methodID = 0x88;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[1].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Built the same way as bringToFront (0x2c), but uses ID 0x8c.
 */
public Variant sendToBack(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x8c;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public double getTop(

) throws ComJniException
{
	double result;
	Variant[] args = {
		new Variant(0.0D, (short) 5, true)
	};
	int methodID = 0x90;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getDouble();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Must be sent as a double with tag 5, matching the slot that getTop reads.
 */
public void setTop(double top)
		throws ComJniException
{
	Variant[] args = {
		new Variant(top, (short) 5, false)
	};
	int methodID = 0x94;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public jcw.Excel.Range getTopLeftCell(

) throws ComJniException
{
	jcw.Excel.Range result = (jcw.Excel.Range) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x98;
	vtblCall(methodID, args, IGroupObject.IID);
	result = jcw.Excel.jcw.RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public boolean getVisible(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0x9c;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setVisible(boolean visible)
		throws ComJniException
{
	Variant[] args = {
		new Variant(visible, false)
	};
	int methodID = 0xa0;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public double getWidth(

) throws ComJniException
{
	double result;
	Variant[] args = {
		new Variant(0.0D, (short) 5, true)
	};
	int methodID = 0xa4;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getDouble();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setWidth(double width)
		throws ComJniException
{
	Variant[] args = {
		new Variant(width, (short) 5, false)
	};
	int methodID = 0xa8;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Read-only, like getIndex. The int comes from getInt, and ID 0xac is followed directly by
 * getShapeRange at 0xb0.
 */
public int getZOrder(

) throws ComJniException
{
	int result;
	Variant[] args = {
		new Variant(0, (short) 3, true)
	};
	int methodID = 0xac;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getInt();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Wraps the detached pointer through ShapeRangeJCW, following the same detach-then-release order
 * as the other object getters.
 */
public jcw.Excel.ShapeRange getShapeRange(

) throws ComJniException
{
	jcw.Excel.ShapeRange result = (jcw.Excel.ShapeRange) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0xb0;
	vtblCall(methodID, args, IGroupObject.IID);
	result = jcw.Excel.jcw.ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Sends an empty argument array to ID 0xb4, so the release loop runs zero times. The member keeps
 * the 4-step ID sequence between getShapeRange (0xb0) and _Dummy28 (0xb8).
 */
public void _Dummy27(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0xb4;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy28(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0xb8;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Another boolean getter that follows the getEnabled pattern. Its setter uses ID 0xc0, right after
 * this getter's 0xbc.
 */
public boolean getAddIndent(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0xbc;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setAddIndent(boolean addIndent)
		throws ComJniException
{
	Variant[] args = {
		new Variant(addIndent, false)
	};
	int methodID = 0xc0;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy30(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0xc4;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * The arrow-head getters and setters exchange raw Variants in both directions, through getVariant
 * on the way out and createVTblVArg on the way in.
 */
public Variant getArrowHeadLength(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0xc8;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setArrowHeadLength(Variant arrowHeadLength)
		throws ComJniException
{
	Variant[] args = {
		createVTblVArg(arrowHeadLength)
	};
	int methodID = 0xcc;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public Variant getArrowHeadStyle(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0xd0;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setArrowHeadStyle(Variant arrowHeadStyle)
		throws ComJniException
{
	Variant[] args = {
		createVTblVArg(arrowHeadStyle)
	};
	int methodID = 0xd4;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public Variant getArrowHeadWidth(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0xd8;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setArrowHeadWidth(Variant arrowHeadWidth)
		throws ComJniException
{
	Variant[] args = {
		createVTblVArg(arrowHeadWidth)
	};
	int methodID = 0xdc;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Uses the same boolean slot pattern; setAutoSize follows at 0xe4.
 */
public boolean getAutoSize(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0xe0;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setAutoSize(boolean autoSize)
		throws ComJniException
{
	Variant[] args = {
		new Variant(autoSize, false)
	};
	int methodID = 0xe4;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Wraps the returned pointer with BorderJCW. Like the other object getters, it reads the slot
 * before the release loop.
 */
public jcw.Excel.Border getBorder(

) throws ComJniException
{
	jcw.Excel.Border result = (jcw.Excel.Border) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0xe8;
	vtblCall(methodID, args, IGroupObject.IID);
	result = jcw.Excel.jcw.BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void _Dummy36(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0xec;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy37(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0xf0;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy38(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0xf4;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * All four optional slots are wrapped from one shared createNoParam Variant. Each createVTblVArg
 * call produces its own array entry, and the release loop then releases all five.
 */
public Variant checkSpelling(

) throws ComJniException
{
	Variant vt__optional = Variant.createNoParam();
	Variant result = new Variant();
	Variant[] args = {
		createVTblVArg(vt__optional), 
		createVTblVArg(vt__optional), 
		createVTblVArg(vt__optional), 
		createVTblVArg(vt__optional), 
		new Variant(result, true)
	};
	// Every checkSpelling overload uses 0xf8, so they differ only in how many of the four leading
	// slots the caller fills.
	int methodID = 0xf8;
	vtblCall(methodID, args, IGroupObject.IID);
	// The four argument slots come first, so the result is always at index 4.
	result = args[4].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * The caller's dictionary fills slot 0, and slots 1 to 3 stay as no-param markers.
 */
public Variant checkSpelling(Variant customDictionary)
		throws ComJniException
{
	Variant vt__optional = Variant.createNoParam();
	Variant result = new Variant();
	Variant[] args = {
		createVTblVArg(customDictionary), 
		createVTblVArg(vt__optional), 
		createVTblVArg(vt__optional), 
		createVTblVArg(vt__optional), 
		new Variant(result, true)
	};
	int methodID = 0xf8;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[4].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Fills two slots from the caller and leaves the last two marked as omitted.
 */
public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase)
		throws ComJniException
{
	Variant vt__optional = Variant.createNoParam();
	Variant result = new Variant();
	Variant[] args = {
		createVTblVArg(customDictionary), 
		createVTblVArg(ignoreUppercase), 
		createVTblVArg(vt__optional), 
		createVTblVArg(vt__optional), 
		new Variant(result, true)
	};
	int methodID = 0xf8;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[4].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * Only the fourth slot still carries the no-param marker.
 */
public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest)
		throws ComJniException
{
	Variant vt__optional = Variant.createNoParam();
	Variant result = new Variant();
	Variant[] args = {
		createVTblVArg(customDictionary), 
		createVTblVArg(ignoreUppercase), 
		createVTblVArg(alwaysSuggest), 
		createVTblVArg(vt__optional), 
		new Variant(result, true)
	};
	int methodID = 0xf8;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[4].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * All four arguments come from the caller, so this overload creates no no-param Variant.
 */
public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLanguage)
		throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		createVTblVArg(customDictionary), 
		createVTblVArg(ignoreUppercase), 
		createVTblVArg(alwaysSuggest), 
		createVTblVArg(spellLanguage), 
		new Variant(result, true)
	};
	int methodID = 0xf8;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[4].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * An int property with tag 3. get_Default reads at 0xfc, and set_Default writes at 0x100.
 */
public int get_Default(

) throws ComJniException
{
	int result;
	Variant[] args = {
		new Variant(0, (short) 3, true)
	};
	int methodID = 0xfc;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getInt();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void set_Default(int _default)
		throws ComJniException
{
	Variant[] args = {
		new Variant(_default, (short) 3, false)
	};
	int methodID = 0x100;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Like the other _Dummy members, this passes no arguments and reads no result. Its ID, 0x104,
 * continues the 4-step sequence.
 */
public void _Dummy41(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x104;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy42(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x108;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy43(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x10c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy44(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x110;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy45(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x114;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Wraps the returned pointer with FontJCW, using the same detach-then-release order as the other
 * object getters.
 */
public jcw.Excel.Font getFont(

) throws ComJniException
{
	jcw.Excel.Font result = (jcw.Excel.Font) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x118;
	vtblCall(methodID, args, IGroupObject.IID);
	result = jcw.Excel.jcw.FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void _Dummy47(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x11c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy48(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x120;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Alignment values travel as raw Variants. setHorizontalAlignment at 0x128 sends them back through
 * createVTblVArg.
 */
public Variant getHorizontalAlignment(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x124;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setHorizontalAlignment(Variant horizontalAlignment)
		throws ComJniException
{
	Variant[] args = {
		createVTblVArg(horizontalAlignment)
	};
	int methodID = 0x128;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy50(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x12c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Wraps the returned pointer with InteriorJCW.
 */
public jcw.Excel.Interior getInterior(

) throws ComJniException
{
	jcw.Excel.Interior result = (jcw.Excel.Interior) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x130;
	vtblCall(methodID, args, IGroupObject.IID);
	result = jcw.Excel.jcw.InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void _Dummy52(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x134;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy53(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x138;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy54(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x13c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy55(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x140;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy56(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x144;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy57(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x148;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy58(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x14c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy59(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x150;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy60(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x154;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy61(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x158;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy62(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x15c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy63(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x160;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Orientation is exchanged as a raw Variant at 0x164, with its setter at 0x168.
 */
public Variant getOrientation(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x164;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setOrientation(Variant orientation)
		throws ComJniException
{
	Variant[] args = {
		createVTblVArg(orientation)
	};
	int methodID = 0x168;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy65(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x16c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy66(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x170;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy67(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x174;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy68(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x178;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * A boolean property; its setter follows at 0x180.
 */
public boolean getRoundedCorners(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0x17c;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setRoundedCorners(boolean roundedCorners)
		throws ComJniException
{
	Variant[] args = {
		new Variant(roundedCorners, false)
	};
	int methodID = 0x180;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy70(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x184;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Follows the boolean pattern at 0x188, with setShadow at 0x18c.
 */
public boolean getShadow(

) throws ComJniException
{
	boolean result;
	Variant[] args = {
		new Variant(false, true)
	};
	int methodID = 0x188;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getBoolean();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setShadow(boolean shadow)
		throws ComJniException
{
	Variant[] args = {
		new Variant(shadow, false)
	};
	int methodID = 0x18c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy72(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x190;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy73(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x194;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * The result is wrapped by the generic IDispatchJCW factory, because the declared return type is
 * only IDispatch.
 */
public IDispatch ungroup(

) throws ComJniException
{
	IDispatch result = (IDispatch) null;
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x198;
	vtblCall(methodID, args, IGroupObject.IID);
	result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void _Dummy75(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x19c;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * Mirrors getHorizontalAlignment, using ID 0x1a0 to read and 0x1a4 to write.
 */
public Variant getVerticalAlignment(

) throws ComJniException
{
	Variant result = new Variant();
	Variant[] args = {
		new Variant(result, true)
	};
	int methodID = 0x1a0;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getVariant();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


public void setVerticalAlignment(Variant verticalAlignment)
		throws ComJniException
{
	Variant[] args = {
		createVTblVArg(verticalAlignment)
	};
	int methodID = 0x1a4;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


public void _Dummy77(

) throws ComJniException
{
	Variant[] args = {};
	int methodID = 0x1a8;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}


/**
 * An int property read with getInt at 0x1ac. Its setter at 0x1b0 carries the highest ID in this
 * class.
 */
public int getReadingOrder(

) throws ComJniException
{
	int result;
	Variant[] args = {
		new Variant(0, (short) 3, true)
	};
	int methodID = 0x1ac;
	vtblCall(methodID, args, IGroupObject.IID);
	result = args[0].getInt();
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
	return result;
}


/**
 * The value is sent in an int slot tagged 3, and nothing is read back.
 */
public void setReadingOrder(int readingOrder)
		throws ComJniException
{
	Variant[] args = {
		new Variant(readingOrder, (short) 3, false)
	};
	int methodID = 0x1b0;
	vtblCall(methodID, args, IGroupObject.IID);
	for (int i = 0; i < args.length; i++) {
		args[i].release();
	}
}

}
