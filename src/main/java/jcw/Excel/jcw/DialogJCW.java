/*
 * Exposes a COM dialog object through the Dialog interface by turning each Java call into an
 * invoke on the IDispatchJCW base and converting the returned Variant into a Java value. The
 * static factories turn a zero pointer or a null IUnknown into a null result. Otherwise they pick
 * one of the protected constructors, which differ only in which interface id and attach flag reach
 * the base class. The three getters fetch one value each and release the result Variant after
 * reading it. The thirty-one show overloads all send the same invoke with a fixed thirty-slot
 * argument array: the caller's arguments go at the end in reverse order, the front is filled with
 * one shared no-param Variant, and only the placeholder slots are released after the call.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.Dialog;

/**
 * Declares no fields of its own, so every call relies on state held by the IDispatchJCW base;
 * implementing IDispatch as well as Dialog lets a wrapper from these factories be passed wherever
 * a plain dispatch interface is expected.
 */
public class DialogJCW extends IDispatchJCW implements Dialog, IDispatch {

	/**
	 * Returns null for a zero pointer instead of building a wrapper, so callers must check the
	 * result. Otherwise it passes the pointer and canAttach straight to the two-argument base
	 * constructor, which, unlike the other factories, names no interface id.
	 */
	public static Dialog getDialogFromComPtr(int pUnknownComPtr, boolean canAttach) throws ComJniException {
		// Zero is the only value treated as no object; any other int is handed to the constructor
		// unchecked.
		if (pUnknownComPtr == 0)
			return null;
		else
			return new DialogJCW(pUnknownComPtr, canAttach);
	}

	/**
	 * Same null-for-zero rule as the two-argument factory, but the wrapper is built through the
	 * constructor that asks the base for IDispatch.IID and passes no attach flag.
	 */
	public static Dialog getDialogFromComPtr(int pUnknownComPtr) throws ComJniException {
		if (pUnknownComPtr == 0)
			return null;
		else
			return new DialogJCW(pUnknownComPtr);
	}

  /**
   * Counterpart for an existing IUnknown rather than a raw pointer: null yields null, and anything
   * else is wrapped with IDispatch.IID.
   */
  public static Dialog getDialogFromUnknown(IUnknown unknown) throws ComJniException {
    if (unknown == null)
      return null;
    else
      return new DialogJCW(unknown);
  }

	/**
	 * Same null-for-zero check as getDialogFromComPtr, but it goes through the three-argument
	 * constructor with true as the middle flag. The base therefore receives IDispatch.IID together
	 * with the caller's canAttach.
	 */
	public static Dialog convertComPtrToDialog(int pUnknownComPtr, boolean canAttach) throws ComJniException {
		// A zero pointer short-circuits here, so no base constructor runs and no COM call is made
		// for it.
		if (pUnknownComPtr == 0)
			return null;
		else
			return new DialogJCW(pUnknownComPtr, true, canAttach);
	}

	/**
	 * Hands only the pointer and the attach flag to the base; within this class it is reached from
	 * the two-argument getDialogFromComPtr.
	 */
	protected DialogJCW(int pUnknownComPtr, boolean canAttach) throws ComJniException {
		super(pUnknownComPtr, canAttach);
	}

	/**
	 * Asks the base for IDispatch.IID and gives no attach flag; the single-argument
	 * getDialogFromComPtr builds wrappers this way.
	 */
	protected DialogJCW(int pUnknownComPtr) throws ComJniException {
		super(pUnknownComPtr, IDispatch.IID);
	}
	
	/**
	 * Wraps an already obtained IUnknown, again asking the base for IDispatch.IID;
	 * getDialogFromUnknown is its caller here.
	 */
	protected DialogJCW(IUnknown unknown) throws ComJniException {
		super(unknown, IDispatch.IID);
	}
	
	/**
	 * Builds the base with a fixed IDispatch.IID and the caller's canAttach; convertComPtrToDialog
	 * reaches it with true as the middle flag.
	 */
	protected DialogJCW(int pUnknownComPtr, boolean isQueryInterface, boolean canAttach) throws ComJniException {
		super(pUnknownComPtr, IDispatch.IID, canAttach);
	}

	/**
	 * Lets a subclass or caller in the package pick the interface id as a Guid instead of the
	 * IDispatch.IID fixed by the other constructors, while still forwarding canAttach.
	 */
	protected DialogJCW(int pUnknownComPtr, Guid guid, boolean canAttach) throws ComJniException {
		super(pUnknownComPtr, guid, canAttach);
	}

