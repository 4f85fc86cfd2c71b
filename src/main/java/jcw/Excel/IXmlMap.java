/*
 * Declares one XML map over COM. It has boolean get/set pairs that steer import and export, and
 * read-only links to its root namespace, schemas and data binding. Its import and export calls
 * each return an int result. The name is read/write, while getIsExportable and getRootElementName
 * have no setter.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IXmlMap extends IDispatch {
    static final Guid IID = new Guid(0x0002447b,(short)0x0001,(short)0x0000,new char[] {});

    Application getApplication() throws ComJniException;

    int getCreator() throws ComJniException;

    IDispatch getParent() throws ComJniException;

    String get_Default() throws ComJniException;

    String getName() throws ComJniException;

    void setName(String value) throws ComJniException;

    boolean getIsExportable() throws ComJniException;

    boolean getShowImportExportValidationErrors() throws ComJniException;

    void setShowImportExportValidationErrors(boolean value) throws ComJniException;

    boolean getSaveDataSourceDefinition() throws ComJniException;

    void setSaveDataSourceDefinition(boolean value) throws ComJniException;

    boolean getAdjustColumnWidth() throws ComJniException;

    void setAdjustColumnWidth(boolean value) throws ComJniException;

    boolean getPreserveColumnFilter() throws ComJniException;

    void setPreserveColumnFilter(boolean value) throws ComJniException;

    boolean getPreserveNumberFormatting() throws ComJniException;

    void setPreserveNumberFormatting(boolean value) throws ComJniException;

    boolean getAppendOnImport() throws ComJniException;

    void setAppendOnImport(boolean value) throws ComJniException;

    String getRootElementName() throws ComJniException;

    XmlNamespace getRootElementNamespace() throws ComJniException;

    XmlSchemas getSchemas() throws ComJniException;

    XmlDataBinding getDataBinding() throws ComJniException;

    void delete() throws ComJniException;

    /**
     * import_, importXml and export each pair a one-argument form with a two-argument form that
     * adds an optional overwrite Variant.
     */
    int import_(String url) throws ComJniException;

    int import_(String url,Variant overwrite) throws ComJniException;

    int importXml(String url) throws ComJniException;

    int importXml(String url,Variant overwrite) throws ComJniException;

    int export(String url) throws ComJniException;

    int export(String url,Variant overwrite) throws ComJniException;

    /**
     * exportXml takes a String array rather than a String, so an implementation can write a value
     * into the caller's array for the caller to read after the call.
     */
    int exportXml(String[] url) throws ComJniException;

};
