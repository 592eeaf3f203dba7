// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.nydus.camera;

import java.io.Serializable;

/** A camera's capabilities, kept serialized. */
public class CameraCapabilityModel implements Serializable {
}
