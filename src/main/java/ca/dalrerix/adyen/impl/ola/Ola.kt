package ca.dalrerix.adyen.impl.ola

/** The contactless kernel (native; JniHelpers names it to the kernel). */
class Ola
