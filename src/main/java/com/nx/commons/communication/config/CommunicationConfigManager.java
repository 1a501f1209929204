/*
 * Loads the "protocol" configuration when the class is initialized and again on each reload,
 * keeping the configured CommunicationHandler instance and a cache of CommunicationConfig objects
 * keyed by protocol version. The handler class named in //communication/handler is instantiated
 * through its no-argument constructor, and each //communication/protocols/protocol node becomes
 * one cache entry.
 */
package com.nx.commons.communication.config;

import com.nx.commons.communication.handler.CommunicationHandler;
import com.nx.commons.lang.configuration.NxConfigObserver;
import com.nx.commons.lang.configuration.NxConfigProvider;
import com.nx.commons.lang.external.xml.XmlFactory;
import com.nx.commons.lang.external.xml.XmlParser;
import com.nx.commons.lang.throwable.NxException;
import com.nx.commons.lang.util.CollectionUtil;
import com.nx.commons.lang.util.NumberUtil;

import java.io.File;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 协议管理器
 */
public abstract class CommunicationConfigManager {
    /**
     * 协议对应的配置文件，key为定义版本号
     */
    private static final Map<Integer, CommunicationConfig> configCache = CollectionUtil.newHashMap();
    /**
     * 服务器主逻辑客户端处理接口
     */
    private static CommunicationHandler communicationHandler;

    static {
        NxConfigProvider.initializeConfig("protocol", new NxConfigObserver() {
            @Override
            public void initialize(File file) {
                XmlParser xml = XmlFactory.parseXmlFile(file);
                Element handlerElement = (Element) xml.selectNode("//communication/handler");
                String handlerClassStr = handlerElement.attributeValue("class");
                try {
                    // A missing or non-instantiable class is rethrown as NxException carrying the
                    // class name, so loading stops before any protocol entry is read.
                    communicationHandler = (CommunicationHandler) Class.forName(handlerClassStr).newInstance();
                } catch (Exception e) {
                    throw new NxException("no class founed for :{0}", e, handlerClassStr);
                }
                for (Node node : xml.selectNodes("//communication/protocols/protocol")) {
                    int version = NumberUtil.getShort(xml.attrValue(node, "version"));
                    String type = xml.attrValue(node, "type");
                    // A later node with the same version replaces the earlier entry; the map is
                    // never cleared, so a reload adds or replaces entries but leaves versions
                    // absent from the new file in place.
                    configCache.put(version, new CommunicationConfig(version, type, node));
                }

            }

            @Override
            public void reload(File file) {
                initialize( file);
            }
        });
    }

    /**
     * Returns null for a version that no loaded protocol node declared.
     */
    public static CommunicationConfig getProtocolsByVersion(int version) {
        return configCache.get(version);
    }

    public static CommunicationHandler getCommunicationHander() {
        return communicationHandler;
    }
    
    
    public static void main(String[] args) {
        System.out.println(getCommunicationHander().getClass());
        System.exit(1);
    }
}
