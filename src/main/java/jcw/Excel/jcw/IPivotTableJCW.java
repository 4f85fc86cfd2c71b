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
import jcw.Excel.CalculatedFields;
import jcw.Excel.PivotCache;
import jcw.Excel.PivotFormulas;
import jcw.Excel.CubeFields;
import jcw.Excel.CalculatedMembers;
import jcw.Excel.PivotField;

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

    /**
     * Wraps an IPivotTable COM interface pointer. Every member calls through the interface's vtable at
     * a fixed byte offset, checked against IPivotTable.IID. Arguments and results travel in a Variant
     * array whose slot order must match the COM method's parameter order.
     */
    /**
     * Returns the pivot table's first range as a Range wrapper built from the pointer the call
     * writes into slot 0.
     */
    public Range getTableRange1() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        // A typed null picks the Range overload of the Variant constructor. A bare null literal
        // could be ambiguous between overloads.
        Range r = null;
        // The trailing true matches every slot in this class whose value is read back after
        // vtblCall; input-only slots pass false.
        params[0] = new com.inzoom.comjni.Variant(r, true);
        
        // The offset is tied to the method's position in IPivotTable. Each property getter and its
        // setter sit at adjacent offsets 4 apart, e.g. getValue at 180 and setValue at 184.
        // Changing a number here calls a different interface member.
        vtblCall(172, params, IPivotTable.IID);

        // The pointer is detached from the output slot before the release loop runs. That loop
        // releases every slot, the output slot included, so the value must be taken out first.
        Range retVal = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
        // Releases every slot once the result has been copied out. No finally block surrounds the
        // call, so this runs only when vtblCall returns normally.
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Same pattern as getTableRange1, differing only in the vtable offset.
     */
    public Range getTableRange2() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        Range r = null;
        params[0] = new com.inzoom.comjni.Variant(r, true);
        
        vtblCall(176, params, IPivotTable.IID);

        Range retVal = RangeJCW.getRangeFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Returns a string property read from a single output slot.
     */
    public String getValue() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        String s = null;
        // Type code 8 is the standard COM string type VT_BSTR. The typed null selects the String
        // overload, and true marks the slot as output.
        params[0] = new com.inzoom.comjni.Variant(s, (short) 8, true);
        
        vtblCall(180, params, IPivotTable.IID);

        // Read before the release loop frees the slot.
        String retVal = params[0].getString();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Sends the string as an input-only slot (false). Its offset is one step past the matching
     * getter.
     */
    public void setValue(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        
        vtblCall(184, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Reads the visible fields with the orientation argument left out.
     */
    public IDispatch getVisibleFields() throws ComJniException
    {
        // A "no param" Variant stands for an omitted optional argument, so the callee sees it as
        // not supplied rather than as a value.
        com.inzoom.comjni.Variant orientation = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[2];
        IDispatch fields = null;
        // The input argument goes first and the output slot last. This order follows the COM
        // method's parameter list and must not be swapped.
        params[0] = createVTblVArg(orientation);
        params[1] = new com.inzoom.comjni.Variant(fields, true);
        
        vtblCall(188, params, IPivotTable.IID);

        // The result comes from slot 1, the output slot, not slot 0.
        IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(params[1].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Same call as the no-argument overload at the same offset, with the caller's orientation in
     * slot 0.
     */
    public IDispatch getVisibleFields(com.inzoom.comjni.Variant orientation) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[2];
        IDispatch fields = null;
        params[0] = createVTblVArg(orientation);
        params[1] = new com.inzoom.comjni.Variant(fields, true);
        
        vtblCall(188, params, IPivotTable.IID);

        IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(params[1].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Reads an integer property. Type code 3 is the standard COM 32-bit signed integer VT_I4, so
     * the value fits a Java int.
     */
    public int getCacheIndex() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(0, (short) 3, true);
        
        vtblCall(192, params, IPivotTable.IID);

        int retVal = params[0].getInt();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Writes the integer through an input-only VT_I4 slot.
     */
    public void setCacheIndex(int i) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(i, (short) 3, false);
        
        vtblCall(196, params, IPivotTable.IID);

        // The loop variable is j because i is already the parameter name; reusing i would not
        // compile.
        for (int j = 0; j < params.length; ++j)
        {
            params[j].release();
        }
    }
    
    /**
     * Returns the calculated-fields collection as a CalculatedFields wrapper taken from output
     * slot 0.
     */
    public CalculatedFields calculatedFields() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        CalculatedFields cf = null;
        params[0] = new com.inzoom.comjni.Variant(cf, true);
        
        vtblCall(200, params, IPivotTable.IID);

        CalculatedFields retVal = CalculatedFieldsJCW.getCalculatedFieldsFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Boolean getter. The boolean Variant constructor takes no type code, only the output flag.
     */
    public boolean getDisplayErrorString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(204, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Boolean setter; false makes the slot input-only.
     */
    public void setDisplayErrorString(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(208, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getDisplayNullString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(212, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setDisplayNullString(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(216, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Boolean getter at 220, paired with the setter at 224.
     */
    public boolean getEnableDrilldown() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(220, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setEnableDrilldown(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(224, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getEnableFieldDialog() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(228, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setEnableFieldDialog(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(232, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getEnableWizard() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(236, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setEnableWizard(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(240, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * String getter for the error string, paired with setErrorString at the next offset.
     */
    public String getErrorString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        String s = null;
        params[0] = new com.inzoom.comjni.Variant(s, (short) 8, true);
        
        vtblCall(244, params, IPivotTable.IID);

        String retVal = params[0].getString();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setErrorString(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        
        vtblCall(248, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Takes one string argument by value in slot 0 and returns a double from output slot 1. Type
     * code 5 is the standard COM 8-byte floating point type VT_R8.
     */
    public double getData(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[2];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        params[1] = new com.inzoom.comjni.Variant(0D, (short) 5, true);
        
        vtblCall(252, params, IPivotTable.IID);

        // The result is read from slot 1. Slot 0 holds only the input string.
        double retVal = params[1].getDouble();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * The call takes no arguments and returns nothing, so the array is empty and the release loop
     * runs zero times.
     */
    public void listFormulas() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[0];
        
        vtblCall(256, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Boolean getter at 260, paired with setManualUpdate at 264.
     */
    public boolean getManualUpdate() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(260, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setManualUpdate(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(264, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    public boolean getMergeLabels() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(false, true);
        
        vtblCall(268, params, IPivotTable.IID);

        boolean retVal = params[0].getBoolean();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setMergeLabels(boolean bb) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(bb, false);
        
        vtblCall(272, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * String getter for the null string, paired with setNullString at the next offset.
     */
    public String getNullString() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        String s = null;
        params[0] = new com.inzoom.comjni.Variant(s, (short) 8, true);
        
        vtblCall(276, params, IPivotTable.IID);

        String retVal = params[0].getString();
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    public void setNullString(String v) throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        params[0] = new com.inzoom.comjni.Variant(v, (short) 8, false);
        
        vtblCall(280, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Returns the pivot cache as a PivotCache wrapper built from output slot 0.
     */
    public PivotCache pivotCache() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        PivotCache cache = null;
        params[0] = new com.inzoom.comjni.Variant(cache, true);
        
        vtblCall(284, params, IPivotTable.IID);

        PivotCache retVal = PivotCacheJCW.getPivotCacheFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Returns the pivot formulas as a PivotFormulas wrapper built from output slot 0.
     */
    public PivotFormulas getPivotFormulas() throws ComJniException
    {
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[1];
        PivotFormulas p = null;
        params[0] = new com.inzoom.comjni.Variant(p, true);

        vtblCall(288, params, IPivotTable.IID);

        PivotFormulas retVal = PivotFormulasJCW.getPivotFormulasFromComPtr(params[0].detachUnknownPtr(), false);
        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
        return retVal;
    }
    
    /**
     * Calls the wizard with all sixteen arguments omitted. Every overload of this method sends
     * exactly sixteen slots to offset 292, because the slot count and positions must match the COM
     * method's parameter list whatever the caller supplies.
     */
    public void pivotTableWizard() throws ComJniException
    {
        // One "no param" Variant is passed to createVTblVArg for every omitted slot, so each slot
        // gets its own wrapped argument from the same source.
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        // Slot positions are fixed. The first argument is always slot 0, even when it is omitted.
        params[0] = createVTblVArg(noParam);
        params[1] = createVTblVArg(noParam);
        params[2] = createVTblVArg(noParam);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        // All wizard overloads share this offset; they differ only in how many leading slots come
        // from the caller.
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies sourceType in slot 0; slots 1 to 15 are sent as omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(noParam);
        params[2] = createVTblVArg(noParam);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 and 1; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(noParam);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 2; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(noParam);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 3; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(noParam);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 4, with rowGrand in slot 4; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(noParam);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }

    /**
     * Caller supplies slots 0 to 5, with columnGrand in slot 5; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(noParam);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 6, with saveData in slot 6; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(noParam);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 7, with hasAutoFormat in slot 7; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(noParam);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 8, with autoPage in slot 8; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat,
                                 com.inzoom.comjni.Variant autoPage) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(autoPage);
        params[9] = createVTblVArg(noParam);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * Caller supplies slots 0 to 9, with pageFieldOrder in slot 9; the rest are omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat,
                                 com.inzoom.comjni.Variant autoPage, com.inzoom.comjni.Variant pageFieldOrder) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(autoPage);
        params[9] = createVTblVArg(pageFieldOrder);
        params[10] = createVTblVArg(noParam);
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
    
    /**
     * The longest overload supplies slots 0 to 10. Slots 11 to 15 are never filled from a caller
     * by any overload here and always go as omitted.
     */
    public void pivotTableWizard(com.inzoom.comjni.Variant sourceType, com.inzoom.comjni.Variant sourceData, com.inzoom.comjni.Variant tableDestination, com.inzoom.comjni.Variant tableName,
                                 com.inzoom.comjni.Variant rowGrand, com.inzoom.comjni.Variant columnGrand, com.inzoom.comjni.Variant saveData, com.inzoom.comjni.Variant hasAutoFormat,
                                 com.inzoom.comjni.Variant autoPage, com.inzoom.comjni.Variant pageFieldOrder, com.inzoom.comjni.Variant pageFieldWrapCount) throws ComJniException
    {
        com.inzoom.comjni.Variant noParam = com.inzoom.comjni.Variant.createNoParam();
        com.inzoom.comjni.Variant[] params = new com.inzoom.comjni.Variant[16];
        
        params[0] = createVTblVArg(sourceType);
        params[1] = createVTblVArg(sourceData);
        params[2] = createVTblVArg(tableDestination);
        params[3] = createVTblVArg(tableName);
        params[4] = createVTblVArg(rowGrand);
        params[5] = createVTblVArg(columnGrand);
        params[6] = createVTblVArg(saveData);
        params[7] = createVTblVArg(hasAutoFormat);
        params[8] = createVTblVArg(autoPage);
        params[9] = createVTblVArg(pageFieldOrder);
        params[10] = createVTblVArg(pageFieldWrapCount);
        // These five trailing slots are always sent as omitted.
        params[11] = createVTblVArg(noParam);
        params[12] = createVTblVArg(noParam);
        params[13] = createVTblVArg(noParam);
        params[14] = createVTblVArg(noParam);
        params[15] = createVTblVArg(noParam);
        
        vtblCall(292, params, IPivotTable.IID);

        for (int i = 0; i < params.length; ++i)
        {
            params[i].release();
        }
    }
	/**
	 * Wraps a COM pivot-table interface. Each method fills an array of Variant slots in the
	 * interface's parameter order, calls the member by its number under IPivotTable.IID, reads any
	 * result, then releases every slot. Getter and setter numbers sit next to each other and step by 4
	 * (get 296, set 300; get 304, set 308).
	 */
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache) throws ComJniException {
		// Arguments not supplied by the caller are passed as "no parameter".
		Variant missing = Variant.createNoParam();
		// All five wizard overloads send exactly 16 slots. Order is positional, so an argument
		// placed in the wrong slot reaches the wrong parameter. Slots the caller does not supply
		// are padded at the end with the no-parameter marker: here 12 supplied plus 4 missing.
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
		};
		// Every wizard overload calls the same member number, 292. The overloads differ only in
		// how many trailing slots are padded, so a change to this number must be made in all five.
		this.vtblCall(292, args, IPivotTable.IID);
		// Every slot is released, padding included. Nothing is read back from this call, so
		// releasing right after it loses no result.
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	/**
	 * 13 supplied arguments plus 3 missing keep the count at 16.
	 */
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	/**
	 * 14 supplied arguments plus 2 missing.
	 */
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder,
			Variant pageFieldWrapCount) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(pageFieldWrapCount),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	/**
	 * 15 supplied arguments plus 1 missing.
	 */
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder,
			Variant pageFieldWrapCount,
			Variant readData) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(pageFieldWrapCount),
			this.createVTblVArg(readData),
			this.createVTblVArg(missing),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotTableWizard(
			Variant sourceType,
			Variant sourceData,
			Variant tableDestination,
			Variant tableName,
			Variant rowGrand,
			Variant columnGrand,
			Variant saveData,
			Variant hasAutoFormat,
			Variant autoPage,
			Variant reserved,
			Variant backgroundQuery,
			Variant optimizeCache,
			Variant pageFieldOrder,
			Variant pageFieldWrapCount,
			Variant readData,
			Variant connection) throws ComJniException {
		// All 16 slots are supplied here, so no padding value is created.
		Variant[] args = new Variant[] {
			this.createVTblVArg(sourceType),
			this.createVTblVArg(sourceData),
			this.createVTblVArg(tableDestination),
			this.createVTblVArg(tableName),
			this.createVTblVArg(rowGrand),
			this.createVTblVArg(columnGrand),
			this.createVTblVArg(saveData),
			this.createVTblVArg(hasAutoFormat),
			this.createVTblVArg(autoPage),
			this.createVTblVArg(reserved),
			this.createVTblVArg(backgroundQuery),
			this.createVTblVArg(optimizeCache),
			this.createVTblVArg(pageFieldOrder),
			this.createVTblVArg(pageFieldWrapCount),
			this.createVTblVArg(readData),
			this.createVTblVArg(connection),
		};
		this.vtblCall(292, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getSubtotalHiddenPageItems() throws ComJniException {
		boolean getBoolean_ = false;
		// The true flag marks this slot as one the call writes its result into. The false initial
		// value only seeds the slot and is overwritten on success.
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(296, args, IPivotTable.IID);
		// The result must be read out before the release loop, which frees this same slot.
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setSubtotalHiddenPageItems(boolean setBoolean_) throws ComJniException {
		// The false flag marks an input slot. The value is only sent, never read back.
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(300, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public int getPageFieldOrder() throws ComJniException {
		int getInt = 0;
		// Type code 3 is the COM VT_I4 (32-bit integer) variant type, matching the int result read
		// back below.
		Variant[] args = new Variant[] {
			new Variant(getInt,(short) 3,true),
		};
		this.vtblCall(304, args, IPivotTable.IID);
		getInt = args[0].getInt();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getInt;
	}
	@Override
	public void setPageFieldOrder(int setInt) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setInt,(short) 3,false),
		};
		this.vtblCall(308, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getPageFieldStyle() throws ComJniException {
		String getString = null;
		// Type code 8 is the COM VT_BSTR (string) variant type. The null only seeds the out slot;
		// the returned string replaces it.
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(312, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setPageFieldStyle(String setString) throws ComJniException {
		// A string sent as VT_BSTR. The setter's member number, 316, is the getter's 312 plus 4.
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(316, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public int getPageFieldWrapCount() throws ComJniException {
		int getInt = 0;
		Variant[] args = new Variant[] {
			new Variant(getInt,(short) 3,true),
		};
		this.vtblCall(320, args, IPivotTable.IID);
		getInt = args[0].getInt();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getInt;
	}
	@Override
	public void setPageFieldWrapCount(int setInt) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setInt,(short) 3,false),
		};
		this.vtblCall(324, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getPreserveFormatting() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(328, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setPreserveFormatting(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(332, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void _PivotSelect(String name) throws ComJniException {
		// With no mode given, 0 is sent in the second slot so the call always carries two
		// arguments.
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(0,(short) 3,false),
		};
		// Both _PivotSelect overloads share member 336. It takes two slots, unlike pivotSelect
		// (432), which takes a third.
		this.vtblCall(336, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void _PivotSelect(String name, int mode) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(mode,(short) 3,false),
		};
		this.vtblCall(336, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getPivotSelection() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(340, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setPivotSelection(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(344, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public int getSelectionMode() throws ComJniException {
		int getInt = 0;
		Variant[] args = new Variant[] {
			new Variant(getInt,(short) 3,true),
		};
		this.vtblCall(348, args, IPivotTable.IID);
		getInt = args[0].toInt();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getInt;
	}
	@Override
	public void setSelectionMode(int setInt) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setInt,(short) 3,false),
		};
		this.vtblCall(352, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getTableStyle() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(356, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setTableStyle(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(360, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getTag() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(364, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setTag(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(368, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void update() throws ComJniException {
		// This call takes no arguments. The array is empty, so the release loop below does
		// nothing.
		Variant[] args = new Variant[] {
		};
		this.vtblCall(372, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getVacatedStyle() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(376, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setVacatedStyle(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(380, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void format(int formatType) throws ComJniException {
		// formatType goes through unchanged as a VT_I4. Its range is not checked here.
		Variant[] args = new Variant[] {
			new Variant(formatType,(short) 3,false),
		};
		this.vtblCall(384, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getPrintTitles() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(388, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setPrintTitles(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(392, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public CubeFields getCubeFields() throws ComJniException {
		CubeFields getCubeFields = null;
		// An out slot for an interface pointer. The null only seeds it.
		Variant[] args = new Variant[] {
			new Variant(getCubeFields,true),
		};
		this.vtblCall(396, args, IPivotTable.IID);
		// The pointer is detached from the slot before the release loop, which runs over args[0]
		// too. Moving this line after the loop would hand the wrapper a pointer taken from an
		// already released slot.
		getCubeFields = CubeFieldsJCW.getCubeFieldsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getCubeFields;
	}
	@Override
	public String getGrandTotalName() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(400, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setGrandTotalName(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(404, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getSmallGrid() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(408, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setSmallGrid(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(412, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getRepeatItemsOnEachPrintedPage() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(416, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setRepeatItemsOnEachPrintedPage(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(420, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public boolean getTotalsAnnotation() throws ComJniException {
		boolean getBoolean_ = false;
		Variant[] args = new Variant[] {
			new Variant(getBoolean_,true),
		};
		this.vtblCall(424, args, IPivotTable.IID);
		getBoolean_ = args[0].getBoolean();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getBoolean_;
	}
	@Override
	public void setTotalsAnnotation(boolean setBoolean_) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setBoolean_,false),
		};
		this.vtblCall(428, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotSelect(String name) throws ComJniException {
		// Here the mode defaults to 0 and the option is sent as the no-parameter marker. All three
		// pivotSelect overloads therefore send three slots to member 432.
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(0,(short) 3,false),
			this.createVTblVArg(missing),
		};
		this.vtblCall(432, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotSelect(String name, int mode) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(mode,(short) 3,false),
			this.createVTblVArg(missing),
		};
		this.vtblCall(432, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public void pivotSelect(String name, int mode, Variant option) throws ComJniException {
		// The option is passed through as given. Only name and mode have fixed types (VT_BSTR,
		// VT_I4).
		Variant[] args = new Variant[] {
			new Variant(name,(short) 8,false),
			new Variant(mode,(short) 3,false),
			this.createVTblVArg(option),
		};
		this.vtblCall(432, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public String getPivotSelectionStandard() throws ComJniException {
		String getString = null;
		Variant[] args = new Variant[] {
			new Variant(getString,(short) 8,true),
		};
		this.vtblCall(436, args, IPivotTable.IID);
		getString = args[0].getString();
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getString;
	}
	@Override
	public void setPivotSelectionStandard(String setString) throws ComJniException {
		Variant[] args = new Variant[] {
			new Variant(setString,(short) 8,false),
		};
		this.vtblCall(440, args, IPivotTable.IID);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
	}
	@Override
	public Range getPivotData() throws ComJniException {
		Variant missing = Variant.createNoParam();
		Range getRange = null;
		// 30 slots: 29 optional arguments, all sent as no-parameter, followed by the out slot for
		// the result. Adding or removing a placeholder shifts the result's index away from 29.
		Variant[] args = new Variant[] {
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			new Variant(getRange,true),
		};
		this.vtblCall(444, args, IPivotTable.IID);
		// The result comes back in the last slot, after the 29 arguments.
		getRange = RangeJCW.getRangeFromComPtr(args[29].detachUnknownPtr(), false);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getRange;
	}
	@Override
	public Range getPivotData(Variant name) throws ComJniException {
		Variant missing = Variant.createNoParam();
		Range getRange = null;
		// name takes slot 0 and 28 placeholders follow. The total stays at 30, so the result is
		// still read from index 29.
		Variant[] args = new Variant[] {
			this.createVTblVArg(name),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			this.createVTblVArg(missing),
			new Variant(getRange,true),
		};
		this.vtblCall(444, args, IPivotTable.IID);
		// Same index as the no-argument overload. It holds only while exactly 29 argument slots
		// precede the out slot.
		getRange = RangeJCW.getRangeFromComPtr(args[29].detachUnknownPtr(), false);
		for (int p=0; p<args.length; p++) {
			args[p].release();
		}
		return getRange;
	}

	/**
	 * Vtable-based wrapper for IPivotTable. There are fourteen getPivotData overloads, and they share
	 * one body. They differ only in how many of the 29 input slots carry caller values. That runs from
	 * two values (data and field) up to fifteen (data, field and item through item13). Every remaining
	 * input slot gets the no-param marker.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field) throws ComJniException {
		// Every overload passes this same vtable index with IPivotTable.IID, so all of them reach
		// one COM method. A change here has to be made in all fourteen.
		final int PVTBLIDX_PIVOTDATA = 444;
		// One shared no-param Variant stands for every argument the caller did not supply. Each
		// unused slot gets its own wrapper of it from createVTblVArg.
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		// The array always has 30 entries, whatever the overload. Slots 0 to 28 are inputs and
		// slot 29 holds the result. Overloads change only how many leading slots carry caller
		// values.
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		// Only data and field come from the caller here. Slots 2 to 28 (27 entries) are padded
		// with the no-param marker.
		varr[2] = createVTblVArg(vnopParam);
		varr[3] = createVTblVArg(vnopParam);
		varr[4] = createVTblVArg(vnopParam);
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		// Slot 29 is the result slot, built from a Range that is still null here. After the call
		// the returned interface is read back from it, so it must stay the last entry, after all
		// 29 inputs.
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		// The pointer is detached from slot 29 before the loop below releases every slot. This
		// hands it to the returned Range before slot 29 itself is released.
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		// The loop walks all 30 entries, so every slot must be filled before it runs. An unset
		// slot would throw NullPointerException here.
		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call as the two-argument form, with item added in slot 2.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		// Caller values fill slots 0 to 2, and slots 3 to 28 (26 entries) are padding.
		varr[3] = createVTblVArg(vnopParam);
		varr[4] = createVTblVArg(vnopParam);
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item and item2 in slots 2 and 3.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		// Caller values fill slots 0 to 3, and slots 4 to 28 (25 entries) are padding.
		varr[4] = createVTblVArg(vnopParam);
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item3 in slots 2 to 4.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		// Caller values fill slots 0 to 4, and slots 5 to 28 (24 entries) are padding.
		varr[5] = createVTblVArg(vnopParam);
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item4 in slots 2 to 5.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		// Caller values fill slots 0 to 5, and slots 6 to 28 (23 entries) are padding.
		varr[6] = createVTblVArg(vnopParam);
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item5 in slots 2 to 6.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		// Caller values fill slots 0 to 6, and slots 7 to 28 (22 entries) are padding.
		varr[7] = createVTblVArg(vnopParam);
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item6 in slots 2 to 7.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		// Caller values fill slots 0 to 7, and slots 8 to 28 (21 entries) are padding.
		varr[8] = createVTblVArg(vnopParam);
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item7 in slots 2 to 8.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		// Caller values fill slots 0 to 8, and slots 9 to 28 (20 entries) are padding.
		varr[9] = createVTblVArg(vnopParam);
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item8 in slots 2 to 9.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		// Caller values fill slots 0 to 9, and slots 10 to 28 (19 entries) are padding.
		varr[10] = createVTblVArg(vnopParam);
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item9 in slots 2 to 10.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		// Caller values fill slots 0 to 10, and slots 11 to 28 (18 entries) are padding.
		varr[11] = createVTblVArg(vnopParam);
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item10 in slots 2 to 11.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		// Caller values fill slots 0 to 11, and slots 12 to 28 (17 entries) are padding.
		varr[12] = createVTblVArg(vnopParam);
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item11 in slots 2 to 12.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10, Variant item11) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		varr[12] = createVTblVArg(item11);
		// Caller values fill slots 0 to 12, and slots 13 to 28 (16 entries) are padding.
		varr[13] = createVTblVArg(vnopParam);
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * Same call, with item through item12 in slots 2 to 13.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10, Variant item11, Variant item12) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		varr[12] = createVTblVArg(item11);
		varr[13] = createVTblVArg(item12);
		// Caller values fill slots 0 to 13, and slots 14 to 28 (15 entries) are padding.
		varr[14] = createVTblVArg(vnopParam);
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}

	/**
	 * This is the widest form, with item through item13 in slots 2 to 14. Fifteen caller values is
	 * the most any overload passes.
	 */
	@Override
	public Range getPivotData(Variant data, Variant field, Variant item, Variant item2, Variant item3, Variant item4, Variant item5, Variant item6, Variant item7, Variant item8, Variant item9, Variant item10, Variant item11, Variant item12, Variant item13) throws ComJniException {
		final int PVTBLIDX_PIVOTDATA = 444;
		Variant vnopParam = Variant.createNoParam();
		Range rgeRet = (Range)null;
		Variant [] varr = new Variant[30];
		varr[0] = createVTblVArg(data);
		varr[1] = createVTblVArg(field);
		varr[2] = createVTblVArg(item);
		varr[3] = createVTblVArg(item2);
		varr[4] = createVTblVArg(item3);
		varr[5] = createVTblVArg(item4);
		varr[6] = createVTblVArg(item5);
		varr[7] = createVTblVArg(item6);
		varr[8] = createVTblVArg(item7);
		varr[9] = createVTblVArg(item8);
		varr[10] = createVTblVArg(item9);
		varr[11] = createVTblVArg(item10);
		varr[12] = createVTblVArg(item11);
		varr[13] = createVTblVArg(item12);
		varr[14] = createVTblVArg(item13);
		// Caller values fill slots 0 to 14, and slots 15 to 28 (14 entries) are padding. That
		// gives 15 plus 14, which is all 29 input slots.
		varr[15] = createVTblVArg(vnopParam);
		varr[16] = createVTblVArg(vnopParam);
		varr[17] = createVTblVArg(vnopParam);
		varr[18] = createVTblVArg(vnopParam);
		varr[19] = createVTblVArg(vnopParam);
		varr[20] = createVTblVArg(vnopParam);
		varr[21] = createVTblVArg(vnopParam);
		varr[22] = createVTblVArg(vnopParam);
		varr[23] = createVTblVArg(vnopParam);
		varr[24] = createVTblVArg(vnopParam);
		varr[25] = createVTblVArg(vnopParam);
		varr[26] = createVTblVArg(vnopParam);
		varr[27] = createVTblVArg(vnopParam);
		varr[28] = createVTblVArg(vnopParam);
		varr[29] = new Variant(rgeRet, true);      
		vtblCall(PVTBLIDX_PIVOTDATA, varr, IPivotTable.IID);
		rgeRet = RangeJCW.getRangeFromComPtr(varr[29].detachUnknownPtr(), false); 

		for(int i = 0; i < varr.length; i++)
			varr[i].release();

		return rgeRet;
	}
	/**
	 * Wraps an IPivotTable pointer and calls its members through vtblCall. The getPivotData overloads
	 * differ only in how many caller values they take, from 16 to 27. All of them build the same
	 * 30-slot argument array and call the same vtable slot. A change to the call shape has to be made
	 * in all twelve.
	 */
	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*
	* Unused argument slots are filled with the "no parameter" variant;
	* the last slot receives the resulting range.
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15 ) 
		throws ComJniException 
	{
		// One no-param variant is wrapped into every padding slot. The caller's values come first
		// and keep their order, so valueN always lands in slot N.
		Variant missing = Variant.createNoParam();
		// The cast is what makes this null select the Variant constructor that takes a Range.
		Range nullRange = (Range)null;

		// The array length is fixed at 30: here 16 values, 13 padding slots and 1 out slot. Each
		// extra caller value replaces one padding slot, so the out slot stays at index 29 in every
		// overload.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		// Slot 444 and the IID are the same in every overload. The callee always receives the full
		// 30-argument list, however many values the caller gave.
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 must match the last entry of the array above. The pointer is taken out of
		// arr[29] before the loop below releases every element, including arr[29] itself.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		// Releases every entry, the padding wrappers and the out slot included. Nothing in arr is
		// used after this point.
		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16 ) 
		throws ComJniException 
	{
		// Same layout as the 16-value overload, with one more caller value and one fewer padding
		// slot.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 17 values + 12 padding + 1 out slot = 30, which keeps the result at index 29.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The detach has to run before the release loop, which also releases arr[29].
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17 ) 
		throws ComJniException 
	{
		// Same layout again; only the number of caller values and padding slots changes.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 18 values + 11 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// arr[29] is still the out slot because the padding shrank by one.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18 ) 
		throws ComJniException 
	{
		// Same layout, with 19 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 19 values + 10 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Take the pointer out of the out slot first; the loop below releases every entry.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19 ) 
		throws ComJniException 
	{
		// Same layout, with 20 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 20 values + 9 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 holds only while the array stays at 30 entries.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20 ) 
		throws ComJniException 
	{
		// Same layout, with 21 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 21 values + 8 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The detach comes before the release loop, as in every overload.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21 ) 
		throws ComJniException 
	{
		// Same layout, with 22 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 22 values + 7 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// arr[29] is the out slot; the padding count keeps it there.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22 ) 
		throws ComJniException 
	{
		// Same layout, with 23 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 23 values + 6 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The pointer is taken out of arr[29] before the loop releases all 30 entries.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23 ) 
		throws ComJniException 
	{
		// Same layout, with 24 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 24 values + 5 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 stays fixed because the padding dropped to five slots.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23,
		Variant value24 ) 
		throws ComJniException 
	{
		// Same layout, with 25 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 25 values + 4 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(value24),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// The detach must stay ahead of the release loop.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23,
		Variant value24,
		Variant value25 ) 
		throws ComJniException 
	{
		// Same layout, with 26 caller values.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 26 values + 3 padding + 1 out slot = 30.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(value24),
			createVTblVArg(value25),
			createVTblVArg(missing),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// arr[29] is still the last entry and the out slot.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}

	/*=======================================================================
	* function: Range getPivotData( Variant, Variant, ..., Variant ) 
	*=====================================================================*/
	@Override
	public Range getPivotData(
		Variant value0,
		Variant value1,
		Variant value2,
		Variant value3,
		Variant value4,
		Variant value5,
		Variant value6,
		Variant value7,
		Variant value8,
		Variant value9,
		Variant value10,
		Variant value11,
		Variant value12,
		Variant value13,
		Variant value14,
		Variant value15,
		Variant value16,
		Variant value17,
		Variant value18,
		Variant value19,
		Variant value20,
		Variant value21,
		Variant value22,
		Variant value23,
		Variant value24,
		Variant value25,
		Variant value26 ) 
		throws ComJniException 
	{
		// The widest overload: 27 caller values leave only two padding slots. A caller value that
		// took one of them would also have to take a padding slot, not the out slot.
		Variant missing = Variant.createNoParam();
		Range nullRange = (Range)null;

		// 27 values + 2 padding + 1 out slot = 30. With no padding left, a 29th value would have
		// no slot before the out slot.
		Variant[] arr = new Variant[] {
			createVTblVArg(value0),
			createVTblVArg(value1),
			createVTblVArg(value2),
			createVTblVArg(value3),
			createVTblVArg(value4),
			createVTblVArg(value5),
			createVTblVArg(value6),
			createVTblVArg(value7),
			createVTblVArg(value8),
			createVTblVArg(value9),
			createVTblVArg(value10),
			createVTblVArg(value11),
			createVTblVArg(value12),
			createVTblVArg(value13),
			createVTblVArg(value14),
			createVTblVArg(value15),
			createVTblVArg(value16),
			createVTblVArg(value17),
			createVTblVArg(value18),
			createVTblVArg(value19),
			createVTblVArg(value20),
			createVTblVArg(value21),
			createVTblVArg(value22),
			createVTblVArg(value23),
			createVTblVArg(value24),
			createVTblVArg(value25),
			createVTblVArg(value26),
			createVTblVArg(missing),
			createVTblVArg(missing),
			new Variant(nullRange, true)
		};
		
		vtblCall( 444, arr, IPivotTable.IID );
		
		// Index 29 here depends on exactly two padding entries above it.
		Range rc = RangeJCW.getRangeFromComPtr( arr[29].detachUnknownPtr(), false );

		// Releases all 30 entries, the two padding wrappers and the out slot included.
		for( int i = 0; i < arr.length; i++ )
			arr[i].release();

		return rc;
	}
	/**
	 * Each method packs its arguments into a Variant array in declared order, then appends one
	 * by-reference out slot last, calls vtblCall with a fixed slot number on IPivotTable.IID, reads
	 * the result back from that last slot, and releases every entry. Overloads of one method share one
	 * slot number, so they must all send the same number of entries.
	 */
	// wrappers
	@Override
	public Range getPivotData(Variant data, Variant DataField, Variant f1, Variant i1, Variant f2, Variant i2, Variant f3, Variant i3, Variant f4, Variant i4, Variant f5, Variant i5, Variant f6, Variant i6, Variant f7, Variant i7, Variant f8, Variant i8, Variant f9, Variant i9, Variant f10, Variant i10, Variant f11, Variant i11, Variant f12, Variant i12, Variant f13, Variant i13) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Range retVal = (Range) null;

		// Always 30 entries: 28 caller values, one padding slot, and the out slot at index 29. The
		// padding fills the f14 position that this overload does not take, so the native call sees
		// the same layout as the 29-argument overload.
		Variant[] args = {
			createVTblVArg(data),
			createVTblVArg(DataField),
			createVTblVArg(f1),
			createVTblVArg(i1),
			createVTblVArg(f2),
			createVTblVArg(i2),
			createVTblVArg(f3),
			createVTblVArg(i3),
			createVTblVArg(f4),
			createVTblVArg(i4),
			createVTblVArg(f5),
			createVTblVArg(i5),
			createVTblVArg(f6),
			createVTblVArg(i6),
			createVTblVArg(f7),
			createVTblVArg(i7),
			createVTblVArg(f8),
			createVTblVArg(i8),
			createVTblVArg(f9),
			createVTblVArg(i9),
			createVTblVArg(f10),
			createVTblVArg(i10),
			createVTblVArg(f11),
			createVTblVArg(i11),
			createVTblVArg(f12),
			createVTblVArg(i12),
			createVTblVArg(f13),
			createVTblVArg(i13),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		// Same slot number as the overload that takes f14. The two differ only in what the f14
		// position holds.
		vtblCall( 444, args, IPivotTable.IID );		

		// Index 29 must stay the out slot. Adding or removing an argument entry shifts this index.
		// The pointer is taken out of the out slot before the loop below releases every entry,
		// including this one.
		retVal = RangeJCW.getRangeFromComPtr( args[29].detachUnknownPtr(), false );

		// Runs only after the result has been read, because it also releases the out slot.
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Range getPivotData(Variant data, Variant DataField, Variant f1, Variant i1, Variant f2, Variant i2, Variant f3, Variant i3, Variant f4, Variant i4, Variant f5, Variant i5, Variant f6, Variant i6, Variant f7, Variant i7, Variant f8, Variant i8, Variant f9, Variant i9, Variant f10, Variant i10, Variant f11, Variant i11, Variant f12, Variant i12, Variant f13, Variant i13, Variant f14) throws ComJniException 
	{
		Range retVal = (Range) null;

		// 29 caller values plus the out slot at index 29. No padding is needed here, so this
		// overload has no no_param local.
		Variant[] args = {
			createVTblVArg(data),
			createVTblVArg(DataField),
			createVTblVArg(f1),
			createVTblVArg(i1),
			createVTblVArg(f2),
			createVTblVArg(i2),
			createVTblVArg(f3),
			createVTblVArg(i3),
			createVTblVArg(f4),
			createVTblVArg(i4),
			createVTblVArg(f5),
			createVTblVArg(i5),
			createVTblVArg(f6),
			createVTblVArg(i6),
			createVTblVArg(f7),
			createVTblVArg(i7),
			createVTblVArg(f8),
			createVTblVArg(i8),
			createVTblVArg(f9),
			createVTblVArg(i9),
			createVTblVArg(f10),
			createVTblVArg(i10),
			createVTblVArg(f11),
			createVTblVArg(i11),
			createVTblVArg(f12),
			createVTblVArg(i12),
			createVTblVArg(f13),
			createVTblVArg(i13),
			createVTblVArg(f14),
			new Variant(retVal, true)
		};

		vtblCall( 444, args, IPivotTable.IID );		

		retVal = RangeJCW.getRangeFromComPtr( args[29].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public PivotField getDataPivotField() throws ComJniException 
	{
		// The declared type of retVal selects the Variant constructor that builds the out slot.
		// The null value only marks an empty object slot to be filled by the call.
		PivotField retVal = (PivotField) null;

		Variant[] args = {
			new Variant(retVal, true)
		};

		vtblCall( 448, args, IPivotTable.IID );		

		// Detached before the release loop so the returned object is not read from a slot that has
		// already been released.
		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[0].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public boolean getEnableDataValueEditing() throws ComJniException 
	{
		boolean retVal;

		// An in-place false serves as the out slot for a boolean getter. The second constructor
		// argument, true, marks it by reference.
		Variant[] args = {
			new Variant(false, true)
		};

		vtblCall( 452, args, IPivotTable.IID );		

		retVal = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public void setEnableDataValueEditing( boolean  pRHS) throws ComJniException 
	{
		// Setters pass the value with false as the second argument, so the slot is not by
		// reference. Nothing is read back.
		Variant[] args = {
			new Variant(pRHS, false)
		};

		// The setter slot number is the getter's plus 4 (452 → 456). The same spacing holds for
		// the other get/set pairs in this class.
		vtblCall( 456, args, IPivotTable.IID );
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

	}

	@Override
	public PivotField addDataField(IDispatch pPivotField) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		PivotField retVal = (PivotField) null;

		// pPivotField is wrapped directly instead of through createVTblVArg. The two optional
		// positions are padded with no_param so the out slot stays at index 3.
		Variant[] args = {
			new Variant(pPivotField, false),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		// All three addDataField overloads share slot 460 and a 4-entry layout. Caption and
		// Function fall back to padding when omitted.
		vtblCall( 460, args, IPivotTable.IID );		

		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[3].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public PivotField addDataField(IDispatch pPivotField, Variant Caption) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		PivotField retVal = (PivotField) null;

		// Only Function is padded here.
		Variant[] args = {
			new Variant(pPivotField, false),
			createVTblVArg(Caption),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 460, args, IPivotTable.IID );		

		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[3].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public PivotField addDataField(IDispatch pPivotField, Variant Caption, Variant Function) throws ComJniException 
	{
		PivotField retVal = (PivotField) null;

		// No padding: every position gets a caller value.
		Variant[] args = {
			new Variant(pPivotField, false),
			createVTblVArg(Caption),
			createVTblVArg(Function),
			new Variant(retVal, true)
		};

		vtblCall( 460, args, IPivotTable.IID );		

		retVal = PivotFieldJCW.getPivotFieldFromComPtr( args[3].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public String getMDX() throws ComJniException 
	{
		String retVal = (String) null;

		// The out slot is typed with the short code 8 so that getString can read it back after the
		// call.
		Variant[] args = {
			new Variant(retVal, (short) 8, true)
		};

		vtblCall( 464, args, IPivotTable.IID );		

		retVal = args[0].getString();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public boolean getViewCalculatedMembers() throws ComJniException 
	{
		boolean retVal;

		Variant[] args = {
			new Variant(false, true)
		};

		vtblCall( 468, args, IPivotTable.IID );		

		retVal = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public void setViewCalculatedMembers( boolean  pRHS) throws ComJniException 
	{
		Variant[] args = {
			new Variant(pRHS, false)
		};

		vtblCall( 472, args, IPivotTable.IID );
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

	}

	@Override
	public CalculatedMembers getCalculatedMembers() throws ComJniException 
	{
		CalculatedMembers retVal = (CalculatedMembers) null;

		// Same single out-slot pattern as getDataPivotField. The pointer is detached into a
		// CalculatedMembersJCW wrapper before release.
		Variant[] args = {
			new Variant(retVal, true)
		};

		vtblCall( 476, args, IPivotTable.IID );		

		retVal = CalculatedMembersJCW.getCalculatedMembersFromComPtr( args[0].detachUnknownPtr(), false );

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public boolean getDisplayImmediateItems() throws ComJniException 
	{
		boolean retVal;

		Variant[] args = {
			new Variant(false, true)
		};

		vtblCall( 480, args, IPivotTable.IID );		

		retVal = args[0].getBoolean();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public void setDisplayImmediateItems( boolean  pRHS) throws ComJniException 
	{
		Variant[] args = {
			new Variant(pRHS, false)
		};

		vtblCall( 484, args, IPivotTable.IID );
		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

	}

	@Override
	public Variant dummy15(Variant row) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		// Unlike the object getters, the out slot here starts as an empty Variant, and the result
		// is read back as a Variant, not a wrapped pointer.
		Variant retVal = new Variant();

		// Always 31 entries: 30 argument positions plus the out slot at index 30. Only row is
		// supplied. The other 29 positions are padding, so callers can pass at most 30 values
		// through these overloads.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		// All dummy15 overloads share slot 488 and must keep the 31-entry layout. Changing the
		// padding count in one overload breaks its agreement with the others.
		vtblCall( 488, args, IPivotTable.IID );		

		// Index 30 is the out slot only while exactly 30 argument positions come before it.
		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// row and col fill positions 0 and 1. Padding runs through index 29.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Three supplied values, then padding through index 29.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Four supplied values. Each further overload moves the first padding position one step
		// right.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Five supplied values, padding from index 5.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Six supplied values, padding from index 6.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5, Variant no_name6) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Seven supplied values, padding from index 7.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_name6),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5, Variant no_name6, Variant no_name7) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Eight supplied values, padding from index 8.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_name6),
			createVTblVArg(no_name7),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}

	@Override
	public Variant dummy15(Variant row, Variant col, Variant no_name2, Variant no_name3, Variant no_name4, Variant no_name5, Variant no_name6, Variant no_name7, Variant no_name8) throws ComJniException 
	{
		Variant no_param = Variant.createNoParam();
		Variant retVal = new Variant();

		// Nine supplied values, padding from index 9. The out slot stays at index 30.
		Variant[] args = {
			createVTblVArg(row),
			createVTblVArg(col),
			createVTblVArg(no_name2),
			createVTblVArg(no_name3),
			createVTblVArg(no_name4),
			createVTblVArg(no_name5),
			createVTblVArg(no_name6),
			createVTblVArg(no_name7),
			createVTblVArg(no_name8),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			createVTblVArg(no_param),
			new Variant(retVal, true)
		};

		vtblCall( 488, args, IPivotTable.IID );		

		retVal = args[30].getVariant();

		for (int i = 0; i < args.length; ++i) 
		{
			args[i].release();
		}

		return retVal;
	}
    // Overloads of dummy15 that pass their arguments through a COM virtual table call,
    // padding unused slots with no-param values.
    /**
     * Ten caller arguments fill slots 0 to 9, slots 10 to 29 get the no-param value, and slot 30
     * receives the result. Every overload in this class builds the same 31-entry layout. They
     * differ only in where the caller's arguments stop and padding starts, with 30 - N padding
     * slots for N arguments.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10) throws ComJniException {
        // One no-param value serves every padding slot. createVTblVArg is still called once per
        // padding slot, and each of those results is released in the loop below.
        final Variant nopVar = Variant.createNoParam();
        // After the call the result is read from slot 30, not from this variable.
        final Variant retVar = new Variant();
        // Entries are positional: argument pN goes to index N - 1, and the return entry must stay
        // last at index 30. Adding or dropping an entry would shift the return slot and break the
        // args[30] read below.
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(nopVar) // p11
      , createVTblVArg(nopVar) // p12
      , createVTblVArg(nopVar) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        // All overloads pass the same offset and interface ID, so they all reach one COM method.
        // That method always receives 30 parameter slots plus the return slot, whichever overload
        // is used.
        this.vtblCall(488, args, IPivotTable.IID);
        // The result is taken before the loop releases the slots, slot 30 included. Moving this
        // line after the loop would read from a released slot.
        final Variant rv = args[30].getVariant();
        // Covers all 31 slots: the caller's arguments, the padding entries and the return entry.
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Eleven arguments fill slots 0 to 10, 19 padding slots fill 11 to 29, and the result lands in
     * slot 30. Layout, call and release follow the ten-argument overload.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(nopVar) // p12
      , createVTblVArg(nopVar) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        // Index 30 holds the result here too, because padding keeps the array at 31 entries
        // whatever the caller passes.
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twelve arguments fill slots 0 to 11, 18 padding slots fill 12 to 29, and the result lands in
     * slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(nopVar) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Thirteen arguments fill slots 0 to 12, 17 padding slots fill 13 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(nopVar) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Fourteen arguments fill slots 0 to 13, 16 padding slots fill 14 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(nopVar) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Fifteen arguments fill slots 0 to 14, 15 padding slots fill 15 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(nopVar) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Sixteen arguments fill slots 0 to 15, 14 padding slots fill 16 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(nopVar) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Seventeen arguments fill slots 0 to 16, 13 padding slots fill 17 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(nopVar) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Eighteen arguments fill slots 0 to 17, 12 padding slots fill 18 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(nopVar) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Nineteen arguments fill slots 0 to 18, 11 padding slots fill 19 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(nopVar) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twenty arguments fill slots 0 to 19, 10 padding slots fill 20 to 29, and the result lands in
     * slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(p20) // p20
      , createVTblVArg(nopVar) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twenty-one arguments fill slots 0 to 20, 9 padding slots fill 21 to 29, and the result lands
     * in slot 30.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(p20) // p20
      , createVTblVArg(p21) // p21
      , createVTblVArg(nopVar) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    }

    /**
     * Twenty-two arguments fill slots 0 to 21, 8 padding slots fill 22 to 29, and the result lands
     * in slot 30. This is the widest overload here, and it still pads because the method always
     * takes 30 parameter slots.
     */
    @Override
    public Variant dummy15(Variant p1, Variant p2, Variant p3, Variant p4, Variant p5, Variant p6, Variant p7, Variant p8, Variant p9, Variant p10, Variant p11, Variant p12, Variant p13, Variant p14, Variant p15, Variant p16, Variant p17, Variant p18, Variant p19, Variant p20, Variant p21, Variant p22) throws ComJniException {
        final Variant nopVar = Variant.createNoParam();
        final Variant retVar = new Variant();
        final Variant[] args = new Variant[] {createVTblVArg(p1) // p1
      , createVTblVArg(p2) // p2
      , createVTblVArg(p3) // p3
      , createVTblVArg(p4) // p4
      , createVTblVArg(p5) // p5
      , createVTblVArg(p6) // p6
      , createVTblVArg(p7) // p7
      , createVTblVArg(p8) // p8
      , createVTblVArg(p9) // p9
      , createVTblVArg(p10) // p10
      , createVTblVArg(p11) // p11
      , createVTblVArg(p12) // p12
      , createVTblVArg(p13) // p13
      , createVTblVArg(p14) // p14
      , createVTblVArg(p15) // p15
      , createVTblVArg(p16) // p16
      , createVTblVArg(p17) // p17
      , createVTblVArg(p18) // p18
      , createVTblVArg(p19) // p19
      , createVTblVArg(p20) // p20
      , createVTblVArg(p21) // p21
      , createVTblVArg(p22) // p22
      , createVTblVArg(nopVar) // p23
      , createVTblVArg(nopVar) // p24
      , createVTblVArg(nopVar) // p25
      , createVTblVArg(nopVar) // p26
      , createVTblVArg(nopVar) // p27
      , createVTblVArg(nopVar) // p28
      , createVTblVArg(nopVar) // p29
      , createVTblVArg(nopVar) // p30
      , new Variant(retVar, true) }; // return value
        this.vtblCall(488, args, IPivotTable.IID);
        // Slot 30 stays the return slot even at 22 arguments, since the padding shrinks to keep
        // the array at 31 entries.
        final Variant rv = args[30].getVariant();
        for (int i = 0; i < args.length; i++) {
            args[i].release();
        }
        return rv;
    } 

	 /**
	  * Each method marshals its arguments into a Variant array and calls the COM method at a fixed
	  * vtable offset of IPivotTable.IID, so the offsets must follow the interface's slot order.
	  */
	 /**
	  * Every dummy15 overload sends exactly 31 slots: 30 argument positions and a result slot at
	  * index 30. This one fills the 7 unused positions with no-param markers (23 + 7 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22, Variant a23) throws ComJniException { 

	     // A single no-param marker is wrapped again for each unused trailing position, so the
	     // callee sees those arguments as omitted.
	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     // Argument order must match the callee's parameter order. Placing the result Variant
	     // anywhere but last would break the read of vs[30] below.
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     // All dummy15 overloads share offset 0x1E8, so they reach the same COM method and differ
	     // only in how many trailing slots are omitted.
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     // The result must be copied out before the release loop frees the array entries.
	     ret = vs[30].getVariant();
	     // Every slot is released, including the no-param wrappers and the result slot, after its
	     // value has been read.
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 24 supplied arguments, padded with 6 no-param markers (24 + 6 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 25 supplied arguments, padded with 5 no-param markers (25 + 5 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 26 supplied arguments, padded with 4 no-param markers (26 + 4 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 27 supplied arguments, padded with 3 no-param markers (27 + 3 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 28 supplied arguments, padded with 2 no-param markers (28 + 2 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27,Variant a28) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(a28),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Same call with 29 supplied arguments and a single no-param marker (29 + 1 + 1 = 31).
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27,Variant a28,Variant a29) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam();
	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(a28),createVTblVArg(a29),createVTblVArg(varNoParam),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * All 30 argument positions are supplied, so no no-param marker is created. The result slot
	  * still sits at index 30.
	  */
	 @Override
	 public Variant dummy15(Variant a1, Variant a2, Variant a3, Variant a4, Variant a5, Variant a6, 
			 Variant a7, Variant a8, Variant a9, Variant a10, Variant a11, Variant a12, Variant a13, Variant a14, 
			 Variant a15, Variant a16, Variant a17, Variant a18, Variant a19, Variant a20, Variant a21, Variant a22,Variant a23,Variant a24, Variant a25,Variant a26,Variant a27,Variant a28,Variant a29,Variant a30) throws ComJniException { 

	     Variant ret = new Variant();
	     Variant[] vs = {createVTblVArg(a1),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),createVTblVArg(a6),createVTblVArg(a7),
	    		 createVTblVArg(a8),createVTblVArg(a9),createVTblVArg(a10),createVTblVArg(a11),
	    		 createVTblVArg(a12),createVTblVArg(a13),createVTblVArg(a14),createVTblVArg(a15),
	    		 createVTblVArg(a16),createVTblVArg(a17),createVTblVArg(a18),createVTblVArg(a19),
	    		 createVTblVArg(a20),createVTblVArg(a21),createVTblVArg(a22),createVTblVArg(a23),createVTblVArg(a24),createVTblVArg(a25),createVTblVArg(a26),createVTblVArg(a27),createVTblVArg(a28),createVTblVArg(a29),createVTblVArg(a30),
	    		 new Variant(ret, true)};
	     vtblCall(0x1E8, vs, IPivotTable.IID);
	     ret = vs[30].getVariant();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Getter and setter of one property use offsets 4 apart, here 0x1EC and 0x1F0. Every pair
	  * below follows the same pattern.
	  */
	 @Override
	 public boolean getEnableFieldList() throws ComJniException { 

	     // The true flag marks the slot whose value is read back after the call. The false initial
	     // value is only a placeholder.
	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x1EC, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setEnableFieldList(boolean p) throws ComJniException { 

	     // Setters pass false as the flag, so the slot is only an input and nothing is read back.
	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x1F0, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 @Override
	 public boolean getVisualTotals() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x1F4, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setVisualTotals(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x1F8, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 @Override
	 public boolean getShowPageMultipleItemLabel() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x1FC, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setShowPageMultipleItemLabel(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x200, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 /**
	  * The int is read through toInt after the call, not taken from the placeholder 0 given at
	  * construction.
	  */
	 @Override
	 public int getVersion() throws ComJniException { 

	     Variant[] vs = {new Variant(0, (short) 3, true)};
	     vtblCall(0x204, vs, IPivotTable.IID);
	     int ret = vs[0].toInt();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Every createCubeFile overload sends 6 slots: the string at index 0, four optional arguments
	  * at indexes 1 to 4, and the string result at index 5.
	  */
	 @Override
	 public String createCubeFile(String p) throws ComJniException { 

	     // A null string seeds the result slot. Omitted optional arguments are filled with the
	     // shared no-param marker.
	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     // All createCubeFile overloads share offset 0x208 and differ only in how many optional
	     // arguments are omitted.
	     vtblCall(0x208, vs, IPivotTable.IID);
	     // The result is read from index 5 before the release loop frees the slots.
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * One optional argument is supplied, so indexes 2 to 4 get no-param markers.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(varNoParam),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Two optional arguments are supplied, so indexes 3 and 4 get no-param markers.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2, Variant a3) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(varNoParam),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Three optional arguments are supplied, so only index 4 gets a no-param marker.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2, Variant a3, Variant a4) throws ComJniException { 

	     Variant varNoParam = Variant.createNoParam(); String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(varNoParam),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * All four optional arguments are supplied, so no no-param marker is created. The result slot
	  * stays at index 5.
	  */
	 @Override
	 public String createCubeFile(String p, Variant a2, Variant a3, Variant a4, Variant a5) throws ComJniException { 

	     String strDefVal = null;
	     Variant[] vs = {new Variant(p, (short) 8, false),createVTblVArg(a2),createVTblVArg(a3),
	    		 createVTblVArg(a4),createVTblVArg(a5),
	    		 new Variant(strDefVal, (short) 8, true)};
	     vtblCall(0x208, vs, IPivotTable.IID);
	     String ret = vs[5].getString();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 /**
	  * Getter at 0x20C pairs with the setter at 0x210.
	  */
	 @Override
	 public boolean getDisplayEmptyRow() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x20C, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setDisplayEmptyRow(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x210, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 /**
	  * Getter at 0x214 pairs with the setter at 0x218.
	  */
	 @Override
	 public boolean getDisplayEmptyColumn() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x214, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setDisplayEmptyColumn(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x218, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }

	 /**
	  * Getter at 0x21C pairs with the setter at 0x220.
	  */
	 @Override
	 public boolean getShowCellBackgroundFromOLAP() throws ComJniException { 

	     Variant[] vs = {new Variant(false, true)};
	     vtblCall(0x21C, vs, IPivotTable.IID);
	     boolean ret = vs[0].getBoolean();
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	     return ret;
	 }

	 @Override
	 public void setShowCellBackgroundFromOLAP(boolean p) throws ComJniException { 

	     Variant[] vs = {new Variant(p, false)};
	     vtblCall(0x220, vs, IPivotTable.IID);
	     for (int i = 0; i < vs.length; i++) vs[i].release();
	 }
}
