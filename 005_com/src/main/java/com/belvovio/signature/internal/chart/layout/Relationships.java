/*
 * Keeps a part's relationship entries keyed by Id in insertion order, reads them from a
 * relationships XML stream and writes them back. loadRelationships turns relative internal targets
 * into absolute paths, and saveRelationships turns them back into paths relative to the part.
 * findOrAddRelationship reuses an entry with the same type, target and mode or creates one under a
 * new rIdN key. Each entry's dirty flag and the skipTypes dictionary decide what saving and
 * iteration include: an entry is left out only when it is not dirty and its type is in skipTypes.
 * Loading, lookup and adding lock relationshipMap; saving, flag updates, hasExternalRelationships
 * and the iterator do not take that lock.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.engine.slides.impl.helpers.NameTable;
import com.belvovio.signature.internal.core.engine.slides.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.GenericSource;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.core.engine.slides.collections.Generic.OrderedDictionary;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Disposable;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.engine.slides.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.StringUtils;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlReader;
import com.belvovio.signature.internal.core.engine.slides.ms.System.Xml.XmlWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterating an instance yields only the entries that saving would also write, through
 * RelationshipIterator.
 */
class Relationships implements GenericSource<PathEntry>
{
    /**
     * Separator used to split the joined part name and target when resolving relative targets.
     */
    private static final char[] slashChars = { '/' };
    
    /**
     * Package-private so RelationshipIterator can read it. Keyed by relationship Id; its order is
     * the order in which saveRelationships writes entries, and it is also the lock object of the
     * synchronized blocks.
     */
    OrderedDictionary<String, PathEntry> relationshipMap = new OrderedDictionary<String, PathEntry>();
    /**
     * Last entry returned by findOrAddRelationship, checked first so a repeated request for the
     * same relationship skips the linear scan.
     */
    private PathEntry lastFound;
    /**
     * Next number tried for a generated rIdN key; it only grows, except when findOrAddRelationship
     * resets it to 1.
     */
    private int nextId = 1;
    /**
     * When this exceeds one fifth of the map size, findOrAddRelationship sets it to 0 and nextId
     * to 1, so generateId scans again from rId1.
     */
    private int resetCounter = 0;
    /**
     * Relationship types whose clean entries are hidden from saving and iteration; it starts as
     * the shared empty dictionary, so by default nothing is hidden.
     */
    private Dictionary2<String, String> skipTypes = emptyTypes;
    private static final Dictionary2<String, String> emptyTypes = new Dictionary2<String, String>(0);
    /**
     * The switch in loadRelationships treats the indexes as TargetMode 0, Target 1, Type 2 and Id
     * 3, so this order must match it.
     */
    private static final NameTable attributeNames = new NameTable("TargetMode", "Target", "Type", "Id");

    public Relationships()
    {
    }

