/*
 * Reads meta.xml of an ODF package into the document's built-in and custom properties. readMeta
 * puts a new reader over that part on the importer. Every helper here then reads through
 * importer.getReader() and shares its position. Each child of office:meta is matched by local name
 * against one table and copied to the matching built-in property. document-statistic and
 * user-defined go to their own helpers, a few known names are reported as unsupported, and the
 * rest are skipped. A package without meta.xml leaves all properties untouched.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.ArrayList;

final class MetaXmlReader
{
    /**
     * Unit letters used to split the time part of a duration such as PT1H30M into its numbers.
     */
    private static char[] timeUnits = new char[] {'H', 'M', 'S'};

    /**
     * Single lookup table for element names, value types and attribute names. Every case label in
     * this class is a position in it; for example, 9 is date both as an element and as a
     * user-defined value type. Reordering entries therefore changes every switch below.
     */
    private static final ElementNameTable elementNames = new ElementNameTable
            (
                // meta
                    "generator", "template", "description", "subject", "keyword", "initial-creator",
                    "creator", "title", "creation-date", "date", "print-date", "editing-cycles",
                    "editing-duration", "document-statistic", "user-defined", "language", "auto-reload",
                    "hyperlink-behaviour", "printed-by",

                // value types
                    "boolean", "time", "float",

                // xlink
                    "href", "actuate", "type",

                // statistic
                    "page-count", "paragraph-count", "row-count", "word-count", "character-count",
                    "non-whitespace-character-count", "cell-count", "draw-count",
                    "frame-count", "image-count", "object-count", "ole-object-count", "sentence-count",
                    "syllable-count", "table-count"
            );

    static void readMeta(OdfImporter importer) throws Exception
    {
        final PackagePart2 metaPart = importer.getPartPackage().findPart("/meta.xml");

        // A missing meta part is not an error, and the method returns before the importer's reader
        // is replaced.
        if (metaPart == null) return;

        XmlReader reader = new XmlReader(metaPart.getContent());
        // This replaces the importer's reader, so any earlier position of the previous reader is
        // not used after this call.
        importer.setReader(reader);

        OdfImporter.openRootElement(importer, "document-meta");
        while (reader.moveToNextChild("document-meta"))
        {
            if ("meta".equals(reader.getLocalName()))
            {
                readMetaElement(importer);
            }
            else
            {
                reader.skipElement();
            }
        }
    }

    private static void readMetaElement(OdfImporter importer) throws Exception
    {
        final XmlReader reader = importer.getReader();
        final BuiltInDocumentProperties doc = importer.getDocument().getBuiltInDocumentProperties();

        // Keywords arrive as separate elements, and this counter tells the first one, appended
        // without a separator, from the later ones.
        int keywordCount = 1;
        while (importer.getReader().moveToNextChild("meta"))
        {
            switch (elementNames.indexOf(importer.getReader().getLocalName()))
            {
                case 0 /*generator*/:
                {
                    doc.setNameOfApplication(reader.readString());
                    break;
                }

                case 1 /*template*/:
                {
                    // The template is described by its attributes. href becomes the template name,
                    // and title, date, actuate and type are reported as unsupported.
                    while (reader.moveToNextAttribute())
                    {
                        switch (elementNames.indexOf(reader.getLocalName()))
                        {
                            case 22 /*href*/:
                            {
                                doc.setTemplate(reader.getValue());
                                break;
                            }

                            case 7 /*title*/:
                            case 9 /*date*/:
                            case 23 /*actuate*/:
                            case 24 /*type*/:
                            {
                                importer.reportUnsupported(1, false, "meta:template");
                                break;
                            }

                            default:
                            {
                                importer.reportUnknownAttribute("template", reader.getLocalName());
                                break;
                            }
                        }
                    }
                    break;
                }

                case 2 /*description*/:
                {
                    doc.setComments(reader.readString());
                    break;
                }

                case 3 /*subject*/:
                {
                    doc.setSubject(reader.readString());
                    break;
                }

                case 4 /*keyword*/:
                {
                    String currentKeyword = reader.readString();

                    // Example: with no stored keywords, elements red and blue give red, then red,
                    // and then red,blue. MetaXmlWriter splits the list on the same comma.
                    if (keywordCount != 1)
                        doc.setKeywords(StringHelper.format("{0},", doc.getKeywords()));

                    doc.setKeywords(StringHelper.format("{0}{1}", doc.getKeywords(), currentKeyword));
                    keywordCount++;
                    break;
                }

                case 5 /*initial-creator*/:
                {
                    doc.setAuthor(reader.readString());
                    break;
                }

                case 6 /*creator*/:
                {
                    doc.setLastSavedBy(reader.readString());
                    break;
                }

                case 7 /*title*/:
                {
                    doc.setTitle(reader.readString());
                    break;
                }

                case 8 /*creation-date*/:
                {
                    doc.setCreatedTime(NumberFormatter.parseDateTime(reader.readString()));
                    break;
                }

                case 9 /*date*/:
                {
                    doc.setLastSavedTime(NumberFormatter.parseDateTime(reader.readString()));
                    break;
                }

                case 10 /*print-date*/:
                {
                    doc.setLastPrinted(NumberFormatter.parseDateTime(reader.readString()));
                    break;
                }

                case 11 /*editing-cycles*/:
                {
                    doc.setRevisionNumber(reader.readInt());
                    break;
                }

                case 12 /*editing-duration*/:
                {
                    final String str = reader.readString();

                    // Stays zero unless a PT time part is found and matches one of the unit
                    // patterns below.
                    int minutesEditing = 0;

                    // Uppercasing lets lowercase designators match. Any part before PT, such as
                    // the days in P1DT2H, is ignored.
                    int pos = str.toUpperCase().indexOf("PT");
                    if (pos != -1)
                    {
                        final String timeString = str.toUpperCase().substring(pos + 2);
                        // Example: PT1H30M gives timeString 1H30M and parts 1, 30 and a trailing
                        // empty piece. The empty piece is dropped from units, so units holds two
                        // numbers.
                        final String[] parts = StringHelper.splitAny(timeString, MetaXmlReader.timeUnits);
                        final ArrayList<String> units = new ArrayList<String>();
                        for (String unit : parts)
                            if (StringHelper2.isNotNullOrEmpty(unit))
                                Adapters.addItem(units, unit);

                        // These hold the first, second and third numbers in order, whatever their
                        // units. The letter positions found below decide which unit each one is.
                        double hours = Double.NaN;
                        double minutes = Double.NaN;
                        double seconds = Double.NaN;

                        int hPos = timeString.indexOf("H");
                        int mPos = timeString.indexOf("M");
                        int sPos = timeString.indexOf("S");

                        if (units.size() > 0)
                            hours = NumberFormatter.parseDouble(parts[0]);

                        if (units.size() > 1)
                            minutes = NumberFormatter.parseDouble(parts[1]);

                        if (units.size() > 2)
                            seconds = NumberFormatter.parseDouble(parts[2]);

                        // Converts to whole minutes, truncating. For example, PT1H30M is 1*60 + 30
                        // = 90; PT45S is 45/60 = 0.75, stored as 0; PT1H2M30S is 60 + 2 + 0.5 =
                        // 62.5, stored as 62.
                        switch (units.size())
                        {
                            case 1:
                            {
                                // PT1S, PT1M, PT1H
                                if (sPos != -1)
                                    minutesEditing = (int) (hours / 60);

                                else if (mPos != -1)
                                    minutesEditing = (int) (hours);

                                else if (hPos != -1)
                                    minutesEditing = (int) (hours * 60);

                                break;
                            }

                            case 2:
                            {
                                // PT1M1S
                                if (sPos != -1 && mPos != -1)
                                    minutesEditing = (int) (hours + minutes / 60);

                                // PT1H1S
                                else if (sPos != -1 && hPos != -1)
                                    minutesEditing = (int) (hours * 60 + minutes / 60);

                                // PT1H1M
                                else if (mPos != -1 && hPos != -1)
                                    minutesEditing = (int) (hours * 60 + minutes);

                                break;
                            }

                            case 3:
                            {
                                // PT1H1M1S
                                minutesEditing = (int) (hours * 60 + minutes + seconds / 60);
                                break;
                            }
                        }
                    }

                    // Every path through this case reaches this line, so a missing or unmatched
                    // duration stores zero minutes.
                    doc.setTotalEditingTimeSafe(minutesEditing);
                    break;
                }

                case 13 /*document-statistic*/:
                {
                    readDocumentStatistic(importer);
                    break;
                }

                case 14 /*user-defined*/:
                {
                    readUserDefined(importer);
                    break;
                }

                // These four cases fall through to one report, so each of these elements yields a
                // single unsupported notice.
                case 15 /*language*/:
                {
                }
                case 16 /*auto-reload*/:
                {
                }
                case 17 /*hyperlink-behaviour*/:
                {
                }
                case 18 /*printed-by*/:
                {
                    importer.reportUnsupported(1, true, "office:meta");
                    break;
                }

                // Any other name is skipped with its content, including table entries that serve
                // only as attribute or value-type names.
                default:
                {
                    importer.getReader().skipElement();
                    break;
                }
            }
        }
    }

    /**
     * Adds one custom property from a user-defined element. Name and value-type come from the
     * attributes, and the element text becomes the value, converted according to the type.
     */
    private static void readUserDefined(OdfImporter importer)
    {
        XmlReader reader = importer.getReader();
        CopyableNode properties = importer.getDocument().getCustomDocumentProperties();

        String name = "", type = "";

        // Rewinds first so the scan starts at the first attribute, whatever was read before.
        reader.rewindAttributes();
        while (reader.moveToNextAttribute())
        {
            if ("name".equals(reader.getLocalName()))
            {
                name = reader.getValue();

                // If the name is already present, the method returns at once and the existing
                // property stays unchanged.
                if (properties.contains(name))
                    return;
            }
            else if ("value-type".equals(reader.getLocalName()))
            {
                type = reader.getValue();
            }
        }

        final String value = reader.readString();

        // The value type is looked up in the same table. Date and time both become date values,
        // boolean and float become their typed forms, and string, any other type or a missing
        // attribute keep the raw text.
        switch (elementNames.indexOf(type))
        {
            case 9 /*date*/:
            case 20 /*time*/:
            {
                properties.addDateTime(name, NumberFormatter.parseDateTime(value));
                break;
            }

            case 19 /*boolean*/:
            {
                properties.addBoolean(name, NumberFormatter.parseBoolean(value));
                break;
            }

            case 21 /*float*/:
            {
                properties.addDouble(name, NumberFormatter.parseDouble(value));
                break;
            }

            default:
            {
                properties.addString(name, value);
                break;
            }
        }
    }

    /**
     * Copies statistics attributes into the built-in counts. character-count includes spaces and
     * non-whitespace-character-count does not, and row-count fills the line count.
     */
    private static void readDocumentStatistic(OdfImporter importer)
    {
        final XmlReader reader = importer.getReader();
        BuiltInDocumentProperties doc = importer.getDocument().getBuiltInDocumentProperties();

        while (reader.moveToNextAttribute())
        {
            switch (elementNames.indexOf(reader.getLocalName()))
            {
                case 25 /*page-count*/:
                {
                    doc.setPages(reader.getValueAsInt());
                    break;
                }
                case 26 /*paragraph-count*/:
                {
                    doc.setParagraphs(reader.getValueAsInt());
                    break;
                }
                case 27 /*row-count*/:
                {
                    doc.setLines(reader.getValueAsInt());
                    break;
                }
                case 28 /*word-count*/:
                {
                    doc.setWords(reader.getValueAsInt());
                    break;
                }
                case 29 /*character-count*/:
                {
                    doc.setCharactersWithSpaces(reader.getValueAsInt());
                    break;
                }
                case 30 /*non-whitespace-character-count*/:
                {
                    doc.setCharacters(reader.getValueAsInt());
                    break;
                }

                // Counts with no built-in property get one unsupported report per attribute.
                case 31 /*cell-count*/:
                case 32 /*draw-count*/:
                case 33 /*frame-count*/:
                case 34 /*image-count*/:
                case 35 /*object-count*/:
                case 36 /*ole-object-count*/:
                case 37 /*sentence-count*/:
                case 38 /*syllable-count*/:
                case 39 /*table-count*/:
                {
                    importer.reportUnsupported(1, false, "meta:document-statistic");
                    break;
                }

                default:
                {
                    importer.reportUnknownAttribute("document-statistic", reader.getLocalName());
                    break;
                }
            }
        }
    }
}
