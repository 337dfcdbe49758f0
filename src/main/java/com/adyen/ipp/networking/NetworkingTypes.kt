package com.adyen.ipp.networking

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation

/*
 * The types the networking classes are built on. Their work runs in the native core (ipp_n); only
 * what the Kotlin and Java side calls is declared.
 */

/** Loads the networking library ([NativeLoaderA], [NativeLoaderB], [NativeLoaderC]). */
abstract class NativeLoaderBase

/** Encrypts and decrypts text under a key alias; implemented by [CryptoHelper] and [KeyStoreManager]. */
interface CryptoProvider {
    fun encrypt_T3BZVFY(text: String, keyAlias: String): Any?

    fun a(encrypted: String, keyAlias: String): Any?
}

/** Where [AuthStateHandler] reads the authentication state from. */
interface AuthStateSource

/** The companion of [AuthToken]. */
class AuthTokenCompanion

/** The stored configuration keys [DeviceConfigKeyRepository] reads and writes. */
interface ConfigDao

/** The configuration the [SecureChannelFeature] holds. */
interface ConfigHolder

/** The client the [RequestInterceptor] sends through. */
interface NetworkClient

/** The networking dependencies; implemented by [NetworkConfig]. */
interface NetworkDependencies

/** Intercepts an outgoing request; implemented by [RequestInterceptor]. */
interface RequestInterceptorContract {
    fun a(request: HttpRequestBuilder, context: Any, httpClient: HttpClient, continuation: Continuation<*>): Any?
}

/** Derives strings; implemented by [StringDeriver]. */
interface StringDeriverContract

/** A serialized model payload ([ModelPayloadCompanion]). */
interface ModelPayload

/** A serialized model record ([ModelRecordCompanion]). */
interface ModelRecord
