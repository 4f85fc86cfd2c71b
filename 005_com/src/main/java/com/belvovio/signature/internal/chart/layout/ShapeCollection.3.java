package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

import java.util.Iterator;

/// <summary>
/// Provides members for manipulating with shapes collection.
/// </summary>

public final class ShapeCollection implements IChartElement, AsianLayout {
    /**
     * The order of this list is the order exposed by getItem, the enumerator and copyTo. moveItem
     * rearranges it in place without changing its size.
     */
    GenericList<Shape3> shapes;
    private ShapeGroup owner;

    /**
     * Shape type codes that createAutoShape checks. A type found here gets the line-style defaults
     * (line style 1, fill style 0) instead of the filled-shape defaults. Only the keys are looked
     * up.
     */
    private static final Dictionary2<Integer, Integer> lineShapeTypes = DrawableShape
            .toIntegerMap(1, 2, 89, 90,
                    91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103, 104);

    /**
     * The owner is returned by getOwner, getContainer and getOwnerGroup. buildTable goes through
     * it to reach the presentation, so table creation needs a non-null owner.
     */
    ShapeCollection(ShapeGroup owner) {
        this.owner = owner;
        this.shapes = new GenericList<Shape3>();
    }

    ///<summary>
    /// Gets the number of elements contained in the collection. 
    ///</summary>
    ///<value>The number of elements contained in the collection.</value>
    @Override
    public final int size() {
        return this.shapes.size();
    }

    ///<summary>
    /// Returns a shapes with the specified index. 
    ///</summary>
    ///<value>A shapes with the specified index.</value>
    @Override
    public final Shape3 getItem(int index) {
        return this.shapes.get_Item(index);
    }

    /**
     * Appends without checking for null or duplicates. Adding the same shape twice puts it in the
     * list twice.
     */
    final void addShape(BaseShape shape) {
        this.shapes.addItem(shape);
    }

    final void insertShape(int index, BaseShape shape) {
        this.shapes.insertItem(index, shape);
    }

    /**
     * The add* factories here share one order: construct with this collection as parent, append,
     * then ShapeMapper.resetShape.
     */
    final BaseShape addGenericShape() {
        BaseShape shape = new BaseShape(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }

    final Chart addAdjustedShape(int shapeType) {
        Chart shape = new Chart(this, shapeType);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);

        return shape;
    }

    final SignatureShape addGroupShape() {
        SignatureShape shape = new SignatureShape(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }

    /**
     * The aspect-ratio lock is set before the shape is appended and reset.
     */
    final OleShapeObject addPlaceholder() {
        OleShapeObject shape = new OleShapeObject(this);
        shape.getLocks().setAspectRatioLocked(true);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);

        return shape;
    }

    final VideoFrame addPictureFrame() {
        VideoFrame pictureFrame = new VideoFrame(this);
        pictureFrame.setShapeType(5);
        pictureFrame.getShapeProperties().setPictureFillMode(1);
        pictureFrame.setMediaAction(GeometryBuilderBase.getMediaAction());
        this.addShape(pictureFrame);
        ShapeMapper.resetShape(pictureFrame);

        return pictureFrame;
    }

    /**
     * Same setup as addPictureFrame; the only difference is that the video entry is attached
     * before the frame is appended.
     */
    final VideoFrame addPictureFrameFrom(Entry video) {
        VideoFrame pictureFrame = new VideoFrame(this);
        pictureFrame.setShapeType(5);
        pictureFrame.getShapeProperties().setPictureFillMode(1);
        pictureFrame.setMediaAction(GeometryBuilderBase.getMediaAction());
        pictureFrame.setVideo(video);
        this.addShape(pictureFrame);
        ShapeMapper.resetShape(pictureFrame);

        return pictureFrame;
    }

    /**
     * Validates the type before anything is built. An unknown type throws, and its enum name goes
     * into the message. The frame is not appended here; addPictureFrameSized adds it through
     * placeShape.
     */
    final PictureShape addPictureFrameOfType(int shapeType, ImageEntry image) {
        if (!PictureShape.validShapeTypes.containsKey(shapeType))
            throw new PortionInUseException(StringExtensions.concat("Incorrect ShapeType value for PictureFrame specified: ",
                    EnumExtensions.formatEnum(AutoShapeType.class, shapeType)));

        PictureShape shape = new PictureShape(this);
        shape.setShapeType(shapeType);
        shape.getShapeProperties().setPictureFillMode(1);
        shape.setName("New picture");
        FillFormatPicture shapeFormatPicture = shape.getShapeProperties().getPictureFillFormat();
        shapeFormatPicture.setImage(image);
        return shape;
    }

