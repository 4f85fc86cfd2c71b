/*
 * Declares a COM dispatch interface over a collection of chart objects that acts on the whole set
 * at once. It covers clipboard and z-order operations, delete, duplicate and group, along with
 * shared properties such as position, size, visibility, locking, printing and shadow. It also
 * gives add, count, item lookup and enumeration. Position and size are doubles with getter and
 * setter pairs, while placement is a Variant. New members come from add, which returns the new
 * ChartObject.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ChartObjects extends IDispatch 
{
	public static Guid DIID = new Guid(133328, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public Variant bringToFront() throws ComJniException;
	public Variant copy() throws ComJniException;
	public Variant copyPicture() throws ComJniException;
	/**
	 * copyPicture has three overloads, passing zero, one or two int arguments for appearance and
	 * size.
	 */
	public Variant copyPicture(int appearance) throws ComJniException;
	public Variant copyPicture(int appearance, int size) throws ComJniException;
	public Variant cut() throws ComJniException;
	public Variant delete() throws ComJniException;
	/**
	 * Returns a plain IDispatch rather than a typed ChartObjects or ChartObject.
	 */
	public IDispatch duplicate() throws ComJniException;
	public boolean getEnabled() throws ComJniException;
	public void setEnabled(boolean value) throws ComJniException;
	public double getHeight() throws ComJniException;
	public void setHeight(double d) throws ComJniException;
	public double getLeft() throws ComJniException;
	public void setLeft(double d) throws ComJniException;
	public boolean getLocked() throws ComJniException;
	public void setLocked(boolean value) throws ComJniException;
	public String getOnAction() throws ComJniException;
	public void setOnAction(String action) throws ComJniException;
	public Variant getPlacement() throws ComJniException;
	public void setPlacement(Variant value) throws ComJniException;
	public boolean getPrintObject() throws ComJniException;
	public void setPrintObject(boolean value) throws ComJniException;
	public Variant select() throws ComJniException;
	/**
	 * The replace argument is optional; the no-argument select leaves it out.
	 */
	public Variant select(Variant replace) throws ComJniException;
	public Variant sendToBack() throws ComJniException;
	public double getTop() throws ComJniException;
	public void setTop(double d) throws ComJniException;
	public boolean getVisible() throws ComJniException;
	public void setVisible(boolean value) throws ComJniException;
	public double getWidth() throws ComJniException;
	public void setWidth(double d) throws ComJniException;
	public ShapeRange getShapeRange() throws ComJniException;
	public boolean getRoundedCorners() throws ComJniException;
	public void setRoundedCorners(boolean value) throws ComJniException;
	public Border getBorder() throws ComJniException;
	public Interior getInterior() throws ComJniException;
	public boolean getShadow() throws ComJniException;
	public void setShadow(boolean value) throws ComJniException;
	/**
	 * The four doubles are left, top, width and height in that order, the same names as the
	 * position and size getters.
	 */
	public ChartObject add(double left, double top, double width, double height) throws ComJniException;
	public int getCount() throws ComJniException;
	public GroupObject group() throws ComJniException;
	/**
	 * Lookup returns a plain IDispatch, so the result is not typed as a ChartObject, unlike
	 * ChartGroups.item, which returns a typed group.
	 */
	public IDispatch item(Variant index) throws ComJniException;
	public IUnknown _NewEnum() throws ComJniException;
} // interface ChartObjects
