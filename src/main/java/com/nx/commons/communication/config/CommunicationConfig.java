/*
 * Builds one protocol version's settings from an XML node: the version number, a ProtocolType, and
 * two ordered lists of BinaryResolver instances for input and output. Each resolver element is
 * turned into an object through ResolverConfig while this config is constructed.
 */
package com.nx.commons.communication.config;

import com.nx.commons.communication.io.BinaryResolver;
import com.nx.commons.communication.protocol.ProtocolType;
import com.nx.commons.lang.util.CollectionUtil;

import java.util.List;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 协议解析配置类
 */
public class CommunicationConfig {
    /**
     * 协议版本
     */
    private int version;
    /**
     * 协议的类型
     */
    private ProtocolType type;
    /**
     * 输入解析器
     */
    private List<BinaryResolver> inputResolvers = CollectionUtil.newArrayList();
    /**
     * 输出解析器
     */
    private List<BinaryResolver> outputResolvers = CollectionUtil.newArrayList();

    public CommunicationConfig(int version, String type, Node protocolNode) {
        this.version = version;
        // The type text is upper-cased before the lookup, so any letter case matches the constant
        // name; a name with no ProtocolType constant makes valueOf throw.
        this.type = ProtocolType.valueOf(type.toUpperCase());
        // Resolvers are added in document order, and the returned lists keep that order.
        for (Object resolverNode : protocolNode.selectNodes("input/resolvers/resolver")) {
            inputResolvers.add(new ResolverConfig((Element) resolverNode).getResolver());
        }
        for (Object resolverNode : protocolNode.selectNodes("output/resolvers/resolver")) {
            outputResolvers.add(new ResolverConfig((Element) resolverNode).getResolver());
        }
    }

    public int getVersion() {
        return version;
    }

    public ProtocolType getType() {
        return type;
    }

    public List<BinaryResolver> getInputResolvers() {
        return inputResolvers;
    }

    public List<BinaryResolver> getOutputResolvers() {
        return outputResolvers;
    }
}
