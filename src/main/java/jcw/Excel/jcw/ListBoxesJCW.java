/*
 * Wraps a COM dispatch object for a collection of list boxes, turning each Java getter, setter and
 * method into a late-bound invoke call keyed by a fixed dispatch id. Getters invoke with flag 2
 * and unwrap the returned Variant into a Java value or a wrapper object. Setters invoke with flag
 * 4 and pass -3 as the one named-argument id, the standard COM property-put id. Plain methods
 * invoke with flag 1. Every Variant built here is released after its call, while Variants passed
 * in by the caller are left for the caller to release, and the static factories turn a zero
 * pointer or null unknown into null instead of a wrapper.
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
import jcw.Excel.ListBox;
import jcw.Excel.ListBoxes;
import jcw.Excel.ShapeRange;

/**
 * Holds no fields of its own; all state lives in the dispatch pointer kept by IDispatchJCW, so
 * each call below goes to the live COM object and can throw ComJniException when the call fails.
 */
public class ListBoxesJCW extends IDispatchJCW implements ListBoxes, IDispatch {

	/**
	 * Returns null rather than a wrapper for pointer 0; maturity is handed to the superclass
	 * constructor unchanged.
	 */
	public static ListBoxes getListBoxesFromComPtr(int p, boolean maturity) throws ComJniException {
		return p==0 ? null : new ListBoxesJCW(p,maturity);
	}
	
	/**
	 * Same null-for-zero rule, but the superclass is given the IDispatch interface id along with
	 * the pointer.
	 */
	public static ListBoxes getListBoxesFromComPtr(int p) throws ComJniException {
		return p==0 ? null : new ListBoxesJCW(p);
	}
	
	/**
	 * Null in gives null out; otherwise the unknown is wrapped against the IDispatch interface id.
	 */
	public static ListBoxes getListBoxesFromUnknown(IUnknown punk) throws ComJniException {
		return punk==null ? null : new ListBoxesJCW(punk);
	}

	/**
	 * Matches the converters this class calls on results, such as
	 * ShapeRangeJCW.convertComPtrToShapeRange(ptr, true); pointer 0 gives null and fromParam
	 * becomes the superclass's third argument.
	 */
	public static ListBoxes convertComPtrToListBoxes(int p, boolean fromParam) throws ComJniException {
		return p==0 ? null : new ListBoxesJCW(p, true, fromParam);
	}	
	
	protected ListBoxesJCW(int p, boolean maturity) throws ComJniException {
		super(p, maturity);
	}

	protected ListBoxesJCW(int p) throws ComJniException {
		super(p, IDispatch.IID);
	}
	
	protected ListBoxesJCW(IUnknown punk) throws ComJniException {
		super(punk, IDispatch.IID);
	}	

	protected ListBoxesJCW(int p, boolean a, boolean b) throws ComJniException {
		super(p, IDispatch.IID, b);
	}

	/**
	 * Lets a caller pick the interface id instead of the default IDispatch one.
	 */
	protected ListBoxesJCW(int p, Guid iid, boolean maturity) throws ComJniException {
		super(p, iid, maturity);
	}
	
