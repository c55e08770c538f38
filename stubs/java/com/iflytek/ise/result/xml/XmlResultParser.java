// Replacement for the XML result parser of iFlytek's speech-evaluation sample code (com.iflytek.ise.result), which
// is not served anywhere. It reads the service's result document: under <rec_paper>, the first element is the
// whole reading (content, total_score, is_rejected); its <sentence> children hold <word> elements (content,
// total_score). A document that can't be read, or has no <rec_paper>, gives null.
package com.iflytek.ise.result.xml;

import com.iflytek.ise.result.Result;
import com.iflytek.ise.result.entity.Sentence;
import com.iflytek.ise.result.entity.Word;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class XmlResultParser {

    public Result parse(String xml) {
        if (xml == null || xml.isEmpty()) {
            return null;
        }
        Element root;
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            return null;
        }
        NodeList papers = root.getElementsByTagName("rec_paper");
        if (papers.getLength() == 0) {
            return null;
        }
        List<Element> readings = children((Element) papers.item(0), null);
        if (readings.isEmpty()) {
            return null;
        }
        Element reading = readings.get(0);
        Result result = new Result();
        result.content = reading.getAttribute("content");
        result.total_score = score(reading);
        result.is_rejected = Boolean.parseBoolean(reading.getAttribute("is_rejected"));
        for (Element s : children(reading, "sentence")) {
            Sentence sentence = new Sentence();
            sentence.content = s.getAttribute("content");
            for (Element w : children(s, "word")) {
                Word word = new Word();
                word.content = w.getAttribute("content");
                word.total_score = score(w);
                sentence.words.add(word);
            }
            result.sentences.add(sentence);
        }
        return result;
    }

    private static float score(Element element) {
        String value = element.getAttribute("total_score");
        try {
            return value.isEmpty() ? 0 : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The element children of parent, only those with the given name unless it is null. */
    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getNodeName()))) {
                list.add((Element) n);
            }
        }
        return list;
    }
}
