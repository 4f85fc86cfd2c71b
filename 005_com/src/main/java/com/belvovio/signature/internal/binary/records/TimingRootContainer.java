package com.belvovio.signature.internal.binary.records;

	/// <summary>
	/// Root container for timing records. 
	/// </summary>
	public class TimingRootContainer extends EscherContainer
	{
		/// <summary>
        /// Initializes a new instance of the <see cref="TimingRootContainer"/> class.
        /// </summary>
        public TimingRootContainer()
		{
			// The type is fixed at 2000.
			getHeader().setType(2000);
		}

		/// <summary>
		/// Inserts default children of <see cref="TimingRootContainer"/> object.
		/// </summary>
		public final void addDefaultChildren()
		{
			// Children are appended in a fixed order without checking for existing ones. Calling
			// this twice adds a second set.
			ViewContainer mainTarget = new ViewContainer();
			mainTarget.addDefaultItems();
			mainTarget.getHeader().setVersion((byte)0xf);
			mainTarget.getHeader().setInstance((short)1);
			this.getChildren().addItem(mainTarget);

			// The two effect node containers differ only by instance 0 and 1. getFirstEffectNode
			// and getSecondEffectNode look them up by that.
			EffectNodeContainer firstBehaviorTemplate = new EffectNodeContainer();
			firstBehaviorTemplate.addDefaultItems();
			firstBehaviorTemplate.getHeader().setVersion((byte)0xf);
			firstBehaviorTemplate.getHeader().setInstance((short)0);
			this.getChildren().addItem(firstBehaviorTemplate);

			// Instance 1 makes this the one that getSecondEffectNode returns.
			EffectNodeContainer secondBehaviorTemplate = new EffectNodeContainer();
			secondBehaviorTemplate.addDefaultItems();
			secondBehaviorTemplate.getHeader().setVersion((byte)0xf);
			secondBehaviorTemplate.getHeader().setInstance((short)1);
			this.getChildren().addItem(secondBehaviorTemplate);

			ColorSchemeContainer animationCategory = new ColorSchemeContainer();
			animationCategory.addDefaultItems();
			animationCategory.getHeader().setVersion((byte)0xf);
			animationCategory.getHeader().setInstance((short)1);
			this.getChildren().addItem(animationCategory);

			// Unlike its siblings, this child gets no explicit version.
			ItemContainer behaviorTemplate = new ItemContainer();
			behaviorTemplate.addDefaultItem();
			behaviorTemplate.getHeader().setInstance((short)1);
			this.getChildren().addItem(behaviorTemplate);

			DocumentRecords optionTemplate = new DocumentRecords();
			// Mode 0 is the default for the added options child.
			optionTemplate.setMode(0);
			optionTemplate.getHeader().setVersion((byte)0xf);
			optionTemplate.getHeader().setInstance((short)0);
			this.getChildren().addItem(optionTemplate);
		}

		/**
		 * A cache for the type 5000 child. Once it is set, later calls return it without
		 * searching, even if the child has since been removed.
		 */
		private DocumentRecords mainSequence;

		/// <summary>
		/// Gets the child with type 5000, creating and inserting it when it is missing and the container is writable.
		/// </summary>
		public final DocumentRecords getMainTimingNode()
		{
			if (this.mainSequence != null)
				return this.mainSequence;

			// The first call, or any call after a failed lookup, searches the children again.
			this.mainSequence = (DocumentRecords)this.findChildByType(5000);
			// When the child is missing and the container is not writable, this returns null. The
			// cache stays null so the next call searches again.
			if (this.mainSequence == null && this.isWritable())
			{
				this.mainSequence = new DocumentRecords();
				// A created child has its flag set before insertion.
				this.mainSequence.setFlag(true);
				this.insertChild(this.mainSequence);
			}
			return this.mainSequence;
		}

		/// <summary>
		/// Gets the instance of the <see cref="ViewContainer"/> that is a child of <see cref="TimingRootContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 1044.</remarks>
		/// <value>The instance implemented from the <see cref="ViewContainer"/> class.</value>
		public final ViewContainer getAnimationTarget(){ return (ViewContainer)this.findChildByType(1044);}

		/// <summary>
		/// Gets the instance of the <see cref="ColorSchemeContainer"/> that is a child of <see cref="TimingRootContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 1043.</remarks>
		/// <value>The instance implemented from the <see cref="ColorSchemeContainer"/> class.</value>	
		public final ColorSchemeContainer getAnimationCategory(){ return (ColorSchemeContainer)this.findChildByType(1043);}

		/// <summary>
		/// Gets the instance of the <see cref="OutlineViewInfo"/> that is a child of <see cref="TimingRootContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 1031.</remarks>
		/// <value>The instance implemented from the <see cref="OutlineViewInfo"/> class.</value>
		public final OutlineViewInfo getBehaviorTemplate(){ return (OutlineViewInfo)this.findChildByType(1031);}

		/// <summary>
		/// Gets the first instance of the <see cref="EffectNodeContainer"/> that is a child of <see cref="TimingRootContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 1018 and instance 0.</remarks>
		/// <value>The instance implemented from the <see cref="EffectNodeContainer"/> class.</value>
		public final EffectNodeContainer getFirstEffectNode(){ return (EffectNodeContainer)this.findChildByTypeAndInstance(1018,(short)0);}

		/// <summary>
		/// Gets the second instance of the <see cref="EffectNodeContainer"/> that is a child of <see cref="TimingRootContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 1018 and instance 1.</remarks>
		/// <value>The instance implemented from the <see cref="EffectNodeContainer"/> class.</value>
		public final EffectNodeContainer getSecondEffectNode(){ return (EffectNodeContainer)this.findChildByTypeAndInstance(1018,(short)1);}

		/// <summary>
		/// Gets the instance of the <see cref="TextBuildOptionsRecord"/> that is a child of <see cref="TimingRootContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 1032.</remarks>
		/// <value>The instance implemented from the <see cref="TextBuildOptionsRecord"/> class.</value>
		public final TextBuildOptionsRecord getTextBuildOptions(){ return (TextBuildOptionsRecord)this.findChildByType(1032);}

		/// <summary>
		/// Gets the instance of the <see cref="ItemContainer"/> that is a child of <see cref="TimingRootContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 1023.</remarks>
		/// <value>The instance implemented from the <see cref="ItemContainer"/> class.</value>
		public final ItemContainer getTextBuildAtom(){ return (ItemContainer)this.findChildByType(1023);}

		//children types
		private static final int[] childTypes = new int[]
		{
			5000, Integer.MAX_VALUE,
			1044, 1,
			1043, 1,
			1031, 1,
			1018, 0,
			1018, 1,
			1032, 1,
			1023, 1
		};

		/// <summary>
		/// Returns array of children types. 
		/// </summary>
		/// <value>The set of key/value pairs, where each pair consist of type of children and count of that children.</value>
		@Override
		protected int[] getChildTypes()
		{
			// Returns the shared static array, so callers must not modify it.
			return childTypes;
		}
	}
