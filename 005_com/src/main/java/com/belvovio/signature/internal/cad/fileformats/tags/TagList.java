/*
 * Keeps an ordered list of ViewportTableRecord entries in the list given to ArrayHelper. addTags
 * appends an array to it, and deepClone rebuilds a new TagList from a snapshot array of the
 * current records.
 */
package com.belvovio.signature.internal.cad.fileformats.tags;

import com.belvovio.signature.internal.components.bundled.cad.ArrayHelper;
import com.belvovio.signature.internal.components.bundled.cad.common.collections.generic.CadList;
import com.belvovio.signature.internal.c.a.cad.fileformats.blocks.ViewportTableRecord;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ByteOrderUtil;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ComponentEntry;

public class TagList extends ArrayHelper implements ComponentEntry {

  private final CadList<ViewportTableRecord> tags = innerList;
  private CadList<TagValue> tagValues = new CadList<TagValue>();

  /**
   * Initializes a new instance of the TagList class.
   */
  public TagList() {

    super(new CadList<>());
  }

  @Override
  public Object deepClone() {
    TagList tt = new TagList();
    // toArray takes a snapshot, so the copy gets a separate list that holds the same record
    // objects.
    tt.addTags((ViewportTableRecord[]) this.tags.toArray(new ViewportTableRecord[0]));

    return tt;
  }

  public void addTags(ViewportTableRecord[] anEntries) {
    this.tags.addRange(ByteOrderUtil.asList(anEntries));
  }
}
