package com.adyen.ipp.core;

import com.adyen.ipp.core.automation.AutomationEvent$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public abstract class SerialDescriptorHelper {
    /**
     * Adds the named element, then pushes a class discriminator carrying the given discriminator.
     * pushClassAnnotation annotates the whole descriptor, not the element just added.
     */
    public static void addElementWithAnnotation(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, String name, boolean isOptional, String discriminator) {
        pluginGeneratedSerialDescriptor.addElement(name, isOptional);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new AutomationEvent$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(discriminator));
    }
}
