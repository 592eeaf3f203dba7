// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.ptapp.mm;

import java.io.Serializable;

/** A chat group change, kept serialized. */
public class GroupAction implements Serializable {
}
