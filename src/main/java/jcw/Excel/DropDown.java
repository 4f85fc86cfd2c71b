package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface DropDown extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws com.inzoom.comjni.ComJniException;

	public abstract int getCreator() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch getParent() throws com.inzoom.comjni.ComJniException;

	public abstract Range getBottomRightCell() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant bringToFront() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant copy() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant copyPicture() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant copyPicture(int Appearance) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant copyPicture(int Appearance,
			int Format) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant cut() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant delete() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.IDispatch duplicate() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getEnabled() throws com.inzoom.comjni.ComJniException;

	public abstract void setEnabled(boolean enabled) throws com.inzoom.comjni.ComJniException;

	public abstract double getHeight() throws com.inzoom.comjni.ComJniException;

	public abstract void setHeight(double height) throws com.inzoom.comjni.ComJniException;

	public abstract int getIndex() throws com.inzoom.comjni.ComJniException;

	public abstract double getLeft() throws com.inzoom.comjni.ComJniException;

	public abstract void setLeft(double left) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getLocked() throws com.inzoom.comjni.ComJniException;

	public abstract void setLocked(boolean locked) throws com.inzoom.comjni.ComJniException;

	public abstract String getName() throws com.inzoom.comjni.ComJniException;

	public abstract void setName(String name) throws com.inzoom.comjni.ComJniException;

	public abstract String getOnAction() throws com.inzoom.comjni.ComJniException;

	public abstract void setOnAction(String onAction) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant getPlacement() throws com.inzoom.comjni.ComJniException;

	public abstract void setPlacement(com.inzoom.comjni.Variant placement) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getPrintObject() throws com.inzoom.comjni.ComJniException;

	public abstract void setPrintObject(boolean printObject) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant select() throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant select(com.inzoom.comjni.Variant replace) throws com.inzoom.comjni.ComJniException;

	public abstract com.inzoom.comjni.Variant sendToBack() throws com.inzoom.comjni.ComJniException;

	public abstract double getTop() throws com.inzoom.comjni.ComJniException;

	public abstract void setTop(double top) throws com.inzoom.comjni.ComJniException;

	public abstract Range getTopLeftCell() throws com.inzoom.comjni.ComJniException;

	public abstract boolean getVisible() throws com.inzoom.comjni.ComJniException;

	public abstract void setVisible(boolean visible) throws com.inzoom.comjni.ComJniException;

	public abstract double getWidth() throws com.inzoom.comjni.ComJniException;

	public abstract void setWidth(double width) throws com.inzoom.comjni.ComJniException;

	public abstract int getZOrder() throws com.inzoom.comjni.ComJniException;

	public abstract ShapeRange getShapeRange() throws com.inzoom.comjni.ComJniException;

	public abstract Variant addItem(Variant text) throws com.inzoom.comjni.ComJniException;

	public abstract Variant addItem(Variant text,
			Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract boolean getDisplay3DShading() throws com.inzoom.comjni.ComJniException;

	public abstract void setDisplay3DShading(boolean display3DShading) throws com.inzoom.comjni.ComJniException;

	public abstract int get_Default() throws com.inzoom.comjni.ComJniException;

	public abstract void set_Default(int __Default) throws com.inzoom.comjni.ComJniException;

	public abstract String getLinkedCell() throws com.inzoom.comjni.ComJniException;

	public abstract void setLinkedCell(String linkedCell) throws com.inzoom.comjni.ComJniException;

	public abstract Variant getLinkedObject() throws com.inzoom.comjni.ComJniException;

	public abstract Variant getList() throws com.inzoom.comjni.ComJniException;

	public abstract Variant getList(Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract void setList(Variant list) throws com.inzoom.comjni.ComJniException;

	public abstract void setList(Variant list, Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract int getListCount() throws com.inzoom.comjni.ComJniException;

	public abstract String getListFillRange() throws com.inzoom.comjni.ComJniException;

	public abstract void setListFillRange(String listFillRange) throws com.inzoom.comjni.ComJniException;

	public abstract int getListIndex() throws com.inzoom.comjni.ComJniException;

	public abstract void setListIndex(int listIndex) throws com.inzoom.comjni.ComJniException;

	public abstract Variant removeAllItems() throws com.inzoom.comjni.ComJniException;

	public abstract Variant removeItem(int index) throws com.inzoom.comjni.ComJniException;

	public abstract Variant removeItem(int index,
			Variant text) throws com.inzoom.comjni.ComJniException;

	public abstract Variant getSelected() throws com.inzoom.comjni.ComJniException;

	public abstract Variant getSelected(Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract void setSelected(Variant selected) throws com.inzoom.comjni.ComJniException;

	public abstract void setSelected(Variant selected,
			Variant index) throws com.inzoom.comjni.ComJniException;

	public abstract int getValue() throws com.inzoom.comjni.ComJniException;

	public abstract void setValue(int Value) throws com.inzoom.comjni.ComJniException;

	public abstract String getCaption() throws com.inzoom.comjni.ComJniException;

	public abstract void setCaption(String caption) throws com.inzoom.comjni.ComJniException;

	public abstract Characters getCharacters() throws com.inzoom.comjni.ComJniException;

	public abstract Characters getCharacters(Variant start) throws com.inzoom.comjni.ComJniException;

	public abstract Characters getCharacters(Variant start,
			Variant length) throws com.inzoom.comjni.ComJniException;

	public abstract int getDropDownLines() throws com.inzoom.comjni.ComJniException;

	public abstract void setDropDownLines(int dropDownLines) throws com.inzoom.comjni.ComJniException;

	public abstract String getText() throws com.inzoom.comjni.ComJniException;

	public abstract void setText(String text) throws com.inzoom.comjni.ComJniException;
}
