package com.pelraro.network.retrofit.proxy.models;

import java.io.Serializable;

/** Response of the template proxy's activities call (ApiCallHelper); nothing in the app reads or fills a field of it. */
public final class ExampleActivitiesResponseModel implements Serializable {
}
