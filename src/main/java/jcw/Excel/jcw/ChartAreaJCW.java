package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.ChartArea;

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
 * Wraps the ChartArea interface by calling numbered vtable slots of ChartArea.DIID through vtblCall.
 * Slots rise by 4 per member in the declaration order of ChartArea, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class ChartAreaJCW extends IDispatchJCW implements ChartArea, IDispatch {
	protected ChartAreaJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public ChartArea getChartAreaFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ChartAreaJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, ChartArea.DIID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, ChartArea.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, ChartArea.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public String getName() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(40, args, ChartArea.DIID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant select() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(44, args, ChartArea.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Border getBorder() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(48, args, ChartArea.DIID);
		Border result = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant clear() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(52, args, ChartArea.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant clearContents() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(56, args, ChartArea.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant copy() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(60, args, ChartArea.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Font getFont() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(64, args, ChartArea.DIID);
		Font result = FontJCW.getFontFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public boolean getShadow() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(68, args, ChartArea.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setShadow(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(72, args, ChartArea.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Variant clearFormats() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(76, args, ChartArea.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(80, args, ChartArea.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHeight(double d) throws ComJniException {
		Variant[] args = {new Variant(d, (short) 5, false)};
		vtblCall(84, args, ChartArea.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Interior getInterior() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(88, args, ChartArea.DIID);
		Interior result = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public ChartFillFormat getFill() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(92, args, ChartArea.DIID);
		ChartFillFormat result = ChartFillFormatJCW.getChartFillFormatFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(96, args, ChartArea.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setLeft(double d) throws ComJniException {
		Variant[] args = {new Variant(d, (short) 5, false)};
		vtblCall(100, args, ChartArea.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public double getTop() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(104, args, ChartArea.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setTop(double d) throws ComJniException {
		Variant[] args = {new Variant(d, (short) 5, false)};
		vtblCall(108, args, ChartArea.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(112, args, ChartArea.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setWidth(double d) throws ComJniException {
		Variant[] args = {new Variant(d, (short) 5, false)};
		vtblCall(116, args, ChartArea.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Variant getAutoScaleFont() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(120, args, ChartArea.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setAutoScaleFont(Variant value) throws ComJniException {
		Variant[] args = {createVTblVArg(value)};
		vtblCall(124, args, ChartArea.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
