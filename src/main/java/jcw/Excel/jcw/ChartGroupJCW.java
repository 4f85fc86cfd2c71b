package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.ChartGroup;

import com.inzoom.comjni.Variant;
import jcw.Excel.Application;
import jcw.Excel.DownBars;
import jcw.Excel.DropLines;
import jcw.Excel.HiLoLines;
import jcw.Excel.SeriesLines;
import jcw.Excel.TickLabels;
import jcw.Excel.UpBars;
import jcw.Excel.jcw.DownBarsJCW;
import jcw.Excel.jcw.DropLinesJCW;
import jcw.Excel.jcw.HiLoLinesJCW;
import jcw.Excel.jcw.SeriesLinesJCW;
import jcw.Excel.jcw.TickLabelsJCW;
import jcw.Excel.jcw.UpBarsJCW;

/**
 * Wraps the ChartGroup interface by calling numbered vtable slots of ChartGroup.DIID through vtblCall.
 * Slots rise by 4 per member in the declaration order of ChartGroup, from 28, the first slot after
 * the seven inherited IUnknown and IDispatch methods; overloads of one member share a slot.
 */
public class ChartGroupJCW extends IDispatchJCW implements ChartGroup, IDispatch {
	protected ChartGroupJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public ChartGroup getChartGroupFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ChartGroupJCW(pUnk, noAddRef);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(28, args, ChartGroup.DIID);
		Application result = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(32, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(36, args, ChartGroup.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getAxisGroup() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(40, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setAxisGroup(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(44, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getDoughnutHoleSize() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(48, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setDoughnutHoleSize(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(52, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public DownBars getDownBars() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(56, args, ChartGroup.DIID);
		DownBars result = DownBarsJCW.getDownBarsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public DropLines getDropLines() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(60, args, ChartGroup.DIID);
		DropLines result = DropLinesJCW.getDropLinesFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getFirstSliceAngle() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(64, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setFirstSliceAngle(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(68, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getGapWidth() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(72, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setGapWidth(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(76, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getHasDropLines() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(80, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHasDropLines(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(84, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getHasHiLoLines() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(88, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHasHiLoLines(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(92, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getHasRadarAxisLabels() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(96, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHasRadarAxisLabels(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(100, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getHasSeriesLines() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(104, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHasSeriesLines(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(108, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getHasUpDownBars() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(112, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHasUpDownBars(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(116, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public HiLoLines getHiLoLines() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(120, args, ChartGroup.DIID);
		HiLoLines result = HiLoLinesJCW.getHiLoLinesFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getIndex() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(124, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getOverlap() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(128, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setOverlap(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(132, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public TickLabels getRadarAxisLabels() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(136, args, ChartGroup.DIID);
		TickLabels result = TickLabelsJCW.getTickLabelsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch seriesCollection() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(140, args, ChartGroup.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public IDispatch seriesCollection(Variant index) throws ComJniException {
		Variant[] args = {createVTblVArg(index), new Variant((IDispatch) null, true)};
		vtblCall(140, args, ChartGroup.DIID);
		IDispatch result = IDispatchJCW.getIDispatchFromComPtr(args[1].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public SeriesLines getSeriesLines() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(144, args, ChartGroup.DIID);
		SeriesLines result = SeriesLinesJCW.getSeriesLinesFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public int getSubType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(148, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSubType(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(152, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(156, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setType(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(160, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public UpBars getUpBars() throws ComJniException {
		Variant[] args = {new Variant((IDispatch) null, true)};
		vtblCall(164, args, ChartGroup.DIID);
		UpBars result = UpBarsJCW.getUpBarsFromComPtr(args[0].detachUnknownPtr(), false);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public boolean getVaryByCategories() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(168, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setVaryByCategories(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(172, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getSizeRepresents() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(176, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSizeRepresents(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(180, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getBubbleScale() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(184, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setBubbleScale(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(188, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getShowNegativeBubbles() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(192, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setShowNegativeBubbles(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(196, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getSplitType() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(200, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSplitType(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(204, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public Variant getSplitValue() throws ComJniException {
		Variant[] args = {new Variant(new Variant(), true)};
		vtblCall(208, args, ChartGroup.DIID);
		Variant result = args[0].getVariant();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSplitValue(Variant value) throws ComJniException {
		Variant[] args = {createVTblVArg(value)};
		vtblCall(212, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public int getSecondPlotSize() throws ComJniException {
		Variant[] args = {new Variant(0, (short) 3, true)};
		vtblCall(216, args, ChartGroup.DIID);
		int result = args[0].getInt();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setSecondPlotSize(int i) throws ComJniException {
		Variant[] args = {new Variant(i, (short) 3, false)};
		vtblCall(220, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}

	@Override
	public boolean getHas3DShading() throws ComJniException {
		Variant[] args = {new Variant(false, true)};
		vtblCall(224, args, ChartGroup.DIID);
		boolean result = args[0].getBoolean();
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
		return result;
	}

	@Override
	public void setHas3DShading(boolean value) throws ComJniException {
		Variant[] args = {new Variant(value, false)};
		vtblCall(228, args, ChartGroup.DIID);
		for (int __i = 0; __i < args.length; __i++)
			args[__i].release();
	}
}
