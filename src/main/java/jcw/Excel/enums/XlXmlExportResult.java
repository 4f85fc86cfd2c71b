/*
 * Two int constants for the export result: success is 0 and validation failed is 1.
 */
package jcw.Excel.enums;

public interface XlXmlExportResult {

    final static int xlXmlExportSuccess = 0;

    final static int xlXmlExportValidationFailed = 1;

}
