/*
 * Reads the custom-properties part into the load options' custom document properties. For each
 * property element, the attributes are first scanned for name and linkTarget. The child element
 * then decides the type of the value added under that name. Elements other than property are
 * skipped, and a missing part means there is no work to do.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class CustomPropertiesReader {
    /**
     * One table serves both element and attribute names. fmtid and pid have indexes 1 and 2, but
     * no case reads them.
     */
    private static final ElementNameTable nameIndex = new ElementNameTable(
            "property",
            "fmtid", "pid", "name", "linkTarget",
            "bool",
            "i4",
            "r8",
            "lpwstr",
            "filetime"
    );

    static void readCustomProperties(PackageReader packageReader) throws Exception {
        PartWrapper reader;
        if ((reader = packageReader.findPart(packageReader.getRelTypes().getCustomProperties())) == null)
            return;

        Glyph docProperties = packageReader.getLoadOptions().getCustomDocumentProperties();
        while (reader.readChild("Properties")) {
            switch (nameIndex.indexOf(reader.getLocalName())) {
                case 0:
                    PartWrapper reader1 = reader;
                    Glyph docProperties2 = docProperties;

                    String name = null;
                    String linkTarget = null;

                    // Attributes other than name and linkTarget fall through the switch unused,
                    // and a repeated name attribute keeps its last value.
                    while (reader1.moveToNextAttribute()) {
                        switch (nameIndex.indexOf(reader1.getLocalName())) {
                            case 3:
                                name = reader1.getValue();
                                break;
                            case 4:
                                linkTarget = reader1.getValue();
                                break;
                        }
                    }

                    // Child elements are read only when name is non-empty.
                    if (StringHelper2.hasValue(name)) {
                        while (reader1.readChild("property")) {
                            switch (nameIndex.indexOf(reader1.getLocalName())) {
                                case 8:
                                    // Only lpwstr text carries the link target onto the stored
                                    // property.
                                    DocumentProperty property = docProperties2.add(name, reader1.readText());
                                    if (StringHelper2.hasValue(linkTarget))
                                        property.setLinkTarget(linkTarget);
                                    break;

                                // For example, <i4>5</i4> under the name "Count" adds the int 5 as
                                // "Count".
                                case 6:
                                    docProperties2.add(name, reader1.readInt());
                                    break;

                                case 7:
                                    // r8 text goes through NumberFormatter.parseDouble, and
                                    // filetime text goes through parseDateTime.
                                    docProperties2.add(name, NumberFormatter.parseDouble(reader1.readString()));
                                    break;

                                case 9:
                                    docProperties2.add(name, NumberFormatter.parseDateTime(reader1.readString()));
                                    break;

                                case 5:
                                    docProperties2.add(name, reader1.readBool(false));
                                    break;

                                default:
                                    reader1.skip();
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    reader.skip();
                    break;
            }
        }
    }
}
