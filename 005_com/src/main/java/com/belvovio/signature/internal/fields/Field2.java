package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NullableBoolean;
import com.belvovio.signature.internal.pdf.NullableBooleans;

/**
 * A field delimited by start, optional separator and end nodes. Its state is built lazily and
 * owner is non-null only while updating.
 */
public class Field2
{
    Field2()
    {
    }

    void initFieldData(BinaryDataNode document, FieldResultNode separator, SeparatorNode range)
    {
        fieldData = new FieldNodes(document, separator, range);
    }

    void rebuildState()
    {
        // During an update the owner resets before and finishes after the state rebuild.
        if (isUpdating())
            owner.resetChildren();

        state = new FieldState(this);

        if (isUpdating())
            owner.finish();
    }

    /** 
     Clears internal field state information. The state is rebuilt on demand.
	*/
    final void clearState()
    {
        state = null;
    }

    /** 
     Makes sure the field state is ready; if not, it is (re)built.
	*/
    final void ensureState()
    {
        if (!isStateReady())
            rebuildState();
    }

    /** 
     Gets the field code.
	*/
    public String getFieldCode()
    {
        return getFieldCode(true);
    }

    /** 
     Allows to choose if we need a field code to be cleaned.
     
     @param forDisplay
    */
    public String getFieldCode(boolean forDisplay)
    {
        return fieldData.getFieldCode(forDisplay);
    }

    final int getNumberType()
    {
        return FieldTypes.toNumberType(getState().getNumberFormat());
    }

    /** 
     Replaces the field code by removing the old code and writing the new one with a document builder.
     
     @param value
    */
    final void setFieldCode(String value) throws Exception
    {
        // The code range is removed first, then the builder writes the new code at the code end
        // node.
        remove(0);

        DocumentBuilder3 builder = new DocumentBuilder3(getDocument12().getMainDocument());

        builder.insertNode(fieldData.getCodeEnd());
        builder.write(value);
    }

    /** 
     @param section
    */
    final void unlinkCode(int section)
    {
        // The section argument is ignored, and 6301 is always passed.
        fieldData.unlinkCode(6301);
    }

    /** 
     Returns an object that represents the current field as a range. 
    */
    public Node4 toRange() throws Exception
    {
        return ShapeUtils.toRange(this);
    }

