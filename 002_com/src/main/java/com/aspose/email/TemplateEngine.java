/*
 * Turns one template mail message into filled-in messages. The constructors parse the template's
 * plain body, HTML body and every header into Template2 node lists stored in parts. Each merge or
 * instantiate call clears the shared templateContext, loads field values into it from a source
 * message, a data row, a table, a row collection or a data reader, and lets bindField turn
 * matching placeholder text into label nodes. buildMergedMessage then deep-clones the template and
 * renders every stored part into the clone. templateContext and the node lists in parts are
 * instance state changed by each call, so calls on one instance must not overlap, and node
 * rewrites made by bindField stay in place for later calls.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.encoding.Base64Encoder;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.io.TextBuilderWriter;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * <p>The <b>TemplateEngine</b> class provides functionality for working with template messages. Allows to loop through data records and replace template fields with data.</p>
 */
public final class TemplateEngine {
    /**
     * Holds the field values and the registered routines used during rendering; field values are
     * cleared at the start of every merge and instantiate call.
     */
    private final TemplateContext templateContext;
    /**
     * Never rendered into directly: each result starts as a deep clone of this message, so the
     * template stays reusable across calls.
     */
    private final MailMessage template;
    /**
     * Parsed template parts keyed by part name, with headers under their own header name; filled
     * once at construction and afterwards changed only by bindField, which replaces nodes inside
     * the stored lists.
     */
    private final Dictionary<String, Template2> parts;

    public TemplateEngine(String fileName) {
        // Null and empty names are both rejected before any load is tried.
        if (StringHelper.isNullOrEmpty(fileName)) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        template = MailMessage.load(fileName);
        templateContext = new TemplateContext();
        parts = new Dictionary<String, Template2>();
        // Must run after template is assigned, since it reads the body, HTML body and headers from
        // it.
        collectTemplateParts();
    }

    private void collectTemplateParts() {
        // Only non-empty bodies get a part, so an absent body leaves no entry and
        // buildMergedMessage keeps the clone's body as it is.
        if (!StringHelper.isNullOrEmpty(template.getBody())) {
            Template2 templateBody = Template2.parse(TextDecoder.decode(new byte[]{}), template.getBody(), false);
            parts.addItem(TextDecoder.decode(new byte[]{}), templateBody);
        }
        if (!StringHelper.isNullOrEmpty(template.getHtmlBody())) {
            Template2 templateHtmlBody = Template2.parse(TextDecoder.decode(new byte[]{}), template.getHtmlBody(), false);
            parts.addItem(TextDecoder.decode(new byte[]{}), templateHtmlBody);
        }
        // Every header is parsed and stored under its own name, which is the key
        // buildMergedMessage later looks up for the clone's headers.
        for (String strHeaderName : template.getHeaders()) {
            Template2 tpl = Template2
                    .parse(StringHelper.format(TextDecoder.decode(new byte[]{}),
                            new Object[]{}), template.getHeaders().get_Item(strHeaderName), false);
            parts.addItem(strHeaderName, tpl);
        }
    }

