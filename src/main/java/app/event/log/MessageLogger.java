package app.event.log;

import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Builds a multi-line text dump of a RemoteMessage, one "Tag.Field: value" line per field.
 */
public class MessageLogger {

    public static String describe(RemoteMessage remoteMessage) {
        LogBuilder logBuilder = new LogBuilder(RemoteMessage.class.getSimpleName());

        logBuilder.appendField("From", remoteMessage.getFrom());

        // An empty data map adds no line; appendMap would also skip it.
        if (remoteMessage.getData().size() > 0) {
            logBuilder.appendMap("Data", remoteMessage.getData());
        }

        logBuilder.appendField("MessageId", remoteMessage.getMessageId());
        logBuilder.appendField("CollapseKey", remoteMessage.getCollapseKey());
        logBuilder.appendField("MessageType", remoteMessage.getMessageType());
        // Notification lines carry their own tag, and a null notification appends nothing.
        logBuilder.appendBuilder(describeNotification(remoteMessage.getNotification()));

        long sentTime = remoteMessage.getSentTime();
        logBuilder.appendField("SentTime", Long.toString(sentTime));
        // Logged raw and as UTC to the minute, so a sent time of 0 gives "1970-01-01T00:00Z".
        logBuilder.appendField("SentTime (formatted)", formatTime(sentTime));

        logBuilder.appendField("To", remoteMessage.getTo());
        logBuilder.appendField("Ttl", Integer.toString(remoteMessage.getTtl()));

        return logBuilder.toString();
    }

    private static LogBuilder describeNotification(RemoteMessage.Notification notification) {
        LogBuilder logBuilder = new LogBuilder(RemoteMessage.Notification.class.getSimpleName());

        if (notification != null) {
            logBuilder.appendField("Body", notification.getBody());
            logBuilder.appendArray("BodyLocalizationArgs", notification.getBodyLocalizationArgs());
            logBuilder.appendField("BodyLocalizationKey", notification.getBodyLocalizationKey());
            logBuilder.appendField("ClickAction", notification.getClickAction());
            logBuilder.appendField("Color", notification.getColor());
            logBuilder.appendField("Icon", notification.getIcon());
            // getLink returns a Uri and is mapped to an empty string when absent. Other null
            // fields print as "null" through StringBuilder.append.
            logBuilder.appendField("Link", notification.getLink() == null ? "" : notification.getLink().toString());
            logBuilder.appendField("Sound", notification.getSound());
            logBuilder.appendField("Tag", notification.getTag());
            logBuilder.appendField("Title", notification.getTitle());
            logBuilder.appendArray("TitleLocalizationArgs", notification.getTitleLocalizationArgs());
            logBuilder.appendField("TitleLocalizationKey", notification.getTitleLocalizationKey());
        }

        return logBuilder;
    }

    private static String formatTime(long timeMillis) {
        TimeZone timezone = TimeZone.getTimeZone("UTC");
        // SimpleDateFormat keeps mutable state, so each call builds its own. Locale.US keeps ASCII
        // digits.
        SimpleDateFormat isoformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
        isoformat.setTimeZone(timezone);

        return isoformat.format(new Date(timeMillis));
    }

    /**
     * Prefixes every line it writes with the tag given at construction.
     */
    private static class LogBuilder {

        private final StringBuilder builder;
        private final String tag;

        LogBuilder(String tag) {
            this.tag = tag;
            this.builder = new StringBuilder();
        }

        @Override
        public String toString() {
            return builder.toString();
        }

        LogBuilder appendField(String name, String value) {
            builder
                    .append(tag)
                    .append(".")
                    .append(name)
                    .append(": ")
                    .append(value)
                    .append('\n');

            return this;
        }

        LogBuilder appendArray(String name, String[] values) {
            // A null or empty array adds no line at all.
            if (values == null || values.length == 0) {
                return this;
            }

            // The result looks like "Tag.Name: <array>", then one indented "[i]: value" line per
            // entry. appendField adds a further newline, leaving a blank line after it.
            StringBuilder subBuilder = new StringBuilder();

            final int count = values.length;
            subBuilder.append("<array>");
            subBuilder.append('\n');

            for (int i = 0; i < count; i++) {
                subBuilder.append("        ");
                subBuilder.append(String.format(Locale.US, "[%d]", i));
                subBuilder.append(": ");
                subBuilder.append(values[i]);
                subBuilder.append('\n');
            }

            appendField(name, subBuilder.toString());

            return this;
        }

        LogBuilder appendMap(String name, Map<?,?> map) {
            if (map == null || map.isEmpty()) {
                return this;
            }

            StringBuilder subBuilder = new StringBuilder();

            int i = 0;
            final int count = map.size();

            subBuilder.append("<map>");
            subBuilder.append('\n');

            // Entries follow the map's iteration order. They are separated by ",\n", with nothing
            // after the last.
            for (Map.Entry<?,?> entry : map.entrySet()) {
                // i counts from 1, so i == count marks the final entry.
                i++;

                subBuilder.append("        ");
                subBuilder.append(entry.toString());

                if (i != count) {
                    subBuilder.append(",");
                    subBuilder.append('\n');
                }
            }

            appendField(name, subBuilder.toString());

            return this;
        }

        LogBuilder appendBuilder(LogBuilder otherBuilder) {
            // Copies the other builder's raw text, whose lines already carry that builder's tag.
            builder.append(otherBuilder.getBuilder());

            return this;
        }

        private StringBuilder getBuilder() {
            return builder;
        }
    }
}
