package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CubeField extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCubeFieldType() throws ComJniException;

	public abstract String getCaption() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String getValue() throws ComJniException;

	public abstract int getOrientation() throws ComJniException;

	public abstract void setOrientation(int map) throws ComJniException;

	public abstract int getPosition() throws ComJniException;

	public abstract void setPosition(int pos) throws ComJniException;

	public abstract TreeviewControl getTreeviewControl() throws ComJniException;

	public abstract boolean getDragToColumn() throws ComJniException;

	public abstract void setDragToColumn(boolean map) throws ComJniException;

	public abstract boolean getDragToHide() throws ComJniException;

	public abstract void setDragToHide(boolean map) throws ComJniException;

	public abstract boolean getDragToPage() throws ComJniException;

	public abstract void setDragToPage(boolean map) throws ComJniException;

	public abstract boolean getDragToRow() throws ComJniException;

	public abstract void setDragToRow(boolean map) throws ComJniException;

	public abstract boolean getDragToData() throws ComJniException;

	public abstract void setDragToData(boolean map) throws ComJniException;

	public abstract int getHiddenLevels() throws ComJniException;

	public abstract void setHiddenLevels(int level) throws ComJniException;

	public abstract boolean getHasMemberProperties() throws ComJniException;

	public abstract int getLayoutForm() throws ComJniException;

	public abstract void setLayoutForm(int map) throws ComJniException;

	public abstract PivotFields getPivotFields() throws ComJniException;

	public abstract void addMemberPropertyField(String field) throws ComJniException;

	public abstract void addMemberPropertyField(String field, Variant position) throws ComJniException;

	public abstract boolean getEnableMultiplePageItems() throws ComJniException;

	public abstract void setEnableMultiplePageItems(boolean map) throws ComJniException;

	public abstract int getLayoutSubtotalLocation() throws ComJniException;

	public abstract void setLayoutSubtotalLocation(int map) throws ComJniException;

	public abstract boolean getShowInFieldList() throws ComJniException;

	public abstract void setShowInFieldList(boolean map) throws ComJniException;

	public abstract void delete() throws ComJniException;
}
