/*
 * Loads a document's VBA macro data from the package. The binary project part related to the main
 * part is stored on the document first. Its data part and its supplementary XML part are then
 * looked up through relationships of that project part, so without a project part nothing else is
 * read. The supplementary XML adds a bit mask of document events and a list of macro names to the
 * document.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryPartReader;
import com.belvovio.signature.internal.pdf.ByteWriter;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.Part;
import com.belvovio.signature.internal.pdf.XmlReader;
import java.util.ArrayList;

final class VbaSuppDataReader
  {
  /**
   * Case numbers below are positions in the table built in the static block, e.g. "docEvents" is 0
   * and "mcds" is 1.
   */
  private static final ElementNameTable elementNames;
  
  static void readVbaSuppData(DocumentBodyReader bodyReader)
    throws Exception
    {
    // Stays null when no project relationship exists, which ends the method at the check below.
    Part projectPart = null;
    Part part;
    if ((part = bodyReader.resolveRelatedPart(bodyReader.getMainPart(), bodyReader.getStyleCache().getVbaProjectRelType())) != null)
      {
      projectPart = part;
      BinaryPartReader projectReader = new BinaryPartReader(part.getStream());
      bodyReader.getDocument().setVbaProject(projectReader.readContent());
      }
    if (projectPart == null)
      return;
    Part dataPart;
    if ((dataPart = bodyReader.resolveRelatedPart(projectPart, bodyReader.getStyleCache().getVbaDataRelType())) != null)
      {
      // The stream length is cast to int. For a 100-byte part the array is 108 bytes, with the
      // payload copied into bytes 8 to 107 after the header.
      int length = (int)dataPart.getStream().getLength();
      // 8-byte header: payload length, then header size
      byte[] data = new byte[length + 4 + 4];
      ByteWriter.writeInt32(length, data, 0);
      ByteWriter.writeInt32(8, data, 4);
      dataPart.getStream().read(data, 8, length);
      bodyReader.getDocument().setVbaData(data);
      }
    Part suppDataPart;
    if ((suppDataPart = bodyReader.resolveRelatedPart(projectPart, bodyReader.getStyleCache().getVbaSuppDataRelType())) != null)
      {
      WmlElementReader reader = new WmlElementReader(suppDataPart.getStream());
      while (reader.readNextChild("vbaSuppData"))
        switch (elementNames.indexOf(reader.getLocalName()))
          {
          case 0: 
            {
            Document2 document = bodyReader.getDocument();
            XmlReader eventsReader = reader;
            // Each recognised event element sets one bit, so the order and repetition of elements
            // do not change the result. For example, eventDocNew and eventDocClose give 0x1 | 0x4
            // = 0x5. Bits 0x40 and 0x80 are left clear by this mapping.
            int events = 0;
            while (eventsReader.readNextChild("docEvents")) {
              switch (elementNames.indexOf(eventsReader.getLocalName()))
                {
                case 4: 
                  events |= 0x4;
                  break;
                
                case 5: 
                  events |= 0x8;
                  break;
                
                case 6: 
                  events |= 0x10;
                  break;
                
                case 7: 
                  events |= 0x20;
                  break;
                
                case 8: 
                  events |= 256;
                  break;
                
                case 9: 
                  events |= 512;
                  break;
                
                case 10: 
                  events |= 1024;
                  break;
                
                case 11: 
                  events |= 2048;
                  break;
                
                case 12: 
                  events |= 4096;
                  break;
                
                case 13: 
                  events |= 8192;
                  break;
                
                case 14: 
                  events |= 16384;
                  break;
                
                case 2: 
                  events |= 0x1;
                  break;
                
                case 3: 
                  events |= 0x2;
                  break;
                
                default: 
                  eventsReader.skipElement();
                }
              }
            // The mask replaces any earlier value, even when it is 0 because docEvents had no
            // recognised children.
            document.setDocEvents(events);
            break;
            }
          
          case 1: 
            {
            Document2 document = bodyReader.getDocument();
            XmlReader mcdsReader = reader;
            // A fresh list is set for every mcds element, so names from an earlier mcds are
            // discarded.
            document.setMcdNames(new ArrayList());
            while (mcdsReader.readNextChild("mcds"))
              switch (elementNames.indexOf(mcdsReader.getLocalName()))
                {
                case 15: 
                  readMcdName(mcdsReader, document);
                  break;
                
                default: 
                  mcdsReader.skipElement();
                }
            break;
            }
          
          default: 
            reader.skipElement();
          }
      }
    }
  
  /**
   * Adds the value of each name attribute of an mcd element; macroName, menuHelp, bEncrypt and cmg
   * are read past without being stored.
   */
  private static void readMcdName(XmlReader reader, Document2 document)
    {
    while (reader.moveToNextAttribute())
      switch (elementNames.indexOf(reader.getLocalName()))
        {
        case 17: 
          Adapters.addItem(document.getMcdNames(), (Object)reader.getValue());
        }
    }
  
  static
    {
    elementNames = new ElementNameTable("docEvents", "mcds", "eventDocNew", "eventDocOpen", "eventDocClose", "eventDocSync", "eventDocXmlAfterInsert", "eventDocXmlBeforeDelete", "eventDocContentControlAfterInsert", "eventDocContentControlBeforeDelete", "eventDocContentControlOnExit", "eventDocContentControlOnEnter", "eventDocStoreUpdate", "eventDocContentControlContentUpdate", "eventDocBuildingBlockAfterInsert", "mcd", "macroName", "name", "menuHelp", "bEncrypt", "cmg");
    }
  }
