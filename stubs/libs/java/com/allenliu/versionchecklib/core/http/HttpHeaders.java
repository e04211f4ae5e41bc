package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Stand-in for VersionCheckLib's HttpHeaders: the request headers, name to value. */
public class HttpHeaders extends LinkedHashMap<String, String> {
}
