/*
 * Imports an ODT text:section. Inside a table cell its children go straight into the owner.
 * Elsewhere a section is copied from the page style, its attributes are read, and the section
 * style found in the registry is merged into its settings. Its children are then converted into a
 * new body while the section is on the node stack.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class SectionImporter {
    private static final ElementNameTable sectionKeys = new ElementNameTable(
            "protected",
            "condition",
            "display",
            "name",
            "protection-key",
            "protection-key-digest-algorithm",
            "id");

    /**
     * Imports a section.
     */
    static void importSection(
            OdfImporter so,
            PageStyle style,
            CompositeNode owner,
            String currentBlock)
            throws Exception {
        // Either signal is enough: the block name says the reader is in a table cell, or the owner
        // itself is a Cell.
        boolean disregardSection = "table-cell".equals(currentBlock) || com.belvovio.signature.internal.pdf.Adapters.castTo(owner, Cell.class) != null;
                // Inside a table cell only the section content is imported, without a section.
                if (disregardSection) {
                    SectionReader.convertChildren(so, "section", owner);
                } else {
                    SectionNode2 section = style.getPageProperties().copySection();
                    DocumentSettings sectionProperties = section.getSectionAttrs();
                    // The copy's section start is set to 0, and the copy gets an empty body of its
                    // own, whatever the page style's section held.
                    sectionProperties.setSectionStart(0);
                    section.setBody(new Body(so.getDocument()));

                    XmlReader reader = so.getReader();
                    while (reader.hasNextAttribute()) {
                        if (so.handleAttribute(reader)) {
                            continue;
                        }

                        switch (sectionKeys.indexOf(reader.getLocalName())) {
                            case 0: // sectionKeys.protected
                                // Only the value "true" protects. It marks the whole importer as
                                // protected and makes this section not editable.
                                if ("true".equals(reader.getValue())) {
                                    so.setProtected(true);
                                    sectionProperties.setEditable(false);
                                }
                                break;
                            case 1: // sectionKeys.condition
                            case 2: // sectionKeys.display
                            case 3: // sectionKeys.name
                            case 4: // sectionKeys.protection_key
                            case 5: // sectionKeys.protection_key_digest_algorithm
                            case 6: // sectionKeys.id
                                so.reportIssue(256, false, "text:section");
                                break;
                            default:
                                so.reportUnknownAttribute("text:section", reader.getLocalName());
                                break;
                        }
                    }
                    reader.finishAttributes();

                    SectionInfo props = (SectionInfo) so.getRegistry().lookup(so.getNamespace(), "section", so.getContextName());
                    // The balance flag is set on the document layout, so each imported section
                    // overwrites it. Without a registered style, balancing is left on.
                    so.getDocument().getDocumentLayout().setNoColumnBalance(props != null && !props.getColumnBalance());
                    if (props != null && props.getSectionProperties() != null) {
                        sectionProperties.mergeFrom(props.getSectionProperties());
                    }

                    // Child elements are read with this section on the node stack.
                    so.getNodeStack().push(section);
                    // The push and enterScope are paired with exitScope and pop after the
                    // children, in reverse order.
                    so.enterScope(true);

                    SectionReader.convertChildren(so, "section", section.getBody());

                    so.exitScope(true);
                    so.getNodeStack().pop();
                }
            }
}
