/*
 * Reads the extended (application) properties part of a package, when it has one, into the
 * built-in document properties held by the load options. Each child of the Properties root is
 * looked up by position in a fixed name table, and its text goes to the matching setter as a
 * string or an int. HeadingPairs and TitlesOfParts hold a vector, which readVariantArray turns
 * into an Object array. A few known names are accepted and ignored, and all other names are
 * skipped.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

import java.util.ArrayList;
import java.util.List;

final class AppPropertiesReader {
    /**
     * Positions in this table are the case labels used below, since indexOf gives the position of
     * a local name. So 0 is Template, 22 is vector, 23 is size, 25 is variant, 26 is lpstr and 27
     * is i4, and reordering or inserting a name shifts every case.
     */
    private static final ElementNameTable propertyNames = new ElementNameTable(
            "Template",
            "TotalTime",
            "Pages",
            "Words",
            "Characters",
            "Application",
            "DocSecurity",
            "Lines",
            "Paragraphs",
            "ScaleCrop",
            "HeadingPairs",
            "TitlesOfParts",
            "Manager",
            "Company",
            "LinksUpToDate",
            "CharactersWithSpaces",
            "SharedDoc",
            "HLinks",
            "HyperlinksChanged",
            "HyperlinkBase",
            "AppVersion",
            "DigSig",
            "vector",
            "size",
            "baseType",
            "variant",
            "lpstr",
            "i4"
    );

    /**
     * Returns without touching any property when the package has no part of the
     * extended-properties relationship type. Otherwise the children are read in document order, so
     * a repeated element overwrites the value set by the earlier one.
     */
    static void readAppProperties(PackageReader reader) throws Exception {
        PartWrapper part = reader.findPart(reader.getRelTypes().getExtendedPropertiesType());
        if (part == null)
            return;

        BuiltInDocumentProperties props = reader.getLoadOptions().getBuiltInProperties();
        while (part.readChild("Properties")) {
            switch (propertyNames.indexOf(part.getLocalName())) {
                case 0:
                    props.setTemplate(part.readString());
                    break;
                case 1:
                    props.setTotalEditingTimeSafe(part.readInt());
                    break;
                case 2:
                    props.setPages(part.readInt());
                    break;
                case 3:
                    props.setWords(part.readInt());
                    break;
                case 4:
                    props.setCharacters(part.readInt());
                    break;
                case 5:
                    props.setNameOfApplication(part.readString());
                    break;
                case 6:
                    props.setSecurity(part.readInt());
                    break;
                case 7:
                    props.setLines(part.readInt());
                    break;
                case 8:
                    props.setParagraphs(part.readInt());
                    break;
                case 9:
                    break;
                case 10:
                    // Stays empty if HeadingPairs has no vector child, so the setter receives an
                    // empty array rather than null.
                    Object[] headingPairs = new Object[0];
                    // only the first vector is read
                    headingPairsLoop:
                    while (part.readChild("HeadingPairs")) {
                        switch (propertyNames.indexOf(part.getLocalName())) {
                            case 22:
                                headingPairs = readVariantArray(part);
                                break headingPairsLoop;
                        }
                    }
                    props.setHeadingPairs(headingPairs);
                    break;
                case 11:
                    String[] titlesOfParts = new String[0];
                    // only the first vector is read
                    titlesLoop:
                    while (part.readChild("TitlesOfParts")) {
                        switch (propertyNames.indexOf(part.getLocalName())) {
                            case 22:
                                Object[] titles = readVariantArray(part);
                                // A vector of three lpstr entries gives a three-element string
                                // array here. Entries are copied as they are, including a null
                                // left by a variant that held neither lpstr nor i4.
                                titlesOfParts = new String[titles.length];
                                System.arraycopy(titles, 0, titlesOfParts, 0, titles.length);
                                break titlesLoop;
                        }
                    }
                    props.setTitlesOfParts(titlesOfParts);
                    break;
                case 12:
                    props.setManager(part.readString());
                    break;
                case 13:
                    props.setCompany(part.readString());
                    break;
                case 14:
                    break;
                case 15:
                    props.setCharactersWithSpaces(part.readInt());
                    break;
                case 16:
                    break;
                case 17:
                    break;
                case 18:
                    break;
                case 19:
                    props.setHyperlinkBase(part.readString());
                    break;
                case 20:
                    props.setVersion(ValueConverter.parseMajorMinor(part.readString()));
                    break;
                case 21:
                    break;
                // Names missing from the table are skipped whole, so the next readChild call
                // starts at the following sibling.
                default:
                    part.skipElement();
                    break;
            }
        }
    }

    /**
     * Reads one vector element. Its size attribute caps how many entries are kept, then each
     * variant or lpstr child yields one entry in order. Without a size attribute the cap stays 0
     * and the result is empty. With size="2" and three lpstr children, the third child is read but
     * dropped.
     */
    private static Object[] readVariantArray(PartWrapper reader) {
        int size = 0;
        // All attributes are scanned before any child is read, because the cap must be known
        // before the first entry is added.
        while (reader.moveToNextAttribute()) {
            switch (propertyNames.indexOf(reader.getLocalName())) {
                case 23:
                    size = reader.getIntValue();
                    break;
            }
        }
        List<Object> result = new ArrayList<>();
        while (reader.readNextChild("vector", 3)) {
            switch (propertyNames.indexOf(reader.getLocalName())) {
                case 25:
                    // Stays null if the variant has neither an lpstr nor an i4 child, and that
                    // null is still added as an entry.
                    Object value = null;
                    PartWrapper r = reader;
                    // a variant holds a single value
                    variantLoop:
                    while (r.readChild("variant")) {
                        switch (propertyNames.indexOf(r.getLocalName())) {
                            case 26:
                                value = r.readString();
                                break variantLoop;
                            case 27:
                                value = r.readInt();
                                break variantLoop;
                        }
                    }
                    // Entries past the declared size are discarded, but the child has already been
                    // read, so the reader still moves past it.
                    if (result.size() < size)
                        result.add(value);
                    break;
                case 26:
                    String text = reader.readString();
                    if (result.size() < size)
                        result.add(text);
                    break;
            }
        }
        return result.toArray();
    }
}
