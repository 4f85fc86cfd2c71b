package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.AutoCorrectEntries;

import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IUnknownJCW;
import jcw.Word.Application;
import jcw.Word.AutoCorrectEntry;
import jcw.Word.Range;
import jcw.Word.jcw.AutoCorrectEntryJCW;

/**
 * Wraps the AutoCorrectEntries interface by calling numbered vtable slots of AutoCorrectEntries.IID through vtblCall.
 * Slots rise by 4 per member in the declaration order of AutoCorrectEntries, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class AutoCorrectEntriesJCW extends IDispatchJCW implements AutoCorrectEntries, IDispatch {
	protected AutoCorrectEntriesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public AutoCorrectEntries getAutoCorrectEntriesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new AutoCorrectEntriesJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, AutoCorrectEntries.IID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, AutoCorrectEntries.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, AutoCorrectEntries.IID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		Variant[] args = {new Variant((IUnknown) null, true)};
		vtblCall(40, args, AutoCorrectEntries.IID);
		IUnknown result = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCount() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(44, args, AutoCorrectEntries.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public AutoCorrectEntry item(Variant[] index) throws ComJniException {
		Variant[] args = {createVTblVArg(index == null ? Variant.createNoParam() : index[0]), new Variant((IDispatch) null, true)};
		vtblCall(48, args, AutoCorrectEntries.IID);
		AutoCorrectEntry result = AutoCorrectEntryJCW.getAutoCorrectEntryFromComPtr(args[1].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public AutoCorrectEntry add(String name, String value) throws ComJniException {
		Variant[] args = {new Variant(name, (short) 8, false), new Variant(value, (short) 8, false), new Variant((IDispatch) null, true)};
		vtblCall(52, args, AutoCorrectEntries.IID);
		AutoCorrectEntry result = AutoCorrectEntryJCW.getAutoCorrectEntryFromComPtr(args[2].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public AutoCorrectEntry addRichText(String name, Range range) throws ComJniException {
		Variant[] args = {new Variant(name, (short) 8, false), new Variant(range, false), new Variant((IDispatch) null, true)};
		vtblCall(56, args, AutoCorrectEntries.IID);
		AutoCorrectEntry result = AutoCorrectEntryJCW.getAutoCorrectEntryFromComPtr(args[2].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}
}
