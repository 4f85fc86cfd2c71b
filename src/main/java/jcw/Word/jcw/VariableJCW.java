/*
 * Wraps a COM interface pointer identified by Variable.IID so Java code can read its Application,
 * Creator, Parent, Name, Value and Index properties, set Value and call Delete. The static
 * factories turn a raw pointer or an IUnknown into a wrapper and return null for a zero pointer or
 * a null reference. Every accessor runs the same sequence: it builds a Variant array with the
 * arguments and an out slot, calls vtblCall with a fixed slot number and Variable.IID, reads or
 * detaches the result, and releases each Variant before it returns.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Variable;

/**
 * Pointer ownership and vtblCall come from IDispatchJCW; the constructors here only choose which
 * superclass constructor receives the pointer, the IID and the reference flag.
 */
public class VariableJCW extends IDispatchJCW implements Variable, IDispatch 
{

    /**
     * Returns null for a zero pointer; otherwise needsRef becomes the addRef flag of the
     * two-argument constructor, which gives the superclass no IID.
     */
    public static Variable getVariableFromComPtr( int pPtr, boolean needsRef ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VariableJCW( pPtr, needsRef ) : null;
    }

    /**
     * The one-argument form binds the pointer to Variable.IID with the superclass's default
     * reference handling.
     */
    public static Variable getVariableFromComPtr( int pPtr ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VariableJCW( pPtr ) : null;
    }

    /**
     * A null IUnknown gives null; otherwise the wrapper is bound to Variable.IID.
     */
    public static Variable getVariableFromUnknown( IUnknown pUnk ) throws ComJniException
    {
        return ( pUnk != null ) ? new VariableJCW( pUnk ) : null;
    }

    /**
     * Sends Variable.IID together with needsRef through the three-argument constructor; the middle
     * argument is always true here.
     */
    public static Variable convertComPtrToVariable( int pUnk, boolean needsRef ) throws ComJniException
    {
        return ( pUnk != 0 ) ? new VariableJCW( pUnk, true, needsRef ) : null;
    }


    /**
     * This is the only pointer constructor that passes no IID to IDispatchJCW.
     */
    protected VariableJCW( int pPtr, boolean addRef ) throws ComJniException
    {
        super( pPtr, addRef );
    }

    protected VariableJCW( int pPtr ) throws ComJniException
    {
        super( pPtr, Variable.IID );
    }

    protected VariableJCW( int pPtr, Guid iid ) throws ComJniException
    {
        super( pPtr, iid );
    }

    protected VariableJCW( IUnknown pUnk ) throws ComJniException
    {
        super( pUnk, Variable.IID );
    }

    protected VariableJCW( IUnknown pUnk, Guid iid ) throws ComJniException
    {
        super( pUnk, iid );
    }

    /**
     * The convert flag is never read; this signature only pairs Variable.IID with an explicit
     * addRef flag.
     */
    protected VariableJCW( int pPtr, boolean convert, boolean addRef ) throws ComJniException
    {
        super( pPtr, Variable.IID, addRef );
    }

    protected VariableJCW( int pPtr, Guid iid, boolean addRef ) throws ComJniException
    {
        super( pPtr, iid, addRef );
    }


    // Property accessors ...

    // Property(s) :  Application
    public Application getApplication() 
        throws ComJniException
    {
			// The null local only gives the out Variant its object-pointer form. Variants built
			// with true are the ones the call writes into, as the reads after each call show.
			Application pRetVal = null;
        Variant[] aVariants = 
            {
            new Variant( pRetVal, true )};
        // The slot numbers passed to vtblCall in this class rise by 4 in member order, from 28
        // here to 56 for delete, and each one selects the member invoked through Variable.IID.
        vtblCall( 28, aVariants, Variable.IID );
        // The pointer is detached before the release loop and the wrapper is built with needsRef
        // false, so the wrapper takes that reference without adding another; a zero result yields
        // null.
        pRetVal = Application.getApplicationFromComPtr( aVariants[0].detachUnknownPtr(), false );

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            // Release comes only after the result has been taken out of the array, because the
            // returned value is read from these Variants.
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
        // Type code 3 is paired with getInt below; the int is copied out before release.
        vtblCall( 32, aVariants, Variable.IID );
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
        vtblCall( 36, aVariants, Variable.IID );
        // The parent comes back only as a generic IDispatch wrapper, and a zero pointer gives
        // null.
        pRetVal = IDispatchJCW.getIDispatchFromComPtr( aVariants[0].detachUnknownPtr(), false );

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Name
    public String getName() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( (String)null, (short)8, true )};
        // Type code 8 is paired with getString; the string is taken before the Variant is
        // released.
        vtblCall( 40, aVariants, Variable.IID );
        String pRetVal = aVariants[0].getString();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Value
    public String getValue() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( (String)null, (short)8, true )};
        // Same shape as getName, at the next slot but one.
        vtblCall( 44, aVariants, Variable.IID );
        String pRetVal = aVariants[0].getString();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }
    public void setValue( String newValue ) 
        throws ComJniException
    {
        // The new value goes in a Variant built with false, so it is input only and nothing is
        // read back after the call.
        Variant[] aVariants = 
            {
            new Variant( newValue, (short)8, false )};
        vtblCall( 48, aVariants, Variable.IID );
        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return ;
    }

    // Property(s) :  Index
    public int getIndex() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( 0, (short)3, true )};
        // Index is read as a type-3 int, like Creator.
        vtblCall( 52, aVariants, Variable.IID );
        int pRetVal = aVariants[0].getInt();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Method(s) :  Delete
    public void delete() 
        throws ComJniException
    {
        // With no arguments the array is empty, so the release loop below runs zero times.
        Variant[] aVariants = 
            {
            };
        vtblCall( 56, aVariants, Variable.IID );
        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return ;
    }
}
