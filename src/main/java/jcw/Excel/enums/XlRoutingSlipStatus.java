/*
 * Three int constants for routing slip states: not yet routed 0, in progress 1, complete 2.
 */
package jcw.Excel.enums;

public interface XlRoutingSlipStatus {

    final static int xlNotYetRouted = 0;

    final static int xlRoutingComplete = 2;

    final static int xlRoutingInProgress = 1;

}
