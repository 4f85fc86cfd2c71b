/*
 * Gives Java access to one subdocument through COM. It can get its application, creator and
 * parent, get or set its locked flag, and get its range, name, path, has-file flag and level. It
 * can also delete, split and open it. Each member fills a Variant array (empty for delete) and
 * calls vtblCall with a constant and Subdocument.IID. Results are read back from their slots,
 * wrapped when they are interface pointers, and all slots are released. The static factories map a
 * zero pointer or a null IUnknown to null.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Document;
import jcw.Word.Subdocument;

public class SubdocumentJCW
	extends IDispatchJCW
	implements Subdocument, IDispatch
{

	// Convenience methods to safely convert between COM pointers and JCW object instances.

	public static Subdocument getSubdocumentFromComPtr(int comPtr, boolean checkGuid)
		throws com.inzoom.comjni.ComJniException
	{
		// A non-zero pointer is wrapped through the two-argument constructor, whose boolean goes
		// to super(comPtr, ownerOfComPtr). A zero pointer returns null.
		return (comPtr == 0) ? null : new SubdocumentJCW(comPtr, checkGuid);
	}

	public static Subdocument getSubdocumentFromComPtr(int comPtr)
		throws com.inzoom.comjni.ComJniException
	{
		return (comPtr == 0) ? null : new SubdocumentJCW(comPtr);
	}

	public static Subdocument getSubdocumentFromUnknown(IUnknown pUnknown)
		throws com.inzoom.comjni.ComJniException
	{
		return (pUnknown == null) ? null : new SubdocumentJCW(pUnknown);
	}


	public static Subdocument convertComPtrToSubdocument(int comPtr, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		// The middle true only selects the three-argument constructor, which forwards noGuid to
		// super with Subdocument.IID.
		return (comPtr == 0) ? null : new SubdocumentJCW(comPtr, true, noGuid);
	}

	protected SubdocumentJCW(int comPtr, boolean ownerOfComPtr)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, ownerOfComPtr);
	}
	protected SubdocumentJCW(int comPtr)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr,Subdocument.IID);
	}
	protected SubdocumentJCW(int comPtr, Guid interfaceGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, interfaceGuid);
	}
	protected SubdocumentJCW(IUnknown iUnknown)
		throws com.inzoom.comjni.ComJniException
	{
		super(iUnknown, Subdocument.IID);
	}
	protected SubdocumentJCW(IUnknown iUnknown, Guid interfaceGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(iUnknown, interfaceGuid);
	}
	protected SubdocumentJCW(int comPtr, boolean convert, boolean noGuid)
		throws com.inzoom.comjni.ComJniException
	{
		super(comPtr, Subdocument.IID, noGuid);
	}
	protected SubdocumentJCW(int comPtr, Guid interfaceGuid, boolean noGuid)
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

		// The vtblCall constants run from 28 to 76 in steps of 4, one for each member in
		// declaration order. Locked uses 40 to read and 44 to write, and the methods use 68 for
		// delete, 72 for split and 76 for open.
		vtblCall(28, args, Subdocument.IID);

		jcw.Word.Application retObj = null;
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

		vtblCall(32, args, Subdocument.IID);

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

		vtblCall(36, args, Subdocument.IID);

		com.inzoom.comjni.IDispatch retObj = null;
		retObj = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public boolean getLocked()
		throws com.inzoom.comjni.ComJniException
	{
		// The slot for a boolean result is built from false with true as the second argument, and
		// is read with getBoolean after the call.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(false, true)
		};

		vtblCall(40, args, Subdocument.IID);

		boolean retObj = false;
		retObj = args[0].getBoolean();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public void setLocked(boolean prop)
		throws com.inzoom.comjni.ComJniException
	{
		// The setter's only slot is an input built with false. Nothing is read back, so the loop
		// just releases it.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(prop, false)
		};

		vtblCall(44, args, Subdocument.IID);


		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

	}

	public jcw.Word.Range getRange()
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Range returnVal = null;
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(48, args, Subdocument.IID);

		jcw.Word.Range retObj = null;
		// The range pointer is detached and wrapped through RangeJCW, with false as the second
		// argument, as the other pointer results in this class are.
		retObj = RangeJCW.getRangeFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public String getName()
		throws com.inzoom.comjni.ComJniException
	{
		String returnVal = null;
		// Type code 8 is VT_BSTR, so the result slot is read back with getString. The path getter
		// below uses the same layout at constant 56.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, (short)8, true)
		};

		vtblCall(52, args, Subdocument.IID);

		String retObj = null;
		retObj = args[0].getString();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public String getPath()
		throws com.inzoom.comjni.ComJniException
	{
		String returnVal = null;
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, (short)8, true)
		};

		vtblCall(56, args, Subdocument.IID);

		String retObj = null;
		retObj = args[0].getString();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public boolean getHasFile()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(false, true)
		};

		vtblCall(60, args, Subdocument.IID);

		boolean retObj = false;
		retObj = args[0].getBoolean();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

	public int getLevel()
		throws com.inzoom.comjni.ComJniException
	{
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(0, (short)3, true)
		};

		// Level comes back in a VT_I4 slot and is returned as whatever int the call wrote.
		vtblCall(64, args, Subdocument.IID);

		int retObj = 0;
		retObj = args[0].getInt();

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}


	// member functions

	public void delete()
		throws com.inzoom.comjni.ComJniException
	{

		// Delete takes no arguments and returns nothing, so the array is empty and the release
		// loop below does nothing.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] { };

		vtblCall(68, args, Subdocument.IID);


		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

	}

	public void split(jcw.Word.Range range)
		throws com.inzoom.comjni.ComJniException
	{

		// The caller's Range wrapper is passed as a single input slot. There is no result slot, so
		// the call returns nothing.
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(range, false)
		};

		vtblCall(72, args, Subdocument.IID);


		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

	}

	public jcw.Word.Document open()
		throws com.inzoom.comjni.ComJniException
	{
		jcw.Word.Document returnVal = null;
		com.inzoom.comjni.Variant [] args = new com.inzoom.comjni.Variant[] {
			new com.inzoom.comjni.Variant(returnVal, true)
		};

		vtblCall(76, args, Subdocument.IID);

		jcw.Word.Document retObj = null;
		// The opened document's pointer is wrapped through the Document interface's static
		// factory, not a JCW class, in the same way the application getter uses Application.
		retObj = Document.getDocumentFromComPtr(args[0].detachUnknownPtr(), false);

		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}

		return retObj;
	}

}
