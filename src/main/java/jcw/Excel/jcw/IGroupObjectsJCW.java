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
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.IGroupObjects;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/** JCW Interface Implementation for IGroupObjects
 */
public class IGroupObjectsJCW extends IDispatchJCW
	implements IGroupObjects, IDispatch
{

	/** Create an instance wrapping given COM pointer.
	 * 	@param pUnk Pointer to a COM object.
	 * 	@param ownsRef  True if the pointer owns a reference-count that must be released; false otherwise.
	 * 	@return Interface wrapper or null if pUnk was null.
	 * 	@throws ComJniException for COM exception.
	 */
	public static IGroupObjects getIGroupObjectsFromComPtr(int pUnk, boolean ownsRef)
		throws ComJniException
	{
		// A zero pointer yields null instead of a wrapper, so callers must check for null. ownsRef
		// goes to the base constructor, and no IID is passed on this path.
		return (pUnk==0) ? null : new IGroupObjectsJCW(pUnk, ownsRef);
	}

	/** Create an instance wrapping given COM pointer for the IGroupObjects interface.
	 * 	@param pUnk Pointer to a COM object.
	 * 	@return Interface wrapper or null if pUnk was null.
	 * 	@throws ComJniException for COM exception.
	 */
	public static IGroupObjects getIGroupObjectsFromComPtr(int pUnk)
		throws ComJniException
	{
		// Without ownsRef, the base constructor receives IGroupObjects.IID instead.
		return (pUnk==0) ? null : new IGroupObjectsJCW(pUnk);
	}

	/** Create an instance wrapping given Unknown for the IGroupObjects interface.
	 * 	@param pUnk Pointer to a COM object.
	 * 	@return Interface wrapper or null if pUnk was null.
	 * 	@throws ComJniException for COM exception.
	 */
	public static IGroupObjects getIGroupObjectsFromUnknown(IUnknown pUnk)
		throws ComJniException
	{
		// A null IUnknown yields null. Otherwise the base is given IGroupObjects.IID.
		return (pUnk==null) ? null : new IGroupObjectsJCW(pUnk);
	}

	/** Convert from COM* to Interface wrapper.
	 * 	@param pUnk Pointer to a COM object.
	 * 	@param ownsRef  True if the pointer owns a reference-count that must be released; false otherwise.
	 * 	@return Interface wrapper or null if pUnk was null.
	 * 	@throws ComJniException for COM exception.
	 */
	public static IGroupObjects convertComPtrToIGroupObjects(int pUnk, boolean ownsRef)
		throws ComJniException
	{
		// convert the COM* so that we can refer to it as IGroupObjects object.
		return (pUnk==0) ? null : new IGroupObjectsJCW(pUnk, true, ownsRef);
	}

	/** Construct a wrapper from a valid COM* */
	protected IGroupObjectsJCW(int pUnk, boolean ownsRef) throws ComJniException {
		// This is the only constructor here that passes no interface id to the base.
		super(pUnk, ownsRef);
	}

	/** Construct a wrapper for the IGroupObjects interface. */
	protected IGroupObjectsJCW(int pUnk) throws ComJniException {
		// Both the int and the IUnknown forms without an iid pin the base to IGroupObjects.IID.
		super(pUnk, IGroupObjects.IID);
	}

	/** Construct a wrapper for the given interface id. */
	protected IGroupObjectsJCW(int pUnk, Guid iid) throws ComJniException {
		// The iid is chosen by the caller, but every vtblCall in this class still names
		// IGroupObjects.IID, so the slot offsets always refer to that interface's layout.
		super(pUnk, iid);
	}

	/** Construct a wrapper for the IGroupObjects interface. */
	protected IGroupObjectsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, IGroupObjects.IID);
	}

	/** Construct a wrapper for the given interface id. */
	protected IGroupObjectsJCW(IUnknown pUnk, Guid iid) throws ComJniException {
		super(pUnk, iid);
	}

	/** Construct a wrapper from a valid COM* */
	protected IGroupObjectsJCW(int pUnk, boolean addRef, boolean ownsRef)
		throws ComJniException
	{
		// convertComPtrToIGroupObjects goes through this constructor. It forwards
		// IGroupObjects.IID and ownsRef to the three-argument base constructor.
		super(pUnk, IGroupObjects.IID, ownsRef);
	}

	/** Construct a wrapper for the given interface id. */
	protected IGroupObjectsJCW(int pUnk, Guid iid, boolean ownsRef)
		throws ComJniException
	{
		// Same as the iid constructor above, with ownsRef also passed through.
		super(pUnk, iid, ownsRef);
	}

	/** Returns the Application object that represents the Microsoft Excel
	 * application.
	 * 	@return The Application object that represents the Microsoft Excel
	 * application.
	 * 	@throws ComJniException for COM exception.
	 */
	public Application getApplication() throws ComJniException {
		// The cast to Application only selects the Variant constructor overload at compile time.
		// The null itself is never returned, because _result is reassigned from args[0] after the
		// call.
		Application _result = (Application)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		// The first argument is a byte offset into the vtable, four bytes per slot for the 32-bit
		// pointers this wrapper keeps as int. For example, 28 / 4 = slot 7, the first slot after
		// the three IUnknown and four IDispatch methods. Each later member adds 4, so these
		// offsets must follow the interface's declaration order exactly.
		vtblCall(28 /* 0x1C*/, args, IGroupObjects.IID);
		// The result must be taken out of args[0] before the loop below releases every entry of
		// args. The wrapper is built with ownsRef set to false.
		_result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		// Every Variant in args is released here, the out slot included. There is no finally
		// block, so if vtblCall or the conversion throws, this loop does not run.
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns a 32-bit integer that indicates the application in which this
	 * object was created. Read-only.
	 * 	@return A 32-bit integer that indicates the application in which this
	 * object was created. Read-only.
	 * 	@throws ComJniException for COM exception.
	 */
	public int getCreator() throws ComJniException {
		int _result_int = 0;
		// Type code 3 is the COM VARTYPE for a 32-bit signed integer, matching the int result. The
		// true flag marks the entry the call writes into; inputs elsewhere use false.
		Variant[] args = {
			new Variant(_result_int, (short)3, true),
		};
		vtblCall(32 /* 0x20*/, args, IGroupObjects.IID);
		// getCreator reads its int result with toInt, while the other int getters in this class
		// use getInt.
		_result_int = (int)args[0].toInt();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_int;
	}

	/** Returns the parent object for the specified object. Read-only.
	 * 	@return The parent object for the specified object.
	 * 	@throws ComJniException for COM exception.
	 */
	public IDispatch getParent() throws ComJniException {
		IDispatch _result = (IDispatch)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(36 /* 0x24*/, args, IGroupObjects.IID);
		// The parent is wrapped as a plain IDispatch, with no narrower type attached.
		_result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	public void _Dummy3()
		throws ComJniException
	{
		Variant[] args = {
		};
		// Holds slot 10 (0x28 / 4) so that bringToFront stays at 44. With no arguments nothing is
		// allocated, so no release loop follows.
		vtblCall(40 /* 0x28*/, args, IGroupObjects.IID);
	}

	/** Moves the specified object to the front of the z-order.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant bringToFront() throws ComJniException {
		// The empty Variant only seeds the out slot. What the method returns is the object
		// getVariant produces from args[0] after the call.
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(44 /* 0x2C*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Copies the object to the Clipboard.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant copy() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(48 /* 0x30*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Copies the object as a picture to the Clipboard.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant copyPicture() throws ComJniException {
		Variant _result = new Variant();
		// Even with no caller arguments, both parameters are sent: the fixed values 2 and -4147
		// (-0x1033, since 0x1033 = 4147), followed by the out slot.
		Variant[] args = {
			new Variant(2 /* 0x2*/, (short)3, false),
			new Variant(-4147 /* -0x1033*/, (short)3, false),
			new Variant(_result, true),
		};
		vtblCall(52 /* 0x34*/, args, IGroupObjects.IID);
		// The index is 2 because two inputs come before the out slot. Adding or removing a
		// parameter in this list shifts it.
		_result = args[2].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Copies the object as a picture to the Clipboard.
	 * 	@param appearance Appearance (like printing) or screen view. Can be one of the following
	 * XlPictureAppearance constants: xlScreen or xlPrinter.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant copyPicture(int appearance) throws ComJniException {
		Variant _result = new Variant();
		// Only appearance comes from the caller. Format keeps the same -4147 value the no-argument
		// overload sends.
		Variant[] args = {
			new Variant(appearance, (short)3, false),
			new Variant(-4147 /* -0x1033*/, (short)3, false),
			new Variant(_result, true),
		};
		vtblCall(52 /* 0x34*/, args, IGroupObjects.IID);
		_result = args[2].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Copies the object as a picture to the Clipboard.
	 * 	@param appearance Appearance (like printing) or screen view. Can be one of the following
	 * XlPictureAppearance constants: xlScreen or xlPrinter.
	 * 	@param format Picture format. Can be one of the following XlCopyPictureFormat
	 * constants: xlBitmap or xlPicture.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant copyPicture(int appearance, int format) throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(appearance, (short)3, false),
			new Variant(format, (short)3, false),
			new Variant(_result, true),
		};
		// All three copyPicture overloads use slot 52. They differ only in which values fill the
		// fixed three-entry argument list.
		vtblCall(52 /* 0x34*/, args, IGroupObjects.IID);
		_result = args[2].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Cuts the object to the Clipboard.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant cut() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(56 /* 0x38*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Deletes the object.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant delete() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(60 /* 0x3C*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Duplicates the object.
	 * 	@return Returns a copy of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public IDispatch duplicate() throws ComJniException {
		IDispatch _result = (IDispatch)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(64 /* 0x40*/, args, IGroupObjects.IID);
		// duplicate also returns a plain IDispatch wrapper, built the same way as getParent.
		_result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** True if the object is enabled for user input. False if the object
	 * is disabled. Expect Boolean.
	 * 	@return True if the object is enabled for user input. False if the object
	 * is disabled.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getEnabled() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(68 /* 0x44*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** True if the object is enabled for user input. False if the object
	 * is disabled. Expect Boolean.
	 * 	@param enabled True if the object is enabled for user input. False if the object
	 * is disabled.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setEnabled(boolean enabled) throws ComJniException {
		// False marks an input passed by value. Setters read nothing back, but they still release
		// their argument after the call.
		Variant[] args = {
			new Variant(enabled, false),
		};
		vtblCall(72 /* 0x48*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** The height, in points, of the object. Expect Double.
	 * 	@return The height, in points, of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public double getHeight() throws ComJniException {
		double _result_double = 0.0;
		// Type code 5 is the COM VARTYPE for a 64-bit double, matching the value in points.
		Variant[] args = {
			new Variant(_result_double, (short)5, true),
		};
		vtblCall(76 /* 0x4C*/, args, IGroupObjects.IID);
		_result_double = (double)args[0].getDouble();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_double;
	}

	/** The height, in points, of the object. Expect Double.
	 * 	@param height The height, in points, of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setHeight(double height) throws ComJniException {
		Variant[] args = {
			new Variant(height, (short)5, false),
		};
		// The put slot sits 4 bytes after its get slot (getHeight at 76, setHeight at 80), as for
		// every read/write property in this class. Keep each pair adjacent.
		vtblCall(80 /* 0x50*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/**
	 * Holds slot 21 (84 / 4), between setHeight at 80 and getLeft at 88. Offsets are literal
	 * numbers, so removing this method would not move any other call.
	 */
	public void _Dummy12()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(84 /* 0x54*/, args, IGroupObjects.IID);
	}

	/** The distance, in points, from the left edge of the object to the left
	 * edge of column A. Expect Double.
	 * 	@return The distance, in points, from the left edge of the object to the left
	 * edge of column A.
	 * 	@throws ComJniException for COM exception.
	 */
	public double getLeft() throws ComJniException {
		double _result_double = 0.0;
		Variant[] args = {
			new Variant(_result_double, (short)5, true),
		};
		vtblCall(88 /* 0x58*/, args, IGroupObjects.IID);
		_result_double = (double)args[0].getDouble();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_double;
	}

	/** The distance, in points, from the left edge of the object to the left
	 * edge of column A. Expect Double.
	 * 	@param left The distance, in points, from the left edge of the object to the left
	 * edge of column A.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setLeft(double left) throws ComJniException {
		Variant[] args = {
			new Variant(left, (short)5, false),
		};
		vtblCall(92 /* 0x5C*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** True if the object is locked when the worksheet is protected. False
	 * if the object is not locked when the worksheet is protected.
	 * Expect Boolean.
	 * 	@return True if the object is locked when the worksheet is protected. False
	 * if the object is not locked when the worksheet is protected.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getLocked() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(96 /* 0x60*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** True if the object is locked when the worksheet is protected. False
	 * if the object is not locked when the worksheet is protected.
	 * Expect Boolean.
	 * 	@param locked True if the object is locked when the worksheet is protected. False
	 * if the object is not locked when the worksheet is protected.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setLocked(boolean locked) throws ComJniException {
		Variant[] args = {
			new Variant(locked, false),
		};
		vtblCall(100 /* 0x64*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	public void _Dummy15()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(104 /* 0x68*/, args, IGroupObjects.IID);
	}

	/** The name of the macro that runs when the object is clicked.
	 * Expect String.
	 * 	@return The name of the macro that runs when the object is clicked.
	 * 	@throws ComJniException for COM exception.
	 */
	public String getOnAction() throws ComJniException {
		String _result_String = (String)null;
		// Type code 8 is the COM string VARTYPE; the result is read back as a Java String.
		Variant[] args = {
			new Variant(_result_String, (short)8, true),
		};
		vtblCall(108 /* 0x6C*/, args, IGroupObjects.IID);
		_result_String = (String)args[0].getString();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_String;
	}

	/** The name of the macro that runs when the object is clicked.
	 * Expect String.
	 * 	@param onAction The name of the macro that runs when the object is clicked.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setOnAction(String onAction) throws ComJniException {
		Variant[] args = {
			new Variant(onAction, (short)8, false),
		};
		vtblCall(112 /* 0x70*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** An XlPlacement constant that represents how the object is anchored to
	 * the cells beneath it.
	 * 	@return An XlPlacement constant that represents how the object is anchored to
	 * the cells beneath it.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant getPlacement() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(116 /* 0x74*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** An XlPlacement constant that represents how the object is anchored to
	 * the cells beneath it.
	 * 	@param placement An XlPlacement constant that represents how the object is anchored to
	 * the cells beneath it.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setPlacement(Variant placement) throws ComJniException {
		// Placement goes in as a caller-built Variant through createVTblVArg, so its variant type
		// is whatever the caller chose. Nothing here checks it against the XlPlacement constants.
		Variant[] args = {
			createVTblVArg(placement),
		};
		vtblCall(120 /* 0x78*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** True if the object is printed when the document is printed.
	 * Expect Boolean.
	 * 	@return True if the object is printed when the document is printed.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getPrintObject() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(124 /* 0x7C*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** True if the object is printed when the document is printed.
	 * Expect Boolean.
	 * 	@param printObject True if the object is printed when the document is printed.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setPrintObject(boolean printObject) throws ComJniException {
		Variant[] args = {
			new Variant(printObject, false),
		};
		vtblCall(128 /* 0x80*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** Selects the object.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant select() throws ComJniException {
		// The no-argument overload puts Variant.createNoParam() in the replace position, so that
		// optional argument is marked as omitted rather than sent as a value.
		Variant _noParam = Variant.createNoParam();
		Variant _result = new Variant();
		Variant[] args = {
			createVTblVArg(_noParam),
			new Variant(_result, true),
		};
		vtblCall(132 /* 0x84*/, args, IGroupObjects.IID);
		// The result is at args[1] because the replace entry always occupies args[0], whether
		// supplied or not.
		_result = args[1].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Selects the object.
	 * 	@param replace Whether the selection replaces the current selection.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant select(Variant replace) throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			createVTblVArg(replace),
			new Variant(_result, true),
		};
		vtblCall(132 /* 0x84*/, args, IGroupObjects.IID);
		_result = args[1].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Moves the specified object to the back of the z-order.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant sendToBack() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(136 /* 0x88*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** The top position, in points, of the object. Expect Double.
	 * 	@return The top position, in points, of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public double getTop() throws ComJniException {
		double _result_double = 0.0;
		Variant[] args = {
			new Variant(_result_double, (short)5, true),
		};
		vtblCall(140 /* 0x8C*/, args, IGroupObjects.IID);
		_result_double = (double)args[0].getDouble();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_double;
	}

	/** The top position, in points, of the object. Expect Double.
	 * 	@param top The top position, in points, of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setTop(double top) throws ComJniException {
		Variant[] args = {
			new Variant(top, (short)5, false),
		};
		vtblCall(144 /* 0x90*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/**
	 * Holds slot 37 (148 / 4), between setTop at 144 and getVisible at 152.
	 */
	public void _Dummy22()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(148 /* 0x94*/, args, IGroupObjects.IID);
	}

	/** True if the object is visible. False if the object is hidden. Expect
	 * Boolean.
	 * 	@return True if the object is visible. False if the object is hidden.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getVisible() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(152 /* 0x98*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** True if the object is visible. False if the object is hidden. Expect
	 * Boolean.
	 * 	@param visible True if the object is visible. False if the object is hidden.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setVisible(boolean visible) throws ComJniException {
		Variant[] args = {
			new Variant(visible, false),
		};
		vtblCall(156 /* 0x9C*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** The width, in points, of the object. Expect Double.
	 * 	@return The width, in points, of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public double getWidth() throws ComJniException {
		double _result_double = 0.0;
		Variant[] args = {
			new Variant(_result_double, (short)5, true),
		};
		vtblCall(160 /* 0xA0*/, args, IGroupObjects.IID);
		_result_double = (double)args[0].getDouble();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_double;
	}

	/** The width, in points, of the object. Expect Double.
	 * 	@param width The width, in points, of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setWidth(double width) throws ComJniException {
		Variant[] args = {
			new Variant(width, (short)5, false),
		};
		vtblCall(164 /* 0xA4*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** Returns a 32-bit integer that represents the object's position in the
	 * collection of objects.
	 * 	@return Returns a 32-bit integer that represents the object's position in the
	 * collection of objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public int getZOrder() throws ComJniException {
		int _result_int = 0;
		Variant[] args = {
			new Variant(_result_int, (short)3, true),
		};
		vtblCall(168 /* 0xA8*/, args, IGroupObjects.IID);
		_result_int = (int)args[0].getInt();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_int;
	}

	/** Returns a ShapeRange object for the objects. Read-only.
	 * 	@return A ShapeRange object for the objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange _result = (ShapeRange)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(172 /* 0xAC*/, args, IGroupObjects.IID);
		// The same detach-then-wrap order applies to every object-returning getter: ShapeRange,
		// Border, Font and Interior.
		_result = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/**
	 * This method and the next hold slots 44 and 45 (176 and 180), between getShapeRange at 172
	 * and getAddIndent at 184.
	 */
	public void _Dummy27()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(176 /* 0xB0*/, args, IGroupObjects.IID);
	}

	public void _Dummy28()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(180 /* 0xB4*/, args, IGroupObjects.IID);
	}

	/** True if text automatically indents when the text alignment
	 * is set to distributed. Expect Boolean.
	 * 	@return True if text automatically indents when the text alignment
	 * is set to distributed.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getAddIndent() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(184 /* 0xB8*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** True if text automatically indents when the text alignment
	 * is set to distributed. Expect Boolean.
	 * 	@param addIndent True if text automatically indents when the text alignment
	 * is set to distributed.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setAddIndent(boolean addIndent) throws ComJniException {
		Variant[] args = {
			new Variant(addIndent, false),
		};
		vtblCall(188 /* 0xBC*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	public void _Dummy30()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(192 /* 0xC0*/, args, IGroupObjects.IID);
	}

	/** Returns or sets the relative length of the arrowhead. Read/write.
	 * 	@return The relative length of the arrowhead.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant getArrowHeadLength() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(196 /* 0xC4*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns or sets the relative length of the arrowhead. Read/write.
	 * 	@param arrowHeadLength The relative length of the arrowhead.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setArrowHeadLength(Variant arrowHeadLength) throws ComJniException {
		Variant[] args = {
			createVTblVArg(arrowHeadLength),
		};
		vtblCall(200 /* 0xC8*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** Returns or sets an arrowhead style. Read/write.
	 * 	@return The arrowhead style.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant getArrowHeadStyle() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(204 /* 0xCC*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns or sets an arrowhead style. Read/write.
	 * 	@param arrowHeadStyle The arrowhead style.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setArrowHeadStyle(Variant arrowHeadStyle) throws ComJniException {
		Variant[] args = {
			createVTblVArg(arrowHeadStyle),
		};
		vtblCall(208 /* 0xD0*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** Returns or sets the relative width of the arrowhead. Read/write.
	 * 	@return The relative width of the arrowhead.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant getArrowHeadWidth() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(212 /* 0xD4*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns or sets the relative width of the arrowhead. Read/write.
	 * 	@param arrowHeadWidth The relative width of the arrowhead.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setArrowHeadWidth(Variant arrowHeadWidth) throws ComJniException {
		Variant[] args = {
			createVTblVArg(arrowHeadWidth),
		};
		vtblCall(216 /* 0xD8*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** Returns or sets a Boolean value that determines whether Microsoft
	 * Excel automatically sizes the text to fit the size of the object. Read/write.
	 * 	@return Returns or sets a Boolean value that determines whether Microsoft
	 * Excel automatically sizes the text to fit the size of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getAutoSize() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(220 /* 0xDC*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** Returns or sets a Boolean value that determines whether Microsoft
	 * Excel automatically sizes the text to fit the size of the object. Read/write.
	 * 	@param autoSize Returns or sets a Boolean value that determines whether Microsoft
	 * Excel automatically sizes the text to fit the size of the object.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setAutoSize(boolean autoSize) throws ComJniException {
		Variant[] args = {
			new Variant(autoSize, false),
		};
		vtblCall(224 /* 0xE0*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** Returns a Border object that represents the border of the specified
	 * object.
	 * 	@return Returns a Border object that represents the border of the specified
	 * object. Read-only.
	 * 	@throws ComJniException for COM exception.
	 */
	public Border getBorder() throws ComJniException {
		Border _result = (Border)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(228 /* 0xE4*/, args, IGroupObjects.IID);
		_result = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/**
	 * Slots 232, 236 and 240 are held by this method and the next two, sitting between getBorder
	 * at 228 and checkSpelling at 244.
	 */
	public void _Dummy36()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(232 /* 0xE8*/, args, IGroupObjects.IID);
	}

	public void _Dummy37()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(236 /* 0xEC*/, args, IGroupObjects.IID);
	}

	public void _Dummy38()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(240 /* 0xF0*/, args, IGroupObjects.IID);
	}

	/** Checks the spelling of the object's text.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant checkSpelling() throws ComJniException {
		// There are always four argument entries plus the out slot. Each parameter the overload
		// does not take gets the same no-param marker, so the list sent always has five entries.
		Variant _noParam = Variant.createNoParam();
		Variant _result = new Variant();
		Variant[] args = {
			createVTblVArg(_noParam),
			createVTblVArg(_noParam),
			createVTblVArg(_noParam),
			createVTblVArg(_noParam),
			new Variant(_result, true),
		};
		vtblCall(244 /* 0xF4*/, args, IGroupObjects.IID);
		// Every checkSpelling overload reads the result from args[4]. Changing the argument count
		// means moving this index in all five overloads.
		_result = args[4].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Checks the spelling of the object's text.
	 * 	@param customDictionary The name of the custom dictionary to use.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant checkSpelling(Variant customDictionary) throws ComJniException {
		Variant _noParam = Variant.createNoParam();
		Variant _result = new Variant();
		Variant[] args = {
			createVTblVArg(customDictionary),
			createVTblVArg(_noParam),
			createVTblVArg(_noParam),
			createVTblVArg(_noParam),
			new Variant(_result, true),
		};
		vtblCall(244 /* 0xF4*/, args, IGroupObjects.IID);
		_result = args[4].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Checks the spelling of the object's text.
	 * 	@param customDictionary The name of the custom dictionary to use.
	 * 	@param ignoreUppercase If its value is True, specifies that the spelling checker should ignore
	 * words that are in UPPERCASE.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
		Variant _noParam = Variant.createNoParam();
		Variant _result = new Variant();
		Variant[] args = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(_noParam),
			createVTblVArg(_noParam),
			new Variant(_result, true),
		};
		vtblCall(244 /* 0xF4*/, args, IGroupObjects.IID);
		_result = args[4].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Checks the spelling of the object's text.
	 * 	@param customDictionary The name of the custom dictionary to use.
	 * 	@param ignoreUppercase If its value is True, specifies that the spelling checker should ignore
	 * words that are in UPPERCASE.
	 * 	@param alwaysSuggest If its value is True, specifies that the spelling checker should provide
	 * suggestions for all words.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant checkSpelling(
		Variant customDictionary,
		Variant ignoreUppercase,
		Variant alwaysSuggest
	) throws ComJniException {
		Variant _noParam = Variant.createNoParam();
		Variant _result = new Variant();
		Variant[] args = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(_noParam),
			new Variant(_result, true),
		};
		vtblCall(244 /* 0xF4*/, args, IGroupObjects.IID);
		_result = args[4].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Checks the spelling of the object's text.
	 * 	@param customDictionary The name of the custom dictionary to use.
	 * 	@param ignoreUppercase If its value is True, specifies that the spelling checker should ignore
	 * words that are in UPPERCASE.
	 * 	@param alwaysSuggest If its value is True, specifies that the spelling checker should provide
	 * suggestions for all words.
	 * 	@param spellLang A constant representing the language ID for the spell check.
	 * 	@return The result Variant.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant checkSpelling(
		Variant customDictionary,
		Variant ignoreUppercase,
		Variant alwaysSuggest,
		Variant spellLang
	) throws ComJniException {
		// All four parameters are supplied here, so no no-param marker is created.
		Variant _result = new Variant();
		Variant[] args = {
			createVTblVArg(customDictionary),
			createVTblVArg(ignoreUppercase),
			createVTblVArg(alwaysSuggest),
			createVTblVArg(spellLang),
			new Variant(_result, true),
		};
		vtblCall(244 /* 0xF4*/, args, IGroupObjects.IID);
		_result = args[4].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns or sets the default member value.
	 * 	@return The default member value.
	 * 	@throws ComJniException for COM exception.
	 */
	public int get_Default() throws ComJniException {
		int _result_int = 0;
		Variant[] args = {
			new Variant(_result_int, (short)3, true),
		};
		// 248 / 4 = slot 62. The value travels as a type-3 int in both directions; the setter uses
		// the next slot, 252.
		vtblCall(248 /* 0xF8*/, args, IGroupObjects.IID);
		_result_int = (int)args[0].getInt();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_int;
	}

	/** Returns or sets the default member value.
	 * 	@param value The default member value.
	 * 	@throws ComJniException for COM exception.
	 */
	public void set_Default(int value) throws ComJniException {
		Variant[] args = {
			new Variant(value, (short)3, false),
		};
		vtblCall(252 /* 0xFC*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/**
	 * Five consecutive slots, 256 through 272, are held from here on, between set_Default at 252
	 * and getFont at 276.
	 */
	public void _Dummy41()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(256 /* 0x100*/, args, IGroupObjects.IID);
	}

	public void _Dummy42()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(260 /* 0x104*/, args, IGroupObjects.IID);
	}

	public void _Dummy43()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(264 /* 0x108*/, args, IGroupObjects.IID);
	}

	public void _Dummy44()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(268 /* 0x10C*/, args, IGroupObjects.IID);
	}

	public void _Dummy45()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(272 /* 0x110*/, args, IGroupObjects.IID);
	}

	/** Returns a Font object that represents the font of the specified
	 * object.
	 * 	@return Returns a Font object that represents the font of the specified
	 * object. Read-only.
	 * 	@throws ComJniException for COM exception.
	 */
	public Font getFont() throws ComJniException {
		Font _result = (Font)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(276 /* 0x114*/, args, IGroupObjects.IID);
		_result = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	public void _Dummy47()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(280 /* 0x118*/, args, IGroupObjects.IID);
	}

	public void _Dummy48()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(284 /* 0x11C*/, args, IGroupObjects.IID);
	}

	/** Returns or sets the horizontal alignment for the objects. Read/write XlHAlign.
	 * 	@return The horizontal alignment for the objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant getHorizontalAlignment() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(288 /* 0x120*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns or sets the horizontal alignment for the objects. Read/write XlHAlign.
	 * 	@param horizontalAlignment The horizontal alignment for the objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException {
		Variant[] args = {
			createVTblVArg(horizontalAlignment),
		};
		vtblCall(292 /* 0x124*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	public void _Dummy50()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(296 /* 0x128*/, args, IGroupObjects.IID);
	}

	/** Returns an Interior object that represents the interior of the
	 * specified object. Read-only.
	 * 	@return Returns an Interior object that represents the interior of the
	 * specified object.
	 * 	@throws ComJniException for COM exception.
	 */
	public Interior getInterior() throws ComJniException {
		Interior _result = (Interior)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(300 /* 0x12C*/, args, IGroupObjects.IID);
		_result = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/**
	 * Twelve consecutive slots, 304 through 348, are held by this run, between getInterior at 300
	 * and getOrientation at 352.
	 */
	public void _Dummy52()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(304 /* 0x130*/, args, IGroupObjects.IID);
	}

	public void _Dummy53()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(308 /* 0x134*/, args, IGroupObjects.IID);
	}

	public void _Dummy54()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(312 /* 0x138*/, args, IGroupObjects.IID);
	}

	public void _Dummy55()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(316 /* 0x13C*/, args, IGroupObjects.IID);
	}

	public void _Dummy56()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(320 /* 0x140*/, args, IGroupObjects.IID);
	}

	public void _Dummy57()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(324 /* 0x144*/, args, IGroupObjects.IID);
	}

	public void _Dummy58()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(328 /* 0x148*/, args, IGroupObjects.IID);
	}

	public void _Dummy59()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(332 /* 0x14C*/, args, IGroupObjects.IID);
	}

	public void _Dummy60()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(336 /* 0x150*/, args, IGroupObjects.IID);
	}

	public void _Dummy61()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(340 /* 0x154*/, args, IGroupObjects.IID);
	}

	public void _Dummy62()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(344 /* 0x158*/, args, IGroupObjects.IID);
	}

	public void _Dummy63()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(348 /* 0x15C*/, args, IGroupObjects.IID);
	}

	/** Returns or sets the orientation for the objects. Read/write XlOrientation.
	 * 	@return The orientation for the objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant getOrientation() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(352 /* 0x160*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns or sets the orientation for the objects. Read/write XlOrientation.
	 * 	@param orientation The orientation for the objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setOrientation(Variant orientation) throws ComJniException {
		Variant[] args = {
			createVTblVArg(orientation),
		};
		vtblCall(356 /* 0x164*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/**
	 * Four slots, 360 through 372, are held from here, between setOrientation at 356 and
	 * getRoundedCorners at 376.
	 */
	public void _Dummy65()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(360 /* 0x168*/, args, IGroupObjects.IID);
	}

	public void _Dummy66()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(364 /* 0x16C*/, args, IGroupObjects.IID);
	}

	public void _Dummy67()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(368 /* 0x170*/, args, IGroupObjects.IID);
	}

	public void _Dummy68()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(372 /* 0x174*/, args, IGroupObjects.IID);
	}

	/** True if the object has rounded corners. Expect Boolean.
	 * 	@return True if the object has rounded corners.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getRoundedCorners() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(376 /* 0x178*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** True if the object has rounded corners. Expect Boolean.
	 * 	@param roundedCorners True if the object has rounded corners.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setRoundedCorners(boolean roundedCorners) throws ComJniException {
		Variant[] args = {
			new Variant(roundedCorners, false),
		};
		vtblCall(380 /* 0x17C*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	public void _Dummy70()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(384 /* 0x180*/, args, IGroupObjects.IID);
	}

	/** True if the object has a shadow. Expect Boolean.
	 * 	@return True if the object has a shadow.
	 * 	@throws ComJniException for COM exception.
	 */
	public boolean getShadow() throws ComJniException {
		boolean _result_boolean = false;
		Variant[] args = {
			new Variant(_result_boolean, true),
		};
		vtblCall(388 /* 0x184*/, args, IGroupObjects.IID);
		_result_boolean = (boolean)args[0].getBoolean();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_boolean;
	}

	/** True if the object has a shadow. Expect Boolean.
	 * 	@param shadow True if the object has a shadow.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setShadow(boolean shadow) throws ComJniException {
		Variant[] args = {
			new Variant(shadow, false),
		};
		vtblCall(392 /* 0x188*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	public void _Dummy72()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(396 /* 0x18C*/, args, IGroupObjects.IID);
	}

	public void _Dummy73()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(400 /* 0x190*/, args, IGroupObjects.IID);
	}

	/** Breaks a grouped object apart.
	 * 	@return The ungrouped objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public IDispatch ungroup() throws ComJniException {
		IDispatch _result = (IDispatch)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(404 /* 0x194*/, args, IGroupObjects.IID);
		// ungroup returns a plain IDispatch wrapper, while group below returns a typed
		// GroupObject.
		_result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	public void _Dummy75()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(408 /* 0x198*/, args, IGroupObjects.IID);
	}

	/** Returns or sets the vertical alignment for the objects. Read/write XlVAlign.
	 * 	@return The vertical alignment for the objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public Variant getVerticalAlignment() throws ComJniException {
		Variant _result = new Variant();
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(412 /* 0x19C*/, args, IGroupObjects.IID);
		_result = args[0].getVariant();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns or sets the vertical alignment for the objects. Read/write XlVAlign.
	 * 	@param verticalAlignment The vertical alignment for the objects.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setVerticalAlignment(Variant verticalAlignment) throws ComJniException {
		Variant[] args = {
			createVTblVArg(verticalAlignment),
		};
		vtblCall(416 /* 0x1A0*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	public void _Dummy77()
		throws ComJniException
	{
		Variant[] args = {
		};
		vtblCall(420 /* 0x1A4*/, args, IGroupObjects.IID);
	}

	/** Returns or sets the reading order for the specified object. Can be one
	 * of the following XlReadingOrder constants: xlContext, xlLTR, or xlRTL.
	 * 	@return Returns or sets the reading order for the specified object.
	 * 	@throws ComJniException for COM exception.
	 */
	public int getReadingOrder() throws ComJniException {
		int _result_int = 0;
		Variant[] args = {
			new Variant(_result_int, (short)3, true),
		};
		vtblCall(424 /* 0x1A8*/, args, IGroupObjects.IID);
		_result_int = (int)args[0].getInt();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_int;
	}

	/** Returns or sets the reading order for the specified object. Can be one
	 * of the following XlReadingOrder constants: xlContext, xlLTR, or xlRTL.
	 * 	@param readingOrder Returns or sets the reading order for the specified object.
	 * 	@throws ComJniException for COM exception.
	 */
	public void setReadingOrder(int readingOrder) throws ComJniException {
		Variant[] args = {
			new Variant(readingOrder, (short)3, false),
		};
		// The int is sent as given; nothing here restricts it to the XlReadingOrder constants.
		vtblCall(428 /* 0x1AC*/, args, IGroupObjects.IID);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
	}

	/** Returns the number of objects in the collection.
	 * 	@return The number of objects in the collection.
	 * 	@throws ComJniException for COM exception.
	 */
	public int getCount() throws ComJniException {
		int _result_int = 0;
		Variant[] args = {
			new Variant(_result_int, (short)3, true),
		};
		vtblCall(432 /* 0x1B0*/, args, IGroupObjects.IID);
		_result_int = (int)args[0].getInt();
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result_int;
	}

	/** Groups the specified shapes.
	 * 	@return Returns a GroupObject object representing the grouped shapes.
	 * 	@throws ComJniException for COM exception.
	 */
	public GroupObject group() throws ComJniException {
		GroupObject _result = (GroupObject)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		vtblCall(436 /* 0x1B4*/, args, IGroupObjects.IID);
		// Unlike ungroup and item, the result here is wrapped as a typed GroupObject.
		_result = GroupObjectJCW.getGroupObjectFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns a single object from the collection.
	 * 	@param index The index of the object.
	 * 	@return The object at the given index.
	 * 	@throws ComJniException for COM exception.
	 */
	public IDispatch item(Variant index) throws ComJniException {
		// Any variant type the caller builds is passed as the index; the wrapper does not check
		// it.
		IDispatch _result = (IDispatch)null;
		Variant[] args = {
			createVTblVArg(index),
			new Variant(_result, true),
		};
		vtblCall(440 /* 0x1B8*/, args, IGroupObjects.IID);
		// The index entry sits at args[0], so the returned object pointer is read from args[1].
		_result = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

	/** Returns the object that represents the enumeration.
	 * 	@return Returns the object that represents the enumeration.
	 * 	@throws ComJniException for COM exception.
	 */
	public IUnknown _NewEnum() throws ComJniException {
		IUnknown _result = (IUnknown)null;
		Variant[] args = {
			new Variant(_result, true),
		};
		// The enumerator comes back only as an IUnknown wrapper, not as a typed interface.
		vtblCall(444 /* 0x1BC*/, args, IGroupObjects.IID);
		_result = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
		for (int _i = 0; _i < args.length; ++_i) args[_i].release();
		return _result;
	}

}
