/*
 * Wraps one list level object reached through a COM interface pointer and exposes each of its
 * properties as a Java getter or setter. Static factories turn a raw pointer or an IUnknown into a
 * ListLevel, giving null for a zero pointer or a null object, and the protected constructors hand
 * the pointer, an interface ID and the release flag on to IDispatchJCW. Every property method
 * follows one pattern: build a Variant array, call vtblCall with a fixed offset and ListLevel.IID,
 * read the result out of the array, then release every Variant. Object-valued results are wrapped
 * by the matching factory with autoRelease false.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;
import jcw.Word.Font;
import jcw.Word.InlineShape;
import jcw.Word.ListLevel;

/**
 * Declares no fields, so each getter goes to the object through the inherited vtblCall every time
 * rather than returning a cached value.
 */
public class ListLevelJCW extends IDispatchJCW implements ListLevel, IDispatch
{
	//Get/Pass the right type of object from a pointer
    public static ListLevel getListLevelFromComPtr(int comPtr, boolean autoRelease) throws ComJniException
    {
        // A zero pointer means no object, so null comes back instead of a wrapper;
        // ListLevelsJCW.item relies on this overload, which uses the constructor that gives super
        // no interface ID.
        return (comPtr == 0) ? null : (ListLevel)new ListLevelJCW(comPtr, autoRelease);
    }

	public static ListLevel getListLevelFromComPtr(int comPtr) throws ComJniException
    {
        // Unlike the two-argument overload, this one goes through the constructor that supplies
        // ListLevel.IID.
        return (comPtr == 0) ? null : (ListLevel)new ListLevelJCW(comPtr);
    }

	public static ListLevel getListLevelFromUnknown(IUnknown obj) throws ComJniException
    {
        // A null IUnknown gives null; otherwise the wrapper is built against ListLevel.IID.
        return (obj == null) ? null : (ListLevel)new ListLevelJCW(obj);
    }

	public static ListLevel convertComPtrToListLevel(int comPtr, boolean autoRelease) throws ComJniException
    {
        // The literal true fills the ownerControl slot, which selects the three-argument
        // constructor that pairs ListLevel.IID with the caller's autoRelease.
        return (comPtr == 0) ? null : (ListLevel)new ListLevelJCW(comPtr, true, autoRelease);
    }

	protected ListLevelJCW(int comPtr, boolean autoRelease) throws ComJniException
	{
		super(comPtr, autoRelease);
	}

	protected ListLevelJCW(int comPtr) throws ComJniException
    {
        super(comPtr, ListLevel.IID);
    }

    protected ListLevelJCW(int comPtr, Guid iidCast) throws ComJniException
    {
        super(comPtr, iidCast);
    }

    protected ListLevelJCW(IUnknown obj) throws ComJniException
    {
        super(obj, ListLevel.IID);
    }

    protected ListLevelJCW(IUnknown obj, Guid iidCast) throws ComJniException
    {
        super(obj, iidCast);
    }

	protected ListLevelJCW(int comPtr, boolean ownerControl, boolean autoRelease) throws ComJniException
	{
    	super(comPtr, ListLevel.IID, autoRelease);
	}

    protected ListLevelJCW(int comPtr, Guid iidCast, boolean autoRelease) throws ComJniException
    {
        super(comPtr, iidCast, autoRelease);
    }
	