    /**
     * Adds one entry per depth-1 Relationship element in the package relationships namespace that
     * carries Id, Type and Target. partName is used as the folder that relative targets start
     * from. The whole read holds the map's lock.
     */
    final void loadRelationships(XmlReader reader, String partName)
    {
        synchronized (relationshipMap)
        {
            reader.moveToContent();
            // Walks node by node until the reader reports node type 3; each pass ends with
            // reader.read().
            while (reader.getNodeType() != 3)
            {
                if (reader.getDepth() == 1 && "http://schemas.openxmlformats.org/package/2006/relationships".equals(reader.getNamespaceUri()) && "Relationship".equals(reader.getLocalName()))
                {
                    String id = null, type = null, target = null;
                    // -1 marks an absent or unrecognized TargetMode; it is stored as is, and
                    // saving then writes no TargetMode attribute.
                    int mode = -1;
                    if (reader.hasAttributes())
                    {
                        do
                        {
                            // Attribute names outside the table match no case and are ignored.
                            switch (attributeNames.get(reader.getLocalName()))
                            {
                                case 0:
                                    if ("External".equals(reader.getValue()))
                                    { mode = 1; }
                                    else if ("Internal".equals(reader.getValue()))
                                    { mode = 0; }
                                    break;
                                case 1:
                                    target = reader.getValue();
                                    break;
                                case 2:
                                    type = reader.getValue();
                                    break;
                                case 3:
                                    id = reader.getValue();
                                    break;
                            }

                        }
                        while (reader.moveToNextAttribute());
                        // An element that lacks any of the three required attributes is dropped
                        // without an error.
                        if (id != null && type != null && target != null)
                        {
                            // resolve a relative internal target against the part name
                            if (mode != 1 && target.length() > 0 && target.charAt(0) != '/' && StringUtils.indexOfString(target, "://") < 0)
                            {
                                String[] segments = StringUtils.splitChars(StringUtils.concatObjects(partName, '/', target), slashChars);
                                for (int i = 0; i < segments.length; i++)
                                {
                                    // Each ".." clears itself and the nearest earlier segment
                                    // still set. Example: partName "ppt/slides" with target
                                    // "../media/image1.png" gives ppt, slides, .., media,
                                    // image1.png; the ".." clears itself and "slides", so the
                                    // joined target is "/ppt/media/image1.png".
                                    if ("..".equals(segments[i]))
                                    {
                                        segments[i] = null;
                                        int j;
                                        // The backward search stops at index 0 even if that slot
                                        // is already cleared, so surplus ".." segments can clear
                                        // nothing before the first segment.
                                        for (j = i - 1; j > 0 && segments[j] == null; --j)
                                        {
                                        }
                                        segments[j] = null;
                                    }
                                }
                                // The target is rebuilt as "/" plus each remaining non-empty
                                // segment, so the result always starts with a slash and doubled
                                // slashes collapse; if every segment was cleared it becomes the
                                // empty string.
                                target = "";
                                for (String segment : segments)
                                {
                                    if (segment != null && segment.length() > 0)
                                    {
                                        target = StringUtils.concat(target, StringUtils.concatAll("/", segment));
                                    }
                                }
                            }
                            // Relative targets are stored already resolved; External targets,
                            // absolute paths and URLs are stored unchanged.
                            relationshipMap.addItem(id, new PathEntry(id, type, target, (byte)mode));
                        }
                        // Returns to the Relationship element before the outer read.
                        reader.moveToElement();
                    }
                }
                reader.read();
            }
        }
    }

