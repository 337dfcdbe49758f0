/*
 * Checkout POS API client built on the shared Ktor POS API base class and a Ktor HttpClient. Each
 * API call is a native suspending method that takes a Continuation: firmware, transaction
 * callback, transaction complete, Nexo transaction and store-and-forward transaction. Five static
 * factories capture call arguments in a Function1 over HttpRequestBuilder, which is the shape of a
 * Ktor request builder block. Each factory forwards to the native a(...) overload that has
 * matching parameters. Construction happens in two steps because the superclass must be built
 * first: a native call turns the three constructor arguments into a state array, and the private
 * constructor passes two of its entries to super before handing the array back to native code.
 */
package com.adyen.ipp.common;

import com.adyen.ipp.api.internal.payment.data.api.CheckoutPosApi;
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.callback.TransactionCallbackRequest;
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.complete.TransactionCompleteRequestDto;
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.nexo.TransactionTApiRequestDto;
import com.adyen.ipp.api.internal.payment.data.api.model.transaction.saf.TransactionSafRequest;
import com.adyen.ipp.core.logging.api.Logger;
import com.adyen.ipp.networking.api.data.KtorPosApi;
import com.adyen.ipp.networking.api.repository.TraceParentPspReferenceRepositoryHelper;

import io.ktor.client.HttpClient;
import io.ktor.client.content.ProgressListener;
import io.ktor.client.request.HttpRequestBuilder;

import valneren.Loader;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class KtorCheckoutPosApi extends KtorPosApi implements CheckoutPosApi {
    public HttpClient httpClient;
    public Logger logger;

    static {
        // This runs during class initialization, so it completes before any instance exists and
        // before any native method of this class is called.
        Loader.l(-909179236);
    }

    private static native Object[] $ipp_pc$Bb439925c(Logger logger, HttpClient httpClient, TraceParentPspReferenceRepositoryHelper traceParentPspReferenceRepositoryHelper);

    /**
     * Captures the API, the URL and the progress listener. When the block is invoked with a
     * builder, it calls the a(...) overload whose last parameter is HttpRequestBuilder and returns
     * that overload's Unit.
     */
    private static Function1 $ipp_pc$C100f7276(KtorCheckoutPosApi api, String url, ProgressListener listener) {
        return builder -> a(api, url, listener, (HttpRequestBuilder) builder);
    }

    /**
     * The factories below follow the same pattern, and overload resolution on the captured types
     * picks which native a(...) each lambda calls. This one captures a Nexo request DTO and a
     * token.
     */
    private static Function1 $ipp_pc$C26c704d9(KtorCheckoutPosApi api, TransactionTApiRequestDto dto, String token) {
        return builder -> a(api, dto, token, (HttpRequestBuilder) builder);
    }

    /**
     * Captures a store-and-forward request, a URL and a token.
     */
    private static Function1 $ipp_pc$C77ecb3cf(KtorCheckoutPosApi api, TransactionSafRequest request, String url, String token) {
        return builder -> a(api, request, url, token, (HttpRequestBuilder) builder);
    }

    /**
     * Captures a callback request and a token, with no URL.
     */
    private static Function1 $ipp_pc$Ca97f7437(KtorCheckoutPosApi api, TransactionCallbackRequest request, String token) {
        return builder -> a(api, request, token, (HttpRequestBuilder) builder);
    }

    /**
     * Captures a completion DTO, a URL and a token.
     */
    private static Function1 $ipp_pc$Ccb210058(KtorCheckoutPosApi api, TransactionCompleteRequestDto dto, String url, String token) {
        return builder -> a(api, dto, url, token, (HttpRequestBuilder) builder);
    }

    private static native void $ipp_pc$Eb439925c(Object self, Object state);

    public static native String a(Object value);

    public static final native Unit a(KtorCheckoutPosApi api, TransactionCallbackRequest request, String token, HttpRequestBuilder builder);

    public static final native Unit a(KtorCheckoutPosApi api, TransactionCompleteRequestDto dto, String url, String token,
            HttpRequestBuilder builder);

    public static final native Unit a(KtorCheckoutPosApi api, TransactionTApiRequestDto dto, String token, HttpRequestBuilder builder);

    public static final native Unit a(KtorCheckoutPosApi api, TransactionSafRequest request, String url, String token, HttpRequestBuilder builder);

    public static final native Unit a(KtorCheckoutPosApi api, String url, ProgressListener listener, HttpRequestBuilder builder);

    /**
     * Like every suspending method here, this returns either its result or the coroutine
     * suspension marker, following the Kotlin continuation-passing convention.
     */
    @Override
    public final native Object firmware_ta8aW1Q(String initModuleName, ProgressListener progressListener, Continuation continuation);

    @Override
    public final native Object transactionCallback_ta8aW1Q(TransactionCallbackRequest transactionCallbackRequest, String token, Continuation continuation);

    @Override
    public final native Object transactionComplete_MJidatI(String initModuleName, TransactionCompleteRequestDto transactionCompleteRequestDto, String token, Continuation continuation);

    @Override
    public final native Object transactionNexo_ta8aW1Q(TransactionTApiRequestDto transactionTApiRequestDto, String token, Continuation continuation);

    @Override
    public final native Object transactionSaf_MJidatI(String initModuleName, String token, TransactionSafRequest transactionSafRequest, Continuation continuation);

    /**
     * The arguments go through a native call first because a Java constructor must pass arguments
     * to the superclass before any other statement can run.
     */
    public KtorCheckoutPosApi(Logger logger, HttpClient httpClient, TraceParentPspReferenceRepositoryHelper traceParentPspReferenceRepositoryHelper) {
        this($ipp_pc$Bb439925c(logger, httpClient, traceParentPspReferenceRepositoryHelper));
    }

    // The native state array carries the arguments for the superclass constructor
    private KtorCheckoutPosApi(Object[] state) {
        // Index 2 must hold the Logger and index 4 the trace-parent helper. An array with another
        // layout fails here with ClassCastException, and a shorter one with
        // ArrayIndexOutOfBoundsException.
        super((Logger) state[2], (TraceParentPspReferenceRepositoryHelper) state[4]);
        // This runs only after the superclass constructor has returned, so the native call
        // receives a fully constructed instance along with the same array.
        $ipp_pc$Eb439925c(this, state);
    }
}
