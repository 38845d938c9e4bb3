package app.init;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import org.threeten.bp.zone.ZoneRulesInitializer;

public final class ThreeTenInitializer {

    private static final AtomicBoolean initialized = new AtomicBoolean();

    public static void initialize(Context context) {
        // getAndSet lets only the first call install the initializer, even across threads; later
        // contexts are ignored.
        boolean wasInitialized = initialized.getAndSet(true);

        if (!wasInitialized) {
            ZoneRulesInitializer.setInitializer(new ContextZoneRulesInitializer(context));
        }
    }
}
