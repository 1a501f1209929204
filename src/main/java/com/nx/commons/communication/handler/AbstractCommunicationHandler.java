/*
 * Turns one binary request into one binary reply: the bytes are decoded by ProtocolIOFactory, the
 * header is copied into the thread's GameGlobalContext, then header checkers, filters, the
 * protocol router and push handlers run in that order, and the response is encoded back.
 * initWhenStartup must run before handle, because it creates the router, the three member lists
 * and the logger from the location a subclass supplies. Failures in decoding, checking or routing
 * end in a fixed error reply, while filter and push failures are only logged.
 */
package com.nx.commons.communication.handler;

import com.nx.commons.communication.GameGlobalContext;
import com.nx.commons.communication.filter.GameFilterHandler;
import com.nx.commons.communication.io.ProtocolIOFactory;
import com.nx.commons.communication.protocol.GameRequest;
import com.nx.commons.communication.protocol.GameResponse;
import com.nx.commons.communication.protocol.ResponseCode;
import com.nx.commons.communication.push.GamePushHandler;
import com.nx.commons.communication.router.DefaultProtocolRouter;
import com.nx.commons.communication.router.ProtocolRouter;
import com.nx.commons.communication.spi.filter.RequestHeaderChecker;
import com.nx.commons.communication.suit.AfterProtocolSuit;
import com.nx.commons.communication.suit.BeforeProtocolSuit;
import com.nx.commons.communication.suit.SpiSuit;
import com.nx.commons.lang.external.json.JsonParser;
import com.nx.commons.lang.external.logger.NxLogger;
import com.nx.commons.lang.external.logger.NxLoggerFactory;
import com.nx.commons.lang.pool.ThreadLocalPool;

import java.util.List;

/**
 * 所有的通信处理抽象类
 */
public abstract class AbstractCommunicationHandler implements CommunicationHandler {
    protected NxLogger logger;
    private ProtocolRouter protocolRouter;
    private List<RequestHeaderChecker> headerCheckerList;
    private List<GamePushHandler> pushList;
    private List<GameFilterHandler> filterList;

    /**
     * Two-byte reply returned when the input cannot be decoded, bypassing ProtocolIOFactory.write.
     */
    private static byte[] FATAL_ERROR = new byte[]{0b00000000, 0b00000000};

    @Override
    public final byte[] handle(byte[] input) {
        GameRequest request = null;
        GameResponse response = new GameResponse();
        try {
            request = ProtocolIOFactory.read(input);
            if (logger.isDebugEnabled()) {
                logger.debug("client request is : {0}", JsonParser.toJsonString(request));
            }
        } catch (Exception e) {
            logger.error("read request fatal error : ", e);
            return FATAL_ERROR;
        }

        try {
            // tips 将数据存入ThreadLocal
            GameGlobalContext.getContext().init(request.getHeader());
            // A false result means a checker rejected the header; filters, routing and pushes are
            // skipped, but the response with its return code is still encoded and returned.
            if (afterParsingRequest(request, response)) {
                beforeInvokingRequest();
                protocolRouter.distribute(request, response);
                afterInvokingRequest(response);
            }
        } catch (Exception e) {
            return handleError(e);
        }
        if (logger.isDebugEnabled()) {
            logger.debug("server response is : {0}", JsonParser.toJsonString(response));
        }
        return handleResponse(response);
    }

    private boolean afterParsingRequest(GameRequest request, GameResponse response) {
        if (null != headerCheckerList) {
            ResponseCode code = null;
            for (RequestHeaderChecker checker : headerCheckerList) {
                // Checkers run in list order and the first code other than OK wins; later checkers
                // are not called.
                if ((code = checker.check(request.getHeader(), response)) != ResponseCode.OK) {
                    response.getHeader().setRetCode(code);
                    return false;
                }
            }
        }
        return true;
    }

    private void afterInvokingRequest(GameResponse response) {
        if (null != pushList) {
            for (GamePushHandler push : pushList) {
                try {
                    // Each push result is stored under the push's name; a failing push is logged
                    // and the remaining pushes still run.
                    response.addResult(push.name(), push.execute());
                } catch (Exception e) {
                    logger.error("push [{0}] error", e, push.name());
                }
            }
        }
    }

    private void beforeInvokingRequest() {
        if (null != filterList) {
            for (GameFilterHandler filter : filterList) {
                try {
                    filter.execute();
                } catch (Exception e) {
                    logger.error("filter [{0}] error", e, filter.getClass().getName());
                }
            }
        }
    }

    @Override
    public final void initWhenStartup() {
        // All four components read the same discover location, and init runs last so subclasses
        // see them in place.
        protocolRouter = new DefaultProtocolRouter(getProtocolDiscoverLocation());
        pushList = new AfterProtocolSuit(getProtocolDiscoverLocation()).getAllMembers();
        filterList = new BeforeProtocolSuit(getProtocolDiscoverLocation()).getAllMembers();
        headerCheckerList = new SpiSuit(getProtocolDiscoverLocation()).getAllMembers();
        logger = NxLoggerFactory.getLogger(this.getClass());
        init();
    }

    @Override
    public final byte[] handleError(Exception e) {
        logger.error("route request fatal error :", e);
        return handleResponse(GameResponse.ERROR);
    }

    protected abstract String getProtocolDiscoverLocation();

    protected void init() {

    }

    @Override
    public final void clearAfterHandle() {
        ThreadLocalPool.removeAll();
    }

    private byte[] handleResponse(GameResponse response) {
        return ProtocolIOFactory.write(response);
    }

}
