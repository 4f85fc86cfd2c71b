package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * Wrapper for the Word document interface. Each printOut2000 overload packs its optional
 * Variant arguments, fills the remaining slots with "no parameter" values, calls the native
 * method through vtblCall, and copies the results back into the caller's arrays.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch {
	/**
	 * Three-argument form. Each OptionN is an in/out holder: only element 0 is read before the
	 * call and overwritten after it. A null holder is sent as an empty slot and gets no
	 * write-back. A non-null but empty array throws ArrayIndexOutOfBoundsException before the
	 * native call is made.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3) throws ComJniException {
		// The native method always receives 18 arguments in a fixed order. Here that is 3 caller
		// slots plus 15 no-param fillers (3 + 15 = 18). Slot position matters, because OptionN
		// must land at index N-1.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Every overload uses the same slot 996 and _Document.IID, so they differ only in how many
		// leading slots carry caller values. If vtblCall throws, the write-back below never runs
		// and the caller's holders keep their old values.
		vtblCall(996, paramArray, _Document.IID);
		// The write-back mirrors the null checks used when packing, so only holders that were
		// actually sent get updated. Option1 reads back from paramArray[0].
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		// This loop runs after all write-backs, so each getVariant above reads a wrapper that has
		// not been released yet. All 18 entries are released, fillers included.
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Four-argument form with the same in/out and null rules as the three-argument form.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4) throws ComJniException {
		// 4 caller slots plus 14 fillers = 18. The total has to stay at 18 to match the other
		// overloads calling the same slot.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		vtblCall(996, paramArray, _Document.IID);
		// Holder N is read back from index N-1, for example Option4 from paramArray[3].
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		// Releasing only after the copy-back keeps the read order safe if more write-backs are
		// added.
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Five-argument form. Passing null for any holder skips that argument, and a no-param filler
	 * is not used for it.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5) throws ComJniException {
		// 5 caller slots plus 13 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as every other overload.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		// Option5 maps to paramArray[4].
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Six-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6) throws ComJniException {
		// 6 caller slots plus 12 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// An exception here leaves all six holders unchanged.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		// Option6 maps to paramArray[5].
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Seven-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7) throws ComJniException {
		// 7 caller slots plus 11 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		// Option7 maps to paramArray[6].
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Eight-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8) throws ComJniException {
		// 8 caller slots plus 10 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		// Option8 maps to paramArray[7].
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Nine-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8, Variant[] Option9) throws ComJniException {
		// 9 caller slots plus 9 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			Option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option9[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		// Option9 maps to paramArray[8].
		if (Option9 != null) {
			Option9[0] = paramArray[8].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Ten-argument form with the same holder rules.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8, Variant[] Option9, Variant[] Option10) throws ComJniException {
		// 10 caller slots plus 8 fillers = 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			Option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option9[0], true),
			Option10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option10[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		if (Option9 != null) {
			Option9[0] = paramArray[8].getVariant();
		}
		// Option10 maps to paramArray[9].
		if (Option10 != null) {
			Option10[0] = paramArray[9].getVariant();
		}
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

	/**
	 * Eleven-argument form, the longest shown here. The holder rules are unchanged: element 0 goes
	 * in and comes back out, and null means no write-back.
	 */
	@Override
	public void printOut2000(Variant[] Option1, Variant[] Option2, Variant[] Option3, Variant[] Option4, Variant[] Option5, Variant[] Option6, Variant[] Option7, Variant[] Option8, Variant[] Option9, Variant[] Option10, Variant[] Option11) throws ComJniException {
		// 11 caller slots plus 7 fillers = 18. In a form with more arguments, each extra caller
		// slot replaces one filler from the front of the filler run, so the array length stays 18.
		Variant[] paramArray = new Variant[] {
			Option1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option1[0], true),
			Option2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option2[0], true),
			Option3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option3[0], true),
			Option4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option4[0], true),
			Option5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option5[0], true),
			Option6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option6[0], true),
			Option7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option7[0], true),
			Option8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option8[0], true),
			Option9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option9[0], true),
			Option10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option10[0], true),
			Option11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(Option11[0], true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true),
			new Variant(Variant.createNoParam(), true)
		};
		// Same native slot and IID as the other overloads. An exception here leaves all eleven
		// holders unchanged.
		vtblCall(996, paramArray, _Document.IID);
		if (Option1 != null) {
			Option1[0] = paramArray[0].getVariant();
		}
		if (Option2 != null) {
			Option2[0] = paramArray[1].getVariant();
		}
		if (Option3 != null) {
			Option3[0] = paramArray[2].getVariant();
		}
		if (Option4 != null) {
			Option4[0] = paramArray[3].getVariant();
		}
		if (Option5 != null) {
			Option5[0] = paramArray[4].getVariant();
		}
		if (Option6 != null) {
			Option6[0] = paramArray[5].getVariant();
		}
		if (Option7 != null) {
			Option7[0] = paramArray[6].getVariant();
		}
		if (Option8 != null) {
			Option8[0] = paramArray[7].getVariant();
		}
		if (Option9 != null) {
			Option9[0] = paramArray[8].getVariant();
		}
		if (Option10 != null) {
			Option10[0] = paramArray[9].getVariant();
		}
		// Option11 maps to paramArray[10], the last caller slot before the fillers.
		if (Option11 != null) {
			Option11[0] = paramArray[10].getVariant();
		}
		// The release loop covers all 18 entries, and it runs only after every holder has been
		// written back.
		for(int i=0; i < paramArray.length; i++) {
			paramArray[i].release();
		}
	}

}
