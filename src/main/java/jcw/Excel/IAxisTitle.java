/*
 * Declares the COM dispatch contract for an axis title object. It exposes caption and text
 * strings, formatting objects (border, interior, fill, font, characters), position and alignment,
 * and select and delete actions. Several layout values are Variants rather than typed numbers, and
 * every member declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public interface IAxisTitle extends com.inzoom.comjni.IDispatch {

	/**
	 * Identifier Guid for this interface, built once as a static constant from the given numeric
	 * parts.
	 */
	public final static Guid IID = new Guid(0x2084A, (short) 0x1, (short) 0,
			new char[] {});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public String getName() throws ComJniException;

	public com.inzoom.comjni.Variant select() throws ComJniException;

	public Border getBorder() throws ComJniException;

	public com.inzoom.comjni.Variant delete() throws ComJniException;

	public Interior getInterior() throws ComJniException;

	/**
	 * getInterior, getFill and getFont return formatting objects that have no matching setters in
	 * this interface.
	 */
	public ChartFillFormat getFill() throws ComJniException;

	public String getCaption() throws ComJniException;

	public void setCaption(String Caption) throws ComJniException;

	/**
	 * The three overloads let a caller omit Length, or both Start and Length. Both are passed as
	 * Variants.
	 */
	public Characters getCharacters()
			throws ComJniException;

	public Characters getCharacters(
			com.inzoom.comjni.Variant Start) throws ComJniException;

	public Characters getCharacters(
			com.inzoom.comjni.Variant Start, com.inzoom.comjni.Variant Length)
			throws ComJniException;

	public Font getFont() throws ComJniException;

	/**
	 * Horizontal and vertical alignment and Orientation travel as Variants, not ints, so the
	 * caller chooses the value type.
	 */
	public com.inzoom.comjni.Variant getHorizontalAlignment()
			throws ComJniException;

	public void setHorizontalAlignment(com.inzoom.comjni.Variant HorizontalAlignment)
			throws ComJniException;

	/**
	 * Unlike IAxis, Left and Top have setters here, and no Width or Height members are declared.
	 */
	public double getLeft() throws ComJniException;

	public void setLeft(double Left) throws ComJniException;

	public com.inzoom.comjni.Variant getOrientation() throws ComJniException;

	public void setOrientation(com.inzoom.comjni.Variant Orientation)
			throws ComJniException;

	public boolean getShadow() throws ComJniException;

	public void setShadow(boolean Shadow) throws ComJniException;

	/**
	 * Caption and Text are separate String get/set pairs.
	 */
	public String getText() throws ComJniException;

	public void setText(String Text) throws ComJniException;

	public double getTop() throws ComJniException;

	public void setTop(double Top) throws ComJniException;

	public com.inzoom.comjni.Variant getVerticalAlignment()
			throws ComJniException;

	public void setVerticalAlignment(com.inzoom.comjni.Variant VerticalAlignment)
			throws ComJniException;

	public int getReadingOrder() throws ComJniException;

	public void setReadingOrder(int ReadingOrder) throws ComJniException;

	public com.inzoom.comjni.Variant getAutoScaleFont() throws ComJniException;

	/**
	 * The argument named Overlap has the same Variant type that getAutoScaleFont returns.
	 */
	public void setAutoScaleFont(com.inzoom.comjni.Variant Overlap)
			throws ComJniException;

}
