/*
 * Models one linked-file record of a PSD link resource and serializes it. The constructor fixes
 * the record type and seeds the elements dictionary, and putElement then merges parsed descriptor
 * properties into it. When a library key arrives, putElement switches the record to the library
 * element set. computeSize predicts the record's byte count, and writeTo emits the header, the
 * optional comp info descriptor, the writeExtra hook and the version-gated fields, then zero-fills
 * up to the predicted end, so the two methods must stay in step. Most accessors reject the NONE
 * type, and the child id, mod time and lock fields need versions 5, 6 and 7.
 */
package com.aspose.imaging.internal.psdlink;

import com.aspose.imaging.StreamContainer;
import com.aspose.imaging.coreexceptions.imageformats.PsdImageException;
import com.aspose.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.imaging.internal.Exceptions.NotImplementedException;
import com.aspose.imaging.internal.conversion.ByteConverter;
import com.aspose.imaging.internal.descriptor.IntegerProperty;
import com.aspose.imaging.internal.descriptor.PropertyGroup;
import com.aspose.imaging.internal.descriptor.StringProperty;
import com.aspose.imaging.internal.errors.InvalidArgumentException;
import com.aspose.imaging.internal.io.PsdStreamWriter;
import com.aspose.imaging.internal.lang.ObjectUtils;
import com.aspose.imaging.internal.common.PatternSource;
import com.aspose.imaging.internal.common.StringUtils;
import com.aspose.imaging.internal.runtime.NameTable;
import com.aspose.imaging.internal.runtime.Operators;
import com.aspose.imaging.system.EnumExtensions;
import com.aspose.imaging.system.IDisposable;
import com.aspose.imaging.system.collections.Generic.Dictionary;
import com.aspose.imaging.system.collections.Generic.List;

import java.util.Iterator;

public abstract class LinkDataSource
{
    /**
     * New records use version 7, the highest value the version checks test, so childDocId,
     * assetModTime and assetLockedState are all counted and written.
     */
    public static final int DEFAULT_VERSION = 7;

    /**
     * The {0} placeholder receives the type converted through the LinkDataType name table, filled
     * in by the constructor and by writeTo.
     */
    public static final String UNEXPECTED_VALUE_MESSAGE = "Unexpected value '{0}': only liFD, liFE, liFA are supported ";
    /**
     * Written as the first int32 of every element wrapper by writeElement, and added once more to
     * an liFE record's size when its version is 3 or greater.
     */
    public static final int HEADER_SIZE = 16;
    public static final String descVersionKey = "descVersion";
    public static final String nameKey = "Nm  ";
    public static final String fullPathKey = "fullPath";
    public static final String relPathKey = "relPath";
    public static final String elementRefKey = "elementRef";
    public static final String libraryNameKey = "libraryName";
    public static final String elementNameKey = "elementName";
    public static final String adobeStockIdKey = "adobeStockId";
    /**
     * Appended to strings before writeUnicodeString, so the written text carries a terminating
     * zero character.
     */
    public static final char NULL_CHAR = (char)0;
    /**
     * Keys that belong only to the library element set; putElement switches the record to that set
     * when one of them arrives as a new key.
     */
    private static final List<String> libraryLinkKeys = new List<String>();

    static
    {
        libraryLinkKeys.addItem(elementRefKey);
        libraryLinkKeys.addItem(libraryNameKey);
        libraryLinkKeys.addItem(elementNameKey);
        libraryLinkKeys.addItem(adobeStockIdKey);
    }

    /**
     * Maps each property's key string to the property. It holds the compInfo group added by the
     * constructor, so an liFE record has 5 entries with the basic set and 7 with the library set;
     * useBasicElements and useLibraryElements decide by these counts.
     */
    public final Dictionary<String, Property> elements = new Dictionary<String, Property>(10);

    private static final String compInfoKey = "compInfo";
    private static final String compIdKey = "compID";
    private static final String originalCompIdKey = "originalCompID";
    private static final String nullKey = "null";
    /**
     * Written as the Unicode name ahead of a descriptor by writeElement, and passed as the
     * terminator key of the compInfo group.
     */
    private static final String nullTerminatorKey = "\0";

