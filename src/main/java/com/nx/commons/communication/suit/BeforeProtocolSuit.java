/*
 * Built like AfterProtocolSuit but for GameFilterHandler types under the given package plus
 * ".filter.before": at construction ClassDiscover.getInstances returns instances ordered by
 * ClassCompositorByOrder, getAllMembers hands back that same list, and getMember always throws
 * UnsupportedOperationException.
 */
package com.nx.commons.communication.suit;

import com.nx.commons.communication.filter.GameFilterHandler;

import java.util.List;

/**
 * 当前package下路径为filter.before的过滤处理器
 *
 */
public class BeforeProtocolSuit implements CommunicationSuit<GameFilterHandler>{
	private List<GameFilterHandler> filterInstances;
	public BeforeProtocolSuit(String filterDiscoverLocation) {
		filterInstances = ClassDiscover.getInstances(filterDiscoverLocation + ".filter.before", new ClassFilter() {
			@Override
			public boolean accept(Class<?> clazz) {
				return GameFilterHandler.class.isAssignableFrom(clazz);
			}
		}, ClassCompositorByOrder.getInstance());
	}

	@Override
	public GameFilterHandler getMember(Object... params)
			throws ClassNotFoundException {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<GameFilterHandler> getAllMembers() {
		return filterInstances;
	}
}
