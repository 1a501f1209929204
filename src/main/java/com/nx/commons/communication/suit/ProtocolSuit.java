/*
 * Resolves a protocol name to a MethodStruct built from the class of that simple name in the
 * configured package plus ".protocol", caching results in a map shared by all instances; listing
 * all members is not supported.
 */
package com.nx.commons.communication.suit;

import com.nx.commons.communication.protocol.MethodStruct;
import com.nx.commons.lang.throwable.NxException;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 当前package下路径为protocol的class
 * 
 * 
 */
public class ProtocolSuit implements CommunicationSuit<MethodStruct> {
	private static final Map<String, MethodStruct> structCache = new ConcurrentHashMap<String, MethodStruct>();
	private String protocolDiscoverLocation;

	public ProtocolSuit(String protocolDiscoverLocation) {
		this.protocolDiscoverLocation = protocolDiscoverLocation + ".protocol";
	}

	@Override
	public MethodStruct getMember(Object... params) throws ClassNotFoundException {
		String methodName = params[0].toString();
		MethodStruct methodStruct = structCache.get(methodName);
		if (methodStruct == null) {
			// Double-checked lock on the interned name, so concurrent first calls for the same
			// name build only one MethodStruct.
			synchronized (methodName.intern()) {
				methodStruct = structCache.get(methodName);
				if (methodStruct == null) {
					try {
						Class<?> clazz = Class.forName(protocolDiscoverLocation + "." + methodName);
						methodStruct = new MethodStruct(clazz);
						structCache.put(methodName, methodStruct);
					} catch (Exception e) {
						// Failures are not cached, so a later call retries the load.
						throw new NxException("class not found : {0}", e, methodName);
					}
				}
			}
		}
		return methodStruct;
	}

	@Override
	public List<MethodStruct> getAllMembers() {
		throw new UnsupportedOperationException();
	}

}
