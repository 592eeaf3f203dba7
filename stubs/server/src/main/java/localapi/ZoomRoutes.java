// Stand-in for the app's REST server (stubs/), written from the app's callers.
// zoomproxy (ZoomDataApiProxy). Its Retrofit interface (ZoomDataProxyApiCallHelper) is missing from
// the tree, so the paths follow the Zoom REST v2 layout; see MODELS.md. The app signs these calls
// with its own Zoom JWT (not a session token), so any non-empty credential is accepted.
// Meetings are the zoomMeetingId values of stored appointments.
package localapi;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ZoomRoutes {
    private ZoomRoutes() {}

    static void requireJwt(Api.Req r) {
        String a = r.headers.get("authorization");
        boolean ok = (a != null && !a.isBlank() && !a.trim().equals("Bearer")) || (r.q("access_token") != null && !r.q("access_token").isBlank());
        if (!ok) throw Api.unauthorized();
    }

    static Store.Appointment meeting(Store s, String id) {
        for (Store.Appointment a : s.appointments) if (id.equals(a.zoomMeetingId)) return a;
        throw Api.notFound("meeting");
    }

    static void register(Api.Router router, Store s) {
        // ZoomTokenResponseModel {token}; type is "token" or "zak".
        router.add("GET", "/v2/users/{userId}/token", false, r -> {
            requireJwt(r);
            if (s.user(r.p("userId")) == null) throw Api.notFound("user");
            Map<String, Object> m = Views.obj();
            m.put("token", (r.q("type") == null ? "token" : r.q("type")) + "-" + UUID.randomUUID());
            return m;
        });
        // ZoomMeetingDetailsResponseModel {status}: "started" while the meeting's session is open (its start
        // reported, its end not yet).
        router.add("GET", "/v2/meetings/{meetingId}", false, r -> {
            requireJwt(r);
            Store.Appointment a = meeting(s, r.p("meetingId"));
            Map<String, Object> m = Views.obj();
            m.put("id", Long.parseLong(a.zoomMeetingId));
            long[] t = s.appointmentSessions.get(a.meetingCode);
            m.put("status", t != null && t[1] == 0 ? "started" : "waiting");
            return m;
        });
        // RecordingResponseModel: no field is read by the app; recordings are not kept.
        router.add("GET", "/v2/meetings/{meetingId}/recordings", false, r -> {
            requireJwt(r);
            meeting(s, r.p("meetingId"));
            Map<String, Object> m = Views.obj();
            m.put("recording_files", new ArrayList<>());
            return m;
        });
        // PastMeetingDetailsResponseModel, from the session events the app reported.
        router.add("GET", "/v2/past_meetings/{meetingId}", false, r -> {
            requireJwt(r);
            Store.Appointment a = meeting(s, r.p("meetingId"));
            Store.User host = s.user(a.providerUserId);
            long[] t = s.appointmentSessions.get(a.meetingCode);
            long start = t != null ? t[0] : a.startTime == null ? 0 : a.startTime;
            long end = t != null && t[1] != 0 ? t[1] : a.endTime == null ? start : a.endTime;
            Map<String, Object> m = Views.obj();
            m.put("uuid", a.meetingCode);
            m.put("id", Long.parseLong(a.zoomMeetingId));
            m.put("host_id", a.providerUserId);
            m.put("type", 2);
            m.put("topic", "Appointment " + a.appointmentId);
            m.put("user_name", AppointmentRoutes.name(host));
            m.put("user_email", host == null ? null : host.email);
            m.put("start_time", Instant.ofEpochMilli(start).toString());
            m.put("end_time", Instant.ofEpochMilli(end).toString());
            m.put("duration", (int) ((end - start) / 60_000));
            m.put("total_minutes", (int) ((end - start) / 60_000));
            m.put("participants_count", 2);
            m.put("dept", "");
            return m;
        });
        // PastMeetingParticipantResponseModel: the appointment's physician and patient.
        router.add("GET", "/v2/past_meetings/{meetingId}/participants", false, r -> {
            requireJwt(r);
            Store.Appointment a = meeting(s, r.p("meetingId"));
            List<Map<String, Object>> parts = new ArrayList<>();
            for (String uid : new String[]{a.providerUserId, a.patientUserId}) {
                Store.User u = s.user(uid);
                if (u == null) continue;
                Map<String, Object> p = Views.obj();
                p.put("id", u.userId);
                p.put("name", AppointmentRoutes.name(u));
                p.put("user_email", u.email);
                parts.add(p);
            }
            Map<String, Object> m = Views.obj();
            m.put("page_count", 1);
            m.put("page_size", Views.intOr(r.q("page_size"), 30));
            m.put("total_records", parts.size());
            m.put("next_page_token", "");
            m.put("participants", parts);
            return m;
        });
    }
}
