package app.init;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Registers the time-zone rules (TZDB.dat) found through the context's class loader.
 */
final class ContextZoneRulesInitializer extends ZoneRulesInitializer {

    private final Context context;

    ContextZoneRulesInitializer(Context context) {
        this.context = context;
    }

    @Override
    protected void initializeProviders() {
        try (InputStream in = context.getClassLoader().getResourceAsStream("org/threeten/bp/TZDB.dat")) {
            ZoneRulesProvider.registerProvider(new TzdbZoneRulesProvider(in));
        } catch (IOException e) {
            throw new IllegalStateException("TZDB.dat missing", e);
        }
    }
}
