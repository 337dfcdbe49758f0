/*
 * Holds the integrator, name and version strings of an external platform, written under the
 * lowercase keys "integrator", "name" and "version".
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

import com.google.gson.annotations.SerializedName;

/**
 * ExternalPlatform (integrator, name, version)
 **/
public class ExternalPlatform {
    @SerializedName("integrator")
    private String integrator;
    @SerializedName("name")
    private String name;
    @SerializedName("version")
    private String version;

    /**
     * Empty strings, not nulls, keep every key in the JSON under Gson's default settings.
     */
    public ExternalPlatform() {
        this.integrator = "";
        this.name = "";
        this.version = "";
    }

    /**
     * The arguments are stored unchanged, nulls included.
     */
    public ExternalPlatform(String integrator, String name, String version) {
        this.integrator = integrator;
        this.name = name;
        this.version = version;
    }
}
