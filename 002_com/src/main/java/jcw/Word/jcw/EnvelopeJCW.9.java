package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Binds the Envelope interface through IDispatchJCW. The four insert overloads all make one native
 * call. They take 18, 19, 20 or 21 caller slots, and the rest of the fixed 28 are sent as no-param
 * values.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope , IDispatch
{

    /**
     * This form fills 18 caller slots, 0 to 17, and each parameter goes to the index equal to its
     * position. Every parameter is an in/out holder. Only element [0] is read before the call, and
     * only element [0] is overwritten after it. A null holder sends a placeholder and gets nothing
     * back. A non-null holder of length zero throws ArrayIndexOutOfBoundsException while args is
     * being built, before vtblCall runs.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar) throws ComJniException
    {
        // The length stays 28 in every overload, whatever the parameter count. Only the split
        // between caller slots and no-param slots moves.
        Variant[] args = new Variant[28];
        // A null holder means the caller leaves this slot out. The slot then gets a Variant with
        // no native memory and type code 12, the same pattern used for every absent caller
        // argument in this class.
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        // No parameter in this overload maps to slots 18 to 27, so they get
        // Variant.createNoParam() values. 28 minus the 18 caller slots gives these 10 trailing
        // entries.
        args[18] = new Variant(Variant.createNoParam(), true);
        args[19] = new Variant(Variant.createNoParam(), true);
        args[20] = new Variant(Variant.createNoParam(), true);
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // All four overloads make this same call: slot 248, the Envelope IID, and a 28-entry args
        // array. They differ only in how many leading slots come from the caller. If the slot, the
        // IID or the array length changes in one overload but not the others, the overloads stop
        // describing the same call.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        // Out values are copied back only after vtblCall returns, and only into holders that were
        // non-null going in. A slot that carried a placeholder is never read back. Each holder is
        // written from the same index it was sent in, so reordering these statements changes
        // nothing, but changing an index hands a caller another slot's value.
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        // Release comes last, after every out value has been read from args. The loop releases all
        // 28 entries, placeholders and no-param values included. Every index must therefore hold a
        // Variant by this point, or the loop throws NullPointerException.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

    /**
     * This is the 18-parameter form plus xFimaVar, which is sent in slot 18 and read back from
     * slot 18. All other slots are handled exactly as in that form.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar) throws ComJniException
    {
        // Still 28 entries. One more caller slot here means one fewer no-param slot.
        Variant[] args = new Variant[28];
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        // xFimaVar is the only slot this overload adds. A null holder gets the same type-12
        // placeholder as the other absent arguments.
        if(xFimaVar != null)
            args[18] = new Variant(xFimaVar[0], true);
        else
            args[18] = new Variant((NativeMemory)null, (short)12);
        // Nine no-param slots remain, 19 to 27: 28 minus 19 caller slots.
        args[19] = new Variant(Variant.createNoParam(), true);
        args[20] = new Variant(Variant.createNoParam(), true);
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // This is the same slot and IID as the other overloads. Only slot 18 differs, carrying the
        // caller's xFimaVar or a placeholder instead of a no-param value.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        // Slot 18 is read back only when xFimaVar was non-null, which matches how the slot was
        // filled above.
        if(xFimaVar != null)
            xFimaVar[0] = args[18].getVariant();
        // Releases all 28 entries, including slot 18, after every out value has been read.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

    /**
     * This is the 19-parameter form plus yFimaVar, sent in slot 19 and read back from slot 19.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar, Variant[] yFimaVar) throws ComJniException
    {
        Variant[] args = new Variant[28];
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        if(xFimaVar != null)
            args[18] = new Variant(xFimaVar[0], true);
        else
            args[18] = new Variant((NativeMemory)null, (short)12);
        // yFimaVar follows the same null rule as every other holder: a type-12 placeholder goes
        // out and nothing comes back.
        if(yFimaVar != null)
            args[19] = new Variant(yFimaVar[0], true);
        else
            args[19] = new Variant((NativeMemory)null, (short)12);
        // Eight no-param slots remain, 20 to 27: 28 minus 20 caller slots.
        args[20] = new Variant(Variant.createNoParam(), true);
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // This is the same call as the other overloads. Slots 18 and 19 carry the caller's
        // xFimaVar and yFimaVar or placeholders.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        if(xFimaVar != null)
            xFimaVar[0] = args[18].getVariant();
        // Slot 19 is copied back only for a non-null yFimaVar holder.
        if(yFimaVar != null)
            yFimaVar[0] = args[19].getVariant();
        // Releases every entry only after all 20 possible out values have been read.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

    /**
     * This is the widest overload, with 21 caller slots, 0 to 20. fOmitReturnAddrVar is last, sent
     * in slot 20 and read back from slot 20. The holder rules are the same as in the narrower
     * forms: null sends a placeholder, and only element [0] is used.
     */
    public void insert(Variant[] manualFeedVar, Variant[] uppercaseVar, Variant[] printBarCodeVar, Variant[] barCodeText, Variant[] fixPostalCodeVar, Variant[] printFimaVar, Variant[] fimaVar, Variant[] faceUpVar, Variant[] fPrintReturnAddrVar, Variant[] rtcAddressVar, Variant[] xReturnVar, Variant[] yReturnVar, Variant[] dBarCodeVar, Variant[] pPrintPostageVar, Variant[] returnAddrVar, Variant[] xReturnPostageVar, Variant[] yReturnPostageVar, Variant[] rtcReturnPostageVar, Variant[] xFimaVar, Variant[] yFimaVar, Variant[] fOmitReturnAddrVar) throws ComJniException
    {
        // Still 28 entries, with 21 taken from the caller.
        Variant[] args = new Variant[28];
        if(manualFeedVar != null)
            args[0] = new Variant(manualFeedVar[0], true);
        else
            args[0] = new Variant((NativeMemory)null, (short)12);
        if(uppercaseVar != null)
            args[1] = new Variant(uppercaseVar[0], true);
        else
            args[1] = new Variant((NativeMemory)null, (short)12);
        if(printBarCodeVar != null)
            args[2] = new Variant(printBarCodeVar[0], true);
        else
            args[2] = new Variant((NativeMemory)null, (short)12);
        if(barCodeText != null)
            args[3] = new Variant(barCodeText[0], true);
        else
            args[3] = new Variant((NativeMemory)null, (short)12);
        if(fixPostalCodeVar != null)
            args[4] = new Variant(fixPostalCodeVar[0], true);
        else
            args[4] = new Variant((NativeMemory)null, (short)12);
        if(printFimaVar != null)
            args[5] = new Variant(printFimaVar[0], true);
        else
            args[5] = new Variant((NativeMemory)null, (short)12);
        if(fimaVar != null)
            args[6] = new Variant(fimaVar[0], true);
        else
            args[6] = new Variant((NativeMemory)null, (short)12);
        if(faceUpVar != null)
            args[7] = new Variant(faceUpVar[0], true);
        else
            args[7] = new Variant((NativeMemory)null, (short)12);
        if(fPrintReturnAddrVar != null)
            args[8] = new Variant(fPrintReturnAddrVar[0], true);
        else
            args[8] = new Variant((NativeMemory)null, (short)12);
        if(rtcAddressVar != null)
            args[9] = new Variant(rtcAddressVar[0], true);
        else
            args[9] = new Variant((NativeMemory)null, (short)12);
        if(xReturnVar != null)
            args[10] = new Variant(xReturnVar[0], true);
        else
            args[10] = new Variant((NativeMemory)null, (short)12);
        if(yReturnVar != null)
            args[11] = new Variant(yReturnVar[0], true);
        else
            args[11] = new Variant((NativeMemory)null, (short)12);
        if(dBarCodeVar != null)
            args[12] = new Variant(dBarCodeVar[0], true);
        else
            args[12] = new Variant((NativeMemory)null, (short)12);
        if(pPrintPostageVar != null)
            args[13] = new Variant(pPrintPostageVar[0], true);
        else
            args[13] = new Variant((NativeMemory)null, (short)12);
        if(returnAddrVar != null)
            args[14] = new Variant(returnAddrVar[0], true);
        else
            args[14] = new Variant((NativeMemory)null, (short)12);
        if(xReturnPostageVar != null)
            args[15] = new Variant(xReturnPostageVar[0], true);
        else
            args[15] = new Variant((NativeMemory)null, (short)12);
        if(yReturnPostageVar != null)
            args[16] = new Variant(yReturnPostageVar[0], true);
        else
            args[16] = new Variant((NativeMemory)null, (short)12);
        if(rtcReturnPostageVar != null)
            args[17] = new Variant(rtcReturnPostageVar[0], true);
        else
            args[17] = new Variant((NativeMemory)null, (short)12);
        if(xFimaVar != null)
            args[18] = new Variant(xFimaVar[0], true);
        else
            args[18] = new Variant((NativeMemory)null, (short)12);
        if(yFimaVar != null)
            args[19] = new Variant(yFimaVar[0], true);
        else
            args[19] = new Variant((NativeMemory)null, (short)12);
        // fOmitReturnAddrVar is the last caller slot in any overload. A null holder sends the
        // type-12 placeholder.
        if(fOmitReturnAddrVar != null)
            args[20] = new Variant(fOmitReturnAddrVar[0], true);
        else
            args[20] = new Variant((NativeMemory)null, (short)12);
        // Seven no-param slots remain, 21 to 27: 28 minus 21 caller slots.
        args[21] = new Variant(Variant.createNoParam(), true);
        args[22] = new Variant(Variant.createNoParam(), true);
        args[23] = new Variant(Variant.createNoParam(), true);
        args[24] = new Variant(Variant.createNoParam(), true);
        args[25] = new Variant(Variant.createNoParam(), true);
        args[26] = new Variant(Variant.createNoParam(), true);
        args[27] = new Variant(Variant.createNoParam(), true);
        // This is the same slot 248 and IID as the narrower forms. Here slots 0 to 20 can all
        // carry caller values.
        vtblCall(248, args, jcw.Word.Envelope.IID);
        if(manualFeedVar != null)
            manualFeedVar[0] = args[0].getVariant();
        if(uppercaseVar != null)
            uppercaseVar[0] = args[1].getVariant();
        if(printBarCodeVar != null)
            printBarCodeVar[0] = args[2].getVariant();
        if(barCodeText != null)
            barCodeText[0] = args[3].getVariant();
        if(fixPostalCodeVar != null)
            fixPostalCodeVar[0] = args[4].getVariant();
        if(printFimaVar != null)
            printFimaVar[0] = args[5].getVariant();
        if(fimaVar != null)
            fimaVar[0] = args[6].getVariant();
        if(faceUpVar != null)
            faceUpVar[0] = args[7].getVariant();
        if(fPrintReturnAddrVar != null)
            fPrintReturnAddrVar[0] = args[8].getVariant();
        if(rtcAddressVar != null)
            rtcAddressVar[0] = args[9].getVariant();
        if(xReturnVar != null)
            xReturnVar[0] = args[10].getVariant();
        if(yReturnVar != null)
            yReturnVar[0] = args[11].getVariant();
        if(dBarCodeVar != null)
            dBarCodeVar[0] = args[12].getVariant();
        if(pPrintPostageVar != null)
            pPrintPostageVar[0] = args[13].getVariant();
        if(returnAddrVar != null)
            returnAddrVar[0] = args[14].getVariant();
        if(xReturnPostageVar != null)
            xReturnPostageVar[0] = args[15].getVariant();
        if(yReturnPostageVar != null)
            yReturnPostageVar[0] = args[16].getVariant();
        if(rtcReturnPostageVar != null)
            rtcReturnPostageVar[0] = args[17].getVariant();
        if(xFimaVar != null)
            xFimaVar[0] = args[18].getVariant();
        if(yFimaVar != null)
            yFimaVar[0] = args[19].getVariant();
        // Slot 20 is read back only for a non-null fOmitReturnAddrVar holder.
        if(fOmitReturnAddrVar != null)
            fOmitReturnAddrVar[0] = args[20].getVariant();
        // Runs after all 21 possible out values have been copied back. None of the args entries is
        // used again after it.
        for(int i = 0; i < args.length; i++)
            args[i].release();

    }

}
