/*
 * Describes a notes slide part by a fixed relationship type and content type; the relationship
 * type is one instance shared by every part.
 */
package com.belvovio.signature.internal.opc.contenttypes;

public class NotesSlidePart extends SlidePartBase {

  public static final RelationshipType relationshipType
                      = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
  
  @Override
  public RelationshipType getRelationshipType()  { return relationshipType; }
  
  @Override
  public String getContentType() {
      return "application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml";
  }
  
}
