// Stands in for the live room's chat server (a Socket.IO server, which cannot be had): a minimal
// Socket.IO v5 / Engine.IO 4 server over WebSocket only, on its own loopback port, as the JDK's
// HttpServer cannot upgrade a connection. "conn" with a socket handle joins the handle's room,
// "broadcast" is relayed to everyone in the sender's room.
package com.ixvera.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

final class LiveSocket {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Map<String, List<Client>> rooms = new ConcurrentHashMap<>();
    /** Decides whether a socket handle may join its room. */
    private final Predicate<JsonObject> admit;
    private ServerSocket server;

    LiveSocket(Predicate<JsonObject> admit) {
        this.admit = admit;
    }

    /** The address for socket_url; starts listening on first use. */
    synchronized String url() throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        Socket socket = server.accept();
                        Thread t = new Thread(() -> new Client(socket).run(), "live-socket");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "live-socket-accept");
            accept.setDaemon(true);
            accept.start();
        }
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** Sends an event to everyone in the room. */
    void emit(String room, String event, JsonArray args) {
        JsonArray packet = new JsonArray();
        packet.add(event);
        packet.addAll(args);
        for (Client c : rooms.getOrDefault(room, new CopyOnWriteArrayList<>())) {
            c.send("42" + packet);
        }
    }

    private class Client {
        private final Socket socket;
        private OutputStream out;
        private String room;

        Client(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                InputStream in = s.getInputStream();
                out = s.getOutputStream();
                String key = null;
                for (String line; !(line = readLine(in)).isEmpty(); ) {
                    if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                        key = line.substring(18).trim();
                    }
                }
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                send("0{\"sid\":\"" + Integer.toHexString(hashCode()) + "\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000,\"maxPayload\":1000000}");
                for (String text; (text = readFrame(in)) != null; ) {
                    onPacket(text);
                }
            } catch (Exception e) {
                // 连接断开
            } finally {
                if (room != null) {
                    rooms.get(room).remove(this);
                }
            }
        }

        private void onPacket(String text) {
            if (text.startsWith("40")) {
                send("40{\"sid\":\"" + Integer.toHexString(hashCode()) + "\"}");
            } else if (text.startsWith("42")) {
                JsonArray packet = JsonParser.parseString(text.substring(2)).getAsJsonArray();
                String event = packet.get(0).getAsString();
                String data = packet.size() > 1 ? packet.get(1).getAsString() : "";
                if ("conn".equals(event)) {
                    JsonObject handle = JsonParser.parseString(data).getAsJsonObject();
                    JsonArray reply = new JsonArray();
                    if (admit.test(handle)) {
                        room = handle.get("stream").getAsString();
                        rooms.computeIfAbsent(room, k -> new CopyOnWriteArrayList<>()).add(this);
                        reply.add("ok");
                    } else {
                        reply.add("denied");
                    }
                    JsonArray conn = new JsonArray();
                    conn.add("conn");
                    conn.add(reply);
                    send("42" + conn);
                } else if ("broadcast".equals(event) && room != null) {
                    JsonArray messages = new JsonArray();
                    messages.add(data);
                    JsonArray args = new JsonArray();
                    args.add(messages);
                    emit(room, "broadcast", args);
                }
            }
        }

        synchronized void send(String text) {
            try {
                byte[] payload = text.getBytes(StandardCharsets.UTF_8);
                out.write(0x81);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else {
                    out.write(126);
                    out.write(payload.length >> 8);
                    out.write(payload.length & 0xFF);
                }
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                // 对方已断开
            }
        }

        /** The next text frame's payload (client frames are masked), or null once closed. */
        private String readFrame(InputStream in) throws IOException {
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0 || (b0 & 0x0F) == 8) {
                    return null;
                }
                long length = b1 & 0x7F;
                if (length == 126) {
                    length = (in.read() << 8) | in.read();
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) length];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if ((b0 & 0x0F) == 1) {
                    return new String(payload, StandardCharsets.UTF_8);
                }
            }
        }
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        for (int n = 0; n < buffer.length; ) {
            int r = in.read(buffer, n, buffer.length - n);
            if (r < 0) {
                throw new IOException("closed");
            }
            n += r;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }
}
