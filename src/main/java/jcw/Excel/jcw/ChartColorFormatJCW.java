package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.ChartColorFormat;

import com.inzoom.comjni.Variant;
import jcw.Excel.Application;

/**
 * Wraps the ChartColorFormat interface by calling numbered vtable slots of ChartColorFormat.DIID through vtblCall.
 * Slots rise by 4 per member in the declaration order of ChartColorFormat, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class ChartColorFormatJCW extends IDispatchJCW implements ChartColorFormat, IDispatch {
	protected ChartColorFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public ChartColorFormat getChartColorFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ChartColorFormatJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, ChartColorFormat.DIID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, ChartColorFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, ChartColorFormat.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getSchemeColor() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(40, args, ChartColorFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSchemeColor(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(44, args, ChartColorFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getRGB() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(48, args, ChartColorFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int get_Default() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(52, args, ChartColorFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(56, args, ChartColorFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}
}
