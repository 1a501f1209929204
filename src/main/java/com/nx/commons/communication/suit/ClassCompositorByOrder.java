/*
 * Singleton that orders classes by their Order annotation value, lowest first, with unannotated
 * classes after all annotated ones.
 */
package com.nx.commons.communication.suit;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * 根据Order注解来排序
 * 
 * 
 */
public class ClassCompositorByOrder implements ClassCompositor {
	private static ClassCompositorByOrder INSTANCE = new ClassCompositorByOrder();

	private ClassCompositorByOrder() {
	}

	public final static ClassCompositorByOrder getInstance() {
		return INSTANCE;
	}

	@Override
	public Collection<Class<?>> sort(Collection<Class<?>> collection) {
		// Equal nonzero keys return the nonzero value rather than 0, so classes sharing an Order
		// value are all kept. Example: Order(2), none, Order(1) yields Order(1), Order(2), then
		// the unannotated class.
		Map<Integer, Class<?>> sortedMap = new TreeMap<Integer, Class<?>>(new Comparator<Integer>() {
			@Override
			public int compare(Integer o1, Integer o2) {
				// 0 (no order) always sorts last and never replaces an existing entry
				if (o1 == 0)
					return 1;
				if (o2 == 0)
					return -1;
				if (o1 < o2)
					return -1;
				if (o1 > o2)
					return 1;
				if (o1.equals(o2))
					return o1;
				return 0;
			}
		});
		for (Class<?> clazz : collection) {
			Order order = clazz.getAnnotation(Order.class);
			if (order != null) {
				sortedMap.put(order.value(), clazz);
			} else {
				// An explicit Order(0) lands on this same key, so it sorts as if unannotated.
				sortedMap.put(0, clazz);
			}
		}
		return sortedMap.values();
	}
}
