/*
 * Declares the automation view of a single edit-box control: position and size as doubles,
 * visibility and lock flags, text and caption access, spelling checks and input options. Every
 * method is declared to throw ComJniException. EditBoxes repeats most of these members for the
 * whole collection and returns EditBox from its add method. A shared property changed here usually
 * needs the matching change there.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface EditBox extends IDispatch {

	/**
	 * Implicitly public, static and final, so one value is shared by every implementation.
	 */
	final Guid DIID = new Guid(133251,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	/**
	 * getBottomRightCell and getTopLeftCell return Range objects for the control's corner cells.
	 * EditBoxes declares neither.
	 */
	Range getBottomRightCell() throws ComJniException/* Range */;

	Variant bringToFront() throws ComJniException;

	Variant copy() throws ComJniException;

	Variant copyPicture() throws ComJniException;

	Variant copyPicture(int appearance) throws ComJniException;

	Variant copyPicture(int appearance, int format) throws ComJniException;

	Variant cut() throws ComJniException;

	Variant delete() throws ComJniException;

	IDispatch duplicate() throws ComJniException;

	boolean getEnabled() throws ComJniException;

	void setEnabled(boolean rhs) throws ComJniException;

	double getHeight() throws ComJniException;

	void setHeight(double rhs) throws ComJniException;

	/**
	 * Read-only, since no setter is declared, and absent from EditBoxes.
	 */
	int getIndex() throws ComJniException;

	double getLeft() throws ComJniException;

	void setLeft(double rhs) throws ComJniException;

	boolean getLocked() throws ComJniException;

	void setLocked(boolean rhs) throws ComJniException;

	/**
	 * The name can be read and set only per control; EditBoxes has no name members.
	 */
	String getName() throws ComJniException;

	void setName(String rhs) throws ComJniException;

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

	Range getTopLeftCell() throws ComJniException/* Range */;

	boolean getVisible() throws ComJniException;

	void setVisible(boolean rhs) throws ComJniException;

	double getWidth() throws ComJniException;

	void setWidth(double rhs) throws ComJniException;

	int getZOrder() throws ComJniException;

	ShapeRange getShapeRange() throws ComJniException/* ShapeRange */;

	String getCaption() throws ComJniException;

	void setCaption(String rhs) throws ComJniException;

	Characters getCharacters() throws ComJniException/* Characters */;

	Characters getCharacters(Variant start) throws ComJniException/* Characters */;

	Characters getCharacters(Variant start, Variant length) throws ComJniException/* Characters */;

	Variant checkSpelling() throws ComJniException;

	/**
	 * The checkSpelling overloads add customDictionary, ignoreUppercase, alwaysSuggest and
	 * spellLang in that fixed order. All are Variants, so a misplaced argument still compiles.
	 */
	Variant checkSpelling(Variant customDictionary) throws ComJniException;

	Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase) throws ComJniException;

	Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest) throws ComJniException;

	Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase, Variant alwaysSuggest, Variant spellLang) throws ComJniException;

	/**
	 * getLockedText is a separate flag from getLocked, and each has its own setter.
	 */
	boolean getLockedText() throws ComJniException;

	void setLockedText(boolean rhs) throws ComJniException;

	String getText() throws ComJniException;

	void setText(String rhs) throws ComJniException;

	boolean getDisplayVerticalScrollBar() throws ComJniException;

	void setDisplayVerticalScrollBar(boolean rhs) throws ComJniException;

	int getInputType() throws ComJniException;

	void setInputType(int rhs) throws ComJniException;

	/**
	 * Read-only and declared only on the single control, not on EditBoxes.
	 */
	String getLinkedObject() throws ComJniException;

	boolean getMultiLine() throws ComJniException;

	void setMultiLine(boolean rhs) throws ComJniException;

	boolean getPasswordEdit() throws ComJniException;

	void setPasswordEdit(boolean rhs) throws ComJniException;

}
