/*
 * Copies color-mapping data between XML-model elements and ClrMap. Overloads that take a chart or
 * a ColorHolder2 resolve the ClrMap and delegate to the ClrMap overloads. Loading turns the
 * override flag on only when an override element is present. Saving writes into an element only
 * when the flag is set, so the flag decides which mapping form reaches the output.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.collections.NameTable;
import com.belvovio.signature.internal.c.a.s.i.drawingml.ClrMapContainer;
import com.belvovio.signature.internal.odf.text.ColorMappingElement;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * загрузка/сохранение цветовой схемы элемента
 */
class ClrMapSerializer {
    /**
     * Choice names are matched by position: 0 is the master mapping and 1 is the override mapping.
     */
    private static final NameTable CHOICE_NAMES = new NameTable("masterClrMapping", "overrideClrMapping");

    public static void load(Chart chart, ColorMappingElement element) {
        load(chart.getColorScheme(), element);
    }

    public static void load(ColorHolder2 holder, ColorMappingElement element) {
        load(((NodeBase) holder).getState(), element);
    }

    public static void load(ColorHolder2 holder, ClrMapContainer container) {
        load(((NodeBase) holder).getState(), container);
    }

    static void load(ClrMap clrMap, ClrMapContainer container) {
        // The flag is cleared first, so a null container or a master-mapping choice both leave the
        // map not overridden with its slots untouched.
        clrMap.setOverride(false);
        if (container != null) {
            if (container.getChoice() != null) {
                switch (CHOICE_NAMES.indexOf(container.getChoice().getName())) {
                    case 0:
                        break;
                    case 1:
                        load(clrMap, (ColorMappingElement) container.getChoice().getElement());
                        break;
                    // Any choice name other than the two known ones stops loading with a
                    // BaseException that names the element.
                    default:
                        throw new BaseException(StringUtils.concatAll("Unknown element \"", container.getChoice().getName(), "\""));
                }

            }
        }
    }

    static void load(ClrMap clrMap, ColorMappingElement element) {
        // Clearing and then setting the flag can fire two notifications when the map was already
        // overridden, and each of the twelve slot writes fires another.
        clrMap.setOverride(false);
        if (element != null) {
            clrMap.setOverride(true);
            clrMap.setClrMapContext(element.getExtLst());
            // Slots are filled in the same 0–11 order that save reads back, so a load followed by
            // a save keeps each byte in its slot.
            clrMap.setColorIndex(0, element.getBg1());
            clrMap.setColorIndex(1, element.getTx1());
            clrMap.setColorIndex(2, element.getBg2());
            clrMap.setColorIndex(3, element.getTx2());
            clrMap.setColorIndex(4, element.getAccent1());
            clrMap.setColorIndex(5, element.getAccent2());
            clrMap.setColorIndex(6, element.getAccent3());
            clrMap.setColorIndex(7, element.getAccent4());
            clrMap.setColorIndex(8, element.getAccent5());
            clrMap.setColorIndex(9, element.getAccent6());
            clrMap.setColorIndex(10, element.getHlink());
            clrMap.setColorIndex(11, element.getFolHlink());
        }

    }

    public static void save(ColorHolder2 holder, ColorMappingElement element) {
        save(((NodeBase) holder).getState(), element);
    }

    static void save(ClrMap clrMap, ClrMapContainer container) {
        // A null map or a map without override takes the master branch; only an overridden map
        // gets its slots written into the overrideClrMapping child.
        if (clrMap != null && clrMap.isOverride()) {
            save(clrMap, (ColorMappingElement) container.getChildren().getChild("overrideClrMapping").getElement());
        } else {
            container.getChildren().getChild("masterClrMapping");
        }

    }

    public static void saveToProvider(Chart chart, ColorMappingElement.ColorMappingProvider provider) {
        ColorMappingElement element;
        // Leaves the provider untouched unless the chart's color scheme is overridden, so no
        // color-mapping element is requested for master mappings.
        if (chart.getColorScheme().isOverride()) {
            element = provider.getColorMapping();
            save(chart.getColorScheme(), element);
        }
    }

    static void saveToProvider(ClrMap clrMap, ColorMappingElement.ColorMappingProvider provider) {
        if (clrMap.isOverride()) {
            save(clrMap, provider.getColorMapping());
        }
    }

    static void save(ClrMap clrMap, ColorMappingElement element) {
        // Indices 0–11 are all at most 11, so getColorIndex reads the table directly here without
        // the 13/15 redirect or the static map.
        element.getExtLstSetter().copyExtensions(clrMap.getClrMapContext());
        element.setBg1(clrMap.getColorIndex(0));
        element.setTx1(clrMap.getColorIndex(1));
        element.setBg2(clrMap.getColorIndex(2));
        element.setTx2(clrMap.getColorIndex(3));
        element.setAccent1(clrMap.getColorIndex(4));
        element.setAccent2(clrMap.getColorIndex(5));
        element.setAccent3(clrMap.getColorIndex(6));
        element.setAccent4(clrMap.getColorIndex(7));
        element.setAccent5(clrMap.getColorIndex(8));
        element.setAccent6(clrMap.getColorIndex(9));
        element.setHlink(clrMap.getColorIndex(10));
        element.setFolHlink(clrMap.getColorIndex(11));
    }
}
