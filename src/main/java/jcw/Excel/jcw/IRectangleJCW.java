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
import jcw.Excel.IRectangle;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Wraps the IRectangle interface of a COM object and calls it through its vtable. Each method
 * follows the same steps. It builds a Variant array with the in arguments in the interface's
 * parameter order and any result as the last, out, element. It calls vtblCall with the method's
 * byte offset and reads the result from the out element. Then it releases every element. The
 * offsets go up by 4 per slot, starting at 28. With 4-byte pointers, 28 / 4 = 7, which is the
 * first slot after the three IUnknown and four IDispatch methods. Each offset is fixed and must
 * match the native slot order. If a native method is added or removed ahead of a slot, every
 * offset after it points at a different native function.
 */
public class IRectangleJCW extends IDispatchJCW implements IRectangle, IDispatch
{
	/**
	 * Attempts to create an IRectangle interface wrapper around a native COM object.
	 * @param iUnknownPtr A pointer to an IUnknown in the native COM process.
	 * @param bOwnRef If set to true, the new interface wrapper owns the IUnknown and will
	 *	attempt to release it when the wrapper's finalizer runs.
	 * @return An interface wrapper of the correct type or null if the COM 
	 *	pointer is 0.
	 */
	static public IRectangle getIRectangleFromComPtr(int iUnknownPtr, boolean bOwnRef) throws ComJniException
	{
		// A zero pointer becomes null instead of a wrapper, because the constructors require a
		// valid pointer. Ownership goes straight to the base class.
		return (iUnknownPtr == 0) ? null : new IRectangleJCW(iUnknownPtr, bOwnRef);
	}

	/**
	 * Attempts to create an IRectangle interface wrapper around a native COM object.
	 * @return An interface wrapper or null if the COM pointer is 0.
	 * @see getIRectangleFromComPtr(int iUnknownPtr, boolean bOwnRef)
	 */
	static public IRectangle getIRectangleFromComPtr(int iUnknownPtr) throws ComJniException
	{
		// A zero pointer gives null. Otherwise the constructor passes IRectangle.IID to the base,
		// unlike the two-argument form, which passes no interface id.
		return (iUnknownPtr == 0) ? null : new IRectangleJCW(iUnknownPtr);
	}

	/**
	 * Attempts to query whether the COM object referenced by the IUnknown interface
	 * implements the IRectangle interface.  If so, returns an IRectangle 
	 * interface wrapper.<p>
	 */
	static public IRectangle getIRectangleFromUnknown(IUnknown spUnknown) throws ComJniException
	{
		// A null IUnknown gives null. Otherwise the object is requested with IRectangle.IID.
		return (spUnknown == null) ? null : new IRectangleJCW(spUnknown);
	}

	/**
	 * <b>DANGER!</b> This method performs an unchecked cast.  The interface is not
	 * validated, so it is only a quick way to convert a COM pointer to an interface
	 * that you intend to <b>never</b> use to make a method call.
	 *
	 * @see getIRectangleFromComPtr(int iUnknownPtr, boolean bOwnRef)
	 */
	static public IRectangle convertComPtrToIRectangle(int iUnknownPtr, boolean bOwnRef) throws ComJniException
	{
		// The literal true only selects the three-argument unchecked constructor, since its value
		// is ignored. bOwnRef is passed through unchanged.
		return (iUnknownPtr == 0) ? null : new IRectangleJCW(iUnknownPtr, true, bOwnRef);
	}

	/**
	 * Creates an IRectangle interface wrapper around a native COM interface pointer.
	 * @param iUnknownPtr A pointer to a native COM object supporting the IRectangle
	 *	interface.  This MUST be a valid pointer, you can't pass 0.
	 * @param bOwnRef If set to true, the new interface wrapper owns the IUnknown and will
	 *	attempt to release it when the wrapper's finalizer runs.
	 * @see getIRectangleFromComPtr(int iUnknownPtr, boolean bOwnRef)
	 */
	protected IRectangleJCW(int iUnknownPtr, boolean bOwnRef) throws ComJniException
	{
		// Only the pointer and the ownership flag reach the base class, with no interface id. This
		// is the only constructor here that passes no interface id.
		super(iUnknownPtr, bOwnRef);
	}

	/**
	 * Constructor which attempts to create a new interface wrapper instance
	 * around a native COM object.
	 * @param iUnknownPtr A pointer to a native COM object, requested with the
	 *	IRectangle interface IID.
	 * @see getIRectangleFromComPtr(int iUnknownPtr)
	 */
	protected IRectangleJCW(int iUnknownPtr) throws ComJniException
	{
		// Ownership is left to the base class default, because no bOwnRef is passed.
		super(iUnknownPtr, IRectangle.IID);
	}

	/**
	 * Protected constructor that allows derived interface wrapper objects to be created
	 * referencing different things.
	 * @param iUnknownPtr A native COM pointer.
	 * @param guidInterface The GUID of the interface requested.
	 */
	protected IRectangleJCW(int iUnknownPtr, Guid guidInterface) throws ComJniException
	{
		// The caller chooses the interface id, so derived wrappers can request an interface other
		// than IRectangle.
		super(iUnknownPtr, guidInterface);
	}

	/**
	 * Constructor that allows
	 * automatic casting of a reference to IUnknown.
	 * @param spUnknown A reference to an IUnknown interface of the object, requested
	 *	with the IRectangle interface IID.
	 * @see getIRectangleFromUnknown(IUnknown spUnknown)
	 */
	protected IRectangleJCW(IUnknown spUnknown) throws ComJniException
	{
		// The object behind spUnknown is requested with IRectangle.IID.
		super(spUnknown, IRectangle.IID);
	}

	/**
	 * Protected constructor that allows derived interface wrapper objects to be created
	 * referencing different things.
	 * @param spUnknown A reference to an IUnknown interface.
	 * @param guidInterface The GUID of the interface requested.
	 */
	protected IRectangleJCW(IUnknown spUnknown, Guid guidInterface) throws ComJniException
	{
		// Like the constructor above, except the caller supplies the interface id.
		super(spUnknown, guidInterface);
	}

