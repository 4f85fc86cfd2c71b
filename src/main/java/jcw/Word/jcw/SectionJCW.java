/*
 * Wraps a native section object so Java callers can read its range, application, creator, parent,
 * page setup, headers, footers, form protection, index and borders, and write some of them. Static
 * factories turn a raw pointer or an IUnknown into a wrapper, and return null for a zero pointer
 * or a null reference. Each accessor follows one pattern. It builds an array of Variant slots and
 * calls vtblCall with its own integer and Section.IID. A getter then takes the result out of its
 * slot, and every slot is released before returning. Objects that come back are wrapped again by
 * the matching factory, so chains such as section to range stay inside wrapper types.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Borders;
import jcw.Word.HeadersFooters;
import jcw.Word.PageSetup;
import jcw.Word.Range;
import jcw.Word.Section;

/**
 * Declares no fields of its own. Whatever state it has is what the superclass keeps from the
 * constructor arguments, so each call goes straight to the native object.
 */
public class SectionJCW extends IDispatchJCW implements jcw.Word.Section, IDispatch {

    /**
     * A zero pointer gives null rather than a wrapper, so callers must null-check. bMustRelease
     * goes to the two-argument constructor, which is the one form here that passes no interface id
     * to the superclass.
     */
    public static Section getSectionFromComPtr(int comPtr, boolean bMustRelease) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SectionJCW(comPtr, bMustRelease);
    }
    /**
     * Same null rule, but this form binds the pointer to Section.IID.
     */
    public static Section getSectionFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SectionJCW(comPtr);
    }
    /**
     * Wraps an existing IUnknown against Section.IID. A null reference yields null.
     */
    public static Section getSectionFromUnknown(IUnknown punk) throws ComJniException {
        if (punk == null)
            return null;
        return new SectionJCW(punk);
    }

    /**
     * Returns null for a zero pointer. Otherwise it goes through the three-argument constructor,
     * which binds to Section.IID.
     */
    public static Section convertComPtrToSection(int comPtr, boolean bMustRelease) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SectionJCW(comPtr, true, bMustRelease);
    }

    protected SectionJCW(int comPtr, boolean bMustRelease) throws ComJniException {
        super(comPtr, bMustRelease);
    }
    protected SectionJCW(int comPtr) throws ComJniException {
        super(comPtr, Section.IID);
    }

    protected SectionJCW(int comPtr, Guid IID) throws ComJniException {
        super(comPtr, IID);
    }

    protected SectionJCW(IUnknown punk) throws ComJniException {
        super(punk, Section.IID);
    }

    protected SectionJCW(IUnknown punk, Guid IID) throws ComJniException {
        super(punk, IID);
    }

    protected SectionJCW(int comPtr, boolean bMustRelease, boolean bUseVtbl) throws ComJniException {
        super(comPtr, Section.IID, bUseVtbl);
    }

    protected SectionJCW(int comPtr, Guid IID, boolean bUseVtbl) throws ComJniException {
        super(comPtr, IID, bUseVtbl);
    }

    /**
     * The single slot is created with true, which is the form every getter here uses for the value
     * it reads back. vtblCall fills that slot, and the detached pointer is wrapped by RangeJCW
     * with false as its second argument. The result is taken out before the release loop runs, and
     * that order has to stay.
     */
    public Range getRange() throws ComJniException {
    	jcw.Word.Range rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	// The integer chooses the member called and must stay paired with this getter. Across this
	// class the values are distinct and rise by four, from 28 up to 76.
	vtblCall(28, vars, Section.IID);
	rv = RangeJCW.getRangeFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public Application getApplication() throws ComJniException {
    	jcw.Word.Application rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(32, vars, Section.IID);
	rv = Application.getApplicationFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * Unlike the object getters, the slot is built with an explicit type code, (short) 3. The
     * value is read back with getInt instead of being wrapped.
     */
    public int getCreator() throws ComJniException {
        int rv = 0;
	Variant vars0 = new Variant(rv, (short) 3, true);
	Variant[] vars = { vars0 };
	vtblCall(36, vars, Section.IID);
        rv = vars[0].getInt();
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * The parent is wrapped as a generic IDispatch rather than a typed interface.
     */
    public IDispatch getParent() throws ComJniException {
        com.inzoom.comjni.IDispatch rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(40, vars, Section.IID);
	rv = IDispatchJCW.getIDispatchFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public PageSetup getPageSetup() throws ComJniException {
    	jcw.Word.PageSetup rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(44, vars, Section.IID);
	rv = PageSetupJCW.getPageSetupFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * s2 goes in a slot created with false, the form used for inputs here. Nothing is read back,
     * but the slot is still released afterwards.
     */
    public void setPageSetup(PageSetup s2) throws ComJniException {
	Variant vars0 = new Variant(s2, false);
	Variant[] vars = { vars0 };
	vtblCall(48, vars, Section.IID);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
    }

    /**
     * Headers and footers share the HeadersFooters type and its factory. Only the integer passed
     * to vtblCall tells the two getters apart.
     */
    public HeadersFooters getHeaders() throws ComJniException {
    	jcw.Word.HeadersFooters rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(52, vars, Section.IID);
	rv = HeadersFootersJCW.getHeadersFootersFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public HeadersFooters getFooters() throws ComJniException {
    	jcw.Word.HeadersFooters rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(56, vars, Section.IID);
	rv = HeadersFootersJCW.getHeadersFootersFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * rv starts false and is replaced by getBoolean on the slot after the call.
     */
    public boolean getProtectedForForms() throws ComJniException {
        boolean rv = false;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(60, vars, Section.IID);
        rv = vars[0].getBoolean();
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * f is sent in an input slot created with false. No result slot is built.
     */
    public void setProtectedForForms(boolean f) throws ComJniException {
	Variant vars0 = new Variant(f, false);
	Variant[] vars = { vars0 };
	vtblCall(64, vars, Section.IID);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
    }

    /**
     * Uses the same int pattern as getCreator: type code (short) 3, then getInt.
     */
    public int getIndex() throws ComJniException {
        int rv = 0;
	Variant vars0 = new Variant(rv, (short) 3, true);
	Variant[] vars = { vars0 };
	vtblCall(68, vars, Section.IID);
        rv = vars[0].getInt();
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public Borders getBorders() throws ComJniException {
    	jcw.Word.Borders rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(72, vars, Section.IID);
	rv = BordersJCW.getBordersFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * Mirrors setPageSetup: one input slot, no read-back, then release.
     */
    public void setBorders(Borders b2) throws ComJniException {
	Variant vars0 = new Variant(b2, false);
	Variant[] vars = { vars0 };
	vtblCall(76, vars, Section.IID);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
    }

}
