package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.AutoCorrectEntry;

import com.inzoom.comjni.Variant;
import jcw.Word.Application;
import jcw.Word.Range;

/**
 * Wraps the AutoCorrectEntry interface by calling numbered vtable slots of AutoCorrectEntry.IID through vtblCall.
 * Slots rise by 4 per member in the declaration order of AutoCorrectEntry, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class AutoCorrectEntryJCW extends IDispatchJCW implements AutoCorrectEntry, IDispatch {
	protected AutoCorrectEntryJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public AutoCorrectEntry getAutoCorrectEntryFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new AutoCorrectEntryJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, AutoCorrectEntry.IID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, AutoCorrectEntry.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, AutoCorrectEntry.IID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getIndex() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(40, args, AutoCorrectEntry.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public String getName() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(44, args, AutoCorrectEntry.IID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setName(String param) throws ComJniException {
		Variant[] args = {new Variant(param, (short) 8, false)};
		vtblCall(48, args, AutoCorrectEntry.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public String getValue() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(52, args, AutoCorrectEntry.IID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setValue(String param) throws ComJniException {
		Variant[] args = {new Variant(param, (short) 8, false)};
		vtblCall(56, args, AutoCorrectEntry.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getRichText() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(60, args, AutoCorrectEntry.IID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void delete() throws ComJniException {
		Variant[] args = {};
		vtblCall(64, args, AutoCorrectEntry.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void apply(Range range) throws ComJniException {
		Variant[] args = {new Variant(range, false)};
		vtblCall(68, args, AutoCorrectEntry.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
