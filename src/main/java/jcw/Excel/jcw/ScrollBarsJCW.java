/*
 * Wraps a COM dispatch pointer for a scroll-bar collection and forwards each interface method as a
 * late-bound IDispatch call through the inherited invoke. Each call passes a fixed member id, the
 * value 1024, a call kind, an argument array and any named-argument ids. Static factories turn a
 * raw pointer or IUnknown into a wrapper, giving null for a zero pointer or a null object. Getters
 * unwrap the returned Variant into a Java value or a typed wrapper and then release it. Setters
 * release their own argument Variants and any result, while most action methods hand back the raw
 * result Variant.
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
import jcw.Excel.ScrollBar;
import jcw.Excel.ScrollBars;
import jcw.Excel.ShapeRange;

/**
 * The class implements plain IDispatch as well as the typed ScrollBars interface, so callers can
 * also reach members late-bound by id.
 */
public class ScrollBarsJCW extends IDispatchJCW implements ScrollBars, IDispatch {
	/**
	 * Hands the pointer to the base without naming an interface id, unlike the other constructors,
	 * which request IDispatch.IID.
	 */
	protected ScrollBarsJCW(int ptr, boolean addRef) throws ComJniException {
		super(ptr, addRef);
	}

	/**
	 * Returns null rather than wrapping a zero pointer, so callers must null-check the result;
	 * addRef is passed through unchanged.
	 */
	public static ScrollBars getScrollBarsFromComPtr(int ptr, boolean addRef) throws ComJniException {
		if (ptr == 0)
			return null;
		return new ScrollBarsJCW(ptr, addRef);
	}

	/**
	 * Same null rule, but it uses the constructor that leaves the reference-count choice to the
	 * base-class default.
	 */
	public static ScrollBars getScrollBarsFromComPtr(int ptr) throws ComJniException {
		if (ptr == 0)
			return null;
		return new ScrollBarsJCW(ptr);
	}

	/**
	 * Wraps an existing IUnknown by asking the base for its IDispatch interface; a null object
	 * gives null.
	 */
	public static ScrollBars getScrollBarsFromUnknown(IUnknown o) throws ComJniException {
		if (o == null)
			return null;
		return new ScrollBarsJCW(o);
	}

	/**
	 * Other wrappers call this after taking a pointer out of a result Variant; it goes through the
	 * three-argument constructor, which requests IDispatch.IID.
	 */
	public static ScrollBars convertComPtrToScrollBars(int ptr, boolean addRef) throws ComJniException {
		if (ptr == 0)
			return null;
		return new ScrollBarsJCW(ptr, true, addRef);
	}

