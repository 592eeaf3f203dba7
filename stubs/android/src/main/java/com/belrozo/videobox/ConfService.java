// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox;

/** In the SDK this service is never started ("SDK model no service"). */
public abstract class ConfService extends ZMBaseService {
}
