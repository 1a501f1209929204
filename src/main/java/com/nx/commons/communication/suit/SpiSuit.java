/*
 * Builds the ordered list of request header checkers at construction: each checker class in the
 * fixed system package is paired, through a public one-argument constructor, with the type of that
 * argument; classes under the given package plus ".spi" that directly implement such a type are
 * sorted by Order, created with their no-argument constructor and wrapped in the matching checker.
 * Single-member lookup is not supported.
 */
package com.nx.commons.communication.suit;

import com.nx.commons.communication.CommunicationLogger;
import com.nx.commons.communication.spi.filter.RequestHeaderChecker;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CollectionUtil;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.NotImplementedException;

/**
 * 初始化spi实现并按照order排序<br>
 * 具体的构造器形参可参照com.nx.commons.communication.spi.filter包下已实现的类 定义
 */
public class SpiSuit implements CommunicationSuit<RequestHeaderChecker> {
	private final static String systemHeaderCheckerPackage = "com.nx.commons.communication.spi.filter";
	private final List<RequestHeaderChecker> instances;

	public SpiSuit(String spiDiscoverLocation) {
		final Collection<Class<?>> checkerClasses = ClassDiscover.getClasses(systemHeaderCheckerPackage, new ClassFilter() {
			public boolean accept(Class<?> clazz) {
				return clazz != RequestHeaderChecker.class && RequestHeaderChecker.class.isAssignableFrom(clazz);
			}
		});
		final Map<Class<?>, Constructor<?>> constructorMap = CollectionUtil.newHashMap();
		for (Class<?> checkerClass : checkerClasses) {
			for (Constructor<?> cons : checkerClass.getConstructors()) {
				if (cons.getParameterTypes().length == 1) {
					// Keyed by parameter type, so two checkers taking the same type leave only the
					// one seen last.
					constructorMap.put(cons.getParameterTypes()[0], cons);
					break;
				}
			}
		}

		instances = CollectionUtil.newArrayList();
		final Map<Class<?>, Constructor<?>> constructorSpiMap = CollectionUtil.newHashMap();
		final Collection<Class<?>> spiClasses = ClassCompositorByOrder.getInstance().sort(ClassDiscover.getClasses(spiDiscoverLocation + ".spi", new ClassFilter() {
			public boolean accept(Class<?> clazz) {
				// Only directly declared interfaces are checked; the filter also records the
				// chosen checker constructor, which the instantiation loop below depends on.
				for (Class<?> inter : clazz.getInterfaces()) {
					Constructor<?> cons = constructorMap.get(inter);
					if (cons != null) {
						constructorSpiMap.put(clazz, cons);
						return true;
					}
				}
				return false;
			}
		}));

		final StringBuilder sb = new StringBuilder();
		for (final Class<?> spiClass : spiClasses) {
			try {
				instances.add((RequestHeaderChecker) constructorSpiMap.get(spiClass).newInstance(spiClass.newInstance()));
				sb.append(",").append(spiClass.getSimpleName());
			} catch (Exception e) {
				// One failing class aborts the whole construction.
				throw new NxException("create spi instance error ", e);
			}
		}
		if (sb.length() > 0)
			CommunicationLogger.info("init spi class is : [{0}]", sb.deleteCharAt(0).toString());
	}

	public RequestHeaderChecker getMember(Object... params) throws ClassNotFoundException {
		throw new NotImplementedException();
	}

	public List<RequestHeaderChecker> getAllMembers() {
		return instances;
	}
}
