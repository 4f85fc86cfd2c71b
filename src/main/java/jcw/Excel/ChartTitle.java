package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ChartTitle extends IDispatch {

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

	public abstract void setCaption(String caption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant start) throws ComJniException;

	public abstract Characters getCharacters(Variant start, Variant length) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double left) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant orientation) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean shadow) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String text) throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double top) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant verticalAlignment) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int readingOrder) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant autoScaleFont) throws ComJniException;
}
