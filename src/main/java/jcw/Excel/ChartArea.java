/*
 * Declares a COM dispatch interface over a chart area, covering selection, copying and three clear
 * variants that return Variants. It also gives border, font, interior and fill objects, a shadow
 * flag and a font auto-scaling Variant. Position and size are doubles, and left, top, width and
 * height each have their own getter and setter, so moving or resizing takes separate calls.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ChartArea extends IDispatch 
{
	/**
	 * Implicitly final, so this identifier stays fixed for the life of the interface.
	 */
	public static Guid DIID = new Guid(133324, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public String getName() throws ComJniException;
	public Variant select() throws ComJniException;
	public Border getBorder() throws ComJniException;
	public Variant clear() throws ComJniException;
	public Variant clearContents() throws ComJniException;
	public Variant copy() throws ComJniException;
	public Font getFont() throws ComJniException;
	public boolean getShadow() throws ComJniException;
	public void setShadow(boolean value) throws ComJniException;
	public Variant clearFormats() throws ComJniException;
	public double getHeight() throws ComJniException;
	public void setHeight(double d) throws ComJniException;
	public Interior getInterior() throws ComJniException;
	/**
	 * Returns the fill as a ChartFillFormat, whose own methods apply gradients, textures and
	 * pictures.
	 */
	public ChartFillFormat getFill() throws ComJniException;
	public double getLeft() throws ComJniException;
	public void setLeft(double d) throws ComJniException;
	public double getTop() throws ComJniException;
	public void setTop(double d) throws ComJniException;
	public double getWidth() throws ComJniException;
	public void setWidth(double d) throws ComJniException;
	public Variant getAutoScaleFont() throws ComJniException;
	public void setAutoScaleFont(Variant value) throws ComJniException;
} // interface ChartArea
