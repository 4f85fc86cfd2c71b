/*
 * Decides which gridline sets and walls a chart shows, and hands them out as Axis objects built on
 * demand. updateAxisGroups reads the series of the chart's category axis, maps each series type to
 * a group index, and sets five visibility flags from that index. With several series, it reduces
 * the distinct primary and secondary indexes to one each by merging them pairwise. Each getter
 * returns null while its flag is off; otherwise it builds its Axis on the first call and reuses it
 * after that. Minor line sets are always built as a pair, and linkLines cross-links two sets by
 * writing each style holder's id into the other's level.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.ex.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.odf.text.ChartAxisSerializer;
import java.util.Iterator;

/**
 * All five flags start false, so every getter returns null until apply or updateAxisGroups has
 * run.
 */
public class ChartAxisGroups implements IChartElement, AxisCollection {
    private Chart chart;
    private ChartAxisSerializer chartGroup;
    private Axis primaryMajorLines;
    private Axis primaryMinorLines;
    private Axis secondaryMajorLines;
    private Axis secondaryMinorLines;
    private Axis walls;
    private boolean hasPrimaryAxisLines;
    private boolean hasPrimaryMinorLines;
    private boolean hasSecondaryAxisLines;
    private boolean hasSecondaryMinorLines;
    private boolean hasWalls;

    @Override
    public ChartAxisFormat getPrimaryMajorLines() {
        // Built once with position 0; a later change to the flag does not discard an object that
        // already exists.
        if (this.hasPrimaryAxisLines) {
            if (this.primaryMajorLines == null) {
                this.primaryMajorLines = new Axis(this);
                this.primaryMajorLines.setPosition(0);
            }

            return this.primaryMajorLines;
        } else {
            return null;
        }
    }

    @Override
    public ChartAxisFormat getPrimaryMinorLines() {
        if (this.hasPrimaryMinorLines) {
            if (this.primaryMinorLines == null) {
                // Builds both minor sets even when only the primary flag is on, so the secondary
                // object can exist while its getter still returns null.
                this.createMinorLines();
            }

            return this.primaryMinorLines;
        } else {
            return null;
        }
    }

    @Override
    public ChartAxisFormat getSecondaryMajorLines() {
        if (this.hasSecondaryAxisLines) {
            if (this.secondaryMajorLines == null) {
                this.secondaryMajorLines = new Axis(this);
                this.secondaryMajorLines.setPosition(1);
            }

            return this.secondaryMajorLines;
        } else {
            return null;
        }
    }

    @Override
    public ChartAxisFormat getSecondaryMinorLines() {
        if (this.hasSecondaryMinorLines) {
            if (this.secondaryMinorLines == null) {
                this.createMinorLines();
            }

            return this.secondaryMinorLines;
        } else {
            return null;
        }
    }

    // both minor line sets are created together so they can be linked to each other
    private void createMinorLines() {
        this.primaryMinorLines = new Axis(this);
        // Cross type 1 and positions 3 and 2 set the minor sets apart from the major ones, which
        // use positions 0 and 1.
        this.primaryMinorLines.setCrossType(1);
        this.primaryMinorLines.setPosition(3);
        this.secondaryMinorLines = new Axis(this);
        this.secondaryMinorLines.setCrossType(1);
        this.secondaryMinorLines.setPosition(2);
        linkLines(this.secondaryMinorLines, this.primaryMinorLines);
    }

    @Override
    public ChartAxisFormat getWalls() {
        if (this.hasWalls) {
            if (this.walls == null) {
                // Walls keep the Axis defaults; no position or cross type is set.
                this.walls = new Axis(this);
            }

            return this.walls;
        } else {
            return null;
        }
    }

    ChartAxisGroups(Chart chart) {
        this.chart = chart;
    }

    @Override
    public IChartElement getChart() {
        return this.chart;
    }

    Chart getChartInternal() {
        return this.chart;
    }

    /**
     * The chart type is refreshed first because the zero-series and one-series path reads it.
     */
    void apply() {
        this.getChartInternal().updateType();
        this.updateAxisGroups();
    }

