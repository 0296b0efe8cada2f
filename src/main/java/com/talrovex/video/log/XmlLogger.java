/*
 * Pretty-prints an XML string through the platform's XSLT Transformer and logs it line by line
 * between a top and a bottom border, with the header as the first line.
 */
package com.talrovex.video.log;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * xml日志格式器: indents the XML body and prints it between borders, each line prefixed with ║,
 * as JsonLogger does for JSON. Text that is not XML is printed as it is.
 */
public class XmlLogger {

    public static void printXml(String tag, String xml, String header) {
        // A null body logs only the header.
        String message = xml == null ? "" : formatXml(xml);
        BorderPrinter.printLine(tag, true);
        message = header + LogUtils.LINE_SEPARATOR + message;
        for (String line : message.split(LogUtils.LINE_SEPARATOR)) {
            Log.d(tag, "║ " + line);
        }
        BorderPrinter.printLine(tag, false);
    }

    private static String formatXml(String xml) {
        try {
            Source input = new StreamSource(new StringReader(xml));
            StringWriter output = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Uses an identity transform with indenting on; the indent-amount key asks for two
            // spaces per level.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(input, new StreamResult(output));
            // Puts a line break after the first '>', which is normally the end of the XML
            // declaration, so the root element starts on its own line.
            return output.toString().replaceFirst(">", ">" + LogUtils.LINE_SEPARATOR);
        } catch (Exception e) {
            // Any parse or transform failure logs the text unchanged.
            return xml;
        }
    }
}
