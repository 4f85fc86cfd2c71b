/*
 * Wraps a COM dispatch object for a collection of line drawing objects and exposes its properties
 * and methods as typed Java calls. Every member follows one pattern: build any arguments as
 * Variants, call the inherited invoke with a fixed member id and a call kind (2 for reads, 4 for
 * writes, 1 for methods), convert the returned Variant, then release the Variants this class
 * created. A property's read and write share one member id; they differ only in call kind and in
 * the -3 named argument sent with writes. Object results are turned into wrappers through the
 * matching convertComPtrTo factory, while raw Variant results go back to the caller unreleased.
 * The static factories are the entry points, and all constructors are protected.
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
import jcw.Excel.Lines;

/**
 * Extends the generic dispatch wrapper, so invoke and the pointer handling come from IDispatchJCW.
 * Implementing IDispatch as well lets the object be passed wherever a plain dispatch interface is
 * expected.
 */
public class LinesJCW
    extends IDispatchJCW 
    implements Lines, IDispatch 
{
	/**
	 * Returns null for a zero pointer instead of wrapping it. Otherwise it uses the constructor
	 * that hands the attach flag straight to the superclass without naming an interface id.
	 */
	public static Lines getLinesFromComPtr( int pComPtr, boolean attachedToIUnknownJCW ) throws ComJniException {
		if ( pComPtr == 0 ) return null;
		return new LinesJCW( pComPtr, attachedToIUnknownJCW );
	}

	/**
	 * A zero pointer gives null, and any other pointer is wrapped against IDispatch.IID.
	 */
	public static Lines getLinesFromComPtr( int pComPtr ) throws ComJniException {
		if ( pComPtr == 0 ) return null;
		return new LinesJCW( pComPtr );
	}

	/**
	 * A null IUnknown gives null. Otherwise the wrapper is built from it with IDispatch.IID as the
	 * requested interface.
	 */
	public static Lines getLinesFromUnknown( IUnknown unkno ) throws ComJniException {
		if ( unkno == null ) return null;
		return new LinesJCW( unkno );
	}

	/**
	 * Turns a detached result pointer into a Lines object, mapping zero to null like the other
	 * factories. It goes through the three-argument constructor, which supplies IDispatch.IID
	 * along with the attach flag.
	 */
	public static Lines convertComPtrToLines( int pComPtr, boolean attachedToIUnknownJCW ) throws ComJniException {
		if ( pComPtr == 0 ) return null;
	    return new LinesJCW( pComPtr, true, attachedToIUnknownJCW );
	}

	protected LinesJCW( int pComPtr, boolean attachedToIUnknownJCW ) throws ComJniException {
	    super( pComPtr, attachedToIUnknownJCW );
	}

    protected LinesJCW( int pComPtr ) throws ComJniException {
        super( pComPtr, IDispatch.IID );
    }

    protected LinesJCW( IUnknown unkno ) throws ComJniException {
        super( unkno, IDispatch.IID );
    }

    protected LinesJCW( int pComPtr, boolean isInterfacePtr, boolean attachedToIUnknownJCW ) throws ComJniException {
        super( pComPtr, IDispatch.IID, attachedToIUnknownJCW );
    }


    /**
     * The only constructor that lets a caller choose the interface id; none of this class's
     * factories call it.
     */
    protected LinesJCW( int pComPtr, Guid GUID_iid, boolean attachedToIUnknownJCW ) throws ComJniException {
        super( pComPtr, GUID_iid, attachedToIUnknownJCW );
    }


		/**
		 * Reads member 0x94 with call kind 2 and detaches the interface pointer from the result.
		 * It wraps the pointer through Application's converter with the attach flag set, and
		 * releases the result Variant only after the pointer has been taken out of it.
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

	/**
	 * Unlike getCount and getZOrder, which use getInt, this reads the result with toInt before
	 * releasing it.
	 */
	@Override
	public int getCreator() throws ComJniException {
		Variant var;
		var = invoke( 0x95/*149*/, 1024, 2, new Variant[]{}, null );
		int val = var.toInt();
		var.release();
		return val;
	}

	/**
	 * The parent is wrapped only as a generic IDispatch, so callers that need a typed wrapper must
	 * convert it themselves.
	 */
	@Override
	public IDispatch getParent() throws ComJniException {
		Variant var;
		var = invoke( 0x96/*150*/, 1024, 2, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		IDispatch obj = IDispatchJCW.convertComPtrToIDispatch( pComPtr, true );
		var.release();
		return obj;
	}

	/**
	 * Commands that return a raw Variant (this one, copy, cut, delete, copyPicture and sendToBack)
	 * do not release it. The caller receives the result and must release it.
	 */
	@Override
	public com.inzoom.comjni.Variant bringToFront() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x25a/*602*/, 1024, 1, new Variant[]{}, null );
		return var;
	}

	@Override
	public com.inzoom.comjni.Variant copy() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x227/*551*/, 1024, 1, new Variant[]{}, null );
		return var;
	}

	/**
	 * The no-argument form fills the format slot with -4147 and the appearance slot with 2. These
	 * are the same two slots the two-argument overload fills from its parameters.
	 */
	@Override
	public com.inzoom.comjni.Variant copyPicture() throws ComJniException {
		Variant pars[] = new Variant[] {
			new Variant( -4147/*0xFFFFEFCD*/, (short) 3, false ), 
			new Variant( 2/*0x00000002*/, (short) 3, false )
		};
		Variant var;
		var = invoke( 0xd5/*213*/, 1024, 1, pars, null );
		// Both argument Variants were created here, so both are released once invoke returns; the
		// result is returned unreleased.
		pars[0].release();
		pars[1].release();
		return var;
	}

	@Override
	public com.inzoom.comjni.Variant copyPicture( int appearance ) throws ComJniException {
		Variant pars[] = new Variant[] {
			new Variant( -4147/*0xFFFFEFCD*/, (short) 3, false ), 
			new Variant( appearance, (short) 3 , false )
		};
		Variant var;
		var = invoke( 0xd5/*213*/, 1024, 1, pars, null );
		pars[0].release();
		pars[1].release();
		return var;
	}

	@Override
	public com.inzoom.comjni.Variant copyPicture( int appearance, int format ) throws ComJniException {
		// The argument array runs in reverse of the parameter list, as IDispatch argument arrays
		// do. So format, the last parameter, sits at index 0 and appearance at index 1.
		Variant pars[] = new Variant[] {
			new Variant( format, (short) 3, false ), 
			new Variant( appearance, (short) 3 , false )
		};
		Variant var;
		var = invoke( 0xd5/*213*/, 1024, 1, pars, null );
		pars[0].release();
		pars[1].release();
		return var;
	}

	@Override
	public com.inzoom.comjni.Variant cut() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x235/*565*/, 1024, 1, new Variant[]{}, null );
		return var;
	}

	@Override
	public com.inzoom.comjni.Variant delete() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x75/*117*/, 1024, 1, new Variant[]{}, null );
		return var;
	}

	/**
	 * Unlike the other commands here, duplicate wraps its result as a generic IDispatch rather
	 * than returning the raw Variant.
	 */
	@Override
	public IDispatch duplicate() throws ComJniException {
		Variant var;
		var = invoke( 0x40f/*1039*/, 1024, 1, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		IDispatch obj = IDispatchJCW.convertComPtrToIDispatch( pComPtr, true );
		var.release();
		return obj;
	}

	@Override
	public boolean getEnabled() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x258/*600*/, 1024, 2, new Variant[]{}, null );
		boolean val = var.getBoolean();
		var.release();
		return val;
	}

	/**
	 * Writes to the same member id the read uses (0x258), with call kind 4 and a single named
	 * argument -3, marked Let in the code. The value Variant is released after the call, and the
	 * result is released only when invoke returned one, since a write may yield null.
	 */
	@Override
	public void setEnabled( boolean Enabled ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( Enabled, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x258/*600*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	@Override
	public double getHeight() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x7b/*123*/, 1024, 2, new Variant[]{}, null );
		double val = var.getDouble();
		var.release();
		return val;
	}

	/**
	 * Follows the setEnabled write pattern, carrying the double as a Variant created with type
	 * code 5; setLeft, setTop and setWidth do the same.
	 */
	@Override
	public void setHeight( double Height ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( Height, (short) 5, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x7b/*123*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	@Override
	public double getLeft() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x7f/*127*/, 1024, 2, new Variant[]{}, null );
		double val = var.getDouble();
		var.release();
		return val;
	}

	@Override
	public void setLeft( double Left ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( Left, (short) 5, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x7f/*127*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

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
	 * Copies the string out of the result before the Variant is released, so the returned String
	 * does not depend on it.
	 */
	@Override
	public java.lang.String getOnAction() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x254/*596*/, 1024, 2, new Variant[]{}, null );
		String val = var.getString();
		var.release();
		return val;
	}

	/**
	 * The string is wrapped with type code 8, and no null check is made on actionName before it is
	 * wrapped.
	 */
	@Override
	public void setOnAction( java.lang.String actionName ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( actionName, (short) 8, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x254/*596*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	/**
	 * Returned unconverted and unreleased, so the caller owns the Variant.
	 */
	@Override
	public com.inzoom.comjni.Variant getPlacement() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x269/*617*/, 1024, 2, new Variant[]{}, null );
		return var;
	}

	/**
	 * The caller's Variant goes into the argument array as is and is not released here, so the
	 * caller keeps ownership; only a non-null result is released.
	 */
	@Override
	public void setPlacement( com.inzoom.comjni.Variant placement ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			placement
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x269/*617*/, 1024, 4, pars, pNamedArg );
		if ( var != null ) var.release();
		return;
	}

	@Override
	public boolean getPrintObject() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x26a/*618*/, 1024, 2, new Variant[]{}, null );
		boolean val = var.getBoolean();
		var.release();
		return val;
	}

	@Override
	public void setPrintObject( boolean PrintObject ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( PrintObject, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x26a/*618*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	/**
	 * Passes one placeholder from Variant.createNoParam in place of the omitted replace argument
	 * and releases it afterwards. The result goes back to the caller unreleased.
	 */
	@Override
	public com.inzoom.comjni.Variant select() throws ComJniException {
		Variant pars[] = new Variant[] {
			Variant.createNoParam() 
		};
		Variant var;
		var = invoke( 0xeb/*235*/, 1024, 1, pars, null );
		pars[0].release();
		return var;
	}

	/**
	 * The caller's replace Variant is used directly and not released, unlike the placeholder in
	 * the no-argument overload.
	 */
	@Override
	public com.inzoom.comjni.Variant select( com.inzoom.comjni.Variant replace ) throws ComJniException {
		Variant pars[] = new Variant[] {
			replace
		};
		Variant var;
		var = invoke( 0xeb/*235*/, 1024, 1, pars, null );
		return var;
	}

	@Override
	public com.inzoom.comjni.Variant sendToBack() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x25d/*605*/, 1024, 1, new Variant[]{}, null );
		return var;
	}

	@Override
	public double getTop() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x7e/*126*/, 1024, 2, new Variant[]{}, null );
		double val = var.getDouble();
		var.release();
		return val;
	}

	@Override
	public void setTop( double Top ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( Top, (short) 5, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x7e/*126*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	@Override
	public boolean getVisible() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x22e/*558*/, 1024, 2, new Variant[]{}, null );
		boolean val = var.getBoolean();
		var.release();
		return val;
	}

	@Override
	public void setVisible( boolean Visible ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( Visible, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x22e/*558*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	@Override
	public double getWidth() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x7a/*122*/, 1024, 2, new Variant[]{}, null );
		double val = var.getDouble();
		var.release();
		return val;
	}

	@Override
	public void setWidth( double Width ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			new Variant( Width, (short) 5, false )
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x7a/*122*/, 1024, 4, pars, pNamedArg );
		pars[0].release();
		if ( var != null ) var.release();
		return;
	}

	@Override
	public int getZOrder() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x26e/*622*/, 1024, 2, new Variant[]{}, null );
		int val = var.getInt();
		var.release();
		return val;
	}

	/**
	 * Detaches the pointer from the Variant, then wraps it through ShapeRangeJCW's converter with
	 * the attach flag set.
	 */
	@Override
	public jcw.Excel.ShapeRange getShapeRange() throws ComJniException {
		Variant var;
		var = invoke( 0x5f8/*1528*/, 1024, 2, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		jcw.Excel.ShapeRange obj = jcw.Excel.jcw.ShapeRangeJCW.convertComPtrToShapeRange( pComPtr, true );
		var.release();
		return obj;
	}

	/**
	 * The three arrow head properties are exchanged as raw Variants in both directions. Reads
	 * return the Variant to the caller unreleased, and writes leave the caller's Variant
	 * unreleased.
	 */
	@Override
	public com.inzoom.comjni.Variant getArrowHeadLength() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x263/*611*/, 1024, 2, new Variant[]{}, null );
		return var;
	}

	@Override
	public void setArrowHeadLength( com.inzoom.comjni.Variant ArrowHeadLength ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			ArrowHeadLength
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x263/*611*/, 1024, 4, pars, pNamedArg );
		if ( var != null ) var.release();
		return;
	}

	@Override
	public com.inzoom.comjni.Variant getArrowHeadStyle() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x264/*612*/, 1024, 2, new Variant[]{}, null );
		return var;
	}

	@Override
	public void setArrowHeadStyle( com.inzoom.comjni.Variant ArrowHeadStyle ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			ArrowHeadStyle
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x264/*612*/, 1024, 4, pars, pNamedArg );
		if ( var != null ) var.release();
		return;
	}

	@Override
	public com.inzoom.comjni.Variant getArrowHeadWidth() throws com.inzoom.comjni.ComJniException {
		Variant var;
		var = invoke( 0x265/*613*/, 1024, 2, new Variant[]{}, null );
		return var;
	}

	@Override
	public void setArrowHeadWidth( com.inzoom.comjni.Variant ArrowHeadWidth ) throws com.inzoom.comjni.ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			ArrowHeadWidth
		};
		int pNamedArg[] = new int[] {
			-3 /*Let*/
		};
		var = invoke( 0x265/*613*/, 1024, 4, pars, pNamedArg );
		if ( var != null ) var.release();
		return;
	}

	@Override
	public jcw.Excel.Border getBorder() throws ComJniException {
		Variant var;
		var = invoke( 0x80/*128*/, 1024, 2, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		jcw.Excel.Border obj = jcw.Excel.jcw.BorderJCW.convertComPtrToBorder( pComPtr, true );
		var.release();
		return obj;
	}

	/**
	 * Sends the four coordinates in reverse order, so endY is at index 0 and beginX at index 3.
	 * For add(10, 20, 110, 20) the array is [20, 110, 20, 10]. All four Variants are released
	 * before the result pointer is detached and wrapped as a Line.
	 */
	@Override
	public jcw.Excel.Line add( double beginX, double beginY, double endX, double endY ) throws ComJniException {
		Variant pars[] = new Variant[] {
			new Variant( endY, (short) 5, false ), 
			new Variant( endX, (short) 5, false ), 
			new Variant( beginY, (short) 5, false ), 
			new Variant( beginX, (short) 5, false )
		};
		Variant var;
		var = invoke( 0xb5/*181*/, 1024, 1, pars, null );
		pars[0].release();
		pars[1].release();
		pars[2].release();
		pars[3].release();
		int pComPtr = var.detachUnknownPtr();
		jcw.Excel.Line obj = jcw.Excel.jcw.LineJCW.convertComPtrToLine( pComPtr, true );
		var.release();
		return obj;
	}

	/**
	 * Runs as a property read (call kind 2) even though the other collection members here are
	 * called as methods.
	 */
	@Override
	public int getCount() throws ComJniException {
		Variant var;
		var = invoke( 0x76/*118*/, 1024, 2, new Variant[]{}, null );
		int val = var.getInt();
		var.release();
		return val;
	}

	/**
	 * Calls member 0x2e as a method with no arguments and wraps the returned pointer as a
	 * GroupObject.
	 */
	@Override
	public jcw.Excel.GroupObject group() throws ComJniException {
		Variant var;
		var = invoke( 0x2e/*46*/, 1024, 1, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		jcw.Excel.GroupObject obj = jcw.Excel.jcw.GroupObjectJCW.convertComPtrToGroupObject( pComPtr, true );
		var.release();
		return obj;
	}

	/**
	 * nameOrIndex is forwarded unchanged as the only argument and is not released. The member
	 * comes back as a generic IDispatch.
	 */
	@Override
	public IDispatch item( com.inzoom.comjni.Variant nameOrIndex ) throws ComJniException {
		Variant var;
		Variant pars[] = new Variant[] {
			nameOrIndex
		};
		var = invoke( 0xaa/*170*/, 1024, 1, pars, null );
		int pComPtr = var.detachUnknownPtr();
		IDispatch obj = IDispatchJCW.convertComPtrToIDispatch( pComPtr, true );
		var.release();
		return obj;
	}

	/**
	 * Calls the reserved member id -4, which IDispatch collections use for their enumerator, as a
	 * method and wraps the returned pointer as a plain IUnknown.
	 */
	@Override
	public IUnknown _NewEnum() throws ComJniException {
		Variant var;
		var = invoke( 0xfffffffc/*-4*/, 1024, 1, new Variant[]{}, null );
		int pComPtr = var.detachUnknownPtr();
		IUnknown obj = IUnknownJCW.convertComPtrToIUnknown( pComPtr, true );
		var.release();
		return obj;
	}

}
