/*
 * Binds chart-model axis slots to the axis elements of a PlotArea2, and creates new axis elements
 * for a model. bindPlotAreaAxes counts the model's five axis slots and picks document axes by
 * effect type (category, value, or a ChartAxisSerializer depth axis). It then hands each pair to
 * AxisConverter.applyModelToAxis. applySeriesAxes derives a role string per slot from series types
 * and adds one axis element per owned slot in buildAxisArray's order. It then copies each slot's
 * crossing settings onto matching document axes. collectAxisIds reads fill-property types from a
 * four-axis plot area.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.ChartAxisSerializer;
import com.belvovio.signature.internal.odf.text.DiagramElementFactory;
import com.belvovio.signature.internal.odf.text.DoubleElement;
import com.belvovio.signature.internal.odf.text.IntValueElement6;
import com.belvovio.signature.internal.odf.text.PlotArea2;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import java.util.Iterator;

class ChartAxisBinder {
    /**
     * Binds axis properties between PlotArea2 element data and AxisCollection related object.
     *
     * @param ax       AxisCollection related object.
     * @param plotArea PlotArea2 element data.
     * @param context  read context.
     */
    public static void bindPlotAreaAxes(AxisCollection ax, PlotArea2 plotArea, ChartReadContext context) {
        // The number of non-null slots picks the branch below; counts of 0, 1 or 5 bind nothing.
        // The plotArea null check runs after counting, so a null plotArea throws BaseException
        // whatever the count.
        int count = 0;
        if (ax.getPrimaryMajorLines() != null) count++;
        if (ax.getSecondaryMajorLines() != null) count++;
        if (ax.getPrimaryMinorLines() != null) count++;
        if (ax.getSecondaryMinorLines() != null) count++;
        if (ax.getWalls() != null) count++;
        if (plotArea == null)
            throw new BaseException("plotAreaElementData must not be null.");

        // Two slots: reads axes[0] and axes[1], so the plot area needs at least two axes. If
        // axes[0] is not a category axis, the pair is taken in swapped order.
        if (count == 2) {
            DiagramElementFactory catAx = null, valAx = null, tmpValAx;

            if (isCategoryAxis((DiagramElementFactory) plotArea.getAxes()[0].getElement())) {
                catAx = (DiagramElementFactory) plotArea.getAxes()[0].getElement();
                valAx = (DiagramElementFactory) plotArea.getAxes()[1].getElement();
            } else {
                tmpValAx = (DiagramElementFactory) plotArea.getAxes()[0].getElement();
                catAx = (DiagramElementFactory) plotArea.getAxes()[1].getElement();
                valAx = tmpValAx;
            }

            // The primary-major slot receives the category axis and the secondary-major slot the
            // value axis.
            if (catAx != null && valAx != null) {
                AxisConverter.applyModelToAxis(ax.getPrimaryMajorLines(), catAx, context);
                AxisConverter.applyModelToAxis(ax.getSecondaryMajorLines(), valAx, context);
            }
        } else if (count == 3) {
            DiagramElementFactory catAx = null, valAx = null, depth = null;

            for (int i = 0; i < 3; i++)
                if (isCategoryAxis((DiagramElementFactory) plotArea.getAxes()[i].getElement())) {
                    catAx = (DiagramElementFactory) plotArea.getAxes()[i].getElement();
                    break;
                }

            for (int i = 0; i < 3; i++)
                if (isValueAxis((DiagramElementFactory) plotArea.getAxes()[i].getElement())) {
                    valAx = (DiagramElementFactory) plotArea.getAxes()[i].getElement();
                    break;
                }

            for (int i = 0; i < 3; i++)
                if (TypeHelper.isInstance(plotArea.getAxes()[i].getElement(), ChartAxisSerializer.class)) {
                    depth = (DiagramElementFactory) plotArea.getAxes()[i].getElement();
                    break;
                }

            if (catAx != null && valAx != null && depth != null) {
                AxisConverter.applyModelToAxis(ax.getPrimaryMajorLines(), catAx, context);
                AxisConverter.applyModelToAxis(ax.getSecondaryMajorLines(), valAx, context);
                // Walls may be null here, because the count of three can come from the four line
                // slots alone.
                if (ax.getWalls() != null)
                    AxisConverter.applyModelToAxis(ax.getWalls(), depth, context);
                else {
                    // the model has no walls: keep the document's element on it
                    ((ChartAxisGroups) ax).setSource((ChartAxisSerializer) depth);
                }
            }
        } else if (count == 4) {
            // Four slots: the primary pair is searched only in axes 0-1 and the secondary pair
            // only in axes 2-3. The minor slots receive the secondary category and value axes.
            DiagramElementFactory catAx = null, valAx = null, catAxSec = null, valAxSec = null;

            for (int i = 0; i < 2; i++)
                if (isCategoryAxis((DiagramElementFactory) plotArea.getAxes()[i].getElement())) {
                    catAx = (DiagramElementFactory) plotArea.getAxes()[i].getElement();
                    break;
                }

            for (int i = 0; i < 2; i++)
                if (isValueAxis((DiagramElementFactory) plotArea.getAxes()[i].getElement())) {
                    valAx = (DiagramElementFactory) plotArea.getAxes()[i].getElement();
                    break;
                }

            for (int i = 2; i < 4; i++)
                if (isCategoryAxis((DiagramElementFactory) plotArea.getAxes()[i].getElement())) {
                    catAxSec = (DiagramElementFactory) plotArea.getAxes()[i].getElement();
                    break;
                }

            for (int i = 2; i < 4; i++)
                if (isValueAxis((DiagramElementFactory) plotArea.getAxes()[i].getElement())) {
                    valAxSec = (DiagramElementFactory) plotArea.getAxes()[i].getElement();
                    break;
                }

            if (catAx != null && valAx != null && catAxSec != null && valAxSec != null) {
                AxisConverter.applyModelToAxis(ax.getPrimaryMajorLines(), catAx, context);
                AxisConverter.applyModelToAxis(ax.getSecondaryMajorLines(), valAx, context);
                AxisConverter.applyModelToAxis(ax.getPrimaryMinorLines(), catAxSec, context);
                AxisConverter.applyModelToAxis(ax.getSecondaryMinorLines(), valAxSec, context);
            }

        }
    }

    /**
     * Effect types 0 and 3 count as category; these sets are disjoint from the value test's types
     * 1 and 2.
     */
    private static boolean isCategoryAxis(DiagramElementFactory dataItem) {
        return dataItem.getEffects().getType() == 0 || dataItem.getEffects().getType() == 3;
    }

    private static boolean isValueAxis(DiagramElementFactory dataItem) {
        return dataItem.getEffects().getType() == 1 || dataItem.getEffects().getType() == 2;
    }

    /**
     * Only a plot area with exactly four axes adds ids: the fill-property types of axes 2 and 3,
     * in that order. Every other axis count returns an empty list.
     */
    static GenericList<Integer> collectAxisIds(ChartReadContext context) {
        GenericList<Integer> ids = new GenericList<Integer>();
        PlotArea2 plotArea = context.getSeriesData();

        if (plotArea.getAxes().length == 3) {
            if (!TypeHelper.isInstance(plotArea.getAxes()[2].getElement(), ChartAxisSerializer.class)) {
            }
        } else if (plotArea.getAxes().length == 4) {
            ids.addItem(((DiagramElementFactory) plotArea.getAxes()[2].getElement()).getFillProperties().getType());
            ids.addItem(((DiagramElementFactory) plotArea.getAxes()[3].getElement()).getFillProperties().getType());
        } else if (plotArea.getAxes().length > 4) {
        }

        return ids;
    }

    /**
     * Runs in three passes. It first resolves roles, then creates one plot-area axis element per
     * slot that has a role, and finally writes crossing values onto matching document axes.
     */
    public static void applySeriesAxes(ChartModel model, PlotArea2 plotArea, PresentationExportContext exportContext) {
        CategoryAxisSettings categoryAxis = model.getCategoryAxis();
        AxisCollection axes = model.getTrendlines();
        String primaryCatRole = null, primaryValRole = null, secondaryCatRole = null,
                secondaryValRole = null, depthRole = null;
        ChartSeries2 primarySeries = null, secondarySeries = null;

        // With series present, roles are merged per axis group from each series' type. Without
        // series, the model's own type supplies them.
        if (categoryAxis.getSeriesAxis().size() > 0) {
            Iterator iterator = categoryAxis.getSeriesAxis().getEnumerator();
            try {
                while (iterator.hasNext()) {
                    ChartSeries2 series = (ChartSeries2) iterator.next();
                    // Each result holds [category role, value role, depth role], and any entry may
                    // be null.
                    String[] roles = seriesRoles(series.getType());

                    if (!series.getPlotOnSecondAxis()) {
                        // The first series fixes the role, and only "xVal" may later be replaced
                        // by "cat". For example, type 53 gives "xVal", a following type 0 raises
                        // it to "cat", and a later "xVal" then passes isCompatibleRole and leaves
                        // "cat".
                        if (primaryCatRole == null)
                            primaryCatRole = roles[0];
                        else if ("xVal".equals(primaryCatRole) && "cat".equals(roles[0]))
                            primaryCatRole = roles[0];
                        else if (!isCompatibleRole(primaryCatRole, roles[0]))
                            throw new BaseException();

                        if (primaryValRole == null)
                            primaryValRole = roles[1];
                        else if (!isCompatibleRole(primaryValRole, roles[1]))
                            throw new BaseException();

                        // The first primary series is kept; it later supplies the source cells for
                        // linked number formats.
                        if (primarySeries == null)
                            primarySeries = series;
                    } else {
                        if (secondaryCatRole == null)
                            secondaryCatRole = roles[0];
                        else if ("xVal".equals(secondaryCatRole) && "cat".equals(roles[0]))
                            secondaryCatRole = roles[0];
                        else if (!isCompatibleRole(secondaryCatRole, roles[0]))
                            throw new BaseException();

                        if (secondaryValRole == null)
                            secondaryValRole = roles[1];
                        else if (!isCompatibleRole(secondaryValRole, roles[1]))
                            throw new BaseException();

                        if (secondarySeries == null)
                            secondarySeries = series;
                    }

                    // The depth role is shared by both axis groups. A null here is filled by the
                    // next non-null role, and a null incoming role is always compatible.
                    if (depthRole == null)
                        depthRole = roles[2];
                    else if (!isCompatibleRole(depthRole, roles[2]))
                        throw new BaseException();
                }
            } finally {
                // Disposal runs in finally, so it also happens when an incompatible role throws.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
        } else {
            // With no series the secondary roles stay null, so the secondary slots get no element.
            String[] roles = seriesRoles(model.getType());
            primaryCatRole = roles[0];
            primaryValRole = roles[1];
            depthRole = roles[2];
        }

        // A present slot is stored even when its role is null; applyAxisFormat then adds nothing
        // for it.
        Dictionary2<ChartAxisFormat, String> axisOwnership = new Dictionary2<ChartAxisFormat, String>();

        if (axes.getPrimaryMajorLines() != null)
            axisOwnership.addItem(axes.getPrimaryMajorLines(), primaryCatRole);
        if (axes.getSecondaryMajorLines() != null)
            axisOwnership.addItem(axes.getSecondaryMajorLines(), primaryValRole);
        if (axes.getPrimaryMinorLines() != null)
            axisOwnership.addItem(axes.getPrimaryMinorLines(), secondaryCatRole);
        if (axes.getSecondaryMinorLines() != null)
            axisOwnership.addItem(axes.getSecondaryMinorLines(), secondaryValRole);
        if (axes.getWalls() != null)
            axisOwnership.addItem(axes.getWalls(), depthRole);

        // Both primary slots map to the primary series. Walls are not mapped, so their series
        // lookup yields null.
        Dictionary2<ChartAxisFormat, ChartSeries2> axisSeries = new Dictionary2<ChartAxisFormat, ChartSeries2>();

        if (axes.getPrimaryMajorLines() != null)
            axisSeries.addItem(axes.getPrimaryMajorLines(), primarySeries);
        if (axes.getSecondaryMajorLines() != null)
            axisSeries.addItem(axes.getSecondaryMajorLines(), primarySeries);
        if (axes.getPrimaryMinorLines() != null)
            axisSeries.addItem(axes.getPrimaryMinorLines(), secondarySeries);
        if (axes.getSecondaryMinorLines() != null)
            axisSeries.addItem(axes.getSecondaryMinorLines(), secondarySeries);

        // The array order fixes both the order in which elements are appended and the pairing in
        // the crossing pass.
        ChartAxisFormat[] aa = buildAxisArray(categoryAxis.getValueAxis(), axes);

        for (ChartAxisFormat a : aa) {
            if (a != null)
                applyAxisFormat((Axis) a, axisOwnership, axisSeries, model, plotArea, exportContext);
        }

        // idx counts only non-null slots, pairing the idx-th plot-area axis with the idx-th
        // non-null slot in array order.
        int idx = 0;
        for (ChartAxisFormat localAxis : aa) {
            if (localAxis == null) continue;

            DiagramElementFactory currentAxis = (DiagramElementFactory) plotArea.getAxes()[idx].getElement();
            idx++;

            for (int j = 0; j < plotArea.getAxes().length; j++) {
                DiagramElementFactory svgAxis = (DiagramElementFactory) plotArea.getAxes()[j].getElement();
                // Every document axis whose fill-properties type equals the current axis's
                // blip-fill type gets this slot's crossing. Cross type 2 writes a crossesAt value,
                // and any other type writes crosses only when that axis's line is not visible.
                if (svgAxis.getFillProperties().getType() == currentAxis.getBlipFill().getType()) {
                    if (localAxis.getCrossType() == 2) {
                        // The existing element is reused when getHyperlink is non-null; otherwise
                        // a new child is added through the factory.
                        DoubleElement crossAt = svgAxis.getHyperlink() == null ? (DoubleElement) svgAxis.getHyperlinkFactory().addElement("crossesAt").getElement() : (DoubleElement) svgAxis.getHyperlink().getElement();
                        crossAt.setVal(localAxis.getCrossAt());
                    } else {
                        if (!svgAxis.getLine().isVisible()) {
                            IntValueElement6 crosses = svgAxis.getHyperlink() == null ? (IntValueElement6) svgAxis.getHyperlinkFactory().addElement("crosses").getElement() : (IntValueElement6) svgAxis.getHyperlink().getElement();
                            crosses.setValue(localAxis.getCrossType());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when next is null or equal, or when both are among xVal/yVal/val, or for "cat"
     * followed by "xVal". For example, ("cat","val") and ("val","cat") return false, and the
     * caller then throws.
     */
    private static boolean isCompatibleRole(String existing, String next) {
        if (next == null || StringUtils.equalsNullSafe(existing, next)) return true;
        if (("xVal".equals(existing) || "yVal".equals(existing) || "val".equals(existing)) &&
                ("xVal".equals(next) || "yVal".equals(next) || "val".equals(next)))
            return true;
        if ("cat".equals(existing) && "xVal".equals(next)) return true;
        return false;
    }

    /**
     * Looks up the slot's role and series through one-element holders; a missing key leaves null.
     * A null role adds nothing. Otherwise the role picks the element name: dateAx or catAx, valAx,
     * or serAx. An unknown role throws BaseException.
     */
    private static void applyAxisFormat(Axis axisFormat, Dictionary2<ChartAxisFormat, String> ownership, Dictionary2<ChartAxisFormat, ChartSeries2> series, ChartModel model, PlotArea2 plotArea, PresentationExportContext exportContext) {
        DiagramElementFactory axis = null;
        String[] ownerHolder = {null};
        ownership.tryGetValue(axisFormat, ownerHolder);
        String owner = ownerHolder[0];
        ChartSeries2[] seriesHolder = {null};
        series.tryGetValue(axisFormat, seriesHolder);
        ChartSeries2 axisAssociatedSeries = seriesHolder[0];

        if (owner != null) {
            if ("cat".equals(owner)) {
                // Category axis type 1 produces a dateAx element; any other type produces a catAx
                // element.
                if (axisFormat.getCategoryAxisType() == 1)
                    axis = (DiagramElementFactory) plotArea.getAddAxisDelegate().addElement("dateAx").getElement();
                else
                    axis = (DiagramElementFactory) plotArea.getAddAxisDelegate().addElement("catAx").getElement();

                if (axisFormat.isNumberFormatLinkedToSource()) {
                    CategoryCollection2 axisCategories = null;

                    // Secondary categories are used only when the series exists, plots on the
                    // second axis, and the model enables secondary categories. In every other case
                    // the primary categories are used.
                    if (axisAssociatedSeries == null || !axisAssociatedSeries.getPlotOnSecondAxis() || !model.getCategoryAxis().getUseSecondaryCategories())
                        axisCategories = model.getCategoryAxis().getPrimaryCategories();
                    else
                        axisCategories = model.getCategoryAxis().getSecondaryCategories();

                    CellItem sr = null;

                    // The format comes from the first category's cell only when categories exist
                    // and come from cells. Otherwise sr stays null and the format is left
                    // unchanged.
                    if (axisCategories.size() > 0 && axisCategories.getUseCells())
                        sr = axisCategories.getCategoryAt(0).getCellItem();

                    if (sr != null)
                        axisFormat.setNumberFormat(((CellDataPoint) sr).getFormattedNumberFormat(false));
                }
            } else if ("val".equals(owner)) {
                axis = (DiagramElementFactory) plotArea.getAddAxisDelegate().addElement("valAx").getElement();

                // The values must have data-source type 0 and at least one point. The first
                // point's value cell sets the format, or "General" when that cell is not a
                // CellDataPoint or holds a String.
                if (axisFormat.isNumberFormatLinkedToSource() && axisAssociatedSeries != null && axisAssociatedSeries.getPicture().getDataSourceTypeForValues() == 0 && axisAssociatedSeries.getPicture().size() > 0) {
                    CellDataPoint sr = TypeHelper.tryCast(axisAssociatedSeries.getPicture().getDataPointAt(0).getValues().getCellItem(), CellDataPoint.class);
                    axisFormat.setNumberFormat(sr == null || TypeHelper.isInstance(sr.getValue(), String.class) ? "General" : sr.getFormattedNumberFormat(false));
                }
            } else if ("xVal".equals(owner)) {
                axis = (DiagramElementFactory) plotArea.getAddAxisDelegate().addElement("valAx").getElement();

                // Same rule as the "val" branch, but it reads the first point's x-value cell and
                // the x-values source type.
                if (axisFormat.isNumberFormatLinkedToSource() && axisAssociatedSeries != null && axisAssociatedSeries.getPicture().getDataSourceTypeForXValues() == 0 && axisAssociatedSeries.getPicture().size() > 0) {
                    CellDataPoint sr = TypeHelper.tryCast(axisAssociatedSeries.getPicture().getDataPointAt(0).getXValues().getCellItem(), CellDataPoint.class);
                    axisFormat.setNumberFormat(sr == null || TypeHelper.isInstance(sr.getValue(), String.class) ? "General" : sr.getFormattedNumberFormat(false));
                }
            } else if ("yVal".equals(owner)) {
                axis = (DiagramElementFactory) plotArea.getAddAxisDelegate().addElement("valAx").getElement();

                // Same rule again, reading the y-value cell and the y-values source type.
                if (axisFormat.isNumberFormatLinkedToSource() && axisAssociatedSeries != null && axisAssociatedSeries.getPicture().getDataSourceTypeForYValues() == 0 && axisAssociatedSeries.getPicture().size() > 0) {
                    CellDataPoint sr = TypeHelper.tryCast(axisAssociatedSeries.getPicture().getDataPointAt(0).getYValues().getCellItem(), CellDataPoint.class);
                    axisFormat.setNumberFormat(sr == null || TypeHelper.isInstance(sr.getValue(), String.class) ? "General" : sr.getFormattedNumberFormat(false));
                }
            } else if ("ser".equals(owner)) {
                axis = (DiagramElementFactory) plotArea.getAddAxisDelegate().addElement("serAx").getElement();
            } else {
                throw new BaseException();
            }

            // Runs for every recognized role, after any number-format update, so the written
            // element sees the updated format.
            AxisConverter.writeAxisToModel(axisFormat, axis, exportContext);
        }
    }

    /**
     * Returns a fresh array on each call. For example, type 4 gives cat/val/ser, 32 gives
     * val/cat/null with the first two roles swapped, 53 gives xVal/yVal/null, and 26 gives all
     * nulls. A type outside 0..72 throws BaseException.
     */
    private static String[] seriesRoles(int seriesType) {
        switch (seriesType) {
            case 0:
            case 1:
            case 2:
                return new String[]{"cat", "val", null};
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                return new String[]{"cat", "val", "ser"};
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return new String[]{"cat", "val", null};
            case 25:
                return new String[]{"cat", "val", "ser"};
            case 26:
            case 29:
                return new String[]{null, null, null};
            case 27:
            case 30:
                return new String[]{null, null, null};
            case 28:
            case 31:
                return new String[]{null, null, null};
            case 32:
            case 34:
            case 35:
                return new String[]{"val", "cat", null};
            case 33:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
                return new String[]{"val", "cat", "ser"};
            case 47:
            case 48:
            case 49:
                return new String[]{"cat", "val", null};
            case 50:
            case 51:
            case 52:
                return new String[]{"cat", "val", "ser"};
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                return new String[]{"xVal", "yVal", null};
            case 58:
            case 59:
            case 60:
            case 61:
                return new String[]{"cat", "val", null};
            case 62:
            case 63:
                return new String[]{"cat", "val", "ser"};
            case 64:
            case 65:
                return new String[]{"cat", "val", "ser"};
            case 66:
            case 67:
                return new String[]{null, null, null};
            case 68:
            case 69:
                return new String[]{"xVal", "yVal", null};
            case 70:
            case 71:
            case 72:
                return new String[]{"cat", "val", null};
            default:
                throw new BaseException();
        }
    }

    /**
     * Scanning stops at the first group whose type is in the listed set. Either way walls come
     * last and null slots are kept, for the caller to skip.
     */
    private static ChartAxisFormat[] buildAxisArray(ChartGroupCollection groups, AxisCollection axes) {
        boolean stacking = false;

        Iterator iterator = groups.getEnumerator();
        try {
            while (iterator.hasNext()) {
                ChartGroup2 g = (ChartGroup2) iterator.next();
                switch (g.getType()) {
                    case 7:
                    case 8:
                    case 9:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                        stacking = true;
                        break;
                }
                if (stacking) break;
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }

        // With a matching group, the secondary-major slot precedes the primary-major slot. Without
        // one, the primary pair keeps its order and the secondary-minor slot precedes the
        // primary-minor slot.
        if (stacking) {
            return new ChartAxisFormat[]{
                    axes.getSecondaryMajorLines(), axes.getPrimaryMajorLines(),
                    axes.getPrimaryMinorLines(), axes.getSecondaryMinorLines(),
                    axes.getWalls()
            };
        } else {
            return new ChartAxisFormat[]{
                    axes.getPrimaryMajorLines(), axes.getSecondaryMajorLines(),
                    axes.getSecondaryMinorLines(), axes.getPrimaryMinorLines(),
                    axes.getWalls()
            };
        }
    }
}
