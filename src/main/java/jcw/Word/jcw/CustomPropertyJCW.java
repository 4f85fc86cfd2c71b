package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.CustomProperty;

import com.inzoom.comjni.Variant;
import jcw.Word.Application;

/**
 * Wraps the CustomProperty interface by calling numbered vtable slots of CustomProperty.IID through vtblCall.
 * Slots rise by 4 per member in the declaration order of CustomProperty, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class CustomPropertyJCW extends IDispatchJCW implements CustomProperty, IDispatch {
	protected CustomPropertyJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected CustomPropertyJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public CustomProperty getCustomPropertyFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new CustomPropertyJCW(pUnk, noAddRef);
	}

	static public CustomProperty convertComPtrToCustomProperty(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new CustomPropertyJCW(pUnk, CustomProperty.IID, noAddRef);
	}

	@Override
	public String getName() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(28, args, CustomProperty.IID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public String getValue() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(32, args, CustomProperty.IID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setValue(String ps) throws ComJniException {
		Variant[] args = {new Variant(ps, (short) 8, false)};
		vtblCall(36, args, CustomProperty.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(40, args, CustomProperty.IID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(44, args, CustomProperty.IID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(48, args, CustomProperty.IID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void delete() throws ComJniException {
		Variant[] args = {};
		vtblCall(52, args, CustomProperty.IID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
