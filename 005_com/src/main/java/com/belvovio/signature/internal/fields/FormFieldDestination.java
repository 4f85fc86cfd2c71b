/*
 * Builds one form-field settings object per type 43 group. On entry it creates the object and
 * appends it through the field handler. Control words and the texts of child groups 44 to 51 fill
 * it, and on exit the buffered \fftype, \ffres and \ffdefres numbers are applied according to the
 * field type. Child groups route back to this handler, so they all fill the same object.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

/**
 * \ff destination handler
 */
final class FormFieldDestination extends RtfHandler {

    FormFieldDestination(final DocumentState context) {
        super(context);
    }

    /**
     * group entered
     */
    @Override
    final void beginDestination(final RtfToken token) {
        if (getCurrentNode().getType() != 43) {
            return;
        }
        // insert field
        formField = new FormFieldSettings();
        // Control words other than \fftype, \ffres and \ffdefres, and all child texts, call
        // formField directly, so this object must exist before they arrive.
        getFieldHandler().appendSymbol(formField);
    }

    /**
     * group exited
     */
    @Override
    final void endDestination() {
        if (getCurrentNode().getType() != 43) {
            return;
        }
        // post-process properties; a result of 25 is not applied
        switch (fieldType) {
            // checkbox fields
            case 1:
                // For type 1, any nonzero \ffdefres checks the box, and any \ffres other than 25
                // sets visibility; for example, \ffres0 hides the field. In a new handler a result
                // that was never set is 0.
                formField.setChecked(defaultResult != 0);
                if (result != 25) {
                    formField.setVisible((result != 0));
                }
                break;
            // dropdown fields
            case 2:
                // For type 2, the default result becomes the border width and the result becomes
                // the z-order; other field types leave both numbers unused.
                formField.setBorderWidth(defaultResult);
                if (result != 25) {
                    formField.setZOrder(result);
                }
                break;
        }
    }

    /**
     * control word handling
     */
    @Override
    final void readControlWord(final RtfToken token) throws Exception {
        switch (KEYWORDS.indexOf(token.getName())) {
            case 0:
                // This is only buffered and takes effect in endDestination, so its position within
                // the group does not matter.
                fieldType = token.getNumber();
                break;
            case 1:
                formField.setTextInputType(token.getNumber());
                break;
            case 2:
                formField.setTextInputLength(token.getNumber());
                break;
            case 3:
                formField.setOwnHelp(true);
                break;
            case 4:
                formField.setOwnStatus(true);
                break;
            case 5:
                formField.setEnabled(false);
                break;
            case 6:
                formField.setCalculateOnExit(true);
                break;
            case 7:
                result = token.getNumber();
                break;
            case 8:
                // The mapping is inverted: \ffsize0 sets auto size to true, and any other number
                // sets it to false.
                formField.setAutoSize(token.getNumber() == 0);
                break;
            case 9:
                formField.setCheckBoxSize(token.getNumber());
                break;
            case 10:
                defaultResult = token.getNumber();
                break;
            default:
                // Control words missing from KEYWORDS go to handleUnknown; the case numbers follow
                // the table order, so new keywords must not shift existing positions.
                handleUnknown(token);
        }
    }

    /**
     * insert text node
     */
    @Override
    final void readText(final RtfToken token) {
        switch (getCurrentNode().getType()) {
            // field settings
            case 44:
                formField.setName(token.getText());
                break;
            case 45:
                formField.setHelpText(token.getText());
                break;
            case 46:
                formField.setStatusText(token.getText());
                break;
            case 47:
                formField.setEntryMacro(token.getText());
                break;
            case 48:
                formField.setExitMacro(token.getText());
                break;
            // text field
            case 49:
                formField.setTextInputDefault(token.getText());
                break;
            case 50:
                formField.setTextInputFormat(token.getText());
                break;
            // dropdown field
            case 51:
                // Each type 51 text adds one option, so the options keep their order of
                // appearance.
                formField.getOptions().add(token.getText());
                break;
        }
    }

    /**
     * child groups of the form field are handled by this handler
     */
    @Override
    final RtfHandler acceptChild(final NodeToken node) {
        switch (node.getType()) {
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
                return this;
        }
        // Any other child type gets null; the eight types listed above are the only children this
        // handler takes.
        return null;
    }

    /**
     * control words
     */
    private static final ElementNameTable KEYWORDS = new ElementNameTable(new String[]{
            "\\fftype",
            "\\fftypetxt",
            "\\ffmaxlen",
            "\\ffownhelp",
            "\\ffownstat",
            "\\ffprot",
            "\\ffrecalc",
            "\\ffres",
            "\\ffsize",
            "\\ffhps",
            "\\ffdefres"});
    private int fieldType;
    private FormFieldSettings formField;
    private int result;
    private int defaultResult;

}
