package com.adyen.ipp.core.automation;

import java.lang.annotation.Annotation;

import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * A JsonClassDiscriminator annotation instance carrying its discriminator, as the serialization
 * plugin makes them for a descriptor's class annotations (SerialDescriptorHelper pushes one).
 */
public final class AutomationEvent$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0 implements JsonClassDiscriminator {
    private final String discriminator;

    public AutomationEvent$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(String discriminator) {
        this.discriminator = discriminator;
    }

    @Override
    public String discriminator() {
        return discriminator;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }
}
