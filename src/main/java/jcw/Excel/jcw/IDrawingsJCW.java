/*
 * Wraps a COM drawings collection object for Java code. Each member packs its arguments into an
 * array of Variant objects and calls one fixed slot with vtblCall under IDrawings.IID. Members
 * that return a value read it from the last array element, and the array is then released element
 * by element. Object results come back as raw pointers, which are detached and handed to the
 * wrapper factory of the matching type. Overloads that leave out optional arguments reuse their
 * full version's slot and fill the gaps with fixed integers or no-param markers. The static
 * factories turn a zero pointer or a null IUnknown into a null result instead of a wrapper.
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
import jcw.Excel.Characters;
import jcw.Excel.Drawing;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.IDrawings;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

/**
 * Class IDrawingsJCW
 *
 * Java COM Wrapper class to access COM interface IDrawings
 *
 */

public class IDrawingsJCW extends IDispatchJCW implements IDrawings, IDispatch {

	/**
	 * Creates new IDrawingsJCW instance. This static factory must be used instead of the 
	 * constructor to prevent creating null COM pointers. If a null COM pointer is passed, a null
	 * reference will be returned.
	 */
	public static IDrawings getIDrawingsFromComPtr(int iUnknownPtr, boolean doAddRef) throws ComJniException {
		// A zero pointer means there is no COM object, so the factory returns null rather than a
		// wrapper around nothing; callers must be ready for a null result.
		if (iUnknownPtr == 0) {
			return null;
		}
		// Goes through the two-argument constructor, which forwards doAddRef to the superclass
		// without IDrawings.IID, unlike the one-argument factory below.
		return new IDrawingsJCW(iUnknownPtr, doAddRef);
	}

	/**
	 * Creates new IDrawingsJCW instance. This static factory must be used instead of the 
	 * constructor to prevent creating null COM pointers. If a null COM pointer is passed, a null
	 * reference will be returned.
	 */
	public static IDrawings getIDrawingsFromComPtr(int iUnknownPtr) throws ComJniException {
		// Same zero-pointer rule as above, for callers that do not pass an add-ref flag.
		if (iUnknownPtr == 0) {
			return null;
		}
		// The one-argument constructor passes IDrawings.IID to the superclass, with no add-ref
		// flag.
		return new IDrawingsJCW(iUnknownPtr);
	}

	/**
	 * Creates new IDrawingsJCW instance. This static factory must be used instead of the 
	 * constructor to prevent creating null COM pointers. If a null COM pointer is passed, a null
	 * reference will be returned.
	 */
	public static IDrawings getIDrawingsFromUnknown(IUnknown iUnknown) throws ComJniException {
		// Same null rule as the pointer factories, applied to an existing IUnknown object.
		if (iUnknown == null) {
			return null;
		}
		// Hands the IUnknown and IDrawings.IID to the superclass.
		return new IDrawingsJCW(iUnknown);
	}

	/**
	 * Calls the constructor with the given parameters.
	 * This static factory must be used if the constructor has a conversion intent.
	 * If a null COM pointer is passed, a null
	 * reference will be returned.
	 */
	public static IDrawings convertComPtrToIDrawings(int iUnknownPtr, boolean doAddRef) throws ComJniException {
		// Conversion has the same null rule: a zero pointer gives null, not a wrapper.
		if (iUnknownPtr == 0) {
			return null;
		}
		// The literal true only selects the three-argument constructor; the caller's doAddRef
		// travels in the third position, next to IDrawings.IID.
		return new IDrawingsJCW(iUnknownPtr, true, doAddRef);
	}

