/*
 * Maps the four persist type names to integer ids through a StringIndexTable, and maps ids back to
 * names.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.StringIndexTable;

public class PersistTypeNames {
	
	// #region Fields

    private static final StringIndexTable persistNames = new StringIndexTable(
        1,
        new String[]{
        "persistPropertyBag",
        "persistStream",
        "persistStreamInit",
        "persistStorage"});

//#endregion

    // #region Methods

    public static int getPersistId(String name) {
        // A name the table does not contain gets id 0 instead of whatever indexOf would return for
        // it.
        if (persistNames.containsName(name)) {
            return persistNames.indexOf(name);
        }
        else {
            return 0;
        }
    }

    public static String getPersistName(int id) {
        return persistNames.nameAt(id);
    }

//#endregion
	
}
