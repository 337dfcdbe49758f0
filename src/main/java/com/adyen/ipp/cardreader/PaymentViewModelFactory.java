package com.adyen.ipp.cardreader;

import android.os.Parcelable;

import androidx.lifecycle.ViewModelProvider;

import com.adyen.ipp.api.internal.ui.PaymentInterfaceViewModelFactory;
import com.adyen.ipp.api.payment.PaymentInterface;
import com.adyen.ipp.api.payment.TransactionRequest;
import com.adyen.ipp.core.di.Container;

import valneren.Loader;

import kotlinx.coroutines.flow.SharedFlow;

public final class PaymentViewModelFactory<T extends PaymentInterface<?>, I extends Parcelable> implements PaymentInterfaceViewModelFactory {
    public final Container container;

    static {
        // Runs once when the class loads, before factory_1Y68eR8 can be called.
        Loader.l(2132091568);
    }

    public PaymentViewModelFactory(Container container) {
        this.container = container;
    }

    /**
     * The timeout is a raw long, and the parcelable and shared flow are passed unchanged to native
     * code.
     */
    @Override
    public final native ViewModelProvider.Factory factory_1Y68eR8(PaymentInterface paymentInterface, TransactionRequest transactionRequest, long timeout, Parcelable parcelable, SharedFlow sharedFlow);
}
