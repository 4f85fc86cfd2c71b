package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.List;
import jcw.Word.ListParagraphs;
import jcw.Word.ListTemplate;
import jcw.Word.Range;

/**
 * Each method calls a fixed byte offset into the List vtable, 4 bytes per slot from offset 28, the
 * first slot after IUnknown and IDispatch. Optional arguments come in as one-element Variant
 * arrays. Element 0 is sent, and after the call it is replaced by the value left in that slot. A
 * null array sends a VT_VARIANT (type 12) slot with no memory behind it. An empty array throws
 * ArrayIndexOutOfBoundsException before any call is made.
 */
public class ListJCW extends IDispatchJCW
implements List, IDispatch {

    /** <p>Wraps a COM interface pointer as a {@link List}, or returns
     *  <jcw>null</jcw> if the pointer is 0.</p>
     * 
     * @param com the input com interface pointer
     * 
     * @param autoRelease flag passed on to the base constructor
     * 
     * @return the wrapped interface pointer
     * 
     * @throws ComJniException if the operation is not possible
     */
    public static List getListFromComPtr(int com, boolean autoRelease) throws ComJniException {
        return com == 0 ? null :
        		new ListJCW(com, autoRelease);
    }
    
    /** <p>Wraps a COM interface pointer as a {@link List}, or returns
     *  <jcw>null</jcw> if the pointer is 0.</p>
     * 
     * @param com the input com interface pointer
     * 
     * @return the interface pointer object
     * 
     * @throws ComJniException if the operation is not possible
     */
    public static List getListFromComPtr(int com) throws ComJniException {
    	return com == 0 ? null : new ListJCW(com);
    }
    
    
    /** 
     * <p>Wraps a COM object as a {@link List}, or returns
     * <jcw>null</jcw> if the input is null.</p>
     * 
     * @param unk the input COM pointer object
     * 
     * @return the pointer object
     * 
     * @throws ComJniException if the operation is not possible
     */ 
    public static List getListFromUnknown(IUnknown unk) throws ComJniException {
    	return unk == null ? null : new ListJCW(unk);
    }
    
    /** 
     * <p>Wraps a COM interface pointer as a {@link List}, or returns
     * <jcw>null</jcw> if the pointer is 0.</p>
     * 
     * @param ptr the input COM interface pointer
     * 
     * @param track flag passed on to the base constructor
     * 
     * @return the pointer object
     * 
     * @throws ComJniException if the operation is not possible
     */    
    public static List convertComPtrToList(int ptr, boolean track) throws ComJniException {
    	// The first flag is always true here and does not reach the base constructor. Only track
    	// is passed on, together with the List IID.
    	return ptr == 0 ? null : new ListJCW(ptr, true, track);
    }
    
    /** 
     * Creates a new interface pointer object 
     * 
     * @param ptr native COM interface pointer
     *
     * @param t flag passed on to the base constructor
     * 
     * @see IDispatchJCW#IDispatchJCW(int,boolean)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */   
    protected ListJCW(int ptr, boolean t) throws ComJniException {
        super(ptr,t);
    }

    /** 
     * <p>Creates a new interface pointer object for the List interface.</p>
     * 
     * @param ptr COM interface pointer
     * 
     * @see IDispatchJCW#IDispatchJCW(int,Guid)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */   
    protected ListJCW(int ptr) throws ComJniException {
        super(ptr, List.IID); 
    }
    
    /**
     * Takes the interface id from the caller instead of List.IID.
     */
    protected ListJCW(int ptr, Guid iid) throws ComJniException {
        super(ptr, iid); 
    }
    
    /** 
     * <p>Creates a new interface pointer object for the List interface.</p>
     * 
     * @param ptr COM pointer object
     * 
     * @see IDispatchJCW#IDispatchJCW(IUnknown,Guid)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */  
    protected ListJCW(IUnknown ptr) throws ComJniException {
        super(ptr, List.IID);
    }
    
    protected ListJCW(IUnknown ptr, Guid iid) throws ComJniException {
        super(ptr, iid);
    }

    /**
     * t is not used. The base always gets List.IID and q.
     */
    protected ListJCW(int ptr, boolean t, boolean q) throws ComJniException {
        super(ptr, List.IID, q);
    }
    
    /** 
     * <p>Creates a new interface pointer object for the given interface id.</p>
     * 
     * @param ptr COM interface pointer
     * 
     * @see IDispatchJCW#IDispatchJCW(int,Guid,boolean)
     * 
     * @throws ComJniException if the conversion operation is not possible
     */  
    protected ListJCW(int ptr, Guid iid, boolean t) throws ComJniException {
        super(ptr, iid, t);
    }
    
    /**
     * Returns a Range object that represents the list.
     * <p>Read-only Range.</p>
     */
    @Override
    public Range getRange () throws ComJniException {
        Range _result = (Range)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, true)};
        vtblCall(28, _dispArgs, List.IID);
        // The pointer is detached from the slot before the loop releases every slot, so the Range
        // wrapper is built from the pointer and not from the released Variant.
        _result = jcw.Word.jcw.RangeJCW.getRangeFromComPtr((_dispArgs[0]).detachUnknownPtr(), false);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns the paragraphs of the list.
     *
     */
    @Override
    public ListParagraphs getListParagraphs () throws ComJniException {
        ListParagraphs _result = (ListParagraphs)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, true)};
        vtblCall(32, _dispArgs, List.IID);
        _result = jcw.Word.jcw.ListParagraphsJCW.getListParagraphsFromComPtr((_dispArgs[0]).detachUnknownPtr(), false);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns True if all paragraphs in the list have the same list level and list template.
     *
     */
    @Override
    public boolean getSingleListTemplate () throws ComJniException {
        // The Boolean result is the only slot, so it is read from slot 0.
        Variant[] _dispArgs = new Variant[] {new Variant((boolean)false, true)};
        vtblCall(36, _dispArgs, List.IID);
        boolean _result = _dispArgs[0].getBoolean();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns a <jcw>Application</jcw> object that represents the Microsoft Word application.
     *
     */
    @Override
    public Application getApplication () throws ComJniException {
        Application _result = (Application)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, true)};
        vtblCall(40, _dispArgs, List.IID);
        _result = Application.getApplicationFromComPtr((_dispArgs[0]).detachUnknownPtr(), false);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns a 32-bit integer that indicates the application in which the specified object was created. Read-only Long.
     *
     */
    @Override
    public int getCreator () throws ComJniException {
        // Type 3 is VT_I4, matching the 32-bit Long this property returns.
        int _result = 0;Variant[] _dispArgs = new Variant[] {new Variant(_result, (short)3, true)};
        vtblCall(44, _dispArgs, List.IID);
        _result = _dispArgs[0].getInt();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns the object that represents the parent object of the specified object. Read-only Object.
     *
     */
    @Override
    public IDispatch getParent () throws ComJniException {
        IDispatch _result = (IDispatch)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, true)};
        vtblCall(48, _dispArgs, List.IID);
        _result = IDispatchJCW.getIDispatchFromComPtr((_dispArgs[0]).detachUnknownPtr(), false);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Converts some or all list numbers to non-automated text.
     *
     */
    @Override
    public void convertNumbersToText () throws ComJniException {
        // This overload still sends one slot, built with Variant.createNoParam(), because the
        // method at offset 52 is always called with one argument.
        Variant[] _dispArgs = new Variant[] {new Variant(Variant.createNoParam(), true)};
        vtblCall(52, _dispArgs, List.IID);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Converts some or all list numbers to non-automated text.
     *
     * @param numberType 
     */
    @Override
    public void convertNumbersToText (Variant[] numberType) throws ComJniException {
        Variant[] _dispArgs = new Variant[] {(numberType == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(numberType[0], true))};
        // numberType[0] is overwritten with the slot's value before the loop releases the slots.
        vtblCall(52, _dispArgs, List.IID);if(numberType != null) numberType[0] = _dispArgs[0].getVariant();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Removes the numbers from the list. Use to remove the start number of Arabic-, Roman-, and letter-numbered lists.
     *
     */
    @Override
    public void removeNumbers () throws ComJniException {
        // This overload still sends one slot, built with Variant.createNoParam(), because the
        // method at offset 56 is always called with one argument.
        Variant[] _dispArgs = new Variant[] {new Variant(Variant.createNoParam(), true)};
        vtblCall(56, _dispArgs, List.IID);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Removes the numbers from the list. Use to remove the start number of Arabic-, Roman-, and letter-numbered lists.
     *
     * @param numberType 
     */
    @Override
    public void removeNumbers (Variant[] numberType) throws ComJniException {
        Variant[] _dispArgs = new Variant[] {(numberType == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(numberType[0], true))};
        vtblCall(56, _dispArgs, List.IID);if(numberType != null) numberType[0] = _dispArgs[0].getVariant();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Returns the number of list numbers in a list.
     *
     */
    @Override
    public int countNumberedItems () throws ComJniException {
        // The method at offset 60 always takes numberType, level and the result, in that order.
        // The two placeholder slots keep the count in slot 2, which is where it is read from.
        int _result = 0;Variant[] _dispArgs = new Variant[] {new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true), new Variant(_result, (short)3, true)};
        vtblCall(60, _dispArgs, List.IID);
        _result = _dispArgs[2].getInt();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }
    /**
     * Returns the number of list numbers in a list.
     *
     * @param numberType 
     */
    @Override
    public int countNumberedItems (Variant[] numberType) throws ComJniException {
        // level is left as a placeholder so the count stays in slot 2.
        Variant[] _dispArgs = new Variant[] {(numberType == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(numberType[0], true)), new Variant(Variant.createNoParam(), true), new Variant(0, (short)3, true)};
        vtblCall(60, _dispArgs, List.IID);if(numberType != null) numberType[0] = _dispArgs[0].getVariant();int _result = _dispArgs[2].getInt();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
        return _result;
    }
    /**
     * Returns the number of list numbers in a list.
     *
     * @param numberType 
     *
     * @param level 
     */
    @Override
    public int countNumberedItems (Variant[] numberType, Variant[] level) throws ComJniException {
        // Either array may be null independently. Each null one sends its own empty VT_VARIANT
        // slot, and the count stays in slot 2.
        Variant[] _dispArgs = new Variant[] {(numberType == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(numberType[0], true)), (level == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(level[0], true)), new Variant(0, (short)3, true)};
        // Write-back goes to numberType, then level, then the count is read, and all of this
        // happens before the loop releases the slots.
        vtblCall(60, _dispArgs, List.IID);if(numberType != null) numberType[0] = _dispArgs[0].getVariant();if(level != null) level[0] = _dispArgs[1].getVariant();int _result = _dispArgs[2].getInt();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
        return _result;
    }
    /**
     * Applies the specified list template to the list.
     *
     * @param listTemplate Required. ListTemplate object. The list template to be applied. This template can be the list template for a numbered or bulleted list, or a single-level list template created by Microsoft Word internally. In either case, the template should be derived from one of the standard numbering or bullet list templates (the list hierarchy NLL defined in Microsoft Word) because it's the NLL list template that is used when this method is executed.
     */
    @Override
    public void applyListTemplateOld (ListTemplate listTemplate) throws ComJniException {
        // The second slot stands in for continuePreviousList, so offset 64 is always called with
        // two arguments.
        Variant[] _dispArgs = new Variant[] {new Variant(listTemplate, false), new Variant(Variant.createNoParam(), true)};
        vtblCall(64, _dispArgs, List.IID);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Applies the specified list template to the list.
     *
     * @param listTemplate Required. ListTemplate object. The list template to be applied. This template can be the list template for a numbered or bulleted list, or a single-level list template created by Microsoft Word internally. In either case, the template should be derived from one of the standard numbering or bullet list templates (the list hierarchy NLL defined in Microsoft Word) because it's the NLL list template that is used when this method is executed.
     *
     * @param continuePreviousList Optional Variant. True applies the list template to the paragraph immediately preceding the beginning of the list, carrying any numbers over to the selected paragraphs; if any paragraph numbers previously existed in that location, they will become consecutive to the new numbers. True also applies the list numbering attributes to the selected paragraphs. The default value is False.
     */
    @Override
    public void applyListTemplateOld (ListTemplate listTemplate, Variant[] continuePreviousList) throws ComJniException {
        Variant[] _dispArgs = new Variant[] {new Variant(listTemplate, false), (continuePreviousList == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(continuePreviousList[0], true))};
        // continuePreviousList[0] is overwritten with the slot's value after the call.
        vtblCall(64, _dispArgs, List.IID);if(continuePreviousList != null) continuePreviousList[0] = _dispArgs[1].getVariant();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Returns a value indicating whether the formatting of the previous list can be continued with the given list template.
     *
     * @param listTemplate Required. ListTemplate object. The list template that contains the numbers you want to append to the current list. To ensure successful execution, select the paragraphs in the current list that are immediately preceding the paragraphs to which you're appending the new numbers.
     */
    @Override
    public int canContinuePreviousList (ListTemplate listTemplate) throws ComJniException {
        // The result slot comes second, after the template, so the value is read from slot 1.
        Variant[] _dispArgs = new Variant[] {new Variant(listTemplate, false), new Variant(0, (short)3, true)};
        vtblCall(68, _dispArgs, List.IID);
        int canContinuePreviousList = _dispArgs[1].toInt();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return canContinuePreviousList;
    }
    /**
     * Sets the specified list to have a specific template associated with one of its levels. You can use this method to apply a multilevel list such as an outline numbered list.
     *
     * @param listTemplate Required. ListTemplate object. The list template to be applied.
     */
    @Override
    public void applyListTemplate (ListTemplate listTemplate) throws ComJniException {
        // Two placeholders stand in for continuePreviousList and applyTo, so offset 72 is always
        // called with three arguments.
        Variant[] _dispArgs = new Variant[] {new Variant(listTemplate, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
        vtblCall(72, _dispArgs, List.IID);for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Sets the specified list to have a specific template associated with one of its levels. You can use this method to apply a multilevel list such as an outline numbered list.
     *
     * @param listTemplate Required. ListTemplate object. The list template to be applied.
     *
     * @param continuePreviousList Optional Variant. True to append the current list's list format to the list template indicated by ListTemplate.
     */
    @Override
    public void applyListTemplate (ListTemplate listTemplate, Variant[] continuePreviousList) throws ComJniException {
        // applyTo is left as a placeholder, which keeps the argument count at three.
        Variant[] _dispArgs = new Variant[] {new Variant(listTemplate, false), (continuePreviousList == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(continuePreviousList[0], true)), new Variant(Variant.createNoParam(), true)};
        vtblCall(72, _dispArgs, List.IID);if(continuePreviousList != null) continuePreviousList[0] = _dispArgs[1].getVariant();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Sets the specified list to have a specific template associated with one of its levels. You can use this method to apply a multilevel list such as an outline numbered list.
     *
     * @param listTemplate Required. ListTemplate object. The list template to be applied.
     *
     * @param continuePreviousList Optional Variant. True to append the current list's list format to the list template indicated by ListTemplate.
     *
     * @param applyTo Optional Variant. The Word constant that specifies how to apply the list template. Can be one of the following Word constants: wdListApplyToWholeList, wdListApplyToThisPointForward, wdListApplyToSelection, or wdListApplyToThisPointForward. The wdListApplyToWholeList specifies the default.
     */
    @Override
    public void applyListTemplate (ListTemplate listTemplate, Variant[] continuePreviousList, Variant[] applyTo) throws ComJniException {
        Variant[] _dispArgs = new Variant[] {new Variant(listTemplate, false), (continuePreviousList == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(continuePreviousList[0], true)), (applyTo == null ?
                new Variant((NativeMemory)null, (short)12) :
                new Variant(applyTo[0], true))};
        // Both arrays that were given are written back before the loop releases the slots.
        vtblCall(72, _dispArgs, List.IID);if(continuePreviousList != null) continuePreviousList[0] = _dispArgs[1].getVariant();if(applyTo != null) applyTo[0] = _dispArgs[2].getVariant();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();
    }
    /**
     * Returns the name of the list style. Read-only String.
     *
     */
    @Override
    public String getStyleName () throws ComJniException {
        // Type 8 is VT_BSTR. The slot starts from a null String and is read back with getString.
        String _result = (String)null;Variant[] _dispArgs = new Variant[] {new Variant(_result, (short)8, true)};
        vtblCall(76, _dispArgs, List.IID);
        _result = _dispArgs[0].getString();for (int _i = 0; _i < _dispArgs.length; _i++) _dispArgs[_i].release();return _result;
    }

}