	/**
	 * <b>Unchecked constructor, use if you know what you're doing.</b><p>
	 * This constructor allows quickly converting a COM pointer
	 * into an instance of this interface wrapper.  However, casting to the correct
	 * interface is <b>not</b> validated!
	 * @param iUnknownPtr A pointer to a native COM object - you <b>must</b> know that
	 *	this object really implements the IRectangle interface you are using.
	 * @param bEvilParm Only distinguishes this constructor; its value is not used.
	 * @param bOwnRef true to have the referenced object released when this interface
	 *	wrapper is finalized, or false if you must manually
	 *	release this COM reference when you are finished with it.
	 * @see getIRectangleFromComPtr(int iUnknownPtr, boolean bOwnRef)
	 * @see convertComPtrToIRectangle(int iUnknownPtr, boolean bOwnRef)
	 */
	protected IRectangleJCW(int iUnknownPtr, boolean bEvilParm, boolean bOwnRef) throws ComJniException
	{
		// bEvilParm is never read. IRectangle.IID and bOwnRef go to the base class as given.
		super(iUnknownPtr, IRectangle.IID, bOwnRef);
	}

	/**
	 * Has the same base call shape as the unchecked constructor above. The interface id comes from
	 * the caller instead of IRectangle.IID.
	 */
	protected IRectangleJCW(int iUnknownPtr, Guid iidActual, boolean bOwnRef) throws ComJniException
	{
		super(iUnknownPtr, iidActual, bOwnRef);
	}

