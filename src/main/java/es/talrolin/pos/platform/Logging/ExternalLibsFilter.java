/*
 * Logback filter that denies every event whose logger name contains "org.jose4j" anywhere and
 * returns NEUTRAL for all others, so later filters and the appender still decide.
 */
package es.talrolin.pos.platform.Logging;

import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.filter.Filter;
import ch.qos.logback.core.spi.FilterReply;

public class ExternalLibsFilter extends Filter<ILoggingEvent> {


    @Override
    public FilterReply decide(ILoggingEvent event) {
        String loggerName = event.getLoggerName();
        if (loggerName.contains("org.jose4j"))
            return FilterReply.DENY;
        return FilterReply.NEUTRAL;
    }
}
