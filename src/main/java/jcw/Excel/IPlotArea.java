/*
 * Declares a chart plot area. Its typed getters lead to Border, Interior and ChartFillFormat.
 * Position and size are read-write doubles, the inside measurements are read-only doubles, and
 * select and clearFormats are actions. Each call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface IPlotArea extends IDispatch {
    public final static Guid IID = new Guid(0x208cb, (short) 0x1, (short) 0x0,
            new char[] {});

    public Application getApplication() throws com.inzoom.comjni.ComJniException;

    public int getCreator() throws com.inzoom.comjni.ComJniException;

    public IDispatch getParent() throws com.inzoom.comjni.ComJniException;

    public String getName() throws com.inzoom.comjni.ComJniException;

    /**
     * select and clearFormats are actions, yet both return a Variant; this signature does not say
     * what that Variant holds.
     */
    public Variant select() throws com.inzoom.comjni.ComJniException;

    public Border getBorder() throws com.inzoom.comjni.ComJniException;

    public Variant clearFormats() throws com.inzoom.comjni.ComJniException;

    /**
     * Height, Left, Top and Width each have a double getter and setter; no unit or range is
     * enforced by these signatures.
     */
    public double getHeight() throws com.inzoom.comjni.ComJniException;

    public void setHeight(double pHeight)
            throws com.inzoom.comjni.ComJniException;

    public Interior getInterior() throws com.inzoom.comjni.ComJniException;

    public ChartFillFormat getFill() throws com.inzoom.comjni.ComJniException;

    public double getLeft() throws com.inzoom.comjni.ComJniException;

    public void setLeft(double pLeft) throws com.inzoom.comjni.ComJniException;

    public double getTop() throws com.inzoom.comjni.ComJniException;

    public void setTop(double pTop) throws com.inzoom.comjni.ComJniException;

    public double getWidth() throws com.inzoom.comjni.ComJniException;

    public void setWidth(double pWidth) throws com.inzoom.comjni.ComJniException;

    /**
     * The four inside measurements are read-only; no setters are declared, so they can be changed
     * only indirectly, if at all.
     */
    public double getInsideLeft() throws com.inzoom.comjni.ComJniException;

    public double getInsideTop() throws com.inzoom.comjni.ComJniException;

    public double getInsideWidth() throws com.inzoom.comjni.ComJniException;

    public double getInsideHeight() throws com.inzoom.comjni.ComJniException;
}
