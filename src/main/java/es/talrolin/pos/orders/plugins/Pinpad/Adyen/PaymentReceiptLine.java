package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.OutputTextItem;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.PaymentReceiptItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receipt item line class
 */
public class PaymentReceiptLine
{
    private String label;
    private String text;

    /**
     * Create a new PaymentReceiptLine instance
     * @param label Line label
     * @param text Line text
     */
    private PaymentReceiptLine(String label, String text)
    {
        this.label = label;
        this.text = text;
    }

    /**
     * Get the label
     * @return Label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Get the text
     * @return Text
     */
    public String getText() {
        return text;
    }

    /**
     * Extract receipt item lines from a PaymentReceiptItem object
     * @param receiptItems ReceiptItems content
     * @return Parsed ReceiptItems content
     * @throws UnsupportedEncodingException
     */
    public static PaymentReceiptLine[] create(PaymentReceiptItem[] receiptItems) throws UnsupportedEncodingException
    {
        // An empty array returns an empty result before receiptItems[0] is read.
        if(receiptItems.length == 0)
            return new PaymentReceiptLine[0];

        List<PaymentReceiptLine> lines = new ArrayList<>();

        /* We assume that the first receipt has all the receipt lines items otherwise we would have to concat all items!*/
        OutputTextItem[] text = receiptItems[0].getOutputContent().getOutputText();

        for(int i = 0; i < text.length; i++)
        {
            // Each output text is parsed as a query string.
            Map<String,String> parameters = QueryString.parse(text[i].getText());
            // Only entries that hold both name and value become lines; the rest are skipped.
            // Receipt order is kept.
            if(!parameters.containsKey("name") || !parameters.containsKey("value"))
                continue;

            lines.add(new PaymentReceiptLine(parameters.get("name"),parameters.get("value")));
        }

        return lines.toArray(new PaymentReceiptLine[0]);
    }
}
