/*
 * Declares the COM dispatch contract for a single button object. It covers placement and size,
 * clipboard and z-order actions, text and font formatting, spell checking, and a set of boolean
 * dialog-role flags. Optional arguments are modelled as overload chains, each adding one trailing
 * parameter, rather than as nullable parameters. Variants carry values whose type the caller
 * chooses. Every member declares ComJniException, so each call can fail independently.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public interface IButton extends com.inzoom.comjni.IDispatch {

	/**
	 * Identifier Guid for this interface, built as a static constant.
	 */
	public final static Guid IID = new Guid(0x2087D, (short) 0x1, (short) 0,
			new char[] {});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	/**
	 * BottomRightCell and TopLeftCell are Range getters with no setters.
	 */
	public Range getBottomRightCell() throws ComJniException;

	/**
	 * bringToFront, copy, cut, delete and sendToBack take no arguments and return a Variant.
	 */
	public com.inzoom.comjni.Variant bringToFront()
			throws ComJniException;

	public com.inzoom.comjni.Variant copy() throws ComJniException;

	/**
	 * The overloads add Appearance, then Format, as ints. Passing Format requires also passing
	 * Appearance.
	 */
	public com.inzoom.comjni.Variant copyPicture() throws ComJniException;

	public com.inzoom.comjni.Variant copyPicture(int Appearance) throws ComJniException;

	public com.inzoom.comjni.Variant copyPicture(int Appearance,
			int Format) throws ComJniException;

	public com.inzoom.comjni.Variant cut() throws ComJniException;

	public com.inzoom.comjni.Variant delete() throws ComJniException;

	/**
	 * Returns a plain IDispatch rather than a Button, so typed access needs a conversion by the
	 * caller.
	 */
	public com.inzoom.comjni.IDispatch duplicate()
			throws ComJniException;

	public boolean getEnabled() throws ComJniException;

	public void setEnabled(boolean Enabled) throws ComJniException;

	/**
	 * Unlike IAxis, Height, Left, Top and Width are double get/set pairs here, so the button can
	 * be moved and resized.
	 */
	public double getHeight() throws ComJniException;

	public void setHeight(double Height) throws ComJniException;

	/**
	 * Index and ZOrder are read-only ints.
	 */
	public int getIndex() throws ComJniException;

	public double getLeft() throws ComJniException;

	public void setLeft(double Left) throws ComJniException;

	public boolean getLocked() throws ComJniException;

	public void setLocked(boolean Locked) throws ComJniException;

	public String getName() throws ComJniException;

	public void setName(String Name) throws ComJniException;

	/**
	 * OnAction is exchanged as a String.
	 */
	public String getOnAction() throws ComJniException;

	public void setOnAction(String OnAction) throws ComJniException;

	/**
	 * Placement is a Variant pair, unlike the typed boolean and double properties around it.
	 */
	public com.inzoom.comjni.Variant getPlacement() throws ComJniException;

	public void setPlacement(com.inzoom.comjni.Variant Placement)
			throws ComJniException;

	public boolean getPrintObject() throws ComJniException;

	public void setPrintObject(boolean PrintObject) throws ComJniException;

	/**
	 * The second overload adds a Variant Replace argument.
	 */
	public com.inzoom.comjni.Variant select() throws ComJniException;

	public com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant Replace)
			throws ComJniException;

	public com.inzoom.comjni.Variant sendToBack()
			throws ComJniException;

	public double getTop() throws ComJniException;

	public void setTop(double Top) throws ComJniException;

	public Range getTopLeftCell() throws ComJniException;

	public boolean getVisible() throws ComJniException;

	public void setVisible(boolean Visible) throws ComJniException;

	public double getWidth() throws ComJniException;

	public void setWidth(double Width) throws ComJniException;

	public int getZOrder() throws ComJniException;

	/**
	 * ShapeRange has a getter only.
	 */
	public ShapeRange getShapeRange() throws ComJniException;

	public boolean getAddIndent() throws ComJniException;

	public void setAddIndent(boolean AddIndent) throws ComJniException;

	public com.inzoom.comjni.Variant getAutoScaleFont()
			throws ComJniException;

	public void setAutoScaleFont(com.inzoom.comjni.Variant oAutoScaleFont)
			throws ComJniException;

	public boolean getAutoSize() throws ComJniException;

	public void setAutoSize(boolean AutoSize) throws ComJniException;

	public String getCaption() throws ComJniException;

	public void setCaption(String Caption) throws ComJniException;

	/**
	 * The overloads let Length, or both Start and Length, be omitted. Both are passed as Variants.
	 */
	public Characters getCharacters()
			throws ComJniException;

	public Characters getCharacters(
			com.inzoom.comjni.Variant Start) throws ComJniException;

	public Characters getCharacters(
			com.inzoom.comjni.Variant Start, com.inzoom.comjni.Variant Length)
			throws ComJniException;

	/**
	 * Five overloads add CustomDictionary, IgnoreUppercase, AlwaysSuggest and SpellLang one at a
	 * time, so supplying SpellLang means also passing the three before it.
	 */
	public com.inzoom.comjni.Variant checkSpelling()
			throws ComJniException;

	public com.inzoom.comjni.Variant checkSpelling(
			com.inzoom.comjni.Variant CustomDictionary) throws ComJniException;

	public com.inzoom.comjni.Variant checkSpelling(
			com.inzoom.comjni.Variant CustomDictionary,
			com.inzoom.comjni.Variant IgnoreUppercase) throws ComJniException;

	public com.inzoom.comjni.Variant checkSpelling(
			com.inzoom.comjni.Variant CustomDictionary,
			com.inzoom.comjni.Variant IgnoreUppercase,
			com.inzoom.comjni.Variant AlwaysSuggest) throws ComJniException;

	public com.inzoom.comjni.Variant checkSpelling(
			com.inzoom.comjni.Variant CustomDictionary,
			com.inzoom.comjni.Variant IgnoreUppercase,
			com.inzoom.comjni.Variant AlwaysSuggest,
			com.inzoom.comjni.Variant SpellLang) throws ComJniException;

	public Font getFont() throws ComJniException;

	/**
	 * Formula is a String get/set pair, separate from Caption and Text.
	 */
	public String getFormula() throws ComJniException;

	public void setFormula(String Formula) throws ComJniException;

	/**
	 * Alignment and Orientation properties are Variants, so no int or enum check happens in this
	 * interface.
	 */
	public com.inzoom.comjni.Variant getHorizontalAlignment()
			throws ComJniException;

	public void setHorizontalAlignment(
			com.inzoom.comjni.Variant HorizontalAlignment)
			throws ComJniException;

	public boolean getLockedText() throws ComJniException;

	public void setLockedText(boolean LockedText) throws ComJniException;

	public com.inzoom.comjni.Variant getOrientation() throws ComJniException;

	public void setOrientation(com.inzoom.comjni.Variant Orientation)
			throws ComJniException;

	public String getText() throws ComJniException;

	public void setText(String Text) throws ComJniException;

	public com.inzoom.comjni.Variant getVerticalAlignment()
			throws ComJniException;

	public void setVerticalAlignment(
			com.inzoom.comjni.Variant VerticalAlignment) throws ComJniException;

	public int getReadingOrder() throws ComJniException;

	public void setReadingOrder(int ReadingOrder) throws ComJniException;

	/**
	 * Accelerator and PhoneticAccelerator are Variant pairs.
	 */
	public com.inzoom.comjni.Variant getAccelerator()
			throws ComJniException;

	public void setAccelerator(com.inzoom.comjni.Variant Accelerator)
			throws ComJniException;

	/**
	 * CancelButton, DefaultButton, DismissButton and HelpButton are independent boolean pairs.
	 * Nothing in this interface stops several of them being set at once.
	 */
	public boolean getCancelButton() throws ComJniException;

	public void setCancelButton(boolean CancelButton) throws ComJniException;

	public boolean getDefaultButton() throws ComJniException;

	public void setDefaultButton(boolean DefaultButton)
			throws ComJniException;

	public boolean getDismissButton() throws ComJniException;

	public void setDismissButton(boolean DismissButton)
			throws ComJniException;

	public boolean getHelpButton() throws ComJniException;

	public void setHelpButton(boolean HelpButton) throws ComJniException;

	public com.inzoom.comjni.Variant getPhoneticAccelerator()
			throws ComJniException;

	public void setPhoneticAccelerator(
			com.inzoom.comjni.Variant PhoneticAccelerator) throws ComJniException;

}