    /** 
     Removes the field code (section 0) or the field result (section 1).
	*/
    final void remove(int section) throws Exception
    {
        // Section 0 covers start to code end, and section 1 covers separator to end. Section 1
        // with no separator does nothing, and any other value throws.
        switch (section)
        {
            case 0:
                NodeRangeRemover.removeCodeRange(getDocument12(), false, fieldData.getCodeEnd(), false);
                break;
            case 1:
                if (hasSeparator())
                    NodeRangeRemover.removeResultRange(getSeparate(), false, getFieldRange(), false, FieldTypes.getRemoveOptions(this));
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /** 
     Updates the current field result.
	*/
    public void update() throws Exception
    {
        update(false);
    }

    /** 
     Updates the current field result.
     
     @param updateInDrawingShape If true, placeholder flag 54 is turned off during the update.
    */
    public void update(boolean updateInDrawingShape) throws Exception
    {
        // A nested update of the same field is rejected.
        if (isUpdating())
            throw new IllegalStateException("The field is being updated already.");
        boolean oldAllowVBA = false;
        if (updateInDrawingShape)
        {
            oldAllowVBA = getOptions().getPlaceholderCache().getFlag(54);
            getOptions().getPlaceholderCache().setFlag(54, false);
        }

        NodeUpdater.applyUpdate(this);

        if (updateInDrawingShape)
            getOptions().getPlaceholderCache().setFlag(54, oldAllowVBA);
    }

    // The owner object that performs the field actions.
    final void attach(LayoutNode2 owner)
    {
        // The owner is set before the rebuild, so the rebuild runs in updating mode.
        this.owner = owner;
        rebuildState();
    }

    /** 
     Finishes the update operation and resets the owner pointer.
	*/
    void endUpdate() throws Exception
    {
        owner = null;
    }

    /** 
     Overridden in derived fields that support formatting.
	*/
    int applyFormat(Finishable format) throws Exception
    {
        throw new UnsupportedOperationException();
    }

    /** 
     Determines the type of the current result object of the current field.
	*/
    int getResultType() throws Exception
    {
        // 3 for field types with a node result, otherwise 0.
        if (FieldTypes.hasNodeResult(getType()))
        {
            return 3;
        }

        return 0;
    }

    FieldAction findResultObject() throws Exception
    {
        // Needs the owner, so this is valid only while the field is being updated.
        ValueNode p = owner.getContainer().getTreeWalker().findNode(this);

        if (p != null)
            return new ValueFieldAction(this, p);
        return null;
    }

    BarcodeResult getResultRange() throws Exception
    {
        return null;
    }

    /** 
     Gets the field's BarcodeResult delimited by the field's boundaries.
	*/
    final BarcodeResult getRange()
    {
        if (!isRemoved())
            return new BarcodeResult(getDocument12(), getFieldRange());
        else
            return BarcodeResult.EMPTY;
    }

    /** 
     Gets the range of the field code (step 0) or of the field result (step 1).
	*/
    final BarcodeResult getRangeFor(int step)
    {
        // A detached field yields EMPTY for any step.
        if (isRemoved())
            return BarcodeResult.EMPTY;
        switch (step)
        {
            case 0:
                return new BarcodeResult(getDocument12(), false, fieldData.getCodeEnd(), false);
            case 1:
                if (hasSeparator())
                    return new BarcodeResult(getSeparate(), false, getFieldRange(), false);
                break;
            default:
                throw new IllegalStateException();
        }

        return BarcodeResult.EMPTY;
    }

    NullableBoolean getBidiFlags()
    {
        if (FieldTypes.isParagraphBidi(getType()))
        {
            return NullableBooleans.fromBoolean(getDocument12().getParentParagraph().getParaProperties().getBidi());
        }
        else
        {
            return NullableBooleans.fromBoolean((Boolean)getDocument12().getRunProperties().getAsciiHintMode().fetchValue(getDocument12(), 265));
        }
    }

    final void ensureSeparator(boolean allowCreateForDummyFields)
    {
        // Fields whose result mode is 0 throw unless allowCreateForDummyFields is true.
        if (hasSeparator())
            return;

        if (!allowCreateForDummyFields)
        {
            if (FieldTypes.getResultMode(getType()) == 0) //No results
                throw new IllegalStateException("Cannot set result of a field that does not have a separator.");
        }

        // Create a separator and insert it before the field end.
        fieldData.setSeparatorNode(new FieldResultNode(getFieldRange().getOwnerContainer(), new RunProperties2(),
            getDocument12().getFieldType()));
        // The new separator goes directly before the end node, and the end node is then flagged as
        // having one.
        getFieldRange().getParentNode().insertBefore(getSeparate(), getFieldRange());
        getFieldRange().setSeparator(true);
    }

    SectionNode2 getResultObject() throws Exception
    {
        return null;
    }

    String getResultText()
    {
        return null;
    }

    final void storeOldResults()
    {
        // Old results are kept only for fields with results, when the state allows it and
        // placeholder flag 54 is on.
        oldResults = needStoreOldResultNodes() ?
            ResultNodeList.create(this) : null;

        if (oldResults != null)
        {
            oldResults.cloneItems();
            if (getSeparate() != null && getSeparate().getParentParagraph() != null)
                this.oldResultStart = (Paragraph2)getSeparate().getParentParagraph().cloneNode(false);
            if (getFieldRange() != null && getFieldRange().getParentParagraph() != null)
                this.oldResultEnd = (Paragraph2)getFieldRange().getParentParagraph().cloneNode(false);
        }
    }

    protected boolean needStoreOldResultNodes()
    {
        if (FieldTypes.getResultMode(getType()) == 0)
            return false; // No Results

        if (getState().skipsOldResults())
            return false;

        return getOptions().getPlaceholderCache().getFlag(54);
    }

    final void clearOldResults()
    {
        this.oldResults = null;
    }

    private ResultNodeList oldResults;

    final Iterable getOldResults()
    {
        return oldResults;
    }

    private Paragraph2 oldResultStart;

    final Paragraph2 getOldResultStart()
    {
        return oldResultStart;
    }

    private Paragraph2 oldResultEnd;

    final Paragraph2 getOldResultEnd()
    {
        return oldResultEnd;
    }

    boolean isSeparatorOnly()
    {
        return false;
    }

    final boolean hasHyperlink()
    {
        if (getDocument12().fetchAttr(4) != null)
            return true;
        else
            return false;
    }


    /** 
     Gets the start node of this field. 
	*/
    public BinaryDataNode getDocument12()
    {
        return fieldData.getFieldStart();
    }

    /** 
     Gets the separator node of this field.
	*/
    public FieldResultNode getSeparate()
    {
        return fieldData.getFieldSeparator();
    }

    /** 
     Gets the end node of this field.
	*/
    public SeparatorNode getFieldRange()
    {
        return fieldData.getFieldEnd();
    }

    /** 
     Gets the type of this field. 
	*/
    public int getType()
    {
        return getDocument12().getFieldType();
    }

    /** 
     Gets the text of the field result. 
	*/
    public String getResult()
    {
        // With no separator, the result is an empty string, never null.
        if (!hasSeparator())
        {
            return "";
        }
        else
        {

            return TextExtractor.extractRange(getSeparate(), false, getFieldRange(), false);
        }
    }

    /** 
     Sets the text of the field result.
	*/
    public void setResult(String value) throws Exception
    {
        // Checked before the separator is created, so a null value leaves the field unchanged.
        Adapters.checkNotNull((Object)value, "value");

        ensureSeparator(false);

        storeOldResults();
        NamedElementWriter help = new NamedElementWriter(this, value);
        help.apply();
        // Old results live only for the duration of the write.
        oldResults = null;
    }
    /** 
     Indicates that the field is locked or not.
	*/
    public boolean isLocked()
    {
        FieldNodes iface = fieldData;
        return iface.getFieldStart().isLocked();
    }

    /** 
     Indicates that the field is dirty or not.
	*/
    public boolean isDirty()
    {
        FieldNodes iface = fieldData;
        return iface.getFieldStart().isDirty();
    }

    /** 
     Indicates that the field is dirty or not.
	*/
    public void isDirty(boolean value)
    {
        fieldData.setDirty(value);
    }

    private FieldNodes fieldData; // Stores the field's start, separator and end nodes.
    private FieldState state;
    private ValueFormatter options;

    // The owner is set while the field is being updated.
    private LayoutNode2 owner;

    final AbstractField getCodeSource()
    {
        return fieldData.getCodeEnd();
    }

    final FieldState getState()
    {
        // Builds the state on first access or after clearState.
        ensureState();
        return state;
    }

    final boolean isStateReady()
    {
        return state != null;
    }

    /** 
     Gets the field options, creating them on first use.
	*/
    public ValueFormatter getOptions()
    {
        // Created lazily on first call and reused afterwards.
        if (this.options == null)
        {
            this.options = new ValueFormatter(this);
        }
        return this.options;
    }

    /** 
     Gets the locale identifier of the field.
	*/
    public int getLocaleId()
    {
        if (getState().getBidi())
            return getState().getBidiLocaleId();
        else
            return getState().getLocaleId();
    }

    final boolean hasSeparator()
    {
        return getSeparate() != null;
    }

    final boolean isRemoved()
    {
        // Detaching either the start or the end node counts as removed.
        return getDocument12().getParentNode() == null ||
            getFieldRange().getParentNode() == null;
    }

    final NodeUpdater getDocument()
    {
        // Throws if called outside an update, because owner is then null.
        return owner.getContainer();
    }

    final LayoutNode2 getOwner()
    {
        return owner;
    }

    final boolean isUpdating()
    {
        return owner != null;
    }
}
