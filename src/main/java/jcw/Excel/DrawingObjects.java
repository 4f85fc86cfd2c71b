package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface DrawingObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int xlPictureAppearance) throws ComJniException;

	public abstract Variant copyPicture(int xlPictureAppearance,
			int xlPictureAppearance0) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean pvarEnabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double pvarHeight) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double pvarLeft) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean pvarEnabled) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String pvarOnAction) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant pvarPlacement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean pvarPrintObject) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant pvarReplace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double pvarTop) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean pvarVisible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double pvarWidth) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(Variant pvarAccelerator) throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean pvarAddIndent0) throws ComJniException;

	public abstract Variant addItem(Variant pvarIndex) throws ComJniException;

	public abstract Variant addItem(Variant pvarItem, Variant pvarIndex) throws ComJniException;

	public abstract Variant getArrowHeadLength() throws ComJniException;

	public abstract void setArrowHeadLength(Variant pvarArrowheadLength) throws ComJniException;

	public abstract Variant getArrowHeadStyle() throws ComJniException;

	public abstract void setArrowHeadStyle(Variant pvarArrowheadStyle) throws ComJniException;

	public abstract Variant getArrowHeadWidth() throws ComJniException;

	public abstract void setArrowHeadWidth(Variant pvarArrowheadWidth) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean pvarAutoSize) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract boolean getCancelButton() throws ComJniException;

	public abstract void setCancelButton(boolean pvarCancel) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String pvarCaption) throws ComJniException;

	public abstract Characters getCharacters() throws ComJniException;

	public abstract Characters getCharacters(Variant pvarStart) throws ComJniException;

	public abstract Characters getCharacters(Variant pvarStart,
			Variant pvarCount) throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant pvarCustomDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant pvarIgnoreUppercase,
			Variant pvarCustomDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant pvarIgnoreUppercase, Variant pvarAlwaysSuggest,
			Variant pvarCustomDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant pvarIgnoreUppercase, Variant pvarAlwaysSuggest,
			Variant pvarSpellLang, Variant pvarCustomDictionary) throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int pvarIndex) throws ComJniException;

	public abstract boolean getDefaultButton() throws ComJniException;

	public abstract void setDefaultButton(boolean pvarDefault) throws ComJniException;

	public abstract boolean getDismissButton() throws ComJniException;

	public abstract void setDismissButton(boolean pvarDismiss) throws ComJniException;

	public abstract boolean getDisplay3DShading() throws ComJniException;

	public abstract void setDisplay3DShading(boolean pvarDisplay3DShading) throws ComJniException;

	public abstract boolean getDisplayVerticalScrollBar() throws ComJniException;

	public abstract void setDisplayVerticalScrollBar(boolean pvarDisplay) throws ComJniException;

	public abstract int getDropDownLines() throws ComJniException;

	public abstract void setDropDownLines(int pvarDropDownLines) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract boolean getHelpButton() throws ComJniException;

	public abstract void setHelpButton(boolean pvarHelp) throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant pvarHorizontalAlignment) throws ComJniException;

	public abstract int getInputType() throws ComJniException;

	public abstract void setInputType(int pvarInputType) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract int getLargeChange() throws ComJniException;

	public abstract void setLargeChange(int pvarChange) throws ComJniException;

	public abstract String getLinkedCell() throws ComJniException;

	public abstract void setLinkedCell(String pvarLinkedCellFormula) throws ComJniException;

	public abstract Variant list() throws ComJniException;

	public abstract Variant list(Variant pvarIndex) throws ComJniException;

	public abstract String getListFillRange() throws ComJniException;

	public abstract void setListFillRange(String pvarListFillRange) throws ComJniException;

	public abstract int getListIndex() throws ComJniException;

	public abstract void setListIndex(int pvarIndex) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean pvarLockedText) throws ComJniException;

	public abstract int getMax() throws ComJniException;

	public abstract void setMax(int pvarMax0) throws ComJniException;

	public abstract int getMin() throws ComJniException;

	public abstract void setMin(int pvarMin0) throws ComJniException;

	public abstract boolean getMultiLine() throws ComJniException;

	public abstract void setMultiLine(boolean pvarMultiline0) throws ComJniException;

	public abstract boolean getMultiSelect() throws ComJniException;

	public abstract void setMultiSelect(boolean pvarMultiSelect) throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant pvarOrientation) throws ComJniException;

	public abstract Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(Variant pvarPhoneticAccelerator) throws ComJniException;

	public abstract Variant removeAllItems() throws ComJniException;

	public abstract Variant removeItem(int pvarIndex) throws ComJniException;

	public abstract Variant removeItem(int pvarIndex, Variant pvarCount) throws ComJniException;

	public abstract Variant reshape(int pvarShapeType,
			Variant pvarInitialState) throws ComJniException;

	public abstract Variant reshape(int pvarShapeType, Variant pvarInitialState,
			Variant pvarVerticalFlip) throws ComJniException;

	public abstract Variant reshape(int pvarShapeType, Variant pvarInitialState,
			Variant pvarVerticalFlip, Variant pvarHorizontalFlip) throws ComJniException;

	public abstract boolean getRoundedCorners() throws ComJniException;

	public abstract void setRoundedCorners(boolean pvarRoundedCorners) throws ComJniException;

	public abstract Variant selected() throws ComJniException;

	public abstract Variant selected(Variant pvarIndex) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean pvarShadow) throws ComJniException;

	public abstract int getSmallChange() throws ComJniException;

	public abstract void setSmallChange(int pvarChange) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String pvarText) throws ComJniException;

	public abstract IDispatch ungroup() throws ComJniException;

	public abstract int getValue() throws ComJniException;

	public abstract void setValue(int pvarValue) throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant pvarVerticalAlignment) throws ComJniException;

	public abstract Variant vertices() throws ComJniException;

	public abstract Variant vertices(Variant pvarStart) throws ComJniException;

	public abstract Variant vertices(Variant pvarStart, Variant pvarCount) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int pvarReadingOrder) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract Variant linkCombo() throws ComJniException;

	public abstract Variant linkCombo(Variant pvarDestination) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
