/*
 * Base visitor whose hooks all do nothing, so a subclass overrides only the callbacks it needs.
 * Layout elements call it from their render methods: ElementRun, ShapeRun and WordRun each call a
 * single hook with themselves, while FieldRun brackets the rendering of its sibling groups with
 * enterFieldRun and leaveFieldRun. Enter and leave hooks come in pairs around a nested element,
 * and the visit hooks stand alone.
 */
package com.belvovio.signature.internal.fields;

class RunVisitor
{
    void visitPage(final RowLayout3 rowLayout3) throws Exception {
    }
    
    void leavePage(final RowLayout3 rowLayout3) throws Exception {
    }
    
    void visitParagraph(final GroupLayout groupLayout) throws Exception {
    }
    
    void finishLine() throws Exception {
    }
    
    void visitSection(final CellLayout cellLayout) throws Exception {
    }
    
    void leaveSection(final CellLayout cellLayout) throws Exception {
    }
    
    void leaveBlock(final LayoutElement3 layoutElement3) throws Exception {
    }
    
    void enterBlock(final LayoutElement3 layoutElement3) throws Exception {
    }
    
    void enterTable(final ShapeBoundsBox shapeBoundsBox) throws Exception {
    }
    
    void leaveTable(final ShapeBoundsBox shapeBoundsBox) throws Exception {
    }
    
    void leaveRow(final ParagraphBox paragraphBox) throws Exception {
    }
    
    void endRow(final ParagraphBox paragraphBox) throws Exception {
    }
    
    /**
     * FieldRun.render calls this before its groups and leaveFieldRun after them, and calls neither
     * when the field's first node has a positive revision state.
     */
    void enterFieldRun(final FieldRun fieldRun) throws Exception {
    }
    
    void leaveFieldRun(final FieldRun fieldRun) throws Exception {
    }
    
    void enterSpan(final DrawingGroup2 drawingGroup2) throws Exception {
    }
    
    void leaveSpan(final DrawingGroup2 drawingGroup2) throws Exception {
    }
    
    void leaveFrame(final MergedCellLayout mergedCellLayout) throws Exception {
    }
    
    void endFrame(final MergedCellLayout mergedCellLayout) throws Exception {
    }
    
    void visitImage(final ParagraphLayout paragraphLayout) throws Exception {
    }
    
    void leaveImage(final ParagraphLayout paragraphLayout) throws Exception {
    }
    
    /**
     * visitWordRun, visitElementRun and visitShapeRun each receive the run whose render method
     * called them, with no enter or leave call around it.
     */
    void visitWordRun(final WordRun wordRun) throws Exception {
    }
    
    void visitSpacer(final TabLayout tabLayout) throws Exception {
    }
    
    void leaveLink(final BlockLayout blockLayout) throws Exception {
    }
    
    void visitElementRun(final ElementRun elementRun) throws Exception {
    }
    
    void visitLineBreak(final FieldCodeLayout fieldCodeLayout) throws Exception {
    }
    
    void visitTab(final ShapeLayout shapeLayout) throws Exception {
    }
    
    void visitPlaceholder(final CheckBoxLayout checkBoxLayout) throws Exception {
    }
    
    void leaveFormControl(final AbstractFormFieldLayout abstractFormFieldLayout) throws Exception {
    }
    
    void visitShapeRun(final ShapeRun shapeRun) throws Exception {
    }
    
    void visitNote(final RunLayout runLayout) throws Exception {
    }
    
    /**
     * Returns false by default; a subclass can override it to report true.
     */
    boolean isFinished() {
        return false;
    }
}
