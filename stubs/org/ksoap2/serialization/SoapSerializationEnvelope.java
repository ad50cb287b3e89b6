package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes the request SoapObject as a SOAP 1.1
 * envelope and reads the reply's Body back into SoapObjects.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Properties in the method's namespace, as an ASP.NET .asmx service reads them. */
    public boolean dotNet;
    private SoapObject bodyOut;
    private SoapObject bodyIn;

    /** Only SOAP 1.1 (VER11) is written. */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    /** The method result: the first child of the reply's method element. */
    public Object getResponse() {
        return bodyIn.getProperty(0);
    }

    public String toXml() {
        String method = dotNet ? bodyOut.name + " xmlns=\"" + escape(bodyOut.namespace) + "\""
                : "n0:" + bodyOut.name + " xmlns:n0=\"" + escape(bodyOut.namespace) + "\"";
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body><")
                .append(method).append('>');
        for (int i = 0; i < bodyOut.getPropertyCount(); i++) {
            String name = bodyOut.names.get(i);
            xml.append('<').append(name).append('>').append(escape(String.valueOf(bodyOut.values.get(i))))
                    .append("</").append(name).append('>');
        }
        return xml.append("</").append(dotNet ? bodyOut.name : "n0:" + bodyOut.name)
                .append("></soap:Body></soap:Envelope>").toString();
    }

    public void parse(InputStream in) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
            factory.setNamespaceAware(true);
            Element body = (Element) factory.newDocumentBuilder().parse(in)
                    .getElementsByTagNameNS(ENV, "Body").item(0);
            bodyIn = (SoapObject) read(firstElement(body));
        } catch (Exception e) {
            throw new IOException("unreadable SOAP reply", e);
        }
    }

    // an element with child elements reads as a SoapObject, any other as its text
    private static Object read(Element element) {
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Node n = firstElement(element); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                object.addProperty(n.getLocalName(), read((Element) n));
            }
        }
        return object.getPropertyCount() > 0 ? object : element.getTextContent();
    }

    private static Element firstElement(Element parent) {
        Node n = parent.getFirstChild();
        while (n != null && !(n instanceof Element)) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
