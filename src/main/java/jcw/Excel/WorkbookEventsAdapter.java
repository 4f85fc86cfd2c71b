/*
 * Implements each WorkbookEvents callback with an empty body, so a subclass can override only the
 * events it needs while the others do nothing. Methods that receive a boolean array leave it
 * untouched, so whatever value the caller placed in it stands when the call returns.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;

public class WorkbookEventsAdapter implements WorkbookEvents {
  public void open() {
  }

  public void activate() {
  }

  public void deactivate() {
  }

  /**
   * An override can store into an element of bCancel to hand a value back to the event source,
   * because the array object is shared with the caller; this default writes nothing, so the
   * caller's value survives.
   */
  public void beforeClose(boolean bCancel[]) {
  }

  public void beforeSave(boolean SaveAsUI, boolean bCancel[]) {
  }

  public void beforePrint(boolean bCancel[]) {
  }

  public void newSheet(IDispatch Sh) {
  }

  public void addinInstall() {
  }

  public void addinUninstall() {
  }

  public void windowResize(Window Wn) {
  }

  public void windowActivate(Window Wn) {
  }

  public void windowDeactivate(Window Wn) {
  }

  public void sheetSelectionChange(IDispatch sh, Range target) {
  }

  public void sheetBeforeDoubleClick(IDispatch sh, Range target, boolean bCancel[]) {
  }

  public void sheetBeforeRightClick(IDispatch sh, Range target, boolean bCancel[]) {
  }

  public void sheetActivate(IDispatch sh) {
  }

  public void sheetDeactivate(IDispatch sh) {
  }

  public void sheetCalculate(IDispatch sh) {
  }

  public void sheetChange(IDispatch sh, Range target) {
  }

  public void sheetFollowHyperlink(IDispatch sh, Hyperlink target) {
  }

  public void sheetPivotTableUpdate(IDispatch sh, PivotTable target) {
  }

  public void pivotTableCloseConnection(PivotTable target) {
  }

  public void pivotTableOpenConnection(PivotTable target) {
  }

  public void sync(int syncEventType) {
  }

  public void beforeXmlImport(XmlMap map, String url, boolean isRefresh,
      boolean bCancel[]) {
  }

  public void afterXmlImport(XmlMap map, boolean isRefresh, int result) {
  }

  public void beforeXmlExport(XmlMap map, String url, boolean bCancel[]) {
  }

  public void afterXmlExport(XmlMap map, String url, int result) {
  }

}
