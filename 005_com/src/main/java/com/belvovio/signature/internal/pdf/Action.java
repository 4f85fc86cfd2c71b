/*
 * Base for PDF action dictionaries: writeTo opens a /Type /Action dictionary, takes the /S subtype
 * from getActionType and lets subclasses add their entries through writeFields.
 */
package com.belvovio.signature.internal.pdf;

abstract class Action {
    final void writeTo(final Output output) throws Exception {
        output.beginDictionary();
        output.writeKeyValue("/Type", "/Action");
        output.writeKeyValue("/S", "/" + this.getActionType());
        this.writeFields(output);
        output.endDictionary();
    }

    abstract String getActionType();

    abstract void writeFields(final Output p0) throws Exception;
}
