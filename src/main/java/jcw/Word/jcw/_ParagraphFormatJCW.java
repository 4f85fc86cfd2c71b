/*
 * Gives Java code typed access to a COM object through its _ParagraphFormat interface. Static
 * factories turn a raw int pointer or an IUnknown into a wrapper, and return null for a zero
 * pointer or a null reference. Each instance method makes exactly one call through the object's
 * vtable at a fixed byte offset, checked against _ParagraphFormat.IID. Every call follows the same
 * path: pack the arguments into a Variant array, call vtblCall, read any out value from the first
 * Variant, then release every Variant in the array. Results that are interfaces are rewrapped by
 * the matching wrapper type's factory before they are returned.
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
import jcw.Word.Borders;
import jcw.Word.ParagraphFormat;
import jcw.Word.Shading;
import jcw.Word.TabStops;
import jcw.Word._ParagraphFormat;

/**
 * Builds on IDispatchJCW, which receives the pointer and IID in every constructor and supplies
 * vtblCall. The class declares no fields, so all of its behaviour comes from the offset each
 * method passes and from how it converts Variants.
 */
public class _ParagraphFormatJCW extends IDispatchJCW implements _ParagraphFormat, com.inzoom.comjni.IDispatch
{
	/*
	 * Methods to return java _ParagraphFormatJCW object from comPtr
	 */
	public static _ParagraphFormat get_ParagraphFormatFromComPtr(int comPtr, boolean nonAddRef)
		throws ComJniException
	{
		// A zero pointer means there is no object, so null is returned instead of a wrapper around
		// an empty pointer.
		if (comPtr == 0)
			return null;

		// This two-argument constructor forwards nonAddRef without naming an IID. Every other
		// constructor passes either _ParagraphFormat.IID or a Guid chosen by the caller.
		return new _ParagraphFormatJCW(comPtr, nonAddRef);
	}

	public static _ParagraphFormat get_ParagraphFormatFromComPtr(int comPtr)
		throws ComJniException
	{
		// The same zero check as the overload above. This form then binds the pointer to
		// _ParagraphFormat.IID through the one-argument int constructor.
		if (comPtr == 0)
			return null;

		return new _ParagraphFormatJCW(comPtr);
	}

	public static _ParagraphFormat get_ParagraphFormatFromUnknown(IUnknown comPtr)
		throws ComJniException
	{
		// A null IUnknown yields null, which mirrors the zero check on raw pointers.
		if (comPtr == null)
			return null;

		// Binds the IUnknown to _ParagraphFormat.IID through the IUnknown constructor.
		return new _ParagraphFormatJCW(comPtr);
	}

	/*
	 * Methods to return java _ParagraphFormat object from comPtr
	 */
	public static _ParagraphFormat convertComPtrTo_ParagraphFormat(int comPtr, boolean nonAddRef)
		throws ComJniException
	{
		// Returns null for a zero pointer, like the other factories.
		if (comPtr == 0)
			return null;

		// Unlike get_ParagraphFormatFromComPtr(int, boolean), this path uses the three-argument
		// constructor, which supplies _ParagraphFormat.IID together with nonAddRef.
		return new _ParagraphFormatJCW(comPtr, true, nonAddRef);
	}

	/*
	 * java constructors
	 */
	protected _ParagraphFormatJCW(int initComPtr, boolean nonAddRef)
		throws ComJniException
	{
		// Reached from get_ParagraphFormatFromComPtr(int, boolean). Only the pointer and nonAddRef
		// go to the superclass.
		super(initComPtr, nonAddRef);
	}

	protected _ParagraphFormatJCW(int initComPtr)
		throws ComJniException
	{
		// Fixes the interface to _ParagraphFormat.IID. The Guid overloads below let a caller bind
		// another IID instead.
		super(initComPtr, _ParagraphFormat.IID);

	}

	protected _ParagraphFormatJCW(int initComPtr, Guid useIID)
		throws ComJniException
	{
		super(initComPtr, useIID);

	}

	protected _ParagraphFormatJCW(IUnknown initUnknown)
		throws ComJniException
	{
		// Same binding as the int form, but for an existing IUnknown reference.
		super(initUnknown, _ParagraphFormat.IID);

	}

