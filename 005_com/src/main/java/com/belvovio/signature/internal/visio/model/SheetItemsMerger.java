/*
 * Copies colours from one document into another when the two differ.
 */
package com.belvovio.signature.internal.visio.model;

class SheetItemsMerger 
{

	 static void mergeSheetItems(VisioDocument styleSheet, GeomRef shapeColl) 
	 {
		    // A node without a parent has no owning document, so nothing is merged.
		    if (shapeColl.getNode().getParent() == null) 
		    	  return;
		    
		    // The grandparent node must be a VisioDocument.RootContext; otherwise the cast throws.
		    VisioDocument ownerStyles = ((VisioDocument.RootContext)shapeColl.getNode().getParent().getParent()).getOwner();
		    VisioDocument currentStyleSheet = (VisioDocument) styleSheet;
		    if (currentStyleSheet != ownerStyles) {
		      // Only owner entries from index currentCount upward are examined. With 3 and 5
		      // colours, owner colours 3 and 4 are added unless their IDs are already present.
		      if (ownerStyles.getColors().getCount() > currentStyleSheet.getColors().getCount()) {
		        for (int i = currentStyleSheet.getColors().getCount(); i < ownerStyles.getColors().getCount(); i++) {
		          ColorEntry color = ownerStyles.getColors().getColor(i);
		          if (!currentStyleSheet.getColors().containsColor(color.getID())) 
		        	  currentStyleSheet.getColors().addColor(color);
		        }
		      }
		    }
		  }
	  }
