package com.pelraro.network.retrofit.zoomproxy.models.response

import java.io.Serializable

/**
 * A meeting's cloud recordings. No field of it is read.
 */
class RecordingResponseModel : Serializable
