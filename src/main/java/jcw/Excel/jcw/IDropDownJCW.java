/*
 * Wraps a COM drop-down object so Java code can read and change its properties and invoke its
 * methods through the comjni bridge. Static factories turn a raw COM pointer or an IUnknown into a
 * proxy, and return null when there is nothing to wrap. Each member packs its inputs, plus a
 * result slot when it returns something, into a Variant array. It then calls the inherited
 * vtblCall with a fixed entry number and IDropDown.IID, copies the result out of the last slot,
 * and finally releases every Variant in the array. Object results are rewrapped as Application,
 * Range, ShapeRange, Characters or plain IDispatch proxies, and overloads with fewer arguments
 * fill each omitted optional parameter with Variant.createNoParam().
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
import jcw.Excel.IDropDown;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Proxy that serves both as an IDropDown and as a raw IDispatch. Every call below is routed
 * through vtblCall against the interface named by IDropDown.IID, so a proxy built with a different
 * Guid still dispatches its members under IDropDown.IID.
 */
public class IDropDownJCW extends IDispatchJCW implements IDropDown, IDispatch
	{

	/**
	 * A zero pointer yields null rather than a proxy. This overload hands the superclass only the
	 * detect flag and no IID, unlike convertComPtrToIDropDown, which also supplies IDropDown.IID.
	 */
	public static IDropDown getIDropDownFromComPtr(int comPtr, boolean bAttemptDetect) throws ComJniException
		{
		return (comPtr == 0) ? null : new IDropDownJCW(comPtr, bAttemptDetect);
		}

	/**
	 * A zero pointer yields null. Otherwise the single-argument constructor binds the pointer to
	 * IDropDown.IID.
	 */
	public static IDropDown getIDropDownFromComPtr(int comPtr) throws ComJniException
		{
		return (comPtr == 0) ? null : new IDropDownJCW(comPtr);
		}

	/**
	 * A null interface yields null. Otherwise the proxy is built from the IUnknown and bound to
	 * IDropDown.IID.
	 */
	public static IDropDown getIDropDownFromUnknown(IUnknown ifc) throws ComJniException
		{
		return (ifc == null) ? null : new IDropDownJCW(ifc);
		}

	// Uses the statically defined IID
	//
	public static IDropDown convertComPtrToIDropDown(int comPtr, boolean bAttemptDetect) throws ComJniException
		{
		// Goes through the three-argument constructor, which hands the superclass IDropDown.IID
		// together with the caller's detect flag.
		return (comPtr == 0) ? null : new IDropDownJCW(comPtr, true, bAttemptDetect);
		}

	/**
	 *
	 * Constructors for the interface proxy.
	 *
	 */
	protected IDropDownJCW(int comPtr, boolean bAttemptDetect) throws ComJniException
		{
		super(comPtr, bAttemptDetect);
		}

	protected IDropDownJCW(int comPtr) throws ComJniException
		{
		// By default use the statically defined IID
		//
		super(comPtr, IDropDown.IID);
		}

	/**
	 * Lets the caller bind the pointer to an arbitrary interface id. Member calls still name
	 * IDropDown.IID.
	 */
	protected IDropDownJCW(int comPtr, Guid ifid) throws ComJniException
		{
		super(comPtr, ifid);
		}

	protected IDropDownJCW(IUnknown ifc) throws ComJniException
		{
		super(ifc, IDropDown.IID);
		}

	/**
	 * Same as the Guid pointer constructor, but it starts from an existing IUnknown instead of a
	 * raw pointer.
	 */
	protected IDropDownJCW(final IUnknown ifc, Guid ifid) throws ComJniException
		{
		super(ifc, ifid);
		}

	protected IDropDownJCW(int comPtr, boolean bByteCode, boolean bAttemptDetect) throws ComJniException
		{
		super(comPtr, IDropDown.IID, bAttemptDetect);
		}

	/**
	 * Passes the pointer, the caller's IID and the detect flag straight to the superclass.
	 */
	protected IDropDownJCW(int ptr, Guid iid, boolean bAttemptDetect) throws ComJniException
		{
		super(ptr, iid, bAttemptDetect);
		}

	public Application getApplication() throws ComJniException
		{
		Application appl_retval_ = (Application) null;
		// The slot built with the true flag is the one whose contents are read back after the
		// call. It starts from a null Application.
		Variant vtb_var_[] =
		{new Variant(appl_retval_, true),};
		// Entry numbers rise by 4 in declaration order, from 28 here to 292 in setText. Each
		// number selects a distinct entry, so editing one would invoke a different member.
		vtblCall(28, vtb_var_, IDropDown.IID);
		// The raw pointer is detached and wrapped before the release loop runs. Reversing the
		// order would read a slot that had already been released.
		appl_retval_ = Application.getApplicationFromComPtr(vtb_var_[0].detachUnknownPtr(), false);
		// Releases every Variant the method built, including the result slot, and only after its
		// value has been copied out.
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return appl_retval_;
		}

	public int getCreator() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(32, vtb_var_, IDropDown.IID);
		// Reads the value with toInt, while the other int getters in this class use getInt.
		int int_retval_ = vtb_var_[0].toInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	public IDispatch getParent() throws ComJniException
		{
		IDispatch unk_retval_ = (IDispatch) null;
		Variant vtb_var_[] =
		{new Variant(unk_retval_, true),};
		vtblCall(36, vtb_var_, IDropDown.IID);
		// Wraps the returned pointer as a plain IDispatch, not a typed proxy, using the inherited
		// getIDispatchFromComPtr with detection off.
		unk_retval_ = getIDispatchFromComPtr(vtb_var_[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return unk_retval_;
		}

	public Range getBottomRightCell() throws ComJniException
		{
		Range range_retval_ = (Range) null;
		Variant vtb_var_[] =
		{new Variant(range_retval_, true),};
		vtblCall(40, vtb_var_, IDropDown.IID);
		// Wraps the returned pointer as a Range through RangeJCW, with detection off.
		range_retval_ = RangeJCW.getRangeFromComPtr(vtb_var_[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return range_retval_;
		}

	public Variant bringToFront() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		vtblCall(44, vtb_var_, IDropDown.IID);
		// getVariant copies the returned Variant out of the slot so the release loop below can
		// free the slot without touching the value returned to the caller.
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant copy() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		vtblCall(48, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant copyPicture() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		// Both inputs are fixed, so this call behaves like copyPicture(2, -4147). The two inputs
		// use the false flag, and the result sits after them at index 2.
		Variant vtb_var_[] =
		{new Variant(2, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(var_retval_, true),};
		vtblCall(52, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[2].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant copyPicture(int Appearance) throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(Appearance, (short) 3, false), new Variant(-4147, (short) 3, false), new Variant(var_retval_, true),};
		vtblCall(52, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[2].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant copyPicture(int Appearance, int Format) throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(Appearance, (short) 3, false), new Variant(Format, (short) 3, false), new Variant(var_retval_, true),};
		vtblCall(52, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[2].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant cut() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		vtblCall(56, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant delete() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		vtblCall(60, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public IDispatch duplicate() throws ComJniException
		{
		IDispatch unk_retval_ = (IDispatch) null;
		Variant vtb_var_[] =
		{new Variant(unk_retval_, true),};
		vtblCall(64, vtb_var_, IDropDown.IID);
		// Like getParent, this returns the new object as an untyped IDispatch proxy.
		unk_retval_ = getIDispatchFromComPtr(vtb_var_[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return unk_retval_;
		}

	public boolean getEnabled() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(false, true),};
		vtblCall(68, vtb_var_, IDropDown.IID);
		boolean boolean_retval_ = vtb_var_[0].getBoolean();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return boolean_retval_;
		}

	public void setEnabled(boolean Enabled) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Enabled, false),};
		vtblCall(72, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public double getHeight() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0.0, (short) 5, true),};
		vtblCall(76, vtb_var_, IDropDown.IID);
		double double_retval_ = vtb_var_[0].getDouble();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return double_retval_;
		}

	public void setHeight(double Height) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Height, (short) 5, false),};
		vtblCall(80, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Read-only: the entry after getIndex (88) belongs to getLeft, so no setter sits between them.
	 */
	public int getIndex() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(84, vtb_var_, IDropDown.IID);
		int int_retval_ = vtb_var_[0].getInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	public double getLeft() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0.0, (short) 5, true),};
		vtblCall(88, vtb_var_, IDropDown.IID);
		double double_retval_ = vtb_var_[0].getDouble();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return double_retval_;
		}

	public void setLeft(double Left) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Left, (short) 5, false),};
		vtblCall(92, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public boolean getLocked() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(false, true),};
		vtblCall(96, vtb_var_, IDropDown.IID);
		boolean boolean_retval_ = vtb_var_[0].getBoolean();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return boolean_retval_;
		}

	public void setLocked(boolean Locked) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Locked, false),};
		vtblCall(100, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public String getName() throws ComJniException
		{
		String String_retval_ = (String) null;
		Variant vtb_var_[] =
		{new Variant(String_retval_, (short) 8, true),};
		vtblCall(104, vtb_var_, IDropDown.IID);
		String_retval_ = vtb_var_[0].getString();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return String_retval_;
		}

	public void setName(String Name) throws ComJniException
		{
		// The same type code 8 is used for string inputs, here the new name.
		Variant vtb_var_[] =
		{new Variant(Name, (short) 8, false),};
		vtblCall(108, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public String getOnAction() throws ComJniException
		{
		String String_retval_ = (String) null;
		Variant vtb_var_[] =
		{new Variant(String_retval_, (short) 8, true),};
		vtblCall(112, vtb_var_, IDropDown.IID);
		String_retval_ = vtb_var_[0].getString();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return String_retval_;
		}

	public void setOnAction(String OnAction) throws ComJniException
		{
		// OnAction uses the same string get/set pattern, on entries 112 and 116.
		Variant vtb_var_[] =
		{new Variant(OnAction, (short) 8, false),};
		vtblCall(116, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public Variant getPlacement() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		vtblCall(120, vtb_var_, IDropDown.IID);
		// Placement is returned as a raw Variant, not converted to a Java type.
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public void setPlacement(Variant Where) throws ComJniException
		{
		Variant vtb_var_[] =
		{createVTblVArg(Where),};
		vtblCall(124, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public boolean getPrintObject() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(false, true),};
		vtblCall(128, vtb_var_, IDropDown.IID);
		boolean boolean_retval_ = vtb_var_[0].getBoolean();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return boolean_retval_;
		}

	public void setPrintObject(boolean PrintObject) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(PrintObject, false),};
		vtblCall(132, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public Variant select() throws ComJniException
		{
		// Variant.createNoParam() stands for the omitted Replace argument, so the call reaches the
		// same entry 136 as select(Replace).
		Variant optional = Variant.createNoParam();

		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{ /* optional */createVTblVArg(optional), new Variant(var_retval_, true),};
		vtblCall(136, vtb_var_, IDropDown.IID);
		// One argument slot precedes the result, so the result is read from index 1.
		var_retval_ = vtb_var_[1].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant select(final Variant Replace) throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{ /* optional */createVTblVArg(Replace), new Variant(var_retval_, true),};
		vtblCall(136, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[1].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant sendToBack() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		vtblCall(140, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public double getTop() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0.0, (short) 5, true),};
		vtblCall(144, vtb_var_, IDropDown.IID);
		double double_retval_ = vtb_var_[0].getDouble();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return double_retval_;
		}

	public void setTop(double Top) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Top, (short) 5, false),};
		vtblCall(148, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public Range getTopLeftCell() throws ComJniException
		{
		Range range_retval_ = (Range) null;
		Variant vtb_var_[] =
		{new Variant(range_retval_, true),};
		vtblCall(152, vtb_var_, IDropDown.IID);
		range_retval_ = RangeJCW.getRangeFromComPtr(vtb_var_[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return range_retval_;
		}

	public boolean getVisible() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(false, true),};
		vtblCall(156, vtb_var_, IDropDown.IID);
		boolean boolean_retval_ = vtb_var_[0].getBoolean();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return boolean_retval_;
		}

	public void setVisible(boolean Visible) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Visible, false),};
		vtblCall(160, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public double getWidth() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0.0, (short) 5, true),};
		vtblCall(164, vtb_var_, IDropDown.IID);
		double double_retval_ = vtb_var_[0].getDouble();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return double_retval_;
		}

	public void setWidth(double Width) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Width, (short) 5, false),};
		vtblCall(168, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public int getZOrder() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(172, vtb_var_, IDropDown.IID);
		int int_retval_ = vtb_var_[0].getInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	public ShapeRange getShapeRange() throws ComJniException
		{
		ShapeRange range_retval_ = (ShapeRange) null;
		Variant vtb_var_[] =
		{new Variant(range_retval_, true),};
		vtblCall(176, vtb_var_, IDropDown.IID);
		// Wraps the returned pointer as a ShapeRange through ShapeRangeJCW, with detection off.
		range_retval_ = ShapeRangeJCW.getShapeRangeFromComPtr(vtb_var_[0].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return range_retval_;
		}

	public Variant addItem(Variant Text) throws ComJniException
		{
		// The index argument is omitted and filled with a no-param Variant. The text still goes
		// first and the result is read from index 2.
		Variant optional = Variant.createNoParam();

		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{createVTblVArg(Text), createVTblVArg(optional), new Variant(var_retval_, true),};
		vtblCall(180, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[2].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant addItem(final Variant Text, Variant index) throws ComJniException
		{
		Variant var_retval_ = new Variant();
		// Slot order is text, index, result, and must match what entry 180 expects.
		Variant vtb_var_[] =
		{createVTblVArg(Text), createVTblVArg(index), new Variant(var_retval_, true),};
		vtblCall(180, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[2].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public boolean getDisplay3DShading() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(false, true),};
		// Boolean property pair on entries 184 and 188, following the same seed, read and release
		// pattern.
		vtblCall(184, vtb_var_, IDropDown.IID);
		boolean boolean_retval_ = vtb_var_[0].getBoolean();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return boolean_retval_;
		}

	public void setDisplay3DShading(boolean display3DShading) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(display3DShading, false),};
		vtblCall(188, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Int property pair on entries 192 and 196. Reading and writing both use type code 3.
	 */
	public int get_Default() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(192, vtb_var_, IDropDown.IID);
		int int_retval_ = vtb_var_[0].getInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	public void set_Default(int pVal) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(pVal, (short) 3, false),};
		vtblCall(196, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public String getLinkedCell() throws ComJniException
		{
		String String_retval_ = (String) null;
		Variant vtb_var_[] =
		{new Variant(String_retval_, (short) 8, true),};
		// LinkedCell is exchanged as a string on entries 200 and 204.
		vtblCall(200, vtb_var_, IDropDown.IID);
		String_retval_ = vtb_var_[0].getString();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return String_retval_;
		}

	public void setLinkedCell(String LinkedCell) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(LinkedCell, (short) 8, false),};
		vtblCall(204, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Read-only property returned as a raw Variant. The next entry (212) is getList.
	 */
	public Variant getLinkedObject() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		vtblCall(208, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant getList() throws ComJniException
		{
		// With Index omitted, the no-param Variant fills the first slot and the result is read
		// from index 1.
		Variant optional = Variant.createNoParam();

		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{ /* optional */createVTblVArg(optional), new Variant(var_retval_, true),};
		vtblCall(212, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[1].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant getList(final Variant Index) throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{ /* optional */createVTblVArg(Index), new Variant(var_retval_, true),};
		vtblCall(212, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[1].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public void setList(Variant InputRange) throws ComJniException
		{
		Variant optional = Variant.createNoParam();

		// The index slot comes first and the range second, matching setList(Index, InputRange).
		// Swapping them would pass the range as the index.
		Variant vtb_var_[] =
		{createVTblVArg(optional), createVTblVArg(InputRange),};
		vtblCall(216, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public void setList(final Variant Index, Variant InputRange) throws ComJniException
		{
		Variant vtb_var_[] =
		{createVTblVArg(Index), createVTblVArg(InputRange),};
		vtblCall(216, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Read-only count on entry 220, with no setter entry before getListFillRange at 224.
	 */
	public int getListCount() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(220, vtb_var_, IDropDown.IID);
		int int_retval_ = vtb_var_[0].getInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	/**
	 * ListFillRange is exchanged as a string on entries 224 and 228.
	 */
	public String getListFillRange() throws ComJniException
		{
		String String_retval_ = (String) null;
		Variant vtb_var_[] =
		{new Variant(String_retval_, (short) 8, true),};
		vtblCall(224, vtb_var_, IDropDown.IID);
		String_retval_ = vtb_var_[0].getString();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return String_retval_;
		}

	public void setListFillRange(String ListFillRange) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(ListFillRange, (short) 8, false),};
		vtblCall(228, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Int property pair on entries 232 and 236.
	 */
	public int getListIndex() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(232, vtb_var_, IDropDown.IID);
		int int_retval_ = vtb_var_[0].getInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	public void setListIndex(int ListIndex) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(ListIndex, (short) 3, false),};
		vtblCall(236, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Passes an empty argument array, so the release loop runs zero times. The member still takes
	 * entry 240, between setListIndex at 236 and removeAllItems at 244.
	 */
	public void _Dummy36() throws ComJniException
		{
		Variant vtb_var_[] =
		{};
		vtblCall(240, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public Variant removeAllItems() throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(var_retval_, true),};
		// Takes no inputs, and its only slot receives the returned Variant.
		vtblCall(244, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[0].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant removeItem(int Index) throws ComJniException
		{
		// With count omitted, the call becomes Index (int, input), no-param, then result, and the
		// result is read from index 2.
		Variant optional = Variant.createNoParam();

		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{new Variant(Index, (short) 3, false), createVTblVArg(optional), new Variant(var_retval_, true),};
		vtblCall(248, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[2].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant removeItem(final int Index, Variant count) throws ComJniException
		{
		Variant var_retval_ = new Variant();
		// Same slot order as removeItem(Index), but here the caller's count Variant is wrapped in
		// the middle slot.
		Variant vtb_var_[] =
		{new Variant(Index, (short) 3, false), createVTblVArg(count), new Variant(var_retval_, true),};
		vtblCall(248, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[2].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant getSelected() throws ComJniException
		{
		// Value is omitted, so the no-param Variant takes slot 0 and the result comes back in slot
		// 1.
		Variant optional = Variant.createNoParam();

		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{ /* optional */createVTblVArg(optional), new Variant(var_retval_, true),};
		vtblCall(252, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[1].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public Variant getSelected(final Variant Value) throws ComJniException
		{
		Variant var_retval_ = new Variant();
		Variant vtb_var_[] =
		{ /* optional */createVTblVArg(Value), new Variant(var_retval_, true),};
		vtblCall(252, vtb_var_, IDropDown.IID);
		var_retval_ = vtb_var_[1].getVariant();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return var_retval_;
		}

	public void setSelected(Variant SelectedValues) throws ComJniException
		{
		Variant optional = Variant.createNoParam();

		// The omitted Value comes first and SelectedValues second, the same order
		// setSelected(Value, SelectedValues) uses on entry 256.
		Variant vtb_var_[] =
		{createVTblVArg(optional), createVTblVArg(SelectedValues),};
		vtblCall(256, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public void setSelected(final Variant Value, Variant SelectedValues) throws ComJniException
		{
		Variant vtb_var_[] =
		{createVTblVArg(Value), createVTblVArg(SelectedValues),};
		vtblCall(256, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Int property pair on entries 260 and 264.
	 */
	public int getValue() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(260, vtb_var_, IDropDown.IID);
		int int_retval_ = vtb_var_[0].getInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	public void setValue(int Value) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Value, (short) 3, false),};
		vtblCall(264, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * Caption is exchanged as a string on entries 268 and 272.
	 */
	public String getCaption() throws ComJniException
		{
		String String_retval_ = (String) null;
		Variant vtb_var_[] =
		{new Variant(String_retval_, (short) 8, true),};
		vtblCall(268, vtb_var_, IDropDown.IID);
		String_retval_ = vtb_var_[0].getString();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return String_retval_;
		}

	public void setCaption(String Caption) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Caption, (short) 8, false),};
		vtblCall(272, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	public Characters getCharacters() throws ComJniException
		{
		// A single no-param Variant is wrapped twice, once for Start and once for Length, so both
		// arguments are omitted.
		Variant optional = Variant.createNoParam();

		Characters characters_retval_ = (Characters) null;
		Variant vtb_var_[] =
		{createVTblVArg(optional), createVTblVArg(optional), new Variant(characters_retval_, true),};
		vtblCall(276, vtb_var_, IDropDown.IID);
		// The result slot is index 2, after Start and Length. Its pointer is detached and wrapped
		// through CharactersJCW.
		characters_retval_ = CharactersJCW.getCharactersFromComPtr(vtb_var_[2].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return characters_retval_;
		}

	public Characters getCharacters(final Variant Start) throws ComJniException
		{
		// Only Length is omitted here, while Start comes from the caller.
		Variant optional = Variant.createNoParam();

		Characters characters_retval_ = (Characters) null;
		Variant vtb_var_[] =
		{createVTblVArg(Start), createVTblVArg(optional), new Variant(characters_retval_, true),};
		vtblCall(276, vtb_var_, IDropDown.IID);
		characters_retval_ = CharactersJCW.getCharactersFromComPtr(vtb_var_[2].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return characters_retval_;
		}

	public Characters getCharacters(final Variant Start, Variant Length) throws ComJniException
		{
		Characters characters_retval_ = (Characters) null;
		Variant vtb_var_[] =
		{createVTblVArg(Start), createVTblVArg(Length), new Variant(characters_retval_, true),};
		vtblCall(276, vtb_var_, IDropDown.IID);
		characters_retval_ = CharactersJCW.getCharactersFromComPtr(vtb_var_[2].detachUnknownPtr(), false);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return characters_retval_;
		}

	/**
	 * Int property pair on entries 280 and 284.
	 */
	public int getDropDownLines() throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(0, (short) 3, true),};
		vtblCall(280, vtb_var_, IDropDown.IID);
		int int_retval_ = vtb_var_[0].getInt();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return int_retval_;
		}

	public void setDropDownLines(int DropDownLines) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(DropDownLines, (short) 3, false),};
		vtblCall(284, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	/**
	 * String property pair on entries 288 and 292. setText uses the highest entry number in the
	 * class.
	 */
	public String getText() throws ComJniException
		{
		String String_retval_ = (String) null;
		Variant vtb_var_[] =
		{new Variant(String_retval_, (short) 8, true),};
		vtblCall(288, vtb_var_, IDropDown.IID);
		String_retval_ = vtb_var_[0].getString();
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		return String_retval_;
		}

	public void setText(String Text) throws ComJniException
		{
		Variant vtb_var_[] =
		{new Variant(Text, (short) 8, false),};
		vtblCall(292, vtb_var_, IDropDown.IID);
		for (int i = 0; i < vtb_var_.length; i++)
			vtb_var_[i].release();
		}

	}
