package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IGroupObjects extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void _Dummy3() throws ComJniException;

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

	public abstract void _Dummy12() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double left) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean locked) throws ComJniException;

	public abstract void _Dummy15() throws ComJniException;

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

	public abstract void _Dummy22() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean visible) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double width) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract void _Dummy27() throws ComJniException;

	public abstract void _Dummy28() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean addIndent) throws ComJniException;

	public abstract void _Dummy30() throws ComJniException;

	public abstract Variant getArrowHeadLength() throws ComJniException;

	public abstract void setArrowHeadLength(Variant arrowHeadLength) throws ComJniException;

	public abstract Variant getArrowHeadStyle() throws ComJniException;

	public abstract void setArrowHeadStyle(Variant arrowHeadStyle) throws ComJniException;

	public abstract Variant getArrowHeadWidth() throws ComJniException;

	public abstract void setArrowHeadWidth(Variant arrowHeadWidth) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean autoSize) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract void _Dummy36() throws ComJniException;

	public abstract void _Dummy37() throws ComJniException;

	public abstract void _Dummy38() throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary,
			Variant ignoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant customDictionary, Variant ignoreUppercase,
			Variant alwaysSuggest, Variant spellLang) throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int value) throws ComJniException;

	public abstract void _Dummy41() throws ComJniException;

	public abstract void _Dummy42() throws ComJniException;

	public abstract void _Dummy43() throws ComJniException;

	public abstract void _Dummy44() throws ComJniException;

	public abstract void _Dummy45() throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract void _Dummy47() throws ComJniException;

	public abstract void _Dummy48() throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant horizontalAlignment) throws ComJniException;

	public abstract void _Dummy50() throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract void _Dummy52() throws ComJniException;

	public abstract void _Dummy53() throws ComJniException;

	public abstract void _Dummy54() throws ComJniException;

	public abstract void _Dummy55() throws ComJniException;

	public abstract void _Dummy56() throws ComJniException;

	public abstract void _Dummy57() throws ComJniException;

	public abstract void _Dummy58() throws ComJniException;

	public abstract void _Dummy59() throws ComJniException;

	public abstract void _Dummy60() throws ComJniException;

	public abstract void _Dummy61() throws ComJniException;

	public abstract void _Dummy62() throws ComJniException;

	public abstract void _Dummy63() throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant orientation) throws ComJniException;

	public abstract void _Dummy65() throws ComJniException;

	public abstract void _Dummy66() throws ComJniException;

	public abstract void _Dummy67() throws ComJniException;

	public abstract void _Dummy68() throws ComJniException;

	public abstract boolean getRoundedCorners() throws ComJniException;

	public abstract void setRoundedCorners(boolean roundedCorners) throws ComJniException;

	public abstract void _Dummy70() throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean shadow) throws ComJniException;

	public abstract void _Dummy72() throws ComJniException;

	public abstract void _Dummy73() throws ComJniException;

	public abstract IDispatch ungroup() throws ComJniException;

	public abstract void _Dummy75() throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant verticalAlignment) throws ComJniException;

	public abstract void _Dummy77() throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int readingOrder) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract GroupObject group() throws ComJniException;

	public abstract IDispatch item(Variant index) throws ComJniException;

	public abstract IUnknown _NewEnum() throws ComJniException;
}
