package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.core.engine.barcode.impl.collections.ObjectList;

class DefaultMatchSettings extends MatchSettings
{
      /**
       * TextureDetector returns this one instance for every detector, so all of them share the
       * clusterers built here.
       */
      public static final DefaultMatchSettings DEFAULT = new DefaultMatchSettings();

        /// <summary>
        /// Initializes instance of default match settings.
        /// </summary>
        protected DefaultMatchSettings()
        {
            // This must be set before the groupByLength calls below, which read it.
            this.defaultStyle = CodeConstants.TEXTURE_CODE;
            
            // compose master pattern set (e.g. "1 1 3 3 1 1")
            // plus prepended and appended checksum values
            ObjectList<ChecksumBlock> mainPatterns = createBlocks();
            ChecksumBlock checkSuffix = new ChecksumBlock(new int[] { 1, 1, 1, 1 }, 10000);
            ChecksumBlock checkPrefix = new ChecksumBlock(new int[] { 3, 1, 1 }, 20000);
            // checkSuffix is put in front of each main pattern, and checkPrefix is put after each
            // one. Each block type carries its own distinct value.
            ObjectList<ChecksumBlock> frontPatterns = prependToAll(checkSuffix, mainPatterns);
            ObjectList<ChecksumBlock> backPatterns = appendToAll(checkPrefix, mainPatterns);
            ObjectList<ChecksumBlock> patterns = concatPatterns(checkSuffix, checkPrefix, mainPatterns, 30000);
            // The back set gets both the appended-only patterns and those with blocks on both
            // sides. The front set gets only the prepended ones.
            backPatterns.addAll(patterns);

            this.boundsHolder = new SampleClusterer();
            this.boundsHolder.addAll(frontPatterns);
            this.boundsHolder.groupByLength(this.defaultStyle);

            this.secondarySource = new SampleClusterer();
            this.secondarySource.addAll(mainPatterns);
            this.secondarySource.groupByLength(this.defaultStyle);

            // Three clusterers are built: bounds from the front set, secondary from the bare main
            // patterns, and primary from the back set.
            this.primarySource = new SampleClusterer();
            this.primarySource.addAll(backPatterns);
            this.primarySource.groupByLength(this.defaultStyle);
        }

        /// <summary>
        /// Gets the source to scale threshold.
        /// </summary>
        /// <value>
        /// The scale factor.
        /// </value>
        @Override
        public float getScaleFactor()
        {
            return 2.1F;
        }

        /// <summary>
        /// Gets the target to source scale threshold.
        /// </summary>
        /// <value>
        /// The offset.
        /// </value>
        @Override
        public float getOffset()
        {
            return 0.7F;
        }

        /// <summary>
        /// Gets the segment scale threshold.
        /// </summary>
        /// <value>
        /// The threshold.
        /// </value>
        @Override
        public float getThreshold()
        {
            return 0.35F;
        }

        /// <summary>
        /// Gets the minimum delimiter count.
        /// </summary>
        /// <value>
        /// The delimiter count.
        /// </value>
        @Override
        public int getCount()
        {
            return 10;
        }

        /// <summary>
        /// Gets the minimum delimiter length.
        /// </summary>
        /// <value>
        /// The delimiter length.
        /// </value>
        @Override
        public int getMinLength()
        {
            return 4;
        }

        /// <summary>
        /// Gets the maximum delimiter length.
        /// </summary>
        /// <value>
        /// The delimiter length.
        /// </value>
        @Override
        public int getMaxLength()
        {
            return 6;
        }

        /// <summary>
        /// Gets the available primary symbol positions.
        /// </summary>
        /// <value>
        /// The positions flags.
        /// </value>
        @Override
        public int getFlags()
        {
            // A value of 7 sets the three low flag bits.
            return 7;
        }

        /// <summary>
        /// Creates specific protocol elements adjusted for target primary detector params.
        /// </summary>
        /// <returns>The main patterns.</returns>
        protected ObjectList<ChecksumBlock> createBlocks()
        {
            ObjectList<ChecksumBlock> mainPatterns = new ObjectList<ChecksumBlock>();
            // Every pattern has six elements, with two 3s and four 1s summing to 10 modules, and
            // always ends in 1. The second argument is the pattern's value, 0 to 9.
            mainPatterns.add(new ChecksumBlock(new int[] { 1, 1, 3, 3, 1, 1 }, 0));
            mainPatterns.add(new ChecksumBlock(new int[] { 3, 1, 1, 1, 3, 1 }, 1));
            mainPatterns.add(new ChecksumBlock(new int[] { 1, 3, 1, 1, 3, 1 }, 2));
            mainPatterns.add(new ChecksumBlock(new int[] { 3, 3, 1, 1, 1, 1 }, 3));
            mainPatterns.add(new ChecksumBlock(new int[] { 1, 1, 3, 1, 3, 1 }, 4));
            mainPatterns.add(new ChecksumBlock(new int[] { 3, 1, 3, 1, 1, 1 }, 5));
            mainPatterns.add(new ChecksumBlock(new int[] { 1, 3, 3, 1, 1, 1 }, 6));
            mainPatterns.add(new ChecksumBlock(new int[] { 1, 1, 1, 3, 3, 1 }, 7));
            mainPatterns.add(new ChecksumBlock(new int[] { 3, 1, 1, 3, 1, 1 }, 8));
            mainPatterns.add(new ChecksumBlock(new int[] { 1, 3, 1, 3, 1, 1 }, 9));
            return mainPatterns;
        }
    }
