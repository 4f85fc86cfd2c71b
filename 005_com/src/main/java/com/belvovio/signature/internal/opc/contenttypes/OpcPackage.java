/*
 * Abstract base for an Open Packaging Conventions package built on an archive managed by
 * DocumentLoader. It keeps every part in an ordinal, insertion-ordered dictionary keyed by part
 * name, along with the relationships parts and the root relationships. A new package starts with
 * createRootPart, while a loaded one is rebuilt in afterLoad, which lists the archive entries,
 * applies content types, loads each relationships part and attaches the collections to their
 * source parts before passing all parts to the subclass. save regenerates the content types part
 * and gives every part's stream to a PackageOutput; those streams stay open until dispose.
 * Subclasses supply addPartsFrom and onPartAdded.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.IList;
import com.belvovio.signature.internal.shaded.office.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.io.file.StreamPump;
import com.belvovio.signature.internal.shaded.office.slides.impl.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.XmlReaderFactory;
import com.belvovio.signature.internal.core.api.shared.impl.zip.CryptoHeader;
import com.belvovio.signature.internal.shaded.office.slides.impl.zip.PackageOutput;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Disposable;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringComparerBase;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.shaded.office.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public abstract class OpcPackage extends DocumentLoader implements Disposable {
    protected OrderedDictionary<String, PackagePart> parts;
    private RelationshipCollection rootRelationships;
    private GenericList<PackagePart> relationshipParts;
    private GenericList<String> reservedNames;
    /**
     * Streams handed to PackageOutput during save; they are released only by dispose.
     */
    private IList<RandomAccessStream> openStreams;

    public final RelationshipCollection getRootRelationships() {
        return rootRelationships;
    }

    /**
     * Returns a new array in insertion order, so later changes to the package do not affect an
     * array already returned.
     */
    public final PackagePart[] getParts() {
        PackagePart[] result = new PackagePart[parts.getValues().size()];
        parts.getValues().copyToTArray(result, 0);
        return result;
    }

    public final PackagePart[] getRelationshipParts() {
        return relationshipParts.toArray(new PackagePart[0]);
    }

    /**
     * Sets up an empty package by creating the archive document, filling any missing collections
     * and registering the root relationships part with an empty collection that becomes
     * rootRelationships. Unlike the other collections, reservedNames is always replaced.
     */
    protected final void createRootPart() {
        createDocument();
        if (parts == null) {
            parts = new OrderedDictionary<>(StringComparerBase.ordinal());
        }
        if (relationshipParts == null) {
            relationshipParts = new GenericList<PackagePart>();
        }
        if (openStreams == null) {
            openStreams = new GenericList<RandomAccessStream>();
        }
        // For "/" this yields "/_rels/.rels".
        String rootPartName = getRelationshipsPartName("/");
        PackagePart rootPart = new PackagePart(this, rootPartName, new RelationshipsSchemaPart(), null);
        rootPart.setRelationships(new RelationshipCollection(this));
        parts.addItem(rootPart.getName(), rootPart);
        rootRelationships = rootPart.getRelationships();
        reservedNames = new GenericList<String>();
    }

    protected final void loadFromStream(RandomAccessStream stream) {
        // Same as loadFromStreamOptionally with the flag set to true.
        load(stream, true);
    }

    protected final void loadFromStreamOptionally(RandomAccessStream stream, boolean leaveDecryptedStreamOpen) {
        load(stream, leaveDecryptedStreamOpen);
    }

    /**
     * Runs after the archive is read, and the order of its steps matters. Content types must be
     * applied before the two passes below, because both choose parts by content type.
     * Relationships parts must also be loaded in the first pass before the second pass reads their
     * collections through getRelationshipsFor.
     */
    @Override
    protected void afterLoad() {
        if (parts == null) {
            parts = new OrderedDictionary<>(StringComparerBase.ordinal());
        }
        if (relationshipParts == null) {
            relationshipParts = new GenericList<PackagePart>();
        }
        if (openStreams == null) {
            openStreams = new GenericList<RandomAccessStream>();
        }
        if (reservedNames == null) {
            reservedNames = new GenericList<String>();
        }
        // Based on data from the archive, create an internal list
        // of registered parts.
        {
            Iterator iterator = getDocument().iterator();
            try {
                while (iterator.hasNext()) {
                    CryptoHeader entry = (CryptoHeader) iterator.next();
                    // Folder entries do not become parts.
                    if (!entry.isFolder()) {
                        // Ensure that part name has forward slashes
                        entry.setName(StringUtils.replaceChar(entry.getName(), '\\', '/'));
                        addZipEntry(entry);
                    }
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        ContentTypesSerializer.readContentTypes(parts);
        {
            Iterator iterator = parts.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    PackagePart part = (PackagePart) iterator.next();
                    // Only parts typed as relationships are parsed here, marked loaded and
                    // recorded in relationshipParts.
                    if (TypeHelper.isOfType(part.getContentType(), RelationshipsSchemaPart.class)) {
                        part.setRelationships(loadRelationships(part.getName()));
                        part.setLoaded(true);
                        relationshipParts.addItem(part);
                    }
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        {
            Iterator iterator = parts.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    PackagePart part = (PackagePart) iterator.next();
                    // Each part of a BasePartType gets the collection from its "_rels" sibling, or
                    // a new empty one if that sibling does not exist; for example,
                    // /ppt/presentation.xml reads /ppt/_rels/presentation.xml.rels.
                    if (TypeHelper.isOfType(part.getContentType(), BasePartType.class)) {
                        part.setRelationships(getRelationshipsFor(part.getName()));
                    }
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        rootRelationships = getRelationshipsFor("/");
        // A package that yields no root relationships collection is rejected with
        // MissingPartException.
        if (rootRelationships == null) {
            throw new MissingPartException(StringUtils.format("Error reading pptx presentation: can't find \"{0}\" entry.", getRelationshipsPartName("/")));
        }
        // The subclass hook receives every part, including relationships parts and the content
        // types part.
        addPartsFrom(parts.getValues());
        // Parts that the root relationships reach through the JPEG image relationship type are
        // marked loaded.
        Relationship[] relationships = rootRelationships.getRelationshipsFor(JpegImageType.relationshipType);
        for (Relationship relationship : relationships) {
            relationship.getTargetPart().setLoaded(true);
        }
    }

    public abstract void addPartsFrom(IList<PackagePart> iList);

    public abstract void onPartAdded(PackagePart packagePart);

    /**
     * Never creates the relationships part: when it is missing, the result is a new empty
     * collection that is not registered anywhere.
     */
    protected final RelationshipCollection getRelationshipsFor(String partName) {
        PackagePart relPart = getPart(getRelationshipsPartName(partName));
        if (relPart == null) {
            return new RelationshipCollection(this);
        }
        return relPart.getRelationships();
    }

    /**
     * Parses a relationships part from the archive and resolves its targets against the folder of
     * the source part. Returns null when the archive has no such entry, and wraps any
     * RuntimeException from parsing in MissingPartException.
     */
    protected final RelationshipCollection loadRelationships(String relationshipsPartName) {
        RandomAccessStream relPartStream = openPartStream(relationshipsPartName);
        {
            int lastSlashIndex = StringUtils.lastIndexOfChar(relationshipsPartName, '/');
            String parentPartUri = "";
            // For "/ppt/slides/_rels/slide1.xml.rels" the last slash is at index 17, so the parent
            // folder is the first 11 characters, "/ppt/slides"; for "/_rels/.rels" it is the empty
            // string.
            if (lastSlashIndex >= 0) {
                // drop the trailing "/_rels" folder to get the parent part's folder
                parentPartUri = StringUtils.substring(relationshipsPartName, 0, lastSlashIndex - 6);
            }
            if (relPartStream == null) {
                return null;
            }
            {
                try {
                    RelationshipsSchemaPart relInfo = (RelationshipsSchemaPart) ContentTypeRegistry.getHandler("application/vnd.openxmlformats-package.relationships+xml");
                    XmlReader relReader = XmlReaderFactory.readXml(new StreamPump(relPartStream, true), relInfo.getSchema(), relInfo.getNamespaces(), relInfo.getContentType(), relInfo.isExtended());
                    RelationshipCollection relationships = new RelationshipCollection(this);
                    relationships.readRelationships(relReader, parentPartUri);
                    return relationships;
                } catch (RuntimeException cause) {
                    throw new MissingPartException(StringUtils.concatAll("Error reading \"", relationshipsPartName, "\" relationships part"), cause);
                }
            }
        }
    }

    /**
     * Copies an archive entry into a new MemoryStream rewound to its start, so each call returns
     * an independent stream; returns null when no entry has that name. The name must be non-empty,
     * since its first character is read.
     */
    protected final RandomAccessStream openPartStream(String name) {
        // Remove leading slash if present
        if (name.charAt(0) == '/') {
            name = StringUtils.substringFrom(name, 1);
        }
        CryptoHeader entry = getDocument().getEntry(name);
        if (entry != null) {
            MemoryStream partStream = new MemoryStream();
            entry.writeTo(partStream);
            partStream.seek(0, 0);
            return partStream;
        }
        return null;
    }

    /**
     * Builds the relationships part name by inserting "_rels/" after the last slash and appending
     * ".rels". For example, "/ppt/presentation.xml" becomes "/ppt/_rels/presentation.xml.rels",
     * "/" becomes "/_rels/.rels", and a name with no slash just gets the "_rels/" prefix.
     */
    public static String getRelationshipsPartName(String partUri) {
        int lastSlashIndex = StringUtils.lastIndexOfChar(partUri, '/');
        String dirPath = "";
        String partName = partUri;
        if (lastSlashIndex >= 0) {
            dirPath = StringUtils.substring(partUri, 0, lastSlashIndex + 1);
            partName = StringUtils.substringFrom(partUri, lastSlashIndex + 1);
        }
        return StringUtils.concatAll(dirPath, "_rels/", partName, ".rels");
    }

    /**
     * Exact, case-sensitive lookup that returns null when no part has that name.
     */
    public final PackagePart getPart(String name) {
        PackagePart[] partToReturn = new PackagePart[]{null};
        parts.tryGetValue(name, partToReturn);
        return partToReturn[0];
    }

    public final PackagePart addPart(String baseName, DocumentLoader.FormatInfo documentInfo, PartDescriptor contentType) {
        return addPart(baseName, documentInfo, contentType, null);
    }

    /**
     * With documentInfo, the name is baseName formatted with the document version; without it,
     * baseName is used unchanged. Relationships-typed content is refused with ArgumentException2,
     * while parts of a BasePartType get a relationships collection before being attached.
     */
    public final PackagePart addPart(String baseName, DocumentLoader.FormatInfo documentInfo, PartDescriptor contentType, byte[] data) {
        String name = null;
        if (documentInfo == null) {
            name = baseName;
        } else {
            name = StringUtils.format(baseName, documentInfo.getVersion());
            while (reservedNames.containsItem(name)) {
                name = StringUtils.format(baseName, documentInfo.getVersion());
            }
        }
        PackagePart part = new PackagePart(this, name, contentType, data);
        if (TypeHelper.isOfType(contentType, RelationshipsSchemaPart.class)) {
            throw new ArgumentException2(StringUtils.concatAll("You can't directly add part of RelationshipsPartType content type. ", "RelationshipsPartType-part is added automatically."));
        } else if (TypeHelper.isOfType(contentType, BasePartType.class)) {
            part.createRelationships();
        }
        attachPart(part);
        return part;
    }

    /**
     * Sets the owner, registers the part under its name and only then notifies the subclass, so
     * onPartAdded can already find the part through getPart.
     */
    public final void attachPart(PackagePart part) {
        part.setPackage(this);
        parts.addItem(part.getName(), part);
        onPartAdded(part);
    }

    /**
     * Names recorded here are checked by addPart when it builds a versioned name.
     */
    public final void reserveName(String name) {
        reservedNames.addItem(name);
    }

    /**
     * Registers an archive entry as a part without calling onPartAdded; during loading, subclasses
     * receive all such parts together through addPartsFrom.
     */
    protected final void addZipEntry(CryptoHeader entry) {
        PackagePart part = new PackagePart(this, entry);
        parts.addItem(part.getName(), part);
    }

    /**
     * Writes every part into output. The content types part is rebuilt from the current parts,
     * relationships parts are re-serialized from their collections, and each part is stored
     * compressed unless its content type reports isIncluded() as true.
     */
    public final void save(PackageOutput output) {
        // We always add new content types file. The previous one inside
        // the zip will be ignored.
        if (getPart("/[Content_Types].xml") != null) {
            parts.removeItemByKey("/[Content_Types].xml");
        }
        ContentTypesSerializer.writeContentTypes(this);
        {
            Iterator iterator = parts.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    PackagePart part = (PackagePart) iterator.next();
                    // If it's a relationships part, and the collection is
                    // empty, we don't want to write out to package.
                    if (TypeHelper.isOfType(part.getContentType(), RelationshipsSchemaPart.class)) {
                        if (part.getRelationships().count() == 0) {
                            continue;
                        }
                        MemoryStream stream = new MemoryStream();
                        part.getRelationships().writeRelationships(stream, part.getName());
                        // The serialized bytes replace the part's data before its stream is opened
                        // below.
                        part.setData(stream.toArray());
                    }
                    output.setCompressed(!part.getContentType().isIncluded());
                    RandomAccessStream f = part.openStream();
                    // output receives the stream itself, so it is left open here and closed later
                    // by dispose().
                    openStreams.addItem(f);
                    output.addEntry(part.getEntryName(), null, f);
                }
            } finally {
                if (TypeHelper.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    @Override
    public final void dispose() {
        RandomAccessStream[] streams = new RandomAccessStream[openStreams.size()];
        openStreams.copyToTArray(streams, 0);
        openStreams.clear();
        for (RandomAccessStream stream : streams) {
            stream.dispose();
        }
    }
}