    void updateAxisGroups() {
        // Zero and one series both go to the chart-type path in the else branch, so the size() > 1
        // test inside is always true.
        SeriesCollection series = this.getChartInternal().getCategoryAxis().getSeries();
        if (series.size() != 1 && series.size() != 0) {
            if (series.size() > 1) {
                // Holds distinct group indexes in first-seen order. The order matters because
                // reduction merges entries from the end of the list.
                GenericList<Integer> primaryTypes = new GenericList<>();
                GenericList<Integer> secondaryTypes = new GenericList<>();
                Iterator iterator = series.iterator();

                while(iterator.hasNext()) {
                    SeriesItem objSeries = (SeriesItem)iterator.next();
                    int groupIndex = ChartTypes.toGroupIndex(objSeries.getType());
                    if (!objSeries.getPlotOnSecondAxis() && !primaryTypes.containsItem(groupIndex)) {
                        primaryTypes.addItem(groupIndex);
                    }

                    if (objSeries.getPlotOnSecondAxis() && !secondaryTypes.containsItem(groupIndex)) {
                        secondaryTypes.addItem(groupIndex);
                    }
                }

                Integer axisComposition;
                if (primaryTypes.size() != 0) {
                    // The primary composition overwrites all five flags.
                    axisComposition = this.resolveAxisComposition(primaryTypes);
                    if (axisComposition == null) {
                        // Raised when two different nonzero indexes other than the pairs 1/4 and
                        // 3/4 meet during reduction.
                        throw new ArgumentException("Unsupported primary axis composition");
                    }

                    switch(axisComposition) {
                        case 0:
                            this.setAxisFlags(false, false, false, false, false);
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            this.setAxisFlags(true, false, true, false, false);
                            break;
                        case 5:
                            this.setAxisFlags(true, false, true, false, true);
                            break;
                        default:
                            throw new BaseException();
                    }
                }

                // If every series is on the second axis, the primary block is skipped and the
                // flags keep whatever values they had before this call.
                if (secondaryTypes.size() != 0) {
                    axisComposition = this.resolveAxisComposition(secondaryTypes);
                    if (axisComposition == null) {
                        throw new ArgumentException("Unsupported secondary axis composition");
                    }

                    switch(axisComposition) {
                        case 0:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // The secondary composition only turns flags on, here both minor
                            // flags, on top of the primary result. A composition of 0 adds
                            // nothing, and 5 is rejected.
                            this.addAxisFlags(false, true, false, true, false);
                            break;
                        case 5:
                            throw new BaseException();
                        default:
                            throw new BaseException();
                    }
                }

            }
        } else {
            // With one series or none, the chart's own type decides the flags. The major sets are
            // linked right away, which also builds them through their getters.
            switch(ChartTypes.toGroupIndex(this.getChartInternal().getType())) {
                case 0:
                    this.setAxisFlags(false, false, false, false, false);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    this.setAxisFlags(true, false, true, false, false);
                    linkLines(this.getPrimaryMajorLines(), this.getSecondaryMajorLines());
                    break;
                case 5:
                    this.setAxisFlags(true, false, true, false, true);
                    linkLines(this.getPrimaryMajorLines(), this.getSecondaryMajorLines());
                    break;
                default:
                    throw new BaseException();
            }
        }

    }

    /**
     * Merges the last two entries again and again until one remains; for example, [1, 0, 4]
     * becomes [1, 4] and then [1]. Returns null as soon as a merge fails. The list is modified in
     * place.
     */
    private Integer resolveAxisComposition(GenericList<Integer> types) {
        if (types.size() == 0) {
            throw new BaseException();
        } else {
            while(types.size() > 1) {
                if (!this.reduceAxisComposition(types)) {
                    return null;
                }
            }

            return types.get_Item(0);
        }
    }

    // merges the last two group types into one; returns false when they cannot be combined
    private boolean reduceAxisComposition(GenericList<Integer> types) {
        if (types.size() != 0 && types.size() != 1) {
            int index = types.size();
            int firstType = types.get_Item(index - 2).intValue();
            int secondType = types.get_Item(index - 1).intValue();
            // If the two types are equal or the trailing one is 0, the last entry is simply
            // dropped. A leading 0 takes the other type, 1 with 4 keeps 1, and 3 with 4 keeps 3.
            // Any other pair cannot be merged.
            if (firstType != secondType && secondType != 0) {
                if (firstType == 1 && secondType == 4 || secondType == 1 && firstType == 4) {
                    types.set_Item(index - 2, 1);
                    types.removeAt(index - 1);
                } else if (firstType == 3 && secondType == 4 || secondType == 3 && firstType == 4) {
                    types.set_Item(index - 2, 3);
                    types.removeAt(index - 1);
                } else {
                    if (firstType != 0) {
                        return false;
                    }

                    types.set_Item(index - 2, secondType);
                    types.removeAt(index - 1);
                }
            } else {
                types.removeAt(index - 1);
            }

            return true;
        } else {
            // Calling this with fewer than two entries is a caller error.
            throw new ArgumentException();
        }
    }

    /**
     * Overwrites every flag, unlike addAxisFlags, which only turns flags on.
     */
    private void setAxisFlags(boolean primaryVisible, boolean primaryMinorVisible, boolean secondaryVisible, boolean secondaryMinorVisible, boolean wallsVisible) {
        this.hasPrimaryAxisLines = primaryVisible;
        this.hasPrimaryMinorLines = primaryMinorVisible;
        this.hasSecondaryAxisLines = secondaryVisible;
        this.hasSecondaryMinorLines = secondaryMinorVisible;
        this.hasWalls = wallsVisible;
    }

    private void addAxisFlags(boolean primaryVisible, boolean primaryMinorVisible, boolean secondaryVisible, boolean secondaryMinorVisible, boolean wallsVisible) {
        if (primaryVisible) {
            this.hasPrimaryAxisLines = true;
        }

        if (primaryMinorVisible) {
            this.hasPrimaryMinorLines = true;
        }

        if (secondaryVisible) {
            this.hasSecondaryAxisLines = true;
        }

        if (secondaryMinorVisible) {
            this.hasSecondaryMinorLines = true;
        }

        if (wallsVisible) {
            this.hasWalls = true;
        }

    }

    void setSource(ChartAxisSerializer source) {
        this.chartGroup = source;
    }

    /**
     * Each set stores the other's id as its level, so the link goes both ways. A null argument, as
     * returned by a disabled getter, skips linking entirely.
     */
    private static void linkLines(ChartAxisFormat first, ChartAxisFormat second) {
        if (first != null && second != null) {
            AxisStyleHolder invSlideRect1 = ((Axis)first).getStyleHolder();
            AxisStyleHolder invSlideRect2 = ((Axis)second).getStyleHolder();
            invSlideRect1.setLevel(invSlideRect2.getId());
            invSlideRect2.setLevel(invSlideRect1.getId());
        }

    }
}
