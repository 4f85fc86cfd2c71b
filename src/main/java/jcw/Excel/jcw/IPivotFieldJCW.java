/*
 * Wraps a COM pivot-field interface pointer so Java code can read and set its properties and call
 * its methods through IDispatchJCW's vtblCall. The static factories turn a raw int pointer or an
 * IUnknown into a wrapper, and return null for a zero pointer or a null IUnknown. Each accessor
 * follows the same sequence. It builds a Variant array of inputs, plus one out slot flagged true
 * for reads, and calls vtblCall with a fixed slot number and IPivotField.IID. It then takes the
 * result out of the array and releases every Variant in it. COM-object results are detached as raw
 * pointers and wrapped with addRef false. Shorter overloads fill the omitted argument with
 * Variant.createNoParam() and reach the same slot as the longer form.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CalculatedItems;
import jcw.Excel.CubeField;
import jcw.Excel.IPivotField;
import jcw.Excel.PivotField;
import jcw.Excel.Range;

/**
 * Declares no fields of its own, so all state, including the wrapped pointer, lives in
 * IDispatchJCW. Each method below is a single vtblCall against that pointer, with IPivotField.IID
 * naming the interface. Because the class implements IDispatch as well as IPivotField, one
 * instance can be passed wherever either type is expected. Setters sit exactly one slot step of 4
 * after their getter, for example getName at 100 and setName at 104, so a new pair must keep that
 * spacing to line up with the interface's slot layout.
 */
public class IPivotFieldJCW extends IDispatchJCW implements IPivotField, IDispatch {
    /**
     * Returns null for a zero pointer instead of building a wrapper around nothing. Any other
     * value is wrapped, and addRef goes to the superclass constructor unchanged, so the caller
     * decides whether an extra reference is taken.
     */
    public static IPivotField getIPivotFieldFromComPtr(int pIPivotFieldThis, boolean addRef) throws ComJniException {
        if (pIPivotFieldThis == 0) {
            return null;
        }

        return new IPivotFieldJCW(pIPivotFieldThis, addRef);
    }

    /**
     * Applies the same zero check, but uses the constructor that gives IPivotField.IID to the
     * superclass in place of an addRef flag.
     */
    public static IPivotField getIPivotFieldFromComPtr(int pIPivotFieldThis) throws ComJniException {
        if (pIPivotFieldThis == 0) {
            return null;
        }

        return new IPivotFieldJCW(pIPivotFieldThis);
    }

    /**
     * A null IUnknown gives null back rather than an exception. Otherwise the existing IUnknown is
     * wrapped and IPivotField.IID is passed up with it.
     */
    public static IPivotField getIPivotFieldFromUnknown(IUnknown unkThis) throws ComJniException {
        if (unkThis == null) {
            return null;
        }

        return new IPivotFieldJCW(unkThis);
    }

    /**
     * Trace for convertComPtrToIPivotField(p, false): the constructor receives (p, true, false).
     * The constant true lands in its addRef parameter, and the caller's false lands in
     * fromConvertMethod. That constructor hands IPivotField.IID and the fromConvertMethod value to
     * the superclass.
     */
    public static IPivotField convertComPtrToIPivotField(int pIPivotFieldThis, boolean addRef) throws ComJniException {
        if (pIPivotFieldThis == 0) {
            return null;
        }

        return new IPivotFieldJCW(pIPivotFieldThis, true, addRef);
    }

    /**
     * Protected, so outside code goes through the static factories, which do the zero-pointer
     * check this constructor does not.
     */
    protected IPivotFieldJCW(int pUnknown, boolean addRef) throws ComJniException {
        super(pUnknown, addRef);
    }

    /**
     * Passes the interface id instead of a reference flag. This is the path taken by the
     * single-argument getIPivotFieldFromComPtr.
     */
    protected IPivotFieldJCW(int pUnknown) throws ComJniException {
        super(pUnknown, IPivotField.IID);
    }

    /**
     * Lets a subclass or factory wrap the pointer under an interface id other than
     * IPivotField.IID.
     */
    protected IPivotFieldJCW(int pUnknown, Guid guid) throws ComJniException {
        super(pUnknown, guid);
    }

    /**
     * Wraps an IUnknown the caller already holds, naming IPivotField.IID as the interface.
     */
    protected IPivotFieldJCW(IUnknown unkThis) throws ComJniException {
        super(unkThis, IPivotField.IID);
    }

