/*
 * Wraps a COM collection interface identified by Variables.IID and exposes its enumerator, Count,
 * Application, Creator and Parent, lookup through item and creation through add. item and add pass
 * the pointer the call writes back to VariableJCW.getVariableFromComPtr with needsRef false, using
 * the same detach-then-wrap hand-off as the property getters. Optional arguments arrive as
 * one-element Variant arrays. A null array sends an empty Variant of type 12. Otherwise element 0
 * is sent, and afterwards it is replaced with whatever the call left in that position. Every
 * accessor ends by releasing each Variant it created.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Variable;
import jcw.Word.Variables;

public class VariablesJCW extends IDispatchJCW implements Variables, IDispatch 
{

    public static Variables getVariablesFromComPtr( int pPtr, boolean needsRef ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VariablesJCW( pPtr, needsRef ) : null;
    }

    public static Variables getVariablesFromComPtr( int pPtr ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VariablesJCW( pPtr ) : null;
    }

    public static Variables getVariablesFromUnknown( IUnknown pUnk ) throws ComJniException
    {
        return ( pUnk != null ) ? new VariablesJCW( pUnk ) : null;
    }

    /**
     * Binds the pointer to Variables.IID with the caller's needsRef; the constant true fills the
     * unread convert position.
     */
    public static Variables convertComPtrToVariables( int pUnk, boolean needsRef ) throws ComJniException
    {
        return ( pUnk != 0 ) ? new VariablesJCW( pUnk, true, needsRef ) : null;
    }


    protected VariablesJCW( int pPtr, boolean addRef ) throws ComJniException
    {
        super( pPtr, addRef );
    }

    protected VariablesJCW( int pPtr ) throws ComJniException
    {
        super( pPtr, Variables.IID );
    }

    protected VariablesJCW( int pPtr, Guid iid ) throws ComJniException
    {
        super( pPtr, iid );
    }

    protected VariablesJCW( IUnknown pUnk ) throws ComJniException
    {
        super( pUnk, Variables.IID );
    }

    protected VariablesJCW( IUnknown pUnk, Guid iid ) throws ComJniException
    {
        super( pUnk, iid );
    }

    protected VariablesJCW( int pPtr, boolean convert, boolean addRef ) throws ComJniException
    {
        super( pPtr, Variables.IID, addRef );
    }

    protected VariablesJCW( int pPtr, Guid iid, boolean addRef ) throws ComJniException
    {
        super( pPtr, iid, addRef );
    }


    // Property accessors ...

    // Property(s) :  _NewEnum
    public com.inzoom.comjni.IUnknown get_NewEnum() 
        throws ComJniException
    {
			// The enumerator is wrapped as a plain IUnknown through IUnknownJCW, and no narrower
			// interface is queried here.
			com.inzoom.comjni.IUnknown pRetVal = null;
        Variant[] aVariants = 
            {
            new Variant( pRetVal, true )};
        // Slots here run from 28 for _NewEnum to 52 for add in steps of 4, so the same number
        // means a different member than in VariableJCW, where 28 is Application.
        vtblCall( 28, aVariants, Variables.IID );
        pRetVal = IUnknownJCW.getIUnknownFromComPtr( aVariants[0].detachUnknownPtr(), false );

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Count
    public int getCount() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( 0, (short)3, true )};
        vtblCall( 32, aVariants, Variables.IID );
        // Count is copied out as an int before the Variant is released.
        int pRetVal = aVariants[0].getInt();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Application
    public Application getApplication() 
        throws ComJniException
    {
			Application pRetVal = null;
        Variant[] aVariants = 
            {
            new Variant( pRetVal, true )};
        vtblCall( 36, aVariants, Variables.IID );
        // Detached and wrapped with needsRef false; a zero pointer gives null.
        pRetVal = Application.getApplicationFromComPtr( aVariants[0].detachUnknownPtr(), false );

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Creator
    public int getCreator() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( 0, (short)3, true )};
        vtblCall( 40, aVariants, Variables.IID );
        int pRetVal = aVariants[0].getInt();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Parent
    public IDispatch getParent() 
        throws ComJniException
    {
			IDispatch pRetVal = null;
        Variant[] aVariants = 
            {
            new Variant( pRetVal, true )};
        vtblCall( 44, aVariants, Variables.IID );
        // The parent is returned only as a generic IDispatch wrapper.
        pRetVal = IDispatchJCW.getIDispatchFromComPtr( aVariants[0].detachUnknownPtr(), false );

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Method(s) :  Item
	public Variable item( Variant[] pIndex ) 
    throws ComJniException
	{
		Variable pRetVal = null;
		// Positions are the index first and the result slot second. A null pIndex sends an empty
		// type-12 Variant built on a null NativeMemory instead of an index. Only pIndex[0] is
		// used, so an empty array throws ArrayIndexOutOfBoundsException while this array is being
		// built.
		Variant[] aVariants = 
		{
			( pIndex == null ) ? 
				new Variant( (NativeMemory)null, (short)12 ) :
				new Variant( pIndex[0], true )
                ,
			new Variant( pRetVal, true )
		};
		vtblCall( 48, aVariants, Variables.IID );
		if ( pIndex != null )
		{
			// Copies back whatever the call left in the index position, so pIndex[0] is reassigned
			// to a new Variant rather than being changed in place.
			pIndex[0] = aVariants[0].getVariant();
		}
		// The result sits in position 1, after the index; a zero pointer gives null.
		pRetVal = VariableJCW.getVariableFromComPtr( aVariants[1].detachUnknownPtr(), false );
		for ( int i=0; i<aVariants.length; i++ )
		{
			// Release follows both the copy-back and the detach, so both reads see the values the
			// call wrote.
			aVariants[i].release();
		}
		return pRetVal;
	}

    // Method(s) :  Add
    public Variable add( String pName) 
    throws ComJniException
    {
        Variable pRetVal = null;
        // The value is omitted by sending Variant.createNoParam() in its place, so the call still
        // receives three positions: name, value and result.
        Variant[] aVariants = 
        {
            new Variant( pName, (short)8, false )
            ,
            new Variant(  Variant.createNoParam() , true )
            ,
            new Variant( pRetVal, true )
        };
        // Both add overloads use slot 52 and differ only in what fills the value position.
        vtblCall( 52, aVariants, Variables.IID );
        // The result is in position 2, after name and value.
        pRetVal = VariableJCW.getVariableFromComPtr( aVariants[2].detachUnknownPtr(), false );
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }


    // Method(s) :  Add
	public Variable add( String pName, Variant[] pValue ) 
    throws ComJniException
	{
		Variable pRetVal = null;
		// A null pValue sends the empty type-12 Variant, which is a different placeholder from the
		// createNoParam Variant used by the one-argument add.
		Variant[] aVariants = 
		{
			new Variant( pName, (short)8, false )
                ,
			( pValue == null ) ? 
				new Variant( (NativeMemory)null, (short)12 ) :
				new Variant( pValue[0], true )
				,
			new Variant( pRetVal, true )
		};
		vtblCall( 52, aVariants, Variables.IID );
		if ( pValue != null )
		{
			// Only a supplied pValue receives the copy-back; its element 0 is replaced with the
			// Variant left in position 1.
			pValue[0] = aVariants[1].getVariant();
		}
		pRetVal = VariableJCW.getVariableFromComPtr( aVariants[2].detachUnknownPtr(), false );
		for ( int i=0; i<aVariants.length; i++ )
		{
			aVariants[i].release();
		}
		return pRetVal;
	}
}
