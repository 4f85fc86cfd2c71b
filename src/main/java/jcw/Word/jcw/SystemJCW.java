/*
 * Exposes Word's System object to Java by wrapping a COM interface pointer in typed getters,
 * setters and methods. The factories and constructors bind a raw pointer or an IUnknown to
 * jcw.Word.System.IID or a supplied Guid, and a zero pointer or null IUnknown yields null. Each
 * member packs its inputs, plus an output slot when it returns a value, into a Variant array,
 * calls vtblCall at a fixed slot, and reads the result by array index. It then releases every
 * Variant. Optional arguments are passed through one-element Variant arrays that double as return
 * holders.
 */
package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.NativeMemory;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Application;

public class SystemJCW extends IDispatchJCW implements jcw.Word.System, IDispatch {

	/**
	 * The flag goes straight to the base constructor without an IID; the single-argument overload
	 * instead binds jcw.Word.System.IID.
	 */
	static public jcw.Word.System getSystemFromComPtr(int comPtr, boolean flag) throws ComJniException {
		return comPtr == 0 ? null : new SystemJCW(comPtr, flag);
	}

	static public jcw.Word.System getSystemFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new SystemJCW(comPtr);
	}

	static public jcw.Word.System getSystemFromUnknown(IUnknown unknown) throws ComJniException {
		return unknown == null ? null : new SystemJCW(unknown);
	}

	static public jcw.Word.System convertComPtrToSystem(int comPtr, boolean flag) throws ComJniException {
		// The true argument only picks the three-argument constructor, whose convert parameter is
		// never read; binding uses jcw.Word.System.IID and the caller's flag.
		return comPtr == 0 ? null : new SystemJCW(comPtr, true, flag);
	}

	protected SystemJCW(final int comPtr, final boolean flag) throws ComJniException
	{
		super(comPtr, flag);
	}

	protected SystemJCW(final int comPtr) throws ComJniException
	{
		super(comPtr, jcw.Word.System.IID);
	}

	protected SystemJCW(final int comPtr, final Guid guid) throws ComJniException
	{
		super(comPtr, guid);
	}

	protected SystemJCW(final IUnknown unknown) throws ComJniException
	{
		super(unknown, jcw.Word.System.IID);
	}

	protected SystemJCW(final IUnknown unknown, final Guid guid) throws ComJniException
	{
		super(unknown, guid);
	}

	protected SystemJCW(final int comPtr, final boolean convert, final boolean flag) throws ComJniException
	{
		super(comPtr, jcw.Word.System.IID, flag);
	}

	protected SystemJCW(final int comPtr, final Guid guid, final boolean flag) throws ComJniException
	{
		super(comPtr, guid, flag);
	}

	public Application getApplication() throws ComJniException
	{
		Application retVal = (Application) null;
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(28, args, jcw.Word.System.IID);
		// The pointer is detached and wrapped as an Application with flag false while the output
		// Variant is still alive; the release loop runs only afterwards.
		retVal = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getCreator() throws ComJniException
	{
		int retVal = 0;
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(32, args, jcw.Word.System.IID);
		retVal = args[0].getInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public IDispatch getParent() throws ComJniException
	{
		IDispatch retVal = (IDispatch) null;
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(36, args, jcw.Word.System.IID);
		// The parent is wrapped by IDispatchJCW as a generic dispatch object, not as a typed Word
		// interface.
		retVal = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getOperatingSystem() throws ComJniException
	{
		String retVal = (String) null;
		Variant[] args = {new Variant(retVal, (short) 8, true)};
		vtblCall(40, args, jcw.Word.System.IID);
		// String results use type code 8 for the output slot and getString to read it back; every
		// String getter in this class repeats this pairing.
		retVal = args[0].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getProcessorType() throws ComJniException
	{
		String retVal = (String) null;
		Variant[] args = {new Variant(retVal, (short) 8, true)};
		vtblCall(44, args, jcw.Word.System.IID);
		retVal = args[0].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getVersion() throws ComJniException
	{
		String retVal = (String) null;
		Variant[] args = {new Variant(retVal, (short) 8, true)};
		vtblCall(48, args, jcw.Word.System.IID);
		retVal = args[0].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getFreeDiskSpace() throws ComJniException
	{
		int retVal = 0;
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(52, args, jcw.Word.System.IID);
		// The value is read with getInt into a Java int, so the result is limited to the int
		// range.
		retVal = args[0].getInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getCountry() throws ComJniException
	{
		int retVal = 0;
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(56, args, jcw.Word.System.IID);
		// Unlike most int getters here, which use getInt, this result is read with toInt;
		// getCursor does the same.
		retVal = args[0].toInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getLanguageDesignation() throws ComJniException
	{
		String retVal = (String) null;
		Variant[] args = {new Variant(retVal, (short) 8, true)};
		vtblCall(60, args, jcw.Word.System.IID);
		retVal = args[0].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getHorizontalResolution() throws ComJniException
	{
		int retVal = 0;
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(64, args, jcw.Word.System.IID);
		retVal = args[0].getInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getVerticalResolution() throws ComJniException
	{
		int retVal = 0;
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(68, args, jcw.Word.System.IID);
		retVal = args[0].getInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getProfileString(String section, String key) throws ComJniException
	{
		String retVal = (String) null;
		// Inputs are marked false and the output slot true, with the output last. With section and
		// key at indexes 0 and 1, the result is read from index 2.
		Variant[] args = {new Variant(section, (short) 8, false), new Variant(key, (short) 8, false), new Variant(retVal, (short) 8, true)};
		vtblCall(72, args, jcw.Word.System.IID);
		retVal = args[2].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public void setProfileString(String section, String key, String setting) throws ComJniException
	{
		// All three Variants are inputs, and there is no output slot, so nothing is read back
		// after the call.
		Variant[] args = {new Variant(section, (short) 8, false), new Variant(key, (short) 8, false), new Variant(setting, (short) 8, false)};
		vtblCall(76, args, jcw.Word.System.IID);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
	}

	public String getPrivateProfileString(String fileName, String section, String key) throws ComJniException
	{
		String retVal = (String) null;
		// The filename comes first, then section and key, so the output slot and the value read
		// back are at index 3.
		Variant[] args = {new Variant(fileName, (short) 8, false), new Variant(section, (short) 8, false), new Variant(key, (short) 8, false), new Variant(retVal, (short) 8, true)};
		vtblCall(80, args, jcw.Word.System.IID);
		retVal = args[3].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public void setPrivateProfileString(String fileName, String section, String key, String setting) throws ComJniException
	{
		Variant[] args = {new Variant(fileName, (short) 8, false), new Variant(section, (short) 8, false), new Variant(key, (short) 8, false), new Variant(setting, (short) 8, false)};
		vtblCall(84, args, jcw.Word.System.IID);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
	}

	public boolean getMathCoprocessorInstalled() throws ComJniException
	{
		boolean retVal = false;
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(88, args, jcw.Word.System.IID);
		retVal = args[0].getBoolean();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getComputerType() throws ComJniException
	{
		String retVal = (String) null;
		Variant[] args = {new Variant(retVal, (short) 8, true)};
		vtblCall(92, args, jcw.Word.System.IID);
		retVal = args[0].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public String getMacintoshName() throws ComJniException
	{
		String retVal = (String) null;
		Variant[] args = {new Variant(retVal, (short) 8, true)};
		vtblCall(96, args, jcw.Word.System.IID);
		retVal = args[0].getString();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public boolean getQuickDrawInstalled() throws ComJniException
	{
		boolean retVal = false;
		Variant[] args = {new Variant(retVal, true)};
		vtblCall(100, args, jcw.Word.System.IID);
		retVal = args[0].getBoolean();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public int getCursor() throws ComJniException
	{
		int retVal = 0;
		Variant[] args = {new Variant(retVal, (short) 3, true)};
		vtblCall(104, args, jcw.Word.System.IID);
		retVal = args[0].toInt();
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
		return retVal;
	}

	public void setCursor(int cursor) throws ComJniException
	{
		// The new cursor value is sent as a type-3 input at slot 108; getCursor reads from the
		// neighbouring slot 104.
		Variant[] args = {new Variant(cursor, (short) 3, false)};
		vtblCall(108, args, jcw.Word.System.IID);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
	}

	public void mSInfo() throws ComJniException
	{
		// An empty array is passed because the call takes no arguments, so the release loop below
		// runs zero times.
		Variant[] args = {};
		vtblCall(112, args, jcw.Word.System.IID);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
	}

	public void connect(String applicationName) throws ComJniException
	{
		// Every connect overload calls slot 116 with exactly three arguments. Here both optional
		// ones are filled with Variant.createNoParam() values, while the other overloads use a
		// null variant reference for a null holder.
		Variant[] args = {new Variant(applicationName, (short) 8, false), new Variant(Variant.createNoParam(), true), new Variant(Variant.createNoParam(), true)};
		vtblCall(116, args, jcw.Word.System.IID);
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
	}
	public void connect(String applicationName, Variant[] numberOfRetries) throws ComJniException
	{
		// an omitted optional argument is passed as a null variant reference
		Variant[] args = {new Variant(applicationName, (short) 8, false), numberOfRetries == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(numberOfRetries[0], true), new Variant(Variant.createNoParam(), true)};
		vtblCall(116, args, jcw.Word.System.IID);
		if (numberOfRetries != null)
		{
			// Element 0 of the holder is replaced with whatever the call left in the by-reference
			// slot, so callers should read it after connect returns.
			numberOfRetries[0] = args[1].getVariant();
		}
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
	}
	public void connect(String applicationName, Variant[] numberOfRetries, Variant[] delayBetweenRetries) throws ComJniException
	{
		// Each optional holder is checked on its own. For example, with numberOfRetries given and
		// delayBetweenRetries null, index 1 wraps numberOfRetries[0], index 2 is a null variant
		// reference, and only numberOfRetries[0] is updated after the call.
		Variant[] args = {new Variant(applicationName, (short) 8, false), numberOfRetries == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(numberOfRetries[0], true), delayBetweenRetries == null ? new Variant((NativeMemory) null, (short) 12) : new Variant(delayBetweenRetries[0], true)};
		vtblCall(116, args, jcw.Word.System.IID);
		if (numberOfRetries != null)
		{
			numberOfRetries[0] = args[1].getVariant();
		}
		if (delayBetweenRetries != null)
		{
			delayBetweenRetries[0] = args[2].getVariant();
		}
		for (int i = 0; i < args.length; i++)
		{
			args[i].release();
		}
	}
}
