/*
 * Wraps a COM interface pointer for a single recognizer and exposes its owning application,
 * creator code, parent, an enabled flag, and three string values: a program id, a default value
 * and a full name. Factories turn a nonzero pointer or non-null IUnknown into a wrapper and return
 * null otherwise. Every accessor builds a Variant array, calls vtblCall at a fixed offset against
 * ISmartTagRecognizer.IID, reads back the output slot and releases all Variants before returning.
 * Only the enabled flag can be written; the other values are read-only here.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ISmartTagRecognizer;

public class ISmartTagRecognizerJCW extends IDispatchJCW
	implements ISmartTagRecognizer, IDispatch {

	/**
	 * Forwards the attach flag without an interface id. The other constructors bind to
	 * ISmartTagRecognizer.IID or to a cast id given by the caller.
	 */
	protected ISmartTagRecognizerJCW(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		super(xiPtr,xiAttachFlag);
	}


	protected ISmartTagRecognizerJCW(int xiPtr)
		throws ComJniException {
		super(xiPtr,ISmartTagRecognizer.IID);
	}


	protected ISmartTagRecognizerJCW(int xiPtr, Guid xiCastIID)
		throws ComJniException {
		super(xiPtr,xiCastIID);
	
	}


	protected ISmartTagRecognizerJCW(IUnknown xiIUnk)
	throws ComJniException {
		super(xiIUnk,ISmartTagRecognizer.IID);
	}


	protected ISmartTagRecognizerJCW(IUnknown xiIUnk, Guid xiCastIID)
	throws ComJniException {
		super(xiIUnk,xiCastIID);
	
	}


	protected ISmartTagRecognizerJCW(int xiPtr, boolean xiAttachFlag, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,ISmartTagRecognizer.IID,xiInxToCom);
	}


	protected ISmartTagRecognizerJCW(int xiPtr, Guid xiCastIID, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,xiCastIID,xiInxToCom);
	
	}


 

	/**
	 * A zero pointer yields null, not a wrapper, so callers must test the result.
	 */
	public static ISmartTagRecognizer getISmartTagRecognizerFromComPtr(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		ISmartTagRecognizer aISmartTagRecognizer = null;
		if (xiPtr != 0)
			aISmartTagRecognizer = new ISmartTagRecognizerJCW(xiPtr,xiAttachFlag);
		return aISmartTagRecognizer;
	}

	public static ISmartTagRecognizer getISmartTagRecognizerFromComPtr(int xiPtr)
		throws ComJniException {
		ISmartTagRecognizer aISmartTagRecognizer = null;
		if (xiPtr != 0)
			aISmartTagRecognizer = new ISmartTagRecognizerJCW(xiPtr);
		return aISmartTagRecognizer;
	}

	public static ISmartTagRecognizer getISmartTagRecognizerFromUnknown(IUnknown xiUnknown)
		throws ComJniException {
		ISmartTagRecognizer aISmartTagRecognizer = null;
		if (xiUnknown != null)
			aISmartTagRecognizer = new ISmartTagRecognizerJCW(xiUnknown);
		return aISmartTagRecognizer;
	}


	/**
	 * Always passes attach flag true along with xiInxToCom to the three-argument constructor.
	 */
	public static ISmartTagRecognizer convertComPtrToISmartTagRecognizer(int xiPtr, boolean xiInxToCom)
		throws ComJniException {
		ISmartTagRecognizer aISmartTagRecognizer = null;
		if (xiPtr != 0)
			aISmartTagRecognizer = new ISmartTagRecognizerJCW(xiPtr, true, xiInxToCom);
		return aISmartTagRecognizer;
	}


	// Methods for ISmartTagRecognizer
	
	public Application getApplication()
		throws ComJniException {

		Application aApplication = null;
 
		Variant[] lvargs = new Variant[1];
		// The output slot starts empty with flag true. The call writes the interface pointer into
		// it.
		lvargs[0] = new Variant(aApplication,true);
 
		// The offset selects the method. In this class they run 28 to 56 in steps of 4, one per
		// accessor, and each must match the interface layout.
		vtblCall( 28, lvargs, ISmartTagRecognizer.IID);
		
		// The pointer is detached before the release loop so that the loop does not take it with
		// the Variant. It is then wrapped with attach flag false.
		aApplication = Application.getApplicationFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		// The release loop must run after the result is read, because the value lives in the
		// Variant until then.
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aApplication;
	}
 
	public int getCreator()
		throws ComJniException {

		int aCreator = 0;
 
		Variant[] lvargs = new Variant[1];
		// Type code 3 with an int placeholder; toInt reads the value back after the call.
		lvargs[0] = new Variant(aCreator,(short)3, true);
 
		vtblCall( 32, lvargs, ISmartTagRecognizer.IID);
		
		aCreator = lvargs[0].toInt();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aCreator;
	}
 
	public IDispatch getParent()
		throws ComJniException {

		IDispatch aParent = null;
 
		Variant[] lvargs = new Variant[1];
		lvargs[0] = new Variant(aParent,true);
 
		vtblCall( 36, lvargs, ISmartTagRecognizer.IID);
		
		aParent = IDispatchJCW.getIDispatchFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aParent;
	}
 
	public boolean getEnabled()
		throws ComJniException {

		boolean aEnabled = false;
 
		Variant[] lvargs = new Variant[1];
		// Boolean output slot with flag true; getBoolean extracts the result after the call.
		lvargs[0] = new Variant(aEnabled, true);
 
		vtblCall( 40, lvargs, ISmartTagRecognizer.IID);
		
		aEnabled = lvargs[0].getBoolean();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aEnabled;
	}
 
	public void setEnabled(boolean xiEnabled)
		throws ComJniException {

 
		Variant[] lvargs = new Variant[1];
		// Setter slot: flag false means the value only goes in and nothing is read back.
		lvargs[0] = new Variant(xiEnabled, false);
 
		vtblCall( 44, lvargs, ISmartTagRecognizer.IID);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();
	}
 
	public String getProgID()
		throws ComJniException {

		String aProgID = null;
 
		Variant[] lvargs = new Variant[1];
		// String getters pass a null String with type code 8 and flag true, then read the result
		// with getString.
		lvargs[0] = new Variant(aProgID, (short)8, true);
 
		vtblCall( 48, lvargs, ISmartTagRecognizer.IID);
		
		aProgID = lvargs[0].getString();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aProgID;
	}
 
	public String get_Default()
		throws ComJniException {

		String a_Default = null;
 
		Variant[] lvargs = new Variant[1];
		// Same string pattern as getProgID but at offset 52, so the two differ only by offset.
		lvargs[0] = new Variant(a_Default,(short)8, true);
 
		vtblCall( 52, lvargs, ISmartTagRecognizer.IID);
		
		a_Default = lvargs[0].getString();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return a_Default;
	}
 
	public String getFullName()
		throws ComJniException {

		String aFullName = null;
 
		Variant[] lvargs = new Variant[1];
		// The last accessor, at offset 56. Any new method placed after it in the interface would
		// need the next offset.
		lvargs[0] = new Variant(aFullName, (short)8, true);
 
		vtblCall( 56, lvargs, ISmartTagRecognizer.IID);
		
		aFullName = lvargs[0].getString();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aFullName;
	}
}
