package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.Legend;

import com.inzoom.comjni.Variant;
import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.Font;
import jcw.Excel.Interior;
import jcw.Excel.jcw.BorderJCW;
import jcw.Excel.jcw.ChartFillFormatJCW;
import jcw.Excel.jcw.FontJCW;
import jcw.Excel.jcw.InteriorJCW;

/**
 * Wraps the Legend interface by calling numbered vtable slots of Legend.DIID through vtblCall.
 * Slots rise by 4 per member in the declaration order of Legend, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class LegendJCW extends IDispatchJCW implements Legend, IDispatch {
	protected LegendJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Legend getLegendFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LegendJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, Legend.DIID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, Legend.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, Legend.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public String getName() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(40, args, Legend.DIID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant select() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(44, args, Legend.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Border getBorder() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(48, args, Legend.DIID);
		Border result = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(52, args, Legend.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Font getFont() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(56, args, Legend.DIID);
		Font result = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch legendEntries() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(60, args, Legend.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch legendEntries(Variant index) throws ComJniException {
		Variant[] args = {createVTblVArg(index), new Variant((IDispatch) null, true)};
		vtblCall(60, args, Legend.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getPosition() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(64, args, Legend.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setPosition(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(68, args, Legend.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getShadow() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(72, args, Legend.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setShadow(boolean prop) throws ComJniException {
		Variant[] args = {new Variant(prop, false)};
		vtblCall(76, args, Legend.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Variant clear() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(80, args, Legend.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(84, args, Legend.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHeight(double prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 5, false)};
		vtblCall(88, args, Legend.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Interior getInterior() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(92, args, Legend.DIID);
		Interior result = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public ChartFillFormat getFill() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(96, args, Legend.DIID);
		ChartFillFormat result = ChartFillFormatJCW.getChartFillFormatFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(100, args, Legend.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setLeft(double prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 5, false)};
		vtblCall(104, args, Legend.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public double getTop() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(108, args, Legend.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setTop(double prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 5, false)};
		vtblCall(112, args, Legend.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(116, args, Legend.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setWidth(double prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 5, false)};
		vtblCall(120, args, Legend.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Variant getAutoScaleFont() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(124, args, Legend.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setAutoScaleFont(Variant var) throws ComJniException {
		Variant[] args = {createVTblVArg(var)};
		vtblCall(128, args, Legend.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
