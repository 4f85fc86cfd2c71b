/*
 * Declares a COM dispatch interface for a collection of calculated members, giving its owner
 * objects, a count, indexed lookup, an enumerator and creation; every call declares
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface CalculatedMembers extends IDispatch 
{
	/**
	 * Interface fields are implicitly public static final, so this identifier is a shared constant
	 * that cannot be reassigned.
	 */
	public static Guid DIID = new Guid(148564, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public int getCount() throws ComJniException;
	public CalculatedMember getItem(Variant index) throws ComJniException;
	public CalculatedMember get_Default(Variant index) throws ComJniException;
	public IUnknown get_NewEnum() throws ComJniException;
	/**
	 * The three add overloads differ only in how many trailing Variant arguments they pass, from
	 * none up to type and order.
	 */
	public CalculatedMember add(String name, String formula) throws ComJniException;
	public CalculatedMember add(String name, String formula, Variant type) throws ComJniException;
	public CalculatedMember add(String name, String formula, Variant type, Variant order) throws ComJniException;
} // interface CalculatedMembers
