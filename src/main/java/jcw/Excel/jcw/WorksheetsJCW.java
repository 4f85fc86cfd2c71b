package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.HPageBreaks;
import jcw.Excel.Range;
import jcw.Excel.VPageBreaks;
import jcw.Excel.Worksheets;

/**
* WorksheetsJCW is a JCW-COM Java proxy for the
* {@link jcw.Excel.Worksheets} interface.
*
* @see jcw.Excel.Worksheets
*/
public class WorksheetsJCW extends IDispatchJCW
	implements Worksheets, IDispatch {

    /**
    * Returns a Worksheets from the specified peer COM object.
    *
    * @param ptr peer COM object, must implement the Worksheets
    *            interface
    * @param release release flag handed to the wrapper
    * @return a Worksheets wrapper if ptr was a valid peer COM
    *         object, null if ptr was 0
    */
    //##begin WorksheetsJCW.getWorksheetsFromComPtr2Keyword
    public static Worksheets getWorksheetsFromComPtr(
	    //##end WorksheetsJCW.getWorksheetsFromComPtr2Keyword
	    //##save WorksheetsJCW.getWorksheetsFromComPtr2Decl
	    int ptr, boolean release) throws ComJniException {

	// A zero pointer gives null, not a wrapper, so callers must check for null. The release flag
	// goes to the base class unchanged, and no interface id is passed, unlike the one-argument
	// overload.
	return (ptr == 0) ? null : new WorksheetsJCW(ptr, release);
    }

    /**
    * Returns a Worksheets from the specified peer COM object.
    *
    * @param ptr peer COM object, must implement the Worksheets
    *            interface
    * @return a Worksheets wrapper if ptr was a valid peer COM
    *         object, null if ptr was 0
    *
    * @see getWorksheetsFromComPtr(int, boolean)
    */
    //##begin WorksheetsJCW.getWorksheetsFromComPtr1Keyword
    public static Worksheets getWorksheetsFromComPtr(
	    //##end WorksheetsJCW.getWorksheetsFromComPtr1Keyword
	    //##save WorksheetsJCW.getWorksheetsFromComPtr1Decl
	    int ptr) throws ComJniException {

	// The one-argument form always wraps the pointer under IDispatch.IID. A zero pointer again
	// gives null.
	return (ptr == 0) ? null : new WorksheetsJCW(ptr);
    }

    /**
    * Returns a Worksheets from the specified IUnknown wrapper.
    *
    * @param u IUnknown must wrap a Worksheets object
    * @return a Worksheets wrapper if u was non-null, null if
    *         u was null
    */
    //##begin WorksheetsJCW.getWorksheetsFromUnknownKeyword
    public static Worksheets getWorksheetsFromUnknown(
	    //##end WorksheetsJCW.getWorksheetsFromUnknownKeyword
	    //##save WorksheetsJCW.getWorksheetsFromUnknownDecl
	    IUnknown u) throws ComJniException {

	// A null IUnknown gives null. Any other is wrapped again under IDispatch.IID.
	return (u == null) ? null : new WorksheetsJCW(u);
    }

    /**
    * Converts ptr to a WorksheetsJCW.
    *
    * @param iptr pointer to convert, must peer to a Worksheets
    * @param release release flag handed to the wrapper
    * @return the converted WorksheetsJCW, null if iptr was 0
    *
    * @see getWorksheetsFromComPtr(int, boolean)
    */
    //##begin WorksheetsJCW.convertComPtrToWorksheetsKeyword
    public static Worksheets convertComPtrToWorksheets(
	    //##end WorksheetsJCW.convertComPtrToWorksheetsKeyword
	    //##save WorksheetsJCW.convertComPtrToWorksheetsDecl
	    int iptr, boolean release) throws ComJniException {

	// The middle constructor argument is fixed at true. The caller's release flag is passed on
	// together with IDispatch.IID.
	return (iptr == 0) ? null : new WorksheetsJCW(iptr, true, release);
    }

    /**
    * Creates a new WorksheetsJCW. Do not call this method directly.
    * @see getWorksheetsFromComPtr(int, boolean)
    */
    //##begin WorksheetsJCW.ctorOpt1Keyword
    protected WorksheetsJCW(
	    //##end WorksheetsJCW.ctorOpt1Keyword
	    //##save WorksheetsJCW.ctorOpt1Decl
	    int ptr, boolean release) throws ComJniException {

	super(ptr, release);
    }

    /**
    * Creates a new WorksheetsJCW. Do not call this method directly.
    * @see getWorksheetsFromComPtr(int)
    */
    //##begin WorksheetsJCW.ctor1Keyword
    protected WorksheetsJCW(
	    //##end WorksheetsJCW.ctor1Keyword
	    //##save WorksheetsJCW.ctor1Decl
	    int ptr) throws ComJniException {

	// The wrapper is tied to IDispatch.IID, not to an id of its own, because every member below is
	// reached through invoke by member id.
	super(ptr, IDispatch.IID);
    }

    /**
    * Creates a new WorksheetsJCW. Do not call this method directly.
    * @see getWorksheetsFromUnknown(IUnknown)
    */
    //##begin WorksheetsJCW.ctor2Keyword
    protected WorksheetsJCW(
	    //##end WorksheetsJCW.ctor2Keyword
	    //##save WorksheetsJCW.ctor2Decl
	    IUnknown u) throws ComJniException {

	super(u, IDispatch.IID);
    }

    /**
    * Creates a new WorksheetsJCW. Do not call this method directly.
    * @see convertComPtrToWorksheets(int, boolean)
    */
    //##begin WorksheetsJCW.ctor3Keyword
    protected WorksheetsJCW(
	    //##end WorksheetsJCW.ctor3Keyword
	    //##save WorksheetsJCW.ctor3Decl
	    int iptr, boolean outer, boolean release) throws ComJniException {

	// The outer argument is not passed to the base class. Only the pointer, IDispatch.IID and the
	// release flag are.
	super(iptr, IDispatch.IID, release);
    }

    /**
    * Creates a new WorksheetsJCW for the given interface id.
    * Do not call this method directly.
    */
    protected WorksheetsJCW(
	    int iptr, Guid iid, boolean release) throws ComJniException {

	// Lets a subclass wrap the pointer under an interface id other than IDispatch.IID.
	super(iptr, iid, release);
    }

    /**
    * Proxy for the Application property.
    *
    * @see jcw.Excel.Application
    */
    //##begin WorksheetsJCW.getApplicationKeyword
    @Override
    public Application getApplication()
	    //##end WorksheetsJCW.getApplicationKeyword
	    //##save WorksheetsJCW.getApplicationDecl
	    throws ComJniException {

	// Properties are read with flag 2 and methods are called with flag 1, as in IDispatch::Invoke.
	// A read takes an empty argument array.
	Variant v = invoke(0x00000094, 0x400, 2, new Variant[0], null);
	// The pointer is detached from the result before the Variant is released. The wrapper, built
	// with release set, then holds that reference.
	Application obj = Application.convertComPtrToApplication(
	    v.detachUnknownPtr(), true);
	// Release the Variant only after the detach, so that this release does not drop the reference
	// handed to obj.
	v.release();
	return obj;
    }

    /**
    * Proxy for the Creator property.
    */
    //##begin WorksheetsJCW.getCreatorKeyword
    @Override
    public int getCreator()
	    //##end WorksheetsJCW.getCreatorKeyword
	    //##save WorksheetsJCW.getCreatorDecl
	    throws ComJniException {

	Variant v = invoke(0x00000095, 0x400, 2, new Variant[0], null);
	// The int is read out before the Variant is released.
	int retval = v.toInt();
	v.release();
	return retval;
    }

    /**
    * Proxy for the Parent property.
    */
    //##begin WorksheetsJCW.getParentKeyword
    @Override
    public IDispatch getParent()
	    //##end WorksheetsJCW.getParentKeyword
	    //##save WorksheetsJCW.getParentDecl
	    throws ComJniException {

	// Parent comes back as a plain IDispatch wrapper, not a typed one.
	Variant v = invoke(0x00000096, 0x400, 2, new Variant[0], null);
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Add method.
    */
    //##begin WorksheetsJCW.addKeyword
    @Override
    public IDispatch add()
	    //##end WorksheetsJCW.addKeyword
	    //##save WorksheetsJCW.addDecl
	    throws ComJniException {

	// Type, Count, After and Before are omitted
	Variant noParam = Variant.createNoParam();
	// Arguments go in reverse order of the declared parameters, as IDispatch expects. The layout
	// is {Type, Count, After, Before}, so slot 0 is Type and slot 3 is Before. Every slot here is
	// an omitted marker.
	Variant[] args = { noParam, noParam, noParam, noParam };
	// Add is called as a method (flag 1). Its result is wrapped as a plain IDispatch.
	Variant v = invoke(0x000000b5, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Add method.
    *
    * @param argBefore parameter Before
    */
    //##begin WorksheetsJCW.addKeyword1
    @Override
    public IDispatch add(
	    //##end WorksheetsJCW.addKeyword1
	    //##save WorksheetsJCW.addDecl1
	    Variant argBefore) throws ComJniException {

	// Type, Count and After are omitted
	Variant noParam = Variant.createNoParam();
	// Before is the first declared parameter, so it takes the last slot. Type, Count and After are
	// sent as omitted.
	Variant[] args = { noParam, noParam, noParam, argBefore };
	Variant v = invoke(0x000000b5, 0x400, 1, args, null);
	// Slot 3 is the caller's Variant and stays with the caller. Only the marker slots 0 to 2 are
	// released here.
	args[0].release();
	args[1].release();
	args[2].release();
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Add method.
    *
    * @param argBefore parameter Before
    * @param argAfter parameter After
    */
    //##begin WorksheetsJCW.addKeyword2
    @Override
    public IDispatch add(
	    //##end WorksheetsJCW.addKeyword2
	    //##save WorksheetsJCW.addDecl2
	    Variant argBefore, Variant argAfter) throws ComJniException {

	// Type and Count are omitted
	Variant noParam = Variant.createNoParam();
	// With Before and After given, only Type and Count are omitted. Swapping slots 2 and 3 would
	// pass After as Before.
	Variant[] args = { noParam, noParam, argAfter, argBefore };
	Variant v = invoke(0x000000b5, 0x400, 1, args, null);
	// Slots 2 and 3 hold the caller's Variants and are not released here.
	args[0].release();
	args[1].release();
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Add method.
    *
    * @param argBefore parameter Before
    * @param argAfter parameter After
    * @param argCount parameter Count
    */
    //##begin WorksheetsJCW.addKeyword3
    @Override
    public IDispatch add(
	    //##end WorksheetsJCW.addKeyword3
	    //##save WorksheetsJCW.addDecl3
	    Variant argBefore, Variant argAfter,
	    Variant argCount) throws ComJniException {

	Variant argType = Variant.createNoParam();	// Type
	// Only Type is an omitted marker. Count, After and Before come from the caller in reversed
	// order.
	Variant[] args = { argType, argCount, argAfter, argBefore };
	Variant v = invoke(0x000000b5, 0x400, 1, args, null);
	// argType is the only Variant created here, so it is the only argument released.
	argType.release();
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Add method.
    *
    * @param argBefore parameter Before
    * @param argAfter parameter After
    * @param argCount parameter Count
    * @param argType parameter Type
    */
    //##begin WorksheetsJCW.addKeyword4
    @Override
    public IDispatch add(
	    //##end WorksheetsJCW.addKeyword4
	    //##save WorksheetsJCW.addDecl4
	    Variant argBefore, Variant argAfter,
	    Variant argCount, Variant argType) throws ComJniException {

	// All four arguments come from the caller, so only the result is released below.
	Variant[] args = { argType, argCount, argAfter, argBefore };
	Variant v = invoke(0x000000b5, 0x400, 1, args, null);
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Copy method.
    */
    //##begin WorksheetsJCW.copyKeyword
    @Override
    public void copy()
	    //##end WorksheetsJCW.copyKeyword
	    //##save WorksheetsJCW.copyDecl
	    throws ComJniException {

	// After and Before are omitted
	Variant noParam = Variant.createNoParam();
	// Copy takes (Before, After), sent reversed: slot 0 is After and slot 1 is Before.
	Variant[] args = { noParam, noParam };
	Variant v = invoke(0x00000227, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	// A method call may yield no result Variant. The null check allows for that, and a result that
	// is present is released because nothing is returned.
	if (v != null) v.release();
    }

    /**
    * Proxy for the Copy method.
    *
    * @param argBefore parameter Before
    */
    //##begin WorksheetsJCW.copyKeyword1
    @Override
    public void copy(
	    //##end WorksheetsJCW.copyKeyword1
	    //##save WorksheetsJCW.copyDecl1
	    Variant argBefore) throws ComJniException {

	Variant argAfter = Variant.createNoParam();	// After
	// Before, the first declared parameter, goes last. After is sent as omitted.
	Variant[] args = { argAfter, argBefore };
	Variant v = invoke(0x00000227, 0x400, 1, args, null);
	argAfter.release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the Copy method.
    *
    * @param argBefore parameter Before
    * @param argAfter parameter After
    */
    //##begin WorksheetsJCW.copyKeyword2
    @Override
    public void copy(
	    //##end WorksheetsJCW.copyKeyword2
	    //##save WorksheetsJCW.copyDecl2
	    Variant argBefore, Variant argAfter) throws ComJniException {

	// Both arguments are the caller's and are passed as given. They are not released here.
	Variant[] args = { argAfter, argBefore };
	Variant v = invoke(0x00000227, 0x400, 1, args, null);
	if (v != null) v.release();
    }

    /**
    * Proxy for the Count property.
    */
    //##begin WorksheetsJCW.getCountKeyword
    @Override
    public int getCount()
	    //##end WorksheetsJCW.getCountKeyword
	    //##save WorksheetsJCW.getCountDecl
	    throws ComJniException {

	// Count is read as a property and returned as a plain int.
	Variant v = invoke(0x00000076, 0x400, 2, new Variant[0], null);
	int result = v.getInt();
	v.release();
	return result;
    }

    /**
    * Proxy for the Delete method.
    */
    //##begin WorksheetsJCW.deleteKeyword
    @Override
    public void delete()
	    //##end WorksheetsJCW.deleteKeyword
	    //##save WorksheetsJCW.deleteDecl
	    throws ComJniException {

	// Delete takes no arguments, so it is called with an empty argument array.
	Variant v = invoke(0x00000075, 0x400, 1, new Variant[0], null);
	if (v != null) v.release();
    }

    /**
    * Proxy for the FillAcrossSheets method.
    */
    //##begin WorksheetsJCW.fillAcrossSheetsKeyword
    @Override
    public void fillAcrossSheets(
	    //##end WorksheetsJCW.fillAcrossSheetsKeyword
	    //##save WorksheetsJCW.fillAcrossSheetsDecl
	    Range range) throws ComJniException {

	// Type
	Variant argType = new Variant(-4104, (short) 3, false);
	// Range
	Variant argRange = new Variant(range, false);
	// Type is in slot 0 and Range in slot 1, the reverse of the declared (Range, Type) order. This
	// overload always sends the fixed value -4104 as Type, tagged with variant type 3 (VT_I4).
	Variant[] args = { argType, argRange };
	Variant v = invoke(0x000001d5, 0x400, 1, args, null);
	// Both Variants were created here, so both are released after the call.
	argType.release();
	argRange.release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the FillAcrossSheets method.
    */
    //##begin WorksheetsJCW.fillAcrossSheetsKeyword1
    @Override
    public void fillAcrossSheets(
	    //##end WorksheetsJCW.fillAcrossSheetsKeyword1
	    //##save WorksheetsJCW.fillAcrossSheetsDecl1
	    Range range, int type) throws ComJniException {

	// Type
	Variant argType = new Variant(type, (short) 3, false);
	// Range
	Variant argRange = new Variant(range, false);
	// The layout matches the one-argument overload, with the caller's type in place of -4104.
	Variant[] args = { argType, argRange };
	Variant v = invoke(0x000001d5, 0x400, 1, args, null);
	argType.release();
	argRange.release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the Item property.
    */
    //##begin WorksheetsJCW.getItemKeyword
    @Override
    public IDispatch getItem(
	    //##end WorksheetsJCW.getItemKeyword
	    //##save WorksheetsJCW.getItemDecl
	    Variant argIndex) throws ComJniException {

	// Index
	Variant[] args = { argIndex };
	// Item is read as a property with the caller's index as its only argument. The index Variant
	// is not released here.
	Variant v = invoke(0x000000aa, 0x400, 2, args, null);
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the Move method.
    */
    //##begin WorksheetsJCW.moveKeyword
    @Override
    public void move()
	    //##end WorksheetsJCW.moveKeyword
	    //##save WorksheetsJCW.moveDecl
	    throws ComJniException {

	// After and Before are omitted
	Variant noParam = Variant.createNoParam();
	// Move has the same (Before, After) parameters as Copy, sent reversed. Both slots are omitted
	// here.
	Variant[] args = { noParam, noParam };
	Variant v = invoke(0x0000027d, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the Move method.
    *
    * @param argBefore parameter Before
    */
    //##begin WorksheetsJCW.moveKeyword1
    @Override
    public void move(
	    //##end WorksheetsJCW.moveKeyword1
	    //##save WorksheetsJCW.moveDecl1
	    Variant argBefore) throws ComJniException {

	Variant argAfter = Variant.createNoParam();	// After
	// Before goes in the last slot and After is omitted, as in the matching Copy overload.
	Variant[] args = { argAfter, argBefore };
	Variant v = invoke(0x0000027d, 0x400, 1, args, null);
	argAfter.release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the Move method.
    *
    * @param argBefore parameter Before
    * @param argAfter parameter After
    */
    //##begin WorksheetsJCW.moveKeyword2
    @Override
    public void move(
	    //##end WorksheetsJCW.moveKeyword2
	    //##save WorksheetsJCW.moveDecl2
	    Variant argBefore, Variant argAfter) throws ComJniException {

	// Both arguments are the caller's. Only the result is released.
	Variant[] args = { argAfter, argBefore };
	Variant v = invoke(0x0000027d, 0x400, 1, args, null);
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.get_NewEnumKeyword
    @Override
    public IUnknown get_NewEnum()
	    //##end WorksheetsJCW.get_NewEnumKeyword
	    //##save WorksheetsJCW.get_NewEnumDecl
	    throws ComJniException {

	// Member id -4 (0xfffffffc) is the standard DISPID_NEWENUM. The enumerator comes back as a
	// bare IUnknown, not an IDispatch.
	Variant v = invoke(0xfffffffc, 0x400, 2, new Variant[0], null);
	IUnknown obj = IUnknownJCW.convertComPtrToIUnknown(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the PrintOut method.
    */
    //##begin WorksheetsJCW._PrintOutKeyword
    @Override
    public void _PrintOut()
	    //##end WorksheetsJCW._PrintOutKeyword
	    //##save WorksheetsJCW._PrintOutDecl
	    throws ComJniException {

	// all seven parameters are omitted
	Variant noParam = Variant.createNoParam();
	// _PrintOut takes seven parameters from From to Collate, sent reversed: slot 6 is From and
	// slot 0 is Collate.
	Variant[] args = { noParam, noParam,
	    noParam, noParam, noParam, noParam, noParam };
	// This member (0x389) is distinct from the one used by the printOut overloads (0x6ec), which
	// take eight arguments.
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintOut method.
    *
    * @param argFrom parameter From
    */
    //##begin WorksheetsJCW._PrintOutKeyword1
    @Override
    public void _PrintOut(
	    //##end WorksheetsJCW._PrintOutKeyword1
	    //##save WorksheetsJCW._PrintOutDecl1
	    Variant argFrom) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// From, the first declared parameter, takes slot 6. The six slots before it are omitted.
	Variant[] args = { noParam, noParam,
	    noParam, noParam, noParam, noParam, argFrom };
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintOut method.
    *
    * @param argFrom parameter From
    * @param argTo parameter To
    */
    //##begin WorksheetsJCW._PrintOutKeyword2
    @Override
    public void _PrintOut(
	    //##end WorksheetsJCW._PrintOutKeyword2
	    //##save WorksheetsJCW._PrintOutDecl2
	    Variant argFrom, Variant argTo) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// To goes in slot 5 and From in slot 6. Slots 0 to 4 are omitted.
	Variant[] args = { noParam, noParam,
	    noParam, noParam, noParam, argTo, argFrom };
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintOut method.
    *
    * @param argFrom parameter From
    * @param argTo parameter To
    * @param argCopies parameter Copies
    */
    //##begin WorksheetsJCW._PrintOutKeyword3
    @Override
    public void _PrintOut(
	    //##end WorksheetsJCW._PrintOutKeyword3
	    //##save WorksheetsJCW._PrintOutDecl3
	    Variant argFrom, Variant argTo,
	    Variant argCopies) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// Copies takes slot 4. Only slots 0 to 3 are omitted markers and released.
	Variant[] args = { noParam, noParam,
	    noParam, noParam, argCopies, argTo, argFrom };
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintOut method.
    *
    * @param argFrom parameter From
    * @param argTo parameter To
    * @param argCopies parameter Copies
    * @param argPreview parameter Preview
    */
    //##begin WorksheetsJCW._PrintOutKeyword4
    @Override
    public void _PrintOut(
	    //##end WorksheetsJCW._PrintOutKeyword4
	    //##save WorksheetsJCW._PrintOutDecl4
	    Variant argFrom, Variant argTo,
	    Variant argCopies, Variant argPreview) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// Preview takes slot 3. Only slots 0 to 2 are omitted.
	Variant[] args = { noParam, noParam,
	    noParam, argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintOut method.
    *
    * @param argFrom parameter From
    * @param argTo parameter To
    * @param argCopies parameter Copies
    * @param argPreview parameter Preview
    * @param argActivePrinter parameter ActivePrinter
    */
    //##begin WorksheetsJCW._PrintOutKeyword5
    @Override
    public void _PrintOut(
	    //##end WorksheetsJCW._PrintOutKeyword5
	    //##save WorksheetsJCW._PrintOutDecl5
	    Variant argFrom, Variant argTo, Variant argCopies, Variant argPreview,
	    Variant argActivePrinter) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// ActivePrinter takes slot 2. Only slots 0 and 1 are omitted.
	Variant[] args = { noParam, noParam,
	    argActivePrinter, argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintOut method.
    *
    * @param argFrom parameter From
    * @param argTo parameter To
    * @param argCopies parameter Copies
    * @param argPreview parameter Preview
    * @param argActivePrinter parameter ActivePrinter
    * @param argPrintToFile parameter PrintToFile
    */
    //##begin WorksheetsJCW._PrintOutKeyword6
    @Override
    public void _PrintOut(
	    //##end WorksheetsJCW._PrintOutKeyword6
	    //##save WorksheetsJCW._PrintOutDecl6
	    Variant argFrom, Variant argTo, Variant argCopies, Variant argPreview,
	    Variant argActivePrinter, Variant argPrintToFile) throws ComJniException {

	Variant argCollate = Variant.createNoParam();	// Collate
	// Only Collate, the last of the seven parameters, is omitted, so the marker sits in slot 0.
	Variant[] args = { argCollate, argPrintToFile,
	    argActivePrinter, argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	argCollate.release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintOut method.
    *
    * @param argFrom parameter From
    * @param argTo parameter To
    * @param argCopies parameter Copies
    * @param argPreview parameter Preview
    * @param argActivePrinter parameter ActivePrinter
    * @param argPrintToFile parameter PrintToFile
    * @param argCollate parameter Collate
    */
    //##begin WorksheetsJCW._PrintOutKeyword7
    @Override
    public void _PrintOut(
	    //##end WorksheetsJCW._PrintOutKeyword7
	    //##save WorksheetsJCW._PrintOutDecl7
	    Variant argFrom, Variant argTo, Variant argCopies, Variant argPreview,
	    Variant argActivePrinter, Variant argPrintToFile,
	    Variant argCollate) throws ComJniException {

	// All seven arguments come from the caller, so nothing but the result is released.
	Variant[] args = { argCollate, argPrintToFile,
	    argActivePrinter, argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x00000389, 0x400, 1, args, null);
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintPreview method.
    */
    //##begin WorksheetsJCW.printPreviewKeyword
    @Override
    public void printPreview()
	    //##end WorksheetsJCW.printPreviewKeyword
	    //##save WorksheetsJCW.printPreviewDecl
	    throws ComJniException {

	// The single optional EnableChanges argument is sent as an omitted marker rather than left out
	// of the array.
	Variant argEnableChanges = Variant.createNoParam();
	Variant[] args = { argEnableChanges };
	Variant v = invoke(0x00000119, 0x400, 1, args, null);
	argEnableChanges.release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the PrintPreview method.
    *
    * @param argEnableChanges parameter EnableChanges
    */
    //##begin WorksheetsJCW.printPreviewKeyword1
    @Override
    public void printPreview(
	    //##end WorksheetsJCW.printPreviewKeyword1
	    //##save WorksheetsJCW.printPreviewDecl1
	    Variant argEnableChanges) throws ComJniException {

	Variant[] args = { argEnableChanges };
	Variant v = invoke(0x00000119, 0x400, 1, args, null);
	if (v != null) v.release();
    }

    /**
    * Proxy for the Select method.
    */
    //##begin WorksheetsJCW.selectKeyword
    @Override
    public void select()
	    //##end WorksheetsJCW.selectKeyword
	    //##save WorksheetsJCW.selectDecl
	    throws ComJniException {

	// Replace
	Variant argReplace = Variant.createNoParam();
	// The single optional Replace argument is sent as an omitted marker.
	Variant[] args = { argReplace };
	Variant v = invoke(0x000000eb, 0x400, 1, args, null);
	argReplace.release();
	if (v != null) v.release();
    }

    /**
    * Proxy for the Select method.
    *
    * @param argReplace parameter Replace
    */
    //##begin WorksheetsJCW.selectKeyword1
    @Override
    public void select(
	    //##end WorksheetsJCW.selectKeyword1
	    //##save WorksheetsJCW.selectDecl1
	    Variant argReplace) throws ComJniException {

	Variant[] args = { argReplace };
	Variant v = invoke(0x000000eb, 0x400, 1, args, null);
	if (v != null) v.release();
    }

    /**
    * Proxy for the HPageBreaks property.
    *
    * @see jcw.Excel.HPageBreaks
    */
    //##begin WorksheetsJCW.getHPageBreaksKeyword
    @Override
    public HPageBreaks getHPageBreaks()
	    //##end WorksheetsJCW.getHPageBreaksKeyword
	    //##save WorksheetsJCW.getHPageBreaksDecl
	    throws ComJniException {

	// The same detach-then-release order as the other object properties keeps the reference in the
	// HPageBreaks wrapper.
	Variant v = invoke(0x0000058a, 0x400, 2, new Variant[0], null);
	HPageBreaks obj = HPageBreaksJCW.convertComPtrToHPageBreaks(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    /**
    * Proxy for the VPageBreaks property.
    *
    * @see jcw.Excel.VPageBreaks
    */
    //##begin WorksheetsJCW.getVPageBreaksKeyword
    @Override
    public VPageBreaks getVPageBreaks()
	    //##end WorksheetsJCW.getVPageBreaksKeyword
	    //##save WorksheetsJCW.getVPageBreaksDecl
	    throws ComJniException {

	// The same detach-then-release order keeps the reference in the VPageBreaks wrapper.
	Variant v = invoke(0x0000058b, 0x400, 2, new Variant[0], null);
	VPageBreaks obj = VPageBreaksJCW.convertComPtrToVPageBreaks(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    //##begin WorksheetsJCW.getVisibleKeyword
    @Override
    public Variant getVisible()
	    //##end WorksheetsJCW.getVisibleKeyword
	    //##save WorksheetsJCW.getVisibleDecl
	    throws ComJniException {

	// The raw Variant is returned without release, so the caller takes it over and must release
	// it.
	return invoke(0x0000022e, 0x400, 2, new Variant[0], null);
    }

    //##begin WorksheetsJCW.setVisibleKeyword
    @Override
    public void setVisible(
	    //##end WorksheetsJCW.setVisibleKeyword
	    //##save WorksheetsJCW.setVisibleDecl
	    Variant pVal) throws ComJniException {

	// A property put (flag 4) must name its value argument DISPID_PROPERTYPUT (-3, 0xfffffffd).
	// Without that named id, IDispatch refuses the put. pVal stays with the caller.
	Variant v = invoke(0x0000022e, 0x400, 4, new Variant[] { pVal },
	    new int[] { 0xfffffffd });
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.get_DefaultKeyword
    @Override
    public IDispatch get_Default(
	    //##end WorksheetsJCW.get_DefaultKeyword
	    //##save WorksheetsJCW.get_DefaultDecl
	    Variant Index) throws ComJniException {

	// Member id 0 is DISPID_VALUE, the default member. It takes a single index argument, like
	// Item, but through a different member id.
	Variant v = invoke(0x00000000, 0x400, 2, new Variant[] { Index,  }, null);
	IDispatch obj = IDispatchJCW.convertComPtrToIDispatch(
	    v.detachUnknownPtr(), true);
	v.release();
	return obj;
    }

    //##begin WorksheetsJCW.printOutKeyword
    @Override
    public void printOut()
	    //##end WorksheetsJCW.printOutKeyword
	    //##save WorksheetsJCW.printOutDecl
	    throws ComJniException {

	// all eight parameters are omitted
	Variant noParam = Variant.createNoParam();
	// printOut takes eight parameters from From to PrToFileName, sent reversed: slot 7 is From and
	// slot 0 is PrToFileName.
	Variant[] args = new Variant[] {
	    noParam, noParam, noParam, noParam,
	    noParam, noParam, noParam, noParam };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	args[7].release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword1
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword1
	    //##save WorksheetsJCW.printOutDecl1
	    Variant argFrom) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// From takes slot 7. Slots 0 to 6 are omitted and released.
	Variant[] args = new Variant[] {
	    noParam, noParam, noParam, noParam,
	    noParam, noParam, noParam, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	args[6].release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword2
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword2
	    //##save WorksheetsJCW.printOutDecl2
	    Variant argFrom, Variant argTo) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// To goes in slot 6 and From in slot 7.
	Variant[] args = new Variant[] {
	    noParam, noParam, noParam, noParam,
	    noParam, noParam, argTo, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	args[5].release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword3
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword3
	    //##save WorksheetsJCW.printOutDecl3
	    Variant argFrom, Variant argTo, Variant argCopies) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// Copies takes slot 5. Only slots 0 to 4 are omitted.
	Variant[] args = new Variant[] {
	    noParam, noParam, noParam, noParam,
	    noParam, argCopies, argTo, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	args[4].release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword4
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword4
	    //##save WorksheetsJCW.printOutDecl4
	    Variant argFrom, Variant argTo, Variant argCopies,
	    Variant argPreview) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// Preview takes slot 4. Only slots 0 to 3 are omitted.
	Variant[] args = new Variant[] {
	    noParam, noParam, noParam, noParam,
	    argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	args[3].release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword5
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword5
	    //##save WorksheetsJCW.printOutDecl5
	    Variant argFrom, Variant argTo, Variant argCopies, Variant argPreview,
	    Variant argActivePrinter) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// ActivePrinter takes slot 3. Only slots 0 to 2 are omitted.
	Variant[] args = new Variant[] {
	    noParam, noParam, noParam, argActivePrinter,
	    argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	args[2].release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword6
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword6
	    //##save WorksheetsJCW.printOutDecl6
	    Variant argFrom, Variant argTo, Variant argCopies, Variant argPreview,
	    Variant argActivePrinter, Variant argPrintToFile) throws ComJniException {

	Variant noParam = Variant.createNoParam();
	// PrintToFile takes slot 2. Only slots 0 and 1 are omitted.
	Variant[] args = new Variant[] {
	    noParam, noParam, argPrintToFile, argActivePrinter,
	    argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	args[0].release();
	args[1].release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword7
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword7
	    //##save WorksheetsJCW.printOutDecl7
	    Variant argFrom, Variant argTo, Variant argCopies, Variant argPreview,
	    Variant argActivePrinter, Variant argPrintToFile,
	    Variant argCollate) throws ComJniException {

	Variant argPrToFileName = Variant.createNoParam();
	// Only PrToFileName, the last declared parameter, is omitted, so it takes slot 0.
	Variant[] args = new Variant[] {
	    argPrToFileName, argCollate, argPrintToFile, argActivePrinter,
	    argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	argPrToFileName.release();
	if (v != null) v.release();
    }

    //##begin WorksheetsJCW.printOutKeyword8
    @Override
    public void printOut(
	    //##end WorksheetsJCW.printOutKeyword8
	    //##save WorksheetsJCW.printOutDecl8
	    Variant argFrom, Variant argTo, Variant argCopies, Variant argPreview,
	    Variant argActivePrinter, Variant argPrintToFile,
	    Variant argCollate, Variant argPrToFileName) throws ComJniException {

	// All eight arguments come from the caller. Only the result is released.
	Variant[] args = new Variant[] {
	    argPrToFileName, argCollate, argPrintToFile, argActivePrinter,
	    argPreview, argCopies, argTo, argFrom };
	Variant v = invoke(0x000006ec, 0x400, 1, args, null);
	if (v != null) v.release();
    }

}
