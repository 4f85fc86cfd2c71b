/*
 * Reads one contact-field record from an XML reader, filling name, value and an integer type from
 * child elements until the closing contact-field tag is reached.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;

final class ContactField {
    private String name;

    public final void setName(String value) {
        name = value;
    }

    private String value;

    public final void setValue(String value1) {
        value = value1;
    }

    private int type;

    public final void setType(int value) {
        type = value;
    }

    /**
     * The reader must be non-null. On return it sits on the closing contact-field tag. Fields
     * whose child element never appears keep their Java defaults: null strings and type 0.
     */
    static ContactField read(XmlElementReader reader) {
        Preconditions.requireNonNull(reader, StringDecoder.decode(new byte[] {}));
        ContactField field = new ContactField();
        // The do-while reads a node before its first test, so the end check never sees the node
        // the reader was on at entry.
        do {
            reader.readNext();
            // Only nodes of type 1 are looked up; others are just stepped over by the next
            // readNext.
            if (reader.getNodeType() == 1) {
                // A lookup result other than 0, 1 or 2 matches no case, so that element is
                // ignored.
                switch (schema.lookup(reader.getLocalName())) {
                case 0:
                    field.setName((String) reader.readElement(String.class));
                    break;
                case 1:
                    field.setValue((String) reader.readElement(String.class));
                    break;
                case 2:
                    field.setType(((Integer) reader.readElement(Integer.class)).intValue());
                    break;
                }
            }
        } while (!reader.isEndElementOfType(10, TagConstants.CONTACT_FIELD_TAG));
        return field;
    }

    private static final LookupTable schema = new LookupTable(
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}
