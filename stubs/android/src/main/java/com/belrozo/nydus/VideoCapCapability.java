// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.nydus;

import java.io.Serializable;

/** A camera capture capability, kept serialized. */
public class VideoCapCapability implements Serializable {
}
