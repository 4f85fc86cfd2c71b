/*
 * Finds candidate regions of one barcode type in a bitmap and turns them into Candidate2 results.
 * scanRegions either returns the line-based result of ProfileSegmenter or runs image variants
 * chosen by the flags through ParallelBridge: full resolution, a one-third downscale, a smoothed
 * and framed copy, and an inverted copy. It then merges, filters and sorts what they found. Each
 * variant builds a patch plan with StrokeAnalyzer and passes it to scanWithPlan, which tiles and
 * filters the plan and hands it to runTasks. runTasks groups the tiles, pairs each group with a
 * copy of the default candidate of the same style, and lets ScanBatch lay them out in parallel
 * chunks; every task and chunk appends to a shared list only under its sync root.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode.bits.IntBits;
import com.belvovio.signature.internal.barcode.collections.CharCodeMap;
import com.belvovio.signature.internal.barcode.collections.ObjectList;
import com.belvovio.signature.internal.barcode.dataflow.ChunkRange;
import com.belvovio.signature.internal.barcode.dataflow.IDataFlowChunk;
import com.belvovio.signature.internal.barcode.dataflow.IDataflowProgress;
import com.belvovio.signature.internal.barcode.dataflow.IDataflowTask;
import com.belvovio.signature.internal.barcode.dataflow.ParallelBridge;
import com.belvovio.signature.internal.barcode.core.finder.Finder;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.Resampler;
import com.belvovio.signature.internal.barcode.geometry.Rect;
import com.belvovio.signature.internal.barcode.geometry.Size;
import com.belvovio.signature.internal.barcode.imaging.Bitmap;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.stats.ImageStats;
import com.belvovio.signature.internal.c.a.b.i.features.PatchInfo;
import com.belvovio.signature.internal.c.a.b.i.features.StrokeAnalyzer;
import com.belvovio.signature.internal.barcode2.BarCodeStyle;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;

public class RegionScanner
{

	/**
	 * Returns an empty list when the type has no default candidates. With the strict flag and an
	 * image under 2000 pixels tall, a non-empty ProfileSegmenter result is returned as is,
	 * skipping the tasks and CandidateFilter; an empty one falls through to the tasks.
	 */
	public static ObjectList<Candidate2> scanRegions(Bitmap image, BarCodeTypeBase type, FilterFlags flags, DecodeOptions options, Settings settings)
	{
		ObjectList<Candidate2> results = new ObjectList<Candidate2>();
		int candidateCount = Candidate.createDefaults(type).size();
		if (candidateCount <= 0)
		{
			return results;
		}	

		if (flags.strict && (image.height < 2000))
		{
			results = ProfileSegmenter.detectLines(image, type, options);

			if (0 < (results.size()))
			{
				return results;
			}
		}

		// Each flag adds one variant, and the last constructor argument becomes the index that
		// setLevel stamps on that task's results: 0 for SplitTask, 1 for ScaleTask, and 2 for both
		// ThresholdTask and InvertTask.
		ObjectList<IDataflowTask> tasks = new ObjectList<IDataflowTask>();
	
		if (flags.allowEmpty)
		{
			tasks.addItem(new SplitTask(image, type, options, settings, 0));
		}
	
		if (flags.checkBounds)
		{
			tasks.addItem(new ScaleTask(image, type, options, settings, 1));
		}	
		if (flags.trimmed)
		{
			tasks.addItem(new ThresholdTask(image, type, options, settings, 2));
		}
	
		if (flags.verbose)
		{
			tasks.addItem(new InvertTask(image, type, options, settings, 2));
		}

		IDataflowTask[] taskList = tasks.toArray(new RegionTask[0]);
		ParallelBridge.INSTANCE.run(taskList);
	
		// The merge walks the tasks in the order they were added, so the combined list follows
		// that order rather than completion order; each task's results list is read only after run
		// returns.
		for (int i = 0; i < (tasks.size()); i++)
		{
			results.addRange(((RegionTask)tasks.getItem(i)).results);
		}
	
		// Filtering runs on the merged list before sorting, so sortByPosition orders only the
		// survivors.
		results = CandidateFilter.selectCandidates(results, type, image, options);
		results = CandidateFilter.sortByPosition(results);
		return results;
	}

	/**
	 * Scans the whole image as one rectangle with RegionMatcher instead of a StrokeAnalyzer plan
	 * and marks the run with offset 3, where the task variants use 0, 1 or 2.
	 */
	public static ObjectList<Candidate2> scanImage(Bitmap image, BarCodeTypeBase type, DecodeOptions options)
	{
		ObjectList<Candidate> candidates = Candidate.createDefaults(type);
		if (candidates.size() <= 0)
		{
			return new ObjectList<Candidate2>();
		}

		ObjectList<MatchCandidate> sortedPlan =  RegionMatcher.findCandidates(image, new Rect(0, 0, image.width, image.height), candidates, 1, true, true, false, 3);

		Settings settings = new Settings();
		settings.offset = 3;
		return runTasks(sortedPlan, candidates, image, type, options, settings);
	}

	/**
	 * Tiles the plan with the sort, visibility and offset values from settings, then keeps only
	 * the tiles that pass StrokeFilter's ratio test with thresholds 0.96 and 0.9; returns an empty
	 * list when the type has no default candidates.
	 */
	public static ObjectList<Candidate2> scanWithPlan(ObjectList<PatchInfo> plan, Bitmap image, BarCodeTypeBase type, DecodeOptions options, Settings settings)
	{
		ObjectList<Candidate> candidates = Candidate.createDefaults(type);
		if (candidates.size() <= 0)
		{
			return new ObjectList<Candidate2>();
		}

		ObjectList<MatchCandidate> units = TileLayout.buildTiles(plan, image, candidates, settings.sortAscending, settings.visible, settings.offset);

		float minScore = 0.96F;
		float minCoverage = 0.9F;
		units = StrokeFilter.filterSegmentsByRatio(units, minScore, minCoverage);
		return runTasks(units, candidates, image, type, options, settings);
	}



	/**
	 * Groups the units by key and matches each group to the default candidate whose style equals
	 * the unit field of the group's first unit; groups with no matching style are dropped. Each
	 * kept group gets its own match.copy() rather than the map entry itself.
	 */
	protected static ObjectList<Candidate2> runTasks(ObjectList<MatchCandidate> units, ObjectList<Candidate> candidates, Bitmap image, BarCodeTypeBase type, DecodeOptions options, Settings settings)
	{
		ObjectList<ScanGroup> pipeline = new ObjectList<ScanGroup>();

		ObjectList<ObjectList<MatchCandidate>> unitPairs = PointClusters.groupByKey(units);

		CharCodeMap<BarCodeStyle, Candidate> candidateMap = new CharCodeMap<BarCodeStyle, Candidate>();
		for (int i = 0; i < candidates.size(); i++)
		{
			candidateMap.addEntry(candidates.getItem(i).getStyle(),candidates.getItem(i));
		}

		ObjectList<ScanGroup> items = new ObjectList<ScanGroup>();
		for (int i = 0; i < unitPairs.size(); i++)
		{
			ObjectList<MatchCandidate> sg = unitPairs.getItem(i);
			BarCodeStyle ck = ((MatchCandidate)sg.getItem(0)).unit;

			Candidate[] referencedArray = new Candidate[] { null };
			boolean result = candidateMap.tryGetValue(ck, referencedArray);
			Candidate match = referencedArray[0];

			if (result)
			{
				items.addItem(new ScanGroup(match.copy(), sg));
			}
		}

		return new ScanBatch(items, image, type, options, settings).run();
	}

	protected static class ScanGroup
	{
		public ScanGroup(Candidate profile, ObjectList<MatchCandidate> regions)
		{
			this.profile = profile;
			this.regions = regions;
		}

		public Candidate profile;
		public ObjectList<MatchCandidate> regions;
	}

	/**
	 * Lays out all groups across parallel chunks; results is rebuilt on every run call and filled
	 * by runChunk.
	 */
	protected static class ScanBatch implements IDataFlowChunk
	{
		public ObjectList<Candidate2> results = new ObjectList<Candidate2>();

		public ScanBatch(ObjectList<RegionScanner.ScanGroup> pipeline, Bitmap image, BarCodeTypeBase options, DecodeOptions settings, Settings parameters)
		{
			this.groups = pipeline;
			this.image = image;
			this.options = options;
			this.settings = settings;
			this.params = parameters;
		}

		/**
		 * One chunk per group, but at least one, so the count passed to runChunks is never zero.
		 */
		protected int getTaskCount()
		{
			return MathHelper.maxInt(groups.size(), 1);
		}

		/**
		 * With no groups it returns the fresh empty list without starting any chunks.
		 */
		public ObjectList<Candidate2> run()
		{
			results = new ObjectList<Candidate2>();

			if (groups.size() <= 0)
			{
				return results;
			}

			int totalCount = getTaskCount();
	
			ParallelBridge.INSTANCE.runChunks(totalCount, this);
			return results;
		}

		protected ObjectList<RegionScanner.ScanGroup> groups;
		protected Bitmap image;
		protected BarCodeTypeBase options;
		protected DecodeOptions settings;
		protected Settings params;

		/**
		 * Products are gathered in a local list and appended to results in one block under
		 * syncRoot, so the shared list is locked once per chunk rather than once per group.
		 */
		@Override
		public void runChunk(ChunkRange chunk)
		{
			ObjectList<Candidate2> local = new ObjectList<Candidate2>();
		
			// Each chunk handles every step-th group starting at its own offset
			for (int i = chunk.start; i < groups.size(); i += chunk.step)
			{
				ScanGroup pair = groups.getItem(i);
				ObjectList<Candidate2> products = pair.profile.layoutItems(pair.regions, image, options, settings, params);
				local.addRange(products);
			}
		
			synchronized (chunk.syncRoot)
			{
				results.addRange(local);
			}
		}
	}



	/**
	 * Base for the image variants run by scanRegions. Each task holds new DecodeOptions and
	 * Settings objects built from the caller's, so a task can set offset or scale on its own
	 * objects without changing those passed to scanRegions.
	 */
	protected abstract static class RegionTask implements IDataflowTask
	{
		public ObjectList<Candidate2> results = new ObjectList<Candidate2>();
		protected Bitmap image;
		protected BarCodeTypeBase imageInfo;
		protected DecodeOptions settings;
		protected Settings params;
		protected int level = 0;

		public RegionTask(Bitmap image, BarCodeTypeBase imageInfo, DecodeOptions settings, Settings params, int level)
		{
			this.image = image;
			this.imageInfo = imageInfo;
			this.settings = new DecodeOptions(settings);
			this.params = new Settings(params);
			this.level = level;
		}

		/**
		 * Stamps every result's index with the task level so the merged list records which level
		 * produced it.
		 */
		protected static void setLevel(ObjectList<Candidate2> results, int level)
		{
			for (int i = 0; i < results.size(); i++)
			{
				results.getItem(i).index = level;
			} 
		}
	}

	/**
	 * Scans the image at full resolution, falling back to one whole-image patch when nothing was
	 * found.
	 */
	protected static class SplitTask extends RegionTask
	{
		public SplitTask(Bitmap image, BarCodeTypeBase imageInfo, DecodeOptions settings, Settings parameters, int level)
		{
			super(image, imageInfo, settings, parameters, level);
		}

		@Override
		public void execute(IDataflowProgress context)
		{
			// Offset 0 marks this variant's Settings object; ThresholdTask sets 1 and ScaleTask 2.
			params.offset = 0;
			StrokeAnalyzer finder = new StrokeAnalyzer(image, 1);
			ObjectList<PatchInfo> plan = finder.getResults();
			ObjectList<Candidate2> results_1 = RegionScanner.scanWithPlan(plan, image, imageInfo, settings, params);

			ObjectList<Candidate2> nextResults = new ObjectList<Candidate2>();
		
			// For example, 640 by 480 is 307200 pixels and qualifies for the retry, while 800 by
			// 700 is 560000 and does not.
			int maxPixels = 500000;

			// Small images with no hits are retried as one region covering the whole image
			if ((image.width * image.height) < maxPixels && results_1.size() <= 0)
			{
				ObjectList<PatchInfo> proll = new ObjectList<PatchInfo>();
				PatchInfo pi = new PatchInfo();
				proll.addItem(pi);
				pi.area = new Rect(0, 0, image.width, image.height);
				// The patch score starts at half pi and is set to zero when the image is more than
				// twice as tall as wide, e.g. 300 by 700, since 600 < 700.
				pi.score = (float)(Math.PI / 2);

				if (2 * image.width < image.height)
				{
					pi.score = 0F;
				}

				nextResults = RegionScanner.scanWithPlan(proll, image, imageInfo, settings, params);
			}

			setLevel(results_1, level);
			setLevel(nextResults, level);
			// Both lists are appended in one locked block; nextResults stays empty unless the
			// retry ran.
			synchronized (context.syncRoot)
			{
				results.addRange(results_1);
				results.addRange(nextResults);
			}
		}
	}

	/**
	 * Runs only for images wider or taller than 800 pixels; smaller ones contribute nothing but
	 * still take the lock.
	 */
	protected static class ScaleTask extends RegionTask
	{
		public ScaleTask(Bitmap image, BarCodeTypeBase imageInfo, DecodeOptions settings, Settings parameters, int level)
		{
			super(image, imageInfo, settings, parameters, level);
		}

		@Override
		public void execute(IDataflowProgress context)
		{
			ObjectList<Candidate2> nextResults = new ObjectList<Candidate2>();
		
			if (800 < image.width || 800 < image.height)
			{
				// The image is shrunk by three with sizes rounded up, so 1000 by 600 becomes 334
				// by 200, and the settings record offset 2 and scale one third.
				int ratio = 3;
				params.offset = 2;
				params.scale = (float)1 / ratio;

				int szx = IntBits.toInt32(MathHelper.ceiling((double)image.width / ratio), 14);
				int szy = IntBits.toInt32(MathHelper.ceiling((double)image.height / ratio), 14);
				Bitmap rescan = Resampler.resize(image, new Size(szx, szy));
	
				StrokeAnalyzer finder = new StrokeAnalyzer(rescan, 1);
				ObjectList<PatchInfo> plan = finder.getResults();
				ObjectList<Candidate2> resultSet = RegionScanner.scanWithPlan(plan, rescan, imageInfo, settings, params);

				// Results found on the shrunk image are scaled back by the same ratio before
				// CandidateFilter.filterByScore is applied with 5.
				Geometry.scaleAll(resultSet, ratio);
				nextResults = CandidateFilter.filterByScore(resultSet, 5F);
			}

			setLevel(nextResults, level);
			synchronized (context.syncRoot)
			{
				results.addRange(nextResults);
			}
		}
	}

	/**
	 * Uses offset 1 and returns with no results when ImageStats.computeRate gives less than 0.6;
	 * otherwise it smooths the image, lets Finder.find produce a frame bitmap and scans a
	 * StrokeAnalyzer plan of that frame.
	 */
	protected static class ThresholdTask extends RegionTask
	{
		public ThresholdTask(Bitmap image, BarCodeTypeBase imageInfo, DecodeOptions settings, Settings parameters, int level)
		{
			super(image, imageInfo, settings, parameters, level);
		}

		@Override
		public void execute(IDataflowProgress context)
		{
			params.offset = 1;

			float rate = ImageStats.computeRate(image);

			if (rate < 0.6F)
			{
				return;
			}

	
			Bitmap bmNoise = ImageSmoother.smooth(image);
	
			// Finder.find writes an index into this one-element array.
			int[] horizontalIndex = new int[] { 0 };
			Bitmap frame = Finder.find(bmNoise, horizontalIndex);
			int verticalIndex = horizontalIndex[0];

			ObjectList<PatchInfo> plan = new StrokeAnalyzer(frame, 1).getResults();
			ObjectList<Candidate2> resultSet_1 = RegionScanner.scanWithPlan(plan, frame, imageInfo, settings, params);

			setLevel(resultSet_1, level);

			synchronized (context.syncRoot)
			{		
				results.addRange(resultSet_1);
			}
		}
	}

	protected static class InvertTask extends RegionTask
	{
		public InvertTask(Bitmap image, BarCodeTypeBase imageInfo, DecodeOptions settings, Settings parameters, int level)
		{
			super(image, imageInfo, settings, parameters, level);
		}

		/**
		 * Builds a new Bitmap from the input and replaces each byte of its pixel array with 255
		 * minus the value IntBits.toInt32 reads from it.
		 */
		protected static Bitmap invert(Bitmap image)
		{
			Bitmap bmNoise = new Bitmap(image);
			byte[] bits = bmNoise.pixels;

			for (int i = 0; i < bits.length; i++)
			{
				bits[i] = (byte)(255 - IntBits.toInt32(bits[i], 6));
			}

			return bmNoise;
		}

		/**
		 * Scans the inverted image with offset 0, as SplitTask scans the original, but without the
		 * whole-image retry.
		 */
		@Override
		public void execute(IDataflowProgress context)
		{
			params.offset = 0;
			Bitmap bmNoise = invert(image);

			StrokeAnalyzer finder = new StrokeAnalyzer(bmNoise, 1);
			ObjectList<PatchInfo> plan = finder.getResults(); 
	
			ObjectList<Candidate2> resultSet = RegionScanner.scanWithPlan(plan, bmNoise, imageInfo, settings, params);

			setLevel(resultSet, level);

			synchronized (context.syncRoot)
			{
				results.addRange(resultSet);
			}
		}
	}

}
