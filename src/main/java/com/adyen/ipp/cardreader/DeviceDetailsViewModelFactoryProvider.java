/*
 * Satisfies DeviceDetailsScreenViewModel's factory-producer interface by keeping a Container given
 * at construction; the native factory method returns a ViewModelProvider.Factory, which Android
 * lifecycle code uses to build view models that need constructor arguments.
 */
package com.adyen.ipp.cardreader;

import androidx.lifecycle.ViewModelProvider;

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.DeviceDetailsScreenViewModel;
import com.adyen.ipp.core.di.Container;

import valneren.Loader;

public final class DeviceDetailsViewModelFactoryProvider implements DeviceDetailsScreenViewModel.DeviceDetailsScreenViewModelFactoryProducer {
    public final Container container;

    static {
        Loader.l(184254657);
    }

    public DeviceDetailsViewModelFactoryProvider(Container container) {
        this.container = container;
    }

    @Override
    public final native ViewModelProvider.Factory factory();
}
