/*
 * Wraps a COM collection interface identified by Versions.IID and exposes Application, Creator,
 * Parent, the enumerator, Count, the read-write AutoVersion setting, lookup by position and Save.
 * item passes the pointer it receives to VersionJCW, so a caller can go from this collection to
 * single entries and from there to Document wrappers through VersionJCW.open. save has two
 * overloads on the same slot: one sends a caller-supplied in/out Variant and the other sends
 * Variant.createNoParam(). Every accessor builds a Variant array, calls vtblCall with
 * Versions.IID, reads any result, then releases each Variant.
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
import jcw.Word.Version;
import jcw.Word.Versions;

/**
 * Same construction scheme as the other wrappers: the factories return null for a zero pointer or
 * a null IUnknown, and the constructors only forward to IDispatchJCW.
 */
public class VersionsJCW extends IDispatchJCW implements Versions, IDispatch 
{

    public static Versions getVersionsFromComPtr( int pPtr, boolean needsRef ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VersionsJCW( pPtr, needsRef ) : null;
    }

    public static Versions getVersionsFromComPtr( int pPtr ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VersionsJCW( pPtr ) : null;
    }

    public static Versions getVersionsFromUnknown( IUnknown pUnk ) throws ComJniException
    {
        return ( pUnk != null ) ? new VersionsJCW( pUnk ) : null;
    }

    public static Versions convertComPtrToVersions( int pUnk, boolean needsRef ) throws ComJniException
    {
        // Pairs Versions.IID with needsRef; the constant true fills the unread convert position.
        return ( pUnk != 0 ) ? new VersionsJCW( pUnk, true, needsRef ) : null;
    }


    protected VersionsJCW( int pPtr, boolean addRef ) throws ComJniException
    {
        super( pPtr, addRef );
    }

    protected VersionsJCW( int pPtr ) throws ComJniException
    {
        super( pPtr, Versions.IID );
    }

    protected VersionsJCW( int pPtr, Guid iid ) throws ComJniException
    {
        super( pPtr, iid );
    }

    protected VersionsJCW( IUnknown pUnk ) throws ComJniException
    {
        super( pUnk, Versions.IID );
    }

    protected VersionsJCW( IUnknown pUnk, Guid iid ) throws ComJniException
    {
        super( pUnk, iid );
    }

    protected VersionsJCW( int pPtr, boolean convert, boolean addRef ) throws ComJniException
    {
        super( pPtr, Versions.IID, addRef );
    }

    protected VersionsJCW( int pPtr, Guid iid, boolean addRef ) throws ComJniException
    {
        super( pPtr, iid, addRef );
    }


    // Property accessors ...

    // Property(s) :  Application
    public Application getApplication() 
        throws ComJniException
    {
			Application pRetVal = null;
        Variant[] aVariants = 
            {
            new Variant( pRetVal, true )};
        // Slots rise by 4 from 28 here to 60 for save, and the AutoVersion setter takes the slot
        // directly after its getter.
        vtblCall( 28, aVariants, Versions.IID );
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
        vtblCall( 32, aVariants, Versions.IID );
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
        vtblCall( 36, aVariants, Versions.IID );
        // Wrapped as a generic IDispatch with needsRef false; zero gives null.
        pRetVal = IDispatchJCW.getIDispatchFromComPtr( aVariants[0].detachUnknownPtr(), false );

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  _NewEnum
    public com.inzoom.comjni.IUnknown get_NewEnum() 
        throws ComJniException
    {
			com.inzoom.comjni.IUnknown pRetVal = null;
        Variant[] aVariants = 
            {
            new Variant( pRetVal, true )};
        vtblCall( 40, aVariants, Versions.IID );
        // The enumerator is handed back as a plain IUnknown wrapper, and no interface query is
        // made here.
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
        vtblCall( 44, aVariants, Versions.IID );
        // Count is read with getInt before release.
        int pRetVal = aVariants[0].getInt();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  AutoVersion
    public int getAutoVersion() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( 0, (short)3, true )};
        // Uses type code 3 like the other int properties but reads the value with toInt where they
        // use getInt.
        vtblCall( 48, aVariants, Versions.IID );
        int pRetVal = aVariants[0].toInt();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }
    public void setAutoVersion( int newAutoVersion ) 
        throws ComJniException
    {
        // The setter sends the int in an input-only Variant at slot 52 and reads nothing back.
        Variant[] aVariants = 
            {
            new Variant( newAutoVersion, (short)3, false )};
        vtblCall( 52, aVariants, Versions.IID );
        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return ;
    }

    // Method(s) :  Item
	public Version item( int pIndex ) 
    throws ComJniException
	{
		Version pRetVal = null;
		// Unlike VariablesJCW.item, the position is a plain int sent in an input-only type-3
		// Variant, so nothing is copied back, and the result sits in position 1.
		Variant[] aVariants = 
		{
				new Variant( pIndex, (short)3, false )
				,
			new Variant( pRetVal, true )
		};
		vtblCall( 56, aVariants, Versions.IID );
		// A zero pointer from the call gives null instead of a VersionJCW.
		pRetVal = VersionJCW.getVersionFromComPtr( aVariants[1].detachUnknownPtr(), false );
		for ( int i=0; i<aVariants.length; i++ )
		{
			aVariants[i].release();
		}
		return pRetVal;
	}

    // Method(s) :  Save
	public void save( Variant[] pSaveAsUi ) 
    throws ComJniException
	{
		// A null pSaveAsUi sends an empty type-12 Variant; otherwise only element 0 is sent, and
		// an empty array throws ArrayIndexOutOfBoundsException here.
		Variant[] aVariants = 
		{
			( pSaveAsUi == null ) ? 
				new Variant( (NativeMemory)null, (short)12 ) :
				new Variant( pSaveAsUi[0], true )
		};
		vtblCall( 60, aVariants, Versions.IID );
		if ( pSaveAsUi != null )
		{
			// Element 0 is replaced by whatever the call left in the single position.
			pSaveAsUi[0] = aVariants[0].getVariant();
		}
		for ( int i=0; i<aVariants.length; i++ )
		{
			aVariants[i].release();
		}
	}

    // Method(s) :  Save
    public void save() 
    throws ComJniException
    {
        // Sends Variant.createNoParam() as the only argument. This is the placeholder the
        // one-argument add in VariablesJCW uses, not the type-12 empty Variant the other save
        // sends for null.
        Variant[] aVariants = 
        {
            new Variant( Variant.createNoParam(), true )
        };
        // Slot 60, the same slot as save(Variant[]), so both overloads reach the same member.
        vtblCall( 60, aVariants, Versions.IID );
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
    }
}
