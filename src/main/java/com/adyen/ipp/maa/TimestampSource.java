/*
 * Clock abstraction returning milliseconds. ReportFactory.a takes one as a parameter.
 */
package com.adyen.ipp.maa;

public interface TimestampSource {
    long currentTimeMillis();
}
