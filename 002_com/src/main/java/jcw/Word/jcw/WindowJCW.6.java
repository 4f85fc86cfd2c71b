package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Window;

/**
 * Binds the Window interface to direct vtable calls. Every method follows one pattern: build a
 * Variant array, call vtblCall with a fixed slot and Window.IID, copy back any output slots, then
 * release every entry. vtblCall gets nothing but the array, so the array length and order must
 * match what that slot expects.
 */
public class WindowJCW extends IDispatchJCW implements Window, IDispatch {

	/**
	 * Takes 17 by-reference holders and supplies the 18th argument itself. Only index 0 of each
	 * non-null holder is used: it is read before the call and overwritten after it. A zero-length
	 * holder throws ArrayIndexOutOfBoundsException before anything is sent.
	 */
	public void printOut2000(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15,Variant[] arg16) throws ComJniException {
		// Always 18 entries although the caller gives 17, because slot 280 is called with the same
		// count by the 18-holder overload.
		Variant[] params = new Variant[18];
		// A null holder is sent as a type 12 Variant with no memory, not as an omitted parameter,
		// and nothing is written back to it. The same rule holds for every holder in this class.
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true);
		params[5] = arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true);
		params[6] = arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true);
		params[7] = arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true);
		params[8] = arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true);
		params[9] = arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true);
		params[10] = arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true);
		params[11] = arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true);
		params[12] = arg12 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg12[0], true);
		params[13] = arg13 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg13[0], true);
		params[14] = arg14 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg14[0], true);
		params[15] = arg15 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg15[0], true);
		params[16] = arg16 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg16[0], true);
		// The last argument has no holder here, so it is sent as an omitted parameter.
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(280, params, Window.IID);
		// Results are copied out before the release loop, which always runs last. Reading a slot
		// after that loop would read a released parameter.
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = params[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = params[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = params[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = params[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = params[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = params[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = params[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = params[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = params[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = params[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = params[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = params[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = params[16].getVariant();
		}
		// Releases all 18 entries, including those built here rather than from a holder.
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Same slot as the 17-holder overload. Here the caller also supplies the 18th argument, so no
	 * entry is sent as omitted.
	 */
	public void printOut2000(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4,Variant[] arg5,Variant[] arg6,Variant[] arg7,Variant[] arg8,Variant[] arg9,Variant[] arg10,Variant[] arg11,Variant[] arg12,Variant[] arg13,Variant[] arg14,Variant[] arg15,Variant[] arg16,Variant[] arg17) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true);
		params[5] = arg5 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg5[0], true);
		params[6] = arg6 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg6[0], true);
		params[7] = arg7 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg7[0], true);
		params[8] = arg8 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg8[0], true);
		params[9] = arg9 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg9[0], true);
		params[10] = arg10 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg10[0], true);
		params[11] = arg11 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg11[0], true);
		params[12] = arg12 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg12[0], true);
		params[13] = arg13 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg13[0], true);
		params[14] = arg14 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg14[0], true);
		params[15] = arg15 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg15[0], true);
		params[16] = arg16 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg16[0], true);
		// The 18th holder follows the same null rule as the others, so a null here sends a type 12
		// Variant where the 17-holder overload sends an omitted parameter.
		params[17] = arg17 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg17[0], true);
		vtblCall(280, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = params[4].getVariant();
		}
		if (arg5 != null) {
			arg5[0] = params[5].getVariant();
		}
		if (arg6 != null) {
			arg6[0] = params[6].getVariant();
		}
		if (arg7 != null) {
			arg7[0] = params[7].getVariant();
		}
		if (arg8 != null) {
			arg8[0] = params[8].getVariant();
		}
		if (arg9 != null) {
			arg9[0] = params[9].getVariant();
		}
		if (arg10 != null) {
			arg10[0] = params[10].getVariant();
		}
		if (arg11 != null) {
			arg11[0] = params[11].getVariant();
		}
		if (arg12 != null) {
			arg12[0] = params[12].getVariant();
		}
		if (arg13 != null) {
			arg13[0] = params[13].getVariant();
		}
		if (arg14 != null) {
			arg14[0] = params[14].getVariant();
		}
		if (arg15 != null) {
			arg15[0] = params[15].getVariant();
		}
		if (arg16 != null) {
			arg16[0] = params[16].getVariant();
		}
		if (arg17 != null) {
			arg17[0] = params[17].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Returns the int that the call writes into the single output slot.
	 */
	public int getUsableWidth() throws ComJniException {
		Variant[] params = new Variant[1];
		// The 0 is only a type 3 placeholder. The trailing true appears on every slot that is read
		// back after the call, as with holders. Setters pass false and read nothing back.
		params[0] = new Variant(0, (short) 3, true);
		// Slots rise by 4 per entry: the width getter is at 284 and the height getter at 288.
		vtblCall(284, params, Window.IID);
		int ret = params[0].getInt();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public int getUsableHeight() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(0, (short) 3, true);
		vtblCall(288, params, Window.IID);
		int ret = params[0].getInt();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	/**
	 * Same single-slot pattern as the int getters, with false as the boolean placeholder.
	 */
	public boolean getEnvelopeVisible() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(292, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	/**
	 * Paired with getEnvelopeVisible. Its slot is the getter's slot plus 4 (292 to 296), and the
	 * same holds for each get/set pair below.
	 */
	public void setEnvelopeVisible(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		// false because the value is only sent, never read back.
		params[0] = new Variant(value, false);
		vtblCall(296, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Getter at 300, matching setter at 304.
	 */
	public boolean getDisplayRightRuler() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(300, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public void setDisplayRightRuler(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(value, false);
		vtblCall(304, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Getter at 308, matching setter at 312.
	 */
	public boolean getDisplayLeftScrollBar() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(308, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public void setDisplayLeftScrollBar(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(value, false);
		vtblCall(312, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Getter at 316, matching setter at 320.
	 */
	public boolean getVisible() throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(false, true);
		vtblCall(316, params, Window.IID);
		boolean ret = params[0].getBoolean();
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
		return ret;
	}

	public void setVisible(boolean value) throws ComJniException {
		Variant[] params = new Variant[1];
		params[0] = new Variant(value, false);
		vtblCall(320, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Calls slot 324, not the 280 used by printOut2000, with all 18 arguments sent as omitted.
	 */
	public void printOut() throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = new Variant(Variant.createNoParam(), true);
		params[1] = new Variant(Variant.createNoParam(), true);
		params[2] = new Variant(Variant.createNoParam(), true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Each printOut overload fills the first n slots from holders and sends the other 18 - n as
	 * omitted. This one takes 1 from arg0 and omits 17. A null holder still sends a type 12
	 * Variant, so printOut(null) is not the same call as printOut().
	 */
	public void printOut(Variant[] arg0) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = new Variant(Variant.createNoParam(), true);
		params[2] = new Variant(Variant.createNoParam(), true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		// Only holder slots are copied back, because omitted slots have no caller array to receive
		// them.
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Two holders then 16 omitted, with the same null and index-0 rules as the one-holder form.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = new Variant(Variant.createNoParam(), true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Three holders then 15 omitted.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = new Variant(Variant.createNoParam(), true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Four holders then 14 omitted.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = new Variant(Variant.createNoParam(), true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

	/**
	 * Five holders then 13 omitted. Holder order maps directly to argument position, so arg4
	 * always goes to slot index 4.
	 */
	public void printOut(Variant[] arg0,Variant[] arg1,Variant[] arg2,Variant[] arg3,Variant[] arg4) throws ComJniException {
		Variant[] params = new Variant[18];
		params[0] = arg0 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg0[0], true);
		params[1] = arg1 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg1[0], true);
		params[2] = arg2 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg2[0], true);
		params[3] = arg3 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg3[0], true);
		params[4] = arg4 == null ? new Variant((NativeMemory)null, (short) 12) : new Variant(arg4[0], true);
		params[5] = new Variant(Variant.createNoParam(), true);
		params[6] = new Variant(Variant.createNoParam(), true);
		params[7] = new Variant(Variant.createNoParam(), true);
		params[8] = new Variant(Variant.createNoParam(), true);
		params[9] = new Variant(Variant.createNoParam(), true);
		params[10] = new Variant(Variant.createNoParam(), true);
		params[11] = new Variant(Variant.createNoParam(), true);
		params[12] = new Variant(Variant.createNoParam(), true);
		params[13] = new Variant(Variant.createNoParam(), true);
		params[14] = new Variant(Variant.createNoParam(), true);
		params[15] = new Variant(Variant.createNoParam(), true);
		params[16] = new Variant(Variant.createNoParam(), true);
		params[17] = new Variant(Variant.createNoParam(), true);
		vtblCall(324, params, Window.IID);
		if (arg0 != null) {
			arg0[0] = params[0].getVariant();
		}
		if (arg1 != null) {
			arg1[0] = params[1].getVariant();
		}
		if (arg2 != null) {
			arg2[0] = params[2].getVariant();
		}
		if (arg3 != null) {
			arg3[0] = params[3].getVariant();
		}
		if (arg4 != null) {
			arg4[0] = params[4].getVariant();
		}
		for (int i=0;i<params.length;i++) {
			params[i].release();
		}
	}

}
