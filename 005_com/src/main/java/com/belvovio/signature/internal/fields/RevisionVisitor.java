package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.ObjectStack;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Node visitor that repairs a loaded document node by node.
 */
final class RevisionVisitor extends NodeVisitor3 {

    private CommentRegistry delegate;
    private ErrorHandler warnings;
    private boolean trackRevisions;

    private ObjectStack pendingStack = new ObjectStack();
    private RevisionMap revisionIndex = new RevisionMap();

    final void attach(Document document, LoadOptions2 options) throws Exception {
        trackRevisions = (null != options && !options.isIgnoreRevisions());
        warnings = ((null == options) ? null : options.getWarningCallback());
        document.accept(this);
        if (null != document.getSubDocument()) {
            document.getSubDocument().accept(this);
        }
        document.getPostProcessor().apply(document.getPostProcessSettings());
    }

    private void addWarning(int source, int code, String text) {
        if (null != warnings) {
            warnings.warning(new WarningSources(source, code, text));
        }
    }

    @Override
    public final int visitDocumentStart(Document wDocument) {
        initSection(wDocument);
        return 0;
    }

    @Override
    public final int visitStructuredTagStart(StructuredTag structuredTag) {
        initSection(structuredTag);
        return 0;
    }

    @Override
    public final int visitDocumentEnd(Document wDocument) throws Exception {
        delegate.removeInvalidNodes();
        FieldCleaner.clean(wDocument);
        return 0;
    }

    @Override
    public final int visitStructuredTagEnd(StructuredTag structuredTag) {
        delegate.removeInvalidNodes();
        return 0;
    }

    private void initSection(DrawingDocument drawingDocument) {
        ListCollection pandoc;
        pandoc = drawingDocument.getFields();
        for (int i = 0, OFFSET = pandoc.getListStyleCount(); i < OFFSET; i++) {
            ListStyle listStylePandoc;
            listStylePandoc = pandoc.getListStyle(i);
            listStylePandoc.getLevels().bind(listStylePandoc.getLevelNumber(), pandoc.getDocument());
        }
        StyleCollection styles = drawingDocument.getLists();
        styles.resolveStyles();
        for (Style style : styles) {
            style.validate(warnings);
        }
        delegate = new CommentRegistry(drawingDocument, null, warnings);
    }

    @Override
    public final int visitSectionStart(SectionNode2 section) {
        section.getSectionAttrs().normalize(warnings);
        return 0;
    }

    @Override
    public final int visitDrawingShapeStart(DrawingShape drawingShape) throws Exception {
        drawingShape.resolvePosition();
        if (drawingShape.getMarkupLanguage() == 0) {
            return handleField(drawingShape);
        }
        if (drawingShape.isOleObject()) {
            switch (drawingShape.getLinkKind()) {
                case 1:
                case 3:
                    if (null == drawingShape.getOleData().getRawData()) {
                        logWarning("Embedded OLE object without data found, converted to image.");
                        drawingShape.setRoundedFlag(75);
                    }
                    break;
                case 2:
                    break;
                default:
                    throw new IllegalStateException("Unexpected OLE object type.");
            }
        }
        if (drawingShape.hasImage() && (MathHelper.isZero(drawingShape.getWidth()) && MathHelper.isZero(drawingShape.getHeight()))) {
            logWarning("Image has zero dimensions, used defaults.");
            drawingShape.setWidthValue(216.0);
            drawingShape.setHeightValue(216.0);
        }
        if (drawingShape.getShapeAttributes().contains(780)) {
            byte[] xml = (byte[]) drawingShape.getShapeAttributes().getValue(780);
            DocumentLoader eqLoader = new DocumentLoader();
            OfficeMathNode eq = eqLoader.readDocument(xml, drawingShape.getMainDocument().getOriginalLoadFormat());
            if (null != eq) {
                Node4 converted = drawingShape.getOwnerContainer().importNode(eq, true);
                drawingShape.getParentNode().insertBefore(converted, drawingShape);
                drawingShape.remove();
            } else {
                addWarning(1, 17, "Aspose.Words failed to load OfficeMath XML for equation.");
            }
        }
        return 0;
    }

    @Override
    public final int visitParagraphStart(Paragraph paragraph) throws Exception {
        paragraph.resolvePosition();
        if (paragraph.getMarkupLanguage() == 0) {
            return handleField(paragraph);
        }
        return 0;
    }

    private int handleField(ShapeBase formField) throws Exception {
        if (null != formField.getLinkedField()) {
            formField.getLinkedField().accept(this);
            formField.updateSizeHash();
        }
        return 0;
    }

    @Override
    public final int visitTableCellStart(TableCell2 cell) {
        if (trackRevisions) {
            if (cell.getCellAttrs() == null) {
                cell.setCellAttrs(new CellAttributes());
            }
            cell.getCellAttrs().clearRevisions();
        }
        return 0;
    }

