/*
 * Parses the body before checking the method, so a body that is not XML also ends as HTTP 400,
 * with the exception message as the reply text. Passing port 0 to start binds a port chosen by the
 * system.
 */
package licenceservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the vendor's licence .asmx service, which can't be reached from here: an HTTP
 * server on localhost that answers the SOAP 1.1 POST of CheckLicencekeyNew with a DataSet reply.
 * It stands for a licence server, so it always refuses: its one row has isSuccess 0 and an
 * ErrorMsg, whatever key it is sent. Another method, or a request it can't read, gets HTTP 400.
 * Start: java -cp target/classes licenceservice.LicenceServiceStandIn [port]
 */
public class LicenceServiceStandIn {
    static final String NAMESPACE = "http://vendor.example/";
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ERROR_MSG = "License Key is not valid";
    public static final String PATH = "/services/service.asmx";

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, LicenceServiceStandIn::answer);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("licence service stand-in at http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    static void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(in);
            Element body = (Element) request.getElementsByTagNameNS(ENV, "Body").item(0);
            if (!"POST".equals(exchange.getRequestMethod()) || body == null
                    || body.getElementsByTagNameNS(NAMESPACE, "CheckLicencekeyNew").getLength() == 0
                    || body.getElementsByTagNameNS(NAMESPACE, "Licencekey").getLength() == 0) {
                throw new IOException("not a CheckLicencekeyNew request");
            }
            reply = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"" + ENV + "\"><soap:Body>"
                    + "<CheckLicencekeyNewResponse xmlns=\"" + NAMESPACE + "\"><CheckLicencekeyNewResult>"
                    + "<xs:schema id=\"NewDataSet\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">"
                    + "<xs:element name=\"NewDataSet\"/></xs:schema>"
                    + "<diffgr:diffgram xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">"
                    + "<NewDataSet xmlns=\"\"><Table diffgr:id=\"Table1\">"
                    + "<isSuccess>0</isSuccess><ErrorMsg>" + ERROR_MSG + "</ErrorMsg>"
                    + "</Table></NewDataSet></diffgr:diffgram>"
                    + "</CheckLicencekeyNewResult></CheckLicencekeyNewResponse></soap:Body></soap:Envelope>";
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        } catch (Exception e) {
            status = 400;
            reply = String.valueOf(e.getMessage());
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
