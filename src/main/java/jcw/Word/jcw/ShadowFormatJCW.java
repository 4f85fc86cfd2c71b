/*
 * Wraps a COM interface pointer as a ShadowFormat object and exposes its shadow properties: color,
 * obscured, offsets, transparency, type and visibility. The static factories map a zero pointer or
 * a null IUnknown to null and otherwise build a wrapper whose pointer passes to the IDispatchJCW
 * base. Every accessor sends a one-element Variant array through vtblCall at a fixed offset
 * against ShadowFormat.IID. Getters read their result from that array afterwards, and every
 * accessor then releases each element. Offsets run from 28 to 96 in steps of 4. A property's
 * getter and setter take adjacent slots, and the two increment methods take the last two.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.ColorFormat;
import jcw.Word.ShadowFormat;

public class ShadowFormatJCW extends IDispatchJCW implements ShadowFormat, IDispatch
{

	/**
	 * A zero pointer yields null. Otherwise the addRef flag is passed to the base constructor,
	 * with no IID on this path.
	 */
	public static ShadowFormat getShadowFormatFromComPtr(int unknownPtr, boolean addRef)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShadowFormatJCW(unknownPtr, addRef);
	}

	/**
	 * Same null rule as above, but here ShadowFormat.IID goes to the base instead of an addRef
	 * flag.
	 */
	public static ShadowFormat getShadowFormatFromComPtr(int unknownPtr)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShadowFormatJCW(unknownPtr);
	}

	/**
	 * A null IUnknown yields null; otherwise the wrapper is built from it with ShadowFormat.IID.
	 */
	public static ShadowFormat getShadowFormatFromUnknown(IUnknown unknownJCW)
			throws ComJniException
	{
		if (unknownJCW == null) {
			return null;
		}
		return new ShadowFormatJCW(unknownJCW);
	}

	/**
	 * A zero pointer yields null; otherwise the three-argument constructor hands ShadowFormat.IID
	 * and isBorrowed to the base.
	 */
	public static ShadowFormat convertComPtrToShadowFormat(int unknownPtr, boolean isBorrowed)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShadowFormatJCW(unknownPtr, true, isBorrowed);
	}

	protected ShadowFormatJCW(int unknownPtr, boolean addRef) throws ComJniException
	{
		super(unknownPtr, addRef);
	}

	protected ShadowFormatJCW(int unknownPtr) throws ComJniException
	{
		super(unknownPtr, ShadowFormat.IID);
	}

	protected ShadowFormatJCW(int unknownPtr, Guid iid) throws ComJniException
	{
		super(unknownPtr, iid);
	}

	protected ShadowFormatJCW(IUnknown unknownJCW) throws ComJniException
	{
		super(unknownJCW, ShadowFormat.IID);
	}

	protected ShadowFormatJCW(IUnknown unknownJCW, Guid iid) throws ComJniException
	{
		super(unknownJCW, iid);
	}

	protected ShadowFormatJCW(int unknownPtr, boolean addRef, boolean isBorrowed) throws ComJniException
	{
		super(unknownPtr, ShadowFormat.IID, isBorrowed);
	}

	protected ShadowFormatJCW(int unknownPtr, Guid iid, boolean addRef) throws ComJniException
	{
		super(unknownPtr, iid, addRef);
	}

	/**
	 * Like the other object getters here, this one seeds the Variant with a null reference and the
	 * flag true, then detaches the pointer from args[0] before the release loop.
	 */
	public Application getApplication() throws ComJniException
	{
		Application retValue = (Application) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(retValue, true);
		vtblCall(28 /* vtable offset */, args, ShadowFormat.IID);
		retValue = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public int getCreator() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(32 /* vtable offset */, args, ShadowFormat.IID);
		// This getter reads with getInt after the call, where the other int getters in this class
		// use toInt.
		int retValue = args[0].getInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public IDispatch getParent() throws ComJniException
	{
		IDispatch retValue = (IDispatch) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(retValue, true);
		vtblCall(36 /* vtable offset */, args, ShadowFormat.IID);
		// The parent is returned as a plain IDispatch built by the base class's
		// getIDispatchFromComPtr with addRef false.
		retValue = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public ColorFormat getForeColor() throws ComJniException
	{
		ColorFormat retValue = (ColorFormat) null;
		Variant[] args = new Variant[1];
		args[0] = new Variant(retValue, true);
		vtblCall(40 /* vtable offset */, args, ShadowFormat.IID);
		// The shadow color comes back as a separate COM object. ColorFormatJCW wraps its detached
		// pointer with addRef false, so the caller gets a ColorFormat wrapper rather than a
		// numeric color.
		retValue = ColorFormatJCW.getColorFormatFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public int getObscured() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(44 /* vtable offset */, args, ShadowFormat.IID);
		// Obscured, type and visibility share this pattern: int values sent and read with type
		// code 3, getter at one offset and setter at the next.
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public void setObscured(int obscured) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(obscured, (short) 3, false);
		vtblCall(48 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

	public float getOffsetX() throws ComJniException
	{
		Variant[] args = new Variant[1];
		// Float properties seed the Variant with 0.0F and no explicit type code; the float
		// constructor overload is chosen, and getFloat reads the result.
		args[0] = new Variant(0.0F, true);
		vtblCall(52 /* vtable offset */, args, ShadowFormat.IID);
		float retValue = args[0].getFloat();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public void setOffsetX(float offsetX) throws ComJniException
	{
		Variant[] args = new Variant[1];
		// The float value goes in with the flag false, the same out-of-band marker every setter
		// here uses, and nothing is read back.
		args[0] = new Variant(offsetX, false);
		vtblCall(56 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

	public float getOffsetY() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0.0F, true);
		vtblCall(60 /* vtable offset */, args, ShadowFormat.IID);
		float retValue = args[0].getFloat();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public void setOffsetY(float offsetY) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(offsetY, false);
		vtblCall(64 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

	/**
	 * Transparency uses the float pattern at offsets 68 and 72, right after the two offset pairs.
	 */
	public float getTransparency() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0.0F, true);
		vtblCall(68 /* vtable offset */, args, ShadowFormat.IID);
		float retValue = args[0].getFloat();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public void setTransparency(float transparency) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(transparency, false);
		vtblCall(72 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

	/**
	 * The shadow type is read and written as a plain int at offsets 76 and 80.
	 */
	public int getType() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(76 /* vtable offset */, args, ShadowFormat.IID);
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public void setType(int typeParam) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(typeParam, (short) 3, false);
		vtblCall(80 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

	/**
	 * Visibility is an int rather than a boolean here, read at 84 and written at 88, so callers
	 * pass whatever integer the COM side expects.
	 */
	public int getVisible() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(84 /* vtable offset */, args, ShadowFormat.IID);
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}

	public void setVisible(int visible) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(visible, (short) 3, false);
		vtblCall(88 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

	/**
	 * The increment goes to the COM object, and no new offset is read back. Callers wanting the
	 * result call getOffsetX afterwards.
	 */
	public void incrementOffsetX(float increment) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(increment, false);
		vtblCall(92 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

	/**
	 * Same as incrementOffsetX but at offset 96, the highest slot this class calls.
	 */
	public void incrementOffsetY(float increment) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(increment, false);
		vtblCall(96 /* vtable offset */, args, ShadowFormat.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}

}
