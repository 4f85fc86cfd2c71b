/*
 * Wraps one drawing object reached through COM late binding. Each dispinterface method calls the
 * inherited invoke with a fixed dispatch id, a call kind and an argument array; the call kinds are
 * 1 for a method, 2 for a property get and 4 for a property put, as in IDispatch::Invoke. Getters
 * turn the returned Variant into a primitive, a string or another wrapper and then release it.
 * Setters build a typed Variant, pass it as the property-put value and release it. Argument arrays
 * list the last argument first, because COM dispatch expects that order.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.Characters;
import jcw.Excel.Font;
import jcw.Excel.Interior;
import jcw.Excel.Range;
import jcw.Excel.Rectangle;
import jcw.Excel.ShapeRange;

/**
 * Implements both Rectangle and IDispatch, so an instance can be passed where a raw dispatch
 * object is expected. It declares no fields, so every call works on the pointer held by
 * IDispatchJCW.
 */
public class RectangleJCW extends IDispatchJCW implements Rectangle, IDispatch {
	// FACTORY-METHODS
	public static Rectangle getRectangleFromComPtr(int p_comPtr,
			boolean p_takeOwnership) throws ComJniException {
		// A zero pointer yields null instead of a wrapper, so callers must check the result for
		// null before use. The ownership flag goes straight to the base constructor.
		return (p_comPtr != 0) ? new RectangleJCW(p_comPtr, p_takeOwnership)
				: null;
	}

	public static Rectangle getRectangleFromComPtr(int p_comPtr)
			throws ComJniException {
		// Without an ownership flag, this overload uses the constructor that binds the pointer by
		// IDispatch.IID.
		return (p_comPtr != 0) ? new RectangleJCW(p_comPtr) : null;
	}

	public static Rectangle getRectangleFromUnknown(IUnknown p_unknown)
			throws ComJniException {
		// A null IUnknown yields null; otherwise the wrapper is built from it and bound by
		// IDispatch.IID.
		return (p_unknown != null) ? new RectangleJCW(p_unknown) : null;
	}

	public static Rectangle convertComPtrToRectangle(int p_comPtr,
			boolean p_takeOwnership) throws ComJniException {
		// Goes through the three-argument constructor, whose final boolean is the one forwarded to
		// the base class together with IDispatch.IID.
		return (p_comPtr != 0) ? new RectangleJCW(p_comPtr, true,
				p_takeOwnership) : null;
	}

	// CONSTRUCTORS
	protected RectangleJCW(int p_comPtr, boolean p_takeOwnership)
			throws ComJniException {
		super(p_comPtr, p_takeOwnership);
	}

	protected RectangleJCW(int p_comPtr) throws ComJniException {
		super(p_comPtr, IDispatch.IID);
	}

	protected RectangleJCW(IUnknown p_unknown) throws ComJniException {
		super(p_unknown, IDispatch.IID);
	}

	protected RectangleJCW(int p_comPtr, boolean p_takeOwnership,
			boolean p_iDispatchOnly) throws ComJniException {
		super(p_comPtr, IDispatch.IID, p_iDispatchOnly);
	}

	protected RectangleJCW(int p_comPtr, Guid p_iid, boolean p_takeOwnership)
			throws ComJniException {
		// Lets a subclass bind to an interface other than IDispatch by passing its IID.
		super(p_comPtr, p_iid, p_takeOwnership);
	}

