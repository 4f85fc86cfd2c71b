/*
 * Copies the values of one XML element's children into the owning context, converting each to the
 * form its ContextKeys slot expects. A static initializer fills ten string-to-integer tables once,
 * when the class is initialized. write then walks a fixed sequence of child reads and hands each
 * result to owner.set. Each result is an int, a parsed flag, a table value, a double, a
 * SafeValueReader.readAf result, an entry found by id, or plain text. Before most reads it
 * rewrites the first slot of the caller's prefix array, so that slot tracks the step in progress.
 * The owner and _schema fields used throughout are inherited, not declared here.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.ms.xml.dom.XmlNode;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Holds no instance fields of its own. Every instance shares the static tables below, which are
 * written only in the static block and afterwards only read, through lookupOrDefault calls in
 * write.
 */
class ValueBinder extends AbstractPropertyWriter
{
    /**
     * Eleven entries with values 0 through 10, consulted only for fieldKey51.
     */
    private static IDictionaryBase<String, Integer> categoryIds;

    /**
     * Three entries, added with the values 0, 2 and 1 in that order, consulted only for
     * fieldKey29.
     */
    private static IDictionaryBase<String, Integer> orderIds;

    /**
     * Four entries with values 0 through 3, consulted only for fieldKey20.
     */
    private static IDictionaryBase<String, Integer> kindIds;

    /**
     * Two entries, values 0 and 1. This table is consulted twice in write: for fieldKey36 with
     * fallback 0 and for fieldKey58 with fallback -1, so any change here affects both keys.
     */
    private static IDictionaryBase<String, Integer> flagIds;

    /**
     * Twelve entries with values 0 through 11, consulted only for fieldKey15.
     */
    private static IDictionaryBase<String, Integer> typeIds;

    /**
     * Two entries, values 0 and 1, consulted only for fieldKey57.
     */
    private static IDictionaryBase<String, Integer> defaultIds;

    /**
     * Three entries with values 0 through 2, consulted only for fieldKey28.
     */
    private static IDictionaryBase<String, Integer> modeIds;

    /**
     * Values span 0 through 24, consulted only for fieldKey32.
     */
    private static IDictionaryBase<String, Integer> levelIds;

    /**
     * Seven entries with values 1 through 7, consulted only for fieldKey46, where the fallback
     * passed is 0.
     */
    private static IDictionaryBase<String, Integer> stateIds;

    /**
     * Five entries holding the even values 0, 2, 4, 6 and 8, consulted only for fieldKey33.
     */
    private static IDictionaryBase<String, Integer> parityIds;

