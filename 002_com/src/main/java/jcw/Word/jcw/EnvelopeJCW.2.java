package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Every method here is an overload of insert2000. The overloads differ only in how many leading
 * arguments the caller supplies, from 6 up to 13, and all of them call the same vtable slot. Each
 * in/out parameter is a holder array: only element 0 is read before the call, and only element 0
 * is written after it.
 */
public class EnvelopeJCW extends IDispatchJCW
    implements Envelope, IDispatch
{

    // Each overload passes 18 arguments to vtable slot 160; missing optional
    // arguments are sent as "no param", null in/out arrays as an empty VT_VARIANT (12).

    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders) throws ComJniException
    {
        // Entry k of arg carries the k-th named parameter, so the entries must stay in the COM
        // method's parameter order. With 6 supplied values, 12 no-param markers follow to make up
        // 18. A non-null holder must have at least one element, or reading [0] throws
        // ArrayIndexOutOfBoundsException before any native call is made. Passing null does not
        // omit the argument. It sends an empty type-12 variant, which is not the same as the
        // no-param marker used for the trailing entries.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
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
        // If this throws ComJniException, neither the copy-back nor the release loop below runs.
        // The caller's holders then keep their input values, and the arg variants are left
        // unreleased.
        vtblCall(160, arg, Envelope.IID);
        // Each copy-back reads the same index its argument was built into. For a null holder there
        // is nowhere to write, so that entry's result is dropped.
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        // All 18 entries are released, including the no-param and type-12 ones, and only after
        // every result has been copied out. Releasing earlier would leave getVariant reading from
        // released variants.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Same as the six-argument overload, plus paramTwoRowInHorzFeeder in entry 6: 7 supplied
     * values and 11 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder) throws ComJniException
    {
        // Adding a parameter turns one trailing no-param marker into a named entry, so the array
        // length stays at 18. Changing that length would change what the call at slot 160
        // receives.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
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
        // Same slot and interface id as every overload. Overloads differ only in how many of the
        // 18 entries carry caller values.
        vtblCall(160, arg, Envelope.IID);
        // Copy-back covers indexes 0 to 6, one for each named parameter. Entries 7 to 17 hold no
        // caller value and are never read back.
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        // Runs only after all seven results are copied out, and it is skipped entirely if the call
        // throws.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramImageStamp in entry 7: 8 supplied values and 10 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp) throws ComJniException
    {
        // The copy-back below reads arg[7] for paramImageStamp. Any reordering here must be
        // matched there, or results land in the wrong holder.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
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
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        // Releases after copy-back, as in the overloads above.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramTowards in entry 8: 9 supplied values and 9 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards) throws ComJniException
    {
        // Holders are still taken positionally: a null in any position sends a type-12 variant
        // there, and later parameters keep their own indexes.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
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
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramLeftRightShift in entry 9: 10 supplied values and 8 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift) throws ComJniException
    {
        // paramLeftRightShift goes in entry 9 and is read back from arg[9]. The two indexes have
        // to agree.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramUpDownShift in entry 10: 11 supplied values and 7 no-param markers make 18.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift,
                           Variant[] paramUpDownShift) throws ComJniException
    {
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            paramUpDownShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramUpDownShift[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        if (paramUpDownShift!=null) paramUpDownShift[0] = arg[10].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * Adds paramFIMA in entry 11: 12 supplied values and 6 no-param markers make 18. paramFIMA is
     * a different argument from paramPrintFIMA, which stays in entry 1, and each is copied back
     * from its own index.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift,
                           Variant[] paramUpDownShift,
                           Variant[] paramFIMA) throws ComJniException
    {
        // Entry 1 is paramPrintFIMA and entry 11 is paramFIMA. Swapping them would send each value
        // to the other's position.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            paramUpDownShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramUpDownShift[0], true),
            paramFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFIMA[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        if (paramUpDownShift!=null) paramUpDownShift[0] = arg[10].getVariant();
        if (paramFIMA!=null) paramFIMA[0] = arg[11].getVariant();
        for (int i=0; i<arg.length; i++) arg[i].release();
    }

    /**
     * This is the widest overload: 13 supplied values, with paramAdditionalRows in entry 12, and 5
     * no-param markers make 18. Entries 13 to 17 are always sent as no-param, because no overload
     * here lets a caller fill them.
     */
    public void insert2000(Variant[] paramPrintBarCode,
                           Variant[] paramPrintFIMA,
                           Variant[] paramMailStop,
                           Variant[] paramAddFormNote,
                           Variant[] paramFeedFromSide,
                           Variant[] paramVertFeeders,
                           Variant[] paramTwoRowInHorzFeeder,
                           Variant[] paramImageStamp,
                           Variant[] paramTowards,
                           Variant[] paramLeftRightShift,
                           Variant[] paramUpDownShift,
                           Variant[] paramFIMA,
                           Variant[] paramAdditionalRows) throws ComJniException
    {
        // A holder that is non-null but has length zero fails on [0] here, before any native call.
        final Variant[] arg = new Variant[] {
            paramPrintBarCode==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintBarCode[0], true),
            paramPrintFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramPrintFIMA[0], true),
            paramMailStop==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramMailStop[0], true),
            paramAddFormNote==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAddFormNote[0], true),
            paramFeedFromSide==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFeedFromSide[0], true),
            paramVertFeeders==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramVertFeeders[0], true),
            paramTwoRowInHorzFeeder==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTwoRowInHorzFeeder[0], true),
            paramImageStamp==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramImageStamp[0], true),
            paramTowards==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramTowards[0], true),
            paramLeftRightShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramLeftRightShift[0], true),
            paramUpDownShift==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramUpDownShift[0], true),
            paramFIMA==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramFIMA[0], true),
            paramAdditionalRows==null?new Variant((NativeMemory) null, (short) 12):new Variant(paramAdditionalRows[0], true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true),
            new Variant(Variant.createNoParam(), true)
        };
        // If this throws, the holders keep their input values and nothing is released.
        vtblCall(160, arg, Envelope.IID);
        if (paramPrintBarCode!=null) paramPrintBarCode[0] = arg[0].getVariant();
        if (paramPrintFIMA!=null) paramPrintFIMA[0] = arg[1].getVariant();
        if (paramMailStop!=null) paramMailStop[0] = arg[2].getVariant();
        if (paramAddFormNote!=null) paramAddFormNote[0] = arg[3].getVariant();
        if (paramFeedFromSide!=null) paramFeedFromSide[0] = arg[4].getVariant();
        if (paramVertFeeders!=null) paramVertFeeders[0] = arg[5].getVariant();
        if (paramTwoRowInHorzFeeder!=null) paramTwoRowInHorzFeeder[0] = arg[6].getVariant();
        if (paramImageStamp!=null) paramImageStamp[0] = arg[7].getVariant();
        if (paramTowards!=null) paramTowards[0] = arg[8].getVariant();
        if (paramLeftRightShift!=null) paramLeftRightShift[0] = arg[9].getVariant();
        if (paramUpDownShift!=null) paramUpDownShift[0] = arg[10].getVariant();
        if (paramFIMA!=null) paramFIMA[0] = arg[11].getVariant();
        // The last copy-back index is 12. Entries 13 to 17 hold no caller value and are only
        // released.
        if (paramAdditionalRows!=null) paramAdditionalRows[0] = arg[12].getVariant();
        // Releases all 18 entries after the thirteen results have been copied out.
        for (int i=0; i<arg.length; i++) arg[i].release();
    }
}
