/*
 * Wraps a COM custom-properties collection behind the CustomProperties interface. Unlike the
 * vtable wrappers, it calls through invoke with a numeric id and gets back a single Variant. The
 * wrapper is bound to IDispatch.IID. Each returned pointer is detached and converted with true as
 * the second argument, and then the temporary Variant is released.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CustomProperties;
import jcw.Excel.CustomProperty;

public class CustomPropertiesJCW
extends IDispatchJCW
implements CustomProperties, IDispatch {
	public static CustomProperties getCustomPropertiesFromComPtr( int ptr, boolean addRef ) throws ComJniException {
		return ( ptr == 0 ? null : new CustomPropertiesJCW( ptr, addRef ) );
	}

	public static CustomProperties getCustomPropertiesFromComPtr( int ptr ) throws ComJniException {
		return ( ptr == 0 ? null : new CustomPropertiesJCW( ptr ) );
	}

	public static CustomProperties getCustomPropertiesFromUnknown( IUnknown punk ) throws ComJniException {
		return ( punk == null ? null : new CustomPropertiesJCW( punk ) );
	}

	public static CustomProperties convertComPtrToCustomProperties( int ptr, boolean dispose ) throws ComJniException {
		return ( ptr == 0 ? null : new CustomPropertiesJCW( ptr, true, dispose ) );
	}

	protected CustomPropertiesJCW( int ptr, boolean addRef ) throws ComJniException {
		super( ptr, addRef );
	}

	/**
	 * Binds to IDispatch.IID rather than an interface-specific IID, which matches the invoke calls
	 * below.
	 */
	protected CustomPropertiesJCW( int ptr ) throws ComJniException {
		super( ptr, IDispatch.IID );
	}

	protected CustomPropertiesJCW( IUnknown punk ) throws ComJniException {
		super( punk, IDispatch.IID );
	}

	protected CustomPropertiesJCW( int ptr, boolean x, boolean dispose ) throws ComJniException {
		super( ptr, IDispatch.IID, dispose );
	}

	protected CustomPropertiesJCW( int ptr, Guid guid, boolean dispose ) throws ComJniException {
		super( ptr, guid, dispose );
	}

	public Application getApplication() throws ComJniException {
		// Reads pass no arguments and 2 as the third argument to invoke, while add passes 1.
		Variant temp = invoke( 148, 1024, 2, new Variant[0], null );
		// The pointer is detached before temp.release, so releasing the Variant does not take the
		// pointer with it.
		Application element = Application.convertComPtrToApplication( temp.detachUnknownPtr(), true );
		temp.release();
		return element;
	}

	public int getCreator() throws ComJniException {
		Variant temp = invoke( 149, 1024, 2, new Variant[0], null );
		int val = temp.toInt();
		temp.release();
		return val;
	}

	public IDispatch getParent() throws ComJniException {
		Variant temp = invoke( 150, 1024, 2, new Variant[0], null );
		IDispatch element = IDispatchJCW.convertComPtrToIDispatch( temp.detachUnknownPtr(), true );
		temp.release();
		return element;
	}

	public CustomProperty add( String name, Variant value ) throws ComJniException {
		// The arguments are in reverse order, value then name, as IDispatch::Invoke expects, so
		// name is the first parameter of the COM call.
		Variant[] params = new Variant[] {
			value,
			new Variant( name, (short) 8, false )
		};
		Variant temp = invoke( 181, 1024, 1, params, null );
		// Only the name Variant, which was built here, is released; the value Variant belongs to
		// the caller.
		params[1].release();
		CustomProperty element = CustomPropertyJCW.convertComPtrToCustomProperty( temp.detachUnknownPtr(), true );
		temp.release();
		return element;
	}

	public int getCount() throws ComJniException {
		Variant temp = invoke( 118, 1024, 2, new Variant[0], null );
		int val = temp.getInt();
		temp.release();
		return val;
	}

	public CustomProperty get_Default( Variant index ) throws ComJniException {
		// Dispatch id 0 is the COM id for an object's default member; getItem below sends the same
		// index argument to its own id, 170.
		Variant temp = invoke( 0, 1024, 2,
			new Variant[] {
				index
			}
			, null );
		CustomProperty element = CustomPropertyJCW.convertComPtrToCustomProperty( temp.detachUnknownPtr(), true );
		temp.release();
		return element;
	}

	public CustomProperty getItem( Variant index ) throws ComJniException {
		Variant temp = invoke( 170, 1024, 2,
			new Variant[] {
				index
			}
			, null );
		CustomProperty element = CustomPropertyJCW.convertComPtrToCustomProperty( temp.detachUnknownPtr(), true );
		temp.release();
		return element;
	}

	public IUnknown get_NewEnum() throws ComJniException {
		// -4 is the COM dispatch id reserved for an enumerator, and the result is wrapped as a
		// bare IUnknown.
		Variant temp = invoke( -4, 1024, 2, new Variant[0], null );
		IUnknown element = IUnknownJCW.convertComPtrToIUnknown( temp.detachUnknownPtr(), true );
		temp.release();
		return element;
	}
}
