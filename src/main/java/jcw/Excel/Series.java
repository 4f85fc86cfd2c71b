package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Series extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant _ApplyDataLabels() throws ComJniException;

	public abstract Variant _ApplyDataLabels(int type) throws ComJniException;

	public abstract Variant _ApplyDataLabels(int type, Variant legendKey) throws ComJniException;

	public abstract Variant _ApplyDataLabels(int type, Variant legendKey,
			Variant showSeriesName) throws ComJniException;

	public abstract Variant _ApplyDataLabels(int type, Variant legendKey, Variant showSeriesName,
			Variant showCategoryName) throws ComJniException;

	public abstract int getAxisGroup() throws ComJniException;

	public abstract void setAxisGroup(int axisGroup) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Variant clearFormats() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract IDispatch dataLabels() throws ComJniException;

	public abstract IDispatch dataLabels(Variant index) throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract Variant errorBar(int direction, int include, int type) throws ComJniException;

	public abstract Variant errorBar(int direction, int include, int type,
			Variant amount) throws ComJniException;

	public abstract Variant errorBar(int direction, int include, int type, Variant amount,
			Variant minusValues) throws ComJniException;

	public abstract ErrorBars getErrorBars() throws ComJniException;

	public abstract int getExplosion() throws ComJniException;

	public abstract void setExplosion(int explosion) throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String formula) throws ComJniException;

	public abstract String getFormulaLocal() throws ComJniException;

	public abstract void setFormulaLocal(String formulaLocal) throws ComJniException;

	public abstract String getFormulaR1C1() throws ComJniException;

	public abstract void setFormulaR1C1(String formulaR1C1) throws ComJniException;

	public abstract String getFormulaR1C1Local() throws ComJniException;

	public abstract void setFormulaR1C1Local(String formulaR1C1Local) throws ComJniException;

	public abstract boolean getHasDataLabels() throws ComJniException;

	public abstract void setHasDataLabels(boolean hasDataLabels) throws ComJniException;

	public abstract boolean getHasErrorBars() throws ComJniException;

	public abstract void setHasErrorBars(boolean hasErrorBars) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract ChartFillFormat getFill() throws ComJniException;

	public abstract boolean getInvertIfNegative() throws ComJniException;

	public abstract void setInvertIfNegative(boolean invertIfNegative) throws ComJniException;

	public abstract int getMarkerBackgroundColor() throws ComJniException;

	public abstract void setMarkerBackgroundColor(int markerBackgroundColor) throws ComJniException;

	public abstract int getMarkerBackgroundColorIndex() throws ComJniException;

	public abstract void setMarkerBackgroundColorIndex(int markerBackgroundColorIndex) throws ComJniException;

	public abstract int getMarkerForegroundColor() throws ComJniException;

	public abstract void setMarkerForegroundColor(int markerForegroundColor) throws ComJniException;

	public abstract int getMarkerForegroundColorIndex() throws ComJniException;

	public abstract void setMarkerForegroundColorIndex(int markerForegroundColorIndex) throws ComJniException;

	public abstract int getMarkerSize() throws ComJniException;

	public abstract void setMarkerSize(int markerSize) throws ComJniException;

	public abstract int getMarkerStyle() throws ComJniException;

	public abstract void setMarkerStyle(int markerStyle) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String name) throws ComJniException;

	public abstract Variant paste() throws ComJniException;

	public abstract int getPictureType() throws ComJniException;

	public abstract void setPictureType(int pictureType) throws ComJniException;

	public abstract int getPictureUnit() throws ComJniException;

	public abstract void setPictureUnit(int pictureUnit) throws ComJniException;

	public abstract int getPlotOrder() throws ComJniException;

	public abstract void setPlotOrder(int plotOrder) throws ComJniException;

	public abstract IDispatch points() throws ComJniException;

	public abstract IDispatch points(Variant index) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract boolean getSmooth() throws ComJniException;

	public abstract void setSmooth(boolean smooth) throws ComJniException;

	public abstract IDispatch trendlines() throws ComJniException;

	public abstract IDispatch trendlines(Variant index) throws ComJniException;

	public abstract int getType() throws ComJniException;

	public abstract void setType(int type) throws ComJniException;

	public abstract int getChartType() throws ComJniException;

	public abstract void setChartType(int chartType) throws ComJniException;

	public abstract void applyCustomType(int chartType) throws ComJniException;

	public abstract Variant getValues() throws ComJniException;

	public abstract void setValues(Variant values) throws ComJniException;

	public abstract Variant getXValues() throws ComJniException;

	public abstract void setXValues(Variant xValues) throws ComJniException;

	public abstract Variant getBubbleSizes() throws ComJniException;

	public abstract void setBubbleSizes(Variant bubbleSizes) throws ComJniException;

	public abstract int getBarShape() throws ComJniException;

	public abstract void setBarShape(int barShape) throws ComJniException;

	public abstract boolean getApplyPictToSides() throws ComJniException;

	public abstract void setApplyPictToSides(boolean applyPictToSides) throws ComJniException;

	public abstract boolean getApplyPictToFront() throws ComJniException;

	public abstract void setApplyPictToFront(boolean applyPictToFront) throws ComJniException;

	public abstract boolean getApplyPictToEnd() throws ComJniException;

	public abstract void setApplyPictToEnd(boolean applyPictToEnd) throws ComJniException;

	public abstract boolean getHas3DEffect() throws ComJniException;

	public abstract void setHas3DEffect(boolean has3DEffect) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean shadow) throws ComJniException;

	public abstract boolean getHasLeaderLines() throws ComJniException;

	public abstract void setHasLeaderLines(boolean hasLeaderLines) throws ComJniException;

	public abstract LeaderLines getLeaderLines() throws ComJniException;

	public abstract Variant applyDataLabels() throws ComJniException;

	public abstract Variant applyDataLabels(int type) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey,
			Variant showValue) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey, Variant showValue,
			Variant showCategoryName) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey, Variant showValue,
			Variant showCategoryName, Variant showSeriesName) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey, Variant showValue,
			Variant showCategoryName, Variant showSeriesName, Variant showPercentage) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey, Variant showValue,
			Variant showCategoryName, Variant showSeriesName, Variant showPercentage,
			Variant showBubbleSize) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey, Variant showValue,
			Variant showCategoryName, Variant showSeriesName, Variant showPercentage, Variant showBubbleSize,
			Variant autoText) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey, Variant showValue,
			Variant showCategoryName, Variant showSeriesName, Variant showPercentage, Variant showBubbleSize,
			Variant autoText, Variant hasLeaderLines) throws ComJniException;

	public abstract Variant applyDataLabels(int type, Variant legendKey, Variant showValue,
			Variant showCategoryName, Variant showSeriesName, Variant showPercentage, Variant showBubbleSize,
			Variant autoText, Variant hasLeaderLines, Variant separator) throws ComJniException;
}