	protected _ParagraphFormatJCW(IUnknown initUnknown, Guid useIID)
		throws ComJniException
	{
		super(initUnknown, useIID);

	}

	protected _ParagraphFormatJCW(int initComPtr, boolean verify, boolean nonAddRef)
		throws ComJniException
	{
		// Supplies _ParagraphFormat.IID and forwards nonAddRef. convertComPtrTo_ParagraphFormat
		// calls this overload with the middle argument set to true.
		super(initComPtr, _ParagraphFormat.IID, nonAddRef);
	}

	protected _ParagraphFormatJCW(int initComPtr, Guid useIID, boolean nonAddRef)
		throws ComJniException
	{
		super(initComPtr, useIID, nonAddRef);

	}

	/*
	 * implementation members of the interface
	 * (vtblCall offsets are byte offsets into the interface's vtable)
	 */

	public Application getApplication()
		throws ComJniException
	{
		// Offset 28 is the first slot this class calls. With four-byte vtable entries, 28 / 4 =
		// slot 7, which is the first slot after the three IUnknown methods and four IDispatch
		// methods that COM places at the start of every dispatch interface. Each later member
		// steps by 4 bytes; for example, getCreator at 32 is slot 8.
		Application result = null;

		// The single Variant, created with the flag true, is the out slot that the COM method
		// fills. Its content is read after vtblCall returns and before the Variants are released.
		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 28, comArgs, _ParagraphFormat.IID );
		// The interface pointer is detached from the out Variant and handed to the Application
		// factory with nonAddRef false. This happens before the loop below releases the argument
		// Variants.
		result = Application.getApplicationFromComPtr(comArgs[0].detachUnknownPtr(), false);
		
