/*
 * Contract for putting a collection of discovered classes into an order.
 */
package com.nx.commons.communication.suit;

import java.util.Collection;

/**
 * 类收集排序
 * 
 * 
 */
public interface ClassCompositor {
	Collection<Class<?>> sort(Collection<Class<?>> collection);
}
