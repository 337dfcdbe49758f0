/*
 * Describes an external platform by integrator, name and version, using lower-case JSON keys
 * unlike the message classes. It has no getters, so values come only from the constructor.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

public class ExternalPlatform {
    @SerializedName("integrator")
    private String integrator = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("version")
    private String version = "";

    public ExternalPlatform() { }

    public ExternalPlatform(String integrator, String name, String version) {
        this.integrator = integrator;
        this.name = name;
        this.version = version;
    }
}
