/*
 * Reads a resolver element's class attribute and its arg children, then creates BinaryResolver
 * instances by reflection through the constructor whose parameter types match the args. Each arg's
 * type attribute, in any letter case, picks INT or STRING, which fixes both the parameter type and
 * how the text is converted.
 */
package com.nx.commons.communication.config;

import com.nx.commons.communication.io.BinaryResolver;
import com.nx.commons.lang.throwable.NxException;

import java.util.List;

import org.dom4j.Element;

public class ResolverConfig {
    private Class<? extends BinaryResolver> resolverClass;
    private Class<?> argTypes[];
    private Object argValues[];

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ResolverConfig(Element element) {
        try {
            this.resolverClass = (Class<? extends BinaryResolver>) Class.forName(element.attributeValue("class"));
        } catch (ClassNotFoundException e) {
            throw new NxException("create resolver error.", e);
        }
        List<Element> argElements = element.selectNodes("arg");
        // With no arg elements both arrays stay null; getConstructor and newInstance treat null as
        // an empty array, so the public no-argument constructor is used.
        if (!argElements.isEmpty()) {
            argTypes = new Class[argElements.size()];
            argValues = new Object[argElements.size()];
        }
        for (int i = 0; i < argElements.size(); i++) {
            Element ele = argElements.get(i);
            Type type = Type.valueOf(ele.attributeValue("type").toUpperCase());
            // INT maps to primitive int, so the target constructor must declare int rather than
            // Integer; newInstance unboxes the stored value.
            argTypes[i] = type.getTypeClass();
            // An INT arg is parsed with Integer.valueOf, so text such as "12" becomes 12 and
            // non-numeric text throws NumberFormatException.
            argValues[i] = type.getValue(ele.getText());
        }
    }

    public BinaryResolver getResolver() {
        try {
            return resolverClass.getConstructor(argTypes).newInstance(argValues);
        } catch (Exception e) {
            throw new NxException("create resolver error :", e);
        }
    }

    private static enum Type {
        INT(int.class), STRING(String.class);

        private Class<?> typeClass;

        private Type(Class<?> typeClass) {
            this.typeClass = typeClass;
        }

        public Class<?> getTypeClass() {
            return typeClass;
        }

        public Object getValue(String input) {
            switch (this) {
                case INT:
                    return Integer.valueOf(input);
                case STRING:
                    return input;
                default:
                    return null;
            }
        }

    }
}
