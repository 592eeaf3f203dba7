// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import java.net.Authenticator;

/** Answers servers that ask for credentials; the stand-in has none to give. */
final class DefaultAuthenticator extends Authenticator {
}
