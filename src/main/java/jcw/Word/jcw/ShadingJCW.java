/*
 * Wraps a COM interface pointer as a Shading object and exposes its color, pattern and texture
 * properties as Java getters and setters. The static factories turn a raw pointer or an IUnknown
 * wrapper into an instance, returning null for a zero pointer or a null wrapper. Each accessor
 * builds a one-element Variant array and makes a vtblCall at a fixed offset against Shading.IID. A
 * getter then reads its result back from that same array, and every accessor releases each element
 * before returning. The class declares no fields of its own; the pointer goes to the IDispatchJCW
 * base through super.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Shading;

public class ShadingJCW extends IDispatchJCW implements Shading, IDispatch
{

	/**
	 * A zero pointer yields null instead of a wrapper. Otherwise the caller's addRef choice goes
	 * straight to the base constructor, and this path gives the base no IID.
	 */
	public static Shading getShadingFromComPtr(int unknownPtr, boolean addRef)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShadingJCW(unknownPtr, addRef);
	}

	/**
	 * Unlike the two-argument form, this one hands Shading.IID to the base constructor in place of
	 * an addRef flag.
	 */
	public static Shading getShadingFromComPtr(int unknownPtr)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShadingJCW(unknownPtr);
	}

	/**
	 * A null wrapper yields null; otherwise the instance is built from the IUnknown together with
	 * Shading.IID.
	 */
	public static Shading getShadingFromUnknown(IUnknown unknownJCW)
			throws ComJniException
	{
		if (unknownJCW == null) {
			return null;
		}
		return new ShadingJCW(unknownJCW);
	}

	/**
	 * A zero pointer yields null; otherwise the three-argument constructor reaches the base with
	 * Shading.IID and the caller's isBorrowed flag.
	 */
	public static Shading convertComPtrToShading(int unknownPtr, boolean isBorrowed)
			throws ComJniException
	{
		if (unknownPtr == 0) {
			return null;
		}
		return new ShadingJCW(unknownPtr, true, isBorrowed);
	}

	/**
	 * The constructors are protected, so code in other packages obtains instances through the
	 * static factories or a subclass.
	 */
	protected ShadingJCW(int unknownPtr, boolean addRef) throws ComJniException
	{
		super(unknownPtr, addRef);
	}
	
	protected ShadingJCW(int unknownPtr) throws ComJniException
	{
		super(unknownPtr, Shading.IID);
	}

	protected ShadingJCW(int unknownPtr, Guid iid) throws ComJniException
	{
		super(unknownPtr, iid);
	}

	protected ShadingJCW(IUnknown unknownJCW) throws ComJniException
	{
		super(unknownJCW, Shading.IID);
	}

	protected ShadingJCW(IUnknown unknownJCW, Guid iid) throws ComJniException
	{
		super(unknownJCW, iid);
	}

	protected ShadingJCW(int unknownPtr, boolean addRef, boolean isBorrowed) throws ComJniException
	{
		super(unknownPtr, Shading.IID, isBorrowed);
	}

	protected ShadingJCW(int unknownPtr, Guid iid, boolean addRef) throws ComJniException
	{
		super(unknownPtr, iid, addRef);
	}

	/**
	 * Accessor offsets run from 28 to 76 in steps of 4, one slot for each of the thirteen
	 * accessors, and a property's getter and setter take adjacent slots. Each number has to match
	 * the slot order of the interface named by Shading.IID.
	 */
	public Application getApplication() throws ComJniException
	{
		Application retValue = (Application) null;
		Variant[] args = new Variant[1];
		// The Variant starts from a null Application with the flag true, the flag every getter
		// here uses, and the result is read back from args[0] after vtblCall.
		args[0] = new Variant(retValue, true);
		vtblCall(28 /* vtable offset */, args, Shading.IID);
		// The returned pointer is detached from args[0] and wrapped with addRef false before the
		// release loop runs over the array.
		retValue = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}
	
	public int getCreator() throws ComJniException
	{
		Variant[] args = new Variant[1];
		// Starts from 0 with type code 3 and the flag true; after the call, getInt reads the value
		// placed in args[0].
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(32 /* vtable offset */, args, Shading.IID);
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
		vtblCall(36 /* vtable offset */, args, Shading.IID);
		// The parent comes back untyped, as an IDispatch, built by the base class's
		// getIDispatchFromComPtr with addRef false.
		retValue = getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}
	
	public int getForegroundPatternColorIndex() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(40 /* vtable offset */, args, Shading.IID);
		// Reads with toInt. The same read-after-call pattern repeats in the other int getters, at
		// offsets 48, 56, 64 and 72.
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}
	
	public void setForegroundPatternColorIndex(int foregroundPatternColorIndex) throws ComJniException
	{
		Variant[] args = new Variant[1]; 
		// Setters pass the new value with type code 3 and the flag false and read nothing back.
		// The array is still released afterwards.
		args[0] = new Variant(foregroundPatternColorIndex, (short) 3, false);
		vtblCall(44 /* vtable offset */, args, Shading.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	public int getBackgroundPatternColorIndex() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(48 /* vtable offset */, args, Shading.IID);
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}
	
	public void setBackgroundPatternColorIndex(int backgroundPatternColorIndex) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(backgroundPatternColorIndex, (short) 3, false);
		vtblCall(52 /* vtable offset */, args, Shading.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	/**
	 * The texture getter and setter sit at offsets 56 and 60, between the two color-index pairs
	 * and the two color pairs.
	 */
	public int getTexture() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(56 /* vtable offset */, args, Shading.IID);
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}
	
	public void setTexture(int texture) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(texture, (short) 3, false);
		vtblCall(60 /* vtable offset */, args, Shading.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	public int getForegroundPatternColor() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(64 /* vtable offset */, args, Shading.IID);
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}
	
	public void setForegroundPatternColor(int foregroundPatternColor) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(foregroundPatternColor, (short) 3, false);
		vtblCall(68 /* vtable offset */, args, Shading.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}
	
	public int getBackgroundPatternColor() throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(0, (short) 3, true);
		vtblCall(72 /* vtable offset */, args, Shading.IID);
		int retValue = args[0].toInt();
		for (int i = 0; i < args.length; i++)
			args[i].release();
		return retValue;
	}
	
	public void setBackgroundPatternColor(int backgroundPatternColor) throws ComJniException
	{
		Variant[] args = new Variant[1];
		args[0] = new Variant(backgroundPatternColor, (short) 3, false);
		// Offset 76 is the last slot this class calls.
		vtblCall(76 /* vtable offset */, args, Shading.IID);
		for (int i = 0; i < args.length; i++)
			args[i].release();
	}
	
}
