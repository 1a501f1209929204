// Stand-in for the maker's library com.nx.commons.lang (not served): a working replacement of the members this project calls.
package com.nx.commons.lang.external.xml;

import com.nx.commons.lang.throwable.NxException;

import java.io.File;

import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

public class XmlFactory {
    public static XmlParser parseXmlFile(File file) {
        try {
            return new XmlParser(new SAXReader().read(file));
        } catch (DocumentException e) {
            throw new NxException("parse xml file error : {0}", e, file);
        }
    }
}
