/*
 * Wraps a collection of list levels behind a COM interface pointer, giving its count, an
 * enumerator, its application, creator and parent, and single levels by index. Factories and
 * constructors follow the ListLevelJCW pattern: a zero pointer or null object gives null, and each
 * wrapper is tied to ListLevels.IID or a given interface ID. Each member calls vtblCall with its
 * own offset and ListLevels.IID, reads the result from the Variant array and releases every
 * Variant. item hands the returned pointer to ListLevelJCW, so each level it gives back is a
 * ListLevelJCW wrapper with autoRelease false.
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
import jcw.Word.ListLevel;
import jcw.Word.ListLevels;

public class ListLevelsJCW extends IDispatchJCW implements ListLevels, IDispatch
{
	//Get/Pass the right type of object from a pointer
    public static ListLevels getListLevelsFromComPtr(int comPtr, boolean autoRelease) throws ComJniException
    {
        return (comPtr == 0) ? null : (ListLevels)new ListLevelsJCW(comPtr, autoRelease);
    }

	public static ListLevels getListLevelsFromComPtr(int comPtr) throws ComJniException
    {
        return (comPtr == 0) ? null : (ListLevels)new ListLevelsJCW(comPtr);
    }

	public static ListLevels getListLevelsFromUnknown(IUnknown obj) throws ComJniException
    {
        return (obj == null) ? null : (ListLevels)new ListLevelsJCW(obj);
    }

	public static ListLevels convertComPtrToListLevels(int comPtr, boolean autoRelease) throws ComJniException
    {
        // The literal true is the ownerControl argument and selects the constructor that pairs
        // ListLevels.IID with the caller's autoRelease.
        return (comPtr == 0) ? null : (ListLevels)new ListLevelsJCW(comPtr, true, autoRelease);
    }

	protected ListLevelsJCW(int comPtr, boolean autoRelease) throws ComJniException
	{
		super(comPtr, autoRelease);
	}

	protected ListLevelsJCW(int comPtr) throws ComJniException
    {
        super(comPtr, ListLevels.IID);
    }

    protected ListLevelsJCW(int comPtr, Guid iidCast) throws ComJniException
    {
        super(comPtr, iidCast);
    }

    protected ListLevelsJCW(IUnknown obj) throws ComJniException
    {
        super(obj, ListLevels.IID);
    }

    protected ListLevelsJCW(IUnknown obj, Guid iidCast) throws ComJniException
    {
        super(obj, iidCast);
    }

	protected ListLevelsJCW(int comPtr, boolean ownerControl, boolean autoRelease) throws ComJniException
	{
    	super(comPtr, ListLevels.IID, autoRelease);
	}

    protected ListLevelsJCW(int comPtr, Guid iidCast, boolean autoRelease) throws ComJniException
    {
        super(comPtr, iidCast, autoRelease);
    }
	
	//ListLevels implementation
	public IUnknown get_NewEnum() throws ComJniException
	{
		IUnknown vObj = (IUnknown)null;
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(vObj, true);
		vtblCall(28, comArgs, ListLevels.IID);
		// The enumerator comes back as a bare IUnknown wrapper from IUnknownJCW with autoRelease
		// false; this class does no iteration itself, so walking the levels means using that
		// object, or item together with getCount.
		IUnknown retVal = IUnknownJCW.getIUnknownFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public int getCount() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		// Offsets here start at 28 just as in ListLevelJCW, but every call is paired with
		// ListLevels.IID instead.
		vtblCall(32, comArgs, ListLevels.IID);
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
		vtblCall(36, comArgs, ListLevels.IID);
		Application retVal = Application.getApplicationFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public int getCreator() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		vtblCall(40, comArgs, ListLevels.IID);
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
		vtblCall(44, comArgs, ListLevels.IID);
		// The parent is wrapped as a plain IDispatch, with no narrowing to a specific interface.
		IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public ListLevel item(int index) throws ComJniException
	{
		ListLevel vObj = (ListLevel)null;
		Variant comArgs[] = new Variant[2];

		// The index goes into slot 0 as is, with no range check on the Java side, and the result
		// slot follows at index 1.
		comArgs[0] = new Variant(index, (short)3, false);
		comArgs[1] = new Variant(vObj, true);
		vtblCall(48, comArgs, ListLevels.IID);
		// A zero pointer in the result slot gives null through
		// ListLevelJCW.getListLevelFromComPtr, which also builds the wrapper without passing an
		// interface ID.
		ListLevel retVal = ListLevelJCW.getListLevelFromComPtr(comArgs[1].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

};
