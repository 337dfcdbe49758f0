package com.adyen.ipp.common

/** An element of [ElementMappingFlow], as its native collector maps it. */
interface FlowElement
