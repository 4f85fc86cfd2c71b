/*
 * Wraps a native COM object pointer for a collection of Word mail-merge fields and exposes its
 * properties and field-creation calls as Java methods. Static factories turn a raw int pointer or
 * an IUnknown into a wrapper and return null for a zero pointer or null object. The protected
 * constructors hand the pointer and an interface Guid to IDispatchJCW, which holds all of the
 * state. Every method follows one sequence: build a Variant array in argument order with the
 * result last, call vtblCall with a fixed number and MailMergeFields.IID, copy back any in/out
 * values, wrap the returned pointer, then release every Variant. Overloads of one operation share
 * one vtblCall number and differ only in how many optional positions come from the caller.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.MailMergeField;
import jcw.Word.MailMergeFields;
import jcw.Word.Range;

/**
 * Declares no fields; the interface pointer kept by IDispatchJCW is the only state, and every
 * method reaches the native object through vtblCall on it. Implementing IDispatch as well as
 * MailMergeFields lets an instance go wherever a plain dispatch object is expected.
 */
public class MailMergeFieldsJCW extends IDispatchJCW implements MailMergeFields, IDispatch
{
    /**
     * Passes bAddRef through to the base constructor unchanged. A zero pointer gives null rather
     * than a wrapper, so callers must null-check the result before use.
     */
    public static MailMergeFields getMailMergeFieldsFromComPtr(int p, boolean bAddRef) throws com.inzoom.comjni.ComJniException
    {
        if (p == 0)
            return null;
        return new MailMergeFieldsJCW(p, bAddRef);
    }

    /**
     * Unlike the two-argument form, this one sends no add-ref flag. The constructor hands
     * MailMergeFields.IID to the base instead. Zero still maps to null.
     */
    public static MailMergeFields getMailMergeFieldsFromComPtr(int p) throws com.inzoom.comjni.ComJniException
    {
        if (p == 0)
            return null;
        return new MailMergeFieldsJCW(p);
    }

    /**
     * Builds from an existing IUnknown against MailMergeFields.IID. A null argument returns null
     * instead of reaching the constructor.
     */
    public static MailMergeFields getMailMergeFieldsFromUnknown(IUnknown unk) throws com.inzoom.comjni.ComJniException
    {
        if (unk == null)
            return null;
        return new MailMergeFieldsJCW(unk);
    }

    /**
     * Always sends true as the add-ref argument and forwards sameApartment to the three-argument
     * constructor. A zero pointer returns null before any wrapper is built.
     */
    public static MailMergeFields convertComPtrToMailMergeFields(int p, boolean sameApartment) throws com.inzoom.comjni.ComJniException
    {
        if (p == 0)
            return null;
        return new MailMergeFieldsJCW(p, true, sameApartment);
    }

    protected MailMergeFieldsJCW(int p, boolean bAddRef) throws com.inzoom.comjni.ComJniException
    {
        super(p, bAddRef);
    }

    /**
     * Sends the pointer together with MailMergeFields.IID to the base, not an add-ref flag.
     */
    protected MailMergeFieldsJCW(int p) throws com.inzoom.comjni.ComJniException
    {
        super(p, MailMergeFields.IID);
    }

    /**
     * Lets a caller or subclass name a Guid other than MailMergeFields.IID for the pointer.
     */
    protected MailMergeFieldsJCW(int p, Guid g) throws com.inzoom.comjni.ComJniException
    {
        super(p, g);
    }

    protected MailMergeFieldsJCW(IUnknown unk) throws com.inzoom.comjni.ComJniException
    {
        super(unk, MailMergeFields.IID);
    }

    /**
     * Like the IUnknown constructor above, but with the Guid chosen by the caller.
     */
    protected MailMergeFieldsJCW(IUnknown unk, Guid g) throws com.inzoom.comjni.ComJniException
    {
        super(unk, g);
    }

    /**
     * Used by convertComPtrToMailMergeFields. The base call receives the pointer,
     * MailMergeFields.IID and sameApartment.
     */
    protected MailMergeFieldsJCW(int p, boolean bAddRef, boolean sameApartment) throws com.inzoom.comjni.ComJniException
    {
        super(p, MailMergeFields.IID, sameApartment);
    }

