package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Envelope;

/**
 * Java wrapper for the Envelope interface. Every printOut overload forwards to the same native
 * method through vtblCall slot 252 with Envelope.IID. The overloads differ only in how many
 * leading arguments the caller can supply, from 10 to 15.
 */
public class EnvelopeJCW extends IDispatchJCW implements Envelope, IDispatch
{

    /**
     * Each parameter is a one-element in/out holder. Pass null to leave that argument out.
     * Otherwise element 0 holds the value sent in and, after the call, the value that came back.
     * Only element 0 is read or written, so extra elements are ignored. A non-null array of length
     * 0 throws ArrayIndexOutOfBoundsException while the argument array is built, before any native
     * call.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[])
        throws ComJniException
    {
        // Slot order is parameter order, and the write-back below depends on it: slot 0 is
        // afilename and slot 9 is aeHOffset. An omitted holder still takes its slot, filled with
        // the placeholder built from a null NativeMemory and type 12, so later arguments keep
        // their positions. The other 18 slots are createNoParam markers, making 28 in all (10 +
        // 18). Every overload in this class sends exactly 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Slot 252 and Envelope.IID are the same in all six overloads. Changing them here and not
        // in the others would send the overloads to different native methods.
        vtblCall(252, callArgs, Envelope.IID);
        // Results are copied back only into holders the caller passed in. For a null holder the
        // value left in its placeholder slot is dropped. Every read here comes before the release
        // loop, which is the last use of each slot.
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        // Releases all 28 slots, including the placeholders and createNoParam markers, because
        // each was created in this method.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the ten-argument overload, with aapplyFont added as slot 10.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[])
        throws ComJniException
    {
        // aapplyFont follows aeHOffset directly. The array has 17 createNoParam markers, one fewer
        // than the ten-argument overload, so the total stays 11 + 17 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        // aapplyFont comes back from slot 10, the position it was given in the array above.
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        // Releases all 28 slots, as in the ten-argument overload.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the eleven-argument overload, with abDrawLines added as slot 11.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[])
        throws ComJniException
    {
        // abDrawLines follows aapplyFont. The array has 16 createNoParam markers, so the total
        // stays 12 + 16 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        // abDrawLines comes back from slot 11.
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the twelve-argument overload, with awidthHi added as slot 12.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[], Variant awidthHi[])
        throws ComJniException
    {
        // awidthHi follows abDrawLines. The array has 15 createNoParam markers, so the total stays
        // 13 + 15 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthHi != null ? ((Variant) (new Variant(awidthHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        // awidthHi comes back from slot 12.
        if(awidthHi != null)
            awidthHi[0] = callArgs[12].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * Same as the thirteen-argument overload, with aheightVi added as slot 13.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[], Variant awidthHi[], Variant aheightVi[])
        throws ComJniException
    {
        // aheightVi follows awidthHi. The array has 14 createNoParam markers, so the total stays
        // 14 + 14 = 28.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthHi != null ? ((Variant) (new Variant(awidthHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aheightVi != null ? ((Variant) (new Variant(aheightVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        if(awidthHi != null)
            awidthHi[0] = callArgs[12].getVariant();
        // aheightVi comes back from slot 13.
        if(aheightVi != null)
            aheightVi[0] = callArgs[13].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

    /**
     * The widest overload, with awidthH added as slot 14 after aheightVi.
     */
    public void printOut(Variant afilename[], Variant aMerge[], Variant aprintBarCode[], Variant aprinterName[], Variant aprinterPort[], Variant atimesHi[], Variant atimesVi[], Variant aenvSize[], Variant aeVOffset[], Variant aeHOffset[], Variant aapplyFont[], Variant abDrawLines[], Variant awidthHi[], Variant aheightVi[], Variant awidthH[])
        throws ComJniException
    {
        // awidthH is the last caller slot. The array has 13 createNoParam markers, so the total
        // stays 15 + 13 = 28. Any further argument would have to take the place of the first
        // marker to keep that count.
        Variant callArgs[] = {
            afilename != null ? ((Variant) (new Variant(afilename[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aMerge != null ? ((Variant) (new Variant(aMerge[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprintBarCode != null ? ((Variant) (new Variant(aprintBarCode[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterName != null ? ((Variant) (new Variant(aprinterName[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aprinterPort != null ? ((Variant) (new Variant(aprinterPort[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesHi != null ? ((Variant) (new Variant(atimesHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), atimesVi != null ? ((Variant) (new Variant(atimesVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aenvSize != null ? ((Variant) (new Variant(aenvSize[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeVOffset != null ? ((Variant) (new Variant(aeVOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aeHOffset != null ? ((Variant) (new Variant(aeHOffset[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aapplyFont != null ? ((Variant) (new Variant(aapplyFont[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), abDrawLines != null ? ((Variant) (new Variant(abDrawLines[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthHi != null ? ((Variant) (new Variant(awidthHi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), aheightVi != null ? ((Variant) (new Variant(aheightVi[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), awidthH != null ? ((Variant) (new Variant(awidthH[0], true))) : ((Variant) (new Variant((NativeMemory) null, (short)12))), 
            new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the other overloads.
        vtblCall(252, callArgs, Envelope.IID);
        if(afilename != null)
            afilename[0] = callArgs[0].getVariant();
        if(aMerge != null)
            aMerge[0] = callArgs[1].getVariant();
        if(aprintBarCode != null)
            aprintBarCode[0] = callArgs[2].getVariant();
        if(aprinterName != null)
            aprinterName[0] = callArgs[3].getVariant();
        if(aprinterPort != null)
            aprinterPort[0] = callArgs[4].getVariant();
        if(atimesHi != null)
            atimesHi[0] = callArgs[5].getVariant();
        if(atimesVi != null)
            atimesVi[0] = callArgs[6].getVariant();
        if(aenvSize != null)
            aenvSize[0] = callArgs[7].getVariant();
        if(aeVOffset != null)
            aeVOffset[0] = callArgs[8].getVariant();
        if(aeHOffset != null)
            aeHOffset[0] = callArgs[9].getVariant();
        if(aapplyFont != null)
            aapplyFont[0] = callArgs[10].getVariant();
        if(abDrawLines != null)
            abDrawLines[0] = callArgs[11].getVariant();
        if(awidthHi != null)
            awidthHi[0] = callArgs[12].getVariant();
        if(aheightVi != null)
            aheightVi[0] = callArgs[13].getVariant();
        // awidthH comes back from slot 14, the last slot a caller can fill. Slots 15 to 27 are
        // never copied out.
        if(awidthH != null)
            awidthH[0] = callArgs[14].getVariant();
        // Releases all 28 slots, placeholders and markers included.
        for(int i = 0; i < callArgs.length; i++)
            callArgs[i].release();

    }

}
