/*
 * Builds an ImageRecord from a public Image for writing, the reverse of ImageNodeBase.toImage.
 * serialize converts sizes and offsets with pointToHalfInch and wraps the image bytes and
 * extension in a BinaryDataRecord under a fresh NodeId. It builds tags through the factory's
 * createState. getValue calls serialize, so every call yields a new record and a new data id.
 */
package com.aspose.note;

import com.aspose.note.internal.AlignmentRecord;
import com.aspose.note.internal.BinaryDataRecord;
import com.aspose.note.internal.ImageRecord;
import com.aspose.note.internal.identity.NodeId;

class ImageSerializer implements Provider {
	private final Image image;
	private final NodeWriterFactory factory;

	/**
	 Initializes a new instance of the {@link ImageSerializer}
	 class.
	 @param image
	 @param factory
	 */
	public ImageSerializer(Image image, NodeWriterFactory factory) {
		this.image = image;
		this.factory = factory;
	}

	/**
	 Writes this entity into the provider.
	 */
	public ImageRecord serialize() {
		BinaryDataRecord binData = new BinaryDataRecord();
		binData.setId(NodeId.create());
		binData.setExtension(image.getExtension());
		binData.setBytes(image.getBytes());
		ImageRecord imageNode = new ImageRecord(image.getNodeId());
		imageNode.setLastModifiedTime(image.getLastModifiedTimeInternal().copy());
		imageNode.setWidth(DisplayUnitsConverter.pointToHalfInch(image.getWidth()));
		imageNode.setHeight(DisplayUnitsConverter.pointToHalfInch(image.getHeight()));
		imageNode.setOriginalWidth(DisplayUnitsConverter.pointToHalfInch(image.getOriginalWidth()));
		imageNode.setOriginalHeight(DisplayUnitsConverter.pointToHalfInch(image.getOriginalHeight()));
		imageNode.setHorizontalOffset(DisplayUnitsConverter.pointToHalfInch(image.getHorizontalOffset()));
		imageNode.setVerticalOffset(DisplayUnitsConverter.pointToHalfInch(image.getVerticalOffset()));
		imageNode.setFileName(image.getFileName());
		imageNode.setSizeSetByUser(image.isSizeSetByUser());
		// These default alignment records are always replaced by applyAlignment at the end of
		// serialize.
		imageNode.setParentAlignment(new AlignmentRecord((byte) 1, (byte) 0, (byte) 0, (byte) 0, true));
		imageNode.setAlignment(new AlignmentRecord((byte) 1, (byte) 0, (byte) 0, (byte) 0, true));
		imageNode.setLayoutFlags(0);
		// Tags are built for the image's node id from the image's internal tag collection.
		imageNode.setTags(factory.createState().createTags(image.getNodeId(), image.getTagsInternal()));
		imageNode.setAlternativeText(image.getAlternativeText());
		imageNode.setHyperlinkUrl(image.getHyperlinkUrl());
		imageNode.setData(binData);
		applyAlignment(imageNode);
		return imageNode;
	}

	private void applyAlignment(ImageRecord image) {
		AlignmentRecord alignment = AlignmentRecord.fromAlignment(this.image.getAlignment());
		// Parent and own alignment receive the same AlignmentRecord instance, derived from the
		// Image's alignment.
		image.setParentAlignment(alignment);
		image.setAlignment(alignment);

	}

	@Override
	public Object getValue() {
		return serialize();
	}
}
