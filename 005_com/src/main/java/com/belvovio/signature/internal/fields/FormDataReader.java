/*
 * Reads the children of a form field's ffData element into one new FormFieldSettings object, then
 * hands that object to the reader with pushShape once the element has been read through. Each
 * child is identified by its position in the name table. Most children set one property from their
 * val attribute or a boolean or int attribute. The helpText and statusText children are read from
 * their attributes, and textInput, checkBox and ddList are walked through their own children in
 * the same way. Unhandled children are skipped whole, so the reader stays aligned with the next
 * sibling.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class FormDataReader {
    /**
     * The position in this list is the case label tested by every switch below, at every nesting
     * level, so the names must not be reordered.
     */
    private static final ElementNameTable elementNames = new ElementNameTable(
            "name",
            "enabled",
            "calcOnExit",
            "entryMacro",
            "exitMacro",
            "helpText",
            "statusText",
            "textInput",
            "checkBox",
            "ddList",
            "type",
            "val",
            "maxLength",
            "default",
            "format",
            "size",
            "sizeAuto",
            "checked",
            "result",
            "listEntry"
    );

    /**
     * The settings object is pushed even if ffData has no children, carrying whatever defaults
     * FormFieldSettings starts with. A repeated child overwrites the earlier value, except
     * listEntry, which appends.
     */
    static void readFormFields(WmlElementReader reader, CompatibilityOptions options) {
        FormFieldSettings settings = new FormFieldSettings();
        while (reader.readChild("ffData")) {
            switch (elementNames.indexOf(reader.getLocalName())) {
                case 0:
                    settings.setName(reader.getAttributeValue("val", null));
                    break;
                case 1:
                    settings.setEnabled(reader.readBoolAttribute());
                    break;
                case 2:
                    settings.setLocked(reader.readBoolAttribute());
                    break;
                case 3:
                    settings.setEntryMacro(reader.getAttributeValue("val", null));
                    break;
                case 4:
                    settings.setExitMacro(reader.getAttributeValue("val", null));
                    break;
                case 5:
                    // Set before the attributes are read, so it stays true when there is no type
                    // attribute. When a type attribute is present, the value becomes true only for
                    // exactly "text", so type="autoText" gives false.
                    settings.setMultiLine(true);
                    while (reader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 10:
                                settings.setMultiLine("text".equals(reader.getValue()));
                                break;
                            case 11:
                                settings.setHelpText(reader.getValue());
                                break;
                            default:
                                reader.getLocalName();
                                break;
                        }
                    }
                    break;
                case 6:
                    // Same pattern as helpText: true by default, then replaced by whether a type
                    // attribute, if present, equals "text".
                    settings.setReadOnly(true);
                    while (reader.moveToNextAttribute()) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 10:
                                settings.setReadOnly("text".equals(reader.getValue()));
                                break;
                            case 11:
                                settings.setStatusText(reader.getValue());
                                break;
                            default:
                                reader.getLocalName();
                                break;
                        }
                    }
                    break;
                case 7:
                    while (reader.readChild("textInput")) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 10:
                                // A missing val attribute passes null to the parser.
                                settings.setTextInputType(Base64Encoder.parseTextInputType(reader.getAttributeValue("val", null)));
                                break;
                            case 12:
                                settings.setTextInputLength(reader.readIntAttribute());
                                break;
                            case 13:
                                settings.setTextInputDefault(reader.getAttributeValue("val", null));
                                break;
                            case 14:
                                settings.setTextInputFormat(reader.getAttributeValue("val", null));
                                break;
                            default:
                                reader.skipElement();
                                break;
                        }
                    }
                    break;
                case 8:
                    while (reader.readChild("checkBox")) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 13:
                                settings.setChecked(reader.readBoolAttribute());
                                break;
                            case 15:
                                // Order matters here. size clears the multiple flag and sizeAuto
                                // sets it from its own value, so whichever of the two comes later
                                // in the document decides the final flag.
                                settings.setAllowMultiple(false);
                                // This is the only place the compatibility options are used in
                                // this method.
                                settings.setIndent(reader.readSizeValue(options));
                                break;
                            case 16:
                                settings.setAllowMultiple(reader.readBoolAttribute());
                                break;
                            case 17:
                                settings.setVisible(reader.readBoolAttribute());
                                break;
                            default:
                                reader.skipElement();
                                break;
                        }
                    }
                    break;
                case 9:
                    while (reader.readChild("ddList")) {
                        switch (elementNames.indexOf(reader.getLocalName())) {
                            case 13:
                                settings.setBorderWidth(reader.readIntAttribute());
                                break;
                            case 18:
                                settings.setZOrder(reader.readIntAttribute());
                                break;
                            case 19:
                                // Entries are appended in document order with duplicates kept, and
                                // a listEntry without a val attribute adds null.
                                settings.getOptions().add(reader.getAttributeValue("val", null));
                                break;
                            default:
                                reader.skipElement();
                                break;
                        }
                    }
                    break;
                default:
                    reader.skipElement();
                    break;
            }
        }
        // Pushing happens only after the loop, so the settings reflect every child of ffData.
        reader.pushShape(settings);
    }
}
