/*
 * Predicate deciding which discovered classes to keep; ALL keeps every class.
 */
package com.nx.commons.communication.suit;

/**
 * 类过滤器
 * 
 * 
 */
public interface ClassFilter {
	public static ClassFilter ALL = new ClassFilter() {
		@Override
		public boolean accept(Class<?> clazz) {
			return true;
		}
	};

	boolean accept(Class<?> clazz);
}
