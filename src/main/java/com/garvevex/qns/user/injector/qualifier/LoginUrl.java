/*
 * A Dagger qualifier, kept at runtime, that tells apart bindings of the same type when they are
 * marked @LoginUrl.
 */
package com.garvevex.qns.user.injector.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginUrl {
}
