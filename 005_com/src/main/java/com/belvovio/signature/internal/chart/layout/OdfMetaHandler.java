/*
 * Maps the ODF document-meta element to and from an IDocumentProperties2 object. readMeta walks
 * the reader, builds a DocumentMetaElement from each document-meta element, and dispatches every
 * child by its position in the metaKeys name table. writeMeta builds the same element from the
 * properties and writes it under the same name. Several values need the concrete
 * DocumentProperties type, so both methods cast to it. Each method brackets its work with the base
 * class's begin and end calls.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.chart.layout.impl.common.NameTable;
import com.belvovio.signature.internal.chart.layout.impl.common.TypeHelper;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.odf.text.DocumentMetaElement;
import com.belvovio.signature.internal.odf.text.LinkDelayAttributes;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.StatisticsCountAttributes;
import com.belvovio.signature.internal.odf.text.TargetFrameAttributes;
import com.belvovio.signature.internal.odf.text.TemplateElement;
import com.belvovio.signature.internal.odf.text.UserDefinedElement;
import com.belvovio.signature.internal.opc.contenttypes.PackagePart2;
import com.belvovio.signature.internal.opc.contenttypes.PartBase;
import com.belvovio.signature.internal.chart.layout.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.TimeSpan;
import com.belvovio.signature.internal.chart.layout.ms.System.Xml.XmlConvert;

/// <summary>
/// ODF meta data handler
/// </summary>
class OdfMetaHandler extends OdpSerializerBase {
    /// <summary>
    /// XML names of elements corresponding to the Meta keys
    /// </summary>
    private static final NameTable metaKeys = new NameTable(new String[] {"generator", "title", "description", "subject", "keyword", "initial-creator", "creator", "printed-by", "creation-date", "date", "print-date", "template", "auto-reload", "hyperlink-behaviour", "language", "editing-cycles", "editing-duration", "document-statistic", "user-defined"});

    /// <summary>
    /// Reads ODF meta data
    /// </summary>
    final void readMeta(IDocumentProperties2 properties) {
        // Must precede any getReader use. endReading is reached only if the loop finishes without
        // an exception.
        beginReading();
        while (getReader().read()) {
            // 1 is the element node type
            if (getReader().getNodeType() != 1) {
                continue;
            }
            // Elements with any other local name are skipped, but the reader keeps advancing
            // through their content.
            if (!"document-meta".equals(getReader().getLocalName())) {
                continue;
            }

            DocumentMetaElement meta = new DocumentMetaElement(getReader());
            for (NamedChoice elem : meta.getMeta().getItems()) {
                // Case numbers are positions in the metaKeys array, so reordering that array
                // changes the mapping; for example, "creation-date" sits at index 8. A name that
                // matches no case falls to default and throws.
                switch (metaKeys.indexOf((elem.getName()))) {
                    case 0:
                        properties.setNameOfApplication((String) elem.getValue());
                        break;
                    case 1:
                        properties.setTitle((String) elem.getValue());
                        break;
                    case 2:
                        // The "description" element feeds the comments property.
                        properties.setComments((String) elem.getValue());
                        break;
                    case 3:
                        properties.setSubject((String) elem.getValue());
                        break;
                    case 4:
                        properties.setKeywords((String) elem.getValue());
                        break;
                    case 5:
                        // "initial-creator" becomes the author, while "creator" in the next case
                        // becomes the last-saved-by name.
                        properties.setAuthor((String) elem.getValue());
                        break;
                    case 6:
                        properties.setLastSavedBy((String) elem.getValue());
                        break;
                    case 7:
                        // The printer name is read and cast but not stored.
                        String printedBy = (String) elem.getValue();
                        break;
                    // The value must already be a boxed DateTime; "print-date" in case 10 is
                    // handled the same way.
                    case 8:
                        ((DocumentProperties) properties).copyCreatedTimeTo(TypeHelper.unbox(elem.getValue(), DateTime.class).copy());
                        break;
                    // Unlike the other dates, "date" arrives as text and is parsed with the
                    // invariant culture, matching the string writeMeta produces for it.
                    case 9:
                        ((DocumentProperties) properties).copyLastSavedTimeTo(DateTime.parse(((String) elem.getValue()), Culture.getInvariantCulture(), 16).copy());
                        break;
                    case 10:
                        ((DocumentProperties) properties).copyPrintedTimeTo(TypeHelper.unbox(elem.getValue(), DateTime.class).copy());
                        break;
                    // This case and cases 12, 13, 14, 17 and 18 only cast the value and discard
                    // it; a value of another type still throws ClassCastException.
                    case 11:
                        TemplateElement templateElem = (TemplateElement) elem.getValue();
                        //Not implemented
                        break;
                    case 12:
                        LinkDelayAttributes linkDelayElem = (LinkDelayAttributes) elem.getValue();
                        //Not implemented
                        break;
                    case 13:
                        TargetFrameAttributes targetFrameElem = (TargetFrameAttributes) elem.getValue();
                        //Not implemented
                        break;
                    case 14:
                        String language = (String) elem.getValue();
                        //Not implemented
                        break;
                    case 15:
                        // The value is a Long and is narrowed to int. Writing masks to unsigned,
                        // so a revision of -1 goes out as 4294967295 and reads back as -1.
                        properties.setRevisionNumber(((java.lang.Long) elem.getValue()).intValue());
                        break;
                    // "editing-duration" is unboxed as a TimeSpan and stored through the
                    // property-bag setter, which writeMeta reads back via getPropertyBag.
                    case 16:
                        ((DocumentProperties) properties).copyPropertyBagTo(TypeHelper.unbox(elem.getValue(), TimeSpan.class).copy());
                        break;
                    case 17:
                        StatisticsCountAttributes statisticsElem = (StatisticsCountAttributes) elem.getValue();
                        //Not implemented
                        break;
                    case 18:
                        UserDefinedElement userDefinedElem = (UserDefinedElement) elem.getValue();
                        //Not implemented
                        break;
                    default:
                        // Any unrecognized element aborts the read with its name in the message.
                        throw new BaseException(StringUtils.concatAll("Unknown element \"",elem.getName(),"\""));
                }
            }
        }
        endReading();
    }

    /// <summary>
    /// Writes ODF meta data
    /// </summary>
    final void writeMeta(IDocumentProperties2 properties) {
        beginWriting();

        DocumentMetaElement meta = new DocumentMetaElement();
        // The meta list is initialized before any item is added to it.
        meta.getMetaAccessor().initialize();

        // The seven text properties are written only when non-empty, so a null or empty title
        // produces no "title" element.
        if (!StringUtils.isNullOrEmpty(properties.getNameOfApplication()))
            meta.getMeta().add(new NamedChoice("generator", properties.getNameOfApplication()));
        if (!StringUtils.isNullOrEmpty(properties.getTitle()))
            meta.getMeta().add(new NamedChoice("title", properties.getTitle()));
        if (!StringUtils.isNullOrEmpty(properties.getComments()))
            meta.getMeta().add(new NamedChoice("description", properties.getComments()));
        if (!StringUtils.isNullOrEmpty(properties.getSubject()))
            meta.getMeta().add(new NamedChoice("subject", properties.getSubject()));
        if (!StringUtils.isNullOrEmpty(properties.getKeywords()))
            meta.getMeta().add(new NamedChoice("keyword", properties.getKeywords()));
        if (!StringUtils.isNullOrEmpty(properties.getAuthor()))
            meta.getMeta().add(new NamedChoice("initial-creator", properties.getAuthor()));
        if (!StringUtils.isNullOrEmpty(properties.getLastSavedBy()))
            meta.getMeta().add(new NamedChoice("creator", properties.getLastSavedBy()));

        // The three dates, the revision and the duration are written every time, even when empty.
        meta.getMeta().add(new NamedChoice("creation-date", ((DocumentProperties) properties).getCreatedTimeValue().copy()));
        // The last-saved time is formatted to text with seven fractional-second digits and a zone
        // suffix, so readMeta's case 9 can parse it back.
        meta.getMeta().add(new NamedChoice("date",  XmlConvert.format(((DocumentProperties) properties).getLastSavedTimeValue().copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK")));
        meta.getMeta().add(new NamedChoice("print-date", ((DocumentProperties) properties).getPrintedTimeValue().copy()));
        // Masking with 0xFFFFFFFFL widens the int revision to an unsigned long.
        meta.getMeta().add(new NamedChoice("editing-cycles", properties.getRevisionNumber() & 0xFFFFFFFFL));
        meta.getMeta().add(new NamedChoice("editing-duration", ((DocumentProperties) properties).getPropertyBag().copy()));

        // The element name must stay "document-meta" because readMeta only handles elements with
        // that local name.
        meta.writeTo(null, getWriter(), "document-meta");
        endWriting();
    }

    public OdfMetaHandler(PackagePart2 docPart, PartBase part) {
        super(docPart, part);
    }

    public OdfMetaHandler(PackagePart2 docPart, OdpContentContext contentContext) {
        super(docPart, contentContext);
    }
}
