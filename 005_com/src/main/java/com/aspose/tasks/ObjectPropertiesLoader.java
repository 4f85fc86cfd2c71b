/*
 * Reads one XML element into a ProjectValueContext: it parses the element's child texts into typed
 * properties and then builds the context's attached collections from selected child nodes. The
 * write method caches the element, the context and the caller's first path entry in instance
 * fields, resolves a task and a resource by the integer ids it reads, and sets each property in a
 * fixed order. It then calls initialize, createElement and addListItems, which all read those
 * cached fields. The static maps translate text codes into small integers for the mode, field,
 * type, flag and kind properties.
 */
package com.aspose.tasks;

import static com.aspose.tasks.EncodedStrings.decode;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.system.xml.XmlElement;
import com.aspose.tasks.private_.ms.system.xml.XmlNode;
import com.aspose.tasks.private_.ms.system.xml.XmlNodeList;
import java.util.Iterator;

/**
 * Every helper reads source, target and name from the fields that write sets, so a loader handles
 * one element at a time and a later write call replaces them. The owner and schema values used
 * throughout are not declared here and are taken from the base class.
 */
class ObjectPropertiesLoader extends AbstractPropertyWriter {
    /**
     * Text-to-integer map for the type property, filled with the values 0 to 8 in the static
     * block; write looks up a child's text here with -1 as the fallback argument.
     */
    private static final IDictionaryBase<String, Integer> typeIds = new HashIntMap<String, Integer>();
    /**
     * Like typeIds, these maps are assigned only in the static block at the end of the class, so
     * they are fully populated before any instance exists.
     */
    private static final IDictionaryBase<String, Integer> flagIds;
    private static final IDictionaryBase<String, Integer> modeIds;
    private static final IDictionaryBase<String, Integer> fieldIds;
    private static final IDictionaryBase<String, Integer> kindIds;

    /**
     * The element passed to the latest write call; createElement, addReference, addListItems and
     * collectSettings select or walk its children.
     */
    private XmlElement source;
    /**
     * The context that receives every parsed property and the peer, listener and result
     * collections.
     */
    private com.aspose.tasks.ProjectValueContext target;
    /**
     * The first path entry as the caller passed it, captured before write overwrites path[0]; the
     * helpers restore path[0] to it before collecting child nodes.
     */
    private String name;

    /**
     * Holds no state of its own; the project and error handler go to the base class, and write
     * supplies all per-element data.
     */
    public ObjectPropertiesLoader(ProjectData project, ErrorHandler errorHandler) {
        super(project, errorHandler);
    }