    /**
     * IUnknown form with a caller-chosen interface id in place of IPivotField.IID.
     */
    protected IPivotFieldJCW(IUnknown unkThis, Guid guid) throws ComJniException {
        super(unkThis, guid);
    }

    /**
     * Its addRef parameter does not appear in the body. Only pUnknown, IPivotField.IID and
     * fromConvertMethod go to the superclass, so convertComPtrToIPivotField's constant true here
     * has no effect on the call made.
     */
    protected IPivotFieldJCW(int pUnknown, boolean addRef, boolean fromConvertMethod) throws ComJniException {
        super(pUnknown, IPivotField.IID, fromConvertMethod);
    }

    /**
     * Same three-argument superclass call as above, with a caller-chosen interface id.
     */
    protected IPivotFieldJCW(int pUnknown, Guid guid, boolean fromConvertMethod) throws ComJniException {
        super(pUnknown, guid, fromConvertMethod);
    }

    /**
     * Reads the owning application from slot 28. The out Variant is built from a null Application
     * with the flag true, which makes it the slot that vtblCall fills and that is read back at
     * args[0].
     */
    @Override
    public Application getApplication() throws ComJniException {
        Application loc_app = null;
        Variant[] args = new Variant[]{new Variant(loc_app, true)};
        vtblCall(28, args, IPivotField.IID);
        // The pointer must be taken out before the release loop below, which releases this same
        // Variant.
        int pUnk = args[0].detachUnknownPtr();
        // addRef false builds the wrapper from the detached pointer without asking for another
        // reference.
        loc_app = Application.getApplicationFromComPtr(pUnk, false);
        // Releases each Variant built for the call, the out slot included. Every method below ends
        // with this loop, after its result has been extracted.
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_app;
    }

