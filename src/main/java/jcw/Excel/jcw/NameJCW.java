/*
 * Wraps a single Excel name object behind the Name interface by routing every property read,
 * property write and method call through the inherited invoke on a dispatch pointer. Static
 * factories turn a raw pointer or an IUnknown into a wrapper, and return null instead of a wrapper
 * for a zero pointer or a null unknown. Each getter follows one sequence: invoke with no
 * arguments, copy the value out of the result Variant, release that Variant, then return the copy.
 * Most setters wrap their argument, invoke, and release both the wrapper and any non-null result,
 * while the RefersTo family passes the caller's Variants straight through.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Name;
import jcw.Excel.Range;

/**
 * Each accessor pair shares one number in its invoke call, such as 934 for both reading and
 * writing Category. Getters pass 2 with an empty argument array, and setters pass 4 with one
 * argument and the array {-3}.
 */
public class NameJCW extends IDispatchJCW implements Name, IDispatch {
	/**
	 * A zero pointer gives the caller null rather than a wrapper around an empty pointer; the flag
	 * goes unchanged to the two-argument base constructor.
	 */
	public static Name getNameFromComPtr(int comPtr, boolean flag) throws ComJniException {
		return comPtr == 0 ? null : new NameJCW(comPtr, flag);
	}

	public static Name getNameFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new NameJCW(comPtr);
	}

	public static Name getNameFromUnknown(IUnknown unknown) throws ComJniException {
		return unknown == null ? null : new NameJCW(unknown);
	}

	/**
	 * Unlike getNameFromComPtr, this reaches the three-argument constructor that fixes the
	 * interface id to IDispatch.IID. The Name results of NamesJCW's add, item and _Default all
	 * come through here with true as the flag.
	 */
	public static Name convertComPtrToName(int comPtr, boolean flag) throws ComJniException {
		return comPtr == 0 ? null : new NameJCW(comPtr, true, flag);
	}

	protected NameJCW(int comPtr, boolean flag) throws ComJniException {
		super(comPtr, flag);
	}

	protected NameJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected NameJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}

	// the second parameter only distinguishes this overload
	protected NameJCW(int comPtr, boolean marker, boolean flag) throws ComJniException {
		super(comPtr, IDispatch.IID, flag);
	}

	/**
	 * Takes an explicit interface id instead of the IDispatch.IID that the other constructors fix.
	 */
	protected NameJCW(int comPtr, Guid guid, boolean flag) throws ComJniException {
		super(comPtr, guid, flag);
	}

	@Override
	public Application getApplication() throws ComJniException {
		// The pointer is detached from the result and wrapped with true as the flag before the
		// Variant is released, so the wrapper is built first and the Variant is freed only
		// afterwards.
		Variant result = this.invoke(148, 1024, 2, new Variant[0], null);
		Application application = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
		result.release();
		return application;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant result = this.invoke(149, 1024, 2, new Variant[0], null);
		int creator = result.toInt();
		result.release();
		return creator;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant result = this.invoke(150, 1024, 2, new Variant[0], null);
		// The parent comes back only as a generic IDispatch wrapper, so a caller that needs a more
		// specific type has to wrap it again itself.
		IDispatch parent = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return parent;
	}

	@Override
	public String get_Default() throws ComJniException {
		// Uses number 0 with no arguments, the same number NamesJCW uses for its _Default lookup.
		Variant result = this.invoke(0, 1024, 2, new Variant[0], null);
		String value = result.getString();
		result.release();
		return value;
	}

	@Override
	public int getIndex() throws ComJniException {
		Variant result = this.invoke(486, 1024, 2, new Variant[0], null);
		int index = result.getInt();
		result.release();
		return index;
	}

	@Override
	public String getCategory() throws ComJniException {
		Variant result = this.invoke(934, 1024, 2, new Variant[0], null);
		String category = result.getString();
		result.release();
		return category;
	}

	@Override
	public void setCategory(String category) throws ComJniException {
		// The String is wrapped with type code 8. That wrapper is created here, so it is released
		// after invoke. A null result is tolerated because nothing is read from it.
		Variant[] args = new Variant[]{new Variant(category, (short)8, false)};
		Variant result = this.invoke(934, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public String getCategoryLocal() throws ComJniException {
		Variant result = this.invoke(935, 1024, 2, new Variant[0], null);
		String categoryLocal = result.getString();
		result.release();
		return categoryLocal;
	}

	@Override
	public void setCategoryLocal(String categoryLocal) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(categoryLocal, (short)8, false)};
		Variant result = this.invoke(935, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public void delete() throws ComJniException {
		// Passes 1 instead of the 2 or 4 used by the property accessors, with no arguments. The
		// result may be null and is released only when present.
		Variant result = this.invoke(117, 1024, 1, new Variant[0], null);
		if (result != null) {
			result.release();
		}

	}

	@Override
	public int getMacroType() throws ComJniException {
		Variant result = this.invoke(936, 1024, 2, new Variant[0], null);
		int macroType = result.toInt();
		result.release();
		return macroType;
	}

	@Override
	public void setMacroType(int macroType) throws ComJniException {
		// The int is wrapped with type code 3 instead of the 8 used by the String setters.
		Variant[] args = new Variant[]{new Variant(macroType, (short)3, false)};
		Variant result = this.invoke(936, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public String getName() throws ComJniException {
		Variant result = this.invoke(110, 1024, 2, new Variant[0], null);
		String name = result.getString();
		result.release();
		return name;
	}

	@Override
	public void setName(String name) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(name, (short)8, false)};
		Variant result = this.invoke(110, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public Variant getRefersTo() throws ComJniException {
		// Returns the result Variant without reading or releasing it, so releasing it is left to
		// the caller.
		return this.invoke(938, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setRefersTo(Variant refersTo) throws ComJniException {
		// The caller's Variant is passed directly and is not released here, so it stays in the
		// caller's hands; only the result is released.
		Variant result = this.invoke(938, 1024, 4, new Variant[]{refersTo}, new int[]{-3});
		if (result != null) {
			result.release();
		}

	}

	@Override
	public String getShortcutKey() throws ComJniException {
		Variant result = this.invoke(597, 1024, 2, new Variant[0], null);
		String shortcutKey = result.getString();
		result.release();
		return shortcutKey;
	}

	@Override
	public void setShortcutKey(String shortcutKey) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(shortcutKey, (short)8, false)};
		Variant result = this.invoke(597, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public String getValue() throws ComJniException {
		Variant result = this.invoke(6, 1024, 2, new Variant[0], null);
		String value = result.getString();
		result.release();
		return value;
	}

	@Override
	public void setValue(String value) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(value, (short)8, false)};
		Variant result = this.invoke(6, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public boolean getVisible() throws ComJniException {
		Variant result = this.invoke(558, 1024, 2, new Variant[0], null);
		boolean visible = result.getBoolean();
		result.release();
		return visible;
	}

	@Override
	public void setVisible(boolean visible) throws ComJniException {
		// The boolean Variant constructor takes no type code, unlike the String and int setters.
		Variant[] args = new Variant[]{new Variant(visible, false)};
		Variant result = this.invoke(558, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public String getNameLocal() throws ComJniException {
		Variant result = this.invoke(937, 1024, 2, new Variant[0], null);
		String nameLocal = result.getString();
		result.release();
		return nameLocal;
	}

	@Override
	public void setNameLocal(String nameLocal) throws ComJniException {
		Variant[] args = new Variant[]{new Variant(nameLocal, (short)8, false)};
		Variant result = this.invoke(937, 1024, 4, args, new int[]{-3});
		args[0].release();
		if (result != null) {
			result.release();
		}

	}

	@Override
	public Variant getRefersToLocal() throws ComJniException {
		return this.invoke(939, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setRefersToLocal(Variant refersToLocal) throws ComJniException {
		Variant result = this.invoke(939, 1024, 4, new Variant[]{refersToLocal}, new int[]{-3});
		if (result != null) {
			result.release();
		}

	}

	@Override
	public Variant getRefersToR1C1() throws ComJniException {
		return this.invoke(940, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setRefersToR1C1(Variant refersToR1C1) throws ComJniException {
		Variant result = this.invoke(940, 1024, 4, new Variant[]{refersToR1C1}, new int[]{-3});
		if (result != null) {
			result.release();
		}

	}

	@Override
	public Variant getRefersToR1C1Local() throws ComJniException {
		return this.invoke(941, 1024, 2, new Variant[0], null);
	}

	@Override
	public void setRefersToR1C1Local(Variant refersToR1C1Local) throws ComJniException {
		Variant result = this.invoke(941, 1024, 4, new Variant[]{refersToR1C1Local}, new int[]{-3});
		if (result != null) {
			result.release();
		}

	}

	@Override
	public Range getRefersToRange() throws ComJniException {
		Variant result = this.invoke(1160, 1024, 2, new Variant[0], null);
		// The range is built through RangeJCW.convertComPtrToRange with true, in the same
		// detach-then-release order as getApplication.
		Range range = RangeJCW.convertComPtrToRange(result.detachUnknownPtr(), true);
		result.release();
		return range;
	}
}
