/*
 * Reader state handler for the main mail-merge group, writing straight into the document's
 * mail-merge options. Control words are matched by name against a keyword table whatever the
 * current group type is. Text is routed by the type of the current token for groups 237 to 243,
 * and createHandler keeps those groups on this instance. The data-source group (244) gets a new
 * MailMergeDataSourceNode, and anything unmatched goes to the base class.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class MailMergeMainNode extends RtfStateHandler
{
    /**
     * Captured once, when the instance is created, and used by every later callback.
     */
    private MailMergeOptions2 settings = this.getDocument().getMailMerge().options;

    /**
     * lookup returns the position in this list. The case numbers in processControlWord depend on
     * this order.
     */
    private static final ElementNameTable KEYWORDS = new ElementNameTable(
            "\\mmmaintypecatalog",
            "\\mmmaintypeenvelopes",
            "\\mmmaintypelabels",
            "\\mmmaintypeletters",
            "\\mmmaintypeemail",
            "\\mmmaintypefax",
            "\\mmdatatypeaccess",
            "\\mmdatatypeexcel",
            "\\mmdatatypeqt",
            "\\mmdatatypeodbc",
            "\\mmdatatypeodso",
            "\\mmdatatypefile",
            "\\mmdestnewdoc",
            "\\mmdestprinter",
            "\\mmdestemail",
            "\\mmdestfax",
            "\\mmlinktoquery",
            "\\mmdefaultsql",
            "\\mmblanklinks",
            "\\mmreccur",
            "\\mmerrors",
            "\\mmattach",
            "\\mmshowdata"
    );

    MailMergeMainNode(DocumentState documentState)
    {
        super(documentState);
    }

    @Override
    final void processControlWord(RtfToken token) throws Exception {
        switch (KEYWORDS.lookup(token.getName()))
        {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // The main document type, the data type and the destination each come from
                // converting the keyword's own name through RtfConstants.
                this.settings.setMainDocumentType(RtfConstants.getMailMergeMainTypeValue(token.getName()));
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                this.settings.setDataType(RtfConstants.getMailMergeDataTypeValue(token.getName()));
                break;
            case 12:
            case 13:
            case 14:
            case 15:
                this.settings.setDestination(RtfConstants.getMailMergeDestValue(token.getName()));
                break;
            case 16:
                this.settings.setLinkToQuery(true);
                break;
            // \mmdefaultsql is recognised but ignored, so it never reaches the base handler.
            case 17:
                break;
            case 18:
                // These flag keywords set true by their presence, and any parameter is not read.
                this.settings.setDoNotSupressBlankLines(true);
                break;
            case 19:
                // The active record and the error-check mode take the word's numeric parameter.
                this.settings.setActiveRecord(token.getNumber());
                break;
            case 20:
                this.settings.setCheckErrors(token.getNumber());
                break;
            case 21:
                this.settings.setMailAsAttachment(true);
                break;
            case 22:
                this.settings.setViewMergedData(true);
                break;
            default:
                super.processControlWord(token);
        }
    }

    @Override
    final void handleText(RtfToken token) throws Exception {
        MailMergeMainNode node = this;
        switch (this.state.getTokenHandler().getCurrent().getToken().getType())
        {
            case 237:
                // Type 237 always sets the connect string from bytes decoded by the default
                // encoding. Type 238 sets it only while it is still empty, so 237 text wins in
                // either order.
                node.settings.setConnectString(TextEncoding.getDefault().decode(token.getTextBytes()));
                break;
            case 238:
                if (StringHelper.equals(node.settings.getConnectString(), ""))
                {
                    node.settings.setConnectString(token.getText());
                }
                break;
            case 239:
                node.settings.setQuery(token.getText());
                break;
            case 240:
                node.settings.setDataSource(token.getText());
                break;
            case 241:
                node.settings.setHeaderSource(token.getText());
                break;
            case 242:
                node.settings.setAddressFieldName(token.getText());
                break;
            case 243:
                node.settings.setMailSubject(token.getText());
                break;
            default:
                super.handleText(token);
        }
    }

    @Override
    final RtfHandler createHandler(NodeToken nd) throws Exception {
        // Groups 237 to 243 stay on this instance so their text reaches handleText.
        switch (nd.getType())
        {
            case 237:
            case 238:
            case 239:
            case 240:
            case 241:
            case 242:
            case 243:
                return this;
            case 244:
                // A new data-source node is created for each 244 group, and its constructor
                // replaces the data-source settings on the options.
                return new MailMergeDataSourceNode(this.state);
            default:
                return super.createHandler(nd);
        }
    }
}
