/*
 * Wraps a native COM pointer to the labels collection and turns each Java call into a vtable call
 * on it. The static factories return null for a zero pointer or a null IUnknown, and otherwise
 * build the wrapper through one of the protected constructors. Every member method follows the
 * same steps: build a Variant array with the input arguments first and one out Variant last, call
 * vtblCall with a byte offset and ILabels.IID, read the result from the out slot, release every
 * Variant, and return. Object results are detached from their out Variant and wrapped by the
 * matching factory with no extra add-ref. Overloads with fewer arguments fill the omitted optional
 * slots with Variant.createNoParam().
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
import jcw.Excel.Characters;
import jcw.Excel.GroupObject;
import jcw.Excel.ILabels;
import jcw.Excel.Label;
import jcw.Excel.ShapeRange;

/** 
 * Wrapper for the Excel ILabels COM interface; every member calls through the
 * interface's vtable at a fixed byte offset.
 */
public class ILabelsJCW extends IDispatchJCW implements ILabels, IDispatch {

	/**
	 * Checks for a zero pointer first, so a missing out pointer becomes null instead of a wrapper
	 * around nothing. needsAddRef goes straight to the base constructor. The member methods below
	 * pass false to their sibling factories because the pointer they hold has already been
	 * detached from its out Variant.
	 */
	public static ILabels getILabelsFromComPtr(int comPtr, boolean needsAddRef) throws ComJniException {
		if (comPtr == 0)
			return null;
		
		return new ILabelsJCW(comPtr, needsAddRef);
	}
	
