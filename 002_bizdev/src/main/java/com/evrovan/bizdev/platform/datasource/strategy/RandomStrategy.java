/*
 * Picks a target name at random from a list that threads can shrink and refill concurrently.
 */
package com.evrovan.bizdev.platform.datasource.strategy;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * elect a target at random among the targets not removed
 */
public class RandomStrategy implements Strategy<String> {

	private final CopyOnWriteArrayList<String> targets;

	private final Random random = new Random();

	public RandomStrategy(List<String> targets) {
		this.targets = new CopyOnWriteArrayList<String>(targets);
	}

	public String elect() {
		// The snapshot keeps the length and the chosen element consistent while the list changes;
		// with no targets the result is null.
		Object[] ts = targets.toArray();
		return ts.length == 0 ? null : (String) ts[random.nextInt(ts.length)];
	}

	public void removeTarget(String target) {
		targets.remove(target);
	}

	public void recoverTarget(String target) {
		// addIfAbsent stops a recovered name from appearing twice and being picked twice as often.
		targets.addIfAbsent(target);
	}
}
