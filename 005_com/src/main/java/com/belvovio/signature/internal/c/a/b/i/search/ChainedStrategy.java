/*
 * Recovers payload bits by searching a tree of choices. Each node below the root picks one entry
 * of the CodeSpec's initial list, and a path's bits are those entries joined in order. Each path's
 * codewords are scored against the same-length prefix of the received bits. Children are built
 * lazily and given a cost when created. The search advances to the cheapest child while its score
 * meets a running threshold; otherwise it backs up to the next sibling or lowers the threshold.
 * iterations and bestNode persist across calls on one instance.
 */
package com.belvovio.signature.internal.c.a.b.i.search;

import com.belvovio.signature.internal.core.engine.barcode.recognition.patterns.CodeSpec;
import com.belvovio.signature.internal.core.engine.barcode.recognition.trees.TreeNode;
import com.belvovio.signature.internal.core.engine.barcode.recognition.lists.NodeList2;
import com.belvovio.signature.internal.core.engine.barcode.recognition.lists.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.DistanceUtil;

public class ChainedStrategy implements DecodeStrategy {
	private CodeSpec codeSpec;
	/**
	 * Node whose path was last passed to recordCodewords; its children can use the cheaper
	 * evaluateFast.
	 */
	private TreeNode bestNode;
	/**
	 * Counts every path evaluation against maxIterations and is never reset.
	 */
	private int iterations = 0;

	public ChainedStrategy(CodeSpec spec) {
		this.codeSpec = spec;
		this.bestNode = null;
	}

	/**
	 * <summary>Chopping off the tail extra bits so the bits count would be a
	 * multiple of the block size</summary>
	 */
	@Override
	public void alignToBlock(ObjectList<Byte> bits) {
		if (bits == null)
			return;

		int idx = bits.size();
		// Find the largest length not above the size that is a multiple of
		// the block size
		while (idx % codeSpec.blockSize() != 0)
			idx -= 1;

		// Drop the trailing bits beyond that length
		bits.removeItems(idx, bits.size() - idx);
	}

	@Override
	public ObjectList<Byte> decodeBits(ObjectList<Byte> bits, final int maxIterations) {
		int eval = 0;
		// One bit list per branch choice; a node's index selects its entry here.
		ObjectList<ObjectList<Byte>> table = codeSpec.createInitialList();
		TreeNode root = new TreeNode();
		root.setValue(new PathState());

		((PathState) root.getValue()).setDepth(0);
		((PathState) root.getValue()).setIndex(0);

		TreeNode candidate = root;
		TreeNode node = null;

		search:
		while (iterations <= maxIterations) {
			ObjectList<Byte> orig2 = new ObjectList<Byte>();
			// Received prefix one block past the candidate's depth, the same span a child's path
			// covers.
			for (int i = 0; i < (((PathState) candidate.getValue()).getDepth() + 1) * codeSpec.blockSize(); i++)
			{
				orig2.append(bits.elementAt(i));
			}

			TreeNode current;
			// A sibling chosen while backing up is used once, in place of a fresh selection.
			if (node == null) {
				current = selectNode(candidate, table, orig2);
			} else {
				current = node;
				node = null;
			}

			ObjectList<Byte> shortList = buildPath(table, current);
			ObjectList<Byte> byte_list = codeSpec.toCodewords(shortList);

			iterations++;

			bestNode = current;
			codeSpec.recordCodewords(shortList, byte_list);

			int d = 0;
			d = DistanceUtil.blockDistance(byte_list, orig2, codeSpec.getLength());

			((PathState) current.getValue()).setPriority(d);

			// Advance when the score meets the threshold; covering the whole list ends the search
			// with this path.
			if (d >= eval) {
				candidate = current;

				if (bits.size() <= (((PathState) candidate.getValue()).getDepth()) * codeSpec.blockSize()) {
					return buildPath(table, candidate);
				}

				// The threshold rises only the first time a node is accepted, not on revisits
				// after backing up.
				if (!((PathState) candidate.getValue()).isVisited()) {
					((PathState) candidate.getValue()).setVisited(true);

					eval += codeSpec.costStep();
				}

				continue;
			}
			// Backtrack while the parent still meets the threshold
			while (candidate.getParent() != null && ((PathState) candidate.getParent().getValue()).getPriority() >= eval) {
				TreeNode oldChild = candidate;
				candidate = candidate.getParent();

				boolean bFound = true;

				for (TreeNode child : (NodeList2<TreeNode>) candidate.getChildren()) {
					if (((PathState) child.getValue()).getCost() >= ((PathState) oldChild.getValue()).getCost()
							&& (((PathState) child.getValue()).getCost() != ((PathState) oldChild.getValue()).getCost() || ((PathState) child.getValue()).getIndex() > ((PathState) oldChild.getValue()).getIndex())) {
						bFound = false;
						break;
					}
				}

				if (bFound) {
					continue;
				}
				// Continue the search from the next best sibling
				node = findBestSibling(candidate, oldChild, table, orig2);

				continue search;
			}

			// No sibling was left to try, so the threshold is relaxed and the search restarts from
			// the node reached.
			eval -= codeSpec.costStep();
		}

		// Reached only when the evaluation budget is used up.
		return null;
	}

