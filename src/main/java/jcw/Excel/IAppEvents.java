/*
 * Declares callback methods for application-level events, each called with the objects that event
 * concerns: a Workbook, a sheet passed as untyped IDispatch, a Window, a Range target, a
 * PivotTable, a Hyperlink or an XmlMap. Every Before-style callback carries a boolean[] cancel so
 * a handler can write an answer back, while the After-style XML callbacks report an int result
 * instead. Each method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IAppEvents extends IDispatch {

    
    public static final com.inzoom.util.Guid IID = new Guid(148499 ,(short)1 , (short)0 ,
         new char[] {
                   }
                );

    public void newWorkbook(Workbook wb) throws ComJniException;

    /**
     * Sheet arguments are typed only as IDispatch throughout, so a handler cannot tell from the
     * signature which kind of sheet it received.
     */
    public void sheetSelectionChange(IDispatch sh,
                                     Range target) throws ComJniException;

    /**
     * cancel is an array because Java passes the array reference: a handler that stores into one
     * of its elements changes what the caller sees after the call returns, which is how the answer
     * gets back.
     */
    public void sheetBeforeDoubleClick(IDispatch sh,
                                       Range target,
                                       boolean[] cancel) throws ComJniException;

    public void sheetBeforeRightClick(IDispatch sh,
                                      Range target,
                                      boolean[] cancel) throws ComJniException;

    public void sheetActivate(IDispatch sh) throws ComJniException;

    public void sheetDeactivate(IDispatch sh) throws ComJniException;

    public void sheetCalculate(IDispatch sh)throws ComJniException;

    public void sheetChange(IDispatch sh,
                                   Range target) throws ComJniException;

    public void workbookOpen(Workbook wb) throws ComJniException;

    public void workbookActivate(Workbook wb) throws ComJniException;

    public void workbookDeactivate(Workbook wb) throws ComJniException;

    public void workbookBeforeClose(Workbook wb,
                                           boolean[] cancel) throws ComJniException;

    /**
     * saveAsUI is a plain boolean input the handler can only read, whereas cancel is the writable
     * output.
     */
    public void workbookBeforeSave(Workbook wb,
                                          boolean saveAsUI,
                                          boolean[] cancel) throws ComJniException;

    public void workbookBeforePrint(Workbook wb,
                                           boolean[] cancel) throws ComJniException;

    public void workbookNewSheet(Workbook wb,
                                        IDispatch sh) throws ComJniException;

    public void workbookAddinInstall(Workbook wb) throws ComJniException;

    public void workbookAddinUninstall(Workbook wb) throws ComJniException;

    public void windowResize(Workbook wb,
                                  Window wn) throws ComJniException;

    public void windowActivate(Workbook wb,
                                    Window wn) throws ComJniException;

    public void windowDeactivate(Workbook wb,
                                      Window wn) throws ComJniException;


	public void sheetFollowHyperlink(IDispatch sh,
                                           Hyperlink target) throws ComJniException;

    public void sheetPivotTableUpdate(IDispatch sh,
                                           PivotTable target) throws ComJniException;

    public void workbookPivotTableCloseConnection(Workbook wb,
                                        PivotTable target) throws ComJniException;

    public void workbookPivotTableOpenConnection(Workbook wb,
                                         PivotTable target) throws ComJniException;

    /**
     * syncEventType arrives as a bare int, with no constants declared here.
     */
    public void workbookSync(Workbook wb,
                                       int syncEventType) throws ComJniException;

    /**
     * Import callbacks come in a pair: the Before form gets the target url and a writable cancel,
     * while the After form drops url and reports an int result alongside isRefresh.
     */
    public void workbookBeforeXmlImport(Workbook wb,
                                        XmlMap map,
                                        String url,
                                        boolean isRefresh,
                                        boolean[] cancel) throws ComJniException;

    public void workbookAfterXmlImport(Workbook wb,
                                       XmlMap map,
                                       boolean isRefresh,
                                       int result)throws ComJniException;

    /**
     * Export mirrors import, except that workbookAfterXmlExport keeps the url and has no isRefresh
     * flag.
     */
    public void workbookBeforeXmlExport(Workbook wb,
                                        XmlMap map,
                                        String url,
                                        boolean[] cancel) throws ComJniException;

    public void workbookAfterXmlExport(Workbook wb,
                                       XmlMap map,
                                       String url,
                                       int result) throws ComJniException;


}
