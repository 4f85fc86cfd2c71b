package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import jcw.Word.Selection;
import jcw.Word.Table;

/**
 * Wraps a Selection over IDispatchJCW. Each method packs its arguments into a Variant array in a
 * fixed order, makes one vtblCall against Selection.IID, copies values back into the caller's
 * holders, and then releases every Variant it created.
 */
public class SelectionJCW extends IDispatchJCW implements Selection, IDispatch {

    /**
     * Each Variant[] parameter is a one-element in/out holder. Null means the argument is omitted.
     * A non-null holder must have at least one element, because element 0 is read before the call
     * and overwritten after it.
     */
    @Override
    public void sort2000(Variant[] Reverse, Variant[] MatchCase,
			 Variant[] Separator, Variant[] SortFieldType,
			 Variant[] key1, Variant[] key2, Variant[] key3,
			 Variant[] IncludeHeader, Variant[] DoEdit, Variant[] Language,
			 Variant[] LeadingCharacters, Variant[] CaseOrder, Variant[] SortColumn,
			 Variant[] CommaSeparator, Variant[] Nested, Variant[] ColumnIndex,
			 Variant[] Visibility, Variant[] TabsAllowed, Variant[] CombinedSortKeys )
    throws ComJniException {

	// The position in this array is the argument position, and the write-back below reads by the
	// same index. For example, CaseOrder is var[11]. Reordering here without matching the
	// write-back hands the caller another argument's value. An omitted argument gets the
	// null-memory, type-12 variant, not createNoParam.
	Variant[] var = {
	    Reverse==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Reverse[0], true ),
	    MatchCase==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( MatchCase[0], true ),
	    Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true ),
	    SortFieldType==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( SortFieldType[0], true ),
	    key1==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( key1[0], true),
	    key2==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( key2[0], true),
	    key3==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( key3[0], true),
	    IncludeHeader==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( IncludeHeader[0], true),
	    DoEdit==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( DoEdit[0], true),
	    Language==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Language[0], true),
	    LeadingCharacters==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( LeadingCharacters[0], true),
	    CaseOrder==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( CaseOrder[0], true),
	    SortColumn==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( SortColumn[0], true),
	    CommaSeparator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( CommaSeparator[0], true),
	    Nested==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Nested[0], true),
	    ColumnIndex==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( ColumnIndex[0], true),
	    Visibility==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Visibility[0], true),
	    TabsAllowed==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant ( TabsAllowed[0], true),
	    CombinedSortKeys==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( CombinedSortKeys[0], true)
	    		};

	// Holders are only updated after this call returns. If it throws, the exception leaves the
	// method before any write-back.
	vtblCall(684, var, Selection.IID );
	// Write-back must happen before the release loop, because getVariant reads from the element
	// that the loop releases.
	if( Reverse!=null ) Reverse[0] = var[0].getVariant();
	if( MatchCase!=null ) MatchCase[0] = var[1].getVariant();
	if( Separator!=null ) Separator[0] = var[2].getVariant();
	if( SortFieldType!=null ) SortFieldType[0] = var[3].getVariant();
	if( key1!=null ) key1[0] = var[4].getVariant();
	if( key2!=null ) key2[0] = var[5].getVariant();
	if( key3!=null ) key3[0] = var[6].getVariant();
	if( IncludeHeader!=null ) IncludeHeader[0] = var[7].getVariant();
	if( DoEdit!=null ) DoEdit[0] = var[8].getVariant();
	if( Language!=null ) Language[0] = var[9].getVariant();
	if( LeadingCharacters!=null ) LeadingCharacters[0] = var[10].getVariant();
	if( CaseOrder!=null ) CaseOrder[0] = var[11].getVariant();
	if( SortColumn!=null ) SortColumn[0] = var[12].getVariant();
	if( CommaSeparator!=null ) CommaSeparator[0] = var[13].getVariant();
	if( Nested!=null ) Nested[0] = var[14].getVariant();
	if( ColumnIndex!=null ) ColumnIndex[0] = var[15].getVariant();
	if( Visibility!=null ) Visibility[0] = var[16].getVariant();
	if( TabsAllowed!=null ) TabsAllowed[0] = var[17].getVariant();
	if( CombinedSortKeys!=null ) CombinedSortKeys[0] = var[18].getVariant();


	// Releases all 19 argument variants, whether they came from the caller or were built for an
	// omitted argument.
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}
    }

    /**
     * Calls the same slot as every other convertToTable overload, with every argument omitted.
     * Only the result slot carries data.
     */
    @Override
    public Table convertToTable() throws ComJniException {

	// Null here only seeds the result slot var[16]. The value returned is the one rebuilt after
	// the call.
	Table t = (Table)null;

	// 16 no-param placeholders plus the result slot make 17 elements. Every overload keeps this
	// length so the result stays at index 16.
	Variant[] var = {
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};
	// Slot 688 is shared by all convertToTable overloads. They differ only in how many leading
	// positions carry caller values.
	vtblCall( 688, var, Selection.IID );
	// This must run before the release loop, because that loop also releases var[16]. The result
	// pointer is detached first and wrapped as the returned Table.
	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Passes only Separator. The other 15 argument positions are no-param placeholders.
     */
    @Override
    public Table convertToTable(Variant[] Separator ) throws ComJniException {

	Table t = (Table)null;

	// 1 caller argument + 15 no-param + 1 result = 17, which keeps the result at var[16].
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};
	vtblCall( 688, var, Selection.IID );
	// Only holders the caller supplied are updated. A null Separator stays null and gets no value
	// back.
	if( Separator!=null ) Separator[0] = var[0].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Passes Separator and NumColumns in positions 0 and 1. The remaining argument positions are
     * placeholders.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns ) throws ComJniException {

	Table t = (Table)null;

	// 2 caller arguments + 14 no-param + 1 result = 17. Adding an argument here means removing one
	// placeholder, or var[16] stops being the result slot.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds NumRows at position 2. The call, the write-back pattern and the result extraction are
     * otherwise unchanged.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows ) throws ComJniException {

	Table t = (Table)null;

	// 3 caller arguments + 13 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )
	};

		
	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds InitialColWidth at position 3.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth ) throws ComJniException {

	Table t = (Table)null;

	// 4 caller arguments + 12 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

	    InitialColWidth==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( InitialColWidth[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds Format at position 4.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format ) throws ComJniException {

	Table t = (Table)null;

	// 5 caller arguments + 11 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds ApplyBorders at position 5.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders ) throws ComJniException {

	Table t = (Table)null;

	// 6 caller arguments + 10 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),

		 ApplyBorders==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyBorders[0], true),

	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();
	if( ApplyBorders!=null ) ApplyBorders[0] = var[5].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds ApplyShading at position 6.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders, Variant[] ApplyShading ) throws ComJniException {

	Table t = (Table)null;

	// 7 caller arguments + 9 no-param + 1 result = 17.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),

		 ApplyBorders==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyBorders[0], true),

		 ApplyShading==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyShading[0], true),

	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();
	if( ApplyBorders!=null ) ApplyBorders[0] = var[5].getVariant();
	if( ApplyShading!=null ) ApplyShading[0] = var[6].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }

    /**
     * Adds ApplyFont at position 7. This is the widest overload shown.
     */
    @Override
    public Table convertToTable(Variant[] Separator, Variant[] NumColumns, Variant[] NumRows, Variant[] InitialColWidth, Variant[] Format, Variant[] ApplyBorders, Variant[] ApplyShading, Variant[] ApplyFont ) throws ComJniException {

	Table t = (Table)null;

	// 8 caller arguments + 8 no-param + 1 result = 17. Positions 8 to 15 are never filled from
	// caller data by any overload here.
	Variant[] var = {
	   Separator==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( Separator[0], true),
	    		 NumColumns==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumColumns[0], true),
	    		 
	    NumRows==null?
	    new Variant( (NativeMemory)null, (short) 12 ):
	    new Variant( NumRows[0], true),

		 InitialColWidth==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant( InitialColWidth[0], true),

		 Format==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(Format[0], true),

		 ApplyBorders==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyBorders[0], true),

		 ApplyShading==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyShading[0], true),
		 ApplyFont==null?
		 new Variant((NativeMemory)null, (short) 12 ):
		 new Variant(ApplyFont[0], true),
		 new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( Variant.createNoParam() , true ),
	    new Variant( t , true )

	};

	vtblCall( 688, var, Selection.IID );

	if( Separator!=null ) Separator[0] = var[0].getVariant();
	if( NumColumns!=null ) NumColumns[0] = var[1].getVariant();
	if( NumRows!=null ) NumRows[0] = var[2].getVariant();
	if( InitialColWidth!=null ) InitialColWidth[0] = var[3].getVariant();
	if( Format!=null ) Format[0] = var[4].getVariant();
	if( ApplyBorders!=null ) ApplyBorders[0] = var[5].getVariant();
	if( ApplyShading!=null ) ApplyShading[0] = var[6].getVariant();
	// Write-back indices 0 to 7 follow the parameter order. Index 16 is skipped here because it is
	// the result, not a caller holder.
	if( ApplyFont!=null ) ApplyFont[0] = var[7].getVariant();

	t = TableJCW.getTableFromComPtr
	    ( var[16].detachUnknownPtr(), false );
	
	for( int i=0; i<var.length; i++ ) {
	    var[i].release();
	}

	return t;
    }


}
