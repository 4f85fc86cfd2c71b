/*
 * Keeps the seven border formats of one table cell and copies a newly filled border onto the
 * neighbouring cells that share that edge. attach() creates the formats and hooks one shared
 * handler to the left, right, bottom and diagonal formats. When one of those changes, the handler
 * calls applyBorderFill, which walks the cell's span through the table layout and replaces the
 * matching border of each adjacent cell from it. Every getter calls ensureInitialized first, so
 * the fields are read only after attach() has filled them. detachListeners and attachListeners
 * switch that propagation off and on.
 */
package com.belvovio.signature.internal.chart.layout;

class CellBorderSet extends PresentationComponent implements ColorTransformSource<Object>, BorderHost {
	/**
	 * The element passed in must be a Cell, or the cast throws ClassCastException.
	 */
	CellBorderSet(IChartElement table) {
		super(table);
		this.cell = (Cell) table;
	}

	@Override
	final void attach() {
		topBorder = new FillFormat4(this);
		leftBorder = new LineFormat5(this);
		rightBorder = new LineFormat5(this);
		bottomBorder = new LineFormat5(this);
		diagonalBorder = new LineFormat5(this);
		diagonalUpBorder = new LineFormat5(this);
		diagonalDownBorder = new LineFormat5(this);
		leftBorder.onChanged.addHandler(borderChangedHandler);
		rightBorder.onChanged.addHandler(borderChangedHandler);
		bottomBorder.onChanged.addHandler(borderChangedHandler);
		diagonalBorder.onChanged.addHandler(borderChangedHandler);
	}

	@Override
	Object getTarget() {
		// Each call builds a new view, but the view holds these same format objects, so edits made
		// through either side are shared.
		return new CellBorderView(getOwner(), topBorder, leftBorder, rightBorder, bottomBorder,
				diagonalBorder, diagonalUpBorder, diagonalDownBorder);
	}

	private final NodeVisitor borderChangedHandler = new NodeVisitor() {
		@Override
		public String getDelegateId() {
			return "Aspose.Slides.CellFormat.BorderChanged(Aspose.Slides.LineFormat)";
		}

		@Override
		public void visit(LineFormat5 b) {
			applyBorderFill(b);
		}
	};

	private FillFormat4 topBorder;
	private LineFormat5 leftBorder;
	private LineFormat5 rightBorder;
	private LineFormat5 bottomBorder;
	private LineFormat5 diagonalBorder;

	private LineFormat5 diagonalUpBorder;

	private LineFormat5 diagonalDownBorder;

	private Cell cell;

	@Override
	public final PictureFill getTopBorder() {
		getHelper().ensureInitialized();
		return topBorder;
	}

	@Override
	public final LineFormatReadable getLeftBorder() {
		getHelper().ensureInitialized();
		return leftBorder;
	}

	@Override
	public final LineFormatReadable getRightBorder() {
		getHelper().ensureInitialized();
		return rightBorder;
	}

	@Override
	public final LineFormatReadable getBottomBorder() {
		getHelper().ensureInitialized();
		return bottomBorder;
	}

	@Override
	public final LineFormatReadable getDiagonalBorder() {
		getHelper().ensureInitialized();
		return diagonalBorder;
	}

	@Override
	public final LineFormatReadable getDiagonalUpBorder() {
		getHelper().ensureInitialized();
		return diagonalUpBorder;
	}

	@Override
	public final LineFormatReadable getDiagonalDownBorder() {
		getHelper().ensureInitialized();
		return diagonalDownBorder;
	}

