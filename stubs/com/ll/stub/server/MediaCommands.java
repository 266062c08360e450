// Stand-in server (see StandInServer): the media paths that its answers make into URLs, served as plain
// HTTP beside the packets. An image path (icons, covers, backgrounds, heads, pictures) answers a plain
// PNG of one colour that its path picks (no art); an uploaded avatar answers the bytes the user sent;
// a video path answers a small MP4 file (its type box only, no frames).
package com.ll.stub.server;

import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

final class MediaCommands {
    private static final String[] IMAGE_PATHS = {"/icon/", "/cover/", "/bg/", "/module/", "/head/", "/upload/", "/exchange/"};
    private static final byte[] VIDEO = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private MediaCommands() {
    }

    static void register(StandInServer s) {
        for (String path : IMAGE_PATHS) {
            s.serveFiles(path, ex -> send(ex, "image/png", image(ex.getRequestURI().getPath())));
        }
        s.serveFiles("/avatar/", ex -> {
            Object sent = s.written().get(ex.getRequestURI().getPath().substring(1));
            send(ex, "image/png", sent instanceof ByteString ? ((ByteString) sent).toByteArray() : image(ex.getRequestURI().getPath()));
        });
        s.serveFiles("/video/", ex -> send(ex, "video/mp4", VIDEO));
    }

    /** A 96x96 PNG of the colour that path picks: one hue a path, light enough for dark text on it. */
    private static byte[] image(String path) {
        return png(96, 96, Color.HSBtoRGB(Math.floorMod(path.hashCode(), 360) / 360f, 0.45f, 0.9f));
    }

    /** A PNG of width x height in one colour (ARGB). */
    static byte[] png(int width, int height, int argb) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
