package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Represents a section node of the document. It can contain body and header/footer story nodes.
 */
public class SectionNode2 extends CompositeNode<Node4> implements SectionAttributes {
    /**
     * Creates an empty section.
     */
    public SectionNode2(DrawingDocument doc) {
        // Starts with a fresh, separate set of section attributes.
        this(doc, new DocumentSettings());
    }

    SectionNode2(DrawingDocument doc, DocumentSettings attrs) {
        super(doc);
        sectionAttrs = attrs;
    }

    /**
     * Returns the node type.
     */
    @Override
    public int getNodeType() {
        // Must match the type code SectionCollection2 is built with.
        return 2;
    }

    /**
     * Gets the body of this section.
     */
    public Body getBody() {
        // Returns null when the section has no body; ensureMinimum adds one.
        return (Body) selectNode(3, 0, false);
    }

    private HeaderFooterCollection columnLayout;

    /**
     * Gets the header/footer collection of this section, creating it on first use.
     */
    public HeaderFooterCollection getColumnLayout() {
        // Created lazily. cloneNodeCore clears it so a copy builds its own, bound to itself.
        if (columnLayout == null) {
            columnLayout = new HeaderFooterCollection(this);
        }

        return columnLayout;
    }

    /**
     * Gets the section format, creating it on first use.
     */
    public SectionFormat getHeadersFooters() {
        if (headersFooters == null) {
            // Built with a SectionAttrSource, so its reads come from the document's first section
            // when one exists, and its writes are dropped.
            headersFooters = new SectionFormat(this, getOwnerContainer().getTemplate(),
                    getOwnerContainer().getLists(), new SectionAttrSource(this));
        }

        return headersFooters;
    }

    private DocumentSettings sectionAttrs;

    private SectionFormat headersFooters;

    final DocumentSettings getSectionAttrs() {
        return sectionAttrs;
    }

    final void setSectionAttrs(DocumentSettings value) {
        sectionAttrs = value;
    }

    public SectionNode2 copySection() {
        return (SectionNode2) cloneNode(true);
    }

    @Override
    final Node4 cloneNodeCore(boolean isCloneChildren, CloneOptions opts) {
        // The base call clones the children first; the fields below are then replaced on the copy.
        SectionNode2 section = (SectionNode2) super.cloneNodeCore(isCloneChildren, opts);

        // Give the copy its own section attributes and drop the cached objects bound to this section.
        section.sectionAttrs = (DocumentSettings) sectionAttrs.deepClone();
        // Both getters rebuild these caches on first access.
        section.headersFooters = null;
        section.columnLayout = null;

        return section;
    }

    /**
     * Accept the visitor.
     * <p/>
     * Returns true if all nodes were visited; false if aborted.
     */
    @Override
    public boolean accept(NodeVisitor3 visitor) throws Exception {
        return accept2(visitor);
    }

    /**
     * Called when the section is entered during the accept call. Do not call directly.
     */
    @Override
    final int visitEnter(NodeVisitor3 visitor) throws Exception {
        return visitor.visitSectionStart(this);
    }

    /**
     * Called when the section is left during the accept call. Do not call directly.
     */
    @Override
    final int visitLeave(NodeVisitor3 visitor) throws Exception {
        return visitor.visitSectionEnd(this);
    }


    /**
     * Ensures that the section contains all the child nodes a section is required to have.
     */
    public void ensureMinimum() {
        // Ensure body node is available
        Body body = getBody();
        // A body is appended only when missing, because canContain rejects a second one.
        if (body == null) {
            body = (Body) appendChild(new Body(getOwnerContainer()));
        }

        body.ensureMinimum();
    }


    /**
     * Looks for a child story of the specified type.
     *
     * @param headerFooterType The story type.
     * @return The story if found; otherwise null.
     */
    final StoryNode findStory(int headerFooterType) {
        // The cast assumes every child is a story, which canContain keeps true by admitting only
        // types 3 and 4.
        for (Node4 headerFooter = getFirstChild(); headerFooter != null; headerFooter = headerFooter
                .getNextSibling()) {
            if (((StoryNode) headerFooter).getStoryType() == headerFooterType) {
                return (StoryNode) headerFooter;
            }
        }

        return null;
    }

