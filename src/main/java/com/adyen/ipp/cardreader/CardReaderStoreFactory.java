/*
 * Implements CardReaderStore.CardReaderStoreProvider by holding a final Container, set once in the
 * constructor, which the native createStore method can read while it turns a CardReaderUiState
 * into a CardReaderStore.
 */
package com.adyen.ipp.cardreader;

import com.adyen.ipp.cardreader.mvi.CardReaderStore;
import com.adyen.ipp.cardreader.mvi.CardReaderUiState;
import com.adyen.ipp.core.di.Container;

import valneren.Loader;

public final class CardReaderStoreFactory implements CardReaderStore.CardReaderStoreProvider {
    public final Container container;

    static {
        Loader.l(-29748825);
    }

    public CardReaderStoreFactory(Container container) {
        this.container = container;
    }

    @Override
    public final native CardReaderStore createStore(CardReaderUiState uiState);
}
