/*
 * Reads one task record from a DataSource and fills a ProjectTask with it. write keeps the source,
 * the target and the base label from buffer[0] in fields. It then reads each value by its child
 * label, converts it to an integer, a flag, a map code, a fraction, a date value or a
 * schema-driven value, and stores it under a TaskKeys constant. Next it builds the task's child
 * nodes and calls resolveValues, addNested and addSecondary, which use those fields to attach cell
 * entries, custom field values and link settings. Four static label-to-code maps turn enumerated
 * text into integers.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.FormatException2;
import com.aspose.tasks.private_.ms.system.nodes.DataSource;
import com.aspose.tasks.private_.ms.system.nodes.TextSection;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Turns a DataSource into ProjectTask properties. The owner and schema fields used throughout come
 * from AbstractPropertyWriter, and only the fields declared here are filled per call.
 */
class ExportHandler extends AbstractPropertyWriter {

    /**
     * Built once when the class loads and shared by every instance. It turns a text label into an
     * integer code and feeds intCode71 in write; its builder makes eight put calls with codes 0 to
     * 7.
     */
    private static IDictionaryBase<String, Integer> typeMap = buildTypeMap();
    /**
     * Shared label-to-code table read only for intCode50. Its builder makes three put calls with
     * codes 0 to 2.
     */
    private static IDictionaryBase<String, Integer> kindMap = buildKindMap();
    /**
     * The largest shared table. write uses it for both intCode16 and intCode78, and other code in
     * the package can reach it through getStatusMap.
     */
    private static IDictionaryBase<String, Integer> statusMap = buildStatusMap();
    /**
     * Shared label-to-code table read only for intCode3. Its builder makes three put calls with
     * codes 0 to 2.
     */
    private static IDictionaryBase<String, Integer> flagMap = buildFlagMap();
    /**
     * The source handed to the latest write call. The three follow-up steps read their sections
     * from it, so they depend on write having set it first.
     */
    private DataSource dataSource;
    /**
     * The target of the latest write call, cast to ProjectTask. Every setProperty call writes to
     * it, and the follow-up steps attach their lists to it.
     */
    private ProjectTask resultSink;
    /**
     * The value that buffer[0] held when write was entered. It is used as a prefix for some labels
     * and is put back into buffer[0] by addNested and addSecondary. Since this field and the two
     * above are per-call state kept on the instance, one instance should run one write at a time.
     */
    private String baseName;

    /**
     * Hands both arguments to the superclass and sets up no state of its own. The per-call fields
     * stay null until write runs.
     */
    public ExportHandler(Project project, ErrorHandler errorHandler) {
        super(project, errorHandler);
    }

    /**
     * Returns the shared static map itself rather than a new map, so any change made through the
     * result is seen by every ExportHandler.
     */
    static IDictionaryBase<String, Integer> getStatusMap() {
        return statusMap;
    }

    /**
     * Fills a HashIntMap with eight label-to-code pairs for codes 0 to 7. The map is raw-typed
     * here and returned as the generic interface type.
     */
    private static IDictionaryBase<String, Integer> buildTypeMap() {
        IDictionaryBase map = new HashIntMap<>();
        map.put(StringDecoder.decode(new byte[]{}), 0);
        map.put(StringDecoder.decode(new byte[]{}), 1);
        map.put(StringDecoder.decode(new byte[]{}), 2);
        map.put(StringDecoder.decode(new byte[]{}), 3);
        map.put(StringDecoder.decode(new byte[]{}), 4);
        map.put(StringDecoder.decode(new byte[]{}), 5);
        map.put(StringDecoder.decode(new byte[]{}), 6);
        map.put(StringDecoder.decode(new byte[]{}), 7);
        return map;
    }

    /**
     * Fills the kind table with three puts, codes 0 to 2, in the same way as buildTypeMap.
     */
    private static IDictionaryBase<String, Integer> buildKindMap() {
        IDictionaryBase map = new HashIntMap<>();
        map.put(StringDecoder.decode(new byte[]{}), 0);
        map.put(StringDecoder.decode(new byte[]{}), 1);
        map.put(StringDecoder.decode(new byte[]{}), 2);
        return map;
    }

