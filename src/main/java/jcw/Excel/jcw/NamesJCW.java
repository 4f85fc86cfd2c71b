/*
 * Wraps an Excel names collection behind the Names interface and uses the inherited invoke to
 * create, look up, count and enumerate entries. Creation and lookup are overload ladders: add
 * accepts zero to eleven arguments, and item and _Default accept zero to three. Each overload
 * fills a fixed-size argument array whose unused slots hold a no-parameter placeholder. Arguments
 * are stored in reverse, with arg1 in the last slot, and each result becomes a NameJCW through
 * convertComPtrToName. The factories and constructors mirror those of NameJCW and return null for
 * a zero pointer or a null unknown.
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
import jcw.Excel.Name;
import jcw.Excel.Names;

/**
 * add, item and _Default pass 1 to invoke with a filled argument array, while the property getters
 * pass 2 with an empty array.
 */
public class NamesJCW extends IDispatchJCW implements Names, IDispatch {
	public static Names getNamesFromComPtr(int comPtr, boolean flag) throws ComJniException {
		return comPtr == 0 ? null : new NamesJCW(comPtr, flag);
	}

	public static Names getNamesFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new NamesJCW(comPtr);
	}

	public static Names getNamesFromUnknown(IUnknown unknown) throws ComJniException {
		return unknown == null ? null : new NamesJCW(unknown);
	}

	/**
	 * Fixes the interface id to IDispatch.IID through the three-argument constructor and forwards
	 * the flag.
	 */
	public static Names convertComPtrToNames(int comPtr, boolean flag) throws ComJniException {
		return comPtr == 0 ? null : new NamesJCW(comPtr, true, flag);
	}

	protected NamesJCW(int comPtr, boolean flag) throws ComJniException {
		super(comPtr, flag);
	}

	protected NamesJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected NamesJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}

	// the second parameter only distinguishes this overload
	protected NamesJCW(int comPtr, boolean marker, boolean flag) throws ComJniException {
		super(comPtr, IDispatch.IID, flag);
	}

	protected NamesJCW(int comPtr, Guid guid, boolean flag) throws ComJniException {
		super(comPtr, guid, flag);
	}

	@Override
	public Application getApplication() throws ComJniException {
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
		IDispatch parent = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return parent;
	}

	@Override
	public Name add() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		args[10].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// arg1 goes into index 10, the last slot, because the array is built in reverse. Only
		// indices 0 to 9 hold the placeholder, so only those get release calls and the caller's
		// arg1 is left alone.
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		args[9].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Worked case: add(a, b) builds {placeholder x9, b, a}, so b lands at index 9 and a at
		// index 10. The releases stop at index 8 and leave both caller values untouched.
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		args[8].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		args[7].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		args[6].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Each extra argument moves the boundary one slot left: with five arguments the
		// placeholders fill indices 0 to 5 and arg5 sits at index 6.
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, noParam, noParam, arg5, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		args[5].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, noParam, arg6, arg5, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		args[4].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam, noParam, arg7, arg6, arg5, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		args[3].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		args[0].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name add(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11) throws ComJniException {
		// With all eleven arguments supplied, no placeholder is created and nothing is released
		// before conversion, so every argument stays with the caller.
		Variant[] args = new Variant[]{arg11, arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};
		Variant result = this.invoke(181, 1024, 1, args, null);
		// The pointer is detached before the result Variant is released. A zero pointer gives null
		// here, because convertComPtrToName checks for zero.
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name item() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// Three slots, all placeholders. item uses number 170, and _Default uses 0 with the same
		// argument layout.
		Variant[] args = new Variant[]{noParam, noParam, noParam};
		Variant result = this.invoke(170, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name item(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// As in add, arg1 takes the last slot and only the placeholder indices are released.
		Variant[] args = new Variant[]{noParam, noParam, arg1};
		Variant result = this.invoke(170, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name item(Variant arg1, Variant arg2) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, arg2, arg1};
		Variant result = this.invoke(170, 1024, 1, args, null);
		args[0].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name item(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
		// All three slots come from the caller, so no placeholder is created and nothing but the
		// result is released.
		Variant[] args = new Variant[]{arg3, arg2, arg1};
		Variant result = this.invoke(170, 1024, 1, args, null);
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name _Default() throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, noParam};
		Variant result = this.invoke(0, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		args[2].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name _Default(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] args = new Variant[]{noParam, noParam, arg1};
		Variant result = this.invoke(0, 1024, 1, args, null);
		args[0].release();
		args[1].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name _Default(Variant arg1, Variant arg2) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		// _Default(a, b) builds {placeholder, b, a}, so only index 0 is released.
		Variant[] args = new Variant[]{noParam, arg2, arg1};
		Variant result = this.invoke(0, 1024, 1, args, null);
		args[0].release();
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public Name _Default(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
		Variant[] args = new Variant[]{arg3, arg2, arg1};
		Variant result = this.invoke(0, 1024, 1, args, null);
		Name name = NameJCW.convertComPtrToName(result.detachUnknownPtr(), true);
		result.release();
		return name;
	}

	@Override
	public int getCount() throws ComJniException {
		// Invokes 118 with no arguments and reads the value with getInt; the Variant is released
		// before the count is returned.
		Variant result = this.invoke(118, 1024, 2, new Variant[0], null);
		int count = result.getInt();
		result.release();
		return count;
	}

	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		// Uses number -4 and wraps the detached pointer with IUnknownJCW.convertComPtrToIUnknown,
		// so the caller receives only a generic IUnknown wrapper.
		Variant result = this.invoke(-4, 1024, 2, new Variant[0], null);
		IUnknown enumerator = IUnknownJCW.convertComPtrToIUnknown(result.detachUnknownPtr(), true);
		result.release();
		return enumerator;
	}
}
