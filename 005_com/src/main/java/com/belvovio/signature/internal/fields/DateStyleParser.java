/*
 * Turns an ODF date or time style element into a FormatStyle and registers it with the importer's
 * styles. Attributes come first: format attributes go through OdfImporter.readFormatAttribute, and
 * language and country are merged into a language id on the paragraph properties. Child elements
 * are then visited in document order, and each one appends its token to the format code. For
 * example, a long day, a literal "/" and a short month give "dd/M". An am-pm child turns every "H"
 * into "h" at the end. The attributes must be read before the children, while the reader still
 * sits on the element.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class DateStyleParser
{
    /**
     * One table serves both loops: indexes 0 to 13 are child element names used by the child
     * switch, and 14 to 26 are attribute names used by the attribute switch. An attribute that
     * matches a child name therefore falls to the default warning.
     */
    private static final ElementNameTable ATTRIBUTE_NAMES = new ElementNameTable(
            "text-properties",
            "text", "day", "month", "year", "era", "day-of-week", "hours", "am-pm",
            "minutes", "seconds", "week-of-year", "quarter", "map",
            "language", "country", "automatic-order", "format-source",
            "rfc-language-tag", "script", "title", "transliteration-country", "transliteration-format",
            "transliteration-language", "transliteration-style",
            "truncate-on-overflow", "volatile"
    );

    /**
     * Parse date style nodes.
     */
    static void parseDateStyle(OdfImporter importer, boolean isDate)
    {
        // The element's own local name bounds the child loop and labels every warning.
        String styleName = importer.getReader().getLocalName();

        FormatStyle formatStyle = new FormatStyle();

        // Read the style attributes.
        XmlReader reader = importer.getReader();
        reader.resetAttributes();

        String language = "";
        String country = "";

        while (reader.moveToNextAttribute())
        {
            // Attributes that readFormatAttribute accepts are consumed here and skip the switch.
            if (!OdfImporter.readFormatAttribute(reader, formatStyle))
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    case 14:
                        language = reader.getValue();
                        break;
                    case 15:
                        country = reader.getValue();
                        break;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        importer.warnUnsupported(256, false, styleName);
                        break;
                    default:
                        // Unlisted attributes get a different warning code from the known but
                        // unsupported ones.
                        importer.warnUnsupported(16777216, false, styleName);
                        break;
                }
            }
        }

        // Apply the language and country attributes.
        if (StringHelper2.hasText(language) || StringHelper2.hasText(country))
        {
            if (formatStyle.getParagraph() == null)
            {
                formatStyle.setParagraph(new RunProperties2());
            }
            // The language id is stored under property key 380, and paragraph properties are
            // created first if none exist.
            formatStyle.getParagraph().set(380, AlignmentParser.toLanguageId(StringHelper.format("{0}-{1}", language, country)));
        }

        // Check for children tags.
        boolean hasAmPm = false;

        reader = importer.getReader();
        // The code starts from any value readFormatAttribute set, and tokens are appended to it.
        String formatCode = formatStyle.getFormatCode();

        while (reader.moveToNextChild(styleName))
        {
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // style:text-properties.
                    RunProperties2 props = TextStyleConverter.readTextProperties(importer, formatStyle);
                    // New text properties replace the paragraph properties only if any were read.
                    // The existing ones, including the language id, are copied into them first.
                    if (props.getCount() > 0)
                    {
                        if (formatStyle.getParagraph() != null)
                        {
                            formatStyle.getParagraph().copyTo(props);
                        }
                        formatStyle.setParagraph(props);
                    }
                    break;
                case 1:
                    // Literal text is appended unchanged, for example separators between parts.
                    formatCode = StringHelper.format("{0}{1}", formatCode, reader.readString());
                    break;
                case 2:
                    formatCode = StringHelper.format("{0}{1}", formatCode, formatPart(reader, "d"));
                    break;
                case 3:
                    formatCode = StringHelper.format("{0}{1}", formatCode, formatPart(reader, "M"));

                    // A textual month appends "MM" after the month part, so short gives "MMM" and
                    // long gives "MMMM"; the check ignores case and defaults to "false".
                    if ("true".equals(reader.getAttribute("textual", "false").toLowerCase()))
                    {
                        formatCode = StringHelper.format("{0}MM", formatCode);
                    }

                    break;
                case 4:
                    // The year is "yy", or "yyyy" when the style is long.
                    formatCode = StringHelper.format("{0}{1}", formatCode, formatPart(reader, "yy"));
                    break;
                case 5:
                    formatCode = StringHelper.format("{0}g", formatCode);
                    break;
                case 6:
                    // The day of week is "ddd" when short and "dddd" when long.
                    formatCode = StringHelper.format("{0}{1}dd", formatCode, formatPart(reader, "d"));
                    break;
                case 7:
                    formatCode = StringHelper.format("{0}{1}", formatCode, formatPart(reader, "H"));
                    break;
                case 8:
                    // The marker is appended literally and sets the flag that changes hours to the
                    // 12-hour form.
                    formatCode = StringHelper.format("{0}am/pm", formatCode);
                    hasAmPm = true;
                    break;
                case 9:
                    formatCode = StringHelper.format("{0}{1}", formatCode, formatPart(reader, "m"));
                    break;
                case 10:
                    formatCode = StringHelper.format("{0}{1}", formatCode, formatPart(reader, "s"));
                    break;
                case 11:
                case 12:
                case 13:
                    importer.warnUnsupported(256, true, styleName);
                    break;
                default:
                    reader.skip();
                    break;
            }

            // Scans the attributes at the reader's current position and only warns about these
            // three names; their values are not used.
            reader = importer.getReader();
            String childName = reader.getLocalName();

            while (reader.moveToNextAttribute())
            {
                String attributeName = reader.getLocalName();

                if ("calendar".equals(attributeName)
                        || "possessive-form".equals(attributeName)
                        || "decimal-places".equals(attributeName))
                {
                    importer.warnUnsupported(256, false, childName);
                }
            }
        }

        // With an AM/PM marker the hours use the 12-hour format.
        if (hasAmPm)
        {
            // For example "HH:mm am/pm" becomes "hh:mm am/pm".
            formatCode = formatCode.replace("H", "h");
        }

        formatStyle.setFormatCode(formatCode);
        // The style is registered under the importer's current style family, and isDate is passed
        // through from the caller.
        importer.getStyles().addFormatStyle(formatStyle, importer.getStyleFamily(), isDate);
    }

    /**
     * Doubles the token when the element's "style" attribute is "long" in any case; a missing
     * attribute counts as "short". For example "yy" becomes "yyyy" and "d" becomes "dd".
     */
    private static String formatPart(XmlReader reader, String part)
    {
        if ("long".equals(reader.getAttribute("style", "short").toLowerCase()))
        {
            part = StringHelper.format("{0}{0}", part);
        }

        return part;
    }
}