    /**
     * Takes the element, a state object that must be a ProjectValueContext (any other type fails
     * the cast with ClassCastException), and a path array whose slot 0 is both read and
     * overwritten.
     */
    @Override
    public void write(XmlElement value, Object state, String[] path) {
        source = value;
        target = (com.aspose.tasks.ProjectValueContext)state;
        // Read before the first reassignment below; otherwise the caller's entry would be lost and
        // the helpers could not restore it.
        name = path[0];
        // path[0] is rewritten before each child is read, so the caller sees only the value from
        // the last step, and the helpers later reset it to name.
        path[0] = StringHelper.join(new String[] {});
        // The child text is parsed as an int and used as a task id below; the second id is parsed
        // the same way for the resource lookup.
        int internalId = ValueParser.parseInt(ValueParser.findChildText(value,
                decode(new byte[] {})));
        path[0] = StringHelper.join(new String[] {});
        int internalId2 = ValueParser.parseInt(ValueParser.findChildText(value,
                decode(new byte[] {})));

        // The task is searched only among the root task's child collection, by the first parsed
        // id; the resource comes from the owner's list by the second id.
        ProjectTask task = owner.getRootTask().getChildTasks().getById(internalId);
        ResourceData resource = owner.getTaskList().getById(internalId2);

        // Task and resource are stored before the scalar values, so they are already on the
        // context when the later reads run.
        target.setProperty(TypeTokens.task, task);
        target.setProperty(TypeTokens.resource, resource);
        // Unlike most steps, this one joins the cached name with a second piece, so the path
        // reflects the element's own name here.
        path[0] = StringHelper.join(new String[] { name, decode(new byte[] {}) });
        // The id property set here is the one addListItems later reads back through fetchProperty,
        // so it must be set before addListItems runs.
        target.setProperty(TypeTokens.id,
                ValueParser.parseInt(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});

        target.setProperty(TypeTokens.integerValue,
                ValueParser.parseInt(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        // parseRangeOrDefault yields a wrapper whose getValue result is stored; the same pattern
        // repeats for every range property below.
        target.setProperty(TypeTokens.firstRange, ValueParser.parseRangeOrDefault(
                ValueParser.findChildText(value,
                        decode(new byte[] {}))).getValue());
        path[0] = StringHelper.join(new String[] {});
        // readSpan receives the context, a key, the child text and the schema, and the toValue
        // result is stored rather than the span object itself.
        target.setProperty(
                TypeTokens.firstSpan,
                SafeValueReader.readSpan(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema).toValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.secondRange, ValueParser.parseRangeOrDefault(
                ValueParser.findChildText(value,
                        decode(new byte[] {}))).getValue());
        path[0] = StringHelper.join(new String[] {});
        // Dates follow three steps: readDate parses the text against the schema, the owner's
        // convertDate transforms the result, and copy() produces the object that is stored. The
        // same pattern repeats for every date property below.
        target.setProperty(
                TypeTokens.firstDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.secondSpan,
                SafeValueReader.readSpan(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema).toValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.secondDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        // Ratios are stored as fractions of one: a stored 50 is read as 50.0 and becomes 0.5; a
        // stored 100 becomes 1.0.
        target.setProperty(
                TypeTokens.firstRatio,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema) / 100.0);
        path[0] = StringHelper.join(new String[] {});
        // The boolean is parsed directly from the child text, without going through
        // SafeValueReader or the schema.
        target.setProperty(TypeTokens.firstFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.thirdRange, ValueParser.parseRangeOrDefault(
                ValueParser.findChildText(value,
                        decode(new byte[] {}))).getValue());
        path[0] = StringHelper.join(new String[] {});
        // The text is looked up in modeIds with -1 as the fallback argument, so the value lands in
        // the range 0 to 4 or is -1.
        target.setProperty(
                TypeTokens.mode,
                ValueParser
                        .lookupOrDefault(modeIds, ValueParser
                                .findChildText(
                                        value,
                                        decode(new byte[] {})), -1));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.secondRatio,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema) / 100.0);
        path[0] = StringHelper.join(new String[] { name,
                decode(new byte[] {}) });

        // Read after path[0] is again joined with the cached name, and divided by 100 like the
        // other ratios.
        target.setProperty(
                TypeTokens.thirdRatio,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema) / 100.0);
        path[0] = StringHelper.join(new String[] {});
        // The child text is parsed as an int and turned into a time value through the owner, and
        // the copy() result is stored; fourthTime and fifthTime follow the same pattern.
        target.setProperty(TypeTokens.firstTime,
                DateTimeValue.fromInt(owner, ValueParser.parseInt(ValueParser
                        .findChildText(value,
                                decode(new byte[] {})))).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.thirdSpan,
                SafeValueReader.readSpan(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema).toValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.secondTime,
                DateTimeValue.fromInt(owner, ValueParser.parseInt(ValueParser
                        .findChildText(value,
                                decode(new byte[] {})))).copy());
        path[0] = StringHelper.join(new String[] {});
        // Text properties store the child's text as returned, with no parsing or lookup.
        target.setProperty(TypeTokens.firstText,
                ValueParser.findChildText(value, decode(new byte[] {})));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.secondText,
                ValueParser.findChildText(value, decode(new byte[] {})));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.thirdText,
                ValueParser.findChildText(value, decode(new byte[] {})));
        path[0] = StringHelper.join(new String[] {});
        // Unlike the other time properties, this one starts from a double read through
        // SafeValueReader and goes through DateTimeValue.fromDouble.
        target.setProperty(
                TypeTokens.thirdTime,
                DateTimeValue.fromDouble(owner, SafeValueReader
                        .readDouble(target, decode(new byte[] {}), ValueParser
                                .findChildText(value,
                                        decode(new byte[] {})), schema)).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.secondFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.thirdFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.fourthTime,
                DateTimeValue.fromInt(owner, ValueParser.parseInt(ValueParser
                        .findChildText(value,
                                decode(new byte[] {})))).copy());
        path[0] = StringHelper.join(new String[] {});
        // Looked up in fieldIds with -1 as the fallback, so the stored value is between 0 and 24
        // or is -1.
        target.setProperty(
                TypeTokens.field,
                ValueParser.lookupOrDefault(
                        fieldIds,
                        ValueParser.findChildText(value,
                                decode(new byte[] {})), -1));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fourthFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.fifthFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.fourthText,
                ValueParser.findChildText(value, decode(new byte[] {})));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.sixthFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.fourthRange, ValueParser.parseRangeOrDefault(
                ValueParser.findChildText(value,
                        decode(new byte[] {}))).getValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.thirdDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        // Number properties keep the double that readDouble returns and are not divided by 100 the
        // way the ratios are.
        target.setProperty(
                TypeTokens.firstNumber,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fourthDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fifthRange,
                ValueParser.parseRangeOrDefault(
                        ValueParser.findChildText(value, decode(new byte[] {}))).getValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.sixthRange,
                ValueParser.parseRangeOrDefault(
                        ValueParser.findChildText(value, decode(new byte[] {}))).getValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fifthDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.sixthDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.seventhFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fourthSpan,
                SafeValueReader.readSpan(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema).toValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fifthSpan,
                SafeValueReader.readSpan(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema).toValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.sixthSpan,
                SafeValueReader.readSpan(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema).toValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.fifthTime,
                DateTimeValue.fromInt(owner, ValueParser.parseInt(ValueParser
                        .findChildText(value,
                                decode(new byte[] {})))).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.eighthFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] { name,
                decode(new byte[] {}) });
        // path[0] is joined with the cached name again before this read, as it is for thirdRatio
        // and fourthNumber.
        target.setProperty(
                TypeTokens.secondNumber,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.thirdNumber,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.ninthFlag,
                ValueParser.parseBoolean(ValueParser.findChildText(value,
                        decode(new byte[] {}))));
        path[0] = StringHelper.join(new String[] { name,
                decode(new byte[] {}) });

        target.setProperty(
                TypeTokens.fourthNumber,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.seventhDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        // Same lookup pattern as mode and field, using typeIds, whose values run from 0 to 8.
        target.setProperty(
                TypeTokens.type,
                ValueParser.lookupOrDefault(
                        typeIds,
                        ValueParser.findChildText(value,
                                decode(new byte[] {})), -1));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fourthRatio,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema) / 100.0);
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.fifthRatio,
                SafeValueReader.readDouble(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema) / 100.0);
        path[0] = StringHelper.join(new String[] {});
        // flagIds holds just two codes, so the result is 0, 1 or the fallback -1.
        target.setProperty(
                TypeTokens.flag,
                ValueParser.lookupOrDefault(
                        flagIds,
                        ValueParser.findChildText(value, decode(new byte[] {})), -1));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.eighthDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser
                                        .findChildText(
                                                value,
                                                decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.ninthDate,
                owner.convertDate(SafeValueReader.readDate(
                        target,
                        decode(new byte[] {}),
                        ValueParser
                                .findChildText(value,
                                        decode(new byte[] {})), schema).getValue())
                        .copy());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.seventhSpan,
                SafeValueReader.readSpan(target, decode(new byte[] {}),
                        ValueParser.findChildText(value, decode(new byte[] {})), schema).toValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.fifthText,
                ValueParser.findChildText(value, decode(new byte[] {})));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(TypeTokens.sixthText,
                ValueParser.findChildText(value, decode(new byte[] {})));
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.seventhRange,
                ValueParser.parseRangeOrDefault(
                        ValueParser.findChildText(value, decode(new byte[] {}))).getValue());
        path[0] = StringHelper.join(new String[] {});
        target.setProperty(
                TypeTokens.tenthDate,
                owner.convertDate(SafeValueReader
                        .readDate(
                                target,
                                decode(new byte[] {}),
                                ValueParser.findChildText(
                                        value,
                                        decode(new byte[] {})),
                                schema).getValue()).copy());
        path[0] = StringHelper.join(new String[] {});
        // This is the only lookup that passes 0 rather than -1 as the fallback, so an unmatched
        // text stores the same value as the first kind code.
        target.setProperty(
                TypeTokens.kind,
                ValueParser.lookupOrDefault(
                        kindIds,
                        ValueParser.findChildText(value,
                                decode(new byte[] {})), 0));
        // The order matters: initialize creates the listener list that collectSettings and
        // resolveLookups fill, and addListItems reads the id property set above.
        initialize(path);
        createElement(path);
        addListItems(path);
    }

    /**
     * Collects the selected child nodes into AssignmentBuilder items through an ItemWriter and the
     * builder factory, wraps them in a PeerList owned by target, and links each item back to
     * target.
     */
    private void createElement(String[] path) {
        XmlNodeList container;

        // Resets path[0] from the value left by the property reads to the cached name before it is
        // handed to collectNodes.
        path[0] = name;
        container = source.selectNodes(decode(new byte[] {}));
        // The path array is passed both as its first entry and as the array itself, so
        // collectNodes can see the entry and also update it.
        target.setPeers(new PeerList(target, ValueParser.collectNodes(
                container, new ItemWriter(owner, schema),
                new AssignmentBuilder.Factory(), path[0], decode(new byte[] {}), path)));

        // The loop walks the list just stored on target, so the parent link is set on the same
        // items that target now holds.
        for (AssignmentBuilder i : target.getPeers()) {
            i.setParent(target);
        }
    }

    /**
     * Installs a RecordList of CellEntry objects, read from the selected child nodes with a
     * ValueTypeReader, as the context's listener; collectSettings and resolveLookups both use this
     * list.
     */
    private void addReference(String name) {
        XmlNodeList container;
        container = source.selectNodes(decode(new byte[] {}));
        // A local one-slot array, so the collection step works on its own path entry and does not
        // touch the caller's array.
        String[] path = { name };
        target.setListener(new RecordList(ValueParser.collectNodesOf(CellEntry.class,
                container, new ValueTypeReader(owner, schema),
                path[0], decode(new byte[] {}),
                path), target));
        // Reads back the path entry after collection; the value is kept only in this local
        // variable.
        String resolvedPath = path[0];
    }

    /**
     * Runs the listener setup in its required order: create the list, add entries from numerically
     * named child elements and sort them, then attach references to those entries.
     */
    private void initialize(String[] path) {
        path[0] = name;
        // path[0] is set to name just before this call, so addReference receives the cached name.
        addReference(path[0]);
        collectSettings();
        resolveLookups();
    }

    /**
     * Adds an entry for each direct child element whose name parses as an integer code known to
     * CodeTable, then sorts the whole list once at the end.
     */
    private void collectSettings() {
        // Walks getChildNodes rather than a selection, so every kind of direct child is visited
        // and non-elements are filtered out below.
        for (XmlNode i : (Iterable<XmlNode>) source.getChildNodes()) {
            // Children that are not XmlElement instances, such as text nodes, are skipped before
            // any parsing.
            if (!NumericConverter.ArrayConverter.isInstance(i, XmlElement.class))
                continue;

            // Single-element array that tryParse fills with the parsed number; it starts at 0 for
            // each child.
            int[] id = {0};
            // 515: number style used to parse the element name as a code
            boolean parsed = IntParser.tryParse(
                    i.getName(), 515, Culture.getInvariantCulture(), id);
            // Both checks must pass: a name that does not parse is skipped, and so is a parsed
            // code for which CodeTable.mapForward returns 0.
            if (parsed
                    && CodeTable.getInstance().mapForward(id[0]) != 0) {
                // For a child whose name parses to 12 and maps to a non-zero value, the entry gets
                // the name IntParser.format(12) and the child's inner text as its value.
                CellEntry cv = new CellEntry();
                cv.setName(IntParser.format(id[0]));
                cv.setValue(i.getInnerText());
                target.getListener().addItem(cv);
            }
        }
        // Sorted once, after all entries are added, so sortItems runs a single time however many
        // children match.
        target.getListener().sortItems();
    }

    /**
     * Builds the result collection from the selected child nodes, read as CustomFieldValue items
     * by a UnitValueWriter, and tags it with the id property that write set.
     */
    private void addListItems(String[] path) {
        path[0] = name;
        XmlNodeList container;
        container = source.selectNodes(decode(new byte[] {}));
        // fetchProperty(TypeTokens.id).intValue() reads the id stored earlier in write; if write
        // had not set it first, there would be no id to pass to the collection.
        target.setResult(new CustomFieldValueCollection(target
                .fetchProperty(TypeTokens.id).intValue(), ValueParser.collectNodesOf(CustomFieldValue.class,
                container, new UnitValueWriter(owner, schema),
                path[0], decode(new byte[] {}), path)));
    }

    /**
     * Points each listener entry at the matching paginator item by mapping the entry's name back
     * to a code through CodeTable.
     */
    private void resolveLookups() {
        // When the paginator or the listener is empty, the method returns without doing anything,
        // so no entry gets a reference.
        if (owner.getPaginator().size() > 0
                && target.getListener().size() > 0) {
            for (Iterator<CellEntry> ie = target.getListener().iterator(); ie
                    .hasNext();) {
                CellEntry cv = ie.next();
                // Takes the name that collectSettings produced with IntParser.format and maps it
                // back to a code; 0 means there is no match.
                int id = CodeTable.getInstance().mapForwardFromName(cv.getName());
                // Entries whose name maps to 0 are left as they are, and a non-zero code is looked
                // up by id in the paginator.
                if (id != 0) {
                    cv.setReference(owner.getPaginator().getById(id));
                }
            }
        }
    }

    static {
        // Fills typeIds with nine codes for the values 0 to 8; the codes come from decoding
        // embedded byte arrays.
        typeIds.add(decode(new byte[] {}), 0);
        typeIds.add(decode(new byte[] {}), 1);
        typeIds.add(decode(new byte[] {}), 2);
        typeIds.add(decode(new byte[] {}), 3);
        typeIds.add(decode(new byte[] {}), 4);
        typeIds.add(decode(new byte[] {}), 5);
        typeIds.add(decode(new byte[] {}), 6);
        typeIds.add(decode(new byte[] {}), 7);
        typeIds.add(decode(new byte[] {}), 8);
        // The remaining maps are created here rather than at their declarations, so each is built
        // and filled in the same place.
        flagIds = new HashIntMap<String, Integer>();
        flagIds.add(decode(new byte[] {}), 0);
        flagIds.add(decode(new byte[] {}), 1);
        // fieldIds receives 26 add calls, covering the values 0 to 24.
        fieldIds = new HashIntMap<String, Integer>();
        fieldIds.add(decode(new byte[] {}), 0);
        fieldIds.add(decode(new byte[] {}), 1);
        fieldIds.add(decode(new byte[] {}), 2);
        fieldIds.add(decode(new byte[] {}), 3);
        fieldIds.add(decode(new byte[] {}), 4);
        fieldIds.add(decode(new byte[] {}), 5);
        fieldIds.add(decode(new byte[] {}), 6);
        fieldIds.add(decode(new byte[] {}), 7);
        fieldIds.add(decode(new byte[] {}), 8);
        fieldIds.add(decode(new byte[] {}), 9);
        fieldIds.add(decode(new byte[] {}), 10);
        fieldIds.add(decode(new byte[] {}), 11);
        fieldIds.add(decode(new byte[] {}), 12);
        fieldIds.add(decode(new byte[] {}), 13);
        fieldIds.add(decode(new byte[] {}), 14);
        fieldIds.add(decode(new byte[] {}), 15);
        fieldIds.add(decode(new byte[] {}), 16);
        fieldIds.add(decode(new byte[] {}), 17);
        fieldIds.add(decode(new byte[] {}), 18);
        fieldIds.add(decode(new byte[] {}), 19);
        fieldIds.add(decode(new byte[] {}), 20);
        fieldIds.add(decode(new byte[] {}), 21);
        fieldIds.add(decode(new byte[] {}), 22);
        fieldIds.add(decode(new byte[] {}), 23);
        fieldIds.add(decode(new byte[] {}), 24);
        fieldIds.add(decode(new byte[] {}), 12);
        // modeIds maps five codes to the values 0 to 4.
        modeIds = new HashIntMap<String, Integer>();
        modeIds.add(decode(new byte[] {}), 0);
        modeIds.add(decode(new byte[] {}), 1);
        modeIds.add(decode(new byte[] {}), 2);
        modeIds.add(decode(new byte[] {}), 3);
        modeIds.add(decode(new byte[] {}), 4);
        // kindIds maps eight codes to the values 0 to 7.
        kindIds = new HashIntMap<String, Integer>();
        kindIds.add(decode(new byte[] {}), 0);
        kindIds.add(decode(new byte[] {}), 1);
        kindIds.add(decode(new byte[] {}), 2);
        kindIds.add(decode(new byte[] {}), 3);
        kindIds.add(decode(new byte[] {}), 4);
        kindIds.add(decode(new byte[] {}), 5);
        kindIds.add(decode(new byte[] {}), 6);
        kindIds.add(decode(new byte[] {}), 7);
    }
}
