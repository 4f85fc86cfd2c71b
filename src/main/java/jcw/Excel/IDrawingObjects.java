package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IDrawingObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract jcw.Excel.Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public abstract void _Dummy3() throws ComJniException;

	public abstract com.inzoom.comjni.Variant bringToFront() throws ComJniException;

	public abstract com.inzoom.comjni.Variant copy() throws ComJniException;

	public abstract com.inzoom.comjni.Variant copyPicture() throws ComJniException;

	public abstract com.inzoom.comjni.Variant copyPicture(int appearance) throws ComJniException;

	public abstract com.inzoom.comjni.Variant copyPicture(int appearance,
			int format) throws ComJniException;

	public abstract com.inzoom.comjni.Variant cut() throws ComJniException;

	public abstract com.inzoom.comjni.Variant delete() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean enabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double height) throws ComJniException;

	public abstract void _Dummy12() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double left) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean locked) throws ComJniException;

	public abstract void _Dummy15() throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String macro) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(com.inzoom.comjni.Variant placement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean printObject) throws ComJniException;

	public abstract com.inzoom.comjni.Variant select() throws ComJniException;

	public abstract com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant replace) throws ComJniException;

	public abstract com.inzoom.comjni.Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double top) throws ComJniException;

	public abstract void _Dummy22() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean visible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double width) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract jcw.Excel.ShapeRange getShapeRange() throws ComJniException;

	public abstract com.inzoom.comjni.Variant getAccelerator() throws ComJniException;

	public abstract void setAccelerator(com.inzoom.comjni.Variant accelerator) throws ComJniException;

	public abstract void _Dummy28() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean addIndent) throws ComJniException;

	public abstract com.inzoom.comjni.Variant addItem(com.inzoom.comjni.Variant item) throws ComJniException;

	public abstract com.inzoom.comjni.Variant addItem(com.inzoom.comjni.Variant item,
			com.inzoom.comjni.Variant index) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getArrowHeadLength() throws ComJniException;

	public abstract void setArrowHeadLength(com.inzoom.comjni.Variant arrowHeadLength) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getArrowHeadStyle() throws ComJniException;

	public abstract void setArrowHeadStyle(com.inzoom.comjni.Variant arrowHeadStyle) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getArrowHeadWidth() throws ComJniException;

	public abstract void setArrowHeadWidth(com.inzoom.comjni.Variant arrowHeadWidth) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean autoSize) throws ComJniException;

	public abstract jcw.Excel.Border getBorder() throws ComJniException;

	public abstract boolean getCancelButton() throws ComJniException;

	public abstract void setCancelButton(boolean cancelButton) throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract void setCaption(String caption) throws ComJniException;

	public abstract jcw.Excel.Characters getCharacters() throws ComJniException;

	public abstract jcw.Excel.Characters getCharacters(com.inzoom.comjni.Variant start) throws ComJniException;

	public abstract jcw.Excel.Characters getCharacters(com.inzoom.comjni.Variant start,
			com.inzoom.comjni.Variant length) throws ComJniException;

	public abstract com.inzoom.comjni.Variant checkSpelling() throws ComJniException;

	public abstract com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary) throws ComJniException;

	public abstract com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary,
			com.inzoom.comjni.Variant ignoreUppercase) throws ComJniException;

	public abstract com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary,
			com.inzoom.comjni.Variant ignoreUppercase,
			com.inzoom.comjni.Variant alwaysSuggest) throws ComJniException;

	public abstract com.inzoom.comjni.Variant checkSpelling(com.inzoom.comjni.Variant customDictionary,
			com.inzoom.comjni.Variant ignoreUppercase, com.inzoom.comjni.Variant alwaysSuggest,
			com.inzoom.comjni.Variant customDictionary2) throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int $default) throws ComJniException;

	public abstract boolean getDefaultButton() throws ComJniException;

	public abstract void setDefaultButton(boolean defaultButton) throws ComJniException;

	public abstract boolean getDismissButton() throws ComJniException;

	public abstract void setDismissButton(boolean dismissButton) throws ComJniException;

	public abstract boolean getDisplay3DShading() throws ComJniException;

	public abstract void setDisplay3DShading(boolean display3DShading) throws ComJniException;

	public abstract boolean getDisplayVerticalScrollBar() throws ComJniException;

	public abstract void setDisplayVerticalScrollBar(boolean displayVerticalScrollBar) throws ComJniException;

	public abstract int getDropDownLines() throws ComJniException;

	public abstract void setDropDownLines(int dropDownLines) throws ComJniException;

	public abstract jcw.Excel.Font getFont() throws ComJniException;

	public abstract void _Dummy47() throws ComJniException;

	public abstract boolean getHelpButton() throws ComJniException;

	public abstract void setHelpButton(boolean helpButton) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(com.inzoom.comjni.Variant horizontalAlignment) throws ComJniException;

	public abstract int getInputType() throws ComJniException;

	public abstract void setInputType(int inputType) throws ComJniException;

	public abstract jcw.Excel.Interior getInterior() throws ComJniException;

	public abstract int getLargeChange() throws ComJniException;

	public abstract void setLargeChange(int largeChange) throws ComJniException;

	public abstract String getLinkedCell() throws ComJniException;

	public abstract void setLinkedCell(String linkedCell) throws ComJniException;

	public abstract void _Dummy54() throws ComJniException;

	public abstract com.inzoom.comjni.Variant list() throws ComJniException;

	public abstract com.inzoom.comjni.Variant list(com.inzoom.comjni.Variant index) throws ComJniException;

	public abstract void _Dummy56() throws ComJniException;

	public abstract String getListFillRange() throws ComJniException;

	public abstract void setListFillRange(String listFillRange) throws ComJniException;

	public abstract int getListIndex() throws ComJniException;

	public abstract void setListIndex(int listIndex) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean lockedText) throws ComJniException;

	public abstract int getMax() throws ComJniException;

	public abstract void setMax(int max) throws ComJniException;

	public abstract int getMin() throws ComJniException;

	public abstract void setMin(int min) throws ComJniException;

	public abstract boolean getMultiLine() throws ComJniException;

	public abstract void setMultiLine(boolean multiLine) throws ComJniException;

	public abstract boolean getMultiSelect() throws ComJniException;

	public abstract void setMultiSelect(boolean multiSelect) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(com.inzoom.comjni.Variant orientation) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getPhoneticAccelerator() throws ComJniException;

	public abstract void setPhoneticAccelerator(com.inzoom.comjni.Variant phoneticAccelerator) throws ComJniException;

	public abstract com.inzoom.comjni.Variant removeAllItems() throws ComJniException;

	public abstract com.inzoom.comjni.Variant removeItem(int index) throws ComJniException;

	public abstract com.inzoom.comjni.Variant removeItem(int index,
			com.inzoom.comjni.Variant count) throws ComJniException;

	public abstract com.inzoom.comjni.Variant reshape(int type,
			com.inzoom.comjni.Variant segments) throws ComJniException;

	public abstract com.inzoom.comjni.Variant reshape(int type, com.inzoom.comjni.Variant segments,
			com.inzoom.comjni.Variant x) throws ComJniException;

	public abstract com.inzoom.comjni.Variant reshape(int type, com.inzoom.comjni.Variant segments,
			com.inzoom.comjni.Variant x, com.inzoom.comjni.Variant y) throws ComJniException;

	public abstract boolean getRoundedCorners() throws ComJniException;

	public abstract void setRoundedCorners(boolean roundedCorners) throws ComJniException;

	public abstract com.inzoom.comjni.Variant selected() throws ComJniException;

	public abstract com.inzoom.comjni.Variant selected(com.inzoom.comjni.Variant index) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean shadow) throws ComJniException;

	public abstract int getSmallChange() throws ComJniException;

	public abstract void setSmallChange(int smallChange) throws ComJniException;

	public abstract String getText() throws ComJniException;

	public abstract void setText(String text) throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch ungroup() throws ComJniException;

	public abstract int getValue() throws ComJniException;

	public abstract void setValue(int value) throws ComJniException;

	public abstract com.inzoom.comjni.Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(com.inzoom.comjni.Variant verticalAlignment) throws ComJniException;

	public abstract com.inzoom.comjni.Variant vertices() throws ComJniException;

	public abstract com.inzoom.comjni.Variant vertices(com.inzoom.comjni.Variant start) throws ComJniException;

	public abstract com.inzoom.comjni.Variant vertices(com.inzoom.comjni.Variant start,
			com.inzoom.comjni.Variant length) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int readingOrder) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract com.inzoom.comjni.IDispatch item(com.inzoom.comjni.Variant index) throws ComJniException;

	public abstract jcw.Excel.GroupObject group() throws ComJniException;

	public abstract com.inzoom.comjni.Variant linkCombo() throws ComJniException;

	public abstract com.inzoom.comjni.Variant linkCombo(com.inzoom.comjni.Variant link) throws ComJniException;

	public abstract com.inzoom.comjni.IUnknown _NewEnum() throws ComJniException;
}
