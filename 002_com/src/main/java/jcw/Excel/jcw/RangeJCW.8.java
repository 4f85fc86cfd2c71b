package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Excel.Range;
import jcw.Excel.SoundNote;

/**
 * Implements Range by packing each call's arguments into Variants and calling invoke with a fixed
 * dispatch id. All overloads of one operation share the same id and the same array length. They
 * differ only in which slots carry caller values and which carry defaults.
 */
public class RangeJCW extends IDispatchJCW implements Range, IDispatch
{
    // Arguments are handed to invoke in reverse order; omitted optional ones
    // are filled with default values or no-param placeholders.

    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation) throws ComJniException
    {
    	// Every sortSpecial overload passes 15 slots to id 881. Because the order is reversed,
    	// vargs[14] is key1 and vargs[0] is the last parameter, which is codePage in the longest
    	// overload. This overload fills the slots it does not take with fixed values: integer 0 in
    	// vargs[0..2], 2 in the dataType slot vargs[3], 2 in the sortMethod slot vargs[6], and the
    	// no-param placeholder in the customOrder and matchCase slots. One nop object fills both
    	// placeholder slots.
    	Variant nop=Variant.createNoParam();
    	// Type code 3 wraps a value as a 32-bit integer Variant (VT_I4 in COM). Every int
    	// parameter in this class is wrapped this way.
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		nop,
    		nop,
    		new Variant(2,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	// The id and slot positions are the same in all eight sortSpecial overloads. Moving a slot
    	// here means moving it in each of them.
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();
    	return v;
    }
    
    /**
     * This overload passes sortMethod in vargs[6] instead of the default 2. All other slots are as
     * in the shorter form.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		nop,
    		nop,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();
    	return v;
    }
    
    /**
     * This overload adds matchCase in vargs[5]. Only customOrder in vargs[4] is still a
     * placeholder.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		nop,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();
    	return v;
    }
    
    /**
     * From this overload on, no placeholder is needed. The remaining defaults are 0 in vargs[0..2]
     * and 2 for dataType in vargs[3].
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(2,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * This overload passes dataType in vargs[3] instead of the default 2.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * This overload passes ignoreCase in vargs[2]. language and codePage stay 0.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(0,(short) 3,false),
    		new Variant(ignoreCase,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * This overload passes language in vargs[1]. Only codePage stays 0.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase,int language) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(0,(short) 3,false),
    		new Variant(language,(short) 3,false),
    		new Variant(ignoreCase,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    /**
     * In the longest form every slot carries a caller value, so vargs maps one to one onto the
     * parameters in reverse.
     */
    @Override
    public Variant sortSpecial(int key1,Variant key1Order,int key2,Variant key2Order,Variant key3,int key3Order,Variant header,int orientation,int sortMethod,Variant matchCase,Variant customOrder,int dataType,int ignoreCase,int language,int codePage) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		new Variant(codePage,(short) 3,false),
    		new Variant(language,(short) 3,false),
    		new Variant(ignoreCase,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		customOrder,
    		matchCase,
    		new Variant(sortMethod,(short) 3,false),
    		new Variant(orientation,(short) 3,false),
    		header,
    		new Variant(key3Order,(short) 3,false),
    		key3,
    		key2Order,
    		new Variant(key2,(short) 3,false),
    		key1Order,
    		new Variant(key1,(short) 3,false)
    	};
    	Variant v = invoke(881,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }

    @Override
    public SoundNote getSoundNote() throws ComJniException
    {
    	// getSoundNote reads id 916 with no arguments. It uses 2 as invoke's third argument, like
    	// the other getters; method calls here use 1.
    	Variant[] vargs = new Variant[]{};
    	Variant mySoundNote = invoke(916,1024,2,vargs,null);
    	// The interface pointer is detached from the result and wrapped as a SoundNote. Only after
    	// that is the result Variant released.
    	int myIUnknownPtr = mySoundNote.detachUnknownPtr();
    	SoundNote mySoundNoteJcw = SoundNoteJCW.convertComPtrToSoundNote(myIUnknownPtr,true);
    	mySoundNote.release();
    	return mySoundNoteJcw;
    }

    @Override
    public Range specialCells(int type) throws ComJniException
    {
    	// Id 410 takes two slots: type in vargs[1] and value in vargs[0]. Here value is omitted by
    	// passing a placeholder.
    	Variant[] vargs = new Variant[]{
    		Variant.createNoParam(),
    		new Variant(type,(short) 3,false)
    	};
    	Variant v = invoke(410,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	// The pointer is detached from v and turned into a Range before v is released.
    	Range specialRange = convertComPtrToRange(v.detachUnknownPtr(),true);
    	v.release();
    	return specialRange;
    }
    
    @Override
    public Range specialCells(int type,Variant value) throws ComJniException
    {
    	// Here the caller's value goes in vargs[0] as given, and type stays in vargs[1].
    	Variant[] vargs = new Variant[]{
    		value,
    		new Variant(type,(short) 3,false)
    	};
    	Variant v = invoke(410,1024,1,vargs,null);
    	vargs[0].release();
    	Range specialRange = convertComPtrToRange(v.detachUnknownPtr(),true);
    	v.release();
    	return specialRange;
    }

    @Override
    public Variant getStyle() throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    	};
    	// This is a property read of id 260, the same id that setStyle writes.
    	return invoke(260,1024,2,vargs,null);
    }
    
    @Override
    public void setStyle(Variant style) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		style
    	};
    	// setStyle passes 4 as the third argument and a byrefs array of {-3}. Every other call in
    	// this class passes null for byrefs.
    	int[] byrefs={-3};
    	Variant v = invoke(260,1024,4,vargs,byrefs);
    	// The result of this call may be null, so release is guarded.
    	if (v!=null)
    		v.release();
    }

    @Override
    public Variant subscribeTo(String edition) throws ComJniException
    {
    	// Here format is filled with the fixed integer -4158 in vargs[0]. edition is wrapped with
    	// type code 8, a string (VT_BSTR), and sits in vargs[1] as the first argument.
    	Variant[] vargs = new Variant[]{
    		new Variant(-4158,(short) 3,false),
    		new Variant(edition,(short) 8,false)
    	};
    	Variant v = invoke(481,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	return v;
    }
    
    @Override
    public Variant subscribeTo(String edition,int format) throws ComJniException
    {
    	// These are the same two slots as above, with the caller's format in vargs[0].
    	Variant[] vargs = new Variant[]{
    		new Variant(format,(short) 3,false),
    		new Variant(edition,(short) 8,false)
    	};
    	Variant v = invoke(481,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	return v;
    }
    
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Id 882 takes six slots, with groupBy in vargs[5] down to summaryBelowData in vargs[0].
    	// This overload uses 1 for summaryBelowData. replace and pageBreaks are placeholders
    	// sharing one nop.
    	Variant[] vargs = new Variant[]{
    		new Variant(1,(short) 3,false),
    		nop,
    		nop,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();
    	return v;
    }
        
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList,Variant replace) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes replace in vargs[2]. Only pageBreaks in vargs[1] stays a
    	// placeholder.
    	Variant[] vargs = new Variant[]{
    		new Variant(1,(short) 3,false),
    		nop,
    		replace,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	return v;
    }
        
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList,Variant replace,Variant pageBreaks) throws ComJniException
    {
    	// This overload passes both pageBreaks and replace. summaryBelowData is still 1.
    	Variant[] vargs = new Variant[]{
    		new Variant(1,(short) 3,false),
    		pageBreaks,
    		replace,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();
    	return v;
    }
        
    @Override
    public Variant subtotal(int groupBy,int function,Variant totalList,Variant replace,Variant pageBreaks,int summaryBelowData) throws ComJniException
    {
    	// In this overload all six slots carry caller values.
    	Variant[] vargs = new Variant[]{
    		new Variant(summaryBelowData,(short) 3,false),
    		pageBreaks,
    		replace,
    		totalList,
    		new Variant(function,(short) 3,false),
    		new Variant(groupBy,(short) 3,false)
    	};
    	Variant v = invoke(882,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();
    	return v;
    }

    @Override
    public Variant getSummary() throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    	};
    	// This is a property read of id 273 with no arguments.
    	return invoke(273,1024,2,vargs,null);
    }

    @Override
    public Variant table() throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Id 497 takes two slots: rowInput in vargs[1] and columnInput in vargs[0]. Here both are
    	// omitted using one shared placeholder.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    	};
    	Variant v = invoke(497,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();
    	return v;
    }
    
    @Override
    public Variant table(Variant rowInput) throws ComJniException
    {
    	// Here only columnInput is omitted, with a placeholder in vargs[0].
    	Variant[] vargs = new Variant[]{
    		Variant.createNoParam(),
    		rowInput,
    	};
    	Variant v = invoke(497,1024,1,vargs,null);
    	vargs[0].release();
    	return v;
    }
    
    @Override
    public Variant table(Variant rowInput,Variant columnInput) throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    		columnInput,
    		rowInput,
    	};
    	// Both caller Variants pass straight through. No Variant is created here, so none is
    	// released.
    	return invoke(497,1024,1,vargs,null);
    }

    @Override
    public Variant getText() throws ComJniException
    {
    	Variant[] vargs = new Variant[]{
    	};
    	// This is a property read of id 138 with no arguments.
    	return invoke(138,1024,2,vargs,null);
    }

    @Override
    public Variant textToColumns() throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Id 1040 takes 14 slots, from destination in vargs[13] down to otherChar in vargs[4].
    	// vargs[0..3] are placeholders in every overload. Here destination is a placeholder too,
    	// and dataType in vargs[12] and textQualifier in vargs[11] both default to 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(1,(short) 3,false),
    		new Variant(1,(short) 3,false),
    		nop
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();vargs[13].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes destination in vargs[13]. dataType and textQualifier keep the
    	// default 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(1,(short) 3,false),
    		new Variant(1,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes dataType in vargs[12] instead of the default 1. textQualifier stays
    	// 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(1,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// This overload passes textQualifier in vargs[11] instead of the default 1.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	vargs[12].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Each longer overload fills the next slot downward. The order is consecutiveDelimiter in
    	// vargs[10], then tab in 9, semicolon in 8, comma in 7, space in 6, other in 5 and
    	// otherChar in 4.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();vargs[11].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();vargs[10].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();vargs[9].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	vargs[8].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		space,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();vargs[7].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space,Variant other) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		nop,
    		other,
    		space,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();vargs[6].release();
    	return v;
    }
    
    @Override
    public Variant textToColumns(Variant destination,int dataType,int textQualifier,Variant consecutiveDelimiter,Variant tab,Variant semicolon,Variant comma,Variant space,Variant other,Variant otherChar) throws ComJniException
    {
    	Variant nop=Variant.createNoParam();
    	// Even the longest form leaves vargs[0..3] as placeholders. No parameter here maps to
    	// them.
    	Variant[] vargs = new Variant[]{
    		nop,
    		nop,
    		nop,
    		nop,
    		otherChar,
    		other,
    		space,
    		comma,
    		semicolon,
    		tab,
    		consecutiveDelimiter,
    		new Variant(textQualifier,(short) 3,false),
    		new Variant(dataType,(short) 3,false),
    		destination
    	};
    	Variant v = invoke(1040,1024,1,vargs,null);
    	vargs[0].release();vargs[1].release();vargs[2].release();vargs[3].release();
    	vargs[4].release();vargs[5].release();
    	return v;
    }

}
