/*
 * Finds dark connected areas in a grayscale frame and keeps the plausible ones as bounding
 * regions. The constructor does the whole pass in order: it samples a coarse cell grid, allocates
 * a per-pixel visited map, and then scanRegions seeds a flood fill at each light-to-dark edge on
 * the middle line of every cell row. processSegment fills one horizontal run, and collectSegments
 * pushes the starts of dark runs just above and below onto the shared pending stack until the
 * block is exhausted. Kept blocks are filtered and given a density, and the densest have their
 * edges tightened; buildSnapshots and isWeakSignal then work on these stored results.
 */
package com.belvovio.signature.internal.c.a.b.i.linedetect;

import com.belvovio.signature.internal.ext.engine.core.imaging.image.Bitmap;
import com.belvovio.signature.internal.ext.engine.core.imaging.image.ImageFrame;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.ext.engine.core.imaging.collections.ObjectList;
import com.belvovio.signature.internal.ext.engine.core.imaging.collections.ObjectStack;
import com.belvovio.signature.internal.ext.engine.core.imaging.stats.ImageStats;
import com.belvovio.signature.internal.c.a.b.i.sorting.ValueComparator;
import com.belvovio.signature.internal.detection.regions.BoundingRegion;
import com.belvovio.signature.internal.detection.regions.RegionSnapshot;

public class BlockDetector
{
    private int threshold;
    private final int height;
    /**
     * One entry per cell, plus a spare row and column so pixels past the last whole cell still
     * index in range; 0 is unmarked, 1 a fully dark sample, and 2 an interior cell that stops
     * fillRun.
     */
    private final byte[][] cells;
    /**
     * Read at construction to size the grid and again in fillRun to index it, so changing it while
     * a detector is in use makes the two disagree.
     */
    public static int cellSize = 20;
    /**
     * Holds packed x<<16|y run starts waiting to be filled; it is drained empty before the next
     * block is seeded.
     */
    private final ObjectStack<Integer> pending = new ObjectStack<>();
    /**
     * One flag per pixel, set only by fillRun, so a filled pixel never seeds or extends another
     * block.
     */
    private final byte[][] visited;
    private final int width;
    private final ObjectList<BoundingRegion> filteredRegions;
    /**
     * Every block that passed isPlausibleBlock, in the order left by the sort at the end of
     * scanRegions.
     */
    private final ObjectList<BoundingRegion> regions;
    private final ImageFrame image;
    /**
     * Null until buildSnapshots runs.
     */
    public ObjectList<RegionSnapshot> snapshots;
    /**
     * When set, processSegment calls extendRun to bridge short gaps, and the filter receives it
     * too.
     */
    private boolean refine;

    public ObjectList<BoundingRegion> getFilteredRegions()
    {
        return filteredRegions;
    }

    public BlockDetector(ImageFrame image)
            {
                this(image, false);
            
    }

    public BlockDetector(ImageFrame image, boolean refine)
	{
		this.refine = refine;
		this.image = image;
		width = image.width;
		height = image.height;
		regions = new ObjectList<BoundingRegion>();
		// A frame shorter than one cell still gets one row to sample; cols can be zero for a
		// narrow frame.
		int rows = height / cellSize;
		if (rows < 1)
			rows = 1;
		int cols = width / cellSize;
		cells = new byte[rows + 1][cols + 1];
		// the grid is built before the fixed threshold is assigned
		threshold = buildCellGrid(rows, cols);
		threshold = 128;
		visited = new byte[height][];
		for (int y = 0; y < height; y++)
			visited[y] = new byte[width];
		scanRegions(rows);
		filteredRegions = FilterBoundingRegions.filter(regions, image, refine);
		// Above 0.9 density a block is nearly solid, so refineBounds pulls its top, left and right
		// edges inward.
		for (int x = 0; x < filteredRegions.size(); x++) {
			filteredRegions.get(x).density = ImageStats.computeDensity(image, filteredRegions.get(x).getBounds().toBox());
			if (filteredRegions.get(x).density > 0.9) {
				refineBounds(image, filteredRegions.get(x));
			}
		}
	}

