package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface GroupObject extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getBottomRightCell() throws ComJniException;

	public abstract Variant bringToFront() throws ComJniException;

	public abstract Variant copy() throws ComJniException;

	public abstract Variant copyPicture() throws ComJniException;

	public abstract Variant copyPicture(int Appearance) throws ComJniException;

	public abstract Variant copyPicture(int Appearance, int Format) throws ComJniException;

	public abstract Variant cut() throws ComJniException;

	public abstract Variant delete() throws ComJniException;

	public abstract IDispatch duplicate() throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean value) throws ComJniException;

	public abstract double getHeight() throws ComJniException;

	public abstract void setHeight(double value) throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract double getLeft() throws ComJniException;

	public abstract void setLeft(double value) throws ComJniException;

	public abstract boolean getLocked() throws ComJniException;

	public abstract void setLocked(boolean value) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String value) throws ComJniException;

	public abstract String getOnAction() throws ComJniException;

	public abstract void setOnAction(String value) throws ComJniException;

	public abstract Variant getPlacement() throws ComJniException;

	public abstract void setPlacement(Variant value) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean value) throws ComJniException;

	public abstract Variant select() throws ComJniException;

	public abstract Variant select(Variant Replace) throws ComJniException;

	public abstract Variant sendToBack() throws ComJniException;

	public abstract double getTop() throws ComJniException;

	public abstract void setTop(double value) throws ComJniException;

	public abstract Range getTopLeftCell() throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean value) throws ComJniException;

	public abstract double getWidth() throws ComJniException;

	public abstract void setWidth(double value) throws ComJniException;

	public abstract int getZOrder() throws ComJniException;

	public abstract ShapeRange getShapeRange() throws ComJniException;

	public abstract boolean getAddIndent() throws ComJniException;

	public abstract void setAddIndent(boolean value) throws ComJniException;

	public abstract Variant getArrowHeadLength() throws ComJniException;

	public abstract void setArrowHeadLength(Variant value) throws ComJniException;

	public abstract Variant getArrowHeadStyle() throws ComJniException;

	public abstract void setArrowHeadStyle(Variant value) throws ComJniException;

	public abstract Variant getArrowHeadWidth() throws ComJniException;

	public abstract void setArrowHeadWidth(Variant value) throws ComJniException;

	public abstract boolean getAutoSize() throws ComJniException;

	public abstract void setAutoSize(boolean value) throws ComJniException;

	public abstract Border getBorder() throws ComJniException;

	public abstract Variant checkSpelling() throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary) throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary,
			Variant IgnoreUppercase) throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest) throws ComJniException;

	public abstract Variant checkSpelling(Variant CustomDictionary, Variant IgnoreUppercase,
			Variant AlwaysSuggest, Variant SpellingLang) throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int value) throws ComJniException;

	public abstract Font getFont() throws ComJniException;

	public abstract Variant getHorizontalAlignment() throws ComJniException;

	public abstract void setHorizontalAlignment(Variant value) throws ComJniException;

	public abstract Interior getInterior() throws ComJniException;

	public abstract Variant getOrientation() throws ComJniException;

	public abstract void setOrientation(Variant value) throws ComJniException;

	public abstract boolean getRoundedCorners() throws ComJniException;

	public abstract void setRoundedCorners(boolean value) throws ComJniException;

	public abstract boolean getShadow() throws ComJniException;

	public abstract void setShadow(boolean value) throws ComJniException;

	public abstract IDispatch ungroup() throws ComJniException;

	public abstract Variant getVerticalAlignment() throws ComJniException;

	public abstract void setVerticalAlignment(Variant value) throws ComJniException;

	public abstract int getReadingOrder() throws ComJniException;

	public abstract void setReadingOrder(int value) throws ComJniException;
}
