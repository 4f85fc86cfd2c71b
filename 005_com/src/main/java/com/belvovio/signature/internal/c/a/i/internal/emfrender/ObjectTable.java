/*
 * Resolves integer object handles to metafile records and tracks which pen, brush, font, palette
 * and region are currently selected. Each table builds its own stock entries, keyed from
 * Integer.MIN_VALUE upward, beside a separate map for objects added with setObject; getObject
 * always checks the stock map first. selectObject routes a handle into a selection slot either by
 * its special value or by the type of the object it resolves to. The getSelected methods resolve
 * those slots again on every call. saveState and restoreState push and pop four of the slots as a
 * stack, so the calls must pair up in LIFO order.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfrender;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.vendor.graphics.imaging.fileformats.emf.EmfRecordBase;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.emf.emf.consts.StockObject;
import com.belvovio.signature.internal.fileformats.emf.objects.BrushObject;
import com.belvovio.signature.internal.fileformats.emf.objects.ExtPenObject;
import com.belvovio.signature.internal.fileformats.emf.objects.FontObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PaletteObject;
import com.belvovio.signature.internal.fileformats.emf.objects.PenBase;
import com.belvovio.signature.internal.fileformats.wmf.objects.CharSetValue;
import com.belvovio.signature.internal.fileformats.wmf.objects.RegionObject;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.collections.HandleStack;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ColorConverter;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.components.graphics.imaging.internal.markers.Marker;
import com.belvovio.signature.internal.vendor.graphics.imaging.internal.records.ObjectRecord;
import com.belvovio.signature.internal.runtime.system.EnumBase;
import com.belvovio.signature.internal.vendor.graphics.imaging.system.collections.Generic.Dictionary2;

public class ObjectTable {
    // Handles with this bit set refer to stock objects, which are never deleted.
    public static final int STOCK_FLAG = TypeHelper.convert(Long.valueOf(2147483648L), 10);
    /**
     * Built per instance by createStockObjects, so recolouring a stock entry in selectObject
     * affects only this table.
     */
    private final Dictionary2<Integer, EmfRecordBase> stockObjects = createStockObjects();
    /**
     * Objects added during playback; deleteObject removes entries from this map only.
     */
    private final Dictionary2<Integer, EmfRecordBase> objects = new Dictionary2<>();
    /**
     * Each saveState call pushes four selections onto it; the region selection is not pushed.
     */
    private final HandleStack<Integer> selectionStack = new HandleStack<>();
    private int selectedPen;
    private int selectedBrush;
    private int selectedFont;
    private int selectedPalette;
    /**
     * Neither resetSelection nor restoreState touches it, so it starts at 0 and keeps the last
     * value selectObject gave it.
     */
    private int selectedRegion;

    public ObjectTable() {
        resetSelection();
    }

    /**
     * Resolves the handle on each call, so a pen deleted after selection makes this return null.
     */
    public PenBase getSelectedPen() {
        return (PenBase) getObject(this.selectedPen);
    }

    /**
     * Returns the base type because the brush slot may hold a BrushObject, an ObjectRecord or a
     * Marker.
     */
    public EmfRecordBase getSelectedBrush() {
        return getObject(this.selectedBrush);
    }

    public FontObject getSelectedFont() {
        return (FontObject) getObject(this.selectedFont);
    }

    public PaletteObject getSelectedPalette() {
        return (PaletteObject) getObject(this.selectedPalette);
    }

    /**
     * Stock ids win: an id present in both maps returns the stock entry. A stock key whose value
     * is null returns null without consulting the objects map, and an unknown id also returns
     * null.
     */
    public EmfRecordBase getObject(int id) {
        if (this.stockObjects.containsKey(Integer.valueOf(id))) {
            return this.stockObjects.get_Item(Integer.valueOf(id));
        }
        if (this.objects.containsKey(Integer.valueOf(id))) {
            return this.objects.get_Item(Integer.valueOf(id));
        }
        return null;
    }

    public void selectObject(int id) {
        switch (id) {
            // MIN_VALUE + 5 maps to a null stock entry, so it is selected without a type check and
            // getSelectedBrush then returns null.
            case -2147483643:
                this.selectedBrush = id;
                return;
            // MIN_VALUE + 8 likewise maps to null and becomes the selected pen.
            case -2147483640:
                this.selectedPen = id;
                return;
            // Before switching to this stock brush, copies the colour of the current brush into
            // it. A current brush that is not a BrushObject logs a warning and contributes
            // ColorConverter.getWhite(). If the current brush resolves to null, the stock brush
            // keeps its previous colour.
            case -2147483630: {
                EmfRecordBase currentBrush = getObject(this.selectedBrush);
                if (currentBrush != null) {
                    int color = ColorConverter.getWhite();
                    BrushObject brushObject = TypeHelper.safeCast(currentBrush, BrushObject.class);
                    if (brushObject != null) {
                        color = brushObject.getArgb32ColorRef();
                    } else {
                        Check.warn(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), ".SelectObject Id = ", EnumBase.getName(StockObject.class, id), " BrushObj is ", ArrayHelper.typeOf(currentBrush).getName()}));
                        if (TypeHelper.isInstanceOf(currentBrush, ObjectRecord.class)) {
                        }
                    }
                    ((BrushObject) this.stockObjects.get_Item(-2147483630)).setArgb32ColorRef(color);
                }
                this.selectedBrush = id;
                return;
            }
            // Same pattern for the pen: when a pen is selected, the stock ExtPenObject takes its
            // ARGB colour, then becomes the selection.
            case -2147483629: {
                PenBase penBase = (PenBase) getObject(this.selectedPen);
                if (penBase != null) {
                    ((ExtPenObject) this.stockObjects.get_Item(-2147483629)).setArgb32ColorRef(penBase.getArgb32ColorRef());
                }
                this.selectedPen = id;
                return;
            }
            // Other handles are routed by the type of the object they resolve to, checked in the
            // order pen, brush, font, palette, region. When no check matches, only a warning is
            // logged and every slot keeps its value.
            default: {
                EmfRecordBase object = getObject(id);
                if (TypeHelper.isInstanceOf(object, PenBase.class)) {
                    this.selectedPen = id;
                    return;
                }
                if (TypeHelper.isInstanceOf(object, BrushObject.class) || TypeHelper.isInstanceOf(object, ObjectRecord.class) || TypeHelper.isInstanceOf(object, Marker.class)) {
                    this.selectedBrush = id;
                    return;
                }
                if (TypeHelper.isInstanceOf(object, FontObject.class)) {
                    this.selectedFont = id;
                    return;
                } else if (TypeHelper.isInstanceOf(object, PaletteObject.class)) {
                    this.selectedPalette = id;
                    return;
                } else if (TypeHelper.isInstanceOf(object, RegionObject.class)) {
                    this.selectedRegion = id;
                    return;
                } else {
                    Check.warn(StringHelper.concat(new String[]{ArrayHelper.typeOf(this).getName(), ".SelectObject Unknown object type: ", object != null ? ArrayHelper.typeOf(object).getName() : "null", ", Id: ", NumberFormatter.format(id)}));
                    return;
                }
            }
        }
    }

    /**
     * Stores into the non-stock map. Because getObject checks stock first, an object set under a
     * stock id is never returned.
     */
    public void setObject(int id, EmfRecordBase emfRecordBase) {
        this.objects.set_Item(Integer.valueOf(id), emfRecordBase);
    }

    /**
     * Ids carrying every bit of STOCK_FLAG are ignored. Selections are not cleared, so a deleted
     * handle that is still selected resolves to null afterwards.
     */
    public void deleteObject(int id) {
        if ((id & STOCK_FLAG) == STOCK_FLAG) {
            return;
        }
        this.objects.removeItemByKey(Integer.valueOf(id));
    }

    /**
     * Pushes in the order pen, brush, font, palette; restoreState pops them in reverse.
     */
    public void saveState() {
        this.selectionStack.push(Integer.valueOf(this.selectedPen));
        this.selectionStack.push(Integer.valueOf(this.selectedBrush));
        this.selectionStack.push(Integer.valueOf(this.selectedFont));
        this.selectionStack.push(Integer.valueOf(this.selectedPalette));
    }

    /**
     * Needs an earlier saveState that has not yet been restored, since each call pops four
     * entries.
     */
    public void restoreState() {
        this.selectedPalette = this.selectionStack.pop().intValue();
        this.selectedFont = this.selectionStack.pop().intValue();
        this.selectedBrush = this.selectionStack.pop().intValue();
        this.selectedPen = this.selectionStack.pop().intValue();
    }

    /**
     * Keys are offsets from Integer.MIN_VALUE. Offsets 0 to 4 are style-0 brushes, 5 and 8 are
     * null entries and 6 and 7 are extended pens. Offsets 10 to 12 are fonts, 15 is a palette, and
     * 18 and 19 are the copies that selectObject recolours.
     */
    private static Dictionary2<Integer, EmfRecordBase> createStockObjects() {
        Dictionary2 table = new Dictionary2<>();
        BrushObject brushObject = new BrushObject();
        brushObject.setBrushStyle(0);
        brushObject.setArgb32ColorRef(-1);
        table.addItem(Integer.MIN_VALUE, brushObject);
        BrushObject brushObject2 = new BrushObject();
        brushObject2.setBrushStyle(0);
        brushObject2.setArgb32ColorRef(-4144960);
        table.addItem(-2147483647, brushObject2);
        BrushObject brushObject3 = new BrushObject();
        brushObject3.setBrushStyle(0);
        brushObject3.setArgb32ColorRef(-8355712);
        table.addItem(-2147483646, brushObject3);
        BrushObject brushObject4 = new BrushObject();
        brushObject4.setBrushStyle(0);
        brushObject4.setArgb32ColorRef(-12566464);
        table.addItem(-2147483645, brushObject4);
        BrushObject brushObject5 = new BrushObject();
        brushObject5.setBrushStyle(0);
        brushObject5.setArgb32ColorRef(-16777216);
        table.addItem(-2147483644, brushObject5);
        table.addItem(-2147483643, null);
        ExtPenObject extPenObject = new ExtPenObject();
        extPenObject.setPenStyle(0);
        extPenObject.copyStyleInfoTo(new Point2(1, 0));
        extPenObject.setArgb32ColorRef(ColorConverter.getWhite());
        table.addItem(-2147483642, extPenObject);
        ExtPenObject extPenObject2 = new ExtPenObject();
        extPenObject2.setPenStyle(0);
        extPenObject2.copyStyleInfoTo(new Point2(1, 0));
        extPenObject2.setArgb32ColorRef(ColorConverter.getBlack());
        table.addItem(-2147483641, extPenObject2);
        table.addItem(-2147483640, null);
        FontObject fontObject = new FontObject();
        fontObject.setCharSet((byte) -1);
        fontObject.copyFontDataTo(new CharSetValue((byte) 1, (byte) 0));
        table.addItem(-2147483638, fontObject);
        FontObject fontObject2 = new FontObject();
        fontObject2.setCharSet((byte) 0);
        fontObject2.copyFontDataTo(new CharSetValue((byte) 1, (byte) 0));
        table.addItem(-2147483637, fontObject2);
        FontObject fontObject3 = new FontObject();
        fontObject3.setCharSet((byte) 0);
        fontObject3.copyFontDataTo(new CharSetValue((byte) 2, (byte) 0));
        table.addItem(-2147483636, fontObject3);
        // Offsets 13, 14, 16 and 17 reuse the font entry stored at offset 12 rather than new
        // FontObject instances.
        table.addItem(-2147483635, table.get_Item(-2147483636));
        table.addItem(-2147483634, table.get_Item(-2147483636));
        table.addItem(-2147483633, new PaletteObject());
        table.addItem(-2147483632, table.get_Item(-2147483636));
        table.addItem(-2147483631, table.get_Item(-2147483636));
        // Offsets 18 and 19 are deepClone() results of the offset 0 brush and the offset 6 pen;
        // selectObject later rewrites their colours.
        table.addItem(-2147483630, ((EmfRecordBase) table.get_Item(Integer.MIN_VALUE)).deepClone());
        table.addItem(-2147483629, ((EmfRecordBase) table.get_Item(-2147483642)).deepClone());
        return table;
    }

    /**
     * Initial selections are the pen at offset 7 (the one given ColorConverter.getBlack()), the
     * brush at offset 0, the font at offset 13 and the palette at offset 15; the region slot stays
     * at 0.
     */
    private void resetSelection() {
        this.selectedPen = -2147483641;
        this.selectedBrush = Integer.MIN_VALUE;
        this.selectedFont = -2147483635;
        this.selectedPalette = -2147483633;
    }
}
