/*
 * Copies the core-properties part into the load options' built-in document properties. Each child
 * of coreProperties is looked up by local name in the table. Its index picks which property is set
 * and how the value is read: as text, string, int or date. Unknown elements are skipped, and
 * nothing happens when the package has no core-properties part.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;

final class CorePropertiesReader {
    /**
     * The order matters, because the switch cases 0 to 13 refer to these positions; "value" is
     * matched only inside keywords.
     */
    private static final ElementNameTable nameIndex = new ElementNameTable(
            "title",
            "subject",
            "creator",
            "keywords",
            "description",
            "lastModifiedBy",
            "revision",
            "lastPrinted",
            "created",
            "modified",
            "category",
            "contentStatus",
            "contentType",
            "value"
    );

    static void readCoreProperties(PackageReader packageReader) throws Exception {
        PartWrapper reader;
        if ((reader = packageReader.findPart(packageReader.getRelTypes().getCoreProperties())) == null)
            return;

        BuiltInDocumentProperties props = packageReader.getLoadOptions().getBuiltInDocumentProperties();
        while (reader.readChild("coreProperties")) {
            switch (nameIndex.indexOf(reader.getLocalName())) {
                case 0:
                    props.setTitle(reader.readText());
                    break;

                case 1:
                    props.setSubject(reader.readString());
                    break;

                case 2:
                    props.setAuthor(reader.readString());
                    break;

                case 3:
                    PartWrapper reader1 = reader;
                    BuiltInDocumentProperties props2 = props;

                    StringBuilder keywords = new StringBuilder();

                    // Children of keywords are read at depth 3. Each "value" child is appended to
                    // a comma-separated list, and any other node sets the keywords to its own
                    // value.
                    while (reader1.readChildAtDepth("keywords", 3)) {
                        switch (nameIndex.indexOf(reader1.getLocalName())) {
                            case 13:
                                reader1.getPolicy().apply();
                                Adapters.append(keywords, reader1.readString());
                                Adapters.append(keywords, ", ");
                                break;
                            default:
                                props2.setKeywords(reader1.getValue());
                                break;
                        }
                    }

                    // With values "a" and "b" the builder holds "a, b, ". If keywords are already
                    // set to "x", the result is "a, b, x"; otherwise the trailing ", " is cut off,
                    // giving "a, b".
                    if (keywords.length() != 0) {
                        props2.setKeywords(props2.getKeywords().length() > 0 ? keywords.toString() + props2.getKeywords() : keywords.substring(0, 0 + (keywords.length() - 2)));
                    }
                    break;

                case 4:
                    props.setComments(reader.readText());
                    break;

                case 5:
                    props.setLastSavedBy(reader.readString());
                    break;

                case 6:
                    // The revision is read as an int rather than as text.
                    props.setRevisionNumber(reader.readInt());
                    break;

                case 7:
                    // The last-printed, created and modified times all pass their raw string
                    // through NumberFormatter.parseDateTime.
                    props.setLastPrintedValue(NumberFormatter.parseDateTime(reader.readString()));
                    break;

                case 8:
                    props.setCreateTimeValue(NumberFormatter.parseDateTime(reader.readString()));
                    break;

                case 9:
                    props.setLastSavedTimeValue(NumberFormatter.parseDateTime(reader.readString()));
                    break;

                case 10:
                    props.setCategory(reader.readString());
                    break;

                case 11:
                    props.setContentStatus(reader.readString());
                    break;

                case 12:
                    props.setContentType(reader.readString());
                    break;

                default:
                    reader.skip();
                    break;
            }
        }
    }
}
