/*
 * Exposes the AutoUpdate and Locked properties and an update command of a COM dispatch object,
 * using the same invoke-and-convert pattern as the other wrappers in this package. Each read calls
 * invoke with call kind 2, and each write reuses that member id with call kind 4 and the -3 named
 * argument. The update command uses call kind 1 with no arguments. Variants built here are
 * released after each call, and the static factories map a zero pointer or a null IUnknown to
 * null.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.LinkFormat;

public class LinkFormatJCW
    extends IDispatchJCW 
    implements LinkFormat, IDispatch 
{
	public static LinkFormat getLinkFormatFromComPtr( int pComPtr, boolean attachedToIUnknownJCW ) throws ComJniException {
		if ( pComPtr == 0 ) return null;
		return new LinkFormatJCW( pComPtr, attachedToIUnknownJCW );
	}

	public static LinkFormat getLinkFormatFromComPtr( int pComPtr ) throws ComJniException {
		if ( pComPtr == 0 ) return null;
		return new LinkFormatJCW( pComPtr );
	}

	public static LinkFormat getLinkFormatFromUnknown( IUnknown unkno ) throws ComJniException {
		if ( unkno == null ) return null;
		return new LinkFormatJCW( unkno );
	}

	/**
	 * Routes through the three-argument constructor, which supplies IDispatch.IID with the attach
	 * flag; a zero pointer gives null.
	 */
	public static LinkFormat convertComPtrToLinkFormat( int pComPtr, boolean attachedToIUnknownJCW ) throws ComJniException {
		if ( pComPtr == 0 ) return null;
	    return new LinkFormatJCW( pComPtr, true, attachedToIUnknownJCW );
	}

	protected LinkFormatJCW( int pComPtr, boolean attachedToIUnknownJCW ) throws ComJniException {
	    super( pComPtr, attachedToIUnknownJCW );
	}

    protected LinkFormatJCW( int pComPtr ) throws ComJniException {
        super( pComPtr, IDispatch.IID );
    }

    protected LinkFormatJCW( IUnknown unkno ) throws ComJniException {
        super( unkno, IDispatch.IID );
    }

    protected LinkFormatJCW( int pComPtr, boolean isInterfacePtr, boolean attachedToIUnknownJCW ) throws ComJniException {
        super( pComPtr, IDispatch.IID, attachedToIUnknownJCW );
    }


    protected LinkFormatJCW( int pComPtr, Guid GUID_iid, boolean attachedToIUnknownJCW ) throws ComJniException {
        super( pComPtr, GUID_iid, attachedToIUnknownJCW );
    }


		/**
		 * Detaches the pointer from the result before releasing the Variant and wraps it with
		 * Application's converter, attach flag set.
		 */
		@Override
		public jcw.Excel.Application getApplication() throws ComJniException {
		Variant var;
		var = invoke( 0x94/*148*/, 1024, 2, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		jcw.Excel.Application obj = Application.convertComPtrToApplication( pComPtr, true );
		var.release();
		return obj;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant var;
		var = invoke( 0x95/*149*/, 1024, 2, new Variant[]{}, null );
		int val = var.toInt();
		var.release();
		return val;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant var;
		var = invoke( 0x96/*150*/, 1024, 2, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		IDispatch obj = IDispatchJCW.convertComPtrToIDispatch( pComPtr, true );
		var.release();
		return obj;
	}

	@Override
	public boolean getAutoUpdate() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x418/*1048*/, 1024, 2, new Variant[]{}, null );
		boolean val = var.getBoolean();
		var.release();
		return val;
	}

	/**
	 * Writes member 0x418, the id getAutoUpdate reads, with call kind 4 and the -3 named argument.
	 * The boolean Variant is released afterwards, and the result only if it is non-null.
	 */
	@Override
	public void setAutoUpdate( boolean AutoUpdate ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( AutoUpdate, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x418/*1048*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	/**
	 * Uses member 0x10d, the same id the Lines wrapper uses for its Locked property.
	 */
	@Override
	public boolean getLocked() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x10d/*269*/, 1024, 2, new Variant[]{}, null );
		boolean val = var.getBoolean();
		var.release();
		return val;
	}

	@Override
	public void setLocked( boolean Locked ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( Locked, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x10d/*269*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	/**
	 * Runs the command with no arguments and discards its result, releasing it when invoke
	 * returned one, so nothing is handed back to the caller.
	 */
	@Override
	public void update() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x2a8/*680*/, 1024, 1, new Variant[]{}, null );
		if ( var != null ) var.release();
		return;
	}

}
