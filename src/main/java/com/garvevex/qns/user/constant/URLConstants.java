package com.garvevex.qns.user.constant;

/**
 * Server address, from the system property qns.server.url. It must end with "/", since every
 * request path is relative to it.
 */
public final class URLConstants {

    public static final String SERVER_URL = System.getProperty("qns.server.url", "http://127.0.0.1:8080/");

    private URLConstants() {
    }
}
