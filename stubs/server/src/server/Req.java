// Replacement for the app's server (not available): one parsed HTTP request - path parameters,
// query, url-encoded or multipart form fields, uploaded files, JSON body, and the signed-in user.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    final String method;
    /** Version of the app base ("v1"/"v2"), or "" for root, pro and stock paths. */
    String version = "";
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> pathVars = new LinkedHashMap<>();
    final String base;
    final String token;
    final String contentType;
    JsonElement json;
    /** guid of the signed-in user, or null for a guest. */
    String user;
    /** true when a token was sent but it names no session. */
    boolean badToken;

    /** A request made inside the server (e.g. for WebSocket events), seen as the given user. */
    Req(String base, String user) {
        method = "GET";
        path = "";
        this.base = base;
        this.user = user;
        token = null;
        contentType = "";
    }

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "localhost:" + ex.getLocalAddress().getPort());
        parseQuery(ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) {
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            } else if (contentType.startsWith("multipart/")) {
                parseMultipart(body, contentType);
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    try {
                        json = JsonParser.parseString(text);
                    } catch (RuntimeException ignored) {
                        // not JSON after all; left unparsed
                    }
                }
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String t = null;
        if (auth != null && !auth.isBlank()) {
            t = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }
        if (t == null) t = ex.getRequestHeaders().getFirst("access_token");
        if (t == null) t = ex.getRequestHeaders().getFirst("X-Access-Token");
        if (t == null) t = params.get("access_token");
        token = (t == null || t.isBlank()) ? null : t;
    }

    String str(String name) {
        String v = pathVars.get(name);
        return v != null ? v : params.get(name);
    }

    String str(String name, String def) {
        String v = str(name);
        return v == null || v.isEmpty() ? def : v;
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Value of a multipart text part or file part read as UTF-8 text. */
    String part(String name) {
        String v = params.get(name);
        if (v != null) return v;
        byte[] b = files.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private void parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(byte[] body, String ct) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = ct.substring(bi + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) boundary = boundary.substring(0, semi);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = null;
            boolean file = false;
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-disposition")) {
                    name = attr(h, "name");
                    file = attr(h, "filename") != null;
                }
            }
            if (name != null) {
                if (file) files.put(name, content);
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        int i = header.indexOf(key + "=\"");
        while (i > 0 && Character.isLetter(header.charAt(i - 1))) i = header.indexOf(key + "=\"", i + 1);
        if (i < 0) return null;
        int s = i + key.length() + 2;
        int e = header.indexOf('"', s);
        return e < 0 ? null : header.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
