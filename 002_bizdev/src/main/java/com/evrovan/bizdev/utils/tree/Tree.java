/*
 * Holds a tree as a root node plus a map from parent id to its list of children. Nodes are
 * attached by parent id, removal searches down from the root, and makeTreeJson turns the structure
 * into nested JSON with a "children" array at each level.
 */
package com.evrovan.bizdev.utils.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;

public class Tree implements Serializable {

	private static final long serialVersionUID = 1057299481277789045L;

	private Node root;
	private Map<String, List<Node>> branches;// 这里是一种简化的结构，map的key是父节点id，value是子节点list

	public Node getRoot() {
		return root;
	}

	public Tree(Node root) {
		if (null == root) {
			throw new IllegalArgumentException("root is null.");
		}
		this.root = root;
		this.branches = new HashMap<String, List<Node>>();
	}

	public void addNodeUnderRoot(Node node) {
		this.addNode(this.root.getId(), node);
	}

	/**
	 * The parent id is not checked. Children filed under an id not yet in the tree are unreachable
	 * from the root until that node is added. Adding the same node twice lists it twice.
	 */
	public void addNode(String nodeId, Node node) {
		List<Node> nl = this.branches.get(nodeId);
		if (null == nl) {
			nl = new ArrayList<Node>();
		}
		nl.add(node);
		this.branches.put(nodeId, nl);
	}

	public void removeNode(String nodeId) {
		if (StringUtils.isBlank(nodeId)) {
			throw new IllegalArgumentException("nodeId is null.");
		}
		if (nodeId.equals(this.root.getId())) {
			throw new UnsupportedOperationException("can not remove root.");
		}
		this.deleteNode(this.root, nodeId);
	}

	/**
	 * Searches depth-first and removes the first child with a matching id. Only that list entry
	 * goes; the removed node's own child list stays in the map under its id.
	 */
	private void deleteNode(Node node, String nodeId) {
		List<Node> nl = this.branches.get(node.getId());
		if (null == nl || nl.isEmpty()) {
			return;
		}
		Iterator<Node> ni = nl.iterator();
		while (ni.hasNext()) {
			Node nd = ni.next();
			if (nd.getId().equals(nodeId)) {
				ni.remove();
				this.branches.put(node.getId(), nl);
				return;
			}
		}
		for (Node n : nl) {
			deleteNode(n, nodeId);
		}
	}

	private JSONObject parseTreeJson(Node node) {
		JSONObject result = new JSONObject();
		result.put("id", node.getId());
		result.put("name", node.getName());
		result.put("childAmount", node.getChildAmount());
		result.put("canUnFold", node.getCanUnFold());
		result.put("property", node.getProperty());
		List<Node> nl = this.branches.get(node.getId());
		if (null == nl || nl.isEmpty()) {
			return result;
		}
		// A node that gives no childAmount gets its real child count, but only when it has
		// children.
		if (null == result.get("childAmount")) {
			result.put("childAmount", nl.size());
		}
		JSONArray child = new JSONArray();
		for (Node n : nl) {
			child.add(this.parseTreeJson(n));
		}
		result.put("children", child);
		return result;
	}

	public JSONObject makeTreeJson() {
		return parseTreeJson(this.root);
	}

}
