/*
 * Zoom SDK initialisation listener type that adds no members.
 */
package com.pelraro.network.initzoomsdk;

import us.zoom.sdk.ZoomSDKInitializeListener;

public interface InitAuthSDKCallback extends ZoomSDKInitializeListener {
}
