/*
 * Carries the settings NotesStorageFacility passes to its reader.
 */
package com.aspose.email;

public class NsfLoadOptions {
    /** 
     Gets the options.
    */
    private VerifiedBlob settings; final VerifiedBlob getSettings() {return this.settings;}
}
