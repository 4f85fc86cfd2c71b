/*
 * Two int constants choosing a pivot-table summary (negative) or a standard summary (1).
 */
package jcw.Excel.enums;

public interface XlSummaryReportType {

    final static int xlSummaryPivotTable = -4148;

    final static int xlStandardSummary = 1;

}