    /**
     * Turns each non-excluded block into a snapshot via Assignment.assign, passing the raw bitmap
     * and a version smoothed with the current threshold. It walks all kept regions, not only the
     * filtered ones, replaces snapshots wholesale, and takes each density from the snapshot's own
     * image.
     */
    public final void buildSnapshots(Bitmap bitmap, boolean smoothedFlag)
	{
		Bitmap smoothedImage = ImageSmoother.apply(bitmap, ((byte) threshold));
		ObjectList<RegionSnapshot> resultList = new ObjectList<RegionSnapshot>();
		for (BoundingRegion region : regions) {
			if (region.isExcluded())
				continue;
			resultList.append(Assignment.assign(bitmap, smoothedImage, region, smoothedFlag));
		}
		snapshots = resultList;
		for (int i = 0; i < snapshots.size(); i++) {
			RegionSnapshot item = snapshots.get(i);
			item.density = ImageStats.computeDensity(item.image, item.image.getBox());
		}
	}

    /**
     * Only ever shrinks the box: the first break near the top, right or left edge is used only if
     * it lies inside that edge, and the bottom stays as is. A null or empty break list leaves its
     * edge unchanged.
     */
    private static void refineBounds(Bitmap image, BoundingRegion region)
	{
		int minX = region.left;
		int maxX = region.right;
		int minY = region.top;
		ObjectList<Integer> topBreaks = ImageCropper.findBreaks(image, minY + 5, minY, minX, maxX, -1, false, 235);
		ObjectList<Integer> rightBreaks = ImageCropper.findBreaks(image, maxX - 5, maxX, region.top, region.bottom, 1, true, 235);
		ObjectList<Integer> leftBreaks = ImageCropper.findBreaks(image, minX + 5, minX, region.top, region.bottom, -1, true, 235);
		if (topBreaks != null && topBreaks.size() > 0) {
			if (topBreaks.get(0) > minY)
				region.top = topBreaks.get(0);
		}
		if (rightBreaks != null && rightBreaks.size() > 0) {
			if (rightBreaks.get(0) < maxX)
				region.right = rightBreaks.get(0);
		}
		if (leftBreaks != null && leftBreaks.size() > 0) {
			if (leftBreaks.get(0) > minX)
				region.left = leftBreaks.get(0);
		}
	}

    /**
     * Counts pixels on row targetY within the run that are dark right after two light pixels, and
     * queues the unvisited ones. Returns -1 for a row off the frame, which is nonzero, so
     * processSegment then skips its fallback row.
     */
    private int collectSegments(int startX, int endX, int targetY)
	{
		if (targetY < 0 || targetY >= height)
			return -1;
		int segments = 0;
		// step left to where the dark run begins
		while ((image.getPixel(startX - 1, targetY) & 0xff) < threshold || (image.getPixel(startX - 2, targetY) & 0xff) < threshold) {
			startX--;
		}
		if (startX >= 0) {
			for (int x = startX; x <= endX; x++) {
				if ((image.getPixel(x - 2, targetY) & 0xff) >= threshold && (image.getPixel(x - 1, targetY) & 0xff) >= threshold && (image.getPixel(x, targetY) & 0xff) < threshold) {
					// x and y are packed into one value
					if ((visited[targetY][x] & 0xff) == 0)
						pending.push(x << 16 | targetY);
					segments++;
				}
			}
		}
		return segments;
	}

    /**
     * Marks a cell 1 when all cellSize pixels of the cell row's middle line are below the
     * threshold held at the time of the call; for cellSize 20, row 3 samples y = 70. With at least
     * 9 such cells, an inner cell whose 3x3 neighbourhood is all nonzero becomes 2.
     */
    private int buildCellGrid(int rows, int cols)
	{
		int total = 0;
		for (int row = 0; row < rows; row++) {
			int y = (row * cellSize + cellSize / 2);
			int count = 0;
			int span = 0;
			int col = 0;
			for (int x = 0; x < width; x++) {
				int value = (image.getPixel(x, y) & 0xff);
				if (value < threshold) {
					span++;
				}
				count++;
				if (count == cellSize) {
					if (span == cellSize) {
						cells[row][col] = (byte) 1;
						total++;
					}
					count = 0;
					span = 0;
					col++;
				}
			}
		}
		if (total >= 9) {
			// cells fully surrounded by dark cells are marked as interior
			for (int row = 1; row < rows - 1; row++) {
				for (int col = 1; col < cols - 1; col++) {
					boolean valid = true;
					for (int dr = -1; dr <= 1; dr++) {
						for (int dc = -1; dc <= 1; dc++) {
							if ((cells[row + dr][col + dc] & 0xff) == 0) {
								valid = false;
								break;
							}
						}
						if (!valid) {
							break;
						}
					}
					if (valid)
						cells[row][col] = (byte) 2;
				}
			}
		}
		return threshold;
	}

