/*
 * Wraps a collection of paragraphs behind a COM interface pointer, with the same members and
 * vtblCall offsets as ListLevelsJCW but calling through ListParagraphs.IID. Factories turn a raw
 * pointer or an IUnknown into a wrapper, giving null for a zero pointer or a null object. Each
 * method fills a Variant array, calls vtblCall, copies the result out and then releases every
 * Variant. item returns paragraphs wrapped by ParagraphJCW with autoRelease false, and get_NewEnum
 * returns a plain IUnknown for enumeration.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.ListParagraphs;
import jcw.Word.Paragraph;

public class ListParagraphsJCW extends IDispatchJCW implements ListParagraphs, IDispatch
{
	//Get/Pass the right type of object from a pointer
    public static ListParagraphs getListParagraphsFromComPtr(int comPtr, boolean autoRelease) throws ComJniException
    {
        // The two-argument form hands autoRelease to the constructor that passes no interface ID;
        // the one-argument form below uses ListParagraphs.IID.
        return (comPtr == 0) ? null : (ListParagraphs)new ListParagraphsJCW(comPtr, autoRelease);
    }

	public static ListParagraphs getListParagraphsFromComPtr(int comPtr) throws ComJniException
    {
        return (comPtr == 0) ? null : (ListParagraphs)new ListParagraphsJCW(comPtr);
    }

	public static ListParagraphs getListParagraphsFromUnknown(IUnknown obj) throws ComJniException
    {
        return (obj == null) ? null : (ListParagraphs)new ListParagraphsJCW(obj);
    }

	public static ListParagraphs convertComPtrToListParagraphs(int comPtr, boolean autoRelease) throws ComJniException
    {
        // The literal true is the ownerControl argument and selects the constructor that pairs
        // ListParagraphs.IID with the caller's autoRelease.
        return (comPtr == 0) ? null : (ListParagraphs)new ListParagraphsJCW(comPtr, true, autoRelease);
    }

	protected ListParagraphsJCW(int comPtr, boolean autoRelease) throws ComJniException
	{
		super(comPtr, autoRelease);
	}

	protected ListParagraphsJCW(int comPtr) throws ComJniException
    {
        super(comPtr, ListParagraphs.IID);
    }

    protected ListParagraphsJCW(int comPtr, Guid iidCast) throws ComJniException
    {
        super(comPtr, iidCast);
    }

    protected ListParagraphsJCW(IUnknown obj) throws ComJniException
    {
        super(obj, ListParagraphs.IID);
    }

    protected ListParagraphsJCW(IUnknown obj, Guid iidCast) throws ComJniException
    {
        super(obj, iidCast);
    }

	protected ListParagraphsJCW(int comPtr, boolean ownerControl, boolean autoRelease) throws ComJniException
	{
    	super(comPtr, ListParagraphs.IID, autoRelease);
	}

    protected ListParagraphsJCW(int comPtr, Guid iidCast, boolean autoRelease) throws ComJniException
    {
        super(comPtr, iidCast, autoRelease);
    }
	
	//ListParagraphs implementation
	public IUnknown get_NewEnum() throws ComJniException
	{
		IUnknown vObj = (IUnknown)null;
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(vObj, true);
		vtblCall(28, comArgs, ListParagraphs.IID);
		// The enumerator is wrapped by IUnknownJCW with autoRelease false and is returned without
		// any iteration done here.
		IUnknown retVal = IUnknownJCW.getIUnknownFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public int getCount() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		// Same offset 32 as the count in ListLevelsJCW, but paired with ListParagraphs.IID; the
		// count is read with getInt before the release loop.
		vtblCall(32, comArgs, ListParagraphs.IID);
		int retVal = (int)comArgs[0].getInt();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public Application getApplication() throws ComJniException
	{
		Application vObj = (Application)null;
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(vObj, true);
		vtblCall(36, comArgs, ListParagraphs.IID);
		// detachUnknownPtr takes the pointer out of the result Variant before the loop releases
		// it, and Application's factory wraps it.
		Application retVal = Application.getApplicationFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public int getCreator() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		vtblCall(40, comArgs, ListParagraphs.IID);
		int retVal = (int)comArgs[0].getInt();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public IDispatch getParent() throws ComJniException
	{
		IDispatch vObj = (IDispatch)null;
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(vObj, true);
		vtblCall(44, comArgs, ListParagraphs.IID);
		// The parent comes back only as a plain IDispatch wrapper, however specific the parent's
		// own type is.
		IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public Paragraph item(int index) throws ComJniException
	{
		Paragraph vObj = (Paragraph)null;
		Variant comArgs[] = new Variant[2];

		// The index is passed unchanged in slot 0, so the result has to be read from slot 1.
		comArgs[0] = new Variant(index, (short)3, false);
		comArgs[1] = new Variant(vObj, true);
		vtblCall(48, comArgs, ListParagraphs.IID);
		// The paragraph pointer is wrapped by ParagraphJCW with autoRelease false, then both
		// Variants are released by the loop below.
		Paragraph retVal = ParagraphJCW.getParagraphFromComPtr(comArgs[1].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

};