    @Override
    public final int visitParagraphNodeStart(Paragraph2 paragraph) {
        boolean invalid = false;
        ListTemplate template = paragraph.getParaAttrs().getListTemplate();
        if (null != template) {
            if (!template.isEnabled() && !template.isCustom()) {
                invalid = true;
            } else if (!template.isEnabled() && template.isCustom() && paragraph.isListItem()) {
                invalid = true;
            } else if (template.isEnabled() && !template.isCustom() && !paragraph.isListItem()) {
                invalid = true;
            }
        }
        if (invalid) {
            logWarning("Invalid number revision found, removed.");
            paragraph.getParaAttrs().removeParaAttr(1125);
        }
        Style style = paragraph.getOwnerContainer().getLists().getStyleByIstd(paragraph.getParaAttrs().getStyleIstd(), false);
        if (null != style && style.getType() == 2) {
            paragraph.getParaAttrs().remove(1000);
        }
        return 0;
    }

    @Override
    public final int visitCustomXmlElementStart(CustomXmlElement customXmlElement) {
        Node4 firstChild = customXmlElement.getFirstChild();
        if (firstChild instanceof CustomXmlElement) {
            CustomXmlElement element = (CustomXmlElement) firstChild;
            if ("address".equals(element.getElement()) ||
                    "PersonName".equals(element.getElement()) ||
                    "place".equals(element.getElement())) {
                customXmlElement.swapContents(element);
            }
        }
        return 0;
    }

    @Override
    public final int visitStructuredDocumentTagStart(StructuredDocumentTag sdt) {
        sdt.refreshBuildingBlock(false);
        sdt.ensureId();
        // with no selected value, select the list item whose display text matches the tag's text
        if (sdt.getSdtType() == 4 ||
                sdt.getSdtType() == 5) {
            if (null == sdt.getListItems().getSelectedValue()) {
                String sdtValue = StringHelper.trimChars(sdt.getText(), new char[]{'\u0007', '\r', '\f'});
                for (int k = 0; k < sdt.getListItems().getCount(); k++) {
                    if (StringHelper.equals(sdt.getListItems().get(k).getDisplayText(), sdtValue)) {
                        sdt.getListItems().setSelectedValue(sdt.getListItems().get(k));
                        return 0;
                    }
                }
                addWarning(65536, 13, "Structured Document Tag content is messed up.");
            }
        }
        return 0;
    }

    @Override
    public final int visitComment(Comment comment) {
        return delegate.registerComment(comment);
    }

    @Override
    public final int visitCommentRangeStart(CommentNode commentRangeStart) {
        return delegate.registerCommentRangeStart(commentRangeStart);
    }

    @Override
    public final int visitCommentRangeEnd(ShapeGroupNode commentRangeEnd) {
        return delegate.registerCommentRangeEnd(commentRangeEnd);
    }

    @Override
    public final int visitEditableRangeStart(ProtectedRange editable) {
        return delegate.registerEditableRangeStart(editable);
    }

    @Override
    public final int visitEditableRangeEnd(IdentifiedNode editableRangeEnd) {
        return delegate.registerEditableRangeEnd(editableRangeEnd);
    }

    @Override
    public final int visitTableStart(Table table) throws Exception {
        if (trackRevisions) {
            Table tableElement = table;
            table.getParentNode();
            TableRow incompatibleRow = null;
            if (tableElement.getAncestor(18) == null) {
                TableRow currentRow = tableElement.getFirstRow();
                TableRow previousRow = null;
                for (; currentRow != null; currentRow = (TableRow) currentRow.findNextNode()) {
                    if (previousRow != null) {
                        if (previousRow.getRowAttributes().getStyleIstd() != currentRow.getRowAttributes().getStyleIstd() ||
                                !previousRow.isCompatibleWith(currentRow)) {
                            incompatibleRow = currentRow;
                            break;
                        }
                    }
                    previousRow = currentRow;
                }
            }
            if (incompatibleRow != null) {
                Node4 rowToSplit = incompatibleRow;
                Table currentTable = incompatibleRow.getParentTable();
                Table splitInsertAfter = new Table(currentTable.getOwnerContainer());
                currentTable.getParentNode().insertAfter(splitInsertAfter, currentTable);
                // Move the incompatible row and all rows after it into the new table.
                while (rowToSplit != null) {
                    Node4 nextRow = rowToSplit.getNextSibling();
                    rowToSplit.remove();
                    splitInsertAfter.appendChild(rowToSplit);
                    rowToSplit = nextRow;
                }
                incompatibleRow.getParentTable().accept(this);
            }
            table.inheritAutoFit();
        }
        return 0;
    }

    @Override
    public final int visitTableEnd(Table table) {
        if (trackRevisions) {
            Table tableElement = table;
            if (tableElement.getOwnerContainer() instanceof Document) {
                ShapeUtils.normalizeTable(tableElement);
                Table revisionTable = revisionIndex.lookup(tableElement);
                if (null != revisionTable) {
                    drainStack(revisionTable, this.pendingStack, true);
                }
            }
        }
        return 0;
    }

    @Override
    public final int visitRowStart(TableRow row) {
        row.normalizeFloating();
        ShapeCleaner.cleanRow(row);
        return 0;
    }

    static void drainStack(Table table, ObjectStack pendingStack, boolean reverseOut) {
        pendingStack.push(table);
        // nested tables are only queued; a non-nested table processes everything queued so far
        if (!table.isNested()) {
            while (pendingStack.size() != 0) {
                Table outerTable = (Table) pendingStack.pop();
                RevisionAcceptor.apply(outerTable, reverseOut);
            }
        }

    }

    private void logWarning(String message, Object... args) {
        ShapeUtils.warn(this.warnings, 0, message, args);
    }

}
