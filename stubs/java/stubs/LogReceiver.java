package stubs;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stands for the remote log server that log.startRemoteLog and log.uploadFullLog post to (the page
 * gives its URL). It listens on 127.0.0.1 (the port given, or a free one), prints each request's
 * method, path and JSON body (a long body shortened to its start and end) and answers 200. It stops
 * by itself after the given seconds (120 when not given).
 * usage: java -cp target/classes stubs.LogReceiver [port] [seconds]
 */
public class LogReceiver {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        long seconds = args.length > 1 ? Long.parseLong(args[1]) : 120;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.length() > 1000) {
                body = body.substring(0, 200) + " [...] " + body.substring(body.length() - 600) + " (" + body.length() + " chars)";
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.out.println("listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Thread.sleep(seconds * 1000);
        server.stop(0);
    }
}