    protected MailMergeFieldsJCW(int p, Guid g, boolean sameApartment) throws com.inzoom.comjni.ComJniException
    {
        super(p, g, sameApartment);
    }

    /**
     * Uses the single-out-pointer form: one Variant starts from a null Application, the flag is
     * true as on every slot read back after the call, and vtblCall with 28 fills it.
     */
    public Application getApplication() throws com.inzoom.comjni.ComJniException
    {
        Application retval = (Application)null;
       	Variant[] __args = new Variant[] { new Variant(retval,true) };
        vtblCall(28, __args, MailMergeFields.IID);
        // detachUnknownPtr takes the pointer out of the Variant before the release loop, so
        // releasing the array does not affect it. The wrapper is then built with bAddRef false and
        // adopts that reference.
        retval = Application.getApplicationFromComPtr(__args[0].detachUnknownPtr(), false);
        // Release runs only after the result has been taken out of the array. Swapping these two
        // steps would read from Variants that were already released.
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Integer getter: the slot is typed VT_I4 and starts at 0. After vtblCall with 32, getInt
     * reads the value the native side wrote.
     */
    public int getCreator() throws com.inzoom.comjni.ComJniException
    {
       int retval = 0;
       Variant[] __args = new Variant[] { new Variant(retval,Variant.VT_I4,true) };
        vtblCall(32, __args, MailMergeFields.IID);
        retval = __args[0].getInt();
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Same out-pointer sequence as getApplication, but the result is wrapped through IDispatchJCW
     * and typed only as IDispatch, with no narrower interface requested.
     */
    public IDispatch getParent() throws com.inzoom.comjni.ComJniException
    {
        IDispatch retval = (IDispatch)null;
       	Variant[] __args = new Variant[] { new Variant(retval,true) };
        vtblCall(36, __args, MailMergeFields.IID);
        retval = IDispatchJCW.getIDispatchFromComPtr(__args[0].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Returns the object from vtblCall with 40 as a bare IUnknown wrapper. Callers needing a
     * specific enumeration interface must query for it themselves.
     */
    public IUnknown get_NewEnum() throws com.inzoom.comjni.ComJniException
    {
        IUnknown retval = (IUnknown)null;
       	Variant[] __args = new Variant[] { new Variant(retval,true) };
        vtblCall(40, __args, MailMergeFields.IID);
        retval = IUnknownJCW.getIUnknownFromComPtr(__args[0].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Same VT_I4 out-slot form as getCreator, using vtblCall with 44.
     */
    public int getCount() throws com.inzoom.comjni.ComJniException
    {
       int retval = 0;
       Variant[] __args = new Variant[] { new Variant(retval,Variant.VT_I4,true) };
        vtblCall(44, __args, MailMergeFields.IID);
        retval = __args[0].getInt();
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Two slots: the index goes in by value with flag false, and the field comes back in slot 1.
     * The index is passed on unchanged, so item(3) sends 3, and the native collection alone
     * decides what base it counts from and how it handles range errors.
     */
    public MailMergeField item(int index) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant(index,Variant.VT_I4,false), new Variant(retval,true) };
        vtblCall(48, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[1].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Three slots, all inputs by value except the result: the Range cast to IDispatch, the text as
     * VT_BSTR, and the returned field read from index 2.
     */
    public MailMergeField add(Range anchor, String text) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(text,Variant.VT_BSTR,false), new Variant(retval,true) };
        vtblCall(52, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[2].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * All four addAsk overloads call vtblCall with 56 and always pass six Variants, reading the
     * result from index 5. This one fills positions 2, 3 and 4 with createNoParam placeholders, so
     * only the anchor and name carry caller values.
     */
    public MailMergeField addAsk(Range anchor, String name) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(name,Variant.VT_BSTR,false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(56, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[5].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addAsk(Range anchor, String name, Variant[] prompt) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// A null prompt array gives a Variant over null NativeMemory with type code 12 in place of
       	// a placeholder. A non-null array sends only element 0, and any further elements are
       	// ignored.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(name,Variant.VT_BSTR,false), (null==prompt)?new Variant((NativeMemory)null,(short)12):new Variant(prompt[0],true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(56, __args, MailMergeFields.IID);
        // Write-back makes the array an in/out parameter: prompt[0] is replaced by whatever slot 2
        // holds after the call. It must come before the release loop, which frees the Variants
        // being read.
        if (null!=prompt) prompt[0] = __args[2].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[5].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addAsk(Range anchor, String name, Variant[] prompt, Variant[] defaultLoc) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// Positions 2 and 3 come from prompt and defaultLoc, each built from its array's element 0
       	// or from null memory when the array is null. Position 4 stays a placeholder.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(name,Variant.VT_BSTR,false), (null==prompt)?new Variant((NativeMemory)null,(short)12):new Variant(prompt[0],true), (null==defaultLoc)?new Variant((NativeMemory)null,(short)12):new Variant(defaultLoc[0],true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(56, __args, MailMergeFields.IID);
        if (null!=prompt) prompt[0] = __args[2].getVariant();
        // Each array is written back only if it was supplied. For example, addAsk(r, n, null, d)
        // leaves prompt untouched and replaces d[0] with slot 3.
        if (null!=defaultLoc) defaultLoc[0] = __args[3].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[5].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * In the full form no placeholder remains before the result slot. Example: addAsk(r, n, null,
     * d, null) sends null-memory Variants at 2 and 4 and d[0] at 3. Afterwards only d[0] is
     * updated, from __args[3].
     */
    public MailMergeField addAsk(Range anchor, String name, Variant[] prompt, Variant[] defaultLoc, Variant[] askOnce) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(name,Variant.VT_BSTR,false), (null==prompt)?new Variant((NativeMemory)null,(short)12):new Variant(prompt[0],true), (null==defaultLoc)?new Variant((NativeMemory)null,(short)12):new Variant(defaultLoc[0],true), (null==askOnce)?new Variant((NativeMemory)null,(short)12):new Variant(askOnce[0],true), new Variant(retval,true) };
        vtblCall(56, __args, MailMergeFields.IID);
        if (null!=prompt) prompt[0] = __args[2].getVariant();
        if (null!=defaultLoc) defaultLoc[0] = __args[3].getVariant();
        if (null!=askOnce) askOnce[0] = __args[4].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[5].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * The addFillIn family calls vtblCall with 60 using five slots: the anchor, three optional
     * positions, and the result at index 4. With no optional arrays given, all three positions are
     * createNoParam placeholders.
     */
    public MailMergeField addFillIn(Range anchor) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(60, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addFillIn(Range anchor, Variant[] text) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// The text array fills position 1. Positions 2 and 3 stay placeholders.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), (null==text)?new Variant((NativeMemory)null,(short)12):new Variant(text[0],true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(60, __args, MailMergeFields.IID);
        // Only text[0] is refreshed from slot 1, and only when the array is non-null.
        if (null!=text) text[0] = __args[1].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addFillIn(Range anchor, Variant[] text, Variant[] askOnce) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// text and askOnce occupy positions 1 and 2. The prompt position 3 is still a placeholder.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), (null==text)?new Variant((NativeMemory)null,(short)12):new Variant(text[0],true), (null==askOnce)?new Variant((NativeMemory)null,(short)12):new Variant(askOnce[0],true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(60, __args, MailMergeFields.IID);
        if (null!=text) text[0] = __args[1].getVariant();
        if (null!=askOnce) askOnce[0] = __args[2].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addFillIn(Range anchor, Variant[] text, Variant[] askOnce, Variant[] prompt) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// All three optional positions come from the caller here. Position 1 is text, 2 is askOnce
       	// and 3 is prompt, so the order differs from addAsk, where prompt comes first.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), (null==text)?new Variant((NativeMemory)null,(short)12):new Variant(text[0],true), (null==askOnce)?new Variant((NativeMemory)null,(short)12):new Variant(askOnce[0],true), (null==prompt)?new Variant((NativeMemory)null,(short)12):new Variant(prompt[0],true), new Variant(retval,true) };
        vtblCall(60, __args, MailMergeFields.IID);
        if (null!=text) text[0] = __args[1].getVariant();
        if (null!=askOnce) askOnce[0] = __args[2].getVariant();
        if (null!=prompt) prompt[0] = __args[3].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * The addIf family calls vtblCall with 64 using nine slots: anchor, field name as BSTR,
     * comparison as VT_I4 by value, five optional positions 3 to 7, and the result at 8. This
     * overload fills all five optional positions with placeholders.
     */
    public MailMergeField addIf(Range anchor, String mergeFieldName, int comparison) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// The comparison int is passed as VT_I4 without checking, so any value reaches the native
       	// call as given.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(64, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[8].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addIf(Range anchor, String mergeFieldName, int comparison, Variant[] compareTo) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// compareTo fills position 3. Positions 4 to 7 remain placeholders.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), (null==compareTo)?new Variant((NativeMemory)null,(short)12):new Variant(compareTo[0],true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(64, __args, MailMergeFields.IID);
        if (null!=compareTo) compareTo[0] = __args[3].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[8].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addIf(Range anchor, String mergeFieldName, int comparison, Variant[] compareTo, Variant[] trueAutoText) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// Adds trueAutoText at position 4. Each later overload moves one more placeholder into a
       	// caller-supplied slot.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), (null==compareTo)?new Variant((NativeMemory)null,(short)12):new Variant(compareTo[0],true), (null==trueAutoText)?new Variant((NativeMemory)null,(short)12):new Variant(trueAutoText[0],true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(64, __args, MailMergeFields.IID);
        if (null!=compareTo) compareTo[0] = __args[3].getVariant();
        if (null!=trueAutoText) trueAutoText[0] = __args[4].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[8].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addIf(Range anchor, String mergeFieldName, int comparison, Variant[] compareTo, Variant[] trueAutoText, Variant[] trueText) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// trueText takes position 5. Positions 6 and 7 are still placeholders.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), (null==compareTo)?new Variant((NativeMemory)null,(short)12):new Variant(compareTo[0],true), (null==trueAutoText)?new Variant((NativeMemory)null,(short)12):new Variant(trueAutoText[0],true), (null==trueText)?new Variant((NativeMemory)null,(short)12):new Variant(trueText[0],true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(64, __args, MailMergeFields.IID);
        if (null!=compareTo) compareTo[0] = __args[3].getVariant();
        if (null!=trueAutoText) trueAutoText[0] = __args[4].getVariant();
        if (null!=trueText) trueText[0] = __args[5].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[8].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addIf(Range anchor, String mergeFieldName, int comparison, Variant[] compareTo, Variant[] trueAutoText, Variant[] trueText, Variant[] falseAutoText) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// falseAutoText takes position 6, leaving position 7 as the last placeholder.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), (null==compareTo)?new Variant((NativeMemory)null,(short)12):new Variant(compareTo[0],true), (null==trueAutoText)?new Variant((NativeMemory)null,(short)12):new Variant(trueAutoText[0],true), (null==trueText)?new Variant((NativeMemory)null,(short)12):new Variant(trueText[0],true), (null==falseAutoText)?new Variant((NativeMemory)null,(short)12):new Variant(falseAutoText[0],true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(64, __args, MailMergeFields.IID);
        if (null!=compareTo) compareTo[0] = __args[3].getVariant();
        if (null!=trueAutoText) trueAutoText[0] = __args[4].getVariant();
        if (null!=trueText) trueText[0] = __args[5].getVariant();
        if (null!=falseAutoText) falseAutoText[0] = __args[6].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[8].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * In this overload every optional position is caller-supplied, so slots 3 to 7 map one-to-one
     * onto compareTo, trueAutoText, trueText, falseAutoText and falseText. Each non-null array
     * gets its element 0 overwritten after the call.
     */
    public MailMergeField addIf(Range anchor, String mergeFieldName, int comparison, Variant[] compareTo, Variant[] trueAutoText, Variant[] trueText, Variant[] falseAutoText, Variant[] falseText) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), (null==compareTo)?new Variant((NativeMemory)null,(short)12):new Variant(compareTo[0],true), (null==trueAutoText)?new Variant((NativeMemory)null,(short)12):new Variant(trueAutoText[0],true), (null==trueText)?new Variant((NativeMemory)null,(short)12):new Variant(trueText[0],true), (null==falseAutoText)?new Variant((NativeMemory)null,(short)12):new Variant(falseAutoText[0],true), (null==falseText)?new Variant((NativeMemory)null,(short)12):new Variant(falseText[0],true), new Variant(retval,true) };
        vtblCall(64, __args, MailMergeFields.IID);
        if (null!=compareTo) compareTo[0] = __args[3].getVariant();
        if (null!=trueAutoText) trueAutoText[0] = __args[4].getVariant();
        if (null!=trueText) trueText[0] = __args[5].getVariant();
        if (null!=falseAutoText) falseAutoText[0] = __args[6].getVariant();
        if (null!=falseText) falseText[0] = __args[7].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[8].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Takes only the anchor: two slots, the anchor by value and the result at index 1, sent with
     * vtblCall 68.
     */
    public MailMergeField addMergeRec(Range anchor) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(retval,true) };
        vtblCall(68, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[1].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Same two-slot form as addMergeRec, sent with vtblCall 72.
     */
    public MailMergeField addMergeSeq(Range anchor) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(retval,true) };
        vtblCall(72, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[1].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Same two-slot form again, sent with vtblCall 76.
     */
    public MailMergeField addNext(Range anchor) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(retval,true) };
        vtblCall(76, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[1].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Calls vtblCall with 80 using five slots: anchor, field name, comparison, one optional
     * position at 3, and the result at 4. Here position 3 is a placeholder.
     */
    public MailMergeField addNextIf(Range anchor, String mergeFieldName, int comparison) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(80, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addNextIf(Range anchor, String mergeFieldName, int comparison, Variant[] compareTo) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// compareTo fills position 3 and is written back from that slot when non-null.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), (null==compareTo)?new Variant((NativeMemory)null,(short)12):new Variant(compareTo[0],true), new Variant(retval,true) };
        vtblCall(80, __args, MailMergeFields.IID);
        if (null!=compareTo) compareTo[0] = __args[3].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Calls vtblCall with 84 using five slots: anchor, variable name as BSTR, value at 2,
     * keepLastSetValue at 3, and the result at 4. Both optional positions are placeholders here.
     */
    public MailMergeField addSet(Range anchor, String variableName) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(variableName,Variant.VT_BSTR,false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(84, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addSet(Range anchor, String variableName, Variant[] value) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// value fills position 2. keepLastSetValue stays a placeholder.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(variableName,Variant.VT_BSTR,false), (null==value)?new Variant((NativeMemory)null,(short)12):new Variant(value[0],true), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(84, __args, MailMergeFields.IID);
        if (null!=value) value[0] = __args[2].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addSet(Range anchor, String variableName, Variant[] value, Variant[] keepLastSetValue) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// Both optional positions come from the caller. Each non-null array is refreshed from its
       	// slot, value[0] from 2 and keepLastSetValue[0] from 3.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(variableName,Variant.VT_BSTR,false), (null==value)?new Variant((NativeMemory)null,(short)12):new Variant(value[0],true), (null==keepLastSetValue)?new Variant((NativeMemory)null,(short)12):new Variant(keepLastSetValue[0],true), new Variant(retval,true) };
        vtblCall(84, __args, MailMergeFields.IID);
        if (null!=value) value[0] = __args[2].getVariant();
        if (null!=keepLastSetValue) keepLastSetValue[0] = __args[3].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    /**
     * Same slot layout as addNextIf, but sent with vtblCall 88. compareTo's position 3 is a
     * placeholder.
     */
    public MailMergeField addSkipIf(Range anchor, String mergeFieldName, int comparison) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), new Variant(Variant.createNoParam(), true), new Variant(retval,true) };
        vtblCall(88, __args, MailMergeFields.IID);
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }

    public MailMergeField addSkipIf(Range anchor, String mergeFieldName, int comparison, Variant[] compareTo) throws com.inzoom.comjni.ComJniException
    {
        MailMergeField retval = (MailMergeField)null;
       	// compareTo fills position 3. When the array is non-null, its element 0 is replaced with
       	// the slot's value after the call.
       	Variant[] __args = new Variant[] { new Variant((IDispatch)anchor,false), new Variant(mergeFieldName,Variant.VT_BSTR,false), new Variant(comparison,Variant.VT_I4,false), (null==compareTo)?new Variant((NativeMemory)null,(short)12):new Variant(compareTo[0],true), new Variant(retval,true) };
        vtblCall(88, __args, MailMergeFields.IID);
        if (null!=compareTo) compareTo[0] = __args[3].getVariant();
        retval = MailMergeFieldJCW.getMailMergeFieldFromComPtr(__args[4].detachUnknownPtr(), false);
        for( int i = 0; i < __args.length; i++ ) __args[i].release();
        return retval;
    }
}
