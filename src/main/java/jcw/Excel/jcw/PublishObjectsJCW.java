/*
 * Wraps a COM collection of publish objects and reaches it through late-bound invoke calls by
 * dispatch id. Property reads pass 2 as the third invoke argument; add, delete and publish pass 1.
 * Items, new entries from add and the enumerator come back as interface pointers that are detached
 * from the result Variant and wrapped by PublishObjectJCW or IUnknownJCW with addRef true. The six
 * add overloads all send the same seven-slot array, filled from the last parameter to the first,
 * pad the slots the caller does not supply with a no-param Variant, and release only the Variants
 * they created.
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
import jcw.Excel.PublishObject;
import jcw.Excel.PublishObjects;

public class PublishObjectsJCW extends IDispatchJCW implements PublishObjects, IDispatch
{
    /**
     * A zero pointer yields null; otherwise the pointer and addRef go to the base class with no
     * interface id.
     */
    public static PublishObjects getPublishObjectsFromComPtr(int comPtr, boolean addRef) throws ComJniException
	{
		if (comPtr != 0) return new PublishObjectsJCW(comPtr, addRef);
        return null;
	}
	
	public static PublishObjects getPublishObjectsFromComPtr(int comPtr) throws ComJniException
	{
		if (comPtr != 0) return new PublishObjectsJCW(comPtr);
        return null;
	}
	
	public static PublishObjects getPublishObjectsFromUnknown(IUnknown unknown) throws ComJniException
	{
		if (unknown != null) return new PublishObjectsJCW(unknown);
        return null;
	}
	
	public static PublishObjects convertComPtrToPublishObjects(int comPtr, boolean addRef) throws ComJniException
	{
		if (comPtr != 0) return new PublishObjectsJCW(comPtr, true, addRef);
        return null;
	}
	
	protected PublishObjectsJCW(int comPtr, boolean addRef) throws ComJniException
	{
		super(comPtr, addRef);
	}
	
	/**
	 * Binds under IDispatch.IID, as the other constructors here without a Guid do.
	 */
	protected PublishObjectsJCW(int comPtr) throws ComJniException
	{
		super(comPtr, IDispatch.IID);
	}
	
	protected PublishObjectsJCW(IUnknown unknown) throws ComJniException
	{
		super(unknown, IDispatch.IID);
	}
	
	protected PublishObjectsJCW(int comPtr, boolean cast, boolean addRef) throws ComJniException
	{
		super(comPtr, IDispatch.IID, addRef);
	}
	
	protected PublishObjectsJCW(int comPtr, Guid uuid, boolean addRef) throws ComJniException
	{
		super(comPtr, uuid, addRef);
	}
	
	@Override
	public Application getApplication() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
        Variant val = invoke(148, 1024, 2, dispArgs, null);  // DISPID_APPLICATION = 148
        // The returned pointer is detached before val is released and wrapped with addRef set to
        // true.
        Application ret = Application.convertComPtrToApplication(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public int getCreator() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
        Variant val = invoke(149, 1024, 2, dispArgs, null); // DISPID_CREATOR = 149
        // toInt converts the result Variant to an int before the Variant is released.
        int ret = val.toInt();
        val.release();
        return ret;
	}
	
	@Override
	public IDispatch getParent() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
        Variant val = invoke(150, 1024, 2, dispArgs, null); // DISPID_PARENT = 150
        IDispatch ret = IDispatchJCW.convertComPtrToIDispatch(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public PublishObject add(int sourceType, String filename) throws ComJniException
	{
		// A single no-param Variant fills every optional slot this overload does not take, slots 0
		// to 4.
		Variant unused = Variant.createNoParam();
        // The seven slots hold the parameters in reverse order: index 6 is sourceType, 5 filename,
        // 4 sheet, 3 linkSource, 2 htmlType, 1 divId and 0 title.
        Variant[] dispArgs = new Variant[7];
        dispArgs[0] = unused;
        dispArgs[1] = unused;
        dispArgs[2] = unused;
        dispArgs[3] = unused;
        dispArgs[4] = unused;
        dispArgs[5] = new Variant(filename, (short) 8, false);
        dispArgs[6] = new Variant(sourceType, (short) 3, false);
        
        // Called with 1 as the third argument, as delete and publish are, rather than the 2 used
        // by the property reads.
        Variant val = invoke(181, 1024, 1, dispArgs, null); // DISPID_ADD = 181
        for(int i = 0; i < dispArgs.length; i++)
        {
            dispArgs[i].release();
        }  
        // The result Variant val is not in dispArgs, so the pointer it carries is still there
        // after the argument release above.
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public PublishObject add(int sourceType, String filename, Variant sheet) throws ComJniException
	{
		Variant unused = Variant.createNoParam();
        Variant[] dispArgs = new Variant[7];
        dispArgs[0] = unused;
        dispArgs[1] = unused;
        dispArgs[2] = unused;
        dispArgs[3] = unused;
        // The caller's sheet goes into slot 4, the same position that each longer overload also
        // uses for it.
        dispArgs[4] = sheet;
        dispArgs[5] = new Variant(filename, (short) 8, false);
        dispArgs[6] = new Variant(sourceType, (short) 3, false);
        
        Variant val = invoke(181, 1024, 1, dispArgs, null); // DISPID_ADD = 181
        for(int i = 0; i < dispArgs.length; i++)
        {
            if (i != 4) // sheet stays the caller's
                dispArgs[i].release();
        }  
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public PublishObject add(int sourceType, String filename, Variant sheet, Variant linkSource) throws ComJniException
	{
		Variant unused = Variant.createNoParam();
        Variant[] dispArgs = new Variant[7];
        dispArgs[0] = unused;
        dispArgs[1] = unused;
        dispArgs[2] = unused;
        // linkSource sits in slot 3, just below sheet in slot 4, because the array runs from the
        // last parameter to the first.
        dispArgs[3] = linkSource;
        dispArgs[4] = sheet;
        dispArgs[5] = new Variant(filename, (short) 8, false);
        dispArgs[6] = new Variant(sourceType, (short) 3, false);
        
        Variant val = invoke(181, 1024, 1, dispArgs, null); // DISPID_ADD = 181
        for(int i = 0; i < dispArgs.length; i++)
        {
            if (i < 3 || i > 4) // slots 3 and 4 stay the caller's
                dispArgs[i].release();
        }  
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public PublishObject add(int sourceType, String filename, Variant sheet, Variant linkSource, Variant htmlType) throws ComJniException
	{
		Variant unused = Variant.createNoParam();
        Variant[] dispArgs = new Variant[7];
        dispArgs[0] = unused;
        dispArgs[1] = unused;
        // Each longer overload moves one more caller Variant into the slots counting down from 4,
        // here htmlType into slot 2, and leaves one fewer no-param slot.
        dispArgs[2] = htmlType;
        dispArgs[3] = linkSource;
        dispArgs[4] = sheet;
        dispArgs[5] = new Variant(filename, (short) 8, false);
        dispArgs[6] = new Variant(sourceType, (short) 3, false);
        
        Variant val = invoke(181, 1024, 1, dispArgs, null); // DISPID_ADD = 181
        for(int i = 0; i < dispArgs.length; i++)
        {
            if (i < 2 || i > 4) // slots 2 to 4 stay the caller's
                dispArgs[i].release();
        }  
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public PublishObject add(int sourceType, String filename, Variant sheet, Variant linkSource, Variant htmlType, Variant divId) throws ComJniException
	{
		// Only slot 0, for title, is still filled with the no-param Variant.
		Variant unused = Variant.createNoParam();
        Variant[] dispArgs = new Variant[7];
        dispArgs[0] = unused;
        dispArgs[1] = divId;
        dispArgs[2] = htmlType;
        dispArgs[3] = linkSource;
        dispArgs[4] = sheet;
        dispArgs[5] = new Variant(filename, (short) 8, false);
        dispArgs[6] = new Variant(sourceType, (short) 3, false);
        
        Variant val = invoke(181, 1024, 1, dispArgs, null); // DISPID_ADD = 181
        for(int i = 0; i < dispArgs.length; i++)
        {
            if (i < 1 || i > 4) // slots 1 to 4 stay the caller's
                dispArgs[i].release();
        }  
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}

	@Override
	public PublishObject add(int sourceType, String filename, Variant sheet, Variant linkSource, Variant htmlType, Variant divId, Variant title) throws ComJniException
	{
		// Every optional slot comes from the caller, so no no-param Variant is made.
		Variant[] dispArgs = new Variant[7];
        dispArgs[0] = title;
        dispArgs[1] = divId;
        dispArgs[2] = htmlType;
        dispArgs[3] = linkSource;
        dispArgs[4] = sheet;
        dispArgs[5] = new Variant(filename, (short) 8, false);
        dispArgs[6] = new Variant(sourceType, (short) 3, false);
        
        Variant val = invoke(181, 1024, 1, dispArgs, null); // DISPID_ADD = 181
        // Starts at 5 so that only the filename and sourceType Variants made here are released;
        // slots 0 to 4 stay with the caller.
        for(int i = 5; i < dispArgs.length; i++)
        {
            dispArgs[i].release();
        }  
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public int getCount() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
        Variant val = invoke(118, 1024, 2, dispArgs, null); // DISPID_COUNT = 118
        // getInt reads the count straight out of the result Variant before it is released.
        int ret = val.getInt();
        val.release();
        return ret;
	}
	
	@Override
	public PublishObject getItem(Variant index) throws ComJniException
	{
		Variant[] dispArgs = new Variant[1];
        // The caller's index Variant goes into the array as it is and is not released here, so the
        // caller still owns it.
        dispArgs[0] = index;
        Variant val = invoke(170, 1024, 2, dispArgs, null); // DISPID_ITEM = 170
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public PublishObject get_Default(Variant index) throws ComJniException
	{
		Variant[] dispArgs = new Variant[1];
        dispArgs[0] = index;
        // Same argument handling as getItem, sent to dispatch id 0 instead of 170.
        Variant val = invoke(0, 1024, 2, dispArgs, null); // DISPID_DEFAULT = 0
        PublishObject ret = PublishObjectJCW.convertComPtrToPublishObject(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public IUnknown get_NewEnum() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
        Variant val = invoke(-4, 1024, 2, dispArgs, null); // DISPID_NEW_ENUM = -4
        // The enumerator comes back as a bare IUnknown wrapper, detached from val and converted
        // with addRef true.
        IUnknown ret = IUnknownJCW.convertComPtrToIUnknown(val.detachUnknownPtr(), true);
        val.release();
        return ret;
	}
	
	@Override
	public void delete() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
        Variant val = invoke(117, 1024, 1, dispArgs, null); // DISPID_DELETE = 117
        // val is released only when invoke returned one; the result of this call is otherwise
        // discarded.
        if (val != null)
        {
            val.release();
        }
	}
	
	@Override
	public void publish() throws ComJniException
	{
		Variant[] dispArgs = new Variant[0];
        // Same shape as delete, with no arguments and the result discarded after release.
        Variant val = invoke(1895, 1024, 1, dispArgs, null); // DISPID_PUBLISH = 1895
        if(val != null)
        {
            val.release();
        }
	}
}
