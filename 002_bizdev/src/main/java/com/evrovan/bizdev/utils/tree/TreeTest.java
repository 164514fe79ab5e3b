/*
 * Builds a three-level tree under root "0" and prints it as JSON. It then removes leaf "7" from
 * under "4" and prints it again.
 */
package com.evrovan.bizdev.utils.tree;

import com.evrovan.bizdev.utils.json.JSONUtils;

public class TreeTest {

	public static void main(String[] args) {
		Tree t = new Tree(new Node("0", "root", "root"));
		// Node "1" keeps its given childAmount of 3 in the JSON, even though it has only one
		// child.
		t.addNodeUnderRoot(new Node("1", "b1", "branch1", 3L));
		t.addNode("1", new Node("4", "b2", "branch4"));
		t.addNode("4", new Node("7", "b3", "branch7"));
		t.addNodeUnderRoot(new Node("2", "b1", "branch2"));
		t.addNode("2", new Node("5", "b2", "branch5"));
		t.addNodeUnderRoot(new Node("3", "b1", "branch3"));
		t.addNode("3", new Node("6", "b2", "branch6"));
		System.out.println(JSONUtils.toJsonString(t.makeTreeJson()));
		t.removeNode("7");
		System.out.println(JSONUtils.toJsonString(t.makeTreeJson()));
	}

}