	/**
	 * Lets a caller choose the interface id; within this class the other constructors always pass
	 * IDispatch.IID.
	 */
	protected ScrollBarsJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
		super(ptr, iid, addRef);
	}

	protected ScrollBarsJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected ScrollBarsJCW(int ptr, boolean convert, boolean addRef) throws ComJniException {
		super(ptr, IDispatch.IID, addRef);
	}

	protected ScrollBarsJCW(IUnknown unk) throws ComJniException {
		super(unk, IDispatch.IID);
	}

	@Override
	public Application getApplication() throws ComJniException {
		// Call kind 2 reads a property, 4 writes one and 1 runs a method, following the standard
		// IDispatch flags; the id 148 picks the member on the server's dispatch interface.
		Variant v = invoke(148, 1024, 2, new Variant[0], null);
		// The interface pointer is taken out of the Variant before the Variant is released, and
		// the typed wrapper is built from that pointer.
		Application r = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
		v.release();
		return r;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant v = invoke(149, 1024, 2, new Variant[0], null);
		int r = v.toInt();
		v.release();
		return r;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant v = invoke(150, 1024, 2, new Variant[0], null);
		IDispatch r = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return r;
	}

	@Override
	public Variant bringToFront() throws ComJniException {
		// Action methods like this return the result Variant as is; whereas the property getters
		// release theirs, the caller owns this one and should release it.
		return invoke(602, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant copy() throws ComJniException {
		return invoke(551, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant copyPicture() throws ComJniException {
		// IDispatch receives arguments in reverse order, so the last array slot is the first
		// parameter the server sees; these two fixed values fill both parameters when the caller
		// gives none.
		Variant v[] = new Variant[] { new Variant(-4147, (short) 3, false), new Variant(2, (short) 3, false) };
		Variant r = invoke(213, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		return r;
	}

	@Override
	public Variant copyPicture(int pasteOption) throws ComJniException {
		// The caller's pasteOption sits in the last slot, so the server gets it as the first
		// parameter, with -4147 fixed as the second.
		Variant v[] = new Variant[] { new Variant(-4147, (short) 3, false), new Variant(pasteOption, (short) 3, false) };
		Variant r = invoke(213, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		return r;
	}

	@Override
	public Variant copyPicture(int appearance, int format) throws ComJniException {
		// Reverse order again: for appearance=1 and format=2 the array is {2, 1}, so the server
		// gets appearance first and format second. Type code 3 marks each value as a 32-bit
		// integer.
		Variant v[] = new Variant[] { new Variant(format, (short) 3, false), new Variant(appearance, (short) 3, false) };
		Variant r = invoke(213, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		return r;
	}

	@Override
	public Variant cut() throws ComJniException {
		return invoke(565, 1024, 1, new Variant[0], null);
	}

	@Override
	public Variant delete() throws ComJniException {
		return invoke(117, 1024, 1, new Variant[0], null);
	}

	@Override
	public IDispatch duplicate() throws ComJniException {
		// The copy comes back as a plain IDispatch wrapper, since this method does not fix its
		// exact type.
		Variant v = invoke(1039, 1024, 1, new Variant[0], null);
		IDispatch r = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return r;
	}

	@Override
	public boolean getEnabled() throws ComJniException {
		Variant v = invoke(600, 1024, 2, new Variant[0], null);
		// getBoolean turns the property Variant into a Java boolean; Locked, PrintObject, Visible
		// and Display3DShading are read the same way.
		boolean r = v.getBoolean();
		v.release();
		return r;
	}

	@Override
	public void setEnabled(boolean enabled) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(enabled, false) };
		// A property write names its value with the named-argument id -3, the standard IDispatch
		// id for the value being put.
		Variant r = invoke(600, 1024, 4, v, new int[] { -3 });
		// The argument Variant was created in this method, so it is released here once the call
		// returns; the result may be null and is released only if present.
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant v = invoke(123, 1024, 2, new Variant[0], null);
		double r = v.getDouble();
		v.release();
		return r;
	}

	@Override
	public void setHeight(double height) throws ComJniException {
		// Type code 5 sends the double as an 8-byte floating value; Height, Left, Top and Width
		// all follow this pattern.
		Variant v[] = new Variant[] { new Variant(height, (short) 5, false) };
		Variant r = invoke(123, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant v = invoke(127, 1024, 2, new Variant[0], null);
		double r = v.getDouble();
		v.release();
		return r;
	}

	@Override
	public void setLeft(double left) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(left, (short) 5, false) };
		Variant r = invoke(127, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public boolean getLocked() throws ComJniException {
		Variant v = invoke(269, 1024, 2, new Variant[0], null);
		boolean r = v.getBoolean();
		v.release();
		return r;
	}

	@Override
	public void setLocked(boolean locked) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(locked, false) };
		Variant r = invoke(269, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public String getOnAction() throws ComJniException {
		Variant v = invoke(596, 1024, 2, new Variant[0], null);
		String r = v.getString();
		v.release();
		return r;
	}

	@Override
	public void setOnAction(String onAction) throws ComJniException {
		// Type code 8 sends the text as a string Variant, the same way setLinkedCell does.
		Variant v[] = new Variant[] { new Variant(onAction, (short) 8, false) };
		Variant r = invoke(596, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public Variant getPlacement() throws ComJniException {
		return invoke(617, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setPlacement(Variant placement) throws ComJniException {
		// The caller's Variant is passed straight through and is not released here, so the caller
		// keeps ownership of placement.
		Variant r = invoke(617, 1024, 4, new Variant[] { placement }, new int[] { -3 });
		if (r != null)
			r.release();
	}

	@Override
	public boolean getPrintObject() throws ComJniException {
		Variant v = invoke(618, 1024, 2, new Variant[0], null);
		boolean r = v.getBoolean();
		v.release();
		return r;
	}

	@Override
	public void setPrintObject(boolean printObject) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(printObject, false) };
		Variant r = invoke(618, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public Variant select() throws ComJniException {
		// The no-param marker fills the optional argument so the server applies its own default;
		// this method created it, so it releases it after the call.
		Variant noParam = Variant.createNoParam();
		Variant v[] = new Variant[] { noParam };
		Variant r = invoke(235, 1024, 1, v, null);
		v[0].release();
		return r;
	}

	@Override
	public Variant select(Variant replace) throws ComJniException {
		// The caller supplies replace and keeps ownership of it; only the result is handed back.
		return invoke(235, 1024, 1, new Variant[] { replace }, null);
	}

	@Override
	public Variant sendToBack() throws ComJniException {
		return invoke(605, 1024, 1, new Variant[0], null);
	}

	@Override
	public double getTop() throws ComJniException {
		Variant v = invoke(126, 1024, 2, new Variant[0], null);
		double r = v.getDouble();
		v.release();
		return r;
	}

	@Override
	public void setTop(double top) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(top, (short) 5, false) };
		Variant r = invoke(126, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public boolean getVisible() throws ComJniException {
		Variant v = invoke(558, 1024, 2, new Variant[0], null);
		boolean r = v.getBoolean();
		v.release();
		return r;
	}

	@Override
	public void setVisible(boolean visible) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(visible, false) };
		Variant r = invoke(558, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant v = invoke(122, 1024, 2, new Variant[0], null);
		double r = v.getDouble();
		v.release();
		return r;
	}

	@Override
	public void setWidth(double width) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(width, (short) 5, false) };
		Variant r = invoke(122, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public int getZOrder() throws ComJniException {
		Variant v = invoke(622, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		Variant v = invoke(1528, 1024, 2, new Variant[0], null);
		ShapeRange r = ShapeRangeJCW.convertComPtrToShapeRange(v.detachUnknownPtr(), true);
		v.release();
		return r;
	}

	@Override
	public int get_Default() throws ComJniException {
		// Member id 0 is the standard IDispatch id for an object's default member, read here as an
		// int and written back by set_Default.
		Variant v = invoke(0, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public void set_Default(int value) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(value, (short) 3, false) };
		Variant r = invoke(0, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public boolean getDisplay3DShading() throws ComJniException {
		Variant v = invoke(1122, 1024, 2, new Variant[0], null);
		boolean r = v.getBoolean();
		v.release();
		return r;
	}

	@Override
	public void setDisplay3DShading(boolean value) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(value, false) };
		Variant r = invoke(1122, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public String getLinkedCell() throws ComJniException {
		Variant v = invoke(1058, 1024, 2, new Variant[0], null);
		String r = v.getString();
		v.release();
		return r;
	}

	@Override
	public void setLinkedCell(String value) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(value, (short) 8, false) };
		Variant r = invoke(1058, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public int getMax() throws ComJniException {
		Variant v = invoke(842, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public void setMax(int value) throws ComJniException {
		// Min and Max are written by separate calls, and this code applies no range check before
		// sending the value.
		Variant v[] = new Variant[] { new Variant(value, (short) 3, false) };
		Variant r = invoke(842, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public int getMin() throws ComJniException {
		Variant v = invoke(843, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public void setMin(int value) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(value, (short) 3, false) };
		Variant r = invoke(843, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public int getSmallChange() throws ComJniException {
		Variant v = invoke(844, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public void setSmallChange(int value) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(value, (short) 3, false) };
		Variant r = invoke(844, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public int getValue() throws ComJniException {
		Variant v = invoke(6, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public void setValue(int value) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(value, (short) 3, false) };
		Variant r = invoke(6, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public int getLargeChange() throws ComJniException {
		Variant v = invoke(845, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public void setLargeChange(int value) throws ComJniException {
		Variant v[] = new Variant[] { new Variant(value, (short) 3, false) };
		Variant r = invoke(845, 1024, 4, v, new int[] { -3 });
		v[0].release();
		if (r != null)
			r.release();
	}

	@Override
	public ScrollBar add(double left, double top, double width, double height) throws ComJniException {
		// Arguments go in reverse: for add(10, 20, 100, 15) the array is {15, 100, 20, 10}, so the
		// server sees left=10, top=20, width=100 and height=15.
		Variant v[] = new Variant[] { new Variant(height, (short) 5, false), new Variant(width, (short) 5, false), new Variant(top, (short) 5, false), new Variant(left, (short) 5, false) };
		Variant r = invoke(181, 1024, 1, v, null);
		v[0].release();
		v[1].release();
		v[2].release();
		v[3].release();
		// Unlike most action methods, this one unwraps the result into a ScrollBar wrapper for the
		// new control and then releases the result Variant.
		ScrollBar r3 = ScrollBarJCW.convertComPtrToScrollBar(r.detachUnknownPtr(), true);
		r.release();
		return r3;
	}

	@Override
	public int getCount() throws ComJniException {
		Variant v = invoke(118, 1024, 2, new Variant[0], null);
		int r = v.getInt();
		v.release();
		return r;
	}

	@Override
	public GroupObject group() throws ComJniException {
		Variant v = invoke(46, 1024, 1, new Variant[0], null);
		GroupObject r = GroupObjectJCW.convertComPtrToGroupObject(v.detachUnknownPtr(), true);
		v.release();
		return r;
	}

	@Override
	public IDispatch item(Variant index) throws ComJniException {
		// index is passed unchanged and is not released here, so the caller keeps it; the item
		// comes back as a plain IDispatch wrapper.
		Variant r = invoke(170, 1024, 1, new Variant[] { index }, null);
		IDispatch r2 = IDispatchJCW.convertComPtrToIDispatch(r.detachUnknownPtr(), true);
		r.release();
		return r2;
	}

	@Override
	public IUnknown _NewEnum() throws ComJniException {
		// Id -4 is the standard IDispatch id for a collection's enumerator; the result is wrapped
		// only as IUnknown, so a caller would need to query it for an enumeration interface before
		// iterating.
		Variant v = invoke(-4, 1024, 1, new Variant[0], null);
		IUnknown r = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);
		v.release();
		return r;
	}
}
