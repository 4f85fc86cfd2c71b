/*
 * Represents a named property layered on MapiProperty: a property-set guid plus either a numeric
 * id (kind 0) or a string name (kind 1). Every constructor and copy() end in initialize.
 * initialize copies data, tag, name and multi-value entries from a plain MapiProperty and stores
 * the name id and guid. For kind 0 it also looks up a string in a static table that is filled
 * once, under a shared lock, on first use. Kind must be set before initialize runs, because
 * initialize reads it to choose the lookup. parseHeader, toBytes and toRawBytes read and write an
 * 8-byte record of name hash, packed slot index and kind, and property type, and computeKey
 * derives a 32-bit key from those fields.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.b.ArrayCopy;
import com.aspose.email.internal.b.Guid2;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.UUID;

/**
 * Contains information about a single named property.
 */
public final class MapiNamedProperty extends MapiProperty {
    /**
     * Monitor taken only while oomNames is being filled for the first time, so that concurrent
     * first calls to initialize do not both run initOomNames.
     */
    private static final Object lock = new Object();
    /**
     * Static table shared by every instance, mapping integer keys to strings. It starts empty and
     * is filled lazily by initialize. Only kind 0 properties read it, and a missing key leaves oom
     * unchanged.
     */
    private static final Dictionary<Integer, String> oomNames = new Dictionary<>();
    /**
     * The string name for kind 1, or for numeric ids the text that Base64.toHexName produces from
     * the id. initialize derives the oom lookup key from it, and toBytes and computeKey hash its
     * bytes when kind is 1.
     */
    private String nameId;
    /**
     * Property-set guid kept in the internal Guid2 form; getGuid converts it to a UUID on request.
     */
    private Guid2 guidWrapper = new Guid2();
    /**
     * 0 for a numeric id, 1 for a string name. parseHeader masks it to one bit and the
     * constructors set only 0 or 1. That keeps it from spilling into the slot bits when toBytes
     * and toRawBytes pack it with slotIndex << 1.
     */
    private int kind;
    /**
     * String found in oomNames for a kind 0 id, empty for kind 1. It stays null when a kind 0 id
     * has no entry in the table.
     */
    private String oom;
    /**
     * Header field read by parseHeader and written back by toBytes and toRawBytes into bytes 6-7
     * of the 8-byte record.
     */
    int propertyType;
    /**
     * Upper 15 bits of the packed word in bytes 4-5, so when it comes from parseHeader it lies in
     * 0..0x7FFF and slotIndex << 1 stays non-negative.
     */
    int slotIndex;
    /**
     * Unsigned 32-bit hash held in a long. computeKey masks it with 0xFFFFFFFF before use, and
     * toBytes writes it only for kind 0.
     */
    long nameHash;

    /**
     * Initializes a new instance of the {@link MapiNamedProperty} class.
     */
    public MapiNamedProperty() {
    }

    /**
     * Initializes a new instance of the {@link MapiNamedProperty} class.
     * 
     * @param propertyTag
     *            The tag of this MapiNamedProperty.
     * @param nameIdentifier
     *            The nameId of this MapiNamedProperty.
     * @param propertyGuid
     *            The guid of this MapiNamedProperty.
     * @param propertyValue
     *            The value of this MapiNamedProperty.
     */
    public MapiNamedProperty(long propertyTag, String nameIdentifier, UUID propertyGuid, byte[] propertyValue) {
        // Converts the public UUID into the internal Guid2 form and delegates. The chain ends in
        // the string-name constructor, so the result is a kind 1 property whose name must be
        // non-empty.
        this(propertyTag, nameIdentifier, Guid2.fromUuid(propertyGuid), propertyValue);
    }

    MapiNamedProperty(long propertyTag, String nameIdentifier, Guid2 propertyGuid, byte[] propertyValue) {
        // Wraps the raw tag and value in a plain MapiProperty and delegates to the string-name
        // constructor, which performs the empty-name check and sets kind to 1.
        this(nameIdentifier, propertyGuid.copy(), new MapiProperty(propertyTag, propertyValue));
    }