	/**
	 * Application get_Application()
	 * Returns an object representing the Microsoft Excel application.
	 */
	public Application getApplication() throws ComJniException
	{
		Application mValue = (Application)null;
		Variant[] rgvArgs = 
		{
			new Variant(mValue, true), // out param
		};
		// Offset 28 is slot 7, the first IRectangle slot. Every other offset in this class counts
		// on from here in steps of 4.
		vtblCall(28, rgvArgs, IRectangle.IID);
		// The pointer is detached from the out element before the release loop below runs. The
		// wrapper is built with bOwnRef false, so by the convention documented on this class's
		// factories it does not release the reference when finalized.
		mValue = Application.getApplicationFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		// Every element is released, in and out alike, and only after the result has been copied
		// out of it. Each method in this class ends with this same loop.
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return mValue;
	}
	/**
	 * XlCreator get_Creator()                <font  color=#ff0000>read-only</font><br>
	 * Returns the code of the application that created the object.
	 * <br>
	 */
	public int getCreator() throws ComJniException
	{
		int lRetVal = (int)0;
		Variant[] rgvArgs = 
		{
			new Variant(lRetVal, (short)3, true), // out param
		};
		// Type code 3 is the standard VARTYPE for a 32-bit integer (VT_I4). The out element
		// carries that type so the native side writes an int into it.
		vtblCall(32, rgvArgs, IRectangle.IID);
		lRetVal = rgvArgs[0].toInt();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lRetVal;
	}
	/**
	 * IDispatch Parent()                <font  color=#ff0000>read-only</font><br>
	 * The parent of the specified object.
	 */
	public IDispatch getParent() throws ComJniException
	{
		IDispatch lppParent = (IDispatch)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppParent, true), // out param
		};
		vtblCall(36, rgvArgs, IRectangle.IID);
		// The parent comes back as a general IDispatch wrapper, not a typed one. The bOwnRef false
		// convention from getApplication applies here too.
		lppParent = IDispatchJCW.getIDispatchFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppParent;
	}
	/**
	 * Range BottomRightCell()                        
	 * Returns the range containing the bottom right cell. 
	 */
	public Range getBottomRightCell() throws ComJniException
	{
		Range lppRange = (Range)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppRange, true), // out param
		};
		vtblCall(40, rgvArgs, IRectangle.IID);
		// The bottom-right cell comes back as a Range wrapper with bOwnRef false.
		lppRange = RangeJCW.getRangeFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppRange;
	}
	/**
	 * Variant BringToFront()                        
	 * Moves the object to the front of the z-order. 
	 */
	public Variant bringToFront() throws ComJniException
	{
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRet, true), // out param
		};
		vtblCall(44, rgvArgs, IRectangle.IID);
		// The result is returned as whatever Variant the native method wrote into the out element.
		varRet = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant Copy()                        
	 * Copies the object to the Clipboard. 
	 */
	public Variant copy() throws ComJniException
	{
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRet, true), // out param
		};
		vtblCall(48, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant CopyPicture(
	 * int <i>Appearance</i> = 2, int <i>Format</i> = -4147)
	 * Copies the object as a picture to the Clipboard.
	 * @param Appearance Optional. An XlPictureAppearance
	 * constant that describes how the object will appear when pasted. The default value is 2.
	 * @param Format Optional. An XlCopyPictureFormat
	 * constant that specifies the format of the picture. The default value is xlPicture.
	 * <br>
	 */
	public Variant copyPicture() throws ComJniException
	{
		Variant varRet = new Variant();
		// These are the CopyPicture defaults given in the doc above. They are sent explicitly as
		// VT_I4 values rather than omitted, so the native call always receives both arguments.
		int Appearance = 2;
		int Format = -4147;
		Variant[] rgvArgs = 
		{
			new Variant(Appearance, (short)3, false), // in optional param
			new Variant(Format, (short)3, false), // in optional param
			new Variant(varRet, true), // out param
		};
		// Slot 52 takes Appearance, then Format, then the result. The result is read from index 2
		// because it is the third element.
		vtblCall(52, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[2].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant CopyPicture(
	 * int <i>Appearance</i> = 2, int <i>Format</i> = -4147)
	 * Copies the object as a picture to the Clipboard.
	 * @param Appearance Optional. An XlPictureAppearance
	 * constant that describes how the object will appear when pasted. The default value is 2.
	 * @param Format Optional. An XlCopyPictureFormat
	 * constant that specifies the format of the picture. The default value is xlPicture.
	 * <br>
	 */
	public Variant copyPicture(int Appearance) throws ComJniException
	{
		Variant varRet = new Variant();
		// Only Format falls back to its documented default. Appearance comes from the caller.
		int Format = -4147;
		Variant[] rgvArgs = 
		{
			new Variant(Appearance, (short)3, false), // in optional param
			new Variant(Format, (short)3, false), // in optional param
			new Variant(varRet, true), // out param
		};
		// This is the same slot 52 as the no-argument overload. Only the source of Appearance
		// differs.
		vtblCall(52, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[2].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant CopyPicture(
	 * int <i>Appearance</i> = 2, int <i>Format</i> = -4147)
	 * Copies the object as a picture to the Clipboard.
	 * @param Appearance Optional. An XlPictureAppearance
	 * constant that describes how the object will appear when pasted. The default value is 2.
	 * @param Format Optional. An XlCopyPictureFormat
	 * constant that specifies the format of the picture. The default value is xlPicture.
	 * <br>
	 */
	public Variant copyPicture(int Appearance, int Format) throws ComJniException
	{
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(Appearance, (short)3, false), // in optional param
			new Variant(Format, (short)3, false), // in optional param
			new Variant(varRet, true), // out param
		};
		// This is the same slot 52 again, with both arguments taken as given and no defaults
		// applied.
		vtblCall(52, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[2].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant Cut()                        
	 * Cuts the object to the Clipboard or paste it into the destination. 
	 */
	public Variant cut() throws ComJniException
	{
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRet, true), // out param
		};
		vtblCall(56, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant Delete()                        
	 * Deletes the object. 
	 */
	public Variant delete() throws ComJniException
	{
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRet, true), // out param
		};
		vtblCall(60, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * IDispatch Duplicate()                        
	 * Returns the duplicated object 
	 */
	public IDispatch duplicate() throws ComJniException
	{
		IDispatch lppObj = (IDispatch)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppObj, true), // out param
		};
		vtblCall(64, rgvArgs, IRectangle.IID);
		// The duplicate comes back as a general IDispatch wrapper with bOwnRef false.
		lppObj = IDispatchJCW.getIDispatchFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppObj;
	}
	/**
	 * VARIANT_BOOL get_Enabled()                        
	 * Indicates whether a control can respond to user-generated events.
	 * <code>True</code> if the control can respond to user-generated events.
	 */
	public boolean getEnabled() throws ComJniException
	{
		boolean lRefVal = false;
		Variant[] rgvArgs = 
		{
			new Variant(lRefVal, true), // out param
		};
		vtblCall(68, rgvArgs, IRectangle.IID);
		// The boolean out element is created without a type code. The boolean constructor sets its
		// own type.
		lRefVal = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lRefVal;
	}
	/**
	 * void put_Enabled(VARIANT_BOOL <i>rEnabled</i>)                        
	 * Indicates whether a control can respond to user-generated events.
	 * @param rEnabled <code>True</code> if the control can respond to user-generated events.
	 */
	public void setEnabled(boolean rEnabled) throws ComJniException
	{
		// A setter has one in element and no out element, so there is nothing to read back after
		// the call.
		Variant[] rgvArgs = 
		{
			new Variant(rEnabled, false), // in param
		};
		vtblCall(72, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * double get_Height()                        
	 * Returns the height, in points, of the object.
	 */
	public double getHeight() throws ComJniException
	{
		double lRefVal = (double)0.0;
		Variant[] rgvArgs = 
		{
			new Variant(lRefVal, (short)5, true), // out param
		};
		// Type code 5 is the standard VARTYPE for an 8-byte double (VT_R8). All point measures in
		// this class use it, both in and out.
		vtblCall(76, rgvArgs, IRectangle.IID);
		lRefVal = rgvArgs[0].getDouble();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lRefVal;
	}
	/**
	 * void put_Height(double <i>rHeight</i>)                        
	 * Sets the height, in points, of the object.
	 * @param rHeight The height, in points, of the object.
	 */
	public void setHeight(double rHeight) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(rHeight, (short)5, false), // in param
		};
		vtblCall(80, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * int get_Index()                        <font  color=#ff0000>read-only</font><br>
	 * Returns the relative position of the object in the containing collection.
	 */
	public int getIndex() throws ComJniException
	{
		int lRefVal = (int)0;
		Variant[] rgvArgs = 
		{
			new Variant(lRefVal, (short)3, true), // out param
		};
		vtblCall(84, rgvArgs, IRectangle.IID);
		// The index is read with getInt from a VT_I4 out element.
		lRefVal = rgvArgs[0].getInt();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lRefVal;
	}
	/**
	 * double get_Left()                        
	 * Returns the distance, in points, from the left edge of the object to 
	 * the left edge of column A.
	 */
	public double getLeft() throws ComJniException
	{
		double lRefVal = (double)0.0;
		Variant[] rgvArgs = 
		{
			new Variant(lRefVal, (short)5, true), // out param
		};
		vtblCall(88, rgvArgs, IRectangle.IID);
		lRefVal = rgvArgs[0].getDouble();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lRefVal;
	}
	/**
	 * void put_Left(double <i>rLeft</i>)                        
	 * Sets the distance, in points, from the left edge of the object to 
	 * the left edge of column A.
	 * @param rLeft The distance, in points, from the left edge of the object to 
	 * the left edge of column A.
	 */
	public void setLeft(double rLeft) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(rLeft, (short)5, false), // in param
		};
		vtblCall(92, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * VARIANT_BOOL get_Locked()                        
	 * Returns/sets whether an object is locked.
	 * <code>True</code> if an object is locked.
	 */
	public boolean getLocked() throws ComJniException
	{
		boolean lRefVal = false;
		Variant[] rgvArgs = 
		{
			new Variant(lRefVal, true), // out param
		};
		vtblCall(96, rgvArgs, IRectangle.IID);
		lRefVal = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lRefVal;
	}
	/**
	 * void put_Locked(VARIANT_BOOL <i>rLocked</i>)                        
	 * Returns/sets whether an object is locked.
	 * @param rLocked <code>True</code> if an object is locked.
	 */
	public void setLocked(boolean rLocked) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(rLocked, false), // in param
		};
		vtblCall(100, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * BSTR get_Name()                
	 */
	public String getName() throws ComJniException
	{
		String bstrRefVal = (String)null;
		Variant[] rgvArgs = 
		{
			new Variant(bstrRefVal, (short)8, true), // out param
		};
		// Type code 8 is the standard VARTYPE for a BSTR string (VT_BSTR). All string properties
		// in this class pass their values with it.
		vtblCall(104, rgvArgs, IRectangle.IID);
		bstrRefVal = rgvArgs[0].getString();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return bstrRefVal;
	}
	/**
	 * void put_Name(BSTR <i>bstrRefVal</i>)                
	 * @param bstrRefVal BSTR to which the name is set.
	 */
	public void setName(String bstrRefVal) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(bstrRefVal, (short)8, false), // in param
		};
		vtblCall(108, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * BSTR get_OnAction()                        
	 * Returns or sets the macro to run, as named by a macro sheet, or the name 
	 * of a macro entered in the Macro Options dialog box.
	 * @return The macro to run, as named by a macro sheet, or the name of a macro 
	 * entered in the Macro Options dialog box.
	 */
	public String getOnAction() throws ComJniException
	{
		String lpbstrReturnValue = (String)null;
		Variant[] rgvArgs = 
		{
			new Variant(lpbstrReturnValue, (short)8, true), // out param
		};
		vtblCall(112, rgvArgs, IRectangle.IID);
		lpbstrReturnValue = rgvArgs[0].getString();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lpbstrReturnValue;
	}
	/**
	 * void put_OnAction(BSTR <i>lpbstrReturnValue</i>)                        
	 * Returns or sets the macro to run, as named by a macro sheet, or the name 
	 * of a macro entered in the Macro Options dialog box.
	 * @param lpbstrReturnValue The macro to run, as named by a macro sheet, or the name of a macro 
	 * entered in the Macro Options dialog box.
	 */
	public void setOnAction(String lpbstrReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lpbstrReturnValue, (short)8, false), // in param
		};
		vtblCall(116, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Variant get_Placement()                        
	 * Returns or sets the way that a control is attached to the cells below it.
	 * @return The way a control is attached to the cells below it. XlPlacement
	 */
	public Variant getPlacement() throws ComJniException
	{
		Variant varRetVal = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRetVal, true), // out param
		};
		vtblCall(120, rgvArgs, IRectangle.IID);
		varRetVal = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRetVal;
	}
	/**
	 * void put_Placement(Variant <i>varRetVal</i>)                        
	 * Returns or sets the way that a control is attached to the cells below it.
	 * @param varRetVal The way a control is attached to the cells below it. XlPlacement
	 */
	public void setPlacement(Variant varRetVal) throws ComJniException
	{
		// Variant in arguments go through createVTblVArg, while primitive and String arguments are
		// wrapped with new Variant.
		Variant[] rgvArgs = 
		{
			createVTblVArg(varRetVal), // in Variant
		};
		vtblCall(124, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * VARIANT_BOOL get_PrintObject()                        
	 * Returns True if the object is to be printed.
	 * <code>true</code> if the object is to be printed.
	 */
	public boolean getPrintObject() throws ComJniException
	{
		boolean lReturnValue = false;
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, true), // out param
		};
		vtblCall(128, rgvArgs, IRectangle.IID);
		lReturnValue = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lReturnValue;
	}
	/**
	 * void put_PrintObject(VARIANT_BOOL <i>lReturnValue</i>)                        
	 * Sets whether the object is to be printed.
	 * @param lReturnValue <code>true</code> if the object is to be printed.
	 */
	public void setPrintObject(boolean lReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, false), // in param
		};
		vtblCall(132, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Variant Select(                        
	 * Selects the object. 
	 * @param Replace Value describing replace selection.</p>
	 */
	public Variant select() throws ComJniException
	{
		// Replace is sent as an omitted argument, the same way getCharacters and checkSpelling
		// pass their unsupplied optional arguments.
		Variant Replace = Variant.createNoParam();
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			createVTblVArg(Replace), // in Variant
			new Variant(varRet, true), // out param
		};
		vtblCall(136, rgvArgs, IRectangle.IID);
		// The result is at index 1 because the single in argument comes first.
		varRet = rgvArgs[1].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant Select(                        
	 * Selects the object. 
	 * @param Replace Value describing replace selection.</p>
	 */
	public Variant select(Variant Replace) throws ComJniException
	{
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			createVTblVArg(Replace), // in Variant
			new Variant(varRet, true), // out param
		};
		vtblCall(136, rgvArgs, IRectangle.IID);
		// The Replace Variant from the caller goes through createVTblVArg, like every other
		// Variant in argument in this class.
		varRet = rgvArgs[1].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant SendToBack()                        
	 * Moves the object to the back of the z-order. 
	 */
	public Variant sendToBack() throws ComJniException
	{
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRet, true), // out param
		};
		vtblCall(140, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * double get_Top()                        
	 * Returns the distance, in points, from the top edge of the object to the 
	 * top of row 1.
	 */
	public double getTop() throws ComJniException
	{
		double lReturnValue = (double)0.0;
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, (short)5, true), // out param
		};
		vtblCall(144, rgvArgs, IRectangle.IID);
		lReturnValue = rgvArgs[0].getDouble();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lReturnValue;
	}
	/**
	 * void put_Top(double <i>lReturnValue</i>)                        
	 * Sets the distance, in points, from the top edge of the object to the 
	 * top of row 1.
	 * @param lReturnValue The distance, in points, from the top edge of the object to the 
	 * top of row 1.
	 */
	public void setTop(double lReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, (short)5, false), // in param
		};
		vtblCall(148, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Range TopLeftCell()                        
	 * Returns the range containing the top left cell.
	 */
	public Range getTopLeftCell() throws ComJniException
	{
		Range lppRange = (Range)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppRange, true), // out param
		};
		vtblCall(152, rgvArgs, IRectangle.IID);
		lppRange = RangeJCW.getRangeFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppRange;
	}
	/**
	 * VARIANT_BOOL get_Visible()                        
	 * Returns or sets a value that indicates if the object is visible.
	 * <code>True</code> if the object is visible.
	 */
	public boolean getVisible() throws ComJniException
	{
		boolean lpfReturnValue = false;
		Variant[] rgvArgs = 
		{
			new Variant(lpfReturnValue, true), // out param
		};
		vtblCall(156, rgvArgs, IRectangle.IID);
		lpfReturnValue = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lpfReturnValue;
	}
	/**
	 * void put_Visible(VARIANT_BOOL <i>lpfReturnValue</i>)                        
	 * Returns or sets a value that indicates if the object is visible.
	 * @param lpfReturnValue <code>True</code> if the object is visible.
	 */
	public void setVisible(boolean lpfReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lpfReturnValue, false), // in param
		};
		vtblCall(160, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * double get_Width()                        
	 * Returns or sets the width, in points, of the object.
	 * @return The width, in points, of the object.
	 */
	public double getWidth() throws ComJniException
	{
		double plWidth = (double)0.0;
		Variant[] rgvArgs = 
		{
			new Variant(plWidth, (short)5, true), // out param
		};
		vtblCall(164, rgvArgs, IRectangle.IID);
		plWidth = rgvArgs[0].getDouble();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return plWidth;
	}
	/**
	 * void put_Width(double <i>plWidth</i>)                        
	 * Returns or sets the width, in points, of the object.
	 * @param plWidth The width, in points, of the object.
	 */
	public void setWidth(double plWidth) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(plWidth, (short)5, false), // in param
		};
		vtblCall(168, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * int get_ZOrder()                        
	 * Returns a value that represents the z-order of the object.
	 */
	public int getZOrder() throws ComJniException
	{
		int plZOrder = (int)0;
		Variant[] rgvArgs = 
		{
			new Variant(plZOrder, (short)3, true), // out param
		};
		vtblCall(172, rgvArgs, IRectangle.IID);
		plZOrder = rgvArgs[0].getInt();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return plZOrder;
	}
	/**
	 * ShapeRange get_ShapeRange()                        
	 * Returns the shape range corresponding to this drawing object.
	 * @return The shape range corresponding to this drawing object.
	 */
	public ShapeRange getShapeRange() throws ComJniException
	{
		ShapeRange lppShapeRange = (ShapeRange)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppShapeRange, true), // out param
		};
		vtblCall(176, rgvArgs, IRectangle.IID);
		// The shape range comes back as a ShapeRange wrapper with bOwnRef false.
		lppShapeRange = ShapeRangeJCW.getShapeRangeFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppShapeRange;
	}
	/**
	 * VARIANT_BOOL get_AddIndent()                        
	 * <code>True</code> if the text automatically indents when the text is aligned to the
	 * edge of the cell. Applies only to horizontal alignment — left or right.
	 */
	public boolean getAddIndent() throws ComJniException
	{
		boolean lReturnValue = false;
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, true), // out param
		};
		vtblCall(180, rgvArgs, IRectangle.IID);
		lReturnValue = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lReturnValue;
	}
	/**
	 * void put_AddIndent(VARIANT_BOOL <i>lReturnValue</i>)                        
	 * <code>True</code> if the text automatically indents when the text is aligned to the
	 * edge of the cell. Applies only to horizontal alignment — left or right.
	 * @param lReturnValue <code>True</code> if the text automatically indents when the text is aligned to the
	 * edge of the cell. Applies only to horizontal alignment — left or right.
	 */
	public void setAddIndent(boolean lReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, false), // in param
		};
		vtblCall(184, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Variant get_AutoScaleFont()                                
	 * <code>True</code> if the text font sizes are automatically scaled when the
	 * object is resized.
	 */
	public Variant getAutoScaleFont() throws ComJniException
	{
		Variant varRetVal = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRetVal, true), // out param
		};
		vtblCall(188, rgvArgs, IRectangle.IID);
		// AutoScaleFont is handled as a Variant both ways, unlike AutoSize, which uses a boolean.
		varRetVal = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRetVal;
	}
	/**
	 * void put_AutoScaleFont(Variant <i>varRetVal</i>)                                
	 * @param varRetVal <code>True</code> if the text font sizes are automatically scaled when the
	 * object is resized.
	 */
	public void setAutoScaleFont(Variant varRetVal) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			createVTblVArg(varRetVal), // in Variant
		};
		vtblCall(192, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * VARIANT_BOOL get_AutoSize()                        
	 * <code>True</code> if the object is automatically resized to fit the text it contains.
	 */
	public boolean getAutoSize() throws ComJniException
	{
		boolean lpfAutoSize = false;
		Variant[] rgvArgs = 
		{
			new Variant(lpfAutoSize, true), // out param
		};
		vtblCall(196, rgvArgs, IRectangle.IID);
		lpfAutoSize = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lpfAutoSize;
	}
	/**
	 * void put_AutoSize(VARIANT_BOOL <i>lpfAutoSize</i>)                        
	 * <code>True</code> if the object is automatically resized to fit the text it contains.
	 * @param lpfAutoSize <code>True</code> if the object is automatically resized to fit the text it contains.
	 */
	public void setAutoSize(boolean lpfAutoSize) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lpfAutoSize, false), // in param
		};
		vtblCall(200, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * BSTR get_Caption()                        
	 * Returns the text displayed on the object.
	 * @return The text displayed on the object.
	 */
	public String getCaption() throws ComJniException
	{
		String lpbstrCaption = (String)null;
		Variant[] rgvArgs = 
		{
			new Variant(lpbstrCaption, (short)8, true), // out param
		};
		vtblCall(204, rgvArgs, IRectangle.IID);
		lpbstrCaption = rgvArgs[0].getString();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lpbstrCaption;
	}
	/**
	 * void put_Caption(BSTR <i>lpbstrCaption</i>)                        
	 * Sets the text displayed on the object.
	 * @param lpbstrCaption The text displayed on the object.
	 */
	public void setCaption(String lpbstrCaption) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lpbstrCaption, (short)8, false), // in param
		};
		vtblCall(208, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Characters Characters(                        <font  color=#ff0000>read-only</font><br>
	 * Returns a reference to a <b>Characters</b> object representing all of the
	 * characters within the object text; both Start and Length are passed as omitted.
	 */
	public Characters getCharacters() throws ComJniException
	{
		// One omitted-argument Variant is used for both Start and Length. createVTblVArg is called
		// once for each position, so the array gets a separate entry for each argument.
		Variant NoParam = Variant.createNoParam();
		Characters lppCharacters = (Characters)null;
		Variant[] rgvArgs = 
		{
			createVTblVArg(NoParam), // in Variant (Start)
			createVTblVArg(NoParam), // in Variant (Length)
			new Variant(lppCharacters, true), // out param
		};
		vtblCall(212, rgvArgs, IRectangle.IID);
		// The result is at index 2, after Start and Length. All three getCharacters overloads use
		// slot 212 and this index.
		lppCharacters = CharactersJCW.getCharactersFromComPtr(rgvArgs[2].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppCharacters;
	}
	/**
	 * Characters Characters(                        <font  color=#ff0000>read-only</font><br>
	 * @param Start The first character to return.
	 * <br>
	 * Returns a reference to a <b>Characters</b> object representing a range of 
	 * characters within the object text; Length is passed as omitted.
	 */
	public Characters getCharacters(Variant Start) throws ComJniException
	{
		// Only Length is omitted. Start comes from the caller.
		Variant Length = Variant.createNoParam();
		Characters lppCharacters = (Characters)null;
		Variant[] rgvArgs = 
		{
			createVTblVArg(Start), // in Variant
			createVTblVArg(Length), // in Variant
			new Variant(lppCharacters, true), // out param
		};
		vtblCall(212, rgvArgs, IRectangle.IID);
		lppCharacters = CharactersJCW.getCharactersFromComPtr(rgvArgs[2].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppCharacters;
	}
	/**
	 * Characters Characters(                        <font  color=#ff0000>read-only</font><br>
	 * @param Start The first character to return.
	 * @param Length The number of characters to return.
	 * <br>
	 * Returns a reference to a <b>Characters</b> object representing a range of 
	 * characters within the object text.
	 */
	public Characters getCharacters(Variant Start, Variant Length) throws ComJniException
	{
		Characters lppCharacters = (Characters)null;
		Variant[] rgvArgs = 
		{
			createVTblVArg(Start), // in Variant
			createVTblVArg(Length), // in Variant
			new Variant(lppCharacters, true), // out param
		};
		vtblCall(212, rgvArgs, IRectangle.IID);
		lppCharacters = CharactersJCW.getCharactersFromComPtr(rgvArgs[2].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppCharacters;
	}
	/**
	 * Variant CheckSpelling(                        
	 * Checks the spelling of the object text; all optional arguments are passed
	 * as omitted.
	 */
	public Variant checkSpelling() throws ComJniException
	{
		// All four optional arguments are passed as omitted, in the order CustomDictionary,
		// IgnoreUppercase, AlwaysSuggest, SpellLanguage. The result follows them.
		Variant NoParam = Variant.createNoParam();
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			createVTblVArg(NoParam), // in optional Variant (CustomDictionary)
			createVTblVArg(NoParam), // in optional Variant (IgnoreUppercase)
			createVTblVArg(NoParam), // in optional Variant (AlwaysSuggest)
			createVTblVArg(NoParam), // in optional Variant (SpellLanguage)
			new Variant(varRet, true), // out param
		};
		vtblCall(216, rgvArgs, IRectangle.IID);
		// The result is at index 4, after the four optional arguments. Every checkSpelling
		// overload uses slot 216 and this index.
		varRet = rgvArgs[4].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant CheckSpelling(                        
	 * @param CustomDictionary Optional variant. The name of a custom dictionary to be temporarily 
	 * included during the spell check. 
	 * <br>
	 * The remaining optional arguments are passed as omitted.
	 */
	public Variant checkSpelling(Variant CustomDictionary) throws ComJniException
	{
		// The arguments the caller did not supply are filled with an omitted-argument Variant. The
		// argument count and order stay the same as in the full overload.
		Variant NoParam = Variant.createNoParam();
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			createVTblVArg(CustomDictionary), // in optional Variant
			createVTblVArg(NoParam), // in optional Variant (IgnoreUppercase)
			createVTblVArg(NoParam), // in optional Variant (AlwaysSuggest)
			createVTblVArg(NoParam), // in optional Variant (SpellLanguage)
			new Variant(varRet, true), // out param
		};
		vtblCall(216, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[4].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant CheckSpelling(                        
	 * @param CustomDictionary Optional variant. The name of a custom dictionary to be temporarily 
	 * included during the spell check. 
	 * @param IgnoreUppercase Optional variant. <code>True</code> if you want the spelling checker to ignore any 
	 * word containing all capital letters — acronyms, for example. 
	 * <br>
	 * The remaining optional arguments are passed as omitted.
	 */
	public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase) throws ComJniException
	{
		// The two trailing optional arguments are passed as omitted. Position in the array, not
		// name, tells the native side which argument is which.
		Variant NoParam = Variant.createNoParam();
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			createVTblVArg(CustomDictionary), // in optional Variant
			createVTblVArg(IgnoreUppercase), // in optional Variant
			createVTblVArg(NoParam), // in optional Variant (AlwaysSuggest)
			createVTblVArg(NoParam), // in optional Variant (SpellLanguage)
			new Variant(varRet, true), // out param
		};
		vtblCall(216, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[4].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant CheckSpelling(                        
	 * @param CustomDictionary Optional variant. The name of a custom dictionary to be temporarily 
	 * included during the spell check. 
	 * @param IgnoreUppercase Optional variant. <code>True</code> if you want the spelling checker to ignore any 
	 * word containing all capital letters — acronyms, for example. 
	 * @param AlwaysSuggest Optional variant. <code>True</code> if you want the spelling checker to perform 
	 * spelling suggestions in the dialog box automatically. 
	 * <br>
	 * SpellLanguage is passed as omitted.
	 */
	public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest) throws ComJniException
	{
		// Only SpellLanguage is omitted here.
		Variant SpellLanguage = Variant.createNoParam();
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			createVTblVArg(CustomDictionary), // in optional Variant
			createVTblVArg(IgnoreUppercase), // in optional Variant
			createVTblVArg(AlwaysSuggest), // in optional Variant
			createVTblVArg(SpellLanguage), // in optional Variant
			new Variant(varRet, true), // out param
		};
		vtblCall(216, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[4].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Variant CheckSpelling(                        
	 * @param CustomDictionary Optional variant. The name of a custom dictionary to be temporarily 
	 * included during the spell check. 
	 * @param IgnoreUppercase Optional variant. <code>True</code> if you want the spelling checker to ignore any 
	 * word containing all capital letters — acronyms, for example. 
	 * @param AlwaysSuggest Optional variant. <code>True</code> if you want the spelling checker to perform 
	 * spelling suggestions in the dialog box automatically. 
	 * @param SpellLanguage Optional variant. The language to check.
	 */
	public Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase, Variant AlwaysSuggest, Variant SpellLanguage) throws ComJniException
	{
		// Every argument comes from the caller, and none is replaced with an omitted value.
		Variant varRet = new Variant();
		Variant[] rgvArgs = 
		{
			createVTblVArg(CustomDictionary), // in optional Variant
			createVTblVArg(IgnoreUppercase), // in optional Variant
			createVTblVArg(AlwaysSuggest), // in optional Variant
			createVTblVArg(SpellLanguage), // in optional Variant
			new Variant(varRet, true), // out param
		};
		vtblCall(216, rgvArgs, IRectangle.IID);
		varRet = rgvArgs[4].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRet;
	}
	/**
	 * Font get_Font()                                 
	 * Returns an object that represents the font of the object.
	 */
	public Font getFont() throws ComJniException
	{
		Font lppFont = (Font)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppFont, true), // out param
		};
		vtblCall(220, rgvArgs, IRectangle.IID);
		// The font comes back as a Font wrapper with bOwnRef false.
		lppFont = FontJCW.getFontFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppFont;
	}
	/**
	 * BSTR get_Formula()                        
	 * Returns the formula for the object.
	 */
	public String getFormula() throws ComJniException
	{
		String lpbstrFormula = (String)null;
		Variant[] rgvArgs = 
		{
			new Variant(lpbstrFormula, (short)8, true), // out param
		};
		vtblCall(224, rgvArgs, IRectangle.IID);
		lpbstrFormula = rgvArgs[0].getString();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lpbstrFormula;
	}
	/**
	 * void put_Formula(BSTR <i>Formula</i>)                        
	 * Sets the formula for the object.
	 * @param Formula The formula.
	 * <br>
	 */
	public void setFormula(String Formula) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(Formula, (short)8, false), // in param
		};
		// The formula is sent as a VT_BSTR in argument at slot 228, next to its getter at 224.
		vtblCall(228, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Variant get_HorizontalAlignment()                        
	 * Returns or sets the horizontal alignment for the object.
	 * @return The horizontal alignment for the object. Can be one of the following 
	 * XlHAlign constants: xlHAlignCenter, xlHAlignCenterAcrossSelection, 
	 * xlHAlignDistributed, xlHAlignFill, xlHAlignGeneral, xlHAlignJustify, 
	 * xlHAlignLeft, or xlHAlignRight.
	 */
	public Variant getHorizontalAlignment() throws ComJniException
	{
		Variant varRetVal = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRetVal, true), // out param
		};
		vtblCall(232, rgvArgs, IRectangle.IID);
		varRetVal = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRetVal;
	}
	/**
	 * void put_HorizontalAlignment(Variant <i>varRetVal</i>)                        
	 * Returns or sets the horizontal alignment for the object.
	 * @param varRetVal The horizontal alignment for the object. Can be one of the following 
	 * XlHAlign constants: xlHAlignCenter, xlHAlignCenterAcrossSelection, 
	 * xlHAlignDistributed, xlHAlignFill, xlHAlignGeneral, xlHAlignJustify, 
	 * xlHAlignLeft, or xlHAlignRight.
	 */
	public void setHorizontalAlignment(Variant varRetVal) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			createVTblVArg(varRetVal), // in Variant
		};
		// The alignment value is passed as the caller's Variant through createVTblVArg, with no
		// conversion in Java.
		vtblCall(236, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * VARIANT_BOOL get_LockedText()                        
	 * Returns or sets whether an object's contents are locked when the sheet
	 * is protected.
	 * @return <code>True</code> if an object's contents are locked when the sheet
	 * is protected.
	 */
	public boolean getLockedText() throws ComJniException
	{
		boolean lReturnValue = false;
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, true), // out param
		};
		vtblCall(240, rgvArgs, IRectangle.IID);
		lReturnValue = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lReturnValue;
	}
	/**
	 * void put_LockedText(VARIANT_BOOL <i>lReturnValue</i>)                        
	 * Returns or sets whether an object's contents are locked when the sheet
	 * is protected.
	 * @param lReturnValue <code>True</code> if an object's contents are locked when the sheet
	 * is protected. 
	 */
	public void setLockedText(boolean lReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lReturnValue, false), // in param
		};
		vtblCall(244, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Variant get_Orientation()                        
	 * Returns the text orientation of the object.
	 */
	public Variant getOrientation() throws ComJniException
	{
		Variant varRetVal = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRetVal, true), // out param
		};
		vtblCall(248, rgvArgs, IRectangle.IID);
		varRetVal = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRetVal;
	}
	/**
	 * void put_Orientation(Variant <i>varRetVal</i>)                        
	 * Sets the text orientation of the object.
	 */
	public void setOrientation(Variant varRetVal) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			createVTblVArg(varRetVal), // in Variant
		};
		vtblCall(252, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * BSTR get_Text()                        
	 * Returns the text displayed in the object.
	 */
	public String getText() throws ComJniException
	{
		String lpbstrText = (String)null;
		Variant[] rgvArgs = 
		{
			new Variant(lpbstrText, (short)8, true), // out param
		};
		vtblCall(256, rgvArgs, IRectangle.IID);
		lpbstrText = rgvArgs[0].getString();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lpbstrText;
	}
	/**
	 * void put_Text(BSTR <i>lpbstrText</i>)                        
	 * Sets the text displayed in the object.
	 * @param lpbstrText The text displayed in the object.
	 */
	public void setText(String lpbstrText) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lpbstrText, (short)8, false), // in param
		};
		vtblCall(260, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Variant get_VerticalAlignment()                        
	 * Returns or sets the vertical alignment for the object.
	 * @return The vertical alignment for the object. Can be one of the following 
	 * XlVAlign constants: xlVAlignBottom, xlVAlignCenter, xlVAlignDistributed, 
	 * xlVAlignJustify, or xlVAlignTop.
	 */
	public Variant getVerticalAlignment() throws ComJniException
	{
		Variant varRetVal = new Variant();
		Variant[] rgvArgs = 
		{
			new Variant(varRetVal, true), // out param
		};
		vtblCall(264, rgvArgs, IRectangle.IID);
		varRetVal = rgvArgs[0].getVariant();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return varRetVal;
	}
	/**
	 * void put_VerticalAlignment(Variant <i>varRetVal</i>)                        
	 * Returns or sets the vertical alignment for the object.
	 * @param varRetVal The vertical alignment for the object. Can be one of the following 
	 * XlVAlign constants: xlVAlignBottom, xlVAlignCenter, xlVAlignDistributed, 
	 * xlVAlignJustify, or xlVAlignTop.
	 */
	public void setVerticalAlignment(Variant varRetVal) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			createVTblVArg(varRetVal), // in Variant
		};
		vtblCall(268, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * int get_ReadingOrder()                        
	 * The reading order for the object. Can be one of the following constants: 
	 * xlContext, xlLTR, or xlRTL.
	 */
	public int getReadingOrder() throws ComJniException
	{
		int pdwReadingOrder = (int)0;
		Variant[] rgvArgs = 
		{
			new Variant(pdwReadingOrder, (short)3, true), // out param
		};
		vtblCall(272, rgvArgs, IRectangle.IID);
		// The reading order is read with getInt from a VT_I4 out element.
		pdwReadingOrder = rgvArgs[0].getInt();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return pdwReadingOrder;
	}
	/**
	 * void put_ReadingOrder(int <i>pdwReadingOrder</i>)                        
	 * The reading order for the object. Can be one of the following constants: 
	 * xlContext, xlLTR, or xlRTL.
	 * @param pdwReadingOrder The reading order for the object. Can be one of the following constants: 
	 * xlContext, xlLTR, or xlRTL.
	 */
	public void setReadingOrder(int pdwReadingOrder) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(pdwReadingOrder, (short)3, false), // in param
		};
		// The reading order is sent as a VT_I4 in argument at slot 276, next to its getter at 272.
		vtblCall(276, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * Border get_Border()                        
	 * Returns all of the borders for the object. 
	 * @return A Border object representing all of the 
	 * borders for the object.
	 */
	public Border getBorder() throws ComJniException
	{
		Border lppBorder = (Border)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppBorder, true), // out param
		};
		vtblCall(280, rgvArgs, IRectangle.IID);
		// The border comes back as a Border wrapper with bOwnRef false.
		lppBorder = BorderJCW.getBorderFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppBorder;
	}
	/**
	 * Interior get_Interior()                        
	 * Returns the interior of the object. 
	 * @return An Interior object representing the
	 * interior of the object.
	 */
	public Interior getInterior() throws ComJniException
	{
		Interior lppInterior = (Interior)null;
		Variant[] rgvArgs = 
		{
			new Variant(lppInterior, true), // out param
		};
		vtblCall(284, rgvArgs, IRectangle.IID);
		// The interior comes back as an Interior wrapper with bOwnRef false.
		lppInterior = InteriorJCW.getInteriorFromComPtr(rgvArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppInterior;
	}
	/**
	 * VARIANT_BOOL get_Shadow()                        
	 * Returns or sets a value that indicates if the object has a shadow.
	 * <code>True</code> if the object has a shadow.
	 */
	public boolean getShadow() throws ComJniException
	{
		boolean lppReturnValue = false;
		Variant[] rgvArgs = 
		{
			new Variant(lppReturnValue, true), // out param
		};
		vtblCall(288, rgvArgs, IRectangle.IID);
		lppReturnValue = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppReturnValue;
	}
	/**
	 * void put_Shadow(VARIANT_BOOL <i>lppReturnValue</i>)                        
	 * Returns or sets a value that indicates if the object has a shadow.
	 * @param lppReturnValue <code>True</code> if the object has a shadow.
	 */
	public void setShadow(boolean lppReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lppReturnValue, false), // in param
		};
		vtblCall(292, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}
	/**
	 * VARIANT_BOOL get_RoundedCorners()                        
	 * Returns or sets a value that indicates if the shape uses rounded corners.
	 * <code>true</code> if the shape uses rounded corners.
	 */
	public boolean getRoundedCorners() throws ComJniException
	{
		boolean lppReturnValue = false;
		Variant[] rgvArgs = 
		{
			new Variant(lppReturnValue, true), // out param
		};
		vtblCall(296, rgvArgs, IRectangle.IID);
		lppReturnValue = rgvArgs[0].getBoolean();
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
		return lppReturnValue;
	}
	/**
	 * void put_RoundedCorners(VARIANT_BOOL <i>lppReturnValue</i>)                        
	 * Returns or sets a value that indicates if the shape uses rounded corners.
	 * @param lppReturnValue <code>true</code> if the shape uses rounded corners.
	 */
	public void setRoundedCorners(boolean lppReturnValue) throws ComJniException
	{
		Variant[] rgvArgs = 
		{
			new Variant(lppReturnValue, false), // in param
		};
		// Slot 300 (offset 300 / 4 = 75) is the last slot this class calls.
		vtblCall(300, rgvArgs, IRectangle.IID);
		for (int i = 0; i < rgvArgs.length; i++)
			rgvArgs[i].release();
	}

}
