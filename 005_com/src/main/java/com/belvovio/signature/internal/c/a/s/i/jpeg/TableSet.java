/*
 * Holds a ShortTable array sized by the constructor with every slot null. setTables replaces the
 * whole array without checking its length.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

public class TableSet {

    private ShortTable[] tables;
    
    public TableSet(int numberOfTables) {
        this.tables = new ShortTable[numberOfTables];
    }
    
    public ShortTable[] getTables() {
        return tables;
    }

    public void setTables(ShortTable[] tables) {
        this.tables = tables;
    }
}
