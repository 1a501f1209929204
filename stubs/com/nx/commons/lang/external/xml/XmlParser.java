// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.external.xml;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * XPath queries over a parsed dom4j document.
 */
public class XmlParser {
    private final Document document;

    XmlParser(Document document) {
        this.document = document;
    }

    public Node selectNode(String xpath) {
        return document.selectSingleNode(xpath);
    }

    @SuppressWarnings("unchecked")
    public List<Node> selectNodes(String xpath) {
        return document.selectNodes(xpath);
    }

    public String attrValue(Node node, String name) {
        return ((Element) node).attributeValue(name);
    }
}
