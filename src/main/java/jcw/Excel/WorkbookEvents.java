/*
 * Callback interface a caller implements to receive workbook events;
 * Workbook.addWorkbookEventsListener wraps it in a handler. It does not extend IDispatch. Its
 * methods cover opening, activation, closing, saving and printing, sheet and window changes, pivot
 * table connections, sync, and XML import and export.
 */
package jcw.Excel;

import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface WorkbookEvents {
   /**
    * Workbook passes this Guid to advise when a listener is added.
    */
   public static Guid DIID =
           new Guid(148498, (short) 0, (short) 0, new char[]{});

   public void open();

   public void activate();

   public void deactivate();

   /**
    * The boolean[] cancel parameter lets the listener write a value back through the array,
    * because a plain boolean parameter is passed by value.
    */
   public void beforeClose(boolean[] cancel);

   public void beforeSave(boolean saveAsUi, boolean[] cancel);

   public void beforePrint(boolean[] cancel);

   public void newSheet(IDispatch sheet);

   public void addinInstall();

   public void addinUninstall();

   public void
   windowResize(
           Window window);

   public void
   windowActivate(
           Window window);

   public void
   windowDeactivate(
           Window window);

   public void
   sheetSelectionChange(
           IDispatch sheet, Range target);

   /**
    * The double-click and right-click events also carry a cancel array, alongside the sheet and
    * target Range.
    */
   public void
   sheetBeforeDoubleClick(
           IDispatch sheet, Range target, boolean[] cancel);

   public void
   sheetBeforeRightClick(
           IDispatch sheet, Range target, boolean[] cancel);

   public void
   sheetActivate(
           IDispatch sheet);

   public void
   sheetDeactivate(
           IDispatch sheet);

   public void
   sheetCalculate(
           IDispatch sheet);

   public void
   sheetChange(
           IDispatch sheet, Range target);

   public void
   sheetFollowHyperlink(
           IDispatch sheet, Hyperlink hyperlink);

   public void
   sheetPivotTableUpdate(
           IDispatch sheet, PivotTable target);

   public void
   pivotTableCloseConnection(
           PivotTable target);

   public void
   pivotTableOpenConnection(
           PivotTable target);

   /**
    * sync receives its eventIndex as a raw int.
    */
   public void
   sync(
           int eventIndex);

   public void
   beforeXmlImport(
           XmlMap map, String url, boolean isRefresh, boolean[] cancel);

   /**
    * afterXmlImport and afterXmlExport report result as an int. The before methods instead carry a
    * url String and a cancel array, and beforeXmlImport also passes isRefresh.
    */
   public void
   afterXmlImport(
           XmlMap map, boolean isRefresh, int result);

   public void
   beforeXmlExport(
           XmlMap map, String url, boolean[] cancel);

   public void
   afterXmlExport(
           XmlMap map, String url, int result);

}
