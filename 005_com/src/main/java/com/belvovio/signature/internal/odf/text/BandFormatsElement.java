/*
 * Adds nothing to RootNamespaces, and each constructor only defers to a superclass constructor.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.dotnet.System.Xml.XmlReader;

public class BandFormatsElement extends RootNamespaces {
   public BandFormatsElement(XmlReader reader) {
      super(reader);
   }

   public BandFormatsElement() {
   }
}
