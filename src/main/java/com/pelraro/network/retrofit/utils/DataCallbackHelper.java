package com.pelraro.network.retrofit.utils;

import com.pelraro.network.utils.models.ErrorResponseModel;

import java.util.List;

/**
 * Receives the outcome of one API call from ApiCall / NonSslApiCall: the parsed body on success,
 * or the parsed error list.
 */
public abstract class DataCallbackHelper<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(List<ErrorResponseModel> errors);
}
