package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.SpellingSuggestions;
import jcw.Word._Application;

/**
 * Java-side wrapper for the _Application interface. Each method packs its arguments into a Variant
 * array, calls a fixed vtable slot under _Application.IID, copies by-reference results back into
 * the caller's holders, and releases every Variant it created.
 */
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {


    /**
     * Each optional argument is a one-element holder array. Passing null leaves the slot unset.
     * Otherwise element 0 is sent, and after the call it is replaced with whatever the callee left
     * in that slot. A non-null empty array throws ArrayIndexOutOfBoundsException while params is
     * being built, before any native call is made.
     */
    @Override
    public boolean checkSpelling(String word, Variant[] customDictionary, Variant[] ignoreUppercase, Variant[] suggest, Variant[] matchCase, Variant[] alwaysSuggest, Variant[] customDictionary2, Variant[] customDictionary3, Variant[] customDictionary4, Variant[] customDictionary5, Variant[] customDictionary6, Variant[] customDictionary7, Variant[] customDictionary8) throws ComJniException {

        // Slot positions follow the interface declaration: word at 0, the twelve optionals at 1 to
        // 12 in parameter order, and the result at 13. The copy-back indices and params[13] below
        // depend on this order, so moving an entry means renumbering them as well.
        Variant[] params = {
                new Variant (word, (short) 8, false),
                customDictionary == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary[0], true),
                ignoreUppercase == null ? new Variant((NativeMemory) null,(short)12): new Variant (ignoreUppercase[0], true),
                suggest == null ? new Variant((NativeMemory) null,(short)12): new Variant (suggest[0], true),
                matchCase == null ? new Variant((NativeMemory) null,(short)12): new Variant (matchCase[0], true),
                alwaysSuggest == null ? new Variant((NativeMemory) null,(short)12): new Variant (alwaysSuggest[0], true),
                customDictionary2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary2[0], true),
                customDictionary3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary3[0], true),
                customDictionary4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary4[0], true),
                customDictionary5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary5[0], true),
                customDictionary6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary6[0], true),
                customDictionary7 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary7[0], true),
                customDictionary8 == null ? new Variant((NativeMemory) null,(short)12): new Variant (customDictionary8[0], true),
                new Variant(false, true)                                      //retval

        };

        // 560 picks the method by its position in the interface. It must stay in step with the
        // declaration this 14-entry array was built for.
        vtblCall(560, params, _Application.IID);

        // Copy-back runs only for holders the caller supplied. A null argument has no array to
        // write into, so the value left in its slot is dropped.
        if (customDictionary != null){
            customDictionary[0] = params[1].getVariant();
        }

        if (ignoreUppercase != null) {
            ignoreUppercase[0] = params[2].getVariant();
        }

        if (suggest != null) {
            suggest[0] = params[3].getVariant();
        }

        if (matchCase != null) {
            matchCase[0] = params[4].getVariant();
        }

        if (alwaysSuggest != null) {
            alwaysSuggest[0] = params[5].getVariant();
        }

        if (customDictionary2 != null) {
            customDictionary2[0] = params[6].getVariant();
        }

        if (customDictionary3 != null) {
            customDictionary3[0] = params[7].getVariant();
        }

        if (customDictionary4 != null) {
            customDictionary4[0] = params[8].getVariant();
        }

        if (customDictionary5 != null) {
            customDictionary5[0] = params[9].getVariant();
        }

        if (customDictionary6 != null) {
            customDictionary6[0] = params[10].getVariant();
        }

        if (customDictionary7 != null) {
            customDictionary7[0] = params[11].getVariant();
        }

        if (customDictionary8 != null) {
            customDictionary8[0] = params[12].getVariant();
        }

        // All reads from params, including this result, must come before the release loop below.
        boolean ret = params[13].getBoolean();



        // Every Variant in params is released here, including the ones wrapping caller values. By
        // this point the caller's holders have already been refilled from getVariant.
        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }


        return ret;
    }

    /**
     * Takes no arguments and returns nothing. The empty params array keeps the same
     * call-and-release shape as the other methods, and the release loop runs zero times.
     */
    @Override
    public void resetIgnoreAll() throws ComJniException {

        Variant[] params = {
        };

        vtblCall(564, params, _Application.IID);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

    }

    /**
     * All getSpellingSuggestions overloads call slot 568 with the same 15-entry layout: word at 0,
     * thirteen optional slots at 1 to 13, and the result at 14. The overloads differ only in how
     * many leading optional slots (0 to 8) come from the caller. The rest always get
     * Variant.createNoParam().
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word) throws ComJniException {

        // This null only fills the result slot at index 14. The value returned to the caller is
        // built afterwards from what the call left in that slot.
        SpellingSuggestions ret = (SpellingSuggestions) null;

        // This overload exposes no optionals, so slots 1 to 13 are all createNoParam placeholders.
        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        // This must stay above the release loop. The wrapper is built from the pointer detached
        // from params[14], and the loop releases params[14] afterwards.
        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * Same as the word-only overload, except that slot 1 comes from optional1. A null optional1
     * sends a Variant built from null NativeMemory, which is not the createNoParam placeholder
     * used for slots an overload does not expose. Passing null here is therefore not the same call
     * as using the shorter overload.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        // As in checkSpelling, only non-null holders get their slot value back, and only element 0
        // is read or written. Any further elements in the array are ignored.
        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        // The result index stays 14 in every overload, however many optionals the caller passes.
        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 and optional2 go to slots 1 and 2, and the copy-back for each reads the same
     * index. Slots 3 to 13 are placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }
        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional3 fill slots 1 to 3, leaving slots 4 to 13 as placeholders. Each
     * copy-back index matches the slot its holder was sent in.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional4 fill slots 1 to 4, leaving slots 5 to 13 as placeholders. A null
     * holder in the middle, say optional2, still occupies slot 2, so the later optionals keep
     * their positions.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional5 fill slots 1 to 5, leaving slots 6 to 13 as placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional6 fill slots 1 to 6, leaving slots 7 to 13 as placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                optional6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional6[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        if (optional6 != null) {
            optional6[0] = params[6].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * optional1 to optional7 fill slots 1 to 7, leaving slots 8 to 13 as placeholders.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                optional6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional6[0], true),
                //[in, optional] Variant 
                optional7 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional7[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        if (optional6 != null) {
            optional6[0] = params[6].getVariant();
        }

        if (optional7 != null) {
            optional7[0] = params[7].getVariant();
        }

        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }

    /**
     * Widest overload: optionalN maps to slot N for N = 1 to 8, and slots 9 to 13 stay
     * createNoParam placeholders. Exposing a ninth optional would mean taking slot 9 from the
     * caller while keeping the result at 14.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] optional1, Variant[] optional2, Variant[] optional3, Variant[] optional4, Variant[] optional5, Variant[] optional6, Variant[] optional7, Variant[] optional8) throws ComJniException {

        SpellingSuggestions ret = (SpellingSuggestions) null;

        Variant[] params = {
                //[in] string
                new Variant (word, (short) 8, false),
                //[in, optional] Variant 
                optional1 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional1[0], true),
                //[in, optional] Variant 
                optional2 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional2[0], true),
                //[in, optional] Variant 
                optional3 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional3[0], true),
                //[in, optional] Variant 
                optional4 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional4[0], true),
                //[in, optional] Variant 
                optional5 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional5[0], true),
                //[in, optional] Variant 
                optional6 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional6[0], true),
                //[in, optional] Variant 
                optional7 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional7[0], true),
                //[in, optional] Variant 
                optional8 == null ? new Variant((NativeMemory) null,(short)12): new Variant (optional8[0], true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //[in, optional] Variant 
                new Variant (Variant.createNoParam(), true),
                //retval
                new Variant (ret, true),

        };

        vtblCall(568, params, _Application.IID);

        if (optional1 != null) {
            optional1[0] = params[1].getVariant();
        }

        if (optional2 != null) {
            optional2[0] = params[2].getVariant();
        }

        if (optional3 != null) {
            optional3[0] = params[3].getVariant();
        }

        if (optional4 != null) {
            optional4[0] = params[4].getVariant();
        }

        if (optional5 != null) {
            optional5[0] = params[5].getVariant();
        }

        if (optional6 != null) {
            optional6[0] = params[6].getVariant();
        }

        if (optional7 != null) {
            optional7[0] = params[7].getVariant();
        }

        if (optional8 != null) {
            optional8[0] = params[8].getVariant();
        }

        // Every copy-back above must run before this line and the release loop. Each reads params
        // after the call and before that Variant is released.
        ret = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(params[14].detachUnknownPtr(), false);

        for (int i = 0; i < params.length; i++)
        {
            params[i].release();
        }

        return ret;
    }


}
