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
import jcw.Word.Borders;
import jcw.Word.Cell;
import jcw.Word.Cells;
import jcw.Word.Shading;

/**
 * Wraps a Word Cells collection. Each member puts its arguments into a Variant array, makes one
 * vtblCall against Cells.IID, reads any results back from that same array, and then releases every
 * Variant in it.
 */
public class CellsJCW extends IDispatchJCW implements  Cells, IDispatch {

	/**
	 * A zero pointer gives null instead of a wrapper, so callers must check the result.
	 */
	public static Cells getCellsFromComPtr( int s, boolean addRef ) throws ComJniException {
		return s==0 ? null : new CellsJCW( s, addRef );
	}
	/**
	 * Unlike the overload that takes addRef, this one passes Cells.IID to the base class.
	 */
	public static Cells getCellsFromComPtr( int s ) throws ComJniException {
		return s==0 ? null : new CellsJCW( s );
	}
	/**
	 * A null IUnknown gives null.
	 */
	public static Cells getCellsFromUnknown( IUnknown o ) throws ComJniException {
		return o==null ? null : new CellsJCW( o );
	}
	/**
	 * The caller's addRef goes into the third parameter, which is the one the base class receives.
	 * The literal true lands in the parameter that constructor ignores.
	 */
	public static Cells convertComPtrToCells( int s, boolean addRef ) throws ComJniException {
		return s==0 ? null : new CellsJCW( s, true, addRef);
	}
	protected CellsJCW( int s, boolean addRef ) throws ComJniException {
		super( s, addRef );
	}
	protected CellsJCW( int s ) throws ComJniException {
		super( s, Cells.IID );
	}
	protected CellsJCW( int ptr, Guid guid ) throws ComJniException {
		super( ptr, guid );
	}
	protected CellsJCW( IUnknown o ) throws ComJniException {
		super( o, Cells.IID );
	}

	protected CellsJCW( IUnknown o, Guid guid ) throws ComJniException {
		super( o, guid );
	}


	// the second flag is not used; the third is passed on to the base class
	protected CellsJCW( int ptr, boolean addRef, boolean dummy ) throws ComJniException {
		super( ptr, Cells.IID, dummy );
	}

	protected CellsJCW( int ptr, Guid guid, boolean addRef ) throws ComJniException {
		super( ptr, guid, addRef );
	}

