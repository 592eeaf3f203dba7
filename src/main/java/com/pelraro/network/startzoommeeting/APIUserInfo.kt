/*
 * Bundles a user id with two token strings as one Serializable value.
 */
package com.pelraro.network.startzoommeeting

import java.io.Serializable

data class APIUserInfo(
    var userId: String,
    var userZoomToken: String,
    var userZoomAccessToken: String
) : Serializable
