package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IListBox;
import jcw.Excel.Range;
import jcw.Excel.ShapeRange;

/**
 * Wraps an IListBox COM pointer and calls each member by fixed vtable byte offset. Offsets start
 * at 28 and rise by 4 per entry in declaration order, and each setter sits 4 after its getter.
 * Overloads share one offset, so adding, removing or reordering an entry shifts every offset after
 * it.
 */
public class IListBoxJCW extends IDispatchJCW implements IListBox, IDispatch {

	/**
	 * Returns null for a zero pointer rather than wrapping it. addRef chooses whether the wrapper
	 * takes a new reference or adopts the one the caller already holds.
	 */
	public static IListBox getIListBoxFromComPtr(int p, boolean addRef) throws ComJniException {
		return (p == 0) ? null : new IListBoxJCW(p, addRef);
	}

	/**
	 * Zero gives null. Otherwise the pointer is tied to IListBox.IID.
	 */
	public static IListBox getIListBoxFromComPtr(int p) throws ComJniException {
		return (p == 0) ? null : new IListBoxJCW(p);
	}
	
	/**
	 * A null IUnknown gives null instead of a wrapper around nothing.
	 */
	public static IListBox getIListBoxFromUnknown(IUnknown p) throws ComJniException {
		return (p == null) ? null : new IListBoxJCW(p);
	}

	/**
	 * Zero gives null. Otherwise this goes through the three-argument constructor, which pairs
	 * IListBox.IID with the caller's addRef.
	 */
	public static IListBox convertComPtrToIListBox(int p, boolean addRef) throws ComJniException {
		return (p == 0) ? null : new IListBoxJCW(p, true, addRef);
	}

	protected IListBoxJCW(int p, boolean addRef) throws ComJniException {
		super(p, addRef);
	}

	/**
	 * Uses IListBox.IID as the interface identity for a raw pointer.
	 */
	protected IListBoxJCW(int p) throws ComJniException {
		super(p, IListBox.IID);
	}

	/**
	 * For pointers that arrive under a different interface identity than IListBox.IID.
	 */
	protected IListBoxJCW(int p, Guid incomingIID) throws ComJniException {
		super(p, incomingIID);
	}

	protected IListBoxJCW(IUnknown p) throws ComJniException {
		super(p, IListBox.IID);
	}

	protected IListBoxJCW(IUnknown p, Guid incomingIID) throws ComJniException {
		super(p, incomingIID);
	}

    /**
     * Only IListBox.IID and addRef reach the superclass; the middle flag is not passed on.
     */
    protected IListBoxJCW(int p, boolean doNotUnwrap, boolean addRef) throws ComJniException {
        super(p, IListBox.IID, addRef);
    }

