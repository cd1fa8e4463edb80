package io.onetap.app.receipts.uk;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** What the app's job tests share: the stand-in server (Start) is up for each test class. */
public abstract class JobTestBase {

    @BeforeClass
    public static void startServer() {
        Start.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Start.stopServer();
    }
}
