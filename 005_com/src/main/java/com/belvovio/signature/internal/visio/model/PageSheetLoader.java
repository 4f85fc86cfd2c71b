/*
 * Fills a Page from its stream element. parseContent reads the view settings, then loads shapes
 * and sub-sheets, then repairs connections. Data arrives either as typed chunks or, for a
 * FlatStreamElement, as child elements and raw content bytes, and each step handles both forms. A
 * single MasterResolver and TextResolver serve every PageStyleLoader and ShapeLoader this loader
 * starts, so shapes resolved in one step are visible to later steps. Shape loading must finish
 * before the relation, row and connector passes run, because those passes walk the loaded shape
 * tree.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.Iterator;

class PageSheetLoader extends StreamElementParser 
{
  private Page pageSheet;
  private MasterResolver masterResolver;
  private VisioDocumentParser context;
  private TextResolver textResolver;
  private VisioDocument document;

  public PageSheetLoader(VisioDocument document, Page pageSheet, StreamElement flatStream, VisioDocumentParser p_context) throws Exception
  {
    super(pageSheet.getNode(), flatStream);
    this.pageSheet = pageSheet;
    this.document = document;
    this.masterResolver = new MasterResolver(document);
    this.context = p_context;
    // The text resolver takes the parser's pages at construction, so the pages must already be
    // known to p_context.
    this.textResolver = new TextResolver(p_context.getPages());
  }

  @Override
  protected void parseContent() throws Exception
  {
    // The order is required: fixConnectorSheets looks up connection endpoints among shapes that
    // loadContents has already created.
    loadViewSettings();
    loadContents();
    fixConnectorSheets();
  }

  private void loadViewSettings() throws Exception
  {
	// The settings come from the first chunk of type 21 when one exists. A FlatStreamElement
	// without such a chunk supplies the same fields at the same offsets from its raw content. Any
	// other stream leaves the page's view settings unchanged.
	int visioChunkIndex = getStream().getChunks().indexOfFirstType(21);
		if (visioChunkIndex != -1) {
			VisioChunk viewChunk = getStream().getChunks().getChunk(visioChunkIndex);
			// The offsets are fixed: int32 values at 8, 66 and 70, and doubles at 26, 34 and 42.
			// The data must therefore reach at least byte 73.
			this.pageSheet.setBackPage(BinaryReader.readInt32(viewChunk.getData(), 8));
			this.pageSheet.setViewScale(BinaryReader.readDouble(viewChunk.getData(), 26));
			this.pageSheet.setViewCenterX(BinaryReader.readDouble(viewChunk.getData(), 34));
			this.pageSheet.setViewCenterY(BinaryReader.readDouble(viewChunk.getData(), 42));
			this.pageSheet.setReviewerID(BinaryReader.readInt32(viewChunk.getData(), 66));
			this.pageSheet.setAssociatedPage(BinaryReader.readInt32(viewChunk.getData(), 70));
		}	
		else if (getStream() instanceof FlatStreamElement) {

			this.pageSheet.setBackPage(BinaryReader.readInt32(getStream().getContent().getBytes(), 8));
			this.pageSheet.setViewScale(BinaryReader.readDouble(getStream().getContent().getBytes(), 26));
			this.pageSheet.setViewCenterX(BinaryReader.readDouble(getStream().getContent().getBytes(), 34));
			this.pageSheet.setViewCenterY(BinaryReader.readDouble(getStream().getContent().getBytes(), 42));
			this.pageSheet.setReviewerID(BinaryReader.readInt32(getStream().getContent().getBytes(), 66));
			this.pageSheet.setAssociatedPage(BinaryReader.readInt32(getStream().getContent().getBytes(), 70));
		}	
  }

  private void loadContents() throws Exception {
    // Masters load before sheet shapes and sub-sheets. The last two passes need the complete shape
    // tree, and both recurse through nested shape lists.
    loadMasterShapes();
    loadSheetShapes();
    loadSubSheets();
    addMissingRelations(this.pageSheet.getTextBlock());
    syncRowCounts(this.pageSheet.getTextBlock());
  }

  private void fixConnectorSheets()
  {
    // Only top-level shapes of the page list are checked, and only those of type 0 that have a
    // GeomRef with at least one connection.
    for (int j = 0; j < this.pageSheet.getTextBlock().getCount(); j++)
    {
      Shape2 shape = this.pageSheet.getTextBlock().getShape(j);
      if ((shape.getGeomRef() != null) && (shape.getGeomRef().getConnects().getCount() > 0) && (shape.getType() == 0))
      {
        for (int i = 0; i < shape.getGeomRef().getConnects().getCount(); i++)
        {
          Connection conn = shape.getGeomRef().getConnects().getConnection(i);
          // A connection is copied only when the page's shape list does not already contain it.
          if (this.pageSheet.getShapeList().indexOfConnection(conn) == -1)
          {
            // Both endpoints are looked up among this shape's own children; if either is missing,
            // the connection is skipped.
            Shape2 shapeById = shape.getShapes().findShapeById(conn.getFromSheet());
            Shape2 shapeById2 = shape.getShapes().findShapeById(conn.getToSheet());
            if ((shapeById != null) && (shapeById2 != null))
            {
              // The copy keeps the parts and cells but points at the found shapes, whose long IDs
              // are narrowed to int.
              Connection connectionI = new Connection(this.pageSheet.getShapeList().getNode());
              connectionI.setFromSheet((int)shapeById.getID());
              connectionI.setToSheet((int)shapeById2.getID());
              connectionI.setFromPart(conn.getFromPart());
              connectionI.setToPart(conn.getToPart());
              connectionI.setToCell(conn.getToCell());
              connectionI.setFromCell(conn.getFromCell());
              this.pageSheet.getShapeList().addConnection(connectionI);
            }
          }
        }
      }
    }
    // The list is rebuilt once, after all additions, rather than once per connection.
    this.pageSheet.getShapeList().rebuild();
  }

  private void loadSubSheets() throws Exception {
    // Each chunk of type 198 becomes one Annotation2 on the page geometry.
    Iterator iterator = getStream().getChunks().filterByType(198).iterator();
    while (iterator.hasNext()) {
      loadSubSheet((VisioChunk) iterator.next());
    }
  }

  public void loadSubSheet(VisioChunk annotationChunk) throws Exception {
    // The annotation is created under the geometry node, filled by ArrayOperand, and only then
    // added, so a load failure leaves the annotation list unchanged.
    Annotation2 subSheet = new Annotation2(this.pageSheet.getGeometry().getNode());
    new ArrayOperand(this.context, subSheet, annotationChunk, null).load();
    this.pageSheet.getGeometry().getAnnotations().addAnnotation(subSheet);
  }

  private void loadMasterShapes() throws Exception {
    // Master shapes start at the first chunk of type 70. Without one, only a FlatStreamElement can
    // supply them, through its child element of type 70.
    int startPos = getStream().getChunks().indexOfFirstType(70);
    if (startPos == -1)
    {
      if ((getStream() instanceof FlatStreamElement))
      {
       StreamElement xMLDoc = getStream().findChild(70);
        new PageStyleLoader(document, this.pageSheet.getGeometry(), xMLDoc.getChunks(), this.context, this.masterResolver, this.textResolver).load();
      }
      return;
    }
    // The range ends before the next shape record, or at the end of the list. For example, a
    // type-70 chunk at 3 and a shape record at 7 give chunks 3 to 6.
    int endPos1 = indexOfShapeRecord(startPos, getStream().getChunks());
    if (endPos1 == -1) {
      endPos1 = getStream().getChunks().getCount();
    }

    ChunkList shapeChunks = new ChunkList();
    for (int s = startPos; s < endPos1; s++)
    {
      VisioChunk rc = getStream().getChunks().getChunk(s);
      // Each chunk in the range is passed to shapeChunks.indexOfChunk, and shapeChunks then goes
      // to PageStyleLoader with the page geometry.
      shapeChunks.indexOfChunk(rc);
    }

    new PageStyleLoader(document, this.pageSheet.getGeometry(), shapeChunks, this.context, this.masterResolver, this.textResolver).load();
  }

  private void loadSheetShapes() throws Exception {
    // Splits the chunk list into runs that each start at a shape record and stop before the next
    // one. Records at 2, 5 and 9 in 12 chunks give runs 2–4, 5–8 and 9–11.
    int startPos = indexOfShapeRecord(0, getStream().getChunks());
    ElementPhaseRunner shapeQueue = new ElementPhaseRunner();
    while (startPos != -1)
    {
      int endPos = -1;
      ChunkList shapeChunks = new ChunkList();
      endPos = indexOfShapeRecord(startPos + 1, getStream().getChunks());
      for (int s = startPos; s < (endPos == -1 ? getStream().getChunks().getCount() : endPos); s++)
      {
        VisioChunk rc = getStream().getChunks().getChunk(s);
        shapeChunks.indexOfChunk(rc);
      }
      // The shape is resolved from the record header ID of the run's first chunk.
      Shape2 newShape = this.masterResolver.resolveShape(getStream().getChunks().getChunk(startPos).getRecordHeader().getId());
      // Every ShapeLoader receives the same shapeQueue, so deferred work from all shapes collects
      // in one place.
      new ShapeLoader(this.document, newShape, this.pageSheet.getShapeList(), shapeChunks, this.context, this.masterResolver, this.textResolver, shapeQueue).load();
      startPos = endPos;
    }
    
    if ((getStream() instanceof FlatStreamElement))
    {
    	// A flat stream adds one shape per child element of type 72, after any chunk-based shapes.
    	RecipientEntry elements = getStream().findChildren(72);
		for (int i = 0; i < elements.getCount(); i++) {
			StreamElement xMLDoc = elements.getElement(i);
			// The shape ID is the int32 at offset 14 of the element's type-72 chunk.
			int iD = com.belvovio.signature.internal.visio.model.BinaryReader.readInt32(xMLDoc.getChunks().findChunkByType(72).getData(), 14);
			Shape2 shape = masterResolver.resolveShape(iD);
			new ShapeLoader(document, shape, pageSheet.getShapeList(), xMLDoc.getChunks(), context, masterResolver, textResolver,
					shapeQueue).load();
		}

    }

    // Phase one runs exactly once, after shapes from both sources have been loaded.
    shapeQueue.runPhaseOne();
  }

  /**
   * Returns the index of the first chunk at or after index whose type is 72, 71, 78 or 77, or -1
   * when there is none or index is past the end.
   */
  private int indexOfShapeRecord(int index, ChunkList chunkList)
  {
    for (int key = index; key < chunkList.getCount(); key++)
    {
      VisioChunk rc = chunkList.getChunk(key);
      if ((rc.getType() == 72) || (rc.getType() == 71) || (rc.getType() == 78) || (rc.getType() == 77)) {
        return key;
      }
    }
    return -1;
  }

  private void addMissingRelations(ShapeList shapeList) {
	  // For each type-0 shape that has a GeomRef and a next shape, the pass makes sure every child
	  // of the next shape has a matching relation child under this shape.
	  for(Shape2 shape: (Iterable<Shape2>) shapeList) { 
	      if ((shape.getType() == 0) && (shape.getGeomRef() != null) && (shape.getNextShape() != null)) {
	        Shape2 to;
	        GeomRef geomRef = shape.getGeomRef();
	       
	        
	        for (Object iterator = shape.getNextShape().getShapes().iterator(); ((Iterator) iterator).hasNext(); ) { to = (Shape2)((Iterator) iterator).next();
	          // The pair (GeomRef ID, target ID) identifies an existing relation; a new shape is
	          // added only when none is found.
	          Shape2 existingShape = shape.getShapes().findShapeByRefs(shape.getGeomRef().getID(), to.getID());
	          if (existingShape == null) {
	            Shape2 connectShape = new Shape2(shape.getShapes().getNode());
	            // The synthetic relation shape gets ID Long.MAX_VALUE and Del 2, carries this
	            // shape's GeomRef, and uses the target child as its next shape.
	            connectShape.setID(9223372036854775807L);
	            connectShape.setDel(2);
	            connectShape.setGeomRef(geomRef);
	            connectShape.setNextShape(to);
	            shape.getShapes().addShape(connectShape);
	          }
	        }
	      }
	      // Recursion runs after the additions, so newly added children are visited as well.
	      addMissingRelations(shape.getShapes());
	    }
	  }

  /**
   * Pads each shape's text block rows so they have as many cell items as the row with the same IX
   * on its next shape. The pass recurses through all nested shape lists.
   */
  private void syncRowCounts(ShapeList shapeList) {
	  for(Shape2 curShape: (Iterable<Shape2>) shapeList) {
		  Shape2 nextShape = curShape.getNextShape();
	      if (nextShape != null)
	      {
	        for(SectionRow dependentRow: (Iterable<SectionRow>) nextShape.getTextBlockProps()) {
	          SectionRow currentRow = curShape.getTextBlockProps().getRowByIX(dependentRow.getIX());
	          // Rows that exist only on the next shape are ignored; nothing is created for them.
	          if (currentRow != null)
	          {
	            while (dependentRow.getCells().getCellItems().getCount() > currentRow.getCells().getCellItems().getCount())
	            {
	              RowCell newCell = new RowCell();
	              // Each new cell gets IX equal to the current cell count plus one, and Del 2. A
	              // row with 3 items matched against one with 5 gains two cells.
	              newCell.setIX(currentRow.getCells().getCount() + 1);
	              newCell.setDel(2);
	              currentRow.getCells().addCell(newCell);
	            }
	          }
	        }
	      }
	      syncRowCounts(curShape.getShapes());
	  }    
  }
}
