/*
 * Wraps a COM color-format object behind the ColorFormat interface, using the same factory and
 * constructor set as CheckBoxJCW. The constructors pass ColorFormat.IID, a caller's Guid, or, in
 * the (ptr, bAddRef) form, no interface Guid to IDispatchJCW. Each accessor packs its arguments
 * and its result slot into a Variant array, calls vtblCall at a fixed offset on ColorFormat.IID,
 * copies the result out, then releases every Variant. Offsets run from 28 to 124 in steps of 4 in
 * declaration order, so the getter and setter of one property sit at adjacent offsets. Ints travel
 * with type code 3 and Strings with code 8, while floats and wrapped objects carry no explicit
 * code.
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

public class ColorFormatJCW extends IDispatchJCW implements ColorFormat, IDispatch {
	
	public static ColorFormat getColorFormatFromComPtr(int ptr, boolean bAddRef)
	throws ComJniException {
		if (ptr == 0) return (ColorFormat)null;
		
		return new ColorFormatJCW(ptr, bAddRef);
	}
	
	public static ColorFormat getColorFormatFromComPtr(int ptr)
	throws ComJniException {
		if (ptr == 0) return (ColorFormat)null;
		
		return new ColorFormatJCW(ptr);
	}
	
	public static ColorFormat getColorFormatFromUnknown(IUnknown unknown)
	throws ComJniException {
		if (unknown == null) return (ColorFormat)null;
		
		return new ColorFormatJCW(unknown);
	}
	
	/**
	 * Routes through the three-argument constructor, which always supplies ColorFormat.IID and
	 * forwards the caller's bAddRef as bAddRefAgain. A zero pointer yields null without
	 * constructing anything.
	 */
	public static ColorFormat convertComPtrToColorFormat(int ptr, boolean bAddRef)
	throws ComJniException {
		if (ptr == 0) return (ColorFormat)null;
		
		return new ColorFormatJCW(ptr, true, bAddRef);
	}
	
	protected ColorFormatJCW(int ptr,
			boolean bAddRef) throws ComJniException {

		super(ptr, bAddRef);
	}
	
	protected ColorFormatJCW(int ptr) throws ComJniException {
		super(ptr, ColorFormat.IID);
	}
	
	protected ColorFormatJCW(int ptr,
			Guid guidInterface) throws ComJniException {
		
		super(ptr, guidInterface);
	}
	
	protected ColorFormatJCW(IUnknown unknown)
	throws ComJniException {
		super(unknown, ColorFormat.IID);
	}
	
	protected ColorFormatJCW(IUnknown unknown,
			Guid guidInterface)
	throws ComJniException {
		super(unknown, guidInterface);
	}
	
	protected ColorFormatJCW(int ptr,
			boolean bAddRef, boolean bAddRefAgain) throws ComJniException {

		super(ptr, ColorFormat.IID, bAddRefAgain);
	}

	protected ColorFormatJCW(int ptr,
			Guid guidInterface, boolean bAddRefAgain) throws ComJniException {
		
		super(ptr, guidInterface, bAddRefAgain);
	}
	
	public Application getApplication()
	throws ComJniException {
		Application param0 = (Application)null;
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, true)
		};
		
		vtblCall(28, paramArray, ColorFormat.IID);
		
		// Detaching moves the returned pointer out of the Variant before the release loop, and the
		// factory is told not to add a reference.
		Application reVal =
		    Application.getApplicationFromComPtr(paramArray[0].detachUnknownPtr(), false);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public int getCreator()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(32, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public IDispatch getParent()
	throws ComJniException {
		IDispatch param0 = (IDispatch)null;
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, true)
		};
		
		vtblCall(36, paramArray, ColorFormat.IID);
		
		IDispatch reVal =
		    IDispatchJCW.getIDispatchFromComPtr(paramArray[0].detachUnknownPtr(), false);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public int getRGB()
	throws ComJniException {
		// The RGB value is returned as a raw int read with getInt; the wrapper neither splits nor
		// checks its parts.
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(40, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setRGB(int param0)
	throws ComJniException {
		// The int is passed in unchanged with type code 3 and the flag false, so no range check
		// happens on the Java side.
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false)
		};
		
		vtblCall(44, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public int getSchemeColor()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(48, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setSchemeColor(int param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false)
		};
		
		vtblCall(52, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public int getType()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(56, paramArray, ColorFormat.IID);
		
		// Unlike the other int getters, this one reads the value with toInt instead of getInt, and
		// getOverPrint does the same.
		int reVal = paramArray[0].toInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public String getName()
	throws ComJniException {
		// A null String with type code 8 forms the result slot, and getString then reads whatever
		// the call placed there before release.
		String param0 = (String)null;
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 8, true)
		};
		
		vtblCall(60, paramArray, ColorFormat.IID);
		
		String reVal = paramArray[0].getString();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setName(String param0)
	throws ComJniException {
		// The String goes in with type code 8 and the flag false. A null param0 is passed through,
		// since no check comes before the Variant is built.
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 8, false)
		};
		
		vtblCall(64, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public float getTintAndShade()
	throws ComJniException {
		// Float properties use the Variant(float, boolean) constructor without a type code, unlike
		// the int properties.
		Variant[] paramArray = new Variant[] {
		    new Variant(0.0f, true)
		};
		
		vtblCall(68, paramArray, ColorFormat.IID);
		
		float reVal = paramArray[0].getFloat();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setTintAndShade(float param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, false)
		};
		
		vtblCall(72, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public int getOverPrint()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(76, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].toInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setOverPrint(int param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false)
		};
		
		vtblCall(80, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public float getInk(int param0)
	throws ComJniException {
		// There are two slots here. Index 0 carries param0 in with the flag false, and index 1 is
		// the float result slot flagged true, which is why the result is read from paramArray[1]
		// rather than [0].
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false) ,new Variant(0.0f, true)
		};
		
		vtblCall(84, paramArray, ColorFormat.IID);
		
		float reVal = paramArray[1].getFloat();
		
		// Every Variant is released, the input one included, but only after the float has been
		// copied out.
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setInk(int param0, float param1)
	throws ComJniException {
		// Both Variants are inputs flagged false: param0 is the same int index getInk takes, and
		// param1 is the float sent with it. The order matches getInk, with the value in place of
		// the result slot.
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false) ,new Variant(param1, false)
		};
		
		vtblCall(88, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public int getCyan()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(92, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setCyan(int param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false)
		};
		
		vtblCall(96, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public int getMagenta()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(100, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setMagenta(int param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false)
		};
		
		vtblCall(104, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public int getYellow()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(108, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setYellow(int param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false)
		};
		
		vtblCall(112, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public int getBlack()
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(0, (short) 3, true)
		};
		
		vtblCall(116, paramArray, ColorFormat.IID);
		
		int reVal = paramArray[0].getInt();
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
		
		return reVal;
	}
	
	public void setBlack(int param0)
	throws ComJniException {
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false)
		};
		
		vtblCall(120, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
	
	public void setCMYK(int param0, int param1, int param2, int param3)
	throws ComJniException {
		// The four ints go in as type-code-3 inputs in parameter order, starting with param0, and
		// nothing is read back. Reordering them changes which value the call receives at each
		// position.
		Variant[] paramArray = new Variant[] {
		    new Variant(param0, (short) 3, false) ,new Variant(param1, (short) 3, false)
		    ,new Variant(param2, (short) 3, false) ,new Variant(param3, (short) 3, false)
		};
		
		vtblCall(124, paramArray, ColorFormat.IID);
		
		for (int i = 0; i < paramArray.length; i++)
			paramArray[i].release();
	}
}
