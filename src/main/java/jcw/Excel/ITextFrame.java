package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ITextFrame extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract float getMarginBottom() throws ComJniException;

	public abstract void setMarginBottom(float retval) throws ComJniException;

	public abstract float getMarginLeft() throws ComJniException;

	public abstract void setMarginLeft(float retval) throws ComJniException;

	public abstract float getMarginRight() throws ComJniException;

	public abstract void setMarginRight(float retval) throws ComJniException;

	public abstract float getMarginTop() throws ComJniException;

	public abstract void setMarginTop(float retval) throws ComJniException;

	public abstract int getOrientation() throws ComJniException;

	public abstract void setOrientation(int retval) throws ComJniException;

	public abstract Characters characters() throws ComJniException;

	public abstract Characters characters(Variant paramv0) throws ComJniException;

	public abstract Characters characters(Variant paramv0,Variant paramv1) throws ComJniException;

	public abstract int getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(int retval) throws ComJniException;

	public abstract int getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(int retval) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean retval) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int retval) throws ComJniException;

	public abstract boolean getAutoMargins() throws ComJniException;

	public abstract void setAutoMargins(boolean retval) throws ComJniException;
}