    /**
     * The three AudioShape factories share the same setup. They differ only in media mode (2 here,
     * 0 for a link, 1 for embedded data) and in what is attached after updateAudioLink.
     */
    final AudioShape addOleObject() {
        AudioShape audio = new AudioShape(this);
        audio.getAudioOwner().setMediaMode(2);

        audio.setShapeType(5);
        audio.getShapeProperties().setPictureFillMode(1);

        audio.getPictureFrameLocks().setRotationLocked(true);
        audio.getPictureFrameLocks().setAspectRatioLocked(true);

        audio.updateAudioLink();

        this.addShape(audio);
        ShapeMapper.resetShape(audio);
        return audio;
    }

    final AudioShape addOleLink(String pathToOleObject) {
        AudioShape audio = new AudioShape(this);
        audio.getAudioOwner().setMediaMode(0);

        audio.setShapeType(5);
        audio.getShapeProperties().setPictureFillMode(1);

        audio.getPictureFrameLocks().setRotationLocked(true);
        audio.getPictureFrameLocks().setAspectRatioLocked(true);

        audio.updateAudioLink();
        // The link path is set after updateAudioLink, not before.
        audio.setLinkPathLong(pathToOleObject);

        this.addShape(audio);
        ShapeMapper.resetShape(audio);
        return audio;
    }

    final AudioShape addOleObjectFrom(AudioData oleData) {
        AudioShape audio = new AudioShape(this);
        audio.getAudioOwner().setMediaMode(1);
        audio.setShapeType(5);
        audio.getShapeProperties().setPictureFillMode(1);

        audio.getPictureFrameLocks().setRotationLocked(true);
        audio.getPictureFrameLocks().setAspectRatioLocked(true);

        audio.updateAudioLink();
        // The data is attached after updateAudioLink, not before.
        audio.setData(oleData);

        this.addShape(audio);
        ShapeMapper.resetShape(audio);
        return audio;
    }

