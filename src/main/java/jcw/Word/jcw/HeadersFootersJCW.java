/*
 * Wraps a COM collection of header or footer objects behind HeadersFooters, with the same
 * factories and constructors as the single-item wrapper and every member call routed through
 * vtblCall against HeadersFooters.IID. Besides the shared Application, creator and parent getters,
 * it exposes a raw enumerator, a count and indexed lookup. item sends the index in by value and
 * wraps the returned pointer with HeaderFooterJCW, which is how this collection yields typed
 * HeaderFooter elements.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.HeaderFooter;
import jcw.Word.HeadersFooters;

@SuppressWarnings("all")
public class HeadersFootersJCW extends IDispatchJCW implements HeadersFooters, IDispatch
{

	/**
	 * A comPtr of 0 yields null; any other value is wrapped with the given weakRef.
	 */
	public static HeadersFooters getHeadersFootersFromComPtr(int comPtr, boolean weakRef) throws ComJniException
	{
		return (comPtr == 0 ? (HeadersFooters) null : (HeadersFooters) new HeadersFootersJCW(comPtr, weakRef));
	}


	public static HeadersFooters getHeadersFootersFromComPtr(int comPtr) throws ComJniException
	{
		return (comPtr == 0 ? (HeadersFooters) null : (HeadersFooters) new HeadersFootersJCW(comPtr));
	}


	public static HeadersFooters getHeadersFootersFromUnknown(IUnknown iUnknown)
			throws ComJniException
	{
		return (iUnknown == null ? (HeadersFooters) null : new HeadersFootersJCW(iUnknown));

	}


	/**
	 * Unlike the two-argument factory, this one reaches a constructor that passes
	 * HeadersFooters.IID to the base class along with weakRef.
	 */
	public static HeadersFooters convertComPtrToHeadersFooters(int comPtr, boolean weakRef)
			throws ComJniException
	{
		return (comPtr == 0 ? (HeadersFooters) null
				: (HeadersFooters) new HeadersFootersJCW(comPtr, true, weakRef));
	}


	protected HeadersFootersJCW(int comPtr, boolean weakRef) throws ComJniException
	{
		super(comPtr, weakRef);
	}


	protected HeadersFootersJCW(int comPtr) throws ComJniException
	{

		super(comPtr, HeadersFooters.IID);

	}


	protected HeadersFootersJCW(int comPtr, Guid targetIid) throws ComJniException
	{

		super(comPtr, targetIid);

	}


	protected HeadersFootersJCW(IUnknown iUnknown) throws ComJniException
	{

		super(iUnknown, HeadersFooters.IID);

	}


	protected HeadersFootersJCW(IUnknown iUnknown, Guid targetIid) throws ComJniException
	{

		super(iUnknown, targetIid);

	}


	protected HeadersFootersJCW(int comPtr, boolean addRef, boolean weakRef)
			throws ComJniException
	{

		super(comPtr, HeadersFooters.IID, weakRef);

	}


	protected HeadersFootersJCW(int comPtr, Guid targetIid, boolean weakRef) throws ComJniException
	{
		super(comPtr, targetIid, weakRef);
	}


	public Application getApplication() throws ComJniException
	{
		Application _retVar = (Application) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(28, vArgs, HeadersFooters.IID);
		_retVar = Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	public int getCreator() throws ComJniException
	{
		Variant[] vArgs = { new Variant(0, (short) 3, true) };
		vtblCall(32, vArgs, HeadersFooters.IID);
		int creator = vArgs[0].getInt();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return creator;

	}


	public IDispatch getParent() throws ComJniException
	{
		IDispatch _retVar = (IDispatch) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(36, vArgs, HeadersFooters.IID);
		_retVar = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	/**
	 * Returns the enumerator only as a bare IUnknown wrapper made with weakRef false; turning it
	 * into typed elements is left to the caller.
	 */
	public IUnknown get_NewEnum() throws ComJniException
	{
		IUnknown _retVar = (IUnknown) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(40, vArgs, HeadersFooters.IID);
		_retVar = IUnknownJCW.getIUnknownFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	/**
	 * The count comes back through a single int slot seeded with 0.
	 */
	public int getCount() throws ComJniException
	{
		Variant[] vArgs = { new Variant(0, (short) 3, true) };
		vtblCall(44, vArgs, HeadersFooters.IID);
		int count = vArgs[0].getInt();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return count;

	}


	/**
	 * The index goes in slot 0 and the result comes back in slot 1, so the pointer must be read
	 * from index 1 and not index 0.
	 */
	public HeaderFooter item(int _index) throws ComJniException
	{
		HeaderFooter _retVar = (HeaderFooter) null;
		// The index is built with false, as an input, while the following slot is built with true
		// to receive the element.
		Variant[] vArgs = new Variant[] { new Variant(_index, (short) 3, false),
				new Variant(_retVar, true) };
		vtblCall(48, vArgs, HeadersFooters.IID);
		// The element pointer is detached before the release loop and wrapped with weakRef false.
		_retVar = HeaderFooterJCW.getHeaderFooterFromComPtr(vArgs[1].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}

}
