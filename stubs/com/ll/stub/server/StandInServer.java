// Stand-in for the app's servers, which cannot be had: a JDK HTTP server that decodes each request
// packet and answers by URL path, command and sub-command, from its own data file
// (standin-data.txt beside this file) and from what clients have written (kept in memory).
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.common.proto.net.ResponseTypes;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    public static final int DEFAULT_PORT = 8600;

    /** One command's answer: the reply packet's result and body. */
    public static final class Reply {
        final int result;
        final Message body;

        Reply(int result, Message body) {
            this.result = result;
            this.body = body;
        }

        public static Reply ok(Message body) {
            return new Reply(0, body);
        }

        public static Reply fail(int result, Message body) {
            return new Reply(result, body);
        }
    }

    /** Answers one command; the request gives header (uin, login key) and body. */
    public interface Handler {
        Reply handle(AppInfoProto.RequestHeader header, ByteString body, StandInServer server) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final StandInData data;
    /** What clients have written, by kind and key. */
    private final Map<String, Object> written = new HashMap<>();

    private StandInServer(int port, StandInData data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        StartCommands.register(this);
        StartScreenCommands.register(this);
        ExchangeCommands.register(this);
        DetailCommands.register(this);
        GiftCommands.register(this);
        AccountCommands.register(this);
        ContentCommands.register(this);
        PayCommands.register(this);
        VoucherCommands.register(this);
        WelfareCommands.register(this);
        WalletCommands.register(this);
        UserCommands.register(this);
        ReservationCommands.register(this);
        MineCommands.register(this);
        GameTabCommands.register(this);
        MessageCenterCommands.register(this);
        LeaderBoardCommands.register(this);
        DiscoverCommands.register(this);
        MyThingsCommands.register(this);
        GameBoardHistoryCommands.register(this);
        WebPageCommands.register(this);
        MediaCommands.register(this);
        ReportCommands.register(this);
    }

    /** Starts on a loopback port (0 picks a free one) with the data file beside this class. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port, StandInData.load());
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app's URLs are pointed at (UrlConfig's llgame.server setting). */
    public String getAddress() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public StandInData data() {
        return data;
    }

    public synchronized Map<String, Object> written() {
        return written;
    }

    /** Answers cmd with sub-command subCmd; path is the URL path, or null for any path. */
    public void on(String path, int cmd, int subCmd, Handler handler) {
        routes.put((path == null ? "*" : path) + "|" + cmd + "/" + subCmd, handler);
    }

    /** Serves plain HTTP under a path prefix (package files for downloads), beside the packets. */
    public void serveFiles(String pathPrefix, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(pathPrefix, handler);
    }

    private Handler route(String path, int cmd, int subCmd) {
        Handler h = routes.get(path + "|" + cmd + "/" + subCmd);
        return h != null ? h : routes.get("*|" + cmd + "/" + subCmd);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            AppInfoProto.RequestPacket request = AppInfoProto.RequestPacket.parseFrom(readAll(ex.getRequestBody()));
            AppInfoProto.RequestHeader header = request.getHeader();
            int subCmd = ResponseTypes.subCommand(request.getBody());
            Handler handler = route(ex.getRequestURI().getPath(), header.getCmd(), subCmd);
            AppInfoProto.RequestPacket.Builder reply = AppInfoProto.RequestPacket.newBuilder()
                    .setVersion(request.getVersion())
                    .setHeader(AppInfoProto.RequestHeader.newBuilder().setCmd(header.getCmd()));
            if (handler == null) {
                reply.setResult(1004);
            } else {
                Reply r = handler.handle(header, request.getBody(), this);
                reply.setResult(r.result);
                if (r.body != null) {
                    reply.setBody(r.body.toByteString());
                }
            }
            byte[] out = reply.build().toByteArray();
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(400, -1);
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Runs the server until the process ends: java ... com.ll.stub.server.StandInServer [port] */
    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in server at " + server.getAddress());
    }
}
