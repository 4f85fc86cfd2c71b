/*
 * Groups parts under XmlNamespaceEntry records that are kept in a growable array and found by a
 * normalized form of the part name.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.io.file.FontNames;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class NamespaceTable {
	
  private XmlNamespaceEntry[] entries = new XmlNamespaceEntry[0];

	public final XmlNamespaceEntry getEntry(int index) {
    return entries[index];
  }
  
  /**
   * Returns the index of the entry whose prefix equals the normalized name; otherwise it copies
   * the entries into an array one longer and appends a new entry, with the raw part name as its
   * URI.
   */
  final int findOrAddEntry(PackagePart2 part) {
    String prefix = FontNames.normalize(part.getPartName());
    for (int i = 0; i < entries.length; i++) {
      XmlNamespaceEntry entry;
      entry = entries[i];
      if (StringUtils.equalsNullSafe(entry.getPrefix(), prefix))
        return i;
    }
    
    XmlNamespaceEntry[] newArray = new XmlNamespaceEntry[entries.length + 1];
    for (int i = 0; i < entries.length; i++)
      newArray[i] = entries[i];
    newArray[newArray.length - 1] = new XmlNamespaceEntry(prefix, part.getPartName());
    entries = newArray;
    return entries.length - 1;
  }

}