    /**
     * Creates a shape, adds it to the collection and resets it.
     *
     * @return the added shape
     */
    final ShapeEffects2 addSmartArt() {
        ShapeEffects2 shape = new ShapeEffects2(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }

    ///<summary>
    /// Moves specified shapes to specified position.  
    ///</summary>
    ///<param name="newIndex">New position index.</param>
    ///<param name="shape">IShape to process.</param>
    @Override
    public final void moveItem(int newIndex, Shape3 shape) {
        // Three checks run in order: range, ownership, presence. The cast means a Shape3 that is
        // not a BaseShape fails with ClassCastException before the ownership check.
        if (newIndex < 0 || newIndex >= this.size()) {
            throw new PortionInUseException("Index must lay within [0..Count-1] range.");
        }

        if (((BaseShape) shape).getCollection() != this) {
            throw new PortionInUseException("Trying to move a shape from other collection.");
        }

        int oldIndex = this.shapes.indexOf(shape);

        // The shape still names this collection but is no longer in the list, as after removeAt.
        if (oldIndex < 0) {
            throw new PortionInUseException("Trying to move removed shapes.");
        }

        if (newIndex == oldIndex) {
            return;
        }

        // Shifts the elements between the two positions by one slot, then writes the shape into
        // the gap. Moving index 4 to 1 copies 3→4, 2→3, 1→2, then puts the shape at 1. Nothing is
        // removed, so nothing is disposed.
        synchronized (this.shapes.getSyncRoot()) {
            if (newIndex < oldIndex) {
                for (int i = oldIndex; i > newIndex; i--) {
                    this.shapes.set_Item(i, this.shapes.get_Item(i - 1));
                }
            } else {
                for (int i = oldIndex; i < newIndex; i++) {
                    this.shapes.set_Item(i, this.shapes.get_Item(i + 1));
                }
            }
            this.shapes.set_Item(newIndex, shape);
        }
    }

    /**
     * Appends without calling ShapeMapper.resetShape, so the name, grouping lock and empty alt
     * text set here are the shape's starting state.
     */
    final ComponentEntry addTextBox() {
        ComponentEntry shape = new ComponentEntry(this);
        shape.setName("New shape");
        shape.getAutoShapeLocks().setGroupingLocked(true);
        shape.setAltText("");
        this.addShape(shape);

        return shape;
    }

    /**
     * Builds the shape but does not append it. With applyDefaults false, only the shape type is
     * set. The type is set last, after any defaults.
     */
    final ComponentEntry createAutoShape(int shapeType, boolean applyDefaults) {
        ComponentEntry shape = new ComponentEntry(this);

        if (applyDefaults) {
            shape.setName("New shape");

            shape.initStyle();

            shape.getShapeStyle().getFontRef().setSchemeColor(4);
            shape.getShapeStyle().getLineRef().setSchemeColor(4);
            shape.getShapeStyle().getFillRef().setSchemeColor(4);
            shape.getShapeStyle().setEffectStyleIndex(0L);
            shape.getShapeStyle().setFontCollectionIndex((byte) 1);

            // Line-like types get the lighter defaults; all others get a colour modifier on the
            // font reference and style indexes 2 and 1.
            if (lineShapeTypes.containsKey(shapeType)) {
                shape.getShapeStyle().setLineStyleIndex(1);
                shape.getShapeStyle().setFillStyleIndex((short) 0);
                shape.getShapeStyle().getEffectRef().setSchemeColor(1);
            } else {
                shape.getShapeStyle().getFontRef().getColorModifiers().addModifier(1, 0.5f);
                shape.getShapeStyle().setLineStyleIndex(2);
                shape.getShapeStyle().setFillStyleIndex((short) 1);
                shape.getShapeStyle().getEffectRef().setSchemeColor(14);
            }

            shape.setAltText("");

            ((TextBody) shape.getTextBody()).textFrame.setWrapText((byte) 0);
            shape.getTextBody().getFormat().setAnchoringType((byte) 1);
            // Expects paragraph 0 to exist in a freshly created text body.
            shape.getTextBody().getParagraphs().getParagraph(0).getParagraphFormat().setAlignment(1);
            // A placeholder of 0,0 with size 100 x 100. Callers that go through placeShape then
            // set bounds with the caller's coordinates.
            shape.setTransform((ShapeBounds3) new ShapeTransform(0.0F, 0.0F, 100.0F, 100.0F, (byte) 0, (byte) 0, 0.0F));
        }

        shape.setShapeType(shapeType);

        return shape;
    }

    final ConnectorShape createConnector(int shapeType, boolean applyDefaults) {
        // The type is validated before the connector is built, so an invalid type creates nothing.
        // The connector is not appended here.
        if (!ConnectorShape.validShapeTypes.containsKey(shapeType))
            throw new PortionInUseException(StringExtensions.concat("Incorrect ShapeType value for Connector specified: ",
                    EnumExtensions.formatEnum(AutoShapeType.class, shapeType)));

        ConnectorShape shape = new ConnectorShape(this);

        if (applyDefaults) {
            shape.setName("New connector");

            shape.initStyle();

            shape.getShapeStyle().getFontRef().setSchemeColor(4);
            shape.getShapeStyle().getLineRef().setSchemeColor(4);
            shape.getShapeStyle().getFillRef().setSchemeColor(4);
            shape.getShapeStyle().setEffectStyleIndex(0L);
            shape.getShapeStyle().setFontCollectionIndex((byte) 1);
            shape.getShapeStyle().setLineStyleIndex(1);
            shape.getShapeStyle().setFillStyleIndex((short) 0);
            shape.getShapeStyle().getEffectRef().setSchemeColor(1);
            shape.setTransform((ShapeBounds3) new ShapeTransform(0.0F, 0.0F, 100.0F, 100.0F, (byte) 0, (byte) 0, 0.0F));
        }
        shape.setShapeType(shapeType);
        return shape;
    }

    /**
     * Creates a table for the shapes collection.
     *
     * @param columnWidths Array of table's columns widths.
     * @param rowHeights   Array of table's rows heights.
     * @param width        Receives the width of table.
     * @param height       Receives the height of table.
     * @return Created table.
     */
    final TableShape addTable(double[] columnWidths, double[] rowHeights, double[] width, double[] height) {
        // Adds the name and banding defaults on top of buildTable. The table is not appended;
        // placeTable appends it through placeShape.
        TableShape shape = buildTable(columnWidths, rowHeights, width, height);
        shape.setName("New Table");
        shape.setFirstRow(true);
        shape.setHorizontalBanding(true);

        return shape;
    }

    /**
     * width and height are one-element output arrays and both are overwritten. The nulls are
     * checked first, then empty arrays, then the column widths. Columns {100, 50} with rows {20,
     * 0} give width 150 and height 22, because a non-positive row height counts as 2. A
     * non-positive column width throws with width[0] partly summed.
     */
    private TableShape buildTable(double[] columnWidths, double[] rowHeights, double[] width, double[] height) {
        if (columnWidths == null) throw new ArgumentNullException("columnWidths");
        if (rowHeights == null) throw new ArgumentNullException("rowHeights");
        if (columnWidths.length == 0 || rowHeights.length == 0) {
            throw new PortionInUseException("Table must contain at least one row and one column.");
        }

        width[0] = 0;
        height[0] = 0;
        for (int i = 0; i < columnWidths.length; i++) {
            if (columnWidths[i] > 0)
                width[0] += columnWidths[i];
            else
                throw new PortionInUseException("All column's widths must be greater than zero.");
        }

        for (int i = 0; i < rowHeights.length; i++) {
            if (rowHeights[i] > 0)
                height[0] += rowHeights[i];
            else
                height[0] += 2;
        }

        TableShape shape = new TableShape(this);
        shape.getLocks().setGroupingLocked(true);

        GridColumnCollection gridColumns = (GridColumnCollection) shape.getLineStyle();
        TableRows tableRows = (TableRows) shape.getFillStyle();
        // A 2 x 2 grid (columns 480 wide, rows 29.2 high) is created before cell (0,0) is touched
        // and before the caller's sizes are passed to setGridSizes.
        gridColumns.addColumn(480.0);
        gridColumns.addColumn(480.0);

        tableRows.addRow(29.2);
        tableRows.addRow(29.2);

        shape.findCell(0, 0).getTextBody().setText("");
        shape.setGridSizes(columnWidths, rowHeights);

        ((Presentation2) getOwnerGroup().getPresentation()).getTimingTree().getTableStyles().getStyleSet()
                .register(shape.presetStyle);
        // The preset style is registered before the lookup by its style id. The lookup runs only
        // when the preset is of the table-style class.
        if (ClassIdentifier.isOfType(shape.presetStyle, ClassIdentifier.tableStyleClassId))
            shape.setTableStyleEntry(
                    ((Presentation2) this.getOwnerGroup().getPresentation()).getTimingTree().findStyle(shape.presetStyle.getStyleId()));

        return shape;
    }

    final ComponentEntry addSimpleShape() {
        ComponentEntry shape = new ComponentEntry(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }

    /**
     * Adds the auto shape with default settings applied.
     *
     * @param shapeType the shape type
     * @param x         the x
     * @param y         the y
     * @param width     the width
     * @param height    the height
     * @return the shape item
     */
    @Override
    public final ShapeItem addAutoShape(int shapeType, float x, float y, float width, float height) {
        return this.placeAutoShape(shapeType, x, y, width, height, true);
    }

    /**
     * Adds an auto shape to the collection with the specified bounds.
     *
     * @param shapeType The type of shape.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param width The width of the shape.
     * @param height The height of the shape.
     * @param defaultSize Whether the default name, style and text settings are applied.
     * @return The added shape.
     */
    @Override
    public final ShapeItem placeAutoShape(int shapeType, float x, float y, float width, float height, boolean defaultSize) {
        // defaultSize is passed through as applyDefaults, so false gives a bare shape that still
        // receives the given bounds.
        ComponentEntry shape = this.createAutoShape(shapeType, defaultSize);
        this.placeShape(-1, shape, x, y, width, height);
        return shape;
    }

    /**
     * An index of -1 appends; any other value inserts at that index. The NaN checks run before the
     * shape joins the list, so a rejected call leaves the collection unchanged. Infinite values
     * are not rejected.
     */
    private void placeShape(int index, BaseShape shape, float x, float y, float width, float height) {
        if (DoubleExtensions.isNaN(x)) {
            throw new ArgumentException("Value of x paramenter must be defined (not a float.NaN).");
        }

        if (DoubleExtensions.isNaN(y)) {
            throw new ArgumentException("Value of y paramenter must be defined (not a float.NaN).");
        }

        if (DoubleExtensions.isNaN(width)) {
            throw new ArgumentException("Value of width paramenter must be defined (not a float.NaN).");
        }

        if (DoubleExtensions.isNaN(height)) {
            throw new ArgumentException("Value of height paramenter must be defined (not a float.NaN).");
        }

        if (index == -1) {
            this.addShape(shape);
        } else {
            this.insertShape(index, shape);
        }

        // initializeShape runs after the shape is in the list and before the bounds are applied.
        shape.initializeShape();
        shape.setBounds((ShapeBounds3) new ShapeTransform(x, y, width, height, (byte) 0, (byte) 0, 0.0F));
    }

    /**
     * Adds a group shape.
     *
     * @return The added group shape.
     */
    final ShapeGroup addSlide() {
        // Appends with fixed 100 x 100 bounds at the origin, with no resetShape or initializeShape
        // call.
        ShapeGroup shape = new ShapeGroup(this);
        this.addShape(shape);
        shape.setBounds((ShapeBounds3) new ShapeTransform(0.0F, 0.0F, 100.0F, 100.0F, (byte) 0, (byte) 0, 0.0F));
        return shape;
    }

    /**
     * Adds a group shape placed at (0, 0) with the size 100 x 100.
     *
     * @return The added group shape.
     */
    public final ShapeContainer addFullSlide() {
        // Goes through placeShape, so unlike addSlide the group also gets initializeShape.
        ShapeGroup shape = this.createSlide();
        this.placeShape(-1, shape, 0.0F, 0.0F, 100.0F, 100.0F);
        return shape;
    }

    /**
     * Creates a group shape without adding it to the collection.
     *
     * @return The created group shape.
     */
    final ShapeGroup createSlide() {
        return new ShapeGroup(this);
    }

    final ShapeFormat addChartFrame() {
        ShapeFormat shape = new ShapeFormat(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }

    final ConnectorShape addConnector() {
        ConnectorShape shape = new ConnectorShape(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }


    /**
     * Adds the connector with default settings applied.
     *
     * @param shapeType the shape type
     * @param x         the x
     * @param y         the y
     * @param width     the width
     * @param height    the height
     * @return the connector settings
     */
    public final ConnectorSettings addConnectorOfType(int shapeType, float x, float y, float width, float height) {
        return this.placeConnector(shapeType, x, y, width, height, true);
    }

    /**
     * Adds a connector to the collection with the specified bounds.
     *
     * @param shapeType The type of connector.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param width The width of the connector.
     * @param height The height of the connector.
     * @param defaultSize Whether the default name and style settings are applied.
     * @return The added connector.
     */
    public final ConnectorSettings placeConnector(int shapeType, float x, float y, float width, float height, boolean defaultSize) {
        ConnectorShape shape = this.createConnector(shapeType, defaultSize);
        this.placeShape(-1, shape, x, y, width, height);
        return shape;
    }

    final PictureShape addPictureFrameEmpty() {
        PictureShape shape = new PictureShape(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }

    /**
     * Adds a picture frame of the specified size.
     *
     * @param shapeType The type of shape.
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param width The width of the picture frame.
     * @param height The height of the picture frame.
     * @param image The image to be used as the frame content.
     * @return The added picture frame.
     */
    @Override
    public final ShapeFrameWrapper addPictureFrameSized(int shapeType, float x, float y, float width, float height, ImageEntry image) {
        PictureShape shape = this.addPictureFrameOfType(shapeType, image);
        this.placeShape(-1, shape, x, y, width, height);
        return shape;
    }

    /**
     * Adds an empty table to the shapes collection.
     *
     * @return Adding table.
     */
    final TableShape addEmptyTable() {
        TableShape shape = new TableShape(this);
        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        return shape;
    }

    /**
     * Adds table of the specified size to the shapes collection.
     *
     * @param columnWidths Array of table's columns widths.
     * @param rowHeights Array of table's rows heights.
     * @return Adding table.
     */
    final TableShape addTableWithSize(double[] columnWidths, double[] rowHeights) {
        // Placed at the origin with the summed sizes. Columns {100, 50} and rows {20, 0} give
        // bounds 0,0,150,22. The name and banding defaults of addTable are not applied.
        double w = 0, h = 0;
        double[] widthRef = {w};
        double[] heightRef = {h};
        TableShape shape = buildTable(columnWidths, rowHeights, widthRef, heightRef);

        double tableWidth = widthRef[0];
        double tableHeight = heightRef[0];

        this.addShape(shape);
        ShapeMapper.resetShape(shape);
        shape.setBounds((ShapeBounds3) new ShapeTransform(0.0, 0.0, tableWidth, tableHeight, (byte) 0, (byte) 0, 0.0F));

        return shape;
    }

    /**
     * Places table of the specified size in the collection.
     *
     * @param x The x coordinate.
     * @param y The y coordinate.
     * @param columnWidths Array of table's columns widths.
     * @param rowHeights Array of table's rows heights.
     * @return The added table.
     */
    @Override
    public final StyleHolder placeTable(float x, float y, double[] columnWidths, double[] rowHeights) {

        double w = 0, h = 0;
        double[] widthRef = {w};
        double[] heightRef = {h};
        TableShape shape = this.addTable(columnWidths, rowHeights, widthRef, heightRef);
        // The double sums are narrowed to float for placeShape.
        this.placeShape(-1, shape, x, y, (float) widthRef[0], (float) heightRef[0]);
        return shape;
    }

    ///<summary>
    /// Removes specified element from the collection.
    ///</summary>
    ///<param name="index">The index of element to be removed.</param>
    @Override
    public final void removeAt(int index) {
        ((BaseShape) this.getItem(index)).dispose();
        // The shape is disposed before it leaves the list, so a removed shape is always already
        // disposed.
        this.shapes.removeAt(index);
    }

    /// <summary>
/// Removes specified shapes from this collection.
/// </summary>
/// <param name="shape">The shape to be removed.</param>
    public final void removeShape(Shape3 shape) {
        // A shape that is not in the list is ignored. Only the first occurrence is removed.
        int index = this.shapes.indexOf(shape);

        if (index >= 0) {
            this.removeAt(index);
        }
    }

    ///<summary>
    /// Removes all elements from the collection.
    ///</summary>
    @Override
    public final void clear() {
        // Walks from the end so the remaining indices stay valid, and every shape is disposed
        // through removeAt.
        for (int i = this.size() - 1; i >= 0; i--) {
            this.removeAt(i);
        }
    }

    ///<summary>
    /// Returns enumerator object for this collection that allows to enumerate collection elements.
    ///</summary>
    ///<returns>IEnumerator object.</returns>
    @Override
    public final IGenericEnumerator<Shape3> getItems() {
        return this.shapes.getEnumerator();
    }

    @Override
    public final IChartElement getOwner() {
        return owner;
    }

    @Override
    public final ShapeContainer getContainer() {
        return owner;
    }

    final ShapeGroup getOwnerGroup() {
        return owner;
    }

    ///<summary>
    /// Clones specified shape and adds it's clone to the collection.
    ///</summary>
    ///<param name="shapeToClone">The shape to be cloned.</param>
    ///<returns>Cloned shape.</returns>
    @Override
    public final Shape3 cloneItem(Shape3 shapeToClone) {
        return (BaseShape) ShapeCloner.cloneShape(this, shapeToClone, null);
    }

    ///<summary>
    /// Copies the elements of this collection into an array, starting at a particular index.
    ///</summary>
    ///<param name="array">The Array that is the destination of the elements copied from this collection.</param>
    ///<param name="index">A 32-bit integer that represents the index in the Array at which copying begins.</param>
    @Override
    public final void copyTo(SystemArray array, int index) {
        this.shapes.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        // Returns the collection object itself, which is not the object moveItem locks
        // (shapes.getSyncRoot()).
        return this;
    }

    @Override
    public IEnumerator getEnumerator() {
        return getItems();
    }

    @Override
    public Iterator iterator() {
        // Both iteration entry points delegate to getItems.
        return getItems();
    }
}
