package com.allenliu.versionchecklib.core.http;

/** Stand-in for VersionCheckLib's HttpRequestMethod: only GET (parameters in the query) is used. */
public enum HttpRequestMethod {
    GET
}
