/*
 * Holds a captured signature as an area size and an array of integer points. create builds it from
 * a terminal's transaction response by parsing hexadecimal coordinates.
 */
package es.talrolin.pos.platform.Pinpad.Adyen;

import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.SignaturePoint;
import es.talrolin.pos.platform.Pinpad.Adyen.Messages.Common.TransactionResponse;

import java.util.ArrayList;
import java.util.List;

public class Signature {
    private int width;
    private int height;
    private Point[] points;

    public Signature(int width, int height, Point[] points) {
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

    public static Signature create(TransactionResponse transactionResponse) {
        // No points gives an empty 0 by 0 signature, and the area size is then never read.
        if (transactionResponse.getPaymentResult().getCapturedSignature().getSignaturePoint().length == 0) {
            return new Signature(0, 0, new Point[0]);
        }
        List<Point> points = new ArrayList<Point>();
        SignaturePoint[] signaturePoints = transactionResponse.getPaymentResult().getCapturedSignature().getSignaturePoint();
        // Coordinates and area size arrive as hexadecimal strings
        for (int i = 0; i < signaturePoints.length; i++) {
            // Parses in base 16, so X "1F" becomes 31; a string that is not valid hex throws
            // NumberFormatException.
            points.add(new Point(
                Integer.parseInt(signaturePoints[i].getX(), 16),
                Integer.parseInt(signaturePoints[i].getY(), 16)));
        }
        // Width comes from the area size's X and height from its Y, both parsed the same way.
        return new Signature(
            Integer.parseInt(transactionResponse.getPaymentResult().getCapturedSignature().getAreaSize().getX(), 16),
            Integer.parseInt(transactionResponse.getPaymentResult().getCapturedSignature().getAreaSize().getY(), 16),
            points.toArray(new Point[0]));
    }
}
