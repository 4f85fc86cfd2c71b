/*
 * Wraps a COM pointer to a collection of smart tags. It exposes its application, creator code,
 * parent, a count, indexed lookup, an enumerator object and an add operation that takes a name.
 * Factories build a wrapper only for a nonzero pointer or non-null IUnknown and otherwise return
 * null. Each accessor fills a Variant array, calls vtblCall at a fixed offset against
 * ISmartTags.IID, reads the output slot and releases every Variant. Both add and indexed lookup
 * return items wrapped through SmartTagJCW, with the input in slot 0 and the result in slot 1.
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
import jcw.Excel.ISmartTags;
import jcw.Excel.SmartTag;

public class ISmartTagsJCW extends IDispatchJCW
	implements ISmartTags, IDispatch {

	/**
	 * Hands the attach flag to the base without an interface id. The other constructors bind to
	 * ISmartTags.IID or to a cast id.
	 */
	protected ISmartTagsJCW(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		super(xiPtr,xiAttachFlag);
	}


	protected ISmartTagsJCW(int xiPtr)
		throws ComJniException {
		super(xiPtr,ISmartTags.IID);
	}


	protected ISmartTagsJCW(int xiPtr, Guid xiCastIID)
		throws ComJniException {
		super(xiPtr,xiCastIID);
	
	}


	protected ISmartTagsJCW(IUnknown xiIUnk)
	throws ComJniException {
		super(xiIUnk,ISmartTags.IID);
	}


	protected ISmartTagsJCW(IUnknown xiIUnk, Guid xiCastIID)
	throws ComJniException {
		super(xiIUnk,xiCastIID);
	
	}


	protected ISmartTagsJCW(int xiPtr, boolean xiAttachFlag, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,ISmartTags.IID,xiInxToCom);
	}


	protected ISmartTagsJCW(int xiPtr, Guid xiCastIID, boolean xiInxToCom)
		throws ComJniException {
		super(xiPtr,xiCastIID,xiInxToCom);
	
	}


 

	/**
	 * A zero pointer produces null rather than a wrapper, and callers must check for it.
	 */
	public static ISmartTags getISmartTagsFromComPtr(int xiPtr, boolean xiAttachFlag)
		throws ComJniException {
		ISmartTags aISmartTags = null;
		if (xiPtr != 0)
			aISmartTags = new ISmartTagsJCW(xiPtr,xiAttachFlag);
		return aISmartTags;
	}

	public static ISmartTags getISmartTagsFromComPtr(int xiPtr)
		throws ComJniException {
		ISmartTags aISmartTags = null;
		if (xiPtr != 0)
			aISmartTags = new ISmartTagsJCW(xiPtr);
		return aISmartTags;
	}

	public static ISmartTags getISmartTagsFromUnknown(IUnknown xiUnknown)
		throws ComJniException {
		ISmartTags aISmartTags = null;
		if (xiUnknown != null)
			aISmartTags = new ISmartTagsJCW(xiUnknown);
		return aISmartTags;
	}


	/**
	 * Always uses attach flag true and passes xiInxToCom to the base constructor.
	 */
	public static ISmartTags convertComPtrToISmartTags(int xiPtr, boolean xiInxToCom)
		throws ComJniException {
		ISmartTags aISmartTags = null;
		if (xiPtr != 0)
			aISmartTags = new ISmartTagsJCW(xiPtr, true, xiInxToCom);
		return aISmartTags;
	}


	// Methods for ISmartTags
	
	public Application getApplication()
		throws ComJniException {

		Application aApplication = null;
 
		Variant[] lvargs = new Variant[1];
		// One output slot with flag true, which the call fills with an interface pointer.
		lvargs[0] = new Variant(aApplication,true);
 
		// The offset alone selects the method. In this class the offsets run 28 to 52 in steps of
		// 4 and must match the interface layout.
		vtblCall( 28, lvargs, ISmartTags.IID);
		
		// Detached from the Variant before the release loop, then wrapped with attach flag false.
		aApplication = Application.getApplicationFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		// Release comes only after the result has been read out of the array.
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aApplication;
	}
 
	public int getCreator()
		throws ComJniException {

		int aCreator = 0;
 
		Variant[] lvargs = new Variant[1];
		// Type code 3 with an int placeholder; toInt converts the value the call writes back.
		lvargs[0] = new Variant(aCreator,(short)3, true);
 
		vtblCall( 32, lvargs, ISmartTags.IID);
		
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
 
		vtblCall( 36, lvargs, ISmartTags.IID);
		
		aParent = IDispatchJCW.getIDispatchFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aParent;
	}
 
	public SmartTag add(String xiName)
		throws ComJniException {

		SmartTag aSmartTag = null;
 
		Variant[] lvargs = new Variant[2];
		// The name goes in slot 0 with type code 8 and flag false, so it is input only. Slot 1
		// receives the new tag.
		lvargs[0] = new Variant(xiName, (short)8,false);
		lvargs[1] = new Variant(aSmartTag,true);
 
		vtblCall( 40, lvargs, ISmartTags.IID);
		
		// The new tag's pointer is detached, then wrapped by SmartTagJCW with attach flag false.
		aSmartTag = jcw.Excel.jcw.SmartTagJCW.getSmartTagFromComPtr(lvargs[1].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aSmartTag;
	}
 
	public int getCount()
		throws ComJniException {

		int aCount = 0;
 
		Variant[] lvargs = new Variant[1];
		lvargs[0] = new Variant(aCount,(short)3, true);
 
		vtblCall( 44, lvargs, ISmartTags.IID);
		
		// The count is read with getInt, whereas getCreator uses toInt.
		aCount = lvargs[0].getInt();
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return aCount;
	}
 
	public SmartTag get_Default(Variant xiOffset)
		throws ComJniException {

		SmartTag a_Default = null;
 
		Variant[] lvargs = new Variant[2];
		// createVTblVArg converts the caller's index into the argument slot, which must precede
		// the output slot.
		lvargs[0] = createVTblVArg(xiOffset);
		lvargs[1] = new Variant(a_Default,true);
 
		vtblCall( 48, lvargs, ISmartTags.IID);
		
		a_Default = jcw.Excel.jcw.SmartTagJCW.getSmartTagFromComPtr(lvargs[1].detachUnknownPtr(), false);
 
		// Releases both slots, the output and the one built from xiOffset.
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return a_Default;
	}
 
	public com.inzoom.comjni.IUnknown get_NewEnum()
		throws ComJniException {

		com.inzoom.comjni.IUnknown a_NewEnum = null;
 
		Variant[] lvargs = new Variant[1];
		lvargs[0] = new Variant(a_NewEnum,true);
 
		vtblCall( 52, lvargs, ISmartTags.IID);
		
		// The enumerator is returned as a plain IUnknown wrapper, not as a typed collection.
		a_NewEnum = IUnknownJCW.getIUnknownFromComPtr(lvargs[0].detachUnknownPtr(), false);
 
		for(int i=0;i< lvargs.length; i++)
			lvargs[i].release();

		return a_NewEnum;
	}
}
