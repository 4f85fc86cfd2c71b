/*
 * Reads the optional people part of a document: each person element becomes a DocumentProperties
 * whose author comes from its attribute and whose revision and title come from its presenceInfo
 * child, and each result is appended to the styles' numbering rules list. Unknown elements and
 * attributes are reported through the reader's error channel and then passed over.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

final class PeoplePartReader
{
    private static final ElementNameTable peopleTokens = new ElementNameTable("person", "author", "presenceInfo", "providerId", "userId");

    static void readPeople(AbstractDocumentReader documentReader)
            throws Exception
    {
        WmlElementReader reader;
        // A document without a people relationship is left untouched; the strict-dimensions flag
        // is only set when the part exists.
        if ((reader = documentReader.createPartReader(documentReader.getRelTypes().getPeople())) == null)
        {
            return;
        }

        documentReader.getPolicy().setStrictDimensions(true);

        while (reader.moveToNextChild("people"))
        {
            switch (peopleTokens.indexOf(reader.getLocalName()))
            {
            case 0: // person
                readPersonElement(documentReader, documentReader.getReader());
                break;
            default:
                reportUnexpectedTag(reader);
                reader.skipElement();
                break;
            }
        }

        documentReader.closePartReader();
    }

    private static void readPersonElement(AbstractDocumentReader documentReader, WmlElementReader reader)
            throws Exception
    {
        DocumentProperties properties = new DocumentProperties();
        // Attributes are read first, and moveToElement then returns the reader to the element so
        // its children can be walked.
        while (reader.moveToNextAttribute())
        {
            switch (peopleTokens.indexOf(reader.getLocalName()))
            {
            case 1: // author
                properties.setAuthor(reader.getValue());
                break;
            default:
                reportUnexpectedTag(reader);
                break;
            }
        }

        reader.moveToElement();

        while (reader.moveToNextChild("person"))
        {
            switch (peopleTokens.indexOf(reader.getLocalName()))
            {
            case 2: // presenceInfo
                readPresenceInfoElement(reader, properties);
                break;
            default:
                reportUnexpectedTag(reader);
                reader.skipElement();
                break;
            }
        }

        // A person is added even without an author or a presenceInfo child; those properties are
        // then not set by this method.
        documentReader.getStyles().getNumberingRules().add(properties);
    }

    private static void readPresenceInfoElement(WmlElementReader reader, DocumentProperties properties)
    {
        while (reader.moveToNextAttribute())
        {
            switch (peopleTokens.indexOf(reader.getLocalName()))
            {
            case 3: // providerId
                // The providerId value is decoded with Base64Encoder.parse before it is stored.
                properties.setRevision(Base64Encoder.parse(reader.getValue()));
                break;
            case 4: // userId
                properties.setTitle(reader.getValue());
                break;
            default:
                reportUnexpectedTag(reader);
                break;
            }
        }
    }

    private static void reportUnexpectedTag(WmlElementReader reader)
    {
        // Only reports; for unexpected elements the callers skip them afterwards, while unexpected
        // attributes need no skip.
        reader.emitError(0x1000000, 9, StringHelper.format("Tag or attribute with name '{0}' is unexpected.", reader.getLocalName()));
    }
}
