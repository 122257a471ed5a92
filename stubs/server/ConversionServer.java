// Stand-in for the cloud conversion API (the v2 subset CloudConverter calls), on this machine; converts with ffmpeg.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Jobs of upload-import, convert and URL-export tasks. An upload finishes its import task; a
 * convert task whose input is finished runs ffmpeg (its percent read from ffmpeg's progress against
 * ffprobe's duration); an export task whose input is finished gets a download URL on this server.
 * Every /v2/ call needs "Authorization: Bearer &lt;key&gt;".
 */
public class ConversionServer {

    /** Output format of the app: ffmpeg muxer, then the codec options. */
    private static final Map<String, List<String>> OUTPUTS = Map.of(
            "avi", List.of("avi", "-c:v", "mpeg4", "-c:a", "libmp3lame"),
            "flv", List.of("flv", "-c:v", "flv1", "-c:a", "libmp3lame", "-ar", "44100"),
            "mp4", List.of("mp4", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2", "-c:a", "aac"),
            "mpg", List.of("mpeg", "-c:v", "mpeg1video", "-r", "25", "-c:a", "mp2"),
            "wmv", List.of("asf", "-c:v", "wmv2", "-c:a", "wmav2"),
            "mp3", List.of("mp3", "-vn", "-c:a", "libmp3lame"));
    /** Input formats of the app. */
    private static final List<String> INPUTS = List.of("avi", "flv", "gif", "mov", "mp4", "mpg", "wmv");

    private final String apiKey;
    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private final File workDir;
    private final Gson gson = new Gson();
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    public ConversionServer(String apiKey) throws IOException {
        this(apiKey, 0);
    }

    /** Port 0 takes a free port. */
    public ConversionServer(String apiKey, int port) throws IOException {
        this.apiKey = apiKey;
        workDir = Files.createTempDirectory("conversion-server").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(workers);
        http.createContext("/v2/", exchange -> handle(exchange, this::api));
        http.createContext("/upload/", exchange -> handle(exchange, this::upload));
        http.createContext("/download/", exchange -> handle(exchange, this::download));
    }

    /** Starts serving and returns the API's base URL. */
    public String start() {
        http.start();
        return "http://localhost:" + http.getAddress().getPort() + "/v2/";
    }

    public void stop() {
        new ArrayList<>(jobs.keySet()).forEach(this::deleteJob);
        http.stop(0);
        workers.shutdownNow();
        deleteTree(workDir);
    }

    /** The ids of the jobs the server holds. */
    public List<String> getJobIds() {
        return new ArrayList<>(jobs.keySet());
    }

    private interface Handler {
        void handle(HttpExchange exchange, String[] path) throws IOException;
    }

    private void handle(HttpExchange exchange, Handler handler) throws IOException {
        try {
            handler.handle(exchange, exchange.getRequestURI().getPath().substring(1).split("/"));
        } catch (RuntimeException e) {
            error(exchange, 500, "INTERNAL_ERROR", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /**
     * Routes only the format query, job creation, and fetch or delete of a single job. The hosted
     * API's job list and task endpoints answer 404 here. Any method other than DELETE on a job id
     * returns the job.
     */
    private void api(HttpExchange exchange, String[] path) throws IOException {
        String method = exchange.getRequestMethod();
        if (!("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            error(exchange, 401, "UNAUTHENTICATED", "Unauthenticated.");
        } else if (path.length == 3 && path[1].equals("convert") && path[2].equals("formats")) {
            formats(exchange);
        } else if (path.length == 2 && path[1].equals("jobs") && method.equals("POST")) {
            createJob(exchange);
        } else if (path.length == 3 && path[1].equals("jobs") && jobs.containsKey(path[2])) {
            if (method.equals("DELETE")) {
                deleteJob(path[2]);
                exchange.sendResponseHeaders(204, -1);
            } else {
                send(exchange, 200, jobs.get(path[2]).toJson());
            }
        } else {
            error(exchange, 404, "NOT_FOUND", "Not found: " + exchange.getRequestURI().getPath());
        }
    }

    /**
     * Answers with one entry only when both filters name a pair known here, and with an empty
     * array otherwise. The hosted API also lists formats without filters and adds fields such as
     * engine and credits to each entry.
     */
    private void formats(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String in = query.get("filter[input_format]");
        String out = query.get("filter[output_format]");
        JsonArray formats = new JsonArray();
        if (INPUTS.contains(in) && OUTPUTS.containsKey(out)) {
            JsonObject format = new JsonObject();
            format.addProperty("operation", "convert");
            format.addProperty("input_format", in);
            format.addProperty("output_format", out);
            formats.add(format);
        }
        send(exchange, 200, formats);
    }

    private void createJob(HttpExchange exchange) throws IOException {
        JsonObject request = gson.fromJson(
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        JsonObject taskRequests = request == null ? null : request.getAsJsonObject("tasks");
        if (taskRequests == null || taskRequests.size() == 0) {
            error(exchange, 422, "INVALID_DATA", "The tasks field is required.");
            return;
        }
        Job job = new Job("http://" + exchange.getRequestHeaders().getFirst("Host"));
        for (Map.Entry<String, JsonElement> entry : taskRequests.entrySet()) {
            job.tasks.put(entry.getKey(), new Task(job, entry.getKey(), entry.getValue().getAsJsonObject()));
        }
        for (Task task : job.tasks.values()) {
            String invalid = task.invalidReason();
            if (invalid != null) {
                error(exchange, 422, "INVALID_DATA", invalid);
                return;
            }
        }
        for (Task task : job.tasks.values()) {
            tasks.put(task.id, task);
        }
        jobs.put(job.id, job);
        advance(job);
        send(exchange, 201, job.toJson());
    }

    private void deleteJob(String id) {
        Job job = jobs.remove(id);
        if (job == null) return;
        synchronized (job) {
            for (Task task : job.tasks.values()) {
                tasks.remove(task.id);
                if (task.process != null) task.process.destroyForcibly();
                if (!task.status.equals("finished")) task.fail("CANCELLED", "The job was deleted.");
            }
        }
        deleteTree(new File(workDir, job.id));
    }

    /** The import task's form: the parameters (signature checked), then the file last. */
    private void upload(HttpExchange exchange, String[] path) throws IOException {
        Task task = path.length == 2 ? tasks.get(path[1]) : null;
        if (task == null || !task.operation.equals("import/upload") || !task.status.equals("waiting")) {
            error(exchange, 404, "NOT_FOUND", "No upload is waiting here.");
            return;
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) {
            error(exchange, 400, "INVALID_DATA", "A multipart/form-data body is required.");
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        File file = null;
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (filename != null) {
                File dir = new File(workDir, task.job.id + "/" + task.id);
                dir.mkdirs();
                file = new File(dir, new File(filename).getName());
                Files.write(file.toPath(), content);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        if (!task.signature.equals(fields.get("signature"))) {
            error(exchange, 403, "INVALID_SIGNATURE", "The signature does not match.");
        } else if (file == null) {
            error(exchange, 422, "INVALID_DATA", "The file field is required.");
        } else {
            synchronized (task.job) {
                task.finish(file);
                advance(task.job);
            }
            exchange.sendResponseHeaders(201, -1);
        }
    }

    private void download(HttpExchange exchange, String[] path) throws IOException {
        Task task = path.length == 3 ? tasks.get(path[1]) : null;
        if (task == null || task.file == null || !task.status.equals("finished")
                || !task.operation.equals("export/url")) {
            error(exchange, 404, "NOT_FOUND", "No such file.");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, task.file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(task.file.toPath(), out);
        }
    }

    /** Starts each waiting task whose inputs are finished; fails those whose input failed. */
    private void advance(Job job) {
        synchronized (job) {
            for (Task task : job.tasks.values()) {
                if (!task.status.equals("waiting") || task.operation.equals("import/upload")) continue;
                Task input = job.tasks.get(task.input.get(0));
                if (input.status.equals("error")) {
                    task.fail("INPUT_TASK_FAILED", "Input task " + input.name + " failed.");
                } else if (input.status.equals("finished")) {
                    if (task.operation.equals("convert")) {
                        task.status = "processing";
                        workers.execute(() -> convert(task, input.file));
                    } else {
                        task.finish(input.file);
                    }
                }
            }
        }
    }

    private void convert(Task task, File input) {
        // Of the convert options, only output_format and filename are read here. The input_format,
        // engine and codec options that the hosted API accepts are ignored, since the ffmpeg
        // settings come from OUTPUTS.
        String outputFormat = task.options.get("output_format").getAsString();
        String filename = task.options.has("filename") ? task.options.get("filename").getAsString()
                : input.getName().replaceFirst("\\.[^.]*$", "") + "." + outputFormat;
        File dir = new File(workDir, task.job.id + "/" + task.id);
        dir.mkdirs();
        File output = new File(dir, new File(filename).getName());
        File log = new File(dir, "ffmpeg.log");
        List<String> codec = OUTPUTS.get(outputFormat);
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-nostdin", "-v", "error",
                "-progress", "pipe:1", "-i", input.getPath()));
        command.addAll(codec.subList(1, codec.size()));
        command.addAll(List.of("-f", codec.get(0), output.getPath()));
        try {
            double duration = duration(input);
            Process process;
            synchronized (task.job) {
                if (!task.status.equals("processing")) return;
                process = new ProcessBuilder(command).redirectError(log).start();
                task.process = process;
            }
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line = out.readLine(); line != null; line = out.readLine()) {
                    if (line.startsWith("out_time_us=") && duration > 0 && !line.endsWith("N/A")) {
                        long us = Long.parseLong(line.substring(12));
                        task.percent = (int) Math.max(0, Math.min(99, us / (duration * 10_000)));
                    }
                }
            }
            int code = process.waitFor();
            synchronized (task.job) {
                if (!task.status.equals("processing")) return;
                if (code == 0) {
                    task.finish(output);
                    advance(task.job);
                } else {
                    List<String> errors = Files.readAllLines(log.toPath());
                    task.fail("CONVERSION_FAILED", errors.isEmpty() ? "ffmpeg exited with " + code
                            : errors.get(errors.size() - 1).replace(input.getPath(), input.getName()));
                    advance(task.job);
                }
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            synchronized (task.job) {
                task.fail("CONVERSION_FAILED", String.valueOf(e));
                advance(task.job);
            }
        }
    }

    /** The input's duration in seconds from ffprobe, 0 when it has none. */
    private static double duration(File input) throws IOException, InterruptedException {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", input.getPath()).redirectErrorStream(true).start();
        String text = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        probe.waitFor();
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void send(HttpExchange exchange, int code, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", data);
        write(exchange, code, body);
    }

    private void error(HttpExchange exchange, int code, String errorCode, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("code", errorCode);
        write(exchange, code, body);
    }

    private void write(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static String headerValue(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) return null;
        int from = at + key.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    private static String newId() {
        return UUID.randomUUID().toString();
    }

    private final class Job {
        final String id = newId();
        final String base;
        final Map<String, Task> tasks = new LinkedHashMap<>();

        Job(String base) {
            this.base = base;
        }

        /**
         * Carries only the id and the tasks, while the hosted API's job also has a status, a tag
         * and timestamps.
         */
        synchronized JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            JsonArray list = new JsonArray();
            for (Task task : tasks.values()) {
                list.add(task.toJson());
            }
            json.add("tasks", list);
            return json;
        }
    }

    private final class Task {
        final String id = newId();
        final Job job;
        final String name;
        final String operation;
        final JsonObject options;
        final List<String> input = new ArrayList<>();
        final String signature = newId();
        volatile String status = "waiting";
        volatile int percent;
        volatile String code;
        volatile String message;
        volatile File file;
        volatile Process process;

        Task(Job job, String name, JsonObject options) {
            this.job = job;
            this.name = name;
            this.options = options;
            this.operation = options.has("operation") ? options.get("operation").getAsString() : "";
            JsonElement in = options.get("input");
            if (in != null && in.isJsonArray()) in.getAsJsonArray().forEach(e -> input.add(e.getAsString()));
            else if (in != null) input.add(in.getAsString());
        }

        /** Null when the task can run in its job. */
        String invalidReason() {
            switch (operation) {
                case "import/upload":
                    return null;
                case "convert":
                    String out = options.has("output_format") ? options.get("output_format").getAsString() : null;
                    if (!OUTPUTS.containsKey(out)) return "Unsupported output format: " + out;
                    // fall through: the input check is shared
                case "export/url":
                    // An export needs exactly one input task here, while the hosted API lets an
                    // export/url task take several.
                    return input.size() == 1 && job.tasks.containsKey(input.get(0)) ? null
                            : "Task " + name + " needs one input task of the job.";
                default:
                    return "Unknown operation: " + operation;
            }
        }

        void finish(File result) {
            file = result;
            status = "finished";
            percent = 100;
        }

        void fail(String errorCode, String errorMessage) {
            status = "error";
            code = errorCode;
            message = errorMessage;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("name", name);
            json.addProperty("operation", operation);
            json.addProperty("status", status);
            json.addProperty("message", message);
            json.addProperty("code", code);
            json.addProperty("percent", percent);
            JsonObject result = new JsonObject();
            if (operation.equals("import/upload") && file == null) {
                JsonObject parameters = new JsonObject();
                // Only the signature is given here, while the hosted form's parameters also carry
                // an expiry and size limits.
                parameters.addProperty("signature", signature);
                JsonObject form = new JsonObject();
                form.addProperty("url", job.base + "/upload/" + id);
                form.add("parameters", parameters);
                result.add("form", form);
            } else if (operation.equals("export/url") && status.equals("finished")) {
                JsonObject entry = new JsonObject();
                // Each file gets just a url, without the filename and size that the hosted API
                // lists. The link lasts until the job is deleted or the server stops, rather than
                // expiring after a day.
                entry.addProperty("url", job.base + "/download/" + id + "/"
                        + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8).replace("+", "%20"));
                JsonArray files = new JsonArray();
                files.add(entry);
                result.add("files", files);
            }
            json.add("result", result);
            return json;
        }
    }
}
