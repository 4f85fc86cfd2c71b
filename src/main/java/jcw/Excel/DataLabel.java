package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface DataLabel extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract ChartFillFormat getFill() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String value) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant start) throws ComJniException;

	public abstract Characters getCharacters(Variant start, Variant length) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant value) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double value) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant value) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean value) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String value) throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double value) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant value) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int value) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant value) throws ComJniException;

	public abstract boolean getAutoText() throws ComJniException;

	public abstract void setAutoText(boolean value) throws ComJniException;

	public abstract String getNumberFormat() throws ComJniException;

	public abstract void setNumberFormat(String value) throws ComJniException;

	public abstract boolean getNumberFormatLinked() throws ComJniException;

	public abstract void setNumberFormatLinked(boolean value) throws ComJniException;

	public abstract Variant getNumberFormatLocal() throws ComJniException;

	public abstract void setNumberFormatLocal(Variant value) throws ComJniException;

	public abstract boolean getShowLegendKey() throws ComJniException;

	public abstract void setShowLegendKey(boolean value) throws ComJniException;

	public abstract Variant getType() throws ComJniException;

	public abstract void setType(Variant value) throws ComJniException;

	public abstract int getPosition() throws ComJniException;

	public abstract void setPosition(int value) throws ComJniException;

	public abstract boolean getShowSeriesName() throws ComJniException;

	public abstract void setShowSeriesName(boolean value) throws ComJniException;

	public abstract boolean getShowCategoryName() throws ComJniException;

	public abstract void setShowCategoryName(boolean value) throws ComJniException;

	public abstract boolean getShowValue() throws ComJniException;

	public abstract void setShowValue(boolean value) throws ComJniException;

	public abstract boolean getShowPercentage() throws ComJniException;

	public abstract void setShowPercentage(boolean value) throws ComJniException;

	public abstract boolean getShowBubbleSize() throws ComJniException;

	public abstract void setShowBubbleSize(boolean value) throws ComJniException;

	public abstract Variant getSeparator() throws ComJniException;

	public abstract void setSeparator(Variant value) throws ComJniException;
}
