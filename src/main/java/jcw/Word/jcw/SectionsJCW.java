/*
 * Wraps a native collection of sections. It reports the count, returns the first, last or an
 * indexed section, hands out an enumerator, reads or writes a page setup, and adds sections.
 * Sections coming back pass through SectionJCW.getSectionFromComPtr, so a zero pointer from the
 * native side reaches the caller as null. Each member builds Variant slots, calls vtblCall with
 * its own integer and Sections.IID, copies any result out and then releases every slot. All add
 * overloads call the same member with three slots. The two optional arguments are filled with
 * Variant.createNoParam() values, a null marker, or caller-held values that are written back after
 * the call.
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
import jcw.Word.PageSetup;
import jcw.Word.Section;
import jcw.Word.Sections;

/**
 * Like SectionJCW, it declares no fields. Every member is a round trip through vtblCall.
 */
public class SectionsJCW extends IDispatchJCW implements jcw.Word.Sections, IDispatch {

    /**
     * A zero pointer gives null. A non-zero pointer is wrapped through the two-argument
     * constructor without an interface id.
     */
    public static Sections getSectionsFromComPtr(int comPtr, boolean bMustRelease) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SectionsJCW(comPtr, bMustRelease);
    }
    public static Sections getSectionsFromComPtr(int comPtr) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SectionsJCW(comPtr);
    }
    /**
     * Binds the IUnknown to Sections.IID. A null reference yields null.
     */
    public static Sections getSectionsFromUnknown(IUnknown punk) throws ComJniException {
        if (punk == null)
            return null;
        return new SectionsJCW(punk);
    }

    /**
     * Null for a zero pointer. Otherwise it uses the three-argument constructor, which binds to
     * Sections.IID.
     */
    public static Sections convertComPtrToSections(int comPtr, boolean bMustRelease) throws ComJniException {
        if (comPtr == 0)
            return null;
        return new SectionsJCW(comPtr, true, bMustRelease);
    }

    protected SectionsJCW(int comPtr, boolean bMustRelease) throws ComJniException {
        super(comPtr, bMustRelease);
    }
    protected SectionsJCW(int comPtr) throws ComJniException {
        super(comPtr, Sections.IID);
    }

    protected SectionsJCW(int comPtr, Guid IID) throws ComJniException {
        super(comPtr, IID);
    }

    protected SectionsJCW(IUnknown punk) throws ComJniException {
        super(punk, Sections.IID);
    }

    protected SectionsJCW(IUnknown punk, Guid IID) throws ComJniException {
        super(punk, IID);
    }

    protected SectionsJCW(int comPtr, boolean bMustRelease, boolean bUseVtbl) throws ComJniException {
        super(comPtr, Sections.IID, bUseVtbl);
    }

    protected SectionsJCW(int comPtr, Guid IID, boolean bUseVtbl) throws ComJniException {
        super(comPtr, IID, bUseVtbl);
    }

    /**
     * The enumerator comes back wrapped as a bare IUnknown, with no typed interface.
     */
    public IUnknown get_NewEnum() throws ComJniException {
	com.inzoom.comjni.IUnknown rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(28, vars, Sections.IID);
	rv =  IUnknownJCW.getIUnknownFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * The count is read with getInt from a slot built with type code (short) 3.
     */
    public int getCount() throws ComJniException {
        int rv = 0;
	Variant vars0 = new Variant(rv, (short) 3, true);
	Variant[] vars = { vars0 };
	vtblCall(32, vars, Sections.IID);
        rv = vars[0].getInt();
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * Null if the native call leaves a zero pointer, by the rule in
     * SectionJCW.getSectionFromComPtr.
     */
    public Section getFirst() throws ComJniException {
    	jcw.Word.Section rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(36, vars, Sections.IID);
	rv = SectionJCW.getSectionFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public Section getLast() throws ComJniException {
    	jcw.Word.Section rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(40, vars, Sections.IID);
	rv = SectionJCW.getSectionFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public Application getApplication() throws ComJniException {
    	jcw.Word.Application rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(44, vars, Sections.IID);
	rv = Application.getApplicationFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public int getCreator() throws ComJniException {
        int rv = 0;
	Variant vars0 = new Variant(rv, (short) 3, true);
	Variant[] vars = { vars0 };
	vtblCall(48, vars, Sections.IID);
        rv = vars[0].getInt();
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * The parent is wrapped as a generic IDispatch, not as a typed Word interface.
     */
    public IDispatch getParent() throws ComJniException {
        com.inzoom.comjni.IDispatch rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(52, vars, Sections.IID);
	rv = IDispatchJCW.getIDispatchFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    public PageSetup getPageSetup() throws ComJniException {
    	jcw.Word.PageSetup rv = null;
	Variant vars0 = new Variant(rv, true);
	Variant[] vars = { vars0 };
	vtblCall(56, vars, Sections.IID);
	rv = PageSetupJCW.getPageSetupFromComPtr(vars[0].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * s2 goes in an input slot created with false. Nothing is read back.
     */
    public void setPageSetup(PageSetup s2) throws ComJniException {
	Variant vars0 = new Variant(s2, false);
	Variant[] vars = { vars0 };
	vtblCall(60, vars, Sections.IID);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
    }

    /**
     * index goes in slot 0 as an input, with the same type code getCount uses for its result. The
     * section is read from slot 1. For example, item(2) sends 2 and wraps whatever pointer slot 1
     * holds after the call. No range check is made here.
     */
    public Section item(int index) throws ComJniException {
        Variant vars0 = new Variant(index, (short) 3, false);
        jcw.Word.Section rv = null;
	Variant vars1 = new Variant(rv, true);
	Variant[] vars = { vars0, vars1 };
	vtblCall(64, vars, Sections.IID);
	rv = SectionJCW.getSectionFromComPtr(vars[1].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * Both optional arguments are sent as Variant.createNoParam() values in slots created with
     * true. The new section is read from slot 2.
     */
    public Section add() throws ComJniException {
        Variant vars0 = new Variant(Variant.createNoParam(), true);
        Variant vars1 = new Variant(Variant.createNoParam(), true);
        jcw.Word.Section rv = null;
	Variant vars2 = new Variant(rv, true);
	Variant[] vars = { vars0, vars1, vars2 };
	vtblCall(68, vars, Sections.IID);
	rv = SectionJCW.getSectionFromComPtr(vars[2].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * before is a one-element holder, and only before[0] is used. If before is null, a Variant of
     * null NativeMemory with type code 12 is sent. Otherwise before[0] is copied in, and after the
     * call it is replaced with the slot's value. An empty array throws
     * ArrayIndexOutOfBoundsException before any native call.
     */
    public Section add(Variant[] before) throws ComJniException {
        Variant vars0 = (before == null ?
		new Variant((NativeMemory) null, (short) 12) :
		new Variant(before[0], true));
        Variant vars1 = new Variant(Variant.createNoParam(), true);
        jcw.Word.Section rv = null;
	Variant vars2 = new Variant(rv, true);
	Variant[] vars = { vars0, vars1, vars2 };
	vtblCall(68, vars, Sections.IID);
	// The write-back must come before the release loop, since it reads from the slot that loop
	// releases.
	if (before != null)
		before[0] = vars[0].getVariant();
	rv = SectionJCW.getSectionFromComPtr(vars[2].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

    /**
     * Applies the holder rule to each argument on its own. For example, add(null, w) sends the
     * null marker for the first argument and w[0] for the second, and afterwards writes back only
     * w[0]. The section is still read from slot 2.
     */
    public Section add(Variant[] before, Variant[] ProtectedViewWindow) throws ComJniException {
        Variant vars0 = (before == null ?
		new Variant((NativeMemory) null, (short) 12) :
		new Variant(before[0], true));
        Variant vars1 = (ProtectedViewWindow == null ?
		new Variant((NativeMemory) null, (short) 12) :
		new Variant(ProtectedViewWindow[0], true));
        jcw.Word.Section rv = null;
	Variant vars2 = new Variant(rv, true);
	Variant[] vars = { vars0, vars1, vars2 };
	vtblCall(68, vars, Sections.IID);
	if (before != null)
		before[0] = vars[0].getVariant();
	if (ProtectedViewWindow != null)
		ProtectedViewWindow[0] = vars[1].getVariant();
	rv = SectionJCW.getSectionFromComPtr(vars[2].detachUnknownPtr(), false);
	for (int i = 0; i < vars.length; i++)
		vars[i].release();
	return rv;
    }

}
