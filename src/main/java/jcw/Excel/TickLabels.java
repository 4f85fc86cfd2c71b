package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TickLabels extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String getNumberFormat() throws ComJniException;

	public abstract void setNumberFormat(String formatCode) throws ComJniException;

	public abstract boolean getNumberFormatLinked() throws ComJniException;

	public abstract void setNumberFormatLinked(boolean linked) throws ComJniException;

	public abstract Variant getNumberFormatLocal() throws ComJniException;

	public abstract void setNumberFormatLocal(Variant format) throws ComJniException;

	public abstract int getOrientation() throws ComJniException;

	public abstract void setOrientation(int orientation) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int readingOrder) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant autoScaleFont) throws ComJniException;

	public abstract int getDepth() throws ComJniException;

	public abstract int getOffset() throws ComJniException;

	public abstract void setOffset(int offset) throws ComJniException;

	public abstract int getAlignment() throws ComJniException;

	public abstract void setAlignment(int alignment) throws ComJniException;
}
