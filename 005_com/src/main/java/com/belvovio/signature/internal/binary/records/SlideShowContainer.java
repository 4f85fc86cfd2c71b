package com.belvovio.signature.internal.binary.records;

/// <summary>
/// Container of type 1010 with its typed child records. 
/// </summary>
public class SlideShowContainer extends EscherContainer
	{
		/// <summary>
		/// Initializes a new instance of the <see cref="SlideShowContainer"/> class.
		/// </summary>
		public SlideShowContainer()
		{
			// The type is fixed at 1010. Each getter finds a single child by type and casts it,
			// returning null when the type is absent.
			getHeader().setType(1010);
		}

		/// <summary>
		/// Gets the instance of the <see cref="ControlContainer"/> that is a child of <see cref="SlideShowContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 4040.</remarks>
		/// <value>The instance implemented from the <see cref="ControlContainer"/> class.</value>
		public final ControlContainer getExternalLink(){ return (ControlContainer)this.findChildByType(4040);}

		/// <summary>
		/// Gets the instance of the <see cref="ShapeContainerRecord"/> that is a child of <see cref="SlideShowContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 2005.</remarks>
		/// <value>The instance implemented from the <see cref="ShapeContainerRecord"/> class.</value>
		public final ShapeContainerRecord getPersistDirectory(){ return (ShapeContainerRecord)this.findChildByType(2005);}

		/// <summary>
		/// Gets the instance of the <see cref="RecipientEntry"/> that is a child of <see cref="SlideShowContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 4004.</remarks>
		/// <value>The instance implemented from the <see cref="RecipientEntry"/> class.</value>
		public final RecipientEntry getSlideAtomContainer(){ return (RecipientEntry)this.findChildByType(4004);}

		/// <summary>
		/// Gets the instance of the <see cref="ParagraphNode"/> that is a child of <see cref="SlideShowContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 4005.</remarks>
		/// <value>The instance implemented from the <see cref="ParagraphNode"/> class.</value>
		public final ParagraphNode getSlideListContainer(){ return (ParagraphNode)this.findChildByType(4005);}

		/// <summary>
		/// Gets the instance of the <see cref="ExObjListContainer"/> that is a child of <see cref="SlideShowContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 4011.</remarks>
		/// <value>The instance implemented from the <see cref="ExObjListContainer"/> class.</value>
		public final ExObjListContainer getDocumentAtom(){ return (ExObjListContainer)this.findChildByType(4011);}

		/// <summary>
		/// Gets the instance of the <see cref="ColorSchemeAtom"/> that is a child of <see cref="SlideShowContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 4009.</remarks>
		/// <value>The instance implemented from the <see cref="ColorSchemeAtom"/> class.</value>
		public final ColorSchemeAtom getColorSchemeAtom(){ return (ColorSchemeAtom)this.findChildByType(4009);}

		/// <summary>
		/// Gets the instance of the <see cref="TextMasterStyleAtom"/> that is a child of <see cref="SlideShowContainer"/> object.
		/// </summary>
		/// <remarks>This property returns child with type 4003.</remarks>
		/// <value>The instance implemented from the <see cref="TextMasterStyleAtom"/> class.</value>
		public final TextMasterStyleAtom getEndDocumentAtom(){ return (TextMasterStyleAtom)this.findChildByType(4003);}

		/// <summary>
		/// Contains the set of key/value pairs, where each pair consist of type of children and count of that children.
		/// </summary>
		private static final int[] childTypes = new int[]
		{
			4040, Integer.MAX_VALUE,
			2005, Integer.MAX_VALUE,
			4004, Integer.MAX_VALUE,
			4005, Integer.MAX_VALUE,
			4011, Integer.MAX_VALUE,
			4009, Integer.MAX_VALUE,
			4003, Integer.MAX_VALUE
		};

		/// <summary>
		/// Gets list of key/value pairs, where each pair consist of type of children and count of that children.
		/// </summary>
		/// <value>The set of key/value pairs, where each pair consist of type of children and count of that children.</value>
		@Override
		protected int[] getChildTypes()
		{
			// All seven child types are listed with Integer.MAX_VALUE as their count, so none is
			// limited. This is the shared static array, so callers must not modify it.
			return childTypes;
		}
	}
