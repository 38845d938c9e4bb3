/*
 * Runs each parent and child use case through its real repositories, the in-memory database and
 * the network client, against the backend that BackendRule starts. The assertions check the
 * integer result codes the use cases return, where 0 is success. Each test gets a fresh AppGraph,
 * and most begin with signUp so that a parent session exists; children and devices are added
 * through AppGraph's helpers. Checks read both the local stores and, where a use case changes the
 * server, a later login, refresh or direct API call.
 */
package com.calsato.vew.usecases;

import static com.calsato.vew.usecases.AppGraph.EMAIL;
import static com.calsato.vew.usecases.AppGraph.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Pair;

import com.calsato.vew.di.DataPreferences;
import com.calsato.vew.parent.ui.customwords.ListType;
import com.calsato.vew.persistence.room.entities.RunRecord;
import com.ralbefen.crypto.PasswordHasher;
import com.ralbefen.crypto.RsaUtils;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.remote.payload.DeviceConfig;
import com.ralbefen.network.remote.payload.PairCodeResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.BackendRule;

/**
 * Each use case through its real repositories against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCasesTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private AppGraph g;

    @Before
    public void graph() {
        g = new AppGraph();
    }

    @After
    public void close() {
        g.db.close();
    }

    @Test
    public void signUpThenLogInAgainStoresSessionDeviceAndKeys() throws Exception {
        assertEquals(0, g.signUp());
        String deviceId = g.prefs.getDeviceId();
        RunRecord key = g.appDao.getCurrentAccount();
        assertEquals(UserType.PARENT, g.prefs.getUserType());
        assertTrue(g.flags.isLoggedIn());
        // The stored key row holds the private key both encrypted under the password (getVersion)
        // and in plain form (getName).
        assertNotNull(RsaUtils.parseEncryptedPrivateKey(key.getVersion(), PASSWORD));
        assertNotNull(RsaUtils.parsePrivateKey(key.getName()));
        assertTrue(g.devices.findByName(deviceId).getReferrer().startsWith("fcm-"));

        // A later login on this install keeps its device and restores the same account key.
        assertEquals(0, g.login("Pat@Example.com", PASSWORD));
        assertEquals(deviceId, g.prefs.getDeviceId());
        // The login used mixed case, yet the stored email is the sign-up form, so matching the
        // email ignores case.
        assertEquals(EMAIL, g.prefs.getEmail());
        assertEquals(key.getModel(), g.appDao.getCurrentAccount().getModel());
        // The password is kept only as a PBKDF2 hash salted with the user id.
        assertEquals(PasswordHasher.hash(PASSWORD, g.prefs.getUserId()),
                DataPreferences.getAccountData(g.context).getString("password_hash", null));

        // The parent's sync brings devices, plans and the sample retention.
        assertEquals(0, g.sync.execute());
        assertNotNull(g.devices.findByName(deviceId));
        // 7 * 24 * 3600 = 604800 seconds, one week.
        assertEquals(7 * 24 * 3600, g.prefs.getSampleExpirySeconds());
    }

    @Test
    public void changeEmailMovesTheLogin() throws Exception {
        g.signUp();
        assertEquals(0, g.changeEmail.changeEmail(g.prefs.getUserId(), "kim@example.com", PASSWORD));
        // The old email no longer logs in and returns 12, the same code as a wrong password in
        // useCasesMapTheirOwnServerCodes.
        assertEquals(12, g.login(EMAIL, PASSWORD));
        assertEquals(0, g.login("kim@example.com", PASSWORD));
    }

    @Test
    public void changePasswordReencryptsTheAccountKey() throws Exception {
        g.signUp();
        assertEquals(0, g.changePassword.changePassword(PASSWORD, "Secret-2"));
        assertEquals(12, g.login(EMAIL, PASSWORD));
        assertEquals(0, g.login(EMAIL, "Secret-2"));
        // The key restored from the server opens with the new password only.
        assertNotNull(RsaUtils.parseEncryptedPrivateKey(g.appDao.getCurrentAccount().getVersion(), "Secret-2"));
    }

    @Test
    public void resetPasswordForKnownEmailOnly() throws Exception {
        g.signUp();
        // The cast unboxes submit's result so the primitive assertEquals overload applies; an
        // unknown email gives 10 instead of 0.
        assertEquals(0, (int) g.submitEmail.submit(EMAIL));
        assertEquals(10, (int) g.submitEmail.submit("nobody@example.com"));
    }

    @Test
    public void addUpdateAndDeleteChild() throws Exception {
        g.signUp();
        Bitmap avatar = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertEquals(0, g.uploadAvatar.uploadAvatar("Kim", 5, 2015, avatar));
        // Kim is the only child at this point, so index 0 is hers.
        String kim = g.users.getUsers(true)[0].getHostname();
        assertNotNull(g.users.getUser(kim).getStartTime());
        // "KIM" clashes with "Kim" even with another birth date, so names are compared ignoring
        // case and 20 comes back.
        assertEquals(20, g.uploadAvatar.uploadAvatar("KIM", 1, 2016, null));

        assertEquals(0, g.updateProfile.update(kim, "Kimberly", 6, 2014, null));
        g.users.refreshUsers(false);
        assertEquals("Kimberly", g.users.getUser(kim).getSummary());
        // Month 6 and year 2014 are stored as the date 2014-06-01, with the day fixed at 01.
        assertEquals("2014-06-01", g.users.getUser(kim).getImageUrl());
        g.addChild("Lou");
        // Renaming Kim to "lou" clashes with the child Lou added just above, giving the same 20.
        assertEquals(20, g.updateProfile.update(kim, "lou", 6, 2014, null));

        assertEquals(0, g.deleteChild.deleteChild(kim));
        assertNull(g.users.getUser(kim));
    }

    @Test
    public void addAndRemoveCustomWords() throws Exception {
        g.signUp();
        String kim = g.addChild("Kim");
        assertEquals(0, g.blacklistWord.addBlacklistedWord(kim, "Darn").getCode());
        // "darn" repeats "Darn" ignoring case, so 23 comes back; whitelisting "DARN" below gives
        // the same.
        assertEquals(23, g.blacklistWord.addBlacklistedWord(kim, "darn").getCode());

        // Whitelisting moves the word out of the blacklist, and back again.
        AddWhitelistedWordUseCase.AddWordResult moved = g.whitelistWord.addWhitelistedWord(kim, "darn");
        assertEquals(0, moved.getCode());
        assertTrue(moved.isCustom());
        assertEquals(23, g.whitelistWord.addWhitelistedWord(kim, "DARN").getCode());
        g.childSettings.refreshChildSettings(kim);
        // After the refresh, getChildTags holds the blacklisted words and getChildLabels the
        // whitelisted ones, stored in the case they were last added with.
        assertEquals(Collections.emptyList(), g.childSettings.getChildTags(kim));
        assertEquals(Collections.singletonList("darn"), g.childSettings.getChildLabels(kim));
        BlacklistedWordUseCase.BlacklistResult back = g.blacklistWord.addBlacklistedWord(kim, "Darn");
        assertTrue(back.wasAdded());
        assertEquals(Collections.emptyList(), g.childSettings.getChildLabels(kim));

        g.blacklistWord.addBlacklistedWord(kim, "heck");
        // "DARN" removes "darn", so removal also ignores case and only "heck" remains.
        assertEquals(0, g.removeWords.removeCustomWords(kim, new HashSet<>(Arrays.asList("DARN")), ListType.BLACKLIST));
        g.childSettings.refreshChildSettings(kim);
        assertEquals(Collections.singletonList("heck"), g.childSettings.getChildTags(kim));

        // A glossary word is already filtered.
        g.db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Glossary VALUES (?, ?)",
                new Object[]{"profanity", "drat"});
        // Blacklisting a word the glossary already holds gives 24, and whitelisting it is flagged
        // as a glossary word.
        assertEquals(24, g.blacklistWord.addBlacklistedWord(kim, "Drat").getCode());
        assertTrue(g.whitelistWord.addWhitelistedWord(kim, "Drat").isGlossary());
    }

    @Test
    public void aWordChangeKeepsADeviceSchedule() throws Exception {
        g.signUp();
        String kim = g.addChild("Kim");
        String device = g.pairDevice(kim);
        DeviceConfig.AutomatedConfig every15 = new DeviceConfig.AutomatedConfig();
        // 900 seconds is 15 minutes, set as an override for the paired device only and written
        // through the exchange API under the parent's device id.
        every15.setIntervalSecs(900);
        DeviceConfig.DeviceOverride override = new DeviceConfig.DeviceOverride();
        override.setAutomated(every15);
        DeviceConfig config = new DeviceConfig();
        config.setDeviceOverrides(Collections.singletonMap(device, override));
        g.remote2.updateConfig(kim, g.prefs.getDeviceId(), config);

        assertEquals(0, g.blacklistWord.addBlacklistedWord(kim, "Darn").getCode());
        // The word change rewrote the child's config, yet the device's fetched config still has
        // 900, so the use case keeps per-device overrides.
        assertEquals(900, (int) g.remote2.fetchConfig(kim, device).getAutomated().getIntervalSecs());
    }

    @Test
    public void pairCodePairsAChildDeviceThatThenSyncs() throws Exception {
        g.signUp();
        String kim = g.addChild("Kim");
        Pair<Integer, PairCodeResponse> code = g.fetchPairCode.fetch(kim);
        assertEquals(0, (int) code.first);
        // The pair code is six digits.
        assertTrue(code.second.getPairCode().matches("\\d{6}"));

        assertEquals(0, g.pairChildDevice.pair(code.second.getPairCode()));
        assertEquals(UserType.CHILD, g.prefs.getUserType());
        assertEquals(kim, g.prefs.getUserId());
        // This install's device metadata is now tagged with the child's id.
        assertEquals(Collections.singletonList(kim), g.devices.findByName(g.prefs.getDeviceId()).getTags());
        // Redeeming the same code again gives 31.
        assertEquals(31, g.pairChildDevice.pair(code.second.getPairCode()));

        // The paired child's sync signs with the device secret and stores the account's public key.
        String publicKey = g.appDao.getCurrentAccount().getTag();
        // The public key is saved first; clearing every table then makes the child's sync rebuild
        // the user, the settings and the key row from the server alone.
        g.db.clearAllTables();
        assertEquals(0, g.sync.execute());
        assertEquals(kim, g.users.getUser(kim).getHostname());
        assertNotNull(g.childSettings.getChildSettings(kim));
        assertEquals(publicKey, g.appDao.getCurrentAccount().getTag());
        // The child's key row holds the public key but no encrypted private key.
        assertNull(g.appDao.getCurrentAccount().getVersion());
    }

    @Test
    public void reassignThenRemoveADevice() throws Exception {
        g.signUp();
        String kim = g.addChild("Kim");
        String lou = g.addChild("Lou");
        String device = g.pairDevice(kim);

        assertEquals(0, g.reassignDevice.reassign(lou, device));
        g.users.refreshUsers(false);
        // getWarnings lists each child's device ids here: the device left Kim and now belongs to
        // Lou.
        assertEquals(Collections.emptyList(), g.users.getUser(kim).getWarnings());
        assertEquals(Collections.singletonList(device), g.users.getUser(lou).getWarnings());

        g.devices.refreshMetadata();
        assertNotNull(g.devices.findByName(device));
        assertEquals(0, g.removeDevice.removeDevice(device));
        assertNull(g.devices.findByName(device));
        // Already gone on the server: only the local copy would be removed.
        assertEquals(0, g.removeDevice.removeDevice(device));
        // A fresh refresh from the server still has no such device, so the second removal did not
        // bring it back.
        g.devices.refreshMetadata();
        assertNull(g.devices.findByName(device));
    }

    @Test
    public void vewNowNeedsADeviceAndKeepsToThePlan() throws Exception {
        g.signUp();
        String kim = g.addChild("Kim");
        // With no paired device, the lookup returns 52.
        assertEquals(52, g.vewNow.lookupUser(kim).getCode());

        g.pairDevice(kim);
        // Refreshed so that the newly paired device is known locally before the lookups.
        g.users.refreshUsers(false);
        for (int i = 0; i < 3; i++) {
            UserLookupUseCase.LookupResult result = g.vewNow.lookupUser(kim);
            assertEquals(0, result.getCode());
            assertTrue(result.getValue() > 0);
        }
        // The free plan allows three a month: then the plan's limit.
        assertEquals(41, g.vewNow.lookupUser(kim).getCode());
    }

    @Test
    public void failuresMapToNetworkServerAndUnknownCodes() throws Exception {
        g.signUp();
        // An unknown user id gives 3 from the pair-code fetch and 1 from the email change.
        assertEquals(3, (int) g.fetchPairCode.fetch("no-such-user").first);
        assertEquals(1, g.changeEmail.changeEmail("no-such-user", "kim@example.com", PASSWORD));

        // With no active network and the backend stopped, reassigning returns 2.
        org.robolectric.Shadows.shadowOf(g.context.getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        backend.server().stop();
        assertEquals(2, g.reassignDevice.reassign("a", "b"));
    }

    @Test
    public void useCasesMapTheirOwnServerCodes() throws Exception {
        assertEquals(0, g.signUp());
        // Registering the email again, even with another password, gives 21, the same code the
        // email change gives below for an email that is already taken.
        assertEquals(21, (int) AppGraph.offMain(() -> g.parentLogin.register("Pat", EMAIL, "other")));
        assertEquals(12, g.login(EMAIL, "wrong"));
        assertEquals(12, g.login("nobody@example.com", PASSWORD));
        assertEquals(11, g.changeEmail.changeEmail(g.prefs.getUserId(), "kim@example.com", "wrong"));
        // A second account is created straight through the API so that the email is taken.
        g.remote.createAccount("Sam", "sam@example.com", PASSWORD, new Device());
        assertEquals(21, g.changeEmail.changeEmail(g.prefs.getUserId(), "sam@example.com", PASSWORD));
        // A wrong current password gives 11, as it does for the email change above.
        assertEquals(11, g.changePassword.changePassword("wrong", "Secret-2"));

        // The free plan holds one child device.
        String kim = g.addChild("Kim");
        g.pairDevice(kim);
        // A second device on the free plan gives 30, and the failed pairing leaves this install as
        // the parent.
        assertEquals(30, g.pairChildDevice.pair(g.fetchPairCode.fetch(kim).second.getPairCode()));
        assertEquals(UserType.PARENT, g.prefs.getUserType());
    }
}
