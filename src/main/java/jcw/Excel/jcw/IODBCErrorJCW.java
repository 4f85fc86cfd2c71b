/*
 * Wraps a COM pointer for IODBCError.IID as a Java IODBCError, with the same null-mapping
 * factories and constructor set as INamesJCW. Each accessor builds a one-element Variant array
 * holding an out slot, calls vtblCall with a fixed number against IODBCError.IID, reads or
 * detaches the result, then releases the array. Two accessors return strings read with getString;
 * the others return the Application, the creator int and the parent as a plain IDispatch.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.IODBCError;

public class IODBCErrorJCW
    extends IDispatchJCW
    implements IODBCError, IDispatch
{
    /**
     * Returns null for a zero handle; otherwise copy becomes the addRef flag of the two-argument
     * constructor, which passes no interface id.
     */
    public static IODBCError getIODBCErrorFromComPtr( int handle, boolean copy )
        throws ComJniException
    {
        if ( handle == 0 ) return null;
        else return new IODBCErrorJCW( handle, copy );
    }

    public static IODBCError getIODBCErrorFromComPtr( int handle )
        throws ComJniException
    {
        if ( handle == 0 ) return null;
        else return new IODBCErrorJCW( handle );
    }

    public static IODBCError getIODBCErrorFromUnknown( IUnknown unknown )
        throws ComJniException
    {
        if ( unknown == null ) return null;
        else return new IODBCErrorJCW( unknown );
    }

    /**
     * Zero yields null; otherwise the three-argument constructor sends IODBCError.IID with the
     * caller's addRef.
     */
    public static IODBCError convertComPtrToIODBCError( int pUnknown, boolean addRef )
        throws ComJniException
    {
        if ( pUnknown == 0 ) return null;
        else return new IODBCErrorJCW( pUnknown, true, addRef );
    }

    protected IODBCErrorJCW( int unknown, boolean addRef )
        throws ComJniException
    {
        super( unknown, addRef );
    }

    protected IODBCErrorJCW( int unknown )
        throws ComJniException
    {
        super( unknown, IODBCError.IID );
    }

    protected IODBCErrorJCW( int unknown, Guid iid )
        throws ComJniException
    {
        super( unknown, iid );
    }

    protected IODBCErrorJCW( IUnknown obj )
        throws ComJniException
    {
        super( obj, IODBCError.IID );
    }

    protected IODBCErrorJCW( IUnknown obj, Guid iid )
        throws ComJniException
    {
        super( obj, iid );
    }

    /**
     * Forwards the handle, IODBCError.IID and addRef to IDispatchJCW.
     */
    protected IODBCErrorJCW( int unknown, boolean addNewRef, boolean addRef )
        throws ComJniException
    {
        super( unknown, IODBCError.IID, addRef );
    }

    protected IODBCErrorJCW( int unknown, Guid iid, boolean addRef )
        throws ComJniException
    {
        super( unknown, iid, addRef );
    }

    @Override
    public Application getApplication()
        throws ComJniException
    {
        Application val = (Application)null;
        Variant vargs[] = { new Variant( val, true ) };
        vtblCall( 28, vargs, IODBCError.IID );
        // Detached and wrapped with a false flag before the array is released.
        Application result = Application.getApplicationFromComPtr( vargs[0].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public int getCreator()
        throws ComJniException
    {
        Variant vargs[] = { new Variant( 0, (short) 3, true ) };
        vtblCall( 32, vargs, IODBCError.IID );
        // Read with toInt from an out slot that starts at 0 with the short value 3.
        int result = vargs[0].toInt();
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public IDispatch getParent()
        throws ComJniException
    {
        IDispatch val = (IDispatch)null;
        Variant vargs[] = { new Variant( val, true ) };
        vtblCall( 36, vargs, IODBCError.IID );
        // The parent is wrapped as a plain IDispatch, not as a typed Excel wrapper.
        IDispatch result = IDispatchJCW.getIDispatchFromComPtr( vargs[0].detachUnknownPtr(), false );
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public String getSqlState()
        throws ComJniException
    {
        String val = (String)null;
        // The out slot starts as a null String with the short value 8, and vtblCall at number 40
        // fills it.
        Variant vargs[] = { new Variant( val, (short) 8, true ) };
        vtblCall( 40, vargs, IODBCError.IID );
        // The String is read before the release loop, so it does not depend on the Variant
        // afterwards.
        String result = vargs[0].getString();
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
    @Override
    public String getErrorString()
        throws ComJniException
    {
        String val = (String)null;
        // Same string out slot as getSqlState, sent through number 44.
        Variant vargs[] = { new Variant( val, (short) 8, true ) };
        vtblCall( 44, vargs, IODBCError.IID );
        String result = vargs[0].getString();
        for ( int i = 0; i < vargs.length; i++ ) vargs[i].release();
        return result;
    }
}