		// The order matters: the result is extracted first and every Variant is released
		// afterwards. Reversing the two steps would convert a Variant that had already been
		// released.
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public int getCreator()
		throws ComJniException
	{
		int result = 0;

		// Typed VT_I4, so the 32-bit integer the call writes is read back with getInt.
		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 32, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public IDispatch getParent()
		throws ComJniException
	{
		IDispatch result = null;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 36, comArgs, _ParagraphFormat.IID );
		// The parent is wrapped as a generic IDispatch through IDispatchJCW, because the getter
		// declares no more specific type.
		result = IDispatchJCW.getIDispatchFromComPtr(comArgs[0].detachUnknownPtr(), false);
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public ParagraphFormat getDuplicate()
		throws ComJniException
	{
		ParagraphFormat result = null;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 40, comArgs, _ParagraphFormat.IID );
		// Wrapped by ParagraphFormat's own factory rather than this class's, so the caller
		// receives the ParagraphFormat type.
		result = ParagraphFormat.getParagraphFormatFromComPtr(comArgs[0].detachUnknownPtr(), false);
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public Variant getStyle()
		throws ComJniException
	{
		// Starts as an empty Variant that seeds the out slot. The returned value is whatever
		// getVariant yields after the call, so the style can come back as any Variant content.
		Variant result = new Variant();

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 44, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getVariant();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setStyle(Variant[] COMPARAM)
		throws ComJniException
	{
		// Only COMPARAM[0] is used. A null array sends a VT_VARIANT Variant over null NativeMemory
		// instead. A non-null array with no elements throws ArrayIndexOutOfBoundsException before
		// any COM call is made.
		Variant[] comArgs = new Variant[] {
			 (COMPARAM == null ) ? new Variant((com.inzoom.comjni.NativeMemory)null, Variant.VT_VARIANT) : new Variant(COMPARAM[0], true)
			};
		// SetterThat
		vtblCall( 48, comArgs, _ParagraphFormat.IID );

		// After the call, the Variant's value is written back into COMPARAM[0], so a non-null
		// array acts as an in-out argument. With a null array nothing is written back.
		if ( COMPARAM != null ) COMPARAM[0] = comArgs[0].getVariant();

		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getAlignment()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 52, comArgs, _ParagraphFormat.IID );
		// Converted with toInt, whereas most integer getters here use getInt. getLineSpacingRule,
		// getBaseLineAlignment, getOutlineLevel and getReadingOrder use toInt in the same way, so
		// keep the same conversion when changing any of these five.
		result = comArgs[0].toInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setAlignment(int COMPARAM )
		throws ComJniException
	{
		// Setters pass their value as VT_I4 with the flag false, which is the input form; nothing
		// is read back. The setter's offset sits 4 bytes after its getter's: getAlignment uses 52
		// and setAlignment uses 56.
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 56, comArgs, _ParagraphFormat.IID );


		// The release still runs for input-only Variants, so each setter frees what it allocated.
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getKeepTogether()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 60, comArgs, _ParagraphFormat.IID );
		// The integer comes back exactly as getInt returns it. No mapping to a Java boolean is
		// done here, so callers must interpret the value themselves.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setKeepTogether(int COMPARAM )
		throws ComJniException
	{
		// Uses the same VT_I4 input pattern as setAlignment, at offset 64, directly after
		// getKeepTogether at 60.
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 64, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getKeepWithNext()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 68, comArgs, _ParagraphFormat.IID );
		// Follows the getInt pattern of getKeepTogether, at the next getter slot, 68.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setKeepWithNext(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 72, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getPageBreakBefore()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 76, comArgs, _ParagraphFormat.IID );
		// Read with getInt. Offset 76 places this pair at 76 and 80.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setPageBreakBefore(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 80, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getNoLineNumber()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 84, comArgs, _ParagraphFormat.IID );
		// Read with getInt at offset 84. The matching setter uses 88.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setNoLineNumber(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 88, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getRightIndent()
		throws ComJniException
	{
		// Float properties build the Variant from the Java float without an explicit VT code, so
		// its type follows the Java value. The result is read with getFloat.
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 92, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setRightIndent(float COMPARAM )
		throws ComJniException
	{
		// The float goes in with the flag false as an input value. Offset 96 sits directly after
		// getRightIndent at 92.
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 96, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getLeftIndent()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 100, comArgs, _ParagraphFormat.IID );
		// The same float getter pattern at offset 100. setLeftIndent follows at 104.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setLeftIndent(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 104, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getFirstLineIndent()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 108, comArgs, _ParagraphFormat.IID );
		// The float read at offset 108 mirrors the other indent getters.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setFirstLineIndent(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 112, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getLineSpacing()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 116, comArgs, _ParagraphFormat.IID );
		// The offsets chain getter and setter pairs back to back: getLineSpacing 116,
		// setLineSpacing 120, getLineSpacingRule 124, setLineSpacingRule 128.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setLineSpacing(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 120, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getLineSpacingRule()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 124, comArgs, _ParagraphFormat.IID );
		// Uses toInt, like getAlignment, rather than the getInt used by the flag getters.
		result = comArgs[0].toInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setLineSpacingRule(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 128, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getSpaceBefore()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 132, comArgs, _ParagraphFormat.IID );
		// A float read at 132. getSpaceAfter at 140 follows the same pattern.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setSpaceBefore(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 136, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getSpaceAfter()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 140, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setSpaceAfter(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 144, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getHyphenation()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 148, comArgs, _ParagraphFormat.IID );
		// Integer getters from here through getDisableLineHeightGrid all use getInt and step by 8
		// bytes per property, for example 148, 156, 164.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setHyphenation(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 152, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getWidowControl()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 156, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setWidowControl(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 160, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getFarEastLineBreakControl()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 164, comArgs, _ParagraphFormat.IID );
		// getInt at offset 164. The setter at 168 sends VT_I4 with the flag false.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setFarEastLineBreakControl(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 168, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getWordWrap()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 172, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setWordWrap(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 176, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getHangingPunctuation()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 180, comArgs, _ParagraphFormat.IID );
		// getInt at offset 180, following the same integer pattern.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setHangingPunctuation(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 184, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getHalfWidthPunctuationOnTopOfLine()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 188, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setHalfWidthPunctuationOnTopOfLine(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 192, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getAddSpaceBetweenFarEastAndAlpha()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 196, comArgs, _ParagraphFormat.IID );
		// getInt at offset 196. The matching setter is at 200.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setAddSpaceBetweenFarEastAndAlpha(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 200, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getAddSpaceBetweenFarEastAndDigit()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 204, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setAddSpaceBetweenFarEastAndDigit(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 208, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getBaseLineAlignment()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 212, comArgs, _ParagraphFormat.IID );
		// Uses toInt at offset 212, in line with the other getters noted for that conversion.
		result = comArgs[0].toInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setBaseLineAlignment(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 216, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getAutoAdjustRightIndent()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 220, comArgs, _ParagraphFormat.IID );
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setAutoAdjustRightIndent(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 224, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getDisableLineHeightGrid()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 228, comArgs, _ParagraphFormat.IID );
		// getInt at offset 228. The next pair, the TabStops accessors, begins at 236.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setDisableLineHeightGrid(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 232, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public TabStops getTabStops()
		throws ComJniException
	{
		TabStops result = null;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 236, comArgs, _ParagraphFormat.IID );
		// The detached pointer is wrapped through TabStopsJCW's factory with nonAddRef false,
		// before the Variant is released.
		result = TabStopsJCW.getTabStopsFromComPtr(comArgs[0].detachUnknownPtr(), false);
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setTabStops(TabStops COMPARAM )
		throws ComJniException
	{
		// The wrapper object itself goes into the Variant as an input with the flag false. A null
		// TabStops reference is passed as-is to the Variant constructor.
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 240, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public Borders getBorders()
		throws ComJniException
	{
		Borders result = null;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 244, comArgs, _ParagraphFormat.IID );
		// Wrapped through BordersJCW's factory, using the same detach-then-release order as
		// getTabStops.
		result = BordersJCW.getBordersFromComPtr(comArgs[0].detachUnknownPtr(), false);
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setBorders(Borders COMPARAM )
		throws ComJniException
	{
		// Passes the Borders wrapper as an input Variant, like setTabStops.
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 248, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public Shading getShading()
		throws ComJniException
	{
		Shading result = null;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 252, comArgs, _ParagraphFormat.IID );
		// Shading is read at offset 252, and the next member, getOutlineLevel, is at 256. Shading
		// therefore takes a single slot in this table rather than a getter and setter pair.
		result = ShadingJCW.getShadingFromComPtr(comArgs[0].detachUnknownPtr(), false);
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public int getOutlineLevel()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 256, comArgs, _ParagraphFormat.IID );
		// Uses toInt at offset 256.
		result = comArgs[0].toInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setOutlineLevel(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 260, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public void closeUp()
		throws ComJniException
	{

		//voidRetParamsThat
		Variant[] comArgs = new Variant[] { };
		// Methods without parameters pass an empty array. Offset 264 is slot 66, and the release
		// loop that follows runs zero times.
		vtblCall( 264, comArgs, _ParagraphFormat.IID );
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void openUp()
		throws ComJniException
	{

		//voidRetParamsThat
		Variant[] comArgs = new Variant[] { };
		// Offset 268, the slot after closeUp. There are no arguments to marshal.
		vtblCall( 268, comArgs, _ParagraphFormat.IID );
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void openOrCloseUp()
		throws ComJniException
	{

		//voidRetParamsThat
		Variant[] comArgs = new Variant[] { };
		// Offset 272, with the same empty-argument call.
		vtblCall( 272, comArgs, _ParagraphFormat.IID );
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void tabHangingIndent(short COMPARAM )
		throws ComJniException
	{
		// The count is sent as a 16-bit VT_I2 value matching the Java short, so only values from
		// -32768 to 32767 can be passed.
		Variant[] comArgs = new Variant[] {
			 new Variant(COMPARAM , Variant.VT_I2, false)
		};
		// Offset 276. There is no out value, so the single Variant is only released.
		vtblCall( 276, comArgs, _ParagraphFormat.IID );

		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void tabIndent(short COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			 new Variant(COMPARAM , Variant.VT_I2, false)
		};
		// The same VT_I2 pattern as tabHangingIndent, at the next slot, 280.
		vtblCall( 280, comArgs, _ParagraphFormat.IID );

		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void reset()
		throws ComJniException
	{

		//voidRetParamsThat
		Variant[] comArgs = new Variant[] { };
		// Offset 284 takes no arguments. The empty array keeps the call shape identical to the
		// other void methods.
		vtblCall( 284, comArgs, _ParagraphFormat.IID );
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void space1()
		throws ComJniException
	{

		//voidRetParamsThat
		Variant[] comArgs = new Variant[] { };
		// space1, space15 and space2 occupy the consecutive slots 288, 292 and 296, and none of
		// them takes an argument.
		vtblCall( 288, comArgs, _ParagraphFormat.IID );
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void space15()
		throws ComJniException
	{

		//voidRetParamsThat
		Variant[] comArgs = new Variant[] { };
		// The second of the three argument-free spacing calls, at 292.
		vtblCall( 292, comArgs, _ParagraphFormat.IID );
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void space2()
		throws ComJniException
	{

		//voidRetParamsThat
		Variant[] comArgs = new Variant[] { };
		// The last of the three, at 296.
		vtblCall( 296, comArgs, _ParagraphFormat.IID );
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void indentCharWidth(short COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			 new Variant(COMPARAM , Variant.VT_I2, false)
		};
		// Sends a VT_I2 short at offset 300, like tabIndent.
		vtblCall( 300, comArgs, _ParagraphFormat.IID );

		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public void indentFirstLineCharWidth(short COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			 new Variant(COMPARAM , Variant.VT_I2, false)
		};
		// Same as indentCharWidth, one slot later at 304.
		vtblCall( 304, comArgs, _ParagraphFormat.IID );

		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
	}

	public float getCharacterUnitRightIndent()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 308, comArgs, _ParagraphFormat.IID );
		// A float read with getFloat at 308. The character-unit indents follow the same float
		// pattern as the point-based ones above.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setCharacterUnitRightIndent(float COMPARAM )
		throws ComJniException
	{
		// Float input at offset 312, directly after its getter.
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 312, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getCharacterUnitLeftIndent()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 316, comArgs, _ParagraphFormat.IID );
		// getFloat at offset 316.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setCharacterUnitLeftIndent(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 320, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getCharacterUnitFirstLineIndent()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 324, comArgs, _ParagraphFormat.IID );
		// getFloat at offset 324. The setter sits at 328.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setCharacterUnitFirstLineIndent(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 328, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getLineUnitBefore()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 332, comArgs, _ParagraphFormat.IID );
		// getFloat at offset 332, the first of the line-unit spacing pair.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setLineUnitBefore(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 336, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public float getLineUnitAfter()
		throws ComJniException
	{
		float result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, true) }; 
		// GetterThat
		vtblCall( 340, comArgs, _ParagraphFormat.IID );
		// getFloat at offset 340. The matching setter is at 344.
		result = comArgs[0].getFloat();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setLineUnitAfter(float COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , false)
			};
		// SetterThat
		vtblCall( 344, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getReadingOrder()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 348, comArgs, _ParagraphFormat.IID );
		// Uses toInt at offset 348, the last of the five getters that use that conversion.
		result = comArgs[0].toInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setReadingOrder(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 352, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getSpaceBeforeAuto()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 356, comArgs, _ParagraphFormat.IID );
		// Uses getInt at offset 356, like the other flag getters.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setSpaceBeforeAuto(int COMPARAM )
		throws ComJniException
	{
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 360, comArgs, _ParagraphFormat.IID );


		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

	public int getSpaceAfterAuto()
		throws ComJniException
	{
		int result = 0;

		Variant[] comArgs = new Variant[] { new Variant(result, Variant.VT_I4, true) }; 
		// GetterThat
		vtblCall( 364, comArgs, _ParagraphFormat.IID );
		// Uses getInt at offset 364.
		result = comArgs[0].getInt();
		
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		
		return result;
	}

	public void setSpaceAfterAuto(int COMPARAM )
		throws ComJniException
	{
		// Offset 368 is slot 92, the highest slot any method in this class calls. The value is
		// sent as VT_I4 with the flag false.
		Variant[] comArgs = new Variant[] {
			new Variant(COMPARAM , Variant.VT_I4, false)
			};
		// SetterThat
		vtblCall( 368, comArgs, _ParagraphFormat.IID );


		// Releases the one input Variant, completing the same marshal, call and release sequence
		// every method here follows.
		for ( int i = 0; i < comArgs.length; i++ ) comArgs[i].release();
		

	}

}
