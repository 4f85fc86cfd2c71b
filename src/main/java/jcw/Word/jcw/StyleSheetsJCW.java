/*
 * Wraps a COM pointer in a Java StyleSheets object that reads and changes a style-sheet collection
 * through numbered interface calls. Each accessor follows the same steps. It builds an array of
 * com.inzoom.comjni.Variant slots and passes it to vtblCall with a constant and StyleSheets.IID.
 * It then reads the result slot back, turning any returned interface pointer into a wrapper
 * object, and releases every slot. The static factories return null for a zero pointer or a null
 * IUnknown; otherwise they call one of the protected constructors, each of which passes straight
 * to an IDispatchJCW constructor.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.StyleSheets;

public class StyleSheetsJCW
	extends IDispatchJCW
	implements StyleSheets, IDispatch
{

	// Convenience methods to safely convert between COM pointers and JCW object instances.

	public static StyleSheets getStyleSheetsFromComPtr(int comPtr, boolean checkGuid)
		throws com.inzoom.comjni.ComJniException
	{
		// A zero pointer yields null instead of a wrapper. Any other value goes to the
		// two-argument constructor, which passes the boolean to super(comPtr, ownerOfComPtr).
		return (comPtr == 0) ? null : new StyleSheetsJCW(comPtr, checkGuid);
	}

	public static StyleSheets getStyleSheetsFromComPtr(int comPtr)
		throws com.inzoom.comjni.ComJniException
	{
		// Unlike the boolean overload, this one binds the pointer with StyleSheets.IID as the
		// interface Guid.
		return (comPtr == 0) ? null : new StyleSheetsJCW(comPtr);
	}

	public static StyleSheets getStyleSheetsFromUnknown(IUnknown pUnknown)
		throws com.inzoom.comjni.ComJniException
	{
		return (pUnknown == null) ? null : new StyleSheetsJCW(pUnknown);
	}


	public static StyleSheets convertComPtrToStyleSheets(int comPtr, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		// The literal true only picks the three-argument constructor. That constructor passes
		// noGuid on to super together with StyleSheets.IID.
		return (comPtr == 0) ? null : new StyleSheetsJCW(comPtr, true, noGuid);
	}

	protected StyleSheetsJCW(int comPtr, boolean ownerOfComPtr)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, ownerOfComPtr);
	}
	protected StyleSheetsJCW(int comPtr)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr,StyleSheets.IID);
	}
	protected StyleSheetsJCW(int comPtr, Guid interfaceGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, interfaceGuid);
	}
	protected StyleSheetsJCW(IUnknown iUnknown)
		throws com.inzoom.comjni.ComJniException
	{
		super(iUnknown, StyleSheets.IID);
	}
	protected StyleSheetsJCW(IUnknown iUnknown, Guid interfaceGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(iUnknown, interfaceGuid);
	}
	protected StyleSheetsJCW(int comPtr, boolean convert, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, StyleSheets.IID, noGuid);
	}
	protected StyleSheetsJCW(int comPtr, Guid interfaceGuid, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, interfaceGuid, noGuid);
	}

	// properties

	public jcw.Word.Application getApplication()
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Application returnVal = null;
		// The single slot holds the result. It is built with true, while input slots elsewhere in
		// this class use false, so the call can fill it.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		// The constants passed to vtblCall rise by 4 in declaration order: 28 Application, 32
		// Creator, 36 Parent, 40 enumerator, 44 Count, 48 item, 52 add. A method added or
		// reordered must keep its constant in step.
		vtblCall(28, args, StyleSheets.IID);

		jcw.Word.Application retObj = null;
		// The returned pointer is detached from its slot and then wrapped, with false as the
		// factory's second argument.
		retObj = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

		// Releasing runs after the result has been taken out, because the loop covers every slot,
		// the result slot included.
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public int getCreator()
		throws com.inzoom.comjni.ComJniException
	{
		// Type code 3 is the COM VT_I4 (32-bit int) variant type, so the result is read back with
		// getInt.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(0, (short)3, true)
		};

		vtblCall(32, args, StyleSheets.IID);

		int retObj = 0;
		retObj = args[0].getInt();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public com.inzoom.comjni.IDispatch getParent()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.IDispatch returnVal = null;
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(36, args, StyleSheets.IID);

		com.inzoom.comjni.IDispatch retObj = null;
		retObj = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}


	// member functions

	public com.inzoom.comjni.IUnknown get_NewEnum()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.IUnknown returnVal = null;
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(40, args, StyleSheets.IID);

		com.inzoom.comjni.IUnknown retObj = null;
		retObj = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public int getCount()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(0, (short)3, true)
		};

		vtblCall(44, args, StyleSheets.IID);

		int retObj = 0;
		retObj = args[0].getInt();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public jcw.Word.StyleSheet item(com.inzoom.comjni.Variant [] pvarIndex)
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.StyleSheet returnVal = null;
		// A null pvarIndex still fills slot 0, using a variant of type 12 (VT_VARIANT) over null
		// native memory. Otherwise only pvarIndex[0] is wrapped and any further array elements are
		// ignored. The result pointer then sits in slot 1.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			(pvarIndex == null ?
				(new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12)) :
				(new com.inzoom.comjni.Variant(pvarIndex[0], true))
			),
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(48, args, StyleSheets.IID);

		jcw.Word.StyleSheet retObj = null;
		// The index slot is copied back into the caller's array. For example, with pvarIndex =
		// {v}, after the call pvarIndex[0] holds the variant as slot 0 holds it, not v.
		if (pvarIndex != null) { pvarIndex[0] = args[0].getVariant(); }
		retObj = StyleSheetJCW.getStyleSheetFromComPtr(args[1].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public jcw.Word.StyleSheet add(String name, int type, String bstrBaseStyle, int styleType)
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.StyleSheet returnVal = null;
		// The four inputs are in the order name (type 8, VT_BSTR), type (VT_I4), base style
		// (VT_BSTR) and style type (VT_I4), all built with false. The result slot comes fifth,
		// which is why it is read from args[4].
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(name, (short)8, false),
			new com.inzoom.comjni.Variant(type, (short)3, false),
			new com.inzoom.comjni.Variant(bstrBaseStyle, (short)8, false),
			new com.inzoom.comjni.Variant(styleType, (short)3, false),
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(52, args, StyleSheets.IID);

		jcw.Word.StyleSheet retObj = null;
		retObj = StyleSheetJCW.getStyleSheetFromComPtr(args[4].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

}
