/*
 * Wraps a COM interface pointer for one pivot formula and exposes its properties as Java getters
 * and setters, plus a delete call. The static factories turn a raw pointer or an IUnknown into a
 * wrapper and return null for a zero pointer or null input. The protected constructors forward the
 * pointer, interface id and flags to IDispatchJCW. Every wrapper method follows one pattern: it
 * puts inputs first and the out value last in a Variant array, calls vtblCall with a fixed slot
 * index and IPivotFormula.IID, reads the out value, then releases every Variant before returning.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IPivotFormula;

/**
 * Holds no fields of its own, so every getter and setter goes straight through the inherited
 * vtblCall to the wrapped COM object.
 */
public class IPivotFormulaJCW extends IDispatchJCW implements IPivotFormula, IDispatch {

    // static helper methods
    public static IPivotFormula getIPivotFormulaFromComPtr(int comPtr, boolean addRef) throws ComJniException {
        try {
            // A zero pointer yields null instead of a wrapper; otherwise addRef is forwarded
            // unchanged to the two-argument superclass constructor.
            return (comPtr == 0) ? null : new IPivotFormulaJCW(comPtr, addRef);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    public static IPivotFormula getIPivotFormulaFromComPtr(int comPtr) throws ComJniException {
        try {
            // Without a flag, the pointer goes through the constructor that supplies
            // IPivotFormula.IID, so the superclass gets the interface id rather than an addRef
            // flag.
            return (comPtr == 0) ? null : new IPivotFormulaJCW(comPtr);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    public static IPivotFormula getIPivotFormulaFromUnknown(IUnknown	unkn) throws ComJniException {
        try {
            // A null IUnknown returns null; a non-null one is passed with IPivotFormula.IID to the
            // superclass.
            return (unkn == null) ? null : new IPivotFormulaJCW(unkn);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    public static IPivotFormula convertComPtrToIPivotFormula(int comPtr, boolean doAddRef) throws ComJniException {
        try {
            // The constant true lands in the constructor's second parameter, and the caller's
            // doAddRef lands in its third, createObject.
            return (comPtr == 0) ? null : new IPivotFormulaJCW(comPtr, true, doAddRef);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    // Constructor and Inits
    protected IPivotFormulaJCW(int comPtr, boolean doAddRef) throws ComJniException {
        super(comPtr, doAddRef);
    }

    protected IPivotFormulaJCW(int comPtr) throws ComJniException {
        super(comPtr, IPivotFormula.IID);
    }

    protected IPivotFormulaJCW(int comPtr, Guid	iid) throws ComJniException {
        super(comPtr, iid);
    }

    protected IPivotFormulaJCW(IUnknown unkn) throws ComJniException {
        super(unkn, IPivotFormula.IID);
    }

    protected IPivotFormulaJCW(IUnknown unkn, Guid iid) throws ComJniException {
        super(unkn, iid);
    }

    protected IPivotFormulaJCW(int comPtr, boolean doAddRef, boolean createObject) throws ComJniException {
        // The second argument is not passed on; only the third flag reaches the superclass,
        // alongside IPivotFormula.IID.
        super(comPtr, IPivotFormula.IID, createObject);
    }

    protected IPivotFormulaJCW(int comPtr, Guid iid, boolean doAddRef) throws ComJniException {
        super(comPtr, iid, doAddRef);
    }

    // Wrappers
    @Override
     public Application getApplication() throws ComJniException {		 

        Application pvarRetApplication = ( Application )null;
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        // The out Variant is built from a null Application, so the COM call supplies the object
        // pointer.
        vargs[ix++] = new Variant(pvarRetApplication, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 28;
        final Guid iid = IPivotFormula.IID;
        // Slot numbers in this class rise by 4 from one member to the next, from 28 here up to 80
        // in setStandardFormula. Changing one sends the call to a different member of the
        // interface.
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        Application _pvarRetApplication;
        // The pointer is detached from the out Variant before the clean-up loop releases it. It is
        // then wrapped with addRef false, so the returned Application takes over that reference.
        _pvarRetApplication = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            // If vtblCall throws, control leaves before this loop, and these Variants are not
            // released here.
            vargs[i].release();
        }

        return _pvarRetApplication;
    }

    @Override
    public int getCreator() throws ComJniException {		 

        // The I4 out Variant is kept in a local, so the same object that vtblCall fills through
        // vargs[0] can be read afterwards.
        Variant pvarRetCreator = new Variant(0, Variant.VT_I4, /*doOut*/true);
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = pvarRetCreator; 

        // call
        final int VTBLMETHODINDEX = 32;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        int _pvarRetCreator;
        // Read with toInt, whereas getIndex reads its out Variant with getInt.
        _pvarRetCreator = pvarRetCreator.toInt();

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetCreator;
    }

    @Override
    public IDispatch getParent() throws ComJniException {		 

        IDispatch pvarRetParent = ( IDispatch )null;
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = new Variant(pvarRetParent, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 36;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        IDispatch _pvarRetParent;
        // The parent comes back only as a generic IDispatch wrapper, which takes over the detached
        // reference because addRef is false.
        _pvarRetParent = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetParent;
    }

    @Override
    public void delete() throws ComJniException {		 

        Variant vargs[] = null;
        int vcount = 0 + 0;
        int ix = 0;
        // With no arguments and no out value the array has length zero, so the clean-up loop below
        // runs no iterations.
        vargs = new Variant[vcount];

        // call
        final int VTBLMETHODINDEX = 40;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }
    }

    @Override
    public String get_Default() throws ComJniException {		 

        String pvarRetString = ( String )null;
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        // The BSTR out Variant starts from a null String; its text is read with getString before
        // the clean-up loop releases it.
        vargs[ix++] = new Variant(pvarRetString, Variant.VT_BSTR, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 44;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        String _pvarRetString;
        _pvarRetString = vargs[0].getString();

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetString;
    }

    @Override
    public void set_Default(String pQualifier) throws ComJniException {		 

        Variant vargs[] = null;
        int vcount = 0 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // The qualifier travels as an input-only BSTR (doOut false), and nothing is read back
        // after the call.
        vargs[ix++] = new Variant(pQualifier, Variant.VT_BSTR, /*doOut*/false);

        // call
        final int VTBLMETHODINDEX = 48;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }
    }

    @Override
    public String getFormula() throws ComJniException {		 

        String pvarRetFormula = ( String )null;
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = new Variant(pvarRetFormula, Variant.VT_BSTR, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 52;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        String _pvarRetFormula;
        _pvarRetFormula = vargs[0].getString();

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetFormula;
    }

    @Override
    public void setFormula(String pFormula) throws ComJniException {		 

        Variant vargs[] = null;
        int vcount = 0 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // Same input-only pattern as set_Default, at slot 56.
        vargs[ix++] = new Variant(pFormula, Variant.VT_BSTR, /*doOut*/false);

        // call
        final int VTBLMETHODINDEX = 56;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }
    }

    @Override
    public String getValue() throws ComJniException {		 

        String pvarRetString = ( String )null;
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        // Same string-out pattern as get_Default, at slot 60.
        vargs[ix++] = new Variant(pvarRetString, Variant.VT_BSTR, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 60;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        String _pvarRetString;
        _pvarRetString = vargs[0].getString();

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetString;
    }

    @Override
    public void setValue(String pValue) throws ComJniException {		 

        Variant vargs[] = null;
        int vcount = 0 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // Input-only BSTR at slot 64, paired with getValue at 60.
        vargs[ix++] = new Variant(pValue, Variant.VT_BSTR, /*doOut*/false);

        // call
        final int VTBLMETHODINDEX = 64;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }
    }

    @Override
    public int getIndex() throws ComJniException {		 

        Variant pvarRetIndex = new Variant(0, Variant.VT_I4, /*doOut*/true);
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = pvarRetIndex; 

        // call
        final int VTBLMETHODINDEX = 68;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        int _pvarRetIndex;
        // vargs[0] is this same Variant, so the value written by the call is read here.
        _pvarRetIndex = pvarRetIndex.getInt();

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetIndex;
    }

    @Override
    public void setIndex(int pIndex) throws ComJniException {		 

        Variant vargs[] = null;
        int vcount = 0 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // The Java int is sent as a VT_I4 input at slot 72.
        vargs[ix++] = new Variant(pIndex, Variant.VT_I4, /*doOut*/false);

        // call
        final int VTBLMETHODINDEX = 72;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }
    }

    @Override
    public String getStandardFormula() throws ComJniException {		 

        String pvarRetFormula = ( String )null;
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        // String-out getter at slot 76; the result is read before release.
        vargs[ix++] = new Variant(pvarRetFormula, Variant.VT_BSTR, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 76;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        String _pvarRetFormula;
        _pvarRetFormula = vargs[0].getString();

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetFormula;
    }

    @Override
    public void setStandardFormula(String pFormula) throws ComJniException {		 

        Variant vargs[] = null;
        int vcount = 0 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // Input-only BSTR at slot 80, the last slot this class uses.
        vargs[ix++] = new Variant(pFormula, Variant.VT_BSTR, /*doOut*/false);

        // call
        final int VTBLMETHODINDEX = 80;
        final Guid iid = IPivotFormula.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }
    }


}
