package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface TextFrame extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getMarginBottom() throws ComJniException;

	public abstract void setMarginBottom(float argn) throws ComJniException;

	public abstract float getMarginLeft() throws ComJniException;

	public abstract void setMarginLeft(float argn) throws ComJniException;

	public abstract float getMarginRight() throws ComJniException;

	public abstract void setMarginRight(float argn) throws ComJniException;

	public abstract float getMarginTop() throws ComJniException;

	public abstract void setMarginTop(float argn) throws ComJniException;

	public abstract int getOrientation() throws ComJniException;

	public abstract void setOrientation(int argn) throws ComJniException;

	public abstract Characters characters() throws ComJniException;

	public abstract Characters characters(Variant start) throws ComJniException;

	public abstract Characters characters(Variant start, Variant length) throws ComJniException;

	public abstract int getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(int argn) throws ComJniException;

	public abstract int getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(int argn) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean argn) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int argn) throws ComJniException;

	public abstract boolean getAutoMargins() throws ComJniException;

	public abstract void setAutoMargins(boolean argn) throws ComJniException;
}