	final void applyBorderFill(LineFormat5 b) {
		// A cell with a merged parent is left alone, and so is any border whose fill type is 0 or
		// -1; -1 is also the value the branches below write into covered borders.
		if (cell.hasMergedParent()) {
			return;
		}

		if (b.getFormatState().getFillType() != 0
				&& b.getFormatState().getFillType() != -1) {
			// b is compared by reference, so at most one branch runs, and a return inside a branch
			// ends the whole method.
			if (b == leftBorder) // fix vertical border fill of the preceding cell
			{
				if (cell.getFirstColumnIndex() < 1) {
					return;
				}

				// For each i in the row span, positions with i > 0 get their left fill type set to
				// -1. The cell at row index minus one has its bottom border replaced from b, or
				// its merged cell does when that cell starts at the same table index.
				for (int i = 0; i < cell.getRowSpan(); i++) {
					if (i > 0) {
						cell.getTableLayout().getCellAt(cell.getRow().getIndex(), cell.getTable().getIndex() + i)
								.getBorderSet().getLeftBorder()
								.getFormatState().setFillType((byte) -1);
					}

					Cell prevCell =
							cell.getTableLayout().getCellAt(cell.getRow().getIndex() - 1, cell.getTable().getIndex() + i);
					if (prevCell != null) {
						if (prevCell.getMergedCell().getTable().getIndex() == cell.getTable().getIndex() + i) {
							((LineFormat5) prevCell.getMergedCell().getBorderSet()
									.getBottomBorder()).replaceFrom(b);
						} else {
							((LineFormat5) prevCell.getBorderSet()
									.getBottomBorder()).replaceFrom(b);
						}
					}
				}
			}

			if (b == rightBorder) {
				if (cell.getFirstRowIndex() < 1) {
					return;
				}

				// Mirrors the left branch over the column span: it marks right borders -1 and
				// replaces the diagonal border of the cell at table index minus one, or of that
				// cell's merged cell.
				for (int i = 0; i < cell.getColSpan(); i++) {
					if (i > 0) {
						cell.getTableLayout().getCellAt(cell.getRow().getIndex() + i, cell.getTable().getIndex())
								.getBorderSet().getRightBorder()
								.getFormatState().setFillType((byte) -1);
					}

					Cell prevCell =
							cell.getTableLayout().getCellAt(cell.getRow().getIndex() + i, cell.getTable().getIndex() - 1);
					if (prevCell != null) {
						if (prevCell.getMergedCell().getRow().getIndex() == cell.getRow().getIndex() + i) {
							((LineFormat5) prevCell.getMergedCell().getBorderSet()
									.getDiagonalBorder()).replaceFrom(b);
						} else {
							((LineFormat5) prevCell.getBorderSet()
									.getDiagonalBorder()).replaceFrom(b);
						}
					}
				}
			}

			if (b == bottomBorder) {
				// Returns for the last column; with 4 columns, a first column index of 3 meets 3
				// >= 4 - 1.
				if (cell.getFirstColumnIndex() >= cell.getTableLayout().getColumns().size() - 1) {
					return;
				}

				for (int i = 0; i < cell.getRowSpan(); i++) {
					if (cell.getColSpan() > 1) {
						cell.getTableLayout()
								.getCellAt(cell.getRow().getIndex() + cell.getColSpan() - 1, cell.getTable().getIndex() + i)
								.getRightBorder()
								.getFormatState().setFillType((byte) -1);
					}

					// With 4 columns, row index 2 and column span 2 give 4, which is not below 4,
					// so no left border is copied.
					if (cell.getRow().getIndex() + cell.getColSpan() < cell.getTableLayout().getColumns().size()) {
						Cell nextCell = cell.getTableLayout()
								.getCellAt(cell.getRow().getIndex() + cell.getColSpan(), cell.getTable().getIndex() + i);
						if (nextCell != null) {
							((LineFormat5) nextCell.getBorderSet().getLeftBorder()).replaceFrom(b);
						}
					}
				}
			}

			if (b == diagonalBorder) {
				if (cell.getFirstRowIndex() >= cell.getTableLayout().getRows().size() - 1) {
					return;
				}

				for (int i = 0; i < cell.getColSpan(); i++) {
					// Same pattern as the bottom branch, run over rows: the bottom border at table
					// index plus row span minus one is marked -1, and the next cell's right border
					// is replaced from b.
					if (cell.getRowSpan() > 1) {
						cell.getTableLayout()
								.getCellAt(cell.getRow().getIndex() + i, cell.getTable().getIndex() + cell.getRowSpan() - 1)
								.getBottomBorder()
								.getFormatState().setFillType((byte) -1);
					}

					if (cell.getTable().getIndex() + cell.getRowSpan() < cell.getTableLayout().getRows().size()) {
						Cell nextCell = cell.getTableLayout()
								.getCellAt(cell.getRow().getIndex() + i, cell.getTable().getIndex() + cell.getRowSpan());
						if (nextCell != null) {
							((LineFormat5) nextCell.getBorderSet().getRightBorder()).replaceFrom(b);
						}
					}
				}
			}
		}
	}

	final void detachListeners() {
		// While the handler is detached, changes to these four borders no longer reach
		// applyBorderFill.
		getHelper().ensureInitialized();
		leftBorder.onChanged.removeHandler(borderChangedHandler);
		rightBorder.onChanged.removeHandler(borderChangedHandler);
		bottomBorder.onChanged.removeHandler(borderChangedHandler);

		diagonalBorder.onChanged.removeHandler(borderChangedHandler);
	}

	final void attachListeners() {
		getHelper().ensureInitialized();
		leftBorder.onChanged.addHandler(borderChangedHandler);
		rightBorder.onChanged.addHandler(borderChangedHandler);
		bottomBorder.onChanged.addHandler(borderChangedHandler);

		diagonalBorder.onChanged.addHandler(borderChangedHandler);
	}
}
