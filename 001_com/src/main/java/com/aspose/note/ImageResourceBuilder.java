/*
 * Builds the binary resource for an exported image. Bytes that are non-empty get the placeholder
 * mark through ImagePlaceholder, while null or empty bytes pass through as they are. Each binary
 * gets a new node id and the extension of the image. The title is the configured file name and is
 * not read from the image.
 */
package com.aspose.note;

import com.aspose.note.internal.BinaryData;
import com.aspose.note.internal.IdGenerators;

class ImageResourceBuilder extends ImageSerializerBase
{
  private final String placeholderText;
  private final String fileName;

  public ImageResourceBuilder(String placeholderText, String fileName, Image image, NodeWriterFactory writerFactory)
  {
    super(image, writerFactory);
    this.placeholderText = placeholderText;
    this.fileName = fileName;
  }

  @Override
  protected BinaryData createBinary(Image image)
  {
    byte[] bytes = image.getBytes();
    if ((bytes != null) && (bytes.length > 0))
      bytes = ImagePlaceholder.applyPlaceholder(bytes, placeholderText);

    BinaryData binaryData = new BinaryData();
    binaryData.setId(IdGenerators.NodeId.newId());
    binaryData.setExtension(image.getExtension());
    binaryData.setBytes(bytes);
    return binaryData;
  }

  @Override
  protected String createTitle(Image image)
  {
    return fileName;
  }
}
