/*
 * Describes a list object through ComJni dispatch calls: it hands out its row and column
 * collections and several ranges, exposes a few settable options, and runs actions such as
 * refresh, resize, publish and delete. Only Name, ShowAutoFilter and ShowTotals have setters;
 * every other property is read-only here.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ListObject extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public void delete() throws ComJniException;
	public String publish(Variant target, boolean link) throws ComJniException;
	public void refresh() throws ComJniException;
	public void unlink() throws ComJniException;
	public void unlist() throws ComJniException;
	/**
	 * Two overloads: the no-argument form leaves the mode out of the call, while the int form
	 * passes one explicitly.
	 */
	public void updateChanges() throws ComJniException;
	public void updateChanges(int mode) throws ComJniException;
	public void resize(Range range) throws ComJniException;
	public String get_Default() throws ComJniException;
	public boolean getActive() throws ComJniException;
	public Range getDataBodyRange() throws ComJniException;
	public boolean getDisplayRightToLeft() throws ComJniException;
	public Range getHeaderRowRange() throws ComJniException;
	public Range getInsertRowRange() throws ComJniException;
	/**
	 * getListColumns and getListRows lead to the ListColumns and ListRows collections, whose
	 * elements are then reached by a Variant index or by enumeration.
	 */
	public ListColumns getListColumns() throws ComJniException;
	public ListRows getListRows() throws ComJniException;
	public String getName() throws ComJniException;
	public void setName(String name) throws ComJniException;
	public QueryTable getQueryTable() throws ComJniException;
	public Range getRange() throws ComJniException;
	public boolean getShowAutoFilter() throws ComJniException;
	public void setShowAutoFilter(boolean show) throws ComJniException;
	public boolean getShowTotals() throws ComJniException;
	public void setShowTotals(boolean show) throws ComJniException;
	public int getSourceType() throws ComJniException;
	public Range getTotalsRowRange() throws ComJniException;
	public String getSharePointURL() throws ComJniException;
	public XmlMap getXmlMap() throws ComJniException;

	public static final Guid DIID =  new Guid(148593, (short) 0, (short) 0, new char[] { });
}
