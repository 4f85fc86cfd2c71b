package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Characters;
import jcw.Word.Range;

/**
 * Wraps a Word Characters collection with the same marshalling pattern as CellsJCW. The slot
 * numbers differ, though: item is 56 here, not 92 as in Cells.
 */
public class CharactersJCW extends IDispatchJCW implements  Characters, IDispatch {

	/**
	 * A zero pointer gives null instead of a wrapper.
	 */
	public static Characters getCharactersFromComPtr( int s, boolean addRef ) throws ComJniException {
		return s==0 ? null : new CharactersJCW( s, addRef );
	}
	public static Characters getCharactersFromComPtr( int s ) throws ComJniException {
		return s==0 ? null : new CharactersJCW( s );
	}
	public static Characters getCharactersFromUnknown( IUnknown o ) throws ComJniException {
		// A null IUnknown gives null.
		return o==null ? null : new CharactersJCW( o );
	}
	/**
	 * The caller's addRef reaches the base class through the third parameter. The literal true
	 * goes to the parameter that is ignored.
	 */
	public static Characters convertComPtrToCharacters( int s, boolean addRef ) throws ComJniException {
		return s==0 ? null : new CharactersJCW( s, true, addRef);
	}
	protected CharactersJCW( int s, boolean addRef ) throws ComJniException {
		super( s, addRef );
	}
	protected CharactersJCW( int s ) throws ComJniException {
		super( s, Characters.IID );
	}
	protected CharactersJCW( int ptr, Guid guid ) throws ComJniException {
		super( ptr, guid );
	}
	protected CharactersJCW( IUnknown o ) throws ComJniException {
		super( o, Characters.IID );
	}

	protected CharactersJCW( IUnknown o, Guid guid ) throws ComJniException {
		super( o, guid );
	}


	// the second flag is not used; the third is passed on to the base class
	protected CharactersJCW( int ptr, boolean addRef, boolean dummy ) throws ComJniException {
		super( ptr, Characters.IID, dummy );
	}

	protected CharactersJCW( int ptr, Guid guid, boolean addRef ) throws ComJniException {
		super( ptr, guid, addRef );
	}

	/**
    * Returns an enumerator over the collection. 
    * @return IUnknown
    */
	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		final IUnknown tmp = (IUnknown)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(28, v, Characters.IID );
		// The pointer is detached before the release loop, so releasing the Variant leaves the
		// returned wrapper intact. With false, no extra reference is added.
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
		// Type 3 is the COM 32-bit integer type (VT_I4). The 0 is a placeholder that the call
		// overwrites.
		v[0] = new Variant(0,(short)3, true );
		vtblCall(32, v, Characters.IID );
		final int  ret =  v[0].getInt();
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns the first character. 
    * @return Range
    */
	@Override
	public Range getFirst() throws ComJniException {
		// getFirst and getLast both return a Range, not a separate character type. The result is
		// the call's only slot.
		final Range tmp = (Range)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(36, v, Characters.IID );
		// The pointer is detached before release, and false means no extra reference is added.
		final Range ret = RangeJCW.getRangeFromComPtr(v[0].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns the last character. 
    * @return Range
    */
	@Override
	public Range getLast() throws ComJniException {
		final Range tmp = (Range)null;
		final Variant[] v = new Variant[1];
		v[0] = new Variant(tmp, true );
		vtblCall(40, v, Characters.IID );
		final Range ret = RangeJCW.getRangeFromComPtr(v[0].detachUnknownPtr(), false );
		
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
		vtblCall(44, v, Characters.IID );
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
		vtblCall(48, v, Characters.IID );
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
		vtblCall(52, v, Characters.IID );
		final IDispatch ret = IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

	/**
    * Returns the character at the given index. 
    * @param  index int
    * @return Range
    */
	@Override
	public Range item( int index ) throws ComJniException {
		final Range tmp = (Range)null;
		final Variant[] v = new Variant[2];
		// index goes in as a 32-bit integer input, and the Range comes back in v[1].
		v[0] = new Variant( index, (short)3, false );
		v[1] = new Variant(tmp, true );
		vtblCall(56, v, Characters.IID );
		final Range ret = RangeJCW.getRangeFromComPtr(v[1].detachUnknownPtr(), false );
		
		for (int i=0; i<v.length; i++) v[i].release();
		return ret;
	}

}
