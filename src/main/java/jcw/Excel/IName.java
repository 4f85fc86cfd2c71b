/*
 * Declares a dispatch interface for one defined name. Its name, category and reference can each be
 * read and set in a plain form and a Local form, the reference also in R1C1 and R1C1Local forms,
 * and getRefersToRange returns a Range. Every method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IName  extends IDispatch {

	public final static Guid IID = new Guid(133305,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * get_Default returns a String, the same type as getValue and getName; the interface does not
	 * say which of them it matches.
	 */
	public String get_Default() throws ComJniException;

	public int getIndex() throws ComJniException;

	public String getCategory() throws ComJniException;

	public void setCategory(String category) throws ComJniException;

	public String getCategoryLocal() throws ComJniException;

	public void setCategoryLocal(String categoryLocal) throws ComJniException;

	public void delete() throws ComJniException;

	/**
	 * MacroType is a plain int, with no enumeration type in this interface.
	 */
	public int getMacroType() throws ComJniException;

	public void setMacroType(int macroType) throws ComJniException;

	public String getName() throws ComJniException;

	public void setName(String name) throws ComJniException;

	/**
	 * All four reference forms travel as Variant in their getter and setter pairs, while name,
	 * category, value and shortcut key use String.
	 */
	public Variant getRefersTo() throws ComJniException;

	public void setRefersTo(Variant refersTo) throws ComJniException;

	public String getShortcutKey() throws ComJniException;

	public void setShortcutKey(String shortcutKey) throws ComJniException;

	public String getValue() throws ComJniException;

	public void setValue(String value) throws ComJniException;

	public boolean getVisible() throws ComJniException;

	public void setVisible(boolean visible) throws ComJniException;

	public String getNameLocal() throws ComJniException;

	public void setNameLocal(String nameLocal) throws ComJniException;

	public Variant getRefersToLocal() throws ComJniException;

	public void setRefersToLocal(Variant refersToLocal) throws ComJniException;

	public Variant getRefersToR1C1() throws ComJniException;

	public void setRefersToR1C1(Variant refersToR1C1) throws ComJniException;

	public Variant getRefersToR1C1Local() throws ComJniException;

	public void setRefersToR1C1Local(Variant refersToR1C1Local) throws ComJniException;

	public Range getRefersToRange() throws ComJniException;

}