    /**
     * Runs once during class initialization, before any instance can call write, so every write
     * sees fully filled tables. Each map is created and filled before the next one starts. Each
     * add pairs its key with an explicit Integer, so what a lookup can return is that stored
     * number, not the position of the add. Every value added across all ten tables is 0 or higher.
     */
    static
    {
        // Each table is a HashIntMap viewed through the IDictionaryBase interface, which is the
        // type lookupOrDefault receives in write.
        defaultIds = new HashIntMap<String, Integer>();
        defaultIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        defaultIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        categoryIds = new HashIntMap<String, Integer>();
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 3));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 4));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 5));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 6));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 7));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 8));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 9));
        categoryIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 10));
        // Numbering here starts at 1 rather than 0. That keeps the 0 passed as fallback at
        // fieldKey46 outside this table's values, so a stored 0 there cannot be one of these
        // entries.
        stateIds = new HashIntMap<String, Integer>();
        stateIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        stateIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        stateIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 3));
        stateIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 4));
        stateIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 5));
        stateIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 6));
        stateIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 7));
        flagIds = new HashIntMap<String, Integer>();
        flagIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        flagIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        typeIds = new HashIntMap<String, Integer>();
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 3));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 4));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 5));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 6));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 7));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 8));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 9));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 10));
        typeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 11));
        kindIds = new HashIntMap<String, Integer>();
        kindIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        kindIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        kindIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        kindIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 3));
        modeIds = new HashIntMap<String, Integer>();
        modeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        modeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        modeIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        orderIds = new HashIntMap<String, Integer>();
        orderIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        // The second key gets 2 and the third gets 1, so the stored numbers do not follow
        // insertion order. Changing either number changes what fieldKey29 can receive.
        orderIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        orderIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        levelIds = new HashIntMap<String, Integer>();
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 1));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 3));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 4));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 5));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 6));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 7));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 8));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 9));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 10));
        levelIds
                .add(ByteUtil.decode(new byte[]{}), Integer
                        .valueOf((int) 11));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 12));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 13));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 14));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 15));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 16));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 17));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 18));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 19));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 20));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 21));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 22));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 23));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 24));
        levelIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 12));
        // Steps of 2 from 0 to 8. No odd number appears among these values, and neither does the
        // -1 fallback passed at fieldKey33.
        parityIds = new HashIntMap<String, Integer>();
        parityIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 0));
        parityIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 2));
        parityIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 4));
        parityIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 6));
        parityIds.add(ByteUtil.decode(new byte[]{}), Integer
                .valueOf((int) 8));
    }

    /**
     * Hands both arguments to AbstractPropertyWriter unchanged. Nothing else is set up here, so
     * anything write needs beyond the static tables comes from the superclass.
     */
    public ValueBinder(ProjectContext project, ErrorHandler handler)
    {
        super(project, handler);
    }

    /**
     * Runs every step in the order written, with no branch or early return, storing one value per
     * step through owner.set. If a parse, lookup or read throws, the steps before it have already
     * stored their values, and nothing in this method touches the later keys. It returns nothing.
     * Its only effects are the owner.set calls and the writes to prefix[0].
     */
    @Override
    public void write(XmlNode node, Object context, String[] prefix)
    {
        // Saved before the first overwrite so the fieldKey2 step can build on the caller's
        // original value rather than on whatever the line below writes.
        String prevPrefix = prefix[0];
        // The caller holds the same array, so this write is visible to it as soon as it happens.
        // prefix must be non-null with at least one slot, or this line throws before any value is
        // stored.
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // parseIntOrDefault receives 0 as its fallback. The later integer steps call parseInt with
        // no fallback argument at all. The resulting int is boxed with Integer.valueOf because
        // owner.set takes it as an object here.
        owner.set(ContextKeys.fieldKey1,
                Integer.valueOf(ValueParser.parseIntOrDefault(ValueParser
                        .findChildText(node, ByteUtil.decode(new byte[]{})), 0)));
        // The only step whose prefix includes the saved caller value: prevPrefix comes first and a
        // second piece is appended. Every other step replaces prefix[0] with a concatenation that
        // leaves the saved value out.
        prefix[0] = StringHelper.concatStrings(new String[]{prevPrefix,
                ByteUtil.decode(new byte[]{})});
        // Stored as whatever findChildText returns, with no conversion. fieldKey64, fieldKey3
        // through fieldKey8, fieldKey18 and fieldKey19 are handled the same way.
        owner.set(ContextKeys.fieldKey2, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey64, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey3, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey4, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey5, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey6, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey7, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey8, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // readAf receives owner, a name, the child text and _schema, and what gets stored is the
        // toValue() of its result. The same call shape repeats for fieldKey11, 13, 14, 23, 24, 53,
        // 54 and 59, each with its own name and child.
        owner.set(ContextKeys.fieldKey9, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}), ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})), _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // parseInt gets the text with no fallback argument, so an empty or non-numeric child is
        // handled however parseInt handles it, not here. fieldKey16, 17, 25, 26 and 27 follow this
        // pattern.
        owner.set(ContextKeys.fieldKey10,
                Integer.valueOf(ValueParser.parseInt(ValueParser.findChildText(
                        node, ByteUtil.decode(new byte[]{})))));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey11, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}), ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})), _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // Flag children go through parseFlag, and copy() is called on its result before it is
        // stored. Most of the remaining steps use this same shape, differing only in child name
        // and key.
        owner.set(ContextKeys.fieldKey12,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey13, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey14, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})), _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // The child text serves as the key into typeIds, with -1 passed as the fallback. Every
        // value in every table is 0 or higher, so a stored -1 at this key, or at any other step
        // that passes -1, cannot be a table value.
        owner.set(ContextKeys.fieldKey15, ValueParser.lookupOrDefault(
                typeIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey16,
                Integer.valueOf(ValueParser.parseInt(ValueParser.findChildText(
                        node, ByteUtil.decode(new byte[]{})))));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey17,
                Integer.valueOf(ValueParser.parseInt(ValueParser.findChildText(
                        node, ByteUtil.decode(new byte[]{})))));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey18, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey19, ValueParser.findChildText(node,
                ByteUtil.decode(new byte[]{})));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // Same lookup shape as fieldKey15, but against kindIds, so a stored value is one of 0 to 3
        // or the -1 fallback.
        owner.set(ContextKeys.fieldKey20, ValueParser.lookupOrDefault(
                kindIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // Unlike the other integer steps, the parsed number itself is not stored. It goes to
        // findById on owner's entries, and the found object is stored. The lookup sees only the
        // entries owner holds when this line runs.
        owner.set(ContextKeys.fieldKey21, owner.getEntries().findById(
                ValueParser.parseInt(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})))));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey23, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey24, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey25,
                Integer.valueOf(ValueParser.parseInt(ValueParser.findChildText(
                        node, ByteUtil.decode(new byte[]{})))));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey26,
                Integer.valueOf(ValueParser.parseInt(ValueParser.findChildText(
                        node, ByteUtil.decode(new byte[]{})))));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey27,
                Integer.valueOf(ValueParser.parseInt(ValueParser.findChildText(
                        node, ByteUtil.decode(new byte[]{})))));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey28, ValueParser.lookupOrDefault(
                modeIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // orderIds can yield 0, 2 or 1 depending on which key matches, or -1 as fallback.
        owner.set(ContextKeys.fieldKey29, ValueParser.lookupOrDefault(
                orderIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // readDouble takes the same owner, name, text and _schema arguments as readAf but yields a
        // primitive double, which Double.valueOf boxes for storage. fieldKey31 repeats this shape.
        owner.set(ContextKeys.fieldKey30, Double
                .valueOf(SafeValueReader.readDouble(owner,
                        ByteUtil.decode(new byte[]{}),
                        ValueParser.findChildText(node,
                                ByteUtil.decode(new byte[]{})),
                        _schema)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey31, Double
                .valueOf(SafeValueReader.readDouble(owner,
                        ByteUtil.decode(new byte[]{}),
                        ValueParser.findChildText(node,
                                ByteUtil.decode(new byte[]{})),
                        _schema)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // levelIds is the largest table, with values from 0 to 24, and -1 is again the fallback
        // here.
        owner.set(ContextKeys.fieldKey32, ValueParser.lookupOrDefault(
                levelIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // A stored value here is one of 0, 2, 4, 6, 8 or the fallback -1.
        owner.set(ContextKeys.fieldKey33, ValueParser.lookupOrDefault(
                parityIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey34,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // This first set is read back twice by the statement that follows and is then replaced, so
        // both statements must stay together and in this order. The replacement keeps the parsed
        // isAssigned state and flips only getValue. For example, an assigned true becomes an
        // assigned false, and an unassigned flag stays unassigned with its value flipped.
        owner.set(ContextKeys.fieldKey35,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        // the stored flag is the inverse of the parsed one
        owner.set(ContextKeys.fieldKey35,
                new BoolFlag(
                        !owner
                                .get(
                                        ContextKeys.fieldKey35)
                                .getValue(),
                        owner
                                .get(
                                        ContextKeys.fieldKey35)
                                .isAssigned()));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // flagIds is consulted here with fallback 0, which is also one of its values, so a stored
        // 0 can come from either a match or the fallback. fieldKey58 uses the same table with -1
        // instead.
        owner.set(ContextKeys.fieldKey36,
                ValueParser.lookupOrDefault(flagIds,
                        ValueParser.findChildText(node,
                                ByteUtil.decode(new byte[]{})),
                        Integer.valueOf((int) 0)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey37,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey38,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey39,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey40,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey41,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey42,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey43,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey44,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey45,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // The 0 fallback lies outside stateIds' values of 1 to 7, so here a 0 and a match stay
        // distinct, unlike the fieldKey36 step.
        owner.set(ContextKeys.fieldKey46,
                ValueParser.lookupOrDefault(stateIds,
                        ValueParser.findChildText(node,
                                ByteUtil.decode(new byte[]{})),
                        Integer.valueOf((int) 0)));
        // The flag steps from here on pair one child name with one key each. A new flag follows
        // the same three parts: reset prefix[0], read the child, then store the parseFlag result
        // after copy().
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey47,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey48,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey49,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey50,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // categoryIds yields 0 through 10 on a match. -1 is the fallback.
        owner.set(ContextKeys.fieldKey51, ValueParser.lookupOrDefault(
                categoryIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey52,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey53, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})), _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey54, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})), _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey55,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey56,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // defaultIds holds only 0 and 1, so a stored value here is 0, 1 or -1.
        owner.set(ContextKeys.fieldKey57, ValueParser.lookupOrDefault(
                defaultIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // Same table as the fieldKey36 step but with fallback -1, so here a fallback is
        // distinguishable from both table values.
        owner.set(ContextKeys.fieldKey58, ValueParser.lookupOrDefault(
                flagIds,
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                Integer.valueOf(-1)));
        prefix[0] = StringHelper.concatStrings(new String[]{});
        // fieldKey61 is written before fieldKey59 and fieldKey60, so the key numbers do not give
        // the order in which children are read or stored.
        owner.set(ContextKeys.fieldKey61,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey59, SafeValueReader.readAf(owner,
                ByteUtil.decode(new byte[]{}),
                ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{})),
                _schema).toValue());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey60,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey62,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        prefix[0] = StringHelper.concatStrings(new String[]{});
        owner.set(ContextKeys.fieldKey63,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        // The last three flag steps do not touch prefix[0]. After write returns normally, the
        // caller's prefix[0] therefore still holds the value set before the fieldKey63 step.
        owner.set(ContextKeys.fieldKey73,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        owner.set(ContextKeys.fieldKey74,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
        owner.set(ContextKeys.fieldKey75,
                ValueParser.parseFlag(ValueParser.findChildText(node,
                        ByteUtil.decode(new byte[]{}))).copy());
    }
}
