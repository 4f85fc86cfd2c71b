package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IControlFormat extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract void addItem(String text) throws ComJniException;

	public abstract void addItem(String text, Variant index) throws ComJniException;

	public abstract void removeAllItems() throws ComJniException;

	public abstract void removeItem(int index) throws ComJniException;

	public abstract void removeItem(int index, Variant count) throws ComJniException;

	public abstract int getDropDownLines() throws ComJniException;

	public abstract void setDropDownLines(int distribution) throws ComJniException;

	public abstract boolean getEnabled() throws ComJniException;

	public abstract void setEnabled(boolean arg) throws ComJniException;

	public abstract int getLargeChange() throws ComJniException;

	public abstract void setLargeChange(int distribution) throws ComJniException;

	public abstract String getLinkedCell() throws ComJniException;

	public abstract void setLinkedCell(String arg) throws ComJniException;

	public abstract Variant list() throws ComJniException;

	public abstract Variant list(Variant Index) throws ComJniException;

	public abstract int getListCount() throws ComJniException;

	public abstract void setListCount(int distribution) throws ComJniException;

	public abstract String getListFillRange() throws ComJniException;

	public abstract void setListFillRange(String arg) throws ComJniException;

	public abstract int getListIndex() throws ComJniException;

	public abstract void setListIndex(int distribution) throws ComJniException;

	public abstract boolean getLockedText() throws ComJniException;

	public abstract void setLockedText(boolean arg) throws ComJniException;

	public abstract int getMax() throws ComJniException;

	public abstract void setMax(int distribution) throws ComJniException;

	public abstract int getMin() throws ComJniException;

	public abstract void setMin(int distribution) throws ComJniException;

	public abstract int getMultiSelect() throws ComJniException;

	public abstract void setMultiSelect(int distribution) throws ComJniException;

	public abstract boolean getPrintObject() throws ComJniException;

	public abstract void setPrintObject(boolean arg) throws ComJniException;

	public abstract int getSmallChange() throws ComJniException;

	public abstract void setSmallChange(int distribution) throws ComJniException;

	public abstract int get_Default() throws ComJniException;

	public abstract void set_Default(int distribution) throws ComJniException;

	public abstract int getValue() throws ComJniException;

	public abstract void setValue(int distribution) throws ComJniException;
}
