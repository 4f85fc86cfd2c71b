/*
 * Declares a dispatch interface for one row object: read-only accessors for its context, position,
 * validity flag and Range, and a delete call. Every method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IListRow  extends IDispatch {

	public final static Guid IID = new Guid(148597,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public void delete() throws ComJniException;

	public int getIndex() throws ComJniException;

	public boolean getInvalidData() throws ComJniException;

	public Range getRange() throws ComJniException;

}