	public Application getApplication() throws ComJniException {
		// Typical object getter: the interface pointer is pulled out of the result Variant and
		// wrapped first, and only then is the Variant released, so the wrapper is built before the
		// Variant is gone.
		Variant v = invoke(148,0x0400,2, new Variant[]{},null);
		Application result = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public int getCreator() throws ComJniException {
		Variant v = invoke(149,0x0400,2, new Variant[]{},null);
		int result = v.toInt();
		v.release();
		return result;
	}

	public IDispatch getParent() throws ComJniException {
		Variant v = invoke(150,0x0400,2, new Variant[]{},null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public Variant bringToFront() throws ComJniException {
		// Methods that return a Variant hand the raw result to the caller, who then owns it and
		// must release it.
		return invoke(602,0x0400,1, new Variant[]{}, null);
	}
	
	public Variant copy() throws ComJniException {
		return invoke(551,0x0400,1, new Variant[]{}, null);
	}

	public Variant copyPicture() throws ComJniException {
		// Dispatch arguments are listed right to left, so slot 0 holds the last parameter; this
		// form fixes both to constants, with 2 in the slot the one-argument overload fills with
		// appearance.
		Variant[] args = new Variant[]{
			new Variant(-4147,(short) 3,false),
			new Variant(2, (short) 3, false)
		};
		Variant result = invoke(213,0x0400,1, args, null);
		// Both temporaries are released only after invoke returns, because the call still reads
		// them.
		args[0].release(); args[1].release();
		return result;
	}

	/**
	 * Keeps the same format constant as the no-argument form and puts appearance in the last slot,
	 * which the object receives as its first parameter.
	 */
	public Variant copyPicture(int appearance) throws ComJniException {
		Variant[] args = new Variant[]{
			new Variant(-4147,(short) 3,false),
			new Variant(appearance, (short) 3, false)
		};
		Variant result = invoke(213,0x0400,1, args, null);
		args[0].release(); args[1].release();
		return result;
	}

	/**
	 * Example of the reversal: copyPicture(1, 2) builds {2, 1}, so the object receives appearance
	 * 1 first and format 2 second.
	 */
	public Variant copyPicture(int appearance, int fmt) throws ComJniException {
		Variant[] args = new Variant[]{
			new Variant(fmt, (short) 3, false),
			new Variant(appearance, (short) 3, false)
		};
		Variant result = invoke(213,0x0400,1, args, null);
		args[0].release(); args[1].release();
		return result;
	}

	public Variant cut() throws ComJniException {
		return invoke(565,0x0400,1, new Variant[]{}, null);
	}

	public Variant delete() throws ComJniException {
		return invoke(117,0x0400,1, new Variant[]{}, null);
	}

	public IDispatch duplicate() throws ComJniException {
		// Called as a method with flag 1, yet its result is unwrapped into an IDispatch wrapper
		// the same way the object getters do it.
		Variant v = invoke(1039,0x0400,1, new Variant[]{}, null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public boolean getEnabled() throws ComJniException {
		Variant v = invoke(600,0x0400,2, new Variant[]{},null);
		boolean result = v.getBoolean();
		v.release();
		return result;
	}

	public void setEnabled(boolean arg) throws ComJniException {
		// The wrapped value is sent with flag 4 and the put id, then released; invoke may return
		// null for a put, which is why the result is only released when present.
		Variant[] args = new Variant[] {new Variant(arg,false)};
		Variant v = invoke(600,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public double getHeight() throws ComJniException {
		Variant v = invoke(123,0x0400,2, new Variant[]{},null);
		double result = v.getDouble();
		v.release();
		return result;
	}

	public void setHeight(double arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 5,false)};
		Variant v = invoke(123,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public double getLeft() throws ComJniException {
		Variant v = invoke(127,0x0400,2, new Variant[]{},null);
		double result = v.getDouble();
		v.release();
		return result;
	}

	public void setLeft(double arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 5,false)};
		Variant v = invoke(127,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public boolean getLocked() throws ComJniException {
		Variant v = invoke(269,0x0400,2, new Variant[]{},null);
		boolean result = v.getBoolean();
		v.release();
		return result;
	}

	public void setLocked(boolean arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,false)};
		Variant v = invoke(269,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public String getOnAction() throws ComJniException {
		Variant v = invoke(596,0x0400,2, new Variant[]{},null);
		String result = v.getString();
		v.release();
		return result;
	}

	public void setOnAction(String arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 8,false)};
		Variant v = invoke(596,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public Variant getPlacement() throws ComJniException {
		// Placement crosses this boundary as a raw Variant in both directions, with no conversion
		// to a Java type.
		return invoke(617,0x0400,2, new Variant[]{},null);
	}

	public void setPlacement(Variant arg) throws ComJniException {
		// The caller's Variant is sent as it is and not released here, so the caller keeps
		// ownership and must release it after the call.
		Variant[] args = new Variant[] {arg};
		Variant v = invoke(617,0x0400,4, args,new int[]{-3});
		if(v!=null) v.release();
	}

	public boolean getPrintObject() throws ComJniException {
		Variant v = invoke(618,0x0400,2, new Variant[]{},null);
		boolean result = v.getBoolean();
		v.release();
		return result;
	}

	public void setPrintObject(boolean arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,false)};
		Variant v = invoke(618,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public Variant select() throws ComJniException {
		// A no-param placeholder fills the optional argument slot; only that placeholder is
		// released, and the result goes back to the caller unreleased.
		Variant[] args = new Variant[] {Variant.createNoParam()};
		Variant v = invoke(235,0x0400,1, args, null);
		args[0].release();
		return v;
	}

	public Variant select(Variant replace) throws ComJniException {
		// The caller's replace Variant is neither copied nor released here.
		return invoke(235,0x0400,1, new Variant[]{replace}, null);
	}

	public Variant sendToBack() throws ComJniException {
		return invoke(605,0x0400,1, new Variant[]{}, null);
	}

	public double getTop() throws ComJniException {
		Variant v = invoke(126,0x0400,2, new Variant[]{},null);
		double result = v.getDouble();
		v.release();
		return result;
	}

	public void setTop(double arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 5,false)};
		Variant v = invoke(126,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public boolean getVisible() throws ComJniException {
		Variant v = invoke(558,0x0400,2, new Variant[]{},null);
		boolean result = v.getBoolean();
		v.release();
		return result;
	}

	public void setVisible(boolean arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,false)};
		Variant v = invoke(558,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public double getWidth() throws ComJniException {
		Variant v = invoke(122,0x0400,2, new Variant[]{},null);
		double result = v.getDouble();
		v.release();
		return result;
	}

	public void setWidth(double arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 5,false)};
		Variant v = invoke(122,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public int getZOrder() throws ComJniException {
		Variant v = invoke(622,0x0400,2, new Variant[]{},null);
		int result = v.getInt();
		v.release();
		return result;
	}

	public ShapeRange getShapeRange() throws ComJniException {
		Variant v = invoke(1528,0x0400,2, new Variant[]{},null);
		ShapeRange result = ShapeRangeJCW.convertComPtrToShapeRange(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public Variant addItem(Variant text) throws ComJniException {
		// Slot 0, the last dispatch parameter, is the omitted index, and text sits in slot 1 so it
		// arrives as the first parameter; only the placeholder is released because text belongs to
		// the caller.
		Variant[] args = new Variant[] {Variant.createNoParam(),text};
		Variant v = invoke(851,0x0400,1, args, null);
		args[0].release();
		return v;
	}

	public Variant addItem(Variant text, Variant index) throws ComJniException {
		// Same right-to-left order: index comes before text in the array so text stays the first
		// dispatch parameter.
		return invoke(851,0x0400,1, new Variant[]{index,text}, null);
	}

	public boolean getDisplay3DShading() throws ComJniException {
		Variant v = invoke(1122,0x0400,2, new Variant[]{},null);
		boolean result = v.getBoolean();
		v.release();
		return result;
	}

	public void setDisplay3DShading(boolean arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,false)};
		Variant v = invoke(1122,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public int get_Default() throws ComJniException {
		Variant v = invoke(0,0x0400,2, new Variant[]{},null);
		int result = v.getInt();
		v.release();
		return result;
	}

	public void set_Default(int arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg, (short) 3,false)};
		Variant v = invoke(0,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public String getLinkedCell() throws ComJniException {
		Variant v = invoke(1058,0x0400,2, new Variant[]{},null);
		String result = v.getString();
		v.release();
		return result;
	}

	public void setLinkedCell(String arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 8,false)};
		Variant v = invoke(1058,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public Variant getList() throws ComJniException {
		// The optional index is sent as a no-param placeholder, released after the call, while the
		// result Variant goes to the caller.
		Variant[] args = new Variant[] {Variant.createNoParam()};
		Variant v = invoke(861,0x0400,2, args, null);
		args[0].release();
		return v;
	}

	public Variant getList(Variant index) throws ComJniException {
		return invoke(861,0x0400,2, new Variant[]{index}, null);
	}

	public void setList(Variant arg) throws ComJniException {
		// arg is placed in slot 0, where the named put argument goes, and the omitted index
		// follows; only the placeholder made here is released.
		Variant[] args = new Variant[] {arg,Variant.createNoParam()};
		Variant v = invoke(861,0x0400,4, args,new int[]{-3});
		args[1].release();
		if(v!=null) v.release();
	}

	public void setList(Variant arg, Variant index) throws ComJniException {
		Variant v = invoke(861,0x0400,4, new Variant[]{index,arg},new int[]{-3});
		if(v!=null) v.release();
	}

	
	public String getListFillRange() throws ComJniException {
		Variant v = invoke(847,0x0400,2, new Variant[]{},null);
		String result = v.getString();
		v.release();
		return result;
	}

	public void setListFillRange(String arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 8,false)};
		Variant v = invoke(847,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public int getListIndex() throws ComJniException {
		Variant v = invoke(850,0x0400,2, new Variant[]{},null);
		int result = v.getInt();
		v.release();
		return result;
	}

	public void setListIndex(int arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 3,false)};
		Variant v = invoke(850,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public int getMultiSelect() throws ComJniException {
		Variant v = invoke(32,0x0400,2, new Variant[]{},null);
		int result = v.getInt();
		v.release();
		return result;
	}

	public void setMultiSelect(int arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg, (short) 3,false)};
		Variant v = invoke(32,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public Variant removeAllItems() throws ComJniException {
		return invoke(853,0x0400,1, new Variant[]{}, null);
	}
	
	public Variant removeItem(int index) throws ComJniException {
		// Both arguments are created here and both are released: the int index in slot 1 is the
		// first dispatch parameter, and slot 0 holds an omitted trailing argument.
		Variant[] args = new Variant[] {Variant.createNoParam(),new Variant(index,(short) 3,false)};
		Variant v = invoke(852,0x0400,1, args, null);
		args[0].release();
		args[1].release();
		return v;
	}

	public Variant removeItem(int index, Variant mode) throws ComJniException {
		// mode takes the placeholder's place in slot 0; since it came from the caller, only the
		// index Variant built here is released.
		Variant[] args = new Variant[] {mode,new Variant(index,(short) 3,false)};
		Variant v = invoke(852,0x0400,1, args, null);
		args[1].release();
		return v;
	}

	public Variant getSelected() throws ComJniException {
		// Same placeholder handling as getList: the omitted index is released, the returned
		// Variant is not.
		Variant[] args = new Variant[] {Variant.createNoParam()};
		Variant v = invoke(1123,0x0400,2, args, null);
		args[0].release();
		return v;
	}

	public Variant getSelected(Variant index) throws ComJniException {
		return invoke(1123,0x0400,2, new Variant[]{index}, null);
	}

	public void setSelected(Variant arg) throws ComJniException {
		// Same layout as setList(arg): the value first as the named put argument, then the omitted
		// index, which alone is released.
		Variant[] args = new Variant[] {arg,Variant.createNoParam()};
		Variant v = invoke(1123,0x0400,4, args,new int[]{-3});
		args[1].release();
		if(v!=null) v.release();
	}

	public void setSelected(Variant arg, Variant index) throws ComJniException {
		Variant v = invoke(1123,0x0400,4, new Variant[]{index,arg},new int[]{-3});
		if(v!=null) v.release();
	}

	public int getValue() throws ComJniException {
		Variant v = invoke(6,0x0400,2, new Variant[]{},null);
		int result = v.getInt();
		v.release();
		return result;
	}

	public void setValue(int arg) throws ComJniException {
		Variant[] args = new Variant[] {new Variant(arg,(short) 3,false)};
		Variant v = invoke(6,0x0400,4, args,new int[]{-3});
		args[0].release();
		if(v!=null) v.release();
	}

	public ListBox add(double left, double top, double width, double height) throws ComJniException {
		// The four coordinates are packed right to left, so add(10, 20, 100, 50) puts height 50 in
		// slot 0 and left 10 in slot 3, which the object reads as left, top, width, height.
		Variant[] args = new Variant[] {
			new Variant(height,(short) 5,false),new Variant(width,(short) 5,false),new Variant(top,(short) 5,false),new Variant(left,(short) 5,false)
		};
		Variant v = invoke(181,0x0400,1, args, null);
		// All four temporaries are freed once invoke returns; only the result Variant is still
		// needed, to take out the new list box pointer.
		args[0].release(); args[1].release(); args[2].release(); args[3].release();
		ListBox result = ListBoxJCW.convertComPtrToListBox(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}
	
	public int getCount() throws ComJniException {
		Variant v = invoke(118,0x0400,2, new Variant[]{},null);
		int result = v.getInt();
		v.release();
		return result;
	}

	public GroupObject group() throws ComJniException {
		// The result of this method call is wrapped as a GroupObject rather than returned as a raw
		// Variant.
		Variant v = invoke(46,0x0400,1, new Variant[]{}, null);
		GroupObject result = GroupObjectJCW.convertComPtrToGroupObject(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public IDispatch item(Variant index) throws ComJniException {
		// The caller's index Variant is not released here, and the item comes back as a generic
		// IDispatch wrapper, not as a ListBox.
		Variant v = invoke(170,0x0400,1, new Variant[]{index}, null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}

	public IUnknown _NewEnum() throws ComJniException {
		// Dispatch id -4 is the standard COM id for an object's enumerator; the result is wrapped
		// only as a bare IUnknown.
		Variant v = invoke(-4,0x0400,1, new Variant[]{}, null);
		IUnknown result = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);
		v.release();
		return result;
	}
}
