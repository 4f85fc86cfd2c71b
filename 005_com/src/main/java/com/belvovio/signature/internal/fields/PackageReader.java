/*
 * Opens a word-processing package from a page source, choosing a content-types package or a
 * flat-XML package by the document's original load format, and reads its signature-origin parts
 * during construction. read() settles which relationship URI set applies, passes itself to the
 * core, app and custom property readers, parses the main document body and then collects signature
 * relationships. The URI set is cached in relTypes and derived from the policy's strict level, so
 * it must be rebuilt when that level changes. Two static helpers scan raw XML streams without
 * building a package: one maps content types to a load format, the other looks for a
 * signature-origin relationship.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ContentTypesPackage;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.FlatXmlPackage;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.Relationship;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.common.XmlReader;

/**
 * Represents a class that manages OPC package parts reading for Wordprocessing document.
 */
final class PackageReader
{
    private OpcPackage opcPackage;
    private Document2 context;
    private ReaderOptions loadOptions;
    /**
     * Built lazily by getRelTypes; setting it back to null forces a rebuild from the current
     * policy.
     */
    private RelationshipUris relTypes;

    /**
     * The switches below use indexes into this table in the order given, 0 to 6, so reordering the
     * names changes which case matches.
     */
    private static final ElementNameTable contentTypeTokens =
            new ElementNameTable("Default", "Override",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document.main+xml",
                    "application/vnd.ms-word.document.macroEnabled.main+xml",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.template.main+xml",
                    "application/vnd.ms-word.template.macroEnabledTemplate.main+xml",
                    "Relationship");

    PackageReader(PageSource formatContext, Document2 reportContext, ReaderOptions options)
            throws Exception
    {
        // Values 20 to 23 are the ones detectLoadFormat returns for the four main-document content
        // types; a value outside 20 to 27 throws.
        switch (reportContext.getOriginalLoadFormat())
        {
        case 20:
        case 21:
        case 22:
        case 23:
            // The logger stays null when the document has no template.
            WarningLogger logger = null;
            if (reportContext.getTemplate() != null)
                logger = new WarningLogger(reportContext.getTemplate());

            opcPackage = new ContentTypesPackage(formatContext, options.getPackageOptions(), logger);
            break;
        case 24:
        case 25:
        case 26:
        case 27:
            opcPackage = new FlatXmlPackage(formatContext);
            break;
        default:
            throw new IllegalStateException(StringHelper.format("Unexpected LoadFormat value {0}.", reportContext.getOriginalLoadFormat()));
        }

        context = reportContext;
        loadOptions = options;
        // Runs after opcPackage, context and loadOptions are set, because it reads all three.
        loadSignatureOrigins();
    }

    /**
     * Loads digital signature origins related parts from the package.
     */
    private void loadSignatureOrigins()
            throws Exception
    {
        Part originPart;

        // Without a signature-origin relationship at the package root there is nothing to load;
        // otherwise each relationship of the origin part names one signature part, read in turn
        // with a provider that can open other parts of the same package.
        if ((originPart = opcPackage.findRelatedPart(null, "http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin")) == null)
        {
            return;
        }

        for (Relationship rel : originPart.getRelationships())
        {
            String signaturePartUri = originPart.getTargetUri(rel);
            Part signaturePart = opcPackage.getPart(signaturePartUri);

            SignatureReader.read(signaturePart.getStream(), new PackagePartStreamProvider(opcPackage),
                                 context.getSettings(), loadOptions.getTrustSettings());
        }
    }

