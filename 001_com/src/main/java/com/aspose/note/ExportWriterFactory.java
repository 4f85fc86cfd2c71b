/*
 * Creates the writers for documents, pages and images. Each writer gets the placeholder text and
 * file name that the shared ExportSettings holds for its node kind, and it also gets this factory
 * as its context.
 */
package com.aspose.note;

import com.aspose.note.internal.DocumentElement;
import com.aspose.note.internal.ExportSettings;
import com.aspose.note.internal.ImageElement;
import com.aspose.note.internal.PageElement;

class ExportWriterFactory extends SerializerContext
{
  private final ExportSettings settings;

  public ExportWriterFactory(ExportSettings settings)
  {
    this.settings = settings;
  }

  @Override
  public Provider<DocumentElement> createDocumentWriter(Document document)
  {
    return new PageWriter(document, this, settings.getDocumentPlaceholderText(), settings.getDocumentFileName());
  }

  @Override
  public Provider<PageElement> createPageFlagWriter(Page page, boolean flag)
  {
    // The flag is forwarded unchanged to OutlinePageWriter.
    return new OutlinePageWriter(page, this, settings.getPagePlaceholderText(), settings.getPageFileName(), flag);
  }

  @Override
  public Provider<ImageElement> createImageWriter(Image image)
  {
    return new ImageResourceBuilder(settings.getImagePlaceholderText(), settings.getImageFileName(), image, this);
  }
}
