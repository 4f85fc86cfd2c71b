/*
 * Reader state handler for the mail-merge data-source group. It installs a new MailMergeSource on
 * the document's mail-merge options when it is constructed, then fills that source from control
 * words and from the text of nested groups. createHandler returns this same instance for token
 * types 245 to 255, and each callback switches on the type of the current token. Column groups
 * (251) and relation groups (254) create a MergeColumn or MergeRelation in beginElement and add it
 * to the source's lists in endElement. Types not handled here go to the base class.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class MailMergeDataSourceNode extends RtfStateHandler
{
    private MergeColumn fieldSettings;
    private MergeRelation columnSettings;

    /**
     * lookup returns the position in this list, and the case numbers in processControlWord depend
     * on this order.
     */
    private static final ElementNameTable KEYWORDS = new ElementNameTable(
        "\\mmodsocoldelim",
        "\\mmjdsotype",
        "\\mmodsofhdr",
        "\\mmodsocolumn",
        "\\mmodsoactive",
        "\\mmodsohash",
        "\\mmfttypenull",
        "\\mmfttypedbcolumn",
        "\\mmfttypeaddress",
        "\\mmfttypesalutation",
        "\\mmfttypemapped",
        "\\mmfttypebarcode",
        "\\mmodsofmcolumn",
        "\\mmodsodynaddr",
        "\\mmodsolid"
    );

    MailMergeDataSourceNode(DocumentState documentState)
    {
        super(documentState);
        // Replaces any source already present, so each data-source group starts from an empty
        // MailMergeSource.
        this.state.getDocument().getMailMerge().options.setFieldFormat(new MailMergeSource());
    }

    @Override
    final void beginElement(RtfToken token) throws Exception {
        switch (this.currentType())
        {
        // Each column or relation group gets a new object. Words and text that arrive before the
        // group ends fill that object.
        case 251:
            this.fieldSettings = new MergeColumn();
            break;
        case 254:
            this.columnSettings = new MergeRelation();
            break;
        default:
            super.beginElement(token);
        }
    }

    @Override
    final void endElement() throws Exception {
        switch (this.currentType())
        {
        case 251:
        {
            // The object is added when its group ends, so columns appear in the order their groups
            // close.
            this.dataSettings().getColumns().add(this.fieldSettings);
            break;
        }
        case 254:
        {
            this.dataSettings().getRelations().add(this.columnSettings);
            break;
        }
        default:
            super.endElement();
        }
    }

    @Override
    final void processControlWord(RtfToken token) throws Exception {
        switch (this.currentType())
        {
        case 244:
        {
            MailMergeDataSourceNode node = this;
            // In this group, only the first three keywords are used, and any other word is dropped
            // rather than passed to the base class. Example: \mmodsocoldelim9 stores the char with
            // code 9, a tab.
            switch (KEYWORDS.lookup(token.getName()))
            {
            case 0:
                node.dataSettings().setColumnDelimiter((char)token.getNumber());
                break;
            case 1:
                node.dataSettings().setDataSourceType(token.getNumber());
                break;
            case 2:
                node.dataSettings().setFirstRowContainsColumnNames(token.getBoolValue());
            }
            break;
        }
        case 254:
        {
            MailMergeDataSourceNode node = this;
            // In relation groups, only the column, active and hash keywords apply, and other words
            // are dropped.
            switch (KEYWORDS.lookup(token.getName()))
            {
            case 3:
                node.columnSettings.setColumn(token.getNumber());
                break;
            case 4:
                node.columnSettings.setActive(token.getBoolValue());
                break;
            case 5:
                node.columnSettings.setHash(token.getNumber());
            }
            break;
        }
        case 251:
        {
            MailMergeDataSourceNode node = this;
            switch (KEYWORDS.lookup(token.getName()))
            {
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // Each of the six type keywords is converted to a field type value from its own
                // name.
                node.fieldSettings.setType(RtfConstants.getFieldTypeValue(token.getName()));
                break;
            case 12:
                node.fieldSettings.setColumn(token.getNumber());
                break;
            case 13:
                node.fieldSettings.setIgnored(token.getBoolValue());
                break;
            case 14:
                node.fieldSettings.setLanguageId(token.getNumber());
            }
            break;
        }
        default:
            super.processControlWord(token);
        }
    }

    @Override
    final void handleText(RtfToken token) throws Exception {
        switch (this.currentType())
        {
        case 245:
            // Text of type 245 is kept only while the connect string is still empty. Type 246
            // always overwrites it with bytes decoded by the default encoding, so 246 text wins
            // over 245 text whichever comes first.
            if (StringHelper.equals(this.dataSettings().getUdlConnectString(), ""))
            {
                this.dataSettings().setUdlConnectString(token.getText());
            }
            break;
        case 246:
            this.dataSettings().setUdlConnectString(TextEncoding.getDefault().decode(token.getTextBytes()));
            break;
        case 247:
            this.dataSettings().setTableName(token.getText());
            break;
        case 248:
            this.dataSettings().setDataSource(token.getText());
            break;
        // Text inside these two group types is read and discarded.
        case 249:
        case 250:
            break;
        case 251:
        case 252:
        case 253:
        {
            MailMergeDataSourceNode node = this;
            // Text directly inside a column group is dropped. Types 252 and 253 set the column's
            // name and mapped name.
            switch (this.currentType())
            {
            case 252:
                node.fieldSettings.setName(token.getText());
                break;
            case 253:
                node.fieldSettings.setMappedName(token.getText());
            }
            break;
        }
        case 255:
            // The unique tag is stored as the bytes of the text in the default encoding.
            columnSettings.setUniqueTag(TextEncoding.getDefault().getBytes(token.getText()));
            break;
        default:
            super.handleText(token);
        }
    }

    @Override
    final RtfHandler createHandler(NodeToken nd) throws Exception {
        // Type 244 is not listed here. That group is handled by the instance MailMergeMainNode
        // creates, and nested groups 245 to 255 go back to it.
        switch (nd.getType())
        {
        case 245:
        case 246:
        case 247:
        case 248:
        case 249:
        case 250:
        case 251:
        case 252:
        case 253:
        case 254:
        case 255:
            return this;
        default:
            return super.createHandler(nd);
        }
    }

    private int currentType()
    {
        return this.state.getTokenHandler().getCurrent().getToken().getType();
    }

    /**
     * Reads the source from the options on every call, so it returns the object installed by the
     * constructor unless something replaces it later.
     */
    private MailMergeSource dataSettings()
    {
        return this.state.getDocument().getMailMerge().options.getFieldFormat();
    }
}
