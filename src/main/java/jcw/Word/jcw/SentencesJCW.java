/*
 * Wraps a native collection of sentences, exposing its count, enumerator, first, last and indexed
 * entries, plus the application, creator and parent links. Each sentence comes back as a Range
 * wrapped by RangeJCW, not as a dedicated sentence type. Members follow the same slot pattern as
 * the section wrappers. They build Variant slots, call vtblCall with a per-member integer and
 * Sentences.IID, copy the result out, and then release each slot. No member here adds, removes or
 * changes entries.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Range;
import jcw.Word.Sentences;

/**
 * Declares no fields. Each member reads from the native collection at call time.
 */
public class SentencesJCW extends IDispatchJCW implements jcw.Word.Sentences, IDispatch {

    /**
     * A zero pointer yields null instead of a wrapper.
     */
    public static Sentences getSentencesFromComPtr(int comPtr, boolean bMustRelease) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SentencesJCW(comPtr, bMustRelease);
    }
    public static Sentences getSentencesFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SentencesJCW(comPtr);
    }
    /**
     * Binds the IUnknown to Sentences.IID. A null reference gives null.
     */
    public static Sentences getSentencesFromUnknown(IUnknown punk) throws ComJniException {
        if (punk == null)
            return null;
        return new SentencesJCW(punk);
    }

    /**
     * Returns null for zero. Otherwise it uses the three-argument constructor, which binds to
     * Sentences.IID.
     */
    public static Sentences convertComPtrToSentences(int comPtr, boolean bMustRelease) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SentencesJCW(comPtr, true, bMustRelease);
    }

    protected SentencesJCW(int comPtr, boolean bMustRelease) throws ComJniException {
        super(comPtr, bMustRelease);
    }
    protected SentencesJCW(int comPtr) throws ComJniException {
        super(comPtr, Sentences.IID);
    }

    protected SentencesJCW(int comPtr, Guid IID) throws ComJniException {
        super(comPtr, IID);
    }

    protected SentencesJCW(IUnknown punk) throws ComJniException {
        super(punk, Sentences.IID);
    }

    protected SentencesJCW(IUnknown punk, Guid IID) throws ComJniException {
        super(punk, IID);
    }

    protected SentencesJCW(int comPtr, boolean bMustRelease, boolean bUseVtbl) throws ComJniException {
        super(comPtr, Sentences.IID, bUseVtbl);
    }

    protected SentencesJCW(int comPtr, Guid IID, boolean bUseVtbl) throws ComJniException {
        super(comPtr, IID, bUseVtbl);
    }

    /**
     * The enumerator is returned as an IUnknown wrapper, without a typed interface.
     */
    public IUnknown get_NewEnum() throws ComJniException {
	com.inzoom.comjni.IUnknown rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(28, vars, Sentences.IID);
	rv =  IUnknownJCW.getIUnknownFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * The count is read back with getInt from a slot built with type code (short) 3.
     */
    public int getCount() throws ComJniException {
        int rv = 0;
	Variant vars0 = new Variant(rv, (short) 3, true);
	Variant[] vars = { vars0 };
	vtblCall(32, vars, Sentences.IID);
        rv = vars[0].getInt();
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * The first sentence is returned as a Range through RangeJCW, with false as the factory's
     * second argument.
     */
    public Range getFirst() throws ComJniException {
    	jcw.Word.Range rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(36, vars, Sentences.IID);
	rv = RangeJCW.getRangeFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public Range getLast() throws ComJniException {
    	jcw.Word.Range rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(40, vars, Sentences.IID);
	rv = RangeJCW.getRangeFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public Application getApplication() throws ComJniException {
    	jcw.Word.Application rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(44, vars, Sentences.IID);
	rv = Application.getApplicationFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * Same int pattern as getCount, but with a different integer passed to vtblCall.
     */
    public int getCreator() throws ComJniException {
        int rv = 0;
	Variant vars0 = new Variant(rv, (short) 3, true);
	Variant[] vars = { vars0 };
	vtblCall(48, vars, Sentences.IID);
        rv = vars[0].getInt();
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * The parent is wrapped as a generic IDispatch.
     */
    public IDispatch getParent() throws ComJniException {
        com.inzoom.comjni.IDispatch rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(52, vars, Sentences.IID);
	rv = IDispatchJCW.getIDispatchFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * index is sent in slot 0 as an input, and the sentence is read as a Range from slot 1. For
     * example, item(1) sends 1 and wraps the pointer found in slot 1. No bounds check happens
     * here, and both slots are released after the result is taken out.
     */
    public Range item(int index) throws ComJniException {
        Variant vars0 = new Variant(index, (short) 3, false);
        jcw.Word.Range rv = null;
	Variant vars1 = new Variant(rv, true);
	Variant[] vars = { vars0, vars1 };
	vtblCall(56, vars, Sentences.IID);
	rv = RangeJCW.getRangeFromComPtr(vars[1].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

}
