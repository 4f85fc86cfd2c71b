/*
 * Saves a document model as a Word package, either a zipped package with a content-types list
 * (save formats 20 to 23) or a single flat XML file (24 to 27), and returns the matching content
 * type. resolve does the whole save in a fixed order: it checks macros against the format, picks
 * the package kind, writes the body and the standard parts, adds core properties, and copies the
 * document's stored parts under their relationships. It then saves, encrypting the output when a
 * password is set. The other members are helpers for that pass and read the context, package,
 * counters and object cache that resolve sets up, so they are only usable once resolve has stored
 * the context.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ContentTypesPackage;
import com.belvovio.signature.internal.pdf.EncryptedPackage;
import com.belvovio.signature.internal.pdf.FlatXmlPackage;
import com.belvovio.signature.internal.pdf.ObjectCache;
import com.belvovio.signature.internal.pdf.OpcPackage;
import com.belvovio.signature.internal.pdf.PackageCleaner;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.StringCounters;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Writes an open package of DOCX format.
 */
final class DocxPackageWriter implements ResourceResolver
{
    /**
     * Set by resolve; every getter that reaches the document or its save options reads it, so they
     * throw NullPointerException before resolve runs.
     */
    private ShapeLayoutContext context;
    private OpcPackage packageWriter;
    private ObjectCache objectCache;
    private StringCounters counters;
    private TempFileManager contentCache;
    /**
     * Created lazily by getCorePropsWriter, using whether compliance equals 2.
     */
    private RelationshipUris corePropsWriter;
    private WordNamespaces appPropsWriter;
    
    /**
     * Source URI that marks parts hanging directly off the package root; parts whose source URI
     * equals it get no parent part.
     */
    private static String rootPath;

    DocxPackageWriter()
    {
        // Placeholder only; resolve replaces it with the package kind that the save format calls
        // for.
        this.packageWriter = new ContentTypesPackage();
        this.objectCache = new ObjectCache();
        this.counters = new StringCounters();
    }

    @Override
    public final ContentTypeHolder resolve(ShapeLayoutContext context) throws Exception
    {
        this.context = context;

        // A document with macros may only go to formats 21, 23, 25 or 27. Formats 20, 22 and 24
        // throw the macro message, and every other code, 26 included, reaches the default branch
        // and throws the unexpected-format error.
        if (this.context.owner.hasMacros())
        {
            switch (this.context.saveOptions.getSaveFormat())
            {
                case 20:
                case 22:
                case 24:
                    throw new IllegalStateException("This document contains macros (VBA project) and you are attempting to save it in a Macro-Free format. Such document will be invalid if created. You need to either save it in a Macro-Enabled format (.DOCM or .DOTM) or remove macros before saving using the Document.RemoveMacros method.");
                case 21:
                case 23:
                case 25:
                case 27:
                    break;
                default:
                    throw new IllegalStateException("Unexpected save format.");
            }
        }

        // Formats 20 to 23 produce a zipped package and 24 to 27 a flat XML package. The cast in
        // the cleaning step further down depends on this split.
        switch (context.saveOptions.getSaveFormat())
        {
            case 20:
            case 21:
            case 22:
            case 23:
                this.packageWriter = new ContentTypesPackage();
                break;
            case 24:
            case 25:
            case 26:
            case 27:
                this.packageWriter = new FlatXmlPackage();
                break;
            default:
                throw new IllegalStateException(StringHelper.format("Unexpected SaveFormat value {0}.", new Object[] { context.saveOptions.getSaveFormat() }));
        }

        this.contentCache = new TempFileManager(context);
        // Z-order is packed before the body writer runs, so the body is written with the packed
        // values.
        this.context.assignPackedZOrder();
        new BodyWriter2(this, this.contentCache).write();
        DocxPartsInitializer.initialize(this);
        // The core-properties part is added at the package root, and its relationship type comes
        // from the compliance-dependent writer.
        XmlWriter2 writer = this.addPart("/docProps/core.xml", "application/vnd.openxmlformats-package.core-properties+xml", this.getCorePropsWriter().getCoreProperties());
        BuiltInDocumentProperties props = this.context.owner.getBuiltInProperties();
        Adapters.writeCoreProperties(writer, props.getTitle(), props.getSubject(), props.getAuthor(), props.getKeywords(), props.getComments(), props.getLastSavedBy(), Integer.toString(props.getRevisionNumber()), props.getLastPrintedValue(), props.getCreateTimeValue(), props.getLastSavedTimeValue(), props.getCategory(), props.getContentStatus());
        ShapeUtils.prepare(this);
        // Stored document parts are copied only after the body and standard parts exist. That way
        // the name-clash check in writePartsRecursive sees those parts and renames any stored
        // copies that collide with them.
        this.writePartsRecursive(rootPath);
        Adapters.saveWithFormat(this.packageWriter, this.getSaveOptions().getPrettyFormat());
        switch (context.saveOptions.getSaveFormat())
        {
            case 20:
            case 21:
            case 22:
            case 23:
                // Only the zipped formats are cleaned, and the cast holds because those same
                // formats chose ContentTypesPackage above.
                PackageCleaner.clean((ContentTypesPackage)this.packageWriter, this.getSaveOptions().getPrettyFormat());
                break;
        }

        WordSaveOptions wordSaveOptions = Adapters.findOptions(context.saveOptions, WordSaveOptions.class);
        // When a non-empty password is set, the whole package is first saved into an in-memory
        // ByteSource and encrypted, and only the encrypted package reaches the output. Without a
        // password the package is written to the output directly.
        if (wordSaveOptions != null && StringHelper2.hasText(wordSaveOptions.getPassword()))
        {
            ByteSource memoryStream = new ByteSource();

            this.packageWriter.save(memoryStream);

            EncryptedPackage encryptedPackage = Encryptor.encrypt(memoryStream, wordSaveOptions.getPassword());

            encryptedPackage.save(context.documentModel);
        }
        else
        {
            this.packageWriter.save(context.documentModel);
        }

        // Temporary content is released only after the package has been fully saved, because
        // saving may still read from it.
        this.contentCache.cleanup();
        String contentType;
        // Zipped and flat formats pair up by kind: 20 and 24 give a document, 21 and 25 a
        // macro-enabled document, 22 and 26 a template, and 23 and 27 a macro-enabled template.
        switch (this.context.saveOptions.getSaveFormat())
        {
            case 20:
            case 24:
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case 21:
            case 25:
                contentType = "application/vnd.ms-word.document.macroEnabled.12";
                break;
            case 22:
            case 26:
                contentType = "application/vnd.openxmlformats-officedocument.wordprocessingml.template";
                break;
            case 23:
            case 27:
                contentType = "application/vnd.ms-word.template.macroEnabled.12";
                break;
            default:
                throw new IllegalStateException("Unexpected save format.");
        }
        return new ContentTypeHolder(contentType);
    }

