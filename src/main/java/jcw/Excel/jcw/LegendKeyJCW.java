package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.LegendKey;

import com.inzoom.comjni.Variant;
import jcw.Excel.Application;
import jcw.Excel.Border;
import jcw.Excel.ChartFillFormat;
import jcw.Excel.Interior;
import jcw.Excel.jcw.BorderJCW;
import jcw.Excel.jcw.ChartFillFormatJCW;
import jcw.Excel.jcw.InteriorJCW;

/**
 * Wraps the LegendKey interface by calling numbered vtable slots of LegendKey.DIID through vtblCall.
 * Slots rise by 4 per member in the declaration order of LegendKey, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class LegendKeyJCW extends IDispatchJCW implements LegendKey, IDispatch {
	protected LegendKeyJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public LegendKey getLegendKeyFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LegendKeyJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, LegendKey.DIID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, LegendKey.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Border getBorder() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(40, args, LegendKey.DIID);
		Border result = BorderJCW.getBorderFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant clearFormats() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(44, args, LegendKey.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Variant delete() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(48, args, LegendKey.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public Interior getInterior() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(52, args, LegendKey.DIID);
		Interior result = InteriorJCW.getInteriorFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public ChartFillFormat getFill() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(56, args, LegendKey.DIID);
		ChartFillFormat result = ChartFillFormatJCW.getChartFillFormatFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public boolean getInvertIfNegative() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(60, args, LegendKey.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setInvertIfNegative(boolean prop) throws ComJniException {
		Variant[] args = {new Variant(prop, false)};
		vtblCall(64, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getMarkerBackgroundColor() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(68, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setMarkerBackgroundColor(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(72, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getMarkerBackgroundColorIndex() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(76, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setMarkerBackgroundColorIndex(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(80, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getMarkerForegroundColor() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(84, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setMarkerForegroundColor(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(88, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getMarkerForegroundColorIndex() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(92, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setMarkerForegroundColorIndex(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(96, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getMarkerSize() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(100, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setMarkerSize(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(104, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getMarkerStyle() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(108, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setMarkerStyle(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(112, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getPictureType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(116, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setPictureType(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(120, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getPictureUnit() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(124, args, LegendKey.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setPictureUnit(int prop) throws ComJniException {
		Variant[] args = {new Variant(prop, (short) 3, false)};
		vtblCall(128, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Variant select() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(132, args, LegendKey.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public boolean getSmooth() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(136, args, LegendKey.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSmooth(boolean prop) throws ComJniException {
		Variant[] args = {new Variant(prop, false)};
		vtblCall(140, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public double getLeft() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(144, args, LegendKey.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getTop() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(148, args, LegendKey.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getWidth() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(152, args, LegendKey.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public double getHeight() throws ComJniException {
		Variant[] args = {new Variant(0d, (short) 5, true)};
		vtblCall(156, args, LegendKey.DIID);
		double result = args[0].getDouble();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public boolean getShadow() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(160, args, LegendKey.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setShadow(boolean prop) throws ComJniException {
		Variant[] args = {new Variant(prop, false)};
		vtblCall(164, args, LegendKey.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
