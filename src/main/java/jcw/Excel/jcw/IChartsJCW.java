/*
 * Wraps a COM charts-collection interface so that Java callers can invoke its members through
 * fixed vtable slots. Static factories turn a raw pointer or an IUnknown into an instance and
 * return null for a zero pointer or a null reference. The constructors hand the pointer, an
 * interface id and a weak-reference flag to IDispatchJCW. Each member builds a Variant array in
 * the slot's argument order, calls vtblCall with a slot number and ICharts.IID, reads any out
 * value, and then releases every array element. Overloads with fewer parameters pad the missing
 * trailing optional arguments with one no-parameter Variant, so every call to a given slot passes
 * the same argument count.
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
import jcw.Excel.Chart;
import jcw.Excel.HPageBreaks;
import jcw.Excel.ICharts;
import jcw.Excel.VPageBreaks;

/**
 * Declares no fields of its own, so the interface pointer and reference state live in
 * IDispatchJCW. Slot numbers rise in steps of four from 28 to 104, one slot per member name, and
 * overloads of one name share a slot.
 */
public class IChartsJCW extends IDispatchJCW implements ICharts, IDispatch
{
    //*****************************************************
    // External Methods
    //*****************************************************
    public static ICharts getIChartsFromComPtr(int vPtr, boolean bWeakReference)
        throws ComJniException
    {
        // A zero pointer yields null rather than a wrapper, so callers must check for null before
        // use; any other pointer goes to the two-argument constructor with the weak flag passed
        // through unchanged.
        return (vPtr == 0) ? null : new IChartsJCW(vPtr, bWeakReference);
    }

    public static ICharts getIChartsFromComPtr(int vPtr)
        throws ComJniException
    {
        // Goes through the constructor that supplies ICharts.IID, so the base class receives the
        // interface id explicitly; zero again maps to null.
        return (vPtr == 0) ? null : new IChartsJCW(vPtr);
    }

    public static ICharts getIChartsFromUnknown(IUnknown vUnknown)
        throws ComJniException
    {
        // A null IUnknown returns null; otherwise the base class receives the unknown together
        // with ICharts.IID.
        return (vUnknown == null) ? null : new IChartsJCW(vUnknown);
    }

    public static ICharts convertComPtrToICharts(int vPtr, boolean bWeakReference)
        throws ComJniException
    {
        // Passes true as the pre-queried argument, which selects the three-argument constructor
        // that forwards ICharts.IID along with the caller's weak-reference flag.
        return (vPtr == 0) ? null : new IChartsJCW(vPtr, true, bWeakReference);
    }

    //*****************************************************
    // Constructors
    //*****************************************************
    protected IChartsJCW(int vPtr, boolean bWeakReference)
        throws ComJniException
    {
        // Unlike the other pointer constructors, this one passes no interface id to the base
        // class, only the pointer and the weak flag.
        super(vPtr, bWeakReference);
    }

    protected IChartsJCW(int vPtr)
        throws ComJniException
    {
        super(vPtr, ICharts.IID);
    }
    /**
     * Passes the caller's interface id instead of ICharts.IID.
     */
    protected IChartsJCW(int vPtr, Guid guid_iid)
        throws ComJniException
    {
        super(vPtr, guid_iid);
    }

    protected IChartsJCW(IUnknown vUnknown)
        throws ComJniException
    {
        super(vUnknown, ICharts.IID);
    }
    /**
     * Same as the IUnknown constructor above, but with the caller's interface id in place of
     * ICharts.IID.
     */
    protected IChartsJCW(IUnknown vUnknown, Guid guid_iid)
        throws ComJniException
    {
        super(vUnknown, guid_iid);
    }

    /**
     * Reached from convertComPtrToICharts; the super call forwards the pointer, ICharts.IID and
     * the weak-reference flag.
     */
    protected IChartsJCW(int vPtr, boolean bPreQueried, boolean  bWeakReference)
        throws ComJniException
    {
        super(vPtr, ICharts.IID, bWeakReference);
    }
    protected IChartsJCW(int vPtr, Guid guid_iid, boolean  bWeakReference)
        throws ComJniException
    {
        super(vPtr, guid_iid, bWeakReference);
    }