    /**
     * Reads the content of the package.
     */
    final void read()
            throws Exception
    {
        // When the officeDocument relationship for the current URI set exists, the package is used
        // as is.
        if (opcPackage.exists(getRelTypes().getOfficeDocument()))
        {
            opcPackage.getRelatedPart(null, getRelTypes().getOfficeDocument());
        }
        else
        {
            // the URIs are rebuilt below from the updated policy
            relTypes = null;

            // Otherwise the policy level is raised first so getRelTypes rebuilds the URI set from
            // it; if the main part is then found, any conformance value other than "strict",
            // including a missing one read as "", sets compliance to 1.
            context.getPolicy().ensureLevelAtLeastTwo();

            Part mainPart;
            if ((mainPart = opcPackage.getRelatedPart(null, getRelTypes().getOfficeDocument())) != null)
            {
                DocumentBodyReader docReader = DocumentServices.createDocumentReader(opcPackage, mainPart, context, loadOptions, context.getPolicy());
                String conformance = docReader.getSettings().getAttribute("conformance", "");

                if (!"strict".equals(conformance))
                {
                    context.getPolicy().setCompliance(1);
                }
            }
        }

        // The property readers run before the body, and the main part is looked up again so it
        // uses the final URI set.
        CorePropertiesReader.readCoreProperties(this);
        AppPropertiesReader.readAppProperties(this);
        CustomPropertiesReader.readCustomProperties(this);

        Part mainPart = opcPackage.getRelatedPart(null, getRelTypes().getOfficeDocument());
        DocumentBodyReader docReader =
                DocumentServices.createDocumentReader(opcPackage, mainPart, context, loadOptions, context.getPolicy());
        docReader.read();

        // Runs after the body is read and stores the package-root signature relationships in the
        // document's list table.
        DigitalSignatureRelationships.collectSignatureRelationships(opcPackage.getRelationships(),
                                                                    opcPackage, context.getListTable());
    }

    /**
     * Returns null when no root relationship of the given type exists; otherwise the part is
     * wrapped with the current policy.
     */
    final PartWrapper findPart(String namespaceUri)
            throws Exception
    {
        Part part = opcPackage.findRelatedPart(null, namespaceUri);
        return part != null
                ? new PartWrapper(part, context.getPolicy())
                : null;
    }

    /**
     * Determines the load format by analyzing the document's content types; returns 255 when none matches.
     */
    static int detectLoadFormat(PageSource stream)
            throws Exception
    {
        XmlReader reader = new XmlReader(stream);
        // The first Default or Override whose ContentType is a main-document type decides the
        // result; for example the macro-enabled template type has index 5 and returns 23. Other
        // Default or Override entries fall through to the next child, and any other element is
        // skipped.
        while (reader.moveToNextChild("Types"))
        {
            switch (contentTypeTokens.indexOf(reader.getLocalName()))
            {
            case 0: // Default
            case 1: // Override
                String contentType = reader.getAttribute("ContentType", "");
                switch (contentTypeTokens.indexOf(contentType))
                {
                case 2: // main document
                    return 20;
                case 3: // macro-enabled main document
                    return 21;
                case 4: // template
                    return 22;
                case 5: // macro-enabled template
                    return 23;
                }
                break;
            default:
                reader.skipElement();
                break;
            }
        }

        // Reached when nothing matched, including an empty Types element.
        return 255;
    }

    static boolean hasDigitalSignatureOrigin(PageSource stream)
            throws Exception
    {
        XmlReader reader = new XmlReader(stream);
        // Returns true at the first Relationship whose Type equals the signature-origin URI; other
        // elements are skipped.
        while (reader.moveToNextChild("Relationships"))
        {
            switch (contentTypeTokens.indexOf(reader.getLocalName()))
            {
            case 6: // Relationship
                String relType = reader.getAttribute("Type", "");
                if ("http://schemas.openxmlformats.org/package/2006/relationships/digital-signature/origin".equals(relType))
                {
                    return true;
                }
                break;
            default:
                reader.skipElement();
                break;
            }
        }

        return false;
    }

    /**
     * Created on first use from the policy's strict level and kept until read() clears it.
     */
    final RelationshipUris getRelTypes()
    {
        if (relTypes == null)
        {
            relTypes = new RelationshipUris(context.getPolicy().isStrictLevel());
        }

        return relTypes;
    }

    final Document2 getLoadOptions()
    {
        return context;
    }
}
