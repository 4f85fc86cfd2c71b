/*
 * Search state stored as each tree node's value in ChainedStrategy; cost orders siblings.
 */
package com.belvovio.signature.internal.c.a.b.i.search;

class PathState {
	/**
	 * \brief Current cost
	 */
	private int cost;

	/**
	 * Node path index
	 */
	private int index;

	/**
	 * \brief Depth level
	 */
	private int depth;

	/**
	 * Set on first acceptance, so the threshold rises once per node.
	 */
	private boolean visited;

	/**
	 * Score from the last evaluation, checked against the threshold while backing up.
	 */
	private int priority;

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public boolean isVisited() {
		return visited;
	}

	public void setVisited(boolean visited) {
		this.visited = visited;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

}
