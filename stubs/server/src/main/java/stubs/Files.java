// Stand-in for the file hosts the app reads (JSON files of its Retrofit services, past-paper PDFs,
// media, the city search and the video API): each answer is made from the request and
// content/files.json (and the learning content), with its Content-Length.
package stubs;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public class Files implements Main.Host {
    private final Map<String, Object> files;
    private final Learning learning;

    Files(Path dir, Learning learning) throws Exception {
        files = (Map<String, Object>) Graph.plain(JsonParser.parseString(java.nio.file.Files.readString(dir.resolve("files.json"))));
        this.learning = learning;
    }

    @Override
    public void handle(HttpExchange exchange) throws Exception {
        String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = Main.query(exchange);
        String key = host + path;
        if (files.containsKey(key)) {
            json(exchange, files.get(key));
        } else if (host.equals("mobile-assets.example") && path.matches(".*/Sujets_Probables_[^/]+\\.json")) {
            List<Map<String, Object>> subjects = learning.likelySubjects(path.replaceFirst(".*/Sujets_Probables_", "").replace(".json", ""));
            if (subjects == null) {
                Main.send(exchange, 404, "text/plain", "Not found: " + key);
            } else {
                json(exchange, subjects);
            }
        } else if (host.equals("geo.api.gouv.fr") && path.equals("/communes")) {
            json(exchange, cities(query.getOrDefault("nom", ""), Integer.parseInt(query.getOrDefault("limit", "10"))));
        } else if (host.equals("videos.example")) {
            videos(exchange, path, query);
        } else if (host.equals("documents.example") && path.startsWith("/prod/papers/")) {
            String title = learning.pastPaperTitle(path.substring("/prod/papers/".length()));
            if (title == null) {
                Main.send(exchange, 404, "text/plain", "Document introuvable");
            } else {
                Main.send(exchange, 200, "application/pdf", pdf(title));
            }
        } else if (host.equals("media.example") || host.equals("okulus-media.example")) {
            media(exchange, path);
        } else if (host.equals("okulus-archives.example")) {
            // No archive is prebuilt: the asset manager then asks okulus.example to build it.
            Main.send(exchange, 403, "text/plain", "Archive not built: " + path);
        } else if (host.equals("okulus.example") && path.equals("/zip ")) {
            Main.send(exchange, 200, "application/zip", zip(Main.body(exchange)));
        } else if (host.equals("learning-api.example") && path.equals("/export")) {
            // The asset manager's offline content databases: the stand-in has none to export.
            json(exchange, Map.of("data", List.of()));
        } else {
            Main.send(exchange, 404, "text/plain", "Not found: " + key);
        }
    }

    private static void json(HttpExchange exchange, Object value) throws Exception {
        Main.send(exchange, 200, "application/json; charset=utf-8", Main.GSON.toJson(value));
    }

    /** The communes whose name starts with the text (accents and case aside), most populous first. */
    private List<Map<String, Object>> cities(String name, int limit) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> city : (List<Map<String, Object>>) files.get("cities")) {
            if (Orientation.fold((String) city.get("nom")).startsWith(Orientation.fold(name))) {
                out.add(city);
            }
        }
        out.sort((a, b) -> Integer.compare((Integer) b.get("population"), (Integer) a.get("population")));
        return out.subList(0, Math.min(limit, out.size()));
    }

    /** The video API: its key, a search by event type (live or upcoming), and videos by id. */
    private void videos(HttpExchange exchange, String path, Map<String, String> query) throws Exception {
        List<Map<String, Object>> videos = (List<Map<String, Object>>) files.get("videos");
        switch (path) {
            case "/api-key" -> json(exchange, Map.of("key", files.get("videoApiKey")));
            case "/youtube/v3/search" -> {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> v : videos) {
                    // The videos are those of whichever channel the app asks for.
                    if (v.get("state").equals(query.get("eventType"))) {
                        items.add(Map.of("id", Map.of("kind", "youtube#video", "videoId", v.get("id"))));
                    }
                }
                json(exchange, Map.of("items", items));
            }
            case "/youtube/v3/videos" -> {
                List<String> ids = List.of(query.getOrDefault("id", "").split(","));
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> v : videos) {
                    if (ids.contains(v.get("id"))) {
                        // Start times follow the clock: a live video began minutes ago, an
                        // upcoming one starts the given number of hours from now.
                        Instant start = Instant.now().truncatedTo(ChronoUnit.MINUTES)
                                .plus((Integer) v.get("startsInMinutes"), ChronoUnit.MINUTES);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", v.get("id"));
                        item.put("snippet", Map.of("title", v.get("title"), "liveBroadcastContent", v.get("state"),
                                "thumbnails", Map.of("high", Map.of("url", "https://media.example/videos/" + v.get("id") + ".png"))));
                        item.put("liveStreamingDetails", Map.of("scheduledStartTime", start.toString()));
                        items.add(item);
                    }
                }
                json(exchange, Map.of("items", items));
            }
            default -> Main.send(exchange, 404, "text/plain", "Not found");
        }
    }

    /** A small valid file of the kind the path's extension names: a picture, a sound or a PDF. */
    private static void media(HttpExchange exchange, String path) throws Exception {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "png";
        switch (ext) {
            case "pdf" -> Main.send(exchange, 200, "application/pdf", pdf(name));
            case "mp3" -> Main.send(exchange, 200, "audio/mpeg", mp3());
            case "wav" -> Main.send(exchange, 200, "audio/wav", wav());
            case "jpg", "jpeg" -> Main.send(exchange, 200, "image/jpeg", image(name, "jpg"));
            default -> Main.send(exchange, 200, "image/png", image(name, "png"));
        }
    }

    /**
     * A zip of the media whose URLs the uploaded JSON list names, each entry named after the last
     * segment of its URL (a picture, or the kind its extension names).
     */
    static byte[] zip(String upload) throws Exception {
        String list = upload.substring(upload.indexOf('['), upload.lastIndexOf(']') + 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (var url : JsonParser.parseString(list).getAsJsonArray()) {
                String name = url.getAsString().substring(url.getAsString().lastIndexOf('/') + 1);
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.endsWith(".mp3") ? mp3() : name.endsWith(".pdf") ? pdf(name) : image(name, "png"));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    static byte[] image(String label, String format) throws Exception {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5 + (label.hashCode() & 0x3F3F)));
        g.fillRect(0, 0, 320, 180);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 16));
        g.drawString(label, 12, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    /**
     * About one second of silence as MPEG-1 Layer III: 38 mono frames at 128 kbit/s and 44.1 kHz,
     * each a header and zeroed side information and data (no coded samples, so silent).
     */
    static byte[] mp3() {
        int frame = 144 * 128000 / 44100;
        byte[] out = new byte[38 * frame];
        for (int i = 0; i < 38; i++) {
            out[i * frame] = (byte) 0xFF;
            out[i * frame + 1] = (byte) 0xFB;
            out[i * frame + 2] = (byte) 0x90;
            out[i * frame + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** One second of a 440 Hz tone, 8 kHz mono 16-bit PCM. */
    static byte[] wav() {
        int samples = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * 440 * i / 8000.0) * 8000));
        }
        return b.array();
    }

    /** A one-page PDF that shows the title (Latin-1 text; other characters become "?"). */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^\\x20-\\xFF]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 18 Tf 50 780 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
