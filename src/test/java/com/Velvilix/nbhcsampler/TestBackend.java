package com.Velvilix.nbhcsampler;

import backend.Server;

import java.io.IOException;

/**
 * Test helper: runs the back-end replacement in-process on a free localhost port and points the app
 * at it (the "sampler.server" property, read when Constant loads). Call start() from @BeforeClass,
 * before the application is created; it restarts the server with fresh data on the same port.
 */
public final class TestBackend {

    private static int port;
    private static Server server;

    public static Server start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = Server.start(port, "stubs/server/data.json");
        if (port == 0) {
            port = server.port();
            System.setProperty("sampler.server", server.url());
        }
        return server;
    }
}
