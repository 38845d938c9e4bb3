// Stand-in for the open-source-licences screen of play-services-oss-licenses, which no registry
// here serves. Only the members the app calls; it lists the libraries the build bundles.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * A plain list of the libraries in the app's build, each with its licence. The title is the one
 * last given to setActivityTitle.
 */
public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    private static final String[] LIBRARIES = {
            "AndroidX (AppCompat, Fragment, Lifecycle, Navigation, Room, WorkManager, RecyclerView, ConstraintLayout)\nApache License 2.0",
            "Material Components for Android\nApache License 2.0",
            "Dagger\nApache License 2.0",
            "Butter Knife\nApache License 2.0",
            "Glide\nBSD, part MIT and Apache License 2.0",
            "Glide Transformations\nApache License 2.0",
            "Lottie for Android\nApache License 2.0",
            "Material Calendar View\nMIT License",
            "Subsampling Scale Image View\nApache License 2.0",
            "Retrofit\nApache License 2.0",
            "OkHttp\nApache License 2.0",
            "Gson\nApache License 2.0",
            "Lightweight-Stream-API\nApache License 2.0",
            "Joda-Time\nApache License 2.0",
            "ThreeTen backport\nBSD 3-Clause License",
            "Spongy Castle\nBouncy Castle Licence (MIT)",
            "MapStruct\nApache License 2.0",
            "RxJava\nApache License 2.0",
            "Apache Commons Codec\nApache License 2.0",
            "Firebase Cloud Messaging\nApache License 2.0",
            "Amplitude Android SDK\nMIT License",
            "AWS SDK for Android\nApache License 2.0",
            "Branch Android SDK\nMIT License",
    };

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LIBRARIES));
        setContentView(list);
    }
}
