/*
 * Wraps a COM interface pointer for a collection of pivot formulas, giving its count, lookup by
 * index, an enumerator and two ways to add an entry. The factories and protected constructors
 * match those of the single-formula wrapper and return null for a zero pointer or null IUnknown.
 * Each method puts inputs first and the out value last in a Variant array, calls vtblCall with a
 * fixed slot and IPivotFormulas.IID, and wraps any returned pointer before releasing every
 * Variant. add(String) delegates to add(String, Variant).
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
import jcw.Excel.IPivotFormulas;
import jcw.Excel.PivotFormula;

/**
 * Like the single-formula wrapper, it keeps no fields, so the count and lookups always come live
 * from the COM object.
 */
public class IPivotFormulasJCW extends IDispatchJCW implements IPivotFormulas, IDispatch {

    // static helper methods
    public static IPivotFormulas getIPivotFormulasFromComPtr(int comPtr, boolean addRef) throws ComJniException {
        try {
            // A zero pointer returns null; otherwise addRef is forwarded to the superclass
            // unchanged.
            return (comPtr == 0) ? null : new IPivotFormulasJCW(comPtr, addRef);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    public static IPivotFormulas getIPivotFormulasFromComPtr(int comPtr) throws ComJniException {
        try {
            return (comPtr == 0) ? null : new IPivotFormulasJCW(comPtr);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    public static IPivotFormulas getIPivotFormulasFromUnknown(IUnknown	unkn) throws ComJniException {
        try {
            return (unkn == null) ? null : new IPivotFormulasJCW(unkn);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    public static IPivotFormulas convertComPtrToIPivotFormulas(int comPtr, boolean doAddRef) throws ComJniException {
        try {
            // The caller's doAddRef is the third constructor argument, so it reaches the
            // superclass as createObject, together with IPivotFormulas.IID.
            return (comPtr == 0) ? null : new IPivotFormulasJCW(comPtr, true, doAddRef);
        }  catch(ComJniException ex) {
            throw ex;
        }
    }

    // Constructor and Inits
    protected IPivotFormulasJCW(int comPtr, boolean doAddRef) throws ComJniException {
        super(comPtr, doAddRef);
    }

    protected IPivotFormulasJCW(int comPtr) throws ComJniException {
        super(comPtr, IPivotFormulas.IID);
    }

    protected IPivotFormulasJCW(int comPtr, Guid	iid) throws ComJniException {
        super(comPtr, iid);
    }

    protected IPivotFormulasJCW(IUnknown unkn) throws ComJniException {
        super(unkn, IPivotFormulas.IID);
    }

    protected IPivotFormulasJCW(IUnknown unkn, Guid iid) throws ComJniException {
        super(unkn, iid);
    }

    protected IPivotFormulasJCW(int comPtr, boolean doAddRef, boolean createObject) throws ComJniException {
        // The second argument is dropped; only the third flag is forwarded.
        super(comPtr, IPivotFormulas.IID, createObject);
    }

    protected IPivotFormulasJCW(int comPtr, Guid iid, boolean doAddRef) throws ComJniException {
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
        vargs[ix++] = new Variant(pvarRetApplication, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 28;
        final Guid iid = IPivotFormulas.IID;
        // Slots run from 28 here to 60 in add, rising by 4 per member. The first three
        // (Application, Creator, Parent) use the same numbers as in IPivotFormulaJCW.
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        Application _pvarRetApplication;
        // The out pointer is detached and wrapped with addRef false before the loop below releases
        // the Variant.
        _pvarRetApplication = Application.getApplicationFromComPtr(vargs[0].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetApplication;
    }

    @Override
    public int getCreator() throws ComJniException {		 

        Variant pvarRetCreator = new Variant(0, Variant.VT_I4, /*doOut*/true);
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = pvarRetCreator; 

        // call
        final int VTBLMETHODINDEX = 32;
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        int _pvarRetCreator;
        // Creator is read with toInt, Count below with getInt.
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
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        IDispatch _pvarRetParent;
        _pvarRetParent = IDispatchJCW.getIDispatchFromComPtr(vargs[0].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetParent;
    }

    @Override
    public int getCount() throws ComJniException {		 

        // The count Variant is kept in a local, so the value filled through vargs[0] can be read
        // after the call.
        Variant pvarRetCount = new Variant(0, Variant.VT_I4, /*doOut*/true);
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = pvarRetCount; 

        // call
        final int VTBLMETHODINDEX = 40;
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        int _pvarRetCount;
        _pvarRetCount = pvarRetCount.getInt();

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetCount;
    }

    @Override
    public PivotFormula _Add(String pstrFormula) throws ComJniException {		 

        PivotFormula pvarRetEntry = ( PivotFormula )null;
        Variant vargs[] = null;
        int vcount = 1 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // The formula text is the input at index 0, so the returned entry is at index 1.
        vargs[ix++] = new Variant(pstrFormula, Variant.VT_BSTR, /*doOut*/false);
        vargs[ix++] = new Variant(pvarRetEntry, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 44;
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        PivotFormula _pvarRetEntry;
        // The new entry's pointer is read from vargs[1], the out slot, and wrapped as a
        // PivotFormulaJCW with addRef false.
        _pvarRetEntry = PivotFormulaJCW.getPivotFormulaFromComPtr(vargs[1].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetEntry;
    }

    @Override
    public PivotFormula item(Variant index) throws ComJniException {		 

        PivotFormula pvarRetItem = ( PivotFormula )null;
        Variant vargs[] = null;
        int vcount = 1 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // The caller's index Variant is passed through createVTblVArg instead of being placed in
        // the array directly. Its resulting Variant is released by the clean-up loop like the
        // others.
        vargs[ix++] = createVTblVArg(index);
        vargs[ix++] = new Variant(pvarRetItem, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 48;
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        PivotFormula _pvarRetItem;
        // The same pattern as _Add: the out value is vargs[1] because the index occupies vargs[0].
        _pvarRetItem = PivotFormulaJCW.getPivotFormulaFromComPtr(vargs[1].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetItem;
    }

    @Override
    public PivotFormula get_Default(Variant index) throws ComJniException {		 

        PivotFormula pvarRetItem = ( PivotFormula )null;
        Variant vargs[] = null;
        int vcount = 1 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        // Identical argument layout to item; only the slot differs, 52 instead of 48.
        vargs[ix++] = createVTblVArg(index);
        vargs[ix++] = new Variant(pvarRetItem, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 52;
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        PivotFormula _pvarRetItem;
        _pvarRetItem = PivotFormulaJCW.getPivotFormulaFromComPtr(vargs[1].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetItem;
    }

    @Override
    public IUnknown _NewEnum() throws ComJniException {		 

        IUnknown pvarRetNewEnum = ( IUnknown )null;
        Variant vargs[] = null;
        int vcount = 1 + 0;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = new Variant(pvarRetNewEnum, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 56;
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        IUnknown _pvarRetNewEnum;
        // The enumerator comes back only as a plain IUnknown wrapper, taking over the detached
        // reference.
        _pvarRetNewEnum = IUnknownJCW.getIUnknownFromComPtr(vargs[0].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            vargs[i].release();
        }

        return _pvarRetNewEnum;
    }

    @Override
    public PivotFormula add(String pstrFormula) throws ComJniException {
        // Supplies Variant.createNoParam() as the second argument and delegates, so both overloads
        // reach the same slot 60 call.
        return add(pstrFormula, Variant.createNoParam());
    }

    @Override
    public PivotFormula add(String pstrFormula, Variant defaultPivotFormula) throws ComJniException {		 

        PivotFormula pvarRetEntry = ( PivotFormula )null;
        Variant vargs[] = null;
        int vcount = 1 + 1 + 1;
        int ix = 0;
        vargs = new Variant[vcount];
        vargs[ix++] = new Variant(pstrFormula, Variant.VT_BSTR, /*doOut*/false);
        // The optional argument is placed between the formula text and the out slot, so the out
        // value moves to index 2.
        vargs[ix++] = createVTblVArg(defaultPivotFormula);
        vargs[ix++] = new Variant(pvarRetEntry, /*doOut*/true); 

        // call
        final int VTBLMETHODINDEX = 60;
        final Guid iid = IPivotFormulas.IID;
        vtblCall(VTBLMETHODINDEX, vargs, iid);

        PivotFormula _pvarRetEntry;
        // The out pointer sits at vargs[2], after the two inputs; reading another index would wrap
        // an input Variant instead.
        _pvarRetEntry = PivotFormulaJCW.getPivotFormulaFromComPtr(vargs[2].detachUnknownPtr(), false);

        // clean up
        for (int i = 0; i < vargs.length; ++i) {
            // This loop releases all three Variants, including the one built by createVTblVArg and
            // the emptied out slot.
            vargs[i].release();
        }

        return _pvarRetEntry;
    }


}
