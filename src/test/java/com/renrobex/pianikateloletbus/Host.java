/*
 * Provides what a device would for the app under Robolectric: media info for MediaPlayer, an HTTP
 * server for the ads config on the loopback address, a main looper driven in small real-time
 * slices, and a way to follow the activities each screen starts. A typical run calls setUp, then
 * serve, then builds the splash, runs the looper for some milliseconds and finally calls next to
 * open what the splash asked for. All members are static, and serve changes ConfigAds.LINK_JSON
 * for every later fetch in the process.
 */
package com.renrobex.pianikateloletbus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrobex.pianikateloletbus.ads.ConfigAds;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * What a device does for the app under Robolectric, for the tests and StartApp: the media host,
 * a config server on 127.0.0.1, a main looper that runs in real time, and starting activities.
 */
public final class Host {
    private Host() {
    }

    /** MediaPlayer.create finds no media under Robolectric until it is told what each one is. */
    public static void setUp() {
        // Every data source reports a 1000 ms duration and no preparation delay, so
        // MediaPlayer.create returns a player for any raw resource.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The config that stubs/ads-config serves. */
    public static String shippedConfig() throws IOException {
        // The path is relative, so it resolves against the working directory of the run, which
        // must contain stubs/ads-config.
        return new String(Files.readAllBytes(Paths.get("stubs/ads-config/config.json")),
                StandardCharsets.UTF_8);
    }

    /** Serves json on 127.0.0.1 and points ConfigAds.LINK_JSON at it. */
    public static HttpServer serve(String json) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 takes
        // the system default.
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The "/" context answers every request path with the same json, so only the port in
        // LINK_JSON matters.
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count rather than the character count, so non-ASCII
            // text in json still gets a correct Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The server is returned so callers can stop it with stop(0) before serving another
        // config, as LaunchTest does.
        ConfigAds.LINK_JSON = "http://127.0.0.1:" + server.getAddress().getPort() + "/config.json";
        return server;
    }

    /** Runs the main looper as a device does, its clock keeping pace with real time. */
    public static void run(long millis) throws InterruptedException {
        // Each slice advances the looper clock by 10 ms and then sleeps 10 ms, so work on other
        // threads, such as the config fetch, can finish while looper time keeps pace; run(5100) is
        // 510 slices.
        for (long t = 0; t < millis; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Starts the activity that from asked for last, as the system does, or gives null. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the intent from the queue, so each started intent is
        // returned only once and a loop over next ends at null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Starts the activity that intent names and brings it to the front. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit; an implicit
        // intent has no component and fails here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of every TextView under view that shows some, one a line. */
    public static String texts(View view) {
        // A TextView with no text adds nothing, so empty labels leave no blank lines; a group
        // holding "Ad" and an empty TextView gives "Ad\n".
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : text + "\n";
        }
        StringBuilder texts = new StringBuilder();
        // Children are visited depth first in child order, so the lines follow the layout order;
        // views that are neither text nor groups add nothing.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