    /**
     * Fills one run and queues its neighbours. y0[0] holds the lowest row whose run matched the
     * region width within 10%, and prevY[0] a row after which five blank rows were found; the row
     * just below prevY is skipped. A short run one or two rows under a full-width row, followed by
     * blank rows, stops growth there.
     */
    private void processSegment(int x, int y, BoundingRegion region, int[] y0, int[] prevY)
	{
		if ((visited[y][x] & 0xff) != 0)
			return;
		if (y - 1 == prevY[0])
			return;
		int startX = x;
		int endX = fillRun(x, y, region);
		boolean leftMargin = (endX - startX < 0.15F * region.getBounds().getWidth());
		boolean rightMargin = (y0[0] == y - 1 || y0[0] == y - 2);
		if (leftMargin && rightMargin && isFollowedByBlankRows(y, region, prevY)) {
			return;
		}
		if (refine) {
			int[] newEndX = new int[] { endX };
			extendRun(newEndX, y, region);
			endX = newEndX[0];
		}
		// A row two away is tried only when the nearer row yields no run start, which bridges
		// one-row gaps.
		int segments = collectSegments(x, endX, y - 1);
		if (segments == 0) {
			collectSegments(x, endX, y - 2);
		}
		segments = collectSegments(x, endX, y + 1);
		if (segments == 0) {
			collectSegments(x, endX, y + 2);
		}
		// Example: endX - x of 185 in a region 200 wide gives |0.925 - 1| = 0.075, under 0.1, so
		// the row counts as full width.
		boolean aspectValid = (MathHelper.abs((endX - x) / ((float) region.getBounds().getWidth()) - 1) < 0.1f);
		if (aspectValid) {
			if (y > y0[0]) {
				y0[0] = y;
			}
		}
	}

    /**
     * True only when all five rows below baseY are blank across the region's current width; the
     * first non-blank row ends the check.
     */
    private boolean isFollowedByBlankRows(int baseY, BoundingRegion region, int[] prevY)
	{
		boolean move = false;
		int minX = region.getBounds().getX();
		int maxX = minX + region.getBounds().getWidth();
		for (int offset = 1; offset < 6; offset++) {
			if (isBlankSpan(minX, maxX, baseY + offset)) {
				if (offset == 5) {
					move = true;
				}
			} else {
				break;
			}
		}
		if (move) {
			prevY[0] = baseY;
			return true;
		}
		return false;
	}

    /**
     * Walks right while the pixel or the next one is dark, so a single light pixel does not break
     * the run, stopping at the frame edge or a cell marked 2. Returns the last x walked, or startX
     * - 1 if none passed, though startX is marked visited either way.
     */
    private int fillRun(int startX, int y, BoundingRegion region)
	{
		visited[y][startX] = 1;
		int cellY = y / cellSize;
		int currX = startX;
		while (currX < width && ((cells[cellY][currX / cellSize] & 0xff) != 2 && ((image.getPixel(currX, y) & 0xff) < threshold || ((image.getPixel(currX + 1, y) & 0xff) < threshold)))) {
			visited[y][currX] = 1;
			region.addPoint(currX++, y);
		}
		return currX - 1;
	}

    /**
     * If the next up to 50 pixels, capped at the frame width, are dark on average, resumes filling
     * at the first dark pixel within 10 and writes the new end to endX[0]; gap pixels are neither
     * added nor marked visited.
     */
    private void extendRun(int[] endX, int y, BoundingRegion region)
	{
		int maxCheck = MathHelper.minInt(image.width, endX[0] + 50);
		if (isDarkSpan(endX[0], maxCheck, y)) {
			for (int checkOffset = 1; checkOffset <= 10; checkOffset++) {
				if ((image.getPixel(endX[0] + checkOffset, y) & 0xff) < threshold) {
					endX[0] = fillRun(endX[0] + checkOffset, y, region);
					break;
				}
			}
		}
	}

    /**
     * Integer mean over [start, end); an empty span is not dark.
     */
    private boolean isDarkSpan(int start, int end, int y)
	{
		if (end == start)
			return false;
		int total = 0;
		for (int idx = start; idx < end; idx++) {
			total += (image.getPixel(idx, y) & 0xff);
		}
		int avg = (total / (end - start));
		return avg < threshold;
	}

