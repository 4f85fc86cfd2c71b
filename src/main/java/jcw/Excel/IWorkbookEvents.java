/*
 * Declares one void callback per workbook event. A handler can hand a value back only through its
 * array parameters. Events pass the affected objects as typed wrappers such as Window, Range,
 * Hyperlink, PivotTable and XmlMap, but pass sheets as a raw IDispatch.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface IWorkbookEvents extends IDispatch {
    static final Guid IID = new Guid(0x00024412,(short)0x0001,(short)0x0000,new char[] {});

    void open() throws ComJniException;

    void activate() throws ComJniException;

    void deactivate() throws ComJniException;

    /**
     * The boolean[] cancel parameter, here and in the other before-callbacks, is the only channel
     * back to the caller: Java passes the array reference, so a write to one of its elements stays
     * visible to the caller after the method returns.
     */
    void beforeClose(boolean[] cancel) throws ComJniException;

    /**
     * saveAsUI arrives as a plain boolean and is input only; just cancel can carry a value back.
     */
    void beforeSave(boolean saveAsUI,boolean[] cancel) throws ComJniException;

    void beforePrint(boolean[] cancel) throws ComJniException;

    /**
     * sheet is typed as IDispatch rather than a specific sheet wrapper, so a handler has to narrow
     * it before making sheet-specific calls.
     */
    void newSheet(IDispatch sheet) throws ComJniException;

    void addinInstall() throws ComJniException;

    void addinUninstall() throws ComJniException;

    void windowResize(Window window) throws ComJniException;

    void windowActivate(Window window) throws ComJniException;

    void windowDeactivate(Window window) throws ComJniException;

    void sheetSelectionChange(IDispatch sheet,Range target) throws ComJniException;

    void sheetBeforeDoubleClick(IDispatch sheet,Range target,boolean[] cancel) throws ComJniException;

    void sheetBeforeRightClick(IDispatch sheet,Range target,boolean[] cancel) throws ComJniException;

    void sheetActivate(IDispatch sheet) throws ComJniException;

    void sheetDeactivate(IDispatch sheet) throws ComJniException;

    void sheetCalculate(IDispatch sheet) throws ComJniException;

    void sheetChange(IDispatch sheet,Range target) throws ComJniException;

    void sheetFollowHyperlink(IDispatch sheet,Hyperlink target) throws ComJniException;

    void sheetPivotTableUpdate(IDispatch sheet,PivotTable target) throws ComJniException;

    void pivotTableCloseConnection(PivotTable target) throws ComJniException;

    void pivotTableOpenConnection(PivotTable target) throws ComJniException;

    void sync(int syncEventType) throws ComJniException;

    /**
     * Of the four XML callbacks, only the before pair take a cancel array; the after pair instead
     * receive an int result.
     */
    void beforeXmlImport(XmlMap map,String url,boolean isRefresh,boolean[] cancel) throws ComJniException;

    void afterXmlImport(XmlMap map,boolean isRefresh,int result) throws ComJniException;

    void beforeXmlExport(XmlMap map,String url,boolean[] cancel) throws ComJniException;

    void afterXmlExport(XmlMap map,String url,int result) throws ComJniException;

};
