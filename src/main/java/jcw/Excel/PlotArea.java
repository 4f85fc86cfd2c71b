package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface PlotArea extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Variant clearFormats() throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double pRHS) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract ChartFillFormat getFill() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double pRHS) throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double pRHS) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double pRHS) throws ComJniException;

	public abstract double getInsideLeft() throws ComJniException;

	public abstract double getInsideTop() throws ComJniException;

	public abstract double getInsideWidth() throws ComJniException;

	public abstract double getInsideHeight() throws ComJniException;
}
