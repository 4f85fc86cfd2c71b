package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Embed field.
 */
final class EmbedField {
    private String progId = "";

    // / <summary> Initializes a new instance of the <see cref="EmbedField"/> class. </summary>
    private EmbedField() {

    }

    // / <summary> Gets the field code. </summary>
    // / <param name="progId"> The application identifier. </param>
    // / <returns> The field code. </returns>
    static String buildCode(String progId) {
        EmbedField field;
        (field = new EmbedField()).setProgId(progId);
        // The program id is inserted as it is, without quoting.
        return StringHelper.format(" EMBED {0} ", new Object[] { field.progId });
    }

    // / <summary> Creates a new instance of the <see cref="EmbedField"/> class from the field. The first argument of the
    // / field code is taken as the identifier. </summary>
    // / <param name="baseField"> The field. </param>
    static EmbedField fromField(FieldReference baseField) {
        EmbedField field = new EmbedField();
        field.setProgId(ShapeUtils.getField(baseField).getArguments().getArgument(0, true, true));
        return field;
    }

    // / <summary> Gets the identifier of the application object that is associated with the document. </summary>
    final String getProgId() {
        return this.progId;
    }

    private void setProgId(String value) {
        // Unlike the setters of the other field classes, null is rejected rather than turned into
        // "", so fromField needs a first argument.
        Adapters.checkNotNull(value, "value");
        this.progId = value;
    }
}
