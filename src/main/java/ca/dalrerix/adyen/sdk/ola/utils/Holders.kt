package ca.dalrerix.adyen.sdk.ola.utils

/** Holders the contactless kernel fills natively (named to the kernel by JniHelpers). */
class Holders {
    class SingleObjectHolder
}
