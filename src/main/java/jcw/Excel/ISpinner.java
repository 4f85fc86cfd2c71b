/*
 * Declares the COM dispatch calls for a spinner control on a sheet. They cover placement and size
 * as double, the top-left and bottom-right cells as Range, clipboard and z-order actions, and the
 * spinner's own value, bounds, step and linked cell. Many actions return a Variant result. A
 * ShapeRange view is also available through getShapeRange. Every call declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ISpinner extends IDispatch {

	public static final Guid IID = new Guid(133261, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * The bottom-right cell is read-only, like getTopLeftCell further down.
	 */
	public Range getBottomRightCell() throws ComJniException;

	/**
	 * Actions such as bringToFront, copy, cut, delete, select and sendToBack return a Variant, not
	 * void.
	 */
	public Variant bringToFront() throws ComJniException;

	public Variant copy() throws ComJniException;

	public Variant copyPicture() throws ComJniException;

	/**
	 * The copyPicture overloads add an int appearance and then an int format, so a caller can
	 * leave both out or pass only the appearance.
	 */
	public Variant copyPicture(int appearance) throws ComJniException;

	public Variant copyPicture(int appearance, int format) throws ComJniException;

	public Variant cut() throws ComJniException;

	public Variant delete() throws ComJniException;

	/**
	 * The copy is typed only as IDispatch, not as a spinner.
	 */
	public IDispatch duplicate() throws ComJniException;

	public boolean getEnabled() throws ComJniException;

	public void setEnabled(boolean ctrEnabled) throws ComJniException;

	/**
	 * Position and size are double here, while IShapeRange uses float for the same values.
	 */
	public double getHeight() throws ComJniException;

	public void setHeight(double newValue) throws ComJniException;

	public int getIndex() throws ComJniException;

	public double getLeft() throws ComJniException;

	public void setLeft(double newValue) throws ComJniException;

	public boolean getLocked() throws ComJniException;

	public void setLocked(boolean newValue) throws ComJniException;

	public java.lang.String getName() throws ComJniException;

	public void setName(java.lang.String newValue) throws ComJniException;

	/**
	 * The action is named by a String, stored through the matching setter.
	 */
	public java.lang.String getOnAction() throws ComJniException;

	public void setOnAction(java.lang.String ctrOnAction) throws ComJniException;

	/**
	 * Placement is passed as a Variant in both directions.
	 */
	public Variant getPlacement() throws ComJniException;

	public void setPlacement(Variant newValue) throws ComJniException;

	public boolean getPrintObject() throws ComJniException;

	public void setPrintObject(boolean newValue) throws ComJniException;

	public Variant select() throws ComJniException;

	/**
	 * Adds a Variant replace argument to the plain select.
	 */
	public Variant select(Variant replace) throws ComJniException;

	public Variant sendToBack() throws ComJniException;

	public double getTop() throws ComJniException;

	public void setTop(double newValue) throws ComJniException;

	public Range getTopLeftCell() throws ComJniException;

	public boolean getVisible() throws ComJniException;

	public void setVisible(boolean newValue) throws ComJniException;

	public double getWidth() throws ComJniException;

	public void setWidth(double newValue) throws ComJniException;

	public int getZOrder() throws ComJniException;

	/**
	 * Links this control to the ShapeRange calls, for shape-level operations on it.
	 */
	public ShapeRange getShapeRange() throws ComJniException;

	/**
	 * The default value is an int with its own setter, next to getValue and setValue below.
	 */
	public int get_Default() throws ComJniException;

	public void set_Default(int newValue) throws ComJniException;

	public boolean getDisplay3DShading() throws ComJniException;

	public void setDisplay3DShading(boolean newValue) throws ComJniException;

	/**
	 * The linked cell is set by a String, not a Range.
	 */
	public java.lang.String getLinkedCell() throws ComJniException;

	public void setLinkedCell(java.lang.String newValue) throws ComJniException;

	/**
	 * Max, Min and SmallChange are int values that frame and step the int Value below.
	 */
	public int getMax() throws ComJniException;

	public void setMax(int newValue) throws ComJniException;

	public int getMin() throws ComJniException;

	public void setMin(int newValue) throws ComJniException;

	public int getSmallChange() throws ComJniException;

	public void setSmallChange(int newValue) throws ComJniException;

	public int getValue() throws ComJniException;

	public void setValue(int newValue) throws ComJniException;

}
