/*
 * Writes the opening of an ODF text body. When the document holds form fields whose type index is
 * 1, it also writes an office:forms block with one form:checkbox control per such field, then
 * passes the current section's body to a BookmarkTracker. All state is shared through the
 * OdtExporter context: its XML writer, current paragraph, list item index (used here as the
 * control counter) and export phase. writeBody must run before endBody, which closes the elements
 * writeBody leaves open.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

final class BodyWriter
{
    private OdtExporter context;
    
    BodyWriter(final OdtExporter context) {
        this.context = context;
    }
    
    /**
     * Leaves office:body and office:text open for the content written afterwards, and sets the
     * export phase to 1 only after tracked changes are written.
     */
    final void writeBody() throws Exception {
        final XmlWriter xmlWriter;
        (xmlWriter = this.context.getXmlWriter()).startElement("office:body");
        xmlWriter.startElement("office:text");
        this.context.setCurrentParagraph(null);
        final BodyWriter bodyWriter = this;
        final ArrayList<FormField> list = new ArrayList<FormField>();
        final Iterator<FormField> iterator = bodyWriter.context.getDocument().enumerate().getFormFields().iterator();
        while (iterator.hasNext()) {
            final FormField formField;
            if ((formField = iterator.next()).getTypeIndex() == 1) {
                Adapters.addItem(list, formField);
            }
        }
        // The forms block is written only when at least one matching field was collected, so other
        // documents get no empty office:forms element.
        if (list.size() != 0) {
            final XmlWriter xmlWriter3;
            (xmlWriter3 = bodyWriter.context.getXmlWriter()).startElement("office:forms");
            xmlWriter3.startElement("form:form");
            xmlWriter3.writeAttribute("form:control-implementation", "ooo:com.sun.star.form.component.Form");
            final Iterator<FormField> iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                final FormField formField2;
                if ((formField2 = iterator2.next()).getTypeIndex() == 1) {
                    final FormField formField3 = formField2;
                    final BodyWriter bodyWriter2 = bodyWriter;
                    final XmlWriter xmlWriter4;
                    (xmlWriter4 = bodyWriter2.context.getXmlWriter()).startElement("form:checkbox");
                    xmlWriter4.writeAttribute("form:control-implementation", "ooo:com.sun.star.form.component.CheckBox");
                    // Ids follow the context's list item index, which is bumped after each
                    // control: starting at 0 with three fields gives control0, control1 and
                    // control2.
                    xmlWriter4.writeAttribute("form:id", StringHelper.format("control{0}", bodyWriter2.context.getListItemIndex()));
                    // The checked state is written only for checked fields and is left out under
                    // the strict 1.1 schema option.
                    if (formField3.getChecked() && !bodyWriter2.context.getSaveOptions().isStrictSchema11()) {
                        xmlWriter4.writeAttribute("form:current-state", "checked");
                    }
                    xmlWriter4.endElement("form:checkbox");
                    bodyWriter2.context.setListItemIndex(bodyWriter2.context.getListItemIndex() + 1);
                }
            }
            xmlWriter3.endElement("form:form");
            xmlWriter3.endElement("office:forms");
            // The counter goes back to 0 so later users of the list item index start fresh.
            bodyWriter.context.setListItemIndex(0);
        }
        final BookmarkTracker bookmarkTracker;
        (bookmarkTracker = new BookmarkTracker(this.context)).writeTrackedChanges(this.context.getCurrentSection().getBody());
        this.context.setExportPhase(1);
    }
    
    final int endBody() {
        // In export phase 6 nothing is closed; both paths return 0.
        if (this.context.getExportPhase() == 6) {
            return 0;
        }
        final XmlWriter xmlWriter;
        (xmlWriter = this.context.getXmlWriter()).endElement();
        xmlWriter.endElement();
        xmlWriter.endDocument();
        return 0;
    }
}
