package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

/** Stand-in for VersionCheckLib's HttpParams: the request parameters, name to value. */
public class HttpParams extends LinkedHashMap<String, String> {
}
