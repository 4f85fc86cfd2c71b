/*
 * Gives every AppEvents callback an empty body, so a listener can subclass it, override only the
 * events it needs and register through Application.addAppEventsListener. Nothing is stored or
 * forwarded, so any event a subclass does not override is received and dropped.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;

/**
 * The class is concrete rather than abstract, so an instance with no overrides can be registered;
 * it then ignores every event.
 */
public class AppEventsAdapter implements AppEvents {

	@Override
	public void newWorkbook(Workbook Wb) {}

	@Override
	public void sheetSelectionChange(IDispatch sh, Range target) {}

	@Override
	public void sheetBeforeDoubleClick(IDispatch sh, Range target, boolean[] cancel) {}

	@Override
	public void sheetBeforeRightClick(IDispatch sh, Range target, boolean[] cancel) {}

	@Override
	public void sheetActivate(IDispatch sh) {}

	@Override
	public void sheetDeactivate(IDispatch sh) {}

	@Override
	public void sheetCalculate(IDispatch sh) {}

	@Override
	public void sheetChange(IDispatch sh, Range target) {}

	@Override
	public void workbookOpen(Workbook Wb) {}

	@Override
	public void workbookActivate(Workbook Wb) {}

	@Override
	public void workbookDeactivate(Workbook Wb) {}

	@Override
	public void workbookBeforeClose(Workbook Wb, boolean[] cancel) {}

	@Override
	public void workbookBeforeSave(Workbook Wb, boolean saveAsUI, boolean[] cancel) {}

	@Override
	public void workbookBeforePrint(Workbook Wb, boolean[] cancel) {}

	@Override
	public void workbookNewSheet(Workbook Wb, IDispatch sh) {}

	@Override
	public void workbookAddinInstall(Workbook Wb) {}

	@Override
	public void workbookAddinUninstall(Workbook Wb) {}

	@Override
	public void windowResize(Workbook Wb, Window wn) {}

	@Override
	public void windowActivate(Workbook Wb, Window wn) {}

	@Override
	public void windowDeactivate(Workbook Wb, Window wn) {}

	@Override
	public void sheetFollowHyperlink(IDispatch sh, Hyperlink target) {}

	@Override
	public void sheetPivotTableUpdate(IDispatch sh, PivotTable target) {}

	@Override
	public void workbookPivotTableCloseConnection(Workbook Wb, PivotTable target) {}

	@Override
	public void workbookPivotTableOpenConnection(Workbook Wb, PivotTable target) {}

	@Override
	public void workbookSync(Workbook Wb, int syncEventType) {}

	@Override
	public void workbookBeforeXmlImport(Workbook Wb, XmlMap map, String url, boolean isRefresh, boolean[] cancel) {}

	@Override
	public void workbookAfterXmlImport(Workbook Wb, XmlMap map, boolean isRefresh, int result) {}

	@Override
	public void workbookBeforeXmlExport(Workbook Wb, XmlMap map, String url, boolean[] cancel) {}

	@Override
	public void workbookAfterXmlExport(Workbook Wb, XmlMap map, String url, int result) {}
}
