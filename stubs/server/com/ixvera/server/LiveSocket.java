// Stands in for the live room's chat server: the served netty-socketio (Socket.IO 2, which the app's
// socket.io-client 1.0 speaks) on its own loopback port, as the JDK's HttpServer cannot upgrade a
// connection. "conn" with a socket handle joins the handle's room, "broadcast" is relayed to
// everyone in the sender's room.
package com.ixvera.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.channel.ChannelFuture;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.function.Predicate;

final class LiveSocket {
    /** Decides whether a socket handle may join its room. */
    private final Predicate<JsonObject> admit;
    private String url;

    LiveSocket(Predicate<JsonObject> admit) {
        this.admit = admit;
    }

    /** The address for socket_url; starts listening on first use. */
    synchronized String url() {
        if (url == null) {
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            config.setPort(0);
            SocketIOServer server = new SocketIOServer(config);
            server.addEventListener("conn", String.class, (client, data, ack) -> {
                JsonObject handle = JsonParser.parseString(data).getAsJsonObject();
                if (admit.test(handle)) {
                    client.set("room", handle.get("stream").getAsString());
                    client.joinRoom(handle.get("stream").getAsString());
                    client.sendEvent("conn", Collections.singletonList("ok"));
                } else {
                    client.sendEvent("conn", Collections.singletonList("denied"));
                }
            });
            server.addEventListener("broadcast", String.class, (client, data, ack) -> {
                if (client.has("room")) {
                    server.getRoomOperations(client.get("room")).sendEvent("broadcast", Collections.singletonList(data));
                }
            });
            // startAsync hands back the bind's ChannelFuture, which tells the free port taken
            ChannelFuture bind = (ChannelFuture) server.startAsync().syncUninterruptibly();
            url = "http://127.0.0.1:" + ((InetSocketAddress) bind.channel().localAddress()).getPort();
        }
        return url;
    }
}