    /**
     * Makes twenty-six put calls: codes 0 through 24 in order, then a last put that again stores
     * code 12. That means two labels can resolve to code 12.
     */
    private static IDictionaryBase<String, Integer> buildStatusMap() {
        IDictionaryBase map = new HashIntMap<>();
        map.put(StringDecoder.decode(new byte[]{}), 0);
        map.put(StringDecoder.decode(new byte[]{}), 1);
        map.put(StringDecoder.decode(new byte[]{}), 2);
        map.put(StringDecoder.decode(new byte[]{}), 3);
        map.put(StringDecoder.decode(new byte[]{}), 4);
        map.put(StringDecoder.decode(new byte[]{}), 5);
        map.put(StringDecoder.decode(new byte[]{}), 6);
        map.put(StringDecoder.decode(new byte[]{}), 7);
        map.put(StringDecoder.decode(new byte[]{}), 8);
        map.put(StringDecoder.decode(new byte[]{}), 9);
        map.put(StringDecoder.decode(new byte[]{}), 10);
        map.put(StringDecoder.decode(new byte[]{}), 11);
        map.put(StringDecoder.decode(new byte[]{}), 12);
        map.put(StringDecoder.decode(new byte[]{}), 13);
        map.put(StringDecoder.decode(new byte[]{}), 14);
        map.put(StringDecoder.decode(new byte[]{}), 15);
        map.put(StringDecoder.decode(new byte[]{}), 16);
        map.put(StringDecoder.decode(new byte[]{}), 17);
        map.put(StringDecoder.decode(new byte[]{}), 18);
        map.put(StringDecoder.decode(new byte[]{}), 19);
        map.put(StringDecoder.decode(new byte[]{}), 20);
        map.put(StringDecoder.decode(new byte[]{}), 21);
        map.put(StringDecoder.decode(new byte[]{}), 22);
        map.put(StringDecoder.decode(new byte[]{}), 23);
        map.put(StringDecoder.decode(new byte[]{}), 24);
        map.put(StringDecoder.decode(new byte[]{}), 12);
        return map;
    }

    /**
     * Fills the flag table with three puts, codes 0 to 2.
     */
    private static IDictionaryBase<String, Integer> buildFlagMap() {
        IDictionaryBase map = new HashIntMap<>();
        map.put(StringDecoder.decode(new byte[]{}), 0);
        map.put(StringDecoder.decode(new byte[]{}), 1);
        map.put(StringDecoder.decode(new byte[]{}), 2);
        return map;
    }

