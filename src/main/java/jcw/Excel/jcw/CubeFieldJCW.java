/*
 * Wraps one COM cube-field object behind the CubeField interface by calling its methods directly
 * at vtable offsets. Static factories turn a raw pointer or an IUnknown into a wrapper, and return
 * null for a zero pointer or a null reference. Every member follows the same steps. It builds a
 * Variant array of inputs plus, for reads, one out slot, calls vtblCall with an offset and
 * CubeField.IID, reads the out slot and then releases each Variant. Offsets rise by four from one
 * member to the next in the order shown, so they must stay in step with the layout the COM object
 * exposes.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.CubeField;
import jcw.Excel.PivotFields;
import jcw.Excel.TreeviewControl;

/**
 * Holds no state of its own: the COM pointer and the call helpers come from IDispatchJCW, so each
 * getter goes to the COM object again and nothing is cached here.
 */
public class CubeFieldJCW
extends IDispatchJCW
implements CubeField, IDispatch {

	/**
	 * A zero pointer yields null instead of a wrapper; addRef is passed unchanged to the
	 * IDispatchJCW constructor.
	 */
	public static CubeField getCubeFieldFromComPtr( int ptr, boolean addRef ) throws ComJniException {
		return ( ptr == 0 ? null : new CubeFieldJCW( ptr, addRef ) );
	}

	/**
	 * Without an addRef choice, the pointer goes to the base together with CubeField.IID, the
	 * interface this wrapper is bound to.
	 */
	public static CubeField getCubeFieldFromComPtr( int ptr ) throws ComJniException {
		return ( ptr == 0 ? null : new CubeFieldJCW( ptr ) );
	}

	/**
	 * Binds an existing IUnknown to CubeField.IID; a null reference gives null.
	 */
	public static CubeField getCubeFieldFromUnknown( IUnknown punk ) throws ComJniException {
		return ( punk == null ? null : new CubeFieldJCW( punk ) );
	}

	/**
	 * The middle true serves only to select the three-argument constructor below, which forwards
	 * CubeField.IID and dispose to the base.
	 */
	public static CubeField convertComPtrToCubeField( int ptr, boolean dispose ) throws ComJniException {
		return ( ptr == 0 ? null : new CubeFieldJCW( ptr, true, dispose ) );
	}

	protected CubeFieldJCW( int ptr, boolean addRef ) throws ComJniException {
		super( ptr, addRef );
	}

	protected CubeFieldJCW( int ptr ) throws ComJniException {
		super( ptr, CubeField.IID );
	}

	protected CubeFieldJCW( int ptr, Guid guid ) throws ComJniException {
		super( ptr, guid );
	}

	protected CubeFieldJCW( IUnknown punk ) throws ComJniException {
		super( punk, CubeField.IID );
	}

	protected CubeFieldJCW( IUnknown punk, Guid guid ) throws ComJniException {
		super( punk, guid );
	}

	/**
	 * x is not forwarded to the base; it only sets this overload's signature apart from the (int,
	 * boolean) one, and the IID is fixed to CubeField.IID.
	 */
	protected CubeFieldJCW( int ptr, boolean x, boolean dispose ) throws ComJniException {
		super( ptr, CubeField.IID, dispose );
	}

	protected CubeFieldJCW( int ptr, Guid guid, boolean dispose ) throws ComJniException {
		super( ptr, guid, dispose );
	}

	/**
	 * The Variant built from a null Application with the true flag is the out slot that the COM
	 * call fills, and the result is read from vtblArgs[0] afterwards.
	 */
	public Application getApplication() throws ComJniException {
		Application external = (Application) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( external, true )
		};

		vtblCall( 28, vtblArgs, CubeField.IID );

		// The pointer is detached from the Variant before the release loop and wrapped with addRef
		// false, so the wrapper holds the reference the call returned without adding another; a
		// zero pointer makes the factory return null.
		Application application = Application.getApplicationFromComPtr( vtblArgs[0].detachUnknownPtr(), false );

		// Releases every Variant in the array, including the out slot whose pointer was already
		// detached, and it must run after the result has been read.
		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return application;
	}

	/**
	 * The out slot is built with variant type 3, the COM 32-bit integer type, starting at 0, and
	 * toInt reads what the call wrote.
	 */
	public int getCreator() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 32, vtblArgs, CubeField.IID );

		int retVal = vtblArgs[0].toInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	/**
	 * Follows the same out-slot steps as getApplication, but the pointer is wrapped as a plain
	 * IDispatch because that is the declared return type.
	 */
	public IDispatch getParent() throws ComJniException {
		IDispatch external = (IDispatch) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( external, true )
		};

		vtblCall( 36, vtblArgs, CubeField.IID );

		IDispatch dispatch = IDispatchJCW.getIDispatchFromComPtr( vtblArgs[0].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return dispatch;
	}

	public int getCubeFieldType() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 40, vtblArgs, CubeField.IID );

		int retVal = vtblArgs[0].toInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	/**
	 * Variant type 8 is the COM string type; the out slot starts from a null String, and getString
	 * reads the result before the release loop runs.
	 */
	public String getCaption() throws ComJniException {
		String s = (String) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( s, (short) 8, true )
		};

		vtblCall( 44, vtblArgs, CubeField.IID );

		String retVal = vtblArgs[0].getString();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public String getName() throws ComJniException {
		String s = (String) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( s, (short) 8, true )
		};

		vtblCall( 48, vtblArgs, CubeField.IID );

		String retVal = vtblArgs[0].getString();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	/**
	 * Returns the value as a string through the same type 8 out slot as getCaption and getName,
	 * with only the offset differing.
	 */
	public String getValue() throws ComJniException {
		String s = (String) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( s, (short) 8, true )
		};

		vtblCall( 52, vtblArgs, CubeField.IID );

		String retVal = vtblArgs[0].getString();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public int getOrientation() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 56, vtblArgs, CubeField.IID );

		int retVal = vtblArgs[0].toInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	/**
	 * A setter builds an input Variant with the false flag and reads nothing back; its offset
	 * directly follows its getter's, here 56 then 60.
	 */
	public void setOrientation( int map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, (short) 3, false )
		};

		vtblCall( 60, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Reads with getInt, where several integer getters above use toInt; the slot type is 3 in both
	 * cases.
	 */
	public int getPosition() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 64, vtblArgs, CubeField.IID );

		int retVal = vtblArgs[0].getInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setPosition( int pos ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( pos, (short) 3, false )
		};

		vtblCall( 68, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Wraps the returned pointer through TreeviewControlJCW with addRef false, as getApplication
	 * does.
	 */
	public TreeviewControl getTreeviewControl() throws ComJniException {
		TreeviewControl external = (TreeviewControl) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( external, true )
		};

		vtblCall( 72, vtblArgs, CubeField.IID );

		TreeviewControl treeviewControl = TreeviewControlJCW.getTreeviewControlFromComPtr( vtblArgs[0].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return treeviewControl;
	}

	/**
	 * The boolean out slot is built from false with the true flag, and getBoolean reads the value
	 * the call set.
	 */
	public boolean getDragToColumn() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 76, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	/**
	 * Builds an input Variant from the boolean with the false flag and writes it at offset 80,
	 * four past the getter.
	 */
	public void setDragToColumn( boolean map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, false )
		};

		vtblCall( 80, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * The DragToHide, DragToPage, DragToRow and DragToData pairs repeat this get/set pattern at
	 * consecutive offsets from 84 through 112.
	 */
	public boolean getDragToHide() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 84, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setDragToHide( boolean map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, false )
		};

		vtblCall( 88, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	public boolean getDragToPage() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 92, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setDragToPage( boolean map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, false )
		};

		vtblCall( 96, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	public boolean getDragToRow() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 100, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setDragToRow( boolean map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, false )
		};

		vtblCall( 104, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	public boolean getDragToData() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 108, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setDragToData( boolean map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, false )
		};

		vtblCall( 112, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Reads the integer with getInt; setHiddenLevels writes at the next offset, 120.
	 */
	public int getHiddenLevels() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 116, vtblArgs, CubeField.IID );

		int retVal = vtblArgs[0].getInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setHiddenLevels( int level ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( level, (short) 3, false )
		};

		vtblCall( 120, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Only a getter is shown for this property, so offset 128 passes straight on to getLayoutForm.
	 */
	public boolean getHasMemberProperties() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 124, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public int getLayoutForm() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 128, vtblArgs, CubeField.IID );

		int retVal = vtblArgs[0].toInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setLayoutForm( int map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, (short) 3, false )
		};

		vtblCall( 132, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Wraps the returned pointer through PivotFieldsJCW with addRef false; a zero pointer gives
	 * null.
	 */
	public PivotFields getPivotFields() throws ComJniException {
		PivotFields external = (PivotFields) null;
		Variant[] vtblArgs = new Variant[] {
			new Variant( external, true )
		};

		vtblCall( 136, vtblArgs, CubeField.IID );

		PivotFields pivotFields = PivotFieldsJCW.getPivotFieldsFromComPtr( vtblArgs[0].detachUnknownPtr(), false );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return pivotFields;
	}

	/**
	 * Variant.createNoParam fills the optional second argument, so this one-argument form calls
	 * the same offset 140 with the same two-slot layout as the overload below.
	 */
	public void addMemberPropertyField( String field ) throws ComJniException {
		Variant param = Variant.createNoParam();
		Variant[] vtblArgs = new Variant[] {
			new Variant( field, (short) 8, false ),
			createVTblVArg( param )
		};

		vtblCall( 140, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * The caller's position Variant goes through createVTblVArg, and the field name is passed as a
	 * type 8 string input with the false flag.
	 */
	public void addMemberPropertyField( String field, Variant position ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( field, (short) 8, false ),
			createVTblVArg( position )
		};

		vtblCall( 140, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Boolean get/set pair at offsets 144 and 148.
	 */
	public boolean getEnableMultiplePageItems() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 144, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setEnableMultiplePageItems( boolean map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, false )
		};

		vtblCall( 148, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Integer get/set pair at offsets 152 and 156, read with toInt.
	 */
	public int getLayoutSubtotalLocation() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( 0, (short) 3, true )
		};

		vtblCall( 152, vtblArgs, CubeField.IID );

		int retVal = vtblArgs[0].toInt();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setLayoutSubtotalLocation( int map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, (short) 3, false )
		};

		vtblCall( 156, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	public boolean getShowInFieldList() throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( false, true )
		};

		vtblCall( 160, vtblArgs, CubeField.IID );

		boolean retVal = vtblArgs[0].getBoolean();

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
		return retVal;
	}

	public void setShowInFieldList( boolean map ) throws ComJniException {
		Variant[] vtblArgs = new Variant[] {
			new Variant( map, false )
		};

		vtblCall( 164, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++ )
			vtblArgs[vtblArg].release();
	}

	/**
	 * Takes no arguments, so the array is empty and the release loop does nothing; 168 is the last
	 * offset used in this class.
	 */
	public void delete() throws ComJniException {
		Variant[] vtblArgs = new Variant[0];

		vtblCall( 168, vtblArgs, CubeField.IID );

		for ( int vtblArg = 0; vtblArg < vtblArgs.length; vtblArg++)
			vtblArgs[vtblArg].release();
	}
}