    /**
     * Initializes a new instance of the {@link MapiNamedProperty} class.
     * 
     * @param propertyTag
     *            The tag of this MapiNamedProperty.
     * @param nameIdentifier
     *            NameId of this MapiNamedProperty.
     * @param propertyGuid
     *            The guid of this MapiNamedProperty.
     * @param propertyValue
     *            The value of this MapiNamedProperty.
     */
    public MapiNamedProperty(long propertyTag, long nameIdentifier, UUID propertyGuid, byte[] propertyValue) {
        // Numeric-id counterpart of the UUID constructor above; its chain ends in the constructor
        // that sets kind to 0.
        this(propertyTag, nameIdentifier, Guid2.fromUuid(propertyGuid), propertyValue);
    }

    MapiNamedProperty(long propertyTag, long nameIdentifier, Guid2 propertyGuid, byte[] propertyValue) {
        // Wraps the tag and value in a plain MapiProperty and delegates to the numeric-id
        // constructor, which turns the id into its string form before initialize.
        this(nameIdentifier, propertyGuid.copy(), new MapiProperty(propertyTag, propertyValue));
    }

    /**
     * Initializes a new instance of the {@link MapiNamedProperty} class.
     * 
     * @param tagProvider
     *            The tag provider.
     * @param pd
     *            The {@link PropertyDescriptor}.
     * @param data
     *            The value.
     */
    public MapiNamedProperty(INamedPropertyTagProvider tagProvider, PidLidPropertyDescriptor pd, Object data) {
        // Asks the provider for the tag already assigned to this descriptor's long id.
        long tag = tagProvider.getTagFromNamedProperty(pd.getLongId());
        // A result of 1 makes the constructor ask the provider to generate a tag from the
        // descriptor's data type instead. Either way the tag comes from the provider.
        if (tag == 0x1) {
            tag = tagProvider.generateNamedPropertyTag(pd.getDataType());
        }

        // Set before initialize, which reads kind to decide whether to consult oomNames.
        kind = 0x1;

        // Serializes data according to the descriptor, producing the bytes stored as this
        // property's value.
        byte[] bytes = PropertyDescriptor.serialize(pd, data);

        // The MapiProperty starts with a one-byte array and is then given the serialized bytes
        // through setValue. initialize later copies its data, tag, name and multi-value entries.
        MapiProperty p = new MapiProperty(tag, new byte[] { 0x0 });
        p.setValue(bytes);

        // The descriptor's long id becomes the name id through Base64.toHexName, the same
        // conversion the numeric-id constructor uses, and a copy of the descriptor's property-set
        // guid is passed in.
        this.initialize(pd.getPropertySetInternal().copy(), com.aspose.email.internal.b.Base64.toHexName(pd.getLongId(), ""), p);

    }

    /**
     * Initializes a new instance of the {@link MapiNamedProperty} class.
     * 
     * @param tagProvider
     *            The tag provider.
     * @param pd
     *            The {@link PropertyDescriptor}.
     * @param data
     *            The value.
     */
    public MapiNamedProperty(INamedPropertyTagProvider tagProvider, PidNamePropertyDescriptor pd, Object data) {
        // Same flow as the long-id descriptor constructor, but the provider looks the tag up by
        // the descriptor's string name.
        long tag = tagProvider.getTagFromNamedProperty(pd.getName());
        // As above, a result of 1 leads to a new tag generated from the descriptor's data type.
        if (tag == 0x1) {
            tag = tagProvider.generateNamedPropertyTag(pd.getDataType());
        }

        // Kind 1 is set before initialize, so the oomNames lookup is skipped and oom becomes the
        // empty string.
        kind = 0x1;

        byte[] bytes = PropertyDescriptor.serialize(pd, data);

        // One-byte placeholder value, replaced right after by the serialized bytes through
        // setValue.
        MapiProperty p = new MapiProperty(tag, new byte[] { 0x0 });
        p.setValue(bytes);

        // The canonical name is stored as nameId, so it is what toBytes and computeKey hash for
        // this kind 1 property.
        this.initialize(pd.getPropertySetInternal().copy(), pd.getCanonicalName(), p);

    }

    /**
     * @param nameIdentifier
     *            The nameId of this MapiNamedProperty.
     * @param propertyGuid
     *            The guid of this MapiNamedProperty.
     * @param property
     *            The MapiProperty from which serialized value is to be retrieved.
     */
    MapiNamedProperty(String nameIdentifier, Guid2 propertyGuid, MapiProperty property) {
        // Null or empty names are rejected before any state is set, so a kind 1 property has a
        // non-empty nameId at construction. setNameId can later replace it without this check.
        if (com.aspose.email.internal.b.StringHelper.isNullOrEmpty(nameIdentifier)) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // Kind goes in first because initialize branches on it.
        kind = 0x1;

        this.initialize(propertyGuid.copy(), nameIdentifier, property);
    }

