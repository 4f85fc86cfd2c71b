/*
 * Wraps a COM collection of cube fields behind the CubeFields interface. It uses the same
 * vtable-offset calls and Variant release steps as CubeFieldJCW, but is bound to CubeFields.IID.
 * Returned fields become CubeFieldJCW wrappers built with addRef false, so getItem, get_Default
 * and addSet each yield a CubeField, or null for a zero pointer. In each argument array the input
 * Variants come first and the out slot comes last, which is why the index the result is read from
 * moves with the number of inputs.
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
import jcw.Excel.CubeField;
import jcw.Excel.CubeFields;

public class CubeFieldsJCW
extends IDispatchJCW
implements CubeFields, IDispatch {

	public static CubeFields getCubeFieldsFromComPtr( int ptr, boolean addRef ) throws ComJniException {
		return ( ptr == 0 ? null : new CubeFieldsJCW( ptr, addRef ) );
	}

	public static CubeFields getCubeFieldsFromComPtr( int ptr ) throws ComJniException {
		return ( ptr == 0 ? null : new CubeFieldsJCW( ptr ) );
	}

	public static CubeFields getCubeFieldsFromUnknown( IUnknown punk ) throws ComJniException {
		return ( punk == null ? null : new CubeFieldsJCW( punk ) );
	}

	/**
	 * The middle true only selects the three-argument constructor, which binds CubeFields.IID and
	 * passes dispose to the base.
	 */
	public static CubeFields convertComPtrToCubeFields( int ptr, boolean dispose ) throws ComJniException {
		return ( ptr == 0 ? null : new CubeFieldsJCW( ptr, true, dispose ) );
	}

	protected CubeFieldsJCW( int ptr, boolean addRef ) throws ComJniException {
		super( ptr, addRef );
	}

	protected CubeFieldsJCW( int ptr ) throws ComJniException {
		super( ptr, CubeFields.IID );
	}

	protected CubeFieldsJCW( int ptr, Guid guid ) throws ComJniException {
		super( ptr, guid );
	}

	protected CubeFieldsJCW( IUnknown punk ) throws ComJniException {
		super( punk, CubeFields.IID );
	}

	protected CubeFieldsJCW( IUnknown punk, Guid guid ) throws ComJniException {
		super( punk, guid );
	}

	protected CubeFieldsJCW( int ptr, boolean x, boolean dispose ) throws ComJniException {
		super( ptr, CubeFields.IID, dispose );
	}

	protected CubeFieldsJCW( int ptr, Guid guid, boolean dispose ) throws ComJniException {
		super( ptr, guid, dispose );
	}

	public Application getApplication() throws ComJniException {
		Application external = (Application) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( external, true )
		};

		vtblCall( 28, vtblArgs, CubeFields.IID );

		Application application = Application.getApplicationFromComPtr( vtblArgs[0].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return application;
	}

	public int getCreator() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 32, vtblArgs, CubeFields.IID );

		int retVal = vtblArgs[0].toInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public IDispatch getParent() throws ComJniException {
		IDispatch external = (IDispatch) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( external, true )
		};

		vtblCall( 36, vtblArgs, CubeFields.IID );

		IDispatch dispatch = IDispatchJCW.getIDispatchFromComPtr( vtblArgs[0].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return dispatch;
	}

	/**
	 * Reads the count with getInt from a type 3 out slot at offset 40.
	 */
	public int getCount() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 40, vtblArgs, CubeFields.IID );

		int retVal = vtblArgs[0].getInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	/**
	 * The index Variant goes in first through createVTblVArg and the out slot second, so the
	 * field's pointer is detached from vtblArgs[1] rather than vtblArgs[0].
	 */
	public CubeField getItem( Variant index ) throws ComJniException {
		CubeField external = (CubeField) null;
		Variant[] vtblArgs = new Variant[] {
			createVTblVArg( index ),
			new Variant( external, true )
		};

		vtblCall( 44, vtblArgs, CubeFields.IID );

		CubeField cubeField = CubeFieldJCW.getCubeFieldFromComPtr( vtblArgs[1].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return cubeField;
	}

	/**
	 * Uses the same argument layout as getItem at the next offset, 48, and also returns a
	 * CubeField.
	 */
	public CubeField get_Default( Variant index ) throws ComJniException {
		CubeField external = (CubeField) null;
		Variant[] vtblArgs = new Variant[] {
			createVTblVArg( index ),
			new Variant( external, true )
		};

		vtblCall( 48, vtblArgs, CubeFields.IID );

		CubeField cubeField = CubeFieldJCW.getCubeFieldFromComPtr( vtblArgs[1].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return cubeField;
	}

	/**
	 * The enumerator comes back wrapped as a bare IUnknown through IUnknownJCW; no typed interface
	 * is applied to it here.
	 */
	public IUnknown get_NewEnum() throws ComJniException {
		IUnknown external = (IUnknown) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( external, true )
		};

		vtblCall( 52, vtblArgs, CubeFields.IID );

		IUnknown unknown = IUnknownJCW.getIUnknownFromComPtr( vtblArgs[0].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return unknown;
	}

	/**
	 * Two string inputs of type 8 with the false flag come before the out slot, so the new field's
	 * pointer is taken from vtblArgs[2].
	 */
	public CubeField addSet( String setName, String setCaption ) throws ComJniException {
		CubeField external = (CubeField) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( setName, (short) 8, false ),
			new Variant( setCaption, (short) 8, false ),
			new Variant( external, true )
		};

		vtblCall( 56, vtblArgs, CubeFields.IID );

		CubeField cubeField = CubeFieldJCW.getCubeFieldFromComPtr( vtblArgs[2].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return cubeField;
	}
}
