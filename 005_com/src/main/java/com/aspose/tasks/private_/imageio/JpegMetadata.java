/*
 * Read-only IIOMetadata that only carries a JpegImage from reader to writer; it exposes no
 * metadata tree, and merge and reset do nothing.
 */
package com.aspose.tasks.private_.imageio;

import com.aspose.tasks.private_.jpeg.JpegImage;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

public class JpegMetadata extends IIOMetadata {
  /**
   * May be null, as in the writer's default metadata.
   */
  private JpegImage jpegImage;

  public JpegMetadata(JpegImage jpegImage) {
    this.jpegImage = jpegImage;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  @Override
  public Node getAsTree(String formatName) {
    return null;
  }

  @Override
  public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException {
  }

  @Override
  public void reset() {
  }

  public JpegImage getJpegImage() {
    return jpegImage;
  }
}
