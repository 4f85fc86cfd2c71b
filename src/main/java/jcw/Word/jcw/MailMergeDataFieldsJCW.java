/*
 * Wraps a native MailMergeDataFields interface pointer as a Java object and forwards each property
 * read to it through vtblCall. Static factories turn a raw pointer or an IUnknown into a proxy,
 * and return null for a zero pointer or a null object. The constructors pass the pointer on to
 * IDispatchJCW, with or without the interface IID and an addref flag. Each accessor builds a
 * Variant array with its result slot last, makes one vtblCall at a fixed offset, reads the result
 * and then releases every Variant. Item hands back a MailMergeDataField proxy and writes the index
 * Variant back into the caller's array.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Application;

// IDispatch interface proxy

public class MailMergeDataFieldsJCW extends IDispatchJCW implements
	jcw.Word.MailMergeDataFields,
	com.inzoom.comjni.IDispatch
{
    /**
     * A zero pointer yields null rather than a proxy; otherwise the addref flag goes unchanged to
     * the IDispatchJCW constructor, and no IID is passed.
     */
    public static jcw.Word.MailMergeDataFields getMailMergeDataFieldsFromComPtr(
	int ptr, boolean addref) throws ComJniException
    {
	return ptr == 0 ? null : (jcw.Word.MailMergeDataFields) 
            new MailMergeDataFieldsJCW(ptr, addref);
    }

    /**
     * Unlike the two-argument form, this one hands the MailMergeDataFields IID to the base
     * constructor and takes no addref flag.
     */
    public static jcw.Word.MailMergeDataFields getMailMergeDataFieldsFromComPtr(
	int ptr) throws ComJniException
    {
	return ptr == 0 ? null : (jcw.Word.MailMergeDataFields) 
            new MailMergeDataFieldsJCW(ptr);
    }

    public static jcw.Word.MailMergeDataFields 
    getMailMergeDataFieldsFromUnknown(com.inzoom.comjni.IUnknown obj) 
    throws ComJniException
    {
	return obj == null ? null : (jcw.Word.MailMergeDataFields) 
            new MailMergeDataFieldsJCW(obj);
    }

    /**
     * Goes through the three-argument constructor with true in the middle parameter, so the base
     * receives both the IID and the caller's addref flag.
     */
    public static jcw.Word.MailMergeDataFields convertComPtrToMailMergeDataFields(
	int ptr, boolean addref)
    throws ComJniException
    {
	return ptr == 0 ? null : (jcw.Word.MailMergeDataFields) 
            new MailMergeDataFieldsJCW(ptr, true, addref);
    }

    protected MailMergeDataFieldsJCW(int ptr, boolean addref) 
    throws ComJniException 
    {
	super(ptr, addref);
    }

    protected MailMergeDataFieldsJCW(int ptr) 
    throws ComJniException 
    {
	super(ptr, jcw.Word.MailMergeDataFields.IID);
    }

    protected MailMergeDataFieldsJCW(int ptr, com.inzoom.util.Guid guid) 
    throws ComJniException 
    {
	super(ptr, guid);
    }

    protected MailMergeDataFieldsJCW(com.inzoom.comjni.IUnknown obj) 
    throws ComJniException 
    {
	super(obj, jcw.Word.MailMergeDataFields.IID);
    }

    protected MailMergeDataFieldsJCW(com.inzoom.comjni.IUnknown obj, com.inzoom.util.Guid guid) 
    throws ComJniException 
    {
	super(obj, guid);
    }

    /**
     * bVtomGuid is never read; the MailMergeDataFields IID is passed whatever its value.
     */
    protected MailMergeDataFieldsJCW(int ptr, boolean bVtomGuid, boolean addref) 
    throws ComJniException 
    {
	super(ptr, jcw.Word.MailMergeDataFields.IID, addref);
    }

    protected MailMergeDataFieldsJCW(int ptr, com.inzoom.util.Guid guid, boolean addref) 
    throws ComJniException 
    {
	super(ptr, guid, addref);
    }


// Interface methods
// MailMergeDataFields: Application
  public jcw.Word.Application getApplication() 
        throws ComJniException
    {
	jcw.Word.Application returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	// Offsets are fixed per member and rise by four in member order (28, 32, 36, 40, 44, 48 in
	// this class), so they must stay in step with the native interface's layout.
	vtblCall (28, v, jcw.Word.MailMergeDataFields.IID);

	// The pointer is detached from the Variant and wrapped with addref false, so no extra
	// reference is added; this has to happen before the release loop below.
	returnVal = Application.getApplicationFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataFields: Creator
  public int getCreator() 
        throws ComJniException
    {
	int returnVal = 0;

	// Type code 3 is paired with every int result in these proxies; the true flag marks the slot
	// that is read back after the call.
	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (32, v, jcw.Word.MailMergeDataFields.IID);

	returnVal = v[0].getInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataFields: Parent
  public com.inzoom.comjni.IDispatch getParent() 
        throws ComJniException
    {
	com.inzoom.comjni.IDispatch returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (36, v, jcw.Word.MailMergeDataFields.IID);

	returnVal = IDispatchJCW.getIDispatchFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataFields: get__NewEnum
  public com.inzoom.comjni.IUnknown get_NewEnum() 
        throws ComJniException
    {
	com.inzoom.comjni.IUnknown returnVal = null;

	Variant[] v = 
	{
		new Variant(returnVal, true)
	};

	vtblCall (40, v, jcw.Word.MailMergeDataFields.IID);

	// The enumerator comes back only as a plain IUnknown proxy; no typed wrapper is built for it.
	returnVal = com.inzoom.comjni.jcw.IUnknownJCW.getIUnknownFromComPtr(v[0].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataFields: Count
  public int getCount() 
        throws ComJniException
    {
	int returnVal = 0;

	Variant[] v = 
	{
		new Variant(returnVal, (short) 3, true)
	};

	vtblCall (44, v, jcw.Word.MailMergeDataFields.IID);

	returnVal = v[0].getInt();
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
// MailMergeDataFields: Item
  public jcw.Word.MailMergeDataField item(com.inzoom.comjni.Variant[] Index) 
        throws ComJniException
    {
	jcw.Word.MailMergeDataField returnVal = null;

	// A null Index is sent as a type-12 Variant over null memory, so an argument is still passed.
	// Otherwise Index[0] is copied into a write-back slot. Only element 0 is used, and an empty
	// non-null array throws in Java before any native call.
	Variant[] v = 
	{
            (Index == null) ?
                new Variant((NativeMemory) null, (short) 12) :
                new Variant(Index[0], true)
            ,
		new Variant(returnVal, true)
	};

	vtblCall (48, v, jcw.Word.MailMergeDataFields.IID);

	if (Index != null) {
	    // The index slot's value after the call replaces Index[0], so the caller's array reflects
	    // what the native side left there.
	    Index[0] = v[0].getVariant();
	}
	// The result is in v[1] because the index argument occupies v[0].
	returnVal = MailMergeDataFieldJCW.getMailMergeDataFieldFromComPtr(v[1].detachUnknownPtr(), false);
	for (int i = 0; i < v.length; i++)
	v[i].release();
	return returnVal;
    }
}
