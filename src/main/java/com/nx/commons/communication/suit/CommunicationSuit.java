package com.nx.commons.communication.suit;

import java.util.List;

/**
 * 
 * @param <T>
 *            通信模式接口
 */
public interface CommunicationSuit<T> {
	/**
	 * 根据标识获取一个成员，该标识一般由协议唯一标识String类型
	 */
	T getMember(Object... params) throws ClassNotFoundException;

	/**
	 * 返回所有成员
	 * 
	 * @return 若没有成员则返回空集合
	 */
	List<T> getAllMembers();
}
