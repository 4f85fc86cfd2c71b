/*
 * Wraps a COM ILabel interface pointer so Java callers can read and change a label's properties
 * and invoke its methods through direct vtable calls. Static factories turn a raw pointer or an
 * IUnknown into a wrapper, and the protected constructors hand the pointer, plus an interface id
 * or a flag, to IDispatchJCW. Every member follows one pattern: build a Variant array with inputs
 * first and at most one out slot last, then call vtblCall with a fixed slot offset and ILabel.IID.
 * It then reads the result from the out slot and releases every Variant in the array. Overloads
 * with fewer arguments fill the missing ones with no-param Variants or fixed values and reach the
 * same slot as the full form.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Characters;
import jcw.Excel.ILabel;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Implementing both ILabel and IDispatch lets one wrapper be passed wherever either type is
 * expected; the vtblCall and getIDispatchFromComPtr used below come from IDispatchJCW.
 */
public class ILabelJCW extends IDispatchJCW implements ILabel, IDispatch {
	
	/**
	 * A zero pointer means no object, so null is returned instead of a wrapper; otherwise the
	 * boolean goes in as the second argument of the (int, boolean) constructor, which forwards it
	 * unchanged to the base.
	 */
	public static ILabel getILabelFromComPtr(int ptr, boolean incrementRef) throws ComJniException {
		if (ptr == 0) return null;
		return new ILabelJCW(ptr, incrementRef);
	}

	/**
	 * Wraps the pointer with ILabel.IID as the interface to request; zero yields null rather than
	 * a wrapper around nothing.
	 */
	public static ILabel getILabelFromComPtr(int ptr) throws ComJniException {
		if (ptr == 0) return null;
		return new ILabelJCW(ptr);
	}
	
	/**
	 * A null IUnknown yields null, so a result that may hold no object can be passed straight in
	 * without a check.
	 */
	public static ILabel getILabelFromUnknown(IUnknown unk) throws ComJniException {
		if (unk == null) return null;
		return new ILabelJCW(unk);
	}

	/**
	 * Goes through the three-argument constructor, which always gives the base ILabel.IID together
	 * with incrementRef, so the reference-count choice reaches IDispatchJCW here.
	 */
	public static ILabel convertComPtrToILabel(int ptr, boolean incrementRef) throws ComJniException {
		if (ptr == 0) return null;
		return new ILabelJCW(ptr, true, incrementRef);
	}
	
	/**
	 * Passes the pointer and flag straight to IDispatchJCW with no interface id of its own.
	 */
	protected ILabelJCW(int ptr, boolean downCast) throws ComJniException {
		super(ptr, downCast);
	}

	/**
	 * Requests ILabel.IID, the same id every vtblCall in this class passes.
	 */
	protected ILabelJCW(int ptr) throws ComJniException {
		super(ptr, ILabel.IID);
	}
	
	/**
	 * Lets a caller name a different interface id for the base to request instead of ILabel.IID.
	 */
	protected ILabelJCW(int ptr, Guid downCastIID) throws ComJniException {
		super(ptr, downCastIID);
	}
	
	/**
	 * Starts from an existing IUnknown and requests ILabel.IID from it.
	 */
	protected ILabelJCW(IUnknown unk) throws ComJniException {
		super(unk, ILabel.IID);
	}
	
	protected ILabelJCW(IUnknown unk, Guid downCastIID) throws ComJniException {
		super(unk, downCastIID);
	}
	
	/**
	 * The base always receives ILabel.IID together with incrementRef, whatever downCast holds.
	 */
	protected ILabelJCW(int ptr, boolean downCast, boolean incrementRef) throws ComJniException {
		super(ptr, ILabel.IID, incrementRef);
	}

	protected ILabelJCW(int ptr, Guid downCastIID, boolean incrementRef) throws ComJniException {
		super(ptr, downCastIID, incrementRef);
	}
	
