package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IPivotTable;
import jcw.Excel.Range;

/*
 * COM wrapper for the pivot table interface. Each accessor forwards to the
 * matching vtable slot and releases its argument variants afterwards.
 */
public class IPivotTableJCW
	extends IDispatchJCW
	implements IPivotTable, IDispatch
{
	/**
	 * Wraps a raw interface pointer; bAddRef says whether the wrapper takes its own reference.
	 */
	public static IPivotTable getIPivotTableFromComPtr
		( int ptr, boolean bAddRef )
		throws ComJniException
	{
		// A zero pointer yields null rather than a wrapper, so every accessor that returns an
		// object returns null when the call hands back no object.
		return ptr == 0 ? null : new IPivotTableJCW( ptr, bAddRef );
	}

	public static IPivotTable getIPivotTableFromComPtr( int ptr )
		throws ComJniException
	{
		return ptr == 0 ? null : new IPivotTableJCW( ptr );
	}

	/**
	 * A null unknown returns null; otherwise the wrapper is created against IPivotTable.IID.
	 */
	public static IPivotTable getIPivotTableFromUnknown( IUnknown unknown )
		throws ComJniException
	{
		return unknown == null ? null : new IPivotTableJCW( unknown );
	}

	public static IPivotTable convertComPtrToIPivotTable( int ptr, boolean b )
		throws ComJniException
	{
		// The caller's flag is passed on as the ownership flag of the new wrapper.
		return ptr == 0 ? null : new IPivotTableJCW( ptr, true, b );
	}

	protected IPivotTableJCW( int ptr, boolean bAddRef )
		throws ComJniException
	{
		super( ptr, bAddRef );
	}

	protected IPivotTableJCW( int ptr )
		throws ComJniException
	{
		// Without an explicit guid, the wrapper is bound to IPivotTable.IID.
		super( ptr, IPivotTable.IID );
	}

	protected IPivotTableJCW( int ptr, Guid guid )
		throws ComJniException
	{
		super( ptr, guid );
	}

	protected IPivotTableJCW( IUnknown unk )
		throws ComJniException
	{
		super( unk, IPivotTable.IID );
	}

	protected IPivotTableJCW( IUnknown unk, Guid guid )
		throws ComJniException
	{
		super( unk, guid );
	}

	protected IPivotTableJCW( int ptr, boolean bAddRef, boolean bOwnRef )
		throws ComJniException
	{
		super( ptr, IPivotTable.IID, bOwnRef );
	}

	protected IPivotTableJCW( int ptr, Guid guid, boolean bAddRef )
		throws ComJniException
	{
		super( ptr, guid, bAddRef );
	}

	@Override
	public Application getApplication()
		throws ComJniException
	{
		Application initial = ( Application )( null );
		// The true flag marks this variant as the out slot the call writes into. Setters pass
		// false because they only send a value in.
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		// The first argument to vtblCall is a slot offset that grows by 4 for each interface
		// member, from 28 here up to 168 for setSourceData. Moving or inserting a member shifts
		// every later offset, so these numbers must match the interface layout exactly.
		vtblCall( 28, args, IPivotTable.IID );
		// The pointer is detached from the out variant before the release loop below, so that
		// release does not drop the reference the new wrapper now holds. The false flag tells the
		// factory not to add a second reference.
		Application result = Application.getApplicationFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public int getCreator()
		throws ComJniException
	{
		// Type code 3 is the COM four-byte signed integer type, so the out slot carries an int.
		Variant[] args = new Variant[] { new Variant( 0, ( short )( 3 ),
			true ) };
		vtblCall( 32, args, IPivotTable.IID );
		int result = args[0].toInt();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getParent()
		throws ComJniException
	{
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		vtblCall( 36, args, IPivotTable.IID );
		// The parent comes back as a generic dispatch wrapper, not a typed one.
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Variant addFields()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant retVal = new Variant();
		// The arguments are positional: four optional inputs, then the out slot at index 4. Inputs
		// the caller leaves out are filled with a no-param variant, so the callee sees them as
		// omitted rather than as empty values.
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			createVTblVArg( noParam ), createVTblVArg( noParam ),
			createVTblVArg( noParam ), new Variant( retVal, true ) };
		vtblCall( 40, args, IPivotTable.IID );
		// The result has to be taken from the out slot before the loop below releases it.
		Variant result = args[4].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Variant addFields( Variant first )
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant retVal = new Variant();
		Variant[] args = new Variant[] { createVTblVArg( first ),
			createVTblVArg( noParam ), createVTblVArg( noParam ),
			createVTblVArg( noParam ), new Variant( retVal, true ) };
		vtblCall( 40, args, IPivotTable.IID );
		Variant result = args[4].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Variant addFields( Variant first, Variant second )
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant retVal = new Variant();
		Variant[] args = new Variant[] { createVTblVArg( first ),
			createVTblVArg( second ), createVTblVArg( noParam ),
			createVTblVArg( noParam ), new Variant( retVal, true ) };
		vtblCall( 40, args, IPivotTable.IID );
		Variant result = args[4].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Variant addFields( Variant first, Variant second, Variant third )
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant retVal = new Variant();
		Variant[] args = new Variant[] { createVTblVArg( first ),
			createVTblVArg( second ), createVTblVArg( third ),
			createVTblVArg( noParam ), new Variant( retVal, true ) };
		vtblCall( 40, args, IPivotTable.IID );
		Variant result = args[4].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Variant addFields( Variant first, Variant second, Variant third,
		Variant fourth )
		throws ComJniException
	{
		// All four inputs are supplied, so no no-param placeholder is created here.
		Variant retVal = new Variant();
		Variant[] args = new Variant[] { createVTblVArg( first ),
			createVTblVArg( second ), createVTblVArg( third ),
			createVTblVArg( fourth ), new Variant( retVal, true ) };
		vtblCall( 40, args, IPivotTable.IID );
		Variant result = args[4].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getColumnFields()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		IDispatch initial = ( IDispatch )( null );
		// When no index is given, a no-param variant takes its place and the out slot moves to
		// index 1.
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			new Variant( initial, true ) };
		vtblCall( 44, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getColumnFields( Variant index )
		throws ComJniException
	{
		IDispatch initial = ( IDispatch )( null );
		// The caller's index goes first and the out slot second. Swapping them would make the
		// callee write into the wrong slot.
		Variant[] args = new Variant[] { createVTblVArg( index ),
			new Variant( initial, true ) };
		vtblCall( 44, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public boolean getColumnGrand()
		throws ComJniException
	{
		// The false start value only fixes the variant's boolean type; the callee overwrites it.
		Variant[] args = new Variant[] { new Variant( false, true ) };
		vtblCall( 48, args, IPivotTable.IID );
		boolean result = args[0].getBoolean();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void setColumnGrand( boolean value )
		throws ComJniException
	{
		// Setters pass the value by value and read nothing back. The loop still releases the
		// argument variant.
		Variant[] args = new Variant[] { new Variant( value, false ) };
		vtblCall( 52, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

	@Override
	public Range getColumnRange()
		throws ComJniException
	{
		Range initial = ( Range )( null );
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		vtblCall( 56, args, IPivotTable.IID );
		Range result = RangeJCW.getRangeFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Variant showPages()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		Variant retVal = new Variant();
		// The field argument is omitted by passing a no-param variant. The result comes back in
		// slot 1.
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			new Variant( retVal, true ) };
		vtblCall( 60, args, IPivotTable.IID );
		Variant result = args[1].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Variant showPages( Variant field )
		throws ComJniException
	{
		Variant retVal = new Variant();
		Variant[] args = new Variant[] { createVTblVArg( field ),
			new Variant( retVal, true ) };
		vtblCall( 60, args, IPivotTable.IID );
		Variant result = args[1].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Range getDataBodyRange()
		throws ComJniException
	{
		Range initial = ( Range )( null );
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		vtblCall( 64, args, IPivotTable.IID );
		Range result = RangeJCW.getRangeFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getDataFields()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			new Variant( initial, true ) };
		vtblCall( 68, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getDataFields( Variant index )
		throws ComJniException
	{
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( index ),
			new Variant( initial, true ) };
		vtblCall( 68, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Range getDataLabelRange()
		throws ComJniException
	{
		Range initial = ( Range )( null );
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		vtblCall( 72, args, IPivotTable.IID );
		Range result = RangeJCW.getRangeFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public String get_Default()
		throws ComJniException
	{
		String initial = ( String )( null );
		// Type code 8 is the COM string type. The null start value gives the callee an empty slot
		// to fill.
		Variant[] args = new Variant[] { new Variant( initial, ( short )( 8 ),
			true ) };
		vtblCall( 76, args, IPivotTable.IID );
		String result = args[0].getString();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void set_Default( String value )
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( value, ( short )( 8 ),
			false ) };
		vtblCall( 80, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

	@Override
	public boolean getHasAutoFormat()
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( false, true ) };
		vtblCall( 84, args, IPivotTable.IID );
		boolean result = args[0].getBoolean();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void setHasAutoFormat( boolean value )
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( value, false ) };
		vtblCall( 88, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

	@Override
	public IDispatch getHiddenFields()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			new Variant( initial, true ) };
		vtblCall( 92, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getHiddenFields( Variant index )
		throws ComJniException
	{
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( index ),
			new Variant( initial, true ) };
		vtblCall( 92, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public String getInnerDetail()
		throws ComJniException
	{
		String initial = ( String )( null );
		Variant[] args = new Variant[] { new Variant( initial, ( short )( 8 ),
			true ) };
		vtblCall( 96, args, IPivotTable.IID );
		String result = args[0].getString();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void setInnerDetail( String value )
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( value, ( short )( 8 ),
			false ) };
		vtblCall( 100, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

	@Override
	public String getName()
		throws ComJniException
	{
		String initial = ( String )( null );
		Variant[] args = new Variant[] { new Variant( initial, ( short )( 8 ),
			true ) };
		vtblCall( 104, args, IPivotTable.IID );
		String result = args[0].getString();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void setName( String value )
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( value, ( short )( 8 ),
			false ) };
		vtblCall( 108, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

	@Override
	public IDispatch getPageFields()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			new Variant( initial, true ) };
		vtblCall( 112, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getPageFields( Variant index )
		throws ComJniException
	{
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( index ),
			new Variant( initial, true ) };
		vtblCall( 112, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Range getPageRange()
		throws ComJniException
	{
		Range initial = ( Range )( null );
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		vtblCall( 116, args, IPivotTable.IID );
		Range result = RangeJCW.getRangeFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public Range getPageRangeCells()
		throws ComJniException
	{
		Range initial = ( Range )( null );
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		vtblCall( 120, args, IPivotTable.IID );
		Range result = RangeJCW.getRangeFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch pivotFields()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			new Variant( initial, true ) };
		vtblCall( 124, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch pivotFields( Variant index )
		throws ComJniException
	{
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( index ),
			new Variant( initial, true ) };
		vtblCall( 124, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public double getRefreshDate()
		throws ComJniException
	{
		// Type code 7 is the COM date type, a double that counts days with the fraction as time of
		// day. For example, 2.25 is two days and six hours after the zero point.
		Variant[] args = new Variant[] { new Variant( 0.0,
			( short )( 7 ), true ) };
		vtblCall( 128, args, IPivotTable.IID );
		double result = args[0].getDouble();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public String getRefreshName()
		throws ComJniException
	{
		String initial = ( String )( null );
		Variant[] args = new Variant[] { new Variant( initial, ( short )( 8 ),
			true ) };
		vtblCall( 132, args, IPivotTable.IID );
		String result = args[0].getString();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public boolean refreshTable()
		throws ComJniException
	{
		// This is a method call with a boolean result, read from the out slot the same way as a
		// property getter.
		Variant[] args = new Variant[] { new Variant( false, true ) };
		vtblCall( 136, args, IPivotTable.IID );
		boolean result = args[0].getBoolean();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getRowFields()
		throws ComJniException
	{
		Variant noParam = Variant.createNoParam();
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( noParam ),
			new Variant( initial, true ) };
		vtblCall( 140, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public IDispatch getRowFields( Variant index )
		throws ComJniException
	{
		IDispatch initial = ( IDispatch )( null );
		Variant[] args = new Variant[] { createVTblVArg( index ),
			new Variant( initial, true ) };
		vtblCall( 140, args, IPivotTable.IID );
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr
			( args[1].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public boolean getRowGrand()
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( false, true ) };
		vtblCall( 144, args, IPivotTable.IID );
		boolean result = args[0].getBoolean();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void setRowGrand( boolean value )
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( value, false ) };
		vtblCall( 148, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

	@Override
	public Range getRowRange()
		throws ComJniException
	{
		Range initial = ( Range )( null );
		Variant[] args = new Variant[] { new Variant( initial, true ) };
		vtblCall( 152, args, IPivotTable.IID );
		Range result = RangeJCW.getRangeFromComPtr
			( args[0].detachUnknownPtr(), false );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public boolean getSaveData()
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( false, true ) };
		vtblCall( 156, args, IPivotTable.IID );
		boolean result = args[0].getBoolean();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void setSaveData( boolean value )
		throws ComJniException
	{
		Variant[] args = new Variant[] { new Variant( value, false ) };
		vtblCall( 160, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

	@Override
	public Variant getSourceData()
		throws ComJniException
	{
		Variant retVal = new Variant();
		// Only an out slot is passed, and the variant written into it is returned.
		Variant[] args = new Variant[] { new Variant( retVal, true ) };
		vtblCall( 164, args, IPivotTable.IID );
		Variant result = args[0].getVariant();
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

		return result;
	}

	@Override
	public void setSourceData( Variant sourceData )
		throws ComJniException
	{
		Variant[] args = new Variant[] { createVTblVArg( sourceData ) };
		vtblCall( 168, args, IPivotTable.IID );
		for ( int i = 0; i < args.length; ++i )
		{
			args[i].release();
		}

	}

}
