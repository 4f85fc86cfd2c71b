/*
 * Reads the web settings part into fields of the document's DocumentState, one child element at a
 * time, and passes frameset and divs to their own readers. Nothing changes when no web settings
 * part is found, and the part reader is popped once all children are read.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;

final class WebSettingsReader
  {
  private static final ElementNameTable elementNames;
  
  static void readWebSettings(AbstractDocumentReader paramAbstractDocumentReader)
    throws Exception
    {
    WmlElementReader reader;
    // createPartReader returns null when no web settings part is related, so the method returns
    // before touching the document state.
    if ((reader = paramAbstractDocumentReader.createPartReader(paramAbstractDocumentReader.getStyleCache().getWebSettingsRelType())) == null)
      return;
    DrawingDocument document;
    DocumentState2 state = (document = paramAbstractDocumentReader.getDrawingDocument()).getDocumentState();
    while (reader.readNextChild("webSettings"))
      {
      switch (elementNames.indexOf(reader.getLocalName()))
        {
        case 0: 
          FrameModel frame;
          (frame = new FrameModel()).setType(2);
          ((Document2)document).setFrameset(frame);
          // The frame is attached to the document before it is filled, so the document already
          // holds the frameset the nested reader builds.
          ContentRunUtils.readFrameset(paramAbstractDocumentReader, frame, true);
          break;
        
        case 1: 
          ImageUtils.readDivs(paramAbstractDocumentReader);
          break;
        
        case 2: 
          {
          PartWrapper partWrapper;
          // The reader is cast to PartWrapper to read the val attribute; encoding becomes null
          // when val is absent.
          state.encoding = (partWrapper = (PartWrapper)reader).getAttribute("val", null);
          break;
          }
        
        case 3: 
          // The boolean is read before scanning the attributes, and only a target attribute
          // updates browserTarget; the context level is raised before that value is parsed.
          state.optimizeForBrowser = reader.getBoolean();
          while (reader.moveToNextAttribute())
            if ("target".equals(reader.getLocalName()))
              {
              paramAbstractDocumentReader.getContext().ensureLevelAtLeastOne();
              state.browserTarget = HtmlTargetParser.parseHtmlVersion(reader.getValue());
              }
          break;
        
        case 4: 
          state.relyOnVml = reader.getBoolean();
          break;
        
        case 5: 
          state.allowPng = reader.getBoolean();
          break;
        
        case 6: 
          state.doNotRelyOnCss = reader.getBoolean();
          break;
        
        case 7: 
          state.doNotSaveAsSingleFile = reader.getBoolean();
          break;
        
        case 8: 
          state.doNotOrganizeInFolder = reader.getBoolean();
          break;
        
        case 9: 
          state.doNotUseLongFileNames = reader.getBoolean();
          break;
        
        case 10: 
          state.pixelsPerInch = reader.readIntAttribute();
          break;
        
        case 11: 
          {
          PartWrapper partWrapper;
          // The val attribute is passed as null when absent, so the parser decides the screen size
          // for a missing value.
          state.targetScreenSize = EnumParser.parseScreenSize((partWrapper = (PartWrapper)reader).getAttribute("val", null));
          break;
          }
        
        default: 
          reader.skipElement();
        }
      }
    paramAbstractDocumentReader.popReader();
    }
  
  static
    {
    // The order of these names fixes the case numbers used in readWebSettings.
    elementNames = new ElementNameTable("frameset", "divs", "encoding", "optimizeForBrowser", "relyOnVML", "allowPNG", "doNotRelyOnCSS", "doNotSaveAsSingleFile", "doNotOrganizeInFolder", "doNotUseLongFileNames", "pixelsPerInch", "targetScreenSz");
    }
  }
