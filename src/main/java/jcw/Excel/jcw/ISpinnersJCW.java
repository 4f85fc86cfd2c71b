/*
 * Wraps a COM interface pointer for a collection of spinner controls and exposes each of its
 * properties and methods as a Java call. Every member follows one pattern. It builds a Variant
 * array with the inputs first and, where there is a result, a final slot created with true. It
 * passes that array to the inherited vtblCall together with a fixed number and ISpinners.IID,
 * reads the result out of that slot, and then releases every Variant in the array. The static
 * factories map a zero pointer or a null IUnknown to null and otherwise pick a constructor, and
 * every constructor defers to IDispatchJCW, so no state is kept here.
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
import jcw.Excel.GroupObject;
import jcw.Excel.ISpinners;
import jcw.Excel.ShapeRange;
import jcw.Excel.Spinner;

/**
 * The numbers passed to vtblCall rise by 4 from member to member in declaration order, starting at
 * 28. Getter and setter pairs take adjacent numbers, and overloads share one number: copyPicture
 * uses 52 and select uses 132. The numbers stay fixed however the method bodies change.
 */
public class ISpinnersJCW extends IDispatchJCW implements ISpinners, IDispatch {
	
	/**
	 * Returns null instead of a wrapper when ptr is 0. Otherwise addRef reaches the two-argument
	 * constructor as its create flag, and no interface id is requested.
	 */
	public static ISpinners getISpinnersFromComPtr(int ptr, boolean addRef) throws ComJniException {
		if (ptr == 0) return null;
		return new ISpinnersJCW(ptr, addRef);
	}
	
	/**
	 * Wraps ptr while requesting ISpinners.IID. A ptr of 0 yields null, so callers have to check
	 * the result.
	 */
	public static ISpinners getISpinnersFromComPtr(int ptr) throws ComJniException {
		if (ptr == 0) return null;
		return new ISpinnersJCW(ptr);
	}
	
	/**
	 * A null unknown yields null. Otherwise the wrapper is built on unknown and asks it for
	 * ISpinners.IID.
	 */
	public static ISpinners getISpinnersFromUnknown(IUnknown unknown) throws ComJniException {
		if (unknown == null) return null;
		return new ISpinnersJCW(unknown);
	}
	
	/**
	 * Unlike getISpinnersFromComPtr(int, boolean), this goes through the three-argument
	 * constructor. ISpinners.IID is requested and addRef travels on as callAddRef; the literal
	 * true only selects that overload.
	 */
	public static ISpinners convertComPtrToISpinners(int ptr, boolean addRef) throws ComJniException {
		if (ptr == 0) return null;
		return new ISpinnersJCW(ptr, true, addRef);
	}

	/**
	 * Passes ptr and create to the superclass unchanged and names no interface id.
	 */
	protected ISpinnersJCW(int ptr, boolean create) throws ComJniException {
		super(ptr, create);
	}

	protected ISpinnersJCW(int ptr) throws ComJniException {
		super(ptr, ISpinners.IID);
	}

	/**
	 * Lets a caller ask for an interface id other than ISpinners.IID on a raw pointer.
	 */
	protected ISpinnersJCW(int ptr, Guid iidRequested) throws ComJniException {
		super(ptr, iidRequested);
	}

	protected ISpinnersJCW(IUnknown unk) throws ComJniException {
		super(unk, ISpinners.IID);
	}

	/**
	 * Same as the pointer form above, but starts from an existing IUnknown.
	 */
	protected ISpinnersJCW(IUnknown unk, Guid iidRequested) throws ComJniException {
		super(unk, iidRequested);
	}

	/**
	 * The addRef parameter is not read. Only callAddRef is forwarded, along with ISpinners.IID.
	 */
	protected ISpinnersJCW(int ptr, boolean addRef, boolean callAddRef) throws ComJniException {
		super(ptr, ISpinners.IID, callAddRef);
	}

