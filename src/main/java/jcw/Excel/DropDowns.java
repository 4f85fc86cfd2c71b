/*
 * Declares a COM automation view of a collection of drop-down controls, built on IDispatch, and
 * every call is declared to throw the checked ComJniException. The members fall into three groups.
 * Shape-style actions and properties apply to the collection as a whole. List-editing calls such
 * as addItem, removeItem, list and selected have overloads that let trailing arguments be left
 * out. The collection members add, getCount, item and _NewEnum produce, count and walk the
 * individual entries. The interface carries no state beyond its DIID constant.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface DropDowns extends IDispatch {

	/**
	 * As an interface field this is implicitly public, static and final, so every implementation
	 * shares this one identifier value.
	 */
	final Guid DIID = new Guid(133260,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	Variant bringToFront() throws ComJniException;

	Variant copy() throws ComJniException;

	Variant copyPicture() throws ComJniException;

	/**
	 * Each longer overload adds one trailing argument: appearance first, then format. Callers that
	 * need neither use the no-argument form.
	 */
	Variant copyPicture(int appearance) throws ComJniException;

	Variant copyPicture(int appearance, int format) throws ComJniException;

	Variant cut() throws ComJniException;

	Variant delete() throws ComJniException;

	IDispatch duplicate() throws ComJniException;

	boolean getEnabled() throws ComJniException;

	/**
	 * Setters pair with the getter of the same name and take the new value as rhs.
	 */
	void setEnabled(boolean rhs) throws ComJniException;

	double getHeight() throws ComJniException;

	void setHeight(double rhs) throws ComJniException;

	double getLeft() throws ComJniException;

	void setLeft(double rhs) throws ComJniException;

	boolean getLocked() throws ComJniException;

	void setLocked(boolean rhs) throws ComJniException;

	String getOnAction() throws ComJniException;

	void setOnAction(String rhs) throws ComJniException;

	Variant getPlacement() throws ComJniException;

	void setPlacement(Variant rhs) throws ComJniException;

	boolean getPrintObject() throws ComJniException;

	void setPrintObject(boolean rhs) throws ComJniException;

	Variant select() throws ComJniException;

	Variant select(Variant replace) throws ComJniException;

	Variant sendToBack() throws ComJniException;

	double getTop() throws ComJniException;

	void setTop(double rhs) throws ComJniException;

	boolean getVisible() throws ComJniException;

	void setVisible(boolean rhs) throws ComJniException;

	double getWidth() throws ComJniException;

	void setWidth(double rhs) throws ComJniException;

	int getZOrder() throws ComJniException;

	ShapeRange getShapeRange() throws ComJniException/* ShapeRange */;

	Variant addItem(Variant text) throws ComJniException;

	/**
	 * The optional index goes after the text, and both are Variants, so swapping them still
	 * compiles.
	 */
	Variant addItem(Variant text, Variant index) throws ComJniException;

	boolean getDisplay3DShading() throws ComJniException;

	void setDisplay3DShading(boolean rhs) throws ComJniException;

	/**
	 * get_Default and set_Default form a readable and writable int pair, kept under that name as
	 * it stands.
	 */
	int get_Default() throws ComJniException;

	void set_Default(int rhs) throws ComJniException;

	String getLinkedCell() throws ComJniException;

	void setLinkedCell(String rhs) throws ComJniException;

	Variant getList() throws ComJniException;

	Variant getList(Variant index) throws ComJniException;

	void setList(Variant rhs) throws ComJniException;

	/**
	 * In the indexed form the index comes first and the value rhs last. Both are Variants, so
	 * reversing them compiles silently.
	 */
	void setList(Variant index, Variant rhs) throws ComJniException;

	String getListFillRange() throws ComJniException;

	void setListFillRange(String rhs) throws ComJniException;

	int getListIndex() throws ComJniException;

	void setListIndex(int rhs) throws ComJniException;

	Variant removeAllItems() throws ComJniException;

	Variant removeItem(int index) throws ComJniException;

	/**
	 * The index is a plain int but count is a Variant, so the two arguments are not
	 * interchangeable.
	 */
	Variant removeItem(int index, Variant count) throws ComJniException;

	Variant getSelected() throws ComJniException;

	Variant getSelected(Variant index) throws ComJniException;

	/**
	 * Same order as setList: the index first, then the value rhs.
	 */
	void setSelected(Variant index, Variant rhs) throws ComJniException;

	void setSelected(Variant rhs) throws ComJniException;

	int getValue() throws ComJniException;

	void setValue(int rhs) throws ComJniException;

	String getCaption() throws ComJniException;

	void setCaption(String rhs) throws ComJniException;

	Characters getCharacters() throws ComJniException/* Characters */;

	Characters getCharacters(Variant start) throws ComJniException/* Characters */;

	Characters getCharacters(Variant start, Variant length) throws ComJniException/* Characters */;

	int getDropDownLines() throws ComJniException;

	void setDropDownLines(int rhs) throws ComJniException;

	String getText() throws ComJniException;

	void setText(String rhs) throws ComJniException;

	/**
	 * Position and size are four doubles in left, top, width, height order, and the call returns a
	 * typed DropDown. Mixing up the order still compiles.
	 */
	DropDown add(double left, double top, double width, double height) throws ComJniException;

	/**
	 * Adds a titleScale Variant after the four doubles.
	 */
	DropDown add(double left, double top, double width, double height, Variant titleScale) throws ComJniException/* DropDown */;

	int getCount() throws ComJniException;

	GroupObject group() throws ComJniException;

	/**
	 * Unlike add, item returns an untyped IDispatch, so callers must obtain the DropDown view
	 * themselves.
	 */
	IDispatch item(Variant index) throws ComJniException;

	/**
	 * _NewEnum hands back the collection's enumerator as a bare IUnknown.
	 */
	IUnknown _NewEnum() throws ComJniException;

}
