/*
 * Builds a Tree three levels deep under a root, turns it into JSON with makeTreeJson, removes
 * nodes and checks the JSON again. A second test checks that the root cannot be removed.
 */
package com.evrovan.bizdev.utils.tree;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TreeJsonTest {

	@Test
	public void addsAndRemovesNodesAndMakesItsJson() {
		Tree t = new Tree(new Node("0", "r", "root"));
		// The optional fourth argument, 3L, appears in the JSON as childAmount 3.
		t.addNodeUnderRoot(new Node("1", "p1", "b1", 3L));
		t.addNode("1", new Node("4", "p4", "b4"));
		t.addNode("4", new Node("7", "p7", "b7"));
		t.addNodeUnderRoot(new Node("2", "p2", "b2"));
		t.addNode("2", new Node("5", "p5", "b5"));

		JSONObject json = t.makeTreeJson();
		assertEquals("root", json.getString("name"));
		JSONArray top = json.getJSONArray("children");
		assertEquals(2, top.size());
		assertEquals(3, top.getJSONObject(0).getInt("childAmount"));
		// Node 7 sits under 4, which sits under 1. Its second constructor argument is output as
		// "property".
		assertEquals("p7", top.getJSONObject(0).getJSONArray("children").getJSONObject(0)
				.getJSONArray("children").getJSONObject(0).getString("property"));

		t.removeNode("7");
		t.removeNode("2");
		top = t.makeTreeJson().getJSONArray("children");
		assertEquals(1, top.size());
		// Removing 2 also drops its child 5. After 7 is removed, node 4 has no "children" key at
		// all rather than an empty array.
		assertFalse(top.getJSONObject(0).getJSONArray("children").getJSONObject(0).has("children"));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void keepsItsRoot() {
		// Removing the root's id throws UnsupportedOperationException.
		new Tree(new Node("0", "r", "root")).removeNode("0");
	}
}
