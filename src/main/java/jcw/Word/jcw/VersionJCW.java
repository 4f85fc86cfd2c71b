/*
 * Wraps a COM interface identified by Version.IID, reads its Application, Creator, Parent,
 * SavedBy, Comment, Date and Index properties, and calls OpenOld, Delete and Open. Pointer results
 * become wrappers: Application goes through Application.getApplicationFromComPtr, Parent through
 * IDispatchJCW, and Open's result through Document.getDocumentFromComPtr. Each of these wrappers
 * is built from a detached pointer with needsRef false. String, int and double results are copied
 * out of their Variant before the array is released. The slot numbers passed to vtblCall run from
 * 28 to 64 in steps of 4, in member order.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Document;
import jcw.Word.Version;

/**
 * The constructors only forward the pointer, the IID and the reference flag to IDispatchJCW; all
 * calls go through the inherited vtblCall.
 */
public class VersionJCW extends IDispatchJCW implements Version, IDispatch 
{

    public static Version getVersionFromComPtr( int pPtr, boolean needsRef ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VersionJCW( pPtr, needsRef ) : null;
    }

    public static Version getVersionFromComPtr( int pPtr ) throws ComJniException
    {
        return ( pPtr != 0 ) ? new VersionJCW( pPtr ) : null;
    }

    public static Version getVersionFromUnknown( IUnknown pUnk ) throws ComJniException
    {
        return ( pUnk != null ) ? new VersionJCW( pUnk ) : null;
    }

    public static Version convertComPtrToVersion( int pUnk, boolean needsRef ) throws ComJniException
    {
        // Uses the three-argument constructor to pair Version.IID with needsRef; the true argument
        // is not read there.
        return ( pUnk != 0 ) ? new VersionJCW( pUnk, true, needsRef ) : null;
    }


    protected VersionJCW( int pPtr, boolean addRef ) throws ComJniException
    {
        super( pPtr, addRef );
    }

    protected VersionJCW( int pPtr ) throws ComJniException
    {
        super( pPtr, Version.IID );
    }

    protected VersionJCW( int pPtr, Guid iid ) throws ComJniException
    {
        super( pPtr, iid );
    }

    protected VersionJCW( IUnknown pUnk ) throws ComJniException
    {
        super( pUnk, Version.IID );
    }

    protected VersionJCW( IUnknown pUnk, Guid iid ) throws ComJniException
    {
        super( pUnk, iid );
    }

    protected VersionJCW( int pPtr, boolean convert, boolean addRef ) throws ComJniException
    {
        super( pPtr, Version.IID, addRef );
    }

    protected VersionJCW( int pPtr, Guid iid, boolean addRef ) throws ComJniException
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
        // Slot 28 is the first member reached through Version.IID in this class.
        vtblCall( 28, aVariants, Version.IID );
        // Detaching before release hands the reference to the new wrapper, which is why needsRef
        // is false; a zero pointer gives null.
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
        vtblCall( 32, aVariants, Version.IID );
        // The int is copied out before the release loop frees the Variant.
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
        vtblCall( 36, aVariants, Version.IID );
        // The parent comes back as a generic IDispatch wrapper, with no narrower type.
        pRetVal = IDispatchJCW.getIDispatchFromComPtr( aVariants[0].detachUnknownPtr(), false );

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  SavedBy
    public String getSavedBy() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( (String)null, (short)8, true )};
        // A type-8 Variant read with getString, like Comment at the next slot.
        vtblCall( 40, aVariants, Version.IID );
        String pRetVal = aVariants[0].getString();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Comment
    public String getComment() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( (String)null, (short)8, true )};
        vtblCall( 44, aVariants, Version.IID );
        String pRetVal = aVariants[0].getString();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Date
    public double getDate() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( (double)0, (short)7, true )};
        // The Date value comes from a type-7 Variant and is returned as the raw double, with no
        // conversion to a Java date type.
        vtblCall( 48, aVariants, Version.IID );
        double pRetVal = aVariants[0].getDouble();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Property(s) :  Index
    public int getIndex() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            new Variant( 0, (short)3, true )};
        // Index is read as an int, like Creator.
        vtblCall( 52, aVariants, Version.IID );
        int pRetVal = aVariants[0].getInt();

        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return pRetVal;
    }

    // Method(s) :  OpenOld
    public void openOld() 
        throws ComJniException
    {
        // No arguments and no result, so the array is empty and the release loop below does
        // nothing.
        Variant[] aVariants = 
            {
            };
        vtblCall( 56, aVariants, Version.IID );
        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return ;
    }

    // Method(s) :  Delete
    public void delete() 
        throws ComJniException
    {
        Variant[] aVariants = 
            {
            };
        // Identical to openOld except that it calls slot 60.
        vtblCall( 60, aVariants, Version.IID );
        // Release all of the objects in the array...
        for ( int i=0; i<aVariants.length; i++ )
        {
            aVariants[i].release();
        }
        return ;
    }

    // Method(s) :  Open
	public Document open() 
    throws ComJniException
	{
		Document pRetVal = null;
		// Unlike openOld, this passes a result slot and returns the outcome as a Document wrapper,
		// or null if the call writes a zero pointer.
		Variant[] aVariants = 
		{
			new Variant( pRetVal, true )
		};
		vtblCall( 64, aVariants, Version.IID );
		pRetVal = Document.getDocumentFromComPtr( aVariants[0].detachUnknownPtr(), false );
		for ( int i=0; i<aVariants.length; i++ )
		{
			aVariants[i].release();
		}
		return pRetVal;
	}
}
