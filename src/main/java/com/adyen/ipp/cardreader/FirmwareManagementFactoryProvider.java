/*
 * Satisfies FirmwareManagementViewModel's factory-producer interface by holding a Container set
 * once at construction; the native factory method supplies the ViewModelProvider.Factory that
 * Android lifecycle code calls to create the firmware view model with its dependencies.
 */
package com.adyen.ipp.cardreader;

import androidx.lifecycle.ViewModelProvider;

import com.adyen.ipp.cardreader.bluetooth.ui.internal.ui.firmware.FirmwareManagementViewModel;
import com.adyen.ipp.core.di.Container;

import valneren.Loader;

public final class FirmwareManagementFactoryProvider implements 
    FirmwareManagementViewModel.FirmwareManagementViewModelFactoryProducer 
{
    public final Container container;

    static {
        Loader.l(-961672195);
    }

    public FirmwareManagementFactoryProvider(Container container) {
        this.container = container;
    }

    @Override
    public final native ViewModelProvider.Factory factory();
}
