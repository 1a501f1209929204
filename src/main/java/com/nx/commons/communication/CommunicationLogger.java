/*
 * Forwards debug, info and error messages to one shared logger, prefixing each with the uid held
 * in the calling thread's GameGlobalContext followed by " -- ".
 */
package com.nx.commons.communication;

import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;

public class CommunicationLogger
{
	private static NxLogger logger = NxLoggerFactory.getLogger(CommunicationLogger.class);

	public static boolean isDebugEnable()
	{
		return logger.isDebugEnabled();
	}

	public static void debug(String msg, Object... params)
	{
		// Reading the uid creates an empty context for the thread if none exists, so the prefix is
		// 0 until init has run on that thread.
		logger.debug(GameGlobalContext.getContext().getUid() + " -- " + msg, params);
	}

	public static void info(String msg, Object... params)
	{
		logger.info(GameGlobalContext.getContext().getUid() + " -- " + msg, params);
	}

	public static void error(String msg, Object... params)
	{
		logger.error(GameGlobalContext.getContext().getUid() + " -- " + msg, params);
	}

	public static void error(String msg, Throwable e, Object... params)
	{
		logger.error(GameGlobalContext.getContext().getUid() + " -- " + msg, e, params);
	}
}