	//-------------------------------------------------------------------------
	//
	//	ILabel
	//
	//-------------------------------------------------------------------------
	public Application getApplication() throws ComJniException {
		// The null local only fixes the kind of Variant built for the out slot; the call itself
		// supplies the value.
		Application a_application = null;
		// The true flag marks this Variant as an out slot that vtblCall writes into, as the
		// trailing comment notes.
		Variant argArray[] = {new Variant(a_application, true)}; // 0:out
		// Slot offsets rise by 4 for each member through this class, in the interface's member
		// order, and 28 is the lowest used here; changing or reordering any of them would invoke a
		// different member.
		vtblCall(28, argArray, ILabel.IID);
		// The pointer is detached from the Variant before the cleanup loop releases the array, and
		// false is passed so the new wrapper takes over the returned reference without adding
		// another.
		Application ret_application = Application.getApplicationFromComPtr(argArray[0].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_application;
	}
	public int getCreator() throws ComJniException {
		int a_creator = 0;
		// (short) 3 is the COM VT_I4 type code, a 32-bit integer, matching the int the method
		// returns.
		Variant argArray[] = {new Variant(a_creator, (short) 3, true)}; // 0:out
		vtblCall(32, argArray, ILabel.IID);
		// The value is read before the release loop below, while the out slot still holds it.
		int ret_creator = argArray[0].toInt();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_creator;
	}
	/**
	 * The parent comes back as a plain IDispatch wrapper, since this interface does not fix the
	 * parent's type.
	 */
	public IDispatch getParent() throws ComJniException {
		IDispatch a_parent = null;
		Variant argArray[] = {new Variant(a_parent, true)}; // 0:out
		vtblCall(36, argArray, ILabel.IID);
		IDispatch ret_parent = getIDispatchFromComPtr(argArray[0].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_parent;
	}
	public Range getBottomRightCell() throws ComJniException {
		Range a_Range = null;
		Variant argArray[] = {new Variant(a_Range, true)}; // 0:out
		vtblCall(40, argArray, ILabel.IID);
		// Same detach-then-wrap order as getApplication, but through the Range wrapper's factory.
		Range ret_Range = RangeJCW.getRangeFromComPtr(argArray[0].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Range;
	}
	/**
	 * Methods returning Variant put an empty Variant in the out slot and read it back with
	 * getVariant.
	 */
	public Variant bringToFront() throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {new Variant(ret_val, true)}; // 0:out
		vtblCall(44, argArray, ILabel.IID);
		// getVariant runs before the cleanup loop so the result is taken while the slot still
		// holds it.
		Variant ret_val_2 = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	public Variant copy() throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {new Variant(ret_val, true)}; // 0:out
		vtblCall(48, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	public Variant copyPicture() throws ComJniException {
		// The no-argument form supplies 2 for appearance and -4147 for format; copyPicture(int)
		// repeats the same -4147, so change both together to keep the overloads consistent.
		int a_Appearance = 2;
		int a_Format = -4147;
		Variant ret_val = new Variant();
		// Both inputs go in as 32-bit integers (type 3) with the out flag false, and the result
		// slot comes last.
		Variant argArray[] = {
			new Variant(a_Appearance, (short) 3, false),
			new Variant(a_Format, (short) 3, false),
			new Variant(ret_val, true)}; // 2:out
		vtblCall(52, argArray, ILabel.IID);
		// The out slot is index 2 because the two inputs occupy indexes 0 and 1.
		Variant ret_val_2 = argArray[2].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * Only the format is fixed here; the caller's appearance value is sent as given.
	 */
	public Variant copyPicture(int a_Appearance) throws ComJniException {
		int a_Format = -4147;
		Variant ret_val = new Variant();
		Variant argArray[] = {
			new Variant(a_Appearance, (short) 3, false),
			new Variant(a_Format, (short) 3, false),
			new Variant(ret_val, true)}; // 2:out
		vtblCall(52, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[2].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * Full form: both caller values are sent unchanged to the same slot 52 the shorter overloads
	 * use.
	 */
	public Variant copyPicture(int a_Appearance, int a_Format) throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {
			new Variant(a_Appearance, (short) 3, false),
			new Variant(a_Format, (short) 3, false),
			new Variant(ret_val, true)}; // 2:out
		vtblCall(52, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[2].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	public Variant cut() throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {new Variant(ret_val, true)}; // 0:out
		vtblCall(56, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	public Variant delete() throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {new Variant(ret_val, true)}; // 0:out
		vtblCall(60, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * The copy comes back as a generic IDispatch wrapper, detached from the out Variant before
	 * release.
	 */
	public IDispatch duplicate() throws ComJniException {
		IDispatch a_Duplicate = null;
		Variant argArray[] = {new Variant(a_Duplicate, true)}; // 0:out
		vtblCall(64, argArray, ILabel.IID);
		IDispatch ret_Duplicate = getIDispatchFromComPtr(argArray[0].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Duplicate;
	}
	public boolean getEnabled() throws ComJniException {
		boolean a_Enabled = false;
		// Booleans are built with a constructor that takes no explicit type code, unlike the int,
		// double and String members.
		Variant argArray[] = {new Variant(a_Enabled, true)}; // 0:out
		vtblCall(68, argArray, ILabel.IID);
		boolean ret_Enabled = argArray[0].getBoolean();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Enabled;
	}
	/**
	 * Each setter uses the offset right after its getter, here 72 after getEnabled's 68, so getter
	 * and setter pairs must stay adjacent.
	 */
	public void setEnabled(boolean a_Enabled) throws ComJniException {
		// The false flag makes this an input; with no out slot there is nothing to read, so only
		// the release loop follows the call.
		Variant argArray[] = {new Variant(a_Enabled, false)};
		vtblCall(72, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public double getHeight() throws ComJniException {
		double a_height = 0;
		// (short) 5 is the COM VT_R8 type code, a double, matching the returned value.
		Variant argArray[] = {new Variant(a_height, (short) 5, true)}; // 0:out
		vtblCall(76, argArray, ILabel.IID);
		double ret_height = argArray[0].getDouble();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_height;
	}
	public void setHeight(double a_height) throws ComJniException {
		// The new height goes in as a VT_R8 double, sent to slot 80, four past getHeight's 76.
		Variant argArray[] = {new Variant(a_height, (short) 5, false)};
		vtblCall(80, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	/**
	 * Read with getInt, while getCreator reads its VT_I4 result with toInt.
	 */
	public int getIndex() throws ComJniException {
		int a_index = 0;
		Variant argArray[] = {new Variant(a_index, (short) 3, true)}; // 0:out
		vtblCall(84, argArray, ILabel.IID);
		int ret_index = argArray[0].getInt();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_index;
	}
	public double getLeft() throws ComJniException {
		double a_left = 0;
		Variant argArray[] = {new Variant(a_left, (short) 5, true)}; // 0:out
		vtblCall(88, argArray, ILabel.IID);
		double ret_left = argArray[0].getDouble();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_left;
	}
	/**
	 * Slot 92 follows getLeft's 88, keeping the getter and setter pair adjacent.
	 */
	public void setLeft(double a_left) throws ComJniException {
		Variant argArray[] = {new Variant(a_left, (short) 5, false)};
		vtblCall(92, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public boolean getLocked() throws ComJniException {
		boolean a_Lock = false;
		Variant argArray[] = {new Variant(a_Lock, true)}; // 0:out
		vtblCall(96, argArray, ILabel.IID);
		boolean ret_Lock = argArray[0].getBoolean();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Lock;
	}
	public void setLocked(boolean a_Lock) throws ComJniException {
		Variant argArray[] = {new Variant(a_Lock, false)};
		vtblCall(100, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public String getName() throws ComJniException {
		String a_Name = null;
		// (short) 8 is the COM VT_BSTR type code, a COM string, which getString turns back into a
		// Java String.
		Variant argArray[] = {new Variant(a_Name, (short) 8, true)}; // 0:out
		vtblCall(104, argArray, ILabel.IID);
		String ret_Name = argArray[0].getString();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Name;
	}
	public void setName(String a_Name) throws ComJniException {
		// The name goes in as a VT_BSTR input; the string Variant is released with the array once
		// the call returns.
		Variant argArray[] = {new Variant(a_Name, (short) 8, false)};
		vtblCall(108, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public String getOnAction() throws ComJniException {
		String a_OnAction = null;
		Variant argArray[] = {new Variant(a_OnAction, (short) 8, true)}; // 0:out
		vtblCall(112, argArray, ILabel.IID);
		String ret_OnAction = argArray[0].getString();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_OnAction;
	}
	/**
	 * Same string input pattern as setName, at slot 116 after getOnAction's 112.
	 */
	public void setOnAction(String a_OnAction) throws ComJniException {
		Variant argArray[] = {new Variant(a_OnAction, (short) 8, false)};
		vtblCall(116, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	/**
	 * Placement is exchanged as an untyped Variant, so callers interpret the value themselves.
	 */
	public Variant getPlacement() throws ComJniException {
		Variant a_Placement = new Variant();
		Variant argArray[] = {new Variant(a_Placement, true)}; // 0:out
		vtblCall(120, argArray, ILabel.IID);
		Variant ret_Placement = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Placement;
	}
	public void setPlacement(Variant a_Placement) throws ComJniException {
		// createVTblVArg turns the caller's Variant into a vtable input argument; that wrapped
		// argument is released in the loop below.
		Variant argArray[] = {createVTblVArg(a_Placement)};
		vtblCall(124, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public boolean getPrintObject() throws ComJniException {
		boolean a_PrintObject = false;
		Variant argArray[] = {new Variant(a_PrintObject, true)}; // 0:out
		vtblCall(128, argArray, ILabel.IID);
		boolean ret_PrintObject = argArray[0].getBoolean();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_PrintObject;
	}
	public void setPrintObject(boolean a_PrintObject) throws ComJniException {
		Variant argArray[] = {new Variant(a_PrintObject, false)};
		vtblCall(132, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public Variant select() throws ComJniException {
		// createNoParam marks Replace as an omitted optional argument, so the call still receives
		// a value at index 0.
		Variant a_Replace = Variant.createNoParam();
		Variant ret_val = new Variant();
		Variant argArray[] = {
			createVTblVArg(a_Replace),
			new Variant(ret_val, true)}; // 1:out
		// Both select overloads use slot 136; the result sits at index 1 after the single input.
		vtblCall(136, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[1].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * The caller's Replace value is wrapped with createVTblVArg in place of the no-param marker.
	 */
	public Variant select(Variant a_Replace) throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {
			createVTblVArg(a_Replace),
			new Variant(ret_val, true)}; // 1:out
		vtblCall(136, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[1].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	public Variant sendToBack() throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {new Variant(ret_val, true)}; // 0:out
		vtblCall(140, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	public double getTop() throws ComJniException {
		double a_top = 0;
		Variant argArray[] = {new Variant(a_top, (short) 5, true)}; // 0:out
		vtblCall(144, argArray, ILabel.IID);
		double ret_top = argArray[0].getDouble();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_top;
	}
	/**
	 * Sent to slot 148, four past getTop's 144.
	 */
	public void setTop(double a_top) throws ComJniException {
		Variant argArray[] = {new Variant(a_top, (short) 5, false)};
		vtblCall(148, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public Range getTopLeftCell() throws ComJniException {
		Range a_Range = null;
		Variant argArray[] = {new Variant(a_Range, true)}; // 0:out
		vtblCall(152, argArray, ILabel.IID);
		// Same detach-then-wrap order as getBottomRightCell, through the Range wrapper's factory.
		Range ret_Range = RangeJCW.getRangeFromComPtr(argArray[0].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Range;
	}
	public boolean getVisible() throws ComJniException {
		boolean a_Visible = false;
		Variant argArray[] = {new Variant(a_Visible, true)}; // 0:out
		vtblCall(156, argArray, ILabel.IID);
		boolean ret_Visible = argArray[0].getBoolean();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Visible;
	}
	public void setVisible(boolean a_Visible) throws ComJniException {
		Variant argArray[] = {new Variant(a_Visible, false)};
		vtblCall(160, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public double getWidth() throws ComJniException {
		double a_width = 0;
		Variant argArray[] = {new Variant(a_width, (short) 5, true)}; // 0:out
		vtblCall(164, argArray, ILabel.IID);
		double ret_width = argArray[0].getDouble();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_width;
	}
	public void setWidth(double a_width) throws ComJniException {
		Variant argArray[] = {new Variant(a_width, (short) 5, false)};
		vtblCall(168, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	/**
	 * Read as a VT_I4 integer through getInt, the same way getIndex reads its value.
	 */
	public int getZOrder() throws ComJniException {
		int a_zorder = 0;
		Variant argArray[] = {new Variant(a_zorder, (short) 3, true)}; // 0:out
		vtblCall(172, argArray, ILabel.IID);
		int ret_zorder = argArray[0].getInt();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_zorder;
	}
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange a_shaperange = null;
		Variant argArray[] = {new Variant(a_shaperange, true)}; // 0:out
		vtblCall(176, argArray, ILabel.IID);
		// The pointer is detached and handed to the ShapeRange wrapper's factory with false, as
		// for the other object results.
		ShapeRange ret_shaperange = ShapeRangeJCW.getShapeRangeFromComPtr(argArray[0].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_shaperange;
	}
	public String getCaption() throws ComJniException {
		String a_Caption = null;
		Variant argArray[] = {new Variant(a_Caption, (short) 8, true)}; // 0:out
		vtblCall(180, argArray, ILabel.IID);
		String ret_Caption = argArray[0].getString();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Caption;
	}
	/**
	 * The caption goes in as a VT_BSTR string at slot 184, right after getCaption's 180.
	 */
	public void setCaption(String a_Caption) throws ComJniException {
		Variant argArray[] = {new Variant(a_Caption, (short) 8, false)};
		vtblCall(184, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public Characters getCharacters() throws ComJniException {
		// Start and Length are both omitted, so the call receives two no-param markers before the
		// out slot.
		Variant a_Start = Variant.createNoParam();
		Variant a_Length = Variant.createNoParam();
		Characters a_Characters = null;
		Variant argArray[] = {
			createVTblVArg(a_Start),
			createVTblVArg(a_Length),
			new Variant(a_Characters, true)}; // 2:out
		// Slot 188 is shared by all three overloads; the Characters pointer comes back at index 2.
		vtblCall(188, argArray, ILabel.IID);
		Characters ret_Characters = CharactersJCW.getCharactersFromComPtr(argArray[2].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Characters;
	}
	/**
	 * Only Length is omitted here; the caller's Start goes in at index 0.
	 */
	public Characters getCharacters(Variant a_Start) throws ComJniException {
		Variant a_Length = Variant.createNoParam();
		Characters a_Characters = null;
		Variant argArray[] = {
			createVTblVArg(a_Start),
			createVTblVArg(a_Length),
			new Variant(a_Characters, true)}; // 2:out
		vtblCall(188, argArray, ILabel.IID);
		Characters ret_Characters = CharactersJCW.getCharactersFromComPtr(argArray[2].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Characters;
	}
	/**
	 * Full form: both caller values are wrapped as inputs, so positions match the shorter
	 * overloads exactly.
	 */
	public Characters getCharacters(Variant a_Start, Variant a_Length) throws ComJniException {
		Characters a_Characters = null;
		Variant argArray[] = {
			createVTblVArg(a_Start),
			createVTblVArg(a_Length),
			new Variant(a_Characters, true)}; // 2:out
		vtblCall(188, argArray, ILabel.IID);
		Characters ret_Characters = CharactersJCW.getCharactersFromComPtr(argArray[2].detachUnknownPtr(), false);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Characters;
	}
	/**
	 * All four optional spelling arguments are omitted, each as a no-param marker in its fixed
	 * position.
	 */
	public Variant checkSpelling() throws ComJniException {
		Variant a_customDictionary = Variant.createNoParam();
		Variant a_IgnoreUppercase = Variant.createNoParam();
		Variant a_AlwaysSuggest = Variant.createNoParam();
		Variant a_SpellLang = Variant.createNoParam();
		Variant ret_val = new Variant();
		Variant argArray[] = {
			createVTblVArg(a_customDictionary),
			createVTblVArg(a_IgnoreUppercase),
			createVTblVArg(a_AlwaysSuggest),
			createVTblVArg(a_SpellLang),
			new Variant(ret_val, true)}; // 4:out
		// The out slot sits at index 4, after the four inputs at indexes 0 to 3.
		vtblCall(192, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[4].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * Each checkSpelling overload fills only the trailing arguments it lacks, so argument k always
	 * lands at index k; with one argument, indexes 1 to 3 hold no-param markers.
	 */
	public Variant checkSpelling(Variant a_customDictionary) throws ComJniException {
		Variant a_IgnoreUppercase = Variant.createNoParam();
		Variant a_AlwaysSuggest = Variant.createNoParam();
		Variant a_SpellLang = Variant.createNoParam();
		Variant ret_val = new Variant();
		Variant argArray[] = {
			createVTblVArg(a_customDictionary),
			createVTblVArg(a_IgnoreUppercase),
			createVTblVArg(a_AlwaysSuggest),
			createVTblVArg(a_SpellLang),
			new Variant(ret_val, true)}; // 4:out
		vtblCall(192, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[4].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * With two arguments, only indexes 2 and 3 hold no-param markers.
	 */
	public Variant checkSpelling(Variant a_customDictionary, Variant a_IgnoreUppercase) throws ComJniException {
		Variant a_AlwaysSuggest = Variant.createNoParam();
		Variant a_SpellLang = Variant.createNoParam();
		Variant ret_val = new Variant();
		Variant argArray[] = {
			createVTblVArg(a_customDictionary),
			createVTblVArg(a_IgnoreUppercase),
			createVTblVArg(a_AlwaysSuggest),
			createVTblVArg(a_SpellLang),
			new Variant(ret_val, true)}; // 4:out
		vtblCall(192, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[4].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * Only the spelling language at index 3 is omitted in this form.
	 */
	public Variant checkSpelling(Variant a_customDictionary, Variant a_IgnoreUppercase, Variant a_AlwaysSuggest) throws ComJniException {
		Variant a_SpellLang = Variant.createNoParam();
		Variant ret_val = new Variant();
		Variant argArray[] = {
			createVTblVArg(a_customDictionary),
			createVTblVArg(a_IgnoreUppercase),
			createVTblVArg(a_AlwaysSuggest),
			createVTblVArg(a_SpellLang),
			new Variant(ret_val, true)}; // 4:out
		vtblCall(192, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[4].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * Full form: all four caller values are wrapped and sent to the same slot 192.
	 */
	public Variant checkSpelling(Variant a_customDictionary, Variant a_IgnoreUppercase, Variant a_AlwaysSuggest, Variant a_SpellLang) throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {
			createVTblVArg(a_customDictionary),
			createVTblVArg(a_IgnoreUppercase),
			createVTblVArg(a_AlwaysSuggest),
			createVTblVArg(a_SpellLang),
			new Variant(ret_val, true)}; // 4:out
		vtblCall(192, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[4].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * Boolean read through getBoolean from slot 196; the matching setter uses 200.
	 */
	public boolean getLockedText() throws ComJniException {
		boolean a_LockedText = false;
		Variant argArray[] = {new Variant(a_LockedText, true)}; // 0:out
		vtblCall(196, argArray, ILabel.IID);
		boolean ret_LockedText = argArray[0].getBoolean();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_LockedText;
	}
	public void setLockedText(boolean a_LockedText) throws ComJniException {
		Variant argArray[] = {new Variant(a_LockedText, false)};
		vtblCall(200, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	public String getText() throws ComJniException {
		String a_Text = null;
		// The text comes back as a VT_BSTR string read with getString before release.
		Variant argArray[] = {new Variant(a_Text, (short) 8, true)}; // 0:out
		vtblCall(204, argArray, ILabel.IID);
		String ret_Text = argArray[0].getString();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Text;
	}
	/**
	 * The new text goes in as a VT_BSTR input at slot 208, after getText's 204.
	 */
	public void setText(String a_Text) throws ComJniException {
		Variant argArray[] = {new Variant(a_Text, (short) 8, false)};
		vtblCall(208, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	/**
	 * The accelerator is exchanged as an untyped Variant read back with getVariant.
	 */
	public Variant getAccelerator() throws ComJniException {
		Variant a_Accelerator = new Variant();
		Variant argArray[] = {new Variant(a_Accelerator, true)}; // 0:out
		vtblCall(212, argArray, ILabel.IID);
		Variant ret_Accelerator = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_Accelerator;
	}
	/**
	 * The caller's Variant is wrapped with createVTblVArg and sent to slot 216, after the getter's
	 * 212.
	 */
	public void setAccelerator(Variant a_Accelerator) throws ComJniException {
		Variant argArray[] = {createVTblVArg(a_Accelerator)};
		vtblCall(216, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	/**
	 * An empty argument array is passed, so nothing is read back and the cleanup loop runs zero
	 * times.
	 */
	public void _Dummy33() throws ComJniException {
		Variant argArray[] = {};
		vtblCall(220, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
	/**
	 * Same empty-Variant out slot pattern as the other Variant results, at slot 224.
	 */
	public Variant getPhoneticAccelerator() throws ComJniException {
		Variant ret_val = new Variant();
		Variant argArray[] = {new Variant(ret_val, true)}; // 0:out
		vtblCall(224, argArray, ILabel.IID);
		Variant ret_val_2 = argArray[0].getVariant();
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
		// Return
		return ret_val_2;
	}
	/**
	 * Despite its name, ret_val is an input here: it is wrapped with createVTblVArg and sent to
	 * slot 228, four past the getter's 224.
	 */
	public void setPhoneticAccelerator(Variant ret_val) throws ComJniException {
		Variant argArray[] = {createVTblVArg(ret_val)};
		vtblCall(228, argArray, ILabel.IID);
		// Cleanup
		for (int i = 0; i < argArray.length; i++) argArray[i].release();
	}
}
