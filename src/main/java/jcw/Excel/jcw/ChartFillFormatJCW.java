package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ChartFillFormat;

import com.inzoom.comjni.Variant;
import jcw.Excel.Application;
import jcw.Excel.ChartColorFormat;
import jcw.Excel.jcw.ChartColorFormatJCW;

/**
 * Wraps the ChartFillFormat interface by calling numbered vtable slots of ChartFillFormat.DIID through vtblCall.
 * Slots rise by 4 per member in the declaration order of ChartFillFormat, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class ChartFillFormatJCW extends IDispatchJCW implements ChartFillFormat, IDispatch {
	protected ChartFillFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ChartFillFormatJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ChartFillFormat getChartFillFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ChartFillFormatJCW(pUnk, noAddRef);
	}

	static public ChartFillFormat convertComPtrToChartFillFormat(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ChartFillFormatJCW(pUnk, ChartFillFormat.DIID, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, ChartFillFormat.DIID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, ChartFillFormat.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void oneColorGradient(int style, int variant, float degree) throws ComJniException {
		Variant[] args = {new Variant(style, (short) 3, false), new Variant(variant, (short) 3, false), new Variant(degree, (short) 4, false)};
		vtblCall(40, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void twoColorGradient(int style, int variant) throws ComJniException {
		Variant[] args = {new Variant(style, (short) 3, false), new Variant(variant, (short) 3, false)};
		vtblCall(44, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void presetTextured(int texture) throws ComJniException {
		Variant[] args = {new Variant(texture, (short) 3, false)};
		vtblCall(48, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void solid() throws ComJniException {
		Variant[] args = {};
		vtblCall(52, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void patterned(int pattern) throws ComJniException {
		Variant[] args = {new Variant(pattern, (short) 3, false)};
		vtblCall(56, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void userPicture() throws ComJniException {
		Variant[] args = {};
		vtblCall(60, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void userPicture(Variant picture) throws ComJniException {
		Variant[] args = {createVTblVArg(picture)};
		vtblCall(60, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void userPicture(Variant picture, Variant format) throws ComJniException {
		Variant[] args = {createVTblVArg(picture), createVTblVArg(format)};
		vtblCall(60, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void userPicture(Variant picture, Variant format, Variant scale) throws ComJniException {
		Variant[] args = {createVTblVArg(picture), createVTblVArg(format), createVTblVArg(scale)};
		vtblCall(60, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void userPicture(Variant picture, Variant format, Variant scale, Variant placement) throws ComJniException {
		Variant[] args = {createVTblVArg(picture), createVTblVArg(format), createVTblVArg(scale), createVTblVArg(placement)};
		vtblCall(60, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void userTextured(String textureName) throws ComJniException {
		Variant[] args = {new Variant(textureName, (short) 8, false)};
		vtblCall(64, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public void presetGradient(int style, int variant, int presetGradientType) throws ComJniException {
		Variant[] args = {new Variant(style, (short) 3, false), new Variant(variant, (short) 3, false), new Variant(presetGradientType, (short) 3, false)};
		vtblCall(68, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public ChartColorFormat getBackColor() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(72, args, ChartFillFormat.DIID);
		ChartColorFormat result = ChartColorFormatJCW.getChartColorFormatFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public ChartColorFormat getForeColor() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(76, args, ChartFillFormat.DIID);
		ChartColorFormat result = ChartColorFormatJCW.getChartColorFormatFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getGradientColorType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(80, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public float getGradientDegree() throws ComJniException {
		Variant[] args = {new Variant(0f, true)};
		vtblCall(84, args, ChartFillFormat.DIID);
		float result = args[0].getFloat();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getGradientStyle() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(88, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getGradientVariant() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(92, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getPattern() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(96, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getPresetGradientType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(100, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getPresetTexture() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(104, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public String getTextureName() throws ComJniException {
		Variant[] args = {new Variant((String) null, (short) 8, true)};
		vtblCall(108, args, ChartFillFormat.DIID);
		String result = args[0].getString();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getTextureType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(112, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(116, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getVisible() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(120, args, ChartFillFormat.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setVisible(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(124, args, ChartFillFormat.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
