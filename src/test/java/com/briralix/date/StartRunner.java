package com.briralix.date;

import chatserver.ChatServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The program's start here: the chat server's stand-in, then the app under Robolectric ({@link StartScreen}). */
public class StartRunner {

    public static void main(String[] args) throws Exception {
        // The server is stopped in finally, even when running the tests throws.
        ChatServer.start();
        Result result;
        try {
            result = JUnitCore.runClasses(StartScreen.class);
        } finally {
            ChatServer.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when every test passed, so a calling script can check the
        // result.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
