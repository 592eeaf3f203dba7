package com.meltalin.link;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import localapi.LocalApiServer;

/** A test class that drives the app's screens: one local API server for the class, the app set up before each test. */
public abstract class ScreenTest {
    protected static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void prepareApp() {
        AppTest.prepareApp();
    }
}
