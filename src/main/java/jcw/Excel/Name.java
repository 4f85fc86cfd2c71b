package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface Name extends IDispatch {

	public static final Guid IID = new Guid(0, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String get_Default() throws ComJniException;

	public abstract int getIndex() throws ComJniException;

	public abstract String getCategory() throws ComJniException;

	public abstract void setCategory(String category) throws ComJniException;

	public abstract String getCategoryLocal() throws ComJniException;

	public abstract void setCategoryLocal(String categoryLocal) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract int getMacroType() throws ComJniException;

	public abstract void setMacroType(int macroType) throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract void setName(String name) throws ComJniException;

	public abstract Variant getRefersTo() throws ComJniException;

	public abstract void setRefersTo(Variant refersTo) throws ComJniException;

	public abstract String getShortcutKey() throws ComJniException;

	public abstract void setShortcutKey(String shortcutKey) throws ComJniException;

	public abstract String getValue() throws ComJniException;

	public abstract void setValue(String value) throws ComJniException;

	public abstract boolean getVisible() throws ComJniException;

	public abstract void setVisible(boolean visible) throws ComJniException;

	public abstract String getNameLocal() throws ComJniException;

	public abstract void setNameLocal(String nameLocal) throws ComJniException;

	public abstract Variant getRefersToLocal() throws ComJniException;

	public abstract void setRefersToLocal(Variant refersToLocal) throws ComJniException;

	public abstract Variant getRefersToR1C1() throws ComJniException;

	public abstract void setRefersToR1C1(Variant refersToR1C1) throws ComJniException;

	public abstract Variant getRefersToR1C1Local() throws ComJniException;

	public abstract void setRefersToR1C1Local(Variant refersToR1C1Local) throws ComJniException;

	public abstract Range getRefersToRange() throws ComJniException;
}
