package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface GroupObjects extends IDispatch {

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

	public abstract void setEnabled(boolean _enabled) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double _height) throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double _left) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean _locked) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String _action) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant _placement) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean _printObject) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double _top) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean _visible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double _width) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean _addIndent) throws ComJniException;

	public abstract Variant getArrowHeadLength() throws ComJniException;

	public abstract void setArrowHeadLength(Variant _arrowHeadLength) throws ComJniException;

	public abstract Variant getArrowHeadStyle() throws ComJniException;

	public abstract void setArrowHeadStyle(Variant _arrowHeadStyle) throws ComJniException;

	public abstract Variant getArrowHeadWidth() throws ComJniException;

	public abstract void setArrowHeadWidth(Variant _arrowHeadWidth) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean _autoSize) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary,
			Variant ignoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest, Variant spellLang) throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int _arg1) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant _halign) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant _orientation) throws ComJniException;

	public abstract boolean getRoundedCorners() throws ComJniException;

	public abstract void setRoundedCorners(boolean _corners) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean _shadow) throws ComJniException;

	public abstract IDispatch ungroup() throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant _valign) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int _readingOrder) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
