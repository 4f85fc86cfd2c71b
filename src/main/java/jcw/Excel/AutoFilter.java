/*
 * Declares a read-only view of a filter: getRange returns a Range and getFilters a Filters
 * collection, next to the application, creator and parent getters, and no setters are declared.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface AutoFilter extends IDispatch {

	public static final Guid DIID = new Guid(148530, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	public abstract Filters getFilters() throws ComJniException;
}
