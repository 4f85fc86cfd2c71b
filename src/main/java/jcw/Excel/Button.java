package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Button extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance, int format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean enabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double height) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double left) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean locked) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String name) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String onAction) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant placement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean printObject) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double top) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean visible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double width) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean addIndent) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant autoScaleFont) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean autoSize) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String caption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant start) throws ComJniException;

	public abstract Characters getCharacters(Variant start, Variant length) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary,
			Variant ignoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest, Variant spellLang) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract String getFormula() throws ComJniException;

	public abstract void setFormula(String formula) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean lockedText) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant orientation) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String text) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant verticalAlignment) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int readingOrder) throws ComJniException;

	public abstract Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(Variant accelerator) throws ComJniException;

	public abstract boolean getCancelButton() throws ComJniException;

	public abstract void setCancelButton(boolean cancelButton) throws ComJniException;

	public abstract boolean getDefaultButton() throws ComJniException;

	public abstract void setDefaultButton(boolean defaultButton) throws ComJniException;

	public abstract boolean getDismissButton() throws ComJniException;

	public abstract void setDismissButton(boolean dismissButton) throws ComJniException;

	public abstract boolean getHelpButton() throws ComJniException;

	public abstract void setHelpButton(boolean helpButton) throws ComJniException;

	public abstract Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(Variant phoneticAccelerator) throws ComJniException;
}
