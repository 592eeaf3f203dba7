package com.pelraro.network.retrofit.utils;

/**
 * Supplies the value (the Retrofit call) when ApiCall asks for it, so the call is built on demand.
 */
public interface DataSupplyHelper<T> {

    T get();
}
