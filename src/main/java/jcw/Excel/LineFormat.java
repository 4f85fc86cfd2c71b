package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface LineFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IDispatch getParent() throws ComJniException;

	public abstract ColorFormat getBackColor() throws ComJniException;

	public abstract void setBackColor(ColorFormat BackColor) throws ComJniException;

	public abstract int getBeginArrowheadLength() throws ComJniException;

	public abstract void setBeginArrowheadLength(int BeginArrowheadLength) throws ComJniException;

	public abstract int getBeginArrowheadStyle() throws ComJniException;

	public abstract void setBeginArrowheadStyle(int BeginArrowheadStyle) throws ComJniException;

	public abstract int getBeginArrowheadWidth() throws ComJniException;

	public abstract void setBeginArrowheadWidth(int BeginArrowheadWidth) throws ComJniException;

	public abstract int getDashStyle() throws ComJniException;

	public abstract void setDashStyle(int DashStyle) throws ComJniException;

	public abstract int getEndArrowheadLength() throws ComJniException;

	public abstract void setEndArrowheadLength(int EndArrowheadLength) throws ComJniException;

	public abstract int getEndArrowheadStyle() throws ComJniException;

	public abstract void setEndArrowheadStyle(int EndArrowheadStyle) throws ComJniException;

	public abstract int getEndArrowheadWidth() throws ComJniException;

	public abstract void setEndArrowheadWidth(int EndArrowheadWidth) throws ComJniException;

	public abstract ColorFormat getForeColor() throws ComJniException;

	public abstract void setForeColor(ColorFormat ForeColor) throws ComJniException;

	public abstract int getPattern() throws ComJniException;

	public abstract void setPattern(int Pattern) throws ComJniException;

	public abstract int getStyle() throws ComJniException;

	public abstract void setStyle(int Style) throws ComJniException;

	public abstract float getTransparency() throws ComJniException;

	public abstract void setTransparency(float Transparency) throws ComJniException;

	public abstract int getVisible() throws ComJniException;

	public abstract void setVisible(int Visible) throws ComJniException;

	public abstract float getWeight() throws ComJniException;

	public abstract void setWeight(float Weight) throws ComJniException;
}