	/**
	 * Fetches the owning application. The interface pointer is taken out of the result with
	 * detachUnknownPtr and wrapped through Application.convertComPtrToApplication with true as its
	 * second argument; only then is the result Variant released.
	 */
	@Override
	public Application getApplication() throws ComJniException {
		// Same invoke shape as getCreator and getParent: an empty argument array and null as the
		// last argument, with 2 as the third value. The three getters differ only in the first
		// value, 148, 149 or 150.
		Variant result = invoke(148, 1024, 2, new Variant[]{}, null);

		Application value = Application.convertComPtrToApplication(result.detachUnknownPtr(), true);
		// Released after the pointer has been detached and wrapped, so the conversion has already
		// consumed what it needs from the Variant.
		result.release();
		return value;
	}

	/**
	 * Returns the call's result as a plain int through toInt, with no range or type check in this
	 * method; the Variant is released once the int has been copied out.
	 */
	@Override
	public int getCreator() throws ComJniException {
		// Uses 149 as the first invoke value, one above getApplication's 148.
		Variant result = invoke(149, 1024, 2, new Variant[]{}, null);

		int value = result.toInt();
		result.release();
		return value;
	}

	/**
	 * The parent comes back only as a generic IDispatch wrapper from
	 * IDispatchJCW.convertComPtrToIDispatch, because its concrete interface is not fixed here; a
	 * caller needing a specific type must convert it further.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		Variant result = invoke(150, 1024, 2, new Variant[]{}, null);

		// Detaches the pointer with the same ordering as getApplication: extract and wrap first,
		// release the result Variant second.
		IDispatch value = IDispatchJCW.convertComPtrToIDispatch(result.detachUnknownPtr(), true);
		result.release();
		return value;
	}

	// Arguments are passed to the dispatch call in reverse order; omitted ones are filled with no-param placeholders.
	@Override
	public boolean show() throws ComJniException {
		// One no-param Variant is created per call, and its single reference fills every unused
		// slot of the array below.
		Variant noParam = Variant.createNoParam();
		// The array length is always thirty, matching the largest overload, so the call sees the
		// same argument count whichever overload the caller uses.
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam};

		// Every show overload calls invoke with 496, 1024 and 1, whereas the getters pass 2 as the
		// third value; only the contents of the argument array differ between overloads.
		Variant result = invoke(496, 1024, 1, params, null);

		// The release calls are written out per slot; in this overload they cover every index,
		// because none holds a caller argument.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		params[23].release();
		params[24].release();
		params[25].release();
		params[26].release();
		params[27].release();
		params[28].release();
		params[29].release();
		// Read as a boolean before the result is released, so the returned value does not depend
		// on the Variant once this method returns.
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg1 goes into the last slot, index 29, and slots 0 to 28 hold the placeholder. Only those
	 * 29 slots are released, so the caller's arg1 stays owned by the caller.
	 */
	@Override
	public boolean show(Variant arg1) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Stops at index 28 so that index 29, which holds arg1, is not released here.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		params[23].release();
		params[24].release();
		params[25].release();
		params[26].release();
		params[27].release();
		params[28].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * With two arguments, arg2 lands at index 28 and arg1 at index 29. The general rule is that
	 * argument k always sits at index 30 minus k.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases the 28 placeholder slots 0 to 27 and leaves arg2 and arg1 to the caller.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		params[23].release();
		params[24].release();
		params[25].release();
		params[26].release();
		params[27].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Trace for three arguments: arg3, arg2 and arg1 fill indices 27, 28 and 29, and the
	 * placeholder fills 0 to 26.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Exactly 27 release calls, one per placeholder index; each extra caller argument moves
		// this boundary down by one.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		params[23].release();
		params[24].release();
		params[25].release();
		params[26].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * With four arguments the caller's values occupy indices 26 to 29, leaving 26 placeholder
	 * slots at the front.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Index 25 is the last placeholder released; index 26 already holds arg4.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		params[23].release();
		params[24].release();
		params[25].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Five caller values fill indices 25 to 29 in reverse, starting with arg5 at index 25.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases slots 0 to 24, that is 30 minus 5 placeholder slots.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		params[23].release();
		params[24].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg6 sits at index 24 (30 minus 6), and the placeholder fills slots 0 to 23.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Covers the 24 placeholder indices; releasing index 24 would touch the caller's arg6.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		params[23].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Seven arguments: arg7 at index 23 through arg1 at index 29.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases the 23 placeholder slots 0 to 22.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		params[22].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Eight arguments put arg8 at index 22, leaving 22 placeholders in front of it.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// The last index released here, 21, is one below arg8's slot.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		params[21].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg9 takes index 21, the second slot of the third row in the array literal.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases indices 0 to 20, the 21 placeholder slots.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		params[20].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * At ten arguments the first two rows of the array literal are all placeholder, and the third
	 * row holds arg10 down to arg1.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases exactly the first twenty slots, the two placeholder rows.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		params[19].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg11 reaches back into the second row at index 19, so the placeholder region shrinks to
	 * indices 0 to 18.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Nineteen release calls, ending at index 18 just before arg11.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		params[18].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Twelve arguments fill indices 18 to 29. When editing any overload, the caller arguments and
	 * the release range must stay complementary: a released caller argument or an unreleased
	 * placeholder slot would break the pattern the other overloads follow.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases the eighteen placeholder slots 0 to 17.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		params[17].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg13 lands at index 17, with the placeholder in indices 0 to 16.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Stops at index 16 so that arg13 at index 17 is left to the caller.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		params[16].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Fourteen arguments: arg14 at index 16 through arg1 at index 29.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, noParam, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases the sixteen placeholder slots 0 to 15.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		params[15].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * With fifteen arguments the array is split evenly: fifteen placeholders at indices 0 to 14
	 * and fifteen caller values at 15 to 29.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, noParam, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Exactly half of the slots are released, indices 0 to 14.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		params[14].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg16 occupies index 14, leaving fourteen placeholders.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, noParam, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases indices 0 to 13 and none of the sixteen caller values.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		params[13].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Seventeen arguments place arg17 at index 13, so thirteen placeholder slots remain.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, noParam, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Thirteen release calls for indices 0 to 12.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		params[12].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg18 is at index 12 (30 minus 18), and the placeholder fills indices 0 to 11.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, noParam, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases the twelve placeholder slots, stopping just before arg18.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		params[11].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Nineteen arguments: arg19 at index 11, the placeholder in the first eleven slots.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				noParam, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases indices 0 to 10, eleven calls in all.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		params[10].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * At twenty arguments the first row of the literal is all placeholder, and the second and
	 * third rows hold arg20 down to arg1.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases just the first row, indices 0 to 9.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		params[9].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg21 takes the last slot of the first row, index 9, so only nine placeholders remain.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Nine release calls covering indices 0 to 8.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		params[8].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Twenty-two arguments: arg22 at index 8 and arg21 at index 9, with eight placeholders before
	 * them.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases indices 0 to 7.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		params[7].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg23 sits at index 7, leaving seven placeholder slots at the front.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, noParam, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Seven release calls, indices 0 to 6.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		params[6].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Twenty-four arguments place arg24 at index 6 and leave six placeholders.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, noParam, arg24, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases indices 0 to 5, one below arg24's slot.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		params[5].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg25 lands at index 5, so five placeholder slots remain at indices 0 to 4.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, noParam, arg25, arg24, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Five release calls for the remaining placeholders.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		params[4].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Twenty-six arguments: arg26 at index 4, with placeholders in indices 0 to 3.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, noParam, arg26, arg25, arg24, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases indices 0 to 3 only.
		params[0].release();
		params[1].release();
		params[2].release();
		params[3].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * arg27 takes index 3, leaving three placeholder slots.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, noParam, arg27, arg26, arg25, arg24, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Three release calls, indices 0 to 2.
		params[0].release();
		params[1].release();
		params[2].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Twenty-eight arguments leave just two placeholders, at indices 0 and 1, with arg28 at index
	 * 2.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, noParam, arg28, arg27, arg26, arg25, arg24, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// Releases the two remaining placeholder slots.
		params[0].release();
		params[1].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * Twenty-nine arguments leave one placeholder at index 0, and arg29 takes index 1.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29) throws ComJniException {
		Variant noParam = Variant.createNoParam();
		Variant[] params = {noParam, arg29, arg28, arg27, arg26, arg25, arg24, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1};

		Variant result = invoke(496, 1024, 1, params, null);

		// A single release call, because only index 0 holds the placeholder.
		params[0].release();
		boolean value = result.getBoolean();
		result.release();
		return value;
	}

	/**
	 * With all thirty arguments supplied there is no placeholder, so no no-param Variant is
	 * created and nothing but the result is released; every argument stays owned by the caller.
	 */
	@Override
	public boolean show(Variant arg1, Variant arg2, Variant arg3, Variant arg4, Variant arg5, Variant arg6, Variant arg7, Variant arg8, Variant arg9, Variant arg10, Variant arg11, Variant arg12, Variant arg13, Variant arg14, Variant arg15, Variant arg16, Variant arg17, Variant arg18, Variant arg19, Variant arg20, Variant arg21, Variant arg22, Variant arg23, Variant arg24, Variant arg25, Variant arg26, Variant arg27, Variant arg28, Variant arg29, Variant arg30) throws ComJniException {
		// The array is built inline in the same reversed order, arg30 at index 0 and arg1 at index
		// 29, since no slot needs a filler.
		Variant result = invoke(496, 1024, 1, new Variant[]{arg30, arg29, arg28, arg27, arg26, arg25, arg24, arg23, arg22, arg21,
				arg20, arg19, arg18, arg17, arg16, arg15, arg14, arg13, arg12, arg11,
				arg10, arg9, arg8, arg7, arg6, arg5, arg4, arg3, arg2, arg1}, null);

		// As in every overload, the boolean is copied out before the result Variant is released.
		boolean value = result.getBoolean();
		result.release();
		return value;
	}
}
