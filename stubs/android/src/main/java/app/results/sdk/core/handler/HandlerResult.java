// Stand-in for the PayMaya checkout SDK's checkout result (app.results.sdk.core.handler, billing,
// not served here): only the members the app calls, plus the cancellation the stand-in reports.
package app.results.sdk.core.handler;

public abstract class HandlerResult {
    public static final class Success extends HandlerResult {
        private final String result;
        private final String details;

        public Success(String result, String details) {
            this.result = result;
            this.details = details;
        }

        public String getResult() {
            return result;
        }

        public String getDetails() {
            return details;
        }
    }

    public static final class Cancel extends HandlerResult {
    }
}
