/*
 * Pairs ApplicationInfo with Metadata, both set once in the constructor; unlike the other message
 * classes, its fields carry no SerializedName annotations.
 */
package es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common;

public class SaleToAcquirerData {
    private ApplicationInfo applicationInfo;
    private Metadata metadata;

    public SaleToAcquirerData(ApplicationInfo applicationInfo, Metadata metadata) {
        this.applicationInfo = applicationInfo;
        this.metadata = metadata;
    }
}
