/*
 * Wraps a COM dispatch interface for a collection of chart objects so Java code can read and write
 * its properties and call its methods by dispatch id. Each member builds an array of Variant
 * arguments and calls the inherited invoke with a fixed dispatch id and a flag: 1 for a method
 * call, 2 for a property get or 4 for a property put. It then turns the result Variant into a Java
 * value or a typed wrapper and releases its temporaries. The static factories return null for a
 * zero pointer or null IUnknown and otherwise build a wrapper. Positional arguments are stored in
 * the array last-first.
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
import jcw.Excel.ChartObject;
import jcw.Excel.ChartObjects;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

public class ChartObjectsJCW extends IDispatchJCW implements ChartObjects, IDispatch {

	/**
	 * Returns null for a zero pointer instead of wrapping it; otherwise the addRef flag is handed
	 * to the two-argument constructor, which passes it on to the superclass as its attach
	 * argument.
	 */
	public static ChartObjects getChartObjectsFromComPtr(int ptr, boolean addRef) throws ComJniException {
		if (ptr == 0)
			return null;
		else
			return new ChartObjectsJCW(ptr, addRef);
	}

	/**
	 * A nonzero pointer is wrapped through the single-argument constructor, which names
	 * IDispatch.IID as the interface id; zero gives null.
	 */
	public static ChartObjects getChartObjectsFromComPtr(int ptr) throws ComJniException {
		if (ptr == 0)
			return null;
		else
			return new ChartObjectsJCW(ptr);
	}

	/**
	 * A null IUnknown yields null; otherwise the wrapper is built from it with the IDispatch
	 * interface id.
	 */
	public static ChartObjects getChartObjectsFromUnknown(IUnknown p) throws ComJniException {
		if (p == null)
			return null;
		else
			return new ChartObjectsJCW(p);
	}

	/**
	 * Zero gives null; a nonzero pointer goes through the three-argument constructor, which hands
	 * the IDispatch interface id and the addRef flag to the superclass.
	 */
	public static ChartObjects convertComPtrToChartObjects(int ptr, boolean addRef)
			throws ComJniException {
		if (ptr == 0)
			return null;
		else
			return new ChartObjectsJCW(ptr, true, addRef);
	}

	protected ChartObjectsJCW(int ptr, boolean attach) throws ComJniException {
		super(ptr, attach);
	}

	protected ChartObjectsJCW(int ptr) throws ComJniException {
		super(ptr, IDispatch.IID);
	}

	protected ChartObjectsJCW(IUnknown p) throws ComJniException {
		super(p, IDispatch.IID);
	}

	protected ChartObjectsJCW(int ptr, boolean attach, boolean addRef) throws ComJniException {
		super(ptr, IDispatch.IID, addRef);
	}

	/**
	 * Lets a caller name an interface id other than IDispatch; the other constructors either fix
	 * it to IDispatch.IID or pass only a pointer and a flag.
	 */
	protected ChartObjectsJCW(int ptr, Guid iid, boolean addRef) throws ComJniException {
		super(ptr, iid, addRef);
	}

	public Application getApplication() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x94, 1024, 0x0002, new Variant[] {}, null);
		// The pointer is detached from temp and wrapped with addRef set to true, and only then is
		// temp released. Every getter below that returns an object follows this same detach, wrap,
		// release order.
		Application answer = Application.convertComPtrToApplication(temp.detachUnknownPtr(),
				true);
		temp.release();
		return answer;

	}

	public int getCreator() throws ComJniException {
		Variant temp = invoke(0x95, 1024, 0x0002, new Variant[] {}, null);
		// The int is copied out of temp before temp is released, so the returned value does not
		// depend on the Variant afterwards.
		int answer = temp.toInt();
		temp.release();
		return answer;
	}

	public IDispatch getParent() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x96, 1024, 0x0002, new Variant[] {}, null);
		IDispatch answer = IDispatchJCW.convertComPtrToIDispatch(temp.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	/**
	 * The method's result Variant is returned as is and not released here, so releasing it is left
	 * to the caller. copy, cut, delete and sendToBack work the same way.
	 */
	public Variant bringToFront() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x25a, 1024, 0x0001, p1, null);
		return answer;

	}

	public Variant copy() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x227, 1024, 0x0001, p1, null);
		return answer;

	}

	public Variant copyPicture() throws ComJniException {
		// Both optional arguments get fixed values. Slot 0 is the format position, as
		// copyPicture(appearance, format) shows, so this call sends the same array as
		// copyPicture(2, -4147).
		Variant p1 = new Variant(-4147, (short) 3, false);
		Variant p2 = new Variant(2,(short)3,false);
		Variant p [] = new Variant[]{p1,p2};
		Variant answer = invoke(0xd5, 1024, 0x0001, p, null);
		p1.release();
		p2.release();
		return answer;

	}

	public Variant copyPicture(int appearance) throws ComJniException {
		// Keeps the fixed format -4147 in slot 0 and puts the caller's appearance in slot 1, so
		// copyPicture(1) sends {-4147, 1}.
		Variant p1 = new Variant(-4147, (short) 3, false);
		Variant p2 = new Variant(appearance,(short)3,false);
		Variant p [] = new Variant [] {p1,p2};
		Variant answer = invoke(0xd5, 1024, 0x0001, p, null);
		p1.release();
		p2.release();
		return answer;

	}

	public Variant copyPicture(int appearance, int format) throws ComJniException {
		// Arguments are stored last-first, as COM dispatch expects for positional arguments.
		// copyPicture(1, 2) builds {2, 1}, so format lands in slot 0 and appearance, the first
		// parameter, in slot 1. Both temporaries are released after the call, before the result is
		// returned.
		Variant p1 = new Variant(format, (short) 3, false);
		Variant p2 = new Variant(appearance,(short)3,false);
		Variant p [] = new Variant [] {p1,p2};
		Variant answer = invoke(0xd5, 1024, 0x0001, p, null);
		p1.release();
		p2.release();
		return answer;

	}

	public Variant cut() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x235, 1024, 0x0001, p1, null);
		return answer;

	}

	public Variant delete() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x75, 1024, 0x0001, p1, null);
		return answer;

	}

	public IDispatch duplicate() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x40f, 1024, 0x0001, p1, null);
		// Unlike copy and cut, the method result is turned into an IDispatch wrapper and the
		// Variant is released, so the caller gets an object rather than a raw Variant.
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

	public boolean getEnabled() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x258, 1024, 0x0002, new Variant[] {}, null);
		boolean answer = temp.getBoolean();
		temp.release();
		return answer;

	}

	public void setEnabled(boolean enabled) throws ComJniException {
		Variant p1 = new Variant(enabled,false);
		// A property put passes the new value as the only argument and names it with -3, the COM
		// dispatch id for a property-put value. answer may be null, so it is only released when
		// present.
		Variant answer = invoke(0x258, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public double getHeight() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x7b, 1024, 0x0002, new Variant[] {}, null);
		double answer = temp.getDouble();
		temp.release();
		return answer;

	}

	public void setHeight(double height) throws ComJniException {
		// Type code 5 is the COM double type, so the height is sent as a double; setLeft, setTop
		// and setWidth use the same code.
		Variant p1 = new Variant(height,(short)5,false);
		Variant answer = invoke(0x7b, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public double getLeft() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x7f, 1024, 0x0002, new Variant[] {}, null);
		double answer = temp.getDouble();
		temp.release();
		return answer;

	}

	public void setLeft(double left) throws ComJniException {
		Variant p1 = new Variant(left,(short)5,false);
		Variant answer = invoke(0x7f, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public boolean getLocked() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x10d, 1024, 0x0002, new Variant[] {}, null);
		boolean answer = temp.getBoolean();
		temp.release();
		return answer;

	}

	public void setLocked(boolean locked) throws ComJniException {
		Variant p1 = new Variant(locked,false);
		Variant answer = invoke(0x10d, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public String getOnAction() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x254, 1024, 0x0002, new Variant[] {}, null);
		String answer = temp.getString();
		temp.release();
		return answer;

	}

	public void setOnAction(String onAction) throws ComJniException {
		// Type code 8 is the COM string type, so the text goes over as a string Variant.
		Variant p1 = new Variant(onAction,(short)8,false);
		Variant answer = invoke(0x254, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public Variant getPlacement() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x269, 1024, 0x0002, new Variant[] {}, null);
		// The property Variant is returned unreleased, so releasing it falls to the caller.
		return temp;

	}

	public void setPlacement(Variant placement) throws ComJniException {
		// The caller's Variant goes straight into the argument array and is not released here, so
		// it stays the caller's to release.
		Variant answer = invoke(0x269, 1024, 0x0004, new Variant [] {placement}, new int [] {-3});
		if (answer != null) {
			answer.release();
		}

	}

	public boolean getPrintObject() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x26a, 1024, 0x0002, new Variant[] {}, null);
		boolean answer = temp.getBoolean();
		temp.release();
		return answer;

	}

	public void setPrintObject(boolean printObject) throws ComJniException {
		Variant p1 = new Variant(printObject,false);
		Variant answer = invoke(0x26a, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public Variant select() throws ComJniException {
		// The optional argument is filled with a no-parameter placeholder so the call still
		// carries one argument. The placeholder is released after the call, while the result goes
		// back to the caller.
		Variant omp1 = Variant.createNoParam();
		Variant [] p1 = new Variant [] {
			omp1
		};

		Variant answer = invoke(0xeb, 1024, 0x0001, p1, null);
		p1[0].release();
		return answer;

	}

	public Variant select(Variant replace) throws ComJniException {
		// The caller's replace Variant is passed through and not released; only the returned
		// Variant is new.
		Variant p1 [] = new Variant [] {
			replace
		};

		Variant answer = invoke(0xeb, 1024, 0x0001, p1, null);
		return answer;

	}

	public Variant sendToBack() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x25d, 1024, 0x0001, p1, null);
		return answer;

	}

	public double getTop() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x7e, 1024, 0x0002, new Variant[] {}, null);
		double answer = temp.getDouble();
		temp.release();
		return answer;

	}

	public void setTop(double top) throws ComJniException {
		Variant p1 = new Variant(top,(short)5,false);
		Variant answer = invoke(0x7e, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public boolean getVisible() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x22e, 1024, 0x0002, new Variant[] {}, null);
		boolean answer = temp.getBoolean();
		temp.release();
		return answer;

	}

	public void setVisible(boolean visible) throws ComJniException {
		Variant p1 = new Variant(visible,false);
		Variant answer = invoke(0x22e, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public double getWidth() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x7a, 1024, 0x0002, new Variant[] {}, null);
		double answer = temp.getDouble();
		temp.release();
		return answer;

	}

	public void setWidth(double width) throws ComJniException {
		Variant p1 = new Variant(width,(short)5,false);
		Variant answer = invoke(0x7a, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public ShapeRange getShapeRange() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x5f8, 1024, 0x0002, new Variant[] {}, null);
		ShapeRange answer = ShapeRangeJCW.convertComPtrToShapeRange(temp.detachUnknownPtr(),
				true);
		temp.release();
		return answer;

	}

	public boolean getRoundedCorners() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x26b, 1024, 0x0002, new Variant[] {}, null);
		boolean answer = temp.getBoolean();
		temp.release();
		return answer;

	}

	public void setRoundedCorners(boolean roundedCorners) throws ComJniException {
		Variant p1 = new Variant(roundedCorners,false);
		Variant answer = invoke(0x26b, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public Border getBorder() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x80, 1024, 0x0002, new Variant[] {}, null);
		Border answer = BorderJCW.convertComPtrToBorder(temp.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	public Interior getInterior() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x81, 1024, 0x0002, new Variant[] {}, null);
		Interior answer = InteriorJCW.convertComPtrToInterior(temp.detachUnknownPtr(), true);
		temp.release();
		return answer;

	}

	public boolean getShadow() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x67, 1024, 0x0002, new Variant[] {}, null);
		boolean answer = temp.getBoolean();
		temp.release();
		return answer;

	}

	public void setShadow(boolean shadow) throws ComJniException {
		Variant p1 = new Variant(shadow,false);
		Variant answer = invoke(0x67, 1024, 0x0004, new Variant [] {p1}, new int [] {-3});
		p1.release();
		if (answer != null) {
			answer.release();
		}

	}

	public ChartObject add(double left, double top, double width, double height)
			throws ComJniException {
		// Stored last-first: add(10, 20, 300, 200) builds {200.0, 300.0, 20.0, 10.0}. Height
		// therefore sits in slot 0 and left, the first parameter, in slot 3. All four are sent as
		// doubles with type code 5.
		Variant p1 = new Variant(height,(short)5,false);
		Variant p2 = new Variant(width,(short)5,false);
		Variant p3 = new Variant(top,(short)5,false);
		Variant p4 = new Variant(left,(short)5,false);
		Variant p [] = new Variant [] {p1,p2,p3,p4};

		Variant answer = invoke(0xb5, 1024, 0x0001, p, null);
		p1.release();
		p2.release();
		p3.release();
		p4.release();
		// The four argument Variants are already released at this point. The wrapper is built from
		// the detached result pointer, and only then is the result Variant released.
		ChartObject result = ChartObjectJCW.convertComPtrToChartObject(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

	public int getCount() throws ComJniException {
		// get the property using the id
		Variant temp = invoke(0x76, 1024, 0x0002, new Variant[] {}, null);
		// The count is read with getInt and copied out before the Variant is released.
		int answer = temp.getInt();
		temp.release();
		return answer;

	}

	public GroupObject group() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		Variant answer = invoke(0x2e, 1024, 0x0001, p1, null);
		GroupObject result = GroupObjectJCW.convertComPtrToGroupObject(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

	public IDispatch item(Variant index) throws ComJniException {
		// index is passed through as given and is not released here, so it remains the caller's.
		Variant p1 [] = new Variant [] {
			index
		};

		Variant answer = invoke(0xaa, 1024, 0x0001, p1, null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

	public IUnknown _NewEnum() throws ComJniException {
		Variant p1 [] = new Variant [] {};

		// 0xfffffffc is -4, the standard COM dispatch id for a collection's enumerator. The result
		// is wrapped as a plain IUnknown rather than an IDispatch.
		Variant answer = invoke(0xfffffffc, 1024, 0x0001, p1, null);
		IUnknown result = IUnknownJCW.convertComPtrToIUnknown(answer.detachUnknownPtr(), true);
		answer.release();
		return result;

	}

}
