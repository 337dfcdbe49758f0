package ca.dalrerix.adyen.sdk.ola

/** A public key the contactless kernel is given (named to the kernel by JniHelpers). */
class OlaPublicKey