	/**
	 * Forwards all three arguments as given, so both the interface id and the callAddRef choice
	 * come from the caller.
	 */
	protected ISpinnersJCW(int ptr, Guid iidRequested, boolean callAddRef) throws ComJniException {
		super(ptr, iidRequested, callAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Application result = null;
		// The single slot is built from a null Application with true, and it receives the returned
		// interface pointer.
		Variant[] args = { new Variant(result, true) };
		vtblCall(28, args, ISpinners.IID);
		// The pointer is detached from the slot and wrapped, with false as the second argument,
		// before the release loop runs. All object getters here follow this order.
		Application ret = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		// Every slot is released exactly once, after the result has been taken out of it. The same
		// loop ends each member, including those whose array is empty.
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public int getCreator() throws ComJniException {
		// Integer results use an out slot seeded with 0 and type code 3. This getter reads the
		// slot with toInt, while the other int getters use getInt.
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(32, args, ISpinners.IID);
		int result = args[0].toInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		IDispatch result = null;
		Variant[] args = { new Variant(result, true) };
		vtblCall(36, args, ISpinners.IID);
		// The parent comes back as a bare IDispatch, so its concrete type is left to the caller.
		IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public void _Dummy3() throws ComJniException {
		// _Dummy3 and the other _Dummy members send an empty array and return nothing. Their
		// release loop runs zero times.
		Variant[] args = new Variant[0];
		vtblCall(40, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public Variant bringToFront() throws ComJniException {
		// Methods that return a Variant seed the out slot with an empty Variant and return what
		// getVariant yields from it, read before the slot is released.
		Variant result = new Variant();
		Variant[] args = { new Variant(result, true) };
		vtblCall(44, args, ISpinners.IID);
		Variant ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant copy() throws ComJniException {
		Variant result = new Variant();
		Variant[] args = { new Variant(result, true) };
		vtblCall(48, args, ISpinners.IID);
		Variant ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant copyPicture() throws ComJniException {
		Variant result = new Variant();
		// With no arguments, appearance defaults to 2 and format to -4147, both sent as
		// type-code-3 inputs. The result lands in the third slot, at index 2.
		Variant[] args = { new Variant(2, (short) 3, false), new Variant(-4147,
				(short) 3, false), new Variant(result, true) };
		vtblCall(52, args, ISpinners.IID);
		Variant ret = args[2].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant copyPicture(int appearance) throws ComJniException {
		Variant result = new Variant();
		// Only format keeps its default of -4147 here; appearance comes from the caller.
		Variant[] args = { new Variant(appearance, (short) 3, false), new Variant(-4147,
				(short) 3, false), new Variant(result, true) };
		vtblCall(52, args, ISpinners.IID);
		Variant ret = args[2].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant copyPicture(int appearance, int format) throws ComJniException {
		Variant result = new Variant();
		// Both inputs come from the caller. All three overloads reach call number 52, so they
		// differ only in the values sent.
		Variant[] args = { new Variant(appearance, (short) 3, false), new Variant(format,
				(short) 3, false), new Variant(result, true) };
		vtblCall(52, args, ISpinners.IID);
		Variant ret = args[2].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant cut() throws ComJniException {
		Variant result = new Variant();
		Variant[] args = { new Variant(result, true) };
		vtblCall(56, args, ISpinners.IID);
		Variant ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant result = new Variant();
		Variant[] args = { new Variant(result, true) };
		vtblCall(60, args, ISpinners.IID);
		Variant ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public IDispatch duplicate() throws ComJniException {
		IDispatch result = null;
		// Like the other object getters, the out slot starts from a null reference and its pointer
		// is detached before release.
		Variant[] args = { new Variant(result, true) };
		vtblCall(64, args, ISpinners.IID);
		IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public boolean getEnabled() throws ComJniException {
		// Boolean getters seed the out slot with false plus the true marker, and the setters build
		// their input with false as the second argument.
		Variant[] args = { new Variant(false, true) };
		vtblCall(68, args, ISpinners.IID);
		boolean result = args[0].getBoolean();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setEnabled(boolean enabled) throws ComJniException {
		// The setter's only slot is an input, so nothing is read back and the call's effect is
		// seen only through the getter.
		Variant[] args = { new Variant(enabled, false) };
		vtblCall(72, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public double getHeight() throws ComJniException {
		// Double properties use type code 5 both for this out slot and for the input in the
		// matching setter.
		Variant[] args = { new Variant(0.0, (short) 5, true) };
		vtblCall(76, args, ISpinners.IID);
		double result = args[0].getDouble();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setHeight(double height) throws ComJniException {
		// height is sent as a type-code-5 input with false as the marker.
		Variant[] args = { new Variant(height, (short) 5, false) };
		vtblCall(80, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public void _Dummy12() throws ComJniException {
		Variant[] args = new Variant[0];
		vtblCall(84, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant[] args = { new Variant(0.0, (short) 5, true) };
		vtblCall(88, args, ISpinners.IID);
		double result = args[0].getDouble();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setLeft(double left) throws ComJniException {
		Variant[] args = { new Variant(left, (short) 5, false) };
		vtblCall(92, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public boolean getLocked() throws ComJniException {
		Variant[] args = { new Variant(false, true) };
		vtblCall(96, args, ISpinners.IID);
		boolean result = args[0].getBoolean();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setLocked(boolean locked) throws ComJniException {
		Variant[] args = { new Variant(locked, false) };
		vtblCall(100, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public void _Dummy15() throws ComJniException {
		Variant[] args = new Variant[0];
		vtblCall(104, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public String getOnAction() throws ComJniException {
		String result = null;
		// String getters build the out slot from a null String with type code 8, and getString
		// reads it back after the call.
		Variant[] args = { new Variant(result, (short) 8, true) };
		vtblCall(108, args, ISpinners.IID);
		String ret = args[0].getString();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public void setOnAction(String onAction) throws ComJniException {
		// onAction is sent as a type-code-8 input. No null or format check is made here.
		Variant[] args = { new Variant(onAction, (short) 8, false) };
		vtblCall(112, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public Variant getPlacement() throws ComJniException {
		Variant result = new Variant();
		Variant[] args = { new Variant(result, true) };
		vtblCall(116, args, ISpinners.IID);
		// Same empty-Variant out slot as bringToFront, so the placement comes back in whatever
		// form the call stores.
		Variant ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public void setPlacement(Variant placement) throws ComJniException {
		// createVTblVArg turns the caller's Variant into the argument that vtblCall receives.
		// Unlike the primitive setters, no type code is given here.
		Variant[] args = { createVTblVArg(placement) };
		vtblCall(120, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public boolean getPrintObject() throws ComJniException {
		Variant[] args = { new Variant(false, true) };
		vtblCall(124, args, ISpinners.IID);
		boolean result = args[0].getBoolean();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setPrintObject(boolean printObject) throws ComJniException {
		Variant[] args = { new Variant(printObject, false) };
		vtblCall(128, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public Variant select() throws ComJniException {
		// Passes Variant.createNoParam() in place of a caller-supplied replace. Both select
		// overloads therefore reach call 132 with the result at index 1, after the input.
		Variant replace = Variant.createNoParam();
		Variant result = new Variant();
		Variant[] args = { createVTblVArg(replace), new Variant(result, true) };
		vtblCall(132, args, ISpinners.IID);
		Variant ret = args[1].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant select(Variant replace) throws ComJniException {
		Variant result = new Variant();
		// The caller's replace goes through createVTblVArg just as placement does in setPlacement.
		Variant[] args = { createVTblVArg(replace), new Variant(result, true) };
		vtblCall(132, args, ISpinners.IID);
		Variant ret = args[1].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public Variant sendToBack() throws ComJniException {
		Variant result = new Variant();
		Variant[] args = { new Variant(result, true) };
		vtblCall(136, args, ISpinners.IID);
		Variant ret = args[0].getVariant();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public double getTop() throws ComJniException {
		Variant[] args = { new Variant(0.0, (short) 5, true) };
		vtblCall(140, args, ISpinners.IID);
		double result = args[0].getDouble();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setTop(double top) throws ComJniException {
		Variant[] args = { new Variant(top, (short) 5, false) };
		vtblCall(144, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public void _Dummy22() throws ComJniException {
		Variant[] args = new Variant[0];
		vtblCall(148, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public boolean getVisible() throws ComJniException {
		Variant[] args = { new Variant(false, true) };
		vtblCall(152, args, ISpinners.IID);
		boolean result = args[0].getBoolean();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setVisible(boolean visible) throws ComJniException {
		Variant[] args = { new Variant(visible, false) };
		vtblCall(156, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant[] args = { new Variant(0.0, (short) 5, true) };
		vtblCall(160, args, ISpinners.IID);
		double result = args[0].getDouble();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setWidth(double width) throws ComJniException {
		Variant[] args = { new Variant(width, (short) 5, false) };
		vtblCall(164, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public int getZOrder() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(168, args, ISpinners.IID);
		// Read with getInt from a type-code-3 slot, like every int getter except getCreator.
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		ShapeRange result = null;
		Variant[] args = { new Variant(result, true) };
		vtblCall(172, args, ISpinners.IID);
		// The range pointer is wrapped through ShapeRangeJCW with false, before release, like the
		// other object getters.
		ShapeRange ret = ShapeRangeJCW.getShapeRangeFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public int get_Default() throws ComJniException {
		// The leading underscore is kept as is; this is an ordinary int getter, with get_Default
		// and set_Default as an adjacent pair.
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(176, args, ISpinners.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void set_Default(int defaultVal) throws ComJniException {
		// defaultVal goes out as a type-code-3 input with no range check.
		Variant[] args = { new Variant(defaultVal, (short) 3, false) };
		vtblCall(180, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public boolean getDisplay3DShading() throws ComJniException {
		Variant[] args = { new Variant(false, true) };
		vtblCall(184, args, ISpinners.IID);
		boolean result = args[0].getBoolean();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setDisplay3DShading(boolean display3DShading) throws ComJniException {
		Variant[] args = { new Variant(display3DShading, false) };
		vtblCall(188, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public String getLinkedCell() throws ComJniException {
		String result = null;
		Variant[] args = { new Variant(result, (short) 8, true) };
		// Reads the cell reference as a string. Nothing here checks that it names a real cell.
		vtblCall(192, args, ISpinners.IID);
		String ret = args[0].getString();
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public void setLinkedCell(String linkedCell) throws ComJniException {
		// linkedCell is passed as given, and null or malformed text reaches the call unchanged.
		Variant[] args = { new Variant(linkedCell, (short) 8, false) };
		vtblCall(196, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public int getMax() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(200, args, ISpinners.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setMax(int maxed) throws ComJniException {
		// No check is made here that maxed is at least the current minimum; the value is sent as
		// given.
		Variant[] args = { new Variant(maxed, (short) 3, false) };
		vtblCall(204, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public int getMin() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(208, args, ISpinners.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setMin(int mined) throws ComJniException {
		// No check is made here that mined is at most the current maximum.
		Variant[] args = { new Variant(mined, (short) 3, false) };
		vtblCall(212, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public int getSmallChange() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(216, args, ISpinners.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setSmallChange(int smallChange) throws ComJniException {
		// smallChange is sent without validation, so zero or negative values reach the call
		// unchanged.
		Variant[] args = { new Variant(smallChange, (short) 3, false) };
		vtblCall(220, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public int getValue() throws ComJniException {
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(224, args, ISpinners.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public void setValue(int val) throws ComJniException {
		// val is not clamped to the min and max bounds here. Any bound is left to the object
		// behind the pointer.
		Variant[] args = { new Variant(val, (short) 3, false) };
		vtblCall(228, args, ISpinners.IID);
		for (int i = 0; i < args.length; i++) args[i].release();
	}

	@Override
	public Spinner add(double left, double top, double width, double height) throws ComJniException {
		Spinner result = null;
		// The four doubles go in as type-code-5 inputs in the order left, top, width, height, and
		// the new spinner's pointer comes back in the fifth slot. For example, add(10, 20, 30, 40)
		// fills args[0] through args[3] with 10.0, 20.0, 30.0 and 40.0.
		Variant[] args = { new Variant(left, (short) 5, false),
				new Variant(top, (short) 5, false),
				new Variant(width, (short) 5, false),
				new Variant(height, (short) 5, false),
				new Variant(result, true) };
		vtblCall(232, args, ISpinners.IID);
		// args[4] is detached and wrapped through SpinnerJCW before the loop releases all five
		// slots.
		Spinner ret = SpinnerJCW.getSpinnerFromComPtr(args[4].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public int getCount() throws ComJniException {
		// The count is a plain int from a type-code-3 out slot.
		Variant[] args = { new Variant(0, (short) 3, true) };
		vtblCall(236, args, ISpinners.IID);
		int result = args[0].getInt();
		for (int i = 0; i < args.length; i++) args[i].release();
		return result;
	}

	@Override
	public GroupObject group() throws ComJniException {
		GroupObject result = null;
		Variant[] args = { new Variant(result, true) };
		vtblCall(240, args, ISpinners.IID);
		// The grouped result is wrapped through GroupObjectJCW, with the pointer taken out before
		// release.
		GroupObject ret = GroupObjectJCW.getGroupObjectFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public IDispatch item(Variant index) throws ComJniException {
		IDispatch result = null;
		// index is passed through createVTblVArg, so any Variant the caller builds is accepted
		// here. The item comes back at args[1] typed as IDispatch, not Spinner.
		Variant[] args = { createVTblVArg(index), new Variant(result, true) };
		vtblCall(244, args, ISpinners.IID);
		IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}

	@Override
	public IUnknown _NewEnum() throws ComJniException {
		IUnknown result = null;
		Variant[] args = { new Variant(result, true) };
		vtblCall(248, args, ISpinners.IID);
		// The enumerator comes back as a bare IUnknown wrapper, and turning it into an iterator is
		// left to the caller.
		IUnknown ret = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++) args[i].release();
		return ret;
	}
	
}