    MapiNamedProperty(long nameIdentifier, Guid2 propertyGuid, MapiProperty property) {
        // Numeric ids become kind 0. The id is kept only as the string from Base64.toHexName,
        // which initialize then uses to derive the oomNames key.
        kind = 0x0;

        this.initialize(propertyGuid.copy(), com.aspose.email.internal.b.Base64.toHexName(nameIdentifier, ""), property);

    }

    /**
     * Gets named property name or a LID.
     * 
     * @return System.String
     */
    public final String getNameId() {
        // Returns the stored string for both kinds; for kind 0 it is the converted id text, not a
        // number.
        return this.nameId;
    }

    /**
     * Returns an integer which indicates the kind of a {@link MapiNamedProperty}.
     * 
     * @return Int32. Value meanings are: 0 - property id type. 1 - property name type.
     */
    public final int getKind() {
        // Reflects the constructor that built the instance, or the low bit of the packed word if
        // parseHeader has run since.
        return this.kind;
    }

    /**
     * Returns the standard name mapped to the property's LID, or an empty string for string-named properties.
     * 
     * @return System.String
     */
    public final String getOom() {
        // May be null for a kind 0 property whose id has no entry in oomNames.
        return this.oom;
    }

    /**
     * Returns the namespace for a custom named property class.
     * 
     * @return System.UUID
     */
    public final UUID getGuid() {
        // Builds a UUID from the Guid2 wrapper on each call.
        return Guid2.toUuid(this.getGuidWrapper());
    }

    Guid2 getGuidWrapper() {
        // Returns the stored wrapper itself rather than a converted value, for package code that
        // works with Guid2 directly.
        return this.guidWrapper;
    }

    /**
     * Creates a copy of this property.
     *
     * @return MAPIProperty
     */
    @Override
    MapiProperty copy() {
        // Uses the empty constructor, so no argument checks run. Kind is copied before initialize
        // because initialize reads it to set oom.
        MapiNamedProperty copy = new MapiNamedProperty();
        copy.kind = this.kind;
        // super.copy() supplies the data, tag, name and multi-value entries that initialize copies
        // into the new instance, together with a copy of the guid and the same nameId string.
        copy.initialize(this.guidWrapper.copy(), this.nameId, super.copy());
        return copy;
    }