    /**
     * Writes package parts recursively.
     *
     * @param uri Should be the parent's TargetUri.
     */
    private void writePartsRecursive(String uri) throws Exception
    {
        // Each pass scans the whole stored part list and handles only the parts whose source URI
        // equals the given URI. A new part's children are written by recursing with its name, so
        // the tree is copied depth first.
        for (PackagePart item : this.context.owner.getListTable())
        {
            if (StringHelper.equals(item.getSourceUri(), uri))
            {
                // Check for the same name and modify the name for saving.
                if (this.packageWriter.getParts().contains(item.getName()))
                {
                    // On a name clash, "1" goes in before the last dot, so "/word/media/image.png"
                    // becomes "/word/media/image1.png". The part keeps the new name from then on.
                    int dotPos = item.getName().lastIndexOf(".");
                    item.setName(StringHelper.insertAt(item.getName(), dotPos, "1"));
                }

                if (item.isExternal())
                {
                    // External targets only get a root relationship; no part is created for them
                    // and nothing is written beneath them.
                    this.packageWriter.getRootRelationships().add(item.getRelationshipType(), item.getName(), true);
                    continue;
                }

                Part parent;
                if (StringHelper.equals(item.getSourceUri(), rootPath))
                {
                    parent = null;
                }
                else
                {
                    parent = this.packageWriter.getPart(item.getSourceUri());
                }
                if (parent != null && !item.isExternal())
                {
                    // The relationship stored on the parent uses a URI relative to the parent's
                    // name rather than the absolute part name.
                    String relUri = OpcPackage.makeRelativeUri(parent.getName(), item.getName());
                    parent.getRelationships().addRelationship(item.getTargetUri(), item.getRelationshipType(), relUri, item.isExternal());
                }

                // Parts from the root have a null parent here, which makes addRelationship attach
                // them to the package root.
                Part newPart = this.packageWriter.addRelationship(parent, item.getName(), item.getContentType(), item.getRelationshipType());
                newPart.setStream(new ByteSource(item.getData()));
                this.writePartsRecursive(newPart.getName());
            }
        }
    }

    final RelationshipUris getCorePropsWriter()
    {
        // Built once per writer, passing whether compliance equals 2, and reused on every later
        // call.
        return this.corePropsWriter == null ? (this.corePropsWriter = new RelationshipUris(this.getCompliance() == 2)) : this.corePropsWriter;
    }

    final WordNamespaces getAppPropsWriter()
    {
        return this.appPropsWriter == null ? (this.appPropsWriter = new WordNamespaces(this.getCompliance() == 2)) : this.appPropsWriter;
    }

    final XmlWriter2 addPart(String name, String contentType, String relType) throws Exception
    {
        Part part = this.packageWriter.addRelationship(null, name, contentType, relType);

        // Every part writer gets the same pretty-format flag, compliance level and error handler,
        // so all parts are written with the same settings.
        return new XmlWriter2(part, this.getSaveOptions().getPrettyFormat(), this.getCompliance(), this.getOptions());
    }

    final OpcPackage getPackage()
    {
        return this.packageWriter;
    }

    final Document2 getDocumentModel()
    {
        return this.context.owner;
    }

    final ShapeLayoutContext getContext()
    {
        return this.context;
    }

    /**
     * Counters are kept per type string and start at 1. The first call for "image" returns 1, the
     * second returns 2, and another type starts its own count at 1.
     */
    final int nextCounter(String type)
    {
        int value;

        if (StringCounters.isMissing(value = this.counters.get(type)))
        {
            value = 0;
        }

        this.counters.set(type, ++value);

        return value;
    }

    final String getCachedObject(byte[] contents)
    {
        // Returns the relationship ID that cacheObject stored for these contents, so a caller can
        // reuse an existing part instead of writing the same bytes again.
        return (String)this.objectCache.lookup(Adapters.wrapBytes(contents));
    }

    final void cacheObject(byte[] contents, String relationshipId)
    {
        this.objectCache.put(Adapters.wrapBytes(contents), relationshipId);
    }

    final ErrorHandler getOptions()
    {
        return this.context.owner.getOptions();
    }

    private WordSaveOptions getSaveOptions()
    {
        // The cast throws ClassCastException unless the save options are WordSaveOptions.
        return (WordSaveOptions)this.context.saveOptions;
    }

    private int getCompliance()
    {
        // Derived from the document's policy together with the save options, and recomputed on
        // every call.
        return CompatibilityOptions.resolveCompliance(this.context.owner.getPolicy(), this.getSaveOptions());
    }
    
    static {
    	rootPath = "/";
    }
}
