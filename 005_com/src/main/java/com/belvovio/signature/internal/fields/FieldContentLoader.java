/*
 * Builds the result of a field that pulls in outside content. The file name comes from the field
 * argument when that argument holds a special node, and otherwise from the field's option. The
 * source is opened over http or https, or as a local path. If an XPath is set, it is evaluated
 * over the loaded XML. Otherwise a document of a supported format is imported, either whole or
 * only a named bookmark, into the field's range. Every failure becomes bold error text instead of
 * an exception.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Disposable;
import com.belvovio.signature.internal.pdf.Options;
import com.belvovio.signature.internal.pdf.PageSource;
import com.belvovio.signature.internal.pdf.ParsedUri;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriUtils;
import com.belvovio.signature.internal.pdf.WebStreams;
import com.belvovio.signature.internal.pdf.XmlLoader;
import java.util.Iterator;

final class FieldContentLoader {
    /**
     * context and source hold the same object, seen through its two types; create passes the field
     * in for both.
     */
    private Field2 context;
    private FieldOptions source;

    static FieldAction create(Field2 field) throws Exception {
        FieldContentLoader fieldContentLoader;
        // The field must also implement FieldOptions, or the cast throws. Each call builds a new
        // loader, so no state is kept between fields.
        return (fieldContentLoader = new FieldContentLoader(field, (FieldOptions)field)).execute();
    }

    private FieldContentLoader(Field2 field, FieldOptions options) {
        this.context = field;
        this.source = options;
    }

    private FieldAction execute() throws Exception {
        String filename;
        TextElement2 fileNameRuns = this.context.getState().getArgument(this.source.getSourceFullNameArgumentIndex());
        // A quoted argument has its surrounding quotes stripped and doubled backslashes collapsed,
        // so the argument "C:\\docs\\a.doc" becomes C:\docs\a.doc.
        if (fileNameRuns != null && fileNameRuns.containsSpecialNode()) {
            String fileNameQuoted = fileNameRuns.getText();
            filename = StringHelper.trimChar(fileNameQuoted, '\"').replace("\\\\", "\\");
        } else {
            filename = this.source.getSourceFullName();
        }
        try {
            PageSource sourceStream;
            String fallbackPath2;
            ParsedUri uri = UriUtils.tryParse(filename);
            // The scheme is lower-cased before the comparison, so HTTP and Https also count as web
            // sources. fallbackPath2 is only used here as scratch space for the scheme.
            boolean isWeb = uri != null && uri.isAbsolute() && ((fallbackPath2 = uri.getScheme().toLowerCase()).equals("http") || fallbackPath2.equals("https"));
            if (isWeb) {
                sourceStream = WebStreams.openUrl(uri.getAbsoluteUri());
            } else {
                // Non-web names use the local path of the parsed URI. The raw file name is used
                // instead when parsing failed or getLocalPath threw.
                fallbackPath2 = FieldContentLoader.getFallbackPath(uri) != null ? FieldContentLoader.getFallbackPath(uri) : filename;
                // A missing file gives a null stream rather than an exception, and that null is
                // turned into the error result below.
                sourceStream = Adapters.exists(fallbackPath2) ? Adapters.openRead(fallbackPath2) : null;
            }
            try {
                if (sourceStream == null) {
                    FieldAction fieldAction = this.createErrorResult(filename);
                    return fieldAction;
                }
                // The order of checks matters. A set XPath wins over everything. Otherwise a load
                // format of 255 gives the unsupported-type message, and every other format is
                // imported as a document.
                FieldAction fieldAction = this.isXPathSet() ? new ValueFieldAction(this.context, ShapeUtils.evaluateXPath(XmlLoader.load(sourceStream, true), this.source.getXPath(), this.source.getNamespaceMappings())) : DocumentLoader2.loadFrom(sourceStream).getLoadFormat() == 255 ? new BoldTextAction(this.context, "Cannot include document of this type at the moment.") : this.loadIntoSection(new Document2(sourceStream), filename);
                return fieldAction;
            }
            finally {
                if (sourceStream != null) {
                    sourceStream.close();
                }
            }
        }
        catch (Exception e) {
            FieldAction fieldAction = this.createErrorResult(filename);
            return fieldAction;
        }
    }

    private FieldAction createErrorResult(String filename) {
        return new BoldTextAction(this.context, this.isXPathSet() ? StringHelper.format("Error! Word encountered an error while loading the XML file {0}.", filename) : "Error! Not a valid filename.");
    }

    /**
     * Returns null both for a null URI and when getLocalPath throws, so the caller falls back to
     * the original file name in either case.
     */
    private static String getFallbackPath(ParsedUri uri) {
        if (uri == null) {
            return null;
        }
        try {
            return uri.getLocalPath();
        }
        catch (Exception e) {
            return null;
        }
    }

    private FieldAction loadIntoSection(Document2 document, String filename) throws Exception {
        // The section start value of the section holding the field range is saved first, so it can
        // be put back when the imported section attributes are not adopted.
        SectionNode2 targetSection = (SectionNode2)this.context.getFieldRange().getAncestorByType(2);
        int originalPageNum = targetSection.getHeadersFooters().getSectionStart();
        boolean mergeFirstParagraph = false;
        BarcodeResult range = null;
        NodeCollector nodeCollector = null;
        // The scope is disposed in the finally block, so the early return for a missing bookmark
        // also leaves the scope.
        Disposable scope = this.context.getUpdateContext().enterScope();
        try {
            // Without a bookmark name, the range runs from the first body child of the first
            // section to the last body child of the last section. The merge step is needed only
            // when that first child has node type 8.
            if (!StringHelper2.isNotNullOrEmpty(this.source.getBookmarkName())) {
                Node4 lastNode = document.getLastSection().getBody().getLastChild();
                Node4 firstNode = document.getFirstSection().getBody().getFirstChild();
                mergeFirstParagraph = firstNode.getNodeType() == 8;
                range = new BarcodeResult(firstNode, lastNode);
            } else {
                Bookmark bookmark = document.enumerate().getBookmarks().get(this.source.getBookmarkName());
                if (bookmark == null) {
                    return new BoldTextAction(this.context, "Error! Bookmark not defined.");
                }
                range = bookmark.getBookmarkRange();
                // Only bookmark imports collect clones, so unpaired clones can be pruned after the
                // walk.
                nodeCollector = new NodeCollector();
            }
            KeyedCache pool = this.context.getDocument().getKeyedCache();
            Field2 field2 = this.context;
            // The pipeline's cache entry is keyed by the file name, so repeated imports of the
            // same file share one entry from the document's KeyedCache.
            RangeWalker.walk(range, this.context.getFieldRange(), new ClipPipeline(document, field2.getDocument12().getMainDocument(), pool.getOrCreate(filename)), nodeCollector, true, false);
            if (nodeCollector != null) {
                nodeCollector.removeUnmatched();
            }
        }
        finally {
            scope.dispose();
        }
        if (mergeFirstParagraph) {
            // Move the children of the field's paragraph into the following paragraph.
            Paragraph2 firstPara;
            Paragraph2 lastPara = this.context.getSeparate().getParentParagraph();
            // The merge is skipped when the next sibling is missing or is not a Paragraph2. Each
            // child is inserted before the target's original first child, which keeps the moved
            // children in their order.
            if ((firstPara = Adapters.safeCast(lastPara.getNextSibling(), Paragraph2.class)) != null) {
                Node4 start = firstPara.getFirstChild();
                Node4 srcNode = lastPara.getFirstChild();
                while (srcNode != null) {
                    Node4 next = srcNode.getNextSibling();
                    firstPara.insertBefore(srcNode, start);
                    srcNode = next;
                }
                lastPara.remove();
            }
        }
        // Both checks walk up to the enclosing section. They are true only when the start node is
        // a first child at every level and the field range is a last child at every level.
        boolean hasContentBefore = FieldContentLoader.isOnlyEmptyBefore(this.context.getDocument12(), 2);
        boolean hasContentAfter = FieldContentLoader.isOnlyEmptyAfter(this.context.getFieldRange(), 2);
        // The section is looked up again because the import may have moved the field range into
        // another section.
        targetSection = (SectionNode2)this.context.getFieldRange().getAncestorByType(2);
        if (hasContentBefore && hasContentAfter) {
            SectionNode2 insertedSection = (SectionNode2)range.getStartPosition().getNode().getAncestorByType(2);
            // A deep copy is taken, so the target section never shares attribute objects with the
            // imported document.
            targetSection.setSectionAttrs((DocumentSettings)insertedSection.getSectionAttrs().deepCopy());
        } else {
            targetSection.getHeadersFooters().setSectionStart(originalPageNum);
        }
        // When LockFields is set, every node of type 22 in the range from getRangeFor(1) is marked
        // locked.
        if (this.source.getLockFields()) {
            Iterator iterator = this.context.getRangeFor(1).iterator();
            while (iterator.hasNext()) {
                Node4 node = (Node4)iterator.next();
                if (node.getNodeType() != 22) continue;
                ((BinaryDataNode)node).isLocked(true);
            }
        }
        return new ReadResultAction(this.context);
    }

    private boolean isXPathSet() {
        return !StringHelper.isNullOrEmpty(this.source.getXPath());
    }

    /**
     * Climbs the parent chain until a node of nodeType is reached. It returns false at the first
     * level where the current node is not its parent's first child.
     */
    private static boolean isOnlyEmptyBefore(Node4 node, int nodeType) {
        Node4 current = node;
        while (current.getNodeType() != nodeType) {
            if (!current.isFirstChild()) {
                return false;
            }
            current = current.getParentNode();
        }
        return true;
    }

    /**
     * Mirror of isOnlyEmptyBefore. It requires the node to be the last child at every level below
     * the node of nodeType.
     */
    private static boolean isOnlyEmptyAfter(Node4 node, int nodeType) {
        Node4 current = node;
        while (current.getNodeType() != nodeType) {
            if (!current.isLastChild()) {
                return false;
            }
            current = current.getParentNode();
        }
        return true;
    }

    /**
     * Records named clones made during the walk. Clones of type 9 go into documents and clones of
     * type 10 go into doctypes, and a later clone with the same name replaces an earlier one.
     */
    static final class NodeCollector implements CloneOptions {
        private Options documents = new Options();
        private Options doctypes = new Options();

        @Override
        public final void onNodeCloned(Node4 source, Node4 clone) {
            if (clone.getNodeType() == 9) {
                this.documents.set(((AttributeNode)clone).getName(), clone);
            } else if (clone.getNodeType() == 10) {
                this.doctypes.set(((NamedNode2)clone).getName(), clone);
            }
        }

        /**
         * Pairs the two maps by name. A documents entry with no doctypes match is removed. Matched
         * names are dropped from doctypes, and whatever remains there is then removed. Example:
         * documents {a,b} and doctypes {b,c} remove a and c and keep b.
         */
        final void removeUnmatched() {
            for (String name : (Iterable<String>) this.documents.getKeys()) {
                if (this.doctypes.containsKey(name)) {
                    this.doctypes.removeKey(name);
                    continue;
                }
                ((Node4)this.documents.get(name)).remove();
            }
            for (Node4 extraDoctype : (Iterable<Node4>) this.doctypes.getValues()) {
                extraDoctype.remove();
            }
        }
    }
}
