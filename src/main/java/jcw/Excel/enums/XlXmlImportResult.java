/*
 * Three int constants for the import result: success is 0, elements truncated is 1, validation
 * failed is 2.
 */
package jcw.Excel.enums;

public interface XlXmlImportResult {

    final static int xlXmlImportSuccess = 0;

    final static int xlXmlImportElementsTruncated = 1;

    final static int xlXmlImportValidationFailed = 2;

}
