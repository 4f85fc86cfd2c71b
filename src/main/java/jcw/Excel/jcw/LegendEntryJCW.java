package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.LegendEntry;

import com.inzoom.comjni.Variant;
import jcw.Excel.Application;
import jcw.Excel.Font;
import jcw.Excel.LegendKey;
import jcw.Excel.jcw.FontJCW;
import jcw.Excel.jcw.LegendKeyJCW;

/**
 * Wraps the LegendEntry interface by calling numbered vtable slots of LegendEntry.DIID through vtblCall.
 * Slots rise by 4 per member in the declaration order of LegendEntry, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class LegendEntryJCW extends IDispatchJCW implements LegendEntry, IDispatch {
	protected LegendEntryJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public LegendEntry convertComPtrToLegendEntry(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LegendEntryJCW(pUnk, LegendEntry.DIID, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, LegendEntry.DIID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, LegendEntry.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, LegendEntry.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(40, args, LegendEntry.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Font getFont() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(44, args, LegendEntry.DIID);
		Font result = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getIndex() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(48, args, LegendEntry.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public LegendKey getLegendKey() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(52, args, LegendEntry.DIID);
		LegendKey result = LegendKeyJCW.getLegendKeyFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant select() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(56, args, LegendEntry.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant getAutoScaleFont() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(60, args, LegendEntry.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setAutoScaleFont(Variant var) throws ComJniException {
		Variant[] args = {createVTblVArg(var)};
		vtblCall(64, args, LegendEntry.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(68, args, LegendEntry.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getTop() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(72, args, LegendEntry.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(76, args, LegendEntry.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(80, args, LegendEntry.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}
}
