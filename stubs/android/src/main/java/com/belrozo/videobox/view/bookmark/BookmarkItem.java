// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.view.bookmark;

import java.io.Serializable;

/** A browser bookmark, kept serialized. */
public class BookmarkItem implements Serializable {
}
