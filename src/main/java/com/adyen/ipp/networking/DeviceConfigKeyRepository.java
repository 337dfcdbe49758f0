/*
 * Repository around a ConfigDao, which the constructor passes to a native builder before applying
 * the result to this. Both methods are native and take a key and a Continuation and return Object,
 * the Kotlin suspend shape, so the result is either the value or COROUTINE_SUSPENDED.
 */
package com.adyen.ipp.networking;

import com.adyen.ipp.networking.api.authentication.scrp.ConfigurationKeyLoadedDevicesRepository;

import valneren.Loader;

import kotlin.coroutines.Continuation;

public final class DeviceConfigKeyRepository implements ConfigurationKeyLoadedDevicesRepository {
    public ConfigDao configDao;

    static {
        System.loadLibrary("ipp_n");
        Loader.l(-1793455257);
    }

    private native static Object[] $ipp_n$Bcd1c989b(ConfigDao dao);
    private native static void $ipp_n$Ecd1c989b(Object instance, Object state);

    public DeviceConfigKeyRepository(ConfigDao dao) {
        Object[] state = $ipp_n$Bcd1c989b(dao);
        $ipp_n$Ecd1c989b(this, state);
    }

    @Override
    public final native Object isDeviceConfigKeyLoaded(String key, Continuation continuation);
    @Override
    public final native Object setDeviceConfigKeyLoaded(String key, Continuation continuation);
}
