/*
 * Computes column widths for a table. distributeWidths reads the container size, indents and
 * preferred width. It then writes a width, minimum and percent into each column's Extent, using
 * the BoolOperand at the same index. Leftover or missing width is handed to RevisionAcceptor.apply
 * overloads. The cells and columns are indexed together, so their lengths must agree.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class TableLayout2 {
	private ColumnCollection cells;
	private int totalWidth;
	private int preferredWidth;
	private int width;
	private int remainingWidth;
	private int extraWidth;
	private BoolOperand total;
	private int autoSum;
	private int fixedSum;
	private int autoExtra;
	private boolean overflowed;

	private BoolOperand[] columns;
	private boolean noAutoFit;

	/**
	 * totalWidth is the layout's width or height divided by 50 for kinds 16 and 2048, otherwise
	 * the left indent. The right indent is added in every case.
	 */
	private TableLayout2(ChildNode2 node, BoolOperand[] columns) throws Exception {
		this.columns = columns;
		this.cells = node.getCells();

		DocumentPart part;
		ContainerNode container = (part = (DocumentPart) node.getPart()).getContainer();
		ShapeNode shape;

		switch ((shape = (ShapeNode) container.getLayout()).getKind()) {
			case 16: {
				int t;
				this.totalWidth = ((t = shape.getWidth()) / 50);
				break;
			}
			case 2048: {
				int t;
				this.totalWidth = ((t = shape.getHeight()) / 50);
				break;
			}
			default: {
				this.totalWidth = node.getProperties().getLeftIndent();
				break;
			}
		}
		this.totalWidth += node.getProperties().getRightIndent();

		PreferredWidth pw;
		// An auto preferred width is stored as 0, which isAutoWidth reads as auto. A positive
		// percent scales totalWidth and rounds up: totalWidth 300 and raw 2500 give
		// ceilDiv(750000, 5000) = 150.
		if ((pw = node.getProperties().getPreferredWidth()).isAuto()) {
			this.preferredWidth = 0;
		} else if (pw.isPercent() && pw.getRawValue() > 0) {
			this.preferredWidth = MathHelper.ceilDiv(this.totalWidth * pw.getRawValue(), 5000);
		} else {
			this.preferredWidth = node.getProperties().getPreferredWidth().getRawWidth();
		}
		this.total = new BoolOperand();
		this.total.setMinWidth(0);
		this.total.setAutoWidth(0);

		this.noAutoFit = node.getTable().isNoAutoFit();
	}

	static void distributeWidths(ChildNode2 node, BoolOperand[] columns) throws Exception {
		TableLayout2 layout;
		layout = new TableLayout2(node, columns);
		int sum = BoolOperand.sum(layout.columns);
		int percentSum = 0;
		int nonPercentMin = 0;
		// Percent shares are capped at a total of 5000.
		for (BoolOperand column : layout.columns) {
			if (!column.isPercent()) {
				nonPercentMin += column.getMinWidth();
			} else if (5000 <= percentSum) {
				column.setPercent(1);
			} else if (5000 < (percentSum + column.getPercent())) {
				column.setPercent(5000 - percentSum);
				percentSum = 5000;
			} else {
				percentSum += column.getPercent();
			}
		}
		layout.total.setPercent(percentSum);
		// The width is the smaller of the column sum and totalWidth when auto, else the preferred
		// width. extraWidth is the total percent's part of it, rounded up.
		if (layout.total.isPercent()) {
			layout.width = (layout.isAutoWidth() ? Math.min(sum, layout.totalWidth) : layout.preferredWidth);
			layout.extraWidth = MathHelper.ceilDiv((layout.width * layout.total.getPercent()), 5000);
			layout.remainingWidth = layout.width;
			// If the space left after extraWidth cannot hold the non-percent minimums, those
			// minimums are taken off remainingWidth. Otherwise, when such minimums exist, shares
			// are figured against the full 5000.
			if (layout.getAvailableWidth() < nonPercentMin) {
				layout.remainingWidth -= nonPercentMin;
			} else if (nonPercentMin > 0) {
				layout.total.setPercent(5000);
			}
		}
		int[] remainders = new int[layout.columns.length];
		sum = 0;
		for (int i = 0; i < layout.columns.length; ++i) {
			Extent extent;
			extent = layout.cells.getColumn(i).getExtent();
			BoolOperand column;
			column = layout.columns[i];
			// The column's percent is stored as the extent's height, which hasPositiveHeight then
			// tests.
			extent.setMinimum(column.getSpan());
			extent.setHeight(column.getPercent());
			layout.total.setMinWidth(layout.total.getMinWidth() + column.getMinWidth());
			layout.total.setSpan(layout.total.getSpan() + column.getSpan());
			layout.total.setMinimum(layout.total.getMinimum() + column.getMinimum());
			if (extent.hasPositiveHeight()) {
				int share;
				// The percent's share of remainingWidth is rounded up: 1000 at 2000 of 5000 gives
				// 400. A share not above the minimum width is replaced by that minimum, its
				// remainder is cleared and overflowed is set.
				share = MathHelper.ceilDiv((layout.remainingWidth * extent.getHeight()), layout.total.getPercent());
				remainders[i] = MathHelper.signOfRemainder((layout.remainingWidth * extent.getHeight()), layout.total.getPercent());
				boolean grows;
				extent.setWidth((grows = share > column.getMinWidth()) ? share : column.getMinWidth());
				if (!grows) {
					remainders[i] = 0;
					layout.overflowed = true;
				}
			} else if (column.isFlexible()) {
				extent.setWidth(column.getFlexWidth());
				layout.total.setOffset(layout.total.getOffset() + column.getFlexWidth());
				layout.autoExtra += column.getMinWidth();
			} else {
				extent.setWidth(layout.total.isPercent() ? column.getMinWidth() : column.getAutoWidth());
				layout.fixedSum += column.getAutoWidth();
				layout.autoSum += column.getMinWidth();
			}
			sum += extent.getWidth();
		}
		// Remainders are settled only when autoSum plus autoExtra is zero and no share was
		// clamped.
		if (layout.isAllAuto() && !layout.overflowed) {
			RevisionAcceptor.apply(layout.cells, remainders, sum - layout.remainingWidth);
		}
		if (!layout.total.isPercent()) {
			layout.width = (layout.isAutoWidth() ? Math.min(sum, layout.totalWidth) : layout.preferredWidth);
		}
		// If the width cannot exceed the summed minimums, every column falls to its minimum and
		// the method returns. When autofit is on and totalWidth lies between the width and those
		// minimums, the columns are also fitted to totalWidth.
		if (layout.width <= layout.total.getMinWidth()) {
			for (int i = 0; i < layout.columns.length; ++i) {
				layout.cells.getColumn(i).getExtent().setWidth(layout.columns[i].getMinWidth());
			}
			boolean shrink;
			shrink = !layout.noAutoFit && layout.width <= layout.totalWidth && layout.totalWidth < layout.total.getMinWidth();
			if (shrink) {
				for (int i = 0; i < layout.cells.getCount(); ++i) {
					layout.cells.getColumn(i).getExtent().setMinimum(layout.columns[i].getMinimum());
				}
				RevisionAcceptor.apply(layout.cells, layout.total.getMinWidth() - layout.total.getMinimum(), layout.total.getMinimum(),
						layout.totalWidth, true);
			}
			return;
		}
		if (!layout.isAllAuto()) {
			// Auto plus flex widths fit, so flexible columns are pinned to their flex width and
			// the rest is spread.
			if (layout.fixedSum + layout.total.getOffset() < layout.getAvailableWidth()) {
				int[] fixedFlags = layout.applyFixedWidths(true);
				if (layout.fixedSum > 0) {
					int[] autoFlags = layout.applyAutoWidths();
					RevisionAcceptor.apply(layout.cells, layout.getAvailableWidth() - layout.total.getOffset(), layout.fixedSum, autoFlags);
				} else {
					RevisionAcceptor.apply(layout.cells, layout.getAvailableWidth(), layout.total.getOffset(), fixedFlags);
				}
			} else if (layout.autoSum + layout.total.getOffset() >= layout.getAvailableWidth()) {
				// The minimums plus the flexible minimums still fit. Auto columns are pinned to
				// their minimums, percent columns are locked at their current width, and flexible
				// columns keep their flex width.
				if (layout.autoSum + layout.autoExtra < layout.getAvailableWidth()) {
					for (int i = 0; i < layout.cells.getCount(); ++i) {
						Extent extent;
						extent = layout.cells.getColumn(i).getExtent();
						BoolOperand column;
						if ((column = layout.columns[i]).isAuto()) {
							extent.setWidth(column.getMinWidth());
							extent.setMinimum(column.getMinWidth());
						}
					}
					layout.clearAutoFlags();
					layout.applyFixedWidths(false);
					RevisionAcceptor.apply(layout.cells, layout.total.getOffset() - layout.autoExtra,
							layout.autoSum + layout.autoExtra + layout.extraWidth, layout.width, false);
				} else {
					// Nothing fits, so every non-percent column is cut to its minimum.
					for (int i = 0; i < layout.cells.getCount(); ++i) {
						Extent extent;
						extent = layout.cells.getColumn(i).getExtent();
						BoolOperand column;
						if (!(column = layout.columns[i]).isPercent()) {
							extent.setWidth(column.getMinWidth());
						}
					}
				}
			} else {
				// The space lies between autoSum and fixedSum plus offset, so the gap fixedSum
				// minus autoSum is spread over the auto columns.
				layout.applyFixedWidths(true);
				layout.clearAutoFlags();
				layout.applyAutoWidths();
				RevisionAcceptor.apply(layout.cells, (layout.fixedSum - layout.autoSum),
						(layout.autoSum + layout.total.getOffset() + layout.extraWidth), layout.width, false);
			}
		}
		// Columns wider than their minimum can shrink back to it and are counted in stop. Other
		// columns, including flexible non-percent ones, are locked at their width. The summed
		// width beyond the table width is then passed on.
		if (layout.overflowed) {
			int stop = 0;
			int width = 0;
			boolean fixed;
			for (int i = 0; i < layout.cells.getCount(); ++i) {
				Column cell;
				cell = layout.cells.getColumn(i);
				BoolOperand column;
				column = layout.columns[i];
				width += cell.getExtent().getWidth();
				fixed = ((column.isFlexible() && !column.isPercent())
						? false
						: (cell.getExtent().getWidth() > column.getMinWidth()));
				cell.getExtent().setMinimum(column.getMinWidth());
				if (fixed) {
					++stop;
				} else {
					cell.getExtent().setMinimum(cell.getExtent().getWidth());
				}
			}
			RevisionAcceptor.apply(layout.cells, layout.cells.getCount() - 1, stop, width - layout.width);
		}
	}

	/**
	 * Percent and non-flexible columns get flag 1. Flexible ones get their flex width and flag 0,
	 * with a minimum of the flex width when lockMinimum is set, else the minimum width.
	 */
	private int[] applyFixedWidths(boolean lockMinimum) {

		BoolOperand column;
		int[] flags;
		flags = new int[this.cells.getCount()];
		for (int i = 0; i < this.cells.getCount(); ++i) {
			Extent extent;
			extent = this.cells.getColumn(i).getExtent();
			if ((column = this.columns[i]).isPercent() || !column.isFlexible()) {
				flags[i] = 1;
			} else {
				extent.setWidth(column.getFlexWidth());
				extent.setMinimum(lockMinimum ? column.getFlexWidth() : column.getMinWidth());
				flags[i] = 0;
			}
		}
		return flags;
	}

	/**
	 * Auto columns get their auto width, their minimum width as minimum, and flag 0. All other
	 * columns get flag 1.
	 */
	private int[] applyAutoWidths() {

		BoolOperand column;
		int[] flags;
		flags = new int[this.cells.getCount()];
		for (int i = 0; i < this.cells.getCount(); ++i) {
			Extent extent;
			extent = this.cells.getColumn(i).getExtent();
			if ((column = this.columns[i]).isAuto()) {
				extent.setWidth(column.getAutoWidth());
				extent.setMinimum(column.getMinWidth());
				flags[i] = 0;
			} else {
				flags[i] = 1;
			}
		}
		return flags;
	}

	/**
	 * Locks the minimum of each column with a positive percent at its current width.
	 */
	private void clearAutoFlags() {
		for (int i = 0; i < this.cells.getCount(); ++i) {
			Extent extent;
			extent = (this.cells.getColumn(i)).getExtent();
			if (extent.hasPositiveHeight()) {

				extent.setMinimum(extent.getWidth());
			}
		}
	}

	private boolean isAutoWidth() {
		return (this.preferredWidth == 0);
	}

	private boolean isAllAuto() {
		return (this.autoSum + this.autoExtra == 0);
	}

	/**
	 * The width left once extraWidth is taken out.
	 */
	private int getAvailableWidth() {
		return (this.width - this.extraWidth);
	}
}
