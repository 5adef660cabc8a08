package com.bit.mintheinkha.data;

import com.bit.mintheinkha.util.RetrofitFactory;

/**
 * Services on the central server's base (see RetrofitFactory).
 */
public class RetrofitClient {

    public static <T> T createService(Class<T> serviceClass) {
        return RetrofitFactory.connector().create(serviceClass);
    }
}