	/**
	 * Creates any missing children and returns the cheapest; ties keep the lower index, and an
	 * empty list gives null.
	 */
	private TreeNode selectNode(TreeNode candidate, ObjectList<ObjectList<Byte>> xlist, ObjectList<Byte> orig) {
		TreeNode node = null;
		float minCost = 0f;

		{
			for (int x = 0; x < xlist.size(); x++) {
				TreeNode child = null;

				// Children are created on first visit
				if (x == candidate.getChildren().size()) {
					child = createChildNode(candidate, xlist, orig, x);
				} else
					child = (TreeNode) candidate.getChildren().elementAt(x);

				if (x == 0) {
					minCost = ((PathState) child.getValue()).getCost();
					node = child;
				}

				if (((PathState) child.getValue()).getCost() < minCost) {
					minCost = ((PathState) child.getValue()).getCost();
					node = child;
				}
			}
		}
		return node;
	}

	private TreeNode createChildNode(TreeNode candidate, ObjectList<ObjectList<Byte>> xlist, ObjectList<Byte> orig, int x) {
		TreeNode child = candidate.addChild(new PathState());
		((PathState) child.getValue()).setDepth(((PathState) candidate.getValue()).getDepth() + 1);
		((PathState) child.getValue()).setIndex(x);
		ObjectList<Byte> obj = buildPath(xlist, child);

		ObjectList<Byte> cw = null;
		// Uses the fast evaluation when the parent is the path just recorded. Otherwise the full
		// one runs, and clearing bestNode makes later siblings use it too.
		if (bestNode != null && candidate == bestNode) {
			cw = codeSpec.evaluateFast(obj);
			iterations++;
		} else
		{
			cw = codeSpec.toCodewords(obj);
			iterations++;
			bestNode = null;
		}

		((PathState) child.getValue()).setCost(DistanceUtil.computeDistance(orig, cw, cw.size()));

		return child;
	}

	/**
	 * Returns the cheapest child of brother that comes after candidate by cost and then index. The
	 * caller has already seen such a child, so the result is not null.
	 */
	private TreeNode findBestSibling(TreeNode brother, TreeNode candidate, ObjectList<ObjectList<Byte>> xlist, ObjectList<Byte> orig) {
		TreeNode node = null;
		float minCost = 0f;
		boolean isFirst = true;
		for (int x = 0; x < xlist.size(); x++) {
			TreeNode child = null;

			if (x == brother.getChildren().size()) {
				child = createChildNode(brother, xlist, orig, x);
			} else
				child = (TreeNode) brother.getChildren().elementAt(x);

			// Skip children ordered before the candidate by (cost, index)
			if (((PathState) child.getValue()).getCost() == ((PathState) candidate.getValue()).getCost() && ((PathState) child.getValue()).getIndex() < ((PathState) candidate.getValue()).getIndex())
				continue;

			if (((PathState) child.getValue()).getCost() < ((PathState) candidate.getValue()).getCost())
				continue;

			if (child == candidate)
				continue;

			if (isFirst) {
				isFirst = false;
				minCost = ((PathState) child.getValue()).getCost();
				node = child;
			}

			if (((PathState) child.getValue()).getCost() < minCost) {
				minCost = ((PathState) child.getValue()).getCost();
				node = child;
			}
		}

		return node;
	}

	/**
	 * Joins the entries from the root's child down to candidate, leaving out the root. For
	 * example, root then index 2 then index 0 gives entry 2 followed by entry 0.
	 */
	private ObjectList<Byte> buildPath(ObjectList<ObjectList<Byte>> xlist, TreeNode candidate) {
		ObjectList<Byte> roban = new ObjectList<Byte>();
		if (candidate == null || candidate.getParent() == null)
			return roban;

		roban.reserve(codeSpec.blockSize() * ((PathState) candidate.getValue()).getIndex());

		roban.appendAll(xlist.get(((PathState) candidate.getValue()).getIndex()));
		while ((candidate = candidate.getParent()).getParent() != null)
			roban.insertAll(0, xlist.get(((PathState) candidate.getValue()).getIndex()));

		return roban;
	}
}