	// DISPINTERFACE METHODS
	@Override
	public Application getApplication() throws ComJniException {
		// Call kind 2 with an empty argument array is a plain property get, and the reply Variant
		// holds an object pointer.
		Variant result = invoke(148, 1024, 2, new Variant[] {}, null);
		// The pointer is detached from the Variant first. The Variant is then released, and the
		// new wrapper receives the pointer with its flag set to true.
		Application app = Application.convertComPtrToApplication(
				result.detachUnknownPtr(), true);
		result.release();
		return app;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant result = invoke(149, 1024, 2, new Variant[] {}, null);
		// Reads the reply with toInt; the other integer getters in this class use getInt.
		int ret = result.toInt();
		result.release();
		return ret;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant result = invoke(150, 1024, 2, new Variant[] {}, null);
		// The parent is wrapped as a plain IDispatch rather than a typed interface, so callers
		// must work with it through dispatch calls.
		IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(
				result.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public Range getBottomRightCell() throws ComJniException {
		// Follows the same detach-then-release order as getApplication, producing a Range wrapper.
		Variant result = invoke(615, 1024, 2, new Variant[] {}, null);
		Range ret = RangeJCW.convertComPtrToRange(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public Variant bringToFront() throws ComJniException {
		// Call kind 1 invokes a method. Its reply Variant is returned without release, so the
		// caller owns it and must release it.
		return invoke(602, 1024, 1,
				new Variant[] {}, null);
	}

	@Override
	public Variant copy() throws ComJniException {
		return invoke(551, 1024, 1, new Variant[] {},
				null);
	}

	@Override
	public Variant copyPicture() throws ComJniException {
		// Both arguments are 4-byte integer Variants (type code 3). Format sits before Appearance
		// in the array because arguments run last-to-first, which makes Appearance the first
		// positional argument.
		Variant formatParam = new Variant(-4147, (short) 3, false); // Format
		Variant appearanceParam = new Variant(2, (short) 3, false); // Appearance
		Variant result = invoke(213, 1024, 1,
				new Variant[] { formatParam, appearanceParam }, null);
		// The argument Variants are released once invoke returns, and the reply goes back to the
		// caller unreleased.
		formatParam.release();
		appearanceParam.release();
		return result;
	}

	@Override
	public Variant copyPicture(int p_Appearance) throws ComJniException {
		// Uses the same fixed Format value as the no-argument overload; only Appearance comes from
		// the caller.
		Variant formatParam = new Variant(-4147, (short) 3, false); // Format
		Variant appearanceParam = new Variant(p_Appearance, (short) 3, false); // Appearance
		Variant result = invoke(213,
				1024, 1, new Variant[] { formatParam,
						appearanceParam }, null);
		formatParam.release();
		appearanceParam.release();
		return result;
	}

	@Override
	public Variant copyPicture(int p_Appearance, int p_Format)
			throws ComJniException {
		// Both values come from the caller. The Java parameter order (Appearance, Format) matches
		// the positional order, and the array is its reverse.
		Variant formatParam = new Variant(p_Format, (short) 3, false); // Format
		Variant appearanceParam = new Variant(p_Appearance, (short) 3, false); // Appearance
		Variant result = invoke(213, 1024, 1,
				new Variant[] { formatParam, appearanceParam }, null);
		formatParam.release();
		appearanceParam.release();
		return result;
	}

	@Override
	public Variant cut() throws ComJniException {
		return invoke(565, 1024, 1, new Variant[] {},
				null);
	}

	@Override
	public Variant delete() throws ComJniException {
		return invoke(117, 1024, 1,
				new Variant[] {}, null);
	}

	@Override
	public IDispatch duplicate() throws ComJniException {
		// Although it returns an object, this call uses call kind 1 (method), not a property get,
		// and the reply pointer is detached and wrapped as a plain IDispatch.
		Variant result = invoke(1039,
				1024, 1, new Variant[] {}, null);
		IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(
				result.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public boolean getEnabled() throws ComJniException {
		Variant result = invoke(600,
				1024, 2, new Variant[] {}, null);
		// The reply is read as a boolean before the Variant is released, so the value does not
		// depend on the Variant afterwards.
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setEnabled(boolean p_pVal) throws ComJniException {
		// A boolean Variant carries the new value. The named-argument array {-3} is
		// DISPID_PROPERTYPUT, which marks the single argument as the property value for a
		// call-kind-4 put.
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(600,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		// A put may return no Variant, so the result is released only when present.
		if (result != null)
			result.release();
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant result = invoke(123,
				1024, 2, new Variant[] {}, null);
		double ret = result.getDouble();
		result.release();
		return ret;
	}

	@Override
	public void setHeight(double p_pVal) throws ComJniException {
		// Type code 5 makes the value an 8-byte double Variant, matching what getHeight reads back
		// with getDouble.
		Variant param = new Variant(p_pVal, (short) 5, false); // pVal
		Variant result = invoke(123,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public int getIndex() throws ComJniException {
		Variant result = invoke(486, 1024,
				2, new Variant[] {}, null);
		// Reads the position of this object among its siblings as an int; the value is whatever
		// the server reports, with no range check here.
		int ret = result.getInt();
		result.release();
		return ret;
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant result = invoke(127, 1024,
				2, new Variant[] {}, null);
		double ret = result.getDouble();
		result.release();
		return ret;
	}

	@Override
	public void setLeft(double p_pVal) throws ComJniException {
		// Same put pattern as setHeight, with the double sent under dispatch id 127.
		Variant param = new Variant(p_pVal, (short) 5, false); // pVal
		Variant result = invoke(127, 1024,
				4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public boolean getLocked() throws ComJniException {
		Variant result = invoke(269,
				1024, 2, new Variant[] {}, null);
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setLocked(boolean p_pVal) throws ComJniException {
		// Same boolean put pattern as setEnabled, under dispatch id 269.
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(269,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public String getName() throws ComJniException {
		Variant result = invoke(110, 1024,
				2, new Variant[] {}, null);
		String ret = result.getString();
		result.release();
		return ret;
	}

	@Override
	public void setName(String p_pVal) throws ComJniException {
		// Type code 8 sends the string as a BSTR Variant, which is released after the put.
		Variant param = new Variant(p_pVal, (short) 8, false); // pVal
		Variant result = invoke(110,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public String getOnAction() throws ComJniException {
		Variant result = invoke(596,
				1024, 2, new Variant[] {}, null);
		String ret = result.getString();
		result.release();
		return ret;
	}

	@Override
	public void setOnAction(String p_pVal) throws ComJniException {
		// Same string put pattern as setName, under dispatch id 596.
		Variant param = new Variant(p_pVal, (short) 8, false); // pVal
		Variant result = invoke(596,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Variant getPlacement() throws ComJniException {
		// The placement value is returned as a raw Variant without release, so its type is left to
		// the caller, who must release it.
		return invoke(617, 1024, 2,
				new Variant[] {}, null);
	}

	@Override
	public void setPlacement(Variant p_pVal) throws ComJniException {
		// The caller's Variant is passed through unchanged and is not released here, so the caller
		// keeps ownership of it.
		Variant result = invoke(617,
				1024, 4, new Variant[] { p_pVal },
				new int[] { -3 });
		if (result != null)
			result.release();
	}

	@Override
	public boolean getPrintObject() throws ComJniException {
		Variant result = invoke(618,
				1024, 2, new Variant[] {}, null);
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setPrintObject(boolean p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(618,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Variant select() throws ComJniException {
		// Variant.createNoParam fills the optional Replace slot so the server uses its default.
		// The placeholder is released after the call.
		Variant replaceParam = Variant.createNoParam(); // Replace
		Variant result = invoke(235, 1024, 1,
				new Variant[] { replaceParam }, null);
		replaceParam.release();
		return result;
	}

	@Override
	public Variant select(Variant p_replace) throws ComJniException {
		// The caller's Replace Variant fills the only slot and stays owned by the caller.
		return invoke(235, 1024, 1,
				new Variant[] { p_replace }, null);
	}

	@Override
	public Variant sendToBack() throws ComJniException {
		return invoke(605, 1024, 1,
				new Variant[] {}, null);
	}

	@Override
	public double getTop() throws ComJniException {
		Variant result = invoke(126, 1024,
				2, new Variant[] {}, null);
		// Same double get pattern as getLeft, under dispatch id 126.
		double ret = result.getDouble();
		result.release();
		return ret;
	}

	@Override
	public void setTop(double p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, (short) 5, false); // pVal
		Variant result = invoke(126, 1024,
				4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Range getTopLeftCell() throws ComJniException {
		Variant result = invoke(620,
				1024, 2, new Variant[] {}, null);
		// Same detach-then-release order as getBottomRightCell, under dispatch id 620.
		Range ret = RangeJCW.convertComPtrToRange(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public boolean getVisible() throws ComJniException {
		Variant result = invoke(558,
				1024, 2, new Variant[] {}, null);
		// Same boolean get pattern as getEnabled, under dispatch id 558.
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setVisible(boolean p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(558,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant result = invoke(122, 1024,
				2, new Variant[] {}, null);
		double ret = result.getDouble();
		result.release();
		return ret;
	}

	@Override
	public void setWidth(double p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, (short) 5, false); // pVal
		Variant result = invoke(122, 1024,
				4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public int getZOrder() throws ComJniException {
		Variant result = invoke(622,
				1024, 2, new Variant[] {}, null);
		// The stacking position is read as an int.
		int ret = result.getInt();
		result.release();
		return ret;
	}

	@Override
	public ShapeRange getShapeRange() throws ComJniException {
		Variant result = invoke(1528,
				1024, 2, new Variant[] {}, null);
		// The reply pointer is detached and wrapped as a ShapeRange, with the same release order
		// as the other object getters.
		ShapeRange ret = ShapeRangeJCW.convertComPtrToShapeRange(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public boolean getAddIndent() throws ComJniException {
		Variant result = invoke(1063,
				1024, 2, new Variant[] {}, null);
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setAddIndent(boolean p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(1063,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Variant getAutoScaleFont() throws ComJniException {
		// The value is returned as an unreleased Variant rather than a boolean, so the caller must
		// release it.
		return invoke(1525, 1024, 2,
				new Variant[] {}, null);
	}

	@Override
	public void setAutoScaleFont(Variant p_pVal) throws ComJniException {
		// The caller's Variant is forwarded unchanged and not released here.
		Variant result = invoke(1525,
				1024, 4, new Variant[] { p_pVal },
				new int[] { -3 });
		if (result != null)
			result.release();
	}

	@Override
	public boolean getAutoSize() throws ComJniException {
		// Same boolean get pattern as getEnabled, under dispatch id 614.
		Variant result = invoke(614,
				1024, 2, new Variant[] {}, null);
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setAutoSize(boolean p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(614,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public String getCaption() throws ComJniException {
		Variant result = invoke(139,
				1024, 2, new Variant[] {}, null);
		String ret = result.getString();
		result.release();
		return ret;
	}

	@Override
	public void setCaption(String p_pVal) throws ComJniException {
		// Same string put pattern as setName, under dispatch id 139.
		Variant param = new Variant(p_pVal, (short) 8, false); // pVal
		Variant result = invoke(139,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Characters getCharacters() throws ComJniException {
		// One placeholder Variant fills both optional slots, Length and Start, so the array holds
		// the same object twice.
		Variant noParam = Variant.createNoParam();
		Variant[] params = new Variant[] { noParam, noParam };
		Variant result = invoke(603,
				1024, 2, params, null);
		params[0].release();
		params[1].release();
		Characters ret = CharactersJCW.convertComPtrToCharacters(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public Characters getCharacters(Variant p_start)
			throws ComJniException {
		Variant lengthParam = Variant.createNoParam(); // Length
		// The array order {Length, Start} is reversed because arguments run last-to-first. p_start
		// therefore becomes the first positional argument, and the placeholder leaves Length at
		// its default.
		Variant result = invoke(603,
				1024, 2, new Variant[] { lengthParam,
						p_start }, null);
		lengthParam.release();
		Characters ret = CharactersJCW.convertComPtrToCharacters(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public Characters getCharacters(Variant p_start, Variant p_length)
			throws ComJniException {
		// Both caller Variants are passed in reverse order and neither is released here; only the
		// reply Variant is released after its pointer is detached.
		Variant result = invoke(603,
				1024, 2, new Variant[] { p_length,
						p_start }, null);
		Characters ret = CharactersJCW.convertComPtrToCharacters(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public Variant checkSpelling() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Four placeholders fill the optional slots. From the named overloads below, the array
		// slots are SpellLang, AlwaysSuggest, IgnoreUppercase and CustomDictionary.
		Variant[] params = new Variant[] { noParam, noParam, noParam, noParam };
		Variant result = invoke(505,
				1024, 1, params, null);
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant p_customDictionary) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// CustomDictionary sits in the last slot, so it becomes the first positional argument.
		// Afterwards only the three placeholder slots are released, and the caller keeps its own
		// Variant.
		Variant[] params = new Variant[] { noParam, noParam, noParam,
				p_customDictionary };
		Variant result = invoke(505,
				1024, 1, params, null);
		params[0].release();
		params[1].release();
		params[2].release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant p_customDictionary, Variant p_ignoreUppercase)
			throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Two placeholders fill SpellLang and AlwaysSuggest, and the caller's IgnoreUppercase and
		// CustomDictionary take slots two and three.
		Variant[] params = new Variant[] { noParam, noParam,
				p_ignoreUppercase, p_customDictionary };
		Variant result = invoke(505,
				1024, 1, params, null);
		params[0].release();
		params[1].release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant p_customDictionary, Variant p_ignoreUppercase,
			Variant p_alwaysSuggest) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Only SpellLang is left to a placeholder, which is released once after the call.
		Variant result = invoke(505,
				1024, 1, new Variant[] { noParam,
						p_alwaysSuggest, p_ignoreUppercase, p_customDictionary }, null);
		noParam.release();
		return result;
	}

	@Override
	public Variant checkSpelling(Variant p_customDictionary, Variant p_ignoreUppercase,
			Variant p_alwaysSuggest, Variant p_spellLang) throws ComJniException {
		// Every slot comes from the caller, so nothing is created or released here except what the
		// caller handles.
		return invoke(505, 1024, 1,
				new Variant[] { p_spellLang, p_alwaysSuggest, p_ignoreUppercase,
						p_customDictionary }, null);
	}

	@Override
	public Font getFont() throws ComJniException {
		Variant result = invoke(146,
				1024, 2, new Variant[] {}, null);
		// The font object is detached from the reply and wrapped as a Font before the reply is
		// released.
		Font ret = FontJCW.convertComPtrToFont(
				result.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public String getFormula() throws ComJniException {
		Variant result = invoke(261,
				1024, 2, new Variant[] {}, null);
		// The formula is read as a string, following the same get pattern as getName.
		String ret = result.getString();
		result.release();
		return ret;
	}

	@Override
	public void setFormula(String p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, (short) 8, false); // pVal
		Variant result = invoke(261,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Variant getHorizontalAlignment() throws ComJniException {
		// Alignment is returned as a raw Variant, so the caller must release it.
		return invoke(136, 1024,
				2, new Variant[] {}, null);
	}

	@Override
	public void setHorizontalAlignment(Variant p_pVal) throws ComJniException {
		// Forwards the caller's alignment Variant as the put value without releasing it.
		Variant result = invoke(136,
				1024, 4, new Variant[] { p_pVal },
				new int[] { -3 });
		if (result != null)
			result.release();
	}

	@Override
	public boolean getLockedText() throws ComJniException {
		Variant result = invoke(616,
				1024, 2, new Variant[] {}, null);
		// Same boolean get pattern as getEnabled, under dispatch id 616.
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setLockedText(boolean p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(616,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Variant getOrientation() throws ComJniException {
		// Orientation travels as a Variant in both directions, so the getter hands back an
		// unreleased Variant.
		return invoke(134, 1024, 2,
				new Variant[] {}, null);
	}

	@Override
	public void setOrientation(Variant p_pVal) throws ComJniException {
		Variant result = invoke(134,
				1024, 4, new Variant[] { p_pVal },
				new int[] { -3 });
		if (result != null)
			result.release();
	}

	@Override
	public String getText() throws ComJniException {
		Variant result = invoke(138, 1024,
				2, new Variant[] {}, null);
		// Same string get pattern as getName, under dispatch id 138.
		String ret = result.getString();
		result.release();
		return ret;
	}

	@Override
	public void setText(String p_pVal) throws ComJniException {
		Variant param = new Variant(p_pVal, (short) 8, false); // pVal
		Variant result = invoke(138, 1024,
				4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Variant getVerticalAlignment() throws ComJniException {
		// Returned unreleased, like getHorizontalAlignment.
		return invoke(137, 1024, 2,
				new Variant[] {}, null);
	}

	@Override
	public void setVerticalAlignment(Variant p_pVal) throws ComJniException {
		Variant result = invoke(137,
				1024, 4, new Variant[] { p_pVal },
				new int[] { -3 });
		if (result != null)
			result.release();
	}

	@Override
	public int getReadingOrder() throws ComJniException {
		Variant result = invoke(975,
				1024, 2, new Variant[] {}, null);
		int ret = result.getInt();
		result.release();
		return ret;
	}

	@Override
	public void setReadingOrder(int p_pVal) throws ComJniException {
		// The reading order is sent as a 4-byte integer Variant (type code 3), matching
		// getReadingOrder's getInt.
		Variant param = new Variant(p_pVal, (short) 3, false); // pVal
		Variant result = invoke(975,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public Border getBorder() throws ComJniException {
		Variant result = invoke(128,
				1024, 2, new Variant[] {}, null);
		// The border object is detached and wrapped as a Border, with the same release order as
		// the other object getters.
		Border ret = BorderJCW.convertComPtrToBorder(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public Interior getInterior() throws ComJniException {
		Variant result = invoke(129,
				1024, 2, new Variant[] {}, null);
		// The interior object is detached and wrapped as an Interior before the reply is released.
		Interior ret = InteriorJCW.convertComPtrToInterior(result
				.detachUnknownPtr(), true);
		result.release();
		return ret;
	}

	@Override
	public boolean getShadow() throws ComJniException {
		Variant result = invoke(103, 1024,
				2, new Variant[] {}, null);
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setShadow(boolean p_pVal) throws ComJniException {
		// Same boolean put pattern as setEnabled, under dispatch id 103.
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(103, 1024,
				4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}

	@Override
	public boolean getRoundedCorners() throws ComJniException {
		Variant result = invoke(619,
				1024, 2, new Variant[] {}, null);
		boolean ret = result.getBoolean();
		result.release();
		return ret;
	}

	@Override
	public void setRoundedCorners(boolean p_pVal) throws ComJniException {
		// Same boolean put pattern as setEnabled, under dispatch id 619; a null reply is skipped
		// rather than released.
		Variant param = new Variant(p_pVal, false); // pVal
		Variant result = invoke(619,
				1024, 4, new Variant[] { param },
				new int[] { -3 });
		param.release();
		if (result != null)
			result.release();
	}
}
