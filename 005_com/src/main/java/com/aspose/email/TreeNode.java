/*
 * A node in a parent chain that lazily computes and caches an ordered table of code pages, and
 * also carries a converter, a name, a value and three CodePageInfo links through plain setters and
 * getters. computeTable orders pages through CodePageResolver, starting from the parent's computed
 * table or, for a root or self-parented node, from the table's own codePageOrder, so computing a
 * child first computes every ancestor's table.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CalendarProvider;


class TreeNode
{
  private int[] table;
  private CalendarProvider converter;
  private com.aspose.email.CodePageInfo primaryLink;
    private TreeNode parent;
    private com.aspose.email.CodePageInfo secondaryLink;
    private com.aspose.email.CodePageInfo tertiaryLink;
    private final String key;

    
    private final int index;

  TreeNode ( int index , String key )
  {
        this.index=index;
        this.key=key;
  }

  // Computed once; a node without a distinct parent starts from the table's own order.
  int [] computeTable ( CodePageResolver.CodePageTable codePageTable )
  {
    // The cached table is reused whatever table is passed later; setTable can preset it, and
    // setting null forces the next call to compute it again.
    if ( this.table == (int [] ) null )
      this.table = CodePageResolver.orderCodePages ( this , this.parent == (TreeNode ) null || this.parent == this ? codePageTable.codePageOrder : this.parent.computeTable ( codePageTable ) );
    return this.table;
  }

  void setTable ( int [] table )
  {
    this.table = table;
  }

  void setConverter ( CalendarProvider converter )
  {
    this.converter = converter;
  }

  void setName ( String name )
  {
    this.name = name;
  }

  void setPrimaryLink ( com.aspose.email.CodePageInfo primaryLink )
  {
    this.primaryLink = primaryLink;
  }

  void setValue ( String value )
  {
    this.value = value;
  }

  void setParent ( TreeNode parent )
  {
    this.parent = parent;
  }

  void setSecondaryLink ( com.aspose.email.CodePageInfo secondaryLink )
  {
    this.secondaryLink = secondaryLink;
  }

  void setTertiaryLink ( com.aspose.email.CodePageInfo tertiaryLink )
  {
    this.tertiaryLink = tertiaryLink;
  }

  private String name;
  private String value;
  public com.aspose.email.CodePageInfo getPrimaryLink (){
        return primaryLink;
    }
  public TreeNode getParent (){
        return parent;
    }
  public com.aspose.email.CodePageInfo getSecondaryLink (){
        return secondaryLink;
    }
  public com.aspose.email.CodePageInfo getTertiaryLink (){
        return tertiaryLink;
    }
}
