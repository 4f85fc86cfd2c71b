/*
 * Lists the callbacks the COM application fires, one Java method per event. Workbooks, windows,
 * pivot tables and XML maps arrive as wrapped objects, but sheets arrive only as IDispatch.
 * Application.addAppEventsListener wraps an implementation in a handler advised on AppEvents.DIID,
 * so the COM side decides when and in what order calls arrive. This interface extends no other
 * interface, and none of its methods throws ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface AppEvents {

	/**
	 * Application.addAppEventsListener passes this to advise to name the source interface the
	 * handler connects to.
	 */
	public static final Guid DIID = new Guid(148499, (short) 0x0, (short) 0x0, new char[] {});

	public abstract void newWorkbook(Workbook Wb);

	public abstract void sheetSelectionChange(IDispatch sh, Range target);

	/**
	 * A boolean[] cancel is the only way these void callbacks return a value. Java passes the
	 * array by reference, so anything a handler stores in it is visible to the caller after the
	 * method returns.
	 */
	public abstract void sheetBeforeDoubleClick(IDispatch sh, Range target, boolean[] cancel);

	public abstract void sheetBeforeRightClick(IDispatch sh, Range target, boolean[] cancel);

	public abstract void sheetActivate(IDispatch sh);

	public abstract void sheetDeactivate(IDispatch sh);

	public abstract void sheetCalculate(IDispatch sh);

	public abstract void sheetChange(IDispatch sh, Range target);

	public abstract void workbookOpen(Workbook Wb);

	public abstract void workbookActivate(Workbook Wb);

	public abstract void workbookDeactivate(Workbook Wb);

	public abstract void workbookBeforeClose(Workbook Wb, boolean[] cancel);

	public abstract void workbookBeforeSave(Workbook Wb, boolean saveAsUI, boolean[] cancel);

	public abstract void workbookBeforePrint(Workbook Wb, boolean[] cancel);

	public abstract void workbookNewSheet(Workbook Wb, IDispatch sh);

	public abstract void workbookAddinInstall(Workbook Wb);

	public abstract void workbookAddinUninstall(Workbook Wb);

	public abstract void windowResize(Workbook Wb, Window wn);

	public abstract void windowActivate(Workbook Wb, Window wn);

	public abstract void windowDeactivate(Workbook Wb, Window wn);

	public abstract void sheetFollowHyperlink(IDispatch sh, Hyperlink target);

	public abstract void sheetPivotTableUpdate(IDispatch sh, PivotTable target);

	public abstract void workbookPivotTableCloseConnection(Workbook Wb, PivotTable target);

	public abstract void workbookPivotTableOpenConnection(Workbook Wb, PivotTable target);

	public abstract void workbookSync(Workbook Wb, int syncEventType);

	/**
	 * Import and export come as before/after pairs. Only the before methods take a cancel array;
	 * the after methods get an int result instead.
	 */
	public abstract void workbookBeforeXmlImport(Workbook Wb, XmlMap map, String url, boolean isRefresh, boolean[] cancel);

	public abstract void workbookAfterXmlImport(Workbook Wb, XmlMap map, boolean isRefresh, int result);

	public abstract void workbookBeforeXmlExport(Workbook Wb, XmlMap map, String url, boolean[] cancel);

	public abstract void workbookAfterXmlExport(Workbook Wb, XmlMap map, String url, int result);
}
