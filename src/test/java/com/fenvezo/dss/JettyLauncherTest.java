/*
 * Drives JettyLauncher.main through Start, Stop and its refusals. Start runs on its own thread
 * because it blocks until Stop; the static server field shows when the server is up and which port
 * it bound.
 */
package com.fenvezo.dss;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.mortbay.jetty.Server;

class JettyLauncherTest {

    @Test
    @Timeout(30)
    void startServesTheFolderUntilStop() throws Exception
    {
        // Port 0 lets the system pick a free port, read back from the connector below.
        System.setProperty("jetty.port", "0");
        Thread start = new Thread(() -> JettyLauncher.main(new String[] { "Start", "etc/jetty.xml" }));
        start.start();
        while (JettyLauncher.server == null || !JettyLauncher.server.isStarted())
            Thread.sleep(50);
        int port = JettyLauncher.server.getConnectors()[0].getLocalPort();

        HttpURLConnection get = (HttpURLConnection) new URL("http://localhost:" + port + "/pom.xml").openConnection();
        assertEquals(200, get.getResponseCode());
        // The body must match pom.xml byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("pom.xml")), get.getInputStream().readAllBytes());

        JettyLauncher.main(new String[] { "Stop" });
        start.join();
        System.clearProperty("jetty.port");
    }

    @Test
    @Timeout(30)
    void refusesCallsThatCannotBeCarriedOut() throws Exception
    {
        assertTrue(Output.of(() -> JettyLauncher.main(new String[] { "Start" })).startsWith(JettyLauncher.USAGE));

        // An unstarted Server in the field is enough to make main report it is already running.
        JettyLauncher.server = new Server();
        try {
            assertTrue(Output.of(() -> JettyLauncher.main(new String[] { "start", "etc/jetty.xml" }))
                .contains("Server is already running"));
        } finally {
            JettyLauncher.server = null;
        }

        try (ServerSocket taken = new ServerSocket(0)) {
            System.setProperty("jetty.port", "" + taken.getLocalPort());
            // The port is held open, so this Start fails and main returns instead of blocking.
            JettyLauncher.main(new String[] { "Start", "etc/jetty.xml" });
        }
        // Waits until no thread name contains qtp, so the failed start has wound down before Stop
        // is checked.
        while (Thread.getAllStackTraces().keySet().toString().contains("qtp"))
            Thread.sleep(50);
        assertTrue(Output.of(() -> JettyLauncher.main(new String[] { "Stop" })).contains("Server is not running"));
    }
}
