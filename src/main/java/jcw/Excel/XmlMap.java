/*
 * Declares a COM dispatch interface for an XML map, through which Java callers read and set its
 * import and export options and run imports and exports. It also leads on to related objects:
 * getSchemas returns an XmlSchemas collection, getRootElementNamespace an XmlNamespace, and
 * getDataBinding an XmlDataBinding. Every method declares ComJniException, so any property read,
 * property write or action can fail at the COM layer.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

/**
 * XmlMap wrapper
 */
public interface XmlMap extends IDispatch {

    /**
     * Guid tied to this dispatch interface, built from one int, two zero shorts and an empty char
     * array.
     */
    public static final Guid DIID = new Guid(0x0002447B, (short) 0, (short) 0, new char[]{});

    public Application getApplication() throws ComJniException;

    public int getCreator() throws ComJniException;

    public IDispatch getParent() throws ComJniException;

    public String get_Default() throws ComJniException;

    public String getName() throws ComJniException;

    public void setName(String arg) throws ComJniException;

    public boolean getIsExportable() throws ComJniException;

    public boolean getShowImportExportValidationErrors() throws ComJniException;

    public void setShowImportExportValidationErrors(boolean arg) throws ComJniException;

    public boolean getSaveDataSourceDefinition() throws ComJniException;

    public void setSaveDataSourceDefinition(boolean arg) throws ComJniException;

    public boolean getAdjustColumnWidth() throws ComJniException;

    public void setAdjustColumnWidth(boolean arg) throws ComJniException;

    public boolean getPreserveColumnFilter() throws ComJniException;

    public void setPreserveColumnFilter(boolean arg) throws ComJniException;

    public boolean getPreserveNumberFormatting() throws ComJniException;

    public void setPreserveNumberFormatting(boolean arg) throws ComJniException;

    public boolean getAppendOnImport() throws ComJniException;

    public void setAppendOnImport(boolean arg) throws ComJniException;

    public String getRootElementName() throws ComJniException;

    public XmlNamespace getRootElementNamespace() throws ComJniException;

    public XmlSchemas getSchemas() throws ComJniException;

    public XmlDataBinding getDataBinding() throws ComJniException;

    public void delete() throws ComJniException;

    /**
     * The trailing underscore is needed because import is a reserved word in Java and cannot be a
     * method name.
     */
    public int import_(String dataFile) throws ComJniException;

    /**
     * The Variant lets the caller pass an optional automation argument, and the one-argument
     * overload leaves it out.
     */
    public int import_(String dataFile, Variant overwriteData) throws ComJniException;

    public int importXml(String dataFile) throws ComJniException;

    public int importXml(String dataFile, Variant overwriteData) throws ComJniException;

    public int export(String fileName) throws ComJniException;

    public int export(String fileName, Variant asynchronous) throws ComJniException;

    public int exportXml(String[] pOut) throws ComJniException;

}