    /**
     * More than 90% of [start, end) must be brighter than 200: 91 of 100 passes, 90 of 100 fails.
     */
    private boolean isBlankSpan(int start, int end, int y)
	{
		if (end == start)
			return false;
		int whiteCount = 0;
		for (int idx = start; idx < end; idx++) {
			int pixelValue = (image.getPixel(idx, y) & 0xff);
			if (pixelValue > 200)
				whiteCount++;
		}
		float whiteRatio = whiteCount / (float) (end - start);
		return whiteRatio > 0.9F;
	}

    /**
     * lastVal starts at 255 so a dark pixel at x = 0 also seeds. Each block is grown to completion
     * by draining pending before the next edge is checked, and a fresh region starts whether or
     * not the old one was kept.
     */
    private void scanRegions(int rows)
	{
		int prevRowY = -2;
		BoundingRegion currentRegion = new BoundingRegion();
		for (int y0 = 0; y0 < rows; y0++) {
			int rowY = (y0 * cellSize + cellSize / 2);
			int lastVal = 255;
			for (int x = 0; x < width; x++) {
				int pixelValue = (image.getPixel(x, rowY) & 0xff);
				if (lastVal >= threshold && pixelValue < threshold) {
					if ((visited[rowY][x] & 0xff) == 0) {
						int[] lastRow = new int[] { -1 };
						int[] skipRow = new int[] { prevRowY };
						processSegment(x, rowY, currentRegion, lastRow, skipRow);
						int lastRowY = lastRow[0];
						int skipRowY = skipRow[0];
						while (pending.size() != 0) {
							int item = pending.pop();
							// Example: x 300, y 45 packs to 19660845; shifting right 16 gives 300
							// and masking with 0xffff gives 45, so y must stay below 65536.
							int itemX = (item >> 16);
							int itemY = (item & 0xffff);
							lastRow[0] = lastRowY;
							skipRow[0] = skipRowY;
							processSegment(itemX, itemY, currentRegion, lastRow, skipRow);
							lastRowY = lastRow[0];
							skipRowY = skipRow[0];
						}
						if (isPlausibleBlock(currentRegion)) {
							regions.add(currentRegion);
						}
						currentRegion = new BoundingRegion();
						// y - 1 never equals -2 for a row in the frame, so the next block skips no
						// row.
						prevRowY = -2;
					}
				}
				lastVal = pixelValue;
			}
		}
		// After reversing, the comparator's largest value comes first; isWeakSignal reads the last
		// entry.
		regions.sort(new ValueComparator());
		regions.reverse();
	}

    /**
     * Takes the shorter side as width, then rejects area under 36, a long-to-short ratio above 8,
     * or a side under 15. The area test runs first, so a zero width returns before the division.
     * Example: 20 by 170 has ratio 8.5 and fails; 20 by 150 passes.
     */
    private boolean isPlausibleBlock(BoundingRegion region)
	{
		double width = MathHelper.abs(region.right - region.left);
		double height = MathHelper.abs(region.bottom - region.top);
		if (width > height) {
			double temp = width;
			width = height;
			height = temp;
		}
		float area = (float) (width * height);
		if (area < 36)
			return false;
		double ratio = height / width;
		if (ratio > 8)
			return false;
		if (width < 15 || height < 15)
			return false;
		return true;
	}

    public Bitmap getImage()
	{
		return image;
	}

    /**
     * With no filtered regions, the last scanned region is weak if its density lies strictly
     * between 0.01 and 0.25, and no regions at all gives false. Otherwise the filtered mean must
     * be under 0.45: densities 0.3 and 0.5 average 0.4 and return true.
     */
    public boolean isWeakSignal()
	{
		float total = 0f;
		if (filteredRegions.size() == 0) {
			if (regions.size() != 0) {
				float density = ImageStats.computeDensity(image, regions.get(regions.size() - 1).getBounds().toBox());
				return density < 0.25f && density > 0.01f;
			}
			return false;
		}
		for (int idx = 0; idx < filteredRegions.size(); idx++) {
			total += filteredRegions.get(idx).density;
		}
		total /= (float) filteredRegions.size();
		if (total < 0.45f)
			return true;
		return false;
	}
}
