package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word._Document;

/**
 * Binds the _Document interface to COM calls through IDispatchJCW. Every printOut overload here
 * goes to the same vtblCall slot 1008 with an 18-entry argument array. The overloads differ only
 * in how many leading entries come from the caller; the rest are filled with no-param variants.
 */
public class _DocumentJCW extends IDispatchJCW implements _Document, IDispatch
{
    /**
     * Each optN is a one-element holder used in both directions. optN[0] is sent in, and after the
     * call it is overwritten with the value read back from the matching native argument. A null
     * holder sends a type-12 variant over null memory and receives nothing back. A zero-length
     * holder throws ArrayIndexOutOfBoundsException while the argument array is built, before any
     * native call is made.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9) throws ComJniException
    {
        // Position carries meaning here: argv[i] holds optN where N = i + 1, and the copy-back
        // below depends on the same mapping. A null holder still takes its own slot, so the
        // parameters after it keep their positions. 9 caller entries plus 9 no-param entries make
        // 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          // remaining optional parameters are passed as missing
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
        // All overloads use this one slot and IID, so each must pass the same 18 entries in the
        // same order. When changing how many entries come from the caller, adjust the number of
        // no-param fillers so the total stays 18.
        vtblCall(1008, argv, _Document.IID);
        // Copy-back must run before the release loop, because getVariant reads from the argv
        // entries that release frees.
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        // Releases all 18 entries, including the no-param fillers and the null-holder
        // placeholders, neither of which is ever copied back.
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call as the 9-holder form, with opt10 as the tenth caller-supplied slot. The rules for
     * null and zero-length holders do not change.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10) throws ComJniException
    {
        // 10 caller entries plus 8 no-param entries keep the total at 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        // opt10 reads back argv[9], the last caller-supplied slot in this overload.
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        // argv.length is 18 here as well, so every entry built above is released, whatever mix of
        // null and non-null holders was passed.
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 11 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11) 
      throws ComJniException
    {
        // 11 caller entries plus 7 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        // opt11 reads back argv[10], the last caller-supplied slot in this overload.
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 12 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12) throws ComJniException
    {
        // 12 caller entries plus 6 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        // opt12 reads back argv[11], the last caller-supplied slot in this overload.
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 13 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12, Variant[] opt13) throws ComJniException
    {
        // 13 caller entries plus 5 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          opt13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt13[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        // opt13 reads back argv[12], the last caller-supplied slot in this overload.
        if (opt13 != null)
            opt13[0] = argv[12].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 14 caller-supplied slots. Holder rules are as in the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12, Variant[] opt13, Variant[] opt14) throws ComJniException
    {
        // 14 caller entries plus 4 no-param entries make 18.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          opt13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt13[0], true),
          opt14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt14[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        if (opt13 != null)
            opt13[0] = argv[12].getVariant();
        // opt14 reads back argv[13], the last caller-supplied slot in this overload.
        if (opt14 != null)
            opt14[0] = argv[13].getVariant();
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

    /**
     * Same call with 15 caller-supplied slots, the most of any overload. Holder rules are as in
     * the 9-holder form.
     */
    @Override
    public void printOut(Variant[] opt1, Variant[] opt2, Variant[] opt3, 
      Variant[] opt4, Variant[] opt5, Variant[] opt6, Variant[] opt7, 
      Variant[] opt8, Variant[] opt9, Variant[] opt10, Variant[] opt11, 
      Variant[] opt12, Variant[] opt13, Variant[] opt14, Variant[] opt15) 
      throws ComJniException
    {
        // 15 caller entries plus 3 no-param entries make 18. Only the last three native arguments
        // are always sent as missing.
        Variant argv[] = {
          opt1 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt1[0], true),
          opt2 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt2[0], true),
          opt3 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt3[0], true),
          opt4 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt4[0], true),
          opt5 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt5[0], true),
          opt6 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt6[0], true),
          opt7 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt7[0], true),
          opt8 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt8[0], true),
          opt9 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt9[0], true),
          opt10 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt10[0], true),
          opt11 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt11[0], true),
          opt12 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt12[0], true),
          opt13 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt13[0], true),
          opt14 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt14[0], true),
          opt15 == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(opt15[0], true),
          // remaining optional parameters are passed as missing
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true),
          new Variant(Variant.createNoParam(), true)
        };
        // Same slot and IID as the shorter forms. Only the number of caller-supplied leading
        // entries differs.
        vtblCall(1008, argv, _Document.IID);
        if (opt1 != null)
            opt1[0] = argv[0].getVariant();
        if (opt2 != null)
            opt2[0] = argv[1].getVariant();
        if (opt3 != null)
            opt3[0] = argv[2].getVariant();
        if (opt4 != null)
            opt4[0] = argv[3].getVariant();
        if (opt5 != null)
            opt5[0] = argv[4].getVariant();
        if (opt6 != null)
            opt6[0] = argv[5].getVariant();
        if (opt7 != null)
            opt7[0] = argv[6].getVariant();
        if (opt8 != null)
            opt8[0] = argv[7].getVariant();
        if (opt9 != null)
            opt9[0] = argv[8].getVariant();
        if (opt10 != null)
            opt10[0] = argv[9].getVariant();
        if (opt11 != null)
            opt11[0] = argv[10].getVariant();
        if (opt12 != null)
            opt12[0] = argv[11].getVariant();
        if (opt13 != null)
            opt13[0] = argv[12].getVariant();
        if (opt14 != null)
            opt14[0] = argv[13].getVariant();
        // opt15 reads back argv[14]. Entries 15 to 17 are fillers and are only released, never
        // copied back.
        if (opt15 != null)
            opt15[0] = argv[14].getVariant();
        // Release comes after every copy-back, so getVariant never reads an entry that has already
        // been freed.
        for (int i = 0; i < argv.length; i++)
            argv[i].release();
    }

}
