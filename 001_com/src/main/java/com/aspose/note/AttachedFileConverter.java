/*
 * Builds a public AttachedFile node from the shape record given to the base converter, copying
 * identity, modification time, sizes, text, alignment, file location, tags, icon and payload.
 * Sizes and offsets pass through DisplayUnitsConverter.halfInchToPoint, and a zero maximum size
 * falls back to the plain size. buildModel and getModel both delegate to toAttachedFile, so each
 * call creates a new node.
 */
package com.aspose.note;

import com.aspose.note.internal.ShapeRecord;
import com.aspose.note.internal.core.FloatMath;
import com.aspose.note.internal.io.Path;

/**

 Converts an internal shape record to an AttachedFile node.
*/
class AttachedFileConverter extends TagConverterBase {
	/**

	 Initializes AttachedFileConverter instance by <paramref name="document" /> and <paramref name="data" />.
	 
	 @param document The owning document.
	 @param data The internal shape record.
	*/
	public AttachedFileConverter(Document document, ShapeRecord data) {
		super(document, data);
	}

	/**

	 Converts internal hierarchy item to public model representation.
	 
	 @returns The attached file node.
	*/
	public AttachedFile toAttachedFile() {
		AttachedFile node = new AttachedFile(this.getDocument());
		node.setNodeId(((ShapeRecord) getHierarchy()).getNodeId());
		node.setLastModifiedTimeInternal(((ShapeRecord) getHierarchy()).getProperties().getLastModifiedTime());
		// Float.MIN_VALUE is the smallest positive float, so the test passes only when the stored
		// maximum width is zero; then the ordinary width is converted instead. For example,
		// maxWidth 0 and width 12 give halfInchToPoint(12).
		node.setMaxWidth(DisplayUnitsConverter.halfInchToPoint(FloatMath.abs(((ShapeRecord) getHierarchy()).getMaxWidth()) < Float.MIN_VALUE ? ((ShapeRecord) getHierarchy()).getWidth() : ((ShapeRecord) getHierarchy()).getMaxWidth()));
		node.setMaxHeight(DisplayUnitsConverter.halfInchToPoint(FloatMath.abs(((ShapeRecord) getHierarchy()).getMaxHeight()) < Float.MIN_VALUE ? ((ShapeRecord) getHierarchy()).getHeight() : ((ShapeRecord) getHierarchy()).getMaxHeight()));
		node.setSizeSetByUser(((ShapeRecord) getHierarchy()).isSizeSetByUser());
		// The display text keeps only the final file-name part of the stored name, while
		// setFileName below keeps the full stored value.
		node.setText(Path.getFileName(((ShapeRecord) getHierarchy()).getFileName()));
		node.setPrintout(((ShapeRecord) getHierarchy()).isPrintout());
		if (((ShapeRecord) getHierarchy()).getAlignment() != null) {
			// Record alignment values collapse to three node values: 0, 1 and 4 become 0, 2
			// becomes 1, and 3 and 5 become 2. Any other value, or a null alignment, leaves the
			// node alignment unset.
			switch (((ShapeRecord) getHierarchy()).getAlignment().getValue()) {
				case 0:
				case 1:
				case 4:
					node.setAlignment(0);
					break;
				case 2:
					node.setAlignment(1);
					break;
				case 3:
				case 5:
					node.setAlignment(2);
					break;
			}
		}

		node.setFileName(((ShapeRecord) getHierarchy()).getFileName());
		node.setFilePath(((ShapeRecord) getHierarchy()).getFilePath());
		node.setWidth(DisplayUnitsConverter.halfInchToPoint(((ShapeRecord) getHierarchy()).getWidth()));
		node.setHeight(DisplayUnitsConverter.halfInchToPoint(((ShapeRecord) getHierarchy()).getHeight()));
		node.setHorizontalOffset(DisplayUnitsConverter.halfInchToPoint(((ShapeRecord) getHierarchy()).getHorizontalOffset()));
		node.setVerticalOffset(DisplayUnitsConverter.halfInchToPoint(((ShapeRecord) getHierarchy()).getVerticalOffset()));
		// Tags are converted into the node's internal tag list by the base class helper.
		this.convertTags(((ShapeRecord) getHierarchy()).getTags(), node.getTagsInternal());
		// A missing icon or payload still sets both node fields: an empty byte array and an
		// extension decoded from an empty byte array.
		if (((ShapeRecord) getHierarchy()).getIcon() != null) {
			node.setIcon(((ShapeRecord) getHierarchy()).getIcon().getBytes());
			node.setIconExtension(((ShapeRecord) getHierarchy()).getIcon().getExtension());
		} else {
			node.setIcon(new byte[] { });
			node.setIconExtension(ResourceStrings.decode(new byte[] { }));
		}

		if (((ShapeRecord) getHierarchy()).getData() != null) {
			node.setBytes(((ShapeRecord) getHierarchy()).getData().getBytes());
			node.setExtension(((ShapeRecord) getHierarchy()).getData().getExtension());
		} else {
			node.setBytes(new byte[] { });
			node.setExtension(ResourceStrings.decode(new byte[] { }));
		}

		return node;
	}

	/**

	 Converts internal hierarchy item to public model representation.
	 
	 @returns The attached file node.
	*/
	@Override
	public Node buildModel() {
		return this.toAttachedFile();
	}

	/**
	 * Same conversion as buildModel, returned as an Object.
	 */
	@Override
	public Object getModel() {
		return this.toAttachedFile();
	}
}
