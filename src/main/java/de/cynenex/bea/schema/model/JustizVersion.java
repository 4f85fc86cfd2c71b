/*
 * Seven version constants, declared in ascending order from V210 to V351.
 */
package de.cynenex.bea.schema.model;

public enum JustizVersion {

    V210,
    V240,
    V311,
    V321,
    V331,
    V341,
    V351;

}
