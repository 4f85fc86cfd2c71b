/*
 * Wraps a COM interface pointer and exposes the smart-tag options it reaches: the owning
 * application, a creator code, the parent object, an int display setting and a boolean embed
 * setting. The static factories build a wrapper from a raw pointer or an existing IUnknown. Each
 * accessor then follows one fixed sequence. It fills a Variant array, calls vtblCall with a fixed
 * offset against ISmartTagOptions.IID, reads the result back and releases every Variant. The only
 * state the accessors share is the interface pointer held by the IDispatchJCW base.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ISmartTagOptions;

public class ISmartTagOptionsJCW extends IDispatchJCW
	implements ISmartTagOptions, IDispatch {

	/**
	 * Passes the pointer and attach flag to the base without any interface id. Most other
	 * constructors here supply ISmartTagOptions.IID or a caller-chosen cast id.
	 */
	protected ISmartTagOptionsJCW(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		super(xiPtr,xiAttachFlag);
	}


	protected ISmartTagOptionsJCW(int xiPtr)
		throws ComJniException {
		super(xiPtr,ISmartTagOptions.IID);
	}


	protected ISmartTagOptionsJCW(int xiPtr, Guid xiCastIID)
		throws ComJniException {
		super(xiPtr,xiCastIID);
	
	}


	protected ISmartTagOptionsJCW(IUnknown xiIUnk)
	throws ComJniException {
		super(xiIUnk,ISmartTagOptions.IID);
	}


	protected ISmartTagOptionsJCW(IUnknown xiIUnk, Guid xiCastIID)
	throws ComJniException {
		super(xiIUnk,xiCastIID);
	
	}


	protected ISmartTagOptionsJCW(int xiPtr, boolean xiAttachFlag, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,ISmartTagOptions.IID,xiInxToCom);
	}


	protected ISmartTagOptionsJCW(int xiPtr, Guid xiCastIID, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,xiCastIID,xiInxToCom);
	
	}


 

	/**
	 * Returns null instead of a wrapper when the pointer is zero, so callers must check the result
	 * before use. The other factories follow the same rule.
	 */
	public static ISmartTagOptions getISmartTagOptionsFromComPtr(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		ISmartTagOptions aISmartTagOptions = null;
		if (xiPtr != 0)
			aISmartTagOptions = new ISmartTagOptionsJCW(xiPtr,xiAttachFlag);
		return aISmartTagOptions;
	}

	public static ISmartTagOptions getISmartTagOptionsFromComPtr(int xiPtr)
		throws ComJniException {
		ISmartTagOptions aISmartTagOptions = null;
		if (xiPtr != 0)
			aISmartTagOptions = new ISmartTagOptionsJCW(xiPtr);
		return aISmartTagOptions;
	}

	/**
	 * A null IUnknown gives a null result rather than an exception.
	 */
	public static ISmartTagOptions getISmartTagOptionsFromUnknown(IUnknown xiUnknown)
		throws ComJniException {
		ISmartTagOptions aISmartTagOptions = null;
		if (xiUnknown != null)
			aISmartTagOptions = new ISmartTagOptionsJCW(xiUnknown);
		return aISmartTagOptions;
	}


	/**
	 * Always builds the wrapper with attach flag true and forwards xiInxToCom to the base
	 * constructor.
	 */
	public static ISmartTagOptions convertComPtrToISmartTagOptions(int xiPtr, boolean xiInxToCom)
		throws ComJniException {
		ISmartTagOptions aISmartTagOptions = null;
		if (xiPtr != 0)
			aISmartTagOptions = new ISmartTagOptionsJCW(xiPtr, true, xiInxToCom);
		return aISmartTagOptions;
	}


	// Methods for ISmartTagOptions
	
	public Application getApplication()
		throws ComJniException {

		Application aApplication = null;
 
		// Getters here reserve one slot with flag true, which is the value the call fills in.
		// Setters pass false and read nothing back.
		Variant[] lvargs = new Variant[1];
		lvargs[0] = new Variant(aApplication,true);
 
		// The offset alone picks the interface method. Accessors in this class use 28 through 52
		// in steps of 4, so each offset must stay matched to the interface layout.
		vtblCall( 28, lvargs, ISmartTagOptions.IID);
		
		// The pointer is detached from the Variant before the release loop runs, then wrapped with
		// attach flag false.
		aApplication = Application.getApplicationFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		// Each Variant is released only after its result has been read out, so the read must stay
		// above this loop.
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aApplication;
	}
 
	public int getCreator()
		throws ComJniException {

		int aCreator = 0;
 
		Variant[] lvargs = new Variant[1];
		// The slot carries type code 3 with an int placeholder, and toInt converts whatever the
		// call writes back.
		lvargs[0] = new Variant(aCreator,(short)3, true);
 
		vtblCall( 32, lvargs, ISmartTagOptions.IID);
		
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
 
		vtblCall( 36, lvargs, ISmartTagOptions.IID);
		
		// Same detach-then-wrap order as getApplication, but the result is exposed only as a
		// generic IDispatch.
		aParent = IDispatchJCW.getIDispatchFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aParent;
	}
 
	public int getDisplaySmartTags()
		throws ComJniException {

		int aDisplaySmartTags = 0;
 
		Variant[] lvargs = new Variant[1];
		lvargs[0] = new Variant(aDisplaySmartTags,(short)3, true);
 
		vtblCall( 40, lvargs, ISmartTagOptions.IID);
		
		aDisplaySmartTags = lvargs[0].toInt();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aDisplaySmartTags;
	}
 
	public void setDisplaySmartTags(int xiDisplaySmartTags)
		throws ComJniException {

 
		Variant[] lvargs = new Variant[1];
		// Input-only slot: flag false, and nothing is read back after the call.
		lvargs[0] = new Variant(xiDisplaySmartTags,(short)3,false);
 
		vtblCall( 44, lvargs, ISmartTagOptions.IID);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();
	}
 
	public boolean getEmbedSmartTags()
		throws ComJniException {

		boolean aEmbedSmartTags = false;
 
		Variant[] lvargs = new Variant[1];
		// Boolean getters pass no type code and read the result with getBoolean.
		lvargs[0] = new Variant(aEmbedSmartTags, true);
 
		vtblCall( 48, lvargs, ISmartTagOptions.IID);
		
		aEmbedSmartTags = lvargs[0].getBoolean();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aEmbedSmartTags;
	}
 
	public void setEmbedSmartTags(boolean xiEmbedSmartTags)
		throws ComJniException {

 
		Variant[] lvargs = new Variant[1];
		// Offset 52 is one step past the getter at 48, and that pair forms the embed setting's
		// get/set.
		lvargs[0] = new Variant(xiEmbedSmartTags, false);
 
		vtblCall( 52, lvargs, ISmartTagOptions.IID);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();
	}
}