    /**
     * Fills target from dataSource with a fixed series of reads. Each step first assigns buffer[0]
     * and then reads one child's text with ValueParser.findChildText. target must be a
     * ProjectTask, or the cast throws ClassCastException before any property is set. Because
     * buffer is the caller's array, every assignment to buffer[0] stays visible to the caller
     * after the method returns.
     */
    @Override
    public void write(DataSource dataSource, Object target, String[] buffer) {
        // Keeps the caller's incoming label before buffer[0] is overwritten by the first step.
        // Labels such as the ones on the next few lines are built by putting baseName in front of
        // a suffix.
        baseName = buffer[0];
        resultSink = (ProjectTask) target;
        this.dataSource = dataSource;
        // Attaches the task to the inherited owner before any property is set. Later conversions
        // such as owner.convertBack and DateTimeValue.fromInt also take owner as an argument.
        resultSink.setProject(owner);
        buffer[0] = StringHelper.concatStrings(new String[]{baseName, StringDecoder.decode(new byte[]{})});
        // intCode0 is set first. addNested reads it back with intValue when it builds the custom
        // field collection, so it must stay set before that step runs.
        resultSink.setProperty(TaskKeys.intCode0, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{baseName, StringDecoder.decode(new byte[]{})});
        resultSink.setProperty(TaskKeys.intCode1, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Text read with findChildText and stored under a stringCode key goes into the property as
        // is, with no parsing.
        resultSink.setProperty(TaskKeys.stringCode2, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Flag properties run the text through parseFlag and store the result of getFlag. The same
        // pattern is repeated for every objectCode key that uses parseFlag below.
        resultSink.setProperty(TaskKeys.objectCode99, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Looks the text up in flagMap and passes -1 as the fallback, so text that is not in the
        // table gives -1 instead of a code from 0 to 2.
        resultSink.setProperty(TaskKeys.intCode3, (Integer) ValueParser.lookupOrDefault(flagMap, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), -1));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode4, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Schema-driven read: SafeValueReader.readValue gets the task, a label, the raw text and
        // the inherited schema, and toValue gives the value to store. Many objectCode properties
        // below use this same call.
        resultSink.setProperty(TaskKeys.objectCode5, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode6, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        // One of the few steps where buffer[0] is built from baseName plus a suffix instead of
        // from an empty part list.
        buffer[0] = StringHelper.concatStrings(new String[]{baseName, StringDecoder.decode(new byte[]{})});
        resultSink.setProperty(TaskKeys.stringCode7, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode8, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode9, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // intCode10 and intCode11 use plain parseInt, unlike intCode47 and intCode48 near the end,
        // which pass an explicit fallback of 0.
        resultSink.setProperty(TaskKeys.intCode10, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode11, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode12, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode13, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // intCode16 has to be set here, before the next step. That step reads it back with
        // getProperty to pick the format for objectCode14, so moving this line after it would hand
        // convertWithFormat whatever value the key held before.
        resultSink.setProperty(TaskKeys.intCode16, (Integer) ValueParser.lookupOrDefault(statusMap, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), -1));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // readHolder gives a holder whose getTarget is passed to owner.convertWithFormat together
        // with the status code just stored. The result of copy is what the property keeps.
        resultSink.setProperty(TaskKeys.objectCode14, owner.convertWithFormat(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget(), resultSink.getProperty(TaskKeys.intCode16)).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Same holder path as above, but through owner.convertBack and without a format code.
        resultSink.setProperty(TaskKeys.objectCode17, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode18, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode19, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode20, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode21, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode22, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode23, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode24, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode25, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode26, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode28, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode31, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode34, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode37, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode38, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode39, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode40, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Takes a date-like value from an integer: parseInt turns the text into a number, and
        // DateTimeValue.fromInt turns that number into a value tied to owner.
        resultSink.setProperty(TaskKeys.objectCode41, DateTimeValue.fromInt(owner, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})))).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode42, DateTimeValue.fromInt(owner, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})))).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // The date variant fed by a double. SafeValueReader.readDouble parses the text with the
        // schema, and DateTimeValue.fromDouble builds the value.
        resultSink.setProperty(TaskKeys.objectCode43, DateTimeValue.fromDouble(owner, SafeValueReader.readDouble(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema)).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode45, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode46, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Divides the number read by 100.0 to store a fraction, so a source value of 75 becomes
        // 0.75 and 150 becomes 1.5. The same scaling is used for doubleCode69, doubleCode70,
        // doubleCode87 and doubleCode88.
        resultSink.setProperty(TaskKeys.doubleCode49, SafeValueReader.readDouble(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema) / 100.0);
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Uses kindMap with -1 as the fallback for unknown text, in the same way as the flagMap
        // lookup.
        resultSink.setProperty(TaskKeys.intCode50, (Integer) ValueParser.lookupOrDefault(kindMap, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), -1));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode51, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode52, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // parseRangeOrDefault reads the text and getValue gives the value to store. The method
        // name suggests a fallback for unusable text, which is presumably why no exception
        // handling surrounds these calls.
        resultSink.setProperty(TaskKeys.objectCode53, ValueParser.parseRangeOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode54, ValueParser.parseRangeOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // TaskKeys order here does not follow the numbering: objectCode62 comes before 55 and
        // objectCode68 before 67. Only the order of intCode16 before objectCode14 and of intCode78
        // before objectCode77 matters for the values stored.
        resultSink.setProperty(TaskKeys.objectCode62, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode55, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode56, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Uses owner.convert where nearby steps use owner.convertBack; both take the holder's
        // target and store the result of copy.
        resultSink.setProperty(TaskKeys.objectCode57, owner.convert(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode58, ValueParser.parseRangeOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode59, ValueParser.parseRangeOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode60, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode61, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode63, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode64, owner.convert(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode65, ValueParser.parseRangeOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode66, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode68, ValueParser.parseRangeOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode67, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.doubleCode69, SafeValueReader.readDouble(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema) / 100.0);
        // Another baseName-prefixed step, before the second of the three percent reads that sit
        // next to each other.
        buffer[0] = StringHelper.concatStrings(new String[]{baseName, StringDecoder.decode(new byte[]{})});
        resultSink.setProperty(TaskKeys.doubleCode70, SafeValueReader.readDouble(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema) / 100.0);
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // typeMap lookup with -1 as the fallback, giving a code from 0 to 7 or -1.
        resultSink.setProperty(TaskKeys.intCode71, (Integer) ValueParser.lookupOrDefault(typeMap, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), -1));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Uses the parsed integer as an index into owner.getIndexer() and stores whatever byIndex
        // returns, with no copy call, unlike the other owner conversions.
        resultSink.setProperty(TaskKeys.objectCode72, owner.getIndexer().byIndex(ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode73, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode74, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode75, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode76, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // intCode78 has to be set before the next step, which reads it back and passes it to
        // DateTimeValue.fromIntWithFormat.
        resultSink.setProperty(TaskKeys.intCode78, (Integer) ValueParser.lookupOrDefault(statusMap, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), -1));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // The parsed integer and the status code just stored together decide the date value kept
        // for objectCode77.
        resultSink.setProperty(TaskKeys.objectCode77, DateTimeValue.fromIntWithFormat(owner, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))), resultSink.getProperty(TaskKeys.intCode78)).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode79, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode80, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode81, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode82, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode83, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode84, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode102, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode85, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode86, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.doubleCode87, SafeValueReader.readDouble(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema) / 100.0);
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.doubleCode88, SafeValueReader.readDouble(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema) / 100.0);
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode89, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode90, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode91, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode92, owner.convertBack(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode93, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode95, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode96, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode97, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode98, ValueParser.parseInt(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode104, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode105, SafeValueReader.readValue(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).toValue());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode106, owner.convert(SafeValueReader.readHolder(resultSink, StringDecoder.decode(new byte[]{}), ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), schema).getTarget()).copy());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.objectCode109, ValueParser.parseFlag(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{}))).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Unlike the plain parseInt steps, this passes 0 as the fallback, and intCode48 on the
        // next step does the same.
        resultSink.setProperty(TaskKeys.intCode47, ValueParser.parseIntOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), 0));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.intCode48, ValueParser.parseIntOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), 0));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // The one flag read that passes a fallback, true, to parseFlagOrDefault.
        resultSink.setProperty(TaskKeys.objectCode111, ValueParser.parseFlagOrDefault(ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})), true).getFlag());
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode112, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        resultSink.setProperty(TaskKeys.stringCode113, ValueParser.findChildText(dataSource, StringDecoder.decode(new byte[]{})));
        // The child-node section is taken from the same source after all scalar properties have
        // been set.
        TextSection section = dataSource.getSection(StringDecoder.decode(new byte[]{}));
        // Takes owner, the target task and schema, and is passed to collectNodes to handle each
        // node of the section.
        ObjectFieldWriter fieldWriter = new ObjectFieldWriter(owner, resultSink, schema);
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // Builds the task's child list from the section. collectNodes receives buffer[0] as its
        // starting label and also the buffer array itself, so it can change the value the caller
        // sees.
        resultSink.setChildren(new NodeList2(resultSink, ValueParser.collectNodes(section, fieldWriter, new Node2.NodeFactory(), buffer[0], StringDecoder.decode(new byte[]{}), buffer)));
        // The three follow-up steps use the dataSource, resultSink and baseName fields set at the
        // top of write. addNested relies on intCode0, which was stored at the start.
        resolveValues(buffer);
        addNested(buffer);
        addSecondary(buffer);
    }

    /**
     * Attaches the cell entries read from the source to the task. It then links each entry to a
     * cell of the owner by name and rewrites the value of any entry whose linked cell has index 1.
     */
    private void resolveValues(String[] buffer) {
        buffer[0] = StringHelper.concatStrings(new String[]{});
        TextSection section = dataSource.getSection(StringDecoder.decode(new byte[]{}));
        // collectNodesOf reads CellEntry objects from the section with a ValueTypeReader, and the
        // list is wrapped in a RecordList owned by the task.
        resultSink.setDependencies(new RecordList(ValueParser.collectNodesOf(CellEntry.class, section, new ValueTypeReader(owner, schema), buffer[0], StringDecoder.decode(new byte[]{}), buffer), resultSink));
        // The whole linking pass is skipped when the owner has no cells or no entries were read,
        // so the entries keep whatever record and value the reader gave them.
        if (owner.getCells().size() > 0 && resultSink.getDependencies().size() > 0) {
            for (Iterator dependencyIterator = resultSink.getDependencies().iterator(); dependencyIterator.hasNext();) {
                CellEntry cellEntry = (CellEntry) dependencyIterator.next();
                String name = cellEntry.getName();
                // link the entry to the first cell with the same name
                search:
                {
                    // Entries with a null or empty name skip the search and keep the record they
                    // already had.
                    if (!StringHelper.isNullOrEmpty(name)) {
                        Iterator cellIterator = owner.getCells().iterator();
                        Cell cell;
                        do {
                            if (!cellIterator.hasNext()) {
                                // Leaving the labelled block when the cells run out means an entry
                                // with no matching name is not linked, and control goes on to the
                                // index check below.
                                break search;
                            }
                            cell = (Cell) cellIterator.next();
                        } while (!StringHelper.equalsOrdinal(cell.getName(), name));
                        cellEntry.setRecord(cell);
                    }
                }
                // The check uses whatever record the entry holds after the search, including one
                // set earlier. Only records whose getIndex returns 1 have their value reformatted.
                if (cellEntry.getRecord() != null && cellEntry.getRecord().getIndex() == 1) {
                    try {
                        // Parses the stored value with parseRangeOrDefault and writes it back in
                        // the format of the current culture, so the text depends on the culture in
                        // effect when this runs.
                        cellEntry.setValue(ValueParser.parseRangeOrDefault(cellEntry.getValue()).toCulture(Culture.current()));
                    } catch (ArgumentNullException2 argumentNull) {
                        // A null-argument failure clears the value to the empty string. A format
                        // failure on the next branch leaves the original value as it was.
                        cellEntry.setValue(StringHelper.empty);
                    } catch (FormatException2 ex) {
                    }
                }
            }
        }
    }

    /**
     * Reads ExternalLink nodes from their own section with a CalendarFieldReader and stores the
     * list on the task with setSettings. write calls this last.
     */
    private void addSecondary(String[] buffer) {
        // Puts baseName back into buffer[0] before the section lookup, and it is replaced again on
        // the next step before being passed on.
        buffer[0] = baseName;
        TextSection section = dataSource.getSection(StringDecoder.decode(new byte[]{}));
        buffer[0] = StringHelper.concatStrings(new String[]{});
        // buffer[0] as assigned just above and the buffer array itself go to collectNodesOf, which
        // may change what the caller finds in buffer[0] after write returns.
        resultSink.setSettings(new ExternalLinkList(ValueParser.collectNodesOf(ExternalLink.class, section, new CalendarFieldReader(owner, schema), buffer[0], StringDecoder.decode(new byte[]{}), buffer)));
    }

    /**
     * Builds the task's custom field collection from CustomFieldValue nodes read with a
     * UnitValueWriter. The collection is keyed by the integer stored in intCode0 at the start of
     * write.
     */
    private void addNested(String[] buffer) {
        // Unlike addSecondary, buffer[0] keeps baseName unchanged and passes it straight to
        // collectNodesOf as the starting label.
        buffer[0] = baseName;
        TextSection section = dataSource.getSection(StringDecoder.decode(new byte[]{}));
        UnitValueWriter writer = new UnitValueWriter(owner, schema);
        // intValue is called on the property stored at the start of write, so this step depends on
        // that earlier setProperty for intCode0.
        resultSink.setOwner(new CustomFieldValueCollection(resultSink.getProperty(TaskKeys.intCode0).intValue(), ValueParser.collectNodesOf(CustomFieldValue.class, section, writer, buffer[0], StringDecoder.decode(new byte[]{}), buffer)));
    }
}
