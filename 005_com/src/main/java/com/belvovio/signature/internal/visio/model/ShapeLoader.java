/*
 * Loads one shape from a list of chunks. initialize binds numeric chunk types to handler methods
 * of this class, and parseContent walks the chunks in list order and dispatches each one by its
 * type. Types 201, 107 and 108 also receive the chunk's index in the list. After every chunk is
 * dispatched, a ListItemFormat over the same shape and chunk list is loaded, so it sees whatever
 * the handlers left on the shape.
 */
package com.belvovio.signature.internal.visio.model;

class ShapeLoader
        extends StreamElementParser {
    private ChunkList stream7;
    private StreamContext rootStream;
    private ChunkCursor streamCopy;
    private StreamContext rootCopy;
    private Shape2 shape;
    private Connections context;
    private RecordTable recordTable;
    private VisioDocumentParser documentParser;
    private ElementPhaseRunner phaseRunner;
    private VisioDocument document;

    /**
     * The base parser is rooted at the shape's node. A fresh StreamContext is made from the root
     * stream's source, and a fresh ChunkCursor is made over stream7; both are kept beside the root
     * context that was passed in.
     */
    public ShapeLoader(VisioDocument document, Shape2 shape, Connections context, ChunkList stream7, VisioDocumentParser documentParser, RecordTable recordTable, StreamContext root, ElementPhaseRunner phaseRunner)
            throws Exception {
        super(shape.getNode());
        this.document = document;
        this.shape = shape;
        this.context = context;
        this.stream7 = stream7;
        this.documentParser = documentParser;
        this.recordTable = recordTable;
        this.rootStream = root;
        this.rootCopy = new StreamContext(this.rootStream.getSource());
        this.streamCopy = new ChunkCursor(this.stream7);
        this.phaseRunner = phaseRunner;
    }


    // Handler methods are looked up by name for each chunk type
    @Override
    protected void initialize()
            throws Exception {
        // Each type maps to exactly one handler, for example type 72 to LoadShape and type 71 to
        // LoadShapeGroup. The names must match methods that the name-based lookup can find on this
        // loader.
        getAttributes().register(72, new HandlerMethod[]{new HandlerMethod(this, "LoadShape")});
        getAttributes().register(71, new HandlerMethod[]{new HandlerMethod(this, "LoadShapeGroup")});
        getAttributes().register(78, new HandlerMethod[]{new HandlerMethod(this, "LoadShapeForeign")});
        getAttributes().register(77, new HandlerMethod[]{new HandlerMethod(this, "LoadShapeGuide")});
        // Type 201 is one of the types that parseContent dispatches with the chunk's list index
        // added.
        getAttributes().register(201, new HandlerMethod[]{new HandlerMethod(this, "LoadStringRefs")});

        getAttributes().register(155, new HandlerMethod[]{new HandlerMethod(this, "LoadXForm")});
        getAttributes().register(133, new HandlerMethod[]{new HandlerMethod(this, "LoadLine")});
        getAttributes().register(134, new HandlerMethod[]{new HandlerMethod(this, "LoadFill")});
        getAttributes().register(157, new HandlerMethod[]{new HandlerMethod(this, "LoadXForm1D")});
        getAttributes().register(132, new HandlerMethod[]{new HandlerMethod(this, "LoadEvent")});
        getAttributes().register(167, new HandlerMethod[]{new HandlerMethod(this, "LoadLayerMem")});
        getAttributes().register(152, new HandlerMethod[]{new HandlerMethod(this, "LoadForeign")});
        getAttributes().register(135, new HandlerMethod[]{new HandlerMethod(this, "LoadTextBlock")});
        getAttributes().register(156, new HandlerMethod[]{new HandlerMethod(this, "LoadTextXForm")});
        getAttributes().register(159, new HandlerMethod[]{new HandlerMethod(this, "LoadAlign")});
        getAttributes().register(160, new HandlerMethod[]{new HandlerMethod(this, "LoadProtection")});
        getAttributes().register(163, new HandlerMethod[]{new HandlerMethod(this, "LoadHelp")});
        getAttributes().register(164, new HandlerMethod[]{new HandlerMethod(this, "LoadMisc")});
        getAttributes().register(189, new HandlerMethod[]{new HandlerMethod(this, "LoadImage")});
        getAttributes().register(190, new HandlerMethod[]{new HandlerMethod(this, "LoadGroup")});
        getAttributes().register(191, new HandlerMethod[]{new HandlerMethod(this, "LoadLayout")});
        getAttributes().register(105, new HandlerMethod[]{new HandlerMethod(this, "LoadCharList")});
        getAttributes().register(106, new HandlerMethod[]{new HandlerMethod(this, "LoadParaList")});
        // Type 107 is also dispatched with the chunk's list index, so LoadTabsList receives one
        // more argument than most handlers.
        getAttributes().register(107, new HandlerMethod[]{new HandlerMethod(this, "LoadTabsList")});
        getAttributes().register(158, new HandlerMethod[]{new HandlerMethod(this, "LoadScratch")});

        getAttributes().register(113, new HandlerMethod[]{new HandlerMethod(this, "LoadConnectionList")});
        getAttributes().register(185, new HandlerMethod[]{new HandlerMethod(this, "LoadConnectionWithName")});
        getAttributes().register(102, new HandlerMethod[]{new HandlerMethod(this, "LoadFieldList")});
        getAttributes().register(162, new HandlerMethod[]{new HandlerMethod(this, "LoadControl")});
        getAttributes().register(170, new HandlerMethod[]{new HandlerMethod(this, "LoadControlWithName")});
        getAttributes().register(169, new HandlerMethod[]{new HandlerMethod(this, "LoadAct")});
        getAttributes().register(180, new HandlerMethod[]{new HandlerMethod(this, "LoadUser")});
        getAttributes().register(182, new HandlerMethod[]{new HandlerMethod(this, "LoadProp")});
        getAttributes().register(196, new HandlerMethod[]{new HandlerMethod(this, "LoadHyperlink")});
        getAttributes().register(199, new HandlerMethod[]{new HandlerMethod(this, "LoadSmartTagDef")});
        getAttributes().register(16, new HandlerMethod[]{new HandlerMethod(this, "LoadData1")});
        getAttributes().register(17, new HandlerMethod[]{new HandlerMethod(this, "LoadData2")});
        getAttributes().register(18, new HandlerMethod[]{new HandlerMethod(this, "LoadData3")});
        getAttributes().register(12, new HandlerMethod[]{new HandlerMethod(this, "LoadForeignData")});
        getAttributes().register(13, new HandlerMethod[]{new HandlerMethod(this, "LoadOleData")});
        getAttributes().register(66, new HandlerMethod[]{new HandlerMethod(this, "LoadGuid")});
        // Type 101 routes to LoadShapes.
        getAttributes().register(101, new HandlerMethod[]{new HandlerMethod(this, "LoadShapes")});
    }


    @Override
    protected void parseContent()
            throws Exception {
        // Handlers run in list order, and each dispatch passes 0L as the second argument.
        for (int idx = 0; idx < this.stream7.getCount(); idx++) {
            VisioChunk chunk = this.stream7.getChunk(idx);
            // These chunk types also need their position in the list
            if ((chunk.getType() == 201) || (chunk.getType() == 107) || (chunk.getType() == 108)) {
                // For example, a type-201 chunk at index 3 is dispatched as (201, 0L, chunk, 3).
                // Integer.valueOf boxes the index for the argument list.
                getAttributes().dispatch(chunk.getType(), 0L, chunk, Integer.valueOf(idx));
            } else {
                getAttributes().dispatch(chunk.getType(), 0L, chunk);
            }
        }
        // Runs once, after the loop ends, over the same shape and chunk list, so every chunk has
        // already gone through its handler.
        new ListItemFormat(this.shape, this.stream7).load();
    }
}
