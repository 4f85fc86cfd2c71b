/*
 * Wraps a single heading-style COM object behind the HeadingStyle interface and turns property
 * access and deletion into vtblCall invocations against HeadingStyle.IID. It has the same
 * null-on-zero or null-on-null factories and constructor set as the other wrappers. The style is
 * read back as a Variant and written through a one-element Variant array that is updated in place,
 * the level travels as a short, and delete sends an empty argument array.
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
import jcw.Word.HeadingStyle;

@SuppressWarnings("all")
public class HeadingStyleJCW extends IDispatchJCW implements HeadingStyle, IDispatch
{

	/**
	 * Returns null for a zero comPtr; otherwise it wraps the pointer with the weakRef given by the
	 * caller.
	 */
	public static HeadingStyle getHeadingStyleFromComPtr(int comPtr, boolean weakRef) throws ComJniException
	{
		return (comPtr == 0 ? (HeadingStyle) null : (HeadingStyle) new HeadingStyleJCW(comPtr, weakRef));
	}


	public static HeadingStyle getHeadingStyleFromComPtr(int comPtr) throws ComJniException
	{
		return (comPtr == 0 ? (HeadingStyle) null : (HeadingStyle) new HeadingStyleJCW(comPtr));
	}


	public static HeadingStyle getHeadingStyleFromUnknown(IUnknown iUnknown) throws ComJniException
	{
		return (iUnknown == null ? (HeadingStyle) null : new HeadingStyleJCW(iUnknown));

	}


	public static HeadingStyle convertComPtrToHeadingStyle(int comPtr, boolean weakRef) throws ComJniException
	{
		return (comPtr == 0 ? (HeadingStyle) null
				: (HeadingStyle) new HeadingStyleJCW(comPtr, true, weakRef));
	}


	protected HeadingStyleJCW(int comPtr, boolean weakRef) throws ComJniException
	{
		super(comPtr, weakRef);
	}


	protected HeadingStyleJCW(int comPtr) throws ComJniException
	{

		super(comPtr, HeadingStyle.IID);

	}


	protected HeadingStyleJCW(int comPtr, Guid targetIid) throws ComJniException
	{

		super(comPtr, targetIid);

	}


	protected HeadingStyleJCW(IUnknown iUnknown) throws ComJniException
	{

		super(iUnknown, HeadingStyle.IID);

	}


	protected HeadingStyleJCW(IUnknown iUnknown, Guid targetIid) throws ComJniException
	{

		super(iUnknown, targetIid);

	}


	protected HeadingStyleJCW(int comPtr, boolean addRef, boolean weakRef) throws ComJniException
	{

		super(comPtr, HeadingStyle.IID, weakRef);

	}


	protected HeadingStyleJCW(int comPtr, Guid targetIid, boolean weakRef) throws ComJniException
	{
		super(comPtr, targetIid, weakRef);
	}


	public Application getApplication() throws ComJniException
	{
		Application _retVar = (Application) null;
		Variant[] vArgs = new Variant[] { new Variant(_retVar, true) };
		vtblCall(28, vArgs, HeadingStyle.IID);
		_retVar = Application.getApplicationFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	public int getCreator() throws ComJniException
	{
		Variant[] vArgs = { new Variant(0, (short) 3, true) };
		vtblCall(32, vArgs, HeadingStyle.IID);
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
		vtblCall(36, vArgs, HeadingStyle.IID);
		_retVar = IDispatchJCW.getIDispatchFromComPtr(vArgs[0].detachUnknownPtr(), false);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return _retVar;

	}


	/**
	 * The by-reference slot is seeded with an empty Variant, and the Variant the call stores in it
	 * is returned.
	 */
	public Variant getStyle() throws ComJniException
	{
		Variant style = new Variant();
		Variant[] vArgs = new Variant[] { new Variant(style, true) };
		vtblCall(40, vArgs, HeadingStyle.IID);
		// The result is copied out with getVariant before the release loop runs.
		style = vArgs[0].getVariant();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return style;

	}


	/**
	 * A non-null array must hold at least one element, because only index 0 is sent and then
	 * overwritten with the value left in the slot after the call.
	 */
	public void setStyle(Variant[] _style) throws ComJniException
	{
		// A null array is sent as a Variant with null memory and type code 12 instead of wrapping
		// an element, so the call still gets one argument.
		Variant[] vArgs = { _style == null ? new Variant((NativeMemory) null, (short) 12)
				: new Variant(_style[0], true) };
		vtblCall(44, vArgs, HeadingStyle.IID);
		// The write-back is skipped when no array was passed, since there is nowhere to store the
		// result.
		if (_style != null)
			_style[0] = vArgs[0].getVariant();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

	}


	/**
	 * The level is carried as a short with type code 2, both when read here and when written in
	 * setLevel.
	 */
	public short getLevel() throws ComJniException
	{
		Variant[] vArgs = { new Variant((short) 0, (short) 2, true) };
		vtblCall(48, vArgs, HeadingStyle.IID);
		short level = vArgs[0].getShort();
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

		return level;

	}


	/**
	 * The short is sent with the same type code that getLevel uses to read it.
	 */
	public void setLevel(short level) throws ComJniException
	{
		Variant[] vArgs = { new Variant(level, (short) 2, false) };
		vtblCall(52, vArgs, HeadingStyle.IID);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

	}


	/**
	 * Takes no arguments, so the release loop never runs.
	 */
	public void delete() throws ComJniException
	{
		// An empty array is still passed so that vtblCall gets its usual argument shape.
		Variant[] vArgs = new Variant[0];
		vtblCall(56, vArgs, HeadingStyle.IID);
		for (int i = 0; i < vArgs.length; i++) {
			vArgs[i].release();
		}

	}

}
