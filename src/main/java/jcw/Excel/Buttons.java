package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Buttons extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int appearance) throws ComJniException;

	public abstract Variant copyPicture(int appearance, int format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean value) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double value) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double value) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean value) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String value) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant value) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean value) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double value) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean value) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double value) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean value) throws ComJniException;

	public abstract Variant getAutoScaleFont() throws ComJniException;

	public abstract void setAutoScaleFont(Variant value) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean value) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String value) throws ComJniException;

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

	public abstract void setFormula(String value) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant value) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean value) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant value) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String value) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant value) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int value) throws ComJniException;

	public abstract Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(Variant value) throws ComJniException;

	public abstract boolean getCancelButton() throws ComJniException;

	public abstract void setCancelButton(boolean value) throws ComJniException;

	public abstract boolean getDefaultButton() throws ComJniException;

	public abstract void setDefaultButton(boolean value) throws ComJniException;

	public abstract boolean getDismissButton() throws ComJniException;

	public abstract void setDismissButton(boolean value) throws ComJniException;

	public abstract boolean getHelpButton() throws ComJniException;

	public abstract void setHelpButton(boolean value) throws ComJniException;

	public abstract Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(Variant value) throws ComJniException;

	public abstract Button add(double left, double top, double width,
			double height) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
