/*
 * Single row of a list, reachable from ListRows; it reports its index, an invalid-data flag and
 * its Range, and offers delete.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ListRow extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public void delete() throws ComJniException;
	public int getIndex() throws ComJniException;
	public boolean getInvalidData() throws ComJniException;
	public Range getRange() throws ComJniException;

	public static final Guid DIID =  new Guid(148597, (short) 0, (short) 0, new char[] { });
}
