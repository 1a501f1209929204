/*
 * At construction asks ClassDiscover.getInstances for instances of GamePushHandler types in the
 * given package plus ".filter.after", ordered by ClassCompositorByOrder; that list is kept for the
 * object's lifetime and handed back by getAllMembers, while single-member lookup throws
 * UnsupportedOperationException.
 */
package com.nx.commons.communication.suit;

import com.nx.commons.communication.push.GamePushHandler;

import java.util.List;

/**
 * 当前package下路径为filter.after的push处理器
 * 
 * 
 */
public class AfterProtocolSuit implements CommunicationSuit<GamePushHandler> {
	private List<GamePushHandler> pushInstances;

	public AfterProtocolSuit(String pushDiscoverLocation) {
		pushInstances = ClassDiscover.getInstances(pushDiscoverLocation + ".filter.after", new ClassFilter() {
			@Override
			public boolean accept(Class<?> clazz) {
				return GamePushHandler.class.isAssignableFrom(clazz);
			}
		}, ClassCompositorByOrder.getInstance());
	}

	@Override
	public GamePushHandler getMember(Object... params) throws ClassNotFoundException {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<GamePushHandler> getAllMembers() {
		return pushInstances;
	}
}
