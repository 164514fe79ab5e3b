package com.evrovan.bizdev.platform.datasource.strategy;

/**
 * Strategy for elect a resource
 *
 * @param <T> target type
 */
public interface Strategy<T> {

	/**
	 * elect a resource(data source、other invoke target)
	 * @return current invoke target
	 */
	public T elect();
	
	/**
	 * remove a target with current strategy
	 * @param target
	 */
	public void removeTarget(T target);
	
	/**
	 * recover a removed target from current stragety
	 * @param target
	 */
	public void recoverTarget(T target);
}
