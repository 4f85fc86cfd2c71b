package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Index;
import jcw.Word.Range;

/**
 * Wraps a Word Index COM pointer. Each property is reached by a fixed vtable offset, so the
 * offsets here must follow the interface's method order exactly.
 */
public class IndexJCW extends IDispatchJCW implements Index, IDispatch {

	/**
	 * A zero pointer yields null instead of a wrapper, so callers must check for null. The flag is
	 * passed on as the constructor's autoRelease argument.
	 */
	static public Index getIndexFromComPtr(int comPtr, boolean addRef) throws ComJniException {
		if (comPtr == 0)
			return (Index)null;
		return new IndexJCW(comPtr, addRef);
	}

	/**
	 * A zero pointer yields null. Otherwise the pointer is bound against Index.IID.
	 */
	static public Index getIndexFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0)
			return (Index)null;
		return new IndexJCW(comPtr);
	}

	/**
	 * A null IUnknown yields null. Otherwise the wrapper is built against Index.IID.
	 */
	static public Index getIndexFromUnknown(IUnknown pUnk) throws ComJniException {
		if (pUnk == null)
			return (Index)null;
		return new IndexJCW(pUnk);
	}

	/**
	 * A zero pointer yields null. The caller's flag is passed as autoRelease.
	 */
	static public Index convertComPtrToIndex(int comPtr, boolean addRef) throws ComJniException {
		if (comPtr == 0)
			return (Index)null;
		return new IndexJCW(comPtr, true, addRef);
	}
	
	protected IndexJCW(int ptr, boolean autoRelease) throws ComJniException {
		super(ptr, autoRelease);
	}
			
	protected IndexJCW(int ptr) throws ComJniException {
		super(ptr, Index.IID);
	}
	
	protected IndexJCW(int ptr, Guid iid) throws ComJniException {
		super(ptr, iid);
	}

	protected IndexJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Index.IID);
	}
	
	protected IndexJCW(IUnknown pUnk, Guid iid) throws ComJniException {
		super(pUnk, iid);
	}

	protected IndexJCW(int ptr, boolean addRef, boolean autoRelease) throws ComJniException {
		super(ptr, Index.IID, autoRelease);
	}


	protected IndexJCW(int ptr, Guid iid, boolean autoRelease) throws ComJniException {
		super(ptr, iid, autoRelease);
	}

	//	Member Functions
	/*
	 * Returns the top-level object that contains the object specified.
	 */
	public Application getApplication() throws ComJniException {
		Application retValue = (Application)null;
		// Getters build the variant with true and read it back after the call. Setters pass false
		// and read nothing back.
		Variant[] vars = {
			new Variant(retValue, true)
		};
		// Offsets rise in steps of 4. 28 = 7 * 4 is the first slot after the seven IUnknown and
		// IDispatch methods, so Application is the first Index member. Each setter sits 4 above
		// its getter, as HeadingSeparator does at 40 and 44.
		vtblCall(28, vars, Index.IID);
		// The pointer is detached before the release loop. The wrapper, built with addRef false,
		// takes over that single reference, so releasing the variant afterwards leaves it alive.
		retValue = Application.getApplicationFromComPtr(vars[0].detachUnknownPtr(), false);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Returns a 32-bit integer that indicates the application in which the specified object was created.
	 */
	public int getCreator() throws ComJniException {
		int retValue = 0;
		// (short) 3 is VT_I4, a 32-bit signed integer variant, which matches the int result.
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(32, vars, Index.IID);
		// The value has to be read before the loop below releases the variant.
		retValue = (int)vars[0].getInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Returns the container for the specified object.
	 */
	public IDispatch getParent() throws ComJniException {
		IDispatch retValue = (IDispatch)null;
		Variant[] vars = {
			new Variant(retValue, true)
		};
		vtblCall(36, vars, Index.IID);
		// The parent comes back only as a plain IDispatch, with its reference taken over as in
		// getApplication.
		retValue = IDispatchJCW.getIDispatchFromComPtr(vars[0].detachUnknownPtr(), false);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Returns the value of the HeadingSeparator property.
	 */
	public int getHeadingSeparator() throws ComJniException {
		int retValue = 0;
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(40, vars, Index.IID);
		retValue = (int)vars[0].toInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter HeadingSeparator
	 */
	public void setHeadingSeparator(int retValue) throws ComJniException {
		// The int goes in as a VT_I4 variant built with false, and nothing is read back from it.
		Variant[] vars = {
			new Variant(retValue, (short) 3, false)
		};
		vtblCall(44, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Returns or sets a value that indicates whether the page numbers for an index entry are right-aligned.
	 */
	public boolean getRightAlignPageNumbers() throws ComJniException {
		boolean retValue = (boolean)false;
		Variant[] vars = {
			new Variant(retValue, true)
		};
		vtblCall(48, vars, Index.IID);
		retValue = (boolean)vars[0].getBoolean();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter RightAlignPageNumbers
	 */
	public void setRightAlignPageNumbers(boolean retValue) throws ComJniException {
		// A boolean is passed without a type code, unlike the int setters.
		Variant[] vars = {
			new Variant(retValue, false)
		};
		vtblCall(52, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Returns or sets a value that indicates the index type, or the appearance, of the generated index.
	 */
	public int getType() throws ComJniException {
		int retValue = 0;
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(56, vars, Index.IID);
		retValue = (int)vars[0].toInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter Type
	 */
	public void setType(int retValue) throws ComJniException {
		Variant[] vars = {
			new Variant(retValue, (short) 3, false)
		};
		vtblCall(60, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Returns or sets the number of columns in the index.
	 */
	public int getNumberOfColumns() throws ComJniException {
		int retValue = 0;
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(64, vars, Index.IID);
		retValue = (int)vars[0].getInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter NumberOfColumns
	 */
	public void setNumberOfColumns(int retValue) throws ComJniException {
		Variant[] vars = {
			new Variant(retValue, (short) 3, false)
		};
		vtblCall(68, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Returns a Range object that represents the range of the specified object.
	 */
	public Range getRange() throws ComJniException {
		Range retValue = (Range)null;
		Variant[] vars = {
			new Variant(retValue, true)
		};
		vtblCall(72, vars, Index.IID);
		// RangeJCW takes over the detached reference, so the Range stays valid after the variant
		// is released.
		retValue = RangeJCW.getRangeFromComPtr(vars[0].detachUnknownPtr(), false);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Returns or sets the tab leader type to be used in the generated index.
	 */
	public int getTabLeader() throws ComJniException {
		int retValue = 0;
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(76, vars, Index.IID);
		retValue = (int)vars[0].toInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter TabLeader
	 */
	public void setTabLeader(int retValue) throws ComJniException {
		Variant[] vars = {
			new Variant(retValue, (short) 3, false)
		};
		vtblCall(80, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * True to sort accented characters separately from unaccented characters.
	 */
	public boolean getAccentedLetters() throws ComJniException {
		boolean retValue = (boolean)false;
		Variant[] vars = {
			new Variant(retValue, true)
		};
		vtblCall(84, vars, Index.IID);
		retValue = (boolean)vars[0].getBoolean();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter AccentedLetters
	 */
	public void setAccentedLetters(boolean retValue) throws ComJniException {
		Variant[] vars = {
			new Variant(retValue, false)
		};
		vtblCall(88, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Returns or sets a value that indicates whether the entries to be sorted are looked at word by word or letter by letter.
	 */
	public int getSortBy() throws ComJniException {
		int retValue = 0;
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(92, vars, Index.IID);
		retValue = (int)vars[0].toInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter SortBy
	 */
	public void setSortBy(int retValue) throws ComJniException {
		Variant[] vars = {
			new Variant(retValue, (short) 3, false)
		};
		vtblCall(96, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Returns the value of the Filter property.
	 */
	public int getFilter() throws ComJniException {
		int retValue = 0;
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(100, vars, Index.IID);
		retValue = (int)vars[0].toInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter Filter
	 */
	public void setFilter(int retValue) throws ComJniException {
		Variant[] vars = {
			new Variant(retValue, (short) 3, false)
		};
		vtblCall(104, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Removes the specified object from the document.
	 */
	public void delete() throws ComJniException {
		// With no arguments the release loop runs zero times. It matches the shape of the other
		// calls.
		Variant[] vars = {};
		vtblCall(108, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Updates the index.
	 */
	public void update() throws ComJniException {
		Variant[] vars = {};
		vtblCall(112, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}

	/*
	 * Returns the language used to sort the index.
	 */
	public int getIndexLanguage() throws ComJniException {
		int retValue = 0;
		Variant[] vars = {
			new Variant(retValue, (short) 3, true)
		};
		vtblCall(116, vars, Index.IID);
		retValue = (int)vars[0].toInt();
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
		return retValue;
	}

	/*
	 * Used to set the member variable value for the parameter IndexLanguage
	 */
	public void setIndexLanguage(int retValue) throws ComJniException {
		Variant[] vars = {
			new Variant(retValue, (short) 3, false)
		};
		vtblCall(120, vars, Index.IID);
		for (int i = 0; i < vars.length; ++i)
			vars[i].release();
	}



}