    /**
     * True if specified node can be the child of the current node.
     */
    @Override
    final boolean canContain(Node4 newChild) {
        switch (newChild.getNodeType()) {
            case 3:
            case 4: {
                // Only one child per story type is allowed; a second of the same type is refused.
                return findStory(((StoryNode) newChild).getStoryType()) == null;
            }
            // Any other node type can never be a direct child of a section.
            default: {
                return false;
            }
        }
    }

    /**
     * Internal. Returns the section attribute directly specified for this section.
     */
    @Override
    @Deprecated
    public Object getDirectSectionAttr(int sectionAttrId) {
        return sectionAttrs.getDirectAttr(sectionAttrId);
    }

    /**
     * Fetches the inherited value of a section attribute. Attribute 2600 is taken from the document,
     * all others from the defaults.
     * <p/>
     * Internal - do not use.
     */
    @Override
    @Deprecated
    public Object fetchInheritedSectionAttr(int attrId) {
        // Attribute 2600 is stored at document level.
        if (attrId == 2600) {
            // setSectionAttr writes 2600 to this same template, so every section of the document
            // sees one shared value.
            return getOwnerContainer().getTemplate().defaultAttrs.fetchAttr(attrId);
        }

        return DocumentSettings.getDefaultAttr(attrId);
    }

    /**
     * Returns the direct section attribute value. If not set then returns the inherited value.
     * <p/>
     * Internal - do not use.
     */
    @Override
    @Deprecated
    public Object fetchSectionAttr(int attrId) {
        // A direct value wins. Null means unset and falls back to the inherited value.
        Object attr = getDirectSectionAttr(attrId);
        if (attr != null)
            return attr;

        return fetchInheritedSectionAttr(attrId);
    }

    /**
     * Sets the value of the section attribute.
     * <p/>
     * Internal - do not use.
     */
    @Override
    @Deprecated
    public void setSectionAttr(int attrId, Object value) {
        // Setting attribute 2260 or 2270 removes attribute 2090.
        if (attrId == 2260 || attrId == 2270) {
            // Removal happens for any new value, including null.
            sectionAttrs.remove(2090);
        }

        if (attrId == 2600) {
            // 2600 goes to the template defaults, not sectionAttrs, so removing the section does
            // not drop it.
            getOwnerContainer().getTemplate().defaultAttrs.setAttr(attrId, value);
        } else
            sectionAttrs.setAttr(attrId, value);
    }

    /**
     * Returns true if this section is the first section in the document.
     */
    final boolean isFirstSection() {
        // Compares by identity and requires the section to have a parent.
        return getParentNode().getFirstChild() == this;
    }

    /**
     * Returns true if this section is the last section in the document.
     */
    final boolean isLastSection() {
        return getParentNode().getLastChild() == this;
    }

    /**
     * Source of section attributes. Reads from the owning document's section when it is a
     * document that has one, otherwise from the section itself. Writes are ignored.
     */

    static final class SectionAttrSource implements SectionAttributes {
        /**
         * Keeps a back-reference only. Attribute values are always resolved at call time through
         * getAttrSource.
         */
        SectionAttrSource(SectionNode2 section) {
            this.section = section;
        }

        /**
         * Internal. Do not use.
         */
        @Override
        public final Object getDirectSectionAttr(int attrId) {
            return getAttrSource().getDirectSectionAttr(attrId);
        }

        /**
         * Internal. Do not use.
         */
        @Override
        public final Object fetchInheritedSectionAttr(int attrId) {
            return getAttrSource().fetchInheritedSectionAttr(attrId);
        }

        /**
         * Internal. Do not use.
         */
        @Override
        public final Object fetchSectionAttr(int attrId) {
            return getAttrSource().fetchSectionAttr(attrId);
        }

        /**
         * Internal. Do not use. Ignored.
         */
        @Override
        public final void setSectionAttr(int id, Object value){

        }

        private SectionAttributes getAttrSource() {
            // When the owner is not a Document2 or has no sections, the section itself is the
            // source.
            Document2 doc = Adapters.safeCast(section.getOwnerContainer(), Document2.class);
            if (doc != null && doc.getFirstSection() != null) {
                return doc.getFirstSection();
            }

            return section;
        }

        private SectionNode2 section;


    }
}