    /**
     * Fixed at construction; NONE makes the unique id, file name, file type and file creator
     * accessors throw.
     */
    private final int dataSourceType;
    private int version;
    /**
     * Never replaced: the constructor and copyUniqueId copy values into this instance, so a
     * reference returned by getUniqueId sees later changes.
     */
    private final PatternSource uniqueId = new PatternSource();
    private String originalFileName;
    private String fileType;
    private String fileCreator;
    /**
     * When false, the compInfo group stays in elements, but writeTo skips it and computeSize
     * leaves out its 100 bytes.
     */
    private boolean hasCompInfo;
    /**
     * These fields point at the IntegerProperty objects inside the compInfo group, so setCompId
     * and setOriginalCompId change what that group writes.
     */
    private IntegerProperty compIdElement;
    private IntegerProperty originalCompIdElement;

    private String childDocId;
    private double assetModTime;
    private boolean assetLockedState;

    /**
     * Records which element set is active; setLibraryLink compares against it to skip a switch
     * that would change nothing.
     */
    private boolean isLibraryLink;

    /**
     * initCompInfo runs for every type, before the switch below throws for liFA or an unknown
     * value. Only liFE seeds named elements: the single compInfo entry is below 2, so descVersion
     * and fullPath are added, then Nm and relPath, giving 5 entries.
     */
    public LinkDataSource(int type)
    {
        dataSourceType = type;
        version = DEFAULT_VERSION;
        hasCompInfo = false;
        originalFileName = StringUtils.EMPTY;
        childDocId = StringUtils.EMPTY;
        initCompInfo(0, 0);

        switch (type)
        {
            case LinkDataType.NONE:
                break;
            case LinkDataType.LI_FD:
                break;
            case LinkDataType.LI_FE:
                useBasicElements();
                break;
            case LinkDataType.LI_FA:
                throw new NotImplementedException("liFA type of link data source is not implemented.");
            default:
                // Any value other than the four LinkDataType constants ends here.
                throw new ArgumentOutOfRangeException("type", StringUtils.format(UNEXPECTED_VALUE_MESSAGE,(Object[])  new Object[] { EnumExtensions.toString(LinkDataType.class, type)}));

        }
    }

    public LinkDataSource(final int type, final int version, final PatternSource uniqueId, final String originalFileName, final String fileType, final String fileCreator)
    {
        // Delegating first runs the type check and element seeding, and only then does the given
        // version replace DEFAULT_VERSION. The id is copied into this record's own instance, so
        // later changes to the argument do not affect the record.
        this(type);
        this.version = version;
        uniqueId.copyTo(this.uniqueId);
        this.originalFileName = originalFileName;
        this.fileType = fileType;
        this.fileCreator = fileCreator;
    }

    public final int getDataSourceType()
    {
        return dataSourceType;
    }

