// Stand-in for the GrowingIO analytics SDK's @Instrumented marker, which the GrowingIO plugin puts
// on methods it has added VdsAgent hooks to. It carries no behaviour.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