	//ListLevel implementation
	public int getIndex() throws ComJniException
	{
		// Getter pattern: the single Variant is created with the flag true and holds the result
		// once vtblCall returns, and getInt reads it out.
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		// Each property has its getter and setter at offsets 4 apart, and every call passes
		// ListLevel.IID along with the offset.
		vtblCall(28, comArgs, ListLevel.IID);
		int retVal = (int)comArgs[0].getInt();

		// The loop releases every Variant, including the one the result came from, so the value
		// has to be copied into retVal before it runs.
		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public String getNumberFormat() throws ComJniException
	{
		String str = (String)null;
		Variant comArgs[] = new Variant[1];

		// A null String seeds the result Variant with type code 8, the code every String argument
		// in this class uses, and getString reads the result back.
		comArgs[0] = new Variant(str, (short)8, true);
		vtblCall(32, comArgs, ListLevel.IID);
		String retVal = (String)comArgs[0].getString();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setNumberFormat(String val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		// Setter pattern: the value goes in a Variant built with false and nothing is read back;
		// offset 36 follows the getter's 32.
		comArgs[0] = new Variant(val, (short)8, false);
		vtblCall(36, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public int getTrailingCharacter() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		vtblCall(40, comArgs, ListLevel.IID);
		// Reads the result with toInt, as getNumberStyle and getAlignment do, while getIndex,
		// getStartAt, getCreator and getResetOnHigher use getInt.
		int retVal = (int)comArgs[0].toInt();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setTrailingCharacter(int val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		// The int type code 3 matches the one the getter uses at offset 40, so both directions of
		// the property use the same Variant type.
		comArgs[0] = new Variant(val, (short)3, false);
		vtblCall(44, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public int getNumberStyle() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		vtblCall(48, comArgs, ListLevel.IID);
		int retVal = (int)comArgs[0].toInt();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setNumberStyle(int val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, (short)3, false);
		vtblCall(52, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public float getNumberPosition() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		// Float values use the two-argument Variant constructor with no type code, and the float
		// literal 0.0f is what selects that overload.
		comArgs[0] = new Variant(0.0f, true);
		vtblCall(56, comArgs, ListLevel.IID);
		float retVal = (float)comArgs[0].getFloat();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setNumberPosition(float val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		// The setter builds the same float Variant with false where the getter used true, and
		// reads nothing back.
		comArgs[0] = new Variant(val, false);
		vtblCall(60, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public int getAlignment() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		vtblCall(64, comArgs, ListLevel.IID);
		int retVal = (int)comArgs[0].toInt();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setAlignment(int val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, (short)3, false);
		vtblCall(68, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public float getTextPosition() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0.0f, true);
		vtblCall(72, comArgs, ListLevel.IID);
		float retVal = (float)comArgs[0].getFloat();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setTextPosition(float val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, false);
		vtblCall(76, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public float getTabPosition() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0.0f, true);
		// Same float round trip as getNumberPosition and getTextPosition, at offset 80, with its
		// setter at 84.
		vtblCall(80, comArgs, ListLevel.IID);
		float retVal = (float)comArgs[0].getFloat();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setTabPosition(float val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, false);
		vtblCall(84, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public boolean getResetOnHigherOld() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		// This boolean property is seeded with false in its own Variant overload and read with
		// getBoolean; it is separate from getResetOnHigher, which takes an int at offsets 132 and
		// 136.
		comArgs[0] = new Variant(false, true);
		vtblCall(88, comArgs, ListLevel.IID);
		boolean retVal = (boolean)comArgs[0].getBoolean();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setResetOnHigherOld(boolean val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, false);
		vtblCall(92, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public int getStartAt() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		vtblCall(96, comArgs, ListLevel.IID);
		// The int from offset 96 is returned as is, and setStartAt passes any int through
		// unchanged, with no range check on the Java side.
		int retVal = (int)comArgs[0].getInt();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setStartAt(int val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, (short)3, false);
		vtblCall(100, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public String getLinkedStyle() throws ComJniException
	{
		String str = (String)null;
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(str, (short)8, true);
		// Same String round trip as getNumberFormat, at offset 104, with setLinkedStyle writing at
		// 108.
		vtblCall(104, comArgs, ListLevel.IID);
		String retVal = (String)comArgs[0].getString();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setLinkedStyle(String val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, (short)8, false);
		vtblCall(108, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public Font getFont() throws ComJniException
	{
		Font vObj = (Font)null;
		Variant comArgs[] = new Variant[1];

		// An object result starts as a null Font in a Variant built with true, so the result slot
		// has the Font type before the call.
		comArgs[0] = new Variant(vObj, true);
		vtblCall(112, comArgs, ListLevel.IID);
		// detachUnknownPtr takes the pointer out of the Variant before the release loop runs, and
		// Font.getFontFromComPtr wraps it with autoRelease false.
		Font retVal = Font.getFontFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setFont(Font val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		// The Font wrapper itself is placed in the input Variant; no raw pointer is taken from it
		// here.
		comArgs[0] = new Variant(val, false);
		vtblCall(116, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public Application getApplication() throws ComJniException
	{
		Application vObj = (Application)null;
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(vObj, true);
		vtblCall(120, comArgs, ListLevel.IID);
		// Same detach-and-wrap steps as getFont, using Application's own static factory.
		Application retVal = Application.getApplicationFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public int getCreator() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		vtblCall(124, comArgs, ListLevel.IID);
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
		vtblCall(128, comArgs, ListLevel.IID);
		// The parent's type is not narrowed: its pointer is wrapped as a plain IDispatch through
		// IDispatchJCW.getIDispatchFromComPtr, so callers get only that view of it.
		IDispatch retVal = IDispatchJCW.getIDispatchFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public int getResetOnHigher() throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(0, (short)3, true);
		// This int form of the reset setting uses offsets 132 and 136, apart from the boolean form
		// at 88 and 92.
		vtblCall(132, comArgs, ListLevel.IID);
		int retVal = (int)comArgs[0].getInt();

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public void setResetOnHigher(int val) throws ComJniException
	{
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(val, (short)3, false);
		vtblCall(136, comArgs, ListLevel.IID);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();
	}

	public InlineShape getPictureBullet() throws ComJniException
	{
		InlineShape vObj = (InlineShape)null;
		Variant comArgs[] = new Variant[1];

		comArgs[0] = new Variant(vObj, true);
		vtblCall(140, comArgs, ListLevel.IID);
		// Wrapped through InlineShapeJCW's factory rather than a static method on the interface,
		// unlike Font and Application.
		InlineShape retVal = InlineShapeJCW.getInlineShapeFromComPtr(comArgs[0].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

	public InlineShape applyPictureBullet(String fileName) throws ComJniException
	{
		InlineShape vObj = (InlineShape)null;
		Variant comArgs[] = new Variant[2];

		// The file name fills slot 0 as an input String with the flag false, so the result slot
		// has to be index 1.
		comArgs[0] = new Variant(fileName, (short)8, false);
		comArgs[1] = new Variant(vObj, true);
		vtblCall(144, comArgs, ListLevel.IID);
		// The result is read from index 1, not 0; the loop below then releases both Variants, the
		// input string as well as the result slot.
		InlineShape retVal = InlineShapeJCW.getInlineShapeFromComPtr(comArgs[1].detachUnknownPtr(), false);

		for (int i = 0; i < comArgs.length; i++)
			comArgs[i].release();

		return(retVal);
	}

};
