/*
 * Two int constants for slip delivery modes: xlOneAfterAnother is 1 and xlAllAtOnce is 2.
 */
package jcw.Excel.enums;

public interface XlRoutingSlipDelivery {

    final static int xlAllAtOnce = 2;

    final static int xlOneAfterAnother = 1;

}
