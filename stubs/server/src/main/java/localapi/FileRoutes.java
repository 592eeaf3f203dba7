// Stand-in for the app's REST server (stubs/), written from the app's callers.
// appointmentProxy file store: uploadFile / uploadFileV2 (multipart part "files", plus a text part
// "file" carrying the file name) and the download URL the screens load with the bearer token.
package localapi;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FileRoutes {
    private FileRoutes() {}

    /** One multipart part: its Content-Disposition name and filename, Content-Type and bytes. */
    static final class Part {
        String name, fileName, contentType;
        byte[] bytes;
    }

    private static final Pattern PARAM = Pattern.compile(";\\s*([a-zA-Z*]+)=(\"[^\"]*\"|[^;]*)");

    static String param(String header, String key) {
        Matcher m = PARAM.matcher(header == null ? "" : header);
        while (m.find()) {
            if (!m.group(1).equalsIgnoreCase(key)) continue;
            String v = m.group(2).trim();
            return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
        }
        return null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The parts of a multipart/form-data body, by form name (the first of each name). */
    static Map<String, Part> parts(Api.Req r) {
        String boundary = param(r.headers.get("content-type"), "boundary");
        if (boundary == null || r.bytes == null) throw Api.bad("files", "files.required", "A multipart file upload is required.");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> out = new LinkedHashMap<>();
        int at = indexOf(r.bytes, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < r.bytes.length && r.bytes[start] == '-' && r.bytes[start + 1] == '-') break;
            int headEnd = indexOf(r.bytes, crlf2, start);
            int next = indexOf(r.bytes, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(r.bytes, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) continue;
                String k = line.substring(0, c).trim(), v = line.substring(c + 1).trim();
                if (k.equalsIgnoreCase("content-disposition")) {
                    p.name = param(v, "name");
                    p.fileName = param(v, "filename");
                } else if (k.equalsIgnoreCase("content-type")) {
                    p.contentType = v;
                }
            }
            p.bytes = Arrays.copyOfRange(r.bytes, headEnd + crlf2.length, next);
            if (p.name != null) out.putIfAbsent(p.name, p);
            at = next + 2;
        }
        return out;
    }

    static void register(Api.Router router, Store s) {
        // No session is needed: a physician's licence goes up before the account exists.
        router.add("POST", "/api/v1/{tenantId}/file/{type}", false, r -> {
            Map<String, Part> parts = parts(r);
            Part file = parts.get("files");
            if (file == null || file.bytes.length == 0) throw Api.bad("files", "files.required", "Please choose a file to upload.");
            Part name = parts.get("file");
            Store.StoredFile f = new Store.StoredFile();
            f.fileId = s.newId();
            f.tenantId = r.p("tenantId");
            f.type = r.p("type");
            f.fileName = file.fileName != null && !file.fileName.isBlank() ? file.fileName
                    : name != null ? new String(name.bytes, StandardCharsets.UTF_8) : f.fileId;
            f.contentType = file.contentType != null ? file.contentType : "application/octet-stream";
            f.uploadedBy = r.user == null ? null : r.user.userId;
            f.bytes = file.bytes;
            s.files.put(f.fileId, f);
            Map<String, Object> m = Views.obj();
            m.put("fileId", f.fileId);
            m.put("fileName", f.fileName);
            String host = r.headers.getOrDefault("host", "127.0.0.1");
            m.put("s3Url", "http://" + host + "/api/v1/" + f.tenantId + "/file/" + f.fileId + "?download=yes&thumb=no");
            return m;
        });
        // download=yes|no and thumb=yes|no all give the stored bytes (no thumbnails are made).
        router.add("GET", "/api/v1/{tenantId}/file/{fileId}", true, r -> {
            Store.StoredFile f = s.files.get(r.p("fileId"));
            if (f == null) throw Api.notFound("file");
            Api.Resp resp = new Api.Resp();
            resp.contentType = f.contentType;
            resp.raw = f.bytes;
            if ("yes".equals(r.q("download")))
                resp.headers.put("Content-Disposition", "attachment; filename=\"" + f.fileName.replace("\"", "") + "\"");
            return resp;
        });
    }
}