    protected IListBoxJCW(int p, Guid incomingIID, boolean addRef) throws ComJniException {
        super(p, incomingIID, addRef);
    }

/**
 * Every method here follows one sequence: build argument variants, make the vtable call, read
 * results out of the argument array, then release every argument. If vtblCall throws, the method
 * exits before the release loop runs.
 */
@Override
public Application getApplication() throws ComJniException {

Application ldisp1 = (Application)null;
Variant ldisp1v;
// A null-typed out slot for the returned interface pointer. The trailing true marks an out slot,
// while setters pass false for plain in values.
ldisp1v = new Variant(ldisp1, true);

Variant[] vargs = new Variant[]{ ldisp1v };
// 28 is 7 slots of 4 bytes, covering the three IUnknown and four IDispatch entries that come
// before the interface's own members.
vtblCall(28, vargs, IListBox.IID);

// The pointer is detached before the release loop, and the wrapper is built with addRef false. The
// wrapper therefore takes over the reference the call returned instead of adding a second one. A
// zero pointer comes back as null.
Application ldisp2 = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return ldisp2;
}


@Override
public int getCreator() throws ComJniException {

Variant vint1v;
// Out slot for an int result, starting at 0. Type code 3 is used for every int argument in this
// class.
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(32, vargs, IListBox.IID);

int vint2 = vargs[0].toInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


@Override
public IDispatch getParent() throws ComJniException {

IDispatch ldisp1 = (IDispatch)null;
Variant ldisp1v;
ldisp1v = new Variant(ldisp1, true);

Variant[] vargs = new Variant[]{ ldisp1v };
vtblCall(36, vargs, IListBox.IID);

// A zero result becomes null, as with every interface-returning getter here.
IDispatch ldisp2 = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return ldisp2;
}


@Override
public Range getBottomRightCell() throws ComJniException {

Range ldisp1 = (Range)null;
Variant ldisp1v;
ldisp1v = new Variant(ldisp1, true);

Variant[] vargs = new Variant[]{ ldisp1v };
vtblCall(40, vargs, IListBox.IID);

// Same ownership hand-off as getApplication, but wrapped as a Range.
Range ldisp2 = RangeJCW.getRangeFromComPtr(vargs[0].detachUnknownPtr(), false);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return ldisp2;
}


@Override
public Variant bringToFront() throws ComJniException {

// The empty variant is wrapped as an out slot. The result must be read before release, because
// release frees the slot it was written to.
Variant vvar1 = new Variant();
Variant vvar1v;
vvar1v = new Variant(vvar1, true);

Variant[] vargs = new Variant[]{ vvar1v };
vtblCall(44, vargs, IListBox.IID);

Variant vvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


@Override
public Variant copy() throws ComJniException {

Variant vvar1 = new Variant();
Variant vvar1v;
vvar1v = new Variant(vvar1, true);

Variant[] vargs = new Variant[]{ vvar1v };
vtblCall(48, vargs, IListBox.IID);

Variant vvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * Passes 2 for appearance and -4147 for format. The overloads below replace these defaults one at
 * a time.
 */
@Override
public Variant copyPicture() throws ComJniException {

Variant vReturn_value = new Variant();
Variant vint1v;
vint1v = new Variant(2, (short) 3, false);
Variant vint2v;
vint2v = new Variant(-4147, (short) 3, false);
Variant vvar3v;
vvar3v = new Variant(vReturn_value, true);

// Argument order is appearance, format, then the result slot, so the result is read from index 2,
// not 0.
Variant[] vargs = new Variant[]{ vint1v, vint2v, vvar3v };
vtblCall(52, vargs, IListBox.IID);
Variant vvar3 = vargs[2].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar3;
}


/**
 * Only format keeps its default of -4147.
 */
@Override
public Variant copyPicture(int appearance) throws ComJniException {

Variant vReturn_value = new Variant();
Variant vint1v;
vint1v = new Variant(appearance, (short) 3, false);
Variant vint2v;
vint2v = new Variant(-4147, (short) 3, false);
Variant vvar3v;
vvar3v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vint1v, vint2v, vvar3v };
vtblCall(52, vargs, IListBox.IID);
Variant vvar3 = vargs[2].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar3;
}


/**
 * All three copyPicture overloads call offset 52 and differ only in which values fill the first
 * two slots.
 */
@Override
public Variant copyPicture(int appearance, int format) throws ComJniException {

Variant vReturn_value = new Variant();
Variant vint1v;
vint1v = new Variant(appearance, (short) 3, false);
Variant vint2v;
vint2v = new Variant(format, (short) 3, false);
Variant vvar3v;
vvar3v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vint1v, vint2v, vvar3v };
vtblCall(52, vargs, IListBox.IID);
Variant vvar3 = vargs[2].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar3;
}


@Override
public Variant cut() throws ComJniException {

Variant vvar1 = new Variant();
Variant vvar1v;
vvar1v = new Variant(vvar1, true);

Variant[] vargs = new Variant[]{ vvar1v };
vtblCall(56, vargs, IListBox.IID);

Variant vvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


@Override
public Variant delete() throws ComJniException {

Variant vvar1 = new Variant();
Variant vvar1v;
vvar1v = new Variant(vvar1, true);

Variant[] vargs = new Variant[]{ vvar1v };
vtblCall(60, vargs, IListBox.IID);

Variant vvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


@Override
public IDispatch duplicate() throws ComJniException {

IDispatch ldisp1 = (IDispatch)null;
Variant ldisp1v;
ldisp1v = new Variant(ldisp1, true);

Variant[] vargs = new Variant[]{ ldisp1v };
vtblCall(64, vargs, IListBox.IID);

IDispatch ldisp2 = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return ldisp2;
}


@Override
public boolean getEnabled() throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(false, true);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(68, vargs, IListBox.IID);

boolean vboolean2 = vargs[0].getBoolean();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vboolean2;
}


/**
 * false marks the value as input, so nothing is read back after the call.
 */
@Override
public void setEnabled(boolean value) throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(value, false);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(72, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public double getHeight() throws ComJniException {

Variant vdouble1v;
// Out slot for a double result. Type code 5 is used for every double argument here, such as
// height, left, top and width.
vdouble1v = new Variant(0.0, (short) 5, true);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(76, vargs, IListBox.IID);

double vdouble2 = vargs[0].getDouble();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vdouble2;
}


@Override
public void setHeight(double value) throws ComJniException {

Variant vdouble1v;
vdouble1v = new Variant(value, (short) 5, false);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(80, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public int getIndex() throws ComJniException {

Variant vint1v;
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(84, vargs, IListBox.IID);

int vint2 = vargs[0].getInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


@Override
public double getLeft() throws ComJniException {

Variant vdouble1v;
vdouble1v = new Variant(0.0, (short) 5, true);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(88, vargs, IListBox.IID);

double vdouble2 = vargs[0].getDouble();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vdouble2;
}


@Override
public void setLeft(double value) throws ComJniException {

Variant vdouble1v;
vdouble1v = new Variant(value, (short) 5, false);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(92, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public boolean getLocked() throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(false, true);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(96, vargs, IListBox.IID);

boolean vboolean2 = vargs[0].getBoolean();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vboolean2;
}


@Override
public void setLocked(boolean value) throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(value, false);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(100, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public String getName() throws ComJniException {

String lpwstr1 = (String)null;
Variant lpwstr1v;
// Out slot for a string, starting as null. Type code 8 is used for every string argument here.
lpwstr1v = new Variant(lpwstr1, (short) 8, true);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(104, vargs, IListBox.IID);

String lpwstr2 = vargs[0].getString();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return lpwstr2;
}


@Override
public void setName(String value) throws ComJniException {

Variant lpwstr1v;
// The caller's string goes in unchanged, with the same type code 8 as the matching getter.
lpwstr1v = new Variant(value, (short) 8, false);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(108, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public String getOnAction() throws ComJniException {

String lpwstr1 = (String)null;
Variant lpwstr1v;
lpwstr1v = new Variant(lpwstr1, (short) 8, true);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(112, vargs, IListBox.IID);

String lpwstr2 = vargs[0].getString();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return lpwstr2;
}


@Override
public void setOnAction(String value) throws ComJniException {

Variant lpwstr1v;
lpwstr1v = new Variant(value, (short) 8, false);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(116, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public Variant getPlacement() throws ComJniException {

Variant lppvar1 = new Variant();
Variant lppvar1v;
lppvar1v = new Variant(lppvar1, true);

Variant[] vargs = new Variant[]{ lppvar1v };
vtblCall(120, vargs, IListBox.IID);

Variant lppvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return lppvar2;
}


@Override
public void setPlacement(Variant value) throws ComJniException {

Variant lppvar1v;
// The caller's Variant is passed through createVTblVArg rather than wrapped with an out flag, so
// it travels as an input.
lppvar1v = createVTblVArg(value);

Variant[] vargs = new Variant[]{ lppvar1v };
vtblCall(124, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public boolean getPrintObject() throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(false, true);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(128, vargs, IListBox.IID);

boolean vboolean2 = vargs[0].getBoolean();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vboolean2;
}


@Override
public void setPrintObject(boolean value) throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(value, false);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(132, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


/**
 * The no-param marker fills the replace slot so the call keeps the two-argument shape of the
 * overload that takes replace. Both overloads use offset 136.
 */
@Override
public Variant select() throws ComJniException {

Variant vReturn_value = Variant.createNoParam();
Variant vvar1v;
vvar1v = createVTblVArg(vReturn_value);
Variant vvar2 = new Variant();
Variant vvar2v;
vvar2v = new Variant(vvar2, true);

Variant[] vargs = new Variant[]{ vvar1v, vvar2v };
// The result sits after the replace argument, so it is read from index 1.
vtblCall(136, vargs, IListBox.IID);
Variant vvar2_v = vargs[1].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2_v;
}


/**
 * The caller's replace value takes the first slot. The result is still read from index 1.
 */
@Override
public Variant select(Variant replace) throws ComJniException {

Variant vvar1v;
vvar1v = createVTblVArg(replace);
Variant vvar2 = new Variant();
Variant vvar2v;
vvar2v = new Variant(vvar2, true);

Variant[] vargs = new Variant[]{ vvar1v, vvar2v };
vtblCall(136, vargs, IListBox.IID);
Variant vvar2_v = vargs[1].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2_v;
}


@Override
public Variant sendToBack() throws ComJniException {

Variant vvar1 = new Variant();
Variant vvar1v;
vvar1v = new Variant(vvar1, true);

Variant[] vargs = new Variant[]{ vvar1v };
vtblCall(140, vargs, IListBox.IID);

Variant vvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


@Override
public double getTop() throws ComJniException {

Variant vdouble1v;
vdouble1v = new Variant(0.0, (short) 5, true);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(144, vargs, IListBox.IID);

double vdouble2 = vargs[0].getDouble();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vdouble2;
}


@Override
public void setTop(double value) throws ComJniException {

Variant vdouble1v;
vdouble1v = new Variant(value, (short) 5, false);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(148, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public Range getTopLeftCell() throws ComJniException {

Range ldisp1 = (Range)null;
Variant ldisp1v;
ldisp1v = new Variant(ldisp1, true);

Variant[] vargs = new Variant[]{ ldisp1v };
vtblCall(152, vargs, IListBox.IID);

Range ldisp2 = RangeJCW.getRangeFromComPtr(vargs[0].detachUnknownPtr(), false);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return ldisp2;
}


@Override
public boolean getVisible() throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(false, true);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(156, vargs, IListBox.IID);

boolean vboolean2 = vargs[0].getBoolean();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vboolean2;
}


@Override
public void setVisible(boolean value) throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(value, false);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(160, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public double getWidth() throws ComJniException {

Variant vdouble1v;
vdouble1v = new Variant(0.0, (short) 5, true);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(164, vargs, IListBox.IID);

double vdouble2 = vargs[0].getDouble();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vdouble2;
}


@Override
public void setWidth(double value) throws ComJniException {

Variant vdouble1v;
vdouble1v = new Variant(value, (short) 5, false);

Variant[] vargs = new Variant[]{ vdouble1v };
vtblCall(168, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public int getZOrder() throws ComJniException {

Variant vint1v;
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(172, vargs, IListBox.IID);

int vint2 = vargs[0].getInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


@Override
public ShapeRange getShapeRange() throws ComJniException {

ShapeRange ldisp1 = (ShapeRange)null;
Variant ldisp1v;
ldisp1v = new Variant(ldisp1, true);

Variant[] vargs = new Variant[]{ ldisp1v };
vtblCall(176, vargs, IListBox.IID);

ShapeRange ldisp2 = ShapeRangeJCW.getShapeRangeFromComPtr(vargs[0].detachUnknownPtr(), false);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return ldisp2;
}


/**
 * Fills the second slot with the no-param marker so the call matches the two-argument overload at
 * offset 180. The order is text, the optional second value, then the result at index 2.
 */
@Override
public Variant addItem(Variant text) throws ComJniException {

Variant oText = Variant.createNoParam();
Variant vReturn_value = new Variant();
Variant vvar1v;
vvar1v = createVTblVArg(text);
Variant voText4v;
voText4v = createVTblVArg(oText);
Variant vvar3v;
vvar3v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vvar1v, voText4v, vvar3v };
vtblCall(180, vargs, IListBox.IID);
Variant vvar3 = vargs[2].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar3;
}


/**
 * Same layout as the one-argument overload, with the caller's oText in place of the marker.
 */
@Override
public Variant addItem(Variant text, Variant oText) throws ComJniException {

Variant vReturn_value = new Variant();
Variant vvar1v;
vvar1v = createVTblVArg(text);
Variant voText4v;
voText4v = createVTblVArg(oText);
Variant vvar3v;
vvar3v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vvar1v, voText4v, vvar3v };
vtblCall(180, vargs, IListBox.IID);
Variant vvar3 = vargs[2].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar3;
}


@Override
public boolean getDisplay3DShading() throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(false, true);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(184, vargs, IListBox.IID);

boolean vboolean2 = vargs[0].getBoolean();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vboolean2;
}


@Override
public void setDisplay3DShading(boolean value) throws ComJniException {

Variant vboolean1v;
vboolean1v = new Variant(value, false);

Variant[] vargs = new Variant[]{ vboolean1v };
vtblCall(188, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


/**
 * get_Default and set_Default use offsets 192 and 196, following the 4-byte step.
 */
@Override
public int get_Default() throws ComJniException {

Variant vint1v;
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(192, vargs, IListBox.IID);

int vint2 = vargs[0].getInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


/**
 * retval is the value being written, sent as an in int.
 */
@Override
public void set_Default(int retval) throws ComJniException {

Variant vint1v;
vint1v = new Variant(retval, (short) 3, false);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(196, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public String getLinkedCell() throws ComJniException {

String lpwstr1 = (String)null;
Variant lpwstr1v;
lpwstr1v = new Variant(lpwstr1, (short) 8, true);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(200, vargs, IListBox.IID);

String lpwstr2 = vargs[0].getString();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return lpwstr2;
}


@Override
public void setLinkedCell(String value) throws ComJniException {

Variant lpwstr1v;
lpwstr1v = new Variant(value, (short) 8, false);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(204, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public Variant getLinkedObject() throws ComJniException {

Variant vReturn_value = new Variant();
Variant vvar1v;
vvar1v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vvar1v };
vtblCall(208, vargs, IListBox.IID);

Variant vvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * The omitted index is sent as the no-param marker. The result is read from index 1.
 */
@Override
public Variant getList() throws ComJniException {

Variant oIndex = Variant.createNoParam();
Variant vReturn_value = new Variant();
Variant vvar1v;
vvar1v = createVTblVArg(oIndex);
Variant vvar2v;
vvar2v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vvar1v, vvar2v };
vtblCall(212, vargs, IListBox.IID);
Variant vvar2 = vargs[1].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * The caller's oIndex fills the first slot. The call still uses offset 212.
 */
@Override
public Variant getList(Variant oIndex) throws ComJniException {

Variant vReturn_value = new Variant();
Variant vvar1v;
vvar1v = createVTblVArg(oIndex);
Variant vvar2v;
vvar2v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vvar1v, vvar2v };
vtblCall(212, vargs, IListBox.IID);
Variant vvar2 = vargs[1].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * The index slot must come before the value, because vargs order is positional. Swapping them
 * would send the value as the index.
 */
@Override
public void setList(Variant value) throws ComJniException {

Variant oIndex = Variant.createNoParam();
Variant voIndex2v;
voIndex2v = createVTblVArg(oIndex);
Variant vvar1v;
vvar1v = createVTblVArg(value);

Variant[] vargs = new Variant[]{ voIndex2v, vvar1v };
vtblCall(216, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


/**
 * Same order as the one-argument form: index first, then value, at offset 216.
 */
@Override
public void setList(Variant oIndex, Variant value) throws ComJniException {

Variant voIndex2v;
voIndex2v = createVTblVArg(oIndex);
Variant vvar1v;
vvar1v = createVTblVArg(value);

Variant[] vargs = new Variant[]{ voIndex2v, vvar1v };
vtblCall(216, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public int getListCount() throws ComJniException {

Variant vint1v;
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(220, vargs, IListBox.IID);

int vint2 = vargs[0].getInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


@Override
public String getListFillRange() throws ComJniException {

String lpwstr1 = (String)null;
Variant lpwstr1v;
lpwstr1v = new Variant(lpwstr1, (short) 8, true);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(224, vargs, IListBox.IID);

String lpwstr2 = vargs[0].getString();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return lpwstr2;
}


@Override
public void setListFillRange(String value) throws ComJniException {

Variant lpwstr1v;
lpwstr1v = new Variant(value, (short) 8, false);

Variant[] vargs = new Variant[]{ lpwstr1v };
vtblCall(228, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public int getListIndex() throws ComJniException {

Variant vint1v;
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(232, vargs, IListBox.IID);

int vint2 = vargs[0].getInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


/**
 * Sent as an in int. The value is not checked against the list count on this side.
 */
@Override
public void setListIndex(int value) throws ComJniException {

Variant vint1v;
vint1v = new Variant(value, (short) 3, false);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(236, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public int getMultiSelect() throws ComJniException {

Variant vint1v;
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(240, vargs, IListBox.IID);

int vint2 = vargs[0].getInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


@Override
public void setMultiSelect(int value) throws ComJniException {

Variant vint1v;
vint1v = new Variant(value, (short) 3, false);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(244, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public Variant removeAllItems() throws ComJniException {

Variant vvar1 = new Variant();
Variant vvar1v;
vvar1v = new Variant(vvar1, true);

Variant[] vargs = new Variant[]{ vvar1v };
vtblCall(248, vargs, IListBox.IID);

Variant vvar2 = vargs[0].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * count goes first as an int, then the no-param marker for the omitted index, then the result slot
 * at index 2.
 */
@Override
public Variant removeItem(int count) throws ComJniException {

Variant oIndex = Variant.createNoParam();
Variant vReturn_value = new Variant();
Variant vint1v;
vint1v = new Variant(count, (short) 3, false);
Variant voIndex3v;
voIndex3v = createVTblVArg(oIndex);
Variant vvar2v;
vvar2v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vint1v, voIndex3v, vvar2v };
vtblCall(252, vargs, IListBox.IID);
Variant vvar2 = vargs[2].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * The caller's oIndex replaces the marker. The offset and the result index stay the same.
 */
@Override
public Variant removeItem(int count, Variant oIndex) throws ComJniException {

Variant vReturn_value = new Variant();
Variant vint1v;
vint1v = new Variant(count, (short) 3, false);
Variant voIndex3v;
voIndex3v = createVTblVArg(oIndex);
Variant vvar2v;
vvar2v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vint1v, voIndex3v, vvar2v };
vtblCall(252, vargs, IListBox.IID);
Variant vvar2 = vargs[2].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * Omitted index as the no-param marker. The result is read from index 1, after the index slot.
 */
@Override
public Variant getSelected() throws ComJniException {

Variant oIndex = Variant.createNoParam();
Variant vReturn_value = new Variant();
Variant vvar1v;
vvar1v = createVTblVArg(oIndex);
Variant vvar2v;
vvar2v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vvar1v, vvar2v };
vtblCall(256, vargs, IListBox.IID);
Variant vvar2 = vargs[1].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


@Override
public Variant getSelected(Variant oIndex) throws ComJniException {

Variant vReturn_value = new Variant();
Variant vvar1v;
vvar1v = createVTblVArg(oIndex);
Variant vvar2v;
vvar2v = new Variant(vReturn_value, true);

Variant[] vargs = new Variant[]{ vvar1v, vvar2v };
vtblCall(256, vargs, IListBox.IID);
Variant vvar2 = vargs[1].getVariant();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vvar2;
}


/**
 * Index slot first, then the value, as with setList. The omitted index is the no-param marker.
 */
@Override
public void setSelected(Variant value) throws ComJniException {

Variant oIndex = Variant.createNoParam();
Variant voIndex2v;
voIndex2v = createVTblVArg(oIndex);
Variant vvar1v;
vvar1v = createVTblVArg(value);

Variant[] vargs = new Variant[]{ voIndex2v, vvar1v };
vtblCall(260, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


/**
 * Order is oIndex then value, both passed through createVTblVArg.
 */
@Override
public void setSelected(Variant oIndex, Variant value) throws ComJniException {

Variant voIndex2v;
voIndex2v = createVTblVArg(oIndex);
Variant vvar1v;
vvar1v = createVTblVArg(value);

Variant[] vargs = new Variant[]{ voIndex2v, vvar1v };
vtblCall(260, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


@Override
public int getValue() throws ComJniException {

Variant vint1v;
vint1v = new Variant(0, (short) 3, true);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(264, vargs, IListBox.IID);

int vint2 = vargs[0].getInt();

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
return vint2;
}


@Override
public void setValue(int value) throws ComJniException {

Variant vint1v;
vint1v = new Variant(value, (short) 3, false);

Variant[] vargs = new Variant[]{ vint1v };
vtblCall(268, vargs, IListBox.IID);

// Invocation, Free [in] parameters and set [out] parameters if any
for (int i = 0; i < vargs.length; i++) { vargs[i].release(); }
}


}
