// Stand-in for the app's REST server (stubs/), written from the app's callers.
// masterdataproxy: version check and static pages.
package localapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MasterDataRoutes {
    private MasterDataRoutes() {}

    /** Compares dotted version numbers numerically ("1.0.10" > "1.0.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^\\d.]", "").split("\\."), y = b.replaceAll("[^\\d.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static Map<String, Object> latestVersion(Store.AppVersion v) {
        Map<String, Object> m = Views.obj();
        m.put("createdBy", "system");
        m.put("updatedBy", "system");
        m.put("createdAt", v.releaseDate);
        m.put("updatedAt", v.releaseDate);
        m.put("appVersionId", v.appVersionId);
        m.put("tenantId", "1");
        m.put("versionNo", v.versionNo);
        m.put("appType", v.appType);
        m.put("deviceType", v.deviceType);
        m.put("appLink", v.appLink);
        m.put("releaseDate", v.releaseDate);
        m.put("mandatory", v.mandatory);
        m.put("minimumSupportVersionId", "");
        m.put("removeSupportFrom", 0);
        Map<String, Object> note = Views.obj();
        note.put("createdBy", "system");
        note.put("updatedBy", "system");
        note.put("createdAt", v.releaseDate);
        note.put("updatedAt", v.releaseDate);
        note.put("appVersionReleaseNoteId", v.appVersionId);
        note.put("appVersionId", v.appVersionId);
        note.put("languageCode", "en");
        note.put("releaseNotes", v.releaseNotes);
        m.put("releaseNotes", List.of(note));
        return m;
    }

    static void register(Api.Router router, Store s) {
        // VersionResponseModel: resultCode MANDATORY_RELEASE / OPTIONAL_RELEASE / NO_NEW_RELEASE.
        router.add("GET", "/api/v1/1/versions/{appType}/{deviceType}/{version:.+}", false, r -> {
            String current = r.p("version");
            List<Store.AppVersion> newer = new ArrayList<>();
            Store.AppVersion latest = null;
            for (Store.AppVersion v : s.versions) {
                if (!v.appType.equalsIgnoreCase(r.p("appType")) || !v.deviceType.equalsIgnoreCase(r.p("deviceType"))) continue;
                if (latest == null || compareVersions(v.versionNo, latest.versionNo) > 0) latest = v;
                if (compareVersions(v.versionNo, current) > 0) newer.add(v);
            }
            if (latest == null) throw Api.notFound("version");
            String code = "NO_NEW_RELEASE";
            if (!newer.isEmpty()) {
                code = "OPTIONAL_RELEASE";
                for (Store.AppVersion v : newer) if (v.mandatory) code = "MANDATORY_RELEASE";
            }
            Map<String, Object> m = Views.obj();
            m.put("resultCode", code);
            m.put("resultMessage", code.equals("NO_NEW_RELEASE") ? "You are on the latest version." : "A new version is available.");
            m.put("latestVersion", latestVersion(latest));
            return m;
        });

        // StaticContentResponseModel, chosen by the contentType query value.
        router.add("GET", "/api/v1/{tenantId}/static-content", true, r -> {
            String type = r.q("contentType") == null ? "" : r.q("contentType");
            String html = s.staticContent.get(type);
            if (html == null) throw Api.notFound("content");
            Map<String, Object> m = Views.obj();
            m.put("tenantStaticContentId", type);
            m.put("tenantId", r.p("tenantId"));
            m.put("title", type);
            m.put("contentType", type);
            m.put("content", html);
            return m;
        });
    }
}