    public final PatternSource getUniqueId()
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access UniqueId property, it is unavailable for empty data source");
        }
        return uniqueId;
    }

    public final void copyUniqueId(final PatternSource source)
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access UniqueId property, it is unavailable for empty data source");
        }
        source.copyTo(uniqueId);
    }

    public final int getVersion()
    {
        return version;
    }

    public final String getOriginalFileName()
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access OriginalFileName property, it is unavailable for empty data source");
        }
        return originalFileName;
    }

    public final void setOriginalFileName(final String fileName)
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access OriginalFileName property, it is unavailable for empty data source");
        }
        originalFileName = fileName;
    }

    public final String getFileType()
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access FileType property, it is unavailable for empty data source");
        }
        return fileType;
    }

    public final void setFileType(final String type)
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access FileType property, it is unavailable for empty data source");
        }
        fileType = type;
    }

    public final String getFileCreator()
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access FileCreator property, it is unavailable for empty data source");
        }
        return fileCreator;
    }

    public final void setFileCreator(final String value)
    {
        if (dataSourceType == LinkDataType.NONE)
        {
            throw new PsdImageException("You cannot access FileCreator property, it is unavailable for empty data source");
        }
        fileCreator = value;
    }

    private static final String childDocIdMessage = "You cannot access ChildDocId property, it is available only for liFE or liFE data source with version 5 or greater";

    /**
     * The same version-5 threshold gates the child id in computeSize and writeVersionFields, which
     * both read it through this getter.
     */
    public final String getChildDocId()
    {
        if (((dataSourceType != LinkDataType.LI_FE) && (dataSourceType != LinkDataType.LI_FD)) || version < 5)
        {
            throw new PsdImageException(childDocIdMessage);
        }
        return childDocId;
    }

    public final void setChildDocId(final String value)
    {
        if (((dataSourceType != LinkDataType.LI_FE) && (dataSourceType != LinkDataType.LI_FD)) || version < 5)
        {
            throw new PsdImageException(childDocIdMessage);
        }
        childDocId = value;
    }

    private static final String modTimeMessage = "You cannot access AssetModTime property, it is available only for liFE or liFE data source with version 6 or greater";

    /**
     * Checked against version 6, the same threshold at which computeSize adds 8 bytes and
     * writeVersionFields writes the value as a double.
     */
    public final double getAssetModTime()
    {
        if (((dataSourceType != LinkDataType.LI_FE) && (dataSourceType != LinkDataType.LI_FD)) || version < 6)
        {
            throw new PsdImageException(modTimeMessage);
        }
        return assetModTime;
    }

    public final void setAssetModTime(final double value)
    {
        if (((dataSourceType != LinkDataType.LI_FE) && (dataSourceType != LinkDataType.LI_FD)) || version < 6)
        {
            throw new PsdImageException(modTimeMessage);
        }
        assetModTime = value;
    }

    private static final String lockedStateMessage = "You cannot access AssetLockedState property, it is available only for liFE or liFE data source with version 7";

    /**
     * Checked against version 7, the threshold at which computeSize adds one byte and
     * writeVersionFields writes the flag as 1 or 0.
     */
    public final boolean getAssetLockedState()
    {
        if (((dataSourceType != LinkDataType.LI_FE) && (dataSourceType != LinkDataType.LI_FD)) || version < 7)
        {
            throw new PsdImageException(lockedStateMessage);
        }
        return assetLockedState;
    }

    public final void setAssetLockedState(final boolean value)
    {
        if (((dataSourceType != LinkDataType.LI_FE) && (dataSourceType != LinkDataType.LI_FD)) || version < 7)
        {
            throw new PsdImageException(lockedStateMessage);
        }
        assetLockedState = value;
    }

    public final boolean isLibraryLink()
    {
        return isLibraryLink;
    }

    /**
     * Turning the flag on is allowed only for liFE with version 6 or more, while turning it off
     * has no such check. A real change swaps the element set, and that swap also updates
     * isLibraryLink.
     */
    public final void setLibraryLink(final boolean isLibraryLink)
    {
        if (isLibraryLink && (dataSourceType != LinkDataType.LI_FE || version < 6))
        {
            throw new PsdImageException("You cannot set IsLibraryLink property, it is available only for liFE data source with version 6 or greater");
        }
        if (isLibraryLink != this.isLibraryLink)
        {
            if (isLibraryLink)
            {
                useLibraryElements();
            }
            else
            {
                useBasicElements();
            }
        }
    }

    /**
     * LinkDataSourceList.getLength adds 8 to this for each item, covering the int64 content size
     * that writeTo emits first.
     */
    public final long getPaddedSize()
    {
        return LinkResourceUtils.alignLength(computeSize());
    }

    /**
     * Readable only after comp info is enabled, through either id setter, setHasCompId or a
     * compInfo element passed to putElement.
     */
    public final int getCompId()
    {
        if (!hasCompInfo)
        {
            throw new PsdImageException("You cannot access CompId property, because it is not available");
        }
        return compIdElement.getValue();
    }

    public final void setCompId(final int value)
    {
        // Setting either id also turns on writing of the compInfo group.
        hasCompInfo = true;
        compIdElement.setValue(value);
    }

    public final int getOriginalCompId()
    {
        if (!hasCompInfo)
        {
            throw new PsdImageException("You cannot access OriginalCompId property, because it is not available");
        }
        return originalCompIdElement.getValue();
    }

    public final void setOriginalCompId(final int value)
    {
        hasCompInfo = true;
        originalCompIdElement.setValue(value);
    }

    public final boolean hasCompId()
    {
        return hasCompInfo;
    }

    /**
     * Changes only the flag; the stored ids stay, so turning it back on restores them.
     */
    public final void setHasCompId(final boolean value)
    {
        hasCompInfo = value;
    }

    /**
     * Subclasses override this with the byte count of their extra data; computeSize adds it, and
     * writeTo writes it as an int64 after the file creator.
     */
    public int getExtraSize()
    {
        return 0;
    }

    final Property getElement(String key)
    {
        return elements.get_Item(key);
    }

    /**
     * Layout: int64 content size, 4-character type tag, int32 version, Pascal unique id,
     * NUL-terminated Unicode file name, 4-character type and creator, int64 extra size, comp info
     * flag byte, optional comp info descriptor, then type-specific data. endPos is fixed before
     * anything is written: startPos plus the 8 size bytes, computeSize and
     * LinkResourceUtils.getPadding(contentSize).
     */
    public final void writeTo(final StreamContainer stream)
    {
        final long startPos = stream.getPosition();
        final long contentSize = computeSize();
        final long endPos = startPos + 8 + contentSize + LinkResourceUtils.getPadding(contentSize);
        int type = dataSourceType;

        stream.write(ByteConverter.int64ToBytes(contentSize));
        // EnumExtensions.toString yields the name registered in LinkDataType, for example "liFD"
        // for 1, written as a 4-character tag.
        PsdStreamWriter.writeFixedString(stream, EnumExtensions.toString(LinkDataType.class, type), 4);
        stream.write(ByteConverter.int32ToBytes(version));
        PsdStreamWriter.writePascalString(stream, uniqueId.toString());
        PsdStreamWriter.writeUnicodeString(stream, StringUtils.concat(new Object[] {originalFileName, NULL_CHAR}));
        PsdStreamWriter.writeFixedString(stream, fileType, 4);
        PsdStreamWriter.writeFixedString(stream, fileCreator, 4);
        stream.write(ByteConverter.int64ToBytes((long) getExtraSize()));
        stream.writeByte(hasCompInfo ? (byte)1 : 0);
        if (hasCompInfo)
        {
            // Wraps the compInfo group in a descriptor whose class id is "null".
            writeElement(stream, nullKey, compInfoKey);
        }

        switch (type)
        {
            // liFD and liFE call the subclass hook first and then write the version fields, in
            // that order.
            case LinkDataType.LI_FD:
            case LinkDataType.LI_FE:
                writeExtra(stream);
                writeVersionFields(stream);
                break;
            case LinkDataType.LI_FA:
                // liFA writes a single zero int64 in place of extra data and version fields.
                stream.write(ByteConverter.int64ToBytes(0L));
                break;
            default:
                throw new ArgumentOutOfRangeException("type", StringUtils.format(UNEXPECTED_VALUE_MESSAGE,(Object[])  new Object[]{ EnumExtensions.toString(LinkDataType.class, type)}));
        }
        // Zero-fills from the current position to endPos. computeSize must count at least every
        // byte written above, or the array length is negative and the allocation throws.
        stream.write(new byte[(int)(endPos - stream.getPosition())]);
    }

    /**
     * Empty hook that writeTo calls between the comp info descriptor and the version fields for
     * liFD and liFE records.
     */
    public void writeExtra(final StreamContainer stream)
    {
    }

    /**
     * The fields are cumulative: version 7 writes all three, version 5 writes only the child id,
     * and versions below 5 write nothing. Each value is read through its checked getter.
     */
    public final void writeVersionFields(final StreamContainer stream)
    {
        final int version = this.version;
        if (version >= 5)
        {
            PsdStreamWriter.writeUnicodeString(stream, StringUtils.concat(new Object[] {getChildDocId(), NULL_CHAR}));
        }
        if (version >= 6)
        {
            stream.write(ByteConverter.doubleToBytes(getAssetModTime()));
        }
        if (version >= 7)
        {
            stream.writeByte(getAssetLockedState() ? (byte)1 : 0);
        }
    }

    /**
     * Writes a descriptor wrapper: the int32 16, the Unicode name "\0", the type as a StringValue,
     * the key count, then each named element in the order given. Every key passed must be present
     * in elements.
     */
    public final void writeElement(final StreamContainer stream, final String type, final String... descriptorKeys)
    {
        stream.write(ByteConverter.int32ToBytes(LinkDataSource.HEADER_SIZE));

        PsdStreamWriter.writeUnicodeString(stream, nullTerminatorKey);
        new StringValue(type).write(stream);
        stream.write(ByteConverter.int32ToBytes(descriptorKeys.length));

        for (String element : descriptorKeys)
        {
            getElement(element).write(stream);
        }
    }

    /**
     * An absent key, or one whose stored value has another runtime class, is added directly unless
     * it is a library key. A library key first switches the record to the library set, and the new
     * value then overwrites its placeholder. For example, a first elementRef on a basic liFE
     * record grows elements from 5 to 7 entries and then replaces the empty elementRef. A present
     * key of the same class is simply replaced.
     */
    public final void putElement(final Property element)
    {
        final String key = element.getKey().getValue();
        if (!elements.containsKey(key) || ObjectUtils.getType(elements.get_Item(key)) != ObjectUtils.getType(element))
        {
            if (!libraryLinkKeys.containsItem(key))
            {
                elements.addItem(key, element);
                // Returning here skips the compInfo handling below, which runs only after a
                // replacement.
                return;
            }
            useLibraryElements();
        }
        elements.set_Item(key, element);
        // A replaced compInfo group enables comp info and re-points the id fields at its members.
        if (compInfoKey.equals(key))
        {
            hasCompInfo = true;
            readCompInfo((PropertyGroup)element);
        }

    }

    /**
     * Trace for an liFE record at version 7 with an empty file name, no comp info, no extra data
     * and an empty child id: 69 base, plus the element sizes S, plus 33, 16 and 8, plus 6, 8 and 1
     * for the version fields, gives 141 + S. An liFD record under the same conditions gives 69 + 6
     * + 8 + 1 = 84.
     */
    public final long computeSize()
    {
        long size = BASE_SIZE + getExtraSize();
        if (!StringUtils.isNullOrEmpty(originalFileName))
        {
            // Two bytes per UTF-16 character of the name.
            size += originalFileName.length() * 2L;
        }
        if (hasCompInfo)
        {
            size += COMP_INFO_SIZE;
        }
        final int version = this.version;

        if (dataSourceType == LinkDataType.LI_FE)
        {
            // Only liFE records count their element properties; null values and every
            // PropertyGroup are skipped.
            Iterator iterator = elements.getValues().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    final Property element = (Property) iterator.next();
                    // the comp info group is already counted in COMP_INFO_SIZE
                    if (element != null && !Operators.isInstanceOf(element, PropertyGroup.class))
                    {
                        size += element.getSize();
                    }
                }
            }
            finally
            {
                // Disposes the iterator when it implements IDisposable, even if summing an element
                // throws.
                if (Operators.canCastTo(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
            size += TRAILER_SIZE;
            if (version >= 3)
            {
                size += HEADER_SIZE;
            }

            size += 8;
        }
        if (version >= 5)
        {
            // The child id is counted at 2 bytes per character plus 6 fixed bytes.
            size += 6 + getChildDocId().length() * 2L;
        }
        if (version >= 6)
        {
            size += 8;
        }
        if (version >= 7)
        {
            ++size;
        }
        return size;
    }

    /**
     * Added to every record's size in computeSize, regardless of type or version.
     */
    private static final int BASE_SIZE = 69;

    /**
     * COMP_INFO_SIZE is added only while hasCompInfo is true, and TRAILER_SIZE only for liFE
     * records.
     */
    private static final int COMP_INFO_SIZE = 100;
    private static final int TRAILER_SIZE = 33;

    /**
     * The counts include the compInfo group. Fewer than 2 entries means no base elements exist
     * yet, and 6 or more means the library set of 7 is active. Switching from library to basic
     * goes from 7 entries to 3 after the removals, then to 5 once Nm and relPath are added.
     */
    private void useBasicElements()
    {
        isLibraryLink = false;
        if (elements.size() < 2)
        {
            addElement(new IntegerProperty(new StringValue(descVersionKey)));
            addElement(new StringProperty(new StringValue(fullPathKey), StringUtils.EMPTY));
        }
        else if (elements.size() >= 6)
        {
            elements.removeItemByKey(elementRefKey);
            elements.removeItemByKey(libraryNameKey);
            elements.removeItemByKey(elementNameKey);
            elements.removeItemByKey(adobeStockIdKey);
        }

        addElement(new StringProperty(new StringValue(nameKey), StringUtils.EMPTY));
        addElement(new StringProperty(new StringValue(relPathKey), StringUtils.EMPTY));
    }

    /**
     * Mirror of useBasicElements: the basic set's 5 entries are below 6, so relPath and Nm are
     * removed, leaving 3, and the four library keys raise the count to 7.
     */
    private void useLibraryElements()
    {
        isLibraryLink = true;
        if (elements.size() < 2)
        {
            addElement(new IntegerProperty(new StringValue(descVersionKey)));
            addElement(new StringProperty(new StringValue(fullPathKey), StringUtils.EMPTY));
        }
        else if (elements.size() < 6)
        {
            elements.removeItemByKey(relPathKey);
            elements.removeItemByKey(nameKey);
        }

        addElement(new StringProperty(new StringValue(elementRefKey), StringUtils.EMPTY));
        addElement(new StringProperty(new StringValue(libraryNameKey), StringUtils.EMPTY));
        addElement(new StringProperty(new StringValue(elementNameKey), StringUtils.EMPTY));
        addElement(new StringProperty(new StringValue(adobeStockIdKey), StringUtils.EMPTY));
    }

    /**
     * Keyed by the property's own key string, using addItem rather than the replacing set_Item.
     */
    private void addElement(final Property element)
    {
        elements.addItem(element.getKey().getValue(), element);
    }

    /**
     * The two IntegerProperty objects are held both in the fields and inside the new group, so
     * later setters change the group's content. The group is added to elements whether or not comp
     * info will be written.
     */
    private void initCompInfo(final int compId, final int originalCompId)
    {
        compIdElement = new IntegerProperty(new StringValue(compIdKey));
        compIdElement.setValue(compId);

        originalCompIdElement = new IntegerProperty(new StringValue(originalCompIdKey));
        originalCompIdElement.setValue(originalCompId);

        final Property[] properties = { compIdElement, originalCompIdElement };

        addElement(new PropertyGroup(new StringValue(compInfoKey), new StringValue(nullKey), nullTerminatorKey, properties));
    }

    /**
     * Scans only IntegerProperty members: position 0 in compKeyOrder selects compID and position 1
     * selects originalCompID, other keys are ignored, and a later duplicate overrides an earlier
     * one. Both must be found, or InvalidArgumentException names the group's class id; on success
     * the fields point at the group's properties.
     */
    private void readCompInfo(final PropertyGroup group)
    {
        IntegerProperty compIdItem = null;
        IntegerProperty originalCompIdItem = null;

        for (final Property property : group.getProperties())
        {
            if (Operators.isInstanceOf(property, IntegerProperty.class))
            {
                switch (compKeyOrder.indexOf(property.getKey().getValue()))
                {
                    case 0:
                        compIdItem = (IntegerProperty)property;
                        break;
                    case 1:
                        originalCompIdItem = (IntegerProperty)property;
                        break;
                }
            }
        }

        if (compIdItem == null || originalCompIdItem == null)
        {
            throw new InvalidArgumentException(StringUtils.concatStrings(new String[] {"Invalid Link Resource DescriptorStructure ", group.getClassId().getValue()}));
        }

        compIdElement = compIdItem;
        originalCompIdElement = originalCompIdItem;
        this.elements.set_Item(compInfoKey, group);
    }

    /**
     * Name order matters, because readCompInfo's switch treats position 0 as compID and position 1
     * as originalCompID.
     */
    private static final NameTable compKeyOrder = new NameTable(compIdKey, originalCompIdKey);
}
