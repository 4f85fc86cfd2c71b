/*
 * Wraps one header or footer COM object behind the HeaderFooter interface and turns each property
 * read or write into a vtblCall against HeaderFooter.IID. The static factories build a wrapper
 * from a raw pointer or an IUnknown, and return null for a zero pointer or a null IUnknown. Every
 * accessor follows the same steps: it builds a Variant array, calls vtblCall with a fixed offset,
 * reads the scalar result or wraps the returned object pointer in its matching wrapper, and then
 * releases the Variants. Child objects such as Range, PageNumbers and Shapes are handed to their
 * own wrapper factories with weakRef false.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.HeaderFooter;
import jcw.Word.PageNumbers;
import jcw.Word.Range;
import jcw.Word.Shapes;

@SuppressWarnings("all")
public class HeaderFooterJCW extends IDispatchJCW implements HeaderFooter, IDispatch
{

	/**
	 * Returns null rather than a wrapper when comPtr is 0, and otherwise passes weakRef through to
	 * the two-argument constructor.
	 */
	public static HeaderFooter getHeaderFooterFromComPtr(int comPtr, boolean weakRef) throws ComJniException
	{
		return (comPtr == 0 ? (HeaderFooter) null : (HeaderFooter) new HeaderFooterJCW(comPtr, weakRef));
	}


	/**
	 * Uses the same zero check, but the one-argument constructor binds the wrapper to
	 * HeaderFooter.IID.
	 */
	public static HeaderFooter getHeaderFooterFromComPtr(int comPtr) throws ComJniException
	{
		return (comPtr == 0 ? (HeaderFooter) null : (HeaderFooter) new HeaderFooterJCW(comPtr));
	}


	/**
	 * A null IUnknown gives null, and any other IUnknown is wrapped against HeaderFooter.IID.
	 */
	public static HeaderFooter getHeaderFooterFromUnknown(IUnknown iUnknown) throws ComJniException
	{
		return (iUnknown == null ? (HeaderFooter) null : new HeaderFooterJCW(iUnknown));

	}


	/**
	 * Goes through the (comPtr, addRef, weakRef) constructor, so unlike the two-argument factory
	 * the base class also receives HeaderFooter.IID.
	 */
	public static HeaderFooter convertComPtrToHeaderFooter(int comPtr, boolean weakRef) throws ComJniException
	{
		return (comPtr == 0 ? (HeaderFooter) null : (HeaderFooter) new HeaderFooterJCW(comPtr, true, weakRef));
	}


	/**
	 * This is the only constructor here that gives the base class no IID, only the pointer and
	 * weakRef.
	 */
	protected HeaderFooterJCW(int comPtr, boolean weakRef) throws ComJniException
	{
		super(comPtr, weakRef);
	}


	protected HeaderFooterJCW(int comPtr) throws ComJniException
	{

		super(comPtr, HeaderFooter.IID);

	}


	protected HeaderFooterJCW(int comPtr, Guid targetIid) throws ComJniException
	{

		super(comPtr, targetIid);

	}


	protected HeaderFooterJCW(IUnknown iUnknown) throws ComJniException
	{

		super(iUnknown, HeaderFooter.IID);

	}


	protected HeaderFooterJCW(IUnknown iUnknown, Guid targetIid) throws ComJniException
	{

		super(iUnknown, targetIid);

	}


	protected HeaderFooterJCW(int comPtr, boolean addRef, boolean weakRef) throws ComJniException
	{

		super(comPtr, HeaderFooter.IID, weakRef);

	}


	protected HeaderFooterJCW(int comPtr, Guid targetIid, boolean weakRef) throws ComJniException
	{
		super(comPtr, targetIid, weakRef);
	}


	/**
	 * The call fills the single Variant with an object pointer, which is detached and passed to
	 * the Application factory with weakRef false before any Variant is released.
	 */
	public Application getApplication() throws ComJniException
	{
		Application _retVar = (Application) null;
		// Getters build their slot with true and setters pass their value with false; this single
		// slot receives the result.
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(28, vArgs, HeaderFooter.IID);
		_retVar = Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
		// Every Variant is released after the result has been taken out of it, so the read must
		// stay above this loop.
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	/**
	 * The 0 is only the slot's starting value; the int read back is whatever the call wrote.
	 */
	public int getCreator() throws ComJniException
	{
		Variant[] vArgs = { new Variant(0, (short) 3, true) };
		vtblCall(32, vArgs, HeaderFooter.IID);
		int creator = vArgs[0].getInt();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return creator;

	}


	/**
	 * The parent's concrete type is not fixed here, so it comes back as a plain IDispatch wrapper.
	 */
	public IDispatch getParent() throws ComJniException
	{
		IDispatch _retVar = (IDispatch) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(36, vArgs, HeaderFooter.IID);
		_retVar = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	public Range getRange() throws ComJniException
	{
		Range _retVar = (Range) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(40, vArgs, HeaderFooter.IID);
		_retVar = RangeJCW.getRangeFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	public int getIndex() throws ComJniException
	{
		Variant[] vArgs = { new Variant(0, (short) 3, true) };
		vtblCall(44, vArgs, HeaderFooter.IID);
		int index = vArgs[0].toInt();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return index;

	}


	/**
	 * Boolean getters seed the slot with false and return what the call wrote over it.
	 */
	public boolean getIsHeader() throws ComJniException
	{
		Variant[] vArgs = { new Variant(false, true) };
		vtblCall(48, vArgs, HeaderFooter.IID);
		boolean isHeader = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return isHeader;

	}


	public boolean getExists() throws ComJniException
	{
		Variant[] vArgs = { new Variant(false, true) };
		vtblCall(52, vArgs, HeaderFooter.IID);
		boolean exists = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return exists;

	}


	/**
	 * Setters send the value in one Variant built with false and read nothing back, so only the
	 * release loop follows the call.
	 */
	public void setExists(boolean exists) throws ComJniException
	{
		Variant[] vArgs = { new Variant(exists, false) };
		vtblCall(56, vArgs, HeaderFooter.IID);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

	}


	public PageNumbers getPageNumbers() throws ComJniException
	{
		PageNumbers _retVar = (PageNumbers) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(60, vArgs, HeaderFooter.IID);
		_retVar = PageNumbersJCW.getPageNumbersFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	public boolean getLinkToPrevious() throws ComJniException
	{
		Variant[] vArgs = { new Variant(false, true) };
		vtblCall(64, vArgs, HeaderFooter.IID);
		boolean linkToPrevious = vArgs[0].getBoolean();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return linkToPrevious;

	}


	public void setLinkToPrevious(boolean linkToPrevious) throws ComJniException
	{
		Variant[] vArgs = { new Variant(linkToPrevious, false) };
		vtblCall(68, vArgs, HeaderFooter.IID);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

	}


	/**
	 * The returned pointer goes to ShapesJCW's factory with weakRef false, the same way getRange
	 * and getPageNumbers hand theirs to RangeJCW and PageNumbersJCW.
	 */
	public Shapes getShapes() throws ComJniException
	{
		Shapes _retVar = (Shapes) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(72, vArgs, HeaderFooter.IID);
		_retVar = ShapesJCW.getShapesFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}

}
