/*
 * Wraps an ApplicationInfo, and Gson writes it under the field name applicationInfo.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common;

public class SaleToAcquirerData {
    private ApplicationInfo applicationInfo;

    public SaleToAcquirerData(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }
}
