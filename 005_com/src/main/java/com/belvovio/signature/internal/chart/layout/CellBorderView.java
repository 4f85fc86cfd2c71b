/*
 * Read-only view over a cell's seven border formats. The main constructor stores the format
 * objects it is given, not copies, while EMPTY uses the private constructor to own a fresh set.
 * getVersion folds the table layout's version and every border's version into one 32-bit sum.
 */
package com.belvovio.signature.internal.chart.layout;

class CellBorderView implements BorderHost, Versioned {
	private final FillFormat4 topBorder;
	private final LineFormat5 leftBorder;
	private final LineFormat5 rightBorder;
	private final LineFormat5 bottomBorder;
	private final LineFormat5 diagonalBorder;
	private final LineFormat5 diagonalUpBorder;
	private final LineFormat5 diagonalDownBorder;
	/**
	 * Not final; only the public constructor assigns it, so EMPTY leaves it null.
	 */
	private IChartElement owner;

	CellBorderView(IChartElement owner, FillFormat4 topBorder, LineFormat5 leftBorder, LineFormat5 rightBorder,
				   LineFormat5 bottomBorder, LineFormat5 diagonalBorder, LineFormat5 diagonalUpBorder,
				   LineFormat5 diagonalDownBorder) {
		this.owner = owner;
		this.topBorder = topBorder;
		this.leftBorder = leftBorder;
		this.rightBorder = rightBorder;
		this.bottomBorder = bottomBorder;
		this.diagonalBorder = diagonalBorder;
		this.diagonalUpBorder = diagonalUpBorder;
		this.diagonalDownBorder = diagonalDownBorder;
	}

	private CellBorderView() {
		this.topBorder = new FillFormat4(this);
		this.leftBorder = new LineFormat5(this);
		this.rightBorder = new LineFormat5(this);
		this.bottomBorder = new LineFormat5(this);
		this.diagonalBorder = new LineFormat5(this);
		this.diagonalUpBorder = new LineFormat5(this);
		this.diagonalDownBorder = new LineFormat5(this);
	}

	/**
	 * One shared instance whose borders belong to the view itself rather than to any cell.
	 */
	static final CellBorderView EMPTY = new CellBorderView();

	@Override
	public final PictureFill getTopBorder() {
		return topBorder;
	}

	@Override
	public final LineFormatReadable getLeftBorder() {
		return leftBorder;
	}

	@Override
	public final LineFormatReadable getRightBorder() {
		return rightBorder;
	}

	@Override
	public final LineFormatReadable getBottomBorder() {
		return bottomBorder;
	}

	@Override
	public final LineFormatReadable getDiagonalBorder() {
		return diagonalBorder;
	}

	@Override
	public final LineFormatReadable getDiagonalUpBorder() {
		return diagonalUpBorder;
	}

	@Override
	public final LineFormatReadable getDiagonalDownBorder() {
		return diagonalDownBorder;
	}

	@Override
	public final long getVersion() {
		// Each term and each partial sum is masked to the low 32 bits, so the result wraps like
		// unsigned 32-bit arithmetic and stays between 0 and 4294967295. For example, a layout
		// version of 4294967295 plus a top border version of 1 gives 4294967296, which the mask
		// turns into 0. The owner must be a Cell for the cast to succeed.
		return ((((((((((((((((Cell) owner).getTableLayout().getVersionSource().getVersion()
				& 4294967295L) + (topBorder.getVersion() & 4294967295L))
				& 4294967295L)
				+ (leftBorder.getVersion() & 4294967295L))
				& 4294967295L)
				+ (rightBorder.getVersion() & 4294967295L))
				& 4294967295L)
				+ (bottomBorder.getVersion() & 4294967295L))
				& 4294967295L)
				+ (diagonalBorder.getVersion() & 4294967295L))
				& 4294967295L)
				+ (diagonalUpBorder.getVersion() & 4294967295L))
				& 4294967295L)
				+ (diagonalDownBorder.getVersion() & 4294967295L))
				& 4294967295L;
	}

	@Override
	public final IChartElement getOwner() {
		return owner;
	}
}
