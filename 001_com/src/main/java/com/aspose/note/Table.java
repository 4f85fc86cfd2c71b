package com.aspose.note;

import com.aspose.note.internal.PropertyReader;
import com.aspose.note.system.collections.Generic.IGenericEnumerable;
import com.aspose.note.system.collections.Generic.IGenericList;
import com.aspose.note.system.collections.Generic.List;

import java.util.Date;

/**
 * Represents a table element, containing its rows and columns.
 */
public final class Table extends CompositeNode<TableRow> implements IOutlineElementChildNode {
	private static final float LEFT_OFFSET = -4f;
	private static final float TOP_OFFSET = 2f;
	private final List<TableColumn> tableColumns = new List<>();
	private com.aspose.note.internal.core.DateTime lastModified = new com.aspose.note.internal.core.DateTime();
	private boolean bordersVisible;
	private List<NoteTagCore> tags;
	private PropertyReader layoutAlignmentSelf;
	private PropertyReader layoutAlignmentInParent;

	/**
	 * Initializes a new instance of the {@link Table} class.
	 *
	 * @param document The parent document.
	 */
	public Table(Document document) {
		super(document, 11);
		setLayoutAlignmentInParent(PropertyReader.defaultInParent());
		setLayoutAlignmentSelf(PropertyReader.defaultSelf());
		setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime.now());
		setTagsInternal(new List<NoteTagCore>());
	}

	/**
	 * Gets date and time the node was last modified.
	 *
	 * @return The date or time the node was last modified.
	 */
	public Date getLastModifiedTime() {
		return com.aspose.note.internal.core.DateTime.toJava(getLastModifiedTimeInternal());
	}

	com.aspose.note.internal.core.DateTime getLastModifiedTimeInternal() {
		return lastModified.copy();
	}

	/**
	 * Sets date and time the node was last modified.
	 *
	 * @param value The date or time the node was last modified.
	 */
	public void setLastModifiedTime(Date value) {
		setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime.fromJava(value));
	}

	void setLastModifiedTimeInternal(com.aspose.note.internal.core.DateTime value) {
		lastModified = value.copy();
	}

	/**
	 * Indicates whether borders of this table are visible.
	 *
	 * @return <strong>true</strong> if the borders are visible; otherwise, <strong>false</strong>.
	 */
	public boolean isBordersVisible() {
		return bordersVisible;
	}

	/**
	 * Sets a value indicating whether borders of this table are visible.
	 *
	 * @param value <strong>true</strong> if the borders are visible; otherwise, <strong>false</strong>.
	 */
	public void setBordersVisible(boolean value) {
		bordersVisible = value;
	}

	/**
	 * Returns the collection of columns in the table.
	 *
	 * @return The collection of columns.
	 */
	public IGenericList<TableColumn> getColumns() {
		return tableColumns;
	}

	/**
	 * Gets tags applied to the whole table.
	 *
	 * @return The tags applied to the table.
	 */
	public java.util.List<NoteTagCore> getTags() {
		return List.toJava(getTagsInternal());
	}

	List<NoteTagCore> getTagsInternal() {
		return this.tags;
	}

	private void setTagsInternal(List<NoteTagCore> tags) {
		this.tags = tags;
	}

	PropertyReader getLayoutAlignmentSelf() {
		return layoutAlignmentSelf;
	}

	void setLayoutAlignmentSelf(PropertyReader value) {
		layoutAlignmentSelf = value;
	}

	PropertyReader getLayoutAlignmentInParent() {
		return layoutAlignmentInParent;
	}

	void setLayoutAlignmentInParent(PropertyReader value) {
		layoutAlignmentInParent = value;
	}

	/**
	 * Accepts {@link DocumentVisitor} object.
	 *
	 * @param visitor The visitor.
	 */
	@Override
	public void accept(DocumentVisitor visitor) {
		visitor.visitTableStart(this);
		super.accept(visitor);
		visitor.visitTableEnd(this);
	}

	float calculateTagsWidth() {
		return TagLayoutCache.measureWidth(getTagsInternal(), 11);
	}

	IGenericEnumerable<TableCell> getColumnCells(int column) {
		List<TableCell> result = new List<>();
		for (TableRow row : getChildren()) {
			result.addItem((TableCell) row.getChildren().get(column));
		}

		return result;
	}

	@Override
	com.aspose.note.internal.drawing.SizeF getInitialInnerSize(com.aspose.note.internal.drawing.SizeF parentInnerSize) {
		com.aspose.note.internal.drawing.SizeF size = new com.aspose.note.internal.drawing.SizeF();
		if (tableColumns != null) {
			for (TableColumn tableColumn : tableColumns) {
				size.setWidth(size.getWidth() + tableColumn.getTotalWidth());
			}
		}

		return size;
	}

	@Override
	Margins calculateMargins() {
		Margins defaultMargins = super.calculateMargins().Clone();
		defaultMargins.setLeft(defaultMargins.getLeft() + LEFT_OFFSET);
		defaultMargins.setTop(defaultMargins.getTop() + TOP_OFFSET);
		return defaultMargins;
	}

}
