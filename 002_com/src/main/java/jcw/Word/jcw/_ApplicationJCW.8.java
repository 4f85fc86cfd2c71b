package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.SpellingSuggestions;
import jcw.Word.Window;
import jcw.Word._Application;

// Implements Interface _Application
public class _ApplicationJCW extends IDispatchJCW implements _Application, IDispatch {

// _Application Class Methods
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6) throws ComJniException {
        // Calls vtable offset 568 with a fixed 15-entry argument list: the word, thirteen optional
        // by-reference slots, and an out slot for the result at index 14. Every overload of this
        // method uses the same offset and the same length. They differ only in how many optional
        // slots come from the caller and how many are padded.
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        // Type 8 is VT_BSTR. The word is passed by value (false), so it is never read back after
        // the call.
        arg[0] = new Variant(word, (short)8, false);
        // A null holder is sent as a type-12 (VT_VARIANT) variant over null memory, and nothing is
        // copied back into it. A non-null holder sends element 0 by reference (true) and gets it
        // overwritten after the call. An empty array throws ArrayIndexOutOfBoundsException here.
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        // Optional parameters this overload does not expose are filled with no-param markers. This
        // keeps the count at 15, which every call at offset 568 expects.
        arg[10] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[11] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[12] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        // The by-reference return slot must stay last, at index 14. Each overload reads its result
        // from this index after the call.
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        // Copies back into the caller's holders must run before the release loop at the end,
        // because that loop releases every entry of arg.
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            // The return slot at index 14 is released here too. That is why the result is detached
            // from it and converted before this loop rather than after.
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds CustomDictionary7 at index 10. Indices 11 to 13 are still padded with no-param markers,
     * so the list stays at 15 entries.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        // Index 10 follows the holder order in the signature. Indices 1 to 13 map to the optional
        // holders in the order they are declared.
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[12] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds IgnoreUppercase at index 11. Two padded slots remain, at 12 and 13.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] IgnoreUppercase) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = IgnoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IgnoreUppercase[0], true);
        arg[12] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}
        if(IgnoreUppercase !=  null) {IgnoreUppercase[0] = arg[11].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds pReserved at index 12. Only index 13 is padded.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] IgnoreUppercase, Variant[] pReserved) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = IgnoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IgnoreUppercase[0], true);
        arg[12] = pReserved == null ? new Variant((NativeMemory)null, (short)12) : new Variant(pReserved[0], true);
        arg[13] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}
        if(IgnoreUppercase !=  null) {IgnoreUppercase[0] = arg[11].getVariant();}
        if(pReserved !=  null) {pReserved[0] = arg[12].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * The full form: all thirteen optional slots come from the caller and no no-param padding is
     * used. Each non-null holder is written back from its own index, 1 through 13.
     */
    @Override
    public SpellingSuggestions getSpellingSuggestions(String word, Variant[] CaseSensitive, Variant[] MainDictionary, Variant[] SuggestionMode, Variant[] CustomDictionary, Variant[] CustomDictionary2, Variant[] CustomDictionary3, Variant[] CustomDictionary4, Variant[] CustomDictionary5, Variant[] CustomDictionary6, Variant[] CustomDictionary7, Variant[] IgnoreUppercase, Variant[] pReserved, Variant[] pReserved2) throws ComJniException {
        SpellingSuggestions results = (SpellingSuggestions) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[15];

        arg[0] = new Variant(word, (short)8, false);
        arg[1] = CaseSensitive == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CaseSensitive[0], true);
        arg[2] = MainDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(MainDictionary[0], true);
        arg[3] = SuggestionMode == null ? new Variant((NativeMemory)null, (short)12) : new Variant(SuggestionMode[0], true);
        arg[4] = CustomDictionary == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary[0], true);
        arg[5] = CustomDictionary2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary2[0], true);
        arg[6] = CustomDictionary3 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary3[0], true);
        arg[7] = CustomDictionary4 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary4[0], true);
        arg[8] = CustomDictionary5 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary5[0], true);
        arg[9] = CustomDictionary6 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary6[0], true);
        arg[10] = CustomDictionary7 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(CustomDictionary7[0], true);
        arg[11] = IgnoreUppercase == null ? new Variant((NativeMemory)null, (short)12) : new Variant(IgnoreUppercase[0], true);
        arg[12] = pReserved == null ? new Variant((NativeMemory)null, (short)12) : new Variant(pReserved[0], true);
        arg[13] = pReserved2 == null ? new Variant((NativeMemory)null, (short)12) : new Variant(pReserved2[0], true);
        arg[14] = new Variant(results, true);

        // Invoke function
        vtblCall(568, arg, _Application.IID);
        
        // Get byref params
        if(CaseSensitive !=  null) {CaseSensitive[0] = arg[1].getVariant();}
        if(MainDictionary !=  null) {MainDictionary[0] = arg[2].getVariant();}
        if(SuggestionMode !=  null) {SuggestionMode[0] = arg[3].getVariant();}
        if(CustomDictionary !=  null) {CustomDictionary[0] = arg[4].getVariant();}
        if(CustomDictionary2 !=  null) {CustomDictionary2[0] = arg[5].getVariant();}
        if(CustomDictionary3 !=  null) {CustomDictionary3[0] = arg[6].getVariant();}
        if(CustomDictionary4 !=  null) {CustomDictionary4[0] = arg[7].getVariant();}
        if(CustomDictionary5 !=  null) {CustomDictionary5[0] = arg[8].getVariant();}
        if(CustomDictionary6 !=  null) {CustomDictionary6[0] = arg[9].getVariant();}
        if(CustomDictionary7 !=  null) {CustomDictionary7[0] = arg[10].getVariant();}
        if(IgnoreUppercase !=  null) {IgnoreUppercase[0] = arg[11].getVariant();}
        if(pReserved !=  null) {pReserved[0] = arg[12].getVariant();}
        if(pReserved2 !=  null) {pReserved2[0] = arg[13].getVariant();}

        // Convert return value
        results = SpellingSuggestionsJCW.getSpellingSuggestionsFromComPtr(arg[14].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Offsets in this class step by 4 from one method to the next (568, 572, 576, ... 612), and
     * overloads share their method's offset. No arguments are passed, so the release loop below
     * runs zero times and only mirrors the shape of the other wrappers.
     */
    @Override
    public void goBack() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(572, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * HelpType is the only argument and goes by reference. A null holder sends an empty type-12
     * variant, and the caller's array is left untouched.
     */
    @Override
    public void help(Variant[] HelpType) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[1];

        // A non-null HelpType must have at least one element, since element 0 is both sent and
        // overwritten.
        arg[0] = HelpType == null ? new Variant((NativeMemory)null, (short)12) : new Variant(HelpType[0], true);

        // Invoke function
        vtblCall(576, arg, _Application.IID);
        
        // Get byref params
        if(HelpType !=  null) {HelpType[0] = arg[0].getVariant();}

        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void automaticChange() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(580, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void showMe() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(584, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void helpTool() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(588, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * The single entry is the by-reference return slot. Its interface pointer is detached and
     * wrapped as a Window before the release loop runs.
     */
    @Override
    public Window newWindow() throws ComJniException {
        Window results = (Window) null;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[1];

        // results is still null here. It only seeds the out slot that the call fills in.
        arg[0] = new Variant(results, true);

        // Invoke function
        vtblCall(592, arg, _Application.IID);
        
        // Convert return value
        results = WindowJCW.getWindowFromComPtr(arg[0].detachUnknownPtr(), false);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * The flag is sent by value (false), so unlike the Variant[] holders nothing is copied back to
     * the caller.
     */
    @Override
    public void listCommands(boolean ListAllCommands) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[1];

        arg[0] = new Variant(ListAllCommands, false);

        // Invoke function
        vtblCall(596, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void showClipboard() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(600, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * Offset 604 always takes three entries. In this form the third, Tolerance, is a no-param
     * marker. When is an optional by-reference holder and Name is a by-value string of type 8.
     */
    @Override
    public void onTime(Variant[] When, String Name) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[3];

        arg[0] = When == null ? new Variant((NativeMemory)null, (short)12) : new Variant(When[0], true);
        arg[1] = new Variant(Name, (short)8, false);
        arg[2] = new Variant(Variant.createNoParam(), true); // Unused COM param

        // Invoke function
        vtblCall(604, arg, _Application.IID);
        
        // Get byref params
        if(When !=  null) {When[0] = arg[0].getVariant();}

        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * Same offset as the two-argument form. Tolerance fills index 2 instead of the marker and,
     * when non-null, is written back after the call like When.
     */
    @Override
    public void onTime(Variant[] When, String Name, Variant[] Tolerance) throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[3];

        arg[0] = When == null ? new Variant((NativeMemory)null, (short)12) : new Variant(When[0], true);
        arg[1] = new Variant(Name, (short)8, false);
        // A non-null Tolerance must have at least one element, because element 0 is sent by
        // reference and replaced after the call.
        arg[2] = Tolerance == null ? new Variant((NativeMemory)null, (short)12) : new Variant(Tolerance[0], true);

        // Invoke function
        vtblCall(604, arg, _Application.IID);
        
        // Get byref params
        if(When !=  null) {When[0] = arg[0].getVariant();}
        if(Tolerance !=  null) {Tolerance[0] = arg[2].getVariant();}

        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    @Override
    public void nextLetter() throws ComJniException {

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[0];

        // Invoke function
        vtblCall(608, arg, _Application.IID);
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
    }
    
    /**
     * Offset 612 takes seven entries: three strings by value at 0 to 2, three optional slots at 3
     * to 5, and a by-reference short result at 6. In this form all three optional slots are
     * padded.
     */
    @Override
    public short mountVolume(String name, String password, String writepw) throws ComJniException {
        // Zero only seeds the out slot. The returned value is whatever getShort reads from index
        // 6.
        short results = 0;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[7];

        arg[0] = new Variant(name, (short)8, false);
        arg[1] = new Variant(password, (short)8, false);
        arg[2] = new Variant(writepw, (short)8, false);
        arg[3] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[4] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[5] = new Variant(Variant.createNoParam(), true); // Unused COM param
        // Type 2 is VT_I2, matching the getShort read after the call. The result must stay at
        // index 6 in every overload of this method.
        arg[6] = new Variant(results, (short)2, true);

        // Invoke function
        vtblCall(612, arg, _Application.IID);
        
        // Convert return value
        results = arg[6].getShort();
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds readOnlyRecommended at index 3. Indices 4 and 5 stay padded.
     */
    @Override
    public short mountVolume(String name, String password, String writepw, Variant[] readOnlyRecommended) throws ComJniException {
        short results = 0;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[7];

        arg[0] = new Variant(name, (short)8, false);
        arg[1] = new Variant(password, (short)8, false);
        arg[2] = new Variant(writepw, (short)8, false);
        // A non-null readOnlyRecommended must have an element 0. It is sent by reference and
        // overwritten after the call.
        arg[3] = readOnlyRecommended == null ? new Variant((NativeMemory)null, (short)12) : new Variant(readOnlyRecommended[0], true);
        arg[4] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[5] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[6] = new Variant(results, (short)2, true);

        // Invoke function
        vtblCall(612, arg, _Application.IID);
        
        // Get byref params
        if(readOnlyRecommended !=  null) {readOnlyRecommended[0] = arg[3].getVariant();}

        // Convert return value
        results = arg[6].getShort();
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    /**
     * Adds readOnly at index 4. Only index 5 is padded, and both holders are written back before
     * the result is read.
     */
    @Override
    public short mountVolume(String name, String password, String writepw, Variant[] readOnlyRecommended, Variant[] readOnly) throws ComJniException {
        short results = 0;

        Variant[] arg;
        
        // Initialize function parameters
        arg = new Variant[7];

        arg[0] = new Variant(name, (short)8, false);
        arg[1] = new Variant(password, (short)8, false);
        arg[2] = new Variant(writepw, (short)8, false);
        arg[3] = readOnlyRecommended == null ? new Variant((NativeMemory)null, (short)12) : new Variant(readOnlyRecommended[0], true);
        arg[4] = readOnly == null ? new Variant((NativeMemory)null, (short)12) : new Variant(readOnly[0], true);
        arg[5] = new Variant(Variant.createNoParam(), true); // Unused COM param
        arg[6] = new Variant(results, (short)2, true);

        // Invoke function
        vtblCall(612, arg, _Application.IID);
        
        // Get byref params
        if(readOnlyRecommended !=  null) {readOnlyRecommended[0] = arg[3].getVariant();}
        // Write-backs and the getShort read both happen before the release loop, which releases
        // every entry including index 6.
        if(readOnly !=  null) {readOnly[0] = arg[4].getVariant();}

        // Convert return value
        results = arg[6].getShort();
        
        // Clean up function parameters
        for(int i=0; i<arg.length; i++) {
            arg[i].release();
        }
        
        return results;
    }
    
    
}
