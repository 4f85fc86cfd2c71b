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
import jcw.Excel.IDrawing;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Java wrapper for the IDrawing interface.
 *
 * <p>Each method calls the matching entry of the COM object's IDrawing vtable.
 *
 */
public class IDrawingJCW extends IDispatchJCW implements IDrawing, IDispatch {
	/**
	 * A zero pointer gives null instead of a wrapper, so callers must check the result for null.
	 * This overload passes no IID and hands only the pointer and the addRef flag to the
	 * superclass.
	 */
	public static IDrawing getIDrawingFromComPtr(int comPtr, boolean addRef) throws ComJniException {
		return (comPtr == 0)?null:new IDrawingJCW(comPtr,addRef);
	}
	/**
	 * Zero again maps to null. Otherwise the wrapper is bound to IDrawing.IID and the addRef
	 * choice is left to the superclass.
	 */
	public static IDrawing getIDrawingFromComPtr(int comPtr) throws ComJniException {
		return (comPtr == 0)?null:new IDrawingJCW(comPtr);
	}
	/**
	 * A null IUnknown gives null. Otherwise the wrapper is built from the existing unknown against
	 * IDrawing.IID.
	 */
	public static IDrawing getIDrawingFromUnknown(IUnknown unknown) throws ComJniException {
		return (unknown == null)?null:new IDrawingJCW(unknown);
	}
	public static IDrawing convertComPtrToIDrawing(int comPtr, boolean addRef) throws ComJniException {
		// Unlike getIDrawingFromComPtr(int, boolean), this binds to IDrawing.IID and forwards the
		// caller's addRef choice.
		return (comPtr == 0)?null:new IDrawingJCW(comPtr,true,addRef);
	}
	protected IDrawingJCW(int comPtr, boolean addRef) throws ComJniException {
		// The constructors are protected, so outside code gets wrappers through the static
		// factories, which turn a zero pointer or a null unknown into null.
		super(comPtr,addRef);
	}
	protected IDrawingJCW(int comPtr) throws ComJniException {
		super(comPtr,IDrawing.IID);
	}
	protected IDrawingJCW(int comPtr, Guid iid) throws ComJniException {
		super(comPtr,iid);
	}
	protected IDrawingJCW(IUnknown unknown) throws ComJniException {
		super(unknown,IDrawing.IID);
	}
	protected IDrawingJCW(IUnknown unknown, Guid iid) throws ComJniException {
		super(unknown,iid);
	}
	protected IDrawingJCW(int comPtr, boolean fromGetActive, boolean addRef) throws ComJniException {
		super(comPtr,IDrawing.IID,addRef);
	}
	protected IDrawingJCW(int comPtr, Guid iid, boolean addRef) throws ComJniException {
		super(comPtr,iid,addRef);
	}
	/**
	* Gets the application for the object.
	*
	* @returns the application for the object.
	*/
	@Override
	public Application getApplication() throws ComJniException {
		// Every call below uses one layout: the inputs in declaration order, then one result slot
		// marked true, which the callee fills and which is read back after vtblCall. The starting
		// retVal only gives the result slot its type.
		Application retVal = (Application) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		// Offsets are byte offsets into the vtable, 4 bytes per entry. 28 / 4 is slot 7, the first
		// entry after the three IUnknown and four IDispatch methods. Each later entry is 4 bytes
		// further on, so the numbers must follow the interface's declaration order exactly.
		// Inserting or reordering a method shifts every offset after it.
		vtblCall(28,methodParams,IDrawing.IID);
		// The pointer is detached from the result slot before the release loop. addRef false gives
		// the wrapper the reference the callee returned instead of taking a second one.
		retVal = Application.getApplicationFromComPtr(methodParams[0].detachUnknownPtr(),false);
		// Every slot is released, the result slot included. Any value must be read out before this
		// loop, never after it.
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the application to which this object belongs.
	*
	* @returns an integer code representing the creating application.
	*/
	@Override
	public int getCreator() throws ComJniException {
		int retVal = 0;
		Variant[] methodParams = new Variant[1];
			// (short) 3 is the VARIANT type VT_I4, a 32-bit integer that matches the int return.
			methodParams[0] = new Variant(retVal,(short) 3,true);
		vtblCall(32,methodParams,IDrawing.IID);
		// The int is read from the result slot before the slot is released.
		retVal = methodParams[0].toInt();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the parent of this object.
	*
	* @returns the parent of the object.
	*/
	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch retVal = (IDispatch) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		// The parent has no fixed type, so it comes back wrapped only as IDispatch.
		vtblCall(36,methodParams,IDrawing.IID);
		// This is the same hand-off as in getApplication: detach first, then wrap with addRef
		// false.
		retVal = IDispatchJCW.getIDispatchFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the bottom-right cell for the drawing.
	*
	* @returns the bottom-right cell for the drawing.
	*/
	@Override
	public Range getBottomRightCell() throws ComJniException {
		Range retVal = (Range) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(40,methodParams,IDrawing.IID);
		// The Range wrapper takes over the detached reference in the same way.
		retVal = RangeJCW.getRangeFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Brings the drawing to the front of the z-order.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant bringToFront() throws ComJniException {
		// For methods that return a VARIANT, the value the callee wrote is passed through without
		// conversion. getVariant reads it before the release loop.
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(44,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Copies a shape or range of shapes to the Clipboard.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant copy() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(48,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Copies a range of shapes to the Clipboard as a picture.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant copyPicture() throws ComJniException {
		// Omitted arguments are filled with fixed values, 2 for appearance and -4147 for format.
		// The one-argument overload uses the same format value, so a change to either default must
		// be made in both places.
		return copyPicture(2,-4147);
	}
	@Override
	public Variant copyPicture(int appearance) throws ComJniException {
		// Only format takes its default here, and it must stay equal to the one in the no-argument
		// overload.
		return copyPicture(appearance,-4147);
	}
	/**
	* Copies a range of shapes to the Clipboard as a picture.
	*
	* @param appearance An XlPictureAppearance constant representing the appearance of the object when it is copied to the Clipboard.
	* @param format An XlCopyPictureFormat constant representing the format of the object when it is copied to the Clipboard.
	* @returns the result of the call.
	*/
	@Override
	public Variant copyPicture(int appearance, int format) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[3];
			// Both integer arguments go in as VT_I4 inputs, marked false, in the order appearance
			// then format. They come before the result slot.
			methodParams[0] = new Variant(appearance,(short) 3,false);
			methodParams[1] = new Variant(format,(short) 3,false);
			methodParams[2] = new Variant(retVal,true);
		vtblCall(52,methodParams,IDrawing.IID);
		// The result slot is index 2, after the two inputs. The index has to move if the argument
		// list changes.
		retVal = methodParams[2].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Cuts a shape or range of shapes to the Clipboard.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant cut() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(56,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Deletes a shape or range of shapes.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant delete() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(60,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Duplicates a shape or range of shapes.
	*
	* @returns IDispatch representing the duplicated shape or range of shapes.
	*/
	@Override
	public IDispatch duplicate() throws ComJniException {
		IDispatch retVal = (IDispatch) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(64,methodParams,IDrawing.IID);
		// The duplicate comes back as a plain IDispatch and takes over the detached reference, as
		// getParent does.
		retVal = IDispatchJCW.getIDispatchFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the enabled state of the drawing.
	*
	* @returns a Boolean value indicating whether the drawing is enabled.
	*/
	@Override
	public boolean getEnabled() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			// The boolean constructor sets the Variant type itself, so no type code is passed
			// here, unlike the int, double and String slots.
			methodParams[0] = new Variant(retVal,true);
		vtblCall(68,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the enabled state of the drawing.
	*
	* @param arg0 A Boolean value indicating whether the drawing is enabled.
	* @returns void
	*/
	@Override
	public void setEnabled(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			// Setters send one input slot and no result slot. The put entry sits 4 bytes after its
			// get entry: 68 for the getter, 72 for the setter.
			methodParams[0] = new Variant(arg0,false);
		vtblCall(72,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the height of the shape or drawing object.
	*
	* @returns a Double value representing the height of the shape or drawing object.
	*/
	@Override
	public double getHeight() throws ComJniException {
		// 0.0 only seeds the slot. The value returned is whatever getDouble reads after the call.
		double retVal = 0.0;
		Variant[] methodParams = new Variant[1];
			// (short) 5 is VT_R8, a double, matching the double return.
			methodParams[0] = new Variant(retVal,(short) 5,true);
		vtblCall(76,methodParams,IDrawing.IID);
		retVal = methodParams[0].getDouble();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the height of the shape or drawing object.
	*
	* @param arg0 A Double value representing the height of the shape or drawing object.
	* @returns void
	*/
	@Override
	public void setHeight(double arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			// The height goes in as a VT_R8 input, 4 bytes after the getter's entry (76 then 80).
			methodParams[0] = new Variant(arg0,(short) 5,false);
		vtblCall(80,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the index of the shape or drawing object.
	*
	* @returns an Int32 value representing the index of the shape or drawing object.
	*/
	@Override
	public int getIndex() throws ComJniException {
		int retVal = 0;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 3,true);
		vtblCall(84,methodParams,IDrawing.IID);
		// The index is read as a 32-bit int from the VT_I4 slot.
		retVal = methodParams[0].getInt();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the left position of the shape or drawing object.
	*
	* @returns a Double value representing the left position of the shape or drawing object.
	*/
	@Override
	public double getLeft() throws ComJniException {
		double retVal = 0.0;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 5,true);
		vtblCall(88,methodParams,IDrawing.IID);
		retVal = methodParams[0].getDouble();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the left position of the shape or drawing object.
	*
	* @param arg0 A Double value representing the left position of the shape or drawing object.
	* @returns void
	*/
	@Override
	public void setLeft(double arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,(short) 5,false);
		vtblCall(92,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a value indicating whether the drawing is locked.
	*
	* @returns a Boolean value indicating whether the drawing is locked.
	*/
	@Override
	public boolean getLocked() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(96,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether the drawing is locked.
	*
	* @param arg0 A Boolean value indicating whether the drawing is locked.
	* @returns void
	*/
	@Override
	public void setLocked(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,false);
		vtblCall(100,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the name for the shape or drawing object.
	*
	* @returns the name for the shape or drawing object as a String.
	*/
	@Override
	public String getName() throws ComJniException {
		String retVal = (String) null;
		Variant[] methodParams = new Variant[1];
			// (short) 8 is VT_BSTR. getString reads the text back before the slot is released.
			methodParams[0] = new Variant(retVal,(short) 8,true);
		vtblCall(104,methodParams,IDrawing.IID);
		retVal = methodParams[0].getString();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the name for the shape or drawing object.
	*
	* @param arg0 A String value representing the name for the shape or drawing object.
	* @returns void
	*/
	@Override
	public void setName(String arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			// A String argument goes in as a BSTR input, marked false because the callee only
			// reads it.
			methodParams[0] = new Variant(arg0,(short) 8,false);
		vtblCall(108,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the name of the macro to run when the drawing is clicked.
	*
	* @returns the name of the macro to run when the drawing is clicked as a String.
	*/
	@Override
	public String getOnAction() throws ComJniException {
		String retVal = (String) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 8,true);
		vtblCall(112,methodParams,IDrawing.IID);
		retVal = methodParams[0].getString();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the name of the macro to run when the drawing is clicked.
	*
	* @param arg0 A String value representing the name of the macro to run when the drawing is clicked.
	* @returns void
	*/
	@Override
	public void setOnAction(String arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,(short) 8,false);
		vtblCall(116,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the object positioning attribute for the object.
	*
	* @returns a Variant representing the object positioning attribute for the object.
	*/
	@Override
	public Variant getPlacement() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(120,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the object positioning attribute for the object.
	*
	* @param arg0 A Variant representing the object positioning attribute for the object.
	* @returns void
	*/
	@Override
	public void setPlacement(Variant arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			// Variant arguments are wrapped by createVTblVArg rather than a typed constructor, so
			// the Variant's own type reaches the callee.
			methodParams[0] = createVTblVArg(arg0);
		vtblCall(124,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a value indicating whether the drawing is printed with the document.
	*
	* @returns a Boolean value indicating whether the drawing is printed with the document.
	*/
	@Override
	public boolean getPrintObject() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(128,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether the drawing is printed with the document.
	*
	* @param arg0 A Boolean value indicating whether the drawing is printed with the document.
	* @returns void
	*/
	@Override
	public void setPrintObject(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,false);
		vtblCall(132,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Selects the shape or range of shapes.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant select() throws ComJniException {
		// Variant.createNoParam marks the optional argument as omitted, so the callee uses its own
		// default instead of receiving an explicit value.
		return select(Variant.createNoParam());
	}
	/**
	* Selects the shape or range of shapes.
	*
	* @param replace true to deselect all shapes before selecting the shape or range of shapes.
	* @returns the result of the call.
	*/
	@Override
	public Variant select(Variant replace) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[2];
			// replace is forwarded as a Variant, so a caller may also pass createNoParam to leave
			// it out.
			methodParams[0] = createVTblVArg(replace);
			methodParams[1] = new Variant(retVal,true);
		vtblCall(136,methodParams,IDrawing.IID);
		// The result slot is index 1, after the single input.
		retVal = methodParams[1].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Moves the drawing to the back of the z-order.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant sendToBack() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(140,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the top position of the shape or drawing object.
	*
	* @returns the top position of the shape or drawing object as a Double.
	*/
	@Override
	public double getTop() throws ComJniException {
		double retVal = 0.0;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 5,true);
		vtblCall(144,methodParams,IDrawing.IID);
		retVal = methodParams[0].getDouble();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the top position of the shape or drawing object.
	*
	* @param arg0 A Double value representing the top position of the shape or drawing object.
	* @returns void
	*/
	@Override
	public void setTop(double arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,(short) 5,false);
		vtblCall(148,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the top-left cell for the drawing.
	*
	* @returns the top-left cell for the drawing as a Range Object.
	*/
	@Override
	public Range getTopLeftCell() throws ComJniException {
		Range retVal = (Range) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(152,methodParams,IDrawing.IID);
		retVal = RangeJCW.getRangeFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets a value indicating whether the shape or range of shapes is visible.
	*
	* @returns a Boolean value indicating whether the shape or range of shapes is visible.
	*/
	@Override
	public boolean getVisible() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(156,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether the shape or range of shapes is visible.
	*
	* @param arg0 A Boolean value indicating whether the shape or range of shapes is visible.
	* @returns void
	*/
	@Override
	public void setVisible(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,false);
		vtblCall(160,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the width of the shape or drawing object.
	*
	* @returns the width of the shape or drawing object as a Double.
	*/
	@Override
	public double getWidth() throws ComJniException {
		double retVal = 0.0;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 5,true);
		vtblCall(164,methodParams,IDrawing.IID);
		retVal = methodParams[0].getDouble();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the width of the shape or drawing object.
	*
	* @param arg0 A Double value representing the width of the shape or drawing object.
	* @returns void
	*/
	@Override
	public void setWidth(double arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,(short) 5,false);
		vtblCall(168,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the z-order position of the shape.
	*
	* @returns the z-order position of the shape as an Int32.
	*/
	@Override
	public int getZOrder() throws ComJniException {
		int retVal = 0;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 3,true);
		vtblCall(172,methodParams,IDrawing.IID);
		retVal = methodParams[0].getInt();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the shapes of the drawing as a ShapeRange collection.
	*
	* @returns the shapes of the drawing as a ShapeRange collection.
	*/
	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange retVal = (ShapeRange) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(176,methodParams,IDrawing.IID);
		// The ShapeRange wrapper takes over the detached reference, with addRef false as for the
		// other object results.
		retVal = ShapeRangeJCW.getShapeRangeFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets a value indicating whether to automatically indent the text when the text alignment in a cell is set to equal distribution.
	*
	* @returns a Boolean value indicating whether to automatically indent the text when the text alignment in a cell is set to equal distribution.
	*/
	@Override
	public boolean getAddIndent() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(180,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether to automatically indent the text when the text alignment in a cell is set to equal distribution.
	*
	* @param arg0 A Boolean value indicating whether to automatically indent the text when the text alignment in a cell is set to equal distribution.
	* @returns void
	*/
	@Override
	public void setAddIndent(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,false);
		vtblCall(184,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a value indicating whether to automatically scale the font of a shape when the size of the shape changes.
	*
	* @returns a Variant indicating whether to automatically scale the font of a shape when the size of the shape changes.
	*/
	@Override
	public Variant getAutoScaleFont() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(188,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether to automatically scale the font of a shape when the size of the shape changes.
	*
	* @param arg0 A Variant indicating whether to automatically scale the font of a shape when the size of the shape changes.
	* @returns void
	*/
	@Override
	public void setAutoScaleFont(Variant arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			// The Variant is passed through as given. This property is typed Variant, not boolean,
			// unlike setAutoSize.
			methodParams[0] = createVTblVArg(arg0);
		vtblCall(192,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a value indicating whether the size of the shape automatically adjusts so that all the text fits.
	*
	* @returns a Boolean value indicating whether the shape is automatically resized to fit the text.
	*/
	@Override
	public boolean getAutoSize() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(196,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether the size of the shape automatically adjusts so that all the text fits.
	*
	* @param arg0 A Boolean value indicating whether the shape is automatically resized to fit the text.
	* @returns void
	*/
	@Override
	public void setAutoSize(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,false);
		vtblCall(200,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the caption for a control.
	*
	* @returns the caption for a control as a String.
	*/
	@Override
	public String getCaption() throws ComJniException {
		String retVal = (String) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 8,true);
		vtblCall(204,methodParams,IDrawing.IID);
		retVal = methodParams[0].getString();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the caption for a control.
	*
	* @param arg0 A String value representing the caption for a control.
	* @returns void
	*/
	@Override
	public void setCaption(String arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,(short) 8,false);
		vtblCall(208,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the characters in the caption for the control.
	*
	* @returns the characters in the caption for the control.
	*/
	@Override
	public Characters getCharacters() throws ComJniException {
		// Both optional arguments are omitted. Each shorter overload fills only the trailing
		// positions with createNoParam, so the arguments it does get stay in their places.
		return getCharacters(Variant.createNoParam(),Variant.createNoParam());
	}
	/**
	* Gets the characters in the caption for the control.
	*
	* @param start The start value.
	* @returns the characters in the caption for the control.
	*/
	@Override
	public Characters getCharacters(Variant start) throws ComJniException {
		// Only the trailing length is omitted, and start keeps its position.
		return getCharacters(start,Variant.createNoParam());
	}
	/**
	* Gets the characters in the caption for the control.
	*
	* @param start A Variant representing the start value for the caption.
	* @param length A Variant representing the length for the caption.
	* @returns the characters in the caption for the control.
	*/
	@Override
	public Characters getCharacters(Variant start, Variant length) throws ComJniException {
		Characters retVal = (Characters) null;
		Variant[] methodParams = new Variant[3];
			// start and length go through createVTblVArg, so either may be an omitted marker.
			methodParams[0] = createVTblVArg(start);
			methodParams[1] = createVTblVArg(length);
			methodParams[2] = new Variant(retVal,true);
		vtblCall(212,methodParams,IDrawing.IID);
		// The Characters wrapper takes over the detached reference from index 2. addRef false
		// avoids a second count.
		retVal = CharactersJCW.getCharactersFromComPtr(methodParams[2].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Checks the spelling of the object's text.
	*
	* @returns the result of the call.
	*/
	@Override
	public Variant checkSpelling() throws ComJniException {
		// All four optional arguments are omitted. Positions are fixed, so a caller who needs only
		// spellLanguage must pass createNoParam for the three before it.
		return checkSpelling(Variant.createNoParam(),Variant.createNoParam(),Variant.createNoParam(),Variant.createNoParam());
	}
	/**
	* Checks the spelling of the object's text.
	*
	* @param customDictionary A Variant representing the name of the custom dictionary.
	* @returns the result of the call.
	*/
	@Override
	public Variant checkSpelling(Variant customDictionary) throws ComJniException {
		// Arguments after customDictionary are omitted in their positions.
		return checkSpelling(customDictionary,Variant.createNoParam(),Variant.createNoParam(),Variant.createNoParam());
	}
	/**
	* Checks the spelling of the object's text.
	*
	* @param customDictionary A Variant representing the name of the custom dictionary.
	* @param ignoreUppercase A Variant representing the case. If true, words with uppercase letters are ignored.
	* @returns the result of the call.
	*/
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
		return checkSpelling(customDictionary,ignoreUppercase,Variant.createNoParam(),Variant.createNoParam());
	}
	/**
	* Checks the spelling of the object's text.
	*
	* @param customDictionary A Variant representing the name of the custom dictionary.
	* @param ignoreUppercase A Variant representing the case. If true, words with uppercase letters are ignored.
	* @param alwaysSuggest A Variant representing the suggest. If true, Microsoft Excel will always suggest alternative spellings.
	* @returns the result of the call.
	*/
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {
		return checkSpelling(customDictionary,ignoreUppercase,alwaysSuggest,Variant.createNoParam());
	}
	/**
	* Checks the spelling of the object's text.
	*
	* @param customDictionary A Variant representing the name of the custom dictionary.
	* @param ignoreUppercase A Variant representing the case. If true, words with uppercase letters are ignored.
	* @param alwaysSuggest A Variant representing the suggest. If true, Microsoft Excel will always suggest alternative spellings.
	* @param spellLanguage A Variant representing the spell language.
	* @returns the result of the call.
	*/
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLanguage) throws ComJniException {
		Variant retVal = new Variant();
		// There are four inputs plus the result slot, so the result is read from index 4.
		Variant[] methodParams = new Variant[5];
			methodParams[0] = createVTblVArg(customDictionary);
			methodParams[1] = createVTblVArg(ignoreUppercase);
			methodParams[2] = createVTblVArg(alwaysSuggest);
			methodParams[3] = createVTblVArg(spellLanguage);
			methodParams[4] = new Variant(retVal,true);
		vtblCall(216,methodParams,IDrawing.IID);
		retVal = methodParams[4].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets a Font Object that represents the font of the text.
	*
	* @returns a Font Object that represents the font of the text.
	*/
	@Override
	public Font getFont() throws ComJniException {
		Font retVal = (Font) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(220,methodParams,IDrawing.IID);
		// The Font wrapper takes over the detached reference in the same way.
		retVal = FontJCW.getFontFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the formula for the shape.
	*
	* @returns the formula for the shape as a String.
	*/
	@Override
	public String getFormula() throws ComJniException {
		String retVal = (String) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 8,true);
		vtblCall(224,methodParams,IDrawing.IID);
		retVal = methodParams[0].getString();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the formula for the shape.
	*
	* @param arg0 A String value representing the formula for the shape.
	* @returns void
	*/
	@Override
	public void setFormula(String arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,(short) 8,false);
		vtblCall(228,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a Variant representing the horizontal alignment of a shape.
	*
	* @returns a Variant representing the horizontal alignment of a shape.
	*/
	@Override
	public Variant getHorizontalAlignment() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(232,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the horizontal alignment of a shape.
	*
	* @param arg0 A Variant representing the horizontal alignment of a shape.
	* @returns void
	*/
	@Override
	public void setHorizontalAlignment(Variant arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = createVTblVArg(arg0);
		vtblCall(236,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a value indicating whether the text in the shape is locked.
	*
	* @returns a Boolean value indicating whether the text in the shape is locked.
	*/
	@Override
	public boolean getLockedText() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(240,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether the text in the shape is locked.
	*
	* @param arg0 A Boolean value indicating whether the text in the shape is locked.
	* @returns void
	*/
	@Override
	public void setLockedText(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,false);
		vtblCall(244,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a Variant representing the text orientation.
	*
	* @returns a Variant representing the text orientation.
	*/
	@Override
	public Variant getOrientation() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(248,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the text orientation.
	*
	* @param arg0 A Variant representing the text orientation.
	* @returns void
	*/
	@Override
	public void setOrientation(Variant arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = createVTblVArg(arg0);
		vtblCall(252,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the text for a shape.
	*
	* @returns the text for a shape.
	*/
	@Override
	public String getText() throws ComJniException {
		String retVal = (String) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 8,true);
		vtblCall(256,methodParams,IDrawing.IID);
		retVal = methodParams[0].getString();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the text for a shape.
	*
	* @param arg0 A String value representing the text for a shape.
	* @returns void
	*/
	@Override
	public void setText(String arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,(short) 8,false);
		vtblCall(260,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a Variant representing the vertical alignment of a shape.
	*
	* @returns a Variant representing the vertical alignment of a shape.
	*/
	@Override
	public Variant getVerticalAlignment() throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(264,methodParams,IDrawing.IID);
		retVal = methodParams[0].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the vertical alignment of a shape.
	*
	* @param arg0 A Variant representing the vertical alignment of a shape.
	* @returns void
	*/
	@Override
	public void setVerticalAlignment(Variant arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = createVTblVArg(arg0);
		vtblCall(268,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets the reading order value for a shape.
	*
	* @returns the reading order value for a shape as an Int32.
	*/
	@Override
	public int getReadingOrder() throws ComJniException {
		int retVal = 0;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,(short) 3,true);
		vtblCall(272,methodParams,IDrawing.IID);
		retVal = methodParams[0].getInt();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets the reading order value for a shape.
	*
	* @param arg0 An Int32 value representing the reading order value for a shape.
	* @returns void
	*/
	@Override
	public void setReadingOrder(int arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			// The reading order goes in as a VT_I4 input, 4 bytes after its getter (272 then 276).
			methodParams[0] = new Variant(arg0,(short) 3,false);
		vtblCall(276,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Gets a Border Object that represents the border of the object.
	*
	* @returns a Border Object that represents the border of the object.
	*/
	@Override
	public Border getBorder() throws ComJniException {
		Border retVal = (Border) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(280,methodParams,IDrawing.IID);
		// The Border wrapper takes over the detached reference.
		retVal = BorderJCW.getBorderFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets an Interior Object that represents the interior of the specified object.
	*
	* @returns an Interior Object that represents the interior of the specified object.
	*/
	@Override
	public Interior getInterior() throws ComJniException {
		Interior retVal = (Interior) null;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(284,methodParams,IDrawing.IID);
		// The Interior wrapper takes over the detached reference.
		retVal = InteriorJCW.getInteriorFromComPtr(methodParams[0].detachUnknownPtr(),false);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets a value indicating whether the specified object has a shadow.
	*
	* @returns a Boolean value indicating whether the specified object has a shadow.
	*/
	@Override
	public boolean getShadow() throws ComJniException {
		boolean retVal = false;
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(retVal,true);
		vtblCall(288,methodParams,IDrawing.IID);
		retVal = methodParams[0].getBoolean();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Sets a value indicating whether the specified object has a shadow.
	*
	* @param arg0 A Boolean value indicating whether the specified object has a shadow.
	* @returns void
	*/
	@Override
	public void setShadow(boolean arg0) throws ComJniException {
		Variant[] methodParams = new Variant[1];
			methodParams[0] = new Variant(arg0,false);
		vtblCall(292,methodParams,IDrawing.IID);
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
	}
	/**
	* Adds a vertex to a shape.
	*
	* @param x A Double value representing the x-coordinate of the vertex.
	* @param y A Double value representing the y-coordinate of the vertex.
	* @returns the result of the call.
	*/
	@Override
	public Variant addVertex(double x, double y) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[3];
			// Both coordinates go in as VT_R8 inputs, x before y, and the result slot follows at
			// index 2.
			methodParams[0] = new Variant(x,(short) 5,false);
			methodParams[1] = new Variant(y,(short) 5,false);
			methodParams[2] = new Variant(retVal,true);
		vtblCall(296,methodParams,IDrawing.IID);
		retVal = methodParams[2].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Reshapes the drawing.
	*
	* @param type An integer argument of the reshape call.
	* @param closed A Boolean argument of the reshape call.
	* @returns the result of the call.
	*/
	@Override
	public Variant reshape(int type, boolean closed) throws ComJniException {
		// type and closed are required. start and length are omitted with createNoParam.
		return reshape(type,closed,Variant.createNoParam(),Variant.createNoParam());
	}
	/**
	* Reshapes the drawing.
	*
	* @param type An integer argument of the reshape call.
	* @param closed A Boolean argument of the reshape call.
	* @param start An optional Variant argument of the reshape call.
	* @returns the result of the call.
	*/
	@Override
	public Variant reshape(int type, boolean closed, Variant start) throws ComJniException {
		// Only length is omitted here, and start keeps its position.
		return reshape(type,closed,start,Variant.createNoParam());
	}
	/**
	* Reshapes the drawing.
	*
	* @param type An integer argument of the reshape call.
	* @param closed A Boolean argument of the reshape call.
	* @param start An optional Variant argument of the reshape call.
	* @param length An optional Variant argument of the reshape call.
	* @returns the result of the call.
	*/
	@Override
	public Variant reshape(int type, boolean closed, Variant start, Variant length) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[5];
			// The required arguments are typed, type as VT_I4 and closed through the boolean
			// constructor. The optional ones go through createVTblVArg so that createNoParam can
			// stand in for them.
			methodParams[0] = new Variant(type,(short) 3,false);
			methodParams[1] = new Variant(closed,false);
			methodParams[2] = createVTblVArg(start);
			methodParams[3] = createVTblVArg(length);
			methodParams[4] = new Variant(retVal,true);
		vtblCall(300,methodParams,IDrawing.IID);
		// The result slot is index 4, after the four inputs.
		retVal = methodParams[4].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
	/**
	* Gets the co-ordinates for each vertex in a shape.
	*
	* @returns the co-ordinates for each vertex in a shape.
	*/
	@Override
	public Variant getVertices() throws ComJniException {
		// Both optional arguments are omitted, as in getCharacters().
		return getVertices(Variant.createNoParam(),Variant.createNoParam());
	}
	/**
	* Gets the co-ordinates for each vertex in a shape.
	*
	* @param start A Variant representing the start vertex.
	* @returns the co-ordinates for each vertex in a shape.
	*/
	@Override
	public Variant getVertices(Variant start) throws ComJniException {
		return getVertices(start,Variant.createNoParam());
	}
	/**
	* Gets the co-ordinates for each vertex in a shape.
	*
	* @param start A Variant representing the start vertex.
	* @param length A Variant representing the length of the selection.
	* @returns the co-ordinates for each vertex in a shape.
	*/
	@Override
	public Variant getVertices(Variant start, Variant length) throws ComJniException {
		Variant retVal = new Variant();
		Variant[] methodParams = new Variant[3];
			methodParams[0] = createVTblVArg(start);
			methodParams[1] = createVTblVArg(length);
			methodParams[2] = new Variant(retVal,true);
		// The result is read from index 2, after start and length.
		vtblCall(304,methodParams,IDrawing.IID);
		retVal = methodParams[2].getVariant();
		for (int i=0;i<methodParams.length;i++)
			methodParams[i].release();
		return retVal;
	}
}
