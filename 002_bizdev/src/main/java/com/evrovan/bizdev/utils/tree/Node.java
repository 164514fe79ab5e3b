/*
 * Serializable tree node with id, property and name strings and an optional child count.
 */
package com.evrovan.bizdev.utils.tree;

import java.io.Serializable;

/**
 * 树的节点. childAmount为子节点数(未知时为null), 有子节点时可以展开
 */
public class Node implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String property;
	private String name;
	private Long childAmount;

	/**
	 * Leaves the child count null, so getCanUnFold returns null.
	 */
	public Node(String id, String property, String name) {
		this(id, property, name, null);
	}

	public Node(String id, String property, String name, Long childAmount) {
		this.id = id;
		this.property = property;
		this.name = name;
		this.childAmount = childAmount;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getProperty() {
		return property;
	}

	public Long getChildAmount() {
		return childAmount;
	}

	/**
	 * Returns one of three values: null when the count is unknown, true for a count above 0, and
	 * false for 0 or less.
	 */
	public Boolean getCanUnFold() {
		return null == childAmount ? null : childAmount > 0;
	}
}
