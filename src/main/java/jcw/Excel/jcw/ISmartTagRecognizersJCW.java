/*
 * Wraps a COM pointer to a collection of recognizers. It exposes its application, creator code,
 * parent, a count, indexed lookup of single recognizers, an enumerator object and a boolean
 * recognize switch. Factories produce a wrapper only for a nonzero pointer or non-null IUnknown
 * and return null otherwise. Accessors marshal through a Variant array and vtblCall against
 * ISmartTagRecognizers.IID, then read the output slot and release each Variant. The indexed
 * methods place the caller's index in slot 0 and the result in slot 1, and the returned items are
 * wrapped by SmartTagRecognizerJCW.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ISmartTagRecognizers;
import jcw.Excel.SmartTagRecognizer;

public class ISmartTagRecognizersJCW extends IDispatchJCW
	implements ISmartTagRecognizers, IDispatch {

	/**
	 * Passes the attach flag straight through without an interface id. The other constructors name
	 * ISmartTagRecognizers.IID or a given cast id.
	 */
	protected ISmartTagRecognizersJCW(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		super(xiPtr,xiAttachFlag);
	}


	protected ISmartTagRecognizersJCW(int xiPtr)
		throws ComJniException {
		super(xiPtr,ISmartTagRecognizers.IID);
	}


	protected ISmartTagRecognizersJCW(int xiPtr, Guid xiCastIID)
		throws ComJniException {
		super(xiPtr,xiCastIID);
	
	}


	protected ISmartTagRecognizersJCW(IUnknown xiIUnk)
	throws ComJniException {
		super(xiIUnk,ISmartTagRecognizers.IID);
	}


	protected ISmartTagRecognizersJCW(IUnknown xiIUnk, Guid xiCastIID)
	throws ComJniException {
		super(xiIUnk,xiCastIID);
	
	}


	protected ISmartTagRecognizersJCW(int xiPtr, boolean xiAttachFlag, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,ISmartTagRecognizers.IID,xiInxToCom);
	}


	protected ISmartTagRecognizersJCW(int xiPtr, Guid xiCastIID, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,xiCastIID,xiInxToCom);
	
	}


 

	/**
	 * Returns null instead of a wrapper when the pointer is zero. Every factory here treats an
	 * absent pointer the same way.
	 */
	public static ISmartTagRecognizers getISmartTagRecognizersFromComPtr(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		ISmartTagRecognizers aISmartTagRecognizers = null;
		if (xiPtr != 0)
			aISmartTagRecognizers = new ISmartTagRecognizersJCW(xiPtr,xiAttachFlag);
		return aISmartTagRecognizers;
	}

	public static ISmartTagRecognizers getISmartTagRecognizersFromComPtr(int xiPtr)
		throws ComJniException {
		ISmartTagRecognizers aISmartTagRecognizers = null;
		if (xiPtr != 0)
			aISmartTagRecognizers = new ISmartTagRecognizersJCW(xiPtr);
		return aISmartTagRecognizers;
	}

	public static ISmartTagRecognizers getISmartTagRecognizersFromUnknown(IUnknown xiUnknown)
		throws ComJniException {
		ISmartTagRecognizers aISmartTagRecognizers = null;
		if (xiUnknown != null)
			aISmartTagRecognizers = new ISmartTagRecognizersJCW(xiUnknown);
		return aISmartTagRecognizers;
	}


	/**
	 * Fixes the attach flag to true and forwards xiInxToCom to the base constructor.
	 */
	public static ISmartTagRecognizers convertComPtrToISmartTagRecognizers(int xiPtr, boolean xiInxToCom)
		throws ComJniException {
		ISmartTagRecognizers aISmartTagRecognizers = null;
		if (xiPtr != 0)
			aISmartTagRecognizers = new ISmartTagRecognizersJCW(xiPtr, true, xiInxToCom);
		return aISmartTagRecognizers;
	}


	// Methods for ISmartTagRecognizers
	
	public Application getApplication()
		throws ComJniException {

		Application aApplication = null;
 
		Variant[] lvargs = new Variant[1];
		// Output slot with flag true, filled by the call with an interface pointer.
		lvargs[0] = new Variant(aApplication,true);
 
		// The offset picks the interface method. This class uses 28 through 60 in steps of 4, and
		// each offset must stay matched to the interface layout.
		vtblCall( 28, lvargs, ISmartTagRecognizers.IID);
		
		// Detached before the release loop, then wrapped with attach flag false.
		aApplication = Application.getApplicationFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		// Each Variant is released only after the result has been pulled out of it.
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aApplication;
	}
 
	public int getCreator()
		throws ComJniException {

		int aCreator = 0;
 
		Variant[] lvargs = new Variant[1];
		// Type code 3 with an int placeholder; toInt reads back what the call stored.
		lvargs[0] = new Variant(aCreator,(short)3, true);
 
		vtblCall( 32, lvargs, ISmartTagRecognizers.IID);
		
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
 
		vtblCall( 36, lvargs, ISmartTagRecognizers.IID);
		
		aParent = IDispatchJCW.getIDispatchFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aParent;
	}
 
	public int getCount()
		throws ComJniException {

		int aCount = 0;
 
		Variant[] lvargs = new Variant[1];
		lvargs[0] = new Variant(aCount,(short)3, true);
 
		vtblCall( 40, lvargs, ISmartTagRecognizers.IID);
		
		// Unlike getCreator, the count is read with getInt rather than toInt.
		aCount = lvargs[0].getInt();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aCount;
	}
 
	public SmartTagRecognizer getItem(Variant xiOffset)
		throws ComJniException {

		SmartTagRecognizer aItem = null;
 
		Variant[] lvargs = new Variant[2];
		// createVTblVArg turns the caller's index Variant into the argument slot. Slot order
		// matters because the index must come before the output slot.
		lvargs[0] = createVTblVArg(xiOffset);
		lvargs[1] = new Variant(aItem,true);
 
		vtblCall( 44, lvargs, ISmartTagRecognizers.IID);
		
		// The returned pointer goes through SmartTagRecognizerJCW's factory, detached first and
		// wrapped with attach flag false.
		aItem = jcw.Excel.jcw.SmartTagRecognizerJCW.getSmartTagRecognizerFromComPtr(lvargs[1].detachUnknownPtr(), false);
 
		// The loop releases both slots, including the one built from xiOffset.
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aItem;
	}
 
	public SmartTagRecognizer get_Default(Variant xiOffset)
		throws ComJniException {

		SmartTagRecognizer a_Default = null;
 
		Variant[] lvargs = new Variant[2];
		// Same marshalling as getItem; only the offset differs, 48 instead of 44.
		lvargs[0] = createVTblVArg(xiOffset);
		lvargs[1] = new Variant(a_Default,true);
 
		vtblCall( 48, lvargs, ISmartTagRecognizers.IID);
		
		a_Default = jcw.Excel.jcw.SmartTagRecognizerJCW.getSmartTagRecognizerFromComPtr(lvargs[1].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return a_Default;
	}
 
	public com.inzoom.comjni.IUnknown get_NewEnum()
		throws ComJniException {

		com.inzoom.comjni.IUnknown a_NewEnum = null;
 
		Variant[] lvargs = new Variant[1];
		lvargs[0] = new Variant(a_NewEnum,true);
 
		vtblCall( 52, lvargs, ISmartTagRecognizers.IID);
		
		// The enumerator comes back as a plain IUnknown wrapper, not a typed collection.
		a_NewEnum = IUnknownJCW.getIUnknownFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return a_NewEnum;
	}
 
	public boolean getRecognize()
		throws ComJniException {

		boolean aRecognize = false;
 
		Variant[] lvargs = new Variant[1];
		// Boolean output slot read with getBoolean after the call.
		lvargs[0] = new Variant(aRecognize, true);
 
		vtblCall( 56, lvargs, ISmartTagRecognizers.IID);
		
		aRecognize = lvargs[0].getBoolean();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aRecognize;
	}
 
	public void setRecognize(boolean xiRecognize)
		throws ComJniException {

 
		Variant[] lvargs = new Variant[1];
		// Input-only slot with flag false; offset 60 pairs with the getter at 56.
		lvargs[0] = new Variant(xiRecognize, false);
 
		vtblCall( 60, lvargs, ISmartTagRecognizers.IID);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();
	}
}
