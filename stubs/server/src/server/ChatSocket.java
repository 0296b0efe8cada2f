// Replacement for the app's server (not available): the round table's WebSocket (RFC 6455, text
// frames only) on the HTTP port + 1. A client joins by sending
// {round_table:{guid}, user:{guid,...}, time, sign}; the sign is HMAC-SHA1 (empty key) of
// "round_table_guid=G&time=T&user_guid=U" in hex with 24 characters inserted at T%40. The server
// then pushes {type: refresh_user_list|close_round_table|go_microphone|...} messages.
// Not done: audio itself (Aliyun RTC), and no messages are taken from clients other than the join.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class ChatSocket {
    private final Store store;
    private final ServerSocket server;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private volatile boolean closed;
    private final int httpPort;

    private final class Conn {
        final Socket socket;
        final OutputStream out;
        String base;
        String room;
        String user;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(String text) {
            try {
                byte[] p = text.getBytes(StandardCharsets.UTF_8);
                out.write(0x81);
                if (p.length < 126) {
                    out.write(p.length);
                } else if (p.length < 65536) {
                    out.write(126);
                    out.write(p.length >> 8);
                    out.write(p.length & 0xff);
                } else {
                    out.write(127);
                    for (int i = 7; i >= 0; i--) out.write((int) ((long) p.length >> (8 * i)) & 0xff);
                }
                out.write(p);
                out.flush();
            } catch (IOException e) {
                quietClose(socket);
            }
        }
    }

    ChatSocket(Store store, int port, int httpPort) throws IOException {
        this.store = store;
        this.httpPort = httpPort;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(port));
        Thread t = new Thread(this::acceptLoop, "chat-socket");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        closed = true;
        quietClose(server);
        for (Conn c : conns) quietClose(c.socket);
    }

    boolean online(String room, String user) {
        for (Conn c : conns) if (room.equals(c.room) && user.equals(c.user)) return true;
        return false;
    }

    Set<String> usersIn(String room) {
        Set<String> out = new LinkedHashSet<>();
        for (Conn c : conns) if (room.equals(c.room)) out.add(c.user);
        return out;
    }

    void toRoom(String room, JsonObject msg) {
        String text = msg.toString();
        for (Conn c : conns) if (room.equals(c.room)) c.send(text);
    }

    void toUser(String room, String user, JsonObject msg) {
        String text = msg.toString();
        for (Conn c : conns) if (room.equals(c.room) && user.equals(c.user)) c.send(text);
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "chat-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!closed) AppServer.log("WebSocket accept failed: " + e.getMessage());
            }
        }
    }

    private void serve(Socket s) {
        Conn c = null;
        try {
            InputStream in = s.getInputStream();
            String head = readHead(in);
            String key = header(head, "Sec-WebSocket-Key");
            if (key == null) {
                s.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.trim() + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            c = new Conn(s);
            String host = header(head, "Host");
            String hostName = host == null ? "localhost" : host.replaceFirst(":\\d+$", "");
            c.base = "http://" + hostName + ":" + httpPort;
            conns.add(c);
            while (true) {
                int b0 = in.read();
                if (b0 < 0) break;
                int b1 = in.read();
                int op = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) readFully(in, mask);
                byte[] p = new byte[(int) len];
                readFully(in, p);
                if ((b1 & 0x80) != 0) for (int i = 0; i < p.length; i++) p[i] ^= mask[i % 4];
                if (op == 0x8) break;
                if (op == 0x9) {
                    synchronized (c) {
                        c.out.write(0x8A);
                        c.out.write(p.length);
                        c.out.write(p);
                        c.out.flush();
                    }
                    continue;
                }
                if (op == 0x1) onText(c, new String(p, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // connection dropped
        } finally {
            if (c != null) onClose(c);
            quietClose(s);
        }
    }

    private void onText(Conn c, String text) {
        JsonObject m;
        try {
            m = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!m.has("round_table") || !m.has("user")) return;
        String room = Store.s(m.getAsJsonObject("round_table"), "guid");
        String user = Store.s(m.getAsJsonObject("user"), "guid");
        long time = Store.l(m, "time");
        String sign = Store.s(m, "sign");
        if (room == null || user == null || sign == null || !signOk(room, user, time, sign)) {
            AppServer.log("WebSocket join refused (bad sign) for user " + user + " table " + room);
            quietClose(c.socket);
            return;
        }
        synchronized (store) {
            for (JsonObject ch : store.coll("round_tables")) if (room.equals(Store.s(ch, "channel_id"))) room = Store.idOf(ch);
            JsonObject t = store.get(room);
            if (t == null || !"round_tables".equals(store.kind(room)) || ChatRoutes.ended(t) || store.user(user) == null) {
                JsonObject close = new JsonObject();
                close.addProperty("type", "close_round_table");
                c.send(close.toString());
                return;
            }
            c.room = room;
            c.user = user;
            Req r = new Req(c.base, user);
            if (!ChatRoutes.isHost(t, user) && !ChatRoutes.in(ChatRoutes.arr(t, "_mic"), user)
                    && !ChatRoutes.in(ChatRoutes.arr(t, "_listen"), user)) {
                ChatRoutes.enter(store, r, t, user);
            } else {
                if (ChatRoutes.isHost(t, user) && !ChatRoutes.living(t)) ChatRoutes.enter(store, r, t, user);
                ChatRoutes.refresh(store, r, t);
            }
            AppServer.log("WebSocket: user " + user + " in round table " + room);
        }
    }

    private void onClose(Conn c) {
        conns.remove(c);
        if (c.room == null) return;
        synchronized (store) {
            JsonObject t = store.get(c.room);
            if (t == null || online(c.room, c.user)) return;
            ChatRoutes.leave(store, t, c.user);
            ChatRoutes.refresh(store, new Req(c.base, c.user), t);
            AppServer.log("WebSocket: user " + c.user + " left round table " + c.room);
        }
    }

    /** Checks the join signature and that its time is within 10 minutes. */
    static boolean signOk(String room, String user, long time, String sign) {
        if (Math.abs(System.currentTimeMillis() / 1000 - time) > 600 || sign.length() != 40 + 24) return false;
        int pos = (int) (time % 40);
        String stripped = sign.substring(0, pos) + sign.substring(pos + 24);
        String expected = hmacSha1Hex("round_table_guid=" + room + "&time=" + time + "&user_guid=" + user, "");
        return expected.equalsIgnoreCase(stripped);
    }

    /** HMAC-SHA1 as hex; written out because javax.crypto refuses an empty key. */
    static String hmacSha1Hex(String data, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            if (k.length > 64) k = sha.digest(k);
            byte[] block = new byte[64];
            System.arraycopy(k, 0, block, 0, k.length);
            byte[] ipad = new byte[64];
            byte[] opad = new byte[64];
            for (int i = 0; i < 64; i++) {
                ipad[i] = (byte) (block[i] ^ 0x36);
                opad[i] = (byte) (block[i] ^ 0x5c);
            }
            sha.update(ipad);
            byte[] inner = sha.digest(data.getBytes(StandardCharsets.UTF_8));
            sha.update(opad);
            byte[] outer = sha.digest(inner);
            StringBuilder sb = new StringBuilder();
            for (byte b : outer) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int state = 0;
        while (state < 4) {
            int b = in.read();
            if (b < 0) break;
            buf.write(b);
            state = (b == '\r' && (state == 0 || state == 2)) || (b == '\n' && (state == 1 || state == 3)) ? state + 1 : 0;
        }
        return buf.toString(StandardCharsets.ISO_8859_1);
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int i = line.indexOf(':');
            if (i > 0 && line.substring(0, i).trim().equalsIgnoreCase(name)) return line.substring(i + 1).trim();
        }
        return null;
    }

    private static void readFully(InputStream in, byte[] b) throws IOException {
        int off = 0;
        while (off < b.length) {
            int n = in.read(b, off, b.length - off);
            if (n < 0) throw new IOException("closed");
            off += n;
        }
    }

    private static void quietClose(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