    /**
     * Initializes a new instance of the TemplateEngine class.
     */
    public TemplateEngine(MailMessage templateMessage) {
        // Same setup as the file-name constructor, but with a message the caller already has.
        if (templateMessage == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        template = templateMessage;
        templateContext = new TemplateContext();
        parts = new Dictionary<String, Template2>();
        collectTemplateParts();
    }

    /**
     * Registers specified routine specified by the routine name.
     *
     * @param name    Name of the routine.
     * @param routine Reference to the routine handler.
     */
    public final void registerRoutine(String name, com.aspose.email.TemplateRoutine routine) {
        if (name == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        // With the null check above, this rejects exactly the empty name.
        if (name.length() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        // A second registration under the same name replaces the earlier handler, so the last one
        // wins; the routine itself is not checked for null.
        if (!templateContext.getRoutines().containsKey(name)) {
            templateContext.getRoutines().addItem(name, routine);
        } else {
            templateContext.getRoutines().set_Item(name, routine);
        }

    }

    /**
     * Determines whether the specified routine is registered.
     *
     * @param name Name of the routine.
     * @return true if a routine with this name is registered.
     */
    public final boolean isRoutineRegistered(String name) {
        if (name == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (name.length() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        return templateContext.getRoutines().containsKey(name);
    }

    /**
     * Unregisters the template routine.
     *
     * @param name Name of the routine.
     */
    public final void unregisterRoutine(String name) {
        if (name == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (name.length() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        // Removing a name that was never registered does nothing and throws nothing.
        if (templateContext.getRoutines().containsKey(name)) {
            templateContext.getRoutines().removeItemByKey(name);
        }
    }

    /**
     * Exposes the source's body, HTML body and each header as context values, so template fields
     * named like them take the source's content.
     */
    private void setMessageValues(MailMessage message) {
        templateContext.setValue(TextDecoder.decode(new byte[]{}), (Object) message.getBody());
        templateContext.setValue(TextDecoder.decode(new byte[]{}), (Object) message.getHtmlBody());
        for (String strHeaderName : message.getHeaders()) {
            templateContext.setValue(strHeaderName, (Object) message.getHeaders().get_Item(strHeaderName));
        }
    }

    /**
     * Instantiates a message based on the template, taking field values from the body, HTML body and headers of the given message.
     *
     * @param source Message that supplies the field values.
     * @return The merged message.
     */
    public final MailMessage merge(MailMessage source) {
        if (source == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        // Clearing first keeps values from an earlier merge or instantiate from leaking into this
        // message.
        templateContext.clear();
        setMessageValues(source);
        return buildMergedMessage();
    }

    /**
     * The clone keeps everything the template has; only parts that were parsed at construction are
     * replaced with rendered text.
     */
    private MailMessage buildMergedMessage() {
        MailMessage result = template.deepClone();
        if (parts.containsKey(TextDecoder.decode(new byte[]{}))) {
            result.setBody(renderPart(parts.get_Item(TextDecoder.decode(new byte[]{}))));
        }

        if (parts.containsKey(TextDecoder.decode(new byte[]{}))) {
            result.setHtmlBody(renderPart(parts.get_Item(TextDecoder.decode(new byte[]{}))));
        }
        // Only headers present on the clone that also have a stored part are re-rendered; other
        // headers keep their cloned values.
        for (String headerName : result.getHeaders()) {
            // The one-element array acts as the out parameter of tryGetValue and receives the
            // found part.
            Template2[] templateEx = new Template2[]{null};
            if (parts.tryGetValue(headerName, templateEx)) {
                Template2 template = templateEx[0];
                if (template != null) {
                    result.getHeaders().set(headerName, renderPart(template));
                }
            }
        }
        return result;
    }

    private String renderPart(Template2 part) {
        // 1024 is only the starting capacity; the builder grows for longer output.
        TextBuilder builder = new TextBuilder(1024);
        TextBuilderWriter writer = new TextBuilderWriter(builder);
        try {
            templateContext.render(writer, part.getNodes());

        } finally {
            if (writer != null)
                writer.dispose();
        }
        // The text is read from the builder rather than the writer, so disposing the writer first
        // does not lose the output.
        return builder.toString();
    }

    /**
     * Instantiates a message based on the template using external data to fill fields.
     *
     * @param row Data row with data. Data schema should match schema of internal template.
     * @return The merged message.
     */
    public final MailMessage merge(DataRow row) {
        if (row == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        // Field names come from the row's table, so a detached row or a table with no columns
        // cannot be merged.
        DataTable table = row.getTable();
        if (table == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (table.getColumns().size() == 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        templateContext.clear();
        for (DataColumn column : table.getColumns()) {
            // Binding comes before setting the value, so the placeholder is already a label node
            // that reads this column's value when rendering.
            bindField(column.getColumnName());
            templateContext.setValue(column.getColumnName(), row.get(column.getColumnName()));
        }
        return buildMergedMessage();
    }

    /**
     * Resets this instance.
     */
    public final void reset() {
        // Clears only the context's values; parsed parts and any nodes already rewritten by
        // bindField stay as they are.
        templateContext.clear();
    }

    /**
     * Instantiates specified mail message collection.
     *
     * Data column to template variable mapping will be used as a rule how to bind parameters externally.
     *
     * @param table    The table.
     * @param mappings The data column mappings.
     * @return Instantiated collection of mail messages.
     */
    public final MailMessageCollection instantiate(DataTable table, DataColumnMappingCollection mappings) {
        // Empty tables and empty mapping sets are rejected before any message is built, so a
        // returned collection always holds one message per row.
        if (table == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (table.getRows().size() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        if (mappings == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (mappings.size() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        MailMessageCollection messages = new MailMessageCollection();
        try {
            TextBuilder sb = new TextBuilder(1024);
            for (DataRow dr : table.getRows()) {
                sb.setLength(0);
                templateContext.clear();
                // Each mapping names the template field via getDataSetColumn and the row's data
                // via getSourceColumn; for example, a mapping from source column "mail" to dataset
                // column "Recipient" fills field "Recipient" with the row's "mail" value.
                for (DataColumnMapping cm : mappings) {
                    bindField(cm.getDataSetColumn());
                    templateContext.setValue(cm.getDataSetColumn(), dr.get(cm.getSourceColumn()));
                }
                // Each row gets its own clone, so the messages in the collection do not share
                // state.
                messages.addItem(buildMergedMessage());
            }
            return messages;
        } catch (TemplateException lte2) {
            throw new MailException(lte2.getMessage(), lte2);
        }
    }

    /**
     * Instantiates specified mail message collection.
     *
     * @param table The table.
     * @return Instantiated collection of mail messages.
     */
    public final MailMessageCollection instantiate(DataTable table) {
        // Unlike the mapping overload, every column of the table becomes a field named after the
        // column.
        if (table == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (table.getRows().size() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        MailMessageCollection messages = new MailMessageCollection();
        try {
            TextBuilder sb = new TextBuilder(1024);
            for (DataRow dr : table.getRows()) {
                sb.setLength(0);
                templateContext.clear();
                for (DataColumn dc : table.getColumns()) {
                    bindField(dc.getColumnName());
                    // The value is fetched by the column's ordinal, while its name serves as the
                    // field name.
                    templateContext.setValue(dc.getColumnName(), dr.get(dc.getOrdinal()));
                }
                messages.addItem(buildMergedMessage());
            }
            return messages;
        } catch (TemplateException lte2) {
            throw new MailException(lte2.getMessage(), lte2);
        }
    }

    /**
     * Instantiate messages by using data records provided.
     *
     * @param rows     The data rows.
     * @param mappings The data column mappings.
     * @return Instantiated collection of mail messages.
     */
    public final MailMessageCollection instantiate(DataRowCollection rows, DataColumnMappingCollection mappings) {
        if (rows == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (rows.size() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        if (mappings == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (mappings.size() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        MailMessageCollection messages = new MailMessageCollection();
        try {
            TextBuilder sb = new TextBuilder(1024);
            for (DataRow dr : rows) {
                sb.setLength(0);
                templateContext.clear();
                for (DataColumnMapping cm : mappings) {
                    bindField(cm.getDataSetColumn());
                    templateContext.setValue(cm.getDataSetColumn(), dr.get(cm.getSourceColumn()));
                }
                messages.addItem(buildMergedMessage());
            }
            return messages;
        } catch (TemplateException lte2) {
            throw new MailException(lte2.getMessage(), lte2);
        }
    }

    /**
     * Instantiate messages by using data records provided.
     *
     * @param rows The data rows.
     * @return Instantiated collection of mail messages.
     */
    public final MailMessageCollection instantiate(DataRowCollection rows) {
        // Each row supplies its own column set, so rows from different tables can be merged in one
        // call.
        if (rows == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        if (rows.size() <= 0) {
            throw new ArgumentException(TextDecoder.decode(new byte[]{}));
        }
        MailMessageCollection messages = new MailMessageCollection();
        try {
            TextBuilder sb = new TextBuilder(1024);
            for (DataRow dr : rows) {
                sb.setLength(0);
                // A detached row fails when it is reached, after messages for earlier rows were
                // built but before the collection is returned.
                if (dr.getTable() == null) {
                    throw new ArgumentException(TextDecoder.decode(new byte[]{}));
                }
                templateContext.clear();
                for (DataColumn column : dr.getTable().getColumns()) {
                    bindField(column.getColumnName());
                    templateContext.setValue(column.getColumnName(), dr.get(column.getOrdinal()));
                }
                messages.addItem(buildMergedMessage());
            }
            return messages;
        } catch (TemplateException lte2) {
            throw new MailException(lte2.getMessage(), lte2);
        }
    }

    /**
     * Mail merge data stored to instantiated collection.
     *
     * @param reader The data reader.
     * @return Instantiated collection of mail messages.
     */
    public final MailMessageCollection instantiate(IDataReader reader) {
        if (reader == null) {
            throw new ArgumentNullException(TextDecoder.decode(new byte[]{}));
        }
        // The whole reader is copied into a table first; a reader with no records then fails the
        // row-count check in instantiate(DataTable).
        DataTable dat = readDataTable(reader);
        return instantiate(dat);
    }

    /**
     * Gets the template fields.
     *
     * @return Names of the fields used in the template.
     */
    public final IGenericEnumerable<String> getTemplateFields() {
        // The dictionary serves as a set: the value is ignored and only the keys, one per distinct
        // label name, are returned.
        Dictionary<String, Object> tFields = new Dictionary<String, Object>();
        for (Template2 t : parts.getValues()) {
            if (t == null) {
                continue;
            }
            // Only label nodes count, so placeholder text that bindField has not yet turned into
            // labels is not listed.
            for (RangeBase node : t.getNodes()) {
                label fieldLabel = com.aspose.email.internal.conversion.ObjectConverter.tryCast(node, label.class);
                if (fieldLabel == null
                        || fieldLabel.getLabel() == null) {
                    continue;
                }
                if (!tFields.containsKey(fieldLabel.getLabel())) {
                    tFields.addItem(fieldLabel.getLabel(), true);
                }
            }
        }
        return tFields.getKeys();
    }

    /* Helpers */

    private DataTable readDataTable(IDataReader reader) {
        // Each row of the reader's schema table describes one column; its name and its unique,
        // allow-null and read-only flags are copied onto a new DataColumn.
        DataTable schemaTable = reader.getSchemaTable();
        DataTable dataReaderSchema = new DataTable();
        ArrayList columnNames = new ArrayList();
        for (int i = 0; i < schemaTable.getRows().size(); i++) {
            DataColumn dcSchema = new DataColumn();
            // A column name already added is skipped, so with repeated names the first schema row
            // wins and later ones add no column.
            if (!dataReaderSchema.getColumns().contains(schemaTable.getRows().get(i).get(TextDecoder.decode(new byte[]{})).toString())) {
                dcSchema.setColumnName(schemaTable.getRows().get(i).get(TextDecoder.decode(new byte[]{})).toString());
                dcSchema.setUnique(com.aspose.email.internal.helpers.BinaryEncoder.toBoolean(schemaTable.getRows().get(i).get(TextDecoder.decode(new byte[]{}))));
                dcSchema.setAllowDBNull(com.aspose.email.internal.helpers.BinaryEncoder.toBoolean(schemaTable.getRows().get(i).get(TextDecoder.decode(new byte[]{}))));
                dcSchema.setReadOnly(com.aspose.email.internal.helpers.BinaryEncoder.toBoolean(schemaTable.getRows().get(i).get(TextDecoder.decode(new byte[]{}))));
                // The column names are also kept in order in columnNames so each record can be
                // copied by name below.
                columnNames.addItem(dcSchema.getColumnName());
                dataReaderSchema.getColumns().add(dcSchema);
            }
        }
        // Reads records until read() returns false, copying one value per kept column by name; the
        // reader is left consumed but not closed here.
        while (reader.read()) {
            DataRow dr = dataReaderSchema.newRow();
            for (int counter = 0; counter < columnNames.size(); counter++) {
                dr.set((String) columnNames.get_Item(counter), reader.get((String) columnNames.get_Item(counter)));
            }
            dataReaderSchema.getRows().add(dr);
        }
        return dataReaderSchema;
    }

    // Replaces text nodes that hold the placeholder of the given field with field label nodes.
    private void bindField(String cm) {
        for (Template2 t : parts.getValues()) {
            if (t == null) {
                continue;
            }
            // An index loop is used because nodes are replaced in place by set_Item; the list size
            // does not change, so the indexes stay valid.
            for (int i = 0; i < t.getNodes().size(); i++) {
                TextNode tn = com.aspose.email.internal.conversion.ObjectConverter.tryCast(t.getNodes().get_Item(i), TextNode.class);
                if (tn == null) {
                    continue;
                }
                // The cheap contains check filters out nodes that cannot match before building the
                // delimited placeholder and running the stricter match.
                if (StringHelper.contains(tn.getText(), cm)) {
                    String substring = TextDecoder.decode(new byte[]{}) + cm + TextDecoder.decode(new byte[]{});
                    if (Base64Encoder.matches(tn.getText(), substring, 8)) {
                        // The whole text node is replaced by a label for this field that keeps the
                        // node's line and column, so rendering reads the field value there.
                        t.getNodes().set_Item(i, new label(tn.getLine(), tn.getColumn(), cm));
                        if (i + 1 < t.getNodes().size()) {
                            TextNode tnnn = com.aspose.email.internal.conversion.ObjectConverter.tryCast(t.getNodes().get_Item(i + 1), TextNode.class);
                            // A text node right after the new label that starts with "#" is
                            // rebuilt with trimStart applied, keeping its line and column.
                            if (tnnn != null && StringHelper.startsWith(tnnn.getText(), "#")) {
                                t.getNodes().set_Item(i + 1, new com.aspose.email.TextNode(tnnn.getLine(), tnnn.getColumn(), StringHelper.trimStart(tnnn.getText(), new char[]{})));
                            }
                        }
                    }
                }
            }
        }
    }
}
