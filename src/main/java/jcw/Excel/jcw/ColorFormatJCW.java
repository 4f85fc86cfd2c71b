/*
 * Wraps an Excel ColorFormat through direct vtable calls instead of dispatch invoke. Each accessor
 * builds a one-element Variant array and calls vtblCall with a fixed entry id and the ColorFormat
 * IID. Getters put a result slot there and read it back after the call, while setters put the new
 * value there instead. Entry ids rise by 4 per member, from 36 for Parent to 64 for the
 * TintAndShade setter, and every slot is released in a closing loop.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;

import jcw.Excel.ColorFormat;
import jcw.Office.jcw._IMsoDispObjJCW;

/**
 * Extends the Office dispatch-object wrapper and inherits vtblCall and the pointer-holding
 * constructors from it.
 */
public class ColorFormatJCW extends _IMsoDispObjJCW implements ColorFormat {

	public static ColorFormat getColorFormatFromComPtr(int pTargetComPtr, boolean a_fAddRef)
	throws ComJniException 
	{
		if (pTargetComPtr == 0) return null;
		return new ColorFormatJCW(pTargetComPtr, a_fAddRef);
	}

	public static ColorFormat getColorFormatFromComPtr(int pTargetComPtr)
	throws ComJniException 
	{
		if (pTargetComPtr == 0) return null;
		return new ColorFormatJCW(pTargetComPtr);
	}

	public static ColorFormat getColorFormatFromUnknown(IUnknown unknownSrc)
	throws ComJniException 
	{
		if (unknownSrc == null) return null;
		return new ColorFormatJCW(unknownSrc);
	}
	
	public static ColorFormat convertComPtrToColorFormat(int pTargetComPtr, boolean a_fAddRef)
	throws ComJniException
	{
		if (pTargetComPtr == 0) return null;
		return new ColorFormatJCW(pTargetComPtr, true, a_fAddRef);
	}
	
	
	protected ColorFormatJCW(int pTargetComPtr, boolean a_fAddRef)
	throws ComJniException
	{
		super(pTargetComPtr, a_fAddRef);
	}
	
	protected ColorFormatJCW(int pTargetComPtr)
	throws ComJniException
	{
		super(pTargetComPtr, jcw.Excel.ColorFormat.IID);
	}	
	
	protected ColorFormatJCW(int pTargetComPtr, com.inzoom.util.Guid a_iid)
	throws ComJniException
	{
		super(pTargetComPtr, a_iid);
	}	
	protected ColorFormatJCW(IUnknown unknownSrc)
	throws ComJniException
	{
		super(unknownSrc, jcw.Excel.ColorFormat.IID);
	}	
	
	protected ColorFormatJCW(IUnknown unknownSrc, com.inzoom.util.Guid a_iid)
	throws ComJniException
	{
		super(unknownSrc, a_iid);
	}	
	/**
	 * Only a_fAddRefInTarget reaches the base constructor, together with the ColorFormat IID.
	 */
	protected ColorFormatJCW(int pTargetComPtr, boolean a_fAddRefInInterface, boolean a_fAddRefInTarget)
	throws ComJniException
	{
		super(pTargetComPtr, jcw.Excel.ColorFormat.IID, a_fAddRefInTarget);
	}


	protected ColorFormatJCW(int pTargetComPtr, com.inzoom.util.Guid a_iid, boolean a_fAddRef)
	throws ComJniException
	{
		super(pTargetComPtr, a_iid, a_fAddRef);
	}

	
	/**
	 * The returned pointer is wrapped with AddRef false, because under COM rules an out interface
	 * pointer already carries its own reference.
	 */
	public com.inzoom.comjni.IDispatch getParent()
	throws ComJniException 
	{
	
		// _cReturnValues=1, _entryId=36 
		com.inzoom.comjni.IDispatch retResult = null;
		Variant retResultV = new Variant(retResult, true);
		Variant v[] = new Variant[]{ retResultV }; 
		vtblCall(36, v, jcw.Excel.ColorFormat.IID);
		retResult = com.inzoom.comjni.jcw.IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
		for (int i = 0; i != v.length; ++i) v[i].release();
		return retResult;
	}
	

	public int getRGB()
	throws ComJniException 
	{
	
		// _cReturnValues=1, _entryId=40 
		int retResult = 0;
		Variant retResultV = new Variant(retResult, (short) 3, true);
		Variant v[] = new Variant[]{ retResultV }; 
		vtblCall(40, v, jcw.Excel.ColorFormat.IID);
		retResult = v[0].getInt(); 
		for (int i = 0; i != v.length; ++i) v[i].release();
		return retResult;
	}
	

	public void setRGB(int value)
	throws ComJniException 
	{
	
		// _cReturnValues=0, _entryId=44 
		Variant v[] = new Variant[]{ new Variant(value, (short) 3, false) }; 
		vtblCall(44, v, jcw.Excel.ColorFormat.IID);
		for (int i = 0; i != v.length; ++i) v[i].release();
	}
	

	public int getSchemeColor()
	throws ComJniException 
	{
	
		// _cReturnValues=1, _entryId=48 
		int retResult = 0;
		// The scheme color uses Variant type 22 (VT_INT), whereas RGB uses type 3 (VT_I4).
		Variant retResultV = new Variant(retResult, (short) 22, true);
		Variant v[] = new Variant[]{ retResultV }; 
		vtblCall(48, v, jcw.Excel.ColorFormat.IID);
		retResult = v[0].getInt(); 
		for (int i = 0; i != v.length; ++i) v[i].release();
		return retResult;
	}
	

	public void setSchemeColor(int value)
	throws ComJniException 
	{
	
		// _cReturnValues=0, _entryId=52 
		Variant v[] = new Variant[]{ new Variant(value, (short) 22, false) }; 
		vtblCall(52, v, jcw.Excel.ColorFormat.IID);
		for (int i = 0; i != v.length; ++i) v[i].release();
	}
	

	public int getType()
	throws ComJniException 
	{
	
		// _cReturnValues=1, _entryId=56 
		int retResult = 0;
		Variant retResultV = new Variant(retResult, (short) 3, true);
		Variant v[] = new Variant[]{ retResultV }; 
		vtblCall(56, v, jcw.Excel.ColorFormat.IID);
		// The type is read with toInt, while RGB and the scheme color use getInt.
		retResult = v[0].toInt(); 
		for (int i = 0; i != v.length; ++i) v[i].release();
		return retResult;
	}
	

	public float getTintAndShade()
	throws ComJniException 
	{
	
		// _cReturnValues=1, _entryId=60 
		float retResult = 0;
		// Uses the float overload of the Variant constructor with no explicit type code, and the
		// result is read back with getFloat.
		Variant retResultV = new Variant(retResult,  true);
		Variant v[] = new Variant[]{ retResultV }; 
		vtblCall(60, v, jcw.Excel.ColorFormat.IID);
		retResult = v[0].getFloat(); 
		for (int i = 0; i != v.length; ++i) v[i].release();
		return retResult;
	}
	

	public void setTintAndShade(float value)
	throws ComJniException 
	{
	
		// _cReturnValues=0, _entryId=64 
		Variant v[] = new Variant[]{ new Variant(value, false) }; 
		vtblCall(64, v, jcw.Excel.ColorFormat.IID);
		for (int i = 0; i != v.length; ++i) v[i].release();
	}
	

}
