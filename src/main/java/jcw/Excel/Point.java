package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Point extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant _ApplyDataLabels() throws ComJniException;

	public abstract Variant _ApplyDataLabels(int Type) throws ComJniException;

	public abstract Variant _ApplyDataLabels(int Type, Variant LegendKey) throws ComJniException;

	public abstract Variant _ApplyDataLabels(int Type, Variant LegendKey,
			Variant AutoText) throws ComJniException;

	public abstract Variant _ApplyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Variant clearFormats() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract DataLabel getDataLabel() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract int getExplosion() throws ComJniException;

	public abstract void setExplosion(int pRetVal) throws ComJniException;

	public abstract boolean getHasDataLabel() throws ComJniException;

	public abstract void setHasDataLabel(boolean pRetVal) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract boolean getInvertIfNegative() throws ComJniException;

	public abstract void setInvertIfNegative(boolean pRetVal) throws ComJniException;

	public abstract int getMarkerBackgroundColor() throws ComJniException;

	public abstract void setMarkerBackgroundColor(int pRetVal) throws ComJniException;

	public abstract int getMarkerBackgroundColorIndex() throws ComJniException;

	public abstract void setMarkerBackgroundColorIndex(int pRetVal) throws ComJniException;

	public abstract int getMarkerForegroundColor() throws ComJniException;

	public abstract void setMarkerForegroundColor(int pRetVal) throws ComJniException;

	public abstract int getMarkerForegroundColorIndex() throws ComJniException;

	public abstract void setMarkerForegroundColorIndex(int pRetVal) throws ComJniException;

	public abstract int getMarkerSize() throws ComJniException;

	public abstract void setMarkerSize(int pRetVal) throws ComJniException;

	public abstract int getMarkerStyle() throws ComJniException;

	public abstract void setMarkerStyle(int pRetVal) throws ComJniException;

	public abstract Variant paste() throws ComJniException;

	public abstract int getPictureType() throws ComJniException;

	public abstract void setPictureType(int pRetVal) throws ComJniException;

	public abstract int getPictureUnit() throws ComJniException;

	public abstract void setPictureUnit(int pRetVal) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract boolean getApplyPictToSides() throws ComJniException;

	public abstract void setApplyPictToSides(boolean pRetVal) throws ComJniException;

	public abstract boolean getApplyPictToFront() throws ComJniException;

	public abstract void setApplyPictToFront(boolean pRetVal) throws ComJniException;

	public abstract boolean getApplyPictToEnd() throws ComJniException;

	public abstract void setApplyPictToEnd(boolean pRetVal) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean pRetVal) throws ComJniException;

	public abstract boolean getSecondaryPlot() throws ComJniException;

	public abstract void setSecondaryPlot(boolean pRetVal) throws ComJniException;

	public abstract ChartFillFormat getFill() throws ComJniException;

	public abstract Variant applyDataLabels() throws ComJniException;

	public abstract Variant applyDataLabels(int Type) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey,
			Variant AutoText) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines, Variant ShowSeriesName) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName,
			Variant ShowValue) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName, Variant ShowValue,
			Variant ShowPercentage) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName, Variant ShowValue,
			Variant ShowPercentage, Variant ShowBubbleSize) throws ComJniException;

	public abstract Variant applyDataLabels(int Type, Variant LegendKey, Variant AutoText,
			Variant HasLeaderLines, Variant ShowSeriesName, Variant ShowCategoryName, Variant ShowValue,
			Variant ShowPercentage, Variant ShowBubbleSize, Variant Separator) throws ComJniException;
}