	/**
    * Returns an enumerator over the collection. 
    * @return IUnknown
    */
	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		// The typed null only picks the Variant constructor for an interface-pointer slot. The
		// true flag marks this as the slot the call writes into, the same flag the by-reference
		// arguments below use.
		final IUnknown tmp = (IUnknown)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(28, v, Cells.IID );
		// The pointer is detached before the release loop, so releasing the Variant does not
		// affect what the wrapper holds. With false, no extra reference is added.
		final IUnknown ret = IUnknownJCW.getIUnknownFromComPtr(v[0].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns the number of objects in the collection. 
    * @return int
    */
	@Override
	public int getCount() throws ComJniException {
		final Variant[] v = new Variant[1];
		// Type 3 is the COM 32-bit integer type (VT_I4). The 0 is only a placeholder for the call
		// to overwrite.
		v[0] = new Variant(0,(short)3, true );
		vtblCall(32, v, Cells.IID );
		final int  ret =  v[0].getInt();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns an Application object that represents the Microsoft Word application. 
    * @return Application
    */
	@Override
	public Application getApplication() throws ComJniException {
		final Application tmp = (Application)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(36, v, Cells.IID );
		final Application ret = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns a 32-bit integer that indicates the application in which the specified object was created.
    * @return int
    */
	@Override
	public int getCreator() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0,(short)3, true );
		vtblCall(40, v, Cells.IID );
		final int  ret =  v[0].getInt();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns an object that represents the parent object of the specified object. 
    * @return IDispatch
    */
	@Override
	public IDispatch getParent() throws ComJniException {
		final IDispatch tmp = (IDispatch)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(44, v, Cells.IID );
		final IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns the width of the cells, in points. 
    * @return float
    */
	@Override
	public float getWidth() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0.0f, true );
		vtblCall(48, v, Cells.IID );
		final float  ret =  v[0].getFloat();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Sets the width of the cells, in points. 
    * @param  width float
    */
	@Override
	public void setWidth( float width ) throws ComJniException {
		final Variant[] v = new Variant[1];
		// Input arguments use false, and nothing is read back from them after the call.
		v[0] = new Variant( width, false );
		vtblCall(52, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Returns the height of the cells, in points. 
    * @return float
    */
	@Override
	public float getHeight() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0.0f, true );
		vtblCall(56, v, Cells.IID );
		final float  ret =  v[0].getFloat();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Sets the height of the cells, in points. 
    * @param  height float
    */
	@Override
	public void setHeight( float height ) throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant( height, false );
		vtblCall(60, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Returns the rule for determining the height. 
    * @return int
    */
	@Override
	public int getHeightRule() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0,(short)3, true );
		vtblCall(64, v, Cells.IID );
		final int  ret =  v[0].toInt();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Sets the rule for determining the height. 
    * @param  heightRule int
    */
	@Override
	public void setHeightRule( int heightRule ) throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant( heightRule, (short)3, false );
		vtblCall(68, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Returns the vertical alignment of text. 
    * @return int
    */
	@Override
	public int getVerticalAlignment() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0,(short)3, true );
		vtblCall(72, v, Cells.IID );
		final int  ret =  v[0].toInt();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Sets the vertical alignment of text. 
    * @param  verticalAlignment int
    */
	@Override
	public void setVerticalAlignment( int verticalAlignment ) throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant( verticalAlignment, (short)3, false );
		vtblCall(76, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Returns a Borders object. 
    * @return Borders
    */
	@Override
	public Borders getBorders() throws ComJniException {
		final Borders tmp = (Borders)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(80, v, Cells.IID );
		final Borders ret = BordersJCW.getBordersFromComPtr(v[0].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Sets the Borders object. 
    * @param  borders Borders
    */
	@Override
	public void setBorders( Borders borders ) throws ComJniException {
		final Variant[] v = new Variant[1];
		// The Borders object goes in as a plain input, and no reference is read back.
		v[0] = new Variant( borders, false );
		vtblCall(84, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Returns a Shading object that represents the shading of the object. 
    * @return Shading
    */
	@Override
	public Shading getShading() throws ComJniException {
		final Shading tmp = (Shading)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(88, v, Cells.IID );
		final Shading ret = ShadingJCW.getShadingFromComPtr(v[0].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns the cell at the given index. 
    * @param  index int
    * @return Cell
    */
	@Override
	public Cell item( int index ) throws ComJniException {
		final Cell tmp = (Cell)null;
		final Variant[] v = new Variant[2];
		// index goes in as a 32-bit integer input. The resulting Cell comes back in the second
		// slot, v[1], not v[0].
		v[0] = new Variant( index, (short)3, false );
		v[1] = new Variant(tmp, true );
		vtblCall(92, v, Cells.IID );
		final Cell ret = CellJCW.getCellFromComPtr(v[1].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Adds a cell before the supplied cell. 
    * @param  beforeCell Variant[]
    * @return Cell
    */
	@Override
	public Cell add( Variant[] beforeCell ) throws ComJniException {
		final Cell tmp = (Cell)null;
		// Only element 0 of beforeCell is used. An empty array throws
		// ArrayIndexOutOfBoundsException before any call is made.
		final Variant[] v = new Variant[2];
		// by-reference argument (type 12 = VARIANT); the result is written back to the caller
		v[0] = beforeCell==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( beforeCell[0], true );
		v[1] = new Variant(tmp, true );
		vtblCall(96, v, Cells.IID );
		// Element 0 is overwritten with whatever the call left in the by-reference slot.
		if (beforeCell!=null) beforeCell[0] = v[0].getVariant();
		final Cell ret = CellJCW.getCellFromComPtr(v[1].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Adds a cell. 
    * @return Cell
    */
	@Override
	public  Cell  add() throws  ComJniException {
		 final Cell tmp = (Cell)null;
		// This uses the same slot, 96, as add(Variant[]). Here the optional argument is sent as
		// "no parameter", which is a different argument from the null by-reference VARIANT that
		// add(null) sends.
		final Variant v0 = new Variant(Variant.createNoParam(),true );
		final Variant v1 = new Variant(tmp, true );
		final Variant[] v = new Variant[] {v0,v1};
		vtblCall(96, v, Cells.IID );
		 final  Cell ret = CellJCW.getCellFromComPtr(v[1].detachUnknownPtr(),false);
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}
	/**
    * Deletes specified object. 
    * @param  delete Variant[]
    */
	@Override
	public void delete( Variant[] delete ) throws ComJniException {
		final Variant[] v = new Variant[1];
		// As in add, a null array sends a by-reference VARIANT with no memory behind it. A
		// non-null array has element 0 sent and then written back.
		v[0] = delete==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( delete[0], true );
		vtblCall(100, v, Cells.IID );
		if (delete!=null) delete[0] = v[0].getVariant();
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Deletes specified object. 
    */
	@Override
	public  void delete() throws  ComJniException {
		// This shares slot 100 with delete(Variant[]), but sends "no parameter" for the argument.
		final Variant v0 = new Variant(Variant.createNoParam(),true );
		final Variant[] v = new Variant[] {v0};
		vtblCall(100, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}
	/**
    * Sets the cell width. 
    * @param  width float
    * @param  rulerStyle int
    */
	@Override
	public void setWidth( float width, int rulerStyle ) throws ComJniException {
		// This two-argument form has its own slot, 104, separate from the 52 used by the width
		// property setter.
		final Variant[] v = new Variant[2];
		v[0] = new Variant( width, false );
		v[1] = new Variant( rulerStyle, (short)3, false );
		vtblCall(104, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Sets the height and the height rule. 
    * @param  height Variant[]
    * @param  heightRule int
    */
	@Override
	public void setHeight( Variant[] height, int heightRule ) throws ComJniException {
		final Variant[] v = new Variant[2];
		// height is by-reference, so its element 0 is updated from the call. heightRule goes in by
		// value.
		v[0] = height==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( height[0], true );
		v[1] = new Variant( heightRule, (short)3, false );
		vtblCall(108, v, Cells.IID );
		if (height!=null) height[0] = v[0].getVariant();
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Merges specified group of cells. 
    */
	@Override
	public void merge() throws ComJniException {
		// There are no arguments. The empty array keeps the shape of the other calls, so the
		// release loop does nothing.
		final Variant[] v = new Variant[0];
		vtblCall(112, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Splits the cells. 
    * @param  numRows Variant[]
    * @param  numColumns Variant[]
    * @param  mergeBeforeSplit Variant[]
    */
	@Override
	public void split( Variant[] numRows, Variant[] numColumns, Variant[] mergeBeforeSplit ) throws ComJniException {
		// Every split overload uses slot 116 with exactly three arguments. A null array sends an
		// empty by-reference VARIANT, and each non-null array gets its element 0 written back.
		final Variant[] v = new Variant[3];
		v[0] = numRows==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( numRows[0], true );
		v[1] = numColumns==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( numColumns[0], true );
		v[2] = mergeBeforeSplit==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( mergeBeforeSplit[0], true );
		vtblCall(116, v, Cells.IID );
		if (numRows!=null) numRows[0] = v[0].getVariant();
		if (numColumns!=null) numColumns[0] = v[1].getVariant();
		if (mergeBeforeSplit!=null) mergeBeforeSplit[0] = v[2].getVariant();
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Splits the cells. 
    * @param  numRows Variant[]
    */
	@Override
	public void split( Variant[] numRows ) throws ComJniException {
		final Variant[] v = new Variant[3];
		v[0] = numRows==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( numRows[0], true );
		// The omitted numColumns and mergeBeforeSplit are sent as "no parameter" so the argument
		// count stays at three.
		v[1] = new Variant(Variant.createNoParam(),true );
		v[2] = new Variant(Variant.createNoParam(),true );
		vtblCall(116, v, Cells.IID );
		if (numRows!=null) numRows[0] = v[0].getVariant();
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Splits the cells. 
    * @param  numRows Variant[]
    * @param  numColumns Variant[]
    */
	@Override
	public void split( Variant[] numRows, Variant[] numColumns ) throws ComJniException {
		final Variant[] v = new Variant[3];
		v[0] = numRows==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( numRows[0], true );
		v[1] = numColumns==null ? new Variant( (NativeMemory)null, (short)12 ) : new Variant( numColumns[0], true );
		// The omitted mergeBeforeSplit is sent as "no parameter" to keep three arguments.
		v[2] = new Variant(Variant.createNoParam(),true );
		vtblCall(116, v, Cells.IID );
		if (numRows!=null) numRows[0] = v[0].getVariant();
		if (numColumns!=null) numColumns[0] = v[1].getVariant();
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Splits the cells. 
    */
	@Override
	public void split() throws ComJniException {
		final Variant[] v = new Variant[3];
		// All three optional arguments are omitted, but each still takes a slot.
		v[0] = new Variant(Variant.createNoParam(),true );
		v[1] = new Variant(Variant.createNoParam(),true );
		v[2] = new Variant(Variant.createNoParam(),true );
		vtblCall(116, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Makes the rows that the cells intersect the same height. 
    */
	@Override
	public void distributeHeight() throws ComJniException {
		final Variant[] v = new Variant[0];
		vtblCall(120, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Makes the columns that the cells intersect the same width. 
    */
	@Override
	public void distributeWidth() throws ComJniException {
		final Variant[] v = new Variant[0];
		vtblCall(124, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	@Override
	public void autoFit() throws ComJniException {
		// There are no arguments, so the release loop does nothing.
		final Variant[] v = new Variant[0];
		vtblCall(128, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Returns the nesting level of the cells. 
    * @return int
    */
	@Override
	public int getNestingLevel() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0,(short)3, true );
		vtblCall(132, v, Cells.IID );
		final int  ret =  v[0].getInt();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns the preferred width of the cells. 
    * @return float
    */
	@Override
	public float getPreferredWidth() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0.0f, true );
		vtblCall(136, v, Cells.IID );
		final float  ret =  v[0].getFloat();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Sets the preferred width of the cells. 
    * @param  preferredWidth float
    */
	@Override
	public void setPreferredWidth( float preferredWidth ) throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant( preferredWidth, false );
		vtblCall(140, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

	/**
    * Returns the preferred width type of the cells. 
    * @return int
    */
	@Override
	public int getPreferredWidthType() throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant(0,(short)3, true );
		vtblCall(144, v, Cells.IID );
		final int  ret =  v[0].toInt();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Sets the preferred width type of the cells. 
    * @param  preferredWidthType int
    */
	@Override
	public void setPreferredWidthType( int preferredWidthType ) throws ComJniException {
		final Variant[] v = new Variant[1];
		v[0] = new Variant( preferredWidthType, (short)3, false );
		vtblCall(148, v, Cells.IID );
		
		for (int i=0; i<v.length; i++) v[i].release();
	}

}
