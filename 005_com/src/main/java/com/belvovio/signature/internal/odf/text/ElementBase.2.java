/*
 * Serves as the shared base for the XML element classes: it fixes the order of initialisation and
 * supplies parsing and formatting helpers. A subclass constructor calls readFrom to load from a
 * reader, or resetState to start empty. Both first run initDefaults and initDelegates, so default
 * markers and delegate adapters exist before readXml or initEmpty runs. The helpers turn attribute
 * text into doubles, tri-state booleans, durations and packed keys, map namespace URIs onto fixed
 * prefixes, and write text elements.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.common.office.slides.impl.globalization.collation;
import com.belvovio.signature.internal.common.office.slides.impl.regex.Regex;
import com.belvovio.signature.internal.c.a.s.i.regex.RegexMatch;
import com.belvovio.signature.internal.common.office.slides.ms.System.DoubleUtil;
import com.belvovio.signature.internal.common.office.slides.ms.System.Int64Helper;
import com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.common.office.slides.ms.System.TimeSpan;
import com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlConvert;

public abstract class ElementBase {
    /**
     * Positions 0 to 3 map to the prefixes r, v, o and p14 in resolveQualifiedName, so this order
     * must match that switch.
     */
    private static final com.belvovio.signature.internal.common.office.slides.impl.util.NameTable NAMESPACE_URIS = new com.belvovio.signature.internal.common.office.slides.impl.util.NameTable("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "urn:schemas-microsoft-com:vml", "urn:schemas-microsoft-com:office:office", "http://schemas.microsoft.com/office/powerpoint/2010/main");

    protected abstract void readXml(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader);


    protected abstract void initDefaults();

    protected abstract void initDelegates();

    protected abstract void initEmpty();

    /**
     * Subclass readXml relies on defaults being set first, so any attribute missing from the input
     * keeps its default value.
     */
    protected final void readFrom(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        initDefaults();
        initDelegates();
        readXml(reader);
    }

    protected final void resetState() {
        initDefaults();
        initDelegates();
        initEmpty();
    }

    public abstract void writeXml(String qualifiedNamePrefix, com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter writer, String qualifiedName);

    // maps known namespace URIs to their usual prefixes
    protected final String resolveQualifiedName(com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlReader reader) {
        // With no namespace, or a URI not in the table, the name is kept as written. A known URI
        // gets its fixed prefix whatever prefix the document used, so an attribute "x:id" in the
        // first URI becomes "r:id".
        if ("".equals(reader.getNamespaceUri())) {
            return reader.getName();
        }
        switch ( NAMESPACE_URIS.indexOf( reader.getNamespaceUri() ) ) {
            case 0: {
                return com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.concatAll("r:", reader.getLocalName());
            }
            case 1: {
                return com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.concatAll("v:", reader.getLocalName());
            }
            case 2: {
                return com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.concatAll("o:", reader.getLocalName());
            }
            case 3: {
                return com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.concatAll("p14:", reader.getLocalName());
            }
            default: {
                return reader.getName();
            }

        }
    }

    protected final double parseDoubleValue(String s) {
        // The exact strings INF and -INF are checked before general parsing. Unlike the fallback
        // words below, they are not trimmed.
        if ("-INF".equals(s)) {
            return Double.NEGATIVE_INFINITY;
        }
        if ("INF".equals(s)) {
            return Double.POSITIVE_INFINITY;
        }
        double[] outref_result = new double[1];
        boolean boolref_1 = !DoubleUtil.tryParseStyle(s, 167, collation.getInvariantCulture(), outref_result);
        double result = outref_result[0];
        // When parsing fails, the trimmed text "Infinity", "-Infinity" or a lone "-" is still
        // accepted. Anything else throws FormatException2.
        if (boolref_1) {
            String str = StringUtils.trim(s);
            if (StringUtils.equalsNullSafe(str, "Infinity")) {
                return Double.POSITIVE_INFINITY;
            }
            else
            if (StringUtils.equalsNullSafe(str, "-Infinity")) {
                return Double.NEGATIVE_INFINITY;
            }
            else
            if ("-".equals(str)) {
                return -0.0;
            }
            else {
                throw new com.belvovio.signature.internal.animation.exceptions.FormatException2(com.belvovio.signature.internal.common.office.slides.ms.System.StringUtils.concatAll("Couldn't parse string '", s, "' as a Double"));
            }
        }
        // Keeps the sign of a negative zero: "-0" parses to 0.0 and is returned as -0.0.
        if (result == 0d && s.charAt(0) == '-') {
            return -0.0;
        }
        return result;
    }

    // text ending with a space is written as a full element so that xml:space can be set
    protected final void writeText(String qualifiedNamePrefix, com.belvovio.signature.internal.common.office.slides.ms.System.Xml.XmlWriter writer, String qualifiedName, String text, boolean needXmlSpace) {
        // Only a trailing space triggers the long form. "a " is written with xml:space="preserve"
        // when needXmlSpace is set, while " a", empty text and null text use writeElementString.
        if (text != null && text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
            writer.writeStartElement(qualifiedNamePrefix, qualifiedName, null);
            if (needXmlSpace) {
                writer.writeAttributeStringWithNamespace("xml:space", "", "preserve");
            }
            writer.writeString(text);
            writer.writeEndElement();
        }
        else {
            writer.writeElementString(qualifiedNamePrefix, qualifiedName, null, text);
        }
    }

    protected final TimeSpan parseDuration(String s) {
        String hours = "0";
        String minutes = "0";
        String seconds = "0";
        // Each unit takes the first run of digits before its letter and defaults to "0".
        // "PT1H30M5S" gives 1 hour, 30 minutes and 5 seconds, and "PT45S" gives 45 seconds.
        RegexMatch parentheses_1 = new Regex("[0-9]+(?=S)").match(s);
        if (parentheses_1.isSuccess()) {
            seconds = parentheses_1.getValue();
        }
        parentheses_1 = new Regex("[0-9]+(?=M)").match(s);
        if (parentheses_1.isSuccess()) {
            minutes = parentheses_1.getValue();
        }
        parentheses_1 = new Regex("[0-9]+(?=H)").match(s);
        if (parentheses_1.isSuccess()) {
            hours = parentheses_1.getValue();
        }
        return TimeSpan.add(TimeSpan.add(TimeSpan.fromHours(DoubleUtil.parseDouble(hours)), TimeSpan.fromMinutes(DoubleUtil.parseDouble(minutes))), TimeSpan.fromSeconds(DoubleUtil.parseDouble(seconds))).duration();
    }

    protected final String formatDuration(TimeSpan value) {
        // Writes the hour, minute and second components, so 1 hour 30 minutes 5 seconds becomes
        // "PT1H30M5S", which parseDuration reads back.
        return StringUtils.format("PT{0}H{1}M{2}S", value.getHours(), value.getMinutes(), value.getSeconds());
    }

    /**
     * Returns 1 or 0, or 0xff when the text can't be parsed, so callers can store an unreadable
     * value as absent instead of failing.
     */
    protected final byte parseBooleanValue(String s) {
        try {
            return XmlConvert.toBoolean(s) ? (byte)1 : (byte)0;

        }
        catch (com.belvovio.signature.internal.animation.exceptions.FormatException2 exc) {
            return (byte)0xff;

        }
    }

    // shorter hex strings are shifted left by whole bytes
    protected static long toPackedKey(String s) {
        // Each pair of characters short of six adds one byte of shift: length 2 shifts by 16 bits,
        // length 4 by 8, and length 6 not at all. An odd shortfall rounds down, so length 5 is not
        // shifted, and longer strings are returned unshifted. A shifted result is cut to 32 bits.
        int id_size = (6 - s.length()) / 2;
        long key = Int64Helper.parseLongWithRadix(s, 515);
        return id_size > 0 ? ( ( key & 0xffffffffl ) << ( ( 8 * id_size ) & 0x1f ) & 0xffffffffl ) : key;
    }
}
