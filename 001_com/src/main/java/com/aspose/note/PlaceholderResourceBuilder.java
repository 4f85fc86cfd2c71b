/*
 * Reads image nodes with configured values substituted. readAltText returns the configured file
 * name instead of reading the element. readBytes returns the stored bytes after
 * ImagePlaceholder.applyPlaceholder has marked them with the placeholder text.
 */
package com.aspose.note;

import com.aspose.note.internal.BinaryData;
import com.aspose.note.internal.ImageElement;

class PlaceholderResourceBuilder extends ImageNodeBase
{
  private final String placeholderText;
  private final String fileName;

  public PlaceholderResourceBuilder(Document document, ImageElement imageElement, String placeholderText, String fileName)
  {
    super(document, imageElement);
    this.placeholderText = placeholderText;
    this.fileName = fileName;
  }

  @Override
  protected String readAltText(ImageElement imageElement)
  {
    return fileName;
  }

  @Override
  protected byte[] readBytes(BinaryData binaryData)
  {
    return ImagePlaceholder.applyPlaceholder(binaryData.getBytes(), placeholderText);
  }
}
