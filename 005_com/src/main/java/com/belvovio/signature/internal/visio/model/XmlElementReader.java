package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.runtime.system.StringHelper;
import com.belvovio.signature.internal.visio.model.runtime.system.io.Stream;

public class XmlElementReader
  {
    private XmlNodeReader parser ;
    /// Initializes the reader over the specified XMl part stream.
    public XmlElementReader(Stream stream)throws Exception{
      // Rewinds first, since the stream may already have been read; parsing always starts at byte
      // 0.
      stream.setPosition(0L);
      parser = DocumentLoader.fromStream(stream);
      parser.moveToContent();
    }

    /// Reads to the next child element; returns false at the end of the named element.
    public boolean skipToElement(String name)throws Exception{
      return findElement(name, 0);
    }
    /// Reads to the next child element or, as the flags ask, to a text node; returns false at the end of the named element.
    public boolean findElement(String name, int flags)throws Exception{
      // Returns from any attribute left current by hasNonXmlnsAttribute, so the checks below and
      // read() work from the element.
      parser.moveToElement();
      // An empty element has no end tag, so searching its children would run on into its siblings.
      if (atEnd() && (StringHelper.areEqual(currentName(),name)))
        return false;
      while (parser.read()){
        switch (parser.getNodeType()){
          case 3:
            if ((flags & 1) != 0)
              return true;
            continue;
          case 13:
            if ((flags & 4) != 0)
              return true;
            continue;
          // Type 4 is the node isElementNamed treats as an end tag; reaching the named one ends
          // the search.
          case 4:
            if (isElementNamed(name))
              return false;
            continue;
          case 1:
            return true;
        }
      }
      return false;
    }

    /// Reads to the end of the current element, skipping its child elements.
    public void skipToEndElement()throws Exception{
      parser.moveToElement();
      // An empty element is already its own end.
      if (atEnd())
        return;
      String name = currentName();
      // Child elements are skipped whole, so a nested end tag with the same name does not stop the
      // loop.
      while (!isElementNamed(name)){
        parser.read();
        if (parser.getNodeType() == 1)
          parser.skip();
      }
    }


    public boolean isElementNamed(String name){
      return parser.getNodeType() == 4 && (StringHelper.areEqual(currentName(),name));
    }

    /**
     * Leaves the parser on the attribute found; only a name exactly equal to xmlns is passed over.
     */
    public boolean hasNonXmlnsAttribute()
    {
      while (parser.moveToNextAttribute())
      {
        if (!("xmlns").equals(parser.getName()))
          return true;
      }
      return false;
    }



    /// Gets the name of the current element.
    public String currentName(){
      return parser.getLocalName();
    }
    private boolean atEnd(){
      return parser.isEmptyElement();
    }



    public String currentText(){
      return parser.getValue();
    }

  }