    /**
     * Fills the shared table with fixed integer keys. initialize calls it only while holding lock
     * and after finding the table empty both before and inside the lock.
     */
    static void initOomNames() {
        // Initialize std oom property names dictionary.
        oomNames.addItem(1, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(2, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(3, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(4, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(5, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(6, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(7, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(8, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(9, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(10, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(11, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(12, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(17, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(18, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(19, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(20, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(26, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(28, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(29, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(36, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(38, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(40, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(41, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(42, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32770, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32773, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32774, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32775, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32782, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32784, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32789, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32794, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32795, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32796, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32802, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32803, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32805, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32806, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32807, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32808, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32809, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32811, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32812, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32813, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32832, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32833, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32837, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32838, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32839, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32840, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32841, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32842, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32844, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32845, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32846, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32847, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32848, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32849, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32850, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32851, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32852, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32853, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32866, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32896, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32898, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32899, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32900, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32901, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32903, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32912, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32913, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32914, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32915, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32916, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32917, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32928, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32929, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32930, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32931, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32932, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32933, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32946, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32947, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32948, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32949, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32962, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32963, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32964, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32965, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32978, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32979, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32980, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32981, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32984, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32986, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32987, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32988, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(32989, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33025, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33026, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33027, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33028, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33029, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33031, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33032, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33033, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33039, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33040, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33041, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33042, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33043, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33045, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33046, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33047, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33049, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33050, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33051, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33052, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33054, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33055, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33056, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33057, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33058, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33059, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33060, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33061, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33062, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33063, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33065, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33066, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33068, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33280, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33281, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33282, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33283, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33284, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33285, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33286, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33287, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33288, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33289, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33290, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33292, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33293, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33294, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33299, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33300, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33301, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33302, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33303, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33304, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33312, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33315, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33316, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33320, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33321, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33323, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33328, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33329, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33330, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33331, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33332, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33333, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33334, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33335, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33336, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33338, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33339, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33340, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33341, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33344, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33345, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33346, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33347, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33348, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33349, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33350, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33351, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33352, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33353, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33360, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33361, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33366, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33367, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33369, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33370, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33374, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33375, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(33376, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34049, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34050, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34051, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34054, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34062, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34064, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34068, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34070, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34071, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34072, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34073, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34074, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34076, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34077, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34078, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34079, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34080, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34084, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34096, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34100, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34101, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34102, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34103, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34104, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34105, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34106, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34115, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34116, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34117, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34130, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34132, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34144, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34176, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34177, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34178, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34180, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34181, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34182, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34204, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34208, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34209, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34212, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34225, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34229, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34230, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34231, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34232, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34234, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34237, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34239, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34240, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34560, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34566, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34567, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34568, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34572, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34574, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34575, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34576, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34577, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(34578, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35072, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35073, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35074, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35075, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35076, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35077, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35078, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35328, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35329, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35330, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35331, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35332, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35333, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35334, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35335, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35336, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35337, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35338, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35339, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35340, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35341, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35342, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35343, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35344, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35347, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35348, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35349, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35351, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35352, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35353, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35354, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35355, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35356, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35357, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35358, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35359, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35361, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35362, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35363, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35364, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35365, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35366, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35367, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35368, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35369, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35370, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35371, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35372, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35373, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35374, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35375, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35392, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35393, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35394, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35395, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35396, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35397, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35398, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35399, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35400, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35401, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35403, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35404, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35405, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35406, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35407, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35409, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35413, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35414, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35419, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35420, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35424, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35584, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35586, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35587, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35588, StringDecoder.decode(new byte[]{}));
        oomNames.addItem(35589, StringDecoder.decode(new byte[]{}));

        // Added after the ascending run. Entries are found by key, so their insertion position
        // does not change the lookups in initialize.
        oomNames.addItem(9000, StringDecoder.decode(new byte[]{}));
    }

    /**
     * Reads an 8-byte record starting at dataOffset. Bytes 0-3 are the name hash, bytes 4-5 pack
     * slot index and kind, and bytes 6-7 are the property type, so mappingSignature must hold at
     * least dataOffset + 8 bytes.
     */
    final void parseHeader(byte[] mappingSignature, int dataOffset) {
        this.nameHash = BitConverter.toUInt32(mappingSignature, dataOffset);
        int lidAndKind = BitConverter.toUInt16(mappingSignature, 4 + dataOffset);
        // Example: a packed word of 0x0007 gives slotIndex 3 (0x0007 >> 1) and kind 1 (0x0007 &
        // 1); 0x0006 gives slotIndex 3 and kind 0.
        this.slotIndex = ((lidAndKind & 0xFFFF) >> 1);
        // Kind is overwritten here, so a property read this way takes its kind from the record,
        // not from its constructor.
        this.kind = ((lidAndKind & 0xFFFF) & 0x1);

        this.propertyType = BitConverter.toUInt16(mappingSignature, 6 + dataOffset);
    }

    /**
     * Replaces only nameId; kind and oom keep their current values. For kind 1, later calls to
     * toBytes and computeKey hash the new name.
     */
    final void setNameId(String value) {
        this.nameId = value;
    }

    /**
     * Derives a 32-bit key. The upper 16 bits are the low 16 bits of BinaryEncoder.encodeLong
     * applied to 0x1000 plus a remainder mod 31, and the lower 16 bits are always 0x102.
     */
    final long computeKey() {
        // For kind 0 the remainder is (nameHash ^ (slotIndex << 1)) % 31. Example: nameHash 0x10
        // and slotIndex 3 give 0x10 ^ 6 = 22, and 22 % 31 = 22, so encodeLong receives 0x1016
        // (4118). With non-negative operands the input stays in 0x1000..0x101E.
        if (this.getKind() == 0) {
            return (com.aspose.email.internal.b.BinaryEncoder.encodeLong(
                    Long.valueOf(0x1000L + ((this.nameHash & 0xFFFFFFFFL) ^ this.slotIndex << 1) % 0x1FL)) & 0xFFFF)
                    << 16 | 0x102;
        }
        // For kind 1 the hash of the name's bytes from TextEncoding replaces nameHash, and the xor
        // operand gets its low bit set: (hash & 0xFFFFFFFF) ^ ((slotIndex << 1) | 1), then % 31.
        // Because & binds tighter than ^, the mask applies to the hash alone.
        return (com.aspose.email.internal.b.BinaryEncoder.encodeLong(
                Long.valueOf(0x1000L + ((ByteArrays.hashBytes(com.aspose.email.internal.ae.TextEncoding.instance().getBytes(this.nameId)) & 0xFFFFFFFFL
                        ^ (this.slotIndex << 1 | 0x1)) % 0x1FL))) & 0xFFFF)
                << 16 | 0x102;
    }

    /**
     * Builds the 8-byte record in the layout parseHeader reads. For kind 1 the first four bytes
     * are recomputed from the hash of nameId rather than taken from nameHash, so a changed name
     * shows up without updating nameHash.
     */
    final byte[] toBytes() {
        byte[] dest = new byte[8];
        ArrayCopy.copy(
                Array.boxing(this.getKind() == 0
                        ? BitConverter.getBytesUInt32(this.nameHash)
                        : BitConverter.getBytesUInt32(ByteArrays.hashBytes(com.aspose.email.internal.ae.TextEncoding.instance().getBytes(this.nameId)))),
                0, Array.boxing(dest), 0, 4);

        // Property type goes to bytes 6-7. The three copies touch disjoint ranges of dest, so
        // their order does not affect the result.
        ArrayCopy.copy(
                Array.boxing(BitConverter.getBytesUInt16(this.propertyType)), 0, Array.boxing(dest), 6, 2);

        // Packs slotIndex << 1 | kind into bytes 4-5, the inverse of parseHeader. For example,
        // slotIndex 3 with kind 1 gives 0x0007.
        ArrayCopy.copy(
                Array.boxing(BitConverter.getBytesUInt16(this.slotIndex << 1 | this.kind)),
                0, Array.boxing(dest), 4, 2);

        return dest;
    }

    /**
     * Same layout as toBytes, but the first four bytes always come from the stored nameHash
     * whatever the kind. A record read by parseHeader is therefore written back with its original
     * hash.
     */
    final byte[] toRawBytes() {
        byte[] dest = new byte[8];
        ArrayCopy.copy(Array.boxing(BitConverter.getBytesUInt32(this.nameHash)), 0, Array.boxing(dest), 0, 4);
        ArrayCopy.copy(
                Array.boxing(BitConverter.getBytesUInt16(this.propertyType)), 0, Array.boxing(dest), 6, 2);
        ArrayCopy.copy(
                Array.boxing(BitConverter.getBytesUInt16(this.slotIndex << 1 | this.kind)),
                0, Array.boxing(dest), 4, 2);

        return dest;
    }

    /**
     * Shared setup for every constructor and copy(). It copies the base property's data, tag and
     * name, stores nameId and the guid, fills oomNames on first use, sets oom, and takes the
     * multi-value entries last. Callers must set kind before calling it.
     */
    final void initialize(Guid2 guid, String nameId, MapiProperty p) {
        // A null p fails here, before any field of this instance is changed.
        NullChecks.requireNonNull(p, StringDecoder.decode(new byte[]{}));
        this.setData(p.getData());
        this.setTag(p.getTag());
        this.setName(p.getName());

        this.nameId = nameId;
        // Moves guid data between the passed guid and this instance's wrapper through
        // Guid2.copyFrom. Every caller in this class passes the result of a copy() call.
        guid.copyFrom(this.guidWrapper);

        // Double-checked test: the unlocked size check skips the lock once the table is filled,
        // and the second check inside the lock stops a thread that waited from filling it again.
        if (oomNames.size() == 0) {
            synchronized (lock) {
                if (oomNames.size() == 0) {
                    initOomNames();
                }
            }
        }

        // For kind 0 the key is IntFormatter.hashOf(nameId, 0x200). When that key is absent, oom
        // is left unchanged, so a new instance keeps null.
        if (this.kind == 0x0) {
            // NamedId is lid
            if (oomNames.containsKey(com.aspose.email.internal.b.IntFormatter.hashOf(this.nameId, 0x200))) {
                String s = oomNames.get_Item(com.aspose.email.internal.b.IntFormatter.hashOf(this.nameId, 0x200));
                // A null stored value becomes the empty string, so oom is not null once a key
                // matches.
                if (s == null) {
                    s = StringHelper.EMPTY;
                }
                this.oom = s;
            }
        } else {
            // NamedId is a string name
            this.oom = StringHelper.EMPTY;
        }

        // Multi-value entries are taken last from the same source property whose data, tag and
        // name were copied above.
        this.setMVEntries(p.getMVEntries());
    }
}