    /**
     * Reads an int from slot 32. The out slot uses type code 3, the code every int read and write
     * in this class uses, and toInt converts the filled Variant into the returned value.
     */
    @Override
    public int getCreator() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(32, args, IPivotField.IID);
        int loc_int = args[0].toInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Slot 36 returns the parent as a plain dispatch object. It is wrapped by IDispatchJCW's
     * factory, so callers get only IDispatch and must narrow the type themselves.
     */
    @Override
    public IDispatch getParent() throws ComJniException {
        IDispatch loc_dsp = null;
        Variant[] args = new Variant[]{new Variant(loc_dsp, true)};
        vtblCall(36, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_dsp = IDispatchJCW.getIDispatchFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_dsp;
    }

    /**
     * Int read from slot 40. The matching setter sits one step later, at 44.
     */
    @Override
    public int getCalculation() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(40, args, IPivotField.IID);
        int loc_int = args[0].toInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Writes go to the getter's slot plus 4: 40 becomes 44. The value Variant is flagged false
     * because nothing is read back from it, and the array holds no out slot.
     */
    @Override
    public void setCalculation(int theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 3, false)};
        vtblCall(44, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Slot 48 yields another pivot field. It is detached and wrapped through PivotFieldJCW with
     * addRef false, in the same order as getApplication.
     */
    @Override
    public PivotField getChildField() throws ComJniException {
        PivotField loc_prv = null;
        Variant[] args = new Variant[]{new Variant(loc_prv, true)};
        vtblCall(48, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_prv = PivotFieldJCW.getPivotFieldFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_prv;
    }

    /**
     * Slot 52 takes an index followed by the out slot. This overload sends Variant.createNoParam()
     * as the index, which is why the result is read from args[1] and not from args[0].
     */
    @Override
    public Variant getChildItems() throws ComJniException {
        Variant loc_vnt = Variant.createNoParam();
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(loc_vnt), new Variant(ret_vnt, true)};
        vtblCall(52, args, IPivotField.IID);
        // getVariant is read before the loop below releases args[1].
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Same slot 52 as the no-argument overload. The caller's index is wrapped by createVTblVArg as
     * the first argument, and the result still comes from args[1].
     */
    @Override
    public Variant getChildItems(Variant index) throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(index), new Variant(ret_vnt, true)};
        vtblCall(52, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * With no index argument, the out slot is args[0]. Slot 56 pairs with setCurrentPage at 60.
     */
    @Override
    public Variant getCurrentPage() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(56, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Variant-typed inputs here are wrapped with createVTblVArg rather than new Variant(...,
     * false), which the int, boolean and String setters use. Sent to slot 60.
     */
    @Override
    public void setCurrentPage(Variant theExecution) throws ComJniException {
        Variant[] args = new Variant[]{createVTblVArg(theExecution)};
        vtblCall(60, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Range result from slot 64, detached and then wrapped by RangeJCW with addRef false.
     */
    @Override
    public Range getDataRange() throws ComJniException {
        Range loc_rng = null;
        Variant[] args = new Variant[]{new Variant(loc_rng, true)};
        vtblCall(64, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_rng = RangeJCW.getRangeFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_rng;
    }

    /**
     * Read-only int from slot 68. No setter uses slot 72 for it, because get_Default takes that
     * slot.
     */
    @Override
    public int getDataType() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(68, args, IPivotField.IID);
        int loc_int = args[0].toInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * String reads seed the out slot with a null String and type code 8. After the call, getString
     * pulls the text out before the Variant is released. Slot 72.
     */
    @Override
    public String get_Default() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(72, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * Sends the String with type code 8 and the flag false to slot 76, one step after get_Default.
     */
    @Override
    public void set_Default(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(76, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Int read from slot 80, paired with setFunction at 84.
     */
    @Override
    public int getFunction() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(80, args, IPivotField.IID);
        int loc_int = args[0].toInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Int write to slot 84. Like every int input here, it carries type code 3.
     */
    @Override
    public void setFunction(int theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 3, false)};
        vtblCall(84, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Read-only Variant result from slot 88, taken from args[0] because no index is sent.
     */
    @Override
    public Variant getGroupLevel() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(88, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * No-index form of slot 92. createNoParam fills the index position and the result comes from
     * args[1].
     */
    @Override
    public Variant getHiddenItems() throws ComJniException {
        Variant loc_vnt = Variant.createNoParam();
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(loc_vnt), new Variant(ret_vnt, true)};
        vtblCall(92, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Indexed form of slot 92, with the same argument layout as getChildItems(Variant).
     */
    @Override
    public Variant getHiddenItems(Variant index) throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(index), new Variant(ret_vnt, true)};
        vtblCall(92, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Second Range-returning accessor, at slot 96. It uses the same detach-then-wrap order as
     * getDataRange.
     */
    @Override
    public Range getLabelRange() throws ComJniException {
        Range loc_rng = null;
        Variant[] args = new Variant[]{new Variant(loc_rng, true)};
        vtblCall(96, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_rng = RangeJCW.getRangeFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_rng;
    }

    /**
     * String read from slot 100. setName follows at 104.
     */
    @Override
    public String getName() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(100, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 104.
     */
    @Override
    public void setName(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(104, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * String read from slot 108, paired with the setter at 112.
     */
    @Override
    public String getNumberFormat() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(108, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 112.
     */
    @Override
    public void setNumberFormat(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(112, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Int read from slot 116. Its setter is at 120.
     */
    @Override
    public int getOrientation() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(116, args, IPivotField.IID);
        int loc_int = args[0].toInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Int write to slot 120, flag false, no out slot.
     */
    @Override
    public void setOrientation(int theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 3, false)};
        vtblCall(120, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean reads seed the out Variant with false and the flag true, then getBoolean returns the
     * filled value. Slot 124.
     */
    @Override
    public boolean getShowAllItems() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(124, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 128. The two-argument Variant constructor carries no type code, unlike
     * the int and String writes.
     */
    @Override
    public void setShowAllItems(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(128, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Slot 132 returns a pivot field, wrapped through PivotFieldJCW just as getChildField does at
     * 48.
     */
    @Override
    public PivotField getParentField() throws ComJniException {
        PivotField loc_prv = null;
        Variant[] args = new Variant[]{new Variant(loc_prv, true)};
        vtblCall(132, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_prv = PivotFieldJCW.getPivotFieldFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_prv;
    }

    /**
     * No-index form of slot 136. The omitted index is sent as createNoParam and the result read
     * from args[1].
     */
    @Override
    public Variant getParentItems() throws ComJniException {
        Variant loc_vnt = Variant.createNoParam();
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(loc_vnt), new Variant(ret_vnt, true)};
        vtblCall(136, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Indexed form of slot 136, with the caller's index first and the out slot second.
     */
    @Override
    public Variant getParentItems(Variant index) throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(index), new Variant(ret_vnt, true)};
        vtblCall(136, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * No-index form of slot 140, returning whatever Variant the call puts in args[1].
     */
    @Override
    public Variant pivotItems() throws ComJniException {
        Variant loc_vnt = Variant.createNoParam();
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(loc_vnt), new Variant(ret_vnt, true)};
        vtblCall(140, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Indexed form of slot 140, so one slot serves both a whole-collection call and a single-item
     * call, depending on the first argument.
     */
    @Override
    public Variant pivotItems(Variant index) throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(index), new Variant(ret_vnt, true)};
        vtblCall(140, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Variant read from slot 144, out slot at args[0].
     */
    @Override
    public Variant getPosition() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(144, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Variant write to slot 148, wrapped by createVTblVArg.
     */
    @Override
    public void setPosition(Variant theExecution) throws ComJniException {
        Variant[] args = new Variant[]{createVTblVArg(theExecution)};
        vtblCall(148, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Read-only String from slot 152. The next slot, 156, belongs to getSubtotals, so no setter
     * exists for it.
     */
    @Override
    public String getSourceName() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(152, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * No-index form of slot 156. The result comes from args[1].
     */
    @Override
    public Variant getSubtotals() throws ComJniException {
        Variant loc_vnt = Variant.createNoParam();
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(loc_vnt), new Variant(ret_vnt, true)};
        vtblCall(156, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Indexed form of slot 156.
     */
    @Override
    public Variant getSubtotals(Variant index) throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(index), new Variant(ret_vnt, true)};
        vtblCall(156, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * The single argument named index goes into the second position, the same place the
     * two-argument overload puts theExecution, while createNoParam fills the first. Slot 160.
     */
    @Override
    public void setSubtotals(Variant index) throws ComJniException {
        Variant loc_vnt = Variant.createNoParam();
        Variant[] args = new Variant[]{createVTblVArg(loc_vnt), createVTblVArg(index)};
        vtblCall(160, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Sends index and then theExecution to slot 160. Both are wrapped by createVTblVArg and
     * neither is read back.
     */
    @Override
    public void setSubtotals(Variant index, Variant theExecution) throws ComJniException {
        Variant[] args = new Variant[]{createVTblVArg(index), createVTblVArg(theExecution)};
        vtblCall(160, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Variant read from slot 164, paired with setBaseField at 168.
     */
    @Override
    public Variant getBaseField() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(164, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Variant write to slot 168.
     */
    @Override
    public void setBaseField(Variant theExecution) throws ComJniException {
        Variant[] args = new Variant[]{createVTblVArg(theExecution)};
        vtblCall(168, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Variant read from slot 172, paired with the setter at 176.
     */
    @Override
    public Variant getBaseItem() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(172, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Variant write to slot 176.
     */
    @Override
    public void setBaseItem(Variant theExecution) throws ComJniException {
        Variant[] args = new Variant[]{createVTblVArg(theExecution)};
        vtblCall(176, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Read-only Variant from slot 180. Slot 184 starts the getValue and setValue pair.
     */
    @Override
    public Variant getTotalLevels() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(180, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * String read from slot 184.
     */
    @Override
    public String getValue() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(184, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 188.
     */
    @Override
    public void setValue(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(188, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * No-index form of slot 192, the last indexed getter. It has the same args[1] result layout as
     * the others.
     */
    @Override
    public Variant getVisibleItems() throws ComJniException {
        Variant loc_vnt = Variant.createNoParam();
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(loc_vnt), new Variant(ret_vnt, true)};
        vtblCall(192, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Indexed form of slot 192.
     */
    @Override
    public Variant getVisibleItems(Variant index) throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{createVTblVArg(index), new Variant(ret_vnt, true)};
        vtblCall(192, args, IPivotField.IID);
        ret_vnt = args[1].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Slot 196 yields a calculated-items collection, detached and wrapped by CalculatedItemsJCW
     * with addRef false.
     */
    @Override
    public CalculatedItems calculatedItems() throws ComJniException {
        CalculatedItems loc_itm = null;
        Variant[] args = new Variant[]{new Variant(loc_itm, true)};
        vtblCall(196, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_itm = CalculatedItemsJCW.getCalculatedItemsFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_itm;
    }

    /**
     * Sends an empty argument array to slot 200, so the release loop that follows runs zero times.
     */
    @Override
    public void delete() throws ComJniException {
        Variant[] args = new Variant[]{};
        vtblCall(200, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 204. The four drag flags after it follow at 212, 220, 228 and 236,
     * each with its setter 4 higher.
     */
    @Override
    public boolean getDragToColumn() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(204, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 208.
     */
    @Override
    public void setDragToColumn(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(208, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 212.
     */
    @Override
    public boolean getDragToHide() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(212, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 216.
     */
    @Override
    public void setDragToHide(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(216, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 220.
     */
    @Override
    public boolean getDragToPage() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(220, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 224.
     */
    @Override
    public void setDragToPage(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(224, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 228.
     */
    @Override
    public boolean getDragToRow() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(228, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 232.
     */
    @Override
    public void setDragToRow(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(232, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 236, the last of the drag flags.
     */
    @Override
    public boolean getDragToData() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(236, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 240.
     */
    @Override
    public void setDragToData(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(240, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * String read from slot 244. The related getStandardFormula uses a separate pair, 368 and 372.
     */
    @Override
    public String getFormula() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(244, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 248.
     */
    @Override
    public void setFormula(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(248, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Read-only boolean from slot 252.
     */
    @Override
    public boolean getIsCalculated() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(252, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Int read from slot 256. It extracts the result with getInt where getCreator uses toInt, and
     * the out slot is built the same way in both.
     */
    @Override
    public int getMemoryUsed() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(256, args, IPivotField.IID);
        int loc_int = args[0].getInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Boolean read from slot 260.
     */
    @Override
    public boolean getServerBased() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(260, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 264.
     */
    @Override
    public void setServerBased(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(264, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Sends two inputs in order to slot 268: order as an int with type code 3, then field as a
     * String with type code 8. The array has no out slot.
     */
    @Override
    public void autoSort(int order, String field) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(order, (short) 3, false), new Variant(field, (short) 8, false)};
        vtblCall(268, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Sends four inputs to slot 272 in the order type, range, count, field. Swapping any of the
     * three ints would compile, but the values would reach the wrong argument positions.
     */
    @Override
    public void autoShow(int type, int range, int count, String field) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(type, (short) 3, false), new Variant(range, (short) 3, false), new Variant(count, (short) 3, false), new Variant(field, (short) 8, false)};
        vtblCall(272, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Int read from slot 276 using getInt. It is one of six consecutive read-only getters, slots
     * 276 to 296, that follow autoShow.
     */
    @Override
    public int getAutoSortOrder() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(276, args, IPivotField.IID);
        int loc_int = args[0].getInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * String read from slot 280.
     */
    @Override
    public String getAutoSortField() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(280, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * Int read from slot 284.
     */
    @Override
    public int getAutoShowType() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(284, args, IPivotField.IID);
        int loc_int = args[0].getInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Int read from slot 288.
     */
    @Override
    public int getAutoShowRange() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(288, args, IPivotField.IID);
        int loc_int = args[0].getInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Int read from slot 292.
     */
    @Override
    public int getAutoShowCount() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(292, args, IPivotField.IID);
        int loc_int = args[0].getInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * String read from slot 296, the last of the six read-only getters.
     */
    @Override
    public String getAutoShowField() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(296, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * Boolean read from slot 300.
     */
    @Override
    public boolean getLayoutBlankLine() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(300, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 304.
     */
    @Override
    public void setLayoutBlankLine(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(304, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Int read from slot 308 via toInt.
     */
    @Override
    public int getLayoutSubtotalLocation() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(308, args, IPivotField.IID);
        int loc_int = args[0].toInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Int write to slot 312.
     */
    @Override
    public void setLayoutSubtotalLocation(int theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 3, false)};
        vtblCall(312, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 316.
     */
    @Override
    public boolean getLayoutPageBreak() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(316, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 320.
     */
    @Override
    public void setLayoutPageBreak(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(320, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Int read from slot 324.
     */
    @Override
    public int getLayoutForm() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(324, args, IPivotField.IID);
        int loc_int = args[0].toInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Int write to slot 328.
     */
    @Override
    public void setLayoutForm(int theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 3, false)};
        vtblCall(328, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * String read from slot 332.
     */
    @Override
    public String getSubtotalName() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(332, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 336.
     */
    @Override
    public void setSubtotalName(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(336, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * String read from slot 340.
     */
    @Override
    public String getCaption() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(340, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 344.
     */
    @Override
    public void setCaption(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(344, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 348.
     */
    @Override
    public boolean getDrilledDown() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(348, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 352.
     */
    @Override
    public void setDrilledDown(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(352, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Slot 356 returns a cube field, detached and wrapped by CubeFieldJCW with addRef false.
     */
    @Override
    public CubeField getCubeField() throws ComJniException {
        CubeField loc_fld = null;
        Variant[] args = new Variant[]{new Variant(loc_fld, true)};
        vtblCall(356, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_fld = CubeFieldJCW.getCubeFieldFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_fld;
    }

    /**
     * String read from slot 360. It sits apart from the Variant-typed getCurrentPage at 56.
     */
    @Override
    public String getCurrentPageName() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(360, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 364.
     */
    @Override
    public void setCurrentPageName(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(364, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * String read from slot 368.
     */
    @Override
    public String getStandardFormula() throws ComJniException {
        String loc_str = null;
        Variant[] args = new Variant[]{new Variant(loc_str, (short) 8, true)};
        vtblCall(368, args, IPivotField.IID);
        loc_str = args[0].getString();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_str;
    }

    /**
     * String write to slot 372.
     */
    @Override
    public void setStandardFormula(String theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 8, false)};
        vtblCall(372, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Variant read from slot 376, out slot at args[0].
     */
    @Override
    public Variant getHiddenItemsList() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(376, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Variant write to slot 380, wrapped by createVTblVArg.
     */
    @Override
    public void setHiddenItemsList(Variant theExecution) throws ComJniException {
        Variant[] args = new Variant[]{createVTblVArg(theExecution)};
        vtblCall(380, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 384.
     */
    @Override
    public boolean getDatabaseSort() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(384, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 388.
     */
    @Override
    public void setDatabaseSort(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(388, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Read-only boolean from slot 392.
     */
    @Override
    public boolean getIsMemberProperty() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(392, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Slot 396 returns a pivot field, the third accessor wrapped through PivotFieldJCW.
     */
    @Override
    public PivotField getPropertyParentField() throws ComJniException {
        PivotField loc_prv = null;
        Variant[] args = new Variant[]{new Variant(loc_prv, true)};
        vtblCall(396, args, IPivotField.IID);
        int pUnk = args[0].detachUnknownPtr();
        loc_prv = PivotFieldJCW.getPivotFieldFromComPtr(pUnk, false);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_prv;
    }

    /**
     * Int read from slot 400 via getInt.
     */
    @Override
    public int getPropertyOrder() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(0, (short) 3, true)};
        vtblCall(400, args, IPivotField.IID);
        int loc_int = args[0].getInt();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_int;
    }

    /**
     * Int write to slot 404.
     */
    @Override
    public void setPropertyOrder(int theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, (short) 3, false)};
        vtblCall(404, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Boolean read from slot 408.
     */
    @Override
    public boolean getEnableItemSelection() throws ComJniException {
        Variant[] args = new Variant[]{new Variant(false, true)};
        vtblCall(408, args, IPivotField.IID);
        boolean loc_bln = args[0].getBoolean();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return loc_bln;
    }

    /**
     * Boolean write to slot 412.
     */
    @Override
    public void setEnableItemSelection(boolean theExecution) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(theExecution, false)};
        vtblCall(412, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Variant read from slot 416. It is separate from getCurrentPage at 56 and getCurrentPageName
     * at 360.
     */
    @Override
    public Variant getCurrentPageList() throws ComJniException {
        Variant ret_vnt = new Variant();
        Variant[] args = new Variant[]{new Variant(ret_vnt, true)};
        vtblCall(416, args, IPivotField.IID);
        ret_vnt = args[0].getVariant();
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
        return ret_vnt;
    }

    /**
     * Variant write to slot 420.
     */
    @Override
    public void setCurrentPageList(Variant theExecution) throws ComJniException {
        Variant[] args = new Variant[]{createVTblVArg(theExecution)};
        vtblCall(420, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * Sends the item as a String first, then createNoParam in the position slot, so this call and
     * the two-argument form both reach slot 424.
     */
    @Override
    public void addPageItem(String itm) throws ComJniException {
        Variant pos_vnt = Variant.createNoParam();
        Variant[] args = new Variant[]{new Variant(itm, (short) 8, false), createVTblVArg(pos_vnt)};
        vtblCall(424, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

    /**
     * The caller's pos goes second, wrapped by createVTblVArg. It is the only trailing optional
     * argument in the class, since the other shorter overloads leave out the first argument.
     */
    @Override
    public void addPageItem(String itm, Variant pos) throws ComJniException {
        Variant[] args = new Variant[]{new Variant(itm, (short) 8, false), createVTblVArg(pos)};
        vtblCall(424, args, IPivotField.IID);
        for (int counter = 0; counter < args.length; counter++) {
            args[counter].release();
        }
    }

}
