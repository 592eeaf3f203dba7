package com.pelraro.network.retrofit.proxy.models;

import java.io.Serializable;

/** Response of the template proxy's oauth2/token call (ApiCallHelper); nothing in the app reads or fills a field of it. */
public final class AccessTokenResponseModel implements Serializable {
}
