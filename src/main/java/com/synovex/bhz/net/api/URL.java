package com.synovex.bhz.net.api;

import java.net.URI;

/**
 * Where the backend is: the system property "bhz.base_url", by default this machine.
 */
public class URL {

    public static String getBaseUrl() {
        return System.getProperty("bhz.base_url", "http://localhost:8080/");
    }

    // 正式环境：后台不在本机
    public static boolean isProd() {
        // A string without a host, such as a bare path, gives null here and counts as production.
        // A malformed string makes URI.create throw.
        String host = URI.create(getBaseUrl()).getHost();
        return !("localhost".equals(host) || "[::1]".equals(host) || (host != null && host.startsWith("127.")));
    }
}
