/*
 * Wraps a COM interface pointer as a SynonymInfo, so Java callers can read thesaurus results
 * through typed getters. The static factories turn a raw pointer or an IUnknown into a wrapper and
 * return null for a zero pointer or a null IUnknown. The constructors pass the pointer to
 * IDispatchJCW along with SynonymInfo.IID or a supplied Guid. Every getter follows one pattern:
 * build a Variant array for inputs and an output slot, call vtblCall with a fixed slot number and
 * the IID, copy the output into a Java value, then release every Variant.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.SynonymInfo;

public class SynonymInfoJCW extends IDispatchJCW implements SynonymInfo, IDispatch {

	/**
	 * Passes the flag to the base constructor without an IID, unlike the one-argument overload
	 * below, which binds the pointer to SynonymInfo.IID.
	 */
	static public SynonymInfo getSynonymInfoFromComPtr(int comPtr, boolean flag) throws ComJniException {
		return comPtr == 0 ? null : new SynonymInfoJCW(comPtr, flag);
	}

	static public SynonymInfo getSynonymInfoFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new SynonymInfoJCW(comPtr);
	}

	static public SynonymInfo getSynonymInfoFromUnknown(IUnknown unknown) throws ComJniException {
		return unknown == null ? null : new SynonymInfoJCW(unknown);
	}

	/**
	 * The literal true only selects the three-argument constructor, which never reads that value;
	 * the pointer is bound to SynonymInfo.IID, and the caller's flag goes to the base class.
	 */
	static public SynonymInfo convertComPtrToSynonymInfo(int comPtr, boolean flag) throws ComJniException {
		return comPtr == 0 ? null : new SynonymInfoJCW(comPtr, true, flag);
	}

	protected SynonymInfoJCW(final int comPtr, final boolean flag) throws ComJniException
	{
		super(comPtr, flag);
	}

	protected SynonymInfoJCW(final int comPtr) throws ComJniException
	{
		super(comPtr, SynonymInfo.IID);
	}

	protected SynonymInfoJCW(final int comPtr, final Guid guid) throws ComJniException
	{
		super(comPtr, guid);
	}

	protected SynonymInfoJCW(final IUnknown unknown) throws ComJniException
	{
		super(unknown, SynonymInfo.IID);
	}

	protected SynonymInfoJCW(final IUnknown unknown, final Guid guid) throws ComJniException
	{
		super(unknown, guid);
	}

	/**
	 * The convert parameter exists only to tell this overload apart from the (int, Guid, boolean)
	 * one; the body ignores it.
	 */
	protected SynonymInfoJCW(final int comPtr, final boolean convert, final boolean flag) throws ComJniException
	{
		super(comPtr, SynonymInfo.IID, flag);
	}

	protected SynonymInfoJCW(final int comPtr, final Guid guid, final boolean flag) throws ComJniException
	{
		super(comPtr, guid, flag);
	}

	public Application getApplication() throws ComJniException
	{
		Application retVal = (Application) null;
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(28, args, SynonymInfo.IID);
		// The interface pointer is detached from the output Variant and wrapped with flag false
		// before the loop below releases the arguments, so the value is taken while the Variant
		// still holds it.
		retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getCreator() throws ComJniException
	{
		int retVal = 0;
		// The output slot is tagged with type code 3 and read back with getInt; the same pairing
		// is used by getMeaningCount.
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(32, args, SynonymInfo.IID);
		retVal = args[0].getInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public IDispatch getParent() throws ComJniException
	{
		IDispatch retVal = (IDispatch) null;
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(36, args, SynonymInfo.IID);
		// The parent comes back as a generic IDispatch wrapper built by IDispatchJCW rather than
		// as a typed Word object, so callers must query it further themselves.
		retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getWord() throws ComJniException
	{
		String retVal = (String) null;
		Variant[] args = {new Variant(retVal, (short) 8, true)};
		vtblCall(40, args, SynonymInfo.IID);
		retVal = args[0].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public boolean getFound() throws ComJniException
	{
		boolean retVal = false;
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(44, args, SynonymInfo.IID);
		retVal = args[0].getBoolean();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getMeaningCount() throws ComJniException
	{
		int retVal = 0;
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(48, args, SynonymInfo.IID);
		retVal = args[0].getInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public Variant getMeaningList() throws ComJniException
	{
		Variant retVal = new Variant();
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(52, args, SynonymInfo.IID);
		// The result is returned as the raw Variant from the call, unconverted; the other list
		// getters below do the same, each at its own slot.
		retVal = args[0].getVariant();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public Variant getPartOfSpeechList() throws ComJniException
	{
		Variant retVal = new Variant();
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(56, args, SynonymInfo.IID);
		retVal = args[0].getVariant();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public Variant getSynonymList(Variant[] partOfSpeech) throws ComJniException
	{
		// partOfSpeech is an in/out holder: only element 0 is sent, and after the call it is
		// overwritten. For example, new Variant[1] sends its first entry and receives the updated
		// value, an empty array throws ArrayIndexOutOfBoundsException, and null sends the
		// omitted-argument marker.
		Variant retVal = new Variant();
		// an omitted optional argument is passed as a null variant reference
		Variant[] args = {partOfSpeech == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(partOfSpeech[0], true), new Variant(retVal, true)};
		vtblCall(60, args, SynonymInfo.IID);
		if (partOfSpeech != null)
		{
			partOfSpeech[0] = args[0].getVariant();
		}
		// The result sits at index 1 because the optional argument takes index 0 in the array
		// order that vtblCall receives.
		retVal = args[1].getVariant();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public Variant getAntonymList() throws ComJniException
	{
		Variant retVal = new Variant();
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(64, args, SynonymInfo.IID);
		retVal = args[0].getVariant();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public Variant getRelatedExpressionList() throws ComJniException
	{
		Variant retVal = new Variant();
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(68, args, SynonymInfo.IID);
		retVal = args[0].getVariant();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public Variant getRelatedWordList() throws ComJniException
	{
		Variant retVal = new Variant();
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(72, args, SynonymInfo.IID);
		retVal = args[0].getVariant();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}
}
