// Stand-in for the PayMaya checkout SDK's result handler (app.results.sdk.core.handler, billing,
// not served here): no checkout ever runs, so every result is a cancellation.
package app.results.sdk.core.handler;

import android.content.Intent;

public class ResultHandler {
    public HandlerResult onActivityResult(int requestCode, int resultCode, Intent data) {
        return new HandlerResult.Cancel();
    }
}
