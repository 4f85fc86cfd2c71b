/*
 * Exposes a COM styles collection as a Java Styles object: its application, creator, parent,
 * enumerator, count, indexed items and added styles. Each method puts its arguments and a result
 * slot into a Variant array and calls vtblCall with a fixed constant and Styles.IID. It turns the
 * result into an int or a wrapper and then releases all the slots. Both add overloads use constant
 * 52 with the same three-slot layout, differing only in what fills the second slot.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Styles;

public class StylesJCW
	extends IDispatchJCW
	implements Styles, IDispatch
{

	// Convenience methods to safely convert between COM pointers and JCW object instances.

	public static Styles getStylesFromComPtr(int comPtr, boolean checkGuid)
		throws com.inzoom.comjni.ComJniException
	{
		// A zero comPtr returns null. Any other value builds a wrapper through the constructor
		// that hands the boolean to super(comPtr, ownerOfComPtr).
		return (comPtr == 0) ? null : new StylesJCW(comPtr, checkGuid);
	}

	public static Styles getStylesFromComPtr(int comPtr)
		throws com.inzoom.comjni.ComJniException
	{
		return (comPtr == 0) ? null : new StylesJCW(comPtr);
	}

	public static Styles getStylesFromUnknown(IUnknown pUnknown)
		throws com.inzoom.comjni.ComJniException
	{
		// A null IUnknown gives null. Otherwise the wrapper is bound to the given IUnknown under
		// Styles.IID.
		return (pUnknown == null) ? null : new StylesJCW(pUnknown);
	}


	public static Styles convertComPtrToStyles(int comPtr, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		return (comPtr == 0) ? null : new StylesJCW(comPtr, true, noGuid);
	}

	protected StylesJCW(int comPtr, boolean ownerOfComPtr)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, ownerOfComPtr);
	}
	protected StylesJCW(int comPtr)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr,Styles.IID);
	}
	protected StylesJCW(int comPtr, Guid interfaceGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, interfaceGuid);
	}
	protected StylesJCW(IUnknown iUnknown)
		throws com.inzoom.comjni.ComJniException
	{
		super(iUnknown, Styles.IID);
	}
	protected StylesJCW(IUnknown iUnknown, Guid interfaceGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(iUnknown, interfaceGuid);
	}
	protected StylesJCW(int comPtr, boolean convert, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, Styles.IID, noGuid);
	}
	protected StylesJCW(int comPtr, Guid interfaceGuid, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, interfaceGuid, noGuid);
	}

	// properties

	public jcw.Word.Application getApplication()
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Application returnVal = null;
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		// The constants here match those in the StyleSheets wrapper's accessors one for one: 28,
		// 32, 36, 40, 44, 48 and 52, each step adding 4.
		vtblCall(28, args, Styles.IID);

		jcw.Word.Application retObj = null;
		// The result pointer is detached from slot 0 before wrapping, and the loop below then
		// releases that slot along with the rest.
		retObj = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public int getCreator()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(0, (short)3, true)
		};

		vtblCall(32, args, Styles.IID);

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

		vtblCall(36, args, Styles.IID);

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

		vtblCall(40, args, Styles.IID);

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
		// The count comes back in a VT_I4 (code 3) slot built with true. A zero returned by the
		// call is passed on unchanged.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(0, (short)3, true)
		};

		vtblCall(44, args, Styles.IID);

		int retObj = 0;
		retObj = args[0].getInt();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public jcw.Word.Style item(com.inzoom.comjni.Variant [] pvarIndex)
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Style returnVal = null;
		// When pvarIndex is null, a VT_VARIANT (code 12) slot over null native memory takes the
		// index's place so that the result still sits at args[1]. Otherwise the wrapper for
		// pvarIndex[0] is passed.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			(pvarIndex == null ?
				(new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12)) :
				(new com.inzoom.comjni.Variant(pvarIndex[0], true))
			),
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(48, args, Styles.IID);

		jcw.Word.Style retObj = null;
		// Only a caller that passed an array gets the index slot's value written back into element
		// 0.
		if (pvarIndex != null) { pvarIndex[0] = args[0].getVariant(); }
		retObj = StyleJCW.getStyleFromComPtr(args[1].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public jcw.Word.Style add(String name)
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Style returnVal = null;
		// The name goes in as a VT_BSTR input. The second slot holds the value from
		// Variant.createNoParam() in place of a type argument, so this call has the same three
		// slots as the two-argument overload.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(name, (short)8, false),
			new com.inzoom.comjni.Variant(com.inzoom.comjni.Variant.createNoParam(), true),
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(52, args, Styles.IID);

		jcw.Word.Style retObj = null;
		// The result is in the third slot because both add overloads put name and type ahead of
		// it.
		retObj = StyleJCW.getStyleFromComPtr(args[2].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public jcw.Word.Style add(String name, com.inzoom.comjni.Variant [] pvarType)
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Style returnVal = null;
		// A null pvarType becomes a VT_VARIANT slot over null memory, the same substitution item
		// makes. A non-null array passes only its first element.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(name, (short)8, false),
			(pvarType == null ?
				(new com.inzoom.comjni.Variant((com.inzoom.comjni.NativeMemory)null, (short)12)) :
				(new com.inzoom.comjni.Variant(pvarType[0], true))
			),
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(52, args, Styles.IID);

		jcw.Word.Style retObj = null;
		// The type slot is copied back into pvarType[0] before the result is wrapped, which gives
		// the caller the value as the call left it.
		if (pvarType != null) { pvarType[0] = args[1].getVariant(); }
		retObj = StyleJCW.getStyleFromComPtr(args[2].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

}
