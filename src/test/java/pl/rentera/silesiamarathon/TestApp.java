package pl.rentera.silesiamarathon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import io.paperdb.Paper;

/**
 * Robolectric's test application (found by its name): starts the API stand-in once on 127.0.0.1
 * and points AppApi at it before App creates AppApi.
 */
public class TestApp extends App {
    public static final ApiServer API;

    static {
        // Runs once per JVM when the class loads, before any App instance exists, so every test
        // shares this server.
        try {
            API = ApiServer.start();
        } catch (IOException e) {
            // A failed start makes the class fail to load, so every test using it fails.
            throw new ExceptionInInitializerError(e);
        }

        System.setProperty("api.baseUrl", API.getBaseUrl());
    }

    /**
     * Paper's book outlives an earlier test's App, so each test starts, like a new install, with
     * an empty one.
     */
    @Override
    public void onCreate() {
        Paper.init(this);
        // Destroyed before super.onCreate, so App only ever sees an empty book.
        Paper.book().destroy();
        super.onCreate();
    }

    /**
     * Runs the main looper until the condition holds, for results that arrive from other threads.
     */
    public static void await(BooleanSupplier condition) {
        // 10 s limit; the condition is checked after each idle and before the time check, so it
        // gets one last try at the deadline.
        long deadline = System.currentTimeMillis() + 10000;

        while (true) {
            shadowOf(Looper.getMainLooper()).idle();

            if (condition.getAsBoolean()) {
                return;
            }

            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting");
            }

            try {
                // A short pause gives other threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
