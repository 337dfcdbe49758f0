package com.adyen.ipp.cardreader

/*
 * The values the native suspend lambdas (ReaderSessionCoroutineLambda, ReaderSessionFlowLambda,
 * PaymentStepLambda) capture and hand to their native setup. Only the native code reads them; no
 * file shows their members.
 */

/** The session a reader-session lambda runs for. */
interface ReaderSession

/** The configuration a reader-session lambda runs with. */
interface ReaderSessionConfig

/** The first value PaymentStepLambda captures. */
interface SdkFlowIdSwimlane

/** The last value PaymentStepLambda captures. */
interface ResetSafeChildStorage
