package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.Dictionary;
import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.smartart.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.odf.text.ConstraintsElement;
import com.belvovio.signature.internal.chart.smartart.layout.impl.types.TypeHelper;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.Delegate;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.smartart.layout.ms.System.StringUtils;
import java.util.Iterator;

/**
 * Collects the layout nodes that use this constraint set. In linkRelated it reorders its
 * TypeDescriptor children, fills the equalizer, for-children and self arrays, and then applies the
 * children to each collected node.
 */
class LayoutTreeConstraintsNode extends LayoutNode
{
	private GenericList<LayoutNode2> nodes = new GenericList<LayoutNode2>();	

	/**
	 Gets the constraints from self using self.
	*/
	private TypeDescriptor[] selfFromSelfConstraints;
	public final TypeDescriptor[] getSelfFromSelfConstraints()
	{
		return selfFromSelfConstraints;
	}

	/**
	 Gets the constraints from self using children.
	*/
	private TypeDescriptor[] selfFromChildrenConstraints;
	public final TypeDescriptor[] getSelfFromChildrenConstraints()
	{
		return selfFromChildrenConstraints;
	}

	/**
	 Gets the constraints for children.
	*/
	private TypeDescriptor[] forChildrenConstraints;
	public final TypeDescriptor[] getForChildrenConstraints()
	{
		return forChildrenConstraints;
	}

	/**
	 Gets the equalizer constraints.
	*/
	private TypeDescriptor[] equalizerConstraints;
	public final TypeDescriptor[] getEqualizerConstraints()
	{
		return equalizerConstraints;
	}

	public LayoutTreeConstraintsNode(ConstraintsElement source)
	{
	}

	/**
	 * Only registers the node and points its effects at this set. Values are computed later in
	 * linkRelated, after every node has been registered. Registering the same node twice makes it
	 * get its constraints applied twice.
	 */
	@Override
	public void layout(LayoutNode2 parent, AxisNode axis)
	{
		nodes.addItem(parent);
		parent.setEffects(this);
	}