    /**
     * Writes a UTF-8 relationships document with an XML declaration, one Relationship element per
     * included entry in map order. Internal targets are rewritten relative to partPath through the
     * resolver, and an entry whose target the resolver maps to null is left out entirely.
     */
    public final void saveRelationships(ResourceNameMapper resolver, RandomAccessStream stream, String partPath)
    {
        XmlWriter writer = new XmlWriter(stream, Encoding.getUTF8());
        writer.setIndent(true);
        // The standalone setting is 1 when resolver.enabled is set and 0 otherwise.
        writer.setStandalone(resolver.enabled ? 1 : 0);
        writer.setWriteDeclaration(true);

        writer.writeStartElement("Relationships");
        writer.writeAttribute("xmlns", "http://schemas.openxmlformats.org/package/2006/relationships");
        Iterator iterator = relationshipMap.getGenericEnumerator();
        try
        {

            while (iterator.hasNext())
            {
                PathEntry value = ((DictionaryEntry<String, PathEntry>)iterator.next()).getValue();
                if (!value.isDirty() && skipTypes.containsKey(value.getPath()))
                    continue;
                String target = value.getLabel();
                // Only targets that are not External and contain no "://" are rewritten; the
                // others are written exactly as stored.
                if (value.getKind() != 1
                        && StringUtils.indexOfString(value.getLabel(), "://") < 0)
                {
                    // write the target relative to the part path
                    String resolved = resolver.resolve(target);
                    if (resolved == null)
                        continue;
                    // common ends as the index of the last '/' in the prefix shared by partPath
                    // and resolved. Example: "/ppt/slides/slide1.xml" and "/ppt/media/image1.png"
                    // share "/ppt/", so common is 4.
                    int prefixLength = MathUtils.minInt(partPath.length(), resolved.length());
                    int common = 0;
                    for (int i = 0; i < prefixLength && partPath.charAt(i) == resolved.charAt(i); ++i)
                    {
                        if (partPath.charAt(i) == '/')
                            common = i;
                    }
                    // Starts one before the last character, so a trailing '/' is not counted, and
                    // adds "../" for each '/' after common; in the example only the slash at index
                    // 11 counts, giving one "../".
                    int pos = partPath.length() - 2;
                    ManagedStringBuilder builder = new ManagedStringBuilder();
                    while (pos > common)
                    {
                        if (partPath.charAt(pos--) == '/')
                            builder.appendString("../");
                    }
                    // Appends resolved after the shared folder, so the example target becomes
                    // "../media/image1.png".
                    builder.appendRange(resolved, common + 1, resolved.length() - common - 1);
                    target = builder.toString();
                }
                writer.writeStartElement("Relationship");
                writer.writeAttribute("Id", value.getKey());
                writer.writeAttribute("Type", value.getPath());
                writer.writeAttribute("Target", target);
                // Kind -1 writes no TargetMode attribute; 1 writes External and any other value
                // writes Internal.
                if (value.getKind() != -1)
                {
                    writer.writeAttribute("TargetMode", value.getKind() == 1 ? "External" : "Internal");
                }
                writer.writeEndElement();
            }
        }
        finally
        {
            // The enumerator is disposed only if it implements Disposable, and this runs even when
            // writing throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        writer.writeEndElement();
        writer.close();
        writer.flush();
    }

    /**
     * Adds or reuses an entry with mode -1, so saving writes it without a TargetMode attribute.
     */
    public final PathEntry addRelationship(String type, String target)
    {
        return findOrAddRelationship(type, target, (byte)-1);
    }

    /**
     * Returns an existing entry whose target, type and mode all equal the arguments, compared
     * null-safely, or creates and stores a new one under a generated Id. The same type and target
     * with a different mode counts as a different relationship.
     */
    public final PathEntry findOrAddRelationship(String type, String target, byte mode)
    {
        synchronized (relationshipMap)
        {
            // A repeat of the previous request returns the cached entry without scanning the map.
            if (lastFound != null && StringUtils.equalsNullSafe(lastFound.getLabel(), target) &&
                    StringUtils.equalsNullSafe(lastFound.getPath(), type) &&
                    lastFound.getKind() == mode)
                return lastFound;

            Iterator iterator = relationshipMap.getGenericEnumerator();
            try
            {

                while (iterator.hasNext())
                {
                    PathEntry value = ((DictionaryEntry<String, PathEntry>)iterator.next()).getValue();
                    if (StringUtils.equalsNullSafe(value.getLabel(), target) &&
                            StringUtils.equalsNullSafe(value.getPath(), type) &&
                            value.getKind() == mode)
                    {
                        lastFound = value;
                        return value;
                    }
                }
            }
            finally
            {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable)iterator).dispose();
            }
            // The threshold grows with the map: with 10 entries it is 2, so resetCounter must
            // reach 3 before nextId restarts at 1.
            if (this.resetCounter > this.relationshipMap.size() / 5)
            {
                this.resetCounter = 0;
                this.nextId = 1;
            }

            // generateId runs while the lock is held, so two concurrent adds on this instance
            // cannot receive the same new Id.
            String key = generateId();
            PathEntry entry = new PathEntry(key, type, target, mode);
            // The new entry becomes the cache, so an immediate repeat of the request returns it
            // directly.
            lastFound = entry;
            PathEntry result = entry;
            this.relationshipMap.setItem(key, entry);
            return result;
        }
    }

    final void resetFlags()
    {
        applyFlagToAll(false);
    }

    /**
     * Sets the dirty flag of entries whose type is in skipTypes to flag and marks every other
     * entry dirty; resetFlags passes false, which hides skipped-type entries from saving and
     * iteration until they are marked dirty again.
     */
    final void applyFlagToAll(boolean flag)
    {
        Iterator iterator = relationshipMap.getGenericEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                PathEntry value = ((DictionaryEntry<String, PathEntry>)iterator.next()).getValue();
                if (skipTypes.containsKey(value.getPath()))
                    value.setDirty(flag);
                else
                    value.setDirty(true);
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
    }

    /**
     * Tries "rId" followed by nextId, incrementing each time, until the key is not in the map.
     * Example: with rId1 and rId2 present and nextId 1, it tries rId1 and rId2, returns rId3 and
     * leaves nextId at 4.
     */
    private String generateId()
    {
        String id;
        do
        {
            id = StringUtils.concatAll("rId", Int32Helper.intToString(this.nextId++));
        }
        while (this.relationshipMap.containsKey(id));
        return id;
    }

    /**
     * Returns the entry stored under id, or null when there is none.
     */
    public final PathEntry getRelationshipById(String id)
    {
        PathEntry entry;
        synchronized (this.relationshipMap)
        {
            PathEntry[] entries = { null };
            this.relationshipMap.tryGetValue(id, entries);
            entry = entries[0];
        }
        return entry;
    }

    /**
     * Returns a new array, so later changes to the map do not alter it.
     */
    public final PathEntry[] getRelationshipsArray(String name)
    {
        PathEntry[] entries;
        synchronized (this.relationshipMap)
        {
            entries = findRelationshipsList(name).toArray(new PathEntry[0]);
        }
        return entries;
    }

    /**
     * A name without '/' is compared with each entry's file name; a name containing '/' is
     * compared with its type, the value written as the Type attribute. The result is a new list,
     * empty when nothing matches.
     */
    private GenericList<PathEntry> findRelationshipsList(String name)
    {
        GenericList<PathEntry> list;
        synchronized (this.relationshipMap)
        {
            list = new GenericList<PathEntry>();
            if (StringUtils.indexOfChar(name, '/') < 0)
            {
                Iterator iterator = this.relationshipMap.getValues().getGenericEnumerator();
                try
                {
                    while (iterator.hasNext())
                    {
                        PathEntry entry = (PathEntry)iterator.next();
                        if (StringUtils.equalsNullSafe(entry.getFileName(), name))
                            list.addItem(entry);
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                        ((Disposable)iterator).dispose();
                }
            }
            else
            {
                Iterator iterator = this.relationshipMap.getValues().getGenericEnumerator();
                try
                {
                    while (iterator.hasNext())
                    {
                        PathEntry entry = (PathEntry)iterator.next();
                        if (StringUtils.equalsNullSafe(entry.getPath(), name))
                            list.addItem(entry);
                    }
                }
                finally
                {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                        ((Disposable)iterator).dispose();
                }
            }
        }
        return list;
    }

    /**
     * Returns true as soon as any entry is dirty, and false for an empty map or when no entry is
     * dirty.
     */
    final boolean hasExternalRelationships()
    {
        Iterator iterator = relationshipMap.getValues().getGenericEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                if (((PathEntry)iterator.next()).isDirty())
                    return true;
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        return false;
    }

    @Override
    public final IEnumerator<PathEntry> getGenericEnumerator()
    {
        return new RelationshipIterator(this);
    }

    /**
     * Filtered view over the map values that applies the same rule as saving: an entry is produced
     * when it is dirty or its type is not in skipTypes. It takes no lock.
     */
    static class RelationshipIterator implements IEnumerator
    {
        private Relationships owner;
        private IEnumerator<PathEntry> inner;
        private PathEntry pending;

        public RelationshipIterator(Relationships owner)
        {
            this.owner = owner;
            this.inner = owner.relationshipMap.getValues().getGenericEnumerator();
        }

        /**
         * Throws NoSuchElementException when hasNext finds nothing more; otherwise it hands out
         * the looked-ahead entry and clears it, so the next call advances.
         */
        public final PathEntry nextItem()
        {
            if (this.pending == null && !hasNext())
                throw new NoSuchElementException();
            PathEntry entry = this.pending;
            this.pending = null;
            return entry;
        }

        // advances the inner enumerator to the next entry that is not skipped
        @Override
        public final boolean hasNext()
        {
            // An entry that was looked ahead but not yet returned keeps hasNext true without
            // consuming more of the inner enumerator, so repeated hasNext calls do not skip
            // entries.
            if (this.pending != null)
                return true;
            while (this.inner.hasNext())
            {
                PathEntry entry = this.inner.next();
                if (entry.isDirty() || !this.owner.skipTypes.containsKey(entry.getPath()))
                {
                    this.pending = entry;
                    return true;
                }
            }
            return false;
        }

        @Override
        public final void dispose()
        {
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next()
        {
            return nextItem();
        }
    }

    /**
     * Both enumerator entry points hand out a new filtered RelationshipIterator.
     */
    @Override
    public com.belvovio.signature.internal.core.engine.slides.collections.IEnumerator getEnumerator()
    {
        return this.getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