    /**
     * Slot 28 takes a single out argument: the Variant built from a null Application with the flag
     * true. After the call, the pointer left in that Variant is wrapped through Application's
     * factory with the weak flag false.
     */
    public Application getApplication() throws ComJniException
    {
        Application fdJCW_result = null;
        Variant[] args = {new Variant(fdJCW_result, true)};
        vtblCall(28/*0x1c*/, args, ICharts.IID);
        // The pointer is taken out of args[0] before the release loop below, which walks every
        // element of args, including this out slot.
        fdJCW_result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

        // Every Variant built for the call is released here, after its result has been read.
        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Uses the same out-slot form as getCount, an int seed with (short) 3 and true, but reads the
     * value back with toInt rather than getInt.
     */
    public int getCreator() throws ComJniException
    {
        int fdJCW_result = 0;
        Variant[] args = {new Variant(fdJCW_result, (short) 3, true)};
        vtblCall(32/*0x20*/, args, ICharts.IID);
        fdJCW_result = args[0].toInt();

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * The slot-36 result is wrapped only as a plain IDispatch through IDispatchJCW, so callers get
     * no more specific type.
     */
    public IDispatch getParent() throws ComJniException
    {
        IDispatch fdJCW_result = null;
        Variant[] args = {new Variant(fdJCW_result, true)};
        vtblCall(36/*0x24*/, args, ICharts.IID);
        fdJCW_result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * All three optional positions receive the same no-parameter Variant. The fourth element is
     * the out slot for the new Chart, which is why the result is read from index 3 in every add
     * overload.
     */
    public Chart add() throws ComJniException
    {
        Variant fdJCW_Before = Variant.createNoParam();
        Chart fdJCW_result = null;
        Variant[] args = {createVTblVArg(fdJCW_Before), createVTblVArg(fdJCW_Before), createVTblVArg(fdJCW_Before), new Variant(fdJCW_result, true)};
        vtblCall(40/*0x28*/, args, ICharts.IID);
        fdJCW_result = Chart.getChartFromComPtr(args[3].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Before comes from the caller; the After and Count positions share one no-parameter Variant,
     * which is named after the first omitted argument.
     */
    public Chart add(Variant fd_Before) throws ComJniException
    {
        Variant fdJCW_After = Variant.createNoParam();
        Chart fdJCW_result = null;
        Variant[] args = {createVTblVArg(fd_Before), createVTblVArg(fdJCW_After), createVTblVArg(fdJCW_After), new Variant(fdJCW_result, true)};
        vtblCall(40/*0x28*/, args, ICharts.IID);
        fdJCW_result = Chart.getChartFromComPtr(args[3].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Only the Count position is padded, so the array is [Before, After, noParam, out].
     */
    public Chart add(Variant fd_Before, Variant fd_After) throws ComJniException
    {
        Variant fdJCW_Count = Variant.createNoParam();
        Chart fdJCW_result = null;
        Variant[] args = {createVTblVArg(fd_Before), createVTblVArg(fd_After), createVTblVArg(fdJCW_Count), new Variant(fdJCW_result, true)};
        vtblCall(40/*0x28*/, args, ICharts.IID);
        fdJCW_result = Chart.getChartFromComPtr(args[3].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Full form of slot 40. The shorter add overloads produce the same four-element shape; for
     * example, add(x) sends [x, noParam, noParam, out].
     */
    public Chart add(Variant fd_Before, Variant fd_After, Variant fd_Count) throws ComJniException
    {
        Chart fdJCW_result = null;
        Variant[] args = {createVTblVArg(fd_Before), createVTblVArg(fd_After), createVTblVArg(fd_Count), new Variant(fdJCW_result, true)};
        vtblCall(40/*0x28*/, args, ICharts.IID);
        fdJCW_result = Chart.getChartFromComPtr(args[3].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Slot 44 takes two optional positions plus a trailing Variant(1024) and returns nothing, so
     * no out slot is built and nothing is read after the call.
     */
    public void copy() throws ComJniException
    {
        Variant fdJCW_Before = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fdJCW_Before), createVTblVArg(fdJCW_Before), new Variant(1024)};
        vtblCall(44/*0x2c*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Before comes from the caller and After is padded, giving [Before, noParam, 1024].
     */
    public void copy(Variant fd_Before) throws ComJniException
    {
        Variant fdJCW_After = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_Before), createVTblVArg(fdJCW_After), new Variant(1024)};
        vtblCall(44/*0x2c*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Full form of slot 44: both caller Variants, then the Variant(1024).
     */
    public void copy(Variant fd_Before, Variant fd_After) throws ComJniException
    {
        Variant[] args = {createVTblVArg(fd_Before), createVTblVArg(fd_After), new Variant(1024)};
        vtblCall(44/*0x2c*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 48 fills the same kind of int out slot as getCreator, and the result is read with
     * getInt after the call.
     */
    public int getCount() throws ComJniException
    {
        int fdJCW_result = 0;
        Variant[] args = {new Variant(fdJCW_result, (short) 3, true)};
        vtblCall(48/*0x30*/, args, ICharts.IID);
        fdJCW_result = args[0].getInt();

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Sends only the Variant(1024) argument that the copy, move, select and print members also
     * append.
     */
    public void delete() throws ComJniException
    {
        Variant[] args = {new Variant(1024)};
        vtblCall(52/*0x34*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Calls slot 56 with an empty argument array, so the release loop after it runs zero times.
     */
    public void _Dummy7() throws ComJniException
    {
        Variant[] args = {};
        vtblCall(56/*0x38*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * The index Variant goes first and the out slot second, so the result is detached from
     * args[1]. The index is passed as given, with no range or type check on the Java side.
     */
    public IDispatch getItem(Variant fd_Index) throws ComJniException
    {
        IDispatch fdJCW_result = null;
        Variant[] args = {createVTblVArg(fd_Index), new Variant(fdJCW_result, true)};
        vtblCall(60/*0x3c*/, args, ICharts.IID);
        fdJCW_result = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Same argument layout as copy, on slot 64: two padded optional positions, then the
     * Variant(1024).
     */
    public void move() throws ComJniException
    {
        Variant fdJCW_Before = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fdJCW_Before), createVTblVArg(fdJCW_Before), new Variant(1024)};
        vtblCall(64/*0x40*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * After is padded, giving [Before, noParam, 1024].
     */
    public void move(Variant fd_Before) throws ComJniException
    {
        Variant fdJCW_After = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_Before), createVTblVArg(fdJCW_After), new Variant(1024)};
        vtblCall(64/*0x40*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Full form of slot 64.
     */
    public void move(Variant fd_Before, Variant fd_After) throws ComJniException
    {
        Variant[] args = {createVTblVArg(fd_Before), createVTblVArg(fd_After), new Variant(1024)};
        vtblCall(64/*0x40*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * The slot-68 result is wrapped only as an IUnknown through IUnknownJCW, with the weak flag
     * false.
     */
    public IUnknown get_NewEnum() throws ComJniException
    {
        IUnknown fdJCW_result = null;
        Variant[] args = {new Variant(fdJCW_result, true)};
        vtblCall(68/*0x44*/, args, ICharts.IID);
        fdJCW_result = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Slot 72 takes seven optional positions and the trailing Variant(1024), eight elements in
     * all; here all seven positions share one no-parameter Variant.
     */
    public void _PrintOut() throws ComJniException
    {
        Variant fdJCW_From = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * From comes from the caller, and the six remaining positions share the Variant named after
     * To.
     */
    public void _PrintOut(Variant fd_From) throws ComJniException
    {
        Variant fdJCW_To = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * From and To come from the caller; positions three to seven are padded with one no-parameter
     * Variant.
     */
    public void _PrintOut(Variant fd_From, Variant fd_To) throws ComJniException
    {
        Variant fdJCW_Copies = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * For example, _PrintOut(a, b, c) sends [a, b, c, noParam, noParam, noParam, noParam, 1024],
     * still eight elements.
     */
    public void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies) throws ComJniException
    {
        Variant fdJCW_Preview = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fdJCW_Preview), createVTblVArg(fdJCW_Preview), createVTblVArg(fdJCW_Preview), createVTblVArg(fdJCW_Preview), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Four caller Variants, three padded positions, then the Variant(1024).
     */
    public void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview) throws ComJniException
    {
        Variant fdJCW_ActivePrinter = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fdJCW_ActivePrinter), createVTblVArg(fdJCW_ActivePrinter), createVTblVArg(fdJCW_ActivePrinter), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Only PrintToFile and Collate are padded, so six and seven share one no-parameter Variant.
     */
    public void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview, Variant fd_ActivePrinter) throws ComJniException
    {
        Variant fdJCW_PrintToFile = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fd_ActivePrinter), createVTblVArg(fdJCW_PrintToFile), createVTblVArg(fdJCW_PrintToFile), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Only the Collate position is padded.
     */
    public void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview, Variant fd_ActivePrinter, Variant fd_PrintToFile) throws ComJniException
    {
        Variant fdJCW_Collate = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fd_ActivePrinter), createVTblVArg(fd_PrintToFile), createVTblVArg(fdJCW_Collate), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Full form of slot 72: all seven caller Variants in order, then the Variant(1024).
     */
    public void _PrintOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview, Variant fd_ActivePrinter, Variant fd_PrintToFile, Variant fd_Collate) throws ComJniException
    {
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fd_ActivePrinter), createVTblVArg(fd_PrintToFile), createVTblVArg(fd_Collate), new Variant(1024)};
        vtblCall(72/*0x48*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Slot 76 takes one optional position, padded here with a no-parameter Variant, followed by
     * the Variant(1024).
     */
    public void printPreview() throws ComJniException
    {
        Variant fdJCW_EnableChanges = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fdJCW_EnableChanges), new Variant(1024)};
        vtblCall(76/*0x4c*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Passes the caller's Variant in the single optional position ahead of the Variant(1024).
     */
    public void printPreview(Variant fdJCW_EnableChanges) throws ComJniException
    {
        Variant[] args = {createVTblVArg(fdJCW_EnableChanges), new Variant(1024)};
        vtblCall(76/*0x4c*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Same two-element shape as printPreview, on slot 80, with the optional position padded.
     */
    public void select() throws ComJniException
    {
        Variant fdJCW_Replace = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fdJCW_Replace), new Variant(1024)};
        vtblCall(80/*0x50*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Passes the caller's Variant in the single optional position ahead of the Variant(1024).
     */
    public void select(Variant fdJCW_Replace) throws ComJniException
    {
        Variant[] args = {createVTblVArg(fdJCW_Replace), new Variant(1024)};
        vtblCall(80/*0x50*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Wraps the slot-84 result through HPageBreaksJCW's factory from this package, with the weak
     * flag false.
     */
    public HPageBreaks getHPageBreaks() throws ComJniException
    {
        HPageBreaks fdJCW_result = null;
        Variant[] args = {new Variant(fdJCW_result, true)};
        vtblCall(84/*0x54*/, args, ICharts.IID);
        fdJCW_result = HPageBreaksJCW.getHPageBreaksFromComPtr(args[0].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Same pattern as getHPageBreaks on slot 88, wrapped through VPageBreaksJCW.
     */
    public VPageBreaks getVPageBreaks() throws ComJniException
    {
        VPageBreaks fdJCW_result = null;
        Variant[] args = {new Variant(fdJCW_result, true)};
        vtblCall(88/*0x58*/, args, ICharts.IID);
        fdJCW_result = VPageBreaksJCW.getVPageBreaksFromComPtr(args[0].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Unlike the members that append Variant(1024) last, this one puts it first and the out slot
     * second. The result is therefore read from args[1] with getVariant, seeded from an empty
     * Variant.
     */
    public Variant getVisible() throws ComJniException
    {
        Variant fdJCW_result = new Variant();
        Variant[] args = {new Variant(1024), new Variant(fdJCW_result, true)};
        vtblCall(92/*0x5c*/, args, ICharts.IID);
        fdJCW_result = args[1].getVariant();

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Mirrors the argument order of getVisible on slot 96: the Variant(1024) first, then the
     * caller's value. Nothing is read back.
     */
    public void setVisible(Variant fdJCW_result) throws ComJniException
    {
        Variant[] args = {new Variant(1024), createVTblVArg(fdJCW_result)};
        vtblCall(96/*0x60*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Same shape as getItem, but on slot 100: the item Variant first, then the IDispatch out slot
     * read from args[1].
     */
    public IDispatch get_Default(Variant fd_Item) throws ComJniException
    {
        IDispatch fdJCW_result = null;
        Variant[] args = {createVTblVArg(fd_Item), new Variant(fdJCW_result, true)};
        vtblCall(100/*0x64*/, args, ICharts.IID);
        fdJCW_result = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);

        for (int i = 0; i < args.length; i++)
            args[i].release();

        return fdJCW_result;
    }

    /**
     * Slot 104 has eight optional positions, one more than _PrintOut's slot 72, plus the
     * Variant(1024), so every printOut overload sends nine elements.
     */
    public void printOut() throws ComJniException
    {
        Variant fdJCW_From = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), createVTblVArg(fdJCW_From), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * From comes from the caller, and the seven remaining positions share the Variant named after
     * To.
     */
    public void printOut(Variant fd_From) throws ComJniException
    {
        Variant fdJCW_To = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), createVTblVArg(fdJCW_To), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * From and To come from the caller; positions three to eight share one padding Variant.
     */
    public void printOut(Variant fd_From, Variant fd_To) throws ComJniException
    {
        Variant fdJCW_Copies = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), createVTblVArg(fdJCW_Copies), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * For example, printOut(a, b, c) sends [a, b, c, then five copies of the no-parameter Variant,
     * then 1024].
     */
    public void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies) throws ComJniException
    {
        Variant fdJCW_Preview = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fdJCW_Preview), createVTblVArg(fdJCW_Preview), createVTblVArg(fdJCW_Preview), createVTblVArg(fdJCW_Preview), createVTblVArg(fdJCW_Preview), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Four caller Variants, four padded positions, then the Variant(1024).
     */
    public void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview) throws ComJniException
    {
        Variant fdJCW_ActivePrinter = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fdJCW_ActivePrinter), createVTblVArg(fdJCW_ActivePrinter), createVTblVArg(fdJCW_ActivePrinter), createVTblVArg(fdJCW_ActivePrinter), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * PrintToFile, Collate and PrToFileName are padded with one shared no-parameter Variant.
     */
    public void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview, Variant fd_ActivePrinter) throws ComJniException
    {
        Variant fdJCW_PrintToFile = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fd_ActivePrinter), createVTblVArg(fdJCW_PrintToFile), createVTblVArg(fdJCW_PrintToFile), createVTblVArg(fdJCW_PrintToFile), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Collate and PrToFileName are padded.
     */
    public void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview, Variant fd_ActivePrinter, Variant fd_PrintToFile) throws ComJniException
    {
        Variant fdJCW_Collate = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fd_ActivePrinter), createVTblVArg(fd_PrintToFile), createVTblVArg(fdJCW_Collate), createVTblVArg(fdJCW_Collate), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Only the last optional position, PrToFileName, is padded.
     */
    public void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview, Variant fd_ActivePrinter, Variant fd_PrintToFile, Variant fd_Collate) throws ComJniException
    {
        Variant fdJCW_PrToFileName = Variant.createNoParam();
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fd_ActivePrinter), createVTblVArg(fd_PrintToFile), createVTblVArg(fd_Collate), createVTblVArg(fdJCW_PrToFileName), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

    /**
     * Full form of slot 104: all eight caller Variants in order, then the Variant(1024).
     */
    public void printOut(Variant fd_From, Variant fd_To, Variant fd_Copies, Variant fd_Preview, Variant fd_ActivePrinter, Variant fd_PrintToFile, Variant fd_Collate, Variant fd_PrToFileName) throws ComJniException
    {
        Variant[] args = {createVTblVArg(fd_From), createVTblVArg(fd_To), createVTblVArg(fd_Copies), createVTblVArg(fd_Preview), createVTblVArg(fd_ActivePrinter), createVTblVArg(fd_PrintToFile), createVTblVArg(fd_Collate), createVTblVArg(fd_PrToFileName), new Variant(1024)};
        vtblCall(104/*0x68*/, args, ICharts.IID);

        for (int i = 0; i < args.length; i++)
            args[i].release();
    }

}