	/**
	 * Without an add-ref flag, the pointer goes to the constructor that pairs it with ILabels.IID.
	 * The flagged overload above instead pairs it with needsAddRef.
	 */
	public static ILabels getILabelsFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0)
			return null;
		
		return new ILabelsJCW(comPtr);
	}
	
	/**
	 * Follows the same null-in, null-out rule as the pointer factories and pairs the given
	 * IUnknown with ILabels.IID.
	 */
	public static ILabels getILabelsFromUnknown(IUnknown unknown) throws ComJniException {
		if (unknown == null)
			return null;
		
		return new ILabelsJCW(unknown);
	}

	/**
	 * Routes through the three-argument protected constructor, which hands ILabels.IID and
	 * needsAddRef to the base.
	 */
	public static ILabels convertComPtrToILabels(int comPtr, boolean needsAddRef) throws ComJniException
	{
		if (comPtr == 0)
			return null;
	
		return new ILabelsJCW(comPtr, true, needsAddRef);
	}

	protected ILabelsJCW(int comPtr, boolean needsAddRef) throws ComJniException
	{
		super(comPtr, needsAddRef);
	}
	
	protected ILabelsJCW(int comPtr) throws ComJniException
	{
		super(comPtr, ILabels.IID);
	}
	
	protected ILabelsJCW(int comPtr, Guid iidOfInterface) throws ComJniException
	{
		super(comPtr, iidOfInterface);
	}
	
	protected ILabelsJCW(IUnknown unknown) throws ComJniException
	{
		super(unknown, ILabels.IID);
	}
	
	protected ILabelsJCW(IUnknown unknown, Guid iidOfInterface) throws ComJniException
	{
		super(unknown, iidOfInterface);
	}

	/**
	 * Only ILabels.IID and needsAddRef reach the base here; the base receives nothing for
	 * fDelegated.
	 */
	protected ILabelsJCW(int comPtr, boolean fDelegated, boolean needsAddRef) throws ComJniException {
		super(comPtr, ILabels.IID, needsAddRef);
	}

	/**
	 * The caller picks the interface id here, and fDelegated is passed on as the third base
	 * argument.
	 */
	protected ILabelsJCW(int comPtr, Guid iidOfInterface, boolean fDelegated) throws ComJniException {
		super(comPtr, iidOfInterface, fDelegated);
	}

	/**
	 * The out Variant starts as a null reference of the result type. After the call, its pointer
	 * is detached and wrapped with fNeedsAddRef false, so the new wrapper takes over the reference
	 * the call returned. A zero pointer comes back as null through the factory's check.
	 */
	@Override
	public Application getApplication() throws ComJniException {
		Application returnValue = (Application) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		// Offsets in this class rise by four bytes per slot in declaration order (0x1c, 0x20, 0x24
		// and so on up to 0xf4), and overloads share one slot. Reordering the members or inserting
		// one means shifting every later offset.
		vtblCall(0x1c, parms, ILabels.IID);
		
		returnValue = Application.getApplicationFromComPtr(parms[0].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		// The result is read from its slot before this loop runs, because the loop releases every
		// Variant in the array, including the out slot.
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * An int result is seeded as 0 with type code 3, the same code the int setters and getCount
	 * use. The value is read back with toInt after the call.
	 */
	@Override
	public int getCreator() throws ComJniException {
		Variant parm1 = new Variant(0, /*type*/ (short) 3, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x20, parms, ILabels.IID);
		
		int returnValue = parm1.toInt();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * The parent comes back as a plain IDispatch wrapper, because the call only yields a generic
	 * dispatch pointer.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch returnValue = (IDispatch) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x24, parms, ILabels.IID);
		
		returnValue = IDispatchJCW.getIDispatchFromComPtr(parms[0].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Sends an empty array at offset 0x28, so the release loop does nothing. The slot still counts
	 * toward the offsets of every later member.
	 */
	@Override
	public void _Dummy3() throws ComJniException {
		Variant[] parms = new Variant[]
		{
		};
	
		vtblCall(0x28, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * With a Variant result, the out slot is seeded with a fresh empty Variant, and getVariant on
	 * slot 0 supplies the value returned.
	 */
	@Override
	public Variant bringToFront() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x2c, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Same shape as bringToFront, one slot further on at 0x30.
	 */
	@Override
	public Variant copy() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x30, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * With no arguments, both input slots get fixed values: the first is 2 and the second is
	 * -4147, each with type code 3. The result is then read from index 2, after the two inputs.
	 */
	@Override
	public Variant copyPicture() throws ComJniException {
		Variant returnValue = new Variant();
		Variant parm1 = new Variant(2, /*type*/ (short) 3, /*isOutParam*/ false);
		Variant parm2 = new Variant(-4147, /*type*/ (short) 3, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1,parm2,
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x34, parms, ILabels.IID);
		
		returnValue = parms[2].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Only the first input comes from the caller; the second stays -4147. For example,
	 * copyPicture(1) sends [1, -4147, out] to offset 0x34.
	 */
	@Override
	public Variant copyPicture( int appearance) throws ComJniException {
		Variant returnValue = new Variant();
		Variant parm1 = new Variant(appearance, /*type*/ (short) 3, /*isOutParam*/ false);
		Variant parm2 = new Variant(-4147, /*type*/ (short) 3, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1,parm2,
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x34, parms, ILabels.IID);
		
		returnValue = parms[2].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Both inputs come from the caller, still on the shared slot 0x34, with the result at index 2.
	 */
	@Override
	public Variant copyPicture( int appearance,  int format) throws ComJniException {
		Variant returnValue = new Variant();
		Variant parm1 = new Variant(appearance, /*type*/ (short) 3, /*isOutParam*/ false);
		Variant parm2 = new Variant(format, /*type*/ (short) 3, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1,parm2,
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x34, parms, ILabels.IID);
		
		returnValue = parms[2].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Same shape as copy, at slot 0x38.
	 */
	@Override
	public Variant cut() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x38, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Same shape as cut, at slot 0x3c.
	 */
	@Override
	public Variant delete() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x3c, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * The duplicate comes back as a plain IDispatch wrapper with no extra add-ref, like getParent.
	 */
	@Override
	public IDispatch duplicate() throws ComJniException {
		IDispatch returnValue = (IDispatch) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x40, parms, ILabels.IID);
		
		returnValue = IDispatchJCW.getIDispatchFromComPtr(parms[0].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * A boolean result is seeded false and read back with getBoolean. The other boolean getters in
	 * this class use the same pattern.
	 */
	@Override
	public boolean getEnabled() throws ComJniException {
		Variant parm1 = new Variant(false, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x44, parms, ILabels.IID);
		
		boolean returnValue = parm1.getBoolean();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Each setter sits in the slot right after its getter, e.g. getEnabled at 0x44 and setEnabled
	 * at 0x48. The single input Variant has isOutParam false, and nothing is read back.
	 */
	@Override
	public void setEnabled( boolean enabled) throws ComJniException {
		Variant parm1 = new Variant(enabled, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x48, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * A double result is seeded 0 with type code 5 and read back with getDouble. getLeft, getTop
	 * and getWidth use the same pattern.
	 */
	@Override
	public double getHeight() throws ComJniException {
		Variant parm1 = new Variant((double) 0, /*type*/ (short) 5, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x4c, parms, ILabels.IID);
		
		double returnValue = parm1.getDouble();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Sends the height with type code 5, the same code getHeight uses for its out slot.
	 */
	@Override
	public void setHeight( double height) throws ComJniException {
		Variant parm1 = new Variant(height, /*type*/ (short) 5, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x50, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Sends an empty array at slot 0x54, which sits between the height pair and the left pair.
	 */
	@Override
	public void _Dummy12() throws ComJniException {
		Variant[] parms = new Variant[]
		{
		};
	
		vtblCall(0x54, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	@Override
	public double getLeft() throws ComJniException {
		Variant parm1 = new Variant((double) 0, /*type*/ (short) 5, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x58, parms, ILabels.IID);
		
		double returnValue = parm1.getDouble();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Uses slot 0x5c, the slot right after getLeft at 0x58.
	 */
	@Override
	public void setLeft( double left) throws ComJniException {
		Variant parm1 = new Variant(left, /*type*/ (short) 5, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x5c, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	@Override
	public boolean getLocked() throws ComJniException {
		Variant parm1 = new Variant(false, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x60, parms, ILabels.IID);
		
		boolean returnValue = parm1.getBoolean();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setLocked( boolean locked) throws ComJniException {
		Variant parm1 = new Variant(locked, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x64, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Sends an empty array at slot 0x68, after the locked pair.
	 */
	@Override
	public void _Dummy15() throws ComJniException {
		Variant[] parms = new Variant[]
		{
		};
	
		vtblCall(0x68, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * A string result is seeded as a null String with type code 8 and read with getString before
	 * the release loop. getCaption and getText use the same pattern.
	 */
	@Override
	public String getOnAction() throws ComJniException {
		String returnValue = (String) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*type*/ (short) 8, /*isOutParam*/ true)
		};
	
		vtblCall(0x6c, parms, ILabels.IID);
		
		returnValue = parms[0].getString();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Sends the string with type code 8, the same code the string getters use for their out slot.
	 */
	@Override
	public void setOnAction( String onAction) throws ComJniException {
		Variant parm1 = new Variant(onAction, /*type*/ (short) 8, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x70, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * The placement travels as a Variant in both directions, so its type is whatever the call puts
	 * in the out slot.
	 */
	@Override
	public Variant getPlacement() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x74, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Wraps the caller's Variant with createVTblVArg instead of building a typed Variant. The
	 * caller decides the value's type.
	 */
	@Override
	public void setPlacement( Variant placement) throws ComJniException {
		Variant[] parms = new Variant[]
		{
			createVTblVArg(placement)
		};
	
		vtblCall(0x78, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	@Override
	public boolean getPrintObject() throws ComJniException {
		Variant parm1 = new Variant(false, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x7c, parms, ILabels.IID);
		
		boolean returnValue = parm1.getBoolean();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setPrintObject( boolean printObject) throws ComJniException {
		Variant parm1 = new Variant(printObject, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x80, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * The optional argument is marked omitted with createNoParam and passed through
	 * createVTblVArg. The result then sits at index 1.
	 */
	@Override
	public Variant select() throws ComJniException {
		Variant parm1 = Variant.createNoParam();
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			createVTblVArg(parm1),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x84, parms, ILabels.IID);
		
		returnValue = parms[1].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Sends the caller's replace Variant in the slot the no-argument overload leaves empty; both
	 * overloads share slot 0x84.
	 */
	@Override
	public Variant select(final  Variant replace) throws ComJniException {
		Variant returnValue = new Variant();
	
		Variant[] parms = new Variant[]
		{
			createVTblVArg(replace),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x84, parms, ILabels.IID);
		
		returnValue = parms[1].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Same Variant-result shape as bringToFront, at slot 0x88.
	 */
	@Override
	public Variant sendToBack() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0x88, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public double getTop() throws ComJniException {
		Variant parm1 = new Variant((double) 0, /*type*/ (short) 5, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x8c, parms, ILabels.IID);
		
		double returnValue = parm1.getDouble();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Uses slot 0x90, the slot right after getTop at 0x8c.
	 */
	@Override
	public void setTop( double top) throws ComJniException {
		Variant parm1 = new Variant(top, /*type*/ (short) 5, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x90, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Sends an empty array at slot 0x94, before the visible pair.
	 */
	@Override
	public void _Dummy22() throws ComJniException {
		Variant[] parms = new Variant[]
		{
		};
	
		vtblCall(0x94, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	@Override
	public boolean getVisible() throws ComJniException {
		Variant parm1 = new Variant(false, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x98, parms, ILabels.IID);
		
		boolean returnValue = parm1.getBoolean();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setVisible( boolean visible) throws ComJniException {
		Variant parm1 = new Variant(visible, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0x9c, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Reads the width at slot 0xa0. The setter follows at 0xa4.
	 */
	@Override
	public double getWidth() throws ComJniException {
		Variant parm1 = new Variant((double) 0, /*type*/ (short) 5, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xa0, parms, ILabels.IID);
		
		double returnValue = parm1.getDouble();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setWidth( double width) throws ComJniException {
		Variant parm1 = new Variant(width, /*type*/ (short) 5, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xa4, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Same int pattern as getCount, but read back with getInt, as getCount is.
	 */
	@Override
	public int getZOrder() throws ComJniException {
		Variant parm1 = new Variant(0, /*type*/ (short) 3, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xa8, parms, ILabels.IID);
		
		int returnValue = parm1.getInt();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * The detached pointer is wrapped with the ShapeRangeJCW factory, so a zero result becomes
	 * null.
	 */
	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange returnValue = (ShapeRange) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xac, parms, ILabels.IID);
		
		returnValue = ShapeRangeJCW.getShapeRangeFromComPtr(parms[0].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Follows the string pattern at slot 0xb0. setCaption follows at 0xb4.
	 */
	@Override
	public String getCaption() throws ComJniException {
		String returnValue = (String) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*type*/ (short) 8, /*isOutParam*/ true)
		};
	
		vtblCall(0xb0, parms, ILabels.IID);
		
		returnValue = parms[0].getString();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setCaption( String caption) throws ComJniException {
		Variant parm1 = new Variant(caption, /*type*/ (short) 8, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xb4, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Passes the single omitted-argument Variant through createVTblVArg twice, so both the start
	 * and length slots are empty. The Characters pointer then comes from index 2.
	 */
	@Override
	public Characters getCharacters() throws ComJniException {
		Variant parm1 = Variant.createNoParam();
		Characters returnValue = (Characters) null;
		Variant[] parms = new Variant[]
		{
			createVTblVArg(parm1),createVTblVArg(parm1),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xb8, parms, ILabels.IID);
		
		returnValue = CharactersJCW.getCharactersFromComPtr(parms[2].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Only start is supplied; length is still filled from createNoParam. For example,
	 * getCharacters(s) sends [s, none, out].
	 */
	@Override
	public Characters getCharacters(final   Variant start) throws ComJniException {
		Characters returnValue = (Characters) null;
	
		Variant parm1 = Variant.createNoParam();
		Variant[] parms = new Variant[]
		{
			createVTblVArg(start),
			createVTblVArg(parm1),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xb8, parms, ILabels.IID);
		
		returnValue = CharactersJCW.getCharactersFromComPtr(parms[2].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Both optional slots are filled from the caller, and the overload shares slot 0xb8 with the
	 * others.
	 */
	@Override
	public Characters getCharacters(final  Variant start,final  Variant length) throws ComJniException {
		Characters returnValue = (Characters) null;
	
		Variant[] parms = new Variant[]
		{
			createVTblVArg(start),
			createVTblVArg(length),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xb8, parms, ILabels.IID);
		
		returnValue = CharactersJCW.getCharactersFromComPtr(parms[2].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * All four optional slots are omitted, and the result is read from index 4. The longer
	 * overloads fill the leading slots from their arguments and leave the rest omitted. For
	 * example, checkSpelling(dict, upper) sends [dict, upper, none, none, out].
	 */
	@Override
	public Variant checkSpelling() throws ComJniException {
		Variant parm1 = Variant.createNoParam();
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			createVTblVArg(parm1),createVTblVArg(parm1),createVTblVArg(parm1),createVTblVArg(parm1),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xbc, parms, ILabels.IID);
		
		returnValue = parms[4].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Only customDictionary is supplied, and the remaining three slots reuse one omitted-argument
	 * Variant.
	 */
	@Override
	public Variant checkSpelling(final   Variant customDictionary) throws ComJniException {
		Variant returnValue = new Variant();
	
		Variant parm1 = Variant.createNoParam();
		Variant[] parms = new Variant[]
		{
			createVTblVArg(customDictionary),createVTblVArg(parm1),createVTblVArg(parm1),createVTblVArg(parm1),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xbc, parms, ILabels.IID);
		
		returnValue = parms[4].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public Variant checkSpelling(final  Variant customDictionary,final  Variant ignoreUppercase) throws ComJniException {
		Variant returnValue = new Variant();
	
		Variant parm1 = Variant.createNoParam();
		Variant[] parms = new Variant[]
		{
			createVTblVArg(customDictionary),createVTblVArg(ignoreUppercase),createVTblVArg(parm1),createVTblVArg(parm1),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xbc, parms, ILabels.IID);
		
		returnValue = parms[4].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * The last slot, customDictionaries, is still filled from createNoParam.
	 */
	@Override
	public Variant checkSpelling(final  Variant customDictionary,final  Variant ignoreUppercase,final  Variant mainDictionary) throws ComJniException {
		Variant returnValue = new Variant();
	
		Variant parm1 = Variant.createNoParam();
		Variant[] parms = new Variant[]
		{
			createVTblVArg(customDictionary),createVTblVArg(ignoreUppercase),createVTblVArg(mainDictionary),createVTblVArg(parm1),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xbc, parms, ILabels.IID);
		
		returnValue = parms[4].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * All four inputs come from the caller, so no omitted-argument Variant is created.
	 */
	@Override
	public Variant checkSpelling(final  Variant customDictionary,final  Variant ignoreUppercase,final  Variant mainDictionary,final  Variant customDictionaries) throws ComJniException {
		Variant returnValue = new Variant();
	
		Variant[] parms = new Variant[]
		{
			createVTblVArg(customDictionary),createVTblVArg(ignoreUppercase),createVTblVArg(mainDictionary),createVTblVArg(customDictionaries),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xbc, parms, ILabels.IID);
		
		returnValue = parms[4].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Follows the boolean pattern at slot 0xc0, with its setter at 0xc4.
	 */
	@Override
	public boolean getLockedText() throws ComJniException {
		Variant parm1 = new Variant(false, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xc0, parms, ILabels.IID);
		
		boolean returnValue = parm1.getBoolean();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setLockedText( boolean lockedText) throws ComJniException {
		Variant parm1 = new Variant(lockedText, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xc4, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Reads the text as a string at slot 0xc8, with its setter at 0xcc.
	 */
	@Override
	public String getText() throws ComJniException {
		String returnValue = (String) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*type*/ (short) 8, /*isOutParam*/ true)
		};
	
		vtblCall(0xc8, parms, ILabels.IID);
		
		returnValue = parms[0].getString();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setText( String text) throws ComJniException {
		Variant parm1 = new Variant(text, /*type*/ (short) 8, /*isOutParam*/ false);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xcc, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Reads the accelerator as a Variant. Its setter takes a Variant too, so the value's type is
	 * not fixed here.
	 */
	@Override
	public Variant getAccelerator() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xd0, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	@Override
	public void setAccelerator( Variant accelerator) throws ComJniException {
		Variant[] parms = new Variant[]
		{
			createVTblVArg(accelerator)
		};
	
		vtblCall(0xd4, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Sends an empty array at slot 0xd8, between the accelerator pair and the phonetic accelerator
	 * pair.
	 */
	@Override
	public void _Dummy33() throws ComJniException {
		Variant[] parms = new Variant[]
		{
		};
	
		vtblCall(0xd8, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	@Override
	public Variant getPhoneticAccelerator() throws ComJniException {
		Variant returnValue = new Variant();
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xdc, parms, ILabels.IID);
		
		returnValue = parms[0].getVariant();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * The caller's Variant goes through createVTblVArg, as in setAccelerator, but at slot 0xe0.
	 */
	@Override
	public void setPhoneticAccelerator( Variant phoneticAccelerator) throws ComJniException {
		Variant[] parms = new Variant[]
		{
			createVTblVArg(phoneticAccelerator)
		};
	
		vtblCall(0xe0, parms, ILabels.IID);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

	}




	/**
	 * Sends the four doubles with type code 5 in the order left, top, width, height, then the out
	 * slot. The new label's pointer is read from index 4 and wrapped by the LabelJCW factory.
	 */
	@Override
	public Label add( double left,  double top,  double width,  double height) throws ComJniException {
		Label returnValue = (Label) null;
		Variant[] parms = new Variant[]
		{
			new Variant(left, /*type*/ (short) 5, /*isOutParam*/ false),
			new Variant(top, /*type*/ (short) 5, /*isOutParam*/ false),
			new Variant(width, /*type*/ (short) 5, /*isOutParam*/ false),
			new Variant(height, /*type*/ (short) 5, /*isOutParam*/ false),
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xe4, parms, ILabels.IID);
		
		returnValue = LabelJCW.getLabelFromComPtr(parms[4].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * Reads the count as an int at slot 0xe8 with getInt.
	 */
	@Override
	public int getCount() throws ComJniException {
		Variant parm1 = new Variant(0, /*type*/ (short) 3, /*isOutParam*/ true);
		Variant[] parms = new Variant[]
		{
			parm1
		};
	
		vtblCall(0xe8, parms, ILabels.IID);
		
		int returnValue = parm1.getInt();
	
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * The detached pointer goes to the GroupObjectJCW factory with no extra add-ref, so a zero
	 * pointer becomes null.
	 */
	@Override
	public GroupObject group() throws ComJniException {
		GroupObject returnValue = (GroupObject) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xec, parms, ILabels.IID);
		
		returnValue = GroupObjectJCW.getGroupObjectFromComPtr(parms[0].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * The caller's index Variant is forwarded unchanged through createVTblVArg. The element comes
	 * from index 1 and is wrapped as a plain IDispatch.
	 */
	@Override
	public IDispatch item(final  Variant index) throws ComJniException {
		IDispatch returnValue = (IDispatch) null;

		Variant[] parms = new Variant[]
		{
			createVTblVArg(index),new Variant(returnValue, /*isOutParam*/ true)
		};

		vtblCall(0xf0, parms, ILabels.IID);
		
		returnValue = IDispatchJCW.getIDispatchFromComPtr(parms[1].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}




	/**
	 * This is the last slot, 0xf4. The result is wrapped as a bare IUnknown with fNeedsAddRef
	 * false, so the wrapper owns the reference the call returned.
	 */
	@Override
	public IUnknown _NewEnum() throws ComJniException {
		IUnknown returnValue = (IUnknown) null;
		Variant[] parms = new Variant[]
		{
			new Variant(returnValue, /*isOutParam*/ true)
		};
	
		vtblCall(0xf4, parms, ILabels.IID);
		
		returnValue = IUnknownJCW.getIUnknownFromComPtr(parms[0].detachUnknownPtr(), /*fNeedsAddRef*/false);
		
		for (int i = 0; i < parms.length; i++)
			parms[i].release();

		return returnValue;
	}





}
