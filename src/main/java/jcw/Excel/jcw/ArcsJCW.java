/*
 * Wraps a COM dispatch interface for a collection of arc drawing objects and forwards every
 * property and method to it through late-bound invoke calls, each keyed by a fixed dispatch ID.
 * The static factories turn a raw interface pointer or an IUnknown into a wrapper, and return null
 * for a zero pointer or null input. Each call builds a Variant argument array in reverse parameter
 * order and invokes with a get (2), put (4) or method (1) flag. It then releases the Variants it
 * created itself, and either converts the result into a value or typed wrapper or hands the raw
 * Variant back. Variants supplied by the caller are passed through and are not released here.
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
import jcw.Excel.Arc;
import jcw.Excel.Arcs;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.GroupObject;
import jcw.Excel.Interior;
import jcw.Excel.ShapeRange;

public class ArcsJCW extends IDispatchJCW implements Arcs, IDispatch {
	/**
	 * Passes noAddRef straight to the superclass without naming an interface ID, unlike the other
	 * pointer constructors, which all request IDispatch.IID.
	 */
	protected ArcsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ArcsJCW(int pUnk) throws ComJniException {
		super(pUnk, IDispatch.IID);
	}

	protected ArcsJCW(IUnknown pUnknown) throws ComJniException {
		super(pUnknown, IDispatch.IID);
	}

	/**
	 * The boolean iid is never read: IDispatch.IID is always passed, so this overload differs from
	 * the one-argument pointer form only by forwarding noAddRef.
	 */
	protected ArcsJCW(int pUnk, boolean iid, boolean noAddRef) throws ComJniException {
		super(pUnk, IDispatch.IID, noAddRef);
	}

	/**
	 * Only constructor that lets the caller pick the interface ID to request instead of
	 * IDispatch.IID.
	 */
	protected ArcsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	/**
	 * A zero pointer maps to null rather than to a wrapper, so callers must null-check the result;
	 * the other factories below keep the same rule.
	 */
	static public Arcs getArcsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ArcsJCW(pUnk, noAddRef);
	}

	static public Arcs getArcsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ArcsJCW(pUnk);
	}

	/**
	 * A null IUnknown gives null; otherwise the wrapper is built from it with IDispatch.IID.
	 */
	static public Arcs getArcsFromUnknown(IUnknown pUnk) throws ComJniException {
		return (null == pUnk) ? null : new ArcsJCW(pUnk);
	}

	/**
	 * Used as the conversion hook by other wrappers: objectRef becomes the noAddRef flag of the
	 * three-argument constructor, and the literal true fills the ignored iid slot.
	 */
	static public Arcs convertComPtrToArcs(int pUnk, boolean objectRef) throws ComJniException {
		return (0 == pUnk) ? null : new ArcsJCW(pUnk, true, objectRef);
	}

	/**
	 * Property get (flag 2) with no arguments; the object pointer is detached from the result
	 * Variant before that Variant is released, and it is handed to the wrapper with the flag true.
	 */
	@Override
	public Application getApplication() throws ComJniException {
		Variant vt = this.invoke(0x00000094, 1024, 2, new Variant[]{}, null);
		Application result = Application.convertComPtrToApplication(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Reads the integer result with toInt, then releases the Variant, since only the primitive
	 * value is returned.
	 */
	@Override
	public int getCreator() throws ComJniException {
		Variant vt = this.invoke(0x00000095, 1024, 2, new Variant[]{}, null);
		int result = vt.toInt();
		vt.release();
		return result;
	}

	/**
	 * Same detach-then-release sequence as getApplication, but the parent comes back as a plain
	 * IDispatch wrapper because its type is not fixed.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		Variant vt = this.invoke(0x00000096, 1024, 2, new Variant[]{}, null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Method call (flag 1); the result Variant is returned unreleased, so the caller owns it and
	 * must release it, as with copy, cut, delete, select and sendToBack.
	 */
	@Override
	public Variant bringToFront() throws ComJniException {
		Variant vt = this.invoke(0x0000025a, 1024, 1, new Variant[]{}, null);
		return vt;
	}

	@Override
	public Variant copy() throws ComJniException {
		Variant vt = this.invoke(0x00000227, 1024, 1, new Variant[]{}, null);
		return vt;
	}

	/**
	 * Both optional arguments get fixed values; because the array is reversed, args[1] = 2 is the
	 * appearance and args[0] = -4147 is the format, both sent as 32-bit integer Variants (type 3).
	 */
	@Override
	public Variant copyPicture() throws ComJniException {
		int groupArraySize = 2;
		Variant[] args = new Variant[groupArraySize];
		args[0] = new Variant(-4147, (short) 3, false);
		args[1] = new Variant(2, (short) 3, false);

		Variant vt = this.invoke(0x000000d5, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return vt;
	}

	/**
	 * Same call with the caller's appearance in args[1] and the fixed format -4147 in args[0]; for
	 * appearance 1 the array sent is {-4147, 1}.
	 */
	@Override
	public Variant copyPicture(int appearance) throws ComJniException {
		int groupArraySize = 2;
		Variant[] args = new Variant[groupArraySize];
		args[0] = new Variant(-4147, (short) 3, false);
		args[1] = new Variant(appearance, (short) 3, false);

		Variant vt = this.invoke(0x000000d5, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return vt;
	}

	/**
	 * Parameters arrive as (appearance, format) but are stored reversed, so copyPicture(1, 2)
	 * sends {2, 1} and the server receives appearance 1 as its first argument.
	 */
	@Override
	public Variant copyPicture(int appearance, int format) throws ComJniException {
		int groupArraySize = 2;
		Variant[] args = new Variant[groupArraySize];
		args[0] = new Variant(format, (short) 3, false);
		args[1] = new Variant(appearance, (short) 3, false);

		Variant vt = this.invoke(0x000000d5, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return vt;
	}

	@Override
	public Variant cut() throws ComJniException {
		Variant vt = this.invoke(0x00000235, 1024, 1, new Variant[]{}, null);
		return vt;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant vt = this.invoke(0x00000075, 1024, 1, new Variant[]{}, null);
		return vt;
	}

	/**
	 * Method call whose result is an object; it is wrapped as a plain IDispatch, and the Variant
	 * is released only after the pointer has been detached.
	 */
	@Override
	public IDispatch duplicate() throws ComJniException {
		Variant vt = this.invoke(0x0000040f, 1024, 1, new Variant[]{}, null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	@Override
	public boolean getEnabled() throws ComJniException {
		Variant vt = this.invoke(0x00000258, 1024, 2, new Variant[]{}, null);
		boolean result = vt.getBoolean();
		vt.release();
		return result;
	}

	/**
	 * Property put: flag 4 plus a single named argument ID of -3 (DISPID_PROPERTYPUT) marks
	 * args[0] as the new value; invoke may return null here, hence the guard before release. The
	 * other setters follow the same pattern.
	 */
	@Override
	public void setEnabled(boolean enabled) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(enabled, false)};
		Variant vt = this.invoke(0x00000258, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant vt = this.invoke(0x0000007b, 1024, 2, new Variant[]{}, null);
		double result = vt.getDouble();
		vt.release();
		return result;
	}

	/**
	 * height is sent as a double Variant (type 5); the argument this method created is released
	 * after the call.
	 */
	@Override
	public void setHeight(double height) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(height, (short) 5, false)};
		Variant vt = this.invoke(0x0000007b, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant vt = this.invoke(0x0000007f, 1024, 2, new Variant[]{}, null);
		double result = vt.getDouble();
		vt.release();
		return result;
	}

	@Override
	public void setLeft(double left) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(left, (short) 5, false)};
		Variant vt = this.invoke(0x0000007f, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public boolean getLocked() throws ComJniException {
		Variant vt = this.invoke(0x0000010d, 1024, 2, new Variant[]{}, null);
		boolean result = vt.getBoolean();
		vt.release();
		return result;
	}

	@Override
	public void setLocked(boolean lockedReturn) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(lockedReturn, false)};
		Variant vt = this.invoke(0x0000010d, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public String getOnAction() throws ComJniException {
		Variant vt = this.invoke(0x00000254, 1024, 2, new Variant[]{}, null);
		String result = vt.getString();
		vt.release();
		return result;
	}

	/**
	 * Type 8 makes the Variant a BSTR string; the Variant is released after the call because this
	 * method created it.
	 */
	@Override
	public void setOnAction(String onAction) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(onAction, (short) 8, false)};
		Variant vt = this.invoke(0x00000254, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	/**
	 * The value is returned as a raw Variant without release, so the caller owns it and must
	 * release it.
	 */
	@Override
	public Variant getPlacement() throws ComJniException {
		Variant vt = this.invoke(0x00000269, 1024, 2, new Variant[]{}, null);
		return vt;
	}

	/**
	 * placement goes into the argument array as is and is not released afterwards, because the
	 * caller still owns it.
	 */
	@Override
	public void setPlacement(Variant placement) throws ComJniException {
		Variant vt = this.invoke(0x00000269, 1024, 4, new Variant[]{placement}, new int[]{-3});
		if (vt != null) vt.release();
	}

	@Override
	public boolean getPrintObject() throws ComJniException {
		Variant vt = this.invoke(0x0000026a, 1024, 2, new Variant[]{}, null);
		boolean result = vt.getBoolean();
		vt.release();
		return result;
	}

	@Override
	public void setPrintObject(boolean printObject) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(printObject, false)};
		Variant vt = this.invoke(0x0000026a, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	/**
	 * createNoParam marks the optional argument as omitted so the server uses its own default;
	 * this placeholder is released because the method created it.
	 */
	@Override
	public Variant select() throws ComJniException {
		Variant vt_Replace = Variant.createNoParam();
		int groupArraySize = 1;
		Variant[] args = new Variant[groupArraySize];
		args[0] = vt_Replace;

		Variant vt = this.invoke(0x000000eb, 1024, 1, args, null);
		args[0].release();
		return vt;
	}

	/**
	 * replace is passed through unchanged and left unreleased for the caller.
	 */
	@Override
	public Variant select(Variant replace) throws ComJniException {
		int groupArraySize = 1;
		Variant[] args = new Variant[groupArraySize];
		args[0] = replace;

		Variant vt = this.invoke(0x000000eb, 1024, 1, args, null);
		return vt;
	}

	@Override
	public Variant sendToBack() throws ComJniException {
		Variant vt = this.invoke(0x0000025d, 1024, 1, new Variant[]{}, null);
		return vt;
	}

	@Override
	public double getTop() throws ComJniException {
		Variant vt = this.invoke(0x0000007e, 1024, 2, new Variant[]{}, null);
		double result = vt.getDouble();
		vt.release();
		return result;
	}

	@Override
	public void setTop(double top) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(top, (short) 5, false)};
		Variant vt = this.invoke(0x0000007e, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public boolean getVisible() throws ComJniException {
		Variant vt = this.invoke(0x0000022e, 1024, 2, new Variant[]{}, null);
		boolean result = vt.getBoolean();
		vt.release();
		return result;
	}

	@Override
	public void setVisible(boolean visible) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(visible, false)};
		Variant vt = this.invoke(0x0000022e, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant vt = this.invoke(0x0000007a, 1024, 2, new Variant[]{}, null);
		double result = vt.getDouble();
		vt.release();
		return result;
	}

	@Override
	public void setWidth(double width) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(width, (short) 5, false)};
		Variant vt = this.invoke(0x0000007a, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	/**
	 * Read-only here: there is no matching setter.
	 */
	@Override
	public int getZOrder() throws ComJniException {
		Variant vt = this.invoke(0x0000026e, 1024, 2, new Variant[]{}, null);
		int result = vt.getInt();
		vt.release();
		return result;
	}

	/**
	 * Detaches the returned pointer into a ShapeRange wrapper before releasing the result Variant.
	 */
	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		Variant vt = this.invoke(0x000005f8, 1024, 2, new Variant[]{}, null);
		ShapeRange result = ShapeRangeJCW.convertComPtrToShapeRange(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	@Override
	public boolean getAddIndent() throws ComJniException {
		Variant vt = this.invoke(0x00000427, 1024, 2, new Variant[]{}, null);
		boolean result = vt.getBoolean();
		vt.release();
		return result;
	}

	@Override
	public void setAddIndent(boolean addIndent) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(addIndent, false)};
		Variant vt = this.invoke(0x00000427, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	/**
	 * Returned unreleased; the matching setter passes the caller's Variant through without
	 * releasing it.
	 */
	@Override
	public Variant getAutoScaleFont() throws ComJniException {
		Variant vt = this.invoke(0x000005f5, 1024, 2, new Variant[]{}, null);
		return vt;
	}

	@Override
	public void setAutoScaleFont(Variant autoScaleFont) throws ComJniException {
		Variant vt = this.invoke(0x000005f5, 1024, 4, new Variant[]{autoScaleFont}, new int[]{-3});
		if (vt != null) vt.release();
	}

	@Override
	public boolean getAutoSize() throws ComJniException {
		Variant vt = this.invoke(0x00000266, 1024, 2, new Variant[]{}, null);
		boolean result = vt.getBoolean();
		vt.release();
		return result;
	}

	@Override
	public void setAutoSize(boolean autoSize) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(autoSize, false)};
		Variant vt = this.invoke(0x00000266, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public String getCaption() throws ComJniException {
		Variant vt = this.invoke(0x0000008b, 1024, 2, new Variant[]{}, null);
		String result = vt.getString();
		vt.release();
		return result;
	}

	@Override
	public void setCaption(String caption) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(caption, (short) 8, false)};
		Variant vt = this.invoke(0x0000008b, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	/**
	 * Property get (flag 2) that takes arguments; with none supplied, the server falls back to its
	 * defaults for both.
	 */
	@Override
	public Characters getCharacters() throws ComJniException {
		// one "missing" placeholder fills both optional slots
		Variant vt_NoParam = Variant.createNoParam();
		Variant[] args = new Variant[2];
		args[0] = vt_NoParam;
		args[1] = vt_NoParam;

		Variant vt = this.invoke(0x0000025b, 1024, 2, args, null);
		args[0].release();
		args[1].release();
		Characters result = CharactersJCW.convertComPtrToCharacters(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Arguments are reversed: args[1] holds start and args[0] the omitted-value placeholder; only
	 * the placeholder is released, so the caller keeps ownership of start.
	 */
	@Override
	public Characters getCharacters(Variant start) throws ComJniException {
		Variant vt_Length = Variant.createNoParam();
		Variant[] args = new Variant[2];
		args[0] = vt_Length;
		args[1] = start;

		Variant vt = this.invoke(0x0000025b, 1024, 2, args, null);
		args[0].release();
		Characters result = CharactersJCW.convertComPtrToCharacters(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Both Variants belong to the caller, so nothing is released except the result, after its
	 * pointer has been detached.
	 */
	@Override
	public Characters getCharacters(Variant start, Variant length) throws ComJniException {
		Variant[] args = new Variant[2];
		args[0] = length;
		args[1] = start;

		Variant vt = this.invoke(0x0000025b, 1024, 2, args, null);
		Characters result = CharactersJCW.convertComPtrToCharacters(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Four optional arguments sent in reverse order: args[3] is customDictionary, args[2]
	 * ignoreUppercase, args[1] alwaysSuggest, args[0] spellLang; each shorter overload fills the
	 * missing leading slots with a single omitted-value placeholder.
	 */
	@Override
	public Variant checkSpelling() throws ComJniException {
		Variant vt_NoParam = Variant.createNoParam();
		Variant[] args = new Variant[4];
		args[0] = vt_NoParam;
		args[1] = vt_NoParam;
		args[2] = vt_NoParam;
		args[3] = vt_NoParam;

		Variant vt = this.invoke(0x000001f9, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		return vt;
	}

	/**
	 * With only customDictionary given, the array is {noParam, noParam, noParam,
	 * customDictionary}; the caller's Variant in slot 3 is left unreleased.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary) throws ComJniException {
		Variant vt_NoParam = Variant.createNoParam();
		Variant[] args = new Variant[4];
		args[0] = vt_NoParam;
		args[1] = vt_NoParam;
		args[2] = vt_NoParam;
		args[3] = customDictionary;

		Variant vt = this.invoke(0x000001f9, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		return vt;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException {
		Variant vt_NoParam = Variant.createNoParam();
		Variant[] args = new Variant[4];
		args[0] = vt_NoParam;
		args[1] = vt_NoParam;
		args[2] = ignoreUppercase;
		args[3] = customDictionary;

		Variant vt = this.invoke(0x000001f9, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		return vt;
	}

	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException {
		Variant vt_NoParam = Variant.createNoParam();
		Variant[] args = new Variant[4];
		args[0] = vt_NoParam;
		args[1] = alwaysSuggest;
		args[2] = ignoreUppercase;
		args[3] = customDictionary;

		Variant vt = this.invoke(0x000001f9, 1024, 1, args, null);
		args[0].release();
		return vt;
	}

	/**
	 * All four arguments come from the caller, so nothing but the returned Variant exists to be
	 * owned, and that goes to the caller.
	 */
	@Override
	public Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException {
		Variant[] args = new Variant[4];
		args[0] = spellLang;
		args[1] = alwaysSuggest;
		args[2] = ignoreUppercase;
		args[3] = customDictionary;

		Variant vt = this.invoke(0x000001f9, 1024, 1, args, null);
		return vt;
	}

	/**
	 * Detaches the returned pointer into a Font wrapper before releasing the result Variant.
	 */
	@Override
	public Font getFont() throws ComJniException {
		Variant vt = this.invoke(0x00000092, 1024, 2, new Variant[]{}, null);
		Font result = FontJCW.convertComPtrToFont(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	@Override
	public String getFormula() throws ComJniException {
		Variant vt = this.invoke(0x00000105, 1024, 2, new Variant[]{}, null);
		String result = vt.getString();
		vt.release();
		return result;
	}

	@Override
	public void setFormula(String formula) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(formula, (short) 8, false)};
		Variant vt = this.invoke(0x00000105, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public Variant getHorizontalAlignment() throws ComJniException {
		Variant vt = this.invoke(0x00000088, 1024, 2, new Variant[]{}, null);
		return vt;
	}

	@Override
	public void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException {
		Variant vt = this.invoke(0x00000088, 1024, 4, new Variant[]{horizontalAlignment}, new int[]{-3});
		if (vt != null) vt.release();
	}

	@Override
	public boolean getLockedText() throws ComJniException {
		Variant vt = this.invoke(0x00000268, 1024, 2, new Variant[]{}, null);
		boolean result = vt.getBoolean();
		vt.release();
		return result;
	}

	@Override
	public void setLockedText(boolean lockedText) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(lockedText, false)};
		Variant vt = this.invoke(0x00000268, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public Variant getOrientation() throws ComJniException {
		Variant vt = this.invoke(0x00000086, 1024, 2, new Variant[]{}, null);
		return vt;
	}

	@Override
	public void setOrientation(Variant orientation) throws ComJniException {
		Variant vt = this.invoke(0x00000086, 1024, 4, new Variant[]{orientation}, new int[]{-3});
		if (vt != null) vt.release();
	}

	@Override
	public String getText() throws ComJniException {
		Variant vt = this.invoke(0x0000008a, 1024, 2, new Variant[]{}, null);
		String result = vt.getString();
		vt.release();
		return result;
	}

	@Override
	public void setText(String text) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(text, (short) 8, false)};
		Variant vt = this.invoke(0x0000008a, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	@Override
	public Variant getVerticalAlignment() throws ComJniException {
		Variant vt = this.invoke(0x00000089, 1024, 2, new Variant[]{}, null);
		return vt;
	}

	@Override
	public void setVerticalAlignment(Variant verticalAlignment) throws ComJniException {
		Variant vt = this.invoke(0x00000089, 1024, 4, new Variant[]{verticalAlignment}, new int[]{-3});
		if (vt != null) vt.release();
	}

	@Override
	public int getReadingOrder() throws ComJniException {
		Variant vt = this.invoke(0x000003cf, 1024, 2, new Variant[]{}, null);
		int result = vt.getInt();
		vt.release();
		return result;
	}

	/**
	 * readingOrder is sent as a 32-bit integer Variant (type 3).
	 */
	@Override
	public void setReadingOrder(int readingOrder) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(readingOrder, (short) 3, false)};
		Variant vt = this.invoke(0x000003cf, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (vt != null) vt.release();
	}

	/**
	 * The Border and Interior getters below use the same detach-then-release sequence, each with
	 * its own wrapper type.
	 */
	@Override
	public Border getBorder() throws ComJniException {
		Variant vt = this.invoke(0x00000080, 1024, 2, new Variant[]{}, null);
		Border result = BorderJCW.convertComPtrToBorder(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	@Override
	public Interior getInterior() throws ComJniException {
		Variant vt = this.invoke(0x00000081, 1024, 2, new Variant[]{}, null);
		Interior result = InteriorJCW.convertComPtrToInterior(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Coordinates are sent reversed: add(10, 20, 30, 40) stores {40, 30, 20, 10}, because Invoke
	 * expects its positional arguments last-first. All four Variants are then released, and the
	 * returned pointer becomes an Arc wrapper.
	 */
	@Override
	public Arc add(double left, double top, double width, double height) throws ComJniException {
		int groupArraySize = 4;
		Variant[] args = new Variant[groupArraySize];
		args[0] = new Variant(height, (short) 5, false);
		args[1] = new Variant(width, (short) 5, false);
		args[2] = new Variant(top, (short) 5, false);
		args[3] = new Variant(left, (short) 5, false);

		Variant vt = this.invoke(0x000000b5, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		Arc result = ArcJCW.convertComPtrToArc(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Property get returning the number of items as an int.
	 */
	@Override
	public int getCount() throws ComJniException {
		Variant vt = this.invoke(0x00000076, 1024, 2, new Variant[]{}, null);
		int result = vt.getInt();
		vt.release();
		return result;
	}

	/**
	 * Method call with no arguments; the returned pointer is wrapped as a GroupObject.
	 */
	@Override
	public GroupObject group() throws ComJniException {
		Variant vt = this.invoke(0x0000002e, 1024, 1, new Variant[]{}, null);
		GroupObject result = GroupObjectJCW.convertComPtrToGroupObject(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * index is the caller's Variant and is not released; the lookup is invoked as a method (flag
	 * 1), not a property get, and the item comes back as a plain IDispatch.
	 */
	@Override
	public IDispatch item(Variant index) throws ComJniException {
		int groupArraySize = 1;
		Variant[] args = new Variant[groupArraySize];
		args[0] = index;

		Variant vt = this.invoke(0x000000aa, 1024, 1, args, null);
		IDispatch result = IDispatchJCW.convertComPtrToIDispatch(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}

	/**
	 * Dispatch ID -4 is DISPID_NEWENUM; the enumerator is returned as an IUnknown wrapper, invoked
	 * here with the method flag.
	 */
	@Override
	public IUnknown _NewEnum() throws ComJniException {
		Variant vt = this.invoke(-4, 1024, 1, new Variant[]{}, null);
		IUnknown result = IUnknownJCW.convertComPtrToIUnknown(vt.detachUnknownPtr(), true);
		vt.release();
		return result;
	}
}
