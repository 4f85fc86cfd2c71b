/*
 * Builds a FieldDef from a text tree. write first reads scalar child texts in a fixed order: guid,
 * type, name, alias and default value. Next comes an optional value list, whose nodes
 * ValueFieldReader turns into FieldEntry objects, then six flags and the order number. Last,
 * LevelFieldReader produces one ListNumberFormat collection per matching entry. Both nested
 * readers are built with this reader's project and errorHandler and receive the same context
 * array, so they write into the same context[0] slot.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.tree.TextEntry;
import com.aspose.tasks.private_.ms.text.tree.TextNode;
import com.aspose.tasks.private_.ms.text.tree.TextReader;

class TaskFieldReader2 extends AbstractPropertyWriter
{
    public TaskFieldReader2(ProjectContext project, ErrorHandler handler)
    {
        super(project, handler);
    }

    @Override
    public void write(TextReader cursor, Object target, String[] context)
    {
        // A target of any other type throws ClassCastException before context[0] is touched.
        FieldDef def = (FieldDef)target;
        String tip = context[0];
        // context[0] is rewritten before every read, so the slot's content while a read runs comes
        // from the step just before it.
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setGuid(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setType(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setFieldName(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setAlias(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setDefaultValue(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
        TextReader holder = ReaderUtils.findFirstChild(cursor, StringDecoder.decode(new byte[] {}));

        // the value list is optional
        if (holder != null)
        {
            context[0] = StringHelper.concatStrings(new String[] {});
            TextNode node = holder.getNode();
            // A fresh ValueFieldReader, with its own type map, is built for this call.
            // collectNodesOf receives the list node, that reader, the current context[0] and the
            // context array. Its result is wrapped in a FieldEntryList that replaces the def's
            // children; when the list is absent the children are left as they were.
            def.setChildren(new FieldEntryList(ReaderUtils.collectNodesOf(FieldEntry.class, node, new ValueFieldReader(project, errorHandler), context[0], StringDecoder.decode(new byte[] {}), context)));
        }

        // The nested reader may have written context[0] through the shared array; the slot is set
        // again here before the flag reads.
        context[0] = StringHelper.concatStrings(new String[] {});
        // Each flag text goes through ReaderUtils.parseBoolean and the order through parseInt, so
        // these values arrive typed rather than as raw text.
        def.setReadOnly(ReaderUtils.parseBoolean(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setOrder(ReaderUtils.parseInt(ReaderUtils.findChildText(cursor,
                StringDecoder.decode(new byte[] {}))));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setNullable(ReaderUtils.parseBoolean(ReaderUtils.findChildText(cursor,
                StringDecoder.decode(new byte[] {}))));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setRequired(ReaderUtils.parseBoolean(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setEnabled(ReaderUtils.parseBoolean(ReaderUtils.findChildText(cursor,
                StringDecoder.decode(new byte[] {}))));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setVisible(ReaderUtils.parseBoolean(ReaderUtils.findChildText(cursor,
                StringDecoder.decode(new byte[] {}))));
        context[0] = StringHelper.concatStrings(new String[] {});
        def.setChanged(ReaderUtils.parseBoolean(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));

        // Every matching entry adds one collection to the options, in entry order, and no entries
        // leave the options unchanged. A new LevelFieldReader is created per entry, so its type
        // map is rebuilt each time.
        for (TextEntry entry : (Iterable<TextEntry>)cursor.entries(StringDecoder.decode(new byte[] {})))
        {
            context[0] = StringHelper.concatStrings(new String[] {});
            TextNode node = entry.getNode();
            def.getOptions().add(ReaderUtils.collectNodesOf(ListNumberFormat.class, node, new LevelFieldReader(project, errorHandler), context[0], StringDecoder.decode(new byte[] {}), context));
        }

    }

    /**
     * Fills one FieldEntry per value node; typeCodes turns the type text into a code from 0 to 7.
     */
    private static class ValueFieldReader extends AbstractPropertyWriter
    {
        /**
         * Filled per instance in the constructor and only read afterwards, in write.
         */
        private IDictionaryBase<String, Integer> typeCodes = new HashIntMap<>();

        public ValueFieldReader(ProjectContext project, ErrorHandler handler)
        {
            super(project, handler);
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(0));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(1));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(2));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(3));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(4));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(5));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(6));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(7));
        }

        @Override
        public void write(TextReader cursor, Object target, String[] context)
        {
            // Reads seven children in order: index and position are parsed as ints, the flag as a
            // boolean, and format, value and description are stored as text.
            FieldEntry entry = (FieldEntry)target;
            String tip = context[0];
            context[0] = StringHelper.concatStrings(new String[] {});
            entry.setIndex(ReaderUtils.parseInt(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
            context[0] = StringHelper.concatStrings(new String[] {});
            entry.setFormat(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
            context[0] = StringHelper.concatStrings(new String[] {});
            // lookupOrDefault is given 0 as the default value, the same code the first mapped
            // entry carries.
            entry.setType((Integer)ReaderUtils.lookupOrDefault(typeCodes, ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})), Integer.valueOf(0)));
            context[0] = StringHelper.concatStrings(new String[] {});
            entry.setPosition(ReaderUtils.parseInt(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
            context[0] = StringHelper.concatStrings(new String[] {});
            entry.setValue(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
            context[0] = StringHelper.concatStrings(new String[] {});
            entry.setDescription(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
            context[0] = StringHelper.concatStrings(new String[] {});
            entry.setFlag(ReaderUtils.parseBoolean(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
        }
    }

    /**
     * Fills one ListNumberFormat per level node; its typeCodes map covers codes 0 to 10.
     */
    private static class LevelFieldReader extends AbstractPropertyWriter
    {
        private IDictionaryBase<String, Integer> typeCodes = new HashIntMap<>();

        public LevelFieldReader(ProjectContext project, ErrorHandler handler)
        {
            super(project, handler);
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(0));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(1));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(2));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(3));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(4));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(5));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(6));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(7));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(8));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(9));
            typeCodes.put(StringDecoder.decode(new byte[] {}), Integer.valueOf(10));
        }

        @Override
        public void write(TextReader cursor, Object target, String[] context)
        {
            ListNumberFormat format = (ListNumberFormat)target;
            String tip = context[0];
            context[0] = StringHelper.concatStrings(new String[] {});
            // Level and length are parsed as ints, and the separator is kept as text.
            format.setLevel(ReaderUtils.parseInt(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
            context[0] = StringHelper.concatStrings(new String[] {});
            // As in ValueFieldReader, 0 is passed to lookupOrDefault as the default code.
            format.setType((Integer)ReaderUtils.lookupOrDefault(typeCodes, ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})), Integer.valueOf(0)));
            context[0] = StringHelper.concatStrings(new String[] {});
            format.setLength(ReaderUtils.parseInt(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {}))));
            context[0] = StringHelper.concatStrings(new String[] {});
            format.setSeparator(ReaderUtils.findChildText(cursor, StringDecoder.decode(new byte[] {})));
        }
    }
}
