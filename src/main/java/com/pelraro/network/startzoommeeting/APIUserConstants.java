package com.pelraro.network.startzoommeeting;

/**
 * Marks the holder of the API user's Zoom credentials (APIUserInfoHelper).
 */
public interface APIUserConstants {
}
