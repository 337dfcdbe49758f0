/*
 * Holds a captured signature as an area size plus a list of points, built from a payment response
 * whose coordinates arrive as hexadecimal strings.
 */
package es.talrolin.pos.orders.plugins.Pinpad.Adyen;

import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.PaymentResponseData;
import es.talrolin.pos.orders.plugins.Pinpad.Adyen.Messages.Common.SignaturePoint;

import java.util.ArrayList;
import java.util.List;

public class Signature
{
    private int width;
    private int height;
    private Point[] points;

    public Signature(int width, int height, Point[] points)
    {
        this.width = width;
        this.height = height;
        this.points = points;
    }

    public Point[] getPoints() {
        return points;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static Signature create(PaymentResponseData paymentResponseData)
    {
        // With no points the result is 0x0 with an empty point array, and the area size is not
        // read at all.
        if(paymentResponseData.getPaymentResult().getCapturedSignature().getSignaturePoint().length == 0)
            return new Signature(0,0,new Point[0]);

        List<Point> pointList = new ArrayList<>();

        SignaturePoint[] localPoint = paymentResponseData.getPaymentResult().getCapturedSignature().getSignaturePoint();
        // Each coordinate is parsed in base 16, so an X of "1A" becomes 26; a non-hex string
        // throws NumberFormatException.
        for(int i = 0, length = localPoint.length; i < length; i++)
            pointList.add(new Point(Integer.parseInt(localPoint[i].getX(),16),Integer.parseInt(localPoint[i].getY(),16)));

        // Width and height come from the area size, parsed in base 16 like the points.
        return new Signature(Integer.parseInt(paymentResponseData.getPaymentResult().getCapturedSignature().getAreaSize().getX(),16),
                Integer.parseInt(paymentResponseData.getPaymentResult().getCapturedSignature().getAreaSize().getY(),16),
                pointList.toArray(new Point[0]));
    }
}