	/**
	 * Constructors are protected, so code outside the package reaches them through the static
	 * factories. This one passes the add-ref flag but no interface id.
	 */
	protected IDrawingsJCW(int iUnknownPtr, boolean doAddRef) 
			throws ComJniException {
		super(iUnknownPtr, doAddRef);
	}
	/**
	 * Supplies IDrawings.IID, so this pointer is bound to the drawings interface.
	 */
	protected IDrawingsJCW(int iUnknownPtr) 
			throws ComJniException {
		super(iUnknownPtr, IDrawings.IID);
	}
	/**
	 * Lets a subclass bind to an interface id other than IDrawings.IID.
	 */
	protected IDrawingsJCW(int iUnknownPtr, Guid guid) 
			throws ComJniException {
		super(iUnknownPtr, guid);
		
	}
	/**
	 * IUnknown counterpart of the one-argument pointer constructor, also fixed to IDrawings.IID.
	 */
	protected IDrawingsJCW(IUnknown unknown) 
			throws ComJniException {
		super(unknown, IDrawings.IID);
	}
	/**
	 * IUnknown counterpart of the Guid constructor, for subclasses with their own interface id.
	 */
	protected IDrawingsJCW(IUnknown unknown, Guid guid) 
			throws ComJniException {
		super(unknown, guid);
		
	}
	/**
	 * Only doAddRef2 reaches the superclass, together with IDrawings.IID. The middle flag sets
	 * this signature apart from the two-argument constructor.
	 */
	protected IDrawingsJCW(int iUnknownPtr, boolean doAddRef, boolean doAddRef2) 
			throws ComJniException {
		super(iUnknownPtr, IDrawings.IID, doAddRef2);
	}
	/**
	 * Combines a caller-chosen interface id with an add-ref flag in one superclass call.
	 */
	protected IDrawingsJCW(int iUnknownPtr, Guid guid, boolean doAddRef) 
			throws ComJniException {
		super(iUnknownPtr, guid, doAddRef);
	}
	// Prop getApplication
	@Override
	public Application getApplication()
			throws ComJniException {
		// The null local only sets up the out element; the object itself comes from the call.
		Application out_ApplicationObj = null;
		// The true flag marks this element as the out value the call writes into. Input elements
		// elsewhere in this class are built with false.
		Variant[] arrayOfVariant = {
			new Variant(out_ApplicationObj, true)
		};
		// Slots start at 28 and rise by 4 in the order the members appear, and overloads share one
		// slot. The number must match the object's table, or another member runs in place of this
		// one.
		vtblCall(28, arrayOfVariant, IDrawings.IID);
		// The returned pointer is detached from its Variant and wrapped with doAddRef false. The
		// Application wrapper therefore takes over the reference the call returned instead of
		// adding a second one.
		Application _ret_out_ApplicationObj = Application.getApplicationFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		// Releasing comes after the result has been read out. Moving the loop before the read
		// would take the value from an element already released.
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_ApplicationObj;
	}
	// Prop getCreator
	@Override
	public int getCreator()
			throws ComJniException {
		// Int results use type code 3 on the out element. The same code marks every int sent or
		// received in this class.
		int out_CreatorCode = 0;
		Variant[] arrayOfVariant = {
			new Variant(out_CreatorCode, (short) 3, true)
		};
		vtblCall(32, arrayOfVariant, IDrawings.IID);
		// Reads with toInt, while getZOrder, getReadingOrder and getCount read with getInt.
		int _ret_out_CreatorCode = arrayOfVariant[0].toInt();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_CreatorCode;
	}
	// Prop getParent
	@Override
	public IDispatch getParent()
			throws ComJniException {
		// The parent arrives as a pointer and is wrapped as a plain IDispatch.
		IDispatch out_ParentObj = null;
		Variant[] arrayOfVariant = {
			new Variant(out_ParentObj, true)
		};
		vtblCall(36, arrayOfVariant, IDrawings.IID);
		// Wrapped only as IDispatch rather than as a typed interface, so callers that need
		// specific members must convert the result themselves.
		IDispatch _ret_out_ParentObj = IDispatchJCW.getIDispatchFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_ParentObj;
	}
	// Dummy3 method
	@Override
	public void _Dummy3() throws ComJniException {
		// An empty array means nothing is sent and nothing is read back, so the release loop below
		// does no work.
		Variant[] arrayOfVariant = {
			
		};
		// Calls slot 40, which lies between getParent's slot and bringToFront's slot.
		vtblCall(40, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Method bringToFront
	@Override
	public Variant bringToFront()
			throws ComJniException {
		
		// Variant results start from an empty Variant wrapped as the out element.
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Custom, true)
		};
		vtblCall(44, arrayOfVariant, IDrawings.IID);
		// The result is taken with getVariant before the loop releases the element that holds it.
		Variant _ret_out_Custom = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method copy
	@Override
	public Variant copy()
			throws ComJniException {
		
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Custom, true)
		};
		// Same shape as bringToFront, on the next slot.
		vtblCall(48, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method copyPicture
	@Override
	public Variant copyPicture()
			throws ComJniException {
		
		Variant out_Custom = new Variant();
		// With no arguments, the fixed values 2 and -4147 fill the two integer inputs, so
		// copyPicture() sends the same call as copyPicture(2, -4147). The out value is third, at
		// index 2.
		Variant[] arrayOfVariant = {
			new Variant(2, (short) 3, false), 
			new Variant(-4147, (short) 3, false), 
			new Variant(out_Custom, true)
		};
		vtblCall(52, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[2].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method copyPicture
	@Override
	public Variant copyPicture(int in_Appearance)
			throws ComJniException {
		
		Variant out_Custom = new Variant();
		// Only the second integer is fixed here. For example, copyPicture(a) sends a and -4147,
		// exactly like copyPicture(a, -4147).
		Variant[] arrayOfVariant = {
			new Variant(in_Appearance, (short) 3, false), 
			new Variant(-4147, (short) 3, false), 
			new Variant(out_Custom, true)
		};
		vtblCall(52, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[2].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method copyPicture
	@Override
	public Variant copyPicture(int in_Appearance,
			int in_Format)
			throws ComJniException {
		
		Variant out_Custom = new Variant();
		// Both integers come from the caller, each with type code 3.
		Variant[] arrayOfVariant = {
			new Variant(in_Appearance, (short) 3, false), 
			new Variant(in_Format, (short) 3, false), 
			new Variant(out_Custom, true)
		};
		// All three copyPicture overloads share slot 52 and differ only in which values fill the
		// first two elements.
		vtblCall(52, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[2].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method cut
	@Override
	public Variant cut()
			throws ComJniException {
		
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Custom, true)
		};
		// Same out-only pattern as copy, on slot 56.
		vtblCall(56, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method delete
	@Override
	public Variant delete()
			throws ComJniException {
		
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Custom, true)
		};
		// Same pattern again, on slot 60. The returned Variant is whatever the call wrote, read
		// before release.
		vtblCall(60, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method duplicate
	@Override
	public IDispatch duplicate()
			throws ComJniException {
		
		// The new object is wrapped only as IDispatch, not as a typed Drawing, the same way
		// getParent is.
		IDispatch out_Drawing = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Drawing, true)
		};
		vtblCall(64, arrayOfVariant, IDrawings.IID);
		// Detached and wrapped without an add-ref, like the other object results.
		IDispatch _ret_out_Drawing = IDispatchJCW.getIDispatchFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Drawing;
	}
	// Prop getEnabled
	@Override
	public boolean getEnabled()
			throws ComJniException {
		// Boolean out elements use the Variant constructor without a type code; the boolean
		// overload sets their type.
		boolean out_Enabled = false;
		Variant[] arrayOfVariant = {
			new Variant(out_Enabled, true)
		};
		vtblCall(68, arrayOfVariant, IDrawings.IID);
		// Read with getBoolean before the release loop.
		boolean _ret_out_Enabled = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Enabled;
	}
	// Propput setEnabled
	@Override
	public void setEnabled(boolean in_Enabled)
			throws ComJniException {
		// Setters wrap the value as an input flagged false and expect nothing back. Each put slot
		// in this class sits 4 above its getter's slot, for example 68 and 72 here.
		Variant[] arrayOfVariant = {
			new Variant(in_Enabled, false)
		};
		vtblCall(72, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getHeight
	@Override
	public double getHeight()
			throws ComJniException {
		// Doubles use type code 5, both for out elements and for values sent.
		double out_Height = 0.0D;
		Variant[] arrayOfVariant = {
			new Variant(out_Height, (short) 5, true)
		};
		vtblCall(76, arrayOfVariant, IDrawings.IID);
		// Read with getDouble; the starting value only sets up the out element.
		double _ret_out_Height = arrayOfVariant[0].getDouble();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Height;
	}
	// Propput setHeight
	@Override
	public void setHeight(double in_Height)
			throws ComJniException {
		// The double goes in with type code 5 to slot 80, four above getHeight.
		Variant[] arrayOfVariant = {
			new Variant(in_Height, (short) 5, false)
		};
		vtblCall(80, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Dummy12 method
	@Override
	public void _Dummy12() throws ComJniException {
		Variant[] arrayOfVariant = {
			
		};
		// Another argument-free call, on slot 84 between the height and left pairs.
		vtblCall(84, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getLeft
	@Override
	public double getLeft()
			throws ComJniException {
		double out_Left = 0.0D;
		Variant[] arrayOfVariant = {
			new Variant(out_Left, (short) 5, true)
		};
		// Left uses slot 88, and its setter below uses slot 92.
		vtblCall(88, arrayOfVariant, IDrawings.IID);
		double _ret_out_Left = arrayOfVariant[0].getDouble();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Left;
	}
	// Propput setLeft
	@Override
	public void setLeft(double in_Left)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_Left, (short) 5, false)
		};
		vtblCall(92, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getLocked
	@Override
	public boolean getLocked()
			throws ComJniException {
		// Same boolean-getter pattern as getEnabled, on slot 96.
		boolean out_Locked = false;
		Variant[] arrayOfVariant = {
			new Variant(out_Locked, true)
		};
		vtblCall(96, arrayOfVariant, IDrawings.IID);
		boolean _ret_out_Locked = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Locked;
	}
	// Propput setLocked
	@Override
	public void setLocked(boolean in_Locked)
			throws ComJniException {
		// Boolean inputs likewise omit a type code.
		Variant[] arrayOfVariant = {
			new Variant(in_Locked, false)
		};
		vtblCall(100, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Dummy15 method
	@Override
	public void _Dummy15() throws ComJniException {
		Variant[] arrayOfVariant = {
			
		};
		// Argument-free call on slot 104, between the locked pair and the OnAction pair.
		vtblCall(104, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getOnAction
	@Override
	public String getOnAction()
			throws ComJniException {
		// Strings travel with type code 8. The null local only sets up the out element, and the
		// text read by getString comes from the call.
		String out_OnAction = null;
		Variant[] arrayOfVariant = {
			new Variant(out_OnAction, (short) 8, true)
		};
		vtblCall(108, arrayOfVariant, IDrawings.IID);
		String _ret_out_OnAction = arrayOfVariant[0].getString();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_OnAction;
	}
	// Propput setOnAction
	@Override
	public void setOnAction(String in_OnAction)
			throws ComJniException {
		// The caller's string is wrapped as an input with type code 8; what a null string becomes
		// is left to Variant.
		Variant[] arrayOfVariant = {
			new Variant(in_OnAction, (short) 8, false)
		};
		vtblCall(112, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getPlacement
	@Override
	public Variant getPlacement()
			throws ComJniException {
		
		// Placement is read back as a raw Variant, so callers must interpret its type themselves.
		Variant out_Placement = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Placement, true)
		};
		vtblCall(116, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Placement = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Placement;
	}
	// Propput setPlacement
	@Override
	public void setPlacement(Variant in_Placement)
			throws ComJniException {
		// Variant-typed inputs go through createVTblVArg instead of the Variant constructor. The
		// element released afterwards is the one that call returned.
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Placement)
		};
		vtblCall(120, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getPrintObject
	@Override
	public boolean getPrintObject()
			throws ComJniException {
		// Boolean getter on slot 124, paired with the setter on 128.
		boolean out_PrintObject = false;
		Variant[] arrayOfVariant = {
			new Variant(out_PrintObject, true)
		};
		vtblCall(124, arrayOfVariant, IDrawings.IID);
		boolean _ret_out_PrintObject = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_PrintObject;
	}
	// Propput setPrintObject
	@Override
	public void setPrintObject(boolean in_PrintObject)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_PrintObject, false)
		};
		vtblCall(128, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Method select
	@Override
	public Variant select()
			throws ComJniException {
		
		// The no-argument select wraps a no-param marker for Replace, so that argument goes out as
		// not given. The result is read from index 1.
		Variant in_Replace = Variant.createNoParam();
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Replace), 
			new Variant(out_Custom, true)
		};
		vtblCall(132, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[1].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method select
	@Override
	public Variant select(Variant in_Replace)
			throws ComJniException {
		
		// Same call with a caller-supplied Replace, again on slot 132.
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Replace), 
			new Variant(out_Custom, true)
		};
		vtblCall(132, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[1].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method sendToBack
	@Override
	public Variant sendToBack()
			throws ComJniException {
		
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Custom, true)
		};
		// Out-only Variant method on slot 136, same as bringToFront.
		vtblCall(136, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Prop getTop
	@Override
	public double getTop()
			throws ComJniException {
		// Top is read as a double on slot 140.
		double out_Top = 0.0D;
		Variant[] arrayOfVariant = {
			new Variant(out_Top, (short) 5, true)
		};
		vtblCall(140, arrayOfVariant, IDrawings.IID);
		double _ret_out_Top = arrayOfVariant[0].getDouble();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Top;
	}
	// Propput setTop
	@Override
	public void setTop(double in_Top)
			throws ComJniException {
		// Setter on slot 144, four above getTop.
		Variant[] arrayOfVariant = {
			new Variant(in_Top, (short) 5, false)
		};
		vtblCall(144, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Dummy22 method
	@Override
	public void _Dummy22() throws ComJniException {
		Variant[] arrayOfVariant = {
			
		};
		// Argument-free call on slot 148, between the top pair and the visible pair.
		vtblCall(148, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getVisible
	@Override
	public boolean getVisible()
			throws ComJniException {
		// Visible is read on slot 152, and its setter uses 156.
		boolean out_Visible = false;
		Variant[] arrayOfVariant = {
			new Variant(out_Visible, true)
		};
		vtblCall(152, arrayOfVariant, IDrawings.IID);
		boolean _ret_out_Visible = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Visible;
	}
	// Propput setVisible
	@Override
	public void setVisible(boolean in_Visible)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_Visible, false)
		};
		vtblCall(156, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getWidth
	@Override
	public double getWidth()
			throws ComJniException {
		// Width is read on slot 160, and its setter uses 164.
		double out_Width = 0.0D;
		Variant[] arrayOfVariant = {
			new Variant(out_Width, (short) 5, true)
		};
		vtblCall(160, arrayOfVariant, IDrawings.IID);
		double _ret_out_Width = arrayOfVariant[0].getDouble();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Width;
	}
	// Propput setWidth
	@Override
	public void setWidth(double in_Width)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_Width, (short) 5, false)
		};
		vtblCall(164, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getZOrder
	@Override
	public int getZOrder()
			throws ComJniException {
		int out_zOrder = 0;
		// ZOrder has a getter only; the next slot, 172, belongs to getShapeRange.
		Variant[] arrayOfVariant = {
			new Variant(out_zOrder, (short) 3, true)
		};
		vtblCall(168, arrayOfVariant, IDrawings.IID);
		// Uses getInt, unlike getCreator's toInt.
		int _ret_out_zOrder = arrayOfVariant[0].getInt();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_zOrder;
	}
	// Prop getShapeRange
	@Override
	public ShapeRange getShapeRange()
			throws ComJniException {
		ShapeRange out_ShapeRange = null;
		Variant[] arrayOfVariant = {
			new Variant(out_ShapeRange, true)
		};
		vtblCall(172, arrayOfVariant, IDrawings.IID);
		// Wrapped as a typed ShapeRange through its own factory, without an add-ref.
		ShapeRange _ret_out_ShapeRange = ShapeRangeJCW.getShapeRangeFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_ShapeRange;
	}
	// Prop getAddIndent
	@Override
	public boolean getAddIndent()
			throws ComJniException {
		// Boolean getter on slot 176, paired with the setter on 180.
		boolean out_AddIndent = false;
		Variant[] arrayOfVariant = {
			new Variant(out_AddIndent, true)
		};
		vtblCall(176, arrayOfVariant, IDrawings.IID);
		boolean _ret_out_AddIndent = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_AddIndent;
	}
	// Propput setAddIndent
	@Override
	public void setAddIndent(boolean in_AddIndent)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_AddIndent, false)
		};
		vtblCall(180, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getAutoScaleFont
	@Override
	public Variant getAutoScaleFont()
			throws ComJniException {
		
		// AutoScaleFont is read back as a raw Variant rather than a boolean.
		Variant out_AutoScaleFont = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_AutoScaleFont, true)
		};
		vtblCall(184, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_AutoScaleFont = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_AutoScaleFont;
	}
	// Propput setAutoScaleFont
	@Override
	public void setAutoScaleFont(Variant in_AutoScaleFont)
			throws ComJniException {
		// Sent through createVTblVArg, like setPlacement.
		Variant[] arrayOfVariant = {
			createVTblVArg(in_AutoScaleFont)
		};
		vtblCall(188, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getAutoSize
	@Override
	public boolean getAutoSize()
			throws ComJniException {
		// Boolean getter on slot 192, paired with the setter on 196.
		boolean out_AutoSize = false;
		Variant[] arrayOfVariant = {
			new Variant(out_AutoSize, true)
		};
		vtblCall(192, arrayOfVariant, IDrawings.IID);
		boolean _ret_out_AutoSize = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_AutoSize;
	}
	// Propput setAutoSize
	@Override
	public void setAutoSize(boolean in_AutoSize)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_AutoSize, false)
		};
		vtblCall(196, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getCaption
	@Override
	public String getCaption()
			throws ComJniException {
		// Caption text comes back with type code 8 on slot 200.
		String out_Caption = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Caption, (short) 8, true)
		};
		vtblCall(200, arrayOfVariant, IDrawings.IID);
		String _ret_out_Caption = arrayOfVariant[0].getString();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Caption;
	}
	// Propput setCaption
	@Override
	public void setCaption(String in_Caption)
			throws ComJniException {
		// Caption setter on slot 204.
		Variant[] arrayOfVariant = {
			new Variant(in_Caption, (short) 8, false)
		};
		vtblCall(204, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getCharacters
	@Override
	public Characters getCharacters()
			throws ComJniException {
		
		// One no-param marker is wrapped twice, so Start and Length both go out as not given. The
		// out value is third, at index 2.
		Variant noParam = Variant.createNoParam();
		Characters out_Characters = null;
		Variant[] arrayOfVariant = {
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			new Variant(out_Characters, true)
		};
		vtblCall(208, arrayOfVariant, IDrawings.IID);
		// All three getCharacters overloads share slot 208 and read the result from index 2.
		Characters _ret_out_Characters = CharactersJCW.getCharactersFromComPtr( arrayOfVariant[2].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Characters;
	}
	// Prop getCharacters
	@Override
	public Characters getCharacters(Variant in_Start)
			throws ComJniException {
		
		// Only Length is omitted, so getCharacters(s) sends the same call as getCharacters(s,
		// noParam).
		Variant in_Length = Variant.createNoParam();
		Characters out_Characters = null;
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Start), 
			createVTblVArg(in_Length), 
			new Variant(out_Characters, true)
		};
		vtblCall(208, arrayOfVariant, IDrawings.IID);
		Characters _ret_out_Characters = CharactersJCW.getCharactersFromComPtr( arrayOfVariant[2].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Characters;
	}
	// Prop getCharacters
	@Override
	public Characters getCharacters(Variant in_Start,
			Variant in_Length)
			throws ComJniException {
		// Both range arguments come from the caller.
		Characters out_Characters = null;
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Start), 
			createVTblVArg(in_Length), 
			new Variant(out_Characters, true)
		};
		vtblCall(208, arrayOfVariant, IDrawings.IID);
		Characters _ret_out_Characters = CharactersJCW.getCharactersFromComPtr( arrayOfVariant[2].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Characters;
	}
	// Method checkSpelling
	@Override
	public Variant checkSpelling()
			throws ComJniException {
		
		// Four optional inputs sit at indexes 0 to 3, all filled with the same no-param marker
		// here; the result sits at index 4.
		Variant noParam = Variant.createNoParam();
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			new Variant(out_Custom, true)
		};
		vtblCall(212, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method checkSpelling
	@Override
	public Variant checkSpelling(Variant in_CustomDictionary)
			throws ComJniException {
		
		// The custom dictionary is given, and the remaining three arguments are sent as not given.
		Variant noParam = Variant.createNoParam();
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			createVTblVArg(in_CustomDictionary), 
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			new Variant(out_Custom, true)
		};
		vtblCall(212, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method checkSpelling
	@Override
	public Variant checkSpelling(Variant in_CustomDictionary,
			Variant in_IgnoreUppercase)
			throws ComJniException {
		
		// The first two arguments are given, and the last two are filled with the marker.
		Variant noParam = Variant.createNoParam();
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			createVTblVArg(in_CustomDictionary), 
			createVTblVArg(in_IgnoreUppercase), 
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			new Variant(out_Custom, true)
		};
		vtblCall(212, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method checkSpelling
	@Override
	public Variant checkSpelling(Variant in_CustomDictionary,
			Variant in_IgnoreUppercase,
			Variant in_MainDictionary)
			throws ComJniException {
		
		// The local named in_CustomDictionary2 holds a no-param marker for the fourth argument, so
		// a three-argument call leaves only that one out.
		Variant in_CustomDictionary2 = Variant.createNoParam();
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			createVTblVArg(in_CustomDictionary), 
			createVTblVArg(in_IgnoreUppercase), 
			createVTblVArg(in_MainDictionary), 
			createVTblVArg(in_CustomDictionary2), 
			new Variant(out_Custom, true)
		};
		vtblCall(212, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method checkSpelling
	@Override
	public Variant checkSpelling(Variant in_CustomDictionary,
			Variant in_IgnoreUppercase,
			Variant in_MainDictionary,
			Variant in_CustomDictionary2)
			throws ComJniException {
		
		// The full form, with all four inputs from the caller.
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			createVTblVArg(in_CustomDictionary), 
			createVTblVArg(in_IgnoreUppercase), 
			createVTblVArg(in_MainDictionary), 
			createVTblVArg(in_CustomDictionary2), 
			new Variant(out_Custom, true)
		};
		// All five checkSpelling overloads call slot 212 and read index 4.
		vtblCall(212, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Prop getFont
	@Override
	public Font getFont()
			throws ComJniException {
		// Font is a read-only object property in this class; the next slot goes to getFormula.
		Font out_Font = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Font, true)
		};
		vtblCall(216, arrayOfVariant, IDrawings.IID);
		// Wrapped as a typed Font without an add-ref.
		Font _ret_out_Font = FontJCW.getFontFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Font;
	}
	// Prop getFormula
	@Override
	public String getFormula()
			throws ComJniException {
		// Formula is read as a string on slot 220.
		String out_Formula = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Formula, (short) 8, true)
		};
		vtblCall(220, arrayOfVariant, IDrawings.IID);
		String _ret_out_Formula = arrayOfVariant[0].getString();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Formula;
	}
	// Propput setFormula
	@Override
	public void setFormula(String in_Formula)
			throws ComJniException {
		// Formula setter on slot 224.
		Variant[] arrayOfVariant = {
			new Variant(in_Formula, (short) 8, false)
		};
		vtblCall(224, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getHorizontalAlignment
	@Override
	public Variant getHorizontalAlignment()
			throws ComJniException {
		
		// Alignment is read back as a raw Variant on slot 228.
		Variant out_Alignment = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Alignment, true)
		};
		vtblCall(228, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Alignment = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Alignment;
	}
	// Propput setHorizontalAlignment
	@Override
	public void setHorizontalAlignment(Variant in_Alignment)
			throws ComJniException {
		// Alignment is sent through createVTblVArg on slot 232.
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Alignment)
		};
		vtblCall(232, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getLockedText
	@Override
	public boolean getLockedText()
			throws ComJniException {
		// Boolean getter on slot 236, paired with the setter on 240.
		boolean out_LockedText = false;
		Variant[] arrayOfVariant = {
			new Variant(out_LockedText, true)
		};
		vtblCall(236, arrayOfVariant, IDrawings.IID);
		boolean _ret_out_LockedText = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_LockedText;
	}
	// Propput setLockedText
	@Override
	public void setLockedText(boolean in_LockedText)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_LockedText, false)
		};
		vtblCall(240, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getOrientation
	@Override
	public Variant getOrientation()
			throws ComJniException {
		
		// Orientation is read as a Variant on slot 244.
		Variant out_Orientation = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Orientation, true)
		};
		vtblCall(244, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Orientation = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Orientation;
	}
	// Propput setOrientation
	@Override
	public void setOrientation(Variant in_Orientation)
			throws ComJniException {
		// Orientation setter on slot 248.
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Orientation)
		};
		vtblCall(248, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getText
	@Override
	public String getText()
			throws ComJniException {
		// Text is read as a string on slot 252.
		String out_Text = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Text, (short) 8, true)
		};
		vtblCall(252, arrayOfVariant, IDrawings.IID);
		String _ret_out_Text = arrayOfVariant[0].getString();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Text;
	}
	// Propput setText
	@Override
	public void setText(String in_Text)
			throws ComJniException {
		// Text setter on slot 256.
		Variant[] arrayOfVariant = {
			new Variant(in_Text, (short) 8, false)
		};
		vtblCall(256, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getVerticalAlignment
	@Override
	public Variant getVerticalAlignment()
			throws ComJniException {
		
		// Same as the horizontal getter, on slot 260.
		Variant out_Alignment = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(out_Alignment, true)
		};
		vtblCall(260, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Alignment = arrayOfVariant[0].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Alignment;
	}
	// Propput setVerticalAlignment
	@Override
	public void setVerticalAlignment(Variant in_Alignment)
			throws ComJniException {
		// Vertical setter on slot 264.
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Alignment)
		};
		vtblCall(264, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getReadingOrder
	@Override
	public int getReadingOrder()
			throws ComJniException {
		// Int getter with type code 3 on slot 268.
		int out_ReadingOrder = 0;
		Variant[] arrayOfVariant = {
			new Variant(out_ReadingOrder, (short) 3, true)
		};
		vtblCall(268, arrayOfVariant, IDrawings.IID);
		int _ret_out_ReadingOrder = arrayOfVariant[0].getInt();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_ReadingOrder;
	}
	// Propput setReadingOrder
	@Override
	public void setReadingOrder(int in_ReadingOrder)
			throws ComJniException {
		// The int goes out with type code 3 to slot 272.
		Variant[] arrayOfVariant = {
			new Variant(in_ReadingOrder, (short) 3, false)
		};
		vtblCall(272, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Prop getBorder
	@Override
	public Border getBorder()
			throws ComJniException {
		// Border has no setter here; Interior takes the next slot.
		Border out_Border = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Border, true)
		};
		vtblCall(276, arrayOfVariant, IDrawings.IID);
		// Wrapped as a typed Border without an add-ref.
		Border _ret_out_Border = BorderJCW.getBorderFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Border;
	}
	// Prop getInterior
	@Override
	public Interior getInterior()
			throws ComJniException {
		Interior out_Interior = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Interior, true)
		};
		vtblCall(280, arrayOfVariant, IDrawings.IID);
		// Wrapped as a typed Interior, the same way.
		Interior _ret_out_Interior = InteriorJCW.getInteriorFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Interior;
	}
	// Prop getShadow
	@Override
	public boolean getShadow()
			throws ComJniException {
		// Boolean getter on slot 284, paired with the setter on 288.
		boolean out_Shadow = false;
		Variant[] arrayOfVariant = {
			new Variant(out_Shadow, true)
		};
		vtblCall(284, arrayOfVariant, IDrawings.IID);
		boolean _ret_out_Shadow = arrayOfVariant[0].getBoolean();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Shadow;
	}
	// Propput setShadow
	@Override
	public void setShadow(boolean in_Shadow)
			throws ComJniException {
		Variant[] arrayOfVariant = {
			new Variant(in_Shadow, false)
		};
		vtblCall(288, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Dummy44 method
	@Override
	public void _Dummy44() throws ComJniException {
		Variant[] arrayOfVariant = {
			
		};
		// Argument-free call on slot 292, between the shadow pair and reshape.
		vtblCall(292, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Method reshape
	@Override
	public Variant reshape(int in_Type,
			boolean in_Replace)
			throws ComJniException {
		
		// in_Type and in_Replace are always sent. The two optional arguments that follow get the
		// no-param marker when left out, and the result sits at index 4.
		Variant noParam = Variant.createNoParam();
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(in_Type, (short) 3, false), 
			new Variant(in_Replace, false), 
			createVTblVArg(noParam), 
			createVTblVArg(noParam), 
			new Variant(out_Custom, true)
		};
		vtblCall(296, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method reshape
	@Override
	public Variant reshape(int in_Type,
			boolean in_Replace,
			Variant p1)
			throws ComJniException {
		
		// Only p2 is left out, so reshape(t, r, x) matches reshape(t, r, x, noParam).
		Variant p2 = Variant.createNoParam();
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(in_Type, (short) 3, false), 
			new Variant(in_Replace, false), 
			createVTblVArg(p1), 
			createVTblVArg(p2), 
			new Variant(out_Custom, true)
		};
		vtblCall(296, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Method reshape
	@Override
	public Variant reshape(int in_Type,
			boolean in_Replace,
			Variant p1,
			Variant p2)
			throws ComJniException {
		Variant out_Custom = new Variant();
		Variant[] arrayOfVariant = {
			new Variant(in_Type, (short) 3, false), 
			new Variant(in_Replace, false), 
			createVTblVArg(p1), 
			createVTblVArg(p2), 
			new Variant(out_Custom, true)
		};
		// All three reshape overloads share slot 296.
		vtblCall(296, arrayOfVariant, IDrawings.IID);
		Variant _ret_out_Custom = arrayOfVariant[4].getVariant();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Custom;
	}
	// Dummy46 method
	@Override
	public void _Dummy46() throws ComJniException {
		Variant[] arrayOfVariant = {
			
		};
		// Argument-free call on slot 300, just before add.
		vtblCall(300, arrayOfVariant, IDrawings.IID);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
	}
	// Method add
	@Override
	public Drawing add(double in_Left,
			double in_Top,
			double in_Width,
			double in_Height,
			boolean in_Replace)
			throws ComJniException {
		Drawing out_Drawing = null;
		// Position and size go out as four doubles in left, top, width, height order, followed by
		// the Replace flag. Swapping any two of them places or sizes the new drawing differently.
		// The result is the sixth element, at index 5.
		Variant[] arrayOfVariant = {
			new Variant(in_Left, (short) 5, false), 
			new Variant(in_Top, (short) 5, false), 
			new Variant(in_Width, (short) 5, false), 
			new Variant(in_Height, (short) 5, false), 
			new Variant(in_Replace, false), 
			new Variant(out_Drawing, true)
		};
		vtblCall(304, arrayOfVariant, IDrawings.IID);
		// Unlike duplicate and item, the new object is wrapped as a typed Drawing.
		Drawing _ret_out_Drawing = DrawingJCW.getDrawingFromComPtr( arrayOfVariant[5].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Drawing;
	}
	// Prop getCount
	@Override
	public int getCount()
			throws ComJniException {
		// Count is a read-only int on slot 308.
		int out_Count = 0;
		Variant[] arrayOfVariant = {
			new Variant(out_Count, (short) 3, true)
		};
		vtblCall(308, arrayOfVariant, IDrawings.IID);
		int _ret_out_Count = arrayOfVariant[0].getInt();
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Count;
	}
	// Method group
	@Override
	public GroupObject group()
			throws ComJniException {
		GroupObject out_GroupObject = null;
		Variant[] arrayOfVariant = {
			new Variant(out_GroupObject, true)
		};
		vtblCall(312, arrayOfVariant, IDrawings.IID);
		// Wrapped as a typed GroupObject without an add-ref.
		GroupObject _ret_out_GroupObject = GroupObjectJCW.getGroupObjectFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);

		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_GroupObject;
	}
	// Prop getItem
	@Override
	public IDispatch item(Variant in_Index)
			throws ComJniException {
		// The index goes in as a Variant through createVTblVArg; the element comes back at index
		// 1.
		IDispatch out_Drawing = null;
		Variant[] arrayOfVariant = {
			createVTblVArg(in_Index), 
			new Variant(out_Drawing, true)
		};
		vtblCall(316, arrayOfVariant, IDrawings.IID);
		// Wrapped only as IDispatch, so the caller must convert it to a more specific interface if
		// needed.
		IDispatch _ret_out_Drawing = IDispatchJCW.getIDispatchFromComPtr( arrayOfVariant[1].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Drawing;
	}
	// Method _NewEnum
	@Override
	public IUnknown _NewEnum()
			throws ComJniException {
		// The last slot in this class, 320, returns a bare IUnknown.
		IUnknown out_Drawing = null;
		Variant[] arrayOfVariant = {
			new Variant(out_Drawing, true)
		};
		vtblCall(320, arrayOfVariant, IDrawings.IID);
		// Wrapped as a plain IUnknown, so enumeration methods are not available on the result
		// without further conversion.
		IUnknown _ret_out_Drawing = IUnknownJCW.getIUnknownFromComPtr( arrayOfVariant[0].detachUnknownPtr(), false);
		for (int i = 0; i < arrayOfVariant.length; i++) {
			arrayOfVariant[i].release();
		}
		return _ret_out_Drawing;
	}
}