	/**
	 * classifyConstraints must run first: it reorders and filters the child descriptors that
	 * applyConstraints walks. A node's children are laid out right after that node's constraints
	 * are applied, so they see its updated values.
	 */
	@Override
	protected void linkRelated()
	{
		/// Classify all constraints
		classifyConstraints();

		/// Apply constraints to the registered nodes
		Iterator<LayoutNode2> enumerator = nodes.getEnumerator();
		try
		{
			while (enumerator.hasNext())
			{
				LayoutNode2 node = enumerator.next();
				this.applyConstraints(node);
				ChildrenLayout childrenLayout = TypeHelper.asType(node.getBehavior(), ChildrenLayout.class);
				if (childrenLayout != null)
				{
					childrenLayout.layoutChildren2(node);
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
	}

	/**
	 Apply effects of layout node.

	 @param node Node to apply effects to.
	*/
	private void applyConstraints(LayoutNode2 node)
	{
		Iterator<TypeDescriptor> enumerator = this.getChildNodes().enumerate();
		try
		{
			while (enumerator.hasNext())
			{
				TypeDescriptor effect = enumerator.next();				
				GenericList<LayoutNode2> resultList = effect.findByKey(node);
				// Nodes with no match from findByKey are skipped. A refType 21 descriptor whose
				// value is 0 is also skipped, unless its op is 1.
				if ((resultList.size() > 0) && (effect.getRefType() != 21 || effect.getValue() != 0d || effect.getOp() == 1))
				{
					boolean shouldApply = true;

					/// First-kind types are applied only with operators 1 and 2
					shouldApply = ConstraintTypes.isFirstKind(effect.getForType()) ? effect.getOp() == 1 || effect.getOp() == 2 : shouldApply;

					if (shouldApply)
					{
						/// Compute new value for axis
						double value = computeConstraintValue(effect, node);

						/// Update value for the matched nodes.
						Iterator<LayoutNode2> nodeEnumerator = resultList.getEnumerator();
						try
						{
							while (nodeEnumerator.hasNext())
							{
								LayoutNode2 neighbour = nodeEnumerator.next();
								double currentValue = neighbour.getValue(effect.getForType());

								/// Apply effect when:
								/// current value is not set, or
								/// it differs from the computed value and the data type is not 1
								if (currentValue == 0d || (currentValue != value && effect.getDataType() != 1))
								{
									// A computed 0 can overwrite a set value. For example, with
									// current 5 and computed 0, dataType 2 writes 0, while
									// dataType 1 keeps 5.
									neighbour.setValue(effect.getForType(), value);
								}
							}
						}
						finally
						{
							if (TypeHelper.isType(nodeEnumerator, Disposable.class))
							{
								((Disposable)nodeEnumerator).dispose();
							}
						}
					}
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
	}

	/**
	 Compute value of constraint for axis.

	 @param effect Descriptor of the constraint.
	 @param node Node to operate with.
	 @return Computed value.
	*/
	private double computeConstraintValue(TypeDescriptor effect, LayoutNode2 node)
	{
		// Stays 0 when refFor is not 1, no matching effect exists in the node's set, and refType
		// is not first kind.
		double value = 0d;
		if (effect.getRefType() == 21)
		{
			// A refType 21 value is used as stored; it is neither scaled nor read from the node.
			value = effect.getValue();
		}
		else if (effect.getRefFor() == 1)
		{
			/// Get current value
			value = scaleValue(node, effect.getRefType(), effect.getDataType(), node.applyBounds(effect));
		}
		else
		{
			/// Search in parent node for corresponding equalizer effect.
			TypeDescriptor refEffect = null;
			if ((node.getEffects()) != null)
			{
				Iterator<TypeDescriptor> enumerator = node.getEffects().getChildNodes().enumerate();
				try
				{
					while (enumerator.hasNext())
					{
						TypeDescriptor item = enumerator.next();
						// The descriptor is skipped so it never resolves against itself.
						if (item == effect)
						{
							continue;
						}
						// The first item with op 1 or 2 wins. Its forType must equal this refType,
						// its dataType must equal this refFor, and forName and ptType must match
						// refForName and refPtType.
						if (item.getForType() == effect.getRefType() && item.getDataType() == effect.getRefFor() && StringUtils.equals(item.getForName(), effect.getRefForName()) && item.getPtType() == effect.getRefPtType() && (item.getOp() == 2 || item.getOp() == 1))
						{
							refEffect = item;
							break;
						}
					}
				}
				finally
				{
					if (TypeHelper.isType(enumerator, Disposable.class))
					{
						((Disposable)enumerator).dispose();
					}
				}
			}

			if (refEffect !=null)
			{
				/// Used value from parent if applicable.
				value = computeConstraintValue(refEffect, node) * node.applyBounds(effect);
			}
			else if (ConstraintTypes.isFirstKind(effect.getRefType()))
			{
				/// Used resolved value of self otherwise.
				value = scaleValue(node, effect.getRefType(), 2, node.applyBounds(effect));
			}
		}

		return value;
	}

	/**
	 Scales the computed or resolved value of the node.

	 @param node Node to operate with.
	 @param elementType Element type for extract value.
	 @param forType Type for rule; 1 selects the computed value, others the resolved value.
	 @param value Scale factor.
	 @return Scaled value.
	*/
	private double scaleValue(LayoutNode2 node, int elementType, int forType, double value)
	{
		// forType 1 reads the computed value and any other reads the resolved one. For example,
		// resolved 100 times 0.25 gives 25.
		double res = forType == 1 ? node.getComputed(elementType) : node.getResolved(elementType);
		return res * value;
	}

	/**
	 * Keeps child order. Returns an empty list when nothing matches.
	 */
	private GenericList<TypeDescriptor> filterConstraints(ConstraintPredicate predicate)
	{
		GenericList<TypeDescriptor> targetList = new GenericList<TypeDescriptor>();

		Iterator<TypeDescriptor> enumerator = this.getChildNodes().enumerate();
		try
		{
			while (enumerator.hasNext())
			{
				TypeDescriptor effect = enumerator.next();
				if (predicate.matches(effect))
				{
					targetList.addItem(effect);
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}

		return targetList;
	}

	/**
	 * Rebuilds the child list in this order: refType 21 descriptors, then dataType 1, then
	 * dataType 2 and 3 grouped by container name, then leftovers in child order. Equalizers are
	 * captured before the rebuild and the other arrays after it.
	 */
	private void classifyConstraints()
	{
		GenericList<TypeDescriptor> selfConstraints = new GenericList<TypeDescriptor>();
		GenericList<TypeDescriptor> otherConstraints = new GenericList<TypeDescriptor>();
		Iterator<TypeDescriptor> enumerator = this.getChildNodes().enumerate();
		try
		{
			while (enumerator.hasNext())
			{
				TypeDescriptor effect = enumerator.next();
				if (effect.getRefType() == 21)
				{
					selfConstraints.addItem(effect);
				}
				else
				{
					otherConstraints.addItem(effect);
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}

		/// Group the other constraints by data type
		Dictionary<Integer, GenericList<TypeDescriptor>> groupedEffects = groupByPriority(otherConstraints);

		// dataType 1 descriptors are ordered without grouping by name: the refFor 1 ones come
		// first.
		if (groupedEffects.containsKey(1))
		{
			GenericList<TypeDescriptor> list = groupedEffects.get_Item(1);
			addOrderedConstraints(groupedEffects.get_Item(1), selfConstraints);
		}

		// Descendants of the nearest ContainerNode ancestor come before the root's descendants. A
		// name group is placed at its first matching container, so nearer containers go first.
		GenericList<ContainerNode> contextDescendants = findAncestor(ContainerNode.class).getDescendants();
		contextDescendants.addRange(getContext().getRootNode().getDescendants());

		if (groupedEffects.containsKey(2))
		{
			addGroupedConstraints(groupedEffects.get_Item(2), contextDescendants, selfConstraints);
		}

		if (groupedEffects.containsKey(3))
		{
			addGroupedConstraints(groupedEffects.get_Item(3), contextDescendants, selfConstraints);
		}

		/// Add the constraints that are not included to the set yet
		if (selfConstraints.size() < this.getChildNodes().getCount())
		{
			Iterator<TypeDescriptor> itemEnumerator = this.getChildNodes().enumerate();
			try
			{
				while (itemEnumerator.hasNext())
				{
					TypeDescriptor descendant = itemEnumerator.next();
					if (!(selfConstraints.containsItem(descendant)))
					{
						selfConstraints.addItem(descendant);
					}
				}
			}
			finally
			{
				if (TypeHelper.isType(itemEnumerator, Disposable.class))
				{
					((Disposable)itemEnumerator).dispose();
				}
			}
		}


		/// Get all equalizers
		this.equalizerConstraints = filterConstraints((new ConstraintPredicate() {
		@Override
		public String getDelegateId() {
		return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.EqualizersPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
		}
		@Override
		public boolean matches(TypeDescriptor effect)
		{
		return isEqualizerConstraint(effect);
		}
		})).toArray(new TypeDescriptor[0]);

		/// Clear all nodes before addition selected
		this.getChildNodes().clear();

		/// Re-add constraints, skipping operator 4 constraints that have a matching operator 3 constraint
		Iterator<TypeDescriptor> effectsEnumerator = selfConstraints.getEnumerator();
		try
		{
			while (effectsEnumerator.hasNext())
			{
				TypeDescriptor effect = effectsEnumerator.next();
				if (effect.getOp() != 4)
				{
					/// Add constraints with other operators as is
					this.getChildNodes().add(effect);
					continue;
				}

				/// Check whether if we have duplicate
				boolean hasDuplicate = false;
				Iterator<TypeDescriptor> effectsEnumerator2 = selfConstraints.getEnumerator();
				try
				{
					while (effectsEnumerator2.hasNext())
					{
						TypeDescriptor item = effectsEnumerator2.next();
						if (item == effect)
						{
							continue;
						}
						if (item.getOp() == 3)
						{
							if (ConstraintTypes.isFirstKind(item.getForType()))
							{
								if (StringUtils.equals(item.getForName(), effect.getForName()) && item.getDataType() == effect.getDataType())
								{
									if (item.getForType() == effect.getForType())
									{
										if (StringUtils.equals(item.getRefForName(), effect.getRefForName()) && item.getRefType() == effect.getRefType() && item.getPtType() == effect.getPtType())
										{
											/// Duplicate reference detected
											hasDuplicate = true;
											break;
										}
									}
								}
							}
						}
					}
				}
				finally
				{
					if (TypeHelper.isType(effectsEnumerator2, Disposable.class))
					{
						((Disposable)effectsEnumerator2).dispose();
					}
				}

				if (!hasDuplicate)
				{
					/// Add constraint if no matching constraint was found.
					this.getChildNodes().add(effect);
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(effectsEnumerator, Disposable.class))
			{
				((Disposable)effectsEnumerator).dispose();
			}
		}

		/// Extract all constraints for children
		this.forChildrenConstraints = filterConstraints(new ConstraintPredicate() {
		@Override
		public String getDelegateId() {
		return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForChildrenPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
		}
		@Override
		public boolean matches(TypeDescriptor effect)
		{
		return isForChildrenConstraint(effect);
		}
		}).toArray(new TypeDescriptor[0]);

		/// Extract all constraints for self from children constraints
		this.selfFromChildrenConstraints = filterConstraints(new ConstraintPredicate() {
		@Override
		public String getDelegateId() {
		return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForSelfFromChildrenPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
		}
		@Override
		public boolean matches(TypeDescriptor effect)
		{
		return isSelfFromChildrenConstraint(effect);
		}
		}).toArray(new TypeDescriptor[0]);

		this.selfFromSelfConstraints = filterConstraints(new ConstraintPredicate() {
		@Override
		public String getDelegateId() {
		return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForSelfFromSelfPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
		}
		@Override
		public boolean matches(TypeDescriptor effect)
		{
		return isSelfFromSelfConstraint(effect);
		}
		}).toArray(new TypeDescriptor[0]);
	}

	/**
	 Sorts constraints and appends them to the ordered list.

	 @param effects Constraints to sort.
	 @param ordered Output container with sorted constraints.
	*/
	private static void addOrderedConstraints(GenericSource<TypeDescriptor> effects, GenericList<TypeDescriptor> ordered)
	{
		// refFor 1 descriptors are always placed before the rest. Each half is sorted separately,
		// so sorting never mixes the two.
		GenericList<TypeDescriptor> self = new GenericList<TypeDescriptor>();
		GenericList<TypeDescriptor> other = new GenericList<TypeDescriptor>();
		Iterator<TypeDescriptor> enumerator = effects.enumerate();
		try
		{
			while (enumerator.hasNext())
			{
				TypeDescriptor item = enumerator.next();
				if (item.getRefFor() == 1)
				{
					self.addItem(item);
				}
				else
				{
					other.addItem(item);
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}

		self.sort();
		other.sort();

		ordered.addRange(self);
		ordered.addRange(other);
	}

	/**
	 Retrieves constraints that comprise a list of context names and ordered by their priority.

	 @param input Set of constraints.
	 @param context Context names.
	 @param ordered Target for ordered constraints.
	*/
	private static void addGroupedConstraints(GenericSource<TypeDescriptor> input, GenericSource<ContainerNode> context, GenericList<TypeDescriptor> ordered)
	{
		/// Build list of containers and group constraints by name
		Dictionary<String, GenericList<TypeDescriptor>> groupedByName = groupByName(input);

		/// Add self constraints
		if (groupedByName.containsKey(StringUtils.Empty))
		{
			addOrderedConstraints(groupedByName.get_Item(StringUtils.Empty), ordered);
			groupedByName.removeItemByKey(StringUtils.Empty);
		}

		/// Add constraints based on hierarchy
		Iterator<ContainerNode> enumerator = context.enumerate();
		try
		{
			while (enumerator.hasNext())
			{
				ContainerNode container = enumerator.next();
				// Each name is added once, at its first container in context order. It is then
				// removed, so a later container with the same type name adds nothing. Names never
				// matched are left for the caller's leftover pass.
				if (groupedByName.containsKey(container.getTypeName()))
				{
					addOrderedConstraints(groupedByName.get_Item(container.getTypeName()), ordered);
					groupedByName.removeItemByKey(container.getTypeName());
				}
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}
	}

	/**
	 Returns dictionary with effects grouped by priority.

	 @param effects Source effects.
	 @return Grouped effects.
	*/
	private static Dictionary<Integer, GenericList<TypeDescriptor>> groupByPriority(GenericSource<TypeDescriptor> effects)
	{
		Dictionary<Integer, GenericList<TypeDescriptor>> groupedEffects = new Dictionary<Integer, GenericList<TypeDescriptor>>();

		Iterator<TypeDescriptor> enumerator = effects.enumerate();
		try
		{
			while (enumerator.hasNext())
			{
				TypeDescriptor item = enumerator.next();
				GenericList<TypeDescriptor> items;
				// Keyed by dataType. Each group keeps input order.
				if (!groupedEffects.containsKey(item.getDataType()))
				{
					items = new GenericList<TypeDescriptor>();
					groupedEffects.addItem((item.getDataType()), items);
				}
				else
				{
					items = groupedEffects.get_Item(item.getDataType());
				}
				items.addItem(item);
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}

		return groupedEffects;
	}

	/**
	 Builds dictionary and groups effects by their names.

	 @param input Source effects.
	 @return Grouped effects.
	*/
	private static Dictionary<String, GenericList<TypeDescriptor>> groupByName(GenericSource<TypeDescriptor> input)
	{
		Dictionary<String, GenericList<TypeDescriptor>> groupedByName = new Dictionary<String, GenericList<TypeDescriptor>>();

		Iterator<TypeDescriptor> enumerator = input.enumerate();
		try
		{
			while (enumerator.hasNext())
			{
				TypeDescriptor item = enumerator.next();
				GenericList<TypeDescriptor> items;
				// Keyed by forName, so all descriptors sharing a name are placed together. Each
				// group keeps input order.
				if (!groupedByName.containsKey(item.getForName()))
				{
					items = new GenericList<TypeDescriptor>();
					groupedByName.addItem(item.getForName(), items);
				}
				else
				{
					items = groupedByName.get_Item(item.getForName());
				}
				items.addItem(item);
			}
		}
		finally
		{
			if (TypeHelper.isType(enumerator, Disposable.class))
			{
				((Disposable)enumerator).dispose();
			}
		}

		return groupedByName;
	}

	/**
	 Check whether effect is self from self rule.

	 @param effect Effect to check.
	 @return \c true if effect if self from self rule.
	*/
	private static boolean isSelfFromSelfConstraint(TypeDescriptor effect)
	{
		// With the next two checks, this splits every non-21 descriptor into exactly one set.
		// dataType 1 with refFor 1 is self-from-self; dataType 1 with another refFor is
		// self-from-children; any other dataType is for-children.
		return effect.getDataType() == 1 && effect.getRefFor() == 1 && effect.getRefType() != 21;
	}

	/**
	 Check whether effect is self from children rule.

	 @param effect Effect to check.
	 @return \c true if effect if self from children rule.
	*/
	private static boolean isSelfFromChildrenConstraint(TypeDescriptor effect)
	{
		return effect.getDataType() == 1 && effect.getRefFor() != 1 && effect.getRefType() != 21;
	}

	/**
	 Check whether effect is for children rule.

	 @param effect Effect to check.
	 @return \c true if effect if for children rule.
	*/
	private static boolean isForChildrenConstraint(TypeDescriptor effect)
	{
		return effect.getDataType() != 1 && effect.getRefType() != 21;
	}

	/**
	 Check whether effect is equalizer rule.

	 @param effect Effect to check.
	 @return \c true if effect if equalizer rule.
	*/
	private static boolean isEqualizerConstraint(TypeDescriptor effect)
	{
		// Depends only on op. This can overlap the three other sets.
		return effect.getOp() == 2;
	}

	/* private delegate */
	private static abstract class ConstraintPredicate extends Delegate
	{
		public abstract boolean matches(TypeDescriptor effect);
	}
}
